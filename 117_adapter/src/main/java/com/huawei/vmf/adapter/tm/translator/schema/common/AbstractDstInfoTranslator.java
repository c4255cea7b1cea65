/*
 * Maps the DstInfo daylight-saving model to and from the /tm/ntpDstCfg schema node for the TM
 * feature. On decode, the base calls decodeKeyAttributes for dstName and decodeOtherAttributes for
 * every other field. Each field is read by its own decodeX method under the same path prefix.
 * Enumerated fields go through the meta-info service, days and years through parseInt, and names,
 * times and the offset stay raw text. Encoding builds the /tm/ntpDstCfg child and writes one child
 * node per non-null field, in a fixed order. The same order is repeated in encode and in
 * encodeOtherNodes, so any change to one list should be made in the other as well.
 */
package com.huawei.vmf.adapter.tm.translator.schema.common;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.tm.translator.schema.common.metainfo.DstInfoMetaInfo;

/**
 * Scheme translator.
 * <p>
 * Class: DstInfo
 * </p>
 */
public class AbstractDstInfoTranslator extends AbstractSingleSchemaTranslator<DstInfo> {

    public AbstractDstInfoTranslator() {
        // Each attribute path used below begins with this root path; if the root changes, every
        // field path must change with it.
        super("/tm/ntpDstCfg", FeatureName.TM);
        // The DstInfoMetaInfo set here is the one that getMetaInfoService() returns in the
        // enumerated decoders below.
        setMetaInfoService(new DstInfoMetaInfo());
    }

    @Override
    public Class<DstInfo> getMoClass() {
        // The model class returned here must match the generic type DstInfo so that the base
        // builds and casts objects of the right type.
        return DstInfo.class;
    }

    /**
     * DstInfo has no nested objects to decode.
     */
    @Override
    protected void decodeChildrenMos(DstInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

    }

    /**
     * @param dstInfo  mo
     * @param node
     * @param context
     */
    protected void decodeDstName(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        // Reads the name that decodeKeyAttributes treats as the key of this configuration.
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/dstName");
        // If no text is found, the name stays unset or keeps its previous value. The same null
        // guard in every decoder below lets a partial node update only the fields it carries.
        if (null == tempStr) {
            return;
        }
        dstInfo.setDstName(tempStr);
    }

    /**
     * @param dstInfo mo
     * @param node
     * @param context
     */
    protected void decodeDstOffset(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        // The schema calls this attribute dstOffset, but the model field is offset, the name that
        // encodeDstOffset passes to getText.
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/dstOffset");
        if (null == tempStr) {
            return;
        }
        // The offset is stored as text, unparsed, so its format is whatever the device sent.
        dstInfo.setOffset(tempStr);
    }

    /**
     * @param dstInfo mo
     * @param node
     * @param context
     */
    protected void decodeEndDay(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        // endDay is numeric, unlike the enumerated end fields, so it is converted with parseInt
        // rather than the meta-info service.
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/endDay");
        if (null == tempStr) {
            return;
        }
        dstInfo.setEndDay(parseInt(tempStr));
    }

    /**
     * @param dstInfo mo
     * @param node
     * @param context
     */
    protected void decodeEndMonth(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        // The month goes through the meta-info decode under the key "endMonth", the same name
        // encodeEndMonth passes to getText.
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/endMonth");
        if (null == tempStr) {
            return;
        }
        // The result of the meta-info decode is stored as given; for text the service does not
        // map, the result depends on DstInfoMetaInfo.
        dstInfo.setEndMonth(getMetaInfoService().decode("endMonth", tempStr));
    }

    /**
     * @param dstInfo mo
     * @param node
     * @param context
     */
    protected void decodeEndTime(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        // The end time is copied as raw text, just as startTime is.
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/endTime");
        if (null == tempStr) {
            return;
        }
        dstInfo.setEndTime(tempStr);
    }

    /**
     * @param dstInfo mo
     * @param node
     * @param context
     */
    protected void decodeEndWeekDay(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        // The weekday is an enumerated value decoded with the key "endWeekDay".
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/endWeekDay");
        if (null == tempStr) {
            return;
        }
        dstInfo.setEndWeekDay(getMetaInfoService().decode("endWeekDay", tempStr));
    }

