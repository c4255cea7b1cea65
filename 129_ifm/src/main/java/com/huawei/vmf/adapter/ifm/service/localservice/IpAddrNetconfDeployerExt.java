/*
 * Collects the interfaces whose IP configuration must be sent to a device, encodes them, then
 * copies changed address values back, across the three encode phases. preEncode fills the
 * toEncodeInterfaces field from changed L3VPN instances and changed interfaces. doEncode reads a
 * nested context stored under "__IfBandToVrfContext__" and keeps the modified interfaces of the
 * current device that preEncode collected. It groups them by VR ID and encodes them as the IFM
 * feature. postEncode copies changed IPv4, IPv6, IPv6 MTU and auto link-local values from that
 * nested context onto equal interfaces in the total context, so preEncode must run before
 * doEncode.
 */
package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.AbstractNetconfDeployerExt;
import com.huawei.vmf.adapter.framework.device.INetconfDeployerExt;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.EncodeSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 本地ifm IP地址的子类
 */
public class IpAddrNetconfDeployerExt extends AbstractNetconfDeployerExt {

    private static final Logger LOGGER = LoggerFactory.getLogger(IpAddrNetconfDeployerExt.class);

    /**
     * Filled by preEncode and read by doEncode; doEncode finds members with contains, so the match
     * depends on Interface equality.
     */
    private Set<Interface> toEncodeInterfaces;

    /**
     *
     * 创建实体
     *
     * @return INetconfDeployerExt
     */
    @Override
    public INetconfDeployerExt newInstance() {
        // Each new instance has its own toEncodeInterfaces, so collected interfaces are not shared
        // between instances.
        return new IpAddrNetconfDeployerExt();
    }

