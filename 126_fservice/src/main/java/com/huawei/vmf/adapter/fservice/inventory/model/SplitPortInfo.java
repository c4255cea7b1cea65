/*
 * Managed object for one logical port on a split panel port: position names the board panel,
 * splitPosition the split on it, and portName the logical port name. The string constants hold the
 * property names of these fields. equals and hashCode build on the superclass and on the two
 * positions only, so two objects that differ only in portName count as the same port.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.ObjectUtils;

/**
 * 分路面板端口下的逻辑端口信息: keyed by the panel position and the split position
 */
public class SplitPortInfo extends VmfMO {
    ////// 属性配置 Start
    /**
     * 版本号
     */
    private static final long serialVersionUID = 2318851043349630917L;

    /**
     * position
     */
    public static final String POSITION = "position";

    /**
     * splitPosition
     */
    public static final String SPLIT_POSITION = "splitPosition";

    /**
     * portName
     */
    public static final String PORT_NAME = "portName";
    ////// 属性配置 End

    /**
     * 所属板卡面板的位置
     */
    private String position;

    /**
     * 分路位置
     */
    private String splitPosition;

    /**
     * 逻辑端口名称
     */
    private String portName;

    /**
     * 获取FeatureName
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * Identity is the panel position plus the split position; portName is not compared.
     *
     * @param obj obj
     * @return boolean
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
        SplitPortInfo other = (SplitPortInfo) obj;
        // nullSafeEquals treats two nulls as equal, so objects with neither position set still
        // match when their superclass parts match.
        return ObjectUtils.nullSafeEquals(position, other.position)
            && ObjectUtils.nullSafeEquals(splitPosition, other.splitPosition);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: with position set and splitPosition null, the result is 31 * (31 * superHash +
        // position.hashCode()).
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        result = prime * result + ((splitPosition == null) ? 0 : splitPosition.hashCode());
        return result;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSplitPosition() {
        return splitPosition;
    }

    public void setSplitPosition(String splitPosition) {
        this.splitPosition = splitPosition;
    }

    public String getPortName() {
        return portName;
    }

    /**
     * Changing portName leaves equals and hashCode unchanged, unlike the two position setters.
     */
    public void setPortName(String portName) {
        this.portName = portName;
    }
}
