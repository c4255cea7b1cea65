/*
 * Groups two ints, pgType and cpType, with two strings that hold port and path lists. The strings
 * are stored exactly as given, and no code here splits, parses or checks them. Their format is
 * therefore set by whoever builds and reads this record.
 */
package sdinfo.pnpdatarecord;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TECircuitPackDescriptionObj::addOdukSpringBoardPort<br>
 */
public class TECircuitPackDescription_addOdukSpringBoardPort {
	/** 保护组类型*/
	public int pgType;
	/** 单板名称*/
	public int cpType;
	/** 端口名称列表字符串*/
	public String portListStr;
	/** 支持的线路名称列表*/
	public String pathListStr;

	/** 获取保护组类型*/
	public int getPgType() {
		return pgType;
	}
	public int getCpType() {
		return cpType;
	}
	public String getPortListStr() {
		return portListStr;
	}
	public String getPathListStr() {
		return pathListStr;
	}
	
	public void setPgType(int pgType) {
		this.pgType = pgType;
	}
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	public void setPortListStr(String portListStr) {
		this.portListStr = portListStr;
	}
	public void setPathListStr(String pathListStr) {
		this.pathListStr = pathListStr;
	}
}
