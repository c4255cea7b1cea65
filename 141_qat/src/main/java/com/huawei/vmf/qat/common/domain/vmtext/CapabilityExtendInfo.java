package com.huawei.vmf.qat.common.domain.vmtext;

/**
 * Capability extension info of a vmText module. No file sets or reads its content, so it carries no
 * fields.
 */
public class CapabilityExtendInfo {
}
