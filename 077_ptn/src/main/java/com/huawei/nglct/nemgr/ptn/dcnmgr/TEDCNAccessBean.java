/*
 * Reorders the operations built from the input data so that DCN interface enable commands that
 * switch access off run first, the other commands follow in their original order, and enable
 * commands with any other access status run last. getOperation fills the inherited operationList
 * through TEDataConverter, sorts its entries into two lists and returns a new combined list.
 */
package com.huawei.nglct.nemgr.ptn.dcnmgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 该类主要处理获取原子操作后数据排序
 *
 *
 */
public class TEDCNAccessBean extends TENEExplorerBean {
    /**
     * Value of the "accesssta" part that marks an enable command as switching access off; equals
     * is called on this constant, so a missing (null) status counts as not disabled.
     */
    private static final String DISABLE = "0";

    /**
     * 根据接入状态重新排列Operations
     *
     * @param neid    设备id
     * @param subfunc 集成子功能
     * @param inputdata 输入数据
     * @param memdata 管理数据
     * @return 办理之后的Operations集合
     * @see TEDCNAccessBean #getOperation(int, SubFunc, Datainterface, Datainterface)
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subfunc, Datainterface inputdata, Datainterface memdata) {
        // Operations列表
        ArrayList newOperationList = new ArrayList();
        // Holds enable commands whose status is not DISABLE; they are appended after everything
        // else, so they run last.
        ArrayList secondOperationList = new ArrayList();
        Operation operation = null;
        String operationName = null;
        String accesssta = null;
        // 调用TEDataConverter的convertToOperation()将输入的数据转换为Operations
        operationList = TEDataConverter.convertToOperation(subfunc, inputdata, neid);
        // The size is read once because the list is not changed inside the loop.
        int len = operationList.size();
        // 遍历后拆分为两个列表来保存
        for (int i = 0; i < len; i++) {
            // 将List数据转换成Operation类型
            operation = (Operation) operationList.get(i);
            // 获得Operation的指令名
            operationName = operation.getName();
            // 获取操作中的接入状态
            accesssta = operation.getInput().getPartValue("accesssta");
            // 当操作名为NSCMD_DCN_SET_DCNIFENABLE等时,将接入状态为DISABLE的操作加入第一个列表
            if ("NSCMD_DCN_SET_DCNIFENABLE".equals(operationName) || "NSCMD_DCN_SET_DCNIFENABLE_EX".equals(operationName)) {
                // Each disabled command is inserted at index 0, so disabled commands end up in
                // reverse order. Example: input [E1(0), X, E2(1), E3(0)] gives [E1], then [E1, X],
                // then E2 goes to the second list, then [E3, E1, X]; the result is [E3, E1, X,
                // E2].
                if (DISABLE.equals(accesssta)) {
                    // 去使能的操作放在最前面
                    newOperationList.add(0, operation);
                } else {
                	// 将接入状态不为DISABLE的放到另一个链表中
                    secondOperationList.add(operation);
                }
            } else {
                // Every command other than an enable command is appended at the end, so these keep
                // their input order.
                newOperationList.add(newOperationList.size(), operation);
            }
        }
        // 复制第二个链表到总链表
        newOperationList.addAll(newOperationList.size(), secondOperationList);
        // The inherited operationList is emptied here, so after the call only the returned list
        // holds the operations.
        operationList.clear();
        secondOperationList.clear();
        return newOperationList;
    }
}
