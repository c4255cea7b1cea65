/*
 * Holds the data for one spectrum row of the wavelength view, with one getter and setter per
 * field. TEQuerySpectrum.queryWaveInfo fills one instance per spectrum output: band number,
 * standard and real center frequency, offset, optical power, SNR, the width of the block matching
 * the standard frequency, and a display string for all flexgrid blocks. A band number of 255
 * (0xff) marks a wave not matched to a standard grid entry. An SNR of -600 marks a reading
 * reported as invalid.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum.flexgrid;

/**
 * 波长管理界面数据刷新用到的数据
 *
 */
public class TESpectrumWaveInfo {

    /**
     * 波段号
     */
    private int currentBandNumber;

    /**
     * 标准中心频点
     */
    private int stdCenterFreq;

    /**
     * 当前中心频点
     */
    private int realCenterFreq;

    /**
     * 频偏
     */
    private long freqOffset;

    /**
     * 光功率
     */
    private int opticalPower;

    /**
     * 信噪比
     */
    private int sinalNoiseRatio;

    /**
     * 频宽
     */
    private int centerFreqWidth;

    /**
     * Concatenated display text of every flexgrid block reported for the port, built from each
     * block's center frequency and width.
     */
    private String flexgridWaveInfo;

    public int getCurrentBandNumber() {
        return currentBandNumber;
    }
    public void setCurrentBandNumber(int currentBandNumber) {
        this.currentBandNumber = currentBandNumber;
    }
    public int getStdCenterFreq() {
        return stdCenterFreq;
    }
    public void setStdCenterFreq(int stdCenterFreq) {
        this.stdCenterFreq = stdCenterFreq;
    }
    public int getRealCenterFreq() {
        return realCenterFreq;
    }
    public void setRealCenterFreq(int realCenterFreq) {
        this.realCenterFreq = realCenterFreq;
    }
    public long getFreqOffset() {
        return freqOffset;
    }
    public void setFreqOffset(long freqOffset) {
        this.freqOffset = freqOffset;
    }
    public int getOpticalPower() {
        return opticalPower;
    }
    public void setOpticalPower(int opticalPower) {
        this.opticalPower = opticalPower;
    }
    public int getSinalNoiseRatio() {
        return sinalNoiseRatio;
    }
    public void setSinalNoiseRatio(int sinalNoiseRatio) {
        this.sinalNoiseRatio = sinalNoiseRatio;
    }
    public int getCenterFreqWidth() {
        return centerFreqWidth;
    }

    /**
     * Stays 0 unless a flexgrid block's center frequency equals stdCenterFreq.
     */
    public void setCenterFreqWidth(int centerFreqWidth) {
        this.centerFreqWidth = centerFreqWidth;
    }

    public String getFlexgridWaveInfo() {
        return flexgridWaveInfo;
    }

    public void setFlexgridWaveInfo(String flexgridWaveInfo) {
        this.flexgridWaveInfo = flexgridWaveInfo;
    }
}
