package com.huawei.vmf.adapter.fservice.brasipv4addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Pool-wide IPv4 address counters for the BRASIPV4ADDRMNG feature. There is no equals or hashCode
 * here, so equality is whatever VmfMO defines, and none of these counters take part unless VmfMO
 * reads them.
 */
public class V4PoolStatistic extends VmfMO {

    /**
     * V4PoolStatistic
     */
    private static final long serialVersionUID = 6546508241540073597L;

    /**
     * Each key string is spelled exactly like the field it names. Renaming a field without
     * renaming its key leaves the two out of step.
     */
    public static final String POOL_NUM = "poolNum";//地址池中地址池总数

    public static final String IDLE_TOTAL_NUM = "idleTotalNum";//地址池中空闲地址总数

    public static final String USED_TOTAL_NUM = "usedTotalNum";//地址池中使用的地址总数

    public static final String CONFLICT_NUM = "conflictNum";//地址池中冲突的地址总数

    public static final String EXCLUDE_NUM = "excludeNum";//地址池中非法的地址总数

    public static final String TOTAL_NUM = "totalNum";//地址总数

    public static final String USED_PERCENT = "usedPercent";//地址池使用率

    /**
     * All counters are boxed Integers. An unset value stays null rather than 0, and unboxing a
     * null one throws NullPointerException.
     */
    private Integer poolNum;

    private Integer idleTotalNum;

    private Integer usedTotalNum;

    private Integer conflictNum;

    private Integer excludeNum;

    private Integer totalNum;

    /**
     * Held as an Integer, so the usage rate can only be a whole number. Nothing here derives it
     * from the used and total counts.
     */
    private Integer usedPercent;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV4ADDRMNG;
    }

    /**
     * @return the poolNum
     */
    public Integer getPoolNum() {
        return poolNum;
    }

    /**
     * @return the idleTotalNum
     */
    public Integer getIdleTotalNum() {
        return idleTotalNum;
    }

    /**
     * @return the usedTotalNum
     */
    public Integer getUsedTotalNum() {
        return usedTotalNum;
    }

    /**
     * @return the conflictNum
     */
    public Integer getConflictNum() {
        return conflictNum;
    }

    /**
     * @return the excludeNum
     */
    public Integer getExcludeNum() {
        return excludeNum;
    }

    /**
     * @return the totalNum
     */
    public Integer getTotalNum() {
        return totalNum;
    }

    /**
     * @return the usedPercent
     */
    public Integer getUsedPercent() {
        return usedPercent;
    }

    /**
     * @param poolNum the poolNum to set
     */
    public void setPoolNum(Integer poolNum) {
        this.poolNum = poolNum;
    }

    /**
     * @param idleTotalNum the idleTotalNum to set
     */
    public void setIdleTotalNum(Integer idleTotalNum) {
        this.idleTotalNum = idleTotalNum;
    }

    /**
     * @param usedTotalNum the usedTotalNum to set
     */
    public void setUsedTotalNum(Integer usedTotalNum) {
        this.usedTotalNum = usedTotalNum;
    }

    /**
     * @param conflictNum the conflictNum to set
     */
    public void setConflictNum(Integer conflictNum) {
        this.conflictNum = conflictNum;
    }

    /**
     * @param excludeNum the excludeNum to set
     */
    public void setExcludeNum(Integer excludeNum) {
        this.excludeNum = excludeNum;
    }

    /**
     * @param totalNum the totalNum to set
     */
    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * @param usedPercent the usedPercent to set
     */
    public void setUsedPercent(Integer usedPercent) {
        this.usedPercent = usedPercent;
    }

}
