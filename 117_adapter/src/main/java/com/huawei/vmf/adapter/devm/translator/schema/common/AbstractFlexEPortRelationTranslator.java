/*
 * Converts a FlexEPortRelation model object to and from a schema node tree under /devm/ports/port,
 * with one leaf per field. On decode, decodeKeyAttributes reads position and the binding
 * relation's flexephyIfName, and decodeOtherAttributes reads thirteen more leaves in a fixed
 * order. An absent leaf leaves its field untouched, subTsEnable and LinkState are mapped through
 * the meta-info service, and the four numeric leaves are parsed with Integer.valueOf. On encode
 * the same leaves are written back in the same order, each only when getText returns non-null
 * text. Every element path is written out twice, once in the decoder and once in the encoder, so a
 * path change must be made in both.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.FlexEPortRelationMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.FlexEPortRelation;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import org.apache.commons.lang3.StringUtils;

/**
 * Both constructors are protected, so only subclasses or classes in this package can create one;
 * the type argument ties getMoClass and every encode and decode helper to FlexEPortRelation.
 */
public class AbstractFlexEPortRelationTranslator extends AbstractSingleSchemaTranslator<FlexEPortRelation>
{

    /**
     * Lets a caller bind another xpath and feature. This constructor installs no meta-info service
     * itself, yet decodeSubTsEnable and decodeLinkState call getMetaInfoService() to map their
     * values.
     */
    protected AbstractFlexEPortRelationTranslator(final String xpath, final FeatureName featureName)
    {
        super(xpath, featureName);
    }

    /**
     * Default binding: the DEVM port path, plus FlexEPortRelationMetaInfo as the meta-info service
     * that decodeSubTsEnable and decodeLinkState rely on.
     */
    protected AbstractFlexEPortRelationTranslator()
    {
        super("/devm/ports/port", FeatureName.DEVM);
        setMetaInfoService(new FlexEPortRelationMetaInfo());
    }

    @Override
    public Class<FlexEPortRelation> getMoClass()
    {
        return FlexEPortRelation.class;
    }

    @Override
    protected void decodeKeyAttributes(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Position is read before flexephyIfName. Both copy leaf text unchanged, and each skips
        // its field when the leaf is missing.
        decodePosition(mo, node, context);
        decodeFlexephyIfName(mo, node, context);
    }

    /**
     * Being protected, this step may be replaced by a subclass. A null node returns at once with
     * position unset, before getAttributeText is ever reached.
     */
    protected void decodePosition(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        if (null == node)
        {
            return;
        }
        // The same absolute path that encodePosition writes, so a position value survives a decode
        // followed by an encode.
        String xpath = "/devm/ports/port/position";
        String value = getAttributeText(node, xpath);
        if (null == value)
        {// 属性不存在，简单返回，不影响创建后续操作
            return;
        }
        mo.setPosition(value);
    }

    /**
     * Same pattern as decodePosition: a null node or a missing leaf leaves flexephyIfName as it
     * was.
     */
    private void decodeFlexephyIfName(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        if (null == node)
        {
            return;
        }
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/flexephyIfName";
        final String value = getAttributeText(node, xpath);
        if (null == value)
            return;

        mo.setFlexephyIfName(value);
    }

