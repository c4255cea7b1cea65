/*
 * Keeps, per NE type, a list of callbacks and tells them when an NE or one of its boards has been
 * deleted. The single instance comes from getInstance, and every public method is synchronized on
 * it, so registration, removal and dispatch never interleave. Dispatch gets the NE's type through
 * TENEListMgr.getNE. If that lookup fails, nothing is notified, so the NE must still be in the
 * list when a delete is reported.
 */
package com.huawei.nglct.nelist.handler;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TENEHandlerMgr
{
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static TENEHandlerMgr instance = null;
    
    /**
     * 以neType为key的Handle回调列表，值为回调接口实现的list
     */
    private Map<Integer, List<TENEHandlerInf>> listenersMap = new HashMap<Integer, List<TENEHandlerInf>>();
    
    private TENEHandlerMgr()
    {
        
    }
    
    public static synchronized TENEHandlerMgr getInstance()
    {
        if(null == instance)
        {
            instance = new TENEHandlerMgr();
        }
        return instance;
    }
    
    /**
     * 为指定网元类型注册删除后处理回调，同一回调只注册一次
     */
    public synchronized boolean registerListener(int neType, TENEHandlerInf listener)
    {
        if(null == listener)
        {
            return false;
        }
        
        // A type's list is created only when its first listener is added, and a whole entry is
        // removed only by unregisterListener, so any list found in the map is non-empty.
        List<TENEHandlerInf> handlerList = listenersMap.get(neType);
        if(null == handlerList)
        {
            handlerList = new ArrayList<TENEHandlerInf>();
            listenersMap.put(neType, handlerList);
        }
        // Duplicates are judged by equals, so registering the same listener twice adds it once and
        // still returns true.
        if(!handlerList.contains(listener))
        {
            handlerList.add(listener);
        }
        
        return true;
    }
    
    /**
     * 移除指定网元类型的全部回调
     */
    public synchronized boolean unregisterListener(int neType)
    {
        // Non-positive types are rejected. A positive type with no entry still returns true, since
        // removing an absent key is harmless.
        if(0 >= neType)
        {
            return false;
        }
        
        listenersMap.remove(neType);
        
        return true;
    }
    
    /**
     * 通知该网元类型的回调：网元已删除
     */
    public synchronized boolean doNEDeleteHandle(int neID)
    {
        // False is returned as soon as no type has any listener, even before neID is checked.
        if(null != listenersMap && !listenersMap.isEmpty())
        {
            if(0 >= neID)
            {
                return false;
            }
            
            TENE neInfo = TENEListMgr.getInstance().getNE(neID);
            if(null == neInfo)
            {
                return false;
            }
            
            // Callbacks run in registration order and their boolean results are ignored. False
            // here means only that this NE's type has no listeners.
            List<TENEHandlerInf> handlerList  = listenersMap.get(neInfo.getNEType());
            if (handlerList == null)
            {
            	return false;
            }
            for(TENEHandlerInf handler : handlerList)
            {
                handler.doAfterNEDeleteHandle(neID);
            }
            
            return true;
        }
        else
        {
            return false;
        }
        
    }
    
    /**
     * 通知该网元类型的回调：板卡已删除
     */
    public synchronized boolean doBoardDeleteHandle(int neID, int slotID, int boardType)
    {
        if(null != listenersMap && !listenersMap.isEmpty())
        {
            if(0 >= neID)
            {
                return false;
            }
            
            TENE neInfo = TENEListMgr.getInstance().getNE(neID);
            if(null == neInfo)
            {
                return false;
            }
            // The board must still be present at slotID. boardType is passed to callbacks as given
            // and is not checked against the board found.
            TEBoard board = neInfo.getBoard(slotID);
            if(null == board)
            {
                return false;
            }
            List<TENEHandlerInf> handlerList = listenersMap.get(neInfo.getNEType());
            // Unlike doNEDeleteHandle, this returns true when the NE's type has no listeners, once
            // the NE and board lookups succeed.
            if (handlerList != null)
            {
            	for(TENEHandlerInf handler : handlerList)
                {
                    handler.doAfterBoardDeleteHandle(neID, slotID, boardType);
                }
            }
            return true;
        }
        else
        {
            return false;
        }
        
    }
    
}
