/*
 * Queries network elements for per-slot board manufacture and version text, parses that text into
 * value objects, and stores or deletes those objects in the inventory database. Manufacture text
 * comes in pages: a request with bagNum 0 returns bagTotal, then requests for pages 1 to
 * bagTotal-1 follow, and each page's bdDetailInfo, cut to its dataLength, is appended. The process
 * path writes the result into AsnSlotManufactureInfo through sendMessage, getSecondPackToSend and
 * HandleMessage, while getNeBdRuInfos writes into Result<String> through sendFirstPack and
 * sendSecondPack. Parsed "key=value" lines become RuModuleInfo records for boards, chassis and SFP
 * ports.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSFPInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEBoardUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单板Manufacture信息查询类.<br>
 * 
 * 
 */
public class TEQueryBoardManuImpl {
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory
            .getLogger(TEQueryBoardManuImpl.class);
    
    /**
     * Lazily created shared instance, assigned only inside getInstance.
     */
    private static TEQueryBoardManuImpl instance = null;
    /**
     * 单板信息
     */
    private static final String NSCMD_CFG_GET_BDINFO = "NSCMD_CFG_GET_BDINFO_EX";

    /**
     * Command name used by getBDVersionOperation; its answer is read as a single response per
     * slot, with no paging.
     */
    private static final String NSCMD_CFG_GET_BD_VERINFO = "NSCMD_CFG_GET_BD_VERINFO";
    
    

    /**
     * 设置默认的超时时间.
     */
    private static final int TIMEOUT = 60;

    /**
     * 单板第一包标志.
     */
    private static final int ONE_PACKET = 1;
    
    /**
     * Separator for the "key=value" manufacture lines read by parseInfo, parseRuModule and
     * parseBoardSfpManu.
     */
    private static final String SPLITECHAR_EQ = "=";
    
    /**
     * Separator for the "name:value" version lines read by parseAndFillBoardVer.
     */
    private static final String SPLITECHAR_M= ":";
    
    /**
     * Synchronized so that two threads calling first at the same time cannot each create an
     * instance.
     */
    public static synchronized TEQueryBoardManuImpl getInstance() {
        if (instance == null) {
            instance = new TEQueryBoardManuImpl();
        }
        return instance;        
    }

    /**
     * 查询
     * 
     * @param progressBar
     *            任务进度条
     * @param mapNeSlots
     *            单板
     * @param mapNeManu
     *            结果
     * @return 0：成功， 其他：错误
     */
    public int process(TETaskProgressMgr progressBar,
            Map<Integer, Set<Integer>> mapNeSlots,
            Map<Integer, Map<Integer, AsnSlotManufactureInfo>> mapNeManu) {
        // 查询单板Manu信息，获取单板信息
        int islotTotal = 0;
        // The total slot count over all NEs splits an 80-point progress budget across the slots;
        // with 4 slots each one adds 20.
        for (Map.Entry<Integer, Set<Integer>> entry : mapNeSlots.entrySet()){
            islotTotal += entry.getValue().size();
        }
        // Each NE gets a fresh slot map, which replaces any earlier entry for that NE in
        // mapNeManu.
        for (Map.Entry<Integer, Set<Integer>> entry : mapNeSlots.entrySet()){
            int neid = entry.getKey().intValue();
            Set<Integer> setSlot = entry.getValue();
            Map<Integer, AsnSlotManufactureInfo> mapSlotManu = new HashMap<Integer, AsnSlotManufactureInfo>();
            Iterator<Integer> iter = setSlot.iterator();
            while (iter.hasNext()) {
                int slotid = iter.next().intValue();
                // 构造单板属性集合
                AsnSlotManufactureInfo asnSlotManu = new AsnSlotManufactureInfo();
                // Starts with empty bytes, so a slot whose query sends nothing or fails early
                // still has non-null info after filtering.
                asnSlotManu.slotManufactureInfo = "".getBytes();
                asnSlotManu.slotID = slotid;
                // The return code is ignored here. A failed send leaves asnSlotManu as it was
                // before the call, and an NE-side fault is recorded in its result.
                process(neid, slotid, asnSlotManu);
                // 过滤基扩属性
                TEQueryBoardManuUtil.filterManuInfo(asnSlotManu);
                mapSlotManu.put(slotid, asnSlotManu);
                // Integer division: with 3 slots each step adds 26, so progress ends at 78. With
                // more than 80 slots each step adds 0. The division only runs for a non-empty slot
                // set, so islotTotal is at least 1 here.
                int curprogress = progressBar.getCurrentProgress() + (80 / islotTotal);
                progressBar.sendProgress(null, curprogress, 0,0);
            }
            mapNeManu.put(neid, mapSlotManu);
        }

        // Returns 0 whatever the per-slot outcomes are; callers must read each
        // AsnSlotManufactureInfo's result.
        return 0;
    }

    /**
     * 
     * 根据neid,属性单板信息
     * 
     * @param neid
     *            neid
     * @param slotid
     *            槽位
     * @param asnManu
     *            单板信息
     * @return int
     */
    public int process(int neid, int slotid, AsnSlotManufactureInfo asnManu) {
        // getOperationList returns an empty list when the factory has no operation for this NE.
        // Then nothing is sent, asnManu stays untouched, and the method returns 0.
        ArrayList<Operation> operationList = null; //存放单板信息的请求列表
        
        // 获取对应槽位上单板信息的Operation列表
        operationList = getOperationList(neid, slotid);

        if (operationList.size() > 0) {
            logger.info("begin send message to ne:" + neid);
            asnManu.slotManufactureInfo = "".getBytes();
            asnManu.slotID = slotid;
            // 发送单板的属性请求第1包
            int iRet = sendMessage(neid, operationList, TIMEOUT);
            // Only the transport code is checked here. NE-side faults travel in each operation's
            // Output, which is read after the send.
            if (0 != iRet) {
                logger.info("send message failed: neid = " + neid + ",slotid = "+slotid);
                return iRet;
            }

            // 保存第1包的返回
            ArrayList<Operation> operationFirstResult = new ArrayList<Operation>();
            // The first-page operations are copied before operationList is replaced, because
            // HandleMessage later reads their responses.
            operationFirstResult.addAll(operationList);
            operationList.clear();
            // From here on, operationList holds only the requests for pages 1 to bagTotal-1,
            // filled by getSecondPackToSend, and stays empty when bagTotal is 1.
            operationList = new ArrayList<Operation>();
            
            // 获取后续包要发送的操作
            getSecondPackToSend(neid, slotid, operationFirstResult,operationList);

            // 如果有后续包
            if (operationList != null && operationList.size() > 0) {
                iRet = sendMessage(neid, operationList, TIMEOUT);
            }
            // If there were no follow-up pages, iRet still holds the first send's code 0, so the
            // check passes.
            if (0 != iRet) {
                logger.info("send second packet failed: neid = " + neid + ",slotid = "+slotid);
                return iRet;
            }
            // 处理接收到的信息
            HandleMessage(neid, operationFirstResult, operationList, asnManu);
        }
        return 0;
    }
    
