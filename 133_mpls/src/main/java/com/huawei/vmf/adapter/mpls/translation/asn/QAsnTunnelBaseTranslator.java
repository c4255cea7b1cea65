/*
 * Converts between an RSVP-TE tunnel model object and the QAsnTunnelBase structure, keeping the
 * tunnel's interface record in step. decode reads keys, applies add or delete, copies the fields
 * whose mask bits are set, and may create or modify an Interface through change records in the
 * transaction context. Locked tunnels on create or modify are gathered into a transaction-wide
 * list. encode fills the ASN from the model, delegating most fixed or derived fields to
 * QAsnTunnelBaseSpecTranslator, merges a change mask and sets the operation result last.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelBaseSpecTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

/**
 * qasnTunnelbase转换器
 *
 */
public class QAsnTunnelBaseTranslator extends AbstractAsnTranslator<QAsnTunnelBase, RsvpTeTunnel> {
    /**
     * 隧道描述
     */
    public static final int RI_STRDESCRIPTION_CHG = 0x1;

    /**
     * 隧道使能状态
     */
    public static final int RI_IENABLESTATUS_CHG = 0x2;

    /**
     * 隧道运行状态
     */
    public static final int RI_IRUNSTATUS_CHG = 0x4;

    /**
     * commit状态
     */
    public static final int RI_ICOMMIT_CHG = 0x8;

    /**
     * 下发状态
     */
    public static final int RI_IDEPLOYSTATUS_CHG = 0x10;

    /**
     * FRR状态
     */
    public static final int RI_IFRRSTATUS_CHG = 0x20;

    /**
     * 预留绑定
     */
    public static final int RI_IPOLICYBINDING_CHG = 0x40;

    /**
     * 备份状态
     */
    public static final int RI_IBACKUPSTATUS_CHG = 0x80;

    /**
     * 用户标签
     */
    public static final int RI_STRUSERLABEL_CHG = 0x100;

    /**
     * Tunnel ID and destination IP bits appear only in z_rsvpTeTunnelMasks.
     */
    public static final int RI_TUNNELID_CHG = 0x200;
    public static final int RI_DESTINATION_IP_CHG = 0x400;

    /**
     * Control mode bit appears in both mask tables, bound to "poControlMode" and "pceDelegation".
     */
    public static final int RI_CONTROL_MODE = 0x4000;

    /**
     * Split tunnel and lock bits are read only through z_rsvpTeTunnelMasks.
     */
    public static final int RI_SPLITTUNNEL_CHG = 0x8000;

    public static final int RI_TNLLOCKED_CHG = 0x10000;
    /**
     * The MTU bit is in no mask table; it is tested directly against poOperMask in ifmUpdated and
     * the second decodeIfm.
     */
    public static final int RI_POMTU = 0x20004;
    /**
     * Tunnel interface IP bit; besides the ASN table it makes ifmUpdated return true and triggers
     * decodePoTnlIfIP.
     */
    public static final int RI_POTNLIFIP_CHG = 0x800;

    /**
     * Alias name bit, bound to "userDefinedName".
     */
    public static final int RI_POTUNNEL_ALIAS_NAME_CHG = 0x40000;

    /**
     * poLock codes. setTnlLock treats only tnlLock as locked, so any other non-null code decodes
     * as unlocked.
     */
    public static final Integer tnlLock = 0x00000001;

    public static final Integer tnlUnlock = 0x00000002;

    /**
     * Keyed by ASN field names; in this class it is used only when reading strDescription.
     */
    private static final Object[][] z_qasnTunnelBaseMasks = {{"strDescription", RI_STRDESCRIPTION_CHG},
        {"iEnableStatus", RI_IENABLESTATUS_CHG}, {"iRunStatus", RI_IRUNSTATUS_CHG},
        {"iCommit", RI_ICOMMIT_CHG}, {"iDeployStatus", RI_IDEPLOYSTATUS_CHG},
        {"iFRRStatus", RI_IFRRSTATUS_CHG}, {"iPolicyBinding", RI_IPOLICYBINDING_CHG},
        {"iBackupStatus", RI_IBACKUPSTATUS_CHG}, {"userLabel", RI_STRUSERLABEL_CHG},
        {"poTnlIfIp", RI_POTNLIFIP_CHG}, {"poControlMode", RI_CONTROL_MODE},};

