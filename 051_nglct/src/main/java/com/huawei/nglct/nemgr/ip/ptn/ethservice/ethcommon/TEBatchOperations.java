/*
 * Holds a batch of operations with a needTrans flag and an optional name, all in public mutable
 * fields.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEBatchOperations
{
    public boolean needTrans;
    
    public List<Operation> operations;
    
    public String name;
    
    public TEBatchOperations(boolean needTrans)
    {
        this.needTrans = needTrans;
        // Starts with an empty list that callers fill through the public field.
        this.operations = new ArrayList<Operation>();
    }
    
    public TEBatchOperations(boolean needTrans, List<Operation> operations)
    {
        this.needTrans = needTrans;
        // Stores the given list reference itself. The name stays null unless the three-argument
        // constructor is used.
        this.operations = operations;
    }
    
    public TEBatchOperations(boolean needTrans, List<Operation> operations, String name)
    {
        this(needTrans, operations);
        this.name = name;
    }
}
