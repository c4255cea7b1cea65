package com.huawei.nglct.util.datastruct;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.math.BigInteger;

/**
 * Fills the success flag and return code of an ASN reply from a single error code.
 */
public class TEASNConvertor{

    /**
     * cfgFillRspRslt 配置 远程过程调用执行情况
     * @param errcode 错误码
     * @param tmPt 待填写的返回结果，为null时原样返回
     * @return 填写后的返回结果
     */
    public static AsnSingleReturn cfgFillRspRslt(int errcode,AsnSingleReturn tmPt ) {
        if(tmPt == null)
        {
            return tmPt;
        }

        // Zero is the only code treated as success; any other value, negative ones included, marks
        // failure.
        if(errcode == 0){
            tmPt.isSuccess = true;
        }else{
            tmPt.isSuccess = false;
        }
        tmPt.retCode = BigInteger.valueOf(errcode);
        return tmPt;
    }

    /**
     * cfgFillRspRslt for the replies of the trans ASN packages: the same filling as above
     */
    public static com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn cfgFillRspRslt(int errcode,
        com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn tmPt) {
        if(tmPt == null)
        {
            return tmPt;
        }
        tmPt.isSuccess = errcode == 0;
        tmPt.retCode = BigInteger.valueOf(errcode);
        return tmPt;
    }
    
}
