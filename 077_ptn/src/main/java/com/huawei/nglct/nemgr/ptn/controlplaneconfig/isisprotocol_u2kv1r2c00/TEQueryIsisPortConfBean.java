/*
 * Queries ISIS port settings for every board of a network element and labels the returned ports
 * with display names. First it sends one MP list query and collects the returned mpid values. Then
 * it replaces the caller's input rows with one row per board slot plus one extra row, and turns
 * those rows into operations through getOperation. It sends them and passes the replies to
 * handleMessage, which converts them and runs a follow-up port-name query. The inherited fields
 * operationList, outputData, neid and subfunc carry state between these steps, and operationList
 * is refilled before each sendMessage call.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEQueryIsisPortConfBean extends TECommonWriteLogBean{

    /**
     * NSCMD_ETHN_MLPPP_GET_MP_EX
     */
    private static final int NSCMD_ETHN_MLPPP_GET_MP_EX = 33961;
    
    private static final int VIRTUAL_PORT_2 = 14336;
    
    private static final int VIRTUAL_PORT_EXCURSION = 2048;

    /**
     * Runs two rounds of device queries, the MP list query and then the per-slot port query, and
     * returns outputData. An error from the first round does not stop the second, and a later
     * result can overwrite it.
     */
    @Override
    public Datainterface performBussinessProcess(int teneid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Stores the arguments in the inherited fields, where the logging and send helpers can
        // read them later.
        subfunc = subFunc;
        TENE ne = TENEListMgr.getInstance().getNE(teneid);
        neid = teneid;
        Vector boardlist = ne.getBoardList();
        //清除输入参数列表信息
        inputData.getBussinessParams().clearRowParams();
        // 存Board所有MpList
        ArrayList vportList = new ArrayList();
        // 存Board所有MpList,获取所有的VPORT
        operationList = new ArrayList();
        operationList.clear();
        // Builds a single MP query with mpid set to 0. It is the only operation in the list for
        // this send.
        Operation oper = TECreateObjectFactory.getOperation(teneid, "NSCMD_ETHN_MLPPP_GET_MP_EX");
        Input objInput = oper.getInput();
        objInput.setPartValue("mpid", "0");
        operationList.add(oper);
        // 发送给低层设备
        int result2 = sendMessage(teneid);
        // A failed MP query only records an error message and logs it, and execution goes on. When
        // the second round succeeds, handleMessage replaces outputData, so this message no longer
        // appears in the result.
        if (result2 != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result2));
            TELogFactory.getNormalLogger().error("get MP or VPORT error:\n");
        }
     // 得到NE MP端口列表，为进一步操作做准备
        for (int i = 0; i < operationList.size(); i++)
        {
            Operation operation = (Operation)operationList.get(i);
            Output[] outputArr = operation.getOutput();
            int cmdid = operation.getCmdid();
            
            int len = outputArr.length;
            for (int j = 0; j < len; j++)
            {
                Output output = outputArr[j];
                Fault[] arrfault = output.getFault();
                // Reads only the first fault of each output. Integer.parseInt throws
                // NumberFormatException if the code is not numeric.
                int retCode = Integer.parseInt(arrfault[0].getCode());
                if (retCode == 0)
                {
                    // Only replies to the MP query command contribute an mpid to vportList.
                    if (cmdid == NSCMD_ETHN_MLPPP_GET_MP_EX)
                    {
                        String mpid = output.getPartValue("mpid");
                        vportList.add(mpid);
                    }
                }
            }
        }
      
        // 物理端口
        for (int i = 0; i < boardlist.size(); i++) {
            // Adds one row per board, taking the slot from the board and setting isisID, subslotid
            // and port to 0. With three boards this gives three rows before the extra row below.
            RowParams onerow = new RowParams();
            onerow.addParam("neid", String.valueOf(teneid));
            onerow.addParam("isisID", "0");
            onerow.addParam("slotid", String.valueOf(((TEBoard)boardlist.get(i)).getSlotID()));
            onerow.addParam("subslotid", "0");
            onerow.addParam("port", "0");
            inputData.getBussinessParams().addRowParams(onerow);
        }
        // Adds one more row with slotid 65535 and subslotid 255. handleMessage sends these same
        // slot and subslot values in the port-name query.
        RowParams onerow = new RowParams();
        onerow.addParam("neid", String.valueOf(teneid));
        onerow.addParam("isisID", "0");
        onerow.addParam("slotid", "65535");
        onerow.addParam("subslotid", "255");
        onerow.addParam("port", "0");
        inputData.getBussinessParams().addRowParams(onerow);        
        
        // getOperation receives the rebuilt input rows and replaces the operation list used by the
        // next send.
        operationList = getOperation(teneid, subFunc, inputData, memeryData);
        // 判断注册的CMD集合是否为空
        if (null == operationList || 0 == operationList.size()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        //发送给低层设备
        int result=sendMessage(teneid);
        //发送成功后，进行组装数据和部分数据处理
        if(result==0){ 
         // handleMessage reassigns outputData, so anything written to it earlier in this method is
         // replaced.
         handleMessage(teneid,operationList,subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        //使用WriteLog()接口记录适合于本Bean的日志
        if(isNeedOperationlog()){
            writeLog(teneid,subfunc,inputData, user, ipAddress,outputData);
        }
        return outputData;
    }
    
	/**
	 * Builds the log entries through the inherited getSingletonLogInfo, using the current input
	 * data.
	 */
	public List<TELogInfo> getLogInfoList(Datainterface inputData) 
	{
		return getSingletonLogInfo(inputData);
	}

	/**
	 * Converts the replies into outputData, renames Ethernet ports, and then sends one port-name
	 * query to rename MP and virtual Ethernet ports. When called from performBussinessProcess, the
	 * operationList parameter is the inherited field itself. Clearing and refilling it here
	 * therefore replaces the operations for the next send.
	 */
	@Override
	public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc){
	    outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // An error code of 2 after conversion ends the method before any renaming.
        // Integer.parseInt fails if the code is not numeric.
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }
        operationList.clear();
        //请求获取端口显示名称
        ArrayList rowList = outputData.getBussinessParams().getRowParamList();
        // Updates the Ethernet port names in the converted rows before the name query is sent.
        TEPTNUtil.instance().processEthnetPortName(neid, rowList);
	    Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME_EX");
	    Input objInput = oper.getInput();
	    objInput.setPartValue("slotid", "65535");
	    objInput.setPartValue("subslotid", "255");
	    objInput.setPartValue("port", "0");
	    operationList.add(oper);
	    int result =  sendMessage(neid);
        // If the name query fails to send, the rows keep only the Ethernet names and the send
        // error is reported.
        if (result != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        } 
        // Checks only the faults of the first output. Any nonzero code sets error message 1 and
        // skips the MP and virtual port renaming.
        Operation tmpOpera = (Operation)operationList.get(0);
        Output[] output = tmpOpera.getOutput();
        Fault[] faultArr = output[0].getFault();
        int len2 = faultArr.length; 
        for (int j=0;j<len2;j++) {
          Fault fault = faultArr[j];
          int code = Integer.parseInt(fault.getCode());
          if (code != 0) {
              ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
              outputData.setErrorMessage(bigErr);
              return;
          }
        } 
        //修改MP端口和虚拟端口的名称
        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        // Applies the names returned by the query to the MP and virtual Ethernet port rows.
        ptnUtil.processMPAndVEthnetPortName(rowList, output);
	}
}
