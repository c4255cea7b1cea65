package com.huawei.nglct.core.event;

/**
 * 事件参数
 *
 */
public class TEEventParam {
    
    /**
     * 事件中的标志字符串
     */
    public String strFlag;
    
    /**
     * 事件操作类型
     */
    public int operType;
    
    /**
     * 事件启动方式
     */
    public boolean autoDel;
    
    /**
     * 事件ID
     */
    public int eventID;
    
    /**
     * 网元ID
     */
    public int equipID;
    
    /**
     * 所在槽位的偏移
     */
    public int shelfID;
    
    /** 
     * 分发线程内部使用，标记事件处理是否锁定。
     */
    public boolean block;

}
