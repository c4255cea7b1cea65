/*
 * Reads laser spectrum scan data from a network element port and turns each band's raw values into
 * display strings, and also sends wavelength-map settings back to the element. queryWaveInfo sends
 * a spectrum query and a frequency-width query in one batch and merges each band's reply parts
 * into a TESpectrumWaveInfo. As a side effect it records the band type in the instance field
 * wavetype. The static cal* helpers take those records and return formatted text as byte arrays,
 * converting between frequency and wavelength with the speed of light and rounding at fixed
 * decimal places. sendSetWaveLengthCommand builds one cloned operation per frequency entry, wraps
 * them in a transaction when the element supports it, and folds every operation's fault code into
 * one result code.
 */
package com.huawei.nglct.nemgr.e2e.task.spectrum;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnFrequencyData;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnSetLaserSpectrumReq;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnSetLaserSpectrumRsp;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TELaserSpectrumUtil {

    /**
     * Mask applied to the port ID before it is written into a query; only the low 16 bits pass, so
     * 0x10002 becomes 2.
     */
    private static final int PARSE_PARAMETER = 0XFFFF;
    /**
     * Timeout handed to sendCommand for both the spectrum query and the set command.
     */
    private static final int TIME_OUT = 60;
    private static final String QUERY_SPECTRUM_COMMAND = "NSCMD_CFG_GET_ANALYSLICEDATA";
    private static final String QUERY_FREQWIDTH_COMMAND = "NSCMD_CFG_GET_OPMSLICEWAVEMAP";
    private static final String SPLIT_TOKEN = "_";
    private static final String END_TOKEN = ";";
    /**
     * Signal-to-noise value that calWavelengthDeviation treats as having no reading, which leaves
     * the deviation text empty.
     */
    private static final int INVALID_SNR = 0x7FFFFFFF;
    /**
     * With a wavelength in nanometres, dividing this constant by it gives a frequency in
     * terahertz.
     */
    private static final double LIGHT_SPEED = 299792.458;// 真空中的光速
    /**
     * Band type from the latest spectrum reply; it is overwritten whenever a reply carries a
     * bandtype part and is read back through getWavetype.
     */
    private int wavetype = 1;
    /**
     * filterWaveInfo drops any band whose power is at or below this value; queryWaveInfo also
     * stores it in place of an all-ones signal-to-noise reading.
     */
    public static final int INVALID_POWER = -600;
    // 对应到查询接口上返回的currentwavelength, 当currentwavelength等于255时,标准波长和标准频率
    // 中心频率和波长都通过stdcenterfreq换算, 当currentwavelength不为255时, 标准波长和标准频率通过波长表得到。
    private static final int INVALID_BANDNUM = 255;
    /**
     * For example, 193.1 formats as 193.100 and 0.5 as .500.
     */
    static DecimalFormat decimalFormat = new DecimalFormat(".000"); // 整数部分为0时不显示0
    /**
     * Always prints a leading digit, so 0.5 formats as 0.500; used for frequencies and their
     * deviations.
     */
    static DecimalFormat decimalFreqFormat = new DecimalFormat("0.000");
    protected static final Logger e2eLogger = TELogFactory.getE2ELogger();
    /**
     * getWaveNO returns this value as text when no numeric customised wave number is found.
     */
    public static final int INVALID_SHELF_ID = -1;
    public static final int SHIFT_LEFT_BITS = 16; // 左移16位

    /**
    * 功能描述: 获取光谱扫描信息
    * @return 波带信息列表
    */
    public ArrayList<TESpectrumWaveInfo> queryWaveInfo(int neid, int slotid, int portid) {
        // An empty list is returned both when building or sending the operations fails and when
        // the port reports no bands.
        ArrayList<TESpectrumWaveInfo> spectrumInfoList = new ArrayList<TESpectrumWaveInfo>();
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        try {
            // 获取光谱扫描参数
            operationList.add(getOperaionInput(neid, slotid, portid, QUERY_SPECTRUM_COMMAND));
            operationList.add(getOperaionInput(neid, slotid, portid, QUERY_FREQWIDTH_COMMAND));
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TELaserSpectrumUtil.queryWaveInfo() fail!", e);
            return spectrumInfoList;
        }
        // The replies are read afterwards from the same Operation objects in operationList, so
        // this call is expected to fill in their outputs in place.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (null == result || result.retCode != 0) {
            return spectrumInfoList;
        }
        Operation querySpectrumOper;
        Operation querFreqWidthOper;
        Part[] partArr;
        int len;
        // Operations were added in pairs (spectrum query, then width query), so index i is the
        // spectrum reply and i+1 its matching width reply. If either add failed above, the method
        // has already returned an empty list.
        for (int i = 0, size = operationList.size(); i < size; i += 2) {
            querySpectrumOper = operationList.get(i);
            querFreqWidthOper = operationList.get(i + 1);
            Output[] specOutputAttr = querySpectrumOper.getOutput();
            Output[] freqWidthAttr = querFreqWidthOper.getOutput();
            // Each output of the spectrum reply becomes one TESpectrumWaveInfo.
            len = specOutputAttr.length;
            for (int j = 0; j < len; j++) {
                Output output = specOutputAttr[j];
                // A non-zero first fault code stops parsing and returns the bands collected so
                // far, so a failure part-way through yields a partial list.
                if (!output.getFault()[0].getCode().equals("0")) {
                    return spectrumInfoList;
                }
                partArr = output.getPart();
                TESpectrumWaveInfo waveinfo = new TESpectrumWaveInfo();
                String name;// 显示名称
                String value;// 属性值

                for (int index = 0; index < partArr.length; index++) {
                    Part part = partArr[index];
                    name = part.getName();
                    value = part.getValue();
                    if (name.equalsIgnoreCase("bandtype") && value != null) {
                        // This updates the shared instance field, so with several outputs the last
                        // bandtype seen is what getWavetype reports.
                        setWavetype(Integer.valueOf(value));
                    }
                    if (name.equalsIgnoreCase("currentwavelength") && value != null) {
                        int currentWavelength = Integer.parseInt(value); // 对应波带号
                        waveinfo.setCurrentBandNumber(currentWavelength);
                        continue;
                    } else if (name.equalsIgnoreCase("stdcenterfreq") && value != null) {
                        // The text is decimal; BigInteger accepts values beyond int range, and
                        // intValue keeps only the low 32 bits.
                        int stdCenterFreq = new BigInteger(value).intValue();
                        waveinfo.setStdCenterFreq(stdCenterFreq);
                    } else if (name.equalsIgnoreCase("realcenterfreq") && value != null) {
                        int realCenterFreq = new BigInteger(value).intValue();
                        waveinfo.setRealCenterFreq(realCenterFreq);
                    } else if (name.equalsIgnoreCase("freqoffset") && value != null) {
                        int freqOffset = new BigInteger(value).intValue();
                        waveinfo.setFreqOffset(freqOffset);
                    } else if (name.equalsIgnoreCase("opticalpower") && value != null) {
                        // 十六进制值, 保存的是*10的数据
                        int opticalPower = new BigInteger(value, 16).intValue();
                        // Because intValue keeps the low 32 bits, hex text yields two's-complement
                        // negatives: FFFFFF85 becomes -123, that is -12.3.
                        waveinfo.setOpticalPower(opticalPower);
                    } else if (name.equalsIgnoreCase("singalnoiseratio") && value != null) {
                        int singalNoiseRatio = new BigInteger(value, 16).intValue();
                        // An all-ones SNR of 7FFFFFFF is stored as INVALID_POWER (-600) instead of
                        // its raw value.
                        if (singalNoiseRatio == Integer.MAX_VALUE) {
                            singalNoiseRatio = INVALID_POWER;
                        }
                        waveinfo.setSinalNoiseRatio(singalNoiseRatio);
                    }
                }
                // Finds this band's width in the width reply by comparing each centerfreq part
                // against the band's stdCenterFreq.
                for (int index = 0; index < freqWidthAttr.length; index++) {
                    // The first output's fault is checked on every pass; a non-zero code leaves
                    // the band's width unset.
                    if (!("0".equals(querFreqWidthOper.getOutput(0).getFault(0).getCode()))) {
                        break;
                    }
                    Output currentOutput = freqWidthAttr[index];
                    Part[] currentParts = currentOutput.getPart();
                    for (int k = 0; k < currentOutput.getPartCount(); ++k) {
                        name = currentParts[k].getName();

                        // Names are compared case-sensitively here, unlike the equalsIgnoreCase
                        // checks in the spectrum loop.
                        if (!name.equals("centerfreq")) {
                            continue;
                        }
                        // Width-map values are parsed as hexadecimal while stdcenterfreq was
                        // parsed as decimal; both end up as ints before the comparison.
                        int centerFreq = Integer.parseInt(currentParts[k].getValue(), 16);
                        if (centerFreq == waveinfo.getStdCenterFreq()) {
                            // The width must be the part immediately after centerfreq; it is also
                            // hexadecimal.
                            waveinfo.setCenterFreqWidth(Integer.parseInt(currentParts[k + 1].getValue(), 16));
                            break;
                        }
                        // Only the first centerfreq part in each output is compared, whether or
                        // not it matches.
                        break;
                    }

                }

                // The band is added even when no width was matched.
                spectrumInfoList.add(waveinfo);

            }

        }

        return spectrumInfoList;
    }

    /**
     * Fills a fresh factory operation with the slot and with the port masked to 16 bits; all other
     * input parts keep the factory defaults. Names are matched case-sensitively here, unlike in
     * sendSetWaveLengthCommand.
     */
    public static Operation getOperaionInput(int neid, int slotid, int portid, String command) {
        Operation currentOperation = TECreateObjectFactory.getOperation(neid, command);
        int currentPort;
        String name;
        Part part;
        Part[] partArr = currentOperation.getInput().getPart();
        for (int index = 0; index < partArr.length; index++) {
            part = partArr[index];
            name = part.getName();
            if (name.equals("slotNum")) {
                part.setValue("" + slotid);
            } else if (name.equals("portNum")) {
                currentPort = portid & PARSE_PARAMETER;
                part.setValue("" + currentPort);
            }
        }

        return currentOperation;
    }

    /**
     * Takes an Integer, so a null argument would fail on unboxing; queryWaveInfo only calls it
     * with a non-null value.
     */
    public void setWavetype(Integer wavetype) {
        this.wavetype = wavetype;
    }

    /**
     * Converts MHz to nm: 193100000 gives 299792458000 / 193100000 = 1552.5244, which rounds to
     * 1552.524. Zero or negative input returns 0.
     */
    protected static double getWaveFromFreq(float frequency) { // 由频率获取波长
        double wave = 0;
        if (frequency > 0) {
            wave = 2.99792458E11 / (((double) frequency));
        }
        // 波长保留小数点后三位
        return getdoubleApointedBitFloatValue(wave, 3);
    }

    /**
     * Rounds half up at numOfBit decimals through a scaled integer: 1552.5244 with 2 becomes
     * 155252.44, then 155252, then 1552.52 as a float. Math.round returns a long that is cast to
     * int, so the scaled value must fit in an int.
     */
    protected static float getApointedBitFloatValue(double value, int numOfBit) {
        // 四舍五入保留numOfBit位小数
        int iValue = (int) Math.round(((double) value * Math.pow(10, (double) numOfBit)));
        float fResult = (float) (iValue / Math.pow(10, numOfBit));

        return fResult;
    }

    /**
     * Same rounding as getApointedBitFloatValue, but the result stays a double; the wavelength and
     * frequency conversions use it with three decimals.
     */
    public static double getdoubleApointedBitFloatValue(double value, int numOfBit) {
        // 四舍五入保留numOfBit位小数
        int iValue = (int) Math.round(((double) value * Math.pow(10, (double) numOfBit)));
        double fResult = (double) (iValue / Math.pow(10, numOfBit));
        return fResult;
    }

    /**
     * The inverse of getWaveFromFreq, from nm to THz: 1552.524 gives 299792.458 / 1552.524 ≈
     * 193.10005, which rounds to 193.1. Non-positive input returns 0.
     */
    public static double getFreqFromWave(float fWaveLength) { // 由波长获取频率
        double fFreq = 0;
        if (fWaveLength > 0) {
            fFreq = LIGHT_SPEED / ((double) fWaveLength);
        }
        fFreq = getdoubleApointedBitFloatValue(fFreq, 3);

        return fFreq;
    }

    /**
     * For a known band, both the wavelength and the frequency come from the wavelength table for
     * the band type, as waveLength/frequency. For band 255 it prints stdCenterFreq in THz and half
     * the width: 193100000 and 50000 give 193.100THz+-25.000GHz. calFreqDeviation parses this
     * text, so the two formats must stay as they are.
     */
    public static byte[] calStandardFrequency(int waveno, int wavetype, int stdCenterFreq, int waveFreWidth) {
        //使用原理:currentwavelength为有效值(非255)说明是标准的，可以直接在波长表里面进行查询，currentwavelength值为255则需要用户配置/计算数据
        String wavefrequency = "";
        // The literal 255 equals INVALID_BANDNUM, which the other helpers use for the same test.
        if (waveno != 255) {
            // 获取标准波长
            Float frequency = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance()
                    .getFrequency(wavetype, waveno));
            float waveLength = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(wavetype,
                    waveno));
            wavefrequency = waveLength + "/" + decimalFormat.format(frequency);
        } else {
            //精度为小数点后三位0.000
            wavefrequency = decimalFreqFormat.format(stdCenterFreq / 1000000f) + "THz+-"
                    + decimalFreqFormat.format(waveFreWidth / 2000f) + "GHz";
        }

        // Encoded with the platform default charset, like every byte array these helpers return.
        return wavefrequency.getBytes();
    }

    /**
     * 中心频率存储格式：实际波长/实际频率 * @param realCenterFreq input 实际频率 * @return byte[] 中心频率
     */
    public static byte[] calCenterFreq(int realCenterFreq) {
        String centFreq = "";

        // The real frequency goes to a wavelength at three decimals and back to a frequency, then
        // the wavelength is cut to two decimals: 193100000 gives 1552.524, then 193.100, then the
        // text 1552.52/193.100.
        double fWave_length = getWaveFromFreq(realCenterFreq);
        String fRealFreq = decimalFormat.format(getFreqFromWave((float) fWave_length));
        float realWave = getApointedBitFloatValue(fWave_length, 2);
        centFreq = realWave + "/" + fRealFreq;

        return centFreq.getBytes();
    }

    /**
     * 获取单板WaveNO * @param waveNo 波带号 * @param waveType 波带类型 * @return
     */
    public static byte[] getWaveNO(int waveNo, int waveType) { // 获取单板WaveNO
        // Stays -1 for band 255, or when the table's customised wave number is not numeric.
        int retVal = INVALID_SHELF_ID;
        if (waveNo != INVALID_BANDNUM
                && TEStringUtils.isNumber(TEWaveLengthInfoStaticData.getInstance()
                .getCustomizeWaveNo(waveType, waveNo))) {
            retVal = Integer.parseInt(TEWaveLengthInfoStaticData.getInstance().getCustomizeWaveNo(waveType, waveNo));
        }

        return String.valueOf(retVal).getBytes();
    }

    /**
     * 过滤掉光功率无效的波带 * @param temWaveInfo 入参 * @return 过滤波带
     */
    public static ArrayList<TESpectrumWaveInfo> filterWaveInfo(ArrayList<TESpectrumWaveInfo> temWaveInfo) {
        // Builds a new list and leaves the input untouched; null or empty input gives an empty
        // list.
        ArrayList<TESpectrumWaveInfo> waveInfo = new ArrayList<TESpectrumWaveInfo>();
        if (null == temWaveInfo || temWaveInfo.isEmpty()) {
            return waveInfo;
        }
        TESpectrumWaveInfo tempWave;
        int len = temWaveInfo.size();

        for (int i = 0; i < len; i++) {
            tempWave = temWaveInfo.get(i);
            // The comparison is strict, so a band at exactly -600 is dropped and one at -599 is
            // kept.
            if (tempWave.getOpticalPower() > INVALID_POWER) {
                waveInfo.add(tempWave);
            }
        }

        return waveInfo;
    }

    /**
     * 波长偏移计算公式=实际波长-中心波长 * @param wavetype 波带类型 * @param tESpectrumWaveInfo 波信息参数 * @return 波长偏移信息
     */
    public static byte[] calWavelengthDeviation(int wavetype,
                                                TESpectrumWaveInfo tESpectrumWaveInfo) {
        String wavelengthDeviation = "";
        double fStandard_WaveLength;
        // The standard wavelength comes from the table for a known band; otherwise it is converted
        // from stdCenterFreq in the same way as the real frequency.
        if (tESpectrumWaveInfo.getCurrentBandNumber() != INVALID_BANDNUM) {
            fStandard_WaveLength = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(
                    wavetype, tESpectrumWaveInfo.getCurrentBandNumber()));
        } else {
            fStandard_WaveLength = (float) getWaveFromFreq(tESpectrumWaveInfo.getStdCenterFreq());
        }
        double fWave_length = getWaveFromFreq(tESpectrumWaveInfo.getRealCenterFreq());
        // 保留两位小数
        Float realWave = getApointedBitFloatValue(fWave_length, 2);
        // 保留两位小数
        Float fRemainWave =
                getApointedBitFloatValue(realWave
                                - getApointedBitFloatValue(fStandard_WaveLength, 2),
                        2);

        wavelengthDeviation = String.valueOf(fRemainWave);

        // 信噪比为无效值时波长偏差为空
        if (tESpectrumWaveInfo.getSinalNoiseRatio() == INVALID_SNR) {
            wavelengthDeviation = "";
        }

        return wavelengthDeviation.getBytes();
    }

    /**
     * 实际频率偏移的计算规则：实际频率THz - 标准频率THz * @param tESpectrumWaveInfo 入参 * @param waveType 波带类型 * @return
     */
    public static byte[] calFreqDeviation(TESpectrumWaveInfo tESpectrumWaveInfo, int waveType) {
        String shiftFrequency = "";

        // The standard text is built first, because its format for known versus 255 bands decides
        // how it is split below.
        String standardFrequency = new String(
                calStandardFrequency(tESpectrumWaveInfo.getCurrentBandNumber(),
                        waveType, tESpectrumWaveInfo.getStdCenterFreq(),
                        tESpectrumWaveInfo.getCenterFreqWidth()));
        // Element 1 of this split is the real frequency in THz, for example 193.100 from
        // 1552.52/193.100.
        String[] realFreqs = (new String(
                calCenterFreq(tESpectrumWaveInfo.getRealCenterFreq()))).split("/");

        if (tESpectrumWaveInfo.getCurrentBandNumber() != INVALID_BANDNUM) {
            String[] standFreqs = standardFrequency.split("/");
            shiftFrequency =
                    decimalFreqFormat.format((Float.parseFloat(realFreqs[1]) - Float.parseFloat(standFreqs[1])));
        } else {
            // For band 255 the text looks like 193.100THz+-25.000GHz, and element 0 is 193.100; a
            // real frequency of 193.125 then gives a shift of 0.025.
            String[] standFreqs = standardFrequency.split("THz");
            shiftFrequency =
                    decimalFreqFormat.format((Float.parseFloat(realFreqs[1]) - Float.parseFloat(standFreqs[0].replace(
                            "THz", ""))));
        }

        // -0.000 显示为 0.000, 不显示负号
        if (shiftFrequency.equals("-0.000")) {
            shiftFrequency = shiftFrequency.replace("-", "");
        }

        return shiftFrequency.getBytes();
    }

    /**
     * 光功率加补偿值后四舍五入保留一位小数 * @param tESpectrumWaveInfo 波长信息 * @param powerCompensationValue 入参 * @return
     */
    public static byte[] calPower(TESpectrumWaveInfo tESpectrumWaveInfo, int powerCompensationValue) {
        String retPower = "";

        // opticalPower is held in tenths and the compensation in whole units: -123 with 2 gives
        // (-12.3 + 2) * 10 = -103, shown as -10.3.
        float power =
                ((float) tESpectrumWaveInfo.getOpticalPower() / 10.0f + powerCompensationValue) * 10.0f;
        // Math.round on a float rounds half up, so -102.5 becomes -102.
        int nPower = Math.round(power);

        retPower = String.valueOf((float) nPower / 10.0f);
        return retPower.getBytes();
    }

    /**
     * 信噪比除以10, 非正值返回空 * @param oriSinalNoiseRatio 输入参数 * @return 信噪比
     */
    public static byte[] calSinalNoiseRatio(int oriSinalNoiseRatio) {
        String sinalNoiseRatio = "";

        // Zero and negative values give empty text; 255 gives 25.5.
        if (oriSinalNoiseRatio > 0) {
            sinalNoiseRatio = "" + ((float) oriSinalNoiseRatio / 10.0f);
        }

        return sinalNoiseRatio.getBytes();

    }


    /**
     * Always returns 0; the outcome goes only into rsp.result.result. A null or empty frequency
     * list, or a missing operation template, sets a fixed code without sending anything.
     */
    public static int sendSetWaveLengthCommand(int neid, QAsnSetLaserSpectrumReq req, QAsnSetLaserSpectrumRsp rsp) {

        if (!checkInputdata(req)) {
            rsp.result.result = 36927;
            return 0;
        }

        // Every operation carries the total entry count, so 3 entries send packageNum 3 with
        // packageIndex 1, 2 and 3.
        String packageNum = req.frequencyDataList.size() + "";
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_OPMSLICEWAVEMAP");

        if (null == operation) {
            TELogFactory.getNormalLogger().info(
                    "get operation--NSCMD_CFG_SET_OPMSLICEWAVEMAP-- failed! it is null! ");
            rsp.result.result = 36927;
            return 0;
        }

        int slotid = req.port.slotID;
        int portid = req.port.portID;

        int size = req.frequencyDataList.size();
        // One template operation is overwritten on each pass, so all of its values must be set
        // before it is cloned.
        for (int index = 1; index <= size; index++) {

            Part part;
            String name;
            Part[] partArr = operation.getInput().getPart();
            // The cast assumes every entry in the list is a QAsnFrequencyData.
            QAsnFrequencyData qAsnFrequencyData = (QAsnFrequencyData) req.frequencyDataList.get(index - 1);

            for (int j = 0; j < partArr.length; j++) {
                part = partArr[j];
                name = part.getName();
                // 设置slotNum
                if (name.equalsIgnoreCase("slotNum")) {
                    part.setValue(slotid + "");
                    // 设置portNum
                } else if (name.equalsIgnoreCase("portNum")) {
                    // The port is written as given here, without the 16-bit mask used for the
                    // queries.
                    part.setValue(portid + "");
                    // 设置packageNum
                } else if (name.equalsIgnoreCase("packageNum")) {
                    part.setValue(packageNum);
                    // 设置packageIndex
                } else if (name.equalsIgnoreCase("packageIndex")) {
                    part.setValue(index + "");
                    // 设置freqNum
                } else if (name.equalsIgnoreCase("freqNum")) {
                    // Each package holds exactly one frequency entry.
                    part.setValue("1");
                    // 设置frequencyData
                } else if (name.equalsIgnoreCase("frequency")) {
                    // centerFrequency and frequencyWidth are byte arrays, decoded with the default
                    // charset.
                    part.setValue(new String((qAsnFrequencyData.centerFrequency)));
                } else if (name.equalsIgnoreCase("freqWidth")) {
                    part.setValue(new String((qAsnFrequencyData.frequencyWidth)));
                }
            }
            // 每个操作克隆一份添加进集合, 使各操作相互独立
            operationList.add(TENEExplorerBean.cloneOperation(operation));
        }

        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT",
                "ATTR_SUPPORT_SET_OPMSLICEWAVEMAP_TRANS")) {
            // 网元支持时用事务包裹所有操作
            Operation transBegin = TECreateObjectFactory.getOperation(neid, "QX5_TRANS_BEGIN");
            Operation transEnd = TECreateObjectFactory.getOperation(neid, "QX5_TRANS_COMMIT");

            // Begin goes at index 0 and commit at the end, so both also count in constuctErrorInfo
            // below.
            operationList.add(0, transBegin);
            operationList.add(transEnd);
        }
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);

        if (null != result) {
            e2eLogger.info("sendMsg success! the retCode is" + result.retCode);
            // Return code 0 only means the send went through; the fault code of each operation
            // then decides the result.
            if (result.retCode == 0) {
                rsp.result.result = constuctErrorInfo(operationList);
            } else {
                rsp.result.result = 1090650122;
            }
        } else {
            e2eLogger.info("sendMsg failed ! No retCode! ");
            rsp.result.result = 1090650122;
        }
        return 0;
    }

    /**
     * Classifies per-operation fault codes. If all are 0 it returns 0; if some are 0 it returns
     * 1090650126; if none are 0 it returns 1090650122, the same code used when the send itself
     * fails. A null output or fault counts as not succeeded, and an empty list has no success, so
     * it also gets 1090650122.
     */
    public static int constuctErrorInfo(ArrayList<Operation> operationList) {
        boolean allSuc = true;
        boolean sucFlag = false;

        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation oper = operationList.get(i);
            if ((oper.getOutput(0) != null) && (oper.getOutput(0).getFault(0) != null)
                    && "0".equals(oper.getOutput(0).getFault(0).getCode())) {
                sucFlag = true;
            } else {
                allSuc = false;
            }

        }

        // For example, with 4 operations where 3 faults are 0, sucFlag is true and allSuc is
        // false, giving 1090650126.
        if (allSuc && sucFlag) {
            return 0;
        } else if (sucFlag && !allSuc) {
            return 1090650126;
        } else {
            return 1090650122;
        }
    }

    /**
     * 校验频率数据列表非空 * @param req 入参
     * @return boolean
     */
    public static boolean checkInputdata(QAsnSetLaserSpectrumReq req) {
        // 参数非空判断
        if (null == req.frequencyDataList || req.frequencyDataList.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * 检查网元是否存在
     *
     * @param neID,QAsnInterfaceName 入参
     * @return boolean 如果正常返回true
     */
    public static boolean checkCondition(int neID, String QAsnInterfaceName) {
        // Only checks that the element is in the element list.
        e2eLogger.info(QAsnInterfaceName + ": checkCondition begin");
        // 判断NE是否存在
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            String tipStr = "checkCondition: The ne is not exist! ";
            e2eLogger.error(tipStr);
            return false;
        }

        e2eLogger.info(QAsnInterfaceName + ": checkCondition success end");
        return true;
    }

    /**
     * 创建SBI连接
     *
     * @param neID,QAsnInterfaceName 入参
     * @return boolean 如果正常返回true
     */
    public static synchronized boolean createSBIConnect(int neID, String QAsnInterfaceName) {
        // Synchronized on the class, so connection attempts from all callers run one at a time;
        // any non-zero result from the handler counts as failure.
        e2eLogger.info(QAsnInterfaceName + ": createSBIConnect begin");

        // 获得SBI连接
        int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != result) {
            e2eLogger.error(QAsnInterfaceName + ": createSBIConnect fail");

            return false;
        }
        e2eLogger.info(QAsnInterfaceName + ": createSBIConnect success end");

        return true;
    }


    /**
     * The band type from the latest queryWaveInfo reply that carried one, or 1 if none has set it.
     */
    public int getWavetype() {
        return this.wavetype;
    }

}
