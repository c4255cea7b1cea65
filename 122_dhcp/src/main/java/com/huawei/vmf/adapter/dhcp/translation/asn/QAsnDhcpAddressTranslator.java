/*
 * Translates between a QAsnDhcpAddress message and a DhcpRelayIfCfg with its relay server address
 * and giaddr children. decode copies the device, interface and VR keys from an Interface already
 * stored in the context and stores the resulting config in the context. It then builds one server
 * address and one giaddr from the same message, and each helper reads its keys back from that
 * stored config. In a MODIFY operation the helpers also add create or delete change records,
 * chosen from the message mask and an interface-level mask kept in the context under
 * "QAsnSAP_poOperMask". encode goes the other way and writes the first server address and first
 * giaddr back into a single message.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpAddress;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.dhcp.common.Utility;
import com.huawei.vmf.adapter.dhcp.translation.asn.spec.QAsnDhcpAddressSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayGiaddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayServerAddr;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * the class for qasn dhcp address translator.
 *
 */
public class QAsnDhcpAddressTranslator extends
                                      AbstractAsnTranslator<QAsnDhcpAddress, DhcpRelayIfCfg> {
    /**
     * The (empty) change mask table for DHCP relay giaddr properties.
     */
    public static final Object[][] z_dhcpRelayGiaddrMasks = new Object[][] {

    };

    /**
     * The (empty) change mask table for DHCP relay server address properties.
     */
    public static final Object[][] z_dhcpRelayServerAddrMasks = new Object[][] {

    };

    /**
     * The (empty) change mask table for DHCP address properties.
     */
    public static final Object[][] z_qasnDhcpAddressMasks = new Object[][] {

    };
    /**
     * Address-level mask flags: value 2 requests deletion and 1 requests addition of the relay
     * entry; an interface-level mask equal to 1 also forces an addition in MODIFY operations.
     */
    private static final int OPER_MASK_ADDR_DEL = 2;

    private static final int OPER_MAST_ADDR_ADD = 1;

    private static final int OPER_MAST_IF_ADD = 1;

    /**
     * Delegate for the message's key properties and spec keys, used by both decode and encode.
     */
    private QAsnDhcpAddressSpecTranslator qasnDhcpAddressSpecTranslator = new QAsnDhcpAddressSpecTranslator();

    /**
     * see {@link com.huawei.vmf.adapter.framework.translation.asn.
     *      AbstractAsnTranslator#decode(java.lang.Object, java.lang.Object, 
     *      com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)}.
     * 
     */
    @Override
    public void decode(QAsnDhcpAddress asn, DhcpRelayIfCfg mo, IAsnTranslationContext context) throws VMFException {
        // A null message or object ends the decode with no change.
        if (asn == null || mo == null) {
            return;
        }

        // The Interface must already be in the context under its class name; its device ID,
        // interface name and VR ID become the config's keys.
        Interface interfaceInstance = (Interface) context.getProperty(Interface.class.getName());

        mo.setDevID(interfaceInstance.getDevID());
        mo.setInterfaceName(interfaceInstance.getIfName());
        mo.setVrID(interfaceInstance.getVrID());
        qasnDhcpAddressSpecTranslator.decodeKeyProperties(asn, mo, context);
        qasnDhcpAddressSpecTranslator.decodeQAsnDhcpAddressSpecKeys(asn, mo, context);

        // Stored before the child helpers run, because each of them reads its device, VR and
        // interface keys from this context entry.
        context.addProperty(DhcpRelayIfCfg.class.getName(), mo);

        // When the mask leads to DELETE, only the config itself is decoded and no children are
        // built.
        EOperationType operType = this.setAddOrDeleted(mo, 0, 0, asn.poOperMask,
            context);

        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // The single address in the message becomes both a server address and a giaddr, each
        // wrapped in its own one-element list.
        DhcpRelayServerAddr dhcpRelayServerAddr = new DhcpRelayServerAddr();
        decodeDhcpRelayServerAddr(asn, dhcpRelayServerAddr, context);
        List<DhcpRelayServerAddr> dhcpRelayServerAddrs = new ArrayList<DhcpRelayServerAddr>();
        dhcpRelayServerAddrs.add(dhcpRelayServerAddr);
        mo.addDhcpRelayServerAddrs(dhcpRelayServerAddrs);

        DhcpRelayGiaddr dhcpRelayGiaddr = new DhcpRelayGiaddr();
        decodeDhcpRelayGiaddr(asn, dhcpRelayGiaddr, context);
        List<DhcpRelayGiaddr> dhcpRelayGiaddrs = new ArrayList<DhcpRelayGiaddr>();
        dhcpRelayGiaddrs.add(dhcpRelayGiaddr);
        mo.addDhcpRelayGiaddrs(dhcpRelayGiaddrs);
    }

    /**
     * the function for decode dhcp relay giaddr.
     * 
     * @param asn the qasn object
     * @param mo the mo object
     * @param context the asn translation context
     * @throws VMFException while create exception
     */
    public void decodeDhcpRelayGiaddr(QAsnDhcpAddress asn, DhcpRelayGiaddr mo, IAsnTranslationContext context)
                                                                                                              throws VMFException {
        DhcpRelayIfCfg dhcpRelayIfCfg = (DhcpRelayIfCfg) context.getProperty(DhcpRelayIfCfg.class.getName());

        mo.setDevID(dhcpRelayIfCfg.getDevID());
        mo.setVrID(dhcpRelayIfCfg.getVrID());
        mo.setInterfaceName(dhcpRelayIfCfg.getInterfaceName());

        // In a MODIFY operation values are converted directly; otherwise the converters also take
        // a property name and the giaddr mask table.
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            mo.setGiAddr(strValue(asn.strIpAddress));
            mo.setOptionCode(asn.iDhcpOptionCode);
            mo.setVendorClass(strValue(asn.strDhcpText));
        } else {
            mo.setGiAddr(strValue(asn.strIpAddress, "giAddr", z_dhcpRelayGiaddrMasks, mo, context));
            mo.setOptionCode(integerValue(asn.iDhcpOptionCode, "optionCode", z_dhcpRelayGiaddrMasks, mo, context));
            mo.setVendorClass(strValue(asn.strDhcpText, "vendorClass", z_dhcpRelayGiaddrMasks, mo, context));
        }

        // Only option code 60 marks the entry as vendor-specific; for any other or missing code
        // the vendor class is replaced by the "-" placeholder, which encode turns back into null.
        if (null != asn.iDhcpOptionCode && asn.iDhcpOptionCode.intValue() == 60) {
            mo.setIsVendor(true);
        } else {
            mo.setIsVendor(false);
            mo.setVendorClass("-");
        }

        // A missing or -1 option code is stored as 0; for example an absent code in the message
        // ends up as 0 here, and encodeDhcpRelayGiaddr maps that 0 back to null.
        if (mo.getOptionCode() == null || mo.getOptionCode().intValue() == -1) {
            mo.setOptionCode(0);
        }

        context.addProperty(DhcpRelayGiaddr.class.getName(), mo);

        EOperationType operType = this.setAddOrDeleted(mo, 0, 0, asn.poOperMask,
            context);

        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // Runs only for non-DELETE results, with the operation type returned just above.
        Utility.deleteBeforeCreate(mo, operType);

        if (EOperationType.MODIFY.equals(context.getOperType())) {

            // The interface mask defaults to -1 when the context has no "QAsnSAP_poOperMask"
            // entry; a present value is parsed from its string form, so a non-numeric one throws
            // NumberFormatException.
            int iIfOperMask = -1;
            Object sapPoOperMask = context.getProperty("QAsnSAP_poOperMask");

            if (null != sapPoOperMask) {
                iIfOperMask = Integer.parseInt(sapPoOperMask.toString());
            }

            // Without an address mask no change record is added, even when the interface mask
            // requests an addition.
            if (null == asn.poOperMask) {
                return;
            }

            // Delete is checked first, so it wins when both the delete and add bits are flagged. A
            // mask of -1 is excluded explicitly and selects neither branch on its own, which
            // leaves only an interface mask of 1 to trigger a create.
            if (asn.poOperMask.intValue() != -1 && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, OPER_MASK_ADDR_DEL)) {
                context.getTransactionContext().addChangeRecord(DhcpRelayGiaddr.class).addDelete(mo);
            } else if (OPER_MAST_IF_ADD == iIfOperMask || asn.poOperMask.intValue() != -1 && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, OPER_MAST_ADDR_ADD)) {
                // 如果poOperMask，或者iIfOperMask是1,添加
                context.getTransactionContext().addChangeRecord(DhcpRelayGiaddr.class).addCreate(mo);
            } else {
                return;
            }
        }

    }

    /**
     * the function for decode dhcp relay server addr.
     * 
     * @param asn the qasn object
     * @param mo the mo object
     * @param context the asn translation context
     * @throws VMFException while create exception
     */
    public void decodeDhcpRelayServerAddr(QAsnDhcpAddress asn, DhcpRelayServerAddr mo, IAsnTranslationContext context)
                                                                                                                      throws VMFException {
        DhcpRelayIfCfg dhcpRelayIfCfg = (DhcpRelayIfCfg) context.getProperty(DhcpRelayIfCfg.class.getName());

        mo.setDevID(dhcpRelayIfCfg.getDevID());
        mo.setVrID(dhcpRelayIfCfg.getVrID());
        mo.setInterfaceName(dhcpRelayIfCfg.getInterfaceName());

        if (EOperationType.MODIFY.equals(context.getOperType())) {
            mo.setServerAddr(strValue(asn.strIpAddress));
            mo.setOptionCode(asn.iDhcpOptionCode);
            mo.setVendorClass(strValue(asn.strDhcpText));
        } else {
            mo.setServerAddr(strValue(asn.strIpAddress, "serverAddr", z_dhcpRelayServerAddrMasks, mo, context));
            mo.setOptionCode(integerValue(asn.iDhcpOptionCode, "optionCode", z_dhcpRelayServerAddrMasks, mo, context));
            mo.setVendorClass(strValue(asn.strDhcpText, "vendorClass", z_dhcpRelayServerAddrMasks, mo, context));
        }

        if (null != asn.iDhcpOptionCode && asn.iDhcpOptionCode.intValue() == 60) {
            mo.setIsVendor(true);
        } else {
            mo.setIsVendor(false);
            mo.setVendorClass("-");
        }

        if (mo.getOptionCode() == null || mo.getOptionCode().intValue() == -1) {
            mo.setOptionCode(0);
        }

        // Unlike the giaddr path, a null vendor class is also replaced with "-" here, which covers
        // option 60 entries that carried no text.
        if (null == mo.getVendorClass()) {
            mo.setVendorClass("-");
        }

        context.addProperty(DhcpRelayServerAddr.class.getName(), mo);

        EOperationType operType = this.setAddOrDeleted(mo, 0, 0, asn.poOperMask,
            context);

        // The server address path has no deleteBeforeCreate step and goes straight to the change
        // records for MODIFY operations.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        if (EOperationType.MODIFY.equals(context.getOperType())) {

            int iIfOperMask = -1;
            Object sapPoOperMask = context.getProperty("QAsnSAP_poOperMask");

            if (null != sapPoOperMask) {
                iIfOperMask = Integer.parseInt(sapPoOperMask.toString());
            }
            if (null == asn.poOperMask) {
                return;
            }

            // Same choice as for the giaddr: a delete record first, then a create when the
            // interface mask is 1 or the add bit is set, otherwise no record.
            if (asn.poOperMask.intValue() != -1 && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, OPER_MASK_ADDR_DEL)) {
                context.getTransactionContext().addChangeRecord(DhcpRelayServerAddr.class).addDelete(mo);
            } else if (OPER_MAST_IF_ADD == iIfOperMask || asn.poOperMask.intValue() != -1 && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, OPER_MAST_ADDR_ADD)) {
                context.getTransactionContext().addChangeRecord(DhcpRelayServerAddr.class).addCreate(mo);
            } else {
                return;
            }
        }
    }

    /**
     * see {@link com.huawei.vmf.adapter.framework.translation.asn.
     *      AbstractAsnTranslator#encode(java.lang.Object, java.lang.Object, 
     *      com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)}.
     * 
     */
    @Override
    public void encode(DhcpRelayIfCfg mo, QAsnDhcpAddress asn, IAsnTranslationContext context) throws VMFException {
        // A null message or object leaves the message unchanged.
        if (asn == null || mo == null) {
            return;
        }

        qasnDhcpAddressSpecTranslator.encodeKeyProperties(mo, asn, context);

        // Only the first child of each list is written. The giaddr is written second, so when both
        // exist its address, option code and text overwrite those of the server address in the
        // same message fields.
        if (!CollectionUtils.isEmpty(mo.getDhcpRelayServerAddrs())) {
            encodeDhcpRelayServerAddr(mo.getDhcpRelayServerAddrs().iterator().next(), asn, context);
        }

        if (!CollectionUtils.isEmpty(mo.getDhcpRelayGiaddrs())) {
            encodeDhcpRelayGiaddr(mo.getDhcpRelayGiaddrs().iterator().next(), asn, context);
        }
    }

    /**
     * the function for encode dhcp relay giaddr.
     * 
     * @param mo the mo object
     * @param asn the qasn object
     * @param context the asn translation context
     * @throws VMFException while create exception
     */
    public void encodeDhcpRelayGiaddr(DhcpRelayGiaddr mo, QAsnDhcpAddress asn, IAsnTranslationContext context)
                                                                                                              throws VMFException {
        int mask = 0;
        asn.strIpAddress = getBytes(mo.getGiAddr());
        // Reverses the decode normalisation: option code 0 and the "-" vendor class both become
        // null, and this changes the object itself before its values are copied into the message.
        if (mo.getOptionCode() != null && mo.getOptionCode().intValue() == 0) {
            mo.setOptionCode(null);
        }

        if (mo.getVendorClass() != null && "-".equals(mo.getVendorClass())) {
            mo.setVendorClass(null);
        }
        asn.iDhcpOptionCode = intValue(mo.getOptionCode());
        asn.strDhcpText = getBytes(mo.getVendorClass());
        // The change mask from the giaddr table is merged into any operation mask the message
        // already holds.
        mask = mask | setChangeMask(mo, context, z_dhcpRelayGiaddrMasks, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * the function for encode dhcp relay server addr.
     * 
     * @param mo the mo object
     * @param asn the qasn object
     * @param context the asn translation context
     * @throws VMFException while create exception
     */
    public void encodeDhcpRelayServerAddr(DhcpRelayServerAddr mo, QAsnDhcpAddress asn, IAsnTranslationContext context)
                                                                                                                      throws VMFException {

        // Unlike the giaddr, option code 0 is kept as is here; only the "-" vendor class is
        // cleared before copying.
        asn.strIpAddress = getBytes(mo.getServerAddr());

        if (mo.getVendorClass() != null && "-".equals(mo.getVendorClass())) {
            mo.setVendorClass(null);
        }

        asn.iDhcpOptionCode = intValue(mo.getOptionCode());
        asn.strDhcpText = getBytes(mo.getVendorClass());

        int mask = 0;
        // The server address table's change mask is merged the same way into the message's
        // existing operation mask.
        mask = mask | setChangeMask(mo, context, z_dhcpRelayServerAddrMasks, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * see {@link com.huawei.vmf.adapter.framework.translation.asn.
     *      AbstractAsnTranslator#getAsnClass()}.
     * 
     */
    @Override
    public Class<QAsnDhcpAddress> getAsnClass() {
        // Together with getMoClass, names the message and object types this translator pairs.
        return QAsnDhcpAddress.class;
    }

    /**
     * see {@link com.huawei.vmf.adapter.framework.translation.asn.
     *      AbstractAsnTranslator#getMoClass()}.
     * 
     */
    @Override
    public Class<DhcpRelayIfCfg> getMoClass() {
        return DhcpRelayIfCfg.class;
    }
}
