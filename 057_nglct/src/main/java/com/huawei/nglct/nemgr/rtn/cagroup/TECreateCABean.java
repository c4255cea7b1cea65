/*
 * Prepares a CA-group creation request and wraps its operations in a configuration transaction.
 * modifyInputParams packs the slave slot and port lists and the per-link settings into hex strings
 * stored on the first row. Row 0 carries group-level parameters, and each row from index 1
 * describes one link, identified by position, slotid and port. Each packed setting is written as a
 * count parameter plus a concatenated value parameter, and is left out entirely when no row
 * supplies it. getOperation puts the base class's operations between a transaction begin and end.
 */
package com.huawei.nglct.nemgr.rtn.cagroup;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 功能描述: 创建CA组信息的bean
 * 
 */
public class TECreateCABean extends TECommonWriteLogBean{
    public static int LOCAL = 0;
    public static int ADJACENCY = 1;
    
    private static final int TIME_OUT = 120;
    
    public static final String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";
    public static final String TRASN_END = "NSCMD_CFG_TRANSACTION_END";
    
    /**
     * Slot and port lists are paired by index, so each port list needs at least as many entries as
     * its slot list. An absent or empty list splits to one empty entry and adds nothing.
     */
    protected void modifyInputParams(){
    	
    	BussinessParams bussinessParams = inputData.getBussinessParams();
    	// tmp is the same object as inputData, so construcDatainterface reads the link rows and
    	// writes its results into the same request.
    	Datainterface tmp = inputData;
		RowParams row = bussinessParams.getRowParams(0);
		StringBuilder sb = new StringBuilder();
		
		String localslaveslotids = "";
		String localslaveportids = "";
		String adjacencyslaveslotids = "";
		String adjacencyslaveportids = "";
		if(null != row.getParam("localslaveslotids")){
		    localslaveslotids = row.getParam("localslaveslotids").getValue();
		}
		if(null != row.getParam("localslaveportids")){
		    localslaveportids = row.getParam("localslaveportids").getValue();
		}
		if(null != row.getParam("adjacencyslaveslotids")){
		    adjacencyslaveslotids = row.getParam("adjacencyslaveslotids").getValue();
		}
		if(null != row.getParam("adjacencyslaveportids")){
		    adjacencyslaveportids = row.getParam("adjacencyslaveportids").getValue();
		}
		String[] slaveSlotArr = localslaveslotids.split(",");
		String[] slavePortArr = localslaveportids.split(",");
		int iLength = slaveSlotArr.length;
		for (int j = 0; j < iLength; j++) {
		    if (null != slaveSlotArr[j] && !slaveSlotArr[j].isEmpty()) {
	            // Local entries start with 00 and adjacent ones with 01, followed by slot, ff and
	            // port, so local slot 3 with port 1 gives 000003ff01.
	            sb.append("00");
	            sb.append(TECaGroupUtil.convertString(slaveSlotArr[j],"slot"));
	            sb.append("ff");
	            sb.append(TECaGroupUtil.convertString(slavePortArr[j],"port"));
		    } 
        }
		slaveSlotArr = adjacencyslaveslotids.split(",");
		slavePortArr = adjacencyslaveportids.split(",");
		int iLength1 = slaveSlotArr.length;
		for (int j = 0; j < iLength1; j++) {
	        if (null != slaveSlotArr[j] && !slaveSlotArr[j].isEmpty()) {
                sb.append("01");
                sb.append(TECaGroupUtil.convertString(slaveSlotArr[j],"slot"));
                sb.append("ff");
                sb.append(TECaGroupUtil.convertString(slavePortArr[j],"port"));
	        } 
		}
		// Row 0 must already hold a slaveinfos param, whose value is replaced, even with an empty
		// string when there are no slaves.
		row.getParam("slaveinfos").setValue(sb.toString());
		//带宽
		construcDatainterface(inputData,tmp,"bandwidth","bandwidthparam","bandwidthnum",2);
		//ACM参数配置
		construcDatainterface(inputData,tmp,"acm","acmparam","acmnum",2);
		//发送频率
		construcDatainterface(inputData,tmp,"txfreq","txfreqparam","txfreqnum",8);
		//收发间隔
		construcDatainterface(inputData,tmp,"trspacing","trspacingparam","trspacingnum",8);
		//tsl配置
		construcDatainterface(inputData,tmp,"tsl","tslparam","tslnum",4);
		//门限使能配置
		construcDatainterface(inputData,tmp,"thenable","thenableparam","thenablenum",2);
		//ATPC使能配置
		construcDatainterface(inputData,tmp,"enable","enableparam","enablenum",2);
		//ATPC门限配置
		construcDatainterface(inputData,tmp,"atpcth","atpcthparam","atpcthnum",4);
		//最大tsl配置
		construcDatainterface(inputData,tmp,"maxtsl","maxtslparam","maxtslnum",4);
    }
    
