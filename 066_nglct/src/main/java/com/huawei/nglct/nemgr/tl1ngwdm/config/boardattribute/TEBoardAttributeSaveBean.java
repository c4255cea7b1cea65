/*
 * Converts a TL1 board-attribute reply into client rows and adds each slot's display name and its
 * logical and physical board names. convertPartValue sends SLOT-ALL, isFilterRowData flags rows
 * with no provisioned or actual type, and convertParamValue copies reply parts into parameters by
 * name. handleMessage runs the base handling first, which fills outputData, then matches each
 * output row's slotID against a slot report built from the network element's logical and physical
 * board lists. getSlotReportList builds such a report in the instance field slotReportList, which
 * each call clears and returns, so a caller holding an earlier result sees it replaced.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.boardattribute;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nemgr.tl1ngwdm.TETL1NgwdmUtil;
import com.huawei.nglct.nemgr.tl1ngwdm.reportform.TENESlotReport;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

/**
 * 板卡属性查询结果处理类，补充槽位显示名及逻辑、物理板卡名称
 */
public class TEBoardAttributeSaveBean extends TETL1NEExplorerBean
{
    /**
     * 定义板卡是否在位的常量
     */
    private static final int BOARD_IN_POSITION = 1;
    
    /**
     * 定义板卡是否在位的常量
     */
    private static final int BOARD_OUT_POSITION = 0;
    
    // 槽位信息数组
    private ArrayList slotReportList = new ArrayList();
    
