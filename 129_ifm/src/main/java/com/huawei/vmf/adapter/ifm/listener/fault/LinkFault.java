/*
 * Turns batches of interface fault alarms into status changes for interfaces, ports and WDM ports.
 * handle passes the batch to refreshInterfaceStatus, which drops alarms on NE objects and
 * clear-type alarms. It then resolves the remaining FDNs to Interface objects and works out which
 * interfaces can be set UP locally and which must be re-polled from the device. Polled and locally
 * recovered interfaces are copied onto their Port records, and WDM interfaces also get their
 * rxOtuTti refreshed. All changes are collected in one Context, which handle merges and publishes
 * only after the refresh has finished.
 */
package com.huawei.vmf.adapter.ifm.listener.fault;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.trapadmin.AbstractFaultListener;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.wdm.model.WdmPort;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.common.DefaultConstants;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Fault listener whose only state is the fixed set of fault IDs it acts on; each handle call works
 * on its own Context.
 */
public class LinkFault extends AbstractFaultListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(LinkFault.class);

    /**
     * Minimum number of '='-separated parts an alarm's detail text must have before the interface
     * is re-polled.
     */
    public static final int THREE = 3;

    /**
     * The only fault ID that isClearTypeAlarm inspects for a clearType entry.
     */
    public static final int IFDOWN_FLAUTID = 3;
    /**
     * Fault flag value that marks an alarm as cleared and can trigger local recovery of the
     * interface status.
     */
    private static final int CLEAR_ALARMS_FLAG = 2;

    /**
     * clearType value which, on a fault with IFDOWN_FLAUTID, makes the whole alarm ignored.
     */
    public static final String ALARM_CLEAR_STATUS = "4";

    /**
     * Fault IDs that generateIfmNeedLoadFromDevice acts on; any other ID is only logged there.
     */
    private final Set<Integer> alarms = new HashSet<Integer>();
    /**
     * The two trunk member IDs are also matched in processTrunkMemberAlarm, so such alarms can
     * re-poll both the reporting interface and the member interfaces found in the database.
     */
    public LinkFault() {
        super();
        alarms.add(3); // 链路故障
        alarms.add(4); // 物理故障
        alarms.add(3074752);
        alarms.add(2505274);
        alarms.add(1101787);
        alarms.add(2500876); // trunk成员接口告警
        alarms.add(2500877); // trunk成员接口告警
        alarms.add(2600043);
    }


    /**
     * Returns true only for a fault with ID IFDOWN_FLAUTID that has an additional-info entry named
     * "clearType" with value ALARM_CLEAR_STATUS. For example, fault 3 carrying clearType=4 returns
     * true. Fault 4 with the same entry, or fault 3 with no info list, returns false.
     */
    private boolean isClearTypeAlarm(AsnForwardFaultRptStrc asnAlarmTrap)
    {
        if (IFDOWN_FLAUTID != asnAlarmTrap.sFaultID.intValue()) {
            return false;
        }

        if (null == asnAlarmTrap.addiInfoList) {
            return false;
        }
        int iSize = asnAlarmTrap.addiInfoList.size();
        String strObjName = null;
        String strValue = null;

        for (int i = 0; i < iSize; i++) {
            AsnAddiInfo asnAddiInfo = (AsnAddiInfo) asnAlarmTrap.addiInfoList.get(i);

            // Column names and values arrive as byte arrays and are decoded as UTF-8 before the
            // exact, case-sensitive comparison below.
            strObjName = new String(asnAddiInfo.columnName, StandardCharsets.UTF_8);
            strValue = new String(asnAddiInfo.value, StandardCharsets.UTF_8);

            if (strObjName.equals("clearType") && strValue.equals(LinkFault.ALARM_CLEAR_STATUS)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The parameter hides the alarms field, so this list is the incoming batch. Interface and Port
     * changes are merged only after refreshInterfaceStatus has filled the context's change
     * records, and notification comes last so listeners see merged data.
     */
    public void handle(List<AsnForwardFaultRptStrc> alarms)
    {
        // A fresh context per batch keeps change records from different batches apart.
        Context context = new Context(false);
        try {
            refreshInterfaceStatus(alarms, context);
            // A VMFException from getting the DAO, the merges or the notification is logged, and
            // the steps after it are skipped. Nothing is rethrown.
            IDao vmfDao = DaoFactory.getInstance().getDefaultVmfDao(context);
            vmfDao.merge(Interface.class, false);
            vmfDao.merge(Port.class, false);
            MOChangePublisher.getInstance().notifyAlarmChanges(context);
        } catch (VMFException e) {
            LOGGER.error("Error while notifyInterfaceStatChange. ", e);
        }
    }

    /**
     * Reports Interface as the managed-object type this listener affects, since only ifAdminStatus
     * and ifOperStatus are refreshed.
     */
    protected Class<?> getEffectedMOType()
    {
        // refresh Interface OperStatus, Interface AdminStatus
        return Interface.class;
    }

    /**
     * Only the FDN collection is filtered here. The later steps iterate the full alarmsFromDevice
     * list again and rely on the FDN map having no entry for skipped alarms.
     */
    protected void refreshInterfaceStatus(List<AsnForwardFaultRptStrc> alarmsFromDevice, Context context) {
        Collection<String> fdns = new ArrayList<String>(alarmsFromDevice.size());
        for (AsnForwardFaultRptStrc cfgTrap : alarmsFromDevice) {
            String fdn = StringUtil.globalString(cfgTrap.strFdn);
            LOGGER.info("refreshInterfaceStatus cfgTrap.strFdn {} , faultFlag {}", fdn, cfgTrap.cFaultFlag);
            String moType = FDNUtil.getFdnType(fdn);
            // FDNUtil decides the object type from the FDN. An NE-level alarm has no interface to
            // update.
            if ("NE".equals(moType)) {
                // 告警上报的对象是NE，不需要处理
                continue;
            }

            // Clear-type alarms are left out of the FDN lookup, so neither trunk handling nor
            // status recovery can find an interface for them.
            if (this.isClearTypeAlarm(cfgTrap)) {
                LOGGER.info("refreshInterfaceStatus Interrupt the current alarm ! fdn {}", fdn);
                continue;
            }

            fdns.add(fdn);
        }

        // Maps each FDN string to its stored Interface. A missing key makes the later steps skip
        // that alarm.
        Map<String, Interface> map = InterfaceUtil.getIndexsByFdns(fdns);
        IMOChangeRecord<Interface> record = context.addChangeRecord(Interface.class);
        // Admin status as known before this batch changed anything, keyed by Interface, so the
        // polled value can be compared against it afterwards.
        Map<Interface, Integer> ifmAdminStatus = new HashMap<Interface, Integer>(map.size());
        Set<Interface> needLoadFromDevice = new HashSet<Interface>(fdns.size());
        Collection<Interface> interfaceMos = new ArrayList<Interface>();
        // trunk成员接口[对端接口与本端不一致、物理口协商失败]告警
        needLoadFromDevice.addAll(this.processTrunkMemberAlarm(alarmsFromDevice, map));
        // 处理其他物理链路故障
        needLoadFromDevice.addAll(this.generateIfmNeedLoadFromDevice(alarmsFromDevice, map, record, ifmAdminStatus,
            interfaceMos));
        // One device poll covers the interfaces from both the trunk path and the fault path.
        // Interfaces that fail to poll are missing from the result and get no change recorded.
        Collection<Interface> ifmDevs = this.refreshIfStatusFromDevice(needLoadFromDevice);

        for (Interface ifm : ifmDevs) {
            // The lookup finds the cached value only if Interface equality matches the polled
            // object to the stored one. Without a match the cached value is null, so any non-null
            // polled admin status counts as a change.
            if (!Objects.equals(ifm.getIfAdminStatus(), ifmAdminStatus.get(ifm))) {
                record.addModify(ifm, new PropertyChangeItem("ifAdminStatus"));
            }
            // Oper status is recorded as modified for every polled interface, whether or not its
            // value changed.
            record.addModify(ifm, new PropertyChangeItem("ifOperStatus"));
            LOGGER.info("refresh If Status From Device status:{}", ifm);
        }

        // Locally recovered and polled interfaces are merged into one list so that both update
        // their ports.
        interfaceMos.addAll(ifmDevs);
        refreshPortStatus(interfaceMos, context);
    }

    /**
     * 处理trunk成员接口的[对端接口与本端不一致、物理口协商失败]告警
     */
    private Set<Interface> processTrunkMemberAlarm(List<AsnForwardFaultRptStrc> alarmsFromDevice,
        Map<String, Interface> fdnToIfmMap) {

        if (alarmsFromDevice == null || alarmsFromDevice.isEmpty()) {
            return Collections.emptySet();
        }

        // Keeps only the two trunk member fault IDs. The other fault IDs are handled in
        // generateIfmNeedLoadFromDevice.
        List<AsnForwardFaultRptStrc> trunkMemberFaults = alarmsFromDevice.stream().
            filter(fault -> fault.sFaultID.intValue() == 2500876 ||
                            fault.sFaultID.intValue() == 2500877).
            collect(Collectors.toList());

        // Each trunk alarm is reduced to a query key of devID, vrID and member interface name.
        // Alarms whose FDN has no interface, including NE and clear-type alarms, are dropped, and
        // duplicate keys collapse in the set.
        Set<TrunkMemberIf> queryCondition = trunkMemberFaults.stream().
            map(fault -> fdnToIfmMap.get(StringUtil.globalString(fault.strFdn))).
            filter(Objects::nonNull).
            map(ifm -> {
                TrunkMemberIf trunkMemberIf = new TrunkMemberIf();
                trunkMemberIf.setDevID(ifm.getDevID());
                trunkMemberIf.setVrID(ifm.getVrID());
                trunkMemberIf.setMemberIfName(ifm.getIfName());
                return trunkMemberIf;
            }).collect(Collectors.toSet());

        // Skips the database query when no trunk alarm resolved to an interface.
        if (queryCondition.isEmpty()) {
            LOGGER.info("no trunk member ifm need synchronized");
            return Collections.emptySet();
        }

        Collection<TrunkMemberIf> trunkMemberIfs = null;
        try {
            // The query matches only on memberIfName and devID, so vrID in the key does not narrow
            // the result.
            trunkMemberIfs = DaoFactory.getInstance().getDefaultDao(null).queryByFields(TrunkMemberIf.class, new
                String[]{"memberIfName","devID"}, queryCondition, false);
            LOGGER.info("size of trunk member interface need to synchronized {}.",
                trunkMemberIfs == null ? 0 : trunkMemberIfs.size());
        } catch (VMFException exception) {
            LOGGER.error("query trunk member interface falied, ", exception);
            return Collections.emptySet();
        }

        // A failed query, a null result or an empty result all return an empty set, so trunk
        // handling never stops the other fault processing.
        if (trunkMemberIfs == null || trunkMemberIfs.isEmpty()) {
            return Collections.emptySet();
        }

        // Each stored trunk member row becomes a bare Interface holding devID, vrID and ifName.
        // That is enough for refreshIfStatusFromDevice to group it by device and poll its
        // statuses.
        return trunkMemberIfs.stream().map(member -> {
            Interface ifm = new Interface();
            ifm.setDevID(member.getDevID());
            ifm.setVrID(member.getVrID());
            ifm.setIfName(member.getIfName());
            return ifm;
        }).collect(Collectors.toSet());
    }

    /**
     * For each alarm on a known interface, either recovers the interface locally (a clear flag
     * raised by a user whose name contains the ALARM_END_USER resource text) or adds it to the
     * returned set for device polling. Local recoveries are recorded in record and added to
     * interfaceMos. ifmAdminStatus receives the admin status of each interface before any change.
     */
    private Set<Interface> generateIfmNeedLoadFromDevice(List<AsnForwardFaultRptStrc> alarmsFromDevice,
        Map<String, Interface> map, IMOChangeRecord<Interface> record, Map<Interface, Integer> ifmAdminStatus,
        Collection<Interface> interfaceMos) {
        Set<Interface> needLoadFromDevice = new HashSet<Interface>();

        for (AsnForwardFaultRptStrc cfgTrap : alarmsFromDevice) {
            String fdn = StringUtil.globalString(cfgTrap.strFdn);
            Interface ifm = map.get(fdn);
            // An interface with an empty or "--" name cannot be polled or matched to a port, so it
            // is skipped.
            if (null == ifm || StringUtil.isEmpty(ifm.getIfName()) || "--".equals(ifm.getIfName())) {
                LOGGER.info("refreshInterfaceStatus get Interface from map is empty, fdn is {} , ifm is {}", fdn, ifm);
                continue;
            }
            // Captured before processIfmAdminStatus may force the status to UP, so it holds the
            // pre-alarm value.
            ifmAdminStatus.put(ifm, ifm.getIfAdminStatus());

            int faultId = cfgTrap.sFaultID.intValue();
            int faultFlag = cfgTrap.cFaultFlag.intValue();
            // A cleared alarm whose end user name lacks the ALARM_END_USER resource text is not
            // trusted for a local status change, so the interface is polled instead. A null end
            // user name passes this check and goes on to local recovery.
            if (faultFlag == LinkFault.CLEAR_ALARMS_FLAG && alarms.contains(faultId)) {
                String endUser = VMFResourceManger.getResString("ALARM_END_USER");
                if (cfgTrap.strEndUserName != null
                    && (!StringUtil.globalString(cfgTrap.strEndUserName).contains(endUser))) {
                    LOGGER.info("alarm recover by user:{}", ifm);
                    needLoadFromDevice.add(ifm);
                    continue;
                }

                // Local recovery: admin is forced to UP (unless the app is excluded), oper is set
                // to UP, and both changes are recorded without contacting the device.
                processIfmAdminStatus(record, ifm);
                ifm.setIfOperStatus(Interface.IF_OPER_STATUS_ENUM.UP);
                record.addModify(ifm, new PropertyChangeItem("ifOperStatus"));
                // Undoes a poll request made for the same interface by an earlier alarm in this
                // batch. Because later alarms in the list are processed later, the last one
                // decides.
                needLoadFromDevice.remove(ifm);
                interfaceMos.add(ifm);
                LOGGER.info("auto recover interface status:{}", ifm);
            } else if (alarms.contains(faultId)) {
                String detail = StringUtil.globalString(cfgTrap.strDetail);
                detail = detail.toLowerCase(Locale.getDefault());
                // The detail text is lowercased and split on '='. For example, "a=b=c" gives 3
                // parts and triggers polling, while "a=b" gives 2 and is logged as unexpected and
                // skipped.
                String[] params = detail.split("=");
                if (params.length < LinkFault.THREE) {
                    LOGGER.error("Accept unexpect fault. detail {}", detail);
                    continue;
                }
                needLoadFromDevice.add(ifm);
            } else {
                // Reached for any fault ID not in the alarms set, such as a fault whose interface
                // resolved but whose ID is not handled.
                LOGGER.info("this can not happen, faultId= {}", faultId);
            }
        }
        return needLoadFromDevice;
    }

    /**
     * Sets admin status UP and records the change, unless the application name is "nemgr_vmf". In
     * that case the admin status is left untouched and only the oper status is updated.
     */
    private void processIfmAdminStatus(IMOChangeRecord<Interface> record, Interface ifm) {
        if ("nemgr_vmf".equals(DefaultConstants.getAppName())) {
            return;
        }
        if (!Interface.IF_ADMIN_STATUS_ENUM.UP.equals(ifm.getIfAdminStatus())) {
            ifm.setIfAdminStatus(Interface.IF_ADMIN_STATUS_ENUM.UP);
            record.addModify(ifm, new PropertyChangeItem("ifAdminStatus"));
        }
    }


    /**
     * Copies interface statuses onto the matching Port records. Ports are matched by devID and
     * name, using the interface name.
     */
    private void refreshPortStatus(Collection<Interface> interfaces, Context context) {
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();

        // Filled by generateMoIndexes with a devID_ifName key for every interface that produced a
        // port query.
        Map<String, Interface> nameTointerfaces = new HashMap<String, Interface>();

        Collection<Port> moIndexes = generateMoIndexes(interfaces, context, interfaceFdnParser, nameTointerfaces);
        if (moIndexes.isEmpty())
        {
            return;
        }

        Collection<Port> ports = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // A failed query leaves ports null, which the check below turns into a logged early
            // return.
            ports = dao.queryByFields(Port.class, new String[] {"devID", "name"}, moIndexes, false);
        } catch (VMFException e) {
            LOGGER.error("query Ports By Fields error. ", e);
        }
        if (null == ports || ports.isEmpty()) {
            LOGGER.error("ports is null or empty. ");
            return;
        }

        // Port changes go into the same context as the interface changes, so handle merges and
        // publishes both together.
        IMOChangeRecord<Port> record = context.addChangeRecord(Port.class);

        generateAdminStatusAndOperStatusChange(nameTointerfaces, ports, record);
    }

    /**
     * For each port, finds its interface by the devID_name key and sets the port's admin state to
     * ACTIVE or INACTIVE and its oper state to NORMAL or FAULT. Both properties are always
     * recorded as modified.
     */
    private void generateAdminStatusAndOperStatusChange(Map<String, Interface> nameTointerfaces, Collection<Port> ports,
        IMOChangeRecord<Port> record) {
        for (Port oPort : ports)
        {
            // For example, devID 12 and port name GE0/0/1 give the key "12_GE0/0/1", matching the
            // key built from the interface's devID and ifName.
            String strIfKey = oPort.getDevID() + "_" + oPort.getName();
            Interface inf = nameTointerfaces.get(strIfKey);
            // Ports whose interface lacks either status are skipped rather than guessed, so a
            // missing admin or oper status leaves the port unchanged.
            if (inf == null || null == inf.getIfAdminStatus() || null == inf.getIfOperStatus())
            {
                LOGGER.error("inf is null or adminStatus or operStatus is null. strIfKey = {}", strIfKey);
                continue;
            }

            // Only an exact UP maps to ACTIVE. Every other admin status value maps to INACTIVE.
            if ( Interface.IF_ADMIN_STATUS_ENUM.UP.intValue() == inf.getIfAdminStatus().intValue())
            {
                oPort.setAdminStatus(Port.ENT_ADMIN_STATE_ENUM.ACTIVE);
            }
            else
            {
                oPort.setAdminStatus(Port.ENT_ADMIN_STATE_ENUM.INACTIVE);
            }

            // Likewise, any oper status other than UP is shown on the port as FAULT.
            if ( Interface.IF_OPER_STATUS_ENUM.UP.intValue() == inf.getIfOperStatus().intValue())
            {
                oPort.setOperStatus(PhyEntity.ENT_OPER_STATE_ENUM.NORMAL);
            }
            else
            {
                oPort.setOperStatus(PhyEntity.ENT_OPER_STATE_ENUM.FAULT);
            }

            record.addModify(oPort, new PropertyChangeItem("adminStatus"));
            record.addModify(oPort, new PropertyChangeItem("operStatus"));
        }
    }


    /**
     * Builds Port query keys from the interfaces and fills nameTointerfaces for matching the
     * results. As a side effect it refreshes WDM rxOtuTti and may assign an FDN to an interface.
     */
    private Collection<Port> generateMoIndexes(Collection<Interface> interfaces, Context context,
        InterfaceFdnParser interfaceFdnParser, Map<String, Interface> nameTointerfaces) {
        Collection<Port> moIndexes = new ArrayList<Port>();

        for (Interface oInterface : interfaces)
        {
            // Interfaces created from polls or trunk rows may lack an FDN. The parser derives one
            // so the LP check below can run.
            if (null == oInterface.getFdn() || oInterface.getFdn().isEmpty())
            {
                oInterface.setFdn(interfaceFdnParser.getFdn(oInterface));
            }
            // Interfaces whose names contain "Wdm" and carry both statuses also refresh the WDM
            // rxOtuTti, even if the port step below skips them.
            if (oInterface.getIfName().contains("Wdm") && null != oInterface.getIfAdminStatus()
                && null != oInterface.getIfOperStatus())
            {
                WdmPort wdmPort = new WdmPort();
                wdmPort.setDevID(oInterface.getDevID());
                wdmPort.setIfName(oInterface.getIfName());
                refreshWdmRxOtuTti(wdmPort,oInterface.getIfOperStatus(), oInterface.getIfAdminStatus(), context);
            }

            // no longer synchronize the lp interface name to port mo.
            if ((null == oInterface.getFdn()) || oInterface.getFdn().contains("LP"))
            {
                // Interfaces with no FDN, even after parsing, or with "LP" in their FDN get no
                // port query.
                continue;
            }
            // putIfAbsent keeps the first interface seen for a devID_ifName key. Any later
            // duplicate, for example a polled copy of a locally recovered interface, still adds a
            // query key but does not replace the mapped interface.
            nameTointerfaces.putIfAbsent(oInterface.getDevID() + "_" + oInterface.getIfName(), oInterface);

            Port oPortIndex = new Port();
            oPortIndex.setDevID(oInterface.getDevID());
            oPortIndex.setName(oInterface.getIfName());
            moIndexes.add(oPortIndex);
        }
        return moIndexes;
    }

    /**
     * Both up: polls rxOtuTti from the device and records each valid value as modified. Otherwise:
     * reads the stored WdmPort by devID and ifName, sets rxOtuTti to "--" and records the old
     * value. Unlike Interface and Port, WdmPort changes are merged inside this method on each
     * call.
     */
    private void refreshWdmRxOtuTti(WdmPort wdmPort,int ifAdminStatus,int ifOperStatus, Context context){

        LOGGER.info("refreshWdmPortStatus begin, ifname:{}", wdmPort.getIfName());
        IMOChangeRecord<WdmPort> record = context.addChangeRecord(WdmPort.class);

        // The interface is treated as up only when both values equal their UP constants. Any other
        // combination takes the clearing branch.
        if((Interface.IF_ADMIN_STATUS_ENUM.UP.intValue() == ifAdminStatus)
            && (Interface.IF_OPER_STATUS_ENUM.UP.intValue() == ifOperStatus)){

            // Only the rxOtuTti attribute of this one WDM port is requested from the device.
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(wdmPort.getDevID());
            queryContext.addQueryAttributes(FeatureName.WDM, wdmPort, Collections.singletonList("rxOtuTti"));
            IMOService pollService = new DefaultMOService();
            pollService.addQueryJob(queryContext);
            try {

                pollService.poll();
                Collection<WdmPort> wdmPortMo = queryContext.getQueryResult(WdmPort.class);

                if(CollectionUtils.isEmpty(wdmPortMo)){
                    return;
                }
                for(WdmPort mo : wdmPortMo){

                    if(InterfaceUtil.isValid(mo.getRxOtuTti())){
                        // The new value is recorded as modified only when InterfaceUtil accepts it
                        // as valid. The polled object itself carries the new value.
                        record.addModify(mo,new PropertyChangeItem("rxOtuTti",mo.getRxOtuTti(),null));
                    }
                }

                // A poll or merge failure is logged and leaves the rxOtuTti unchanged. The
                // interface and port updates continue.
                IDao vmfDao = DaoFactory.getInstance().getDefaultVmfDao(context);
                vmfDao.merge(WdmPort.class,false);

             }catch (VMFException e) {
                 LOGGER.error("RefreshWdmPortStatus fail:",e);
                 return;
             }

        }else{

            // The port with only devID and ifName set serves as the key for the database query.
            Collection<WdmPort> wdmPortList = new ArrayList<>(1);
            wdmPortList.add(wdmPort);
            try{
                Collection<WdmPort> wdmPortMo = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(WdmPort.class,new String[] {"devID", "ifName"}, wdmPortList,false);
                if(CollectionUtils.isEmpty(wdmPortMo)){
                    return;
                }

                for(WdmPort mo : wdmPortMo){

                    // Only a value InterfaceUtil accepts as valid is replaced, so an entry that
                    // already holds "--" or another invalid value produces no change.
                    if(InterfaceUtil.isValid(mo.getRxOtuTti())){
                        String oldRxOtuTti = mo.getRxOtuTti();
                        mo.setRxOtuTti("--");
                        record.addModify(mo,new PropertyChangeItem("rxOtuTti",mo.getRxOtuTti(),oldRxOtuTti));
                    }
                }

                IDao vmfDao = DaoFactory.getInstance().getDefaultVmfDao(context);
                vmfDao.merge(WdmPort.class,false);

            }catch (VMFException e) {
                LOGGER.error("RefreshWdmPortStatus fail:",e);
                return;
            }

        }

    }

    /**
     * Polls the current ifAdminStatus and ifOperStatus for the given interfaces from their
     * devices, with one poll per device ID. A failed poll for one device is logged, and the other
     * devices are still polled.
     */
    private Collection<Interface> refreshIfStatusFromDevice(Set<Interface> needLoadFromDevice)
    {
        Collection<Interface> interfaceMos = new ArrayList<Interface>();
        Map<Integer, ArrayList<Interface>> devIdToInterfaces = new HashMap<Integer, ArrayList<Interface>>();
        ArrayList<Interface> lstInterfaces = null;
        for (Interface oInterface : needLoadFromDevice)
        {
            // Groups interfaces by devID so that each device gets a single query context holding
            // all of its interfaces.
            lstInterfaces = devIdToInterfaces.computeIfAbsent(oInterface.getDevID(), k -> new ArrayList<Interface>());
            lstInterfaces.add(oInterface);
        }

        for (Map.Entry<Integer, ArrayList<Interface>> entry : devIdToInterfaces.entrySet())
        {
            IMOService pollService = new DefaultMOService();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());
            for (Interface oInterface : entry.getValue())
            {
                queryContext.addQueryAttributes(FeatureName.IFM, oInterface,
                    Arrays.asList("ifAdminStatus", "ifOperStatus"));
            }
            pollService.addQueryJob(queryContext);
            Collection<Interface> ifMos = null;
            try
            {
                pollService.poll();
                // Results are read back through the poll service's context for the same device ID
                // that was used to build the query.
                ifMos = pollService.getQueryContext(entry.getKey().intValue()).getQueryResult(Interface.class);
            }
            catch (VMFException e)
            {
                LOGGER.error("query Interface from NE error. ", e);
            }

            // A failed or empty poll adds nothing, so those interfaces get no status change and no
            // port update.
            if (null != ifMos)
            {
                interfaceMos.addAll(ifMos);
            }
        }
        return interfaceMos;
    }
}