    /**
     * Keyed by model property names and used by setChanged in decode and setChangeMask in encode.
     * Both "tnlDescription" and "strDescription" map to RI_STRDESCRIPTION_CHG, so either one flags
     * the description bit.
     */
    private static final Object[][] z_rsvpTeTunnelMasks = {{"tnlDescription", RI_STRDESCRIPTION_CHG},
        {"strDescription", RI_STRDESCRIPTION_CHG}, {"adminStatus", RI_IENABLESTATUS_CHG},
        {"operStatus", RI_IRUNSTATUS_CHG}, {"resvForBinding", RI_IPOLICYBINDING_CHG},
        {"tunnelState", RI_IBACKUPSTATUS_CHG}, {"mplsTunnelIndex", RI_TUNNELID_CHG},
        {"mplsTunnelEgressLSRId", RI_DESTINATION_IP_CHG}, {"pceDelegation", RI_CONTROL_MODE},
        {"isSplitTunnel", RI_SPLITTUNNEL_CHG}, {"userLabel", RI_STRUSERLABEL_CHG},
        {"userDefinedName", RI_POTUNNEL_ALIAS_NAME_CHG}, {"isTnlLocked", RI_TNLLOCKED_CHG},};

    /**
     * 管理状态
     */
    private static final int TNL_ADMIN_STATUS = -1;

    /**
     * tunnel qasn 转换类
     */
    private QAsnTunnelBaseSpecTranslator qasnTunnelBaseSpecTranslator = new QAsnTunnelBaseSpecTranslator();

    /**
     * clone() on an Object[][] is shallow: callers get a new outer array, but the rows are the
     * shared ones.
     */
    public static Object[][] getZRsvpTeTunnelMasks() {
        return z_rsvpTeTunnelMasks.clone();
    }

    @Override
    public void decode(QAsnTunnelBase asn, RsvpTeTunnel mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // 解析主键字段
        qasnTunnelBaseSpecTranslator.decodeKeyProperties(asn, mo);

        // 隧道属性
        decodeRsvpTeTunnel(asn, mo, context);

        // 如果TUNNEL删除，其他字段就不用管了
        if (isDelete(0, asn.poOperMask, context)) {
            // For a deleted tunnel, destination IP and backup status are left unread.
            return;
        }

        // 目的地址
        qasnTunnelBaseSpecTranslator.decodeStrDestinationIP(asn, mo);

        // 备份状态
        qasnTunnelBaseSpecTranslator.decodeIBackupStatus(asn, mo, context);
    }

    /**
     * Copies the tunnel attributes from the ASN into mo and records which ones changed. On delete
     * it stops right after the add/delete step, so neither the interface nor setChanged is
     * touched.
     */
    public void decodeRsvpTeTunnel(QAsnTunnelBase asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        // 隧道名为空时取asn中的隧道名
        if (null == mo.getTunnelName()) {
            // An existing model name is kept; the ASN name is used only when mo has none.
            mo.setTunnelName(strValue(asn.strTunnelName));
        }
        // mo is registered under the RsvpTeTunnel class name before the delete check, so it is
        // present in the context for deletes too.
        context.addProperty(RsvpTeTunnel.class.getName(), mo);
        // 设置隧道增删属性
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // 隧道入口关系
        mo.setMplsTunnelIngressLSRId(
            strValue(asn.strIngressLsrID, "mplsTunnelIngressLSRId", z_rsvpTeTunnelMasks, mo, context));

        // 隧道ID
        mo.setMplsTunnelIndex(
            integerValue(asn.iTunnelID, "mplsTunnelIndex", z_rsvpTeTunnelMasks, mo, context));

        // 管理状态
        mo.setAdminStatus(integerValue(asn.iEnableStatus, "adminStatus", z_rsvpTeTunnelMasks, mo, context));

        // 运行状态
        mo.setOperStatus(integerValue(asn.iRunStatus, "operStatus", z_rsvpTeTunnelMasks, mo, context));

        // 预留绑定
        mo.setResvForBinding(
            parseBoolean(asn.iPolicyBinding, "resvForBinding", z_rsvpTeTunnelMasks, mo, context));
        mo.setUserDefinedName(
            strValue(asn.poTunnelAliasName, "userDefinedName", z_rsvpTeTunnelMasks, mo, context));
        // 控制模式
        mo.setPceDelegation(asn.poControlMode);

        // 隧道描述
        mo.setStrDescription(
            strValue(asn.strDescription, "strDescription", z_qasnTunnelBaseMasks, mo, context));

        // ifm 处理
        decodeIfm(asn, mo, context, operType);

        // 是否为拼接隧道
        mo.setIsSplitTunnel(
            parseBoolean(asn.poSplitTunnel, "isSplitTunnel", z_rsvpTeTunnelMasks, mo, context));

        // 下发状态
        mo.setDeployStatus(integerValue(asn.iDeployStatus, "iDeployStatus", (Object[][])null, mo, context));
        // In a PREDEPLOY operation any iDeployStatus other than 1 forces deploy status 0; for
        // example 2 becomes 0, while 1 keeps the value decoded above.
        if (EOperationType.PREDEPLOY.equals(context.getOperType()) && 1 != asn.iDeployStatus) {
            mo.setDeployStatus(0);
        }

        // 分级标签
        mo.setUserLabel(strValue(asn.userLabel, "userLabel", (Object[][])null, mo, context));
        // Lock handling runs before setChanged so that isTnlLocked is already set when the changes
        // are flagged.
        setTnlLock(asn, mo, context);
        // 设置操作状态
        setChanged(mo, z_rsvpTeTunnelMasks, asn.poOperMask, context);
    }

