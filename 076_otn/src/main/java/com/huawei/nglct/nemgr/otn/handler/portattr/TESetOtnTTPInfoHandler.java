/*
 * Applies per-TTP attribute settings from a request to network elements. executeTask converts each
 * TTP index and its attribute list, then calls setTTPAttribInfo. That method fixes the
 * function-block type for OTN overhead attributes and re-derives the TTP key. setTPAttrib finds
 * the NE and board and validates the key, with fallback keys for two TTP types. setTPAttribInGnl
 * translates each attribute to a general-configuration attribute, groups them by set command code
 * and sends one batch per code. It returns failures keyed by the request's attribute IDs, which
 * executeTask turns into failedList and errList entries.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnSetTTPInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnSetTTPInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnTTPAndAttrID;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnTTPAndAttrIDList;
import com.huawei.nglct.bscfg.installcp.TETTPIndex;
import com.huawei.nglct.cbb.datamanage.TESingleReturn;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.neadapter.jni.TEServiceTypeImpl;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectUtils;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.util.TEQAsnStructConvertor;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.gnlcfg.frame.attrdes.TEEMS2GnlAttrRecord;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 接口名称：SetOTNTTPInfoReq
 * 功能描述：该接口用于设置端口属性信息
 *
 */
public class TESetOtnTTPInfoHandler
    extends TEAbstractTaskHandler<QAsnSetTTPInfoReq, QAsnSetTTPInfoRsp> {

    /**
     * Position of the element appended to a 6-element object ID for the PM degradation attributes,
     * so it equals the original length.
     */
    private static final int PM_INDEX = 6;

    // 过载配置窗口最差值对应枚举：pm_deg_interval
    private static final int OTN_PM_DEG_INTERVAL = 10006101;

    // 过载配置窗口次差值对应枚举：pm_deg_times
    private static final int OTN_PM_DEG_TIMES = 10006100;

    // 过载配置窗口极差值对应枚举：pm_deg_th
    private static final int OTN_PM_DEG_TH = 10006099;

    /**
     * 构造函数
     */
    public TESetOtnTTPInfoHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * aRsp.result starts at 0 and becomes a fixed nonzero code only if some TTP reports failed
     * attributes.
     */
    @Override
    protected Result<?> executeTask(QAsnSetTTPInfoReq aReq, QAsnSetTTPInfoRsp aRsp, Task task) {
        if (null == aRsp.result) {
            aRsp.result = new QAsnErrInfoReturn();
        }
        aRsp.result.result = 0;

        for (Object obj : aReq.ttpInfoList) {
            QAsnTTPInfo ttpInfo = (QAsnTTPInfo) obj;
            TETTPObject ttpObj = TEQAsnStructConvertor.QAsn2EmsTETTPObject(ttpInfo.ttpIndex);
            Map<Integer, TEGeneralValue> attrIDValueMap = TEQAsnStructConvertor
                .QAsn2EmsTTPAttrValue(ttpInfo.attribList);
            List<TESingleReturn> errList = new ArrayList<>();
            Map<Integer, Integer> rtn = setTTPAttribInfo(ttpObj, attrIDValueMap, errList, aRsp, ttpInfo.ttpIndex);
            // An empty map counts as full success for this TTP, including when setTPAttrib gave up
            // early.
            if (!rtn.isEmpty()) {
                // Both lists are created together when either is missing, so failedList and
                // errList stay paired.
                if (aRsp.failedList == null || aRsp.result.errList == null) {
                    aRsp.failedList = new QAsnTTPAndAttrIDList();
                    aRsp.result.errList = new QAsnErrInfoList();
                }
                QAsnTTPAndAttrID rtnTtp = new QAsnTTPAndAttrID();
                rtnTtp.ttpIndex = new QAsnTTPIndex();
                rtnTtp.ttpIndex = ttpInfo.ttpIndex;
                rtnTtp.attribList = new QAsnTinyIntList();
                // The entry is added before its attribute list is filled, and the same object is
                // then filled in place. errList is flat across all TTPs, in the same order as the
                // attribute IDs across failedList.
                aRsp.failedList.add(rtnTtp);
                for (Entry<Integer, Integer> ety : rtn.entrySet()) {
                    rtnTtp.attribList.add(ety.getKey());
                    QAsnErrInfo err = new QAsnErrInfo();
                    err.errCode = ety.getValue();
                    aRsp.result.errList.add(err);
                }
            }
        }

        if (null != aRsp.result.errList && !aRsp.result.errList.isEmpty()) {
            // Any collected error switches the overall result to this fixed code. The
            // per-attribute codes stay in errList.
            aRsp.result.result = 1107329312;
        }

        return Result.SUCESS();
    }

    /**
     * 设置端口属性信息
     *
     * @param ttpObj ttpObj
     * @param attrIDValueMap attrIDValueMap
     * @param errList errList
     */
    private Map<Integer, Integer> setTTPAttribInfo(TETTPObject ttpObj,
        Map<Integer, TEGeneralValue> attrIDValueMap, List<TESingleReturn> errList,
        QAsnSetTTPInfoRsp aRsp, QAsnTTPIndex otnTTPIndex) {
        TETTPIndex ttpindexTmp = TEQAsnStructConvertor.TTPObject2TTPIndex(ttpObj);

        // The first attribute whose translated ID appears in any ATTR_TYPE_OTN_OVERHEAD set marks
        // the request as overhead. That TTP then takes its function-block type from the request
        // index instead of the converted object.
        boolean isOTNOverHead = false;
        for (int attrID : attrIDValueMap.keySet()) {
            int transferID = TEQAsnStructConvertor.wdmOverloadAttrIDVerify(ttpindexTmp, attrID);
            for (Entry<Integer, Set<Integer>> ety : TEGenObjectUtils.ATTR_TYPE_OTN_OVERHEAD
                .entrySet()) {
                if (ety.getValue().contains(transferID)) {
                    isOTNOverHead = true;
                    // This break leaves only the inner scan. The flag check below stops the outer
                    // loop.
                    break;
                }
            }
            if (isOTNOverHead) {
                ttpObj.setFbType(otnTTPIndex.fbTpye);
                break;
            }
        }

        // This runs before the key is re-derived, so the fbType change and anything this call does
        // to ttpObj are reflected in the key.
        TEQAsnStructConvertor.GetChildTtp(ttpObj, isOTNOverHead);

        // This second derivation is the one used for setting. The first one, above, served only
        // the overhead check.
        TETTPIndex ttpIndex = TEQAsnStructConvertor.TTPObject2TTPIndex(ttpObj);
        Map<TETTPKey, Map<Integer, TEGeneralValue>> keyMap = new HashMap<>();
        // Exactly one key is passed on, so the loops in setTPAttrib and setTPAttribInGnl each run
        // once per TTP.
        keyMap.put(ttpIndex.m_TTP, attrIDValueMap);
        return setTPAttrib(ttpObj, keyMap, errList);
    }

    /**
     * 设置端口属性
     *
     * @param ttpObj ttpObj
     * @param keyMap keyMap
     * @param errList errList
     */
    private Map<Integer, Integer> setTPAttrib(TETTPObject ttpObj,
        Map<TETTPKey, Map<Integer, TEGeneralValue>> keyMap, List<TESingleReturn> errList) {
        // Several early exits return this empty map: missing NE, failed board lookup, or a
        // fallback key that is also invalid. Callers cannot tell those from success.
        int errCode = 0;
        Map<Integer, Integer> bigRet = new HashMap<Integer, Integer>();
        TETransNE pNE = TEOtnQLayerServiceCenter.getTENEListIF().getNE(ttpObj.m_neID);
        if (null == pNE) {
            return bigRet;
        }
        Result<TETransBoard> boardRe = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(
            ttpObj.m_neID, ttpObj.m_shelfID, TEBoardUtil.bigSlotToSmall(ttpObj.m_slotID));
        if (boardRe.isSucess() && boardRe.getResultObj() != null) {
            TETransBoard boardMO = boardRe.getResultObj();

            for (Entry<TETTPKey, Map<Integer, TEGeneralValue>> keyEntry : keyMap.entrySet()) {
                // If any attribute is a TCM attribute, validation is skipped and errCode keeps its
                // earlier value, which is 0 for the first key.
                boolean isneedcheak = true;
                TETTPKey ttpKey = keyEntry.getKey();
                for (Entry<Integer, TEGeneralValue> objEntry : keyEntry.getValue().entrySet()) {
                    int attrID = objEntry.getKey();
                    if (TEQAsnStructConvertor.IsSupportTCM(attrID)) {
                        isneedcheak = false;
                        break;
                    }
                }
                if (isneedcheak) {
                    // For an ODUk function block the low part of the key is zeroed in place. That
                    // changed key is the one later used for setting.
                    if (TEQAsnStructConvertor.isOdukFB(ttpKey.getTTPType())) {
                        ttpKey.setTTPLow(0);
                    }
                    errCode = TEQAsnStructConvertor.isValidTTP(boardMO, ttpKey);
                }
                // A failed check is retried with an altered copy, so the key stored in keyMap is
                // unchanged. For any type other than 12 or 200-with-low-0, a nonzero code does not
                // stop the set.
                if (0 != errCode) {
                    if (12 == ttpKey.getTTPType()) {
                        TETTPKey tpKey = new TETTPKey(ttpKey);
                        tpKey.setTTPType(203);
                        errCode = TEQAsnStructConvertor.isValidTTP(boardMO, tpKey);
                        if (0 != errCode) {
                            return bigRet;
                        }
                    }
                    else if (200 == ttpKey.getTTPType()
                        && 0 == ttpKey.getTTPLow()) {
                        // Example: high 3, low 0 is retried as high 1, low 3.
                        TETTPKey tpKey = new TETTPKey(ttpKey);
                        tpKey.setTTPLow(ttpKey.getTTPHigh());
                        tpKey.setTTPHigh(1);
                        errCode = TEQAsnStructConvertor.isValidTTP(boardMO, tpKey);
                        if (0 != errCode) {
                            return bigRet;
                        }
                    }
                }
            }

            return setTPAttribInGnl(ttpObj.m_neID, ttpObj.m_slotID, keyMap);
        }
        return bigRet;
    }

    /**
     * 设置端口属性值
     *
     * @return 设置失败的属性及其错误码
     */
    private Map<Integer, Integer> setTPAttribInGnl(int neID, int slotID,
        Map<TETTPKey, Map<Integer, TEGeneralValue>> keyMap) {
        // This maps the general attribute ID back to the request attribute ID, so failures are
        // reported under the caller's IDs. If two request IDs translate to the same general ID,
        // the later one wins.
        Map<Integer, Integer> transferedGnlAttID = new HashMap();
        Map<Integer, Integer> failedAttrs = new HashMap<Integer, Integer>();
        // Elements are batched by set command code, so each code gets one call to setGenCfgToNE.
        Map<Integer, List<TEGnlValueElement>> setCmdCodeMap = new HashMap<>();
        for (Entry<TETTPKey, Map<Integer, TEGeneralValue>> ttpKeyEntry : keyMap.entrySet()) {
            Map<Integer, TEGeneralValue> attrIDValueMap = ttpKeyEntry.getValue();
            for (Entry<Integer, TEGeneralValue> idValueEntry : attrIDValueMap.entrySet()) {
                TEGeneralKeyValue genKey = new TEGeneralKeyValue();
                TEGeneralValue genValue = new TEGeneralValue();
                TETTPKey ttpKey = ttpKeyEntry.getKey();
                // This keeps only the low 16 bits of the high part, in place. For example,
                // 0x00010005 becomes 5. Repeating it on later attributes of the same key changes
                // nothing.
                ttpKey.setTTPHigh(ttpKey.getTTPHigh() & 0xFFFF);
                TEEMS2GnlAttrRecord record = new TEEMS2GnlAttrRecord();
                // Attributes that fail translation are dropped: they are neither sent nor listed
                // in failedAttrs.
                if (EMSAttrValue2GnlAttrValue(neID, slotID, ttpKeyEntry.getKey(),
                    idValueEntry.getKey(), idValueEntry.getValue(), genKey, genValue, record)) {
                    // Only positive IDs are mapped back. Failures of other IDs are reported under
                    // the general ID itself.
                    if (genKey.getAttrID() > 0) {
                        transferedGnlAttID.put(genKey.getAttrID(), idValueEntry.getKey());
                    }

                    TEGnlValueElement valueElement = new TEGnlValueElement();
                    valueElement.setGnlKeyValue(genKey);
                    valueElement.setGnlValue(genValue);
                    if (null == setCmdCodeMap.get(record.setCmdCode)) {
                        List<TEGnlValueElement> tmpList = new ArrayList<>();
                        tmpList.add(valueElement);
                        setCmdCodeMap.put(record.setCmdCode, tmpList);
                    }
                    else {
                        setCmdCodeMap.get(record.setCmdCode).add(valueElement);
                    }
                }
            }
        }
        // 需要判断获取改接口
        TEGenCfgInterface adpaterIF = (TEGenCfgInterface) TENEFuntionAdapterMgr.getInstance()
            .findFunctionInterface(neID, TEGenCfgInterface.class.getName());
        for (Entry<Integer, List<TEGnlValueElement>> gnlEntry : setCmdCodeMap.entrySet()) {
            // After each batch call, the loop reads each element's error code and records the
            // nonzero ones.
            TEServiceTypeImpl.setGenCfgToNE(gnlEntry.getValue(),
                adpaterIF.getWDMInterfaceCmdFilePath());
            for (TEGnlValueElement vEle : gnlEntry.getValue()) {
                if (0 != vEle.getGnlValue().getErrCode()) {
                    int sendedAttrID = vEle.getGnlKeyValue().getAttrID();
                    failedAttrs.put(
                        transferedGnlAttID.containsKey(sendedAttrID)
                            ? transferedGnlAttID.get(sendedAttrID)
                            : sendedAttrID,
                        vEle.getGnlValue().getErrCode());
                }
            }
        }

        return failedAttrs;
    }

    /**
     * Translates one request attribute into a general-configuration key and value. It fills tmp
     * with the set command code, object type and value type that setTPAttribInGnl relies on. It
     * returns false only when emsAttrID2GnlAttrID reports a nonzero code.
     */
    private boolean EMSAttrValue2GnlAttrValue(int neID, int slotID, TETTPKey ttpkey,
        int inNBIAttrID, TEGeneralValue inNBIValue, TEGeneralKeyValue outGenKey,
        TEGeneralValue outGenValue, TEEMS2GnlAttrRecord tmp) {
        TETTPIndex ttpIndex = new TETTPIndex();
        ttpIndex.m_neID = neID;
        ttpIndex.m_slotID = slotID;
        ttpIndex.m_TTP = ttpkey;
        int attrIDVerified = TEQAsnStructConvertor.wdmOverloadAttrIDVerify(ttpIndex, inNBIAttrID);

        // The general attribute lookup uses the bidirectional function-block type of the TTP, not
        // the TTP type itself.
        int biFBType = TEFuncBlockDescription.getInstance().getBidirFBType(ttpkey.getTTPType());
        int errCode = TEGnlAttrMgr.getInstance().emsAttrID2GnlAttrID(attrIDVerified, biFBType, tmp);
        if (0 != errCode) {
            return false;
        }
        outGenKey.setAttrID(tmp.gnlAttrID);
        outGenKey.setTeObjectID(TEQAsnStructConvertor.TTPIndex2OjbectID(ttpIndex, tmp.objType));
        // 这个属性是告警等级设置规模，OTN
        if ((inNBIAttrID == OTN_PM_DEG_TH || inNBIAttrID == OTN_PM_DEG_TIMES
            || inNBIAttrID == OTN_PM_DEG_INTERVAL) && outGenKey.getTeObjectID().length == 6) {
            int[] outGenKeys = outGenKey.getTeObjectID();
            int[] outGenKeyArr = new int[outGenKeys.length + 1];
            System.arraycopy(outGenKeys, 0, outGenKeyArr, 0, outGenKeys.length);
            outGenKeyArr[PM_INDEX] = 1;
            outGenKey.setTeObjectID(outGenKeyArr);
        }

        // Value type 0 copies the integer and 1 copies the string. Any other type leaves
        // outGenValue as constructed.
        if (tmp.valueType == 0) {
            outGenValue.setiValue(inNBIValue.getiValue());
        }
        else if (tmp.valueType == 1) {
            outGenValue.setsValue(inNBIValue.getsValue());
        }

        return true;
    }

}
