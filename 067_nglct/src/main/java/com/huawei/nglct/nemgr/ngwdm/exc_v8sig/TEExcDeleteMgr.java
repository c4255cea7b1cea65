/*
 * Deletes cross-connections like TEDeleteEXC, but after the parent's preProcess it renames every
 * row's source, sink and level parameters and returns the parent's result unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v8sig;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ngwdm.exc.TEDeleteEXC;

public class TEExcDeleteMgr extends TEDeleteEXC
{

	protected int preProcess(int neid, RowParams[] rows)
	{
		// The parent runs before the renaming, so it still sees the original parameter names.
		int ret = super.preProcess(neid, rows);
		
		for(RowParams row: rows)
		{
			changeInputKey(row);
		}
		return ret;
	}
	
	/**
	 * Every listed parameter must be present in the row, because each getParam result is used
	 * directly.
	 */
	private void changeInputKey(RowParams row)
	{
		row.getParam("srcSlotID").setName("sourceSlot");
		row.getParam("srcPortNO").setName("sourcePort");
		row.getParam("srcPath").setName("sourcePath");
		
		row.getParam("srcReseredByte").setName("srcReseredByte");//专用参数
		
		row.getParam("snkSlotID").setName("sinkSlot");
		row.getParam("snkPortNO").setName("sinkPort");
		row.getParam("snkPath").setName("sinkPath");
		
		row.getParam("snkReseredByte").setName("snkReseredByte");//专用参数
		
		row.getParam("level").setName("serviceType");
	}
}
