/*
 * Sends line-modification commands for a marine line to its source NE and, when one is given, to
 * its opposite NE. Every sent operation is collected so errors can be reported per row. In
 * integration mode, each change the NE accepts is also copied into the line records held in the
 * database. operationNE calls sendMessage, which loads both line records, calls
 * sendMarineNEMessage once per end and then saves the records. The instance fields resultOperList,
 * rowErrorList and operNEID are inherited from TESLMCreateLineBean and carry state across both
 * per-end calls.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStructList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStructList;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineSpanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Edit-line form of the create-line bean: it reuses the inherited request data (inputData, neid,
 * subfunc) and result lists, and overrides operationNE and sendMessage.
 */
public class TESLMModifyLineBean extends TESLMCreateLineBean{
	/**
	 * updateMarineLine compares this id with oper.getCmdid() to recognise the edit-line operation;
	 * 0x76E9 equals 30441.
	 */
	public static final int NSCMD_SLM_R2_EDIT_LINE = 0x76E9;
	
	/**
	 * Database copies of this line at the source end and at the opposite end. getMarineLinePO
	 * loads them only in integration mode; they stay null otherwise or when no record matches
	 * lineID, and each update helper skips a null record.
	 */
	private TESLMLinePO srcMarineLinePO = null;
	private TESLMLinePO snkMarineLinePO = null;

	private static Logger normalLogger = TELogFactory.getNormalLogger();

	@Override
	public void operationNE() {
		// A nonzero code becomes the top-level error message plus the accumulated row errors; on
		// 0, the collected resultOperList is passed to handleMessage to build the normal result.
		int result = sendMessage(neid);
		TELogFactory.getNormalLogger().info("TESLMModifyLineBean sendMessage result is : " + result);
		if (result != 0)
		{
			ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(result);			
			outputData.setErrorMessage(bigErr);
			outputData.setBussinessParams(getBussinessParamsWithErrorList());
		}
		else {
			// 通过neid得到当前资源
			handleMessage(neid, resultOperList, subfunc);
		}
	}
	
