/*
 * Turns input rows for setting 2M clock properties into commands, and formats each row for the
 * operation log. getOperation expands each row's lapseflag into two extra rows and appends them to
 * the input: lapseid 1 carries the AIS flag and lapseid 2 carries the LOF flag. It then converts
 * all rows to operations and removes the added rows, which carry no outclockmode, before
 * returning. getDetailStr builds a localized log line from clockid, outclockmode, s1slot,
 * s1quality, lapseflag and losaction.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

/**
 * 设置2M属性<br>
   <p>
   功能描述 设置2M属性的属性<br>
 */
public class TESet2MProperty extends TENEClockWriteLogBean {

	/**
     * 获取发送命令的opertation 列表
     * @param neid 网元id
     * @param subFunc 参数
     * @param inputData datainterface输入对象
     * @param memeryData 参数
     * @return ArrayList operartion列表
     */
	@Override
	public ArrayList getOperation(int neid ,SubFunc subFunc,Datainterface inputData ,Datainterface memeryData)
    {
        try
        {
        	RowParams[] rowParamsArr =inputData.getBussinessParams().getRowParams();
        	// len is read before rows are appended, so the new rows are not expanded again.
        	int len = rowParamsArr.length;
        	for(int i=0;i<len;i++){
        		int flag_AIS=0;
        		int flag_LOF=0; 
        		Param para = (Param)rowParamsArr[i].getParam("lapseflag");
        		// lapseflag 1 sets AIS, 2 sets LOF, 3 sets both, and any other value sets neither;
        		// e.g. 3 gives two rows whose flag is "1". A non-numeric value throws and is
        		// handled by the catch below.
        		int lapseflag = new Integer(para.getValue());
        		if(lapseflag==1){
        			flag_AIS=1;
        		}else if(lapseflag==2){
        			flag_LOF=1;
        		}else if(lapseflag==3){
        			flag_AIS=1;
        			flag_LOF=1;
        		}
        		RowParams rowpara=new RowParams();
        		rowpara.addParam("clockslotno", "65535");
        		rowpara.addParam("clockid", rowParamsArr[i].getParam("clockid").getValue());
        		rowpara.addParam("lapseid", "1");
        		rowpara.addParam("flag",flag_AIS+"");
        		
        		inputData.getBussinessParams().addRowParams(rowpara);
        		
        		rowpara=new RowParams();
        		rowpara.addParam("clockslotno", "65535");
        		rowpara.addParam("clockid", rowParamsArr[i].getParam("clockid").getValue());
        		rowpara.addParam("lapseid", "2");
        		rowpara.addParam("flag",flag_LOF+"");
        		inputData.getBussinessParams().addRowParams(rowpara);
        	}
        	/**转换为operation列表*/
            ArrayList operList = TEDataConverter
                    .convertToOperation(subFunc, inputData, neid);
            RowParams rowParams=null;
        	BussinessParams bussinessParams =inputData.getBussinessParams();
        	// The loop walks backward, so removing row j never shifts a row that has not been
        	// checked yet.
        	for(int j=bussinessParams.getRowParamsCount()-1;j>=0;j--){
        		rowParams = bussinessParams.getRowParams(j);
        		if(null==rowParams.getParam("outclockmode")){
        			bussinessParams.removeRowParams(j);
        		}
        	}
            return operList;
        }
        catch(Exception e)
        {
            /**日志记录异常值*/
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // The exception is logged and null returned; rows appended before the failure stay in
            // inputData.
            return null;
        }
    }
	/**
	 * 获取单行的记录的详细信息，用于操作日志记录
	 * @param rowparams 单条数据
	 * @return String 单行的详细记录
	 */
	@Override
	public String getDetailStr(RowParams rowparams){
		StringBuilder des = new StringBuilder();
		
		des.append(rowparams.getParam("clockid").getValue());
		des.append(":");
		des.append(resourceUtil.getString("outclockmode"));
		Param para = (Param)rowparams.getParam("outclockmode");
		// Mode 0 prints "2Mbit/s" plus the localized text for "outclocks" followed by s1slot, e.g.
		// s1slot "1" looks up "outclocks1". Any other mode prints "2MHz" and ignores s1slot.
		int mode = Integer.valueOf(para.getValue()).intValue();
		String temp="";
		if(mode==0){
			temp="2Mbit/s";
			String outclocks = rowparams.getParam("s1slot").getValue();
			des.append(":");
			des.append(temp);
			des.append(",");
			des.append(resourceUtil.getString("outclocks"));
			des.append(resourceUtil.getString("outclocks" + outclocks));
			des.append(",");
		}else{
			temp = "2MHz";
			des.append(":");
			des.append(temp);
			des.append(",");
		}
		// Each key is built by appending the raw value, e.g. s1quality "0" looks up "s1limit0".
		para = (Param)rowparams.getParam("s1quality");
		des.append(resourceUtil.getString("2moutquality"));
		des.append(":");
		des.append(resourceUtil.getString("s1limit"+para.getValue()));
		des.append(",");
		para = (Param)rowparams.getParam("lapseflag");
        des.append(resourceUtil.getString("loscondition"));
        des.append(":");
		des.append(resourceUtil.getString("lapseflag"+para.getValue()));
		des.append(",");
		para = (Param)rowparams.getParam("losaction");
        des.append(resourceUtil.getString("losaction"));
        des.append(":");
		des.append(resourceUtil.getString("losaction" + para.getValue()));
        return des.toString();
	}
}
