/*
 * Lists those boards of one network element whose board type is in the supported list from
 * TESelfLnMacSptBoardMgr, as rows of slot ID and board name sorted with boartComparator. When the
 * element has the PTN_ATTR_SUPPORT_NMSPORT attribute, one extra row with slot "65535" and name
 * "NMS" is appended after the sorted boards.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 获取板卡信息类<br/>
 *<p>功能描述：[获取板卡信息类]</p>
 */
public class TEGetSfMacBoardBean extends TENEExplorerBean {

	/**
	 * 支持的板卡列表
	 */
	private List<TEBoard> selfMacBoardList = new ArrayList<TEBoard>();

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// 判断网元是否支持NMS端口
		boolean isSupport = TESpecialAttrMgr.getInstance().isNESupport(neid,
				"TE_FUNC_MSTP_CFG_ETHER_ELAN", "PTN_ATTR_SUPPORT_NMSPORT");
		// 取得当前网元的对象
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		// 取得网元支持板卡类型对应表
		TESelfLnMacSptBoardMgr sptBoard = TESelfLnMacSptBoardMgr
				.getInstance(neid);
		// 取得网元上的板卡列表
		Vector<com.huawei.nglct.nelist.TEBoard> boardList = neObj
				.getBoardList();
		// 根据板类型取得对应板卡列表
		List<Integer> sptBoardList = sptBoard.getSupportBoardList(neid);

		// 查询板卡是否能让用户选择。
		TEBoard board = null;
		// Boards are matched by board type alone, so every board of a supported type appears,
		// including several of the same type.
		int len = boardList.size();
		for (int i = 0; i < len; i++) {
			board = boardList.get(i);
			int boardType = board.getBoardType();

			if (sptBoardList.contains(boardType)) {

				selfMacBoardList.add(board);

			}
		}

		// 返回值：复合参数
		outputData = new Datainterface();
		BussinessParams bussinessParam = new BussinessParams();

		// Output order comes from boartComparator, not from the element's board order.
		Collections.sort(selfMacBoardList, new boartComparator());

		// 将board塞入到select中

		for (Iterator<TEBoard> iter = selfMacBoardList.iterator(); iter
				.hasNext();) {
			TEBoard temBoard = (TEBoard) iter.next();

			// 将board信息塞入复合参数
			RowParams rowparam = new RowParams();
			// The slot ID is written as a decimal string.
			rowparam.addParam("slotid", Integer.valueOf(temBoard.getSlotID())
					.toString());
			rowparam.addParam("boardName", temBoard.getBoardName());
			bussinessParam.addRowParams(rowparam);

		}

		// Added after sorting, so the NMS row is always last.
		if (isSupport) {
			RowParams rowparam = new RowParams();
			rowparam.addParam("slotid", "65535");
			rowparam.addParam("boardName", "NMS");
			bussinessParam.addRowParams(rowparam);
		}
		outputData.setBussinessParams(bussinessParam);
		return outputData;
	}

	@Override
	public boolean isNeedOperationlog()
	{
		return false;
	}
	
}
