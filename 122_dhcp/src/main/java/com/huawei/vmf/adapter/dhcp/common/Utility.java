/*
 * Translates DHCP relay and option 82 configuration between ASN messages and managed objects, and
 * records the resulting create, modify and delete changes in a transaction Context. The decode
 * methods feed change records. addMo2Context and its helper addKeyRef2MainMo register an MO under
 * an operation type and link it to a parent MO. deployMo and unDeployMo push a batch to the device
 * over NETCONF and then merge it into the database, each in its own Context. Bit-flag constants
 * and name-to-flag tables describe which relay fields changed, and queryDhcpRelaysFromDev reads
 * the enable state of relay entries back from their devices.
 */
package com.huawei.vmf.adapter.dhcp.common;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnOption82Conf;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnDhcpInterfaceTranslator;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnDhcpRelayTranslator;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnOption82ConfTranslator;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnOption82InsTranslator;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpInterface;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds no state; callers use INSTANCE for the instance methods and the class itself for the
 * static ones.
 */
public class Utility {
    /**
     * Within each group the change flags are distinct powers of two, so they can be ORed into one
     * mask; for example an enable change plus a server-address change gives 1 | 2 = 3.
     */
    public static final int DHCPRELAY_ENABLE_CHG = 1;

    public static final int DHCPRELAY_SERVERADDRLIST_CHG = 2;

    public static final int DHCPRELAY_BOUNDLIMIT_CHG = 4;

    public static final int DHCPRELAY_SELECTPOLICY_CHG = 8;

    public static final int DHCPRELAY_TOS_CHG = 16;

    public static final int DHCPRELAY_IPRELAYGIADDRLIST_CHG = 32;

    public static final int OPTION82_MODE_CHG = 64;

    public static final int DHCPINTERFACE_IPTTL_CHG = 0x200;

    public static final int OPTION82_CONF_CHG = 128;

    /**
     * These share the values 4 and 8 with DHCPRELAY_BOUNDLIMIT_CHG and DHCPRELAY_SELECTPOLICY_CHG,
     * so a mask that mixes both groups cannot tell them apart.
     */
    public static final int OPTION82_CONF_CODE_CHG = 4;

    public static final int OPTION82_CONF_VALUE_CHG = 8;

    public static final int SOURCEIP_CONF_CHG = 256;

    public static final int IF_ADD_CHG = 1;

    public static final int IF_DEL_CHG = 2;

    public static final int DHCP_CHG = 8192;

    public static final int DHCP_ADDRLIST_OVER_CHG = 1024;

    public static final int NDNS_MULTICAST_ENABLE_CHG = 67108864;

    public static final int VLAN_BROADCAST_FLAG = 2048;

    /**
     * Option 82 entries whose code equals this value are dropped by decodeOption82Conf.
     */
    public static final int OPT_FORMAT_CN_HUAWEI = 6;

    public static final Utility INSTANCE = new Utility();

    public static final String V8VMF_APP = "nemgr_vmf";

    private Utility() {

    }

    /**
     * Has zero rows, so the getter below can return it without a copy.
     */
    private static final Object[][] QASN_DHCP_RELAY_MASKS = new Object[0][];

    /**
     * Each row pairs a field name with its change flag: isEnable 1 (DHCPRELAY_ENABLE_CHG),
     * serverAddrs 2, hopLimit 4 (DHCPRELAY_BOUNDLIMIT_CHG), serverPolicy 8
     * (DHCPRELAY_SELECTPOLICY_CHG).
     */
    private static final Object[][] DHCP_RELAY_VPN_CFG_MASKS =
        new Object[][] { {"isEnable", 1}, {"hopLimit", 4}, {"serverPolicy", 8}, {"serverAddrs", 2}};

    /**
     * Interface-level rows add dhcpRelayGiaddrs to 32 (DHCPRELAY_IPRELAYGIADDRLIST_CHG),
     * dhcpRelaySourceOptAddrs to 256 (SOURCEIP_CONF_CHG) and vlanBroadcastFlag to 2048
     * (VLAN_BROADCAST_FLAG).
     */
    private static final Object[][] DHCP_RELAY_IF_CFG_MASKS =
        new Object[][] { {"isEnable", 1}, {"dhcpRelayServerAddrs", 2}, {"dhcpRelayGiaddrs", 32},
            {"dhcpRelaySourceOptAddrs", 256}, {"vlanBroadcastFlag", 2048}};

    private static final int V8ROUTER_MGRID = 622;

    private static final Logger LOGGER = org.slf4j.LoggerFactory.getLogger(Utility.class);

