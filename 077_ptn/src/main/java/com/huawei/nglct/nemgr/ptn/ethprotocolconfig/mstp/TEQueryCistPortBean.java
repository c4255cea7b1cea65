/*
 * Queries the CIST port settings of one MSTP port group on a network element in two rounds.
 * performBussinessProcess reads portGroupID from the first input row and picks the slot id width
 * from the element's host version. getQueryCistPortOper sends a port-group query and decodes its
 * portInfo bytes into one CIST port query per record, left in the shared operationList. Those
 * queries are then sent together, and the inherited handleMessage turns the replies into
 * outputData.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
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
 * MSTP CIST 端口属性查询<br/>
 */
public class TEQueryCistPortBean extends TENEExplorerBean
{
	/**
	 * Message definitions parsed for this element; getQueryCistPortOper takes both of its
	 * operations from here, so parsing must come first.
	 */
	private Definitions definitions = null;
	
	/**
	 * Starts true, giving a 4-byte slot id and a 10-byte port record. It is cleared for host
	 * versions containing 58.01 or 59.01, where the slot id is 2 bytes and a record is 8 bytes.
	 */
	private boolean isDoubleByte = true;
	    
	/**
	 * @param   p_neid 网元ID<br/>
	 * @param   p_subfunc 客户端标识<br/>
	 * @param   p_inputData 通用业务层数据类<br/>
	 * @param   p_memeryData 其他信息<br/>
	 * @return Datainterface 返回通用业务层数据对象
	 */
	@Override
    public Datainterface performBussinessProcess(int p_neid , SubFunc p_subfunc, Datainterface p_inputData, Datainterface p_memeryData,String _sUserName, String _sIP)
    {
		neid = p_neid;
		subfunc = p_subfunc;

		TENE ne = TENEListMgr.getInstance().getNE(p_neid);
		String neVersion = ne.getHostVersion();
		if(neVersion.indexOf("58.01")>=0 || neVersion.indexOf("59.01")>=0 ){
			isDoubleByte = false;
		}
		
		// getQueryCistPortOper both sends through operationList and refills it, so the list must
		// exist before that call.
		operationList = new ArrayList();
		outputData = new Datainterface();
        String portGroupID=p_inputData.getBussinessParams().getRowParams(0).getParam("portGroupID").getValue();
        try{
            // 通过desc文件获取Definitions
        	definitions = TECreateObjectFactory.parseQxDesFile(p_neid);
        }catch(Exception e){
        	TELogFactory.getNormalLogger().error("getOperation fail!",e);
        }
        
        // A nonzero result is either the send result of the port-group query or 2 when portInfo
        // can't be read; it becomes the error message and nothing more is sent.
        int result=getQueryCistPortOper(portGroupID);
        if(result!=0){//如果返回值不为0,将错误信息存入检错处理类中
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            if(isNeedOperationlog()){//判断是否需要记日志，调用写日志接口writeLog()
     		    writeLog(neid, subfunc, p_inputData, _sUserName, _sIP, outputData);
            }
		    return outputData;
        }else if(null == operationList || operationList.size() == 0){//如果Query接口没有查询到消息，返回成功
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			return outputData;
		}
		else{//正常操作，发送查询消息
			result = sendMessage(p_neid);
			if (result == 0)//将operationList的内容填入outputData
			{
				handleMessage(p_neid, operationList, p_subfunc);
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			if(isNeedOperationlog()){//判断是否需要记日志，调用写日志接口writeLog()
        		writeLog(neid, subfunc, p_inputData, _sUserName, _sIP, outputData);
            }
			return outputData;
		}
    }
    
    /**
     * Returns 0 with operationList holding one NSCMD_PTN_GET_MSTPCISTPORT operation per port
     * record.
     */
    private int getQueryCistPortOper(String portGroupID)
    {
    	Operation oper = null;
    	Input input = null;
    	Part part = null;
    	byte[] bValue = null;
    	int doubleByte = 0;
    	if(isDoubleByte) doubleByte = 2;
    	oper=definitions.getOperation("NSCMD_PTN_GET_MSTPPORTGROUP");
    	input=oper.getInput();
    	input.setPartValue("portGroupID", portGroupID);
    	operationList.add(oper);
    	//获取可被管理的CIST端口
    	int result = sendMessage(neid);
    	if(0 != result)
    	{
    		return result;
    	}
    	//把消息填入operationList
    	Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
    	Output[] outputArr = tmpOper.getOutput();
    	int len = outputArr.length;
    	for(int i=0;i<len;i++)
        {
        	Output output = outputArr[i];
        	Fault[] faultArr = output.getFault();
    		int len2 = faultArr.length;
    		for(int j=0;j<len2;j++)
    		{
    			part=Definitions.getParam(output.getPart(),"portInfo");
    		    try
    		    {
    		    	bValue = part.getValue().getBytes();
    		    }catch(Exception e)
    		    {
    		    	return 2;
    		    }
    		    //58.01、59.01版本slotid为2字节，其它版本为4字节
    		    for(int index = 0 ; index + 8 + doubleByte <= bValue.length ; index +=8+doubleByte)
    		    {
    		    	oper = definitions.getOperation("NSCMD_PTN_GET_MSTPCISTPORT");
    		    	input=oper.getInput();
    		    	input.setPartValue("portGroupID", portGroupID);
    		    	
    		    	// The slot id sits at the record start: 4 bytes read as an int, or 2 bytes
    		    	// read as a short for the narrow layout.
    		    	byte[] bTmp = new byte[2 + doubleByte];
    		    	System.arraycopy(bValue, index+0, bTmp, 0, 2 + doubleByte);
    		    	int slotid = 0;
    		    	if(isDoubleByte) slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);
    		    	else slotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
    		    	input.setPartValue("slotid", (slotid+""));
    		    	
    		    	bTmp = new byte[2];
    		    	// Subslot id (2 bytes) and port (4 bytes) follow the slot id, so their offsets
    		    	// shift by doubleByte.
    		    	System.arraycopy(bValue, index+2+doubleByte, bTmp, 0, 2);
    		    	int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
    		    	input.setPartValue("subslotid", (subslotid+""));
    		    	
    		    	bTmp = new byte[4];
    		    	System.arraycopy(bValue, index+4+doubleByte, bTmp, 0, 4);
    		    	int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
    		    	input.setPartValue("port", (port+""));
    		    	
    		    	operationList.add(oper);
    		    }

    		}
        }
    	return 0;
    }

    
}
