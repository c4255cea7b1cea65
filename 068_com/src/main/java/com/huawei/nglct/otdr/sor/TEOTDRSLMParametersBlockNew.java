/*
 * Holds the decoded fields of one SLM parameters block, adding probe, loading-wave, three dummy
 * groups, dynamic range and line-device data to TEOTDRSLMParametersBlock. A block interpreter
 * fills it in read order through the setters and the two add methods. Fields that are never set
 * keep defaults such as -1, null, 0 or "-". Repeater and line-device records accumulate in mutable
 * lists that the getters hand out directly. equals and hashCode combine the superclass result with
 * every field declared here, so two blocks match only when all decoded values agree.
 */
package com.huawei.nglct.otdr.sor;

import java.util.ArrayList;
import java.util.List;

public class TEOTDRSLMParametersBlockNew extends TEOTDRSLMParametersBlock {

    /**
     * Two-character strings in the stream; null until set.
     */
    private String          fileType                   = null;

    /**
     * -1 marks the two optical powers as not yet read; a decoded -1 cannot be told apart from that
     * default.
     */
    private String          monitorType                = null;
    private int             monitorOpticalPower        = -1;
    private int             receiveOpticalPower        = -1;
    /**
     * Probe and loading-wave values are stored exactly as read, with no scaling.
     */
    private short           probeWaveBand              = 0;
    private short           probeWaveID                = 0;
    private short           loadingWaveBand            = 0;
    /**
     * Set only when the block number is not 301; otherwise these stay 0.
     */
    private short           loadingWaveID              = 0;
    private short           loadingWaveState           = 0;
    /**
     * Three dummy groups, each an int power plus three shorts, filled only on the non-301 path and
     * otherwise left at 0.
     */
    private int             opticalPowerOfDummy0       = 0;
    private short           waveBandOfDummy0           = 0;
    private short           waveIDOfDummy0             = 0;
    private short           stateOfDummy0              = 0;
    private int             opticalPowerOfDummy1       = 0;
    private short           waveBandOfDummy1           = 0;
    private short           waveIDOfDummy1             = 0;
    private short           stateOfDummy1              = 0;
    private int             opticalPowerOfDummy2       = 0;
    private short           waveBandOfDummy2           = 0;
    private short           waveIDOfDummy2             = 0;
    private short           stateOfDummy2              = 0;
    /**
     * Stored as formatted text rather than a number. "-" remains until a 301 block sets it. equals
     * and hashCode call methods on it directly, so it has to stay non-null.
     */
    private String          dynamicRange               = "-";

    /**
     * -1 marks the pulse width as unset.
     */
    private int             slmPulseWidth              = -1;

    /**
     * A long, so an unsigned 32-bit value fits without turning negative; -1 means unset.
     */
    private long            sampleRate                 = -1;
    private String          codeType                   = null;
    private short           NumberOfCodeBits           = -1;
    private String          filterMethod               = null;
    /**
     * Defaults to 1 rather than -1, unlike most other numeric fields here.
     */
    private long            lengthCoefficient          = 1;
    /**
     * Stored as decoded and kept apart from repeatorInfoList, so its value need not equal the
     * list's size; -1 means unset.
     */
    private short           spanCount                  = -1;
    /**
     * A raw list, since addRepeatorInfo accepts the base TEOTDRSLMRepeaterInfo type.
     */
    private List            repeatorInfoList           = new ArrayList();

    /**
     * Defaults to 0 and, like spanCount, is kept separately from the list's actual size.
     */
    private short           lineDeviceCount            = 0;
    private List<TEOTDRSLMLineDeviceInfo>             lineDeviceInfoList         = new ArrayList<TEOTDRSLMLineDeviceInfo>();

    /**
     * Optional; when null, getRealLineRange reports -1.
     */
    private TEOTDRSLMExtendData extendData                 = null;

    /**
     * The overriding accessors below only read or write their matching field.
     */
    @Override
    public String getCodeType() {
        return codeType;
    }

    @Override
    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    @Override
    public String getFileType() {
        return fileType;
    }

    @Override
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public String getFilterMethod() {
        return filterMethod;
    }

    @Override
    public void setFilterMethod(String filterMethod) {
        this.filterMethod = filterMethod;
    }

    @Override
    public long getLengthCoefficient() {
        return lengthCoefficient;
    }

    @Override
    public void setLengthCoefficient(long lengthCoefficient) {
        this.lengthCoefficient = lengthCoefficient;
    }

    @Override
    public String getMonitorType() {
        return monitorType;
    }

