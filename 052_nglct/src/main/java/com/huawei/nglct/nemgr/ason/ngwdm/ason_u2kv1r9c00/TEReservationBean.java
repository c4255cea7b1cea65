/*
 * Handles ODUk flow reservation requests and writes their operation log. For sub-function code
 * 2180349, performBussinessProcess turns each row's displayed channel path into a channel number
 * before the parent sends the request. handleMessage converts the reply and maps channel numbers
 * back to display paths, in both the rows and their row errors. getDetailInfo and getOperResult
 * build the log text and look up a row's error code, and both work with the display form of the
 * channel. The shared pathMgr converts in both directions.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_u2kv1r9c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;

import java.io.File;
import java.util.ArrayList;

/**
 * 业务实现类,用于ODUKFlow预留设备保留<br/>
 */
public class TEReservationBean extends TECommonWriteLogBean
{
	
	/**
	 * These three codes are added in getFilterErrorCodeList, which passes the empty-result replies
	 * to the convertor as filtered codes.
	 */
	private static final int QUERY_RESULT_NULL = 38662; //查询到的数据为空
	
    private static final int QUERY_RESULT_NULL2 = 40640; //查询到的数据为空
    
    private static final int QUERY_RESULT_NULL3 = 40625; //查询到的数据为空
    
    private static final String RESERVATIONSTATE = "reservationState";
    
    /**
     * getPathFromOTNModelShowPath turns display text into a number, and getOTNModelShowPath turns
     * a number back into display text.
     */
    private TEOTNModelShowPathMgr pathMgr = TEOTNModelShowPathMgr.getInstance();

