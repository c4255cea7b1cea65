/*
 * Turns a monitored-object key from a performance request into the list of expanded instance keys
 * in the response. The request key is converted to an InstancePara and expanded by InstanceExpand.
 * When the user parameter "isI2Version" is "1", each instance with fbtype 200 is given an extra
 * copy with fbtype 10014. The final list is converted back into ASN keys and the result is marked
 * successful. An exception inside the try is logged, and the method still returns 0.
 */
package com.huawei.trans.ptn.vmtperformance.handler;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetObjReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetObjRsp;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetObjRspSeqOf;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetPfmMonObjHandler extends TEWNEMgrHandler {
    private static final org.slf4j.Logger LGGER = LoggerFactory.getLogger(TEGetPfmMonObjHandler.class.getSimpleName());
    
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        AsnPfmGetObjReq req = (AsnPfmGetObjReq) qReq;
        AsnPfmGetObjRsp rsp = (AsnPfmGetObjRsp) qRsp;

        // This conversion runs before the try, so a failure here is not caught by this method.
        InstancePara para = decode(req);
        try {
            List<InstancePara> objs = new ArrayList<InstancePara>();
            InstanceExpand.expandInsPara(para, objs);
            List<InstancePara> finalObjs = objs;
            String isI2Version = UserCfgParamMgr.getInstance().GetTransValueByName("isI2Version");
            // If the parameter is missing or is any value other than "1", the expanded list is
            // passed on unchanged. Example: objs [A(fbtype 200), B(fbtype 5)] becomes [A
            // copy(fbtype 10014), A, B], with each copy placed just before its source.
            if (isI2Version != null && isI2Version.equals("1")) {
                finalObjs = new ArrayList<InstancePara>();
                for (InstancePara ins : objs) {
                    if(ins.fbtype == 200){
                        InstancePara i2FB = new InstancePara(ins);
                        i2FB.fbtype = 10014;
                        finalObjs.add(i2FB);
                    }
                    finalObjs.add(ins);
                }
            }
            encode(finalObjs, rsp);
        } catch (Exception e) {
            // If the failure happens before encode sets it, the result is left as it was, and 0 is
            // still returned.
            LGGER.error("TEGetPfmMonObjHandler failed .", e);
        }
        return 0;
    }

    private InstancePara decode(AsnPfmGetObjReq req) {
        return AsnfbKeyConvert.encode(req.monObjID);
    }

    private void encode(List<InstancePara> objs, AsnPfmGetObjRsp rsp) {
        for (int i = 0; i < objs.size(); i++) {
            // The list is created lazily, so an empty objs leaves monObjIDList null while the
            // result is still set to success below.
            if (rsp.monObjIDList == null)
                rsp.monObjIDList = new AsnPfmGetObjRspSeqOf();
            rsp.monObjIDList.add(AsnfbKeyConvert.decode(objs.get(i)));
        }

        if (rsp.result == null)
            rsp.result = new AsnSingleReturn();
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
    }

}
