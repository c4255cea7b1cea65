/*
 * Pairs a port type with the NE attribute name that stores its bandwidth. Its fields are
 * package-private and are read directly by code in the same package.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.db.dcn;

/**
 * 端口类型与带宽属性名的对应关系
 */
public class BandWidthStringPair{

    public BandWidthStringPair(String portType, String bandWidthAttrName) {
        this.portType = portType;
        this.bandWidthAttrName = bandWidthAttrName;
    }

    /**
     * 端口类型
     */
    String portType;

    /**
     * 保存带宽属性名
     */
    String bandWidthAttrName;
}
