package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * One destination route within a static FRR setup. Each entry carries its own VRF, master and
 * slave interfaces, and next hops next to the destination IP.
 */
public class StaticFrrIpRouteTable extends VmfMO {
	
	/**
	 * Changing this value makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 6500786860067729291L;
	
	/**
	 * Keys exist only for these four fields. The next-hop fields have no key constant.
	 */
	public static final String VRF_NAME = "vrfName";
	public static final String IF_NAME_MASTER = "ifNameMaster";
	public static final String IF_NAME_SLAVE = "ifNameSlave";
	public static final String DEST_IP = "destIp";
	
	
	private String vrfName;
	private String ifNameMaster;
	private String ifNameSlave;
	private String destIp;
	private String nextHopMaster;
	private String nextHopSlave;

	

	/**
	 * Compares six fields, including both next hops. hashCode uses only four of them, which is
	 * allowed because objects that are equal still hash alike; it only means entries that differ
	 * just by next hop share a hash bucket.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		StaticFrrIpRouteTable other = (StaticFrrIpRouteTable) obj;
		return Objects.equals(vrfName, other.vrfName)
				&& Objects.equals(ifNameMaster, other.ifNameMaster)
				&& Objects.equals(ifNameSlave, other.ifNameSlave)
				&& Objects.equals(nextHopMaster, other.nextHopMaster)
				&& Objects.equals(nextHopSlave, other.nextHopSlave)
				&& Objects.equals(destIp, other.destIp);
	}

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.L3VPN;
	}

	/**
	 * Leaves out the next hops that equals checks. The hash therefore stays the same when only a
	 * next hop changes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
		result = prime * result +
				((ifNameMaster == null) ? 0 : ifNameMaster.hashCode());
		result = prime * result +
				((ifNameSlave == null) ? 0 : ifNameSlave.hashCode());
		result = prime * result + ((destIp == null) ? 0 : destIp.hashCode());
		return result;
	}

	/**
	 * The next hops are not printed, so two entries that differ only there look identical in logs.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("StaticFrrIpRouteTable [devID=");
		builder.append(getDevID());
		builder.append(", vrID=");
		builder.append(getVrID());
		builder.append(", vrfName=");
		builder.append(vrfName);
		builder.append(", ifNameMaster=");
		builder.append(ifNameMaster);
		builder.append(", ifNameSlave=");
		builder.append(ifNameSlave);
		builder.append(", destIp=");
		builder.append(destIp);
		builder.append("]");
		return builder.toString();
	}

	/**
	  * 获取 destIp 的值
	  * @return 返回 destIp 的值
	  */
	public String getDestIp() {
		return destIp;
	}

	/**
	  * 获取 ifNameMaster 的值
	  * @return 返回 ifNameMaster 的值
	  */
	public String getIfNameMaster() {
		return ifNameMaster;
	}

	/**
	  * 获取 ifNameSlave 的值
	  * @return 返回 ifNameSlave 的值
	  */
	public String getIfNameSlave() {
		return ifNameSlave;
	}

	/**
	  * 获取 vrfName 的值
	  * @return 返回 vrfName 的值
	  */
	public String getVrfName() {
		return vrfName;
	}

	
	/**
	  * 获取 nextHopMaster 的值
	  * @return 返回 nextHopMaster 的值
	  */
	public String getNextHopMaster() {
		return nextHopMaster;
	}

	/**
	  * 获取 nextHopSlave 的值
	  * @return 返回 nextHopSlave 的值
	  */
	public String getNextHopSlave() {
		return nextHopSlave;
	}

	
	/**
	  * 设置 destIp 的值
	  * @param destIp destIp 的值
	  */
	public void setDestIp(String destIp) {
		this.destIp = destIp;
	}

	/**
	  * 设置 ifNameMaster 的值
	  * @param ifNameMaster ifNameMaster 的值
	  */
	public void setIfNameMaster(String ifNameMaster) {
		this.ifNameMaster = ifNameMaster;
	}

	/**
	  * 设置 ifNameSlave 的值
	  * @param ifNameSlave ifNameSlave 的值
	  */
	public void setIfNameSlave(String ifNameSlave) {
		this.ifNameSlave = ifNameSlave;
	}

	
	/**
	  * 设置 vrfName 的值
	  * @param vrfName vrfName 的值
	  */
	public void setVrfName(String vrfName) {
		this.vrfName = vrfName;
	}

	
	/**
	  * 设置 nextHopMaster 的值
	  * @param nextHopMaster nextHopMaster 的值
	  */
	public void setNextHopMaster(String nextHopMaster) {
		this.nextHopMaster = nextHopMaster;
	}

	
	/**
	  * 设置 nextHopSlave 的值
	  * @param nextHopSlave nextHopSlave 的值
	  */
	public void setNextHopSlave(String nextHopSlave) {
		this.nextHopSlave = nextHopSlave;
	}
	
	

}
