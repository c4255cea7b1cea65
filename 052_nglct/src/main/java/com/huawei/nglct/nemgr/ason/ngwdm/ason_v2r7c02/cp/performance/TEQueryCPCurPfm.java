/*
 * Queries a network element's current performance data and returns it sorted. hanleBusiness is the
 * shared path: if memory data is given it returns that; otherwise it runs dataProcessHook, builds
 * one operation for the given command through setQXData, sends it and calls handleMessage. Only
 * when the resulting error code is "0" does reProcess rebuild and sort the rows. The request,
 * response and operation list live in inherited instance fields, so setQXData, translateParams and
 * reProcess read state that hanleBusiness set earlier in the same call. TEQueryCPHisPfm reuses
 * this path with its own command and hooks.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault.TEAsonAlarmSuppressStrategyFactory;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStartegy;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStrategyFactory;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 查询当前性能<br>
 */
public class TEQueryCPCurPfm extends com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance.TEQueryCPCurPfm
{
    /**
     * These are page parameter names and values read by reProcess. sortParam carries a column
     * number for TEAsonPfmComparator, and sortby carries "asc" or "des".
     */
    protected static final String SORT_BY_COL = "sortParam";
    
    protected static final String SORT_BY_PARAM = "sortby";
    
    protected static final String SORT_BY_ASC = "asc";
    
    protected static final String SORT_BY_DES = "des";

    /**
     * These are instance fields, so a value read by reProcess stays in effect for later calls on
     * the same instance whose page parameters omit it.
     */
    protected String sortby = SORT_BY_ASC;
    
