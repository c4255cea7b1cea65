/*
 * Builds the operation-log text for setting an OSPF port and writes the log through a multi-row
 * log writer. writeLog gives TEMultiWriteLogCommonImpl an anonymous subclass that calls back into
 * this bean's getOperResult and getDetailStr. getDetailStr names the port from its numeric ID
 * range. It then appends whichever of weight, hello time, MTU and cost are present in the row.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetPortConfigBean extends TENEExplorerBean
{
	private static final String LANGUAGE = TESysManagerBean
			.getInstance().getlanguage();
	
	private static final String ISIS_PROTOCOL_RES = "ip" + File.separator
	+ "ptn" + File.separator 
    +  "res" + File.separator 
    +  "controlplaneconfig"
	+ File.separator +"ospfprotocol_"  + LANGUAGE + ".ini";
			
			
	private TEResourceUtil resourceUtil = null;
	
	/**
	 * Port ID ranges: 4096 to 6143 are MP ports, 6144 to 10239 serial ports, and 10240 and above
	 * virtual Ethernet ports; lower IDs are named by slot and board.
	 */
	private static final int MLPPP = 4096;

	private static final int SERIALPORT = 6144;
	private static final int VIRTUALPORT = 10240;

	/**
	 * Compared with the subSlotid value; a match means the port sits directly on the board, so no
	 * sub-board part is written.
	 */
	private static final String INVALID_SLOTID = "255";

	@Override
	public boolean isNeedOperationlog() 
	{
		return true;
	}
	
	@Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
	    
	    new TEMultiWriteLogCommonImpl() {

            @Override
            public int getOperationResult(RowParams rowparams,
                    RowParams errorRowParams)
            {
                return TESetPortConfigBean.this.getOperResult(rowparams, errorRowParams);
            }

            @Override
            public String getOperationDescribtion(RowParams rowparams)
            {
                return TESetPortConfigBean.this.getDetailStr(rowparams);
            }}.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
	
	@Override
	public String getDetailStr(RowParams rowparams)
	{
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
		StringBuffer operDesc = new StringBuffer();		
		Param param = null;

		operDesc.append(resourceUtil.getString("OSPFID"))
		.append(":")
		.append(rowparams.getParam("ospfID").getValue())
		.append(" ");	

		// Port 4100 is written as 4(MP-4) and port 10243 as 3(VEther-3), with no board lookup.
		int port = Integer.parseInt(rowparams.getParam("port").getValue());
		if (MLPPP <= port && SERIALPORT > port) 
		{
		    
			operDesc.append(port- MLPPP)
			.append("(MP-")
			.append(port- MLPPP)
			.append(")")
			.append(" ");
		} 
		else if (VIRTUALPORT <= port) 
		{
			operDesc.append(port- VIRTUALPORT)
			.append("(VEther-")
			.append(port- VIRTUALPORT)
			.append(")")
			.append(" ");
		}
		else 
		{
		    // Board ports need the board type from the configuration data to look up board and
		    // port names, which gives text of the form slot-board-port.
		    String slotid = rowparams.getParam("slotid").getValue();
		    int boardType = configurDataMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
		    String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
			operDesc.append(slotid)
            .append("-")
			.append(boardName)
			.append("-");
			
		    String subBaordid = rowparams.getParam("subSlotid").getValue();
		    String portName = "";
			// With a real sub-slot, the sub-board type is used for the port name lookup and the
			// sub-board is added to the text.
			if(INVALID_SLOTID.equals(subBaordid))
			{
                portName =  configurDataMgr.getPortName(neid, Integer.parseInt(slotid),boardType,port);
			}else
			{
			    int subBoardType = configurDataMgr.getSubboardType(neid, Integer.parseInt(slotid),Integer.parseInt(subBaordid));
			    String subBoardName = configurDataMgr.getBoardTypeName(neid,subBoardType);
			    portName = configurDataMgr.getPortName(neid, Integer.parseInt(slotid),subBoardType,port);
			    operDesc.append(subBaordid)
                .append("-")
                .append(subBoardName)
                .append("-");
			}
			
							
			// Serial ports keep the slot and board text but replace the looked-up name, so port
			// 6150 becomes 6(Serial-Port-6).
			if (SERIALPORT <= port)
			{
	            int serialPort = port - SERIALPORT;
	            portName = serialPort + "(Serial-Port-"+serialPort+")";				    
			}
			operDesc.append(portName).append(" ");
		}
		// Each setting is written only when its parameter is in the row, so a row that changes
		// only the MTU logs just that value.
		param = rowparams.getParam("portWeight");
		if (null != param)
		{
			operDesc.append(resourceUtil.getString("portWeight"))
			.append(":")
			.append(param.getValue()).append(" ");
		}

		param = rowparams.getParam("helloTime");
		if (null != param)
		{
			operDesc.append(resourceUtil.getString("helloTime"))
			.append(":")
			.append(param.getValue()).append(" ");
		}

		param = rowparams.getParam("mtu");
		if (null != param)
		{
			operDesc.append(resourceUtil.getString("mtu"))
			.append(":")
			.append(param.getValue()).append(" ");
		}

		param = rowparams.getParam("cost");
		if (null != param)
		{
			operDesc.append("COST:").append(param.getValue()).append(" ");
		}


		return operDesc.toString();

	}
}
