/*
 * Converts one alarm into the ASN fault report sent to the alarm service, filling fixed fields
 * from the alarm's getters and then a list of named additional-info columns. Two of those columns
 * need lookups. The protect-object check may set the maintenance value as the special status
 * before that column is written. The productMoDn column maps the alarm's FDN to a UUID through a
 * REST ID-mapping service. Resolved mappings sit in a static cache of at most 200 entries shared
 * by every instance, and the least recently used entry is evicted first.
 */
package com.huawei.core.alarm.intersender.alarmsvrdata;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.core.alarm.intersender.constant.AlarmConstant;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.intersender.util.AlarmInterResourceMgr;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.moduleid.ModuleIDMgr;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRpt;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptStrc;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptStrcSeqOf;
import com.beldatra.imap.common.asn1.common.check.AsnSyncIndex;
import com.huawei.trans.common.util.restful.RestfulUtil;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmSvrAlarmData extends AlarmData {
    private static final Logger LOGGER = LoggerFactory.getLogger(AlarmSvrAlarmData.class);

    private static final String IDMAPPING_REQ_PARAM_FDNS = "nativeIds";

    public static final String CREATE_ID_MAPPING_PATH = "/rest/idmappingservice/v1/ids/actions/create";

    private static final String SOURCE_TAG = "NemgrV8transService";

    private static final String IDMAPPING_RSP_PARAM_UUID_LIST = "idMappings";

    private static final String IDMAPPING_RSP_PARAM_ID = "id";

    private static final String IDMAPPING_RSP_PARAM_NATIVEID = "nativeId";

    private static final int MAX_CACHE_SIZE = 200;

    private static final float DEFAULT_LOAD_FACTORY = 0.75F;

    /**
     * ceil(200 / 0.75) + 1 = 268, so holding 200 entries stays below the load-factor threshold and
     * the cache does not rehash.
     */
    private static final int INITIAL_CAPACITY = (int) Math.ceil(MAX_CACHE_SIZE / DEFAULT_LOAD_FACTORY) + 1;

    /**
     * Access-ordered (third constructor argument true), so each get moves an entry to the recent
     * end and removeEldestEntry drops the least recently used one once size passes 200.
     */
    private static Map<String, String> fdn2UUIDMap = new LinkedHashMap<String, String>(INITIAL_CAPACITY,
        DEFAULT_LOAD_FACTORY, true) {
        private static final long serialVersionUID = 1L;

        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > MAX_CACHE_SIZE;
        }
    };

    /**
     * @return Object
     */
    @Override
    public Object ConvertData() {
        AsnOtherToSvrFaultRpt rpt = new AsnOtherToSvrFaultRpt();

        AsnOtherToSvrFaultRptStrc asn = new AsnOtherToSvrFaultRptStrc();

        asn.lDevSerialNo = BigInteger.valueOf(getEqSerial());

        asn.lNodeType = BigInteger.valueOf(1L);

        asn.lAlarmGroupID = BigInteger.valueOf(getAeGroup());

        asn.sFaultID = BigInteger.valueOf(getAEID());

        // Alarm types missing from the mapping table fall back to class 5.
        Integer iMapAEType = AlarmConstant.alarmTypeMap.get((int) getAEType());
        if (null == iMapAEType) {
            asn.cFaultClass = BigInteger.valueOf(5L);
        } else {
            asn.cFaultClass = BigInteger.valueOf(iMapAEType.intValue());
        }
        asn.cFaultLevel = BigInteger.valueOf(getAELevel());

        asn.lUseThisDefFlag = BigInteger.valueOf(1L); // 设置了网管默认告警
        asn.cFaultFunction = BigInteger.valueOf(1L);
        // 原因值等于0时用告警ID作为ReasonID，以下告警除外
        asn.sReasonID = BigInteger.valueOf(getAlarmReason());
        // For example, alarm 200 with reason 0 is sent with reason 200, while alarm 65654 with
        // reason 0 keeps reason 0.
        if ((0 == getAlarmReason()) && (65654 != getAEID()) && (15794190 != getAEID()) && (15794225 != getAEID())
            && (15794234 != getAEID()) && (15794235 != getAEID()) && (15794237 != getAEID()) && (15794239 != getAEID())
            && (15794266 != getAEID()) && (15794268 != getAEID())) {
            asn.sReasonID = asn.sFaultID;
        }

        // A separate rule for reason 1: only the IDs listed here swap it for the fault ID, so
        // alarm 200 with reason 1 sends 200 and an unlisted ID with reason 1 sends 1. The two
        // checks test different reasons, so at most one of them applies.
        if ((1 == getAlarmReason())
            && ((200 == getAEID()) || (12586 == getAEID()) || (12825 == getAEID()) || (12884 == getAEID())
                || (13008 == getAEID()) || (13047 == getAEID()) || (13048 == getAEID()) || (13064 == getAEID())
                || (13090 == getAEID()) || (13091 == getAEID()) || (13092 == getAEID()) || (13093 == getAEID())
                || (13094 == getAEID()) || (13095 == getAEID()) || (13096 == getAEID()) || (13097 == getAEID())
                || (13098 == getAEID()) || (13100 == getAEID()) || (13101 == getAEID()) || (13102 == getAEID())
                || (13103 == getAEID()) || (13104 == getAEID()) || (13115 == getAEID()) || (13135 == getAEID())
                || (13389 == getAEID()) || (13390 == getAEID()) || (13392 == getAEID()) || (13398 == getAEID())
                || (13399 == getAEID()) || (13400 == getAEID()) || (13401 == getAEID()) || (13402 == getAEID())
                || (13404 == getAEID()) || (13405 == getAEID()) || (13406 == getAEID()) || (13407 == getAEID())
                || (13408 == getAEID()) || (13424 == getAEID()) || (13448 == getAEID()) || (13453 == getAEID())
                || (13454 == getAEID()) || (13464 == getAEID()) || (13469 == getAEID()) || (13470 == getAEID())
                || (13489 == getAEID()) || (13503 == getAEID()) || (13508 == getAEID()) || (13509 == getAEID())
                || (13732 == getAEID()) || (13911 == getAEID()) || (13912 == getAEID()))) {
            asn.sReasonID = asn.sFaultID;
        }

        // Fills the time structure asn already holds; milliseconds are sent separately as the
        // OccurTimeMS column.
        AlarmSvrAsnUtil.convertTM(asn.faultDateTm, getAETime());

        // getAEFDN must be non-null here; bytes use the platform default charset.
        asn.strFdn = getAEFDN().getBytes();

        asn.syncIndex = new AsnSyncIndex();

        // The sending serial number goes in the high index with the low index fixed at 0;
        // AlarmSvrAsnData later reads and rewrites this same hIndex.
        asn.syncIndex.hIndex = BigInteger.valueOf(getSendingSN());

        asn.syncIndex.lIndex = BigInteger.valueOf(0);

        AlarmSvrAsnUtil.convertIPInfo(asn, this);

        // Unlike the event conversion, location and parameters have no null check here, so both
        // must be set before ConvertData is called.
        asn.strPara = getAELocation().getBytes();

        asn.strDetail = getAEParam().getBytes();

        asn.cFaultFlag = BigInteger.valueOf(getAlarmState());

        asn.addiInfoList = new AsnOtherToSvrFaultRptStrcSeqOf();
        // Adds eleven columns in a fixed order, or twelve when DevRootID applies.
        convertAddiInfo(asn.addiInfoList);

        rpt.rootAlarm = asn;

        return rpt;

    }

    private void addAddiInfo(AsnOtherToSvrFaultRptStrcSeqOf addiInfoList, String name, Integer value) {
        // Boxed values go out as decimal text, so 1 becomes "1"; a null value throws here.
        addAddiInfo(addiInfoList, name, value.toString());
    }

    private void addAddiInfo(AsnOtherToSvrFaultRptStrcSeqOf addiInfoList, String name, String value) {
        AsnAddiInfo addiInfo = new AsnAddiInfo();
        addiInfo.columnName = name.getBytes();
        // Every column is written with type code 7, and its name and value are default-charset
        // bytes.
        addiInfo.type = BigInteger.valueOf(7);
        addiInfo.value = value.getBytes();
        addiInfoList.add(addiInfo);
    }

    /**
     * Value stored as the special alarm status when the FDN contains a protect-object key.
     */
    static final int maintanceState = 0x0010;

    /*
     * Defines for AlarmSvrCondition_AddiInfoFalg && AlarmSvrCondition_ProtectObjFlag
     */
    static final int ADDINFO_FALSE = 0;

    static final int ADDINFO_TRUE = 1;

    /*
     * Defines for definition of AlarmGrouID Defines for alarm plane, 1 means the alarm is transport alarm ,2 the alarm is
     * ASON Alarm
     */
    static final int TRANS_ALARMGROUPID = 0x0FFF1001;

    static final int ALM_PLANE_TRANSPORT = 1;

    static final int ALM_PLANE_ASON = 2;

    /**
     * Compared with getCpType; only this value allows a DevRootID column.
     */
    static final int nonRootCause = 0x2;

    /**
     * Compared with getAlarmClrReason to choose the inverse-status resource key.
     */
    static final int reverseClear = 0x8;

    private void convertAddiInfo(AsnOtherToSvrFaultRptStrcSeqOf addiInfoList) {

        // 告警方向
        addAddiInfo(addiInfoList, "Direction", getAlarmDirection());
        // 是否影响业务
        addAddiInfo(addiInfoList, "AffectOpFlag", isEffectPayload() ? 1 : 0);
        // 告警平面
        addAddiInfo(addiInfoList, "AlarmPlane",
            getAeGroup() == TRANS_ALARMGROUPID ? ALM_PLANE_TRANSPORT : ALM_PLANE_ASON);
        // NENodeType
        addAddiInfo(addiInfoList, "NENodeType", ModuleIDMgr.getModuleID(this));
        // 对象类型
        addAddiInfo(addiInfoList, "ObjectType", getObjectType());
        // 清除倒转
        addAddiInfo(addiInfoList, "AlarmInverse", getInverseStr());

        // 保护对象
        proObjState(getAEFDN());

        // Read after proObjState so that a protect-object match is already reflected; swapping the
        // two calls would send the status from before the check.
        addAddiInfo(addiInfoList, "specialAlarmStatus", getSpecialAlarmStatus());
        // 故障修复类型
        addAddiInfo(addiInfoList, "FBType", getFbType());
        // 是否根源告警
        addAddiInfo(addiInfoList, "CPType", getCpType());
        // 根源告警的ID
        if (getCpType() == nonRootCause && getCorrelationRootSN() != 0) {
            // Added only for non-root-cause alarms that have a non-zero root serial number, so the
            // column count varies.
            addAddiInfo(addiInfoList, "DevRootID", getCorrelationRootSN());
        }
        // 告警发生时间毫秒
        addAddiInfo(addiInfoList, "OccurTimeMS", AlarmSvrAlarmData.this.getAETime()
            .get(Calendar.MILLISECOND));
        // ProductMoDn
        addAddiInfo(addiInfoList, "productMoDn", getUUIDByFDN(getAEFDN()));
    }

    /**
     * Get UUID of fdn by restful interface
     * @param fdn
     * @return matched uuid or empty string
     */
    private String getUUIDByFDN(String fdn) {
        // Every failure path, including a failed lookup or create, yields the empty string, so the
        // productMoDn column is still written.
        String uuid = "";
        LOGGER.info("Get UUID by fdn : {}.", fdn);
        try {
            if ((fdn == null) || (fdn.isEmpty())) {
                return uuid;
            }

            // A cache hit skips the REST round trip and, because the map is access-ordered, marks
            // the entry as recently used.
            if (fdn2UUIDMap.containsKey(fdn)) {
                return fdn2UUIDMap.get(fdn);
            }

            JSONArray fdnJsonArr = new JSONArray();
            fdnJsonArr.add(fdn);
            JSONObject requestJson = new JSONObject();
            requestJson.put(IDMAPPING_REQ_PARAM_FDNS, fdnJsonArr);
            // Queries the mapping service with a one-element nativeIds array; a null response
            // counts as not found, and no mapping is created.
            String response = RestfulUtil.post("/rest/idmappingservice/v1/ids/actions/query", requestJson.toString());
            if (response == null) {
                LOGGER.warn("The UUID is not found.");
                return uuid;
            }
            JSONObject responseJson = JSON.parseObject(response);
            JSONArray UUIDMappingList = null;
            // If the idMappings field is missing or is not an array, the list stays null, so the
            // create branch below runs.
            if (responseJson.get(IDMAPPING_RSP_PARAM_UUID_LIST) instanceof JSONArray) {
                UUIDMappingList = responseJson.getJSONArray(IDMAPPING_RSP_PARAM_UUID_LIST);
            }

            // With no mapping list the FDN is treated as unknown: a random UUID is registered for
            // it under this service's source tag and returned once the create call gives any
            // non-null response.
            if (UUIDMappingList == null) {
                LOGGER.warn("The UUID is not found.");
                String resid = UUID.randomUUID().toString();
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put(IDMAPPING_RSP_PARAM_ID, resid);
                jsonObject1.put("nativeId", fdn);

                jsonArray.add(jsonObject1);

                JSONObject newrequestJson = new JSONObject();
                newrequestJson.put("idMappings", jsonArray);
                newrequestJson.put("sourceTag", SOURCE_TAG);

                String newresponse = RestfulUtil.post(CREATE_ID_MAPPING_PATH, newrequestJson.toString());
                if (newresponse == null) {
                    LOGGER.warn("The UUID create error.");
                    return uuid;
                }
                uuid = resid;
                return uuid;
            }

            // Takes the first entry whose nativeId equals the FDN exactly and caches its id; if
            // none matches, uuid stays empty and nothing is cached, so the next call queries
            // again.
            for (int i = 0; i < UUIDMappingList.size(); i++) {
                JSONObject UUIDMapping = UUIDMappingList.getJSONObject(i);
                String mappingFDN = UUIDMapping.getString(IDMAPPING_RSP_PARAM_NATIVEID);
                if (fdn.equals(mappingFDN)) {
                    uuid = UUIDMapping.getString(IDMAPPING_RSP_PARAM_ID);
                    fdn2UUIDMap.put(fdn, uuid);
                    break;
                }
            }
        } catch (Exception ex) {
            LOGGER.error("Failed to get UUID.", ex);
        }
        LOGGER.info("Matched uuid : {}.", uuid);
        // A matched entry that has no id field leaves uuid null, which is turned into the empty
        // string here.
        return uuid == null ? "" : uuid;
    }

    private void proObjState(String fdn) {
        // Keys are matched as substrings of the FDN, so key "NE=5" matches "NE=5,Board=1"; an
        // empty map leaves the status unchanged.
        Map<String, Integer> tempProObjMap = TEServiceCenter.getProjectObjServicee().getProtectObjMap();
        Iterator<String> it = tempProObjMap.keySet().iterator();
        while (it.hasNext()) {
            if (fdn.indexOf(it.next()) >= 0) {
                setSpecialAlarmStatus(maintanceState);
            }
        }
    }

    String getInverseStr() {
        // The key is ALM_INVERSE_STATUS1 when the clear reason equals reverseClear (8) and
        // ALM_INVERSE_STATUS0 otherwise; the resource manager supplies the text that is sent.
        String resItem = "ALM_INVERSE_STATUS" + (getAlarmClrReason() == reverseClear ? "1" : "0");
        return (AlarmInterResourceMgr.getInstance()).getRes(resItem);
    }

}
