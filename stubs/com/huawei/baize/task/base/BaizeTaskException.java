// Stand-in for the platform's task exception (outside code): an error kind plus a message.
package com.huawei.baize.task.base;

public class BaizeTaskException extends Exception {
    private static final long serialVersionUID = 1L;

    public BaizeTaskException(TaskExpEnum expEnum, String message) {
        super(expEnum + ": " + message);
    }
}
