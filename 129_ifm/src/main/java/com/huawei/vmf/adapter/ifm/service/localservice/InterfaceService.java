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

public class InterfaceService implements IInterfaceService {
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);

    private static final int ADMIN_STATUS_DOWN = 0;

    private static final int ADMIN_STATUS_UP = 1;

    private static List<IInterfaceExtCheckService> interfaceExtCheckServices;

    public Map<QAsnSAP, Integer> checkSAPForPW(Collection<QAsnSAP> asnPreLists, Collection<QAsnSAP> asnMainLists) {
        return PwSapBusiness.checkSAPForPW(asnPreLists, asnMainLists);
    }

    @Override
    public Collection<Interface> allocSubIf(Collection<Interface> mainIfMos, Object context) throws VMFException {
        return InterfaceBusiness.allocSubIf(mainIfMos, (IAsnTranslationContext) context,
            getAlreadyUsedId(context, mainIfMos));
    }

    public String allocSubIf(UniResID mainPortFdn) {
        return allocSubIf(mainPortFdn.getStrFDN()).orElse(null);
    }

    /**
     * Allocates one sub-interface on the given main port in a fresh transaction context and
     * returns its name. It is empty when allocation yields nothing or fails; the failure is
     * logged, not thrown.
     */
    public Optional<String> allocSubIf(String mainFDN) {
        Interface mainPort = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(mainFDN);
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setTransactionContext(new Context());
        try {
            Collection<Interface> mainIfMos = Collections.singletonList(mainPort);
            Collection<Interface> tmpIfms = InterfaceBusiness.allocSubIf(mainIfMos, asnTranslationContext,
                getAlreadyUsedId(asnTranslationContext, mainIfMos));
            // Only the first allocated interface is used, since exactly one main port was passed.
            return tmpIfms.isEmpty() ? Optional.empty()
                : Optional.ofNullable(tmpIfms.iterator().next().getIfName());
        } catch (VMFException e) {
            LOGGER.error("exception,", e);
            return Optional.empty();
        }
    }

    /**
     * Returns a map from each extension service's name to the sub-interface IDs it already uses
     * per main interface. It is empty when no services are registered or ifms is empty; services
     * returning null are skipped, and a repeated service name keeps the last result.
     */
    private Map<String, Map<Interface, Set<Integer>>> getAlreadyUsedId(Object context, Collection<Interface> ifms) {
        Map<String, Map<Interface, Set<Integer>>> result = new HashMap<>();
        // The service list is fetched on every call and stored in a static field, so concurrent
        // calls share and overwrite it.
        interfaceExtCheckServices = Activator.getServiceList(IInterfaceExtCheckService.class);
        if (CollectionUtils.isEmpty(interfaceExtCheckServices)) {
            return result;
        }
        if (CollectionUtils.isEmpty(ifms)) {
            return result;
        }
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
     * Only runs on PTN devices; flags each interface that an existing IPv4 address points to with
     * an address-conflict error in the operation result. The context must be a Context.
     */
    public void checkIpAddressForL3vpn(List<Interface> interfaces, Object context) {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }
        if (!Utils.isPtn()) {
            return;
        }

        Collection<Ipv4Address> ipAddrMos = IpAddressBusiness.queryIpv4AddressesByInterfaces(interfaces);
        for (Ipv4Address ipv4Address : ipAddrMos) {
            InterfaceBusiness.filterInterfaceByIpv4(ipv4Address, interfaces).ifPresent(inf -> ((Context) context)
                .getOperResult()
                .addMoOperResult(inf, ErrorCode.VMF_ADP_IFM_IP_ADDRESS_CONFLICT));
        }
    }

    /**
     * Flags main interfaces that end up with no IPv4 or IPv6 address once stored and pending
     * addresses are combined. It is skipped when an IApplyDifference extension reports that
     * Ethernet sub-interface deletion is unsupported.
     */
    public void checkIfIPAddreExists(List<Interface> interfaces, Object context) {
        IApplyDifference appDiff = FrameExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IApplyDifference.class);
        if (null != appDiff && !appDiff.isEthSubIfSupportDelete()) {
            return;
        }
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }

        // Pending modifications and creations are included so the in-transaction state, not only
        // the stored one, decides what is checked.
        IMOChangeRecord<Interface> ifmChangeRecord = ((Context) context).getChangeRecord(Interface.class);
        Set<Interface> interfaceSets = new HashSet<>();
        interfaceSets.addAll(ifmChangeRecord.getModifies());
        interfaceSets.addAll(ifmChangeRecord.getCreates());
        interfaceSets.addAll(interfaces);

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
        // One probe object is reused for every lookup and its address list is overwritten each
        // time; a match stores this same instance, so later matches replace the entry's contents
        // rather than adding new entries.
        Interface ifm = new Interface();
        for (Ipv4Address ipv4 : ipv4Sets) {
            ifm.setDevID(ipv4.getDevID());
            ifm.setVrID(ipv4.getVrID());
            ifm.setIfName(ipv4.getIfName());
            if (interfaceSets.contains(ifm)) {
                ifm.setIpv4Addresss(Arrays.asList(ipv4));
                interfaceMap.put(ifm, ifm);
            }
        }
        for (Ipv6Address ipv6 : ipv6Sets) {
            ifm.setDevID(ipv6.getDevID());
            ifm.setVrID(ipv6.getVrID());
            ifm.setIfName(ipv6.getIfName());
            if (interfaceSets.contains(ifm)) {
                ifm.setIpv6Addresss(Arrays.asList(ipv6));
                interfaceMap.put(ifm, ifm);
            }
        }
        // Interfaces with no pending address change map to themselves, so the lookup below finds
        // every requested interface.
        for (Interface iInterface : interfaceSets) {
            if (interfaceMap.containsKey(iInterface)) {
                continue;
            } else {
                interfaceMap.put(iInterface, iInterface);
            }
        }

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

            // Stays -1 unless the context holds an "Interface_Ipv4" map with at least one address
            // for this interface; -1 never equals 5, so such interfaces are checked.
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

            // Key-only probes carrying devID, vrID and ifName are the values matched by the field
            // query below.
            Ipv4Address ipv4 = new Ipv4Address();
            ipv4.setDevID(ifm.getDevID());
            ipv4.setVrID(ifm.getVrID());
            ipv4.setIfName(ifm.getIfName());
            Ipv6Address ipv6 = new Ipv6Address();
            ipv6.setDevID(ifm.getDevID());
            ipv6.setVrID(ifm.getVrID());
            ipv6.setIfName(ifm.getIfName());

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

        // ipv4Mos and ipv6Mos grow together, so an empty ipv4Mos means no main interface qualified
        // for the check.
        if (CollectionUtils.isEmpty(ipv4Mos)) {
            return;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[] {"devID", "vrID", "ifName"};
        String[] fieldNamesIpv6 = new String[] {"devID", "vrID", "ifName"};
        try {
            Collection<Ipv4Address> ipv4Addresses = dao.queryByFields(Ipv4Address.class, fieldNames, ipv4Mos, false);
            Collection<Ipv6Address> ipv6Addresses =
                dao.queryByFields(Ipv6Address.class, fieldNamesIpv6, ipv6Mos, false);
            // Stored addresses and addresses arriving in this transaction are merged so both count
            // as existing.
            ipv4Addresses.addAll(ipv4AddrFromClient);
            ipv6Addresses.addAll(ipv6AddrFromClient);

            // With no address anywhere, every checked main interface is flagged as having no IP
            // address.
            if (CollectionUtils.isEmpty(ipv4Addresses) && CollectionUtils.isEmpty(ipv6Addresses)) {
                setIfIpv4ExistsOperaResult(context, ipv4Mos, mainIfm);
                return;
            }

            // filter ipv4 has own interface
            Iterator<Ipv4Address> iterator = ipv4Addresses.iterator();
            while (iterator.hasNext()) {
                InterfaceBusiness.filterInterfaceByIpv4(iterator.next(), mainIfm)
                    .ifPresent(inf -> iterator.remove());
            }

            // filter ipv6 has own interface
            Iterator<Ipv6Address> iteratorV6 = ipv6Addresses.iterator();
            while (iteratorV6.hasNext()) {
                InterfaceBusiness.filterInterfaceByIpv6(iteratorV6.next(), mainIfm)
                    .ifPresent(inf -> iteratorV6.remove());
            }
            setIfIpv4ExistsOperaResult(context, ipv4Addresses, mainIfm);
        } catch (VMFException e) {
            // A failed query is logged at debug level only, and no result is recorded for the
            // interfaces.
            LOGGER.debug("InterfaceConflictChecker checkIfIPAddreExists is fail: ", e);
        }
    }

    /**
     * Adds a "not exist" conflict result for each main interface that one of the given addresses
     * resolves to; an empty collection adds nothing.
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

    public Interface createAtmBundle(Collection<Interface> memberIfmOfAtmBundle, Object asnTranslatorContext)
            throws VMFException {
        return AtmBundleServer.createAtmBundle(memberIfmOfAtmBundle, asnTranslatorContext);
    }

    /**
     * Each element must be a QAsnSAP and the context an IAsnTranslationContext, otherwise the
     * casts throw ClassCastException.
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
     * An STM extension point, when present, takes over deployment completely; otherwise each
     * interface is deployed on its own.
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
            // The serial number is copied back so callers can match each result to the request it
            // came from.
            serialMo.setSerialNum(mo.getSerialNum());
            serialMos.add(serialMo);
        }
        return serialMos;
    }

    public Collection<Interface> enableSAP(Collection<QAsnUniResID> qasnUniResIDs) {
        return null;
    }

    public Collection<Interface> getNeIfUniResIDList(Collection<QAsnUniResID> qasnUniResIDs) throws VMFException {
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
            null, InterfaceDao.class);
        return dao.queryInterfaceByFdn(qasnUniResIDs);
    }

    /**
     * A name containing a dot marks a sub-interface, which is always deletable. Otherwise only
     * logical interface types outside the undeletable list can be deleted; null input or any other
     * type gives false.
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
}