    public static Object[][] getQasnDhcpRelayMasks() {
        return QASN_DHCP_RELAY_MASKS;
    }

    /**
     * ArrayUtils.clone copies only the outer array, so callers may reorder or replace rows freely,
     * but the inner name/flag pairs are still shared with the table.
     */
    public static Object[][] getDhcpRelayVpnCfgMasks() {
        return ArrayUtils.clone(DHCP_RELAY_VPN_CFG_MASKS);
    }

    public static Object[][] getDhcpRelayIfCfgMasks() {
        return ArrayUtils.clone(DHCP_RELAY_IF_CFG_MASKS);
    }

    /**
     * Each call builds a fresh translator; the decoded object is cast, so the translator must
     * return a DhcpRelayIfCfg or a ClassCastException follows.
     */
    public DhcpRelayIfCfg decodeSap(final QAsnDhcpRelay asn, final IAsnTranslationContext context)
        throws VMFException {
        return (DhcpRelayIfCfg)new QAsnDhcpRelayTranslator().decode(asn, context);
    }

    public DhcpInterface decodeDhcpInterface(final QAsnDhcpRelay asn, final IAsnTranslationContext context)
        throws VMFException {
        // Unlike decodeSap, this uses the translator overload that fills a caller-supplied object,
        // here a new empty DhcpInterface.
        QAsnDhcpInterfaceTranslator interfaceTranslator = new QAsnDhcpInterfaceTranslator();
        DhcpInterface mo = new DhcpInterface();
        interfaceTranslator.decode(asn, mo, context);
        return mo;
    }

    public DhcpOpt82Intf decodeOpt82Intf(final QAsnDhcpRelay asn, final IAsnTranslationContext context)
        throws VMFException {
        return (DhcpOpt82Intf)new QAsnOption82InsTranslator().decode(asn, context);
    }

    public Collection<DhcpIntfOpt82Formate> decodeOption82Conf(final QAsnDhcpRelay asn,
        final IAsnTranslationContext context) throws VMFException {
        // A missing or empty option 82 list yields an immutable empty collection, so callers must
        // not add to it.
        if (CollectionUtils.isEmpty(asn.lstOption82Conf)) {
            return Collections.emptyList();
        }

        Collection<DhcpIntfOpt82Formate> opt82s = new ArrayList<DhcpIntfOpt82Formate>();
        QAsnOption82ConfTranslator decoder = new QAsnOption82ConfTranslator();

        for (Object obj : asn.lstOption82Conf) {
            QAsnOption82Conf qAsnOpt82 = (QAsnOption82Conf)obj;
            // Operation mask 2 is what decodeModifyOption82Conf treats as a deletion, so such
            // entries are left out of this plain decode.
            if (AsnUtil.intValue(qAsnOpt82.poOperMask) == 2) {
                continue;
            }
            // Entries whose code equals the format constant defined above (6) are skipped as well.
            if(qAsnOpt82.code==OPT_FORMAT_CN_HUAWEI)
                continue;
            DhcpIntfOpt82Formate opt82 = new DhcpIntfOpt82Formate();
            decoder.decode(qAsnOpt82, opt82, context);
            opt82s.add(opt82);
        }

        return opt82s;
    }

