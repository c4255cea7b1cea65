/*
 * Turns committed Port MO changes into outgoing reports. doChange reads the change record and
 * passes it in turn to the speed, port-info, special-info, index, name, admin-status and
 * optical-presence steps, each of which sends its own notification or reliable event. Created and
 * deleted ports are encoded into QAsnPortInfo through the translators registered in
 * initTranslators. Before the reliable event goes out, each non-null port index in those reports
 * gets DOMIN_ID added to its portID. When no IInventoryUtilExtPoint service exists, name changes
 * that match a fixed interface pattern are taken out of the modify set and replayed as a delete of
 * a clone followed by a create.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCreatePortRpt;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSpecialInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSpecialInfoChgRpt;
import com.huawei.network.qasn.m_q_inventory_port.QAsnDelPortRpt;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetPortInfoReq;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnMibIndexChangedRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResAttrChangeRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResMibIndexPair;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNPortInfoReq;
import com.huawei.network.qasn.q_pms_base.QAsnResAttr;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.ehcache.manager.impl.PortCacheManager;
import com.huawei.vmf.adapter.inventory.fault.AlarmFreshDevTask;
import com.huawei.vmf.adapter.inventory.notifyclient.ClientMessageSenderUtil;
import com.huawei.vmf.adapter.inventory.task.otn.GetOTNPortInfoTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortInfoTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortResAttrTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortResMibIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortSpecialInfoTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortUniResIDTranslator;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortChangeListener extends AbstractPhyEntityChangeListener<Port> {
    public static final int WDM_DOMIN_TYPE = 3;

    /**
     * 3 << 16 is 196608. It is added to portID in the create and delete reports and in
     * transPortIndex, so a portID of 2 goes out as 196610.
     */
    public static final int DOMIN_ID = 3 << 16;

    private static final Logger LOGGER = LoggerFactory.getLogger(PortChangeListener.class);

    /**
     * Passed as qryType to GetOTNPortInfoTask in notifyPortChangeToE2E.
     */
    private static final int QUERY_FROM_DB = 1;

    /**
     * Collections.singletonList is immutable, so callers of getTrackMoType cannot change the
     * tracked types.
     */
    private static final Collection<Class<? extends MO>> MO_TYPES = Collections.singletonList(Port.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }

    @Override
    protected void initTranslators() {
        // Maps each ASN type to the translator that encode uses for it: doCreate, doDelete and
        // doQAsnPortInfoReq use the QAsnPortInfo entry, and the special-info report uses the
        // QAsnPortSpecialInfo entry.
        setTranslator(QAsnPortInfo.class, new QAsnPortInfoTranslator());
        setTranslator(QAsnResMibIndexPair.class, new QAsnPortResMibIndexTranslator());
        setTranslator(QAsnResAttr.class, new QAsnPortResAttrTranslator());
        setTranslator(QAsnUniResID.class, new QAsnPortUniResIDTranslator());
        setTranslator(QAsnPortSpecialInfo.class, new QAsnPortSpecialInfoTranslator());
    }

    @Override
    protected void initAsnResReqTranslator() {
    }

    @Override
    protected void initChangeNotifiedAttributeNames() {
        addChangeNotifiedAttributeNames(QAsnMibIndexChangedRpt.class, "entIndex");
        addChangeNotifiedAttributeNames(QAsnResAttrChangeRpt.class, "name");
    }

    @Override
    protected void doChange(IMOChangeRecord<Port> moChangeRecord) throws VMFException {
        LOGGER.info("do PortChangeListener.doChange");
        // Only ports whose name changed are candidates for the delete-and-create replay below.
        Collection<Port> modifies = moChangeRecord.getPropertyChangedMO(new String[] {"name"});
        Set<Port> crts = new HashSet<>(modifies.size());
        Set<Port> dels = new HashSet<>(modifies.size());
        // The rename replay and notifyPortChangeToE2E both run only when no IInventoryUtilExtPoint
        // service is registered.
        Object interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance().
                getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null == interfaceUtilExtPoint) {
            for (Port port : modifies) {
                // Example: 100GE0/1/0 matches (prefix 100GE, then digits and slashes), and so does
                // FlexE-50|100G1/0/1 with a literal bar. GigabitEthernet0/0/1 and 100GE0/1/0.1 do
                // not, because the tail may hold only digits and slashes up to the end.
                Pattern pattern = Pattern.compile("^(FlexE-50\\|100G|FlexE-100G|FlexE-50G|100GE|50\\|100GE|50GE)([0-9/]+)$");
                Matcher matcher = pattern.matcher(port.getName());
                if (matcher.find()) {
                    crts.add(port);
                    // The modify is cancelled before the notify steps below run, so they read the
                    // record after the cancel. The port itself is sent later as a create, and a
                    // clone passed to EntityInfoUtil.setPortName is sent as the delete.
                    moChangeRecord.cancelModify(port);
                    Port portDel = (Port) port.clone();
                    EntityInfoUtil.getInstance().setPortName(portDel);
                    dels.add(portDel);
                    LOGGER.info("do PortChangeListener.doChange create port {} and delete port {}.", port, portDel);
                }
            }
        }
        // The per-attribute notifications run first, then the replayed deletes, then the creates,
        // so a receiver sees the clone removed before the renamed port is added.
        doSpeedChange(moChangeRecord);
        doQAsnPortInfoReq(moChangeRecord);
        doQAsnPortSpecialInfoChgRpt(moChangeRecord);
        notifyIndexChangedToPms(moChangeRecord);
        notifyNameChangeToPms(moChangeRecord);
        notifyAdminStatusChangeToClient(moChangeRecord);
        if (null == interfaceUtilExtPoint) {
            notifyPortChangeToE2E(moChangeRecord);
        }
        if (!CollectionUtils.isEmpty(dels)) {
            doDelete(dels);
        }
        if (!CollectionUtils.isEmpty(crts)) {
            doCreate(crts);
        }
    }

    /**
     * Collects the distinct devIDs of ports whose portSpeed or speedSwitchMode changed and queues
     * one AlarmFreshDevTask per device for the IFM, ETHERNET and FLEXE features. For example,
     * speed changes on two ports of device 5 and a mode change on device 7 give two tasks.
     */
    private void doSpeedChange(IMOChangeRecord<Port> moChangeRecord) {
        Collection<Port> modifies = moChangeRecord.getPropertyChangedMO(new String[] {"portSpeed"});
        Collection<Port> modifies2 = moChangeRecord.getPropertyChangedMO(new String[] {"speedSwitchMode"});
        if (CollectionUtils.isEmpty(modifies) && CollectionUtils.isEmpty(modifies2)) {
            return;
        }
        int size = modifies.size() + modifies2.size();
        Set<Integer> devIDs = new HashSet<>(size);
        for (Port port : modifies) {
            devIDs.add(port.getDevID());
        }
        for (Port port : modifies2) {
            devIDs.add(port.getDevID());
        }

        for (Integer devID : devIDs) {
            AlarmFreshDevTask syncTask = new AlarmFreshDevTask(devID,
                    Arrays.asList(FeatureName.IFM, FeatureName.ETHERNET, FeatureName.FLEXE));
            ThreadPool.getInstance().execute(syncTask);
        }

    }

    /**
     * Sends the devIDs of ports whose adminStatus changed to the client as one comma-joined
     * string; nothing is sent when no such port exists.
     */
    void notifyAdminStatusChangeToClient(IMOChangeRecord<Port> moChangeRecord) {
        Collection<Port> modifies = moChangeRecord.getPropertyChangedMO(new String[] {"adminStatus"});
        if (!CollectionUtils.isEmpty(modifies)) {
            ClientMessageSenderUtil.sendMessageToClient(getDevIDStrFromSet(modifies));
        }
    }

    /**
     * Joins devIDs with a trailing comma and keeps repeats: ports on devices 5, 5 and 7 give
     * "5,5,7," in the collection's iteration order.
     */
    private String getDevIDStrFromSet(Collection<Port> modifies) {
        StringBuilder devIDBuf = new StringBuilder();
        for (Port port : modifies) {
            devIDBuf.append(port.getDevID()).append(',');
        }
        LOGGER.info("do PortChangeListener.notify admin status change, notify client devID {}",
                        devIDBuf.toString());
        return devIDBuf.toString();
    }

    /**
     * Encodes the created ports into a create report and sends it as two notifications with the
     * original port indexes. It then shifts each portID by DOMIN_ID, tags the first port info with
     * a random serialNO, caches the created MOs under the first neID with that serial, and sends
     * the reliable event to the collected NEs.
     */
    @Override
    protected void doCreate(Set<Port> createMos) throws VMFException {
        LOGGER.info("do PortChangeListener.doCreate");
        QAsnCreatePortRpt rpt = new QAsnCreatePortRpt();
        rpt.portInfoList.addAll(encode(QAsnPortInfo.class, createMos));
        // Encoding can yield no entries, in which case nothing is sent.
        if (CollectionUtils.isEmpty(rpt.portInfoList)) {
            return;
        }
        // Both notifications go out before the portID shift below, so they carry the unshifted
        // IDs.
        sendNotification(rpt, '\u03c0', (byte) 0, 2191397);
        sendNotification(rpt, '\u0bcf', (byte) 8, 2191397);
        // The contains check keeps neIDs distinct and in first-seen order, so neids.get(0) is the
        // neID of the first port info that has an index.
        List<Integer> neids = new ArrayList<>();
        int iCount = rpt.portInfoList.size();
        for (int i = 0; i < iCount; i++) {
            QAsnPortInfo asnPortInfo = (QAsnPortInfo) rpt.portInfoList.get(i);
            if (null != asnPortInfo.portIndex) {
                if (!neids.contains(asnPortInfo.portIndex.neID)) {
                    neids.add(asnPortInfo.portIndex.neID);
                }
                // Mutates the report in place, so from here on it holds portID + 196608.
                asnPortInfo.portIndex.portID += PortChangeListener.DOMIN_ID;
            }
        }

        if (!rpt.portInfoList.isEmpty()) {
            String serilNo = InterfaceUtil.getRandomUuid();
            QAsnPortInfo port = (QAsnPortInfo) rpt.portInfoList.get(0);
            // Only the first port info carries the serialNO entry; its exAttribList is created if
            // absent.
            QAsnNVSList list = port.exAttribList;
            if (null == list) {
                list = new QAsnNVSList();
                port.exAttribList = list;
            }
            QAsnNameAndValueString keyValue = new QAsnNameAndValueString();
            keyValue.name = "serialNO".getBytes(StandardCharsets.UTF_8);
            keyValue.value = serilNo.getBytes(StandardCharsets.UTF_8);
            list.add(keyValue);
            // Requires at least one encoded port with a non-null portIndex; otherwise neids.get(0)
            // throws IndexOutOfBoundsException.
            new PortCacheManager().put(String.valueOf(neids.get(0).intValue()), createMos, serilNo);
            sendReliableEvent(2191397, rpt, neids);
        }
    }

    /**
     * Encodes the deleted ports, copies their port indexes into a delete report, sends two
     * notifications and tells PMS of the removed resources. It then sends the reliable event to
     * each distinct neID, with every portID shifted by DOMIN_ID.
     */
    @Override
    protected void doDelete(Set<Port> deleteMos) throws VMFException {
        LOGGER.info("do PortChangeListener.doDelete");
        for (Port port : deleteMos) {
            LOGGER.info("port is {}", port.toString());
        }
        QAsnDelPortRpt rpt = new QAsnDelPortRpt();
        List<FStruct> asnPortInfos = encode(QAsnPortInfo.class, deleteMos);
        for (FStruct asnPortInfo : asnPortInfos) {
            rpt.portIndexList.add(((QAsnPortInfo)asnPortInfo).portIndex);
        }
        // Returns without sending anything when encoding produced no port indexes.
        if (CollectionUtils.isEmpty(rpt.portIndexList)) {
            LOGGER.info("do PortChangeListener.doDelete portIndexList is empty");
            return;
        }
        sendNotification(rpt, '\u03c0', (byte) 0, 2191375);
        // Only the first port the set's iterator yields is checked, and the resulting flag applies
        // to the whole report.
        Port port = !CollectionUtils.isEmpty(deleteMos) ? deleteMos.iterator().next() : null;
        Object point = ExtendPointServiceMgr.getInstance().
                getExtendPoitService(IInventoryUtilExtPoint.class);

        // The flag is set only for a port on an mpuModule board, with no extension-point service,
        // and with an isSplitPort value that is present and false. A null isSplitPort leaves the
        // flag unset.
        if ((null != port) && isPortOnMainBoard(port)
                && null == point
                && null != port.getIsSplitPort() && !port.getIsSplitPort()) {
            LOGGER.info("Port {} is on the main board and is not splitPort", port);
            rpt.poNoNeedDelFiber = true;
            rpt._poNoNeedDelFiber = true;
        }
        // The first notification went out before the flag could be set, so only this notification
        // and the reliable event can carry it.
        sendNotification(rpt, '\u0bcf', (byte) 8, 2191375);

        notifyResDelToPms(deleteMos);
        // A HashSet drops repeated neIDs, and its iteration order is not defined.
        Set<Integer> neids = new HashSet<>();
        int iCount = rpt.portIndexList.size();
        for (int i = 0; i < iCount; i++) {
            QAsnPortIndex portIndex = (QAsnPortIndex) rpt.portIndexList.get(i);
            if (null != portIndex) {
                neids.add(portIndex.neID);
                // The shift happens after both notifications, so only the reliable event sees
                // portID + 196608.
                portIndex.portID += PortChangeListener.DOMIN_ID;
            }
        }
        sendReliableEvent(2191375, rpt, new ArrayList<>(neids));
    }

    /**
     * 端口是否在主板上
     *
     * @param portMo 端口对象
     * @return 是否在主板上
     */
    private static boolean isPortOnMainBoard(Port portMo) {
        // Looks up the boards that share the port's devID, chassisID and slotID, using a Board
        // filled with just those fields as the query template.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Board boardMo = new Board();
        boardMo.setDevID(portMo.getDevID());
        boardMo.setChassisID(portMo.getChassisID());
        boardMo.setSlotID(portMo.getSlotID());

        Collection<Board> boards = null;
        try {
            boards = dao.queryByFields(Board.class, new String[] { "devID", "chassisID", "slotID" },
                    Collections.singletonList(boardMo), false);
        } catch (VMFException e) {
            LOGGER.error("Query Board MO from DB failed", e);
        }
        if (CollectionUtils.isEmpty(boards)) {
            return false;
        }
        for (Board board : boards) {
            // Any matching board whose entityClass equals mpuModule, ignoring case, makes the port
            // count as on the main board.
            if ("mpuModule".equalsIgnoreCase(board.getEntityClass())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 端口特殊信息变化时发送上报
     *
     * @param moChangeRecord 端口信息发生变化的记录
     * @throws AsnTransformException .
     */
    void doQAsnPortSpecialInfoChgRpt(IMOChangeRecord<Port> moChangeRecord) throws AsnTransformException {
        // Ports from getModifyMos are encoded with the QAsnPortSpecialInfo translator; when none
        // encode, nothing is sent.
        List<Port> portSpecialInfoChgMos = getModifyMos(moChangeRecord);
        QAsnPortSpecialInfoChgRpt portSpecialInfoRpt = new QAsnPortSpecialInfoChgRpt();
        portSpecialInfoRpt.portSpecialInfoList.addAll(encode(QAsnPortSpecialInfo.class, portSpecialInfoChgMos));
        if (CollectionUtils.isEmpty(portSpecialInfoRpt.portSpecialInfoList)) {
            return;
        }

        // The same report goes out as a notification and then as a reliable event under the same
        // ID.
        sendNotification(portSpecialInfoRpt, '\u03c0', (byte) 0, 65550);

        sendReliableEvent(65550, portSpecialInfoRpt);
    }

    /**
     * 端口信息变化时发送上报
     *
     * @param moChangeRecord 端口信息发生变化的记录
     * @throws AsnTransformException .
     */
    private void doQAsnPortInfoReq(IMOChangeRecord<Port> moChangeRecord) throws AsnTransformException {
        // Uses the same getModifyMos result as the special-info report, but encodes it with the
        // QAsnPortInfo translator.
        List<Port> portInfoChgMos = getModifyMos(moChangeRecord);
        QAsnSetPortInfoReq portInfoRpt = new QAsnSetPortInfoReq();
        portInfoRpt.portInfoList.addAll(encode(QAsnPortInfo.class, portInfoChgMos));
        if (CollectionUtils.isEmpty(portInfoRpt.portInfoList)) {
            return;
        }

        // The same request object is sent under two event IDs: first as a reliable event alone,
        // then as a notification plus a reliable event.
        sendReliableEvent(69865, portInfoRpt);

        sendNotification(portInfoRpt, '\u03c0', (byte) 0, 2621633);
        sendReliableEvent(2621633, portInfoRpt);
    }

    /**
     * 光模块在位状态变化时，查询端口OTN信息并通知e2e
     *
     * @param moChangeRecord MO变化记录
     * @throws VMFException
     */
    private void notifyPortChangeToE2E(IMOChangeRecord<Port> moChangeRecord) throws VMFException {
        Map<Port, Map<String, PropertyChangeItem>> changePorts = moChangeRecord.getModifiesDetails();
        final String adminStatusName = "opticalIsEquipped";
        List<Port> portInfoChgMos = new ArrayList<>(changePorts.size());
        for (Map.Entry<Port, Map<String, PropertyChangeItem>> changePortsEntry : changePorts.entrySet()) {
            Map<String, PropertyChangeItem> changeItems = changePortsEntry.getValue();
            for (Map.Entry<String, PropertyChangeItem> changeItemEntry : changeItems.entrySet()) {
                // 变化项为空，或旧值不存在且新值无效的跳过
                if (null == changeItemEntry.getValue()
                        || null == changeItemEntry.getValue().getOldValue()
                        && (null == changeItemEntry.getValue().getNewValue()
                        || changeItemEntry.getValue().getNewValue().toString().isEmpty()
                        || changeItemEntry.getValue().getNewValue().toString().startsWith("-"))) {
                    // Operator precedence groups the test as a null item OR (old value null AND
                    // new value unusable). So old null with new "-1" or "" is skipped, old null
                    // with new "1" is kept, and any item with a non-null old value is kept even
                    // when its new value is null.
                    continue;
                }
                // A port is taken as soon as one opticalIsEquipped change passes the filter; the
                // break stops scanning its other properties.
                if (adminStatusName.equals(changeItemEntry.getKey())) {
                    portInfoChgMos.add(changePortsEntry.getKey());
                    break;
                }
            }
        }
        if (CollectionUtils.isEmpty(portInfoChgMos)) {
            return;
        }
        // The changed MOs serve as query templates matched on devID and entPosition, so the OTN
        // query is built from the rows the DAO returns rather than from the in-memory changes.
        String[] fields = new String[] {"devID", "entPosition"};
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<Port> portInfoDBMos = dao.queryByFields(Port.class, fields, portInfoChgMos, false);
        if (CollectionUtils.isEmpty(portInfoDBMos)) {
            return;
        }
        QAsnSetOTNPortInfoReq asnOTNPortRpt = new QAsnSetOTNPortInfoReq();

        QAsnGetOTNPortInfoReq queryAsnReq = new QAsnGetOTNPortInfoReq();
        QAsnGetOTNPortInfoRsp queryAsnRsp = new QAsnGetOTNPortInfoRsp();
        GetOTNPortInfoTask queryTask = new GetOTNPortInfoTask();
        // Each port returned by the DAO adds one index built by transPortIndex.
        queryAsnReq.qryType = QUERY_FROM_DB;
        for (Port portInfo : portInfoDBMos) {
            queryAsnReq.portIndexList.add(transPortIndex(portInfo));
        }
        // The task fills queryAsnRsp, and its portInfoList is placed into the report as is.
        queryTask.execute(queryAsnReq, queryAsnRsp, null);
        asnOTNPortRpt.portInfoList = queryAsnRsp.portInfoList;
        sendReliableEvent(2621642, asnOTNPortRpt);
    }

    /**
     * Builds the index from the port's location. slotID stays at its default when the port has
     * none, and portID is parentRelPosition plus DOMIN_ID, so 4 becomes 196612.
     */
    private QAsnPortIndex transPortIndex(Port portInfo) {
        QAsnPortIndex portIndex = new QAsnPortIndex();
        portIndex.neID = portInfo.getDevID();
        portIndex.shelfID = portInfo.getChassisID();
        if (null != portInfo.getSlotID()) {
            portIndex.slotID = portInfo.getSlotID();
        }
        portIndex.subSlotID = portInfo.getSubSlotID();
        portIndex.portID = portInfo.getParentRelPosition();
        portIndex.portID += PortChangeListener.DOMIN_ID;
        return portIndex;
    }

}
