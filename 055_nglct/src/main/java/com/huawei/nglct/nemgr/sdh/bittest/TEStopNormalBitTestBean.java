/*
 * Stops a bit test on an SDH port, optionally narrowed to one VC4 path. getOperation may swap the
 * first Qx mapping for an SDH-specific command before delegating. handleMessage converts the reply
 * into outputData and, when the first fault code is 0, sets the port's TEBitTestCache entry state
 * to 0. writeLog loads string resources into a field that getOperaStr then reads, so that call
 * order is required.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * 终止再生段、通道一键测试实体类
 */
public class TEStopNormalBitTestBean extends TENEExplorerBean
{
    private static final String LANGUAGE_REP1 = TESysManagerBean.getInstance().getlanguage();
    
    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;
    
    
    /**
     * Built once at class load as a relative path like sdh/res/bittest/bittestres_<language>.ini.
     */
    private static final String STRING_SOURCE = BASE_PATH + "bittest" + File.separator + "bittestres_" + LANGUAGE_REP1 + ".ini";
    
    private TEResourceUtil resourceUtil_rep1 = null;
    
    /**
     * 非DDN单板且isbranch为false时，若网元支持NSCMD_CFG_BIT_TEST_SDH，则用其替换NSCMD_CFG_BIT_TEST
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // The slot comes from the first business row; DDN boards delegate with the mappings
        // untouched.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        if (TEBoardConfigurationDataMgr.getInstance().isDDNBoard(neid, slotid))
        {
            return super.getOperation(neid,subFunc,inputData,memeryData);
        }
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("isbranch");
        // Mutates the caller's subFunc, only when isbranch is present and "false" ignoring case,
        // the first mapping is exactly NSCMD_CFG_BIT_TEST, and the factory returns an operation
        // for the SDH command on this NE.
        if (null != param
                && "false".equalsIgnoreCase(param.getValue())
                && subFunc.getQxMapping(0).getContent().equals("NSCMD_CFG_BIT_TEST")
                && null != TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_BIT_TEST_SDH"))
        {
                subFunc.removeQxMapping(subFunc.getQxMapping(0));
                subFunc.addQxMapping(new QxMapping("NSCMD_CFG_BIT_TEST_SDH"));
        }
        return super.getOperation(neid,subFunc,inputData,memeryData);
    }
    
    @Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
    	// Reloaded on each log call for the current NE; getOperaStr reads it, so it must be set
    	// first.
    	resourceUtil_rep1 = TEGetFilePath.getResource(neid, STRING_SOURCE);
    	TEOperationLogUtility.setOperaStr(getOperaStr());
    	TEOperationLogUtility.writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
	}

    
	/**
	 * Reads the inherited inputData field, not writeLog's parameter. Slot 3, port 1 and vc4 2 give
	 * the slot label, "3", a comma, the port label, "1", then the channel label and "2" with no
	 * separator.
	 */
	private String getOperaStr() 
	{
		String des_rep1 = "";
		RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
		
		Param para = rowpara.getParam("slotid");
		int slotid = Integer.parseInt(para.getValue());
		
		para = rowpara.getParam("portid");
		int portid = Integer.parseInt(para.getValue());
		
		des_rep1 += resourceUtil_rep1.getString("slot") + slotid + "," + resourceUtil_rep1.getString("port") + portid;
		
		para = rowpara.getParam("vc4");
		// A missing or non-numeric slotid or portid throws, but vc4 is optional.
		if(para != null && para.getValue() != null)
		{
			int pathid = Integer.parseInt(para.getValue());
			des_rep1 += resourceUtil_rep1.getString("channel") + pathid;
		}
		
		return des_rep1;
	}

	@Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first fault of the first output of the first operation decides success;
        // outputData is assigned even on failure.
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
        
        para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("vc4");
        // -1 marks that no vc4 was given and is passed on into the four-argument port key.
        int pathid = -1;
        if(para != null && para.getValue() != null)
        {
        	pathid = Integer.parseInt(para.getValue());
        }
                
        String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid, pathid);
        
        // No cache entry for the key means nothing to reset.
        TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
        if (testdata != null)
        {
            testdata.setTeststate(0);
        }
        
    }
    
    
    
    
}
