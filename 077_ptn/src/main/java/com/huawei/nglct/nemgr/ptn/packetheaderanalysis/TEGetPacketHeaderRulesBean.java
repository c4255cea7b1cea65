/*
 * Decodes the packet header analysis rules returned by the device into output rows. handleMessage
 * builds fresh outputData with error code 0, walks every output of the first operation, turns each
 * non-empty hex rule back into text, and stores the text under the first label from labels that it
 * contains.
 */
package com.huawei.nglct.nemgr.ptn.packetheaderanalysis;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 获取报文头分析规则实现类
 * 
 */
public class TEGetPacketHeaderRulesBean extends TENEExplorerBean {
    /**
     * Order matters because the first label found wins: ipv6dscp comes before dscp, so a rule
     * containing ipv6dscp is stored as ipv6dscp, not dscp.
     */
    private static final String[] labels = { "sip", "dip", "smac", "dmac",
            "protype", "sport", "dport", "icmp", "ipv6dscp", "dscp", "ipprec", "cvlanid",
            "cvlanpri", "svlanid", "svlanpri", "dei", "isidpri", "isid",
            "bvlanid", "bvlanpri", "label" };

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        Operation oper = (Operation) operationList.get(0);
        // With no outputs the result is an empty row list that already carries the success error
        // message.
        if (oper.getOutputCount() == 0) {
            return;
        }
        Output out = null;
        for (int i = 0, iLength = oper.getOutput().length; i < iLength; i++) {
            out = oper.getOutput()[i];
            String rule = out.getPartValue("rule");
            if (rule == null || rule.isEmpty()) {
                continue;
            }
            /* 规则以十六进制字符串返回，逐字节还原，遇到"00"结束 */
            StringBuffer builder = new StringBuffer();
            char[] ruleChar = rule.toCharArray();
            String ruleTemp = null;
            int code;
            // Each step reads two hex digits as one character, e.g. 73697000 gives 0x73 s, 0x69 i,
            // 0x70 p, then stops, giving sip.
            for (int m = 0, size = ruleChar.length; m < size; m += 2) {
                ruleTemp = rule.substring(m, m + 2);
                if (ruleTemp.equals("00")) {
                    break;
                }
                code = Integer.parseInt(ruleTemp, 16);
                builder.append((char) code);
            }
            rule = builder.toString();
            RowParams row = new RowParams();
            if (rule != null) {
                for (int j = 0; j < labels.length; j++) {
                    // The whole decoded rule is stored under the matched label; if no label
                    // occurs, the row is still added with no params.
                    if (rule.contains(labels[j])) {
                        addParam(row, labels[j], rule);
                        break;
                    }
                }
                outputData.getBussinessParams().addRowParams(row);
            }
        }
    }

    /**
     * Stores an empty string in place of a null value.
     */
    private void addParam(RowParams row, String name, String value) {
        if (value == null) {
            row.addParam(name, "");
        } else {
            row.addParam(name, value);
        }
    }
}
