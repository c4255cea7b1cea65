package com.huawei.core.util.funcmutex;

/**
 * TE对象使用情况存储
 * 
 * 
 */
class ThreadUsedCmdCode {
    /**
     * 使用TE对象的线程ID
     */
    private long threadID;
    
    /**
     * 命令码
     */
    private String cmdCode;
    
    /**
     * 构造器
     * @param threadID 线程ID
     * @param cmdCode 命令码
     */
    public ThreadUsedCmdCode(long threadID, String cmdCode) {
        // One record per lock call; the same thread and code added twice gives two records, and
        // one unlock removes both.
        super();
        this.threadID = threadID;
        this.cmdCode = cmdCode;
    }
    
    /**
     * 获取线程ID
     * @return 线程ID
     */
    public long getUsingthreadID() {
        return threadID;
    }
    
    /**
     * 数据字符串化
     */
    @Override
    public String toString() {
        return "Thread(" + threadID + ") cmd(" + cmdCode + ")";
    }
    
    /**
     * 获取命令码
     * @return 命令码
     */
    public String getCmdCode() {
        return cmdCode;
    }
}
