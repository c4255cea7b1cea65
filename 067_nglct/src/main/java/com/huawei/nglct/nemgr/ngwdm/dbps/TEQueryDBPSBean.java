/*
 * Runs a two-stage network element query for protection groups and turns the replies into display
 * rows. The first batch of operations lists groups with a working slot and an optional protection
 * slot. For each slot it queues a state query, and records group IDs and "groupId-slotId" keys in
 * shared lists. The handler methods then reshape the replies of the named operations, using those
 * lists to tell working from protection boards. Only after that does handleMessage convert
 * operationList into outputData, so the handlers must run first.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses neid, subfunc, inputData, outputData and operationList, which are assigned here without
 * being declared, so they come from the parent class; the handlers read and change operationList
 * in place.
 */
public class TEQueryDBPSBean extends TECommonWriteLogBean
{
    /**
     * Keys of the form "groupId-slotId" for each working board found in the first reply; the
     * handlers check these to choose the "w" part names.
     */
    public List wbdList = new ArrayList();
    
    /**
     * Keys of the form "groupId-slotId" for protection boards, filled only when pslotid is not
     * "0"; a match here selects the "p" part names.
     */
    public List pbdList = new ArrayList();
    
    /** 错误码 */
    public static final int QUERY_NULL = 38662;
    
    /**
     * One of the codes that getFilterErrorCodeList passes to the converter so that the matching
     * rows are filtered.
     */
    public static final int QUERY_NULL_LEM18 = 42841;
    
    /** 错误码 未配置保护指示 */
    public static final  int NOT_CONFIGED_LEM18 = 42858;
    
    /** 错误码 非1800板配置信息 */
    public static final int NON_CONFIGURATION_1800 = 42853;
    
    /**
     * Board-type lookups for a slot on this element go through this shared instance.
     */
    public TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Group IDs taken from the first reply; each handler drops or ignores replies whose groupId is
     * not in this list.
     */
    private List bpsData = new ArrayList();
    
    public int DBPSSERPORT_INDEX = 5;
    
