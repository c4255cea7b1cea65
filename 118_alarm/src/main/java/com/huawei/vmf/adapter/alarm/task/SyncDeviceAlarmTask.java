/*
 * Synchronizes alarms for a list of device IDs from an ASN.1 request and adds one result entry per
 * handled device to the response list. executeTask drives the work: it registers a cancel
 * listener, batch-loads SNMP parameters, then walks the IDs, reporting progress as it goes. For
 * each device it either hands off to an alarm extension point or copies that device's SNMP
 * settings into the shared snmpPara field with setSnmpPara. It then probes the device name with
 * queryDevName and, if that succeeds, runs the device alarm sync. Because snmpPara is overwritten
 * on each iteration, setSnmpPara must run before queryDevName for the same device.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmReq;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRet;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRetList;
import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.uflight.platformadapter.DevSNMPPara;
import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.uflight.progressbar.CancelListnerKey;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.TaskProgressInfo;
import com.huawei.vmf.adapter.alarm.Activator;
import com.huawei.vmf.adapter.alarm.SyncAlarmTaskCanceledListener;
import com.huawei.vmf.adapter.alarm.common.BaseOper;
import com.huawei.vmf.adapter.alarm.common.VMFSnmpPara;
import com.huawei.vmf.adapter.alarm.service.ISnmpService;
import com.huawei.vmf.adapter.alarm.service.SnmpServiceFactory;
import com.huawei.vmf.adapter.alarm.util.AlarmOperationUtil;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.extendpoint.alarm.IBaseAlarmExtPoint;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.netconf.service.ITransportTypeService;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * execute task for syn dev alarm for v8
 */
public class SyncDeviceAlarmTask {
    /**
     * Result code expected from AlarmOperationUtil.doSyncDevAlarm on success, and the retCode
     * reported for a successful device.
     */
    public static final int FMMSG_OK = 0;

    /**
     * Reported as retCode for any non-zero sync result, so the original code from the sync utility
     * is not passed on.
     */
    public static final int FMMSG_FAIL = 1000;

    public static final int FMMSG_POK = 1001;

    /**
     * SNMP version value that selects user-based credentials instead of community strings in
     * setSnmpPara and queryDevName.
     */
    public static final int VERSION3 = 3;

    private static final Logger LOGGER = LoggerFactory.getLogger(SyncDeviceAlarmTask.class);

    /**
     * Passed with OBJECTSTID as object type identifiers to every WriteLog.writeLog call in
     * executeTask.
     */
    private static final int OBJECTTID = 201;

    /**
     * Scale for progress percentages sent to the progress manager.
     */
    private static final int ONE_HUNDRED = 100;

    private static final int OBJECTSTID = 100;

    /**
     * Value of DevSysInfo operStatus that counts as online in queryDevName.
     */
    private static final int STATE_ONLINE = 1;

    /**
     * Looked up lazily by getDeviceService and cached after the first successful lookup.
     */
    private IDeviceService deviceService;

    /**
     * One parameter object reused across all devices of a task; setSnmpPara fills it and
     * queryDevName reads it.
     */
    private final VMFSnmpPara snmpPara = new VMFSnmpPara();

    private ITransportTypeService transportTypeService;

    /**
     * get device service
     * @return Return IDeviceService object
     * @throws VMFException Throw VMFException while occur exception
     */
    public IDeviceService getDeviceService() throws VMFException {
        // A failed lookup throws and leaves the field null, so the next call tries again.
        if (deviceService == null) {
            deviceService = (IDeviceService) Activator.getService(IDeviceService.class);
        }
        return deviceService;
    }

    /**
     * get transport type service
     * @return Return ITransportTypeService object
     */
    public ITransportTypeService getTransportTypeService() {
        // On lookup failure the error is logged, null is returned and the field stays null, so a
        // later call retries.
        if (null == transportTypeService) {
            try {
                transportTypeService = (ITransportTypeService) Activator.getService(ITransportTypeService.class);
            } catch (VMFException em) {
                LOGGER.error(em.getErrorMessage());
            }
        }
        return transportTypeService;
    }

