/*
 * Answers an alarm consistency check by working out which requested alarms a device no longer
 * reports. executeTask groups the requests by network element and calls getUnclearedAlmsFromNE
 * once per element. For each online element, that method collects the serial numbers of
 * offline-fault alarms. It then polls the device for every requested device serial number and adds
 * the serial numbers that the device did not return. A failure for any element throws
 * AlarmCheckException, which empties the response list and sets error code 1.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.alarm.Activator;
import com.huawei.vmf.adapter.alarm.asn.AsnCheckSyncRspStrc;
import com.huawei.vmf.adapter.alarm.asn.AsnManuCheckSyncReqList;
import com.huawei.vmf.adapter.alarm.asn.AsnManuCheckSyncReqStrc;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmCheckStruct;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 告警守护同步任务
 */
public class AlarmCheckTask extends AbstractQTask<AsnManuCheckSyncReqList, AsnCheckSyncRspStrc> {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(AlarmCheckTask.class);

    /**
     * Written to rsp.ulErrorCode only after every element has been processed without an
     * AlarmCheckException.
     */
    private static final BigInteger ERROR_CODE_SUCCESS = BigInteger.ZERO;

    private static final BigInteger ERROR_CODE_FAILED = BigInteger.ONE;

    private static final int STATE_ONLINE = 1;// 在线

    // 管理对象脱管事件
    private static final int DOWN_LINE_FAULT = 7;

    @Override
    protected void executeTask(AsnManuCheckSyncReqList req, AsnCheckSyncRspStrc rsp, Task task) {
        // An empty or null request returns here without touching rsp.ulErrorCode or
        // rsp.lSerialNos.
        if (req == null || req.isEmpty()) {
            logger.error("ManuCheckSyncReqList is null");
            return;
        }
        HashMap<String, List<AsnManuCheckSyncReqStrc>> nes = new HashMap<>();
        for (int i = 0; i < req.size(); i++) {
            AsnManuCheckSyncReqStrc reqStr = (AsnManuCheckSyncReqStrc) req.get(i);
            StrUIDParser fdnParser = new StrUIDParser();
            fdnParser.parse(new String(reqStr.strFdn, StandardCharsets.UTF_8));
            // The group key is rebuilt from the NE value alone, so requests whose FDNs share NE=5
            // but differ elsewhere fall into the single group "NE=5".
            String strNE = "NE=" + fdnParser.strValue("NE");
            if (nes.containsKey(strNE)) {
                List<AsnManuCheckSyncReqStrc> reqList = nes.get(strNE);
                reqList.add(reqStr);
            } else {
                List<AsnManuCheckSyncReqStrc> reqList = new ArrayList<AsnManuCheckSyncReqStrc>();
                reqList.add(reqStr);
                nes.put(strNE, reqList);
            }
        }
        // HashMap order is unspecified, so elements are not processed in request order.
        Iterator<Map.Entry<String, List<AsnManuCheckSyncReqStrc>>> it = nes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<AsnManuCheckSyncReqStrc>> entries = it.next();
            String neFDN = entries.getKey();
            try {
                rsp.lSerialNos.addAll(getUnclearedAlmsFromNE(neFDN, entries.getValue()));
            } catch (AlarmCheckException e) {
                // 已经在前面打印了日志，不重复打印
                rsp.ulErrorCode = ERROR_CODE_FAILED;
                // Clearing drops serial numbers already added for earlier elements, so a failed
                // check never returns a partial list.
                rsp.lSerialNos.clear();
                return;
            }
        }

