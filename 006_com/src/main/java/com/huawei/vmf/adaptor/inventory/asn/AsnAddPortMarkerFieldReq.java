/*
 * Request to add marker fields to a port. Six mandatory integers give the user ID and the device,
 * frame, slot, sub-slot and port numbers. Three @Optional fields, indexed 0 to 2, carry the label,
 * the name and the marker pairs, and oPortUserMarkerList has no initializer, so it stays null
 * unless set.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnAddPortMarkerFieldReq extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iUserID;
    
    /** 1 */
    public BigInteger iDevID;
    
    public BigInteger iFrameNum; //2
	
	public BigInteger iSlotNum; //3
	
	public BigInteger iSubSlotNum; //4
	
	public BigInteger iPortNum; //5
    
    @Optional(0) 
    public byte[] strUserLabel; //6. 创建端口时指定的标签名

    /** 1 */
    @Optional(1)
    public byte[] strPortName;
    
    /** 2. 开启用户自定义标签时指定的标签组 */
    @Optional(2)
    public AsnUserMarkerPairList oPortUserMarkerList;
    
    public AsnAddPortMarkerFieldReq()
    {
        super();
    }
    
    public AsnAddPortMarkerFieldReq(AsnAddPortMarkerFieldReq another)
    {
        super();
        copy(another);
    }
    
}