    /**
     * Scans the rows from index 1 and, for each row that has the setting, appends that row's link
     * header followed by the setting's values. num counts these rows.
     */
    public void construcDatainterface(Datainterface inputData,Datainterface tmp,String inparamname,String outparamname,String numname,int outparamlength){
    	BussinessParams bussinessparams = inputData.getBussinessParams();
    	RowParams rowparams = null;
    	Param param = null;
    	int num = 0;
    	StringBuilder parambf = new StringBuilder();
    	int len = bussinessparams.getRowParamsCount();
    	for(int i = 1; i < len; i ++){
    		rowparams = bussinessparams.getRowParams(i);
    		String position = rowparams.getParam("position").getValue();
    		String slotid = rowparams.getParam("slotid").getValue();
    		String port = rowparams.getParam("port").getValue();
    		StringBuilder slotparam = new StringBuilder();
    		//槽位及端口等信息的构造
    		slotparam.append(TEStringUtils.convertStringToProtolType(Integer.toString(Integer.valueOf(position), 16), 2));
            slotparam.append(TEStringUtils.convertStringToProtolType(Integer.toString(Integer.valueOf(slotid), 16), 4));
            slotparam.append("ff");
            slotparam.append(TEStringUtils.convertStringToProtolType(Integer.toString(Integer.valueOf(port), 16), 2));
            String slotinfo = slotparam.toString();
            // ACM rows contribute only when all four of acmenable, bottommod, peakmod and
            // manualmod are present, and each is converted at the same width.
            if(inparamname.equals("acm")){//acm的参数
            	if(rowparams.getParam("acmenable") != null && rowparams.getParam("bottommod") != null
        				&&  rowparams.getParam("peakmod") != null && rowparams.getParam("manualmod") != null){
            		parambf.append(slotinfo);
                	parambf.append(TEStringUtils.convertStringToProtolType(Integer.toString(Integer.valueOf(rowparams.getParam("acmenable").getValue()), 16), outparamlength));
                	parambf.append(TEStringUtils.convertStringToProtolType(Integer.toString(Integer.valueOf(rowparams.getParam("bottommod").getValue()), 16), outparamlength));
                	parambf.append(TEStringUtils.convertStringToProtolType(Integer.toString(Integer.valueOf(rowparams.getParam("peakmod").getValue()), 16), outparamlength));
                	parambf.append(TEStringUtils.convertStringToProtolType(Integer.toString(Integer.valueOf(rowparams.getParam("manualmod").getValue()), 16), outparamlength));
                	num ++;
                }
            }
            else if(inparamname.equals("atpcth")){//atpc的参数
            	if(rowparams.getParam("highth") != null && rowparams.getParam("lowth") != null){
            		parambf.append(slotinfo);
            		int highth = Integer.valueOf(rowparams.getParam("highth").getValue());
            		// Negative thresholds are shifted into the unsigned 16-bit range, so -10
            		// becomes 65526, written in hex as fff6.
            		if(highth < 0){
            			highth += (65536);
            		}
            		parambf.append(TEStringUtils.convertStringToProtolType(Integer.toString(highth, 16), outparamlength));
            		int lowth = Integer.valueOf(rowparams.getParam("lowth").getValue());
            		if(lowth < 0){
            			lowth += (65536);
            		}
            		parambf.append(TEStringUtils.convertStringToProtolType(Integer.toString(lowth, 16), outparamlength));
            		num ++;	
            	}
            } 
            else{
            	// Other settings read the param named inparamname, so that name must match the
            	// row's param key, for example txfreq.
            	param = rowparams.getParam(inparamname);
            	if(param != null){
            		parambf.append(slotinfo);
                	// Parsed as a long, so values beyond the int range are accepted, and negatives
                	// get the same 65536 shift as the ATPC thresholds.
                	long temp = Long.valueOf(param.getValue());
                	if(temp < 0){
                		temp += (65536);
                	}
                	parambf.append(TEStringUtils.convertStringToProtolType(Long.toString(temp, 16), outparamlength));
                	num ++;
                }
            }
    	}
    	rowparams = tmp.getBussinessParams().getRowParams(0);
    	// With no contributing rows, neither the count nor the packed parameter is added, so row 0
    	// then holds nothing for this setting.
    	if(num > 0 ){
    		rowparams.addParam(numname, String.valueOf(num));
    		rowparams.addParam(outparamname,parambf.toString());
		}
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // The base operations are kept as built; the list returned by super must be mutable,
        // because the begin operation is inserted first and the end operation is appended last.
        ArrayList<Operation> opers = super.getOperation(neid, subFunc, inputData, memeryData);
        Operation trasn_start = TECreateObjectFactory.getOperation(neid, TRASN_START);
        Operation trasn_end = TECreateObjectFactory.getOperation(neid, TRASN_END);
        opers.add(0, trasn_start);
        opers.add(trasn_end);
        return opers;
    }
    
    /**
     * Fixed at 120 whatever the number of operations in the request.
     */
    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }
}
