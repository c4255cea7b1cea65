/*
 * Creates an Ethernet virtual interface in two stages and then writes an operation log. For VLANIF
 * ports, performBussinessProcess first retargets the SubFunc's VLAN mapping. It builds the
 * operation list and sends its first two operations wrapped by TEDataConverter.addTRANSOper. If
 * that stage succeeds, setETHVPortAttr sends the next operation alone and then the remaining ones
 * as a batch; loopback ports stop after the first stage. operationList is shared state: each stage
 * removes the operations it sent and appends the entries carrying their replies.
 */
package com.huawei.nglct.nemgr.ip.ptn.virtualinterface;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;

public class TECreateETHVirtualInterface extends TECommonWriteLogBean
{
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData, 
                                                 Datainterface memeryData, String user,String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        int portType = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("porttype").getValue());
        // For VLANIF ports, only the first mapping whose content is NSCMD_ETHN_PORT_SET_VLAN_VPORT
        // is renamed. This changes the caller's SubFunc before getOperation reads it.
        if(TEEVPConst.EVP_VLANIF == portType)
        {
            int len = subFunc.getQxMappingCount();
            for(int i = 0;i <len;i++)
            {
                QxMapping qx = subFunc.getQxMapping(i);
                if(!subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_ETHN_PORT_SET_VLAN_VPORT"))
                {
                    continue;
                }
                else
                {
                    qx.setContent("NSCMD_ETHN_PORT_SET_VLANIF_VLANID");
                    break;
                }
            }
        }
        operationList = getOperation(neid, subFunc, inputData, memeryData);
        // An empty list returns the code-0 message without sending or logging.
        if(null == operationList || 0 == operationList.size())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return  outputData;
        }
        ArrayList<Operation> operList;
        operList = new ArrayList<Operation>();
        // The list must hold at least two operations; clones of the first two go into the first
        // send.
        Operation oper = (Operation)operationList.get(0);
        operList.add((Operation)oper.clone());
        oper = (Operation)operationList.get(1);
        operList.add((Operation)oper.clone());
        TEDataConverter.addTRANSOper(neid, subFunc, inputData, operList);
        int result = sendMessage(neid,operList);
        int errCode = 0;
        if(0 == result)
        {
            // The code reads index 3 of the sent list, so addTRANSOper must leave at least four
            // entries there; a nonzero fault code at that index means the first stage failed.
            oper = (Operation)operList.get(3);
            errCode= Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
            if(0 != errCode)
            {
                // Index 3 is removed before index 0 so the first removal does not shift the
                // second. The loop then keeps only entries with a nonzero fault, and those go to
                // handleMessage.
                operList.remove(3);
                operList.remove(0);
                //开始遍历operList，把正确的去掉
                for(Iterator<Operation> it = operList.iterator();it.hasNext();)
                {
                    oper = it.next();
                    errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                    if(0 == errCode)
                    {
                        it.remove();
                        continue;
                    }
                }
                handleMessage(neid,operList,subFunc);
            }
            else
            {
                // Drops the two sent originals and appends entries 1 and 2 of the sent list, which
                // carry replies, so the list keeps its original size.
                operationList.remove(0);
                operationList.remove(0);
                
                operationList.add((Operation)operList.get(1));
                operationList.add((Operation)operList.get(2));
                //Loopback口不再设置端口属性
                if(TEEVPConst.EVP_LOOPBACK !=portType)
                {
                    setETHVPortAttr();
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                }
                
            }
            
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // Logged on every path that reached the send, whether or not it succeeded.
        this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;
    }
    
    private void setETHVPortAttr()
    {
        ArrayList<Operation> operList;
        operList = new ArrayList<Operation>();
        // After the first stage, index 0 holds the third original operation, which is sent on its
        // own here.
        Operation oper = (Operation)operationList.get(0);
        operList.add((Operation)oper.clone());
        int result = sendMessage(neid,operList);
        int errCode = 0;
        if(0 == result)
        {
            oper = (Operation)operList.get(0);
            errCode= Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
            if(0 != errCode)
            {
                handleMessage(neid,operList,subfunc);
            }
            else
            {
                operationList.remove(0);
                // This reply moves to the end of the list. With five originals o1 to o5, the list
                // is now o4, o5, two first-stage entries and this reply, so subList(0, size - 3)
                // sends o4 and o5.
                operationList.add((Operation)oper.clone());
                operList.clear();
                operList.addAll(operationList.subList(0, operationList.size() -3));
                result = sendMessage(neid,operList);
                if(0 != result)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
                else
                {
                    // handleMessage receives the whole list, including the entries from both
                    // earlier sends.
                    handleMessage(neid,operationList,subfunc);
                }
            }  
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        
    }

}
