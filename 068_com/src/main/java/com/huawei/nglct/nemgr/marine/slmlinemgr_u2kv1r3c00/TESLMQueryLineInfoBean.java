/*
 * Queries submarine cable line details from the current network element and then from each sink
 * element it reports, merging the answers into the shared outputData rows. operationNE first calls
 * sendCurNEMessage; only when that returns 0 does it query every entry of sinkNEList and then run
 * a row-level consistency check. handleNEMessage clears sinkNEList before parsing, and the list
 * and TESLMLineUtil handlers are handed the list while rows are built. Remote parsing relies on
 * the sinkNEStuct field, which must be set to the entry being queried before handleOutputData runs
 * for that element.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.common.TESLMSinkNEStruct;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * <查询海缆线路信息>
 * 
 */
public class TESLMQueryLineInfoBean extends TESLMLineGencfgBean {

    /**
     * 查询海缆信息,A
     */
    public static final int NSCMD_SLM_R2_RTRV_LINE = 0x76E8;

    /**
     *查询光线路带备注的海缆，A
     */
    public static final int NSCMD_SLM_GET_LINEMEMO = 30405;
    
    /**
     * 查询非近端满配载波波长配置，A
     */
    public static final int NSCMD_SLM_GET_LINE_WAVELEN = 0x76F1;

    /**
     * 索引不存在，A
     */
    protected static final String NSERR_SLM_IDX_NOTEXIST = "42781";
    
    /**
     * 正向/逆向Y缆主径标识 正向
     */
    protected static final int POSITIVE_LINE_DIRECTION = 1;
    
    /**
     * 对端的网元数据
     */
    protected List<TESLMSinkNEStruct> sinkNEList = new ArrayList<TESLMSinkNEStruct>();
    
    /**
     * The sink entry currently being queried; the remote loop assigns it so handleOutputData can
     * compare a remote answer against what the near end configured.
     */
    private TESLMSinkNEStruct sinkNEStuct = null;

    
    protected Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * 线路近、远端不一致，A
     */
    public static final int NSERR_MARINE_LINE_NOT_CONSISTANT = 1090615103;
    


    /**
     * Remote queries and the consistency pass run only when the near-end send returns exactly 0,
     * so a near-end failure leaves outputData holding only the near-end errors.
     */
    @Override
    public void operationNE() {
        
        //向当前网元发送承载查询请求消息
        int result = sendCurNEMessage();
        if (0 == result) {
            //向其他网元发送承载查询请求消息
            sendOtherNEListMessage();
            setErrorLineNotConsistant();
        }
        
    }

    /**
     * 发送对端网元获取承载信息的消息
     */
    private void sendOtherNEListMessage() {
        //对端网元的信息列表
        int len = sinkNEList.size();
        // The count is read once before looping, so only entries present when the loop starts are
        // visited; per-element results are not checked here because errors are recorded in
        // outputData.
        for(int j = 0; j < len; j++) {
            // Stored in the field rather than only passed on, because handleOutputData reads
            // sinkNEStuct instead of taking it as a parameter.
            sinkNEStuct = sinkNEList.get(j);
            sendOtherNEMessage(sinkNEStuct);
        }
        
    }

