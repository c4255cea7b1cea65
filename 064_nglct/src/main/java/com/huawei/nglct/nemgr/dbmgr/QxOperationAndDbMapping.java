/*
 * Pairs a protocol Operation with its QxOperation2DBMaping in two public fields, both assigned by
 * the constructor.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.uflight.qxprotocol.definitions.Operation;

public class QxOperationAndDbMapping
{
    
    public QxOperationAndDbMapping(Operation oper, QxOperation2DBMaping mapping)
    {
        this.oper = oper;
        this.mapping = mapping;
    }

    public Operation oper;
    
    public QxOperation2DBMaping mapping;
}