    /**
     * Decodes the lock flag and, for locked tunnels created or modified in this transaction, adds
     * mo to the "RsvpTnlLock" list in the transaction context.
     */
    private void setTnlLock(QAsnTunnelBase asn, RsvpTeTunnel mo, IAsnTranslationContext context) {
        // 如果转维护态状态没变
        if (null == asn.poLock) {
            // A null poLock means the lock state did not change, and isTnlLocked is left as it
            // was.
            return;
        }
        // poLock equal to tnlLock becomes 1, anything else 0, before parseBoolean; for example
        // tnlUnlock (2) becomes 0.
        mo.setIsTnlLocked(
            parseBoolean(tnlLock.equals(asn.poLock) ? 0x00000001 : 0x00000000, "isTnlLocked",
                z_rsvpTeTunnelMasks, mo, context));
        if (Boolean.TRUE.equals(mo.getIsTnlLocked()) && (EOperationType.CREATE.equals(context.getOperType()) || EOperationType.MODIFY.equals(context.getOperType()))) {
            Context transactionContext = context.getTransactionContext();
            // The list is created on first use and shared by every tunnel in the transaction.
            List<RsvpTeTunnel> locks = (List<RsvpTeTunnel>) transactionContext.getProperty("RsvpTnlLock");
            if (null == locks) {
                locks = new ArrayList<>();
                transactionContext.addProperty("RsvpTnlLock", locks);
            }
            locks.add(mo);
            // The transaction's TnlOperationType is set to CREATE even when the operation is
            // MODIFY.
            transactionContext.addProperty("TnlOperationType", EOperationType.CREATE);
        }
    }

    /**
     * Builds the Interface that belongs to the tunnel, decodes its address when poTnlIfIP is
     * present, then hands it on for create or modify recording.
     */
    private void decodeIfm(QAsnTunnelBase asn, RsvpTeTunnel mo, IAsnTranslationContext context,
        EOperationType operType) throws VMFException {
        // 仅在创建或ifm相关字段变化时处理
        if (!ifmUpdated(asn, operType)) {
            return;
        }
        // 构造隧道对应的ifm
        Interface ifm = MplsUtil.translate2Interface(mo);
        // Without an interface nothing further is done; the failure is only logged.
        if (ifm == null) {
            getLogger().error("tunnel ifm is null: {}", AsnUtil.toStringAntiEmpty(asn.strTunnelName));
            return;
        }

        Context transactionContext = context.getTransactionContext();
        // 解析隧道接口地址
        if (asn.poTnlIfIP != null) {
            try {
                IAsnTranslator<QAsnAddress, Interface> asnAddresTranslator = qasnTunnelBaseSpecTranslator.getQasnAddressTranslator();
                // The interface is registered in the context before the address translator decodes
                // into it.
                context.addProperty(Interface.class.getName(), ifm);
                // addrList is passed through int2IpMask before the address is decoded.
                qasnTunnelBaseSpecTranslator.int2IpMask(asn.poTnlIfIP.addrList);
                asnAddresTranslator.decode(asn.poTnlIfIP, ifm, context);
            } catch (VMFException e) {
                getLogger().error("query interface error. ifm=" + ifm, e);
                transactionContext.addMoOperResult(ifm, e.getErrorCode());
                // On an address error the failure is stored as the interface's operation result
                // and the create/modify step is skipped.
                return;
            }
        }
        decodeIfm(asn, mo, context, operType, ifm);
    }

