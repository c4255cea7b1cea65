// Stand-in for the platform's task (outside code): a unit of work that is handed itself when run.
package com.huawei.baize.task.base;

import java.util.function.Consumer;

public class Task implements Runnable {
    private final Consumer<Task> runner;

    public Task(Consumer<Task> runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        runner.accept(this);
    }
}
