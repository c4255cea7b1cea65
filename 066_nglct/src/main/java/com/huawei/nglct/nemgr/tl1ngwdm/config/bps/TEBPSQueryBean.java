/*
 * Queries protection-group (BPS) data from a network element over TL1 and turns each response row
 * into page parameters. performBussinessProcess builds the command list, sends it, and hands the
 * responses to the inherited handling path, which calls back into convertToDatainterface,
 * isFilterRowData and convertParamValue. Error results are joined in first. Only rows whose PSTYPE
 * is "1+1" are kept, and each kept row has its slot and board values rewritten from the WORK and
 * AID parts. The shared TEBPSData singleton is cleared and refilled with the working and
 * protection slot IDs of error-free rows, so other code sees the slots from the latest query.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.bps;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: BPS查询
 */
public class TEBPSQueryBean extends TETL1NEExplorerBean {
    /** TL1命令集. */
    ArrayList operationList = null;

    /** 业务执行框架.
     * 1. 生成TL1命令集合
     * 2. 调用sendMessage发送命令
     * 3. 调用getFilterErrorCodeList获取需要过滤的错误码，生成返回的页面元素
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress) {
        int ret = 0;
        // The neid stored here is what getSoltID reads later through this.neid, so it must be set
        // before handleMessage triggers the parameter conversion.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        operationList = new ArrayList();
        this.outputData = new Datainterface();
        try {
            operationList = getTL1Operation(neid, subFunc, inputData,
                memeryData); //call1
            // A null or empty command list returns at once with the message for code 0, and
            // nothing is sent.
            if ((null == operationList) || (operationList.size() == 0)) {
                outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
                return outputData;
            }
            // A non-zero return from sending is turned straight into the page error message, and
            // the responses are not processed.
            ret = super.sendMessage(neid, operationList);
            if (ret != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(ret));
                return outputData;
            }
            // The filter list is passed along so that responses carrying those error codes are
            // handled by the error-join step rather than failing the whole query.
            handleMessage(neid, operationList, subFunc,
                getFilterErrorCodeList()); //call2
            // 说明该TL1操作需要记录日志
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
            }
        } catch (Exception e) {
            // Any exception is logged and null is returned instead of a Datainterface, so callers
            // get no error message object in that case.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);

            return null;
        }
          return outputData;
    }

    /**
     * 获取要过滤的错误码列表
     * @return 错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Builds a new list on every call, holding the single code 38662.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(38662));
        return errorCodeList;
    }

    /**
     * Builds the page result in three steps: collect filtered errors, convert the kept response
     * rows, then choose the overall message from how many errors there are compared with how many
     * commands were sent.
     */
    @Override
    protected Datainterface convertToDatainterface(int neid, SubFunc subfunc,
        ArrayList tl1OperList, ArrayList filterErrorCodeList) {

        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }

        // The command count is taken before joinTL1Operation runs, so the later comparisons use
        // the count as it was on entry even if the list changes size.
        int tl1OperSize = tl1OperList.size();
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        //1.先处理被过滤的错误码列表
        ArrayList errorData = joinTL1Operation(neid, subfunc, tl1OperList,
                filterErrorCodeList);

        TL1Operation tl1Operation = null;
        RowParams rowparams = null;

