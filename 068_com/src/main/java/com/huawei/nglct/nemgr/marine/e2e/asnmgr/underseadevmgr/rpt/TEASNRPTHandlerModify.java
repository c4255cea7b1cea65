/*
 * Handles a modify-repeater request. Only the first entry of the request list is converted to a
 * persistent object. The stored record with that ID is looked up, and five fields from the request
 * are copied onto it before the data manager saves it. The converted entry is kept in a field so
 * that getDetailStr can build the log description from it. Every exit returns through
 * writeLogSetRsp: 0 for an empty list, a fixed code when no stored record matches, and otherwise
 * the code from the save.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPT;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNRPTReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNRPTRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTPO;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

public class TEASNRPTHandlerModify extends TEASNHandlerAbstract {

    /**
     * Carries the converted request entry from handleRequestImpl to getDetailStr; while it is
     * null, getDetailStr returns an empty string.
     */
    private TEASNRPTPO asnRPTPO = null;

    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnModifyASNRPTReq req = (AsnModifyASNRPTReq) request;
        AsnModifyASNRPTRsp rsp = (AsnModifyASNRPTRsp) (Object) response;
        /* 初始化日志的内容 */
        marineLogInfo.setOperateName(res.getString("asn_modify_rpt"));
        marineLogInfo.setOperateObject(res.getString("asn_modify_rpt"));
        marineLogInfo.setUserID(req.userID.intValue());

        AsnASNRPTList asnASNRPTList = req.asnRPTList;
        // An empty list counts as success with nothing to change, and stored data is not touched.
        if (asnASNRPTList.isEmpty()) {
            return writeLogSetRsp(0, rsp.result);
        }

        // Only the first entry is used; any later entries in the list are ignored.
        AsnASNRPT asnASNRPT = (AsnASNRPT) asnASNRPTList.get(0);
        asnRPTPO = TEASNRPTUtil.createPoFromAsn(asnASNRPT);
        // This must follow the assignment above, because getDetailStr reads the field rather than
        // the request.
        marineLogInfo.setOperateDesc(getDetailStr(req));

        TEASNRPTPO orgRPTPO = TEASNDataMgr.getInstance().getPOByID(TEASNRPTPO.class, asnRPTPO.getRptID());
        if (null == orgRPTPO) {
            // No stored record has the requested ID, so nothing is saved.
            return writeLogSetRsp(1092743443, rsp.result);
        }

        // Only these five fields are copied. The stored record keeps its own ID and amplifier set,
        // and the amplifiers built by the conversion are dropped.
        orgRPTPO.setName(asnRPTPO.getName());
        orgRPTPO.setVersion(asnRPTPO.getVersion());
        orgRPTPO.setDirection(asnRPTPO.getDirection());
        orgRPTPO.setCable(asnRPTPO.getCable());
        orgRPTPO.setMemo(asnRPTPO.getMemo());

        int retCode = TEASNDataMgr.getInstance().modifyPO(orgRPTPO);

        return writeLogSetRsp(retCode, rsp.result);
    }
    @Override
    public String getDetailStr(FStruct request) {
        if (null == asnRPTPO) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        sb.append(res.getString("name_rpt")).append(':');
        String name = asnRPTPO.getName();
        if (StringUtils.isNotBlank(name)) {
            sb.append(name).append('-');
        }

        sb.append(res.getString("version_rpt")).append(':');
        String version = asnRPTPO.getVersion();
        if (StringUtils.isNotBlank(version)) {
            sb.append(version).append('-');
        }

        sb.append(res.getString("diretion")).append(':');
        int direction = asnRPTPO.getDirection();
        sb.append(res.getString("diretion_" + direction)).append('-');

        sb.append(res.getString("cable")).append(':');
        String cable = asnRPTPO.getCable();
        if (StringUtils.isNotBlank(cable)) {
            sb.append(cable).append('-');
        }

        sb.append(res.getString("memo")).append(':');
        String memo = asnRPTPO.getMemo();
        if (StringUtils.isNotBlank(memo)) {
            sb.append(memo);
        }

        return sb.toString();
    }
}
