/*
 * Queries the QoS flows on a board in two command rounds and merges the replies into one row per
 * flow. performBussinessProcess picks the first-round commands from the subclass by board type and
 * sends them. structureSecondlyData then clones the flow-type and flow-action commands once per
 * flowid found in those replies, and that list is sent as the second round. handleMessage converts
 * the replies through convertToDatainterface and joinOperation, folds rows that share a flowid
 * into one row carrying the bound CAR, CoS and shaping ids, and has the subclass set port and VLAN
 * from the first-round outputs kept in firstOperList. outputData and firstOperList are shared
 * state, so handleMessage depends on performBussinessProcess having set firstOperList, and
 * writeLog builds its description from the finished outputData.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TEQueryFlowSuperBean extends TENEExplorerBean
{
    /**
     * Resource set used for the log description; only addProtectionToString loads and reads it.
     */
    private TEResourceUtil res = null;
    
    // 定义每条命令操作超时的时间
    protected static final int TIME_OUT = 10;
    
    // 全局变量，目的是减少参数传递
    private List firstOperList;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // These inherited fields are read later by handleMessage and writeLog, so they are set
            // before any command is built.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            
            // 第一轮
            ArrayList firstOperationNameList = new ArrayList();
            
            // 最终返回结果
            this.outputData = new Datainterface();
            
            // 从框号,槽号来判断
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            Param[] param = rowParams[0].getParam();
            // The slot is taken by position from the second parameter of the first row, not by
            // name, so the request must keep that parameter order.
            int slotid = Integer.valueOf(param[1].getValue());
            
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            
            // 判断业务单板类型
            switch (boardType)
            {
                // Board type 927 falls through to the 1067 case, so both use the subclass's
                // first-round list; every other type hands a null list to the converter.
                case 927:
                    
                case 1067:
                    firstOperationNameList.addAll(getTBEOperationList());
                    break;
                
                default:
                    firstOperationNameList = null;
                    break;
            }
            
            // 得到第一轮操作命令报文
            firstOperList = TEDataConverter.convertToOperation(subFunc,
                    inputData,
                    neid,
                    firstOperationNameList);
            
            // 发送第一轮命令报文，得到返回结果
            int firstResult = sendMessage(neid, firstOperList);
            
            // 如果第一轮没有成功，就直接结束
            if(firstResult == 0)
            {
                // 第二轮
                ArrayList secondOperNameList = new ArrayList();
                // These are templates only; structureSecondlyData replaces them with one copy of
                // each per flowid.
                secondOperNameList.add("NSCMD_ETHN_GET_FLOWTYPE");
                secondOperNameList.add("NSCMD_ETHN_GET_FLOW_ACTION");
                
                // 重新构造第二轮operationList
                ArrayList secondOperList = TEDataConverter.convertToOperation(subFunc,
                        inputData,
                        neid,
                        secondOperNameList);
                
                // 构造入参失败，说明没有符合的设置
                if(structureSecondlyData(firstOperList, secondOperList))
                {
                    // 发送第二轮命令报文
                    int secondResult = sendMessage(neid, secondOperList);
                    
                    // 收到应答结果后处理
                    if(0 == secondResult)
                    {
                        // 过滤错误码
                        ArrayList filterErrorCodeList = getFilterErrorCodeList();
                        
                        // The expanded second-round list is what gets converted, but handleMessage
                        // still reads firstOperList for port and VLAN data.
                        handleMessage(neid, secondOperList, subFunc, filterErrorCodeList);
                    }
                    else
                    {
                        // A non-zero send code leaves the result with no rows and only this error
                        // message.
                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));
                    }
                }
                else
                {
                    // 过滤错误码
                    ArrayList filterErrorCodeList = getFilterErrorCodeList();
                    
                    // No parent produced a flowid, so the first-round replies are converted
                    // instead; the second list may already have been emptied by
                    // structureSecondlyData.
                    handleMessage(neid, (ArrayList) firstOperList, subFunc, filterErrorCodeList);
                }
            }
            else
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));
            }
            
            // Logging comes after outputData is complete, because the log text is built from its
            // rows.
            if(isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            
        }
        catch(Exception e)
        {
            // Any exception is only logged, and whatever outputData was built up to that point is
            // returned.
            TELogFactory.getNormalLogger().error("TEQueryFlowBean.performBussinessProcess() fail!", e);
        }
        
        return this.outputData;
    }
    
    /**
     * 发送消息给网元，并且获得网元返回的数据
     * @param neid 网元ID<br>
     * @param operList 操作列表<br>
     * @return 结果<br>
     */
    public int sendMessage(int neid, List operList)
    {
        int retCode = 0;
        // The whole list goes out in one call with TIME_OUT; a null result leaves retCode at 0,
        // which the callers treat as success.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
        if(null != result)
        {
            retCode = result.retCode;
        }
        
        return retCode;
    }
    
    /**
     * 结构化第二轮outputData数据<br>
     * @param parentOperationList 父operationList<br>
     * @param childOperationList 子operationList<br>
     * @return boolean 是否操作成功<br>
     */
    public boolean structureSecondlyData(List parentOperationList, List childOperationList)
    {
        /**
         * 结构化入参
         * operationList1
         *      |--- Operation[]
         *              |-- flowid = 1
         *              |       -- output
         *              |-- flowid = 2
         *              |       -- output
         * 
         * operationList2
         *      |--- Operation1
         *              |-- output
         *      |--- Operation2
         *              |-- output
         * =====>
         * operationList2
         *      |--- Operation1(input->flowid = 1)
         *              |-- output
         *      |--- Operation2(input->flowid = 1)
         *              |-- output
         *      |--- Operation1(input->flowid = 2)
         *              |-- output
         *      |--- Operation2(input->flowid = 2)
         *              |-- output
         */
        
        if(parentOperationList.isEmpty())
        {
            // An empty first round yields false and leaves childOperationList untouched.
            return false;
        }
        else
        {
            // 此list是为了替代以前的childOperationList
            List tempList = new ArrayList();
            // Counts parent operations none of whose outputs carry a flowid; an operation with no
            // outputs also counts, since its count of 0 equals its length of 0.
            int nullIdCount = 0;
            int size = parentOperationList.size();
            
            for(int i = 0; i < size; i++)
            {
                // 创建parent operation
                Operation parentOperation = (Operation) parentOperationList.get(i);
                Output[] outPutArray = parentOperation.getOutput();
                int count = 0;
                
                // 获取parent operation的output
                for(int j = 0; j < outPutArray.length; j++)
                {
                    // 获取出参,第一轮参数
                    String flowid = outPutArray[j].getPart("flowid").getValue();
                    
                    if(null == flowid)
                    {
                        count++;
                    }
                    else
                    {
                        int length = childOperationList.size();
                        for(int k = 0; k < length; k++)
                        {
                            // 创建child operation
                            Operation childOperation = (Operation) ((Operation) childOperationList.get(k)).clone();
                            
                            // 设置参数
                            (childOperation.getInput()).setPartValue("flowid", flowid);
                            
                            // 存入到临时容器中
                            tempList.add(childOperation);
                        }
                    }
                }
                
                if(count == outPutArray.length)
                {
                    nullIdCount++;
                }
            }
            
            /**
             * 了解业务，此处不需要此数据，清掉前一轮数据。
             * 利用childOperationList封装。
             */
            childOperationList.clear();
            
            // 将tempList值赋于给childOperationList
            childOperationList.addAll(tempList);
            
            // False only when no parent produced a flowid, in which case the child list has just
            // been emptied; the caller then falls back to the first round.
            if(nullIdCount == size)
            {
                return false;
            }
            
            return true;
        }
    }
    
    /**
     * 进一步处理消息，必须首先执行吃方法
     * @param neid网元ID<br>
     * @param secondOperList operation集合<br>
     * @param subfunc 子功能<br>
     * @param filterErrorCodeList 过滤错误码列表<br>
     * @return 具体返回结果信息在成员变量outputData中<br>
     */
    @Override
    public void handleMessage(int neid, ArrayList secondOperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // 转换为Datainterface
        outputData = convertToDatainterface(neid, subfunc, secondOperList, filterErrorCodeList);
        
        // convertToDatainterface returns null for an empty list, which leaves outputData null and
        // skips all merging.
        if(null != outputData && null != outputData.getBussinessParams())
        {
            RowParams rowparams = null;
            Param param = null;
            
            
            int size = outputData.getBussinessParams().getRowParamsCount();
            
            //将操作转换自描述数据表，设置一定的容纳量      
            Map flowDataMap = new HashMap(size);
            
            // Scanning from the last row keeps the highest-index row of each flowid; earlier rows
            // with the same flowid are merged into its TEFlowData and then set to null.
            for(int i = size - 1; i >= 0; i--)
            {

                
               //假如这个id已经存在，就不能再放进结果中了
                boolean idIsExist = true;
                
                rowparams = outputData.getBussinessParams().getRowParams(i);
                // Empty rows stand for failed outputs or the trailing error row; they are skipped
                // here and left in place.
                if(rowparams.getParam().length == 0)
                {
                    continue;
                }
                
                param = Datainterface.getParam(rowparams.getParam(), "flowid");
                String flowId = param.getValue();
                
                
                // The map is keyed by the Integer value of flowid, so every flowid must parse as
                // an integer.
                TEFlowData  flowData = (TEFlowData) flowDataMap.get(Integer.valueOf(flowId));
                
                //假如id不存在就创建一个新的对像
                if(flowData == null)
                {
                    flowData = new TEFlowData();
                    idIsExist = false;
                }
                
                
                param = rowparams.getParam("statEnable");
                if(param!=null && param.getValue() != null && !"".equals(param.getValue()))
                {
                    // Stored only when present and non-empty, and the value must fit in a byte.
                    flowData.setStatEnable(Byte.parseByte(param.getValue()));
                }        
                
                
                
                param = rowparams.getParam("monitorstatus");
                if(param!=null && param.getValue() != null && !"".equals(param.getValue()))
                {
                    flowData.setMonitorStatus(Byte.parseByte(param.getValue()));
                }       
                
                
                param = rowparams.getParam("qostype");
                
                boolean boundTypeNodata = false;
                // An empty qostype means the row carries no binding; such a row survives only if
                // it is the first one seen for its flowid.
                if("".equals(param.getValue()))
                {
                    boundTypeNodata = true;
                }
                
                
                
                // 如果绑定的qos类型无数据的情况下直接删除
                // 假如表中还无这一项数据，就把这又数据存入flowDataMap中。
                if(boundTypeNodata == true)
                {
                    if(idIsExist == false)
                    {
                        flowDataMap.put(Integer.valueOf(flowId), flowData);
                    }
                    else
                    {
                        outputData.getBussinessParams().setRowParams(i, null);
                    }
                    
                    continue;
                }
                
                int qosType = Integer.valueOf(param.getValue());
                param = Datainterface.getParam(rowparams.getParam(), "paraid");
                // paraid is the id of the bound entry, and qostype decides which slot of
                // TEFlowData it fills.
                int idOfboundType = Integer.valueOf(param.getValue());
                
                
                
                // Example: for flowid 5, row 1 (qostype 2, paraid 4) is seen first and kept with
                // CoS 4; then row 0 (qostype 1, paraid 3) adds CAR 3 and is nulled. Other qostype
                // values set nothing.
                switch (qosType)
                {
                    case 1:
                        flowData.setBoundCarId(idOfboundType);
                        break;
                        
                    case 2:
                        flowData.setBoundCosId(idOfboundType);
                        break;
                        
                    case 3:
                        flowData.setBoundShapingId(idOfboundType);
                        break;                        

                    default:
                        break;
                }
                
                // When the flowid already existed this is the same object that is already mapped,
                // so the put changes the map only for a new flowid.
                flowDataMap.put(Integer.valueOf(flowId), flowData);
                
                if(idIsExist == true)
                {
                    outputData.getBussinessParams().setRowParams(i, null);
                }
            }
                
                
                
            /*
             *  真正要返回给前台的数据表
             */
            Datainterface temp = new Datainterface();
            temp.setBussinessParams(new BussinessParams());
            
            
            // The count still includes the nulled rows, which the loop below skips.
            int rowParamsCount = outputData.getBussinessParams().getRowParamsCount();
            
            
            
            /*
             * 假如table中有数据，就把flowlist中的数据拷贝到真实的返回表中。
             * 否则的话就不设置
             */
            for(int i = rowParamsCount - 1; i >= 0; i--)
            {
                
                // Rows are added to temp from the highest index down, so the returned rows come in
                // the reverse of the reply order.
                rowparams = outputData.getBussinessParams().getRowParams(i);
                
                if((rowparams == null)||(rowparams.getParam().length == 0))
                {
                    continue;
                }
                
                param = Datainterface.getParam(rowparams.getParam(), "flowid");
                String flowId = param.getValue();
                
                // vbid and priority are always "-" here, and the log text shows them as they are.
                rowparams.addParam("vbid", "-");
                rowparams.addParam("priority", "-");
                
                // Every row that reaches this point has a map entry, because the first loop stored
                // the flowid of each row it kept.
                rowparams.addParam("boundCAR", ((TEFlowData) flowDataMap.get(Integer.valueOf(flowId))).getBoundCarId());
                rowparams.addParam("boundCoS", ((TEFlowData) flowDataMap.get(Integer.valueOf(flowId))).getBoundCosId());
                rowparams.addParam("boundShaping",
                        ((TEFlowData) flowDataMap.get(Integer.valueOf(flowId))).getBoundShapingId());
                
                
                param = Datainterface.getParam(rowparams.getParam(), "flowtype");
                
                // setVlanParam is called for every first-round output whose flowid matches, in
                // list order, so later matches overwrite values set by earlier ones.
                int length = firstOperList.size();
                for(int j = 0; j < length; j++)
                {
                    String tempId = null;
                    Output[] tempOutput = ((Operation) firstOperList.get(j)).getOutput();
                    int outputLength = tempOutput.length;
                    
                    for(int k = 0; k < outputLength; k++)
                    {
                        tempId = tempOutput[k].getPart("flowid").getValue();
                        
                        if(flowId.equals(tempId))
                        {
                            // 根据vlanID设置和flow type
                            setVlanParam(rowparams, tempOutput, k);
                        }
                    }
                }
                temp.getBussinessParams().addRowParams(rowparams);
                
                
            }
            
            
            
            
            // 错误信息在这里处理，不然会被覆盖掉
            int errorCount = 0;
            if(rowParamsCount > 0)
            {
                // convertToDatainterface appends its error row last, so only the last row is
                // checked for errors.
                RowParams tempRowParam = outputData.getBussinessParams().getRowParams(rowParamsCount - 1);
                errorCount = tempRowParam.getRowErrorsCount();
                if(errorCount > 0)
                {
                    String errCode = tempRowParam.getRowErrors(0).getErrorMessage().getErrorcode();
                    // Errors whose code equals the first error's code are removed, except the
                    // first one and code "0"; codes [A, B, A, A] become [A, B].
                    for(int z = tempRowParam.getRowErrorsCount() - 1; z >= 0; z--)
                    {
                        final String tempErrCode = tempRowParam.getRowErrors(z).getErrorMessage().getErrorcode();
                        if(null != errCode && errCode.equals(tempErrCode) && z > 0 && !tempErrCode.equals("0"))
                        {
                            tempRowParam.removeRowErrors(tempRowParam.getRowErrors(z));
                        }
                    }
                    // The error row is placed after all the data rows.
                    temp.getBussinessParams().addRowParams(tempRowParam);
                }
            }
            // Only the row list is replaced; the overall error message set during conversion is
            // kept.
            outputData.setBussinessParams(temp.getBussinessParams());
        }
    }
    
    /**
     * 将operation列表转换为Datainterface对象<br>
     * @param neid 网元ID<br>
     * @param subfunc 子功能<br>
     * @param operationList operation列表<br>
     * @return 返回转换后的Datainterface<br>
     */
    protected static Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList)
    {
        // A null filter list is treated as empty.
        if(null == filterErrorCodeList)
        {
            filterErrorCodeList = new ArrayList();
        }
        
        // Errors are collected first from the same operations and become one trailing row below.
        ArrayList errorData = joinOperation(neid, subfunc, operationList, filterErrorCodeList);
        
        RowParams rowparams = null;
        Output output = null;
        Operation operation = null;
        Input input = null;
        
        boolean succ = false;
        boolean fault = false;
        boolean row_succ = false;
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        if(null != operationList && !operationList.isEmpty())
        {
            int len = operationList.size();
            
            // 处理所有Operation
            for(int i = 0; i < len; i++)
            {
                operation = (Operation) operationList.get(i);
                TEDataConverter.handleSpecialStr(operation);
                input = operation.getInput();
                
                // An operation with no outputs counts as a success.
                if(0 == operation.getOutputCount())
                {
                    succ = true;
                }
                
                int size = operation.getOutputCount();
                for(int row = 0; row < size; row++)
                {
                    output = operation.getOutput(row);
                    rowparams = new RowParams();
                    
                    // 过滤错误码，如果有不是过滤错误码的错误码，就加入
                    row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                    
                    if(row_succ)
                    {
                        succ = true;
                        
                        // 控制是否要加上rowparams，如果是过滤错误码，则不加rowparams
                        boolean flag = false;
                        // Fault codes are compared as Integer values against the list; an output
                        // with no faults leaves flag false as well.
                        int errorSize = output.getFaultCount();
                        for(int faultIndex = 0; faultIndex < errorSize; faultIndex++)
                        {
                            if(!filterErrorCodeList.contains(Integer.valueOf(output.getFault(faultIndex).getCode())))
                            {
                                flag = true;
                                break;
                            }
                        }
                        
                        // Every fault code was in the filter list, so the empty rowparams is not
                        // added; the loop goes on with the next output of this operation.
                        if(!flag)
                        {
                            continue;
                        }
                        
                        // 处理行数据
                        TEDataConverter.handleRowData(neid, subfunc, rowparams, input, output);
                        flag = false;
                    }
                    
                    outputData.getBussinessParams().addRowParams(rowparams);
                    row_succ = false;
                }
            }
            
            // 处理异常定义
            if(null != errorData && !errorData.isEmpty())
            {
                // All collected errors share one RowParams, added after every data row.
                fault = true;
                rowparams = new RowParams();
                int size = errorData.size();
                for(int i = 0; i < size; i++)
                {
                    rowparams.addRowErrors((RowErrors) errorData.get(i));
                }
                outputData.getBussinessParams().addRowParams(rowparams);
            }
            
            // 设置全局异常码
            outputData.setErrorMessage(new ErrorMessage());
            
            // Success without errors maps to code 0 and errors without any success to code 2; both
            // together, or neither, fall through to code 1.
            if(succ && !fault)
            {
                // 全部成功
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }
            else if(!succ && fault)
            {
                // 全部失败
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
                
            }
            else
            {
                // 部分成功
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
            
            return outputData;
        }
        
        // A null or empty list returns null rather than an empty result.
        return null;
    }
    
    /**
     * 合并操作列表
     * @param neid 网元ID<br>
     * @param subfunc 子功能<br>
     * @param operationList 操作列表<br>
     * @return 返回异常信息列表<br>
     */
    private static ArrayList joinOperation(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        if(null == filterErrorCodeList)
        {
            filterErrorCodeList = new ArrayList();
        }
        
        ArrayList errorDataList = new ArrayList();
        Operation operation = null;
        Output curOutput = null;
        int len = 0;
        int faultCode = 0;
        
        if(null != operationList && !operationList.isEmpty())
        {
            len = operationList.size();
            
            // 处理所有Operation
            for(int i = 0; i < len; i++)
            {
                operation = (Operation) operationList.get(i);
                
                int ouputlen = operation.getOutputCount();
                for(int outputIndex = 0; outputIndex < ouputlen; outputIndex++)
                {
                    curOutput = operation.getOutput(outputIndex);
                    // Only the first fault of each output is checked, and its code must parse as
                    // an integer.
                    faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                    
                    // 增加过滤异常码的判断
                    if(0 != faultCode && !filterErrorCodeList.contains(faultCode))
                    {
                        // faultCode is boxed to Integer for contains, so it matches the list's
                        // Integer entries; a code of zero or a filtered code adds no error.
                        errorDataList.add(TEDataConverter.handleErrorData(neid,
                                subfunc,
                                operation.getInput(),
                                curOutput));
                    }
                }
            }
            
            // The result is an empty list, never null, when there is nothing to report or there
            // are no operations.
            return errorDataList;
        }
        
        return errorDataList;
    }
    
    /**
     * 获取过滤错误码集合<br>
     * @return 返回错误码过滤集合<br>
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Outputs whose fault codes are all 38662 or 39676 produce no data row in
        // convertToDatainterface, and no error entry when the first fault is one of them.
        ArrayList filterErrorCodeList = new ArrayList(1);
        filterErrorCodeList.add(new Integer(38662));
        filterErrorCodeList.add(new Integer(39676));
        
        return filterErrorCodeList;
    }
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // Copied to finals for the anonymous class; the description is built only when the shared
        // writer asks for it, and it reads this bean's outputData at that time.
        final int flowNeid = neid;
        final Datainterface flowInputData = inputData;
        
        // 嵌套类
        TEWriteLogCommonImpl writeLog = new TEWriteLogCommonImpl()
        {
            @Override
            public String getOperationDescribtion()
            {
                return addProtectionToString(flowNeid, flowInputData);
            }
        };
        
        writeLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    private String addProtectionToString(int neid, Datainterface inputData)
    {
        // With no result rows the description is empty.
        if(outputData == null || this.outputData.getBussinessParams() == null){
            return "";
        }
        int rowCount = outputData.getBussinessParams().getRowParamsCount();
        
        StringBuffer strBuf = new StringBuffer();
        
        Param[] params1 = inputData.getBussinessParams().getRowParams(0).getParam();
        Param neIdParam = Datainterface.getParam(params1, "neId");
        // neId from the request picks the resource set, while the board name below uses the neid
        // argument.
        int neId = Integer.parseInt(neIdParam.getValue());
        
        // 资源文件
        StringBuffer queryFlowfilePath = new StringBuffer(30);
        queryFlowfilePath.append("ip")
        .append(File.separator)
        .append("ngwdm")
        .append(File.separator)
        .append(TEPathManager.RESOURCE_PROFILE_PATH)
        .append(File.separator)
        .append("qos")
        .append(File.separator)
        .append("qosloginres_")
        .append(TESysManagerBean.getInstance().getlanguage())
        .append(".ini");
        // The path has the form ip/ngwdm/<profile path>/qos/qosloginres_<language>.ini, using the
        // system's current language.
        res = TEGetFilePath.getResource(neId, queryFlowfilePath);
        
        
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // Here the slot is read by name, whereas performBussinessProcess reads it by position.
        String slotid = rParams[0].getParam("slotid").getValue();
        int slot = Integer.parseInt(slotid);
        
        // The text starts with "<board label>:<shelf board name>;", followed by one entry per row.
        strBuf.append(res.getString("board"))
                .append(':')
                .append(TEBoardUtil.getShelfBoardName(neid, slot))
                .append(";");
        
        for(int i = 0; i < rowCount; i++)
        {
            // Every row of the merged result is listed, including a trailing error row; that row
            // has no flowtype, so it stays "-", logs the missing-portid message and adds no text.
            Param[] params = outputData.getBussinessParams().getRowParams(i).getParam();
            
            String flowType = "-";
            if (Datainterface.getParam(params, "flowtype") != null){
                flowType = Datainterface.getParam(params, "flowtype").getValue();
            }
            
            
            String vbid = "-";
            if (Datainterface.getParam(params, "vbid") != null){
                vbid = Datainterface.getParam(params, "vbid").getValue();
            }
            
            String priority = "-";
            if (Datainterface.getParam(params, "priority") != null){
                priority = Datainterface.getParam(params, "priority").getValue();
            }
            
            Param labelParam = Datainterface.getParam(params, "label");
            // A missing label shows as "-".
            String lable =labelParam==null ? "-" : labelParam.getValue();
            String portname = "";
            
            
            // Flow types 6 and 7 get no port name.
            if(!"6".equals(flowType) && !"7".equals(flowType)) //不是6。7，查询端口
            {
                Param portIdParam = Datainterface.getParam(params, "portid");
                if (portIdParam != null){
                    int port = Integer.parseInt(portIdParam.getValue());
                    // Port ids above 0x8000 name a VCTRUNK counted from 0x8000: 0x8003 (32771)
                    // gives VCTRUNK3, 5 gives port5, and 0x8000 itself gives port32768.
                    if(port > 0x8000)
                    {
                        
                        portname = "VCTRUNK" + (port - 0x8000);
                    }
                    else
                    {
                        portname = "port" + port;
                    }
                    
                }else{
                    TELogFactory.getNormalLogger().info("TEQueryFlowSuperBean.addProtectionToString() portIdParam is null!");
                }
            }
            
            String vlanID = "";
            if (Datainterface.getParam(params, "vlanid") != null){
                vlanID = Datainterface.getParam(params, "vlanid").getValue();
            }
            
            // Without a VLAN only types 1 and 2 are written. With a VLAN, types 1 and 2 also show
            // it and type 7 writes its label instead of a port. Type 6 is never written.
            if("".equals(vlanID))
            {
                if("1".equals(flowType))
                {
                    // Appends text like "<qostype label>:<port flow label>,<VB ID label>:-,<port
                    // label>:port5,<priority label>:-;".
                    strBuf.append(res.getString("qostype_Qostype"))
                    .append(":")
                    .append(res.getString("port_flow"))
                    .append(",")
                    .append(res.getString("VB ID"))
                    .append(":")
                    .append(vbid)
                    .append(",")
                    .append(res.getString("Port_name"))
                    .append(":")
                    .append(portname)
                    .append(",")
                    .append(res.getString("flow_Pri"))
                    .append(":")
                    .append(priority)
                    .append(";");
                }
                
                if("2".equals(flowType))
                {
                    strBuf.append(res.getString("qostype_Qostype"))
                    .append(":")
                    .append(res.getString("port_vlan_flow"))
                    .append(",")
                    .append(res.getString("VB ID"))
                    .append(":")
                    .append(vbid)
                    .append(",")
                    .append(res.getString("Port_name"))
                    .append(":")
                    .append(portname)
                    .append(",")
                    .append(res.getString("flow_Pri"))
                    .append(":")
                    .append(priority)
                    .append(";");
                }
            }
            else
            {
                
                if("1".equals(flowType))
                {
                    strBuf.append(res.getString("qostype_Qostype"))
                    .append(":")
                    .append(res.getString("port_flow"))
                    .append(",")
                    .append(res.getString("VB ID"))
                    .append(":")
                    .append(vbid)
                    .append(",")
                    .append(res.getString("Port_name"))
                    .append(":")
                    .append(portname)
                    .append(",")
                    .append(res.getString("VLAN ID"))
                    .append(":")
                    .append(vlanID)
                    .append(",")
                    .append(res.getString("flow_Pri"))
                    .append(":")
                    .append(priority)
                    .append(";");
                }
                
                if("2".equals(flowType))
                {
                    strBuf.append(res.getString("qostype_Qostype"))
                    .append(":")
                    .append(res.getString("port_vlan_flow"))
                    .append(",")
                    .append(res.getString("VB ID"))
                    .append(":")
                    .append(vbid)
                    .append(",")
                    .append(res.getString("Port_name"))
                    .append(":")
                    .append(portname)
                    .append(",")
                    .append(res.getString("VLAN ID"))
                    .append(":")
                    .append(vlanID)
                    .append(",")
                    .append(res.getString("flow_Pri"))
                    .append(":")
                    .append(priority)
                    .append(";");
                }
                
                if("7".equals(flowType))
                {
                    // The "Label ID" caption is fixed text and is not taken from the resource
                    // file.
                    strBuf.append(res.getString("qostype_Qostype")).append(':')
                    .append(res.getString("exp_label_flow"))
                    .append(",Label ID:")
                    .append(lable)
                    .append(',')
                    .append(res.getString("flow_Pri"))
                    .append(':')
                    .append(priority)
                    .append(';');
                }

            }
            
        }
        
        return strBuf.toString();
    }
    
    // 得到第一轮要执行的TBE操作列表
    protected abstract List getTBEOperationList();
    
    // 根据第一轮得到的VlanId数据来获得flow type
    protected abstract void setVlanParam(RowParams rowparams, Output[] tempOutput, int k);
}
