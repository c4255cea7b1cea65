/*
 * Holds just two BigInteger values, userID and neID, in the same flat structure form as the other
 * requests.
 */
package com.huawei.trans.asn.spanmodule.neexplorer;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取网元在链路上的初始GLCT配置的请求消息
 *
 */
@NiClass
public class AsnGetNGLCTParaReq extends BaseFStruct
{
    /**
     * userID
     */
    public BigInteger userID;
    
    /**
     * neID
     */
    public BigInteger neID;
    
    public AsnGetNGLCTParaReq()
    {
        
    }
    
    public AsnGetNGLCTParaReq(AsnGetNGLCTParaReq other)
    {
        // Uses the inherited copy rather than copying the two fields by hand.
        copy(other);
    }
}
