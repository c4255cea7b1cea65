/*
 * Holds the attributes of an LDP pseudowire label-stack record: instance name and type, PW role,
 * level, type, label, out interface, stored label value, control-word capability and encapsulation
 * type. Each field has a getter and a setter that perform no validation, and the string constants
 * give each field's attribute key. Equality and hashing build on the inherited fields plus nine of
 * the ten local ones, leaving instanceType out. getFeatureName places every instance under the
 * L2VPN feature.
 */
package com.huawei.vmf.adapter.fservice.l2vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * M(VMF)模型 VpwsLdpPwLabelStack类. 说明：vpws的ldp pw标签栈。
 * 
 */
public class VpwsLdpPwLabelStack extends VmfMO {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3810483056032702875L;

	/**
	 * instanceName字段常量：实例名。
	 */
	public static final String INSTANCE_NAME = "instanceName";

	/**
	 * instanceType字段常量：实例类型。
	 */
	public static final String INSTANCE_TYPE = "instanceType";

	/**
	 * pwRole字段常量：PW角色。
	 */
	public static final String PW_ROLE = "pwRole";

	/**
	 * labelStack字段常量：存放标签。
	 */
	public static final String LABEL_STACK = "labelStack";

	/**
	 * level字段常量：层次级别。
	 */
	public static final String LEVEL = "level";

	/**
	 * type字段常量：类型。
	 */
	public static final String TYPE = "type";

	/**
	 * label字段常量：标签类型。
	 */
	public static final String LABEL = "label";

	/**
	 * outInterface字段常量：出接口。
	 */
	public static final String OUTINTERFACE = "outInterface";

	/**
	 * localCtrlWord字段常量：pw业务带控制字能力。
	 */
	public static final String LOCAL_CTRL_WORD = "localCtrlWord";

	/**
	 * encapsulateType字段常量：封装类型。
	 */
	public static final String ENCAPSULATE_TYPE = "encapsulateType";

	/**
	 * instanceName的属性描述：实例名。
	 */
	private String instanceName;

	/**
	 * pwRole的属性描述：PW角色。
	 */
	private Integer pwRole;

	/**
	 * level的属性描述：层次级别。
	 */
	private Long level;

	/**
	 * type的属性描述：类型。
	 */
	private String type;

	/**
	 * label的属性描述：标签类型。
	 */
	private String label;

	/**
	 * outInterface的属性描述：出接口。
	 */
	private String outInterface;

	/**
	 * labelStack的属性描述：存放标签。
	 */
	private Long labelStack;

	/**
	 * localCtrlWord的属性描述：pw业务带控制字能力。
	 */
	private Integer localCtrlWord;

	/**
	 * encapsulateType的属性描述：封装类型。
	 */
	private Integer encapsulateType;

	/**
	 * instanceType的属性描述：实例类型。
	 */
	private Integer instanceType;

	/**
	 * 获取feature名称
	 * 
	 * @return FeatureName
	 */
	public FeatureName getFeatureName() {
		// Returns a fixed value that does not depend on any field contents.
		return FeatureName.L2VPN;
	}

	/**
	 * 重写equals方法
	 * 
	 * @param obj
	 *            Object
	 * @return boolean
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// The checks run in this order: reference identity, the inherited fields via super.equals,
		// the exact runtime class, and then each field through Objects.equals, so two nulls count
		// as equal.
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		// The cast relies on the class check just above.
		VpwsLdpPwLabelStack other = (VpwsLdpPwLabelStack) obj;
		// Nine fields are compared, in the same order hashCode folds them. instanceType is not
		// among them, so two records that differ only in instance type are equal.
		if (!Objects.equals(this.instanceName, other.instanceName)) {
			return false;
		}
		if (!Objects.equals(this.pwRole, other.pwRole)) {
			return false;
		}
		// level is a Long, so Objects.equals compares it by value, never by boxed reference; the
		// same holds for the Integer and other Long fields.
		if (!Objects.equals(this.level, other.level)) {
			return false;
		}
		if (!Objects.equals(this.type, other.type)) {
			return false;
		}
		if (!Objects.equals(this.label, other.label)) {
			return false;
		}
		if (!Objects.equals(this.outInterface, other.outInterface)) {
			return false;
		}
		if (!Objects.equals(this.labelStack, other.labelStack)) {
			return false;
		}
		if (!Objects.equals(this.localCtrlWord, other.localCtrlWord)) {
			return false;
		}
		if (!Objects.equals(this.encapsulateType, other.encapsulateType)) {
			return false;
		}
		// Reached only when every compared field has matched.
		return true;
	}

	/**
	 * 重写hashCode方法
	 * 
	 * @return int
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Mixes the same nine fields as equals, in the same order, so equal objects hash alike.
		// Each step computes result = 31 * result + fieldHash, using 0 for null. With all nine
		// fields null, the result is super.hashCode() times 31 to the ninth power, wrapping on int
		// overflow.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((this.instanceName == null) ? 0 : this.instanceName.hashCode());
		result = prime * result
				+ ((this.pwRole == null) ? 0 : this.pwRole.hashCode());
		result = prime * result
				+ ((this.level == null) ? 0 : this.level.hashCode());
		result = prime * result
				+ ((this.type == null) ? 0 : this.type.hashCode());
		result = prime * result
				+ ((this.label == null) ? 0 : this.label.hashCode());
		result = prime * result
				+ ((this.outInterface == null) ? 0 : this.outInterface.hashCode());
		result = prime * result
				+ ((this.labelStack == null) ? 0 : this.labelStack.hashCode());
		result = prime * result
				+ ((this.localCtrlWord == null) ? 0 : this.localCtrlWord.hashCode());
		result = prime * result + ((this.encapsulateType == null) ? 0
				: this.encapsulateType.hashCode());
		return result;
	}

	/**
	 * 重写toString方法
	 * 
	 * @return String
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Builds "<SimpleName> [devID=..., vrID=..., instanceName=..., ...]" from the inherited
		// device and VR IDs and the nine fields used for equality. Null fields print as "null".
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		builder.append(" [devID=");
		builder.append(this.getDevID());
		builder.append(", vrID=");
		builder.append(this.getVrID());
		builder.append(", instanceName=");
		builder.append(instanceName);
		builder.append(", pwRole=");
		builder.append(pwRole);
		builder.append(", level=");
		builder.append(level);
		builder.append(", type=");
		builder.append(type);
		builder.append(", label=");
		builder.append(label);
		builder.append(", outInterface=");
		builder.append(outInterface);
		builder.append(", labelStack=");
		builder.append(labelStack);
		builder.append(", localCtrlWord=");
		builder.append(localCtrlWord);
		builder.append(", encapsulateType=");
		builder.append(encapsulateType);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * 获取instanceName属性值
	 * 
	 * @return instanceName 属性值 instanceName的属性描述：实例名。
	 */
	public String getInstanceName() {
		return this.instanceName;
	}

