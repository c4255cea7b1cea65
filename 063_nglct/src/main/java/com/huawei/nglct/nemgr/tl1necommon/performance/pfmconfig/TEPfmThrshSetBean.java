/*
 * Sends performance-threshold settings to a network element as TL1 commands, and on success writes
 * the new values into the element's cached threshold lists. performBussinessProcess records the
 * element's name, runs the base-class flow and then refreshes the cache. During that flow
 * convertToTL1Operation expands each input row into one operation per AID and per command name,
 * and convertPartValue fills the message fields. Conversion leaves its last threshold and AID type
 * in fields, which handleErrorData and getBoardStructFromAID later read.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.pfmconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1PfmBsEvent;
import com.huawei.nglct.tl1.nemanager.TETL1PfmEventsDataLoader;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 *
 * 性能阈值设置下发bean类
 *
 *
 */
public class TEPfmThrshSetBean extends TETL1NEExplorerBean
{
    /**
     * Last THLEV value parsed by convertPartValue, reported by handleErrorData; stays -1 until a
     * THLEV part has been converted.
     */
    private long thrsValue =-1;
    
    /**
     * Name of the element being configured, set before the base flow runs so error rows can name
     * it.
     */
    private String errorMonObj = "";
    
    /**
     * aidType of the row most recently passed to changeMod2; getBoardStructFromAID appends it
     * after the port name.
     */
    private String mod2Name = "";

    /**
     *  重写父类performBussinessProcess方法
     * @param neid NE对象id
     * @param subFunc  SubFunc对象
     * @param inputData 业务处理输入数据
     * @param memeryData 业务处理所依赖的对象
     * @param user         用户名
     * @param ipAddress  用户IP
     * @return 业务处理输出数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        Datainterface outputData =null;
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        // Must be set before super.performBussinessProcess, because handleErrorData is called
        // during that flow and reads errorMonObj.
        this.errorMonObj = ne.getNEName();
        outputData = super.performBussinessProcess(neid, subFunc, inputData, memeryData,user,ipAddress);
        // The cache is touched only after the result is known; updatePfmThrsDataMap skips it
        // unless the error code is "0".
        updatePfmThrsDataMap(ne, inputData, outputData);
        return outputData;
    }
    
    
    /**
     * 更新对应的数据Map
     * @param neObj NE对象
     * @param inputData 业务输入数据
     * @param outData 业务处理结果数据
     */
    private void updatePfmThrsDataMap(TETL1NE neObj, Datainterface inputData, Datainterface outData) {
        int slotID = -1;
        int cpType = -1;
        /*获取业务输入数据*/
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        if (rParams == null || rParams.length == 0 || rParams[0] == null)
        {
            return;
        }
        /*业务处理失败时不更新*/
        if (!outData.getErrorMessage().getErrorcode().equals("0"))
        {
            return;
        }
        // The slot is taken from the first row only, so all rows are assumed to target the same
        // board.
        slotID = Integer.parseInt(rParams[0].getParam("slotid").getValue());
        cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        Hashtable dataMap = neObj.getPfmThrsDataMap();
        if (null != dataMap)
        {
            // The cache is keyed by board type, so an int key is autoboxed; a board type with no
            // entry yields null, which updatePfmThrsDataList ignores.
            ArrayList list = (ArrayList)dataMap.get(cpType);
            int len = rParams.length;
            for (int j = 0; j < len; j++)
            {
                // A missing or non-numeric peid, period or curValue throws NumberFormatException
                // and stops the update midway.
                int peid = Integer.parseInt(rParams[j].getParam("peid").getValue());
                int is15mor24h = Integer.parseInt(rParams[j].getParam("period").getValue());
                long thrValue = Long.parseLong(rParams[j].getParam("curValue").getValue());
                updatePfmThrsDataList(list, peid, is15mor24h, thrValue);
            }                
        }
    }

