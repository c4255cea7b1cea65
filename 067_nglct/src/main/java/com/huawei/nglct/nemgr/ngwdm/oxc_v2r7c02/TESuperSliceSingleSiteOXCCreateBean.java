/*
 * Creates super-slice OXC cross-connections inside one site by reusing the inherited create flow
 * and replacing the slice-specific steps. getOperation first rewrites each input row into
 * centerFreq, bandWidth, sinkSlot and sinkPort parameters, and then the inherited operation
 * builder runs. removeExistOxcData drops queued operations that match an existing connection on
 * ports, center frequency and bandwidth. setOperationObject, logSuccess and logFail rebuild
 * readable source and sink labels from those same parameters, and the two getWaveNoByCenterFreq
 * overloads turn centerFreq and bandWidth back into wavelength text, so each row they read must
 * carry both as integer strings.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc_v2r7c02;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMOXCCommon;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The inherited performBussinessProcess calls the overrides below in its own order: getOperation
 * first, then removeExistOxcData for bidirectional batches, then setOperationObject after a
 * successful send.
 */
public class TESuperSliceSingleSiteOXCCreateBean extends TEWDMSingleSiteOXCCreateBean
{
    static final String GET_OXC_CMD = "NSCMD_CFG_GET_SLICEE2EOXC";
    
    static final String ADD_OXC_CMD = "NSCMD_CFG_ADD_SLICEE2EOXC";
    
    /**
     * 从待下发列表中去掉网元上已存在的OXC配置
     * 
     * @param getOxcOper 网元返回的原有已下发的OXC配置数据
     */
    @Override
    protected void removeExistOxcData(Operation getOxcOper)
    {
        Input tempInput = null;
        Operation tempOper = null;

        // Each output in the query reply is one existing connection, and every queued create
        // operation is compared against all of them.
        for (Output out : getOxcOper.getOutput())
        {
            // The list is walked backwards so that removing index j does not shift the entries
            // still to be checked.
            for (int j = operationList.size() - 1; j >= 0; j--)
            {
                tempOper = (Operation) operationList.get(j);
                tempInput = tempOper.getInput();
                // Reply parts use camel-case names (srcSlot, sinkPort) and queued inputs use
                // lower-case ones (srcslot, snkport). A match needs an oxcid and equal source and
                // sink slot and port, center frequency and bandwidth. Example: an existing slot 3
                // port 1 to slot 5 port 2 connection with centerFreq 193100000 and bandWidth 50000
                // removes a queued operation with those same six values.
                if (out.getPartValue("oxcid") != null
                        && out.getPartValue("srcSlot").equals(tempInput.getPartValue("srcslot"))
                        && out.getPartValue("srcPort").equals(tempInput.getPartValue("srcport"))
                        && out.getPartValue("sinkSlot").equals(tempInput.getPartValue("snkslot"))
                        && out.getPartValue("sinkPort").equals(tempInput.getPartValue("snkport"))
                        && out.getPartValue("centerFreq").equals(tempInput.getPartValue("centerFreq"))
                        && out.getPartValue("bandWidth").equals(tempInput.getPartValue("bandWidth")))
                {
                    /*
                     * 如果要下发的配置在网元上已经存在，则不再重复下发
                     */
                    operationList.remove(j);
                }
            }
        }
    }
    
