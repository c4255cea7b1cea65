/*
 * Gives callers one common way to get the single list that each implementing request returns from
 * getObjList.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import java.util.List;

public interface AsnMultiNEUtil {
    List<?> getObjList();
}
