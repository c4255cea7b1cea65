package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 外部事件：定位OTDR事件。
 * <p>
 * 用于实现OTDR事件定位。
 */
public final class TEOTDRGraphGraphEventLocateEvent implements TEOTDRGraphEvent {
    /**
     * 唯一实例。
     */
    private static TEOTDRGraphGraphEventLocateEvent instance = new TEOTDRGraphGraphEventLocateEvent();

    /**
     * 获取唯一实例。
     * 
     * @return TEOTDRGraphGraphEventLocateEvent 唯一实例
     */
    public static TEOTDRGraphGraphEventLocateEvent getEvent() {
        // Always the same instance; callers set fields on it before each dispatch.
        return instance;
    }

    /**
     * 文件全路径（信息）。
     */
    private String fileName;

    /**
     * 事件编号。
     */
    private int eventNo = -1;

    /**
     * 不允许外部创建对象。
     */
    private TEOTDRGraphGraphEventLocateEvent() {

    }

    /**
     * Pairs this event with its listener base class for dispatch.
     */
    @Override
    public Class getListenerClass() {
        return TEOTDRGraphGraphEventLocateListener.class;
    }

    @Override
    public void renewEvent() {
        // Clearing both fields makes both getters throw until new values are set.
        this.setFileName(null);
        this.setEventNo(-1);
    }

    /**
     * 获取文件全路径（信息）。
     * <p>
     * 未设置（为null）时抛出异常。
     * 
     * @return String 文件全路径（信息）
     */
    public String getFileName() throws TEOTDRGraphEventNotInitException {
        // Only null counts as unset; an empty string is returned as is.
        if (null == fileName) {
            throw TEOTDRGraphEventNotInitException.getException();
        }
        return fileName;
    }

    /**
     * 设置文件全路径（信息）。
     * 
     * @param fileName 文件全路径（信息）
     * @return void
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 获取事件编号。
     * <p>
     * 未设置（为-1）时抛出异常。
     * 
     * @return int 事件编号
     */
    public int getEventNo() throws TEOTDRGraphEventNotInitException {
        // Only -1 is the unset marker, so -1 cannot be passed as a real event number.
        if (-1 == eventNo) {
            throw TEOTDRGraphEventNotInitException.getException();
        }
        return eventNo;
    }

    /**
     * 设置事件编号。
     * 
     * @param eventNo 事件编号
     * @return void
     */
    public void setEventNo(int eventNo) {
        this.eventNo = eventNo;
    }
}
