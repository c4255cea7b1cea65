package com.huawei.nglct.otdr.appletgraph.app;

/**
 * 
 * <p>
 * OTDR Graph页面applet界面所用的按钮ID常量
 * </p>
 * 
 */
public final class TEOTDRGraphAppViewConstants {
    /**
     * 删除测试记录bto的ID
     */
    public static final String BTNNAME_DELETETESTRECORD = "deletetestrecordbtnid";

    /**
     * 保存测试记录bto的ID
     */    
    public static final String BTNNAME_SAVETESTRECORD = "savetestrecordbtnid";

    /**
     * 保存同时作为基准线bto的ID
     */    
    public static final String BTNNAME_SAVEANDSETBLTESTRECORD = "saveandsetbltestrecordbtnid";
    
    /**
     * 设置为基准线bto的ID
     */
    public static final String BTNNAME_SETASBASELINE = "setasbaselinebtnid";

    /**
     * 删除基准线bto的ID
     */    
    public static final String BTNNAME_DELETEBASELINE = "deletebaselinebtnid";

    /**
     * 导入基准线bto的ID
     */    
    public static final String BTNNAME_IMPORTBASELINE = "importbaselinebtnid";

    /**
     * 导出基准线bto的ID
     */    
    public static final String BTNNAME_EXPORTBASELINE = "exportbaselinebtnid";
    
    /**
     * 导入测试记录bto的ID
     */    
    public static final String BTNNAME_IMPORTTESTRECORDS = "importtestrecordsbtnid";

    /**
     * 导出测试记录bto的ID
     */    
    public static final String BTNNAME_EXPORTTESTRECORDS = "exporttestrecordsbtnid";

    /**
     * 上传基准线bto的ID
     */    
    public static final String BTNNAME_UPLOADBASELINE = "uploadbaselinebtnid";

    /**
     * 显示基准线bto的ID
     */    
    public static final String BTNNAME_DISPLAYBASELINE = "displaybaselinebtnid";
    
    /**
     * 打印bto的ID
     */    
    public static final String BTNNAME_PRINT = "printbtnid";

    /**
     * 设置为参考曲线bto的ID
     */    
    public static final String BTNNAME_SETASREFLINE = "setasreflinebtnid";
    
    
    /**
     * 私有构造方法，禁止实例化
     */    
    private TEOTDRGraphAppViewConstants(){
        
    }

}
