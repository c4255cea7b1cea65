/*
 * Holds a command number, its string id and two object type ids as public fields; toString prints
 * all four as one labelled line.
 */
package com.huawei.nglct.cbb.log;

public class TEOperCmdType
{
	public int cmd;
	public String cmdSID = null;
	public int objectTID;
	public int objectSubTID;	

	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("TEOperCmdType--");
		sb.append("cmd->").append(this.cmd).append(",  ");
		sb.append("cmdSID->").append(this.cmdSID).append(",  ");
		sb.append("objectTID->").append(this.objectTID).append(",  ");
		sb.append("objectSubTID->").append(this.objectSubTID);
		return sb.toString();
	}
}
