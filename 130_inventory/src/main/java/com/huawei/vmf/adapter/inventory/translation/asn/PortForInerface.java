/*
 * Holds a port index and a port name as a value object. Equality and hash code both depend on the
 * two fields, so equal ports match in hash-based collections.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import org.springframework.util.ObjectUtils;

public class PortForInerface {

	//端口index
	private Integer PortID;

	//端口名
	private String PortName;

	//构造函数
	public PortForInerface(){
		PortID = 0;
		PortName = "";
	}

	public PortForInerface(Integer PortID, String PortName){
		this.PortID = PortID;
		this.PortName = PortName;
	}

	//拷贝构造函数
	public PortForInerface(PortForInerface mo){
		// A null source leaves both fields null, not the 0 and empty-string defaults of the
		// no-argument constructor.
		if (mo == null)
		{
			return;
		}
		this.PortID = mo.PortID;
		this.PortName = mo.PortName;
	}



	/*
	 * 重写equals判断函数
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		PortForInerface other = (PortForInerface) obj;
		// nullSafeEquals treats two null fields as equal.
		return ObjectUtils.nullSafeEquals(PortID, other.PortID) && ObjectUtils.nullSafeEquals(PortName, other.PortName);
	}

	/**
	 * 以下全部是get和set函数
	 */
	 public Integer getPortID() {

		 return PortID;
	 }

	 public String getPortName() {

		 return PortName;
	 }

	 public void setPortID(Integer PortID) {

		 this.PortID = PortID;
	 }

	 public void setPortName(String PortName) {

		 this.PortName = PortName;
	 }

	 @Override
	 public int hashCode() {
		 final int prime = 31;
		 int result = 1;
		 // A null field adds 0, which matches equals; with both fields null the hash is 31*31 =
		 // 961.
		 result = prime * result + ((PortID == null) ? 0 : PortID.hashCode());
		 return prime * result + ((PortName == null) ? 0 : PortName.hashCode());
	 }
}