    /**
     * 将界面参数转换为中心频率、带宽及宿端参数后生成操作
     */
    @Override
    public ArrayList getOperation(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData)
    {
        RowParams rowParams = null;
        // Rows are edited in place on inputData, so the super.getOperation call at the end sees
        // the added parameters.
        BussinessParams bussinessParams = inputData.getBussinessParams();

        // This shared wavelength table maps a channel number in srcwave to a frequency.
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        int rowlen = bussinessParams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            rowParams = bussinessParams.getRowParams(row);
            // All five source fields are optional, and a missing one only skips its step below.
            Param centerFreq = rowParams.getParam("srcCenterFreq");
            Param bandWidthParam = rowParams.getParam("srcBandWidth");
            Param waveLen = rowParams.getParam("srcWaveLen");
            Param snkSlot = rowParams.getParam("snkSlot");
            Param snkPort = rowParams.getParam("snkPort");
            String frequency = null;
            String bandWidth = null;
            // An explicit srcBandWidth is the starting bandwidth, and a parsed srcWaveLen text
            // replaces it.
            if (null != bandWidthParam)
            {
                bandWidth = bandWidthParam.getValue();
            }

            // 由srcwave波道号得到频率
            if ((null != rowParams.getParam("srcwave"))
                    && (TEStringUtils.isNumber(rowParams.getParam("srcwave").getValue())))
            {
                frequency = waveLeninfo.getFrequency(1, Integer.parseInt(rowParams.getParam("srcwave").getValue()));
            }

            // A raw srcCenterFreq is copied unchanged. If a frequency was also found, its
            // converted value is added after this copy.
            if (null != centerFreq)
            {
                // srcCenterFreq不做单位转换，直接作为centerFreq
                rowParams.addParam("centerFreq", centerFreq.getValue());
            }

            if (null != waveLen)
            {
                String waveLenStr = waveLen.getValue();
                // Only text that contains GHz, +- and THz together is parsed, for example
                // 193.1THz+-25GHz. Any other text leaves the frequency and bandwidth as set above.
                if ((waveLenStr.indexOf("GHz") > -1) && (waveLenStr.indexOf("+-") > -1)
                        && (waveLenStr.indexOf("THz") > -1))
                {
                    //中心频率
                    frequency = waveLenStr.substring(0, waveLenStr.indexOf("THz"));
                    //带宽
                    String bandWidthStr = waveLenStr.substring(waveLenStr.indexOf("+-") + 2);
                    bandWidthStr = bandWidthStr.replace("GHz", "");
                    // The text after +- with GHz removed is multiplied by 2000 and truncated, so
                    // 25 gives 50000 and 37.5 gives 75000. The frequency is the text before THz,
                    // here 193.1. BigDecimal throws NumberFormatException if either part is not a
                    // plain number.
                    bandWidth = new BigDecimal(bandWidthStr).multiply(new BigDecimal(String.valueOf(2000)))
                            .toBigInteger().toString();
                }
            }

            if (null != frequency)
            {
                // The frequency in THz is multiplied by 1,000,000 and truncated to an integer, so
                // 193.1 becomes 193100000, the integer form that getWaveNoByCenterFreq later
                // parses.
                String centerFreqVal = new BigDecimal(String.valueOf(frequency))
                        .multiply(new BigDecimal(String.valueOf(1000000))).toBigInteger().toString();
                rowParams.addParam("centerFreq", centerFreqVal);
            }
            // With no srcBandWidth and no parsable srcWaveLen, the row gets 50000, which
            // getWaveNoByCenterFreq treats as the channel-numbered case.
            if (null != bandWidth)
            {
                rowParams.addParam("bandWidth", bandWidth);
            }
            else
            {
                // 默认使用50G的bw
                rowParams.addParam("bandWidth", "50000");
            }

            // snkSlot and snkPort are copied under the sinkSlot and sinkPort names that
            // setOperationObject and both log methods read.
            if (null != snkSlot)
            {
                rowParams.addParam("sinkSlot", snkSlot.getValue());
            }

            if (null != snkPort)
            {
                rowParams.addParam("sinkPort", snkPort.getValue());
            }
        }

