/*
 * Single-method callback that receives a SubscriborChangedEvent when subscribers change.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml.listener;

/**
 * subscriborChanged
 */
public interface SubscriborChangedListener {

    void subscriborChanged(SubscriborChangedEvent event);

}