    @Override
    public void setMonitorType(String monitorMode) {
        this.monitorType = monitorMode;
    }

    @Override
    public int getMonitorOpticalPower() {
        return monitorOpticalPower;
    }

    @Override
    public void setMonitorOpticalPower(int monitorOpticalPower) {
        this.monitorOpticalPower = monitorOpticalPower;
    }

    @Override
    public short getNumberOfCodeBits() {
        return NumberOfCodeBits;
    }

    /**
     * Writes the capitalized field NumberOfCodeBits; no "this." is needed because the parameter
     * name differs in case.
     */
    @Override
    public void setNumberOfCodeBits(short numberOfCodeBits) {
        NumberOfCodeBits = numberOfCodeBits;
    }

    @Override
    public int getReceiveOpticalPower() {
        return receiveOpticalPower;
    }

    @Override
    public void setReceiveOpticalPower(int receiveOpticalPower) {
        this.receiveOpticalPower = receiveOpticalPower;
    }

    @Override
    public long getSampleRate() {
        return sampleRate;
    }

    @Override
    public void setSampleRate(long sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public short getSpanCount() {
        return spanCount;
    }

    @Override
    public void setSpanCount(short spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Returns the live list, so changes made by callers show up in this block and in equals and
     * hashCode.
     */
    @Override
    public List getRepeatorInfoList() {
        return repeatorInfoList;
    }

    /**
     * Stores the given reference without copying it, so later addRepeatorInfo calls append to the
     * caller's list. Passing null makes the next add throw a NullPointerException.
     */
    @Override
    public void setRepeatorInfoList(List spanInfo) {
        this.repeatorInfoList = spanInfo;
    }

    /**
     * Appends without checking spanCount, so the list can grow past the stored count.
     */
    @Override
    public void addRepeatorInfo(TEOTDRSLMRepeaterInfo repeatorInfo) {
        this.repeatorInfoList.add(repeatorInfo);
    }

    @Override
    public int getSlmPulseWidth() {
        return slmPulseWidth;
    }

    @Override
    public void setSlmPulseWidth(int slmPulseWidth) {
        this.slmPulseWidth = slmPulseWidth;
    }

    @Override
    public String getDynamicRange() {
        return dynamicRange;
    }

    public void setDynamicRange(String dynamicRange) {
        this.dynamicRange = dynamicRange;
    }

    /**
     * Delegates to extendData when present; -1 signals that no extend data is attached.
     */
    @Override
    public double getRealLineRange() {
        if (null != extendData) {
            return extendData.getRealLineRange();
        } else {
            return -1;
        }
    }

    /**
     * Attaches the optional data that getRealLineRange reads; this data also takes part in equals
     * and hashCode.
     */
    @Override
    public void setExtendData(TEOTDRSLMExtendData extendData) {
        this.extendData = extendData;
    }

    public short getProbeWaveBand() {
        return probeWaveBand;
    }

    public void setProbeWaveBand(short probeWaveBand) {
        this.probeWaveBand = probeWaveBand;
    }

    public short getProbeWaveID() {
        return probeWaveID;
    }

    public void setProbeWaveID(short probeWaveID) {
        this.probeWaveID = probeWaveID;
    }

    public short getLoadingWaveBand() {
        return loadingWaveBand;
    }

    public void setLoadingWaveBand(short loadingWaveBand) {
        this.loadingWaveBand = loadingWaveBand;
    }

    public short getLoadingWaveID() {
        return loadingWaveID;
    }

    public void setLoadingWaveID(short loadingWaveID) {
        this.loadingWaveID = loadingWaveID;
    }

    public short getLoadingWaveState() {
        return loadingWaveState;
    }

    public void setLoadingWaveState(short loadingWaveState) {
        this.loadingWaveState = loadingWaveState;
    }

    public int getOpticalPowerOfDummy0() {
        return opticalPowerOfDummy0;
    }

    public void setOpticalPowerOfDummy0(int opticalPowerOfDummy0) {
        this.opticalPowerOfDummy0 = opticalPowerOfDummy0;
    }

    public short getWaveBandOfDummy0() {
        return waveBandOfDummy0;
    }

    public void setWaveBandOfDummy0(short waveBandOfDummy0) {
        this.waveBandOfDummy0 = waveBandOfDummy0;
    }

    public short getWaveIDOfDummy0() {
        return waveIDOfDummy0;
    }

    public void setWaveIDOfDummy0(short waveIDOfDummy0) {
        this.waveIDOfDummy0 = waveIDOfDummy0;
    }

    public short getStateOfDummy0() {
        return stateOfDummy0;
    }

    public void setStateOfDummy0(short stateOfDummy0) {
        this.stateOfDummy0 = stateOfDummy0;
    }

    public int getOpticalPowerOfDummy1() {
        return opticalPowerOfDummy1;
    }

    public void setOpticalPowerOfDummy1(int opticalPowerOfDummy1) {
        this.opticalPowerOfDummy1 = opticalPowerOfDummy1;
    }

    public short getWaveBandOfDummy1() {
        return waveBandOfDummy1;
    }

    public void setWaveBandOfDummy1(short waveBandOfDummy1) {
        this.waveBandOfDummy1 = waveBandOfDummy1;
    }

    public short getWaveIDOfDummy1() {
        return waveIDOfDummy1;
    }

    public void setWaveIDOfDummy1(short waveIDOfDummy1) {
        this.waveIDOfDummy1 = waveIDOfDummy1;
    }

    public short getStateOfDummy1() {
        return stateOfDummy1;
    }

    public void setStateOfDummy1(short stateOfDummy1) {
        this.stateOfDummy1 = stateOfDummy1;
    }

    public int getOpticalPowerOfDummy2() {
        return opticalPowerOfDummy2;
    }

    public void setOpticalPowerOfDummy2(int opticalPowerOfDummy2) {
        this.opticalPowerOfDummy2 = opticalPowerOfDummy2;
    }

    public short getWaveBandOfDummy2() {
        return waveBandOfDummy2;
    }

    public void setWaveBandOfDummy2(short waveBandOfDummy2) {
        this.waveBandOfDummy2 = waveBandOfDummy2;
    }

    public short getWaveIDOfDummy2() {
        return waveIDOfDummy2;
    }

    public void setWaveIDOfDummy2(short waveIDOfDummy2) {
        this.waveIDOfDummy2 = waveIDOfDummy2;
    }

    public short getStateOfDummy2() {
        return stateOfDummy2;
    }

    public void setStateOfDummy2(short stateOfDummy2) {
        this.stateOfDummy2 = stateOfDummy2;
    }

    @Override
    public short getLineDeviceCount() {
        return lineDeviceCount;
    }

    /**
     * Sets the count only; it neither resizes nor checks lineDeviceInfoList.
     */
    public void setLineDeviceCount(short lineDeviceCount) {
        this.lineDeviceCount = lineDeviceCount;
    }

    /**
     * Appends in call order, so list order follows the order in which records were read.
     */
    public void addLineDeviceInfo(TEOTDRSLMLineDeviceInfo device) {
        lineDeviceInfoList.add(device);
    }

    @Override
    public List<TEOTDRSLMLineDeviceInfo> getLineDeviceInfoList() {
        return lineDeviceInfoList;
    }

    /**
     * Replaces the list reference without copying it; a null list would make addLineDeviceInfo
     * throw.
     */
    public void setLineDeviceInfoList(List<TEOTDRSLMLineDeviceInfo> lineDeviceInfoList) {
        this.lineDeviceInfoList = lineDeviceInfoList;
    }

    /**
     * Folds the superclass hash and every field compared in equals as result = 31 * result +
     * value. Longs are reduced to an int as value ^ (value >>> 32), so a lengthCoefficient of 1
     * contributes 1 ^ 0 = 1. Lists hash by their elements, so adding a record changes the hash. A
     * block should not be mutated while it is a key in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + NumberOfCodeBits;
        result = prime * result + ((codeType == null) ? 0 : codeType.hashCode());
        result = prime * result + ((extendData == null) ? 0 : extendData.hashCode());
        result = prime * result + ((fileType == null) ? 0 : fileType.hashCode());
        result = prime * result + ((filterMethod == null) ? 0 : filterMethod.hashCode());
        result = prime * result + (int) (lengthCoefficient ^ (lengthCoefficient >>> 32));
        result = prime * result + lineDeviceCount;
        result = prime * result + ((lineDeviceInfoList == null) ? 0 : lineDeviceInfoList.hashCode());
        result = prime * result + loadingWaveBand;
        result = prime * result + loadingWaveID;
        result = prime * result + loadingWaveState;
        result = prime * result + monitorOpticalPower;
        result = prime * result + ((monitorType == null) ? 0 : monitorType.hashCode());
        result = prime * result + opticalPowerOfDummy0;
        result = prime * result + opticalPowerOfDummy1;
        result = prime * result + opticalPowerOfDummy2;
        result = prime * result + probeWaveBand;
        result = prime * result + probeWaveID;
        result = prime * result + receiveOpticalPower;
        result = prime * result + ((repeatorInfoList == null) ? 0 : repeatorInfoList.hashCode());
        result = prime * result + (int) (sampleRate ^ (sampleRate >>> 32));
        result = prime * result + slmPulseWidth;
        result = prime * result + dynamicRange.hashCode();
        result = prime * result + spanCount;
        result = prime * result + stateOfDummy0;
        result = prime * result + stateOfDummy1;
        result = prime * result + stateOfDummy2;
        result = prime * result + waveBandOfDummy0;
        result = prime * result + waveBandOfDummy1;
        result = prime * result + waveBandOfDummy2;
        result = prime * result + waveIDOfDummy0;
        result = prime * result + waveIDOfDummy1;
        result = prime * result + waveIDOfDummy2;
        return result;
    }

    /**
     * Checks identity first, then the superclass's equals, then the exact runtime class, so an
     * instance of a subclass never equals this class. The object fields compare null-safely except
     * dynamicRange. Lists compare element by element, in order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;
        if (getClass() != obj.getClass()) return false;
        // The cast is reached only after super.equals and the class check have both passed.
        TEOTDRSLMParametersBlockNew other = (TEOTDRSLMParametersBlockNew) obj;
        if (NumberOfCodeBits != other.NumberOfCodeBits) return false;
        if (codeType == null) {
            if (other.codeType != null) return false;
        } else if (!codeType.equals(other.codeType)) {
            return false;
        }
        if (extendData == null) {
            if (other.extendData != null) return false;
        } else if (!extendData.equals(other.extendData)) {
            return false;
        }
        if (fileType == null) {
            if (other.fileType != null) return false;
        } else if (!fileType.equals(other.fileType)) {
            return false;
        }
        if (filterMethod == null) {
            if (other.filterMethod != null) return false;
        } else if (!filterMethod.equals(other.filterMethod)) {
            return false;
        }
        // Primitive fields compare with !=; sampleRate and lengthCoefficient compare as full
        // 64-bit values.
        if (lengthCoefficient != other.lengthCoefficient) return false;
        if (lineDeviceCount != other.lineDeviceCount) return false;
        if (lineDeviceInfoList == null) {
            if (other.lineDeviceInfoList != null) return false;
        } else if (!lineDeviceInfoList.equals(other.lineDeviceInfoList)) {
            return false;
        }
        if (loadingWaveBand != other.loadingWaveBand) return false;
        if (loadingWaveID != other.loadingWaveID) return false;
        if (loadingWaveState != other.loadingWaveState) return false;
        if (monitorOpticalPower != other.monitorOpticalPower) return false;
        if (monitorType == null) {
            if (other.monitorType != null) return false;
        } else if (!monitorType.equals(other.monitorType)) {
            return false;
        }
        if (opticalPowerOfDummy0 != other.opticalPowerOfDummy0) return false;
        if (opticalPowerOfDummy1 != other.opticalPowerOfDummy1) return false;
        if (opticalPowerOfDummy2 != other.opticalPowerOfDummy2) return false;
        if (probeWaveBand != other.probeWaveBand) return false;
        if (probeWaveID != other.probeWaveID) return false;
        if (receiveOpticalPower != other.receiveOpticalPower) return false;
        if (repeatorInfoList == null) {
            if (other.repeatorInfoList != null) return false;
        } else if (!repeatorInfoList.equals(other.repeatorInfoList)) {
            return false;
        }
        if (sampleRate != other.sampleRate) return false;
        if (!dynamicRange.equals(other.dynamicRange)) return false;
        if (slmPulseWidth != other.slmPulseWidth) return false;
        if (spanCount != other.spanCount) return false;
        if (stateOfDummy0 != other.stateOfDummy0) return false;
        if (stateOfDummy1 != other.stateOfDummy1) return false;
        if (stateOfDummy2 != other.stateOfDummy2) return false;
        if (waveBandOfDummy0 != other.waveBandOfDummy0) return false;
        if (waveBandOfDummy1 != other.waveBandOfDummy1) return false;
        if (waveBandOfDummy2 != other.waveBandOfDummy2) return false;
        if (waveIDOfDummy0 != other.waveIDOfDummy0) return false;
        if (waveIDOfDummy1 != other.waveIDOfDummy1) return false;
        if (waveIDOfDummy2 != other.waveIDOfDummy2) return false;
        return true;
    }

}