    /**
     * Maps the sink's ID to a logical ID and stops at the first failed check (unknown element,
     * communication status 0, login status 0); for the last two, an error code is recorded before
     * handleQueryLineOPNENotExist supplies the return value.
     */
    private int sendOtherNEMessage(TESLMSinkNEStruct sinkNEStuct) {
        //网元id序列
        int logicNEID = TENECommMgr.getInstance().getLogicNEID(sinkNEStuct.getSinkNEID());
        TENE neInfo = TEConfigurationDataMgr.getInstance().getNE(logicNEID);

        if (null == neInfo) {
            return TESLMLineHandleUtil.handleQueryLineOPNENotExist(sinkNEStuct, outputData);
        }

        if (0 == neInfo.getComStarus()) {
            TESLMLineUtil.setErrorMessageInfo(outputData, neInfo.getNEID(),
                1,
                1090617361);
            return TESLMLineHandleUtil.handleQueryLineOPNENotExist(sinkNEStuct, outputData);

        }
        if (0 == neInfo.getLogStatus()) {
            TESLMLineUtil.setErrorMessageInfo(outputData, neInfo.getNEID(),
                1,
                1090646046);
            return TESLMLineHandleUtil.handleQueryLineOPNENotExist(sinkNEStuct, outputData);
        }
        
        
        
       //获取对端网元的配置输入数据
        Datainterface input = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams row  = new RowParams();
        // The request carries the logical element ID and the sink's line ID, so only that single
        // line is read from the remote element.
        row.addParam(new Param("neid",String.valueOf(logicNEID)));
        row.addParam(new Param("lineID",String.valueOf(sinkNEStuct.getLineID())));
        bussinessParams.addRowParams(row);
        input.setBussinessParams(bussinessParams);
        
        ArrayList<Operation> otherNEOperationList = this.getOperation(logicNEID, subfunc, input, null);
        
        int result = 0;
        if (!otherNEOperationList.isEmpty()) {
             //发送配置承载请求消息
            result = sendMessage(logicNEID, otherNEOperationList);
        }
       
        //异常时，设置错误码
        if (result != 0 || otherNEOperationList.isEmpty()) {
            TESLMLineUtil.setErrorMessageInfoList(outputData, logicNEID, otherNEOperationList);
        } else {
            handleOtherNEMessage(logicNEID, otherNEOperationList, getFilterErrorCodeList());
        }
        return result;

    }

  

