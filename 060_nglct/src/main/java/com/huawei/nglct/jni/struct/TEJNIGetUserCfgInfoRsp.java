package com.huawei.nglct.jni.struct;

/**
 *<p> TEJNIGetUserCfgInfoRsp Class </P>
 * 
 * <p>获取用户配置消息的响应类<P>
 * 
 */
public class TEJNIGetUserCfgInfoRsp extends TEJNIGnlRsp {

    /** 真实的用户配置信息的值，默认为空 */
    private String itemValue = "";

    /**错误码，默认为-1 */
    private long errcode = -1;

    /**<p> TEJNIGetUserCfgInfoRsp </p>
     * 
     * <p>构造函数<p>
     * 
     */
    public TEJNIGetUserCfgInfoRsp(){    
    }

    /**<p> TEJNIGetUserCfgInfoRsp </p>
     * 
     * <p>构造函数<p>
     * 
     * @param _itemValue String
     * @param _errcode long
     */
    public TEJNIGetUserCfgInfoRsp(String _itemValue, long _errcode){
        // No null guard here, unlike the request class; a null value is replaced only when
        // toString runs.
        this.itemValue = _itemValue;
        this.errcode = _errcode;
    }

    /**<p> getItemValue </p>
     * 
     * <p>获取itemValue<p>
     * 
     * @return String
     */
    public String getItemValue() {
        return itemValue;
    }

    /**<p> setItemValue </p>
     * 
     * <p> 设置ItemValue<p>
     * 
     * @param itemValue String
     */
    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    /**<p> getErrcode </p>
     * 
     * <p>获取错误码<p>
     * 
     * @return long
     */
    public long getErrcode() {
        return errcode;
    }

    /**<p> setErrcode </p>
     * 
     * <p> 设置错误码<p>
     * 
     * @param errcode long
     */
    public void setErrcode(long errcode) {
        this.errcode = errcode;
    }
    
    @Override
    public String toString() {
        // toString writes the field back, turning a null itemValue into an empty string as a side
        // effect.
        if (itemValue == null) {
            itemValue = "";
        }

        // errcode defaults to -1, so an unfilled response prints errcode=-1.
        StringBuilder buff = new StringBuilder();
        buff.append("TEJNIGetUserCfgInfoRsp")
        .append("[")
        .append("itemValue").append("=").append(itemValue)
        .append(",")
        .append("errcode").append("=").append(String.valueOf(errcode))

        .append("]");
        
        return buff.toString();
    }
}
