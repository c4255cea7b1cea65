/*
 * Translates the ARP backup profile name carried on a QAsnArp into RbsProfile and RbpInterface
 * change records, and encodes a profile name back into the QAsnArp. Decode reads the SAP oper mask
 * from the context and takes the Interface stored there. It builds a key-only RbpInterface from
 * that Interface and looks up the stored binding by ifName and devID. It then compares the old and
 * new profile names. An empty new name removes the old binding, and a different name removes the
 * old binding before binding to the new profile. A SAP delete removes the binding and stops. Every
 * change is written to the transaction context that the translation context carries.
 */
package com.huawei.vmf.adapter.arp.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnArp;
import com.huawei.vmf.adapter.arp.common.Utility;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.rbs.model.RbpInterface;
import com.huawei.vmf.adapter.fservice.rbs.model.RbsProfile;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

/**
 * QAsnArp.asn to RbsProfile translator
 * 
 */
public class QAsnArpRbsProfileTranslator extends AbstractAsnTranslator<QAsnArp, RbsProfile> {
    /**
     * sap mask:proactive add
     */
    public static final int SAP_ADD_MASK = 0x01;

    /**
     * sap mask:proactive del
     */
    public static final int SAP_DEL_MASK = 0x02;

    /**
     * arp mask:arpBackupProfileStr
     */
    public static final int ARP_BACKUP_PROFILE_STR_MASK = 0x20;

