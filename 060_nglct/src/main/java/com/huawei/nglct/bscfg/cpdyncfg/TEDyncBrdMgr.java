/*
 * Keeps a process-wide in-memory list of dynamic (virtual) board types and copies every addition
 * and removal into the TECircuitPackDescription singleton, so the two stay in step. At module
 * start the manager registers TEVCPAsnEvtHandler for the create and delete event IDs, then
 * rebuilds the list from the TEVirtualCP table. Later changes arrive through that handler. Adds,
 * deletes and name lookups lock on mutex, but loadVirtualCP and getAllDyncBrdList do not, so they
 * rely on nothing else changing the list while they run.
 */
package com.huawei.nglct.bscfg.cpdyncfg;

import com.huawei.nglct.bscfg.equipment.TEVirtualCPType;
import com.huawei.nglct.core.event.EventManager;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.po.TEVirtualCP;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

public class TEDyncBrdMgr {
    
    protected List<TEVirtualCPType>  vcps = new ArrayList<TEVirtualCPType>();
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static TEDyncBrdMgr instance = new TEDyncBrdMgr();
    protected Object mutex = new Object();
    
    private TEDyncBrdMgr() {
    	
    }
    
    public static TEDyncBrdMgr getInstance() {
        return instance;
    }
    
    /**
     * 获得动态板类型列表
     */
    public int getAllDyncBrdList(List<TEVirtualCPType> vcps) {
        // Appends to the caller's list without clearing it first, reads the shared list without
        // taking mutex, and always returns 0.
        vcps.addAll(this.vcps);
        return 0;
    }
    
    /**
     * 添加动态恢复板
     */
    public int  addVirtualCP(TEVirtualCPType vcp) {
        synchronized (mutex) {
            vcps.add(vcp);
            TECircuitPackDescription cpd = TECircuitPackDescription.getInstance();
            cpd.addDynCP(vcp.typeID, vcp.brdName, vcp.portType,
                    vcp.portNum, vcp.interfaceLvr, vcp.addibleType);
        }
        return 0;
    }
    
    /**
     * 删除动态恢复板。
     */
    public int  delVirtualCP(TIntArrayList cpList) {
        synchronized (mutex) {
            TECircuitPackDescription pCPD = TECircuitPackDescription
                    .getInstance();
            TEVirtualCPType vcp = null;
            int m = cpList.size();
            for (int i = 0; i < m; ++i) {
                int cpType = cpList.get(i);
                // Scans from the end and removes only the last entry with this type ID, so a type
                // listed twice loses just one entry per request.
                for (int j = vcps.size() - 1; j >= 0; --j) {
                    vcp = vcps.get(j);
                    if (vcp.typeID == cpType) {
                        vcps.remove(j);
                        break;
                    }
                }
                // Runs for each requested type whether or not a matching entry was found in the
                // list.
                pCPD.deleteDynCP(cpType);
            }
        }
        return 0;
    }
    
    /**
     * 注册动态板事件处理，并从数据库加载 虚拟板卡信息
     */
    public int  initWhenModuleStart() {
    	// Event IDs that TEVCPAsnEvtHandler switches on: the first creates a board type and the
    	// second deletes one, so both lists must agree.
    	int[] cmds = new int[]{
    			2109618,
    			2109619
    	};
    	EventManager.getInstance().registerEventHandler(cmds, new TEVCPAsnEvtHandler());
        return loadVirtualCP();
    }
    
    /**
     * 从数据查询虚拟单板的类型
     */
    public int  loadVirtualCP() {
        // Clearing first means a repeated load replaces the entries instead of duplicating them.
        // addibleType is not read from the row, so it keeps the value a new TEVirtualCPType starts
        // with.
        vcps.clear();
        TECircuitPackDescription cpd = TECircuitPackDescription
                .getInstance();
        // This local list shadows the field, so the loop adds to the field through this.vcps.
        List vcps = CommonDaoService.findAll(TEVirtualCP.class);
        // A null or empty result leaves the list empty and still returns 0.
        if (vcps == null || vcps.size() == 0) {
            return 0;
        }
        for (int i=0;i <vcps.size();i++) {
            TEVirtualCP po = (TEVirtualCP)vcps.get(i);
            TEVirtualCPType vcp = new TEVirtualCPType();
            vcp.typeID = po.getBrdTypeID();
            vcp.brdName = po.getBrdName();
            vcp.portType = po.getPortType();
            vcp.portNum = po.getPortNum();
            vcp.interfaceLvr = po.getInterfaceLvr();
         
            this.vcps.add(vcp);
            cpd.addDynCP(vcp.typeID, vcp.brdName, vcp.portType,
                    vcp.portNum, vcp.interfaceLvr, vcp.addibleType);
        }
        return 0;
    }

    /**
     * Compares board names without regard to case. On a match it writes the type ID into cpType[0]
     * and returns 0. Otherwise it leaves cpType untouched and returns the non-zero code below.
     */
    public int  getTypeIDByName(int[] cpType,String str) {
        synchronized (mutex) {
            for (TEVirtualCPType one : vcps) {
                if (str.equalsIgnoreCase(one.brdName)) {
                    cpType[0] = one.typeID;
                    return 0;
                }
            }
        }

        return 1090593537;
    }
}
