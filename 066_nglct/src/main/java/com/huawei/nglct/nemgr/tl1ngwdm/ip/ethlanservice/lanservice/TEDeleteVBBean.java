/*
 * Deletes virtual bridges on a network element in two TL1 rounds. getOperation builds one
 * DLT-ETHLINK unbind command per stored link port of each requested VB, and as a side effect fills
 * secondSendList with the VB delete commands. performBussinessProcess sends the unbind round
 * first. It passes the results to handleFirstSendMessage, which drops the unbound links from the
 * in-memory VB model and loads the delete round into tl1OperList, and then sends that round.
 * handleMessage removes deleted VBs from memory, merges both rounds into the output and attaches
 * error details. The fields tempOperList, delVBList, secondSendList and shelfSlotStr carry state
 * between these calls, so the calls must run in this order.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * 删除虚拟桥接Bean
 */
public class TEDeleteVBBean extends TETL1NEExplorerBean
{
    /**删除虚拟桥接命令*/
    private static final String DEL_VBLINK_CMDID = "DLT-ETHLINK";
    
    /**虚拟子端口标志位*/
    private static final int VBPORT_FLAG = 28672;
    
    /**虚拟trunk端口标志位*/
    private static final int VCTRUNK_FLAG = 32768;
    
    /**VLAN无效值*/
    private static final String NA_VALUESTR = "65535";
    
    /**string常量*/
     private static final String STRING_FAC = "FAC";
     
     /**string常量*/
     private static final String STRING_ACC = "ACC";
     
     /**string常量*/
     private static final String STRING_VBLP = "VBLP";
     
    /** 删除虚拟桥接需要下发的命令 */
    private ArrayList secondSendList;
    
    /** 临时命令变量 */
    private ArrayList tempOperList;
    
    /** 删除虚拟桥接ID */
    private ArrayList delVBList;
    
    /**框号-槽位号字符串*/
    private String shelfSlotStr;
    
    /**构造函数*/
    public TEDeleteVBBean()
    {
        super();
        // Every list starts empty rather than null, so the size checks in performBussinessProcess
        // and handleMessage see zero when no round was built.
        secondSendList = new ArrayList(); 
        tempOperList = new ArrayList();
        delVBList = new ArrayList();
        shelfSlotStr = "";
    }
    
