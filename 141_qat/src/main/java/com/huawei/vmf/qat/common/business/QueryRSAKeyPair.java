/*
 * Contract for fetching the RSA public key, wrapped in an OperResult that holds a string map.
 */
package com.huawei.vmf.qat.common.business;

import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.Map;

public interface QueryRSAKeyPair
{
    public OperResult<Map<String,String>,Void> queryRSAKeyPair();
 
}
