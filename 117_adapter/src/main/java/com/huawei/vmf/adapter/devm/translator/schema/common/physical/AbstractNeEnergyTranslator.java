/*
 * Converts NeEnergyInfo objects to and from /devm/neEnergyInfos/neEnergyInfo nodes, covering a
 * position key and four power figures. Decoding reads each child element's text and parses the
 * power values as doubles, which become null when the text is not numeric. When the text is blank,
 * it logs an error and leaves the field unset. Encoding asks getText for each field's text, skips
 * any field for which getText returns null, and otherwise writes one child element per field. Some
 * element names differ from the field names: the threshold lives in threadPower and the current
 * power in curPower.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.physical;

import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.NeEnergyMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.NeEnergyInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import org.springframework.util.StringUtils;

/**
 * The energy info has no child objects, so only its own attributes are decoded and encoded.
 */
public class AbstractNeEnergyTranslator extends AbstractSingleSchemaTranslator<NeEnergyInfo> {
    
    protected AbstractNeEnergyTranslator() {
        super("/devm/neEnergyInfos/neEnergyInfo", FeatureName.DEVM);
        setMetaInfoService(new NeEnergyMetaInfo());
    }

    /**
     * Overridden to write the key node and then the other nodes directly under the node it
     * receives, in that order.
     */
    @Override
    protected void encode(NeEnergyInfo mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        encodeKeyNodes(mo, pnode, context);
        encodeOtherNodes(mo, pnode, context);
    }

    @Override
    protected void encodeKeyNodes(NeEnergyInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Position is the only key node.
        encodePosition(mo, node, context);
    }

    /**
     * Each helper writes at most one child element and reads only its own field, so the calls do
     * not depend on one another.
     */
    @Override
    protected void encodeOtherNodes(NeEnergyInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // currentPower
        encodeCurrentPower(mo, node, context);
        // ratedPower
        encodeRatePower(mo, node, context);
        // powerThreshold
        encodePowerThreshold(mo, node, context);
        // savedPower
        encodeSavedPower(mo, node, context);
    }

    @Override
    protected void decodeChildrenMos(NeEnergyInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Nothing to do since it has no children mo.
    }

    /**
     * Position is also the only key attribute when decoding.
     */
    @Override
    protected void decodeKeyAttributes(NeEnergyInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // position
        decodePosition(mo, node, context);
    }

    /**
     * Each decoder returns on its own blank value, so a missing element does not stop the others
     * from being read.
     */
    @Override
    protected void decodeOtherAttributes(NeEnergyInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // ratedPower
        decodeRatePower(mo, node, context);
        // currentPower
        decodeCurrentPower(mo, node, context);
        // powerThreshold
        decodePowerThreshold(mo, node, context);
        // savedPower
        decodeSavedPower(mo, node, context);
    }

