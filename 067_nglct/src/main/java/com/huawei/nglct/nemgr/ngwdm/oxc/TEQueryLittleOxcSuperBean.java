/*
 * Answers a query for the small cross-connects that belong to one parent cross-connect.
 * handleMessage takes the parent oxcid from the first input row and gathers reply errors through
 * TEDataConverter. For every error-free reply row whose belongoxcid matches, it builds a row with
 * slot text, port names, raw band codes, wavelength frequencies, parent id and mode. Collected
 * errors are appended as one extra row, and a summary message is chosen from whether anything
 * succeeded and whether errors were gathered. getOperation adjusts slot parameters in the input
 * before delegating, and writeLog uses the sub-function text as the log description.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 查询小交叉连接列表项处理
 *
 *
 */
public class TEQueryLittleOxcSuperBean extends TENEExplorerBean
{
    
    /*
     * 错误代码
     */
    private final static int FIND_NULL_ERROR_CODE = 0x9706;
    
    /**
     * 返回结果集
     *
     * @param neid
     *            网元ID
     * @param operationList
     *            操作Operation列表
     * @param subfunc
     *            所处子功能，用来拼错误信息
     * @param filterErrorCodeList
     *            不予处理的错误码列表
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {
        
        // Precondition: the input has at least one row, and that row carries an oxcid parameter;
        // otherwise this call chain throws. The value is compared as a string with each reply
        // row's belongoxcid.
        String oId = inputData.getBussinessParams().getRowParams(0).getParam("oxcid").getValue();
        
        // The element here comes from the list manager, while port names below come from the
        // configuration manager.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
        
        if (null != operationList && operationList.size() > 0)
        {
            // 组织Operation数据
            ArrayList errorData =
                TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeList);
            
            Operation operation = null;
            
            RowParams rowparams = null;
            
            Output output = null;
            
            outputData.setBussinessParams(new BussinessParams());
            
            // succ becomes true if any operation returned no outputs or any row passed
            // handleRowError. fault becomes true if errorData is non-empty. Together they choose
            // the summary message at the end.
            boolean succ = false;
            
            boolean fault = false;
            
            boolean row_succ = false;
            
            int len = operationList.size();
            
            for (int i = 0; i < len; i++)
            {
                operation = (Operation)operationList.get(i);
                
                // Applied to each operation before its rows are read, so the part values used
                // below are the handled ones.
                TEDataConverter.handleSpecialStr(operation);
                
                // An operation with no outputs counts as a success, so an empty answer is not
                // reported as an error.
                if (operation.getOutputCount() == 0)
                {
                    succ = true;
                }
                
                int size = operation.getOutputCount();
                
                for (int row = 0; row < size; row++)
                {
                    output = operation.getOutput(row);
                    
                    row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                    
                    if (row_succ)
                    {
                        succ = true;
                        
                        boolean flag = false;
                        
                        int errorSize = output.getFaultCount();
                        
                        for (int faultIndex = 0; faultIndex < errorSize; faultIndex++)
                        {
                            // Codes are parsed as decimal ints and autoboxed for contains, which
                            // matches the Integer entries built by getFilterErrorCodeList. A code
                            // in that list does not disqualify the row.
                            int faultCode = Integer.parseInt(output.getFault(faultIndex).getCode());
                            
                            if (0x0 != faultCode && !filterErrorCodeList.contains(faultCode))
                            {
                                flag = true;
                                break;
                            }
                        }
                        
                        if (!flag)
                        {
                            
                            String belongoxcId = output.getPartValue("belongoxcid");
                            
                            // Only children of the requested parent are returned. Rows that pass
                            // the checks but belong to another parent are skipped, yet they have
                            // already set succ.
                            if (belongoxcId.equals(oId))
                            {
                                
                                rowparams = new RowParams();
                                
                                String oxcid = output.getPartValue("oxcid");
                                
                                Param param = new Param("oxcid", oxcid);
                                
                                rowparams.addParam(param);
                                
                                String srcSlot = output.getPartValue("srcSlot");
                                
                                int srcSlotId = Integer.parseInt(srcSlot);
                                
                                TEBoard srcBoard = ne.getBoard(srcSlotId);
                                
                                String srcBdTypeName = srcBoard.getBoardTypeName();
                                
                                // Slot text comes from TEWDMOXCCommon.getName, given the element,
                                // the parsed slot and the board type name.
                                String srcSlotStr =
                                    TEWDMOXCCommon.getName(neid, srcSlotId, srcBdTypeName);
                                
                                param = new Param("srcSlot", srcSlotStr);
                                
                                rowparams.addParam(param);
                                
                                String srcPort = output.getPartValue("srcPort");
                                
                                String srcPortName =
                                    cfgData.getPortName(neid,
                                        srcSlotId,
                                        srcBoard.getBoardType(),
                                        Integer.parseInt(srcPort));
                                
                                param = new Param("srcPort", srcPortName);
                                
                                rowparams.addParam(param);
                                
                                String srcWaveBand = output.getPartValue("srcBand");
                                
                                // The band stays as the raw code here, unlike the print table,
                                // which converts it to a name; the same code feeds the wavelength
                                // lookup.
                                param = new Param("srcBand", srcWaveBand);
                                
                                rowparams.addParam(param);
                                
                                String srcWaveLenNOa = output.getPartValue("srcWaveLenNO");
                                
                                String srcWaveLenInfo =
                                    waveLeninfo.getNumberWaveLengthFrequency(Integer.parseInt(srcWaveBand),
                                        Integer.parseInt(srcWaveLenNOa));
                                
                                param = new Param("srcWaveLenNO", srcWaveLenInfo);
                                
                                rowparams.addParam(param);
                                
                                String sinkSlot = output.getPartValue("sinkSlot");
                                
                                int sinkSlotId = Integer.parseInt(sinkSlot);
                                
                                TEBoard sinkBoard = ne.getBoard(sinkSlotId);
                                
                                String sinkBdTypeName = sinkBoard.getBoardTypeName();
                                
                                String sinkSlotStr =
                                    TEWDMOXCCommon.getName(neid, sinkSlotId, sinkBdTypeName);
                                
                                param = new Param("sinkSlot", sinkSlotStr);
                                
                                rowparams.addParam(param);
                                
                                String sinkPort = output.getPartValue("sinkPort");
                                
                                String sinkPortName =
                                    cfgData.getPortName(neid,
                                        sinkSlotId,
                                        sinkBoard.getBoardType(),
                                        Integer.parseInt(sinkPort));
                                
                                param = new Param("sinkPort", sinkPortName);
                                
                                rowparams.addParam(param);
                                
                                String sinkWaveBand = output.getPartValue("sinkBand");
                                
                                param = new Param("sinkBand", sinkWaveBand);
                                
                                rowparams.addParam(param);
                                
                                String sinkWaveLenNOa = output.getPartValue("sinkWaveLenNO");
                                
                                String sinkWaveLenInfo =
                                    waveLeninfo.getNumberWaveLengthFrequency(Integer.parseInt(sinkWaveBand),
                                        Integer.parseInt(sinkWaveLenNOa));
                                
                                param = new Param("sinkWaveLenNO", sinkWaveLenInfo);
                                
                                rowparams.addParam(param);
                                
                                //所属交叉ID
                                String belongoxcid = output.getPartValue("belongoxcid");
                                
                                param = new Param("belongoxcid", belongoxcid);
                                
                                rowparams.addParam(param);
                                
                                // The mode is passed on as the raw reply value, not translated to
                                // text.
                                param = new Param("manual", output.getPartValue("manual"));
                                
                                rowparams.addParam(param);
                                
                                outputData.getBussinessParams().addRowParams(rowparams);
                                
                            }
                        }
                    }
                    row_succ = false;
                }
            }
            // All collected errors go into a single extra RowParams placed after the data rows, so
            // the last row may hold errors instead of parameters.
            if (null != errorData && 0 != errorData.size())
            {
                fault = true;
                rowparams = new RowParams();
                int size = errorData.size();
                for (int i = 0; i < size; i++)
                {
                    rowparams.addRowErrors((RowErrors)errorData.get(i));
                }
                outputData.getBussinessParams().addRowParams(rowparams);
            }
            outputData.setErrorMessage(new ErrorMessage());
            
            // The summary code is 0 when something succeeded and no error was collected, 2 when
            // nothing succeeded and errors exist, and 1 in every other case. For example, one good
            // row plus one errorData entry sets both flags and gives code 1.
            if (succ && !fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }
            else if (!succ && fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        }
        else
        {
            // With no replies the result is null rather than an empty table, so callers must
            // handle null.
            outputData = null;
        }
        
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        // Each row's slot parameters are touched only when the matching source or sink parameter
        // is also present. After that, the same inputData goes to the parent's getOperation.
        BussinessParams businessparams = inputData.getBussinessParams();
        
        RowParams rowparams = null;
        
        int rowlen = businessparams.getRowParamsCount();
        
        //组织数据
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            
            // srcSlot and isrcSlot pair with the source parameter, and sinkSlot and isinkSlot pair
            // with the sink parameter. A row missing either member of a pair is left as it is.
            if (null != rowparams.getParam("srcSlot") && null != rowparams.getParam("source"))
            {
                
                rowparams.getParam("srcSlot").setValue(rowparams.getParam("srcSlot").getValue()
                    + "");
            }
            
            if (null != rowparams.getParam("sinkSlot") && null != rowparams.getParam("sink"))
            {
                rowparams.getParam("sinkSlot").setValue(rowparams.getParam("sinkSlot").getValue()
                    + "");
            }
            
            if (null != rowparams.getParam("isrcSlot") && null != rowparams.getParam("source"))
            {
                rowparams.getParam("isrcSlot").setValue(rowparams.getParam("isrcSlot").getValue()
                    + "");
            }
            
            if (null != rowparams.getParam("isinkSlot") && null != rowparams.getParam("sink"))
            {
                rowparams.getParam("isinkSlot").setValue(rowparams.getParam("isinkSlot").getValue()
                    + "");
            }
        }
        
        // The parent builds the actual operations from the adjusted input.
        return super.getOperation(neid, subFunc, inputData, memeryData);
        
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        // The same single filter code as the print table, here boxed explicitly.
        errorCodeList.add(new Integer(FIND_NULL_ERROR_CODE));//38662
        return errorCodeList;
    }
    
    /**
     * Takes the caller's address but returns false for every address.
     */
    public boolean isNeedOperationlog(String ipAddress)
    {
        return false;
    }
    
