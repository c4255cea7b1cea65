/*
 * Wraps a remote operation and groups its outputs by the row they belong to. At construction, each
 * output is keyed by a row object built from the operation objects, the operation's input and that
 * output. joinOperationPart merges later query results into the stored output for a row.
 * clearOutput then replaces all of the operation's outputs with that one merged output.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TEGenCfgOperation {
    //泛化配置远程接口对象
    private Operation operation = null;
    
    private ArrayList operationObject = null;
    
    //输出参数映射表，key是输出参数相关对象确认的行的唯一标识。     
    private HashMap<TEGenCfgRowObj, Output> rowOutputMap = new HashMap<TEGenCfgRowObj, Output>();
    
    public TEGenCfgOperation(ArrayList _operationObject, Operation _operation) {
        this.operation = _operation;
        this.operationObject = _operationObject;
        
        initOutputMap();
    }
    
    private void initOutputMap() {
        int len = operation.getOutputCount();
        for(int i = 0; i < len; i++) {
            Output tmpOutput = operation.getOutput(i);
            ArrayList tmpoperObjPart = 
                TEDataConverter.getOperObjData(operationObject, operation.getInput(), tmpOutput);
            // When several outputs produce keys that compare equal, only the first of them is
            // stored.
            TEGenCfgRowObj rowObjKey = new TEGenCfgRowObj(tmpoperObjPart);
            Output output = rowOutputMap.get(rowObjKey);
            if(output == null) {
                rowOutputMap.put(rowObjKey, tmpOutput);
            }
        } 
    }
    
    //用于对接口列表查询结果的接收
    public void joinOperationPart(TEGenCfgRowObj key, Output srcOutput) {
        Output desOutput = rowOutputMap.get(key);
        Part partObj = null;
        // Only the first fault is read, and its code must parse as an integer. A code of 0 is the
        // only value that lets existing parts be overwritten below.
        int faultCode = Integer.parseInt(srcOutput.getFault(0).getCode());
        //获取接口下的参数个数
        int partLen = srcOutput.getPartCount(); 
        for (int part = 0; part < partLen; part++) {
            partObj = desOutput.getPart(srcOutput.getPart(part).getName());
            // Parts not yet in the stored output are added whatever the fault code. Existing parts
            // take the source value only when the code is 0.
            if (null == desOutput.getPart(srcOutput.getPart(part).getName())) {
                desOutput.addPart(srcOutput.getPart(part));
            } else {
                if (0 == faultCode) {
                    partObj.setValue(srcOutput.getPart(part).getValue());
                }
            }
        }
        // The source's first fault is appended on every call, so repeated joins build up faults on
        // the stored output.
        desOutput.addFault(srcOutput.getFault(0));
    }
    
    public void clearOutput(TEGenCfgRowObj key) {
        Output desOutput = rowOutputMap.get(key);
        // Removes all outputs, so the operation is left holding only the merged output stored for
        // this key.
        operation.clearOutput();
        operation.addOutput(desOutput);
    }
         
    public Operation getOperation() {
        return operation;
    }

}
