/*
 * Queries a single board's OXC connections and turns the protocol replies into rows. handleMessage
 * creates a fresh Datainterface and adds one RowParams per reply output. It fills that row through
 * constructOutput (source fields, then sink fields) only when the output passes
 * TEDataConverter.handleRowError and all of its fault codes are zero. Errors gathered by
 * TEDataConverter.joinOperation are then appended as a final row. handleErrorOutput picks a result
 * message from whether any reply succeeded and whether any error was gathered.
 * getFilterErrorCodeList supplies the single error code the converter helpers are told to filter.
 */
package com.huawei.nglct.nemgr.marine.oxc_u2kv2r1c00;

import com.huawei.nglct.common.TEDataConverter;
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.marine.oxc.TEWDMOXCCommon;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 单板OXC 查询bean
 *
 */
public class TEQuerySinlgeBoardOXCBean extends TENEExplorerBean {
    /**
     * Handed to the converter helpers through getFilterErrorCodeList.
     */
    private static final int FIND_NULL_ERROR_CODE = 38662;
    /**
     * Divisor applied to a center frequency before the wavelength-table lookup: 1931000000 / 10000
     * = 193100.
     */
    private static final int DIVIDER_10000 = 10000;
    /**
     * The only bandwidth for which a wavelength number is looked up. Despite the name, it is used
     * for both the source and the sink.
     */
    private static final int STANDARD_SNKBAND_WIDTH = 500000;

