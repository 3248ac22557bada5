// Stand-in for the forms platform's job runner: runs a job at once.
package com.vellelia.yeslibrary.ui.task.async;

import com.vellelia.yeslibrary.parser.base.IEvalContext;
import com.vellelia.yeslibrary.parser.base.IExecutor;

public class AsyncJobUtils {
    public static void postAsyncJob(IEvalContext context, BaseAsyncJob<?> job, IExecutor executor) {
        postAsyncJob(context, job, executor, true);
    }

    public static <T> void postAsyncJob(IEvalContext context, BaseAsyncJob<T> job, IExecutor executor, boolean resume) {
        try {
            Object result = job.onPostExecute(job.doInBackground());
            if (resume) {
                executor.resume(result);
            }
        } catch (Exception e) {
            executor.terminate(null, e);
        }
    }
}
