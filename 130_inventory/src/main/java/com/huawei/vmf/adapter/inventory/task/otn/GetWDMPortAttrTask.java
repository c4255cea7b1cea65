/*
 * Answers a WDM port attribute query. Each requested path index becomes a Port template, and the
 * matching Port records are loaded from the default DAO. Those ports are then re-read from each
 * device over NETCONF, which also collects optical and laser data keyed "devID:position".
 * Interface and WDM port records follow, keyed "devID:name". encodeRsp then builds one response
 * entry per port, adding only the attribute IDs the request asked for. The instance fields hold
 * per-call state that executeTask clears or refills before encodeRsp reads them, so executeTask
 * must fill them first.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrReq;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathIndexAttrInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathIndexList;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMServiceAttrInfo;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.wdm.model.WdmPort;
import com.huawei.vmf.adapter.inventory.util.WDMPortAttrUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetWDMPortAttrTask
        extends AbstractQTask<QAsnGetWDMPortAttrReq, QAsnGetWDMPortAttrRsp> {
    private static Logger logger = LoggerFactory.getLogger(GetWDMPortAttrTask.class);

    /**
     * Links each Port key built from the request back to the original path index. encodePathIndex
     * uses it to restore oneID and oPathIDList, which the Port model does not carry. It is cleared
     * at the start of every call.
     */
    private final Map<OTNPortTask.PathIndexKey, QAsnPathIndex> pathIndexMap =
            new HashMap<OTNPortTask.PathIndexKey, QAsnPathIndex>();

    /**
     * Holds the attribute IDs the request asked for. Because it is a set, an ID listed twice in
     * the request still yields one entry per port. Every encode method checks membership here.
     */
    private final Set<Integer> attrIDSet = new HashSet<Integer>();

    /**
     * Filled from the DAO first, then replaced in place by the device results, so encodeRsp
     * iterates what the devices returned.
     */
    private Collection<Port> ports;

    /**
     * Keyed by device ID and position, e.g. devID 7 and position P give "7:P". encodeRsp looks
     * entries up with the Port's entPosition.
     */
    private Map<String, OpticalInfo> opticalInfoMap;

    private Map<String, Laser> laserMap;

    /**
     * Keyed by device ID and ethIfName, which encodeRsp matches against the Port's name.
     */
    private Map<String, WdmPort> wdmPortMap;

    /**
     * Keyed by device ID and ifName, which encodeRsp matches against the Port's name.
     */
    private Map<String, Interface> interfaceMap;

    @Override
    protected void executeTask(final QAsnGetWDMPortAttrReq req, final QAsnGetWDMPortAttrRsp rsp, final Task task) {

        pathIndexMap.clear();
        attrIDSet.clear();

        // Success is preset, so an empty path index list returns a successful response with no
        // entries. Only a VMFException below turns it into a failure.
        rsp.result.isSuccess = true;
        rsp.result.retCode = 0;

        attrIDSet.addAll(req.attrIDList);

        final QAsnWDMPathIndexList pathIndexList = req.pathIndexList;
        final Collection<Port> portIndexLst = new ArrayList<Port>(pathIndexList.size());

        // These flags record whether any path index carries a valid shelf ID or sub-slot, and they
        // decide which fields the DAO match uses.
        boolean hasShelfID = false;
        boolean hasSubSlotID = false;
        for (final Object obj : pathIndexList) {
            final QAsnPathIndex pathIndex = (QAsnPathIndex) obj;
            final Port portIndex = new Port();
            portIndex.setDevID(pathIndex.neID);
            // chassisID is set only when validBigInteger accepts the shelf ID; otherwise the Port
            // keeps its default.
            if (OTNPortTask.validBigInteger(pathIndex.shelfID)) {
                hasShelfID = true;
                portIndex.setChassisID(pathIndex.shelfID.intValue());
            }
            portIndex.setSlotID(pathIndex.slotID);
            if (OTNPortTask.validInteger(pathIndex.subSlotID)) {
                hasSubSlotID = true;
                portIndex.setSubSlotID(pathIndex.subSlotID);
            } else {
                hasSubSlotID = true;
                portIndex.setSubSlotID(-1);
            }
            // Converts the ASN port ID into the MO parentRelPosition; encodePathIndex applies the
            // reverse conversion.
            portIndex.setParentRelPosition(OTNPortTask.portIDConvertorAsn2Mo(pathIndex.portID));
            portIndexLst.add(portIndex);

            // The key is built from the filled template. encodePathIndex finds the request entry
            // again only if the Port returned by the device yields an equal key.
            pathIndexMap.put(new OTNPortTask.PathIndexKey(portIndex), pathIndex);
        }

        if (portIndexLst.isEmpty()) {
            return;
        }

        try {
            final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // Starts from devID, slotID and parentRelPosition, and each later branch overrides the
            // earlier one. Example: shelf ID seen and no sub-slot flag gives devID, chassisID,
            // slotID, parentRelPosition; both flags give all five fields.
            String[] fieldNames = {"devID", "slotID", "parentRelPosition"};
            if (hasSubSlotID) {
                fieldNames = new String[]{"devID", "slotID", "subSlotID", "parentRelPosition"};
            }
            if (hasShelfID) {
                fieldNames = new String[]{"devID", "chassisID", "slotID", "parentRelPosition"};
            }
            if (hasSubSlotID && hasShelfID) {
                fieldNames = new String[]{"devID", "chassisID", "slotID", "subSlotID", "parentRelPosition"};
            }

            // Each template in portIndexLst supplies the values for the listed fields.
            this.ports = dao.queryByFields(Port.class, fieldNames, portIndexLst, false);

            opticalInfoMap = new HashMap<String, OpticalInfo>();
            laserMap = new HashMap<String, Laser>();
            // Replaces the contents of this.ports with the device results and fills both maps. The
            // interface and WDM lookups below read the names and vrIDs of these refreshed ports.
            queryPortFromDev(this.ports, opticalInfoMap, laserMap);

            interfaceMap = queryInterface(this.ports);
            // Passing true makes the WDM port records found in the DAO get re-read from their
            // devices.
            wdmPortMap = queryWDMPort(this.ports, true);

            // 响应组包
            encodeRsp(rsp);
        } catch (VMFException e) {
            // encodeRsp runs last in the try, so a VMFException from any query leaves the response
            // with no entries. It then carries the error code and, when present, a UTF-8 reason.
            rsp.result.isSuccess = false;
            rsp.result.retCode = e.getErrorCode();
            if (e.getErrorMessage() != null) {
                rsp.result.reason = e.getErrorMessage().getBytes(StandardCharsets.UTF_8);
            }
            logger.error("getWDMPortAttrTask failed :", e);
        }
    }

    /**
     * Groups the ports by device ID so that each device gets a single NETCONF query. It merges all
     * device results into one set and writes them back into portMos. The caller's collection is
     * therefore changed in place and must be mutable. An empty or null collection is returned
     * untouched.
     */
    private static void queryPortFromDev(final Collection<Port> portMos, final Map<String, OpticalInfo> opticalInfoMap,
            Map<String, Laser> laserMap) throws VMFException {
        if (CollectionUtils.isEmpty(portMos)) {
            return;
        }

        final Map<Integer, Collection<Port>> devIDPortsMap = new HashMap<Integer, Collection<Port>>();
        for (final Port port : portMos) {
            Collection<Port> portsSet = devIDPortsMap.get(port.getDevID());
            if (portsSet == null) {
                portsSet = new HashSet<Port>();
                devIDPortsMap.put(port.getDevID(), portsSet);
            }
            portsSet.add(port);
        }

        final Set<Map.Entry<Integer, Collection<Port>>> entrySet = devIDPortsMap.entrySet();
        final Collection<Port> devPorts = new HashSet<Port>();
        for (final Map.Entry<Integer, Collection<Port>> entry : entrySet) {

            final Collection<Port> oneDevPorts = queryPortFromOneDev(entry.getKey(), entry.getValue(), opticalInfoMap,
                    laserMap);
            devPorts.addAll(oneDevPorts);
        }

        // Ports that no device returns drop out here, so they get no entry in the response.
        portMos.clear();
        portMos.addAll(devPorts);
    }

    /**
     * Adds one DEVM query per port to a single context, runs it once, and returns the Port
     * results. Optical and laser results are written into the caller's maps keyed by devID and
     * position. A later result with the same key overwrites an earlier one.
     */
    private static Collection<Port> queryPortFromOneDev(final int devID, final Collection<Port> portMos,
            Map<String, OpticalInfo> opticalInfoMap, Map<String, Laser> laserMap) throws VMFException {
        final INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devID);
        final QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        for (final Port portMo : portMos) {
            queryContext.addQueryAttributes(FeatureName.DEVM, portMo, null);
        }

        netconfPoller.query(queryContext);

        final Collection<Port> devPorts = queryContext.getQueryResult(Port.class);
        final Collection<OpticalInfo> opticalInfos = queryContext.getQueryResult(OpticalInfo.class);
        final Collection<Laser> lasers = queryContext.getQueryResult(Laser.class);
        // A null result collection leaves the map unchanged instead of failing.
        if (opticalInfos != null) {
            for (final OpticalInfo opticalInfo : opticalInfos) {
                opticalInfoMap.put(devID + ":" + opticalInfo.getPosition(), opticalInfo);
            }
        }
        if (lasers != null) {
            for (final Laser laser : lasers) {
                laserMap.put(devID + ":" + laser.getPosition(), laser);
            }
        }
        return devPorts;
    }

    /**
     * Builds WdmPort templates from each Port's devID, vrID and name (as ethIfName) and queries
     * the DAO. With fromDev true, the returned map holds only what the devices report for those
     * DAO records. With fromDev false, it maps the DAO records directly. Empty or null input gives
     * an empty map.
     */
    public static Map<String, WdmPort> queryWDMPort(final Collection<Port> ports, boolean fromDev) throws VMFException {
        final Map<String, WdmPort> wdmPortMap = new HashMap<String, WdmPort>();
        if (CollectionUtils.isEmpty(ports)) {
            return wdmPortMap;
        }
        final Collection<WdmPort> wdmPortIndexLst = new ArrayList<WdmPort>(ports.size());

        for (final Port port : ports) {
            final WdmPort wdmPortIndex = new WdmPort();
            wdmPortIndex.setDevID(port.getDevID());
            wdmPortIndex.setVrID(port.getVrID());
            wdmPortIndex.setEthIfName(port.getName());
            wdmPortIndexLst.add(wdmPortIndex);
        }
        final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        final String[] fieldNames = {"devID", "vrID", "ethIfName"};
        final Collection<WdmPort> wdmPorts = dao.queryByFields(WdmPort.class, fieldNames, wdmPortIndexLst, true);
        if (fromDev) {
            queryWdmPortFromDev(wdmPorts, wdmPortMap);
            return wdmPortMap;
        }

        for (final WdmPort wdmPort : wdmPorts) {
            // Uses the same "devID:ethIfName" key form as the device path, so encodeRsp can look
            // up either result the same way.
            wdmPortMap.put(wdmPort.getDevID() + ":" + wdmPort.getEthIfName(), wdmPort);
        }
        return wdmPortMap;
    }

    /**
     * Groups the DAO WDM records by device ID and runs one query per device. All results go into
     * the shared map.
     */
    private static void queryWdmPortFromDev(final Collection<WdmPort> wdmPorts,
            final Map<String, WdmPort> wdmPortMap) throws VMFException {
        if (CollectionUtils.isEmpty(wdmPorts)) {
            return;
        }
        final Map<Integer, Collection<WdmPort>> devIDPortsMap = new HashMap<Integer, Collection<WdmPort>>();
        for (final WdmPort port : wdmPorts) {
            Collection<WdmPort> portsSet = devIDPortsMap.get(port.getDevID());
            if (portsSet == null) {
                portsSet = new HashSet<WdmPort>();
                devIDPortsMap.put(port.getDevID(), portsSet);
            }
            portsSet.add(port);
        }

        final Set<Map.Entry<Integer, Collection<WdmPort>>> entrySet = devIDPortsMap.entrySet();
        for (final Map.Entry<Integer, Collection<WdmPort>> entry : entrySet) {

            final Collection<WdmPort> oneDevPorts = entry.getValue();
            queryWdmPortFromOneDev(entry.getKey(), oneDevPorts, wdmPortMap);
        }
    }

    /**
     * Each template is built from the DAO record's devID, vrID and ifName for the WDM feature. The
     * results are then keyed by the ethIfName the device returns, not by the ifName that was sent.
     */
    private static void queryWdmPortFromOneDev(final int devID, final Collection<WdmPort> portMos,
            final Map<String, WdmPort> wdmPortMap) throws VMFException {
        final INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devID);
        final QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        for (final WdmPort port : portMos) {
            final WdmPort wdmPortIndex = new WdmPort();
            wdmPortIndex.setDevID(port.getDevID());
            wdmPortIndex.setVrID(port.getVrID());
            wdmPortIndex.setIfName(port.getIfName());
            queryContext.addQueryAttributes(FeatureName.WDM, wdmPortIndex, null);
        }

        netconfPoller.query(queryContext);
        final Collection<WdmPort> wdmPorts = queryContext.getQueryResult(WdmPort.class);
        for (final WdmPort wdmPort : wdmPorts) {
            wdmPortMap.put(wdmPort.getDevID() + ":" + wdmPort.getEthIfName(), wdmPort);
        }
    }

    /**
     * Looks interfaces up by key, using templates of devID, vrID and the Port name as ifName. It
     * keys the results "devID:ifName" to match encodeRsp's lookup by Port name. Empty or null
     * input gives an empty map.
     */
    public static Map<String, Interface> queryInterface(final Collection<Port> ports) throws VMFException {
        final Map<String, Interface> interfacetMap = new HashMap<String, Interface>();
        if (CollectionUtils.isEmpty(ports)) {
            return interfacetMap;
        }
        final Collection<Interface> interfaceIndexLst = new ArrayList<Interface>(ports.size());

        for (final Port port : ports) {
            final Interface interfaceIndex = new Interface();
            interfaceIndex.setDevID(port.getDevID());
            interfaceIndex.setVrID(port.getVrID());
            interfaceIndex.setIfName(port.getName());
            interfaceIndexLst.add(interfaceIndex);
        }
        final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        final Collection<Interface> interfaces = dao.queryByKey(Interface.class, interfaceIndexLst, false);
        for (final Interface interfaceMo : interfaces) {
            interfacetMap.put(interfaceMo.getDevID() + ":" + interfaceMo.getIfName(), interfaceMo);
        }
        return interfacetMap;
    }

    /**
     * A DAO-only lookup of lasers by devID, vrID and the Port's entPosition. It is keyed
     * "devID:position", the same form queryPortFromOneDev fills from the device.
     */
    public static Map<String, Laser> queryLaser(final Collection<Port> ports) throws VMFException {
        final Map<String, Laser> laserMap = new HashMap<String, Laser>();
        if (CollectionUtils.isEmpty(ports)) {
            return laserMap;
        }
        final Collection<Laser> laserIndexLst = new ArrayList<Laser>(ports.size());

        for (final Port port : ports) {
            final Laser laserIndex = new Laser();
            laserIndex.setDevID(port.getDevID());
            laserIndex.setVrID(port.getVrID());
            laserIndex.setPosition(port.getEntPosition());
            laserIndexLst.add(laserIndex);
        }
        final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        final String[] fieldNames = {"devID", "vrID", "position"};
        final Collection<Laser> lasers = dao.queryByFields(Laser.class, fieldNames, laserIndexLst, false);

        for (final Laser laser : lasers) {
            laserMap.put(laser.getDevID() + ":" + laser.getPosition(), laser);
        }
        return laserMap;
    }

    /**
     * A DAO-only lookup of optical info by devID, vrID and the Port's entPosition. It is keyed
     * "devID:position", like the device-side map.
     */
    public static Map<String, OpticalInfo> queryOpticalInfo(final Collection<Port> ports) throws VMFException {
        final Map<String, OpticalInfo> opticalInfoMap = new HashMap<String, OpticalInfo>();
        if (CollectionUtils.isEmpty(ports)) {
            return opticalInfoMap;
        }
        final Collection<OpticalInfo> opticalInfoIndexLst = new ArrayList<OpticalInfo>(ports.size());

        for (final Port port : ports) {
            final OpticalInfo opticalInfoIndex = new OpticalInfo();
            opticalInfoIndex.setDevID(port.getDevID());
            opticalInfoIndex.setVrID(port.getVrID());
            opticalInfoIndex.setPosition(port.getEntPosition());
            opticalInfoIndexLst.add(opticalInfoIndex);
        }
        final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        final String[] fieldNames = {"devID", "vrID", "position"};
        final Collection<OpticalInfo> opticalInfos = dao.queryByFields(OpticalInfo.class, fieldNames,
                opticalInfoIndexLst, false);

        for (final OpticalInfo opticalInfo : opticalInfos) {
            opticalInfoMap.put(opticalInfo.getDevID() + ":" + opticalInfo.getPosition(), opticalInfo);
        }
        return opticalInfoMap;
    }

    /**
     * Needs ports and all four maps already set by executeTask. A lookup miss passes null to the
     * encoder, which still adds an entry for each requested ID. Within one port entry, attributes
     * appear in a fixed order: port, optical, laser, interface, WDM, then unsupported.
     */
    private void encodeRsp(final QAsnGetWDMPortAttrRsp rsp) {
        for (final Port port : ports) {
            // 通路层端口属性
            final QAsnWDMPathIndexAttrInfo asnWDMPathIndexAttrInfo = new QAsnWDMPathIndexAttrInfo();
            encodePathIndex(asnWDMPathIndexAttrInfo.pathIndex, port);
            encodePortAttr(asnWDMPathIndexAttrInfo, port);
            encodeOpticalInfo(asnWDMPathIndexAttrInfo,
                    opticalInfoMap.get(port.getDevID() + ":" + port.getEntPosition()));
            encodeLaser(asnWDMPathIndexAttrInfo, laserMap.get(port.getDevID() + ":" + port.getEntPosition()));
            encodeInterfaceAttr(asnWDMPathIndexAttrInfo, interfaceMap.get(port.getDevID() + ":" + port.getName()));
            encodeWdmPortAttr(asnWDMPathIndexAttrInfo, wdmPortMap.get(port.getDevID() + ":" + port.getName()));
            encodeUnsupportedAttr(asnWDMPathIndexAttrInfo);
            rsp.pathIndexAttrInfoList.add(asnWDMPathIndexAttrInfo);
        }
    }

    /**
     * Each encode method appends one entry per requested ID it handles, in its own check order.
     * Response order follows the code, not the request.
     */
    private void encodePortAttr(final QAsnWDMPathIndexAttrInfo asn, final Port port) {
        if (attrIDSet.contains(270354)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270354, port);
            asn.attrInfoList.add(attrInfo);
        }
    }

    private void encodeOpticalInfo(final QAsnWDMPathIndexAttrInfo asn, final OpticalInfo opticalInfo) {
        if (attrIDSet.contains(270425)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270425, opticalInfo);
            asn.attrInfoList.add(attrInfo);
        }
        if (attrIDSet.contains(270420)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270420, opticalInfo);
            asn.attrInfoList.add(attrInfo);
        }
        if (attrIDSet.contains(270421)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270421, opticalInfo);
            asn.attrInfoList.add(attrInfo);
        }
    }

    private void encodeLaser(final QAsnWDMPathIndexAttrInfo asn, final Laser laser) {
        if (attrIDSet.contains(270393)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270393, laser);
            asn.attrInfoList.add(attrInfo);
        }
        if (attrIDSet.contains(270356)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270356, laser);
            asn.attrInfoList.add(attrInfo);
        }
    }

    private void encodeInterfaceAttr(final QAsnWDMPathIndexAttrInfo asn, final Interface interfaceMo) {
        if (attrIDSet.contains(270400)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270400, interfaceMo);
            asn.attrInfoList.add(attrInfo);
        }
    }

    private void encodeWdmPortAttr(final QAsnWDMPathIndexAttrInfo asn, final WdmPort wdmPort) {
        if (attrIDSet.contains(272275)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(272275, wdmPort);
            asn.attrInfoList.add(attrInfo);
        }
        if (attrIDSet.contains(270376)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270376, wdmPort);
            asn.attrInfoList.add(attrInfo);
        }
        if (attrIDSet.contains(270381)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270381, wdmPort);
            asn.attrInfoList.add(attrInfo);
        }
        if (attrIDSet.contains(270382)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270382, wdmPort);
            asn.attrInfoList.add(attrInfo);
        }
        if (attrIDSet.contains(270383)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270383, wdmPort);
            asn.attrInfoList.add(attrInfo);
        }
        if (attrIDSet.contains(10001012)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(10001012, wdmPort);
            asn.attrInfoList.add(attrInfo);
        }
        if (attrIDSet.contains(270430)) {
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil
                    .createAttrInfo(270430, wdmPort);
            asn.attrInfoList.add(attrInfo);
        }
        if (attrIDSet.contains(270336)) {
            // 取当前WdmPort关联的第一条告警信息
            final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(
                    270336,
                    wdmPort == null || CollectionUtils.isEmpty(wdmPort.getOtnPortAlarmInfo()) ? null
                            : (VmfMO) wdmPort.getOtnPortAlarmInfo().iterator().next());
            asn.attrInfoList.add(attrInfo);
        }
    }

    /**
     * Iterates the requested IDs in set order and adds a placeholder for each one WDMPortAttrUtil
     * does not support. Every port entry gets the same placeholders.
     */
    private void encodeUnsupportedAttr(final QAsnWDMPathIndexAttrInfo asn) {
        for (final Object obj : attrIDSet) {
            final Integer attrID = (Integer) obj;
            if (!WDMPortAttrUtil.support(attrID)) {
                final QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createUnsupportedAttr(attrID);
                asn.attrInfoList.add(attrInfo);
            }
        }
    }

    /**
     * When the Port maps back to a request path index, oneID and oPathIDList are copied from it.
     * Every other field is rebuilt from the Port. shelfID and subSlotID are written only when
     * valid, so otherwise they keep their ASN defaults.
     */
    private void encodePathIndex(final QAsnPathIndex asnPathIndex, final Port port) {
        final QAsnPathIndex oldAsnPathIndex = pathIndexMap.get(new OTNPortTask.PathIndexKey(port));
        if (oldAsnPathIndex != null) {
            asnPathIndex.oneID = oldAsnPathIndex.oneID;
            asnPathIndex.oPathIDList = oldAsnPathIndex.oPathIDList;
        }

        asnPathIndex.neID = port.getDevID();
        if (OTNPortTask.validInteger(port.getChassisID())) {
            asnPathIndex.shelfID = BigInteger.valueOf(port.getChassisID());
        }
        asnPathIndex.slotID = port.getSlotID();

        if (OTNPortTask.validInteger(port.getSubSlotID())) {
            asnPathIndex.subSlotID = port.getSubSlotID();
        }

        asnPathIndex.portID = OTNPortTask.portIDConvertorMo2Asn(port.getParentRelPosition());
        // The path ID is always 1, whatever the request sent.
        asnPathIndex.pathID = BigInteger.valueOf(1);
    }

}
