/*
 * Turns the device reply to a single-board OXC cross-connect query into table rows. handleMessage
 * walks every Operation and every Output in it. For each output that passes handleRowError and has
 * only zero fault codes, it resolves the source and sink slot names, port names, band, wavelength
 * number, wavelength text, centre frequency and bandwidth into a RowParams. Row errors gathered by
 * TEDataConverter.joinOperation are appended as one extra row, and two flags pick the overall
 * error message, all stored in the inherited outputData field. getFilterErrorCodeList supplies a
 * list holding the empty-query code, and writeLog hands logging to TEWriteLogCommonImpl with the
 * sub-function's description.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc_u2kv2r1c00;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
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
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMOXCCommon;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 单板OXC交叉查询.
 */
public class TEQuerySinlgeBoardOXCBean extends TENEExplorerBean {
    /**
     * 空查询命令错误码.
     */
    private static final int FIND_NULL_ERROR_CODE = 38662;
    
    /**
     * 默认波长频率.
     */
    private static int DEFAULT_WAVE_FREQ = 196100;
    
    /**
     * 50G带宽的值.
     */
    private static int BANDWIDTHS_50GHZ = 50000;
    
    /**
     * 75G带宽的值.
     */
    private static int BANDWIDTHS_75GHZ = 75000;
    
    /**
     * 50G带宽临时除数参数.
     */
    private static int BANDWIDTHS_50GHZ_TMP = 1000;
    
    /**
     * 75G带宽临时除数参数.
     */
    private static int BANDWIDTHS_75GHZ_TMP = 100;
    
