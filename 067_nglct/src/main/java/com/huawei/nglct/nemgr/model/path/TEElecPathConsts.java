/*
 * Two static tables mapping layer names to fbType codes, filled once at class load and read by
 * TEElecPathBuilder and TEElecPathStaticData. Any key whose value reaches an int setter must be
 * present, since a missing key yields null, which cannot unbox to int.
 */
package com.huawei.nglct.nemgr.model.path;

import java.util.HashMap;
import java.util.Map;

public class TEElecPathConsts {
    public static final Map<String, Integer> strToFbtype = new HashMap<String, Integer>();
    /**
     * CTP-level ODU codes differ from the plain ODU codes above: CTP_ODU4 is 886 while ODU4 is
     * 838.
     */
    public static final Map<String, Integer> otuSvcOdukFbtype = new HashMap<String, Integer>();
    static {
        // fbtype
        strToFbtype.put("OCh", 12);
        strToFbtype.put("OTUCn", 816);
        strToFbtype.put("ODUCn", 844);
        strToFbtype.put("OTU4", 813);

        strToFbtype.put("ODU4", 838);

        strToFbtype.put("OTU3", 801);
        strToFbtype.put("ODU3", 820);

        strToFbtype.put("OTU2", 804);
        strToFbtype.put("ODU2", 823);

        strToFbtype.put("OTU1", 810);
        strToFbtype.put("ODU1", 829);
        strToFbtype.put("ODU0", 832);
        strToFbtype.put("ODUflex", 841);
        strToFbtype.put("Client", 200);
        strToFbtype.put("CFP", 344);
        strToFbtype.put("Other", 30);

        // otu service
        otuSvcOdukFbtype.put("CTP_ODU4", 886);
        otuSvcOdukFbtype.put("CTP_ODUFLEX", 889);
        otuSvcOdukFbtype.put("CTP_ODU3", 871);
        otuSvcOdukFbtype.put("CTP_ODU2", 874);
        otuSvcOdukFbtype.put("CTP_ODU1", 880);
        otuSvcOdukFbtype.put("CTP_ODU0", 883);

    }
}
