/*
 * Declares add, delete and general execute operations over sets of VmfMO objects, each returning a
 * map from object to ErrorInfo; execute also takes a collection of cache pool names.
 */
package com.huawei.vmf.adapter.ifm.service.inf;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface IConfigService {
	
	public Map<VmfMO, ErrorInfo> executeAdd(Set<? extends VmfMO>[] oldSets);
	
	public Map<VmfMO, ErrorInfo> execute(Set<? extends VmfMO> omCIs2Committ, Set<? extends VmfMO> dbCIs2Committ, Set<? extends VmfMO> oldDbs2Commit, Collection<String> cachePools);

	public Map<VmfMO, ErrorInfo> executeDel(Set<? extends VmfMO>[] oldSets);
}
