/*
 * Queries a network element for its cross-connects and SNCP protection pairs and returns them as
 * rows in outputData. performBussinessProcess resets outputData and calls doQueryEXC, which fills
 * it from three device commands: the cross-connect list, the protection group list, and then the
 * cross-connect parameters of each active group. It maps the return code to an error message and,
 * unless showCouple is "0", folds each pair of mutually reversed rows into one bidirectional row.
 * handleMessage then runs encapsulataQueryData, which drops rows whose slots have no configured
 * board and fills in board names, port names and the flag value.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * The methods read and write the inherited fields neid, subfunc, outputData and operationList
 * rather than passing data through parameters, so performBussinessProcess must set neid before
 * doQueryEXC and encapsulataQueryData run.
 */
public class TEDeleteQueryBean extends TECommonWriteLogBean {
	/**
	 * Row key for the value computed in encapsulataQueryData; doQueryEXC seeds it with "-1".
	 */
	private final static String FLAG = "flag";
    
    /**
     * The slot, port, path, serviceType and pgno names also serve as part names in the device
     * requests and responses in doQueryEXC, so renaming one changes both the response field read
     * and the output row key.
     */
    private final static String SRC_SLOT = "sourceSlot";
    private final static String SRC_BOARD_NAME = "srcBoardName";
    private final static String SRC_PORT_NO = "sourcePort";
    private final static String SRC_PORT_NAME = "srcPortName";
    private final static String SRC_PATH_NO = "sourcePath";
    private final static String SNK_SLOT = "sinkSlot";
    private final static String SNK_BOARD_NAME = "snkBoardName";
    private final static String SNK_PORT_NO = "sinkPort";
    private final static String SNK_PORT_NAME = "snkPortName";
    private final static String SNK_PATH_NO = "sinkPath";
    private final static String LEVEL_TYPE = "serviceType";
    /**
     * In output rows, pgno is "-1" for a plain cross-connect, a group id for an SNCP row, and "-2"
     * for a row marked for removal during pairing.
     */
    private final static String PROTECT_ID = "pgno";
    /**
     * direction is "1" as queried and becomes "0" once a row absorbs its reverse partner; rows
     * with "0" are not paired again.
     */
    private final static String DIRECTION = "direction";
    /**
     * isProtect is "2" on plain cross-connect rows and the device's protectUnit value on SNCP
     * rows; two rows pair only when these match.
     */
    private final static String ISPROTECT = "isProtect";
   
    /**
     * Value of connectStatus or protectStatus that selects a response entry; entries with any
     * other status are ignored.
     */
    private final static String ACTIVE_STATUS = "3";

    /**
     * Set from the NE list before doQueryEXC runs and copied into the neName param of each plain
     * cross-connect row.
     */
    private String neName = null;