    /**
     * @param dstInfo mo
     * @param node
     * @param context
     */
    protected void decodeEndWeekNum(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        // The week number is treated as enumerated, not numeric, and goes through the meta-info
        // service with the key "endWeekNum".
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/endWeekNum");
        if (null == tempStr) {
            return;
        }
        dstInfo.setEndWeekNum(getMetaInfoService().decode("endWeekNum", tempStr));
    }

    /**
     * @param dstInfo mo
     * @param node
     * @param context
     */
    protected void decodeEndYear(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        // endYear is parsed to an integer, just as startYear is.
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/endYear");
        if (null == tempStr) {
            return;
        }
        dstInfo.setEndYear(parseInt(tempStr));
    }

    /**
     * @param dstInfo mo
     * @param node
     * @param context
     */
    protected void decodeIsDstEnabled(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        // The schema holds a boolean text, while the model field enable stores it as an integer
        // flag.
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/isDstEnabled");
        if (null == tempStr) {
            return;
        }
        // parseBoolean may yield Boolean.TRUE, Boolean.FALSE or another result. Comparing with
        // Boolean.TRUE.equals keeps a null result from unboxing.
        Boolean temp = parseBoolean(tempStr);
        // For example, "true" sets enable to 1. Any other result from parseBoolean, null included,
        // sets it to 0, so only a true reading turns the flag on.
        if (Boolean.TRUE.equals(temp)) {
            dstInfo.setEnable(1);
        } else {
            dstInfo.setEnable(0);
        }
    }

    /**
     * The key is decoded apart from the other fields, so the base can use it to identify the
     * object.
     */
    @Override
    protected void decodeKeyAttributes(DstInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // dstName is the key attribute of this class
        decodeDstName(mo, node, context);
    }

    /**
     * Every field except dstName is decoded here. The order only affects which setters run first,
     * since each setter writes a separate field.
     */
    @Override
    protected void decodeOtherAttributes(DstInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The enable flag is decoded first, before the type and the start and end rules.
        decodeIsDstEnabled(mo, node, context);
        // dstName is the key, decoded in decodeKeyAttributes
        decodeType(mo, node, context);
        // The start fields follow in this order: year, month, day, week number, weekday, time.
        decodeStartYear(mo, node, context);
        decodeStartMonth(mo, node, context);
        decodeStartDay(mo, node, context);
        decodeStartWeekNum(mo, node, context);
        decodeStartWeekDay(mo, node, context);
        decodeStartTime(mo, node, context);
        // The end fields mirror the start fields in the same order.
        decodeEndYear(mo, node, context);
        decodeEndMonth(mo, node, context);
        decodeEndDay(mo, node, context);
        decodeEndWeekNum(mo, node, context);
        decodeEndWeekDay(mo, node, context);
        decodeEndTime(mo, node, context);
        // The offset is decoded last.
        decodeDstOffset(mo, node, context);
    }

    /**
     * @param dstInfo mo
     * @param node
     * @param context
     */
    protected void decodeStartDay(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/startDay");
        if (null == tempStr) {
            return;
        }
        dstInfo.setStartDay(parseInt(tempStr));
    }

    /**
     * @param dstInfo mo
     * @param node current node
     * @param context context
     */
    protected void decodeStartMonth(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/startMonth");
        if (null == tempStr) {
            return;
        }
        dstInfo.setStartMonth(getMetaInfoService().decode("startMonth", tempStr));
    }

    /**
     * @param dstInfo mo
     * @param node current node
     * @param context context
     */
    protected void decodeStartTime(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/startTime");
        if (null == tempStr) {
            return;
        }
        dstInfo.setStartTime(tempStr);
    }

    /**
     * @param dstInfo mo
     * @param node current node
     * @param context context
     */
    protected void decodeStartWeekDay(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/startWeekDay");
        if (null == tempStr) {
            return;
        }
        dstInfo.setStartWeekDay(getMetaInfoService().decode("startWeekDay", tempStr));
    }

    /**
     * @param dstInfo mo
     * @param node current node
     * @param context context
     */
    protected void decodeStartWeekNum(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/startWeekNum");
        if (null == tempStr) {
            return;
        }
        dstInfo.setStartWeekNum(getMetaInfoService().decode("startWeekNum", tempStr));
    }

