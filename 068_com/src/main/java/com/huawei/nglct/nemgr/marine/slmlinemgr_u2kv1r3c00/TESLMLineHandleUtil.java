/*
 * Rewrites rows of a query result held in a Datainterface for one line, and separately adds
 * board-type entries to the result's first row. handleQueryLineOPNENotExist takes the line ID,
 * direction and sink NE ID from the sink struct and finds each row whose "lineID" parameter equals
 * that line ID. In each such row it writes either the src- or the sink-prefixed endpoint
 * parameters, with zeros for NE, slot and port IDs. Each of the three endpoint groups per side
 * goes through handlePortUnit, which looks up NE, board and port in the shared
 * TEConfigurationDataMgr singleton and writes "UNKNOWN" for names it cannot resolve.
 * getAvailBUAndTypeInfo does not depend on the line-handling methods.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.common.TESLMSinkNEStruct;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * Holds only static helpers; the private constructor below stops instances from being created.
 */
public final class TESLMLineHandleUtil {
    
    /**
     * Zero is both the sink NE ID value checked in handleQueryLineOPNENotExist and the NE ID
     * written into rewritten rows.
     */
    public static final int DEFAULT_OPNE_NOTEXIST_ID = 0;

    /**
     * Zero is both the sink LMI slot value checked in handleQueryLineOPNENotExist and the slot ID
     * written into rewritten rows.
     */
    public static final int DEFAULT_OPLMI_NOTEXIST_ID = 0;

    /**
     * Positions within each seven-name array given to handlePortUnit; the arrays built in
     * convertLineSrcOutput and convertLineSinkOutput list names in exactly this order: slot, NE
     * ID, NE name, board name, board type, port ID, port name.
     */
    private static final int PARM_INDEX_SLOTID = 0;
    
    private static final int PARM_INDEX_NEID = 1;
    
    private static final int PARM_INDEX_NENAME = 2;
    
    private static final int PARM_INDEX_BDNAME = 3;

    private static final int PARM_INDEX_BDTYPE = 4;

    private static final int PARM_INDEX_PORTID = 5;

    private static final int PARM_INDEX_PORTNAME = 6;

    /**
     * Port ID written for every endpoint group by the two convert methods.
     */
    private static final int DEFAULT_VALUE = 0;

    /**
     * Text written in place of an NE, board or port name whose lookup finds nothing.
     */
    private static final String UNKNOWN = "UNKNOWN";

    /**
     * A direction equal to 1 rewrites the sink side of a row; any other value, such as 0 or 2,
     * rewrites the src side.
     */
    private static final int POSITIVE_LINE_DIRECTION = 1;

    /**
     * Passed as the opt flag of handleLineInfo; true means no part-success row errors are added.
     */
    private static final boolean OPT_SINGLELINE = true;

    private static final boolean OPT_NENOTEXIST = false;
    
    private TESLMLineHandleUtil() {
        
    }
    
    /**
     * Returns 2 when the struct is null and 0 otherwise. For a non-null struct, whatever its sink
     * NE ID and LMI slot, rows are rewritten with the single-line option, so no row errors are
     * added. outputData and its business params are dereferenced without a null check.
     */
    public static int handleQueryLineOPNENotExist(TESLMSinkNEStruct sinkNEStuct, Datainterface outputData) {
        if (null == sinkNEStuct) {
            return 2;
        }
        int opNEID = sinkNEStuct.getSinkNEID();
        int opLMISlotID = sinkNEStuct.getSinkLMISlotID();
        if (DEFAULT_OPNE_NOTEXIST_ID == opNEID && DEFAULT_OPLMI_NOTEXIST_ID == opLMISlotID) {
            handleLineInfo(outputData, sinkNEStuct, OPT_SINGLELINE);
        } else {
            handleLineInfo(outputData, sinkNEStuct, OPT_SINGLELINE);
        }
        return 0;
    }
    
    private static void handleLineInfo(Datainterface outputData, TESLMSinkNEStruct sinkNEStuct, boolean opt) {
        int lineID = sinkNEStuct.getLineID();
        int direction = sinkNEStuct.getDirection();
        int neID = sinkNEStuct.getSinkNEID();
        // The rows are changed in place; nothing is copied or returned.
        ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
        
        for (RowParams rowParams : rowParamsList) {
            // 获取RowParams线路参数信息
            Param param = rowParams.getParam("lineID");
            if (null != param) {
                // Rows without a "lineID" parameter are skipped; a non-numeric value makes
                // Integer.valueOf throw NumberFormatException and stops the loop.
                int tmpLineID = Integer.valueOf(param.getValue()).intValue();
                // 线路ID匹配时替换数据
                if (lineID == tmpLineID) {
                    handleOpNENotExistDetail(direction, rowParams);
                }
            }
            // 非单线路查询时添加部分成功的错误信息
            if (!opt) {
                // Runs for every row, whether or not its line ID matched, each time opt is false.
                handlePartSuccessData(neID, outputData, rowParams);
            }
        }
    }

