/*
 * Applies a batch of port wavelength-frequency settings across network elements and reports one
 * result row per port. handleReq first groups the request's ports into neQAsnSpectrumInfoMap as
 * per-NE key strings. handleRequestImpl then walks each NE. For an NE that is unknown, unreachable
 * or flagged as not supporting the OPM wave map, it builds the rows itself. Otherwise it sends the
 * keys through TESpectrumCommunicateWithNEBean and turns each returned Output into a row via
 * handleRowError and setRspContent. Each row bumps successCount or failCount, and handleRequest
 * derives the overall result from those counters before resetting them and the map.
 */
package com.huawei.nglct.nemgr.e2e.task.spectrum;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWaveIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWaveIndexList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnWaveFreqInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * the primary handler class to set the wave Length Frequency in ne
 */
public class TEBoardSpectrumInfoHandler {
    /**
     * the log about e2e what at e2elog file
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * key 中各字段的分隔符
     */
    private static final String SPLIT_TOKEN = "_";


    /**
     * 一个NE对应到一个<槽位_端口号_中心频率_频宽,空字符串>的表
     * 示例(NE:Map[key,value])
     * 1335:Map["1_1_100000_11111",""]
     */
    private Map<Integer, Map<String, String>>
            neQAsnSpectrumInfoMap
            = new HashMap<Integer, Map<String, String>>();


    /**
     * 调用NE，失败计数器初始值为0
     */
    private int failCount = 0;


    /**
     * 调用NE，成功计数器初始值为0
     */
    private int successCount = 0;

    /**
     * this method about recieve the request and handle return response
     * isCreate true : create one or many or all .
     * false : delete one or many or all.
     * @param req        QAsnSetWaveFreqReq
     * @param rsp        QAsnSetWaveFreqRsp
     * @param taskmgr    taskmgr
     * @param isCreate   true / false
     * @return QAsnSetWaveFreqRsp
     */
    public synchronized QAsnSetWaveFreqRsp handleRequest(QAsnSetWaveFreqReq req,
                                                         QAsnSetWaveFreqRsp rsp,
                                                         TaskMgr taskmgr,
                                                         boolean isCreate) {
        e2eLogger.info("QAsnSetWaveFreqReq: enter into handleRequest");

        // A fresh result object is attached before validation, so every return path, including the
        // early one, has a place for retCode, isSuccess and reason.
        rsp.result = new QAsnSingleReturn();
        // An absent request or an empty port list is rejected at once with a fixed error code;
        // nothing is grouped, sent or counted.
        if (null == req || null == req.portWaveList || req.portWaveList.isEmpty()) {
            e2eLogger.info("QAsnSetWaveFreqReq parameter is null");
            rsp.result.retCode = 1090588695;
            rsp.result.isSuccess = false;
            rsp.result.reason
                    = TEErrorResourceUtil.getErrCodeResWithDot(rsp.result.retCode).getBytes();
            return rsp;
        }

        /**
         * 处理Req
         */
        handleReq(req, rsp);

        // handleRequestImpl reads the map that handleReq has just built, so grouping must come
        // first. An exception escaping it replaces the overall result with a fixed code and
        // returns before the counters and map are reset; the task entry points build a new handler
        // per call, so that state is not reused.
        try {
            e2eLogger.info("QAsnSetWaveFreqReq: enter into handleRequestImpl");
            rsp = handleRequestImpl(req, rsp, taskmgr, isCreate);
        } catch (Exception e) {
            e2eLogger.error("QAsnSetWaveFreqReq：Failed to handleRequestImpl", e);
            rsp.result.isSuccess = false;
            rsp.result.retCode = 1090646019;
            rsp.result.reason = TEErrorResourceUtil.getErrCodeResWithDot(rsp.result.retCode).getBytes();
            return rsp;
        }
        // The overall verdict comes only from the counters: no success gives one code, some
        // successes with any failure gives a second code, and only all-success gives 0. Example: 2
        // successes and 1 failure yield 1090600984 with isSuccess false; 0 and 0, as when no NE
        // returned any row, yield 1090646033.
        if (0 == successCount || 0 != failCount) {
            if (0 == successCount) {
                rsp.result.retCode = 1090646033;
                rsp.result.isSuccess = false;
            } else {
                rsp.result.retCode = 1090600984;
                rsp.result.isSuccess = false;
            }
        } else {
            rsp.result.retCode = 0;
            rsp.result.isSuccess = true;
        }
        // Unlike the early-return paths, the reason here comes from getErrorMessage's error info
        // rather than from getErrCodeResWithDot.
        rsp.result.reason
                = TEErrorResourceUtil.getErrorMessage(rsp.result.retCode).getErrorinfo().getBytes();
        // The counters and the grouped map are emptied so that a later call on the same instance
        // starts from zero.
        failCount = 0;
        successCount = 0;
        neQAsnSpectrumInfoMap.clear();

        return rsp;
    }


