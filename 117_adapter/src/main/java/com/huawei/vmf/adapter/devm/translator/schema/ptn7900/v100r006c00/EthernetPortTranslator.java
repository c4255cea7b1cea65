/*
 * Converts Ethernet port settings between the object model and device XML nodes.
 * decodeOtherAttributes and encodeOtherNodes each call a fixed list of per-attribute helpers, most
 * of them inherited; the four FEC threshold helpers are defined here. Decoding reads an element's
 * text and sets an integer only when that text is present. Encoding asks getText for the value's
 * text and writes a child element only when the result is non-empty.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPTNEthernetPortTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;

public class EthernetPortTranslator extends AbstractPTNEthernetPortTranslator
{
    /**
     * Fills mo from node one attribute at a time. The list matches encodeOtherNodes entry for
     * entry, so an attribute added to one list belongs in the other too, in the same place.
     */
    @Override
    protected void decodeOtherAttributes(EthernetPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        decodeAutoFlowctl(mo, node, context);
        decodeForceFlowCtr(mo, node, context);
        decodeWorkMode(mo, node, context);
        decodePortSpeed(mo, node, context);
        decodeMacLoop(mo, node, context);
        decodePhyLoop(mo, node, context);
        decodeLfsEnStatus(mo, node, context);
        decodeMdimode(mo, node, context);
        decodeInterPacketGap(mo, node, context);
        decodeProMode(mo, node, context);
        
        decodeFcsExc(mo, node, context);
        decodeFcsSd(mo, node, context);
        decodeFcsEnable(mo, node, context);
        decodeFcsSwitchType(mo, node, context);
        decodeFcsCheckEnable(mo, node, context);
        
        decodeSendSrsValue(mo, node, context);
        decodeSendGenValue(mo, node, context);
        decodeSendWrnValue(mo, node, context);
        
        decodeRevSrsValue(mo, node, context);
        decodeRevGenValue(mo, node, context);
        decodeRevWrnValue(mo, node, context);
        
        decodeDelayen(mo, node, context);
        decodeNegoMode(mo, node, context);
        decodeDelayDownTime(mo, node, context);
        
        decodeTxPowerTargetValue(mo, node, context);
        decodeTransMode(mo, node, context);
        
        decodeFecMode(mo, node, context);
        decodeSupPortModeCfg(mo, node, context);
        decodeFecPreAlmThrC(mo, node, context);
        decodeFecPreAlmThrP(mo, node, context);
        decodeFecPreRsumThrC(mo, node, context);
        decodeFecPreRsumThrP(mo, node, context);
        decodeClientID(mo, node, context);
        decodeRecvClientID(mo, node, context);
        decodeTxRate(mo, node, context);
        decodeRxRate(mo, node, context);
        
    }
    
    /**
     * Sets fecPreAlmThrC from the element text, so "12" becomes 12, while null or empty text
     * leaves the field as it was. Text that is not a plain decimal integer, such as " 12" or
     * "1.5", makes Integer.valueOf throw NumberFormatException, which is not a
     * SchemaTransformException.
     */
    protected void decodeFecPreAlmThrC(EthernetPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text =
            getAttributeText(node, "/devm/ports/port/ethernetPort/fecPreAlmThrC");
        if (null != text && !"".equals(text))
        {
            mo.setFecPreAlmThrC(Integer.valueOf(text));
        }
    }
    
    /**
     * Same pattern as decodeFecPreAlmThrC: missing or empty text skips the setter, and non-numeric
     * text throws NumberFormatException.
     */
    protected void decodeFecPreAlmThrP(EthernetPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text =
            getAttributeText(node, "/devm/ports/port/ethernetPort/fecPreAlmThrP");
        if (null != text && !"".equals(text))
        {
            mo.setFecPreAlmThrP(Integer.valueOf(text));
        }
    }
    
    /**
     * Same pattern for the C resume threshold; "" or null leaves fecPreRsumThrC unchanged.
     */
    protected void decodeFecPreRsumThrC(EthernetPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text =
            getAttributeText(node, "/devm/ports/port/ethernetPort/fecPreRsumThrC");
        if (null != text && !"".equals(text))
        {
            mo.setFecPreRsumThrC(Integer.valueOf(text));
        }
    }
    
    /**
     * Same pattern for the P resume threshold; "" or null leaves fecPreRsumThrP unchanged.
     */
    protected void decodeFecPreRsumThrP(EthernetPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text =
            getAttributeText(node, "/devm/ports/port/ethernetPort/fecPreRsumThrP");
        if (null != text && !"".equals(text))
        {
            mo.setFecPreRsumThrP(Integer.valueOf(text));
        }
    }
    
    /**
     * Writes under node the same attributes that decodeOtherAttributes reads, in the same order.
     */
    @Override
    protected void encodeOtherNodes(EthernetPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        encodeAutoFlowctl(mo, node, context);
        encodeForceFlowCtr(mo, node, context);
        encodeWorkMode(mo, node, context);
        encodePortSpeed(mo, node, context);
        encodeMacLoop(mo, node, context);
        encodePhyLoop(mo, node, context);
        encodeLfsEnStatus(mo, node, context);
        encodeMdimode(mo, node, context);
        encodeInterPacketGap(mo, node, context);
        encodeProMode(mo, node, context);
        
        encodeFcsExc(mo, node, context);
        encodeFcsSd(mo, node, context);
        encodeFcsEnable(mo, node, context);
        encodeFcsSwitchType(mo, node, context);
        encodeFcsCheckEnable(mo, node, context);
        
        encodeSendSrsValue(mo, node, context);
        encodeSendGenValue(mo, node, context);
        encodeSendWrnValue(mo, node, context);
        
        encodeRevSrsValue(mo, node, context);
        encodeRevGenValue(mo, node, context);
        encodeRevWrnValue(mo, node, context);
        
        encodeDelayen(mo, node, context);
        encodeNeGoMode(mo, node, context);
        encodeDelayDownTime(mo, node, context);
        
        encodeTxPowerTargetValue(mo, node, context);
        encodeTransMode(mo, node, context);
        
        encodeFecMode(mo, node, context);
        encodeSupPortModeCfg(mo, node, context);
        encodeFecPreAlmThrC(mo, node, context);
        encodeFecPreAlmThrP(mo, node, context);
        encodeFecPreRsumThrC(mo, node, context);
        encodeFecPreRsumThrP(mo, node, context);
        encodeClientID(mo, node, context);
        encodeRecvClientID(mo, node, context);
        encodeTxRate(mo, node, context);
        encodeRxRate(mo, node, context);
    }
    
    /**
     * Turns mo's fecPreAlmThrC into text through getText, which also receives the property name,
     * mo and context. When that text is null or "", no fecPreAlmThrC child is created, so no
     * element is written instead of an empty one.
     */
    protected void encodeFecPreAlmThrC(EthernetPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("fecPreAlmThrC",mo.getFecPreAlmThrC(), false, mo, context);
        if (null != text && !"".equals(text))
        {
            INode child =
                NodeFactory.createChild("/devm/ports/port/ethernetPort/fecPreAlmThrC", pnode, false);
            child.setText(text);
        }
    }
    
    /**
     * Same as encodeFecPreAlmThrC for the P alarm threshold; an empty getText result writes no
     * child.
     */
    protected void encodeFecPreAlmThrP(EthernetPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("fecPreAlmThrP",mo.getFecPreAlmThrP(), false, mo, context);
        if (null != text && !"".equals(text))
        {
            INode child =
                NodeFactory.createChild("/devm/ports/port/ethernetPort/fecPreAlmThrP", pnode, false);
            child.setText(text);
        }
    }
    
    /**
     * Same pattern for the C resume threshold, writing ethernetPort/fecPreRsumThrC only when the
     * text is non-empty.
     */
    protected void encodeFecPreRsumThrC(EthernetPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("fecPreRsumThrC",mo.getFecPreRsumThrC(), false, mo, context);
        if (null != text && !"".equals(text))
        {
            INode child =
                NodeFactory.createChild("/devm/ports/port/ethernetPort/fecPreRsumThrC", pnode, false);
            child.setText(text);
        }
    }
    
    /**
     * Same pattern for the P resume threshold, writing ethernetPort/fecPreRsumThrP only when the
     * text is non-empty.
     */
    protected void encodeFecPreRsumThrP(EthernetPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("fecPreRsumThrP",mo.getFecPreRsumThrP(), false, mo, context);
        if (null != text && !"".equals(text))
        {
            INode child =
                NodeFactory.createChild("/devm/ports/port/ethernetPort/fecPreRsumThrP", pnode, false);
            child.setText(text);
        }
    }
    
}