    /**
     * 更新对应的阈值数据列表中的"当前阈值"
     * @param list 阈值数据列表
     * @param peid peid
     * @param is15mor24h 15mor24h
     * @param thrValue 当前阈值
     */
    private void updatePfmThrsDataList(ArrayList list, int peid, int is15mor24h, long thrValue)
    {
        if (list == null) 
        {
            return;
        }
        TEPfmThrshRecord record = null;
        int size = list.size();
        // Only the first record whose peid and period both match is updated; a row with no match
        // changes nothing.
        for (int i = 0; i < size; i++)
        {
            record = (TEPfmThrshRecord)list.get(i);
            if(record.getPeID() == peid && record.getIs15mor24h() == is15mor24h)
            {
                record.setThrValue(thrValue);
                break;
            }
            
        }
    }
    
    /**
     * 重写convertToTL1Operation方法
     *
     * @param subfunc 命令字
     * @param inputData 输入数据
     * @param tl1Definitions TL1命令库对象
     * @param tl1OperNameList TL1Oper命令名List，若该参数为NULL，则基类自行构造TL1Opername的ArrayList
     *                                          若该参数不为NULL，则基类直接用接下传递的tl1OperNameList构造TL1Oper List
     * @return TL1Operation列表
     */
    @Override
    public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,ArrayList tl1OperNameList)
    {
        BussinessParams businessparams =  inputData.getBussinessParams();
        ArrayList       tl1OperList = new ArrayList();
        TL1Operation    tl1Operation = null;
        InMsg           inputMsg = null;
        RowParams       rowparams = null;
        ArrayList tl1List = tl1OperNameList;
        // With no supplied names, one command name is taken from each QX mapping of the
        // sub-function, in mapping order.
        if (null == tl1OperNameList)
        {
            tl1List = new ArrayList();
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++)
            {
                tl1List.add(subfunc.getQxMapping(i).getContent());
            }
        }
        boolean fillComplete = false;
        int rowlen = businessparams.getRowParamsCount();
        for(int row=0;row<rowlen;row++)
        {
            rowparams = businessparams.getRowParams(row);
            // currentAID may hold several comma-separated AIDs; each one is combined with every
            // command name, so "A,B" with two names gives four candidate operations per row.
            String[] curAID = rowparams.getParam("currentAID").getValue().split(",");
            int len = curAID.length;
            for(int k=0; k < len; k++)
            {
                String aid = curAID[k];
                for(int i=0,size = tl1List.size();i<size;i++)
                {
                    tl1Operation = tl1Definitions.getTL1Operation((String)tl1List.get(i));
                    // Called for every name, so each operation's MOD2 reflects the aidType of the
                    // row being processed.
                    changeMod2(tl1Operation, rowparams);
                    if(null != tl1Operation)
                    {
                        inputMsg = tl1Operation.getInMsg();
                        if (null == inputMsg)
                        {
                            // An operation without an input message needs no filling and is queued
                            // as is.
                            tl1OperList.add(tl1Operation);
                            continue;
                        }else
                        {   
                            tl1Operation.clearCmdFaultInfo();
                            // The message block is filled only after the AID block has been filled
                            // successfully.
                            fillComplete = fillStagBlock(aid, inputMsg.getStagBlock());
                            if(fillComplete)
                            {
                                fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                            }
                            if(msgBlockFlag || fillComplete)
                            {
                                tl1OperList.add(tl1Operation);
                            }
                        }

                    }
                }
            }
        }
        return tl1OperList;
    }
    
    /**
     * 设置AID部件的值
     * @param aids AID字符串
     * @param stagBlock StagBlock对象
     * @return 是否填充成功
     */
    protected boolean fillStagBlock(String aids,StagBlock stagBlock)
    {
        // Returns true whether or not a part named AID (matched case-insensitively) is found; only
        // the first such part is set.
        boolean flag = true;
        AID aidObj = stagBlock.getAID();
        Part part = null;
        int len = aidObj.getPartCount();
        for(int i=0; i < len; i++)
        {
            part = aidObj.getPart(i);
            if (part.getName().equalsIgnoreCase("AID"))
            {
                part .setValue(aids);
                break;
            }
        }
        return flag;
    }
    
    /**
     * 对器件里面进行转化
     * @param part 器件
     * @param rowparams 转化数据
     * @return 是否转化成功
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        int peid = Integer.parseInt(rowparams.getParam("peid").getValue());
        // The event is looked up for every part, because MONTYPE, LOCN and DIRN all read from the
        // same event record.
        TETL1PfmBsEvent event = TETL1PfmEventsDataLoader.getInstance().getTL1PfmBsEvent(neid, peid);
        if (part.getName().equalsIgnoreCase("MONTYPE"))
        {
            part.setValue(event.getEventName());
        }
        else if (part.getName().equalsIgnoreCase("THLEV"))
        {
            // Kept in the field as well, so a failed command can report the value it tried to set.
            thrsValue = Long.parseLong(rowparams.getParam("curValue").getValue());
            part.setValue(String.valueOf(thrsValue));
        }
        else if (part.getName().equalsIgnoreCase("LOCN"))
        {
            part.setValue(TETL1FaultUtil.getTL1ArarmLocationStr(event.getLocation()));
        }
        else if (part.getName().equalsIgnoreCase("DIRN"))
        {
            part.setValue(TETL1FaultUtil.getTL1ArarmDirectionStr(event.getDirection()));
        }
        else if (part.getName().equalsIgnoreCase("TMPER"))
        {
            String period = rowparams.getParam("period").getValue();
            if (null == period)
            {
                return false;
            }
            // Period 1 maps to "15-MIN" and 2 to "1-DAY"; any other number leaves the part
            // unchanged but still returns true.
            int intPeriod =new Integer(period);
            if (intPeriod == 1)
            {
                part.setValue("15-MIN");
            }
            else if (intPeriod == 2)
            {
                part.setValue("1-DAY");
            }
        }
        return true;
    }
    
    /**
     * 修改TL1操作里的MOD2
     * @param tl1Operation TL1Operation对象
     * @param rowparams 输入数据
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        mod2Name = rowparams.getParam("aidType").getValue();
        TETL1CommonUtil.modifyMOD2(tl1Operation, mod2Name);
    }
    
    /**
     * 重写handleErrorData方法
     * @param neid
     * @param subfunc
     * @param oper TL1指令对象
     * @param output  回包内容
     * @return 失败数据
     */
    public RowErrors handleErrorData(int neid, SubFunc subfunc, TL1Operation oper, OutMsg output)
    {
        // Builds one error row from the TL1 fault, adding the element name and the last converted
        // threshold value.
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("monObj", errorMonObj);
        rowError.addParam(errorparam);
        errorparam = new Param("thrshValue", String.valueOf(thrsValue));
        rowError.addParam(errorparam);
        return rowError;
    }
    
    /**
     *  根据AID，获取板卡结构信息
     * @param fac AID字符串
     * @param neid NE ID
     * @return String
     */
    public String getBoardStructFromAID(String fac, int neid)
    {
        // The parsed AID supplies the port in index 3 and the path in index 4, with -1 meaning
        // absent.
        String[] aid = TETL1CommonUtil.parseAID(fac,neid);
        int slotNMID = TETL1CommonUtil.getNMSlotStr(fac, neid);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotNMID);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        // Example: slot 5, board name BRD, port -1 and path 2 give "5-BRD:2"; with a valid port
        // the port name and mod2Name are inserted after the board name.
        int portID = Integer.parseInt(aid[3]);
        int pathID = Integer.parseInt(aid[4]);
        StringBuffer sb = new StringBuffer();
        sb.append(slotNMID);
        sb.append("-");
        sb.append(boardName);
        if(portID != -1)
        {
            String portName = TETL1CommonUtil.getPortNameFromNEPort(aid[0], slotNMID, portID,neid);
            sb.append("-");
            sb.append(portName);
            sb.append("-");
            sb.append(mod2Name);
        }
        if(pathID != -1)
        {
            sb.append(":");
            sb.append(pathID);
        }
        return sb.toString();
    }
    
}
