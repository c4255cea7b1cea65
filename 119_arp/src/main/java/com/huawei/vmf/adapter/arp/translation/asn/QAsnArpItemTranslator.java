package com.huawei.vmf.adapter.arp.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArpItem;
import com.huawei.vmf.adapter.arp.common.Utility;
import com.huawei.vmf.adapter.arp.translation.asn.spec.QAsnArpItemSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * translates the l3vpn QAsnArpItem asn to the ArpStaticTable mo
 * 
 */

public class QAsnArpItemTranslator extends AbstractAsnTranslator<QAsnArpItem, ArpStaticTable> {
    /**
     * operation flag: add
     */
    public static final int ARP_STATIC_TABLE_OBJECT_ADD = 0x01;

    /**
     * operation flag: delete
     */
    public static final int ARP_STATIC_TABLE_OBJECT_DEL = (1 << 1);

    /**
     * operation flag: macAddr
     */
    public static final int ARP_STATIC_TABLE_MACADDR_MASK = (1 << 2);

    /**
     * operation flag: type
     */
    public static final int ARP_STATIC_TABLE_TYPE_MASK = (1 << 3);

    /**
     * operation flag: ifName
     */
    public static final int ARP_STATIC_TABLE_OUTIF_MASK = (1 << 4);

    /**
     * operation flag: peVid
     */
    public static final int ARP_STATIC_TABLE_VLAN_MASK = (1 << 5);

    /**
     * QAsnArpItem mask list (empty)
     */
    public static final Object[][] Z_QASN_ARP_ITEM_MASKS = {};

    /**
     * list(<propertyName,mask>)
     */
    private static final Object[][] Z_ARP_STATIC_TABLE_MASKS = {{"macAddr", ARP_STATIC_TABLE_MACADDR_MASK},
            {"ifName", ARP_STATIC_TABLE_OUTIF_MASK}, {"peVid", ARP_STATIC_TABLE_VLAN_MASK}};

    /**
     * One spec translator instance is shared by every decode and encode call on this translator,
     * so it must not keep per-call state.
     */
    private QAsnArpItemSpecTranslator qasnArpItemSpecTranslator = new QAsnArpItemSpecTranslator();

    /**
     * {@inheritDoc}
     * 
     * @throws VMFException VMFException
     */
    @Override
    public void decode(QAsnArpItem asn, ArpStaticTable mo, IAsnTranslationContext context) throws VMFException {
        // check illegal parameters
        if (asn == null || mo == null) {
            // A null message or target is ignored silently rather than reported, so the caller
            // gets no error and nothing is written to the context.
            return;
        }

        // set common key reference properties
        L3vpnInstance vpninstance = (L3vpnInstance) context.getProperty(L3vpnInstance.class.getName());
        // The key reference properties come from the owning L3vpnInstance, which an earlier
        // translator must have put into the context; if it is absent, this line throws a
        // NullPointerException.
        mo.setDeployStatus(vpninstance.getDeployStatus());
        mo.setDevID(vpninstance.getDevID());
        mo.setVrfName(vpninstance.getVrfName());
        mo.setVrID(vpninstance.getVrID());

        // decode key properties
        qasnArpItemSpecTranslator.decodeKeyProperties(asn, mo, context);

        // decode objProperties
        decodeArpStaticTable(asn, mo, context);

        // if it is delete mode, return
        if (isDelete(0, asn.poOperMask, context)) {
            // In delete mode nothing after this point may be decoded; the return is kept as the
            // place for later decoding steps.
            return;
        }

    }

    /**
     * decode arpstatictable
     * 
     * @param asn QAsnArpItem
     * @param mo ArpStaticTable
     * @param context IAsnTranslationContext
     * @throws VMFException VMFException
     */
    public void decodeArpStaticTable(QAsnArpItem asn, ArpStaticTable mo, IAsnTranslationContext context)
            throws VMFException {
        // The key and MAC address are set before the object is registered in the context, so later
        // steps and translators see a keyed object.
        mo.setIpAddr(strValue(asn.ipAddr));

        qasnArpItemSpecTranslator.decodeMacAddr(asn, mo, context);

        // add mo to context
        context.addProperty(ArpStaticTable.class.getName(), mo);

        // sets the oper type of the object, delete modes will discard other attributes
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);

