/*
 * Builds the connection table of a single OXC board from device replies. handleMessage merges the
 * operations with TEDataConverter.joinOperation, then reads only the outputs of the first
 * operation. Each output that passes handleRowError and carries only zero fault codes becomes one
 * row: source and sink slot, port, band and wavelength text. Slot numbers are resolved to boards
 * of the network element held by TEConfigurationDataMgr to get board type names and port names.
 * getFilterErrorCodeList returns a one-entry list, and isNeedOperationlog answers false.
 */
package com.huawei.nglct.nemgr.marine.oxc;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 单个OXC板卡连接表
 *
 */

public class TEPrintSingleBoardBean extends TENEExplorerBean  
{
    
    /**
     * This code is the only entry in the list built by getFilterErrorCodeList and has no other use
     * in this class.
     */
    private static final int FIND_NULL_ERROR_CODE = 38662;
    
    /**
     * Fetched when the bean is constructed. It turns band and channel numbers into the wavelength
     * and frequency text shown in each row.
     */
    TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
       
        // The network element is looked up once and reused for the source and sink boards of every
        // row.
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = mgr.getNE(neid);
        
        // A null or empty operation list leaves outputData null rather than an empty
        // Datainterface, and nothing is merged or parsed.
        if (null == operationList || operationList.isEmpty() )
        {
           outputData  = null;
           return;
        }

        
        /**
         * 集合多个Operation,结果由第一个operation的多个output解析
         */
        TEDataConverter.joinOperation(neid, subfunc, operationList,
                filterErrorCodeList);
        
        Operation operation = null;
        RowParams rowparamsBoard = null;
        Output output = null;

        BussinessParams bussinessParams = null;
        outputData = new Datainterface();
        bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);

        boolean row_succ = false;
        
        boolean flag_board = false;
        // handleSpecialStr runs on this operation before any of its part values are read.
        operation = (Operation) operationList.get(0);
        TEDataConverter.handleSpecialStr(operation);
        int size = operation.getOutputCount();
        for (int row = 0; row < size; row++)
        {
            output = operation.getOutput(row);
            // Outputs that handleRowError rejects are skipped without adding a row.
            row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
            
            if (row_succ)
            {
                
                // The flag is reset for each output. Any nonzero fault code drops the whole row,
                // so codes 0 and 5 give no row, and the scan stops at the first nonzero code. A
                // code that is not a decimal integer makes parseInt throw.
                flag_board = false;
                int n = output.getFaultCount();
                for (int j = 0; j < n; j++)
                {
                    String errorCode = output.getFault(j).getCode();
                    if (Integer.parseInt(errorCode) != 0)
                    {
                        flag_board = true;
                        break;
                    }
                }
                if (flag_board == false)
                {
                    rowparamsBoard = new RowParams();
                    //源槽位号
                    String srcSlot = output.getPartValue("srcSlot");
                    // The slot text is parsed to find the board. The row shows it as number, dash,
                    // type name, so slot 3 on a board of type X becomes "3-X".
                    TEBoard srcBoard = ne.getBoard(Integer.parseInt(srcSlot));
                    String srcBdTypeName = srcBoard.getBoardTypeName();
                    String srcSlotStr = srcSlot + "-" + srcBdTypeName;
                    Param param = new Param("srcSlot", srcSlotStr);
                    rowparamsBoard.addParam(param);
                    
                    //源端口号
                    String srcPort = output.getPartValue("srcPort");
                    // The port name needs the board's slot ID and board type, which is why the
                    // source board is resolved before the port.
                    String srcPortName = TEConfigurationDataMgr.getInstance().getPortName(neid,
                            srcBoard.getSlotID(), srcBoard.getBoardType(), Integer
                                    .parseInt(srcPort));
                    param = new Param("srcPort", srcPortName);
                    rowparamsBoard.addParam(param);
                    
                    //源波带
                    String srcWaveBand = output.getPartValue("srcBand");
                    String srcBand = TEWDMOXCCommon
                            .getBandName(Integer.parseInt(srcWaveBand));
                    param = new Param("srcBand", srcBand);
                    rowparamsBoard.addParam(param);
                    
                    //源波长
                    String srcWaveLenNOa = output.getPartValue("srcWaveLenNO");
                    // The band part is parsed again here because the wavelength text depends on
                    // both the band and the channel number.
                    String srcWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(
                            Integer.parseInt(srcWaveBand), Integer.parseInt(srcWaveLenNOa));
                    param = new Param("srcWaveLenNO", srcWaveLenInfo);
                    rowparamsBoard.addParam(param);
                    
                    //宿槽位号
                    String sinkSlot = output.getPartValue("sinkSlot");
                    TEBoard sinkBoard = ne.getBoard(Integer.parseInt(sinkSlot));
                    String sinkBdTypeName = sinkBoard.getBoardTypeName();
                    String sinkSlotStr = sinkSlot + "-" + sinkBdTypeName;
                    param = new Param("sinkSlot", sinkSlotStr);
                    rowparamsBoard.addParam(param);
                    
                    //宿端口号
                    String sinkPort = output.getPartValue("sinkPort");
                    String sinkPortName = TEConfigurationDataMgr.getInstance().getPortName(
                            neid, sinkBoard.getSlotID(), sinkBoard.getBoardType(), Integer
                                    .parseInt(sinkPort));
                    param = new Param("sinkPort", sinkPortName);
                    rowparamsBoard.addParam(param);
                    
                    //宿波带
                    String sinkWaveBand = output.getPartValue("sinkBand");
                    String sinkBand = TEWDMOXCCommon.getBandName(Integer
                            .parseInt(sinkWaveBand));
                    param = new Param("sinkBand", sinkBand);
                    rowparamsBoard.addParam(param);
                    
                    //宿波长
                    String sinkWaveLenNOa = output.getPartValue("sinkWaveLenNO");
                    String sinkWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(
                            Integer.parseInt(sinkWaveBand), Integer.parseInt(sinkWaveLenNOa));
                    param = new Param("sinkWaveLenNO", sinkWaveLenInfo);
                    rowparamsBoard.addParam(param);
                    
                    // Rows are appended in the order of the outputs, so the table keeps the
                    // device's ordering.
                    outputData.getBussinessParams().addRowParams(rowparamsBoard);
                }
            }
        }
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting later calls.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(FIND_NULL_ERROR_CODE));
        return errorCodeList;
    }

    /**
     * Answers false whatever the input, so the operation-log check never asks for an entry for
     * this table.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

}
