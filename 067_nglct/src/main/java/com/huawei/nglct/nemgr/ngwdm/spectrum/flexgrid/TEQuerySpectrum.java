/*
 * Queries one board port over NE commands and turns the replies into TESpectrumWaveInfo rows for
 * the wavelength view. queryWaveInfo builds a spectrum query and a flexgrid width-map query with
 * getOperaionInput and sends both in one batch. It then reads each spectrum output together with
 * the width-map output at the same index. The instance keeps state between calls: the returned row
 * list, the frequency-signature set, the last NE error code and the band type. Callers should read
 * getReturnCode after queryWaveInfo to tell a failed query from an empty one.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum.flexgrid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TEQuerySpectrum {
    private static final int TIME_OUT = 60;

    private static final String QUERY_SPECTRUM_COMMAND = "NSCMD_CFG_GET_ANALYSLICEDATA";

    private static final String QUERY_FREQWIDTH_COMMAND = "NSCMD_CFG_GET_OPMSLICEWAVEMAP";

    /**
     * Unused in this class; kept as a named NE error code.
     */
    private static final int BOARD_NOT_IN_POSITION = 38669;

    private static final int PARSE_PARAMETER = 65535;

    private static final String OPETION_SUCCESS = "0";

    /**
     * Holds one "center_width;" signature string per parsed spectrum output; being a set,
     * identical signatures collapse into one entry. Cleared at the start of every queryWaveInfo
     * call.
     */
    private Set<String> currentFrequencyList = new HashSet<>();

    private static final String SPLIT_TOKEN = "_";

    private static final String END_TOKEN = ";";

    /**
     * Holds the last NE or fault code. It is only written on failure and never reset to 0 here.
     */
    private int returnCode = 0;

    /**
     * Defaults to 1 and is overwritten by every "bandtype" part seen, so it ends up holding the
     * last one parsed.
     */
    private int wavetype = 1;
    private static final int INVALID_SNR = 2147483647;

    // 谱图状态信息
    private ArrayList<TESpectrumWaveInfo> spectrumInfoList = new ArrayList<>();

    /**
     * 波长的信息
     */
    TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

    private static final int TMP100 = 100;
    private static final int TMP1000 = 1000;

    /**
     * Counts all rows held, including rows appended by earlier queries.
     */
    public int getInfoSize(){
        return this.spectrumInfoList.size();
    }

    /**
     * Fills only the "slotNum" and "portNum" input parts; other parts keep the factory defaults.
     * The port is masked to its low 16 bits, so portid 0x00020003 is sent as "3".
     */
    public Operation getOperaionInput(final int neid, final int slotid, final int portid, final String command) {
        Operation currentOperation = TECreateObjectFactory.getOperation(neid, command);
        // 将入参设置好
        Part[] partArr = currentOperation.getInput().getPart();
        Part part;
        for (int index = 0; index < partArr.length; index++) {
            part = partArr[index];
            if (part.getName().equals("slotNum")) {
                part.setValue("" + slotid);
            } else if (part.getName().equals("portNum")) {
                int currentPort = portid & 0xFFFF;
                part.setValue("" + currentPort);
            }
        }
        return currentOperation;
    }

    /**
     * Results are appended to spectrumInfoList, which this method does not clear, and the same
     * list is returned on every path. On error it returns early after setting returnCode; rows
     * already added stay in the list.
     */
    public ArrayList<TESpectrumWaveInfo> queryWaveInfo(final int neid, final int slotid, final int portid) {
        ArrayList<Operation> operationList = new ArrayList<>();
        currentFrequencyList.clear();
        try {
            operationList.add(getOperaionInput(neid, slotid, portid, QUERY_SPECTRUM_COMMAND));
            operationList.add(getOperaionInput(neid, slotid, portid, QUERY_FREQWIDTH_COMMAND));
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TENEQuerySpectrum.queryWaveInfo() fail!", e);
        }
        // Both operations go out in one batch; their output arrays are then read back from the
        // same Operation objects.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);

        // 获取NE端错误码
        if (result.retCode != 0) {
            TESpectrumWaveInfo info = new TESpectrumWaveInfo();
            info.setFlexgridWaveInfo("/");
            setReturnCode(result.retCode);
            return spectrumInfoList;
        }
        int size = operationList.size();
        // The list holds operations in pairs, spectrum then width map, so each step of 2 takes one
        // pair.
        for (int i = 0; i < size; i += 2) {
            Operation querySpectrumOper = operationList.get(i);
            Operation querFreqWidthOper = operationList.get(i + 1);
            Output[] specOutputAttr = querySpectrumOper.getOutput();
            Output[] freqWidthAttr = querFreqWidthOper.getOutput();
            int len = specOutputAttr.length;
            for (int j = 0; j < len; j++) {
                Output output = specOutputAttr[j];
                // Spectrum output j is matched to width-map output j, so both replies must have
                // outputs in the same order.
                Output freqOutput = freqWidthAttr[j];
                // A first fault code other than "0" stops all parsing; the code must be numeric,
                // because Integer.parseInt throws otherwise.
                if (!(output.getFault()[0].getCode().equals(OPETION_SUCCESS))) {
                    setReturnCode(Integer.parseInt(output.getFault()[0].getCode()));
                    return spectrumInfoList;
                }
                Part[] partArr = output.getPart();
                Part[] freqPartArr = freqOutput.getPart();
                TESpectrumWaveInfo waveinfo = new TESpectrumWaveInfo();
                for (int index = 0; index < partArr.length; index++) {
                    Part part = partArr[index];
                    String name = part.getName();
                    String value = part.getValue();

                    if (name.equalsIgnoreCase("bandtype") && value != null) {
                        setWavetype(Integer.valueOf(value).intValue());
                    }

                    // 获取波段号,波段号需要进行修改
                    if (name.equalsIgnoreCase("currentwavelength") && value != null) {
                        int currentWavelength = Integer.valueOf(value).intValue();
                        waveinfo.setCurrentBandNumber(currentWavelength);
                    } else if (name.equalsIgnoreCase("stdcenterfreq") && value != null) {
                        // Parsed as decimal; BigInteger.intValue keeps only the low 32 bits of
                        // larger values.
                        int stdCenterFreq = new BigInteger(value).intValue();
                        waveinfo.setStdCenterFreq(stdCenterFreq);
                        // 当前波段号为255时,需要根据flexgrid的相关信息重新确定波段号
                        if (waveinfo.getCurrentBandNumber() == 255) {
                            int flexCenterFreq = 0;
                            int flexFreqWidth = 0;
                            // 从 FREQ操作的结果集中获取中心频率与频率宽度
                            for (int indexFre = 0; indexFre < freqPartArr.length; indexFre++) {
                                Part freqArr = freqPartArr[indexFre];
                                String freName = freqArr.getName();
                                String freValue = freqArr.getValue();
                                if (freValue != null) {
                                    if (freName.equalsIgnoreCase("centerfreq")) {
                                        flexCenterFreq = Integer.parseInt(freValue, 16);
                                    } else if (freName.equalsIgnoreCase("freqWidth")) {
                                        flexFreqWidth = Integer.parseInt(freValue, 16);
                                    }
                                }
                            }
                            // 50G 频宽 判断是否为标准波,非标准波进行标记
                            if (String.valueOf(stdCenterFreq).endsWith("000") && 50000 == flexFreqWidth) {
                                int waveNo = waveLeninfo.getWaveNoByFrequency(1, stdCenterFreq / TMP1000);
                                if (waveNo > 0) {
                                    waveinfo.setCurrentBandNumber(waveNo);
                                } else {
                                    waveinfo.setCurrentBandNumber(0xff);
                                }
                            }
                            // 75G 频宽 判断是否为标准波,非标准波则标记
                            if (String.valueOf(stdCenterFreq).endsWith("500") && 75000 == flexFreqWidth) {
                                int waveNo = waveLeninfo.getWaveNoByFrequency(12, stdCenterFreq / TMP100);
                                if (waveNo > 0) {
                                    waveinfo.setCurrentBandNumber(waveNo);
                                } else {
                                    waveinfo.setCurrentBandNumber(0xff);
                                }
                            }
                        }
                    } else if (name.equalsIgnoreCase("realcenterfreq") && value != null) {
                        int realCenterFreq = new BigInteger(value).intValue();
                        waveinfo.setRealCenterFreq(realCenterFreq);
                    } else if (name.equalsIgnoreCase("freqoffset") && value != null) {
                        int freqOffset = new BigInteger(value).intValue();
                        waveinfo.setFreqOffset(freqOffset);
                    } else if (name.equalsIgnoreCase("opticalpower") && value != null) {
                        // Optical power and SNR arrive as hex, unlike the decimal frequency
                        // fields.
                        int opticalPower = new BigInteger(value, 16).intValue();
                        waveinfo.setOpticalPower(opticalPower);
                    } else if (name.equalsIgnoreCase("singalnoiseratio") && value != null) {
                        int singalNoiseRatio = new BigInteger(value, 16).intValue();
                        // 无效信噪比置为-600
                        if (singalNoiseRatio == INVALID_SNR) {
                            singalNoiseRatio = -600;
                        }
                        waveinfo.setSinalNoiseRatio(singalNoiseRatio);
                    }
                }

                // Every width-map output is walked, not just index j, so each row carries the full
                // block list. Example: centerfreq "2F" and freqWidth "C350" give the signature
                // "47_50000;". Names are matched case-sensitively here.
                StringBuffer sb = new StringBuffer();
                StringBuffer currentFreInfo = new StringBuffer();
                for (int index = 0; index < freqWidthAttr.length; index++) {
                    Output currentOutput = freqWidthAttr[index];
                    Part[] currentParts = currentOutput.getPart();
                    int centerFreq = 0;
                    int freqWidth = 0;
                    for (int k = 0; k < currentOutput.getPartCount(); k++) {
                        String name = currentParts[k].getName();
                        String value = currentParts[k].getValue();

                        if (name.equals("centerfreq") && value != null) {
                            centerFreq = Integer.parseInt(value, 16);
                        }
                        if (name.equals("freqWidth") && value != null) {
                            freqWidth = Integer.parseInt(value, 16);
                        }
                    }
                    currentFreInfo.append(centerFreq).append(SPLIT_TOKEN).append(freqWidth).append(END_TOKEN);
                    sb.append(FreqConvertUtil.getGridLessShowWavelenth(centerFreq, freqWidth));
                }
                currentFrequencyList.add(currentFreInfo.toString());
                waveinfo.setFlexgridWaveInfo(sb.toString());
                // Only the first "centerfreq" part of each output is compared, because both
                // branches break. On a match, the part right after it is read as the width in hex.
                // Later matching outputs overwrite earlier ones.
                for (int index = 0; index < freqWidthAttr.length; index++) {
                    Output currentOutput = freqWidthAttr[index];
                    Part[] currentParts = currentOutput.getPart();
                    for (int k = 0; k < currentOutput.getPartCount(); k++) {
                        String name = currentParts[k].getName();
                        if (name.equals("centerfreq") && currentParts[k].getValue() != null) {
                            int value = Integer.parseInt(currentParts[k].getValue(), 16);
                            // 中心频点与标准中心频点一致时,设置频宽信息
                            if (value == waveinfo.getStdCenterFreq()) {
                                waveinfo.setCenterFreqWidth(Integer.parseInt(currentParts[k + 1].getValue(), 16));
                                break;
                            }
                            break;
                        }
                    }

                }
                spectrumInfoList.add(waveinfo);
            }
        }
        return spectrumInfoList;
    }


    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getWavetype() {
        return wavetype;
    }

    public void setWavetype(int wavetype) {
        this.wavetype = wavetype;
    }

    public ArrayList<TESpectrumWaveInfo> getInfolist() {
        return spectrumInfoList;
    }

    /**
     * Replaces the list that later queryWaveInfo calls append to and return.
     */
    public void setInfolist(ArrayList<TESpectrumWaveInfo> spectrumInfoList) {
        this.spectrumInfoList = spectrumInfoList;
    }


    public Set<String> getCurrentFrequencyList() {
        return currentFrequencyList;
    }

    public void setCurrentFrequencyList(Set<String> currentFrequencyList) {
        this.currentFrequencyList = currentFrequencyList;
    }

}