    /**
     * @param dstInfo mo
     * @param node current node
     * @param context context
     */
    protected void decodeStartYear(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/startYear");
        if (null == tempStr) {
            return;
        }
        dstInfo.setStartYear(parseInt(tempStr));
    }

    /**
     * @param dstInfo mo
     * @param node current node
     * @param context context
     */
    protected void decodeType(DstInfo dstInfo, INode node, ISchemaTranslationContext context) {
        String tempStr = getAttributeText(node, "/tm/ntpDstCfg/type");
        if (null == tempStr) {
            return;
        }
        dstInfo.setType(getMetaInfoService().decode("type", tempStr));
    }

    @Override
    protected void encode(DstInfo mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException {
        // The /tm/ntpDstCfg container is created under the parent node first, so each field child
        // below is attached to it.
        INode node = NodeFactory.createChild("/tm/ntpDstCfg", pnode, false);
        // addOperation runs on the container before any field child is written.
        addOperation(mo, node, context);
        // The child nodes come out in call order: isDstEnabled, dstName, type, the start fields,
        // the end fields, then dstOffset. This matches encodeOtherNodes.
        this.encodeIsDstEnabled(mo, node, context);
        // Unlike decoding, where dstName is the key, here the name is written along with the plain
        // fields, and encodeKeyNodes writes nothing.
        this.encodeDstName(mo, node, context);
        this.encodeType(mo, node, context);
        this.encodeStartYear(mo, node, context);
        this.encodeStartMonth(mo, node, context);
        this.encodeStartDay(mo, node, context);
        this.encodeStartWeekNum(mo, node, context);
        this.encodeStartWeekDay(mo, node, context);
        this.encodeStartTime(mo, node, context);
        this.encodeEndYear(mo, node, context);
        this.encodeEndMonth(mo, node, context);
        this.encodeEndDay(mo, node, context);
        this.encodeEndWeekNum(mo, node, context);
        this.encodeEndWeekDay(mo, node, context);
        this.encodeEndTime(mo, node, context);
        // A field whose getText result is null gets no child node, so the output may hold only
        // some of these elements.
        this.encodeDstOffset(mo, node, context);
    }

    /**
     * Writes the key name under dstName.
     */
    protected void encodeDstName(DstInfo object, INode node, ISchemaTranslationContext context) {
        // "dstName" is the model attribute name given to getText; the element path is chosen apart
        // from it below.
        String text = getText("dstName", object.getDstName(), false, object, context);
        // When getText returns null, no element is created. This keeps absent fields out of the
        // output rather than writing empty elements.
        if (null == text) {
            return;
        }
        // The child is created only once text is known, so a skipped field leaves no empty node
        // behind.
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/dstName", node, false);
        child.setText(text);
    }

    /**
     * Writes the offset, which comes from the model field offset.
     */
    protected void encodeDstOffset(DstInfo object, INode node, ISchemaTranslationContext context) {
        // The attribute name "offset" differs from the element name dstOffset; each must stay as
        // it is, or the field lookup and the element path will no longer agree.
        String text = getText("offset", object.getOffset(), false, object, context);
        if (null == text) {
            return;
        }
        // The element uses the schema name dstOffset, the same path that decodeDstOffset reads.
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/dstOffset", node, false);
        child.setText(text);
    }

    /**
     * Writes the integer endDay as whatever text getText returns.
     */
    protected void encodeEndDay(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("endDay", object.getEndDay(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/endDay", node, false);
        child.setText(text);
    }

    /**
     * Uses the same attribute name "endMonth" that the decoder passes to the meta-info service.
     */
    protected void encodeEndMonth(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("endMonth", object.getEndMonth(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/endMonth", node, false);
        child.setText(text);
    }

    /**
     * The end time goes out as the text getText returns.
     */
    protected void encodeEndTime(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("endTime", object.getEndTime(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/endTime", node, false);
        child.setText(text);
    }

    /**
     * Uses the attribute name "endWeekDay", matching its decoder.
     */
    protected void encodeEndWeekDay(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("endWeekDay", object.getEndWeekDay(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/endWeekDay", node, false);
        child.setText(text);
    }

    /**
     * Uses the attribute name "endWeekNum", matching its decoder.
     */
    protected void encodeEndWeekNum(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("endWeekNum", object.getEndWeekNum(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/endWeekNum", node, false);
        child.setText(text);
    }

    /**
     * Writes endYear under its own element.
     */
    protected void encodeEndYear(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("endYear", object.getEndYear(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/endYear", node, false);
        child.setText(text);
    }

    /**
     * Reverses decodeIsDstEnabled, mapping the integer flag back to boolean text.
     */
    protected void encodeIsDstEnabled(DstInfo object, INode node, ISchemaTranslationContext context) {
        // The model attribute is "enable", while the element it fills is isDstEnabled.
        String text = getText("enable", object.getEnable(), false, object, context);
        if (null == text) {
            return;
        }
        // The node is created before the text is mapped, but only after getText has returned
        // non-null text.
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/isDstEnabled", node, false);
        // For example, an enable of 1 whose text is "1" becomes "true".
        if ("1".equals(text)) {
            text = "true";
        }
        // Text "0" becomes "false". Any other text, such as "2", is written unchanged.
        if ("0".equals(text)) {
            text = "false";
        }
        child.setText(text);
    }

    /**
     * The key dstName is written in encodeOtherNodes instead, so this hook adds nothing.
     */
    @Override
    protected void encodeKeyNodes(DstInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // nothing to do here
    }

    /**
     * This runs the same field sequence as encode, but on the node passed in; it neither creates
     * the container nor calls addOperation.
     */
    @Override
    protected void encodeOtherNodes(DstInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The order must stay in step with encode so that both paths produce the same sequence of
        // children.
        this.encodeIsDstEnabled(mo, node, context);
        this.encodeDstName(mo, node, context);
        this.encodeType(mo, node, context);
        this.encodeStartYear(mo, node, context);
        this.encodeStartMonth(mo, node, context);
        this.encodeStartDay(mo, node, context);
        this.encodeStartWeekNum(mo, node, context);
        this.encodeStartWeekDay(mo, node, context);
        this.encodeStartTime(mo, node, context);
        this.encodeEndYear(mo, node, context);
        this.encodeEndMonth(mo, node, context);
        this.encodeEndDay(mo, node, context);
        this.encodeEndWeekNum(mo, node, context);
        this.encodeEndWeekDay(mo, node, context);
        this.encodeEndTime(mo, node, context);
        this.encodeDstOffset(mo, node, context);
    }

    /**
     * startDay is written as plain text; it was read back through parseInt.
     */
    protected void encodeStartDay(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("startDay", object.getStartDay(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/startDay", node, false);
        child.setText(text);
    }

    /**
     * Uses the attribute name "startMonth", matching its decoder.
     */
    protected void encodeStartMonth(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("startMonth", object.getStartMonth(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/startMonth", node, false);
        child.setText(text);
    }

    /**
     * The start time is passed through as text.
     */
    protected void encodeStartTime(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("startTime", object.getStartTime(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/startTime", node, false);
        child.setText(text);
    }

    /**
     * Uses the attribute name "startWeekDay", matching its decoder.
     */
    protected void encodeStartWeekDay(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("startWeekDay", object.getStartWeekDay(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/startWeekDay", node, false);
        child.setText(text);
    }

    /**
     * Uses the attribute name "startWeekNum", matching its decoder.
     */
    protected void encodeStartWeekNum(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("startWeekNum", object.getStartWeekNum(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/startWeekNum", node, false);
        child.setText(text);
    }

    /**
     * startYear comes from an integer field, just as endYear does.
     */
    protected void encodeStartYear(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("startYear", object.getStartYear(), false, object, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/startYear", node, false);
        child.setText(text);
    }

    /**
     * Uses the attribute name "type", the same key that decodeType passes to the meta-info
     * service.
     */
    protected void encodeType(DstInfo object, INode node, ISchemaTranslationContext context) {
        String text = getText("type", object.getType(), false, object, context);
        if (null == text) {
            return;
        }
        // The type element is placed right after isDstEnabled and dstName in both encode paths.
        INode child = NodeFactory.createChild("/tm/ntpDstCfg/type", node, false);
        child.setText(text);
    }

}
