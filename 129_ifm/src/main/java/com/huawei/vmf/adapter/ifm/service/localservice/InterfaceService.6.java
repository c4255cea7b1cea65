package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnTPStatisticCfg;
import com.huawei.network.qasn.m_q_interface_model.QAsnTPStatisticCfgList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_migrate_model.QAsnSAPCheckList;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.business.UnNumberIfBusiness;
import com.huawei.vmf.adapter.ifm.business.VlanBusiness;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnTPStatCfgTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnSAPSpecTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceService implements IInterfaceService
{
    /**
     * 记录日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);

    /**
     * Reads the statistics configuration for the given interface FDNs. FDNs that do not resolve to
     * an interface are ignored. If none resolve, the whole request fails, but an empty query
     * result returns an empty list.
     */
    @Override
    public Collection<QAsnTPStatisticCfg> getTPStatisticCfg(Collection<QAsnUniResID> qasnUniResIDs) throws VMFException {
        Collection<Interface> iflst = new ArrayList<>();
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
        // Interfaces missing from the database are silently left out of the result. Only those
        // found are encoded.
        Collection<Interface> resultLst = dao.queryByKey(Interface.class, iflst, false);

        //转成ASN.1对象返回
        Collection<QAsnTPStatisticCfg> asnTPStatLst = new ArrayList<>();
        if (null != resultLst) {
            for (Interface ifObj : resultLst) {
                if (null == ifObj) {
                    continue;
                }

                QAsnTPStatisticCfg qasnTPStatCfg = new QAsnTPStatisticCfg();
                // When a value is not configured, status is reported as 0 and interval as -1, so
                // the caller can tell it is unset.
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
        QAsnTPStatCfgTranslator asnTPStatCfg = new QAsnTPStatCfgTranslator();
        Collection<Interface> infs = asnTPStatCfg.decode(qasnTPStatLst, (IAsnTranslationContext)context);
        if (CollectionUtils.isEmpty(infs)) {
            return Collections.emptyList();
        }

        InterfaceDao dao =
                DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        // Keeps the interfaces that do not exist so their individual results can be recorded as
        // failures. The full decoded list is still returned, including those failed entries.
        Collection<Interface> existInfs = dao.queryByKey(Interface.class, infs, false);
        Set<Interface> notExistInfs = new HashSet<>(infs);
        // Set difference relies on Interface equality, which must match on key fields for this to
        // work.
        notExistInfs.removeAll(existInfs);

        Context tmpContext = ((IAsnTranslationContext)context).getTransactionContext();
        for (Interface notExistInf : notExistInfs) {
            //数据库中不存在的接口记录失败结果
            tmpContext.addMoOperResult(notExistInf, 1107498867);
        }
        return infs;
    }

    @Override
    public void decodeIfMoKey(QAsnSAP asn, Interface mo, Object context) {
        // Contexts of any other type are silently ignored. Decode failures are only logged, so the
        // key may be left partly filled.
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
        // PTN devices skip the check entirely.
        if (Utils.isPtn()) {
            return;
        }

        IApplyDifference appDiff = FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IApplyDifference.class);

        // Without an IApplyDifference extension the check still runs. It is skipped only when one
        // exists and reports that EthSubIf deletion is unsupported.
        if (null != appDiff && !appDiff.isEthSubIfSupportDelete()) {
            return;
        }

        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }
        // Only named Ethernet sub-interfaces are checked, and only those that carry no EthSubIf
        // key reference of their own. An interface that already references its EthSubIf needs no
        // lookup.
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
            String ifNameKey = ifm.getDevID() + "_" + ifm.getVrID() + "_" + ifm.getIfName();
            ifNameMap.put(ifNameKey, ifm);
            EthSubIf ethSubIf = new EthSubIf();
            ethSubIf.setDevID(ifm.getDevID());
            ethSubIf.setVrID(ifm.getVrID());
            ethSubIf.setIfName(ifm.getIfName());
            ethSubIfs.add(ethSubIf);
        }
        Set<EthSubIf> ethSubIfCreates = ((com.huawei.vmf.adapter.framework.transaction.Context)
                context).getChangeRecord(EthSubIf.class).getCreates();
        // Creates whose devID or vrID is null are dropped. Without this, "null" would be
        // concatenated into the key and could never match a real interface.
        Set<String> createEthSubIfFromContext = ethSubIfCreates.stream()
                .filter(Objects::nonNull)
                .filter(el -> el.getDevID() != null)
                .filter(el -> el.getVrID() != null)
                .map(el -> el.getDevID() + "_" + el.getVrID() + "_" + el.getIfName()).collect(Collectors.toSet());
        String[] fieldNames = {"devID", "ifName"};
        Set<String> ifVlanExist = new HashSet<>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The lookup matches on devID and ifName only, but the result keys also carry vrID. A row
        // found under another vrID therefore does not count as existing.
        Collection<EthSubIf> ifVlans = dao.queryByFields(EthSubIf.class, fieldNames,
                ethSubIfs, true);
        for (EthSubIf ifVlan : ifVlans) {
            String ifVlanKey = ifVlan.getDevID() + "_" + ifVlan.getVrID() + "_" + ifVlan.getIfName();
            ifVlanExist.add(ifVlanKey);
        }
        // Reports a VLAN mismatch only for a sub-interface with no EthSubIf in the database and
        // none created in this transaction. Both sets use the key "devID_vrID_ifName", so the key
        // format here must stay identical to the ones built at 197, 211 and 218.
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
        // The type is derived from the name alone. Only these three codes count as Ethernet
        // sub-interfaces.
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
        // Any context that is not a transaction Context makes the method a no-op.
        if (!(contextObj instanceof Context)) {
            return;
        }
        Context context = (Context) contextObj;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);

        // All Ipv4Address creates and deletes gathered below go into this record and are applied
        // by the merge at 381.
        IMOChangeRecord<Ipv4Address> ipv4Changed = context.addDBChangeRecord(Ipv4Address.class);
        IMOChangeRecord<L3vpnIf> l3vpnIfChanged = context.getChangeRecord(L3vpnIf.class);

        Set<L3vpnIf> modifiedL3vpnIfSet = l3vpnIfChanged.getModifies();
        Set<L3vpnIf> newL3vpnIfSet = l3vpnIfChanged.getCreates();
        Set<L3vpnIf> deletedL3vpnIfSet = l3vpnIfChanged.getDeletes();
        // ifMoIndex is filled for each L3vpnIf but never read in this method.
        Interface ifMoIndex = new Interface();

        //更新新的L3VPN以及的IP地址
        if (!CollectionUtils.isEmpty(newL3vpnIfSet)) {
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
                ipAddr.setNetAddr(IpAddressUtil.getNetAddress(l3vpnIf.getVrfIfIpv4Addr(),
                        l3vpnIf.getVrfIfSubnetMask()));
                ipAddr.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.MAIN);

                // Each L3vpnIf maps to at most one main-type address, looked up by device, VR,
                // name and MAIN type. If the query fails, ipv4Addrs stays null and the entry is
                // treated as having no address.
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
                // A new L3vpnIf without an IPv4 address removes any existing main address. One
                // with an address creates it only if none exists; an existing main address is left
                // unchanged.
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
            // Modified entries are processed unless the extension says EthSubIf deletion is
            // unsupported. The old main address is always deleted and, when an IPv4 address is
            // set, recreated.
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
                        // If the modification carries no mask, the mask of the first old main
                        // address is reused. If there was none, the mask stays unset.
                        if (!StringUtils.isEmpty(l3vpnIf.getVrfIfSubnetMask())) {
                            ipAddr.setSubnetMask(l3vpnIf.getVrfIfSubnetMask());
                        } else if (!CollectionUtils.isEmpty(ipv4Addrs)) {
                            String oldNetMask = ipv4Addrs.stream().findFirst()
                                    .map(Ipv4Address::getSubnetMask).orElse(null);
                            ipAddr.setSubnetMask(oldNetMask);
                        }
                        //每次创建一条ip4address记录
                        ipAddr.setNetAddr(IpAddressUtil.getNetAddress(ipAddr.getIpAddr(), ipAddr.getSubnetMask()));
                        ipv4Changed.addCreate(ipAddr);
                    }
                }
            }
        }

        //删除L3VPN_IF对应的Ipv4Address
        if (!CollectionUtils.isEmpty(deletedL3vpnIfSet)) {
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

        // A merge failure is only logged, and the change record is then not published under
        // "ipv4Addresss".
        try {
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
        // The FDN-to-interface map keeps only the last interface for a duplicate FDN. SAP entries
        // without a matching interface keep their existing result.
        if (CollectionUtils.isEmpty(interfaces) || sapInfoList.isEmpty()) {
            return;
        }
        Map<String, Interface> mapFdnandInterface = new HashMap<>();
        for (Interface mo : interfaces) {
            mapFdnandInterface.put(mo.getFdn(), mo);
        }
        for (QAsnSAP sapInfo : sapInfoList) {
            String strFdn = StringUtil.globalString(sapInfo.ctpKey.strFDN);
            Interface mo = mapFdnandInterface.get(strFdn);
            if (mo == null) {
                continue;
            }

            sapInfo.poOperResult = AsnTranslatorUtil.getQAsnSingleReturn(mo, (IAsnTranslationContext)context);
            // 接口本身执行失败，直接使用其结果
            if (!sapInfo.poOperResult.isSuccess) {
                continue;
            }

            // 接口本身成功，检查关联对象的执行结果
            Collection<List<? extends VmfMO>> keyRefMos = mo.getKeyRefMos().values();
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

        // Sub-interfaces whose iQIfType is one of these codes also do not report deployment
        // status. All other types do.
        return 0x0401 == iInterface.getiQIfType() || 0x80 == iInterface.getiQIfType()
                || 0x0801 == iInterface.getiQIfType() || 0x0f01 == iInterface.getiQIfType()
                || 0x10063 == iInterface.getiQIfType() || 0x0803 == iInterface.getiQIfType()
                || 0x0802 == iInterface.getiQIfType();
    }

}
