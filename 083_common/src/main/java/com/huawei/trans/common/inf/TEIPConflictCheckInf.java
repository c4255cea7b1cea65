package com.huawei.trans.common.inf;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.util.List;
import java.util.Set;

/**
 * Checks NE IP addresses for conflicts and occupies them.
 */
public interface TEIPConflictCheckInf {

    /**
     * Checks the given IP details for conflicts with the IP addresses already
     * in the system and among themselves.
     *
     * @param iIpDetails IP details to check
     * @return the detected conflicts
     */
    List<Pair<Integer, ErrorInfo>> checkIPConflict(Set<TEEthGne> iIpDetails);

	/**
	 * Reserves the given NE IP addresses and reports the outcome as an operation result.
	 */
	OperResult occupyNEIP(Set<TEEthGne> localEthInfo);

}
