/*
 * Extends the PTN optical-info translator with the fields this device carries.
 * decodeOtherAttributes calls one helper per field, and each helper copies one value from the
 * port's opticalInfo node into OpticalInfo. encodeOtherNodes writes back a smaller set: warning
 * thresholds, rx/tx standards, ALS settings, and the tunable channel and type. The tunable-type
 * and channel-number pair is overridden here. Decode reads the text only when the node exists and
 * maps it through the meta-info service under the field's own key. Encode creates the child under
 * pnode only when getText returns non-null, so a missing value leaves no empty element.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPTNOpticalInfoTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

public class OpticalInfoTranslator extends AbstractPTNOpticalInfoTranslator
{
    @Override
    protected void decodeOtherAttributes(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Power readings, alarm thresholds, vendor data, wavelength and distance are decoded here,
        // but encodeOtherNodes below does not write them.
        decodeOptAlsState(mo, node, context);
        
        decodeWaveLength(mo, node, context);
        
        decodeTransDistance(mo, node, context);
        
        decodeOpticalFiberType(mo, node, context);
        
        decodeOpticalType(mo, node, context);
        
        decodeOptRxLowWarn(mo, node, context);
        
        decodeOptRxHighWarn(mo, node, context);
        
        decodeOptTxHighWarn(mo, node, context);
        
        decodeOptTxLowWarn(mo, node, context);
        
        decodeOptRxStandard(mo, node, context);
        
        decodeOptTxStandard(mo, node, context);
        
        decodeOptDirectionType(mo, node, context);
        
        decodeOptRemark(mo, node, context);
        
        decodeOptTranServType(mo, node, context);
        
        decodeOptRxHighAlarm(mo, node, context);
        
        decodeOptRxLowAlarm(mo, node, context);
        
        decodeOptTxHighAlarm(mo, node, context);
        
        decodeOptTxLowAlarm(mo, node, context);
        
        decodeOptRxPower(mo, node, context);
        
        decodeOptTxPower(mo, node, context);
        
        decodeVendorName(mo, node, context);
        
        decodeVendorPN(mo, node, context);
        
        decodeOptAlsEnableState(mo, node, context);
        
        decodeOptAlsTimeOpen(mo, node, context);
        
        decodeOptAlsTimeClose(mo, node, context);
        
        decodeOptAlsTimeTest(mo, node, context);
        //光传送模式(发光等级)
        decodeOptTransMode(mo, node, context);
        //光可调类型
        decodeOpticalTunableType(mo, node, context);
        //波道号
        decodeWaveLengthChannelNum(mo, node, context);
        
    }
    
    @Override
    protected void encodeOtherNodes(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        //接收上限光功率预告警门限
        encodeOptRxHighWarn(mo, pnode, context);
        //接收下限光功率预告警门限
        encodeOptRxLowWarn(mo, pnode, context);
        //收发标准
        encodeOptRxStandard(mo, pnode, context);
        //发送上限光功率预告警门限
        encodeOptTxHighWarn(mo, pnode, context);
        //发送下限光功率预告警门限
        encodeOptTxLowWarn(mo, pnode, context);
        
        //收发标准
        encodeOptTxStandard(mo, pnode, context);
        
        // The ALS enable state and its open, close and test times are encoded as one group, right
        // after the tx standard.
        encodeOptAlsEnableState(mo, pnode, context);
        
        encodeOptAlsTimeOpen(mo, pnode, context);
        
        encodeOptAlsTimeClose(mo, pnode, context);
        
        encodeOptAlsTimeTest(mo, pnode, context);
        //光可调波道
        encodewaveLengthChannelNum(mo, pnode, context);
        //光可调类型
        encodeOpticalTunableType(mo, pnode, context);
    }
    
    @Override
    protected void decodeOpticalTunableType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The value stays null when the node is absent, and in that case the meta-info decode is
        // called with null.
        String opticalTunableType = null;
        INode OptDirectionType =
            INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/opticalTunableType");
        if (null != OptDirectionType)
        {
            // The text is read through the parent node with the full path, not from the child node
            // just selected.
            opticalTunableType = getAttributeText(node, "/devm/ports/port/opticalInfo/opticalTunableType");
        }
        // The raw text is mapped through the meta-info entry keyed "opticalTunableType" before it
        // is stored.
        mo.setOpticalTunableType(this.getMetaInfoService().decode("opticalTunableType",
            opticalTunableType));
        
    }
    
    @Override
    protected void decodeWaveLengthChannelNum(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String waveLengthChannelNum = null;
        INode OptDirectionType =
            INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/waveLengthChannelNum");
        // This follows the same pattern as the tunable type: the presence check runs first, then
        // the text is read by its full path.
        if (null != OptDirectionType)
        {
            waveLengthChannelNum = getAttributeText(node, "/devm/ports/port/opticalInfo/waveLengthChannelNum");
        }
        // The stored channel number is whatever the meta-info decode returns for key
        // "waveLengthChannelNum", including for null input.
        mo.setWaveLengthChannelNum(this.getMetaInfoService().decode("waveLengthChannelNum",
            waveLengthChannelNum));
        
    }

    @Override
    protected void encodewaveLengthChannelNum(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
    throws SchemaTransformException
    {
    
        // The key "waveLengthChannelNum" matches the decode key, so the meta-info mapping is
        // applied in both directions.
        String waveLengthChannelNum = getText("waveLengthChannelNum", mo.getWaveLengthChannelNum(), true, mo, context);
        if (null == waveLengthChannelNum)
        {
            return;
        }
        // The child is created under pnode at the full opticalInfo path only after a non-null
        // value is known.
        INode waveLengthChannelNumNode =
            NodeFactory.createChild("/devm/ports/port/opticalInfo/waveLengthChannelNum", pnode, false);
        waveLengthChannelNumNode.setText(waveLengthChannelNum);
    }
    
    @Override
    protected void encodeOpticalTunableType(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    
        String opticalTunableType =
            getText("opticalTunableType", mo.getOpticalTunableType(), true, mo, context);
        // A null text ends the method before any node is created.
        if (null == opticalTunableType)
        {
            return;
        }
        // The node is created under pnode at the opticalTunableType path, mirroring the
        // channel-number encoder above.
        INode opticalTunableTypeNode =
            NodeFactory.createChild("/devm/ports/port/opticalInfo/opticalTunableType", pnode, false);
        opticalTunableTypeNode.setText(opticalTunableType);
    }
}