    /**
     * this method about recieve the request and handle return response
     *
     * @param req        QAsnSetWaveFreqReq
     * @param rsp        QAsnSetWaveFreqRsp
     * @param taskmgr    taskmgr
     * @param isCreate   true / false
     * @return QAsnSetWaveFreqRsp
     */
    public synchronized QAsnSetWaveFreqRsp handleRequestImpl(QAsnSetWaveFreqReq req,
                                                             QAsnSetWaveFreqRsp rsp,
                                                             TaskMgr taskmgr,
                                                             boolean isCreate) {
        e2eLogger.info("QAsnSetWaveFreqReq: handle handleRequestImpl begin.");
        List<String> qasnInfoList = new ArrayList<String>();

        // 根据构造的map返回结果
        e2eLogger.info("QAsnSetWaveFreqReq: for static Map-->neQAsnSpectrumInfoMap begin.");
        // Each NE is handled on its own. The map is a HashMap, so NEs and their keys are visited
        // in hash order rather than request order, and response rows follow that order.
        for (Map.Entry<Integer, Map<String, String>> entryNeInfo : neQAsnSpectrumInfoMap.entrySet()) {

            int neID  = entryNeInfo.getKey();
            Map<String, String> spectrumInfoMap = entryNeInfo.getValue();

            // The support flag is looked up here, but it is only consulted after the NE has been
            // found and connected.
            boolean isNotSupportOPM = TESpecialAttrMgr.getInstance().isNESupport(neID,
                    "TE_FUNC_CFG_WDM_UNIT", "ATTR_NOTSUPPORT_OPMWAVEMAP");

            // Shared holder reused by the branches below for the frequency part of each row they
            // build.
            QAsnFreqInfo freqInfo = null;
            // Only the keys are used; they are copied into qasnInfoList. That list lives across
            // iterations, so each branch clears it before moving on, or one NE's keys would be
            // sent or reported with the next NE.
            for (Map.Entry<String, String> entryQAsnInfo : spectrumInfoMap.entrySet()) {
                String key = entryQAsnInfo.getKey();

                // 通过构造的map中的值获取下发给网元的参数
                qasnInfoList.add(key);
            }


            //  检查是否为合法网元
            if (!checkCondition(neID, rsp)) {
                // neid error
                e2eLogger.error("ne is not exist! neID->" + neID);
                // One QAsnSingleReturn is shared by all rows of an unknown NE. Each row counts as
                // a failure and reports -1 for both frequency fields and subSlotID, with optWaveNo
                // 0.
                QAsnSingleReturn singleReturn = new QAsnSingleReturn();
                singleReturn.isSuccess = false;
                singleReturn.retCode = 1090596385;
                singleReturn.reason = TEErrorResourceUtil.getErrorMessage(neID,
                        singleReturn.retCode).getErrorinfo().getBytes();

                // One failed row per key of this NE.
                for (int i = 0; i < qasnInfoList.size(); i++) {
                    QAsnWaveFreqInfo currentResult = new QAsnWaveFreqInfo();
                    String currentKey = qasnInfoList.get(i);
                    // Keys have the form encodedSlot_port_midFreq_width. For example,
                    // "1_1_100000_11111" splits into slot 1, port 1, midFreq 100000 and width
                    // 11111. Only parts 0 and 1 are read in this branch.
                    String[] parameters = currentKey.split(TEBoardSpectrumInfoHandler.SPLIT_TOKEN);

                    // 构建QAsnSingleReturn
                    currentResult.result = singleReturn;
                    currentResult.portWaveIndex.optWaveNo = BigInteger.valueOf(0);
                    freqInfo = new QAsnFreqInfo();
                    freqInfo.freqWidth = -1;
                    freqInfo.midFreq = -1;
                    currentResult.portWaveIndex.flexFreq = freqInfo;
                    currentResult.portWaveIndex.port.neID = neID;
                    currentResult.portWaveIndex.port.oneID = -1;
                    // The key holds the encoded slot from convertToRealSlotID, so it is split back
                    // into shelf and slot for the response.
                    int slot = Integer.parseInt(parameters[0]);
                    int realShelf = TEBoardSpectrumUtil.getRealShelfID(slot);
                    int realSlot = TEBoardSpectrumUtil.getRealSlotID(slot);
                    currentResult.portWaveIndex.port.shelfID = realShelf;
                    currentResult.portWaveIndex.port.slotID = realSlot;
                    currentResult.portWaveIndex.port.portID = Integer.parseInt(parameters[1]);
                    currentResult.portWaveIndex.port.cliname = "".getBytes();
                    currentResult.portWaveIndex.port.subSlotID = -1;
                    failCount++;
                    rsp.waveFreqList.add(currentResult);
                }
                qasnInfoList.clear();
                continue;
            }

            // 建链（建立链接失败，跳过该网元）
            if (!createSBIConnect(neID, rsp)) {
                e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
                // When the link cannot be set up, every key of this NE becomes a failed row with
                // its own QAsnSingleReturn. Unlike the unknown-NE case, these rows carry the
                // requested midFreq and width, taken from key parts 2 and 3.
                QAsnSingleReturn singleReturn = null;
                for (int i = 0; i < qasnInfoList.size(); i++) {
                    singleReturn = new QAsnSingleReturn();
                    singleReturn.isSuccess = false;
                    singleReturn.retCode = 37926;
                    singleReturn.reason = TEErrorResourceUtil.getErrorMessage(neID,
                            singleReturn.retCode).getErrorinfo().getBytes();

                    QAsnWaveFreqInfo currentResult = new QAsnWaveFreqInfo();
                    String currentKey = qasnInfoList.get(i);
                    String[] parameters = currentKey.split(TEBoardSpectrumInfoHandler.SPLIT_TOKEN);

                    // 构建QAsnSingleReturn
                    currentResult.result = singleReturn;
                    currentResult.portWaveIndex.optWaveNo = BigInteger.valueOf(0);
                    freqInfo = new QAsnFreqInfo();
                    // key 的格式为 槽位_端口号_中心频率_频宽
                    freqInfo.freqWidth = Integer.parseInt(parameters[3]);
                    freqInfo.midFreq = Integer.parseInt(parameters[2]);
                    currentResult.portWaveIndex.flexFreq = freqInfo;
                    currentResult.portWaveIndex.port.neID = neID;
                    currentResult.portWaveIndex.port.oneID = -1;
                    int slot = Integer.parseInt(parameters[0]);
                    int realShelf = TEBoardSpectrumUtil.getRealShelfID(slot);
                    int realSlot = TEBoardSpectrumUtil.getRealSlotID(slot);
                    currentResult.portWaveIndex.port.shelfID = realShelf;
                    currentResult.portWaveIndex.port.slotID = realSlot;
                    currentResult.portWaveIndex.port.portID = Integer.parseInt(parameters[1]);
                    currentResult.portWaveIndex.port.cliname = "".getBytes();
                    currentResult.portWaveIndex.port.subSlotID = -1;
                    failCount++;
                    rsp.waveFreqList.add(currentResult);
                }
                qasnInfoList.clear();
                continue;
            }

            // An NE flagged as not supporting the OPM wave map is sent nothing. Its ports are
            // still reported and counted as successes, with retCode 0 and -1 for both frequencies.
            if (isNotSupportOPM) {
                // not support
                e2eLogger.error("ne is not support opmwavemap! neID->" + neID);
                QAsnSingleReturn singleReturn = new QAsnSingleReturn();
                singleReturn.isSuccess = true;
                singleReturn.retCode = 0;
                singleReturn.reason = TEErrorResourceUtil.getErrorMessage(neID,
                        singleReturn.retCode).getErrorinfo().getBytes();

                for (int i = 0; i < qasnInfoList.size(); i++) {
                    QAsnWaveFreqInfo currentResult = new QAsnWaveFreqInfo();
                    String currentKey = qasnInfoList.get(i);
                    String[] parameters = currentKey.split(TEBoardSpectrumInfoHandler.SPLIT_TOKEN);

                    // 构建QAsnSingleReturn
                    currentResult.result = singleReturn;
                    currentResult.portWaveIndex.optWaveNo = BigInteger.valueOf(0);
                    freqInfo = new QAsnFreqInfo();
                    freqInfo.freqWidth = -1;
                    freqInfo.midFreq = -1;
                    currentResult.portWaveIndex.flexFreq = freqInfo;
                    currentResult.portWaveIndex.port.neID = neID;
                    currentResult.portWaveIndex.port.oneID = -1;
                    int slot = Integer.parseInt(parameters[0]);
                    int realShelf = TEBoardSpectrumUtil.getRealShelfID(slot);
                    int realSlot = TEBoardSpectrumUtil.getRealSlotID(slot);
                    currentResult.portWaveIndex.port.shelfID = realShelf;
                    currentResult.portWaveIndex.port.slotID = realSlot;
                    currentResult.portWaveIndex.port.portID = Integer.parseInt(parameters[1]);
                    currentResult.portWaveIndex.port.cliname = "".getBytes();
                    currentResult.portWaveIndex.port.subSlotID = -1;
                    successCount++;
                    rsp.waveFreqList.add(currentResult);
                }
                qasnInfoList.clear();
                continue;
            }
            List<Operation> operationlist = null;

            // Only known, connected NEs that support the OPM wave map reach this point.
            // sendCommand2Ne receives the key strings and the create/delete flag, and
            // handleQAsnReturnData turns the operations it returns into rows.
            try {
                // 将请求下发给网元
                TESpectrumCommunicateWithNEBean dataHandleBean = new TESpectrumCommunicateWithNEBean();
                e2eLogger.info("begen to send info:" + qasnInfoList.toString());
                operationlist = dataHandleBean.sendCommand2Ne(neID, qasnInfoList,
                        rsp, isCreate);
                e2eLogger.info("QAsnSetWaveFreqReq: sendCommand to host end");

                // 解析网元返回的数据
                e2eLogger.info("QAsnSetWaveFreqReq: handleQAsnReturnData begin");
                handleQAsnReturnData(neID, operationlist, rsp);
                e2eLogger.info("QAsnSetWaveFreqReq: handleQAsnReturnData end");

                e2eLogger.info("QAsnSetWaveFreqReq: handleRequestImpl end");
            } catch (Exception e) {
                // A failure for one NE overwrites the overall rsp.result and adds one fail count
                // but no per-port rows. handleRequest then rewrites the result from the counters,
                // so this code does not survive.
                e2eLogger.info("SDH Device,weblct can not query data.", e);
                QAsnSingleReturn singleReturn = new QAsnSingleReturn();
                singleReturn.isSuccess = false;
                singleReturn.retCode = 1090646019;
                singleReturn.reason = TEErrorResourceUtil.getErrorMessage(neID,
                        singleReturn.retCode).getErrorinfo().getBytes();
                rsp.result = singleReturn;
                failCount++;
            } finally {
                // Cleared in finally, so the next NE starts with an empty key list whether sending
                // returned normally or threw.
                qasnInfoList.clear();

                operationlist = null;
            }
        }
        // rsp.waveFreqList now holds the rows for all NEs; handleRequest recomputes rsp.result
        // from the counters after this returns.
        return rsp;
    }


