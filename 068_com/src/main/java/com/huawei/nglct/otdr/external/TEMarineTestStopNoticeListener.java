package com.huawei.nglct.otdr.external;

/**
 * 海底线路停测回调监听器
 */
public interface TEMarineTestStopNoticeListener
{
    /**
     * @param event 事件对象
     */
    void processNotece(TEMarineTestStopEvent event);
}
