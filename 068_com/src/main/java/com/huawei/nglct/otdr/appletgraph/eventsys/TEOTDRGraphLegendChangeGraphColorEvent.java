/*
 * Carries a file name and the new curve color chosen from the legend, in one shared instance
 * returned by getEvent. A sender sets both values before the event goes out. Each getter throws
 * TEOTDRGraphEventNotInitException while its field is null, and renewEvent sets both back to null
 * so values from an earlier firing cannot be read.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

import java.awt.Color;

/**
 * 图例事件：修改曲线颜色事件。
 */
public final class TEOTDRGraphLegendChangeGraphColorEvent implements
        TEOTDRGraphEvent {
    /**
     * 文件名
     */
    private String fileName = null;

    /**
     * 新的曲线颜色
     */
    private Color newColor = null;

    /**
     * 实例化事件
     */
    private static TEOTDRGraphLegendChangeGraphColorEvent instance = new TEOTDRGraphLegendChangeGraphColorEvent();

    /**
     * 私有构造函数
     */
    private TEOTDRGraphLegendChangeGraphColorEvent() {

    }

    /**
     * 获取本事件的唯一实例
     * 
     * @return 返回事件实例
     */
    public static TEOTDRGraphLegendChangeGraphColorEvent getEvent() {
        return instance;
    }

    /**
     * 获取监听器类
     * 
     * @return 监听器类对象
     */
    public final Class getListenerClass() {
        return TEOTDRGraphLegendChangeGraphColorListener.class;
    }

    /**
     * 获取文件名。
     * 
     * @return 文件名
     */
    public String getFileName() throws TEOTDRGraphEventNotInitException {
        // Null means the name was never set or was cleared by renewEvent; callers get the
        // exception instead of a null.
        if (null == fileName) {
            throw TEOTDRGraphEventNotInitException.getException();
        }
        return fileName;
    }

    /**
     * 设置文件名。
     * 
     * @param fileName
     *            文件名
     * @return void 无
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 获取新的曲线颜色。
     * 
     * @return 新的曲线颜色
     */
    public Color getNewColor() throws TEOTDRGraphEventNotInitException {
        // The same rule applies to the color: setNewColor(null) makes this throw.
        if (null == newColor) {
            throw TEOTDRGraphEventNotInitException.getException();
        }
        return newColor;
    }

    /**
     * 设置新的曲线颜色。
     * 
     * @param newColor
     *            新的曲线颜色
     * @return void 无
     */
    public void setNewColor(Color newColor) {
        this.newColor = newColor;
    }

    @Override
    public void renewEvent() {
        // Because both fields are cleared, a later firing that sets only the color still fails on
        // getFileName.
        setFileName(null);
        setNewColor(null);
    }
}
