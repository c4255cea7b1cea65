/*
 * Holds one port type on a device: its type ID and name, with total and occupied counts, as an MO
 * subclass. Identity rests on the inherited MO equality plus the type ID and name. The two counts
 * are plain data carried alongside.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.view;

import com.huawei.uflight.neframe.mo.MO;

import java.util.Objects;

public class PortResourceView extends MO {
	private static final long serialVersionUID = -4124345542220754382L;

	private Integer portTypeID;

	private String portTypeName;

	private Integer totalCount;

	private Integer occupiedCount;

	/**
	 * The MO check runs before the type test, so MO.equals decides first. totalCount and
	 * occupiedCount are ignored, so two views whose counts differ still compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (!(obj instanceof PortResourceView)) {
			return false;
		}
		PortResourceView other = (PortResourceView) obj;

		return Objects.equals(portTypeID, other.portTypeID) && Objects.equals(portTypeName, other.portTypeName);
	}

	/**
	 * Folds the same two fields that equals compares onto the MO hash, so equal views get equal
	 * hashes; a null field adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((portTypeID == null) ? 0 : portTypeID.hashCode());
		result = prime * result + ((portTypeName == null) ? 0 : portTypeName.hashCode());
		return result;
	}

	/**
	 * Prints devID, the type ID and the type name in single quotes, for example
	 * PortResourceView{devID = 5, portTypeID = 2, portTypeName = 'GE'}; the counts are left out.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.getClass().getSimpleName());
		builder.append("{devID = ");
		builder.append(this.getDevID());
		builder.append(", portTypeID = ");
		builder.append(portTypeID);
		builder.append(", portTypeName = '");
		builder.append(portTypeName);
		builder.append("\'}");
		return builder.toString();
	}

	public Integer getPortTypeID() {
		return portTypeID;
	}

	public String getPortTypeName() {
		return portTypeName;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public Integer getOccupiedCount() {
		return occupiedCount;
	}

	public void setPortTypeID(Integer portTypeID) {
		this.portTypeID = portTypeID;
	}

	public void setPortTypeName(String portTypeName) {
		this.portTypeName = portTypeName;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public void setOccupiedCount(Integer occupiedCount) {
		this.occupiedCount = occupiedCount;
	}

}
