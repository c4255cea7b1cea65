/*
 * Turns each input row into a ResetCurData PM action and sends all of them to one network element
 * as a single job on a VMF MO service. performBussinessProcess first stores its arguments in
 * inherited fields. prepareMoService and translateToMo then read this.inputData and neid, so they
 * only work after that step. Every MO takes its instance name and type from row 0, while its
 * indicator comes from that row's own peid. The other private helpers fill QX protocol parts, list
 * which threshold properties are set, and look rows up in memory data.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.curpfm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorParser;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.StatisticsTask;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.TaskCustomizeInstance;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStartegy;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStrategyFactory;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.ResetCurData;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *<p>
 *<pre>
 *
 * 功能名称: TEVRPSetCurPerf 设置当前性能任务接口实现类。
 *
 * 补充说明：
 *
 *</pre>
 *</p>
 */

public class TEVRPSetCurPerf extends TEAsonCPWriteLogBean {
	   
    protected List<StatisticsTask> mos = new ArrayList<StatisticsTask>();
    
    
    Context context = new Context();
	
	/**
	 * Task name written onto every ResetCurData that translateToMo builds.
	 */
	String taskName = "sdh_24hour_default";
	
	/**
	 * 
	 * 设置当前性能任务接口实现。
	 *
	 * @param neid 网元ID号
	 * @param subFunc 设置当前性能任务接口统一传入对象
	 * @param inputData 设置当前性能任务接口输入参数统一传入对象
	 * @return outputData 性能任务信息
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		try{
			// These fields are the shared state the helpers read, so they are assigned before
			// prepareMoService runs. outputData and operationList start fresh on each call.
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			this.memeryData = memeryData;
			outputData = new Datainterface();
			operationList = new ArrayList<>();
			
			// One MO is built for each business row. With zero rows an empty action context is
			// still queued.
			int modifiedRecordNum = inputData.getBussinessParams().getRowParamsCount();
			IMOService moSrv = new DefaultMOService();
			//...由MO Json映射为VMF MO，并封装执行所需参数
			prepareMoService(modifiedRecordNum, moSrv);
			
			//...执行下发处理
			try {
				TELogFactory.getNormalLogger().info("moSrv execute begin...");
				moSrv.execute();
				TELogFactory.getNormalLogger().info("moSrv execute end...");
			} catch (VMFException e) {
				// An execution failure is logged and recorded on outputData. Processing then
				// continues to compose the result and write the operation log.
				TELogFactory.getNormalLogger().error(e.getErrorMessage(), e);
				TELogFactory.getNormalLogger().error("performBussinessProcess fail!execute error ... ");
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
			}
			//...组装返回内容
			composeOutputData(); 
			 /** 打印操作日志 **/
		    if (isNeedOperationlog()) {
		        // The operation log receives the same outputData object that is returned.
		        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		    }
		}catch(Exception e){
			// Any other exception, including one raised while preparing the MOs, makes the method
			// return null instead of outputData.
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return null;
		}
        return outputData;
	}
	
	/**
	 * 
	 * 封装Mo数据和创建VMF下发操作
	 *
	 * @param changeRows 需要下发操作的状态管理数据行数
	 * @param moSrv 独立mo服务
	 */
	@SuppressWarnings("unchecked")
	private void prepareMoService(int changeRows, IMOService moSrv) {
		
		//...封装状态管理MO数据
		List<ResetCurData> mos = new ArrayList<ResetCurData>(changeRows);
		// Rows are translated in input order, so the actions in the context follow the row order.
		for (int i = 0; i < changeRows; i++) {
			mos.add(translateToMo(i));
		}
		//...将创建的MO对象封装在下发操作对象中
		ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(neid);
		// All actions go into one context bound to neid and are queued on moSrv as a single job.
		for (ResetCurData mo : mos) {
			actionContext.addAction(FeatureName.PM, mo);
		}
		
		//...将下发参数封装到操作队列中
		moSrv.addActionJob(actionContext);
	}
	
	/**
	 * 
	 * 解析入参数据，封装成MO数据对象
	 *
	 * @param selectRow 所选设置当前性能的记录行
	 * @return mo 设置当前性能操作对应的MO对象
	 */
	private ResetCurData translateToMo(int selectRow) {
		ResetCurData mo = new ResetCurData();
		
		// Only peid is taken from the selected row; the instance fields below are read from row 0.
		RowParams currentRowParam = this.inputData.getBussinessParams().getRowParams(selectRow);
		Param peidParam = currentRowParam.getParam("peid");
		
		mo.setTaskName("sdh_24hour_default");
		mo.setDevID(neid);
		
		String instanceTypeName="";
		String instanceName="";
		try{
			String instanceTypeNameAnd = this.inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
			String objAnd = this.inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();
			instanceName = instanceTypeNameAnd;
			// Example: an objType of " 7 " trims to "7" and maps to ason_node, and "62" or "10"
			// map to per_cc. Any other value, such as "5", leaves the type empty, so it falls back
			// to ason_service.
			if(objAnd.trim().equals("62")||objAnd.trim().equals("10"))
				{
					instanceTypeName = "per_cc";
				}
			if(objAnd.trim().equals("7")||objAnd.trim().equals("64"))
					{
						instanceTypeName = "ason_node";
					}
			if(instanceTypeName.trim().isEmpty())
			{
				instanceTypeName = "ason_service";
			}
		}catch (Exception e) {
			TELogFactory.getNormalLogger().error("TEVRPSetCPPfmMoni.composeConfMos() fail!",e);
		}				
		mo.setInstanceTypeName(instanceTypeName);
		mo.setInstanceName(instanceName);
		
		String indicatorName = "";
		try{
			// peid must parse as an int that IndicatorParser knows. A non-number, a missing peid
			// param or an unknown ID is logged and leaves the indicator name empty.
			indicatorName = IndicatorParser.getSdhEventByIDAson(Integer.parseInt(peidParam.getValue())).getInidcatorshortenedName();
		}catch (Exception e) {
			TELogFactory.getNormalLogger().error("TEVRPSetCPPfmMoni.composeConfMos() fail!",e);
		}
		mo.setIndicatorName(indicatorName);

		// 任务名称
		mo.setTaskName(taskName);

		return mo;
	}
	
	/**
	 * 
	 * 获取所选下发设置当前性能的实例名称
	 *
	 * @return 实例名称
	 */
	public String getInstanceName(){
		// Always reads row 0, so it throws when the input has no rows.
		return inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
	}

	protected void composeOutputData() {
		// Sets the result message from error code 0.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	}
	
	/**
	 * 
	 * 设置不同阈值类型对应的属性
	 *
	 * @param taskCustome 设置下发的阈值
	 * @return 阈值属性名称
	 */
	private List<String> getPropertyNames(TaskCustomizeInstance taskCustome ){
        // Collects the names of the non-null threshold settings in a fixed order. For example,
        // with only highTrValue and monitorState set, the result is ["highTrValue",
        // "monitorState"].
        List<String> propertyNames = new ArrayList<String>();
        
        if (taskCustome.getHighClearValue() != null) {
            propertyNames.add("highClearValue");
        }
        if (taskCustome.getHighTrValue() != null) {
            propertyNames.add("highTrValue");
        }

        if (taskCustome.getDetectMode() != null) {
            propertyNames.add("detectMode");
        }
        if (taskCustome.getMonitorState() != null) {
            propertyNames.add("monitorState");
        }
	    
        return propertyNames;
    }
	
	/**
     * 设置北向入参请求XML中特有数据到协议
     * 
     * @param oper 待填充的协议操作
     * @param index 入参中的记录行
     * @return 填充后的操作副本
     */
	private Operation setQXData(Operation oper, int index)
	{
		// Copies peid, "peroid", objType, a fixed reserve value and the enable values from the
		// given row into the matching parts of oper's input.
		RowParams currentRowParam = this.inputData.getBussinessParams().getRowParams(index);
		//指标id
		String peId = currentRowParam.getParam("peid").getValue();

		//时间
		String period = currentRowParam.getParam("peroid").getValue();
		String objType = currentRowParam.getParam("objType").getValue();

		Input input = oper.getInput();
		Part part = input.getPart("peid");
		part.setValue(peId);
		part = input.getPart("period");
		part.setValue(period);
		part = input.getPart("reserve");
		part.setValue("255");
		part = input.getPart("objtype");

		part.setValue(objType);
		// The strategy chosen by objType fills any further parts it needs from the whole
		// inputData.
		TEAsonPerformanceStartegy strategy = TEAsonPerformanceStrategyFactory
    				.getQueryStrategy(objType);
		strategy.performBusiness(this.inputData,input);
		//监控状态开关
		String moniStatus = currentRowParam.getParam("moniStatus").getValue();

		part = input.getPart("enable");
		part.setValue(moniStatus);
		
    	//24小时上报
		String report_24h= currentRowParam.getParam("report_24h").getValue(); 
		
		part = input.getPart("enable");
		part.setValue(report_24h);
		
		// The filled operation is cloned, so the caller gets a separate copy; oper itself also
		// keeps the new part values.
		return (Operation) oper.clone();
	}
	
	/**
	 * 
	 * 根据行对象返回内存中对应的行数据
	 *
	 * @param tmpRow 获得行数据需要匹配的行对象数据
	 * @return RowParams 从数据格式中返回的行对象数据
	 */
	private RowParams getMemoryRowParams(RowParams tmpRow)
	{
		// Returns the first memory row whose peid Param matches tmpRow's by Param.equals, or null
		// when none matches.
		for(RowParams memoryRowParam : this.memeryData.getBussinessParams().getRowParams())
		{
			if(memoryRowParam.getParam("peid").equals(tmpRow.getParam("peid")))
			{
					return memoryRowParam;
			}
		}
		return null;
	}
}
