/*
 * Attaches a list of port path records to a board type; the accessors read or assign the fields
 * directly.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

import sdinfo.CPPortPathModelRecord;

/**
 * <p>Description: 新建端口路径记录表</p>
 *
 */
public class TECircuitPackDescription_AddPortPathModelRecords {
	
	/**单板类型*/
	public int cpType;
	/**端口路径记录信息*/
	public ArrayList<CPPortPathModelRecord> portPaths;
	public int getCpType() {
		return cpType;
	}
	public ArrayList<CPPortPathModelRecord> getPortPaths() {
		return portPaths;
	}
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	/**
	 * Stores the list by reference, so it is shared with the caller.
	 */
	public void setPortPaths(ArrayList<CPPortPathModelRecord> portPaths) {
		this.portPaths = portPaths;
	}
	
	

}