	/**
	 * 查询所有槽位，AID固定为SLOT-ALL
	 */
	@Override
	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		// Every part gets SLOT-ALL whatever its name, so one request covers all slots.
		part.setValue("SLOT-ALL");
		return true;
	}
    
    /**
     * 获取网元的逻辑及物理板卡，判断是否在位及板卡类型是否一致，以便后面处理修改配置。
     * 
     * @param logicBoardList
     *            逻辑板卡链表
     * @param physicsBoardList
     *            物理板卡链表
     * @return 按槽位号排序的槽位信息列表
     */
    public ArrayList getSlotReportList(Vector logicBoardList, Vector physicsBoardList)
    {
        // The list is the instance field, cleared on every call so items from a previous call do
        // not remain.
        if (!this.slotReportList.isEmpty())
        {
            this.slotReportList.clear();
        }
        // 判断逻辑板的台位是否有在位信息
        if (null != logicBoardList && logicBoardList.size() > 0)
        {
            int logicListSize = logicBoardList.size();
            for (int i = 0; i < logicListSize; i++)
            {
                TENESlotReport slotReportItem = new TENESlotReport();
                TEBoard board = (TEBoard) logicBoardList.get(i);
                // One item per logical board, carrying its slot, type and name; its physical match
                // is then searched across the whole physical list.
                slotReportItem.setSlotID(board.getSlotID());
                slotReportItem.setLogicBdType(board.getBoardType());
                slotReportItem.setLogicBdName(board.getBoardName());
                if (null != physicsBoardList && physicsBoardList.size() > 0)
                {
                    int phyListSize = physicsBoardList.size();
                    for (int j = 0; j < phyListSize; j++)
                    {
                        TEBoard phyBoard = (TEBoard) physicsBoardList.get(j);
                        
                        // Slots compare as ints; if several physical boards share the slot, the
                        // last one in the list wins because each match overwrites the previous.
                        if (slotReportItem.getSlotID() == phyBoard.getSlotID())
                        {
                            // 槽位和槽位对应的物理板卡类型和物理板卡名称赋值到槽位信息项目中
                            slotReportItem.setPhyBdType(phyBoard.getBoardType());
                            slotReportItem.setPhyBdName(phyBoard.getBoardName());
                        }
                    }
                }
                // 比较逻辑板卡和物理板卡的板卡类型，如果一致，显示在位信息
                
                if (slotReportItem.getLogicBdType() == slotReportItem.getPhyBdType())
                {
                    slotReportItem.setBoardAttr(BOARD_IN_POSITION);
                }
                // 否则，不显示在位信息
                else
                {
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                }
                this.slotReportList.add(slotReportItem);
            }
        }
        /*
         * 判断物理板的台位是否有在位信息 如果逻辑板卡为空，但是物理板卡不为空，（就是说台位上有物理板子，但是没有与之对应的逻辑板子）
         * 为同时收集台位和逻辑板卡和物理板卡信息，在获取数据时加了以下判断。
         */
        if (null != physicsBoardList && physicsBoardList.size() > 0)
        {
            int phyListSize = physicsBoardList.size();
            for (int i = 0; i < phyListSize; i++)
            {
                // This second pass adds slots that have a physical board but no logical one. The
                // search also covers items added earlier in this pass, so a second physical board
                // in the same slot is skipped. Example: logical slots {1,3} and physical slots
                // {3,5} give items for 1, 3 and 5, with slot 5 holding logic type -1, an empty
                // logic name and attribute 0.
                boolean existFlag = false;
                TEBoard phyBoard = (TEBoard) physicsBoardList.get(i);
                
                if (!this.slotReportList.isEmpty())
                {
                    int slotReportSize = slotReportList.size();
                    for (int j = 0; j < slotReportSize; j++)
                    {
                        TENESlotReport tempSlotReport = (TENESlotReport) slotReportList.get(j);
                        if (tempSlotReport.getSlotID() == phyBoard.getSlotID())
                        {
                            existFlag = true;
                            break;
                        }
                    }
                }
                if (!existFlag)
                {
                    TENESlotReport slotReportItem = new TENESlotReport();
                    slotReportItem.setSlotID(phyBoard.getSlotID());
                    // These items set only the physical board name, never a physical board type.
                    slotReportItem.setLogicBdType(-1);
                    slotReportItem.setLogicBdName("");
                    slotReportItem.setPhyBdName(phyBoard.getBoardName());
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                    this.slotReportList.add(slotReportItem);
                }
            }
        }
        
        // 按台位号从小到大排序
        Collections.sort(this.slotReportList);
        // The returned reference is the field itself, not a copy, ordered by TENESlotReport's
        // natural order, which Collections.sort requires the items to provide.
        return this.slotReportList;
    }
    
    /**
     * 槽位列表，根据台位号由小到大排列
     */
    public ArrayList sortSlorReport(ArrayList srcList)
    {
        ArrayList newslotReport = new ArrayList();
        // srcList is sorted in place, so the caller's list is reordered. Then, for each position
        // i, the item with the smallest slot ID from i to the end is appended, item i kept on
        // ties. Example with a slot-ordered sort: [3,1,2] becomes [1,2,3] in place and the result
        // is [1,2,3].
        Collections.sort(srcList);
        if (null != srcList && srcList.size() > 0)
        {
            int srcListSize = srcList.size();
            for (int i = 0; i < srcListSize; i++)
            {
                TENESlotReport tempSlotInfoItem1 = (TENESlotReport) srcList.get(i);
                for (int j = i + 1; j < srcListSize; j++)
                {
                    TENESlotReport tempSlotInfoItem2 = (TENESlotReport) srcList.get(j);
                    if (tempSlotInfoItem1.getSlotID() > tempSlotInfoItem2.getSlotID())
                    {
                        tempSlotInfoItem1 = tempSlotInfoItem2;
                    }
                }
                newslotReport.add(tempSlotInfoItem1);
            }
        }
        return newslotReport;
    }
    
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        Part part = null;
        
        // "slotid" matches the reply's slotID parameter ignoring case; the NM slot number is
        // stored as a decimal string, which handleMessage later parses back with Integer.parseInt.
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            part = (Part) partmap.get("slotID");
            String str = part.getValue();
            int slotid = TETL1CommonUtil.getNMSlotStr(str,this.neid);
            oldParam.setValue(String.valueOf(slotid));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("pst"))
        {
            // Same comma join as the query bean: the PST value, then a comma and SST when SST is
            // non-empty, so "A" and "B" give "A,B".
            part = (Part) partmap.get("PST");            
            String str = part.getValue();
            part = (Part) partmap.get("SST");            
            if (part != null && part.getValue() != null && !part.getValue().equals(""))
            {
                str = str + "," + part.getValue();
            }
            oldParam.setValue(str);
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("sst"))
        {
            // The names below only pick a part, and its value is copied raw without escape
            // processing; provType and neLogicBd both read PROVTYPE, and actType and nePhysicsBd
            // both read ACTTYPE.
            part = (Part) partmap.get("SST");
        }
        if (oldParam.getName().equalsIgnoreCase("neLogicBd"))
        {
            part = (Part) partmap.get("PROVTYPE");
        }
        if (oldParam.getName().equalsIgnoreCase("nePhysicsBd"))
        {
            part = (Part) partmap.get("ACTTYPE");
        }
        if (oldParam.getName().equalsIgnoreCase("provType"))
        {
            part = (Part) partmap.get("PROVTYPE");
        }
        if (oldParam.getName().equalsIgnoreCase("actType"))
        {
            part = (Part) partmap.get("ACTTYPE");
        }
        if (oldParam.getName().equalsIgnoreCase("bdTemp"))
        {
            part = (Part) partmap.get("BDTEMP");
        }
        if (oldParam.getName().equalsIgnoreCase("upTempth"))
        {
            part = (Part) partmap.get("UPTEMPTH");
        }
        if (oldParam.getName().equalsIgnoreCase("downTempth"))
        {
            part = (Part) partmap.get("DOWNTEMPTH");
        }
        if (oldParam.getName().equalsIgnoreCase("sn"))
        {
            part = (Part) partmap.get("SN");
        }
        if (oldParam.getName().equalsIgnoreCase("clei"))
        {
            part = (Part) partmap.get("CLEI");
        }
        if (oldParam.getName().equalsIgnoreCase("partNum"))
        {
            part = (Part) partmap.get("PARTNUM");
        }
        if (oldParam.getName().equalsIgnoreCase("dom"))
        {
            part = (Part) partmap.get("DOM");
        }
        if (oldParam.getName().equalsIgnoreCase("biosEdition"))
        {
            part = (Part) partmap.get("BIOSVER");
        }
        if (oldParam.getName().equalsIgnoreCase("softwareEdition"))
        {
            part = (Part) partmap.get("SWVER");
        }
        if (oldParam.getName().equalsIgnoreCase("fpgaEdition"))
        {
            part = (Part) partmap.get("FPGAVER");
        }
        if (oldParam.getName().equalsIgnoreCase("pcbEdition"))
        {
            part = (Part) partmap.get("PCBVER");
        }
        if (oldParam.getName().equalsIgnoreCase("modVer"))
        {
            part = (Part) partmap.get("MODVER");
        }
        if (oldParam.getName().equalsIgnoreCase("workMode"))
        {
            part = (Part) partmap.get("WORKMODE");
        }
        if (oldParam.getName().equalsIgnoreCase("descr"))
        {
            // descr alone is escaped: its value passes through TETL1CommonUtil.isNull first and
            // then processESC.
            part = (Part) partmap.get("DESCR");
            String value = TETL1CommonUtil.isNull(part.getValue());
            oldParam.setValue(TETL1CommonUtil.processESC(value));
            return oldParam;
        }
        // Any other name, or a missing or null part, falls back to the base conversion.
        if (part != null && part.getValue() != null)
        {
            oldParam.setValue(part.getValue());
            return oldParam;
        }

        return super.convertParamValue(oldParam, partmap);
    }
    
    /**
     * 重写公共TETL1NEExplorerBean的handleMessage方法
     * 
     * @param neid
     *            网元ID
     * @param operationList
     *            Operation数组
     * @param subfunc
     *            子功能信息
     * @param errorCodeList
     *            所有失败返回码列表
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList errorCodeList)
    {
        // The base handling runs first because it fills outputData, which the loop below reads;
        // null is passed as the error code list instead of the caller's list.
        super.handleMessage(neid, operationList, subfunc, null);
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        Vector logicBoardList = ne.getBoardList();
        Vector physicsBoardList = ne.getPhyBoardList();
        
        // The report comes from TETL1NgwdmUtil rather than this class's getSlotReportList; with no
        // items the rows keep only what the base handling produced.
        ArrayList slotReportList = TETL1NgwdmUtil.getSlotReportList(logicBoardList, physicsBoardList);
        if (null == slotReportList || slotReportList.size() <= 0)
        {
            return;
        }
        String showSlotNO = "";
        int size = this.outputData.getBussinessParams().getRowParamList().size();
        for (int i = 0; i < size; i++)
        {
            RowParams outPutRowparams = this.outputData.getBussinessParams().getRowParams(i);
            // Each row's slotID parameter holds the NM slot number written by convertParamValue;
            // it is parsed to an int and mapped to a shelf-slot display name for showSlotID.
            showSlotNO = TETL1CommonUtil.getShelfSlotName(neid, Integer.parseInt(outPutRowparams
                    .getParam("slotID").getValue()));
            outPutRowparams.addParam("showSlotID", showSlotNO);
            int slotReportSize = slotReportList.size();
            for (int j = 0; j < slotReportSize; j++)
            {
                TENESlotReport temtSlotReport = (TENESlotReport) slotReportList.get(j);
                
                // Every report item whose slot equals the row's slot adds its logical and physical
                // board names to the row.
                if (temtSlotReport.getSlotID() == Integer.parseInt(outPutRowparams.getParam(
                        "slotID").getValue()))
                {
                    outPutRowparams.addParam("neLogicBd", temtSlotReport.getLogicBdName());
                    outPutRowparams.addParam("nePhysicsBd", temtSlotReport.getPhyBdName());
                }
                
            }
        }
    }

	@Override
	protected boolean isFilterRowData(HashMap partmap) {
        // Flags the row only when neither PROVTYPE nor ACTTYPE has a value, including when both
        // parts are absent; the query bean instead flags a row only when both parts are present
        // with null values.
        Part srcPart1 = (Part) partmap.get("PROVTYPE");
        Part srcPart2 = (Part) partmap.get("ACTTYPE");
        if (( srcPart2 != null && srcPart2.getValue() != null) || ( srcPart1 != null && srcPart1.getValue() != null))
        {
            return false;
        }
        return true;
	}
}
