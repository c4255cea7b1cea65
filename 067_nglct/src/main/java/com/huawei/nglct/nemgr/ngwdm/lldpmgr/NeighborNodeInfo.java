/*
 * Holds one row of neighbor data for display: a sequence number, a destination address kind, a TLV
 * type, a subtype and an information string. The two type setters take display text and map it to
 * enums. The destination address is matched against strings read from a language-specific resource
 * file, while the TLV type is matched against fixed English labels. Text that matches neither
 * gives NONE. The resource file is chosen from the system language when the object is constructed.
 */
package com.huawei.nglct.nemgr.ngwdm.lldpmgr;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
    * 
    * 功能描述:页面显示数据对象
    * 
    */
public class NeighborNodeInfo {
    
    /**
     * 获取资源文件
     */
    private StringBuffer filePathBuffer = new StringBuffer("ip").append(File.separator)
            .append("ptn").append(File.separator).append("res")
            .append(File.separator).append("lldpmgr").append(File.separator)
            .append("lldpres_").append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
    
    /**
     * Loaded once per instance from ip/ptn/res/lldpmgr/lldpres_<language>.ini, joined with the
     * platform file separator. The language is read at construction, so an instance keeps the
     * language that was current when it was created.
     */
    private TEResourceUtil res = TEGetFilePath.getResource(filePathBuffer
            .toString());
    
    /** 
    * 序号
    *  
    */
    private int sn = 0;
    /**
     * 
     * 功能描述:返回 序号
     * 
     * @return  序号
     */
    public int getSn() {
        // Defaults to 0 until setSn is called.
        return sn;
    }
    /**
     * 
     * 功能描述:设置 序号
     * 
     * @param sn 序号
     */
    public void setSn(int sn) {
        this.sn = sn;
    }
    
    /**
     * 目的地址
     *
     */
    public enum DestAddressIndexEnum {
        /**最近的网桥*/
        NEAREST_BRIDGE, 
        
        /**最近的非TPMR网桥*/
        NEAREST_NON_TPMR_BRIDGE, 
        
        /**最近的客户网桥*/
        NEAREST_CUSTOMER_BRIDGE, 
        
        /**无*/
        NONE,
    }
    /** 
     * 地址
     * 
     */
    private DestAddressIndexEnum destAddressIndex = null;
    /**
     * 
     * 功能描述:返回地址
     * 
     * @return 地址
     */
    public DestAddressIndexEnum getDestAddressIndex() {
        // Null until setDestAddressIndex is called; after any call it holds one of the four
        // constants.
        return destAddressIndex;
    }
    /**
     * 
     * 功能描述:设置 目的地址
     * 
     * @param destAddressIndex 目的地址
     */
    public void setDestAddressIndex(String destAddressIndex) {
        // The three resource keys are tried in order and the first equal string wins. A null
        // argument matches none of them and falls through to NONE.
        if (res.getString("neigthborAddress1").equals(destAddressIndex) ) {
            this.destAddressIndex = DestAddressIndexEnum.NEAREST_BRIDGE;
        } 
        else if (res.getString("neigthborAddress2").equals(destAddressIndex)  ) {
            this.destAddressIndex = DestAddressIndexEnum.NEAREST_NON_TPMR_BRIDGE;
        }
        else if (res.getString("neigthborAddress3").equals(destAddressIndex)  ) {
            this.destAddressIndex = DestAddressIndexEnum.NEAREST_CUSTOMER_BRIDGE;
        }
        else {
            // Any other text, including the same label from another language's resource file, maps
            // to NONE.
            this.destAddressIndex = DestAddressIndexEnum.NONE;
        }
        
    }
    /**
     * tlv类型
     * 
     *
     */
    public enum TlvTypeEnum {
        /**机箱ID*/
        CHASSIS_ID ,
        /**端口id*/
        PORT_ID , 
        /** 生存时间*/
        TIME_TO_LIVE , 
        /** 端口描述*/
        PORT_DESCRIPTION , 
        /** 系统名字*/
        SYSTEM_NAME , 
        /** 系统描述*/
        SYSTEM_DESCRIPTION , 
        /** 系统性能*/
        SYSTEM_CAPABILITIES , 
        /** 管理地址*/
        MANAGEMENT_ADDRESS , 
        /** 组织*/
        ORGANIZATIONALLY_SPECIFIC ,
        /**无*/
        NONE ,
    }
    
    /**
     *  tlv的类型
     */
    private TlvTypeEnum tlvType = null;

    /**
     * 
     * 功能描述:tlv的类型
     * 
     * @return tlv的类型
     */
    public TlvTypeEnum getTlvType() {
        // Null until setTlvType is called; afterwards it is never null.
        return tlvType;
    }

    /**
     * 
     * 功能描述:设置 tlv的类型
     * 
     * @param tlvType tlv类型
     */
    public void setTlvType(String tlvType) {

        // 此字段判断方法为硬判断，如果底层更改其对应的资源文件，此位置需要同步更改
        switch (tlvType) {
            // Matching is exact and case-sensitive: "Port ID" gives PORT_ID, but "port id" gives
            // NONE. A null argument makes the string switch throw NullPointerException.
            case "Chassis ID":
                this.tlvType = TlvTypeEnum.CHASSIS_ID;
                break;
            case "Port ID":
                this.tlvType = TlvTypeEnum.PORT_ID;
                break;
            case "Time To Live":
                this.tlvType = TlvTypeEnum.TIME_TO_LIVE;
                break;
            case "Port Description":
                this.tlvType = TlvTypeEnum.PORT_DESCRIPTION;
                break;
            case "System Name":
                this.tlvType = TlvTypeEnum.SYSTEM_NAME;
                break;
            case "System Description":
                this.tlvType = TlvTypeEnum.SYSTEM_DESCRIPTION;
                break;
            case "System Capabilities":
                this.tlvType = TlvTypeEnum.SYSTEM_CAPABILITIES;
                break;
            case "Management Address":
                this.tlvType = TlvTypeEnum.MANAGEMENT_ADDRESS;
                break;
            case "Organizationally Specific":
                this.tlvType = TlvTypeEnum.ORGANIZATIONALLY_SPECIFIC;
                break;
            default:
                // An unrecognized label overwrites any earlier value with NONE instead of keeping
                // it.
                this.tlvType = TlvTypeEnum.NONE;
                break;
        }
    }
    
    /**
     * 
     * 功能描述:子类型
     * 
     * @return 子类型
     */
    public String getSubType() {
        // Returned as stored and null until setSubType is called.
        return subType;
    }

    /**
     * 子类型
     * 
     */
    private String subType = null;
    /**
     * 
     * 功能描述:设置子类型
     * 
     * @param subType 子类型
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }
    
    /**
     * 
     * 功能描述:返回 信息
     * 
     * @return 信息
     */
    public String getInformation() {
        // Returned as stored and null until setInformation is called.
        return information;
    }

    /**
     * 
     * 信息
     * 
     */
    private String information = null;
    /**
     * 
     * 功能描述:设置信息
     * 
     * @param information 信息
     */
    public void setInformation(String information) {
        this.information = information;
    }
    

}
