/*
 * Provides one shared holder for the account password cipher service, which is looked up from the
 * framework extension-point registry. The nested holder class is initialised by the JVM on the
 * first getInstance call, so the lookup runs once. If the lookup throws, the error is logged and
 * getCliper returns null from then on.
 */
package com.huawei.vmf.common.tool;

import com.huawei.vmf.extendpoint.framework.IClipher;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 账号密码加解密管理类<br/>
 */
public class CustomerClipherMgr {

  private IClipher clipher = null;

  private static final Logger LOGGER = LoggerFactory.getLogger(CustomerClipherMgr.class);

  private CustomerClipherMgr() {
    try {
      clipher = (IClipher) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IClipher.class);
    } catch (Exception e) {
      LOGGER.error("init IClipher failed!", e);
    }
  }

  private final static class CustomerClipherMgrSingleton {
    private final static CustomerClipherMgr INSTANCE = new CustomerClipherMgr();
  }

  /**
   * 实例<br/>
   *
   * @return
   */
  public static CustomerClipherMgr getInstance() {
    return CustomerClipherMgrSingleton.INSTANCE;
  }

  /**
   * 加解密接口
   *
   * @return
   */
  public IClipher getCliper() {
    return clipher;
  }
}
