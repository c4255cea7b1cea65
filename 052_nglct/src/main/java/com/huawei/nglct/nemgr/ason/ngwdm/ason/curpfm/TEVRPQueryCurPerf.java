/*
 * Queries the current performance values of one ASON object on a network element under the task
 * sdh_24hour_default and turns each result into an output row. performBussinessProcess stores the
 * call inputs in inherited fields and builds two operations; if none are built it returns success
 * with no rows. sendConfCenter builds a query template from the first input row, queues one copy
 * per task and template, binds the instance and polls, then hands the results to constructNode.
 * constructNode turns each record into a row with peid, event name, object type, value and fixed
 * unit, threshold type and period. Both the template and the binding read the first input row,
 * which is expected to carry objType and textParam.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.curpfm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEAsonVrpInstanceBinding;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorParser;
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

public class TEVRPQueryCurPerf extends TEQueryCPPfmMoni
{
    private String currentCmd = "";
    
    /**
     * Object type codes as they arrive in the objType parameter, compared as trimmed strings; the
     * WDM and SDH variants of node and control channel map to the same instance type.
     */
    public static final String ASONWDM_Node_OBJ = "64";
    
    public static final String ASONWDM_Control_Channel_OBJ = "62";
    
    public static final String ASONWDM_Service_OBJ = "68";
    
    public static final String ASONSDH_CP_SERVICE = "8";
    
    public static final String ASONSDH_SP_TEL = "11";
    
    public static final String ASONSDH_NODE = "7";
    
    public static final String ASONSDH_Control_Channel_OBJ = "10";
    
    /**
     * performBussinessProcess
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            
            outputData = new Datainterface();
            // A new list on each call; buildOperList fills it, and a failure there is only logged,
            // so the list may stay empty.
            operationList = new ArrayList();
            try
            {
                buildOperList();
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("TEVRPQueryPFMBaseBean.performBussinessProcess() fail!", e);
            }
            // With no operations nothing is queried: the output carries code 0 and no rows, and no
            // operation log is written.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            // A poll failure comes out as IllegalStateException and is caught below, so the caller
            // gets null instead of an output object.
            sendConfCenter(neid, operationList, subFunc);
            //添加操作日志
            if (isNeedOperationlog())
            {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * 发送配置中心查询
     * 
     * @param neid int
     * @param operList List
     * @param subFunc SubFunc
     */
    protected void sendConfCenter(final int neid, List operList, SubFunc subFunc)
    {
        List<String> taskName = new ArrayList<String>();
        IMOService queryService = new DefaultMOService();
        List<PfmCurrentData> mos = new ArrayList<PfmCurrentData>();
        
        // Fills both lists: one task name and one template record built from the first input row.
        buildConfPersInfo(taskName, mos);
        
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neid);
        
        // One query attribute per task and template pair, so one task and one template give a
        // single attribute. Each attribute is a fresh copy, so setting the next task name on the
        // shared template does not change one already queued.
        for (String taskName1 : taskName)
        {
            for (PfmCurrentData mo : mos)
            {
                mo.setTaskName(taskName1);
                PfmCurrentData tempmo = new PfmCurrentData(mo);
                queryContext.addQueryAttributes(FeatureName.PM, tempmo, null);
            }
        }
        queryService.addQueryJob(queryContext);
        // Binding runs after the job is queued and before polling; a failure here is logged and
        // the poll still runs.
        try
        {
            //binding instance
            TEAsonVrpInstanceBinding.bindingInstance(neid, this.inputData, getInstanceName(),
                "sdh_24hour_default");
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("binding instance fail!", e);
        }
        try
        {
            // A poll failure is logged and ends the query; no results are read from the context.
            queryService.poll();
        }
        catch (VMFException e)
        {
            TELogFactory.getNormalLogger().error("sendConfCenter fail!", e);
            throw new IllegalStateException("sendConfCenter fail!", e);
        }
        // Created here so constructNode can append rows even when the output had no business
        // params yet.
        if (outputData.getBussinessParams() == null)
        {
            outputData.setBussinessParams(new BussinessParams());
        }
        
        List<PfmCurrentData> listTempResult = new ArrayList<PfmCurrentData>();
        
        // Results are read from the context that the service holds for this neid, keeping only
        // PfmCurrentData records.
        QuerySchemaTranslatorContext querySchemaTranslatorContext = queryService.getQueryContext(neid);
        Collection<PfmCurrentData> listTempResult1 = querySchemaTranslatorContext.getQueryResult(PfmCurrentData.class);
        listTempResult.addAll(listTempResult1);
        
        constructNode(listTempResult);
    }
    
    /**
     * The instance name is the first input row's textParam value, used both for the query template
     * and for instance binding.
     */
    public String getInstanceName()
    {
        return this.inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
    }
    
    /**
     * Builds the query template. objType maps by its trimmed value: "62" or "10" to per_cc, "7" or
     * "64" to ason_node, "11" to sdh_tel, and any other value, including "68" and "8", to
     * ason_service.
     */
    protected void buildConfPersInfo(List<String> taskName, List<PfmCurrentData> mos)
    {
        taskName.add("sdh_24hour_default");
        PfmCurrentData info = new PfmCurrentData();
        String id = this.getInstanceName();
        info.neid = neid;
        info.setDevID(neid);
        info.setTaskName("sdh_24hour_default");
        
        info.setInstanceName(id);
        String objType = this.inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();
        //控制通道: 0x3e, 0x0a
        if (objType.trim().equals(ASONWDM_Control_Channel_OBJ)
            || objType.trim().equals(ASONSDH_Control_Channel_OBJ))
        {
            info.setInstanceTypeName("per_cc");
        }
        //节点: 0x07, 0x40
        else if (objType.trim().equals(ASONSDH_NODE) || objType.trim().equals(ASONWDM_Node_OBJ))
        {
            info.setInstanceTypeName("ason_node");
        }
        //0x0b 
        else if (objType.trim().equals(ASONSDH_SP_TEL))
        {
            info.setInstanceTypeName("sdh_tel");
        }
        else
        {
            info.setInstanceTypeName("ason_service");
        }
        mos.add(info);
    }
    
    /**
     * Fills the operation's input parts with fixed peid 0, period 2 and reserve 255 plus the first
     * row's objType. It returns every parameter of every row as name=value pairs joined by commas,
     * so rows [objType=7, textParam=A] and [x=1] give "objType=7,textParam=A,x=1".
     */
    public String getInstanceName(Operation oper)
    {
        Input input = oper.getInput();
        
        //设置peid
        Part part = input.getPart("peid");
        part.setValue("0");
        
        //设置period
        part = input.getPart("period");
        part.setValue("2");
        
        //设置reserve
        part = input.getPart("reserve");
        part.setValue("255");
        
        //设置objtype
        String objType = this.inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();
        part = input.getPart("objtype");
        part.setValue(objType);
        
        //设置实例名
        RowParams[] rowParams = this.inputData.getBussinessParams().getRowParams();
        StringBuffer instanceName = new StringBuffer("");
        for (int i = 0; i < rowParams.length; i++)
        {
            Param[] params = rowParams[i].getParam();
            for (int j = 0; j < params.length; j++)
            {
                instanceName.append(params[j].getName()).append("=").append(params[j].getValue());
                if (j != params.length - 1)
                {
                    instanceName.append(",");
                }
            }
            if (i != rowParams.length - 1)
            {
                instanceName.append(",");
            }
        }
        return instanceName.toString();
    }
    
    /**
     * Builds one output row per result record, in result order, then sets code 0 even when there
     * were no results.
     */
    protected void constructNode(List<PfmCurrentData> listTempResult)
    {
        // CHECKSTYLE:OFF
        for (PfmCurrentData info : listTempResult)
        {
            String insType = info.getInstanceTypeName();
            String idiName = info.getIndicatorName();
            // Looks up the indicator by instance type and indicator name; when nothing matches,
            // peid becomes -1.
            IndicatorData indi = IndicatorParser.getAsonIndicatorDataByName(insType, idiName);
            RowParams rowParams = new RowParams();
            
            Param param = new Param();
            param.setName("peid");
            param.setValue(indi != null ? indi.getRealIndicatorID().intValue() + "" : "-1");
            rowParams.addParam(param);
            
            Param param3 = new Param();
            param3.setName("peName");
            param3.setValue("");
            rowParams.addParam(param3);
            
            Param param4 = new Param();
            param4.setName("objType");
            
            // Maps the instance type back to an object type code, so a WDM node queried as 64
            // comes back as 7 and a service queried as 68 comes back as 68; any other instance
            // type leaves the value unset.
            if (info.getInstanceTypeName().equals("per_cc"))
            {
                param4.setValue("10");
            }
            if (info.getInstanceTypeName().equals("ason_node"))
            {
                param4.setValue("7");
            }
            if (info.getInstanceTypeName().equals("ason_service"))
            {
                param4.setValue("68");
            }
            if (info.getInstanceTypeName().equals("sdh_tel"))
            {
                param4.setValue("11");
            }
            rowParams.addParam(param4);
            
            Param param5 = new Param();
            param5.setName("textParam");
            param5.setValue(info.getInstanceName());
            rowParams.addParam(param5);
            
            Param param10 = new Param();
            param10.setName("peValue");
            // String concatenation turns a null value into the text null.
            param10.setValue(info.getDataValue() + "");
            rowParams.addParam(param10);
            
            Param param11 = new Param();
            param11.setName("m_dUnit");
            param11.setValue("0");
            rowParams.addParam(param11);
            
            Param param7 = new Param();
            param7.setName("thrType");
            param7.setValue("2");
            rowParams.addParam(param7);
            
            Param param12 = new Param();
            param12.setName("period");
            param12.setValue("2");
            rowParams.addParam(param12);
            
            //peName取性能事件名称，查不到时用peid
            int peid = Integer.parseInt(param.getValue());
            TEPfmBsEvent event = null;
            event = TEPfmUtility.getPfmBsEvent(neid, 0, peid);
            if (null == event)
            {
                rowParams.getParam("peName").setValue(param.getValue());
            }
            else
            {
                rowParams.getParam("peName").setValue(event.getPeName());
            }
            if (outputData.getBussinessParams() == null)
            {
                outputData.setBussinessParams(new BussinessParams());
            }
            outputData.getBussinessParams().addRowParams(rowParams);
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0)); // CHECKSTYLE:ON
    }
    
    /**
     * buildOperList
     * 
     * @return void
     */
    protected void buildOperList()
    {
        // Two operations are built in a fixed order, the monitor state query and then the report
        // query, and each is prepared by the inherited setQXData before being added.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PER_GET_MONSTATE_SDH");
        Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_PER_GET_REPORT_SDH");
        
        Operation operation = setQXData(oper);
        Operation operation2 = setQXData(oper2);
        
        operationList.add(operation);
        operationList.add(operation2);
    }
}