    /**
     * 1 selects the peName column in TEAsonPfmComparator.
     */
    protected int sortCol = 1;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Current data uses this command. TEQueryCPHisPfm sends its history command through the
        // same method.
        return hanleBusiness(neid, subFunc, inputData, memeryData, user, ipAddress, "NSCMD_PER_GET_CURDATA_NEW");
    }

    protected Datainterface hanleBusiness(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress, String cmdStr)
    {
        // step0:设定neid;
        this.neid = neid;
        //step0：根据传入的内存数据，判断是否需要转换代码；
        if (null != memeryData)
        {
            // Memory data is returned without contacting the element. An isPrintSave parameter in
            // the first request row only decides whether convertData runs on that data first, and
            // the request must have at least one row.
            Param isPrintSave = inputData.getBussinessParams().getRowParams(0).getParam("isPrintSave");
            if (null != isPrintSave)
            {
                this.convertData(memeryData);
            }
            
            return memeryData;
        }

        // step1: 对数据进行预处理；
        dataProcessHook(inputData);

        // step2: 获取所发CMD的TASK信息；
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            // setQXData and translateParams read this.inputData, so it must be stored before the
            // operation is built below.
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = new ArrayList();
            try
            {
                // If creating or filling the operation throws, the error is only logged and the
                // list stays empty. The check below turns that into the general error message for
                // code 0.
                Operation oper = TECreateObjectFactory.getOperation(neid, cmdStr);
                //同步(发送)CMD之前，要把前台的数据设定(赋值)到Task中;
                Operation operation = setQXData(oper);
                operationList.add(operation);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error(e.getLocalizedMessage());
            }
            
            //如果由于某些原因没有拿到相应的TASK,则按照大错误码处理；
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
                        
            // step3：发送操作到指定的网元；
            int result = sendMessage(neid);
            
            // step4: 处理返回的响应消息
            if (result == 0)
            {
                handleMessage(neid, this.operationList, subFunc);

                // Sorting runs only when the error code is exactly "0"; any other code leaves the
                // rows in the order handleMessage left them.
                if (this.outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
                {
                    this.reProcess(inputData);
                }
            }
            else // 如果操作发送失败，则在outputData中设置错误信息
            {
                // A non-zero send result becomes the error message for that code, and
                // handleMessage is skipped.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog())// 如果需要写操作日志，做如下操作：
            {
                // step5: 写操作日志；
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception in these steps, including a bad number in reProcess, ends with a
            // logged error and a null result instead of a partial outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * 根据数据数据不同，可能需要进行预处理； <br>
     * 
     * @param inputData
     */
    protected void dataProcessHook(Datainterface inputData)
    {
    }

    /**
     * <br>
     * 
     * @param neid
     * @param operationList
     * @param subfunc
     * @param filterErrorCodeList
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // 预处理响应参数；
        this.translateParams();
        //调用父类方法
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    /**
     * <br>
     * 
     * @param oper
     * @return oper
     */
    @Override
    protected Operation setQXData(Operation oper)
    {

        //使用输入参数对特定PART赋值。
        //step2:转化数据，填充到operation中
        Input input = oper.getInput();
        //peid
        Part part = input.getPart("peid");
        // peid, period and reserve get fixed values on every query; objtype is the only one of
        // these four taken from the caller.
        part.setValue("0");
        // period
        part = input.getPart("period");
        part.setValue("2");
        //reserve
        part = input.getPart("reserve");
        part.setValue("255");

        //根据objtyep不同执行不同的查询策略
        String objType = inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();
        //objtype
        part = input.getPart("objtype");
        // objType comes from the first request row. If that parameter is missing, the lookup above
        // throws, and hanleBusiness treats this as a failure to build the operation.
        part.setValue(objType);
        
        // The strategy chosen by objType fills the remaining input parts from the request.
        TEAsonPerformanceStartegy strategy = TEAsonPerformanceStrategyFactory.getQueryStrategy(objType);
        strategy.performBusiness(inputData, input);

        // TEQueryCPHisPfm calls this through super and sets its time parts on the operation
        // returned here.
        return (Operation)oper.clone();
    }
    
    /**
     * 处理operationList中各操作的输出参数；
     */
    @SuppressWarnings("rawtypes")
    protected void translateParams()
    {
        // Copies response values under the part names the later steps read. If an operation's
        // first fault code is not "0", it gets a textParam input part holding an error text built
        // from neid and the request's textParam. Each output of every other operation gets
        // endTime, objType, textLen and textParam copies of its startTime, objtype, paralen and
        // objpara parts.
        Operation oper = null;
        
        if (this.operationList == null)
        {
            return;
        }
        // This loops over the field this.operationList, which hanleBusiness filled, not over any
        // list passed to handleMessage.
        for (int i = 0; i < this.operationList.size(); i++)
        {
            // Handle oneOperation;
            oper = (Operation)this.operationList.get(i);
            // Only fault 0 of output 0 is checked, and both must exist for every operation.
            if (!oper.getOutput(0).getFault(0).getCode().equals("0")) // 如果有错误
            {
                Part part = new Part();
                part.setName("textParam");
                // A request whose first row has no textParam throws here.
                String tmpStr = inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
                String value = TEAsonAlarmSuppressStrategyFactory.getErrorMsgBoxStr(this.neid, tmpStr);
                part.setValue(value);
                oper.getInput().addPart(part);
                
                // Failed operations get no output copies.
                continue;
            }
            Output[] outputArray = oper.getOutput();
            Part starTimePart = null;
            Part objtypePart = null;
            Part paralenPart = null;
            Part objparaPart = null;
            for(int j = 0;j<outputArray.length;j++)
            {
                // startTime
                starTimePart = outputArray[j].getPart("startTime");
                // objtype
                objtypePart = outputArray[j].getPart("objtype");
                // paralen
                paralenPart = outputArray[j].getPart("paralen");
                // objpara
                objparaPart = outputArray[j].getPart("objpara");
                if(starTimePart!=null)
                {
                    String starTimeValue = starTimePart.getValue();

                    Part endTimePart = new Part();
                    endTimePart.setName("endTime");
                    // The element's startTime is stored as a date string under the name endTime.
                    // TEQueryCPHisPfm filters on this value, and the comparator sorts on it.
                    starTimeValue = TEDateUtils.byteStrToDateStr(starTimeValue);
                    endTimePart.setValue(starTimeValue);
                    outputArray[j].addPart(endTimePart);
                }
                // The other three copies only rename the part: objtype becomes objType, paralen
                // becomes textLen and objpara becomes textParam. These are the names
                // regroupOutputXml in TEQueryCPHisPfm reads.
                if (objtypePart != null)
                {
                    String objtypeValue = objtypePart.getValue();
                    Part objTypePart = new Part();
                    objTypePart.setName("objType");
                    objTypePart.setValue( objtypeValue);
                    outputArray[j].addPart(objTypePart);
                }
                if (paralenPart != null)
                {
                    String paralenValue = paralenPart.getValue();
                    Part textLenPart = new Part();
                    textLenPart.setName("textLen");
                    textLenPart.setValue(paralenValue);
                    outputArray[j].addPart(textLenPart);
                }
                if (objparaPart != null)
                {
                    String objparaValue = objparaPart.getValue();
                    Part textParamPart = new Part();
                    textParamPart.setName("textParam");
                    textParamPart.setValue(objparaValue);
                    outputArray[j].addPart(textParamPart);
                }
                
            }
 
        }
        
    }

    /**
     * Parses each outputData row into a TEAsonPfmRecord, sorts the records with the page's sort
     * settings and writes them back in sorted order. For example, page parameters sortby "DES" and
     * sortParam "4" give setSortBy(1) and setcolSort(4), so rows with peValue 3.0 and 7.5 come
     * back as 7.5 then 3.0.
     */
    protected void reProcess(Datainterface inputData)
    {
        PageParams pageParams = inputData.getPageParams();
        int size = pageParams.getParamCount();
        for (int i = 0; i < size; i++)
        {
            Param param = pageParams.getParam(i);
            String name = param.getName();
            String value = param.getValue();
            if (name.equals(SORT_BY_PARAM))
            {
                this.sortby = value;
            }
            else if (name.equals(SORT_BY_COL))
            {
                // A non-numeric sortParam throws NumberFormatException, which hanleBusiness turns
                // into a null result.
                this.sortCol = Integer.parseInt(value);
            }
        }
        

        TEAsonPfmComparator pfmComp = new TEAsonPfmComparator();
        // Any sortby other than "des", in any letter case, sorts ascending.
        if (sortby.equalsIgnoreCase(SORT_BY_DES))
        {
            pfmComp.setSortBy(1);
            pfmComp.setcolSort(this.sortCol);
        }
        else
        {
            pfmComp.setSortBy(0);
            pfmComp.setcolSort(this.sortCol);
        }

        
        RowParams rowParam = null;
        List data = new ArrayList();
        int len = this.outputData.getBussinessParams().getRowParamsCount();
        for (int j = 0; j < len; j++)
        {
            rowParam = this.outputData.getBussinessParams().getRowParams(j);
            TEAsonPfmRecord obj = new TEAsonPfmRecord();
            int n = rowParam.getParamCount();
            // Parameters with other names are dropped, so the rebuilt rows carry only the seven
            // fields of TEAsonPfmRecord.
            for (int m = 0; m < n; m++)
            {
                Param par = rowParam.getParam(m);
                if ("peName".equals(par.getName()))
                {
                    obj.setPeName(par.getValue());
                }
                else if ("endTime".equals(par.getName()))
                {
                    obj.setEndTime(par.getValue());
                }
                else if ("peValue".equals(par.getName()))
                {
                    // Double.valueOf and Integer.valueOf throw on empty or non-numeric text. A row
                    // without peValue leaves the value at 0.0.
                    obj.setPeValue(Double.valueOf(par.getValue()));
                }
                else if ("peid".equals(par.getName()))
                {
                    obj.setPeId(Integer.valueOf(par.getValue()));
                }
                else if ("period".equals(par.getName()))
                {
                    obj.setPeriod(Integer.valueOf(par.getValue()));
                }
                else if ("validFlg".equals(par.getName()))
                {
                    obj.setValidFlg(par.getValue());
                }
                else if ("m_dUnit".equals(par.getName()))
                {
                    obj.setM_dUnit(par.getValue());
                }
            }
            data.add(obj);
        }

        // Collections.sort is stable, so rows that compare as equal keep their response order.
        Collections.sort(data, pfmComp);
        
        // The old rows are cleared only after every row has been parsed, so a parse failure above
        // leaves outputData's rows intact, in response order.
        this.outputData.getBussinessParams().clearRowParams();
        int len1 = data.size();
        for (int n = 0; n < len1; n ++)
        {
            TEAsonPfmRecord rd = (TEAsonPfmRecord)data.get(n);
            this.outputData.getBussinessParams().addRowParams(rd.toRowParam());
        }
        
    }

}