    /**
     * 预处理
     *
     * @param totalContext 上下文
     * @param vrGroupXmlMap 网元xml
     * @throws VMFException 异常
     */
    @Override
    public void preEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap)
            throws VMFException {
        // A new set is made on every preEncode call, so interfaces collected in an earlier run do
        // not carry over.
        toEncodeInterfaces = new HashSet<Interface>();
        // L3VPN instances go first, then interfaces, both into the same set, so an interface that
        // is added twice is kept once.
        processL3vpnAndIfm(L3vpnInstance.class, toEncodeInterfaces, totalContext);
        processL3vpnAndIfm(Interface.class, toEncodeInterfaces, totalContext);
    }

    /**
     * 从指定类型的变更数据中收集待编码的接口
     *
     * @param type 指定类型
     * @param toEncodeInterfaces 配置ifm接口
     * @param totalContext 上下文
     */
    private void processL3vpnAndIfm(Class<? extends VmfMO> type, Set<Interface> toEncodeInterfaces, Context totalContext) {
        // The change record is read from curContext, while processL3vpnIfBind checks creation
        // against totalContext's records.
        IMOChangeRecord<? extends VmfMO> record = curContext.getChangeRecord(type);

        Set<? extends VmfMO> mos = record.getAllChanges();
        LOGGER.info("preEncode, class type: {}", type);
        for (VmfMO vmfMO : mos) {
            if (null == vmfMO) {
                LOGGER.info("vmfMO == null");
                continue;
            }
            LOGGER.info("preEncode, class data: {}", vmfMO);
            LOGGER.info("preEncode, OperationType: {}", totalContext.getProperty(EOperationType.class.getName()));
            // Under a MODIFY operation a deployable MO that is not yet deployed is skipped; MOs
            // that are not DeployableMO, and every other operation type, always pass on.
            if (EOperationType.MODIFY.equals(totalContext.getProperty(EOperationType.class.getName())) && vmfMO instanceof DeployableMO) {
                if (!((DeployableMO) vmfMO).isDeployed()) {
                    continue;
                }
            }
            LOGGER.info("preEncode, processL3vpnIfBind begin.");
            processL3vpnIfBind(vmfMO, toEncodeInterfaces, totalContext);
        }
    }

    /**
     * 根据l3vpnInstance或Interface数据收集待编码的接口
     *
     * @param vmfMO 机构数据
     * @param toEncodeInterfaces 配置ifm接口
     * @param totalContext 上下文
     */
    private void processL3vpnIfBind(VmfMO vmfMO, Set<Interface> toEncodeInterfaces, Context totalContext) {
        if (vmfMO instanceof L3vpnInstance) {
            L3vpnInstance l3vpnInstance = (L3vpnInstance) vmfMO;
            Collection<L3vpnIf> l3vpnIfs = l3vpnInstance.getL3vpnIfs();
            if (CollectionUtils.isEmpty(l3vpnIfs)) {
                LOGGER.info("preEncode, l3vpnIfs == null");
                return;
            }
            LOGGER.info("preEncode, l3vpnIfs size={}", l3vpnIfs.size());

            IMOChangeRecord<L3vpnInstance> l3vpnInstChangeRecord = totalContext.getChangeRecord(L3vpnInstance.class);
            // A missing change record counts as not created, so only the binding-level check below
            // can add interfaces.
            boolean isL3vpnInstCreate = l3vpnInstChangeRecord != null && l3vpnInstChangeRecord.isCreated(l3vpnInstance);
            LOGGER.info("preEncode,processL3vpnIfBind, l3vpnInstChangeRecord = {}", isL3vpnInstCreate);
            IMOChangeRecord<L3vpnIf> l3vpnIfMoChangeRecord = totalContext.getChangeRecord(L3vpnIf.class);
            LOGGER.info("preEncode,processL3vpnIfBind, l3vpnIfMoChangeRecord = {}", l3vpnIfMoChangeRecord == null ? "null" : StringUtils.join(l3vpnIfMoChangeRecord.getAllChanges(), System.getProperty("line.separator")));
            for (L3vpnIf vrfIf : l3vpnIfs) {
                LOGGER.info("preEncode,processL3vpnIfBind, vrfIf = {}", vrfIf);
                LOGGER.info("preEncode,processL3vpnIfBind, isCreated = {}", l3vpnIfMoChangeRecord != null && l3vpnIfMoChangeRecord.isCreated(vrfIf));
                // If the instance itself was created, every bound interface is taken; otherwise
                // only bindings created in this change are. For example, an existing instance with
                // two bindings, one of them new, adds one interface.
                if (isL3vpnInstCreate || ((l3vpnIfMoChangeRecord != null) && l3vpnIfMoChangeRecord.isCreated(vrfIf))) {
                    // The new Interface holds only the device/VR IDs and the interface name, which
                    // is enough to match a modified interface in doEncode.
                    Interface ifm = new Interface();
                    AsnTranslatorUtil.copyDevAndVrId(vrfIf, ifm);
                    ifm.setIfName(vrfIf.getIfName());
                    LOGGER.info("preEncode,processL3vpnIfBind, Add toEncodeInterfaces = {}", ifm);
                    toEncodeInterfaces.add(ifm);
                }

                String logMessage = "processL3vpnIfBind, " + "isL3vpnInstCreate = {}, " + "l3vpnIfMoChangeRecord = {}, "
                        + "isL3vpnInstCreate = {}";
                LOGGER.info(logMessage, vrfIf, l3vpnInstChangeRecord, isL3vpnInstCreate);
            }
        }
        // A changed Interface is added as the object itself, not as a copy.
        if (vmfMO instanceof Interface) {
            LOGGER.info("preEncode, Add toEncodeInterfaces = {}", vmfMO);
            toEncodeInterfaces.add((Interface) vmfMO);
        }
    }

    /**
     *
     * 编码待下发的接口配置数据
     *
     * @param totalContext  上下文
     * @param vrGroupXmlMap 网元层xml
     * @throws VMFException 异常集合
     */
    @SuppressWarnings("PMD.AvoidLiteralsInIfCondition")
    @Override
    public void doEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException {
        // Nothing is encoded unless the total context holds a Context under this key.
        Object tmpContext = totalContext.getProperty("__IfBandToVrfContext__");
        LOGGER.info("Temp context is null? {}", tmpContext == null);
        if ((null != tmpContext) && (tmpContext instanceof Context)) {
            Context context = (Context) tmpContext;
            IMOChangeRecord<Interface> record = context.getChangeRecord(Interface.class);
            // Only modified interfaces of the nested context are encoded here; created and deleted
            // ones are not looked at.
            if (record != null && record.hasModify()) {
                EncodeSchemaTranslationContext encodeContext = new EncodeSchemaTranslationContext(curDevID, context);
                Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo = new HashMap<>();

                boolean hasMo = false;
                Set<Interface> ifMos = record.getModifies();
                LOGGER.info("ifMos: {}", StringUtils.join(ifMos, System.getProperty("line.separator")));
                for (Interface ifMo : ifMos) {
                    // curDevID is boxed so it can be compared with the interface's device ID; null
                    // entries and interfaces of other devices are skipped.
                    if ((null != ifMo) && Integer.valueOf(curDevID).equals(ifMo.getDevID())) {
                        if (EOperationType.MODIFY.equals(totalContext.getProperty(EOperationType.class.getName()))) {
                            // The same deployed filter as in preEncode, applied here to the nested
                            // context's interfaces.
                            if (!((DeployableMO) ifMo).isDeployed()) {
                                LOGGER.info("type: {}", totalContext.getProperty(EOperationType.class.getName()));
                                LOGGER.info("isDeployed: {}", ((DeployableMO) ifMo).isDeployed());
                                continue;
                            }
                        }
                        // An interface is encoded only if preEncode collected an equal one, such
                        // as a new VRF binding or a changed interface.
                        if (!toEncodeInterfaces.contains(ifMo)) {
                            continue;
                        }
                        // Puts the interface under its VR ID in vrGroupMo, so one encode call
                        // covers every VR group.
                        addMoGroupByVrID(ifMo, vrGroupMo);
                        hasMo = true;
                    }
                }
                LOGGER.info("hasMo: {}", hasMo);
                // encode runs only if at least one interface passed the filters, so an empty map
                // is never encoded.
                if (hasMo) {
                    // The encode context is built on the nested context, not the total one, and
                    // the output is added to vrGroupXmlMap.
                    encode(vrGroupMo, curDevID, FeatureName.IFM, vrGroupXmlMap, encodeContext);
                }
            }
        }
    }

    /**
     *
     * 将修改的ipv4/ipv6地址同步到总上下文的接口数据
     *
     * @param totalContext  上下文
     * @param vrGroupXmlMap 网元层xml
     * @throws VMFException 异常集合
     */
    @Override
    public void postEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException {
        Object tmpContext = totalContext.getProperty("__IfBandToVrfContext__");
        if ((null != tmpContext) && (tmpContext instanceof Context)) {
            // When curContext is a NestingContext, values are synced only if IFM is among its
            // features; other context types go on without this check.
            if (curContext instanceof NestingContext) {
                if (((NestingContext) curContext).getFeatures().isEmpty()
                        || ((NestingContext) curContext).getFeatures().get(FeatureName.IFM.name()) == null) {
                    return;
                }
            }

            Context context = (Context) tmpContext;
            IMOChangeRecord<Interface> record = context.getChangeRecord(Interface.class);
            if (record != null && record.hasModify()) {
                IMOChangeRecord<Interface> ifmChangeRecord = totalContext.getChangeRecord(Interface.class);
                // Without interface changes in the total context there is nothing to update.
                if (ifmChangeRecord == null) {
                    return;
                }
                Set<Interface> totalInterfaces = ifmChangeRecord.getAllChanges();
                // Maps each total-context interface to itself, so an equal interface from the
                // nested context finds the instance to update.
                Map<Interface, Interface> ifmMap = new HashMap<Interface, Interface>();
                for (Interface ifm : totalInterfaces) {
                    ifmMap.put(ifm, ifm);
                }
                // Property names are passed as strings and must match the names the change record
                // uses, spelling included.
                Collection<Interface> ifms = record.getPropertyChangedMO("ipv4Addresss");
                for (Interface ifm : ifms) {
                    Interface totalIfm = ifmMap.get(ifm);
                    if (totalIfm != null) {
                        // Overwrites the total interface's IPv4 addresses; nested interfaces with
                        // no equal entry in the total context are ignored.
                        totalIfm.setIpv4Addresss(ifm.getIpv4Addresss());
                    }
                }
                // The IPv6-related properties follow the same lookup-and-copy pattern through the
                // same map.
                postEncodeIPv6(record, ifmMap);

            }
        }
    }

    /**
     *
     * 设置ipv6操作
     *
     * @param record 增量接入更新
     * @param ifmMap 修改的数据map
     */
    private void postEncodeIPv6(IMOChangeRecord<Interface> record, Map<Interface, Interface> ifmMap) {
        // Copies changed IPv6 addresses onto the equal total-context interface when there is one.
        Collection<Interface> ifmIpv6s = record.getPropertyChangedMO("ipv6Addresss");
        for (Interface ifmIpv6 : ifmIpv6s) {
            Interface totalIfm = ifmMap.get(ifmIpv6);
            if (totalIfm != null) {
                totalIfm.setIpv6Addresss(ifmIpv6.getIpv6Addresss());
            }
        }
        // Copies the IPv6 MTU only for interfaces whose MTU property changed.
        Collection<Interface> ipv6MTus = record.getPropertyChangedMO("ipv6Mtu");
        for (Interface ifm : ipv6MTus) {
            Interface totalIfm = ifmMap.get(ifm);
            if (totalIfm != null) {
                totalIfm.setIpv6Mtu(ifm.getIpv6Mtu());
            }
        }
        // Copies the auto link-local setting only for interfaces whose setting changed.
        Collection<Interface> autoLinks = record.getPropertyChangedMO("autoLinkLocal");
        for (Interface ifm : autoLinks) {
            Interface totalIfm = ifmMap.get(ifm);
            if (totalIfm != null) {
                totalIfm.setAutoLinkLocal(ifm.getAutoLinkLocal());
            }
        }
    }

}
