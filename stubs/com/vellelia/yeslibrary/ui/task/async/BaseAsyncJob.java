// Stand-in for the forms platform's async job.
package com.vellelia.yeslibrary.ui.task.async;

public abstract class BaseAsyncJob<T> {
    public abstract T doInBackground() throws Exception;

    public Object onPostExecute(T result) {
        return result;
    }
}
