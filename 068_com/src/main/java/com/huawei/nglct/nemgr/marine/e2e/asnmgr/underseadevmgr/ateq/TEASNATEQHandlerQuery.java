/*
 * Handles a query-ATEQ request. It loads the ATEQ records for the request's ID and converts each
 * one to ASN form, appending it to the response list. Because isNeedWriteLog returns false here,
 * the operate name, object and user fields are never filled by this handler.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQ;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNATEQReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNATEQRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQPO;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEASNATEQHandlerQuery extends TEASNHandlerAbstract {
    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnQueryASNATEQReq req = (AsnQueryASNATEQReq) request;
        AsnQueryASNATEQRsp rsp = (AsnQueryASNATEQRsp) response;
        if (isNeedWriteLog()) {
            marineLogInfo.setOperateName(res.getString("asn_query_ateq"));
            marineLogInfo.setOperateObject(res.getString("asn_query_ateq"));
            marineLogInfo.setUserID(req.userID.intValue());
        }

        // The requested ID is narrowed to int with intValue before the lookup.
        int id = req.id.intValue();
        List<TEASNATEQPO> poList = new ArrayList<TEASNATEQPO>();
        int retCode = TEASNDataMgr.getInstance().getPOListByID(TEASNATEQPO.class, id, poList);
        // Records are appended only when the load returns 0. Otherwise the response list is left
        // as it was and the load's code is returned.
        if (0 == retCode) {
            AsnASNATEQList asnATEQList = rsp.asnATEQList;
            for (TEASNATEQPO ateqPO : poList) {
                AsnASNATEQ asnATEQ = TEASNATEQUtil.createAsnFromPo(ateqPO);
                asnATEQList.add(asnATEQ);
            }
        }
        return writeLogSetRsp(retCode, rsp.result);
    }

    @Override
    public boolean isNeedWriteLog() {
        return false;
    }
}
