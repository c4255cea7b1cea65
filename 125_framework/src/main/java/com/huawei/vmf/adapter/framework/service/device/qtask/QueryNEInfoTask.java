/*
 * Serves two task-manager commands. synUsedIP picks the target devices (from the request, or all
 * known devices) and takes a query-IP lock on them. It drops devices whose lock failed, fetches
 * their used IPs through the resource locker executor and groups the records per device. It then
 * packs the groups into frames below RECORD_MAX records and sends them, releasing the lock in a
 * finally block. queryCleanDisorgTbl reads dbcleantable.xml and returns one table entry per
 * CleanTableInfo element that has all four required attributes.
 */
package com.huawei.vmf.adapter.framework.service.device.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_unitedmgr.QAsnQueryCleanDisorgTbl;
import com.huawei.network.qasn.m_q_unitedmgr.QAsnQueryCleanDisorgTblReq;
import com.huawei.network.qasn.m_q_unitedmgr.QAsnQueryCleanDisorgTblRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnNeUsedIpInfo;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnSynUsedIPReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnSynUsedIPRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnUsedIpInfo;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.res.ResLockerExecutorFactory;
import com.huawei.vmf.adapter.framework.service.device.DeviceConfigTokenMgr;
import com.huawei.vmf.adapter.framework.util.FileUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.common.res.IResLockerExecutor;
import com.huawei.vmf.common.res.NeUsedIpInfo;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 网元已用IP查询及DBClean表重构查询任务
 *
 */
public class QueryNEInfoTask {
    /**
     * Command code under which synUsedIP is registered.
     */
    private static final int QCMD_GET_USEDIP_INFO = 11537906;

    /* DBClean清理表后重构任务 list表查询msgID msgID=11538313 */
    private static final int QCMD_DBCLEAN_QUERY_TBL = 11538313;

    /* DBClean清理表后重构任务 dbcleantable.xml */
    private static final String DBCLEAN_QUERY_FILE = ProcessInfoHelper.APP_PATH + File.separator + "conf"
        + File.separator + "framework" + File.separator + "dbcleantable.xml";

    /**
     * XPath expression used to select the table entries from dbcleantable.xml.
     */
    private static final String DBCLEAN_CLEAN_TABLE = ".// CleanTableInfo";

    private static final String ATTR_DBNAME = "dbName";

    private static final String ATTR_TBLNAME = "tblName";

    private static final String ATTR_REORGTBL = "reorgTable";

    // DBClean清理表后重构任务 更新统计信息属性
    private static final String ATTR_UPDATESTAT = "updateStatistics";

    // 分批上送，每帧最大上送10000条记录
    private static final int RECORD_MAX = 10000;

    // 第一帧
    private static final int NO_FIRST = 1;

    // 无后续帧
    private static final int NO_ZERO = 0;

