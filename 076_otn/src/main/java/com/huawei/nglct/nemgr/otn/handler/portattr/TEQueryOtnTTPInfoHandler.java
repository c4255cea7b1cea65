/*
 * Answers a query for attributes of OTN termination points and fills the response with one entry
 * per queried object. executeTask drops attribute IDs listed in a user configuration parameter,
 * expands a request whose first index has port 0 into the board's ports, and then handles each
 * index in turn. For each index, GetTTPAttribInfo validates it against its board with
 * checkTTPindex, queries the NE through QueryTPAttrib, and writes entries through fillData2Rsp. An
 * index that fails validation still gets an entry, with every attribute marked invalid. The field
 * m_isNeedCheck is set by translateAttrListAndCheck and must be set before checkTTPindex reads it.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoReq;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValue;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValueList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfo;
import com.huawei.nglct.bscfg.installcp.TETTPIndex;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.mo.CfgData;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.neadapter.jni.TEServiceTypeImpl;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectUtils;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.util.TEQAsnStructConvertor;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.gnlcfg.frame.attrdes.TEEMS2GnlAttrRecord;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * 查询光口对象属性的请求
 */
public class TEQueryOtnTTPInfoHandler extends TEAbstractTaskHandler<QAsnGetTTPInfoReq, QAsnGetTTPInfoRsp> {
    /**
     * Cleared when any requested attribute supports TCM, which makes checkTTPindex skip board
     * validation. It is reset on every request by translateAttrListAndCheck.
     */
    private boolean m_isNeedCheck = true;
    /**
     * Access code that marks an attribute as unusable. fillData2Rsp turns it into a not-supported
     * error.
     */
    private int ACCESS_INVALID = 2;
    private int TE_ERR_CFG_ATTR_NOTSUPPORT = 1090595041;
    private int DEFAULT_SUBSLOTID = 0xff;
    /**
     * Ports with a higher ID are left out when a port-0 request is expanded into the slot's ports.
     */
    private int OTN_PORT_MAXID = 50;
    private int ZERO = 0;
    private int TOPO_PART_SUCCEED = 1090584589;
    private static String DISCARD_CTP_ATTRIBUTES = "discardCTPAttributes";

    public TEQueryOtnTTPInfoHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(QAsnGetTTPInfoReq aReq, QAsnGetTTPInfoRsp aRsp, Task task) {
        int errCode = 0;
        boolean fromNM = getCmdCode() == 2621495;
        List<Integer> attrIDList = translateAttrListAndCheck(aReq.attrList);
        preHandleSlotReq(aReq);
        for (Object obj : aReq.ttpIndexList) {
            QAsnTTPIndex ttpIndex = (QAsnTTPIndex) obj;
            TETTPObject ttpObj = TEQAsnStructConvertor.QAsn2EmsTETTPObject(ttpIndex);
            TETTPIndex ttpindexTmp = TEQAsnStructConvertor.TTPObject2TTPIndex(ttpObj);

            boolean isOTNOverHead = false;
            // Stops at the first requested attribute whose overload-verified ID falls in any OTN
            // overhead attribute set. The request's fb type is then copied onto the object before
            // the child TTP lookup.
            for (int attrID : attrIDList) {
                int transferID = TEQAsnStructConvertor.wdmOverloadAttrIDVerify(ttpindexTmp, attrID);
                for (Map.Entry<Integer, Set<Integer>> ety : TEGenObjectUtils.ATTR_TYPE_OTN_OVERHEAD.entrySet()) {
                    if (ety.getValue().contains(transferID)) {
                        isOTNOverHead = true;
                        break;
                    }
                }
                if (isOTNOverHead) {
                    ttpObj.setFbType(ttpIndex.fbTpye);
                    break;
                }
            }
            GetTTPAttribInfo(ttpObj, attrIDList, fromNM, aRsp, isOTNOverHead);
        }

        // For these two sender process IDs, each returned port ID gets domain type 3 packed into
        // its high 16 bits.
        if ('π' == task.getMsg().mheader.senderProcID || '\u0400' == task.getMsg().mheader.senderProcID) {
            for (Object Obj : aRsp.ttpInfoList) {
                QAsnTTPInfo portInfo = (QAsnTTPInfo) Obj;
                portInfo.ttpIndex.portID = portidAndDomainType(portInfo.ttpIndex.portID, 3);
            }
        }

        aRsp.result.isSuccess = true;
        aRsp.result.retCode = errCode;
        return Result.SUCESS();
    }

