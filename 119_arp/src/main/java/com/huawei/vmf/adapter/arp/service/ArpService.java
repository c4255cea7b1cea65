/*
 * Moves static ARP entries and ARP interface settings between ASN item lists, the database and the
 * transaction context used when L3VPN instances are deployed, undeployed or deleted.
 * decodeStaticArp and encodeStaticArp convert between QAsnArpItem lists and ArpStaticTable
 * objects, using a new translator on each call. processStaticArp and processStaticArpFromDb read
 * ARP rows through ArpDao and match them to L3vpnInstance objects. processArpToL3vpn first
 * registers RBS profile bindings for every interface, then moves ARP interface records into the
 * transaction context, rewriting creates and deletes as property modifications. The two
 * addStaticArpToTempContext methods move the ArpStaticTable change record into a child Context,
 * which getStaticArpToVrfContext creates on first use and stores as a property of the same
 * transaction context.
 */
package com.huawei.vmf.adapter.arp.service;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArpItem;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArpItemList;
import com.huawei.vmf.adapter.arp.common.Utility;
import com.huawei.vmf.adapter.arp.dao.ArpDao;
import com.huawei.vmf.adapter.arp.translation.asn.QAsnArpItemTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.arp.service.IArpService;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.rbs.model.RbpInterface;
import com.huawei.vmf.adapter.fservice.rbs.model.RbsProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds no state apart from the logger and a constant name, so all working data lives in the
 * Context objects the callers pass in.
 */
public class ArpService implements IArpService {

    /**
     * logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ArpService.class);

    /**
     * Static ARP到VRF中转的事务上下文名称
     */
    private static final String STATIC_ARP_CONTEXT_PROPERTY_NAME = "__StaticArpToVrfContext__";

