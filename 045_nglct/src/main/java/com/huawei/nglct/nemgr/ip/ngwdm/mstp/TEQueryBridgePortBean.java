/*
 * Queries an MSTP port group's member ports in two rounds through the shared operationList and
 * outputData fields. performBussinessProcess reads portGroupID from the first input row and calls
 * getQueryBridgePortOper, which sends the group query and then decodes the returned portInfo bytes
 * into five per-port get operations for each member. A nonzero result from that step becomes an
 * error response with each collected RowErrors in its own row. An empty operation list ends with
 * code 0 and nothing sent; otherwise the queued operations are sent and handleMessage fills
 * outputData. Logging runs on the error and normal paths but not on the empty-list path.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 
 * 功能描述: 查询透传端口或端口组成员端口
 * 
 */
public class TEQueryBridgePortBean extends TENEExplorerBean {
    
    /**
     * Filled by getQueryBridgePortOper when the group query reports a fault, and read by
     * performBussinessProcess to build one error row per entry.
     */
    private ArrayList rowErrorList = new ArrayList();

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        
        // neid, operationList and outputData are instance fields that getQueryBridgePortOper also
        // uses, so they are set fresh before each request.
        this.neid = neid;
        operationList = new ArrayList();
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        //获取端口组号
        String portGroupID = inputData.getBussinessParams().getRowParams(0).getParam("portGroupID").getValue();
        //组织查询操作，向网元发送查询
        int bridgeResult = getQueryBridgePortOper(portGroupID);
        // Nonzero means either the group query's send code or 2 for a fault reported by the
        // element; either becomes the overall error message.
        if (bridgeResult != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(bridgeResult));
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++) {
                // Each collected error gets its own new RowParams, so the output has exactly one
                // row per error.
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            } // end for
            
            if(isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress,outputData);
            }

            return outputData;
        } // end if
        
        // Reached when the group query succeeds but yields no member, e.g. portInfo shorter than 8
        // bytes; the empty result is reported with code 0.
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        } // end if        
        
        //向网元发送消息
        bridgeResult = sendMessage(neid);
        if (bridgeResult == 0) {
            // The filter list from getFilterErrorCodeList is handed to handleMessage together with
            // the replied operations.
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            //处理消息返回
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(bridgeResult));
        } // end if

        if(isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress,outputData);
        } // end if

        return outputData;
    }
    
	/**
	 * 组操作查询透传端口或端口组成员端口 
	 * 
	 * @param	portGroupID
	 * @return	0	成功
	 * 			2	网元返回错误
	 * 			其它	发送消息的错误码
	 */	
    private int getQueryBridgePortOper(String portGroupID) {
    	
        Part part = null;
        // The group query is the only item in operationList when sent, which is why get(0) below
        // holds its reply.
        Operation operInfo = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPPORTGROUP");
        Input input = operInfo.getInput();
        input.setPartValue("portGroupID", portGroupID);

        operationList.add(operInfo);
        //先查询端口组，获取成员端口
        int resultCode = sendMessage(neid);
        if(0 != resultCode){
        	return resultCode;
        }

        Operation tmpOperInfo = (Operation) operationList.get(0);
        // Emptied so the list can be refilled with the per-port queries that the caller sends
        // next.
        operationList.clear();

        Output[] outputArrInfo = tmpOperInfo.getOutput();
        int len = outputArrInfo.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArrInfo[i];
            
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                // The first nonzero fault code stops all decoding: it is logged, recorded as a row
                // error and 2 is returned, and the caller then sends nothing.
                int code = Integer.parseInt(fault.getCode());
                if (code != 0) {
                    
                	TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    RowErrors rowError = new RowErrors();
                    // The error object text is the neid number directly followed by "Query Port
                    // Group", with no separator.
                    Param errorParam = new Param("errorBbj", neid + "Query Port Group");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return 2;
                }
            }
            
            part = Definitions.getParam(output.getPart(), "portInfo");
            // String.getBytes uses the platform default charset to turn the part value back into
            // bytes.
            byte[] bValue = part.getValue().getBytes();
            
            // Each member takes 8 bytes: a 2-byte slot at offset 0, a 2-byte subslot at offset 2
            // and a 4-byte port at offset 4; trailing bytes short of 8 are ignored, so 20 bytes
            // yield two members.
            byte[] bTmp = null;
        	//一个端口信息占用的字节数
            int size = 8;
            //在port信息中查询每个端口的信息
        	for(int startIndex = 0; (startIndex + size) <= bValue.length; startIndex += size)
        	{
                operInfo = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPADMINEDGEPORT");
                input = operInfo.getInput();
                //portGroupID
                //slotid
                //subslotid
                //port
                input.setPartValue("portGroupID", portGroupID);
                
            	bTmp = new byte[2];
                System.arraycopy(bValue,startIndex+0,bTmp,0 ,2);
            	// readPositiveShort reads the two copied bytes as the slot number, which is then
            	// sent as a decimal string.
            	int slotid = (int) IOStreamConvertor.readPositiveShort(bTmp, 0);
            	input.setPartValue("slotid", slotid+"");
            
                bTmp = new byte[2];
                System.arraycopy(bValue,startIndex+2,bTmp,0 ,2);
            	int subslotid = (int) IOStreamConvertor.readPositiveShort(bTmp, 0);
            	input.setPartValue("subslotid", subslotid+"");
            	
                bTmp = new byte[4];
                System.arraycopy(bValue,startIndex+4,bTmp,0 ,4);
            	int port = (int) IOStreamConvertor.readPositiveInt(bTmp, 0);
            	input.setPartValue("port", port+"");
            	
                // Five queries are queued per member in a fixed order, all keyed by the same
                // portGroupID, slotid, subslotid and port, so a group of 3 members yields 15
                // operations.
                operationList.add(operInfo);
                
                operInfo = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPOPERDGEPORT");
                input = operInfo.getInput();
                
                input.setPartValue("portGroupID", portGroupID);
            	input.setPartValue("slotid", slotid+"");
            	input.setPartValue("subslotid", subslotid+"");
            	input.setPartValue("port", port+"");
            	
                operationList.add(operInfo);
                
                operInfo = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPADMINPTOP");
                input = operInfo.getInput();
                
                input.setPartValue("portGroupID", portGroupID);
            	input.setPartValue("slotid", slotid+"");
            	input.setPartValue("subslotid", subslotid+"");
            	input.setPartValue("port", port+"");

                operationList.add(operInfo);
                
                operInfo = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPOPERPTOP");
                input = operInfo.getInput();
                
                input.setPartValue("portGroupID", portGroupID);
            	input.setPartValue("slotid", slotid+"");
            	input.setPartValue("subslotid", subslotid+"");
            	input.setPartValue("port", port+"");

                operationList.add(operInfo);
                
                operInfo = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPTRANSMITLIMIT");
                input = operInfo.getInput();
                
                input.setPartValue("portGroupID", portGroupID);
            	input.setPartValue("slotid", slotid+"");
            	input.setPartValue("subslotid", subslotid+"");
            	input.setPartValue("port", port+"");

                operationList.add(operInfo);
        	}
        }       

        // 0 is returned even when no member was decoded; the caller then reports the empty list as
        // success.
        return 0;
    }
}
