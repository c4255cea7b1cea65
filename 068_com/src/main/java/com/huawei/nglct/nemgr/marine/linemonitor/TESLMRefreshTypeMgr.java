/*
 * Keeps one process-wide list of per-line refresh settings, each keyed by an NE ID and a line ID,
 * and lets callers add, look up, change, prune and remove them. Every method that touches the list
 * locks on the list object itself. When one method calls another, such as addData calling
 * containsData and getRefreshInfo, or refreshType and the timer methods doing the same, the call
 * re-enters that same monitor, which Java allows. Entries are matched through
 * TELineRefreshInfo.equals against a probe object built from the two IDs. refreshType also starts
 * or ends the entry's timer, while addData only stores the type.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 线路实时数据刷新类型
 */
public class TESLMRefreshTypeMgr {
    
    /**
     * 定时实时刷新定时器未开启
     */
    private static final byte REFRESH_TYPE_STOP = 1;

    /**
     * 定时实时刷新定时器已开启
     */
    private static final byte REFRESH_TYPE_START = 1;

    /**
     * 刷新信息集合
     */
    private List<TELineRefreshInfo> refreshTypeList = new ArrayList<TELineRefreshInfo>();
    
    /**
     * 实例对象
     */
    private static final TESLMRefreshTypeMgr instance = new TESLMRefreshTypeMgr();
    
    /**
     * 私有构造函数
     */
    private TESLMRefreshTypeMgr() {
        
    }
    
    /**
     * 获取单例对象
     * 
     * @return 实例对象
     */
    public static TESLMRefreshTypeMgr getInstance() {
        // The single instance is created eagerly when the class loads, so every caller works on
        // the same list.
        return instance;
    }
    
    /**
     * 判断列表中是否含有某个用户设定的类型
     * <p>如果neID或者lineID小于等于0，则认为线路未登录，直接返回false</p>
     * @param neID 网元ID
     * @param lineID 传输线路ID
     * @return 如果存在返回true，否则返回false
     * @see #containsData(TELineRefreshInfo)
     */
    public boolean containsLine(int neID,int lineID) {//NOPMD
        // An ID of 0 or below is treated as a line that is not logged in, so false comes back
        // without locking or searching the list.
        if(0 >= neID || 0 >= lineID) {
            return false;
        }
        
        // The probe carries only the two IDs, so the lookup depends on equals and not on object
        // identity.
        return containsData(new TELineRefreshInfo(neID, lineID));
    }
    
    /**
     * 判断列表中是否含有
     * @param refreshInfo 
     * @return 如果存在返回true，否则返回false
     */
    private boolean containsData(TELineRefreshInfo refreshInfo) {
        // Locking here also covers calls that arrive through containsLine, which takes no lock
        // itself.
        synchronized(refreshTypeList) {
            //输入参数为null则直接返回false
            if(null == refreshInfo) {
                return false;
            }
            return refreshTypeList.contains(refreshInfo);
        }
        
    }
    
    /**
     * 添加一个线路刷新数据
     * <p>注意，如果neID小于等于0，lineID小于0，则不进行任何操作。</p>
     * @param neID 网元ID
     * @param lineID 传输线路ID
     * @param refreshType 刷新类型
     * @see #containsData(TELineRefreshInfo)
     */
    public void addData(int neID, int lineID, byte refreshType) {
        synchronized(refreshTypeList) {
            //neID 为0时，表示线路非登录状态下，直接返回。
            if(0 >= neID || 0 > lineID) {
                return;
            }
    
            TELineRefreshInfo tmpInfo = new TELineRefreshInfo(neID, lineID, refreshType);
            // If an equal entry already exists, that stored object is updated in place, so addData
            // never appends a second equal entry.
            if(containsData(tmpInfo)) {
                TELineRefreshInfo refreshInfo = getRefreshInfo(neID, lineID);
                // getRefreshInfo returns null when lineID is 0, and in that case nothing is
                // changed.
                if(null != refreshInfo) {
                    refreshInfo.setRefreshType(refreshType);
                }
            } else {
                // New entries go to the end, so the list keeps insertion order and lookups return
                // the first equal entry.
                refreshTypeList.add(tmpInfo);
            }
        }
    }
    
    /**
     * 删除线路实时刷新类型信息
     * 
     * @param neID 网元ID
     * @param lineID 线路ID
     * @return 如果返回true表示成功，false表示失败
     */
    public boolean delData(int neID,int lineID) {//NOPMD
        
        synchronized(refreshTypeList) {        
            if(0>=neID || 0>lineID) {
                return false;
            }
            
            TELineRefreshInfo tmpInfo = new TELineRefreshInfo(neID, lineID);
            
            // remove(Object) drops only the first equal element, and it returns true here because
            // the contains check has just passed.
            if(!refreshTypeList.contains(tmpInfo)) {
                return false;
            }
            
            return refreshTypeList.remove(tmpInfo);
        }
    }
    
    /**
     * 更新线路刷新类型
     * @param neID 网元ID
     * @param lineID 线路ID
     * @param refreshType 
     * @return 如果返回true表示成功，返回false表示失败
     */
    public boolean refreshType(int neID,int lineID, byte refreshType) {//NOPMD
        synchronized(refreshTypeList) {        
            // Same accepted range as addData: neID above 0 and lineID 0 or above; otherwise false.
            if(0>=neID || 0>lineID) {
                return false;
            }
            
            TELineRefreshInfo tmpInfo = 
                    new TELineRefreshInfo(neID, lineID, refreshType);
            // The stored object has to be fetched, because setting the type on the probe would
            // leave the list unchanged.
            if(!containsData(tmpInfo)) {
                return false;
            }
            
            TELineRefreshInfo refreshInfo = getRefreshInfo(neID, lineID);
            if(null == refreshInfo) {
                return false;
            }
            
            refreshInfo.setRefreshType(refreshType);
            
            // Example: a refreshType of 1 equals REFRESH_TYPE_START, so the timer starts; any
            // other value, such as 0, ends it.
            if(REFRESH_TYPE_START == refreshType) {
                refreshInfo.startTimer();
            }
            else {
                refreshInfo.endTimer();
            }
            return true;
        }
    }

