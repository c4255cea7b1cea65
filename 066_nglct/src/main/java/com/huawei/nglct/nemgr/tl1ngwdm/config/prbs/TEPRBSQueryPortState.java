/*
 * Reads the state of ports for PRBS testing through TL1 retrieve commands and turns the replies
 * into rows. getTL1Operation builds one RTRV operation per input row from the NE's TL1
 * definitions, filling in the row's AID and mod2. After the commands run, convertToDatainterface
 * passes them to joinTL1Operation to collect per-command errors. It then converts each output
 * message into a row through handleRowData, which reads the PST, SST and AID parts. Error rows are
 * appended last, and the overall result code is 0, 1 or 2 depending on how many commands failed.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class TEPRBSQueryPortState extends TETL1NEExplorerBean
{

    /**
     *<br>  [Function] build the RTRV operations for the input rows<br>
     *[Return] ArrayList of TL1Operation 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     **/
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        // Each input row must carry "AID" and "mod2" params; their values set the target and the
        // command variant.
        BussinessParams businessparams = inputData.getBussinessParams();
        TL1Definitions definitions = null;
        TL1Operation operstate = null;
        RowParams rowparams = null;
        ArrayList clntOperList = new ArrayList();

        try
        {
            // If parsing the definition file fails, the error is logged and definitions stays
            // null.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (MarshalException e)
        {
            TELogFactory.getNormalLogger().error(
                "TEPRBSQueryPortState.getTL1Operation() fail!", e);
        }
        catch (FileNotFoundException e)
        {
            TELogFactory.getNormalLogger().error(
                "TEPRBSQueryPortState.getTL1Operation() fail!", e);
        }
        catch (ValidationException e)
        {
            TELogFactory.getNormalLogger().error(
                "TEPRBSQueryPortState.getTL1Operation() fail!", e);
        }

        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            // 一行数据查找
            rowparams = businessparams.getRowParams(row);
            String aidstr = rowparams.getParam("AID").getValue();
            String mod2 = rowparams.getParam("mod2").getValue();
            // The command key is built from "RTRV-" plus the row's mod2, so mod2 "X" looks up the
            // mapped name of "RTRV-X".
            String tempMod2 = TETL1CommonUtil.getTL1CmdMod2("RTRV-" + mod2);

            if (null != definitions)
            {
                operstate = definitions.getTL1Operation(tempMod2);
            }

            // The looked-up operation is adjusted to the row's mod2 before its AID is set, and
            // each row adds one operation, so the list matches the input rows in order.
            TETL1CommonUtil.modifyMOD2(operstate, mod2);
            // 设置AID值
            (operstate.getInMsg()).getStagBlock().getAID().getPart(0).setValue(
                aidstr);

            clntOperList.add(operstate);
        }
        return clntOperList;
    }

 

    /**
     * Converts the executed operations into output rows: one row per accepted output message, then
     * one row holding all command errors, then a result code.
     */
    @Override
    protected Datainterface convertToDatainterface(int neid,SubFunc subfunc, ArrayList tl1OperList,
            ArrayList filterErrorCodeList)
    {
        // A null filter list becomes empty, so joinTL1Operation always gets a list.
        if (null == filterErrorCodeList)
        {
            filterErrorCodeList = new ArrayList();
        }

        int tl1OperSize = tl1OperList.size();
     // step2. handle the data from NE
        ArrayList errorData = joinTL1Operation(neid, subfunc, tl1OperList, 
            filterErrorCodeList);

        TL1Operation tl1Operation = null;
        RowParams rowparams = null;
        // Data structure：Param(参数,值)->RowParams(一行数据)->BussinessParams->Datainterface
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        // 如果集合中没有数据
        if (0 == tl1OperSize)
        {
            // With no operations at all, any errors are gathered into a single row and the result
            // code is chosen from the error count.
            if (null != errorData && 0 != errorData.size())
            {
                // 设置网元返回的状态值
                if (errorData.size() >= tl1OperSize)
                {
                    // 所有命令都没有执行成功
                    rowparams = new RowParams();
                    // Every RowErrors entry goes into the same RowParams, so all errors share one
                    // output row.
                    for (int ii = 0, sizei = errorData.size(); ii < sizei; ii++)
                    {
                        rowparams.addRowErrors((RowErrors) errorData.get(ii));
                    }
                    outputData.getBussinessParams().addRowParams(rowparams);
                    outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid, 2));
                }
                else
                {
                    // 部分命令执行成功
                    rowparams = new RowParams();
                    for (int ii = 0, sizei = errorData.size(); ii < sizei; ii++)
                    {
                        rowparams.addRowErrors((RowErrors) errorData.get(ii));
                    }
                    outputData.getBussinessParams().addRowParams(rowparams);
                    outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid, 1));
                }
            }
            else
            {
                // 集合中没有数据，且没有错误产生
                outputData
                    .setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
            }
            return outputData;
        }
        InMsg input = null;
        OutMsg output = null;
        int size;
        // 步骤3,从网元成功反馈数据中获取数据
        // 遍历所有成功命令的在output中的数据
        // 对于TL1命令的每一条执行结果，转换成为一行数据
        int len = tl1OperList.size();
        String mod2 ;
        // Each operation may return several output messages; each becomes its own candidate row,
        // so one command can yield many rows.
        for (int i = 0; i < len; i++)
        {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            input = tl1Operation.getInMsg();
            size = tl1Operation.getOutMsgCount();
            for (int row = 0; row < size; row++) // 一行数据查找
            {
                output = tl1Operation.getOutMsg(row);
                rowparams = new RowParams();
                // 获取mod2
                
                mod2 = tl1Operation.getMod1();

                // Rows that handleRowData filters out are dropped and are not added to the output.
                if (handleRowData(neid, subfunc, rowparams,input, output,
                    mod2))
                {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
        }

        // 如果errorData集合中有数据，即有错误产生
        // 将这些错误信息存储在rowparams，并加入到BussinessParams中，最后再存入Datainterface
        if (null != errorData && 0 != errorData.size())
        {
            // Errors follow all data rows, gathered into one final RowParams.
            rowparams = new RowParams();
            for (int ii = 0, sizei = errorData.size(); ii < sizei; ii++)
            {
                rowparams.addRowErrors((RowErrors) errorData.get(ii));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        // 设置的错误信息ErrorMessage
        outputData.setErrorMessage(new ErrorMessage());
        // 没有出现错误信息，全部执行成功
        if (0 == errorData.size())
        {
            // With 3 operations, 0 errors gives code 0, 1 or 2 errors give code 1, and 3 or more
            // give code 2.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else
        {
            // 出现错误信息存在执行不成功的命令
            if (errorData.size() >= tl1OperSize)
            {
                // 所有命令都没有执行成功
                outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid, 2));
            }
            else
            {
                // 部分命令执行成功
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,1));
            }
        }
        return outputData;
    }


    /**
     *<br>  [Function] handleRowData<br>
     *[Return] boolean 
     * @param neid
     * @param subfunc
     * @param rowparams
     * @param input
     * @param output
     * @param mod2
     * @return boolean
     **/
    protected boolean handleRowData(int neid,SubFunc subfunc, RowParams rowparams,InMsg input, OutMsg output,
            String mod2)

    {
        // Parts of the reply are looked up by name, such as "PST", "SST" and "AID".
        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
        // 当结果不符合返回条件时过滤该条记录
        if (isFilterRowData(partmap))
        {
            // Returning false tells the caller to skip this output message.
            return false;
        }
        
        Param param = null;
        List paramList = new ArrayList();
   

        param = new Param("PST", "");
        // PST,有SST时拼接为"PST,SST"

        String pst = ((Part) partmap.get("PST")).getValue();
        String sst = ((Part) partmap.get("SST")).getValue();
        if(sst != null && !sst.isEmpty()){
            param.setValue(pst+","+sst);
        }
        else{
            param.setValue(pst);
        }
        paramList.add(param);
       
        //mod2
        param = new Param("mod2", mod2);
        // The mod2 param carries the value passed in by the caller, read from getMod1() there.
        paramList.add(param);
      
        // AID
        param = new Param("AID", "");
        String aidstr = ((Part) partmap.get("AID")).getValue();
        param.setValue(aidstr);
        paramList.add(param);
       
        int len = paramList.size();
        if (0 != len)
        {
            for (int j = 0; j < len; j++)
            {
                rowparams.addParam((Param) paramList.get(j));
            }

            // After the three params are added, the inherited converter appends its return params
            // for this NE before the row is accepted.
            TETL1DataConverter.addReturnParam(neid, rowparams);
            return true;
        }
        return false;
    }

}
