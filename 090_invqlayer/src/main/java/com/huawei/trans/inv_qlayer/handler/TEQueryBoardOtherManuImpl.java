/*
 * Queries each NE (network element) for one slot's manufacture info with the
 * NSCMD_SFTM_GET_ELABEL_COMMON_BYPACK command, whose reply can be split into several bags. The
 * batch process walks an NE-to-slot map and calls the single-NE process for each entry. That
 * method requests bag 0, reads bagTotal from the reply, then requests all remaining bags in one
 * second batch. HandleMessage turns the replies into the slot's AsnSlotManufactureInfo: the text
 * and a success flag with a return code. Replies are read from the same Operation objects that
 * were placed in the sent lists, and the class is used as a lazily created singleton with no
 * per-call fields.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryBoardOtherManuImpl
{
    private static final Logger logger = LoggerFactory.getLogger(TEQueryBoardOtherManuImpl.class);

    /**
     * Set by the first getInstance call and reused afterwards.
     */
    private static TEQueryBoardOtherManuImpl instance = null;

    // 获取物理板卡制造信息信息子功能号
    private static final String NSCMD_SFTM_GET_ELABEL_COMMON_BYPACK = "NSCMD_SFTM_GET_ELABEL_COMMON_BYPACK";

    // 操作接口返回最大超时时间
    private static final int TIMEOUT = 60;

    // 数据只有一个包
    private static final int ONE_PACKET = 1;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized TEQueryBoardOtherManuImpl getInstance()
    {
        if (instance == null)
        {
            instance = new TEQueryBoardOtherManuImpl();
        }
        return instance;
    }

    /**
     * mapNeSlots maps NE id to slot id, and one result per NE id is put into mapNeManu, failures
     * included. The method always returns 0, so callers must read each entry's result to learn the
     * outcome.
     */
    public int process(TETaskProgressMgr progressBar, Map<Integer, Integer> mapNeSlots,
        Map<Integer, AsnSlotManufactureInfo> mapNeManu)
    {
        int islotTotal = mapNeSlots.size();
        for (Map.Entry<Integer, Integer> entry : mapNeSlots.entrySet())
        {
            int neid = entry.getKey();
            Map<Integer, AsnSlotManufactureInfo> mapSlotManu = new HashMap<Integer, AsnSlotManufactureInfo>();
            int slotid = entry.getValue();
            AsnSlotManufactureInfo asnSlotManu = new AsnSlotManufactureInfo();
            // Starts with an empty array so the entry never holds null text if nothing later
            // replaces it.
            asnSlotManu.slotManufactureInfo = "".getBytes();
            asnSlotManu.slotID = slotid;
            int iretCode = process(neid, asnSlotManu);
            // Each slot advances the bar by an integer share of 80. For example, 3 slots give 80/3
            // = 26 each, 78 in total, and above 80 slots the share is 0. The division is only
            // reached inside the loop, so an empty map never divides by zero.
            int curprogress = progressBar.getCurrentProgress() + 80 / islotTotal;
            progressBar.sendProgress(null, curprogress, 0, 0);
            // A send failure is stored with the NE's return code, the text stays empty, and no
            // filtering is done.
            if (iretCode != 0)
            {
                asnSlotManu.result.isSuccess = false;
                asnSlotManu.result.retCode = BigInteger.valueOf(iretCode);
                mapNeManu.put(neid, asnSlotManu);
                logger.error("TEQueryBoardOtherManuImpl process failed:" + neid);
                continue;
            }
            // Runs for every zero return code, including replies where the NE reported a fault and
            // handleErrorMessage already set a failed result.
            TEQueryBoardManuUtil.filterManuInfo(asnSlotManu);
            mapNeManu.put(neid, asnSlotManu);
        }

        return 0;
    }

    /**
     * Performs a two-stage exchange with one NE: bag 0 first, then all later bags in one batch. It
     * returns the first non-zero send code, or 0 once the replies have been written into asnManu.
     */
    public int process(int neid, AsnSlotManufactureInfo asnManu)
    {
        ArrayList<Operation> operationList = getOperationList(neid);
        ArrayList<Operation> operationFirstResult = null;
        if (operationList.size() > 0)
        {
            logger.info("begin send message to ne:" + neid);
            asnManu.slotManufactureInfo = "".getBytes();
            int iRet = sendMessage(neid, operationList, 60);
            if (0 != iRet)
            {
                logger.info("send message failed: neid = " + neid);
                return iRet;
            }
            // The sent bag-0 operations are copied before the list is cleared, because their
            // outputs are read again by getSecondPackToSend and HandleMessage.
            operationFirstResult = new ArrayList<Operation>();
            operationFirstResult.addAll(operationList);
            operationList.clear();
            operationList = new ArrayList<Operation>();
            getSecondPackToSend(neid, operationFirstResult, operationList);
            // An empty second list means one bag, a fault on bag 0 or no bagTotal. In that case no
            // second send happens and iRet keeps the 0 from the first send.
            if (operationList != null && operationList.size() > 0)
            {
                iRet = sendMessage(neid, operationList, 60);
            }
            if (0 != iRet)
            {
                logger.info("send second packet failed: neid = " + neid);
                return iRet;
            }
            // Receives the second list even when it is empty; HandleMessage only joins bags when
            // it has entries.
            HandleMessage(neid, operationFirstResult, operationList, asnManu);
        }

        return 0;
    }

    /**
     * 第一次发送省略请求后，如果NE支持多包，则获取要发送第二包的列表。
     */
    protected void getSecondPackToSend(int neid, ArrayList<Operation> operationFirstResult,
        ArrayList<Operation> operationList)
    {
        Operation oper = null;
        int icountTotal = operationFirstResult.size();
        for (int icount = 0; icount < icountTotal; icount++)
        {
            oper = operationFirstResult.get(icount);
            // Only a reply of this command whose first fault code is "0" is read for bagTotal.
            if (oper.getName().equals(NSCMD_SFTM_GET_ELABEL_COMMON_BYPACK) && oper.getOutputCount() > 0)
            {
                Output output = oper.getOutput(0);
                if (output.getFault(0).getCode().equals("0"))
                {
                    // 多包处理
                    if (null != output.getPart("bagTotal") && null != output.getPart("bagTotal").getValue())
                    {
                        // For example, bagTotal 4 appends requests for bags 1, 2 and 3. A bagTotal
                        // of 1 ends the scan at once, and a zero or negative total adds nothing.
                        int packTotal = Integer.parseInt(output.getPart("bagTotal").getValue());
                        if (packTotal == ONE_PACKET)
                        {
                            return;
                        }
                        else if (packTotal > ONE_PACKET)
                        {
                            operationList.addAll(getSecondPackOperationList(neid, packTotal));
                        }
                    }
                }
            }
        }
    }

    @SuppressWarnings("unused")
    private SubFunc createSubFunc(int neID, int sfid)
    {
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

    /**
     * 发送省略包，获取ne支持多包进行中转
     * 
     * @param neid
     * @return
     */
    private ArrayList<Operation> getOperationList(int neid)
    {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = null;
        operation = TECreateObjectFactory.getOperation(neid, NSCMD_SFTM_GET_ELABEL_COMMON_BYPACK);
        Input input = null;
        input = operation.getInput();
        input.getPart("bagNum").setValue("0");
        // A clone of the factory's operation goes into the list, with bagNum "0" requesting the
        // first bag.
        operationList.add(TENEExplorerBean.cloneOperation(operation));
        return operationList;
    }

    private ArrayList<Operation> getSecondPackOperationList(int neid, int packetTotal)
    {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = null;
        operation = TECreateObjectFactory.getOperation(neid, NSCMD_SFTM_GET_ELABEL_COMMON_BYPACK);
        Input input = null;
        input = operation.getInput();
        // Numbering starts at ONE_PACKET because bag 0 was already sent. The single template gets
        // a new bagNum before each clone is added, so the list holds packetTotal - 1 requests in
        // bag order.
        for (int i = ONE_PACKET; i < packetTotal; i++)
        {
            Part part = input.getPart("bagNum");
            part.setValue(String.valueOf(i));
            operationList.add(TENEExplorerBean.cloneOperation(operation));
        }
        return operationList;
    }

    public int sendMessage(int neid, ArrayList<Operation> operationList, int timeout)
    {
        OperationResult result = null;
        int retCode = 0;
        // Returns the result's retCode, or 0 when sendCommand gives back null; a non-zero code is
        // also logged.
        result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, timeout, null);
        if (null != result)
        {
            retCode = result.retCode;
            if (result.retCode != 0)
            {
                TELogFactory.getNormalLogger().info(
                    "end to call TECommuNEMgr.getInstance().sendCommand! timeOut->" + timeout + " OperationResult: "
                        + "retCode->" + result.retCode);
            }
        }
        return retCode;
    }

    /**
     * 根据omp接口返回值组装asn返回值
     * 
     * @param neid
     */
    public void HandleMessage(int neid, ArrayList<Operation> OperationFirstResult, ArrayList<Operation> operationList,
        AsnSlotManufactureInfo asnSlotManu)
    {
        Operation operation = null;
        Output output = null;
        int icount = OperationFirstResult.size();
        // A fault code of "0" stores the bag-0 text and success, and if later bags were fetched,
        // the text is rebuilt from all bags. Any other code records that code as a failure.
        for (int i = 0; i < icount; i++)
        {
            operation = OperationFirstResult.get(i);
            if (operation.getName().equals(NSCMD_SFTM_GET_ELABEL_COMMON_BYPACK) && operation.getOutputCount() > 0)
            {
                output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals("0"))
                {
                    // 成功的情况下处理第一包结果
                    handleMessageSuccessResult(output, asnSlotManu);
                    // 成功的情况下处理第二包结果
                    if (operationList != null && operationList.size() > 0)
                    {
                        dealSeondPacketResult(neid, output, operationList, asnSlotManu);
                    }
                }
                else
                {
                    // 有错误时记录错误结果
                    handleErrorMessage(output, asnSlotManu);
                }

            }

        }
    }

    /**
     * 处理第二包结果。
     * 
     * @param neid
     * @param tempOutput
     * @param operationlist
     * @param asnSlotManu
     */
    protected void dealSeondPacketResult(int neid, Output tempOutput, ArrayList<Operation> operationlist,
        AsnSlotManufactureInfo asnSlotManu)
    {
        // The first bag's text starts the joined text. A null dataLength leaves it 0, which keeps
        // none of that text.
        String boardDetailManu = "";
        int dataLenth = 0;
        if (null != tempOutput.getPart("bdDetailInfo").getValue())
        {
            boardDetailManu = tempOutput.getPart("bdDetailInfo").getValue();
        }
        if (null != tempOutput.getPart("dataLength").getValue())
        {
            dataLenth = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
        }
        // Later bags are appended only when their slotID equals this one; a null value here
        // appends none of them.
        String slotTemp = tempOutput.getPart("slotID").getValue();

        Operation operation = null;
        Output output = null;
        String boardDetailTemp = "";
        String validBdManuData = "";

        StringBuilder strBoardManu = new StringBuilder();
        // dataLength trims the text when it fits. For example, "ABCDEFGH" with dataLength 5 gives
        // "ABCDE", and with 12 the whole string is kept.
        if (dataLenth <= boardDetailManu.length())
        {
            validBdManuData = boardDetailManu.substring(0, dataLenth);
            strBoardManu.append(validBdManuData);
        }
        else
        {
            strBoardManu.append(boardDetailManu);
        }
        // NE不支持多包
        if (Integer.parseInt(tempOutput.getPart("bagTotal").getValue()) <= ONE_PACKET)
        {
            return;
        }
        else if (Integer.parseInt(tempOutput.getPart("bagTotal").getValue()) > ONE_PACKET)
        {
            int icount = operationlist.size();
            for (int i = 0; i < icount; i++)
            {
                operation = operationlist.get(i);
                if (operation.getOutputCount() > 0)
                {
                    output = operation.getOutput(0);
                    // The first failed bag records its fault code and stops the loop; the text
                    // joined up to that bag is still written below.
                    if (!output.getFault(0).getCode().equals("0"))
                    {
                        handleErrorMessage(output, asnSlotManu);
                        break;
                    }
                    else if (null != slotTemp && output.getPart("slotID") != null && null != output.getPart("bdDetailInfo"))
                    {
                        boardDetailTemp = output.getPart("bdDetailInfo").getValue();
                        String slotid = output.getPart("slotID").getValue();
                        // Each bag's own dataLength trims that bag's text the same way as the
                        // first bag's.
                        dataLenth = Integer.parseInt(output.getPart("dataLength").getValue());
                        if (slotTemp.equals(slotid))
                        {
                            if (dataLenth <= boardDetailTemp.length())
                            {
                                validBdManuData = boardDetailTemp.substring(0, dataLenth);
                                strBoardManu.append(validBdManuData);
                            }
                            else
                            {
                                strBoardManu.append(boardDetailTemp);
                            }
                        }
                    }
                }
            }
            // Replaces the first bag's untrimmed text with the trimmed texts of all matching bags,
            // joined in bag order.
            asnSlotManu.slotManufactureInfo = strBoardManu.toString().getBytes();
        }
    }

    /**
     * 处理无错误结果。
     * 
     * @param output
     * @param asnSlotManu
     */
    protected void handleMessageSuccessResult(Output output, AsnSlotManufactureInfo asnSlotManu)
    {
        // A missing bdDetailInfo part or value gives an empty array, and the reply still counts as
        // a success with code 0.
        if (null == output.getPart("bdDetailInfo") || null == output.getPart("bdDetailInfo").getValue())
        {
            asnSlotManu.slotManufactureInfo = new byte[0];
        }
        else
        {
            asnSlotManu.slotManufactureInfo = output.getPart("bdDetailInfo").getValue().getBytes();
        }
        asnSlotManu.result.isSuccess = true;
        asnSlotManu.result.retCode = BigInteger.valueOf(0);
    }

    /**
     * 处理错误结果。
     * 
     * @param output
     * @param asnSlotManu
     */
    protected void handleErrorMessage(Output output, AsnSlotManufactureInfo asnSlotManu)
    {
        String errorCode = "";
        // The fault code string is parsed as a decimal int into retCode, and any earlier text for
        // the slot is cleared.
        errorCode = output.getFault(0).getCode();
        asnSlotManu.slotManufactureInfo = "".getBytes();
        asnSlotManu.result.isSuccess = false;
        asnSlotManu.result.retCode = BigInteger.valueOf(Integer.parseInt(errorCode));
    }
}
