/*
 * A log entry whose detail text is simply its operation description.
 */
package com.huawei.nglct.cbb.log;

public class TETL1OperateLogInfo extends TELogInfo
{
   public String getOperateLogDetailes(){
	return this.getOperateDesc();
   }

}
