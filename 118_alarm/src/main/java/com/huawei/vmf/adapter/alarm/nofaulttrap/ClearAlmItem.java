package com.huawei.vmf.adapter.alarm.nofaulttrap;

import java.util.List;

/**
 * Alarm clear information
 *
 */
public class ClearAlmItem {

    int iDevID = 0;

    long lastSendTime;

    // count send fm
    int sendCount = 0;

    // need clear Sn list
    String strclearSNList = "";

    List<Long> clearDevSnList;

    Boolean first_send_flag = false;

    Boolean second_send_flag = false;

    /**
     * The resend delays are measured from lastSendTime, which starts at creation.
     */
    ClearAlmItem() {
        lastSendTime = System.currentTimeMillis();
        sendCount = 0;
    }

}
