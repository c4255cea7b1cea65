/*
 * Keeps one process-wide registry of port getters, in the order they were registered. Callers add
 * and remove getters, read the whole list, or take the first entry.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.portgetter.impl;

import com.huawei.core.alarm.overqx.parser.hwitut.portgetter.IPortGetter;

import java.util.ArrayList;
import java.util.List;

/**
 * 端口获取接口管理
 **/
public class PortGetterMgr {
    /**
     * getAllFbGetter returns this list itself rather than a copy, so changes made through that
     * reference change the registry.
     */
    List<IPortGetter> fbGetterList = new ArrayList<IPortGetter>();

    private static final PortGetterMgr INSTANCE = new PortGetterMgr();

    private PortGetterMgr() {
    }

    public static PortGetterMgr getInstance() {
        return INSTANCE;
    }

    public void registerFbGetter(IPortGetter getter) {
        fbGetterList.add(getter);
    }

    public void unregisterFbGetter(IPortGetter getter) {
        // Removal uses equals and removes only the first matching entry; an unregistered getter is
        // ignored.
        fbGetterList.remove(getter);
    }

    public List<IPortGetter> getAllFbGetter() {
        return fbGetterList;
    }

    // objType is not evaluated; the first registered getter is returned
    public IPortGetter getFbListGeter(String objType)
    {
        for (IPortGetter iface : fbGetterList) {
            return iface;
        }
        // Reached only when nothing is registered.
        return null;
    }

}
