/*
 * Gives static access to two services, each looked up on every call from the TEServiceManager
 * singleton by its interface class and cast to that interface; nothing is cached.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.gnlcfg.service.IGnlCfgBoardService;

public class TERtnDomainServiceCenter {

  public static NemgrEventManagerIF getNemgrEventService() {
    // A null lookup result passes through the cast and is returned unchanged.
    return (NemgrEventManagerIF) TEServiceManager.getInstance()
        .getService(NemgrEventManagerIF.class);
  }

  public static IGnlCfgBoardService getGnlCfgBoardService() {
    return (IGnlCfgBoardService) TEServiceManager.getInstance()
        .getService(IGnlCfgBoardService.class);
  }
}
