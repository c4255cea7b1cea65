/*
 * Maps one ASN hop record to and from BiStaticCrLspStateInfo, covering the name, LSR type, forward
 * and reverse labels and next hops, run and deploy status, the user label, and bandwidth lists
 * through the spec translator. Decoding sets the name, registers the target and derives add or
 * delete from the hop's poOperMask. On a delete it stops there. Otherwise it copies each field
 * through value helpers that take a property name and the mask table, then marks changed
 * properties from poOperMask. Encoding writes every field, ORs the table-based change mask into
 * poOperMask, and sets poOperResult last.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BiStaticCrLspStateInfo;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLspHopSpecTranslator;

public class QAsnLspHopTranslator extends AbstractAsnTranslator<QAsnLspHop, BiStaticCrLspStateInfo>
{
    private QAsnLspHopSpecTranslator qasnLspHopSpecTranslator = new QAsnLspHopSpecTranslator();

    /**
     * The change flags are distinct powers of two, so several can share one mask; a change to the
     * in-label (1) and the next hop (16) gives 17.
     */
    public static final int RI_IINLABEL_CHG = 1;

    public static final int RI_OINCOMINGIFKEY_CHG = 2;

    public static final int RI_IOUTLABEL_CHG = 4;

    public static final int RI_OOUTGOINGIFKEY_CHG = 8;

    public static final int RI_STRNEXTHOP_CHG = 16;

    public static final int RI_IDEPLOYSTATUS_CHG = 32;

    public static final int RI_IENABLESTATUS_CHG = 64;

    public static final int RI_IRUNSTATUS_CHG = 0x80;

    public static final int RI_LSTBANDWIDTHATTR_CHG = 0x100;

    public static final int RI_IMTU_CHG = 0x200;

    public static final int RI_STRUSERLABEL_CHG = 0x400;

    /**
     * Maps model property names to the change bits above; for example, forwardOutLabel maps to 4
     * (RI_IOUTLABEL_CHG) and lspStatus maps to 128 (0x80, RI_IRUNSTATUS_CHG). Properties not
     * listed here, such as lsrRole and the backward fields, have no bit.
     */
    private static final Object[][] Z_BI_STATIC_CR_LSP_STATE_INFO_MASKS = new Object[][]
    { {"forwardInLabel", 1}
    , {"forwardOutLabel", 4}
    , {"forwardOutIf", 8}
    , {"forwardNextHop", 16}
    , {"lspStatus", 128}

    };

    @Override
    public void decode(QAsnLspHop source, BiStaticCrLspStateInfo target, IAsnTranslationContext context) throws VMFException
    {
        // A null source or target makes decode a no-op.
        if ((null == source) || (null == target))
        {
            return;
        }
        // --allow properties
        qasnLspHopSpecTranslator.decodeKeyProperties(source, target, context);

        // ---top class properties
        decodeBiStaticCrLspStateInfo(source, target, context);

        // ---only need keep key property
        if (this.isDelete(0, source.poOperMask, context))
        {
            // For a delete, the bandwidth lists are skipped, so the target holds only key
            // properties and the LSP name.
            return;
        }

        // The bandwidth lists are decoded after the scalar fields and only for non-delete
        // operations.
        qasnLspHopSpecTranslator.decodeLstBandWidthAttr(source, target, context);
        qasnLspHopSpecTranslator.decodePolstRevBandWidth(source, target, context);

    }

    public void decodeBiStaticCrLspStateInfo(QAsnLspHop source, BiStaticCrLspStateInfo target,
            IAsnTranslationContext context) throws VMFException
    {
        // The name is set before the delete check, so even a deleted record carries it.
        target.setLspName(strValue(source.strHopName));

        context.addProperty(BiStaticCrLspStateInfo.class.getName(), target);
        // Unlike the pair translator, the add or delete decision here is driven by the hop's own
        // poOperMask.
        EOperationType operType = this.setAddOrDeleted(target, 0, 0, source.poOperMask, context);

        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        target.setLsrRole(integerValue(source.iLsrType, "lsrRole", Z_BI_STATIC_CR_LSP_STATE_INFO_MASKS, target, context));
        // Labels are read with longValue here, but encode writes them back through intValue.
        target.setForwardInLabel(longValue(source.iInLabel, "forwardInLabel", Z_BI_STATIC_CR_LSP_STATE_INFO_MASKS, target,
                context));
        target.setForwardOutLabel(longValue(source.iOutLabel, "forwardOutLabel", Z_BI_STATIC_CR_LSP_STATE_INFO_MASKS,
                target, context));
        target.setForwardNextHop(strValue(source.strNextHop, "forwardNextHop", Z_BI_STATIC_CR_LSP_STATE_INFO_MASKS,
                target, context));
        target.setLspStatus(integerValue(source.iRunStatus, "lspStatus", Z_BI_STATIC_CR_LSP_STATE_INFO_MASKS, target,
                context));

        target.setBackwardInLabel(longValue(source.poRevInLabel, "backwardInLabel", Z_BI_STATIC_CR_LSP_STATE_INFO_MASKS,
                target, context));
        target.setBackwardOutLabel(longValue(source.poRevOutLabel, "backwardOutLabel", Z_BI_STATIC_CR_LSP_STATE_INFO_MASKS,
                target, context));
        target.setBackwardNextHop(strValue(source.poRevNextHop, "backwardNextHop", Z_BI_STATIC_CR_LSP_STATE_INFO_MASKS,
                target, context));
        // Deploy status and user label are passed with no mask table, so no table entry is
        // consulted for them.
        target.setDeployStatus(integerValue(source.iDeployStatus, "iDeployStatus", (Object[][]) null, target, context));
        target.setUserLabel(strValue(source.userLabel, "userLabel", (Object[][]) null, target, context));

        // Runs after every field is set and compares the table against poOperMask to flag changed
        // properties on the target.
        this.setChanged(target, Z_BI_STATIC_CR_LSP_STATE_INFO_MASKS, source.poOperMask, context);

    }

    @Override
    public void encode(BiStaticCrLspStateInfo source, QAsnLspHop target, IAsnTranslationContext context)
            throws VMFException
    { // ---only provide properties provide value
        if ((null == target) || (null == source))
        {
            return;
        }
        context.addProperty(BiStaticCrLspStateInfo.class.getName(), source);
        // --allow properties
        qasnLspHopSpecTranslator.encodeKeyProperties(source, target, context);

        encodeBiStaticCrLspStateInfo(source, target, context);

        qasnLspHopSpecTranslator.encodeLstBandWidthAttr(source, target, context);
        qasnLspHopSpecTranslator.encodePolstRevBandWidth(source, target, context);


        
        // The operation result is set last, after all fields and the bandwidth lists have been
        // written.
        target.poOperResult = getAsnOperResult(source, context);
    }

    public void encodeBiStaticCrLspStateInfo(BiStaticCrLspStateInfo source, QAsnLspHop target, IAsnTranslationContext context)
            throws VMFException

    {
        // Starts empty and collects bits by OR from the table-driven mask below.
        int mask = 0;

        target.strHopName = getBytes(source.getLspName());
        target.iLsrType = intValue(source.getLsrRole());

        // The forward labels, next hop and run status are written unconditionally, whether or not
        // they changed.
        target.iInLabel = intValue(source.getForwardInLabel());
        target.iOutLabel = intValue(source.getForwardOutLabel());
        target.strNextHop = getBytes(source.getForwardNextHop());
        target.iRunStatus = intValue(source.getLspStatus());

        target.poRevInLabel = intValue(source.getBackwardInLabel());
        target.poRevOutLabel = intValue(source.getBackwardOutLabel());
        target.poRevNextHop = getBytes(source.getBackwardNextHop());

        // Bits come from the model's changes matched against the table, for example 4 when
        // forwardOutLabel changed.
        mask |= setChangeMask(source, context, Z_BI_STATIC_CR_LSP_STATE_INFO_MASKS, 0, 0);
        // Merges the new bits into whatever mask the target already holds, instead of replacing
        // it.
        target.poOperMask = getOperMask(target.poOperMask, mask);
        // Deploy status is assigned as is, with no intValue conversion, unlike the other integer
        // fields.
        target.iDeployStatus = source.getDeployStatus();
        target.userLabel=getBytes(source.getUserLabel());

    }

    @Override
    public Class<QAsnLspHop> getAsnClass()
    {
        return QAsnLspHop.class;
    }

    @Override
    public Class<BiStaticCrLspStateInfo> getMoClass()
    {
        return BiStaticCrLspStateInfo.class;
    }

}
