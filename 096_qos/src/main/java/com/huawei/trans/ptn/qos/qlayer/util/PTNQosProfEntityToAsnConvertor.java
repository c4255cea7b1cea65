/*
 * Builds the ASN request and record objects for PTN QoS profile operations from a profile entity
 * or parameter set, reading each field by parameter key and row index. Whole-policy converters,
 * such as the WFQ, WRR, WRED, ATM, CAR and generic QoS ones, pair a shared policy base block with
 * a type-specific body. Mapping converters do the same with a mapping base block, and
 * delete-request builders wrap one base block with user and device identifiers. Row 0 holds the
 * single-valued settings, while table-based converters walk rows from 1 upward and pick them by
 * their TableName value. The class keeps no state of its own, so its methods can be called in any
 * order.
 */
package com.huawei.trans.ptn.qos.qlayer.util;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaARsp;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCRsp;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaDatalist;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNDelPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosATMPolicyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosATMSrvTypeEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosATMTrafficEnableEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosATMTrafficInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosATMTrafficTypeEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosAtmMappingInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosAtmMappingRel;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosAtmMappingRelList;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosBandwidthLimitEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCarInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCarPolicyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosClassifierShareEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosColorEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosColorationModleEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueue;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueueEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueueList;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosDSMappingInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosDsMappingRel;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosMappingBase;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPHBEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPacketHandleModleEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifier;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifierList;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWfqPolicyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWfqScheduleInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWredDropAttribute;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWredPolicyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWrrPolicyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWrrScheduleInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNDelDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosDelPolicyReq;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileParaSet;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PTNQosProfEntityToAsnConvertor {

    /**
     * 功能描述 ： 转换公共参数信息|<br>
     */
    public QAsnProfileCommParaAReq convertParaSet2CommParaAReq(PTNQosProfileParaSet paraSet) {
        // Builds an A-style request from the parameter set's name/value list and its NE ID list.
        QAsnProfileCommParaAReq req = new QAsnProfileCommParaAReq();
        // The cast assumes the parameter set yields a QAsnNVSList here; any other result type
        // throws ClassCastException.
        req.lstNVSList = (QAsnNVSList) paraSet.convertParaSet2QAsn();
        req.neIDList = paraSet.convert2QAsnNEIDList();
        return req;
    }

    /**
     * 功能描述 ： 转换公共参数信息|<br>
     */
    public QAsnProfileCommParaARsp convertParaSet2CommParaARsp(PTNQosProfileParaSet paraSet) {
        // Mirrors the A-request builder, but fills a response object with the same NVS list and NE
        // IDs.
        QAsnProfileCommParaARsp rsp = new QAsnProfileCommParaARsp();
        rsp.lstNVSList = (QAsnNVSList) paraSet.convertParaSet2QAsn();
        rsp.neIDList = paraSet.convert2QAsnNEIDList();
        return rsp;
    }

    /**
     * 功能描述 ： 将参数集转为CommParaCReq|<br>
     */
    public QAsnProfileCommParaCReq convertParaSet2CommParaCReq(PTNQosProfileParaSet paraSet) {
        // C-style request: the parameter set must yield a QAsnProfileCommParaDatalist, or the cast
        // throws ClassCastException.
        QAsnProfileCommParaCReq req = new QAsnProfileCommParaCReq();
        req.lstProfileCommParaData = (QAsnProfileCommParaDatalist) paraSet.convertParaSet2QAsn();
        req.neIDList = paraSet.convert2QAsnNEIDList();
        return req;
    }

    /**
     * 功能描述 ： 将参数集转为CommParaCRsp|<br>
     */
    public QAsnProfileCommParaCRsp convertParaSet2CommParaCRsp(PTNQosProfileParaSet paraSet) {
        // Same shape as the C request, but returns a C response object built from the same two
        // conversions.
        QAsnProfileCommParaCRsp req = new QAsnProfileCommParaCRsp();
        req.lstProfileCommParaData = (QAsnProfileCommParaDatalist) paraSet.convertParaSet2QAsn();
        req.neIDList = paraSet.convert2QAsnNEIDList();
        return req;
    }
    
    /**
     * 功能描述 ： 将策略信息profile转为WfqPolicyInfo|<br>
     */
    public AsnPTNQosWfqPolicyInfo convertProEntity2AsnWfqPlcyInfo(PTNQosProfileEntity inProfileEntity) {
        // Both halves read from the same entity: the base block from its key lookups and the four
        // AF weights from row 0.
        AsnPTNQosWfqPolicyInfo asnPlcyInfo = new AsnPTNQosWfqPolicyInfo();
        asnPlcyInfo.oPlcyBase = convertPlcyBaseProf2QAsn(inProfileEntity);
        asnPlcyInfo.oScheduleInfo = convertProEntity2AsnWfqScheInfo(inProfileEntity);
        return asnPlcyInfo;
    }

    /**
     * 功能描述 ： 将策略信息profile转为ScheduleInfo|<br>
     */
    public AsnPTNQosWfqScheduleInfo convertProEntity2AsnWfqScheInfo(PTNQosProfileEntity inProfileEntity) {
        // Every weight comes from row 0, where single-valued policy settings sit; rows from 1
        // upward are only used by the table-based converters.
        int iIndexEntry = 0;
        AsnPTNQosWfqScheduleInfo asnWfqScheduleInfo = new AsnPTNQosWfqScheduleInfo();
        // Each int weight is widened to BigInteger because the ASN fields are declared as
        // BigInteger.
        asnWfqScheduleInfo.iAF1Weight = BigInteger.valueOf(inProfileEntity.getParaIntValue("AF1Weight", iIndexEntry));
        asnWfqScheduleInfo.iAF2Weight = BigInteger.valueOf(inProfileEntity.getParaIntValue("AF2Weight", iIndexEntry));
        asnWfqScheduleInfo.iAF3Weight = BigInteger.valueOf(inProfileEntity.getParaIntValue("AF3Weight", iIndexEntry));
        asnWfqScheduleInfo.iAF4Weight = BigInteger.valueOf(inProfileEntity.getParaIntValue("AF4Weight", iIndexEntry));
        return asnWfqScheduleInfo;
    }

    /**
     * 功能描述 ： 将策略信息profile转为QosPlcyInfo|<br>
     */
    public AsnPTNQosPlcyInfo convertProEntity2AsnQosPlcyInfo(PTNQosProfileEntity inProfileEntity) {
        // The base block is filled first from key lookups, then the table rows add congestion
        // queues and classifiers.
        AsnPTNQosPlcyInfo oPlcyInfo = new AsnPTNQosPlcyInfo();
        oPlcyInfo.oPlcyBase = convertPlcyBaseProf2QAsn(inProfileEntity);
        // The row count covers row 0 as well; the loop starts at 1 so row 0 is never treated as a
        // table row.
        int iRowCount = inProfileEntity.getParaSetCount();
        String strTableName = null;
        for (int iIndexEntry = 1; iIndexEntry < iRowCount; iIndexEntry++) {
            strTableName = inProfileEntity.getParaStringValue("TableName", iIndexEntry);
            // Rows without a table name carry no queue or classifier data and are skipped, so they
            // add nothing to either list.
            if (StringUtils.isEmpty(strTableName)) {
                continue;
            }

            // 拥塞处理
            if ("PortCostable".equals(strTableName) || "Costable_WeightPly".equals(strTableName)) {
                // Lists are created only on the first matching row, so a profile with no
                // congestion rows leaves poCosQueueList null rather than empty.
                if (null == oPlcyInfo.poCosQueueList) {
                    oPlcyInfo.poCosQueueList = new AsnPTNQosCosQueueList();
                }
                // Queues are appended in row order; for example rows 2 and 5 tagged PortCostable
                // become list entries 0 and 1.
                oPlcyInfo.poCosQueueList.add(convertCosQueueInfo2Asn(inProfileEntity, iIndexEntry));
            }
            // 流分类
            if ("Classficationtable".equals(strTableName)
                    || "PortClassficationtable".equals(strTableName)) {
                // The classifier list is also created lazily and stays null when no classifier
                // table row exists.
                if (null == oPlcyInfo.poClassifierList) {
                    oPlcyInfo.poClassifierList = new AsnPTNQosTrafficClassifierList();
                }
                // A row's table name matches at most one of the two groups, so each row lands in
                // one list at most.
                oPlcyInfo.poClassifierList.add(convertClassifierInfo2Asn(inProfileEntity,
                        iIndexEntry));
            }
        }

        return oPlcyInfo;
    }

    /**
     * Builds the base block shared by all policy types; optional IDs and names are looked up
     * wherever their key is found instead of at a fixed row.
     */
    public AsnPTNQosPlcyBaseInfo convertPlcyBaseProf2QAsn(PTNQosProfileEntity inProfileEntity) {
        AsnPTNQosPlcyBaseInfo asnPlcyBase = new AsnPTNQosPlcyBaseInfo();

        // The profile type number comes from the common singleton's mapping of the entity's
        // business type.
        asnPlcyBase.iType.value = PTNQosQlayerCommon.getInstance().getNMProfileType(
                inProfileEntity.getBusinessType());
        
        String strPolicyName = "";
        @SuppressWarnings("unchecked")
        Pair<Boolean, Integer> paraContain = inProfileEntity.checkParaKeyValid("ProfileName");
        if (paraContain.getKey()) {
            strPolicyName = inProfileEntity.getParaStringValue("ProfileName", paraContain.getValue());
        }
        // A missing ProfileName gives an empty byte array, not null; getBytes uses the platform
        // default charset.
        asnPlcyBase.strPolicyName = strPolicyName.getBytes();

        String strPolicyID = "";
        paraContain = inProfileEntity.checkParaKeyValid("PolicyID");
        if (paraContain.getKey()) {
            strPolicyID = inProfileEntity.getParaStringValue("PolicyID", paraContain.getValue());
        }
        // An absent or empty PolicyID leaves iPlcyID null. Otherwise it is parsed as a decimal
        // int, for example "12" gives 12, and a non-numeric value throws NumberFormatException.
        if (StringUtils.isEmpty(strPolicyID)){
            asnPlcyBase.iPlcyID = null;
        } else {
            asnPlcyBase.iPlcyID = BigInteger.valueOf(Integer.parseInt(strPolicyID));
        }      
        
        paraContain = inProfileEntity.checkParaKeyValid("WfqID");
        if (paraContain.getKey()) {
            // The WFQ ID and its name are read from the same row where WfqID was found, so both
            // must sit in that row.
            int iWfqID = inProfileEntity.getParaIntValue("WfqID", paraContain.getValue());
            asnPlcyBase.poiWfqID = BigInteger.valueOf(iWfqID);
            String strWfqName = inProfileEntity.getParaStringValue("WfqName", paraContain.getValue());
            asnPlcyBase.postrWfqName = strWfqName.getBytes();
        }
        
        paraContain = inProfileEntity.checkParaKeyValid("WrrID");
        if (paraContain.getKey()) {
            // As with WFQ, the WRR name is read from the row where WrrID was found, and neither
            // field is set if WrrID is absent.
            int iWrrID = inProfileEntity.getParaIntValue("WrrID", paraContain.getValue());
            asnPlcyBase.poiWrrID = BigInteger.valueOf(iWrrID);
            String strWrrName = inProfileEntity.getParaStringValue("WrrName", paraContain.getValue());
            asnPlcyBase.postrWrrName = strWrrName.getBytes();
        }
        
        paraContain = inProfileEntity.checkParaKeyValid("ClassifierShare");
        if (paraContain.getKey()) {
            // The classifier-share enum is only created when the key exists, so the optional field
            // stays null otherwise.
            int iClassifierShare = inProfileEntity.getParaIntValue("ClassifierShare", paraContain.getValue());
            asnPlcyBase.poiClassifierShare = new AsnPTNQosClassifierShareEnum();
            asnPlcyBase.poiClassifierShare.value = iClassifierShare;
        }
        return asnPlcyBase;
    }

    /**
     * 功能描述 ： Profile转为流分类|<br>
     * 
     * @param iIndexEntry 当前行值
     */
    public AsnPTNQosTrafficClassifier convertClassifierInfo2Asn(
            PTNQosProfileEntity inProfileEntity, int iIndexEntry) {
        // Fills one traffic classifier from the given table row; the mandatory fields are read
        // without a presence check.
        AsnPTNQosTrafficClassifier asnClassifier = new AsnPTNQosTrafficClassifier();
        asnClassifier.id = BigInteger.valueOf(inProfileEntity.getParaIntValue("ClassifierID",
                iIndexEntry));
        asnClassifier.iAction.value = inProfileEntity.getParaIntValue("Action", iIndexEntry);
        asnClassifier.iRuleRelation.value = inProfileEntity.getParaIntValue("Relation", iIndexEntry);
        asnClassifier.strRuleInfo = inProfileEntity.getParaStringValue("RuleInfo", iIndexEntry)
                .getBytes();
        asnClassifier.iOrder = BigInteger.valueOf(inProfileEntity.getParaIntValue("Order",
                iIndexEntry));
        // The nested traffic-action object is written into directly, so the classifier's
        // constructor must already have created it.
        asnClassifier.oTrafficAction.iCosType.value = inProfileEntity.getParaIntValue("CosType",
                iIndexEntry);

        // Presence is tested anywhere in the entity, but the value is then read from iIndexEntry,
        // so a key present in another row still triggers a read of this row.
        if (isContainKeyName(inProfileEntity, "BindwidthLimit")) {
            int iBindwidthLimit = inProfileEntity.getParaIntValue("BindwidthLimit", iIndexEntry);
            asnClassifier.oTrafficAction.poiBindwidthLimit = new AsnPTNQosBandwidthLimitEnum();
            asnClassifier.oTrafficAction.poiBindwidthLimit.value = iBindwidthLimit;
        }

        if (isContainKeyName(inProfileEntity, "Egress_BindwidthLimit")) {
            int iEgressBindwidthLimit = inProfileEntity.getParaIntValue("Egress_BindwidthLimit",
                    iIndexEntry); 
            asnClassifier.oTrafficAction.poiEgressBindwidthLimit = new AsnPTNQosBandwidthLimitEnum();
            asnClassifier.oTrafficAction.poiEgressBindwidthLimit.value = iEgressBindwidthLimit;
        }

        // The CAR source is chosen in priority order: a named CAR policy first, then a CAR policy
        // ID, and only then inline CAR values. For example, if both CarPolicyName and CarPolicyID
        // exist, only the name is sent.
        if (isContainKeyName(inProfileEntity, "CarPolicyName")) {
            String strCarPolicyName = inProfileEntity.getParaStringValue("CarPolicyName", iIndexEntry);
            asnClassifier.oTrafficAction.postrCarPolicyName = strCarPolicyName.getBytes();
        } else if (isContainKeyName(inProfileEntity, "CarPolicyID")) {
            asnClassifier.oTrafficAction.poiCarPolicyID = BigInteger.valueOf(inProfileEntity
                    .getParaIntValue("CarPolicyID", iIndexEntry));
        } else {
            // Inline CAR is built only when neither a CAR name nor a CAR ID key exists.
            asnClassifier.oTrafficAction.poCarInfo = new AsnPTNQosCarInfo();
            asnClassifier.oTrafficAction.poCarInfo.iCIR = BigInteger.valueOf(inProfileEntity
                    .getParaIntValue("CIR", iIndexEntry));
            asnClassifier.oTrafficAction.poCarInfo.iPIR = BigInteger.valueOf(inProfileEntity
                    .getParaIntValue("PIR", iIndexEntry));
            // CBS and PBS go through specialMod, so an empty string or "-1" becomes 0, while CIR
            // and PIR are read as ints directly.
            asnClassifier.oTrafficAction.poCarInfo.iCBS = BigInteger.valueOf(specialMod(inProfileEntity
                    .getParaStringValue("CBS", iIndexEntry)));
            asnClassifier.oTrafficAction.poCarInfo.iPBS = BigInteger.valueOf(specialMod(inProfileEntity
                    .getParaStringValue("PBS", iIndexEntry)));

            // The four egress rate and burst fields are optional and stay null unless their keys
            // exist in the entity.
            if (isContainKeyName(inProfileEntity, "Egress_CIR")) {
                asnClassifier.oTrafficAction.poCarInfo.poiEgrCIR = BigInteger
                        .valueOf(inProfileEntity.getParaIntValue("Egress_CIR", iIndexEntry));
            }
            if (isContainKeyName(inProfileEntity, "Egress_CBS")) {
                asnClassifier.oTrafficAction.poCarInfo.poiEgrCBS = BigInteger
                        .valueOf(inProfileEntity.getParaIntValue("Egress_CBS", iIndexEntry));
            }
            if (isContainKeyName(inProfileEntity, "Egress_PIR")) {
                asnClassifier.oTrafficAction.poCarInfo.poiEgrPIR = BigInteger
                        .valueOf(inProfileEntity.getParaIntValue("Egress_PIR", iIndexEntry));
            }
            if (isContainKeyName(inProfileEntity, "Egress_PBS")) {
                asnClassifier.oTrafficAction.poCarInfo.poiEgrPBS = BigInteger
                        .valueOf(inProfileEntity.getParaIntValue("Egress_PBS", iIndexEntry));
            }
            // The coloration mode and the red, yellow and green handling modes, remark queues and
            // remark colours are copied as raw ints into the enums already present on the CAR
            // object.
            asnClassifier.oTrafficAction.poCarInfo.iColorModle.value = inProfileEntity
                    .getParaIntValue("ColorationMode", iIndexEntry);
            asnClassifier.oTrafficAction.poCarInfo.iRedHandleMode.value = inProfileEntity
                    .getParaIntValue("RedHandleMode", iIndexEntry);
            asnClassifier.oTrafficAction.poCarInfo.iRedRemarkQueue.value = inProfileEntity
                    .getParaIntValue("RedRemarkQueue", iIndexEntry);
            asnClassifier.oTrafficAction.poCarInfo.iRedRemarkColor.value = inProfileEntity
                    .getParaIntValue("RedRemarkColor", iIndexEntry);
            asnClassifier.oTrafficAction.poCarInfo.iYellowHandleMode.value = inProfileEntity
                    .getParaIntValue("YellowHandleMode", iIndexEntry);
            asnClassifier.oTrafficAction.poCarInfo.iYellowRemarkQueue.value = inProfileEntity
                    .getParaIntValue("YellowRemarkQueue", iIndexEntry);
            asnClassifier.oTrafficAction.poCarInfo.iYellowRemarkColor.value = inProfileEntity
                    .getParaIntValue("YellowRemarkColor", iIndexEntry);
            asnClassifier.oTrafficAction.poCarInfo.iGreenHandleMode.value = inProfileEntity
                    .getParaIntValue("GreenHandleMode", iIndexEntry);
            asnClassifier.oTrafficAction.poCarInfo.iGreenRemarkQueue.value = inProfileEntity
                    .getParaIntValue("GreenRemarkQueue", iIndexEntry);
            asnClassifier.oTrafficAction.poCarInfo.iGreenRemarkColor.value = inProfileEntity
                    .getParaIntValue("GreenRemarkColor", iIndexEntry);
        }

        return asnClassifier;
    }

    /**
     * 判断ProfileEntity的key名是否存在
     * 
     * @param profileEntity ProfileEntity
     * @param keyName 待判断的key名
     * @return 是否存在标志位
     */
    private boolean isContainKeyName(PTNQosProfileEntity profileEntity, String keyName) {
        // Reduces the presence pair to its boolean key and ignores the row index.
        return (Boolean) profileEntity.checkParaKeyValid(keyName).getKey();
    }

    /**
     * 功能描述 ： 将Profile转为拥塞处理队列|<br>
     */
    public AsnPTNQosCosQueue convertCosQueueInfo2Asn(PTNQosProfileEntity inProfileEntity,
            int iIndexEntry) {
        // Fills one congestion queue from the given row; the rate and burst fields go through
        // specialMod, so blank or -1 entries become 0.
        AsnPTNQosCosQueue asnCosQueue = new AsnPTNQosCosQueue();
        asnCosQueue.iCosType.value = inProfileEntity.getParaIntValue("CosQueueType", iIndexEntry);
        // The weight-adjust policy is optional and stays null when CosWeightPly is absent from the
        // entity.
        if (isContainKeyName(inProfileEntity, "CosWeightPly")) {
            int newAdjustPolicy = inProfileEntity.getParaIntValue("CosWeightPly", iIndexEntry);
            asnCosQueue.poiNewAdjustPolicy = BigInteger.valueOf(newAdjustPolicy);
        }
        asnCosQueue.isBindwidthLimit.value = inProfileEntity.getParaIntValue("CosBindwidthLimit",
                iIndexEntry);
        asnCosQueue.iCBS = BigInteger.valueOf(specialMod(inProfileEntity.getParaStringValue("CosCBS",
                iIndexEntry)));
        asnCosQueue.iPBS = BigInteger.valueOf(specialMod(inProfileEntity.getParaStringValue("CosPBS",
                iIndexEntry)));
        asnCosQueue.iCIR = BigInteger.valueOf(specialMod(inProfileEntity.getParaStringValue("CosCIR",
                iIndexEntry)));
        asnCosQueue.iPIR = BigInteger.valueOf(specialMod(inProfileEntity.getParaStringValue("CosPIR",
                iIndexEntry)));
        // Trail discard also goes through specialMod; for example "-1" becomes 0 and "300" becomes
        // 300.
        asnCosQueue.iTrailDiscard = BigInteger.valueOf(specialMod(inProfileEntity.getParaStringValue("TrailDiscard",
                iIndexEntry)));
        // WredID is read as an int directly and is not normalised by specialMod.
        asnCosQueue.iWredID = BigInteger.valueOf(inProfileEntity.getParaIntValue("WredID", iIndexEntry));
        asnCosQueue.strWredName = (inProfileEntity.getParaStringValue("WredName", iIndexEntry)
                .getBytes());
        return asnCosQueue;
    }

    public AsnPTNQosMappingBase convertProfEntity2AsnMapBase(PTNQosProfileEntity inProfileEntity) {
        // Uses the row-less getters for PolicyID and ProfileName, unlike convertMapBaseProf2QAsn,
        // which checks each key first.
        AsnPTNQosMappingBase asnMapBase = new AsnPTNQosMappingBase();
        asnMapBase.iMapID = BigInteger.valueOf(inProfileEntity.getParaIntValue("PolicyID"));
        asnMapBase.strName = inProfileEntity.getParaStringValue("ProfileName").getBytes();
        return asnMapBase;
    }

    // 空值或-1按0处理
    public int specialMod(String strValue) {
        // StringUtils.isEmpty treats both null and "" as empty, so either one returns 0.
        if (StringUtils.isEmpty(strValue)) {
            return 0;
        } else if (-1 == Integer.parseInt(strValue)) {
            return 0;
        } else {
            // The string is parsed a second time here; for example "1024" returns 1024.
            return Integer.parseInt(strValue);
        }
    }

    /**
     * 功能描述 ： 将Profile实体转为删除策略请求|<br>
     */
    public AsnPTNDelPlcyReq convertProfEntity2DelPlcyReq(PTNQosProfileEntity inProfileEntity) {
        // Delete request for one policy: mission ID is fixed at zero, and the user and device IDs
        // come from the entity.
        AsnPTNDelPlcyReq req = new AsnPTNDelPlcyReq();
        req.iMissionID = BigInteger.ZERO;
        req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
        req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
        // The list gets exactly one base block, built the same way as for create requests, so the
        // policy ID and name match what was sent on creation.
        req.oPlcyBaseList.add(convertPlcyBaseProf2QAsn(inProfileEntity));
        return req;
    }

    /**
     * 功能描述 ： 将Profile实体转为删除映射请求|<br>
     */
    public QAsnPTNDelDSMappingReq convertProfEntity2DelMapReq(PTNQosProfileEntity inProfileEntity) {
        // Delete-mapping request: mission ID zero, user and device IDs from the entity, and one
        // mapping base block.
        QAsnPTNDelDSMappingReq req = new QAsnPTNDelDSMappingReq();
        req.iMissionID = BigInteger.ZERO;
        req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
        req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
        // Uses convertMapBaseProf2QAsn, so an absent or empty PolicyID throws
        // NumberFormatException while the request is being built.
        req.oDSMapBaseList.add(convertMapBaseProf2QAsn(inProfileEntity));
        return req;
    }

    /**
     * 功能描述 ： 将策略信息profile转为WrrPolicyInfo|<br>
     */
    public AsnPTNQosWrrPolicyInfo convertProEntity2AsnWrrPlcyInfo(PTNQosProfileEntity inProfileEntity) {
        // WRR policy info is the shared base block plus eight scheduling weights read from row 0.
        AsnPTNQosWrrPolicyInfo asnPlcyInfo = new AsnPTNQosWrrPolicyInfo();
        asnPlcyInfo.oPlcyBase = convertPlcyBaseProf2QAsn(inProfileEntity);
        asnPlcyInfo.oScheduleInfo = convertProEntity2AsnWrrScheInfo(inProfileEntity);
        return asnPlcyInfo;
    }

    /**
     * 功能描述 ： 将策略信息profile转为WrrScheduleInfo|<br>
     */
    public AsnPTNQosWrrScheduleInfo convertProEntity2AsnWrrScheInfo(PTNQosProfileEntity inProfileEntity) {
        // Besides the four AF weights, WRR also sends CS7, CS6, EF and BE weights, all read from
        // row 0.
        int iIndexEntry = 0;
        AsnPTNQosWrrScheduleInfo asnWrrScheduleInfo = new AsnPTNQosWrrScheduleInfo();
        asnWrrScheduleInfo.iAF1Weight = BigInteger.valueOf(inProfileEntity.getParaIntValue("AF1Weight",
                iIndexEntry));
        asnWrrScheduleInfo.iAF2Weight = BigInteger.valueOf(inProfileEntity.getParaIntValue("AF2Weight",
                iIndexEntry));
        asnWrrScheduleInfo.iAF3Weight = BigInteger.valueOf(inProfileEntity.getParaIntValue("AF3Weight",
                iIndexEntry));
        asnWrrScheduleInfo.iAF4Weight = BigInteger.valueOf(inProfileEntity.getParaIntValue("AF4Weight",
                iIndexEntry));
        asnWrrScheduleInfo.iCS7Weight = BigInteger.valueOf(inProfileEntity.getParaIntValue("CS7Weight",
                iIndexEntry));
        asnWrrScheduleInfo.iCS6Weight = BigInteger.valueOf(inProfileEntity.getParaIntValue("CS6Weight",
                iIndexEntry));
        asnWrrScheduleInfo.iEFWeight = BigInteger.valueOf(inProfileEntity.getParaIntValue("EFWeight",
                iIndexEntry));
        asnWrrScheduleInfo.iBEWeight = BigInteger.valueOf(inProfileEntity.getParaIntValue("BEWeight",
                iIndexEntry));
        return asnWrrScheduleInfo;
    }

    /**
     * 功能描述 ： 将策略信息profile转为WredPolicyInfo|<br>
     */
    public AsnPTNQosWredPolicyInfo convertProEntity2AsnWredPlcyInfo(PTNQosProfileEntity inProfileEntity) {
        // WRED policy info is the shared base block plus the drop thresholds from row 0.
        AsnPTNQosWredPolicyInfo asnPlcyInfo = new AsnPTNQosWredPolicyInfo();
        asnPlcyInfo.oPlcyBase = convertPlcyBaseProf2QAsn(inProfileEntity);
        asnPlcyInfo.oDropAttribute = convertProEntity2AsnWredScheInfo(inProfileEntity);
        return asnPlcyInfo;
    }

    /**
     * 功能描述 ： 将策略信息profile转为WredScheduleInfo|<br>
     */
    public AsnPTNQosWredDropAttribute convertProEntity2AsnWredScheInfo(
            PTNQosProfileEntity inProfileEntity) {
        // Reads high limit, low limit and drop percentage for each colour (red, yellow, green),
        // nine ints in all from row 0.
        int iIndexEntry = 0;
        AsnPTNQosWredDropAttribute asnWredScheduleInfo = new AsnPTNQosWredDropAttribute();
        asnWredScheduleInfo.iRedHiLmt = BigInteger.valueOf(inProfileEntity.getParaIntValue("RedHiLmt",
                iIndexEntry));
        asnWredScheduleInfo.iRedLoLmt = BigInteger.valueOf(inProfileEntity.getParaIntValue("RedLoLmt",
                iIndexEntry));
        asnWredScheduleInfo.iRedPerc = BigInteger.valueOf(inProfileEntity.getParaIntValue("RedPerc",
                iIndexEntry));
        asnWredScheduleInfo.iYelHiLmt = BigInteger.valueOf(inProfileEntity.getParaIntValue("YelHiLmt",
                iIndexEntry));
        asnWredScheduleInfo.iYelLoLmt = BigInteger.valueOf(inProfileEntity.getParaIntValue("YelLoLmt",
                iIndexEntry));
        asnWredScheduleInfo.iYelPerc = BigInteger.valueOf(inProfileEntity.getParaIntValue("YelPerc",
                iIndexEntry));
        asnWredScheduleInfo.iGrnHiLmt = BigInteger.valueOf(inProfileEntity.getParaIntValue("GrnHiLmt",
                iIndexEntry));
        asnWredScheduleInfo.iGrnLoLmt = BigInteger.valueOf(inProfileEntity.getParaIntValue("GrnLoLmt",
                iIndexEntry));
        asnWredScheduleInfo.iGrnPerc = BigInteger.valueOf(inProfileEntity.getParaIntValue("GrnPerc",
                iIndexEntry));
        return asnWredScheduleInfo;
    }

    /**
     * 功能描述 ： 将策略信息profile转为ATMPolicyInfo|<br>
     */
    public AsnPTNQosATMPolicyInfo convertProEntity2AsnATMPlcyInfo(PTNQosProfileEntity inProfileEntity) {
        // ATM policy info is the shared base block plus the ATM traffic parameters from row 0.
        AsnPTNQosATMPolicyInfo asnPlcyInfo = new AsnPTNQosATMPolicyInfo();
        asnPlcyInfo.oPlcyBase = convertPlcyBaseProf2QAsn(inProfileEntity);
        asnPlcyInfo.oATMTrafficInfo = convertProEntity2AsnATMScheInfo(inProfileEntity);
        return asnPlcyInfo;
    }

    /**
     * 功能描述 ： 将策略信息profile转为ATMTrafficInfo|<br>
     */
    public AsnPTNQosATMTrafficInfo convertProEntity2AsnATMScheInfo(PTNQosProfileEntity inProfileEntity) {
        // Service type, traffic type, frame discard and UPC/NPC are wrapped in new enum objects;
        // the cell rates, MBS and CDVT become BigIntegers.
        int iIndexEntry = 0; 
        AsnPTNQosATMTrafficInfo asnATMTranfficInfo = new AsnPTNQosATMTrafficInfo();
        asnATMTranfficInfo.iServiceType = new AsnPTNQosATMSrvTypeEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("ServiceType", iIndexEntry)));
        asnATMTranfficInfo.iTrafficType = new AsnPTNQosATMTrafficTypeEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("TrafficType", iIndexEntry)));
        asnATMTranfficInfo.iClp01Pcr = BigInteger.valueOf(inProfileEntity.getParaIntValue(
                "Clp01Pcr", iIndexEntry));
        asnATMTranfficInfo.iClp01Scr = BigInteger.valueOf(inProfileEntity.getParaIntValue(
                "Clp01Scr", iIndexEntry));
        asnATMTranfficInfo.iClp0Pcr = BigInteger.valueOf(inProfileEntity.getParaIntValue(
                "Clp0Pcr", iIndexEntry));
        asnATMTranfficInfo.iClp0Scr = BigInteger.valueOf(inProfileEntity.getParaIntValue(
                "Clp0Scr", iIndexEntry));
        // The MCR field is always filled here from Clp01Mcr, although its field name is prefixed
        // like the optional ones.
        asnATMTranfficInfo.poiClp01Mcr = BigInteger.valueOf(inProfileEntity.getParaIntValue(
                "Clp01Mcr", iIndexEntry));
        asnATMTranfficInfo.iMBS = BigInteger.valueOf(inProfileEntity.getParaIntValue("MBS",
                iIndexEntry));
        asnATMTranfficInfo.iCDVT = BigInteger.valueOf(inProfileEntity.getParaIntValue("CDVT",
                iIndexEntry));
        asnATMTranfficInfo.iFrameDiscard = new AsnPTNQosATMTrafficEnableEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("FrameDiscard", iIndexEntry)));
        asnATMTranfficInfo.poiUpcNpc = new AsnPTNQosATMTrafficEnableEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("UpcNpc", iIndexEntry)));
        return asnATMTranfficInfo;
    }

    /**
     * 功能描述 ： 将策略信息profile转为CarPolicyInfo|<br>
     */
    public AsnPTNQosCarPolicyInfo convertProEntity2AsnCarPlcyInfo(PTNQosProfileEntity inProfileEntity) {
        // CAR policy info is the shared base block plus the CAR values from row 0.
        AsnPTNQosCarPolicyInfo asnPlcyInfo = new AsnPTNQosCarPolicyInfo();
        asnPlcyInfo.oPlcyBase = convertPlcyBaseProf2QAsn(inProfileEntity);
        asnPlcyInfo.oCarInfo = convertProEntity2AsnCarInfo(inProfileEntity);
        return asnPlcyInfo;
    }

    /**
     * 功能描述 ： AsnPTNQosCarInfo|<br>
     */
    public AsnPTNQosCarInfo convertProEntity2AsnCarInfo(PTNQosProfileEntity inProfileEntity) {
        // Unlike the inline CAR in classifiers, CBS and PBS are read as ints without specialMod,
        // so a stored -1 is sent as -1, not 0.
        int iIndexEntry = 0;
        AsnPTNQosCarInfo asnCarInfo = new AsnPTNQosCarInfo();
        asnCarInfo.iCIR = BigInteger.valueOf(inProfileEntity.getParaIntValue("CIR", iIndexEntry));
        asnCarInfo.iPIR = BigInteger.valueOf(inProfileEntity.getParaIntValue("PIR", iIndexEntry));
        asnCarInfo.iCBS = BigInteger.valueOf(inProfileEntity.getParaIntValue("CBS", iIndexEntry));
        asnCarInfo.iPBS = BigInteger.valueOf(inProfileEntity.getParaIntValue("PBS", iIndexEntry));
        // Each mode, queue and colour value builds a new enum object, whereas the classifier path
        // sets .value on existing ones.
        asnCarInfo.iColorModle = new AsnPTNQosColorationModleEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("ColorationMode", iIndexEntry)));
        asnCarInfo.iRedHandleMode = new AsnPTNQosPacketHandleModleEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("RedHandleMode", iIndexEntry)));
        asnCarInfo.iRedRemarkQueue = new AsnPTNQosCosQueueEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("RedRemarkQueue", iIndexEntry)));
        asnCarInfo.iRedRemarkColor = new AsnPTNQosColorEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("RedRemarkColor", iIndexEntry)));
        asnCarInfo.iYellowHandleMode = new AsnPTNQosPacketHandleModleEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("YellowHandleMode", iIndexEntry)));
        asnCarInfo.iYellowRemarkQueue = new AsnPTNQosCosQueueEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("YellowRemarkQueue", iIndexEntry)));
        asnCarInfo.iYellowRemarkColor = new AsnPTNQosColorEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("YellowRemarkColor", iIndexEntry)));
        asnCarInfo.iGreenHandleMode = new AsnPTNQosPacketHandleModleEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("GreenHandleMode", iIndexEntry)));
        asnCarInfo.iGreenRemarkQueue = new AsnPTNQosCosQueueEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("GreenRemarkQueue", iIndexEntry)));
        asnCarInfo.iGreenRemarkColor = new AsnPTNQosColorEnum(
                Integer.valueOf(inProfileEntity.getParaIntValue("GreenRemarkColor", iIndexEntry)));
        return asnCarInfo;
    }

    /**
     * Builds the base block shared by mapping types; the name falls back to empty, but the ID has
     * no fallback.
     */
    public AsnPTNQosMappingBase convertMapBaseProf2QAsn(PTNQosProfileEntity inProfileEntity) {
        AsnPTNQosMappingBase asnMapBase = new AsnPTNQosMappingBase();

        String strPolicyName = "";
        @SuppressWarnings("unchecked")
        Pair<Boolean, Integer> paraContain = inProfileEntity.checkParaKeyValid("ProfileName");
        if (paraContain.getKey()) {
            strPolicyName = inProfileEntity.getParaStringValue("ProfileName", paraContain.getValue());
        }
        // An absent ProfileName gives an empty byte array.
        asnMapBase.strName = strPolicyName.getBytes();

        String strPolicyID = "";
        paraContain = inProfileEntity.checkParaKeyValid("PolicyID");
        if (paraContain.getKey()) {
            strPolicyID = inProfileEntity.getParaStringValue("PolicyID", paraContain.getValue());
        }
        // When PolicyID is absent or empty, strPolicyID stays "" and Integer.parseInt throws
        // NumberFormatException, unlike the policy base, which sets null.
        asnMapBase.iMapID = BigInteger.valueOf(Integer.parseInt(strPolicyID));

        return asnMapBase;
    }

    /**
     * 功能描述 ： 相应参数到ATM拥塞转发映射|<br>
     */
    public AsnPTNQosAtmMappingInfo convertProEntity2AsnAtmCosMapInfo(PTNQosProfileEntity inProfileEntity) {
        // ATM-to-CoS mapping is the mapping base block plus one PHB relation per ATM service type.
        AsnPTNQosAtmMappingInfo asnPlcyInfo = new AsnPTNQosAtmMappingInfo();
        asnPlcyInfo.oMappingBase = convertMapBaseProf2QAsn(inProfileEntity);
        asnPlcyInfo.oMapRelList = convertProEntity2AsnAtmCosInfo(inProfileEntity);
        return asnPlcyInfo;
    }

    /**
     * 功能描述 ： 将策略信息profile转为AtmMaoRelList|<br>
     */
    public AsnPTNQosAtmMappingRelList convertProEntity2AsnAtmCosInfo(
            PTNQosProfileEntity inProfileEntity) {
        // The six service-type PHB values all come from row 0.
        int iIndexEntry = 0;
        AsnPTNQosAtmMappingRelList asnList = new AsnPTNQosAtmMappingRelList();

        // The order of these adds fixes the service-type codes assigned below, so reordering them
        // would map PHBs to the wrong services.
        List<Integer> profileParamList = new ArrayList<Integer>();
        profileParamList.add(inProfileEntity.getParaIntValue("Srv_UBR", iIndexEntry));
        profileParamList.add(inProfileEntity.getParaIntValue("Srv_CBR", iIndexEntry));
        profileParamList.add(inProfileEntity.getParaIntValue("Srv_RT_VBR", iIndexEntry));
        profileParamList.add(inProfileEntity.getParaIntValue("Srv_NRT_VBR", iIndexEntry));
        profileParamList.add(inProfileEntity.getParaIntValue("Srv_ubrplus", iIndexEntry));
        profileParamList.add(inProfileEntity.getParaIntValue("Srv_porttrans", iIndexEntry));

        int size = profileParamList.size();

        AsnPTNQosAtmMappingRel asnInfo;
        for (int iIndex = 0; iIndex < size; iIndex++) {
            asnInfo = new AsnPTNQosAtmMappingRel();
            asnInfo.iPHB = new AsnPTNQosPHBEnum(profileParamList.get(iIndex).intValue());
            // Service type codes are list position plus one: Srv_UBR gets 1, Srv_CBR 2, Srv_RT_VBR
            // 3, Srv_NRT_VBR 4, Srv_ubrplus 5 and Srv_porttrans 6.
            asnInfo.iServiceType = new AsnPTNQosATMSrvTypeEnum(iIndex + 1);
            asnList.add(asnInfo);
        }
        return asnList;
    }

    /**
     * 功能描述 ： 相应参数到DS映射信息|<br>
     */
    public AsnPTNQosDSMappingInfo convertProEntity2AsnDSMapInfo(PTNQosProfileEntity inProfileEntity) {
        // Builds DS mapping info: the mapping base block plus ingress and egress relation lists
        // taken from table rows.
        AsnPTNQosDSMappingInfo asnMapInfo = new AsnPTNQosDSMappingInfo();
        asnMapInfo.oDSMappingBase = convertMapBaseProf2QAsn(inProfileEntity);
        // The row count here comes from the entity's command parameter set, not from
        // entity.getParaSetCount as in the policy converter.
        int iRowCount = inProfileEntity.getQosCommandParaSet().getParaSetCount();
        // Row 0 is skipped; each later row goes to the ingress list, the egress list, or neither,
        // depending on its TableName.
        for (int iIndex = 1; iIndex < iRowCount; iIndex++) {
            if ("IngressTable".equals(inProfileEntity.getParaStringValue("TableName", iIndex))) {
                // The ingress and egress lists are added to directly, so they must already exist
                // on the new info object; rows keep their order within each list.
                asnMapInfo.oIngressMapRelList.add(ConvertDsMapRelProf2QAsn(inProfileEntity,
                        iIndex));
            }
            if ("EgressTable".equals(inProfileEntity.getParaStringValue("TableName", iIndex))) {
                asnMapInfo.oEgressMapRelList.add(ConvertDsMapRelProf2QAsn(inProfileEntity, iIndex));
            }
        }
        return asnMapInfo;

    }

    /**
     * Builds one DS mapping relation from a row: PHB as an enum, and the VLAN, DEI, DSCP and EXP
     * values sent as the raw bytes of their strings.
     */
    private AsnPTNQosDsMappingRel ConvertDsMapRelProf2QAsn(PTNQosProfileEntity inProfileEntity,
            int iIndexEntry) {
        AsnPTNQosDsMappingRel singleAsnInfo = new AsnPTNQosDsMappingRel();
        singleAsnInfo.iPHB = new AsnPTNQosPHBEnum(Integer.valueOf(inProfileEntity.getParaIntValue("PHB",
                iIndexEntry)));
        // Each string is passed through getBytes without any parsing, so its format, such as a
        // list or a range, is sent unchanged.
        singleAsnInfo.strCVLAN = inProfileEntity.getParaStringValue("CVLAN", iIndexEntry)
                .getBytes();
        singleAsnInfo.strSVLAN = inProfileEntity.getParaStringValue("SVLAN", iIndexEntry)
                .getBytes();
        singleAsnInfo.strDEISVLAN = inProfileEntity.getParaStringValue("DEISVLAN", iIndexEntry)
                .getBytes();
        singleAsnInfo.strDSCP = inProfileEntity.getParaStringValue("DSCP", iIndexEntry).getBytes();
        singleAsnInfo.strEXP = inProfileEntity.getParaStringValue("EXP", iIndexEntry).getBytes();
        return singleAsnInfo;
    }

    /**
     * 功能描述 ： 删除QPolicy请求会话|<br>
     */
    public QAsnPTNQosDelPolicyReq convertProfEntity2DelPlcyQReq(PTNQosProfileEntity inProfileEntity) {
        // Unlike AsnPTNDelPlcyReq, no mission ID is set here; only user, device and one policy
        // base block are filled.
        QAsnPTNQosDelPolicyReq req = new QAsnPTNQosDelPolicyReq();
        req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
        req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
        // The base block comes from the convertor instance held by the common singleton, not from
        // this object, but it is built by the same convertPlcyBaseProf2QAsn logic.
        req.oPlcyBaseList.add(PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                .convertPlcyBaseProf2QAsn(inProfileEntity));
        return req;
    }

}
