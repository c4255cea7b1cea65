/*
 * Handles a modify-ATEQ request. The first ATEQ in the request is converted to a PO, and its ID is
 * used to load the stored record. Name, version, cable and memo are then copied onto that stored
 * record, which is saved. Updating the loaded object, rather than saving the converted one, leaves
 * every other stored field unchanged.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQ;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNATEQReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNATEQRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQPO;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

public class TEASNATEQHandlerModify extends TEASNHandlerAbstract {
    /**
     * Set in handleRequestImpl before getDetailStr is called. getDetailStr returns an empty string
     * while this is still null.
     */
    private TEASNATEQPO asnATEQPO = null;

    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnModifyASNATEQReq req = (AsnModifyASNATEQReq) request;
        AsnModifyASNATEQRsp rsp = (AsnModifyASNATEQRsp) response;
        marineLogInfo.setOperateName(res.getString("asn_modify_ateq"));
        marineLogInfo.setOperateObject(res.getString("asn_modify_ateq"));
        marineLogInfo.setUserID(req.userID.intValue());

        AsnASNATEQList asnASNATEQList = req.asnATEQList;
        // An empty list returns code 0 without touching any stored data.
        if (asnASNATEQList.isEmpty()) {
            return writeLogSetRsp(0, rsp.result);
        }

        AsnASNATEQ asnASNATEQ = (AsnASNATEQ) asnASNATEQList.get(0);
        asnATEQPO = TEASNATEQUtil.createPoFromAsn(asnASNATEQ);
        // The description is built from the request values before the lookup, so a failed lookup
        // still has it.
        marineLogInfo.setOperateDesc(getDetailStr(req));

        // The lookup uses the ID carried in the request, and a null result means no record has
        // that ID.
        TEASNATEQPO orgATEQPO = TEASNDataMgr.getInstance().getPOByID(TEASNATEQPO.class, asnATEQPO.getAteqID());
        if (null == orgATEQPO) {
            return writeLogSetRsp(1092743443, rsp.result);
        } // 修改相关字段

        orgATEQPO.setName(asnATEQPO.getName());
        orgATEQPO.setVersion(asnATEQPO.getVersion());
        // filterNum和FilterList参与Filter修改，不需要修改
        orgATEQPO.setCable(asnATEQPO.getCable());
        orgATEQPO.setMemo(asnATEQPO.getMemo());
        // Saves the loaded object with its new values; the converted PO itself is never written.
        int retCode = TEASNDataMgr.getInstance().modifyPO(orgATEQPO);
        return writeLogSetRsp(retCode, rsp.result);
    }

    @Override
    public String getDetailStr(FStruct request) {
        if (null == asnATEQPO) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("name_ateq")).append(':');
        String name = asnATEQPO.getName();
        if (StringUtils.isNotBlank(name)) {
            sb.append(name).append('-');
        }
        sb.append(res.getString("version_ateq")).append(':');
        String version = asnATEQPO.getVersion();
        if (StringUtils.isNotBlank(version)) {
            sb.append(version).append('-');
        }
        sb.append(res.getString("cable")).append(':');
        String cable = asnATEQPO.getCable();
        if (StringUtils.isNotBlank(cable)) {
            sb.append(cable).append('-');
        }
        sb.append(res.getString("memo")).append(':');
        String memo = asnATEQPO.getMemo();
        if (StringUtils.isNotBlank(memo)) {
            sb.append(memo);
        }
        return sb.toString();
    }
}
