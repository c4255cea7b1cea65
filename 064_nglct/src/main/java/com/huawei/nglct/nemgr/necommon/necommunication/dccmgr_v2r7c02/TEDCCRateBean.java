/*
 * Queries an NE over the qx protocol for the DCC rate of its boards and turns the replies into
 * sorted table rows. performBussinessProcess sends one board info query and keeps, through
 * getOnBorad, only the outputs whose first fault code is "0". It then sends one overhead channel
 * query per kept slot and port, in batches of 20. The filtered board query and the channel queries
 * are passed in that order to handleMessage, which builds one row per board output and adds the
 * protocol type from the matching channel query. The instance fields fliterOper, operationList1
 * and operationList2 carry state between these steps, so getOnBorad depends on fliterOper having
 * been set first.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCBoardData;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCRateMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** 
 * <p>Description: This class is used to get DCC Rate Query information.</p>
 */
public class TEDCCRateBean extends TECommonWriteLogBean
{
    /* board DCC info query and the per-port overhead channel queries */
    public ArrayList<Operation> operationList1 = new ArrayList<Operation>();
    /**
     * Holds clones of the channel query, one per kept board output, in the same order as those
     * outputs; handleMessage relies on that order to pair them with rows.
     */
    public ArrayList<Operation> operationList2 = new ArrayList<Operation>();

    /** 
     * Operation name of the board DCC info query.
     */
    private static final String NSCMD_ECC_GET_BDINFO_EX = "NSCMD_ECC_GET_BDINFO_EX";
    /** 
     * Operation name of the overhead channel query.
     */
    private static final String NSCMD_ECC_GET_OHPCHAN = "NSCMD_ECC_GET_OHPCHAN";
    
    /** 
     * This constant stands for the TQS board type.
     */
    private static final int BOARD_TYPE_TQS = 914; 
    
    /**
     * Boards kept by the last getOnBorad call; each call replaces the list and also hands it to
     * the TEDCCRateMgr singleton.
     */
    ArrayList<TEDCCBoardData> vOnBorad = null;
    
    /**
     * Copy of the board query with its outputs cleared; getOnBorad refills it with only the
     * fault-free outputs, and it replaces the raw query in operationList1 before the replies are
     * turned into rows.
     */
    Operation fliterOper = null;
    
    protected boolean isSingletonLog() {
    	return true;
    }

    /**
     * <p>Method: performBussinessProcess </p>
     * <p>Description: Queries the DCC rate of the NE's boards </p>
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // These fields must be set before anything else, because handleMessage writes into
            // outputData and getSinleDetailInfo reads this.neid instead of taking parameters.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            operationList = new ArrayList<Operation>();

            TENE ne = TENEListMgr.getInstance().getNE(this.neid);
            Vector<TEBoard> boardList = ne.getBoardList();
            Vector<TEBoard> phyBoardList = ne.getPhyBoardList();
            int retCode = -1;

            // oper2 serves only as a template whose input is rewritten for each kept board before
            // it is cloned; it is never sent itself.
            Operation oper1 = TECreateObjectFactory.getOperation(neid,
                NSCMD_ECC_GET_BDINFO_EX);
            Operation oper2 = TECreateObjectFactory.getOperation(neid,
                	NSCMD_ECC_GET_OHPCHAN);
            // The copy is taken before the send and emptied, so it can be refilled selectively
            // from the reply outputs that the send puts on oper1.
            fliterOper = (Operation)oper1.clone();
            fliterOper.clearOutput();
            operationList1.add(oper1);
            OperationResult result1 = null;
            // retCode stays -1 when no result comes back, so a null reply is reported through the
            // same error branch as a failed command.
            result1 = TENECommMgr.getInstance().sendCommand(neid, operationList1,
                TIME_OUT);
            if (null != result1)
            {
                retCode = result1.retCode;

            }

            if (retCode == 0)
            {
                String boardID = "";
                String portID = "";
                // Besides returning the kept boards, this fills fliterOper with their outputs as a
                // side effect.
                ArrayList<TEDCCBoardData> tempBoardList = getOnBorad(boardList,
                    phyBoardList, oper1);
                for (int i = 0, len = tempBoardList.size(); i < len; i++)
                {
                    Input input2 = oper2.getInput();

                    boardID = tempBoardList.get(i).getSlotid();
                    portID = tempBoardList.get(i).getPort();

                    // A slot or port of "0" in any kept output aborts the whole query, returning
                    // at once with error message 0 and no rows, even if earlier boards were valid.
                    if(("0".equals(boardID)) || ("0".equals(portID)))
                    {
                    	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                        
                        if (isNeedOperationlog())
                            this.writeLog(neid, this.subfunc, inputData, user,
                                ipAddress, outputData);

                        return outputData;
                    }
                    
                    // The template's input is changed in place and then cloned, so each list entry
                    // keeps its own slot and port.
                    input2.setPartValue("slotid", boardID);
                    input2.setPartValue("port", portID);
                    operationList2.add(TENEExplorerBean.cloneOperation(oper2));

                }

                // Reached when no board output passed the fault check, giving the same result as
                // the "0" slot case above.
                if (true == operationList2.isEmpty())
                {
                	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    
                    if (isNeedOperationlog())
                        this.writeLog(neid, this.subfunc, inputData, user,
                            ipAddress, outputData);

                    return outputData;
                }

                OperationResult result2 = null;
                ArrayList<Operation> operList = null;
				
				/* send the channel queries in batches of 20 operations */
				int m = 20;
				int n = operationList2.size();
				// Batches of 20: with 45 queries the loop sends items 0-19, then 20-39, then
				// 40-44, the last one through the i + m > n branch.
				for(int i = 0; i < n ; i+=m)
				{
					operList = new ArrayList<Operation>();
					if(i + m > n)
					{
						operList.addAll(operationList2.subList(i, n));
					}
					else
					{
						operList.addAll( operationList2.subList(i, i+m) );
					}

					result2 = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
				}


