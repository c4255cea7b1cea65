package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Datainterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of fast-configure step results, keyed by NE id. All access goes through
 * synchronized methods on the single instance.
 */
public class TERTNFastConfigureSingletonBean {
    
    private static final int CFG_STEP_FOUR = 4;
    
    private static final int CFG_STEP_FIFTH = 5;
    
    private static final int CFG_STEP_SIXTH = 6;
    
    // 输出参数缓存
    private Map phyBdMap = new HashMap();
    
    private Map protectionMap = new HashMap();
    
    private Map boardPropertyMap = new HashMap();
    
    private Map portfolioMap = new HashMap();
    
    private Map clockorderwireMap = new HashMap();
    
    private Map neperformMap = new HashMap();
    
    // 单例对象
    private static TERTNFastConfigureSingletonBean m_instance = null;
    
    /**
     * @功 能:构造函数,TERTNFastConfigureSingletonBean的构造函数
     * @参 数:无
     * @返回值:无
     * @catch:无
     */
    private TERTNFastConfigureSingletonBean() {
        super();
    }
    
    /**
     * @功 能:获取TERTNFastConfigureSingletonBean对象
     * @参 数:无
     * @返回值:TERTNFastConfigureSingletonBean
     * @catch:无
     */
    public synchronized static TERTNFastConfigureSingletonBean getInstance() {
        if (m_instance == null) {
            m_instance = new TERTNFastConfigureSingletonBean();
        }
        return m_instance;
    }
    
    /**
     * 功 能: 设置物理单板的信息 参 数: neid, datainterface 返回值: catch: 无
     */
    public synchronized void setPhyBdInfo(int neid, Datainterface datainterface) {
        Integer neIdInteger = new Integer(neid);
        phyBdMap.put(neIdInteger, datainterface);
    }
    
    /**
     * 功 能: 设置保护信息bean到信息缓存中 参 数: protectionInfo 返回值: catch: 无
     */
    public synchronized void setProtectionInfo(int neid,
            TERTNProtectionInfoBean protectionInfo) {
        Integer neIdInteger = new Integer(neid);
        protectionMap.put(neIdInteger, protectionInfo);
    }
    
    /**
     * 功 能: 设置板卡属性信息bean到信息缓存中 参 数: boardPropertyInfo 返回值: catch: 无
     */
    public synchronized void setBoardPropertyInfo(int neid,
            TERTNBoardPropertyInfoBean[] boardPropertyInfo) {
        Integer neIdInteger = new Integer(neid);
        boardPropertyMap.put(neIdInteger, boardPropertyInfo);
    }
    
    /**
     * 功 能: 设置组网信息bean到信息缓存中 参 数: portfolioInfo 返回值: catch: 无
     */
    public synchronized void setPortfolioInfo(int neid,
            TERTNPortfolioInfoBean portfolioInfo) {
        Integer neIdInteger = new Integer(neid);
        portfolioMap.put(neIdInteger, portfolioInfo);
    }
    /**
     * 功 能: 设置性能信息到信息缓存中 参 数: 返回值: catch: 无
     */
    public synchronized void setPerformInfo(int neid,
            String[] perfomrInfo) {
        Integer neIdInteger = new Integer(neid);
        neperformMap.put(neIdInteger, perfomrInfo);
    }
    /**
     * 功 能: 设置时钟信息到信息缓存中 参 数: 返回值: catch: 无
     */
    public synchronized void setClockOrderWireInfo(int neid,
            String[] clockOrderWireInfo) {
        Integer neIdInteger = new Integer(neid);
        clockorderwireMap.put(neIdInteger, clockOrderWireInfo);
    }
    
    /**
     * 功 能: 获取物理单板信息对象 参 数: 返回值:物理单板信息对象 catch: 无
     */
    public synchronized Datainterface getPhyBdInfo(int neid) {
        Integer neIdInteger = new Integer(neid);
        if (phyBdMap.containsKey(neIdInteger)) {
            return (Datainterface) phyBdMap.get(neIdInteger);
        }
        return null;
    }
    
