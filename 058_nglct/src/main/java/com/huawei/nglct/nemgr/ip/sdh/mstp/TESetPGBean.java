/*
 * Writes operation-log entries for port-group protocol settings. isNeedOperationlog always returns
 * true. writeLog builds a multi-row log writer whose result and description callbacks call back
 * into getOperResult and getDetailStr. getDetailStr walks the row's parameters from index 1 and
 * turns recognized names into localized text. It also builds board and port descriptions from the
 * NE configuration data, and names it does not recognize add nothing.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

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

public class TESetPGBean extends TENEExplorerBean {

	/**
	 * Fixed at class load, so the resource path keeps the language active then.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	
	/**
	 * Labels and value texts come from this per-language file, loaded for the current neid in each
	 * getDetailStr call.
	 */
	private static final String MSTP_RES = "ip" + File.separator + "sdh" + File.separator +"res" + 
			File.separator + "MSTP_" + LANGUAGE + ".ini";
	private TEResourceUtil resourceUtil = null;

	/**
	 * Sub-slot value meaning the port sits directly on the board rather than on a sub-board.
	 */
	private static final String INVALID_SLOTID = "255";
	
	
	@Override
	public boolean isNeedOperationlog(){
		
	    return true;
	}
	//used for multiParameters 
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
		String ipAddress, Datainterface outputData){
		// The writer walks the rows; its overrides supply this bean's result check and description
		// for each row.
		TEMultiWriteLogCommonImpl writelogimpl = new TEMultiWriteLogCommonImpl()
		{
			@Override
			public int getOperationResult(RowParams rowparams, RowParams errorRowParams)
			{
				return TESetPGBean.this.getOperResult(rowparams, errorRowParams);
			}

			@Override
			public String getOperationDescribtion(RowParams rowparams)
			{
				return TESetPGBean.this.getDetailStr(rowparams);
			}
		};
		writelogimpl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);		
	}
	@Override
	public String getDetailStr(RowParams rowparams){
		
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		
		resourceUtil = TEGetFilePath.getResource(super.neid, MSTP_RES);
		
		StringBuffer operDesc = new StringBuffer();
		Param param = null;
		String tempStr = "";
		int len = rowparams.getParamCount();
		
		// Index 0 is never described; the text follows the row's parameter order.
		for(int i=1; i<len; i++){	
			//get name and value;
			param = rowparams.getParam(i);
			String value = param.getValue();
			String name = param.getName();
			
			/*
			 * if the item key is 'portGroupID',only show the portGroupID in group name,
			 * key 'protocolType','protocolEnable' ,'portProtocolEnable' not use group name
			 */
			if("portGroupID".equals(name)){
				operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");	
			}else if("protocolType".equals(name)){
				// Value texts are keyed by name plus value, e.g. protocolType "1" looks up
				// "protocolType1".
				tempStr = "protocolType" + value;
				operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(tempStr)).append(" ");
			}else if("protocolEnable".equals(name)){
				tempStr = "protocolEnable" + value;
				operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(tempStr)).append(" ");
			}else if("slotid".equals(name)){
			    //build the board, sub-board and port description from configurDataMgr
				String slotid = rowparams.getParam("slotid").getValue();
				// When slotid is reached, the row must also carry numeric "subSlotid" and "port";
				// the board text lands where slotid sits among the parameters.
				int boardType = configurDataMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
	            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
	            String subBaordid = rowparams.getParam("subSlotid").getValue();
	            int port = Integer.parseInt(rowparams.getParam("port").getValue());
	            // Sub-slot "255" gives "<slot>-<board>-<port> "; otherwise
	            // "<slot>-<board>-<subslot>-<subboard>-<port> ", with the port name resolved
	            // against the sub-board's type.
	            if (INVALID_SLOTID.equals(subBaordid)){
	            	String portName = configurDataMgr.getPortName(neid,Integer.parseInt(slotid),boardType,port);
	            	operDesc.append(slotid).append("-").append(boardName).append("-")
	                                       .append(portName).append(" " );
	            }else{
	            	int subBoardType = configurDataMgr.getSubboardType(neid, Integer.parseInt(slotid), Integer.parseInt(subBaordid));
	            	String subBoardName = configurDataMgr.getBoardTypeName(neid, subBoardType);
	            	String portName = configurDataMgr.getPortName(neid,Integer.parseInt(slotid),subBoardType,port);
	            	
	            	operDesc.append(slotid).append("-").append(boardName).append("-")
	            	                           .append(subBaordid).append("-")
	            	                           .append(subBoardName).append("-")
	            	                           .append(portName).append(" ");
	            }
			}else if("portProtocolEnable".equals(name)){
				tempStr = "portProtocolEnable" + value;
				operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(tempStr)).append(" ");
			}
		}
			
		// Every piece ends with a space, so non-empty text ends with one.
		return operDesc.toString();
	}
}