        //界面已有的所有数据过滤,只显示错误返回
        if (0 == tl1OperList.size()) {
            //ret等于0，但错误码中有数据的情况
            if ((null != errorData) && (0 != errorData.size())) {
                // For example, with 3 commands, 3 errors give message code 2 and 1 error gives
                // code 1.
                if (errorData.size() >= tl1OperSize) {
                    //所有命令都失败了
                    rowparams = new RowParams();
                    int sizei = errorData.size();
                    for (int ii = 0; ii < sizei; ii++) {
                        rowparams.addRowErrors((RowErrors) errorData.get(ii));
                    }
                    outputData.getBussinessParams().addRowParams(rowparams);
                    outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid, 2));
                } else {
                    rowparams = new RowParams();
                    int sizei = errorData.size();
                    for (int ii = 0; ii < sizei; ii++) {
                        rowparams.addRowErrors((RowErrors) errorData.get(ii));
                    }
                    outputData.getBussinessParams().addRowParams(rowparams);
                    outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid, 1));
                }
            } else {
                // TEBPSData is cleared only when there are no rows and no errors, so the slot IDs
                // recorded by an earlier query stay in place in the branch above.
                TEBPSData.getInstance().clear();
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
            }
            return outputData;
        }
        //清空服务板和保护板插槽ID

        TEBPSData.getInstance().clear();
        //2.正常的数据列表和界面原有的参数进行join操作

        InMsg input = null;
        OutMsg output = null;

        // Each command can return several output messages, and each message yields at most one
        // row.
        for (int i = 0, len = tl1OperList.size(); i < len; i++) {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            input = tl1Operation.getInMsg();

            for (int row = 0, size = tl1Operation.getOutMsgCount();
                    row < size; row++) {
                output = tl1Operation.getOutMsg(row);
                rowparams = new RowParams();

                //过滤没有用的数据
                if (handleRowData(neid, subfunc, rowparams, input, output)) {
                    //当ret=0，但错误码中有数据时反馈错误码信息
                    if ((null != errorData) && (0 != errorData.size())) {
                        // When errors were collected, the kept row is replaced by a new one that
                        // holds every collected error instead of the converted parameters.
                        rowparams = new RowParams();
                        int sizei = errorData.size();
                        for (int ii = 0; ii < sizei; ii++) {
                            rowparams.addRowErrors((RowErrors) errorData.get(
                                    ii));
                        }
                    }

                    //没有错误时，记录服务板和保护板的slotID
                    RowErrors[] rowErrors = rowparams.getRowErrors();

                    // Slot IDs are recorded only for rows without errors, using the values that
                    // convertParamValue wrote into wsslot and psslot.
                    if (rowErrors.length == 0) {
                        String wSlotID = ((Param) rowparams.getParam(
                                    "wsslot")).getValue();
                        String pSlotID = ((Param) rowparams.getParam(
                                    "psslot")).getValue();
                        // The slot ID is used as both key and value.
                        TEBPSData.getInstance().addSlotID(wSlotID, wSlotID);
                        TEBPSData.getInstance().addSlotID(pSlotID, pSlotID);
                    }

                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
        }

        //3.错误码
        outputData.setErrorMessage(new ErrorMessage());

        // Uses the same rule as the empty-list branch: as many errors as commands gives code 2,
        // fewer gives code 1, and none gives code 0.
        if ((null != errorData) && (0 != errorData.size())) {
            if (errorData.size() >= tl1OperSize) {
                //所有命令都失败了
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neid, 2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neid, 1));
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, 0));
        }

        return outputData;
    }


    /**
     * A true return drops the row. Every row with a PSTYPE other than "1+1" is dropped, and the
     * method reads PSTYPE from every row it checks.
     */
    @Override
    protected boolean isFilterRowData(HashMap partmap) {
        //保护类型为1+1时不过滤，其余过滤
        Part pstype = (Part) partmap.get("PSTYPE");

        if (pstype.getValue().equals("1+1")) {
            return false; //不过滤此种数据
        }
        return true;
    }

    /**
     * Fills each page parameter from the TL1 response part it maps to. The working-side names read
     * WORK, and the protection-side names read AID. The slotid forms give a shelf and slot display
     * name, the sslot forms give the NM slot number as text, and the boardname forms give the
     * board type name for that slot. Names not matched here go to the superclass.
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        if (oldParam.getName().equals("wslotid")){
            //转化服务板AID为需要展示的插槽
            Part workPart = (Part) partmap.get("WORK");
            String workvar = getSoltID(workPart.getValue());
            String showSlot = TETL1CommonUtil.getShelfSlotName(neid,Integer.parseInt(workvar));
            oldParam.setValue(showSlot);
            return oldParam;
        }
        if (oldParam.getName().equals("wsslot")){
            Part workPart = (Part) partmap.get("WORK");
            String workvar = getSoltID(workPart.getValue());
            oldParam.setValue(workvar);
            return oldParam;
        }
        
        if(oldParam.getName().equals("wboardname")){
            Part workNamw = (Part) partmap.get("WORK");
            String worknamevar = getSoltID(workNamw.getValue());
            String wboardname = getBoardName(neid, worknamevar);
            oldParam.setValue(wboardname);
            return oldParam;
        }
        if (oldParam.getName().equals("pslotid")) {
        	Part workPart = (Part) partmap.get("AID");
            String workvar = getSoltID(workPart.getValue());
            String showSlot = TETL1CommonUtil.getShelfSlotName(neid,Integer.parseInt(workvar));
            oldParam.setValue(showSlot);
            return oldParam;
        }
        if (oldParam.getName().equals("psslot")) {
        	Part workPart = (Part) partmap.get("AID");
        	String workvar = getSoltID(workPart.getValue());
            oldParam.setValue(workvar);
            return oldParam;
        }
        if (oldParam.getName().equals("pboardname")){
            Part workName = (Part) partmap.get("AID");
            String worknamevar = getSoltID(workName.getValue());
            String wboardname = getBoardName(neid, worknamevar);
            oldParam.setValue(wboardname);
            return oldParam;
        }

        if (oldParam.getName().equals("currwboard")) {
            //转换当前主备状态
            Part currboardpart = (Part) partmap.get("SWSTATE");
            int currboard = 0;
            // IDLE maps to 1, and any other SWSTATE value, including an unexpected one, maps to 2.
            if (currboardpart.getValue().equals("IDLE")) {
                currboard = 1;
            } else {
                currboard = 2;
            }
            oldParam.setValue(String.valueOf(currboard));
            return oldParam;
        }

        if (oldParam.getName().equals("switchstate")) {
            //转换倒换状态
            Part swstate = (Part) partmap.get("SWSTATE");
            oldParam.setValue(swstate.getValue());
            return oldParam;
        }
        if (oldParam.getName().equals("excontrolunit")) {
            //转换外部控制单元
            Part exconunit = (Part) partmap.get("CTRL");
            oldParam.setValue(exconunit.getValue());
            return oldParam;
        }
        if (oldParam.getName().equals("groupstate")) {
            //转换保护组状态
            Part pgstate = (Part) partmap.get("PGSTATE");
            oldParam.setValue(pgstate.getValue());
            return oldParam;
        }
        // Copies the raw AID text unchanged, unlike pslotid and psslot, which convert it.
        if (oldParam.getName().equals("aidslot")) {
            Part aidPart = (Part) partmap.get("AID");
            oldParam.setValue(aidPart.getValue());
            return oldParam;
        }

        oldParam = super.convertParamValue(oldParam, partmap);

        return oldParam;
    }

    /**
     * Converts an AID string into the NM slot number for the current network element and returns
     * it as decimal text, so callers can parse it back with Integer.parseInt.
     */
    private String getSoltID(String soltaid) {
        int slot = TETL1CommonUtil.getNMSlotStr(soltaid, this.neid);

        return slot + "";
    }

    /**
     * Looks up the board type in the slot and then its display name. slotID must be decimal text,
     * or parseInt throws.
     */
    private String getBoardName(int neid,String slotID){
        int boradType = TEConfigurationDataMgr.getInstance().getBoardType(neid,Integer.parseInt(slotID));
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boradType);
    }
}
