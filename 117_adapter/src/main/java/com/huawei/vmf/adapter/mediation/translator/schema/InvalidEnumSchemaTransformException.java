/*
 * A package-private SchemaTransformException subtype; both constructors pass the detail text, and
 * the cause when given, to the superclass, then call addTrackerInfo with this class.
 */
package com.huawei.vmf.adapter.mediation.translator.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;

class InvalidEnumSchemaTransformException extends SchemaTransformException {
    private static final long serialVersionUID = 4248017638009644936L;

    public InvalidEnumSchemaTransformException(String detail) {
        super(detail);
        addTrackerInfo(InvalidEnumSchemaTransformException.class);
    }

    public InvalidEnumSchemaTransformException(String detail, Throwable throwable) {
        super(detail, throwable);
        addTrackerInfo(InvalidEnumSchemaTransformException.class);
    }
}
