/*
 * Helpers for cluster operations: reading values out of RowParams, asking the device for available
 * cross-connect license counts, and building and sending QAsnXCLimitInfoChgRpt license-change
 * notices. queryAvailableLicenceCount turns a command response into a LicenseInfo. The two
 * generate methods build notices in which every license entry describes the NE's subrack with ID
 * "0", found through findSubrackById. sendUnReliableEvent then publishes such a notice.
 * getFailedOperationList filters operations by fault code and returns the raw list type that
 * generateNormalChangeNotice accepts. Every member is static, and the class keeps no mutable
 * state.
 */
package com.huawei.nglct.nemgr.ngwdm.cluster;

import com.huawei.network.qasn.m_q_xclicense.QAsnSubrackXClimitInfo;
import com.huawei.network.qasn.m_q_xclicense.QAsnXCLicenseInfo;
import com.huawei.network.qasn.m_q_xclicense.QAsnXCLimitInfoChgRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack.AsnGetAvailableXCLicenseReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack.AsnGetAvailableXCLicenseRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack.AsnIDAndValueInt;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 
 * <集群功能公共实现类>
 */
public class ClusterCommonUtils {
    
    public static final String DEFAUTLT_SUBRACK_TYPE_NAME = "logicalSubrackType";
    
    public static final String DEFAUTLT_SUBRACK_ATTRIBUTE_NAME = "logicalsubrackid";
    
    public static final String DEFAUTLT_SUBRACKNAME_ATTRIBUTE_NAME = "logicalsubrackname";
    
    public static final String DEFAULT_CLUSTER_SUBRACK_ATTRIBUTE_NAME = "clustersubrackid";
    
    public static final String DEFAULT_NEID_ATTRIBUTE_NAME = "neid";
    
    public static final String DEFAULT_NENAME_ATTRIBUTE_NAME = "nename";
    
    public static final String DEFAULT_SUBRACK_INFO_ATTRIBUTE_NAME = "subrackinfo";
    
    public static final String DEFAULT_LOADSHARING_SUBRACK_NAME_ATTRIBUTE_NAME = "subrackname";
    
    public static final String DEFAULT_LOADSHARING_SLOT_ID_ATTRIBUTE_NAME = "slotid";
    
    public static final String DEFAULT_LOADSHARING_SUBRACK_ID_ATTRIBUTE_NAME = "subrackid";
    
    public static final String DEFAUT_BOARD_NAME_ATTRITE_NAME = "boardname";
    
    public static final String DEFAUT_RELATIVE_SLOT_ID_ATTRITE_NAME = "relativeslotid";
    
    /**
     * Timeout passed to TEASN1CommMgr.sendCommand by queryAvailableLicenceCount.
     */
    public static final int DEFAULT_TIME_OUT = 60;
    
    /**
     * License item ID that queryAvailableLicenceCount looks for in both response lists; every
     * notice entry also carries it as xclimitTypeValue.
     */
    private static final int DEFAULT_LICENSE_ITEM_ID = 22001;
    
    /**
     * Written as limitType in each license entry of the generated notices.
     */
    private static final int DEFAULT_CLUSTER_LICENSE_TYPE = 6;
    
    /**
     * 
     *  方法用途：<判断操作类是否有效>
     *  实现步骤：<略>
     * @param currentPart
     * @return
     */
    public static boolean isValidPart(Part currentPart) {
        // Returns true when the part is null or holds a null value, and false only when a value is
        // present.
        return currentPart == null || currentPart.getValue() == null;
    }
    
    /**
     * 
     *  方法用途：<根据参数名称获取参数的修改值>
     *  实现步骤：<略>
     * @param rowParams
     * @param attributeName
     * @return
     */
    public static String getModifyParamValue(RowParams rowParams, String attributeName) {
        // The result is the parameter's value only when the parameter exists and is flagged
        // modified; otherwise it is the empty string, so an unmodified parameter reads the same as
        // an absent one.
        Param currentParam = rowParams.getParam(attributeName);
        return currentParam != null && currentParam.getModifyFlag() ? rowParams.getParam(attributeName).getValue() : "";
    }
    
    /**
     * 
     *  方法用途：<根据参数名称获取参数值>
     *  实现步骤：<略>
     * @param rowParams
     * @param attributeName
     * @return
     */
    public static String getExistsParamValue(RowParams rowParams, String attributeName) {
        // Unlike getModifyParamValue, ignores the modify flag: an existing parameter yields its
        // value and an absent one yields the empty string.
        return rowParams.getParam(attributeName) == null ? "" : rowParams.getParam(attributeName).getValue();
    }
    
