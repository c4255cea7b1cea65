/*
 * Handles a delete-ATEQ request. The requested IDs are collected into a set and the matching ATEQ
 * records are loaded. If any record was found, everything is deleted by that ID set. The loaded
 * records are kept in a field so getDetailStr can list their names.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNATEQReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNATEQRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TEASNATEQHandlerDelete extends TEASNHandlerAbstract {
    /**
     * Filled by getPOListByID in handleRequestImpl and read by getDetailStr, so the description
     * lists the names of records that were found, not the raw IDs.
     */
    private List<TEASNATEQPO> poList = new ArrayList<TEASNATEQPO>();

    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnDeleteASNATEQReq req = (AsnDeleteASNATEQReq) request;
        AsnDeleteASNATEQRsp rsp = (AsnDeleteASNATEQRsp) response;
        marineLogInfo.setOperateName(res.getString("asn_delete_ateq"));
        marineLogInfo.setOperateObject(res.getString("asn_delete_ateq"));
        marineLogInfo.setUserID(req.userID.intValue());

        AsnIntList idList = req.idList;
        if (idList.isEmpty()) {
            return writeLogSetRsp(0, rsp.result);
        }

        // The set drops duplicate IDs; for example, [3, 3, 5] becomes {3, 5}.
        Set<Integer> idSet = new HashSet<Integer>();
        int len = idList.size();
        for (int i = 0; i < len; i++) {
            int ateqID = idList.get(i);
            idSet.add(ateqID);
        }

        int retCode = TEASNDataMgr.getInstance().getPOListByID(TEASNATEQPO.class, idSet, poList);
        // The description is set before the return code is checked, so it is present on the
        // failure paths too.
        marineLogInfo.setOperateDesc(getDetailStr(req));
        if (0 != retCode) {
            return writeLogSetRsp(retCode, rsp.result);
        }
        // None of the requested IDs matched a stored record, so nothing is deleted.
        if (poList.isEmpty()) {
            return writeLogSetRsp(1090615466, rsp.result);
        }

        // Deletes by the whole requested ID set, which may include IDs that had no matching
        // record.
        retCode = TEASNDataMgr.getInstance().deletePO(TEASNATEQPO.class, idSet);
        return writeLogSetRsp(retCode, rsp.result);
    }

    @Override
    public String getDetailStr(FStruct request) {
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("name_str")).append(':');
        for (TEASNATEQPO teasnateqpo : poList) {
            sb.append(teasnateqpo.getName()).append('/');
        }
        // Drops the trailing '/' after the last name, so "label:a/b/" becomes "label:a/b". With no
        // names, it drops the ':' instead.
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }
}