    /**
     * query device name
     * @param devInfo dev information
     * @param iDevID dev id
     * @return Return dev name
     */
    public String queryDevName(DevSysInfo devInfo, int iDevID) {
        // 若设备不是在线状态，没必要同步告警
        if (devInfo.getOperStatus().intValue() != STATE_ONLINE) {
            // A null return makes executeTask report the device as failed without attempting the
            // alarm sync.
            LOGGER.info("device status is offline, devid={}", iDevID);
            return null;
        }

        String devIP;
        // The IP becomes the SNMP target. Lookup failures, including IllegalStateException, yield
        // null just like an offline device.
        try {
            devIP = getDeviceService().getDevIPByID(iDevID);
        } catch (VMFException em) {
            LOGGER.error(em.getErrorMessage());
            return null;
        } catch (IllegalStateException e) {
            LOGGER.error("queryDevName error");
            return null;
        }

        // 入参校验: SNMP V1/V2
        if (VERSION3 != this.snmpPara.getVersion() && null == this.snmpPara.getGetCommunity()) {
            LOGGER.error("snmpPara is {}", this.snmpPara.getVersion());
            return null;
        }

        // 入参校验: SNMP Get Community
        if (VERSION3 != this.snmpPara.getVersion() && null == this.snmpPara.getGetCommunity()) {
            return null;
        }

        String sysName = null;
        // If the factory returns null, sysName stays null and the device is treated as
        // unreachable.
        ISnmpService snmpService = SnmpServiceFactory.getSnmpService(this.snmpPara, devIP);
        if (null != snmpService) {
            Vector<String> vec = snmpService.getMibInfo(".1.3.6.1.2.1.1.5");
            // A null or empty reply gives null; otherwise the first returned value is used as the
            // name.
            sysName = CollectionUtils.isEmpty(vec) ? null : vec.firstElement();
            LOGGER.info("sysName is {}", sysName);
        }

        return sysName;
    }

    /**
     * set initialization snmp parameter
     * @param param initialization snmp info
     */
    public void setSnmpPara(DevSNMPPara param) {
        // Port, version, retries and timeout are copied for every version; the version decides
        // which credential fields follow.
        this.snmpPara.setPort(param.getIPortNum());
        this.snmpPara.setVersion(param.getIVersion());
        this.snmpPara.setReTries(param.getUsRetries());
        this.snmpPara.setTimeOut(param.getUsTimeout());

        // Stored passwords are AES-decrypted with BaseOper; a missing password becomes an empty
        // byte array rather than null.
        if (VERSION3 == this.snmpPara.getVersion()) {
            this.snmpPara.setUsername(param.getStrUserName());
            this.snmpPara.setAuthProto(param.getUsAuthProtocal());
            this.snmpPara.setAuthPwd((param.getStrAuthPwd() == null) ? new byte[0] : BaseOper
                    .aesCipherDecryptByte(param.getStrAuthPwd()));

            this.snmpPara.setPrivProto(param.getUsPrivProto());
            this.snmpPara.setPrivPwd((param.getStrPrivPwd() == null) ? new byte[0] : BaseOper
                    .aesCipherDecryptByte(param.getStrPrivPwd()));
            this.snmpPara.setContextName(param.getStrContextName());
            this.snmpPara.setContextID(param.getStrContextID());
        } else {
            // Community strings are decrypted the same way, with null mapped to an empty array.
            this.snmpPara.setSetCommunity(
                    (param.getStrSetCommunity() == null) ? new byte[0] : BaseOper.aesCipherDecryptByte(param
                            .getStrSetCommunity()));
            this.snmpPara.setGetCommunity(
                    (param.getStrGetCommunity() == null) ? new byte[0] : BaseOper.aesCipherDecryptByte(param
                            .getStrGetCommunity()));
        }
    }

