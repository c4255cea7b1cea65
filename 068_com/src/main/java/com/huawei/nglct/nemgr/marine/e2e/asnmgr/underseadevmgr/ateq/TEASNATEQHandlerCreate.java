/*
 * Handles a create-ATEQ request. The first ATEQ in the request is converted to a PO and rejected
 * if a stored ATEQ already has the same name. Otherwise the data manager supplies a free ID, the
 * PO is stored, and the ID is put in the response. Every exit passes a result code and rsp.result
 * to writeLogSetRsp and returns what it gives back.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQ;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNATEQReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNATEQRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

public class TEASNATEQHandlerCreate extends TEASNHandlerAbstract {
    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnCreateASNATEQReq req = (AsnCreateASNATEQReq) request;
        AsnCreateASNATEQRsp rsp = (AsnCreateASNATEQRsp) response;
        // The operate name, object and user are set first, so they are already filled on every
        // return path, including the empty-list one.
        marineLogInfo.setOperateName(res.getString("asn_create_ateq"));
        marineLogInfo.setOperateObject(res.getString("asn_create_ateq"));
        marineLogInfo.setUserID(req.userID.intValue());

        AsnASNATEQList asnASNATEQList = req.asnATEQList;
        // An empty list is not treated as an error: it returns code 0 and stores nothing.
        if (asnASNATEQList.isEmpty()) {
            return writeLogSetRsp(0, rsp.result);
        }

        // Only the first element is created, yet getDetailStr still describes every ATEQ in the
        // request list.
        AsnASNATEQ asnASNATEQ = (AsnASNATEQ) asnASNATEQList.get(0);
        TEASNATEQPO ateqPO = TEASNATEQUtil.createPoFromAsn(asnASNATEQ);
        List<TEASNATEQPO> poList = new ArrayList<TEASNATEQPO>();
        // The full stored list is loaded once and used both for the duplicate-name check and for
        // choosing the next ID.
        int ret = TEASNDataMgr.getInstance().getALLPOListByClass(TEASNATEQPO.class, poList);
        if (0 != ret) {
            return writeLogSetRsp(1092743443, rsp.result);
        }
        for (TEASNATEQPO oldAteqPo : poList) {
            // Names are compared case-sensitively with equals. For example, a stored "A1" blocks a
            // new "A1" but not "a1".
            if (oldAteqPo.getName().equals(ateqPO.getName())) {
                return writeLogSetRsp(1090615465, rsp.result);
            }
        }
        // A result of -1 means no ID could be allocated, and it is reported with the same code as
        // a failed load.
        int nextID = TEASNDataMgr.getInstance().getAvailableIDByClass(TEASNATEQPO.class, poList);
        if (-1 == nextID) {
            return writeLogSetRsp(1092743443, rsp.result);
        }
        ateqPO.setAteqID(nextID);
        // The ID is written into the response before createPO runs, so it is present even if the
        // store then fails.
        rsp.generateID = BigInteger.valueOf(nextID);
        marineLogInfo.setOperateDesc(getDetailStr(req));

        int retCode = TEASNDataMgr.getInstance().createPO(ateqPO);
        return writeLogSetRsp(retCode, rsp.result);
    }

    @Override
    public String getDetailStr(FStruct request) {
        AsnCreateASNATEQReq req = (AsnCreateASNATEQReq) request;
        StringBuilder sb = new StringBuilder();

        AsnASNATEQList asnATEQList = req.asnATEQList;
        int len = asnATEQList.size();
        for (int i = 0; i < len; i++) {
            AsnASNATEQ asnATEQ = (AsnASNATEQ) asnATEQList.get(i);
            sb.append(res.getString("name_ateq")).append(':');
            String name = new String(asnATEQ.name);
            if (StringUtils.isNotBlank(name)) {
                sb.append(name).append('-');
            }
            sb.append(res.getString("version_ateq")).append(':');
            String version = new String(asnATEQ.version);
            if (StringUtils.isNotBlank(version)) {
                sb.append(version).append('-');
            }
            sb.append(res.getString("filterNum")).append(':');
            // The filter count is always written, even when it is 0, because a number is never
            // blank.
            int filterNum = asnATEQ.asnATEQFilterList.size();
            sb.append(filterNum).append('-');
            sb.append(res.getString("cable")).append(':');
            String cable = new String(asnATEQ.cable);
            if (StringUtils.isNotBlank(cable)) {
                sb.append(cable).append('-');
            }
            sb.append(res.getString("memo")).append(':');
            String memo = new String(asnATEQ.memo);
            if (StringUtils.isNotBlank(memo)) {
                // Memo gets no trailing '-' because it is the last field of an entry.
                sb.append(memo);
            }
        }
        return sb.toString();
    }
}