    /**
     * 處理请求,按网元生成频谱集合，给NE使用
     * 结果形如{neID:Map["槽位_端口号_中心频率_频宽",""]}
     *
     * @param req QAsnSetWaveFreqReq
     * @param rsp QAsnSetWaveFreqRsp
     */
    public synchronized void
    handleReq(QAsnSetWaveFreqReq req, QAsnSetWaveFreqRsp rsp) {
        e2eLogger.info("QAsnSetWaveFreqReq====>handleReq begin");

        QAsnPortWaveIndexList portWaveIndexList = req.portWaveList;
        // This repeats the caller's check; handleRequest only calls here once it has seen a
        // non-empty list.
        if (null == portWaveIndexList || portWaveIndexList.isEmpty()) {
            e2eLogger.info("QAsnSetWaveFreqReq====>portWaveIndexList is null or empty");
            return;
        }

        for (Iterator<QAsnPortWaveIndex> iter = portWaveIndexList.iterator();
             iter.hasNext(); ) {
            e2eLogger.info("QAsnSetWaveFreqReq====>begin to iter.hasNext()");

            // 获取portWaveIndex的参数
            QAsnPortWaveIndex currentPortWave = iter.next();

            // 获取port参数
            QAsnPortIndex currentPortInfo = currentPortWave.port;
            int neID = currentPortInfo.neID;
            int shelfID = currentPortInfo.shelfID;
            int portID = currentPortInfo.portID;
            int slotID = currentPortInfo.slotID;

            // Shelf and slot are folded into one encoded slot number so the key needs a single
            // slot field; getRealShelfID and getRealSlotID undo this when rows are built.
            int realSlot = TEBoardSpectrumUtil.convertToRealSlotID(shelfID, slotID);

            // 获取flexFreq参数
            QAsnFreqInfo freqInfo = currentPortWave.flexFreq;
            int centerFreq = freqInfo.midFreq;
            int freqWidth = freqInfo.freqWidth;

            // 拼接键值
            String keyValue = new StringBuffer().append(realSlot).append(
                    SPLIT_TOKEN).append(portID).append(SPLIT_TOKEN).
                    append(centerFreq).append(SPLIT_TOKEN).append(freqWidth).toString();

            // Example: encoded slot 1, port 1, midFreq 100000 and width 11111 give the key
            // "1_1_100000_11111".
            e2eLogger.info("the key is====>" + keyValue);

            // A repeated port with the same slot, port and frequencies produces the same key and
            // collapses into one entry, so it is sent and reported once. The value is always an
            // empty string; only the key set is read later.
            Map<String, String> qasnSpectrumInfoMap = new HashMap<String, String>();
            if (neQAsnSpectrumInfoMap.containsKey(neID)) {
                qasnSpectrumInfoMap = neQAsnSpectrumInfoMap.get(neID);
                qasnSpectrumInfoMap.put(keyValue, "");
            } else {
                qasnSpectrumInfoMap.put(keyValue, "");
                neQAsnSpectrumInfoMap.put(neID, qasnSpectrumInfoMap);
            }
        }// 遍历端口集合end

        e2eLogger.info("QAsnSetWaveFreqReq====>handleReq end");
    }


