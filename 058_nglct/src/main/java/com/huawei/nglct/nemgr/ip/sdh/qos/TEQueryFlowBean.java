/*
 * Queries the Ethernet flows of a network element in two rounds and merges the replies into one
 * row per flow. performBussinessProcess sends four port-flow query commands built from the input.
 * structureSecondlyData then clones the two flow-type and flow-action command templates once for
 * each flow id found in those replies, and the clones are sent as a second batch. handleMessage
 * converts the replies through TEFlowData, folds the CAR, CoS and shaping bindings of each flow
 * into one row, and fills in port, VLAN and flow type from the first-round outputs kept in
 * firstOperList. The result is held in the inherited outputData field, which writeLog turns into
 * operation-log text through addProtectionToString.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryFlowBean extends TENEExplorerBean
{
    /**
     * Localized label bundle for the log text; it is null until addProtectionToString loads it,
     * and it is reloaded on every call.
     */
    private TEResourceUtil res = null;
    /**
     * Part and parameter names used to read the flow id, QoS type, QoS parameter id and flow type
     * from command outputs and converted rows.
     */
    private static final String SOURCE_FLOW_ID = "flowid";
    private static final String SOURCE_QOS_TYPE = "qostype";
    private static final String SOURCE_PARA_ID = "paraid";
    private static final String SOURCE_FLOW_TYPE = "flowtype";
    /**
     * Values of the qostype column; each one picks which bound id of TEFlowData handleMessage
     * sets, and any other value sets none.
     */
    private static final int TYPE_OF_CAR = 1;
    private static final int TYPE_OF_COS = 2;
    private static final int TYPE_OF_SHAPING = 3;
    /**
     * Timeout passed to sendCommand for every batch, in whatever unit TENECommMgr uses.
     */
    private static final int TIME_OUT = 10;
    /**
     * First-round operations, set in performBussinessProcess. handleMessage reads them again to
     * fill in port and VLAN data, so it depends on performBussinessProcess having run first on the
     * same instance.
     */
    private ArrayList firstOperList;
    @Override
    public Datainterface performBussinessProcess(
                        int neid,
                        SubFunc subFunc, 
                        Datainterface inputData1, 
                        Datainterface memeryData, 
                        String user, 
                        String ipAddress)
    {
        try
        {
            // Stores the call's arguments in inherited fields, because handleMessage, writeLog and
            // addProtectionToString read these fields rather than their own parameters.
            this.neid = neid;
            subfunc = subFunc;
            inputData = inputData1;
            
            //第一次发送的命令名称集合
            ArrayList firstOperationNameList = new ArrayList();
            // A fresh result object for each call, so rows from an earlier call are never
            // returned; each branch below either replaces it or sets an error message on it.
            outputData = new Datainterface();
            
            //第一次查询
            firstOperationNameList.add("NSCMD_ETHN_GET_PORTFLOW");
            // Each of these four commands returns outputs that carry a flowid part, and later
            // steps also read the portid, vlanid and svlanid parts from them.
            firstOperationNameList.add("NSCMD_ETHN_GET_PORTVLANFLOW");
            firstOperationNameList.add("NSCMD_ETHN_GET_PORTSVLANFLOW");
            firstOperationNameList.add("NSCMD_ETHN_GET_PORTCSVLANFLOW");

            //将输入数据转化为命令集合
            firstOperList = TEDataConverter.convertToOperation(subFunc, inputData1, neid, firstOperationNameList);
            //发送消息到NE
            int firstResult = sendMessage(neid, firstOperList);
            
            //判断NE是否正确返回
            if(firstResult == 0)
            {
                //第二次发送的命令名称集合
                ArrayList secondOperNameList = new ArrayList();
                
                //第二次查询
                secondOperNameList.add("NSCMD_ETHN_GET_FLOWTYPE");
                // These are only templates. structureSecondlyData replaces the list's content with
                // one clone per flow id before anything is sent.
                secondOperNameList.add("NSCMD_ETHN_GET_FLOW_ACTION");
                
                //将输入数据转化为命令集合
                ArrayList secondOperList= TEDataConverter.convertToOperation(subFunc, inputData1, neid, secondOperNameList);
                //二次组织查询数据包
                if(this.structureSecondlyData(firstOperList, secondOperList))
                {
                    //发送消息到NE
                    int secondResult1 = sendMessage(neid, secondOperList);
                    //判断NE是否正确返回
                    if(secondResult1 == 0)
                    {
                        //处理消息
                        this.handleMessage(neid, secondOperList, subFunc, getFilterErrorCodeList());
                    }
                    else
                    {
                        //根据错误码获取错误信息
                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult1));
                    }                 
                }
                else
                {
                    //处理消息
                    this.handleMessage(neid, firstOperList, subFunc, getFilterErrorCodeList());
                }                         
            }
            else
            {
                //根据错误码获取错误信息
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));
            }
            
            //写日志
            if(isNeedOperationlog())
            {
                // Runs on the success and the error paths alike, logging whatever outputData holds
                // at this point.
                this.writeLog(neid, subfunc, inputData1, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            //记录异常日志
            TELogFactory.getNormalLogger().error(
            "TEQueryFlowBean.performBussinessProcess() fail!", e);
        }
        
        // If an exception is thrown, it is only logged, and the outputData built so far is
        // returned without an error message.
        return outputData;
    }
    /**
     * 发送消息到NE
     * @param neid 网元ID
     * @param operList 需要发送的命令集合
     * @return 错误码
     * */
    @Override
    public int sendMessage(int neid, ArrayList operList)
    {
        int retCode = 0;
        
        // Sends the whole list as one batch. structureSecondlyData and handleMessage later call
        // getOutput() on these same Operation objects, so the replies are expected to be attached
        // to them.
        OperationResult result =  TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
        
        // A null result leaves retCode at 0, the same value callers treat as success.
        if(null != result)
        {
            retCode = result.retCode;
        }
        
        return retCode;
    }
    /**
     * 二次组织查询数据包
     * @param parentOperationList 父类命令
     * @param childOperationList 子类命令
     * @return 是否需要二次发送请求 True：需要发送二次请求；False：不需要发送二次请求
     * */
    public boolean structureSecondlyData(ArrayList parentOperationList, ArrayList childOperationList)
    {
        //如果父类命令集合为空则返回false
        if(parentOperationList.size() == 0)
            return false;
        
        //缓存数组
        List tempList = new ArrayList();
        //初始化标记
        int nullIdCount = 0;
        // For each parent output whose flowid is not null, one clone of every child template is
        // made. For example, parents with outputs [flow 5, flow 7] and [null] plus two templates
        // give four child operations, and the method returns true. An empty parent list has
        // already returned false without touching the child list.
        int size = parentOperationList.size();
        for (int i = 0; i < size; i++)
        {
            Operation parentOperation = (Operation)parentOperationList.get(i);
            Output[] outPutArray = parentOperation.getOutput();
            // Counts this parent's outputs that have no flowid. A parent whose outputs all lack
            // one, including a parent with no outputs at all (0 equals 0), counts as having no
            // flows.
            int count = 0;
            for(int j = 0; j < outPutArray.length; j++)
            {
                // getPart is used directly on the result, so every output must contain a flowid
                // part; only its value may be null.
                String flowid = outPutArray[j].getPart(SOURCE_FLOW_ID).getValue();
                //如果父类无flowid则不需要组装二次查询命令
                if(flowid == null)
                {
                    count++;
                }
                else
                {
                    int length = childOperationList.size();
                    for(int k = 0; k < length; k++)
                    {
                        // Cloning gives each flow its own operation; setting flowid on the shared
                        // template would overwrite the id of every earlier flow.
                        Operation childOperation = (Operation)((Operation)childOperationList.get(k)).clone();
                        childOperation.getInput().setPartValue(SOURCE_FLOW_ID, flowid);
                        tempList.add(childOperation);
                    }
                }
            }

            if(count == outPutArray.length)
            {
                nullIdCount++;
            }
        }
        
        //清空下属列表
        childOperationList.clear();
        //将缓存的命令加入到下属列表
        childOperationList.addAll(tempList);
        //所有父类命令的flowID均为null时才不需要二次发送请求
        //返回值 True：需要发送二次请求；False：不需要发送二次请求
        if(nullIdCount==size)
        {
            // When every parent lacked flow ids, the child list has just been emptied, and the
            // caller then processes the first-round replies instead.
            return false;
        }
        return true;
    };
    /**
     * 处理消息
     * @param neid 网元ID
     * @param operList 消息数据
     * @param subfunc 子功能名称
     * @param errorcodeList 需要过滤的错误码
     * */
    @Override
    public void handleMessage(int neid, ArrayList operList, SubFunc subfunc, ArrayList errorcodeList)
    {
        //outputData赋值
        this.outputData = TEFlowData.convertToDatainterface(neid, subfunc, operList, errorcodeList);
        
        // If the conversion returns null or has no business params, outputData stays exactly as
        // returned and no merging happens.
        if (null != outputData && null != outputData.getBussinessParams())
        {
            //缓存数组
            RowParams rowparams = null;
            Param param = null;
            
            //一次和二次操作记录合并
            int size = outputData.getBussinessParams().getRowParamsCount();
            // Keyed by the Integer flow id; each value collects the bound CAR, CoS and shaping ids
            // of one flow.
            Map flowDataMap = new HashMap(size);
            
            //单个流的多条记录（car，cos，shaping）合并成一条
            for(int i = size - 1; i >= 0; i--)
            {
                //标记该流是否重复
                boolean idIsExist = true;
                // Rows are walked from last to first, so the highest-index row of a flow is kept
                // and lower-index rows of the same flow are set to null after their QoS id is
                // merged. For example, row 0 (flow 5, CAR 11) and row 1 (flow 5, CoS 12) leave
                // only row 1, carrying CAR 11 and CoS 12.
                rowparams = outputData.getBussinessParams().getRowParams(i);
                //无数据则不进行数据转换
                if(rowparams.getParam().length == 0)
                {
                    // Empty rows are left in place here and are dropped by the length check in the
                    // second pass.
                    continue;
                }
                
                //流id作为Key值
                param = Datainterface.getParam(rowparams.getParam(), SOURCE_FLOW_ID);
                // The flow id is parsed with new Integer, so a non-numeric value throws, and the
                // exception reaches the catch in performBussinessProcess.
                String flowId = param.getValue();
                //创建或更新流数据
                TEFlowData flowData =  (TEFlowData)flowDataMap.get(new Integer(flowId));
                //第一次合并创建流数据
                if(flowData == null)
                {
                    flowData = new TEFlowData();
                    idIsExist = false;
                }
                
                //Qos类型（Car=1 cos=2 shaping=3）
                param = Datainterface.getParam(rowparams.getParam(), SOURCE_QOS_TYPE);
                // An empty qostype means the row has no QoS binding. The flow is still registered
                // so the second pass finds an entry for it, and a repeat row for the same flow is
                // set to null.
                if("".equals(param.getValue()))
                {
                   //流不存在
                   if(!idIsExist)
                   {
                       //将流数据放入缓存
                       flowDataMap.put(new Integer(flowId), flowData);
                   }
                   else
                   {
                       //流存在则将当前条目置空
                       outputData.getBussinessParams().setRowParams(i, null);
                   }
                    
                   continue;
                }
                
                // Non-numeric qostype or paraid values throw here, in the same way as the flow id.
                int qosType = new Integer(param.getValue()).intValue();
                //QoSID
                param = Datainterface.getParam(rowparams.getParam(), SOURCE_PARA_ID);
                int idOfboundType = new Integer(param.getValue()).intValue();
                //将QoSID分类保存，方便后续合并流数据
                switch(qosType)
                {
                    // Placing default first does not change the switch; an unknown type just
                    // registers the flow below without setting any bound id.
                    default:
                        break;
                    case TYPE_OF_CAR:
                        flowData.setBoundCarId(idOfboundType);
                        break;
                    case TYPE_OF_COS:
                        flowData.setBoundCosId(idOfboundType);
                        break;
                    case TYPE_OF_SHAPING:
                        flowData.setBoundShapingId(idOfboundType);
                        break;
                }
                
                //更新流数据
                flowDataMap.put(new Integer(flowId), flowData);
                //标记重复流
                if(idIsExist)
                {
                    // Only repeat rows are removed; the kept row gets the merged ids in the second
                    // pass.
                    outputData.getBussinessParams().setRowParams(i, null);
                }
            }
            
            //暂时存储数据
            Datainterface temp = new Datainterface();
            // Collects the surviving rows. Because this pass also runs from last to first, temp
            // ends up in reverse index order; for example, surviving rows 0, 1 and 2 become 2, 1
            // and 0.
            temp.setBussinessParams(new BussinessParams());
            // The count still spans the slots set to null by the first pass, which is why the loop
            // checks for null.
            int rowParamsCount = outputData.getBussinessParams().getRowParamsCount();
            for(int i = rowParamsCount - 1; i>= 0; i--)
            {
                rowparams = outputData.getBussinessParams().getRowParams(i);
                if(rowparams != null&&rowparams.getParam().length != 0)
                {
                    param = Datainterface.getParam(rowparams.getParam(), SOURCE_FLOW_ID);
                    String flowId = param.getValue();
                    // vbid and priority are set to "-"; addProtectionToString prints these values
                    // in the log text.
                    rowparams.addParam("vbid", "-");
                    rowparams.addParam("priority", "-");
                    //往rowParams中添加flow的QOS
                    rowparams.addParam("boundCAR", ((TEFlowData)flowDataMap.get(new Integer(flowId))).getBoundCarId());
                    rowparams.addParam("boundCoS", ((TEFlowData)flowDataMap.get(new Integer(flowId))).getBoundCosId());
                    rowparams.addParam("boundShaping", ((TEFlowData)flowDataMap.get(new Integer(flowId))).getBoundShapingId());
                    param = Datainterface.getParam(rowparams.getParam(), SOURCE_FLOW_TYPE);
                    // Scans all first-round outputs; when several outputs share this flow id, the
                    // last match overwrites the port and VLAN fields.
                    int length = firstOperList.size();
                    for(int j = 0; j < length; j++)
                    {
                        //从第一次查询命令返回结果中解析相应的结果作为返回结果的数据
                        Output[] tempOutput = ((Operation)firstOperList.get(j)).getOutput();
                        int outputLength = tempOutput.length;
                        for(int k = 0; k < outputLength; k++)
                        {
                            // tempId may be null, and equals(null) is false, so outputs without a
                            // flow id never match.
                            String tempId = tempOutput[k].getPart(SOURCE_FLOW_ID).getValue();
                            if(flowId.equals(tempId))
                            {
                                // Relies on the converted row already containing portid, flowtype,
                                // vlanid and svlanid params.
                                rowparams.getParam("portid").setValue(tempOutput[k].getPart("portid").getValue());
                                // The flow type starts at 1 and changes according to which VLAN
                                // parts are non-empty: VLAN and SVLAN give 4, VLAN only gives 2,
                                // SVLAN only gives 3, and neither keeps 1. A missing part counts
                                // the same as an empty one.
                                rowparams.getParam("flowtype").setValue("1");
                                Part vlanIdPart = tempOutput[k].getPart("vlanid");
                                Part svlanIdPart = tempOutput[k].getPart("svlanid");
                                
                                if(vlanIdPart != null && !("".equals(vlanIdPart.getValue())))
                                {
                                    if(svlanIdPart != null && !("".equals(svlanIdPart.getValue())))
                                    {
                                        //4-QinQ流
                                        rowparams.getParam("flowtype").setValue("4");
                                        rowparams.getParam("svlanid").setValue(tempOutput[k].getPart("svlanid").getValue());
                                    }
                                    else
                                    {
                                        //2-VLAN流
                                        rowparams.getParam("flowtype").setValue("2");
                                        // The unused SVLAN id is shown as "-".
                                        rowparams.getParam("svlanid").setValue("-");
                                    }
                                    
                                    rowparams.getParam("vlanid").setValue(tempOutput[k].getPart("vlanid").getValue());
                                }
                                else
                                {
                                    //VLANID为空
                                    rowparams.getParam("vlanid").setValue("-");
                                    if(svlanIdPart != null && !("".equals(svlanIdPart.getValue())))
                                    {
                                        //3-仅有SVLAN的流
                                        rowparams.getParam("flowtype").setValue("3");
                                        rowparams.getParam("svlanid").setValue(tempOutput[k].getPart("svlanid").getValue());
                                    }
                                    else
                                    {
                                        //SVLANID为空
                                        rowparams.getParam("svlanid").setValue("-");
                                    }
                                }
                            }
                        }
                    }
                    // A row with no matching first-round output is still added, keeping its
                    // converted values plus the fields added above.
                    temp.getBussinessParams().addRowParams(rowparams);
                }
            }
            // Checks the last row by original index for errors. Entries after index 0 that repeat
            // the first error code, when that code is not "0", are removed, and the row is then
            // appended to temp.
            if(rowParamsCount > 0)
            {
                //添加错误码
                RowParams tempRowParam = outputData.getBussinessParams().getRowParams(rowParamsCount - 1);
                int errorCount = tempRowParam.getRowErrorsCount();
                if(errorCount > 0)
                {
                    String errCode = tempRowParam.getRowErrors(0).getErrorMessage().getErrorcode();
                    // Walks downward so that removals never shift entries not yet visited. For
                    // example, codes [A, A, B, A] with A not "0" become [A, B].
                    for(int z = tempRowParam.getRowErrorsCount() - 1; z >= 0; z--)
                    {
                        String tempErrCode = tempRowParam.getRowErrors(z).getErrorMessage().getErrorcode();
                        //错误码相同并且当前错误码非0
                        if(errCode != null && errCode.equals(tempErrCode) && z > 0 && !tempErrCode.equals("0"))
                        {
                            tempRowParam.removeRowErrors(tempRowParam.getRowErrors(z));      
                        }
                    }
                    temp.getBussinessParams().addRowParams(tempRowParam);
                }
            }
            //添加数据
            outputData.setBussinessParams(temp.getBussinessParams());
        }

        return;
    }
    /**
     * 过滤错误码集合
     * 获取过滤错误码集合
     * @return errorCodeList 过滤的错误码集合
     * */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList filterErrorCodeList = new ArrayList(1);
        // One code is filtered out of the replies when TEFlowData converts them.
        filterErrorCodeList.add(new Integer(38662));
        return filterErrorCodeList;
    }
    /**
     * 写日志
     * @param neid 网元ID
     * @param subfunc 子功能名称
     * @param inputData 输入的数据
     * @param user 操作用户
     * @param ipAddress 操作用户IP地址
     * @param outputData 输出的数据
     * */
    @Override
    public void writeLog(int neid,SubFunc subfunc,
            Datainterface inputData,String user,String ipAddress,Datainterface outputData)
    {    
    	 // An anonymous subclass whose getOperationDescribtion returns the text built by
    	 // addProtectionToString, so the shared log writer records the flow details.
    	 TEWriteLogCommonImpl writeLogForProtection=new TEWriteLogCommonImpl()
        {
        
        public String getOperationDescribtion()
        {
            return addProtectionToString();
               
        }
        
        };
        
        writeLogForProtection.writeLog(neid, subfunc,inputData, user, ipAddress, outputData);
    }

    // 获取写入日志的内容
    private String addProtectionToString()
    {
        // Reads the outputData and inputData fields, which are the objects performBussinessProcess
        // stored, not the parameters given to writeLog.
        int rowCount1 = outputData.getBussinessParams().getRowParamsCount();
        StringBuffer strBuf1 = new StringBuffer();
        //获取neid
        Param[] params1 = inputData.getBussinessParams().getRowParams(0).getParam();
        // The NE id for the resource path comes from the first input row's neId param, while the
        // board lookup below uses the neid field. parseInt throws on a missing or non-numeric
        // value.
        int neId = Integer.parseInt(Datainterface.getParam(params1, "neId").getValue());
        //获取资源文件
        StringBuffer filePath1 = new StringBuffer();

        // Builds a path of the form ip/sdh/<profile path>qos/qosloginres_<language>.ini; no
        // separator is added after RESOURCE_PROFILE_PATH.
        filePath1.append("ip")
                 .append(File.separator)
                 .append("sdh")
                 .append(File.separator)
                 .append(TEPathManager.RESOURCE_PROFILE_PATH)
                 .append("qos")
                 .append(File.separator)
                 .append("qosloginres_")
                 .append(TESysManagerBean.getInstance().getlanguage())
                 .append(".ini");
        this.res = TEGetFilePath.getResource(neId, filePath1);

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
       
        
        //获取单板号
        String slotid = rParams[0].getParam("slotid").getValue();
        // The slot comes from the first input row and must be numeric for parseInt.
        int slot1 = Integer.parseInt(slotid);
        //获取单板类型
        TEConfigurationDataMgr configurDataMgr = 
            TEConfigurationDataMgr.getInstance();
        // The board type leads to the board name, which forms the prefix; for example, slot 3
        // gives "<board label>:3-<name>;".
        int boardType = configurDataMgr.getBoard(neid, slot1).getBoardType();
        //获取单板名称
        String boardName = configurDataMgr.getBoardTypeName(neid,boardType);
        strBuf1.append(this.res.getString("board")).append(":")
               .append(slot1).append("-")
               .append(boardName).append(";");
        
        //添加各条流数据
        for (int i = 0; i < rowCount1; i++)
        {
            //获取Param数组
            Param[] params = (Param[])outputData.getBussinessParams().getRowParams(i).getParam();
            //记录流类型
            String flowType = Datainterface.getParam(params, "flowtype").getValue();
            //记录vbid
            String vbid = Datainterface.getParam(params, "vbid").getValue();
            //记录流级别
            String priority = Datainterface.getParam(params, "priority").getValue();
            //记录端口ID
            int port = Integer.parseInt(Datainterface.getParam(params, "portid").getValue());
            
            String portname="";
            // Ports above 32768 are named with the offset, so 32770 becomes "VCTRUNK2", while
            // 32768 itself stays "port32768".
            if (port>32768)
            {
                portname="VCTRUNK"+(port-32768);
            }
            else
            {
                portname="port"+port;
            }
            
            //记录单层VLAN流或QinQ流的VlanID
            String vlanID = Datainterface.getParam(params, "vlanid").getValue();
            
            //添加流
            //判断是单层VLAN流或QinQ流还是端口流
            //单层VLAN流或QinQ流
            if (!vlanID.equals(""))
            {
                // Only flow types 1 and 2 add text, so types 3 and 4 add nothing. A vlanid of "-"
                // set by handleMessage is non-empty, so such rows also take this branch and print
                // "-" as the VLAN ID.
                if (flowType.equals("1"))
                {
                    strBuf1.append(this.res.getString("qostype_Qostype")).append(":")
                           .append(this.res.getString("port_flow")).append(",")
                           .append(this.res.getString("VB ID")).append(":").append(vbid).append(",")
                           .append(this.res.getString("Port_name")).append(":").append(portname).append(",")
                           .append(this.res.getString("VLAN ID")).append(":").append(vlanID).append(",")
                           .append(this.res.getString("flow_Pri")).append(":").append(priority).append(";");
                }
                if (flowType.equals("2"))
                {
                    strBuf1.append(this.res.getString("qostype_Qostype")).append(":")
                           .append(this.res.getString("port_vlan_flow")).append(",")
                           .append(this.res.getString("VB ID")).append(":").append(vbid).append(",")
                           .append(this.res.getString("Port_name")).append(":").append(portname).append(",")
                           .append(this.res.getString("VLAN ID")).append(":").append(vlanID).append(",")
                           .append(this.res.getString("flow_Pri")).append(":").append(priority).append(";");
                }
            }
            else
            {
                //端口流
                if (flowType.equals("1"))
                {
                    // For a port flow the VLAN ID field is left out of the text.
                    strBuf1.append(this.res.getString("qostype_Qostype")).append(":")
                           .append(this.res.getString("port_flow")).append(",")
                           .append(this.res.getString("VB ID")).append(":").append(vbid).append(",")
                           .append(this.res.getString("Port_name")).append(":").append(portname).append(",")
                           .append(this.res.getString("flow_Pri")).append(":").append(priority).append(";");
                }
                
                if (flowType.equals("2"))
                {
                    strBuf1.append(this.res.getString("qostype_Qostype")).append(":")
                           .append(this.res.getString("port_vlan_flow")).append(",")
                           .append(this.res.getString("VB ID")).append(":").append(vbid).append(",")
                           .append(this.res.getString("Port_name")).append(":").append(portname).append(",")
                           .append(this.res.getString("flow_Pri")).append(":").append(priority).append(";");
                }
            
            }
                

        }
        
        // Every segment ends with ";", so the result is the board prefix followed by one segment
        // per printed flow.
        return strBuf1.toString();
    }
}
