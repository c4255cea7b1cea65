/*
 * Acts as the interface-management service, turning ASN SAP messages, database rows and device
 * poll results into interface objects and the change records that drive deployment. Most public
 * methods either delegate to the business helpers or query through DaoFactory DAOs and a
 * DefaultMOService poll. processSAP loads interfaces and then files each one, plus two levels of
 * its key-referenced objects, into the transaction Context according to the operation type.
 * Device-bound changes go through addChangeRecord and database-only changes through
 * addDBChangeRecord. Some steps share state through named Context properties, such as the separate
 * VRF-binding context or the sets of addresses not to configure.
 */
package com.huawei.vmf.adapter.ifm.service.localservice;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.service.IInterfaceServiceExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceExtCheckService;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.business.AtmBundleServer;
import com.huawei.vmf.adapter.ifm.business.IfDeployBusiness;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.business.IpAddressBusiness;
import com.huawei.vmf.adapter.ifm.business.PwSapBusiness;
import com.huawei.vmf.adapter.ifm.business.translation.atm.QAsnAtmSapTranslator;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.sap.IInterfaceRtnSAPProcessExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmAssociateFunctionExtPoint;
import com.huawei.vmf.adapter.extendpoint.vpls.translation.asn.IQAsnSAPL2MultiCastLimitTranslatorExtPoint;
import com.huawei.vmf.adapter.fservice.ifm.model.AbstractIpAddress;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.ifm.business.PortBusiness;
import com.huawei.vmf.adapter.ifm.business.VClusterBusiness;
import com.huawei.vmf.adapter.ifm.business.sap.QAsnGetSap;
import com.huawei.vmf.adapter.ifm.common.builder.InterfaceBuilder;
import com.huawei.vmf.common.util.StringZipUtils;
import org.apache.commons.lang3.StringUtils;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleIf;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ifm.model.LagMemberIf;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.TdmIf;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.ethernet.QAsnSmartTerminationTranslator;
import java.util.Objects;
import java.util.stream.Collectors;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleMember;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.CposChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.E1t1Info;
import java.util.LinkedList;
import com.huawei.network.qasn.m_q_interface_model.QAsnTPStatisticCfg;
import com.huawei.network.qasn.m_q_interface_model.QAsnTPStatisticCfgList;
import com.huawei.network.qasn.m_q_ip_migrate_model.QAsnSAPCheckList;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.ifm.business.UnNumberIfBusiness;
import com.huawei.vmf.adapter.ifm.business.VlanBusiness;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnTPStatCfgTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnSAPSpecTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkMemberIf;
import com.huawei.vmf.adapter.ifm.common.SerialId;
import com.huawei.vmf.adapter.ifm.common.TrunkSerialId;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnModifyCTPInfoRpt;
import com.huawei.vmf.adapter.common.global.GlobalRes;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.GveGroupInstance;
import com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.ifm.business.EvcSupportBusiness;
import com.huawei.vmf.adapter.ifm.business.sap.DelCTPInfo;
import com.huawei.vmf.adapter.ifm.business.sap.GetCTPInfo;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnIPV6ConfigTranslator;
import com.huawei.vmf.adapter.ifm.listener.notify.QAsnModifyCTPInfoAndQoSRptNotify;

/**
 * Holds no per-instance state, so every call works only on its arguments, the Context it is given
 * and the DAOs. The one static field is rewritten by getAlreadyUsedId on each call.
 */
