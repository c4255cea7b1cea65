/*
 * Represents one network element and keeps its board data current by querying the device. The
 * constructor picks the backing implementation by system status: a database-backed
 * TENEInterImpl_PTN outside single status, or an in-memory TENESingleImpl_PTN in single status.
 * Every accessor casts getNeImplInterface to TENEImplInterface_PTN. queryBoard sends four
 * operations in one command and hands the replies, by fixed list position, to the logical board,
 * physical board, NE name and sub-board processors, in that order. In single status, both sending
 * the query and replacing the board list are limited by the last modify time and the query period.
 */
package com.huawei.nglct.nemgr.ptn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TELCTNEImpl;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.login.QueryPortNameRunnable;
import com.huawei.nglct.util.login.TELoginNEManager;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;
import java.util.Vector;

public class TENE_PTN extends TELCTNEImpl
{
	private static final String QX_DES_PATH_MAIN = "conf" + File.separator + "qxdescrib.xml";

	/**
	 * processLogicBoard creates a board only for an activatingFlag part whose value equals this
	 * string; other flag values are ignored.
	 */
	private static final String STATUS_ACTIVE = "3";

	/**
	 * Stamps the current time as the last board modification. In single status,
	 * isCanUpdateBoardList then returns false until more than 1.5 query periods have passed.
	 */
	public void setLastBoardModifyTime()
	{
		TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
		neImpl.setLastBoardModifyTime(System.currentTimeMillis());
	}

    /**
     * Outside single status this always returns true. In single status the time since the last
     * stamp must exceed 1.5 periods: with the 10000 ms default, 14000 ms gives false and 16000 ms
     * gives true. Math.abs makes a stamp in the future count as elapsed time too.
     */
    public boolean isCanUpdateBoardList()
    {
        if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {
            return true;
        }
        TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
        return Math.abs(System.currentTimeMillis() - neImpl.getLastBoardModifyTime()) > 
                (neImpl.getBOARD_QUERY_PERIOD() * 1.5);
    }

	/**
	 * neID is read after super() returns. The period of 1000 * 60 * 5 = 300000 ms is passed only
	 * in the non-single branch; the single-status implementation keeps its own default.
	 */
	public TENE_PTN()
	{
		super();

		if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
		{
			setNeImplInterface(new TENEInterImpl_PTN(neID));

			TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
			neImpl.setBOARD_QUERY_PERIOD(1000 * 60 * 5);
		}
		else 
		{
			setNeImplInterface(new TENESingleImpl_PTN(neID)); 
		}
	}

	/**
	 * The database-backed implementation returns null here, hence the null check. The in-memory
	 * list is cleared in place, so every holder of that Vector sees it emptied before the element
	 * is removed from the login manager.
	 */
	public void afterLogoutNE()
	{
		TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();

		Vector alarmList = neImpl.getAlarmList();
		if (alarmList != null && !alarmList.isEmpty())
		{
			alarmList.clear();
		}

		TELoginNEManager.getInstance().removeNe(this);
	}

	/**
	 * queryBoard runs on every call, but registration with the login manager happens only once,
	 * because the schedule flag set afterwards blocks later registrations.
	 */
	public void initNEData()
	{
		queryBoard();
		if (!neImplInterface.isSchedule())
		{
			TELoginNEManager.getInstance().registerNe(this);
			TELogFactory.getNormalLogger().info("NEname: " + getNEName() + " start boardTimerTask ");
			neImplInterface.setSchedule(true);
		}
	}

	/**
	 * Wraps queryBoard as a TimerTask. It catches every exception because an exception escaping
	 * run ends a java.util.Timer's thread and cancels its later tasks.
	 */
	public class BoardTimerTask extends TimerTask
	{
		@Override
		public void run()
		{
			try
			{
				queryBoard();
			}
			catch (Exception e)
			{
                TELogFactory.getNormalLogger().info("queryboard error.", e);
			}
		}
	}

