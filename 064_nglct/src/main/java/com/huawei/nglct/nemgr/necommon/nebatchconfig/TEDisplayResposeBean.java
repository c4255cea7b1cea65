/*
 * Answers a poll for import progress with one row holding the text collected in the
 * TEConfigPrinter singleton since the last poll and whether the import has been marked finished.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * The Bean used to handle operation that get import result
 */
public class TEDisplayResposeBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
    		Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;       
        this.subfunc = subFunc;        
        this.inputData = inputData;
        outputData = new Datainterface();
        
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        handleOutput(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
    public void handleOutput(BussinessParams bussinessParams)
    {
        RowParams rowparams = new RowParams();
        // Reading the text empties the printer's buffer, so calling this twice returns the
        // messages only once.
        Param param = new Param("displayinfo", TEConfigPrinter.getInstance().printOutPutMsg());
        rowparams.addParam(param);
        // The text and the flag are read under separate locks; a message added between the two
        // reads is returned by the next poll.
        param = new Param("isComplete", String.valueOf(TEConfigPrinter.getInstance().isFinish()));
        rowparams.addParam(param);
        bussinessParams.addRowParams(rowparams);
    }
    
}
