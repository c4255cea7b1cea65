/*
 * Maps an interface's ARP settings between a QAsnSAP message and the ARP, RBS profile and
 * rate-limit objects of a transaction. On GET, processSAP attaches each interface's stored
 * RbpInterface, so encode can later build the RBS profile from that reference. decode reads the
 * poArp block and runs the RBS profile and ARP translators. It then uses the operation type and
 * the poOperMask bits to move the decoded ArpInterface into create, delete or modify records, or
 * into DB-only change records. encode works the other way, filling poArp from the interface's
 * key-referenced ArpInterface, its SecArpCarValue and the matching RbsProfile, and a VMFException
 * in decode or encode becomes an operation result rather than being thrown.
 */
package com.huawei.vmf.adapter.arp.service;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnArp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.arp.common.Utility;
import com.huawei.vmf.adapter.arp.dao.ArpDao;
import com.huawei.vmf.adapter.arp.translation.asn.QAsnArpRbsProfileTranslator;
import com.huawei.vmf.adapter.arp.translation.asn.QAsnArpTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmAssociateFunctionExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.cpudefend.model.SecArpCarValue;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.rbs.model.RbpInterface;
import com.huawei.vmf.adapter.fservice.rbs.model.RbsProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ArpExtPoint implements IIfmAssociateFunctionExtPoint
{
    /**
     * Bit of QAsnSAP.poOperMask that selects the ARP modify branch in decode. In a filtered query,
     * isNeedEncode requires this bit before it encodes ARP data.
     */
    public static final int ARP_OPERMASK = 0x80000;

    /**
     * Bit merged into poArp.poCompOperMask whenever encodePoRateLimit writes poRateLimit.
     */
    public static final int ARP_PORATELIMIT_MASK = 0X80;

    private static final Logger LOGGER = LoggerFactory.getLogger(ArpExtPoint.class);

    /**
     * 键值互关联
     *
     * @param interfaceKeys 从接口获取到的关键字信息
     * @param context 转换上下文
     * @return 互关联后的关键字信息
     */
    @Override
    public Collection<Interface> processSAP(Collection<Interface> interfaceKeys,
            IAsnTranslationContext context)
    {
        // Only GET needs the RBS interface links; any other operation gets the input collection
        // back unchanged.
        if (!EOperationType.GET.equals(context.getOperType()))
        {
            return interfaceKeys;
        }
        try
        {
            // Builds one key object per interface with devID, vrID and ifName, so all interfaces
            // are looked up in a single batched query.
            Collection<RbpInterface> lstKeyRbpIf = new ArrayList<>(interfaceKeys.size());
            for (Interface oIfMo : interfaceKeys)
            {
                RbpInterface rbpIf = new RbpInterface();
                rbpIf.setDevID(oIfMo.getDevID());
                rbpIf.setVrID(oIfMo.getVrID());
                rbpIf.setIfName(oIfMo.getIfName());
                lstKeyRbpIf.add(rbpIf);
            }
            IDao dao = DaoFactory.getInstance().getDefaultDao(null);
            // The query matches on ifName and devID only; vrID is compared in the loop below.
            Collection<RbpInterface> lstRbpIf = dao.queryByFields(RbpInterface.class,
                    new String[] {"ifName", "devID"}, lstKeyRbpIf, false);

            for (Interface oIfMo : interfaceKeys)
            {
                boolean isFind = false;
                for (RbpInterface oRbpIfMo : lstRbpIf)
                {
                    // Example: interface dev1/vr0/eth1 matches a returned row only if devID, vrID
                    // and ifName are all equal. The first matching row is attached and the search
                    // stops.
                    if (oIfMo.getDevID().equals(oRbpIfMo.getDevID()) && oIfMo.getVrID().equals(oRbpIfMo.getVrID())
                            && oIfMo.getIfName().equals(oRbpIfMo.getIfName()))
                    {
                        isFind = true;
                        oIfMo.addKeyRefMo(oRbpIfMo);
                        break;
                    }
                }
                // When nothing matched, an empty RbpInterface is attached. This way every
                // interface handled here has a RbpInterface reference, and
                // getRbsProfileFromKeyRefOrDb uses that reference instead of querying again.
                if (!isFind)
                {
                    oIfMo.addKeyRefMo(new RbpInterface());
                }
            }
        }
        catch (VMFException e)
        {
            // A query failure is only logged; the keys are returned with whatever links were added
            // before the error.
            LOGGER.error("ArpExtPoint.processSAP error:{}", e);
        }
        return interfaceKeys;
    }

    @Override
    public void decode(FStruct req, Interface mo, IAsnTranslationContext context)
    {
        try
        {
            IMOChangeRecord<ArpInterface> arpIf = null;
            // The interface is stored in the context under Interface's class name before either
            // translator runs on this context.
            context.addProperty(Interface.class.getName(), mo);
            QAsnSAP asn = (QAsnSAP)req;
            // Decoding is skipped when there is no poArp block. It is also skipped for MODIFY when
            // the mask is null or zero.
            if ((asn.poArp != null) && !(EOperationType.MODIFY.equals(context.getOperType())
                && ((asn.poOperMask == null) || (asn.poOperMask == 0))))
            {
                // Only the first mask stored in this context is kept; a later SAP decoded with the
                // same context does not overwrite it.
                if (context.getProperty("QAsnSAP_poOperMask") == null)
                {
                    context.addProperty("QAsnSAP_poOperMask", asn.poOperMask);
                }
                // The RBS profile translator runs before the ARP translator, and both read the
                // same poArp block.
                QAsnArpRbsProfileTranslator rbsProfTranslator = new QAsnArpRbsProfileTranslator();
                rbsProfTranslator.decode(asn.poArp, context);

                QAsnArpTranslator arpTransactor = new QAsnArpTranslator();
                ArpInterface delayMo = (ArpInterface)arpTransactor.decode(asn.poArp, context);
                arpIf = context.getTransactionContext().getChangeRecord(ArpInterface.class);

                // Without an ArpInterface change record there is nothing to reroute, so decode
                // ends here.
                if (arpIf == null)
                {
                    return;
                }
                // A null mask is read as 0. The mask is only tested for MODIFY, where the guard
                // above already requires a non-null, non-zero mask.
                int iMask = (asn.poOperMask == null) ? 0 : asn.poOperMask;
                // The branch order sets the priority: value 1 (create) beats value 2 (delete),
                // which beats ARP_OPERMASK. Example: mask 0x80002 takes the delete branch and mask
                // 3 takes the create branch.
                if (EOperationType.MODIFY.equals(context.getOperType()))
                {
                    if ((iMask & 1) != 0)
                    {
                        // create
                        decodeCreateArp(delayMo, context);
                    }
                    else if ((iMask & 2) != 0)
                    {
                        // delete
                        decodeDeleteArp(delayMo, mo, context);
                    }
                    else if ((iMask & ArpExtPoint.ARP_OPERMASK) != 0)
                    {
                        // modify
                        decodeModifyArp(delayMo, asn, context);
                        // The modify branch attaches delayMo directly to the interface and
                        // returns, so arpInterfaceSpecial is skipped.
                        mo.addKeyRefMo(delayMo);
                        return;
                    }
                }
                // Reached for non-MODIFY operations, for MODIFY create or delete, and for a MODIFY
                // mask with none of the three tested bits, such as 4.
                arpInterfaceSpecial(mo, delayMo, arpIf, context);
            }
        }
        catch (VMFException e)
        {
            // 报文解析失败,添加到操作结果中
            LOGGER.error("ArpExtPoint.decode error", e);
            // The error is recorded against this interface in the transaction's operation results
            // instead of being rethrown.
            context.getTransactionContext().addMoOperResult(mo,
                    new ErrorInfo(e.getErrorCode(), e.getErrorMessage()));
        }
    }

    @Override
    public void encode(Interface mo, FStruct rsp, IAsnTranslationContext context)
    {
        if (mo == null || rsp == null)
        {
            return;
        }
        // A filtered query may exclude ARP from the response; see isNeedEncode.
        if (!isNeedEncode(context))
        {
            return;
        }

        QAsnSAP qasn = (QAsnSAP)rsp;
        try
        {
            // If ArpInterface references exist but none matches the interface's devID and ifName,
            // this block writes neither poArp nor the rate limit.
            Collection<ArpInterface> lstArpIf = mo.getKeyRefMos(ArpInterface.class);
            if (!CollectionUtils.isEmpty(lstArpIf))
            {
                for (ArpInterface arpIf : lstArpIf)
                {
                    // 若存在多条就将匹配上逻辑接口的那一条编码
                    if (Objects.equals(arpIf.getDevID(), mo.getDevID()) && Objects.equals(arpIf.getIfName(), mo.getIfName()))
                    {
                        qasn.poArp = (QAsnArp)new QAsnArpTranslator().encode(arpIf, context);
                        encodePoRateLimit(mo, qasn, context);
                        break;
                    }
                }
            }
            else
            {
                // Without any ArpInterface reference, the rate limit alone can still create poArp.
                encodePoRateLimit(mo, qasn, context);
            }

            // The profile comes from this transaction's RbsProfile changes. When there are none,
            // it is built from key references or the DB.
            IMOChangeRecord<RbsProfile> crdRbsProfile = context.getTransactionContext().getChangeRecord(RbsProfile.class);
            RbsProfile rbsProfile = getRbsProfile(mo, qasn, crdRbsProfile.getAllChanges(), context);
            if (rbsProfile != null)
            {
                // poArp may be created here only to hold the RBS profile fields.
                if (qasn.poArp == null)
                {
                    qasn.poArp = new QAsnArp();
                }
                new QAsnArpRbsProfileTranslator().encode(rbsProfile, qasn.poArp, context);
            }

        }
        catch (VMFException e)
        {
            LOGGER.error("ArpExtPoint.encode error", e);
            // A VMFException from any step above is written into the response's poOperResult.
            qasn.poOperResult = Utility.INSTANCE.encodeOperResut(e.getErrorCode(), e.getErrorMessage());
        }
    }

    public void encodePoRateLimit(Interface ifm, QAsnSAP qasn, IAsnTranslationContext context)
    {
        // Nothing is written unless SecArpCarValue references are attached and the transaction
        // holds a SecArpCarValue change record.
        if (CollectionUtils.isEmpty(ifm.getKeyRefMos(SecArpCarValue.class)))
        {
            return;
        }

        IMOChangeRecord<SecArpCarValue> changeRecord = context.getTransactionContext().getChangeRecord(SecArpCarValue.class);
        if (null == changeRecord)
        {
            return;
        }

        for (SecArpCarValue mo : ifm.getKeyRefMos(SecArpCarValue.class))
        {
            if (qasn == null)
            {
                LOGGER.error("interface={} not exist, but SecArpCarValue exist", mo.getSecIfName());
                continue;
            }

            if (qasn.poArp == null)
            {
                qasn.poArp = new QAsnArp();
            }

            // Each attached value overwrites poRateLimit, so with several references the last one
            // is encoded. -1 is passed to AsnUtil.intValue as the fallback value.
            qasn.poArp.poRateLimit = AsnUtil.intValue(mo.getSecRateLimit(), -1);
            // The rate-limit bit is combined into poCompOperMask through
            // AsnTranslatorUtil.getOperMask.
            qasn.poArp.poCompOperMask = AsnTranslatorUtil.getOperMask(qasn.poArp.poCompOperMask, ARP_PORATELIMIT_MASK);
        }
    }

    private RbsProfile getRbsProfile(Interface mo, QAsnSAP qasn, Set<RbsProfile> rbpChanges, IAsnTranslationContext context)
            throws VMFException
    {
        RbsProfile rbsProfile = null;

        if (!rbpChanges.isEmpty())
        {
            // Only profiles on the interface's device that have RBP interfaces are checked. The
            // break only leaves the inner loop, so a later matching profile replaces an earlier
            // one.
            for (RbsProfile rbsProfileMo : rbpChanges)
            {
                if (!rbsProfileMo.getDevID().equals(mo.getDevID()) || (rbsProfileMo.getRbpInterfaces() == null)
                        || rbsProfileMo.getRbpInterfaces().isEmpty())
                {
                    continue;
                }
                for (RbpInterface rbpIf : rbsProfileMo.getRbpInterfaces())
                {
                    if (Objects.equals(rbpIf.getIfName(), mo.getIfName()))
                    {
                        // 找到RBsprofile
                        rbsProfile = rbsProfileMo;
                        break;
                    }
                }
            }
            // 判断对应的RbsProfile是否失败，失败就put errorinfo
            ErrorInfo errorInfo = context.getTransactionContext().getOperResult().getMoOperResult(rbsProfile);
            if (errorInfo != null)
            {
                // A failure recorded for the profile is copied into the SAP's poOperResult, but
                // the profile is still returned and encoded.
                qasn.poOperResult = Utility.INSTANCE.encodeOperResut(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
            }
        }
        else
        {
            // This transaction has no RbsProfile changes, so the profile is built from stored
            // data.
            rbsProfile = getRbsProfileFromKeyRefOrDb(mo);
        }

        return rbsProfile;
    }

    private RbsProfile getRbsProfileFromKeyRefOrDb(Interface mo)
            throws VMFException
    {
        Collection<RbpInterface> lstRbpIf = new ArrayList<>();
        List<RbpInterface> keyResList = mo.getKeyRefMos(RbpInterface.class);
        if (keyResList != null && !keyResList.isEmpty())
        {
            // Uses the first key-referenced RbpInterface, which may be the empty placeholder that
            // processSAP attaches when nothing matched. The DB is queried by ifName and devID only
            // when there is no reference at all.
            RbpInterface rbpIf = keyResList.iterator().next();
            lstRbpIf.add(rbpIf);
        }
        else
        {
            RbpInterface rbpIf = new RbpInterface();
            rbpIf.setDevID(mo.getDevID());
            rbpIf.setVrID(mo.getVrID());
            rbpIf.setIfName(mo.getIfName());
            IDao dao = DaoFactory.getInstance().getDefaultDao(null);
            lstRbpIf = dao.queryByFields(RbpInterface.class, new String[] {"ifName", "devID"},
                    Collections.singletonList(rbpIf), false);
        }
        if (lstRbpIf != null && !lstRbpIf.isEmpty())
        {
            RbpInterface rbpIfResult = lstRbpIf.iterator().next();
            // Returns a new RbsProfile holding the interface's devID and vrID, the RBP name of the
            // found row and that single row. Returns null when nothing was found.
            RbsProfile rbsProfile = new RbsProfile();
            rbsProfile.setDevID(mo.getDevID());
            rbsProfile.setVrID(mo.getVrID());
            rbsProfile.setRbpName(rbpIfResult.getRbpName());
            rbsProfile.setRbpInterfaces(Collections.singletonList(rbpIfResult));

            return rbsProfile;
        }
        return null;
    }

    private boolean existsProxy(ArpInterface delayMo) throws VMFException
    {
        // Returns false only when a stored ArpInterface exists for this devID and ifName and
        // differs from delayMo in at least one of the three proxy flags. With no stored row, or
        // with identical flags, it returns true.
        ArpInterface arpIfMo = new ArpInterface();
        arpIfMo.setDevID(delayMo.getDevID());
        arpIfMo.setIfName(delayMo.getIfName());

        ArpDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, ArpDao.class);
        Collection<ArpInterface> allArpInterface = dao.queryByFields(ArpInterface.class, new String[] {"devID", "ifName"},
                Collections.singletonList(arpIfMo), false);
        if (!CollectionUtils.isEmpty(allArpInterface))
        {
            ArpInterface arpInterface = allArpInterface.iterator().next();
            // 代理配置完全相同返回true
            if (!Objects.equals(arpInterface.getInterProxyEnable(), delayMo.getInterProxyEnable())
                    || !Objects.equals(arpInterface.getRouteProxyEnable(), delayMo.getRouteProxyEnable())
                    || !Objects.equals(arpInterface.getInnerProxyEnable(), delayMo.getInnerProxyEnable()))
            {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * 特殊接口特殊处理
     */
    private void arpInterfaceSpecial(Interface mo, ArpInterface delayMo, IMOChangeRecord<ArpInterface> arpIf,
            IAsnTranslationContext context) throws VMFException
    {
        // Creates and deletes are attached to the interface as key references before the records
        // are cleared below, so encode can still find these ArpInterface objects.
        addKeyRefMo(mo, arpIf.getCreates());
        addKeyRefMo(mo, arpIf.getDeletes());

        Context cxt = context.getTransactionContext();
        IMOChangeRecord<ArpInterface> rcd = cxt.addChangeRecord(ArpInterface.class);
        // create记录转换为modify操作
        if (!CollectionUtils.isEmpty(arpIf.getCreates()))
        {
            // The create is dropped and replaced by a modify of all five enable fields, using
            // delayMo's values.
            arpIf.getCreates().clear();
            rcd.addModify(delayMo, Arrays.asList("interProxyEnable",
                    "routeProxyEnable",
                    "distriEnable",
                    "hostCollectEnable",
                    "innerProxyEnable"));
        }

        // 存在删除记录时，将该接口属性设置为false并转换为modify操作
        if (!CollectionUtils.isEmpty(arpIf.getDeletes()))
        {
            // With a delete present, delayMo is recorded as a modify with all five flags false,
            // not as a removal.
            delayMo.setInterProxyEnable(false);
            delayMo.setRouteProxyEnable(false);
            delayMo.setHostCollectEnable(false);
            delayMo.setInnerProxyEnable(false);
            delayMo.setDistriEnable(false);
            rcd.addModify(delayMo, Arrays.asList("interProxyEnable",
                    "routeProxyEnable",
                    "distriEnable",
                    "hostCollectEnable",
                    "innerProxyEnable"));
        }

        // 清除删除记录
        arpIf.getDeletes().clear();

        // VMF库中不存在该对象且有使能时，记录DB创建
        if (isExistVmfMo(delayMo, cxt))
        {
            // A DB create is recorded only when isExistVmfMo returns true, meaning the object is
            // absent, and at least one of the five flags is true.
            if (hasArpEnable(delayMo) || hasArpProxyEnable(delayMo))
            {
                IMOChangeRecord<ArpInterface> dbRcd = cxt.addDBChangeRecord(ArpInterface.class);
                dbRcd.addCreate(delayMo);
            }
        }
    }

    private boolean isExistVmfMo(ArpInterface delayMo, Context cxt) throws VMFException
    {
        // exists返回空表示VMF库中不存在该对象
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(cxt);
        // True when exists returns an empty list, which callers treat as the object being absent
        // from the VMF store.
        return dao.exists(ArpInterface.class, Collections.singletonList(delayMo)).isEmpty();
    }

    private boolean hasArpEnable(ArpInterface delayMo)
    {
        // Covers the distribution and host-collection flags. Together with hasArpProxyEnable it
        // covers all five fields that arpInterfaceSpecial writes.
        return delayMo.getDistriEnable() || delayMo.getHostCollectEnable();
    }

    private boolean hasArpProxyEnable(ArpInterface delayMo)
    {
        return delayMo.getInterProxyEnable() || delayMo.getRouteProxyEnable() || delayMo.getInnerProxyEnable();
    }

    private void decodeModifyArp(ArpInterface delayMo, QAsnSAP asn, IAsnTranslationContext context)
            throws VMFException
    {
        IMOChangeRecord<ArpInterface> arpIf = context.getTransactionContext().getChangeRecord(ArpInterface.class);
        // A null poCompOperMask records no field changes, but the DB create check below still
        // runs.
        int iArpMask = 0;
        if (null != asn.poArp.poCompOperMask)
        {
            iArpMask = asn.poArp.poCompOperMask;
        }
        // Each set bit adds one PropertyChangeItem for its field. Example: poCompOperMask 72 (64 +
        // 8) records interProxyEnable and routeProxyEnable.
        if ((8 & iArpMask) > 0)
        {
            arpIf.addModify(delayMo, new PropertyChangeItem("interProxyEnable"));
        }

        if ((64 & iArpMask) > 0)
        {
            arpIf.addModify(delayMo, new PropertyChangeItem("routeProxyEnable"));
        }
        if ((256 & iArpMask) > 0)
        {
            arpIf.addModify(delayMo, new PropertyChangeItem("distriEnable"));
        }
        if ((512 & iArpMask) > 0)
        {
            arpIf.addModify(delayMo, new PropertyChangeItem("hostCollectEnable"));
        }
        if ((128 & iArpMask) > 0)
        {
            arpIf.addModify(delayMo, new PropertyChangeItem("innerProxyEnable"));
        }
        // VMF库中不存在该对象时，记录DB创建
        Context cxt = context.getTransactionContext();
        // Unlike arpInterfaceSpecial, the DB create here does not depend on any enable flag.
        if (isExistVmfMo(delayMo, cxt))
        {
            IMOChangeRecord<ArpInterface> dbRcd = cxt.addDBChangeRecord(ArpInterface.class);
            dbRcd.addCreate(delayMo);
        }
    }

    private void decodeDeleteArp(ArpInterface delayMo, Interface mo, IAsnTranslationContext context)
    {
        IMOChangeRecord<ArpInterface> arpIf = context.getTransactionContext().getChangeRecord(ArpInterface.class);
        // For interface names accepted by Utility.isSupportDelDev, the delete goes into the ARP
        // change record. Otherwise only a DB delete is recorded, and the DB deletes are attached
        // to the interface.
        if (Utility.isSupportDelDev(delayMo.getIfName()))
        {
            arpIf.addDelete(delayMo);
        }
        else
        {
            IMOChangeRecord<ArpInterface> arpDBIf = context.getTransactionContext().addDBChangeRecord(ArpInterface.class);
            arpDBIf.addDelete(delayMo);
            addKeyRefMo(mo, arpDBIf.getDeletes());
        }
    }

    private void decodeCreateArp(ArpInterface delayMo, IAsnTranslationContext context) throws VMFException
    {
        // Example: if all flags are false and the stored proxy flags are identical, or no row is
        // stored, existsProxy returns true and no create is recorded.
        IMOChangeRecord<ArpInterface> arpIf = context.getTransactionContext().getChangeRecord(ArpInterface.class);
        // 有字段使能时直接创建，否则仅在代理配置与库中不同时创建
        if (delayMo.getInterProxyEnable() || delayMo.getRouteProxyEnable() || delayMo.getDistriEnable()
                || delayMo.getHostCollectEnable() || Boolean.TRUE.equals(delayMo.getInnerProxyEnable()))
        {
            arpIf.addCreate(delayMo);
        }
        else if (!existsProxy(delayMo))
        {
            arpIf.addCreate(delayMo);
        }
    }

    private void addKeyRefMo(VmfMO parentMo, Collection<? extends VmfMO> lstRefMo)
    {
        // A null or empty collection adds nothing.
        if ((lstRefMo != null) && (!lstRefMo.isEmpty()))
        {
            for (VmfMO refMo : lstRefMo)
            {
                parentMo.addKeyRefMo(refMo);
            }
        }
    }

    private boolean isNeedEncode(IAsnTranslationContext context)
    {
        // 按过滤属性查询且未带ARP时，仅在掩码含ARP位时编码
        QAsnSAP asnFilterAttr = (QAsnSAP)context.getProperty("QUERY_SAP_BY_FILTERATTR");
        // This check applies only when a filter SAP is in the context and that filter carries no
        // poArp. Example: mask 0x80001 passes the ARP_OPERMASK test, while mask 1 or a null mask
        // stops encoding.
        if ((asnFilterAttr != null) && (asnFilterAttr.poArp == null))
        {
            if (null == asnFilterAttr.poOperMask)
            {
                return false;
            }

            if ((asnFilterAttr.poOperMask & ArpExtPoint.ARP_OPERMASK) == 0)
            {
                return false;
            }
        }
        return true;
    }
}
