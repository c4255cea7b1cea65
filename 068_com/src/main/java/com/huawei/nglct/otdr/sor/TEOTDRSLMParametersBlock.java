/*
 * Holds the parsed SLM parameters block of an OTDR trace: header values such as file type, monitor
 * mode, optical powers, pulse width, sample rate, code and filter settings, plus one repeater
 * record per span. TEOTDRSLMParametersBlockInterpreter fills it through the setters and
 * addRepeatorInfo while reading the raw block. convertToString then renders the repeater records,
 * and any line devices, as row-params elements through TEOTDRDataConvertor, scaling raw integers
 * into decimal values. Optional extend data supplies the real line range, and equals and hashCode
 * cover all thirteen fields plus the superclass state.
 */
package com.huawei.nglct.otdr.sor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TEOTDRSLMParametersBlock extends TEOTDRSimpleBlock {
    /**
     * Numeric fields start at -1 and strings at null until the interpreter sets them, so an
     * unfilled block is distinguishable from a parsed one.
     */
    private String fileType = null;
    private String monitorType = null;
    private int monitorOpticalPower = -1;
    private int receiveOpticalPower = -1;
    private int slmPulseWidth = -1;
    private long sampleRate = -1;
    private String codeType = null;
    private short NumberOfCodeBits = -1;
    private String filterMethod = null;
    /**
     * Unlike the other numeric fields this starts at 1 rather than -1.
     */
    private long lengthCoefficient = 1;
    private short spanCount = -1;

    /**
     * Raw list whose elements are cast to TEOTDRSLMRepeaterInfo in convertToString and sorted by
     * their natural order, so every entry must be a Comparable TEOTDRSLMRepeaterInfo.
     */
    private List repeatorInfoList = new ArrayList();

    /**
     * Stays null unless setExtendData is called; getRealLineRange falls back to -1 in that case.
     */
    private TEOTDRSLMExtendData extendData = null;
    
    public String getCodeType() {
        return codeType;
    }
    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }
    public String getFileType() {
        return fileType;
    }
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
    public String getFilterMethod() {
        return filterMethod;
    }
    public void setFilterMethod(String filterMethod) {
        this.filterMethod = filterMethod;
    }
    public long getLengthCoefficient() {
        return lengthCoefficient;
    }
    public void setLengthCoefficient(long lengthCoefficient) {
        this.lengthCoefficient = lengthCoefficient;
    }
    public String getMonitorType() {
        return monitorType;
    }
    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }
    public int getMonitorOpticalPower() {
        return monitorOpticalPower;
    }
    public void setMonitorOpticalPower(int monitorOpticalPower) {
        this.monitorOpticalPower = monitorOpticalPower;
    }
    public short getNumberOfCodeBits() {
        return NumberOfCodeBits;
    }
    public void setNumberOfCodeBits(short numberOfCodeBits) {
        NumberOfCodeBits = numberOfCodeBits;
    }
    public int getReceiveOpticalPower() {
        return receiveOpticalPower;
    }
    public void setReceiveOpticalPower(int receiveOpticalPower) {
        this.receiveOpticalPower = receiveOpticalPower;
    }
    public long getSampleRate() {
        return sampleRate;
    }
    public void setSampleRate(long sampleRate) {
        this.sampleRate = sampleRate;
    }
    public short getSpanCount() {
        return spanCount;
    }
    public void setSpanCount(short spanCount) {
        this.spanCount = spanCount;
    }
    /**
     * Returns the live list, not a copy, so callers and convertToString's in-place sort change
     * this block's own state.
     */
    public List getRepeatorInfoList() {
        return repeatorInfoList;
    }
    /**
     * Replaces the list wholesale; passing null makes addRepeatorInfo and convertToString throw a
     * NullPointerException.
     */
    public void setRepeatorInfoList(List spanInfo) {
        this.repeatorInfoList = spanInfo;
    }

    public void addRepeatorInfo(TEOTDRSLMRepeaterInfo repeatorInfo) {
        repeatorInfoList.add(repeatorInfo);
    }

    public int getSlmPulseWidth() {
        return slmPulseWidth;
    }
    public void setSlmPulseWidth(int slmPulseWidth) {
        this.slmPulseWidth = slmPulseWidth;
    }

    /**
     * Delegates to the extend data when present; -1 signals that no extend data was attached.
     */
    public double getRealLineRange() {
        if (null != extendData) {
            return extendData.getRealLineRange();
        } else {
            return -1d;
        }
    }

    public void setExtendData(TEOTDRSLMExtendData extendData) {
        this.extendData = extendData;
    }

    /**
     * Always 0 here, which makes the line-device loop in convertToString emit nothing unless a
     * subclass overrides this and getLineDeviceInfoList.
     */
    public short getLineDeviceCount() {
        return 0;
    }

    /**
     * Returns null in this class; convertToString checks for null before using it.
     */
    public List<TEOTDRSLMLineDeviceInfo> getLineDeviceInfoList() {
        return null;
    }

    /**
     * Always returns a dash for this block type.
     */
    public String getDynamicRange() {
        return "-";
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + NumberOfCodeBits;
        result = prime * result + ((codeType == null) ? 0 : codeType.hashCode());
        result = prime * result + ((extendData == null) ? 0 : extendData.hashCode());
        result = prime * result + ((fileType == null) ? 0 : fileType.hashCode());
        result = prime * result + ((filterMethod == null) ? 0 : filterMethod.hashCode());
        // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves, the same way
        // Long.hashCode does.
        result = prime * result + (int) (lengthCoefficient ^ (lengthCoefficient >>> 32));
        result = prime * result + monitorOpticalPower;
        result = prime * result + ((monitorType == null) ? 0 : monitorType.hashCode());
        result = prime * result + receiveOpticalPower;
        result = prime * result + ((repeatorInfoList == null) ? 0 : repeatorInfoList.hashCode());
        result = prime * result + (int) (sampleRate ^ (sampleRate >>> 32));
        result = prime * result + slmPulseWidth;
        result = prime * result + spanCount;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Runs after super.equals, which is relied on to have already rejected a null argument
        // before obj.getClass() is called here.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEOTDRSLMParametersBlock other = (TEOTDRSLMParametersBlock) obj;
        if (NumberOfCodeBits != other.NumberOfCodeBits) {
            return false;
        }
        if (codeType == null) {
            if (other.codeType != null) {
                return false;
            }
        } else if (!codeType.equals(other.codeType)) {
            return false;
        }
        if (extendData == null) {
            if (other.extendData != null) {
                return false;
            }
        } else if (!extendData.equals(other.extendData)) {
            return false;
        }
        if (fileType == null) {
            if (other.fileType != null) {
                return false;
            }
        } else if (!fileType.equals(other.fileType)) {
            return false;
        }
        if (filterMethod == null) {
            if (other.filterMethod != null) {
                return false;
            }
        } else if (!filterMethod.equals(other.filterMethod)) {
            return false;
        }
        if (lengthCoefficient != other.lengthCoefficient) {
            return false;
        }
        if (monitorOpticalPower != other.monitorOpticalPower) {
            return false;
        }
        if (monitorType == null) {
            if (other.monitorType != null) {
                return false;
            }
        } else if (!monitorType.equals(other.monitorType)) {
            return false;
        }
        if (receiveOpticalPower != other.receiveOpticalPower) {
            return false;
        }
        if (repeatorInfoList == null) {
            if (other.repeatorInfoList != null) {
                return false;
            }
        } else if (!repeatorInfoList.equals(other.repeatorInfoList)) {
            return false;
        }
        if (sampleRate != other.sampleRate) {
            return false;
        }
        if (slmPulseWidth != other.slmPulseWidth) {
            return false;
        }
        if (spanCount != other.spanCount) {
            return false;
        }
        return true;
    }
    /**
     * Builds one row-params element per repeater record, then one per line device, and returns the
     * concatenated markup; an empty string results when there are no records and no devices.
     */
    public String convertToString() {
        final short DEVICETYPE_OEQ = 3;
        final float REPEATORPOSITION_MUL = 0.001f;
        final float SPANLENGTH_MUL = 0.001f;
        final float LOSSCOEFFICIENT_MUL = 0.001f;
        final float REPEATORGAIN_MUL = 0.1f;
        final float REFRACTIVEINDEX_MUL = 0.00001f;
        final float FIBERLOSSCOEFFICIENT_MUL = 0.001f;
        StringBuffer buf = new StringBuffer();
        if (null != this) { 
            TEOTDRSLMRepeaterInfo info = null;
            List repeatorInfoList = getRepeatorInfoList();
            // Sorts the block's own list in place, so the repeater order stays changed after this
            // call returns.
            Collections.sort(repeatorInfoList);
            // Caps the rows at whichever is smaller, the declared span count or the records
            // actually parsed: a span count of 5 with 3 parsed records gives 3 rows, and an unset
            // count of -1 gives none.
            int spanCount = Math.min(getSpanCount(), repeatorInfoList.size());
            for (int i = 0; i < spanCount; i++) {
                info = (TEOTDRSLMRepeaterInfo) repeatorInfoList.get(i);
                short spanID = info.getSpanID();
                int spanLength = info.getSpanLength();
                short lossCoefficient = info.getNorminalAttenuationCoefficient();
                long refractiveIndex = info.getRefractiveIndex();
                byte[] fiberType = info.getFiberType();
                long repeatorPosition = info.getRealRptPosition();
                long repeatorTransferTime = info.getRepeatorTransferTime();
                long repeatorGain = info.getRepeatorGain();
                long repeatorPeakPower = info.getRepeatorPeakPower();
                short fiberLossCoefficient = info.getFiberLossCoefficient();
                
                // Position and gain are widened to float before scaling; a raw position of 52300
                // becomes a location of about 52.3.
                float location = repeatorPosition * REPEATORPOSITION_MUL;
                float gain = repeatorGain;
                float power = repeatorPeakPower;
                buf.append(TEOTDRDataConvertor.createStartTag("row-params"));
                // Span IDs are written zero-based, so a stored ID of 1 appears as "0".
                buf.append(TEOTDRDataConvertor.createElement("param", "spanid", String.valueOf(spanID-1)));
                buf.append(TEOTDRDataConvertor.createElement("param", "spanLength",
                        String.valueOf(spanLength * SPANLENGTH_MUL)));
                buf.append(TEOTDRDataConvertor.createElement("param", "lossCoefficient",
                        String.valueOf(lossCoefficient * LOSSCOEFFICIENT_MUL)));
                buf.append(TEOTDRDataConvertor.createElement("param", "refractiveIndex",
                        String.valueOf(refractiveIndex * REFRACTIVEINDEX_MUL)));
                // Decodes the fiber type bytes with the platform default charset.
                buf.append(TEOTDRDataConvertor.createElement("param", "fiberType", new String(fiberType)));
                buf.append(TEOTDRDataConvertor.createElement("param", "repeaterLocation", String.valueOf(location)));
                buf.append(TEOTDRDataConvertor.createElement("param", "repeatortransfertime",
                        String.valueOf(repeatorTransferTime)));
                buf.append(TEOTDRDataConvertor.createElement("param", "repeatorGain",
                        String.valueOf(gain * REPEATORGAIN_MUL)));
                buf.append(TEOTDRDataConvertor.createElement("param", "repeatorPeakPower",
                        String.valueOf(power * 0.1f)));
                buf.append(TEOTDRDataConvertor.createElement("param", "fiberLossCoefficient",
                        String.valueOf(fiberLossCoefficient * FIBERLOSSCOEFFICIENT_MUL)));
                buf.append(TEOTDRDataConvertor.createEndTag("row-params"));
            }
            
            TEOTDRSLMLineDeviceInfo deviceInfo = null;
            int deviceCount = getLineDeviceCount();
            List<TEOTDRSLMLineDeviceInfo> lineDeviceInfoList = getLineDeviceInfoList();
            // Devices are emitted only when both a positive count and a non-null list exist; the
            // loop also stops at the list size, so a count larger than the list is safe.
            if (deviceCount > 0 && lineDeviceInfoList != null) {
                Collections.sort(lineDeviceInfoList);
                // Counter starts at 1 and increments only on OEQ devices, so the first three OEQ
                // devices are named OEQ1, OEQ2 and OEQ3 regardless of other devices between them.
                int oeq_index = 1;
                for (int i = 0; i < deviceCount && i < lineDeviceInfoList.size(); i ++) {
                    deviceInfo = lineDeviceInfoList.get(i);
                    short deviceID = deviceInfo.getDeviceID();
                    short spanIDOfDevice = deviceInfo.getSpanIDOfDevice();
                    short deviceType = deviceInfo.getDeviceType();
                    int deviceOffsetFromSpanStartPoint = deviceInfo.getDeviceOffsetFromSpanStartPoint();
                    // Defaults to an empty name so the trim call below never sees null.
                    String deviceName = "";
                    if (deviceInfo.getDeviceName() != null) {
                        deviceName = deviceInfo.getDeviceName();
                    }

                    // OEQ devices are named by their running index
                    if (DEVICETYPE_OEQ == deviceType) {
                        deviceName = "OEQ" + oeq_index;
                        ++oeq_index;
                    }

                    buf.append(TEOTDRDataConvertor.createStartTag("row-params"));
                    buf.append(TEOTDRDataConvertor.createElement("param", "deviceID", String.valueOf(deviceID)));
                    buf.append(TEOTDRDataConvertor.createElement("param", "spanIDOfDevice",
                            String.valueOf(spanIDOfDevice)));
                    buf.append(TEOTDRDataConvertor.createElement("param", "deviceType", String.valueOf(deviceType)));
                    buf.append(TEOTDRDataConvertor.createElement("param", "deviceOffsetFromSpanStartPoint",
                            String.valueOf(deviceOffsetFromSpanStartPoint)));
                    buf.append(TEOTDRDataConvertor.createElement("param", "deviceName", deviceName.trim()));
                    buf.append(TEOTDRDataConvertor.createEndTag("row-params"));
                }
            }                                       
        } 
        return buf.toString();
    }
}