    /**
     * 
     *  方法用途：<查询当前被当做为Primary多框半平台上可用的License计数>
     *  实现步骤：<略>
     * @return
     */
    public static LicenseInfo queryAvailableLicenceCount() {
        AsnGetAvailableXCLicenseReq req = new AsnGetAvailableXCLicenseReq();
        AsnGetAvailableXCLicenseRsp rsp = new AsnGetAvailableXCLicenseRsp();
        // A non-zero errCode becomes the result directly, and rsp is then not read.
        int errCode = TEASN1CommMgr.sendCommand(TEASN1CommMgr.PUBLIC_PROCID,
            req,
            rsp,
            11535644,
            DEFAULT_TIME_OUT);
        LicenseInfo licenseInfo = null;
        // The result code comes from the first of these that applies: a non-zero transport code,
        // then the response retCode when isSuccess is false, else 0. Only the success path fills
        // the counts, so on failure both stay -1.
        if (errCode != 0) {
            licenseInfo = new LicenseInfo(errCode);
        }
        else if (!rsp.result.isSuccess) {
            licenseInfo = new LicenseInfo(rsp.result.retCode.intValue());
        }
        else {
            licenseInfo = new LicenseInfo(0);
            // Item 22001 in usedLicense sets the resumed count. If the item appears more than
            // once, the last entry wins; if it is absent, the count stays -1.
            for (Object usedObject : rsp.usedLicense) {
                AsnIDAndValueInt currentUsedLicenseItem = (AsnIDAndValueInt) usedObject;
                if (currentUsedLicenseItem.id.intValue() == DEFAULT_LICENSE_ITEM_ID) {
                    licenseInfo.setResumedCount(currentUsedLicenseItem.value.intValue());
                }
            }
            // Same scan over availableLicense for the remained count; for example, an entry with
            // id 22001 and value 8 gives getRemainedCount() == 8.
            for (Object avaliableObject : rsp.availableLicense) {
                AsnIDAndValueInt currentAvaliableLicenseItem = (AsnIDAndValueInt) avaliableObject;
                if (currentAvaliableLicenseItem.id.intValue() == DEFAULT_LICENSE_ITEM_ID) {
                    licenseInfo.setRemainedCount(currentAvaliableLicenseItem.value.intValue());
                }
            }
        }
        return licenseInfo;
    }
    
    /**
     * 
     *  方法用途：<发送License资源变化事件时的通用方法>
     *  实现步骤：<略>
     * @param currentNE
     * @param operationName
     * @param statusOperationList
     * @param isModified
     * @param isReverse
     * @return
     */
    public static QAsnXCLimitInfoChgRpt generateNormalChangeNotice(TENE currentNE, String operationName, ArrayList statusOperationList, boolean isModified, boolean isReverse) {
        // Each operation whose name equals operationName gets one entry. Duplicate operations give
        // duplicate entries, and no match gives a notice with empty lists.
        QAsnXCLimitInfoChgRpt noticeEvent = new QAsnXCLimitInfoChgRpt();
        noticeEvent.neID = currentNE.getNEID();
        noticeEvent.neName = currentNE.getNEName().getBytes();
        // The NE must have a subrack with ID "0", because that subrack's ID, name and logical type
        // are read below, and its ID and type are parsed as integers.
        TESubrack subrackInstance = findSubrackById(currentNE, "0");
        for (Object currentOperationObj : statusOperationList) {
            Operation currentOperation = (Operation) currentOperationObj;
            if (currentOperation.getName().equals(operationName)) {
                Input input = currentOperation.getInput();
                QAsnXCLicenseInfo licenseInfo = new QAsnXCLicenseInfo();
                licenseInfo.subrackInfo.neID = currentNE.getNEID();
                licenseInfo.subrackInfo.shelfID = Integer.parseInt(subrackInstance.getSubrackID());
                licenseInfo.subrackInfo.shelfName = subrackInstance.getSubrackName().getBytes();
                licenseInfo.subrackInfo.shelfType = Integer.parseInt(subrackInstance.getLogicSubrackType());
                // Each entry carries exactly one limit record: type 6, count 0, item 22001.
                QAsnSubrackXClimitInfo xclimit = new QAsnSubrackXClimitInfo();
                xclimit.limitType = DEFAULT_CLUSTER_LICENSE_TYPE;
                xclimit.xcCount = 0;
                xclimit.xclimitTypeValue = DEFAULT_LICENSE_ITEM_ID;
                licenseInfo.subrackXClimitInfoList.add(xclimit);
                // For a modified operation, the input part clusterstatus decides: 0 means deleted
                // and 1 means added, each swapped when isReverse is true, and any other status
                // drops the entry. For example, clusterstatus "1" with isReverse false puts the
                // entry in addedSubrackInfoList.
                if (isModified) {
                    // clusterstatus must be present and numeric; otherwise Integer.parseInt throws
                    // NumberFormatException and no notice is returned.
                    int subrackStatus = Integer.parseInt(input.getPartValue("clusterstatus"));
                    if (subrackStatus == 0) {
                        if (!isReverse) {
                            noticeEvent.delSubrackInfoList.add(licenseInfo);
                        }
                        else {
                            noticeEvent.addedSubrackInfoList.add(licenseInfo);
                        }
                    }
                    else if (subrackStatus == 1) {
                        if (!isReverse) {
                            noticeEvent.addedSubrackInfoList.add(licenseInfo);
                        }
                        else {
                            noticeEvent.delSubrackInfoList.add(licenseInfo);
                        }
                    }
                }
                else if (!isReverse) {
                    noticeEvent.delSubrackInfoList.add(licenseInfo);
                }
                else {
                    noticeEvent.addedSubrackInfoList.add(licenseInfo);
                }
            }
        }
        return noticeEvent;
    }
    
