package com.huawei.vmf.adapter.inventory.syncdata;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortInfoRpt;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnDeletePortInfoRpt;
import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.extendpoint.alarm.IPortInfoMgr;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.serial.IQAsnStmPortTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IRouterIfmAssociateFunctionExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.sync.IDevmSynHandleUtilExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryLogicCPInfoTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.MOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.res.ResLockerExecutorFactory;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.AbstractSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.DefaultSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.framework.util.SyncCommonUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.AutoClear;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.flexe.model.PtnPhyInterface;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.CfCard;
import com.huawei.vmf.adapter.fservice.inventory.model.ChassisEnergy;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.inventory.model.Fan;
import com.huawei.vmf.adapter.fservice.inventory.model.FlexEMode;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.LpuBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.PowerSupply;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.VnfBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BasicEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.ehcache.manager.impl.InterfaceCacheManager;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.dev.QueryDevObj;
import com.huawei.vmf.adapter.inventory.fault.AlarmFreshDevTask;
import com.huawei.vmf.adapter.inventory.notify.RuModuleChangeListener;
import com.huawei.vmf.adapter.inventory.notify.SubCardChangeListener;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.res.IResLockerExecutor;

import java.beans.PropertyDescriptor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ExecutorService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeansException;
import org.springframework.util.CollectionUtils;

/**
 * Holds two pieces of mutable state, ifToFLexe and deleteThenCreateMo, so the FlexE and full-sync
 * paths depend on the call order described on those fields.
 */
public class DevmSyncHandler extends AbstractFeatureSyncHandler {
    /**
     * Command code passed to sendReliableEvent when sendReportForCreate reports interfaces created
     * by a FlexE switch; the delete code below is used the same way by sendReportForDel.
     */
    public static final int RPT_PORT_CREATE_CMD = 65667;
    public static final int RPT_PORT_DELETE_CMD = 65668;


    private static final Logger LOGGER = LoggerFactory.getLogger(DevmSyncHandler.class);

    /**
     * Value of Port.opticalIsEquipped that makes handlePortOpticalTransMode reset the optical
     * transmission mode to UNKNOWN.
     */
    private static final Integer OPTICAL_NOT_EQUIPED = 0;
    /**
     * The plain Ethernet type strings below are the keys of ifToFLexe, and the FlexE strings are
     * its values; getIfmName and setPortName also search names for the FlexE strings as
     * substrings.
     */
    private static final String IFNAME_200GE = "200GE";
    private static final String IFNAME_100GE = "100GE";
    private static final String IFNAME_400GE = "400GE";
    private static final String IFNAME_50GE = "50GE";
    private static final String IFNAME_50_100GE = "50|100GE";
    private static final String IFNAME_FLEX_200GE = "FlexE-200GE";
    private static final String IFNAME_FLEX_100GE = "FlexE-100G";
    private static final String IFNAME_FLEX_400GE = "FlexE-400G";
    private static final String IFNAME_FLEX_50GE = "FlexE-50G";
    private static final String IFNAME_FLEX_50_100GE = "FlexE-50|100G";
    private static final String IFNAME_GE = "GE";

    /**
     * Maps a plain interface type to its FlexE type, for example "100GE" to "FlexE-100G". It
     * starts empty and is filled only by handleMapping, which both FlexE paths call before reading
     * it. The reverse direction is found by scanning the entries for a matching value. "GE" has no
     * entry, so a port whose name splits to a bare "GE" key maps to null.
     */
    private final Map<String, String> ifToFLexe = new HashMap<>();

    /**
     * Context value keys: decode stores a Port under TSINFO, and incrSyncDynamicStatus reads both
     * keys through the same literal strings.
     */
    private static final String TSINFO = "TSINFO";
    private static final String PORTMODE = "PORTMODE";
    /**
     * One parser shared by all calls; setIfmNameAndType uses it to compute the FDN of each renamed
     * interface.
     */
    private static final InterfaceFdnParser FDNPARSER = new InterfaceFdnParser();

    /**
     * Joins devID and ifPosition into map keys in the speed-refresh task, e.g. devID 5 and "1/0/1"
     * give "5_1/0/1".
     */
    private static final String CON_OPERATOR = "_";

    /**
     * Milliseconds slept before each per-interface device query in setIfmNameAndType, so N matched
     * interfaces add about N seconds to that loop.
     */
    private static final int DELAY_TIME_TO_QUERY = 1000;
    /**
     * Pause between attempts of FlexEBandwidthDelayTaskConsumer; with MAX_QUERY_TIMES 3 the loop
     * runs for retryTimes 0 through 3, i.e. up to four queries, and sleeps after every failed one,
     * including the last.
     */
    private static final long DELAY_TIME_IN_MILL_SECONDS = 10000L;
    private static final int MAX_QUERY_TIMES = 3;
    /**
     * Static, so every handler instance shares it; only FlexEBandwidthDelayTaskConsumer tasks are
     * submitted to it.
     */
    private static final ExecutorService EXECUTOR =
        VMFSchedulerFactory.createExecutorServiceWithBoundQueue(DevmSyncHandler.class, 4, 10000);
    /**
     * Insertion order is kept, so parent types such as Chassis and Slot come before Board,
     * SubSlot, SubCard and Port wherever this set is iterated in order.
     */
    private final LinkedHashSet<Class<? extends VmfMO>> moClazzes;

    /**
     * Per thread, lists (device object, database object) pairs per MO class that handleSlotId
     * turned into a delete plus a create. It is cleared at the start of fullSyncPreProcess and
     * read in mergeFullSyncContext, so both calls have to happen on the same thread for the pairs
     * to be found.
     */
    private final ThreadLocal<Map<Class<?>, List<Pair<Object, Object>>>> deleteThenCreateMo =
        ThreadLocal.withInitial(HashMap::new);

    public DevmSyncHandler() {
        moClazzes = new LinkedHashSet<>();
        moClazzes.add(Chassis.class);
        moClazzes.add(Slot.class);
        moClazzes.add(Board.class);
        moClazzes.add(SubSlot.class);
        moClazzes.add(SubCard.class);
        moClazzes.add(AutoClear.class);
        moClazzes.add(Port.class);
        moClazzes.add(InnerLink.class);
        moClazzes.add(RuModuleInfo.class);
        moClazzes.add(PowerSupply.class);
        moClazzes.add(EntityClass.class);
        // Fan and CfCard are added here only when isV8ptnProc returns false; getMoClasses can add
        // them to this same field later.
        if (!Activator.isV8ptnProc()) {
            moClazzes.add(Fan.class);
            moClazzes.add(CfCard.class);
        }
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        LinkedHashSet<Class<? extends VmfMO>> topmoClass = new LinkedHashSet<Class<? extends VmfMO>>();
        IInventoryUtilExtPoint invUtilExtPoint =
            (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInventoryUtilExtPoint.class);
        if (invUtilExtPoint != null && invUtilExtPoint.getInventorySupportMO() != null) {
            topmoClass.addAll(invUtilExtPoint.getInventorySupportMO());
        }
        topmoClass.addAll(moClazzes);
        topmoClass.addAll(getMoClasses());
        return topmoClass;
    }

