/*
 * Turns the hex sample string of an RSL query reply into chart rows, and reports error 47152 when
 * every sample equals INVALID_RSL_VAL. handleMessage first checks the fault code of the first
 * output, then replaces outputData with a fresh Datainterface and fills its BussinessParams. For
 * each output it reads realpropertynum samples of singlepropertylength bytes each. When datavalue
 * is long enough, it also reads a second series placed after the first and adds time2/value2 to
 * the same rows. The M and K counters of invalid samples decide the error at the end of each
 * output.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEODULctGraphPreBean_rslRealTime extends TENEExplorerBean{
    public static String LOCAL_FILE_PATH = "D:/st/";
    public static String FILE_NAME = "";

    /** 无效的RSL值；全部采样点都为该值时报错 */
    public static String INVALID_RSL_VAL="23130.0";
    public int neid;
    
    static Map<String, String> data=new HashMap<String, String>();
    static Map<String, String> data2=new HashMap<String, String>();

    /**
     * A nonzero fault code on output 0 stops processing with the matching error text, so no rows
     * are built; malformed numbers in the part values surface as NumberFormatException from
     * Integer.parseInt.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        Operation operation = (Operation) operationList.get(0);
        String str = operation.getOutput(0).getFault(0).getCode();
        int errorCode = Integer.parseInt(str);
        if(0 != errorCode){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errorCode));
            return;
        }
        outputData.setBussinessParams(new BussinessParams());
        int realpropertynum = 0;
        int singlepropertylength = 0;
        String datavalue = "";
        outputData = new Datainterface();
        BussinessParams bus = new BussinessParams();
        outputData.setBussinessParams(bus);
        for (int i = 0; i < operation.getOutputCount(); i++){
            realpropertynum = Integer.parseInt(operation.getOutput(i).getPart("realpropertynum").getValue());
            singlepropertylength = Integer.parseInt(operation.getOutput(i).getPart("singlepropertylength").getValue());
            datavalue = operation.getOutput(i).getPart("datavalue").getValue();
            int startIndex=0;
            int tempi=0;
            int M =0;
            int K=0;
            // The second series starts past the first block plus 8 hex chars; e.g. 3 samples of 2
            // bytes take 12 chars, so it starts at 3*2*2+8 = 20.
            int startIndex2=realpropertynum*singlepropertylength*2+8;
            int tempi2=0;
            String temp6 ="";
            String temp7 ="";
            // A length strictly greater than that offset selects the two-series branch; otherwise
            // only the first series is read.
            if(datavalue.length()>realpropertynum*singlepropertylength*2+8){
	            for(int j = 0; j < realpropertynum; j++){
	                temp6 = datavalue.substring(startIndex, startIndex+singlepropertylength*2);
	                startIndex += singlepropertylength*2;
	                // Each sample is 2*singlepropertylength hex chars cut to a signed 16-bit
	                // value: "FFFE" parses to 65534, the short cast gives -2, and it is stored as
	                // "-2.0".
	                tempi = (short)Integer.parseInt(temp6,16);
	                RowParams rowparm = new RowParams();
	                Param param = new Param();
	                param.setName("time");
                 	param.setValue(String.valueOf(j+1));
                 	rowparm.addParam(param);
                 	Param param2 = new Param();
                 	param2.setName("value");
                 	param2.setValue(String.valueOf(Float.valueOf(tempi)));
                    // The comparison is on the Float string form, so only a sample equal to 23130
                    // matches the "23130.0" marker.
                    if (INVALID_RSL_VAL.equals(String.valueOf(Float.valueOf(tempi)))) {
                        M++;
                    }
                    rowparm.addParam(param2);
                    bus.addRowParams(rowparm);
	            	rowparm.addParam(param2);
	                temp7 = datavalue.substring(startIndex2, startIndex2+singlepropertylength*2);
	                startIndex2 += singlepropertylength*2;
	                tempi2 = (short)Integer.parseInt(temp7,16);
	                Param param3 = new Param();
	                param3.setName("time2");
	                param3.setValue(String.valueOf(j+1));
	                rowparm.addParam(param3);
	                Param param4 = new Param();
	                param4.setName("value2");
	                param4.setValue(String.valueOf(Float.valueOf(tempi2)));
	                rowparm.addParam(param4);
	                bus.addRowParams(rowparm);
                    if (INVALID_RSL_VAL.equals(String.valueOf(Float.valueOf(tempi2)))) {
                        K++;
                    }
	            }
            // Both series must be wholly invalid to raise the error. The return skips any later
            // outputs but leaves rows already added in bus. With realpropertynum 0 the counters
            // give 0 >= 0, so the error is also reported.
            if(M >= realpropertynum && K >=realpropertynum){
            	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 47152));
            	return;
            }
            }else{
            	 for(int j = 0; j < realpropertynum; j++){
                     temp6 = datavalue.substring(startIndex, startIndex+singlepropertylength*2);
                     startIndex += singlepropertylength*2;
                     tempi = (short)Integer.parseInt(temp6,16);
                     RowParams rowparm = new RowParams();
                     Param param = new Param();
                     param.setName("time");
                     param.setValue(String.valueOf(j+1));
                     rowparm.addParam(param);
                     Param param2 = new Param();
                     param2.setName("value");
                     param2.setValue(String.valueOf(Float.valueOf(tempi)));
                     if (INVALID_RSL_VAL.equals(String.valueOf(Float.valueOf(tempi)))) {
                         M++;
                     }
                     rowparm.addParam(param2);
                     bus.addRowParams(rowparm);
                     
                }
                // The same rule applies to a single series; zero samples also end here with error
                // 47152.
                if(M >= realpropertynum){
                	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 47152));
                	return;
                }
            }
        }
    }
}
