/*
 * Builds MSI set commands from the input rows, and after the replies converts path numbers on
 * simple-model boards back to NM paths before the inherited message handling. getOperation clones
 * template operations from the sub-function's QX mappings, using mapping 0 for ST and mapping 1
 * for SR. It makes one clone per row for each direction whose MSI string is not empty. bdType is
 * set in getOperation and read in handleMessage, so getOperation must run first on the same
 * instance.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TESetMSIOverheadBean extends TECommonWriteLogBean
{   
    /**
     * Stays -1 until getOperation resolves it from the slot in row 0.
     */
    private int bdType = -1;
    
    // 单板层级
    private static int ODU_LEVEL = 1;

    /**
     * False when the bean runs for a northbound service instead of the web client.
     */
    private boolean webFlag = true;

    public void setWebFlag(boolean webFlag)
    {
        this.webFlag = webFlag;
    }

    /**
     * The operations of the last run (those sent to the NE, with their replies).
     */
    @SuppressWarnings("unchecked")
    public ArrayList<Operation> getOpertion()
    {
        // Returns the inherited list itself, not a copy.
        return this.operationList;
    }
    
    

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		
		// One template per QX mapping, in mapping order; a non-empty stmsi or srmsi needs template
		// 0 or 1 to exist.
		ArrayList<Operation> operList = new ArrayList<Operation>();
		int len = subFunc.getQxMappingCount();
		for(int i=0; i < len; i++)
		{
			operList.add(TECreateObjectFactory.getOperation(subFunc, neid, subFunc.getQxMapping(i).getContent()));
		}
		
		if(operList == null || operList.isEmpty()){
			return operList;
		}
		
		ArrayList<Operation> tmpOperList = new ArrayList<Operation>();

		// The slot comes from row 0 only and is used for every row, so all rows address one board.
		String slotID = inputData.getBussinessParams().getRowParams(0)
				.getParam("slotid").getValue();
		bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid,Integer.valueOf(slotID));
		
		int count = inputData.getBussinessParams().getRowParamsCount();
		for(int i = 0; i < count; i++){
			// Every row must carry portid, pathid, msivalue, msitimeslots, stmsi and srmsi.
			String portid =  inputData.getBussinessParams().getRowParams(i).getParam("portid").getValue();
			
			String pathid =  inputData.getBussinessParams().getRowParams(i).getParam("pathid").getValue();
			
			String number =  inputData.getBussinessParams().getRowParams(i).getParam("msivalue").getValue();
			
			String timeslots =  inputData.getBussinessParams().getRowParams(i).getParam("msitimeslots").getValue();
			
			String stmsiStr =  inputData.getBussinessParams().getRowParams(i).getParam("stmsi").getValue();
			// On simple-model boards the NM path from the client is converted to the NE path
			// before it is sent.
			if(TEOTNModelDataMgr.getInstance().isSimpleModelBoard(bdType))
			{
			    pathid=String.valueOf(TEOTNModelDataMgr.getNePath(neid,
	                    Integer.parseInt(slotID),Integer.parseInt(pathid)));
			}
			// An empty stmsi means the ST direction is not set for this row, so no operation is
			// added for it.
			if(!stmsiStr.isEmpty()){
				Operation stOper = (Operation)(operList.get(0)).clone();
				List<Integer> stmsiList = new ArrayList<Integer>();
				// The time-slot list is parsed into integers and written back with
				// TEStringUtils.intToFormatString using width argument 4.
				TEStringUtils.strToNumList(stmsiStr, stmsiList);
				Input input = stOper.getInput();
				input.setPartValue("slotid", slotID);
				input.setPartValue("port", portid);
				input.setPartValue("path", pathid);
				input.setPartValue("stmsi_value", number);
				input.setPartValue("stmsi_timeslotsamount", timeslots);
				input.setPartValue("stmsi_timeslotsnumber", TEStringUtils.intToFormatString(stmsiList,4));
				
				tmpOperList.add(stOper);
			}
			
			String srmsiStr =  inputData.getBussinessParams().getRowParams(i).getParam("srmsi").getValue();
			if(!srmsiStr.isEmpty()){
				Operation srOper = (Operation)(operList.get(1)).clone();
				List<Integer> srmsiList = new ArrayList<Integer>();
				TEStringUtils.strToNumList(srmsiStr, srmsiList);
				Input input = srOper.getInput();
				input.setPartValue("slotid", slotID);
				input.setPartValue("port", portid);
				input.setPartValue("path", pathid);
				input.setPartValue("srmsi_value", number);
				input.setPartValue("srmsi_timeslotsamount", timeslots);
				input.setPartValue("srmsi_timeslotsnumber", TEStringUtils.intToFormatString(srmsiList,4));
				
				tmpOperList.add(srOper);
			}
		}
		return tmpOperList; 
	}

	@Override
	public void handleMessage(int neid, @SuppressWarnings("rawtypes") ArrayList operationList,
			SubFunc subfunc)
	{
		Output output = null;
		int size = operationList.size();
		// For each failed output on a simple-model board, the input path is converted from NE path
		// back to NM path, using ODU_LEVEL and the board's grade, so the error is shown with the
		// NM path. Every output must carry a fault at index 0.
		for (int op = 0; op < size; op ++) {
			Operation oper = (Operation) operationList.get(op);
			int m = oper.getOutputCount();
			for (int i = 0; i < m; i++) {
				output = oper.getOutput(i);
				int errCode = Integer.valueOf(output.getFault(0).getCode());
				//简化模型单板返回错误时，将path由网元层path转换为网管层path进行显示
				if(errCode!=0 && TEOTNModelDataMgr.getInstance().isSimpleModelBoard(bdType))
				{
					String path=oper.getInput().getPartValue("path");
					int grade=TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
					path=String.valueOf(TEOTNModelDataMgr.getInstance().getNmPathFromNePath(ODU_LEVEL, grade, Integer.parseInt(path), bdType));
					oper.getInput().getPart("path").setValue(String.valueOf(path));
					
				}
			}
		}
        // Inherited handling runs after the path rewrite, so it sees the NM paths.
        super.handleMessage(neid,operationList, subfunc);
    }

}
