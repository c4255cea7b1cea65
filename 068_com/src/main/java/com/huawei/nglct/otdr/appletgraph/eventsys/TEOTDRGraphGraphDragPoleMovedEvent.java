/*
 * Carries the new positions of the A and B poles in one shared instance from getEvent: a sender
 * stores the arrays, and listeners read them back. Each array is meant to hold two ints.
 * renewEvent installs fresh zero-filled pairs rather than nulls, so a read after a reset returns
 * zeros instead of throwing.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 拖拽曲线事件：拖拽杆位置移动。
 */
public final class TEOTDRGraphGraphDragPoleMovedEvent implements TEOTDRGraphEvent {
    private int[] aPos = new int[2];

    private int[] bPos = new int[2];

    /**
     * This instance is built when the class loads, and every getEvent caller shares it, so
     * positions set by one sender stay visible until they are replaced or renewed.
     */
    private static TEOTDRGraphGraphDragPoleMovedEvent instance = new TEOTDRGraphGraphDragPoleMovedEvent();

    /**
     * 禁止创建对象，只能通过getEvent()接口获取事件对象。
     */
    private TEOTDRGraphGraphDragPoleMovedEvent() {
        
    }

    /**
     * 获取事件对象。
     * 
     * @return TEOTDRGraphGraphDragPoleMovedEvent 拖拽曲线事件对象
     */
    public static TEOTDRGraphGraphDragPoleMovedEvent getEvent() {
        return instance;
    }

    /**
     * 获取监听器类文件。
     * 
     * @return Class 监听器的类文件
     */
    public final Class getListenerClass() {
        return TEOTDRGraphGraphDragPoleMovedListener.class;
    }

    /**
     * 获取A杆的新位置。
     * 
     * @return int[] A杆的新位置
     */
    public int[] getAPos() throws TEOTDRGraphEventNotInitException {
        // The getter throws when the stored array is null or its length is not exactly two, for
        // example after setAPos(null) or setAPos(new int[3]).
        if (null == aPos || 2 != aPos.length) {
            throw TEOTDRGraphEventNotInitException.getException();
        }
        return aPos;
    }

    /**
     * 设置A杆的新位置。
     * 
     * @param pos A杆的新位置
     * @return void
     */
    public void setAPos(int[] pos) {
        // This stores the caller's array itself, so later writes into that array show through
        // getAPos.
        this.aPos = pos;
    }

    /**
     * 获取B杆的新位置。
     * 
     * @return int[] B杆的新位置
     */
    public int[] getBPos() throws TEOTDRGraphEventNotInitException {
        if (null == aPos || 2 != aPos.length) {
            throw TEOTDRGraphEventNotInitException.getException();
        }
        return bPos;
    }

    /**
     * 设置B杆的新位置。
     * 
     * @param pos B杆的新位置
     * @return void
     */
    public void setBPos(int[] pos) {
        this.bPos = pos;
    }

    @Override
    public void renewEvent() {
        this.aPos = new int[2];
        this.bPos = new int[2];
    }
}
