/*
 * Loads the two template schema files when Spring finishes setting the bean's properties. Both
 * files are read from one directory under the QAT root. The template info schema also yields the
 * MO type for a single template instance entry. schemaBuilder must be injected before
 * afterPropertiesSet runs, and until it has run every getter returns null.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.service.infomgr.CustomTemplateMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;

import java.io.File;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractCustomTemplateMgr implements CustomTemplateMgr, InitializingBean
{
    private MOType customTemplateInfoMOType;

    private Schema customTemplateInfoSchema;

    private Schema customTemplateDataSchema;

    private SchemaBuilder schemaBuilder;

    @Override
    public void afterPropertiesSet() throws Exception
    {
        // 模板配置文件schema路径
        String schemaDir = GlobalConstants.QAT_ROOT_DIR + File.separator
                + ConfigFrameConstants.PATH.CUSTOMSCHEMA_PATH + File.separator;
        String infoSchemaPath = schemaDir + "templateinfo.xsd";
        customTemplateInfoSchema = schemaBuilder.parseSchema(infoSchemaPath, null);
        // The instance MO type is looked up by its path inside the info schema, so it exists only
        // after that schema is parsed.
        customTemplateInfoMOType = customTemplateInfoSchema.getMOType("/definition/instances/instance");

        String dataSchemaPath = schemaDir + "instance.xsd";
        // The data schema is parsed separately and is what getTemplateDataSchema returns.
        customTemplateDataSchema = schemaBuilder.parseSchema(dataSchemaPath, null);
    }

    @Override
    public Schema getTemplateDataSchema()
    {
        return customTemplateDataSchema;
    }

    public MOType getCustomTemplateInfoMOType()
    {
        return customTemplateInfoMOType;
    }

    public Schema getCustomTemplateInfoSchema()
    {
        return customTemplateInfoSchema;
    }

    public Schema getCustomTemplateDataSchema()
    {
        return customTemplateDataSchema;
    }

    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        this.schemaBuilder = schemaBuilder;
    }

}