    /**
     * execute task
     * @param req request alarm information
     * @param rsp return alarm information set
     * @param task task information
     * @param userID user id
     */
    protected void executeTask(AsnSynNEAlmReq req, AsnSynNEAlmRetList rsp, Task task, int userID) {
        LOGGER.info("doSyncDeviceAlarm task--begin executeTask for V8");

        // Returns without adding any entry to rsp and without sending progress.
        if (null == req) {
            LOGGER.error("doSyncDeviceAlarm task--end null == req");
            return;
        }

        // The header supplies the command code used to decide on operation logging, plus the
        // sender identity used for progress replies and the cancel key.
        MSGPacketExt msgExt = task.getMsg();
        MSGHead mheader = msgExt.mheader;
        int cmdID = mheader.cmdCode;

        boolean bProFlag = false;// 标识本次请求是否需要回复进度条
        TaskProgressInfo proInfo = new TaskProgressInfo();

        int missionID = 0;

        // Progress is reported only when the request carries a progress block; otherwise missionID
        // stays 0 and no progress messages are sent.
        if (null != req.progress) {
            missionID = req.progress.missionId.intValue();

            proInfo.taskName = "";
            proInfo.detailInfo = "";
            proInfo.receiverProcID = mheader.senderProcID;
            proInfo.receiverProcHandle = mheader.senderProcHandle;
            bProFlag = true;
        }

        // Identifies this request to the progress manager so that a cancel from the sender sets
        // the listener's stop flag, which the loop polls before each device.
        CancelListnerKey key = new CancelListnerKey();
        key.setModule(mheader.senderModule);
        key.setProcHandle(mheader.senderProcHandle);
        key.setProcID(mheader.senderProcID);
        key.setMissionID(missionID);

        SyncAlarmTaskCanceledListener almSyncListener = new SyncAlarmTaskCanceledListener();
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).addCancelListener(key, almSyncListener);

        // Null IDs are dropped from the batch SNMP query list, while the main loop walks the
        // original list by index.
        AsnIntList lstInDevID = req.objList;
        List<Integer> devIDs = new ArrayList<>();
        for (Object obj : lstInDevID) {
            BigInteger devId = (BigInteger) obj;
            if (devId != null) {
                devIDs.add(devId.intValue());
            }
        }

