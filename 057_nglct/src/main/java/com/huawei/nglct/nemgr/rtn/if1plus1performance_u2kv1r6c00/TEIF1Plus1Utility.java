/*
 * Shared helpers for the IF 1+1 protection performance beans. It holds the fixed port, the five
 * event IDs that every query sends, the SCC slot lookup, and the reading of peid and group ID out
 * of a returned record string.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1performance_u2kv1r6c00;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;

import java.util.List;

public final class TEIF1Plus1Utility {

	public static final String DEFAULT_PORT = "1";
	
	public static final String PG_IF_BBE = "15370";

	public static final String PG_IF_ES = "15371";

	public static final String PG_IF_SES = "15372";

	public static final String PG_IF_CSES = "15373";

	public static final String PG_IF_UAS = "15374";
	
	public static final String[] eventArray = { PG_IF_BBE, PG_IF_ES,
			PG_IF_SES, PG_IF_CSES, PG_IF_UAS };
	
	/**
	 * Description: 取得NE的SCC槽位
	 * 
	 * @param neid
	 *            NE的id
	 * @return SCC所在槽位，找不到时返回1
	 */
	public static int getSCCSlot(int neid)
	{
		TEBoard board = null;
		List fbTypeList = null;
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		List boardList = ne.getBoardList();
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		int size = boardList.size();
		// Boards are checked in list order, and the first one whose supported function blocks
		// include type 26 wins. An element with no boards, or with no such board, gets slot 1.
		for (int i = 0; i < size; i++)
		{
			board = (TEBoard) boardList.get(i);
			fbTypeList = mgr.getBoardSupportFBTypeList(neid, board
					.getBoardType());
			//26为SCC功能块类型
			if (fbTypeList.contains(Integer.valueOf(26)))
			{
				return board.getSlotID();
			}
		}
		return 1;
	}
	
	/**
	 * Reads the four bytes at offsets 6 to 9 of the record's default-charset bytes. A record
	 * shorter than 10 bytes makes System.arraycopy throw IndexOutOfBoundsException.
	 */
	public static int getGroupId(String record)
	{
		byte[] bValue = record.getBytes();
		byte[] bTmp = new byte[4];
		System.arraycopy(bValue, 6, bTmp, 0, 4);
		return IOStreamConvertor.readPositiveInt(bTmp, 0);
	}

	/**
	 * Works like getGroupId but reads bytes 0 to 3, so the record needs at least 4 bytes.
	 */
	public static int getPeid(String record)
	{
		byte[] bValue = record.getBytes();
		byte[] bTmp = new byte[4];
		System.arraycopy(bValue, 0, bTmp, 0, 4);
		return IOStreamConvertor.readPositiveInt(bTmp, 0);
	}
}