    /**
     * The config value is a comma-separated list of integers. Integer.valueOf throws
     * NumberFormatException on an entry that is not a number. A null value discards nothing.
     */
    private List<Integer> translateAttrListAndCheck(QAsnTinyIntList attrList) {
        String attrs = UserCfgParamMgr.getInstance().GetTransValueByName(DISCARD_CTP_ATTRIBUTES);
        List<Integer> discardAttrList = new ArrayList<>();
        Optional.ofNullable(attrs).ifPresent(value -> discardAttrList
            .addAll(Arrays.stream(value.split(",")).map(Integer::valueOf).collect(Collectors.toList())));
        m_isNeedCheck = true;
        // 去除需要丢弃的属性之后的List
        List<Integer> list = TEQAsnStructConvertor.QAsnIntList2IntList(attrList).stream()
            .filter(item -> !discardAttrList.contains(item))
            .collect(Collectors.toList());

        // A single TCM-capable attribute disables TTP validation for every index in this request.
        for (Integer obj : list) {
            if (TEQAsnStructConvertor.IsSupportTCM(obj)) {
                m_isNeedCheck = false;
                break;
            }
        }
        return list;
    }

    /**
     * Requires at least one index in the request. Only the first index is inspected. When its port
     * is 0, the whole index list is replaced with one index per port of the board whose ID is 50
     * or less, copying the other location fields. If the port lookup fails or returns no ports,
     * the request is left unchanged.
     */
    private void preHandleSlotReq(QAsnGetTTPInfoReq aReq) {
        QAsnTTPIndex ttpInfo = (QAsnTTPIndex) aReq.ttpIndexList.get(0);
        if (ttpInfo.portID == ZERO) {
            Result<List<TETransPort>> iret = TEOtnQLayerServiceCenter.getTEMOService()
                .getPortBySlot(ttpInfo.neID, TEBoardUtil.getSubrackIDFromSlot(ttpInfo.slotID),
                    DEFAULT_SUBSLOTID, ttpInfo.slotID);
            if (iret.isSucess() && iret.getResultObj() != null && !iret.getResultObj().isEmpty()) {
                QAsnTTPIndexList ttpIndexList = new QAsnTTPIndexList();
                for (TETransPort port : iret.getResultObj()) {
                    if (port.getPortid() > OTN_PORT_MAXID) {
                        continue;
                    }
                    QAsnTTPIndex index = new QAsnTTPIndex();
                    index.oneID = ttpInfo.oneID;
                    index.neID = ttpInfo.neID;
                    index.slotID = ttpInfo.slotID;
                    index.portID = port.getPortid();
                    index.fbTpye = ttpInfo.fbTpye;
                    index.location1 = ttpInfo.location1;
                    ttpIndexList.add(index);
                }
                aReq.ttpIndexList = ttpIndexList;
            }
        }
    }

    /**
     * Keeps the low 16 bits of portID and places domainType above them. For example, portID 5 with
     * domain 3 gives 0x30000 + 5 = 196613.
     */
    private int portidAndDomainType(int portID, int domainType) {
        return (~0xffff & (domainType << 16)) + (0xffff & portID);
    }

