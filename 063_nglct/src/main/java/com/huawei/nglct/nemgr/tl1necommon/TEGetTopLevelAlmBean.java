/*
 * For each input row, reads a slotID, asks the TL1 network element for its current top alarm level
 * on that slot, and returns one output row. That row holds the level plus five alarm counts taken
 * from the element's alarm analysis. The reply always carries overall code 0, and no operation log
 * is requested.
 */
package com.huawei.nglct.nemgr.tl1necommon;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEGetTopLevelAlmBean implements TENEMgrInterface {

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        Datainterface rtnDatainterface = new Datainterface();
        BussinessParams rtnBParams = new BussinessParams();
        
        Param param = null;
        // Declared outside the row loop, so a row without a slotID reuses the previous row's
        // value, and a first row without one uses -1.
        int slotID = -1;
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (int i = 0, len = rowParamsArr.length; i < len; i++) {
            RowParams rtnRowParams = new RowParams();
            Param[] params = rowParamsArr[i].getParam();
            for (int j = 0, len2 = params.length; j < len2; j++) {
                Param tmpParam = params[j];
                if (tmpParam.getName().equals("slotID")) {
                    // Unboxed into an int; a non-numeric value throws NumberFormatException.
                    slotID = new Integer(tmpParam.getValue());
                }                
            }

			// The cast needs neID to refer to a TL1 element; any other kind throws
			// ClassCastException.
			TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neID);
			int topAlmLevel = ne.getCurTopLevelAlm(slotID);

			int exigenceAlmCount = 0;
			int primaryAlmCount = 0;
			int secondaryAlmCount = 0;
			int promptAlmCount = 0;
			int notReportAlmCount = 0;

			// The five counts are read without passing slotID.
			exigenceAlmCount = ne.getAlarmAnalyse().getExigenceAlmCount();
			primaryAlmCount = ne.getAlarmAnalyse().getPrimaryAlmCount();
			secondaryAlmCount = ne.getAlarmAnalyse().getSecondaryAlmCount();
			promptAlmCount = ne.getAlarmAnalyse().getPromptAlmCount();
			notReportAlmCount = ne.getAlarmAnalyse().getNotReportAlmCount();

            // These parameter names are the keys callers read from each output row; renaming one
            // breaks the caller.
            param = new Param();
            param.setName("topAlmLevel");
            param.setValue(String.valueOf(topAlmLevel));
            rtnRowParams.addParam(param);
            
            param = new Param();
            param.setName("exigenceAlmCount");
            param.setValue(String.valueOf(exigenceAlmCount));
            rtnRowParams.addParam(param);
            
            param = new Param();
            param.setName("primaryAlmCount");
            param.setValue(String.valueOf(primaryAlmCount));
            rtnRowParams.addParam(param);
            
            param = new Param();
            param.setName("secondaryAlmCount");
            param.setValue(String.valueOf(secondaryAlmCount));
            rtnRowParams.addParam(param);
            
            param = new Param();
            param.setName("promptAlmCount");
            param.setValue(String.valueOf(promptAlmCount));
            rtnRowParams.addParam(param);
            
            param = new Param();
            param.setName("notReportAlmCount");
            param.setValue(String.valueOf(notReportAlmCount));
            rtnRowParams.addParam(param);
            
            rtnBParams.addRowParams(rtnRowParams);           
        }
        
        rtnDatainterface.setBussinessParams(rtnBParams);       
        // Code 0 is returned whatever the element reported.
        rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        return rtnDatainterface;
    }

    @Override
    public boolean isNeedOperationlog() {
        // No operation log, since this only reads state.
        return false;
    }

}
