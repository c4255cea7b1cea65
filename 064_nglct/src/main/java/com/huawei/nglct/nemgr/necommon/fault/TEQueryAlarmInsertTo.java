/*
 * Adds high and low channel numbers to query replies before they are logged. handleMessage first
 * rewrites the operation list in place, splitting each successful NSCMD_CFG_GET_LPALM2AIS_BIP_EXC
 * output's e1num into highchannel and lowchannel parts. It then passes the same list to the
 * parent's handleMessage along with the filter error code list. Other operations pass through
 * unchanged.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryAlarmInsertTo extends TECommonWriteLogBean {
    /**
     * Number of E1 channels per VC4, used as the divisor when splitting e1num.
     */
    private static final int VC4_E1_NUM = 63;

    /**
     * Offset that turns the zero-based VC4 quotient into a one-based high channel.
     */
    private static final int HIGHCHANNEL_NUM = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // Runs before the parent call, so the added parts are already present when the parent
        // handles the outputs.
        handleLpalm2aisChannel(operationList);
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
    }

    /**
     * 查询告警时使用，将lpalm2ais返回的e1num拆分成highchannel和lowchannel，
     * e1num = (highchannel - 1) * 63 + lowchannel
     * 
     * @param operationList
     *            operationList
     */
    private void handleLpalm2aisChannel(ArrayList<Operation> operationList) {
        Operation oper = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            oper = operationList.get(i);
            Output output = null;
            if (oper.getName().equals("NSCMD_CFG_GET_LPALM2AIS_BIP_EXC")) {
                int lenj = oper.getOutputCount();
                for (int j = 0; j < lenj; j++) {
                    output = oper.getOutput(j);
                    // Only outputs whose first fault code is "0" are split; others keep their
                    // original parts. e1num must be numeric, or parseInt throws.
                    if (String.valueOf(0).equals(output.getFault(0).getCode())) {
                        String e1channel = output.getPartValue("e1num");
                        int lowchannelval = Integer.parseInt(e1channel);
                        // Example: e1num 64 gives quotient 1 and remainder 1, so highchannel is 2
                        // and lowchannel is 1, matching (2 - 1) * 63 + 1.
                        int vc4Num = lowchannelval / VC4_E1_NUM;
                        String highchannel = String.valueOf(vc4Num + HIGHCHANNEL_NUM);
                        String lowchannel = String.valueOf(lowchannelval % VC4_E1_NUM);
                        // A remainder of 0 means the last E1 of the previous VC4. For example,
                        // e1num 63 would first give high 2 and low 0, and is corrected here to
                        // high 1 and low 63.
                        if (lowchannelval % VC4_E1_NUM == 0) {
                            highchannel = String.valueOf(vc4Num);
                            lowchannel = String.valueOf(VC4_E1_NUM);
                        }
                        Part part = new Part();
                        part.setName("lowchannel");
                        part.setValue(lowchannel);
                        output.addPart(part);
                        part = new Part();
                        part.setName("highchannel");
                        part.setValue(highchannel);
                        output.addPart(part);
                    }
                }
            }
        }
    }

}
