/*
 * Result of one script operation on one NE module, ordered by neID and then by moduleID.
 */
package com.huawei.nglct.cbb.script;

public class TEScriptOperationResult implements Comparable
{
    public int neID;

    public int moduleID;

    public int errorCode;

	@Override
	public int compareTo(Object o) {
        TEScriptOperationResult another = (TEScriptOperationResult)o;
        // Subtraction gives the sign; for example, (1,5) compared with (1,9) returns -4.
        if (this.neID != another.neID)
        {
            return this.neID - another.neID;
        }
        else
        {
            return this.moduleID - another.moduleID;
        }
	}
}
