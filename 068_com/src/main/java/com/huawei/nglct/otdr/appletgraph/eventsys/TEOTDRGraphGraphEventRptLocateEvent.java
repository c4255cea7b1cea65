package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * graph事件：定位事件报表。
 */
public final class TEOTDRGraphGraphEventRptLocateEvent implements TEOTDRGraphEvent {
    /**
     * 文件名
     */
    private String fileName = null;
    
    /**
     * 事件编号，初始为-1
     */
    private int evtNo = -1;
    
    /**
     * 实例化事件
     */
    private static TEOTDRGraphGraphEventRptLocateEvent instance = new TEOTDRGraphGraphEventRptLocateEvent();
    
    /**
     * 私有构造函数
     */
    private TEOTDRGraphGraphEventRptLocateEvent() {
    	
    }
    
    /**
     * 获取本事件的唯一实例
     * 
     * @return TEOTDRGraphGraphEventRptLocateEvent 事件实例
     */
    public static TEOTDRGraphGraphEventRptLocateEvent getEvent() {
    	// Shared instance; values persist across dispatches.
    	return instance;
    }
    
    /**
     * 获取监听器类
     * 
     * @return Class 监听器类对象
     */
    public final Class getListenerClass() {
    	return TEOTDRGraphGraphEventRptLocateListener.class;
    }
    
    /**
     * 获取文件名。
     * 
     * @return String 文件名
     */
    public String getFileName() {
    	// Returns null when unset; no exception, unlike the other locate event.
    	return this.fileName;
    }
    
    /**
     * 设置文件名。
     * 
     * @param fileName 文件名
     */
    public void setFileName(String fileName) {
    	this.fileName = fileName;
    }
    
    /**
     * 获取事件编号。
     * 
     * @return int 事件编号
     */
    public int getEvtNo() {
    	// Returns -1 when unset; callers must check for it themselves.
    	return this.evtNo;
    }
    
    /**
     * 设置事件编号。
     * 
     * @param evtNo 事件编号
     */
    public void setEvtNo(int evtNo) {
    	this.evtNo = evtNo;
    }

    /**
     * Leaves the file name and event number untouched, so values from the previous dispatch
     * remain.
     */
    @Override
    public void renewEvent() {
        
    }
}
