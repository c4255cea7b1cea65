/*
 * Hands out and frees per-NE XCID and PGID numbers, kept in in-memory byte flag arrays where 1
 * means used and 0 means free. The first time an NE is accessed, its arrays are built from that
 * NE's TEWDMEXC rows via TEOTNExcMo and cached in XCIDMAP and PGIDMAP. After that, callers can
 * claim the lowest free ID, claim a specific PGID, test an ID or free an ID. The XCIDMAP lock
 * guards loading and changes to the maps; each array's own lock guards reads and writes of its
 * flags. neDecommission drops an NE's state, allDataDecommission clears it, and reloadUsedID
 * rebuilds it.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl.mo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TEExcIDMgr
{
    
    private static TEExcIDMgr uniqueInstance;
    
    /**
     * Array length, so valid indexes run from 0 to 20480. Allocation starts at 1, so index 0 is
     * never handed out.
     */
    private static final int MAX_XCID_LENGTH = 20481;
    
    private static final int MAX_PGID_LENGTH = 20481;
    
    /**
     * Keyed by NE id. An entry here marks the NE as loaded, and PGIDMAP gets or loses its entry
     * for the same NE in the same locked step.
     */
    private final Map<Integer, byte[]> XCIDMAP = new HashMap<Integer, byte[]>();
    
    private final Map<Integer, byte[]> PGIDMAP = new HashMap<Integer, byte[]>();
    
    private TEExcIDMgr()
    {
    }
    
    public static synchronized TEExcIDMgr getInstance()
    {
        // Lazy creation inside a synchronized method, so all callers share one set of maps.
        if (null == uniqueInstance)
        {
            uniqueInstance = new TEExcIDMgr();
        }
        return uniqueInstance;
    }
    
    /**
     * 获取机框剩余可用XCID列表，线程不安全，请上层保证互斥
     * <p>
     * Description: 从OTN业务交叉表获取剩余可用XCID列表<br>
     * </p>
     */
    private void getXCIDMgrOnLineForNe(int neID)
    {
        byte[] xcids = new byte[MAX_XCID_LENGTH];
        byte[] pgids = new byte[MAX_PGID_LENGTH];
        // If the query fails, nothing is stored, so the NE stays unloaded and the next access
        // tries the load again.
        Result<List<TEWDMEXC>> ret = TEOTNExcMo.getInstance().getAll(neID);
        if (ret.isSucess())
        {
            int xcid = 0;
            int pgid = 0;
            for (TEWDMEXC exc : ret.getResultObj())
            {
                xcid = exc.getXCID();
                pgid = exc.getPGID();
                // A PGID of 0 or less means no group, so it is not marked. Every XCID is marked.
                // Any ID read here must lie between 0 and 20480, or the array index throws.
                if (pgid > 0)
                {
                    pgids[pgid] = 1;
                }
                xcids[xcid] = 1;
            }
            XCIDMAP.put(neID, xcids);
            PGIDMAP.put(neID, pgids);
        }
    }
    
    private byte[] getTargetNeXCIDGroup(int neID, boolean isPGID)
    {
        // The load and the reads below are all done under the XCIDMAP lock.
        synchronized (XCIDMAP)
        {
            byte[] result = XCIDMAP.get(neID);
            // Whether the NE is loaded is judged by XCIDMAP alone.
            if (result == null)
            {
                getXCIDMgrOnLineForNe(neID);
            }
        
            if (isPGID)
            {
                // If the load failed, this is null, and callers return without using it.
                return PGIDMAP.get(neID);
            }
            else
            {
                return XCIDMAP.get(neID);
            }
        }
        
    }
    
    public int getUsableXCID(int neID)
    {
        return getUsableID(neID, false);
    }
    
    public int getUsablePGID(int neID)
    {
        return getUsableID(neID, true);
    }
    
    /**
     * First-fit scan. Example: with ids[1]=1 and ids[2]=0, the loop skips 1, sets ids[2]=1 and
     * returns 2; the next call starts again at 1. Returns -1 when the NE could not be loaded or
     * all IDs from 1 to 20480 are taken.
     */
    private int getUsableID(int neID, boolean isPGID)
    {
        byte[] ids = getTargetNeXCIDGroup(neID, isPGID);
        if (ids == null)
        {
            return -1;
        }
        int len = isPGID ? MAX_PGID_LENGTH : MAX_XCID_LENGTH;
        // Checking and claiming happen under the array's own lock, so two callers never get the
        // same ID.
        synchronized (ids)
        {
            for (int n = 1; n < len; n++)
            {
                if (ids[n] == 0)
                {
                    ids[n] = 1;
                    return n;
                }
            }
        }
        return -1;
    }
    
    public boolean checkUsedXCID(int neID, int usedid)
    {
        return checkUsedID(neID, false, usedid);
    }
    
    public boolean checkUsedPGID(int neID, int usedid)
    {
        return checkUsedID(neID, true, usedid);
    }
    
    /**
     * Returns true when the ID is still free (flag 0) and does not mark it. Returns false when the
     * ID is taken or the NE could not be loaded.
     */
    private boolean checkUsedID(int neID, boolean isPGID, int usedid)
    {
        byte[] ids = getTargetNeXCIDGroup(neID, isPGID);
        if (ids == null)
        {
            return false;
        }
        synchronized (ids)
        {
            if (ids[usedid] == 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }
    
    /**
     * Claims one specific PGID only if it is free. If it is already taken, the method returns
     * false and changes nothing.
     */
    public boolean setSpecPGIDInUse(int neID, int usedid)
    {
        byte[] ids = getTargetNeXCIDGroup(neID, true);
        if (ids == null)
        {
            return false;
        }
        synchronized (ids)
        {
            if (ids[usedid] == 0)
            {
                ids[usedid] = 1;
                return true;
            }
            else
            {
                return false;
            }
        }
    }
    
    public void setSpecXCIDFree(int neID, int usedid)
    {
        setSpecIDFree(neID, false, usedid);
    }
    
    public void setSpecPGIDFree(int neID, int usedid)
    {
        setSpecIDFree(neID, true, usedid);
    }
    
    /**
     * Clearing an ID that is already free has no effect. Only the in-memory flag changes.
     */
    private void setSpecIDFree(int neID, boolean isPGID, int usedid)
    {
        byte[] ids = getTargetNeXCIDGroup(neID, isPGID);
        if (ids == null)
        {
            return;
        }
        synchronized (ids)
        {
            ids[usedid] = 0;
        }
    }
    
    /**
     * Description: 网元删除,释放XCID资源<br>
     */
    public void neDecommission(int neID)
    {
        // After removal, the next ID call for this NE rebuilds both arrays from the cross-connect
        // table.
        synchronized (XCIDMAP)
        {
            XCIDMAP.remove(neID);
            PGIDMAP.remove(neID);
        }
    }
    
    /**
     * 设备全数据同步
     */
    public void allDataDecommission(int neID)
    {
        // Stores new all-free arrays in place of the old ones instead of clearing them. Because
        // XCIDMAP now holds an entry, no reload from the table happens until reloadUsedID is
        // called.
        byte[] xcids = new byte[MAX_XCID_LENGTH];
        byte[] pgids = new byte[MAX_PGID_LENGTH];
        synchronized (XCIDMAP)
        {
            XCIDMAP.put(neID, xcids);
            PGIDMAP.put(neID, pgids);
        }
    }
    
    /**
     * 重新加载网元确定XCID已使用列表
     * <p>
     * Description: 重新加载网元确定XCID已使用列表<br>
     * </p>
     */
    public void reloadUsedID(int neID)
    {
        // Builds complete new arrays before storing them, so readers never see a half-filled
        // one.
        byte[] xcids = new byte[MAX_XCID_LENGTH];
        byte[] pgids = new byte[MAX_PGID_LENGTH];
        Result<List<TEWDMEXC>> ret = TEOTNExcMo.getInstance().getAll(neID);
        // If the query fails, the cached arrays are left as they were.
        if (ret.isSucess())
        {
            int xcid = 0;
            int pgid = 0;
            for (TEWDMEXC exc : ret.getResultObj())
            {
                xcid = exc.getXCID();
                pgid = exc.getPGID();
                if (pgid > 0)
                {
                    pgids[pgid] = 1;
                }
                xcids[xcid] = 1;
            }
            
            // Existing arrays are overwritten in place under their own lock, so a thread still
            // holding them claims from the live array.
            synchronized (XCIDMAP)
            {
                storeIDs(PGIDMAP, neID, pgids);
                storeIDs(XCIDMAP, neID, xcids);
            }
        }
    }
    
    /**
     * If no array exists yet, the new one is stored directly. Otherwise its flags are copied into
     * the current array, so the array object itself stays the same.
     */
    private static void storeIDs(Map<Integer, byte[]> map, int neID, byte[] ids)
    {
        byte[] current = map.get(neID);
        if (current == null)
        {
            map.put(neID, ids);
            return;
        }
        synchronized (current)
        {
            System.arraycopy(ids, 0, current, 0, ids.length);
        }
    }
}
