/*
 * Collects the file and directory events that a Commons IO observer reports during one poll into a
 * map of paths by change type, and hands each non-empty batch to a handler's consumer. On each
 * check the observer calls onStart, then the event callbacks, then onStop. onStop wraps the map in
 * a numbered AlterationResult, puts it on a bounded queue, and submits a task that drains the
 * queue into the consumer. The map is state shared across these callbacks, so the code relies on
 * that call order within one poll.
 */
package com.huawei.baize.monitor.file;

import com.huawei.baize.framework.base.BaizeServiceBox;
import com.huawei.baize.monitor.file.model.AlterationResult;
import com.huawei.baize.monitor.file.model.AlterationType;
import com.huawei.baize.task.base.Task;
import com.huawei.baize.task.framework.TaskService;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.function.Consumer;

import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;

/**
 * 文件变更监听做一个队列，当生产出内容的时候，再进行提交处理
 *
 */
final class FileAlterListener implements FileAlterationListener {
    /**
     * When 1000 results are waiting, offer returns false and the batch saved at that moment is not
     * enqueued.
     */
    private static final int QUEUE_CAPACITY = 1000;
    /**
     * Looked up once when the class loads; if no TaskService is present, no drain task is ever run
     * and queued results stay on the queue.
     */
    private static final Optional<TaskService> SERVICE = BaizeServiceBox.getService(TaskService.class);
    private final Consumer<AlterationResult> consumer;
    private final BlockingQueue<AlterationResult> queue;
    /**
     * Holds the events of the current poll only, with each list keeping paths in callback order.
     */
    private Map<AlterationType, List<String>> map = new EnumMap<>(AlterationType.class);
    /**
     * Counts saved batches from 0, one for each poll that produced events.
     */
    private long sequence;
    /**
     * Keeps onStop from submitting another drain task while processData is between setting and
     * clearing it.
     */
    private volatile boolean isProcess;

    FileAlterListener(Consumer<AlterationResult> runner) {
        this.consumer = runner;
        this.queue = new ArrayBlockingQueue<AlterationResult>(QUEUE_CAPACITY);
    }

    @Override
    public void onStart(FileAlterationObserver observer) {
        // Replaced rather than cleared because the previous map is now referenced by the result
        // queued in onStop.
        if (!map.isEmpty()) {
            map = new EnumMap<>(AlterationType.class);
        }
    }

    @Override
    public void onStop(FileAlterationObserver observer) {
        if (!map.isEmpty()) {
            this.saveData();
        }
        if (!isProcess && !queue.isEmpty()) {
            this.processData();
        }
    }

    @Override
    public void onDirectoryCreate(File directory) {
        this.putMap(AlterationType.DIR_CREATE, directory);
    }

    @Override
    public void onDirectoryChange(File directory) {
        this.putMap(AlterationType.DIR_CHANGE, directory);
    }

    @Override
    public void onDirectoryDelete(File directory) {
        this.putMap(AlterationType.DIR_DELETE, directory);
    }

    @Override
    public void onFileCreate(File file) {
        this.putMap(AlterationType.FILE_CREATE, file);
    }

    @Override
    public void onFileChange(File file) {
        this.putMap(AlterationType.FILE_CHANGE, file);
    }

    @Override
    public void onFileDelete(File file) {
        this.putMap(AlterationType.FILE_DELETE, file);
    }

    private void putMap(AlterationType type, File file) {
        map.computeIfAbsent(type, key -> new ArrayList<>());
        map.get(type).add(file.getPath());
    }

    private boolean saveData() {
        AlterationResult res = new AlterationResult();
        res.setMap(this.map);
        // Post-increment, so the first batch gets 0 and the next gets 1.
        res.setSequence(this.sequence++);
        res.setProduceTime(System.currentTimeMillis());
        return this.queue.offer(res);
    }

    private void processData() {
        this.isProcess = true;
        // 队列在 task 内部轮循处理
        final Task task = new Task(((task1) -> {
            // Loops until the queue is empty, so results queued by later polls while the task runs
            // are consumed by the same task.
            while (!this.queue.isEmpty()) {
                AlterationResult res = this.queue.poll();
                if (res != null) {
                    res.setConsumeTime(System.currentTimeMillis());
                    consumer.accept(res);
                }
            }
        }));
        SERVICE.ifPresent(taskService -> taskService.runTask(task));
        this.isProcess = false;
    }
}
