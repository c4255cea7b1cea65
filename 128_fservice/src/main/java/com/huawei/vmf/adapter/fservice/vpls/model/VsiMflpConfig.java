/*
 * Holds per-VSI settings for loop detection based on MAC flapping: detection cycle and loop count,
 * the reaction, block recovery time, suppression cycles and retries. It is a deployable object
 * reported under the MFLP feature. Its identity is the inherited one plus the VSI name, so the
 * numeric settings never affect equality, hashing or the string form. Setters store values as
 * given, without range checks.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VsiMflpConfig extends DeployableMO {

    private static final long serialVersionUID = -954331492508843207L;

    // 对设备行为的抑制次数
    public static final String CYCLES = "cycles";

    // 重试次数
    public static final String RETRY_TIMES = "retryTimes";

    // 用户配置二层环路状态机处于Block状态后的恢复时间
    // 恢复后自动进入初始状态
    public static final String BLOCK_TIME = "blockTime";

    // 检测次数
    public static final String LOOP_TIMES = "loopTimes";

    // 对于二层环路要采取的动作
    public static final String ACTION = "action";

    // 检测周期
    public static final String DETECT_CYCLE = "detectCycle";

    // CE面向VPLS实例名
    public static final String VSI_NAME = "vsiName";

    private Long cycles;

    private Long retryTimes;

    private Long blockTime;

    private Long loopTimes;

    /**
     * action is an Integer, while the other numeric settings are Longs.
     */
    private Integer action;

    private Long detectCycle;

    private String vsiName;

    /**
     * 二层环路检测动作枚举值
     */
    public static final class ACTION_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * Action codes: 1 is alarm and 2 is block.
         */
        public static final Integer ALARM = 1;

        public static final Integer BLOCK = 2;

    }

    /**
     * Compares only identity, the inherited check, the exact class and the VSI name. Two configs
     * for one VSI with different timings therefore count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        VsiMflpConfig other = (VsiMflpConfig) obj;
        return Objects.equals(this.vsiName, other.vsiName);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MFLP;
    }

    /**
     * Shows device, VR, VSI name and deploy status, and omits every detection setting.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VsiMflpConfig [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vsiName=");
        builder.append(vsiName);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    /**
     * Folds the VSI name into the inherited hash with 31, using the same fields as equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (vsiName == null ? 0 : vsiName.hashCode());
        return result;
    }

    public Integer getAction() {
        return this.action;
    }

    public Long getBlockTime() {
        return this.blockTime;
    }

    public Long getCycles() {
        return this.cycles;
    }

    public Long getDetectCycle() {
        return this.detectCycle;
    }

    public Long getLoopTimes() {
        return this.loopTimes;
    }

    public Long getRetryTimes() {
        return this.retryTimes;
    }

    public String getVsiName() {
        return this.vsiName;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setBlockTime(Long blockTime) {
        this.blockTime = blockTime;
    }

    public void setCycles(Long cycles) {
        this.cycles = cycles;
    }

    public void setDetectCycle(Long detectCycle) {
        this.detectCycle = detectCycle;
    }

    public void setLoopTimes(Long loopTimes) {
        this.loopTimes = loopTimes;
    }

    public void setRetryTimes(Long retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
    }

}
