/*
 * Builds the list of ports on one NE that orderwire can use, with each port as an availableport
 * row of the form slot-boardname-port. performBussinessProcess stores the NE ID and a fresh output
 * in fields, and getAvaliableBoard reads these fields and fills the output. The boards are walked
 * in ascending slot order. Each board takes one of three paths: IF boards give their port-type
 * lists, F1-capable boards give port 1, and eligible SDH line boards give their logic ports.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/*******************************************************************************
 * Q3工作站-获取指定网元公务电话的可用端口列表SIH
 * 
 * 
 */
public class TEAvailabePortQueryBean implements TENEMgrInterface
{
    /** neID */
    private int neid;

    /** logger */
    private Logger log = TELogFactory.getNormalLogger();

    /** output */
    private Datainterface output;

    /**
     * 公务电话
     * <P>
     * @param neid
     *            网元ID
     * @param subFunc
     *            操作子功能
     * @param inputData
     *            操作入参
     * @param memeryData
     *            上下文参数
     * @param user
     *            用户名
     * @param ipAddress
     *            用户IP地址
     * @return 公务电话
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // These fields are overwritten on each call and must be set before getAvaliableBoard,
        // which reads both.
        this.neid = neid;
        this.output = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        try
        {
            // An unknown NE gives an output that carries only the error message and no business
            // params.
            if (null != neObj)
            {
                getAvaliableBoard();
            }
            else
            {
                this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            }

        }
        catch (Exception e)
        {
        	
            // Rows added before the failure stay in output; only the error message is replaced,
            // and the success code set at the end is never reached.
            this.log.error("Get Avaliable IPA Board Fail!\n", e);
            this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        return this.output;
    }

    /**
     * 获取当前网元所有支持公务电话的板逻辑端口列表
     */
    private void getAvaliableBoard()
    {
    	// 将查询到的逻辑端口逐行加入output
    	RowParams rowparams = null;
    	/**board*/
        TEBoard board = null;
    	int bdType = 0; // bdType boardtype
    	/**slotID*/
    	int slotID = 0;
    	/**port*/
    	int port = 0;
    	String bdName = "";
    	/**cfgDataMgr*/
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        // A fresh params container so that each row appended below belongs to this call's result
        // only.
        output.setBussinessParams(new BussinessParams());
        /**boardList*/
		Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
		/** boardList sort */
		Collections.sort(boardList, new Comparator()
		{
			/**compare*/
			@Override
			public int compare(Object obj1, Object obj2)
			{
				/**board1*/
				TEBoard board1 = (TEBoard) obj1;
				/**board2*/
				TEBoard board2 = (TEBoard) obj2;

				// Ascending slot order makes the rows come out by slot; ties keep the cloned
				// list's order because Collections.sort is stable.
				return Integer.compare(board1.getSlotID(), board2.getSlotID());
			}
		});
        /**size*/
		int size = boardList.size();
        /** ports already added for the current board */
        ArrayList<String> portList0;
        /**isSupport*/
        boolean isSupport;
        /**isNotSupport*/
        boolean isNotSupport;
        /** logic port list of the board */
        ArrayList portList;
        for (int j = 0; j < size; j++)
        {
        	board = (TEBoard) boardList.get(j);
        	
        	bdType = board.getBoardType();
        	slotID = board.getSlotID();
            bdName = cfgDataMgr.getBoardTypeName(neid,bdType);
            // Recreated for each board; it records the ports added by the IF path and the port-1
            // path for that board.
            portList0 = new ArrayList<String>();
            // IF boards: take the orderwire ports, or the ethernet ports if there are none
            if (cfgDataMgr.isIFboard(bdType) && this.filterNotSupport(bdType))
            {
                // The port list of port type 2817 is tried first; only when it is empty is the
                // list of type 1802 used instead.
                @SuppressWarnings("unchecked")
                List<Integer> ifPortList = cfgDataMgr.getPortListFromPortType(neid,bdType, 2817);
                if (ifPortList.isEmpty())
                {
                    ifPortList = cfgDataMgr.getPortListFromPortType(neid,bdType, 1802);
                }
                // loop
                for (int portid : ifPortList)
                {
                    rowparams = new RowParams();
                    // Example: slot 3, board name ABC and port 2 give 3-ABC-2.
                    String availableport = slotID + "-" + bdName + "-" + portid;
                    rowparams.addParam("availableport", availableport);
                    output.getBussinessParams().addRowParams(rowparams);
                    portList0.add(availableport);

                }
            }
            else
            {
                // get avaliable logic port info

                // if private logic port
                isSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(bdType,"TE_FUNC_WEBLCT_ORDERWIRE","ATTR_SUPPORT_ORDERWIRE_F1");
                // Because && binds tighter than ||, a board with the F1 support attribute
                // qualifies in any slot, while the listed types and the CSHNA/CSHU names qualify
                // only in slots 1, 7 or 15.
                if (isSupport || (bdType == 2077 || bdType == 2078 || bdType == 2994 || bdType == 2995 || bdType == 2090
                		|| bdType== 2091 || bdType== 2092 || bdType== 2089 || bdType== 2263 || bdType== 2546 || bdName.indexOf("CSHNA") > -1 || bdName.indexOf("CSHU") > -1) &&
                    (slotID == 7 || slotID == 1 || slotID == 15))
                {
                    // Boards on this path offer exactly one port, numbered 1.
                    port = 1;
                    rowparams = new RowParams();
                    String availableport = slotID + "-" + bdName + "-" + port;
                    rowparams.addParam("availableport", availableport);
                    output.getBussinessParams().addRowParams(rowparams);
                    portList0.add(availableport);
                }
                else
                {
                    isNotSupport = TESpecialAttrMgr.getInstance().isCPNotSupportByType(bdType,"TE_FUNC_WEBLCT_ORDERWIRE","SDH_ATTR_NOTSUPPORT_ORDERWIRE_F1_LINEBD");
                    // The line-board path requires the slot to hold an SDH line board, the type to
                    // be none of 2102, 2423 and 2469, and the not-support attribute to be unset.
                    if (cfgDataMgr.isSDHLineBoard(neid, slotID) && bdType != 2102 && bdType != 2423 && bdType != 2469 && !isNotSupport)
                    {
                        portList = TEQueryLogicPort.getLogicPortList(neid, slotID, bdType);
                        // A null logic-port list means the board contributes no rows.
                        if (null != portList)
                        {
                            // Sorts the ports ascending; the cast below requires every element to
                            // be an Integer.
                            Collections.sort(portList);
                            int portLen = portList.size();
                            for (int portIndex = 0; portIndex < portLen; portIndex++)
                            {
                                boolean continueFlag = false; 
                                port = (Integer) portList.get(portIndex);
                                String availableport = slotID + "-" + bdName + "-" + port;
                                // Scans the ports already recorded for this board from the end; a
                                // match is removed and the port is skipped, so each recorded entry
                                // suppresses at most one repeat.
                                for (int index = portList0.size() - 1; index >= 0; index--)
                                {
                                    if (availableport.equalsIgnoreCase((String) portList0.get(index)))
                                    {
                                        portList0.remove(index);
                                        continueFlag = true;
                                        break;
                                    }
                                }
                                if (continueFlag)
                                {
                                    continue;
                                }
                                rowparams = new RowParams();
                                rowparams.addParam("availableport", availableport);
                                output.getBussinessParams().addRowParams(rowparams);
                            }
                        }
                    }
                }

            }
        }

        // Code 0 marks success and is set only after every board has been processed.
        this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

    }

    /**
     * 过滤硬板 Check every single board
     * 
     * @param boardType
     *            boardType
     * @return true if the board is not filtered out
     */
    private boolean filterNotSupport(int boardType)
    {
    	/**flag*/
        boolean flag = false;
        /**isNotSpflag*/
        boolean isNotSpflag = TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardType,"TE_FUNC_WEBLCT_ORDERWIRE","SDH_ATTR_NOTSUPPORT_ORDERWIRE_F1_HARDBD");
        // Returns true only when the type is not 1032, 1033 or 1175 and the hard-board not-support
        // attribute is unset.
        if ((boardType != 1032)
            && (boardType != 1033)
            && (boardType != 1175)
            && !isNotSpflag)
        {
            flag = true;
        }
        return flag;
    }

     public boolean isNeedOperationlog()
    {
        // This query never writes an operation log.
        return false;
    }
}