    /**
     * Attaches one RowErrors to the row, holding the message for resource code 1090596385 and an
     * "neID" parameter with the given ID. It also sets the top-level message from code 1, so
     * repeated calls set the same top-level message again.
     */
    private static void handlePartSuccessData(int neID, Datainterface outputData, RowParams rowParams) {
        RowErrors rowError = new RowErrors();
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
        Param param = new Param();
        param.setName("neID");
        param.setValue(String.valueOf(neID));
        rowError.addParam(param);
        rowParams.addRowErrors(rowError);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
    }

    private static void handleOpNENotExistDetail(int direction, RowParams rowParams) {
        // For example, direction 1 calls convertLineSinkOutput and direction 2 calls
        // convertLineSrcOutput.
        if (POSITIVE_LINE_DIRECTION != direction) {
            convertLineSrcOutput(rowParams);
        } else {
            convertLineSinkOutput(rowParams);
        }
    }

    // 处理单根线路的宿端数据
    private static void handleSingleLineSinkInfo(Datainterface outputData, int lineID) {
        // Unlike handleLineInfo, this ignores direction and always rewrites the sink side of the
        // rows whose line ID matches.
        ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
        
        for (RowParams rowParams : rowParamsList) {
            // 获取RowParams线路参数信息
            Param param = rowParams.getParam("lineID");
            if (null != param) {
                int tmpLineID = Integer.valueOf(param.getValue()).intValue();
                // 线路ID匹配时替换数据
                if (lineID == tmpLineID) {
                    convertLineSinkOutput(rowParams);
                }
            }
        }
    }

    // 远端NE不存在时替换源端数据
    private static void convertLineSrcOutput(RowParams rowParams) {
        // All three src groups use NE 0, slot 0 and port 0. Their names therefore come from
        // whatever the configuration holds for NE 0, or are "UNKNOWN" with the passed board-type
        // code when it holds nothing.
        int handleNEID = DEFAULT_OPNE_NOTEXIST_ID;
        int slotID = DEFAULT_OPLMI_NOTEXIST_ID;
        int portID = DEFAULT_VALUE;
        
        String[] lmuParamNames = {"srcLmuSlotId", "srcLmuneid", "srcLmuNeName", 
                "srcLmuBoardName", "srcLmuBoardType", 
                "srcLmuPortId", "srcLmuPortName"};
        // 增加组装LMU Port端口数据
        handlePortUnit(handleNEID, rowParams, lmuParamNames, 
                1628, 
                slotID, portID);

        String[] loaParamNames = {"srcLasSlotId", "srcLasneid", "srcLasNeName", 
                "srcLasBoardName", "srcLasBoardType", 
                "srcLasPortId", "srcLasPortName"};
        // 增加组装LAS Port端口数据
        handlePortUnit(handleNEID, rowParams, loaParamNames, 
                1629, 
                slotID, portID);

        String[] lmiParamNames = {"srcLmiSlotId", "srcLmineid", "srcLmiNeName", 
                "srcLmiBoardName", "srcLmiBoardType", 
                "srcLmiPortId", "srcLmiPortName"};
        // 增加组装LMI Port端口数据
        handlePortUnit(handleNEID, rowParams, lmiParamNames, 
                1630, 
                slotID, portID);

        // The four src wave band and index parameters are each set to the string "0".
        rowParams.addParam("srcProbeWaveBand", String.valueOf(DEFAULT_OPNE_NOTEXIST_ID));
        rowParams.addParam("srcProbeWaveIndex", String.valueOf(DEFAULT_OPNE_NOTEXIST_ID));
        rowParams.addParam("srcLoadingWaveBand", String.valueOf(DEFAULT_OPNE_NOTEXIST_ID));
        rowParams.addParam("srcLoadingWaveIndex", String.valueOf(DEFAULT_OPNE_NOTEXIST_ID));

    }
    
    // 远端NE不存在时替换数据
    private static void convertLineSinkOutput(RowParams rowParams) {
        // Mirrors convertLineSrcOutput with sink-prefixed names and the same IDs and board-type
        // codes.
        int handleNEID = DEFAULT_OPNE_NOTEXIST_ID;
        int slotID = DEFAULT_OPLMI_NOTEXIST_ID;
        int portID = DEFAULT_VALUE;
        
        String[] lmuParamNames = {"sinkLmuSlotId", "sinkLmuneid", "sinkLmuNeName", 
                "sinkLmuBoardName", "sinkLmuBoardType", 
                "sinkLmuPortId", "sinkLmuPortName"};
        // 增加组装LMU Port端口数据
        handlePortUnit(handleNEID, rowParams, lmuParamNames, 
                1628, 
                slotID, portID);

        String[] loaParamNames = {"sinkLasSlotId", "sinkLasneid", "sinkLasNeName", 
                "sinkLasBoardName", "sinkLasBoardType", 
                "sinkLasPortId", "sinkLasPortName"};
     // 增加组装LAS Port端口数据
        handlePortUnit(handleNEID, rowParams, loaParamNames, 
                1629, 
                slotID, portID);

        String[] lmiParamNames = {"sinkLmiSlotId", "sinkLmineid", "sinkLmiNeName", 
                "sinkLmiBoardName", "sinkLmiBoardType", 
                "sinkLmiPortId", "sinkLmiPortName"};
        // 增加组装LMI Port端口数据
        handlePortUnit(handleNEID, rowParams, lmiParamNames, 
                1630, 
                slotID, portID);
        // The four sink wave band and index parameters are each set to the string "0".
        rowParams.addParam("sinkProbeWaveBand", String.valueOf(DEFAULT_OPNE_NOTEXIST_ID));
        rowParams.addParam("sinkProbeWaveIndex", String.valueOf(DEFAULT_OPNE_NOTEXIST_ID));
        rowParams.addParam("sinkLoadingWaveBand", String.valueOf(DEFAULT_OPNE_NOTEXIST_ID));
        rowParams.addParam("sinkLoadingWaveIndex", String.valueOf(DEFAULT_OPNE_NOTEXIST_ID));
        
    }

