/*
 * Static helpers that decide whether a configuration attribute ID applies to a board by looking
 * the board's type up in TEGenCfgDataMgr and asking the returned mode for the attribute. The
 * network-element overloads resolve the element through TENEListMgr, then find the board by slot
 * or take it from a board list. When any of these lookups comes back null they answer false or an
 * empty list. The port overload also requires the attribute to define the given port and path.
 */
package com.huawei.trans.gnlcfg.frame.common;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEGenCfgCommon
{
    /** 该属性相对于1200数在配置文件中的偏移量 */
    public static final int GRADE_OFFSET = 1200;
    
    /**
     * 获取支持该属性的CP
     * @param neid 网元ID
     * @param attrId 属性ID
     * @return List<TEBoard> CP列表
     */
    public static List<TEBoard> getAttrSupportCPs(int neid, String attrId)
    {
        // Boards come from the element's cloned board list, and a board is kept when its type has
        // a mode that knows attrId; an unknown element or a missing board list gives an empty
        // list, never null.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        List<TEBoard> supportCPs = new ArrayList<TEBoard>();
        if (null == neObj)
        {
            return supportCPs;
        }
        Vector<TEBoard> boardList = neObj.getClonedBoardList();
        if (null == boardList)
        {
            return supportCPs;
        }
        
        TEBoard board = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            board = boardList.get(i);
            if (null != TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType())
                && (null != TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType()).getAttrFromId(attrId)))
            {
                supportCPs.add(board);
            }
            
        }
        
        return supportCPs;
    }
    
    /**
     * 获取支持该属性的CP
     * @param neid 网元ID
     * @param attrId 属性ID
     * @param boardList 单板列表
     * @return List<TEBoard> CP列表
     */
    public static List<TEBoard> getAttrSupportCPs(int neid, String attrId, List<TEBoard> boardList)
    {
        // neid only gates the result here: the element must exist, but the boards examined are the
        // caller's list, not that element's own boards.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        List<TEBoard> supportCPs = new ArrayList<TEBoard>();
        if (null == neObj || null == boardList)
        {
            return supportCPs;
        }
        
        TEBoard board = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            board = boardList.get(i);
            if (null != TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType())
                && (null != TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType()).getAttrFromId(attrId)))
            {
                supportCPs.add(board);
            }
            
        }
        
        return supportCPs;
    }
    
    /**
     * 查询属性是否支持此板卡
     * @param neid 网元id
     * @param slotid 槽位id
     * @param attrId 属性id
     * @return boolean true表示支持，false表示不支持
     */
    public static boolean isSupportAttr(int neid, int slotid, String attrId)
    {
        boolean isSupport = false;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            return isSupport;
        }
        TEBoard board = neObj.getBoard(slotid);
        if (null == board)
        {
            return isSupport;
        }
        
        // getGenCfgMode is looked up twice; the first check guards against a board type with no
        // configuration mode before getAttrFromId is called.
        if (null != TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType())
            && null != TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType()).getAttrFromId(attrId))
        {
            isSupport = true;
        }
        
        return isSupport;
    }
    
    /**
     * 查询属性是否支持此板卡类型
     * @param boardType 单板类型
     * @param attrId 属性id
     * @return boolean true表示支持，false表示不支持
     */
    public static boolean isSupportAttr(int boardType, String attrId)
    {
        boolean isSupport = false;
        
        // Works from the board type alone, so no element or slot lookup is needed.
        if (null != TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType)
            && null != TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType).getAttrFromId(attrId))
        {
            isSupport = true;
        }
        
        return isSupport;
    }
    
    /**
     * 查询属性是否支持此端口
     * @param neid 网元id
     * @param slotid 槽位id
     * @param portid 端口号
     * @param pathid 通道号
     * @param attrId 属性id
     * @return boolean true表示支持，false表示不支持
     */
    public static boolean isSupportAttr(int neid, int slotid, int portid, int pathid, String attrId)
    {
        boolean isSupport = false;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            return isSupport;
        }
        TEBoard board = neObj.getBoard(slotid);
        if (null == board)
        {
            return isSupport;
        }
        
        if (null != TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType()))
        {
            TEGenCfgAttribute attribute = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType())
                .getAttrFromId(attrId);
            // Support here needs both the attribute on the board type and a non-null getPort
            // result for this exact port and path pair.
            if (null != attribute && null != attribute.getPort(portid, pathid))
            {
                isSupport = true;
            }
        }
        
        return isSupport;
    }
    
    /**
     * 判断某个属性是否支持该单板<br>
     * @param mo 单板
     * @param attrID 属性ID
     * @return true/false
     */
    public static boolean isSupportAttr(BaseMO mo, String attrID)
    {
        // Only TETransBoard objects are checked, by their type; any other managed object, null
        // included, counts as supporting the attribute.
        if (mo instanceof TETransBoard)
        {
            return TEGenCfgCommon.isSupportAttr(((TETransBoard)mo).getType(), attrID);
        }
        else
        //如果不是单板，则直接返回成功
        {
            return true;
        }
    }
}
