/*
 * Handles the after-create-port event in two parts. First, for ports on an NE that is not in DM
 * status, it works out each optical port's signal type and saves the signal type, dynamic type,
 * port mode and enable attributes, then adds a port path. Second, when the event says the ports
 * were added from the panel, it queries interface, Ethernet and EFM attributes from the device and
 * stores the records the database does not yet hold. updateOtnPortModel resets and fills the
 * instance maps cpCache and signalMap, which setOtnPortAttr and later ports in the same call read.
 * The panel part groups ports by NE, queues one query job per NE, polls once, and merges one
 * Context of creates.
 */
package com.huawei.nglct.nemgr.otn.core.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.servicemgr.TEOtnCoreServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ethoam.model.EfmInterface;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Declared as a synchronous handler for the after-create-port topic; processEvent answers with
 * code 0 in every case, whatever fails below.
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_CREATE_PORT_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TECreatePortSyncEvent implements IEventListener {
    /**
     * Error code from addPortPath that updateOtnPortModel logs but does not count as a failure in
     * its return value.
     */
    public static final int VMF_ADP_DEVICEMGR_DB_CONFIG_ERROR = 1107498871;

    /**
     * Port modes that getPortMode returns by signal type. Signal 6 or 7 gives ODU0 mode when the
     * board's interface level equals IL_WDM_OTU1, and ODU2 mode otherwise. Signals 17, 18 and 22
     * give ODU4 mode.
     */
    public static final int ODU0_NOCONVERGE_MODE = 1;
    public static final int ODU2_NOCONVERGE_MODE = 512;
    public static final int ODU4_NOCONVERGE_MODE = 514;
    /**
     * Returned by getPortMode for signal types 8 and 10.
     */
    public static final int PORTMODE_LINEMODE = 57345;
    // IL WDM OTU1
    public static final int IL_WDM_OTU1 = 12313;
    /**
     * Signals below this value (including -1, meaning none stored) and signal 255 make
     * updateOtnPortModel look the signal up again instead of using the stored value.
     */
    public static final int INVALID_VALUE = 2;
    /**
     * Kept on the instance and reset for each event; it takes the event's value only when the
     * event carries the flag, and is false otherwise.
     */
    boolean isScriptImport = false;
    private final Logger logger = LoggerFactory.getLogger(TECreatePortSyncEvent.class);
    /**
     * Board type by board, filled by setOtnPortAttr on a miss and cleared at the start of each
     * updateOtnPortModel call. The entry is put under the board read from the database and read
     * back with a key built from NE, subrack and slot.
     */
    private Map<TETransBoard, Integer> cpCache = new HashMap();
    /**
     * Signal type per port position, taken from the device's logic ports. It is rebuilt for each
     * updateOtnPortModel call so other ports on an already queried board reuse one query. Keys
     * carry NE, subrack, subslot, slot and port id.
     */
    private Map<TETransPort, Integer> signalMap;

    /**
     * Only a MapEvent is processed; any other event is acknowledged untouched.
     */
    @Override
    public EventResponse processEvent(IEvent ev) {
        logger.info("otn.core process event AFTER_CREATE_PORT_TOPIC");
        if (ev instanceof MapEvent) {
            MapEvent createEvent = (MapEvent) ev;
            // Reset before reading so a flag from the previous event cannot carry into this one.
            isScriptImport = false;
            if ((createEvent.getObject("isScriptImport")) != null) {
                isScriptImport = (boolean) createEvent.getObject("isScriptImport");
            }
            // The port list is stored under the List class name. A null or empty list counts as DM
            // status below, which skips the model update.
            List<TETransPort> portlist = (List<TETransPort>) createEvent.getObject(List.class.getName());
            if (!isInDMStatus(portlist)) {
                updateOtnPortModel(portlist);
            }
            // A missing flag means false. The panel query is not gated by the DM check above, so
            // it can run even when the model update was skipped.
            boolean addPortFromPannel = Boolean.valueOf(createEvent.getObject("addPortFromPannel") == null ? false
                : (boolean) createEvent.getObject("addPortFromPannel"));
            if (addPortFromPannel) {
                queryExtAttr(ev, portlist);
            }
        }
        return new EventResponse(ev, 0);
    }

    private void queryExtAttr(IEvent ev, List<TETransPort> portlist) {
        // Works on a copy so the caller's list keeps every port while non-matching ones are
        // removed here.
        List<TETransPort> cloneCrts = new ArrayList<>();
        cloneCrts.addAll(portlist);
        // 第一步查询接口属性只要查询正式接口
        for (Iterator<TETransPort> crtIter = cloneCrts.iterator(); crtIter.hasNext();) {
            TETransPort port = crtIter.next();
            // Keeps only ports with a non-empty name and port type 0x401. The name is what the
            // device queries below use to find each interface.
            if (!StringUtils.isEmpty(port.getName()) && port.getPortType() == 0x401) {
                continue;
            }
            crtIter.remove();
        }

        if (CollectionUtils.isEmpty(cloneCrts)) {
            logger.info("[TECreatePortSyncEvent]no recored to query.");
            return;
        }
        // 根据设备分组
        Map<Integer, List<TETransPort>> portsOnNe = groupByNeID(cloneCrts);
        IMOService moService = new DefaultMOService();
        // 2 设备查询接口，以太接口，efm接口属性
        // 3 合并查询到的属性到指定的接口
        int result = queryFromDev(portsOnNe, moService);
        if (result != 0) {
            logger.info("[TECreatePortSyncEvent]query device failed!");
            return;
        }
        // 合并属性到对应的接口MO
        Context context = new Context();
        // For each NE, the interface, Ethernet and EFM records found on the device but not yet
        // stored are queued as creates, in that order.
        for (Integer neID : portsOnNe.keySet()) {
            addIfm2Cxt(moService, context, neID);
            addEthIf2Cxt(moService, context, neID);
            addEfmIf2Cxt(moService, context, neID);
        }
        saveChangeme2DB(context);
    }

    /**
     * 判断端口所在网元是否在DM态
     * 
     * @param portlist
     *            创建端口列表
     */
    private boolean isInDMStatus(List<TETransPort> portlist) {

        // A null or empty list returns true, so processEvent skips the update when there is
        // nothing to do.
        if ((null == portlist) || portlist.isEmpty()) {
            return true;
        }

        // Only the first port's NE is checked, and the result applies to the whole list.
        int neid = portlist.get(0).getDevID();
        TETransNE ne = TEOtnCoreServiceCenter.getTENEListIF().getNE(neid);
        boolean isdm = false;
        // An NE missing from the NE list counts as not in DM status.
        if (null != ne) {
            isdm = ne.isInDMStatus();
        }

        if (isdm) {
            logger.info(ne.toString() + " is In DM Status.");
        }

        return isdm;
    }

    /**
     * 更新光单板设置信号类型等信息
     */
    public int updateOtnPortModel(List<TETransPort> portlist) {
        // Both caches start empty for each call, so boards and signals from an earlier event are
        // not reused.
        boolean isHaveFail = false;
        cpCache.clear();
        signalMap = new HashMap<TETransPort, Integer>();
        for (TETransPort port : portlist) {
            Result<String> sigret = port.getDynamicAttr("cSignalType"); // 避免覆盖原来的值
            int currentSig = -1;
            // A failed or missing attribute leaves currentSig at -1, which forces the lookup
            // below.
            if (sigret.isSucess() && sigret.getResultObj() != null) {
                currentSig = Integer.parseInt(sigret.getResultObj());
            }
            // 更新光单板接口模型
            if (!TEOTNPathIF.isOtnPort(port)
                && !(currentSig == 6 && (port.getPortType() == 0x100 || port.getPortType() == 0x109))) {
                continue;
            }

            // 获取所在单板的端口信息
            if (currentSig < INVALID_VALUE || currentSig == 255) {
                // Built from the same position fields as the entries put below, so a port whose
                // board was already queried finds its signal in signalMap.
                TETransPort key = new TETransPort();
                key.setDevID(port.getDevID());
                key.setSubrackid(port.getSubrackid());
                key.setSubSlotid(port.getSubSlotid());
                key.setSlotid(port.getSlotid());
                key.setPortid(port.getPortid());
                Integer tmpSig = signalMap.get(key);
                if (tmpSig == null) {
                    try {
                        // 脚本导入场景直接从数据库查询单板类型
                        if (!isScriptImport) {
                            // Outside script import, the board's logic ports are read from the
                            // device. Each port's signal is stored under its parent position so
                            // other ports on this board hit signalMap later. The current port
                            // takes the value whose position matches its own id.
                            Result<Collection<LogicPort>> neRes =
                                TELogicEntityNetconf.getInstance().queryLogicPort(port.getDevID(), port.getSubrackid(),
                                    port.getSlotid());
                            if (neRes.isSucess() && neRes.getResultObj() != null) {
                                Iterator<LogicPort> iter = neRes.getResultObj().iterator();
                                while (iter.hasNext()) {
                                    LogicPort lp = iter.next();
                                    TETransPort tmpKey = new TETransPort();
                                    tmpKey.setDevID(port.getDevID());
                                    tmpKey.setSubrackid(port.getSubrackid());
                                    tmpKey.setSubSlotid(port.getSubSlotid());
                                    tmpKey.setSlotid(port.getSlotid());
                                    tmpKey.setPortid(lp.getParentRelPosition());
                                    signalMap.put(tmpKey, lp.getPortType());
                                    if (port.getPortid() == lp.getParentRelPosition()) {
                                        currentSig = lp.getPortType();
                                    }
                                }
                            }
                        } else {
                            // In script import, the board type comes from the database. For the
                            // listed types the signal becomes 7; for other types it stays as read.
                            // Nothing is stored in signalMap, so each port repeats this lookup. A
                            // failed board read skips the port entirely, with no attributes and no
                            // path.
                            Result<TETransBoard> boardret =
                                TEOtnCoreServiceCenter.getTEMOService().getBoardBySlot(port.getDevID(),
                                    port.getSubrackid(), port.getSlotid());
                            if (boardret.isFailed() || null == boardret.getResultObj()) {
                                continue;
                            }

                            int cptype = boardret.getResultObj().getType();
                            // 仅指定的单板类型设置信号类型
                            if ((cptype == 0x945) || (cptype == 0xB1A) || (cptype == 0xE0C) || (cptype == 0xE45)
                                || (cptype == 0xEEB) || (cptype == 0xE98) || (cptype == 0xEED) || (cptype == 0xF52)
                                || (cptype == 0xF89) || (cptype == 0xF88)) {
                                tmpSig = 7;
                                currentSig = tmpSig;
                            }
                            logger.debug("It was importing script now.");
                        }
                    } catch (VMFException e) {
                        // A query error leaves currentSig as it was and still goes on to set
                        // attributes and add the path.
                        logger.error("");
                    }
                } else {
                    // Signal already found for this position while reading another port of the
                    // same board.
                    currentSig = tmpSig;
                }
            }

            // Runs even if the signal stayed -1; the port then saves -1 as its signal plus the
            // board's default mode, if any.
            setOtnPortAttr(port, currentSig);

            // 添加端口路径
            Result<?> ret = TEV8PathMgr.getInstance().addPortPath(port);
            if (ret.isFailed()) {
                // Every failure is logged, but only errors other than
                // VMF_ADP_DEVICEMGR_DB_CONFIG_ERROR mark the call as failed.
                if (ret.getErrcode() != VMF_ADP_DEVICEMGR_DB_CONFIG_ERROR) {
                    isHaveFail = true;
                }
                logger.error("Add path after create port " + port.getSubrackid() + "-" + port.getSlotid() + "-"
                    + port.getPortid() + " return " + ret.getErrcode());
            }
        }

        // Returns 0 when every path add succeeded or failed only with the DB config error, else
        // the fixed error code. processEvent does not read this value.
        return isHaveFail ? 0x42008121 : 0;
    }

    /**
     * 设置光端口属性
     * 
     * @param teport 端口信息
     * @param currentSig 当前信号类型
     */
    private void setOtnPortAttr(TETransPort teport, int currentSig) {

        // Lookup key for cpCache built from NE, subrack and slot.
        TETransBoard teboard = new TETransBoard(teport.getDevID(), teport.getSubrackid(), teport.getSlotid());

        // Stays -1 if cpCache still has no entry for this key, and is then passed on to the
        // circuit-pack description lookups.
        int cpType = -1;
        // On a miss the board is read once. A failed read returns before any attribute is queued,
        // so the port keeps its previous attributes.
        if (!cpCache.containsKey(teboard)) {
            Result<TETransBoard> boardret = TEOtnCoreServiceCenter.getTEMOService().getBoardBySlot(teport.getDevID(),
                teport.getSubrackid(), teport.getSlotid());
            if (boardret.isFailed() || null == boardret.getResultObj()) {
                logger.error("Get board from db failed:" + teboard.toString());
                return;
            }

            cpCache.put(boardret.getResultObj(), boardret.getResultObj().getType());
        }

        if (null != cpCache.get(teboard)) {
            cpType = cpCache.get(teboard);
        }

        int portID = teport.getPortid();

        // 保存当前信号类型
        teport.addNeedSaveNV("cSignalType", String.valueOf(currentSig));

        List<TECPAddiblePortRecord> addibleList =
            TECircuitPackDescription.getInstance().getAddibleCPPort(cpType, portID);

        // Returning here skips setDynamicAttr, so the queued values are not written in this call.
        if (addibleList == null) {
            logger.error("Invalid CP type return null, cpType=" + cpType);
            return;
        }

        for (TECPAddiblePortRecord addiblePort : addibleList) {
            if (portID == addiblePort.portID) {
                // A record matching both the port id and the signal sets the dynamic type. With
                // several matches the last one wins; a signal of -1 never matches.
                if ((currentSig != -1) && (currentSig == addiblePort.signalType)) {
                    teport.addNeedSaveNV("cDynType", String.valueOf(addiblePort.portDynType));
                    teport.addNeedSaveNV("cSignalType", String.valueOf(addiblePort.signalType));
                }
            }
        }

        // If getPortMode gives no mode, ports above 100 use the default of their base port id
        // modulo 100. Example: port 103 uses port 3's default. If the board's mode list lacks that
        // default, the port is saved disabled, but no port mode is saved for it.
        Integer portmode = getPortMode(cpType, teport, currentSig);
        if (portmode != null) {
            teport.addNeedSaveNV("cPortMode", portmode.toString());
        }
        else if (portID > 100) {
            portmode = TECircuitPackDescription.getInstance().getDefaultPortMode(cpType, portID % 100);

            if (portmode != null) {
                TEPortParaRecord paraRecord = TECircuitPackDescription.getInstance().getCPPortPara(cpType, portID);

                if ((paraRecord != null) && (paraRecord.boardModeList != null)) {
                    int ipm = portmode;
                    if (!paraRecord.boardModeList.contains(ipm)) {
                        // 使能属性默认设为disable
                        teport.addNeedSaveNV("cEnable", "0");
                    }
                }
            }
        }

        // Writes all queued name and value pairs in one call.
        teport.setDynamicAttr(teport.getNeedSaveNVList()); // 更新cp表
    }

    /**
     * 获取端口模式
     * 
     * @param cpType 单板类型
     * @param port 端口信息
     * @param currentSig 信号类型
     * @return 端口模式
     */
    private Integer getPortMode(int cpType, TETransPort port, int currentSig) {
        // Only a port with a default mode for this board type gets a mode. Without one, null is
        // returned whatever the signal.
        Integer portmode = TECircuitPackDescription.getInstance().getDefaultPortMode(cpType, port.getPortid());

        if (portmode != null) {
            int interfaceLev = 0;
            List<TEInstallCPPortRecord> installPorts =
                TECircuitPackDescription.getInstance().getInstallCPPort(cpType);
            // Takes the interface level of the last install record whose port list is null or
            // empty, or whose first port id is 50 or below. It stays 0 if no record qualifies.
            for (TEInstallCPPortRecord cpr : installPorts) {
                if (cpr.getPortIDList() != null
                    && !cpr.getPortIDList().isEmpty()
                    && ((Integer) cpr.getPortIDList().get(0)) > 50) {
                    continue;
                }
                interfaceLev = cpr.interfaceLevel;
            }

            // Example: signal 7 on a board at level IL_WDM_OTU1 gives 1; on any other level it
            // gives 512. Signals outside the listed ones keep the board's default mode.
            if ((6 == currentSig) || (7 == currentSig)) {
                if (interfaceLev == IL_WDM_OTU1) {
                    return ODU0_NOCONVERGE_MODE;
                }
                logger.info("getPortMode return " + ODU2_NOCONVERGE_MODE + " portID=" + port.getPortid());
                return ODU2_NOCONVERGE_MODE;
            }
            else if ((10 == currentSig) || (8 == currentSig)) {
                return PORTMODE_LINEMODE;
            }
            else if ((17 == currentSig) || (18 == currentSig) || (22 == currentSig)) {
                logger.info("getPortMode return " + ODU4_NOCONVERGE_MODE + "cpType: " + cpType + " portID="
                    + port.getPortid());
                return ODU4_NOCONVERGE_MODE;
            }
        }

        return portmode;
    }

    /**
     * 相同ne的接口分到一组
     */
    private Map<Integer, List<TETransPort>> groupByNeID(List<TETransPort> indexs) {
        // NE order is not kept. Each NE's list keeps its ports in input order.
        Map<Integer, List<TETransPort>> portsOnNe = new HashMap<>();
        for (TETransPort port : indexs) {
            List<TETransPort> ports = portsOnNe.get(port.getDevID());
            if (ports == null) {
                ports = new ArrayList<>();
                portsOnNe.put(port.getDevID(), ports);
            }
            ports.add(port);
        }
        return portsOnNe;
    }

    /**
     * 查询以太网、efm、接口属性配置及状态
     */
    private int queryFromDev(Map<Integer, List<TETransPort>> portsOnNe, IMOService moService) {
        // Queues one job per NE with interface, Ethernet and EFM attribute requests for each port,
        // keyed by port name with VR 0.
        for (Iterator<Integer> neIDs = portsOnNe.keySet().iterator(); neIDs.hasNext();) {
            int neID = neIDs.next();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
            for (TETransPort port : portsOnNe.get(neID)) {
                // 查询端口公共属性
                Interface ifm = new Interface();
                ifm.setDevID(neID);
                ifm.setVrID(0);
                ifm.setIfName(port.getName());
                queryContext.addQueryAttributes(FeatureName.IFM, ifm, Arrays.asList("ifIndex", "ifPhyType",
                    "ifPosition",
                    "ifNumber", "ifDescr", "isL2SwitchPort", "ifAdminStatus", "ifLinkProtocol", "ifRouterType",
                    "ifMtu", "ifMac", "ifOperStatus", "ifOperSpeed"));

                EthernetIf ethIf = new EthernetIf();
                ethIf.setDevID(neID);
                ethIf.setVrID(0);
                ethIf.setIfName(port.getName());
                queryContext.addQueryAttributes(FeatureName.ETHERNET, ethIf, Arrays.asList("encapType", "peEthType",
                    "linkType", "pvid", "pvidPriority"));
                // efm属性
                EfmInterface efmIf = new EfmInterface();
                efmIf.setDevID(neID);
                efmIf.setVrID(0);
                efmIf.setIfName(port.getName());
                queryContext.addQueryAttributes(FeatureName.EFM, efmIf, Arrays.asList("state", "mode",
                    "errFramePeriod", "errFrameThresh", "errFrmSecPeriod", "errFrmSecThresh"));
            }
            moService.addQueryJob(queryContext);
        }
        try {
            // One poll runs every queued job. Any exception marks the whole query as failed and
            // returns the error code, so results from no NE are saved.
            moService.poll();
        } catch (Exception e) {
            logger.info("[TECreatePortSyncEvent]query failed!", e);
            return 0x42031780;
        }
        return 0;

    }

    /**
     * 添加接口MO至上下文
     */
    private void addIfm2Cxt(IMOService moService, Context context, Integer neID) {
        // This DAO has no context and is used only to test whether each record is already stored.
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            IMOChangeRecord<Interface> reCord = context.addDBChangeRecord(Interface.class);
            Collection<Interface> ifms = moService.getQueryContext(neID).getQueryResult(Interface.class);
            InterfaceFdnParser fdnParser = new InterfaceFdnParser();
            for (Interface ifm : ifms) {
                // Stored interfaces are skipped, so only new ones become creates. Interface
                // records, unlike the Ethernet and EFM ones, get an FDN before being queued.
                boolean isExist =
                    !CollectionUtils.isEmpty(dao.exists(Interface.class, Arrays.asList(ifm)));
                if (!isExist) {
                    // 设置接口FDN
                    ifm.setFdn(fdnParser.getFdn(ifm));
                    reCord.addCreate(ifm);
                    logger.info("[TECreatePortSyncEvent]add interface mo to context. " + ifm);
                }
            }
        } catch (VMFException e) {
            // A failure is only logged; the Ethernet and EFM records for this NE are still queued
            // afterwards.
            logger.info("[TECreatePortSyncEvent]add mo to context failed!", e);
        }
    }

    /**
     * 添加efm接口MO至上下文
     */
    private void addEfmIf2Cxt(IMOService moService, Context context, Integer neID) {
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            IMOChangeRecord<EfmInterface> reCord = context.addDBChangeRecord(EfmInterface.class);
            Collection<EfmInterface> ifms = moService.getQueryContext(neID)
                .getQueryResult(EfmInterface.class);
            for (EfmInterface ifm : ifms) {
                // Existing EFM records are skipped; new ones are queued without setting an FDN.
                boolean isExist = !CollectionUtils.isEmpty(dao.exists(EfmInterface.class, Arrays
                    .asList(ifm)));
                if (!isExist) {
                    reCord.addCreate(ifm);
                    logger.info("[TECreatePortSyncEvent]add EfmInterface mo to context. " + ifm);
                }
            }
        } catch (VMFException e) {
            logger.info("[TECreatePortSyncEvent]add mo to context failed!", e);
        }
    }

    /**
     * 添加以太网接口MO至上下文
     */
    private void addEthIf2Cxt(IMOService moService, Context context, Integer neID) {
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            IMOChangeRecord<EthernetIf> reCord = context.addDBChangeRecord(EthernetIf.class);
            Collection<EthernetIf> ifms = moService.getQueryContext(neID)
                .getQueryResult(EthernetIf.class);
            for (EthernetIf ifm : ifms) {
                // Existing Ethernet records are skipped; new ones are queued without setting an
                // FDN.
                boolean isExist = !CollectionUtils.isEmpty(dao.exists(EthernetIf.class, Arrays
                    .asList(ifm)));
                if (!isExist) {
                    reCord.addCreate(ifm);
                    logger.info("[TECreatePortSyncEvent]add EthernetIf mo to context. " + ifm);
                }
            }
        } catch (VMFException e) {
            logger.info("[TECreatePortSyncEvent]add mo to context failed!", e);
        }
    }

    /**
     * 将context中的值保存到数据库中
     */
    private void saveChangeme2DB(Context cxt) {
        // This DAO is bound to the context and merges the queued creates for the three record
        // types. A merge failure is only logged.
        IDao dao = DaoFactory.getInstance().getDefaultDao(cxt);
        try {
            dao.merge(true, new Class[]{Interface.class, EthernetIf.class, EfmInterface.class});
        } catch (VMFException e) {
            logger.info("[PortCreateListener]merge failed!", e);
        }
    }
}
