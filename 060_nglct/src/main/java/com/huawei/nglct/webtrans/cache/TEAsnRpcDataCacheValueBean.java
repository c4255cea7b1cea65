/*
 * Cached value that holds an integer result code together with the RPC response it came with; the
 * constructor sets both, and the setters can replace them.
 */
package com.huawei.nglct.webtrans.cache;

import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcRsp;

/**
 * asn rpc cache值.
 */
public class TEAsnRpcDataCacheValueBean {
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public AsnRpcRsp getRsp() {
        return rsp;
    }

    public void setRsp(AsnRpcRsp rsp) {
        this.rsp = rsp;
    }

    private int result;

    private AsnRpcRsp rsp;

    public TEAsnRpcDataCacheValueBean(int result, AsnRpcRsp rsp) {
        super();
        this.result = result;
        this.rsp = rsp;
    }
}