        rsp.ulErrorCode = ERROR_CODE_SUCCESS;
    }

    private Collection<BigInteger> getUnclearedAlmsFromNE(String neFDN, List<AsnManuCheckSyncReqStrc> reqList)
            throws AlarmCheckException {
        // The result is -1 when the FDN cannot be parsed, and that value is still passed to
        // getDevSysInfo.
        int iNEID = getNEID(neFDN);
        List<BigInteger> clearAlarm = new ArrayList<BigInteger>();
        try {
            IDeviceService deviceService = (IDeviceService) Activator.getService(IDeviceService.class);
            DevSysInfo devSysInfo = deviceService.getDevSysInfo(iNEID);
            // 网元不在线时直接返回空结果
            if (devSysInfo.getOperStatus().intValue() != STATE_ONLINE) {
                return clearAlarm;
            }
            // 根据脱管事件清告警
            clearAlarm.addAll(reqList.stream()
                    .filter(alarm -> Objects.nonNull(alarm.sFaultID) && alarm.sFaultID.intValue() == DOWN_LINE_FAULT)
                    .map(alarm -> alarm.lSerialNo).collect(Collectors.toList()));
        } catch (VMFException e) {
            logger.error("get devSysInfo error", e);
            throw new AlarmCheckException();
        }
        // One query context per element, holding one AlarmCheckStruct per request keyed by that
        // request's device serial number, so the device is polled in a single batch.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iNEID);
        for (AsnManuCheckSyncReqStrc req : reqList) {
            AlarmCheckStruct mo = new AlarmCheckStruct();
            mo.setSequence(req.lDevSerialNo.intValue());
            queryContext.addQueryAttributes(FeatureName.FM, mo, null);
        }
        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);
        try {
            pollService.poll();
        } catch (VMFException e) {
            logger.error("query uncleared alarms failed", e);
            throw new AlarmCheckException();
        }

        // 获取查询的错误结果信息
        for (VmfMO mo : queryContext.getQueryAttributes().keySet()) {
            ErrorInfo erInfo = pollService.getErrorInfo(mo);
            if (!AsnTranslatorUtil.isSuccess(erInfo)) {
                logger.error("return error!");
                throw new AlarmCheckException();
            }
        }

        // 获取查询的结果信息
        Collection<AlarmCheckStruct> retStructs = queryContext.getQueryResult(AlarmCheckStruct.class);
        // A request carrying fault ID 7 whose device serial number is also missing from the
        // results is added twice, once here and once at the offline-fault step.
        clearAlarm.addAll(getUnclearedAlarms(retStructs, reqList));
        return clearAlarm;
    }

    /**
     * For each request, checks its device serial number against the returned sequences and keeps
     * the request's lSerialNo when there is no match. For example, requests with device serials 3
     * and 8 and returned sequences {3} yield only the serial number of the request with 8.
     */
    private Collection<BigInteger> getUnclearedAlarms(Collection<AlarmCheckStruct> retStructs,
            List<AsnManuCheckSyncReqStrc> reqList) {
        Collection<BigInteger> clearedAlarms = new Vector<BigInteger>();
        for (int i = 0; i < reqList.size(); i++) {
            AsnManuCheckSyncReqStrc reqStrc = reqList.get(i);
            int iSequence = reqStrc.lDevSerialNo.intValue();
            if (notInRetValues(iSequence, retStructs)) {
                clearedAlarms.add(BigInteger.valueOf(reqStrc.lSerialNo.intValue()));
            }
        }
        return clearedAlarms;
    }

    /**
     * A linear scan that skips null entries and null sequences. An empty result collection makes
     * every request count as not found.
     */
    private boolean notInRetValues(int iSequence, Collection<AlarmCheckStruct> retStructs) {
        for (AlarmCheckStruct mo : retStructs) {
            if (null != mo && null != mo.getSequence()) {
                if (mo.getSequence() != null && iSequence == mo.getSequence().intValue()) {
                    return false;
                }
            }
        }
        return true;
    }

    private int getNEID(String strFDN) {
        NEUniResIDParser neidParser = new NEUniResIDParser();
        try {
            neidParser.deserialize(strFDN);
        } catch (UIDParseException e) {
            logger.error("NEUniResIDParser error：strFDN={}", strFDN);
            return -1;
        }
        return neidParser.getDevID();
    }

    /**
     * 告警一致性查询过程中的错误
     */
    private static class AlarmCheckException extends Exception {
        private static final long serialVersionUID = 1L;

        /**
         * Carries no cause. Callers log before throwing, so executeTask only sets the error code.
         */
        public AlarmCheckException() {
            super("AlarmCheckException:query ne failed");
        }
    }

}
