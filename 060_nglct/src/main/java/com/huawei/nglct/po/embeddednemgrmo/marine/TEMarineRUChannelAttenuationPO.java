/*
 * Holds one attenuation reading, addressed by line, output name and wave channel number, as a
 * mutable bean whose setters store any value without checks. Because the equality fields can all
 * be changed by setters, changing one while the object sits in a HashSet or HashMap key leaves it
 * under its old hash and it is no longer found.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The attenuation rate of one wave channel at one output of a repeater unit line. Value object whose fields all take part in equals and hashCode.
 */
public class TEMarineRUChannelAttenuationPO {
    private int LineId;
    private String OutputName;
    private int WaveChannelNum;
    /**
     * Kept as text and never parsed here, so values such as "1.5" and "1.50" compare unequal.
     */
    private String AttenRate;

    public int getLineId() {
        return LineId;
    }

    public void setLineId(int lineId) {
        LineId = lineId;
    }

    public String getOutputName() {
        return OutputName;
    }

    public void setOutputName(String outputName) {
        OutputName = outputName;
    }

    public int getWaveChannelNum() {
        return WaveChannelNum;
    }

    public void setWaveChannelNum(int waveChannelNum) {
        WaveChannelNum = waveChannelNum;
    }

    public String getAttenRate() {
        return AttenRate;
    }

    public void setAttenRate(String attenRate) {
        AttenRate = attenRate;
    }

    @Override
    public int hashCode() {
        // Worked example with LineId 1, WaveChannelNum 2 and both strings null: 1 becomes 32, then
        // 992, then 30754, then 953374.
        int result = 1;
        result = 31 * result + LineId;
        result = 31 * result + ((OutputName == null) ? 0 : OutputName.hashCode());
        result = 31 * result + WaveChannelNum;
        result = 31 * result + ((AttenRate == null) ? 0 : AttenRate.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than instanceof means a subclass instance never equals a base
        // one, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TEMarineRUChannelAttenuationPO other = (TEMarineRUChannelAttenuationPO) obj;
        return LineId == other.LineId
                && ((OutputName == null) ? other.OutputName == null : OutputName.equals(other.OutputName))
                && WaveChannelNum == other.WaveChannelNum
                && ((AttenRate == null) ? other.AttenRate == null : AttenRate.equals(other.AttenRate));
    }
}
