/*
 * Queries each board of one network element for its detail data and turns the replies into report
 * rows; slot 0 uses the ELabel command and every other slot uses the per-slot board-info command.
 * performBussinessProcess walks the board list sorted by slot, plus one extra pass for slot 0
 * labelled Other. For each pass it builds a first request with getOperation and sends it, copies
 * the operations and their outputs into tempOperList, then builds and sends follow-up packet
 * requests with getSecondOperation. handleMessage joins each reply's bdDetailInfo with its
 * follow-up packets and adds one row per first reply to outputData, while handleFirstQuery adds a
 * row when a send fails. The methods share state through fields: the inherited operationList is
 * reassigned by getOperation and getSecondOperation, tempOperList must be filled before those
 * later steps run, and successCount, failedCount and userNotLogin are updated along the way.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform_v2r6c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.reportform.TEBdReportUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 查询单板的ELabel及运营商版权信息,此类为生成逻辑板业务Bean.<p>
 */
public class TENEQueryBdDetailBean extends TENEExplorerBean
{
	/**
	 * Clones of the network element's boards, sorted by slot ID and walked one per pass in
	 * performBussinessProcess.
	 */
	private ArrayList logicBoardList = new ArrayList();    // 网元的逻辑板列表
    
    /**
     * Copy of the current slot's first-request operations; getSecondOperation reads their outputs
     * to plan follow-up packets, and handleMessage turns each one into a report row.
     */
    private ArrayList tempOperList = new ArrayList();      // 用于存放返回的operationList

    /**
     * Set once the network element is found, then written into every row's nename param and into
     * every error row.
     */
    private String neName = "";
     
    /**
     * Counts successful sends and faultless replies; performBussinessProcess reports error 2 when
     * it is still zero after all slots, otherwise error 0.
     */
    private int successCount = 0;
    
    /**
     * Counts failed sends and faulted replies, raised at the same points where successCount would
     * otherwise rise.
     */
    private int failedCount = 0;

    /**
     * Set by handleMessage when a reply carries USER_NOT_LOGIN; performBussinessProcess then
     * returns at once, skipping the nename params and the operation log.
     */
    private boolean userNotLogin = false;
    
    private static final String USER_NOT_LOGIN = "37926";  // 用户未登录返回码
    
    private static final String BOARD_CANOT_HANDLE = "38754";  // 单板无法处理返回码
    
    private static final int GET_ELABEL_CMDID = 24594;  // 查询ELabel信息的命令字

    private static final int GET_BOARDINFO_CMDID = 26658;  // 按槽位查询单板信息的命令字
    