        // The operations are built from the rewritten rows by the inherited implementation.
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }
    
    /**
     * 设置操作对象拼装，源、宿格式为：槽位-单板名-端口名-波长。
     */
    @Override
    protected void setOperationObject()
    {
        int rowCount;
        int rowErrorsCount;

        // This reads outputData, so it only has labels to add once the reply has been handled.
        // Only RowErrors entries receive source and sink parameters.
        BussinessParams bussinessParams = outputData.getBussinessParams();
        if (null != bussinessParams)
        {
            rowCount = bussinessParams.getRowParamsCount();
            for (int i = 0; i < rowCount; i++)
            {
                RowParams rowParams = bussinessParams.getRowParams(i);
                if (null != rowParams)
                {
                    rowErrorsCount = rowParams.getRowErrorsCount();
                    for (int j = 0; j < rowErrorsCount; j++)
                    {
                        RowErrors rowErrors = rowParams.getRowErrors(j);
                        if (null != rowErrors)
                        {
                            // Each error row must hold integer srcSlot, srcPort, sinkSlot and
                            // sinkPort values plus bandWidth and centerFreq, or the parse calls
                            // throw.
                            int slotId = Integer.parseInt(rowErrors.getParam("srcSlot").getValue());
                            int bdType = cfgDataMgr.getBoardType(neid, slotId);
                            String bdName = cfgDataMgr.getBoardTypeName(neid, bdType);
                            int portId = Integer.parseInt(rowErrors.getParam("srcPort").getValue());
                            String portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                            // The wavelength text is computed once from the row and used in both
                            // the source and sink labels.
                            String waveNo = getWaveNoByCenterFreq(rowErrors);
                            String inSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                            String inSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "";
                            // A non-empty subrack name is put in front, so subrack 1 and slot 3
                            // give 1-3 and the label reads 1-3-board-port-wave. An empty name
                            // leaves just 3.
                            if (!("".equals(inSubrackName)))
                            {
                                inSlotName = inSubrackName + "-" + inSlotName;
                            }
                            String source = inSlotName + "-" + bdName + "-" + portName + "-" + waveNo;
                            rowErrors.addParam(new Param("source", source));

                            slotId = Integer.parseInt(rowErrors.getParam("sinkSlot").getValue());
                            bdType = cfgDataMgr.getBoardType(neid, slotId);
                            bdName = cfgDataMgr.getBoardTypeName(neid, bdType);
                            portId = Integer.parseInt(rowErrors.getParam("sinkPort").getValue());
                            portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                            String outSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                            String outSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "";
                            if (!("".equals(outSubrackName)))
                            {
                                outSlotName = outSubrackName + "-" + outSlotName;
                            }
                            // The sink label has the same slot-board-port layout as the source and
                            // ends with the same waveNo.
                            String sink = outSlotName + "-" + bdName + "-" + portName + "-" + waveNo;
                            rowErrors.addParam(new Param("sink", sink));
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 记录成功行的操作日志
     * 
     * @param user
     *            用户名
     * @param ipAddress
     *            ip地址
     * @param operateObject
     *            操作对象
     * @param operateName
     *            操作名称
     * @param errorCode
     *            错误码
     */
    @Override
    protected void logSuccess(final String user, final String ipAddress, final String operateObject,
            final String operateName, final int errorCode)
    {
        TELogInfo loginfo;
        RowParams rowParams = null;

        // One success entry is built for each input row that has srcslot, in input order. The user
        // name comes from TESysManagerBean's system user.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++)
        {
            String desc = "";
            loginfo = new TELogInfo();

            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);

            // 按照下发顺序拼装操作名称及源、宿描述
            rowParams = inputData.getBussinessParams().getRowParams(i);
            if (rowParams.getParam("srcslot") != null)
            {
                int slotId = Integer.parseInt(rowParams.getParam("srcSlot").getValue());
                int bdType = cfgDataMgr.getBoardType(neid, slotId);
                String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                int portId = Integer.parseInt(rowParams.getParam("srcPort").getValue());
                String portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                String waveNo = getWaveNoByCenterFreq(rowParams);
                String inSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                String inSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "";
                if (!("".equals(inSubrackName)))
                {
                    inSlotName = inSubrackName + "-" + inSlotName;
                }

                // The description layout is
                // operateName,source-label[object-slot-board-port-wave],sink-label[object-slot-board-port-wave].
                // logFail rebuilds this exact text to find and replace the entry.
                desc += operateName + "," + resourceUtil.getString("source") + "[" + operateObject + "-" + inSlotName
                        + "-" + boardName + "-" + portName + "-" + waveNo + "]" + ",";

                slotId = Integer.parseInt(rowParams.getParam("sinkSlot").getValue());
                bdType = cfgDataMgr.getBoardType(neid, slotId);
                boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                portId = Integer.parseInt(rowParams.getParam("sinkPort").getValue());
                portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                // 宿端沿用源端的波长
                String outSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                String outSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "";
                if (!("".equals(outSubrackName)))
                {
                    outSlotName = outSubrackName + "-" + outSlotName;
                }

                desc += resourceUtil.getString("sink") + "[" + operateObject + "-" + outSlotName + "-" + boardName
                        + "-" + portName + "-" + waveNo + "]";
                loginfo.setOperateDesc(desc);

                // Success is result 0 with error code 0, and errorCode only supplies the text in
                // errInfo.
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                logInfoList.add(loginfo);
            }
        }
        
    }
    
    @Override
    protected void logFail(final String user, final String ipAddress, final String operateObject,
            final String operateName)
    {
        // One failure entry is built for every RowErrors item of every output row, in the same
        // description format as logSuccess. An empty array adds nothing for that row.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
            int size = rowErrors.length;
            for (int j = 0; j < size; j++)
            {
                String desc = "";
                int slotId = Integer.parseInt(rowErrors[j].getParam("srcSlot").getValue());
                int bdType = cfgDataMgr.getBoardType(neid, slotId);
                String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                int portId = Integer.parseInt(rowErrors[j].getParam("srcPort").getValue());
                String portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                String waveNo = getWaveNoByCenterFreq(rowErrors[j]);
                String inSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                String inSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "";
                if (!("".equals(inSubrackName)))
                {
                    inSlotName = inSubrackName + "-" + inSlotName;
                }

                desc += operateName + "," + resourceUtil.getString("source") + "[" + operateObject + "-" + inSlotName
                        + "-" + boardName + "-" + portName + "-" + waveNo + "]" + ",";
                slotId = Integer.parseInt(rowErrors[j].getParam("sinkSlot").getValue());
                bdType = cfgDataMgr.getBoardType(neid, slotId);
                boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                portId = Integer.parseInt(rowErrors[j].getParam("sinkPort").getValue());
                portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                // 宿端沿用源端的波长
                String outSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                String outSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "";
                if (!("".equals(outSubrackName)))
                {
                    outSlotName = outSubrackName + "-" + outSlotName;
                }

                desc += resourceUtil.getString("sink") + "[" + operateObject + "-" + outSlotName + "-" + boardName
                        + "-" + portName + "-" + waveNo + "]";

                // 去掉同一描述的成功日志
                for (int k = logInfoList.size() - 1; k >= 0; k--)
                {
                    TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
                    if (loginfo.getOperateDesc().equalsIgnoreCase(desc))
                    {
                        logInfoList.remove(k);
                    }
                }

                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(desc);
                // Result 2 marks a failure. The error code string in the row's error message must
                // parse as an int.
                loginfo.setResult(2);
                loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
            }
        }
       
    }
    
    /**
     * 根据中心频率和带宽得到波长显示，针对不同的带宽设置不同的波长显示 <br>
     * 该方法入参为RowErrors
     * 
     * @param rowErrors
     *            错误行信息
     * @return 波长
     */
    protected String getWaveNoByCenterFreq(final RowErrors rowErrors)
    {
        // Both parameters must exist and be integer strings, and the bandwidth decides the display
        // form.
        String bandWidth = rowErrors.getParam("bandWidth").getValue();
        String centerFreq = rowErrors.getParam("centerFreq").getValue();

        int bandWidthNumber = Integer.parseInt(bandWidth);
        // 50000 is the default width that getOperation sets, and rows with it are shown through a
        // channel number.
        if (bandWidthNumber == 50000)
        {
            // 带宽为50G时根据中心频率计算出对应的波道号
            int centerFreqNumber = Integer.parseInt(centerFreq) / 1000;
            int waveNo = -1;
            TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
            waveNo = waveLeninfo.getWaveNoByFrequency(1, centerFreqNumber);
            // The full centerFreq, the width and the channel number found are all passed on to
            // build the display text.
            return TEWDMOXCCommon.getGridLessShowWavelenth(1,
                    Integer.parseInt(centerFreq), bandWidthNumber, waveNo);
        }
        else
        {
            StringBuilder waveInfoStr = new StringBuilder();
            // Other widths are shown as center+-half-width, so centerFreq 193100000 and bandWidth
            // 75000 give 193.10000THz+-37.50THz. setScale without a rounding mode throws
            // ArithmeticException if digits would be lost, for example centerFreq 193100001 or
            // bandWidth 75001.
            waveInfoStr
                    .append(new BigDecimal(centerFreq).divide(new BigDecimal("1000000"))
                            .setScale(5).toString())
                    .append("THz")
                    .append("+-")
                    .append(new BigDecimal(bandWidth).divide(new BigDecimal(2000))
                            .setScale(2).toString()).append("THz");
            return waveInfoStr.toString();
        }
    }

    /**
     * 根据中心频率和带宽得到波长显示，针对不同的带宽设置不同的波长显示<br>
     * 该方法入参为RowParams类型
     * 
     * @param rowParams
     *            行参数
     * @return String 波长
     */
    protected String getWaveNoByCenterFreq(final RowParams rowParams)
    {
        // This is the same conversion as the RowErrors overload, but it reads from input rows,
        // which is how logSuccess uses it.
        String bandWidth = rowParams.getParam("bandWidth").getValue();
        String centerFreq = rowParams.getParam("centerFreq").getValue();

        int bandWidthNumber = Integer.parseInt(bandWidth);
        if (bandWidthNumber == 50000)
        {
            // 带宽为50G时根据中心频率计算出对应的波道号
            int centerFreqNumber = Integer.parseInt(centerFreq) / 1000;
            int waveNo = -1;
            TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
            waveNo = waveLeninfo.getWaveNoByFrequency(1, centerFreqNumber);
            return TEWDMOXCCommon.getGridLessShowWavelenth(1,
                    Integer.parseInt(centerFreq), bandWidthNumber, waveNo);
        }
        else
        {
            StringBuilder waveInfoStr = new StringBuilder();
            // For example, centerFreq 193100000 and bandWidth 75000 give 193.10000THz+-37.50THz. A
            // value that does not divide exactly within five or two decimals makes setScale throw.
            waveInfoStr
                    .append(new BigDecimal(centerFreq).divide(new BigDecimal("1000000"))
                            .setScale(5).toString())
                    .append("THz")
                    .append("+-")
                    .append(new BigDecimal(bandWidth).divide(new BigDecimal(2000))
                            .setScale(2).toString()).append("THz");
            return waveInfoStr.toString();
        }
    }

}
