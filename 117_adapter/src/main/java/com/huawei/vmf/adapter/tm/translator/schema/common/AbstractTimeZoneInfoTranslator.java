/*
 * Converts TimeZoneInfo to and from schema nodes under "/tm/ntpTzCfg". Encoding does nothing in
 * the key-node step, and the other-node step writes name, option and offset as child nodes in that
 * order. Decoding reads the timeZoneName attribute in the key step, then option and offset in the
 * other-attribute step. The option is mapped through the meta-info service's "tzOption" enum
 * table, while name and offset are copied as plain strings. Each helper returns early on a null
 * value, leaving that model field or child node untouched. The helpers are protected, so a
 * subclass can replace any single field step.
 */
package com.huawei.vmf.adapter.tm.translator.schema.common;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.TimeZoneInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.tm.translator.schema.common.metainfo.TimeZoneInfoMetaInfo;

public class AbstractTimeZoneInfoTranslator extends AbstractSingleSchemaTranslator<TimeZoneInfo>

{

    public AbstractTimeZoneInfoTranslator()

    {
        super(TimeZoneInfoMetaInfo.NTP_TZ_CFG, FeatureName.TM);
        // The meta-info service set here supplies the "tzOption" table that decodeOption relies
        // on.
        setMetaInfoService(new TimeZoneInfoMetaInfo());
    }

    @Override
    public Class<TimeZoneInfo> getMoClass()
    {
        return TimeZoneInfo.class;
    }

    @Override
    protected void decodeChildrenMos(TimeZoneInfo mo, INode node, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {
    }

    @Override
    protected void decodeKeyAttributes(TimeZoneInfo mo, INode node, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {
        // The time-zone name is decoded as the key attribute, separately from option and offset.
        decodeTimeZoneName(mo, node, pContext);
    }

    protected void decodeOption(TimeZoneInfo tzInfo, INode node, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {
        String value = getAttributeText(node, TimeZoneInfoMetaInfo.OPTION);

        if (null == value)
        {
            return;
        }

        // The key "tzOption" matches the key under which TimeZoneInfoMetaInfo registers its
        // add/minus table. That table pairs the getEnumStr form of each option path with
        // TZ_OPTION_ENUM.ADD or TZ_OPTION_ENUM.MINUS.
        tzInfo.setTzOption(getMetaInfoService().decode("tzOption", value));

    }

    @Override
    protected void decodeOtherAttributes(TimeZoneInfo mo, INode node, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {
        // Option and offset are read independently, so a missing option attribute does not stop
        // the offset from being decoded.
        decodeOption(mo, node, pContext);
        decodeTimeZoneOffset(mo, node, pContext);
    }

    protected void decodeTimeZoneName(TimeZoneInfo tzInfo, INode node, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {
        String value = getAttributeText(node, TimeZoneInfoMetaInfo.TIME_ZONE_NAME);

        if (null == value)
        {
            return;
        }

        // The name is stored exactly as read, with no enum mapping.
        tzInfo.setName(value);
    }

    protected void decodeTimeZoneOffset(TimeZoneInfo tzInfo, INode node, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {
        String value = getAttributeText(node, TimeZoneInfoMetaInfo.TIME_ZONE_OFFSET);

        if (null == value)
        {
            return;
        }

        // The offset stays a string and is not parsed here.
        tzInfo.setTzOffset(value);
    }

    @Override
    protected void encodeKeyNodes(TimeZoneInfo mo, INode node, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {
    }

    protected void encodeOption(TimeZoneInfo object, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The enum value goes to getText under the field name "tzOption", the same key used on the
        // decode side.
        String value = getText("tzOption", object.getTzOption(), false, object, context);

        if (null == value)
        {
            return;
        }

        INode childNode = NodeFactory.createChild(TimeZoneInfoMetaInfo.OPTION, node, false);
        childNode.setText(value);
    }

    @Override
    protected void encodeOtherNodes(TimeZoneInfo mo, INode node, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {
        // Child nodes are created in this call order: name, then option, then offset. A null value
        // from getText skips only that one child.
        encodeTimeZoneName(mo, node, pContext);
        encodeOption(mo, node, pContext);
        encodeTimeZoneOffset(mo, node, pContext);
    }

    protected void encodeTimeZoneName(TimeZoneInfo object, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String value = getText("name", object.getName(), false, object, context);

        if (null == value)
        {
            return;
        }

        INode childNode = NodeFactory.createChild(TimeZoneInfoMetaInfo.TIME_ZONE_NAME, node, false);
        childNode.setText(value);
    }

    protected void encodeTimeZoneOffset(TimeZoneInfo object, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String value = getText("tzOffset", object.getTzOffset(), false, object, context);

        if (null == value)
        {
            return;
        }

        INode childNode = NodeFactory.createChild(TimeZoneInfoMetaInfo.TIME_ZONE_OFFSET, node, false);
        childNode.setText(value);
    }
}
