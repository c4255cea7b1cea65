/*
 * Declares a single lookup from an integer error code to a string.
 */
package com.huawei.core.util.errorcode;

public interface IErrorCodeService {

    String getErrCodeRes(int errCode);

}
