/*
 * SendAbilityToCom only queues the job on the singleton pool and always returns 0, so the result
 * does not reflect whether the job later succeeds.
 */
package com.huawei.trans.alarm.ability;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmFuctionAbility {
    private static final Logger logger = LoggerFactory.getLogger(AlarmFuctionAbility.class);  

    public static int SendAbilityToCom(int neid, int iState) {
        SendAbilityToComThreadPool.getInstance().addNode(neid, iState);
        return 0;
    }
}
