/*
 * One row linking a device type id and version id, plus a series id, to a node type id. The node
 * type id is held as raw bytes, while the other three fields are BigInteger.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 设备类型和节点类型对照表表结构
 */
@NiClass
public class AsnDevTypeAndNodeTypeTab extends BaseFStruct {
    public BigInteger iDevTypeID;
    public BigInteger iDevVersionID;
    public byte[] strNodeTypeID;
    public BigInteger iDevSeriesID;

    public AsnDevTypeAndNodeTypeTab() {
    }

    public AsnDevTypeAndNodeTypeTab(AsnDevTypeAndNodeTypeTab AASNTabDeviceAndNodeType) {
        this.copy(AASNTabDeviceAndNodeType);
    }
}
