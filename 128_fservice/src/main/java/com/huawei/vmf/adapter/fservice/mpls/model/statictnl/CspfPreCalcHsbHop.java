/*
 * Marks HSB hops as a separate subtype of BaseCspfPrechop. It declares no equals or hashCode, so
 * it keeps the superclass's comparison, unlike CspfPreCalchop, which also compares hopIndex.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

public class CspfPreCalcHsbHop extends BaseCspfPrechop
{

    private static final long serialVersionUID = -8571975488977660731L;

    public static final class HOP_ADDR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer LSRID = 2;
        public static final Integer LINK = 1;
    }

    public static final class HOP_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer EXCLUDE = 2;
        public static final Integer INCLUDE = 1;
    }
}
