/*
 * Reshapes the LACP statistics replies before the shared handling in the superclass runs. For each
 * operation whose first output succeeded, the per-type outputs are merged into one output that
 * carries slotid, port and the first fault, plus one named counter per packet type. For example,
 * successful outputs with type 1 = 10 and type 3 = 5 become one output with receivedLACP 10 and
 * sentLACP 5.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEDLAGQueryLACPInfoBean extends TECommonWriteLogBean
{
    /** 源: 接收到的缓存的LACP包数量 */
    private static final int RECEIVED_LACP = 1;
    
    /** 源: 接收到的问题LACP包数量 */
    private static final int RECEIVED_FAULT_LACP = 2;
    
    /** 源: 本端发送的LACP包数量 */
    private static final int SENT_LACP = 3;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The merge must happen before super.handleMessage so that the superclass sees the merged
        // outputs.
        handelOperList(operationList);
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }
    
    private void handelOperList(List operationList)
    {
        int size = operationList.size();
        
        for (int i = 0; i < size; i++)
        {
            Operation oper = (Operation)operationList.get(i);
            Output[] outPutArr = oper.getOutput();
            // Operations whose first output has a non-"0" fault keep their outputs unchanged.
            if (outPutArr[0].getFault(0).getCode().equals("0"))
            {
                Output oOutPut = new Output();
                oOutPut.addPart(outPutArr[0].getPart("slotid"));
                oOutPut.addPart(outPutArr[0].getPart("port"));
                oOutPut.addFault(outPutArr[0].getFault(0));
                
                for (int j = 0; j < outPutArr.length; j++)
                {
                    
                    if (outPutArr[j].getFault(0).getCode().equals("0"))
                    {
                        String lagpacType = outPutArr[j].getPartValue("lagpacType");
                        
                        // Outputs with a missing or empty lagpacType contribute no counter part.
                        if (null != lagpacType && !"".equals(lagpacType))
                        {
                            String lagpacNum = outPutArr[j].getPartValue("lagpacNum");
                            
                            Part tempPart = new Part();
                            // Only types 1 to 3 get a part name. Any other type still adds a part
                            // carrying lagpacNum, but that part has no name set.
                            switch (Integer.valueOf(lagpacType))
                            {
                                case RECEIVED_LACP:
                                    tempPart.setName("receivedLACP");
                                    break;
                                case RECEIVED_FAULT_LACP:
                                    tempPart.setName("receivedFaultLACP");
                                    break;
                                case SENT_LACP:
                                    tempPart.setName("sentLACP");
                                    break;
                            }
                            tempPart.setValue(lagpacNum);
                            oOutPut.addPart(tempPart);
                        }
                        
                    }
                }
                
                // All the original outputs are replaced by the single merged output.
                oper.clearOutput();
                oper.addOutput(oOutPut);
            }
        }
        
    }
}