    /**
     * 处理返回成功的结果
     *
     * @param neID          int
     * @param operationlist List<Operation>
     * @param rsp           QAsnSetWaveFreqRsp
     */
    public synchronized void
    handleQAsnReturnData(int neID, List<Operation> operationlist, QAsnSetWaveFreqRsp rsp) {
        e2eLogger.info("QAsnSetWaveFreqReq====>handleQAsnReturnData begin");

        if (null == operationlist || operationlist.isEmpty()) {
            e2eLogger.info("QAsnSetWaveFreqReq====>return operationlist is null or empty!!");
        }

        // A null or empty operation list adds no rows and changes no counter, so this NE adds
        // nothing to the overall result.
        if (null == operationlist || operationlist.isEmpty()) {
            return;
        }

        // Each Output of each Operation yields exactly one response row and one counter increment,
        // chosen by handleRowError's return value.
        for (Operation opr : operationlist) {
            // An operation with no outputs adds no row.
            int len = opr.getOutputCount();
            for (int i = 0; i < len; i++) {
                Output output = opr.getOutput(i);
                if (handleRowError(neID, opr, output, rsp)) {
                    successCount++;
                } else {
                    failCount++;
                }
            }
        }

        e2eLogger.info("QAsnSetWaveFreqReq====>handleQAsnReturnData end");
    }