    /**
     *业务工作项执行
     * @param neId      网元NEID
     * @param subFunc   子功能
     * @param inputData 输入数据
     * @param memeryData 内存数据
     * @param loginName 用户名
     * @param accessIp 登录ip
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      java.lang.String,java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData,
                                                 String loginName, String accessIp)
    {
        try
        {
            // The arguments are kept in inherited fields because later steps read them from there,
            // for example handleErrorData reads neid. outputData is new on each call, so rows from
            // an earlier call are not returned again.
            this.neid = neId;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            // 获取NE对象
            TENE neObj = TENEListMgr.getInstance().getNE(neId);
            
            if (neObj.getLogStatus() == 0) // 用户未登录时，返回提示
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neId, Integer.parseInt(USER_NOT_LOGIN)));
                
                return outputData;
            }
            
            neName = neObj.getNEName();
            
            // 获得网元的单板列表
            int len = neObj.getBoardList().size();
            
            for (int i = 0; i < len; i++)
            {
                // Each board is cloned, so sorting and reading this list leave the network
                // element's own board objects untouched.
                logicBoardList.add(((TEBoard) neObj.getBoardList().get(i)).clone());
            }
            
            // With no boards the method returns error message 0 and no rows, and the slot-0 Other
            // query is not sent either.
            if (null == logicBoardList || logicBoardList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            // 按槽位号从小到大排序list
            Collections.sort(logicBoardList);
            // Runs one pass more than there are boards. The final pass, where i equals the list
            // size, queries slot 0 under the name Other instead of a board. With three boards,
            // passes 0 to 2 use the boards and pass 3 uses slot 0.
            int len1 = logicBoardList.size() + 1;
            for (int i = 0; i < len1; i++)
            {
                int slotID;
                String bdName;
                if (i != logicBoardList.size())
                {
                    TEBoard bdobj = (TEBoard)logicBoardList.get(i);
                    slotID = bdobj.getSlotID();
                    bdName = bdobj.getBoardName();
                }
                else 
                {
                    slotID = 0;
                    bdName = "Other";
                }

                // 初始化OperationList
                operationList = getOperation(neId, subFunc, inputData, memeryData, slotID);
                // 发送第一次请求消息
                int ret = sendMessage(neId);
                // A non-zero ret means the request was not delivered. handleFirstQuery then adds a
                // row with empty data, plus an error row that carries ret as its code.
                if (ret != 0) // 如果网管发送失败，填充失败信息并返回。
                {
                    failedCount++;
                    handleFirstQuery(slotID, ret, bdName);
                    continue;
                }
                else
                {
                    // 远端回复后，需要判断返回值
                    if (null == operationList || 0 == operationList.size())
                    {
                        // An empty reply list gives this slot no row at all.
                        continue;
                    }
                }
     
                // 将operation list clone给tempOperList    
                tempOperList = (ArrayList)operationList.clone();
                
                // 准备第二次请求
                operationList.clear();           
                // getSecondOperation reads tempOperList, so the copy above has to be made first;
                // it also replaces operationList with the follow-up requests.
                operationList = getSecondOperation(neId, subFunc, inputData, memeryData);

                // When no follow-up packets are needed the list is empty: nothing more is sent,
                // and handleMessage works from the first replies alone.
                if (null != operationList && operationList.size() > 0)
                {
                    // 发送第二次请求
                    ret = sendMessage(neId);
                    if (ret != 0)
                    {
                        failedCount++;
                        // A failed follow-up send adds one error row for this slot and skips
                        // handleMessage for it.
                        handleFirstQuery(slotID, ret, bdName);
                        continue;
                    }
                    else
                    {
                        // Counted once per successful follow-up send, on top of the per-reply
                        // counts made in getSecondOperation and handleMessage.
                        successCount++;
                    }
                }
                // 处理返回数据
                handleMessage(neId, operationList, bdName);
                
                // 如果用户未登录
                if(true == userNotLogin)
                {                 
                    // handleMessage has already set the not-logged-in error message, so the result
                    // holds only the rows added for earlier slots.
                    return outputData;
                }          
            }
            
            // Error 2 is reported only when nothing succeeded over all slots; a single success
            // gives 0, even if other slots failed.
            if (0 == successCount)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            // 每个rowparam增加一个网元名称参数
            BussinessParams bussParams = outputData.getBussinessParams();

            RowParams rowParms = null;

            int rowparamsLen = bussParams.getRowParamsCount();
            // Every row, whether from handleFirstQuery or handleMessage, gets a nename param: it
            // is added if missing and then set to neName.
            for (int i = 0; i < rowparamsLen; i++)
            {
                rowParms = bussParams.getRowParams(i);

                if (null == rowParms.getParam("nename"))
                {
                    Param param = new Param("nename", "");
                    rowParms.addParam(param);
                }
                rowParms.getParam("nename").setValue(neName);
            }

            // 写操作日志
            if (isNeedOperationlog())
            {
                // Written only after all rows are complete, so the early returns above never log.
                writeLog(neId, subfunc, inputData, loginName, accessIp, outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception, such as a missing reply part or a non-numeric length, is logged, and
            // null is returned in place of outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        
        return outputData;
    }

    /**
     * 构造第一次查询请求。
     * 1、如果输入了槽位号，则构造请求(GET_BOARDINFO_CMDID)+槽位号
     * 	2、如果未输入槽位号，则构造请求(GET_ELABEL_CMDID)
     */
    public ArrayList getOperation(int neId, SubFunc subFunc, Datainterface inputData,
                                  Datainterface memeryData,int slot)
    {
        // 填充发送物件
        operationList = new ArrayList();

        Operation operationBd = null;

        Input inputBd = null;
        
        // Slot 0 is the Other pass and uses the ELabel command, which takes no slot. Any other
        // slot uses the board-info command with the slot number set.
        if (slot != 0)
        {
            operationBd = TECreateObjectFactory.getOperation(neId, GET_BOARDINFO_CMDID);
        }
        else
        {
        	operationBd = TECreateObjectFactory.getOperation(neId, GET_ELABEL_CMDID);
        }
        //设置input参数
        inputBd = operationBd.getInput();
      
        Part partBd = null;
        
        if (slot != 0)
        {
            partBd = inputBd.getPart("slotID");
            partBd.setValue(new Integer(slot).toString());
        }
        
        // bagNum 0 asks for the first packet; the reply's bagTotal tells getSecondOperation how
        // many more packets to request.
        partBd = inputBd.getPart("bagNum");
        partBd.setValue("0");
        
        // The list holds exactly one cloned operation, and it is also left in the operationList
        // field.
        operationList.add(operationBd.clone());
        
        return operationList;
    }
    
