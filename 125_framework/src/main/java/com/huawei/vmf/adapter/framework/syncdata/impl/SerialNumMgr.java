/*
 * Tracks, for each network element, the device's configuration change serial number against the
 * serial the management side has synchronized, and chooses which sync to run. querySerialNumFromNE
 * reads the serial and its baseline time from the device over NETCONF. The update methods merge
 * such readings into a shared DataSyncSNNode while holding its monitor. The two handle*Difference
 * methods compare the device and NM serials, queue full, reversion or incremental jobs and notify
 * clients. A registered IFullSyncHandler takes over that decision entirely. An NM serial of -1
 * means never synchronized, and -2 means a detected reversion.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.translation.schema.AdapterResInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IAdapterResInfoMgr;
import com.huawei.vmf.adapter.framework.trapadmin.TrapConfigInfoMgr;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.framework.IFullSyncHandler;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.util.Calendar;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class SerialNumMgr {
    /**
     * Reply child element holding the time at which the device's serial numbering started.
     */
    private static final String CFG_BASE_LINETIME_TAG = "cfgBaselineTime";

    /**
     * Reply child element carrying the device's current serial.
     */
    private static final String CUR_SERIAL_TAG = "curCfgChgFlowId";

    private static final Logger logger = LoggerFactory.getLogger(SerialNumMgr.class);

    /**
     * Outer feature element of the serial query filter.
     */
    private static final String SERIAL_FEATURE_TAG = "cfg";

    private static final String SERIAL_TAG = "cfgChgFlowId";

    /**
     * Key looked up in the adapter resource info to get the XPath of the serial node in the reply.
     */
    private static final String SERIAL_XPATH_KEY = SERIAL_TAG;

    /**
     * 根据流水号差决定同步方式. 
     * @param devSyncInfo
     * @param minDifference
     */
    public static void handleDifference(DataSyncSNNode devSyncInfo, long minDifference) {
        // Branches are tried in this order: extension handler, NM serial -1, NM serial -2,
        // difference above the max threshold, difference at or below minDifference, then
        // incremental. Example: device 120, NM 100, threshold 50 and minDifference 0 give a
        // difference of 20, which falls through to the incremental branch.
        if (devSyncInfo == null) {
            logger.error("device devSyncInfo is null,please try again later!");
            return;
        }

        int neID = devSyncInfo.getNeID();

        //处理流水号跳变和回退的场景

        //如果流水号跳变
        //情况1:流水号差为负数   需要判断设备时间是否 与 上次流水号初始化时间为同一天
        //情况2:流水号差超过了阈值,netconf全量同步

        long curDifference = devSyncInfo.getCurDevSerialNum() - devSyncInfo.getCurNMSerialNum();
        // When a full-sync handler is registered, it receives all the serial data and this method
        // returns. The built-in policy below runs only when no handler is registered.
        IFullSyncHandler syncHandler = (IFullSyncHandler) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IFullSyncHandler.class);
        if (syncHandler != null) {
            syncHandler.syncAll(neID, curDifference, minDifference, devSyncInfo.getCurNMSerialNum(),
                    devSyncInfo.getProcessFailFeatureLst(), devSyncInfo.getCurDevSerialNum(),
                    devSyncInfo.getSerialNumInitTime());
            return;
        }

        // The sentinel checks come before the threshold test. An NM serial of -1 would otherwise
        // give a difference of the device serial plus 1 and be read as a large change.
        if (devSyncInfo.getCurNMSerialNum() == -1) {
            //didn't synchronize yet
            logger.info("didn't sync yet:{}", neID);

            //如果上次同步失败了，这次又同步，那么可能进死循环了！
            if (StringUtils.hasText(devSyncInfo.getProcessFailFeatureLst())) {
                logger.info("last sync parse error1.{}", neID);
                return;
            }

            // A full sync is queued only when the first-full-sync policy is on, but the client is
            // notified either way.
            if (SyncConfigInfoMgr.getInstance().isFirstFullSyncPolicy()) {
                //装备查询
                SyncJobReceiver.getInstance().applySyncJob(DataSyncProcessNode.createFullSyncJob(neID, null));
            }
            Activator.getDeviceService().sendMessageToClient(neID, false);
        } else if (devSyncInfo.getCurNMSerialNum() == -2) {
            logger.info("serial reverse:{}", neID);
            if (SyncConfigInfoMgr.getInstance().isSerialReversionFullSyncPolicy()) {
                SyncJobReceiver.getInstance()
                        .applySyncJob(DataSyncProcessNode.createSerialReversionSyncJob(neID));

            }

            //真正的跳变发现，需要主动通知前端 设备上已有配置未同步
            Activator.getDeviceService().sendMessageToClient(neID, false);

        } else if (curDifference > SyncConfigInfoMgr.getInstance().getMaxFullSyncSNThreshold()) {
            //serial too many change, need full synchronization
            logger.info("serial change lot:{}", neID);
            if (SyncConfigInfoMgr.getInstance().isSerialReachMaxThresholdFullSyncPolicy()) {
                SyncJobReceiver.getInstance().applySyncJob(DataSyncProcessNode.createFullSyncJob(neID, null));
            }
            // The client is notified only when the NE does not support inconsistency traps.
            if (!TrapConfigInfoMgr.getInstance().isSupportInconsistentTrap(neID)) {
                Activator.getDeviceService().sendMessageToClient(neID, false);
            }
        } else if (curDifference <= minDifference) {
            //nobody changed
            logger.info("NM has no changed:NM{}", devSyncInfo);
        } else if (isSupportIncreSync() || !TrapConfigInfoMgr.getInstance().isSupportInconsistentTrap(neID)) {
            //serial change little, need incre synchronization
            DataSyncProcessNode incr = DataSyncProcessNode.createIncrSyncJob(neID, null,
                    devSyncInfo.getCurDevSerialNum(), devSyncInfo.getSerialNumInitTime(), false);
            // The incremental job starts from the device serial and its init time. It passes false
            // as its last argument, while the trap-driven variant passes true.
            logger.info("serial change little:{}", neID);
            SyncJobReceiver.getInstance().applySyncJob(incr);
        } else {
            // Reached only when configuration turns incremental sync off and the NE supports
            // inconsistency traps. Nothing is queued.
            logger.info("not support IncSync. serial change little:{}", neID);
        }
    }

    /**
     * 判断是否支持增量同步。
     * 
     * @return true支持增量同步
     */
    private static boolean isSupportIncreSync() {
        // Starts at true, and the weblct app skips the lookup. Otherwise the method reads the
        // isSupportIncreSync user setting for the upper-cased app name. Any non-empty value other
        // than "1" gives true, and a missing or empty value keeps the default.
        boolean result = true;
        if (DefaultConstants.getAppName().equals("weblct")) {
            // weblct默认支持增量同步
            return result;
        }
        String appName = VmfCommonContants.APP_NAME;
        String supportIncreSync = "isSupportIncreSync";
        String supportIncresyncYes = "1";
        String flag = CommonDBInfoUtil.getUserCfgInfo(StringUtil.toDefaultLocaleUpperCase(appName),
                supportIncreSync);
        // 默认支持；配置值为1时不支持
        if (StringUtils.hasLength(flag)) {
            result = !supportIncresyncYes.equals(flag);
        }
        return result;
    }

    /**
     * 根据参数决定是否发流水号差变更回调。
     * @param devSyncInfo
     * @param minDifference
     * @param supportIncSync 是否支持增量同步
     */
    public static void handleTrapNoAlarmDifference(DataSyncSNNode devSyncInfo, int minDifference,
            boolean supportIncSync) {
        // Follows the same decision chain as handleDifference, with two changes. Every queued full
        // or reversion job is also reported through IncressSyncQuartzJob.notifyOtherChanges. The
        // small-change branch is driven by the supportIncSync argument instead of the
        // configuration.
        if (devSyncInfo == null) {
            logger.error("device devSyncInfo is null, please try again later!");
            return;
        }

        int neID = devSyncInfo.getNeID();

        //如果流水号跳变
        //情况1:流水号差为负数   需要判断设备时间是否 与 上次流水号初始化时间为同一天
        //情况2:流水号差超过了阈值,netconf全量同步
        long curDifference = devSyncInfo.getCurDevSerialNum() - devSyncInfo.getCurNMSerialNum();
        IFullSyncHandler syncHandler = (IFullSyncHandler) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IFullSyncHandler.class);
        if (syncHandler != null) {
            syncHandler.syncAll(neID, curDifference, minDifference, devSyncInfo.getCurNMSerialNum(),
                    devSyncInfo.getProcessFailFeatureLst(), devSyncInfo.getCurDevSerialNum(),
                    devSyncInfo.getSerialNumInitTime());
            return;
        }

        if (devSyncInfo.getCurNMSerialNum() == -1) {
            //didn't synchronize yet
            logger.info("didn't sync yet:{}", neID);

            //如果上次同步失败了，这次又同步，那么可能进死循环了！
            if (StringUtils.hasText(devSyncInfo.getProcessFailFeatureLst())) {
                logger.info("last sync parse error1.{}", neID);
                return;
            }

            if (SyncConfigInfoMgr.getInstance().isFirstFullSyncPolicy()) {
                //装备查询
                SyncJobReceiver.getInstance().applySyncJob(DataSyncProcessNode.createFullSyncJob(neID, null));

                IncressSyncQuartzJob.getInstance().notifyOtherChanges(neID);
            }

            Activator.getDeviceService().sendMessageToClient(neID, false);
        } else if (devSyncInfo.getCurNMSerialNum() == -2) {
            logger.info("serial reverse:{}", neID);
            if (SyncConfigInfoMgr.getInstance().isSerialReversionFullSyncPolicy()) {
                SyncJobReceiver.getInstance()
                        .applySyncJob(DataSyncProcessNode.createSerialReversionSyncJob(neID));

                //通知前置机进行数据变更通知
                IncressSyncQuartzJob.getInstance().notifyOtherChanges(neID);
            }

            //真正的跳变发现，需要主动通知前端 设备上已有配置未同步
            Activator.getDeviceService().sendMessageToClient(neID, false);
        } else if (curDifference > SyncConfigInfoMgr.getInstance().getMaxFullSyncSNThreshold()) {
            //serial too many change, need full synchronization
            logger.info("serial change lot:{}", neID);
            if (SyncConfigInfoMgr.getInstance().isSerialReachMaxThresholdFullSyncPolicy()) {
                SyncJobReceiver.getInstance().applySyncJob(DataSyncProcessNode.createFullSyncJob(neID, null));
                //通知前置机进行数据变更通知
                IncressSyncQuartzJob.getInstance().notifyOtherChanges(neID);
            }
            if (!TrapConfigInfoMgr.getInstance().isSupportInconsistentTrap(neID)) {
                Activator.getDeviceService().sendMessageToClient(neID, false);
            }
        } else if (curDifference <= minDifference) {
            //nobody changed
            logger.info("NM has no changed:NM{}", devSyncInfo);
        } else {
            // With supportIncSync, the job goes to the quartz job's notifyIncreChanges. Without
            // it, a job is queued on SyncJobReceiver only for NEs that lack inconsistency-trap
            // support.
            if (supportIncSync) {
                // 走定时流程，不立即触发同步
                logger.info("serial change little:{}", neID);
                DataSyncProcessNode incr = DataSyncProcessNode.createIncrSyncJob(neID, null,
                        devSyncInfo.getCurDevSerialNum(), devSyncInfo.getSerialNumInitTime(), true);
                IncressSyncQuartzJob.getInstance().notifyIncreChanges(incr);
            } else if (!TrapConfigInfoMgr.getInstance().isSupportInconsistentTrap(neID)) {
                DataSyncProcessNode incr = DataSyncProcessNode.createIncrSyncJob(neID, null,
                        devSyncInfo.getCurDevSerialNum(), devSyncInfo.getSerialNumInitTime(), true);
                logger.info("serial change little:{}", neID);
                SyncJobReceiver.getInstance().applySyncJob(incr);
            } else {
                logger.info("not support IncSync. serial change little:{}", neID);
            }
        }
    }

    /**
     * 根据dev上报的流水号，更新存的流水号
     * @param devSyncInfo
     * @param curDevSerialNum
     * @param serialInitTime  流水号初始化时间
     */
    public static void updateCurDevSerialNum(DataSyncSNNode devSyncInfo, long curDevSerialNum, String serialInitTime) {
        // Both null checks return silently, and serialInitTime is checked first.
        if (serialInitTime == null) {
            logger.debug("device serial time is null.");
            return;
        }

        if (devSyncInfo == null) {
            logger.debug("device devSyncInfo is null.");
            return;
        }

        // Holding the node's monitor serializes this update with updateCurDevSerialNumAfterSync
        // and any other code that synchronizes on the same instance.
        synchronized (devSyncInfo) {
            //流水号初始化时间为空，则说明是第一次，直接更新
            if (devSyncInfo.getSerialNumInitTime() == null) {
                //流水号为空的时候，上报的流水号和时间都会更新
                devSyncInfo.setCurDevSerialNum(curDevSerialNum);
                devSyncInfo.setSerialNumInitTime(serialInitTime);
                devSyncInfo.clearRetryTimes();
            } else {
                //根据时间，判断流水号初始化时间是否一致
                Calendar curNMSerialTime = UTCDateFormater.getUTCDateTimeCalendar(devSyncInfo.getSerialNumInitTime());
                Calendar curDevSerialTime = UTCDateFormater.getUTCDateTimeCalendar(serialInitTime);
                // The result is 0 only when both parsed times are equal. A stored time that is
                // earlier or later is treated the same way, as a reversion.
                int serialTimeDifference = curNMSerialTime.compareTo(curDevSerialTime);
                //初始化时间不一致，流水号跳变全量同步
                if (0 != serialTimeDifference) {
                    // Setting the NM serial to -2 sends the next handle*Difference call to its
                    // reversion branch. Example: stored init time T1 with serial 500, then a
                    // report with T2 and serial 3, leaves NM -2 and device 3.
                    devSyncInfo.setCurNMSerialNum(-2);
                    devSyncInfo.setCurDevSerialNum(curDevSerialNum);
                    devSyncInfo.setSerialNumInitTime(serialInitTime);
                    devSyncInfo.clearRetryTimes();
                } else if (curDevSerialNum > devSyncInfo.getCurDevSerialNum()) {
                    //那么更新当前流水号
                    devSyncInfo.setCurDevSerialNum(curDevSerialNum);
                    // Only a strictly larger serial with the same init time reaches this branch.
                    // With 120 stored, a report of 120 or 118 changes nothing.
                    devSyncInfo.setSerialNumInitTime(serialInitTime);
                    devSyncInfo.clearRetryTimes();
                } else {
                    //不大于当前流水号，不处理
                    logger.debug("device serial is too old:{}, now serial num is:{}", curDevSerialNum,
                            devSyncInfo.getCurDevSerialNum());
                }
            }
        }
    }

    /**
     * 同步完成后更新流水号。
     * @param devSyncInfo
     * @param curDevSerialNum
     * @param serialInitTime
     */
    public static void updateCurDevSerialNumAfterSync(DataSyncSNNode devSyncInfo, long curDevSerialNum,
            String serialInitTime) {
        // Unlike updateCurDevSerialNum, this overwrites the serial and init time unconditionally,
        // even with a lower serial or a different time. It leaves the NM serial as it is.
        if (serialInitTime == null) {
            logger.debug("device serial time is null.");
            return;
        }

        if (devSyncInfo == null) {
            logger.debug("device devSyncInfo is null.");
            return;
        }

        synchronized (devSyncInfo) {
            devSyncInfo.setCurDevSerialNum(curDevSerialNum);
            devSyncInfo.setSerialNumInitTime(serialInitTime);
            devSyncInfo.clearRetryTimes();
        }
    }

    /**
     * 查询NE上的流水号
     * @param devID
     * @return 包含设备流水号的同步信息
     * @throws VMFException
     */
    public static DataSyncSNNode querySerialNumFromNE(int devID) throws VMFException {
        // The subtree filter is built as follows. The cfg element carries the namespace attributes
        // and wraps cfgChgFlowId, which holds empty curCfgChgFlowId and cfgBaselineTime elements.
        // The two closing tags follow.
        StringBuffer buffer = new StringBuffer();
        buffer.append(NetconfSyncMessageHelper
                .addFix(SERIAL_FEATURE_TAG + NetconfSyncMessageHelper.NETCONF_NAMESPACE));
        
        buffer.append(NetconfSyncMessageHelper.addFix(SERIAL_TAG));
        //同步流水号
        buffer.append('<').append(CUR_SERIAL_TAG).append(' ').append('/').append('>');
        //流水号基点时间
        buffer.append('<').append(CFG_BASE_LINETIME_TAG).append(' ').append('/').append('>');

        buffer.append(NetconfSyncMessageHelper.addFix(NetconfSyncMessageHelper.SLASH + SERIAL_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(NetconfSyncMessageHelper.SLASH + SERIAL_FEATURE_TAG));

        String content = buffer.toString();

        // A device without an IP fails with a VMFException before any client is opened.
        String ip = Activator.getDeviceService().getDevIPByID(devID);
        if (!StringUtils.hasText(ip)) {
            logger.warn("can't get device ip, ignore serial check.");
            throw new VMFException(1107498878);
        }
        logger.debug("send QuerySerialNumMessage ", content);
        //然后构造netconf同步
        INetconfClient client = Activator.getService(INetconfClientFactory.class).getNetconfClient(
                new NetconfAccessInfo(devID, ip), SerialNumMgr.class.getName());

        IRpcReply rpcReply = null;
        try {
            // The same filter string is passed as both content arguments of GetArg.
            GetArg arg = new GetArg(FilterType.SUBTREE, content, content);
            RpcReplyLogFilterSetter.addDispAllFilter(arg);
            rpcReply = client.get(arg, false);
        } catch (NetconfException e) {
            logger.error("querySerialNumNetconfHandle.sync() error", e);
            throw new VMFException(e.getErrorCode(), e);
        } finally {
            // The client is closed both on success and on a NetconfException. The exception is
            // rethrown as a VMFException that carries its error code.
            if (null != client) {
                client.close();
            }
        }
        // A new node is returned, not the registered one. SerialSyncTask merges its values through
        // updateCurDevSerialNum.
        DataSyncSNNode devSyncInfo = new DataSyncSNNode(devID);
        handleReply(rpcReply, devSyncInfo);
        return devSyncInfo;
    }

    private static void handleReply(IRpcReply rpcReply, DataSyncSNNode devSyncInfo) throws VMFException {
        // A reply that is not OK throws DeviceOperationException. Parse failure, a missing node or
        // an empty serial only log and return, leaving the node's serial fields as constructed.
        if (!rpcReply.isOK()) {
            throw new DeviceOperationException(devSyncInfo.getNeID(), rpcReply);
        }

        String content = rpcReply.getContent();

        Document document = XmlParser.parseTextWithRemoveNS(content);
        if (document == null) {
            logger.error("can't parse netconf reply:{}", content);
            return;
        }
        logger.debug("parse cfg reply:{}", document.asXML());

        IAdapterResInfoMgr resInfoMgr = Activator.getService("adapterResInfoMgrBean", IAdapterResInfoMgr.class);
        AdapterResInfo xpathInfo = null;
        try {
            xpathInfo = (AdapterResInfo) resInfoMgr.getAdapterService(new AdapterInfo(devSyncInfo.getNeID()));
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            throw new VMFException(e);
        }
        // The XPath of the serial node is set for each device and comes from the adapter resource
        // info for this NE.
        String serialXpath = xpathInfo.getValue(SERIAL_XPATH_KEY);
        Element node = (Element) document.selectSingleNode(serialXpath);
        if (node == null) {
            logger.warn("didn't find xml node:{}", serialXpath);
            return;
        }

        String text = node.elementText(CUR_SERIAL_TAG);
        if (!StringUtils.hasText(text)) {
            logger.warn("curCfgChgFlowId value is invalid:{}", text);
            return;
        }

        // Long.parseLong throws NumberFormatException for non-numeric text, and this method does
        // not catch it.
        long curSerialNum = Long.parseLong(text);
        devSyncInfo.setCurDevSerialNum(curSerialNum);

        String baseTime = node.elementText(CFG_BASE_LINETIME_TAG);
        if (baseTime != null) {
            //20140202T12:12:12Z or 2014-02-02T12:12:12Z
            baseTime = baseTime.replace('T', ' ').replace("Z", "");
            Calendar date = UTCDateFormater.getUTCDateTimeCalendar(baseTime);
            devSyncInfo.setSerialNumInitTime(UTCDateFormater.getUTCDateAndTime(date));
        }
    }
}
