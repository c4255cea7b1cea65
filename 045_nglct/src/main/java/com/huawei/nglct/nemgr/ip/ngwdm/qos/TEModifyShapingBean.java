/*
 * Builds the detail text of the operation log for shaping changes on a board. It starts with the
 * board name from the first row's slot, then adds a localized entry for each CIR or PIR value
 * present in a row, each tagged with that row's shaping id. Labels come from the per-language qos
 * resource file, and the base log bean calls getDetailInfo with the submitted rows.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEModifyShapingBean extends TECommonWriteLogBean {
	@Override
	protected boolean isSingletonLog() {
		return true;
	}
	
	@Override
	public String getDetailInfo(RowParams[] rParams) {
		StringBuffer strBuf = new StringBuffer();
		
		int rowCount = rParams.length;
		
		// The NE id and slot come from row 0 only, so rParams must not be empty and both values
		// must be numeric.
		int neId = Integer.parseInt(rParams[0].getParam("neId").getValue());
		StringBuffer filePath = new StringBuffer(26);
		filePath.append("ip").append(File.separator).append("ngwdm")
				.append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append(File.separator).append("qos").append(File.separator)
				.append("qosloginres_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neId, filePath);

	    String slotid = rParams[0].getParam("slotid").getValue();
		int slot = Integer.parseInt(slotid);
		strBuf.append(res.getString("board"))
				.append(':')
				.append(TEBoardUtil.getShelfBoardName(neid, slot))
				.append(',');

		// A row with both cir and pri gives two segments; for shapingid 7 this is "<id
		// label>:7,<cir label>:<cir>;<id label>:7,<pir label>:<pri>;".
		for (int i = 0; i < rowCount; i++) {
			if (null != rParams[i].getParam("cir")) {
				String cir = rParams[i].getParam("cir").getValue();
				String shapingid = rParams[i].getParam("shapingid").getValue();
				strBuf.append(res.getString("Shaping_Shapingid"))
						.append(':').append(shapingid).append(',')
						.append(res.getString("car_Cir")).append(':')
						.append(cir).append(';');
			}

			// The pri value is labelled with the car_pir resource key.
			if (null != rParams[i].getParam("pri")) {
				String pri = rParams[i].getParam("pri").getValue();
				String shapingid = rParams[i].getParam("shapingid").getValue();
				strBuf.append(res.getString("Shaping_Shapingid"))
						.append(':').append(shapingid).append(',')
						.append(res.getString("car_pir")).append(':')
						.append(pri).append(';');
			}
		}
        return strBuf.toString();
	}
}