    /**
     * 处理一行内容，如果成功，直接返回,返回元素成功或者失败
     *
     * @param neID      int
     * @param operation Operation
     * @param output    Output
     * @param rsp       QAsnSetWaveFreqRsp
     * @return boolean
     */
    public synchronized boolean
    handleRowError(int neID, Operation operation, Output output, QAsnSetWaveFreqRsp rsp) {
        e2eLogger.info("QAsnSetWaveFreqReq====>handleRowError begin----neID =" + neID);

        // faultCode starts at -1 and flag at false. An output whose faults are all non-numeric
        // therefore leaves a failed row with code -1.
        boolean flag = false;
        int faultCode = -1;

        Input currentInput = operation.getInput();

        // Each numeric fault overwrites faultCode and flag, so the last numeric fault decides the
        // row. Example: codes "5" then "0" end with faultCode 0 and flag true, while "0" then "5"
        // end with 5 and false.
        if (null != output && 0 < output.getFaultCount()) {
            int faultlen = output.getFaultCount();
            for (int i = 0; i < faultlen; i++) {
                if (TEStringUtils.isNumber(output.getFault(i).getCode())) {
                    faultCode = Integer.parseInt(output.getFault(i).getCode());

                    // 过滤错误码
                    if (getFilterCodeList().contains(faultCode)) {
                        faultCode = 0;
                    }
                    flag = (0 == faultCode);
                }
            }
        } else {
            // An output that is null or has no faults is treated as a failure with code 0x14.
            faultCode = 0x14;
            flag = false;
        }

        // 组装返回
        rsp.waveFreqList.add(setRspContent(currentInput, neID, faultCode, flag));

        e2eLogger.info("QAsnSetWaveFreqReq====>handleRowError end----neID =" + neID);

        return flag;
    }


