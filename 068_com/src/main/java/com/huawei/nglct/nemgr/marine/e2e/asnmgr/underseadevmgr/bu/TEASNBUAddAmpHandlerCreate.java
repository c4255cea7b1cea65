/*
 * Handles a create request that adds one AddAmp entry to an existing BU record. It looks up the BU
 * by ID, rejects a name already used by one of the BU's entries, asks TEASNDataMgr for a free
 * entry ID, appends the converted entry and saves the whole BU through modifyPO. Every exit passes
 * its result code and the response's result field to writeLogSetRsp. On success the new ID is also
 * returned in generateID. getDetailStr builds the operation description from the request fields.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAddAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAddAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBUAddAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBUAddAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAddAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

public class TEASNBUAddAmpHandlerCreate extends TEASNHandlerAbstract {

    @SuppressWarnings("Duplicates")
    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnCreateASNBUAddAmpReq req = (AsnCreateASNBUAddAmpReq) request;
        // The cast goes through Object so it compiles whatever the declared types are; a response
        // of the wrong runtime type still throws ClassCastException.
        AsnCreateASNBUAddAmpRsp rsp = (AsnCreateASNBUAddAmpRsp) (Object) response;

        // The log fields are set before any check, so even an early rejection is logged with the
        // operation name and the user.
        marineLogInfo.setOperateName(res.getString("asn_create_buaddamp"));
        marineLogInfo.setOperateObject(res.getString("asn_create_buaddamp"));
        marineLogInfo.setUserID(req.userID.intValue());

        // buID names the parent BU; the new entry is stored inside that BU's AddAmp collection,
        // not as a record of its own.
        int rtpID = req.buID.intValue();
        TEASNBUPO orgBUPO = TEASNDataMgr.getInstance().getPOByID(TEASNBUPO.class, rtpID);
        if (null == orgBUPO) {
            // An unknown BU ends the request with the same code used below when no free ID is
            // left.
            return writeLogSetRsp(1092743443, rsp.result);
        }
        AsnASNBUAddAmpList asnBUAddAmpList = req.asnBUAddAmpList;
        // An empty request counts as success and nothing is saved.
        if (asnBUAddAmpList.isEmpty()) {
            return writeLogSetRsp(0, rsp.result);
        }

        // Existing IDs feed the free-ID search and existing names feed the duplicate check.
        List<Integer> idList = new ArrayList<>(orgBUPO.getAddAmpList().size());
        List<String> nameList = new ArrayList<>(orgBUPO.getAddAmpList().size());
        for (TEASNBUAddAmpPO buAddAmpPO : orgBUPO.getAddAmpList()) {
            idList.add(buAddAmpPO.getBuAddAmpID());
            nameList.add(buAddAmpPO.getName());
        }

        // Only the first request entry is converted and added; getDetailStr still describes every
        // entry in the list.
        AsnASNBUAddAmp asnASNBUAddAmp = (AsnASNBUAddAmp) asnBUAddAmpList.get(0);
        TEASNBUAddAmpPO buAddAmpPO = TEASNBUAddAmpUtil.createPoFromAsn(asnASNBUAddAmp);
        // The duplicate check uses String equality, so it is case-sensitive: "Amp1" and "amp1"
        // both pass.
        if (nameList.contains(buAddAmpPO.getName())) {
            return writeLogSetRsp(1090615465, rsp.result);
        }

        // The ID is chosen so that it is not in idList, and -1 is the no-ID result that stops the
        // request before anything changes.
        int nextID = TEASNDataMgr.getInstance().getAvailableIDFromList(idList);
        if (-1 == nextID) {
            return writeLogSetRsp(1092743443, rsp.result);
        }

        // The ID goes into the PO and the response before saving, so generateID is filled even if
        // modifyPO then returns an error.
        buAddAmpPO.setBuAddAmpID(nextID);
        rsp.generateID = BigInteger.valueOf(nextID);

        // The description is built from the raw request, not from the converted PO.
        marineLogInfo.setOperateDesc(getDetailStr(req));

        /* 加入列表 */
        orgBUPO.getAddAmpList().add(buAddAmpPO);

        // The whole parent BU is saved, and its return code becomes the request's result.
        int retCode = TEASNDataMgr.getInstance().modifyPO(orgBUPO);

        return writeLogSetRsp(retCode, rsp.result);
    }

    @Override
    public String getDetailStr(FStruct request) {
        AsnCreateASNBUAddAmpReq req = (AsnCreateASNBUAddAmpReq) request;
        // For each entry, appends label:value- pairs in a fixed field order, using labels from
        // res. A blank value leaves only the label and colon: name A1 with a blank addr gives
        // "<name>:A1-<addr>:".
        StringBuilder sb = new StringBuilder();
        AsnASNBUAddAmpList asnBUList = req.asnBUAddAmpList;

        int len = asnBUList.size();
        for (int i = 0; i < len; i++) {
            AsnASNBUAddAmp asnBU = (AsnASNBUAddAmp) asnBUList.get(i);

            sb.append(res.getString("name_str")).append(':');
            // Each byte field is decoded with the platform default charset before the blank check.
            String name = new String(asnBU.name);
            if (StringUtils.isNotBlank(name)) {
                sb.append(name).append('-');
            }

            sb.append(res.getString("addr_str")).append(':');
            String addr = new String(asnBU.addr);
            if (StringUtils.isNotBlank(addr)) {
                sb.append(addr).append('-');
            }

            sb.append(res.getString("conversParaA1")).append(':');
            String conversParaA1 = new String(asnBU.conversParaA1);
            if (StringUtils.isNotBlank(conversParaA1)) {
                sb.append(conversParaA1).append('-');
            }

            sb.append(res.getString("conversParaA2")).append(':');
            String conversParaA2 = new String(asnBU.conversParaA2);
            if (StringUtils.isNotBlank(conversParaA2)) {
                sb.append(conversParaA2).append('-');
            }

            sb.append(res.getString("conversParaB1")).append(':');
            String conversParaB1 = new String(asnBU.conversParaB1);
            if (StringUtils.isNotBlank(conversParaB1)) {
                sb.append(conversParaB1).append('-');
            }

            sb.append(res.getString("conversParaB2")).append(':');
            String conversParaB2 = new String(asnBU.conversParaB2);
            if (StringUtils.isNotBlank(conversParaB2)) {
                sb.append(conversParaB2).append('-');
            }

            sb.append(res.getString("conversParaC1")).append(':');
            String conversParaC1 = new String(asnBU.conversParaC1);
            if (StringUtils.isNotBlank(conversParaC1)) {
                sb.append(conversParaC1).append('-');
            }

            sb.append(res.getString("conversParaC2")).append(':');
            String conversParaC2 = new String(asnBU.conversParaC2);
            if (StringUtils.isNotBlank(conversParaC2)) {
                sb.append(conversParaC2).append('-');
            }

            sb.append(res.getString("conversParaA1Ret")).append(':');
            String conversParaA1Ret = new String(asnBU.conversParaA1Ret);
            if (StringUtils.isNotBlank(conversParaA1Ret)) {
                sb.append(conversParaA1Ret).append('-');
            }

            sb.append(res.getString("conversParaA2Ret")).append(':');
            String conversParaA2Ret = new String(asnBU.conversParaA2Ret);
            if (StringUtils.isNotBlank(conversParaA2Ret)) {
                sb.append(conversParaA2Ret).append('-');
            }

            sb.append(res.getString("conversParaB1Ret")).append(':');
            String conversParaB1Ret = new String(asnBU.conversParaB1Ret);
            if (StringUtils.isNotBlank(conversParaB1Ret)) {
                sb.append(conversParaB1Ret).append('-');
            }

            sb.append(res.getString("conversParaB2Ret")).append(':');
            String conversParaB2Ret = new String(asnBU.conversParaB2Ret);
            if (StringUtils.isNotBlank(conversParaB2Ret)) {
                sb.append(conversParaB2Ret).append('-');
            }

            sb.append(res.getString("conversParaC1Ret")).append(':');
            String conversParaC1Ret = new String(asnBU.conversParaC1Ret);
            if (StringUtils.isNotBlank(conversParaC1Ret)) {
                sb.append(conversParaC1Ret).append('-');
            }

            sb.append(res.getString("conversParaC2Ret")).append(':');
            String conversParaC2Ret = new String(asnBU.conversParaC2Ret);
            if (StringUtils.isNotBlank(conversParaC2Ret)) {
                sb.append(conversParaC2Ret).append('-');
            }

            sb.append(res.getString("memo")).append(':');
            String memo = new String(asnBU.memo);
            if (StringUtils.isNotBlank(memo)) {
                // The memo gets no trailing dash, and the next entry's text follows with no
                // separator.
                sb.append(memo);
            }
        }

        return sb.toString();
    }

}
