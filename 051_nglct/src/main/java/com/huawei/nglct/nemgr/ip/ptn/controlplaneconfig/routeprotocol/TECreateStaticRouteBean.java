/*
 * Creates a static IP route on an NE and describes it for display. performBussinessProcess stores
 * its arguments in inherited fields and builds one NSCMD_IP_ROUTE_ADD_STATICROUTE_EX operation
 * from the first row. It then sends the operation and either processes the reply or records the
 * send error. If logging is enabled, it writes an operation log. getDetailStr rebuilds a readable
 * summary from the same row, decoding the port number by range.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.routeprotocol;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * 创建静态IP路由bean.
 */
public class TECreateStaticRouteBean extends TENEExplorerBean 
{
	/**
	 * 
	 * 值无效时标记
	 */
	private static final String INVALID_VALUE = "255";
	
	/**
	 * 
	 * 槽位无效时标记
	 */
	private static final String INVALID_BOARD = "65535";
	
	/**
	 * 
	 * 使用子板情况下，单板信息拆分后的数组长度为4 .
	 */
	private static final int LENGTH_WITH_SUBBOARD = 4;
	
	/**
	 * 
	 * 使用子板情况下，子槽位号在数组中的索引为2 .
	 */
	private static final int SUBBOARDINDEX = 2;
	
	/**
	 * 
	 * 端口号4096为MLPPP链路.
	 */
	private static final int MlpppPort = 4096;
	
	/**
	 * 
	 * 端口号6144为Serial链路.
	 */
	private static final int SerialPort = 6144;

    
    /**
     * 
     * 端口号10240为虚拟链路.
     */
    private static final int VIRTUAL_PORT = 10240;
	

