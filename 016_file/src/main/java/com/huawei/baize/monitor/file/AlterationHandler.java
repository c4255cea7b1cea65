package com.huawei.baize.monitor.file;

import com.huawei.baize.monitor.file.model.AlterationResult;

import java.io.FileFilter;
import java.util.function.Consumer;

/**
 * 文件变更监听接口
 *
 */
public interface AlterationHandler {
    /**
     * 监听的文件过滤器
     * @return 监听的文件{@link  java.io.File}过滤器
     */
    FileFilter filter();

    /**
     * 文件变更结果处理
     * @return 结果处理程序{@link AlterationResult}
     */
    Consumer<AlterationResult> process();
}
