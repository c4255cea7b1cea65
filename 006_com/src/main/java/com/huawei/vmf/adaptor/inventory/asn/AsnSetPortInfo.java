/*
 * One port entry of the baseline request, located by device, frame, slot, sub-slot and port
 * numbers and carrying a marker-pair list. Unlike the optional list in AsnAddPortMarkerFieldReq,
 * oPortUserMarkerList here is mandatory and created empty.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 设置基线的端口信息
 */
@NiClass
public class AsnSetPortInfo extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iDevID;
    
    /** 1 */
    public BigInteger iFrameNum;
    
    /** 2 */
    public BigInteger iSlotNum;
    
    /** 3 */
    public BigInteger iSubSlotNum;
    
    /** 4 */
    public BigInteger iPortNum;
    
    /** 5 */
    public AsnUserMarkerPairList oPortUserMarkerList = new AsnUserMarkerPairList();
    
    public AsnSetPortInfo()
    {
        super();
    }
    
    public AsnSetPortInfo(AsnSetPortInfo another)
    {
        super();
        copy(another);
    }
    
}