    /**
     * 功 能: 获取保护信息对象 参 数: 返回值:保护信息对象 catch: 无
     */
    public synchronized TERTNProtectionInfoBean getProtectionInfo(int neid) {
        Integer neIdInteger = new Integer(neid);
        if (protectionMap.containsKey(neIdInteger)) {
            return (TERTNProtectionInfoBean) protectionMap.get(neIdInteger);
        }
        return null;
    }
    
    /**
     * 功 能: 获取板卡属性信息对象 参 数: 返回值:板卡属性信息对象数组 catch: 无
     */
    public synchronized TERTNBoardPropertyInfoBean[] getBoardPropertyInfo(int neid) {
        Integer neIdInteger = new Integer(neid);
        if (boardPropertyMap.containsKey(neIdInteger)) {
            return (TERTNBoardPropertyInfoBean[]) boardPropertyMap.get(neIdInteger);
        }
        return new TERTNBoardPropertyInfoBean[0];
    }
    
    /**
     * 功 能: 获取组网信息对象 参 数: 返回值:组网信息对象 catch: 无
     */
    public synchronized TERTNPortfolioInfoBean getPortfolioInfo(int neid) {
        Integer neIdInteger = new Integer(neid);
        if (portfolioMap.containsKey(neIdInteger)) {
            return (TERTNPortfolioInfoBean) portfolioMap.get(neIdInteger);
        }
        // Returns null when nothing is cached, unlike the array getters.
        return null;
    }
    
    /**
     * 功 能: 获取性能信息对象 参 数: 返回值:性能信息对象 catch: 无
     */
    public synchronized String[] getPerformInfo(int neid) {
        Integer neIdInteger = new Integer(neid);
        if (neperformMap.containsKey(neIdInteger)) {
            return (String[]) neperformMap.get(neIdInteger);
        }
        return new String[0];
    }
    /**
     * 功 能: 获取时钟信息对象 参 数: 返回值:时钟信息对象 catch: 无
     */
    public synchronized String[] getClockOrderWireInfo(int neid) {
        Integer neIdInteger = new Integer(neid);
        if (clockorderwireMap.containsKey(neIdInteger)) {
            return (String[]) clockorderwireMap.get(neIdInteger);
        }
        return new String[0];
    }
    
    /**
     * 功 能: 清空快速配置缓存数据 参 数: 返回值: catch: 无
     */
    public synchronized void clear() {
        phyBdMap.clear();
        protectionMap.clear();
        boardPropertyMap.clear();
        portfolioMap.clear();
        clockorderwireMap.clear();
    }
    /**
     * 功 能: 根据neid删掉相对应的缓存对象
     * 参 数:
     * 返回值:
     * catch: 无
     */
    public synchronized void removeAll(int neid) {
        Integer key = new Integer(neid);
        protectionMap.remove(key);
        boardPropertyMap.remove(key);
        portfolioMap.remove(key);
        clockorderwireMap.remove(key);
        neperformMap.remove(key);
    }
    
    /**
    * 功 能: 删除信息缓存中物理单板信息 参 数:neid 返回值: catch: 无
    */
    public synchronized void removePhyBd(int neid) {
       phyBdMap.remove(new Integer(neid));
    }
    
    /**
     * 功 能: 删除信息缓存中的信息 参 数: 网元号,取消激活的步骤号 返回值: catch: 无
     */
    public synchronized void remove(int neid, int step) {
        if (step < CFG_STEP_FOUR || step > CFG_STEP_SIXTH) {
            return;
        }
        
        // 取消某一步骤时,清除该步骤及其后步骤保存的信息
        switch (step) {
        case CFG_STEP_FOUR: {
            boardPropertyMap.remove(new Integer(neid));
            portfolioMap.remove(new Integer(neid));
            clockorderwireMap.remove(new Integer(neid));
            break;
        }
        case CFG_STEP_FIFTH: {
            portfolioMap.remove(new Integer(neid));
            clockorderwireMap.remove(new Integer(neid));
            break;
        }
        case CFG_STEP_SIXTH: {
            clockorderwireMap.remove(new Integer(neid));
            break;
        }
        default:
            break;
        }
    }
}