    /**
     * {@inheritDoc}
     * 
     * @throws VMFException VMFException
     */
    @Override
    public void decode(QAsnArp asn, RbsProfile mo, IAsnTranslationContext context) throws VMFException {
        // check illegal parameters
        if (asn == null || mo == null) {
            return;
        }

        // ifmMask stays -1 when the context has no SAP oper mask, so it matches neither
        // SAP_ADD_MASK nor SAP_DEL_MASK.
        int ifmMask = getIfmMask(context);

        Interface interfaceInstance = getInterface(ifmMask, asn.poCompOperMask, context);

        if (interfaceInstance == null) {
            return;
        }

        RbpInterface rbpIf = getRbpInterface(interfaceInstance);

        RbpInterface oldRbpIf = queryRbpInterfaceFromDb(rbpIf, context);

        String newProfileName = StringUtil.globalString(asn.poArpBackupProfileStr);

        // With no stored binding the old name counts as "", so such an interface only counts as
        // unchanged when the new name is also "".
        String oldProfileName = oldRbpIf == null ? "" : oldRbpIf.getRbpName();

        // An unchanged name ends decode, except on a SAP delete, which must still remove the
        // binding.
        if (Objects.equals(newProfileName, oldProfileName) && ifmMask != SAP_DEL_MASK) {
            return;
        }

        Context transContext = context.getTransactionContext();
        // deleteRbpIf only logs a warning when no stored binding exists, so clearing an unbound
        // interface records nothing.
        if (StringUtil.isEmpty(newProfileName)) {
            deleteRbpIf(oldRbpIf, interfaceInstance, transContext.addChangeRecord(RbsProfile.class),
                    transContext.addChangeRecord(RbpInterface.class));
        } else {
            if (!oldProfileName.isEmpty()) {
                // On a SAP delete the old binding is removed and decode returns without binding to
                // the new name. Utility.isSupportDelDev on the ifName chooses between the ordinary
                // change records and the DB change records.
                if (ifmMask == SAP_DEL_MASK) {
                    if (Utility.isSupportDelDev(interfaceInstance.getIfName())) {
                        deleteRbpIf(oldRbpIf, interfaceInstance, transContext.addChangeRecord(RbsProfile.class),
                                transContext.addChangeRecord(RbpInterface.class));
                    } else {
                        deleteRbpIf(oldRbpIf, interfaceInstance, transContext.addDBChangeRecord(RbsProfile.class),
                                transContext.addDBChangeRecord(RbpInterface.class));
                    }
                    return;
                }
                // For a renamed profile, the old binding is removed here before the new one is
                // added below.
                deleteRbpIf(oldRbpIf, interfaceInstance, transContext.addChangeRecord(RbsProfile.class),
                        transContext.addChangeRecord(RbpInterface.class));

            }
            decodeRbsProfile(newProfileName, interfaceInstance, mo, rbpIf, context);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @throws VMFException VMFException
     */
    @Override
    public void encode(RbsProfile mo, QAsnArp asn, IAsnTranslationContext context) throws VMFException {
        // check illegal parameters
        if (asn == null || mo == null) {
            return;
        }

        // only a non-empty profile name is encoded
        if (null != mo.getRbpName() && !mo.getRbpName().isEmpty()) {
            // The name is sent as UTF-8 bytes. A null or empty name leaves poArpBackupProfileStr
            // as it was.
            asn.poArpBackupProfileStr = mo.getRbpName().getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnArp> getAsnClass() {
        return QAsnArp.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<RbsProfile> getMoClass() {
        return RbsProfile.class;
    }

    private int getIfmMask(IAsnTranslationContext context) {
        int ifmMask = -1;
        Object sapPoOperMask = context.getProperty("QAsnSAP_poOperMask");
        if (null != sapPoOperMask) {
            // The mask is read through toString, so parseInt throws NumberFormatException if the
            // stored value is not an integer.
            ifmMask = Integer.parseInt(sapPoOperMask.toString());
        }
        return ifmMask;
    }

    private Interface getInterface(int ifmMask, Integer mask, IAsnTranslationContext context) {
        // In a plain modify, decode is skipped unless bit 0x20 (ARP_BACKUP_PROFILE_STR_MASK) is
        // set in poCompOperMask. SAP add and SAP delete always go on.
        if (isModify(ifmMask, context) && !AsnTranslatorUtil.isMaskChanged(mask, ARP_BACKUP_PROFILE_STR_MASK)) {
            return null;
        }

        Interface interfaceInstance = (Interface) context.getProperty(Interface.class.getName());

        // ifName is empty
        if (interfaceInstance == null || StringUtil.isEmpty(interfaceInstance.getIfName())) {
            return null;
        }

        return interfaceInstance;
    }

    /*
     * sap proactive not modify, arpBackupProfileStr modify mask has not ARP_BACKUP_PROFILE_STR_MASK
     */
    private boolean isModify(int ifmMask, IAsnTranslationContext context) {
        // For example, MODIFY with ifmMask -1 gives true, and MODIFY with ifmMask 0x02 gives
        // false. Any operation other than MODIFY gives false.
        return EOperationType.MODIFY.equals(context.getOperType()) && ifmMask != SAP_ADD_MASK && ifmMask != SAP_DEL_MASK;
    }

    private RbpInterface getRbpInterface(Interface interfaceInstance) {
        // This key-only object is the query template, and for a new binding it is also the
        // RbpInterface that gets created.
        RbpInterface rbpIf = new RbpInterface();
        rbpIf.setDevID(interfaceInstance.getDevID());
        rbpIf.setVrID(interfaceInstance.getVrID());
        rbpIf.setIfName(interfaceInstance.getIfName());
        rbpIf.setDeployStatus(interfaceInstance.getDeployStatus());
        return rbpIf;
    }

    private RbpInterface queryRbpInterfaceFromDb(RbpInterface rbpIf, IAsnTranslationContext context) throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultDao(context.getTransactionContext());
        Collection<RbpInterface> lstRbpIf = dao.queryByFields(RbpInterface.class, new String[] {"ifName", "devID"},
                Arrays.asList(rbpIf), false);

        // Only the first match is used. A null or empty result means the interface has no stored
        // binding.
        return lstRbpIf == null || lstRbpIf.isEmpty() ? null : lstRbpIf.iterator().next();
    }

    private void deleteRbpIf(RbpInterface rbpIf, Interface interfaceInstance,
            IMOChangeRecord<RbsProfile> rbpChangeRecord, IMOChangeRecord<RbpInterface> crdRbpIf) {
        if (rbpIf == null) {
            getLogger().warn("deleteRbpIf rbpIf is null, ifm is {}", interfaceInstance);
            return;
        }

        // The profile lists only the removed interface. It is recorded as a modify of
        // rbpInterfaces, while the interface itself is recorded as a delete.
        RbsProfile mo = new RbsProfile();
        mo.setDevID(rbpIf.getDevID());
        mo.setVrID(rbpIf.getVrID());
        mo.setRbpName(rbpIf.getRbpName());
        mo.setRbpInterfaces(Arrays.asList(rbpIf));

        rbpChangeRecord.addModify(mo, Arrays.asList("rbpInterfaces"));
        crdRbpIf.addDelete(rbpIf);

        // Attaching the profile as a key reference ties it to this Interface.
        interfaceInstance.addKeyRefMo(mo);
    }

    private void decodeRbsProfile(String newProfileName, Interface interfaceInstance, RbsProfile mo, RbpInterface rbpIf,
            IAsnTranslationContext context) {
        mo.setDevID(interfaceInstance.getDevID());
        mo.setVrID(interfaceInstance.getVrID());
        mo.setRbpName(newProfileName);
        mo.addRbpInterfaces(Collections.singletonList(rbpIf));
        // Copying the name after it is set keeps the profile and the new binding in agreement.
        rbpIf.setRbpName(mo.getRbpName());

        IMOChangeRecord<RbsProfile> rbpChangeRecord = context.getTransactionContext().addChangeRecord(RbsProfile.class);
        rbpChangeRecord.addModify(mo, Arrays.asList("rbpInterfaces"));

        IMOChangeRecord<RbpInterface> crdRbpIf = context.getTransactionContext().addChangeRecord(RbpInterface.class);
        crdRbpIf.addCreate(rbpIf);

        // The new binding is recorded as a create in both the ordinary change records and the DB
        // change records.
        IMOChangeRecord<RbpInterface> crdDBRbpIf = context.getTransactionContext().addDBChangeRecord(RbpInterface.class);
        crdDBRbpIf.addCreate(rbpIf);

        interfaceInstance.addKeyRefMo(mo);
    }
}
