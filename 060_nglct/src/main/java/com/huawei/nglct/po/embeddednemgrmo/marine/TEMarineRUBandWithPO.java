/*
 * Instances compare by line ID, wave channel number and add/drop flag. hashCode is built from the
 * same three fields, so equal objects hash alike in hash sets and maps.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * Whether one wave channel of a repeater unit line is added or dropped (channel bandwidth). Value object whose fields all take part in equals and hashCode.
 */
public class TEMarineRUBandWithPO {
    private int LineId;
    private int WaveChannelNum;
    private int AddOrDrop;

    public int getLineId() {
        return LineId;
    }

    public void setLineId(int lineId) {
        LineId = lineId;
    }

    public int getWaveChannelNum() {
        return WaveChannelNum;
    }

    public void setWaveChannelNum(int waveChannelNum) {
        WaveChannelNum = waveChannelNum;
    }

    public int getAddOrDrop() {
        return AddOrDrop;
    }

    public void setAddOrDrop(int addOrDrop) {
        AddOrDrop = addOrDrop;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds each field in with a factor of 31, e.g. 1, 2, 0 gives 32, then
        // 994, then 30814; overflow wraps silently.
        int result = 1;
        result = 31 * result + LineId;
        result = 31 * result + WaveChannelNum;
        result = 31 * result + AddOrDrop;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a plain one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TEMarineRUBandWithPO other = (TEMarineRUBandWithPO) obj;
        return LineId == other.LineId
                && WaveChannelNum == other.WaveChannelNum
                && AddOrDrop == other.AddOrDrop;
    }
}
