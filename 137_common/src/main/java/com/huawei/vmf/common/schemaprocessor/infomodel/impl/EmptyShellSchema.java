/*
 * A schema wrapper that ignores setActionSchema and takes its XML and method schemas from the
 * wrapped original schema.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;

public class EmptyShellSchema extends AbstractSchemaWrapper
{

    protected EmptyShellSchema(Schema schema)
    {
        super(schema);
    }

    @Override
    public void setActionSchema(Schema actionSchema)
    {
        // Calls are ignored, so the wrapper never holds its own action schema.
        return;
    }

    @Override
    public XMLSchema getXmlSchema()
    {
        return this.getOriginalSchema().getXmlSchema();
    }

    @Override
    public XMLSchema getMethodSchema()
    {
        return this.getOriginalSchema().getMethodSchema();
    }
    
    

}
