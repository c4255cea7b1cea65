package com.huawei.vmf.common.mediation;

/**
 * Adaptable Interface For AppFramwork Object.
 */
public interface IAdaptable {
}
