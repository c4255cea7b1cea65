/*
 * Supplies board resources for a network element to a performance framework. getPmsResouceInfoList
 * queries the NE's boards through the default DAO. It keeps boards whose oper status equals
 * BOARD_IS_PHY and whose vendor type is present and matches none of the excluded substrings. It
 * appends one PmsInstanceResData per kept board, carrying an FDN-style ID, a dash-joined name and
 * a mib_index extended attribute. isSupportType and isServiceFDN answer the framework's checks on
 * type pairs and FDNs.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.trans.adapter.inventory.util.InventoryUtilExtPoint;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class BoardRes implements IFGetPmsResouceInfo
{
    private static final int  BOARD_MAIN_TYPE_ID = 42;// 单板主类型ID
    
    private static final int  BOARD_SUB_TYPE_ID  = 8;// 单板子类型ID
    
    private static final int  BOARD_IS_PHY  = 3;// 实物状态
    
    private static final String CMD_ENV = "ENV:1";
    
    private static final String LINE = "-";
    
    private static final String CMD_SLOT = "slot-shelf0/";
    
    private final Logger logger = RunLogger.getLogger(getClass());
    
    /**
     * 不需要采集的单板
     */
    private String unUsedBoards = "V1FAN,V1PIU,V1EFI";
    
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList)
    {
        if (null == resList)
        {
            resList = new ArrayList<PmsInstanceResData>();
        }
        
        // 根据网元ID，获取板卡列表
        ArrayList<Integer> lstNEID = new ArrayList<Integer>();
        lstNEID.add(neID);
        
        // The DAO is fetched on every call; the query below asks for all boards of this single NE.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            Collection<Board> boardList = dao.queryByNeID(Board.class, lstNEID, false);
            // No boards for the NE leaves the list unchanged.
            if (CollectionUtils.isEmpty(boardList))
            {
                return;
            }
            
            for (Board board : boardList)
            {
                // 判断板卡是否为实物状态
                if (board.getOperStatus() != BOARD_IS_PHY)
                {
                    continue;
                }
                // The null check must come first because isUnUsed calls indexOf on the type and
                // would throw on null.
                if (null == board.getVendorType() || isUnUsed(board.getVendorType()))
                {
                    continue;
                }
                
                // Boards are appended in DAO order after any entries already in the list.
                resList.add(getPmsResData(board));
            }
            
        }
        catch (VMFException e)
        {
            // A failed query is only logged, so the caller sees no exception and gets no entries
            // for this NE.
            logger.error("query board by devID failed", e);
        }
        
    }
    
    private boolean isUnUsed(String type)
    {
        // Matching is by case-sensitive substring, so a vendor type such as "XV1PIU2" is excluded
        // because it contains "V1PIU".
        String[] checkers = unUsedBoards.split(",");
        for (String checker : checkers)
        {
            if (type.indexOf(checker) >= 0)
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * PMS框架询问特定类型的数据是否可以获取
     */
    public boolean isSupportType(int mainType, int subType)
    {
        // Only the pair (BOARD_MAIN_TYPE_ID, BOARD_SUB_TYPE_ID) is accepted; any other combination
        // returns false.
        return BOARD_MAIN_TYPE_ID == mainType && BOARD_SUB_TYPE_ID == subType;
    }
    
    private String getHostName(Board board)
    {    
    	// For slot 5 this gives "slot-shelf0/5".
    	String strRes = CMD_SLOT + board.getSlotID();

        return strRes;
    }
    
    // 转换成单板资源
    private PmsInstanceResData getPmsResData(Board board)
    {
        PmsInstanceResData pmsData = new PmsInstanceResData();
        pmsData.setResID(getResID(board));
        pmsData.setResName(getResName(board));
        pmsData.setMainType(BOARD_MAIN_TYPE_ID);
        pmsData.setSubType(BOARD_SUB_TYPE_ID);
        
        // The mib_index attribute holds the slot path from getHostName.
        pmsData.setExtendAtrributer("mib_index", getHostName(board));
        return pmsData;
    }
    
    /**
     * 获取特定类型的fdn
     * @param board
     * @return
     */
    public String getResID(Board board)
    {
        StringBuilder strRes = new StringBuilder();
        // For devID 12 and slot 5 this yields "NE=12,S=5,CP=-1"; CP is always -1 here.
        strRes.append("NE=").append(board.getDevID()).append(",S=").append(board.getSlotID()).append(",CP=").append(-1);
        
        return strRes.toString();
    }
    
    /**
     * 获取特定类型的名称
     * @param board
     * @return
     */
    private String getResName(Board board)
    {
        StringBuilder strRes = new StringBuilder();
        
        // A new helper is created for each board, and the board-type lookup is made per board.
        InventoryUtilExtPoint invUtilExpoint = new InventoryUtilExtPoint(); 
        
        String strBoardType =
            invUtilExpoint.queryBoardTypeByInterface(board.getDevID(),
                board.getSlotID());
        
        // 查询网元名称
        String strNeName = InventoryPMSUtil.queryNeName(board.getDevID());
       
        // With NE name "NEa", slot 5 and board type "T1" the result is "NEa-5-T1-ENV:1"; a null
        // name or type is appended as the text "null".
        strRes.append(strNeName)
        // 网元名称
            .append(LINE)// 增加分割线
            .append(board.getSlotID())
            .append(LINE)// 加分割线
            .append(strBoardType)
            .append(LINE)// 加分割线
            .append(CMD_ENV);
        
        return strRes.toString();
    }
    
    public boolean isServiceFDN(String fdnInfo)
    {
        if(StringUtil.isEmpty(fdnInfo))
        {
            return false;
        }
        // Only FDNs whose type from FDNUtil.getFdnType is exactly "S" or "CP" count; null, empty
        // or any other type returns false.
        String moType = FDNUtil.getFdnType(fdnInfo);
        if(!"S".equals(moType) && !"CP".equals(moType))
        {
            return false;
        }
        return true;
    }
}
