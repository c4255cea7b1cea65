/*
 * Answers a function-support query. For each queried object it looks up the NE in TEDeviceCache
 * and builds a TENESupportAttrAdapter from that NE's ID, type and product version. It asks the
 * adapter whether each requested function ID is supported and appends one AsnSupportFuncStru per
 * object to resp.funcList. Objects whose NE is not cached are logged and left out of the response.
 * The overall result is set to 0 afterwards in every case.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.loosecouple.AsnDynGetFuncAttrReq;
import com.huawei.trans.asn.common.loosecouple.AsnDynGetFuncAttrRsp;
import com.huawei.trans.asn.common.loosecouple.AsnQrySupportAttr;
import com.huawei.trans.asn.common.loosecouple.AsnQrySupportAttrList;
import com.huawei.trans.asn.common.loosecouple.AsnSupportFuncAttr;
import com.huawei.trans.asn.common.loosecouple.AsnSupportFuncAttrList;
import com.huawei.trans.asn.common.loosecouple.AsnSupportFuncStru;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devadp.devsupportattr.adapter.TENESupportAttrAdapter;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.List;

public class QueryDevSupportAttrTask extends AbstractQTask<AsnDynGetFuncAttrReq, AsnDynGetFuncAttrRsp>
{
    @Override
    protected void executeTask(AsnDynGetFuncAttrReq req, AsnDynGetFuncAttrRsp resp, Task task)
    {
        AsnQrySupportAttrList queryAttrList = req.qrySupportAttrList;
        AsnQrySupportAttr supportAttr = null;
        AsnSupportFuncStru asnStru = null;
        AsnSupportFuncAttr asnAttr = null;
        AsnSupportFuncAttrList asnAttrs = null;
        DevSysInfo devInfo = null;
        int neId = 0;
        List<Integer> funIDList = null;
        // Each entry is cast to AsnQrySupportAttr. The response keeps the request order, minus any
        // entries skipped below.
        for(Object attr : queryAttrList)
        {
            supportAttr = (AsnQrySupportAttr)attr;
            neId = supportAttr.objID.neID;
            
            devInfo = TEDeviceCache.getInstance().getDevice(neId);
            // An uncached NE yields no response entry at all, rather than an entry with every
            // function marked unsupported.
            if (null == devInfo)
            {
              getLogger().error("Error message->Fail to get devInfo for ne " + neId);
              continue;
            }
            TENESupportAttrAdapter adpter = getDevAdapter(devInfo.getDevID(), devInfo.getDevTypeID(), devInfo.getDevProductVersion());
            asnAttrs = new AsnSupportFuncAttrList();
            // Each converted function ID gets one AsnSupportFuncAttr, in the converted list's
            // order, filled by the adapter built above.
            funIDList = TEUtility.convertNEIDList(supportAttr.funcIDList);
            for (Integer funID : funIDList)
            {
                asnAttr = new AsnSupportFuncAttr();
                asnAttr.funcID = funID;
                asnAttr.isSupport = adpter.isSuppportFun(funID);
                asnAttrs.add(asnAttr);
            }
            // The object's typeID and objID are copied from the request so the caller can match
            // each answer to its query.
            asnStru = new AsnSupportFuncStru();
            asnStru.typeID = supportAttr.typeID;
            asnStru.objID = supportAttr.objID;
            asnStru.supportFuncList = asnAttrs;
            resp.funcList.add(asnStru);
        }
        
        // This is set after the loop, so it reports 0 even when some or all entries were skipped
        // for a missing NE.
        resp.result.result = BigInteger.valueOf(0);
    }
    
    /**
     * A new adapter is built for every queried object, even when several objects refer to the same
     * NE.
     */
    TENESupportAttrAdapter getDevAdapter(int neid, int devType, String version)
    {
        return new TENESupportAttrAdapter(neid, devType, version);
    }
}
