/*
 * Holds one attachment circuit of a VPLS instance, keyed by instance name and interface name. It
 * carries access-port and hub-mode flags, up-time strings, a state code, and the hub-spoke logical
 * interface type, role and leaf-no-flow flag. The class extends DeployableMO rather than VmfMO.
 * equals, hashCode and toString use only the two key fields together with inherited data. The
 * nested classes give integer codes for logicIFType, logicIFRole and state, but those fields are
 * plain Integers that accept any value.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/*********************************************************************
 * 描述:VPLS AC信息
 ********************************************************************/
public class VplsAc extends DeployableMO {

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.L2VPN;
	}

	private static final long serialVersionUID = 6546145807257065798L;
	
	/*Indexes*/
	public static final String INSTANCE_NAME = "instanceName";
	/**
	 * INSTANCE_NAME and INTERFACE_NAME name the only fields that enter equals and hashCode.
	 */
	public static final String INTERFACE_NAME = "interfaceName";
	
	/**
	 * These are non-key parameters; each constant spells its field name exactly.
	 */
	public static final String ACCESS_PORT = "accessPort";
	public static final String HUB_MODE_ENABLE = "hubModeEnable";
	public static final String LAST_UP_TIME = "lastUpTime";
	public static final String STATE = "state";
	public static final String TOTAL_UP_TIME = "totalUpTime";
	
	/* PE设备上VPLS的HUB-SPOKE方式下，logicIFType取值范围为1-2。 
	   LEAF设备上VPLS的HUB-SPOKE方式下，logicIFType=-1。 
	   非HUB-SPOKE方式下，logicIFType=-1。
	   */
	public static final String LOGIC_IFTYPE = "logicIFType";
	
	/* PE设备上VPLS的HUB-SPOKE方式下，logicIFRole取值范围为1-4。 
	   LEAF设备上VPLS的HUB-SPOKE方式下，logicIFRole取值范围为1-2。 
	   非HUB-SPOKE方式下，logicIFRole取值范围为1-2。
	   */
	public static final String LOGIC_IFROLE = "logicIFRole";
	/* PE设备上VPLS的HUB-SPOKE方式下， LEAF所接入的AC为root或者主备状态的备，不允许LEAF的二层流量由PE转发出去。
	                               = true,OPERATE有效，NMS只读 
	               非HUB-SPOKE方式下，=false OPERATE有效，NMS只读 
	*/
	public static final String LEAF_NO_FLOW = "leafNoFlow";
	
	private Boolean accessPort;
	private Boolean hubModeEnable;
	private String instanceName;
	private String interfaceName;
	/**
	 * Up times are held as raw strings, and nothing here parses them or applies units.
	 */
	private String lastUpTime;
	/**
	 * Holds one of the five STATE_ENUM codes, 0 through 4, but the setter does not check the
	 * value.
	 */
	private Integer state;
	private String totalUpTime;
	/**
	 * The ranges described in the LOGIC_IFTYPE and LOGIC_IFROLE comments depend on device role and
	 * hub-spoke mode, and nothing in this class enforces them.
	 */
	private Integer logicIFType;
	private Integer logicIFRole;
	private Boolean leafNoFlow;
	

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The inherited comparison runs first, and then an exact class match rejects subclass
		// instances.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		VplsAc other = (VplsAc) obj;
		// Two ACs are equal when the inherited state, instance name and interface name all match;
		// state, flags and up times are ignored.
		return Objects.equals(instanceName, other.instanceName)
				&& Objects.equals(interfaceName, other.interfaceName);
	}


	@Override
	public String toString() {
		// Prints devID, vrID and the two keys only, so the text identifies the AC but shows none
		// of its status.
		StringBuilder builder = new StringBuilder();
		builder.append("VplsAc [devID=");
		builder.append(getDevID());
		builder.append(", vrID=");
		builder.append(getVrID());
		builder.append(", instanceName=");
		builder.append(instanceName);
		builder.append(", interfaceName=");
		builder.append(interfaceName);
		builder.append("]");
		return builder.toString();
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		// With both keys null the hash is 31*31*s = 961*s for inherited hash s. Each non-null key
		// adds its own hash after the matching multiply.
		int result = super.hashCode();
		result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
		result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
		return result;
	}

	public Boolean getAccessPort() {
		return accessPort;
	}

	public Boolean getHubModeEnable() {
		return hubModeEnable;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public String getLastUpTime() {
		return lastUpTime;
	}

	public Integer getState() {
		return state;
	}

	public String getTotalUpTime() {
		return totalUpTime;
	}

	public Integer getLogicIFType() {
		return logicIFType;
	}

	public Integer getLogicIFRole() {
		return logicIFRole;
	}

	public Boolean getLeafNoFlow() {
		return leafNoFlow;
	}

	public void setAccessPort(Boolean accessPort) {
		this.accessPort = accessPort;
	}

	public void setHubModeEnable(Boolean hubModeEnable) {
		this.hubModeEnable = hubModeEnable;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public void setLastUpTime(String lastUpTime) {
		this.lastUpTime = lastUpTime;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setTotalUpTime(String totalUpTime) {
		this.totalUpTime = totalUpTime;
	}

	public void setLogicIFType(Integer logicIFType) {
		this.logicIFType = logicIFType;
	}

	public void setLogicIFRole(Integer logicIFRole) {
		this.logicIFRole = logicIFRole;
	}

	public void setLeafNoFlow(Boolean leafNoFlow) {
		this.leafNoFlow = leafNoFlow;
	}

	/*****************以下为枚举值定义********************/
	public static final class LOGIC_IFTYPE_ENUM {
		private static final long serialVersionUID = 1L;
		
		public static final Integer ROOT = 1;// ROOT AC
		public static final Integer LEAF = 2;// LEAF AC
		public static final Integer INVAL = -1;// 非HUB-SPOKE AC
	}
	
	public static final class LOGIC_IFROLE_ENUM {
		private static final long serialVersionUID = 1L;
		
		/**
		 * WORK_PROTECT and INVAL are both -1, so a logicIFRole of -1 cannot tell these two cases
		 * apart.
		 */
		public static final Integer WORK = 1;// 主用
		public static final Integer PROTECT = 2;// 备用
		public static final Integer WORK_PROTECT = -1;// 主备均可（ROOT和LEAF之间备份）
		public static final Integer INVAL = -1;// 非HUB-SPOKE
	}
	
	public static final class STATE_ENUM {
		private static final long serialVersionUID = 1L;
		
		/**
		 * These are the state codes; the Integer field is not checked against them.
		 */
		public static final Integer DOWN = 0;// AC状态为DOWN
		public static final Integer UP = 1;// AC状态为UP
		public static final Integer PLUG_OUT = 2;// AC被拔除
		public static final Integer NOTIFY_DOWN = 3;// AC状态为DOWN
		public static final Integer DOWN_NOTIFY = 4;// AC状态为DOWN
	}
	
}
