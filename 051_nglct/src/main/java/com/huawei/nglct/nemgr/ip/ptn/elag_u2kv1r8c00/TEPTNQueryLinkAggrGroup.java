/*
 * Extends the older link aggregation group query handler with readers for LACP timeout periods,
 * the minimum up-link threshold and the protocol type. Each reader copies values from command
 * outputs into the TEPTNLinkAggrGroup objects already held in the inherited lagMap. Each one walks
 * the outputs of its command, stops at the first non-zero fault code, and finds the group by the
 * integer value of the output's lagno.
 */
package com.huawei.nglct.nemgr.ip.ptn.elag_u2kv1r8c00;

import com.huawei.nglct.nemgr.ip.ptn.elag.TEPTNLinkAggrGroup;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEPTNQueryLinkAggrGroup extends
        com.huawei.nglct.nemgr.ip.ptn.elag_u2kv1r3c00.TEPTNQueryLinkAggrGroup
{
    @Override
    public int handleLAGperiods(ArrayList operationList)
    {
    	// The LACP period results are taken by position, so the command list must hold that query
    	// at index 4.
    	Operation oper = (Operation) operationList.get(4);
        Output output = null;
        int errCode = 0;

        int m = oper.getOutputCount();
        for (int i = 0; i < m; i++)
        {
            output = oper.getOutput(i);
            // Each output's fault code is checked first. A non-zero code is returned at once, and
            // groups from earlier outputs stay updated.
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 != errCode)
            {
                return errCode;
            }

            String lagno = (String) oper.getOutput(i).getPartValue("lagno");

            // Every returned lagno must already be a key in lagMap, because the group found here
            // is used without a null check.
            TEPTNLinkAggrGroup linkGroup = (TEPTNLinkAggrGroup) lagMap
                    .get(Integer.valueOf(lagno));
            linkGroup.setLacpovertimeperiods(Integer.valueOf((String) oper
                    .getOutput(i).getPartValue("lacpovertimeperiods")));
        }

        return errCode;
    }
    
    @Override
    public int handleMinActLinkTH(ArrayList operationList)
    {
    	// Same scheme as the period reader, but the threshold query must sit at index 5 and its
    	// values fill minUpLinkTH.
    	Operation oper = (Operation) operationList.get(5);
        Output output = null;
        int errCode = 0;

        int m = oper.getOutputCount();
        for (int i = 0; i < m; i++)
        {
            output = oper.getOutput(i);
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 != errCode)
            {
                return errCode;
            }

            String lagno = (String) oper.getOutput(i).getPartValue("lagno");

            TEPTNLinkAggrGroup linkGroup = (TEPTNLinkAggrGroup) lagMap
                    .get(Integer.valueOf(lagno));
            linkGroup.setMinUpLinkTH(Integer.valueOf((String) oper
                    .getOutput(i).getPartValue("minUpLinkTH")));
        }
        return errCode;
    }
    
    /** 
     * 处理协议种类的操作
     * @param operationList 操作列表
     */
    @Override
    protected void handleOtherOpetaion(ArrayList operationList)
    {
    	// The error code from handleProtocoltype is not passed on, because this hook returns
    	// nothing.
    	handleProtocoltype(operationList);
    }
    
    /** 
     * 处理协议类型
     * @param operationList 操作列表
     * @return int 错误码
     */
    public int handleProtocoltype(ArrayList operationList)
    {
        int errCode = 0;
        int operListSize = operationList.size();
        
        for (int operIndex = 0; operIndex < operListSize; operIndex++)
        {
            Operation oper = (Operation) operationList.get(operIndex);
            Output output = null;

            // Unlike the two readers above, the protocol query is found by command name rather
            // than by position, so its index in the list does not matter.
            if (oper.getName().equals("NSCMD_ETHN_GET_LAG_LDPROTOCOL"))
            {
                int m = oper.getOutputCount();
                for (int i = 0; i < m; i++)
                {
                    output = oper.getOutput(i);
                    errCode = Integer.valueOf(output.getFault(0).getCode());
                    if (0 != errCode)
                    {
                		return errCode;
                    }

                    String lagno = (String) oper.getOutput(i)
                            .getPartValue("lagno");

                    TEPTNLinkAggrGroup linkGroup = (TEPTNLinkAggrGroup) lagMap
                            .get(Integer.valueOf(lagno));

                    // The protocol type is set only when the output has that part; otherwise the
                    // group keeps its current value.
                    if (oper.getOutput(i).getPart("protocoltype") != null)
                    {
                        linkGroup.setProtocoltype(Integer.valueOf((String) oper
                                .getOutput(i).getPartValue("protocoltype")));
                    }
                }
            }
        }
        // Returns 0 when every output succeeded, including when the list holds no protocol query
        // at all.
        return 0;
    }
}
