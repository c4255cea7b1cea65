/*
 * Handles a query-repeater request. It reads the id from the request and asks the data manager to
 * fill a local list with matching records. Only when that lookup returns 0 is each record
 * converted and appended to the response list. isNeedWriteLog returns false, so the log fields are
 * never set here. The result code still goes through writeLogSetRsp into the response.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPT;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNRPTReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNRPTRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTPO;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEASNRPTHandlerQuery extends TEASNHandlerAbstract {

    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnQueryASNRPTReq req = (AsnQueryASNRPTReq) (Object) request;
        AsnQueryASNRPTRsp rsp = (AsnQueryASNRPTRsp) (Object) response;

        if (isNeedWriteLog()) {
            /* 初始化日志的内容 */
            marineLogInfo.setOperateName(res.getString("asn_query_rpt"));
            marineLogInfo.setOperateObject(res.getString("asn_query_rpt"));
            marineLogInfo.setUserID(req.userID.intValue());
        }

        int id = req.id.intValue();
        // getPOListByID fills this list as an output parameter and reports success through its
        // return code.
        List<TEASNRPTPO> poList = new ArrayList<>();
        int retCode = TEASNDataMgr.getInstance().getPOListByID(TEASNRPTPO.class, id, poList);
        // On a non-zero code the response list is left as it was, and that code is returned.
        if (0 == retCode) {
            AsnASNRPTList asnRPTList = rsp.asnRPTList;
            for (TEASNRPTPO rptPO : poList) {
                AsnASNRPT asnRPT = TEASNRPTUtil.createAsnFromPo(rptPO);
                asnRPTList.add(asnRPT);
            }
        }

        return writeLogSetRsp(retCode, rsp.result);
    }

    /**
     * Returning false skips the log setup block in handleRequestImpl.
     */
    @Override
    public boolean isNeedWriteLog(){
        return false;
    }

}
