/*
 * Drops license outputs that should not be shown before the usual query handling runs.
 * handleMessage first calls filterTPLisnece. That method removes, from every operation, each
 * successful output that has no functionItem or whose functionItem is in the hidden set. The
 * pruned list and an error-code filter list then go to the base handleMessage.
 */
package com.huawei.nglct.nemgr.necommon.nelisenceauthorized;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 查询网元许可授权，过滤掉不显示的功能许可
 */
public class TEQueryNeLisenceAuthorization extends TENEExplorerBean {
    /**
     * TP辅助基础功能许可
     */
    private static final int TP_Assist_Basic_Function_Fee = 1;

    /**
     * TP辅助增强特性许可
     */
    private static final int TP_Assist_Enhanced_Function_Fee = 2;

    /**
     * TP辅助互通功能许可
     */
    private static final int TP_Assist_Interworking_Function_Fee = 3;

    /**
     * GE客户服务功能许可
     */
    private static final int CLIENT_SERVICE_GE_FUNCTION_FEE = 16;

    /**
     * 10GE客户服务功能许可
     */
    private static final int CLIENT_SERVICE_10GE_FUNCTION_FEE = 17;

    /**
     * 100GE客户服务功能许可
     */
    private static final int CLIENT_SERVICE_100GE_FUNCTION_FEE = 18;

    /**
     * 不显示的功能许可
     */
    private static Set<Integer> filterFunctionItem = new HashSet<Integer>();
    static {
        // The hidden set is static and filled once when the class loads; adding a code here hides
        // that function item.
        filterFunctionItem.add(TP_Assist_Basic_Function_Fee);
        filterFunctionItem.add(TP_Assist_Enhanced_Function_Fee);
        filterFunctionItem.add(TP_Assist_Interworking_Function_Fee);
        filterFunctionItem.add(CLIENT_SERVICE_GE_FUNCTION_FEE);
        filterFunctionItem.add(CLIENT_SERVICE_10GE_FUNCTION_FEE);
        filterFunctionItem.add(CLIENT_SERVICE_100GE_FUNCTION_FEE);
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // Filtering must come first so removed outputs never reach the base conversion.
        filterTPLisnece(operationList);
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
    }

    private void filterTPLisnece(ArrayList<Operation> operationList) {
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation operation = operationList.get(i);
            Output[] outputs = operation.getOutput();
            // Walking from the last output down means removeOutput(j) shifts only outputs already
            // visited, so the indices still to come stay valid.
            for (int j = outputs.length - 1; j >= 0; j--) {
                Output output = outputs[j];
                Fault[] faultArr = output.getFault();
                // An output counts as successful only if every fault code is "0", and an empty
                // fault array also counts. Failed outputs are never removed here.
                boolean isSucc = true;
                int faultCount = faultArr.length;
                for (int k = 0; k < faultCount; k++) {
                    Fault fault = faultArr[k];
                    String code = fault.getCode();
                    if (!code.equals("0")) {
                        isSucc = false;
                        break;
                    }
                }
                if (isSucc) {
                    Part part = outputs[j].getPart("functionItem");
                    // A successful output without a functionItem value is removed rather than
                    // shown.
                    if (part == null || part.getValue() == null) {
                        operation.removeOutput(j);
                        continue;
                    }
                    // 不显示的功能许可进行过滤
                    int functionItem = Integer.parseInt(part.getValue());// 功能类型

                    // For example, functionItem 17 is in the set and removed, while 5 is kept.
                    // parseInt throws on a non-numeric value.
                    if (filterFunctionItem.contains(functionItem)) {
                        operation.removeOutput(j);
                    }
                }
            }
        }
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // A new list is built on each call and handed to the base handleMessage.
        ArrayList<Integer> list = new ArrayList<Integer>();
        // 展示时不关注失败码38662
        list.add(38662);
        return list;
    }

}