    /**
     * Attaches each decoded ArpStaticTable to vpn as a key-referenced object. A null or empty list
     * returns before objContext is cast, so in that case any context type is accepted.
     */
    @Override
    public void decodeStaticArp(QAsnArpItemList asnList, L3vpnInstance vpn, Object objContext) throws VMFException {
        if (null == asnList || asnList.isEmpty()) {
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;

        QAsnArpItemTranslator trans = new QAsnArpItemTranslator();

        for (Object o : asnList) {
            // Elements are iterated as Object and cast one by one, so an element of another type
            // throws ClassCastException.
            QAsnArpItem asn = (QAsnArpItem) o;
            ArpStaticTable arpStatic = trans.decode(asn, context);
            vpn.addKeyRefMo(arpStatic);
        }

    }

    /**
     * Loads the static ARP rows for all given VRFs in one DAO call. Each row is then registered
     * through Utility.addMo2Context, under operType, for every VRF with the same device ID and VRF
     * name. The same collection object is returned on every path. Example: a row with devID 3 and
     * vrfName "A" is registered for the VRF with devID 3 and name "A", but not for the VRF with
     * devID 4 and name "A".
     */
    public Collection<L3vpnInstance> processStaticArp(Collection<L3vpnInstance> l3vpns, Object objContext, EOperationType operType) throws VMFException {

        ArpDao dao =
                (ArpDao) (DaoFactory.getInstance().
                        getExtendDao(DaoFactory.VMF_DB, null, ArpDao.class));
        Collection<ArpStaticTable> relayVpns = dao.queryArpStaticTables(l3vpns);
        if (CollectionUtils.isEmpty(relayVpns)) {
            return l3vpns;
        }
        Context context = (Context) objContext;
        for (L3vpnInstance l3vpn : l3vpns) {
            for (ArpStaticTable staticTable : relayVpns) {
                // Device IDs are compared by intValue, so two distinct boxed objects with equal
                // values still match; a null ID on either side throws NullPointerException.
                if (l3vpn.getDevID().intValue() == staticTable.getDevID().intValue() && l3vpn.getVrfName()
                        .equals(staticTable.getVrfName())) {
                    Utility.INSTANCE.addMo2Context(context, operType, ArpStaticTable.class, staticTable, l3vpn);
                }
            }
        }

        return l3vpns;
    }

    /**
     * Never returns null. Null or empty input gives an empty list; otherwise the list holds one
     * encoded item per table, in iteration order.
     */
    public QAsnArpItemList encodeStaticArp(Collection<ArpStaticTable> arpStaticTables, Object context)
            throws VMFException {

        QAsnArpItemList arpList = new QAsnArpItemList();
        if (CollectionUtils.isEmpty(arpStaticTables)) {
            return arpList;
        }
        QAsnArpItemTranslator trans = new QAsnArpItemTranslator();
        for (ArpStaticTable staticTable : arpStaticTables) {
            arpList.add(trans.encode(staticTable, (IAsnTranslationContext) context));
        }
        return arpList;
    }

    /**
     * Builds an Interface key (devID, vrID, ifName) from each L3vpnIf of every VRF and loads the
     * matching ArpInterface rows in one query. Each row is attached to the VRF that owns an
     * interface with the same three keys, and then the static ARP tables for the VRFs are
     * returned. A VMFException is logged and swallowed, so the result is null on failure, and some
     * VRFs may already carry attached ArpInterface objects at that point.
     */
    @Override
    public Collection<ArpStaticTable> processStaticArpFromDb(Collection<L3vpnInstance> l3vpns) {
        // Starts as null, so a failure before the final query leaves the method returning null.
        Collection<ArpStaticTable> arpStaticTables = null;
        try {
            ArpDao dao =
                    (ArpDao) (DaoFactory.getInstance().
                            getExtendDao(DaoFactory.VMF_DB, null, ArpDao.class));
            // Only the three key fields are copied into new Interface objects, which serve purely
            // as query conditions.
            Collection<Interface> interfaceKeys = new ArrayList<>();
            for (L3vpnInstance l3vpn : l3vpns) {
                if (l3vpn.getL3vpnIfs() != null) {
                    for (L3vpnIf ifMo : l3vpn.getL3vpnIfs()) {
                        Interface mo = new Interface();
                        mo.setDevID(ifMo.getDevID());
                        mo.setVrID(ifMo.getVrID());
                        mo.setIfName(ifMo.getIfName());
                        interfaceKeys.add(mo);
                    }
                }
            }
            Collection<ArpInterface> arpInterfaces = new ArrayList<>();
            // The DAO is queried only when at least one key exists; otherwise arpInterfaces stays
            // an empty list and the matching loop below does nothing.
            if (!CollectionUtils.isEmpty(interfaceKeys)) {
                arpInterfaces = dao.queryArpAgents(interfaceKeys);
            }
            for (L3vpnInstance l3vpn : l3vpns) {
                if (CollectionUtils.isEmpty(l3vpn.getL3vpnIfs())) {
                    continue;
                }
                for (L3vpnIf l3vpnIf : l3vpn.getL3vpnIfs()) {
                    for (ArpInterface arpInterface : arpInterfaces) {
                        // ifName is compared with equals called on the returned row, so a row with
                        // a null ifName throws NullPointerException; the IDs are compared by int
                        // value.
                        if (arpInterface.getIfName().equals(l3vpnIf.getIfName()) && arpInterface.getDevID().intValue() == l3vpnIf.getDevID().intValue() &&
                                arpInterface.getVrID().intValue() == l3vpnIf.getVrID().intValue()) {
                            l3vpn.addKeyRefMo(arpInterface);
                        }
                    }
                }
            }
            // Runs even when no interface key was found, because this query takes only the VRF
            // list.
            arpStaticTables = dao.queryArpStaticTables(l3vpns);

        } catch (VMFException e) {
            LOGGER.error("DhcpService.processSAP error", e);

        }
        return arpStaticTables;
    }

    /**
     * Makes two passes over vrf2Sap. The first binds RBS profiles for the interfaces of every VRF
     * before any ARP record is touched; the second handles ARP interfaces one VRF at a time. A
     * VMFException in either pass is logged and stops the rest of the work, while changes already
     * added to the context remain.
     */
    @Override
    public void processArpToL3vpn(Map<L3vpnInstance, Collection<Interface>> vrf2Sap, Object objContext) {
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;

        // objContext is cast and read before the try block, so a wrong context type throws
        // ClassCastException outside the VMFException handling.
        LOGGER.info("begin processArpToL3vpn context.getOperType()={}", context.getOperType());

        try {
            for (Map.Entry<L3vpnInstance, Collection<Interface>> entry : vrf2Sap.entrySet()) {
                Collection<Interface> vrfRelatedIfs = entry.getValue();
                // 首先绑定Interface-Profile关联关系
                bindRbsProfile(vrfRelatedIfs, context);
            }

            // A DAO is obtained for each map entry, and queryArpAgents receives only the
            // interfaces of that VRF.
            for (Map.Entry<L3vpnInstance, Collection<Interface>> entry : vrf2Sap.entrySet()) {
                Collection<Interface> interfaceKeys = entry.getValue();
                ArpDao dao =
                        (ArpDao) (DaoFactory.getInstance().
                                getExtendDao(DaoFactory.VMF_DB, null, ArpDao.class));
                Collection<ArpInterface> arpInterfaceResults = dao.queryArpAgents(interfaceKeys);
                // An empty result skips the whole entry, including the create and delete rewriting
                // below for this iteration.
                if (arpInterfaceResults.isEmpty()) {
                    LOGGER.warn("processArpToL3vpn queryArpAgents is empty, L3vpnInstance={}", entry.getKey());
                    continue;
                }
                Map<Interface, ArpInterface> ifCfgMap = Utility.INSTANCE.getArpInterfaceMap(arpInterfaceResults);

                for (Interface ifm : interfaceKeys) {
                    // Interfaces with no ARP row in the map built by Utility.getArpInterfaceMap
                    // get null and are skipped.
                    ArpInterface arp = ifCfgMap.get(ifm);
                    if (arp != null) {
                        Utility.INSTANCE.addMo2Context(context.getTransactionContext(), context.getOperType(), ArpInterface.class, arp, entry.getKey());
                    }
                }
                // The ArpInterface change record is read after the registrations above, so the
                // creates and deletes examined below can include objects added in this iteration.
                IMOChangeRecord<ArpInterface> arpStatic = context.getTransactionContext().addChangeRecord(ArpInterface.class);
                // Creates are not kept as creates. Each created ArpInterface becomes a modify of
                // its five enable properties, pairing the object's current value with 0. The
                // create list is then emptied so that the object is not also created.
                if (arpStatic.hasCreate()) {
                    for(ArpInterface arpInterface : arpStatic.getCreates()){
                        arpStatic.addModify(arpInterface,new PropertyChangeItem("interProxyEnable",arpInterface.getInterProxyEnable(),0));
                        arpStatic.addModify(arpInterface,new PropertyChangeItem("routeProxyEnable",arpInterface.getRouteProxyEnable(),0));
                        arpStatic.addModify(arpInterface,new PropertyChangeItem("distriEnable",arpInterface.getDistriEnable(),0));
                        arpStatic.addModify(arpInterface,new PropertyChangeItem("hostCollectEnable",arpInterface.getHostCollectEnable(),0));
                        arpStatic.addModify(arpInterface,new PropertyChangeItem("innerProxyEnable",arpInterface.getInnerProxyEnable(),0));
                    }
                    arpStatic.getCreates().clear();                   
                }
                // Deletes are rewritten the same way: doArpInterfaceDelete turns them into
                // modifies and clears the delete list.
                doArpInterfaceDelete(arpStatic, context);
               
            }
        } catch (VMFException e) {
            LOGGER.error("ArpExtPoint.processSAP error", e);
        }
    }

    /**
     * Acts only for DEPLOY and leaves the context untouched for any other type. Moves all
     * ArpStaticTable creates and deletes from cxt into the child context given by
     * getStaticArpToVrfContext and empties them from cxt.
     */
    @Override
    public void addStaticArpToTempContextForDeploy(Object cxt, EOperationType operType) {
        if (!EOperationType.DEPLOY.equals(operType)) {
            return;
        }
        IMOChangeRecord<ArpStaticTable> arpStatic = ((Context) cxt).addChangeRecord(ArpStaticTable.class);
        Context targetContext = getStaticArpToVrfContext((Context) cxt);

        targetContext.addChangeRecord(ArpStaticTable.class).addCreate(arpStatic.getCreates());
        targetContext.addChangeRecord(ArpStaticTable.class).addDelete(arpStatic.getDeletes());
        arpStatic.getCreates().clear();
        arpStatic.getDeletes().clear();
        // Each modify is registered again in the child context as ifName and peVid changes whose
        // two values are both the object's current value, so those properties count as changed
        // without any value difference.
        if (arpStatic.hasModify()) {
            Collection<ArpStaticTable> modifyMos = arpStatic.getModifies();
            for (ArpStaticTable modifyMo : modifyMos) {
                targetContext.addChangeRecord(ArpStaticTable.class).addModify(modifyMo, new PropertyChangeItem("ifName", modifyMo.getIfName(), modifyMo.getIfName()));
                targetContext.addChangeRecord(ArpStaticTable.class).addModify(modifyMo, new PropertyChangeItem("peVid", modifyMo.getPeVid(), modifyMo.getPeVid()));
            }
        }
        // Cleared outside the hasModify check; clearing an empty modify collection has no effect.
        arpStatic.getModifies().clear();
    }

    /**
     * Unlike the deploy variant, this runs for every operation type. Each create, delete and
     * modify is copied into both the child context and the DB change record, and then the
     * device-side record is cleared. Example: two creates and one modify become two creates plus
     * two property modifies in the child context, the same in the DB record, and the source record
     * ends up empty.
     */
    @Override
    public void addStaticArpToTempContext4Modify(Object contextOrg) {
        Context context = (Context) contextOrg;
        IMOChangeRecord<ArpStaticTable> arpStatic = context.addChangeRecord(ArpStaticTable.class);
        IMOChangeRecord<ArpStaticTable> arpStaticDb = context.addDBChangeRecord(ArpStaticTable.class);
        Context targetContext = getStaticArpToVrfContext(context);
        IMOChangeRecord<ArpStaticTable> changeRecordContext = targetContext.addChangeRecord(ArpStaticTable.class);
        // Items are added one at a time here, whereas the deploy variant passes whole collections.
        for(ArpStaticTable createMo : arpStatic.getCreates()){
            changeRecordContext.addCreate(createMo);
            arpStaticDb.addCreate(createMo);
        }
        for(ArpStaticTable deleteMo : arpStatic.getDeletes()){
            changeRecordContext.addDelete(deleteMo);
            arpStaticDb.addDelete(deleteMo);
        }
        arpStatic.getCreates().clear();
        arpStatic.getDeletes().clear();
        if (arpStatic.hasModify()) {
            Collection<ArpStaticTable> modifyMos = arpStatic.getModifies();
            for (ArpStaticTable modifyMo : modifyMos) {
                changeRecordContext.addModify(modifyMo,new PropertyChangeItem("ifName",modifyMo.getIfName(),modifyMo.getIfName()));
                changeRecordContext.addModify(modifyMo,new PropertyChangeItem("peVid",modifyMo.getPeVid(),modifyMo.getPeVid()));
                arpStaticDb.addModify(modifyMo,new PropertyChangeItem("ifName",modifyMo.getIfName(),modifyMo.getIfName()));
                arpStaticDb.addModify(modifyMo,new PropertyChangeItem("peVid",modifyMo.getPeVid(),modifyMo.getPeVid()));
            }
        }
        arpStatic.getModifies().clear();
    }

    /**
     * Returns at once when there are no deletes. Each deleted ArpInterface has its five enable
     * flags set to false and is turned into a modify of those five properties, and the operation
     * type decides which record receives the modify. The delete list is cleared at the end, so
     * none of these objects remains a delete.
     */
    private void doArpInterfaceDelete(IMOChangeRecord<ArpInterface> arpStatic,
                                      IAsnTranslationContext context) {
        if (!arpStatic.hasDelete()) {
            return;
        }
        // The Interface delete list is read for every operation type but is consulted only for
        // UNDEPLOY.
        IMOChangeRecord<Interface> interfaceRec = context.getTransactionContext().getChangeRecord(Interface.class);
        IMOChangeRecord<ArpInterface> arpStaticDb = context.getTransactionContext().addDBChangeRecord(ArpInterface.class);
        Collection<Interface> deleteRed = interfaceRec.getDeletes();
        boolean isDelete;
        // isDelete is reset for each ARP interface so that one match does not carry over to the
        // next.
        for (ArpInterface arpInterface : arpStatic.getDeletes()) {
            isDelete = false;
            arpInterface.setInterProxyEnable(false);
            arpInterface.setRouteProxyEnable(false);
            arpInterface.setDistriEnable(false);
            arpInterface.setHostCollectEnable(false);
            arpInterface.setInnerProxyEnable(false);
            // 只有undeply才删除设备，delete只删除保存的信息，不删除真实设备的信息
            if (EOperationType.UNDEPLOY.equals(context.getOperType())) {
                // undeply时需要判断是够删除设备信息
                for (Interface delete : deleteRed) {
                    // UNDEPLOY matches on ifName, devID and vrID, using equals on the boxed IDs.
                    // An ARP interface whose interface is not being deleted is only disabled in
                    // memory and gets no modify record.
                    if (arpInterface.getIfName().equals(delete.getIfName()) && arpInterface.getDevID().equals(delete.getDevID())
                            && arpInterface.getVrID().equals(delete.getVrID())) {
                        isDelete = true;
                        break;
                    }
                }
                if (isDelete) {
                    // 需要删除设备数据
                    arpStatic.addModify(arpInterface, Arrays.asList("interProxyEnable",
                                                                    "routeProxyEnable",
                                                                    "distriEnable",
                                                                    "hostCollectEnable",
                                                                    "innerProxyEnable"));
                }
            } else if (EOperationType.DELETE.equals(context.getOperType())) {
                // delete只做数据库操作
                arpStaticDb.addModify(arpInterface, Arrays.asList("interProxyEnable",
                                                                  "routeProxyEnable",
                                                                  "distriEnable",
                                                                  "hostCollectEnable",
                                                                  "innerProxyEnable"));
            } else {
                 // Any operation other than UNDEPLOY and DELETE records the modify on the
                 // device-side record, the same as a matched UNDEPLOY.
                 arpStatic.addModify(arpInterface, Arrays.asList("interProxyEnable",
                                                                    "routeProxyEnable",
                                                                    "distriEnable",
                                                                    "hostCollectEnable",
                                                                    "innerProxyEnable"));
            }
        }

        // The list is cleared after the loop rather than inside it, so the collection is never
        // changed while it is being iterated.
        arpStatic.getDeletes().clear();

    }

    /**
     * RBS绑定接口信息
     *
     * @param lstIfMo      接口列表
     * @param context 转换上下文
     * @throws VMFException 异常
     */
    private void bindRbsProfile(Collection<Interface> lstIfMo, IAsnTranslationContext context)
            throws VMFException {

        // Query conditions carry only devID and ifName, matching the two fields given to
        // queryByFields. vrID is not part of the query, but getRbpIfCfgMap also requires vrID to
        // match.
        List<RbpInterface> lstCondition = new ArrayList<>(lstIfMo.size());

        for (Interface ifMo : lstIfMo) {
            RbpInterface rbpIfMo = new RbpInterface();
            rbpIfMo.setDevID(ifMo.getDevID());
            rbpIfMo.setIfName(ifMo.getIfName());
            lstCondition.add(rbpIfMo);
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<RbpInterface> lstRbpIf = dao.queryByFields(RbpInterface.class, new String[]{"ifName", "devID"},
                                                              lstCondition, false);
        Map<RbpInterface, Interface> rbsIfMap = getRbpIfCfgMap(lstIfMo, lstRbpIf);
        // Builds one RbsProfile index object per returned RBP interface, holding only that
        // interface, so each profile change in the context concerns a single binding. A row with
        // no matching Interface gets null from rbsIfMap.get, and addMo2Context ignores it.
        for (RbpInterface rbpIfMo : lstRbpIf) {
            RbsProfile rbsMoIndex = new RbsProfile();
            rbsMoIndex.setDevID(rbpIfMo.getDevID());
            rbsMoIndex.setVrID(rbpIfMo.getVrID());
            rbsMoIndex.setRbpName(rbpIfMo.getRbpName());
            rbsMoIndex.setRbpInterfaces(new ArrayList<>());
            // 用于查询原始数据的索引Mo，必须带上需要操作的rbp_name和ifName。
            rbsMoIndex.getRbpInterfaces().add(rbpIfMo);
            addMo2Context(context.getTransactionContext(), context.getOperType(), rbsMoIndex, rbsIfMap.get(rbpIfMo));
        }

    }

    /**
     * 将rbs_profile的实例往事务里添加，此时这里涉及4处需要添加，包括IF的关联和两处（rbs_profile及rbp_interface）的控制
     *
     * @param cxt      事务上下文
     * @param operType 操作类型
     * @param mo       rbs的Mo
     * @param mainMo   主(ifMo)
     */
    private void addMo2Context(Context cxt, EOperationType operType, RbsProfile mo, Interface mainMo) {
        // A null main interface, meaning no Interface matched the RBP row, makes the call a no-op.
        if (null == mainMo) {
            return;
        }

        // A null operType throws NullPointerException at the switch.
        switch (operType) {
            case UNDEPLOY:
                // 已下发对象需要走UNDEPLOY流程
                doUnDeployRbsProfile(mainMo, mo, cxt);
                break;
            // DELETE writes only DB change records: the profile's rbpInterfaces list is marked
            // modified and its RBP interfaces are deleted from the DB, with no device-side record.
            case DELETE: {
                IMOChangeRecord<RbsProfile> crdProfile = cxt.addDBChangeRecord(RbsProfile.class);
                crdProfile.addModify(mo, Collections.singletonList("rbpInterfaces"));
                IMOChangeRecord<RbpInterface> crdDBRbpIf = cxt.addDBChangeRecord(RbpInterface.class);
                crdDBRbpIf.addDelete(mo.getRbpInterfaces());
                mainMo.addKeyRefMo(mo);
                break;
            }
            case DEPLOY:
                doDeployRbsProfile(mainMo, mo, cxt);
                break;
            // CREATE, PREDEPLOY and GET register nothing; any other type is only logged.
            case CREATE:
            case PREDEPLOY:
            case GET:
                break;
            default:
                LOGGER.error("unsupported oper-type:{}", operType.name());
        }
    }

    /**
     * Marks the profile as modified on both the device and DB sides, then creates each RBP
     * interface that is not yet deployed. deployStatus 1 marks a deployed binding. Rows already at
     * 1 are skipped, so a repeated deploy adds no second create. Rows with null or any other value
     * are set to 1, created on the device side, and recorded in the DB as a deployStatus change
     * between 1 and 0.
     */
    private void doDeployRbsProfile(Interface mainMo, RbsProfile mo, Context cxt) {
        // 1.写入RBS profile中间（db）表，用于恢复时获取信息
        IMOChangeRecord<RbsProfile> crdProfile = cxt.addChangeRecord(RbsProfile.class);
        crdProfile.addModify(mo, Collections.singletonList("rbpInterfaces"));

        IMOChangeRecord<RbsProfile> crdDBProfile = cxt.addDBChangeRecord(RbsProfile.class);
        crdDBProfile.addModify(mo, Collections.singletonList("rbpInterfaces"));

        // 2.写入RBS-INTERFACE(DB/device)
        IMOChangeRecord<RbpInterface> crdDevRbpIf = cxt.addChangeRecord(RbpInterface.class);
        IMOChangeRecord<RbpInterface> crdDBRbpIf = cxt.addDBChangeRecord(RbpInterface.class);

        for (RbpInterface rbpIfMo : mo.getRbpInterfaces()) {
            // The null check comes first because unboxing a null status in the comparison with 1
            // would throw NullPointerException.
            if ((rbpIfMo.getDeployStatus() != null) && rbpIfMo.getDeployStatus() == 1) {
                continue;// 已处理
            }
            rbpIfMo.setDeployStatus(1);
            crdDevRbpIf.addCreate(rbpIfMo);
            // 此时直接修改DB，以DB实现恢复功能
            crdDBRbpIf.addModify(rbpIfMo, new PropertyChangeItem("deployStatus", 1, 0));
        }
        // 3.添加关联
        mainMo.addKeyRefMo(mo);
    }

    /**
     * Mirrors the deploy path. Rows whose status is set and is not 1 are skipped; the rest are set
     * to 0. Interfaces that Utility.isSupportDelDev accepts by name get a device-side delete and a
     * device-side profile modify; the others get only a DB delete. Every processed row also gets a
     * DB deployStatus change between 0 and 1.
     */
    private void doUnDeployRbsProfile(Interface mainMo, RbsProfile mo, Context cxt) {
        IMOChangeRecord<RbsProfile> crdProfile = cxt.addDBChangeRecord(RbsProfile.class);
        crdProfile.addModify(mo, Collections.singletonList("rbpInterfaces"));

        IMOChangeRecord<RbsProfile> crdDevProfile = cxt.addChangeRecord(RbsProfile.class);
        IMOChangeRecord<RbpInterface> crdDevRbpIf = cxt.addChangeRecord(RbpInterface.class);
        IMOChangeRecord<RbpInterface> crdDBRbpIf = cxt.addDBChangeRecord(RbpInterface.class);

        for (RbpInterface rbpIfMo : mo.getRbpInterfaces()) {
            // Unlike the deploy check, a null status is not skipped here, so a row with no status
            // is handled as deployed.
            if ((rbpIfMo.getDeployStatus() != null) && rbpIfMo.getDeployStatus() != 1) {
                continue; // 已处理
            }
            // 只有supportDelNowDev才支持删除device
            rbpIfMo.setDeployStatus(0);
            if (Utility.isSupportDelDev(rbpIfMo.getIfName())) {
                crdDevRbpIf.addDelete(rbpIfMo);
                crdDevProfile.addModify(mo, Collections.singletonList("rbpInterfaces"));
            } else {
                crdDBRbpIf.addDelete(rbpIfMo);
            }

            crdDBRbpIf.addModify(rbpIfMo, new PropertyChangeItem("deployStatus", 0, 1));
        }

        mainMo.addKeyRefMo(mo);
    }

    /**
     * 根据返回结果封装map
     *
     * @param interfaceKeys   接口索引列表
     * @param rbpIfResults 查询结果
     * @return map
     */
    private Map<RbpInterface, Interface> getRbpIfCfgMap(Collection<Interface> interfaceKeys, Collection<RbpInterface> rbpIfResults) {

        // For each interface key, the first RBP row with equal devID, vrID and ifName becomes a
        // map key pointing to that interface; the break stops at that first match. If two keys
        // match the same row, the later key overwrites the earlier value. Rows with no matching
        // key are absent, so lookups for them return null.
        Map<RbpInterface, Interface> rbpIfCgfMap = new HashMap<RbpInterface, Interface>();

        for (Interface interfaceKey : interfaceKeys) {
            for (RbpInterface rbpIfCfg : rbpIfResults) {
                if (interfaceKey.getDevID().intValue() == rbpIfCfg.getDevID().intValue() && interfaceKey.getVrID()
                        .intValue() == rbpIfCfg.getVrID().intValue() && interfaceKey.getIfName().equals(rbpIfCfg.getIfName())) {
                    rbpIfCgfMap.put(rbpIfCfg, interfaceKey);
                    break;
                }
            }
        }
        return rbpIfCgfMap;
    }

    /**
     * 获取transationContext中需要动真实设备的ArpStaticTable数据缓存
     *
     * @param totalContext 总的事务上下文
     * @return 数据缓存的事务上下文
     */
    private Context getStaticArpToVrfContext(Context totalContext) {
        // Creates the child Context on first use and stores it in the total context under
        // STATIC_ARP_CONTEXT_PROPERTY_NAME, so every later call with the same total context
        // returns the same child and the static ARP changes accumulate there. A property of
        // another type stored under that name would throw ClassCastException at the cast.
        Object tmp = totalContext.getProperty(STATIC_ARP_CONTEXT_PROPERTY_NAME);
        Context ret;

        if (null == tmp) {
            ret = new Context();
            totalContext.addProperty(STATIC_ARP_CONTEXT_PROPERTY_NAME, ret);
        } else {
            ret = (Context) tmp;
        }
        return ret;

    }
}
