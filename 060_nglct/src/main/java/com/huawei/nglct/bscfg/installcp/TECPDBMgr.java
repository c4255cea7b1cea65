/*
 * Static helpers that read and write NE and circuit pack records through CommonDaoService and log
 * failures through TELogFactory. Lookups by key build a TECircuitPack that carries only the
 * logical NE ID and slot ID and pass it as the composite identifier. The read and delete helpers
 * catch any exception, log it and fall back to null for reads or 0 for the delete, so a null
 * result covers both a missing row and a failed query. The save and update helpers return the
 * DAO's result directly and let its exceptions propagate.
 */
package com.huawei.nglct.bscfg.installcp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TECPDBMgr 
{    
    public static TENEPO getNEPO(int neID)
    {
        TENEPO ne = null;
        try 
        {
            Object neObj = CommonDaoService.getById(TENEPO.class, Integer.valueOf(neID));
            ne = (TENEPO)neObj;
        } 
        catch (Exception e) 
        {
            TELogFactory.getNormalLogger().error("Get TENEPO Fail!",e);
        }
        
        return ne;
    }
    
    public static TECircuitPack getBoardPO(int neID, int slotID) 
    {
        TECircuitPack board = null;
        try 
        {
            // Only the two identifier fields are set on this key object; its other fields stay at
            // their defaults.
            TECircuitPack boardKey = new TECircuitPack();
            boardKey.setLogicNeId(neID);
            boardKey.setSlotId(slotID);
            Object boardObj = CommonDaoService.getById(TECircuitPack.class, boardKey);
            board = (TECircuitPack)boardObj;
        } 
        catch (Exception e) 
        {
            TELogFactory.getNormalLogger().error("Get TECircuitPack Fail!",e);
        }
        return board;
    }

    
    public static List<TECircuitPack> getALLBoardPO(int neID) 
    {
        // The named parameter logicNeId is bound from params. The query returns every board of
        // that NE, or null if it throws.
        String hql = " from TECircuitPack where logicNeId =:logicNeId";
        Map params = new HashMap();
        params.put("logicNeId", neID);
        
        List<TECircuitPack> boardList = null;
        try 
        {
            boardList = (List<TECircuitPack>) CommonDaoService.getListByHql(hql, params);
        } 
        catch (Exception e) 
        {
            TELogFactory.getNormalLogger().error("Get TECircuitPack Fail!",e);
        }
        return boardList;
     }

    public static int delBoardPO(int neID, int slotID) 
    {
        int result = 0;
        try 
        {
            TECircuitPack boardKey = new TECircuitPack();
            boardKey.setLogicNeId(neID);
            boardKey.setSlotId(slotID);
            // The DAO's return value is passed back as is; if the call throws, result keeps its
            // initial 0.
            result = CommonDaoService.deleteById(TECircuitPack.class, boardKey);
        } 
        catch (Exception e) 
        {
            TELogFactory.getNormalLogger().error("Delete TECircuitPack From DB Fail!",e);
        }
        return result;
    }
    
    public static int addBoardPO(TECircuitPack board) 
    {
       return CommonDaoService.save(board);
    }

    /**
     * Saves boards one at a time in list order and returns the first nonzero code from addBoardPO.
     * For example, if the second of three saves returns nonzero, the third is never attempted.
     * Null or empty input returns 0 at once.
     */
    public static int addBoardPOs(List<TECircuitPack> boards) 
    {
        if (null == boards || boards.isEmpty()) 
        {
            return 0;
        }
        
        int size = boards.size();
        for (int i = 0; i < size; i++) 
        {
            int result = addBoardPO(boards.get(i));
            if (result != 0) 
            {
                return result;
            }
        }
        
        return 0;
    }
    
    public static int modifyRemark( TECircuitPack newBoard )
    {
        return CommonDaoService.update(newBoard);
    }
}
