/*
 * Queries IGMPv3 group member information. getOperation converts each request row's group IP from
 * dotted text to integer form before the base class builds the operations. handleMessage converts
 * the reply and sends one service info query, ELAN or E-Tree depending on an NE attribute, to look
 * up a serviceID for each row by indexID. It then drops rows with a negative indexID, turns the
 * group IP back into dotted text, and decodes a timestamp from the start of portData into
 * "createtime". The NE's time formatter is fetched on every handleMessage call, before any early
 * return.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * 查询IGMPV3的组成员信息.
 * 
 *<br> 
 */
public class TEQueryIGMPV3MemInfBean extends TENEExplorerBean
{
	
	/**
	 * Protocol description parsed for the NE on each handleMessage call; the service query
	 * operation is taken from it.
	 */
	private Definitions definitions = null;

    /**
     * A timestamp needs 14 hex characters in portData (seven one-byte fields); rows with shorter
     * portData get no createtime.
     */
    private static final int TIMELENGTH = 14;
    
    /**
     * Added to the one-byte year field, so a year byte of 0x0A decodes as 10 plus this value.
     */
    private static final int YEAR_OFFSET = 1990;
    
    /**
     * 时间格式处理器
     */
    private TimeZoneDateBean TimeProccessor = null;
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, 
    		Datainterface inputData, Datainterface memeryData)
    {
  
    	//获得业务流程请求参数
    	BussinessParams business = inputData.getBussinessParams();
    	RowParams row = null;
    	int len = business.getRowParamsCount();
    	for(int i = 0; i < len; i++){
    		row = business.getRowParams(i);
    		// Every request row's group IP is converted, not only the first row's.
    		refreshInputIPParam(row, "groupip");
    	}
    	return super.getOperation(neid, subFunc, inputData, memeryData);
    
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        // Fetched before the error check, so the formatter is refreshed for this NE even when
        // processing stops early.
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        // Error code 2 returns the converted output as is; codes 0 and 1 continue.
        if(2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())){
        	return;
        }
		
		try {
			definitions = TECreateObjectFactory.parseQxDesFile(neid);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
		}
		// The reply rows are already in outputData, so the list is emptied and reused to send the
		// single service query.
		operationList.clear();
    	
    	// rowList is the list object returned from the converted output, and iter.remove later
    	// deletes rows directly from it.
    	ArrayList rowList = outputData.getBussinessParams().getRowParamList();
    	RowParams tmpRow = null;    	
    	StringBuffer buf=new StringBuffer();
    	Iterator iter =  rowList.iterator();
    	int len;
   
    	Operation oper;
    	
        // Exactly one service query is sent: ELAN when the NE has the ELAN attribute, otherwise
        // E-Tree.
        if(TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_IGMPSNOOPING",
				"TE_ATTR_PTN_SUPPORT_IGMPV3_ELAN")){
            oper = definitions.getOperation("NSCMD_SERVICE_GET_ELANINFO");
            
        }else{
        	oper = definitions.getOperation("NSCMD_SERVICE_GET_ETREEINFO");
        }
		
		
		Input input = oper.getInput();
		 
		input.setPartValue("indexID", "0");   
		
		operationList.add(oper);
		
		int result = sendMessage(neid);
		
		if (result != 0)
		{
		
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			return;
		}
		
		// Unlike the statistics query, any nonzero fault code in the first output fails the whole
		// request with the generic code 1 message, and no row is enriched.
		Operation tmpOper = (Operation) operationList.get(0);
		Output[] outputs = tmpOper.getOutput();
		Fault[] faultArr = outputs[0].getFault();		
		int faultCount = faultArr.length;
		Fault fault;
		for (int j = 0; j < faultCount; j++)
		{
			fault = faultArr[j];
			int code = Integer.parseInt(fault.getCode());
	
			if (code != 0)
			{
				ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
				outputData.setErrorMessage(bigErr);
				return;
			}
		}
    	
    	while(iter.hasNext()){
    		tmpRow =(RowParams) iter.next();
    		String indexID = tmpRow.getParam("indexID").getValue();
    		
    		len = outputs.length;
    		
    		// Only the outputs of the single service operation are searched; the first with an
    		// equal indexID supplies serviceID, and a row with no match simply gets none.
    		for (int i = 0; i < len; i++)
    		{
    			if (outputs[i].getPartValue("indexID").equals(indexID))
    			{
    				tmpRow.addParam("serviceID", outputs[i]
    				                                     .getPartValue("serviceID"));  			
    				break;
    			}
    		}
    		 // indexID is parsed as a BigInteger and then checked through longValue; a row such as
    		 // indexID "-1" is removed, after its serviceID lookup has already run.
    		 BigInteger indexIDLong=new BigInteger(indexID);
    		if(0>indexIDLong.longValue()){
    			iter.remove();
    			continue; 
    		}
    		
    		//分析分析记录的查询时间
    		refreshOutputIPParam(tmpRow,"groupip");
    		String portData = tmpRow.getParam("portData").getValue();
    		// When portData is too short the row is kept, but it gets no createtime.
    		if(TIMELENGTH>portData.length()){
    			continue;
    		}
    		// Each pair of hex characters is one byte, in the order year, month, day, hour,
    		// minute, second, centisecond; for example, "1F" parses as 31.
    		int year  = Integer.parseInt(portData.substring(0, 2),16)+YEAR_OFFSET;
    		int month = Integer.parseInt(portData.substring(2, 4),16);
    		int day   =Integer.parseInt(portData.substring(4, 6),16);
    		int hour  =Integer.parseInt(portData.substring(6, 8),16);
    		int minute=Integer.parseInt(portData.substring(8, 10),16);
    		int second=Integer.parseInt(portData.substring(10, 12),16);
    		int centisecond=Integer.parseInt(portData.substring(12, 14),16);
    		// Builds "year-month-day hour:minute:second:centisecond" without zero padding for
    		// TEDateUtils.strToCalendar; the NE time processor then formats the resulting Calendar
    		// as createtime.
    		buf.append(year).append('-').append(month).append('-').append(day).append(" ");
    		buf.append(hour).append(':').append(minute).append(':').append(second).append(':').append(centisecond);
    		Calendar time = TEDateUtils.strToCalendar(buf.toString());
    		tmpRow.addParam("createtime", TimeProccessor.calendarToTime(time));
    		// The buffer is shared across rows, so it is emptied here to keep one row's time text
    		// from leaking into the next.
    		buf.delete(0, buf.length());   		
    		
    		
    	}
    	          	
    	}
    
    
    /**
	 * 格式化输入IP参数
	 *<br>
	 */
	private void refreshInputIPParam(RowParams row,String name){
		// A missing parameter or a null value is left unchanged; otherwise the dotted IP text
		// becomes the decimal string of its integer form.
		Param ipParam = row.getParam(name);
		if(ipParam != null && ipParam.getValue() != null){
			ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
		}
	}
	
	
	/**
	 * 格式化输出IP参数
	 *<br>
	 */
	private void refreshOutputIPParam(RowParams row,String name){
		// Reverses the request conversion: the decimal value is parsed as a long and rendered back
		// as dotted IP text, with null values skipped.
		Param ipParam = row.getParam(name);
		if(ipParam != null && ipParam.getValue() != null){
			long ip=Long.parseLong(ipParam.getValue());
			ipParam.setValue(IPAddressUtil.convertIPLongToStr(ip));
		}
	}
	
}
