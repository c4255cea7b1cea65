/*
 * Builds the list of SDH cross-connect boards for the NE. When the input asks for it, the list
 * also gets an E1 priority port list. For 1+1 and linear MS protection, each board's port string
 * is cut down to the ports not yet used, through one shared routine that rewrites the board in
 * place and reports whether no port is left.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_u2kv1r2c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHBoardResource;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SDHXC列表获取
 * 
 */
public class TEGetAvaliableSDHXCBoard extends
		com.huawei.nglct.nemgr.sdh.sdhconfig.TEGetAvaliableSDHXCBoard {

    @Override
    public Datainterface constructsdhBoardList(ArrayList BoardList) {
        Datainterface tmpData = super.constructsdhBoardList(BoardList);

        //输入含ise1pri参数时，附加E1优先级端口列表
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        // Only row 0 is checked, and only for the presence of ise1pri; its value is ignored.
        Param param = rowParams.getParam("ise1pri");
        if (null != param) {
            rowParams = new RowParams();
            param = new Param("e1priportlist", "");
            rowParams.addParam(param);
            tmpData.getBussinessParams().addRowParams(rowParams);

            // Each queried port becomes one option of the e1priportlist param, which is already
            // attached to the output row.
            Set<String> e1PriPortSet = TESDHUtil.queryIFE1Enable(neid);
            Iterator<String> iter = e1PriPortSet.iterator();
            while (iter.hasNext()) {
                param.addOption(new Option(iter.next()));
            }
        }

        return tmpData;
    }

	@Override
	public boolean is1Plus1BoradPort(TESDHBoardResource board,
			Map<Integer, List<String>> if1Plus1UsedPortMap) {
		int soltID = board.getSlotID();
		List<String> portList = if1Plus1UsedPortMap.get(soltID);
		String portString = board.getPortString();
		// Rebuilds the comma list, keeping only ports not in this slot's used list; e.g. "1,2,3"
		// with used ["2"] becomes "1,3".
		String[] boardPorts = portString.split(",");
		portString = "";
		for (String item : boardPorts) {
			if (!containsPort(portList, item)) {
				if (portString.equals("")) {
					portString = item;
				} else {
					portString += ("," + item);
				}
			}
		}
		board.setPortString(portString);
		// True means every port is used, so the board has none to offer; the board's port string
		// is replaced in both cases.
		return portString.equals("");

	}

	@Override
	public boolean isLinearMSBoradPort(TESDHBoardResource board,
			Map<Integer, List<String>> linearUsedPortMap) {
		// Linear MS uses the same check against its own used-port map.
		return is1Plus1BoradPort(board, linearUsedPortMap);
	}

}
