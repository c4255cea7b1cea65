package com.huawei.vmf.adapter.panel.support;

/**
 * <p/>
 * get board/chassis back information类
 * <p/>
 */
public interface PanelBackProvider {

    /**
     * 判断是否是背面槽位
     *
     * @param chassisType 机型类型
     * @param slotNumber  槽位号
     * @return 是否是背面槽位
     */
    @Deprecated
    default boolean isSlotBack(String chassisType, int slotNumber) {
        return false;
    }

    /**
     * 判断机型是否存在
     *
     * @param chassisType 机型类型
     * @return 是否存在
     */
    @Deprecated
    default boolean hasChassis(String chassisType) {
        return false;
    }

    /**
     * 判断是否是背面槽位
     *
     * @param devID         网元ID
     * @param deviceVersion 网元版本
     * @param chassisType   机型类型
     * @param slotNumber    槽位号
     * @return 是否是背面槽位
     */
    default boolean isSlotBack(int devID, String deviceVersion, String chassisType, int slotNumber) {
        // Callers that pass device and version fall back to the older two-argument check, so an
        // implementation that overrides only the deprecated method still answers here. With
        // neither overridden, every slot counts as not on the back.
        return isSlotBack(chassisType, slotNumber);
    }

    /**
     * 判断机型是否存在
     *
     * @param devID         网元ID
     * @param deviceVersion 网元版本
     * @param chassisType   机型类型
     * @return 是否存在
     */
    default boolean hasChassis(int devID, String deviceVersion, String chassisType) {
        // Delegates to the deprecated single-argument check. If neither is overridden, every
        // chassis type is reported as unknown.
        return hasChassis(chassisType);
    }


}
