/*
 * Keeps the per-NE data entered across the fast configuration steps in one process-wide instance.
 * Each kind of data has its own map keyed by the boxed NE id. Setters overwrite the entry and
 * getters return it or a fallback. The removal methods drop entries by step, drop all but the
 * physical backplane, drop only the backplane, or clear every NE. Every public method is
 * synchronized, so the instance lock serialises all reads and writes across the maps. Pre-beans in
 * this package read saved protection and clock data from it to prefill their forms.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;

import java.util.HashMap;
import java.util.Map;

/**
 * 背景描述:
 * <p>
 * 功能描述:按网元ID保存快速配置各步骤的数据
 * <p>
 */

public class TERTNFastConfigureSingletonBean {
    /**
     * 配置步骤一：配置物理背板等
     */
    private static final int CFG_STEP_ONE = 1;

    /**
     * 配置步骤二：配置保护等
     */
    private static final int CFG_STEP_TWO = 2;

    /**
     * 配置步骤三：配置业务配置信息
     */
    private static final int CFG_STEP_THREE = 3;

    /**
     * 配置步骤四：配置时钟、公务
     */
    private static final int CFG_STEP_FOUR = 4;

    /**
     * 保存每个网元对应的物理背板数据，以网元ID为索引
     */
    private Map phyBdMap = new HashMap();

    /**
     * 保存每个网元对应的保护数据，以网元ID为索引
     */
    private Map protectionMap = new HashMap();

    /**
     * 保存每个网元对应的单板属性，以网元ID为索引
     */
    private Map boardPropertyMap = new HashMap();

    /**
     * 保存每个网元对应的业务配置数据，以网元ID为索引
     */
    private Map portfolioMap = new HashMap();

    /**
     * 保存每个网元对应的时钟和公务数据，以网元ID为索引
     */
    private Map clockorderwireMap = new HashMap();

    /**
     * 保存每个网元对应的网元属性，以网元ID为索引
     */
    private Map neAttributeMap = new HashMap();

    /**
     * 唯一实例
     */
    private static TERTNFastConfigureSingletonBean instance = null;

    /**
     * 构造函数，目前没有参数和域的初始化
     * <p>
     */
    private TERTNFastConfigureSingletonBean() {

    }

    /**
     * <p>
     * @return TERTNFastConfigureSingletonBean
     */
    public static synchronized TERTNFastConfigureSingletonBean getInstance() {
        // Creates the instance on first call, and because the method is static synchronized, two
        // threads cannot create two instances.
        if (null == instance) {
            instance = new TERTNFastConfigureSingletonBean();
        }

        return instance;
    }

    /**
     * 设置网元对应的物理背板信息
     * <p>
     * @param neid 网元ID
     * @param datainterface 物理背板信息
     */
    public synchronized void setPhyBdInfo(int neid, Datainterface datainterface) {
        Integer neIdInteger = new Integer(neid);
        // The object passed in is stored as the map value itself, so later changes to it by the
        // caller are seen by getPhyBdInfo.
        phyBdMap.put(neIdInteger, datainterface);
    }

    /**
     * 设置网元对应的保护信息
     * <p>
     * @param neid 网元ID
     * @param protectionInfo 保护信息
     */
    public synchronized void setProtectionInfo(int neid, TERTNProtectionInfoBean protectionInfo) {
        Integer neIdInteger = new Integer(neid);
        protectionMap.put(neIdInteger, protectionInfo);
    }

    /**
     * 设置网元对应的单板属性信息
     * <p>
     * @param neid 网元ID
     * @param boardPropertyInfo 单板属性信息数组
     */
    public synchronized void setBoardPropertyInfo(int neid, TERTNBoardPropertyInfoBean[] boardPropertyInfo) {
        Integer neIdInteger = new Integer(neid);
        boardPropertyMap.put(neIdInteger, boardPropertyInfo);
    }

    /**
     * 设置网元对应的业务配置信息
     * <p>
     * @param neid 网元ID
     * @param portfolioInfo 业务配置信息
     */
    public synchronized void setPortfolioInfo(int neid, TERTNPortfolioInfoBean portfolioInfo) {
        Integer neIdInteger = new Integer(neid);
        portfolioMap.put(neIdInteger, portfolioInfo);
    }

    /**
     * 设置网元对应的时钟和公务信息
     * <p>
     * @param neid 网元ID
     * @param clockOrderWireInfo 时钟和公务信息
     */
    public synchronized void setClockOrderWireInfo(int neid, String[] clockOrderWireInfo) {
        Integer neIdInteger = new Integer(neid);
        // The array is stored as given, and the clock and orderwire pre-bean reads four entries
        // from it.
        clockorderwireMap.put(neIdInteger, clockOrderWireInfo);
    }

    /**
     * 设置网元属性信息
     * <p>
     * @param neid 网元Id
     * @param neAttrInfo 网元属性信息
     */
    public synchronized void setNeAttributeInfo(int neid, TERTNNeAttributeInfo neAttrInfo) {
        Integer neIdInteger = new Integer(neid);
        neAttributeMap.put(neIdInteger, neAttrInfo);
    }

