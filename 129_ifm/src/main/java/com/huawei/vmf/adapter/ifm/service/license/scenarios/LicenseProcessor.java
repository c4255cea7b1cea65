package com.huawei.vmf.adapter.ifm.service.license.scenarios;

/**
 * A billing scenario that computes its license consumption, checks whether capacity is sufficient,
 * and applies or releases capacity.
 */
public interface LicenseProcessor {
    /**
     * description 获取license计费值
     * @return double
     * visibility public
     */
    double computeConsumeVal();

    /**
     * description check license是否足够
     * @param costNumber 消耗的license值
     * @return boolean license是否足够
     * visibility public
     */
    boolean check(double costNumber);

    /**
     * description 预占/释放license
     * @param costNumber license的值
     * @return boolean 预占成功/释放成功
     * visibility public
     */
    boolean applyOrReleaseCapacity(double costNumber);
}
