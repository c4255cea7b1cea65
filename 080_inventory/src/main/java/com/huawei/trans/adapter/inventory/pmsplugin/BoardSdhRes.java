/*
 * Supplies board resources for a performance framework, limited to NEs whose product name in the
 * device cache is one of three listed models. For such an NE, getPmsResouceInfoList queries its
 * boards and skips any whose oper status is not BOARD_IS_PHY. It also skips boards with no vendor
 * type or one containing an excluded substring. Each remaining board becomes a PmsInstanceResData.
 * Compared with BoardRes it uses a different type pair, adds a frame part to the ID and writes
 * mib_index as "board=<slot>".
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.trans.adapter.inventory.util.InventoryUtilExtPoint;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class BoardSdhRes implements IFGetPmsResouceInfo
{
    private static final int  BOARD_MAIN_TYPE_ID = 44;// 单板主类型ID
    
    private static final int  BOARD_SUB_TYPE_ID  = 0;// 单板子类型ID
    
    private static final int  BOARD_IS_PHY  = 3;// 实物状态
    
    private static final String CMD_ENV = "ENV:1";
    
    private static final String LINE = "-";
    
    private static final String CMD_SLOT = "board=";
    
    /**
     * Filled once in the static block below and only read afterwards.
     */
    private static final ArrayList<String> supportDevList = new ArrayList<String>();
    
    static
    {
    	supportDevList.add("OSN9800U16");
    	supportDevList.add("OSN9800U32");
    	supportDevList.add("OSN9800U64");
    }
    private final Logger logger = RunLogger.getLogger(getClass());
    
    /**
     * 不需要采集的单板
     */
    private String unUsedBoards = "E124,E208,E212,E302,E401,EC116,EC404,T220E,V1FAN,V1PIU,V1EFI,S1FAN,S1PIU,S1EFI";
    
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList)
    {
    	// Unsupported NEs return before any database query.
    	if (!isSupportDev(neID))
    	{
    		return;
    	}
        
        // 根据网元ID，获取板卡列表
        ArrayList<Integer> lstNEID = new ArrayList<Integer>();
        lstNEID.add(neID);
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            // resList is not null-checked, so it must be non-null whenever at least one board
            // passes the filters below.
            Collection<Board> boardList = dao.queryByNeID(Board.class, lstNEID, false);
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
                if (null == board.getVendorType() || isUnUsed(board.getVendorType()))
                {
                    continue;
                }
                
                // Appended in DAO order after any entries already present.
                resList.add(getPmsResData(board));
            }
            
        }
        catch (VMFException e)
        {
            // Query failures are logged only; the caller gets no exception.
            logger.error("query board by devID failed", e);
        }
        
    }
    
    private boolean isSupportDev(int neID)
    {
    	// The cache result is dereferenced directly, so neID must have an entry in TEDeviceCache.
    	DevSysInfo devSysInfo =  TEDeviceCache.getInstance().getDevice(neID);
    	// Product names must match a listed entry exactly, including case.
    	if ( supportDevList.contains(devSysInfo.getDevProductName()))
    	{
    		return true;
    	}
    	return false;
    }
    
    private boolean isUnUsed(String type)
    {
        // Case-sensitive substring match: any vendor type containing "E124", for example, is
        // excluded.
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
        // Accepts only the (BOARD_MAIN_TYPE_ID, BOARD_SUB_TYPE_ID) pair.
        return BOARD_MAIN_TYPE_ID == mainType && BOARD_SUB_TYPE_ID == subType;
    }
    
    private String getHostName(Board board)
    {    
    	// For slot 3 this yields "board=3".
    	return  CMD_SLOT + board.getSlotID();
    }
    
    // 转换成单板资源
    private PmsInstanceResData getPmsResData(Board board)
    {
        PmsInstanceResData pmsData = new PmsInstanceResData();
        pmsData.setResID(getResID(board));
        pmsData.setResName(getResName(board));
        pmsData.setMainType(BOARD_MAIN_TYPE_ID);
        pmsData.setSubType(BOARD_SUB_TYPE_ID);
        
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
        // For devID 12 and slot 3 this yields "NE=12,FR=0,S=3,CP=-1"; FR is fixed at 0 and CP at
        // -1.
        strRes.append("NE=").append(board.getDevID())
        .append(",FR=").append(0)
        .append(",S=").append(board.getSlotID())
        .append(",CP=").append(-1);
        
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
        
        InventoryUtilExtPoint invUtilExpoint = new InventoryUtilExtPoint(); 
        
        // The board type is looked up once per board.
        String strBoardType =
            invUtilExpoint.queryBoardTypeByInterface(board.getDevID(),
                board.getSlotID());
        
        // 查询网元名称
        String strNeName = InventoryPMSUtil.queryNeName(board.getDevID());
       
        // With NE name "NEa", slot 3 and board type "T1" the result is "NEa-3-T1-ENV:1".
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
        // Only FDN types "S" and "CP" are accepted, so an FDN whose type is FR returns false even
        // though generated IDs contain FR.
        String moType = FDNUtil.getFdnType(fdnInfo);
        if(!"S".equals(moType) && !"CP".equals(moType))
        {
            return false;
        }
        return true;
    }
}