	/**
	 * Requests existing logic ports only for boards whose type TEConfigurationDataMgr marks as
	 * dynamic-port for this element, passing each such board's slot and type.
	 */
	private void queryLogicPort()
	{
		TENEImplInterface_PTN neImplInterface = (TENEImplInterface_PTN) getNeImplInterface();
		Vector<TEBoard> boardList = neImplInterface.getBoardList();
		int size = boardList.size();
		for (int i = 0; i < size; i++)
		{
			TEBoard board1 = boardList.get(i);
			int boardType = board1.getBoardType();

			if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, boardType))
			{
				int slotId = board1.getSlotID();
				TEQueryLogicPort.queryExistLogicPort(neID, slotId, boardType);
			}
		}
	}

	/**
	 * Returns null when updates are not allowed now or the reply's retCode is nonzero. Otherwise
	 * it returns the list that was sent, whose Operation objects the process methods read replies
	 * from. Positions are fixed: 0 logical boards, 1 physical boards, 2 NE name, 3 sub-boards.
	 */
	private ArrayList sendQueryBoardCmd()
	{
	    if (isCanUpdateBoardList())
	    {
	        Operation oper1 = null;
	        Operation oper2 = null;
	        Operation oper3 = null;
            Operation oper4 = null;
	        ArrayList operationList = new ArrayList();

			try
			{
				// If the factory returns null for the plain command name, the _EX variant is
				// requested instead; the physical board command below uses the same fallback.
				oper1 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_BD");
				if(null == oper1)
				{
				    oper1 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_BD_EX");
				}
				
				oper2 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHY_BD");
				if(null == oper2)
				{
				    oper2 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHY_BD_EX");
				}
				
				oper3 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_NE_NAMEEX");
				oper4 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SUBBD_GET");
				
				operationList.add(oper1.clone());
				operationList.add(oper2.clone());
				operationList.add(oper3.clone());
				operationList.add(oper4);

			}
			catch (Exception e)
			{
				TELogFactory.getNormalLogger().error("query board error", e);
			}

			OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
			if (result.retCode != 0)
			{
				return null;
			}
			
			return operationList;
	    }
	    return null;
	}

	/**
	 * Scans each successful output's parts in order and remembers the latest slotID and boardType.
	 * An activatingFlag part with the active value then builds a board from those remembered
	 * values, so the slot and type parts must come before the flag. Boards are keyed by slot
	 * string, so a later board in the same slot replaces an earlier one.
	 */
	private void processLogicBoard(Operation qBOperation)
	{
        TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
		int j, k;
		Part[] partArr;

		boolean querySucc = false;
		int len, len2;
		int slotID = -1;
		int boardType = -1;
		HashMap queryboardMap = new HashMap();

		ArrayList tmpBoardList = new ArrayList();

		Output[] outputArr = qBOperation.getOutput();
		len = outputArr.length;

		for (j = 0; j < len; j++)
		{
			Output output = outputArr[j];

			if (output.getFault()[0].getCode().equals("0"))
			{
				querySucc = true;
				partArr = output.getPart();
				len2 = partArr.length;
				for (k = 0; k < len2; k++)
				{
					Part part = partArr[k];
					String name = part.getName();
					String value = part.getValue();
					if (name.equals("slotID") && value != null)
					{
						slotID = Integer.parseInt(value);
					}
					else if (name.equals("boardType") && value != null)
					{
						boardType = Integer.parseInt(value);
					}
					else if ("activatingFlag".equals(name) && STATUS_ACTIVE.equals(value))
					{
						TEBoard board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType);

						List unmodifiedCPList = TENEListUtils.getCPTypeList();
						// Boards whose type is in the CP type list skip the port name request;
						// every other active board queues a QueryPortNameRunnable on the login
						// manager's channel.
						if(!unmodifiedCPList.contains(new Integer(boardType)))
						{
							// 查询实际端口名
							TELoginNEManager.getInstance().getChanel().putRequest(
								new QueryPortNameRunnable(neID, slotID, boardType));
						}

						queryboardMap.put(String.valueOf(slotID), board);
						tmpBoardList.add(board);
					}
				}
			}
		}

		Vector<TEBoard> boardList = neImpl.getBoardList();
		// If no output succeeded, the stored board list, the update flag and the logic ports are
		// left as they were.
		if (querySucc)
		{
			// The flag is cleared only when the counts match and every stored board equals some
			// queried board. Stored slots 1 and 2 against queried 1 and 2 give false; against
			// queried 1 and 3 they give true, as does any difference in count.
			if (queryboardMap.size() == boardList.size())
			{
				int i = 0;
				for (i = 0, len = boardList.size(); i < len; i++)
				{
					TEBoard board1 = boardList.get(i);
					if (!queryboardMap.containsValue(board1))
					{
						setBoardUpdateFlag(true);
						break;
					}
				}
				// i reaches len only when the loop ended without a break, meaning every stored
				// board was found.
				if (i >= len)
				{
					setBoardUpdateFlag(false);
				}
			}
			else
			{
				setBoardUpdateFlag(true);
			}

			Vector<TEBoard> tmpBoardVec = new Vector<TEBoard>();
			Iterator<TEBoard> iter = queryboardMap.values().iterator();
			while (iter.hasNext())
			{
				tmpBoardVec.add(iter.next());
			}

			// The sorted replacement is stored only if updates are still allowed; logic ports are
			// queried either way, against whichever list is stored.
			if (isCanUpdateBoardList())
			{
			    Collections.sort(tmpBoardVec);
			    setBoardList(tmpBoardVec);
			}

			queryLogicPort();
		}
		queryboardMap.clear();
	}

	/**
	 * Builds a new physical board list from successful outputs whose part at index 1 is not "0",
	 * then always replaces the stored list, even with an empty one. slotID and boardType are
	 * declared outside the loop, so an output lacking either part reuses the previous output's
	 * value, or -1 for the first.
	 */
	private void processPhyBoard(Operation qBOperation)
	{
        Output[] outputArr;
		int j, k;
		Part[] partArr;

		int len, len2;
		int slotID = -1;
		int boardType = -1;

		// 获取物理单板信息
		Vector<TEBoard> newPhyBoardList = new Vector<TEBoard>();
		outputArr = qBOperation.getOutput();
		len = outputArr.length;
		for (j = 0; j < len; j++)
		{
			Output output = outputArr[j];
			if (!(output.getFault()[0].getCode().equals("0")) || output.getPart(1).getValue().equals("0"))
				continue;
			partArr = output.getPart();
			len2 = partArr.length;
			for (k = 0; k < len2; k++)
			{
				Part part = partArr[k];
				String name = part.getName();
				String value = part.getValue();
				if (name.equals("slotID") && value != null)
				{
					slotID = new Integer(value).intValue();
				}
				else if (name.equals("boardType") && value != null)
				{
					boardType = new Integer(value).intValue();
				}
			}

			TEBoard board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType);
			newPhyBoardList.add(board);
		}
		setPhyBoardList(newPhyBoardList);
	}

	/**
	 * TEDataConverter processes special characters in the reply before parsing. Only the first
	 * output is read. A neName that differs from the stored name replaces it and sets the board
	 * update flag, so a rename alone marks the boards as updated.
	 */
	private void processNEName(Operation qNENameOpeation)
	{
        TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
        
        TEDataConverter.handleSpecialStr(qNENameOpeation);

        Output[] outputArr;
		int k;
		Part[] partArr;

		int len3;

		// 获取网元名称信息
		outputArr = qNENameOpeation.getOutput();
		Output output = outputArr[0];
		if (!(output.getFault()[0].getCode().equals("0")))
		{
			return;
		}

		partArr = output.getPart();
		len3 = partArr.length;
		for (k = 0; k < len3; k++)
		{
			Part part = partArr[k];
			String name = part.getName();
			// The value is trimmed before the comparison, so surrounding spaces in the reply do
			// not count as a rename.
			String value = part.getValue() == null ? null : part.getValue().trim();
			if ((name.equals("neName")) && value != null)
			{
			    // 保存NE Name
			    if (!neImpl.getNeName().equals(value))
			    {
		            setNEName(value.trim());
		            setBoardUpdateFlag(true);
			    }
			}
		}
	}

	/**
	 * Does nothing when sendQueryBoardCmd returns null. Otherwise the indexes below match the
	 * order in which sendQueryBoardCmd added the operations.
	 */
	public void queryBoard()
	{
	    ArrayList operationList = sendQueryBoardCmd();
	    if(operationList == null)
	    {
	        return;
	    }
	    
		processLogicBoard((Operation) operationList.get(0));

		processPhyBoard((Operation) operationList.get(1));

		processNEName((Operation) operationList.get(2));
		
		processSubBoard((Operation) operationList.get(3));
	}

    /**
     * Each successful output names a slot, a sub-board ID and a sub-board type, and parsing
     * expects all three parts to be present and numeric. The sub-board is attached to the board
     * getBoard returns for that slot only if an equal one is not already in its list, so repeated
     * queries do not duplicate sub-boards.
     */
    private void processSubBoard(Operation qSubBoard)
    {
        Output[] outputArr;
        Output output;
        int slotid;
        int sbbdid;
        int sbbdtype;
        TEBoard board;
        TESubBoard subboard;
        int j,len;
        
        outputArr = qSubBoard.getOutput();
        len = outputArr.length;
        for (j = 0; j < len; j++)
        {
            output = outputArr[j];
            if (!(output.getFault()[0].getCode().equals("0")))
            {
                continue;
            }
            slotid = Integer.parseInt(output.getPartValue("slotid"));
            sbbdid = Integer.parseInt(output.getPartValue("subbdid"));
            sbbdtype = Integer.parseInt(output.getPartValue("subbdtype"));
            board = getBoard(slotid);
            //子板在单板下只允许出现一次
            subboard = new TESubBoard(board, neID, sbbdid, sbbdtype);
            if(!board.getSubBoardList().contains(subboard))
            {
                board.addSubBoard(subboard);
            }
        }        
    }

    public void queryAlarm()
	{

	}

	/**
	 * 获取当前的告警容器。
	 * 此方法只有单网元服务器的告警管理有用，多网元服务器的alarmList为null
	 * 
	 * @return 当前最新的告警容器 单网元服务器的告警管理有用，多网元服务器的alarmList为null
	 */
	public Vector getAlarmList()
	{
	    TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
		return neImpl.getAlarmList();
	}

	public Vector<TEBoard> getBoardList()
	{
	    TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
		return neImpl.getBoardList();
	}

	public synchronized Vector<TEBoard> getPhyBoardList()
	{
	    TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
		return neImpl.getPhyBoardList();
	}

	/**
	 * Returns a clone of each stored board in a new Vector, so callers can change the clones
	 * without touching the stored list; if a clone fails, the boards cloned so far are returned.
	 * Being synchronized on this element, it never runs at the same time as setBoardList.
	 */
	public synchronized Vector<TEBoard> getClonedBoardList()
	{
        TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
		Vector<TEBoard> boardList = neImpl.getBoardList();
		Vector<TEBoard> clonedBoardList = new Vector<TEBoard>();
		try
		{
			for (int i = 0; i < boardList.size(); i++)
			{
				clonedBoardList.add((TEBoard) boardList.get(i).clone());
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("The sfid is " + ", program inner error：\n", e);
		}
		return clonedBoardList;
	}

	public synchronized void setBoardList(Vector<TEBoard> newBoardList)
	{
        TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
        neImpl.setBoardList(newBoardList);
	}

	/**
	 * Works like getClonedBoardList but for physical boards, except that an exception from clone
	 * reaches the caller instead of being logged.
	 */
	public synchronized Vector<TEBoard> getClonedPhyBoardList()
	{
        TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
		Vector<TEBoard> phyBoardList = neImpl.getPhyBoardList();
		Vector<TEBoard> clonedBoardList = new Vector<TEBoard>();
		for (int i = 0; i < phyBoardList.size(); i++)
		{
			clonedBoardList.add((TEBoard) phyBoardList.get(i).clone());
		}

		return clonedBoardList;
	}

	public synchronized void setPhyBoardList(Vector<TEBoard> newBoardList)
	{
        TENEImplInterface_PTN neImpl = (TENEImplInterface_PTN) getNeImplInterface();
        neImpl.setPhyBoardList(newBoardList);
	}
	
	
	/**
	 * Returns false when the shown NE version contains "5.58.01" or "5.59.01" after its first
	 * character, as in "V5.59.01"; any other string returns true. Because the test is indexOf <=
	 * 0, a match at index 0 counts the same as no match.
	 */
	public boolean getBibyteVersion()
	{
	    String ver = getShowNEVersion();
	    if(ver.indexOf("5.58.01") <= 0 && ver.indexOf("5.59.01") <= 0)
	    {
	        return true;
	    }
	    return false;
	}
}