	@Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Only code 2180349 has channels converted. A null subFunc or any other code reaches the
        // parent unchanged.
        if (null != subFunc && 2180349 == subFunc.getCode())
        {
            TEOTNModelShowPathMgr manager = TEOTNModelShowPathMgr.getInstance();
            int size = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < size; i++)
            {
                RowParams rowparams = inputData.getBussinessParams().getRowParams(i);
                int channelNO = manager.getPathFromOTNModelShowPath(rowparams.getParam("channelNO").getValue());
                // When the lookup returns -1, the row keeps the channel value it was given.
                if (-1 != channelNO)
                {
                    rowparams.getParam("channelNO").setValue(String.valueOf(channelNO));
                }
            }
            
        }	    
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) 
	{
		RowParams rowparams = null;
		// The slot comes from the first input row only and is used to convert the whole reply. A
		// non-numeric slotid throws NumberFormatException.
		int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
		outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, slotId, subfunc,
                operationList, filterErrorCodeList);
        // outputData is replaced by the converted reply, and each row's channelNO is then turned
        // back into its display path.
        for (int i = 0, size1 = outputData.getBussinessParams().getRowParamsCount(); i < size1; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (null != rowparams)
            {
                // Rows with no params are skipped, since they have no channelNO to convert.
                if (0 < rowparams.getParamCount())
                {
                    rowparams.getParam("channelNO").setValue(pathMgr.getOTNModelShowPath(Integer.valueOf(rowparams.getParam("channelNO").getValue())));
                }
                if (0 < rowparams.getRowErrorsCount())
                {
                    // Each row error has its own channelNO, which is converted too, so error rows
                    // carry the same display form that getOperResult compares against.
                    int size2 = rowparams.getRowErrorsCount();
                    for (int j = 0; j < size2; j++)
                    {
                        rowparams.getRowErrors(j).getParam("channelNO").setValue(
                            pathMgr.getOTNModelShowPath(Integer.valueOf(rowparams.getRowErrors(j).getParam("channelNO").getValue())));
                    }
                }
            }            
        }        
	}
	
    /**
     * Builds the log text from the NE name and a board label. For code 2180349 it adds the port,
     * the channel path, an optional reservation state and the timeslots, with labels read from a
     * language-specific ini resource.
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer detailInfo = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        // The resource path is ason/ngwdm/<profile path>ason/reserveres_<language>.ini, so the
        // labels follow the current system language.
        filePath.append("ason").append(File.separator)
            .append("ngwdm").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("ason").append(File.separator)
            .append("reserveres_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");            
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
        detailInfo.append(neName).append("-");
        
        
        int slotid = Integer.valueOf(rParamsArr[0].getParam("slotid").getValue());

        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,slotid);
        StringBuffer boardName = new StringBuffer();
        // A non-negative subrack ID gives a subrack-slot-board label; otherwise the label is
        // slot-board. An unknown board leaves the name empty, so slot 5 with no board gives "5-".
        if (TEBoardUtil.getSubrackIDFromSlot(neid,slotid) >= 0) {
            boardName.append(TEBoardUtil.getSubrackNameFromSlot(neid,slotid)).append("-");
            boardName.append(TEBoardUtil.getSlotIDFromSlot(neid,slotid)).append("-");
        }else{
            boardName.append(slotid).append("-");
        }
        boardName.append(board == null ? "" : board.getBoardName());
            
        detailInfo.append(boardName.toString());
        
        // Port and channel details are added only for code 2180349, the same code whose channels
        // performBussinessProcess converts.
        if (2180349 == this.subfunc.getCode())
        {
            int portid = Integer.valueOf(rParamsArr[0].getParam("port").getValue());
            detailInfo.append("-");
            detailInfo.append(TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, portid)).append("-");
            detailInfo.append(pathMgr.getOTNModelShowPath(Integer.valueOf(rParamsArr[0].getParam("channelNO").getValue())));
            detailInfo.append(" ");
            // If reservationState is absent, its label is left out and the text goes straight on
            // to the timeslots.
            String reservationState = this.getParamValue(rParamsArr[0], RESERVATIONSTATE);
            if (reservationState != null)
            {
                detailInfo.append(res.getString(RESERVATIONSTATE)).append(":");
                // The state value picks the resource key, so state 1 reads the text under
                // reservationState_1.
                detailInfo.append(res.getString(RESERVATIONSTATE + "_" + reservationState));
                detailInfo.append(" ");
            }           
            detailInfo.append(res.getString("TIMESLOTS")).append(":");
            detailInfo.append(rParamsArr[0].getParam("timeslots").getValue());
        }
        return detailInfo.toString();
    }
    
    /**
     * Returns the error code of the first row error whose neid, slotid, port, channel path,
     * reservation state and timeslots all match the row, or 0 if none match or there are no
     * errors.
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) 
    {
    	RowErrors rowErrors = null;
    	String neid = rowparams.getParam("neid").getValue();
    	String slotid = rowparams.getParam("slotid").getValue();
    	String port = rowparams.getParam("port").getValue();
    	// The row's numeric channel is converted to its display path because the row errors hold
    	// channels in that form after handleMessage.
    	String channelNO = pathMgr.getOTNModelShowPath(Integer.valueOf(rowparams.getParam("channelNO").getValue()));
    	String reservationState = this.getParamValue(rowparams, RESERVATIONSTATE);
    	String timeslots = this.getParamValue(rowparams, "timeslots");    	
        for(int i = 0, errorCount = errorRowParams.getRowErrorsCount(); i < errorCount; i++)
        {
        	rowErrors = errorRowParams.getRowErrors(i);
        	String reservationStateForError = this.getParamValue(rowErrors, RESERVATIONSTATE);
        	String timeslotsForError = this.getParamValue(rowErrors, "timeslots");
        	// An error that lacks reservationState or timeslots never matches, even when the row
        	// lacks them too, because each test needs a non-null value on the error.
        	if (rowErrors.getParam("neid").getValue().equals(neid) 
					&& rowErrors.getParam("slotid").getValue().equals(slotid)
					&& rowErrors.getParam("port").getValue().equals(port)
					&& rowErrors.getParam("channelNO").getValue().equals(channelNO)
					&& null != reservationStateForError && reservationStateForError.equals(reservationState)
					&& null != timeslotsForError && timeslotsForError.equals(timeslots))
            {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }        	
        }
    	
        return 0;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // The three empty-result codes are appended to whatever list the parent returns.
        ArrayList list = super.getFilterErrorCodeList();
        list.add(new Integer(QUERY_RESULT_NULL));
        list.add(new Integer(QUERY_RESULT_NULL2));
        list.add(new Integer(QUERY_RESULT_NULL3));
        return list;
    }
    
    /**
     * Returns null when the named param is absent, instead of failing on getValue; callers check
     * for null before comparing or printing.
     */
    private String getParamValue(RowParams rowparams, String name)
    {
    	Param param = rowparams.getParam(name);
    	if (param != null)
    	{
    		return param.getValue();
    	}
    	
    	return null;
    }
    
    /**
     * This is the same null-returning lookup for row errors, used when matching errors in
     * getOperResult.
     */
    private String getParamValue(RowErrors rowErrors, String name)
    {
    	Param param = rowErrors.getParam(name);
    	if (param != null)
    	{
    		return param.getValue();
    	}
    	
    	return null;
    }
}
