/*
 * Holds one wave's spectrum values as plain fields, each with a getter and a setter. Nothing here
 * checks ranges or units, so values are stored exactly as set, and every field starts at zero or
 * null until a setter runs.
 */
package com.huawei.nglct.nemgr.e2e.task.spectrum;

public class TESpectrumWaveInfo {
    /**
     * A string value with no rule on its format in this class; it starts as null.
     */
    private String flexgridWaveInfo;

    /**
     * An int count with no range check; it defaults to 0.
     */
    private int currentBandNumber;

    /**
     * 标准中心频率.
     */
    private int stdCenterFreq;

    /**
     * 单板在这当前槽位上支持波道的最大频率差.
     */
    private int centerFreqWidth;

    /**
     * 实际中心频率.
     */
    private int realCenterFreq;

    /**
     * 中心频率偏差(Mhz).
     */
    private long freqOffset;

    /**
     * 最大光功率 0.01dBm.
     */
    private int opticalPower;

    /**
     * 光信噪比(dBm/0.1nm).
     */
    private int sinalNoiseRatio;

    public String getFlexgridWaveInfo() {
        return flexgridWaveInfo;
    }

    public int getCurrentBandNumber() {
        return currentBandNumber;
    }

    /**
     * 获取标准中心频率.
     *
     * @return 标准中心频率
     */
    public int getStdCenterFreq() {
        // The standard and real center frequencies are separate fields; setting one never changes
        // the other.
        return stdCenterFreq;
    }

    /**
     * 获取单板在这当前槽位上支持波道的最大频率差.
     *
     * @return 单板在这当前槽位上支持波道的最大频率差
     */
    public int getCenterFreqWidth() {
        return centerFreqWidth;
    }

    /**
     * 获取实际中心频率.
     *
     * @return 实际中心频率
     */
    public int getRealCenterFreq() {
        return realCenterFreq;
    }

    /**
     * 获取中心频率偏差(Mhz).
     *
     * @return 中心频率偏差(Mhz)
     */
    public long getFreqOffset() {
        // The offset is a long while the other frequency values are int, so callers must not
        // narrow it without checking its range.
        return freqOffset;
    }

    /**
     * 获取最大光功率 0.01dBm.
     *
     * @return 最大光功率 0.01dBm
     */
    public int getOpticalPower() {
        // The value is in hundredths of a dBm, so 150 stands for 1.50 dBm.
        return opticalPower;
    }

    /**
     * 获取光信噪比(dBm/0.1nm).
     *
     * @return 光信噪比(dBm/0.1nm)
     */
    public int getSinalNoiseRatio() {
        return sinalNoiseRatio;
    }

    public void setFlexgridWaveInfo(String flexgridWaveInfo) {
        this.flexgridWaveInfo = flexgridWaveInfo;
    }

    public void setCurrentBandNumber(int currentBandNumber) {
        this.currentBandNumber = currentBandNumber;
    }

    /**
     * 设置标准中心频率.
     *
     * @param stdCenterFreq 标准中心频率
     */
    public void setStdCenterFreq(final int stdCenterFreq) {
        this.stdCenterFreq = stdCenterFreq;
    }

    /**
     * 设置单板在这当前槽位上支持波道的最大频率差.
     *
     * @param centerFreqWidth 单板在这当前槽位上支持波道的最大频率差
     */
    public void setCenterFreqWidth(final int centerFreqWidth) {
        this.centerFreqWidth = centerFreqWidth;
    }

    /**
     * 设置实际中心频率.
     *
     * @param realCenterFreq 实际中心频率
     */
    public void setRealCenterFreq(final int realCenterFreq) {
        this.realCenterFreq = realCenterFreq;
    }

    /**
     * 设置中心频率偏差(Mhz).
     *
     * @param freqOffset 中心频率偏差(Mhz)
     */
    public void setFreqOffset(final long freqOffset) {
        // Any long is accepted, negative values included, since no check is made.
        this.freqOffset = freqOffset;
    }

    /**
     * 设置最大光功率 0.01dBm.
     *
     * @param opticalPower 最大光功率 0.01dBm
     */
    public void setOpticalPower(final int opticalPower) {
        this.opticalPower = opticalPower;
    }

    /**
     * 设置光信噪比(dBm/0.1nm).
     *
     * @param sinalNoiseRatio 光信噪比(dBm/0.1nm)
     */
    public void setSinalNoiseRatio(final int sinalNoiseRatio) {
        this.sinalNoiseRatio = sinalNoiseRatio;
    }
}
