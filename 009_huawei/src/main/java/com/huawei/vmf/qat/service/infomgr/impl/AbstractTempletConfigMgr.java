/*
 * Base for template configuration managers. It parses the feature sequence schema when Spring
 * finishes setting its properties, and subclasses use it to build feature order MOs.
 * buildFeatureSeqMo turns a list of feature names into one root MO with a single child that
 * carries the names as one comma-joined attribute. schemaBuilder must be set before
 * afterPropertiesSet runs. moXmlBuilder must be set before buildFeatureSeqMo is called, and the
 * schema must already be parsed.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.TempletConfigMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractTempletConfigMgr implements TempletConfigMgr, InitializingBean
{
    protected Schema featureSequenceSchema;

    /**
     * Logs go under the base class name, even when a subclass writes them.
     */
    protected Logger logger = LoggerFactory.getLogger(AbstractTempletConfigMgr.class);

    protected MOXMLBuilder moXmlBuilder;

    protected SchemaBuilder schemaBuilder;

    /**
     * Protected so subclasses read it directly; this class only injects it.
     */
    protected SchemaInfoMgr schemaInfoMgr;

    @Override
    public void afterPropertiesSet() throws Exception
    {
        featureSequenceSchema = schemaBuilder.parseSchema(
                ConfigFrameConstants.TEMPLET_CONFIG_FEATURESEQUENCE_Schema_PATH, null);
    }

    protected LightMO buildFeatureSeqMo(List<String> featureSequences)
    {
        // List.toString gives "[a, b, c]". Removing both brackets and every space yields "a,b,c".
        // Spaces inside a name are removed too, so "my feat" becomes "myfeat". An empty list
        // yields an empty string. The brackets are escaped because replaceAll takes a regular
        // expression.
        String featureSequenceStr = featureSequences.toString().replaceAll("\\[", "")
                .replaceAll("\\]", "").replaceAll(" ", "");

        // Both MO types are looked up by path in featureSequenceSchema, which is null until
        // afterPropertiesSet has run.
        MOType rootMoType = featureSequenceSchema.getMOType("/templetFeatureSequence");
        LightMO rootMo = getMoXmlBuilder().createMO(rootMoType);

        MOType featureSeqMoType = featureSequenceSchema
                .getMOType("/templetFeatureSequence/featureSequence/featureNames");
        LightMO featureSeqMo = getMoXmlBuilder().createMO(featureSeqMoType);
        // The whole joined string goes into a single featureName attribute, not one attribute per
        // feature.
        featureSeqMo.setAttributeValue(
                "/templetFeatureSequence/featureSequence/featureNames/featureName",
                featureSequenceStr);
        // The child is attached to the root, and the root is returned. The caller gets the full
        // tree starting at templetFeatureSequence.
        rootMo.addChild(featureSeqMo);

        return rootMo;
    }

    /**
     * @return the featureSequenceSchema
     */
    public Schema getFeatureSequenceSchema()
    {
        return featureSequenceSchema;
    }

    /**
     * @param featureSequenceSchema
     *            the featureSequenceSchema to set
     */
    public void setFeatureSequenceSchema(Schema featureSequenceSchema)
    {
        this.featureSequenceSchema = featureSequenceSchema;
    }

    /**
     * @return the moXmlBuilder
     */
    public MOXMLBuilder getMoXmlBuilder()
    {
        return moXmlBuilder;
    }

    /**
     * @param moXmlBuilder
     *            the moXmlBuilder to set
     */
    public void setMoXmlBuilder(MOXMLBuilder moXmlBuilder)
    {
        this.moXmlBuilder = moXmlBuilder;
    }

    /**
     * @return the schemaBuilder
     */
    public SchemaBuilder getSchemaBuilder()
    {
        return schemaBuilder;
    }

    /**
     * @param schemaBuilder
     *            the schemaBuilder to set
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        this.schemaBuilder = schemaBuilder;
    }

    /**
     * @param schemaInfoMgr
     *            the schemaInfoMgr to set
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }

}