    /**
     * 处理网元返回的数据
     * @param neid    网元ID
     * @param operationList
     *                operationList报文
     * @param subfunc 命令id
     * @param filterErrorCodeList  过滤错误码列表     
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // 获取网元
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // 获取波长信息查询类
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        // A null or empty operation list leaves outputData null (else branch), so callers get no
        // result object rather than an empty table.
        if (null != operationList && operationList.size() > 0) {
            // 根据操作集合获取逐行错误信息
            ArrayList errorData = TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeList);

            // These are reused across iterations, but each output gets a fresh RowParams, so rows
            // never share parameters.
            Operation operation = null;
            RowParams rowparams = null;
            Output output = null;

            // 获取业务数据对象
            outputData = new Datainterface();
            // The business params must exist before any row is added, because rows are appended
            // through getBussinessParams().
            outputData.setBussinessParams(new BussinessParams());
            // succ is set by any operation with no outputs or by any output that passes
            // handleRowError. fault is set only when joinOperation returned row errors. Together
            // they choose result code 0, 1 or 2 at the end.
            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            int len = operationList.size();            
            for (int i = 0; i < len; i++) {
                operation = (Operation) operationList.get(i);
                // 处理特殊字符串
                TEDataConverter.handleSpecialStr(operation);
                // An operation that returned no output rows still counts as success, even though
                // it adds no row.
                if (operation.getOutputCount() == 0) {
                    // 操作成功
                    succ = true;
                }
                int size = operation.getOutputCount();
                for (int row = 0; row < size; row++) {
                    // 获取output
                    output = operation.getOutput(row);
                    // The RowParams is created before the error checks, so an output that fails
                    // handleRowError or carries a non-zero fault code still adds an empty row at
                    // the add below.
                    rowparams = new RowParams();
                    // 处理设备错误返回的单行错误信息
                    row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                    if (row_succ) {
                        succ = true;
                        // 单板查询有错误码时过滤掉
                        boolean flag = false;
                        // Fault codes are parsed as integers, so a non-numeric code makes
                        // Integer.parseInt throw NumberFormatException out of handleMessage. A
                        // single non-zero code, e.g. codes 0 and 5, sets flag and skips all of the
                        // row's data.
                        int errorSize = output.getFaultCount();
                        for (int faultIndex = 0; faultIndex < errorSize; faultIndex++) {
                            /* 有非零错误码时，过滤表中记录 */
                            if (0 != Integer.parseInt(output.getFault(faultIndex).getCode())) {
                                flag = true;
                                break;
                            }
                        }
                        // 设备错误列表有错误时，过滤表记录，不进行数据处理
                        if (!flag) {
                            
                            //srcSlot
                            int srcSlot = Integer.parseInt(output.getPartValue("srcSlot"));
                            // The result of ne.getBoard is dereferenced directly, so the slot
                            // reported by the device must resolve to a board of this NE. The same
                            // holds for the sink slot.
                            TEBoard srcBoard = ne.getBoard(srcSlot);
                            String srcBdTypeName = srcBoard.getBoardTypeName();
                            // The display name comes from TEWDMOXCCommon.getName using the NE id,
                            // slot and board type name, while srcSlotId keeps the raw slot number.
                            String srcSlotStr = TEWDMOXCCommon.getName(neid, srcSlot, srcBdTypeName);
                            Param param = new Param("srcSlot", srcSlotStr);
                            rowparams.addParam(param);
                            param = new Param("srcSlotId", String.valueOf(srcSlot));
                            rowparams.addParam(param);
                            //srcPort
                            String srcPort = output.getPartValue("srcPort");
                            // The port number from the device is mapped to a display name by NE,
                            // slot, board type and port index.
                            String srcPortName = TEConfigurationDataMgr.getInstance().getPortName(neid, srcBoard.getSlotID(), srcBoard.getBoardType(), Integer.parseInt(srcPort));
                            param = new Param("srcPort", srcPortName);
                            rowparams.addParam(param);
                            //srcBand
                            String srcWaveBand = output.getPartValue("srcBand");
                            param = new Param("srcBand", srcWaveBand);
                            rowparams.addParam(param);
                            int srcBand = Integer.parseInt(srcWaveBand);
                            //波长频率
                            int srcWaveLenFreq = Integer.parseInt(output.getPartValue("srcCenterFreq"));
                            //波序号
                            int waveFreq = -1;
                            // Both stay -1 when the bandwidth is neither 50000 nor 75000, so the
                            // wavelength number then shows as "/".
                            int waveNo = -1;
                            //获取单板带宽
                            int srcBandWidth = Integer.parseInt(output.getPartValue("srcBandWidth"));
                            if (srcBandWidth == BANDWIDTHS_50GHZ) {
                                // With bandwidth 50000, a centre frequency of 196100000 divided by
                                // 1000 gives 196100, which is looked up in the reported band;
                                // integer division drops any remainder.
                                waveFreq = srcWaveLenFreq / BANDWIDTHS_50GHZ_TMP; 
                                waveNo = waveLeninfo.getWaveNoByFrequency(srcBand, waveFreq);
                            } else if (srcBandWidth == BANDWIDTHS_75GHZ) {
                                waveFreq = srcWaveLenFreq / BANDWIDTHS_75GHZ_TMP; 
                                // With bandwidth 75000, the frequency is divided by 100 and looked
                                // up in band 12 regardless of the reported srcBand, e.g. 19610000
                                // gives 196100.
                                waveNo = waveLeninfo.getWaveNoByFrequency(12, waveFreq);
                            }
                            
                            // "/" is shown when no wave number was found, unless the divided
                            // frequency equals DEFAULT_WAVE_FREQ (196100), in which case the
                            // number is printed as is, even when it is -1.
                            String srcWaveLenInfo = "/"; 
                            if (waveNo != -1 || waveFreq == DEFAULT_WAVE_FREQ) {
                                srcWaveLenInfo = String.valueOf(waveNo);
                            }
                            // srcWaveLenNO is added before srcWaveLen. The wavelength text below
                            // is built from the undivided centre frequency, together with band,
                            // bandwidth and the wave number, which may be -1.
                            param = new Param("srcWaveLenNO", srcWaveLenInfo);
                            rowparams.addParam(param);
                            //srcWaveLen
                            // 波带, 频率值, 单板带宽, 波序号
                            String waveLength = TEWDMOXCCommon.getGridLessShowWavelenth(srcBand, srcWaveLenFreq, srcBandWidth, waveNo);
                            param = new Param("srcWaveLen", waveLength);
                            rowparams.addParam(param);
                            //srcCenterFreq
                            param = new Param("srcCenterFreq", output.getPartValue("srcCenterFreq"));
                            rowparams.addParam(param);
                            //srcBandWidth
                            param = new Param("srcBandWidth", output.getPartValue("srcBandWidth"));
                            rowparams.addParam(param);

                            //sinkSlot
                            int sinkSlot = Integer.parseInt(output.getPartValue("sinkSlot"));
                            // The sink side repeats the source-side steps with the sink* fields,
                            // so a change to one side usually needs the same change on the other.
                            TEBoard sinkBoard = ne.getBoard(sinkSlot);
                            String sinkBdTypeName = sinkBoard.getBoardTypeName();
                            String sinkSlotStr = TEWDMOXCCommon.getName(neid, sinkSlot, sinkBdTypeName);
                            param = new Param("sinkSlot", sinkSlotStr);
                            rowparams.addParam(param);
                            param = new Param("sinkSlotId", String.valueOf(sinkSlot));
                            rowparams.addParam(param);
                            //sinkPort
                            String sinkPort = output.getPartValue("sinkPort");
                            // As on the source side, a non-numeric sinkPort makes Integer.parseInt
                            // throw.
                            String sinkPortName = TEConfigurationDataMgr.getInstance().getPortName(neid, sinkBoard.getSlotID(), sinkBoard.getBoardType(), Integer.parseInt(sinkPort));
                            param = new Param("sinkPort", sinkPortName);
                            rowparams.addParam(param);
                            //sinkBand
                            String sinkWaveBand = output.getPartValue("sinkBand");
                            param = new Param("sinkBand", sinkWaveBand);
                            rowparams.addParam(param);
                            int snkBand = Integer.parseInt(sinkWaveBand);
                            //波长频率
                            int snkWaveLenFreq = Integer.parseInt(output.getPartValue("sinkCenterFreq"));
                            //波序号
                            int waveFreqSnk = -1;
                            int waveNoSnk = -1;
                            //获取单板带宽
                            int snkBandWidth = Integer.parseInt(output.getPartValue("sinkBandWidth"));
                            // This follows the same bandwidth rule as the source: 50000 divides by
                            // 1000 and uses the sink band, while 75000 divides by 100 and uses
                            // band 12.
                            if (snkBandWidth == BANDWIDTHS_50GHZ) {
                                waveFreqSnk = snkWaveLenFreq / BANDWIDTHS_50GHZ_TMP; 
                                waveNoSnk = waveLeninfo.getWaveNoByFrequency(snkBand, waveFreqSnk);
                            } else if (snkBandWidth == BANDWIDTHS_75GHZ) {
                                waveFreqSnk = snkWaveLenFreq / BANDWIDTHS_75GHZ_TMP; 
                                waveNoSnk = waveLeninfo.getWaveNoByFrequency(12, waveFreqSnk);
                            }
                            String snkWaveLenInfo = "/"; 
                            // The same "/" rule applies, so a divided sink frequency of 196100
                            // prints the wave number even when the lookup found none.
                            if (waveNoSnk != -1 || waveFreqSnk == DEFAULT_WAVE_FREQ) {
                                snkWaveLenInfo = String.valueOf(waveNoSnk);
                            }
                            param = new Param("sinkWaveLenNO", snkWaveLenInfo);
                            rowparams.addParam(param);
                            //sinkWaveLen
                            // 波带, 频率值, 单板带宽, 波序号
                            String waveLengthSnk = TEWDMOXCCommon.getGridLessShowWavelenth(snkBand, snkWaveLenFreq, snkBandWidth, waveNoSnk);
                            param = new Param("sinkWaveLen", waveLengthSnk);
                            rowparams.addParam(param);
                            //sinkCenterFreq
                            param = new Param("sinkCenterFreq", output.getPartValue("sinkCenterFreq"));
                            rowparams.addParam(param);
                            //sinkBandWidth
                            param = new Param("sinkBandWidth", output.getPartValue("sinkBandWidth"));
                            rowparams.addParam(param);
                        }
                    }
                    // Every output adds exactly one row here, filled or empty, so the table keeps
                    // one row per device output in reply order.
                    outputData.getBussinessParams().addRowParams(rowparams);
                    row_succ = false;
                }
            }

            // 放入行错误信息
            if (null != errorData && 0 != errorData.size()) {
                // All row errors go into a single extra RowParams appended after every data row.
                fault = true;
                rowparams = new RowParams();
                int size = errorData.size();
                for (int i = 0; i < size; i++) {
                    rowparams.addRowErrors((RowErrors) errorData.get(i));
                }
                outputData.getBussinessParams().addRowParams(rowparams);
            }
            outputData.setErrorMessage(new ErrorMessage());
            // The result is code 0 when something succeeded and there were no row errors, and 2
            // when there were only errors. Code 1 covers everything else, including partial
            // success and the case where neither flag is set.
            if (succ && !fault) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            } else if (!succ && fault) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        } else {
            // Clears any result left over from an earlier call on this bean.
            outputData = null;
        }
    }

    /**
     * 获取过滤错误码列表
     * @return     包含空查询错误码的列表
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on every call, holding only FIND_NULL_ERROR_CODE boxed as an
        // Integer.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(FIND_NULL_ERROR_CODE));
        return errorCodeList;
    }

    /**
     * 
     * @param ipAddress
     *            用户登录时的IP地址
     * @return 判断是否需要记录操作日志 如需要，返回true，不需要，返回false
     */
    public boolean isNeedOperationlog(String ipAddress) {
        // Every call asks for an operation log, whatever the IP address.
        return true;
    }

    /**
     * 
     * @param subfunc 操作号
     * @param inputData
     *            输入业务参数框架
     * @param outputData
     *            返回业务参数框架
     * @param user
     *            操作用户
     * @param ipAddress
     *            操作用户登录的IP地址
     * @param neid
     *            网元ID
     *  写入日志
     */
    @Override
    public void writeLog(int neid, final SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // Values are copied into final locals so the anonymous subclass below can capture them;
        // subfunc is already final, but neid is not.
        final SubFunc subfunction = subfunc;
        final int neID = neid;
        // The anonymous subclass only overrides the operation description; all other logging
        // behaviour stays in TEWriteLogCommonImpl.
        TEWriteLogCommonImpl impl = new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                // The description is resolved per NE from the captured sub-function, so the same
                // SubFunc can describe itself differently on different NEs.
                return subfunction.getSubFuncDes(neID);
            }
        };
        // The logger receives the original arguments unchanged, including both input and output
        // business data.
        impl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

}
