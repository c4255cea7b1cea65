/*
 * Translates an interface's DHCP relay, option82 and IPv6 neighbour-discovery settings between
 * QAsnSAP messages and the DHCP objects key-referenced from the Interface model. decode and
 * decodeModify both go through decodeService. On a modify, it reads SAP mask bits, loads the
 * stored rows through DhcpDao, and records creates, modifies and deletes in the transaction
 * context. Other operations build objects from the SAP and attach them to the interface. encode
 * reads those attached objects back into QAsnSAP.poDhcpRelay and the ND flag. processSAP and the
 * two VPN methods batch-load stored rows into the context; during a VMF undeploy, processSAP also
 * compares them with a device query to reset deploy status. VMFException is logged and swallowed
 * in every public entry point, so records added before a failure remain in the context.
 */
package com.huawei.vmf.adapter.dhcp.service;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpAddress;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnOption82Conf;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnOption82ConfList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.dhcp.common.Utility;
import com.huawei.vmf.adapter.dhcp.dao.DhcpDao;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnDhcpInterfaceTranslator;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnOption82ConfTranslator;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnOption82InsTranslator;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmAssociateFunctionExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpInterface;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayGiaddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayServerAddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelaySourceOptAddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.nd.model.NdIfTable;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 接口功能扩展点
 *
 */
public class DhcpExtPoint implements IIfmAssociateFunctionExtPoint {
    /**
     * Evaluates to 1 | 256 = 257. decodeDhcpRelayForModify treats a relay mask exactly equal to
     * 257 like a mask with bit 2 changed, so it starts the server-address overwrite check; a mask
     * of 259 does not match this equality test.
     */
    public static final int ADD_SERVER_IP_MASK = 1 | 1 << 8;

    private static final Logger LOGGER = LoggerFactory.getLogger(DhcpExtPoint.class);

    /**
     * SAP 操作码 删除操作
     */
    private static final int OPER_DELETE = 2;

    /**
     * Inclusive upper bound for poIpttlValue. Only values 1 to 255 produce a DhcpInterface; for
     * example 0, 256 or null skip it.
     */
    private static final int DHCP_RELAY_VALID_VALUE = 255;

    /**
     * 存在DHCP(V6) 但不支持DHCP中继配置的业务类型
     */
    private static final List<Integer> UNSUPPORTED_IFM_TYPE = Arrays.asList(65562, 1);

    /**
     * 解析接口的DHCP属性
     *
     * @param req  消息源数据
     * @param mo interface
     * @param context 转换上下文
     */
    @Override
    public void decode(FStruct req, Interface mo, IAsnTranslationContext context) {
        // Decoding here runs only when the context carries an L3vpnInstance under its class name.
        // Without one the method returns and records nothing, and the interface is left unchanged.
        L3vpnInstance vpninstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        if ( null == vpninstance) {
            // 如果不是L3VPN类型,DHCP中继信息在ifmextpoint里已进行解析
            return;
        }

        // Stores the interface in the context under its class name before any decoding, so
        // translators called later in the same context can look it up.
        context.addProperty(Interface.class.getName(), mo);//用来解析缺省VPN DHCP服务器地址
        // IPV4 DHCP解析
        QAsnSAP asn = (QAsnSAP)req;
        decodeService(asn, mo, context);
    }

