/*
 * The four possible outcomes of a second-authentication check.
 */
package com.huawei.vmf.qat.service.domain.dangerousoper;

public enum SecondAuthCheckResultType {
    NEED, NOTNEED, PROHIBIT, ERROR
}
