package com.huawei.trans.common.util;

/**
 * Methods here are never invoked; each one only carries a RestReqMapping that RestfullService
 * looks up by method name.
 */
public interface RestfullInterface {
    
    //get neInfo by phyID from IS
    @RestReqMapping(method = "POST", value = "/rest/svc/neam/v2/nes/filter/phid")
    void getDevByPhyIDFromIS();
    
    //get neInfo by NeName from IS
    @RestReqMapping(method = "POST", value = "/rest/svc/neam/v2/nes/filter/name")
    void getDevByNameFromIS();
    
    
    //get neInfo by neIP from IS
    @RestReqMapping(method = "POST", value = "/rest/svc/neam/v2/nes/filter/neip")
    void getDevByNeIpFromIS();
    
}
