/*
 * Converts SR-TE tunnel data between the ASN message QAsnTunnelBase and the SrTeTunnel model
 * object, in both directions. Decoding resolves the tunnel key through the FDN parser, sets the
 * add or delete operation from poOperMask, and copies each field with its change-mask entry. It
 * then derives the tunnel's Interface and records interface creations or edits as change records
 * in the transaction context, and keeps locked tunnels in a transaction-wide list. Encoding runs
 * in the reverse order: key, tunnel fields and fixed protocol values, the change mask, then
 * description, MTU, in-port check and address taken from the tunnel's key-referenced Interface,
 * and finally the operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnTunnelBaseForStaticTunnelSpecTranslator;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelBaseSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnTunnelBaseSrTeTranslator extends AbstractAsnTranslator<QAsnTunnelBase, SrTeTunnel> {
    /**
     * Change-mask bits carried in poOperMask; the two tables below map property names to them, and
     * decodeIfm tests them directly to decide which interface attributes changed.
     */
    public static final int RI_IBACKUPSTATUS_CHG = 0x00000080;

    public static final int RI_ICOMMIT_CHG = 0x00000008;

    public static final int RI_IDEPLOYSTATUS_CHG = 0x00000010;

    public static final int RI_IENABLESTATUS_CHG = 0x00000002;

    public static final int RI_IFRRSTATUS_CHG = 0x00000020;

    public static final int RI_IPOLICYBINDING_CHG = 0x00000040;

    public static final int RI_IRUNSTATUS_CHG = 0x00000004;

    public static final int RI_STRDESCRIPTION_CHG = 0x00000001;

    public static final int RI_STRUSERLABEL_CHG = 0x00000100;

    public static final int RI_TUNNELID_CHG = 0x00000200;

    public static final int RI_DESTINATION_IP_CHG = 0x00000400;

    private static final int TUNNEL_DESCRIPTION_MASK = 1;

    private static final int IP_ADDRESS_CONFLICT = 2;

    private static final int IP_ADDRESS_NO_CHANGE = 1;

    private static final int IP_ADDRESS_NOT_EXIST = 0;

    private static final int BACKUP_STATUS_INUSED = 1;

    private static final int BACKUP_STATUS_UNUSED = 0;

    private static final int SRTE_DEFAULT_DEPLOYSTATUS = 1;

    private static final int RI_SPLITTUNNEL_CHG = 0x00008000;

    public static final int RI_CONTROL_MODE = 0x00004000;

    public static final int RI_TNLLOCKED_CHG = 0x00010000;

    public static final int RI_POMTU = 0x00020004;

    public static final int RI_POTNLIFIP_CHG = 0x00000800;

    public static final int RI_REMOTE_LABEL = 0x00040000;

    public static final int RI_TNLDESCRIPTION_CHG = 0x00080000;

    public static final int RI_INPORT_CHECK_CHG = 0x00100000;

    /**
     * Values of poLock on the wire: 1 marks a locked tunnel and 2 an unlocked one; decoding and
     * encoding both use these two values.
     */
    public static final Integer tnlLock = 1;

    public static final Integer tnlUnlock = 2;

    /**
     * Pairs of property name and change bit; within this class it is passed only when decoding
     * strDescription.
     */
    private static final Object[][] z_qasnTunnelBaseMasks = {
            { "strDescription", QAsnTunnelBaseSrTeTranslator.RI_STRDESCRIPTION_CHG },
            { "iEnableStatus", QAsnTunnelBaseSrTeTranslator.RI_IENABLESTATUS_CHG },
            { "iRunStatus", QAsnTunnelBaseSrTeTranslator.RI_IRUNSTATUS_CHG },
            { "iCommit", QAsnTunnelBaseSrTeTranslator.RI_ICOMMIT_CHG },
            { "iDeployStatus", QAsnTunnelBaseSrTeTranslator.RI_IDEPLOYSTATUS_CHG },
            { "iFRRStatus", QAsnTunnelBaseSrTeTranslator.RI_IFRRSTATUS_CHG },
            { "iPolicyBinding", QAsnTunnelBaseSrTeTranslator.RI_IPOLICYBINDING_CHG },
            { "poTnlIfIp", QAsnTunnelBaseSrTeTranslator.RI_POTNLIFIP_CHG },
            { "poInportCheck", QAsnTunnelBaseSrTeTranslator.RI_INPORT_CHECK_CHG },
            { "remoteLabel", QAsnTunnelBaseSrTeTranslator.RI_REMOTE_LABEL },
            { "iBackupStatus", QAsnTunnelBaseSrTeTranslator.RI_IBACKUPSTATUS_CHG },
            { "userLabel", QAsnTunnelBaseSrTeTranslator.RI_STRUSERLABEL_CHG }
    };

    /**
     * Property-to-bit table used to tie decoded fields to their change bits, to mark changed
     * properties after decoding, and to build the change mask when encoding.
     */
    private static final Object[][] z_srTeTunnelMasks = {
            { "tnlDescription", QAsnTunnelBaseSrTeTranslator.RI_TNLDESCRIPTION_CHG },
            { "strDescription", QAsnTunnelBaseSrTeTranslator.RI_STRDESCRIPTION_CHG },
            { "adminStatus", QAsnTunnelBaseSrTeTranslator.RI_IENABLESTATUS_CHG },
            { "operStatus", QAsnTunnelBaseSrTeTranslator.RI_IRUNSTATUS_CHG },
            { "resvForBinding", QAsnTunnelBaseSrTeTranslator.RI_IPOLICYBINDING_CHG },
            { "tunnelState", QAsnTunnelBaseSrTeTranslator.RI_IBACKUPSTATUS_CHG },
            { "mplsTunnelIndex", QAsnTunnelBaseSrTeTranslator.RI_TUNNELID_CHG },
            { "mplsTunnelEgressLSRId", QAsnTunnelBaseSrTeTranslator.RI_DESTINATION_IP_CHG },
            { "poTnlIfIp", QAsnTunnelBaseSrTeTranslator.RI_POTNLIFIP_CHG },
            { "poInportCheck", QAsnTunnelBaseSrTeTranslator.RI_INPORT_CHECK_CHG },
            { "isSplitTunnel", QAsnTunnelBaseSrTeTranslator.RI_SPLITTUNNEL_CHG },
            { "pceDelegation", QAsnTunnelBaseSrTeTranslator.RI_CONTROL_MODE },
            { "isTnlLocked", QAsnTunnelBaseSrTeTranslator.RI_TNLLOCKED_CHG },
            { "remoteLabel", QAsnTunnelBaseSrTeTranslator.RI_REMOTE_LABEL },
            { "iCommit", QAsnTunnelBaseSrTeTranslator.RI_ICOMMIT_CHG } };

    /**
     * Sent as iRunStatus in place of the model's operational status when the static-tunnel
     * extension point is registered.
     */
    private static final int TNL_ADMIN_STATUS = -1;

    /**
     * Converts between the ASN tunnel key and an index SrTeTunnel carrying the key fields and FDN,
     * for the router southbound type.
     */
    private IFdnParser<SrTeTunnel> fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);

    /**
     * Helper that supplies the address translator used while decoding, converts address lists to
     * IP/mask form and handles unnumbered interfaces.
     */
    private QAsnTunnelBaseSpecTranslator qasnTunnelBaseSpecTranslator = new QAsnTunnelBaseSpecTranslator();

    /**
     * Filled lazily by getQasnAddressTranslator and used only when encoding; decoding uses the
     * spec translator's own address translator instead.
     */
    private IAsnTranslator<QAsnAddress, Interface> qasnAddressTranslator;

    private static final Logger logger = LoggerFactory.getLogger(QAsnTunnelBaseSrTeTranslator.class);

    @Override
    public void decode(final QAsnTunnelBase asn, final SrTeTunnel mo, final IAsnTranslationContext context)
            throws VMFException {
        // A null message or a null model object makes decoding a no-op.
        if (asn == null || mo == null) {
            return;
        }

        // 设置父对象的查询条件
        decodeKeyProperties(asn, mo);
        decodeSrTeTunnel(asn, mo, context);
        // For a delete, only the key fields and the operation type are needed, so the remaining
        // fields are skipped.
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }

        // Sets the egress LSR ID again, directly from strDestinationIP without a mask lookup, so
        // its final value follows that field.
        mo.setMplsTunnelEgressLSRId(StringUtil.globalString(asn.strDestinationIP));
        mo.setTunnelState(
                AsnTranslatorUtil.integerValue(asn.iBackupStatus, "tunnelState", z_srTeTunnelMasks, mo, context));
    }

    /**
     * Decodes the tunnel body; key properties should already be set, because the operation type,
     * the derived interface and the lock list all work on this mo.
     */
    public void decodeSrTeTunnel(final QAsnTunnelBase asn, final SrTeTunnel mo,
                                 final IAsnTranslationContext context) throws VMFException {
        // Keeps the name already taken from the tunnel key and falls back to strTunnelName only
        // when none was set.
        if (mo.getTunnelName() == null) {
            mo.setTunnelName(strValue(asn.strTunnelName));
        }

        // Registers mo under the SrTeTunnel class name so later steps of the same translation can
        // fetch it from the context.
        context.addProperty(SrTeTunnel.class.getName(), mo);

        // The operation type comes from poOperMask; on DELETE none of the attributes below are
        // decoded.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // Each value is passed with its property name and mask table so the base translator can
        // link the assignment to the bit listed there.
        mo.setMplsTunnelIngressLSRId(strValue(asn.strIngressLsrID, "mplsTunnelIngressLSRId",
                z_srTeTunnelMasks, mo, context));
        mo.setMplsTunnelEgressLSRId(strValue(asn.strDestinationIP, "mplsTunnelEgressLSRId",
                z_srTeTunnelMasks, mo, context));
        mo.setMplsTunnelIndex(
                integerValue(asn.iTunnelID, "mplsTunnelIndex", z_srTeTunnelMasks, mo, context));
        mo.setAdminStatus(
                integerValue(asn.iEnableStatus, "adminStatus", z_srTeTunnelMasks, mo, context));
        mo.setOperStatus(integerValue(asn.iRunStatus, "operStatus", z_srTeTunnelMasks, mo, context));

        mo.setResvForBinding(parseBoolean(asn.iPolicyBinding, "resvForBinding", z_srTeTunnelMasks, mo,
                context));
        mo.setStrDescription(strValue(asn.strDescription, "strDescription", z_qasnTunnelBaseMasks,
                mo, context));
        mo.setTnlDescription(strValue(asn.poStrTnlDescription, "tnlDescription", z_srTeTunnelMasks,
                mo, context));

        // Copied as is, without a mask lookup; its change state is handled when setChanged runs at
        // the end.
        mo.setPceDelegation(asn.poControlMode);

        mo.setNetTunnelName(strValue(asn.postrNetTunnelName));
        mo.setStackableFlag(AsnUtil.parseBoolean(asn.poStackableFlag));

        // Runs once the tunnel fields it reads are filled, so the derived Interface sees the
        // decoded tunnel.
        decodeIfm(asn, mo, context, operType);

        mo.setIsSplitTunnel(
                parseBoolean(asn.poSplitTunnel, "isSplitTunnel", z_srTeTunnelMasks, mo, context));
        // Passes no mask table, so no change bit is looked up for the user label here.
        mo.setUserLabel(strValue(asn.userLabel, "userLabel", (Object[][]) null, mo, context));
        mo.setRemoteLabel(
                integerValue(asn.poRemoteLabel, "remoteLabel", z_srTeTunnelMasks, mo, context));

        // Lock handling comes before setChanged so the lock property is in place when changed
        // properties are marked.
        setTnlLock(asn, mo, context);
        setChanged(mo, z_srTeTunnelMasks, asn.poOperMask, context);
    }

    private void decodeIfm(QAsnTunnelBase asn, SrTeTunnel mo, IAsnTranslationContext context,
                           EOperationType operType) throws VMFException {
        // 检查ifm对象变更情况，决定是否需要更新ifm对象
        Context transactionContext = context.getTransactionContext();
        // The interface is touched only on tunnel creation or when a description, MTU, in-port
        // check, interface IP or enable-status bit changed; otherwise the method does nothing.
        if (ifmUpdated(asn, operType)) {
            // 由隧道生成对应的接口对象
            Interface ifm = MplsUtil.translate2Interface(mo);
            if (ifm == null) {
                logger.error("tunnel ifm is null: {}", AsnUtil.toStringAntiEmpty(asn.strTunnelName));
                return;
            }

            // A failed address decode is logged and stored as the interface's operation result
            // instead of being thrown, so the rest of the interface handling still runs.
            if (asn.poTnlIfIP != null) {
                try {
                    IAsnTranslator<QAsnAddress, Interface> asnAddresTranslator = qasnTunnelBaseSpecTranslator
                            .getQasnAddressTranslator();
                    // The interface goes into the context before the address is decoded into it.
                    context.addProperty(Interface.class.getName(), ifm);
                    qasnTunnelBaseSpecTranslator.int2IpMask(asn.poTnlIfIP.addrList);
                    asnAddresTranslator.decode(asn.poTnlIfIP, ifm, context);
                } catch (VMFException e) {
                    getLogger().error("query interface error. ifm=" + ifm, e);
                    transactionContext.addMoOperResult(ifm, e.getErrorCode());
                }
            }


            // Looks up the stored interface with the same key; whether one exists selects the
            // create path or the modify path below.
            Collection<Interface> ifmDbs = MplsDao.newInstance()
                    .queryByKey(Interface.class, Collections.singletonList(ifm), true);
            // Tri-state in-port check: null or -1 leaves it unset, 1 gives true, and any other
            // value, such as 0, gives false.
            Boolean checkFlag = null;
            if (null != asn.poInportCheck && asn.poInportCheck != -1) {
                checkFlag = asn.poInportCheck == 1;
            }
            // Builds a new interface only when the tunnel is being created and none is stored yet;
            // a create that finds a stored interface falls through to the modify path and applies
            // only the masked changes.
            if (operType.equals(EOperationType.CREATE) && CollectionUtils.isEmpty(ifmDbs)) {
                ifm.setDeployStatus(SRTE_DEFAULT_DEPLOYSTATUS);
                ifm.setIfDescr(AsnUtil.strValue(asn.strDescription));
                ifm.setIfMtu(asn.poMTU);
                ifm.setCheckflag(checkFlag);
                ifm.setIfAdminStatus(asn.iEnableStatus);
                // Attaching the interface as a key reference lets encodePoTnlIfIP read it back
                // when this tunnel is encoded.
                mo.addKeyRefMo(ifm);


                // 内外部事件通知
                IMOChangeRecord<Interface> ifmRecord =
                        transactionContext.addChangeRecord(Interface.class);
                // The notification lists only attributes the message supplied; for example,
                // strDescription null, poMTU 1500, poInportCheck 1, iEnableStatus -1 and no
                // poTnlIfIP give ifMtu and checkflag.
                List<String> propertyNames = new ArrayList<>();
                if (null != asn.strDescription) {
                    propertyNames.add("ifDescr");
                }
                if (null != asn.poMTU) {
                    propertyNames.add("ifMtu");
                }
                if (null != checkFlag) {
                    propertyNames.add("checkflag");
                }
                if (-1 != asn.iEnableStatus) {
                    propertyNames.add("ifAdminStatus");
                }
                if (null != asn.poTnlIfIP) {
                    propertyNames.add("unNumIfName");
                }
                ifmRecord.addModify(ifm, propertyNames);

                // Besides the notification, the new interface is queued as a database create in
                // the same transaction.
                transactionContext.addDBChangeRecord(Interface.class).addCreate(ifm);
            } else if (!CollectionUtils.isEmpty(ifmDbs)) {
                if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, QAsnTunnelBaseSrTeTranslator.RI_STRDESCRIPTION_CHG)) {
                    ifm.setIfDescr(strValue(asn.strDescription));
                    mo.addKeyRefMo(ifm);
                    transactionContext.addChangeRecord(Interface.class)
                            .addModify(ifm, new PropertyChangeItem("ifDescr"));
                }
                if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, QAsnTunnelBaseSrTeTranslator.RI_POMTU)) {
                    ifm.setIfMtu(asn.poMTU);
                    mo.addKeyRefMo(ifm);
                    transactionContext.addChangeRecord(Interface.class)
                            .addModify(ifm, new PropertyChangeItem("ifMtu"));
                }
                if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, QAsnTunnelBaseSrTeTranslator.RI_INPORT_CHECK_CHG)) {
                    // Compares against the first stored interface and treats an absent flag as
                    // false; for example, stored true with poInportCheck -1 gives false, which
                    // differs, so a checkflag modify is recorded.
                    Interface ifmDb = ifmDbs.iterator().next();
                    if (null == checkFlag) {
                        checkFlag = false;
                    }
                    if (!checkFlag.equals(ifmDb.getCheckflag())) {
                        ifm.setCheckflag(checkFlag);
                        mo.addKeyRefMo(ifm);
                        transactionContext.addChangeRecord(Interface.class)
                                .addModify(ifm, Collections.singletonList("checkflag"));
                    }
                }
                if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, QAsnTunnelBaseSrTeTranslator.RI_IENABLESTATUS_CHG)) {
                    ifm.setIfAdminStatus(asn.iEnableStatus);
                    mo.addKeyRefMo(ifm);
                    transactionContext.addChangeRecord(Interface.class)
                            .addModify(ifm, new PropertyChangeItem("ifAdminStatus"));
                }
                // The address update is delegated to the spec translator, which receives both the
                // derived and the stored interface.
                if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask,
                        QAsnTunnelBaseSrTeTranslator.RI_POTNLIFIP_CHG)) {
                    mo.addKeyRefMo(ifm);
                    Interface ifmDb = ifmDbs.iterator().next();
                    qasnTunnelBaseSpecTranslator.decodePoTnlIfIP(ifm, ifmDb, context);
                }
            } else {
                // Reached when the tunnel is not being created and no stored interface exists, so
                // nothing is written.
                logger.info("tunnel nothing to do : {}", AsnUtil.toStringAntiEmpty(asn.strTunnelName));
            }
        }
    }

    /**
     * True for a tunnel creation or when any of the five interface-related bits is reported
     * changed in poOperMask.
     */
    private boolean ifmUpdated(QAsnTunnelBase asn, EOperationType operType) {
        return operType.equals(EOperationType.CREATE)
                || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, QAsnTunnelBaseSrTeTranslator.RI_STRDESCRIPTION_CHG)
                || AsnTranslatorUtil.isMaskChanged(asn.poOperMask,
                QAsnTunnelBaseSrTeTranslator.RI_POMTU)
                || AsnTranslatorUtil.isMaskChanged(asn.poOperMask,
                QAsnTunnelBaseSrTeTranslator.RI_INPORT_CHECK_CHG)
                || AsnTranslatorUtil.isMaskChanged(asn.poOperMask,
                QAsnTunnelBaseSrTeTranslator.RI_POTNLIFIP_CHG)
                || AsnTranslatorUtil.isMaskChanged(asn.poOperMask,
                QAsnTunnelBaseSrTeTranslator.RI_IENABLESTATUS_CHG);
    }

    /**
     * Decodes the lock state and, for locked tunnels in create or modify operations, records them
     * in the transaction context.
     */
    private void setTnlLock(final QAsnTunnelBase asn, final SrTeTunnel mo, final IAsnTranslationContext context) {
        // Without poLock the lock state stays as it is on mo.
        if (null == asn.poLock) {
            return;
        }
        // Maps poLock to a flag: 1 becomes locked (1), and 2 or any other value becomes unlocked
        // (0).
        mo.setIsTnlLocked(parseBoolean(tnlLock.equals(asn.poLock) ? 1 : 0, "isTnlLocked", z_srTeTunnelMasks,
                mo, context));
        // Only locked tunnels in create or modify operations are collected; unlocked ones and
        // other operations leave the transaction context unchanged.
        if (Boolean.TRUE.equals(mo.getIsTnlLocked())
                && ((EOperationType.CREATE.equals(context.getOperType())) || (EOperationType.MODIFY.equals(context
                .getOperType())))) {
            Context transactionContext = context.getTransactionContext();

            // 将保持锁定的隧道暂存到transactionContext
            if (Boolean.TRUE.equals(mo.getIsTnlLocked())) {
                @SuppressWarnings("unchecked") List<SrTeTunnel> locks =
                        (List<SrTeTunnel>) transactionContext.getProperty("SrTeLock");
                // The list is created on first use and shared by every tunnel decoded in the same
                // transaction.
                if (null == locks) {
                    locks = new ArrayList<>();
                    transactionContext.addProperty("SrTeLock", locks);
                }
                locks.add(mo);
            }
            // 添加操作类型到transactionContext中
            transactionContext.addProperty("TnlOperationType", EOperationType.CREATE);

        }
    }

    /**
     * Fills the key fields from the index object parsed from oTunnelKey; a poVrID in the message
     * then overrides the parsed VR ID.
     */
    public void decodeKeyProperties(final QAsnTunnelBase asn, final SrTeTunnel mo) throws VMFException {
        SrTeTunnel indexMo = fdnParser.getIndexMo(asn.oTunnelKey);

        // 用索引对象更新隧道的key属性和Fdn
        mo.setDevID(indexMo.getDevID());
        mo.setVrID(indexMo.getVrID());
        mo.setSerialNum(indexMo.getSerialNum());
        mo.setTunnelName(indexMo.getTunnelName());
        mo.setFdn(indexMo.getFdn());

        if (null != asn.poVrID) {
            mo.setVrID(asn.poVrID);
        }
    }

    @Override
    public void encode(SrTeTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context) throws VMFException {
        // Encoding order matters: encodePoTnlIfIP runs after encodeSrTeTunnel and overwrites
        // strDescription with the interface description when a key-referenced interface exists.
        if (asn == null || mo == null) {
            return;
        }
        encodeKeyProperties(mo, asn, context);
        encodeSrTeTunnel(mo, asn, context);
        encodePoTnlIfIP(mo, asn, context);
        asn.poOperResult = getAsnOperResult(mo, context);
    }

    /**
     * 编码隧道的key和vrID
     */
    private void encodeKeyProperties(final SrTeTunnel mo, final QAsnTunnelBase asn,
                                     final IAsnTranslationContext context) throws VMFException {
        // The inverse of decodeKeyProperties: the model's key fields are turned back into the ASN
        // tunnel key.
        asn.oTunnelKey = fdnParser.getUniResID(mo);
        asn.poVrID = mo.getVrID();
    }

    private void encodeSrTeTunnel(SrTeTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException {
        asn.poVrID = mo.getVrID();
        asn.strTunnelName = getBytes(mo.getTunnelName());

        asn.strIngressLsrID = getBytes(mo.getMplsTunnelIngressLSRId());
        asn.strEgressLsrID = getBytes(mo.getMplsTunnelEgressLSRId());

        asn.iTunnelID = intValue(mo.getMplsTunnelIndex());
        // The destination IP repeats the egress LSR ID, matching how decoding reads
        // strDestinationIP back into it.
        asn.strDestinationIP = getBytes(mo.getMplsTunnelEgressLSRId());

        asn.iEnableStatus = getAdminStatus(mo);
        // When an implementation of the static-tunnel extension interface is registered, the
        // model's operational status is not sent.
        Object extPoint = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnTunnelBaseForStaticTunnelSpecTranslator.class);
        if (null == extPoint) {
            asn.iRunStatus = intValue(mo.getOperStatus());
        } else {
            asn.iRunStatus = TNL_ADMIN_STATUS;
        }

        asn.iPolicyBinding = intValue(mo.getResvForBinding());
        asn.poControlMode = mo.getPceDelegation();

        asn.poStackableFlag = AsnUtil.intValue(mo.getStackableFlag());
        asn.postrNetTunnelName = AsnUtil.getBytes(mo.getNetTunnelName());
        // Deploy status, FRR status and the transport, signal, position, binding and direction
        // fields below are fixed values, not read from the model.
        asn.iDeployStatus = 1;
        asn.poSplitTunnel = intValue(mo.getIsSplitTunnel());

        asn.poRemoteLabel = intValue(mo.getRemoteLabel());

        // An unknown lock state leaves poLock untouched; true sends 1 and false sends 2.
        if (null != mo.getIsTnlLocked()) {
            asn.poLock = Boolean.TRUE.equals(mo.getIsTnlLocked()) ? tnlLock : tnlUnlock;
        }
        /**
         * compute change mask. the compute process is
         * invoked during MO converted to AsnObject.
         */
        int mask = 0;
        mask |= setChangeMask(mo, context, z_srTeTunnelMasks);
        // The computed bits are merged with whatever poOperMask the message already holds.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);

        asn.userLabel = getBytes(mo.getUserLabel());

        asn.iTransportType = 1; // MPLS:mplstp=1;0:unknow;2:ip;3:lsp
        asn.iSignalType = 7;

        asn.iPosition = 1; // BACKUP:backup=0;PRIMARY:primary=1
        asn.iBindingTnlIf = 1; // 绑定隧道接口

        asn.strDescription = getBytes(mo.getStrDescription());
        asn.poStrTnlDescription = getBytes(mo.getTnlDescription());
        asn.iFRRStatus = 0;

        // Only the backup-in-use state sends 1; every other state, null included, sends 0.
        if (SrTeTunnel.TUNNEL_STATE_ENUM.BACKUP_IN_USE_PRI_SETTING.equals(mo.getTunnelState())) {
            asn.iBackupStatus = BACKUP_STATUS_INUSED;
        } else {
            asn.iBackupStatus = BACKUP_STATUS_UNUSED;
        }

        asn.poDirection = 0; // TUNNEL_DIR_INGRESS:Ingress=0,TUNNEL_DIR_Egress=1,TUNNEL_DIR_Bypass=2
    }

    /**
     * Uses the model's admin status when it is set and not -1; otherwise it reads the stored
     * interface's admin status, for example 1, and only when no interface is stored does it fall
     * back to the model value.
     */
    private int getAdminStatus(SrTeTunnel mo) throws VMFException {
        if (!Objects.isNull(mo.getAdminStatus()) && mo.getAdminStatus() != -1) {
            return intValue(mo.getAdminStatus());
        }

        Interface ifm = MplsUtil.translate2Interface(mo);

        Collection<Interface> ifmDbs = MplsDao.newInstance()
                .queryByKey(Interface.class, Collections.singletonList(ifm), false);
        getLogger().info("get ifm: {}", ifmDbs);
        if (CollectionUtils.isNotEmpty(ifmDbs)) {
            Interface ifmDb = ifmDbs.iterator().next();
            return intValue(ifmDb.getIfAdminStatus());
        }

        return intValue(mo.getAdminStatus());
    }

    /**
     * 编码隧道接口的描述、MTU、入端口检查和地址信息
     */
    private void encodePoTnlIfIP(SrTeTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException {
        // Without a key-referenced interface the message keeps the values encodeSrTeTunnel wrote.
        List<Interface> infs = mo.getKeyRefMos(Interface.class);
        if (CollectionUtils.isEmpty(infs)) {
            return;
        }

        // Only the first referenced interface is encoded.
        Interface inf = infs.iterator().next();
        asn.strDescription = StringUtil.globalByte(inf.getIfDescr());
        asn.poMTU = inf.getIfMtu();
        encodeCheckFlag(asn, inf);

        // An empty IPv4 list selects the unnumbered-interface encoding; otherwise the address
        // object is filled from the interface.
        if (CollectionUtils.isEmpty(inf.getIpv4Addresss())) {
            // 接口无IPv4地址
            qasnTunnelBaseSpecTranslator.processEncodeUnnumberedIf(asn, inf);
        } else {
            // 接口有IPv4地址
            if (null == asn.poTnlIfIP) {
                // A missing address object is created and given default values before the
                // translator writes into it.
                asn.poTnlIfIP = new QAsnAddress();
                AsnUtil.setDefaultAsnValue(asn.poTnlIfIP);
            }

            // If no address translator is registered, the address object keeps its default values
            // and encoding still succeeds.
            if (getQasnAddressTranslator() == null) {
                getLogger().error("Get QAsnAddress AsnTranslator failed.");
                return;
            }

            getQasnAddressTranslator().encode(inf, asn.poTnlIfIP, context);
        }

    }

    /**
     * Writes 1 for true and 0 for false; a null flag leaves poInportCheck unchanged.
     */
    private void encodeCheckFlag(QAsnTunnelBase asn, Interface inf) {
        Boolean checkflag = inf.getCheckflag();
        if (checkflag != null) {
            asn.poInportCheck = checkflag ? 1 : 0;
        }
    }

    /**
     * Looks the translator up on first use and caches it; a null result is not cached, so the
     * lookup is tried again on the next call.
     */
    private IAsnTranslator<QAsnAddress, Interface> getQasnAddressTranslator() {
        if (null == qasnAddressTranslator) {
            qasnAddressTranslator = Activator.getAsnTranslator(QAsnAddress.class, Interface.class);
        }
        return qasnAddressTranslator;
    }

    @Override
    public Class<QAsnTunnelBase> getAsnClass() {
        return QAsnTunnelBase.class;
    }

    @Override
    public Class<SrTeTunnel> getMoClass() {
        return SrTeTunnel.class;
    }

}