    /**
     * 
     * 获取第2包要发送的操作列表.
     * 
     * @param neid NEID
     * @param slotid slotid
     * @param operationFirstResult 第一次返回的消息
     * @param operationList 第2包要发送的操作列表
     * 注意：第一次返回的消息里依然存在对应槽位的多个包，第二次的时候要全部发送出去.
     */
    protected void getSecondPackToSend(int neid, int slotid, ArrayList<Operation> operationFirstResult,
            ArrayList<Operation> operationList) {
        // 第一次返回的消息总共有多少条
        int icountTotal = operationFirstResult.size();
        Operation oper = null;

        // Each first-page response for this command is examined. For a successful one whose
        // bagTotal is above one, its follow-up requests are appended.
        for (int icount = 0; icount < icountTotal; icount++) {
            // 取出来一条消息，这个消息里可包含对应槽位上的多个包
            oper = operationFirstResult.get(icount);

            // 命令是否一致
            if (oper.getName().equals(NSCMD_CFG_GET_BDINFO) && (oper.getOutputCount()>0)) {
                // 是否返回成功
                Output output = oper.getOutput(0);
                // Fault code "0" marks success. bagTotal must be present and non-null before it is
                // parsed; a non-numeric value throws NumberFormatException.
                if (output.getFault(0).getCode().equals("0") && output.getPart("bagTotal") != null
                        && (output.getPart("bagTotal").getValue() != null)) {
                    // 第1包并得到总包数
                    int packTotal = Integer.parseInt(output.getPart("bagTotal").getValue());
                    // The first single-page response ends the method, so later entries in
                    // operationFirstResult are not examined.
                    if (packTotal == ONE_PACKET) {
                        return;
                    }
                    // Example: bagTotal 3 appends requests for bagNum 1 and 2.
                    if (packTotal > ONE_PACKET) {
                        // 生成发送的第2包信息
                        operationList.addAll(getSecondPackOperationList(neid,slotid,
                                packTotal));
                    }
                }
            }
        }
    }

