/*
 * Singleton registry for popup menus. One cache maps a function name to its processor, and four
 * caches map a chassis, card, sub-card or port type to the list of function names in that entity's
 * popup menu. Registering a menu creates a type's list on first use and appends to it.
 * Unregistering either drops a whole type or removes a single function from its list, and
 * unRegisterAllMenu clears all five caches. The get methods read the same caches back for callers.
 */
package com.huawei.vmf.adapter.panel.popmenu;

import com.huawei.vmf.adapter.panel.util.DataCacheMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PopMenuMgr {

    /**
     * Maps a function name to the name of the processor that carries it out; getProcessorCache
     * exposes the whole mapping.
     */
    private DataCacheMgr<String, String> processorCache = new DataCacheMgr<String, String>();

    /**
     * Keyed by entity type; each value holds function names in registration order, because
     * ArrayList.add appends.
     */
    private DataCacheMgr<String, List<String>> chassisMenuCache = new DataCacheMgr<>();
    private DataCacheMgr<String, List<String>> cardMenuCache = new DataCacheMgr<>();
    private DataCacheMgr<String, List<String>> subCardMenuCache = new DataCacheMgr<>();
    private DataCacheMgr<String, List<String>> portMenuCache = new DataCacheMgr<>();

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static PopMenuMgr instance = new PopMenuMgr();

    /**
     * 单例
     * 
     * @return PopMenuMgr
     */
    public static PopMenuMgr getInstance() {
        return instance;
    }

    private PopMenuMgr() {

    }

    /**
     * 注册函数的实现类
     * 
     * @param function
     *            函数名
     * @param processor
     *            实现类
     */
    public void registerProcessor(String function, String processor) {
        processorCache.add(function, processor);
    }

    public void unRegisterProcessor(String function) {
        processorCache.remove(function);
    }

    /**
     * 注册机框类型与机框弹出菜单的关联
     *
     */
    public void registerChassisMenu(String chassisType, String function) {
        // The new list is put into the cache before the function is appended, so this relies on
        // the cache holding this same list object. A null from getValue is treated as "type not
        // registered yet".
        List<String> chassisMenus = chassisMenuCache.getValue(chassisType);
        if (null == chassisMenus) {
            chassisMenus = new ArrayList<>();
            chassisMenuCache.add(chassisType, chassisMenus);
        }
        // No duplicate check: registering "reboot" twice for one type leaves ["reboot", "reboot"].
        chassisMenus.add(function);
    }

    /**
     * 注册板卡类型与各个板卡弹出菜单的关联
     * 
     */
    public void registerCardMenu(String cardType, String function) {
        // Same create-on-first-use pattern as registerChassisMenu, applied to card types.
        List<String> cardMenus = cardMenuCache.getValue(cardType);
        if (null == cardMenus) {
            cardMenus = new ArrayList<>();
            cardMenuCache.add(cardType, cardMenus);
        }
        cardMenus.add(function);
    }

    /**
     * 注册子板卡类型与各个子板卡弹出菜单的关联
     *
     */
    public void registerSubCardMenu(String subCardType, String function) {
        // Same create-on-first-use pattern, applied to sub-card types.
        List<String> subCardMenus = subCardMenuCache.getValue(subCardType);
        if (null == subCardMenus) {
            subCardMenus = new ArrayList<>();
            subCardMenuCache.add(subCardType, subCardMenus);
        }
        subCardMenus.add(function);
    }

    /**
     * 注册端口弹出菜单
     * 
     */
    public void registerPortMenu(String portType, String function) {
        // Same create-on-first-use pattern, applied to port types.
        List<String> portMenus = portMenuCache.getValue(portType);
        if (null == portMenus) {
            portMenus = new ArrayList<>();
            portMenuCache.add(portType, portMenus);
        }
        portMenus.add(function);
    }

    /**
     * Drops the type's whole list, unlike the two-argument overload, which removes one function.
     */
    public void unRegisterChassisMenu(String chassisType) {
        chassisMenuCache.remove(chassisType);
    }

    public void unRegisterChassisMenu(String chassisType, String function) {
        List<String> chassisMenus = chassisMenuCache.getValue(chassisType);
        if (null != chassisMenus) {
            // List.remove(Object) removes only the first equal entry, so ["reboot", "reboot"]
            // keeps one "reboot". An unknown type is ignored, and a list emptied this way stays
            // registered under its type.
            chassisMenus.remove(function);
        }
    }

    public void unRegisterCardMenu(String cardType) {
        cardMenuCache.remove(cardType);
    }

    public void unRegisterCardMenu(String cardType, String function) {
        List<String> cardMenus = cardMenuCache.getValue(cardType);
        if (null != cardMenus) {
            cardMenus.remove(function);
        }
    }

    public void unRegisterSubCardMenu(String subCardType) {
        subCardMenuCache.remove(subCardType);
    }

    public void unRegisterSubCardMenu(String subCardType, String function) {
        List<String> subCardMenus = subCardMenuCache.getValue(subCardType);
        if (null != subCardMenus) {
            subCardMenus.remove(function);
        }
    }

    public void unRegisterPortMenu(String portType) {
        portMenuCache.remove(portType);
    }

    public void unRegisterPortMenu(String portType, String function) {
        List<String> portMenus = portMenuCache.getValue(portType);
        if (null != portMenus) {
            portMenus.remove(function);
        }
    }

    public void unRegisterAllMenu() {
        // Processors are cleared together with all four menu caches, not only the menus.
        processorCache.removeAll();
        chassisMenuCache.removeAll();
        cardMenuCache.removeAll();
        subCardMenuCache.removeAll();
        portMenuCache.removeAll();
    }

    /**
     * 获取
     * 
     * @return Map<String,String> 弹出菜单动作的执行实现
     */
    public Map<String, String> getProcessorCache() {
        return processorCache.getAllCache();
    }

    /**
     * 根据机框类型获取所有的菜单项
     * 
     * @return List<String> 该机框类型所有的菜单项的集合
     */
    public List<String> getChassisMenus(String chassisType) {
        // A null type returns null without touching the cache. Callers must handle null here, as
        // they must for a type that was never registered.
        return null == chassisType ? null : chassisMenuCache.getValue(chassisType);
    }

    /**
     * 根据板卡类型获取所有与该板卡类型有关的菜单项
     * 
     */
    public List<String> getCardMenus(String cardType) {
        return null == cardType ? null : cardMenuCache.getValue(cardType);
    }

    /**
     * 根据子板卡类型获取所有与该子板类型有关的菜单项
     *
     */
    public List<String> getSubCardMenus(String subCardType) {
        return null == subCardType ? null : subCardMenuCache.getValue(subCardType);
    }

    /**
     * 根据端口类型获取所有与该端口类型有关的菜单项
     * 
     */
    public List<String> getPortMenu(String portType) {
        return null == portType ? null : portMenuCache.getValue(portType);
    }

}
