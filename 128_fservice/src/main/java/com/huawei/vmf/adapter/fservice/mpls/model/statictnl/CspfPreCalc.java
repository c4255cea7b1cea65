/*
 * Groups a set of CSPF path parameters, kept in BaseCspfPreCal fields that this class reads
 * directly, with two hop lists, a path type and a serial string. Equality and hashing use only the
 * 17 inherited parameter fields plus superclass state, so filling in hops never changes whether
 * two objects are equal. Hop lists can be replaced whole through the setters, or built up with the
 * add methods, which create the list on first use. The nested classes give Integer codes whose
 * names match the SRLG mode, metric type and tie-breaking fields.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class CspfPreCalc extends BaseCspfPreCal
{
    public static final String CSPF_PRE_CALCHOPS = "cspfPreCalchops";

    public static final String CSPF_PRE_CALCHSBHOPS = "cspfPreCalcHsbHops";

    private static final long serialVersionUID = 307347756484471422L;

    private Collection<CspfPreCalchop> cspfPreCalchops;

    private Collection<CspfPreCalcHsbHop> cspfPreCalcHsbHops;

    private String pathType;

    private String strSn;

    public void addCspfPreCalchops(Collection<CspfPreCalchop> cspfPreCalchops)
    {
        // Null or empty input is ignored (Spring's CollectionUtils.isEmpty covers both), so the
        // field stays null rather than becoming an empty list.
        if (CollectionUtils.isEmpty(cspfPreCalchops))
        {
            return;
        }
        // Creates an ArrayList only when none is held yet. If the field was set through the
        // setter, addAll appends into that caller's collection instead, and fails if that
        // collection is unmodifiable. Duplicates are not removed: adding the same two hops twice
        // leaves four entries.
        if (null == this.cspfPreCalchops)
        {
            this.cspfPreCalchops = new ArrayList<CspfPreCalchop>();
        }
        this.cspfPreCalchops.addAll(cspfPreCalchops);
    }

    public void addCspfPreCalcHsbHops(Collection<CspfPreCalcHsbHop> cspfPreCalcHsbHops)
    {
        // Follows the same rules as addCspfPreCalchops: null or empty input does nothing, and the
        // list is created on the first non-empty add.
        if (CollectionUtils.isEmpty(cspfPreCalcHsbHops))
        {
            return;
        }
        if (null == this.cspfPreCalcHsbHops)
        {
            this.cspfPreCalcHsbHops = new ArrayList<CspfPreCalcHsbHop>();
        }
        this.cspfPreCalcHsbHops.addAll(cspfPreCalcHsbHops);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        CspfPreCalc other = (CspfPreCalc) obj;
        // Hop lists, pathType and strSn are left out, so two objects differing only in computed
        // hops are equal. Every comparison is null-safe.
        return Objects.equals(destination, other.destination)
                && Objects.equals(explicitPathName, other.explicitPathName)
                && Objects.equals(ct0Bandwidth, other.ct0Bandwidth) && Objects.equals(priority, other.priority)
                && Objects.equals(hopLimit, other.hopLimit) && Objects.equals(includeAny, other.includeAny)
                && Objects.equals(excludeAny, other.excludeAny)
                && Objects.equals(srlgStrictExcludeExpPathName, other.srlgStrictExcludeExpPathName)
                && Objects.equals(tiebreaking, other.tiebreaking)
                && Objects.equals(pathMetricType, other.pathMetricType)
                && Objects.equals(isHsbPathCalc, other.isHsbPathCalc)
                && Objects.equals(hsbExplicitPathName, other.hsbExplicitPathName)
                && Objects.equals(isHsbOverlap, other.isHsbOverlap) && Objects.equals(hsbHopLimit, other.hsbHopLimit)
                && Objects.equals(hsbIncludeAny, other.hsbIncludeAny)
                && Objects.equals(hsbExcludeAny, other.hsbExcludeAny)
                && Objects.equals(hsbSrlgPathCalcMode, other.hsbSrlgPathCalcMode);
    }

    public Collection<CspfPreCalchop> getCspfPreCalchops()
    {
        return cspfPreCalchops;
    }

    public Collection<CspfPreCalcHsbHop> getCspfPreCalcHsbHops()
    {
        return cspfPreCalcHsbHops;
    }

    public String getPathType()
    {
        return pathType;
    }

    public String getStrSn()
    {
        return strSn;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes the same 17 fields that equals compares, in a different order, which is harmless
        // because equal pairs give equal terms. The hop lists are excluded here too, so adding
        // hops to an object already in a hash set does not move its bucket.
        result = prime * result + ((destination == null) ? 0 : destination.hashCode());
        result = prime * result + ((explicitPathName == null) ? 0 : explicitPathName.hashCode());
        result = prime * result + ((ct0Bandwidth == null) ? 0 : ct0Bandwidth.hashCode());
        result = prime * result + ((hopLimit == null) ? 0 : hopLimit.hashCode());
        result = prime * result + ((includeAny == null) ? 0 : includeAny.hashCode());
        result = prime * result + ((excludeAny == null) ? 0 : excludeAny.hashCode());
        result = prime * result
                + ((srlgStrictExcludeExpPathName == null) ? 0 : srlgStrictExcludeExpPathName.hashCode());
        result = prime * result + ((tiebreaking == null) ? 0 : tiebreaking.hashCode());
        result = prime * result + ((pathMetricType == null) ? 0 : pathMetricType.hashCode());
        result = prime * result + ((isHsbPathCalc == null) ? 0 : isHsbPathCalc.hashCode());
        result = prime * result + ((priority == null) ? 0 : priority.hashCode());
        result = prime * result + ((hsbExplicitPathName == null) ? 0 : hsbExplicitPathName.hashCode());
        result = prime * result + ((isHsbOverlap == null) ? 0 : isHsbOverlap.hashCode());
        result = prime * result + ((hsbHopLimit == null) ? 0 : hsbHopLimit.hashCode());
        result = prime * result + ((hsbIncludeAny == null) ? 0 : hsbIncludeAny.hashCode());
        result = prime * result + ((hsbExcludeAny == null) ? 0 : hsbExcludeAny.hashCode());
        result = prime * result + ((hsbSrlgPathCalcMode == null) ? 0 : hsbSrlgPathCalcMode.hashCode());
        return result;
    }

    /**
     * Stores the given collection itself, not a copy, so later add calls and outside changes act
     * on the same object.
     */
    public void setCspfPreCalchops(Collection<CspfPreCalchop> cspfPreCalchops)
    {
        this.cspfPreCalchops = cspfPreCalchops;
    }

    public void setCspfPreCalcHsbHops(Collection<CspfPreCalcHsbHop> cspfPreCalcHsbHops)
    {
        this.cspfPreCalcHsbHops = cspfPreCalcHsbHops;
    }

    public void setPathType(String pathType)
    {
        this.pathType = pathType;
    }

    public void setStrSn(String strSn)
    {
        this.strSn = strSn;
    }

    @Override
    public String toString()
    {
        // Only the hop lists, path type and serial are printed, not the inherited fields that
        // drive equals. Two objects that print identically can therefore still be unequal.
        final StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", cspfPreCalchops=");
        builder.append(cspfPreCalchops);
        builder.append(", cspfPreCalcHsbHops=");
        builder.append(cspfPreCalcHsbHops);
        builder.append(", pathType=");
        builder.append(pathType);
        builder.append(", strSn=");
        builder.append(strSn);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Codes 0 to 2 for the hsbSrlgPathCalcMode field. They are boxed Integers, so compare them
     * with equals.
     */
    public static final class HSB_SRLG_PATH_CALC_MODE_ENUM {
        public static final Integer DEFAULT = 0;
        public static final Integer PREFERRED = 1;
        public static final Integer STRICT = 2;
    }

    public static final class PATH_METRIC_TYPE_ENUM {
        public static final Integer IGP = 0;
        public static final Integer TE = 1;
    }

    public static final class TIEBREAKING_ENUM {
        public static final Integer LEASTFILL = 0;
        public static final Integer MOSTFILL = 1;
        public static final Integer RANDOM = 2;
    }
}
