/*
 * Finds which of the four supported DCC transparent-transmission board types are installed on an
 * NE, and in which slots. The constructor seeds one slot-less entry per type. getDccTransBoard
 * then fills slots from the physical boards and drops entries not confirmed by a logical board of
 * the same type in that slot. The list is changed in place and returned, so one instance serves
 * one query.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;

import java.util.ArrayList;
import java.util.Vector;

public class TEDCCTransBoardMgr
{
	private static final int DCCTRANS_CREATE_12SC1 = 1275;
	private static final int DCCTRANS_CREATE_12SC2 = 1262;
	private static final int DCCTRANS_CREATE_11ST2 = 2244;
	private static final int DCCTRANS_CREATE_12ST2 = 3629;
	private static final int[] suppBoard = { DCCTRANS_CREATE_12SC1,
			DCCTRANS_CREATE_12SC2, DCCTRANS_CREATE_11ST2, DCCTRANS_CREATE_12ST2 };
	private final ArrayList dccBoardList = new ArrayList();

	
    public TEDCCTransBoardMgr()
    {
    	for(int i=0;i<suppBoard.length;i++){
    		dccBoardList.add(new TEDCCBoardData("", suppBoard[i]));
    	}
    }

	public ArrayList getDccTransBoard(int neid)
	{
		TENE neObj = TENEListUtils.getNEObj(neid);
		Vector logBoardList = neObj.getBoardList();
		Vector phyBoardList = neObj.getPhyBoardList();

		int countPhy = phyBoardList.size();
		int countLog = logBoardList.size();
		ArrayList tmpDccbdList=new ArrayList();
		// With either board list empty no entry can be confirmed, so all entries are dropped.
		if (countPhy == 0 || countLog == 0) dccBoardList.clear();

		// Assign slots from the physical boards; further boards of the same type get extra entries
		int len = dccBoardList.size();
		// Walking from the end lets remove(i) run without shifting entries still to be visited.
		// For example, physical boards of type 1262 in slots 3 and 5 set that entry's slot to "3"
		// and queue a new ("5", 1262) entry.
		for (int i = len - 1; i >= 0; i--)
		{
			boolean flag = true;
			TEDCCBoardData dccbd = (TEDCCBoardData) dccBoardList.get(i);
			for (int j = 0; j < countPhy; j++)
			{
				int boardType = ((TEBoard) phyBoardList.get(j)).getBoardType();
				if (dccbd.getBdtype() == boardType)
				{
					flag = false;
					if (dccbd.getSlotid().equals("")){
						dccbd.setSlotid(String.valueOf(((TEBoard) phyBoardList
								.get(j)).getSlotID()));
					}else{
						TEDCCBoardData newDccBoard=new TEDCCBoardData(String.valueOf(((TEBoard) phyBoardList
								.get(j)).getSlotID()), boardType);
						tmpDccbdList.add(newDccBoard);
					}

				}
				else if (j == countPhy - 1 && flag)
				{
					// This is reached only at the last physical board when none matched, so each
					// unmatched entry is removed once.
					dccBoardList.remove(i);

				}

			}
		}
		dccBoardList.addAll(tmpDccbdList);

		// Keep only entries whose slot holds a logical board of the same type
		int len1 = dccBoardList.size();
		for (int i = len1 - 1; i >= 0; i--)
		{

			TEDCCBoardData dccbd = (TEDCCBoardData) dccBoardList.get(i);

			for (int j = 0; j < countLog; j++)
			{

				int boardType = ((TEBoard) logBoardList.get(j)).getBoardType();
				int boardSlot = ((TEBoard) logBoardList.get(j)).getSlotID();

				// Every entry left here received a slot in the first pass, so the slot string
				// parses as an int.
				if (Integer.parseInt(dccbd.getSlotid()) == (boardSlot))
				{
					if (dccbd.getBdtype() != boardType)
					{
						dccBoardList.remove(i);
					}
					break;
				}
				else
				{
					if (j == countLog - 1)
					{
						dccBoardList.remove(i);
					}
				}

			}
		}

		return dccBoardList;
	}  

}
