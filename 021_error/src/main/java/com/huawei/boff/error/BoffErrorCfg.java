/*
 * Keeps process-wide error output settings in static fields: the output format and a namespace
 * string for the nbi format. Each setter overwrites the value that every later caller of the
 * matching getter sees, with no checks or synchronization.
 */
package com.huawei.boff.error;

/**
 * 错误信息输出配置
 * 
 */
public final class BoffErrorCfg
{
    /**
     * 错误信息输出格式
     * 
     */
    public static enum OutFormat{
        /**
         * 标准格式
         */
        standard,
        /**
         * NBI带corba处理的格式
         */
        nbi
    }
    private BoffErrorCfg() {
        super();
    }
    
    /**
     * Stays standard until setOutFormat is called; a null argument is stored as is.
     */
    private static OutFormat outFormat = OutFormat.standard;

    /**
     * Null until setNbiErrorNameSpace is called.
     */
    private static String nbiErrorNameSpace;
    
    /**
     * <p>设置异常信息输出格式</p>
     *
     * @param outFormat 输出格式
     */
    public static final void setOutFormat(OutFormat outFormat)
    {
        BoffErrorCfg.outFormat = outFormat;
    }
    
    /**
     * <p>获取异常信息输出格式</p>
     *
     * @return 输出格式
     */
    public static OutFormat getOutFormat() 
    {
        
        return outFormat;
    }

    /**
     * nbi错误响应命名空间
     * @return nbi错误响应命名空间
     */
    public static String getNbiErrorNameSpace() {

        return nbiErrorNameSpace;
    }

    /**
     * nbi错误响应命名空间
     * @param nbiErrorNameSpace nbi错误响应命名空间
     */
    public static void setNbiErrorNameSpace(String nbiErrorNameSpace) {
        BoffErrorCfg.nbiErrorNameSpace = nbiErrorNameSpace;
    }
}