    /**
     * Turns the option 82 list of a modify message into change records, folding a delete and a
     * create of equal entries into one modify, and returns the unmatched deletions followed by all
     * creations.
     */
    public Collection<DhcpIntfOpt82Formate> decodeModifyOption82Conf(final QAsnDhcpRelay asn,
        final IAsnTranslationContext context) throws VMFException {
        Collection<DhcpIntfOpt82Formate> opt82s = new ArrayList<DhcpIntfOpt82Formate>();

        // Unlike decodeOption82Conf, a null message is accepted here, and the empty result is a
        // mutable list.
        if (asn == null || CollectionUtils.isEmpty(asn.lstOption82Conf)) {
            return opt82s;
        }

        Collection<DhcpIntfOpt82Formate> deletes = new ArrayList<DhcpIntfOpt82Formate>();
        Collection<DhcpIntfOpt82Formate> creates = new ArrayList<DhcpIntfOpt82Formate>();
        QAsnOption82ConfTranslator decoder = new QAsnOption82ConfTranslator();

        for (Object asnopt82 : asn.lstOption82Conf) {
            // A missing or zero mask means the entry is unchanged and produces neither a record
            // nor a result.
            if (((QAsnOption82Conf)asnopt82).poOperMask == null
                || ((QAsnOption82Conf)asnopt82).poOperMask.intValue() == 0) {
                continue;
            }
            DhcpIntfOpt82Formate opt82 = new DhcpIntfOpt82Formate();
            decoder.decode((QAsnOption82Conf)asnopt82, opt82, context);
            // Mask 2 is a deletion; any other nonzero value counts as a creation. Both are
            // recorded in the transaction at once and may be reverted by the pairing passes below.
            if (((QAsnOption82Conf)asnopt82).poOperMask.intValue() == 2) {
                deletes.add(opt82);
                context.getTransactionContext().addChangeRecord(DhcpIntfOpt82Formate.class).addDelete(opt82);
            } else {
                creates.add(opt82);
                context.getTransactionContext().addChangeRecord(DhcpIntfOpt82Formate.class).addCreate(opt82);
            }
        }

        // A deletion with an equal creation (by equals) is really an in-place change, so its
        // delete record is cancelled; an unmatched deletion stays recorded and is returned.
        for (DhcpIntfOpt82Formate delete : deletes) {
            boolean modify = false;
            for (DhcpIntfOpt82Formate create : creates) {
                if (delete.equals(create)) {
                    modify = true;
                    break;
                }
            }
            if (!modify) {
                context.getTransactionContext().addChangeRecord(DhcpIntfOpt82Formate.class).addDelete(delete);
                opt82s.add(delete);
            } else {
                context.getTransactionContext().addChangeRecord(DhcpIntfOpt82Formate.class).cancelDelete(delete);
            }
        }

        // Example: deletes [A] and creates [A2, B] with A.equals(A2): the create of A2 is
        // cancelled and replaced by a modify of userDefineText and optFormat, B keeps its create,
        // and the result is [A2, B].
        for (DhcpIntfOpt82Formate create : creates) {
            boolean modify = false;
            for (DhcpIntfOpt82Formate delete : deletes) {
                if (delete.equals(create)) {
                    modify = true;
                    context.getTransactionContext().addChangeRecord(DhcpIntfOpt82Formate.class).cancelCreate(create);
                    context.getTransactionContext().addChangeRecord(DhcpIntfOpt82Formate.class)
                        .addModify(create, Arrays.asList(new String[] {"userDefineText", "optFormat"}));
                    break;
                }
            }
            if (!modify) {
                context.getTransactionContext().addChangeRecord(DhcpIntfOpt82Formate.class).addCreate(create);
            }
            // Every creation is returned, paired or not, after all unmatched deletions.
            opt82s.add(create);
        }

        return opt82s;

    }

    public QAsnDhcpRelay encodeSap(final DhcpRelayIfCfg mo, final IAsnTranslationContext context)
        throws VMFException {
        return (QAsnDhcpRelay)new QAsnDhcpRelayTranslator().encode(mo, context);
    }

    public DhcpIntfOpt82Formate decodeSapOption82(final QAsnOption82Conf asn,
        final IAsnTranslationContext context) throws VMFException {
        return (DhcpIntfOpt82Formate)new QAsnOption82ConfTranslator().decode(asn, context);
    }

    public void encodeSapOption82(final DhcpIntfOpt82Formate mo, final QAsnOption82Conf asn,
        final IAsnTranslationContext context) throws VMFException {
        new QAsnOption82ConfTranslator().encode(mo, asn, context);
    }

    /**
     * Records mo in cxt according to operType, updating the deploy status of deployable MOs where
     * needed, and then links it to mainMo through addKeyRef2MainMo.
     */
    public <T extends VmfMO> void addMo2Context(final Context cxt, final EOperationType operType,
        final Class<T> clazz, final T mo, final VmfMO mainMo) {
        switch (operType) {
            case CREATE:
            case PREDEPLOY:
                cxt.addChangeRecord(clazz).addCreate(mo);
                break;
            case DEPLOY:
                if (mo instanceof DeployableMO) {
                    // An MO that is already deployed (status 1) gets no new records, but the break
                    // only leaves the switch, so its key reference to mainMo is still added.
                    if (Integer.valueOf(1).equals(((DeployableMO)mo).getDeployStatus())) {
                        break;
                    }

                    ((DeployableMO)mo).setDeployStatus(1);
                    // The status change goes to the database change record, while the create below
                    // goes to the ordinary change record.
                    cxt.addDBChangeRecord(clazz).addModify(mo, new PropertyChangeItem("deployStatus",
                        Integer.valueOf(1), Integer.valueOf(0)));
                }
                // A non-deployable MO reaches here directly and is always recorded as created.
                cxt.addChangeRecord(clazz).addCreate(mo);
                break;
            case UNDEPLOY:
                if (mo instanceof DeployableMO) {
                    // Only deployed MOs (status 1) are undeployed; any other MO skips straight to
                    // the key-reference step.
                    if (!((DeployableMO)mo).getDeployStatus().equals(1)) {
                        break;
                    }

                    ((DeployableMO)mo).setDeployStatus(0);
                    cxt.addDBChangeRecord(clazz).addModify(mo, new PropertyChangeItem("deployStatus",
                        Integer.valueOf(0), Integer.valueOf(1)));
                }
                Interface interfaceInstance = (Interface)cxt.getProperty(Interface.class.getName());
                Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                    IInterfaceUtilExtPoint.class);
                // The delete record is added only when the context carries an Interface whose name
                // has no dot (eth0 qualifies, eth0.10 does not) and no IInterfaceUtilExtPoint
                // service is registered; otherwise only the status change above is recorded.
                if (null != interfaceInstance && !interfaceInstance.getIfName().contains(".") && null == extPoint) {
                    cxt.addChangeRecord(clazz).addDelete(mo);
                }
                break;
            case DELETE:
                cxt.addChangeRecord(clazz).addDelete(mo);
                break;
            // GET records nothing but still links mo to mainMo.
            case GET:
                break;
            default:
                // Unsupported types return here and skip the key-reference step.
                LOGGER.error("unsupported oper-type:{}", operType.name());
                return;
        }