    /**
     * 根据第一次请求的返回，构造后续包的请求
     * @param neId 网元id
     * @param subFunc 子功能
     * @param inputData 输入数据
     * @param memeryData　memeryData
     * @return 第二次请求的发送物件
     */
    public ArrayList getSecondOperation(int neId, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        // 填充发送物件
        operationList = new ArrayList();
        Operation operSecd = null;

        Input inputSecd = null;
        Operation tmpOperSecond = null;
        Output tempOutputSecd = null;
        
        // 第一次请求返回物件的个数
        int len = tempOperList.size();
        for (int i = 0; i < len; i++)
        {        
            tmpOperSecond = (Operation)tempOperList.get(i);
            
            tempOutputSecd = tmpOperSecond.getOutput(0);
            
            // A faulted first reply gets no follow-ups and is counted as failed; handleMessage
            // later decides what row it becomes.
            if (!tempOutputSecd.getFault(0).getCode().equals("0"))
            {
                failedCount++;
                continue;
            }
            else
            {
                successCount++;
            }
            
            String tempSlot = "";
            
            String tempBagTotal2 = "";
            
            boolean secondFlgBd = false;
            
            // 获取包总数
            if (null != tempOutputSecd.getPart("bagTotal"))
            {
                // bagTotal 0 means no follow-ups and a positive value turns them on. A negative
                // value or a missing bagTotal part leaves secondFlgBd false.
                if (tempOutputSecd.getPartValue("bagTotal").equals("0"))
                {
                    secondFlgBd = false;
                    
                }
                else if (Integer.parseInt(tempOutputSecd.getPartValue("bagTotal")) > 0)
                {
                    secondFlgBd = true;
                    tempBagTotal2 = tempOutputSecd.getPartValue("bagTotal");
                }
            }
            
            // 获取槽位号
            if (null != tempOutputSecd.getPartValue("slotID"))
            {
                // Only board-info follow-ups use this, and they must name the same slot as the
                // first reply; tempSlot stays empty when the reply has no slotID.
                tempSlot = tempOutputSecd.getPartValue("slotID");
            }
        
            // 如果包总数不为0时，需发送后序请求
            if (secondFlgBd)
            {
                // Requests packets 1 to bagTotal-1, because packet 0 came with the first reply.
                // With bagTotal 3, j runs 0 and 1 and bagNum is set to 1 and 2. With bagTotal 1,
                // no request is added.
                for (int j = 0; j < (Integer.parseInt(tempBagTotal2) - 1); j++)
                {
                    // Each follow-up reuses the first request's command, so board-info packets
                    // carry the slot and ELabel packets do not.
                    if (tmpOperSecond.getCmdid() == GET_BOARDINFO_CMDID)
                    {
                    	operSecd = TECreateObjectFactory.getOperation(neId, GET_BOARDINFO_CMDID);
                        inputSecd = operSecd.getInput();
                        inputSecd.setPartValue("slotID", tempSlot);
                    }
                    else
                    {
                    	operSecd = TECreateObjectFactory.getOperation(neId, GET_ELABEL_CMDID);
                        inputSecd = operSecd.getInput();
                    }
                    inputSecd.setPartValue("bagNum", String.valueOf(j + 1));
                    operationList.add(operSecd.clone());
                }
            }
            else
            {
                continue;
            }      
        }
        // Follow-ups for all first replies go into one list; handleMessage pairs them back up by
        // slotID or by command.
        return operationList;
    }

    /**
     * 请求失败时，填充返回物件
     * @param slotID 槽位号
     * @param result 错误码
     * @param boardname 单板名称
     */
    private void handleFirstQuery(int slotID, int result, String boardname)
    {
        // Builds the row for a slot whose send failed. slotID holds the raw slot number, the data
        // params are empty and the board name is kept, with one error row attached.
        RowParams rowparam = new RowParams();
        Param paramObj = null;

        paramObj = new Param("slotID", "" + slotID);
        rowparam.addParam(paramObj);
        
        String value = "";
        paramObj = new Param("bagTotal", value);
        rowparam.addParam(paramObj);
        
        paramObj = new Param("bagNum", value);
        rowparam.addParam(paramObj);        

        paramObj = new Param("dataLength", value);
        rowparam.addParam(paramObj);
        
        paramObj = new Param("bdDetailInfo", value);
        rowparam.addParam(paramObj);
        
        value = boardname;
        paramObj = new Param("boardname", value);
        rowparam.addParam(paramObj);

        // The error row's slotID is shown as subrack-slot when a subrack name is found, unlike the
        // raw number in the row itself.
        handleErrorData(slotID, result, rowparam, boardname);

        outputData.getBussinessParams().addRowParams(rowparam);
    }