    /**
     * Unlike handleNEMessage, this neither clears sinkNEList nor skips answers faulted with the
     * missing-index code; handleLineInfoOutput still ignores any output whose fault code is not 0.
     */
    public void handleOtherNEMessage(int sinkNEID, ArrayList otherNEOperationList, ArrayList filterErrorCodeList) {
        Operation tmpOper = null;
        int len = otherNEOperationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation)otherNEOperationList.get(i);
            if (NSCMD_SLM_R2_RTRV_LINE == tmpOper.getCmdid()) {
                handleLineInfoOutput(sinkNEID,tmpOper);
            }
            
        }
        handleRemarkWaveOutput(sinkNEID, otherNEOperationList);

    }

    
    /**
     * Sends to the inherited neid; on success it parses line rows first, then fills remarks and
     * wavelengths into those rows, so the order matters because the later step matches rows by
     * lineID.
     */
    private int sendCurNEMessage() {
        
        normalLogger.info("sendCurNEMessage start, and the current neid is -> " + neid);
        //发送请求消息
        int result = sendMessage(neid);
        
        if (result == 0) {
            //获取消息的配置数据并刷新本地数据
            handleNEMessage(neid, operationList, getFilterErrorCodeList());
            handleRemarkWaveOutput(neid, operationList);
            TESLMLineUtil.setErrorMessageInfoList(outputData, neid, operationList);
            // Only when the system status equals the integration status is the near-end
            // configuration uploaded; a nonzero upload code is recorded as an error at level 1 but
            // does not change the returned result.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                TENE neInfo = TEConfigurationDataMgr.getInstance().getNE(neid);
                TEMarineLineMgrUploadBean uploadBean = new TEMarineLineMgrUploadBean();
                int errcode = uploadBean.upLoad(neInfo, user, ipAddress);
                if (0 != errcode) {
                    TESLMLineUtil.setErrorMessageInfo(outputData, neid, 1, errcode);
                }
            }
            
        }else {
            TESLMLineUtil.setErrorMessageInfoList(outputData, neid, operationList);
            ErrorMessage bigErr = outputData.getErrorMessage();
            //顶层错误码未设置时，使用发送结果作为错误码
            if(bigErr.getErrorcode().equals(String.valueOf(0))){
                TESLMLineUtil.setErrorMessageInfo(outputData, neid, 2, result);
            }
        }
        
        normalLogger.info("sendCurNEMessage end, and the result is -> " + result);
        return result;

    }

    
    /**
     * Clears sinkNEList first so the sink entries come only from this response and not from an
     * earlier query.
     */
    public void handleNEMessage(int neid, ArrayList operationList, ArrayList filterErrorCodeList) {
        
        normalLogger.info("handleNEMessage start, and the current neid is -> " + neid);

        //清空线路
        cleanLineInfo();

        Operation tmpOper = null;
        int len = operationList.size();
        //获取消息的配置数据
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation)operationList.get(i);
            if (NSCMD_SLM_R2_RTRV_LINE == tmpOper.getCmdid()) {
                // Only the first fault of the first output decides whether to skip; an operation
                // answered with the missing-index code yields no rows instead of an error.
                String errcodeStr = tmpOper.getOutput(0).getFault(0).getCode();
                if (!NSERR_SLM_IDX_NOTEXIST.equals(errcodeStr)) {
                    handleLineInfoOutput(neid, tmpOper);
                }
            }
        }

        normalLogger.info("handleNEMessage end.");
        
    }
    
    /**
     * 处理海缆查询回来的数据
     * 
     * @param handleNEID
     *            网元id
     * @param tmpOper
     *            消息体
     */
    protected void handleLineInfoOutput(int handleNEID, Operation tmpOper) {
        Set<Integer> indexSet = new HashSet<Integer>();
        if (null == tmpOper) {
            return;
        }

        Output output = null;

        int code = -1;

        int indexLen = tmpOper.getOutputCount();
        for (int index = 0; index < indexLen; index++) {
            output = tmpOper.getOutput(index);
            // The fault code is parsed as an integer, so a non-numeric code throws instead of
            // being skipped.
            code = Integer.parseInt(output.getFault(0).getCode());
            if ((0 == code) && ((NSCMD_SLM_R2_RTRV_LINE == tmpOper.getCmdid()))) {
                handleOutputData(handleNEID, output);
                Integer indexIDInteger = Integer.valueOf(output.getPartValue("lineID"));
                indexSet.add(indexIDInteger);
                
            }

        }
        //收集海缆索引，然后一次性刷缓存
        refreshNELineData(handleNEID, indexSet);

    }

    /**
     * 获取备注和波长信息
     * 
     * @param operationList
     */
    private void handleRemarkWaveOutput(int curNEID, ArrayList operationList) {
        
        // Scans every output of every operation; only faultless outputs are used, and each command
        // ID is routed to the remark handler or the wavelength handler, while other IDs are
        // ignored.
        Operation tmpOper = null;
        Output output = null;
        int code = -1;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation)operationList.get(i);
            int indexLen = tmpOper.getOutputCount();
            for (int index = 0; index < indexLen; index++) {
                output = tmpOper.getOutput(index);
                code = Integer.parseInt(output.getFault(0).getCode());
                if (0 == code) {
                    if (NSCMD_SLM_GET_LINEMEMO == tmpOper.getCmdid()) {
                        handleMemoOutputData(curNEID,output);
                    }else if(NSCMD_SLM_GET_LINE_WAVELEN == tmpOper.getCmdid()){
                        handleWaveLenOuputData(curNEID,output);
                    }
                }

            }
        }

    }
    
    /**
     * 处理备注信息
     * 
     * @param curNEID
     * @param output
     */
    private void handleMemoOutputData(int curNEID, Output output) {
        
        // A null remark becomes the empty string, and a present one is trimmed before it is
        // stored.
        ArrayList<RowParams> rowParamList = outputData.getBussinessParams().getRowParamList();
        int lineID = Integer.valueOf(output.getPart("lineID").getValue());
        String remark = "";
        if (null != output.getPart("lineRemark").getValue()) {
            remark = output.getPart("lineRemark").getValue().trim();
        }
        for (RowParams rowParams : rowParamList) {
            
            // 可能是DWDM线路
            if (null == rowParams.getParam("lineID")) {
                continue;
            }
            int tmpLineID = Integer.valueOf(rowParams.getParam("lineID").getValue());
            // Remarks are attached only when the answering element is the element this query was
            // made for, so remote remark answers never change rows.
            if (neid == curNEID) {
                if (lineID == tmpLineID) {
                    rowParams.addParam("remark", remark);
                }
            }
        }
        
    }
    
    /**
     * 处理非近端载波的波长信息id
     * @param curNEID
     * @param output
     */
    private void handleWaveLenOuputData(int curNEID, Output output) {
        
        ArrayList<RowParams> rowParamList = outputData.getBussinessParams().getRowParamList();
        int lineID = Integer.valueOf(output.getPart("lineID").getValue());
        for (RowParams rowParams : rowParamList) {
           // 可能是DWDM线路
           if (null == rowParams.getParam("lineID")) {
               continue;
           }
           int tmpLineID = Integer.valueOf(rowParams.getParam("lineID").getValue());
           // Every row with a matching lineID is updated, so one answer can fill several rows that
           // share a line.
           if (lineID == tmpLineID) {
               handleWaveLenDetail(curNEID, output, rowParams);
           }
        }
    }

    /**
     * 增加详细的波长ID
     * @param curNEID
     * @param output
     * @param rowParams
     */
    private void handleWaveLenDetail(int curNEID, Output output, RowParams rowParams) {
        
        // 如果近端唯一标识
        if (null != rowParams.getParam("srcLmuneid")) {
            // The near-end fields are filled only when the row's source ID equals the answering
            // element; both blocks can run if the source and sink IDs are the same element.
            if(curNEID == Integer.parseInt(rowParams.getParam("srcLmuneid").getValue())){
                String[] srcParamNames = {"srcProbeWaveBand","srcProbeWaveIndex","srcLoadingWaveBand","srcLoadingWaveIndex"};
                handleWaveLenValue(output,rowParams,srcParamNames);
            }
           
        }
        // 如果有对端唯一标识
        if (null != rowParams.getParam("sinkLmuneid")) {
            if(curNEID == Integer.parseInt(rowParams.getParam("sinkLmuneid").getValue())){
                String[] sinkParamNames = {"sinkProbeWaveBand","sinkProbeWaveIndex","sinkLoadingWaveBand","sinkLoadingWaveIndex"};
                handleWaveLenValue(output,rowParams,sinkParamNames);
            }
        }
        
    }

    /**
     * 设置波长id对应的值
     * @param output
     * @param rowParams
     * @param paramNames
     */
    private void handleWaveLenValue(Output output, RowParams rowParams, String[] paramNames) {
        
        // Positions 0 to 3 of paramNames must follow this probe-band, probe-index, loading-band,
        // loading-index order, or values land in the wrong fields.
        rowParams.addParam(paramNames[0], output.getPartValue("probeWaveBand"));
        rowParams.addParam(paramNames[1], output.getPartValue("probeWaveIndex"));
        rowParams.addParam(paramNames[2], output.getPartValue("loadingWaveBand"));
        rowParams.addParam(paramNames[3], output.getPartValue("loadingWaveIndex"));
    }

    
    private void refreshNELineData(int neid,Set<Integer> indexSet){
        //查询到的线路索引列表
        TIntArrayList list = new TIntArrayList();
        // The set's iteration order is not defined, so the indexes passed to the cache refresh
        // come in no fixed order.
        for (Integer lineIndex : indexSet) {
            list.add(lineIndex);
        }
        //刷新线路缓存数据
        TESLMOTDRDataMgr.refreshNELineData(neid,list);
    }

    /**
     * @param handleNEID
     *            操作网元
     * @param output
     *            回显数据
     */
    protected void handleOutputData(int handleNEID, Output output) {

        if (null == output) {
            return;
        }

        // Outputs without a lineDirection are dropped before any row is created.
        if (null == output.getPart("lineDirection").getValue()) {
            return;
        }

        boolean isSame = true;
        int direction = Integer.parseInt(output.getPart("lineDirection").getValue());
        // For a remote answer whose direction equals the stored sink direction, the value is
        // flipped: stored 1 and reported 1 becomes 0, so the reverse handler runs; stored 0 and
        // reported 0 becomes 1; any other equal value also becomes 0.
        if ((handleNEID != neid)&&(sinkNEStuct.getDirection() == direction)) {
            if(sinkNEStuct.getDirection()== 0){
                direction = 1;
            } else {
                direction = 0;
            }
            
        }
        //正向
        if (POSITIVE_LINE_DIRECTION == direction) {
            TESLMLineUtil.handlePositiveOutputData(outputData, neid, handleNEID,
                    output, direction,sinkNEList,true);
        } else {
            TESLMLineUtil.handleReserveOutputData(outputData, neid, handleNEID,
                    output, direction,sinkNEList,true);
        }

        // 添加一致性检查
        if (handleNEID != neid) {
            int opNeID = Integer.parseInt(output.getPart("opNeID").getValue());
            int lmiSoltID = Integer.parseInt(output.getPart("lmiSlot").getValue());
            int opLmiSlot = Integer.parseInt(output.getPart("opLmiSlot").getValue());
            int opLogicNEID = TENECommMgr.getInstance().getLogicNEID(opNeID);
            int lineDirection = Integer.parseInt(output.getPart("lineDirection").getValue());
            // 承载下配置的sinkNE对应的sinkNE参数
            if ((sinkNEStuct.getSrcNEID() != opLogicNEID)
                    || (sinkNEStuct.getSrcLMISlotID() != opLmiSlot)
                    || (sinkNEStuct.getSinkLMISlotID() != lmiSoltID)
                    || (sinkNEStuct.getDirection() == lineDirection)) {
                isSame = false;
            }
            // 近、远端不一致
            if (!isSame) {
                int lineID = Integer.parseInt(output.getPart("lineID").getValue());
                RowParams rowparams = TESLMLineUtil.getOutputRowParams(outputData, output);
                // 添加标志参数
                rowparams.addParam("isSame", String.valueOf(isSame));
                TESLMLineUtil.setRowErrorMessageInfo(outputData, rowparams, neid, handleNEID, lineID,
                        NSERR_MARINE_LINE_NOT_CONSISTANT);
            }

        }

    }
    
    /**
     * 设置远端线路一致性检查，A
     */
    private void setErrorLineNotConsistant() {
        
        // Runs after all remote answers are merged; rows lacking srcSaveSinkLmineid are skipped,
        // and the others have that ID mapped to a logical element before the per-row check.
        ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
        for (RowParams rowParams : rowParamsList) {
            // 逻辑ID
            Param param = rowParams.getParam("srcSaveSinkLmineid");
            if(null == param){
                continue;
            }
            int logicNEID = TENECommMgr.getInstance().getLogicNEID(Integer.parseInt(param.getValue()));
            TESLMLineUtil.setRowErrorLineNotConsistant(outputData, neid, logicNEID, rowParams,
                    rowParams.getParam("srcLmuneid"), rowParams.getParam("sinkLmuneid"));
        }
    
    }

    /**
     * 清空线路数据
     */
    protected void cleanLineInfo() {
        // Only the sink list is cleared; rows already in outputData are left untouched.
        sinkNEList.clear();
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list holding the missing-index code as an Integer is built on each call, so
        // callers can change it without affecting other calls.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(NSERR_SLM_IDX_NOTEXIST));
        return errorCodeList;
    }

}
