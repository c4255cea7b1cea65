/*
 * Holds one E-Line service's settings as public fields with string defaults, plus its list of
 * logical interfaces, and offers lookups into that list. The two constructors differ only in
 * whether maxPackageLength is given or left at 46. compareTo orders services by the numeric value
 * of serviceID. equals and hashCode compare nine fields and leave out pwenable and arpenable.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能描述 单个E-Line对象
 * 
 */
public class TEElineServiceData implements Comparable {
	/**
	 * 业务索引
	 */
	public String serviceIndex;

	/**
	 * 业务显示标签
	 */
	public String serviceName;

	/**
	 * 业务ID
	 */
	public String serviceID;

	/**
	 * BPDU透传设置,默认为透传
	 */
	public String bpdu = "0";

	/**
	 * 业务关联的PW标识,如果没有，此字段，置0xFFFFFFFF,默认为0xFFFFFFFF
	 */
	public String bearerindex = "4294967295";

	/**
	 * E-Line业务最大包长
	 */
	public int maxPackageLength = 46;

	/**
	 * E-Line业务逻辑口个数,UI不需关注
	 */
	public int logicInfNum = 0;

	/**
	 * E-Line业务逻辑口,UI不需关注
	 */
	public List logicInfList = new ArrayList();

	/**
	 * 虚端口类型,V-UNI
	 */
	public static final int VUNI_INF = 1;

	/**
	 * 虚端口类型,V-NNI
	 */
	public static final int VNNI_INF = 2;

	/**
	 * 业务关联的逻辑口上，vlan标签识别角色。STAG透传 1,,CTAG透传 2,，双标签透传3。默认为STAG透传，UI不需关注。
	 */
	public String servicetagrole = "1";

	/**
	 * PW 老化开启标志，0，关闭，1开启，默认为空
	 */
	public String pwenable = "";

	/**
	 * ARP 老化时间，默认为空
	 */
	public String arpenable = "";

	/**
	 * 功能描述 构造函数
	 * 
	 * @param index
	 *            服务实例索引
	 * @param name
	 *            服务实例标签名
	 * @param serviceid
	 *            服务实例号
	 * @param logicInfNum
	 *            逻辑口数量
	 * @param logicInfList
	 *            逻辑口对象
	 */
	public TEElineServiceData(String index, String name, String serviceid,
			int logicInfNum, List logicInfList) {
		// The caller's list object itself is stored, so later changes to it show here; logicInfNum
		// is stored as given and is not checked against the list's size.
		this.serviceIndex = index;
		this.serviceID = serviceid;
		this.serviceName = name;

		this.logicInfNum = logicInfNum;
		this.logicInfList = logicInfList;

	}
	/**
	 * 功能描述 构造函数，多包长
	 * 
	 * @param index
	 *            服务实例索引
	 * @param name
	 *            服务实例标签名
	 * @param serviceid
	 *            服务实例号
	 * @param maxPackageLength
	 *            最大包长
	 * @param logicInfNum
	 *            逻辑口数量
	 * @param logicInfList
	 *            逻辑口对象
	 */
	public TEElineServiceData(String index, String name, String serviceid,int maxPackageLength,
			int logicInfNum, List logicInfList) {
		this.serviceIndex = index;
		this.serviceID = serviceid;
		this.serviceName = name;
		this.maxPackageLength = maxPackageLength;
		this.logicInfNum = logicInfNum;
		this.logicInfList = logicInfList;

	}


	/**
	 * 功能描述 设置,业务关联的逻辑口上，vlan标签识别角色。
	 * 
	 * @param servicetagrole
	 *            STAG透传 1,,CTAG透传 2,，双标签透传3。默认为STAG透传
	 */
	public void setService(String servicetagrole) {
		// setService changes only servicetagrole.
		this.servicetagrole = servicetagrole;

	}

	/**
	 * 功能描述 设置，BPDU透传设置
	 * 
	 * @param bpdu
	 *            1，丢弃 0，透传
	 */
	public void setBpdu(String bpdu) {
		this.bpdu = bpdu;
	}

	/**
	 * 功能描述 设置 ，业务关联的PW标识，如果没有，此字段，置0xFFFFFFFF
	 * 
	 * @param bearerindex
	 *            业务关联的PW标识，如果没有，此字段，置0xFFFFFFFF
	 */
	public void setBearerIndex(String bearerindex) {
		this.bearerindex = bearerindex;
	}

	/**
	 * 功能描述 获取PW 老化开启标志
	 * 
	 * @return PW 老化开启标志，0，关闭，1开启，默认为空
	 */
	public String getPwEnable() {
		return pwenable;
	}

	/**
	 * 功能描述 设置PW 老化开启标志
	 * 
	 * @param pwenable
	 *            PW 老化开启标志，0，关闭，1开启，默认为空
	 */
	public void setPwEnable(String pwenable) {
		this.pwenable = pwenable;

	}

