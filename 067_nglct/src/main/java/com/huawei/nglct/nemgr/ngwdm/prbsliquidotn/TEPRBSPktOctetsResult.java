/*
 * Before the usual handling in the superclass, rewrites each part of type prototype in the first
 * operation's outputs from hexadecimal to decimal text. The string FFFFFFFFFFFFFFFF and unparsable
 * values become "/".
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * PRBS其他指标单独处理功能类
 */
public class TEPRBSPktOctetsResult extends TENEExplorerBean {

    private static final int NUM = 16;

    @Override
    public void handleMessage(final int neid, ArrayList<Operation> operationList, final SubFunc subfunc) {
        Operation operation = operationList.get(0);
        Output[] outputArr = operation.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++) {
            Output output = outputArr[i];
            for (int j = 0, size = output.getPartCount(); j < size; j++) {
                Part part = output.getPart(j);
                String value = part.getValue();
                // Null or empty values are left unchanged.
                if (part.getType().equalsIgnoreCase("prototype") && value != null && !value.isEmpty()) {
                    try {
                        if ("FFFFFFFFFFFFFFFF".equalsIgnoreCase(value)) {
                            part.setValue("/");
                        } else {
                            // BigInteger keeps values wider than a long exact; for example "1A"
                            // becomes "26".
                            BigInteger nmValue = new BigInteger(value, NUM);
                            part.setValue(nmValue.toString());
                        }
                    } catch (NumberFormatException e) {
                        part.setValue("/");
                    }
                }
            }
        }
        // Runs after the rewrite, so the superclass sees the decimal values.
        super.handleMessage(neid, operationList, subfunc);
    }
}
