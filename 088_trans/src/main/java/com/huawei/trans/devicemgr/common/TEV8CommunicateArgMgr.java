/*
 * Builds and caches one TEV8CommunicateArg per logical device ID by joining three DAO record sets:
 * DevSysInfo gives the NE and its IP, TECommuNE gives the user, encrypted password and GNE IDs,
 * and TEEthGne gives the chosen GNE's port. The singleton loads every NE when it is first created.
 * The change listeners then call updateCommArgs or removeCommArgs with ID sets, and readers use
 * getCommParaByLogicID. The cache is a plain HashMap, and its instance methods take no lock.
 */
package com.huawei.trans.devicemgr.common;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8CommunicateArgMgr {

    /**
     * 日志记录句柄
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TEV8CommunicateArgMgr.class);
    /**
     * 存储MAP
     */
    private Map<Integer, TEV8CommunicateArg> v8commArg = new HashMap<Integer, TEV8CommunicateArg>();
    /**
     * 唯一实例
     */
    private static TEV8CommunicateArgMgr uniqueInstance;

    private TEV8CommunicateArgMgr() {
        // A null set makes updateCommArgs query all records, so the cache is full before
        // getInstance returns it.
        updateCommArgs(null);
    }

    /**
     * 返回全局唯一实例
     * 
     * @return TEV8CommunicateArgMgr 全局唯一实例
     */
    public static synchronized TEV8CommunicateArgMgr getInstance() {
        if (null == uniqueInstance) {
            uniqueInstance = new TEV8CommunicateArgMgr();
        }
        return uniqueInstance;
    }

    /**
     * 根据逻辑设备编号取一个设备通信参数
     * 
     * @param devID 逻辑设备编号
     * @return v8commArg 返回设备通信参数对象
     */
    public TEV8CommunicateArg getCommParaByLogicID(int devID) {
        return this.v8commArg.get(devID);
    }

    /**
     * <p>Description: 添加一个设备通信参数</p> 
     * 
     * @param arg
     */
    public void addCommPara(TEV8CommunicateArg arg) {
        // A second argument with the same devID replaces the first.
        this.v8commArg.put(arg.getDevID(), arg);
    }
    
    /**
     * <p>Description: 删除一个设备通信参数</p> 
     * 
     * @param neid 设备NEID
     */
    public void removeCommArgs(int neid) {
        if (this.v8commArg.containsKey(neid)) {
            this.v8commArg.remove(neid);
        }
    }
    
    /**
     * <p>Description: 删除多个设备通信参数</p> 
     * 
     * @param neids 设备NEID
     */
    public void removeCommArgs(Set<Integer> neids) {
        for (int id : neids) {
            removeCommArgs(id);
        }
    }
    
    /**
     * <p>Description: 更新多个设备通信参数，neids为null时更新全部</p> 
     * 
     * @param neids 设备NEID
     */
    public final void updateCommArgs(Set<Integer> neids) {
        // Two lookup maps: TECommuNE records by logical device ID, and TEEthGne records by
        // physical device ID, which is the key that the GNE IDs in TECommuNE are matched against.
        Map<Integer, TECommuNE> commuFilter = new HashMap<Integer, TECommuNE>();
        Map<Integer, TEEthGne> commGneFilter = new HashMap<Integer, TEEthGne>();
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            Collection<TEEthGne> teGNEs;
            Collection<DevSysInfo> teNEs;
            Collection<TECommuNE> teCommuNEs;
            
            // With a set, each of the three record types is queried by those IDs. Entries for NEs
            // outside the set keep their current values, because this method only ever puts into
            // the cache.
            if (neids == null) {
                teGNEs = dao.queryAll(TEEthGne.class);
                teNEs = dao.queryAll(DevSysInfo.class);
                teCommuNEs = dao.queryAll(TECommuNE.class);                
            } else {
                teGNEs = dao.queryByNeID(TEEthGne.class, neids, false);
                teNEs = dao.queryByNeID(DevSysInfo.class, neids, false);
                teCommuNEs = dao.queryByNeID(TECommuNE.class, neids, false);                
            }

            for (TECommuNE comm : teCommuNEs) {
                commuFilter.put(comm.getDevID(), comm);
            }            
            for (TEEthGne gne : teGNEs) {
                commGneFilter.put(gne.getDevPhyID(), gne);
            }                    
            
            for (DevSysInfo ne : teNEs) {
                TECommuNE tmp = commuFilter.get(ne.getDevID());
                // An NE with no TECommuNE record gets no new entry, and any entry it already has
                // stays unchanged.
                if (null == tmp) {
                    LOGGER.debug("Ne has no TECommuNE Obj. logicID=" + ne.getDevID());
                    // 没有就跳过，已记录日志
                    continue;
                }
                // 优先级：主GNE > 备用GNE1 > 备用GNE2 > 备用GNE3
                TEEthGne tmpGne = commGneFilter.get(tmp.getDevBackup2GneId()) != null ? commGneFilter.get(tmp.getDevBackup2GneId()) : commGneFilter.get(tmp.getDevBackup3GneId());
                // Each step replaces the earlier pick only when its GNE record was loaded. This
                // gives the order main > backup1 > backup2 > backup3. For example, with main=5 not
                // loaded, backup1=8 loaded and backup2=9 loaded, the line above picks 9, this line
                // replaces it with 8, and the next line keeps 8.
                tmpGne = commGneFilter.get(tmp.getDevBackup1GneId()) != null ? commGneFilter.get(tmp.getDevBackup1GneId()) : tmpGne;
                tmpGne = commGneFilter.get(tmp.getDevMainGneId()) != null ? commGneFilter.get(tmp.getDevMainGneId()) : tmpGne;

                // With none of the four GNEs found, the NE is skipped and keeps any old entry.
                if (null == tmpGne) {
                    LOGGER.error("Ne has no TEEthGne Obj. phyID=" + tmp.getDevID());
                    // 没有就跳过，已记录日志
                    continue;
                }
                
                // gNeDevID is set to 0 when the chosen GNE's device ID equals the NE's own ID.
                // Otherwise it holds the GNE's ID, while all three backup IDs are copied as
                // stored.
                TEV8CommunicateArg v8arg = new TEV8CommunicateArg();
                // 逻辑ID
                v8arg.setDevID(ne.getDevID());
                // 0=本身就是GNE
                v8arg.setgNeDevID(tmpGne.getDevID().equals(ne.getDevID()) ? 0 : tmpGne.getDevID());
                // 备用GNE1,2,3
                v8arg.setgNeBack1(tmp.getDevBackup1GneId());
                v8arg.setgNeBack2(tmp.getDevBackup2GneId());
                v8arg.setgNeBack3(tmp.getDevBackup3GneId());
                // gne port
                v8arg.setPortID(tmpGne.getDevPort());    
                
                // Uses the NE's own IP, not the GNE's, together with the fixed value 22.
                CommunicateArg vmfcommArg = new CommunicateArg(ne.getDevIP(), tmp.getDevNEUser(), tmp.getDevEncryptPassword(), 22);
                
                v8arg.setVmfcommArg(vmfcommArg);
                
                v8commArg.put(ne.getDevID(), v8arg);                
                
            }
        } catch (VMFException e) {
            // A failing query ends the whole update. Entries already put during this call stay,
            // and the rest keep their old values.
            LOGGER.error("TEV8CommunicateArgMgr.updateCommArgs failed.", e);
        }
        
    }

}