	/**
	 * 功能描述 获取 ARP 老化时间
	 * 
	 * @return ARP 老化时间，默认为空
	 */
	public String getArpEnable() {
		return arpenable;

	}

	/**
	 * 功能描述 设置ARP 老化时间
	 * 
	 * @param arpenable
	 *            ARP 老化时间，默认为空
	 */
	public void setArpEnable(String arpenable) {
		this.arpenable = arpenable;
	}

	/**
	 * 功能描述 按类型和ID从logic-list上取Logic实例
	 */
	public LogicInf getLogicInfFromList(int type, String id) {

		// A linear scan that returns the first entry matching both type and id; a null id never
		// matches, and each element is cast to LogicInf, so any other element type throws
		// ClassCastException.
		int size = logicInfList.size();
		for (int i = 0; i < size; i++) {
			LogicInf log = (LogicInf) logicInfList.get(i);
			if (log.logicInfType == type && log.logicInfID.equals(id)) {
				return log;
			}
		}
		return null;
	}

	/**
	 * 功能描述 按下标从logic-list上取Logic实例
	 */
	public LogicInf getLogicInfByIndex(int index) {

		LogicInf log = null;
		try {
			// An index outside the list, or an element that is not a LogicInf, is caught and
			// logged, and null is returned instead of an exception.
			log = (LogicInf) logicInfList.get(index);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Get Logic Inf By Index fail!",
					e);
			return null;
		}
		return log;
	}

	/**
	 * 功能描述 比较大小
	 */
	public int compareTo(Object arg0) {
		long tempvar;
		if (!(arg0 instanceof TEElineServiceData)) {
			// Any argument that is not a TEElineServiceData compares as -1.
			return -1;
		}

		TEElineServiceData other = (TEElineServiceData) arg0;

		if (this.serviceID != null && other.serviceID != null) {
			// A null or empty serviceID on either side gives -1, whichever object it belongs to.
			if (serviceID.equals("") || other.serviceID.equals("")) {
				return -1;
			} else {
				// IDs are compared as numbers, not text: "10" against "9" gives 10 - 9 = 1, so 1
				// is returned, while string order would put "10" first. A non-numeric id throws
				// NumberFormatException.
				tempvar = Long.parseLong(serviceID)
						- Long.parseLong(other.serviceID);
				if (tempvar > 0) {
					return 1;
				} else if (tempvar == 0) {
					return 0;
				} else {
					return -1;
				}
			}
		} else {
			return -1;
		}

	}

	/**
	 * 功能描述 重写hashCode
	 */
	public int hashCode() {
		// Uses the same nine fields as equals, so equal objects hash alike; changing pwenable or
		// arpenable affects neither method.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bearerindex == null) ? 0 : bearerindex.hashCode());
		result = prime * result + ((bpdu == null) ? 0 : bpdu.hashCode());
		// The list contributes through List.hashCode, so both element order and the elements' own
		// hashCode affect the result.
		result = prime * result + ((logicInfList == null) ? 0 : logicInfList.hashCode());
		result = prime * result + logicInfNum;
		result = prime * result + maxPackageLength;
		result = prime * result + ((serviceID == null) ? 0 : serviceID.hashCode());
		result = prime * result + ((serviceIndex == null) ? 0 : serviceIndex.hashCode());
		result = prime * result + ((serviceName == null) ? 0 : serviceName.hashCode());
		result = prime * result + ((servicetagrole == null) ? 0 : servicetagrole.hashCode());
		return result;
	}

	/**
	 * 功能描述 重写equal
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass is compared instead of using instanceof, so a subclass instance never equals a
		// base instance.
		if (getClass() != obj.getClass())
			return false;
		TEElineServiceData other = (TEElineServiceData) obj;
		if (bearerindex == null)
		{
			if (other.bearerindex != null)
				return false;
		}
		else if (!bearerindex.equals(other.bearerindex))
			return false;
		if (bpdu == null)
		{
			if (other.bpdu != null)
				return false;
		}
		else if (!bpdu.equals(other.bpdu))
			return false;
		// Lists are compared with List.equals, element by element and in order.
		if (logicInfList == null)
		{
			if (other.logicInfList != null)
				return false;
		}
		else if (!logicInfList.equals(other.logicInfList))
			return false;
		if (logicInfNum != other.logicInfNum)
			return false;
		if (maxPackageLength != other.maxPackageLength)
			return false;
		if (serviceID == null)
		{
			if (other.serviceID != null)
				return false;
		}
		else if (!serviceID.equals(other.serviceID))
			return false;
		if (serviceIndex == null)
		{
			if (other.serviceIndex != null)
				return false;
		}
		else if (!serviceIndex.equals(other.serviceIndex))
			return false;
		if (serviceName == null)
		{
			if (other.serviceName != null)
				return false;
		}
		else if (!serviceName.equals(other.serviceName))
			return false;
		if (servicetagrole == null)
		{
			if (other.servicetagrole != null)
				return false;
		}
		else if (!servicetagrole.equals(other.servicetagrole))
			return false;
		return true;
	}
}
