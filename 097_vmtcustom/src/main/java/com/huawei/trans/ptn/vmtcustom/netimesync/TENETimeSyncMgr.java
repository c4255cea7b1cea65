/*
 * Implements the NE time-sync operations of TENETimeSyncInf through schema-driven device calls.
 * queryNETime fetches an NE's current time and DST flag and turns them into table rows.
 * doSyncNETime sends a date-time action that carries the manager's UTC time. doSetNESyncInfo and
 * doSetAutoSync store the sync mode and auto-sync settings through TETimeSyncUtil and write an
 * operation log. The injected collaborators are set through the setters at the end and must be in
 * place first, because the device-facing methods call them directly.
 */
package com.huawei.trans.ptn.vmtcustom.netimesync;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.ptn.vmtcustom.inf.TENETimeSyncInf;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.tm.model.AutoSyncProperty;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.netconfaction.NetconfActionService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENETimeSyncMgr implements TENETimeSyncInf {
    private static Logger logger = LoggerFactory.getLogger(TENETimeSyncMgr.class);
    private CommitExecutor commitExecutor;
    private GetExecutor getExecutor;
    private NetconfActionService netconfActionService;
    private SchemaInfoMgr schemaInfoMgr;
    private MOXMLBuilder moXMLBuilder;
    private GUIType guiType;

    /**
     * Attributes fetched from the device. getNETime reads index 0 and getNEDSTStatus reads index
     * 1, so the order matters.
     */
    private static final String[] XPATH_ARRAYS = {"/tm/ntpDateTimeInfo/curTime",
            "/tm/ntpDstCfg/isDstEnabled"
    };

    /**
     * Column keys of a table row. buildTableModel fills them by index, and doSetNESyncInfo reads
     * index 1 (NE ID) and index 2 (sync mode) from incoming rows, so reordering breaks both.
     */
    private static final String[] UPTABLE_COLIDS_ARRAY =
            {"col_ne_name", "col_ne_id", "col_sync_mode", "col_ntp_auth",
                    "col_ntp_sync_status", "col_ntp_sync_flag", "col_ntp_sync_server",
                    "col_ntp_server", "col_ntp_client", "col_sync_server",
                    "col_ntp_mode", "col_ntp_status", "col_polling_period",
                    "col_sampling_times", "col_ne_current_time", "col_daylight_saving_time",
                    "col_previous_sync_time"
            };

    /**
     * Keys of the extra map that queryNETime appends after the device rows.
     */
    private static final String[] AUTO_SYNC_ATTRS =
            {"START_TIME",
                    "AUTO_PERIOD"
            };

    /**
     * Written as "-1" into every column this code does not fill from the device.
     */
    public static final int UNSUPPORT_VALUE = -1;

    /**
     * On failure, returns early with the query's result type and errors. On success, the list
     * holds one row per returned MO followed by the auto-sync map, which is empty when nothing is
     * stored, so the last element is not a device row.
     */
    @Override
    public OperResult<List<Map<String, String>>, ErrorTypeInfo> queryNETime(DeviceForm deviceForm) {
        OperResult<List<Map<String, String>>, ErrorTypeInfo> operResult =
                new OperResult<List<Map<String, String>>, ErrorTypeInfo>();
        OperResult<List<LightMO>, ErrorTypeInfo> queryResult = queryAttrsFromDevice(deviceForm);

        if (OperResultType.OPER_NOK == queryResult.getResultType()) {
            operResult.setResultType(queryResult.getResultType());
            operResult.setErrors(queryResult.getErrors());
            return operResult;
        }

        // parseInt throws NumberFormatException if the form's device ID is not numeric.
        int devID = Integer.parseInt(deviceForm.getDevId());
        List<Map<String, String>> dataModel = buildTableModel(devID,
                queryResult.getReturnObj());
        Map<String, String> autoAttrMap = this.getAutoSyncInfo();
        dataModel.add(autoAttrMap);
        operResult.setReturnObj(dataModel);
        return operResult;
    }

    /**
     * Returns NOK with no error entry when the tm MO type or the ntpClkDateTime action cannot be
     * resolved from the schema.
     */
    @Override
    public OperResult<Long, ErrorTypeInfo> doSyncNETime(DeviceForm deviceForm) {
        OperResult<Long, ErrorTypeInfo> operResult = new OperResult<Long, ErrorTypeInfo>();
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "/tm");
        String xpath = "/tm";
        MOType moType = schemaInfoMgr.getMOType(schemaId,
                new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR), xpath,
                    guiType);

        if (null == moType) {
            logger.error("get tm moType failed!");
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        //Action类型
        Type actionType = moType.getAction("/tm/ntpClkDateTime", ActionType.ACTION);
        // The action type describes the dateTime action payload that buildTimeSyncMo fills.
        if (null == actionType)
        {
            logger.error("dateTime ModifyActionMoType is null.");
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        // Feature and xpath also label the ErrorTypeInfo if the action fails.
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        featureForm.setFeatureName("/tm");
        featureForm.setXpath("/tm/ntpClkDateTime");

        //CHANGE NE TIME ONLY FOR LR
        deviceForm.setType(LRVRType.LR);
        //set device ip,device id
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        // The primary device holder receives the form's IP and ID before the action is sent.
        PrimaryDeviceHolder.setDeviceId(String.valueOf(deviceForm.getDevId()));

        // buildTimeSyncMo always returns exactly one MO, so get(0) is that action.
        List<LightMO> mos = this.buildTimeSyncMo(deviceForm, actionType);
        // getTimeInMillis is epoch milliseconds whatever the time zone. It is captured just before
        // sending and returned only on success.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        long neTime = cal.getTimeInMillis();
        OperResult<String,String> actionResult = netconfActionService.sendActionXmlCmd(
                JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, mos.get(0), actionType, 11544659L,true);
        int errorCode = 0;
        // Only the first error's code is used, wrapped with the schema's device type and version.
        if (actionResult.getResultType() != OperResultType.OPER_OK){
            errorCode = actionResult.getErrors().get(0).getErrorCode();
            logger.info("Failed to change dateTime. errorcode=" + errorCode);
            OperErrorInfo<ErrorTypeInfo> errorInfo=new OperErrorInfo<ErrorTypeInfo>(errorCode);
            ErrorTypeInfo operObj = new ErrorTypeInfo(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), featureForm.getFeatureName(),featureForm.getXpath(),null);
            errorInfo.setOperObj(operObj);
            operResult.addError(errorInfo);
        } else {
            operResult.setReturnObj(neTime);
        }
        return operResult;
    }

    /**
     * Reads NE ID and sync mode from each row, stores all modes in one call, and logs only the
     * last NE that had an ID.
     */
    @Override
    public OperResult<Void, Void> doSetNESyncInfo(DeviceForm deviceForm, List<Map<String, Integer>> rowParams) {
        OperResult<Void, Void> operResult = new OperResult<Void, Void>();
        operResult.setResultType(OperResultType.OPER_OK);
        // A null or empty input returns OK without touching storage or the log.
        if(null==rowParams || rowParams.isEmpty())
        {
            return operResult;
        }

        Integer temp = null;
        int devID = 0;
        //<devID,syncMode>
        Map<Integer,Integer> neSyncModeMap = new HashMap<Integer,Integer>();
        // Rows without an NE ID are skipped. If an NE ID appears twice, the later row's mode wins
        // in the map.
        for(Map<String,Integer> rowParm : rowParams )
        {
            temp = rowParm.get(UPTABLE_COLIDS_ARRAY[1]);
            if(null == temp){
                continue;
            }
            devID = temp;

            // A row with an ID but no mode still moves devID, so the log may name an NE whose mode
            // was not set. Example: rows {id 5, mode 1} and {id 7} store {5:1}, and the log names
            // NE 7.
            temp = rowParm.get(UPTABLE_COLIDS_ARRAY[2]);
            if(null != temp){
                neSyncModeMap.put(devID, temp);
            }
        }

        //保存到数据库
        int errorCode = TETimeSyncUtil.updateSyncModeMo(neSyncModeMap);
        // Storage failure only changes the result type. The log entry is still written, with that
        // error code.
        if(0 != errorCode)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
        }

        // If no row carried an ID, devID stays 0 and NE 0 is looked up.
        String devName = TEConfigurationDataMgr.getInstance().getNE(devID).getNEName();
        StringBuffer sb = new StringBuffer();
        // A missing mode is logged as 0, which convertTOSyncMode shows as "NULL".
        Integer syncMode = neSyncModeMap.get(devID);
        sb.append(devName).append(',').append("set NE time synchronous mode : ")
                .append(convertTOSyncMode(null == syncMode ? 0 : syncMode));

        TETimeSyncUtil.writeLog(11544600, errorCode, devName, sb.toString());

        return operResult;
    }

    /**
     * Stores settings and restarts the timer through TEAutoSyncNETime. The result is OK and the
     * log records code 0 whatever doAutoSync returns.
     */
    @Override
    public OperResult<Void, Void> doSetAutoSync(DeviceForm deviceForm, long startTime, int period) {
        OperResult<Void, Void> operResult = new OperResult<Void, Void>();
        //保存到数据库
        int devID = Integer.parseInt(deviceForm.getDevId());
        TEAutoSyncNETime.getInstance().doAutoSync(devID, startTime, period);

        operResult.setResultType(OperResultType.OPER_OK);

        // The raw name is kept as a fallback if URL decoding fails. Decoding turns '+' into a
        // space and %XX sequences into characters.
        String devName = deviceForm.getDeviceName();
        try {
            devName = URLDecoder.decode(deviceForm.getDeviceName(),"utf-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("TENETimeSyncMgr->decode devName fail, devName:"+ devName);
        }
        StringBuffer sb = new StringBuffer();
        // The log text is name, start time as a local Date, and period, separated by commas.
        sb.append(devName).append(',').append(TENMTimeUtil.getInstance().getLocalTime(startTime))
                .append(',').append(period);

        TETimeSyncUtil.writeLog(11544600, 0, devName, sb.toString());

        return operResult;
    }

    /**
     * Returns the manager's epoch milliseconds with zone and DST offsets in ms as additional
     * messages. At UTC+8 without DST, TZ is "28800000" and DST is "0".
     */
    @Override
    public OperResult<Long, Void> doGetNMTime(int devId) {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        long time = cal.getTimeInMillis();
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        OperResult<Long, Void> operResult = new OperResult<Long, Void>();
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(time);
        operResult.addAdditionalMsg("TZ", String.valueOf(zoneOffset));
        operResult.addAdditionalMsg("DST", String.valueOf(dstOffset));
        return operResult;
    }

    /**
     * Builds the single action MO. Its dateTime attribute is the manager's current UTC string, and
     * its operation property marks it as an action.
     */
    private List<LightMO> buildTimeSyncMo(DeviceForm deviceForm, Type actionType) {
        List<LightMO> actionMOs = new ArrayList<LightMO>();
        LightMO tmMo = moXMLBuilder.createMO(actionType);
        tmMo.setAttributeValue("/tm/ntpClkDateTime/dateTime", TENMTimeUtil.getInstance()
                .getUTCTimeString());
        tmMo.setPropertyValue("operation", "action");
        actionMOs.add(tmMo);
        return actionMOs;
    }

    /**
     * Sends one get for the tm MO with the XPATH_ARRAYS attributes and returns the device's MOs,
     * or NOK with the first error code.
     */
    private OperResult<List<LightMO>, ErrorTypeInfo> queryAttrsFromDevice(
            DeviceForm deviceForm) {
        OperResult<List<LightMO>, ErrorTypeInfo> operResult = new OperResult<List<LightMO>, ErrorTypeInfo>();
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "tm");
        List<LightMO> queryMOList = new ArrayList<LightMO>();
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        featureForm.setFeatureName("/tm");
        featureForm.setXpath("/tm/ntpDateTimeInfo");

        String xpath = "/tm";
        MOType moType = schemaInfoMgr.getMOType(schemaId,
                new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR), xpath,
                guiType);

        // An unresolved MO type gives NOK with no error entry, so queryNETime passes back an empty
        // error list.
        if (null == moType) {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        LightMO tmMo = moXMLBuilder.createMO(moType);

        // Each requested attribute is put on the query MO with an empty value.
        for (String attrXpath : XPATH_ARRAYS) {
            tmMo.setAttributeValue(attrXpath, "");
        }

        queryMOList.add(tmMo);

        OperResult<List<LightMO>, String> queryResult = getExecutor.batchCommitGet(
                JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm,
                queryMOList);

        // The first error code is logged through a QatOperException and also stored as the
        // result's error with the schema's type and version.
        if (!queryResult.getResultType().equals(OperResultType.OPER_OK)) {
            int errorCode = queryResult.getErrors().get(0).getErrorCode();
            QatOperException ex = new QatOperException(errorCode, "Query tm property error.");
            logger.error("Query tm property error. errorcode=" + ex.getErrorCode(), ex);
            operResult.setResultType(OperResultType.OPER_NOK);
            OperErrorInfo<ErrorTypeInfo> errorInfo=new OperErrorInfo<ErrorTypeInfo>(errorCode);
            ErrorTypeInfo operObj = new ErrorTypeInfo(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), featureForm.getFeatureName(),featureForm.getXpath(),null);
            errorInfo.setOperObj(operObj);
            operResult.addError(errorInfo);
            return operResult;
        }

        operResult.setReturnObj(queryResult.getReturnObj());
        return operResult;
    }

    /**
     * Makes one row per MO, all for the same devID. The NE name and physical ID come from the
     * device cache, and the sync mode from TETimeSyncUtil, read once for all rows.
     */
    private List<Map<String, String>> buildTableModel(int devID, List<LightMO> lightMos) {
        List<Map<String, String>> rowDataList = new ArrayList<Map<String, String>>(lightMos.size());
        Map<String, String> rowDataMap = null;
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devID);
        int syncMode = TETimeSyncUtil.getSyncMode(devID);
        for (LightMO mo : lightMos) {
            rowDataMap = new HashMap<String, String>();
            rowDataList.add(rowDataMap);
            // "neID" holds the internal devID, while col_ne_id holds the cache's physical ID. The
            // two can differ.
            rowDataMap.put("neID", String.valueOf(devID));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[0],
                    devInfo.getDevName());
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[1],
                    String.valueOf(devInfo.getDevPhyID()));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[2], String.valueOf(syncMode));
            // Columns 3 to 13 and 16 are not read from the device and always show -1.
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[3], String.valueOf(UNSUPPORT_VALUE));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[4], String.valueOf(UNSUPPORT_VALUE));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[5], String.valueOf(UNSUPPORT_VALUE));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[6], String.valueOf(UNSUPPORT_VALUE));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[7], String.valueOf(UNSUPPORT_VALUE));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[8], String.valueOf(UNSUPPORT_VALUE));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[9], String.valueOf(UNSUPPORT_VALUE));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[10], String.valueOf(UNSUPPORT_VALUE));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[11], String.valueOf(UNSUPPORT_VALUE));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[12], String.valueOf(UNSUPPORT_VALUE));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[13], String.valueOf(UNSUPPORT_VALUE));
            // NE time is the device's time string parsed by TENMTimeUtil.parseDateTime.
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[14], String.valueOf(getNETime(mo)));
            // DST is written as "1" or "0".
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[15], String.valueOf(getNEDSTStatus(mo)));
            rowDataMap.put(TENETimeSyncMgr.UPTABLE_COLIDS_ARRAY[16], String.valueOf(UNSUPPORT_VALUE));
        }

        return rowDataList;
    }

    /**
     * An empty map when nothing is stored. Otherwise the next sync time and period are written as
     * decimal strings.
     */
    private  Map<String, String> getAutoSyncInfo() {

        Map<String,String> attrMap= new HashMap<String,String>();
        AutoSyncProperty mo = TETimeSyncUtil.getAutoSyncMo();
        if (null != mo)
        {
            attrMap.put(TENETimeSyncMgr.AUTO_SYNC_ATTRS[0],String.valueOf(mo.getNextSyncTime()));
            attrMap.put(TENETimeSyncMgr.AUTO_SYNC_ATTRS[1],String.valueOf(mo.getSyncPeriod()));
        }

        return attrMap;
    }

    private long getNETime(LightMO mo) {
        String strTime = mo.getAttributeValue(TENETimeSyncMgr.XPATH_ARRAYS[0]);
        return TENMTimeUtil.getInstance().parseDateTime(strTime);
    }

    private int getNEDSTStatus(LightMO mo) {
        String strEnabled = mo.getAttributeValue(TENETimeSyncMgr.XPATH_ARRAYS[1]);
        // parseBoolean is true only for "true" in any letter case. Null or any other value gives
        // 0.
        return Boolean.parseBoolean(strEnabled) ? 1 : 0;
    }

    /**
     * Only mode 1 maps to "NM". Mode 2, 0 and any other value map to "NULL".
     */
    private String convertTOSyncMode(int mode) {
        if(1 == mode){
            return "NM";
        }
        else if(2 == mode){
            return "NULL";
        }

        return "NULL";
    }

    /**
     * The setters below inject the collaborators used by the query and action methods.
     */
    public void setCommitExecutor(CommitExecutor commitExecutor) {
        this.commitExecutor = commitExecutor;
    }


    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }

    public void setNetconfActionService(NetconfActionService netconfActionService) {
        this.netconfActionService = netconfActionService;
    }

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }
}
