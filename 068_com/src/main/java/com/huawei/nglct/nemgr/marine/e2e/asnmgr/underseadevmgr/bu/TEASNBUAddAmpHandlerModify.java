/*
 * Handles a request that replaces AddAmp entries of a BU with edited versions. The request entries
 * are converted to POs and kept in chgList, and each one must equal an existing entry under
 * TEASNBUAddAmpPO's equals. A new set is built in which each matched entry is swapped for its
 * edited copy and every other entry is kept. The BU is saved with that set through modifyPO.
 * getDetailStr describes chgList, so it returns "" until a request has passed the empty-list
 * check.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAddAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBUAddAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBUAddAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAddAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

public class TEASNBUAddAmpHandlerModify extends TEASNHandlerAbstract {
    /**
     * Stays null until a non-empty request is converted; getDetailStr reads it.
     */
    List<TEASNBUAddAmpPO> chgList = null;

    @SuppressWarnings("Duplicates")
    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnModifyASNBUAddAmpReq req = (AsnModifyASNBUAddAmpReq) request;
        AsnModifyASNBUAddAmpRsp rsp = (AsnModifyASNBUAddAmpRsp) (Object) response;

        marineLogInfo.setOperateName(res.getString("asn_modify_buaddamp"));
        marineLogInfo.setOperateObject(res.getString("asn_modify_buaddamp"));
        marineLogInfo.setUserID(req.userID.intValue());

        int rtpID = req.buID.intValue();
        TEASNBUPO orgBUPO = TEASNDataMgr.getInstance().getPOByID(TEASNBUPO.class, rtpID);
        if (null == orgBUPO) {
            // An unknown BU returns the same code the create and delete handlers use for that
            // case.
            return writeLogSetRsp(1092743443, rsp.result);
        }

        AsnASNBUAddAmpList asnASNBUAddAmpList = req.asnBUAddAmpList;
        // An empty request counts as success and nothing is saved.
        if (asnASNBUAddAmpList.isEmpty()) {
            return writeLogSetRsp(0, rsp.result);
        }

        chgList = TEASNBUAddAmpUtil.createPoListFromAsnList(asnASNBUAddAmpList);
        Set<TEASNBUAddAmpPO> orgList = orgBUPO.getAddAmpList();
        List<TEASNBUAddAmpPO> orglist = new ArrayList<>(orgList);
        // Matching uses the PO's equals. If an edit changes a field that equals compares, it no
        // longer matches its original entry and the whole request is rejected.
        if (!orglist.containsAll(chgList)) {
            return writeLogSetRsp(1090615466, rsp.result);
        }
        // A fresh set is built because adding an element that equals one already in a set keeps
        // the old element, so the edited copy would never replace it in place.
        Set<TEASNBUAddAmpPO> newList = new HashSet<>();
        for (TEASNBUAddAmpPO orgPO : orgList) {
            // indexOf returns the first equal edit, so if two edits match the same entry, only the
            // first is applied.
            int index = chgList.indexOf(orgPO);
            if (-1 == index) {
                newList.add(orgPO);
            } else {
                newList.add(chgList.get(index));
            }
        }

        // The BU now holds the new set object instead of its previous collection.
        orgBUPO.setAddAmpList(newList);
        // chgList was set earlier in this call, so the description reflects this request's edits.
        marineLogInfo.setOperateDesc(getDetailStr(req));

        int retCode = TEASNDataMgr.getInstance().modifyPO(orgBUPO);

        return writeLogSetRsp(retCode, rsp.result);
    }

    @SuppressWarnings("Duplicates")
    @Override
    public String getDetailStr(FStruct request) {
        // Covers a call made before any request has been converted.
        if (null == chgList) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Uses the same label:value- layout as the create handler but reads from the POs. Each
        // entry then ends with an extra '-', so a non-blank memo ends in "--".
        for (TEASNBUAddAmpPO po : chgList) {
            sb.append(res.getString("name_str")).append(':');
            String name = po.getName();
            if (StringUtils.isNotBlank(name)) {
                sb.append(name).append('-');
            }
            sb.append(res.getString("addr_str")).append(':');
            String addr = po.getAddr();
            if (StringUtils.isNotBlank(addr)) {
                sb.append(addr).append('-');
            }
            sb.append(res.getString("conversParaA1")).append(':');
            String conversParaA1 = po.getConversParaA1();
            if (StringUtils.isNotBlank(conversParaA1)) {
                sb.append(conversParaA1).append('-');
            }
            sb.append(res.getString("conversParaA2")).append(':');
            String conversParaA2 = po.getConversParaA2();
            if (StringUtils.isNotBlank(conversParaA2)) {
                sb.append(conversParaA2).append('-');
            }
            sb.append(res.getString("conversParaB1")).append(':');
            String conversParaB1 = po.getConversParaB1();
            if (StringUtils.isNotBlank(conversParaB1)) {
                sb.append(conversParaB1).append('-');
            }
            sb.append(res.getString("conversParaB2")).append(':');
            String conversParaB2 = po.getConversParaB2();
            if (StringUtils.isNotBlank(conversParaB2)) {
                sb.append(conversParaB2).append('-');
            }
            sb.append(res.getString("conversParaC1")).append(':');
            String conversParaC1 = po.getConversParaC1();
            if (StringUtils.isNotBlank(conversParaC1)) {
                sb.append(conversParaC1).append('-');
            }

            sb.append(res.getString("conversParaC2")).append(':');
            String conversParaC2 = po.getConversParaC2();
            if (StringUtils.isNotBlank(conversParaC2)) {
                sb.append(conversParaC2).append('-');
            }

            sb.append(res.getString("conversParaA1Ret")).append(':');
            String conversParaA1Ret = po.getConversParaA1Ret();
            if (StringUtils.isNotBlank(conversParaA1Ret)) {
                sb.append(conversParaA1Ret).append('-');
            }

            sb.append(res.getString("conversParaA2Ret")).append(':');
            String conversParaA2Ret = po.getConversParaA2Ret();
            if (StringUtils.isNotBlank(conversParaA2Ret)) {
                sb.append(conversParaA2Ret).append('-');
            }

            sb.append(res.getString("conversParaB1Ret")).append(':');
            String conversParaB1Ret = po.getConversParaB1Ret();
            if (StringUtils.isNotBlank(conversParaB1Ret)) {
                sb.append(conversParaB1Ret).append('-');
            }

            sb.append(res.getString("conversParaB2Ret")).append(':');
            String conversParaB2Ret = po.getConversParaB2Ret();
            if (StringUtils.isNotBlank(conversParaB2Ret)) {
                sb.append(conversParaB2Ret).append('-');
            }

            sb.append(res.getString("conversParaC1Ret")).append(':');
            String conversParaC1Ret = po.getConversParaC1Ret();
            if (StringUtils.isNotBlank(conversParaC1Ret)) {
                sb.append(conversParaC1Ret).append('-');
            }

            sb.append(res.getString("conversParaC2Ret")).append(':');
            String conversParaC2Ret = po.getConversParaC2Ret();
            if (StringUtils.isNotBlank(conversParaC2Ret)) {
                sb.append(conversParaC2Ret).append('-');
            }

            sb.append(res.getString("memo")).append(':');
            String memo = po.getMemo();
            if (StringUtils.isNotBlank(memo)) {
                sb.append(memo).append("-");
            }
            sb.append("-");
        }

        // Drops only the closing '-' of the last entry; the separators between entries stay.
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

}
