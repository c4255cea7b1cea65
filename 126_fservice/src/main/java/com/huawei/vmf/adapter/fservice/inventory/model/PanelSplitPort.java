/*
 * Describes the split ports on one board panel. It holds the panel position, the split type, and a
 * collection of SplitPortInfo entries for the logical ports. Entries can be added in batches with
 * addSplitPortInfos, which creates the list the first time it is needed, or the whole collection
 * can be replaced with setSplitPortInfos. Equality and hashing add only position to the superclass
 * result, so the split type and port entries never affect identity.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 板卡分路面板端口
 *
 */
public class PanelSplitPort extends VmfMO {
    ////// 属性配置 Start
    /**
     * 版本号
     */
    private static final long serialVersionUID = -579928623241846659L;

    /**
     * position
     */
    public static final String POSITION = "position";

    /**
     * splitType
     */
    public static final String SPLIT_TYPE = "splitType";

    /**
     * splitPortInfo
     */
    public static final String SPLIT_PORT_INFO = "splitPortInfo";
    ////// 属性配置 End

    /**
     * 板卡面板的位置
     */
    private String position;

    /**
     * 分路类型
     */
    private String splitType;

    /**
     * 逻辑端口信息
     */
    private Collection<SplitPortInfo> splitPortInfos;

    /**
     * addSplitPortInfos
     *
     * @param splitPortInfos splitPortInfos
     */
    public void addSplitPortInfos(Collection<SplitPortInfo> splitPortInfos) {
        // A null or empty batch returns at once, so the collection stays null if nothing has been
        // added yet.
        if (CollectionUtils.isEmpty(splitPortInfos)) {
            return;
        }

        // The list is created on the first non-empty batch.
        if (null == this.splitPortInfos) {
            this.splitPortInfos = new ArrayList<>();
        }

        // Entries are appended in order and duplicates are kept. After setSplitPortInfos, the
        // additions go into the collection the caller supplied, so that collection must accept
        // additions.
        this.splitPortInfos.addAll(splitPortInfos);
    }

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
     * 重写equals方法，判断两个对象是否相等
     *
     * @param obj obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // Null is rejected here, before the superclass comparison runs.
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // The superclass must agree before position is compared.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        // 强制转换
        PanelSplitPort panelSplitPort = (PanelSplitPort) obj;

        // 根据position判断
        return ObjectUtils.nullSafeEquals(position, panelSplitPort.position);
    }

    /**
     * 重写hashCode方法
     *
     * @return int
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null position adds 0, which matches nullSafeEquals treating two null positions as
        // equal.
        result = prime * result + ((position == null) ? 0 : position.hashCode());

        return result;
    }

    public String getPosition() {
        return position;
    }

    public String getSplitType() {
        return splitType;
    }

    public Collection<SplitPortInfo> getSplitPortInfos() {
        return splitPortInfos;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSplitType(String splitType) {
        this.splitType = splitType;
    }

    /**
     * Stores the caller's collection itself, without copying it, so later changes on either side
     * affect the same collection.
     */
    public void setSplitPortInfos(Collection<SplitPortInfo> splitPortInfos) {
        this.splitPortInfos = splitPortInfos;
    }
}