    /**
     * 
     * 获取第一包需要发送的操作列表.
     * 
     * @param neid NEID
     * @param slotID slotid
     * @return 第一包要发送的操作列表
     */
    private ArrayList<Operation> getOperationList(int neid, int slotID) {
        // 最后返回结果
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        // 单板属性
        Operation operation = null;
        // The factory may return null for an NE, which gives an empty list.
        operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_BDINFO);
        if(operation != null){
            Input input = null;
            input = operation.getInput();
            // Requests page 0 for the slot; the response to this page carries bagTotal.
            input.getPart("slotID").setValue(String.valueOf(slotID));
            input.getPart("bagNum").setValue("0");
            // Adds a clone rather than the factory's object.
            operationList.add(TENEExplorerBean.cloneOperation(operation));
        }
        return operationList;
    }

    /**
     * 
     * 获取第2包需要发送的操作列表.
     * 
     * @param neid NEID
     * @param slotID slotid
     * @return 第2包要发送的操作列表
     */
    private ArrayList<Operation> getSecondPackOperationList(int neid, int slotID,
            int packetTotal) {
        // 最后返回结果
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        // 单板属性
        Operation operation = null;
        operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_BDINFO);
        Input input = null;
        input = operation.getInput();
        // One template is changed on each pass and cloned after the change, so every list entry
        // keeps its own bagNum. packetTotal 3 yields clones with bagNum 1 and 2; packetTotal 1
        // yields none.
        for (int i = ONE_PACKET; i < packetTotal; i++) {
            // 版本属性
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("bagNum");
            part.setValue(String.valueOf(i));
            operationList.add(TENEExplorerBean.cloneOperation(operation));
        }
        return operationList;
    }

    /**
     * 
     * 发送数据接口，即CC发送数据的接口.
     * 
     * @param neid NEID
     * @param operationList 需要发送的操作列表
     * @param timeout 超时时间
     * @return 返回值
     */
    public int sendMessage(int neid, ArrayList<Operation> operationList,int timeout) {
        // Fixed non-zero code returned when sendCommand gives no result at all.
        int retCode = 1090646019;
        // 下发查询消息
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,operationList, timeout,null);
        
        // 无结果
        if (null != result) {
            // The NE layer's code is passed through as-is; any non-zero value is also logged with
            // the timeout used.
            retCode = result.retCode;
            if (result.retCode != 0) {
                logger.error("sendMessage timeOut->" + timeout + " OperationResult: retCode->"
                        + result.retCode);
            }
        }
        
        return retCode;
    }

    /**
     * 
     * 处理返回结果.
     * 
     * @param neid NEID
     * @param operationFirstResult 第一次返回的消息
     * @param operationList 接着要发送的操作列表
     * @param asnSlotManu 对应槽位的单板信息的返回结果
     */
    public void HandleMessage(int neid, ArrayList<Operation> operationFirstResult,
            ArrayList<Operation> operationList, AsnSlotManufactureInfo asnSlotManu) {

        Operation operation = null;
        Output output = null;
        // Walks the first-page responses; operations with another name or no output are ignored.
        int icount = operationFirstResult.size();

        for (int i = 0; i < icount; i++) {
            operation = operationFirstResult.get(i);
            if (operation.getName().equals(NSCMD_CFG_GET_BDINFO) && operation.getOutputCount() > 0) {
                output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals("0")) {
                    // Stores the first page's untrimmed bdDetailInfo and marks success. When
                    // follow-up pages exist, dealSeondPacketResult then replaces the text with the
                    // trimmed, concatenated pages.
                    handleMessageSuccessResult(output, asnSlotManu);
                    // 第2包以后的包的处理
                    if (operationList != null && operationList.size() > 0) {
                        dealSeondPacketResult(neid, output,operationList,asnSlotManu);
                    }
                } else { // 下发成功，但是第1包就没有查到信息时，走的逻辑.
                    // The NE answered page 0 with a fault: the info is cleared and the fault code
                    // becomes retCode.
                    handleErrorMessage(output, asnSlotManu);
                }
            }
        }

    }
    
    /**
     * 第2包以后的包的处理.
     * @param neid NEID
     * @param tempOutput 第1包的返回信息
     * @param operationlist 接着要发送的操作列表
     * @param asnSlotManu 对应槽位的单板信息的返回结果
     */
    protected void dealSeondPacketResult(int neid, Output tempOutput, ArrayList<Operation> operationlist, 
            AsnSlotManufactureInfo asnSlotManu) {
        // Missing values default to empty text and zero length. With dataLength 0, the first page
        // contributes nothing.
        String boardDetailManu = "";
        int dataLenth = 0;
        if (tempOutput.getPart("bdDetailInfo").getValue() != null) {
            boardDetailManu = tempOutput.getPart("bdDetailInfo").getValue();
        }
        if (tempOutput.getPart("dataLength").getValue() != null) {
            dataLenth = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
        }
        String slotTemp = tempOutput.getPart("slotID").getValue();
        Operation operation = null;
        Output output = null;
        String boardDetailTemp = "";
        String validBdManuData = "";
        StringBuilder strBoardManu = new StringBuilder();

        // Trimming rule for every page: keep the first dataLength characters when they fit,
        // otherwise the whole string. With "ABCDEF", dataLength 4 gives "ABCD" and dataLength 9
        // gives "ABCDEF".
        if (dataLenth <= boardDetailManu.length()) {
            validBdManuData = boardDetailManu.substring(0, dataLenth);
            strBoardManu.append(validBdManuData);
        } else {
            strBoardManu.append(boardDetailManu);
        }

        // 总包数大于1时，合并后续包的返回.
        if (Integer.parseInt(tempOutput.getPart("bagTotal").getValue()) > ONE_PACKET ) {
            int icount = operationlist.size();
            for (int i = 0; i < icount; i++) {
                operation = operationlist.get(i);
                
                if (operation.getOutputCount() > 0) {
                    output = operation.getOutput(0);
                    // The first failed page records its fault and stops merging. The assignment
                    // after the loop still stores the pages merged before it, while isSuccess
                    // stays false.
                    if (!output.getFault(0).getCode().equals("0")) {
                        handleErrorMessage(output, asnSlotManu);
                        break;
                    }
                    // Pages are merged only when they report the same slotID as the first page;
                    // pages without slotID or bdDetailInfo are skipped. dataLength must parse as
                    // an integer.
                    if (slotTemp != null && output.getPart("slotID") != null
                            && output.getPart("bdDetailInfo") != null) {
                        boardDetailTemp = output.getPart("bdDetailInfo").getValue();
                        String slotid = output.getPart("slotID").getValue();
                        dataLenth = Integer.parseInt(output.getPart("dataLength").getValue());
                        // 如果取出来操作的槽位是同一个，则合并到输出中.
                        if (slotTemp.equals(slotid)) {
                            // 需要按照dataLength取数据
                            if (dataLenth <= boardDetailTemp.length()) {
                                validBdManuData = boardDetailTemp.substring(0, dataLenth);
                                strBoardManu.append(validBdManuData);
                            } else {
                                strBoardManu.append(boardDetailTemp);
                            }
                        }
                    }
                }
            }
            // 生成单板信息的返回结果
            asnSlotManu.slotManufactureInfo = strBoardManu.toString().getBytes();
        }
    }
    
    /**
     * 正常返回的处理.
     * @param output 返回的当前结果
     * @param asnSlotManu 对应槽位的单板信息的返回结果
     */
    protected void handleMessageSuccessResult(Output output,AsnSlotManufactureInfo asnSlotManu) {
        // Without bdDetailInfo, the existing bytes are kept; the result is still marked
        // successful.
        if ((null != output.getPart("bdDetailInfo")) && (null != output.getPart("bdDetailInfo").getValue())) {
            asnSlotManu.slotManufactureInfo = output.getPart("bdDetailInfo").getValue().getBytes();
        }
        asnSlotManu.result.isSuccess = true;
        asnSlotManu.result.retCode = BigInteger.valueOf(0);
    }    
    
    /**
     * 在返回错误的情况下的处理.
     * @param output 返回的当前结果
     * @param asnSlotManu 对应槽位的单板信息的返回结果
     */
    protected void handleErrorMessage(Output output, AsnSlotManufactureInfo asnSlotManu) {
        // 错误码
        String errorCode = "";
        // The fault code must be a decimal integer, because it is parsed with Integer.parseInt
        // before being stored as retCode.
        errorCode = output.getFault(0).getCode();
        asnSlotManu.slotManufactureInfo = "".getBytes();
        asnSlotManu.result.isSuccess = false;
        asnSlotManu.result.retCode = BigInteger.valueOf(Integer.parseInt(errorCode));
    }    
    
    /**
     * 分解单板属性.
     * @param infoString 从网元返回的单板属性
     * @return 最终属性，转成数组，固定位置来确保，值一定不为空，不主动截断字符串使用
     */
    public static String[] handleString(String infoString) {
        // 以"\r\n"为分割来取出来每行的信息
        String[] infoStrArr = infoString.split("\r\n");
        // Nine fixed positions default to "/": BoardType, BarCode, Description, boardItem,
        // Manufactured, VendorName, IssueNumber, CLEICode, BOM, matching parseInfo's indexes.
        String[] tempStrArr = { "/", "/", "/", "/", "/", "/", "/", "/", "/" };
        String tempInfoStr = "";
        // 从后面取起
        for (int i = infoStrArr.length - 1; i >= 0; i--) {
            // Lines are read from last to first, so when a key repeats, the earliest line is
            // written last and wins. Blank lines and lines starting with "/$" are skipped.
            tempInfoStr = infoStrArr[i].trim();            
            if (tempInfoStr.equals("") || tempInfoStr.startsWith("/$")) {
                continue;
            }
            parseInfo(tempInfoStr, tempStrArr);
        }
        return tempStrArr;
    }

    /**
     * 需要从Board Manufacture中解析出来的字段如下：
     *  BoardType; BarCode; Description; boardItem; Manufactured; VendorName; IssueNumber; CLEICode; BOM
     * @param tempInfoStr String
     * @param tempStrArr String[]
     */
    private static void parseInfo(String tempInfoStr, String[] tempStrArr) {
        // Keys are matched by prefix, so any line that merely begins with a key also matches. Only
        // the text between the first and second "=" is kept: "Description=a=b" stores "a".
        // "BoardType=" splits to one element and leaves "/" in place.
        if (tempInfoStr.startsWith("BoardType") && (tempInfoStr.split(SPLITECHAR_EQ).length > 1)) {
            tempStrArr[0] = tempInfoStr.split(SPLITECHAR_EQ)[1];
        }
        if (tempInfoStr.startsWith("BarCode") && (tempInfoStr.split(SPLITECHAR_EQ).length > 1)) {
            tempStrArr[1] = tempInfoStr.split(SPLITECHAR_EQ)[1];
        }
        if (tempInfoStr.startsWith("Description") && (tempInfoStr.split(SPLITECHAR_EQ).length > 1)) {
            tempStrArr[2] = tempInfoStr.split(SPLITECHAR_EQ)[1];
        }
        if (tempInfoStr.startsWith("boardItem") && (tempInfoStr.split(SPLITECHAR_EQ).length > 1)) {
            tempStrArr[3] = tempInfoStr.split(SPLITECHAR_EQ)[1];
        }
        if (tempInfoStr.startsWith("Manufactured") && (tempInfoStr.split(SPLITECHAR_EQ).length > 1)) {
            tempStrArr[4] = tempInfoStr.split(SPLITECHAR_EQ)[1];
        }
        if (tempInfoStr.startsWith("VendorName") && (tempInfoStr.split(SPLITECHAR_EQ).length > 1)) {
            tempStrArr[5] = tempInfoStr.split(SPLITECHAR_EQ)[1];
        }
        if (tempInfoStr.startsWith("IssueNumber") && (tempInfoStr.split(SPLITECHAR_EQ).length > 1)) {
            tempStrArr[6] = tempInfoStr.split(SPLITECHAR_EQ)[1];
        }
        if (tempInfoStr.startsWith("CLEICode") && (tempInfoStr.split(SPLITECHAR_EQ).length > 1)) {
            tempStrArr[7] = tempInfoStr.split(SPLITECHAR_EQ)[1];
        }
        if (tempInfoStr.startsWith("BOM") && (tempInfoStr.split(SPLITECHAR_EQ).length > 1)) {
            tempStrArr[8] = tempInfoStr.split(SPLITECHAR_EQ)[1];
        }

    }

    /**
     * Returns null, not an empty map, for null or empty slots, for a list holding only slot 0, or
     * when the NE has no operation template. Otherwise the slots are queried one after another.
     */
    public Map<Integer,Result<String>> getNeBdRuInfos(int neid,List<Integer> slots) {
        
        Map<Integer,Result<String>> finalRes = new HashMap<Integer,Result<String>>();
        if((slots == null) || (slots.isEmpty()) ||
                ((slots.size() == 1) && (slots.get(0) == 0))) {
            return null;
        }
        
        Operation oper = getBDManuOperation(neid);
        if(oper == null) {
            return null;
        }
        
        for(int slot:slots) {
            finalRes.put(slot, getBdRuInfo(neid, slot, oper));
        }
        return finalRes;
    }
    
    public Result<String> getBdRuInfo(int neid, int slot,Operation oper) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        // Each slot works on its own clone, so setting slotID never touches the shared template.
        Operation op = (Operation) oper.clone();
        op.getInput().getPart("slotID").setValue(String.valueOf(slot));
        operationList.add(op);
        
        Result<String> finalRes = new Result<String>();
        
        // The list returned holds the page 1 to bagTotal-1 requests. It is empty when the first
        // page failed, could not be parsed, or was the only page.
        ArrayList<Operation> secondPack = sendFirstPack(neid, finalRes, operationList); 
        
        if (!secondPack.isEmpty()) {
            sendSecondPack(neid, finalRes, secondPack);
        }
        return finalRes;
    }
    
    /**
     * The error code starts at 0 with an empty map, so empty input counts as success.
     */
    public Result<Map<Integer,Result<String>>> getNeBdVersionInfos(int neid,List<Integer> slots) {
        Result<Map<Integer,Result<String>>> finalRes = new Result<Map<Integer,Result<String>>>();
        Map<Integer,Result<String>> finalOutput = new HashMap<Integer,Result<String>>();
        finalRes.setResultObj(finalOutput);
        finalRes.setErrcode(0);
        if((slots == null) || (slots.isEmpty())) {
            return finalRes;
        }
        
        Operation oper = getBDVersionOperation(neid);
        if(oper == null) {
            // Same fixed non-zero code that sendMessage returns when there is no result.
            finalRes.setErrcode(1090646019);
            return finalRes;
        }
        
        // All slots go out in one batch with one clone each. The version answer is not paged.
        ArrayList<Operation> operationList = new ArrayList<Operation>(slots.size());
        for(int slot:slots) {
            Operation op = (Operation) oper.clone();
            op.getInput().getPart("slotID").setValue(String.valueOf(slot));
            operationList.add(op);
        }
        
        int code = sendMessage(neid, operationList, TIMEOUT);
        finalRes.setErrcode(code);
        // If the batch send fails, the map stays empty and only the transport code is reported.
        if(code==0) {
            handleVersionMessage(finalOutput,operationList);
        }
        return finalRes;
    }

    private void handleVersionMessage(Map<Integer, Result<String>> ret,
            ArrayList<Operation> opers) {
        for(Operation op:opers) {
            Result<String> singleRet = new Result<String>();
            // Each slot gets its own fault code; bdVersionStr is kept only when that code is 0.
            // The code must be numeric.
            int errCode = Integer.parseInt(op.getOutput(0).getFault(0).getCode());
            singleRet.setErrcode(errCode);
            if(errCode == 0) {
                singleRet.setResultObj(op.getOutput(0).getPartValue("bdVersionStr"));
            }
            // The key is read back from the request's slotID, so it equals the slot that was asked
            // for.
            int slot = Integer.parseInt(op.getInput().getPartValue("slotID"));
            ret.put(slot, singleRet);
        }
    }
    

    public boolean parseAndFillBoardVer(TETransBoard board, String boardVer) {
         String hardwarePCBVersion = "";
         String softwareVersion = "";
         String logic = "";
         String BIOS = "";
         String tempLineData = null;
         String[] attrVer = boardVer.split("\r\n");
         
         int len = attrVer.length;
         for (int i = 0; i < len; i++) {
             tempLineData = attrVer[i].trim();
             if (!tempLineData.equals("")) {
                 // isThisLineForMark needs the prefix and a ':' that is neither first nor last.
                 // The value is the text between the first and second ':', trimmed, so "Software:
                 // V1: x" gives "V1". The checks run in order, so a line sets at most one field,
                 // and a later matching line overwrites an earlier one.
                 if (isThisLineForMark(tempLineData, "PCB", SPLITECHAR_M)) {
                     hardwarePCBVersion = tempLineData.split(SPLITECHAR_M)[1].trim();
                 } else if (isThisLineForMark(tempLineData, "Software", SPLITECHAR_M)) {
                     softwareVersion = tempLineData.split(SPLITECHAR_M)[1].trim();
                 } else if (isThisLineForMark(tempLineData, "Logic", SPLITECHAR_M)) {
                     logic = tempLineData.split(SPLITECHAR_M)[1].trim();
                 } else if (isThisLineForMark(tempLineData, "BIOS", SPLITECHAR_M)) {
                     BIOS = tempLineData.split(SPLITECHAR_M)[1].trim();
                 }
             }
         }
         boolean needUpdate = true;
         
         // Null board fields compare as "". Fields not found in the text stay "", so they count as
         // changed against a non-empty stored value and are then set to "".
         if(softwareVersion.equals(board.getSoftwareVersion()==null?"":board.getSoftwareVersion()) &&
             hardwarePCBVersion.equals(board.getHardwareVersion()==null?"":board.getHardwareVersion()) &&
             logic.equals(board.getEntFpgaver()==null?"":board.getEntFpgaver()) &&
             BIOS.equals(board.getBios()==null?"":board.getBios())) {
             needUpdate = false;
         }   
        //fill version info for updation
         if(needUpdate) {
             board.setSoftwareVersion(softwareVersion);
             board.setHardwareVersion(hardwarePCBVersion);
             board.setEntFpgaver(logic);
             board.setBios(BIOS);
         }
         // Returns true exactly when the four values were written onto the board.
         return needUpdate;
    } 

    public Result<?> updateBoardVersion(Collection<TETransBoard> boardList) {
        // Collects each board's persistence object; only these objects are merged and evicted
        // below.
        Collection<Board> polist=new ArrayList<Board>(boardList.size());
        for(Iterator<TETransBoard> it=boardList.iterator();it.hasNext();) {
            TETransBoard bd = it.next();
            polist.add(bd.getBoardPO());
        }
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        // Only these four fields are marked modified for each board.
        List<String> modifyFields=new ArrayList<String>();
        modifyFields.add("hardwareVersion");
        modifyFields.add("softwareVersion");
        
        modifyFields.add("entBiosver");
        modifyFields.add("entFpgaver");
        
        for (Board board : polist) {
            ctx.addChangeRecord(Board.class).addModify(board, modifyFields);
        } 
        
        // 写回数据库
        Result<?> iret = Result.SUCESS();
        try {
            // The cache is evicted and changes are published only after the merge succeeds. On
            // VMFException neither happens, and the error code is returned.
            dao.merge(Board.class, false);
            TEBoardCacheMgr.getInstance().removeBufferData(polist);
            MOChangePublisher.getInstance().notifyChanges(ctx);
        } catch (VMFException e) {
            iret.setErrcode(e.getErrorCode());
            logger.error("Modify TETransBoard list for update version failed.", e);
        }
        return iret;
    }    
    
    private ArrayList<Operation> sendFirstPack(int neid, Result<String> result,
            ArrayList<Operation> operationList) {
        // Uses a timeout of 20 for the first page, not TIMEOUT.
        int code = sendMessage(neid, operationList, 20);
        
        Operation oper = operationList.get(0);
        // The error code first holds the transport code and is replaced by the NE fault code when
        // the send succeeds.
        result.setErrcode(code);
        ArrayList<Operation> sencondPackRet = new ArrayList<Operation>();
        if (code == 0) {
            try {
                int operCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                result.setErrcode(operCode);
                if (operCode == 0) {
                // 如果设成成功了，拼接上，并向后发送
                    int dataLenth = Integer.valueOf(oper.getOutput(0).getPartValue("dataLength"));
                    String bdDetailInfo = oper.getOutput(0).getPartValue("bdDetailInfo");
                    // The first page is trimmed to dataLength. bdDetailInfo must be present here,
                    // or substring fails.
                    result.setResultObj(bdDetailInfo.substring(0, Math.min(dataLenth, bdDetailInfo.length())));
                    // The follow-ups are clones of the answered operation, so they keep its
                    // slotID. bagTotal 3 gives bagNum 1 and 2. If bagTotal cannot be parsed, the
                    // trimmed first page stays set and no follow-ups are made.
                    int bagTotal = Integer.parseInt(oper.getOutput(0).getPartValue("bagTotal"));
                    if(bagTotal > 1) {
                        for (int n = 1; n < bagTotal; n++) {
                            Operation secondRoundOp = (Operation) oper.clone();
                            secondRoundOp.getInput().setPartValue("bagNum", String.valueOf(n));
                            sencondPackRet.add(secondRoundOp);
                        }
                    }
                }
            }catch(NumberFormatException e) {
                logger.error("There is a  Format exception on sendFirstPack");
            }
        }
        return sencondPackRet;
    }

    private void sendSecondPack(int neid, Result<String> result,
            ArrayList<Operation> operationList) {
        // The timeout grows with the page count: 75 pages give 75, and 30 pages give the default
        // 60.
        int timeOut = TIMEOUT;
        if (operationList.size() > TIMEOUT) {
            timeOut = operationList.size();
        }
        int code = sendMessage(neid, operationList, timeOut);
        result.setErrcode(code);
        if (code == 0) {
            for (Operation oper : operationList) {
                int operCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                // The error code follows the last page examined. The loop stops at the first
                // failed page, keeping the text appended so far.
                result.setErrcode(operCode);
                if (operCode == 0) {
                    int dataLenth = Integer.parseInt(oper.getOutput(0).getPartValue("dataLength"));
                    String bdDetailInfo = oper.getOutput(0).getPartValue("bdDetailInfo");
                    // Same trimming as the first page: dataLength is capped at the text length.
                    if (dataLenth >= bdDetailInfo.length()) {
                        dataLenth = bdDetailInfo.length();
                    }
                    // The first page's text is already set, because sendSecondPack only runs after
                    // a successful first page.
                    result.setResultObj(result.getResultObj() + bdDetailInfo.substring(0, dataLenth));
                } else {
                    break;
                }
            }
        }
        return;
    }

    public Operation getBDManuOperation(int neid) {
        Operation operation = TECreateObjectFactory.getOperation(
                neid, NSCMD_CFG_GET_BDINFO);
        if (operation != null) {
            // Fixes page 0 on the template; each caller's clone sets slotID.
            operation.getInput().getPart("bagNum").setValue("0");
        }
        
        return operation;
    }
    
    private Operation getBDVersionOperation(int neid) {
        Operation operation = TECreateObjectFactory.getOperation(
                neid, NSCMD_CFG_GET_BD_VERINFO);
        return operation;
    }
    
    public  RuModuleInfo parseBoardRuModuleInfo(TETransBoard board, String slotManu) {

        // Position fields come from the board. The BOM id and issue number default to "" in case
        // the text has no Item or BarCode line.
        RuModuleInfo ruModule = new RuModuleInfo();
        ruModule.setDevID(board.getDevID());
        ruModule.setPhyIndex(board.getEntIndex());
        ruModule.setPosition(board.getPosition());
        ruModule.setHwBomID("");
        ruModule.setHwIssueNum("");

        // Text from the port header onward describes ports and is cut off, so port keys cannot
        // overwrite the board's own fields.
        int indexpos = searchPortInfo(slotManu);
        if (indexpos >= 0) {
            slotManu = slotManu.substring(0, indexpos);
        }

        String[] slotManuAttr = slotManu.split("\r\n");
        
        parseRuModule(slotManuAttr, ruModule);
        return ruModule;
    }
    

    public RuModuleInfo parseChassisRuModuleInfo(TETransSubrack subrack, String chassisManu) {
        RuModuleInfo ruModule = new RuModuleInfo();
        //set shelfmodule manuf info
        ruModule.setDevID(subrack.getDevID());
        // A chassis record uses physical index 0. The whole text is parsed, with no port section
        // cut.
        ruModule.setPhyIndex(0);
        ruModule.setPosition(subrack.getPosition());
        ruModule.setHwBomID("");
        ruModule.setHwIssueNum("");
        String[] slotManuAttr = chassisManu.split("\r\n");
        parseRuModule(slotManuAttr, ruModule);
        return ruModule;
    }

    private void parseRuModule(String[] slotManuAttr, RuModuleInfo ruModule) {
        String strTempManu = "";
        
        int len = slotManuAttr.length;
        for (int i = 0; i < len; i++) {
            strTempManu = slotManuAttr[i].trim();
            // Blank lines and "/$"-prefixed lines are dropped, so "/$VendorName" never reaches
            // parseOneLineOfRuModule from here.
            if (strTempManu.equals("") || strTempManu.startsWith("/$")) {
                continue;
            }
            // Lines without "=", or with nothing after it, are skipped. "a=b=c" passes "b" as the
            // value.
            String[] strTempManuArr = strTempManu.split("=");
            if(strTempManuArr.length >= 2) {
                //向属性设置到各个模块类中
                parseOneLineOfRuModule(strTempManuArr, ruModule);
            }
        }
    }

    private void parseOneLineOfRuModule(String[] strTempManuArr,
            RuModuleInfo ruModule) {
         // Keys must equal the text before the first "=" exactly. The first matching branch wins,
         // and unknown keys are ignored.
         if (isThisLineForMark(strTempManuArr, "BoardType")) {
            ruModule.setHwBoardType(strTempManuArr[1]);            
            return ;
        }
        if (isThisLineForMark(strTempManuArr, "IssueNumber")) {
            // The key maps to the setter as written: IssueNumber fills the serial number, while
            // BarCode below fills the issue number.
            ruModule.setSerialNum(strTempManuArr[1]);
            
            return ;
        }
        if (isThisLineForMark(strTempManuArr , "BarCode")) {
            ruModule.setHwIssueNum(strTempManuArr[1]);            
            return ;
        }
        if (isThisLineForMark(strTempManuArr , "Description")) {
           ruModule.setHwBomEnDesc(strTempManuArr[1]);            
            return ;
        }
        if (isThisLineForMark( strTempManuArr ,"Manufactured")) {            
            ruModule.setHwManuDate(strTempManuArr[1]);                        
            return ;
        }
        // The "/$VendorName" form can only arrive through parseBoardSfpManu, which does not skip
        // "/$" lines.
        if (isThisLineForMark(strTempManuArr, "VendorName") || isThisLineForMark(strTempManuArr, "/$VendorName")) {            
            ruModule.setHwMfgName(strTempManuArr[1]);            
            return ;
        }
        if (isThisLineForMark(strTempManuArr, "CLEICode")) {            
            ruModule.setHwCLEICode(strTempManuArr[1]);            
            return ;
        }
        // Item fills the BOM id and BOM fills the open BOM id; the two are separate keys.
        if (isThisLineForMark(strTempManuArr, "Item")) {            
            ruModule.setHwBomID(strTempManuArr[1]);            
            return ;
        }
        if (isThisLineForMark(strTempManuArr, "Model")) {
            ruModule.setHwEntModel(strTempManuArr[1]);
            return ;
        }
        if (isThisLineForMark(strTempManuArr, "BOM")) {
            ruModule.setHwOpenBomId(strTempManuArr[1]);
        }

    }
    
    private boolean isThisLineForMark(String[] lineArr,String mark) {
        if (lineArr[0].equals(mark)) {
            return true;
        }
        return false;
    }
    
    private boolean isThisLineForMark(String line, String mark, String spliteChar) {
        // "PCB:" fails because the colon is last, and ":PCB" fails on both tests. "PCBVersion: B"
        // passes because only the prefix is compared.
        int eqIndex = line.indexOf(spliteChar);
        return  line.startsWith(mark) && eqIndex > 0 &&  eqIndex != line.length() - 1;
    }

    private TETransPort getPhyPort(int subrackID,int slotid, String portLine, 
            Map<String, TETransPort> portPositionMap){
        String[] portPart = portLine.split("_");
        if(portPart.length < 2) {
            return null;
        }
        // A header "[Port_12]" splits into "[Port" and "12]". Dropping the last character leaves
        // "12". A header without "_" returns null.
        String portStr = portPart[1].substring(0, portPart[1].length() - 1);
        int portID = 0;
        try{
            portID = Integer.parseInt(portStr);
        }catch(NumberFormatException e) {
            logger.error("parseBoardSfpManu sfp failed:"+portLine);      
        }
        StringBuffer sb = new StringBuffer();
        // Tries "subrack/slot/255/port" first, then "subrack/slot/0/port". For subrack 0, slot 3,
        // port 12 the keys are "0/3/255/12" and then "0/3/0/12".
        sb.append(subrackID).append('/').append(slotid).append('/').append(255).append('/').append(portID);
        TETransPort portObj = portPositionMap.get(sb.toString());
        if(portObj == null){
            StringBuffer sb2 = new StringBuffer();
            sb2.append(subrackID).append('/').append(slotid).append('/').append(0).append('/').append(portID);
            portObj = portPositionMap.get(sb2.toString());
        }            
        return portObj;
    }

    public List<RuModuleInfo> parseBoardSfpManu(int devID, int slotid,
            Map<String,TETransPort> portPositionMap,String slotManu){
        int portIndex = -1;
        
        //如果槽位信息里包括port信息则进行截取，只要有一个port头就行了
        portIndex = searchPortInfo(slotManu);
        
        List<RuModuleInfo> sfpInfo = new ArrayList<RuModuleInfo>();
        // Without a port header, an empty list is returned, not null.
        if (portIndex < 0) {

            logger.debug("parseBoardManu: no port info exist!");
            return sfpInfo;
        }
        
        // Parsing starts at the header found by searchPortInfo; any text before it belongs to the
        // board.
        String[] lineManu = slotManu.substring(portIndex).split("\r\n");
        String strTempManu = "";
        RuModuleInfo lastrutmp = null;
        int len = lineManu.length;
        for (int i = 0; i < len; i++) {

            strTempManu = lineManu[i].trim();
            if(strTempManu.equals("")) {
                continue;
            }
            
            // Each header starts a new record. If the port is not in portPositionMap, lastrutmp
            // becomes null, so the key lines that follow are ignored until the next header.
            if(strTempManu.startsWith("[Port_") || strTempManu.startsWith("[PORT_")) {
                TETransPort port = getPhyPort(TEBoardUtil.getSubRackID(slotid),TEBoardUtil.getSlotNo(slotid),strTempManu, 
                        portPositionMap);
                if(port == null) {
                    lastrutmp = null;
                    continue;                    
                } 
                lastrutmp = new RuModuleInfo();
                lastrutmp.setDevID(devID);
                lastrutmp.setPhyIndex(port.getEntIndex());
                lastrutmp.setPosition(port.getEntPosition());
                // The record is added before its fields are filled; later key lines change this
                // same object.
                sfpInfo.add(lastrutmp);
                continue;
            }
            
            if(lastrutmp == null) {
                continue;
            }
                         
            String[] strTempManuArr = strTempManu.split("=");
            if(strTempManuArr.length >= 2) {
                //向属性设置到各个模块类中
                parseOneLineOfRuModule(strTempManuArr, lastrutmp);
            }

                
        }

        return sfpInfo;
    }
        
    private int searchPortInfo(String originalBoardManu) {
        int indexpos = -1;
        if (originalBoardManu != null) {
            // When both header forms occur, the "[PORT_" index is returned even if "[Port_" comes
            // earlier. Null input gives -1.
            int portIndex1 = originalBoardManu.indexOf("[Port_", 0);
            int portIndex2 = originalBoardManu.indexOf("[PORT_", 0);

            if ((portIndex1 < 0) && (portIndex2 < 0)) {
                return indexpos;
            }
            if (portIndex1 >= 0) {
                indexpos = portIndex1;
            }
            if (portIndex2 >= 0) {
                indexpos = portIndex2;
            }
        }        
        return indexpos;
    }
    
    public QAsnPortSFPInfo transRuToSfpAsn(RuModuleInfo ruModule) {
        // port position
        String[] positionPart = ruModule.getPosition().split("/");
        // The position must have four "/"-separated parts; the last one names the port, so
        // "0/3/0/12" gives "Port_12".
        if (positionPart.length != 4) {
            return null;
        }

        QAsnPortSFPInfo sfpinfo = new QAsnPortSFPInfo();
        // name
        sfpinfo.portName = AsnUtil.getBytes("Port_" + positionPart[3]);

        // bomdesc
        sfpinfo.portSFPInfo = AsnUtil.getBytes(ruModule.getHwBomEnDesc());
        // clei
        sfpinfo.portClei = AsnUtil.getBytes(ruModule.getHwCLEICode());
        // barcode
        sfpinfo.portBarCode = AsnUtil.getBytes(ruModule.getHwIssueNum());
        // item
        sfpinfo.portItem = AsnUtil.getBytes(ruModule.getHwBomID());
        // manu date
        sfpinfo.portmanufactured = AsnUtil.getBytes(ruModule.getHwManuDate());

        // The board type has no dedicated field, so it goes into the extra name/value list.
        sfpinfo.exAttribList = new QAsnNVSList();
        QAsnNameAndValueString boardType = new QAsnNameAndValueString();
        boardType.name = AsnUtil.getBytes("BoardType");
        boardType.value = AsnUtil.getBytes(ruModule.getHwBoardType());
        sfpinfo.exAttribList.add(boardType);

        return sfpinfo;
    }
    
    /**
     * Synchronized, so saves through this instance do not interleave their change records.
     */
    public synchronized void saveRumodule(Collection<RuModuleInfo> ruQueryResult) {
        
        Context ctx = new Context();
        
        IMOChangeRecord<RuModuleInfo> ruRecord = ctx.addChangeRecord(RuModuleInfo.class);
        // One change record registers the same collection for deletion and for creation, and both
        // apply in the single merge below.
        ruRecord.addDelete(ruQueryResult);

        ruRecord.addCreate(ruQueryResult);
        // Failures are only logged; the caller gets no indication.
        try {
            // 先删除老数据
            DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(RuModuleInfo.class, true);
        } catch (VMFException e) {
            logger.error("error message->Fail to update rumodule dbo", e);
        }
    }   
    
    /**
     * Null or empty input returns at once; interfaces without a position are skipped.
     */
    public void removeByInterfacesDelEvent(List<Interface> interfaces){
        if(interfaces == null || interfaces.isEmpty()) {
            return;
        }
        //第一步，拿到所有interface对应的机框的keys
        List<RuModuleInfo> conditions = new ArrayList<RuModuleInfo>();
        for(Interface inter:interfaces) {
            if(inter.getIfPosition() == null) {
                continue;
            }
            RuModuleInfo cond = new RuModuleInfo();
            cond.setDevID(inter.getDevID());
            cond.setPosition(inter.getIfPosition());
            conditions.add(cond);
        }
        if(conditions.isEmpty()) {
            return;
        }
        // Finds stored records matching each interface's devID and position.
        Collection<RuModuleInfo> rus = getRusByCondition(conditions,
                new String[]{"devID","position"});
        
        if(!rus.isEmpty()) {
           //处理rumodule数据被删除时，相关的rumodule数据被删除的事件
            conditions.clear();
            for(RuModuleInfo ru: rus) {
                if(ru.getPosition() == null) {
                    continue;
                }
                // Only four-part positions are mapped to their board record. "0/3/0/12" becomes
                // "Shelf0/3".
                String[] positionPart = ru.getPosition().split("/");
                if (positionPart.length != 4) {
                    continue;
                }
                String boardPosition = "Shelf" + positionPart[0] + "/" + positionPart[1];
                RuModuleInfo cond = new RuModuleInfo();
                cond.setDevID(ru.getDevID());
                cond.setPosition(boardPosition);
                conditions.add(cond);
            }
            // The matching board records are added to the port records found above, and both sets
            // are deleted together.
            Collection<RuModuleInfo> bdrus = getRusByCondition(conditions,
                    new String[]{"devID","position"});
            if(!bdrus.isEmpty()) {
                rus.addAll(bdrus);
            }
            removeRumoduleDataByEvent(rus);
         }
    }
        
    /**
    * 网元下所有的board被删除时的处理 .
    * 获取该网元下所有单板对应的RuModuleInfo并删除
    * @param boards TETransBoard
    */
    public void removeByBoardDelOrChangeEvent(List<TETransBoard> boards) {
        if(boards == null || boards.isEmpty()) {
            return;
        }
        //第一步，拿到所有board对应的网元的keys
        List<RuModuleInfo> conditions = new ArrayList<RuModuleInfo>();
        Set<String> bdPositionKey = new HashSet<String>();
        Set<String> portPositionKey = new HashSet<String>();
        for(TETransBoard board:boards) {
            // Boards without devID or with slotid below 1 are logged and skipped.
            if(board.getDevID() == null || board.getSlotid() < 1) {
                logger.error("inner error, del all boards by neid,can not clear rumodule");
                continue;
            }
            RuModuleInfo cond = new RuModuleInfo();
            // The query filters by devID alone, so every record of each device is loaded and
            // filtered by position below.
            cond.setDevID(board.getDevID());
            conditions.add(cond);
            // For slot 5 the board key is "shelf0/5" and the port prefix is "0/5/". The trailing
            // "/" keeps "0/50/1/2" from matching slot 5.
            bdPositionKey.add("shelf0"+"/"+board.getSlotid());
            portPositionKey.add("0"+"/"+board.getSlotid()+"/");
        }
        if(conditions.isEmpty()) {
            return;
        }
        Collection<RuModuleInfo> rus = getRusByCondition(conditions,
                new String[]{"devID"});
        
        if(!rus.isEmpty()) {
            Collection<RuModuleInfo> todelList = new ArrayList<RuModuleInfo>();
            for(RuModuleInfo ru: rus) {
                if(bdPositionKey.contains(ru.getPosition())) {
                    todelList.add(ru);
                }else{
                    // Slot prefixes end in "/", so no position can start with two of them, and
                    // each record is added at most once.
                    for(String key:portPositionKey) {
                        if(ru.getPosition() !=null && ru.getPosition().startsWith(key)) {
                            todelList.add(ru);
                        }
                    }
                }
            }
            if(!todelList.isEmpty()) {
                removeRumoduleDataByEvent(todelList);
            }
        }
    }

    /**
     * 按给定字段查询RuModuleInfo
     * @param rukeys 查询条件对象
     * @param condition 查询字段
     * @return 查询结果
     */
    private Collection<RuModuleInfo> getRusByCondition(List<RuModuleInfo> rukeys, String[] condition) {
        // Missing keys or fields return an immutable empty list without a query.
        if (rukeys == null || rukeys.isEmpty() ||
                condition == null || condition.length == 0) {
            return Collections.emptyList();
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<RuModuleInfo> rusFromDB = Collections.emptyList();

        try {
            rusFromDB = dao.queryByFields(RuModuleInfo.class, condition,
                        rukeys, false);
        } catch (VMFException e) {
            // Query errors are logged, and the empty list is returned in their place.
            logger.error("getRuKeysFromInterfaces failed! errCode=" + e.getErrorCode());            
        }
        return rusFromDB;
    }
    
    public void removeRumoduleDataByEvent(Collection<RuModuleInfo> rukeys) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // Only deletions are registered; errors from the merge are logged, not rethrown.
        ctx.addChangeRecord(RuModuleInfo.class).addDelete(rukeys);
        
        try {
            dao.merge(false, new Class[]{RuModuleInfo.class});
        } catch (VMFException e) {
            logger.error("removeRumoduleDataByEvent RuModuleInfo fail.", e);
        }
    }
    
    public List<?> sortObjByIntColum(Collection<?> list,
            List<String> sortIntgetMethod){
        // Null input gives an immutable empty list. Otherwise the elements are copied into a new
        // list, which is sorted and returned.
        if(list == null){
            return Collections.emptyList();
        }
        Object temp = null;
        List<Object> sortList = new ArrayList<Object>(list);
        int len = sortList.size();
        // Exchange sort, ascending, O(n²) comparisons. Keys [3,1,2]: i=0 swaps 3 and 1, giving
        // [1,3,2]; i=1 swaps 3 and 2, giving [1,2,3].
        for (int i = 0; i < len; i++) {
            for (int j = i + 1; j < len; j++) {
                
                // The getter chain must end in an Integer, or the cast throws ClassCastException.
                // Keys are recomputed through reflection on every comparison.
                Integer indexi = (Integer)getObjectVal(sortIntgetMethod, sortList.get(i)  );
                Integer indexj = (Integer)getObjectVal(sortIntgetMethod, sortList.get(j)  );
                // A pair with a null key is never compared, so with null keys the result may be
                // only partly ordered.
                if(indexi == null || indexj == null){
                    continue;
                }                

                if (indexi > indexj) {
                    temp = sortList.get(i);
                    sortList.set(i, sortList.get(j));
                    sortList.set(j, temp);
                }
            }

        }

        return sortList;
    }
    /**
    * getObjectVal
    * @param innerMethodList innerMethodList
    * @param inputPbj inputPbj
    * @return Object
    */
   private Object getObjectVal(List<String> innerMethodList, Object inputPbj) {
       // Applies the named no-argument getters in turn: ["getPort", "getEntIndex"] yields
       // obj.getPort().getEntIndex().
       Object temp = null;
       int len = innerMethodList.size();
       for ( int n = 0; n < len; n++ ){
           if ( temp == null){
               temp = inputPbj;
           }             
           temp = getObjectVal(innerMethodList.get( n ), temp );
           
       }                
       return temp;
   }
    /**
    * getObjectVal
    * @param sortIntgetMethod sortIntgetMethod
    * @param inputPbj inputPbj
    * @return Object
    */
   private Object getObjectVal(String sortIntgetMethod, Object inputPbj) {

       try {           
           // getMethod finds only public methods, inherited ones included. Every reflection
           // failure is logged and turned into null.
           Method me = inputPbj.getClass().getMethod(sortIntgetMethod);
           Object ret = me.invoke(inputPbj);            
           return ret;
       }
       catch (SecurityException e) {
           logger.error("", e);
       }
       catch (NoSuchMethodException e) {
           logger.error("", e);
       }
       catch (IllegalArgumentException e) {
           logger.error("", e);
       }
       catch (IllegalAccessException e) {
           logger.error("", e);
       }
       catch (InvocationTargetException e) {
           logger.error("", e);
       }
       return null;
   }    
     
}
