/*
 * Converts Ethernet port settings between device XML nodes and EthernetPort objects.
 * decodeOtherAttributes reads each setting from the node into the object, and encodeOtherNodes
 * writes each one back as a child node; both are fixed call sequences in the same order. Most
 * steps are inherited. The four FEC pre-alarm and resume thresholds are handled here: each is
 * decoded by parsing the element text as an integer, and encoded through getText, with a child
 * element added only when that text is non-empty. Nothing is kept between calls; all data flows
 * through the object, node and context passed in.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPTNEthernetPortTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;

public class EthernetPortTranslator extends AbstractPTNEthernetPortTranslator
{
    
    /**
     * The steps run in sequence with no error handling. An exception from one step skips every
     * later step and leaves the object partly filled.
     */
    @Override
    protected void decodeOtherAttributes(EthernetPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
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
        
        // The four threshold decoders called here are defined in this class.
        decodeFecPreAlmThrC(mo, node, context);
        
        decodeFecPreAlmThrP(mo, node, context);
        
        decodeFecPreRsumThrC(mo, node, context);
        
        decodeFecPreRsumThrP(mo, node, context);
        
        decodeClientID(mo,node,context);
        
        decodeRecvClientID(mo, node, context);
        
        decodeTxRate(mo, node, context);
		
        decodeRxRate(mo, node, context);

    }

    /**
     * 解析端口FEC门限fecPreAlmThrC
     * 
     * @param mo port
     * @param node node
     * @param context context
     * @throws SchemaTransformException 
     */
    protected void decodeFecPreAlmThrC(EthernetPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A missing or empty element leaves the value already on the object untouched rather than
        // clearing it.
        String text = getAttributeText(node, "/devm/ports/port/ethernetPort/fecPreAlmThrC");
        if (null == text || "".equals(text))
        {
            return;
        }
        // Integer.valueOf needs plain decimal digits with an optional sign. "30" gives 30, while
        // "3.0", " 30" or a value past the int range throws NumberFormatException, which is
        // unchecked and not a SchemaTransformException.
        mo.setFecPreAlmThrC(Integer.valueOf(text));  
    }

    /**
     * 解析端口FEC门限fecPreAlmThrP
     * 
     * @param mo port
     * @param node node
     * @param context context
     * @throws SchemaTransformException 
     */
    protected void decodeFecPreAlmThrP(EthernetPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Same rules as fecPreAlmThrC: empty text is skipped, and text that is not an integer
        // throws NumberFormatException.
        String text = getAttributeText(node, "/devm/ports/port/ethernetPort/fecPreAlmThrP");
        if (null == text || "".equals(text))
        {
            return;
        }
        mo.setFecPreAlmThrP(Integer.valueOf(text));
        
    }

    /**
     * 解析端口FEC门限fecPreRsumThrC
     * 
     * @param mo port
     * @param node node
     * @param context context
     * @throws SchemaTransformException 
     */
    protected void decodeFecPreRsumThrC(EthernetPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Same parsing rules as the two alarm thresholds above.
        String text = getAttributeText(node, "/devm/ports/port/ethernetPort/fecPreRsumThrC");
        if (null == text || "".equals(text))
        {
            return;
        }
        mo.setFecPreRsumThrC(Integer.valueOf(text));
    }

    /**
     * 解析端口FEC门限fecPreRsumThrP
     * 
     * @param mo port
     * @param node node
     * @param context context
     * @throws SchemaTransformException 
     */
    protected void decodeFecPreRsumThrP(EthernetPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Same parsing rules; this is the last of the four thresholds read here.
        String text = getAttributeText(node, "/devm/ports/port/ethernetPort/fecPreRsumThrP");
        if (null == text || "".equals(text))
        {
            return;
        }
        mo.setFecPreRsumThrP(Integer.valueOf(text));
    }
    
    /**
     * Runs the encoders in the same sequence as decodeOtherAttributes, with no error handling. If
     * one step fails, the parent node keeps only the children added before it.
     */
    @Override
    protected void encodeOtherNodes(EthernetPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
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
        
        encodeClientID(mo,node,context);
        
        encodeRecvClientID(mo, node, context);
        
        encodeTxRate(mo, node, context);
		
        encodeRxRate(mo, node, context);
        
    }
    
    /**
     * encodeFecPreAlmThrC
     * 
     * @param mo port
     * @param pnode parent Node
     * @param context context
     */
    protected void encodeFecPreAlmThrC(EthernetPort mo, INode pnode,
        ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // getText turns the threshold into text under the property name fecPreAlmThrC. If it
        // yields null or an empty string, no element is created, so an unset threshold is left out
        // of the node rather than written empty.
        String text = getText("fecPreAlmThrC",
            mo.getFecPreAlmThrC(),
            false,
            mo,
            context);
        if (null == text || "".equals(text))
        {
            return;
        }
        // The child is created at the full element path under the given parent node, and only then
        // receives its text.
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/fecPreAlmThrC", pnode, false);
        child.setText(text);
    }
    
    /**
     * encodeFecPreAlmThrP
     * 
     * @param mo port
     * @param pnode parent Node
     * @param context context
     */
    protected void encodeFecPreAlmThrP(EthernetPort mo, INode pnode,
        ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Same rule as encodeFecPreAlmThrC: empty text means no fecPreAlmThrP element is added.
        String text = getText("fecPreAlmThrP",
            mo.getFecPreAlmThrP(),
            false,
            mo,
            context);
        if (null == text || "".equals(text))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/fecPreAlmThrP", pnode, false);
        child.setText(text);
    }

    /**
     * encodeFecPreRsumThrC
     * 
     * @param mo port
     * @param pnode parent Node
     * @param context context
     */
    protected void encodeFecPreRsumThrC(EthernetPort mo, INode pnode,
        ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Same rule: empty text means no fecPreRsumThrC element is added.
        String text = getText("fecPreRsumThrC",
            mo.getFecPreRsumThrC(),
            false,
            mo,
            context);
        if (null == text || "".equals(text))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/fecPreRsumThrC", pnode, false);
        child.setText(text);
    }
    
    /**
     * encodeFecPreRsumThrP
     *
     * @param mo port
     * @param pnode parent Node
     * @param context context
     */
    protected void encodeFecPreRsumThrP(EthernetPort mo, INode pnode,
        ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("fecPreRsumThrP",
            mo.getFecPreRsumThrP(),
            false,
            mo,
            context);
        if (null == text || "".equals(text))
        {
            return;
        }
        // This path must match the one decodeFecPreRsumThrP reads, or a value written out would
        // not be read back.
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/fecPreRsumThrP", pnode, false);
        child.setText(text);
    }
   
}
