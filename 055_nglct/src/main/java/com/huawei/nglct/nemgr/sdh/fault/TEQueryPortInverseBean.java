/*
 * Queries whether inverse alarms are enabled for a board's ports. performBussinessProcess reads
 * slotID, looks up the board type and whether the slot holds a branch board, sends one
 * NSCMD_ALM_GET_INVERSE_STATE operation for optical 0 and path 0, and on success calls
 * handleMessage. handleMessage has getOutPut build a table from the board type's static inverse
 * list, then overwrites the inverseStatus of each row that matches a successful reply. slotID,
 * boardType and isBranchBoard are kept as fields, so performBussinessProcess must set them before
 * handleMessage and getOutPut read them. getDetailStr builds the log detail text from a localized
 * resource file.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmInverse;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.slf4j.Logger;

/**
 * 查询某个端口开启或者禁止反向告警
 */
public class TEQueryPortInverseBean extends TENEExplorerBean {

	/**
	 * getFilterErrorCodeList appends to this list and returns it.
	 */
	private ArrayList filterErrorCodeList = new ArrayList();
	private static final int errorCode = 38153;
	private static Logger log = TELogFactory.getNormalLogger();
	private TEResourceUtil res = null;
	private int slotID = 0;
	private int boardType = 0;
	/**
	 * This value is written as the starting inverseStatus of every branch-board row.
	 */
	private static final String INVERSESTATE_FORBID = "0";//禁止反向告警
	/**
	 * This flag is only ever set to true in the shown code. handleMessage and getOutPut read it to
	 * swap the roles of the optical and path identifiers.
	 */
	private boolean isBranchBoard = false;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)
	{
		Param slotidParam = Datainterface.getParam(inputData
				.getBussinessParams().getRowParams(0).getParam(),
				"slotID"); //设置板卡槽位号
		// This parse and the board lookups run before the try block, so a non-numeric slotID
		// propagates to the caller instead of producing a null return.
		this.slotID = Integer.parseInt(slotidParam.getValue());
		boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
				 slotID);
		if(TEConfigurationDataMgr.getInstance().isBranchBoard(neid, slotID))  // 判断是否为分支板
		{
			this.isBranchBoard = true;
		}
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            this.operationList = new ArrayList();
            Operation oper = TECreateObjectFactory
					.getOperation(neid,
							"NSCMD_ALM_GET_INVERSE_STATE");
            // When the NE has no such operation, null is returned with no output and no log.
            if (oper == null)
            {
                TEQueryPortInverseBean.log
                        .info("The operation NSCMD_CFG_DEL_PORT is not found!");
                return null;
            }
            
            // The query is sent for the slot with opticalID and pathID both "0".
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(this.slotID));
            part = input.getPart("opticalID");
            part.setValue("0");
            part = input.getPart("pathID");
            part.setValue("0");

            this.operationList.add(oper);

            // A result of 0 leads to reply parsing; any other code becomes the error message, and
            // the output carries no rows.
            int result = this.sendMessage(neid);
            if (result == 0)
            {

                // This local list is the same object as the field, returned by
                // getFilterErrorCodeList.
                ArrayList filterErrorCodeList = this.getFilterErrorCodeList();
                this.handleMessage(neid, this.operationList, subFunc,
						filterErrorCodeList);
            } else
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(result));
            }
            if (isNeedOperationlog()) // 如果需要记录日志，记录日志
            {
                this.writeLog(neid, subFunc, inputData, user, ipAddress,
                        this.outputData);
            }
        } catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // Any exception inside the try is logged and turns into a null result.
            return null;
        }

        return this.outputData;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // 获取静态告警反向列表信息
        ArrayList list = TEAlarmDataMgr.getInstance().getInverseList(boardType);
        ArrayList inverseList = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
        	inverseList.add( ((TEAlarmInverse)list.get(i)).clone());
        }
        Collections.sort(inverseList);

        // 将当前的信息组装成datainterface
        Datainterface TempOutData = this.getOutPut(inverseList);
		// 根据查询值修改datainterface中相应的值。
        RowParams tempRow = null;
		Param param = null;
		int opticalID = -1;
		int pathID = -1;
		String inverseStatus = "-1"; 
		int tempopticalId = -1;
		int temppathId = -1;
		// Only the first operation is read. Its outputs are walked from last to first, and only
		// those whose first fault code is "0" are applied.
		Operation oper = (Operation) operationList.get(0);
        Output[] outPuts = oper.getOutput();
        Output outPut = null;
        Part part = null;
		for (int i=outPuts.length-1; i>=0; i--){
			outPut = outPuts[i];
			Fault fault = outPut.getFault()[0];
			if(fault.getCode().equalsIgnoreCase("0")){
				part = outPut.getPart("opticalID");
				opticalID = new Integer(part.getValue()).intValue();
				part = outPut.getPart("pathID");
				pathID = new Integer(part.getValue()).intValue();
				part = outPut.getPart("inverseStatus");
				inverseStatus = part.getValue();
				// Rows are scanned from last to first, and only the first match gets the reply's
				// status. On a branch board, getOutPut puts path IDs in opticalID and the port ID
				// in pathID, so they are swapped back before comparing. For example, a row with
				// opticalID 3 and pathID 1 is compared as optical 1, path 3.
				for (int j = TempOutData.getBussinessParams().getRowParamsCount()-1; j >=0; j--) {
					tempRow = TempOutData.getBussinessParams().getRowParams(j);
					param = Datainterface.getParam(tempRow.getParam(),"opticalID");
					tempopticalId = Integer.parseInt(param.getValue());
					param = Datainterface.getParam(tempRow.getParam(),"pathID");
					temppathId = Integer.parseInt(param.getValue());
					if(isBranchBoard){ //判断是否为分支board
						int temp = tempopticalId;
						tempopticalId = temppathId;
						temppathId = temp;
					}
					if(tempopticalId == opticalID && temppathId == pathID ){
						param = Datainterface.getParam(tempRow.getParam(),"inverseStatus");
						param.setValue(inverseStatus);
						break;
					}
				}
			}
		}
		// This replaces outputData wholesale, so the rows built here become the result.
		this.outputData = TempOutData;
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        // The rows are kept in both branches; only the error message differs, being 37926 when the
        // NE's log status is 0 and 0 otherwise.
        if (ne.getLogStatus() == 0)
        {
        	this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    37926));
        } else
        {
			this.outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(neid, 0));
        }
    }

    private Datainterface getOutPut(ArrayList list) {
        TEAlarmInverse tEAlarmInverse = null;
        Datainterface tempOutputData = new Datainterface();
        tempOutputData.setBussinessParams(new BussinessParams());
        RowParams rowParam = null;
        Param param = null ;
        
        // Each path ID of each entry becomes a row with opticalID set to the path ID, pathID set
        // to the entry's port ID, and status "0". For example, port 2 with paths [1,4] gives the
        // rows (1,2,"0") and (4,2,"0").
        if(isBranchBoard){ //如果是分支board,重新根据分支路径信息重新组装返回数据
        	ArrayList pathList = null ; 
        	int len = list.size();
        	for (int i = 0; i < len; i++) {
        		pathList = ((TEAlarmInverse)list.get(i)).getPathIDList();
	        	int size = pathList.size();
	            for (int j = 0; j < size; j++) {
	            	rowParam = new RowParams();			            		
					param = new Param();
					param.setName("opticalID");
					param.setValue(String.valueOf(pathList.get(j)));
	                rowParam.addParam(param);	                
	                param = new Param();
	                param.setName("pathID");
	                param.setValue(String.valueOf(((TEAlarmInverse)list.get(i)).getPortID()));
	                rowParam.addParam(param);
	                param = new Param();
	                param.setName("inverseStatus");
		            param.setValue(TEQueryPortInverseBean.INVERSESTATE_FORBID);
		            rowParam.addParam(param);
		            tempOutputData.getBussinessParams().addRowParams(rowParam);
	            }
        	}
        	// The isBranchBoard parameter is added only to the first row, and on this path its
        	// value is always "1".
        	param = new Param();
		    param.setName("isBranchBoard");
		    param.setValue(isBranchBoard?"1" : "0"); //0: 不是branchbord ; 1:是branchboard 
		    tempOutputData.getBussinessParams().getRowParams()[0].addParam(param);
            tempOutputData.setErrorMessage(new ErrorMessage());
            tempOutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    0));
            return tempOutputData;
		}
        
        // For non-branch boards, each entry's own toRowParams output forms one row.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            tEAlarmInverse = (TEAlarmInverse)list.get(i);
            rowParam = new RowParams();
            Param[] params = tEAlarmInverse.toRowParams();
            for (int j = 0; j < params.length; j++) {
                rowParam.addParam(params[j]);
            }
            tempOutputData.getBussinessParams().addRowParams(rowParam);
        }
        tempOutputData.setErrorMessage(new ErrorMessage());
        tempOutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                0));
        return tempOutputData;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Each call appends 38153 to the field list and returns that same list, which
        // performBussinessProcess passes on to handleMessage.
        this.filterErrorCodeList.add(new Integer(TEQueryPortInverseBean.errorCode)); 
        return this.filterErrorCodeList;
    }    

	@Override
	public String getDetailStr(RowParams rowparams)
	{
		// The resource path is necommon, the profile path, fault, then stringsource_ plus the
		// current language and .ini. It is reloaded on every call.
		StringBuffer filePath = new StringBuffer();
		filePath.append("necommon").append(File.separator).append(
				TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(
				File.separator).append("stringsource_").append(
				TESysManagerBean.getInstance().getlanguage()).append(
				".ini");

		this.res = TEGetFilePath.getResource(this.neid, filePath);
		TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr
				.getInstance();
		StringBuffer strBuf = new StringBuffer();
		String boardString = this.res.getString("board");
		int boardType = -1;
		int slotID = -1;
		strBuf.append(boardString);
		// The slot comes from the row and the board type is looked up live, giving text such as
		// the board label followed by "5-" and the board type name.
		slotID = Integer.parseInt(rowparams
				.getParam("slotID").getValue());
		boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
		strBuf.append(slotID).append("-").append(
				tEConfigurationDataMgr.getBoardTypeName(neid,boardType));
		return strBuf.toString();
	}

}
