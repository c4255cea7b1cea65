/*
 * Applies source and sink trail-trace settings from a set-TTP request through a subfunction loaded
 * by reflection. Each TTP in the request becomes one row of parameters: NE, slot, port, path,
 * split trace strings, a fixed level and a board grade. The handler then looks up subfunction
 * 2105852 and instantiates its class mapping. It calls performBussinessProcess on it and copies
 * the error code into the response. The neID field is state shared between steps: parsing sets it
 * per TTP, row building reads it, and the lookup and invocation use the value left by the last
 * TTP. If any TTP cannot become a row, nothing is sent and the reply reports the attribute as
 * unsupported.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValue;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfo;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfoList;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnSetTTPInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnSetTTPInfoRsp;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.task.TEOverheadTask;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESetSMTTpInfoHander {

	protected OperationResult results;
	/**
	 * Error code placed in the error entry when the request cannot be converted.
	 */
	public static final int ERRCODENOTSUP=0x410128E1;
	
	/**
	 * Log lines are written under TEOverheadTask's logger name, not this class's.
	 */
	private  static final Logger LOGGER = LoggerFactory.getLogger(TEOverheadTask.class);
	/**
	 * Overwritten on every call; with an empty TTP list it keeps the value from the previous
	 * request on this singleton.
	 */
	private int neID;
	//单例
	private static volatile TESetSMTTpInfoHander uniqueInstance = null;
	/**
	 * Fallback grade per board type, used when the grade lookups return -1; a board type not
	 * listed here makes the row, and so the whole request, be rejected.
	 */
	public static final Map<Integer, Integer> bdTypeToGradeMap = new HashMap<Integer, Integer>();	
	static {
		//单板类型 -> 默认等级
   		bdTypeToGradeMap.put(2830, 6);
   		bdTypeToGradeMap.put(2860, 6);
   		bdTypeToGradeMap.put(3597, 6);
   		bdTypeToGradeMap.put(3672, 6);
   		bdTypeToGradeMap.put(2924, 2);
   		bdTypeToGradeMap.put(2930, 2);
   		bdTypeToGradeMap.put(2849, 2);
   		bdTypeToGradeMap.put(2382, 1);
	}
	
	private TESetSMTTpInfoHander(){	}

	/**
	 * Creates the single instance on first use.
	 */
	public static TESetSMTTpInfoHander getInstance()
	{
		if (null == uniqueInstance)
		{
			uniqueInstance = new TESetSMTTpInfoHander();
		}

		return uniqueInstance;
	}
	
	/**
	 * 处理网管下发的OTN_SM_OhpByte
	 * @param req
	 * @param rsp
	 */
	public void setHandleOTNSMOhpbyte(QAsnSetTTPInfoReq req ,QAsnSetTTPInfoRsp rsp)
	{
		/**
		 * 将QAsn对象解析为Datainterface
		 */
		Datainterface inputData = parseQAsnToInputDataSet(req);
		// Null means at least one TTP could not be turned into a row.
		if(inputData==null)
		{
			 /**
			  * 设置返回结果: 不支持该属性
			  */
            rsp.result.result = 1107329312;
            QAsnErrInfo qAsnErrInfo = new QAsnErrInfo();
            qAsnErrInfo.errCode = ERRCODENOTSUP;
            qAsnErrInfo.strOperDesc = "不支持该属性".getBytes();
            rsp.result.errList.addElement(qAsnErrInfo);
            
            return;
		}
		//1.通过sfid获取subfunc
		int sfid=2105852;
		
		SubFunc subFunc=null;
		try {
			// A failed lookup is only logged; subFunc stays null and the request silently does
			// nothing.
			subFunc=TECreateObjectFactory.getSubFunc(neID,sfid);
		} catch (Exception e1) {
			LOGGER.info("Don't found subfunction(sfid = "+sfid+") description in Functions description file!");
		}
		if(null==subFunc)
		{
			LOGGER.info("Don't found subfunction(sfid = "+sfid+") description in Functions description file!");
		}
		
		//2.执行业务逻辑
		Datainterface outputData = null;
		
		try {
			//classmapping
			if(subFunc!=null )
			{
			
			// The mapped class needs a public no-argument constructor and a public
			// performBussinessProcess(int, SubFunc, Datainterface, Datainterface, String, String).
			// It gets a null output set, the current user id and an empty string.
			Class<?> cl = Class.forName(subFunc.getClassMapping());
	        Object obj = cl.newInstance();
	        Method m = cl.getMethod("performBussinessProcess", new Class<?>[] {int.class,SubFunc.class,Datainterface.class,Datainterface.class,String.class,String.class});
	        
	        outputData=(Datainterface) m.invoke(obj,neID,subFunc,inputData,null, String.valueOf(TaskContext.getUserID()), "");
	        
			// The code string "0", compared without case, is success. Any other code must parse as
			// an int; otherwise the exception below is logged and no error entry is added.
			if(outputData.getErrorMessage().getErrorcode().equalsIgnoreCase("0")){
				 //下发成功
				rsp.result.result=0;
            } else{
               //设置返回结果
               QAsnErrInfo qAsnErrInfo = new QAsnErrInfo();
               qAsnErrInfo.errCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
               qAsnErrInfo.strOperDesc = outputData.getErrorMessage().getErrorinfo().getBytes();
               rsp.result.errList.addElement(qAsnErrInfo);
               return;
            }
			}
           
		} catch (final Exception e) {
            // Reflection or invocation failures are only logged, leaving rsp as it was.
            LOGGER.error("TEOverheadTask->Fail to invoke method performBussinessProcess ", e);
        }
		
	}

	private Datainterface parseQAsnToInputDataSet(QAsnSetTTPInfoReq req) {
		Datainterface inputData = new Datainterface();
		BussinessParams bussinessParams = new BussinessParams();
		// One row per TTP, in list order. An empty list still returns a non-null input set with no
		// rows.
		QAsnTTPInfoList ttpIndexList = req.ttpInfoList;
		int listSize = ttpIndexList.size();
		// A null row from convertToRowParam makes this method return null, so the caller replies
		// that the attribute is not supported.
		for (int i = 0; i < listSize; i++) {
			QAsnTTPInfo ttpIndex = (QAsnTTPInfo) ttpIndexList.get(i);
			// Set before convertToRowParam, which reads neID for the board type and grade.
			neID = ttpIndex.ttpIndex.neID;
			RowParams rowparams = convertToRowParam(ttpIndex);
			if (rowparams == null) {
				return null;
			}
			bussinessParams.addRowParams(rowparams);
		}
		inputData.setBussinessParams(bussinessParams);
		return inputData;
	}
	
	
	private RowParams convertToRowParam(QAsnTTPInfo ttpIndex)
	{	
		int slotID =  ttpIndex.ttpIndex.slotID;
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID,slotID);
		RowParams rowparams = new RowParams();
		rowparams.addParam("neid",String.valueOf(neID));
		rowparams.addParam("slotid", String.valueOf(slotID));
		// The port number is portID minus 0x30000, so 0x30003 becomes 3; the grade lookup below
		// uses the same offset.
		rowparams.addParam("port", String.valueOf(ttpIndex.ttpIndex.portID-0x30000));
		
		// Without a path-ID list, location1 is used as the path.
		if(ttpIndex.ttpIndex.oPathIDList==null)
		{
			rowparams.addParam("path",String.valueOf(ttpIndex.ttpIndex.location1));
		}
		else
		{
			rowparams.addParam("path",String.valueOf(TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(ttpIndex.ttpIndex.oPathIDList)));
		}
		
		
		// Only ids 270381 (source trace, ST_*) and 270382 (sink trace, SR_*) add parameters; other
		// attributes are read and ignored.
		for (Object obj : ttpIndex.attribList) {
			QAsnTTPAttrValue qAsnTTPAttrValue = (QAsnTTPAttrValue)obj;
			if(qAsnTTPAttrValue.attrValue instanceof byte[])
			{
				String ttpAttrValue = "";
				
				try {
					ttpAttrValue = new String(qAsnTTPAttrValue.attrValue,"UTF-8").replace("'", "");
				} catch (UnsupportedEncodingException e) {
					LOGGER.info("TESetSMTTpInfoHander convertToRowParam ttpAttrValue fail" , e);
				}
				// After removing quotes and spaces, the trace is split into 30-character fields. A
				// 70-character value gives SRC = chars 0-29, SINK = 30-59 and USER = 60-69. Values
				// of 30 or fewer fill only SRC, and the unused fields are set to empty strings.
				String genVal = ttpAttrValue.replaceAll(" ","");
				int genValLength = genVal.length();
				if(qAsnTTPAttrValue.attrId==270381){
				    //源追踪
                    
                    if(genValLength<=30)
                    {
                        rowparams.addParam("ST_SRC_FLAG",genVal);
                        rowparams.addParam("ST_SINK_FLAG","");
                        rowparams.addParam("ST_USER_FLAG","");
                    }else if(genValLength>30 && genValLength<=60)
                    {
                        rowparams.addParam("ST_SRC_FLAG",genVal.substring(0,30));
                        rowparams.addParam("ST_SINK_FLAG",genVal.substring(30,genValLength));
                        rowparams.addParam("ST_USER_FLAG","");
                    }else
                    {
                        rowparams.addParam("ST_SRC_FLAG",genVal.substring(0,30));
                        rowparams.addParam("ST_SINK_FLAG",genVal.substring(30,60));
                        rowparams.addParam("ST_USER_FLAG",genVal.substring(60,genVal.length()));
                    }
					
					
				}else if(qAsnTTPAttrValue.attrId==270382){
                    //宿追踪
					if(genValLength<=30)
                    {
                        rowparams.addParam("SR_SRC_FLAG",genVal);
                        rowparams.addParam("SR_SINK_FLAG","");
                        rowparams.addParam("SR_USER_FLAG","");
                    }else if(genValLength>30 && genValLength<=60)
                    {
                        rowparams.addParam("SR_SRC_FLAG",genVal.substring(0,30));
                        rowparams.addParam("SR_SINK_FLAG",genVal.substring(30,genValLength));
                        rowparams.addParam("SR_USER_FLAG","");
                    }else
                    {
                        rowparams.addParam("SR_SRC_FLAG",genVal.substring(0,30));
                        rowparams.addParam("SR_SINK_FLAG",genVal.substring(30,60));
                        rowparams.addParam("SR_USER_FLAG",genVal.substring(60,genVal.length()));
                    }
			
				}
				// Skips the second copy of the handling below, which is reached only for values
				// that are not byte arrays.
				continue;
			}//if
			
			// Same splitting as above, but decoded with the platform default charset instead of
			// UTF-8.
			String ttpAttrValue = new String(qAsnTTPAttrValue.attrValue).replace("'", "");
			String genVal = ttpAttrValue.replaceAll(" ","");
			
            int genValLength = genVal.length();
            if(qAsnTTPAttrValue.attrId==270381){
                //源追踪

                if(genValLength<=30)
                {
                    rowparams.addParam("ST_SRC_FLAG",genVal);
                    rowparams.addParam("ST_SINK_FLAG","");
                    rowparams.addParam("ST_USER_FLAG","");
                }else if(genValLength>30 && genValLength<=60)
                {
                    rowparams.addParam("ST_SRC_FLAG",genVal.substring(0,30));
                    rowparams.addParam("ST_SINK_FLAG",genVal.substring(30,genValLength));
                    rowparams.addParam("ST_USER_FLAG","");
                }else
                {
                    rowparams.addParam("ST_SRC_FLAG",genVal.substring(0,30));
                    rowparams.addParam("ST_SINK_FLAG",genVal.substring(30,60));
                    rowparams.addParam("ST_USER_FLAG",genVal.substring(60,genVal.length()));
                }
                
                
            }else if(qAsnTTPAttrValue.attrId==270382){
                //宿追踪
                if(genValLength<=30)
                {
                    rowparams.addParam("SR_SRC_FLAG",genVal);
                    rowparams.addParam("SR_SINK_FLAG","");
                    rowparams.addParam("SR_USER_FLAG","");
                }else if(genValLength>30 && genValLength<=60)
                {
                    rowparams.addParam("SR_SRC_FLAG",genVal.substring(0,30));
                    rowparams.addParam("SR_SINK_FLAG",genVal.substring(30,genValLength));
                    rowparams.addParam("SR_USER_FLAG","");
                }else
                {
                    rowparams.addParam("SR_SRC_FLAG",genVal.substring(0,30));
                    rowparams.addParam("SR_SINK_FLAG",genVal.substring(30,60));
                    rowparams.addParam("SR_USER_FLAG",genVal.substring(60,genVal.length()));
                }
            
            }
			
		}
		// The level is always 8.
		rowparams.addParam("level", String.valueOf(8));
		
		//获取单板等级，支持flexrate的单板按端口获取，获取失败时使用默认等级
		
		int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(boardType);
		
		// For flexrate boards, the per-port grade replaces the board grade.
		boolean isSupportFlexrate = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
		        "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");

		if (isSupportFlexrate) {
		    grade = TEOTNModelDataMgr.getInstance().getGradeFromPort(neID, 0, slotID, ttpIndex.ttpIndex.portID-0x30000, boardType);
		}

		// A grade of -1 means the lookup failed. Board type 2924, for example, then falls back to
		// grade 2.
		if (grade == -1) {
		    // For a board type not in bdTypeToGradeMap no row is built and null is returned.
		    Integer defaultGrade = bdTypeToGradeMap.get(boardType);
		    if (defaultGrade == null) {
		        return null;
		    }
		    grade = defaultGrade;
		}
		
		rowparams.addParam("grade", String.valueOf(grade));

		// Neid, slotid, port, path, level and grade are always added, so a row is returned only
		// when a trace attribute added more; otherwise null rejects the request.
		if (rowparams.getParamCount() > 6) {
			return rowparams;
		}
		return null;
	}

}