    /**
     * 获取线路刷新类型
     * @param neID 网元ID
     * @param lineID 线路ID
     * @return refreshType
     */
    public byte getRefreshType(int neID,int lineID) {//NOPMD
        synchronized(refreshTypeList) {        
            if(0 >= neID || 0 >= lineID) {
                // -1 is returned both for invalid IDs and for a missing entry, so callers cannot
                // tell the two cases apart.
                return -1;
            }
            
            TELineRefreshInfo tmpInfo = new TELineRefreshInfo(neID, lineID);
            
            for (TELineRefreshInfo refreshInfo : refreshTypeList) {
                if(refreshInfo.equals(tmpInfo)) {
                    return refreshInfo.getRefreshType();
                }
            }

            return -1;
        }
    }

    /**
     * 同步网元下传输线路刷新类型数据。
     * <p>刷新类型与当前网元下线路列表保持一致，如果某个传输线路在网元下不存在，则删除。</p>
     * <p>输入的网元ID如果<=0或者传输线路列表为null，则不进行操作</p>
     * <p>网元下的传输线路列表如果为空，则删除该网元的全部刷新类型列表项</p>
     * 
     * @param neID 网元ID
     * @param list 传输线路列表
     */
    public void refreshTypeData(int neID, TIntArrayList list) {//NOPMD
        synchronized(refreshTypeList) {        
            //list或者网元id非法，则直接返回，不进行操作
            if(null == list || 0 >= neID) {
                // A null list or an neID of 0 or below leaves every entry untouched.
                return;
            }
            //如果网元下的所有的传输线路均不存在，则直接清除该网元的数据
            if(list.isEmpty()) {
                // An empty line list means the NE currently has no lines, so every entry for that
                // NE is dropped and entries of other NEs stay.
                for (Iterator<TELineRefreshInfo> it = refreshTypeList.iterator(); it.hasNext();) {
                    if(neID == it.next().getNeID()) {
                        it.remove();
                    }
                }
                return;
            }
            
            // Example: with entries (5,1), (5,2) and (6,1), neID 5 and list [1], only (5,2) is
            // removed.
            Iterator<TELineRefreshInfo> iterator =refreshTypeList.iterator();
            while (iterator.hasNext()) {
                TELineRefreshInfo tmpInto =iterator.next();
                //同步网元下刷新类型数据
                if(neID == tmpInto.getNeID() ) {
                    int lineID = tmpInto.getLineID();
                    if(!list.contains(lineID)) {
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // that list.remove would cause during iteration.
                        iterator.remove();
                    }
                }        
            }
        }
    }

    /**
     * 获取线路刷新数据
     * <p>若neID、lineID小于等于0，返回null</p>
     * @param neID 网元ID
     * @param lineID 线路ID
     * @return 若获取成功则返回线路刷新数据，否则返回null
     * @see #containsLine(int, int)
     */
    public TELineRefreshInfo getRefreshInfo(int neID,int lineID) {//NOPMD
        
        synchronized(refreshTypeList) {
            if(0 >= neID || 0 >= lineID) {
                return null;
            }
                
            TELineRefreshInfo tmpInfo = new TELineRefreshInfo(neID, lineID);
                
            for (TELineRefreshInfo refreshInfo : refreshTypeList) {
                if(refreshInfo.equals(tmpInfo)) {
                    // The stored object itself is returned, so setters called on it change the
                    // shared entry.
                    return refreshInfo;
                }
            }
            
            return null;
        }
    }
    
    /**
     * 开启定时实时刷新任务
     * @param neID 网元ID
     * @param lineID 传输线路ID
     * @return 若开启成功返回true，否则返回false
     */
    public boolean startTimer(int neID,int lineID) {
        synchronized(refreshTypeList) {
            // containsLine first rejects IDs of 0 or below, then the stored entry is fetched so
            // its timer can be started.
            if(containsLine(neID, lineID)) {
                TELineRefreshInfo refreshInfo = getRefreshInfo(neID, lineID);
                if(null==refreshInfo) {
                    return false;
                }
                refreshInfo.startTimer();
                return true;
            }

            return false;
            
        }
    }

    /**
     * 关闭定时实时刷新任务
     * @param neID 网元ID
     * @param lineID 传输线路ID
     * @return 若关闭成功返回true，否则返回false
     */
    public boolean stopTimer(int neID,int lineID) {
        synchronized(refreshTypeList) {
            // Uses the same checks as startTimer, but ends the entry's timer instead.
            if(containsLine(neID, lineID)) {
                TELineRefreshInfo refreshInfo = getRefreshInfo(neID, lineID);
                if(null==refreshInfo) {
                    return false;
                }
                refreshInfo.endTimer();
                return true;
            }

            return false;
        }
    }
    
    /**
     * 获取刷新信息集合
     * @return 刷新信息集合
     */
    public List<TELineRefreshInfo> getLineRefreshInfoList() {
        synchronized(refreshTypeList) {
            // The live list is returned, not a copy, and the lock is released on return, so it
            // does not cover what the caller does with the list afterwards.
            return refreshTypeList;
        }
    }
}
