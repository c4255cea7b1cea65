/*
 * Pairs a port type with two board attribute names: one holds the DCN enable state and one holds
 * the protocol mode. The fields are package-private, so code in the same package reads them
 * directly.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.db.dcn;

/**
 * 端口类型与DCN使能、协议模式属性名的对应关系
 */
public class DCNPortParamStringPair {

    public DCNPortParamStringPair(String portType, String dcnEnableAttrName, String protocolModleAttrName) {
        this.portType = portType;
        this.dcnEnableAttrName = dcnEnableAttrName;
        this.protocolModleAttrName = protocolModleAttrName;
    }

    /**
     * 端口类型
     */
    String portType;

    /**
     * DCN使能属性名
     */
    String dcnEnableAttrName;

    /**
     * 协议模式属性名
     */
    String protocolModleAttrName;
}
