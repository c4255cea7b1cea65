/*
 * After a successful delete request, removes the matching vport mapping records from the store.
 * One record is built from each request row, and the whole list is deleted in a single call.
 */
package com.huawei.nglct.nemgr.otn.service.vpportmapping;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ngwdm.vportmapping.TEDelVPortMapping;

import java.util.ArrayList;
import java.util.List;

public class TEDelVPortMappingOnV8 extends TEDelVPortMapping {

	@Override
	public void dbprocess() {
		if (outputData==null || outputData.getErrorMessage()==null || inputData == null || inputData.getBussinessParams()==null
				|| inputData.getBussinessParams().getRowParams() == null) {
			return;
		}
		
		// A non-zero error code leaves the stored records untouched.
		if (Integer.parseInt(outputData.getErrorMessage().getErrorcode())!=0) {
			return;
		}

		List<TEPort2TimeSlotGroup> vportList = new ArrayList<TEPort2TimeSlotGroup>(inputData.getBussinessParams()
				.getRowParams().length);
		for (RowParams row : inputData.getBussinessParams().getRowParams()) {
			TEPort2TimeSlotGroup vport = TEVPortMappingDBMgr.getMOPOFromRowForDelete(row);
			vportList.add(vport);
		}
		TEVPortMappingDBMgr.delvportMO(vportList);
	}
}