    /**
     * Looks the interface up by key and takes one of three paths: create it when the operation is
     * CREATE and it is not stored, add one modify record per changed bit when it is stored, or
     * just log when neither holds.
     */
    private void decodeIfm(QAsnTunnelBase asn, RsvpTeTunnel mo, IAsnTranslationContext context,
        EOperationType operType, Interface ifm) throws VMFException {
        Context transactionContext = context.getTransactionContext();
        Collection<Interface> ifmDbs = MplsDao.newInstance().queryByKey(Interface.class, Collections.singletonList(ifm), true);
        if (operType.equals(EOperationType.CREATE) && CollectionUtils.isEmpty(ifmDbs)) {
            // A new interface gets deploy status 0 plus description, MTU and admin status from the
            // ASN, and is recorded as both a change and a database create.
            ifm.setDeployStatus(0);
            ifm.setIfDescr(AsnUtil.strValue(asn.strDescription));
            ifm.setIfMtu(asn.poMTU);
            ifm.setIfAdminStatus(asn.iEnableStatus);
            mo.addKeyRefMo(ifm);
            IMOChangeRecord<Interface> ifmRecord = transactionContext.addChangeRecord(Interface.class);
            ifmRecord.addCreate(ifm);

            // 添加数据库变更记录
            transactionContext.addDBChangeRecord(Interface.class).addCreate(ifm);
        } else if (!CollectionUtils.isEmpty(ifmDbs)) {
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_STRDESCRIPTION_CHG)) {
                ifm.setIfDescr(strValue(asn.strDescription));

                mo.addKeyRefMo(ifm);
                transactionContext.addChangeRecord(Interface.class)
                    .addModify(ifm, new PropertyChangeItem("ifDescr"));
            }

