/*
 * Reports that a file in the legend was selected and made the current file, carrying its name in
 * the single shared instance from getEvent. getFileName throws TEOTDRGraphEventNotInitException
 * until setFileName gives a non-null name, and renewEvent clears it again.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 图例事件：选中未激活当前文件，同时定义为当前文件。
 */
public final class TEOTDRGraphLegendMakeFileSelectedEvent implements
        TEOTDRGraphEvent {
    /**
     * 文件名
     */
    private String fileName = null;

    /**
     * 实例化事件
     */
    private static TEOTDRGraphLegendMakeFileSelectedEvent instance = new TEOTDRGraphLegendMakeFileSelectedEvent();

    /**
     * 私有构造函数
     */
    private TEOTDRGraphLegendMakeFileSelectedEvent() {

    }

    /**
     * 获取本事件的唯一实例
     * 
     * @return 返回事件实例
     */
    public static TEOTDRGraphLegendMakeFileSelectedEvent getEvent() {
        return instance;
    }

    /**
     * 获取监听器类
     * 
     * @return 监听器类对象
     */
    public final Class getListenerClass() {
        return TEOTDRGraphLegendMakeFileSelectedListener.class;
    }

    /**
     * 获取文件名。
     * 
     * @return 文件名
     */
    public String getFileName() throws TEOTDRGraphEventNotInitException {
        // Calling setFileName(null) has the same effect as renewEvent: the next read throws.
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

    @Override
    public void renewEvent() {
        // This clears the shared instance so the name from one firing does not carry into the
        // next.
        setFileName(null);
    }
}
