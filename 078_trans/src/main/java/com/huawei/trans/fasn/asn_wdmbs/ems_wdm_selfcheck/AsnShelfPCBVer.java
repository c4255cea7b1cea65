/*
 * Version data for one shelf: its shelf ID, an error code for that shelf, and the AFB type and
 * version as raw byte arrays. Both arrays stay null until they are set.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/** 
 * Description: 机架AFB版本信息. <br>
 * 
 */
@NiClass
public class AsnShelfPCBVer  extends BaseFStruct
{

    /**
     * 错误码
     */
    public BigInteger errCode;
    
    /**
     * 机架ID
     */
    public BigInteger shelfID;
    
    
    
    /**
     * AFB版号类型
     */
    public byte[] afbType;
    /**
     * 版本号
     */
    public byte[] afbVersion;
    public AsnShelfPCBVer()
    {
        
    }
    
    public AsnShelfPCBVer(AsnShelfPCBVer copyObj)
    {
        copy(copyObj);
    }
}
