package com.huawei.nglct.jni.struct;

/**
 *<p> TEJNIGetUserCfgInfoReq Class </P>
 * 
 * <p>获取用户配置信息入参类<P>
 * 
 */
public class TEJNIGetUserCfgInfoReq extends TEJNIGnlReq {

    /**
     * subsystem name
     */
    private String subSystemName = "";

    /**
     * item name
     */
    private String itemName = "";

    /**<p> setSubSystemName </p>
     * 
     * <p>设置subsystem name<p>
     * 
     * @param subSystemName String
     */
    public void setSubSystemName(String subSystemName) {
        // Unlike the constructor, the setters accept null, which then prints as "null" in
        // toString.
        this.subSystemName = subSystemName;
    }

    /**<p> setItemName </p>
     * 
     * <p>设置item name<p>
     * 
     * @param itemName String
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**<p> TEJNIGetUserCfgInfoReq </p>
     * 
     * <p>构造函数<p>
     * 
     * @param _subSystemName String
     * @param _itemName String
     */
    public TEJNIGetUserCfgInfoReq(String _subSystemName, String _itemName){
        // A null argument keeps the empty-string default, so the fields start non-null after
        // construction.
        if (_subSystemName != null) {
            this.subSystemName = _subSystemName;
        }

        if (_itemName != null) {
            this.itemName = _itemName;
        }
    }

    /**<p> getSubSystemName </p>
     * 
     * <p>获取subSystemName<p>
     * 
     * @return String
     */
    public String getSubSystemName() {
        return subSystemName;
    }

    /**<p> getItemName </p>
     * 
     * <p>获取itemName<p>
     * 
     * @return String
     */
    public String getItemName() {
        return itemName;
    }
    
    @Override
    public String toString() {
        // Output looks like TEJNIGetUserCfgInfoReq[subSystemName=a,itemName=b].
        StringBuilder buff = new StringBuilder();
        buff.append("TEJNIGetUserCfgInfoReq")
        .append("[")
        .append("subSystemName").append("=").append(subSystemName)
        .append(",")
        .append("itemName").append("=").append(itemName)

        .append("]");
        
        return buff.toString();
    }
}