        addKeyRef2MainMo(mainMo, mo, operType, cxt);

    }

    /**
     * Adds mo to mainMo's key references and, for DEPLOY and UNDEPLOY, marks the parent as
     * modified so that the child change reaches it. A null parent, child or context makes the call
     * do nothing.
     */
    @SuppressWarnings("unchecked")
    private void addKeyRef2MainMo(final VmfMO mainMo, final VmfMO mo, final EOperationType operType,
        final Context cxt) {
        if (mainMo == null || cxt == null || mo == null) {
            return;
        }

        mainMo.addKeyRefMo(mo);

        // The parent's change record is keyed by the parent's runtime class.
        IMOChangeRecord<VmfMO> rcd = cxt.addChangeRecord((Class<VmfMO>)mainMo.getClass());
        switch (operType) {
            case DEPLOY:
                // The modified property is the child's class name. It is added only if the parent
                // is not already being created and does not already carry it, so several children
                // of one class add a single entry.
                if (!rcd.isCreated(mainMo) && !rcd.isModified(mainMo, mo.getClass().getName())) {
                    rcd.addModify(mainMo, Arrays.asList(new String[] {mo.getClass().getName()}));
                }
                break;
            case UNDEPLOY:
                // UNDEPLOY applies the same rule, but skips parents that are already being
                // deleted.
                if (!rcd.isDeleted(mainMo) && !rcd.isModified(mainMo, mo.getClass().getName())) {
                    rcd.addModify(mainMo, Arrays.asList(new String[] {mo.getClass().getName()}));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only DEPLOY drops the parent's key references of the given class; all other operation types
     * leave them in place.
     */
    public <T extends VmfMO> void removeKeyRef2MainMo(final VmfMO mainMo, final Class<T> clazz,
        final EOperationType operType) {
        if (mainMo == null) {
            return;
        }
        switch (operType) {
            case DEPLOY:
                mainMo.removeKeyRefMos(clazz);
                break;
            default:
                break;
        }
    }

    /**
     * Creates a batch of MOs in a private Context: it optionally sends them to the device first,
     * then merges them into the database.
     */
    public <T extends VmfMO> void deployMo(final Collection<T> mos, final Class<T> clazz, final boolean deployDev)
        throws VMFException {
        if (mos == null || mos.isEmpty()) {
            return;
        }

        Context cxt = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(cxt);
        // If any of the MOs already exists in the database, the whole batch is skipped, not just
        // the ones that exist.
        if (!dao.exists(clazz, mos).isEmpty()) {
            return;
        }

        IMOChangeRecord<T> rcd = cxt.addChangeRecord(clazz);
        rcd.addCreate(mos);

        if (deployDev) {
            // The first MO's feature and device ID are used for the whole batch, so all MOs must
            // share one device and one feature.
            T mo = mos.iterator().next();
            Map<FeatureName, Collection<Class<? extends VmfMO>>> features =
                new HashMap<FeatureName, Collection<Class<? extends VmfMO>>>();
            features.put(mo.getFeatureName(), Arrays.<Class<? extends VmfMO>>asList(clazz));
            // The device merge runs before the database merge; if it throws, nothing is written to
            // the database.
            DeviceAccessorFactory.getDefaultNetconfDeployer(mo.getDevID(), cxt).merge(features);
        }

        dao.merge(clazz, true);

        // After persisting, the create records are cancelled in this local context.
        for (T mo : mos) {
            cxt.addChangeRecord(clazz).cancelCreate(mo);
        }
    }

    /**
     * Mirrors deployMo with delete records, but has no existence check, so it also proceeds for
     * MOs absent from the database.
     */
    public <T extends VmfMO> void unDeployMo(final Collection<T> mos, final Class<T> clazz, final boolean deployDev)
        throws VMFException {
        if (mos == null || mos.isEmpty()) {
            return;
        }
        Context cxt = new Context();
        IMOChangeRecord<T> rcd = cxt.addChangeRecord(clazz);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(cxt);
        rcd.addDelete(mos);

        if (deployDev) {
            T mo = mos.iterator().next();
            Map<FeatureName, Collection<Class<? extends VmfMO>>> features =
                new HashMap<FeatureName, Collection<Class<? extends VmfMO>>>();
            features.put(mo.getFeatureName(), Arrays.<Class<? extends VmfMO>>asList(clazz));
            DeviceAccessorFactory.getDefaultNetconfDeployer(mo.getDevID(), cxt).merge(features);
        }

        dao.merge(clazz, true);
    }

    /**
     * For CREATE only, deletes mo from the database through a database-level record in its own
     * Context, so the stored copy is cleared before the caller's create; other operation types do
     * nothing.
     */
    public static <T extends VmfMO> void deleteBeforeCreate(final T mo, final EOperationType operType)
        throws VMFException {
        if (mo == null) {
            return;
        }
        if (EOperationType.CREATE.equals(operType)) {
            Context delContext = new Context(false);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(delContext);
            IMOChangeRecord<T> chr = delContext.addDBChangeRecord((Class<T>)mo.getClass());
            chr.addDelete(mo);
            dao.merge(mo.getClass(), true);
        }
    }

    /**
     * True for every process whose ID differs from 622, and false only for 622.
     */
    public static Boolean isPTNDev() {
        return !(ProcessInfoHelper.getRuntimeProcessInfo().getProcID() == 622);
    }

    /**
     * True only when the running application's name equals V8VMF_APP.
     */
    public static boolean isVmf() {
        return V8VMF_APP.equals(VmfCommonContants.APP_NAME);
    }

    /**
     * Reads back the isEnable state of each relay entry from its device, issuing one query job per
     * device ID, and returns the entries the devices report.
     */
    public static Collection<DhcpRelayIfCfg> queryDhcpRelaysFromDev(final Collection<DhcpRelayIfCfg> dhcps) {
        Map<Integer, Collection<DhcpRelayIfCfg>> map = new HashMap<Integer, Collection<DhcpRelayIfCfg>>();
        Collection<DhcpRelayIfCfg> dhcpRelayIfCfgs;
        // Groups the entries by device ID, so that two entries on device 5 and one on device 7
        // become two query jobs.
        for (DhcpRelayIfCfg dhcp : dhcps) {
            dhcpRelayIfCfgs = map.get(dhcp.getDevID());
            if(dhcpRelayIfCfgs == null){
                dhcpRelayIfCfgs = new ArrayList<DhcpRelayIfCfg>();
                map.put(dhcp.getDevID(), dhcpRelayIfCfgs);
            }
            dhcpRelayIfCfgs.add(dhcp);
        }
        IMOService queryService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext;
        for (Map.Entry<Integer, Collection<DhcpRelayIfCfg>> entry : map.entrySet()) {
            if (CollectionUtils.isEmpty(entry.getValue())){
                continue;
            }
            queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (DhcpRelayIfCfg dhcp : entry.getValue()) {
                // Only the isEnable attribute is requested for each entry.
                queryContext.addQueryAttributes(FeatureName.DHCP, dhcp, Collections.singletonList("isEnable"));
            }
            queryService.addQueryJob(queryContext);
        }
        try {
            // One poll runs all the queued jobs; a VMFException discards the results of every
            // device and yields an immutable empty list.
            queryService.poll();
        } catch (VMFException e) {
            LOGGER.error("queryDhcpRelayFromDev error",e);
            return Collections.emptyList();
        }
        Collection<DhcpRelayIfCfg> result = new ArrayList<DhcpRelayIfCfg>(dhcps.size());
        // Devices that have no query context after polling contribute nothing, so the result may
        // hold fewer entries than the input.
        for (Integer devId : map.keySet()) {
            QuerySchemaTranslatorContext context = queryService.getQueryContext(devId);
            if (context == null){
                continue;
            }
            result.addAll(context.getQueryResult(DhcpRelayIfCfg.class));
        }
        return result;
    }
}
