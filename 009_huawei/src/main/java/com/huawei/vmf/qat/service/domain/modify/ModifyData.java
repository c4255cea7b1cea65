/*
 * A mutable holder for a modify operation's data: two lists of commit MOs, the queried MOs and the
 * feature configuration infos. Every field starts as null, and each getter returns the list
 * exactly as it was set.
 */
package com.huawei.vmf.qat.service.domain.modify;

import com.huawei.vmf.qat.service.domain.feature.FeatureConfigInfos;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public class ModifyData {
	private List<LightMO> allCommitMOs;
	private List<LightMO> logCommitMOs;
	private List<FeatureConfigInfos> featureConfigInfoList;
	private List<LightMO> queryMos;

	public List<LightMO> getLogCommitMOs() {
		return logCommitMOs;
	}

	public List<LightMO> getAllCommitMOs() {
		return allCommitMOs;
	}

	public List<LightMO> getQueryMos() {
		return queryMos;
	}

	public List<FeatureConfigInfos> getFeatureConfigInfoList() {
		return featureConfigInfoList;
	}

	public void setLogCommitMOs(List<LightMO> logCommitMOs) {
		this.logCommitMOs = logCommitMOs;
	}

	public void setAllCommitMOs(List<LightMO> allCommitMOs) {
		this.allCommitMOs = allCommitMOs;
	}

	public void setQueryMos(List<LightMO> queryMos) {
		this.queryMos = queryMos;
	}

	public void setFeatureConfigInfoList(
			List<FeatureConfigInfos> featureConfigInfoList) {
		this.featureConfigInfoList = featureConfigInfoList;
	}
}