    /**
     * handleMessage
     *
     * @param neid 网元id
     * @param operationList operationList
     * @param subfunc subfunc
     * @param filterErrorCodeList filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
        ArrayList<Integer> filterErrorCodeList) {
        // operationList为空,不需要处理
        if(operationList.isEmpty()) {
            // Returning here leaves outputData as an earlier call left it, with no new error
            // message set.
            return;
        }

        // 实例化outputData
        outputData = new Datainterface();
        // outputData is replaced on each call, so rows from previous calls are dropped.
        outputData.setBussinessParams(new BussinessParams());

        boolean succ = false;
        for(Operation operation : operationList) {
            TEDataConverter.handleSpecialStr(operation);
            // An operation with no outputs counts as a success.
            if(operation.getOutputCount() == 0) {
                succ = true;
            }
            for(int row = 0;row < operation.getOutputCount();row++) {
                Output output = operation.getOutput(row);
                RowParams rowparams = new RowParams();
                // The row is added before the error check. An output that fails the check, or has
                // a non-zero fault code, therefore still leaves an empty row in its place.
                outputData.getBussinessParams().addRowParams(rowparams);
                // 正常结果的处理
                if(TEDataConverter.handleRowError(output, filterErrorCodeList)) {
                    succ = true;
                    boolean flag = false;
                    for(int faultIndex = 0;faultIndex < output.getFaultCount();faultIndex++) {
                        // Fault codes are parsed as decimal ints, so a code that is not numeric
                        // throws NumberFormatException out of handleMessage.
                        if(0 != Integer.parseInt(output.getFault(faultIndex).getCode())) { // 如果fault里面有异常的status
                            // 就跳过输出
                            flag = true;
                            break;
                        }
                    }
                    if(!flag) { // 如果fault里面都是正常的status,则输出对应的信息为参数值
                        constructOutput(neid, TEWaveLengthInfoStaticData.getInstance(), rowparams, output);
                    }
                }
            }
        }

        // 处理异常结果
        List<RowErrors> errorData = TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeList);

        // Error rows are joined from the whole operation list after all data rows have been added,
        // so they come last.
        handleErrorOutput(neid, succ, errorData);

    }

    /**
     * Chooses among three messages: code 0 when something succeeded and no error row exists, and
     * code 2 when nothing succeeded and errors exist. Code 1 covers the rest: partial success, or
     * the case where every output was rejected yet joinOperation returned nothing.
     */
    private void handleErrorOutput(int neid, boolean succ, List<RowErrors> errorData) {
        boolean fault = false;
        if(!errorData.isEmpty()) {
            fault = true;
            // All RowErrors share one extra row rather than getting one row each.
            RowParams rowparams = new RowParams();
            for(RowErrors errorDatum : errorData) {
                rowparams.addRowErrors(errorDatum);
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        outputData.setErrorMessage(new ErrorMessage());
        if(succ && !fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if(!succ && fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }

    private void constructOutput(int neid, TEWaveLengthInfoStaticData waveLeninfo, RowParams rowparams, Output output) {
        // Source params are added before sink params, which fixes their order within the row.
        handleSrcOutput(neid, waveLeninfo, rowparams, output);
        handleSinOutput(neid, waveLeninfo, rowparams, output);
    }

    private void handleSinOutput(int neid, TEWaveLengthInfoStaticData waveLeninfo, RowParams rowparams, Output output) {
        // Part values are parsed with Integer.parseInt, so sinkSlot, sinkPort, sinkBand,
        // sinkCenterFreq and sinkBandWidth must be decimal strings. The slot must also hold a
        // board on the element, whose type name and type are read directly.
        int sinkSlot = Integer.parseInt(output.getPartValue("sinkSlot"));
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TEBoard sinkBoard = ne.getBoard(sinkSlot);
        String sinkBdTypeName = sinkBoard.getBoardTypeName();
        String sinkSlotStr = TEWDMOXCCommon.getName(neid, sinkSlot, sinkBdTypeName);
        Param param = new Param("sinkSlot", sinkSlotStr);
        rowparams.addParam(param);

        rowparams.addParam(new Param("sinkSlotId", String.valueOf(sinkSlot)));

        String sinkPort = output.getPartValue("sinkPort");
        // The port name is looked up by the board's own slot ID and type, with the raw port string
        // parsed to an int.
        String sinkPortName = TEConfigurationDataMgr.getInstance().getPortName(neid, sinkBoard.getSlotID(),
            sinkBoard.getBoardType(), Integer.parseInt(sinkPort));
        param = new Param("sinkPort", sinkPortName);
        rowparams.addParam(param);

        String sinkWaveBand = output.getPartValue("sinkBand");
        param = new Param("sinkBand", sinkWaveBand);
        rowparams.addParam(param);

        int snkBand = Integer.parseInt(sinkWaveBand);
        int snkWaveLenFreq = Integer.parseInt(output.getPartValue("sinkCenterFreq"));
        // This is integer division, so sinkCenterFreq 1931000000 gives 193100 for the lookup. The
        // undivided value goes to getGridLessShowWavelenth and to the sinkCenterFreq param.
        int waveFreqSnk = snkWaveLenFreq / DIVIDER_10000;
        int waveNoSnk = -1;
        int snkBandWidth = Integer.parseInt(output.getPartValue("sinkBandWidth"));
        // The table is consulted only when sinkBandWidth is 500000. Any other width, or a lookup
        // that returns -1, shows "/" as the wave number.
        if(snkBandWidth == STANDARD_SNKBAND_WIDTH) {
            waveNoSnk = waveLeninfo.getWaveNoByFrequency(snkBand, waveFreqSnk);
        }
        String snkWaveLenInfo = "/";
        if((waveNoSnk != -1)) {
            snkWaveLenInfo = String.valueOf(waveNoSnk);
        }
        param = new Param("sinkWaveLenNO", snkWaveLenInfo);// 宿波长序号
        rowparams.addParam(param);
        String waveLengthSnk = TEWDMOXCCommon.getGridLessShowWavelenth(snkBand, snkWaveLenFreq, snkBandWidth,
            waveNoSnk);
        param = new Param("sinkWaveLen", waveLengthSnk);// 宿波长
        rowparams.addParam(param);
        // The raw strings from the reply, not the parsed ints, are echoed back as the frequency
        // and bandwidth params.
        param = new Param("sinkCenterFreq", output.getPartValue("sinkCenterFreq"));// 宿中心频率
        rowparams.addParam(param);
        param = new Param("sinkBandWidth", output.getPartValue("sinkBandWidth"));
        rowparams.addParam(param);

    }

    private void handleSrcOutput(int neid, TEWaveLengthInfoStaticData waveLeninfo, RowParams rowparams, Output output) {
        // Mirrors handleSinOutput for the source fields, with the same parsing requirements on
        // srcSlot, srcPort, srcBand, srcCenterFreq and srcBandWidth.
        int srcSlot = Integer.parseInt(output.getPartValue("srcSlot"));
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TEBoard srcBoard = ne.getBoard(srcSlot);
        String srcBdTypeName = srcBoard.getBoardTypeName();
        String srcSlotStr = TEWDMOXCCommon.getName(neid, srcSlot, srcBdTypeName);
        Param param = new Param("srcSlot", srcSlotStr);
        rowparams.addParam(param);

        rowparams.addParam(new Param("srcSlotId", String.valueOf(srcSlot)));

        String srcPort = output.getPartValue("srcPort");
        String srcPortName = TEConfigurationDataMgr.getInstance().getPortName(neid, srcBoard.getSlotID(),
            srcBoard.getBoardType(), Integer.parseInt(srcPort));
        param = new Param("srcPort", srcPortName);
        rowparams.addParam(param);

        String srcWaveBand = output.getPartValue("srcBand");
        param = new Param("srcBand", srcWaveBand);
        rowparams.addParam(param);

        int srcBand = Integer.parseInt(srcWaveBand);
        int srcWaveLenFreq = Integer.parseInt(output.getPartValue("srcCenterFreq"));
        // Uses the same scaling as the sink side, e.g. 1931000000 / 10000 = 193100, with the
        // undivided value kept for display.
        int waveFreq = srcWaveLenFreq / DIVIDER_10000;
        int waveNo = -1;
        int srcBandWidth = Integer.parseInt(output.getPartValue("srcBandWidth"));
        if(srcBandWidth == STANDARD_SNKBAND_WIDTH) {
            waveNo = waveLeninfo.getWaveNoByFrequency(srcBand, waveFreq);
        }
        String srcWaveLenInfo = "/";

        if((waveNo != -1)) {
            srcWaveLenInfo = String.valueOf(waveNo);
        }
        param = new Param("srcWaveLenNO", srcWaveLenInfo);// 源波长序号
        rowparams.addParam(param);

        String waveLength = TEWDMOXCCommon.getGridLessShowWavelenth(srcBand, srcWaveLenFreq, srcBandWidth, waveNo);
        param = new Param("srcWaveLen", waveLength);// 源波长
        rowparams.addParam(param);

        param = new Param("srcCenterFreq", output.getPartValue("srcCenterFreq"));// 源中心频率
        rowparams.addParam(param);
        param = new Param("srcBandWidth", output.getPartValue("srcBandWidth"));
        rowparams.addParam(param);

    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // A new list is built on each call, holding only FIND_NULL_ERROR_CODE, so one caller's
        // changes to it never reach another.
        ArrayList<Integer> errorCodeList = new ArrayList<>();
        errorCodeList.add(FIND_NULL_ERROR_CODE);
        return errorCodeList;
    }
}
