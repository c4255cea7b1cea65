/*
 * Collects the results of one protocol Operation into one Output per row object, where a row
 * object is the set of operation-object parts taken from an Output. The constructor groups the
 * operation's Outputs by row key and keeps the first Output for each key. joinOperationPart then
 * merges further Outputs into the stored one for their key, and clearOutput replaces all of the
 * operation's Outputs with the merged Output for one key. The map must be filled by the
 * constructor before either method is called with a key.
 */
package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: 操作项， 存储操作项和输入输出部分.<br>
 *
 */
public class TEGenCfgOperation {

    
    private Operation operation = null;
    
    /**
     * Operation-object names passed to TEDataConverter to pick the parts that identify a row.
     */
    private ArrayList<String> operationObject = null;

    /**
     * key:row对象，用于规约操作结果
     * value: Output：规约后的操作结果.
     */
    private HashMap<TEGenCfgRowObj, Output> rowOutputMap = new HashMap<TEGenCfgRowObj, Output>();

    /**
     * 构造函数.
     * 
     * @param operationObject ArrayList<String>
     * @param operation Operation
     *            :
     */
    public TEGenCfgOperation(ArrayList<String> operationObject, Operation operation) {
        this.operation = operation;
        this.operationObject = operationObject;
        initOutputMap();
    }

    /**
     * 初始化请求数据的对象描述，
     * 按操作对象将operation中的各个Output拆分，每个row对象只保留第一个Output
     */
    private void initOutputMap() {
        Output tmpOutput;
        ArrayList<Part> tmpoperObjPart = null;
        int len = operation.getOutputCount();
        for (int i = 0; i < len; i++) {
            tmpOutput = operation.getOutput(i);
            // Builds a row key from the parts that identify the operation object for this Output.
            tmpoperObjPart = TEDataConverter.getOperObjData(operationObject, operation.getInput(), tmpOutput);
            TEGenCfgRowObj rowObjKey = new TEGenCfgRowObj(tmpoperObjPart);
            Output output = rowOutputMap.get(rowObjKey);
            // The first Output for a key wins; later ones for the same key are left for
            // joinOperationPart to merge.
            if (output == null) {
                rowOutputMap.put(rowObjKey, tmpOutput);
            }
        }
    }

    /**
     * 合并每个row的Output，将一次操作的结果，进行规约，同一原子操作，生成一个Output.
     * 
     * @param key 保持该结果数据的Output
     * @param srcOutput 需要规约的Output
     *            :
     */
    public void joinOperationPart(TEGenCfgRowObj key, Output srcOutput) {
        // The key must have been registered by the constructor; otherwise there is no Output to
        // merge into.
        Output desOutput = rowOutputMap.get(key);
        Part partObj = null;
        // Only the first fault is read, and its code must parse as an int; 0 means success.
        int faultCode = Integer.parseInt(srcOutput.getFault(0).getCode());
        int partLen = srcOutput.getPartCount();
        for (int part = 0; part < partLen; part++) {
            partObj = desOutput.getPart(srcOutput.getPart(part).getName());
            // Parts with new names are always added; an existing part is overwritten only on
            // success. For example, stored x=1 and incoming x=2 with code 5 keep 1, while code 0
            // gives 2.
            if (null == desOutput.getPart(srcOutput.getPart(part).getName())) {
                desOutput.addPart(srcOutput.getPart(part)); // 新增Part
            } else {
                // part已经存在时，只有操作成功才更新其数据
                if (0 == faultCode) {
                    partObj.setValue(srcOutput.getPart(part).getValue()); // 修改默认Value数据
                }
            }
        }
        // Each merge appends the incoming first fault, so the merged Output holds one fault per
        // joined Output.
        desOutput.addFault(srcOutput.getFault(0)); // 新增Fault数据
    }

    /**
     * 清除operation中的Output，只保留该row对象规约后的Output
     * 
     * @param key TEGenCfgRowObj
     *            :
     */
    public void clearOutput(TEGenCfgRowObj key) {
        Output desOutput = rowOutputMap.get(key);
        // All Outputs are removed before the merged one is added back, so the operation ends with
        // exactly one Output, the merged Output for this key.
        operation.clearOutput();
        operation.addOutput(desOutput);
    }

    /**
     * getter of property operation.
     * 
     * @return operation
     */
    public Operation getOperation() {
        return operation;
    }

}
