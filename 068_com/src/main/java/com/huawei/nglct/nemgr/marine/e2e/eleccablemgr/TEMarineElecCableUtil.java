/*
 * Copies a marine electric cable field by field between its ASN message form and its database PO
 * form, in both directions. The ASN form holds numbers as BigInteger and names as byte arrays,
 * while the PO form holds int and String. Create and modify use the ASN-to-PO direction; get uses
 * PO-to-ASN. A null argument returns null, and a null field inside a non-null argument throws
 * NullPointerException.
 */
package com.huawei.nglct.nemgr.marine.e2e.eleccablemgr;

import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnMarineElecCable;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineElecCablePO;

import java.math.BigInteger;

/**
 * 舰载电源电缆工具类
 *
 */
public final class TEMarineElecCableUtil {
    public static final int NODE_TYPE_BU = 1;
    public static final int NODE_TYPE_PFE = 2;
    public static final int NODE_TYPE_CTB = 3;
    
    // must not be instantiated
    private TEMarineElecCableUtil() {
    }
        
    /**
     * 无电缆索引ASN对象转换为数据库对象函数
     * @param asnElecCable 工参平面上传的无电源电缆索引
     * @return TEMarineElecCablePO -------------无电源电缆索引DB对象
     */
    public static TEMarineElecCablePO asnCable2POCable(AsnMarineElecCable asnElecCable) {
        if (null == asnElecCable) {
            return null;
        }
        TEMarineElecCablePO elecCable = new TEMarineElecCablePO();
        // intValue keeps only the low 32 bits of the BigInteger, so values outside the int range
        // wrap around instead of failing.
        elecCable.ElecCableID           = asnElecCable.elecCableID.intValue();
        elecCable.SrcEndpointType       = asnElecCable.srcEndpointType.intValue();
        // new String(byte[]) decodes with the platform default charset, so names round-trip only
        // through the matching getBytes() below on the same default charset.
        elecCable.SrcBuName             = new String(asnElecCable.srcBuName);
        elecCable.SrcBuPortName         = new String(asnElecCable.srcBuPortName);
        elecCable.SrcCtbName            = new String(asnElecCable.srcCtbName);
        elecCable.SrcPfeNEID            = asnElecCable.srcPfeNEID.intValue();
        elecCable.SinkEndpointType      = asnElecCable.sinkEndpointType.intValue();
        elecCable.SinkBuName            = new String(asnElecCable.sinkBuName);
        elecCable.SinkBuPortName        = new String(asnElecCable.sinkBuPortName);
        elecCable.SinkCtbName           = new String(asnElecCable.sinkCtbName);
        elecCable.SinkPfeNEID           = asnElecCable.sinkPfeNEID.intValue();
        return elecCable;
    }
    
    
    /**
     * 无电源电缆索引DB对象转换为ASN对象函数
     * @param  elecCablePO---------------无电源电缆索引DB对象
     * @return asnElecCable--------------工参平面上传的无电源电缆索引
     */
    public static AsnMarineElecCable poCable2AsnCable(TEMarineElecCablePO elecCablePO) {
        if (null == elecCablePO) {
            return null;
        }
        AsnMarineElecCable elecCable = new AsnMarineElecCable();
        elecCable.elecCableID         = BigInteger.valueOf(elecCablePO.ElecCableID);
        elecCable.srcEndpointType     = BigInteger.valueOf(elecCablePO.SrcEndpointType);
        // getBytes() encodes with the platform default charset, the counterpart of the decoding in
        // asnCable2POCable.
        elecCable.srcBuName           = elecCablePO.SrcBuName.getBytes();
        elecCable.srcBuPortName       = elecCablePO.SrcBuPortName.getBytes();
        elecCable.srcCtbName          = elecCablePO.SrcCtbName.getBytes();
        elecCable.srcPfeNEID          = BigInteger.valueOf(elecCablePO.SrcPfeNEID);
        elecCable.sinkEndpointType    = BigInteger.valueOf(elecCablePO.SinkEndpointType);
        elecCable.sinkBuName          = elecCablePO.SinkBuName.getBytes();
        elecCable.sinkBuPortName      = elecCablePO.SinkBuPortName.getBytes();
        elecCable.sinkCtbName         = elecCablePO.SinkCtbName.getBytes();
        elecCable.sinkPfeNEID         = BigInteger.valueOf(elecCablePO.SinkPfeNEID);
        
        return elecCable;
    }
}