    /**
     * decodePosition.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodePosition(NeEnergyInfo mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/neEnergyInfos/neEnergyInfo/position");
        // StringUtils.hasText is false for null, "" and whitespace-only text such as "  ". Each of
        // these is logged as an error, and position stays unset rather than becoming an empty
        // string.
        if (!StringUtils.hasText(text)) {
            getLogger().error("Energy position value is empty. position=" + text);
            return;
        }
        mo.setPosition(text);
    }
    
    /**
     * encodePosition.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodePosition(NeEnergyInfo mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        // The third argument is true only for position, the key field; the four power encoders
        // pass false. A null result means nothing is written for this field.
        String text = getText("position", mo.getPosition(), true, mo, context);
        if (text == null) {
            return;
        }
        // The child is created from the absolute element path under the given node and receives
        // the text from getText.
        INode child = NodeFactory.createChild(
                "/devm/neEnergyInfos/neEnergyInfo/position", node, false);
        child.setText(text);
    }

    /**
     * decodeRatePower.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeRatePower(NeEnergyInfo mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        // The rated power is read from the ratePower element; the log message below calls it
        // ratedPower.
        String text = getAttributeText(node, "/devm/neEnergyInfos/neEnergyInfo/ratePower");
        if (!StringUtils.hasText(text)) {
            getLogger().error("Energy ratedPower value is empty. ratedPower=" + text);
            return;
        }
        // A non-numeric value such as "12W" makes parseDouble return the null default, so
        // ratePower becomes null instead of the decode failing. A value of "12.5" gives 12.5.
        mo.setRatePower(parseDouble(text, null));
    }
    
    /**
     * encodeRatePower.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeRatePower(NeEnergyInfo mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Writes to the same ratePower element that decodeRatePower reads, so a decoded value
        // encodes back to that element.
        String text = getText("ratePower", mo.getRatePower(), false, mo, context);
        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/neEnergyInfos/neEnergyInfo/ratePower", node, false);
        child.setText(text);
    }

    /**
     * decodeCurrentPower.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeCurrentPower(NeEnergyInfo mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Current power is read from the curPower element, with the same blank and non-numeric
        // handling as rated power.
        String text = getAttributeText(node, "/devm/neEnergyInfos/neEnergyInfo/curPower");
        if (!StringUtils.hasText(text)) {
            getLogger().error("Energy currentPower value is empty. currentPower=" + text);
            return;
        }
        mo.setCurPower(parseDouble(text, null));
    }
    
    /**
     * encodeCurrentPower.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeCurrentPower(NeEnergyInfo mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Uses curPower, the element name decodeCurrentPower reads.
        String text = getText("curPower", mo.getCurPower(), false, mo, context);
        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/neEnergyInfos/neEnergyInfo/curPower", node, false);
        child.setText(text);
    }

    /**
     * decodePowerThreshold.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodePowerThreshold(NeEnergyInfo mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        // The power threshold is read from the threadPower element and stored through
        // setThreadPower.
        String text = getAttributeText(node, "/devm/neEnergyInfos/neEnergyInfo/threadPower");
        if (!StringUtils.hasText(text)) {
            getLogger().error("Energy powerThreshold value is empty. powerThreshold=" + text);
            return;
        }
        mo.setThreadPower(parseDouble(text, null));
    }
    
    /**
     * encodePowerThreshold.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodePowerThreshold(NeEnergyInfo mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Writes the threshold back to threadPower, matching the element decodePowerThreshold
        // reads.
        String text = getText("threadPower", mo.getThreadPower(), false, mo, context);
        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/neEnergyInfos/neEnergyInfo/threadPower", node, false);
        child.setText(text);
    }

    /**
     * decodeSavedPower.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeSavedPower(NeEnergyInfo mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Saved power follows the same rule: blank text is logged and skipped, and non-numeric
        // text becomes null.
        String text = getAttributeText(node, "/devm/neEnergyInfos/neEnergyInfo/savedPower");
        if (!StringUtils.hasText(text)) {
            getLogger().error("Energy savedPower value is empty. savedPower=" + text);
            return;
        }
        mo.setSavedPower(parseDouble(text, null));
    }
    
    /**
     * encodeSavedPower.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeSavedPower(NeEnergyInfo mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getText("savedPower", mo.getSavedPower(), false, mo, context);
        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/neEnergyInfos/neEnergyInfo/savedPower", node, false);
        child.setText(text);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<NeEnergyInfo> getMoClass() {
        return NeEnergyInfo.class;
    }
    
    /**
     * getNeEnergyTranslator.
     * 
     * @param context Context
     * @return NeEnergyTranslator
     * @throws SchemaTransformException SchemaTransformException
     */
    protected ISchemaTranslator<NeEnergyInfo> getNeEnergyTranslator(
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Looks up the translator for NeEnergyInfo by the context's device ID instead of returning
        // this instance.
        return this.getSchemaTranslator(context.getDevID(), NeEnergyInfo.class);
    }
    
    //CHECKSTYLE:OFF
    private Double parseDouble(String text, Double defaultValue) {
        // Every caller here checks hasText first, so text is never null or blank.
        // Double.parseDouble also ignores leading and trailing whitespace, so " 3.5 " gives 3.5.
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException ex) {
            // Any unparseable text gives defaultValue, which every caller in this class passes as
            // null.
            return defaultValue;
        }
    }
    
}
