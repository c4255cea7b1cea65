/*
 * A customised attribute type whose conf flag depends on access level: read-write and read-create
 * count as configurable, and read-only counts only for a key attribute.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

public class DomainCustomAttributeType extends CustomAttributeType
{
    
    public DomainCustomAttributeType(Type originalAttributeType, Schema schema)
    {
        super(originalAttributeType, schema);
    }

    @Override
    public boolean isConf()
    {
        // Example: a read-only key gives true, and a read-only non-key gives false.
        return AccessLevel.READ_WRITE == getAccessLevel()
                || AccessLevel.READ_CREATE == getAccessLevel()
                || (AccessLevel.READ_ONLY == getAccessLevel() && isKey());
    }
}