    /**
     * Picks types by which extension points are registered: the logic-card query point adds four
     * logical types, the STM port translator point adds EthernetPort, ProtectGroup and StmPort
     * (otherwise CposPort, E1t1Port and ChassisEnergy), and any router interface function adds
     * VnfBoard.
     */
    private Collection<? extends Class<? extends VmfMO>> getMoClasses() {
        LinkedHashSet<Class<? extends VmfMO>> moClazzs = new LinkedHashSet<Class<? extends VmfMO>>();
        Object queryLogicCPInfoTaskExtPoint = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQueryLogicCPInfoTaskExtPoint.class);
        if (null != queryLogicCPInfoTaskExtPoint) {
            moClazzs.add(LogicBoard.class);
            moClazzs.add(LogicPort.class);
            moClazzs.add(DevGlobalPara.class);
            moClazzs.add(LpuBoard.class);
        }
        Object stmPortTranslatorExtPoint =
            ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnStmPortTranslatorExtPoint.class);
        if (null != stmPortTranslatorExtPoint) {
            moClazzs.add(EthernetPort.class);
            moClazzs.add(ProtectGroup.class);
            moClazzs.add(StmPort.class);
        } else {
            moClazzs.add(CposPort.class);
            moClazzs.add(E1t1Port.class);
            moClazzs.add(ChassisEnergy.class);
            // These two lines write to the field moClazzes, not to the local set moClazzs that
            // this method returns.
            moClazzes.add(Fan.class);
            moClazzes.add(CfCard.class);
        }
        Collection<Object> routerFunSet =
            ExtendPointServiceMgr.getInstance().getExtendIfmFunction(IRouterIfmAssociateFunctionExtPoint.class);
        if (!CollectionUtils.isEmpty(routerFunSet)) {
            moClazzs.add(VnfBoard.class);
        }
        return moClazzs;
    }

    @Override
    protected Collection<?> fullSyncLoadData(IDao dao, Class<?> type, Integer neID) throws VMFException {
        getLogger().info("devm full sync load data type = {}.", type);
        if (type.equals(EntityClass.class)) {
            getLogger().info("devm full sync load data EntityClass.");
            DevSysInfo devSysInfo =
                Activator.getDeviceService().getDevSysInfo(neID);
            getLogger().info("devm full sync load data EntityClass, {}.", devSysInfo);
            if (devSysInfo != null) {
                EntityClass entityClassIndex = new EntityClass();
                entityClassIndex.setDevProductName(devSysInfo.getDevProductName() + devSysInfo.getDevVersionID());
                entityClassIndex.setDevProductVersion(
                    devSysInfo.getRealProductVersion() + (null == devSysInfo.getDevPatchVersion() ? "" : devSysInfo
                        .getDevPatchVersion()));
                getLogger().info("devm full sync load data query EntityClass by fields, {}.", entityClassIndex);
                // The query uses a fresh default VMF DAO, not the dao passed in.
                IDao newDao = DaoFactory.getInstance().getDefaultVmfDao(null);
                return newDao.queryByFields(EntityClass.class, new String[] {"devProductName", "devProductVersion"},
                    Collections.singletonList(entityClassIndex), false);
            } else {
                return Collections.emptyList();
            }
        } else {
            return super.fullSyncLoadData(dao, type, neID);
        }
    }

    @Override
    protected void incrSyncPost(int ret, Context ctx) {
        IMOChangeRecord<RuModuleInfo> changeRecord = ctx.getChangeRecord(RuModuleInfo.class);
        Set<RuModuleInfo> createMos = changeRecord.getCreates();
        try {
            RuModuleChangeListener.newAeNotify(createMos);
        } catch (VMFException e) {
            getLogger().error("newAeNotify exception", e);
        }
        super.incrSyncPost(ret, ctx);
    }

    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext) throws VMFException {
        deleteThenCreateMo.remove();
        doChange(translationContext);
        super.fullSyncPreProcess(translationContext);
        handleSlotId(translationContext, Board.class);
        handleSlotId(translationContext, SubCard.class);
        handleSlotId(translationContext, Port.class);
        handleSlotId(translationContext, OpticalInfo.class);
        handlePortOpticalTransMode(translationContext);
        SyncCommonUtil.cancelunchangedField(translationContext);

        // The port-state refresh runs on a new thread, concurrently with the rest of the sync, and
        // a missing IPortInfoMgr service is only logged.
        new Thread(() -> {
            try {
                IPortInfoMgr portInfoMgr = Activator.getService(IPortInfoMgr.class);
                portInfoMgr.updateDevPortsState(translationContext.getDevID());
            } catch (ServiceNotAvailableException e) {
                LOGGER.warn("cannot find service IPortInfoMgr.");
            }
        }).start();
    }

    /**
     * For each device OpticalInfo it copies the five user fields from the first stored OpticalInfo
     * that equalOptical accepts. It returns early when there are no changes, when the first change
     * is not an OpticalInfo, or when nothing is stored. The device ID comes only from the first
     * change, so all changes are assumed to belong to one device.
     */
    private void doChange(FullSyncTranslationContext translationContext) throws VMFException {
        //获取OpticalInfo数据库里的数据和来自网元的数据，
        //再通过key(chassisID, slotID, subSlotID, parentRelPosition)或position，查找需要merge的OpticalInfo下的参数则rxUserBaseLine、rxUserInputTime、txUserBaseLine、txUserInputTime、strUserMark
        @SuppressWarnings("unchecked")
        IMOChangeRecord<?> changeRecord =
            translationContext.getContext().getChangeRecord(OpticalInfo.class);

        Collection<?> allDatas = changeRecord.getAllChanges();
        if (null == allDatas || CollectionUtils.isEmpty(allDatas)
            || !(allDatas.iterator().next() instanceof OpticalInfo)) {
            return;
        }
        Integer devId = ((OpticalInfo) allDatas.iterator().next()).getDevID();
        Collection<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(devId);
        IDao dao = translationContext.getDao();
        Collection<?> dataFromDb = dao.queryByNeID(OpticalInfo.class, neIDs, false);
        if (null == dataFromDb || CollectionUtils.isEmpty(dataFromDb)) {
            return;
        }
        for (Object objne : allDatas) {
            if (!(objne instanceof OpticalInfo)) {
                continue;
            }
            OpticalInfo ne = (OpticalInfo) objne;
            for (Object objmo : dataFromDb) {
                if (!(objmo instanceof OpticalInfo)) {
                    continue;
                }
                OpticalInfo mo = (OpticalInfo) objmo;
                if (equalOptical(mo, ne)) {
                    ne.setRxUserBaseLine(mo.getRxUserBaseLine());
                    ne.setRxUserInputTime(mo.getRxUserInputTime());
                    ne.setTxUserBaseLine(mo.getTxUserBaseLine());
                    ne.setTxUserInputTime(mo.getTxUserInputTime());
                    ne.setStrUserMark(mo.getStrUserMark());
                    break;
                }
            }
        }
    }

    @Override
    protected boolean saveData(AbstractSyncTranslationContext translationContext) throws VMFException {
        boolean isChangedRes = false;
        IDao dao = translationContext.getDao();
        Context context = translationContext.getContext();
        LinkedHashSet<Class<? extends VmfMO>> moTypes = getAbstractTopMoClasses();
        for (Class<?> type : moTypes) {
            IResLockerExecutor resLockerExecutor =
                new ResLockerExecutorFactory().getResLockerExecutor(type, context);
            // Matched by simple class name, so any class named EntityClass takes this branch.
            if ("EntityClass".equals(type.getSimpleName())) {
                try {
                    dao.merge(type, true);
                } catch (VMFException e) {
                    LOGGER.error("merge entity class failed:{}", e.getErrorMessage());
                }
            } else {
                dao.merge(type, true);
            }
            if (null != resLockerExecutor) {
                resLockerExecutor.confirm();
                isChangedRes = true;
            }
        }
        return isChangedRes;
    }


    @Override
    protected void increSynProcessModifyItem(IMOChangeRecord<Object> record,
        Object newObject, Object oldObject, String propertyName) {
        if (oldObject != null && newObject != null) {
            try {
                Object newValue = ReflectHelper.getInstance().getPropertyValue(newObject, propertyName);
                Object oldvalue = ReflectHelper.getInstance().getPropertyValue(oldObject, propertyName);
                record.addModify(newObject, new PropertyChangeItem(propertyName, newValue, oldvalue));
                return;
            } catch (Exception e) {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error("Failed to get property for " + propertyName, e);
                }
            }
        }
        record.addModify(newObject, new PropertyChangeItem(propertyName));
    }

    @Override
    protected void incrSyncDynamicStatus(IncreaseSyncTranslationContext incrSyncContext)
        throws VMFException {
        LOGGER.info("incrSyncDynamicStatus begin.");
        Collection<Port> portInfoDBMos = new ArrayList<Port>();
        //判断下时79还是79以下设备
        Object stmPortTranslatorExtPoint =
            ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnStmPortTranslatorExtPoint.class);
        //79以上设备
        if (null != stmPortTranslatorExtPoint) {
            IMOChangeRecord<EthernetPort> ethRecord =
                incrSyncContext.getContext().getChangeRecord(EthernetPort.class);
            Map<EthernetPort, Map<String, PropertyChangeItem>> modifiedProperties = ethRecord.getAllModifyProperties();
            for (Map.Entry<EthernetPort, Map<String, PropertyChangeItem>> modifiedPortEntry : modifiedProperties
                .entrySet()) {
                LOGGER.info("modifiedProperties is not empty.");
                EthernetPort ethIndex = modifiedPortEntry.getKey();
                Map<String, PropertyChangeItem> modifiedPropMap = modifiedPortEntry.getValue();
                //ptn79上网络端口的工作模式变更目前涉及到属性只有此一个
                if (modifiedPropMap.containsKey("workMode")) {
                    LOGGER.info("ethIndex.getWorkMode() or ethIndex.getPortSpeed() is not null");
                    Port portIndex = new Port();
                    // The Port is only a query key built from the device and the EthernetPort
                    // position; the stored Port replaces it after queryByFields.
                    portIndex.setDevID(ethIndex.getDevID());
                    portIndex.setEntPosition(ethIndex.getPosition());
                    portInfoDBMos.add(portIndex);
                }
            }
            // Filled by decode when the device content contains a TSINFO element; a port without
            // an entPosition is ignored.
            Object object = incrSyncContext.getValue("TSINFO");
            if (null != object) {
                Port port = (Port) object;
                if (!StringUtils.isEmpty(port.getEntPosition())) {
                    LOGGER.info("incrSyncDynamicStatus: TSINFO is change.");
                    portInfoDBMos.add(port);
                }
            }
            Object objPt = incrSyncContext.getValue("PORTMODE");
            if (null != objPt) {
                Port port = (Port) objPt;
                if (!StringUtils.isEmpty(port.getEntPosition())) {
                    LOGGER.info("incrSyncDynamicStatus: PORTMODE is change.");
                    portInfoDBMos.add(port);
                }
            }
        } else {
            IMOChangeRecord<Port> portRecord =
                incrSyncContext.getContext().getChangeRecord(Port.class);
            Map<Port, Map<String, PropertyChangeItem>> modifiedProperties = portRecord.getAllModifyProperties();
            for (Map.Entry<Port, Map<String, PropertyChangeItem>> modifiedPortEntry : modifiedProperties.entrySet()) {
                Port portIndex = modifiedPortEntry.getKey();
                Map<String, PropertyChangeItem> modifiedPropMap = modifiedPortEntry.getValue();
                //V8上网管侧的端口速率和端口协商
                if (!modifiedPropMap.containsKey("negotiation") && !modifiedPropMap.containsKey("speed")) {
                    continue;
                }
                portInfoDBMos.add(portIndex);
            }
        }
        //有数据则需要同步速率,否则直接返回
        if (portInfoDBMos.isEmpty()) {
            LOGGER.info("no need to sync port speed as not change speed,negotiation of v8, "
                + "or work mode of ptn 79");
            return;
        }
        LOGGER.info("need to sync port speed as changed speed,negotiation of v8, or work mode of ptn 79");
        String[] fields = new String[] {"devID", "entPosition"};
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        // The collected keys are replaced by the stored rows, so the name, vrID and devID used for
        // the interface query come from the database.
        portInfoDBMos = dao.queryByFields(Port.class, fields, portInfoDBMos, false);
        //数据库里没有查询到数据，不需要同步
        if (CollectionUtils.isEmpty(portInfoDBMos)) {
            return;
        }
        Collection<Interface> ifMoIndexs = new ArrayList<Interface>(portInfoDBMos.size());
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(incrSyncContext.getDevID());
        for (Port portIndex : portInfoDBMos) {
            Interface ifmIndex = new Interface();
            ifmIndex.setDevID(portIndex.getDevID());
            ifmIndex.setVrID(portIndex.getVrID());
            ifmIndex.setIfName(portIndex.getName());
            queryContext.addQueryAttributes(FeatureName.IFM, ifmIndex, Collections.singletonList("ifOperSpeed"));
            ifMoIndexs.add(ifmIndex);
        }
        IMOService pollService = new DefaultMOService();
        // Sleeps 5 seconds before polling. An interrupt ends the method without merging; a poll
        // failure is rethrown as a new VMFException with the same code and message.
        int sleepTime = 5000;
        try {
            Thread.sleep(sleepTime);
            pollService.addQueryJob(queryContext);
            pollService.poll();
        } catch (VMFException e) {
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        } catch (InterruptedException e) {
            LOGGER.error("incrSyncDynamicStatus poll failed: error = ", e);
            return;
        }
        // Per-interface errors are only logged (and only nonzero codes); the interfaces that did
        // return results are still merged below.
        for (Interface mo : ifMoIndexs) {
            if (null == pollService.getErrorInfo(mo)) {
                continue;
            }
            int errorCode = pollService.getErrorInfo(mo).getErrorCode();
            String errMsg = pollService.getErrorInfo(mo).getErrorMessage();

            if (0 != errorCode) {
                LOGGER.error(
                    "incrSyncDynamicStatus poll failed: error={}, " + "errmsg={}, if={}", errorCode, errMsg, mo);
            }
        }
        Collection<Interface> ifMoIndexMos = pollService.getQueryContext(incrSyncContext.getDevID())
            .getQueryResult(Interface.class);
        // The ifOperSpeed modifies are collected in a local Context, then merged and published.
        Context ifmContext = new Context();
        // Each polled interface gets a modify limited to ifOperSpeed, so the merge writes only
        // that column. Nothing is merged or published when the poll returned no interfaces.
        for (Interface ifInfo : ifMoIndexMos) {
            IMOChangeRecord<Interface> ifmRecord = ifmContext.addChangeRecord(Interface.class);
            LOGGER.info("ifInfo is : {}", ifInfo);
            List<String> lstChg = new ArrayList<String>();
            lstChg.add("ifOperSpeed");
            ifmRecord.addModify(ifInfo, lstChg);
        }
        if (!CollectionUtils.isEmpty(ifMoIndexMos)) {
            DaoFactory.getInstance().getDefaultVmfDao(ifmContext).merge(Interface.class, false);
            MOChangePublisher.getInstance().notifyAlarmChanges(ifmContext);
        }
    }

    @Override
    protected Set<Class<? extends VmfMO>> getRelationMoClasses() {
        LinkedHashSet<Class<? extends VmfMO>> moSet = new LinkedHashSet<Class<? extends VmfMO>>(1);
        moSet.add(Interface.class);
        return moSet;
    }

    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {
        Context ctx = incrSyncContext.getContext();
        IDao dao = incrSyncContext.getDao();

        String fields[] = new String[] {"devID", "entPosition"};
        handleModifyFlex(incrSyncContext);

        Set<Class<? extends VmfMO>> allPersistentTypes = getAllPersistentType(dao);
        // Reused for each type; only the result of the current iteration is passed to fillMoKeys.
        @SuppressWarnings("unchecked")
        Collection<VmfMO> rs = null;
        for (Class<? extends VmfMO> moType : allPersistentTypes) {
            IMOChangeRecord<VmfMO> record = ctx.getChangeRecord(moType);
            Set<VmfMO> modifies = record.getModifies();
            if (CollectionUtils.isEmpty(modifies)) {
                continue;
            }
            // Only types that have an entPosition bean property are looked up.
            if (isExistProperty(moType, "entPosition") && !moType.getName().equals(Laser.class.getName())
                && !moType.getName().equals(OpticalInfo.class.getName())) {
                rs = dao.queryByFields(moType, fields, modifies, false);
                fillMoKeys(modifies, rs);
            }
        }

        handleModifieOptical(incrSyncContext);
        handleModifieLaser(incrSyncContext);
        handleModifieSubCard(incrSyncContext);

        super.incrSyncPreProcess(incrSyncContext);
        IMOChangeRecord<Chassis> chassisRecord = ctx.getChangeRecord(Chassis.class);
        IMOChangeRecord<Slot> slotRecord = ctx.getChangeRecord(Slot.class);
        IMOChangeRecord<Board> boardRecord = ctx.getChangeRecord(Board.class);
        IMOChangeRecord<SubSlot> subSlotRecord = ctx.getChangeRecord(SubSlot.class);
        IMOChangeRecord<SubCard> subCardRecord = ctx.getChangeRecord(SubCard.class);
        IMOChangeRecord<Port> portRecord = ctx.getChangeRecord(Port.class);
        IRelationMeta subCardRelation = dao.getRelationMeta(SubCard.class);
        IRelationMeta subSlotRelation = dao.getRelationMeta(SubSlot.class);
        IRelationMeta boardRelation = dao.getRelationMeta(Board.class);
        IRelationMeta slotRelation = dao.getRelationMeta(Slot.class);
        IRelationMeta chassisRelation = dao.getRelationMeta(Chassis.class);

        for (SubCard subCard : subCardRecord.getDeletes()) {
            // A deleted SubCard yields one key-only Port delete built from its key fields, which
            // handleModifieSubCard filled just above.
            createCascadeDeleteChild(subCard, Port.class, subCardRelation, portRecord);
        }
        for (SubSlot subSlot : subSlotRecord.getDeletes()) {
            createCascadeDeleteChild(subSlot, SubCard.class, subSlotRelation, subCardRecord);
            createCascadeDeleteChild(subSlot, Port.class, subSlotRelation, portRecord);
        }
        for (Board board : boardRecord.getDeletes()) {
            createCascadeDeleteChild(board, SubSlot.class, boardRelation, subSlotRecord);
            createCascadeDeleteChild(board, SubCard.class, boardRelation, subCardRecord);
            createCascadeDeleteChild(board, Port.class, boardRelation, portRecord);
        }
        for (Slot slot : slotRecord.getDeletes()) {
            createCascadeDeleteChild(slot, Board.class, slotRelation, boardRecord);
            createCascadeDeleteChild(slot, SubSlot.class, slotRelation, subSlotRecord);
            createCascadeDeleteChild(slot, SubCard.class, slotRelation, subCardRecord);
            createCascadeDeleteChild(slot, Port.class, slotRelation, portRecord);
        }
        for (Chassis chassis : chassisRecord.getDeletes()) {
            createCascadeDeleteChild(chassis, Slot.class, chassisRelation, slotRecord);
            createCascadeDeleteChild(chassis, Board.class, chassisRelation, boardRecord);
            createCascadeDeleteChild(chassis, SubSlot.class, chassisRelation, subSlotRecord);
            createCascadeDeleteChild(chassis, SubCard.class, chassisRelation, subCardRecord);
            createCascadeDeleteChild(chassis, Port.class, chassisRelation, portRecord);
        }
    }

    /**
     * Only the first FlexEMode modify is examined. The stored Interface and Port at its position
     * are renamed in memory. Example: with ENABLED and ifPhyType "100GE" at "1/0/1", ifName
     * becomes "FlexE-100G1/0/1" and ifPhyType "FlexE-100G". A refresh task runs when any rename
     * happened; a query failure is only logged.
     */
    private void handleModifyFlex(IncreaseSyncTranslationContext incrSyncContext) {
        LOGGER.info("begin handle Flex modify");
        // Fills ifToFLexe before the lookups below.
        handleMapping();
        IMOChangeRecord<?> flexEModeRecord =
            incrSyncContext.getContext().getChangeRecord(FlexEMode.class);
        if (!CollectionUtils.isEmpty(flexEModeRecord.getModifies())
            && flexEModeRecord.getModifies().iterator().hasNext()
            && flexEModeRecord.getModifies().iterator().next() instanceof FlexEMode) {
            FlexEMode flexChangeRecode = (FlexEMode) flexEModeRecord.getModifies().iterator().next();
            int iDevID = flexChangeRecode.getDevID();
            String[] fields = new String[] {"devID", "ifPosition"};
            String[] portfields = new String[] {"devID", "entPosition"};
            IDao dao = DaoFactory.getInstance().getDefaultDao(null);
            try {
                Interface ifm = new Interface();
                ifm.setDevID(flexChangeRecode.getDevID());
                ifm.setIfPosition(flexChangeRecode.getEntPosition());
                Port port = new Port();
                port.setDevID(flexChangeRecode.getDevID());
                port.setEntPosition(flexChangeRecode.getEntPosition());
                Collection<Interface> ifDBMos =
                    dao.queryByFields(Interface.class, fields, Collections.singletonList(ifm), false);
                Collection<Port> portDBMos =
                    dao.queryByFields(Port.class, portfields, Collections.singletonList(port), false);
                List<FeatureName> featureNames = new ArrayList<>();
                for (Interface ifmMo : ifDBMos) {
                    if (FlexEMode.FLEX_ETH_MODE_TYPE_ENUM.ENABLED.equals(flexChangeRecode.getFlexEthMode())
                        && isSupportIF(ifmMo.getIfPhyType())) {
                        // Both the new name and the new type are taken from the old ifPhyType, so
                        // the type has to be set after the name.
                        ifmMo.setIfName(ifToFLexe.get(ifmMo.getIfPhyType()) + ifmMo.getIfPosition());
                        ifmMo.setIfPhyType(ifToFLexe.get(ifmMo.getIfPhyType()));
                        featureNames.add(FeatureName.IFM);
                    } else if (FlexEMode.FLEX_ETH_MODE_TYPE_ENUM.DISABLED.equals(flexChangeRecode.getFlexEthMode())
                        && isSupportFlex(ifmMo.getIfPhyType())) {
                        // Reverse lookup: the key whose value equals the FlexE type becomes the
                        // new type and the name prefix.
                        for (Map.Entry<String, String> stringStringEntry : ifToFLexe.entrySet()) {
                            if (ifmMo.getIfPhyType().equals(stringStringEntry.getValue())) {
                                ifmMo.setIfName(stringStringEntry.getKey() + ifmMo.getIfPosition());
                                ifmMo.setIfPhyType(stringStringEntry.getKey());
                            }
                        }
                        featureNames.add(FeatureName.IFM);
                    } else {
                        LOGGER.info("flexEthMode is mergered to: {}", flexChangeRecode.getFlexEthMode());
                        // The first object that matches neither case ends the loop, so the objects
                        // after it are not renamed.
                        break;
                    }
                }
                for (Port portDb : portDBMos) {
                    if (FlexEMode.FLEX_ETH_MODE_TYPE_ENUM.ENABLED.equals(flexChangeRecode.getFlexEthMode())
                        && PORT_HARDTYPE_ENUM.GE_IF.equals(getPortHardType(portDb))) {
                        // String.split treats "GE" as a regex; "100GE1/0/1" gives ["100",
                        // "1/0/1"], so the key is "100GE" and the name becomes "FlexE-100G1/0/1".
                        String[] strTemp = portDb.getName().split(IFNAME_GE);
                        portDb.setName(ifToFLexe.get(strTemp[0] + IFNAME_GE) + portDb.getEntPosition());
                        portDb.setVendorType(ifToFLexe.get(strTemp[0] + IFNAME_GE));
                        featureNames.add(FeatureName.DEVM);
                    } else if (FlexEMode.FLEX_ETH_MODE_TYPE_ENUM.DISABLED.equals(flexChangeRecode.getFlexEthMode())
                        && PORT_HARDTYPE_ENUM.FLEX_GE.equals(getPortHardType(portDb))) {
                        setPortName(portDb);
                        portDb.setVendorType(IFNAME_GE);
                        featureNames.add(FeatureName.DEVM);
                    } else {
                        LOGGER.info("flexEthMode is mergered to: {}", flexChangeRecode.getFlexEthMode());
                        break;
                    }
                }
                // featureNames can list a feature more than once, once per renamed object; the
                // task is scheduled only when the list is not empty.
                if (!CollectionUtils.isEmpty(featureNames)) {
                    AlarmFreshDevTask syncTask = new AlarmFreshDevTask(iDevID, featureNames);
                    ThreadPool.getInstance().execute(syncTask);
                }
            } catch (VMFException e) {
                LOGGER.error("access exception: ", e);
            }
        }
        LOGGER.info("end handle Flex modify");
    }

    /**
     * 批量修改端口对应名称和类型
     *
     * @param flexEModes 目标切换数据
     */
    public void batchUpdateNameAndType(Set<PtnPhyInterface> flexEModes) {
        // A null or empty set does nothing; otherwise the mapping is filled, query keys are built
        // for each mode, and update does the rename, merge and reporting.
        if (CollectionUtils.isEmpty(flexEModes)) {
            return;
        }
        Set<Interface> ifms = new HashSet<>(flexEModes.size());
        Set<Port> ports = new HashSet<>(flexEModes.size());
        handleMapping();
        batchConstructMO(ifms, ports, flexEModes);
        update(ifms, ports, flexEModes);
    }

    /**
     * One Context backs both the DAO and the change records written in step 2, so the merge in
     * step 3 writes exactly those records. A failed query leaves a null collection, which the
     * setters treat as empty.
     */
    private void update(Set<Interface> ifmConditions, Set<Port> portConditions, Set<PtnPhyInterface> flexEModes) {
        // 1: query
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(context);
        Map<String, PtnPhyInterface> flexEModeMap = constructFlexEModeMap(flexEModes);
        Collection<Interface> ifms = queryIfm(ifmConditions, dao);
        Collection<Port> ports = queryPort(portConditions, dao);
        // 2: update
        setIfmNameAndType(ifms, flexEModeMap, context);
        setPortNameAndType(ports, flexEModeMap, context);
        // 3: merge
        merge(dao);
        // 4: notify
        notifyChanges(context);
    }

    /**
     * Deleted interfaces are reported before created ones, both read from the DB change record
     * that setIfmNameAndType filled.
     */
    private void notifyChanges(Context context) {
        IMOChangeRecord<Interface> ifmChangeRecord = context.getDBChangeRecord(Interface.class);
        Set<Interface> delIfms = ifmChangeRecord.getDeletes();
        sendReportForDel(delIfms);

        Set<Interface> createIfms = ifmChangeRecord.getCreates();
        sendReportForCreate(createIfms);
    }

    /**
     * One serial number is generated for the whole batch and is used both for the cache entries
     * and in every report entry. The cache is updated per device before the report is sent; a send
     * failure is only logged.
     */
    private void sendReportForCreate(Set<Interface> ifms) {
        if (CollectionUtils.isEmpty(ifms)) {
            return;
        }
        LOGGER.info("sendReportForCreate ifms size is {}", ifms.size());
        QAsnUniResIDList uniResIDList = new QAsnUniResIDList();
        final String serilNo = EntityInfoUtil.getRandomUuid();
        Map<Integer, List<Interface>> devIDAndIfms = new HashMap<>();
        List<Integer> neIDs = constructCreateMOUniRes(ifms, uniResIDList, serilNo, devIDAndIfms);
        // update cache
        InterfaceCacheManager cacheManager = new InterfaceCacheManager();
        for (Map.Entry<Integer, List<Interface>> entry : devIDAndIfms.entrySet()) {
            int devID = entry.getKey();
            cacheManager.put(String.valueOf(devID), entry.getValue(), serilNo);
        }
        QAsnCreatePortInfoRpt rpt = new QAsnCreatePortInfoRpt();
        rpt.portInfoList = uniResIDList;
        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(RPT_PORT_CREATE_CMD, rpt, neIDs);
            LOGGER.info("sendReportForCreate ReliableEvent: {}", rpt.getClass().getName());
        } catch (VMFException e) {
            LOGGER.error("sendReportForCreate error.");
        }
        LOGGER.info("sendReportForCreate end.");
    }

    /**
     * neIDs gets one entry per interface, so a device appears as many times as it has interfaces.
     * The same call also groups interfaces by device for the cache update.
     */
    private List<Integer> constructCreateMOUniRes(Set<Interface> ifms, QAsnUniResIDList uniResIDList, String serilNo,
        Map<Integer, List<Interface>> devIDAndIfms) {
        List<Integer> neIDs = new ArrayList<>();
        for (Interface ifm : ifms) {
            int devID = ifm.getDevID();
            QAsnUniResID uniResID = new QAsnUniResID();
            uniResID.neID = devID;
            uniResID.strFDN = ifm.getFdn().getBytes(StandardCharsets.UTF_8);
            uniResID.strMOC = "".getBytes(StandardCharsets.UTF_8);
            uniResID.poSerialNum = serilNo.getBytes(StandardCharsets.UTF_8);
            uniResIDList.add(uniResID);
            neIDs.add(devID);
            if (!devIDAndIfms.containsKey(devID)) {
                devIDAndIfms.put(devID, new ArrayList<>());
            }
            devIDAndIfms.get(devID).add(ifm);
        }
        return neIDs;
    }

    /**
     * Mirrors the create report but carries no batch serial; each entry's serial is the current
     * time in milliseconds when it is built.
     */
    private void sendReportForDel(Set<Interface> ifms) {
        if (CollectionUtils.isEmpty(ifms)) {
            return;
        }
        QAsnUniResIDList uniResIDList = new QAsnUniResIDList();
        List<Integer> neIDs = constructUniResID(ifms, uniResIDList);
        QAsnDeletePortInfoRpt rpt = new QAsnDeletePortInfoRpt();
        rpt.portIndexList = uniResIDList;
        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(RPT_PORT_DELETE_CMD, rpt, neIDs);
            LOGGER.info("sendReportForDel ReliableEvent: {}", rpt.getClass().getName());
        } catch (VMFException e) {
            LOGGER.error("sendReportForDel error.");
        }
    }

    private List<Integer> constructUniResID(Set<Interface> ifms, QAsnUniResIDList uniResIDList) {
        List<Integer> neIDs = new ArrayList<>();
        for (Interface ifm : ifms) {
            QAsnUniResID uniResID = new QAsnUniResID();
            uniResID.neID = ifm.getDevID();
            uniResID.strFDN = ifm.getFdn().getBytes(StandardCharsets.UTF_8);
            uniResID.strMOC = "".getBytes(StandardCharsets.UTF_8);
            // Entries built within the same millisecond share the same serial value.
            uniResID.poSerialNum = String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8);
            uniResIDList.add(uniResID);
            neIDs.add(ifm.getDevID());
        }
        return neIDs;
    }

    /**
     * Only interfaces with a mode under key devID-vrID-ifPosition are touched. Each one is cloned
     * and renamed, the device is queried after a 1 s pause, the FDN is recomputed, and the old
     * object is recorded as a delete and the clone as a create. The switched interfaces are then
     * passed to a background task that keeps refreshing their speed.
     */
    private void setIfmNameAndType(Collection<Interface> ifms, Map<String, PtnPhyInterface> flexEModeMap,
        Context context) {
        if (CollectionUtils.isEmpty(ifms)) {
            return;
        }
        IMOChangeRecord<Interface> ifmChangeRecord = context.addDBChangeRecord(Interface.class);
        int ifNamePrefix = 0;
        List<Interface> switchIfms = new ArrayList<>();
        ifms.forEach(ifm -> {
            PtnPhyInterface flexEMode = flexEModeMap.get(combainKey(ifm.getDevID(), ifm.getVrID(),
                ifm.getIfPosition()));
            Interface newIfm = (Interface) ifm.clone();
            Optional.ofNullable(flexEMode).ifPresent(mode -> {
                if (FlexEMode.FLEX_ETH_MODE_TYPE_ENUM.ENABLED.equals(mode.getFlexEthMode())
                    && isSupportIF(ifm.getIfPhyType())) {
                    // StringUtils.split treats "GE" as a set of characters, splitting on each 'G'
                    // or 'E'; "100GE1/0/1" gives ["100", "1/0/1"], so the name key is "100GE".
                    String[] strTemp = StringUtils.split(ifm.getIfName(), IFNAME_GE);
                    newIfm.setIfName(ifToFLexe.get(strTemp[0] + IFNAME_GE) + ifm.getIfPosition());
                    newIfm.setIfPhyType(ifToFLexe.get(ifm.getIfPhyType()));
                } else if (FlexEMode.FLEX_ETH_MODE_TYPE_ENUM.DISABLED.equals(mode.getFlexEthMode())
                    && isSupportFlex(ifm.getIfPhyType())) {
                    for (final Map.Entry<String, String> entry : ifToFLexe.entrySet()) {
                        if (ifm.getIfPhyType().equals(entry.getValue())) {
                            newIfm.setIfName(getIfmName(ifm));
                            newIfm.setIfPhyType(entry.getKey());
                            break;
                        }
                    }
                }
                // When a mode exists but neither case applies, the unchanged clone still goes
                // through the query and the delete/create pair.
                delay(DELAY_TIME_TO_QUERY);
                Collection<Interface> devRecord =
                    QueryDevObj.queryObj(Collections.singletonList(copyIfm(newIfm)),
                        Arrays.asList("ifOperSpeed", "ifMtu", "ipv6Mtu"));
                setIfmAttr(newIfm, devRecord);
                // The FDN is recomputed unless the JVM system property appName is "nemgr_v8ptn".
                if (!"nemgr_v8ptn".equals(System.getProperty("appName"))) {
                    String fdn = FDNPARSER.getFdn(newIfm);
                    LOGGER.info("new Ifm fdn is {}", fdn);
                    newIfm.setFdn(fdn);
                }
                ifmChangeRecord.addDelete(ifm);
                ifmChangeRecord.addCreate(newIfm);

                switchIfms.add(newIfm);
            });
        });
        // Submitted even when switchIfms is empty; the task then makes four attempts against an
        // empty list.
        EXECUTOR.execute(new FlexEBandwidthDelayTaskConsumer(switchIfms));
    }

    /**
     * An interrupt cuts the sleep short and is only logged; the caller continues at once.
     */
    private void delay(long times) {
        try {
            Thread.sleep(times);
        } catch (InterruptedException e) {
            LOGGER.error("delay exception ", e);
        }
    }

    /**
     * Keeps only devID, vrID and ifName, so the device query selects by the new name and not by
     * the other fields of the clone.
     */
    private Interface copyIfm(Interface ifm) {
        Interface copiedIfm = new Interface();
        copiedIfm.setDevID(ifm.getDevID());
        copiedIfm.setVrID(ifm.getVrID());
        copiedIfm.setIfName(ifm.getIfName());
        return copiedIfm;
    }

    /**
     * Only the first returned record is used, and a null value on it leaves the current value in
     * place.
     */
    private void setIfmAttr(Interface ifm, Collection<Interface> devRecord) {
        if (!CollectionUtils.isEmpty(devRecord)) {
            Interface ifmDev = devRecord.iterator().next();
            // get ifm operSpeed
            LOGGER.info("setIfmAttr ifm is {}", ifmDev);
            Optional.ofNullable(ifmDev.getIfOperSpeed()).ifPresent(ifm::setIfOperSpeed);
            Optional.ofNullable(ifmDev.getIfMtu()).ifPresent(ifm::setIfMtu);
            Optional.ofNullable(ifmDev.getIpv6Mtu()).ifPresent(ifm::setIpv6Mtu);
        }
    }

    /**
     * Renames the stored Port objects in place. Every port that has a mode gets a modify for name,
     * vendorType and description, whether or not one of the two cases applied.
     */
    private void setPortNameAndType(Collection<Port> ports, Map<String, PtnPhyInterface> flexEModeMap,
        Context context) {
        if (CollectionUtils.isEmpty(ports)) {
            return;
        }
        IMOChangeRecord<Port> portChangeRecord = context.addDBChangeRecord(Port.class);
        Collection<String> props = Arrays.asList("name", "vendorType", "description");
        ports.forEach(port -> {
            PtnPhyInterface flexEMode = flexEModeMap.get(combainKey(port.getDevID(), port.getVrID(),
                port.getEntPosition()));
            Optional.ofNullable(flexEMode).ifPresent(mode -> {
                if (FlexEMode.FLEX_ETH_MODE_TYPE_ENUM.ENABLED.equals(mode.getFlexEthMode())
                    && PORT_HARDTYPE_ENUM.GE_IF
                    .equals(getPortHardType(port))) {
                    // Same split as in handleModifyFlex: "100GE1/0/1" with entPosition "1/0/1"
                    // becomes "FlexE-100G1/0/1" with vendorType "FlexE-100G".
                    String[] strTemp = port.getName().split(IFNAME_GE);
                    port.setName(ifToFLexe.get(strTemp[0] + IFNAME_GE) + port.getEntPosition());
                    port.setVendorType(ifToFLexe.get(strTemp[0] + IFNAME_GE));
                } else if (FlexEMode.FLEX_ETH_MODE_TYPE_ENUM.DISABLED.equals(mode.getFlexEthMode())
                    && PORT_HARDTYPE_ENUM.FLEX_GE
                    .equals(getPortHardType(port))) {
                    setPortName(port);
                    port.setVendorType(IFNAME_GE);
                }
                portChangeRecord.addModify(port, props);
            });
        });
    }

    /**
     * Interface is merged before Port; both are in one try, so an Interface merge failure skips
     * the Port merge and is only logged.
     */
    private void merge(IDao dao) {
        try {
            dao.merge(Interface.class, false);
            dao.merge(Port.class, false);
        } catch (VMFException e) {
            LOGGER.error("merge failed, errMsg:{}", e.getMessage());
        }
    }

    /**
     * Entries are keyed as in combainKey; a later mode with the same key replaces the earlier one.
     */
    private Map<String, PtnPhyInterface> constructFlexEModeMap(Set<PtnPhyInterface> flexEModes) {
        Map<String, PtnPhyInterface> flexEModeMap = new HashMap<>(flexEModes.size());
        flexEModes.forEach(flexEMode -> flexEModeMap.put(
            combainKey(flexEMode.getDevID(), flexEMode.getVrID(), flexEMode.getPortPosition()), flexEMode));
        return flexEModeMap;
    }

    /**
     * Example: devID 5, vrID 0 and "1/0/1" give "5-0-1/0/1". A null devID or vrID throws a
     * NullPointerException from toString.
     */
    private String combainKey(Integer devID, Integer vrID, String position) {
        return new StringJoiner("-").add(devID.toString()).add(vrID.toString()).add(position).toString();
    }

    /**
     * Returns null when the query fails; the caller's isEmpty check handles that.
     */
    private Collection<Interface> queryIfm(Set<Interface> ifmConditions, IDao dao) {
        Collection<Interface> ifms = null;
        try {
            ifms = dao.queryByFields(Interface.class, new String[] {"devID", "vrID", "ifPosition"},
                ifmConditions, false);
        } catch (VMFException e) {
            LOGGER.error("query exception,errMsg:{}", e.getMessage());
        }
        return ifms;
    }

    private Collection<Port> queryPort(Set<Port> portConditions, IDao dao) {
        Collection<Port> ports = null;
        try {
            ports = dao.queryByFields(Port.class, new String[] {"devID", "entPosition"},
                portConditions, false);
        } catch (VMFException e) {
            LOGGER.error("query exception,errMsg:{}", e.getMessage());
        }
        return ports;
    }

    /**
     * Builds one Interface key (devID, vrID, ifPosition) and one Port key (devID, vrID,
     * entPosition) for each mode, both from the mode's port position.
     */
    private void batchConstructMO(Set<Interface> ifms, Set<Port> ports, Set<PtnPhyInterface> flexEModes) {
        for (PtnPhyInterface flexEMode : flexEModes) {
            // construct mo
            Interface ifm = new Interface();
            ifm.setDevID(flexEMode.getDevID());
            ifm.setVrID(flexEMode.getVrID());
            ifm.setIfPosition(flexEMode.getPortPosition());
            ifms.add(ifm);

            Port port = new Port();
            port.setDevID(flexEMode.getDevID());
            port.setVrID(flexEMode.getVrID());
            port.setEntPosition(flexEMode.getPortPosition());
            ports.add(port);
        }
    }

    /**
     * Puts the same five pairs on every call, so repeated calls leave the map unchanged.
     */
    private void handleMapping() {
        ifToFLexe.put(IFNAME_200GE, IFNAME_FLEX_200GE);
        ifToFLexe.put(IFNAME_100GE, IFNAME_FLEX_100GE);
        ifToFLexe.put(IFNAME_400GE,IFNAME_FLEX_400GE);
        ifToFLexe.put(IFNAME_50GE,IFNAME_FLEX_50GE);
        ifToFLexe.put(IFNAME_50_100GE,IFNAME_FLEX_50_100GE);
    }

    /**
     * Exact matches on the five plain types only; "GE" is not among them, and a null type throws.
     */
    private boolean isSupportIF(String portType) {
        return portType.equals(IFNAME_200GE) || portType.equals(IFNAME_50GE) || portType.equals(IFNAME_50_100GE)
            || portType.equals(IFNAME_100GE) || portType.equals(IFNAME_400GE);
    }

    private boolean isSupportFlex(String portType) {
        return portType.equals(IFNAME_FLEX_200GE) || portType.equals(IFNAME_FLEX_50GE)
            || portType.equals(IFNAME_FLEX_50_100GE) || portType.equals(IFNAME_FLEX_100GE)
            || portType.equals(IFNAME_FLEX_400GE);
    }

    /**
     * Maps a FlexE name back to the plain type plus ifPosition, e.g. "FlexE-200GE1/0/2" at
     * position "1/0/2" gives "200GE1/0/2". It checks the substrings in order and returns an empty
     * string when none matches. "FlexE-50|100G" does not contain "FlexE-100G" or "FlexE-50G", so
     * it only hits the last test.
     */
    private String getIfmName(Interface ifm) {
        String ifmName = "";
        if (ifm.getIfName().contains(IFNAME_FLEX_200GE)) {
            ifmName = IFNAME_200GE + ifm.getIfPosition();
        } else if (ifm.getIfName().contains(IFNAME_FLEX_100GE)) {
            ifmName = IFNAME_100GE + ifm.getIfPosition();
        } else if (ifm.getIfName().contains(IFNAME_FLEX_400GE)) {
            ifmName = IFNAME_400GE + ifm.getIfPosition();
        } else if (ifm.getIfName().contains(IFNAME_FLEX_50GE)) {
            ifmName = IFNAME_50GE + ifm.getIfPosition();
        } else if (ifm.getIfName().contains(IFNAME_FLEX_50_100GE)) {
            ifmName = IFNAME_50_100GE + ifm.getIfPosition();
        }
        return ifmName;
    }

    /**
     * Same substring order as getIfmName; a name that matches none of the five is left unchanged.
     */
    private void setPortName(Port port) {
        if (port.getName().contains(IFNAME_FLEX_200GE)) {
            port.setName(IFNAME_200GE + port.getEntPosition());
        } else if (port.getName().contains(IFNAME_FLEX_100GE)) {
            port.setName(IFNAME_100GE + port.getEntPosition());
        } else if (port.getName().contains(IFNAME_FLEX_400GE)) {
            port.setName(IFNAME_400GE + port.getEntPosition());
        } else if (port.getName().contains(IFNAME_FLEX_50GE)) {
            port.setName(IFNAME_50GE + port.getEntPosition());
        } else if (port.getName().contains(IFNAME_FLEX_50_100GE)) {
            port.setName(IFNAME_50_100GE + port.getEntPosition());
        }
    }

    /**
     * 端口类型枚举
     */
    public static final class PORT_HARDTYPE_ENUM {
        /**
         * GE接口
         */
        public static final Integer GE_IF = 0;
        /**
         * FlexE子接口
         */
        public static final Integer FLEX_GE = 1;
        /**
         * FLEXE
         */
        public static final Integer FLEXE = 2;
    }

    /**
     * The tests are ordered: a vendorType starting with "FlexE-" gives FLEX_GE (1); a name
     * containing "GE" with vendorType exactly "GE" gives GE_IF (0); vendorType exactly "FlexE"
     * gives FLEXE (2); anything else gives -1. A null vendorType throws.
     */
    private Integer getPortHardType(Port portDb) {
        if (portDb.getVendorType().startsWith("FlexE-")) {
            return PORT_HARDTYPE_ENUM.FLEX_GE;
        } else if (portDb.getName().contains(IFNAME_GE) && IFNAME_GE.equals(portDb.getVendorType())) {
            return PORT_HARDTYPE_ENUM.GE_IF;
        } else if ("FlexE".equals(portDb.getVendorType())) {
            return PORT_HARDTYPE_ENUM.FLEXE;
        } else {
            return -1;
        }
    }

    /**
     * For each stored row it finds the modify with the same entPosition and copies the key fields
     * for that type, e.g. chassis, slot and subslot IDs plus parentRelPosition for Port. If no
     * modify had that position, the lookup returns null and the setter throws.
     */
    private void fillMoKeys(Set<? extends VmfMO> modifies, Collection<VmfMO> rs) {
        if (CollectionUtils.isEmpty(rs)) {
            return;
        }
        for (Object o : rs) {
            if (o instanceof Chassis) {
                Chassis ent = (Chassis) o;
                Chassis entModifyRec = (Chassis) getEntityByPos(modifies, ent.getEntPosition());
                entModifyRec.setChassisID(ent.getChassisID());
            } else if (o instanceof Slot) {
                Slot ent = (Slot) o;
                Slot entModifyRec = (Slot) getEntityByPos(modifies, ent.getEntPosition());
                entModifyRec.setChassisID(ent.getChassisID());
                entModifyRec.setSlotID(ent.getSlotID());
            } else if (o instanceof Board) {
                Board ent = (Board) o;
                Board entModifyRec = (Board) getEntityByPos(modifies, ent.getEntPosition());
                entModifyRec.setChassisID(ent.getChassisID());
                entModifyRec.setSlotID(ent.getSlotID());
            } else if (o instanceof SubSlot) {
                SubSlot ent = (SubSlot) o;
                SubSlot entModifyRec = (SubSlot) getEntityByPos(modifies, ent.getEntPosition());
                entModifyRec.setChassisID(ent.getChassisID());
                entModifyRec.setSlotID(ent.getSlotID());
                entModifyRec.setSubSlotID(ent.getSubSlotID());
            } else if (o instanceof SubCard) {
                SubCard ent = (SubCard) o;
                SubCard entModifyRec = (SubCard) getEntityByPos(modifies, ent.getEntPosition());
                entModifyRec.setChassisID(ent.getChassisID());
                entModifyRec.setSlotID(ent.getSlotID());
                entModifyRec.setSubSlotID(ent.getSubSlotID());
            } else if (o instanceof Port) {
                Port ent = (Port) o;
                Port entModifyRec = (Port) getEntityByPos(modifies, ent.getEntPosition());
                entModifyRec.setChassisID(ent.getChassisID());
                entModifyRec.setSlotID(ent.getSlotID());
                entModifyRec.setSubSlotID(ent.getSubSlotID());
                entModifyRec.setParentRelPosition(ent.getParentRelPosition());
            } else {
                LOGGER.info("The motype didn't match, motype: " + o.getClass());
            }
        }
    }

    /**
     * 判断属性是否存在
     *
     * @param beanClass beanClass
     * @param fieldName 属性字段
     * @return 是否存在
     */
    private boolean isExistProperty(Class<?> beanClass, String fieldName) {
        PropertyDescriptor propertyDescriptor = null;
        try {
            // BeanUtils gives null for a class without that property; a BeansException is logged
            // and also counts as absent.
            propertyDescriptor = BeanUtils.getPropertyDescriptor(beanClass, fieldName);
        } catch (BeansException e) {
            LOGGER.error("get PropertyDescriptor error, beanClass= {} fieldName= {}", beanClass, fieldName);
            LOGGER.error("Exception=", e);
        }
        return null != propertyDescriptor;

    }

    /**
     * Linear scan returning the first modify whose entPosition equals the given one; every element
     * is cast to BasicEntity, and an element with a null entPosition throws.
     */
    private BasicEntity getEntityByPos(Set<? extends VmfMO> modifies, String entPosition) {
        for (Object o : modifies) {
            BasicEntity ent = (BasicEntity) o;
            if (ent.getEntPosition().equals(entPosition)) {
                return ent;
            }
        }
        return null;
    }

    /**
     * The child is a new instance carrying only the key that the relation metadata copies from the
     * parent; it is recorded as a delete. Callers ignore the returned child.
     */
    private <T> T createCascadeDeleteChild(Object parent, Class<T> childType, IRelationMeta relation,
        IMOChangeRecord<T> record) {
        T child = (T) relation.newInstance(childType);
        relation.setChildKeyByParentKey(parent, child);
        record.addDelete(child);
        return child;
    }

    /**
     * Example: a stored optical at position "1/0/1" in slot 2 still matches a device optical at
     * "1/0/1" in slot 3, so doChange carries user fields across a slot move.
     */
    private boolean equalOptical(OpticalInfo mo, OpticalInfo other) {
        // Operator precedence makes this (all four key fields equal) OR (non-null position
        // equal), so a matching position alone is enough.
        return Objects.equals(mo.getChassisID(), other.getChassisID())
            && Objects.equals(mo.getSlotID(), other.getSlotID())
            && Objects.equals(mo.getSubSlotID(), other.getSubSlotID())
            && Objects.equals(mo.getParentRelPosition(), other.getParentRelPosition())
            || mo.getPosition() != null && Objects.equals(mo.getPosition(), other.getPosition());
    }

    /**
     * Gives -1 for null, for types other than the four listed, and for a null index, so callers
     * can compare plain ints.
     */
    private Integer getEntIndex(Object mo) {
        Integer entIndex = -1;
        if (null == mo) {
            return entIndex;
        }
        if (mo instanceof Board) {
            Board board = (Board) mo;
            entIndex = board.getEntIndex();
        } else if (mo instanceof SubCard) {
            SubCard subCard = (SubCard) mo;
            entIndex = subCard.getEntIndex();
        } else if (mo instanceof Port) {
            Port port = (Port) mo;
            entIndex = port.getEntIndex();
        } else if (mo instanceof OpticalInfo) {
            OpticalInfo optical = (OpticalInfo) mo;
            entIndex = optical.getEntIndex();
        } else {
            LOGGER.debug("The MO Type didn't match!");
        }
        if (null == entIndex) {
            return -1;
        } else {
            return entIndex;
        }
    }

    /**
     * Reads this class's device objects from the context cache and the stored rows of the device
     * of the first cached key. Each device object is paired with the first stored row that
     * isDeleteThenCreate accepts; for OpticalInfo, a row with the same position and chassis but
     * another slot or subslot is paired instead. Each pair is recorded as a delete plus a create
     * and is also kept in deleteThenCreateMo.
     */
    private <P> void handleSlotId(FullSyncTranslationContext translationContext, Class<P> clazz)
        throws VMFException {
        @SuppressWarnings("unchecked")
        IMOChangeRecord<P> changeRecord =
            translationContext.getContext().getChangeRecord(clazz);
        Map<Class<?>, Map<Object, Object>> cacheMoMap = translationContext.getContext().getCacheMoMap();
        Map<Object, Object> dataFromNe = cacheMoMap.get(clazz);
        VmfMO mo = null;
        if (null == dataFromNe || dataFromNe.isEmpty()) {
            return;
        }
        mo = (VmfMO) dataFromNe.keySet().iterator().next();
        Integer devId = mo.getDevID();
        Collection<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(devId);
        IDao dao = translationContext.getDao();
        Collection<P> dataFromDb = dao.queryByNeID(clazz, neIDs, false);
        Collection<P> toCreateMos = new ArrayList<P>();
        // opticalInfo的替换会造成错误的create操作，需要收集这些因替换而产生的create，之后会cancelcreate
        if (clazz.equals(OpticalInfo.class)) {
            // Creates already present for OpticalInfo are collected too, so that the duplicate
            // pass below can cancel them.
            toCreateMos.addAll(changeRecord.getCreates());
        }
        for (Object moNe : dataFromNe.values()) {
            for (P moDb : dataFromDb) {
                if (isDeleteThenCreate(moDb, moNe)) {
                    add2Map(clazz, dataFromNe, moNe, moDb);
                    changeRecord.addDelete(moDb);
                    changeRecord.addCreate((P) moNe);
                    break;
                } else if (moDb instanceof OpticalInfo && moNe instanceof OpticalInfo) {
                    OpticalInfo dbOptical = (OpticalInfo) moDb;
                    OpticalInfo neOptical = (OpticalInfo) moNe;
                    // optical的position不变而slot/subslot改变时，删除旧optical并创建新optical
                    if (Objects.equals(dbOptical.getPosition(), neOptical.getPosition()) &&
                        Objects.equals(dbOptical.getChassisID(), neOptical.getChassisID())) {
                        if (!Objects.equals(dbOptical.getSubSlotID(), neOptical.getSubSlotID())
                            || !Objects.equals(dbOptical.getSlotID(), neOptical.getSlotID())) {
                            add2Map(OpticalInfo.class, dataFromNe, moNe, dbOptical);
                            changeRecord.addDelete(moDb);
                            changeRecord.addCreate((P) moNe);
                            toCreateMos.add((P) moNe);
                            break;
                        }
                    }
                }
            }
        }
        // 只对optical取消与数据库中相同的create
        if (!clazz.equals(OpticalInfo.class)) {
            return;
        }
        for (P moNe : toCreateMos) {
            for (P moDb : dataFromDb) {
                handleDuplicateMo(changeRecord, moDb, moNe);
            }
        }
    }

    /**
     * Creates the list for the class on first use, sized by the number of device objects, and
     * appends the (device, stored) pair.
     */
    private <P> void add2Map(Class<P> clazz, Map<Object, Object> dataFromNe, Object moNe, P moDb) {
        List<Pair<Object, Object>> pairList = deleteThenCreateMo.get().get(clazz);
        if (pairList == null) {
            pairList = new ArrayList<>(dataFromNe.size());
            deleteThenCreateMo.get().put(clazz, pairList);
        }
        pairList.add(new Pair<>(moNe, moDb));
    }

    @Override
    protected void mergeFullSyncContext(Context featureContext, Context totalContext) {
        deleteThenCreateMo.get().entrySet().forEach(entry -> {
            Class<?> clz = entry.getKey();
            List<Pair<Object, Object>> pairs = entry.getValue();
            if (clz == null || CollectionUtils.isEmpty(pairs)) {
                return;
            }
            IMOChangeRecord<Object> record = featureContext.getChangeRecord(clz);
            pairs.forEach(p -> {
                record.cancelCreate(p.getKey());
                record.cancelDelete(p.getValue());
            });
        });
        super.mergeFullSyncContext(featureContext, totalContext);
    }

    /**
     * Opticals are excluded because handleSlotId handles them separately. For two PhyEntity
     * objects with equal entIndex: Ports at the same entPosition count when any of chassis, slot,
     * subslot, parentRelPosition or splitID differs; other entities count when equals is false.
     * With different entIndex, the result is equals itself.
     */
    private boolean isDeleteThenCreate(Object db, Object ne) {
        if (db instanceof OpticalInfo || ne instanceof OpticalInfo) {
            return false;
        }
        boolean bFlag = false;
        if (db instanceof PhyEntity && ne instanceof PhyEntity) {
            int entIndexDb = null == getEntIndex(db) ? -1 : getEntIndex(db);
            int entIndexNe = null == getEntIndex(ne) ? -1 : getEntIndex(ne);
            if (entIndexDb == entIndexNe) {
                if (db instanceof Port) {
                    Port dbPort = (Port) db;
                    Port nePort = (Port) ne;
                    String dbPortPosition = dbPort.getEntPosition();
                    String nePortPosition = nePort.getEntPosition();
                    if (dbPortPosition.equals(nePortPosition)) {
                        // Example: both ports have entIndex 7 and position "1/0/1", slotID 1
                        // against 2, so the result is true. A null key field on the stored port
                        // throws here.
                        bFlag = !dbPort.getChassisID().equals(nePort.getChassisID())
                            || !dbPort.getSlotID().equals(nePort.getSlotID())
                            || !dbPort.getSubSlotID().equals(nePort.getSubSlotID())
                            || !dbPort.getParentRelPosition().equals(nePort.getParentRelPosition())
                            || !dbPort.getSplitID().equals(nePort.getSplitID());
                    }
                } else {
                    ((PhyEntity) db).setEntIndex(1);
                    ((PhyEntity) ne).setEntIndex(2);
                    // Evaluated while entIndex is set to 1 on db and 2 on ne just above; both are
                    // restored right after, and an index that was null comes back as -1.
                    bFlag = !db.equals(ne);
                    ((PhyEntity) db).setEntIndex(entIndexDb);
                    ((PhyEntity) ne).setEntIndex(entIndexNe);
                }
            } else {
                bFlag = db.equals(ne);
            }
            if (bFlag) {
                LOGGER.error("phyentity delete then create for dbMo = {}, neMo = {}.", db, ne);
            }
        }
        return bFlag;
    }

    /**
     * Runs only when the inventory util extension point is registered. Each modified Port whose
     * opticalIsEquipped equals 0 gets optTransMode UNKNOWN, and a modify for both properties is
     * added.
     */
    private void handlePortOpticalTransMode(FullSyncTranslationContext translationContext) {
        Object interfaceUtilExtPoint =
            ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null == interfaceUtilExtPoint) {
            return;
        }
        LOGGER.info("DevmSyncHandler handlePortOpticalTransMode. ");
        Context context = translationContext.getContext();
        if (null == context) {
            return;
        }
        IMOChangeRecord<?> changeRecord = context.getChangeRecord(Port.class);
        Set<?> ports = changeRecord.getModifies();
        IMOChangeRecord<Port> addChangePorts = context.addChangeRecord(Port.class);
        Port port = null;
        for (Object obj : ports) {
            if (!(obj instanceof Port)) {
                continue;
            }
            port = (Port) obj;
            if (OPTICAL_NOT_EQUIPED.equals(port.getOpticalIsEquipped())) {
                port.setOptTransMode(OpticalInfo.OPT_TRANS_MODE_ENUM.UNKNOWN);
                Collection<String> changeItems =
                    Arrays.asList("opticalIsEquipped", "optTransMode");
                addChangePorts.addModify(port, changeItems);
            }
        }
    }

    /**
     * Cancels the device optical's create when its position, chassis, slot and subslot all equal
     * the stored row; other types are only logged. The record is cast to MOChangeRecord to reach
     * cancelCreate.
     */
    private void handleDuplicateMo(IMOChangeRecord<?> changeRecord, Object moDb, Object moNe) {
        if (null == moDb || null == moNe) {
            return;
        }
        if (moDb instanceof OpticalInfo) {
            OpticalInfo opticalDbMo = (OpticalInfo) moDb;
            OpticalInfo opticalNeMo = (OpticalInfo) moNe;
            if (Objects.equals(opticalDbMo.getPosition(), opticalNeMo.getPosition()) &&
                Objects.equals(opticalDbMo.getChassisID(), opticalNeMo.getChassisID()) &&
                Objects.equals(opticalDbMo.getSlotID(), opticalNeMo.getSlotID()) &&
                Objects.equals(opticalDbMo.getSubSlotID(), opticalNeMo.getSubSlotID())) {
                @SuppressWarnings("unchecked")
                MOChangeRecord<OpticalInfo> moChangeRecord = (MOChangeRecord<OpticalInfo>) changeRecord;
                moChangeRecord.cancelCreate(opticalNeMo);
            }
        } else {
            LOGGER.debug("The MO Type didn't match!");
        }
    }

    @Override
    public void decode(Map<Integer, Collection<String>> contents,
        DefaultSchemaTranslationContext translationContext) throws VMFException {
        LOGGER.info("decode. BEGIN.");
        super.decode(contents, translationContext);

        long beginTimeStamp = System.currentTimeMillis();
        if (!contents.isEmpty()) {
            Set<Map.Entry<Integer, Collection<String>>> contentSet = contents.entrySet();
            String content = contentSet.iterator().next().getValue().toString();
            if (Activator.isV8ptnProc() && content.contains("<TSINFO>")) {
                LOGGER.info("changed TSINFO, so refresh port speed");
                IMOChangeRecord<EthernetPort> ethRecord =
                    translationContext.getContext().getChangeRecord(EthernetPort.class);
                if (null != ethRecord) {
                    Port port = (Port) translationContext.getValue(Port.class.getName());
                    if (null != port && !StringUtils.isEmpty(port.getEntPosition())) {
                        translationContext.setValue(TSINFO, port);
                        LOGGER.info("decode. TSINFO is change.");
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("check include TSINFO or not cost  time: {}",
                    (endTime - beginTimeStamp));
            }
        }
    }

    /**
     * Stored rows are fetched by devID and entPosition, but matched by devID and position. The
     * first match supplies the chassis, slot, subslot and parentRelPosition keys. A null devID or
     * position on a modify throws.
     */
    private void handleModifieOptical(IncreaseSyncTranslationContext incrSyncContext)
        throws VMFException {
        IMOChangeRecord<OpticalInfo> opticalInfoRecord =
            incrSyncContext.getContext().getChangeRecord(OpticalInfo.class);
        if (CollectionUtils.isEmpty(opticalInfoRecord.getModifies())) {
            return;
        }
        String fields[] = new String[] {"devID", "entPosition"};
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<OpticalInfo> portInfoDBMos =
            dao.queryByFields(OpticalInfo.class, fields, opticalInfoRecord.getModifies(), false);
        for (OpticalInfo opticalInfoMo : opticalInfoRecord.getModifies()) {
            for (OpticalInfo opticalInfoDBMo : portInfoDBMos) {
                if (opticalInfoMo.getDevID().equals(opticalInfoDBMo.getDevID())
                    && opticalInfoMo.getPosition().equals(opticalInfoDBMo.getPosition())) {
                    opticalInfoMo.setChassisID(opticalInfoDBMo.getChassisID());
                    opticalInfoMo.setSlotID(opticalInfoDBMo.getSlotID());
                    opticalInfoMo.setSubSlotID(opticalInfoDBMo.getSubSlotID());
                    opticalInfoMo.setParentRelPosition(opticalInfoDBMo.getParentRelPosition());
                    break;
                }
            }
        }
    }

    /**
     * Same lookup and key copy as handleModifieOptical, for Laser modifies.
     */
    private void handleModifieLaser(IncreaseSyncTranslationContext incrSyncContext)
        throws VMFException {
        IMOChangeRecord<Laser> laserInfoRecord = incrSyncContext.getContext().getChangeRecord(Laser.class);
        if (CollectionUtils.isEmpty(laserInfoRecord.getModifies())) {
            return;
        }
        String fields[] = new String[] {"devID", "entPosition"};
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<Laser> portInfoDBMos =
            dao.queryByFields(Laser.class, fields, laserInfoRecord.getModifies(), false);
        for (Laser laserMo : laserInfoRecord.getModifies()) {
            for (Laser laserDBMo : portInfoDBMos) {
                if (laserMo.getDevID().equals(laserDBMo.getDevID())
                    && laserMo.getPosition().equals(laserDBMo.getPosition())) {
                    laserMo.setChassisID(laserDBMo.getChassisID());
                    laserMo.setSlotID(laserDBMo.getSlotID());
                    laserMo.setSubSlotID(laserDBMo.getSubSlotID());
                    laserMo.setParentRelPosition(laserDBMo.getParentRelPosition());
                    break;
                }
            }
        }
    }

    /**
     * Works on deletes, not modifies: each deleted SubCard gets its stored keys, matched by devID
     * and entPosition. It runs before the cascade loops in incrSyncPreProcess, which build
     * key-only Port deletes from each deleted SubCard.
     */
    private void handleModifieSubCard(IncreaseSyncTranslationContext incrSyncContext)
        throws VMFException {
        IMOChangeRecord<SubCard> subCardRecord =
            incrSyncContext.getContext().getChangeRecord(SubCard.class);
        if (CollectionUtils.isEmpty(subCardRecord.getDeletes())) {
            return;
        }
        String fields[] = new String[] {"devID", "entPosition"};
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<SubCard> subCardDBMos =
            dao.queryByFields(SubCard.class, fields, subCardRecord.getDeletes(), false);
        for (SubCard subCardMo : subCardRecord.getDeletes()) {
            for (SubCard subCardDBMo : subCardDBMos) {
                if (subCardMo.getDevID().equals(subCardDBMo.getDevID())
                    && subCardMo.getEntPosition().equals(subCardDBMo.getEntPosition())) {
                    subCardMo.setChassisID(subCardDBMo.getChassisID());
                    subCardMo.setSlotID(subCardDBMo.getSlotID());
                    subCardMo.setSubSlotID(subCardDBMo.getSubSlotID());
                    subCardMo.setParentRelPosition(subCardDBMo.getParentRelPosition());
                    break;
                }
            }
        }
    }

    /**
     * after full sync.
     *
     * @param ret full sync result
     * @param ctx the change record
     */
    @Override
    protected void fullSyncPost(int ret, Context ctx) {
        // The extension point runs first, then the SubCard and RU module listeners, and the base
        // post-processing last; listener failures are only logged.
        IDevmSynHandleUtilExtPoint invUtilExtPoint =
            (IDevmSynHandleUtilExtPoint) ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IDevmSynHandleUtilExtPoint.class);
        if (invUtilExtPoint != null) {
            invUtilExtPoint.fullSyncPost(ret, ctx);
        }
        try {
            SubCardChangeListener.handleEvent(ctx);
        } catch (VMFException e) {
            getLogger().error("SubCardChangeListener dochange exception", e);
        }
        IMOChangeRecord<RuModuleInfo> changeRecord = ctx.getChangeRecord(RuModuleInfo.class);
        if (null != changeRecord) {
            Set<RuModuleInfo> createMos = changeRecord.getCreates();
            try {
                RuModuleChangeListener.newAeNotify(createMos);
            } catch (VMFException e) {
                getLogger().error("newAeNotify exception", e);
            }
        }
        super.fullSyncPost(ret, ctx);
    }

    /**
     * Retries a speed refresh for interfaces renamed by a FlexE switch. Each attempt reads the
     * stored interfaces, polls the device, and merges and publishes ifOperSpeed for the interfaces
     * that differ, stopping at the first attempt that does.
     */
    static class FlexEBandwidthDelayTaskConsumer implements Runnable {
        private final Collection<Interface> ifms;
        /**
         * Starts at 0 and is incremented inside the log call, so it counts attempts made.
         */
        private int retryTimes;

        FlexEBandwidthDelayTaskConsumer(Collection<Interface> ifms) {
            this.ifms = ifms;
        }

        private void delay() {
            try {
                Thread.sleep(DELAY_TIME_IN_MILL_SECONDS);
            } catch (InterruptedException e) {
                LOGGER.error("delay exception ", e);
            }
        }

        @Override
        public void run() {
            // Trace: attempts run with retryTimes 0, 1, 2 and 3; a successful attempt returns at
            // once, and each failed one sleeps 10 s first, including the fourth.
            while (retryTimes <= MAX_QUERY_TIMES) {
                boolean queryResult = queryIfmOperSpeedChanged();
                LOGGER.warn("query interface operSpeed changed record " + "retryTimes : {}, result : {}",
                    retryTimes++, queryResult);
                if (queryResult) {
                    return;
                } else {
                    delay();
                }
            }
        }

        /**
         * Returns false when any stage yields nothing or the merge fails, which makes run retry;
         * true only after the changed speeds are merged and published.
         */
        private boolean queryIfmOperSpeedChanged() {
            Collection<Interface> ifmsFromDB = getInterfaceFromDB(ifms);
            LOGGER.info("FlexEBandwidthDelay getInterfaceFromDB, size={}.", ifmsFromDB.size());
            if (CollectionUtils.isEmpty(ifmsFromDB)) {
                return false;
            }
            Collection<Interface> ifmsFromNe = getInterfaceFromNE(ifmsFromDB);
            LOGGER.info("FlexEBandwidthDelay getInterfaceFromNE, size={}.", ifmsFromNe.size());
            if (CollectionUtils.isEmpty(ifmsFromNe)) {
                return false;
            }
            Collection<Interface> ifmStatusChanged = getOperSpeedChangedInterface(ifmsFromDB, ifmsFromNe);
            LOGGER.info("FlexEBandwidthDelay getStatusChangedInterfaces, size={}.", ifmStatusChanged.size());
            if (CollectionUtils.isEmpty(ifmStatusChanged)) {
                return false;
            }
            Context context = new Context();
            IMOChangeRecord<Interface> ifRecord = context.addChangeRecord(Interface.class);
            for (Interface ifm : ifmStatusChanged) {
                ifRecord.addModify(ifm, Collections.singletonList("ifOperSpeed"));
            }
            try {
                DaoFactory.getInstance().getDefaultVmfDao(context).merge(Interface.class, false);
                LOGGER.info("FlexEBandwidthDelay update change to db, size={}.", ifRecord);
            } catch (VMFException e) {
                LOGGER.error("Update Interface change trap failed!", e);
                return false;
            }
            MOChangePublisher.getInstance().notifyAlarmChanges(context);
            LOGGER.info("FlexEBandwidthDelay notify mo chg.");
            return true;
        }

        /**
         * Looks up by devID, ifName and vrID, so the renamed interfaces are found under their new
         * names; a query failure or no rows gives an empty list.
         */
        private Collection<Interface> getInterfaceFromDB(Collection<Interface> ifmCond) {
            if (CollectionUtils.isEmpty(ifmCond)) {
                LOGGER.info("getInterface portCond is empty.");
                return Collections.emptyList();
            }
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<Interface> ifmsFromDb = null;
            try {
                ifmsFromDb =
                    dao.queryByFields(Interface.class, new String[] {"devID", "ifName", "vrID"},
                        ifmCond, false);
            } catch (VMFException e) {
                LOGGER.error("query ifm mo info error.", e);
            }
            if (CollectionUtils.isEmpty(ifmsFromDb)) {
                LOGGER.info("getInterface ifms is empty.");
                return Collections.emptyList();
            }
            return ifmsFromDb;
        }

        /**
         * One query context per device; the device's context is passed to addQueryJob once per
         * interface in it. All results are gathered after a single poll; a poll failure is logged
         * and the list gathered so far is returned.
         */
        private Collection<Interface> getInterfaceFromNE(Collection<Interface> interfaces) {
            Map<Integer, Collection<Interface>> group = groupInterfaceByDevId(interfaces);
            IMOService pollService = new DefaultMOService();
            for (Map.Entry<Integer, Collection<Interface>> entry : group.entrySet()) {
                QuerySchemaTranslatorContext queryContext =
                    new QuerySchemaTranslatorContext(entry.getKey());
                for (Interface inter : entry.getValue()) {
                    Interface condition = new Interface();
                    condition.setDevID(inter.getDevID());
                    condition.setIfName(inter.getIfName());
                    queryContext.addQueryAttributes(FeatureName.IFM, condition,
                        Arrays.asList("ifOperSpeed", "ifPosition"));
                    pollService.addQueryJob(queryContext);
                }
            }
            Collection<Interface> targetInterfaces = new ArrayList<>(interfaces.size());
            try {
                pollService.poll();
                for (Integer devId : group.keySet()) {
                    Collection<Interface> tmpIfms =
                        pollService.getQueryContext(devId).getQueryResult(Interface.class);
                    targetInterfaces.addAll(tmpIfms);
                }
            } catch (VMFException e) {
                LOGGER.error("query Interface from NE error. ", e);
            }
            return targetInterfaces;
        }

        private Map<Integer, Collection<Interface>> groupInterfaceByDevId(Collection<Interface> interfaces) {
            Map<Integer, Collection<Interface>> group = new HashMap<>();
            for (Interface inter : interfaces) {
                if (!group.containsKey(inter.getDevID())) {
                    group.put(inter.getDevID(), new LinkedList<>());
                }
                group.get(inter.getDevID()).add(inter);
            }
            return group;
        }

        /**
         * Keys are devID_ifPosition. A device interface counts as changed when no stored interface
         * has that key or its ifOperSpeed differs; e.g. stored "5_1/0/1" with speed 100 against a
         * device value of 200 is changed. The device objects are returned.
         */
        private Collection<Interface> getOperSpeedChangedInterface(Collection<Interface> dbInters,
            Collection<Interface> neInters) {
            Collection<Interface> changedInterContainer = new HashSet<>(neInters.size());
            Map<String, Interface> dbInterMap = list2map(dbInters);
            for (Interface neInter : neInters) {
                String key = neInter.getDevID() + CON_OPERATOR + neInter.getIfPosition();
                Interface dbInter = dbInterMap.get(key);
                if (dbInter != null && Objects.equals(dbInter.getIfOperSpeed(), neInter.getIfOperSpeed())) {
                    continue;
                }
                changedInterContainer.add(neInter);
            }
            return changedInterContainer;
        }

        /**
         * A later interface with the same devID_ifPosition key replaces the earlier one.
         */
        private Map<String, Interface> list2map(Collection<Interface> interfaces) {
            Map<String, Interface> container = new HashMap<>(interfaces.size());
            for (Interface inter : interfaces) {
                container.put(inter.getDevID() + CON_OPERATOR + inter.getIfPosition(), inter);
            }
            return container;
        }
    }
}
