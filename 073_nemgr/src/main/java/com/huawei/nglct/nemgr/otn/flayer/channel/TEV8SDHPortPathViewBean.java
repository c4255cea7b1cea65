/*
 * Fetches port path object info for SDH ports by running TECPObjsInfoHandle locally with no task,
 * ignoring the IP address and returning the handler's error code.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEV8PortPathViewBean;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoRsp;

public class TEV8SDHPortPathViewBean extends TEV8PortPathViewBean {
    @Override
    protected int sendAsnGetCPObjInfo(int ipAddr, AsnGetCPObjInfoReq req,
            AsnGetCPObjInfoRsp rsp) {
        Result<?> ret = new TECPObjsInfoHandle(2109572).executeTask(req, rsp, null);
        return ret.getErrcode();
    }
}