                if (null != result2)
                {
                    retCode = result2.retCode;
                }

                if (retCode == 0)
                {
                    // The raw board query is swapped for fliterOper so rows are built only for
                    // fault-free outputs; it goes first in operationList because the channel
                    // results are attached to rows that the board query creates.
                    operationList1.clear();
                    operationList1.add(fliterOper);
                    operationList.addAll(operationList1);
                    operationList.addAll(operationList2);
                    handleMessage(neid, operationList, subFunc);
                    // Runs after handleMessage has built and sorted the rows, so TEDCCRateMgr
                    // works on the finished row set.
                    TEDCCRateMgr.restructOutputData(outputData);
                    outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(retCode));
                }
                else
                {
                	outputData.setErrorMessage(TEErrorResourceUtil
                		.getErrorMessage(retCode));
                }
            }
            else
            {
            	outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(retCode));
            }
        }
        catch (Exception ex1)
        {
        	// Any exception maps to error code 2 and is logged; the operation log below is still
        	// written.
        	outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
            TELogFactory.getNormalLogger()
                       .error("queryDCCrate fail!", ex1);
        }

        // The early returns above write this log themselves, so every path logs once when logging
        // is on.
        if (isNeedOperationlog())
            this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);

        return outputData;
    }

    /**
     * <p>Method: handleMessage </p>
     * <p>Description: This method is used to restructure Operation to
     * DataInterface</p>
     * <p>Called By: TEDCCRateBean.performBussinessProcess() </p>
     *
     * @param neid int  neid NE id.
     * @param operationList ArrayList <br>Operation list to be handled.
     * @param subfunc SubFunc <br>SubFunc object filled with some value.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
        SubFunc subfunc)
    {
        RowParams[] rowparamRate = null;
        Part part = null;
        Param paramRate = null;
        
        // Slot ids are gathered from the board query outputs so the configuration caches can be
        // opened for exactly those slots; the finally block closes them on every exit.
        List<Integer> slotIDList = TEDCCRateMgr.genAllSlotIDList(operationList, NSCMD_ECC_GET_BDINFO_EX);
        try
        {
            TEConfigurationDataMgr.getInstance().startMethodBuffer(neid, slotIDList);
            TENEConfigurationDataMgr.getInstance().startBufferSubrack(neid);
            
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> phyBoardList = ne.getPhyBoardList();

        int lenList = operationList.size();
        Operation resultOperation;

        int rowNoCurrent = 0;
        for (int i = 0; i < lenList; i++)
        {
            resultOperation = operationList.get(i);
            
            // Builds one row per board output; rowparamRate is kept so the later channel queries
            // can add protocolType to the same rows.
            if (NSCMD_ECC_GET_BDINFO_EX.equals(resultOperation.getName()))
            {
                int outCount = resultOperation.getOutput().length;
                rowparamRate = new RowParams[outCount];

                for (int j = 0; j < outCount; j++)
                {
                    Output resultOutput = resultOperation.getOutput(j);
                    Part[] partArr = resultOutput.getPart();

                    rowparamRate[j] = new RowParams();
                    part = Definitions.getParam(partArr, "slotid");
                    String slotID = part.getValue();
                    paramRate = new Param("slotid", slotID);
                    rowparamRate[j].addParam(paramRate);
                    
                    // subrackName is added only when the lookup returns a non-empty name.
                    String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
                    if (!subrackName.equals(""))
                    {
	                    paramRate = new Param("subrackName", subrackName);
	                    rowparamRate[j].addParam(paramRate);
                    }
                    
                    int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotID));
                    // A non-positive configured type is treated as unknown and replaced by the
                    // type of the physical board in that slot.
                    if(boardtype <= 0)
                    {
                    	boardtype = TEDCCRateMgr.getPhyBoardType(Integer.parseInt(slotID), phyBoardList);
                    }
                    paramRate = new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
                    rowparamRate[j].addParam(paramRate);

                    part = Definitions.getParam(partArr, "port");
                    int portID = Integer.parseInt(part.getValue());
                    String portName = "";
                    // For TQS boards and for types with the DCC_ATTR_CHANNEL_SUPPORT_PORTMINUS2
                    // attribute, the name is looked up at port + 2, so reported port 1 gets the
                    // name of port 3.
                    if ((BOARD_TYPE_TQS != boardtype)&&!TESpecialAttrMgr.getInstance().
                    		isCPSupportByType(boardtype, 
                            "TE_FUNC_COMMU_DCCEXCTRL", 
                            "DCC_ATTR_CHANNEL_SUPPORT_PORTMINUS2"))
                    {
                        portName = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                Integer.parseInt(slotID), boardtype, portID);
                    }
                    else
                    {
                        portName = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                Integer.parseInt(slotID), boardtype, portID + 2);
                    }
                    paramRate = new Param("portname", portName);
                    rowparamRate[j].addParam(paramRate);
                    
                    // The raw port and slot strings are stored again under separate compare keys
                    // next to the displayed values.
                    paramRate = new Param("port", part.getValue());
                    rowparamRate[j].addParam(paramRate);
                    paramRate = new Param("portForCompare", part.getValue());
                    rowparamRate[j].addParam(paramRate);
                    paramRate = new Param("slotidForCompare", slotID);
                    rowparamRate[j].addParam(paramRate);
                    

                    part = Definitions.getParam(partArr, "enableDisable");
                    paramRate = new Param("enableDisable", part.getValue());
                    rowparamRate[j].addParam(paramRate);
                    part = Definitions.getParam(partArr, "dccSpeedBytes");
                    paramRate = new Param("dccSpeedBytes", part.getValue());
                    rowparamRate[j].addParam(paramRate);
                    
                    /* Adds "isGet" to datatable */
                    part = Definitions.getParam(partArr, "isGet");
                    paramRate = new Param("isGet", part.getValue());
                    rowparamRate[j].addParam(paramRate);

                    part = Definitions.getParam(partArr, "commStatus");
                    paramRate = new Param("commStatus", part.getValue());
                    rowparamRate[j].addParam(paramRate);
                    
                    outputData.getBussinessParams().addRowParams(rowparamRate[j]);
                }
            }

            // Channel queries are matched to rows by position: the k-th channel query fills row k,
            // which holds because both lists come from the same kept outputs in the same order.
            if (NSCMD_ECC_GET_OHPCHAN.equals(resultOperation.getName()))
            {
                if(null != rowparamRate)
                {
                    for(int rowIndex = 0; rowIndex < rowparamRate.length; rowIndex++)
                    {
                        // Only row rowNoCurrent is touched; if there are more channel queries than
                        // rows, the extra ones find no row and add nothing.
                        if(rowNoCurrent == rowIndex)
                        {
                            int outCount = resultOperation.getOutput().length;
                            for (int j = 0; j < outCount; j++)
                            {
                                Output resultOutput = resultOperation.getOutput(j);
                                Part[] partArr = resultOutput.getPart();

                                part = Definitions.getParam(partArr, "protocolType");
                                Part partSlot = Definitions.getParam(partArr, "slotid");
                                Part partPort = Definitions.getParam(partArr, "port");
                                Part partdccSpeedBytes = Definitions.getParam(partArr, "dccSpeedBytes");
                                
                                // An output is accepted only when slot, port and DCC speed all
                                // equal the row's values; the first such output supplies
                                // protocolType and ends the search, and a row with no match gets
                                // no protocolType.
                                if(rowparamRate[rowNoCurrent].getParam("slotid").getValue().equals(partSlot.getValue())
                                    && rowparamRate[rowNoCurrent].getParam("port").getValue().equals(partPort.getValue())
                                    && rowparamRate[rowNoCurrent].getParam("dccSpeedBytes").getValue().equals(partdccSpeedBytes.getValue()))
                                {		
                                    Param pa = new Param("protocolType", part.getValue());
                                    rowparamRate[rowNoCurrent].addParam(pa);
                                    break;
                                }
                            }
                        }
                    }

                    // Advances once per channel query, whether or not an output matched.
                    rowNoCurrent++;
                }
            }
        }

        // Sorting on slotid and then port is skipped when no rows were built.
        int outrowcount = outputData.getBussinessParams().getRowParams().length;
        if (outrowcount > 0)
        {
            String[] sortParams ={"slotid", "port"};
            outputData.getBussinessParams().sortRowParams(sortParams);
        }
        }
        finally
        {
            // Runs even when a parse above throws, so the buffers opened before the loop are
            // released on every path.
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid, slotIDList);
            TENEConfigurationDataMgr.getInstance().clearBufferSubrack(neid);
        }
    }
    /**
     * <p> Description: Collects the boards whose query output has fault code "0"
     * and adds those outputs to the filter operation. </p>
     *
     * @param vBoard Vector<?> <br>The vector of board list.
     * @param vphyBoardList Vector<?> <br>The vector of physicalboard list.
     * @param operDcc Operation <br>The operation.
     * @return the collected boards
     */

    public ArrayList<TEDCCBoardData> getOnBorad(Vector<?> vBoard,
        Vector<?> vphyBoardList, Operation operDcc)
    {
        // The list is replaced on every call, and fliterOper must already hold a cleared copy of
        // operDcc, because each kept output is appended to it.
        vOnBorad = new ArrayList<TEDCCBoardData>();

        Output[] outputlist = operDcc.getOutput();
        for (int i = 0, len = outputlist.length; i < len; i++)
        {
            // Only the first fault of each output is checked; an output whose code is "0" is kept,
            // any other is dropped.
            if (outputlist[i].getFault(0).getCode().equals("0"))
            {
                String outSlotid = outputlist[i].getPartValue("slotid");
                String outPort = outputlist[i].getPartValue("port");
                TEDCCBoardData board = new TEDCCBoardData(outSlotid, outPort);
                vOnBorad.add(board);
                fliterOper.addOutput(outputlist[i]);
            }
        }

        // The kept list is also stored on the TEDCCRateMgr singleton.
        TEDCCRateMgr.getInstance().setVOnBorad(vOnBorad);

        return vOnBorad;
    }

    /**
     * <p>Description: Builds the log detail text for the second row.</p>
     *
     * @param rParamsArr the rows of the operation
     * @return String
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        // Builds the resource path necommon, the profile path, necommunication, then dccmgr_ with
        // the current language and .ini, so each language reads its own file.
        StringBuffer filePath = new StringBuffer(36);  
    	filePath.append("necommon").append(File.separator)
			    .append(TEPathManager.RESOURCE_PROFILE_PATH)
			    .append("necommunication").append(File.separator)
			    .append("dccmgr_").append(TESysManagerBean.getInstance().getlanguage())
			    .append(".ini");
		TEResourceUtil resource= TEGetFilePath.getResource(this.neid,filePath);
		
        // Only the second row is described, so the array must hold at least two rows or this
        // throws.
        RowParams rowparams = rParamsArr[1];
        String result = TEDCCRateMgr.getInstance()
                                    .writeLogForDCCRate(resource, rowparams);

        // When TEDCCRateMgr returns no text, the generic detail string of that same row is used
        // instead.
        if (result == null)
        {
            return super.getDetailStr(rowparams);
        }

        return result;

    }
}