public class InterfaceService implements IInterfaceService {
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);

    private static final int ADMIN_STATUS_DOWN = 0;

    private static final int ADMIN_STATUS_UP = 1;

    /**
     * Shared by all instances and reassigned from Activator on every getAlreadyUsedId call, so it
     * always holds the service list read by the most recent call rather than a cached set.
     */
    private static List<IInterfaceExtCheckService> interfaceExtCheckServices;

    /**
     * Returns the PwSapBusiness map as is, with no filtering or copying here.
     */
    public Map<QAsnSAP, Integer> checkSAPForPW(Collection<QAsnSAP> asnPreLists, Collection<QAsnSAP> asnMainLists) {
        return PwSapBusiness.checkSAPForPW(asnPreLists, asnMainLists);
    }

    /**
     * The context must be an IAsnTranslationContext or the cast throws ClassCastException. The map
     * of IDs already used by extension services is built first and passed in, so the allocator can
     * leave those sub-interface numbers alone.
     */
    @Override
    public Collection<Interface> allocSubIf(Collection<Interface> mainIfMos, Object context) throws VMFException {
        return InterfaceBusiness.allocSubIf(mainIfMos, (IAsnTranslationContext) context,
            getAlreadyUsedId(context, mainIfMos));
    }

    /**
     * Wraps the FDN-based overload and turns an empty Optional into null for callers that expect a
     * plain String.
     */
    public String allocSubIf(UniResID mainPortFdn) {
        return allocSubIf(mainPortFdn.getStrFDN()).orElse(null);
    }

    /**
     * Runs the allocation with a fresh translation context and a new transaction Context, so
     * nothing is recorded in any caller's transaction.
     */
    public Optional<String> allocSubIf(String mainFDN) {
        Interface mainPort = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(mainFDN);
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setTransactionContext(new Context());
        try {
            Collection<Interface> mainIfMos = Collections.singletonList(mainPort);
            Collection<Interface> tmpIfms = InterfaceBusiness.allocSubIf(mainIfMos, asnTranslationContext,
                getAlreadyUsedId(asnTranslationContext, mainIfMos));
            // Only the first allocated interface's name is used, so with one main port at most one
            // name comes back; an empty result gives Optional.empty.
            return tmpIfms.isEmpty() ? Optional.empty()
                : Optional.ofNullable(tmpIfms.iterator().next().getIfName());
        } catch (VMFException e) {
            // An allocation failure is logged and turned into an empty Optional instead of being
            // thrown.
            LOGGER.error("exception,", e);
            return Optional.empty();
        }
    }

    /**
     * Builds a map keyed by each extension service's name, whose value maps interfaces to the
     * sub-interface IDs that service already uses. If two services report the same name, the later
     * one overwrites the earlier.
     */
    private Map<String, Map<Interface, Set<Integer>>> getAlreadyUsedId(Object context, Collection<Interface> ifms) {
        Map<String, Map<Interface, Set<Integer>>> result = new HashMap<>();
        // Reloading the list here means services registered after an earlier call are still seen.
        interfaceExtCheckServices = Activator.getServiceList(IInterfaceExtCheckService.class);
        if (CollectionUtils.isEmpty(interfaceExtCheckServices)) {
            return result;
        }
        if (CollectionUtils.isEmpty(ifms)) {
            return result;
        }
        // A service that returns null adds no entry; a service that returns an empty map still
        // gets one.
        for (IInterfaceExtCheckService service : interfaceExtCheckServices) {
            Map<Interface, Set<Integer>> tmp = service.getUsedSubInterfaceId(context, ifms);
            if (null == tmp) {
                continue;
            }
            String serviceName = service.getServiceName();
            result.put(serviceName, tmp);
        }
        return result;
    }

    /**
     * Runs only on PTN, judged by Utils.isPtn, and returns at once for an empty list. The context
     * must be a Context.
     */
    public void checkIpAddressForL3vpn(List<Interface> interfaces, Object context) {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }
        if (!Utils.isPtn()) {
            return;
        }

        // Each stored IPv4 address that matches one of the given interfaces marks that interface
        // with an IP-address-conflict result, so any stored address on these interfaces counts as
        // a conflict.
        Collection<Ipv4Address> ipAddrMos = IpAddressBusiness.queryIpv4AddressesByInterfaces(interfaces);
        for (Ipv4Address ipv4Address : ipAddrMos) {
            InterfaceBusiness.filterInterfaceByIpv4(ipv4Address, interfaces).ifPresent(inf -> ((Context) context)
                .getOperResult()
                .addMoOperResult(inf, ErrorCode.VMF_ADP_IFM_IP_ADDRESS_CONFLICT));
        }
    }

    /**
     * Flags main interfaces that end up with neither an IPv4 nor an IPv6 address, counting the
     * stored addresses plus those added or changed in this transaction. The context must be a
     * Context. Each flagged interface gets IFM_IP_ADDRESS_CONFLICT_NOT_EXIST.
     */
    public void checkIfIPAddreExists(List<Interface> interfaces, Object context) {
        IApplyDifference appDiff = FrameExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IApplyDifference.class);
        // When the IApplyDifference extension is present and reports that Ethernet sub-interface
        // deletion is unsupported, the whole check is skipped; when the extension is absent the
        // check runs.
        if (null != appDiff && !appDiff.isEthSubIfSupportDelete()) {
            return;
        }
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }

        // The candidate set holds interfaces modified or created in this transaction plus the
        // requested ones; the HashSet drops duplicates between the three sources.
        IMOChangeRecord<Interface> ifmChangeRecord = ((Context) context).getChangeRecord(Interface.class);
        Set<Interface> interfaceSets = new HashSet<>();
        interfaceSets.addAll(ifmChangeRecord.getModifies());
        interfaceSets.addAll(ifmChangeRecord.getCreates());
        interfaceSets.addAll(interfaces);

        // Only modified and created addresses are gathered; deleted ones do not count towards an
        // interface having an address.
        IMOChangeRecord<Ipv4Address> ipv4ChangeRecord = ((Context) context).getChangeRecord(Ipv4Address.class);
        Set<Ipv4Address> ipv4Sets = new HashSet<>();
        ipv4Sets.addAll(ipv4ChangeRecord.getModifies());
        ipv4Sets.addAll(ipv4ChangeRecord.getCreates());

        IMOChangeRecord<Ipv6Address> ipv6ChangeRecord = ((Context) context).getChangeRecord(Ipv6Address.class);
        Set<Ipv6Address> ipv6Sets = new HashSet<>();
        ipv6Sets.addAll(ipv6ChangeRecord.getModifies());
        ipv6Sets.addAll(ipv6ChangeRecord.getCreates());

        // InterfaceMo as key, save Interface and its addtion information.
        Map<Interface, Interface> interfaceMap = new HashMap<>();
        // A fresh probe object is built for each address; addresses of the same interface are
        // gathered on one map entry.
        Interface ifm = null;
        // The contains test finds the interface only when Interface equality depends on devID,
        // vrID and ifName, the three fields the probe sets.
        for (Ipv4Address ipv4 : ipv4Sets) {
            Interface probe = new Interface();
            probe.setDevID(ipv4.getDevID());
            probe.setVrID(ipv4.getVrID());
            probe.setIfName(ipv4.getIfName());
            if (interfaceSets.contains(probe)) {
                // computeIfAbsent stores the probe itself as key and value, so the mapped object
                // carries just the three keys plus the addresses attached below, not the full
                // transaction record.
                Interface entry = interfaceMap.computeIfAbsent(probe, k -> k);
                // A new list is built from the current one plus this address, so two IPv4
                // addresses on the same interface leave a list of two on that entry.
                List<Ipv4Address> addrs = new ArrayList<>();
                if (null != entry.getIpv4Addresss()) {
                    addrs.addAll(entry.getIpv4Addresss());
                }
                addrs.add(ipv4);
                entry.setIpv4Addresss(addrs);
            }
        }
        for (Ipv6Address ipv6 : ipv6Sets) {
            Interface probe = new Interface();
            probe.setDevID(ipv6.getDevID());
            probe.setVrID(ipv6.getVrID());
            probe.setIfName(ipv6.getIfName());
            if (interfaceSets.contains(probe)) {
                // The IPv6 pass reuses the probe entry made by the IPv4 pass when one exists, so
                // both address kinds end up on the same object.
                Interface entry = interfaceMap.computeIfAbsent(probe, k -> k);
                List<Ipv6Address> addrs = new ArrayList<>();
                if (null != entry.getIpv6Addresss()) {
                    addrs.addAll(entry.getIpv6Addresss());
                }
                addrs.add(ipv6);
                entry.setIpv6Addresss(addrs);
            }
        }
        // Interfaces with no address change map to themselves, so every member of interfaceSets,
        // and so every requested interface, has an entry.
        for (Interface iInterface : interfaceSets) {
            if (interfaceMap.containsKey(iInterface)) {
                continue;
            } else {
                interfaceMap.put(iInterface, iInterface);
            }
        }

        // The list follows the order of the requested interfaces and holds the mapped objects,
        // which may be address-carrying probes rather than the originals.
        List<Interface> interfaceWithIps = new ArrayList<>(interfaces.size());
        for (Interface iInterface : interfaces) {
            interfaceWithIps.add(interfaceMap.get(iInterface));
        }
        if (CollectionUtils.isEmpty(interfaceWithIps)) {
            return;
        }
        Iterator<Interface> iter = interfaceWithIps.iterator();
        List<Ipv4Address> ipv4AddrFromClient = new ArrayList<>();
        List<Ipv6Address> ipv6AddrFromClient = new ArrayList<>();

        List<Ipv4Address> ipv4Mos = new ArrayList<>();
        List<Ipv6Address> ipv6Mos = new ArrayList<>();
        List<Interface> mainIfm = new ArrayList<>();

        while (iter.hasNext()) {
            ifm = iter.next();

            // Stays -1 unless the context property holds a non-empty address collection for this
            // interface; then it takes the first address's type.
            Integer addrType = -1;
            @SuppressWarnings("unchecked")
            Map<Interface, Collection<Ipv4Address>> interfaceIpv4Map =
                (Map<Interface, Collection<Ipv4Address>>) ((Context) context).getProperty("Interface_Ipv4");
            if (null != interfaceIpv4Map) {
                if (interfaceIpv4Map.containsKey(ifm)) {
                    Collection<Ipv4Address> ipv4Addr = interfaceIpv4Map.get(ifm);
                    if (null != ipv4Addr && !ipv4Addr.isEmpty()) {
                        addrType = ipv4Addr.iterator().next().getAddrType();
                    }
                }
            }

            // only main interfaces whose address type is not 5 are checked
            if (null == ifm || !InterfaceUtil.isMainInterface(ifm.getIfName())
                || 5 == AsnUtil.intValue(addrType)) {
                continue;
            }

            // These key-only probes are used as query conditions on devID, vrID and ifName further
            // down.
            Ipv4Address ipv4 = new Ipv4Address();
            ipv4.setDevID(ifm.getDevID());
            ipv4.setVrID(ifm.getVrID());
            ipv4.setIfName(ifm.getIfName());
            Ipv6Address ipv6 = new Ipv6Address();
            ipv6.setDevID(ifm.getDevID());
            ipv6.setVrID(ifm.getVrID());
            ipv6.setIfName(ifm.getIfName());

            // ipv4Mos, ipv6Mos and mainIfm grow together, one element per checked interface, so
            // index i in each refers to the same interface; the loop at the end depends on this.
            ipv4Mos.add(ipv4);
            ipv6Mos.add(ipv6);
            mainIfm.add(ifm);
            // add ipv4
            Collection<Ipv4Address> ipv4Addrs = ifm.getIpv4Addresss();
            if (!CollectionUtils.isEmpty(ipv4Addrs)) {
                ipv4AddrFromClient.addAll(ipv4Addrs);
            }
            Collection<Ipv6Address> ipv6Addrs = ifm.getIpv6Addresss();
            if (!CollectionUtils.isEmpty(ipv6Addrs)) {
                ipv6AddrFromClient.addAll(ipv6Addrs);
            }
        }

        // No main interface passed the filter, so there is nothing to query or flag.
        if (CollectionUtils.isEmpty(ipv4Mos)) {
            return;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[] {"devID", "vrID", "ifName"};
        String[] fieldNamesIpv6 = new String[] {"devID", "vrID", "ifName"};
        try {
            // One query per address kind returns the stored addresses of all checked interfaces at
            // once.
            Collection<Ipv4Address> ipv4Addresses = dao.queryByFields(Ipv4Address.class, fieldNames, ipv4Mos, false);
            Collection<Ipv6Address> ipv6Addresses =
                dao.queryByFields(Ipv6Address.class, fieldNamesIpv6, ipv6Mos, false);
            // Addresses from this transaction are added to the query results, so an interface that
            // gains its first address in this request is not flagged.
            ipv4Addresses.addAll(ipv4AddrFromClient);
            ipv6Addresses.addAll(ipv6AddrFromClient);

            // When neither query nor transaction yields any address, every checked main interface
            // is flagged.
            if (CollectionUtils.isEmpty(ipv4Addresses) && CollectionUtils.isEmpty(ipv6Addresses)) {
                setIfIpv4ExistsOperaResult(context, ipv4Mos, mainIfm);
                return;
            }

            // collect interfaces that own an ipv4 address
            Set<Interface> ifmWithAddr = new HashSet<>();
            // Each address is mapped back to the checked interface that owns it; addresses that
            // match none are ignored.
            Iterator<Ipv4Address> iterator = ipv4Addresses.iterator();
            while (iterator.hasNext()) {
                InterfaceBusiness.filterInterfaceByIpv4(iterator.next(), mainIfm)
                    .ifPresent(inf -> ifmWithAddr.add(inf));
            }

            // collect interfaces that own an ipv6 address
            Iterator<Ipv6Address> iteratorV6 = ipv6Addresses.iterator();
            while (iteratorV6.hasNext()) {
                InterfaceBusiness.filterInterfaceByIpv6(iteratorV6.next(), mainIfm)
                    .ifPresent(inf -> ifmWithAddr.add(inf));
            }
            // Indices line up across mainIfm and ipv4Mos. For example, with main interfaces [A, B]
            // where only A has an address, i = 1 is missing from ifmWithAddr, so only B's probe is
            // passed on and flagged.
            List<Ipv4Address> noAddrMos = new ArrayList<>();
            for (int i = 0; i < mainIfm.size(); i++) {
                if (!ifmWithAddr.contains(mainIfm.get(i))) {
                    noAddrMos.add(ipv4Mos.get(i));
                }
            }
            setIfIpv4ExistsOperaResult(context, noAddrMos, mainIfm);
        } catch (VMFException e) {
            // A query failure is logged at debug level only and records no result, so the check
            // passes silently.
            LOGGER.debug("InterfaceConflictChecker checkIfIPAddreExists is fail: ", e);
        }
    }

    /**
     * Each probe is matched back to its main interface by filterInterfaceByIpv4, and that
     * interface gets the not-exist result in the context's operation result.
     */
    private void setIfIpv4ExistsOperaResult(Object context, Collection<Ipv4Address> ipv4Mos,
            List<Interface> mainIfm) {
        if (CollectionUtils.isEmpty(ipv4Mos)) {
            return;
        }
        for (Ipv4Address ipv4 : ipv4Mos) {
            InterfaceBusiness.filterInterfaceByIpv4(ipv4, mainIfm)
                .ifPresent(inf -> ((Context) context).getOperResult()
                    .addMoOperResult(inf, ErrorCode.IFM_IP_ADDRESS_CONFLICT_NOT_EXIST));
        }
    }

    /**
     * Delegates entirely; the context object is passed through uncast.
     */
    public Interface createAtmBundle(Collection<Interface> memberIfmOfAtmBundle, Object asnTranslatorContext)
            throws VMFException {
        return AtmBundleServer.createAtmBundle(memberIfmOfAtmBundle, asnTranslatorContext);
    }

    /**
     * A new QAsnAtmSapTranslator decodes each element; every element must be a QAsnSAP and the
     * context an IAsnTranslationContext, or the casts throw ClassCastException.
     */
    public Collection<Interface> decodeAtm(QAsnSAPList asn, Object context) throws VMFException {
        Collection<Interface> mos = new ArrayList<>(asn.size());
        for (Object obj : asn) {
            Interface mo = new QAsnAtmSapTranslator().decode((IAsnTranslationContext) context, (QAsnSAP) obj);
            mos.add(mo);
        }
        return mos;
    }

    /**
     * When the STM port extension point is present the whole batch goes to it; otherwise each
     * interface is deployed one at a time through IfDeployBusiness.
     */
    public Collection<Interface> deployInterfaces(Collection<Interface> mos, Object ctx) throws VMFException {
        // 判断是否有stm提供的自研下因接口
        if (InterfaceUtil.isHasStmPortExtPoint()) {
            IInterfaceServiceExtPoint interfaceService = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceServiceExtPoint.class);
            return interfaceService.deployInterfaces(mos, ctx);
        }
        // 象征性的给一个返回值 到添加的时候设置
        Collection<Interface> serialMos = new ArrayList<>(mos.size());
        //遍历获取serialNum
        for (Interface mo : mos) {
            // 部署
            Interface serialMo = IfDeployBusiness.deployInterfaces(mo, ctx);
            // The result keeps the serial number of the input object, so results can be matched to
            // inputs one to one and in order.
            serialMo.setSerialNum(mo.getSerialNum());
            serialMos.add(serialMo);
        }
        return serialMos;
    }

    public Collection<Interface> enableSAP(Collection<QAsnUniResID> qasnUniResIDs) {
        return null;
    }

    /**
     * Looks up interfaces by FDN with the extended InterfaceDao instead of the default DAO.
     */
    public Collection<Interface> getNeIfUniResIDList(Collection<QAsnUniResID> qasnUniResIDs) throws VMFException {
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
            null, InterfaceDao.class);
        return dao.queryInterfaceByFdn(qasnUniResIDs);
    }

    /**
     * A name containing a dot is deletable at once. Other names are deletable only when their
     * mapped type is a logical interface type and not in the undeletable logical set; null input
     * and physical types give false.
     */
    public boolean isDeleteableIf(Interface mo) {
        if (null == mo) {
            return false;
        }

        if ((null != mo.getIfName()) && mo.getIfName().contains(".")) {
            // 三层子接口可以删除
            return true;
        }

        Integer iType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        if (U2KInterfaceTypeMapping.getLogicalInterfaceType().contains(iType)) {
            return !U2KInterfaceTypeMapping.getUndeleteableLogicIf().contains(iType);
        }
        return false;
    }

    
    /**
     * Attaches to each interface the Board that holds its port, as a key reference. Interfaces are
     * grouped by devID plus the position taken from the name, ports are looked up by devID and
     * position, boards by devID, chassis and slot, and each board is added to every interface of
     * that port.
     */
    public void loadInterfaceWithBoard(Collection<Interface> ifmModels) {
        LOGGER.error("query loadInterfaceWithBoard begin");
        if (CollectionUtils.isEmpty(ifmModels)) {
            LOGGER.debug("query loadInterfaceWithBoard :ifms is no data ");
            return;
        }
        
        List<Port> portModels = new ArrayList<>();
        
        HashMap<String, List<Interface>> mapPorttoIfmList = new HashMap<String, List<Interface>>();
        
        for (Interface model : ifmModels) {
            // Interfaces whose name yields no position are skipped and never get a board.
            String entPosition = InterfaceUtil.getPositionFromInterfaceName(model.getIfName());
            if (StringUtil.isEmpty(entPosition)) {
                continue;
            }
            Port portInfo = new Port();
            portInfo.setDevID(model.getDevID());
            portInfo.setEntPosition(entPosition);
            portModels.add(portInfo);
            
            // Several interfaces can share a position key, so each key holds a list and all of
            // them receive the same board.
            String key = CommonUtil.composeTmpKey(model.getDevID(), entPosition);
            List<Interface> ifmList = mapPorttoIfmList.computeIfAbsent(key, s -> new ArrayList<>());
            ifmList.add(model);
            
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        Collection<Port> resPorts = null;
        // If the port query fails or finds nothing, the method returns before any board is
        // attached.
        try {
            // 获取Port信息
            resPorts =
                dao.queryByFields(Port.class, new String[] {"devID", "entPosition"}, portModels, false);
            LOGGER.error("query loadInterfaceWithBoard :query port end");
            if (CollectionUtils.isEmpty(resPorts)) {
                LOGGER.debug("query loadInterfaceWithBoard :donot query port data ");
                return;
            }
            
        }
        catch (VMFException e) {
            LOGGER.debug("query loadInterfaceWithBoard query port fail: ", e);
            return;
        }
        
        LOGGER.error("query loadInterfaceWithBoard :query board begin");
        // The board keys are built from chassis and slot of each found port; two ports on the same
        // board give two identical keys.
        List<Board> boardModels = new ArrayList<>(resPorts.size());
        Board queryBoard = null;
        for (Port queryPort : resPorts) {
            queryBoard = new Board();
            queryBoard.setDevID(queryPort.getDevID());
            queryBoard.setChassisID(queryPort.getChassisID());
            queryBoard.setSlotID(queryPort.getSlotID());
            boardModels.add(queryBoard);
        }
        
        Collection<Board> resBoards = null;
        try {
            // A board query failure or an empty result ends the method without attaching anything.
            resBoards = dao.queryByKey(Board.class, boardModels, false);
            if (CollectionUtils.isEmpty(resBoards)) {
                LOGGER.debug("query loadInterfaceWithBoard :donot query board data ");
                return;
            }
            LOGGER.error("query loadInterfaceWithBoard :query board end");
        }
        catch (VMFException e) {
            LOGGER.debug("query loadInterfaceWithBoard query board fail: ", e);
            return;
        }
        
        // Pairs each found port with its interfaces through the same composed key used when
        // grouping.
        for (Port resPort : resPorts) {
            int devID = resPort.getDevID();
            int chassisID = resPort.getChassisID();
            int slotID = resPort.getSlotID();
            String key = CommonUtil.composeTmpKey(resPort.getDevID(), resPort.getEntPosition());
            List<Interface> tempIfmList = mapPorttoIfmList.get(key);
            Board board = null;
            // Linear search over the boards for matching devID, chassis and slot; the first match
            // wins.
            for (Board resBoard : resBoards) {
                if (devID == resBoard.getDevID() && chassisID == resBoard.getChassisID()
                    && slotID == resBoard.getSlotID()) {
                    board = resBoard;
                    break;
                }
            }
            
            // A port with no grouped interfaces or no matching board is skipped.
            if (CollectionUtils.isEmpty(tempIfmList) || board == null) {
                continue;
            }
            
            for (Interface tempIfm : tempIfmList) {
                tempIfm.addKeyRefMo(board);
            }
            
        }
        LOGGER.error("query loadInterfaceWithBoard end");
    }
    
    /**
     * Loads the SAP interfaces from the database, runs the multicast-limit extension, and then
     * either hands off to the RTN extension point or records the interfaces and their references
     * in the transaction by operation type. The interface-associate extensions then run over the
     * same interfaces.
     */
    @Override
    public Collection<Interface> processSAP(Collection<Interface> interfaceKeys, Object context) throws VMFException {
        LOGGER.info("processSAP in, interfaceKeys imf data: {}",
            StringZipUtils.compress(StringUtils.join(interfaceKeys, System.getProperty("line.separator"))));
        
        // The context must be an IAsnTranslationContext or null; anything else throws
        // ClassCastException here.
        IAsnTranslationContext asnTranslationContext = (IAsnTranslationContext)context;
        
        // 查询db的Interface，根据传入的条件进行查询
        Collection<Interface> ifs = QAsnGetSap.queryByInterface(interfaceKeys, asnTranslationContext);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("query from db: data: {}",
                StringZipUtils.compress(StringUtils.join(ifs, System.getProperty("line.separator"))));
        }
        else {
            LOGGER.info("query from db: ifs size is : {}", ifs.size());
        }
        
        // vpn组播VSI数目规格校验与处理
        IQAsnSAPL2MultiCastLimitTranslatorExtPoint l2McVsiLimit =
            (IQAsnSAPL2MultiCastLimitTranslatorExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnSAPL2MultiCastLimitTranslatorExtPoint.class);
        // The VSI-limit extension works on the loaded list in place and does not replace it.
        if (null != l2McVsiLimit) {
            LOGGER.info("l2McVsiLimit != null.");
            l2McVsiLimit.processSAP(ifs, context);
        }
        
        IInterfaceRtnSAPProcessExtPoint rtnSAPProcessExtPoint =
            (IInterfaceRtnSAPProcessExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceRtnSAPProcessExtPoint.class);
        // When the RTN extension exists its result is returned at once, so no change records are
        // added and the associate-function extensions are not run.
        if (null != rtnSAPProcessExtPoint) {
            LOGGER.info("rtnSAPProcessExtPoint != null.");
            return rtnSAPProcessExtPoint.processSAP(ifs, context);
        }
        
        // A null translation context ends processing with the loaded list and nothing is recorded.
        if (asnTranslationContext == null) {
            LOGGER.warn("asnTranslationContext is null.");
            return ifs;
        }
        
        // 将与Interface相关的数据写入context中，用于后续记录存入context中
        
        LOGGER.info("addMo2Context recorders before. OperType= {}", asnTranslationContext.getOperType());
        printContextContent(asnTranslationContext.getTransactionContext());
        
        // Transaction context and operation type are read once and captured by the stream lambdas
        // below.
        Context txCtx = asnTranslationContext.getTransactionContext();
        EOperationType operType = asnTranslationContext.getOperType();
        
        // The stream runs lazily and is driven by forEach. Each interface is recorded first, then
        // each of its direct key references, then each reference of those references, all through
        // addMo2Context; objects deeper than two levels are not recorded. An interface with no
        // references is still recorded, because its peek comes before the flatMap.
        ifs.stream()
            .peek(ifinfo -> addMo2Context(txCtx, operType, ifinfo, false))
            .flatMap(ifinfo -> ifinfo.getKeyRefMos().values().stream())
            .flatMap(Collection::stream)
            .peek(keyRefMO -> addMo2Context(txCtx, operType, keyRefMO, true))
            .flatMap(keyRefMO -> keyRefMO.getKeyRefMos().values().stream())
            .flatMap(Collection::stream)
            .forEach(keyRefMO -> addMo2Context(txCtx, operType, keyRefMO, true));
        
        LOGGER.info("addMo2Context recorders after.");
        printContextContent(asnTranslationContext.getTransactionContext());
        
        // 执行引出点业务处理
        Collection<Object> funSet =
            ExtendPointServiceMgr.getInstance().getExtendIfmFunction(IIfmAssociateFunctionExtPoint.class);
        // Only objects that are really IIfmAssociateFunctionExtPoint instances are called;
        // anything else in the set is skipped.
        if (!CollectionUtils.isEmpty(funSet)) {
            for (Object obj : funSet) {
                if (obj instanceof IIfmAssociateFunctionExtPoint) {
                    IIfmAssociateFunctionExtPoint ext = (IIfmAssociateFunctionExtPoint)obj;
                    ext.processSAP(ifs, (IAsnTranslationContext)context);
                }
            }
        }
        LOGGER.info("processSAP out. processSAP result data: {}",
            StringZipUtils.compress(StringUtils.join(ifs, System.getProperty("line.separator"))));
        return ifs;
    }
    
    /**
     * Logging only: prints class name and record count for every non-empty device-side and
     * database-side change record in the context.
     */
    private void printContextContent(Context context) {
        
        if (null == context) {
            LOGGER.info("context == null");
            return;
        }
        
        Map<Class<?>, IMOChangeRecord<?>> changeRecordMap = null;
        changeRecordMap = context.getAllChanges();
        if (changeRecordMap != null) {
            changeRecordMap.forEach((key, value) -> {
                if (!CollectionUtils.isEmpty(value.getAllChanges())) {
                    LOGGER.info("dev class type: {}, data size is : {}", key.getName(), value.getAllChanges()
                        .size());
                }
            });
        }
        
        // The second pass covers the database-only records that addDBChangeRecord fills.
        changeRecordMap = context.getAllDBChanges();
        if (changeRecordMap != null) {
            changeRecordMap.forEach((key, value) -> {
                if (!CollectionUtils.isEmpty(value.getAllChanges())) {
                    LOGGER.info("dev class type: {}, data size is : {}", key.getName(), value.getAllChanges()
                        .size());
                }
            });
        }
    }
    
    // 处理虚拟簇
    public void processVclusterIf(Interface interfaceKey, QAsnSAP sapAsn, Object context)
        throws VMFException {
        VClusterBusiness.processVclusterIf(interfaceKey, sapAsn, context);
    }
    
    /**
     * Asks for one port through the batch query and returns the first result, or null when nothing
     * matches.
     */
    public EthernetPort queryEthernetPortInfoByPort(Port port) {
        Collection<EthernetPort> ethList = PortBusiness.queryEthernetPortInfoByPorts(Collections.singleton(port));
        return ethList.stream().findFirst().orElse(null);
    }
    
    public Collection<EthernetPort> queryEthernetPortInfoByPorts(Collection<Port> ports) {
        return PortBusiness.queryEthernetPortInfoByPorts(ports);
    }
    
    /**
     * Returns the ports on the given slots whose name equals an interface name of the device with
     * a type in the type set. Each match also links port to interface and interface to its
     * sub-interfaces. If either query comes back empty, the result is an empty list.
     */
    public Collection<Port> queryEthInfoListBySlot(int devID, Collection<Integer> slotList,
        Collection<Integer> typeList) throws VMFException {
        
        // 获取端口
        Collection<Port> portList = PortBusiness.queryPortsBySlots(devID, slotList);
        if (CollectionUtils.isEmpty(portList)) {
            return Collections.emptyList();
        }
        // 获取接口
        Collection<Interface> ifList = InterfaceBusiness.queryInterfacesByDevID(devID);
        if (CollectionUtils.isEmpty(ifList)) {
            return Collections.emptyList();
        }
        
        // An empty or null type list means type 1025 only, and a null entry inside the list is
        // also read as 1025.
        HashSet<Integer> tpyeSet = new HashSet<>();
        if (CollectionUtils.isEmpty(typeList)) {
            tpyeSet.add(1025);
        }
        else {
            for (Integer type : typeList) {
                tpyeSet.add(null == type ? 1025 : type);
            }
        }
        
        Collection<Port> resList = new ArrayList<>();
        // Nested loop over ports and interfaces; a port is added once for every interface that
        // matches it, and gains that interface as a key reference.
        for (Port portInfo : portList) {
            for (Interface ifInfo : ifList) {
                if (portInfo.getName().equals(ifInfo.getIfName()) && tpyeSet.contains(ifInfo.getiQIfType())) {
                    resList.add(portInfo);
                    
                    // The sub-interfaces come from the same device-wide list, picked by parent
                    // name through getSubIfInfo.
                    portInfo.addKeyRefMo(ifInfo);
                    ifInfo.addKeyRefMos(getSubIfInfo(ifInfo, ifList));
                }
            }
        }
        
        return resList;
    }
    
    /**
     * Collects interfaces whose parent interface name equals this interface's name; the list
     * scanned holds one device's interfaces, so no device check is needed.
     */
    private Collection<Interface> getSubIfInfo(Interface ifInfo, Collection<Interface> ifList) {
        Collection<Interface> subIfs = new ArrayList<>();
        for (Interface subIfInfo : ifList) {
            if (ifInfo.getIfName().equals(subIfInfo.getIfParentIfName())) {
                subIfs.add(subIfInfo);
            }
        }
        return subIfs;
    }
    
    /**
     * Wraps the single slot and type in lists; a null type turns into 1025 in the list overload.
     */
    public Collection<Port> queryEthInfoListBySlot(int devID, Integer slotID, Integer type) throws VMFException {
        return queryEthInfoListBySlot(devID, Collections.singletonList(slotID), Collections.singletonList(type));
    }
    
    /**
     * Port query for the device with the deploy-status flag set to false, keeping only ports of
     * type 1025.
     */
    public Collection<Port> queryEthPortListInL3VPNByNEID(int devID) {
        Collection<Port> portList = InterfaceBusiness.queryPortInfosInL3VPNByNeIDAndDeployStatus(devID, false);
        return PortBusiness.filterPortsByType(portList, 1025);
    }
    
    /**
     * Collects the AC interface names of the device's VPWS instances, then looks up the ports with
     * those names.
     */
    public Collection<Port> queryEthPortListInPWByNEID(int devID) {
        // 查询该设备中的VPWS实例集合
        Collection<VpwsInstance> list = InterfaceBusiness.getVpwsInstancesByDevID(devID, false, true, 5);
        List<String> ethNameList = new ArrayList<>();
        for (VpwsInstance ins : list) {
            // 从一个实例中获取ac的接口名
            ethNameList.addAll(InterfaceBusiness.getIfNameFromL2vpnAc(ins.getL2vpnAcs()));
        }
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    /**
     * Gets the Ethernet interface names used by the device's static tunnels, with the flag false,
     * and resolves them to ports.
     */
    public Collection<Port> queryEthPortListInTunnelByNEID(int devID) {
        Collection<StaticTunnel> list = InterfaceBusiness.queryStaticTunnelsByDevId(devID);
        Collection<String> ethNameList = InterfaceBusiness.getEthIfNames(list, false);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    /**
     * Same pattern for VPLS instances, with the name-extraction flag set to false.
     */
    public Collection<Port> queryEthPortListInVPLSByNEID(int devID) {
        Collection<VplsInstance> list = InterfaceBusiness.queryVplsInstancesByDevId(devID, true);
        
        Collection<String> ethNameList = InterfaceBusiness.getEthIfNameFromVplsInstance(list, false);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    /**
     * Same as the L3VPN query above but with the deploy-status flag set to true.
     */
    public Collection<Port> queryEthPortListOfDeployInL3VPNByNEID(int devID) {
        Collection<Port> portList = InterfaceBusiness.queryPortInfosInL3VPNByNeIDAndDeployStatus(devID, true);
        return PortBusiness.filterPortsByType(portList, 1025);
    }
    
    /**
     * Uses the VPWS query with different flags and a different name extractor from the
     * non-deployed variant.
     */
    public Collection<Port> queryEthPortListOfDeployInPWByNEID(int devID) {
        Collection<VpwsInstance> list = InterfaceBusiness.getVpwsInstancesByDevID(devID, true, false, 5);
        Collection<String> ethNameList = InterfaceBusiness.getL2AcIfNames(list);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    /**
     * Identical to the tunnel query above except the name-extraction flag is true.
     */
    public Collection<Port> queryEthPortListOfDeployInTunnelByNEID(int devID) {
        Collection<StaticTunnel> list = InterfaceBusiness.queryStaticTunnelsByDevId(devID);
        Collection<String> ethNameList = InterfaceBusiness.getEthIfNames(list, true);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    /**
     * Identical to the VPLS query above except the name-extraction flag is true.
     */
    public Collection<Port> queryEthPortListOfDeployInVPLSByNEID(int devID) {
        Collection<VplsInstance> list = InterfaceBusiness.queryVplsInstancesByDevId(devID, true);
        Collection<String> ethNameList = InterfaceBusiness.getEthIfNameFromVplsInstance(list, true);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    /**
     * Fills the caller's map in place: each key is a (devID, ifIndex) pair and the value becomes
     * the matching interface name. A null or empty map returns at once; keys with no match keep
     * their old value.
     */
    public void queryIfNameByIfIndex(Map<Pair<Integer, Integer>, String> mapIfName) throws VMFException {
        if (mapIfName == null || 0 == mapIfName.size()) {
            return;
        }
        
        Collection<Interface> ifList = InterfaceBusiness.queryInterfacesByDevIdAndIfIndex(mapIfName.keySet());
        
        for (Interface ifInfo : ifList) {
            // The rebuilt pair must be equal to the caller's key for put to replace a value
            // instead of adding a new entry.
            Pair<Integer, Integer> pairIfIndex = new Pair<>(ifInfo.getDevID(), ifInfo.getIfIndex().intValue());
            mapIfName.put(pairIfIndex, ifInfo.getIfName());
        }
    }
    
    /**
     * Maps each IP string to the interfaces that own it, through the stored address records.
     * Returns null, not an empty map, when no address is found, the interface query fails or it
     * finds nothing.
     */
    public Map<String, Collection<Interface>> queryInterfaceInfoListByIP(Collection<String> ipList) {
        
        Collection<AbstractIpAddress> ipAddrList = IpAddressBusiness.queryIpAddressesDetailByIps(ipList);
        if (CollectionUtils.isEmpty(ipAddrList)) {
            return null;
        }
        
        Collection<Interface> ifMos = new ArrayList<>();
        Interface temp = null;
        for (AbstractIpAddress ipAddr : ipAddrList) {
            
            // Builds a key-only Interface from the address's devID, vrID and ifName to use as a
            // query key.
            temp =
                (Interface)new InterfaceBuilder(new Interface()).devID(ipAddr.getDevID()).vrID(ipAddr.getVrID())
                    .ifName(ipAddr.getIfName()).getInstance();
            
            ifMos.add(temp);
        }
        
        // 获取接口信息
        InterfaceDao dao =
            (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        Collection<Interface> iFInfos = null;
        
        try {
            iFInfos = dao.queryByKey(Interface.class, ifMos, false);
        }
        catch (VMFException e) {
            LOGGER.debug("query queryInterfaceInfoListByIP is fail! ", e);
            return null;
        }
        if (CollectionUtils.isEmpty(iFInfos)) {
            return null;
        }
        
        // Each IP gets a list holding at most one interface because of the break; if two address
        // records share an IP, the later one overwrites the earlier in the map.
        Map<String, Collection<Interface>> result = new HashMap<>();
        for (AbstractIpAddress ipAddr : ipAddrList) {
            Collection<Interface> ifList = new ArrayList<>();
            for (Interface ifInfo : iFInfos) {
                if (InterfaceBusiness.hasSameIf(ifInfo, ipAddr)) {
                    ifList.add(ifInfo);
                    break;
                }
            }
            result.put(ipAddr.getIpAddr(), ifList);
        }
        
        return result;
    }
    
    /**
     * Two lookups: first the LAG member records for the given interfaces, then the LAG records
     * named by those members.
     */
    public Collection<Lag> queryLagByMember(Collection<Interface> lstIf) throws VMFException 
    {
        //入参为空时，返回空集合
        if(CollectionUtils.isEmpty(lstIf)){
            return Collections.emptyList();
        }
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        // Collected into a Set so that duplicate input interfaces lead to one member lookup.
        Collection<LagMemberIf> memberMos = lstIf.stream().map(ifMo -> {
            return LagMemberIf.builder().devID(ifMo.getDevID()).vrID(ifMo.getVrID()).ifName(ifMo.getIfName()).build();
        }).collect(Collectors.toSet());

        //创建Lmi结果集，并根据条件查询
        Collection<LagMemberIf> lagMemberList = dao.queryByKey(LagMemberIf.class, memberMos, false);
        //创建Lag主键结果集，并遍历lmi结果集，设置Lag主键devID、vrID，lagID
        Collection<Lag> lagMos = new HashSet<>();
        // Members of the same LAG produce equal key objects, and the HashSet keeps one of them
        // when equality depends on the key fields.
        for (LagMemberIf lagMemberMo : lagMemberList) {
            Lag lagMo = new Lag();
            lagMo.setDevID(lagMemberMo.getDevID());
            lagMo.setVrID(lagMemberMo.getVrID());
            lagMo.setLagID(lagMemberMo.getLagID());
            lagMos.add(lagMo);
        }
        //根据主键结果集，进行第二次查询
        return dao.queryByKey(Lag.class, lagMos, false);
    }
    
    /**
     * Asks PortBusiness for the LAG port list with the flag true, keeps type 1025, and returns an
     * empty list on failure.
     */
    public Collection<Port> queryMainEthPortListInLAGByNEID(int devID)
    {
        try
        {
            Collection<Port> portList = PortBusiness.queryEthPortListInLAGByNEID(devID, true);
            return PortBusiness.filterPortsByType(portList, 1025);
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query queryEthPortListInLAGByNEID is failed!", e);
            return Collections.emptyList();
        }
    }
    
    /**
     * Looks up SAP status by FDN through the extended InterfaceDao.
     */
    public Collection<Interface> querySAPStatus(List<QAsnUniResID> lstKey) throws VMFException
    {
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        return dao.querySapByFdn(lstKey);
    }
    
    /**
     * Chain: LAG members of the device, then their interfaces, then names, then ports of type
     * 1025, each step with the flag false where one is taken.
     */
    public Collection<Port> querySlaveEthPortListInLAGByNEID(int devID)
    {
        Collection<LagMemberIf> lagMemberIfs = PortBusiness.queryLagMemberIfsById(devID, false);
        Collection<Interface> ifmlist = InterfaceBusiness.queryInterfaceByLagMemIf(lagMemberIfs, false);
        Collection<String> nameList = InterfaceBusiness.getIfNames(ifmlist);
        Collection<Port> ethList = PortBusiness.queryPortInforsByIfNameList(devID, nameList);
        return PortBusiness.filterPortsByType(ethList, 1025);
    }

    /**
     * Uses the flag true for the single-port lookup and returns the first result or null; the
     * batch version below passes false.
     */
    public StmPort queryStmPortInfoByPort(Port port)
    {
        Collection<StmPort> stmList = PortBusiness.queryStmPortsByPorts(Collections.singleton(port), true);
        return stmList.stream().findFirst().orElse(null);
    }
    
    public Collection<StmPort> queryStmPortInfoByPorts(Collection<Port> ports)
    {
        return PortBusiness.queryStmPortsByPorts(ports, false);
    }
    
    /**
     * Gets channel positions for the device and looks up the ports at those positions.
     */
    public Collection<Port> queryStmPortInfoWithSerialByNEID(int devID)
    {
        Collection<String> positionList = InterfaceBusiness.queryStmChannelPositionByNEID(devID);
        return getPortInfosByNeIDAndPositionList(devID, positionList);
    }

    /**
     * Returns null, not an empty list, when the device has no matching VPWS instances.
     */
    public Collection<Port> queryStmPortListInCESByNEID(int devID)
    {
        Collection<VpwsInstance> list = InterfaceBusiness.getVpwsInstancesByDevID(devID, false, true, null);
        if(CollectionUtils.isEmpty(list))
        {
            return null;
        }
        
        List<String> nameList = new ArrayList<>();
        for(VpwsInstance ins : list)
        {
            nameList.addAll(PortBusiness.getSDHPortNames(ins.getL2vpnAcs()));
        }
        return PortBusiness.queryPortInforsByIfNameList(devID, nameList);
    }

    /**
     * Like the Ethernet L3VPN query but keeps ports of type 2049 or 65564.
     */
    public Collection<Port> queryStmPortListInL3VPNByNEID(int devID)
    {
        Collection<Port> portList = InterfaceBusiness.queryPortInfosInL3VPNByNeIDAndDeployStatus(devID, false);
        return PortBusiness.filterPortsByType(portList, 2049, 65564);
    }
    
    /**
     * STM port names in tunnels with the flag false, resolved to ports.
     */
    public Collection<Port> queryStmPortListInTunnelByNEID(int devID)
    {
        Collection<String> ethNameList = PortBusiness.queryStmPortNamesInTunnel(devID, false);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    /**
     * Same as the CES query above but with the first VPWS flag true; it also returns null when
     * there are no instances.
     */
    public Collection<Port> queryStmPortListOfDeployInCESByNEID(int devID)
    {
        Collection<VpwsInstance> list = InterfaceBusiness.getVpwsInstancesByDevID(devID, true, true, null);
        if(CollectionUtils.isEmpty(list))
        {
            return null;
        }
        
        List<String> nameList = new ArrayList<>();
        for(VpwsInstance ins : list)
        {
            nameList.addAll(PortBusiness.getSDHPortNames(ins.getL2vpnAcs()));
        }
        return PortBusiness.queryPortInforsByIfNameList(devID, nameList);
    }
    
    /**
     * Deployed counterpart of the STM L3VPN query, same type filter.
     */
    public Collection<Port> queryStmPortListOfDeployInL3VPNByNEID(int devID)
    {
        Collection<Port> portList = InterfaceBusiness.queryPortInfosInL3VPNByNeIDAndDeployStatus(devID, true);
        return PortBusiness.filterPortsByType(portList, 2049, 65564);
    }
    
    /**
     * Deployed counterpart of the STM tunnel query.
     */
    public Collection<Port> queryStmPortListOfDeployInTunnelByNEID(int devID)
    {
        Collection<String> ethNameList = PortBusiness.queryStmPortNamesInTunnel(devID, true);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    

    /**
     * Maps each main-interface FDN to its sub-interfaces in the database. Returns null for empty
     * input, a failed query or no sub-interfaces at all.
     */
    public Map<String, Collection<Interface>> querySubInfoListByMainIf(Collection<String> fdnList)
    {
        if (CollectionUtils.isEmpty(fdnList))
        {
            return null;
        }
        
        Collection<Interface> indexMos = new ArrayList<>();
        Set<Interface> mainInMos = new HashSet<>();
        for (String fdn : fdnList)
        {
            // An FDN that parses to an empty interface name is dropped, so it gets no map entry.
            Interface mainIfMo = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(fdn);
            if (null != mainIfMo.getIfName() && !mainIfMo.getIfName().isEmpty())
            {
                mainInMos.add(mainIfMo);
                Interface subIfMo = new Interface();
                subIfMo.setDevID(mainIfMo.getDevID());
                subIfMo.setVrID(mainIfMo.getVrID());
                // The query key matches sub-interfaces by devID, vrID and parent interface name.
                subIfMo.setIfParentIfName(mainIfMo.getIfName());
                indexMos.add(subIfMo);
            }
        }
        
        String[] fieldNames = {"devID", "vrID", "ifParentIfName"};
        Collection<Interface> resIfms = null;
        try {
            InterfaceDao dao =
                    (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            resIfms = dao.queryByFields(Interface.class, fieldNames, indexMos, false);
            if (CollectionUtils.isEmpty(resIfms)) {
                return null;
            }
        } catch (VMFException e) {
            LOGGER.debug("query querySubInfoListByMainIf is fail! ", e);
            return null;
        }
        
        // A main interface with no sub-interfaces still gets an entry holding an empty list.
        Map<String, Collection<Interface>> resMap = new HashMap<>();
        for (Interface mainIf : mainInMos)
        {
            Collection<Interface> subIfs = new ArrayList<>();
            for (Interface subIf : resIfms)
            {
                // Matching is by device, VR and parent interface name.
                if (mainIf.getIfName().equals(subIf.getIfParentIfName())
                    && Objects.equals(mainIf.getDevID(), subIf.getDevID())
                    && Objects.equals(mainIf.getVrID(), subIf.getVrID()))
                {
                    subIfs.add(subIf);
                }
            }
            // The key is the FDN rebuilt from the parsed interface, which may differ in form from
            // the input string.
            resMap.put(mainIf.getFdn(), subIfs);
        }
        
        return resMap;
    }
    
    /**
     * Refreshes QinqTerminate and then FlowDot1q data for interfaces changed in the transaction;
     * the context must be an IAsnTranslationContext.
     */
    @Override
    public void reloadTerminationData(Object context)
    {
        IAsnTranslationContext asnTranslationContext = (IAsnTranslationContext)context;
        reloadTerminationData(QinqTerminate.class, asnTranslationContext.getTransactionContext());
        reloadTerminationData(FlowDot1q.class, asnTranslationContext.getTransactionContext());
    }
    
    /**
     * Applies the interface's IPv4 addresses as a MODIFY in a fresh best-effort context and
     * returns whether no failure was recorded. Returns false when the interface is null or has no
     * IPv4 addresses.
     */
    public Boolean setIpAddressByIfmMo(Interface mo)
    {
        if (null != mo && !CollectionUtils.isEmpty(mo.getIpv4Addresss()))
        {
            Collection<Ipv4Address> ipv4s = mo.getIpv4Addresss();
            IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
            Context context = new Context();
            // Best-effort mode is set on the private context used only for this call.
            context.setBestEffort(true);
            asnTranslationContext.setTransactionContext(context);
            asnTranslationContext.setOperType(EOperationType.MODIFY);
            // The addresses are recorded as creates, alongside a modify of the interface's
            // ipv4Addresss relation.
            IMOChangeRecord<Ipv4Address> ipRecorder = context.addChangeRecord(Ipv4Address.class);
            ipRecorder.addCreate(ipv4s);
            IMOChangeRecord<Interface> recorder = asnTranslationContext.getTransactionContext().addChangeRecord(Interface.class);
            recorder.addModify(mo, new PropertyChangeItem("ipv4Addresss"));
            // Before execution, every recorded interface change gets operation result code
            // 1107499884.
            context.getOperResult().addMoOperResults(context.getChangeRecord(Interface.class).getAllChanges(), 1107499884);
            // executeService dispatches on the operation type set just above, which is MODIFY
            // here.
            executeService(context, new DefaultCompositeService(Interface.class), asnTranslationContext);
            return !context.getOperResult().hasFailed();
        }
        else
        {
            LOGGER.debug("InterfaceService setIpAddressByIfmMo fail! mo or ipaddr is null");
            return false;
        }
        
    }
    
    /**
     * With the STM port extension present the whole batch goes to it; otherwise each interface
     * goes through the private single-object deleteInterfaces, which acts only on one serial type.
     */
    public Collection<Interface> deleteInterfaces(Collection<Interface> mos, Object ctx)
            throws VMFException
    {
        if (InterfaceUtil.isHasStmPortExtPoint())
        {
            IInterfaceServiceExtPoint interfaceService = (IInterfaceServiceExtPoint) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IInterfaceServiceExtPoint.class);
            return interfaceService.deleteInterfaces(mos, ctx);
        }  
        Collection<Interface> resultMos = new ArrayList<>(mos.size());
        for (Interface mo : mos)
        {
            Interface reslutMo = deleteInterfaces(mo);
            resultMos.add(reslutMo);
        }
        return resultMos;
     
    }
    
    // 将mo添加至cxt中
    private <T extends VmfMO> void addMo2Context(Context cxt, EOperationType operType, T mo, boolean isKeyRef)
    {
        Class<T> clazz = null;
        if (null == mo)
        {
            LOGGER.error("VmfMO mo is null.");
            return;
        }
        
        // The operation type must not be null, since a switch on a null enum throws
        // NullPointerException. CREATE and PREDEPLOY record a device-side create; GET and any
        // other value record nothing.
        switch (operType)
        {
        case CREATE:
        case PREDEPLOY:
            clazz = (Class<T>) mo.getClass();
            LOGGER.info("do addChangeRecord for CREATE and PREDEPLOY. {}, {}", clazz, mo);
            cxt.addChangeRecord(clazz).addCreate(mo);
            break;
        
        case DEPLOY:
            deployProc(cxt, mo);
            break;
        
        case UNDEPLOY:
            unDeployProc(cxt, mo, isKeyRef);
            break;
        
        case DELETE:
            deleteProc(cxt, mo, isKeyRef);
            break;
        
        case MODIFY:
            modifyProc(cxt, mo);
            break;
        case GET:
            break;
        default:
            break;
        }
        
    }
    
    /**
     * A referenced object that is not an Interface gets only a database delete. Any other object
     * gets a device-side delete, except interfaces whose name starts with exactly "Vlanif", which
     * are left out.
     */
    private <T extends VmfMO> void deleteProc(Context cxt, T mo, boolean isKeyRef)
    {
        Class<T> clazz;
        clazz = (Class<T>) mo.getClass();
        // 通过isKeyRef变量标识：非Interface的外键引用mo只删除数据库记录
        if (isKeyRef && !(mo instanceof Interface))
        {
            cxt.addDBChangeRecord(clazz).addDelete(mo);
        }
        else
        {
            if (mo instanceof Interface)
            {
                Interface ifm = (Interface) mo;
                // The prefix test is case-sensitive, so a name starting with "VlanIf" still gets a
                // delete record.
                if (ifm.getIfName().startsWith("Vlanif"))
                {
                    LOGGER.info("deleteProc The interface cannot be deleted");
                    return;
                }
            }
            cxt.addChangeRecord(clazz).addDelete(mo);
        }
    }
    
    /**
     * An EthSubIf missing from the database is recorded as a create so it gets built rather than
     * modified. Any Interface then has its unnumbered IPv4 data cleared.
     */
    private <T extends VmfMO> void modifyProc(Context cxt, T mo)
    {
        Class<T> clazz = (Class<T>) mo.getClass();
        if (mo instanceof EthSubIf)
        {
            Collection<EthSubIf> ethSubIfs = null;
            try
            {
                // A query failure only logs; ethSubIfs stays null and the object is then treated
                // as missing and recorded as a create.
                ethSubIfs = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(EthSubIf.class, Collections.singletonList((EthSubIf) mo), false);
            }
            catch (VMFException e)
            {
                LOGGER.error("addMo2Context failed, InstantiationException error. ", e);
            }
            if (CollectionUtils.isEmpty(ethSubIfs))
            {
                cxt.addChangeRecord(clazz).addCreate(mo);
            }
        }
        if (mo instanceof Interface)
        {
            processUnnumberedIf((Interface) mo);
        }
    }
    
    /**
     * For a deployed DeployableMO, clears deployStatus in the database and resets admin status,
     * then records a device-side delete. An object that is not deployed returns before the delete.
     * A referenced non-Interface object never gets the delete.
     */
    private <T extends VmfMO> void unDeployProc(Context cxt, T mo, boolean isKeyRef)
    {
        Class<T> clazz = (Class<T>) mo.getClass();
        // A bundle's members get delete records first, before the bundle's own status checks.
        if (mo instanceof BundleIf)
        {
            unDeployIfBundle(mo, cxt);
        }
        
        if (mo instanceof DeployableMO)
        {
            // 若mo的deploy状态为已部署状态，变更为待部署
            if (!((DeployableMO) mo).getDeployStatus().equals(1))
            {
                // Any status other than 1, null included, returns at once, so an undeployed object
                // gets neither status changes nor a delete record.
                return;
            }
            boolean flag = true;
            if (mo instanceof Interface) {
                Interface ifm = (Interface) mo;
                // Both spellings of the Vlanif prefix, and type 65634, keep their deploy status as
                // it is.
                if (ifm.getIfName().startsWith("Vlanif") || ifm.getIfName().startsWith("VlanIf")) {
                    flag = false;
                }
                int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifm.getIfName());
                if (65634 == ifType)
                {
                    flag = false;
                }
                // Runs for every deployed Interface; that method itself decides whether to clear
                // description and MTU.
                dealMainIfmForPwe3(cxt, mo, clazz, ifm, ifType);
            }
            if (flag) {
                ((DeployableMO) mo).setDeployStatus(0);
                // Database-only record of the status change, new value 0 first and old value 1
                // second.
                cxt.addDBChangeRecord(clazz).addModify(mo,
                        new PropertyChangeItem("deployStatus", Integer.valueOf(0),
                                Integer.valueOf(1)));
            }

            if (mo instanceof Interface)
            {
                Interface ifMo = (Interface) mo;
                // An admin status of 0 is changed to 1 in memory and in the database only; null or
                // any other value is left alone.
                Integer moIfAdminStatus = ifMo.getIfAdminStatus();
                if(null != moIfAdminStatus && 0 == moIfAdminStatus.intValue())
                {
                    ifMo.setIfAdminStatus(1);
                    cxt.addDBChangeRecord(clazz).addModify(mo, new PropertyChangeItem("ifAdminStatus", Integer.valueOf(1), Integer.valueOf(0)));
                }
            }
        }
        // 通过isKeyRef变量标识：非Interface的外键引用mo不做删除
        if (isKeyRef && !(mo instanceof Interface))
        {
            return;
        }

        // Reached only by a deployed DeployableMO or by an object that is not a DeployableMO at
        // all.
        cxt.addChangeRecord(clazz).addDelete(mo);
    }

    /**
     * Only under the PWE3 clean-up condition and only for types 1025 or 65539: stats settings,
     * description and MTU are set to null and a device-side modify is recorded for those four
     * properties.
     */
    private <T extends VmfMO> void dealMainIfmForPwe3(Context cxt, T mo, Class<T> clazz, Interface ifm, int ifType) {
        if(this.isSupportCleanIfmDescriptionAndMtu(cxt) && (Objects.equals(Integer.valueOf(ifType), Integer.valueOf(1025)) || Objects.equals(Integer.valueOf(ifType), Integer.valueOf(65539)))) {
            //清除主接口的一些信息
            ifm.setIfIpStatiEnable(null);
            ifm.setIfIpStatiMode(null);
            ifm.setIfDescr(null);
            ifm.setIfMtu(null);
            //修改主接口信息
            cxt.addChangeRecord(clazz).addModify(mo, Arrays.asList(new String[]{"ifDescr", "ifMtu",
                    "ifIpStatiEnable", "ifIpStatiMode"}));
        }
    }

    /**
     * Turns a DEPLOY into change records. Service points and bundles are handled and returned
     * early. Other interfaces get description, MTU and status modifies, and an object not yet
     * deployed is marked deployed, cleaned up and recorded as a device-side create.
     */
    private <T extends VmfMO> void deployProc(Context cxt, T mo)
    {
        Class<T> clazz = (Class<T>) mo.getClass();
        LOGGER.info("do something for DEPLOY. TaskFlag={}, clazz={}, mo={}", cxt.getTaskFlag(), clazz, mo);
        // A service point becomes a modify of the properties the smart-termination translator
        // lists, and each of its FlowQinqs becomes a create that is also marked deployed.
        if (mo instanceof ServicePoint)
        {
            ServicePoint sp = (ServicePoint) mo;
            cxt.addChangeRecord(clazz).addModify(mo,
                    QAsnSmartTerminationTranslator.getModifyProperties(sp));
            // A null FlowQinq list is read as empty.
            Optional.ofNullable(sp.getFlowQinqs()).orElse(Collections.emptyList()).forEach(flowQinq -> {
                cxt.addChangeRecord(ServicePoint.FlowQinq.class).addCreate(flowQinq);
                setDeployStatus(cxt, flowQinq, ServicePoint.FlowQinq.class);
            });
            return;
        }
        
        // Bundles skip the generic steps below; deployIfBundle handles both the bundle and its
        // members.
        if (mo instanceof BundleIf)
        {
            deployIfBundle((BundleIf) mo, cxt);
            return;
        }
        // ATM cell transport is settled first, then the ATM interface goes on through the generic
        // path.
        if (mo instanceof AtmInterface)
        {
            deployAtmCellTrans((AtmInterface) mo, cxt);
        }
        // Returns at once for objects that are not Interfaces.
        deployInterface(clazz, mo, cxt);
        
        // An EthSubIf that is already deployed also gets a modify of flowType and vlanTypeVid.
        if (mo instanceof EthSubIf && Integer.valueOf(1)
                .equals(((DeployableMO) mo).getDeployStatus()))
        {
            LOGGER.info("EthSubIf, addModify FLOW_TYPE and VLAN_TYPE_VID");
            cxt.addChangeRecord(clazz)
                    .addModify(mo, Arrays.asList(new String[]{"flowType", "vlanTypeVid"}));
        }
        
        // TDM interfaces stop after the interface records and are never marked deployed or created
        // here.
        if (mo instanceof TdmIf){
            return;
        }
        
        // true means the object was already deployed, so no create record is added.
        if (setDeployStatus(cxt, mo, clazz))
        {
            return;
        }
        
        // Router type, protocol fields, MTU and MAC are cleaned just before the create so the
        // create carries the cleaned values.
        decodeRouterType(mo, cxt);
        processDeployMo(mo);
        cxt.addChangeRecord(clazz).addCreate(mo);
    }

    /**
     * Marks a DeployableMO as deployed; returns true if it already was.
     */
    private <T extends VmfMO> boolean setDeployStatus(Context cxt, T mo, Class<T> clazz)
    {
        if (mo instanceof DeployableMO)
        {
            DeployableMO deployableMO = (DeployableMO) mo;
            LOGGER.info("DeployableMO, DeployStatus={}", deployableMO.getDeployStatus());

            if (Integer.valueOf(1).equals(deployableMO.getDeployStatus()))
            {
                return true;
            }

            deployableMO.setDeployStatus(1);

            // Database-only record, new value 1 then old value 0, the same order the other status
            // records in this class use.
            cxt.addDBChangeRecord(clazz).addModify(mo,
                    new PropertyChangeItem("deployStatus", 1, 0));
        }
        return false;
    }

    /** 
     * Adds the change records needed to deploy an interface.
     * @param clazz
     * @param mo
     * @param cxt
     */
    private <T extends VmfMO> void deployInterface(Class<T> clazz, T mo, Context cxt)
    {
        // The DeployableMO casts below assume every Interface is a DeployableMO.
        if (!(mo instanceof Interface))
        {
            return;
        }

        // Unnumbered interfaces lose their IPv4 list and unnumbered name before any record is
        // made.
        processUnnumberedIf((Interface) mo);

        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(((Interface) mo).getIfName());

        LOGGER.info("Interface, InterfaceType = {}, IfDescr={}, DeployStatus={}", ifType,
                ((Interface) mo).getIfDescr(), (((DeployableMO) mo).getDeployStatus()));

        // A non-empty description is pushed only for types 1025 and 65539 and those in
        // isSupportModifyDescrOther.
        if (isSupportModifyDescr(ifType)
                && null != ((Interface) mo).getIfDescr() && !"".equals(((Interface) mo).getIfDescr()))
        {
            cxt.addChangeRecord(clazz).addModify(mo, new PropertyChangeItem("ifDescr"));
        }

        // send mtu and admin status along with a deployed interface
        if (Integer.valueOf(1).equals(((DeployableMO) mo).getDeployStatus())
                && InterfaceUtil.isV8Router())
        {
            // For a deployed interface on a V8 router, MTU and admin status are pushed when the
            // task flag equals one particular value or the type is in the isSupportModify list;
            // ifIpStatiEnable goes along only when it is not null.
            if ("U2020".equals(cxt.getTaskFlag()) || isSupportModify(ifType))
            {
                cxt.addChangeRecord(clazz).addModify(mo, Arrays.asList("ifMtu", "ifAdminStatus"));

                if (null != ((Interface) mo).getIfIpStatiEnable())
                {
                    cxt.addChangeRecord(clazz).addModify(mo, new PropertyChangeItem("ifIpStatiEnable"));
                }
            }
        }
    }

    /**
     * True for types 1025 and 65539, or the three types checked in isSupportModifyDescrOther.
     */
    private boolean isSupportModifyDescr(int ifType)
    {
        return (1025 == ifType
                || 65539 == ifType
                || isSupportModifyDescrOther(ifType));
    }

    /**
     * further interface types whose description can be modified
     * 
     * @param ifType
     * @return
     */
    private boolean isSupportModifyDescrOther(int ifType)
    {
        return (65544 == ifType
                || 65634 == ifType
                || 65640 == ifType);
    }

    /**
     * Accepts types 1025, 65539, 65544, 65559, 65547, 65549 and 17; any other type logs and gives
     * false. The int argument is boxed and unboxed again for the comparisons.
     */
    private boolean isSupportModify(Integer ifType)
    {
        if (!(1025 == ifType
                || 65539 == ifType
                || 65544 == ifType
                || 65559 == ifType
                || 65547 == ifType
                || 65549 == ifType || 17 == ifType))
        {
            LOGGER.info("isSupportModify some config doesnot support.");
            return false;
        }
        return true;
    }

    /**  
     * <processUnnumberedIf>
     * Clears the IPv4 addresses and the unnumbered interface name of an unnumbered interface.
     * @param ifm       void
     */
    private void processUnnumberedIf(Interface ifm)
    {
        LOGGER.info("Interface, processUnnumberedIf, UnNumIfName={}", ifm.getUnNumIfName());
        // Interfaces that are not unnumbered, meaning unNumIfName is null, are left untouched.
        if (ifm.getUnNumIfName() == null)
        {
            return;
        }
        LOGGER.warn("Interface, processUnnumberedIf, set Ipv4Addresss null");
        ifm.setIpv4Addresss(null);
        ifm.setUnNumIfName(null);
    }

    /**
     * bundleIf have bundleMembers so we need to deal with them
     */
    private void deployIfBundle(BundleIf bundleIf, Context context)
    {
        // A bundle without members is neither marked deployed nor recorded.
        if (CollectionUtils.isEmpty(bundleIf.getBundleMembers()))
        {
            LOGGER.info("bundleIf, BundleMembers == null");
            return;
        }

        LOGGER.info("bundleIf, DeployStatus={}", bundleIf.getDeployStatus());
        // An already deployed bundle returns before its members are looked at.
        if (Integer.valueOf(1).equals(bundleIf.getDeployStatus()))
        {
            return;
        }

        // The bundle's status change is recorded in the database only, while the membership
        // relation below goes to the device-side record.
        bundleIf.setDeployStatus(1);
        context.addDBChangeRecord(BundleIf.class).addModify(bundleIf,
                new PropertyChangeItem("deployStatus", 1, 0));

        // RelateField change record for the bundleMembers
        context.addChangeRecord(BundleIf.class).addModify(bundleIf,
                Collections.singletonList("bundleMembers"));

        IMOChangeRecord<BundleMember> memberChangeRecord = context.addChangeRecord(BundleMember.class);

        // create each bundleMember
        for (BundleMember member : bundleIf.getBundleMembers())
        {
            // Every member gets a create record, deployed or not; only the database status change
            // is skipped for members already at 1.
            memberChangeRecord.addCreate(member);

            LOGGER.info("bundleIf.BundleMember, DeployStatus={}, {}", member.getDeployStatus(),
                    member);
            if (Integer.valueOf(1).equals(member.getDeployStatus()))
            {
                continue;
            }

            member.setDeployStatus(1);
            context.addDBChangeRecord(BundleMember.class).addModify(member,
                    new PropertyChangeItem("deployStatus", 1, 0));
        }
    }

    /**
     * deploy the ATM cell
     * 
     * @param atmIf an atm interface
     * @param context the context  
     */
    private void deployAtmCellTrans(AtmInterface atmIf, Context context)
    {
        // A dot after the first character marks a sub-interface, which has its cell-transport
        // value cleared and nothing recorded.
        if (atmIf.getIfName().indexOf('.') > 0)
        {
            LOGGER.info("AtmInterface, sub ifm no support.");
            atmIf.setAtmCellTrans(null);
            return;
        }

        // AtmCellTrans
        Object oAtmCellInfos = context.getProperty("atmCellTrans");
        // The list of candidate values comes from the context property "atmCellTrans"; if it is
        // missing or not a Collection, the interface keeps its value.
        if (null == oAtmCellInfos)
        {
            LOGGER.error("deployAtmCellTrans get AtmCellTrans is null.");
            return;
        }

        if (!(oAtmCellInfos instanceof Collection<?>))
        {
            LOGGER.error("deployAtmCellTrans get AtmCellTrans obj is not Collection.");
            return;
        }

        // The value before the update is kept so a change can be detected and recorded as the old
        // value.
        Integer oldAtmCellTrans = atmIf.getAtmCellTrans();

        for (Object obj : (Collection<?>) oAtmCellInfos)
        {
            if (!(obj instanceof AtmInterface))
            {
                LOGGER.error("deployAtmCellTrans get AtmCellTran obj is not AtmInterface.");
                continue;
            }

            AtmInterface oAtmCellInfo = (AtmInterface) obj;
            if (null == oAtmCellInfo.getDevID()
                    || null == oAtmCellInfo.getIfName())
            {
                continue;
            }

            // Matches by devID and ifName; the first match is applied and the loop ends at the
            // break.
            if (atmIf.getDevID().intValue() == oAtmCellInfo.getDevID().intValue()
                    && atmIf.getIfName().equals(oAtmCellInfo.getIfName()))
            {
                LOGGER.info("AtmInterface, same, {}, {}", atmIf, oAtmCellInfo);
                atmIf.setAtmCellTrans(oAtmCellInfo.getAtmCellTrans());

                LOGGER.info("AtmInterface, DeployStatus={}", atmIf.getDeployStatus());
                // Unboxes deployStatus, so a null status throws NullPointerException here.
                if (1 == atmIf.getDeployStatus())
                {
                    // For a deployed interface a device-side modify is recorded only when an old
                    // value existed and differs. For example, old 1 and new 2 is recorded, while
                    // old null or old 2 and new 2 is only logged.
                    if (null != oldAtmCellTrans
                            && !oldAtmCellTrans.equals(atmIf.getAtmCellTrans()))
                    {
                        context.addChangeRecord(AtmInterface.class).addModify(
                                atmIf,
                                new PropertyChangeItem("atmCellTrans", atmIf.getAtmCellTrans(),
                                        oldAtmCellTrans));
                    }
                    else
                    {
                        LOGGER.error("deployAtmCellTrans AtmCellTran is same.");
                    }
                }
                else
                {
                    // For an interface that is not deployed, the new value goes to the database
                    // only, even when it equals the old one.
                    context.addDBChangeRecord(AtmInterface.class).addModify(
                            atmIf,
                            new PropertyChangeItem("atmCellTrans", atmIf.getAtmCellTrans(),
                                    oldAtmCellTrans));
                }
                break;
            }
        }
    }

    /**
     * bundleIf have bundleMembers.We need to delete them to disconnect the association
     * between bundleIf and the bundleMembers.
     * 
     * @param mo interface or other related mo
     * @param context the context  
     */
    private void unDeployIfBundle(VmfMO mo, Context context)
    {
        // The caller has already checked that the object is a BundleIf.
        BundleIf bundleIf = (BundleIf) mo;

        if (CollectionUtils.isEmpty(bundleIf.getBundleMembers()))
        {
            return;
        }

        // relateField change record
        context.addChangeRecord(BundleIf.class).addModify(bundleIf,
                Arrays.asList("bundleMembers"));

        IMOChangeRecord<BundleMember> memberChangeRecord = context.addChangeRecord(BundleMember.class);

        // Every member gets a device-side delete; those with status 1 are also set to 0 in the
        // database.
        for (BundleMember member : bundleIf.getBundleMembers())
        {
            // delete the bundleMember
            memberChangeRecord.addDelete(member);

            // A member with a null deployStatus throws NullPointerException here.
            if (!member.getDeployStatus().equals(1))
            {
                continue;
            }

            member.setDeployStatus(0);
            context.addDBChangeRecord(BundleMember.class).addModify(member,
                    new PropertyChangeItem("deployStatus", 0, 1));
        }

    }

    /**  
     * Runs the composite service operation that matches the operation type.
     * @param context
     * @param compositeService
     * @param asnTranslationContext
     */
    private void executeService(Context context, ICompositeService compositeService,
            IAsnTranslationContext asnTranslationContext)
    {
        // The operation type is stored as a context property, keyed by the enum class name, before
        // dispatch.
        context.addProperty(EOperationType.class.getName(),
                asnTranslationContext.getOperType());
        // GET and any type not listed only log a message, and no service operation runs.
        switch (asnTranslationContext.getOperType())
        {
            case CREATE:
                compositeService.create(context);
                break;
            case PREDEPLOY:
                compositeService.predeploy(context);
                break;
            case DEPLOY:
                compositeService.deploy(context);
                break;
            case UNDEPLOY:
                compositeService.undeploy(context);
                break;
            case DELETE:
                compositeService.delete(context);
                break;
            case MODIFY:
                compositeService.modify(context);
                break;
            default:
                LOGGER.info("InterfaceService setIpAddressByIfmMo fail :OperType is invalidate. operType={}",
                        asnTranslationContext.getOperType());
        }
    }

    /**
     * get ports by nedID and positionList
     * 
     * @param devID
     * @param positionList
     * @return Port ports
     */
    private Collection<Port> getPortInfosByNeIDAndPositionList(int devID,
            Collection<String> positionList)
    {
        // An empty position list returns an empty set without querying.
        if (CollectionUtils.isEmpty(positionList))
        {
            return Collections.emptySet();
        }

        // Each position becomes a (devID, entPosition) query key.
        Collection<Port> indexs = new ArrayList<Port>(positionList.size());
        for (String position : positionList)
        {
            Port port = new Port();
            port.setDevID(devID);
            port.setEntPosition(position);

            indexs.add(port);
        }

        try
        {
            InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, InterfaceDao.class);
            // A query failure is logged and gives an empty set.
            return dao.queryByFields(Port.class, new String[] {
                    "devID", "entPosition" }, indexs, false);
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query getPortInfosByNeIDAndPositionList is failed!", e);
            return Collections.emptySet();
        }
    }

    /**
     * get serialMo
     * 
     * @param mo
     * @return Compare the interface type and get the serial interface
     */
    private Interface getSerialMo(Interface mo)
    {
        // Returns the same interface when its name maps to type 65543, and null for any other type
        // or a null argument.
        if (null == mo)
        {
            return null;
        }

        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        if (65543 == ifType)
        {
            return mo;
        }

        return null;
    }

    /**
     * Clears the router type on every Interface, then sets it to point-to-point and records it in
     * the database only when the context marks the interface as ATM 1-to-1 VCC or VPC.
     */
    private void decodeRouterType(VmfMO mo, Context cxt)
    {
        if (mo instanceof Interface)
        {
            Interface ifMo = (Interface) mo;
            ifMo.setIfRouterType(null);

            boolean isAtm1to1Vcc = isAtm1to1(mo, cxt, "atm1to1vcc");
            boolean isAtm1to1Vpc = isAtm1to1(mo, cxt, "atm1to1vpc");

            if (isAtm1to1Vcc || isAtm1to1Vpc)
            {
                ifMo.setIfRouterType(Interface.IF_ROUTER_TYPE_ENUM.PTO_P);

                cxt.addDBChangeRecord(Interface.class).addModify(
                        ifMo,
                        new PropertyChangeItem("ifRouterType", ifMo.getIfRouterType(), null));
            }
        }
    }

    /**
     * Reads a map from the named context property and returns true only when this interface's
     * value in it is Boolean true. A missing property, an empty map or a missing entry all give
     * false.
     */
    private Boolean isAtm1to1(VmfMO mo, Context cxt, String atmSrvType)
    {
        if (mo instanceof Interface)
        {
            Interface ifMo = (Interface) mo;

            Object isAtm1To1 = cxt.getProperty(atmSrvType);
            if (null != isAtm1To1)
            {
                @SuppressWarnings("unchecked")
                Map<Object, Object> ifm2EncapType = (Map<Object, Object>) isAtm1To1;

                // The lookup uses the interface as map key, so it relies on the equality of the
                // interface objects stored in that map.
                return !CollectionUtils.isEmpty(ifm2EncapType)
                        && null != ifm2EncapType.get(ifMo) && (Boolean) ifm2EncapType.get(ifMo);
            }
        }
        return false;
    }

    /**
     * Clears values before a deploy create. Link protocol and physical type are always cleared;
     * IPv6 enable becomes true or null; MTU and MAC are cleared by type. For ATM interfaces the
     * state fields of each PVC and PVP are cleared.
     */
    private void processDeployMo(VmfMO mo)
    {
        if (mo instanceof Interface)
        {
            LOGGER.info("processDeployMo, interface mo, do some adaper logic with Router.");
            Interface ifMo = (Interface) mo;

            ifMo.setIfLinkProtocol(null);
            ifMo.setIfPhyType(null);
            // IPv6 enable becomes true when it is already true or the interface has IPv6
            // addresses; otherwise it becomes null, never false.
            if ((null != ifMo.getIpv6Enable()
                    && ifMo.getIpv6Enable()) || !CollectionUtils.isEmpty(ifMo.getIpv6Addresss()))
            {
                ifMo.setIpv6Enable(true);
            }
            else
            {
                ifMo.setIpv6Enable(null);
            }

            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifMo.getIfName());
            // The && binds tighter than ||, so MTU is cleared for types 65617 and 65537, for type
            // 65543 only when the name has a dot, and for the sub-interface type that
            // isPTNV8SubIfm accepts.
            if (65617 == type
                    || 65537 == type
                    || (65543 == type && ifMo.getIfName().contains(".")
                    || isPTNV8SubIfm(type)))
            {
                ifMo.setIfMtu(null);
            }

            if (65634 != type)
            {
                // only this interface type sends its MAC address
                ifMo.setIfMac(null);
            }
        }

        // A null PVC or PVP list is skipped; the states of existing entries are cleared one by
        // one.
        if (mo instanceof AtmInterface)
        {
            AtmInterface ifMo = (AtmInterface) mo;

            if (null != ifMo.getAtmPvcs())
            {
                for (AtmPvc ifAtmPvc : ifMo.getAtmPvcs())
                {
                    ifAtmPvc.setIfState(null);
                    ifAtmPvc.setAtmPvcState(null);
                }
            }

            if (null != ifMo.getAtmPvps())
            {
                for (AtmPvp ifAtmPvp : ifMo.getAtmPvps())
                {
                    ifAtmPvp.setIfState(null);
                    ifAtmPvp.setAtmPvcState(null);
                }
            }
        }
    }

    /**
     * True only under one specific application name and for type 65559.
     */
    private boolean isPTNV8SubIfm(int type)
    {
        return "nemgr_v8ptn".equals(DefaultConstants.getAppName())
                && 65559 == type;
    }

    /**
     * reload qinq or dot1q data
     * 
     * @param clazz
     * @param context    
     */
    private void reloadTerminationData(Class<? extends VmfMO> clazz, Context context)
    {
        // Replaces stored QinqTerminate or FlowDot1q records with fresh device data. It deletes
        // all stored records for each changed, deployed interface, merges the deletes, polls the
        // device for the interface's Ethernet data, then creates records from the poll result and
        // merges again.
        Set<String> parentIndex = new HashSet<String>();
        Set<Integer> devIDs = new HashSet<Integer>();

        // Only changes already in the caller's context start a refresh; with none, nothing is
        // queried.
        Set<? extends VmfMO> changeMos = context.getChangeRecord(clazz).getAllChanges();
        if (!CollectionUtils.isEmpty(changeMos))
        {
            try
            {
                // A separate Context holds the deletes, so they are merged without touching the
                // caller's transaction.
                Context ctx = new Context();
                IMOChangeRecord<VmfMO> changeRecord = ctx.addChangeRecord(clazz);

                IMOService pollService = new DefaultMOService();
                for (VmfMO changemMo : changeMos)
                {
                    int devID = changemMo.getDevID();
                    int vrID = changemMo.getVrID();

                    String ifName = clazz.equals(QinqTerminate.class) ? ((QinqTerminate) changemMo).getIfName() : ((FlowDot1q) changemMo).getIfName();
                    // devID and vrID are added as ints before the name is appended. For example, 3
                    // and 0 with name X give "3X", and the same expression at the matching step
                    // gives the same key.
                    String key = devID + vrID + ifName;

                    if (parentIndex.contains(key))
                    {
                        continue;
                    }

                    // clazz needs a public no-argument constructor; reflection failures end up in
                    // the catch blocks below.
                    VmfMO condition = clazz.newInstance();
                    condition.setDevID(devID);
                    condition.setVrID(vrID);

                    if (clazz.equals(QinqTerminate.class))
                    {
                        ((QinqTerminate) condition).setIfName(ifName);
                    }
                    else
                    {
                        ((FlowDot1q) condition).setIfName(ifName);
                    }

                    // interface not deployed, ignore this
                    if (isUnDeploy(devID, vrID, ifName))
                    {
                        continue;
                    }

                    devIDs.add(devID);
                    // The condition object carries only devID, vrID and ifName, so the delete
                    // covers every stored record of that interface.
                    changeRecord.addDelete(condition);

                    EthSubIf subIf = new EthSubIf();
                    subIf.setDevID(devID);
                    subIf.setVrID(vrID);
                    subIf.setIfName(ifName);

                    // One query context is added for each changed interface; the results are read
                    // later through getQueryContext per device.
                    QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
                    queryContext.addQueryAttributes(FeatureName.ETHERNET, subIf, null);

                    pollService.addQueryJob(queryContext);

                    parentIndex.add(key);
                }

                // Merging the first context writes the deletes before the poll brings back current
                // data.
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
                dao.merge(clazz, false);

                // query the newest data
                pollService.poll();

                // A new Context holds the creates so they merge separately from the deletes.
                ctx = new Context();
                changeRecord = ctx.addChangeRecord(clazz);
                for (int devID : devIDs)
                {
                    // data queried from the device
                    Collection<? extends VmfMO> moFromDevs = pollService.getQueryContext(devID).getQueryResult(
                            clazz);

                    for (VmfMO moFromDev : moFromDevs)
                    {
                        String ifName = clazz.equals(QinqTerminate.class) ? ((QinqTerminate) moFromDev).getIfName() : ((FlowDot1q) moFromDev).getIfName();

                        // Only device records whose key was refreshed are kept; records of other
                        // interfaces in the same poll are left out.
                        if (parentIndex.contains(moFromDev.getDevID() + moFromDev.getVrID() + ifName))
                        {
                            changeRecord.addCreate(moFromDev);
                        }
                    }
                }

                dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
                dao.merge(clazz, false);
            }
            catch (InstantiationException e)
            {
                // A failure at any stage is logged and the rest is skipped; deletes already merged
                // stay in place.
                LOGGER.error("updateQinqOrDot1q failed, InstantiationException error. clazz : {}",
                        clazz, e);
            }
            catch (IllegalAccessException e)
            {
                LOGGER.error("updateQinqOrDot1q failed, IllegalAccessException error. clazz : {}",
                        clazz, e);
            }
            catch (VMFException e)
            {
                LOGGER.error("updateQinqOrDot1q failed, VMFException error. clazz : {}", clazz,
                        e);
            }

        }
    }

    /**
     * select interfaces in DB to find the interface which ifName is same as it. The interface
     * counts as not deployed if the name is empty or its DB record has deploy status 0.
     * 
     * @param devID
     * @param vrID
     * @param ifName
     * @return
     * @throws VMFException
     */
    private boolean isUnDeploy(int devID, int vrID, String ifName) throws VMFException
    {
        // An empty name counts as not deployed, so no refresh is queued for it.
        if (StringUtil.isEmpty(ifName))
        {
            return true;
        }

        Collection<Interface> indexs = new ArrayList<Interface>();
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        ifm.setVrID(vrID);
        ifm.setIfName(ifName);

        indexs.add(ifm);
        String[] fieldNames = {
                "devID", "vrID", "ifName" };

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> res = dao.queryByFields(Interface.class, fieldNames, indexs, false);

        if (!CollectionUtils.isEmpty(res))
        {
            // Looks only at the first matching record, and true only when its status unboxes to 0.
            return 0 == res.iterator().next().getDeployStatus();
        }

        // No stored interface means not counted as undeployed, so the refresh goes ahead.
        return false;
    }
	
    /**
     * Acts only on the serial type that getSerialMo accepts: the matching CPOS or E1 port object
     * is deleted first, then the serial object. The input object is returned in every case.
     */
    private Interface deleteInterfaces(final Interface mo) throws VMFException
    {
        final Interface serialMo = getSerialMo(mo);
        if (null == serialMo)
        {
            return mo;
        }
        
        // 删除对应的CPOS或E1端口实例
        final VmfMO cposOrE1Mo = InterfaceUtil.transSerialToCposOrE1(serialMo);
        // The CPOS or E1 object is deleted before the serial interface.
        IfDeployBusiness.deployCopsOrE1(cposOrE1Mo, EOperationType.DELETE);
        
        // 删除串行口实例
        InterfaceBusiness.updateSerialMo(serialMo, EOperationType.DELETE);
        return mo;
    }
    
    /**
     * Delegates the shut-down support check to Utils.
     */
    public boolean isSupportShutDown(Interface mo)
    {
        return Utils.isSupportShutDown(mo);
    }
    
    /**
     * 根据ATM Bundle接口查询其成员接口，并转换为SAP列表
     * @param oAtmBundleIf ATM Bundle接口
     * @param ctx ASN转换上下文
     * @return 返回sap
     * @throws VMFException
     */
    @Override
    public QAsnSAPList getQAsnSAPByAtmBundle(final Interface oAtmBundleIf,Object ctx) throws VMFException
    {
    	// The context must be an IAsnTranslationContext; it is passed on to the SAP encoder.
    	IAsnTranslationContext  asnTranslatorContext = (IAsnTranslationContext )ctx;
        QAsnSAPList sapList = new QAsnSAPList();
        
        final Collection<BundleIf> bundleIfKeys = new ArrayList<BundleIf>();
        final Collection<Interface> serialIfKeys = new ArrayList<>();
        final Collection<AtmInterface> atmIfKeys = new ArrayList<>();
        
        // Looks up the bundle by devID, vrID and ifName; if nothing is found the empty SAP list is
        // returned.
        final BundleIf bundleIfKey = new BundleIf();
        bundleIfKey.setDevID(oAtmBundleIf.getDevID());
        bundleIfKey.setVrID(oAtmBundleIf.getVrID());
        bundleIfKey.setIfName(oAtmBundleIf.getIfName());
        bundleIfKeys.add(bundleIfKey);
        
        final Collection<BundleIf>    bundleIfs = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByKey(BundleIf.class, bundleIfKeys, true);
        
        if (CollectionUtils.isEmpty(bundleIfs))
        {
            return sapList;
        }
        
        for(BundleIf bundleIf : bundleIfs)
        {
        	if(null==bundleIf.getBundleMembers())
        	{
        		 continue;
        	}
        	
        	// Each member gives two key objects with the same devID, vrID and member name, one to
        	// load the plain interface and one to load its ATM data.
        	for(BundleMember bundleMember : bundleIf.getBundleMembers())
        	{
        		final Interface serialSubIf = new Interface();
        		serialSubIf.setDevID(bundleMember.getDevID());
        		serialSubIf.setVrID(bundleMember.getVrID());
        		serialSubIf.setIfName(bundleMember.getMemberIfName());
        		serialIfKeys.add(serialSubIf);
        		
        		AtmInterface atmInterface = new AtmInterface();
        		atmInterface.setDevID(bundleMember.getDevID());
        		atmInterface.setVrID(bundleMember.getVrID());
        		atmInterface.setIfName(bundleMember.getMemberIfName());
        		atmIfKeys.add(atmInterface);
        	}
        }
        
        // With no QAsnSAP-to-Interface translator registered, an empty list is returned.
        final IAsnTranslator<QAsnSAP, Interface> ifTranslator = AbstractBundleActivator
                .getAsnTranslator(QAsnSAP.class, Interface.class);
        if (null == ifTranslator)
        {
            return sapList;
        }
        
        // The ATM query runs only when the member interfaces exist; an empty result leaves the SAP
        // list empty.
        final Collection<Interface>  iInterfaces = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByKey(Interface.class, serialIfKeys, true);
        if (!CollectionUtils.isEmpty(iInterfaces))
        {
        	Collection<AtmInterface>  atmInterfaces = DaoFactory.getInstance().getDefaultVmfDao(null)
                    .queryByKey(AtmInterface.class, atmIfKeys, true);
        	if(!CollectionUtils.isEmpty(atmInterfaces))
        	{
        		for(AtmInterface atmifm : atmInterfaces)
        		{
        			for(Interface iInterface : iInterfaces)
        			{
        				// Each ATM record is attached to the first interface with the same devID
        				// and name, so the encoder can use the ATM data.
        				if ((iInterface.getDevID().intValue() == atmifm.getDevID().intValue())
                                && iInterface.getIfName().equals(atmifm.getIfName()))
        				{
        					iInterface.addKeyRefMo(atmifm);
        					break;
        				}
        			}
        		}
        	}
        	
        	for(Interface iInterface : iInterfaces)
        	{
        		  // A member that encodes to null is logged and left out, so the list can be
        		  // shorter than the member count.
        		  final QAsnSAP sap = ifTranslator.encode(iInterface, asnTranslatorContext);
        		  if (null == sap)
                  {
                      LOGGER.error("No sap converted for mo {}",
                              iInterface.getIfName());
                      continue;
                  }
                  sapList.add(sap);
        	}
        }
        return sapList;
    }
    
    /**
     * 从设备查询接口状态
     * @param ifs 接口模型
     * @return 设备的接口状态
     * @throws VMFException 异常
     */
    private Collection<Interface> queryIfFromDev(Collection<Interface> ifs) throws VMFException
    {
    	// Groups the interfaces by device, queues one IFM query per device holding every interface
    	// of that device, polls once, and gathers all the results.
    	if (CollectionUtils.isEmpty(ifs))
    	{
    		return Collections.emptyList();
    	}
    	
    	Map<Integer, List<Interface>> ifMap = new HashMap<Integer, List<Interface>>();
    	for ( Interface iIf : ifs )
    	{
    		List<Interface> interfaces = ifMap.computeIfAbsent(iIf.getDevID(), k -> new ArrayList<>());
    		interfaces.add(iIf);
    	}
    	
    	final IMOService moService = new DefaultMOService();
    	for (Map.Entry<Integer, List<Interface>> entry : ifMap.entrySet())
        {
        	final QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
        	for(Interface iInterface : entry.getValue())
            {
        		queryContext.addQueryAttributes(FeatureName.IFM, iInterface, null);
            }
        	
        	moService.addQueryJob(queryContext);
        }
    	
    	// One poll runs all queued device queries; a VMFException from it goes to the caller.
    	moService.poll();
    	
    	List<Interface> resultList = new LinkedList<Interface>();
    	for (Map.Entry<Integer, List<Interface>> entry : ifMap.entrySet())
        {
    		final QuerySchemaTranslatorContext queryContext = moService.getQueryContext(entry.getKey());
    		resultList.addAll(queryContext.getQueryResult(Interface.class));
        }
    	return resultList;
    }

    /**
     * 从设备刷新接口状态
     * @param ifs 接口模型
     * @return 设备的接口状态
     * @throws VMFException 异常
     */
    public Collection<Interface> syncIfStatusFromDev(Collection<Interface> ifs) throws VMFException
    {
        // Reads each interface from its device, then writes admin status, operational status and
        // ifIndex into the database for every field the device reported.
        Collection<Interface> resultList = queryIfFromDev(ifs);

        if (CollectionUtils.isEmpty(resultList))
        {
            return resultList;
        }

        // Results are grouped by device so that each device gets its own NestingContext and deploy
        // job.
        final Map<Integer, List<Interface>> ifMap = new HashMap<>();
        for(Interface iIf : resultList)
        {
            ifMap.computeIfAbsent(iIf.getDevID(), k -> new ArrayList<>()).add(iIf);
        }

        final IMOService deployService = new DefaultMOService();
        for (Map.Entry<Integer, List<Interface>> entry : ifMap.entrySet())
        {
            final NestingContext context = new NestingContext(entry.getKey(), true);
            for(Interface iInterface : entry.getValue())
            {
                // Only database-side modify records are made, so the values are stored without
                // being sent back to the device.
                final IMOChangeRecord<Interface> dbChangeRecord = context.addDBChangeRecord(Interface.class);
                if (iInterface.getIfAdminStatus() != null)
                {
                    dbChangeRecord.addModify(iInterface, new PropertyChangeItem("ifAdminStatus"));
                }

                if (iInterface.getIfOperStatus() != null)
                {
                    dbChangeRecord.addModify(iInterface, new PropertyChangeItem("ifOperStatus"));
                }

                if (iInterface.getIfIndex() != null)
                {
                    dbChangeRecord.addModify(iInterface, new PropertyChangeItem("ifIndex"));
                }
            }

            // Registers the interface class under the IFM feature on the context before it is
            // queued.
            context.addFeatureMoType(FeatureName.IFM, Interface.class);
            deployService.addDeployJob(context);
        }

        // One deploy call runs all queued device jobs.
        deployService.deploy();

        return resultList;
    }

    /**
	 * 根据CES类型的串行口SAP创建对应的CPOS-Trunk、CPOS或E1端口实例
	 * @param sap 设备上报的串行口sap信息
	 * @param context ASN转换上下文
	 */
	@Override
	public void decodeAndCreateSerial(final QAsnSAP sap, final Object context)
	{
		// For a CES serial SAP whose interface is not stored yet, builds the matching CPOS-Trunk,
		// CPOS or E1 port with one channel set, creates it, and cancels the plain serial-interface
		// create in the transaction.
		if (null == sap || context == null)
		{
			LOGGER.info("The sap or context is null.");
			return ;
		}
		
		Context ctx = ((IAsnTranslationContext)context).getTransactionContext();
		IMOChangeRecord<Interface> ifmRecord = ctx.getChangeRecord(Interface.class);
		final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		// Only SAPs whose link protocol has type 4 and a CES label go further.
		QAsnLinkProtocol linkProtocol = sap.poLinkProtocol;
		
		// 仅处理CES类型的链路协议
		int cesType = 4;
		if (null == linkProtocol || linkProtocol.type != cesType)	
		{
			LOGGER.info("Is not CES_TYPE link protocol.");
			return ;
		}
		
		QAsnCesCtp cesCtp = sap.poLinkProtocol.poCesCtp;
		if (null == cesCtp || null == cesCtp.cesLbl)
		{
			LOGGER.info("The cesCtp or cesCtp.cesLbl is null.");
			return ;
		}
		QAsnCesLbl cesLbl = sap.poLinkProtocol.poCesCtp.cesLbl;
		QAsnUniResID ctpKey = sap.ctpKey;
		
		// The key must parse to an interface whose name contains "Serial"; otherwise nothing
		// happens.
		Interface ifMo = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(ctpKey);
		if (null == ifMo || null == ifMo.getIfName() || !ifMo.getIfName().contains("Serial"))
		{
			return ;
		}

		try
		{
			// Nothing is built when the serial interface already exists in the database.
			Collection<Interface> findIfList = dao.queryByKey(Interface.class, Collections.singleton(ifMo), false);
			/** 查询接口是否已存在，不存在时才创建 */
			if (CollectionUtils.isEmpty(findIfList))
			{
				String ifName = ifMo.getIfName();
				if (ifName.startsWith("Trunk-Serial"))
				{
					// CPOS-Trunk串行口
					final String trunkSerialIfReg = "Trunk-Serial\\s*(\\d{1,5})/(\\d{1,5}):(\\d{1,5})";
					// For "Trunk-Serial3/1:0", group 1 gives trunk ID 3 and group 2 gives E1
					// number 1, so the trunk is named "Cpos-Trunk3". A name that does not fit the
					// pattern is left unchanged by replaceFirst, so parseInt throws
					// NumberFormatException, which the RuntimeException branch rethrows.
					int cposTrunkId = Integer.parseInt(ifName.replaceFirst(trunkSerialIfReg, "$1"));
					int e1Number = Integer.parseInt(ifName.replaceFirst(trunkSerialIfReg, "$2"));
					String cposTrunkIfName = "Cpos-Trunk"+cposTrunkId;
					CposTrunkIf cposTrunkIf = new CposTrunkIf();
					cposTrunkIf.setDevID(ifMo.getDevID());
					cposTrunkIf.setVrID(ifMo.getVrID());
					cposTrunkIf.setIfName(cposTrunkIfName);
					E1t1Info e1t1Info = new E1t1Info();
					e1t1Info.setDevID(ifMo.getDevID());
					e1t1Info.setVrID(ifMo.getVrID());
					e1t1Info.setIfName(cposTrunkIfName);
					e1t1Info.setE1t1Number(e1Number);
					
					CposTrunkChannelSet cposChannel = new CposTrunkChannelSet();
					cposChannel.setDevID(ifMo.getDevID());
					cposChannel.setVrID(ifMo.getVrID());
					cposChannel.setIfName(cposTrunkIfName);
					cposChannel.setE1t1Number(e1Number);
					cposChannel.setSetNumber(cesLbl.channelSetID);
					
					// 时隙信息
					String timeslotList = InterfaceUtil.getStringFromSequenceOfInt(cesLbl.timeSlotList);
					// A timeslot list that isFrame rejects is replaced by "0-31", and the work
					// mode then comes out UNFRAMED because isFrame is tested again on the replaced
					// string.
					timeslotList = InterfaceUtil.isFrame(timeslotList) ? timeslotList : "0-31";
					cposChannel.setTimeSlot(timeslotList);
					Integer workMode = InterfaceUtil.isFrame(timeslotList) ? E1t1.WORK_MODE_ENUM.FRAMED : E1t1.WORK_MODE_ENUM.UNFRAMED;
					e1t1Info.setWorkMode(workMode);
					
					e1t1Info.addCposTrunkChannelSets(Arrays.asList(cposChannel));
					cposTrunkIf.addE1t1Infos(Arrays.asList(e1t1Info));
					// The trunk is created straight away through IfDeployBusiness, outside the
					// caller's change records.
					IfDeployBusiness.deployCopsTrunk(cposTrunkIf, EOperationType.CREATE);
					
					// 取消变更记录中该串行口的创建
					Interface ifm = InterfaceUtil.transCposOrE1ToSerial(cposTrunkIf);
					// The serial-interface create is removed from the transaction so it is not
					// created a second time as a plain interface.
					ifmRecord.cancelCreate(ifm);
				}
				else if (ifName.startsWith("Serial") && ifName.contains(":"))
				{
					// The CPOS form has four numbers before the colon, for example
					// "Serial1/0/0/5:0" gives position "1/0/0" and E1 number 5. The E1 form has
					// three, for example "Serial1/0/0:0" gives position "1/0/0".
					final String serialIfReg = "Serial\\s*(\\d{1,5}/\\d{1,5}/\\d{1,5})/(\\d{1,5}):(\\d{1,5})";
					final String e1SerialIfReg = "Serial\\s*(\\d{1,5}/\\d{1,5}/\\d{1,5}):(\\d{1,5})(.(\\d{1,5}))?";
					// The CPOS pattern is tried first; a name matching neither pattern does
					// nothing.
					if (ifName.matches(serialIfReg))
					{
						// CPOS串行口
						String cposId = ifName.replaceFirst(serialIfReg, "$1");
						int e1Number = Integer.parseInt(ifName.replaceFirst(serialIfReg, "$2"));
						
						// 构造CPOS端口信息
						CposPort cpos = new CposPort();
						cpos.setDevID(ifMo.getDevID());
						cpos.setVrID(ifMo.getVrID());
						cpos.setPosition(cposId);
						
						E1t1 e1t1 = new E1t1();
						e1t1.setDevID(ifMo.getDevID());
						e1t1.setVrID(ifMo.getVrID());
						e1t1.setPosition(cposId);
						e1t1.setE1t1Number((long)e1Number);
						
						CposChannel cposChannel = new CposChannel();
						cposChannel.setDevID(ifMo.getDevID());
						cposChannel.setVrID(ifMo.getVrID());
						cposChannel.setPosition(cposId);
						cposChannel.setE1t1Number(e1t1.getE1t1Number());
						cposChannel.setSetNumber((long)cesLbl.channelSetID);
						// 时隙信息
						String timeslotList = InterfaceUtil.getStringFromSequenceOfInt(cesLbl.timeSlotList);
						timeslotList = InterfaceUtil.isFrame(timeslotList) ? timeslotList : "0-31";
						cposChannel.setTimeslotList(timeslotList);
						Integer workMode = InterfaceUtil.isFrame(timeslotList) ? E1t1.WORK_MODE_ENUM.FRAMED : E1t1.WORK_MODE_ENUM.UNFRAMED;
						e1t1.setWorkMode(workMode);
						
						e1t1.addCposChannels(Arrays.asList(cposChannel));
						cpos.addE1t1s(Arrays.asList(e1t1));
						
						IfDeployBusiness.deployCops(cpos, EOperationType.CREATE);
						
						// 取消变更记录中该串行口的创建
						Interface ifm = InterfaceUtil.transCposOrE1ToSerial(cpos);
						ifmRecord.cancelCreate(ifm);
					}
					else if (ifName.matches(e1SerialIfReg))
					{
						// E1串行口
						String cposId = ifName.replaceFirst(e1SerialIfReg, "$1");
						// The E1 port keys on the position only; the number after the colon is not
						// used.
						E1t1Port e1t1Port = new E1t1Port();
						e1t1Port.setDevID(ifMo.getDevID());
						e1t1Port.setVrID(ifMo.getVrID());
						e1t1Port.setPosition(cposId);
						
						ChannelSet channelSet = new ChannelSet();
						channelSet.setDevID(ifMo.getDevID());
						channelSet.setVrID(ifMo.getVrID());
						channelSet.setPosition(e1t1Port.getPosition());
						channelSet.setSetNumber((long)cesLbl.channelSetID);
						// 时隙信息
						String timeslotList = InterfaceUtil.getStringFromSequenceOfInt(cesLbl.timeSlotList);
						timeslotList = InterfaceUtil.isFrame(timeslotList) ? timeslotList : "0-31";
						channelSet.setTimeslotList(timeslotList);
						Integer workMode = InterfaceUtil.isFrame(timeslotList) ? E1t1Port.WORK_MODE_ENUM.FRAMED : E1t1Port.WORK_MODE_ENUM.UNFRAMED;
						e1t1Port.setIntWorkMode(workMode);
						
						e1t1Port.addChannelSets(Arrays.asList(channelSet));
						IfDeployBusiness.deployE1(e1t1Port, EOperationType.CREATE);
						// 取消变更记录中该串行口的创建
						Interface ifm = InterfaceUtil.transCposOrE1ToSerial(e1t1Port);
						ifmRecord.cancelCreate(ifm);
					}
				}
			}
		}catch (RuntimeException e)
		{
			// Runtime exceptions, NumberFormatException from parsing among them, go to the caller;
			// checked exceptions are logged and swallowed.
			throw e;
		}catch (Exception e)
		{
			LOGGER.error("create pwe3 interface exception is",e);
		}
	}

	@Override
	public boolean isCESPort(String interfaceName)
	{
		// A name counts as a CES port when its mapped type is 2049, 65543 or 128.
		int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(interfaceName);
		return ((2049 == type)
				|| (65543 == type)
				|| (128 == type));
	}

    @Override
    public Collection<QAsnTPStatisticCfg> getTPStatisticCfg(Collection<QAsnUniResID> qasnUniResIDs) throws VMFException {
        Collection<Interface> iflst = new ArrayList<>();
        // FDNs that parse to null are skipped; if none remain, error 1107498879 is thrown.
        for (QAsnUniResID ifResID : qasnUniResIDs) {
            Interface ifMO = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(StringUtil.globalString(ifResID.strFDN));

            if (null != ifMO) {
                iflst.add(ifMO);
            }
        }

        //如果TE构造的参数是空的，则不处理，请求直接失败
        if (iflst.isEmpty()) {
            LOGGER.error("InterfaceService::getTPStatisticCfg: The numbers of ifs that TE send is zero!");
            throw new VMFException(1107498879);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Only interfaces found in the database produce an entry, so unknown FDNs are dropped
        // without an error entry.
        Collection<Interface> resultLst = dao.queryByKey(Interface.class, iflst, false);

        //转成ASN.1对象返回
        Collection<QAsnTPStatisticCfg> asnTPStatLst = new ArrayList<>();
        if (null != resultLst) {
            for (Interface ifObj : resultLst) {
                if (null == ifObj) {
                    continue;
                }

                QAsnTPStatisticCfg qasnTPStatCfg = new QAsnTPStatisticCfg();
                // A null statistics flag is reported as 0 and a null interval as -1.
                if (null == ifObj.getIfStatiEnable()) {
                    //如果数据为null，则赋值为默认值，显示没有配
                    qasnTPStatCfg.iStatisticStatus = 0;
                } else {
                    qasnTPStatCfg.iStatisticStatus = ifObj.getIfStatiEnable();
                }

                if (null == ifObj.getIfStatItvl()) {
                    //如果数据为null，则赋值为默认值，显示没有配
                    qasnTPStatCfg.iStatisticInterval = -1;
                } else {
                    qasnTPStatCfg.iStatisticInterval = ifObj.getIfStatItvl();
                }

                //编码并反馈该接口逻辑id
                TranslatorUtil.encodePortUniResID(ifObj, qasnTPStatCfg.portIndex);

                //查询结果均反馈成功
                qasnTPStatCfg.operResult.isSuccess = true;
                // Every returned entry is marked successful with code 0.
                qasnTPStatCfg.operResult.retCode = 0;

                asnTPStatLst.add(qasnTPStatCfg);
            }
        }

        return asnTPStatLst;
    }

    /**
     * set interface traffic statistics configuration
     */
    @Override
    public Collection<Interface> setTPStatisticCfg(QAsnTPStatisticCfgList qasnTPStatLst, Object context)
            throws VMFException {
        // The SAP list is decoded into interfaces; an empty result returns an empty list.
        QAsnTPStatCfgTranslator asnTPStatCfg = new QAsnTPStatCfgTranslator();
        Collection<Interface> infs = asnTPStatCfg.decode(qasnTPStatLst, (IAsnTranslationContext)context);
        if (CollectionUtils.isEmpty(infs)) {
            return Collections.emptyList();
        }

        InterfaceDao dao =
                DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        // The set difference leaves the decoded interfaces that have no stored record, when
        // equality depends on the key fields.
        Collection<Interface> existInfs = dao.queryByKey(Interface.class, infs, false);
        Set<Interface> notExistInfs = new HashSet<>(infs);
        notExistInfs.removeAll(existInfs);

        Context tmpContext = ((IAsnTranslationContext)context).getTransactionContext();
        for (Interface notExistInf : notExistInfs) {
            //数据库中不存在的接口记录失败结果
            tmpContext.addMoOperResult(notExistInf, 1107498867);
        }
        // Returns every decoded interface, including those just given error 1107498867, so callers
        // must read the operation results to tell them apart.
        return infs;
    }

    @Override
    public void decodeIfMoKey(QAsnSAP asn, Interface mo, Object context) {
        // For any other context type nothing is decoded, and translator errors are only logged.
        if (context instanceof IAsnTranslationContext) {
            try {
                QAsnSAPSpecTranslator sapSpecTranslator = new QAsnSAPSpecTranslator();
                sapSpecTranslator.decodeKeyProperties(asn, mo, (IAsnTranslationContext)context);
            } catch (VMFException e) {
                LOGGER.error("decodeIfMoKey interface exception", e);
            }
        }
    }

    @Override
    public boolean checkSAPForVLAN(int devID, QAsnSAPList polstSap, QAsnSAPCheckList checkResult) {
        // devID is not used; only the SAP list and the check result go to VlanBusiness.
        return VlanBusiness.checkSAPForVLAN(polstSap, checkResult);
    }

    /**
     * 校验sub-if的vlan存在性
     * @param interfaces 接口
     * @param context 事务
     * @throws VMFException 异常
     */
    @Override
    public void verifyIfmVlan(List<Interface> interfaces, Object context) throws VMFException {
        // Skipped on PTN, and skipped when the extension says Ethernet sub-interface deletion is
        // unsupported. The context must be a Context.
        if (Utils.isPtn()) {
            return;
        }

        IApplyDifference appDiff = FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IApplyDifference.class);

        if (null != appDiff && !appDiff.isEthSubIfSupportDelete()) {
            return;
        }

        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }
        // Checks only named sub-interfaces of types 65559, 65636 or 65570 that carry no EthSubIf
        // key reference yet.
        List<Interface> validInterfaces = interfaces.stream()
                .filter(Objects::nonNull)
                .filter(ifm -> !StringUtils.isEmpty(ifm.getIfName()))
                .filter(this::isSubEthType)
                .filter(ifm -> CollectionUtils.isEmpty(ifm.getKeyRefMos(EthSubIf.class)))
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(validInterfaces)) {
            return;
        }
        List<EthSubIf> ethSubIfs = new ArrayList<>(validInterfaces.size());
        // ifName-Map
        Map<String, Interface> ifNameMap = new HashMap<>(validInterfaces.size(), 1.0F);
        for (Interface ifm : validInterfaces) {
            // Keys take the form devID_vrID_ifName, for example "7_0_GE1.100", and the same form
            // is used for the transaction creates and the stored records.
            String ifNameKey = ifm.getDevID() + "_" + ifm.getVrID() + "_" + ifm.getIfName();
            ifNameMap.put(ifNameKey, ifm);
            EthSubIf ethSubIf = new EthSubIf();
            ethSubIf.setDevID(ifm.getDevID());
            ethSubIf.setVrID(ifm.getVrID());
            ethSubIf.setIfName(ifm.getIfName());
            ethSubIfs.add(ethSubIf);
        }
        // EthSubIf records created in this transaction count as existing, so a sub-interface and
        // its VLAN record can arrive in the same request.
        Set<EthSubIf> ethSubIfCreates = ((com.huawei.vmf.adapter.framework.transaction.Context)
                context).getChangeRecord(EthSubIf.class).getCreates();
        Set<String> createEthSubIfFromContext = ethSubIfCreates.stream()
                .filter(Objects::nonNull)
                .filter(el -> el.getDevID() != null)
                .filter(el -> el.getVrID() != null)
                .map(el -> el.getDevID() + "_" + el.getVrID() + "_" + el.getIfName()).collect(Collectors.toSet());
        // The query matches on devID and ifName only, but the key built from each result includes
        // vrID, so a record under another VR does not match.
        String[] fieldNames = {"devID", "ifName"};
        Set<String> ifVlanExist = new HashSet<>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<EthSubIf> ifVlans = dao.queryByFields(EthSubIf.class, fieldNames,
                ethSubIfs, true);
        for (EthSubIf ifVlan : ifVlans) {
            String ifVlanKey = ifVlan.getDevID() + "_" + ifVlan.getVrID() + "_" + ifVlan.getIfName();
            ifVlanExist.add(ifVlanKey);
        }
        // An interface whose key is neither stored nor created in this transaction gets the
        // VLAN-mismatch result.
        ifNameMap.entrySet().stream()
                // 过滤出不存在EthSubIF的接口
                .filter(entry -> !ifVlanExist.contains(entry.getKey()))
                // 过滤出不是本次事务中新建的EthSubIf
                .filter(entry -> !createEthSubIfFromContext.contains(entry.getKey()))
                .map(Map.Entry::getValue).forEach(val ->
                ((Context) context).addMoOperResult(val, ErrorCode.EML_NEIF_ERROR_VLAN_MISMATCH));

    }

    // 依据接口名判断是否为以太子接口类型
    private boolean isSubEthType(Interface ifm) {
        // Only types 65559, 65636 and 65570 count as Ethernet sub-interface types here.
        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifm.getIfName());
        return 65559 == ifType || 65636 == ifType || 65570 == ifType;
    }

    /**
     * 校验子接口的VLAN是否有冲突
     * @param sapList 接口
     * @param context 上下文
     * @return 有冲突的接口
     */
    @Override
    public Collection<QAsnSAP> checkSubIfVlanConflict(QAsnSAPList sapList, Object context) {
        return VlanBusiness.checkSubIfVlanConflict(sapList);
    }

    /**
     * 处理增量固化的L3VPN_IF 和 ipv4_addr 之间的数据同步
     *
     * @param contextObj 事务对象
     */
    @Override
    public void l3vpnIfIncrSyncPreProcess(Object contextObj) {
        // Brings the main IPv4 address records in line with the L3VPN interface changes in the
        // context, then merges them and stores the change record as the context property
        // "ipv4Addresss". Anything but a Context returns at once.
        if (!(contextObj instanceof Context)) {
            return;
        }
        Context context = (Context) contextObj;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);

        // Address changes go into a database-side record, so they are merged here and not sent to
        // the device.
        IMOChangeRecord<Ipv4Address> ipv4Changed = context.addDBChangeRecord(Ipv4Address.class);
        IMOChangeRecord<L3vpnIf> l3vpnIfChanged = context.getChangeRecord(L3vpnIf.class);

        Set<L3vpnIf> modifiedL3vpnIfSet = l3vpnIfChanged.getModifies();
        Set<L3vpnIf> newL3vpnIfSet = l3vpnIfChanged.getCreates();
        Set<L3vpnIf> deletedL3vpnIfSet = l3vpnIfChanged.getDeletes();
        Interface ifMoIndex = new Interface();

        //更新新的L3VPN以及的IP地址
        if (!CollectionUtils.isEmpty(newL3vpnIfSet)) {
            // A created VRF interface with no address removes any stored main address; with an
            // address, a main record is created only when none exists, so an existing one is kept.
            for (L3vpnIf l3vpnIf : newL3vpnIfSet) {
                ifMoIndex.setDevID(l3vpnIf.getDevID());
                ifMoIndex.setVrID(l3vpnIf.getVrID());
                ifMoIndex.setIfName(l3vpnIf.getIfName());

                Ipv4Address ipAddr = new Ipv4Address();
                ipAddr.setDevID(l3vpnIf.getDevID());
                ipAddr.setVrID(l3vpnIf.getVrID());
                ipAddr.setIfName(l3vpnIf.getIfName());
                ipAddr.setIpAddr(l3vpnIf.getVrfIfIpv4Addr());
                ipAddr.setSubnetMask(l3vpnIf.getVrfIfSubnetMask());
                // The network address is computed from the VRF address and mask.
                ipAddr.setNetAddr(IpAddressUtil.getNetAddress(l3vpnIf.getVrfIfIpv4Addr(),
                        l3vpnIf.getVrfIfSubnetMask()));
                ipAddr.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.MAIN);

                Collection<Ipv4Address> ipv4Addrs = null;
                //查找原有ipv4Address中主地址类型的对象
                try {
                    ipv4Addrs = dao.queryByFields(Ipv4Address.class,
                            new String[] {"devID", "vrID", "ifName", "addrType"}, Collections.singleton(ipAddr), false);
                } catch (VMFException e) {
                    LOGGER.error("query the ipv4Address fail", e);
                }
                //查询后的ipAddr
                String ipv4Addr = l3vpnIf.getVrfIfIpv4Addr();
                if (StringUtils.isEmpty(ipv4Addr)) {
                    if (!CollectionUtils.isEmpty(ipv4Addrs)) {
                        ipv4Changed.addDelete(ipv4Addrs);
                    }
                    continue;
                }

                //没有ipv4Address则将其补全
                if (CollectionUtils.isEmpty(ipv4Addrs)) {
                    ipv4Changed.addCreate(ipAddr);
                }
            }
        }

        IApplyDifference appDiff = FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IApplyDifference.class);

        //更新改变的L3VPN以及的IP地址
        if (!CollectionUtils.isEmpty(modifiedL3vpnIfSet)) {
            // Modified VRF interfaces are handled only when the extension is absent or reports
            // that Ethernet sub-interface deletion is supported.
            if (appDiff == null || appDiff.isEthSubIfSupportDelete()) {
                for (L3vpnIf l3vpnIf : modifiedL3vpnIfSet) {
                    ifMoIndex.setDevID(l3vpnIf.getDevID());
                    ifMoIndex.setVrID(l3vpnIf.getVrID());
                    ifMoIndex.setIfName(l3vpnIf.getIfName());
                    Ipv4Address ipAddr = new Ipv4Address();
                    ipAddr.setDevID(l3vpnIf.getDevID());
                    ipAddr.setVrID(l3vpnIf.getVrID());
                    ipAddr.setIfName(l3vpnIf.getIfName());
                    ipAddr.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.MAIN);
                    //查找原有ipv4Address中主地址类型的对象
                    Collection<Ipv4Address> ipv4Addrs = null;
                    try {
                        ipv4Addrs = dao.queryByFields(Ipv4Address.class,
                                new String[] {"devID", "vrID", "ifName", "addrType"},
                                Collections.singleton(ipAddr), false);
                    } catch (VMFException e) {
                        LOGGER.error("query the ipv4Address fail", e);
                    }
                    //将原有的ipv4Address都做删除处理
                    ipv4Changed.addDelete(ipv4Addrs);
                    //新增的Ipv4Address对象
                    String ipv4Addr = l3vpnIf.getVrfIfIpv4Addr();
                    if (!StringUtils.isEmpty(ipv4Addr)) {
                        ipAddr.setIpAddr(ipv4Addr);
                        if (!StringUtils.isEmpty(l3vpnIf.getVrfIfSubnetMask())) {
                            ipAddr.setSubnetMask(l3vpnIf.getVrfIfSubnetMask());
                        } else if (!CollectionUtils.isEmpty(ipv4Addrs)) {
                            // With no new mask, the mask of the first old main address is reused;
                            // the network address is then computed from the new address and that
                            // mask.
                            String oldNetMask = ipv4Addrs.stream().findFirst()
                                    .map(Ipv4Address::getSubnetMask).orElse(null);
                            ipAddr.setSubnetMask(oldNetMask);
                        }
                        //每次创建一条ip4address记录
                        ipAddr.setNetAddr(IpAddressUtil.getNetAddress(ipAddr.getIpAddr(), ipAddr.getSubnetMask()));
                        // Old main addresses are all deleted above and one new main record is
                        // created, so a changed address replaces the old one.
                        ipv4Changed.addCreate(ipAddr);
                    }
                }
            }
        }

        //删除L3VPN_IF对应的Ipv4Address
        if (!CollectionUtils.isEmpty(deletedL3vpnIfSet)) {
            // A deleted VRF interface removes its stored main addresses.
            for (L3vpnIf l3vpnIf : deletedL3vpnIfSet) {
                ifMoIndex.setDevID(l3vpnIf.getDevID());
                ifMoIndex.setVrID(l3vpnIf.getVrID());
                ifMoIndex.setIfName(l3vpnIf.getIfName());
                Ipv4Address ipAddr = new Ipv4Address();
                ipAddr.setDevID(l3vpnIf.getDevID());
                ipAddr.setVrID(l3vpnIf.getVrID());
                ipAddr.setIfName(l3vpnIf.getIfName());
                ipAddr.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.MAIN);
                Collection<Ipv4Address> ipv4Addrs = null;
                try {
                    ipv4Addrs = dao.queryByFields(Ipv4Address.class,
                            new String[] {"devID", "vrID", "ifName", "addrType"}, Collections.singleton(ipAddr), false);
                } catch (VMFException e) {
                    LOGGER.error("query the ipv4Address fail", e);
                }
                //删除原有的地址
                if (!CollectionUtils.isEmpty(ipv4Addrs)) {
                    ipv4Changed.addDelete(ipv4Addrs);
                }
            }
        }

        try {
            // Merging and storing the property share one try block, so a merge failure is logged
            // and the property is not set.
            dao.merge(Ipv4Address.class, false);
            context.addProperty("ipv4Addresss", ipv4Changed);
        } catch (Exception e) {
            LOGGER.error("update the ipv4Address fail", e);
        }
    }

    /**
     * 依据FDN，将下发接口执行结果编码到Infolist里面；
     * 接口本身成功而其关联对象失败时，将关联对象的错误结果带到上层
     *
     * @param interfaces 接口MO集合
     * @param sapInfoList sap信息
     * @param context 上下文
     */
    @Override
    public void encodeIfmResult(Collection<Interface> interfaces, QAsnSAPList sapInfoList, Object context) {
        // Both the interface collection and the SAP list must be non-empty.
        if (CollectionUtils.isEmpty(interfaces) || sapInfoList.isEmpty()) {
            return;
        }
        // Matching uses each interface's FDN; a later interface with the same FDN replaces the
        // earlier.
        Map<String, Interface> mapFdnandInterface = new HashMap<>();
        for (Interface mo : interfaces) {
            mapFdnandInterface.put(mo.getFdn(), mo);
        }
        for (QAsnSAP sapInfo : (List<QAsnSAP>) sapInfoList) {
            String strFdn = StringUtil.globalString(sapInfo.ctpKey.strFDN);
            Interface mo = mapFdnandInterface.get(strFdn);
            if (mo == null) {
                continue;
            }

            // The SAP first takes the interface's own result; a failed interface keeps it and its
            // references are not checked.
            sapInfo.poOperResult = AsnTranslatorUtil.getQAsnSingleReturn(mo, (IAsnTranslationContext)context);
            // 接口本身执行失败，直接使用其结果
            if (!sapInfo.poOperResult.isSuccess) {
                continue;
            }

            // 接口本身成功，检查关联对象的执行结果
            Collection<List<? extends VmfMO>> keyRefMos = mo.getKeyRefMos().values();
            // Within each reference list the first failing object replaces the SAP result. Later
            // lists can replace it again, so the result ends up from the failing reference in the
            // last list that has one.
            for (List<? extends VmfMO> refMos : keyRefMos) {
                for (VmfMO refMo : refMos) {
                    ErrorInfo errorInfo =
                            AsnTranslatorUtil.getMoWithRefOperResult(
                                    refMo, ((IAsnTranslationContext)context).getTransactionContext().getOperResult());
                    if (errorInfo != null) {
                        sapInfo.poOperResult =
                                AsnTranslatorUtil.getQAsnSingleReturn(refMo, (IAsnTranslationContext)context);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 处理未编号接口
     *
     * @param ifms Interface 接口MO集合
     * @param asnTranslatorContext IAsnTranslationContext 上下文
     */
    @Override
    public void processUnNumIf(Collection<Interface> ifms, Object asnTranslatorContext) {
        // Delegates; the context is passed through uncast.
        UnNumberIfBusiness.processUnNumIf(ifms, asnTranslatorContext);
    }

    /**
     * 判断接口是否不上报部署状态
     *
     * @param iInterface 接口对象
     * @return true: 接口不上报部署状态，false: 接口上报部署状态
     */
    @Override
    public boolean isInvalidDeployStatus(Interface iInterface) {
        // 返回true 表示不希望上报部署状态
        // 返回false 表示希望上报部署状态
        if (!iInterface.getIfName().contains(".")) {
            // 物理接口
            return true;
        }

        // A dotted name counts as invalid only for the listed iQIfType values; 0x0401 is the same
        // value as the 1025 used elsewhere. A null iQIfType throws NullPointerException on
        // unboxing.
        return 0x0401 == iInterface.getiQIfType() || 0x80 == iInterface.getiQIfType()
                || 0x0801 == iInterface.getiQIfType() || 0x0f01 == iInterface.getiQIfType()
                || 0x10063 == iInterface.getiQIfType() || 0x0803 == iInterface.getiQIfType()
                || 0x0802 == iInterface.getiQIfType();
    }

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
        // A name SerialId cannot parse returns null.
        SerialId oSerialId = SerialId.parse(ifName);
        if (oSerialId == null) {
            LOGGER.error("The type of interface is not serial, ifname = {}", ifName);
            return null;
        }
        
        Interface serialMo = new Interface();
        serialMo.setDevID(devID);
        serialMo.setIfName(ifName);
        // The port class is chosen from the serial name; only the CPOS case sets a loopback, while
        // the E1 case just returns the E1 name.
        Class<? extends VmfMO> clazz = InterfaceUtil.getCposOrE1ClassBySerial(serialMo);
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

        // Any type other than 65543 returns an empty list.
        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
        // 65543 is the interface type of trunk-serial
        if (65543 != ifType) {
            LOGGER.error("The type of interface is not trunk-serial, ifname = {}", ifName);
            return Collections.emptyList();
        }

        // Parses the trunk name from the interface name and loads the trunks of that name on the
        // device.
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
            // A trunk with no members ends the method with the names collected so far, so later
            // trunks are not visited.
            if (CollectionUtils.isEmpty(cposTrunkMemberIfs)) {
                LOGGER.debug("The member of cpos-trunk is empty, cposTrunkName = {}", cposTrunkName);
                return lstIfName;
            }

            for (CposTrunkMemberIf cposTrunkMember : cposTrunkMemberIfs) {
                String memberIfName = cposTrunkMember.getMemberIfName();
                lstIfName.add(memberIfName);
                // Every member gets the same E1 number and loop mode.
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
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // Matches on devID and ifName; a failure gives an empty list.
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

        // Sets the "checkDeleteInterface" flag to true on the transaction context.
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
        if (!(oContext instanceof Context)) {
            LOGGER.error("context failed");
            return;
        }

        Context context = (Context)oContext;

        // Reloads the interface and, if it has IPv4, IPv6 or unnumbered data, copies its addresses
        // into the VRF-binding context, unless the interface is already changed in the main
        // transaction.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        Collection<Interface> tempIfMos = null;
        try {
            tempIfMos = dao.queryByKey(Interface.class, Collections.singletonList(ifMo), true);
        } catch (VMFException e) {
            LOGGER.error("queryByKey failed", e);
            return;
        }
        if (CollectionUtils.isEmpty(tempIfMos)) {
            return;
        }
        Interface target = tempIfMos.iterator().next();

        // An interface with no IPv4, IPv6 or unnumbered data needs no rebinding.
        if (CollectionUtils.isEmpty(target.getIpv4Addresss()) && StringUtil.isEmpty(target.getUnNumIfName())
            && CollectionUtils.isEmpty(target.getIpv6Addresss())) {
            return;
        }
        // Only the reloaded copy is marked deployed; nothing here records the status change.
        target.setDeployStatus(1);

        IMOChangeRecord<Interface> ifChangeRecord = context.getChangeRecord(Interface.class);
        // Interfaces already changed in the main transaction are left to it; a modified one is
        // also logged.
        if (ifChangeRecord != null && ifChangeRecord.isChanged(ifMo)) {
            if (ifChangeRecord.isModified(ifMo)) {
                LOGGER.error("interface {} is modified when bound to vrf", target);
            }

            return;
        }

        // The VRF-binding context is created on first use and stored in the caller's context.
        Context targetContext = getIfBandToVrfContext(context);

        if (!CollectionUtils.isEmpty(target.getIpv4Addresss())) {
            // The main address is moved to the front before the create records are made.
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

        // Runs only when ifMo is among the VRF interfaces being created, matched by devID, vrID
        // and ifName.
        Interface tIfMo = getIfMo(toCreateVrfIfs, ifMo);
        if (null != tIfMo) {
            Collection<Ipv4Address> ips = ifMo.getIpv4Addresss();
            // The target holds only the key fields and starts with an empty address list, filled
            // with just the addresses recorded below.
            Interface target = cloneInterfaceKeysAndIP(ifMo);
            target.setIpv4Addresss(new ArrayList<>());
            target.setDeployStatus(1);
            Context targetContext = getIfBandToVrfContext(context);
            // An interface created in this transaction takes all of its addresses; otherwise each
            // address is checked separately.
            if (context.getChangeRecord(Interface.class).isCreated(ifMo)) {
                targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv4Addresss"));
                targetContext.addChangeRecord(Ipv4Address.class).addCreate(ips);
                target.addIpv4Addresss(ips);
            } else {
                // The address collection must not be null here, or the loop throws
                // NullPointerException.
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

                    // A deleted address is recorded as a delete in the binding context but is
                    // still added to the target's list.
                    if (context.getChangeRecord(Ipv4Address.class).isDeleted(ip)) {
                        targetContext.addChangeRecord(Ipv4Address.class).addDelete(ip);
                        target.getIpv4Addresss().add(ip);
                    }
                }
            }
        }
    }

    /**
     * Returns a new key-only Interface equal to ifMo when a VRF interface has the same keys,
     * otherwise null.
     */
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
        // Looks up the stored address by devID, ifName, vrID and address.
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
        // True only when address type, mask and network address all match; a failed query or
        // missing record gives false.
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

        // Only VRF interfaces equal to ifMo by devID, vrID and ifName are handled, and each match
        // gets the steps below.
        for (L3vpnIf vrfIf : toCreateVrfIfs) {
            Interface tempIfMo = new Interface();
            tempIfMo.setDevID(vrfIf.getDevID());
            tempIfMo.setVrID(vrfIf.getVrID());
            tempIfMo.setIfName(vrfIf.getIfName());
            if (!tempIfMo.equals(ifMo)) {
                continue;
            }

            // The target holds only the keys and starts with an empty IPv6 list and deploy status
            // 1.
            Interface target = cloneInterfaceKeys(ifMo);
            target.setIpv6Addresss(new ArrayList<>());
            target.setDeployStatus(1);
            Context targetContext = getIfBandToVrfContext(context);

            // When the binding context already holds a modify for this interface, the IPv6
            // addresses, IPv6 MTU and autoLinkLocal are merged into that existing object.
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
            // A created interface is handled by the create path; any other by the modify path.
            IMOChangeRecord<Interface> record = context.getChangeRecord(Interface.class);
            if (record.isCreated(ifMo)) {
                doIPv6CreateChangeRecord(ifMo, target, targetContext);
            } else {
                doIPv6ModifyChangeRecord(ifMo, context, target, targetContext);
            }

        }

    }

    /**
     * With IPv6 addresses, records a create for the target's list, which is still empty at that
     * point, then fills the list and records the relation modify.
     */
    private void doIPv6CreateChangeRecord(Interface ifMo, Interface target, Context targetContext) {
        if (!CollectionUtils.isEmpty(ifMo.getIpv6Addresss())) {
            targetContext.addChangeRecord(Ipv6Address.class).addCreate(target.getIpv6Addresss());
            target.getIpv6Addresss().addAll(ifMo.getIpv6Addresss());
            targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv6Addresss"));
        }

        // A set IPv6 MTU moves to the target and is cleared on ifMo, so only the binding context
        // carries it; the test is that AsnUtil.intValue does not give -1.
        if (AsnUtil.intValue(ifMo.getIpv6Mtu()) != -1) {
            target.setIpv6Mtu(ifMo.getIpv6Mtu());
            targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv6Mtu"));
            ifMo.setIpv6Mtu(null);
        }

        // autoLinkLocal is moved the same way as the MTU.
        if (AsnUtil.intValue(ifMo.getAutoLinkLocal()) != -1) {
            target.setAutoLinkLocal(ifMo.getAutoLinkLocal());
            targetContext.addChangeRecord(Interface.class).addModify(target,
                Collections.singletonList("autoLinkLocal"));
            ifMo.setAutoLinkLocal(null);
        }
    }

    /**
     * Copies only addresses created in this transaction to the target, then moves pending IPv6 MTU
     * and autoLinkLocal changes for the same interface from the main record to the binding
     * context.
     */
    private void doIPv6ModifyChangeRecord(Interface ifMo, Context context, Interface target, Context targetContext) {
        if (!CollectionUtils.isEmpty(ifMo.getIpv6Addresss())) {
            for (Ipv6Address ip : ifMo.getIpv6Addresss()) {
                if (context.getChangeRecord(Ipv6Address.class).isCreated(ip)) {
                    targetContext.addChangeRecord(Ipv6Address.class).addCreate(ip);
                    target.getIpv6Addresss().add(ip);
                }
            }
            targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv6Addresss"));
        }

        IMOChangeRecord<Interface> record = context.getChangeRecord(Interface.class);
        // For each main-record interface with a changed IPv6 MTU and equal to the target, the
        // value is copied and the main-record property change is cancelled.
        Collection<Interface> ipv6MTus = record.getPropertyChangedMO(new String[] {"ipv6Mtu"});
        for (Interface ifmIpv6 : ipv6MTus) {
            if (ifmIpv6.equals(target)) {
                target.setIpv6Mtu(ifmIpv6.getIpv6Mtu());
                targetContext.addChangeRecord(Interface.class).addModify(target, Collections.singletonList("ipv6Mtu"));
                // Cancelling in the main record leaves the change only in the binding context.
                record.cancelModify(ifmIpv6, "ipv6Mtu");
            }
        }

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
        // The context is stored under the property "__IfBandToVrfContext__", so every call in the
        // same transaction adds to one shared context.
        Context tmp = (Context)totalContext.getProperty("__IfBandToVrfContext__");
        if (tmp == null) {
            tmp = new Context();
            totalContext.addProperty("__IfBandToVrfContext__", tmp);
        }

        return tmp;
    }

    /**
     * Moves the first MAIN address to the front and keeps the others in their order. For example,
     * [s1, m, s2] becomes [m, s1, s2]. The collection must support iterator removal, clear and
     * addAll.
     */
    private void sortIPV4Address(Collection<Ipv4Address> ipv4Addresss) {
        Iterator<Ipv4Address> it = ipv4Addresss.iterator();
        while (it.hasNext()) {
            // Stops at the first MAIN entry; when there is none the order is unchanged.
            Ipv4Address addr = it.next();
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

    /**
     * Copies only devID, vrID and ifName; no addresses are copied.
     */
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
        // Only the set is passed on; the single-interface argument is not used.
        UnNumberIfBusiness.unBoundUnNumberIfFromVrf(oContext, ifms);
    }

    /**
     * 
     * markIpAddressConfiguration
     * 
     * @param context Object
     * @param ifms Collection<Interface>
     * @param ifm2vrfIfMap Map<Interface, L3vpnIf>
     * @param ifm2ifmMap Map<Interface, Interface>
     * @throws VMFException
     */
    @SuppressWarnings("unchecked")
    public void markIpAddressConfiguration(Object context, Collection<Interface> ifms,
            Map<Interface, L3vpnIf> ifm2vrfIfMap, Map<Interface, Interface> ifm2ifmMap) throws VMFException
    {
        // Marks changed addresses of deployed interfaces whose VRF interface is not yet deployed
        // and whose address relation is modified, storing them in context properties for later
        // steps.
        if(!(context instanceof Context))
        {
            LOGGER.error("context failed");
            return;
        }
        
        Context tnkCtx = (Context) context;

        IMOChangeRecord<Interface> ifChangeRecord = tnkCtx.getChangeRecord(Interface.class);

        IMOChangeRecord<Ipv4Address> ipv4AddressChangeRecord = tnkCtx.getChangeRecord(Ipv4Address.class);

        IMOChangeRecord<Ipv6Address> ipv6AddressChangeRecord = tnkCtx.getChangeRecord(Ipv6Address.class);

        // Reloads the given interfaces through the default DAO; the maps are then looked up with
        // these stored copies as keys.
        Collection<Interface> dbIfms = (Collection<Interface>) DaoFactory.getInstance().getDefaultDao(null)
                .queryByKey(Interface.class, ifms, false);

        // The sets are shared by all interfaces, so the property written on each call holds every
        // address collected so far.
        Set<Ipv4Address> ipv4Addresses = new HashSet<Ipv4Address>();

        Set<Ipv6Address> ipv6Addresses = new HashSet<Ipv6Address>();

        for (Interface dbIfm : dbIfms)
        {
            L3vpnIf vrfIf = ifm2vrfIfMap.get(dbIfm);

            Interface ifMo = ifm2ifmMap.get(dbIfm);

            // All the conditions must hold: a VRF interface that is not deployed, a request object
            // with addresses, a deployed stored interface, and a modified ipv4Addresss relation.
            if (null != vrfIf && !vrfIf.isDeployed() && null != ifMo
                    && null != ifMo.getIpv4Addresss() && !CollectionUtils.isEmpty(ifMo.getIpv4Addresss())
                    && dbIfm.isDeployed() && ifChangeRecord.isModified(dbIfm, "ipv4Addresss"))
            {
                markIpv4AddressConfiguration(tnkCtx, ipv4AddressChangeRecord, ifMo, ipv4Addresses);
            }

            if (null != vrfIf && !vrfIf.isDeployed() && null != ifMo
                    && null != ifMo.getIpv6Addresss() && !CollectionUtils.isEmpty(ifMo.getIpv6Addresss())
                    && dbIfm.isDeployed() && ifChangeRecord.isModified(dbIfm, "ipv6Addresss"))
            {
                markIpv6AddressConfiguration(tnkCtx, ipv6AddressChangeRecord, ifMo, ipv6Addresses);
            }
        }
    }

    /**
     * Adds every address of the interface that has any change record to the shared set, then
     * stores the set as "notConfigDevIpAddress".
     */
    private void markIpv4AddressConfiguration(Context tnkCtx, IMOChangeRecord<Ipv4Address> ipv4AddressChangeRecord,
            Interface ifMo, Set<Ipv4Address> ipv4Addresses)
    {
        for (Ipv4Address ipv4Address : ifMo.getIpv4Addresss())
        {

            if (ipv4AddressChangeRecord.isChanged(ipv4Address))
            {
                LOGGER.info("notConfigDevIpAddress, interface is: {}", ipv4Address.getIfName());
                ipv4Addresses.add(ipv4Address);
            }
        }
        tnkCtx.addProperty("notConfigDevIpAddress", ipv4Addresses);
    }

    /**
     * IPv6 counterpart, storing its set as "notConfigDevIpv6Address".
     */
    private void markIpv6AddressConfiguration(Context tnkCtx, IMOChangeRecord<Ipv6Address> ipv6AddressChangeRecord,
            Interface ifMo, Set<Ipv6Address> ipv6Addresses)
    {
        for (Ipv6Address ipv6Address : ifMo.getIpv6Addresss())
        {

            if (ipv6AddressChangeRecord.isChanged(ipv6Address))
            {
                LOGGER.info("notConfigDevIpv6Address, interface is: {}", ipv6Address.getIfName());
                ipv6Addresses.add(ipv6Address);
            }
        }
        tnkCtx.addProperty("notConfigDevIpv6Address", ipv6Addresses);
    }

    /**
     * 
     * setDeployTunnelKeyrefIfmContext
     * 
     * @param ifm Interface
     * @param context Object
     */
    @SuppressWarnings("unchecked")
    public void setDeployTunnelKeyrefIfmContext(Interface ifm, Object context)
    {
        // For an interface that is not deployed, marks it deployed in the database and pushes its
        // non-empty settings to the device. New IPv4 addresses are also created in the database.
        if(!(context instanceof Context))
        {
            LOGGER.error("context failed");
            return;
        }
        
        Context cxt = (Context) context;
        if (ifm != null && !ifm.isDeployed())
        {

            IMOChangeRecord<Interface> ifmDbRecorder = cxt.addDBChangeRecord(Interface.class);
            ifm.setDeployStatus(1);
            /**
             * unNumbered接口：清空其上保存的IPv4地址
             */
            if (ifm.getUnNumIfName() != null)
            {
                // An unnumbered interface loses its IPv4 list, so "ipv4Addresss" is then dropped
                // from the pushed properties as empty.
                ifm.setIpv4Addresss(null);
            }
            ifmDbRecorder.addModify(ifm, new PropertyChangeItem("deployStatus"));

            IMOChangeRecord<Interface> ifmDevRecorder = cxt.addChangeRecord(Interface.class);

            // Candidate properties; each is removed below when null or empty, when it is admin
            // status on an interface without shut-down support, or when it is MTU on PTN.
            Collection<String> propertyNames = CommonUtil.genList(new String[] {
                    "ifAdminStatus", "ifDescr", "ifMtu",
                    "unNumIfName", "ipv4Addresss", "ipv6Addresss" });

            for (Iterator<String> iter = propertyNames.iterator(); iter.hasNext();)
            {
                String propertyName = iter.next();
                // Values are read by property name through ReflectHelper, so the names must match
                // the interface's properties.
                Object propertyValue = ReflectHelper.getInstance().getPropertyValue(ifm, propertyName);
                boolean isCollection = (propertyValue instanceof Collection);
                if ((isCollection && CollectionUtils.isEmpty((Collection<Ipv6Address>) propertyValue))
                        || (propertyValue == null))
                {
                    iter.remove();
                }
                else if (propertyName.equals("ifAdminStatus") && !isSupportShutDown(ifm))
                {
                    iter.remove();
                }
                else if (propertyName.equals("ifMtu") && Utils.isPtn())
                {
                    iter.remove();
                }
                else
                {
                    LOGGER.debug("setDeployTunnelKeyrefIfmContext isnot do nothing");
                }
            }

            // A device modify is recorded only when at least one property remains.
            if (!CollectionUtils.isEmpty(propertyNames))
            {
                ifmDevRecorder.addModify(ifm, propertyNames);
                if (propertyNames.contains("ipv4Addresss")
                        && !CollectionUtils.isEmpty(ifm.getIpv4Addresss()))
                {
                    // Every address gets a device-side create, but a database create only when the
                    // address is not already stored.
                    IMOChangeRecord<Ipv4Address> ipAddrDevRecorder = cxt.addChangeRecord(Ipv4Address.class);
                    IMOChangeRecord<Ipv4Address> ipV4AddrDbRecorder = cxt.addDBChangeRecord(Ipv4Address.class);
                    ipAddrDevRecorder.addCreate(ifm.getIpv4Addresss());

                    try
                    {
                        Collection<Ipv4Address> ipv4FromDB = (Collection<Ipv4Address>) DaoFactory.getInstance()
                                .getDefaultDao(DaoFactory.VMF_DB, null)
                                .queryByKey(Ipv4Address.class, ifm.getIpv4Addresss(), true);

                        for (Ipv4Address ipv4 : ifm.getIpv4Addresss())
                        {
                            // contains finds the address only when Ipv4Address equality depends on
                            // the key fields.
                            if (!ipv4FromDB.contains(ipv4))
                            {
                                ipV4AddrDbRecorder.addCreate(ipv4);
                            }
                        }
                    }
                    catch(VMFException e)
                    {
                        // A query failure skips the database creates, while the device creates
                        // stay in place.
                        LOGGER.error("query ipv4 address from DB error", e);
                    }

                }
            }
        }
    }

    /**
     * 
     * compareIfmIpAddress
     * 
     * @param newIfm Interface
     * @param dbIfm Interface
     * @param context Object
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void compareIfmIpAddress(Interface newIfm, Interface dbIfm, Object context)
    {
        // The context argument is a change record, not a Context, and is cleared before the
        // comparison.
        if(!(context instanceof IMOChangeRecord))
        {
            LOGGER.error("AddressRecord failed");
            return;
        }

        IMOChangeRecord<Ipv4Address> addressRecord = (IMOChangeRecord) context;

        Collection<Ipv4Address> newIpv4Addresss = newIfm.getIpv4Addresss();
        Collection<Ipv4Address> dbIpv4Addresss = dbIfm.getIpv4Addresss();

        //比较之前先清空记录
        addressRecord.clear();

        // Four cases: both empty does nothing; only stored addresses deletes them all; only new
        // addresses creates them all; otherwise a per-address diff.
        if (CollectionUtils.isEmpty(newIpv4Addresss) && CollectionUtils.isEmpty(dbIpv4Addresss))
        {
            return;
        }

        if (CollectionUtils.isEmpty(newIpv4Addresss))
        {
            // The stored list is put on the new interface so the deletes have their objects.
            newIfm.setIpv4Addresss(dbIpv4Addresss);
            addressRecord.addDelete(dbIpv4Addresss);
        }
        else if (CollectionUtils.isEmpty(dbIpv4Addresss))
        {
            addressRecord.addCreate(newIpv4Addresss);
        }
        else
        {
            // Addresses in both lists are recorded as modifies of address type and mask.
            List<String> propertyNames = CommonUtil.genList(new String[] { "addrType",
                    "subnetMask" });

            for (Ipv4Address ipv4Address : newIpv4Addresss)
            {
                if (dbIpv4Addresss.contains(ipv4Address))
                {
                    addressRecord.addModify(ipv4Address, propertyNames);
                }
                else
                {
                    addressRecord.addCreate(ipv4Address);
                }

            }

            // Stored addresses missing from the new list are appended to the new interface's list
            // and recorded as deletes, so the new list must accept add.
            for (Ipv4Address dbIpv4Address : dbIpv4Addresss)
            {
                if (!newIpv4Addresss.contains(dbIpv4Address))
                {
                    newIfm.getIpv4Addresss().add(dbIpv4Address);
                    addressRecord.addDelete(dbIpv4Address);
                }

            }
        }
    }

    /**
     * 
     * checkIfmDeployStatus
     * 
     * @param interfaces Collection<Interface>
     * @param interfaceDeploys Collection<Interface>
     * @param sapInfoList QAsnSAPList
     * @param context Object
     */
    @SuppressWarnings("unchecked")
    public void checkIfmDeployStatus(Collection<Interface> interfaces, Collection<Interface> interfaceDeploys,
            QAsnSAPList sapInfoList, Object context)
    {

        // The context must be an IAsnTranslationContext; empty interfaces or SAPs end the call.
        if(!(context instanceof IAsnTranslationContext))
        {
            LOGGER.error("context failed");
            return;
        }
        
        IAsnTranslationContext asnTranlationContext = (IAsnTranslationContext) context;

        if (CollectionUtils.isEmpty(interfaces) || CollectionUtils.isEmpty(sapInfoList))
        {
            return;
        }

        for (Interface iinterface : interfaces)
        {
            for (Object fasnSAP : sapInfoList)
            {
                QAsnSAP sap = (QAsnSAP) fasnSAP;
                // A SAP applies when its deploy status is not -1 and its FDN equals the
                // interface's FDN.
                if (sap.deployStatus != -1
                        && Objects.equals(iinterface.getFdn(), StringUtil.globalString(sap.ctpKey.strFDN)))
                {
                    // take the deploy status reported by the SAP
                    Interface iInterfaceCopy = new Interface();
                    // A key-only copy carries the SAP's status into the output collection and into
                    // a modify record.
                    AsnTranslatorUtil.copyDevAndVrId(iinterface, iInterfaceCopy);
                    iInterfaceCopy.setIfName(iinterface.getIfName());
                    iInterfaceCopy.setDeployStatus(sap.deployStatus);
                    interfaceDeploys.add(iInterfaceCopy);
                    // The modify property name is the interface class name.
                    asnTranlationContext.getTransactionContext().addChangeRecord(Interface.class)
                            .addModify(iInterfaceCopy, Collections.singletonList(Interface.class.getName()));
                }
            }
        }
    }

    /**
     * 
     * syncIfmState
     * 
     * @param ifms Set<Interface>
     * @param updateDb boolean
     * @throws VMFException
     */
    public void syncIfmState(Set<Interface> ifms, boolean updateDb) throws VMFException
    {
        // Delegates to InterfaceBusiness.
        InterfaceBusiness.syncIfmState(ifms, updateDb);
    }

    /**  
     * 刷新mo的ip地址。 
     * @param interfaceMos 所有网元管理的接口集合
     * @return 运行结果  0 成功，失败时返回错误码
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public int syncIfIPAddr(Collection<Interface> interfaceMos)
    {
        // Compares the IPv4 and unnumbered data of deployed main interfaces with what their
        // devices report, deletes stored addresses the device no longer has, merges and publishes
        // the changes. Returns 0, or the merge error code.
        if (CollectionUtils.isEmpty(interfaceMos))
        {   return 0;  }
        
        /** filter if name without ".",remove interface like ge3/1/2/2.10 */
        Collection<Interface> ifMosFilter = new ArrayList<Interface>();
        // Names with a dot are dropped, so sub-interfaces are not synced.
        for (Interface ifm : interfaceMos)
        {
            if ((null != ifm.getIfName()) && (!ifm.getIfName().contains(".")))
            {
                ifMosFilter.add(ifm);
            }
        }

        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);   
        Collection<Interface> ifMosFromDb = new ArrayList<Interface>();
        try
        {
            // The query matches on devID and ifName; a failure is logged and ends with 0.
            ifMosFromDb = (Collection<Interface>)dao.queryByFields(Interface.class, new String[] {
                    "devID", "ifName"}, ifMosFilter, true);
        }
        catch(VMFException e)
        {
            LOGGER.error("InterfaceService::syncIfIPAddr queryByFields failed! Exception Occurs! errorCode is : {}",
                    e.getErrorCode()); 
        }
        if (CollectionUtils.isEmpty(ifMosFromDb))
        {   
           LOGGER.error("InterfaceService::syncIfIPAddr queryByFields failed, if is empty.");
           return 0; 
        }

        /** const infrastructure to get information from ne. */
        IMOService pollService = new DefaultMOService();
        /**
         * mapping if to deviceid for all interfaces.
         */
        Map<Integer,ArrayList<Interface> > mapInfMos = new HashMap<Integer,ArrayList<Interface> >();
        // Only deployed interfaces are polled, grouped by device.
        for (Interface ifm : ifMosFromDb)
        {
            if (!ifm.isDeployed())
            {
                continue;
            }
            ArrayList<Interface> ifms = mapInfMos.get(ifm.getDevID());
            if (CollectionUtils.isEmpty(ifms))
            {
                ifms = new ArrayList<Interface>();
                mapInfMos.put(ifm.getDevID(), ifms);
            }
            ifms.add(ifm);
        }
        
        /** construct query context according to deviceid. */
        for (Map.Entry<Integer, ArrayList<Interface> > ifeny : mapInfMos.entrySet())
        {
            // The query context is queued before it is filled; the interfaces added next still go
            // with it.
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(ifeny.getKey());
            
            /** for same device query  will be combined into one piece */
            pollService.addQueryJob(queryContext);
            for (Interface ifm : ifeny.getValue())
            {
                    Interface ifN = new Interface();
                    
                    ifN.setDevID(ifm.getDevID());
                    ifN.setVrID(ifm.getVrID());
                    ifN.setIfName(ifm.getIfName());
                    
                    // Each query object holds only the keys and uses the interface's own feature
                    // name.
                    queryContext.addQueryAttributes(ifm.getFeatureName(), ifN, null);
            }
        }
        
       try
       {
            // A poll failure is logged and the comparison still runs on whatever results came
            // back.
            pollService.poll();
       }
       catch(VMFException e)
       {
           LOGGER.error("InterfaceService::syncIfIPAddr poll failed! Exception Occurs! errorCode is : {}",
                   e.getErrorCode());
       }

       /** log errors reported by the poll */
       for (Interface ifm : ifMosFromDb)
       {
           // Per-interface poll errors with a non-zero code are only logged.
           if (null == pollService.getErrorInfo(ifm))
           {
               continue;
           }
           int errorCode = pollService.getErrorInfo(ifm).getErrorCode();
           String errMsg = pollService.getErrorInfo(ifm).getErrorMessage();
           if (0 != errorCode)
           {
               LOGGER.error("InterfaceService::syncIfIPAddr poll failed, errorCode = {}, errMsg = {}, if = {}",
                       errorCode, errMsg, ifm);
           }
           
       }
       
       /** now get information from network element.   */
       Collection<Interface> ifMosFromNe = new ArrayList<Interface>();
       for (Map.Entry<Integer, ArrayList<Interface> > ifeny : mapInfMos.entrySet())
       {
           ifMosFromNe.addAll(pollService.getQueryContext(ifeny.getKey()).getQueryResult(Interface.class));
       }
       IMOChangeRecord<Interface> ifRecord = context.addChangeRecord(Interface.class);
       IMOChangeRecord<Ipv4Address> ipv4Record = context.addChangeRecord(Ipv4Address.class);
       
       /**
        * check if is change , including : delete ipv4address & unnumbered interface 
        */
        for (Interface ifN : ifMosFromNe)
        {
            for (Interface ifD : ifMosFromDb)
            {
                // Pairs device and stored interfaces by equality and compares each pair.
                if (ifN.equals(ifD))
                {
                    // When the device no longer reports a stored unnumbered name (other than
                    // "--"), the name becomes "--" and the stored IPv4 addresses are deleted.
                    if ((ifD.getUnNumIfName() != null) && (!"--".equals(ifD.getUnNumIfName())) &&
                            (null == ifN.getUnNumIfName()))
                    {
                        List<String> lstChg = new ArrayList<String>();
                        lstChg.add("unNumIfName");
                        ifN.setUnNumIfName("--");
                        ifRecord.addModify(ifN, lstChg);

                        // Otherwise stored addresses are deleted only when the device reports
                        // none.
                        ipv4Record.addDelete(ifD.getIpv4Addresss());
                    }
                    else if (CollectionUtils.isEmpty(ifN.getIpv4Addresss())
                      && (!CollectionUtils.isEmpty(ifD.getIpv4Addresss())))
                    {
                        ipv4Record.addDelete(ifD.getIpv4Addresss());
                    }
                }
            }
        }

        /**
         *  write back to db and notify affected model.
         */
        try
        {
            // Addresses are merged before interfaces, then the whole context is published.
            dao.merge(Ipv4Address.class, false);
            dao.merge(Interface.class, false);
            MOChangePublisher.getInstance().notifyChanges(context);
        }
        catch(VMFException e)
        {
            LOGGER.error("InterfaceService::syncIfIPAddr merge failed! Exception Occurs! errorCode is : {}",
                    e.getErrorCode()); 
            // A merge failure returns its error code and skips publishing.
            return e.getErrorCode();
        }
       
        return 0;
    }

    /**
     * 去激活接口：支持去激活的接口加入删除记录，否则按配置清除接口描述与MTU
     * @param interfaceMos Collection接口类型
     * @param context Object
     * @return int
     */
    @SuppressWarnings("unchecked")
    public int undeployInterfaces(Collection<Interface> interfaceMos, Object context)
    {
        // Builds a best-effort undeploy context. Interfaces that support undeploy and are deleted
        // in the caller's transaction get a delete there, with the caller's database modifies
        // copied over. Other interfaces may have description, MTU and stats cleared. Then undeploy
        // runs and the results go back to the caller.
        if (CollectionUtils.isEmpty(interfaceMos))
        {
            return 0;
        }
        Context ctx = (Context) context;
        // The separate context keeps the caller's records apart; it takes the caller's task flag
        // and properties.
        Context undeployCtx = new Context();
        /**
         * 此处undeployCtx设置为容错模式
         */
        undeployCtx.setBestEffort(true);
        undeployCtx.setTaskFlag(ctx.getTaskFlag());
        undeployCtx.setProperties(ctx.getProperties());
        IMOChangeRecord<Interface> undeployChangeRecord = undeployCtx.addChangeRecord(Interface.class);
        IMOChangeRecord<Interface> undeployDbChangeRecord = undeployCtx.addDBChangeRecord(Interface.class);
        undeployCtx.addProperty(EOperationType.class.getName(), EOperationType.UNDEPLOY);

        DefaultCompositeService<Interface> servcie = new DefaultCompositeService<Interface>(Interface.class);
      
        for (Interface ifm : interfaceMos)
        {
            if(supportUndeploy(ifm)) {
                LOGGER.error("undeployInterfaces : devID = {}, ifName = {}", ifm.getDevID().toString(), ifm.getIfName());
                IMOChangeRecord<Interface> tpMoDbChangeRecord = ctx.getDBChangeRecord(Interface.class);
                IMOChangeRecord<Interface> tpMoChangeRecord = ctx.getChangeRecord(Interface.class);
                // An undeployable interface not deleted in the caller's transaction gets no record
                // here.
                if (null != tpMoChangeRecord && tpMoChangeRecord.isDeleted(ifm))
                {
                    undeployChangeRecord.addDelete(ifm);
                    if (null != tpMoDbChangeRecord)
                    {
                        // The caller's database property changes for this interface are copied one
                        // by one.
                        Collection<PropertyChangeItem> chgItems = tpMoDbChangeRecord.getModifyPropertyItems(ifm);
                        for (PropertyChangeItem chgItem : chgItems)
                        {
                            undeployDbChangeRecord.addModify(ifm, chgItem);
                        }
                    }
                }
            } else if (isSupportCleanIfmDescriptionAndMtu(ctx)) {
                // The four properties go to the device, but only the description goes to the
                // database.
                undeployChangeRecord.addModify(ifm, Arrays.asList("ifDescr",
                        "ifMtu","ifIpStatiEnable", "ifIpStatiMode"));
                undeployDbChangeRecord.addModify(ifm, Collections.singletonList("ifDescr"));
                // modify runs inside the loop, so each such interface triggers a run over all
                // records gathered so far.
                servcie.modify(undeployCtx);
            }
            LOGGER.info("undeployInterfaces : devID = {}, ifName = {}", ifm.getDevID().toString(), ifm.getIfName());
        }
        // undeploy runs once over the whole context, and its results are added to the caller's.
        servcie.undeploy(undeployCtx);
        ctx.getOperResult().addMoOperResults(undeployCtx.getOperResult());

        return AsnTranslatorUtil.getMosResultCode(interfaceMos, undeployCtx.getOperResult());
    }

    /**
     * 当总任务名称为NMLIP_PWE3、运行态路径为nemgr_vmf、VMF_TDT_NAME表名下的
     * isSupportCleanIfmDescriptionAndMtu字段为true时才支持恢复默认值
     *
     * @param cxt 事务上下文
     * @return 是否支持恢复默认值
     */
    private boolean isSupportCleanIfmDescriptionAndMtu(Context cxt)
    {
        // All three must hold: the task flag, the application name, and a stored user setting of
        // "true".
        return Objects.equals(cxt.getTaskFlag(), "NMLIP_PWE3")
                && Objects.equals(DefaultConstants.getAppName(), "nemgr_vmf")
                && Objects.equals(CommonDBInfoUtil.getUserCfgInfo(GlobalRes.VMF_TDT_NAME,
                "isSupportCleanIfmDescriptionAndMtu"), "true");
    }

    /**
     * 判断接口是否支持去部署：子接口、Tunnel、VlanIf、Virtual-Ethernet、Atm-Bundle接口支持
     *
     * @param ifm 接口
     * @return 是否支持去部署
     */
    public boolean supportUndeploy(Interface ifm)
    {
        if (null == ifm.getIfName())
        {
            return false;
        }

        // A dot after the first character marks a sub-interface; the prefixes are checked
        // case-sensitively.
        int index = ifm.getIfName().indexOf(".");
        return index > 0 || ifm.getIfName().startsWith("Tunnel") || ifm.getIfName().startsWith("VlanIf")
                || ifm.getIfName().startsWith("Virtual-Ethernet") || ifm.getIfName().startsWith("Atm-Bundle");
    }

    /**
     * 根据网元ID查询已使用的ETH端口
     *
     * @param devID
     * @return
     */
    public Collection<Port> queryUsedEthPortNameByNEID(int devID)
    {
        //PW查询所有使用端口名
        Collection<String> portsNames = new HashSet<String>();
        // A HashSet holds the names, so a port used by several services is resolved once.
        Collection<String> tmpPortsNames = InterfaceBusiness.queryEthIfNamesOfDeployInPWByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //VPLS查询所有使用端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNamesOfDeployInVPLSByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //Tunnel查询所有使用端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNamesOfDeployInTunnelByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //MPLS环网查询所有使用端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNameListInMPLSRingByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //LAG查询所有使用以太环端口名
        tmpPortsNames = InterfaceBusiness.queryMainEthIfNameListInLAGByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        // L3VPN查询所有使用以太名
        tmpPortsNames = InterfaceBusiness.queryEthIfNamesOfDeployInL3VPNByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //获取所有使用端口信息，按端口类型过滤
        Collection<Port> tmpUsedPorts = PortBusiness.queryPortInforsByIfNameList(devID, portsNames);
        // Only type 1025 ports are kept, returned as a new list.
        return new ArrayList<Port>(PortBusiness.filterPortsByType(tmpUsedPorts, 1025));
    }

    /**
     * 根据网元ID查询已使用的POS端口
     *
     * @param devID
     * @return
     */
    public Collection<Port> queryUsedcPosPortNameByNEID(int devID)
    {
        // Names are gathered in an ArrayList, so duplicates can reach the port query; the L3VPN
        // ports are appended unfiltered.
        Collection<Port> allUsedPorts = new ArrayList<Port>();
        //通道化部署到Tunnel的端口名
        Collection<String> portsNames = new ArrayList<String>();
        Collection<String> tmpPortsNames = PortBusiness.queryStmPortNameListOfDeployInTunnelByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //通道化使用通道号从Interface获得
        tmpPortsNames = InterfaceBusiness.queryStmChannelPositionByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //CES部署的端口名
        tmpPortsNames = PortBusiness.queryStmPortNameListOfDeployInCESByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        Collection<Port> tmpUsedPorts = PortBusiness.queryPortInforsByIfNameList(devID, portsNames);
        allUsedPorts.addAll(tmpUsedPorts);

        // L3VPN部署的STM端口
        Collection<Port> portsWithEth = PortBusiness.queryStmPortsOfDeployInL3VPNByNEID(devID);
        // L3VPN STM ports come back as ports directly and are added without a name lookup.
        allUsedPorts.addAll(portsWithEth);

        return allUsedPorts;
    }

    /**
     * 根据网元ID查询已配置的ETH端口，已配置的端口不能删除，修改
     *
     * @param devID
     * @return
     */
    public Collection<Port> queryConfEthPortNameByNEID(int devID)
    {
        //PW查询所有配置端口名
        Collection<String> portsNames = new HashSet<String>();
        Collection<String> tmpPortsNames = InterfaceBusiness.queryEthIfNameListInPWByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //VPLS查询所有配置端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNameListInVPLSByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //Tunnel查询所有配置端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNameListInTunnelByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //MPLS环网查询所有配置端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNameListInMPLSRingByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //LAG查询所有使用以太环端口名
        tmpPortsNames = InterfaceBusiness.queryMainEthIfNameListInLAGByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        // L3VPN查询所有配置端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNameListInL3VPNByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //获取所有配置端口信息，按端口类型过滤
        Collection<Port> tmpConfPorts = PortBusiness.queryPortInforsByIfNameList(devID, portsNames);
        // Same as the used-port query but with configured rather than deployed names, filtered to
        // type 1025.
        return new ArrayList<Port>(PortBusiness.filterPortsByType(tmpConfPorts, 1025));
    }

    /**
     * 根据网元ID查询已配置的POS端口
     *
     * @param devID
     * @return
     */
    public Collection<Port> queryConfcPosPortNameByNEID(int devID)
    {
        Collection<Port> allConfPorts = new ArrayList<Port>();
        //通道化配置到Tunnel的端口名
        Collection<String> portsNames = new ArrayList<String>();
        Collection<String> tmpPortsNames = PortBusiness.queryStmPortNameListInTunnelByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //通道化使用通道号从Interface获得
        tmpPortsNames = InterfaceBusiness.queryStmChannelPositionByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //CES配置的端口名
        tmpPortsNames = InterfaceBusiness.queryStmPortNameListInCESByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        Collection<Port> tmpConfPorts = PortBusiness.queryPortInforsByIfNameList(devID, portsNames);
        allConfPorts.addAll(tmpConfPorts);

        //L3VPN查询所有配置的STM端口
        Collection<Port> portsNameswith = PortBusiness.queryStmPortsInL3VPNByNEID(devID);
        // The L3VPN list may be null and is skipped then.
        if (null != portsNameswith)
        {
            allConfPorts.addAll(portsNameswith);
        }

        return allConfPorts;
    }

    /**
     * 将CTPInfo转换为VMF对象
     *
     * @param ctpInfo
     * @param vmfMo
     * @param operType
     * @return
     */
    public Object supportEvcInterface(CTPInfo ctpInfo, VmfMO vmfMo, int operType) throws VMFException
    {
        LOGGER.info("begin tran ctpInfo to vmfMO operType {}", operType);
        // Delegates with this service, so EvcSupportBusiness can call back into it.
        return EvcSupportBusiness.supportEvc(this, ctpInfo, vmfMo, operType);
    }

    /**
     * 根据接口名查询接口的CTP Info
     * @param iDevID
     * @param lstIfName
     * @return
     * @throws VMFException
     */
    public Collection<CTPInfo> queryCTPInfo(Integer iDevID, List<String> lstIfName) throws VMFException
    {
        LOGGER.info("begin transform interface to ctpInfo");
        // An empty name list returns an empty result without querying.
        Collection<CTPInfo> ctpInfoList = new ArrayList<>();

        if (CollectionUtils.isEmpty(lstIfName))
        {
            return ctpInfoList;
        }

        Collection<Interface> interfaceList = new ArrayList<>(lstIfName.size());

        for (String ifName : lstIfName)
        {
            Interface interfaceMO = new Interface();
            interfaceMO.setIfName(ifName);
            interfaceMO.setDevID(iDevID);
            //先查询vr0下的接口，暂不支持vr0以外
            interfaceMO.setVrID(0);
            interfaceList.add(interfaceMO);
        }

        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance()
                .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        // Loads the interfaces with their key references, which the log and the CTP filling use
        // next.
        interfaceList = dao.queryWithKeyRefMOByDevIdAndIfName(interfaceList);

        queryCTPInfoLog(interfaceList);

        GetCTPInfo getCtpInfo = new GetCTPInfo();
        // GetCTPInfo fills ctpInfoList in place.
        getCtpInfo.fillCtpInfo(interfaceList, ctpInfoList, true);

        return ctpInfoList;
    }

    /**
     * 打印查询CTPInfo传递的具体的接口信息
     *
     * @param interfaceList
     */
    private void queryCTPInfoLog(Collection<Interface> interfaceList)
    {
        // Logging only: each interface with its ServicePoint and EthSubIf references.
        LOGGER.info("query CTP Info interfaces:");

        for (Interface ifMo : interfaceList)
        {
            LOGGER.info("devID: {} ifName: {}", ifMo.getDevID(), ifMo.getIfName());

            Collection<ServicePoint> spMos = ifMo.getKeyRefMos(ServicePoint.class);
            Collection<EthSubIf> ethSubIfs = ifMo.getKeyRefMos(EthSubIf.class);

            if (!CollectionUtils.isEmpty(spMos))
            {
                LOGGER.info("key ref Service Point mo is: ");

                for (ServicePoint sp : spMos)
                {
                    LOGGER.info("devID: {} ifName:{}", sp.getDevID(), sp.getIfName());
                }
            }
            if (!CollectionUtils.isEmpty(ethSubIfs))
            {
                LOGGER.info("key ref ethSub interface is:");

                for (EthSubIf ethsubif : ethSubIfs)
                {
                    LOGGER.info("devID: {} ifName: {}", ethsubif.getDevID(), ethsubif.getIfName());
                }
            }
        }
    }

    /**
     * 根据ifName删除evc接口
     * @param iDevID
     * @param ifName
     * @throws VMFException
     */
    public void delInterfaceForEVPN(Integer iDevID, List<String> ifName, Collection<Interface> ifMoList,
            Collection<EthSubIf> ethSubIfList, Collection<ServicePoint> spList, Collection<L2ptIfConfig> l2ptList)
            throws VMFException
    {
        LOGGER.info("begin delete interface by ifName");
        // Deletes by name, then deletes the L2PT configuration for the same names.
        DelCTPInfo delCTPInfo = new DelCTPInfo();
        delCTPInfo.deleteByIfName(iDevID, ifName, ifMoList, ethSubIfList, spList);
        delCTPInfo.deleteL2ptByIfName(iDevID, ifName, l2ptList);
        LOGGER.info("end delete interface by ifName");
    }

    /**
     * 分配新的VE组ID以及空闲的L2/L3 VE端口号
     *
     * @param devID 设备ID
     * @param mo    保存处理的结果
     * @return 0表示成功，VE端口已满时返回错误码
     */
    @Override
    public int getVeGroupIDFromDB(int devID, GveGroupInstance mo)
    {
        // Finds the next VE group ID and the two lowest free VE port numbers from the stored type
        // 65549 interfaces of the device, and fills mo with them.
        Collection<Interface> indexList = new ArrayList<>();
        Interface index = new Interface();
        index.setDevID(devID);
        index.setiQIfType(65549);
        indexList.add(index);

        //分别根据devID和ifType为索引检索数据库
        String[] fieldNames = new String[] {"devID", "iQIfType"};

        Collection<Integer> resIDList = new ArrayList<>();
        List<Integer> veList = new ArrayList<>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        int maxGroupID = 0;
        try
        {
            Collection<Interface> resList = dao.queryByFields(Interface.class,
                    fieldNames,
                    indexList,
                    false);

            if (!CollectionUtils.isEmpty(resList))
            {
                for (Interface ifm : resList)
                {

                    // Records with a null or -1 group ID are ignored for the maximum and the used
                    // ports.
                    if (null != ifm.getVeGroupId() && -1 != ifm.getVeGroupId())
                    {

                        if (ifm.getVeGroupId() > maxGroupID)
                        {
                            maxGroupID = ifm.getVeGroupId();
                        }

                        if ((Interface.VE_TYPE_ENUM.L2_VE.intValue() == ifm.getVeType())
                                || (Interface.VE_TYPE_ENUM.L3_VE.intValue() == ifm.getVeType()))
                        {
                            // Only L2 or L3 VE records count as using a port number, parsed from
                            // ifNumber; a non-numeric value throws NumberFormatException.
                            resIDList.add(Integer.parseInt(ifm.getIfNumber()));
                        }
                    }
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("getVeGroupIDFromDB queryMoInfo error.", e);
        }

        // A failed query still gives group ID 1, as if nothing were used.
        mo.setVeGroupId(maxGroupID + 1);

        // Picks the two lowest free numbers from 0 to 23. For example, with 0, 1 and 3 used, the
        // L2 port is 2 and the L3 port is 4.
        for (int i = 0; i <= 23; i++)
        {
            if (!resIDList.contains(i))
            {

                veList.add(i);
            }
            if (veList.size() >= 2)
            {
                break;
            }
        }

        // Fewer than two free numbers return the full error; the group ID has already been set on
        // mo.
        if (veList.size() < 2)
        {
            LOGGER.error("Device vePort is full , cannot create new error.");
            return ErrorCode.EML_INTERFACE_IS_FULL;
        }

        mo.setL2vePortNum(veList.get(0));
        mo.setL3vePortNum(veList.get(1));

        mo.setL2veIfName("Global-VE" + mo.getL2vePortNum());
        mo.setL3veIfName("Global-VE" + mo.getL3vePortNum());

        mo.setL2veIfId("Global-VE" + mo.getL2vePortNum());
        mo.setL3veIfId("Global-VE" + mo.getL3vePortNum());

        return 0;
    }

    /**
     * 处理接口CTP信息及QoS配置的修改上报
     *
     * @param context
     * @param rpt
     */
    public void getQAsnModifyCTPInfoRpt(Object context, QAsnModifyCTPInfoRpt rpt) throws VMFException
    {
        // Needs exactly the Context class, so a subclass instance is logged and ignored.
        if (context.getClass().equals(Context.class))
        {
            new QAsnModifyCTPInfoAndQoSRptNotify().getQAsnModifyCTPInfoRpt((Context)context, rpt);
        }
        else
        {
            LOGGER.error("context type is not context.class");
        }
    }

    /**
     * 解析SAP中的IPv6配置到接口对象
     *
     * @param sapAsn
     * @param mo
     * @param context
     */
    public void decodeIpv6(QAsnSAP sapAsn, Interface mo, Object context) throws VMFException
    {
        if (sapAsn == null || mo == null || context == null)
        {
            return;
        }
        // Runs only when the SAP has IPv6 addresses; the operation mask and the interface are
        // stored as context properties before decoding.
        if ((null != sapAsn.poIpv6) && (!CollectionUtils.isEmpty(sapAsn.poIpv6.ipv6AddrestList)))
        {
            ((IAsnTranslationContext)context).addProperty("QAsnSAP_IPV6_poOperMask", sapAsn.poOperMask);
            ((IAsnTranslationContext)context).addProperty(Interface.class.getName(), mo);
            new QAsnIPV6ConfigTranslator().decode(sapAsn.poIpv6, mo, (IAsnTranslationContext)context);
        }
    }

    /**
     * 根据LSR ID查询设备信息
     *
     * @param ipList
     * @return
     */
    public Map<String, Collection<DevSysInfo>> queryInterfaceInfoListByLSRID(Collection<String> ipList)
    {
        // Maps each LSR ID to device records through the stored MPLS configs; returns null on
        // empty input, failed queries or empty results.
        if (CollectionUtils.isEmpty(ipList))
        {
            return null;
        }
        Collection<MplsCommonCfg> indexMos = new ArrayList<>(ipList.size());

        for (String mplsLsrID : ipList)
        {
            MplsCommonCfg index = new MplsCommonCfg();
            index.setMplsLsrID(mplsLsrID);
            indexMos.add(index);
        }
        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance()
                .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        String[] fieldNames = new String[] {"mplsLsrID"};

        // 根据MplsCommonCfg中的mplsLsrID来查询
        Collection<MplsCommonCfg> mplsInfos = null;
        try
        {
            mplsInfos = dao.queryByFields(MplsCommonCfg.class, fieldNames, indexMos, false);
            if (CollectionUtils.isEmpty(mplsInfos))
            {
                return null;
            }
        }
        catch (VMFException e)
        {
            LOGGER.debug("query queryInterfaceInfoListByLSRID is fail", e);
            return null;
        }

        // 保存设备ID
        Collection<DevSysInfo> devMos = new ArrayList<>(mplsInfos.size());
        for (MplsCommonCfg mplsCfg : mplsInfos)
        {
            DevSysInfo index = new DevSysInfo();
            index.setDevID(mplsCfg.getDevID());
            devMos.add(index);
        }
        Class<DevSysInfo> devClazz = null;

        if (!CollectionUtils.isEmpty(devMos))
        {
            // The class is that of the first key object, which is DevSysInfo since every key is
            // built as one.
            devClazz = (Class<DevSysInfo>)devMos.iterator().next().getClass();
        }

        fieldNames = new String[] {"devID"};
        Collection<DevSysInfo> devInfos = null;
        try
        {
            if (null != devClazz)
            {
                devInfos = dao.queryByFields(devClazz, fieldNames, devMos, false);
            }
            if (CollectionUtils.isEmpty(devInfos))
            {
                return null;
            }
        }
        catch (VMFException e)
        {
            LOGGER.debug("query queryInterfaceInfoListByLSRID is fail: ", e);
            return null;
        }

        // 保存以lsrid为key值的设备信息
        Map<String, Collection<DevSysInfo>> allDevInfos = new HashMap<>();
        // Each LSR ID gets at most one device record because of the break; configs sharing an LSR
        // ID overwrite one another.
        for (MplsCommonCfg mplsCfg : mplsInfos)
        {
            // 先得到每个lsrid的list 再把 list对应到各个lsrid中
            Collection<DevSysInfo> list = new ArrayList<>();
            for (DevSysInfo devInfo : devInfos)
            {
                // A config with a null devID gets an empty list.
                if ((null != mplsCfg.getDevID()) && mplsCfg.getDevID().equals(devInfo.getDevID()))
                {
                    list.add(devInfo);
                    break;
                }
            }
            allDevInfos.put(mplsCfg.getMplsLsrID(), list);
        }
        return allDevInfos;
    }
}
