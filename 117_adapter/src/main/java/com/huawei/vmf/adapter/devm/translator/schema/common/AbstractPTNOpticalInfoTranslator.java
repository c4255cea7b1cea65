/*
 * Converts optical-module data between OpticalInfo objects and a schema node tree whose elements
 * sit under /devm/ports/port/opticalInfo. On decode, decodeKeyAttributes fills identity fields
 * from the Port stored in the translation context and from the parent node's position.
 * decodeOtherAttributes then runs one decoder per element. Each decoder selects the child, reads
 * its text and stores it in one of three ways: as is, through the meta-info service, or parsed as
 * a number. On encode, encode picks between building a port node with position and an empty
 * opticalInfo, emitting only the empty opticalInfo, or writing the configurable elements straight
 * into the given node. The OpticalInfoMetaInfo installed by the constructor is shared by every
 * decoder and encoder that maps enumerated text.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.OpticalInfoMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declared as a concrete class, but its constructor is protected, so instances come from
 * subclasses or from code in this package.
 */
public class AbstractPTNOpticalInfoTranslator extends AbstractOpticalInfoTranslator {
    
    /**
     * Written to rxPower and txPower before they are parsed; it equals Integer.MAX_VALUE minus
     * one, 2147483646, and remains whenever no reading is parsed.
     */
    private static final int OPTICAL_INVALID = 0x7FFFFFFE;
    
    /**
     * Handed as the fallback argument to the inherited parseInt for the ALS times, waveLength and
     * transDistance.
     */
    private static final int DEFAUT_INVALID_VALUE = -1;
    
    protected AbstractPTNOpticalInfoTranslator() {
        // The meta-info service must be set here, before any decode or encode call, because most
        // enumerated fields go through getMetaInfoService().
        super("/devm/ports/port/opticalInfo", FeatureName.DEVM);
        setMetaInfoService(new OpticalInfoMetaInfo());
    }

    @Override
    protected void decodeKeyAttributes(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Order matters: decodeParentAttr first copies the Port's entPosition into position, then
        // decodePosition overwrites it with the parent node's own position text when that text
        // exists.
        decodeParentAttr(mo, node, context);        
        decodePosition(mo, node, context);
    }
    
