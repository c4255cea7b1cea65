/*
 * Builds the reply to an OXC cross-connection query for one NE from the returned operation list.
 * handleMessage first merges the operations' errors through TEDataConverter.joinOperation. It then
 * walks every output row and keeps a row only if it passes the row and fault checks and its
 * belongoxcid is among the comma-separated oxcid values in input row 0. createRowParam turns each
 * kept row into display parameters for slot, port, band and wavelength. Any collected errors are
 * added as one final row, and the overall error message is chosen from the success and fault
 * flags. A null or empty operation list sets the inherited outputData to null.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc_u2kv2r1c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEQueryLittleOxcSuperBean;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMOXCCommon;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;

public class TEQueryLittleOxcBean extends TEQueryLittleOxcSuperBean{
    /**
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @param filterErrorCodeList ArrayList
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList) {

        //获取oxcid
        String oId = this.inputData.getBussinessParams().getRowParams(0).getParam("oxcid").getValue();

        // The NE and the two singletons are looked up once here and passed to createRowParam for
        // every kept row.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();

        //判断操作集列表是否为空
        if (null != operationList && operationList.size() > 0)
        {
            // The errors are gathered before the loop, and the result only decides the fault flag
            // and the trailing error row after all data rows are added.
            ArrayList errorData = TEDataConverter.joinOperation(neid, subfunc,
            operationList, filterErrorCodeList);

            Operation operation = null;
            RowParams rowparams = null;
            Output output = null;
            // A fresh BussinessParams replaces any previous one, so rows from an earlier call do
            // not accumulate.
            this.outputData.setBussinessParams(new BussinessParams());

            boolean succ = false;
            boolean fault = false;

            boolean row_succ = false;

            //解析所有的操作集
            int len = operationList.size();
            for (int i = 0; i < len; i ++)
            {
                operation = (Operation)operationList.get(i);
                // Each operation goes through handleSpecialStr before any of its outputs are read.
                TEDataConverter.handleSpecialStr(operation);

                //若操作集中输出个数等于0，则将全局的操作标志置为成功
                if (operation.getOutputCount() == 0)
                {
                    // An operation with no outputs still counts as a success for the overall
                    // result.
                    succ = true;
                }

                int size = operation.getOutputCount();

                //解析操作集的输出
                for (int row = 0; row < size; row ++)
                {
                    output = operation.getOutput(row);

                    // handleRowError decides per row whether the output is usable, given the
                    // filter list.
                    row_succ = TEDataConverter.handleRowError(output,filterErrorCodeList);

                    //若行成功，则解析行元素并将行操作标志置为true
                    if (row_succ)
                    {
                        // The row counts as a success before the fault and OXC checks, so a row
                        // that is dropped below still affects the success flag.
                        succ = true;
                        boolean flag = false;
                        // 获取faultCount
                        int errorSize = output.getFaultCount();
                        // A row is rejected as soon as it has a nonzero fault code that is not in
                        // the filter list. Integer.parseInt throws NumberFormatException if a
                        // fault code is not numeric.
                        for(int a = 0;a<errorSize;a++)
                        {
                            int faultCode = Integer.parseInt(output.getFault(a).getCode());
                            if (0 != faultCode)
                            {
                                if (!filterErrorCodeList.contains(faultCode))
                                {
                                    flag = true;
                                    break;
                                }
                            }
                        }

                        //错误过滤策略
                        if (!flag)
                        {
                            // For example, with oId "1,3" the list is ["1","3"]. A row whose
                            // belongoxcid is "3" is kept and one with "2" is skipped. The list is
                            // rebuilt from oId for each row.
                            String belongoxcId = output.getPartValue("belongoxcid");
                            ArrayList<String> list = new ArrayList<String>(Arrays
                                .asList(oId.split(",")));
                            if (list.contains(belongoxcId))
                            {
                                rowparams = createRowParam(ne, waveLeninfo, cfgData, output);
                                this.outputData.getBussinessParams().addRowParams(rowparams);
                            }
                        }

                    }

                    // The flag is reset so the next row's result does not depend on this one.
                    row_succ = false;

                }
            }

            //若错误列表存在，则长度必不为0
            if (null != errorData && !errorData.isEmpty())
            {
                // All error entries go into one RowParams, which is appended after the data rows.
                fault = true;
                rowparams = new RowParams();

                int size = errorData.size();

                //解析错误列表，添加行元素
                for (int i = 0; i < size; i++)
                {
                    rowparams.addRowErrors((RowErrors)errorData.get(i));
                }

                this.outputData.getBussinessParams().addRowParams(rowparams);
            }

            // This empty message is always replaced by one of the three branches below.
            this.outputData.setErrorMessage(new ErrorMessage());

            //全成功错误码为0，部分成功错误码1，全部失败错误码2
            if (succ && !fault)
            {
                // Code 0 is used when something succeeded and no errors were collected.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
            }
            else if (!succ && fault)
            {
                // Code 2 is used when nothing succeeded and errors were collected.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,2));
            }
            else
            {
                // Code 1 covers both flags true, and also both false, for example when every row
                // was rejected by handleRowError and joinOperation returned no errors.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,1));
            }
        }
        else
        {
            // With no operations there is no reply object, so callers reading outputData get null.
            this.outputData = null;
        }
    }

    /**
     * @param ne TENE
     * @param waveLeninfo TEWaveLengthInfoStaticData
     * @param cfgData TEConfigurationDataMgr
     * @param output Output
     * @return RowParams
     */
    protected RowParams createRowParam(TENE ne, TEWaveLengthInfoStaticData waveLeninfo,
        TEConfigurationDataMgr cfgData, Output output)
    {
        // The output fields must hold numeric slot, port, band, frequency and bandwidth strings,
        // because each is passed to Integer.parseInt, which throws on anything else.
        int neid = ne.getNEID();
        RowParams rowparams = new RowParams();
        Param param = null;

        //oxcid
        String oxcid = output.getPartValue("oxcid");

        param = new Param("oxcid", oxcid);
        rowparams.addParam(param);

        //源板卡
        String srcSlot = output.getPartValue("srcSlot");
        int srcSlotId = Integer.parseInt(srcSlot);
        // The board from ne.getBoard is used directly, so a slot with no board known to the NE
        // fails here.
        TEBoard srcBoard = ne.getBoard(srcSlotId);
        String srcBdTypeName = srcBoard.getBoardTypeName();

        // The slot shown to the user is the name built from NE id, slot number and board type
        // name.
        String srcSlotStr = TEWDMOXCCommon.getName(neid, srcSlotId, srcBdTypeName);

        param = new Param("srcSlot", srcSlotStr);
        rowparams.addParam(param);

        //源端口
        String srcPort = output.getPartValue("srcPort");
        // The port number is turned into a port name from the configuration data, using the board
        // type of the source slot.
        String srcPortName = cfgData.getPortName(neid, srcSlotId, srcBoard.getBoardType(),
        Integer.parseInt(srcPort));

        param = new Param("srcPort", srcPortName);
        rowparams.addParam(param);

        //源波段
        String srcWaveBand = output.getPartValue("srcBand");

        // The band is passed on as the raw string, and it is parsed to an int again below for the
        // wavelength lookup.
        param = new Param("srcBand", srcWaveBand);
        rowparams.addParam(param);

        //源波长
        int srcBand = Integer.parseInt(srcWaveBand);
        int srcWaveLenFreq = Integer.parseInt(output.getPartValue("srcCenterFreq"));

        // Integer division truncates, e.g. 193106250 / 1000 gives 193106, and that value is what
        // the lookup receives.
        int waveFreq = srcWaveLenFreq / 1000;// 频率单位要为GHz
        int waveNo = waveLeninfo.getWaveNoByFrequency(srcBand, waveFreq);

        String srcWaveLenInfo = "/";
        // A wave number of -1 means no match, so "/" is shown instead.
        if (waveNo != -1)
        {
            srcWaveLenInfo = String.valueOf(waveNo);
        }

        param = new Param("srcWaveLenNO", srcWaveLenInfo);
        rowparams.addParam(param);

        int srcBandWidth = Integer.parseInt(output.getPartValue("srcBandWidth"));

        // The wavelength text uses the full undivided frequency, the bandwidth, and the wave
        // number, which may still be -1.
        String waveLength = TEWDMOXCCommon.getGridLessShowWavelenth(srcBand, srcWaveLenFreq,srcBandWidth,waveNo);

        param = new Param("srcWaveLen", waveLength);
        rowparams.addParam(param);

        //目的板卡
        String sinkSlot = output.getPartValue("sinkSlot");
        // The sink side repeats the source steps with the sink fields, so any change to one side
        // usually needs the same change here.
        int sinkSlotId = Integer.parseInt(sinkSlot);
        TEBoard sinkBoard = ne.getBoard(sinkSlotId);
        String sinkBdTypeName = sinkBoard.getBoardTypeName();

        String sinkSlotStr = TEWDMOXCCommon.getName(neid, sinkSlotId, sinkBdTypeName);

        param = new Param("sinkSlot", sinkSlotStr);
        rowparams.addParam(param);

        //目的端口
        String sinkPort = output.getPartValue("sinkPort");
        String sinkPortName = cfgData.getPortName(neid, sinkSlotId, sinkBoard.getBoardType(),
        Integer.parseInt(sinkPort));

        param = new Param("sinkPort", sinkPortName);
        rowparams.addParam(param);

        //目的波段
        String sinkWaveBand = output.getPartValue("sinkBand");

        param = new Param("sinkBand", sinkWaveBand);
        rowparams.addParam(param);

        //目的波长
        int snkBand = Integer.parseInt(sinkWaveBand);
        int snkWaveLenFreq = Integer.parseInt(output.getPartValue("sinkCenterFreq"));

        // As on the source side, the frequency is divided by 1000 for the wave-number lookup only.
        int waveFreqSnk = snkWaveLenFreq / 1000;// 频率单位要为GHz
        int waveNoSnk = waveLeninfo.getWaveNoByFrequency(snkBand, waveFreqSnk);

        String snkWaveLenInfo = "/";
        if (waveNoSnk != -1)
        {
            snkWaveLenInfo = String.valueOf(waveNoSnk);
        }

        param = new Param("sinkWaveLenNO", snkWaveLenInfo);
        rowparams.addParam(param);

        int snkBandWidth = Integer.parseInt(output.getPartValue("sinkBandWidth"));

        // As on the source side, the wavelength text uses the undivided sink frequency and may
        // receive a wave number of -1.
        String waveLengthSnk = TEWDMOXCCommon.getGridLessShowWavelenth(snkBand, snkWaveLenFreq,snkBandWidth,waveNoSnk);

        param = new Param("sinkWaveLen", waveLengthSnk);
        rowparams.addParam(param);

        //所属OXC
        String belongoxcid = output.getPartValue("belongoxcid");

        // belongoxcid is copied through unchanged. It is the same field handleMessage matched
        // against the requested ids.
        param = new Param("belongoxcid", belongoxcid);
        rowparams.addParam(param);

        //manual
        param = new Param("manual", output.getPartValue("manual"));
        rowparams.addParam(param);

        return rowparams;
    }

}