    /**
     * 设置内容
     *
     * @param currentInput Input
     * @param neID         int
     * @param faultCode    int
     * @param flag         boolean
     * @return QAsnWaveFreqInfo
     */
    public synchronized QAsnWaveFreqInfo
    setRspContent(Input currentInput, int neID, int faultCode, boolean flag) {

        // The row is rebuilt from the Input parts of the operation rather than from the request.
        // port, slotid and centerfreq are parsed unconditionally. freqWidth stays -1 when its part
        // or value is null.
        QAsnWaveFreqInfo currentResult = new QAsnWaveFreqInfo();

        // 端口号
        int port = Integer.parseInt(currentInput.getPart("port").getValue());
        // slotid holds the encoded slot and is split into shelf and slot, the same way as for
        // keys.
        int slot = Integer.parseInt(currentInput.getPart("slotid").getValue());
        int realShelf = TEBoardSpectrumUtil.getRealShelfID(slot);
        int realSlot = TEBoardSpectrumUtil.getRealSlotID(slot);
        int centerfreq = Integer.parseInt(currentInput.getPart("centerfreq").getValue());
        int freqWidth = -1;
        if (null != currentInput.getPart("freqWidth")
                && null != currentInput.getPart("freqWidth").getValue()) {
            freqWidth = Integer.parseInt(currentInput.getPart("freqWidth").getValue());
        }

        // 构建QAsnSingleReturn
        QAsnSingleReturn singleReturn = new QAsnSingleReturn();
        singleReturn.retCode = faultCode;
        // The reason text is looked up from the code alone, without the NE id that the rows built
        // in handleRequestImpl pass.
        singleReturn.reason = TEErrorResourceUtil.getErrCodeResWithDot(faultCode).getBytes();
        singleReturn.isSuccess = flag;

        currentResult.result = singleReturn;
        currentResult.portWaveIndex.optWaveNo = BigInteger.valueOf(0);

        // flexFreq type为QAsnFreqInfo
        QAsnFreqInfo freqInfo = new QAsnFreqInfo();
        freqInfo.freqWidth = freqWidth;
        freqInfo.midFreq = centerfreq;

        currentResult.portWaveIndex.flexFreq = freqInfo;

        currentResult.portWaveIndex.port.neID = neID;
        // oneID and subSlotID are fixed at -1, cliname is empty and optWaveNo is 0, the same
        // defaults used by the rows built in handleRequestImpl.
        currentResult.portWaveIndex.port.oneID = -1;

        currentResult.portWaveIndex.port.shelfID = realShelf;
        currentResult.portWaveIndex.port.slotID = realSlot;
        currentResult.portWaveIndex.port.portID = port;

        currentResult.portWaveIndex.port.cliname = "".getBytes();
        currentResult.portWaveIndex.port.subSlotID = -1;

        return currentResult;
    }


