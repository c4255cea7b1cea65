/*
 * Runs a performance query for one network element. performBussinessProcess resets the per-call
 * state, lets the subclass fill operationList through buildOperList, and stops early with error
 * message 0 when that list is null or empty. Otherwise sendConfCenter asks the subclass for task
 * names and instances through buildConfPersInfo, queues one query per task and instance pair,
 * binds the instance, polls the query service, and hands the returned instances to the subclass's
 * constructNode. Subclasses supply buildOperList, buildConfPersInfo and constructNode, and all of
 * them share the fields set at the start of each call.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEAsonVrpInstanceBinding;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance.TEQueryCPPfmMoni;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <br>
 * <p>
 * 功能描述:[性能VRP设备 ： 资源查询事务Bean]
 */
public abstract class TEVRPQueryPFMBaseBean extends TEQueryCPPfmMoni
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {

        // Any exception that reaches this outer block makes the method return null instead of
        // outputData.
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            this.operationList = new ArrayList();
            
            // A build failure is only logged, so control falls through to the emptiness check
            // below.
            try
            {
                buildOperList();
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error(
                        "TEVRPQueryPFMBaseBean.performBussinessProcess() fail!", e);
            }
            
            // With nothing built, the query and the operation log are both skipped, and only error
            // message 0 is returned.
            if (null == this.operationList || this.operationList.size() == 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return this.outputData;
            }
            
            // The query has to run before the log so that writeLog receives the outputData the
            // query filled in.
            sendConfCenter(neid, this.operationList, subFunc);
            
            // This also runs after a failed poll, because sendConfCenter returns normally in that
            // case.
            if (isNeedOperationlog())
            {
                // 写日志
                this.writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    /**
     * 构造operation命令集合
     */
    protected abstract void buildOperList();
    

    
    /**
     * 说明:  建立与性能平台连接并获取查询结果
     *@param neid nes编号
     *@param operList operation列表
     *@param subFunc 子功能
     */
    protected void sendConfCenter(int neid, List operList, SubFunc subFunc)
    {
    	// The subclass fills these two lists through buildConfPersInfo, which runs next.
    	List<String> tasks= new ArrayList<String>();
    	IMOService queryService = new DefaultMOService();
    	List<PfmInstanceInfo> mos = new ArrayList<PfmInstanceInfo>();
    	buildConfPersInfo(tasks,mos);
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neid);
        // Every instance is paired with every task name, so 2 tasks and 3 instances give 6 query
        // attributes. Each pair gets a new PfmInstanceInfo built from mo, because mo itself is
        // overwritten on the next task.
        for(String taskName : tasks){
        	for(PfmInstanceInfo mo : mos){
        		mo.setTaskName(taskName);
        		// The period is fixed at 86400 for every pair and replaces any value
        		// buildConfPersInfo set.
        		mo.setPeriod(86400);
        		PfmInstanceInfo tempmo = new PfmInstanceInfo(mo);
        		queryContext.addQueryAttributes(FeatureName.PM,tempmo,null);
        	}
        }
        // All pairs go into a single query job.
        queryService.addQueryJob(queryContext); 
        // The instance is bound before polling, using the textParam of the first input row.
        bindingInstance();      
        try
        {
        	// A poll failure is logged and reported through the output error message, and no
        	// results are passed on.
        	queryService.poll();
        }
        catch (VMFException e)
        {
        	TELogFactory.getNormalLogger().error("sendConfCenter fail!", e); 
        	this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        	return;
        }
        // Results are read from the context the service returns for neid. An empty result still
        // reaches constructNode as an empty list.
        List<PfmInstanceInfo> listTempResult = new ArrayList<PfmInstanceInfo>();
        QuerySchemaTranslatorContext querySchemaTranslatorContext = queryService.getQueryContext(neid);
        Collection<PfmInstanceInfo> listTempResult1 = querySchemaTranslatorContext.getQueryResult(PfmInstanceInfo.class);
        listTempResult.addAll(listTempResult1);
        constructNode(listTempResult);
    }

    public void bindingInstance()
    {
    	TEAsonVrpInstanceBinding.bindingInstance(neid,inputData,getInstanceName(),"sdh_24hour_default");
    }

    /**
     * 构造性能任务
     * @param taskNames 任务名
     * @param pfmInstances 性能实例
     */
    protected abstract void buildConfPersInfo(List<String> taskNames, List<PfmInstanceInfo> pfmInstances);

    /**
     * 构造实例名称
     * @param oper 输出operation值
     * @return 实例名称
     */
    public String getInstanceName(Operation oper){
    	// Writes fixed values into the operation input (peid 0, period 2, reserve 255) and the
    	// objType of row 0, so row 0 must carry objType. It then joins the name=value pairs of all
    	// rows with commas. For example, rows {a=1,b=2} and {c=3} give "a=1,b=2,c=3", and no rows
    	// give "".
    	Input input = oper.getInput();
    	Part part = input.getPart("peid");
    	part.setValue("0");
    	part = input.getPart("period");
    	part.setValue("2");
    	part = input.getPart("reserve");
    	part.setValue("255");
    	String objType = inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();
    	part = input.getPart("objtype");
    	part.setValue(objType);
    	
    	//构造instancename作为param返回
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        StringBuffer instanceName = new StringBuffer("");
        for(int i = 0 ; i< rowParams.length; i++){
        	Param[] params = rowParams[i].getParam();
        	for(int j=0 ; j < params.length; j++){
        		instanceName.append(params[j].getName()).append("=").append(params[j].getValue());
        		if(j != params.length-1){
        			instanceName.append(",");
        		}
        	}
        	// The separator between rows is added even when a row has no params, so rows {} and
        	// {c=3} give ",c=3".
        	if(i != rowParams.length -1){
        		instanceName.append(",");
        	}
        }
        return instanceName.toString();
    }
    
    /**
     * Reads textParam from the first row, so at least one row must exist.
     */
    public String getInstanceName(){
    	return inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
    }
 
    /**
     * Receives every instance returned by the poll, and may receive an empty list.
     */
    protected abstract void constructNode(List<PfmInstanceInfo> listResult);

}
