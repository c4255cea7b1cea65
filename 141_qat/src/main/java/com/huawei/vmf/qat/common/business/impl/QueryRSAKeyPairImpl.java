/*
 * Reads the public key from FrameCipherUtil and returns it to the caller as hex strings inside an
 * OperResult.
 */
package com.huawei.vmf.qat.common.business.impl;

import com.huawei.vmf.qat.common.business.QueryRSAKeyPair;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;

import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.Map;

public class QueryRSAKeyPairImpl implements QueryRSAKeyPair
{

    @Override
    public OperResult<Map<String, String>, Void> queryRSAKeyPair()
    {
        OperResult<Map<String,String>, Void> operResult = new OperResult<Map<String,String>, Void>();
        RSAPublicKeySpec publicKey = FrameCipherUtil.getPubKeyPair();
        Map<String, String> keyPairMap = new HashMap<String, String>();
        // The map's single entry uses the modulus as its key and the public exponent as its value,
        // both in lowercase hex with no prefix, so an exponent of 65537 becomes "10001".
        keyPairMap.put(publicKey.getModulus().toString(16), publicKey
                .getPublicExponent().toString(16));
        operResult.setReturnObj(keyPairMap);
        return operResult;
    }

}
