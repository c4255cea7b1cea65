/*
 * Builds and handles the query that reads a bit test's stored results from a network element.
 * getOperation converts the input to protocol operations, adding a level parameter for one board
 * type. handleMessage checks each output's fault code, builds new test data from the first output
 * and caches it under the port name, then appends every output's error samples to it. writeLog
 * records the queried slot and port in the operation log.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class TEQueryNormalBitTestBean extends TENEExplorerBean
{
    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String STRING_SOURCE = BASE_PATH + "bittest" + File.separator
            + "bittestres_" + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;

    @Override
	public void writeLog(int neid, SubFunc subfunc,
			Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {		
        // Must be set before getOperaStr runs, since that method reads the slot and port captions
        // from it.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
		// 填写检测的槽位端口
        String temp = getOperaStr();
        TEOperationLogUtility.setOperaStr(temp);
		TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}
	
    /**
     * Reads the inherited inputData field, not the writeLog parameter; e.g. slot 3 and port 1 give
     * the slot caption, 3, a comma, the port caption and 1.
     */
    private String getOperaStr()
    {
        String desStr = "";
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
            
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
                
        desStr = desStr + resourceUtil.getString("slot") + slotid + "," + resourceUtil.getString("port") + portid;

        return desStr;
    }
    
    /**
	 * 生成qx协议的命令
	 */
    @Override
    public ArrayList getOperation(int neid,SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        int boardtype = instace.getBoardType(neid, slotid);
        // Board type 1179 gets an extra level parameter of 1 in the first input row, so the
        // conversion below includes it.
        if(boardtype == 1179)
        {
            inputData.getBussinessParams().getRowParams(0).addParam("level","1");
        }
        try
        {
            return  TEDataConverter.convertToOperation(subFunc, inputData, neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
        
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation operation = (Operation) operationList.get(0);
        Output[] outputArr = operation.getOutput();
        
        TEBitTestData testdata = null;
        int len = outputArr.length;
        for (int j = 0; j < len; j++)
        {
            Output output = outputArr[j];
            int retCode = new Integer(output.getFault()[0].getCode());
            
            // code 38662 ends the query without an error
            if(retCode == 38662){
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                return;
            }
            // Any other non-zero code stops processing with its message; samples appended from
            // earlier outputs stay in the cached data.
            if (retCode != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
                return ;
            }
            
            
            // Only the first output's header fields are read; a TEBitTestData built from scratch
            // is stored under the port name, and later outputs append to that object.
            if(j == 0)
            {
                testdata = new TEBitTestData();
                                
                int slotid = Integer.parseInt(output.getPart("slotid").getValue());
                testdata.setSlotid(slotid);
                
                int portid = Integer.parseInt(output.getPart("portid").getValue());
                testdata.setPortid(portid);
                
                // get the direction
                int direction = Integer.parseInt(output.getPart("direction").getValue());
                testdata.setDirection(direction);
                
                // get the timeunit
                int timeunit = Integer.parseInt(output.getPart("timeunit").getValue());
                testdata.setTimeUnit(timeunit);
                
                // get the startime
                Calendar startTime = TEDateUtils.byteStrToCalendar(output.getPart("starttime").getValue());
                testdata.setStartTime(startTime.getTime().getTime());
                
                // get the testtime
                int testtime = Integer.parseInt(output.getPart("testtime").getValue());
                testdata.setTesttime(testtime);
                
                String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid);
                TEBitTestCache.getInstance().addCahce(hashvalue, testdata);        
            }
            
            int firstpoint = Integer.parseInt(output.getPart("firstpoint").getValue());
            Part p = output.getPart("errdata");
            String value = p.getValue();
            
            // errdata packs one count per 8 hex digits, e.g. 0000000A00000003 gives 10 then 3;
            // trailing digits short of 8 are ignored, and each count is added with this output's
            // firstpoint.
            int num = value.length()/8;
            int index = 0;
            for(int i=0;i<num;i++)
            {  
                long errnum = Long.parseLong(value.substring(index,index+8),16);
                index=index+8;
                if (errnum <= 0)
                {
                    errnum = 0;
                }
                testdata.addQueryResult(errnum, firstpoint);
            }
        }
        
        // Reached only when every output had code 0, so success is reported.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }    
}
