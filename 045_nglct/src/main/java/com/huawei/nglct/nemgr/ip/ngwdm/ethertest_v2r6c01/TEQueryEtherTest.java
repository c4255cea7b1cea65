/*
 * Queries Ethernet test enable state and counters for one slot, or serves buffered test reports
 * instead. performBussinessProcess makes sure the report listener is registered. When report=true
 * it returns filtered rows from TEEtherTestReport; otherwise it builds and sends query operations
 * and converts the replies in handleMessage, which rewrites each portid as a display name. The
 * boardType and slotID fields carry request state into reportData and handleMessage, so they must
 * be set before those run.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethertest_v2r6c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEQueryEtherTest extends TECommonWriteLogBean 
{
	private static final String NSCMD_ETHN_GET_TESTEN = "NSCMD_ETHN_GET_TESTEN";
	private static final String NSCMD_ETHN_GET_TESTCOUNT = "NSCMD_ETHN_GET_TESTCOUNT";
	/**
	 * Port numbers above this are VCTRUNK sub-ports; the display suffix is the number minus 32768.
	 */
	private static final int VCTRUNK = 32768;
	/**
	 * A returned portid equal to this is shown as an empty string.
	 */
	private static final String INVAILEDNUM = "65535";
	// 查询时被忽略的错误码
	private static final String CFGGETISNULL = "38662";
	private static final String PALOADOVER = "39555";
	private static final String PALOADMAPWRONG = "41500";
	private static final String BOARD_L4G = "927";
	private String boardType="";
	int slotID=-1;
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)
	{
		try 
		{
			// Saved for the base class's send and log steps; reportData also reads needReport from
			// inputData.
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"slotid");
			Param boardTypeParam=Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"boardType");	
			Param isMunualQuery=Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"isManualQuery");
			boardType=boardTypeParam.getValue();
			slotID = Integer.parseInt(slotidParam.getValue());
			TEEtherTestReport ethTestReport= TEEtherTestReport.getInstance();
			// Registers with this NE's id only while the shared flag is false; calls for any other
			// NE afterwards skip registration.
			if(!ethTestReport.hasRegisterd()){
				ethTestReport.register(neid);	
			}
			
			Param reportParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "report");
			// A missing report param or any value other than "true" falls through to the live
			// query. The buffered path returns before outputData is built and before any logging.
			if (null != reportParam){
				if ("true".equals(reportParam.getValue())){
					List<RowParams> list = TEEtherTestReport.getInstance().getReportData(neid, slotID);
					return reportData(list);
				}	
			}
			
			this.outputData = new Datainterface();
			// IP boards get per-port operations built here; other boards use the base class's
			// getOperation.
			if(true == isIPBoard(boardTypeParam.getValue()))				
				this.operationList = convertToOperation(subFunc, inputData);
			else
				operationList = getOperation(neid, subFunc, inputData, memeryData);
			

			int result = sendMessage(neid);
			// Zero means the send succeeded. Any other result is turned into an error message, and
			// rows are not converted.
			if (result == 0) {
				// 将丢弃的错误码保存在列表中返回
				ArrayList filterErrorCodeList = getFilterErrorCodeList();
				handleMessage(neid, operationList, subFunc, filterErrorCodeList);
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			    }
			// Logs only when the base class wants operation logs and the request marks the query
			// as manual.
			if (isNeedOperationlog() && "true".equals(isMunualQuery.getValue())) 
			{
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData); 
			}
		}
		catch (Exception e) {
			// Any exception is logged, and the caller gets null instead of partial output.
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			return null;
		}
			return outputData;
	}
	
	private boolean isIPBoard(String value)
	{
		if(value.equals(BOARD_L4G) || value.equals("1557") || value.equals("2217") || TESpecialAttrMgr.getInstance().isCPSupportByType(Integer.valueOf(value), "TE_FUNC_CFG_ETHTEST", "ETHTEST_ETHBOARD_SUPPORT_SPECIAL"))
		{
			return true;
		}
		return false;
	}	

	/**
	 * Keeps buffered rows whose port key appears in the comma-separated needReport list. The key
	 * is portid-pathid for boards outside the three fixed codes and portid alone for those; this
	 * check does not use the special-attribute lookup. For example, needReport "32769,32770" keeps
	 * rows with portid 32769 or 32770. Matching rows are added as clones, a key listed twice adds
	 * the row twice, and a null list gives an empty result.
	 */
	private Datainterface reportData(List<RowParams> reportList){
		Param needReport = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"needReport");
		String[] needReportArray = needReport.getValue().split(",");
		 String report = "";
		Datainterface returnReportData =new Datainterface();
		BussinessParams bussinessParams =new BussinessParams();
		returnReportData.setBussinessParams(bussinessParams);
		RowParams rowParams =null;
		if (reportList != null){
			int size =reportList.size();
			int portlen ;
			for (int len = 0; len < size; len++) {
				rowParams =reportList.get(len);
				if (!BOARD_L4G.equals(boardType) && !"1557".equals(boardType) && !("2217").equals(boardType)) {
					report = rowParams.getParam("portid").getValue()
							+ "-"
							+ rowParams.getParam("pathid").getValue();
				} else
					report = rowParams.getParam("portid").getValue();
				RowParams rowparams = (RowParams) reportList.get(len).clone();
				portlen = needReportArray.length;
				for (int i = 0; i < portlen; i++) {
					if (report.equals(needReportArray[i])) {
						bussinessParams.addRowParams(rowparams);
					}
				}
			}
		}
		return returnReportData;
	}
	/**
	 * 转换为消息。
	 * @param subFunc 子功能
	 * @param inputData 请求
	 */
	private ArrayList convertToOperation(
			SubFunc subFunc,
			Datainterface inputData) 
	{
		ArrayList operationList = new ArrayList();
		Param boardTypeParam=Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"boardType");	
		Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"slotid");
		Param needReport = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"needReport");
		int boardType = Integer.parseInt(boardTypeParam.getValue());
		ArrayList supportVCTRUNKPort;
		// An empty needReport queries every VCTRUNK port configured for the slot; otherwise only
		// the listed port numbers are queried, kept as strings.
		if(needReport.getValue().isEmpty()==true)
		{
			supportVCTRUNKPort=TEConfigurationDataMgr.getInstance().getETHVCTrunkPort(neid,Integer.valueOf(slotidParam.getValue()).intValue(),boardType );
			
		}
		else{
			supportVCTRUNKPort=new ArrayList();
			String[] needReportArray=needReport.getValue().split(",");
			for(String temp : needReportArray){
				supportVCTRUNKPort.add(temp);
			}
		}
		Operation oper1 = null;
		Input input = null;
		Part part = null;
		int len=supportVCTRUNKPort.size();
		// Two operations are added per port, enable state then counters, so the list holds 2×n
		// entries in that order; ports 32769 and 32770 give four operations.
		for (int i = 0; i < len; i++) 
		{			
			oper1 = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_TESTEN);
			input = oper1.getInput();
			part = input.getPart("slotid");
			part.setValue(slotidParam.getValue());
			part = input.getPart("portid");
			part.setValue("" + supportVCTRUNKPort.get(i));			
			operationList.add(oper1);			
			oper1 = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_TESTCOUNT);
			input = oper1.getInput();
			part = input.getPart("slotid");
			part.setValue(slotidParam.getValue());
			part = input.getPart("portid");
			part.setValue("" + supportVCTRUNKPort.get(i));
			operationList.add(oper1);

		}
		return operationList;
	}
	@Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList)
	{
       // A null conversion result is left in outputData, and performBussinessProcess returns it as
       // is.
       this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,operationList, filterErrorCodeList);
       if (null == this.outputData)
       {
           return;
       }   
       
						 
       RowParams rowParams = null;
       String portid = null;
       String slotid = "";
       for (int i = this.outputData.getBussinessParams().getRowParamsCount()-1; i >=0; i--)
       {
           rowParams = this.outputData.getBussinessParams().getRowParams(i);
		// Rows with no params have no portid to rewrite, so they are skipped.
		if (0 == rowParams.getParamCount()) {
			// 查询结果为空
			continue;
		}
           portid = rowParams.getParam("portid").getValue();       
           if(false==isIPBoard(this.boardType))
           {
           	// Every row reuses the slotid of the first row, and the port number is mapped to the
           	// configured port name.
           	slotid = this.outputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
           	portid=TEConfigurationDataMgr.getInstance().getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(this.boardType), Integer.parseInt(portid));
           }
           else
           {
				// 65535 is tested first because it is also above 32768. Examples: 65535 gives "",
				// 32769 gives VCTRUNK1, 3 gives PORT3, and exactly 32768 gives PORT32768.
				if (portid.equals(INVAILEDNUM)) {
					portid = "";
				} else if (Integer.parseInt(portid) > VCTRUNK) {
					// 以太口子端口
					portid = "VCTRUNK" + (Integer.parseInt(portid) - VCTRUNK);
				} else {
					// 以太口端口
					portid = "PORT" + portid;
				}
           }
           rowParams.getParam("portid").setValue(portid);
       }
   
		
	    }

	

	/**
	 * Returns the shelf-board name for the first row's slot, or an empty string when the array is
	 * empty or that row has no slotid.
	 */
	public String getDetailInfo(RowParams[] rParamsArr) {
		String detailDes = "";
		// 查询命令只用到操作对象。
		if (rParamsArr.length > 0	&& null != rParamsArr[0].getParam("slotid")) {
			int slotid = Integer.parseInt(rParamsArr[0].getParam("slotid").getValue());
			detailDes = TEBoardUtil.getShelfBoardName(neid, slotid);
		}
		return detailDes;
	}
	
	protected boolean isSingletonLog() {
		return true;
	}
	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList codeList = new ArrayList();
		codeList.add(Integer.valueOf(CFGGETISNULL));
		codeList.add(Integer.valueOf(PALOADOVER));
		codeList.add(Integer.valueOf(PALOADMAPWRONG));
		return codeList;
	}

}