        // 查询批量接口
        List<DevSNMPPara> snmps = EncapImapUtil.getDevSNMPPara(devIDs);
        int devSize = lstInDevID.size();
        for (int i = 0; i < devSize; i++) {
            if (almSyncListener.isbNeedStop()) {
                LOGGER.info("Press the cancle button to stop sync alarm");
                break;
            }

            // 回复进度条
            if (bProFlag) {
                // Multiplying before dividing keeps integer precision: with 4 devices, i = 0..3
                // gives 0, 25, 50, 75, whereas i / devSize * 100 would always give 0.
                proInfo.totalProgress = (ONE_HUNDRED * i / devSize);
                GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
            }
            // 依次获取OC发过来的设备ID
            BigInteger bDevID = (BigInteger) lstInDevID.get(i);

            DevSysInfo devInfo = null;
            try {
                // A service failure returns at once: later devices get no response entry and the
                // final 100% progress is not sent.
                devInfo = getDeviceService().getDevSysInfo(bDevID.intValue());
            } catch (VMFException em) {
                LOGGER.error(em.getErrorMessage());
                return;
            }

            // No response entry is added for a device with no system info.
            if (null == devInfo) {
                LOGGER.error("doSyncDeviceAlarm task--null==evInfo, DevID = {}", bDevID);
            } else {
                // 有效设备
                AsnSynNEAlmRet oAsnSynNEAlmRet = new AsnSynNEAlmRet();
                // The response entry carries the device name as UTF-8 bytes alongside the device
                // ID.
                oAsnSynNEAlmRet.neID = bDevID;
                oAsnSynNEAlmRet.objTreeData = devInfo.getDevName().getBytes(StandardCharsets.UTF_8);

                AsnSingleReturn oAsnSingleReturn = new AsnSingleReturn();

                // 获取QX扩展点进行同步告警处理
                IBaseAlarmExtPoint alarmExtPoint = (IBaseAlarmExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IBaseAlarmExtPoint.class);
                // Devices of the QX transport type go to the extension point with a one-device
                // request carrying the caller's user ID. The extension writes into the same rsp,
                // and no operation log is written here.
                if (alarmExtPoint != null && getTransportTypeService().isEQX(bDevID.intValue())) {
                    // 同步QX 告警
                    AsnSynNEAlmReq tmpreq = new AsnSynNEAlmReq();
                    tmpreq.objList.add(bDevID);
                    tmpreq.userID = BigInteger.valueOf(userID);
                    LOGGER.info("doSyncDeviceAlarm task over QX, DevID = {}", bDevID);
                    alarmExtPoint.doSyncDeviceAlarm(task, tmpreq, rsp);
                } else {
                    // 根据设备ID给snmpPara赋值
                    boolean bFoundPara = false;
                    for (DevSNMPPara item : snmps) {
                        // If several entries share this device id, the last one wins. If none
                        // match, the device is not queried and is reported as failed.
                        if (item.getIDevID() == devInfo.getDevID()) {
                            setSnmpPara(item);
                            bFoundPara = true;
                        }
                    }
                    // Without matching SNMP parameters the device is not probed, and the null name
                    // makes it fail below.
                    String devname = bFoundPara ? queryDevName(devInfo, bDevID.intValue()) : null;

                    if (null == devname) {
                        LOGGER.info("dev name is null");
                        // The same numeric code is used as the response retCode and as the tracker
                        // error code.
                        oAsnSingleReturn.retCode = BigInteger.valueOf(547408794L);
                        oAsnSingleReturn.isSuccess = false;

                        oAsnSynNEAlmRet.retStru = oAsnSingleReturn;
                        rsp.add(oAsnSynNEAlmRet);

                        // For this command code the result is still added to rsp, but no operation
                        // log is written.
                        if (cmdID != 11538098) {
                            // 写日志
                            String operateObject = WriteLog.getString("syncalarmmodule");
                            String devNameRes = WriteLog.getString("devname");
                            String devIpRes = WriteLog.getString("syncdevip");
                            String alarmNumRes = WriteLog.getString("alarmnum");
                            // The description reports an alarm count of "0" because no sync was
                            // attempted.
                            String operateDesc = devNameRes + devInfo.getDevName() + devIpRes + devInfo.getDevIP()
                                    + alarmNumRes + "0";
                            TrackerWrapper.getInstance().addErrorInfo2ExtInfo(547408794,
                                    "dev name is null");

                            // Level 2 is passed for this failure; the success path below passes 0
                            // on success and 2 otherwise.
                            WriteLog.writeLog(userID, cmdID, oAsnSingleReturn.retCode.intValue(),
                                    2, task, SyncDeviceAlarmTask.OBJECTTID,
                                    SyncDeviceAlarmTask.OBJECTSTID, operateObject, operateDesc);
                        }

                    } else {

                        // 同步设备告警
                        int ret = AlarmOperationUtil.doSyncDevAlarm(bDevID.intValue());
                        if (FMMSG_OK != ret) {
                            oAsnSingleReturn.retCode = BigInteger.valueOf(FMMSG_FAIL);
                            oAsnSingleReturn.isSuccess = false;
                        } else {
                            oAsnSingleReturn.retCode = BigInteger.valueOf(FMMSG_OK);
                            oAsnSingleReturn.isSuccess = true;
                        }
                        // The tracker receives the final retCode with no message text.
                        TrackerWrapper.getInstance().addErrorInfo2ExtInfo(oAsnSingleReturn.retCode.intValue(), null);
                        oAsnSynNEAlmRet.retStru = oAsnSingleReturn;
                        rsp.add(oAsnSynNEAlmRet);

                        if (cmdID != 11538098) {
                            // 写日志
                            String operateObject = WriteLog.getString("syncalarmmodule");

                            String devNameRes = WriteLog.getString("devname");
                            String devIpRes = WriteLog.getString("syncdevip");

                            String operateDesc = devNameRes + devInfo.getDevName() + devIpRes + devInfo.getDevIP();

                            WriteLog.writeLog(userID, cmdID, oAsnSingleReturn.retCode.intValue(),
                                    (oAsnSingleReturn.isSuccess) ? 0 : 2, task,
                                    SyncDeviceAlarmTask.OBJECTTID, SyncDeviceAlarmTask.OBJECTSTID, operateObject,
                                    operateDesc);
                        }
                    }
                }
            }
        }

        // 回复进度条
        if (bProFlag) {
            // Sent after the loop even when it ended early through cancellation, so the receiver
            // always sees 100% unless a service failure returned earlier.
            proInfo.totalProgress = ONE_HUNDRED;
            GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
        }

        LOGGER.info("doSyncDeviceAlarm task--end executeTask for V8");
    }

}
