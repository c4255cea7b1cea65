/*
 * Reports the upload result of a test for the element given by neid, using indexID and testMode
 * from the first input row. TESLMOTDRDataMgr.getUploadResult returns a list whose first element is
 * read as an Integer error code and whose optional second element is a file name. Code 0 gives a
 * success message with one result row, carrying fileName when present. Any other code gives a
 * single row error and the message from getErrorMessage(neid, 2). No operation log is written
 * here.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

/**
 * 该类用于获取指定测试的上传结果
 * 
 */
public class TESLMGetUploadResultBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        this.outputData = new Datainterface();
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        
        int indexID = Integer.parseInt(rowparams.getParam("indexID").getValue());
        int testMode = Integer.parseInt(rowparams.getParam("testMode").getValue());

        // A null or empty list leaves errCode at 0, so the result is reported as success with no
        // fileName.
        List errList = (List)TESLMOTDRDataMgr.getUploadResult(neid,
                indexID,
                testMode);
        
        int errCode = 0;
        if (null != errList && errList.size() > 0)
        {
            // The first element must be an Integer; any other type makes this cast throw
            // ClassCastException.
            errCode = (Integer)errList.get(0);
        }

        BussinessParams bus = new BussinessParams();
        this.outputData.setBussinessParams(bus);
        this.outputData.setErrorMessage(new ErrorMessage());
        
        if (0 == errCode)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            
            RowParams resultRow = new RowParams();
            
            // The file name is added only when the list holds a second element.
            if (null != errList && errList.size() > 1)
            {
                resultRow.addParam("fileName", errList.get(1).toString());
            }
            
            // The result row is added even when it holds no params.
            bus.addRowParams(resultRow);
        }
        else
        {
            RowErrors rowErr = new RowErrors();
            ErrorMessage errorMessage = new ErrorMessage();
            // The row error keeps the exact code from the list and takes its text from the
            // resource for that code.
            errorMessage.setErrorcode(String.valueOf(errCode));
            errorMessage.setErrorinfo(TEErrorResourceUtil
                    .getErrCodeResWithDot(errCode));
            rowErr.setErrorMessage(errorMessage);
            
            Param errParam = new Param();
            errParam.setName("neid");
            errParam.setValue("" + neid);
            rowErr.addParam(errParam);
            
            Param tmpParam = null;
            int rowLen = rowparams.getParamCount();
            // Every input param is copied after neid; nename and indexID are appended afterwards.
            for (int i = 0; i < rowLen; i++)
            {
                tmpParam = rowparams.getParam(i);
                errParam = new Param(tmpParam.getName(), tmpParam.getValue());
                rowErr.addParam(errParam);
            }
            
            // The element must be known to the NE list, since its name is read directly from the
            // getNE result.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            errParam = new Param("nename", neObj.getNEName());
            rowErr.addParam(errParam);
            errParam = new Param("indexID", String.valueOf(indexID));
            rowErr.addParam(errParam);
            
            RowParams errRow = new RowParams();
            errRow.addRowErrors(rowErr);
            
            bus.clearRowParams();
            bus.addRowParams(errRow);
            
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid, 2));
        }
        
        return this.outputData;
    }
    
}