            // Each changed bit adds its own modify record naming one property, so a change to
            // description and MTU gives two records.
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_POMTU)) {
                ifm.setIfMtu(asn.poMTU);
                mo.addKeyRefMo(ifm);
                transactionContext.addChangeRecord(Interface.class)
                    .addModify(ifm, new PropertyChangeItem("ifMtu"));
            }
            // 接口管理状态
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_IENABLESTATUS_CHG)) {
                ifm.setIfAdminStatus(asn.iEnableStatus);
                mo.addKeyRefMo(ifm);
                transactionContext.addChangeRecord(Interface.class)
                    .addModify(ifm, new PropertyChangeItem("ifAdminStatus"));
            }
            // 隧道接口IP
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_POTNLIFIP_CHG)) {
                mo.addKeyRefMo(ifm);
                // The tunnel IP is compared against the first stored interface returned by the
                // query.
                Interface ifmDb = ifmDbs.iterator().next();
                qasnTunnelBaseSpecTranslator.decodePoTnlIfIP(ifm, ifmDb, context);
            }
        } else {
            getLogger().info("tunnel nothing to do : {}", AsnUtil.toStringAntiEmpty(asn.strTunnelName));
        }
    }

    /**
     * True for CREATE or when any of the description, interface IP, MTU or enable status bits is
     * set; other changes skip the interface work.
     */
    private boolean ifmUpdated(QAsnTunnelBase asn, EOperationType operType) {
        return (operType.equals(EOperationType.CREATE) || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_STRDESCRIPTION_CHG)
            || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_POTNLIFIP_CHG)
            || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_POMTU)
            || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_IENABLESTATUS_CHG));
    }

    /**
     * Order matters: key fields first, then core fields and the mask, then the spec-derived
     * fields, and the operation result last.
     */
    @Override
    public void encode(RsvpTeTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // 解析主键字段
        qasnTunnelBaseSpecTranslator.encodeKeyProperties(mo, asn);

        // 隧道
        encodeRsvpTeTunnel(mo, asn, context);

        // 传送方式
        qasnTunnelBaseSpecTranslator.encodeITransportType(asn);

        // 信令类型
        qasnTunnelBaseSpecTranslator.encodeISignalType(asn);

        // 隧道出口地址
        qasnTunnelBaseSpecTranslator.encodeStrEgressLsrID(mo, asn);

        // 北向接口的位置类型
        qasnTunnelBaseSpecTranslator.encodeIPosition(asn);

        // 关联接口
        qasnTunnelBaseSpecTranslator.encodeIBindingTnlIf(asn);

        // 隧道描述
        qasnTunnelBaseSpecTranslator.encodeStrDescription(mo, asn);

        // FRR状态
        qasnTunnelBaseSpecTranslator.encodeIFRRStatus(asn);

        // 备份状态
        qasnTunnelBaseSpecTranslator.encodeIBackupStatus(mo, asn);

        qasnTunnelBaseSpecTranslator.encodePoDirection(asn);

        qasnTunnelBaseSpecTranslator.encodePoTnlIfIP(mo, asn, context);

        // 获取操作结果
        asn.poOperResult = getAsnOperResult(mo, context);
    }

    /**
     * Copies model fields into the ASN, then merges the change mask before deploy status and user
     * label are written.
     */
    public void encodeRsvpTeTunnel(RsvpTeTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
        throws VMFException {
        // 隧道名字
        asn.strTunnelName = getBytes(mo.getTunnelName());

        // 隧道入口关系
        asn.strIngressLsrID = getBytes(mo.getMplsTunnelIngressLSRId());

        // 隧道ID
        asn.iTunnelID = intValue(mo.getMplsTunnelIndex());

        // 目的地址
        asn.strDestinationIP = getBytes(mo.getMplsTunnelEgressLSRId());

        // 管理状态，如果RSVP没有返回管理状态，根据ifm的状态返回。
        asn.iEnableStatus = getAdminStatus(mo);

        // 运行状态
        asn.iRunStatus = intValue(mo.getOperStatus());
        // 预留绑定
        asn.iPolicyBinding = intValue(mo.getResvForBinding());

        // 隧道别名
        asn.poTunnelAliasName = getBytes(mo.getUserDefinedName());
        // 控制模式
        asn.poControlMode = mo.getPceDelegation();

        // 是否为拼接隧道
        asn.poSplitTunnel = intValue(mo.getIsSplitTunnel());

        if (null != mo.getIsTnlLocked()) {
            // poLock is written only when isTnlLocked is non-null; otherwise the ASN value is left
            // as it was.
            asn.poLock = Boolean.TRUE.equals(mo.getIsTnlLocked()) ? tnlLock : tnlUnlock;
        }

        int mask = 0;

        // 计算变化结构
        mask |= setChangeMask(mo, context, z_rsvpTeTunnelMasks, 0, 0);
        // The new mask is merged with the ASN's existing poOperMask rather than replacing it.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        // 下发状态
        asn.iDeployStatus = mo.getDeployStatus();

        // 分级标签
        asn.userLabel = getBytes(mo.getUserLabel());
    }

    /**
     * A null or -1 admin status falls back to the stored interface's admin status. For example,
     * null with a stored interface at 1 returns 1, while -1 with no stored interface returns -1.
     */
    private int getAdminStatus(RsvpTeTunnel mo) throws VMFException {
        if (Objects.isNull(mo.getAdminStatus()) || mo.getAdminStatus() == TNL_ADMIN_STATUS) {
            Interface ifm = MplsUtil.translate2Interface(mo);
            Collection<Interface> ifmDbs = MplsDao.newInstance().queryByKey(Interface.class, Collections.singletonList(ifm), false);
            getLogger().info("get ifm: {}", ifmDbs);
            if (CollectionUtils.isNotEmpty(ifmDbs)) {
                Interface ifmDb = ifmDbs.iterator().next();
                return intValue(ifmDb.getIfAdminStatus());
            }
        }
        return intValue(mo.getAdminStatus());
    }

    @Override
    public Class<QAsnTunnelBase> getAsnClass() {
        return QAsnTunnelBase.class;
    }

    @Override
    public Class<RsvpTeTunnel> getMoClass() {
        return RsvpTeTunnel.class;
    }
}
