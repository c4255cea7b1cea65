/*
 * Queries the CP-layer alarm report enable settings for one NE and returns them as one output row
 * per alarm. performBussinessProcess builds a get request from the neid in input row 0, reads
 * objType and textParam from the same row, and runs a reused GetAsonPlaneAlarmSuppressTask that
 * fills an AlmRspInfo. buildOutPut then turns each response entry into a row, and an operation log
 * is written when required. The instance name is held in a static field shared by all instances
 * and overwritten on every call. Any exception makes the method return null.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressReq;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 查询cp层告警上报使能信息。
 */
public class TEQueryAsonAlarmSuppressBean extends TEAsonCPWriteLogBean {
    /**
     * Static, so every bean instance and thread sees the last value stored by setIntanceName.
     */
    private static String  intanceName;
    
    private static final int EQTYPE = 1;
    
    private QAsnGetAlmSuppressReq req;
    
    private AlmRspInfo rsp;
    
    private GetAsonPlaneAlarmSuppressTask getAsonPlaneAlarmSuppressTask;
    
    /**
     * An instance field that keeps its previous value when the objType parse fails; on a new bean
     * that value is -1.
     */
    private int objType = -1;
    
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		// buildReq runs first, so a missing or non-numeric neid ends in the outer catch and the
		// method returns null.
		try {
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			this.outputData = new Datainterface();
			buildReq();
			try {
			    objType = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue());
			} catch (Exception e) {
				TELogFactory.getNormalLogger().error("parse objType fail!",e);
			}
			// The task is created lazily and reused for later calls on the same bean.
			if(getAsonPlaneAlarmSuppressTask == null) {
				getAsonPlaneAlarmSuppressTask = new GetAsonPlaneAlarmSuppressTask();
			}
			rsp = new AlmRspInfo();
			final String instanceName = setIntanceName(inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue());
			getAsonPlaneAlarmSuppressTask.setInstanceName(instanceName);
			getAsonPlaneAlarmSuppressTask.executeTask(req, rsp, objType);
			// Must run after executeTask, because it reads rsp.almSuppList.
			buildOutPut(instanceName,objType);
			if(isNeedOperationlog()) {
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
		}catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			return null;
		}
        return outputData;
    }
    /**
     * @param instanceName
     * @param objType
     */
    private void buildOutPut(String instanceName, int objType)  {
    	// The sequence is iterated as a raw List and each element is cast to AlmRspStruct. A
    	// ClassCastException here reaches the outer catch, so no output is returned.
    	QAsnEventSuppressSeqOf almSuppList = rsp.almSuppList;
    	if(outputData.getBussinessParams() == null) {
    		outputData.setBussinessParams(new BussinessParams());
    	}
    	for (Iterator iterator = ((List) almSuppList).iterator(); iterator.hasNext();) {
			AlmRspStruct info = (AlmRspStruct) iterator.next();
			
			RowParams rowParams = new RowParams();
			Param param = new Param();
			param.setName("neid");
			param.setValue(neid+"");
			rowParams.addParam(param);
			
			//alarmID-int
            int iEventID = info.almEventID.eventID;
            //alarmName
            String strAlarmName = AlarmStaticInfo.getAlarmNameByID(iEventID);
            
            Param param1 = new Param();
            param1.setName("alarmID");
            param1.setValue(iEventID+"");
            rowParams.addParam(param1);
            
            Param param11 = new Param();
            param11.setName("alarmName");
            param11.setValue(strAlarmName);
            rowParams.addParam(param11);
            
            Param param2 = new Param();
            param2.setName("suppressState");
            // The response's suppress flag is inverted for display: 1 becomes "0", and any other
            // value becomes "1".
            param2.setValue(info.suppress == 1 ? "0" : "1");
            rowParams.addParam(param2);
            
            Param param3 = new Param();
            param3.setName("alarmSeverity");
            param3.setValue(info.getSeverity()+"");
            rowParams.addParam(param3);
            
            Param param4 = new Param();
            param4.setName("objType");
            param4.setValue(objType+"");
            rowParams.addParam(param4);
            
            Param param5 = new Param();
            param5.setName("textParam");
            param5.setValue(instanceName);
            rowParams.addParam(param5);
            outputData.getBussinessParams().addRowParams(rowParams);
		}
		// The message for code 0 is set even when the response holds no entries and no rows were
		// added.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	}

	
	/**
	 * Uses only the first input row and sends a single TTP. It carries the parsed NE ID and an
	 * empty QAsnUniResID, so the request is not narrowed to any object instance.
	 */
	protected void buildReq() {
		req = new QAsnGetAlmSuppressReq();
		QAsnTTPIndexList indexs = new QAsnTTPIndexList();
		RowParams row1 = (RowParams) inputData.getBussinessParams().getRowParamList().get(0);
		QAsnTTPIndex singleTTP = new QAsnTTPIndex();
		singleTTP.neID = Integer.parseInt(row1.getParam("neid").getValue());
		QAsnUniResID qAsnUniResID = new QAsnUniResID();
		singleTTP.objID = qAsnUniResID;
		indexs.add(singleTTP);
		req.ttpIDs = indexs;
	}
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {

    }
    /**
     * Stores the value in the shared static field and returns it unchanged, which lets the caller
     * assign and use it in one expression.
     */
    public static String setIntanceName(String value) {
		intanceName = value;
		return intanceName;
	}
    /**
     * @param bussinessParams 要设置的bussinessParams
     * @see BussinessParams
     */
    public void setBusinessParam(BussinessParams bussinessParams)
    {
        this.outputData.setBussinessParams(bussinessParams);
    }
    /**
     * <p>[获取方法，获取类变量intanceName的值]</p>
     * @return intanceName的值
     */
    public static String getIntanceName()
    {
    	return intanceName;
    }
	
}