    protected void decodeOptAlsState(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // Each element decoder follows this pattern: read the text only when the element exists,
        // otherwise keep null. Here the result, null included, goes to the meta-info decode, and
        // whatever that returns is stored, so an absent element still overwrites optAlsState.
        String text = null;
        INode optAlsState = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optAlsState");
        if (null != optAlsState) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optAlsState");
        }
        mo.setOptAlsState(getMetaInfoService().decode("optAlsState", text));
    }
    
    protected void decodeOptDirectionType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        // Same pattern as optAlsState: the meta-info result for optDirectionType is stored even
        // when the element is absent and text is null.
        INode optDirectionType = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optDirectionType");
        if (null != optDirectionType) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optDirectionType");
        }
        mo.setOptDirectionType(getMetaInfoService().decode("optDirectionType", text));
    }
    
    protected void decodeOptRemark(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optRemark = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optRemark");
        if (null != optRemark) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optRemark");
        }
        // Stored without conversion; an absent element sets optRemark to null rather than keeping
        // an earlier value.
        mo.setOptRemark(text);
    }
    
    @Override
    protected void decodeOptRxHighAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optRxHighAlarm = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optRxHighAlarm");
        if (null != optRxHighAlarm) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optRxHighAlarm");
        }
        // An absent or empty element returns without calling the setter, so the OpticalInfo keeps
        // whatever value it already held. Text that is not numeric is logged and likewise leaves
        // it.
        if (text == null || text.equals("")) {
            return;
        }
        try {
            // Alarm thresholds are scaled by ten and then truncated toward zero by the int cast,
            // for example "2.5" gives 25 and "-7.5" gives -75.
            mo.setOptRxHighAlarm((int)(Float.parseFloat(text) * 10));
        } catch (NumberFormatException e) {
            getLogger().error("......The optRxHighAlarm[" + text + "] is not numeric");
        }
        
    }
    
    @Override
    protected void decodeOptRxHighWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optRxHighWarn = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optRxHighWarn");
        if (null != optRxHighWarn) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optRxHighWarn");
        }
        if (text == null || text.equals("")) {
            return;
        }
        try {
            // Warning thresholds are not scaled; the double is truncated toward zero, so "-7.9" is
            // stored as -7, and values outside int range clamp to Integer.MIN_VALUE or MAX_VALUE
            // under Java's narrowing rules.
            mo.setOptRxHighWarn((int)Double.parseDouble(text));
        } catch (NumberFormatException e) {
            getLogger().error("......The optRxHighWarn[" + text + "] is not numeric");
        }
        
    }
    
    @Override
    protected void decodeOptRxLowAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optRxLowAlarm = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optRxLowAlarm");
        if (null != optRxLowAlarm) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optRxLowAlarm");
        }
        if (text == null || text.equals("")) {
            return;
        }
        try {
            // Same scaling as optRxHighAlarm: "-7.5" is stored as -75.
            mo.setOptRxLowAlarm((int)(Float.parseFloat(text) * 10));
        } catch (NumberFormatException e) {
            getLogger().error("......The optRxLowAlarm[" + text + "] is not numeric");
        }
        
    }
    
    @Override
    protected void decodeOptRxLowWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optRxLowWarn = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optRxLowWarn");
        if (null != optRxLowWarn) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optRxLowWarn");
        }
        if (text == null || text.equals("")) {
            return;
        }
        
        try {
            // Unscaled and truncated like optRxHighWarn.
            mo.setOptRxLowWarn((int)Double.parseDouble(text));
        } catch (NumberFormatException e) {
            getLogger().error("......The optRxLowWarn[" + text + "] is not numeric");
        }
        
    }
    
    protected void decodeOptRxPower(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // Reset to OPTICAL_INVALID first, so that a missing, empty or too-short rxPower element
        // still overwrites any earlier reading instead of leaving a stale one. A non-numeric
        // prefix also leaves the field at OPTICAL_INVALID after this reset.
        mo.setRxPower(OPTICAL_INVALID);
        String text = null;
        INode optRxPower = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/rxPower");
        if (null != optRxPower) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/rxPower");
        }
        if (text == null || text.equals("")) {
            return;
        }
        
        // Trimming comes before the length test, so surrounding spaces count neither toward the
        // three-character minimum nor toward the suffix that is cut off.
        text = text.trim();
        if (text.length() <= 3) {
            return;
        }
        // Drops exactly the last three characters as a suffix: for "-2.50" followed by any three
        // characters the prefix "-2.50" parses to -2.5, which is stored as -25. The error message
        // logs the whole trimmed text, suffix included.
        String textRX = text.substring(0, text.length() - 3);
        try {
            mo.setRxPower((int)(Float.parseFloat(textRX) * 10));
        } catch (NumberFormatException e) {
            getLogger().error("......The rxPower[" + text + "] is not numeric");
        }
    }
    
    protected void decodeOptRxStandard(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optRxStandard = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optRxStandard");
        if (null != optRxStandard) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optRxStandard");
        }
        // The optRxStandard element is kept in RxUserBaseLine as raw text, null when absent;
        // encodeOptRxStandard writes it back under the same element name.
        mo.setRxUserBaseLine(text);
    }
    
    @Override
    protected void decodeOptTxHighAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optTxHighAlarm = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTxHighAlarm");
        if (null != optTxHighAlarm) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optTxHighAlarm");
        }
        if (text == null || text.equals("")) {
            return;
        }
        try {
            // Scaled by ten like the receive alarms.
            mo.setOptTxHighAlarm((int)(Float.parseFloat(text) * 10));
        } catch (NumberFormatException e) {
            getLogger().error("......The optTxHighAlarm[" + text + "] is not numeric");
        }
        
    }
    
    @Override
    protected void decodeOptTxHighWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optTxHighWarn = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTxHighWarn");
        if (null != optTxHighWarn) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optTxHighWarn");
        }
        if (text == null || text.equals("")) {
            return;
        }
        try {
            // Unscaled and truncated toward zero like the receive warnings.
            mo.setOptTxHighWarn((int)Double.parseDouble(text));
        } catch (NumberFormatException e) {
            getLogger().error("......The optTxHighWarn[" + text + "] is not numeric");
        }
        
    }
    
    @Override
    protected void decodeOptTxLowAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optTxLowAlarm = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTxLowAlarm");
        if (null != optTxLowAlarm) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optTxLowAlarm");
        }
        if (text == null || text.equals("")) {
            return;
        }
        try {
            mo.setOptTxLowAlarm((int)(Float.parseFloat(text) * 10));
        } catch (NumberFormatException e) {
            getLogger().error("......The optTxLowAlarm[" + text + "] is not numeric");
        }
        
    }
    
    @Override
    protected void decodeOptTxLowWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optTxLowWarn = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTxLowWarn");
        if (null != optTxLowWarn) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optTxLowWarn");
        }
        if (text == null || text.equals("")) {
            return;
        }
        try {
            mo.setOptTxLowWarn((int)Double.parseDouble(text));
        } catch (NumberFormatException e) {
            getLogger().error("......The optTxLowWarn[" + text + "] is not numeric");
        }
    }
    
    protected void decodeOptTxPower(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        
        // Uses the same reset, trim, suffix-cut and scale steps as rxPower, so a missing or
        // malformed txPower leaves OPTICAL_INVALID in the field.
        mo.setTxPower(OPTICAL_INVALID);
        String text = null;
        INode optTxPower = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/txPower");
        if (null != optTxPower) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/txPower");
        }
        if (text == null || text.equals("")) {
            return;
        }
        
        text = text.trim();
        if (text.length() <= 3) {
            return;
        }
        // Removes the three-character suffix from the trimmed transmit text before parsing; text
        // of three characters or fewer returned early.
        String textRX = text.substring(0, text.length() - 3);
        try {
            mo.setTxPower((int)(Float.parseFloat(textRX) * 10));
        } catch (NumberFormatException e) {
            getLogger().error("......The txPower[" + text + "] is not numeric");
        }
    }
    
    protected void decodeOptTxStandard(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optTxStandard = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTxStandard");
        if (null != optTxStandard) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optTxStandard");
        }
        // Raw text, or null when the element is absent, goes into TxUserBaseLine;
        // encodeOptTxStandard reads it back from there.
        mo.setTxUserBaseLine(text);
    }
    
    @Override
    protected void decodeVendorName(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode vendorName = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/vendorName");
        if (null != vendorName) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/vendorName");
        }
        // Stored as is; an absent element sets vendorName to null.
        mo.setVendorName(text);
    }
    
    @Override
    protected void decodeOpticalFiberType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode opticalFiberType = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/opticalFiberType");
        if (null != opticalFiberType) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/opticalFiberType");
        }
        // An absent element passes null to the meta-info decode, and its result replaces any
        // earlier value.
        mo.setOpticalFiberType(getMetaInfoService().decode("opticalFiberType", text));
    }
    
    @Override
    protected void decodeOpticalType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode opticalType = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/opticalType");
        if (null != opticalType) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/opticalType");
        }
        mo.setOpticalType(getMetaInfoService().decode("opticalType", text));
    }
    
    @Override
    protected void decodeOtherAttributes(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        
        // Apart from optTranServType, which sets both type and name, each decoder defined in this
        // class writes a different field of mo. No value passes from one call to the next, so the
        // order below decides nothing about the results.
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
        
        // The ALS enable state and its three timers are decoded together, matching the encoders
        // that write them back out in encodeOtherNodes.
        decodeOptAlsEnableState(mo, node, context);
        decodeOptAlsTimeOpen(mo, node, context);
        decodeOptAlsTimeClose(mo, node, context);
        decodeOptAlsTimeTest(mo, node, context);
        
        // Transmission mode, tunable type and wavelength channel number are decoded after the ALS
        // group.
        decodeOptTransMode(mo, node, context);
        decodeOpticalTunableType(mo, node, context);
        decodeWaveLengthChannelNum(mo, node, context);
    }
    
    protected void decodeOptAlsEnableState(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode iNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optAlsEnableState");
        if (null != iNode) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optAlsEnableState");
        }
        mo.setOptAlsEnableState(getMetaInfoService().decode("optAlsEnableState", text));
    }
    
    protected void decodeOptAlsTimeOpen(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode iNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optAlsTimeOpen");
        if (null != iNode) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optAlsTimeOpen");
        }
        // Raw text, which may be null, goes to parseInt with -1 as its fallback argument; the same
        // holds for the close and test timers below.
        mo.setOptAlsTimeOpen(parseInt(text, DEFAUT_INVALID_VALUE));
    }
    
    protected void decodeOptAlsTimeClose(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode iNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optAlsTimeClose");
        if (null != iNode) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optAlsTimeClose");
        }
        mo.setOptAlsTimeClose(parseInt(text, DEFAUT_INVALID_VALUE));
    }
    
    protected void decodeOptAlsTimeTest(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode iNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optAlsTimeTest");
        if (null != iNode) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optAlsTimeTest");
        }
        mo.setOptAlsTimeTest(parseInt(text, DEFAUT_INVALID_VALUE));
    }
    
    protected void decodeOpticalTunableType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optDirectionType =
            INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/opticalTunableType");
        if (optDirectionType != null) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/opticalTunableType");
        }
        // Decoded through the meta-info service under the key "opticalTunableType", which
        // encodeOpticalTunableType also uses.
        mo.setOpticalTunableType(getMetaInfoService().decode("opticalTunableType", text));
    }
    
    protected void decodePosition(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // Position lives on the port element, so it is read from the parent node with the
        // port-level path rather than from the opticalInfo node.
        INode parentNopde = node.getParent();
        if (null != parentNopde) {
            String text = getAttributeText(parentNopde, "/devm/ports/port/position");
            // With no parent or no position text the method returns, keeping the position that
            // decodeParentAttr may already have set, and entPosition is left as it was.
            if (null == text) {
                return;
            }
            // The same text goes into both position and entPosition.
            mo.setPosition(text);
            mo.setEntPosition(text);
        }
    }

    @Override
    protected void decodeWaveLength(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        
        String text = null;
        INode iNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/waveLength");
        if (null != iNode) {
        text = getAttributeText(node, "/devm/ports/port/opticalInfo/waveLength");
        }
        
        // Unlike transDistance, an empty or absent waveLength returns without touching the field.
        if (text == null || text.equals("")) {
            return;
        }
        
        String newText = null;
        // The first run of decimal digits is kept: "abc1550.12" yields "1550", because the match
        // stops at the dot. A leading minus sign is dropped, so "-5" yields "5". Text with no
        // digit leaves newText null for parseInt's fallback.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            newText = matcher.group(0);
        }
        mo.setWaveLength(parseInt(newText, DEFAUT_INVALID_VALUE));
        
    }

    
    @Override
    protected void decodeTransDistance(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        
        String text = null;
        INode iNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/transDistance");
        if (null != iNode) {
        text = getAttributeText(node, "/devm/ports/port/opticalInfo/transDistance");
        }
        // The text is handed to parseInt without digit extraction, so unlike waveLength any
        // non-digit characters reach parseInt as they are.
        mo.setTransDistance(parseInt(text, DEFAUT_INVALID_VALUE));
    }
    
    protected void decodeOptTranServType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = null;
        INode optDirectionType = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTranServType");
        if (null != optDirectionType) {
            text = getAttributeText(node, "/devm/ports/port/opticalInfo/optTranServType");
        }
        // The type is decoded from the unmodified text before underscores are replaced, so the
        // meta-info lookup sees the original spelling.
        mo.setOptTranServType(getMetaInfoService().decode("optTranServType", text));
        if (null != text) {
            // The display name swaps underscores for hyphens, so "A_B_C" becomes "A-B-C"; a null
            // text leaves the name null.
            text = text.replace('_', '-');
        }
        mo.setOptTranServName(text);
    }
    
    @Override
    protected void encode(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        
        // For a get with no GETOPTICAL property, a port node is built carrying position and an
        // empty opticalInfo, followed by the configurable elements. When GETOPTICAL is present,
        // only an empty opticalInfo is added under pnode. A non-get writes the configurable
        // elements directly into pnode with no port wrapper.
        if (context.isGet()) {
            Object getopticalService = context.getContext().getProperty("GETOPTICAL");
            if (getopticalService == null) {
                INode node = createNode(pnode);
                addOperation(mo, node, context);
                encodeKeyNodes(mo, node, context);
                // A delete returns after the key nodes, so the port node carries only the
                // operation, position and an empty opticalInfo.
                if (context.isDelete(mo)) {
                    return;
                }
                encodeOtherNodes(mo, node, context);
            } else {
                encodeOpticalNode(pnode);
            }
        } else {
            encodeOtherNodes(mo, pnode, context);
        }
    }

    private INode createNode(INode pnode)
        throws SchemaTransformException {
        // Creates the port element that holds the position and opticalInfo children for a get
        // request.
        return NodeFactory.createChild("/devm/ports/port", pnode, true);
    }
    
    protected void encodeEntIndex(INode pnode) throws SchemaTransformException {
        NodeFactory.createChild("/devm/ports/port/entIndex", pnode, false);
    }
    
    @Override
    protected void encodeKeyNodes(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // Position is written before the opticalInfo element, so it is the first child of the new
        // port node.
        encodePosition(mo, node, context);
        encodeOpticalNode(node);
    }
    
    protected void encodeOpticalNode(INode pnode)
        throws SchemaTransformException {
        NodeFactory.createChild("/devm/ports/port/opticalInfo", pnode, false);
    }
    
    @Override
    protected void encodeOptRxHighWarn(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // When getText returns null no element is created, so the element is left out of the
        // request instead of being sent empty; the other encoders here follow the same rule.
        String text = getText("optRxHighWarn", mo.getOptRxHighWarn(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optRxHighWarn", pnode, false);
        child.setText(text);
    }
    
    @Override
    protected void encodeOptRxLowWarn(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("optRxLowWarn", mo.getOptRxLowWarn(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optRxLowWarn", pnode, false);
        child.setText(text);
    }
    
    protected void encodeOptRxStandard(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // The model field RxUserBaseLine pairs with the optRxStandard element, the reverse of the
        // mapping in decodeOptRxStandard.
        String text = getText("RxUserBaseLine", mo.getRxUserBaseLine(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optRxStandard", pnode, false);
        child.setText(text);
    }
    
    @Override
    protected void encodeOptTxHighWarn(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("optTxHighWarn", mo.getOptTxHighWarn(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optTxHighWarn", pnode, false);
        child.setText(text);
    }
    
    @Override
    protected void encodeOptTxLowWarn(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("optTxLowWarn", mo.getOptTxLowWarn(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optTxLowWarn", pnode, false);
        child.setText(text);
    }
    
    protected void encodeOptTxStandard(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // TxUserBaseLine is written to the optTxStandard element, mirroring decodeOptTxStandard.
        String text = getText("TxUserBaseLine", mo.getTxUserBaseLine(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optTxStandard", pnode, false);
        child.setText(text);
        
    }
    
    @Override
    protected void encodeOtherNodes(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // Only thresholds, baselines, ALS settings, wavelength channel number and tunable type are
        // encoded; measured readings such as rxPower and txPower are decode-only here.
        encodeOptRxHighWarn(mo, pnode, context);
        encodeOptRxLowWarn(mo, pnode, context);
        encodeOptRxStandard(mo, pnode, context);
        encodeOptTxHighWarn(mo, pnode, context);
        encodeOptTxLowWarn(mo, pnode, context);
        encodeOptTxStandard(mo, pnode, context);
        
        encodeOptAlsEnableState(mo, pnode, context);
        encodeOptAlsTimeOpen(mo, pnode, context);
        encodeOptAlsTimeClose(mo, pnode, context);
        encodeOptAlsTimeTest(mo, pnode, context);
        encodewaveLengthChannelNum(mo, pnode, context);
        encodeOpticalTunableType(mo, pnode, context);
        
    }
    
    protected void encodeOpticalTunableType(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // Encodes the tunable type under the same meta-info key that decodeOpticalTunableType uses
        // for reading it.
        String text = getText("opticalTunableType", mo.getOpticalTunableType(), true, mo, context);
        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/opticalTunableType", pnode, false);
        
        child.setText(text);
    }
    
    protected void encodeOptAlsEnableState(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // The ALS enable state and timers are looked up with the meta-info keys that their
        // decoders use.
        String text = getText("optAlsEnableState", mo.getOptAlsEnableState(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optAlsEnableState", pnode, false);
        child.setText(text);
    }
    
    protected void encodeOptAlsTimeOpen(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("optAlsTimeOpen", mo.getOptAlsTimeOpen(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optAlsTimeOpen", pnode, false);
        child.setText(text);
    }
    
    protected void encodeOptAlsTimeClose(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("optAlsTimeClose", mo.getOptAlsTimeClose(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optAlsTimeClose", pnode, false);
        child.setText(text);        
    }
    
    protected void encodeOptAlsTimeTest(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("optAlsTimeTest", mo.getOptAlsTimeTest(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optAlsTimeTest", pnode, false);
        child.setText(text);        
    }
    
    @Override
    protected void encodePosition(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // The value comes from getPosition but is looked up under the key "entPosition". It is
        // written to the port-level position element, the same path decodePosition reads from the
        // parent node.
        String text = getText("entPosition", mo.getPosition(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/position", pnode, false);
        child.setText(text);
    }
    
    private void decodeParentAttr(OpticalInfo mo, INode node, ISchemaTranslationContext context) {
        // The Port must already be stored in the context under its class name. If it is missing,
        // or any of its five position fields is null, nothing is copied; the port's name is logged
        // only when the Port itself exists.
        Port port = (Port)context.getValue(Port.class.getName());
        if (null == port || null == port.getEntPosition() || null == port.getSubSlotID()
            || null == port.getSlotID() || null == port.getChassisID() || null == port.getParentRelPosition()) {
            if (null != port) {
                getLogger().error("......The port[" + port.getName() + "]");
            }
            return;
        }
        
        // During increase sync entIndex is not copied, so mo keeps whatever entIndex it already
        // had; all other position fields are copied in every case.
        if (!context.isIncreaseSync()) {
            mo.setEntIndex(port.getEntIndex());
        }
        mo.setPosition(port.getEntPosition());
        mo.setChassisID(port.getChassisID());
        mo.setSlotID(port.getSlotID());
        mo.setSubSlotID(port.getSubSlotID());
        mo.setParentRelPosition(port.getParentRelPosition());
    }
    
}