    /**
     * 获得网元对应的物理背板信息
     * <p>
     * @param neid 网元ID
     * @return Datainterface 物理背板信息
     */
    public synchronized Datainterface getPhyBdInfo(int neid) {
        Integer neIdInteger = new Integer(neid);

        // Null comes back both when no entry exists and when null was stored.
        if (phyBdMap.containsKey(neIdInteger)) {
            return (Datainterface) phyBdMap.get(neIdInteger);
        }

        return null;
    }

    /**
     * 获得网元对应的保护信息
     * <p>
     * @param neid 网元ID
     * @return TERTNProtectionInfoBean 保护信息
     */
    public synchronized TERTNProtectionInfoBean getProtectionInfo(int neid) {
        Integer neIdInteger = new Integer(neid);

        if (protectionMap.containsKey(neIdInteger)) {
            return (TERTNProtectionInfoBean) protectionMap.get(neIdInteger);
        }

        return null;
    }

    /**
     * 获得网元对应的单板属性信息
     * <p>
     * @param neid 网元ID
     * @return TERTNBoardPropertyInfoBean[] 单板属性信息数组
     */
    public synchronized TERTNBoardPropertyInfoBean[] getBoardPropertyInfo(int neid) {
        Integer neIdInteger = new Integer(neid);

        if (boardPropertyMap.containsKey(neIdInteger)) {
            return (TERTNBoardPropertyInfoBean[]) boardPropertyMap.get(neIdInteger);
        }

        // This getter falls back to an empty array rather than null, so callers can loop without a
        // null check.
        return new TERTNBoardPropertyInfoBean[0];
    }

    /**
     * 获得网元对应的业务配置信息
     * <p>
     * @param neid 网元ID
     * @return TERTNPortfolioInfoBean 业务配置信息
     */
    public synchronized TERTNPortfolioInfoBean getPortfolioInfo(int neid) {
        Integer neIdInteger = new Integer(neid);

        if (portfolioMap.containsKey(neIdInteger)) {
            return (TERTNPortfolioInfoBean) portfolioMap.get(neIdInteger);
        }

        return null;
    }

    /**
     * 功能描述获得网元对应的时钟和公务信息
     * <p>
     * @param neid 网元ID
     * @return String[] 时钟和公务信息
     */
    public synchronized String[] getClockOrderWireInfo(int neid) {
        Integer neIdInteger = new Integer(neid);

        if (clockorderwireMap.containsKey(neIdInteger)) {
            return (String[]) clockorderwireMap.get(neIdInteger);
        }

        // Also falls back to an empty array, and callers test its length to tell saved data from
        // none.
        return new String[0];
    }

    /**
     * 功能描述获得网元的属性信息
     * <p>
     * @param neid 网元Id
     * @return TERTNNeAttributeInfo 网元属性信息
     */
    public synchronized TERTNNeAttributeInfo getNeAttrInfo(int neid) {
        Integer neIdInteger = new Integer(neid);

        if (neAttributeMap.containsKey(neIdInteger)) {
            return (TERTNNeAttributeInfo) neAttributeMap.get(neIdInteger);
        }

        return null;
    }

    /**
     * 清空所有的信息
     * <p>
     */
    public synchronized void clear() {
        // Clears the data of every NE, including the physical backplane map that removeAll keeps.
        phyBdMap.clear();
        protectionMap.clear();
        boardPropertyMap.clear();
        portfolioMap.clear();
        clockorderwireMap.clear();
        neAttributeMap.clear();
    }

    /**
     * 功能描述把除物理背板以外的所有信息删除掉
     * <p>
     * @param neid 网元Id
     */
    public synchronized void removeAll(int neid) {
        // Leaves only the physical backplane entry for this NE, and an id with no entries is
        // simply a no-op.
        protectionMap.remove(new Integer(neid));
        boardPropertyMap.remove(new Integer(neid));
        portfolioMap.remove(new Integer(neid));
        clockorderwireMap.remove(new Integer(neid));
        neAttributeMap.remove(new Integer(neid));
    }

    /**
     * 功能描述 把物理背板的信息删除掉
     * <p>
     * @param neid 网元Id
     */
    public synchronized void removePhyBd(int neid) {
        phyBdMap.remove(new Integer(neid));
    }

    /**
     * 功能描述根据步骤，移除该步骤之后的数据，该步骤及之前的数据不删除
     * <p>
     * @param neid 网元Id
     * @param step 开始步骤
     */
    public synchronized void remove(int neid, int step) {
        // Steps outside 1 to 4 are ignored and nothing is removed.
        if ((step < CFG_STEP_ONE) || (step > CFG_STEP_FOUR)) {
            return;
        }

        switch (step) {
            // Step 1 drops protection, board property and portfolio data, while clock orderwire
            // and NE attribute entries stay. Example: remove(5, 1) leaves NE 5 with only its
            // backplane, clock orderwire and attribute entries.
            case CFG_STEP_ONE:
                protectionMap.remove(new Integer(neid));
                boardPropertyMap.remove(new Integer(neid));
                portfolioMap.remove(new Integer(neid));
                break;

            // Step 2 keeps protection but drops board property and portfolio.
            case CFG_STEP_TWO:
                boardPropertyMap.remove(new Integer(neid));
                portfolioMap.remove(new Integer(neid));
                break;

            // Step 3 drops only the portfolio entry.
            case CFG_STEP_THREE:
                portfolioMap.remove(new Integer(neid));
                break;

            // Step 4 reaches here and removes nothing.
            default:
                break;
        }
    }
}
