/*
 * Runs a subclass's excute() as a Runnable and stores its return value for a caller. getResult
 * polls every 10 ms until that value is non-null. After the wait time has passed (1000 ms unless
 * given to the constructor), it runs excute() again on the calling thread and returns that
 * instead.
 */
package com.huawei.vmf.common.thread;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thread创建
 */
public abstract class CommonThread implements Runnable {

  private int DEFAULT_MAX_WAIT_TIME = 1000;

  // 睡眠间隔时间
  private int SLEEP_INTERVAL = 10;

  private Object result = null;

  protected static final Logger logger = LoggerFactory.getLogger(CommonThread.class);

  public CommonThread(int waitTime) {
    this.DEFAULT_MAX_WAIT_TIME = waitTime;
  }

  public CommonThread() {
  }

  protected abstract Object excute();

  /**
   * 重写run方法<br/>
   */
  public void run() {
    logger.debug("enter Thread {} excute()", this.getClass().getSimpleName());
    result = excute();
    logger.debug("end Thread {} excute()", this.getClass().getSimpleName());

  }

  public Object getResult() {
    int time = 0;
    while (true) {
      try {
        Thread.sleep(SLEEP_INTERVAL);
      } catch (InterruptedException e) {
        logger.error("sleep exception ", e);
      }
      time += SLEEP_INTERVAL; // 更新时间
      // A null return from excute() looks the same as not having run yet, so such a task always
      // waits out the full time and then runs again.
      if (null != result) {
        break;
      }

      // With the default 1000 ms and 10 ms steps, the fallback runs after the 101st sleep, when
      // time reaches 1010.
      if (time > DEFAULT_MAX_WAIT_TIME) {
        return excute();
      }
    }
    return result;
  }

}