    /**
     * 执行业务处理
     * @param neid 网元ID
     * @param subFunc 子功能
     * @param inputData 消息体
     * @param memeryData  内存数据
     * @param user 用户名
     * @param ipAddress  主机IP
     * @return 返回OutputData
     */
    @Override
    public Datainterface  performBussinessProcess( int neid, SubFunc subFunc, 
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            //初始化
            this.neid = neid;      
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
           
            // Template for the per-slot state queries: groupId and slotid are set on its input
            // just before each clone is queued.
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_CFG_GET_DBPSPGSTATE");
        
           
            //第一步获取第一批操作，正常情况返回OPERLIST，异常情况返回相应ERROR消息,查询时输入数据可能为空
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // Nothing to send means nothing to show, so the result carries only the message for
            // code 0 and no log is written.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            //与网元交互向OPER填充输出数据
            int result = sendMessage(neid, operationList);
            // A non-zero result means the exchange itself failed, so the code is shown as the
            // error and no reply parsing happens.
            if (result == 0) //网元返回成功则处理页面显示数据
            {
                //网元返回错误公共处理，若无错误，错误列表字段为空
                Operation oper = (Operation)operationList.get(0);
                int errorCode = 0;
                // The first fault of the first output holds the code for the whole first
                // operation; any non-zero code skips the group processing and lets handleMessage
                // convert the replies as they are.
                errorCode = Integer.parseInt((oper.getOutput(0).getFault(0).getCode()));
                if (0 == errorCode)
                {
                    //业务处理
                    Output output = null;
                    ArrayList secondOperaionList = new ArrayList();
                    int m = oper.getOutputCount();
                    for (int i = 0; i < m; i++)
                    {
                       
                        // Each output of the first operation describes one protection group with
                        // its working slot (wslotid) and protection slot (pslotid).
                        output = oper.getOutput(i);
                        //保存bpsgroupid
                        String groupId = output.getPartValue("groupId");
                        operation.getInput().setPartValue("groupId", groupId);
                        bpsData.add(groupId);
                        //查询bpsgroupid下的板卡信息
                        String wSlotId = output.getPartValue("wslotid");
                        operation.getInput().setPartValue("slotid", wSlotId);
                        // Every queued state query is a clone of the same template, made right
                        // after groupId and slotid are set, so each one targets one slot of one
                        // group.
                        secondOperaionList.add(operation.clone());
                        //查询工作板信息
                        addMoreSecondOper(secondOperaionList, groupId);
                        String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, 
                                Integer.parseInt(wSlotId)));
                        Part part = new Part();
                        part.setName("wboardname");
                        part.setValue(boardName);
                        output.addPart(part);
                        //保存 workGroupid--slotid
                        wbdList.add(groupId + "-" + wSlotId);
                        
                        //查询保护板信息
                        String pSlotId = output.getPartValue("pslotid");
                        // A pslotid of "0" means there is no protection board: no query is queued,
                        // no p-parts are added and pbdList gets no entry for this group.
                        if ("0".equals(pSlotId))
                        {
                            continue;
                        }
                        operation.getInput().setPartValue("slotid", pSlotId);
                        secondOperaionList.add(operation.clone());
                        //封装板类型、框ID、框NAME、槽ID
                        boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, 
                                Integer.parseInt(pSlotId)));
                        part = new Part();
                        part.setName("pboardname");
                        part.setValue(boardName);
                        output.addPart(part);
                        part = new Part();
                        part.setName("pSubrackid");
                        part.setValue(String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, 
                                Integer.parseInt(pSlotId))));
                        output.addPart(part);
                        part = new Part();
                        part.setName("pSubrackname");
                        part.setValue(TEBoardUtil.getSubrackNameFromSlot(neid, 
                                Integer.parseInt(pSlotId)));
                        output.addPart(part);
                        part = new Part();
                        part.setName("pShowslotid");
                        part.setValue(String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, 
                                Integer.parseInt(pSlotId))));
                        output.addPart(part);
                        //保存 protectGroupid--slotid
                        pbdList.add(groupId + "-" + pSlotId);
                       
                    }
                    // The second batch is joined to operationList only if its send returns 0;
                    // otherwise the state handler finds no state operations and the display shows
                    // only the first batch.
                    if (secondOperaionList.size() > 0)
                    {
                        result = sendMessage(neid, secondOperaionList);
                        if (0 == result)
                        {
                            operationList.addAll(secondOperaionList);
                        }
                    }
                  //第二步获取业务状态
                    handleDBPSPGMSSNCP();
                    handleDBPSPortToBRAS();
                    handleDBPSCommChanl();
                    handleDBPSSerPort();
                    handleDBPSPGState();
                    handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
                }
                else
                {
                    // The first reply carries an error, so it goes to the converter unchanged,
                    // which takes the error and the filter list into account.
                    handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
                    
                }
            }
            else //失败直接报错
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));  
            }
            //写日志
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }       
        catch (Exception e)
        {
            // Any exception, including a NumberFormatException from a non-numeric slot or fault
            // code, is logged, and the caller gets null instead of an output.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }    
    /**
     * Empty here; because it is public and non-final, a subclass can override it to add more
     * operations to the second batch for a group.
     */
    public void addMoreSecondOper(ArrayList secondOperaionList, String groupId){}
    /**
     * 
     * 对第二批返回的数据进行处理
     * @param neid 网元ID
     * @param operationList 操作列表
     * @param subfunc 子功能
     * @param filterErrorCodeList 过滤的错误码
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, 
        ArrayList filterErrorCodeList)
    {
        //处理数据
    	outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, 
            filterErrorCodeList);
        
        //填充槽ID框ID
        RowParams rowparams = null;
        int wslotid = 0;
        int pslotid = 0;
        // outputData has just been replaced by the converter's result, so any error message set
        // earlier is dropped here.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0 ; i < len ; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            //若有错误码代表该行数据无法显示
            if (rowparams.getRowErrorsCount() > 0 
                    && !rowparams.getRowErrors(0).getErrorMessage().getErrorcode().equals("0"))
            {
                // Rows whose first error code is not "0" are left without the subrack and slot
                // parameters.
                continue;
            }
            //数据转换并显示
            wslotid = Integer.parseInt(rowparams.getParam("wslotid").getValue());
            // Both slot values must be numeric, or parseInt throws and the whole query returns
            // null.
            pslotid = Integer.parseInt(rowparams.getParam("pslotid").getValue());
            
            // Each raw slot number is turned into a subrack ID, a subrack name and a shown slot
            // ID, first for the working board and then for the protection board.
            rowparams.addParam(new Param("wSubrackid", String
                    .valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, wslotid))));
            rowparams.addParam(new Param("wSubrackname", TEBoardUtil.getSubrackNameFromSlot(neid, 
                    wslotid)));
            rowparams.addParam(new Param("wShowslotid", String.valueOf(TEBoardUtil
                            .getSlotIDFromSlot(neid, wslotid))));
            
            rowparams.addParam(new Param("pSubrackid", String
                .valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, pslotid))));
            rowparams.addParam(new Param("pSubrackname", TEBoardUtil.getSubrackNameFromSlot(neid, 
                pslotid)));
            rowparams.addParam(new Param("pShowslotid", String
            .valueOf(TEBoardUtil.getSlotIDFromSlot(neid, pslotid))));
        }
        
    }
    
    /**
     * Builds a fresh list of the six error codes that the converter is told to filter, the four
     * named constants plus two raw codes.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(TEQueryDBPSBean.QUERY_NULL));//为空代表没有业务  不显示
        errorCodeList.add(new Integer(TEQueryDBPSBean.QUERY_NULL_LEM18));//LEM18为空代表该板没有配置的动态业务
        errorCodeList.add(new Integer(TEQueryDBPSBean.NOT_CONFIGED_LEM18));//没有配置保护指示 不显示
        errorCodeList.add(new Integer(TEQueryDBPSBean.NON_CONFIGURATION_1800));//非1800
        errorCodeList.add(new Integer(38737));
        errorCodeList.add(new Integer(37898));
        return errorCodeList;
    }
    
    /**
     * Replaces the single port-to-BRAS operation with one operation per reply of a known group,
     * each carrying a wbras or pbras part that packs the slot, board name, port and placement into
     * one string.
     */
    public  void handleDBPSPortToBRAS()
    {

        Operation operation = getOperationByName("NSCMD_ETHN_CFG_GET_DBPSPORTTOBRAS");
        if(null == operation)
        {
            return;
        }
        int errorCode = 0;
        // The fault of the first output decides for the whole operation; if it is non-zero, the
        // outputs are left untouched.
        errorCode = Integer.parseInt((operation.getOutput(0).getFault(0).getCode()));

        if (0 == errorCode)
        {
            //业务处理
            Output output = null;
            String groupId = null;
            StringBuffer sb = null;
            // Walking from the last output to the first keeps the lower indexes valid while
            // removeOutput(i) shrinks the list.
            for (int i = operation.getOutputCount() - 1; i >= 0; i--)
            {
                output = operation.getOutput(i);
                //获取板类型信息
                groupId = output.getPartValue("groupId");
                if (bpsData.contains(groupId))
                {
                    // The clone is emptied and then given only this reply, so each matching reply
                    // becomes its own operation at the end of operationList.
                    Operation oper = (Operation)operation.clone();
                    oper.clearOutput();
                    int slotId = Integer.parseInt(output.getPartValue("slotid"));
                    String boardName = mgr.getBoardTypeName(neid, 
                            mgr.getBoardType(neid, slotId));
                    //取出前四个字节，获得端口号
                    byte[] bytes = output.getPartValue("bras").getBytes();
                    byte[] bTmp = new byte[4];
                    // The port number is the first four bytes of the bras value, taken from
                    // String.getBytes with the platform charset and read as a positive int; a
                    // value shorter than four bytes makes arraycopy throw.
                    System.arraycopy(bytes, 0, bTmp, 0, 4);
                    String portId =  String.valueOf(IOStreamConvertor.readPositiveInt(bTmp, 0));
                    sb = new StringBuffer();
                    // For slot 12 and port 3 the value is "12-<board name>-3-<subrack id>-<subrack
                    // name>-<shown slot id>".
                    sb.append(slotId).append("-").append(boardName).append("-").append(portId).append("-");
                    sb.append(TEBoardUtil.getSubrackIDFromSlot(neid, slotId)).append("-");
                    sb.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotId)).append("-");
                    sb.append(TEBoardUtil.getSlotIDFromSlot(neid, slotId));
                    
                    Part part = new Part();
                    // The part is named after the list that holds "groupId-slotId"; the protection
                    // check comes second, so its name wins if both lists match.
                    if (wbdList.contains(groupId + "-" + slotId))
                    {
                        part.setName("wbras");
                    }
                    if (pbdList.contains(groupId + "-" + slotId))
                    {
                        part.setName("pbras");
                    }
                    part.setValue(sb.toString());
                    output.addPart(part);
                    oper.addOutput((Output)output.clone());
                    operationList.add(oper);
                }
                // Every output is removed from the original operation, whether or not it matched,
                // so only the per-reply clones remain to be shown.
                operation.removeOutput(i);
            }
        }
    }
    
    /**
     * Works like handleDBPSPortToBRAS, but the port is the comm value as given, and the parts are
     * named wcomm or pcomm.
     */
    public void handleDBPSCommChanl()
    {
        Operation operation = getOperationByName("NSCMD_ETHN_CFG_GET_DBPSCOMMCHANL");
        if(null == operation)
        {
            return;
        }
        int errorCode = 0;
        errorCode = Integer.parseInt((operation.getOutput(0).getFault(0).getCode()));

        if (0 == errorCode)
        {
            //业务处理
            Output output = null;
            String groupId = null;
            StringBuffer sb = null;
            for (int i = operation.getOutputCount() - 1; i >= 0; i--)
            {
                output = operation.getOutput(i);
                //获取板类型信息
                groupId = output.getPartValue("groupId");
                if (bpsData.contains(groupId))
                {
                    Operation oper = (Operation)operation.clone();
                    oper.clearOutput();
                    int slotId = Integer.parseInt(output.getPartValue("slotid"));
                    String boardName = mgr.getBoardTypeName(neid, 
                            mgr.getBoardType(neid, slotId));
                    
                    String portId =  output.getPartValue("comm");
                    sb = new StringBuffer();
                    sb.append(slotId).append("-").append(boardName).append("-").append(portId).append("-");
                    sb.append(TEBoardUtil.getSubrackIDFromSlot(neid, slotId)).append("-");
                    sb.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotId)).append("-");
                    sb.append(TEBoardUtil.getSlotIDFromSlot(neid, slotId));
                    
                    Part part = new Part();
                    if (wbdList.contains(groupId + "-" + slotId))
                    {
                        part.setName("wcomm");
                    }
                    if (pbdList.contains(groupId + "-" + slotId))
                    {
                        part.setName("pcomm");
                    }
                    part.setValue(sb.toString());
                    output.addPart(part);
                    oper.addOutput((Output)output.clone());
                    operationList.add(oper);
                }
                operation.removeOutput(i);
            }
        }
    }
    
    /**
     * Decodes each known group's serport value, a run of four-byte port numbers counted by
     * serportnum, into a comma-separated list held in a wserport or pserport part on a one-output
     * clone.
     */
    public void handleDBPSSerPort()
    {
        Operation operation = getOperationByName("NSCMD_ETHN_CFG_GET_DBPSSERPORT");
        if(null == operation)
        {
            return;
        }
        int errorCode = Integer.parseInt((operation.getOutput(0).getFault(0).getCode()));

        if (0 == errorCode)
        {
            //业务处理
            Output output = null;
            String groupId = null;
            StringBuffer sb = null;
            for (int i = operation.getOutputCount() - 1; i >= 0; i--)
            {
                output = operation.getOutput(i);
                groupId = output.getPartValue("groupId");
                if (bpsData.contains(groupId))
                {
                    Operation oper = (Operation)operation.clone();
                    oper.clearOutput();
                    int slotId = Integer.parseInt(output.getPartValue("slotid"));
                    int num = Integer.parseInt(output.getPartValue("serportnum"));
                    sb = new StringBuffer();
                    byte[] bValue = output.getPartValue("serport").getBytes();
                    int nCount = 4;
                    // With serportnum 2, nParaSize is 8, so the loop reads bytes 0-3 and 4-7 and
                    // builds "a,b,"; with 0 it reads nothing.
                    int nParaSize = nCount * num;
                    int nPos = 0;
                    while (nPos + nCount <= nParaSize)
                    {
                        byte[] bTmp = new byte[4];
                        System.arraycopy(bValue, nPos  +  0, bTmp, 0, 4);
                        int portId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                        sb.append(portId).append(",");
                        nPos = nPos + nCount;
                    }
                    Part part = new Part();
                    if (wbdList.contains(groupId + "-" + slotId))
                    {
                        part.setName("wserport");
                    }
                    if (pbdList.contains(groupId + "-" + slotId))
                    {
                        part.setName("pserport");
                    }
                    // The trailing comma is cut off, and an empty buffer gives "".
                    part.setValue(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                    output.addPart(part);
                    oper.addOutput((Output)output.clone());
                    operationList.add(oper);
                }
                operation.removeOutput(i);
            }
        }
    }
    
    /**
     * Rewrites the portlist of each known group's reply in place, turning num four-byte port
     * numbers into a comma-separated string; unlike the other handlers, it keeps all outputs and
     * adds no operations.
     */
    public void handleDBPSPGMSSNCP()
    {
        Operation operation = getOperationByName("NSCMD_ETHN_CFG_GET_DBPSPORTTOMSSNCP");
        if(null == operation)
        {
            return;
        }
        int errorCode = Integer.parseInt((operation.getOutput(0).getFault(0).getCode()));
        if (0 == errorCode)
        {
            //业务处理
            Output output = null;
            String groupId = null;
            int num = 0;
            StringBuffer sb = null;
            for (int i = operation.getOutputCount() - 1; i >= 0; i--)
            {
                output = operation.getOutput(i);
                groupId = output.getPartValue("groupId");
                // num is parsed before the group check, so every output needs a numeric num,
                // including those of unknown groups that are then skipped.
                num = Integer.parseInt(output.getPartValue("num"));
                
                if (!bpsData.contains(groupId))
                {
                    continue;
                }
                sb = new StringBuffer();
                byte[] bValue = output.getPartValue("portlist").getBytes();
                int nCount = 4;
                int nParaSize = nCount * num;
                int nPos = 0;
                while (nPos + nCount <= nParaSize)
                {
                    byte[] bTmp = new byte[4];
                    System.arraycopy(bValue, nPos  +  0, bTmp, 0, 4);
                    int portId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    sb.append(portId).append(",");
                    nPos = nPos + nCount;
                }
                // The raw bytes are overwritten by text, for example "1,4,9" for three ports.
                output.setPartValue("portlist", 
                    sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
            }
        }
    }
    
    /**
     * Goes over every state operation from the second batch, not just the first, because one is
     * queued per slot.
     */
    public void handleDBPSPGState()
    {
        int m = operationList.size();
        for(int j = 0; j < m; j++)
        {
            Operation operation = (Operation)operationList.get(j);
            // This match is case-sensitive, unlike getOperationByName.
            if (!operation.getName().equals("NSCMD_ETHN_CFG_GET_DBPSPGSTATE"))
            {
                continue;
            }
            int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            
            if (0 == errorCode)
            {
                //业务处理
                Output output = null;
                String groupId = null;
                String slotId = null;
                for (int i = operation.getOutputCount() - 1; i >= 0; i--)
                {
                    output = operation.getOutput(i);
                    //获取板类型信息
                    groupId = output.getPartValue("groupId");
                    if (!bpsData.contains(groupId))
                    {
                        // State replies for groups not in the first reply are removed, so they
                        // give no rows.
                        operation.removeOutput(i);
                        continue;
                    }
                    slotId = output.getPartValue("slotid");
                    // Renaming the status part to wstatus or pstatus tells which column a state
                    // belongs in; a protection match is renamed last.
                    if (wbdList.contains(groupId + "-" + slotId))
                    {
                        output.getPart("status").setName("wstatus");
                    }
                    if (pbdList.contains(groupId + "-" + slotId))
                    {   
                        output.getPart("status").setName("pstatus");
                    }
                }
            }
        }
    }

  

    /**
     * 根据操作名获取操作
     * @param operName 操作名
     * @return 返回操作列表中操作名为operName的操作
     */
    private Operation getOperationByName(String operName)
    {
        Operation operation = null;
        Operation result = null;
        // Returns the first operation whose name matches operName without regard to case, skipping
        // null entries; if none matches it returns null, and each handler then does nothing.
        int m = operationList.size();
        for(int j = 0; j < m; j++)
        {
            operation = (Operation)operationList.get(j);
            if ((operation != null) 
                && operation.getName().equalsIgnoreCase(operName))
            {
                result = operation;
                break;
            }
        }
        return result;
    }
}
