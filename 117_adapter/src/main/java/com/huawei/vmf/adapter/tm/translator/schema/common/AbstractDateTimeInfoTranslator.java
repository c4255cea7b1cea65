/*
 * Maps the DateTimeInfo model to and from the /tm/ntpDateTimeInfo schema node for the TM feature.
 * Decoding fills only curTime, through decodeOtherAttributes and then decodeCurTime. The key,
 * child and encode hooks are empty, so these hooks write nothing to the node when encoding.
 */
package com.huawei.vmf.adapter.tm.translator.schema.common;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.tm.translator.schema.common.metainfo.DateTimeInfoMetaInfo;

/**
 * Scheme translator.
 * <p>Class: DateTimeInfo</p>
 */
public class AbstractDateTimeInfoTranslator extends AbstractSingleSchemaTranslator<DateTimeInfo> {

    public AbstractDateTimeInfoTranslator() {
        // The root path given to the base is also the prefix of the curTime attribute path read in
        // decodeCurTime.
        super("/tm/ntpDateTimeInfo", FeatureName.TM);
        // The meta-info service is set in the constructor, so each instance carries its own
        // DateTimeInfoMetaInfo from the start.
        setMetaInfoService(new DateTimeInfoMetaInfo());
    }

    @Override
    public Class<DateTimeInfo> getMoClass() {
        return DateTimeInfo.class;
    }

    /**
     * DateTimeInfo has no child objects, so nothing is decoded here.
     */
    @Override
    protected void decodeChildrenMos(DateTimeInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

    }

    /**
     * @param dtInfo DateTimeInfo object
     * @param node current node
     * @param context context
     */
    protected void decodeCurTime(DateTimeInfo dtInfo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The time is kept as raw text with no parsing or format check, so any string the node
        // holds is copied as is.
        String tempStr = getAttributeText(node, "/tm/ntpDateTimeInfo/curTime");
        // When no text comes back, curTime is left at whatever value the object already held.
        if (null == tempStr) {
            return;
        }
        dtInfo.setCurTime(tempStr);
    }

    /**
     * No key attribute is read for this class.
     */
    @Override
    protected void decodeKeyAttributes(DateTimeInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

    }

    @Override
    protected void decodeOtherAttributes(DateTimeInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // curTime is the only field decoded.
        decodeCurTime(mo, node, context);
    }

    /**
     * With this hook and encodeOtherNodes both empty, curTime is only ever read from the node and
     * never written back by this class.
     */
    @Override
    protected void encodeKeyNodes(DateTimeInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

    }

    @Override
    protected void encodeOtherNodes(DateTimeInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

    }

}