    /**
     * Empty: no child objects are decoded from the node, so every field comes from the key and
     * other-attribute decoders.
     */
    @Override
    protected void decodeChildrenMos(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {

    }

    @Override
    protected void decodeOtherAttributes(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Each call reads one leaf and sets one field, independent of the others, in the same
        // order as encodeOtherNodes. Unlike the two key decoders, these helpers pass node to
        // getAttributeText without a null check.
        decodeSubTsEnable(mo, node, context);
        decodeFreeTSINFO(mo, node, context);
        decodeTsInfo(mo, node, context);
        decodeBigTSInfoList(mo, node, context);
        decodeBigTSToSet(mo, node, context);
        decodeSubTSInfoScope(mo, node, context);
        decodeSubTSToSet(mo, node, context);
        decodeLinkState(mo, node, context);
        decodePhynumberToSet(mo, node, context);
        decodePhynumberToRecv(mo, node, context);
        decodeGroupIDToSet(mo, node, context);
        decodeGroupIDToRecv(mo, node, context);
        decodeClientID(mo, node, context);
    }

    private void decodeSubTsEnable(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTsEnable";
        final String value = getAttributeText(node, xpath);
        if (null == value)
            return;

        // The leaf text is mapped through the meta-info service under the key subTsEnable rather
        // than stored as-is, unlike the plain string fields.
        mo.setSubTsEnable(getMetaInfoService().decode("subTsEnable", value));
    }

    private void decodeFreeTSINFO(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        // The element is spelled FreeTSINFO here and in encodeFreeTSINFO's path, while the name
        // handed to getText there is freeTSINFO.
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/FreeTSINFO";
        final String value = getAttributeText(node, xpath);
        if (null == value)
            return;

        mo.setFreeTSINFO(value);
    }

    private void decodeTsInfo(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        // Element TSINFO maps to the tsInfo field; encodeTsInfo uses the same upper-case path.
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/TSINFO";
        final String value = getAttributeText(node, xpath);
        if (null == value)
            return;

        mo.setTsInfo(value);
    }

    private void decodeBigTSInfoList(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/bigTSInfoList";
        final String value = getAttributeText(node, xpath);
        // Only null is skipped, so an empty leaf sets bigTSInfoList to the empty string; the
        // numeric decoders skip empty text too.
        if (null == value)
            return;

        mo.setBigTSInfoList(value);
    }

    private void decodeBigTSToSet(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/bigTSToSet";
        final String value = getAttributeText(node, xpath);
        // Null or empty text is skipped, like the groupID and ClientID decoders, so Integer.valueOf
        // never sees "".
        if (StringUtils.isEmpty(value))
            return;

        // "12" stores Integer 12. Text that is not a decimal integer, such as "12a", makes
        // Integer.valueOf throw NumberFormatException out of this method.
        mo.setBigTSToSet(Integer.valueOf(value));
    }

    private void decodeSubTSInfoScope(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTSInfoScope";
        final String value = getAttributeText(node, xpath);
        if (null == value)
            return;

        // A plain string copy; an empty leaf is stored as the empty string because only null is
        // skipped.
        mo.setSubTSInfoScope(value);
    }

    private void decodeSubTSToSet(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTSToSet";
        final String value = getAttributeText(node, xpath);
        if (null == value)
            return;

        mo.setSubTSToSet(value);
    }

    private void decodeLinkState(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        // The element is LinkState with a capital L, matching encodeLinkState's path, while the
        // meta-info key below is linkState.
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/LinkState";
        final String value = getAttributeText(node, xpath);
        if (null == value)
            return;

        // What gets stored is the meta-info service's mapping of the device text under the key
        // linkState, not the raw text.
        mo.setLinkState(getMetaInfoService().decode("linkState", value));
    }

    private void decodePhynumberToSet(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/phynumberToSet";
        final String value = getAttributeText(node, xpath);
        if (null == value)
            return;

        // Kept as a string in both directions, so its text is never checked as a number.
        mo.setPhynumberToSet(value);
    }

    private void decodePhynumberToRecv(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/phynumberToRecv";
        final String value = getAttributeText(node, xpath);
        if (null == value)
            return;

        mo.setPhynumberToRecv(value);
    }

    private void decodeGroupIDToSet(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/groupIDToSet";
        final String value = getAttributeText(node, xpath);
        // StringUtils.isEmpty treats null and "" alike, so a missing or empty groupIDToSet leaves
        // the field unchanged, while "3" becomes Integer 3.
        if (StringUtils.isEmpty(value))
            return;

        mo.setGroupIDToSet(Integer.valueOf(value));
    }

    private void decodeGroupIDToRecv(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/groupIDToRecv";
        final String value = getAttributeText(node, xpath);
        // Decoded independently of groupIDToSet; one of the pair may be set while the other stays
        // unset.
        if (StringUtils.isEmpty(value))
            return;

        mo.setGroupIDToRecv(Integer.valueOf(value));
    }

    private void decodeClientID(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        // ClientID sits directly under ethernetPort, not under bindingRelations/bindingRelation
        // like the other binding fields; encodeClientID writes this same path.
        final String xpath = "/devm/ports/port/ethernetPort/ClientID";
        final String value = getAttributeText(node, xpath);
        if (StringUtils.isEmpty(value))
            return;

        mo.setClientID(Integer.valueOf(value));
    }

    @Override
    protected void encodeKeyNodes(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Key leaves are written in the same order decodeKeyAttributes reads them.
        encodePosition(mo, node, context);
        encodeFlexephyIfName(mo, node, context);
    }

    protected void encodePosition(FlexEPortRelation mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // getText supplies the text to write, or null when nothing should be written; in that case
        // no position element is created at all.
        final String value = getText("position", mo.getPosition(), true, mo, context);
        if (null == value)
            return;

        final String xpath = "/devm/ports/port/position";
        // Creates the position element at this absolute path beneath pnode, the same way every
        // other encoder here builds its leaf.
        final INode node = NodeFactory.createChild(xpath, pnode, false);
        node.setText(value);
    }

    private void encodeFlexephyIfName(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        // Uses the same true third argument as encodePosition, and its path matches
        // decodeFlexephyIfName.
        final String value = getText("flexephyIfName", mo.getFlexephyIfName(), true, mo, context);
        if (null == value)
            return;

        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/flexephyIfName";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    @Override
    protected void encodeOtherNodes(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The order mirrors decodeOtherAttributes. Each helper creates its element only when
        // getText yields non-null text, so fields with nothing to write produce no element.
        encodeSubTsEnable(mo, node, context);
        encodeFreeTSINFO(mo, node, context);
        encodeTsInfo(mo, node, context);
        encodeBigTSInfoList(mo, node, context);
        encodeBigTSToSet(mo, node, context);
        encodeSubTSInfoScope(mo, node, context);
        encodeSubTSToSet(mo, node, context);
        encodeLinkState(mo, node, context);
        encodePhynumberToSet(mo, node, context);
        encodePhynumberToRecv(mo, node, context);
        encodeGroupIDToSet(mo, node, context);
        encodeGroupIDToRecv(mo, node, context);
        encodeClientID(mo, node, context);
    }

    private void encodeSubTsEnable(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        // False is passed as the third getText argument here and in encodeLinkState, while every
        // other field passes true; these are also the two fields decoded through the meta-info
        // service.
        final String value = getText("subTsEnable", mo.getSubTsEnable(), false, mo, context);
        if (null == value)
            return;

        INode child;
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTsEnable";
        child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodeFreeTSINFO(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        // The name given to getText is freeTSINFO, but the element written is FreeTSINFO, which is
        // the path decodeFreeTSINFO reads.
        final String value = getText("freeTSINFO", mo.getFreeTSINFO(), true, mo, context);
        if (null == value)
            return;

        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/FreeTSINFO";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodeTsInfo(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        // The tsInfo field is written to the TSINFO element that decodeTsInfo reads back.
        final String value = getText("tsInfo", mo.getTsInfo(), true, mo, context);
        if (null == value)
            return;

        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/TSINFO";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodeBigTSInfoList(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        final String value =
                getText("bigTSInfoList", mo.getBigTSInfoList(), true, mo, context);
        if (null == value)
            return;

        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/bigTSInfoList";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodeBigTSToSet(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        // The Integer field is handed to getText, which produces the leaf text; decodeBigTSToSet
        // parses that text back with Integer.valueOf.
        final String value = getText("bigTSToSet", mo.getBigTSToSet(), true, mo, context);
        if (null == value)
            return;

        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/bigTSToSet";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodeSubTSInfoScope(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        final String value =
                getText("subTSInfoScope", mo.getSubTSInfoScope(), true, mo, context);
        if (null == value)
            return;

        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTSInfoScope";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodeSubTSToSet(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        // Written only when getText returns text; decodeSubTSToSet later copies it back unchanged.
        final String value = getText("subTSToSet", mo.getSubTSToSet(), true, mo, context);
        if (null == value)
            return;

        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTSToSet";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodeLinkState(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        // Passes false like encodeSubTsEnable and writes the capitalised LinkState element that
        // decodeLinkState reads.
        final String value = getText("linkState", mo.getLinkState(), false, mo, context);
        if (null == value)
            return;

        INode child = null;
        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/LinkState";
        child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodePhynumberToSet(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        // Copied as text; decodePhynumberToSet stores it back without parsing.
        final String value =
                getText("phynumberToSet", mo.getPhynumberToSet(), true, mo, context);
        if (null == value)
            return;

        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/phynumberToSet";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodePhynumberToRecv(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        final String value =
                getText("phynumberToRecv", mo.getPhynumberToRecv(), true, mo, context);
        if (null == value)
            return;

        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/phynumberToRecv";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodeGroupIDToSet(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        // groupIDToSet and groupIDToRecv are written independently, so one element can appear
        // without the other.
        final String value =
                getText("groupIDToSet", mo.getGroupIDToSet(), true, mo, context);
        if (null == value)
            return;

        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/groupIDToSet";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodeGroupIDToRecv(FlexEPortRelation mo, INode node,
            ISchemaTranslationContext context)
    {
        final String value =
                getText("groupIDToRecv", mo.getGroupIDToRecv(), true, mo, context);
        if (null == value)
            return;

        final String xpath =
                "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/groupIDToRecv";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }

    private void encodeClientID(FlexEPortRelation mo, INode node, ISchemaTranslationContext context)
    {
        // Written to ethernetPort/ClientID, outside bindingRelation, matching the path
        // decodeClientID reads.
        final String value = getText("clientID", mo.getClientID(), true, mo, context);
        if (null == value)
            return;

        final String xpath = "/devm/ports/port/ethernetPort/ClientID";
        final INode child = NodeFactory.createChild(xpath, node, false);
        child.setText(value);
    }
}
