/*
 * Answers a port-info query by turning the requested port indexes into stored Port records,
 * attaching optical data and the matching Interface to each, and encoding the result back to ASN.
 * Indexes that carry a CLI name are looked up by name and device ID. All other indexes are looked
 * up by key, then filtered to drop management-style ports, the slave board's GE port, ports an
 * extension point excludes and, for one command code, FlexE logical ports. The translation context
 * carries the request template and the port-to-interface pairs to the encoder. An optional VRP
 * extension point can both widen the key lookup and post-process the encoded result.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortInfoReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortInfoRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoTemplate;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.service.IInventoryService;
import com.huawei.vmf.adapter.inventory.service.InventoryService;
import com.huawei.vmf.adapter.inventory.task.AbstractQQueryMoTypeWithInterfaceTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortInfoTranslator;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QQueryPortInfoTask
    extends AbstractQQueryMoTypeWithInterfaceTask<QAsnGetPortInfoReq, QAsnGetPortInfoRsp, Port> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QQueryPortInfoTask.class);

    /**
     * Prefix for the fallback port name used when the inventory util extension point is present
     * and the paired interface has no description: parentRelPosition 3 gives "PORT-3".
     */
    private static final String PORT = "PORT-";

    /**
     * Written to both the port and its interface as the operational status whenever the inventory
     * util extension point renames ports.
     */
    private static final Integer DEFAULT_OPER_STATE = -1;

    private static final IInventoryService INVENTORY_SERVICE = new InventoryService();

    private static final int NBI_PROC_ID = 1024;
    
    private static final int SUB_SLOT_ID_DEFAULT_VALUE = 255;
    
    /**
     * Matches optional leading digits, a name starting with G, E or F, then 0/0/0 with an optional
     * trailing "/0" or "0": "GigabitEthernet0/0/0" and "Ethernet0/0/0/0" match,
     * "GigabitEthernet1/0/0" does not.
     */
    private static final java.util.regex.Pattern MASTER_MANAGER_PORT_PATTERN =
    		java.util.regex.Pattern.compile("^\\d*\\s*[GEF][a-zA-Z]+\\s*0/0/0/?0?$");

    /**
     * Hands the base class the translator for QAsnPortInfo.
     */
    QQueryPortInfoTask() {
        super(new QAsnPortInfoTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnPortInfo.class;
    }


    @Override
    protected void handleErrorResult(VMFException e, QAsnGetPortInfoRsp rsp) {
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetPortInfoRsp rsp) {
        initRspResult(rsp.result);
    }

    /**
     * True only for one fixed command code on the task's message; in that case FlexE logical ports
     * are left out of the result.
     */
    private boolean isPortInfoForFDDI(Task task) {
        return 11537205 == task.getMsg().getCmdCode();
    }

    /**
     * Case-sensitive comparison against three exact hard-type strings.
     */
    private boolean isFlexELogicPort(Port port) {
        return "FLEXETH".equals(port.getPortHardType()) || "FlexEPROXYPort".equals(port.getPortHardType()) ||
                "FlexEPort".equals(port.getPortHardType());
    }

    /**
     * True only when the task came from the NBI process, the inventory util extension point is
     * registered, every filter attribute of the template is null, and the level condition is set.
     * When true, the slave GE lookup and the optical lookup are skipped, and the interface lookup
     * is called with its last flag set to false.
     */
    private boolean isQueryLevelAndFromNbi(QAsnPortInfoTemplate template, Task task) {
        if (Objects.isNull(template) || Objects.isNull(task) || Objects.isNull(task.getMsg()) || Objects
            .isNull(task.getMsg().mheader)) {
            return false;
        }

        int senderProcID = task.getMsg().mheader.senderProcID;
        if (senderProcID != NBI_PROC_ID) {
            return false;
        }
        if (Objects.isNull(ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class))) {
            return false;
        }
        if (Objects.nonNull(template.name) || Objects.nonNull(template.type) || Objects.nonNull(template.direction)) {
            return false;
        }
        if (Objects.nonNull(template.portLabel) || Objects.nonNull(template.isPhysical)) {
            return false;
        }
        if (Objects.nonNull(template.supportFBList) || Objects.nonNull(template.userLabel) || Objects
            .nonNull(template.owner)) {
            return false;
        }
        if (Objects.nonNull(template.administrativeState) || Objects.nonNull(template.opertionState)) {
            return false;
        }
        if (Objects.nonNull(template.exAttribList) || Objects.nonNull(template.poFDN) || Objects.nonNull(template.poSpeed) || Objects
                .nonNull(template.contiguousConcatenation)) {
            return false;
        }
        // The level condition is decoded as UTF-8 and must equal "NEED" exactly, case included.
        return Objects.nonNull(template.level) && Objects.equals(new String(template.level.strCondition,
                StandardCharsets.UTF_8), "NEED");
    }

    /**
     * Runs in five stages: split indexes into name and key lookups, query both, filter and enrich
     * the key results, pair each port with its interface, then encode. DAO and argument errors in
     * the lookup stages are logged rather than thrown, so a failing lookup yields fewer ports, not
     * an exception.
     */
    @Override
    protected Collection<?> queryMoInfo(QAsnGetPortInfoReq req, QAsnGetPortInfoRsp rsp, Task task) throws VMFException {
        LOGGER.info("queryMoInfo() begin");
        List<Port> moIndexes = new ArrayList<>();
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTemplate(req.attrTemplate);
        boolean isQueryLevelAndFromNbi = isQueryLevelAndFromNbi(req.attrTemplate, task);
        IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator = new QAsnPortIndexTranslator();
        boolean isPortInfoForFDDI = isPortInfoForFDDI(task);

        List<Port> portList = new ArrayList<>();
        Integer neid = null;
        // May be null; when present it changes how indexes without a sub-slot are expanded and
        // gets the final say over the encoded result.
        final IQAsnGetPortInfoFor98VRPTaskExtPoint getPortInfoTaskForVRP = (IQAsnGetPortInfoFor98VRPTaskExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnGetPortInfoFor98VRPTaskExtPoint.class);
        for (Object asn : req.portIndexList) {
        	boolean bsubSlotIDIsNull = false;
        	QAsnPortIndex index = ((QAsnPortIndex) asn);
        	// Captured before the branch below, because that branch overwrites index.subSlotID on
        	// the request object itself.
        	if(index.subSlotID == null) {
        		bsubSlotIDIsNull = true;
        	}
            if (index.cliname == null) {
            	// With the VRP extension point, a missing sub-slot is tried as both 255 and 0,
            	// giving two key lookups for one index. The ASN index is left with subSlotID 0,
            	// and neid is not recorded on this path.
            	if(bsubSlotIDIsNull && (null != getPortInfoTaskForVRP)) {
            		index.subSlotID = 255;
            		Port temPortIndex255 = new Port();
                    asnPortIndexTranslator.decode(index, temPortIndex255, context);
                    moIndexes.add(temPortIndex255);
                    
                    index.subSlotID = 0;
                    Port tmpPortInfo0 = new Port();
                    asnPortIndexTranslator.decode(index, tmpPortInfo0, context);
                    moIndexes.add(tmpPortInfo0);
                    
            	}else {
            		Port tmpPortIndex = new Port();
                    asnPortIndexTranslator.decode(index, tmpPortIndex, context);
                    moIndexes.add(tmpPortIndex);
                    // Keeps the device ID of the last index handled here, so the slave GE lookup
                    // is done for that one device only.
                    neid = ((QAsnPortIndex) asn).neID;
            	}
            	
            } else {
                // Only name and device ID are set, matching the two fields used in the name lookup
                // below.
                Port port = new Port();
                port.setName(new String(index.cliname, StandardCharsets.UTF_8));
                port.setDevID(index.neID);
                portList.add(port);
            }
        }

        // Collects name matches first and then filtered key matches. It stays empty if there are
        // no named indexes, no DAO, or the DAO throws.
        Collection<Port> mosByName = new ArrayList<>();
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            if (!portList.isEmpty() && null != dao) {
                mosByName = dao.queryByFields(Port.class, new String[] {"name", "devID"}, portList, false);
            }
        } catch (VMFException e) {
            LOGGER.error("query port by name: exception happen!", e);
        }

        // Null when no key index recorded a device, or for an NBI level query; a null value
        // disables the slave GE filter.
        String slavePortName = getSlaveGE(neid, isQueryLevelAndFromNbi);
        IInventoryUtilExtPoint interfaceUtilExtPoint = (IInventoryUtilExtPoint)ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IInventoryUtilExtPoint.class);

        if (!moIndexes.isEmpty()) {
            try {
                // The HashSet collapses key results that are equal Ports, such as two lookups that
                // return the same record.
                Collection<Port> mosByKey = queryMoInfosNoCheck(moIndexes);
                HashSet<Port> mosByKeyNoSame = new HashSet<>();
                mosByKeyNoSame.addAll(mosByKey);
                EntityInfoUtil.getInstance().filterPortsBySplitID(moIndexes, mosByKeyNoSame);
                queryOptionInfoByPort(mosByKeyNoSame, isQueryLevelAndFromNbi);
                // A port is kept only if all four conditions hold. With the inventory util
                // extension point present, ports at parentRelPosition 0 are also dropped.
                for (Port port : mosByKeyNoSame) {
                    if (port.getName() == null) {
                        LOGGER.info("Unkown port name: {}", port.toString());
                        continue;
                    }
                    // 不返回主控板管理口及备板GE口的端口索引
                    if (!MASTER_MANAGER_PORT_PATTERN.matcher(port.getName()).matches() &&
                        (StringUtil.isEmpty(slavePortName) || !slavePortName.equals(port.getName())) &&
                        (null == interfaceUtilExtPoint || port.getParentRelPosition() != 0) &&
                        (null == interfaceUtilExtPoint || !interfaceUtilExtPoint.shouldPortExcluded(port))) {
                        if (isPortInfoForFDDI && isFlexELogicPort(port)) {
                            LOGGER.debug("queryMoInfo() PortName:{}, PortHardType:{}", port.getName(), port.getPortHardType());
                            continue;
                        }
                        mosByName.add(port);
                    }
                }
            } catch (IllegalArgumentException e) {
                LOGGER.error("queryMoInfo() failed.", e);
            }
        }

        List<Object> motypeWithInterface = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mosByName)) {
            // Interface keys are built from device, VR and port name, so a port's interface is
            // found by its IfName.
            Collection<Interface> ifmIndexs = new ArrayList<>(mosByName.size());
            for (Port port : mosByName) {
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());
                ifmIndexs.add(ifm);
            }

            motypeWithInterface = queryInterfaceByETH(ifmIndexs, isQueryLevelAndFromNbi);
        }

        // The pairs are also put in the context, under the key "portToInerfacePairs", for the
        // encoder to read.
        List<Pair<Port, Interface>> pairs = genPairs(mosByName, motypeWithInterface);
        if (null != interfaceUtilExtPoint && !CollectionUtils.isEmpty(pairs)) {
            for (Pair<Port, Interface> mo : pairs) {
                Port port = mo.getKey();
                com.huawei.vmf.adapter.fservice.ifm.model.Interface ifm =
                    (com.huawei.vmf.adapter.fservice.ifm.model.Interface)mo.getValue();
                // The interface description wins when it is non-empty; otherwise the port gets the
                // "PORT-" fallback name.
                String name = PORT + port.getParentRelPosition();
                if (null != ifm && null != ifm.getIfDescr() && !ifm.getIfDescr().isEmpty()) {
                    name = ifm.getIfDescr();
                }
                port.setName(name);
                port.setOperStatus(DEFAULT_OPER_STATE);
                if (null != ifm) {
                    ifm.setIfOperStatus(DEFAULT_OPER_STATE);
                }
            }
        }

        if (null != pairs) {
            context.addProperty("portToInerfacePairs", pairs);
        }
        
        Collection<?> result = encode(pairs, context);
        // The extension point receives the already-encoded ASN objects and its return value
        // replaces them.
        if(null != getPortInfoTaskForVRP) {
        	result = getPortInfoTaskForVRP.doQuery(result);     	
        }
        LOGGER.info("queryMoInfo() end");
        return result;
    }

    /**
     * Looks up boards on the device whose standby status is SLAVE and builds a GE port name from
     * the first one's slot: slot 10 gives "GigabitEthernet10/0/0". Returns null when there is no
     * such board or the DAO fails.
     */
    private String getSlaveGE(Integer neID, boolean isQueryLevelAndFromNbi) {

        if (null == neID || isQueryLevelAndFromNbi) {
            return null;
        }

        List<Board> lstBoard = new ArrayList<>();
        Board board = new Board();
        board.setDevID(neID);
        board.setStandbyStatus(PhyEntity.ENT_STANDBY_STATE_ENUM.SLAVE);
        lstBoard.add(board);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[] {"devID", "standbyStatus"};
        Collection<Board> boardList = null;
        try {
            boardList = dao.queryByFields(Board.class, fieldNames, lstBoard, false);
            if (CollectionUtils.isEmpty(boardList)) {
                return null;
            }
            String slotID = boardList.iterator().next().getSlotID().toString();
            return "GigabitEthernet" + slotID + "/0/0";
        } catch (VMFException e) {
            LOGGER.error("QQueryPortInfoTask getSlaveGE is fail.", e);
        }

        return null;
    }

    /**
     * Fetches interfaces by key, passing the inverse of the NBI flag as the last argument. On an
     * empty input or a DAO error it returns an empty list, which leaves ports unpaired.
     */
    private List<Object> queryInterfaceByETH(Collection<Interface> ifmIndexs, boolean isQueryLevelAndFromNbi) {
        List<Object> res = new ArrayList<>();
        if (CollectionUtils.isEmpty(ifmIndexs)) {
            return res;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            Collection<com.huawei.vmf.adapter.fservice.ifm.model.Interface> resIfms =
                dao.queryByKeyNoCheck(com.huawei.vmf.adapter.fservice.ifm.model.Interface.class,
                    ifmIndexs, !isQueryLevelAndFromNbi);
            if (!CollectionUtils.isEmpty(resIfms)) {
                res.addAll(resIfms);
            }
        } catch (VMFException e) {
            LOGGER.error("QQueryEthPortResTask by queryInterfaceByETH is fail: ", e);
        }

        return res;
    }

    /**
     * Supplies the base class with the full port list joined with interfaces, read through the
     * PortDao extension DAO; the raw cast widens it to List<Object>.
     */
    @Override
    protected List<Object> queryMotypeWithInterface() throws VMFException {
        com.huawei.vmf.adapter.inventory.dao.PortDao dao =
            (com.huawei.vmf.adapter.inventory.dao.PortDao)
                DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
                    com.huawei.vmf.adapter.inventory.dao.PortDao.class);
        return (List)dao.queryPortLstJoinInterface();
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetPortInfoRsp rsp) {
        // Appends rather than replaces, so anything already in portInfoList is kept.
        rsp.portInfoList.addAll(queryAsns);
    }

    /**
     * Attaches optical records to the given ports in place. It is skipped for empty input and for
     * NBI level queries.
     */
    private void queryOptionInfoByPort(Collection<Port> portIndexs, boolean isQueryLevelAndFromNbi) {
        if (CollectionUtils.isEmpty(portIndexs) || isQueryLevelAndFromNbi) {
            return;
        }

        Collection<OpticalInfo> opticalLst = new ArrayList<>(portIndexs.size());
        // Identity map used to find the caller's Port from a Port rebuilt out of an optical
        // record's location. This works only if Port equality depends on the six location fields
        // copied here.
        Map<Port, Port> portMap = new HashMap<>();

        for (Port port : portIndexs) {
            OpticalInfo optical = new OpticalInfo();
            optical.setDevID(port.getDevID());
            optical.setChassisID(port.getChassisID());
            optical.setSlotID(port.getSlotID());
            optical.setSubSlotID(port.getSubSlotID());
            optical.setParentRelPosition(port.getParentRelPosition());
            optical.setPosition(port.getEntPosition());
            opticalLst.add(optical);
            portMap.put(port, port);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<OpticalInfo> resOpticals =
                dao.queryByKeyNoCheck(OpticalInfo.class, opticalLst, true);
            if (!CollectionUtils.isEmpty(resOpticals)) {
                for (OpticalInfo optical : resOpticals) {
                    Port tmpPort = new Port();
                    tmpPort.setDevID(optical.getDevID());
                    tmpPort.setChassisID(optical.getChassisID());
                    tmpPort.setSlotID(optical.getSlotID());
                    tmpPort.setSubSlotID(optical.getSubSlotID());
                    tmpPort.setParentRelPosition(optical.getParentRelPosition());
                    tmpPort.setEntPosition(optical.getPosition());
                    // A null result means no requested port has that location, so the optical
                    // record is dropped.
                    Port extPort = portMap.get(tmpPort);
                    if (null != extPort) {
                        ArrayList<OpticalInfo> optLst = new ArrayList<>();
                        optLst.add(optical);
                        // Called once per matching optical record, so a port with several records
                        // receives several single-element lists.
                        extPort.addOpticalInfo(optLst);
                    }
                }
            }
        } catch (VMFException e) {
            // A DAO failure is only logged; the ports are still returned, without optical data.
            LOGGER.error("QQueryEthPortResTask by queryPortDetailInfo is fail: ", e);
        }
    }
}
