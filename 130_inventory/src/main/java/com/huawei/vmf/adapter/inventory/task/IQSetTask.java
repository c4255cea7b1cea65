package com.huawei.vmf.adapter.inventory.task;

/** 
 * 
 * @ClassName:      IQSetTask.java
 * @Description:    任务接口类
 */
public interface IQSetTask {
    //执行入口
    public abstract void execute();
    /**
     * Holds the empty string.
     */
    public static final String CONSTANT_STR = "";
}