    /**
     * 服务解析
     *
     * @param asn
     * @param mo
     * @param context
     */
    private void decodeService(QAsnSAP asn, Interface mo, IAsnTranslationContext context) {
        // Shared by decode and decodeModify. Any VMFException from the sub-decoders is only
        // logged, and change records already added to the transaction context are not removed.
        try {
            if (EOperationType.MODIFY.equals(context.getOperType())) {
                // IPv6 handling on a modify needs three things: one of mask bits 67108864, 1 or 2
                // changed, a non-null ctpKey, and Utility.isPTNDev() returning false. It runs
                // before the IPv4 relay handling when both apply.
                if (hasIpv6Change(asn.poOperMask) && asn.ctpKey != null && !Utility.isPTNDev()) {
                    // IPv6
                    decodeIpv6(asn, mo, context);
                }
                // IPv4 relay decoding on a modify is triggered by mask bit 8192, 1 or 2. A mask
                // that sets bit 1 or 2 therefore runs both the IPv6 and the IPv4 branch.
                if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 8192)
                    || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 1)
                    || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 2)) {
                    // IPv4
                    decodeDhcpForModifyService(asn, mo, context);
                }
            } else {
                // 解析接口DHCPV6配置
                if (!Utility.isPTNDev()) {
                    // On non-modify operations IPv6 is decoded whenever the device check is false,
                    // without the ctpKey test used on modify. The relay is then decoded.
                    decodeIpv6(asn, mo, context);
                }
                // 解析DHCP中继配置
                decodeDhcpForNotModifyService(asn, mo, context);
            }
        } catch (VMFException e) {
            // The error is logged but not rethrown, so the caller of decode or decodeModify sees
            // normal completion.
            LOGGER.error("DhcpExtPoint.decode error", e);
        }
    }

    /**
     * 判断所给的操作码mask是否有IPV6关联变更
     *
     * @param poOperMask mask
     * @return true/false
     */
    private boolean hasIpv6Change(Integer poOperMask) {
        // Tested through AsnTranslatorUtil.isMaskChanged, so any one of the three bits is enough.
        // For example, a SAP mask of 2 makes this true.
        return AsnTranslatorUtil.isMaskChanged(poOperMask, 67108864)
            || AsnTranslatorUtil.isMaskChanged(poOperMask, 1)
            || AsnTranslatorUtil.isMaskChanged(poOperMask, 2);
    }

    /**
     * @desc 模型、外部转换对象、转换上下文对象，DHCP修改解码
     */
    private void decodeDhcpForModifyService(QAsnSAP asn, Interface mo, IAsnTranslationContext context)
        throws VMFException {
        // A null or zero SAP mask means there is nothing to apply. It also guards the later
        // poOperMask.intValue() calls against a null mask.
        if (asn.poOperMask == null || asn.poOperMask.intValue() == 0) {
            return;
        }

        // The DAO is fetched from DaoFactory for the VMF database on every call; no instance is
        // cached in this class.
        DhcpDao dao = (DhcpDao)(DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class));

        // 查询出dhcp relay实体，判断实体是否存在，不存在创建实体
        DhcpRelayIfCfg dhcpRelayResult = dao.queryDhcpRelayIfCfg(mo);
        boolean isSuccess = true;
        // A stored relay row goes through the diff path. A false result, meaning a non-delete SAP
        // without a relay part, ends decoding before the option82 format step.
        if (dhcpRelayResult != null) {
            isSuccess = docodeDhcpRelay(asn, mo, dhcpRelayResult, dao, context);
            if (!isSuccess) {
                return;
            }
        } else {
            // With no stored relay there is nothing to create when the SAP has no relay part or
            // carries the delete mask.
            if (asn.poDhcpRelay == null) {
                return;
            }
            if (asn.poOperMask.intValue() == OPER_DELETE) {
                return;
            }
            // The relay is built from the SAP. Any pending modify record for it is cancelled, and
            // it is recorded as a create further down.
            DhcpRelayIfCfg delayMo = Utility.INSTANCE.decodeSap(asn.poDhcpRelay, context);
            context.getTransactionContext().addChangeRecord(DhcpRelayIfCfg.class).cancelModify(delayMo);
            // A non-empty source IP is decoded from bytes as UTF-8 and stored as a single
            // source-option row: non-vendor, option code 0, vendor class "-", keyed by the relay's
            // device, VR and interface name.
            if (asn.poDhcpRelay.postrIPRelaySourceIPAddr != null
                && asn.poDhcpRelay.postrIPRelaySourceIPAddr.length != 0) {
                DhcpRelaySourceOptAddr sourceAddr = new DhcpRelaySourceOptAddr();
                sourceAddr.setDevID(delayMo.getDevID());
                sourceAddr.setVrID(delayMo.getVrID());
                sourceAddr.setInterfaceName(delayMo.getInterfaceName());
                sourceAddr.setIsVendor(false);
                sourceAddr.setOptionCode(0);
                sourceAddr.setVendorClass("-");
                sourceAddr.setSourceAddr(new String(asn.poDhcpRelay.postrIPRelaySourceIPAddr, StandardCharsets.UTF_8));
                List<DhcpRelaySourceOptAddr> dhcpRelaySourceOptAddrs = new ArrayList<DhcpRelaySourceOptAddr>();
                dhcpRelaySourceOptAddrs.add(sourceAddr);
                delayMo.addDhcpRelaySourceOptAddrs(dhcpRelaySourceOptAddrs);
            }
            // The create is recorded only after the source rows are attached, so the created relay
            // carries them. addKeyRefMo links it to the interface, where encode reads it.
            context.getTransactionContext().addChangeRecord(DhcpRelayIfCfg.class).addCreate(delayMo);
            mo.addKeyRefMo(delayMo);
            // option82
            if (asn.poDhcpRelay.poOption82Mode != null && asn.poDhcpRelay.poOption82Mode.intValue() != -1) {
                DhcpOpt82Intf decodeOpt82Intf = Utility.INSTANCE.decodeOpt82Intf(asn.poDhcpRelay, context);
                if (decodeOpt82Intf != null) {
                    // When the option82 row already exists it is modified rather than created. A
                    // mode of 1 marks rebuildEnable as the changed property; any other mode, for
                    // example 0, marks insertEnable.
                    DhcpOpt82Intf dhcpOpt82Intf = dao.queryDhcpOption82Intf(mo);
                    if (null == dhcpOpt82Intf) {
                        context.getTransactionContext().addChangeRecord(DhcpOpt82Intf.class).addCreate(decodeOpt82Intf);
                    } else {
                        ArrayList<String> dhcpOpt82IntfParlist = new ArrayList<String>();
                        if (1 == asn.poDhcpRelay.poOption82Mode.intValue()) { // 重建
                            dhcpOpt82IntfParlist.add("rebuildEnable");
                        } else { // 插入
                            dhcpOpt82IntfParlist.add("insertEnable");
                        }
                        context.getTransactionContext()
                            .addChangeRecord(DhcpOpt82Intf.class)
                            .addModify(decodeOpt82Intf, dhcpOpt82IntfParlist);
                    }
                    mo.addKeyRefMo(decodeOpt82Intf);
                }
            }
            // interface
            if (asn.poDhcpRelay.poIpttlValue != null && asn.poDhcpRelay.poIpttlValue.intValue() > 0
                && asn.poDhcpRelay.poIpttlValue.intValue() <= DHCP_RELAY_VALID_VALUE) {
                DhcpInterface decodeDhcpInterface = Utility.INSTANCE.decodeDhcpInterface(asn.poDhcpRelay, context);
                context.getTransactionContext().addChangeRecord(DhcpInterface.class).addCreate(decodeDhcpInterface);
                mo.addKeyRefMo(decodeDhcpInterface);
            }
        }
        // 如果有去看是否OPE82 formate模式表
        docodeDhcpOption82Formates(asn, mo, dao, context);
    }

    /**
     * Loads the stored gateway, server and source address rows and attaches them to the stored
     * relay. It then either deletes the relay or diffs it against the SAP, and finally handles
     * option82. It returns false only when a non-delete SAP has no relay part.
     */
    private boolean docodeDhcpRelay(QAsnSAP asn, Interface mo, DhcpRelayIfCfg dhcpRelayResult, DhcpDao dao,
        IAsnTranslationContext context) throws VMFException {
        // 查询dhcp 中继ip 地址
        Collection<DhcpRelayGiaddr> giadd = dao.queryDhcpRelayGiaddr(mo);
        // The stored child rows are attached before the delete branch runs, so a deleted relay
        // carries its gateway, server and source address lists.
        dhcpRelayResult.addDhcpRelayGiaddrs(giadd);
        // 查询dhcp 服务地址
        Collection<DhcpRelayServerAddr> serverAddr = dao.queryDhcpRelayServerAddr(mo);
        dhcpRelayResult.addDhcpRelayServerAddrs(serverAddr);
        // 查询dhcp 源addr
        Collection<DhcpRelaySourceOptAddr> relaySourceAddr = dao.queryRelaySourceOptAddr(mo);
        dhcpRelayResult.addDhcpRelaySourceOptAddrs(relaySourceAddr);
        // DHCP接口信息
        DhcpInterface dhcpInterfaceResult = dao.queryDhcpInterface(mo);
        DhcpRelayIfCfg delayMo = null;
        // The delete branch does not need the SAP relay part, so it still works when poDhcpRelay
        // is null.
        if (asn.poOperMask.intValue() == OPER_DELETE) {
            doDeleteDhcpRelay(mo, dhcpRelayResult, context, dhcpInterfaceResult);
        } else {
            // 如果sap 对象为null，可以理解为更新失败
            if (asn.poDhcpRelay == null) {
                return false;
            }
            // decodeSap may yield null. The relay diff is then skipped, but option82 is still
            // processed below.
            delayMo = Utility.INSTANCE.decodeSap(asn.poDhcpRelay, context);
            if (null != delayMo) {
                // 更新以下表dhcp接口表；dhor ip中继地址表; dhcu ip中继源地址表;dhcj ip服务地址表
                decodeDhcpRelayForModify(asn, mo, dhcpInterfaceResult, delayMo, giadd, serverAddr, relaySourceAddr,
                    context);

            }
        }
        // option82
        return decodeDhcpOpt82(asn, mo, dao, context);
    }

    /**
     * Handles the option82 interface row for a stored relay. A delete mask removes the stored row
     * through addDBChangeRecord; otherwise relay mask bit 0x40 drives a create or modify. It
     * returns false only when a non-delete SAP has no relay part.
     */
    private boolean decodeDhcpOpt82(QAsnSAP asn, Interface mo, DhcpDao dao, IAsnTranslationContext context)
        throws VMFException {
        // 查询整个dhcp opt 表
        DhcpOpt82Intf opt82Intf = dao.queryDhcpOption82Intf(mo);
        if (asn.poOperMask.intValue() == OPER_DELETE) {
            if (opt82Intf != null) {
                context.getTransactionContext().addDBChangeRecord(DhcpOpt82Intf.class).addDelete(opt82Intf);
                mo.addKeyRefMo(opt82Intf);
            }
        } else {
            // 如果sap 对象为null，可以理解为更新失败
            if (asn.poDhcpRelay == null) {
                return false;
            }
            Integer dhcpOperMask = asn.poDhcpRelay.poOperMask;
            Utility.INSTANCE.decodeSap(asn.poDhcpRelay, context);
            // Bit 0x40 of the relay's own mask gates the option82 update. For example, mask 0x41
            // passes and mask 0x01 skips it.
            if (null != dhcpOperMask && (dhcpOperMask.intValue() & 0x40) > 0) {
                DhcpOpt82Intf decodeOpt82Intf = Utility.INSTANCE.decodeOpt82Intf(asn.poDhcpRelay, context);
                // A null decoded row means there is nothing to record. This still counts as
                // success, so the caller goes on to the option82 format step.
                if (decodeOpt82Intf == null) {
                    return true;
                }
                IMOChangeRecord<DhcpOpt82Intf> changedReocrd =
                    context.getTransactionContext().addChangeRecord(DhcpOpt82Intf.class);
                if (null == opt82Intf) {
                    changedReocrd.addCreate(decodeOpt82Intf);
                } else {
                    // Two modify entries are recorded on the same object, one per flag, each
                    // pairing the decoded value with the stored value.
                    changedReocrd.addModify(decodeOpt82Intf,
                        new PropertyChangeItem("insertEnable", decodeOpt82Intf.getInsertEnable(),
                            opt82Intf.getInsertEnable()));
                    changedReocrd.addModify(decodeOpt82Intf,
                        new PropertyChangeItem("rebuildEnable", decodeOpt82Intf.getRebuildEnable(),
                            opt82Intf.getRebuildEnable()));
                }
                mo.addKeyRefMo(decodeOpt82Intf);
            }
        }
        return true;
    }

    /**
     * @desc 模型、外部转换对象、转换上下文对象，DHCP接口表、DHCP表修改解码数据获取
     */
    private void doDeleteDhcpRelay(Interface mo, DhcpRelayIfCfg dhcpRelayResult, IAsnTranslationContext context,
        DhcpInterface dhcpInterfaceResult) {
        // Deletes the stored relay, choosing between addDBChangeRecord and addChangeRecord by
        // interface type and by what the device reports. It also deletes any stored DhcpInterface.
        LOGGER.info("doDeleteDhcpRelay mo.getiQIfType() : {}", mo.getiQIfType());
        // For these two interface type codes the delete is always recorded through
        // addDBChangeRecord and the device is not queried.
        if (mo.getiQIfType().intValue() == 65559
            || mo.getiQIfType().intValue() == 65570) {
            context.getTransactionContext().addDBChangeRecord(DhcpRelayIfCfg.class).addDelete(dhcpRelayResult);
        } else {
            // If the device still reports the relay, the delete goes through addChangeRecord; if
            // it does not, through addDBChangeRecord. A failed device query returns an empty list
            // and so takes the addDBChangeRecord branch.
            Collection<DhcpRelayIfCfg> dhcpRelayFromDev = queryDhcpRelayFromDev(dhcpRelayResult);
            if (!CollectionUtils.isEmpty(dhcpRelayFromDev)) {
                context.getTransactionContext().addChangeRecord(DhcpRelayIfCfg.class).addDelete(dhcpRelayResult);
            } else {
                context.getTransactionContext().addDBChangeRecord(DhcpRelayIfCfg.class).addDelete(dhcpRelayResult);
            }
        }
        mo.addKeyRefMo(dhcpRelayResult);
        // The DhcpInterface row is deleted together with the relay only when one was stored.
        if (dhcpInterfaceResult != null) {
            context.getTransactionContext().addChangeRecord(DhcpInterface.class).addDelete(dhcpInterfaceResult);
            mo.addKeyRefMo(dhcpInterfaceResult);
        }
    }

    /**
     * @desc 模型、外部转换对象，DHCP接口表、DHCP表修改解码数据获取
     */
    private void decodeDhcpRelayForModify(QAsnSAP asn, Interface mo, DhcpInterface dhcpInterfaceResult,
        DhcpRelayIfCfg delayMo, Collection<DhcpRelayGiaddr> giadd, Collection<DhcpRelayServerAddr> serverAddr,
        Collection<DhcpRelaySourceOptAddr> relaySourceAddr, IAsnTranslationContext context) throws VMFException {
        // Builds the relay changes for an existing relay from the relay mask. Bit 0x100 replaces
        // the source address; bit 1024, bit 2, mask 257 or bit 32 decide which address lists are
        // diffed; bit 0x200 (in decodeDhcpInterface) updates the DhcpInterface row.
        Integer dhcpOperMask = asn.poDhcpRelay.poOperMask;
        // The source address is replaced, not merged. A new row is recorded as a create and every
        // stored row as a delete, and both sets are attached to the decoded relay.
        if (null != dhcpOperMask && (dhcpOperMask.intValue() & 0x100) > 0) {
            DhcpRelaySourceOptAddr sourceAddr = new DhcpRelaySourceOptAddr();
            sourceAddr.setDevID(delayMo.getDevID());
            sourceAddr.setVrID(delayMo.getVrID());
            sourceAddr.setInterfaceName(delayMo.getInterfaceName());
            sourceAddr.setIsVendor(false);
            sourceAddr.setOptionCode(0);
            sourceAddr.setVendorClass("-");
            // If the SAP carries no source IP, the new row is still created and recorded, but with
            // no address set.
            if (asn.poDhcpRelay.postrIPRelaySourceIPAddr != null && asn.poDhcpRelay.postrIPRelaySourceIPAddr.length > 0) {
                sourceAddr.setSourceAddr(new String(asn.poDhcpRelay.postrIPRelaySourceIPAddr, StandardCharsets.UTF_8));
            }
            List<DhcpRelaySourceOptAddr> dhcpRelaySourceOptAddrs = new ArrayList<DhcpRelaySourceOptAddr>();
            dhcpRelaySourceOptAddrs.add(sourceAddr);
            delayMo.addDhcpRelaySourceOptAddrs(dhcpRelaySourceOptAddrs);
            delayMo.addDhcpRelaySourceOptAddrs(relaySourceAddr);
            // sap 更新尾源地址 vrp只return尾地址，所以把新尾地址add to Change Records，从db中查出的旧尾地址delete from Change Records
            context.getTransactionContext().addChangeRecord(DhcpRelaySourceOptAddr.class).addCreate(sourceAddr);
            // 将原本的DhcpRelaySourceOptAddr对象做删除
            context.getTransactionContext().addChangeRecord(DhcpRelaySourceOptAddr.class).addDelete(relaySourceAddr);
        }
        // When a flag is true, the stored list for that table is diffed against the decoded list,
        // creating new keys and deleting missing ones.
        boolean isServerAddrsOverConf = false;
        boolean isGiaddrAddrsOverConf = false;
        // Bit 1024 forces both address lists to be diffed, whatever the per-entry masks are.
        if (AsnTranslatorUtil.isMaskChanged(dhcpOperMask, 1024)) {
            isServerAddrsOverConf = true;
            isGiaddrAddrsOverConf = true;
        } else {
            // 处理服务器地址
            if (AsnTranslatorUtil.isMaskChanged(dhcpOperMask, 2)
                || (dhcpOperMask != null && dhcpOperMask.intValue() == ADD_SERVER_IP_MASK)) {
                isServerAddrsOverConf = true;
                QAsnDhcpAddress address = null;
                for (int i = 0; i < asn.poDhcpRelay.serverAddrList.size(); i++) {
                    address = (QAsnDhcpAddress)asn.poDhcpRelay.serverAddrList.get(i);
                    if (null != address.poOperMask && 0 != address.poOperMask.intValue()) {
                        // 只要有一个mask非删除掩码，就不需要覆盖该表不清空
                        isServerAddrsOverConf = false;
                        break;
                    }
                }
            }
            // 处理远端中继地址
            if (AsnTranslatorUtil.isMaskChanged(dhcpOperMask, 32)) {
                isGiaddrAddrsOverConf = true;
                for (int i = 0; i < asn.poDhcpRelay.ipRelayGiaddrList.size(); i++) {
                    QAsnDhcpAddress address = (QAsnDhcpAddress)asn.poDhcpRelay.ipRelayGiaddrList.get(i);
                    if (null != address.poOperMask && 0 != address.poOperMask.intValue()) {
                        // 只要有一个mask非删除掩码，就不需要覆盖该表不清空
                        isGiaddrAddrsOverConf = false;
                        break;
                    }
                }
            }
        }
        if (isServerAddrsOverConf) {
            decodeDhcpRelayServerAddr(delayMo, serverAddr, context);
        }
        if (isGiaddrAddrsOverConf) {
            decodeDhcpRelayGiaddr(delayMo, giadd, context);
        }
        // The decoded relay is attached after the diffs, so it carries the decoded address lists
        // plus the rows added during the diffs.
        mo.addKeyRefMo(delayMo);

        decodeDhcpInterface(asn, mo, dhcpInterfaceResult, context);
    }

    private void decodeDhcpInterface(QAsnSAP asn, Interface mo, DhcpInterface dhcpInterfaceResult,
        IAsnTranslationContext context) throws VMFException {
        // Bit 0x200 of the relay mask is the only trigger for updating or creating the
        // DhcpInterface row on this path.
        if (null != asn.poDhcpRelay.poOperMask
            && (asn.poDhcpRelay.poOperMask.intValue() & 0x200) > 0) {
            DhcpInterface decodeDhcpInterface = Utility.INSTANCE.decodeDhcpInterface(asn.poDhcpRelay, context);
            // For an existing row, two modify entries are recorded on the same decoded object:
            // interfaceName and ipTTL, each with its decoded and stored value.
            if (dhcpInterfaceResult != null) {
                context.getTransactionContext()
                    .addChangeRecord(DhcpInterface.class)
                    .addModify(
                        decodeDhcpInterface,
                        new PropertyChangeItem("interfaceName", decodeDhcpInterface.getInterfaceName(),
                            dhcpInterfaceResult.getInterfaceName()));

                context.getTransactionContext()
                    .addChangeRecord(DhcpInterface.class)
                    .addModify(
                        decodeDhcpInterface,
                        new PropertyChangeItem("ipTTL", decodeDhcpInterface.getIpTTL(), dhcpInterfaceResult
                            .getIpTTL()));
                mo.addKeyRefMo(decodeDhcpInterface);

            } else {
                context.getTransactionContext().addChangeRecord(DhcpInterface.class).addCreate(decodeDhcpInterface);
                mo.addKeyRefMo(decodeDhcpInterface);
            }
        }
    }

    /**
     * Diffs gateway addresses by getKey(). Decoded keys not stored become creates, and stored keys
     * not decoded become deletes. For example, stored A,B and decoded B,C give create C, delete A,
     * and B untouched. Null stored entries are skipped, and for duplicate keys the later entry
     * wins in the maps.
     */
    private void decodeDhcpRelayGiaddr(DhcpRelayIfCfg delayMo, Collection<DhcpRelayGiaddr> giadd,
        IAsnTranslationContext context) {
        Map<String, DhcpRelayGiaddr> existRecord = new HashMap<String, DhcpRelayGiaddr>();
        Map<String, DhcpRelayGiaddr> newRecord = new HashMap<String, DhcpRelayGiaddr>();
        if (!CollectionUtils.isEmpty(giadd)) { // 数据库中的记录
            for (DhcpRelayGiaddr server : giadd) {
                if (null != server) {
                    existRecord.put(server.getKey(), server);
                }
            }
        }

        // The new-record map is filled while creates are emitted, so the delete pass below sees
        // every decoded key.
        if (!CollectionUtils.isEmpty(delayMo.getDhcpRelayGiaddrs())) {
            for (DhcpRelayGiaddr server : delayMo.getDhcpRelayGiaddrs()) {
                newRecord.put(server.getKey(), server);
                if (existRecord.get(server.getKey()) == null) { // 在数据库中记录中没找打,在context创建
                    context.getTransactionContext().addChangeRecord(DhcpRelayGiaddr.class).addCreate(server);
                }
            }
        }

        Collection<DhcpRelayGiaddr> deleteServerList = new ArrayList<DhcpRelayGiaddr>();

        if (!CollectionUtils.isEmpty(giadd)) {
            for (DhcpRelayGiaddr server : giadd) {
                if (null != server && newRecord.get(server.getKey()) == null) { // 在数据库中有，而delayMo中没有，需要删除
                    deleteServerList.add(server); // 添加到删除集合中
                }
            }
        }
        // The delete is recorded even when the list is empty. The deleted rows are also appended
        // to the decoded relay's gateway list.
        context.getTransactionContext().addChangeRecord(DhcpRelayGiaddr.class).addDelete(deleteServerList);
        delayMo.addDhcpRelayGiaddrs(deleteServerList);
    }

    /**
     * Same key-based diff as decodeDhcpRelayGiaddr, applied to server addresses. For example,
     * stored S1 and decoded S1,S2 give a single create for S2 and no deletes.
     */
    private void decodeDhcpRelayServerAddr(DhcpRelayIfCfg delayMo, Collection<DhcpRelayServerAddr> serverAddr,
        IAsnTranslationContext context) {
        Map<String, DhcpRelayServerAddr> existRecord = new HashMap<String, DhcpRelayServerAddr>();
        Map<String, DhcpRelayServerAddr> newRecord = new HashMap<String, DhcpRelayServerAddr>();
        if (!CollectionUtils.isEmpty(serverAddr)) { // 数据库中的记录
            for (DhcpRelayServerAddr server : serverAddr) {
                if (null != server) {
                    existRecord.put(server.getKey(), server);
                }
            }
        }

        if (!CollectionUtils.isEmpty(delayMo.getDhcpRelayServerAddrs())) {
            for (DhcpRelayServerAddr server : delayMo.getDhcpRelayServerAddrs()) {
                newRecord.put(server.getKey(), server);
                if (existRecord.get(server.getKey()) == null) { // 在数据库中记录中没找打,在context创建
                    context.getTransactionContext().addChangeRecord(DhcpRelayServerAddr.class).addCreate(server);
                }
            }
        }

        Collection<DhcpRelayServerAddr> deleteServerList = new ArrayList<DhcpRelayServerAddr>();

        if (!CollectionUtils.isEmpty(serverAddr)) {
            for (DhcpRelayServerAddr server : serverAddr) {
                if (null != server && newRecord.get(server.getKey()) == null) { // 在数据库中有，而delayMo中没有，需要删除
                    deleteServerList.add(server); // 添加到删除集合中
                }
            }
        }
        // As with gateway addresses, deletes are recorded even when empty, and the deleted rows
        // are appended to the decoded relay's server list.
        context.getTransactionContext().addChangeRecord(DhcpRelayServerAddr.class).addDelete(deleteServerList);
        delayMo.addDhcpRelayServerAddrs(deleteServerList);
    }

    /**
     * Handles the per-VLAN option82 format rows. A delete mask removes all stored formats through
     * addDBChangeRecord. Otherwise, relay bit 0x80 or a SAP mask of exactly 1 either attaches the
     * delete-path decode or runs create/modify per format.
     */
    private void docodeDhcpOption82Formates(QAsnSAP asn, Interface mo, DhcpDao dao, IAsnTranslationContext context)
        throws VMFException {
        Collection<DhcpIntfOpt82Formate> opt82Formates = dao.queryDhcpOption82Formates(mo);
        // A delete mask with no stored formats (null query result) falls through to the else
        // branch. There, a SAP mask of 2 can only reach the option82 code through relay bit 0x80.
        if (asn.poOperMask.intValue() == OPER_DELETE && null != opt82Formates) {
            context.getTransactionContext().addDBChangeRecord(DhcpIntfOpt82Formate.class).addDelete(opt82Formates);
            mo.addKeyRefMos(opt82Formates);
        } else {
            // 如果sap 对象为null，可以理解为更新失败
            if (asn.poDhcpRelay == null) {
                return;
            }
            Integer dhcpOperMask = asn.poDhcpRelay.poOperMask;
            if ((dhcpOperMask != null && (dhcpOperMask.intValue() & 0x80) > 0)
                || asn.poOperMask.intValue() == 1) { // option82
                boolean isOpt82Del = false;
                // Any single format entry with mask 2 switches the whole list to
                // decodeModifyOption82Conf. Its result is only attached to the interface; no
                // change record is added here, and the per-format create/modify below is skipped.
                for (Object asnopt82 : asn.poDhcpRelay.lstOption82Conf) {
                    QAsnOption82Conf qAsnOpt82 = (QAsnOption82Conf)asnopt82;
                    if (AsnUtil.intValue(qAsnOpt82.poOperMask) == 2) {
                        isOpt82Del = true;
                        break;
                    }
                }
                if (isOpt82Del) {
                    Collection<DhcpIntfOpt82Formate> opt82sFormate =
                        Utility.INSTANCE.decodeModifyOption82Conf(asn.poDhcpRelay, context);
                    mo.addKeyRefMos(opt82sFormate);
                    return;
                }
                doModifyDhcpOption82Formates(asn, mo, context);
            }
        }
    }

    /**
     * For each decoded format, looks up a stored row with the same devID, ifName, vlanId and
     * optType. A match is recorded as a modify of optFormat and userDefineText. No match is
     * recorded as a create, with the pending modify for that object cancelled.
     */
    private void doModifyDhcpOption82Formates(QAsnSAP asn, Interface mo, IAsnTranslationContext context)
        throws VMFException {
        Collection<DhcpIntfOpt82Formate> opt82s = Utility.INSTANCE.decodeOption82Conf(asn.poDhcpRelay, context);
        // The default VMF DAO is used here because the match is done by field names rather than
        // through DhcpDao.
        IDao idao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fields = new String[] {
            "devID", "ifName", "vlanId", "optType"};
        for (DhcpIntfOpt82Formate opt82 : opt82s) {
            Collection<DhcpIntfOpt82Formate> conditions = new ArrayList<DhcpIntfOpt82Formate>();
            conditions.add(opt82);
            Collection<DhcpIntfOpt82Formate> opt82Forms =
                (Collection<DhcpIntfOpt82Formate>)idao.queryByFields(DhcpIntfOpt82Formate.class, fields, conditions,
                    true);
            if (!CollectionUtils.isEmpty(opt82Forms)) {
                ArrayList<String> opt82Parlist = new ArrayList<String>();
                opt82Parlist.add("optFormat");
                opt82Parlist.add("userDefineText");
                context.getTransactionContext().addChangeRecord(DhcpIntfOpt82Formate.class).addModify(opt82, opt82Parlist);
                mo.addKeyRefMo(opt82);
                LOGGER.info("DhcpIntfOpt82Formate is changed!");
            } else {
                // The one-element condition list doubles as the create batch, so the created row
                // is the decoded format itself.
                context.getTransactionContext().addChangeRecord(DhcpIntfOpt82Formate.class).addCreate(conditions);
                context.getTransactionContext().addChangeRecord(DhcpIntfOpt82Formate.class).cancelModify(opt82);
                mo.addKeyRefMos(conditions);
            }
        }
    }

    /**
     * @desc 模型、外部转换对象，DHCP接口表
     */
    private void decodeDhcpForNotModifyService(QAsnSAP asn, Interface mo, IAsnTranslationContext context)
        throws VMFException {
        // Non-modify decoding. The relay, DhcpInterface and option82 objects are attached to the
        // interface; only the DhcpInterface row also gets a change record, and only when the SAP
        // mask is 0.
        if (asn.poDhcpRelay == null) {
            return;
        }
        // decodeDhcp attaches the relay unless a pre-deploy finds one already stored.
        decodeDhcp(context, asn, mo);

        // DHCP接口信息
        if (asn.poDhcpRelay.poIpttlValue != null && asn.poDhcpRelay.poIpttlValue.intValue() > 0
            && asn.poDhcpRelay.poIpttlValue.intValue() <= DHCP_RELAY_VALID_VALUE) {
            DhcpInterface interFaceMo = Utility.INSTANCE.decodeDhcpInterface(asn.poDhcpRelay, context);
            // A valid TTL creates and attaches the DhcpInterface only when the SAP mask is 0. For
            // any other mask the decoded object is neither attached nor recorded.
            if (asn.poOperMask.intValue() == 0) {
                mo.addKeyRefMo(interFaceMo);
                context.getTransactionContext().addChangeRecord(DhcpInterface.class).addCreate(interFaceMo);
            }
        }

        // option82
        if (asn.poDhcpRelay.poOption82Mode != null && asn.poDhcpRelay.poOption82Mode.intValue() != -1) {
            DhcpOpt82Intf decodeOpt82Intf = Utility.INSTANCE.decodeOpt82Intf(asn.poDhcpRelay, context);
            if (decodeOpt82Intf != null) {
                mo.addKeyRefMo(decodeOpt82Intf);
                // Option82 formate
                Collection<DhcpIntfOpt82Formate> opt82s =
                    Utility.INSTANCE.decodeOption82Conf(asn.poDhcpRelay, context);
                mo.addKeyRefMos(opt82s);
            }
        }
    }

    /**
     * Builds the relay from the SAP and attaches it to the interface without adding a change
     * record. Unlike the modify path, the source address bytes are converted with
     * StringUtil.globalString rather than UTF-8.
     */
    private void decodeDhcp(IAsnTranslationContext context, QAsnSAP asn, Interface mo) throws VMFException {
        DhcpDao dao = (DhcpDao)(DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class));
        DhcpRelayIfCfg delayMo = dao.queryDhcpRelayIfCfg(mo);
        // During PREDEPLOY an existing stored relay means nothing is attached, so the stored one
        // is left as is.
        if ((EOperationType.PREDEPLOY == context.getOperType()) && (null != delayMo)) {
            return; // 如果是预部署接口模型其子模型如果已存在，则不下发该模型
        }
        DhcpRelayIfCfg tmpDelayMo = Utility.INSTANCE.decodeSap(asn.poDhcpRelay, context);
        if (asn.poDhcpRelay.postrIPRelaySourceIPAddr != null && asn.poDhcpRelay.postrIPRelaySourceIPAddr.length != 0) {
            DhcpRelaySourceOptAddr sourceAddr = new DhcpRelaySourceOptAddr();
            sourceAddr.setDevID(tmpDelayMo.getDevID());
            sourceAddr.setVrID(tmpDelayMo.getVrID());
            sourceAddr.setInterfaceName(tmpDelayMo.getInterfaceName());
            sourceAddr.setIsVendor(false);
            sourceAddr.setOptionCode(0);
            sourceAddr.setVendorClass("-");
            sourceAddr.setSourceAddr(StringUtil.globalString(asn.poDhcpRelay.postrIPRelaySourceIPAddr));

            List<DhcpRelaySourceOptAddr> dhcpRelaySourceOptAddrs = new ArrayList<DhcpRelaySourceOptAddr>();
            dhcpRelaySourceOptAddrs.add(sourceAddr);
            tmpDelayMo.addDhcpRelaySourceOptAddrs(dhcpRelaySourceOptAddrs);
        }
        mo.addKeyRefMo(tmpDelayMo);
    }

    /**
     * Goes straight to decodeService, without the L3VPN check and without the interface context
     * property that decode adds.
     */
    @Override
    public void decodeModify(Interface mo, IAsnTranslationContext context, QAsnSAP asn) throws VMFException {
        decodeService(asn, mo, context);
    }

    /**
     * encode DHCP接口表和DHCP表
     *
     * @param mo interface
     * @param rsp 模型查询返回给上层的的消息
     * @param context 转换上下文 void
     */
    @Override
    public void encode(Interface mo, FStruct rsp, IAsnTranslationContext context) {
        // Fills the outgoing SAP in a fixed order: the IPv6 flag first, then the relay, then the
        // DhcpInterface, then option82. A missing relay ends encoding after the default relay is
        // written.
        try {
            // Null model or response means there is nothing to encode, and no exception is raised.
            if (mo == null || rsp == null) {
                return;
            }

            QAsnSAP qasn = (QAsnSAP)rsp;
            // IPv6
            encodeIpv6(mo, qasn, context);

            // An interface counts as a VPN interface when an L3vpnInstance is in the context and
            // its type code, from the interface name, is not in UNSUPPORTED_IFM_TYPE.
            L3vpnInstance vpninstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
            // VPN接口的中继信息在L3vpnExtPoint里下发
            boolean isVpnIf =
                vpninstance != null
                    && !UNSUPPORTED_IFM_TYPE.contains(U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName()));
            // true means no stored relay was attached. The DhcpInterface and option82 steps are
            // then skipped, because poDhcpRelay may be null or only a disabled default.
            if (encodeDhcpRelay(isVpnIf, mo, qasn, context)) {
                return;
            }

            // DHCP接口信息
            Collection<DhcpInterface> dhcpInterFaces = mo.<DhcpInterface> getKeyRefMos(DhcpInterface.class);
            // Only the first attached DhcpInterface is encoded; any others are ignored.
            if (!CollectionUtils.isEmpty(dhcpInterFaces)) {
                DhcpInterface dhcpinterface = dhcpInterFaces.iterator().next();
                if (dhcpinterface != null) {
                    new QAsnDhcpInterfaceTranslator().encode(dhcpinterface, qasn.poDhcpRelay, context);
                }
            }

            // DHCP 配置和 option82信息
            encodeDhcpOpt82(isVpnIf, mo, qasn, context);
        } catch (VMFException e) {
            LOGGER.error("DhcpExtPoint.encode error", e);
        }
    }

    /**
     * Writes the relay into the SAP. It returns true when no relay is attached, after writing a
     * disabled relay (enableState 0) for VPN interfaces or for the default-returning types.
     * Otherwise it leaves poDhcpRelay unchanged.
     */
    private boolean encodeDhcpRelay(boolean isVpnIf, Interface mo, QAsnSAP qasn, IAsnTranslationContext context)
        throws VMFException {
        // DHCP中继地址与服务器地址信息
        Collection<DhcpRelayIfCfg> dhcpRelayIfCfgs = mo.getKeyRefMos(DhcpRelayIfCfg.class);
        boolean supportDhcpRelayReturnDefault = bSupportDhcpRelayReturnDefault(mo);
        // 当dhcp中继配置为空时，如果需要返回dhcp中继信息，则返回一个disable的中继对象
        if (CollectionUtils.isEmpty(dhcpRelayIfCfgs)) {
            // vpn接口默认需要返回disable的对象
            if (isVpnIf || supportDhcpRelayReturnDefault) {
                qasn.poDhcpRelay = new QAsnDhcpRelay();
                qasn.poDhcpRelay.enableState = 0;
            }
            return true;
        }
        // The first attached relay is used; a null first element is handled the same way as an
        // empty collection.
        DhcpRelayIfCfg dhcpRelayResult = dhcpRelayIfCfgs.iterator().next();
        if (dhcpRelayResult == null) {
            // vpn接口默认需要返回disable的对象
            if (isVpnIf || supportDhcpRelayReturnDefault) {
                qasn.poDhcpRelay = new QAsnDhcpRelay();
                qasn.poDhcpRelay.enableState = 0;
            }
            return true;
        }
        // After encodeSap, only the first source-option row is written back, as UTF-8 bytes,
        // mirroring the single row the decoders create. An empty or null address leaves the field
        // as encodeSap set it.
        qasn.poDhcpRelay = Utility.INSTANCE.encodeSap(dhcpRelayResult, context);
        Collection<DhcpRelaySourceOptAddr> sourceOptAddrs = dhcpRelayResult.getDhcpRelaySourceOptAddrs();
        if (!CollectionUtils.isEmpty(sourceOptAddrs)) {
            DhcpRelaySourceOptAddr sourceOptAddr = sourceOptAddrs.iterator().next();
            String ip = sourceOptAddr.getSourceAddr();
            if (ip != null && !ip.isEmpty()) {
                qasn.poDhcpRelay.postrIPRelaySourceIPAddr = ip.getBytes(StandardCharsets.UTF_8);
            }
        }
        return false;
    }

    /**
     * Writes option82 mode and the format list into the relay set by encodeDhcpRelay. For VPN
     * interfaces, a missing or null option82 row gives mode -1.
     */
    private void encodeDhcpOpt82(boolean isVpnIf, Interface mo, QAsnSAP qasn, IAsnTranslationContext context)
        throws VMFException {
        Collection<DhcpOpt82Intf> opt82Intfs = mo.getKeyRefMos(DhcpOpt82Intf.class);
        if (CollectionUtils.isEmpty(opt82Intfs)) {
            // VPN接口option82默认需要返回disable, -1代表no option82
            if (isVpnIf) {
                qasn.poDhcpRelay.poOption82Mode = -1;
            }
        } else {
            DhcpOpt82Intf opt82 = opt82Intfs.iterator().next();
            if (opt82 != null) {
                new QAsnOption82InsTranslator().encode(opt82, qasn.poDhcpRelay, context);
            } else {// VPN接口option82默认需要返回disable
                if (isVpnIf) {
                    qasn.poDhcpRelay.poOption82Mode = -1;
                }
            }
        }

        // With no format rows the SAP's existing option82 list is left as it is.
        Collection<DhcpIntfOpt82Formate> opt82Formates = mo.getKeyRefMos(DhcpIntfOpt82Formate.class);
        if (CollectionUtils.isEmpty(opt82Formates)) {
            return;
        }

        // The list is created only when absent, so formats are appended to any entries encodeSap
        // already placed there.
        if (qasn.poDhcpRelay.lstOption82Conf == null) {
            qasn.poDhcpRelay.lstOption82Conf = new QAsnOption82ConfList();
        }
        Iterator<DhcpIntfOpt82Formate> it = opt82Formates.iterator();
        while (it.hasNext()) {
            // Each entry is added to the list, given ASN defaults, then filled by the translator,
            // so fields the translator leaves unset keep the defaults.
            QAsnOption82Conf qasnDhcpAddress = new QAsnOption82Conf();
            qasn.poDhcpRelay.lstOption82Conf.add(qasnDhcpAddress);
            AsnUtil.setDefaultAsnValue(qasnDhcpAddress);
            new QAsnOption82ConfTranslator().encode(it.next(), qasnDhcpAddress, context);
        }
    }

    /**
     * For each VPN instance with a stored relay config, loads its server addresses and adds the
     * config to the context under the given operation type. VPNs without a config are skipped, and
     * the input collection is returned as is. A VMFException stops the loop at that VPN and is
     * only logged.
     */
    @Override
    public Collection<L3vpnInstance> processDhcpRelayVpn(Collection<L3vpnInstance> l3vpns, Context context,
        EOperationType operType) {
        try {
            DhcpDao dao = (DhcpDao)(DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class));
            for (L3vpnInstance l3vpn : l3vpns) {
                // 查询dhcp 中继配置
                DhcpRelayVpnCfg dhcpRelayResult = dao.queryDhcpRelayVpnCfg(l3vpn);
                if (dhcpRelayResult != null) {
                    dhcpRelayResult.setServerAddrs(dao.queryDhcpRelayServerVpnAddr(l3vpn));
                    Utility.INSTANCE.addMo2Context(context, operType, DhcpRelayVpnCfg.class, dhcpRelayResult, l3vpn);
                }
            }
        } catch (VMFException e) {
            LOGGER.error("DhcpExtPoint.processDhcpRelayVpn error", e);
        }
        return l3vpns;
    }

    @Override
    public Map<L3vpnInstance, DhcpRelayVpnCfg> processDhcpRelayVpnFromDb(Collection<L3vpnInstance> l3vpns) {
        // Unlike processDhcpRelayVpn, every VPN gets an entry, with null when nothing is stored.
        // Nothing is added to a context. A VMFException leaves a partial map covering only the
        // VPNs already processed.
        Map<L3vpnInstance, DhcpRelayVpnCfg> vrfRelayVpns = new HashMap<L3vpnInstance, DhcpRelayVpnCfg>();
        try {
            DhcpDao dao = (DhcpDao)(DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class));
            for (L3vpnInstance l3vpn : l3vpns) {
                // 查询dhcp 中继配置
                DhcpRelayVpnCfg dhcpRelayResult = dao.queryDhcpRelayVpnCfg(l3vpn);
                if (dhcpRelayResult != null) {
                    dhcpRelayResult.setServerAddrs(dao.queryDhcpRelayServerVpnAddr(l3vpn));
                }
                vrfRelayVpns.put(l3vpn, dhcpRelayResult);
            }
        } catch (VMFException e) {
            LOGGER.error("DhcpExtPoint.processDhcpRelayVpnFromDb error", e);
        }
        return vrfRelayVpns;
    }

    /**
     * 
     * @param interfaceKeys keys
     * @return processResult
     */
    @Override
    public Collection<Interface> processSAP(Collection<Interface> interfaceKeys, IAsnTranslationContext context) {
        // Batch-loads stored DHCP rows for the interfaces and adds them to the context under its
        // operation type. Each child table is queried once for all interfaces, then grouped by
        // device ID and interface name. Interfaces are returned unchanged.
        try {
            DhcpDao dao = (DhcpDao)(DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class));
            // 查询出数据库中的dhcp relay实体，
            Collection<DhcpRelayIfCfg> dhcpRelayResults = dao.queryDhcpRelayIfCfg(interfaceKeys);

            // Without any stored relay the method returns at once, so option82 rows are not loaded
            // either.
            if (CollectionUtils.isEmpty(dhcpRelayResults)) {
                return interfaceKeys;
            }
            Collection<DhcpRelayIfCfg> dhcpRelayDevs = null;
            Map<Interface, DhcpRelayIfCfg> mapIfDhcpRelayIfCfg;
            // During a VMF undeploy, the device's relay configs replace the stored ones for the
            // mapping. Stored configs the device does not report get no context entry here and are
            // handled in postUnDeployDhcpRelay.
            if (EOperationType.UNDEPLOY.equals(context.getOperType()) && Utility.isVmf()) {
                // 查询dev的中继配置是否在去激活接口，不在，则采用db的中继配置
                dhcpRelayDevs = Utility.queryDhcpRelaysFromDev(dhcpRelayResults);
                mapIfDhcpRelayIfCfg = getDhcpRelayIfCfgMap(interfaceKeys, dhcpRelayDevs);
            } else {
                mapIfDhcpRelayIfCfg = getDhcpRelayIfCfgMap(interfaceKeys, dhcpRelayResults);
            }



            Map<Interface, DhcpOpt82Intf> opt82IntfMap =
                getDhcpOpt82IntfMap(interfaceKeys, dao.queryDhcpOption82Intf(interfaceKeys));
            Map<Interface, Collection<DhcpIntfOpt82Formate>> opt82FormateMap =
                getDhcpIntfOpt82FormateMap(interfaceKeys, dao.queryDhcpOption82Formates(interfaceKeys));
            Map<Interface, Collection<DhcpRelayGiaddr>> relayGiaddrMap =
                generateDhcpRelayGiaddrMap(interfaceKeys, dao.queryDhcpRelayGiaddrs(interfaceKeys));
            Map<Interface, Collection<DhcpRelayServerAddr>> relayServerAddrMap =
                generateDhcpRelayServerAddrMap(interfaceKeys, dao.queryDhcpRelayServerAddrs(interfaceKeys));

            for (Interface interfaceKey : interfaceKeys) {
                // dhcp addr
                DhcpRelayIfCfg dhcpRelayResult = mapIfDhcpRelayIfCfg.get(interfaceKey);
                // Child rows are attached only for interfaces that have a mapped relay. The
                // address maps can be empty, in which case get returns null and the relay's lists
                // are set to null.
                if (dhcpRelayResult != null) {
                    // 查询dhcp 中继ip 地址
                    dhcpRelayResult.setDhcpRelayGiaddrs(relayGiaddrMap.get(interfaceKey));
                    // 查询dhcp 服务地址
                    dhcpRelayResult.setDhcpRelayServerAddrs(relayServerAddrMap.get(interfaceKey));
                    Utility.INSTANCE.addMo2Context(context.getTransactionContext(), context.getOperType(),
                        DhcpRelayIfCfg.class, dhcpRelayResult, interfaceKey);
                    // 查询opt82
                    DhcpOpt82Intf opt82Intf = opt82IntfMap.get(interfaceKey);
                    // The option82 row may be null for an interface; it is passed to addMo2Context
                    // as found.
                    Utility.INSTANCE.addMo2Context(context.getTransactionContext(), context.getOperType(),
                        DhcpOpt82Intf.class, opt82Intf, interfaceKey);
                    // 查询opt82 format表
                    Collection<DhcpIntfOpt82Formate> opt82Formate = opt82FormateMap.get(interfaceKey);
                    if (!CollectionUtils.isEmpty(opt82Formate)) {
                        opt82Formate.forEach(formate -> {
                            Utility.INSTANCE.addMo2Context(context.getTransactionContext(), context.getOperType(),
                                DhcpIntfOpt82Formate.class, formate, interfaceKey);
                        });
                    }
                }
            }

            // Needs dhcpRelayDevs from the undeploy branch above; for other operations it does
            // nothing.
            postUnDeployDhcpRelay(interfaceKeys, context, dhcpRelayResults, dhcpRelayDevs);
        } catch (VMFException e) {
            LOGGER.error("DhcpService.processSAP error", e);
        }
        return interfaceKeys;
    }

    // 获取dhcp Giaddr map关系表
    private Map<Interface, Collection<DhcpRelayGiaddr>>
        generateDhcpRelayGiaddrMap(Collection<Interface> interfaceKeys, Collection<DhcpRelayGiaddr> dhcpRelayGiaddrs) {
        // Maps each interface to the gateway rows with the same device ID and interface name; an
        // interface with no match gets an empty list. The merge function only runs when two
        // interfaces are equal keys, and then concatenates their lists. Empty input gives an
        // immutable empty map.
        if (CollectionUtils.isEmpty(interfaceKeys) || CollectionUtils.isEmpty(dhcpRelayGiaddrs)) {
            return Collections.emptyMap();
        }
        return interfaceKeys.stream()
            .collect(Collectors.toMap(ifm -> ifm, ifm -> (dhcpRelayGiaddrs.stream()
                .filter(relay -> Objects.equals(ifm.getDevID(), relay.getDevID())
                    && Objects.equals(ifm.getIfName(), relay.getInterfaceName()))
                .collect(Collectors.toList())), (in, out) -> {
                in.addAll(out);
                return in;
            }));
    }

    // 获取dhcp relay serverAddr map关系表
    private Map<Interface, Collection<DhcpRelayServerAddr>> generateDhcpRelayServerAddrMap(
        Collection<Interface> interfaceKeys, Collection<DhcpRelayServerAddr> dhcpRelayServerAddrs) {
        // Same grouping as generateDhcpRelayGiaddrMap, applied to server addresses. Empty input
        // gives an immutable empty map.
        if (CollectionUtils.isEmpty(interfaceKeys) || CollectionUtils.isEmpty(dhcpRelayServerAddrs)) {
            return Collections.emptyMap();
        }
        return interfaceKeys.stream()
            .collect(Collectors.toMap(ifm -> ifm, ifm -> (dhcpRelayServerAddrs.stream()
                .filter(relay -> Objects.equals(ifm.getDevID(), relay.getDevID())
                    && Objects.equals(ifm.getIfName(), relay.getInterfaceName()))
                .collect(Collectors.toList())), (in, out) -> {
                in.addAll(out);
                return in;
            }));
    }

    /**
     * After a VMF undeploy, stored relays that the device did not report are marked undeployed.
     * Each such relay with deploy status 1 is set to 0, recorded as a database modify, attached to
     * its interface, and the interface is marked modified.
     */
    private void postUnDeployDhcpRelay(Collection<Interface> interfaceKeys, IAsnTranslationContext context,
        Collection<DhcpRelayIfCfg> dhcpRelayResults, Collection<DhcpRelayIfCfg> dhcpRelayDevs) {
        // 去激活时需判断dev的中继配置是否在这些去激活接口上，去激活了才能将数据库中的deploy status置为0
        if (EOperationType.UNDEPLOY.equals(context.getOperType()) && Utility.isVmf()) {
            // 将去激活接口上的dev中继配置去掉，剩下的便是没激活的数据库中的配置
            if (dhcpRelayDevs != null) {
                // removeAll changes the collection the caller got from the DAO, leaving only
                // stored configs absent from the device result. A null device result leaves every
                // stored config in place.
                dhcpRelayResults.removeAll(dhcpRelayDevs);
            }
            Map<Interface, DhcpRelayIfCfg> mapIfDhcpRelayIf = getDhcpRelayIfCfgMap(interfaceKeys, dhcpRelayResults);

            for (Interface interfaceKey : interfaceKeys) {
                DhcpRelayIfCfg dhcpRelayResult = mapIfDhcpRelayIf.get(interfaceKey);

                // Only deploy status 1 is changed. For example, a status of 0 is left untouched
                // and no record is added.
                if (dhcpRelayResult != null && dhcpRelayResult.getDeployStatus().intValue() == 1) {
                    dhcpRelayResult.setDeployStatus(0);
                    context.getTransactionContext()
                        .addDBChangeRecord(DhcpRelayIfCfg.class)
                        .addModify(
                            dhcpRelayResult,
                            new PropertyChangeItem("deployStatus", Integer.valueOf(0), Integer.valueOf(1)));

                    // add to change
                    IMOChangeRecord<Interface> rcd = context.getTransactionContext().addChangeRecord(Interface.class);
                    interfaceKey.addKeyRefMo(dhcpRelayResult);

                    // The interface modify is added only if the interface is not already deleted
                    // or already modified for the relay class, which avoids a duplicate entry.
                    if (!rcd.isDeleted(interfaceKey)
                        && !rcd.isModified(interfaceKey, DhcpRelayIfCfg.class.getName())) {
                        rcd.addModify(interfaceKey, Arrays.asList(DhcpRelayIfCfg.class.getName()));
                    }
                }
            }
        }
    }

    /**
     * Every interface gets an entry, possibly an empty list, matched by device ID and ifName. The
     * format collection must be non-null because it is streamed directly.
     */
    private Map<Interface, Collection<DhcpIntfOpt82Formate>> getDhcpIntfOpt82FormateMap(
        Collection<Interface> interfaceKeys, Collection<DhcpIntfOpt82Formate> opt82Formates) {
        HashMap<Interface, Collection<DhcpIntfOpt82Formate>> map = new HashMap<>();
        for (Interface ifm : interfaceKeys) {
            map.put(ifm, opt82Formates.stream()
                .filter(dhcp -> Objects.equals(dhcp.getDevID(), ifm.getDevID())
                    && Objects.equals(dhcp.getIfName(), ifm.getIfName()))
                .collect(Collectors.toList()));
        }
        return map;
    }

    /**
     * Keeps one matching option82 row per interface via findAny. Interfaces without a match are
     * absent from the map, so get returns null.
     */
    private Map<Interface, DhcpOpt82Intf> getDhcpOpt82IntfMap(Collection<Interface> interfaceKeys,
        Collection<DhcpOpt82Intf> opt82Intfs) {
        HashMap<Interface, DhcpOpt82Intf> map = new HashMap<>();
        for (Interface ifm : interfaceKeys) {
            opt82Intfs.stream()
                .filter(dhcp -> Objects.equals(dhcp.getDevID(), ifm.getDevID())
                    && Objects.equals(dhcp.getIfName(), ifm.getIfName()))
                .findAny()
                .ifPresent(dhcp -> map.put(ifm, dhcp));
        }
        return map;
    }

    /**
     * Matches the relay's interfaceName against the interface's ifName on the same device. An
     * interface with no matching relay is absent from the map.
     */
    private Map<Interface, DhcpRelayIfCfg> getDhcpRelayIfCfgMap(Collection<Interface> interfaceKeys,
        Collection<DhcpRelayIfCfg> dhcpRelayResults) {
        HashMap<Interface, DhcpRelayIfCfg> map = new HashMap<>();
        for (Interface ifm : interfaceKeys) {
            dhcpRelayResults.stream()
                .filter(dhcp -> Objects.equals(dhcp.getDevID(), ifm.getDevID())
                    && Objects.equals(dhcp.getInterfaceName(), ifm.getIfName()))
                .findAny()
                .ifPresent(dhcp -> map.put(ifm, dhcp));
        }
        return map;
    }

    /**
     * Decodes the IPv6 multicast flag into the ND row. A null or zero SAP mask does nothing, and
     * mask 2 deletes a stored row through addDBChangeRecord. Mask 1 and other masks create or
     * modify only when poNdnsMulticastEnable is present.
     */
    private void decodeIpv6(QAsnSAP asn, Interface mo, IAsnTranslationContext context) throws VMFException {
        if (asn.poOperMask == null || asn.poOperMask.intValue() == 0) {
            return;
        }
        DhcpDao dao = (DhcpDao)(DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class));
        NdIfTable ndIfTable = dao.queryNdIfTable(mo);
        if (asn.poOperMask.intValue() == OPER_DELETE) {
            if (ndIfTable != null) {
                context.getTransactionContext().addDBChangeRecord(NdIfTable.class).addDelete(ndIfTable);
                mo.addKeyRefMo(ndIfTable);
            }
        } else {
            // For mask 1 the flag is recorded as a modify from FALSE to the new value, and the row
            // as a database create, whether or not a row is already stored.
            if (asn.poOperMask.intValue() == 1) {
                // SAP_MASK_BIT_NEW
                if (asn.poNdnsMulticastEnable != null) {
                    NdIfTable ndIfTableTmp = forCreateNsMcastFlag(asn, mo);
                    context.getTransactionContext()
                        .addChangeRecord(NdIfTable.class)
                        .addModify(
                            ndIfTableTmp,
                            new PropertyChangeItem("nsMcastFlag", ndIfTableTmp.getNsMcastFlag(),
                                (NdIfTable.NS_MCAST_FLAG_ENUM.FALSE)));
                    context.getTransactionContext().addDBChangeRecord(NdIfTable.class).addCreate(ndIfTableTmp);
                    mo.addKeyRefMo(ndIfTableTmp);
                }
            } else {
                // SAP_MASK_BIT_MODIFY
                if (asn.poNdnsMulticastEnable != null) {
                    NdIfTable ndIfTableTmp = forCreateNsMcastFlag(asn, mo);
                    // For other masks with no stored row, a create is recorded. With a stored row,
                    // the same flag change is recorded in both the change record and the database
                    // record.
                    if (ndIfTable == null) {
                        context.getTransactionContext().addChangeRecord(NdIfTable.class).addCreate(ndIfTableTmp);
                    } else {
                        context.getTransactionContext()
                            .addChangeRecord(NdIfTable.class)
                            .addModify(
                                ndIfTableTmp,
                                new PropertyChangeItem("nsMcastFlag", ndIfTableTmp.getNsMcastFlag(), ndIfTable
                                    .getNsMcastFlag()));
                        context.getTransactionContext()
                            .addDBChangeRecord(NdIfTable.class)
                            .addModify(
                                ndIfTableTmp,
                                new PropertyChangeItem("nsMcastFlag", ndIfTableTmp.getNsMcastFlag(), ndIfTable
                                    .getNsMcastFlag()));
                    }
                    mo.addKeyRefMo(ndIfTableTmp);
                }
            }
        }
    }

    /**
     * Builds an ND row keyed by the interface's device, VR and name, with deploy status and flag
     * taken from the SAP.
     */
    private NdIfTable forCreateNsMcastFlag(QAsnSAP asn, Interface mo) {
        NdIfTable ndIfTableTmp = new NdIfTable();
        ndIfTableTmp.setDevID(mo.getDevID());
        ndIfTableTmp.setVrID(mo.getVrID());
        ndIfTableTmp.setIfName(mo.getIfName());
        ndIfTableTmp.setDeployStatus(asn.deployStatus);
        ndIfTableTmp.setNsMcastFlag(asn.poNdnsMulticastEnable);
        return ndIfTableTmp;
    }

    /**
     * Copies the flag from the first attached ND row. With no row, or a null first row,
     * poNdnsMulticastEnable is left as it was.
     */
    private void encodeIpv6(Interface mo, QAsnSAP qasn, IAsnTranslationContext context) {
        Collection<NdIfTable> ndIfTables = mo.<NdIfTable> getKeyRefMos(NdIfTable.class);
        if (CollectionUtils.isEmpty(ndIfTables)) {
            return;
        }
        NdIfTable ndIfTable = ndIfTables.iterator().next();
        if (ndIfTable == null) {
            return;
        }
        qasn.poNdnsMulticastEnable = ndIfTable.getNsMcastFlag();
    }

    /**
     * Five type codes, derived from the interface name, for which encode returns a disabled relay
     * even when the interface is not a VPN interface.
     */
    private boolean bSupportDhcpRelayReturnDefault(Interface ifm) {
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifm.getIfName());
        return 1025 == type
            || 65539 == type
            || 65559 == type
            || 65635 == type
            || 65636 == type;
    }

    /**
     * Queries the device of the given relay for that relay's isEnable attribute and returns the
     * relay configs it reports. The poll runs before the result is read. A VMFException yields an
     * empty list instead of an error.
     */
    private Collection<DhcpRelayIfCfg> queryDhcpRelayFromDev(DhcpRelayIfCfg dhcp) {
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(dhcp.getDevID());
        queryContext.addQueryAttributes(FeatureName.DHCP, dhcp, Collections.<String> singletonList("isEnable"));

        IMOService queryService = new DefaultMOService();
        queryService.addQueryJob(queryContext);
        try {
            queryService.poll();
        } catch (VMFException e) {
            LOGGER.error("queryDhcpRelayFromDev error", e);
            return Collections.emptyList();
        }

        return queryContext.getQueryResult(DhcpRelayIfCfg.class);
    }

}