        // if delete mode, break;
        if (operType.equals(EOperationType.DELETE)) {
            // On delete, only the key fields and the MAC address are kept; peVid and change
            // records are skipped, and the operation type already marks the object as deleted.
            return;
        }

        // delete the entry before it is created again
        Utility.deleteBeforeCreate(mo, operType);

        // peVid, -1 means no vlan
        if (asn.poVlan != null && -1 != asn.poVlan.intValue()) {
            // A poVlan of -1 means no VLAN. Both -1 and null leave peVid as null, so a stale VLAN
            // never survives a re-decode.
            mo.setPeVid(asn.poVlan);
        } else {
            mo.setPeVid(null);
        }

        // Judge whether is the scene of modifyInstance
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            // if the change mask is empty, then donot record the modify opertype;
            if (null == asn.poOperMask || 0 == asn.poOperMask.intValue()) {
                // In a modify, an empty or absent operation mask means no ARP field changed, so no
                // change record is written.
                return;
            }

            // The vrfName is recorded with the same old and new value. It records that the owning
            // instance was touched without changing its VRF.
            L3vpnInstance vpn = (L3vpnInstance) context.getProperty(L3vpnInstance.class.getName());

            // record a vrfName modify on the owning vpn instance
            context.getTransactionContext().addChangeRecord(L3vpnInstance.class)
                    .addModify(vpn, new PropertyChangeItem("vrfName", vpn.getVrfName(), vpn.getVrfName()));

            // Delete is checked before add, so a mask with both bits set is recorded as a delete.
            // For example, 0x03 gives a delete.
            IMOChangeRecord<ArpStaticTable> recorder = context.getTransactionContext().addChangeRecord(
                    ArpStaticTable.class);

            // if the arp info have been deleted, record a delete.
            // Else if the arp info have been added, record a create,
            // else record the changed properties.
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, ARP_STATIC_TABLE_OBJECT_DEL)) {
                recorder.addDelete(mo);
            } else if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, ARP_STATIC_TABLE_OBJECT_ADD)) {
                recorder.addCreate(mo);
            } else {
                // Only macAddr, ifName and peVid are tracked per property. The type mask has no
                // property entry here, so a type change alone records nothing.
                setChanged(mo, Z_ARP_STATIC_TABLE_MASKS, asn.poOperMask, context);
            }
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @throws VMFException VMFException
     */
    @Override
    public void encode(ArpStaticTable mo, QAsnArpItem asn, IAsnTranslationContext context) throws VMFException {
        // check illegal parameters
        if (asn == null || mo == null) {
            // A null argument leaves the message untouched and raises no error.
            return;
        }

        // encode key properties
        qasnArpItemSpecTranslator.encodeKeyProperties(mo, asn, context);

        // encode ArpStaticTable
        encodeArpStaticTable(mo, asn, context);

        // encode to qasn arpitem macaddr
        qasnArpItemSpecTranslator.encodeMacAddr(mo, asn, context);
    }

    /**
     * encode arpstatictable
     * 
     * @param mo ArpStaticTable
     * @param asn QAsnArpItem
     * @param context IAsnTranslationContext
     * @throws VMFException VMFException
     */
    public void encodeArpStaticTable(ArpStaticTable mo, QAsnArpItem asn, IAsnTranslationContext context)
            throws VMFException {
        // arp flag
        int mask = 0;

        // encode properties
        asn.ipAddr = getBytes(mo.getIpAddr());

        // encode macaddr
        asn.macAddr = getBytes(mo.getMacAddr());

        // encode vid property
        asn.poVlan = intValue(mo.getPeVid());

        // set changed flag
        mask |= setChangeMask(mo, context, Z_ARP_STATIC_TABLE_MASKS, 0, 0);

        // get oper type
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnArpItem> getAsnClass() {
        // This class pair is how the framework finds this translator for QAsnArpItem and
        // ArpStaticTable.
        return QAsnArpItem.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<ArpStaticTable> getMoClass() {
        return ArpStaticTable.class;
    }

}
