/*
 * Declares one check that takes a set of Interface objects and returns a list pairing Interface
 * values with ErrorInfo values.
 */
package com.huawei.trans.common.inf;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.List;
import java.util.Set;

public interface TECheckIfmIPAddrInf {

    List<Pair<Interface, ErrorInfo>> checkInterfaceIPExists(Set<Interface> ifs);
}