	/**
	 * 获取pwRole属性值
	 * 
	 * @return pwRole 属性值 pwRole的属性描述：PW角色。
	 */
	public Integer getPwRole() {
		return this.pwRole;
	}

	/**
	 * 获取level属性值
	 * 
	 * @return level 属性值 level的属性描述：层次级别。
	 */
	public Long getLevel() {
		return this.level;
	}

	/**
	 * 获取type属性值
	 * 
	 * @return type 属性值 type的属性描述：类型。
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * 获取label属性值
	 * 
	 * @return label 属性值 label的属性描述：标签类型。
	 */
	public String getLabel() {
		return this.label;
	}

	/**
	 * 获取outInterface属性值
	 * 
	 * @return outInterface 属性值 outInterface的属性描述：出接口。
	 */
	public String getOutInterface() {
		return this.outInterface;
	}

	/**
	 * 获取labelStack属性值
	 * 
	 * @return labelStack 属性值 labelStack的属性描述：存放标签。
	 */
	public Long getLabelStack() {
		return this.labelStack;
	}

	/**
	 * 获取localCtrlWord属性值
	 * 
	 * @return localCtrlWord 属性值 localCtrlWord的属性描述：pw业务带控制字能力。
	 */
	public Integer getLocalCtrlWord() {
		return this.localCtrlWord;
	}

	/**
	 * 获取encapsulateType属性值
	 * 
	 * @return encapsulateType 属性值 encapsulateType的属性描述：封装类型。
	 */
	public Integer getEncapsulateType() {
		return this.encapsulateType;
	}

	/**
	 * 获取instanceType属性值
	 * 
	 * @return instanceType 属性值 instanceType的属性描述：实例类型。
	 */
	public Integer getInstanceType() {
		return this.instanceType;
	}

	/**
	 * 设置instanceName属性值. instanceName的属性描述：实例名。
	 * 
	 * @param instanceName
	 *            属性值
	 */
	public void setInstanceName(String instanceName) {
		// Setters store the argument as given, with no trimming, range check or null rejection.
		// Changing a compared field on an object already held in a hash-based collection changes
		// its hash.
		this.instanceName = instanceName;
	}

	/**
	 * 设置pwRole属性值. pwRole的属性描述：PW角色。
	 * 
	 * @param pwRole
	 *            属性值
	 */
	public void setPwRole(Integer pwRole) {
		this.pwRole = pwRole;
	}

	/**
	 * 设置level属性值. level的属性描述：层次级别。
	 * 
	 * @param level
	 *            属性值
	 */
	public void setLevel(Long level) {
		this.level = level;
	}

	/**
	 * 设置type属性值. type的属性描述：类型。
	 * 
	 * @param type
	 *            属性值
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 设置label属性值. label的属性描述：标签类型。
	 * 
	 * @param label
	 *            属性值
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * 设置outInterface属性值. outInterface的属性描述：出接口。
	 * 
	 * @param outInterface
	 *            属性值
	 */
	public void setOutInterface(String outInterface) {
		this.outInterface = outInterface;
	}

	/**
	 * 设置labelStack属性值. labelStack的属性描述：存放标签。
	 * 
	 * @param labelStack
	 *            属性值
	 */
	public void setLabelStack(Long labelStack) {
		this.labelStack = labelStack;
	}

	/**
	 * 设置localCtrlWord属性值. localCtrlWord的属性描述：pw业务带控制字能力。
	 * 
	 * @param localCtrlWord
	 *            属性值
	 */
	public void setLocalCtrlWord(Integer localCtrlWord) {
		this.localCtrlWord = localCtrlWord;
	}

	/**
	 * 设置encapsulateType属性值. encapsulateType的属性描述：封装类型。
	 * 
	 * @param encapsulateType
	 *            属性值
	 */
	public void setEncapsulateType(Integer encapsulateType) {
		this.encapsulateType = encapsulateType;
	}

	/**
	 * 设置instanceType属性值. instanceType的属性描述：实例类型。
	 * 
	 * @param instanceType
	 *            属性值
	 */
	public void setInstanceType(Integer instanceType) {
		// Unlike the other setters, changing instanceType leaves equals and hashCode unchanged.
		this.instanceType = instanceType;
	}
}
