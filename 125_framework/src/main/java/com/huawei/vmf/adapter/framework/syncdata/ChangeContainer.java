/*
 * Records operations in arrival order and groups consecutive objects that share an operation type
 * into one batch. A run of the same type stays together, and a change of type starts a new batch.
 * The queue is created on the first add.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class ChangeContainer {
    private List<Pair<EOperationType, List<Object>>> operationQueue;

    public void addToQueue(EOperationType type, Object object) {
        // The queue is null until the first add. isEmpty also covers an empty list, so a fresh
        // list is built in either case.
        if (CollectionUtils.isEmpty(operationQueue)) {
            operationQueue = new ArrayList<Pair<EOperationType, List<Object>>>();
            List<Object> operQueue = new ArrayList<Object>();
            operQueue.add(object);
            Pair<EOperationType, List<Object>> oper = new Pair<EOperationType, List<Object>>(type, operQueue);
            operationQueue.add(oper);
        } else {
            // Only the last batch is compared. For example, adds of types A, A, B, A give three
            // batches, [A:2], [B:1] and [A:1], not two.
            Pair<EOperationType, List<Object>> oper = operationQueue.get(operationQueue.size() - 1);
            if (type != oper.getKey()) {
                List<Object> operQueue = new ArrayList<Object>();
                operQueue.add(object);
                oper = new Pair<EOperationType, List<Object>>(type, operQueue);
                operationQueue.add(oper);
            } else {
                oper.getValue().add(object);
            }
        }
    }

    public List<Pair<EOperationType, List<Object>>> getOperationQueue() {
        // Returns the field reference itself, which is null before any add, so the caller sees
        // later additions.
        return this.operationQueue;
    }
}
