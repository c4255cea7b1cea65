package com.huawei.trans.ptn.vmtperformance.impl.indicator.indicatorvalue;

/**
 * 转换状态存储信息.
 * 
 *
 */
public class IndicatorState {

    /**
     * 网管侧基准
     */
    private float nmsBase;

    /**
     * 单元对应的基数
     */
    private int neBase;

    /**
     * 网管侧精度
     */
    private int nmsTail;

    /**
     * 网元侧精度,默认为0
     */
    private int neTail = 0;

    /**
     * 构造函数
     * 
     * @param nmsBase
     *            网管侧基准
     * @param neBase
     *            单元对应的基数
     * @param nmsTail
     *            精度
     */
    public IndicatorState(float nmsBase, int neBase, int nmsTail) {
        // Argument order differs from field order: nmsBase is the float multiplier used by encode,
        // and neBase is the integer multiplier used by decode.
        this.neBase = neBase;
        this.nmsBase = nmsBase;
        this.nmsTail = nmsTail;
    }

    /**
     * @return the nmsBase
     */
    public float getNmsBase() {
        return nmsBase;
    }

    /**
     * @return the neBase
     */
    public int getNeBase() {
        return neBase;
    }

    /**
     * @return the nmsTail
     */
    public int getNmsTail() {
        return nmsTail;
    }

    /**
     * @return the neTail
     */
    public int getNeTail() {
        // neTail has no constructor argument and stays 0 unless set.
        return neTail;
    }

    /**
     * @param nmsBase
     *            the nmsBase to set
     */
    public void setNmsBase(float nmsBase) {
        this.nmsBase = nmsBase;
    }

    /**
     * @param neBase
     *            the neBase to set
     */
    public void setNeBase(int neBase) {
        this.neBase = neBase;
    }

    /**
     * @param nmsTail
     *            the nmsTail to set
     */
    public void setNmsTail(int nmsTail) {
        this.nmsTail = nmsTail;
    }

    /**
     * @param neTail
     *            the neTail to set
     */
    public void setNeTail(int neTail) {
        this.neTail = neTail;
    }
}
