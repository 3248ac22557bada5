// Stand-in for the forms platform's script executor.
package com.vellelia.yeslibrary.parser.base;

public interface IExecutor {
    void resume(Object result) throws Exception;

    void terminate(Object result, Exception e);
}
