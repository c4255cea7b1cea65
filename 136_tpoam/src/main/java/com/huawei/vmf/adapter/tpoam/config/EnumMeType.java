/*
 * Maps integer ME type codes from device data to the ME model, property handler and DAO for that
 * type. Each lookup compares against the code stored in a constant, not its ordinal, and returns a
 * new instance, or null when the code has no mapping.
 */
package com.huawei.vmf.adapter.tpoam.config;

import com.huawei.vmf.adapter.fservice.tpoam.model.Me;
import com.huawei.vmf.adapter.fservice.tpoam.model.PwMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.RingMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMipMe;
import com.huawei.vmf.adapter.tpoam.dao.DefaultTpOamOper;
import com.huawei.vmf.adapter.tpoam.dao.PwTPOamOper;
import com.huawei.vmf.adapter.tpoam.dao.TeMipOper;
import com.huawei.vmf.adapter.tpoam.dao.TeOamOper;
import com.huawei.vmf.adapter.tpoam.dao.VLLMipOper;

public enum EnumMeType {
    PW_SERVICE(1), LSP_SERVICE(2), SECTION(3), ME_RING(6), VLLMIP_SERVICE(7), TEMIP_SERVICE(8);

    private int type;

    EnumMeType(int type) {
        this.type = type;
    }

    /**
     * Builds models only for codes 1, 2, 6 and 8; codes 3, 7 and any unknown code give null. For
     * example, 6 yields a RingMe even though ME_RING's ordinal is 3.
     */
    public static Me getMeValue(int type) {
        if (type == PW_SERVICE.type) {
            return new PwMe();
        } else if (type == LSP_SERVICE.type) {
            return new TeMe();
        } else if (type == ME_RING.type) {
            return new RingMe();
        }
        else if(type == TEMIP_SERVICE.type){
            return new TeMipMe();
        }
        return null;
    }

    /**
     * Only PW (1) and LSP (2) get a handler; every other code returns null.
     */
    public static DefalutConfigMeProperty getMeConfigValue(int type) {
        if (type == PW_SERVICE.type) {
            return new PwMeConfig();
        } else if (type == LSP_SERVICE.type) {
            return new TeMeConfig();
        }
        return null;
    }

    /**
     * Codes 1, 2, 7 and 8 get a DAO; SECTION (3), ME_RING (6) and unknown codes return null.
     */
    public static DefaultTpOamOper getTpOamOper(int type){
        if(type == PW_SERVICE.type){
            return new PwTPOamOper();
        }else if(type == LSP_SERVICE.type){
            return new TeOamOper();
        }else if(type == VLLMIP_SERVICE.type){
            return new VLLMipOper();
        }
        else if(type == TEMIP_SERVICE.type){
            return new TeMipOper();
        }
        return null;
    }
}
