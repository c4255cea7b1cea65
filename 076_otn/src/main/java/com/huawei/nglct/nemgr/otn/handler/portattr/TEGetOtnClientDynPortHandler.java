/*
 * Collects OTN client dynamic-port resources for every NE ID in a request and writes them into the
 * response. executeTask runs one GetClientDynPortSession per NE on a pool of four threads, then
 * reads the futures in request order and merges each NE's result through setResult2Rsp. For one
 * NE, GetClientDynPortList groups the NE's logic ports by slot (queryLogicPortMap) and the addible
 * ports of dynamic-port boards by slot (getNMLogicPortsMap). combinePortList then joins the two
 * per port. The request's attrTemplate chooses which optional port fields are filled, and fulFlag
 * decides whether an NE error also sets the overall result.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotndynportres.QAsnGetOTNClientDynPortReq;
import com.huawei.network.qasn.asnotndynportres.QAsnGetOTNClientDynPortRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnOTNDynNEResInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnOTNDynPortBaseInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnOTNDynPortResInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnOTNDynSlotResInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.util.convert.TEDataConvertManager;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.slf4j.Logger;

public class TEGetOtnClientDynPortHandler extends TEAbstractTaskHandler<QAsnGetOTNClientDynPortReq, QAsnGetOTNClientDynPortRsp> {
    /**
     * These hold the same values as the literals 8, 10, 11 and 12 that the signal-type filters in
     * combinePortList and setResult2Rsp test.
     */
    private static final int TE_Signal_Optical_EVOA = 12;
    private static final int TE_Signal_Optical_Line = 10;
    private static final int TE_Signal_Optical_Line_COLOR = 8;
    private static final int TE_Signal_Optical_VOA = 11;
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Holds the ports of one slot; m_slotID stays -1 until GetClientDynPortList copies in the slot
     * key, and m_portList is replaced by the list combinePortList builds.
     */
    class TECPPortResInfos {
        public List<TEPortResInfo> m_portList = new ArrayList();
        public int m_slotID = -1;

        public TECPPortResInfos() {
        }
    }

    /**
     * One port seen three ways: the NM view built from the board's port, and the NE logic and NE
     * physical views filled from it when a matching logic port exists.
     */
    class TEPortResInfo {
        public TEPort m_NELgcPort = null;
        public TEPort m_NEPhyPort = null;
        public TEPort m_NMPort = null;
        public int m_PortID = -1;
        public String m_innerPortName;
        public String m_outPortName;

        /**
         * All three views are created here so OTNDynPortBaseInfoE2A can read them even when no
         * logic port matched.
         */
        public TEPortResInfo() {
            this.m_NMPort = new TEPort();
            this.m_NELgcPort = new TEPort();
            this.m_NEPhyPort = new TEPort();
        }
    }

    /**
     * Wraps one NE ID so its query can run on the pool; call delegates to the enclosing handler's
     * GetClientDynPortList.
     */
    class GetClientDynPortSession implements Callable<Result<Map<Integer, List<TECPPortResInfos>>>> {
        private int m_neID = -1;

        public GetClientDynPortSession(int neID) {
            this.m_neID = neID;
        }

        public Result<Map<Integer, List<TECPPortResInfos>>> call() {
            return TEGetOtnClientDynPortHandler.this.GetClientDynPortList(this.m_neID);
        }
    }

    public TEGetOtnClientDynPortHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * All tasks are submitted before any get, so up to four NEs are queried at once. Results are
     * still merged in request order, because futures are read in list order. A task that throws or
     * is interrupted is logged and that NE is left out. The method returns success in every case;
     * per-NE error codes go into aRsp.errorInfo.
     */
    protected Result<?> executeTask(QAsnGetOTNClientDynPortReq aReq, QAsnGetOTNClientDynPortRsp aRsp, Task task) {
        ExecutorService pool = null;
        try {
            pool = Executors.newFixedThreadPool(4);
            List<Future<Result<Map<Integer, List<TECPPortResInfos>>>>> resultList = new ArrayList(aReq.neIDList.size());
            for (Object neIDObj : aReq.neIDList) {
                // Each element is unboxed from Integer, so a null entry throws
                // NullPointerException here, before later NEs are submitted.
                int neID = (Integer) neIDObj;
                resultList.add(pool.submit(new GetClientDynPortSession(neID)));
            }
            for (Future<Result<Map<Integer, List<TECPPortResInfos>>>> result : resultList) {
                try {
                    // Blocks until this NE's task finishes, even if later NEs are already done.
                    Result<Map<Integer, List<TECPPortResInfos>>> obj = (Result) result.get();
                    if (obj != null) {
                        setResult2Rsp(obj, aReq, aRsp);
                    }
                } catch (ExecutionException e) {
                    LOGGER.error("TEGetOtnClientDynPortHandler executeTask ExecutionException." + e);
                } catch (InterruptedException e2) {
                    LOGGER.error("TEGetOtnClientDynPortHandler executeTask InterruptedException." + e2);
                }
            }
            return Result.SUCESS();
        } finally {
            if (pool != null) {
                // shutdown lets queued tasks finish but does not wait for them; by this point
                // every future has been read, unless an unchecked exception left the loop early.
                pool.shutdown();
            }
            pool = null;
        }
    }

    /**
     * Called once per NE result. errorInfo is created on the first call, before any NE entry is
     * added, and kept, so a non-zero errorInfo.result from an earlier NE is not overwritten by a
     * later one.
     */
    private void setResult2Rsp(Result<Map<Integer, List<TECPPortResInfos>>> obj, QAsnGetOTNClientDynPortReq aReq, QAsnGetOTNClientDynPortRsp aRsp) {
        // GetClientDynPortList always puts exactly one entry, keyed by the NE ID, into this map,
        // even on error. So the loop adds one NE entry, and neID ends up holding that NE's ID for
        // the error entry below.
        Map<Integer, List<TECPPortResInfos>> aNeInfo = (Map) obj.getResultObj();
        if (aRsp.dynPortResInfoList.isEmpty()) {
            aRsp.errorInfo = new QAsnErrInfoReturn();
            aRsp.errorInfo.result = 0;
        }
        int retCode = 0;
        int neID = 0;
        for (Map.Entry<Integer, List<TECPPortResInfos>> entry : aNeInfo.entrySet()) {
            neID = ((Integer) entry.getKey()).intValue();
            QAsnOTNDynNEResInfo dynResInfo = new QAsnOTNDynNEResInfo();
            dynResInfo.neID = neID;
            for (TECPPortResInfos cpPortsRes : entry.getValue()) {
                // The board type of the slot is needed to look up the port parameter record below.
                TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
                int bdType = cfgData.getBoardType(neID, cpPortsRes.m_slotID);
                QAsnOTNDynSlotResInfo slotPorts = new QAsnOTNDynSlotResInfo();
                slotPorts.slotID = cpPortsRes.m_slotID;
                for (TEPortResInfo portResInfo : cpPortsRes.m_portList) {
                    QAsnOTNDynPortResInfo portRes = new QAsnOTNDynPortResInfo();
                    portRes.portId = portResInfo.m_PortID;
                    // The NM view is filled for every port, whatever the template holds.
                    OTNDynPortBaseInfoE2A(portRes.nmPortInfo, portResInfo.m_NMPort);
                    // A null template requests every optional field. Otherwise a field is filled
                    // only when the template carries a non-null member of the same name, so the
                    // template acts as a presence mask.
                    if (null == aReq.attrTemplate || null != aReq.attrTemplate.neLgcPortInfo) {
                        portRes.neLgcPortInfo = new QAsnOTNDynPortBaseInfo();
                        OTNDynPortBaseInfoE2A(portRes.neLgcPortInfo, portResInfo.m_NELgcPort);
                    }
                    if (null == aReq.attrTemplate || null != aReq.attrTemplate.nePhyPortInfo) {
                        portRes.nePhyPortInfo = new QAsnOTNDynPortBaseInfo();
                        OTNDynPortBaseInfoE2A(portRes.nePhyPortInfo, portResInfo.m_NEPhyPort);
                    }
                    // The record may be null; then inName and outName stay unset even when
                    // requested.
                    TEPortParaRecord portParaRecord = cfgData.getPortParaRecord(neID, bdType, portResInfo.m_PortID);
                    if ((null == aReq.attrTemplate || null != aReq.attrTemplate.inName) && portParaRecord != null && portParaRecord.inName != null) {
                        // getBytes encodes with the platform default charset.
                        portRes.inName = portParaRecord.inName.getBytes();
                    }
                    if ((null == aReq.attrTemplate || null != aReq.attrTemplate.outName) && portParaRecord != null && portParaRecord.outName != null) {
                        portRes.outName = portParaRecord.outName.getBytes();
                    }
                    // Optical line, line color, VOA and EVOA ports are not reported
                    int signalType = portRes.nmPortInfo.signalType;
                    if (!(8 == signalType || 10 == signalType || 12 == signalType || 11 == signalType)) {
                        slotPorts.portInfoList.add(portRes);
                    }
                }
                // A slot is added even when all of its ports were filtered out, leaving an empty
                // port list.
                dynResInfo.slotInfolist.add(slotPorts);
            }
            aRsp.dynPortResInfoList.add(dynResInfo);
        }
        // A failed NE still has its entry, with whatever slots were gathered, plus one error item
        // whose objID is the NE ID.
        if (obj.getErrcode() != 0) {
            if (aRsp.errorInfo.errList == null) {
                aRsp.errorInfo.errList = new QAsnErrInfoList();
            }
            QAsnErrInfo pErrInfo = new QAsnErrInfo();
            pErrInfo.objID.add(Integer.valueOf(neID));
            pErrInfo.errCode = obj.getErrcode();
            aRsp.errorInfo.errList.add(pErrInfo);
            // With fulFlag 0, the NE's error code also becomes the overall result. With any other
            // value it is only listed in errList.
            if (0 == aReq.fulFlag) {
                retCode = pErrInfo.errCode;
            }
        }
        // For example, if NE 5 fails with code E and fulFlag is 0, result becomes E. A later
        // successful NE leaves retCode at 0, so E is kept.
        if (retCode != 0) {
            aRsp.errorInfo.result = retCode;
        }
    }

    /**
     * Copies the NM port type, the addible type (the parsed cSignalType) and the level into the
     * response's port fields.
     */
    private void OTNDynPortBaseInfoE2A(QAsnOTNDynPortBaseInfo details, TEPort nmPortInfo) {
        details.portType = nmPortInfo.getPortType();
        details.signalType = nmPortInfo.getPortAddibleType();
        details.interfaceLevel = nmPortInfo.getLevel();
    }

    /**
     * Always returns a Result holding a map of neID to a slot list, which is empty when a query
     * fails, with the failing error code set. The logic-port query runs first, and its failure
     * skips the board query. A failure in the board query discards any slots that were already
     * gathered.
     */
    public Result<Map<Integer, List<TECPPortResInfos>>> GetClientDynPortList(int neID) {
        List<TECPPortResInfos> totalRes = new ArrayList();
        Result<Map<Integer, List<TECPPortResInfos>>> result = Result.SUCESS();
        Map<Integer, List<TECPPortResInfos>> rVaule = new HashMap();
        rVaule.put(Integer.valueOf(neID), totalRes);
        Map<Integer, List<LogicPort>> logicSlotPortsMap = new HashMap();
        int errCode = queryLogicPortMap(neID, logicSlotPortsMap);
        if (errCode == 0) {
            Map<Integer, List<LogicPort>> phySlotPortsMap = new HashMap();
            Map<Integer, List<TETransPort>> nmSlotPortsMap = new HashMap();
            errCode = getNMLogicPortsMap(neID, nmSlotPortsMap);
            if (errCode != 0) {
                result.setResultObj(rVaule);
                result.setErrcode(errCode);
                return result;
            }
            // One entry is built per slot that getNMLogicPortsMap kept; logic ports in slots
            // without a dynamic-port board are never used.
            for (Map.Entry<Integer, List<TETransPort>> entry : nmSlotPortsMap.entrySet()) {
                // Null when the slot has no logic ports; combinePortList treats that the same as
                // an empty list.
                List<LogicPort> logicPortList = (List) logicSlotPortsMap.get(entry.getKey());
                List<LogicPort> phyPortList = (List) phySlotPortsMap.get(entry.getKey());
                List<TETransPort> nmPortLsit = (List) entry.getValue();
                TECPPortResInfos aCPResInfo = new TECPPortResInfos();
                aCPResInfo.m_slotID = ((Integer) entry.getKey()).intValue();
                aCPResInfo.m_portList = combinePortList(nmPortLsit, logicPortList, phyPortList);
                ((List) rVaule.get(Integer.valueOf(neID))).add(aCPResInfo);
            }
            result.setResultObj(rVaule);
            return result;
        }
        result.setResultObj(rVaule);
        result.setErrcode(errCode);
        return result;
    }

    /**
     * Builds one TEPortResInfo per NM port. A port is skipped when its type is 256, 63210 or 1025,
     * when its cSignalType attribute cannot be read, when its level is null, or when its signal
     * type is 8, 10, 11 or 12.
     */
    private List<TEPortResInfo> combinePortList(List<TETransPort> nmPortLsit, List<LogicPort> logicPortList, List<LogicPort> phyPortList) {
        List<TEPortResInfo> resInfoList = new ArrayList(nmPortLsit.size());
        for (TETransPort transPort : nmPortLsit) {
            TEPortResInfo resInfo = new TEPortResInfo();
            resInfo.m_PortID = transPort.getPortid();
            if (!(transPort.getPortType() == 256 || transPort.getPortType() == 63210 || transPort.getPortType() == 1025)) {
                resInfo.m_NMPort.setPortType(transPort.getPortType());
                if (!transPort.getDynamicAttr("cSignalType").isFailed()) {
                    // Integer.parseInt throws NumberFormatException if the attribute text is not a
                    // decimal integer, and that ends the whole NE's task.
                    resInfo.m_NMPort.setPortAddibleType(Integer.parseInt((String) transPort.getDynamicAttr("cSignalType").getResultObj()));
                    if (transPort.getPortLevel() != null) {
                        // The level string was set by getNMLogicPortsMap from the converted port
                        // speed and must parse as an integer here.
                        resInfo.m_NMPort.setLevel(Integer.valueOf(transPort.getPortLevel()));
                        // When the slot has no logic ports, the NE levels are set to -1 and the
                        // port is still added to the result.
                        if (logicPortList == null || logicPortList.isEmpty()) {
                            resInfo.m_NELgcPort.setLevel(Integer.valueOf(-1));
                            resInfo.m_NEPhyPort.setLevel(Integer.valueOf(-1));
                            int signalType = resInfo.m_NMPort.getPortAddibleType();
                            if (!(8 == signalType || 10 == signalType || 12 == signalType || 11 == signalType)) {
                                resInfoList.add(resInfo);
                            }
                        } else {
                            // The first logic port whose parent position equals the NM port ID
                            // makes both NE views copies of the NM values. If none matches, the NE
                            // views keep their constructor values, and the port is still added.
                            for (LogicPort logicPort : logicPortList) {
                                // The parent position cannot be null here, because
                                // queryLogicPortMap skipped ports whose parent position was null
                                // or zero.
                                if (logicPort.getParentRelPosition().intValue() == transPort.getPortid()) {
                                    resInfo.m_NELgcPort.setPortType(transPort.getPortType());
                                    resInfo.m_NELgcPort.setPortAddibleType(resInfo.m_NMPort.getPortAddibleType());
                                    resInfo.m_NELgcPort.setLevel(Integer.valueOf(resInfo.m_NMPort.getLevel()));
                                    resInfo.m_NEPhyPort.setPortType(transPort.getPortType());
                                    resInfo.m_NEPhyPort.setPortAddibleType(resInfo.m_NMPort.getPortAddibleType());
                                    resInfo.m_NEPhyPort.setLevel(Integer.valueOf(resInfo.m_NMPort.getLevel()));
                                    break;
                                }
                            }
                            int signalType = resInfo.m_NMPort.getPortAddibleType();
                            if (!(8 == signalType || 10 == signalType || 12 == signalType || 11 == signalType)) {
                                resInfoList.add(resInfo);
                            }
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
        }
        return resInfoList;
    }

    /**
     * Queries every board of the NE and keeps only boards whose type is a dynamic-port type for
     * that NE and has a non-empty addible port list. For each board kept, the board's ports are
     * read, given a level from the board-and-port-type speed converted through "velocity", and
     * filtered to the addible port numbers. The first failed query returns its code at once and
     * skips the remaining boards.
     */
    private int getNMLogicPortsMap(int neID, Map<Integer, List<TETransPort>> nmPortsMap) {
        Result<List<TETransBoard>> result = TEOtnQLayerServiceCenter.getTEMOService().getBoardByNe(neID);
        if (result.isFailed()) {
            return result.getErrcode();
        }
        List<TETransBoard> cpList = (List) result.getResultObj();
        Iterator<TETransBoard> itcp = cpList.iterator();
        while (itcp.hasNext()) {
            TETransBoard cp = (TETransBoard) itcp.next();
            int cpType = cp.getType();
            if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, cpType)) {
                List<Integer> addiblePortList = TECircuitPackDescription.getInstance().getAddibleCPPortNOList(cpType);
                if (!addiblePortList.isEmpty()) {
                    Result<List<TETransPort>> r = TEOtnQLayerServiceCenter.getTEMOService().getPortBySlot(cp);
                    if (r.isFailed()) {
                        return r.getErrcode();
                    }
                    List<TETransPort> dynPortLsit = new ArrayList();
                    String interfecelevel = "0";
                    String portSpeed = "0";
                    for (TETransPort a : (List<TETransPort>) (List) r.getResultObj()) {
                        // Every port of the board gets a level, but only the addible ports are
                        // kept below.
                        interfecelevel = String.valueOf(TEConfigurationDataMgr.getInstance().getBoardPortSpeed(neID, cpType, a.getPortType()));
                        portSpeed = TEDataConvertManager.getInstance().getConvertDate("velocity", interfecelevel);
                        a.setPortLevel(portSpeed);
                        if (addiblePortList.contains(Integer.valueOf(a.getPortid()))) {
                            dynPortLsit.add(a);
                        }
                    }
                    // The slot is stored even when no port matched, and a later board in the same
                    // slot replaces an earlier one.
                    nmPortsMap.put(Integer.valueOf(cp.getSlotid()), dynPortLsit);
                }
            }
        }
        return 0;
    }

    /**
     * Groups the NE's logic ports by slot ID and returns 0 on success. Otherwise it returns the
     * service's error code, the VMFException's code, or 1090646019 for any other exception.
     */
    private int queryLogicPortMap(int neID, Map<Integer, List<LogicPort>> logicPortMap) {
        try {
            IPortService portService = TEOtnQLayerServiceCenter.getDynPortService();
            Result<Collection<LogicPort>> logicPortResult = portService.queryLogicPort(neID);
            if (logicPortResult.isSucess()) {
                Iterator<LogicPort> it = ((Collection) logicPortResult.getResultObj()).iterator();
                while (it.hasNext()) {
                    LogicPort port = (LogicPort) it.next();
                    // Ports whose parent position is null or zero are left out, which lets
                    // combinePortList compare positions without null checks.
                    if (!(port.getParentRelPosition() == null || port.getParentRelPosition().intValue() == 0)) {
                        // Decrements the chassis ID in place on the returned object; a null
                        // chassis ID throws and ends in the generic error code.
                        port.setChassisID(Integer.valueOf(port.getChassisID().intValue() - 1));
                        // Creates the slot's list on the first port of that slot and appends any
                        // later ports.
                        if (null == ((List) logicPortMap.get(port.getSlotID()))) {
                            List<LogicPort> portLsit = new ArrayList();
                            portLsit.add(port);
                            logicPortMap.put(port.getSlotID(), portLsit);
                        } else {
                            ((List) logicPortMap.get(port.getSlotID())).add(port);
                        }
                    }
                }
                return 0;
            }
            return logicPortResult.getErrcode();
        } catch (VMFException e) {
            return e.getErrorCode();
        } catch (Exception e2) {
            return 1090646019;
        }
    }
}
