/*
 * Implements the external PopMenuRegisterIF by forwarding every call unchanged to the PopMenuMgr
 * singleton. Registrations made through it therefore land in the one shared set of caches that
 * PopMenuMgr's lookups read. It holds no state of its own, so any number of instances act on the
 * same data. The funID and function parameters are both plain function-name strings.
 */
package com.huawei.vmf.adapter.panel.popmenu;

import com.huawei.vmf.adapter.panel.external.PopMenuRegisterIF;

public class PopMenuRegister implements PopMenuRegisterIF<String, String> {


    @Override
    public void registerProcessor(String function, String processor) {
        // Processor and menu registrations go to separate caches, so a function's processor and
        // its menu placement can be registered independently and in either order.
        PopMenuMgr.getInstance().registerProcessor(function, processor);
    }

    @Override
    public void unRegisterProcessor(String function) {
        PopMenuMgr.getInstance().unRegisterProcessor(function);
    }

    @Override
    public void registerCardMenu(String cardType, String funID) {
        PopMenuMgr.getInstance().registerCardMenu(cardType, funID);
    }

    @Override
    public void unRegisterCardMenu(String cardType, String funID) {
        PopMenuMgr.getInstance().unRegisterCardMenu(cardType, funID);
    }

    @Override
    public void registerPortMenu(String portType, String funID) {
        PopMenuMgr.getInstance().registerPortMenu(portType, funID);
    }

    @Override
    public void unRegisterPortMenu(String portType, String funID) {
        PopMenuMgr.getInstance().unRegisterPortMenu(portType, funID);
    }

    @Override
    public void registerChassisMenu(String chassisType, String function) {
        PopMenuMgr.getInstance().registerChassisMenu(chassisType, function);
    }

    @Override
    public void registerSubCardMenu(String subCardType, String function) {
        PopMenuMgr.getInstance().registerSubCardMenu(subCardType, function);
    }

    @Override
    public void unRegisterCardMenu(String cardType) {
        PopMenuMgr.getInstance().unRegisterCardMenu(cardType);
    }

    @Override
    public void unRegisterChassisMenu(String chassisType) {
        PopMenuMgr.getInstance().unRegisterChassisMenu(chassisType);
    }

    @Override
    public void unRegisterChassisMenu(String chassisType, String function) {
        PopMenuMgr.getInstance().unRegisterChassisMenu(chassisType, function);
    }

    @Override
    public void unRegisterPortMenu(String portType) {
        PopMenuMgr.getInstance().unRegisterPortMenu(portType);
    }

    @Override
    public void unRegisterSubCardMenu(String subCardType) {
        PopMenuMgr.getInstance().unRegisterSubCardMenu(subCardType);
    }

    @Override
    public void unRegisterSubCardMenu(String subCardType, String function) {
        PopMenuMgr.getInstance().unRegisterSubCardMenu(subCardType, function);
    }

    @Override
    public void unRegisterAllMenu() {
        // This clears the processor mappings as well as every menu list.
        PopMenuMgr.getInstance().unRegisterAllMenu();
    }

}