    /**
     * Writes the seven parameters of one endpoint group into the row. It adds nothing unless
     * exactly seven names are given. The three IDs are written first, and names are then filled
     * from successive lookups. At the first lookup that finds nothing, every remaining name
     * becomes "UNKNOWN" and the board type falls back to the boardType argument. For example, if
     * the NE exists but has no board in the slot, the row gets the real NE name, board name
     * "UNKNOWN", board type equal to the argument, and port name "UNKNOWN".
     */
    private static void handlePortUnit(int handleNEID, RowParams rowparams,
            String[] paramNames, int boardType, int slotID, int portID) {
        if (7 != paramNames.length) {
            return;
        }
        // index stays 0, so paramNames[index + X] is simply paramNames[X].
        int index = 0;
        int neID = 0;
        neID = handleNEID;
        // The ID parameters are added before any lookup, so they are present on every path past
        // the length check.
        rowparams.addParam(paramNames[index + PARM_INDEX_NEID], String.valueOf(neID));
        rowparams.addParam(paramNames[index + PARM_INDEX_SLOTID], String.valueOf(slotID));
        rowparams.addParam(paramNames[index + PARM_INDEX_PORTID], String.valueOf(portID));
        // Uses the process-wide configuration singleton; the result depends on what it holds when
        // this runs.
        TENE neInfo = TEConfigurationDataMgr.getInstance().getNE(neID);
        if (null == neInfo) {
            rowparams.addParam(paramNames[index + PARM_INDEX_NENAME], UNKNOWN);
            rowparams.addParam(paramNames[index + PARM_INDEX_BDNAME], UNKNOWN);
            rowparams.addParam(paramNames[index + PARM_INDEX_BDTYPE], String.valueOf(boardType));
            rowparams.addParam(paramNames[index + PARM_INDEX_PORTNAME], UNKNOWN);
            return;
        } else {
            rowparams.addParam(paramNames[index + PARM_INDEX_NENAME], neInfo.getNEName());
        }
        TEBoard boardInfo = neInfo.getBoard(slotID);
        if (null == boardInfo) {
            rowparams.addParam(paramNames[index + PARM_INDEX_BDNAME], UNKNOWN);
            rowparams.addParam(paramNames[index + PARM_INDEX_BDTYPE], String.valueOf(boardType));
            rowparams.addParam(paramNames[index + PARM_INDEX_PORTNAME], UNKNOWN);
            return;
        } else {
            rowparams.addParam(paramNames[index + PARM_INDEX_BDNAME], boardInfo.getBoardName());
            // When the board is found, its own type replaces the boardType argument in the row.
            rowparams.addParam(paramNames[index + PARM_INDEX_BDTYPE], 
                    String.valueOf(boardInfo.getBoardType()));
        }
        TEPort portInfo = boardInfo.getPort(portID);
        // A missing port affects only the port name; NE and board values already written stay as
        // they are.
        String portName = null == portInfo ? UNKNOWN : portInfo.getPortName();
        rowparams.addParam(paramNames[index + PARM_INDEX_PORTNAME], portName);
    }

    /**
     * Adds nothing when the helper returns null or fewer than two strings.
     */
    public static void getAvailBUAndTypeInfo(Datainterface outputData) {
        String[] buAndTypeStrs = TEMarineBUUtil.getAvailBUAndTypeInfo();
        if (null != buAndTypeStrs && buAndTypeStrs.length >= 2) {
            addResRowParam(outputData, buAndTypeStrs);
        }
    }

    private static void addResRowParam(Datainterface outputData, String[] buTypeList) {

        // Only the first row receives the parameters; a result with no rows is left unchanged.
        // Names are one-based, so {"a","b"} adds butype1=a and butype2=b.
        if (null != outputData && null != outputData.getBussinessParams()
                && outputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams row = outputData.getBussinessParams().getRowParams(0);
            int len = buTypeList.length;
            for (int i = 0; i < len; i++) {
                int index = i + 1;
                Param param = new Param("butype" + index, buTypeList[i]);
                row.addParam(param);
            }
        }
    }

}