	@Override
	public int sendMessage(int neid) {
		// A failed communication check returns 2 before any record is read or any command is sent.
		if (0 != checkNECommumite(neid))
		{
			return 2;
		}
		// opNeID names the opposite NE and is read from the first row; each end's own row is
		// chosen later by comparing row neid values with this.neid.
		int opNeID = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("opNeID").getValue());
		// 获取源站点和宿站点线路
		if(TESysManagerConstants.SYS_INTEGRATION_STATUS ==  TESysManagerBean.getInstance().getSysStauts())
		{
			int lineID = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("lineID").getValue());
			 // Records are loaded before any command is sent, so the update helpers have objects
			 // to edit when replies arrive.
			 this.getMarineLinePO(neid, opNeID, lineID);
		}
		
		int result = 0;
		// 判断源站点是链路的源站
		int srcNEID = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("neid").getValue());
		// The first row's neid decides whether the source end is sent; a failure there returns at
		// once, so the opposite end is never sent and nothing is saved.
		if (0 != srcNEID)
		{
			result = this.sendMarineNEMessage(true);
			if (0 != result)
			{
				return result;
			}
		}
		
		// 判断源站点是链路的宿站
		int tmpNEID = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("opNeID").getValue());
		if (0 != tmpNEID)
		{
			// The opposite end's code overwrites result and is what this method returns; unlike a
			// source failure, a failure here still lets the save below run.
			result = this.sendMarineNEMessage(false);
		}
	
		if(TESysManagerConstants.SYS_INTEGRATION_STATUS ==  TESysManagerBean.getInstance().getSysStauts())
		{
			// Saving after both ends writes the edits from both sendMarineNEMessage calls
			// together; each edit was made only after the NE accepted its command.
			this.saveMarineLinePO(neid, opNeID);
			
			// 增加-修改业务部分
			List<TEMarineBUPO> buBondList = TEMarineLinePubFun.modifyBUBondLinePO(srcMarineLinePO, snkMarineLinePO);
			// 将修改的业务保存到DB中
			if(!buBondList.isEmpty())
			{
			    // Each returned BU record is updated on its own; a failing update is logged and
			    // the loop continues with the next record.
			    for (TEMarineBUPO buPO : buBondList) {
				    TEDaoOperationResult dbResult = null;
				    try{
					    dbResult = TECommonDaoService.update(buPO);
				    } catch(Exception e) {
					    TELogFactory.getNormalLogger().error("Marine----Update BU in DataBase fail!",e);
				    }
			    }
			}
		}
		
		return result;
	}

	private int sendMarineNEMessage(boolean isSrcNE)
	{
		// direction is 1 for the source NE, so the update* calls edit srcMarineLinePO; for the
		// sink NE they edit snkMarineLinePO.
		int direction = isSrcNE ? 1 : 2;
		int retCode = 0;
		// NSCMD_SLM_R2_EDIT_LINE修改线路端口
		List<Operation> createLineOperList = this.getMofifyLineOperList(isSrcNE);
		// NSCMD_SLM_SET_UNDERSEA_EQPTNUM修改跨段子板数量
		ArrayList<String> buNumOperNameList = new ArrayList<String>();
		buNumOperNameList.add("NSCMD_SLM_SET_UNDERSEA_EQPTNUM");
		List<Operation> buNumOperList = this.getOtherOperList(isSrcNE, buNumOperNameList);
		// NSCMD_SLM_SET_UNDERSEA_EQPT修改跨段器件
		List<Operation> buOperList = this.getUnderwaterInfoOperList(operNEID, isSrcNE);
		// NSCMD_SLM_SET_LINEMEMO修改线路别名，NSCMD_SLM_SET_SPANNUMBER修改跨段数量
		ArrayList<String> operNameList = new ArrayList<String>();
		operNameList.add("NSCMD_SLM_SET_LINEMEMO");
		operNameList.add("NSCMD_SLM_SET_SPANNUMBER");
		List<Operation> otherOperList = this.getOtherOperList(isSrcNE, operNameList);	
		// NSCMD_SLM_SET_LINE_WAVELEN修改监控波长
		ArrayList<String> operWavelenList = new ArrayList<String>();
		operWavelenList.add("NSCMD_SLM_SET_LINE_WAVELEN");
		List<Operation> wavelenOperList = this.getOtherOperList(isSrcNE, operWavelenList);	
		
		// Only a null edit-line list aborts here, returning 0 with nothing sent; a null equipment
		// or remark/span list below also returns 0.
		if (null == createLineOperList)
		{
			return retCode;
		}
		
		if(null != buOperList && null != otherOperList){
			// Three flags from the first row choose the path; each counts only when it is exactly
			// the string "true". A port change sends every group, otherwise the remark/span group
			// and the BU group follow their own flags.
			String isModifyPortTable = inputData.getBussinessParams().getRowParams(0).getParam("isModifyPortTable").getValue();
			String isModifyRptTable = inputData.getBussinessParams().getRowParams(0).getParam("isModifyRptTable").getValue();
			String isModifyBUTable = inputData.getBussinessParams().getRowParams(0).getParam("isModifyBUTable").getValue();
			if("true".equals(isModifyPortTable))
			{	
				// The edit-line command is sent directly rather than through sendMarineMessage; a
				// null result leaves retCode at 0.
				OperationResult result = TENECommMgr.getInstance().sendCommand(operNEID, createLineOperList, getTimeOut());
				if (null != result)
				{
					retCode = result.retCode;
				}
				if (0 != retCode)
				{
					// A transport failure is written into the first fault of the first operation,
					// so the error scan below reports it; otherwise the existing fault code is
					// kept.
					createLineOperList.get(0).getOutput(0).getFault(0).setCode(retCode+"");
				}
				String errorCode = createLineOperList.get(0).getOutput(0).getFault(0).getCode();
				this.resultOperList.addAll(createLineOperList);
			
				// The later groups are sent only when both the transport code and the NE fault
				// code of the edit-line command are 0.
				if(0 == retCode && 0 == Integer.parseInt(errorCode))
				{
					if(TESysManagerConstants.SYS_INTEGRATION_STATUS ==  TESysManagerBean.getInstance().getSysStauts())
					{
						this.updateMarineLine(createLineOperList.get(0), direction);
					}
					
					// 发送NSCMD_SLM_SET_LINE_WAVELEN修改监控波长
					
					retCode = this.sendMarineMessage(operNEID, wavelenOperList, resultOperList);
					if(0 == retCode && TESysManagerConstants.SYS_INTEGRATION_STATUS ==  TESysManagerBean.getInstance().getSysStauts())
					{
						// Relies on getOtherOperList having returned at least one wavelength
						// operation.
						this.updateWaveLen(wavelenOperList.get(0), direction);
					}
			
					// 发送NSCMD_SLM_SET_LINEMEMO修改线路别名和NSCMD_SLM_SET_SPANNUMBER配置跨段数量
					retCode = this.sendMarineMessage(operNEID, otherOperList, resultOperList);
					if(0 == retCode && TESysManagerConstants.SYS_INTEGRATION_STATUS ==  TESysManagerBean.getInstance().getSysStauts())
					{
						// Operations are matched by cmdid: 30404 carries lineRemark and 30408
						// carries spanNum, the parts read by updataLineRemark and updataSpanPO.
						for(Operation oper : otherOperList){
							if(30404 == oper.getCmdid())
							{
								this.updataLineRemark(oper, direction);
							}
							
							if(30408 == oper.getCmdid())
							{
								this.updataSpanPO(oper, direction);
							}
						}
					}
					// 先修改NSCMD_SLM_SET_UNDERSEA_EQPTNUM和NSCMD_SLM_SET_UNDERSEA_EQPT
					int retCode1 = 0;
					// retCode1 tracks only the equipment-count command. The per-equipment list is
					// sent only when eqptNum is positive and the list is non-empty. Its code goes
					// to retCode and does not gate updataEqptPO on this path.
					retCode1 = this.sendMarineMessage(operNEID, buNumOperList, resultOperList);
					int eqptNum = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("eqptNum").getValue());
					if (eqptNum <= 0 || buOperList.isEmpty())
					{
						
					}
					else
					{
						retCode = this.sendMarineMessage(operNEID, buOperList, resultOperList);
					}
			
					if(0 == retCode1 && TESysManagerConstants.SYS_INTEGRATION_STATUS ==  TESysManagerBean.getInstance().getSysStauts()) 
					{
						this.updataEqptPO(buNumOperList.get(0), buOperList, direction);
					}
				}
				else
				{
					if (null != errorCode)
					{
						// On NE rejection the NE's fault code is kept here, but the summary below
						// replaces retCode with 0, 1 or 2.
						retCode = Integer.parseInt(errorCode);
					}
				}
			}
			else
			{
				if("true".equals(isModifyRptTable))
				{
					// Without a port change, the edit-line command is never sent and is not added
					// to resultOperList, so only these groups are counted below.
					retCode = this.sendMarineMessage(operNEID, otherOperList, resultOperList);
					if(0 == retCode && TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
					{
						for(Operation oper : otherOperList){
							if(30404 == oper.getCmdid())
							{
								this.updataLineRemark(oper, direction);
							}

							if(30408 == oper.getCmdid())
							{
								this.updataSpanPO(oper, direction);
							}
						}
					}
				}
				
				if ("true".equals(isModifyBUTable))
				{
					// 清空
					ArrayList clearBuOperList = this.getClearUnderwaterInfoOperList(operNEID);
					// Before resending equipment, a count of 0 is sent for the line to clear what
					// the NE holds; a failure is only logged, and the new count is still sent.
					if(!clearBuOperList.isEmpty())
					{
					    int retCode1 = this.sendMessage(operNEID, clearBuOperList);
						if (0 != retCode1)
						{
							TELogFactory.getNormalLogger().error("Clear Line Undersea EQPT Fail!");
						}
					}
					int retCode1 = 0;
					retCode1 = this.sendMarineMessage(operNEID, buNumOperList, resultOperList);
					int eqptNum = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("eqptNum").getValue());
					// Unlike the port path, the equipment list is skipped when the count command
					// failed, and the record update requires both commands to succeed.
					if (0 != retCode1 || eqptNum <= 0 || buOperList.isEmpty())
					{
					}
					else
					{
						retCode = this.sendMarineMessage(operNEID, buOperList, resultOperList);
					}
					if (0 == retCode1 && 0 == retCode && TESysManagerConstants.SYS_INTEGRATION_STATUS ==  TESysManagerBean.getInstance().getSysStauts())
					{
						this.updataEqptPO(buNumOperList.get(0), buOperList, direction);
					}
				}
			}
			
			int len = resultOperList.size();
			// Scans the first output of every collected operation; each nonzero fault adds one
			// RowErrors row named after operNEID, with its message resolved against this.neid.
			for(int i = 0; i < len; i ++) {
				Operation tmpOper = resultOperList.get(i);
				Output outputArr = tmpOper.getOutput()[0];
				Output output = outputArr;
				Fault[] faultArr = output.getFault();
				int len2 = faultArr.length;
				for(int j = 0; j < len2; j ++) {
					Fault fault = faultArr[j];
					if(null != fault.getCode()) {
						int code = Integer.parseInt(fault.getCode());
						if (0 != code)
						{
							TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
							RowErrors rowError = new RowErrors();
							Param errorParam = new Param("nename", TENEListMgr.getInstance().getNE(operNEID).getNEName());
							rowError.addParam(errorParam);
							rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
							this.rowErrorList.add(rowError);
						}
					}					
				}
			}
			// Summary code: 0 with no row errors, 1 with some, 2 when the error count equals the
			// operation count. For example, 3 operations with 3 faults give 2, and 3 with 1 fault
			// give 1. Both lists also hold entries from the source-end call, and one operation
			// with two faults adds two rows.
			if(!this.rowErrorList.isEmpty())
			{
				retCode = 1;
			}
			if(rowErrorList.size() == this.resultOperList.size())
			{
				retCode = 2;
			}
			// This check comes last, so with no operations and no errors the equal-size check's 2
			// is reset to 0.
			if(rowErrorList.isEmpty())
			{
				retCode = 0;
			}
			return retCode;
		}
		return retCode;
	}
	/**
	 * 构造修改线路端口的命令列表
	 * @param isSrc 是否为源站
	 * @return 命令列表
	 */
	private List<Operation> getMofifyLineOperList(boolean isSrc)
	{
		// The chosen row is copied into a fresh one-row Datainterface so the converter builds
		// commands for this end's NE only; an empty request yields an empty list.
		List<Operation> operList = new ArrayList<Operation>();
		if (0 == inputData.getBussinessParams().getRowParamsCount())
		{
			return operList;
		}
		//1.构造新的参数配置,支持对多网元的支持
		Datainterface tmpInputData = new Datainterface();
		BussinessParams tmpBussinessParams = new BussinessParams();
		tmpInputData.setBussinessParams(tmpBussinessParams);
		//2.构造业务参数List
		ArrayList operNameList = new ArrayList();
		operNameList.add("NSCMD_SLM_R2_EDIT_LINE");
		RowParams tmpRowParams = getRowParamsForMofifyLine(isSrc);
		//赋值operNEID
		int tmpNEID = Integer.valueOf(tmpRowParams.getParam("neid").getValue());
		// Side effect the caller depends on: operNEID becomes this end's NE for every later send
		// in sendMarineNEMessage.
		this.operNEID = tmpNEID;
		
		tmpBussinessParams.addRowParams(tmpRowParams);
	    operList =  TEDataConverter.convertToOperation(this.subfunc, tmpInputData, tmpNEID, operNameList);
		return operList;
	}
	/**
	 * 源站取neid与当前站点相同的行，宿站取neid与当前站点不同的行
	 * @param isSrc 是否为源站
	 * @return 对应的行参数，找不到时为null
	 */
	private RowParams getRowParamsForMofifyLine(boolean isSrc) {
    	// Returns the first matching row. For example, with this.neid 5 and rows whose neid is 5
    	// and 7, the source gets row 0 and the sink row 1. With several other rows, only the first
    	// of them is used.
    	int len  = inputData.getBussinessParams().getRowParamsCount();
    	for (int i = 0; i < len; i ++) {
    		String neIDStr = inputData.getBussinessParams().getRowParams(i).getParam("neid").getValue();
    		if ((isSrc) && (this.neid == Integer.valueOf(neIDStr)))
    		{
    			return inputData.getBussinessParams().getRowParams(i);
    		}
    		else if ((!isSrc) && (this.neid != Integer.valueOf(neIDStr)))
    		{
    			return inputData.getBussinessParams().getRowParams(i);
    		}
		}
    	return null;
	}
	/**
	 * @param neid 站点ID
	 * @return  ArrayList operation对象列表，用来清空某站点下所有水下器件数
	 */
	private ArrayList getClearUnderwaterInfoOperList(int neid) {
	      // Uses only the first row for the given NE (the break runs even when definitions are
	      // null). It sets lineID and an eqptNum of 0 on the template, then returns at most one
	      // clone. Having no matching row, no definitions or any exception gives an empty list; an
	      // exception is logged.
	      ArrayList optList = new ArrayList();
	      try {
		      int len  = inputData.getBussinessParams().getRowParamsCount();
		      for (int i = 0; i < len; i ++) {
			      RowParams rowParams= inputData.getBussinessParams().getRowParams(i);
			      int curNEID = Integer.parseInt(rowParams.getParam("neid").getValue());
			      if(neid != curNEID) {
				      continue;
			      }
			      Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
				  if(null != definitions) {
					  Operation underwaterOperation = definitions.getOperation("NSCMD_SLM_SET_UNDERSEA_EQPTNUM");
					  Input input = underwaterOperation.getInput();
					  input.setPartValue("lineID",rowParams.getParam("lineID").getValue());
					  input.setPartValue("eqptNum","0");
					  optList.add(underwaterOperation.clone());
				  }
				  break;
			 }
	     } catch (Exception e) {
		     TELogFactory.getNormalLogger().error("Send Modify Line Undersea EQPT Fail!", e);
	     }
		 return optList;
	}
	
	/**
	 * 下发命令，失败时将错误码写入各命令的Fault，并将命令加入结果列表
	 * @param marineNEID 站点ID
	 * @param tmpOperationList 待下发的命令
	 * @param resultOperList 结果列表
	 * @return 下发结果码
	 */
	private int sendMarineMessage(int marineNEID, List<Operation> tmpOperationList, List<Operation> resultOperList) {
		// 下发线路端口等消息
        int retCode = 0;
        // A null result counts as success. On failure the transport code overwrites the first
        // fault of every operation; for example, code 7 sets each to "7", so the scan reports one
        // row per operation. The list is appended to resultOperList either way.
        OperationResult result = TENECommMgr.getInstance().sendCommand(marineNEID, tmpOperationList, getTimeOut());
		if (null != result)
		{
			retCode = result.retCode;
		}
	    if (0 != retCode)
		{					
			int len = tmpOperationList.size();
			for( int i = 0; i < len; i ++) {
				tmpOperationList.get(i).getOutput(0).getFault(0).setCode(retCode+"");;
			}
		}
		resultOperList.addAll(tmpOperationList);
		return retCode;
	}
	
	private void updateMarineLine(Operation oper, int direction)
	{
		// 解析oper的值
		int lmuSlotID = 0;
		int lasSlotID = 0;
		int lasPortID = 0;
		if(NSCMD_SLM_R2_EDIT_LINE == oper.getCmdid())
		{
		    Input input = oper.getInput();
		    lmuSlotID = Integer.parseInt(input.getPart("lmuSlot").getValue());
		    lasSlotID = Integer.parseInt(input.getPart("lasSlot").getValue());
		    lasPortID = Integer.parseInt(input.getPart("lasPort").getValue());
		}
		// direction = 1表示正向是源宿站
		if((1 == direction) && (null != this.srcMarineLinePO))
		{
			this.srcMarineLinePO.setLMUSlot(lmuSlotID);
			this.srcMarineLinePO.setLASSlot(lasSlotID);
			this.srcMarineLinePO.setLASPort(lasPortID);
		}
		else
		{
			if (null != this.snkMarineLinePO)
			{
				this.snkMarineLinePO.setLMUSlot(lmuSlotID);
				this.snkMarineLinePO.setLASSlot(lasSlotID);
				this.snkMarineLinePO.setLASPort(lasPortID);
			}
		}
	}	
	
	private void updateWaveLen(Operation oper, int direction)
	{
		// 解析oper的值
		int probeWaveBand = 0;
		int probeWaveIndex = 0;
		int loadingWaveBand = 0;
		int loadingWaveIndex = 0;
	    // Only the 30448 operation supplies these four parts; the index values are stored through
	    // the ...WaveLenth setters.
	    if (30448 == oper.getCmdid())
		{
	        Input input = oper.getInput();
		    probeWaveBand = Integer.parseInt(input.getPart("probeWaveBand").getValue());
		    probeWaveIndex = Integer.parseInt(input.getPart("probeWaveIndex").getValue());
		    loadingWaveBand = Integer.parseInt(input.getPart("loadingWaveBand").getValue());
		    loadingWaveIndex = Integer.parseInt(input.getPart("loadingWaveIndex").getValue());
		}
		// direction = 1表示正向是源宿站
		if ((1 == direction) && (null != this.srcMarineLinePO))
		{
			this.srcMarineLinePO.setProbeWaveBand(probeWaveBand);
			this.srcMarineLinePO.setProbeWaveLenth(probeWaveIndex);
			this.srcMarineLinePO.setCompensatoryWaveBand(loadingWaveBand);
			this.srcMarineLinePO.setCompensatoryWaveLenth(loadingWaveIndex);
		}
		else
		{
			if (null != this.snkMarineLinePO)
			{
				this.snkMarineLinePO.setProbeWaveBand(probeWaveBand);
				this.snkMarineLinePO.setProbeWaveLenth(probeWaveIndex);
				this.snkMarineLinePO.setCompensatoryWaveBand(loadingWaveBand);
				this.snkMarineLinePO.setCompensatoryWaveLenth(loadingWaveIndex);
			}
		}
	}
	
	private void updataLineRemark(Operation oper, int direction)
	{
		// An operation other than 30404 writes this empty remark.
		String newRemark = "";
		if(30404 == oper.getCmdid())
		{
			Input input = oper.getInput();
			newRemark = input.getPart("lineRemark").getValue();
		}
		// direction = 1表示正向是源宿站
		if((1 == direction) && (null != this.srcMarineLinePO))
		{
			this.srcMarineLinePO.setRemark(newRemark);
		}
		else
		{
			if (null != this.snkMarineLinePO)
			{
				this.snkMarineLinePO.setRemark(newRemark);
			}
		}
	}
	
	private void updataSpanPO(Operation oper, int direction)
	{
		List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();
		// spanNum from the 30408 operation; for any other cmdid the count stays 0.
		int newSpanNum = 0;
		if(30408 == oper.getCmdid())
		{
			Input input = oper.getInput();
			newSpanNum = Integer.parseInt(input.getPart("spanNum").getValue());
		}
		
		Set<TELineSpanPO> spanPOSet = null;
		// direction = 1表示正向是源宿站
		if((1 == direction) && (null != this.srcMarineLinePO))
		{
			spanPOSet = this.srcMarineLinePO.getSpanList();
		}
		else
		{
			if (null != this.snkMarineLinePO)
			{
				spanPOSet = this.snkMarineLinePO.getSpanList();
			}
		}
		// 下发的跨段数与原数据的跨段数不相等时，更新跨段列表
		if(null != spanPOSet)
		{
			// The span list is rebuilt only when the requested count differs from the stored one,
			// for example 3 stored spans with spanNum 4. Each stored span is converted to an ASN
			// struct, with fiber type as default-charset bytes, and passed with the live set to
			// updateSpanList.
			if(spanPOSet.size() != newSpanNum)
			{
				AsnSpanStructList asnSpanList = new AsnSpanStructList();
				AsnSpanStruct asnSpan = null;
				for(TELineSpanPO spanPO : spanPOSet)
				{
					asnSpan = new AsnSpanStruct();
					asnSpan.spanID = BigInteger.valueOf(spanPO.getSpanID());
					asnSpan.fiberType = spanPO.getFiberType().getBytes();
					asnSpan.refractiveIndex = BigInteger.valueOf(spanPO.getRefractiveIndex());
					asnSpan.atteCoefficient = BigInteger.valueOf(spanPO.getAtteCoefficient());
					asnSpan.fiberLenth = BigInteger.valueOf(spanPO.getFiberLenth());
					asnSpanList.add(asnSpan);
				}
				
				TEMarineLinePubFun.updateSpanList(newSpanNum, asnSpanList, spanPOSet, direction, errorDetialList);
			}
		}
	}
	
	private void updataEqptPO(Operation eqptNumOper, List<Operation> underwaterList, int direction)
	{
		List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();
		int newEqptNum = 0;
		// newEqptNum comes only from the 30442 operation and stays 0 otherwise.
		if(30442 == eqptNumOper.getCmdid())
		{
			Input input = eqptNumOper.getInput();
			newEqptNum = Integer.parseInt(input.getPart("eqptNum").getValue());
		}
		// 下发的器件数与原数据的器件数不相等，需要删除/增加器件
		Set<TELineDevicePO> eqptPOSet = null;
		// direction = 1表示正向是源宿站
		if((1 == direction) && (null != this.srcMarineLinePO))
		{
			eqptPOSet = this.srcMarineLinePO.getDeviceList();
		}
		else
		{
			if (null != this.snkMarineLinePO)
			{
				eqptPOSet = this.snkMarineLinePO.getDeviceList();
			}
		}
		
		// 获取跨段长度信息，修改跨段器件需要
		Set<TELineSpanPO> spanPOSet = null;
		// direction = 1表示正向是源宿站
		if((1 == direction) && (null != this.srcMarineLinePO))
		{
			spanPOSet = this.srcMarineLinePO.getSpanList();
		}
		else
		{
			if (null != this.snkMarineLinePO)
			{
				spanPOSet = this.snkMarineLinePO.getSpanList();
			}
		}
		
		AsnEqptStructList asnEqmList = new AsnEqptStructList();
		AsnEqptStruct asnEqm = null;
		Operation tmpOper = null;
		Output outputArr = null;
		Output output = null;
		Fault[] faultArr = null;
		Fault  fault = null;
		
		int len = underwaterList.size();
		// One ASN struct per equipment command is built from its input parts and marked with isAdd
		// 0. Each nonzero fault becomes a TEMarineLineError for cmd id 30444, keyed by eqptId and
		// holding the fault code.
		for(int i = 0; i < len; i ++) {
			tmpOper = underwaterList.get(i);
			outputArr = tmpOper.getOutput()[0];
			output = outputArr;
			faultArr = output.getFault();
			Input input = tmpOper.getInput();
		    String eqptId = input.getPart("eqptId").getValue();
		    
		    asnEqm = new AsnEqptStruct();
		    asnEqm.eqptID = BigInteger.valueOf(Integer.parseInt(input.getPart("eqptId").getValue()));
		    asnEqm.eqptType = BigInteger.valueOf(Integer.parseInt(input.getPart("eqptType").getValue()));
		    asnEqm.eqptName = input.getPart("eqptName").getValue().getBytes();
		    asnEqm.eqptSpan = BigInteger.valueOf(Integer.parseInt(input.getPart("spanId").getValue()));
		    asnEqm.eqptPos = BigInteger.valueOf(Integer.parseInt(input.getPart("eqptDistance").getValue()));
		    
		    // 获取跨段长度
		    if(null != spanPOSet)
			{
		        // Copies fiberLenth from the span whose id equals spanId; if several match, the
		        // last one wins, and if none match the field is not set.
		        for (TELineSpanPO spanPO : spanPOSet)
		        {
		        	if(spanPO.getSpanID() == Integer.parseInt(input.getPart("spanId").getValue()))
		        	{
		        		asnEqm.fiberLenth = BigInteger.valueOf(spanPO.getFiberLenth());
		        	}	
		        }
			}
		    
		    asnEqm.isAdd = BigInteger.valueOf(0);
		    
		    asnEqmList.add(asnEqm);
		    
		    int len2 = faultArr.length;
		    for(int j = 0; j < len2; j ++) {
				fault = faultArr[j];
			    if (null != fault.getCode())
			    {
			    	int code1 = Integer.parseInt(fault.getCode()); 
				    if (code1 != 0)
				    {
					    TEMarineLineError error = new TEMarineLineError();
					    error.setCmdID(30444);
					    error.setErrObject(eqptId);
					    error.setErrValue(code1);
					    errorDetialList.add(error);					
				    }
			    }
		    }
		}
		// asnEqmList is never null here, so the update is skipped only when the record has no
		// device set.
		if((null != asnEqmList) && (null != eqptPOSet))
		{
		    TEMarineLinePubFun.updateEqptList(newEqptNum, asnEqmList, eqptPOSet, direction, errorDetialList);
		}
	}
	
	private void getMarineLinePO(int srcNeID, int snkNeID, int lineID)
	{
		TEDaoOperationResult dbResult = null;
		List<Object> data = null;
		TESLMLinePO tmpPO = null;
		try {
				// Loads every line record for each NE and keeps the one whose LineID matches; a
				// later match overwrites an earlier one. An opposite NE id of 0 skips the sink
				// lookup, and an exception is logged, keeping whatever was already assigned.
				dbResult = TECommonDaoService.findAll(new int[]{srcNeID}, TESLMLinePO.class);
				data = dbResult.getData();
				for (Object obj : data) {
					tmpPO = (TESLMLinePO) obj;
					if (lineID == tmpPO.LineID) {
						this.srcMarineLinePO = tmpPO;
					}
				}
				if (0 != snkNeID)
				{
					dbResult = TECommonDaoService.findAll(new int[]{snkNeID}, TESLMLinePO.class);
					data = dbResult.getData();
					for (Object obj : data) {
						tmpPO = (TESLMLinePO) obj;
						if (lineID == tmpPO.LineID) {
							this.snkMarineLinePO = tmpPO;
						}
					}
				}
		} catch (Exception e) {
			normalLogger.error(e.toString());
		}
	}
		
	private void saveMarineLinePO(int srcNeID, int snkNeID)
	{
		TEDaoOperationResult dbResult = null;
		try {
			// Each non-null record is written under its own NE id. A nonzero DAO result is logged
			// but not returned, and an exception from the first update skips the second.
			if (null != this.srcMarineLinePO)
			{
				dbResult = TECommonDaoService.update(new int[]{srcNeID}, this.srcMarineLinePO);
				if (0 != dbResult.getResult())
				{
					normalLogger.error("Save LinePO failed!");
				}
			}
			if (null != this.snkMarineLinePO)
			{
				dbResult = TECommonDaoService.update(new int[]{snkNeID}, this.snkMarineLinePO);
				if (0 != dbResult.getResult())
				{
					normalLogger.error("Save LinePO failed!");
				}
			}
		} catch (Exception e) {
			normalLogger.error(e.toString());
		}
	}
	   }
