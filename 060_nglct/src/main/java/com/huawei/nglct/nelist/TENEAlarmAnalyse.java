package com.huawei.nglct.nelist;

/**
 * <p>
 * 类功能描述 : 告警分析
 * </p>
 */
public class TENEAlarmAnalyse {

    /**
     * -1 means no NE is bound. No setter is shown, so the value can only change through code
     * inside this class.
     */
    private int neID = - 1;

    /**
     * 紧急告警个数
     */
    private int exigenceAlmCount = 0;

    /**
     * 主要告警个数
     */
    private int primaryAlmCount = 0;

    /**
     * 次要告警个数
     */
    private int secondaryAlmCount = 0;

    /**
     * 提示告警个数
     */
    private int promptAlmCount = 0;

    /**
     * 不影响业务告警个数
     */
    private int notReportAlmCount = 0;

    /**
     * 告警等级
     */
    private int topAlmLevel = - 1;

    /**
     * <p>
     * 设置参数exigencealamcount的属性
     * </p>
     *
     * @param exigenceAlmCount int
     */
    public void setExigenceAlmCount(int exigenceAlmCount) {
        // Counts are stored exactly as given. No range or consistency check is made against the
        // other counts or the top level.
        this.exigenceAlmCount = exigenceAlmCount;
    }

    /**
     * <p>
     * 设置参数primaryalmcount的属性
     * </p>
     *
     * @param primaryAlmCount int
     */
    public void setPrimaryAlmCount(int primaryAlmCount) {
        this.primaryAlmCount = primaryAlmCount;
    }

    /**
     * <p>
     * 设置参数Secondaryalmcount的属性
     * </p>
     *
     * @param secondaryAlmCount int
     */
    public void setSecondaryAlmCount(int secondaryAlmCount) {
        this.secondaryAlmCount = secondaryAlmCount;
    }

    /**
     * <p>
     * 设置参数promptalmcount的属性
     * </p>
     *
     * @param promptAlmCount int
     */
    public void setPromptAlmCount(int promptAlmCount) {
        this.promptAlmCount = promptAlmCount;
    }

    /**
     * <p>
     * 设置参数topalmlevel的属性
     * </p>
     *
     * @param topAlmLevel int
     */
    public void setTopAlmLevel(int topAlmLevel) {
        // -1 is the initial value, before any level has been set.
        this.topAlmLevel = topAlmLevel;
    }

    /**
     * <p>
     * 返回参数NEid的属性
     * </p>
     *
     * @return int
     */
    public int getNEID() {
        return neID;
    }

    /**
     * <p>
     * 返回参数exigencealamcount的属性
     * </p>
     *
     * @return int
     */
    public int getExigenceAlmCount() {
        return exigenceAlmCount;
    }

    /**
     * <p>
     * 返回参数primaryalmcount的属性
     * </p>
     *
     * @return int
     */
    public int getPrimaryAlmCount() {
        return primaryAlmCount;
    }

    /**
     * <p>
     * 返回参数secondaryalmcount的属性
     * </p>
     *
     * @return int
     */
    public int getSecondaryAlmCount() {
        return secondaryAlmCount;
    }

    /**
     * <p>
     * 返回参数promptalmcount的属性
     * </p>
     *
     * @return int
     */
    public int getPromptAlmCount() {
        return promptAlmCount;
    }

    /**
     * <p>
     * 返回参数topalmlevel的属性
     * </p>
     *
     * @return int
     */
    public int getTopAlmLevel() {
        return topAlmLevel;
    }

    /**
     * <p>
     * 返回参数notreportalmcount的属性
     * </p>
     *
     * @return int
     */
    public int getNotReportAlmCount() {
        return notReportAlmCount;
    }

    /**
     * <p>
     * 设置参数notreportalmcount的属性
     * </p>
     *
     * @param notReportAlmCount int
     */
    public void setNotReportAlmCount(int notReportAlmCount) {
        // Stored as given, like the other counts.
        this.notReportAlmCount = notReportAlmCount;
    }

}