    /**
     * 业务模块逻辑实现
     * 功能描述：先下发解除虚拟桥接的命令，再下发删除虚拟桥接的命令，
     *              处理结果并写操作日志，最后返回操作结果。
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        try
        {
            this.neid = neid;
            // getOperation builds the delete round from the subfunc field, not from its own
            // parameter, so these assignments must happen before it is called.
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // 第一条命令写入日志区分的标志
            boolean firstsendFlg = true;
            // 第二轮命令执行失败的错误节点
            RowErrors secondSendErrRow = null;
            
            // 此方法内删除虚拟桥接首先执行第一条命令（解绑）
            tl1OperList = getOperation(neid, subFunc, inputData, memeryData);
            
            // 如果执行第一条命令的结果集合为空的话，则执行第二轮命令
            if (null == tl1OperList || tl1OperList.size() == 0)
            {
                // 如果第二轮命令也为空，直接返回
                if (null == secondSendList || 0 == secondSendList.size())
                {
                    // There is nothing to unbind and nothing to delete, so no command is sent and
                    // the output carries the message for code 0.
                    outputData.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(0));
                    return outputData;
                }
                // 第一条命令写入日志区分的标志
                firstsendFlg = false;
                // With no links to unbind, the delete round is sent directly. firstsendFlg stays
                // false, so the unbind handling is skipped and handleMessage sees only delete
                // commands.
                tl1OperList = (ArrayList) secondSendList.clone();
            }
            
            // sendMessage gives 0 when the round went out; any other value becomes the output
            // error in the else branch, and no in-memory data is changed.
            int result = sendMessage(neid, tl1OperList);
            
            if (result == 0)
            {
                if (firstsendFlg)
                {
                    // 克隆对象保留第一条命令
                    tempOperList = (ArrayList) tl1OperList.clone();
                    // tempOperList is a separate list holding the same unbind commands, so
                    // clearing tl1OperList leaves them intact. The clear is needed:
                    // handleFirstSendMessage only refills tl1OperList when a delete round exists,
                    // and otherwise the check below sees an empty list and skips the second send.
                    tl1OperList.clear();
                    handleFirstSendMessage(neid, tempOperList);
                    // 如果第一条命令下发正常，第二条返回可能为空
                    // 但如果不为空则需要下发此条命令
                    if (null != tl1OperList && 0 != tl1OperList.size())
                    {
                        // This second send holds delete commands for all requested VBs, whether or
                        // not every unbind succeeded.
                        result = sendMessage(neid, tl1OperList);
                        if (result != 0)
                        {
                            // A failed delete round is reported as one extra error row. The row
                            // holds the NE name, the slot and board name of the first delete
                            // command, and attrid deletevb; handleMessage appends it to the
                            // output.
                            TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
                            String nename = ne.getNEName();
                            String boardname = "";
                            String slotid = "";
                            // 构造错误节点
                            secondSendErrRow = new RowErrors();
                            // 取第二轮的第一条命令
                            TL1Operation operation = (TL1Operation) tl1OperList.get(0);
                            // 构造NENAME参数
                            Param param = new Param("nename", nename);
                            secondSendErrRow.addParam(param);
                            // 构造slotid参数
                            slotid = operation.getInMsg().getPart("slotid").getValue();
                            // The slotid is parsed as a number next; a non-numeric value throws
                            // NumberFormatException, which the catch below turns into a null
                            // return.
                            param = new Param("slotid", slotid);
                            secondSendErrRow.addParam(param);
                            // 构造BoardName参数
                            boardname = TEConfigurationDataMgr.getInstance().getBoard(neid,
                                Integer.parseInt(slotid)).getBoardName();
                            param = new Param("boardname", boardname);
                            secondSendErrRow.addParam(param);
                            //构造属性ID
                            param = new Param("attrid", "deletevb");
                            secondSendErrRow.addParam(param);
                            secondSendErrRow.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        }
                    }
                }
                // In the unbind path, tl1OperList now holds the delete commands or is empty, and
                // the unbind commands reach the output through tempOperList.
                handleMessage(neid, tl1OperList, subFunc, secondSendErrRow);                
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // 写操作日志
            if (isNeedOperationlog())
            {
                // The operation log is written after both successful and failed sends whenever
                // isNeedOperationlog allows it.
                this.writeLog(neid, subfunc, user, ipAddress, this.cloneTL1OperationList);
            }
        }
        catch (NumberFormatException e)
        {
            // This is raised by non-numeric slot, lp or port strings; the caller then gets null
            // instead of a partly filled outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        catch (IndexOutOfBoundsException e)
        {
            // This is raised by a parsed AID with too few fields or by an empty list read at index
            // 0, and it also ends in a null return.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * 功能描述:构造解除虚拟桥接的命令，同时构造删除虚拟桥接的第二轮命令
     * @param neid
     *            网元ID
     * @param subFunc
     *            SubFunc子功能对象
     * @param inputData
     *            Datainterface数据接收对象
     * @param memeryData
     *            Datainterface数据接收对象
     * @return ArrayList
     *            返回第一轮要下发的命令列表
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        TL1Definitions definitions = null;
        ArrayList firstOperList = new ArrayList();

        try
        {
            // If the TL1 description file cannot be parsed, null is returned before secondSendList
            // is rebuilt, and performBussinessProcess then treats the unbind round as empty.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        
        // 创建参数类型的引用
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        
        ArrayList linkPortInfoList = null;
        TL1Operation operation = null;
        InMsg input = null;
        TELinkPortInfo tempLinkPort = null;
        // This is the in-memory VB model of this NE; its stored link ports decide which unbind
        // commands are needed.
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
        
        int slotId = 0;
        String vbid = "";
        String tempStr =  "";
        
        String linkPortStr = "";
        int linkPortId = -1;
        String prefix = "";
        String vblpStr = "";
        int vblpId = -1;        
        
        int inputlen = inputrows.length;
        for (int i = 0; i < inputlen; i++)
        {
            // Each requested VB ID is recorded even when it has no link ports, so
            // handleFirstSendMessage passes every one of them to deleteLinkport.
            vbid = inputrows[i].getParam("vbid").getValue();
            // 添加到删除VB的列表中
            delVBList.add(vbid);
            // 获取该VB的绑定端口列表
            linkPortInfoList = vbInfoList.getLinkPorts(vbid);
            if (null != linkPortInfoList)
            {
                // The slot is read from the first input row for every VB, and its shelf-slot form
                // is kept in shelfSlotStr for the AIDs built below.
                tempStr = inputrows[0].getParam("slotid").getValue();
                slotId = Integer.parseInt(tempStr);
                // 转换Slotid获取二级id（框号-槽位号）
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, slotId);
                shelfSlotStr = tempStr;
                // 遍历list构造TL1命令
                int listlen = linkPortInfoList.size();
                for (int j = 0; j < listlen; j++)
                {
                    tempLinkPort = (TELinkPortInfo) linkPortInfoList.get(j);
                    // 排除为子端口id为0绑定关系
                    if (!tempLinkPort.getPortId().equals("0"))
                    {
                        // 构造TL1命令
                        operation = definitions.getTL1Operation(DEL_VBLINK_CMDID);
                        
                        input = operation.getInMsg();
                        // 拼接VB端虚拟子端口aid，并赋值
                        vblpStr = tempLinkPort.getLpNo();
                        vblpId = Integer.parseInt(vblpStr);                        
                        // Lp numbers at or above VBPORT_FLAG have the flag subtracted. For
                        // example, "28675" gives 3 and LINKFROM becomes VBLP-<shelfSlot>-<vbid>-3,
                        // while "12" stays 12.
                        vblpId = (vblpId < VBPORT_FLAG) ? vblpId : (vblpId - VBPORT_FLAG);
                        input.getPart("LINKFROM").setValue(
                            STRING_VBLP + "-" + shelfSlotStr + "-" + vbid + "-" + vblpId);
                        // 拼接FAC端口aid，并赋值
                        linkPortStr = tempLinkPort.getPortId();
                        linkPortId = Integer.parseInt(linkPortStr);
                        // Ports below VCTRUNK_FLAG are FAC ports and keep their number; other
                        // ports are ACC ports with the flag removed. For example, "32770" becomes
                        // ACC-<shelfSlot>-2 and "5" becomes FAC-<shelfSlot>-5.
                        prefix = (linkPortId < VCTRUNK_FLAG) ? STRING_FAC : STRING_ACC;
                        // 去除VCTRUNK标志位得到端口号
                        linkPortId = (linkPortId < VCTRUNK_FLAG) ? 
                            linkPortId : (linkPortId - VCTRUNK_FLAG);
                        linkPortStr = String.valueOf(linkPortId);
                        tempStr = prefix + "-" + shelfSlotStr + "-" + linkPortStr;
                        input.getPart("LINKTO").setValue(tempStr);
                        // 赋值CVLAN和SVLAN下发命令
                        if (!tempLinkPort.getCVlan().equals("-") 
                            && !tempLinkPort.getCVlan().equals(NA_VALUESTR))
                        {
                            input.getPart("INTAG").setValue(tempLinkPort.getCVlan());
                        }
                        if (!tempLinkPort.getSVlan().equals("-") 
                            && !tempLinkPort.getSVlan().equals(NA_VALUESTR))
                        {
                            input.getPart("INSTAG").setValue(tempLinkPort.getSVlan());
                        }
                        // 向List中添加操作
                        firstOperList.add(operation.clone());
                    }
                }
            }
        }
        // 构造第二轮命令
        secondSendList = super.convertToTL1Operation(subfunc, inputData, definitions, null);
        // 返回第一次命令
        return firstOperList;
    }
    
    /**
     * 转换Part 重载此函数的实现aid的构造
     * @param part
     * @param rowparams
     * @return
     */
    @Override
    protected boolean convertPartValue(com.huawei.uflight.tl1.tl1operation.Part part,
        RowParams rowparams)
    {
        // Param类型引用
        Param slotIdParam = null;
        Param vbIdParam = null;
        
        String tempStr = "";
        int slotId = 0;
        
        // Only the AID part is handled here. With slotid and vbid present it becomes
        // VB-<shelfSlot>-<vbid> and shelfSlotStr is updated. If either is missing, the AID is set
        // to an empty string and true is still returned. All other parts use the base conversion.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            slotIdParam = rowparams.getParam("slotid");
            vbIdParam = rowparams.getParam("vbid");
            tempStr = "";
            if (null != slotIdParam && null != slotIdParam.getValue() 
                && null != vbIdParam && null != vbIdParam.getValue())
            {
                tempStr = slotIdParam.getValue();
                // A non-numeric slotid throws NumberFormatException out of this method.
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
                shelfSlotStr = tempStr;
                tempStr = "VB" + "-" + tempStr + "-" + vbIdParam.getValue();
            }
            part.setValue(tempStr);
            return true;
        }        
        return super.convertPartValue(part, rowparams);
    }
    
    /** 
     * 功能描述：对发送第一条TL1命令（解除虚拟桥接）之后的结果做处理
     * @param neid
     *            网元ID
     * @param operList
     *            ArrayList对象 第一条命令的操作列表
     */
    public void handleFirstSendMessage(int neid, ArrayList operList)
    {
        // TL1Operationl对象
        TL1Operation operation = null;
        // 存储删除成功虚拟桥接关系的list
        ArrayList delsucclinkList = new ArrayList();
        // 虚拟桥接关系对象
        TELinkPortInfo linkPortInfo = null;
        // 存储lpno的字符串
        String tmpLpNo = "";
        // 存储子端口Id的字符串
        String linktoPortId = "";
        // 存储VLAN的字符串
        String tmpCvlan = NA_VALUESTR;
        // 存储VLAN的字符串
        String tmpSvlanl = NA_VALUESTR;
        // TL1Part对象
        Part part = null;
        
        int listlen = operList.size();
        for (int i = 0; i < listlen; i++)
        {
            operation = (TL1Operation) operList.get(i);
            // An unbind command with an empty fault list counts as done. Failed commands are left
            // out of delsucclinkList, so their links stay in memory.
            int faultSize = operation.getCmdFaultList().size();
            // 删除成功的
            if (0 == faultSize)
            {
                linkPortInfo = new TELinkPortInfo();
                // 获取LINKFROM，封装到LPNO中
                part = operation.getInMsg().getPart("LINKFROM");
                // 转换AID
                String [] aidSplit = TETL1CommonUtil.parseAID(part.getValue(), this.neid);
                // LINKFROM field 4 (VB lp number) and LINKTO field 3 (port) are stored into the
                // lp-number and port slots of TELinkPortInfo, matching how deleteLinkport compares
                // entries.
                tmpLpNo = aidSplit[4];
                // 获取LINKTO，封装到端口ID中
                part = operation.getInMsg().getPart("LINKTO");
                aidSplit = TETL1CommonUtil.parseAID(part.getValue(), this.neid);
                linktoPortId = aidSplit[3];
                // 有INTAG和INSTAG值时才替换默认的VLAN值
                part = operation.getInMsg().getPart("INTAG");
                // A VLAN part that getOperation left unset keeps the NA_VALUESTR default here.
                if (null != part && null != part.getValue())
                {
                    tmpCvlan = operation.getInMsg().getPart("INTAG").getValue();
                }
                part = operation.getInMsg().getPart("INSTAG");
                if (null != part && null != part.getValue())
                {
                    tmpSvlanl = operation.getInMsg().getPart("INSTAG").getValue();
                }
                // The lp number, the port and the two VLANs identify the link; the two empty
                // strings fill the remaining attributes.
                linkPortInfo.setPortAttribute(tmpLpNo, linktoPortId,
                    "", "", tmpCvlan, tmpSvlanl);
                // 封装删除成功list
                delsucclinkList.add(linkPortInfo);
            }
        }
        // 删除虚拟桥接关系
        TENEVBContainer.getInstance(neid).getVBList(neid).deleteLinkport(delVBList,
            delsucclinkList);
        // 取克隆的第二条命令
        if (secondSendList.size() != 0)
        {
            // tl1OperList now holds a copy of the delete round for performBussinessProcess to
            // send. With an empty round it stays the list that was cleared before this call.
            tl1OperList = (ArrayList) secondSendList.clone();
        }
    }
    
    /**
     * 处理网元响应消息，并给Datainterface对象赋值
     * @param neid
     *            网元ID
     * @param operationList
     *            网元返回的对象 对应到每条命令
     * @param subfunc
     *            SubFunc 子模块功能对象
     * @param secondSendErrRow
     *            第二轮命令执行后返回错误节点
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, RowErrors secondSendErrRow)
    {
        TL1Operation operation = null;
        String vbid = "";
        String aidStr = "";
        String[] aidSplit = null;
        // The count is taken before the unbind commands are appended below, so only the commands
        // passed in are checked for VB deletion.
        int listlen = operationList.size();
        for (int i = 0; i < listlen; i++)
        {
            operation = (TL1Operation) operationList.get(i);            
            // A command whose first response has a non-zero completion code is skipped. A command
            // with no response at all is treated as done, and its VB is removed.
            if (0 != operation.getOutMsgCount())
            {
                if (operation.getOutMsg(0).getFault().getCompletionCode() != 0)
                {
                    continue;
                }
            }
            // 获取AID，解析出VB ID
            aidStr = operation.getInMsg().getPart("AID").getValue();
            // 转换AID
            aidSplit = TETL1CommonUtil.parseAID(aidStr, this.neid);
            // Field 3 of the parsed AID is taken as the VB ID to remove from memory.
            vbid = aidSplit[3];
            // 删除网元内存数据
            TENEVBContainer.getInstance(neid).getVBList(neid).delVB(vbid);
        }
        // 将第一遍命令添加到第二轮命令list中去
        if (null != tempOperList && 0 != tempOperList.size())
        {
            // Appending the unbind commands lets convertToDatainterface report both rounds;
            // tempOperList is empty when no unbind round was sent.
            operationList.addAll(tempOperList);
        }
        // 新建Datainterface对象
        outputData = convertToDatainterface(neid, subfunc, operationList, null);
        RowParams rowparam = null;
        RowErrors rowerr = null;
        Param param = null;
        // 遍历outputData并增加属性
        if (!outputData.getErrorMessage().getErrorcode().equals("0")
            && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            rowparam = outputData.getBussinessParams().getRowParams(
                outputData.getBussinessParams().getRowParamsCount() - 1);
            int len = rowparam.getRowErrorsCount();
            for (int i = 0; i < len; i++)
            {
                rowerr = rowparam.getRowErrors(i);               
                // 删除失败的命令
                if (null != rowerr.getParam("LINKFROM")) 
                {
                    // 构造portid参数
                    param = new Param();
                    param.setName("portid");
                    // 取LINKTO中的端口ID返回给客户端
                    aidStr = rowerr.getParam("LINKTO").getValue();
                    aidSplit = TETL1CommonUtil.parseAID(aidStr, this.neid);
                    param.setValue(aidSplit[3]);
                    rowerr.addParam(param);
                    // 构造vbid参数
                    param = new Param();
                    param.setName("vbid");
                    aidStr = rowerr.getParam("LINKFROM").getValue();
                    aidSplit = TETL1CommonUtil.parseAID(aidStr, this.neid);
                    param.setValue(aidSplit[3]);
                    rowerr.addParam(param);
                }
            }
        }
        // 将第二轮的错误添加到outputData中去。
        int rowcount = 0;
        // The delete-round error row joins the last output row if that row already has errors;
        // otherwise a new row is added to hold it.
        if (secondSendErrRow != null)
        {
            if (null != outputData.getBussinessParams())
            {
                rowcount = outputData.getBussinessParams().getRowParamsCount();
            }
            if (rowcount > 0)
            {
                rowparam = outputData.getBussinessParams().getRowParams(rowcount - 1);
            }
            if (null == rowparam || rowparam.getRowErrorsCount() == 0)
            {
                rowparam = new RowParams();
                outputData.getBussinessParams().addRowParams(rowparam);
            }

            rowparam.addRowErrors(secondSendErrRow);
        }
    }
}
