/*
 * Maps schema attribute types and property types to SQL column type names, with one overload for
 * each.
 */
package com.huawei.vmf.qat.service.cache.dao;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;

public interface SQLTypeMapper {
    
    String getSQLType(AttributeType attrType);
    
    String getSQLType(PropertyType propType);
    
}