	/* (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
	 */
	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,
			Datainterface memeryData,String user, String ipAddress){
		// These inherited fields are read later by getCreateStaticRouteOper, sendMessage,
		// handleMessage and writeLog, so they must be set before the operation is built.
		this.neid=neid;
		this.subfunc = subFunc;
    	this.inputData = inputData;
        // A fresh list per call keeps operations from an earlier call from being sent again.
        this.operationList=new ArrayList();
        outputData = new Datainterface();
        
        BussinessParams businessparams=inputData.getBussinessParams();
        
        getCreateStaticRouteOper(businessparams);
        if(null != operationList && operationList.size() != 0){
        	// A result of 0 means the send succeeded and the replies are processed. Any other code
        	// becomes the error message.
        	int result=sendMessage(neid);
        	if(result == 0){
        		handleMessage(neid,operationList,subFunc,getFilterErrorCodeList());
        	}else{
        		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        	}
        	
        	// When enabled, the log is written after both a successful send and a failed one.
        	if(isNeedOperationlog()){
        		//记录操作日志
        		writeLog(neid, subfunc, inputData, user,ipAddress,outputData);
        	}
        }else{
            //没有待下发的操作，直接设置返回0给前台.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        
		return outputData;
	}

    /**
     * 取得创建IP静态路由的转换器对象.
     * 
     * @param bussinessparams
     *            业务数据对象
     */
	private void getCreateStaticRouteOper(BussinessParams bussinessparams) {
		// Only the first row is read; any further rows are ignored.
		RowParams rowparams=bussinessparams.getRowParams(0);
		Operation oper=TECreateObjectFactory.getOperation(neid, "NSCMD_IP_ROUTE_ADD_STATICROUTE_EX");
		Input input=oper.getInput();
		input.setPartValue("routeID", rowparams.getParam("routeID").getValue());
		
		String boardInfo = rowparams.getParam("board").getValue();

		if ("ML-PPP".equals(boardInfo)
				|| "Virtual Ethernet".equals(boardInfo))
        {
		    //ML-PPP和虚拟以太网情况，槽位号统一填成65535
			input.setPartValue("slotid", INVALID_BOARD);
			// ML-PPP and Virtual Ethernet links have no physical board, so the slot is 65535 and
			// the subslot is 255.
			input.setPartValue("subslotid", INVALID_VALUE);
        }
		else{
			// The board text is split on '-' and part 0 is the slot. Only a 4-part value carries a
			// subslot at index 2: "3-X-1-Y" gives slot 3 and subslot 1, while "3-X" keeps subslot
			// 255.
			String[] board = boardInfo.split("-");
			input.setPartValue("slotid", board[0]);
			
			String subslotid = INVALID_VALUE;
			
			if (LENGTH_WITH_SUBBOARD == board.length)
			{
			    subslotid = board[SUBBOARDINDEX];
			}
			
			input.setPartValue("subslotid", subslotid);
		}
		input.setPartValue("port", rowparams.getParam("port").getValue());
		
	    //将IP地址转换成四字节的十六进制
	    input.setPartValue("nextHop",convertIPAddress(rowparams.getParam("nextHop").getValue()));
	    // The destination address and the aimNodeCode value go through the same hex conversion as
	    // the next hop.
	    input.setPartValue("aimNode",convertIPAddress(rowparams.getParam("aimNode").getValue()));
	    input.setPartValue("aimNodeCode",convertIPAddress(rowparams.getParam("aimNodeCode").getValue()));
	    
        operationList.add(oper);
	}
	
	   /**
     * 转换IP地址为十六进制.
     * 
     * @param str IP
     * @return 转换成十六进制的IP
     */
    private String convertIPAddress(String str){     
        StringBuffer ipAddress = new StringBuffer();
        String [] ipAddressArry = str.replace('.', '-').split("-");
        int len = ipAddressArry.length;
        for (int i = 0; i < len;++i) {

            ipAddressArry[i] = Integer.toHexString(Integer.parseInt(ipAddressArry[i]));
        
            // Values below 16 give one hex digit, so they are zero-padded to keep two characters
            // per byte.
            if (2 > ipAddressArry[i].length()) {
                ipAddressArry[i] = "0" + ipAddressArry[i];
            }
        
            ipAddress.append(ipAddressArry[i]);
        }
        return ipAddress.toString();   
    }

	/* (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {
		StringBuffer operDesc = new StringBuffer();
        // The language is read on each call here, so the resource follows the current setting.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String CREATE_ROUTE_RES = "ip" + File.separator + "ptn" + File.separator + "res" 
                        			+ File.separator + "controlplaneconfig"
                        			+ File.separator + "routeprotocol" + File.separator
                        			+ "createstaticroute_" + LANGUAGE + ".ini";
        TEResourceUtil res=TEGetFilePath.getResource(neid, CREATE_ROUTE_RES);
        operDesc.append(res.getString("routeID")).append(":").append(rowparams.getParam("routeID").getValue()).append(" ");
        
        // 单板信息
        operDesc.append(rowparams.getParam("board").getValue()).append("-");
        
        // Examples: 4100 gives "MLPPP-4", 6150 gives "6(Serial-Port-6)", 10241 gives "Virtual
        // Interface-1" and 5 gives "5(PORT-5)".
        int portid=Integer.parseInt(rowparams.getParam("port").getValue());
        String portName="";
        if (MlpppPort <= portid && SerialPort > portid) {
            portName="MLPPP-"+(portid - MlpppPort);
        } else if (SerialPort <= portid && VIRTUAL_PORT > portid) {
            portName=(portid - SerialPort) + "(Serial-Port-" + (portid - SerialPort) + ")";
        } else if (VIRTUAL_PORT <= portid) {
            portName="Virtual Interface-"+(portid - VIRTUAL_PORT);
        } else {
            portName=portid + "(" + "PORT-"+portid +")";
        }
        
        operDesc.append(portName).append(" ");
        // Addresses are shown as the dotted strings from the row, not in the hex form sent to the
        // NE.
        operDesc.append(res.getString("nextHop")).append(":").append(rowparams.getParam("nextHop").getValue()).append(" ");
        operDesc.append(res.getString("aimNode")).append(":").append(rowparams.getParam("aimNode").getValue()).append(" ");
        operDesc.append(res.getString("aimNodeCode")).append(":").append(rowparams.getParam("aimNodeCode").getValue()).append(" ");
        String value = operDesc.toString();
		return value;
	}

}
