/*
 * Stops a bit test on a whole port. handleMessage converts the reply into outputData and, when the
 * first fault code is 0, sets the port's TEBitTestCache entry state to 0. writeLog builds a slot
 * and port description for the operation log, loading string resources into a field before
 * getOperaStr reads it, so that order is required.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * 终止一键测试实体类
 */
public class TEStopRTNBitTestBean extends TENEExplorerBean
{
    private static final String LANGUAGE_REP1 = TESysManagerBean.getInstance().getlanguage();
    
    private static final String BASE_PATH_REP1 = "sdh" + File.separator + "res" + File.separator;
    
    /**
     * Built once at class load as a relative path like sdh/res/bittest/bittestres_<language>.ini.
     */
    private static final String STRING_SOURCE = BASE_PATH_REP1 + "bittest" + File.separator + "bittestres_" + LANGUAGE_REP1 + ".ini";
    
    private TEResourceUtil resourceUtil_rep1 = null;
    
    @Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
    	// Reloaded on each log call for the current NE; getOperaStr depends on it being set first.
    	resourceUtil_rep1 = TEGetFilePath.getResource(neid, STRING_SOURCE);
    	TEOperationLogUtility.setOperaStr(getOperaStr());
    	TEOperationLogUtility.writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
	}

    
	/**
	 * Reads the inherited inputData field, not writeLog's parameter; slot 3 and port 1 give the
	 * slot label, "3", a comma, the port label and "1". Missing or non-numeric values throw.
	 */
	private String getOperaStr() {
		String des_rep1 = "";
		RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
		
		Param para = rowpara.getParam("slotid");
		int slotid_rep1 = Integer.parseInt(para.getValue());
		
		para = rowpara.getParam("portid");
		int portid = Integer.parseInt(para.getValue());
		
		des_rep1 += resourceUtil_rep1.getString("slot") + slotid_rep1 + "," + resourceUtil_rep1.getString("port") + portid;
		
		return des_rep1;
	}

	@Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        // Success is judged only by the first fault of the first output of the first operation.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        
        if (faultCode == 0)
        {
            handleData(inputData);
        }
    }
    
    private void handleData(Datainterface inputData)
    {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        
        // The NE id for the key comes from the row's neid parameter, not from handleMessage's neid
        // argument.
        para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        
        // The key is built from NE, slot and port only, with no path part.
        String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid);
        
        TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
        // A missing cache entry leaves nothing to reset.
        if (testdata != null)
        {
            testdata.setTeststate(0);
        }
    }
}