    /**
     * 写日志
     * 
     * @param neid
     * @param subfunc
     * @param datainterface
     * @param user
     * @param ipAddress
     * @param outputData
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc, Datainterface datainterface,
        String user, String ipAddress, Datainterface outputData)
    {
        // Held in final locals so that the anonymous logger below can read them.
        final SubFunc subfunction = subfunc;
        
        final int neID = neid;
        
        // An anonymous logger whose only change is the description: the sub-function's description
        // for this element. It then writes the entry with all of the given arguments.
        new TEWriteLogCommonImpl()
        {
            
            @Override
            public String getOperationDescribtion()
            {
                
                return subfunction.getSubFuncDes(neID);
            }
        }.writeLog(neid, subfunc, datainterface, user, ipAddress, outputData);
    
    }
    
    /*
     * 槽位号大于等于33时，按高位乘100加低5位换算
     */
    public int handleSlot(int islotid)
    {
        // Slot IDs of 33 and above are recomputed from their upper bits and their lowest 5 bits.
        // Lower IDs pass through unchanged.
        if (islotid >= 33)
        {
            // high is islotid divided by 32, and low is the remainder, because 0x1F keeps only the
            // lowest 5 bits.
            int high = islotid >> 5;
            
            int low = islotid & 0x1F;
            
            // Example: 37 gives high 1 and low 5, returning 105; 70 gives 2 and 6, returning 206.
            int base = high * 100;
            
            int slot = base + low;
            
            return slot;
        }
        // IDs up to 32 are returned as they are; 32 would otherwise become 100.
        return islotid;
    }
}
