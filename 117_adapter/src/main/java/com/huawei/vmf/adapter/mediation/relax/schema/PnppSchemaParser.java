/*
 * Builds one combined schema from a main XSD file plus optional method and action XSD files.
 * parseSchema checks that the main file exists, builds each file with the XML schema builder,
 * merges them without keyref handling and stores the result. The getters return null until a
 * parseSchema call succeeds.
 */
package com.huawei.vmf.adapter.mediation.relax.schema;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.core.impl.XMLSchemaBuilderImpl;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.SchemaImpl;

/**
 * Schema Parser
 *
 */
public class PnppSchemaParser {
    /**
     * 命名空间
     */
    public static final String DEFAULT_NAMESPACE = "http://www.vendor.example/netconf/vrp";

    private Schema schema;

    private Schema actionSchema;

    /**
     * 获取方法模式
     * @return Schema
     */
    public Schema getMethodSchema() {
        // Returns the combined schema, the same object getSchema returns, not a separate method
        // schema.
        return schema;
    }

    private XMLSchema build(String schemaFile) throws VMFException {

        // A null or absent file name yields null, which is how the optional method and action
        // files are skipped.
        if (null == schemaFile || !FileGenerator.generate(schemaFile).exists()){
            return null;
        }

        XMLSchemaBuilder schemaBuilder = new XMLSchemaBuilderImpl();
        try {
            return schemaBuilder.build(schemaFile);
        } catch (Exception e) {
            // Any builder failure is rethrown as VMFException with the original cause attached.
            throw new VMFException(1107498880, e);
        }
    }

    void parseSchema(String schemaFileName, String methodFileName, String actionFileName) throws VMFException {
        // Unlike the optional files, a missing main schema is an error.
        if (null == schemaFileName || !FileGenerator.generate(schemaFileName).exists()) {
            throw new VMFException(1107498880,
                    "schemaFile not exist,file=" + CommonUtil.getRelativePath(schemaFileName));
        }

        XMLSchema xmlSchema = build(schemaFileName);
        XMLSchema methodSchema = build(methodFileName);

        XMLSchema actionSchema = build(actionFileName);
        SchemaImpl schemaImpl = SchemaImpl.newInstanceWithoutKeyref(xmlSchema, methodSchema, actionSchema);
        // The fields are assigned only after the merge succeeds, so a failure leaves any earlier
        // values in place.
        this.schema = schemaImpl;
        this.actionSchema = schemaImpl.getActionSchema();
    }


    public Schema getSchema()
    {
        return schema;
    }

    public Schema getActionSchema()
    {
        return actionSchema;
    }
}