    private void GetTTPAttribInfo(TETTPObject ttpObj, List<Integer> attrIDList, boolean fromNM, QAsnGetTTPInfoRsp aRsp,
        boolean isOTNOverHead) {
        int errCode = 0;
        List<TEGnlValueElement> allValue = new ArrayList<>();

        // 获取子的ttpobject
        TEQAsnStructConvertor.GetChildTtp(ttpObj, isOTNOverHead);
        TETTPIndex ttpIndex = TEQAsnStructConvertor.TTPObject2TTPIndex(ttpObj);
        // checkTTPindex can change the TTP type inside ttpIndex, and QueryTPAttrib then queries
        // with the changed type.
        errCode = checkTTPindex(ttpIndex);

        // 遍历查询属性信息
        if (0 == errCode) {
            errCode = QueryTPAttrib(attrIDList, ttpIndex, allValue);

            // int[] keys hash by identity. The stream search finds an existing key with equal
            // contents so that it can be reused, which puts values for the same object ID into one
            // list and so into one response entry.
            Map<int[], List<TEGnlValueElement>> keyMapvalue = new HashMap<>();
            for (TEGnlValueElement gnlkeyValue : allValue) {
                int[] tmpObjectID = keyMapvalue.keySet().stream()
                    .filter(key -> Arrays.equals(key, gnlkeyValue.getGnlKeyValue().getTEOBJECTID()))
                    .findFirst()
                    .orElse(gnlkeyValue.getGnlKeyValue().getTEOBJECTID());
                if (keyMapvalue.containsKey(tmpObjectID)) {
                    keyMapvalue.get(tmpObjectID).add(gnlkeyValue);
                } else {
                    List<TEGnlValueElement> tmpValue = new ArrayList<>();
                    tmpValue.add(gnlkeyValue);
                    keyMapvalue.put(tmpObjectID, tmpValue);
                }
            }
            fillData2Rsp(attrIDList, ttpObj, keyMapvalue, aRsp);
        } else { // 端口层没有通过check，也要上报后台
            QAsnTTPInfo asnTPInfo = new QAsnTTPInfo();
            asnTPInfo.attribList = new QAsnTTPAttrValueList();
            asnTPInfo.ttpIndex = TEQAsnStructConvertor.Ems2QAsnTETTPObject(ttpObj);

            for (Integer attrID : attrIDList) {
                QAsnTTPAttrValue attrValue = new QAsnTTPAttrValue();
                attrValue.attrId = attrID;
                attrValue.attrAccess = ACCESS_INVALID;
                attrValue.errCode.isSuccess = false;
                attrValue.errCode.retCode = errCode;
                attrValue.attrValue = "".getBytes(StandardCharsets.UTF_8);
                asnTPInfo.attribList.add(attrValue);
            }
            EmsQAsnTTPIndexLocParaVerify(attrIDList, asnTPInfo.ttpIndex);
            aRsp.ttpInfoList.add(asnTPInfo);
        }
    }