    /**
     * 处理发送网管命令后的返回数据
     * @param neId 网元id
     * @param operationList 第二次请求的物件
     * @param boardname 单板名称
     */
    public void handleMessage(int neId, ArrayList operationList, String boardname)
    {
        Operation tempOperation2 = null;

        Operation operation2 = null;

        Output tempOutput2 = null;
        
        Output output2 = null;
        
        StringBuffer strBuf2 = null;
        
        String tempSlotId2 = "";
        
        byte[] infoByteArr2;
        
        int infoLen2;
        
        boolean strFlg2 = false;
        
        boolean getElabelFlg2 = false;

        // First pass: each first reply either has its packet data merged or has its fault and
        // slotID adjusted. The second pass below builds one row per reply.
        int tempLen = tempOperList.size();
        for (int i2 = 0; i2 < tempLen; i2++)
        {
            // 初始化StringBuffer
            strFlg2 = false;
            // strFlg2 and the buffer are reset for each reply, so fragments of one reply never mix
            // with another's.
            strBuf2 = new StringBuffer();
            
            tempOperation2 = (Operation)tempOperList.get(i2);
            
            tempOutput2 = tempOperation2.getOutput(0);
            
            // ELabel replies carry no slotID, so they are recognised by command and matched to
            // their follow-ups by command below.
            if (tempOperation2.getCmdid() == GET_ELABEL_CMDID)
            {
                getElabelFlg2 = true;
            }
            else
            {
                getElabelFlg2 = false;
            }
            
            if (tempOutput2.getFault(0).getCode().equals("0"))
            {

                // A bagTotal of 1 means all the data came in the first packet, so nothing is
                // merged and bdDetailInfo stays as received. Any other value, including 0, goes
                // through the merge.
                if (1 != Integer.parseInt(tempOutput2.getPart("bagTotal").getValue()))
                {
                    if (!getElabelFlg2)
                    {
                        tempSlotId2 = tempOutput2.getPart("slotID").getValue();
                    }
                    else
                    {
                        tempSlotId2 = "0";
                    }

                    // 将byte[]转成String后，便于拼接
                    infoByteArr2 = tempOutput2.getPart("bdDetailInfo")
                            .getValue().getBytes();
                    
                    // dataLength gives the number of valid bytes; the text, encoded in the
                    // platform default charset, is cut to that many bytes before it is appended.
                    infoLen2 = Integer
                            .parseInt(tempOutput2.getPart("dataLength").getValue());
                    strBuf2.append(new String(infoByteArr2, 0, infoLen2));
 
                    // 从operationlist里查找外层的槽位与信息拼接
                    int outLen = operationList.size();
                    // Matches follow-ups to this reply: ELabel ones by command alone, board-info
                    // ones by equal slotID text. Any other follow-up is skipped.
                    for (int j = 0; j < outLen; j++)
                    {
                        operation2 = (Operation)operationList.get(j);

                        output2 = operation2.getOutput(0);
                        
                        // For an ELabel reply, any ELabel follow-up matches and falls through to
                        // the fault check.
                        if (getElabelFlg2 && operation2.getCmdid() == GET_ELABEL_CMDID)
                        {
                            // 因为ELabel的返回物件不含槽位号做判断，所以此处用cmdid做判断
                        }
                        else if (null == output2 || null == output2.getPart("slotID")
                                || null == output2.getPart("slotID").getValue())
                        {
                            continue;
                        }
                        else if (!output2.getPart("slotID").getValue().equals(tempSlotId2))
                        {
                            continue;
                        }

                        // One faulted follow-up stops the merge and clears strFlg2, so
                        // bdDetailInfo keeps only the first packet's raw value.
                        if (!output2.getFault(0).getCode().equals("0"))
                        {
                            // 如果拼接过程中出现错误码，则直接将此条返回
                            failedCount++;
                            strFlg2 = false;
                            break;
                        } else {
                            successCount++;
                        }

                        infoByteArr2 = output2.getPart("bdDetailInfo").getValue()
                                .getBytes();
                        infoLen2 = Integer.parseInt(output2.getPart("dataLength")
                                .getValue());
                        strBuf2.append(new String(infoByteArr2, 0, infoLen2));
                        strFlg2 = true;
                    }
                    // strFlg2 is true only when at least one matching follow-up was appended with
                    // no fault; a reply with no matching follow-ups keeps its raw data.
                    if (strFlg2) 
                    {
                        // 设置bdDetailInfo参数
                        tempOutput2.getPart("bdDetailInfo").setValue(TEBdReportUtil.handleBdDetailString(strBuf2.toString()));
                    }
                    
                }
            }
            else if (tempOutput2.getFault(0).getCode().equals(BOARD_CANOT_HANDLE))
            {
               //单板无法处理 系统当作正常处理
                tempOutput2.getFault(0).setCode("0");
                // The reply is counted as a success and its fault is set to 0, so the second pass
                // adds no error row for it.
                successCount++;
                if (null != tempOutput2.getPart("slotID"))
                {
                    // The reply's slotID is replaced with the one sent in the request; a reply
                    // without a slotID part gets a new one set to 0.
                    tempOutput2.getPart("slotID").setValue(tempOperation2.getInput().getPart("slotID").getValue());
                }
                else
                {
                    Part part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOutput2.addPart(part);
                }
            }
            else if (tempOutput2.getFault(0).getCode().equals(USER_NOT_LOGIN))
            {
                // A not-logged-in reply ends handleMessage at once, so this slot gets no rows;
                // performBussinessProcess then sees userNotLogin and returns.
                failedCount++;
                userNotLogin = true;
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        Integer.parseInt(USER_NOT_LOGIN)));
                return;
            }
            else
            {
                failedCount++;
                // slotID is taken from the request, as in the unhandled-board case, but the fault
                // is kept, so the second pass attaches an error row.
                if (null != tempOutput2.getPart("slotID"))
                {
                    tempOutput2.getPart("slotID").setValue(tempOperation2.getInput().getPart("slotID").getValue());
                }else
                {
                    Part part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOutput2.addPart(part);
                }
            }
        }

        RowParams rowparam2 = null;

        Part part2 = null;

        Param param2 = null;

        // 遍历总物件，设置总的返回结果
        int len = tempOperList.size();
        // Second pass: each first reply, as changed above, becomes one row with slotID, bagTotal,
        // bagNum, dataLength, bdDetailInfo and boardname.
        for (int i = 0; i < len; i++)
        {
            Operation resultOperation = (Operation)tempOperList.get(i);
            Output resultOutput = resultOperation.getOutput(0);
            Part[] partArr = resultOutput.getPart();
            rowparam2 = new RowParams();

            part2 = Definitions.getParam(partArr, "slotID");
            String slotID = "0";
            // A slotID part found here is used as is. Without one the slot is 0, and if a subrack
            // name is found for slot 0 the text becomes subrack-slot.
            if (null != part2)
            {
                slotID = part2.getValue();
            }
            else  //特殊处理Other的运营商版权信息
            {
                String subrackName = TEBoardUtil
                        .getSubrackNameFromSlot(neId,Integer.parseInt(slotID)) ;
                if(null != subrackName && !subrackName.equals(""))
                {
                    slotID = subrackName + "-"
                        + TEBoardUtil.getSlotIDFromSlot(neId, Integer.parseInt(slotID));
                }  
            }
            
            param2 = new Param("slotID", slotID);
            rowparam2.addParam(param2);
            
            part2 = Definitions.getParam(partArr, "bagTotal");
            String value = part2.getValue();
            // Null part values become empty strings, so each row has every param.
            if (null == value)
            {
                value = "";
            }
            param2 = new Param("bagTotal", value);
            rowparam2.addParam(param2);

            part2 = Definitions.getParam(partArr, "bagNum");
            value = part2.getValue();
            if (null == value)
            {
                value = "";
            }
            param2 = new Param("bagNum", value);
            rowparam2.addParam(param2);

            part2 = Definitions.getParam(partArr, "dataLength");
            value = part2.getValue();
            if (null == value)
            {
                value = "";
            }
            param2 = new Param("dataLength", value);
            rowparam2.addParam(param2);

            part2 = Definitions.getParam(partArr, "bdDetailInfo");
            value = part2.getValue();
            if (null == value)
            {
                value = "";
            }

            // getElabelFlg2 still holds the value set for the last reply of the first pass. When
            // true, the value is turned from its string form back into bytes and passed through
            // handleBdDetailString.
            if (getElabelFlg2)
            {
                // 如果是请求ELabel信息，将bigstring转成普通字符串，便于前台处理
                byte[] infoByteArrTemp = IOStreamConvertor.getByteArrayFromString(value);
                value = TEBdReportUtil.handleBdDetailString(new String(infoByteArrTemp));
            }
            // Every bdDetailInfo value, ELabel or not, passes through replaceSpecialStr and then
            // removeSpecialStr before it is stored.
            param2 = new Param("bdDetailInfo", IOStreamConvertor.
                    removeSpecialStr(IOStreamConvertor.replaceSpecialStr(value)));
            rowparam2.addParam(param2);

            value = boardname;
            param2 = new Param("boardname", value);
            rowparam2.addParam(param2);

            // Only faults that are neither 0 nor reset from the unhandled-board code remain here,
            // so only those rows get an error row.
            if (!resultOutput.getFault(0).getCode().equals("0"))
            {
                // 如果发现返回有错误码，保存错误信息
                handleErrorData(resultOperation, rowparam2, boardname);
            }

            outputData.getBussinessParams().addRowParams(rowparam2);
        }
    }

    /**
     * 保存错误信息
     * @param tempOper 请求物件
     * @param rowparams 参数键值对
     * @param boardname 单板名称
     */
    private void handleErrorData(Operation tempOper, RowParams rowparams, String boardname)
    {    

        String errorCode = "";
        
        // The fault code is parsed as an int below, so it must be numeric.
        errorCode = tempOper.getOutput(0).getFault(0).getCode();
        
  
        RowErrors rowError1 = new RowErrors();
        ErrorMessage errorMessage1 = new ErrorMessage();
        Param errorparam = null;

        errorMessage1.setErrorcode(errorCode);
        errorMessage1.setErrorinfo(TEErrorResourceUtil
                .getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError1.setErrorMessage(errorMessage1);

        errorparam = new Param("neid", String.valueOf(neid));
        rowError1.addParam(errorparam);
        
        errorparam = new Param("nename", neName);
        rowError1.addParam(errorparam);
        
        // The slot comes from the request, not the reply; a request with no slotID value is
        // reported as slot 0 with no subrack lookup.
        String slotID = tempOper.getInput().getPartValue("slotID") ;
        String subrackName = "";
        if(null == slotID)
        {
            slotID = "0";
        }
        else
        {
            subrackName = TEBoardUtil
                    .getSubrackNameFromSlot(neid,Integer.parseInt(slotID)) ;
            // The slot is converted for display: with a non-empty subrack name it reads
            // subrack-slot, otherwise it is the bare slot number from getSlotIDFromSlot.
            slotID = TEBoardUtil.getSlotIDFromSlot(neid,Integer.parseInt(slotID)) + "";
            if(null != subrackName && !subrackName.equals(""))
            {
                slotID = subrackName + "-"
                        + slotID;
            }                    
        }  
        errorparam = new Param("slotID",slotID);
        rowError1.addParam(errorparam);
        
        errorparam = new Param("boardname", boardname);
        rowError1.addParam(errorparam);

        rowparams.addRowErrors(rowError1);

    }
    
    /**
     * 保存错误信息
     * @param slotID 槽位号
     * @param result 错误码
     * @param rowparams  参数键值对
     * @param boardname 单板名称
     */
    private void handleErrorData(int slotID, int result, RowParams rowparams, String boardname)
    {       
        // Builds the same error row as the other overload, but from the int return code of a
        // failed send instead of a reply fault.
        String errorCode = "" + result;
      
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        
        Param errorparam = null;

        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil
                .getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);

        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);
        
        errorparam = new Param("nename", neName);
        rowError.addParam(errorparam);
        
        String slotIDs = "0";
        String subrackName = "";
        // Slot 0, the Other pass, is reported as 0 with no subrack lookup.
        if(0 != slotID)
        {
            subrackName = TEBoardUtil
                    .getSubrackNameFromSlot(neid,slotID) ;
            slotIDs = TEBoardUtil.getSlotIDFromSlot(neid,slotID) + "";
            if(null != subrackName && !subrackName.equals(""))
            {
                slotIDs = subrackName + "-"
                        + slotIDs;
            }  

        } 
        errorparam = new Param("slotID",slotIDs);
        rowError.addParam(errorparam);       
        
        errorparam = new Param("boardname", boardname);
        rowError.addParam(errorparam);
        
        rowparams.addRowErrors(rowError);

    }
}