    /**
     * Each entry becomes its own error row when the query result is 2.
     */
    ArrayList rowErrorList = new ArrayList();
    private static Logger log = TELogFactory.getNormalLogger();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, 
                                                 Datainterface memeryData,
                                                 String user, String ipAddress) {
        // Stored before doQueryEXC and encapsulataQueryData run, because both read the neid field.
        this.neid = neid;
        this.subfunc = subFunc;
        // Only the first input row is read, so it must exist or the indexing throws.
        Param[] params = inputData.getBussinessParams().getRowParams()[0]
                .getParam();
        // showCouple不是必须的参数，默认为true
        boolean showCouple = true;
        int size = params.length;

        for (int i = 0; i < size; i++) {
            if ("showCouple".equalsIgnoreCase(params[i].getName()))
            {
                // Only the value "0" turns pairing off; any other value keeps it on, and if the
                // param appears more than once, the last one wins.
                showCouple = "0".equalsIgnoreCase(params[i].getValue())? false : true;
            }
        }

        // Replaces the row container, so doQueryEXC appends to an empty list and rows from any
        // earlier run on this object are discarded.
        outputData.setBussinessParams(new BussinessParams());
        
        // neid must name an NE known to TENEListMgr, since its name is read straight away.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        this.neName = ne.getNEName();
        
        int rtnCode = -1;

        rtnCode = doQueryEXC();
        // Return code 38662 is handled as success, so the rows are shown and the error message is
        // built for code 0.
        if (38662 == rtnCode)
        {
        	rtnCode = 0;
        }
        
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(rtnCode);
        // 设置错误信息
        outputData.setErrorMessage(bigErr);
        // Code 2 comes from the exception handlers in doQueryEXC; pairing, name filling and
        // logging are skipped, and rows already gathered stay ahead of the error rows. Any other
        // nonzero code still goes through pairing and name filling on whatever rows were gathered.
        if (rtnCode == 2)
        {
            int size1 = rowErrorList.size();
            for (int i = 0; i < size1; i++) {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
            return outputData;
        }

        // Working copies of the keys of the candidate row (snk*) and the current row (src*) that
        // are compared during pairing.
        String snkWorkOrPro = null;
        String snkParaPgNo = null;
        String snkSrcSltNo = null;
        String snkSrcPortNo = null;
        String snkSrcPathNo = null;
        String snkSinkSltNo = null;
        String snkSinkPortNo = null;
        String snkSinkPathNo = null;

        String srcWorkOrPro = null;
        String srcParaPgNo = null;
        String srcSrcSltNo = null;
        String srcSrcPortNo = null;
        String srcSrcPathNo = null;
        String srcSinkSltNo = null;
        String srcSinkPortNo = null;
        String srcSinkPathNo = null;
        
        // 将互为反向的一对交叉合并为一条双向记录
        if (showCouple)
        {
            // Example: row A has source 1/3/5 and sink 2/4/6, and row B has source 2/4/6 and sink
            // 1/3/5, both with isProtect "2" and pgno "-1". Because B's pgno is "-1", A's
            // direction becomes "0" and B's pgno becomes "-2", leaving A as the only,
            // bidirectional row.
            int size1 = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < size1; i++) {
                RowParams srcRowParams = outputData.getBussinessParams().getRowParams(i);

                srcWorkOrPro = srcRowParams.getParam(ISPROTECT).getValue();
                srcParaPgNo = srcRowParams.getParam(PROTECT_ID).getValue();
                srcSrcSltNo = srcRowParams.getParam(SRC_SLOT).getValue();
                srcSrcPortNo = srcRowParams.getParam(SRC_PORT_NO).getValue();
                srcSrcPathNo = srcRowParams.getParam(SRC_PATH_NO).getValue();
                srcSinkSltNo = srcRowParams.getParam(SNK_SLOT).getValue();
                srcSinkPortNo = srcRowParams.getParam(SNK_PORT_NO).getValue();
                srcSinkPathNo = srcRowParams.getParam(SNK_PATH_NO).getValue();

                
                // Rows already marked for removal ("-2") or already merged (direction "0") are
                // never used as the first row of a new pair.
                if ((!"-2".equals(
                        srcParaPgNo))
                     && (!"0".equals(
                    		srcRowParams.getParam(DIRECTION).getValue()))) {
                    // Only later rows are scanned, so each pair is found once, from its earlier
                    // row.
                    for (int j = i + 1; j < size1; j++) {
                        RowParams snkRowParams = outputData.getBussinessParams().getRowParams(j);

                        snkWorkOrPro = snkRowParams.getParam(ISPROTECT).getValue();
                        
                        // A candidate must share isProtect with the current row and must not
                        // already be removed or merged.
                        if ((!snkWorkOrPro.equals(srcWorkOrPro)) 
                        		|| ("-2".equals(
                                            snkRowParams.getParam(PROTECT_ID).getValue()))
                                || ("0".equals(
                                            snkRowParams.getParam(DIRECTION).getValue())))
                        {
                            continue;
                        }

                        snkParaPgNo = snkRowParams.getParam(PROTECT_ID).getValue();
                        snkSrcSltNo = snkRowParams.getParam(SRC_SLOT).getValue();
                        snkSrcPortNo = snkRowParams.getParam(SRC_PORT_NO).getValue();
                        snkSrcPathNo = snkRowParams.getParam(SRC_PATH_NO).getValue();
                        snkSinkSltNo = snkRowParams.getParam(SNK_SLOT).getValue();
                        snkSinkPortNo = snkRowParams.getParam(SNK_PORT_NO).getValue();
                        snkSinkPathNo = snkRowParams.getParam(SNK_PATH_NO).getValue();

                        // Rows match when each one's source slot, port and path equal the other's
                        // sink slot, port and path, compared ignoring case.
                        if ((srcSrcSltNo
                                     .equalsIgnoreCase(snkSinkSltNo))
                             && (srcSrcPortNo
                                         .equalsIgnoreCase(snkSinkPortNo))
                             && (srcSrcPathNo
                                         .equalsIgnoreCase(snkSinkPathNo))
                             && (srcSinkSltNo
                                         .equalsIgnoreCase(snkSrcSltNo))
                             && (srcSinkPortNo
                                         .equalsIgnoreCase(snkSrcPortNo))
                             && (srcSinkPathNo
                                         .equalsIgnoreCase(snkSrcPathNo))) {
                            // When the later row is plain (pgno "-1"), the earlier row is kept as
                            // the bidirectional one and the later row is dropped. Otherwise the
                            // later row is kept and the earlier one is dropped, so a row with a
                            // group id survives a match with a plain row in either order.
                            if ("-1".equals(snkParaPgNo)) {
                            	srcRowParams.getParam(DIRECTION).setValue(
                            			"0");
                        	    
                                snkRowParams.getParam(PROTECT_ID).setValue("-2");

                                // Only the first match is merged; any further reverse rows of the
                                // same source stay separate.
                                break;
                            }

                            snkRowParams.getParam(DIRECTION).setValue(
                            		"0");
                        	    
                            srcRowParams.getParam(PROTECT_ID).setValue("-2");

                            break;
                        }
                    }
                }
            }

            // Removal runs from the end so that deleting a row does not shift the indices still to
            // be visited.
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; 
                 i >= 0; i--) {
                RowParams srcRowParams = outputData.getBussinessParams().getRowParams(i);

                if ("-2".equals(
                        srcRowParams.getParam(PROTECT_ID).getValue())) {
                    outputData.getBussinessParams().removeRowParams(i);
                }
            }
        }

        // Passes the inherited operationList that doQueryEXC replaced; handleMessage ignores it
        // and only fills names and flags.
        handleMessage(neid, operationList, subFunc);

        // Logging runs after name filling, so the outputData passed to writeLog carries board and
        // port names.
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Returns 0 on success, the retCode of the first failed command, or 2 when a fault code does
     * not parse or an index is out of range. In every case, rows appended before the stop remain
     * in outputData.
     */
    private int doQueryEXC() {
        RowParams rowparam = null;
        Param param = null;
        Part part = null;
        
        try
        {
	        // 交叉连接
	        operationList = new ArrayList();
	        Operation oper = TECreateObjectFactory.getOperation(neid,
	        		"NSCMD_CFG_NGWDM_GET_XC");
	        
	        Input input = oper.getInput();
	        input.setPartValue(SRC_SLOT, "0");
            input.setPartValue(SNK_SLOT, "0");
            operationList.add(oper);
	        
	        // The results are read back from the same Operation object in the list after the call,
	        // which is why the list's first element is fetched below.
	        OperationResult result = TENECommMgr.getInstance().sendCommand(
	        		neid, operationList, 30);
	        
	        // 判断查询是否成功
	        if (result.retCode != 0)
	        {
	            return result.retCode;
	        }
	        
	        Operation tmpOper = (Operation) operationList.get(0);
	        
	        Output[] outputArr = tmpOper.getOutput();
	        int len = outputArr.length;
	        // A nonzero fault code in any output stops the whole scan, not just that entry;
	        // entries before it keep their rows.
	        for (int i = 0; i < len; i++)
	        {
	            boolean isFail = false;
	
	            Output output = outputArr[i];
	            Fault[] faultArr = output.getFault();
                int len2 = faultArr.length;
	            for (int j = 0; j < len2; j++) {
	                Fault fault = faultArr[j];
	                // A non-numeric fault code throws NumberFormatException, which the handler
	                // below turns into result 2.
	                int code = Integer.parseInt(fault.getCode());
	                if (code != 0) {
	                    isFail = true;
	                    break;
	                }
	            }
	
	            if (isFail) {
	                break;
	            }
	
	            rowparam = new RowParams();
	            Part[] partArr = output.getPart();
	            part = Definitions.getParam(partArr, "connectStatus");
	            // Only entries whose connectStatus is "3" become rows.
	            if (ACTIVE_STATUS.equals(part.getValue()))
	            {
	                part = Definitions.getParam(partArr, SRC_SLOT);
	                param = new Param(SRC_SLOT, part.getValue());
	                rowparam.addParam(param);
	                part = Definitions.getParam(partArr, SRC_PORT_NO);
	                param = new Param(SRC_PORT_NO, part.getValue());
	                rowparam.addParam(param);
	                part = Definitions.getParam(partArr, SRC_PATH_NO);
	                param = new Param(SRC_PATH_NO, part.getValue());
	                rowparam.addParam(param);
	                
	                part = Definitions.getParam(partArr, SNK_SLOT);
	                param = new Param(SNK_SLOT, part.getValue());
	                rowparam.addParam(param);
	                part = Definitions.getParam(partArr, SNK_PORT_NO);
	                param = new Param(SNK_PORT_NO, part.getValue());
	                rowparam.addParam(param);
	                part = Definitions.getParam(partArr, SNK_PATH_NO);
	                param = new Param(SNK_PATH_NO, part.getValue());
	                rowparam.addParam(param);
	                part = Definitions.getParam(partArr, LEVEL_TYPE);
	                param = new Param(LEVEL_TYPE, part.getValue());
	                rowparam.addParam(param);
	                // Plain rows get pgno "-1", direction "1" and isProtect "2", which the pairing
	                // in performBussinessProcess relies on; the four name params start empty and
	                // are filled in by encapsulataQueryData.
	                param = new Param(PROTECT_ID, "-1");
	                rowparam.addParam(param);
	                param = new Param(DIRECTION, "1");
	                rowparam.addParam(param);
	                param = new Param(SRC_BOARD_NAME, "");
	                rowparam.addParam(param);
	                param = new Param(SRC_PORT_NAME, "");
	                rowparam.addParam(param);
	                param = new Param(SNK_BOARD_NAME, "");
	                rowparam.addParam(param);
	                param = new Param(SNK_PORT_NAME, "");
	                rowparam.addParam(param);
	                param = new Param(ISPROTECT, "2");
	                rowparam.addParam(param);
	                param = new Param("neName", this.neName);
	                rowparam.addParam(param);
                    // encapsulataQueryData overwrites this "-1" with "0" or "1" for each row it
                    // keeps.
                    param = new Param(FLAG,
    						"-1");
    				rowparam.addParam(param);
	                outputData.getBussinessParams().addRowParams(rowparam);
	            }
	        }
	
            ArrayList operList2 = new ArrayList();	        
	        oper = TECreateObjectFactory.getOperation(neid,
	        		"NSCMD_OPS_GET_WXCPS_PROTPAIR");
	        input = oper.getInput();
            // The request carries pgno "0"; each returned entry carries its own group id.
            input.setPartValue(PROTECT_ID, "0");
            operList2.add(oper);
	        result = TENECommMgr.getInstance().sendCommand(neid,
	        		operList2, 30);
	        
	        // 判断查询是否成功
	        if (result.retCode != 0)
	        {
	            return result.retCode;
	        }
	        
	        tmpOper = (Operation) operList2.get(0);
	        
	        outputArr = tmpOper.getOutput();
	        // Indexed like the outputs; an element stays null when its entry's protectStatus is
	        // not "3" or the scan stopped before reaching it.
	        String[] strPgno = new String[outputArr.length];
            int len1 = outputArr.length;
	        for (int i = 0; i < len1; i++)
	        {
	            Output output = outputArr[i];
	            Fault[] faultArr = output.getFault();
                int code = -1;
                int len2 = faultArr.length;
	            for (int j = 0; j < len2; j++) {
	                Fault fault = faultArr[j];
	                code = Integer.parseInt(fault.getCode());
                    if (code != 0) {
	                    break;
	                }
	            }
	
	            // A nonzero fault code ends the group scan; ids gathered before it are still
	            // queried below.
	            if (0 != code)
                {
	                break;
	            }
	            
	            Part[] partArr = output.getPart();
	            part = Definitions.getParam(partArr, "protectStatus");
	            if (ACTIVE_STATUS.equals(part.getValue()))
                {
	                part = Definitions.getParam(partArr, PROTECT_ID);
	                strPgno[i] = part.getValue();
	            }
	        }

            int len2 = strPgno.length;
	        for (int i = 0; i < len2; i++)
	        {
	            // 只有当pgno有效,即不为null,执行SNCP保护对查询
	            if (null != strPgno[i])
	            {
	                // Each active group gets its own command and list, so the outputs read back
	                // belong to that group alone.
	                ArrayList operList3 = new ArrayList();
	                
	                Operation oper3 = TECreateObjectFactory.getOperation(neid,
	                		"NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA");
	                Input input3 = oper3.getInput();
                    input3.setPartValue(PROTECT_ID, strPgno[i]);
                    operList3.add(oper3);
	                // A failure here returns at once, leaving the SNCP rows of earlier groups in
	                // outputData.
	                result = TENECommMgr.getInstance().sendCommand(neid, operList3, 10);
	                
	                // 判断查询是否成功
	                if (result.retCode != 0)
	                {
	                    return result.retCode;
	                }
	                
	                tmpOper = (Operation) operList3.get(0);
	                
	                outputArr = tmpOper.getOutput();
                    Part partOne = null;
                    Param paramOne = null;
                    int len3 = outputArr.length;
	                for (int k = 0; k < len3; k++)
	                {
	                    Output output = outputArr[k];
	                    Fault[] faultArr = output.getFault();
                        int code = -1;
                        int len4 = faultArr.length;
	                    for (int j = 0; j < len4; j++) {
                            Fault fault = faultArr[j];
                            code = Integer.parseInt(fault.getCode());
                            if (code != 0) {
                                break;
                            }
	                    }
	
	                    if (0 != code)
                    {
	                        break;
	                    }
	                    
	                    // Each output of a group becomes one row tagged with that group's id, so a
	                    // group with several entries yields several rows with the same pgno.
	                    Part[] partArr = output.getPart();
	                    rowparam = new RowParams();
	                    partOne = Definitions.getParam(partArr, SRC_SLOT);
	                    paramOne = new Param(SRC_SLOT, partOne.getValue());
	                    rowparam.addParam(paramOne);
	                    partOne = Definitions.getParam(partArr, SRC_PORT_NO);
	                    paramOne = new Param(SRC_PORT_NO, partOne.getValue());
	                    rowparam.addParam(paramOne);
	                    partOne = Definitions.getParam(partArr, SRC_PATH_NO);
	                    paramOne = new Param(SRC_PATH_NO, partOne.getValue());
	                    rowparam.addParam(paramOne);
	                    
	                    partOne = Definitions.getParam(partArr, SNK_SLOT);
	                    paramOne = new Param(SNK_SLOT, partOne.getValue());
	                    rowparam.addParam(paramOne);
	                    partOne = Definitions.getParam(partArr, SNK_PORT_NO);
	                    paramOne = new Param(SNK_PORT_NO, partOne.getValue());
	                    rowparam.addParam(paramOne);
	                    partOne = Definitions.getParam(partArr, SNK_PATH_NO);
	                    paramOne = new Param(SNK_PATH_NO, partOne.getValue());
	                    rowparam.addParam(paramOne);
	                    partOne = Definitions.getParam(partArr, LEVEL_TYPE);
	                    paramOne = new Param(LEVEL_TYPE, partOne.getValue());
	                    rowparam.addParam(paramOne);
	                    paramOne = new Param(PROTECT_ID, strPgno[i]);
	                    rowparam.addParam(paramOne);
                        paramOne = new Param(DIRECTION,
    							"1");
    					rowparam.addParam(paramOne);
	                    paramOne = new Param(SRC_BOARD_NAME, "");
	                    rowparam.addParam(paramOne);
	                    paramOne = new Param(SRC_PORT_NAME, "");
	                    rowparam.addParam(paramOne);
	                    paramOne = new Param(SNK_BOARD_NAME, "");
	                    rowparam.addParam(paramOne);
	                    paramOne = new Param(SNK_PORT_NAME, "");
	                    rowparam.addParam(paramOne);
	                    // isProtect comes from the protectUnit part here, unlike the fixed "2" on
	                    // plain rows, so SNCP rows pair only with rows that have the same value.
	                    partOne = Definitions.getParam(partArr, "protectUnit");
                        paramOne = new Param(ISPROTECT, partOne.getValue());
                        rowparam.addParam(paramOne);
                        param = new Param(FLAG,
                                "-1");
                        rowparam.addParam(param);
                        outputData.getBussinessParams().addRowParams(rowparam);
	                }
	            }
	        }
        }
        catch (NumberFormatException e)
        {
        	// Both handlers return 2, which performBussinessProcess answers with error rows
        	// instead of the paired listing.
        	log.error("expand operation object fail!",e);
            return 2;
        }
        catch (IndexOutOfBoundsException e)
        {
        	log.error("expand operation object fail!",e);
            return 2;
        }
	    
        return 0;
    }

    /**
     * Ignores its parameters and only stores the result of encapsulataQueryData, which edits the
     * same object in place and returns it.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
                              SubFunc subfunc) 
	{
		// 拼装查询回来的数据
		outputData = encapsulataQueryData(outputData);
		
	}
    
	/**
	 * 拼装电交叉连接连接信息
	 * 
	 * @param data
	 *            从网元查询的经过转换的逻辑连通对象数据
	 * @return 拼装后的信息
	 */
	public Datainterface encapsulataQueryData(Datainterface data)
	{
		if (null == data || null == data.getBussinessParams())
			return data;
		
		int rowLength = 0;
		rowLength = data.getBussinessParams().getRowParamsCount();
		
		if (rowLength <= 0)
			return data;
		
		Param param = null;
		String boardName = "";
		String portName = "";
		int boardType = -1;
		int portID = -1;
		int slotID = -1;
		int flag = -1;
		int fixExcFlag = -1;
	
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
		
		// The bound is read again on each pass because rows are removed inside the loop; each
		// removal steps i back so the row that moves into position i is not skipped.
		for (int i = 0; i < data.getBussinessParams().getRowParamsCount(); i++)
		{
			flag = 0;
			fixExcFlag = 0;
			Param[] rowparams = data.getBussinessParams().getRowParams(i)
					.getParam();
			
			// A row with no params ends the whole pass, leaving later rows without names or flag
			// values.
			if (rowparams.length <= 0)
				return data;
			
			// 设置第一个board的名字
			param = Datainterface.getParam(rowparams,
					SRC_SLOT);
			// Slot and port values must be numeric; a NumberFormatException here is not caught in
			// this method.
			slotID = Integer.parseInt(param.getValue());
            // A row whose source slot has no configured board is removed; all further work sits in
            // the else branch, so nothing else is read from that row.
            if (null == configurDataMgr.getBoard(neid,slotID))
            {
                data.getBussinessParams().removeRowParams(i);
                i--;
                rowLength--;
            }else{
                boardType = configurDataMgr.getBoard(neid,slotID).getBoardType();
                
                boardName = configurDataMgr.getBoardTypeName(neid,boardType);
                
                param = Datainterface.getParam(rowparams, SRC_BOARD_NAME);
                param.setValue(boardName);
                // 设置第一个Port的名字
                param = Datainterface.getParam(rowparams,
                        SRC_PORT_NO);
                portID = Integer.parseInt(param.getValue());
                
                portName = configurDataMgr.getPortName(neid,slotID, boardType,
                        portID);
                
                param = Datainterface.getParam(rowparams, SRC_PORT_NAME);
                param.setValue(portName);
                
                // Source port 1 or 2 sets fixExcFlag, which stops the sink side from changing
                // flag; otherwise source port 201 on board type 926, 925 or 924 sets flag to 1.
                if (portID == 1
                		|| portID == 2)
                {
                	fixExcFlag = 1;
                }else if (portID == 201 
                		&& (boardType == 926
                				|| boardType == 925
                				|| boardType == 924))
                {
                	flag = 1;
                }

                // 设置第二个board的名字
                param = Datainterface.getParam(rowparams,
                        SNK_SLOT);
                slotID = Integer.parseInt(param.getValue());
                
                // Like the source slot, a row whose sink slot has no board in the configuration
                // is removed, and i is stepped back.
                if (null == configurDataMgr.getBoard(neid,slotID))
                {
                    data.getBussinessParams().removeRowParams(i);
                    i--;
                    rowLength--;
                    continue;
                }
                boardType = configurDataMgr.getBoard(neid,slotID).getBoardType();
                
                boardName = configurDataMgr.getBoardTypeName(neid,boardType);
                param = Datainterface.getParam(rowparams, SNK_BOARD_NAME);
                param.setValue(boardName);

                // 设置第二个port的名字
                param = Datainterface.getParam(rowparams,
                        SNK_PORT_NO);
                portID = Integer.parseInt(param.getValue());
                portName = configurDataMgr.getPortName(neid,slotID, boardType, portID);
                param = Datainterface.getParam(rowparams, SNK_PORT_NAME);
                param.setValue(portName);
                
                // Examples: source port 201 on type 925 gives 1, but sink port 1 then resets it to
                // 0. Source port 1 with sink port 201 on type 924 keeps 0, because fixExcFlag
                // skips this block. Source port 5 with sink port 201 on type 926 gives 1.
                if (fixExcFlag != 1)
                {
	                if (portID == 1
	                		|| portID == 2)
	                {
	                	flag = 0;
	                }
	                
	                if (portID == 201 
	                		&& (boardType == 926
	                				|| boardType == 925
	                				|| boardType == 924))
	                {
	                	flag = 1;
	                }
                }
                
                // Replaces the "-1" set by doQueryEXC with "0" or "1".
                param = Datainterface.getParam(rowparams, FLAG);
                param.setValue(String.valueOf(flag));
            }
		}
		
		return data;
	}
    
	/**
	 * Returns true for the inherited singleton-log option.
	 */
	protected boolean isSingletonLog() {
        return true;
    }
}
