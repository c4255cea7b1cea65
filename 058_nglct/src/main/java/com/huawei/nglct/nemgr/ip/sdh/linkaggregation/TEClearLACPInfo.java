/*
 * Builds the operation description for clearing LACP data on several ports: the first row's slot
 * and board-type name, then every row's port name, all separated by commas.
 */
package com.huawei.nglct.nemgr.ip.sdh.linkaggregation;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

/**
 * Description: 清除LACP信息
 * <p>Function List: 1、构造提示信息
 *
 */
public class TEClearLACPInfo extends TESetLagParams {
	
    /**
     * 获取数据详细描述 
     * @return 槽位、单板名及端口名拼接的描述
     */
	@Override
	public String getDetailDesc() {
		//拼接的相关信息
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		StringBuffer sb = new StringBuffer();
		RowParams[] rowParamses = this.inputData.getBussinessParams().getRowParams();
		int m = rowParamses.length;
		for (int i = 0; i < m; i++) {
			int slotId = Integer.parseInt(rowParamses[i].getParam("slotid").getValue());
			int boardType = mgr.getBoardType(neid, slotId);
			if (i == 0) {
				String boardName = mgr.getBoardTypeName(neid, boardType);
				sb.append(slotId).append("-").append(boardName).append(",");
			}
			int portId = Integer.parseInt(rowParamses[i].getParam("portid").getValue());
			String portName = TELAGUtil.getPortName(portId);
			sb.append(portName).append(",");
		}
		// Drops the trailing comma, so slot 3 with ports 1 and 2 gives
		// "3-<board>,<port1>,<port2>". With no rows the buffer is empty and substring(0, -1)
		// throws.
		return sb.substring(0, sb.length() - 1);
	}
}
