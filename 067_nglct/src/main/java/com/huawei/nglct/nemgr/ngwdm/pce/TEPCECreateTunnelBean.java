/*
 * Sends a tunnel-creation request to a network element as two commands taken from the inherited
 * operationList, and sends the second only when the first has both a zero return code and a zero
 * fault code. getDetailInfo builds the log detail text from the first row's tunnelId and peerIp.
 * decryptParamForInputData decrypts, in place, each business-parameter value whose name is in the
 * decrypt set. sendMessage relies on operationList already holding the two operations in order at
 * indexes 0 and 1.
 */
package com.huawei.nglct.nemgr.ngwdm.pce;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Set;

/**
 * 创建隧道
 * 
 */
public class TEPCECreateTunnelBean extends TECommonWriteLogBean
{
    
    
    
    /**
     * @return 返回码
     */
    @Override
    public int sendMessage(int neId)
    {
        // 返回码
        int retCode = 0;
        OperationResult result = null;
        int faultCode = 0;
        // Only the first operation goes into its own list so that it is sent alone, and its Output
        // is then read from that same Operation object after sendCommand returns.
        ArrayList operationList1 =new ArrayList();
        operationList1.add(operationList.get(0));
        result = TENECommMgr.getInstance().sendCommand(
                    neId,
                    operationList1,
                    this.getTimeOut());
        if (null != result)
        {
            retCode = result.retCode;
            
            Output curOutput = null;
            curOutput = ((Operation) operationList1.get(0)).getOutput(0);
            // Only the first fault of the first output is read, and its code string is parsed as a
            // decimal int, so a non-numeric code throws NumberFormatException.
            faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
        }
        // 第一条命令失败或故障码非0时，不再下发第二条命令
        if ((result.retCode != 0) || (faultCode != 0))
        {
            // Dropping index 1 leaves only the sent first operation in operationList. A zero
            // retCode with fault code 5 still returns 0 here, because result.retCode is returned
            // and not the fault code.
            operationList.remove(1);
            return result.retCode;
        }
        ArrayList operationList2 =new ArrayList();
        operationList2.add(operationList.get(1));
        // The operation at index 1 is sent as a one-element view of operationList, so retCode from
        // here on reflects only this second call.
        result = TENECommMgr.getInstance().sendCommand(
                neId,operationList.subList(1, 2),
                this.getTimeOut());
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }
    
    @Override
	public String getDetailInfo(RowParams[] rParamsArr) {
    	StringBuffer detailInfo = new StringBuffer();
    	// Only the first row is used, and the output looks like "tunnelId:<id>,peerIp:<address>",
    	// with the IP converted from its stored form by IPAddressUtil.
    	RowParams rParams = rParamsArr[0];
        Param tunnelIdParam = rParams.getParam("tunnelId");
        Param ipParma = rParams.getParam("peerIp");
    	detailInfo.append("tunnelId:").append(
    	        tunnelIdParam.getValue()+",").append("peerIp:").append(
    	                IPAddressUtil.convertIPPrototypeToStr(ipParma.getValue())); 
    	return detailInfo.toString();
	}
    
    @Override
    protected void decryptParamForInputData(Datainterface inputData) 
    {
        if(null != inputData && null != inputData.getBussinessParams())
        {   
            // An empty name set means nothing is to be decrypted, so the rows are not scanned.
            Set<String> paramNameSet = inputDataDecryptParamNameSet();
            if(paramNameSet.isEmpty())
            {
                return;
            }
            Param param = null;
            RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
            for(RowParams rowParams:rowParamsArr)
            {
                for(String paramName:paramNameSet)
                {
                    param = rowParams.getParam(paramName);
                    if(null != param)
                    {
                        // The decrypted bytes become the new value through the platform default
                        // charset, and clearByte then wipes that byte array so the plaintext does
                        // not stay in the buffer.
                        byte[] value = EncryptUtils.decrypt(param.getValue());
                        param.setValue(new String(value));
                        EncryptUtils.clearByte(value);
                    }
                }
            }
        }
    }
}