    /**
     * 
     *  方法用途：<按数量生成License变化事件，count为负数时表示新增>
     *  实现步骤：<略>
     * @param currentNE
     * @param count
     * @return
     */
    public static QAsnXCLimitInfoChgRpt generateSimpleChangeNotice(TENE currentNE, int count) {
        QAsnXCLimitInfoChgRpt noticeEvent = new QAsnXCLimitInfoChgRpt();
        noticeEvent.neID = currentNE.getNEID();
        noticeEvent.neName = currentNE.getNEName().getBytes();
        // The sign of count picks the list and its magnitude gives the number of entries: -3
        // yields three added entries, 2 yields two deleted entries, and 0 yields an empty notice.
        boolean isAddOperation = count < 0;
        TESubrack subrackInstance = findSubrackById(currentNE, "0");
        // Math.abs(Integer.MIN_VALUE) stays negative, so that count also yields no entries.
        for (int index = 1; index <= Math.abs(count); index++) {
            QAsnXCLicenseInfo licenseInfo = new QAsnXCLicenseInfo();
            licenseInfo.subrackInfo.neID = currentNE.getNEID();
            licenseInfo.subrackInfo.shelfID = Integer.parseInt(subrackInstance.getSubrackID());
            licenseInfo.subrackInfo.shelfName = subrackInstance.getSubrackName().getBytes();
            licenseInfo.subrackInfo.shelfType = Integer.parseInt(subrackInstance.getLogicSubrackType());
            QAsnSubrackXClimitInfo xclimit = new QAsnSubrackXClimitInfo();
            xclimit.limitType = DEFAULT_CLUSTER_LICENSE_TYPE;
            xclimit.xcCount = 0;
            xclimit.xclimitTypeValue = DEFAULT_LICENSE_ITEM_ID;
            licenseInfo.subrackXClimitInfoList.add(xclimit);
            if (isAddOperation) {
                noticeEvent.addedSubrackInfoList.add(licenseInfo);
            }
            else {
                noticeEvent.delSubrackInfoList.add(licenseInfo);
            }
        }
        return noticeEvent;
    }
    
    /**
     * Linear scan that returns the first subrack whose ID string equals targetSubrackId, or null
     * when none matches. Every subrack in the list must have a non-null ID, since equals is called
     * on it.
     */
    public static TESubrack findSubrackById(TENE currentNE, String targetSubrackId) {
        Vector subrackList = currentNE.getSubrackList();
        for (Object subrackObject : subrackList) {
            TESubrack currentSubrack = (TESubrack) subrackObject;
            if (currentSubrack.getSubrackID().equals(targetSubrackId)) {
                return currentSubrack;
            }
        }
        return null;
    }
    
    /**
     * 
     *  方法用途：<发送License变化事件通用方法>
     *  实现步骤：<略>
     * @param noticeEvent
     */
    public static void sendUnReliableEvent(QAsnXCLimitInfoChgRpt noticeEvent) {
        // A new session is created on every call.
        IMessageSession session = new MdpSessionImpl();
        TELogFactory.getNormalLogger().info("sendUnReliableEvent:" + (noticeEvent));
        try {
            session.sendNoReliableEvent(2172804, noticeEvent);
        }
        catch (VMFException e) {
            // The exception is logged and swallowed, so the caller gets no signal that the event
            // was not sent.
            TELogFactory.getNormalLogger().error("sendNoReliableEvent error ", e);
        }
    }
    
    /**
     * 
     *  方法用途：<获取执行失败的操作状态列表>
     *  实现步骤：<略>
     * @param statusOperationList
     * @return
     */
    public static ArrayList getFailedOperationList(List<Operation> statusOperationList) {
        ArrayList failedStatusOperationList = new ArrayList();
        for (Operation currentOperation : statusOperationList) {
            // An operation counts as failed when the code of the first fault in its first output
            // is anything other than "0". Each operation needs at least one output with at least
            // one fault, and input order is kept.
            if (!currentOperation.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                failedStatusOperationList.add(currentOperation);
            }
        }
        return failedStatusOperationList;
    }
}