    /**
     * 通过neID的关系，对其进行建链
     *
     * @param neID int
     * @param rsp  QAsnSetWaveFreqRsp
     * @return boolean
     */
    public synchronized boolean
    createSBIConnect(int neID, QAsnSetWaveFreqRsp rsp) {
        e2eLogger.info("QAsnSetWaveFreqRsp: createSBIConnect begin");

        // Any non-zero result from handleSBIConnectOnInter2 counts as a failed connection; rsp is
        // not written here.
        int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != result) {
            e2eLogger.error("QAsnSetWaveFreqRsp: createSBIConnect fail");
            return false;
        }
        e2eLogger.info("QAsnSetWaveFreqRsp: createSBIConnect success end");
        return true;
    }

    /**
     * 通过查询网元，判断该neid是否存在
     *
     * @param neID int
     * @param rsp  QAsnSetWaveFreqRsp
     * @return boolean
     */
    public boolean
    checkCondition(int neID, QAsnSetWaveFreqRsp rsp) {
        e2eLogger.info("QAsnSetWaveFreqReq: checkCondition begin");

        // An NE counts as valid only if the NE list manager returns an entry for this id.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            String tipStr = "checkCondition: The ne is not exist! ";
            e2eLogger.error(tipStr);
            return false;
        }
        e2eLogger.info("QAsnSetWaveFreqReq: checkCondition success end");
        return true;
    }


    /**
     * 异常码过滤Code
     * @return list
     */
    public List<Integer> getFilterCodeList() {
        // A new list is built on each call, which means once per numeric fault in handleRowError;
        // 0x9751 is the only code in it.
        List<Integer> filterCodeList = new ArrayList<Integer>();
        // 视为成功的错误码
        filterCodeList.add(0x9751);
        return filterCodeList;
    }
}
