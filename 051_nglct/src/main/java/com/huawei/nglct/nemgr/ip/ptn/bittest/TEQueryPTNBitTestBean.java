/*
 * Reads bit-test results for a PTN port into the shared test cache and describes the queried port
 * for logging. handleMessage stops at the first non-zero fault code, takes slot, subslot and port
 * from the first output to find or create the cached TEBitTestData, sets its start time, test time
 * and time unit, and appends the error samples of every output. getDetailStr builds the slot,
 * subslot and port text from the request.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;

public class TEQueryPTNBitTestBean extends TENEExplorerBean
{
    private static final String LANGUAGE =  TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE = BASE_PATH + "bittest" + File.separator + "bittestres_" + LANGUAGE + ".ini";
    
    /**
     * Reads the inherited neid and inputData fields rather than the rowparams argument; e.g. slot
     * 3, no subslot and port 1 give the slot caption:3, the subslot caption:255 and the port
     * caption:1.
     */
    @Override
	public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        StringBuffer operDesc = new StringBuffer();
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
            
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("subslotid");
        // 255 is shown when the request carries no subslotid.
        int subslotid = 0xff;
        if(para != null)
        {
        	subslotid = Integer.parseInt(para.getValue());
        }
        
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
                
        operDesc.append(resourceUtil.getString("slot")).append(":").append(slotid).append(
                ",").append(resourceUtil.getString("subslot")).append(":").append(subslotid).append(",").append(resourceUtil.getString("port")).append(":").append(
                portid);
        return operDesc.toString();
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation operation = (Operation)operationList.get(0);
        Output[] outputArr = operation.getOutput();
        
        Output output=null;
        TEBitTestData testdata= null;
        int len = outputArr.length;
        for(int j=0; j < len; j++)
        {
            output = outputArr[j];
            
            int retCode = Integer.parseInt(output.getFault()[0].getCode());
            // code 38662 ends the query without an error
            if(retCode == 38662){
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                return;
            }
            // Stops at the first other non-zero code with its message; samples added from earlier
            // outputs stay in the cached data.
            if (retCode != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
                return;
            }
            
            if( j == 0) // first
            {
                int slotid = Integer.parseInt(output.getPart("slotid").getValue());
                int subslotid = Integer.parseInt(output.getPart("subslotid").getValue());
                int portid = Integer.parseInt(output.getPart("portid").getValue());
                                    
                // The key is built from neid, slot and port only, so different subslots share one
                // cache entry.
                String portName = TEBitTestUtility.getPortName(neid,slotid, portid);
                testdata = TEBitTestCache.getInstance().getCahce(portName);
                // An existing entry is reused after init(), so holders of the cached object see
                // the new results; only a new entry gets its slot, subslot and port set.
                if (testdata != null)
                {
                    testdata.init();
                }
                else
                {
                    testdata = new TEBitTestData();
                    testdata.setSlotid(slotid);
                    testdata.setSubSlotid(subslotid);
                    testdata.setPortid(portid);               
                      
                    TEBitTestCache.getInstance().addCahce(portName, testdata);                
                }
                // The start time is parsed through the element's time-zone helper and stored as
                // epoch milliseconds.
                Calendar startTime =TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).byteStrToCalendar(output.getPart("starttime").getValue());
                testdata.setStartTime(startTime.getTime().getTime());
                
                int testtime = Integer.parseInt(output.getPart("testtime").getValue());
                testdata.setTesttime(testtime);
                
                int timeunit = Integer.parseInt(output.getPart("timeunit").getValue());
                testdata.setTimeUnit(timeunit);
                
                portName = TEBitTestUtility.getPortName(neid, slotid, portid);
            }
            
            // each error count is 8 hex digits
            int firstpoint = Integer.parseInt(output.getPart("firstpoint").getValue());
            String value = output.getPart("errdata").getValue();
            
            // E.g. 16 digits give two counts, both added with the same firstpoint.
            int num = value.length()/8;
            int index =0;
            for(int i=0;i<num;i++)
            {  
                // intValue keeps the low 32 bits, so digits above 7FFFFFFF come out negative and
                // are clamped to 0 below, e.g. FFFFFFFF gives -1 and is stored as 0.
                int errnum = new BigInteger(value.substring(index,index+8),16).intValue();
                index=index+8;
                if (errnum <= 0)
                {
                    errnum = 0;
                }
                testdata.addQueryResult(errnum, firstpoint) ;
            }
        }
        
        // Reached only when every output had code 0, so success is reported.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }
}
