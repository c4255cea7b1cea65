/*
 * Describes a PM statistics configuration-file task. It adds a statistic type string to the state
 * held by GenerateCfgFile and reports the PM feature. Two nested enums pair each constant with a
 * fixed string, which val() returns. Equality, hashing and the text form all use the parent's
 * state plus the statistic type. So two tasks that differ only in statistic type stay distinct in
 * hash-based collections.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.trans.common.task.GenerateCfgFile;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * PM统计时使用生产配置文件的模块类
 * 
 */
public class GeneratePMCfgFile extends GenerateCfgFile {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 4963997222807716178L;

    /**
     * PM下载生成配置文件的实例属性
     * 
     */
    public static enum InstanceAttribute {
        /**
         * Each constant keeps the string given to its constructor and returns it unchanged from
         * val().
         */
        PM_MON("monitorstate"), PM_THRESHOLD("threshold"), PM_MON_THRESHOLD("all");

        private String val;

        public String val() {
            return val;
        }

        InstanceAttribute(String val) {
            this.val = val;
        }
    }

    /**
     * 统计类型
     */
    public static enum StatisticType {
        /**
         * Works the same way as InstanceAttribute. The statistic type itself is held by the outer
         * class as a plain String, not as one of these constants.
         */
        SDH_15M("sdh15minute"), SDH_24H("sdh24hour"), SDH_15M_24H("sdhall"), RMON("rmonall");

        private String val;

        public String val() {
            return val;
        }

        StatisticType(String val) {
            this.val = val;
        }
    }

    // 统计类型
    private String statisticType;

    /**
     * PM生成配置文件构造函数
     * 
     * @param transNum 传输次数
     * @param fileOperationType 操作类型
     * @param instanceLevel 下载的性能的类型
     * @param boardInstanceName 所在单板名称
     * @param statisticType 统计类型
     * @param instanceAttribute 实例属性
     */
    public GeneratePMCfgFile(Integer transNum, String fileOperationType, String instanceLevel,
            String boardInstanceName, String statisticType, String instanceAttribute) {
        // The parent constructor stores the other five values; only the statistic type is kept in
        // this class.
        super(transNum, fileOperationType, instanceLevel, boardInstanceName, instanceAttribute);
        this.statisticType = statisticType;
    }

    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Uses a 31-multiplier fold: it starts from the parent's hash and adds the statistic
        // type's hash, counting null as 0.
        result = prime * result + ((statisticType == null) ? 0 : statisticType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The parent comparison runs first. The exact-class check then stops subclasses from
        // comparing equal. A null statistic type matches only another null.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        final GeneratePMCfgFile other = (GeneratePMCfgFile) obj;
        if (statisticType == null) {
            if (other.statisticType != null)
                return false;
        } else if (!statisticType.equals(other.statisticType))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "GeneratePMCfgFile [statisticType=" + statisticType + ", transNum=" + transNum + ", fileOperationType="
                + fileOperationType + ", instanceLevel=" + instanceLevel + ", boardInstanceName=" + boardInstanceName
                + ", instanceAttribute=" + instanceAttribute + "]";
    }

    public GeneratePMCfgFile() {
        super();
    }

    public String getStatisticType() {
        return statisticType;
    }

    public void setStatisticType(String statisticType) {
        this.statisticType = statisticType;
    }

}
