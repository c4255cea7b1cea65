/*
 * Holds one OSPFv3 process as a deployable object: process ID, version, router IDs, VRF name,
 * topology, deploy status and a collection of areas. Lombok generates the accessors, a toString
 * that includes the inherited fields, and equals and hashCode over the inherited identity plus
 * processId and version. The explicit getVersion and no-op setVersion keep the version at code 2,
 * and every instance reports OSPFV3.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.apache.commons.collections4.CollectionUtils;

@Data
@EqualsAndHashCode(callSuper = true, of = {"processId", "version"})
@ToString(callSuper=true)
public class OspfSiteV3 extends DeployableMO {

	private static final long serialVersionUID = 1L;

	public static final String AREASV3 = "areasV3s";

	public static final String VERSION = "version";

	public static final String PROCESS_TOPOLOGY = "processTopology";

	public static final String PROCESS_ID = "processId";

	public static final String EFFECTIVE_ROUTER_ID = "effectiveRouterId";

	public static final String ROUTER_ID = "routerId";

	public static final String VRF_NAME = "vrfName";

	// version
	public static final class VERSIONENUM {
		private static final long serialVersionUID = 1L;
		public static final Integer VERSION_ENUM_3 = 2;
	}

	// area列表
	private Collection<AreaV3> areaV3s;

	// process Id
	private Long processId;

	// 版本
	private Integer version = VERSIONENUM.VERSION_ENUM_3;

	// effective routerId
	private String effectiveRouterId;

	// 配置的routerId
	private String routerId;

	// VRF Name
	private String vrfName;

	private ProcessTopologyV3 processTopologyV3;

	private Integer deployStatus;

	public Integer getVersion() {
		return VERSIONENUM.VERSION_ENUM_3;
	}

	// Ignores its argument, so the version stays code 2.
	public void setVersion(Integer version) {

	}

	// Null or empty input, as commons-collections isEmpty judges it, does nothing. Otherwise the
	// areas are appended to a lazily created ArrayList.
	public void addAreaV3s(Collection<AreaV3> areas) {
		if (CollectionUtils.isEmpty(areas)) {
			return;
		}

		if (null == areaV3s) {
			areaV3s = new ArrayList<AreaV3>();
		}
		this.areaV3s.addAll(areas);
	}

	public FeatureName getFeatureName() {
		return FeatureName.OSPFV3;
	}

}