    /**
     * True when the list contains any one of the eight listed attribute IDs.
     */
    private boolean isTCMAttrID(List<Integer> attrIDList) {
        if (!attrIDList.contains(271574) && !attrIDList.contains(271575) && !attrIDList.contains(271576)
            && !attrIDList.contains(271577) && !attrIDList.contains(271578) && !attrIDList.contains(271579)
            && !attrIDList.contains(271580) && !attrIDList.contains(272392)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True when the list contains any one of the eight listed attribute IDs. fillData2Rsp also
     * calls it with a single-element list to test one attribute.
     */
    private boolean isPMAttrID(List<Integer> attrIDList) {
        if (!attrIDList.contains(270384) && !attrIDList.contains(270385) && !attrIDList.contains(270386)
            && !attrIDList.contains(10006041) && !attrIDList.contains(10006106) && !attrIDList.contains(10006043)
            && !attrIDList.contains(10006040) && !attrIDList.contains(10006103)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Maps each attribute to its general ID, object type and get command code. It builds query
     * elements, grouped by command code, and sends each group to the NE. The same element objects
     * are appended to allValue, so the values written during the query are the ones the caller
     * reads.
     */
    public int QueryTPAttrib(List<Integer> attrIDList, TETTPIndex ttpIndex, List<TEGnlValueElement> allValue) {
        boolean isFailed = false;
        boolean isSucceed = false;
        int errCode = 0;
        Map<Integer, List<TEGnlValueElement>> getCmdCodeMap = new HashMap<>();
        Map<Integer, Integer> transferedGnlAttID = new HashMap<>();

        for (Integer attrID : attrIDList) {
            int attrIDVerified = TEQAsnStructConvertor.wdmOverloadAttrIDVerify(ttpIndex, attrID);
            int biFBType = TEFuncBlockDescription.getInstance().getBidirFBType(ttpIndex.m_TTP.getTTPType());
            TEEMS2GnlAttrRecord record = new TEEMS2GnlAttrRecord();
            // An attribute that cannot be mapped is skipped and only recorded as a failure.
            errCode = TEGnlAttrMgr.getInstance().emsAttrID2GnlAttrID(attrIDVerified, biFBType, record);
            if (0 != errCode) {
                isFailed = true;
                continue;
            }
            isSucceed = true;
            // Remembers which requested ID each general ID came from, so that the results can be
            // relabelled afterwards.
            if (record.gnlAttrID > 0) transferedGnlAttID.put(record.gnlAttrID, attrID);
            List<TEGnlValueElement> gnlElemenList = new ArrayList<>();
            // A non-TCM attribute yields one element for the object derived from the index. A TCM
            // attribute yields one element per object ID produced by the TCM conversion, keyed by
            // the verified ID rather than the general ID.
            if (!TEQAsnStructConvertor.IsSupportTCM(attrID)) {
                TEGnlValueElement valueElement = new TEGnlValueElement();
                TEGeneralKeyValue getGenKey = new TEGeneralKeyValue();
                getGenKey.setAttrID(record.gnlAttrID);
                getGenKey.setTeObjectID(TEQAsnStructConvertor.TTPIndex2OjbectID(ttpIndex, record.objType));
                valueElement.setGnlKeyValue(getGenKey);
                valueElement.setGnlValue(new TEGeneralValue());
                gnlElemenList.add(valueElement);
            } else {
                List<IntArrayList> ttpObjectList = new ArrayList<>();
                TEQAsnStructConvertor.TCMTTPIndex2OjbectID(ttpIndex, record.objType, record.gnlAttrID, ttpObjectList);
                for (IntArrayList ttpObject : ttpObjectList) {
                    TEGnlValueElement valueElement = new TEGnlValueElement();
                    TEGeneralKeyValue getGenKey = new TEGeneralKeyValue();
                    getGenKey.setAttrID(attrIDVerified);
                    getGenKey.setTeObjectID(ttpObject.toArray());
                    valueElement.setGnlKeyValue(getGenKey);
                    valueElement.setGnlValue(new TEGeneralValue());
                    gnlElemenList.add(valueElement);
                }
            }

            if (null == getCmdCodeMap.get(record.getCmdCode)) {
                getCmdCodeMap.put(record.getCmdCode, gnlElemenList);
            } else {
                getCmdCodeMap.get(record.getCmdCode).addAll(gnlElemenList);
            }
        }
        // 根据命令码分别查询ne
        TEGenCfgInterface adpaterIF = (TEGenCfgInterface) TENEFuntionAdapterMgr.getInstance()
            .findFunctionInterface(ttpIndex.m_neID, TEGenCfgInterface.class.getName());
        for (Map.Entry<Integer, List<TEGnlValueElement>> gnlEntry : getCmdCodeMap.entrySet()) {
            TEServiceTypeImpl.getGenCfgFromNE(gnlEntry.getValue(), adpaterIF.getWDMInterfaceCmdFilePath());
            allValue.addAll(gnlEntry.getValue());
        }

        // Puts the caller's attribute ID back on each element whose ID is a translated general ID.
        for (TEGnlValueElement ele : allValue) {
            if (transferedGnlAttID.containsKey(ele.getGnlKeyValue().getAttrID())) {
                ele.getGnlKeyValue().setAttrID((transferedGnlAttID.get(ele.getGnlKeyValue().getAttrID()).intValue()));
            }
        }

        // All attributes mapped gives 0. None mapped gives not supported. A mix gives partial
        // success. An empty list sets neither flag, and 0 is returned.
        if (isSucceed && !isFailed) {
            errCode = 0;
        } else if (!isSucceed && isFailed) {
            errCode = TE_ERR_CFG_ATTR_NOTSUPPORT;
        } else if (isSucceed && isFailed) {
            errCode = TOPO_PART_SUCCEED;
        }
        return errCode;
    }

    private void fillData2Rsp(List<Integer> attrIDList, TETTPObject ttpObj,
        Map<int[], List<TEGnlValueElement>> keyMapvalue, QAsnGetTTPInfoRsp aRsp) {
        // Each object ID becomes its own response entry. The entry carries the TTP index converted
        // from ttpObj, with location fields adjusted below.
        for (Map.Entry<int[], List<TEGnlValueElement>> entry : keyMapvalue.entrySet()) {
            QAsnTTPInfo asnTPInfo = new QAsnTTPInfo();
            asnTPInfo.attribList = new QAsnTTPAttrValueList();
            asnTPInfo.ttpIndex = TEQAsnStructConvertor.Ems2QAsnTETTPObject(ttpObj);
            int[] objID = entry.getKey();
            boolean isTCMAttrID = isTCMAttrID(attrIDList);
            boolean isPMAttrID = isPMAttrID(attrIDList);
            // When TCM attributes were requested, the seventh element of the object ID becomes
            // location3.
            if (entry.getKey().length > 6 && (isTCMAttrID)) {
                asnTPInfo.ttpIndex.location3 = objID[6];
            }

            for (TEGnlValueElement gnlkeyValue : entry.getValue()) {
                QAsnTTPAttrValue attrValue = new QAsnTTPAttrValue();
                final List<Integer> attrIDListTemp = new ArrayList<>();
                attrIDListTemp.add(Integer.valueOf(gnlkeyValue.getGnlKeyValue().getAttrID()));
                boolean isPMAttrId = isPMAttrID(attrIDListTemp);
                // For a PM attribute, location3 is reset to 0. An error code of 1 or 2 that comes
                // with a string value is treated as success.
                if (isPMAttrId) {
                    asnTPInfo.ttpIndex.location3 = 0;
                    int errorcode = gnlkeyValue.getGnlValue().getErrCode();
                    if ((errorcode == 2 || errorcode == 1)
                        && gnlkeyValue.getGnlValue().getsValue() != null) {
                        gnlkeyValue.getGnlValue().setErrCode(0);
                    }
                }

                // The overload ID verification with a null index is applied only when the request
                // holds no TCM or PM attribute. Otherwise the stored ID is reported unchanged.
                if (!isTCMAttrID(attrIDList) && !isPMAttrID(attrIDList)) {
                    attrValue.attrId =
                        TEQAsnStructConvertor.wdmOverloadAttrIDVerify(null, gnlkeyValue.getGnlKeyValue().getAttrID());
                } else {
                    attrValue.attrId = gnlkeyValue.getGnlKeyValue().getAttrID();
                }
                int errCode = gnlkeyValue.getGnlValue().getErrCode();
                attrValue.errCode.retCode = errCode;
                attrValue.errCode.isSuccess = (errCode == 0);
                // The access code is parsed from the string form of the returned access value. A
                // value equal to '1' or '2' is cast to char first, so the digit itself is parsed.
                if (gnlkeyValue.getGnlValue().getAccess() != '1'
                    && gnlkeyValue.getGnlValue().getAccess() != '2') {
                    attrValue.attrAccess = Integer
                        .valueOf(String.valueOf(gnlkeyValue.getGnlValue().getAccess()));
                } else {
                    attrValue.attrAccess = Integer
                        .valueOf(String.valueOf((char) (gnlkeyValue.getGnlValue().getAccess())));
                }
                // The string value is used when present. Otherwise the integer value is sent as
                // decimal text, so 7 becomes the bytes of "7".
                attrValue.attrValue =
                    gnlkeyValue.getGnlValue().getsValue() == null
                    ? String.valueOf(gnlkeyValue.getGnlValue().getiValue()).getBytes()
                    : gnlkeyValue.getGnlValue().getsValue().getBytes();
                // Invalid access overrides whatever error code the NE returned.
                if (attrValue.attrAccess == ACCESS_INVALID) {
                    attrValue.errCode.isSuccess = false;
                    attrValue.errCode.retCode = TE_ERR_CFG_ATTR_NOTSUPPORT;
                }
                asnTPInfo.attribList.add(attrValue);
            }
            EmsQAsnTTPIndexLocParaVerify(attrIDList, asnTPInfo.ttpIndex);
            aRsp.ttpInfoList.add(asnTPInfo);
        }
    }

    /**
     * Applies only to fb type 0x2EE. For each requested attribute it looks up a configuration
     * record, adding location2 as a subkey when it is nonzero. The first record found with a value
     * replaces location2 and ends the search. A null location2 is never replaced.
     */
    private void EmsQAsnTTPIndexLocParaVerify(List<Integer> attrIDList, QAsnTTPIndex asnTP) {
        if (0x2EE != asnTP.fbTpye) {
            return;
        }
        for (Integer attrID : attrIDList) {
            CfgData ldata = new CfgData();
            ldata.m_iDomain = 0x59a;
            ldata.m_iPrimaryKey = 2047;
            ldata.m_iattribName = attrID;
            if (asnTP.location2 != null && 0 != asnTP.location2.intValue()) {
                ldata.m_vSubkey.add(asnTP.location2);
            }
            if (CfgDataMgr.getInstance().getRecord(ldata, true)
                && ldata.m_vValue.isEmpty() == false
                && null != asnTP.location2) {
                asnTP.location2 = ldata.m_vValue.get(0);
                return;
            }
        }
    }

    /**
     * Returns a fixed error code when the board for the index's slot cannot be found. When
     * m_isNeedCheck is false, the TTP is not validated and 0 is returned.
     */
    private int checkTTPindex(TETTPIndex ttpIndex) {
        int errCode = 0;

        Result<TETransBoard> boardRe = TEOtnQLayerServiceCenter.getTEMOService()
            .getBoardBySlot(ttpIndex.m_neID, TEBoardUtil.getSubrackIDFromSlot(ttpIndex.m_slotID),
                TEBoardUtil.bigSlotToSmall(ttpIndex.m_slotID));
        if (!boardRe.isSucess() || boardRe.getResultObj() == null) {
            return 1090646016;
        }
        TETransBoard boardMO = boardRe.getResultObj();
        if (m_isNeedCheck) {
            // For ODUk function blocks the low TTP value is zeroed before validation. The change
            // stays in ttpIndex.
            if (TEQAsnStructConvertor.isOdukFB(ttpIndex.m_TTP.getTTPType())) {
                ttpIndex.m_TTP.setTTPLow(0);
            }
            errCode = TEQAsnStructConvertor.isValidTTP(boardMO, ttpIndex.m_TTP);
        }

        // On failure, type 12 is retried as 0xcb, and an ODUk type is retried as its CTP type
        // unless getCtpFB returns 0xff. The retried type remains in ttpIndex for the later query.
        if (0 != errCode) { // 某些端口可能是mcs。需要进行转化为ctp后，再进行check
            if (0 != errCode && 12 == ttpIndex.m_TTP.getTTPType()) { // mcs
                ttpIndex.m_TTP.setTTPType(0xcb);
                errCode = TEQAsnStructConvertor.isValidTTP(boardMO, ttpIndex.m_TTP);
            } else if (0 != errCode && TEQAsnStructConvertor.isOdukFB(ttpIndex.m_TTP.getTTPType())) {
                int ctpFB = TEQAsnStructConvertor.getCtpFB(ttpIndex.m_TTP.getTTPType());
                if (ctpFB != 0xff) {
                    ttpIndex.m_TTP.setTTPType(ctpFB);
                    errCode = TEQAsnStructConvertor.isValidTTP(boardMO, ttpIndex.m_TTP);
                }
            }

            if (0 != errCode) {
                return errCode;
            }
        }
        return errCode;
    }
}
