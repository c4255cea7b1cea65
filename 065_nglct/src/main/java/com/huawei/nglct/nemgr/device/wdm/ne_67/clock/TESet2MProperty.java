/*
 * Prepares the operations that set 2M clock properties and builds the text describing such a
 * change. getOperation expands each input row that has a lapseflag into two extra rows, lapseid 1
 * carrying the AIS flag and lapseid 2 carrying the LOF flag. It appends them to the same input and
 * converts the whole input into operations. getDetailStr renders a row as label:value pairs drawn
 * from resourceUtil.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 设置2M时钟特性
 */
public class TESet2MProperty extends TENEClockWriteLogBean{
	
	public ArrayList<Operation> getOperation(int neid,SubFunc subFunc,
			Datainterface inputData,Datainterface memeryData) {
		try{
			RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
			// len is fixed when the loop starts, so the rows appended below are not themselves
			// expanded.
			for(int i=0,len=rowParamsArr.length;i<len;i++){
				int flag_AIS = 0;
				int flag_LOF = 0;
				Param para = rowParamsArr[i].getParam("lapseflag");
				if(null != para){
					// A non-numeric lapseflag throws here and falls into the catch, which returns
					// null.
					int lapseflag = new Integer(para.getValue());
					// 1 sets AIS only, 2 sets LOF only, and 3 sets both. Any other value leaves
					// both flags 0, so both derived rows carry flag "0".
					if(lapseflag == 1){ //AIS
						flag_AIS = 1;
					}else if (lapseflag == 2){ //LOF
						flag_LOF = 1;
					}else if (lapseflag == 3){ //AIS+LOF
						flag_AIS = 1;
						flag_LOF = 1;
					}
					RowParams rowpara = new RowParams();
					rowpara.addParam("clockslotno", rowParamsArr[i].getParam("clockslotno").getValue());
					rowpara.addParam("clockid", rowParamsArr[i].getParam("clockid").getValue());
					rowpara.addParam("lapseid", "1");  //置闲插入原因ID
					rowpara.addParam("flag", flag_AIS+"");
					rowpara.addParam("isNoLog", "1");
					inputData.getBussinessParams().addRowParams(rowpara);
					rowpara = new RowParams();
					rowpara.addParam("clockslotno", rowParamsArr[i].getParam("clockslotno").getValue());
					rowpara.addParam("clockid", rowParamsArr[i].getParam("clockid").getValue());
					rowpara.addParam("lapseid", "2");
					rowpara.addParam("flag", flag_LOF+"");
					rowpara.addParam("isNoLog", "1");
					inputData.getBussinessParams().addRowParams(rowpara);
				}
			}
		    // The original rows stay in the input next to the derived ones, so both are converted.
		    ArrayList<Operation> operList = TEDataConverter.convertToOperation(subFunc,inputData, neid);
		    return operList;
		} catch (Exception e) {
		    // Any failure is logged and null is returned instead of an operation list.
		    TELogFactory.getNormalLogger().error("getOperation fail!", e);
		    return null;
		}   
  }
    /**
     * 获取详细信息
     * @param rowparams
     * @return
     */
    public String getDetailStr(RowParams rowparams){
    	// clockidname must be present, since its value is read without a null check. Each later
    	// parameter is appended only when present, as "label:value," with the text looked up by
    	// key, so the result ends with a comma whenever one was added.
    	StringBuilder des = new StringBuilder();
    	des.append(rowparams.getParam("clockidname").getValue());	 //时钟源ID名称 
    	des.append(":");
    	des.append(resourceUtil.getString("outclockmode"));
    	Param para = rowparams.getParam("outclockmode");  		     //输出时钟模式==2M时钟特性
    	if(para != null){
	    	int mode = Integer.parseInt(para.getValue());
	    	String temp = "";
	    	// Mode 0 prints "2Mbit/s" plus the optional s1slot choice, looked up as key
	    	// "outclocks" followed by the value. Any other mode prints "2MHz" and ignores s1slot.
	    	if(mode==0){
	    		temp = "2Mbit/s";
	    		des.append(":");
		    	des.append(temp);
		    	des.append(",");
	    		if(rowparams.getParam("s1slot") != null){
	    			String outclocks = rowparams.getParam("s1slot").getValue();//输出2M时钟选择
	    			des.append(resourceUtil.getString("outclocks"));
					des.append(resourceUtil.getString("outclocks"+outclocks));
					des.append(",");
	    		}
	    	}else{
	    		temp="2MHz";
	    		des.append(":");
		    	des.append(temp);
		    	des.append(",");
	    	}
    	}
	    	
	    para = rowparams.getParam("s1quality");
	    if(para != null){
	    	des.append(resourceUtil.getString("2moutquality"));
			des.append(":");
	    	// The value becomes part of the resource key; for example, value 3 looks up
	    	// "s1limit3".
	    	des.append(resourceUtil.getString("s1limit"+para.getValue()));
	    	des.append(",");
	    }
	    
	    para = rowparams.getParam("lapseflag");  				//时钟丢失条件 
    	if(para != null){
    		des.append(resourceUtil.getString("loscondition"));
        	des.append(":");
    		des.append(resourceUtil.getString("lapseflag"+para.getValue()));
    		des.append(",");
    	}
	    
	    para = rowparams.getParam("losaction");  				//时钟丢失时行为
    	if(para != null){
    		des.append(resourceUtil.getString("losaction"));
        	des.append(":");
    		des.append(resourceUtil.getString("losaction"+para.getValue()));
    		des.append(",");
    	}
    	
    	para = rowparams.getParam("forceclose");  
    	if(para != null){
            des.append(resourceUtil.getString("forceclose"));
        	des.append(":");
    		des.append(resourceUtil.getString("forceclose"+para.getValue()));
    		des.append(",");
    	}
	    	
    	return des.toString();
    }
}