    /**
     * Passed as the first argument to GetDevIPsTokenWrapper when the query lock is taken.
     */
    private static final Long DEFAULT_AUTO_TIME_FOR_CONFIG_TOKEN = 1800L;

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryNEInfoTask.class);

    /**
     * Assumes a single frame by default; fillRsp overwrites the frame fields only when the records
     * need more than one frame.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_GET_USEDIP_INFO, cmdForServer = 1)
    public void synUsedIP(QAsnSynUsedIPReq req, QAsnSynUsedIPRsp rsp, Task task) {
        LOGGER.info("QueryNEInfoTask synUsedIP start.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        rsp.ulFrameTotal = BigInteger.ONE;
        rsp.ulFrameNo = BigInteger.ONE;
        rsp.result.result = 0;

        // Stays 0 unless locking throws; together with failNes it drives processLockFailedNes.
        int getDevConfigTokenResult = 0;
        Collection<Integer> failNes = null;
        DeviceConfigTokenMgr.GetDevIPsTokenWrapper devConfigTokenWrapper = null;
        // Device ID to that device's encoded used-IP records, built from the executor's flat
        // result list.
        Map<Integer, List<QAsnNeUsedIpInfo>> maps = new HashMap<Integer, List<QAsnNeUsedIpInfo>>();
        try {
            Set<Integer> neList = getSyncNeList(req);
            // No devices to query; the finally block still runs the end callback, and there is no
            // lock to release.
            if (CollectionUtils.isEmpty(neList)) {
                LOGGER.error("QueryNEInfoTask synUsedIP ne is null.");
                return;
            }

            try {
                LOGGER.info("synUsedIP QAsnSynUsedIPReq start to lock, devIds is {}", neList);
                // Assigned before locking so the finally block can release the lock even if
                // setDevQueryIPsLock throws part way.
                devConfigTokenWrapper = new DeviceConfigTokenMgr.GetDevIPsTokenWrapper(
                    DEFAULT_AUTO_TIME_FOR_CONFIG_TOKEN, DeviceConfigTokenMgr.generateUUID(),
                    neList.toArray(new Integer[0]));
                LOGGER.info("synUsedIP QAsnSynUsedIPReq locking, devIds is {}", neList);
                // On GetDevConfigTokenFailed the error code and failed devices are kept and
                // processing continues with the rest.
                devConfigTokenWrapper.setDevQueryIPsLock();
            } catch (DeviceConfigTokenMgr.GetDevConfigTokenFailed e) {
                getDevConfigTokenResult = e.getErrorCode();
                failNes = e.getFailedDevIds();
            }

            // Returns only when every device failed to lock; otherwise neList has been reduced to
            // the locked devices.
            if (processLockFailedNes(rsp, getDevConfigTokenResult, failNes, neList)) {
                return;
            }

            // A missing executor is treated like an empty result, so each device is reported with
            // no used IPs.
            IResLockerExecutor resLockerExecutor = new ResLockerExecutorFactory().getResLockerExecutor();
            List<NeUsedIpInfo> resList = resLockerExecutor == null ? Collections.<NeUsedIpInfo> emptyList()
                : resLockerExecutor.getUsedIp(neList, req.startIP, req.endIP);
            // Every remaining device still gets an entry holding only its neID.
            if (CollectionUtils.isEmpty(resList)) {
                for (Integer devID : neList) {
                    encodeQAsnUsedIpInfo(rsp, devID, null);
                }
                return;
            }

            for (NeUsedIpInfo neInfo : resList) {
                // Groups records by device ID, creating the list the first time a device is seen.
                List<QAsnNeUsedIpInfo> neInfoList = maps.get(neInfo.getDevID());
                if (null == neInfoList) {
                    neInfoList = new ArrayList<QAsnNeUsedIpInfo>();
                }
                QAsnNeUsedIpInfo asnNeInfo = new QAsnNeUsedIpInfo();
                encodeQAsnNeUsedIpInfo(asnNeInfo, neInfo);
                neInfoList.add(asnNeInfo);
                maps.put(neInfo.getDevID(), neInfoList);
            }

            // Frames are numbered from 1; fillRsp encodes and sends them.
            Map<Integer, Map<Integer, List<QAsnNeUsedIpInfo>>> sendMap = getSendMap(maps);
            fillRsp(rsp, task, sendMap);
        } finally {
            // 一定要在最后面释放掉要求的目的网元列表中的所有网元所持有的锁，否则会导致目的网元锁一直持有而不释放，无法处理其他配置类请求。
            if (devConfigTokenWrapper != null) {
                // Releases the lock for the whole requested list, including devices that were
                // dropped after a failed lock.
                LOGGER.info("QueryNEInfoTask synUsedIP finish:releaseConfigToken");
                devConfigTokenWrapper.releaseConfigToken();
            }

            maps.clear();
            // Reports the final result, which is 0 or the lock-failure code set by
            // processLockFailedNes.
            TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
            LOGGER.info("QueryNEInfoTask synUsedIP end.");
        }
    }

    private void fillRsp(QAsnSynUsedIPRsp rsp, Task task,
        Map<Integer, Map<Integer, List<QAsnNeUsedIpInfo>>> sendMap) {
        // With one frame the total stays 1 and the data is only encoded into rsp, not sent here.
        if (NO_FIRST < sendMap.size()) {
            rsp.ulFrameTotal = BigInteger.valueOf(sendMap.size());
        }

        for (Map.Entry<Integer, Map<Integer, List<QAsnNeUsedIpInfo>>> integerMapEntry : sendMap.entrySet()) {
            Map<Integer, List<QAsnNeUsedIpInfo>> dataMap = integerMapEntry.getValue();
            // With several frames rsp is reused, so its IP list is emptied before each frame is
            // encoded.
            rsp.olstUsedIp.clear();
            encode(dataMap, rsp);

            // 有后续帧
            if (NO_FIRST < sendMap.size()) {
                // Each frame carries its own number; rsp.olstUsedIp is cleared before each frame
                // is encoded, so a frame carries only its own entries.
                rsp.ulFrameNo = BigInteger.valueOf(integerMapEntry.getKey());
                sendRspMsg(rsp, task);
            }
        }
    }

    /**
     * Packs per-device lists into frames by running record count. A device's list is never split.
     * Once the running count reaches RECORD_MAX, that device starts a new frame and the count
     * restarts from its size. Example: A=6000, B=3000, C=2000 gives A 6000 and B 9000 in frame 1,
     * while C makes 11000 and so opens frame 2, where the count restarts at 2000. A single device
     * with 10000 or more records gets a frame to itself. Devices are taken in HashMap iteration
     * order.
     */
    private Map<Integer, Map<Integer, List<QAsnNeUsedIpInfo>>> getSendMap(
        Map<Integer, List<QAsnNeUsedIpInfo>> maps) {
        int count = 0;
        int ulFrameNo = NO_FIRST;
        Map<Integer, Map<Integer, List<QAsnNeUsedIpInfo>>> sendMap =
            new HashMap<Integer, Map<Integer, List<QAsnNeUsedIpInfo>>>();
        for (Map.Entry<Integer, List<QAsnNeUsedIpInfo>> integerListEntry : maps.entrySet()) {
            List<QAsnNeUsedIpInfo> neInfoList = integerListEntry.getValue();
            Map<Integer, List<QAsnNeUsedIpInfo>> map = sendMap.get(ulFrameNo);
            if (null == map) {
                map = new HashMap<Integer, List<QAsnNeUsedIpInfo>>();
            }

            count += neInfoList.size();

            // Zero while the running count is below RECORD_MAX, meaning this device still fits in
            // the current frame.
            int flag = count / RECORD_MAX;
            // 不需要分帧发送
            if (NO_ZERO == flag) {
                map.put(integerListEntry.getKey(), neInfoList);
                sendMap.put(ulFrameNo, map);
                continue;
            }

            Map<Integer, List<QAsnNeUsedIpInfo>> mapNext = new HashMap<Integer, List<QAsnNeUsedIpInfo>>();
            mapNext.put(integerListEntry.getKey(), neInfoList);
            // If the current frame is still empty, for example when the first device alone reaches
            // RECORD_MAX, the frame number is kept and that frame gets this device.
            if (!map.isEmpty()) {
                ulFrameNo++;
            }
            sendMap.put(ulFrameNo, mapNext);

            count = neInfoList.size();
        }

        return sendMap;
    }

    /**
     * When locking failed, sets the fixed failure code on rsp and adds one error entry per failed
     * device carrying the lock error code. It then removes those devices from neList, which
     * mutates the caller's set. It returns true only when no device is left. Example: neList
     * {1,2,3} with failNes {2} adds an entry for 2, leaves {1,3} and returns false, so the query
     * continues while the result keeps the failure code.
     */
    private boolean processLockFailedNes(QAsnSynUsedIPRsp rsp, int getDevConfigTokenResult,
        Collection<Integer> failNes, Set<Integer> neList) {
        if (0 != getDevConfigTokenResult) {
            LOGGER.error("synUsedIP QAsnSynUsedIPReq failed, devIds is {}", failNes);
            rsp.result.result = 1107499878;
            if (!CollectionUtils.isEmpty(failNes)) {
                if (null == rsp.result.errList) {
                    rsp.result.errList = new QAsnErrInfoList();
                }
                for (Integer devID : failNes) {
                    QAsnErrInfo errInfo = new QAsnErrInfo();
                    // Fills the entry's defaults so objID exists before the device ID is added.
                    AsnUtil.setDefaultAsnValue(errInfo);
                    errInfo.objID.add(devID);
                    errInfo.errCode = getDevConfigTokenResult;
                    rsp.result.errList.add(errInfo);
                }
            }
            neList.removeAll(failNes);
            if (CollectionUtils.isEmpty(neList)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty request list means every device from the device service; duplicates in either
     * source collapse because the result is a HashSet.
     */
    private Set<Integer> getSyncNeList(QAsnSynUsedIPReq req) {
        Set<Integer> neList = new HashSet<Integer>();
        if (CollectionUtils.isEmpty(req.nelist)) {
            // 查询devID
            IDeviceService devService =
                Activator.getService("deviceServiceBean", IDeviceService.class);
            try {
                List<DevSysInfo> devList = devService.getAllDevices();
                if (!CollectionUtils.isEmpty(devList)) {
                    for (DevSysInfo devInfo : devList) {
                        neList.add(devInfo.getDevID());
                    }
                }
            } catch (VMFException e) {
                // A lookup failure yields an empty set, which makes synUsedIP return without
                // locking.
                LOGGER.error("QAsnSynUsedIPReq devService.getAllDevices() fail.", e);
            }
        } else {
            for (int index = 0; index < req.nelist.size(); index++) {
                neList.add((Integer) req.nelist.get(index));
            }
        }
        return neList;
    }

    /**
     * 分批上送任务结果
     *
     * @param rsp 响应
     * @param task 任务
     */
    private void sendRspMsg(QAsnSynUsedIPRsp rsp, Task task) {
        // Builds a response header from the incoming request's header and pushes this frame out
        // immediately.
        LOGGER.debug("QAsnSynUsedIPRsp is:{}",
            AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        // 分批上送任务结果
        MSGHead head = MSGHeadBuilder.convertToResoponseMSGHead(task.getMsg().mheader);
        MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo()).sendResponseMessage(head, rsp);
    }

    /**
     * Copies one used-IP record into its ASN form, converting the FDN and MOC strings with
     * globalByte.
     */
    private void encodeQAsnNeUsedIpInfo(QAsnNeUsedIpInfo asnNeInfo, NeUsedIpInfo neInfo) {
        asnNeInfo.portIndex.neID = neInfo.getDevID();
        asnNeInfo.portIndex.strFDN = StringUtil.globalByte(neInfo.getStrFdn());
        asnNeInfo.portIndex.strMOC = StringUtil.globalByte(neInfo.getStrMoc());
        asnNeInfo.portIp = neInfo.getPortIp();
        asnNeInfo.ipMask = neInfo.getIpMask();
    }

    /**
     * Adds one device entry per map key to rsp for the frame being built.
     */
    private void encode(Map<Integer, List<QAsnNeUsedIpInfo>> dataMap, QAsnSynUsedIPRsp rsp) {
        for (Map.Entry<Integer, List<QAsnNeUsedIpInfo>> integerListEntry : dataMap.entrySet()) {
            encodeQAsnUsedIpInfo(rsp, integerListEntry.getKey(), integerListEntry.getValue());
        }
    }

    private void encodeQAsnUsedIpInfo(QAsnSynUsedIPRsp rsp, Integer devID,
        List<QAsnNeUsedIpInfo> neusedIpInfos) {
        QAsnUsedIpInfo neInfo = new QAsnUsedIpInfo();
        neInfo.neID = devID;
        // A null or empty list leaves the device entry with only its neID.
        if (!CollectionUtils.isEmpty(neusedIpInfos)) {
            neInfo.olstUsedIp.addAll(neusedIpInfos);
        }
        rsp.olstUsedIp.add(neInfo);
    }

    /**
     * DBClean清理表后重构任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_DBCLEAN_QUERY_TBL, cmdForServer = 1)
    public void queryCleanDisorgTbl(QAsnQueryCleanDisorgTblReq req, QAsnQueryCleanDisorgTblRsp rsp, Task task) {
        LOGGER.info("queryCleanDisorgTbl begin");
        // 开始处理任务
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Success is reported even when the file is absent or unreadable; in those cases the table
        // list is simply empty.
        rsp.result.isSuccess = true;

        if (!FileUtil.isFileExist(DBCLEAN_QUERY_FILE)) {
            LOGGER.info("there is no dbcleantable.xml file. no need clean dbinfo");
            return;
        }

        Document dbCleanTableDom = XmlParser.parse(DBCLEAN_QUERY_FILE);
        if (dbCleanTableDom == null) {
            LOGGER.error("queryCleanDisorgTbl get Dom failed, dbCleanTblDom is null");
            return;
        }

        // Each selected node is cast to Element, so the expression must select only elements.
        List<Node> cleanTableInfos = dbCleanTableDom.selectNodes(DBCLEAN_CLEAN_TABLE);
        for (Node node : cleanTableInfos) {
            Element alarmElement = (Element) node;
            String dbName = alarmElement.attributeValue(ATTR_DBNAME);
            String tblName = alarmElement.attributeValue(ATTR_TBLNAME);
            String reorgTable = alarmElement.attributeValue(ATTR_REORGTBL);
            String updateStatistics = alarmElement.attributeValue(ATTR_UPDATESTAT);
            // An entry missing any of the four attributes is skipped rather than sent partially.
            if (StringUtil.isEmpty(dbName) || StringUtil.isEmpty(tblName) || StringUtil.isEmpty(reorgTable)
                || StringUtil.isEmpty(updateStatistics)) {
                LOGGER.error("cleanTableInfo has empty info please check dbcleantable.xml file");
                continue;
            }

            QAsnQueryCleanDisorgTbl asn = new QAsnQueryCleanDisorgTbl();
            asn.dbName = StringUtil.globalByte(dbName);
            asn.tblName = StringUtil.globalByte(tblName);
            // The numeric attributes are parsed as long; a non-numeric value throws
            // NumberFormatException out of this method.
            asn.reorgTable = BigInteger.valueOf(Long.parseLong(reorgTable));
            asn.updateStatistics = BigInteger.valueOf(Long.parseLong(updateStatistics));
            rsp.disorgTbls.add(asn);
            LOGGER.info("queryCleanDisorgTbl add need reorgTable:{}..{} reorgTable={} updateStatistics={}",
                dbName, tblName, reorgTable, updateStatistics);
        }
        // 任务处理结束
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);

        // Reached only after the XML has been processed; the early returns above exit before the
        // end callback runs.
        LOGGER.info("queryCleanDisorgTbl end");
    }

}
