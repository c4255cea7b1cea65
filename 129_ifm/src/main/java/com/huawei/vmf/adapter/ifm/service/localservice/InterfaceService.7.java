package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkMemberIf;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.IfDeployBusiness;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.business.UnNumberIfBusiness;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.SerialId;
import com.huawei.vmf.adapter.ifm.common.TrunkSerialId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Interface service. Covers loopback setup for serial and trunk-serial interfaces,
 * binding interface addresses to VRF change contexts for IPv4 and IPv6, and
 * removing unnumbered interfaces from a VRF.
 */
public class InterfaceService implements IInterfaceService {
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);

    /**
     * Sets the loopback for a serial interface.
     * 
     * @param devID   Device ID of the interface.
     * @param ifName  Name of the interface.
     * @param loopMode The loopback mode.
     * @param context  The ASN translation context.
     * @return Returns the CPOS or E1 port name of the serial interface, or null if it is invalid.
     */
    public String setLoopbackForSerial(int devID, String ifName, int loopMode, Object context) {
        // A name that cannot be parsed as a serial interface returns null.
        SerialId oSerialId = SerialId.parse(ifName);
        if (oSerialId == null) {
            LOGGER.error("The type of interface is not serial, ifname = {}", ifName);
            return null;
        }
        
        Interface serialMo = new Interface();
        serialMo.setDevID(devID);
        serialMo.setIfName(ifName);
        Class<? extends VmfMO> clazz = InterfaceUtil.getCposOrE1ClassBySerial(serialMo);
        // For a CPOS parent the loopback is set on the E1 channel of the CPOS port; for an E1/T1
        // parent only the port name is returned and no loopback is set.
        if (clazz.equals(CposPort.class)) {
            String strIfName = oSerialId.getCpos();
            InterfaceBusiness.setE1t1LoopbackforCpos(devID, strIfName, oSerialId.getE1Number(), loopMode,
                (IAsnTranslationContext)context);
            return strIfName;
        } else if (clazz.equals(E1t1Port.class)) {
            String strIfName = oSerialId.getE1();
            return strIfName;
        } else {
            LOGGER.error("Invalid interface name, ifName = {}", ifName);
            return null;
        }
    }

    /**
     * Sets the loopback for a trunk-serial interface.
     *
     * @param devID   Device ID of the interface.
     * @param ifName  Name of the interface.
     * @param loopMode Loopback mode.
     * @param context  The ASN translation context.
     * @return Returns the names of the CPOS trunk member interfaces.
     */
    public List<String> setLoopbackForTrunkSerial(int devID, String ifName, int loopMode, Object context) {

        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
        // 65543 is the interface type of trunk-serial
        if (65543 != ifType) {
            LOGGER.error("The type of interface is not trunk-serial, ifname = {}", ifName);
            return Collections.emptyList();
        }

        // The type check above comes first so that parsing only sees trunk-serial names.
        TrunkSerialId trunkSerialId = TrunkSerialId.parse(ifName);
        String cposTrunkName = trunkSerialId.getCposTrunk();
        Collection<CposTrunkIf> lstCposTrunkMember = queryCposByDevIdAndName(devID, cposTrunkName);
        if (CollectionUtils.isEmpty(lstCposTrunkMember)) {
            LOGGER.debug("The member of cpos-trunk is empty, cposTrunkName = {}", cposTrunkName);
            return Collections.emptyList();
        }

        List<String> lstIfName = new ArrayList<>();
        for (CposTrunkIf member : lstCposTrunkMember) {
            Collection<CposTrunkMemberIf> cposTrunkMemberIfs = member.getCposTrunkMemberIfs();
            // A trunk with no member interfaces ends the whole scan and returns the names gathered
            // so far, so later trunks are skipped.
            if (CollectionUtils.isEmpty(cposTrunkMemberIfs)) {
                LOGGER.debug("The member of cpos-trunk is empty, cposTrunkName = {}", cposTrunkName);
                return lstIfName;
            }

            for (CposTrunkMemberIf cposTrunkMember : cposTrunkMemberIfs) {
                String memberIfName = cposTrunkMember.getMemberIfName();
                lstIfName.add(memberIfName);
                // The same E1 number from the trunk-serial name is applied to every member CPOS
                // port.
                InterfaceBusiness.setE1t1LoopbackforCpos(devID, memberIfName, trunkSerialId.getE1Number(), loopMode,
                    (IAsnTranslationContext)context);
            }
        }

        return lstIfName;
    }

    /**
     * Queries CPOS trunks by DevID and interface name.
     * 
     * @param devID The device ID of the interface.
     * @param cposTrunkName The name of the CPOS trunk interface.
     * @return The CPOS trunk interface objects queried.
     */
    private Collection<CposTrunkIf> queryCposByDevIdAndName(int devID, String cposTrunkName) {
        CposTrunkIf cposTrunk = new CposTrunkIf();
        cposTrunk.setDevID(devID);
        cposTrunk.setIfName(cposTrunkName);
        // The query runs without a transaction context.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            return dao.queryByFields(CposTrunkIf.class, new String[] {"devID", "ifName"}, Collections.singletonList(cposTrunk), true);
        } catch (VMFException e) {
            LOGGER.error("getCposByCposTrunk exception!", e);
            return Collections.emptyList();
        }
    }

    /**
     * Marks the transaction as checking the deletion of an interface.
     *
     * @param contextObj Context object, not null.
     */
    public void checkDeleteInterface(Object contextObj) {
        IAsnTranslationContext asnTranslatorContext = (IAsnTranslationContext)contextObj;

        // The flag is set on the shared transaction context so later steps in the same transaction
        // can read it.
        asnTranslatorContext.getTransactionContext().addProperty("checkDeleteInterface", true);
    }

    /**
     * Updates configuration information from NE.
     *
     * @param mos Configurations read from the NE.
     */
    public void updateInterfaceFromNE(Collection<VmfMO> mos) {
        IfDeployBusiness.updateInterfaceFromNE(mos);
    }

    /**
     * Merges newly added and deleted configurations into the database.
     *
     * @param addMos Configuration to be saved in the database.
     * @param delMos Configuration to be deleted from the database.
     */
    public void mergeMos2DB(Collection<VmfMO> addMos, Collection<VmfMO> delMos) {
        IfDeployBusiness.mergeMos2DB(addMos, delMos);
    }

    /**
     * Adds change records for Interface, IPV4Address and IPV6Address to the VRF binding context.
     *
     * @param oContext Transaction context.
     * @param ifMo Interface MO.
     */
    public void addInterfaceToTempContext4Modify(Object oContext, Interface ifMo) {
        // Any context that is not a Context, null included, is logged and ignored.
        if (!(oContext instanceof Context)) {
            LOGGER.error("context failed");
            return;
        }

        Context context = (Context)oContext;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        Collection<Interface> tempIfMos = null;
        try {
            // The interface is read back by key so the stored addresses are used, not only those
            // on the passed-in object.
            tempIfMos = dao.queryByKey(Interface.class, Collections.singletonList(ifMo), true);
        } catch (VMFException e) {
            LOGGER.error("queryByKey failed", e);
            return;
        }
        // An interface missing from the database, or a failed query, leaves the VRF context
        // untouched.
        if (CollectionUtils.isEmpty(tempIfMos)) {
            return;
        }
        Interface target = tempIfMos.iterator().next();

        // An interface with no IPv4 address, no unnumbered source and no IPv6 address has nothing
        // to bind to the VRF.
        if (CollectionUtils.isEmpty(target.getIpv4Addresss()) && StringUtil.isEmpty(target.getUnNumIfName())
            && CollectionUtils.isEmpty(target.getIpv6Addresss())) {
            return;
        }
        // The stored copy is marked deployed before it is recorded as a modify in the VRF context.
        target.setDeployStatus(1);

        IMOChangeRecord<Interface> ifChangeRecord = context.getChangeRecord(Interface.class);
        // If the interface itself already changed in this transaction, nothing is copied into the
        // VRF context; a modify here is only logged.
        if (ifChangeRecord != null && ifChangeRecord.isChanged(ifMo)) {
            if (ifChangeRecord.isModified(ifMo)) {
                LOGGER.error("interface {} is modified when bound to vrf", target);
            }

            return;
        }

        Context targetContext = getIfBandToVrfContext(context);

        if (!CollectionUtils.isEmpty(target.getIpv4Addresss())) {
            // The MAIN address goes first so it is created before any sub addresses.
            sortIPV4Address(target.getIpv4Addresss());

            targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv4Addresss"));
            targetContext.addChangeRecord(Ipv4Address.class).addCreate(target.getIpv4Addresss());
        }

        if (!CollectionUtils.isEmpty(target.getIpv6Addresss())) {
            targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv6Addresss"));
            targetContext.addChangeRecord(Ipv6Address.class).addCreate(target.getIpv6Addresss());
        }
    }

    public void addInterfaceToTempContext4Modify(Object oContext, Interface ifMo, Collection<L3vpnIf> toCreateVrfIfs) {
        if (!(oContext instanceof Context)) {
            LOGGER.error("context failed");
            return;
        }

        Context context = (Context)oContext;

        // The match is by device, VR and interface name only, so an interface not listed in
        // toCreateVrfIfs leaves the context untouched.
        Interface tIfMo = getIfMo(toCreateVrfIfs, ifMo);
        if (null != tIfMo) {
            Collection<Ipv4Address> ips = ifMo.getIpv4Addresss();
            // The target holds just the key fields plus an empty address list, so the modify
            // recorded in the VRF context carries no other interface attributes.
            Interface target = cloneInterfaceKeysAndIP(ifMo);
            target.setIpv4Addresss(new ArrayList<>());
            target.setDeployStatus(1);
            Context targetContext = getIfBandToVrfContext(context);
            // A newly created interface moves all of its addresses at once; otherwise each address
            // is checked on its own change state, and an address both created and matched as
            // modified can be added to the target twice.
            if (context.getChangeRecord(Interface.class).isCreated(ifMo)) {
                targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv4Addresss"));
                targetContext.addChangeRecord(Ipv4Address.class).addCreate(ips);
                target.addIpv4Addresss(ips);
            } else {
                for (Ipv4Address ip : ips) {
                    IMOChangeRecord<Ipv4Address> changeRecord = context.getChangeRecord(Ipv4Address.class);
                    if (changeRecord.isCreated(ip)) {
                        targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv4Addresss"));
                        targetContext.addChangeRecord(Ipv4Address.class).addCreate(ip);
                        target.getIpv4Addresss().add(ip);

                    }
                    
                    // A modified address whose stored values are unchanged is recorded again as a create.
                    if (changeRecord.isModified(ip) && compareIpAddress(context, ip)) {
                        LOGGER.info("Ipv4Address is same in addInterfaceToTempContext4Modify");
                        targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv4Addresss"));
                        targetContext.addChangeRecord(Ipv4Address.class).addCreate(ip);
                        target.getIpv4Addresss().add(ip);
                    }

                    // Deleted addresses are still appended to the target's list, so the modify
                    // record lists them beside the created ones.
                    if (context.getChangeRecord(Ipv4Address.class).isDeleted(ip)) {
                        targetContext.addChangeRecord(Ipv4Address.class).addDelete(ip);
                        target.getIpv4Addresss().add(ip);
                    }
                }
            }
        }
    }

    private Interface getIfMo(Collection<L3vpnIf> toCreateVrfIfs, Interface ifMo) {
        Interface ifm = null;
        for (L3vpnIf vrfIf : toCreateVrfIfs) {
            Interface tempIfMo = new Interface();
            tempIfMo.setDevID(vrfIf.getDevID());
            tempIfMo.setVrID(vrfIf.getVrID());
            tempIfMo.setIfName(vrfIf.getIfName());
            if (tempIfMo.equals(ifMo)) {
                ifm = tempIfMo;
                break;
            }
        }
        return ifm;
    }

    /**
     * Compares whether the IP address information matches the one stored in the DB.
     * 
     * @param context DB operation context
     * @param ip object of IP address
     * @return whether the 2 IP addresses are the same
     */
    private boolean compareIpAddress(Context context, Ipv4Address ip) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        Ipv4Address ipFromDB = new Ipv4Address();
        ipFromDB.setDevID(ip.getDevID());
        ipFromDB.setIfName(ip.getIfName());
        ipFromDB.setVrID(ip.getVrID());
        ipFromDB.setIpAddr(ip.getIpAddr());

        Collection<Ipv4Address> ipFromDBs;
        try {
            ipFromDBs = dao.queryByKey(Ipv4Address.class, Arrays.asList(ipFromDB), true);
        } catch (VMFException e) {
            LOGGER.error("queryByKey failed", e);
            return false;
        }
        
        if (CollectionUtils.isEmpty(ipFromDBs)) {
            return false;
        }
        
        ipFromDB = ipFromDBs.iterator().next();
        return Objects.equals(ip.getAddrType(), ipFromDB.getAddrType())
                && Objects.equals(ip.getSubnetMask(), ipFromDB.getSubnetMask())
                && Objects.equals(ip.getNetAddr(), ipFromDB.getNetAddr());
    }

    public void addInterfaceToTempContext4ModifyForIpv6(Object oContext, Interface ifMo,
        Collection<L3vpnIf> toCreateVrfIfs) {
        if (!(oContext instanceof Context)) {
            LOGGER.error("context failed");
            return;
        }

        Context context = (Context)oContext;

        // Each matching entry in toCreateVrfIfs is handled; an interface not listed is skipped.
        for (L3vpnIf vrfIf : toCreateVrfIfs) {
            Interface tempIfMo = new Interface();
            tempIfMo.setDevID(vrfIf.getDevID());
            tempIfMo.setVrID(vrfIf.getVrID());
            tempIfMo.setIfName(vrfIf.getIfName());
            if (!tempIfMo.equals(ifMo)) {
                continue;
            }

            Interface target = cloneInterfaceKeys(ifMo);
            target.setIpv6Addresss(new ArrayList<>());
            target.setDeployStatus(1);
            Context targetContext = getIfBandToVrfContext(context);

            // When an earlier call already recorded a modify for this interface, its IPv6 list,
            // MTU and auto link-local are merged into that record instead of replacing it, keeping
            // addresses gathered earlier.
            Set<Interface> ifms = targetContext.getChangeRecord(Interface.class).getModifies();
            if (ifms.contains(target)) {
                for (Interface ifm : ifms) {
                    if (ifm.equals(target)) {
                        if (CollectionUtils.isEmpty(ifm.getIpv6Addresss())) {
                            ifm.setIpv6Addresss(ifMo.getIpv6Addresss());
                        } else {
                            ifm.getIpv6Addresss().addAll(ifMo.getIpv6Addresss());
                        }
                        ifm.setIpv6Mtu(ifMo.getIpv6Mtu());
                        ifm.setAutoLinkLocal(ifMo.getAutoLinkLocal());
                    }

                }
            }
            IMOChangeRecord<Interface> record = context.getChangeRecord(Interface.class);
            // A newly created interface moves all of its IPv6 settings; an existing one moves only
            // what changed in this transaction.
            if (record.isCreated(ifMo)) {
                doIPv6CreateChangeRecord(ifMo, target, targetContext);
            } else {
                doIPv6ModifyChangeRecord(ifMo, context, target, targetContext);
            }

        }

    }

    private void doIPv6CreateChangeRecord(Interface ifMo, Interface target, Context targetContext) {
        if (!CollectionUtils.isEmpty(ifMo.getIpv6Addresss())) {
            // The create is recorded with the target's list before ifMo's addresses are added to
            // it; whether the record sees them depends on whether addCreate keeps the list it is
            // given.
            targetContext.addChangeRecord(Ipv6Address.class).addCreate(target.getIpv6Addresss());
            target.getIpv6Addresss().addAll(ifMo.getIpv6Addresss());
            targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv6Addresss"));
        }

        // A value of -1 from AsnUtil.intValue means the field is not set, so only set fields are
        // carried over.
        if (AsnUtil.intValue(ifMo.getIpv6Mtu()) != -1) {
            target.setIpv6Mtu(ifMo.getIpv6Mtu());
            targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv6Mtu"));
            // The value is cleared on ifMo after it moves to the VRF context, so the interface's
            // own record no longer carries it.
            ifMo.setIpv6Mtu(null);
        }

        if (AsnUtil.intValue(ifMo.getAutoLinkLocal()) != -1) {
            target.setAutoLinkLocal(ifMo.getAutoLinkLocal());
            targetContext.addChangeRecord(Interface.class).addModify(target,
                Collections.singletonList("autoLinkLocal"));
            ifMo.setAutoLinkLocal(null);
        }
    }

    private void doIPv6ModifyChangeRecord(Interface ifMo, Context context, Interface target, Context targetContext) {
        if (!CollectionUtils.isEmpty(ifMo.getIpv6Addresss())) {
            // Only addresses created in this transaction move; modified or deleted IPv6 addresses
            // stay in the main context, yet the interface modify is recorded even if none move.
            for (Ipv6Address ip : ifMo.getIpv6Addresss()) {
                if (context.getChangeRecord(Ipv6Address.class).isCreated(ip)) {
                    targetContext.addChangeRecord(Ipv6Address.class).addCreate(ip);
                    target.getIpv6Addresss().add(ip);
                }
            }
            targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv6Addresss"));
        }

        IMOChangeRecord<Interface> record = context.getChangeRecord(Interface.class);
        // Only MTU changes on this interface are moved; cancelModify drops them from the main
        // record so the change is not applied there as well.
        Collection<Interface> ipv6MTus = record.getPropertyChangedMO(new String[] {"ipv6Mtu"});
        for (Interface ifmIpv6 : ipv6MTus) {
            // Equality is by key fields, so the change on this interface is found among all
            // changed interfaces.
            if (ifmIpv6.equals(target)) {
                target.setIpv6Mtu(ifmIpv6.getIpv6Mtu());
                targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv6Mtu"));
                record.cancelModify(ifmIpv6, "ipv6Mtu");
            }
        }

        // Auto link-local changes move the same way as the MTU above.
        Collection<Interface> autoLinks = record.getPropertyChangedMO(new String[] {"autoLinkLocal"});
        for (Interface ifmAuto : autoLinks) {
            if (ifmAuto.equals(target)) {
                target.setAutoLinkLocal(ifmAuto.getAutoLinkLocal());
                targetContext.addChangeRecord(Interface.class).addModify(target,
                    Collections.singletonList("autoLinkLocal"));
                record.cancelModify(ifmAuto, "autoLinkLocal");
            }
        }
    }

    /**
     * Gets the special context that saves the DB operations related to the interface and its IP address
     * binding to VRF configurations. If there is already the special context, return it directly,
     * else create a new one.
     * 
     * @param totalContext the context passed from VRF instance
     * @return the special context 
     */
    private Context getIfBandToVrfContext(Context totalContext) {
        // All callers in one transaction share the single context stored under this property, so
        // their records gather in one place; it is created on first use.
        Context tmp = (Context)totalContext.getProperty("__IfBandToVrfContext__");
        if (tmp == null) {
            tmp = new Context();
            totalContext.addProperty("__IfBandToVrfContext__", tmp);
        }

        return tmp;
    }

    private void sortIPV4Address(Collection<Ipv4Address> ipv4Addresss) {
        Iterator<Ipv4Address> it = ipv4Addresss.iterator();
        while (it.hasNext()) {
            Ipv4Address addr = it.next();
            // The first MAIN address is moved to the front and the rest keep their order; a list
            // with no MAIN address is left as it is. Example: [SUB a, MAIN b, SUB c] becomes [MAIN
            // b, SUB a, SUB c].
            if (Ipv4Address.ADDR_TYPE_ENUM.MAIN.equals(addr.getAddrType())) {
                it.remove();
                Collection<Ipv4Address> tmp = new ArrayList<Ipv4Address>();
                tmp.add(addr);
                tmp.addAll(ipv4Addresss);
                ipv4Addresss.clear();
                ipv4Addresss.addAll(tmp);
                return;
            }
        }
    }

    private Interface cloneInterfaceKeysAndIP(Interface ifMo) {
        Interface ret = new Interface();
        ret.setDevID(ifMo.getDevID());
        ret.setVrID(ifMo.getVrID());
        ret.setIfName(ifMo.getIfName());

        return ret;
    }

    private Interface cloneInterfaceKeys(Interface ifMo) {
        Interface ret = new Interface();
        ret.setDevID(ifMo.getDevID());
        ret.setVrID(ifMo.getVrID());
        ret.setIfName(ifMo.getIfName());

        return ret;
    }

    @Override
    public void unBoundUnNumberIfFromVrf(Object oContext, Set<Interface> ifms, Interface ifm) {
        UnNumberIfBusiness.unBoundUnNumberIfFromVrf(oContext, ifms);
    }
}
