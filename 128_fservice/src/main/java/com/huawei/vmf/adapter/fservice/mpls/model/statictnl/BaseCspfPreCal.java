/*
 * Holds the parameter set for an MPLS CSPF pre-calculation as a base for subclasses. It covers
 * bandwidth, destination, include and exclude strings, explicit path name, hop limit, priority,
 * metric and tie-breaking codes, and a parallel group of hsb-prefixed settings. Every instance
 * field is protected, so subclasses such as BaseCspfPrechop read the fields directly when they
 * build equality and hashing. This class overrides neither equals nor hashCode and inherits both
 * from VmfMO. All fields are boxed types that start as null, and the accessors read or replace
 * them with no checks or defaults.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * A base class to define MPLS CSPF pre-calculation mo.
 * 
 */
public class BaseCspfPreCal extends VmfMO
{
    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 2919290517862426495L;
    
    /**
     * Field names
     */
    public static final String CT0_BANDWIDTH = "ct0Bandwidth";
    /**
     * Each of these constants holds exactly the name of the matching field below, so callers can
     * refer to a field by name without spelling the string. Renaming a field means changing its
     * constant too, or lookups by name stop matching.
     */
    public static final String DESTINATION = "destination";
    public static final String EXCLUDE_ANY = "excludeAny";
    public static final String EXPLICIT_PATH_NAME = "explicitPathName";
    public static final String HOP_LIMIT = "hopLimit";
    /**
     * Each HSB_ constant names an hsb-prefixed field, and every one of those has a counterpart
     * without the prefix among the other constants here.
     */
    public static final String HSB_EXCLUDE_ANY = "hsbExcludeAny";
    public static final String HSB_EXPLICIT_PATH_NAME = "hsbExplicitPathName";
    public static final String HSB_HOP_LIMIT = "hsbHopLimit";
    public static final String HSB_INCLUDE_ANY = "hsbIncludeAny";
    public static final String HSB_SRLG_PATH_CALC_MODE = "hsbSrlgPathCalcMode";
    public static final String INCLUDE_ANY = "includeAny";
    public static final String IS_HSB_OVERLAP = "isHsbOverlap";
    public static final String IS_HSB_PATH_CALC = "isHsbPathCalc";
    public static final String PATH_METRIC_TYPE = "pathMetricType";
    public static final String PRIORITY = "priority";
    public static final String SRLG_STRICT_EXCLUDE_EXP_PATH_NAME = "srlgStrictExcludeExpPathName";
    public static final String TIEBREAKING = "tiebreaking";
    
    /**
     * Field list
     */
    protected Long ct0Bandwidth;
    /**
     * Protected rather than private, so subclass equals and hashCode can read the values without
     * going through the getters.
     */
    protected String destination;
    protected String excludeAny;
    protected String explicitPathName;
    protected Long hopLimit;
    /**
     * Each hsb-prefixed field pairs with a field of the same name without the prefix, for example
     * hsbHopLimit with hopLimit and hsbIncludeAny with includeAny. The two groups are stored
     * separately and set independently; setting one never fills in the other.
     */
    protected String hsbExcludeAny;
    protected String hsbExplicitPathName;
    protected Long hsbHopLimit;
    protected String hsbIncludeAny;
    protected Integer hsbSrlgPathCalcMode;
    protected String includeAny;
    /**
     * These are Boolean objects rather than primitives, so an unset flag is null rather than
     * false, and getIsHsbOverlap and getIsHsbPathCalc return that null as is.
     */
    protected Boolean isHsbOverlap;
    protected Boolean isHsbPathCalc;
    /**
     * pathMetricType, priority, tiebreaking and hsbSrlgPathCalcMode are plain Integer codes; this
     * class defines no allowed values for them, so any integer or null is kept.
     */
    protected Integer pathMetricType;
    protected Integer priority;
    protected String srlgStrictExcludeExpPathName;
    protected Integer tiebreaking;

    /**
     * Sets the feature of every CSPF pre-calculation object to FeatureName.MPLS, including
     * subclasses that do not override this method.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    @Override
    public String toString()
    {
        // Lists devID and vrID from the superclass, then every instance field of this class in
        // declaration order; null fields print as the text null. Each label ends in "= ", so a
        // value follows a space. For example, with only ct0Bandwidth set to 100, the output
        // continues past vrID as ", ct0Bandwidth= 100, destination= null". The leading name comes
        // from the runtime class, so a subclass that keeps this method prints its own simple name.
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(super.getDevID());
        builder.append(", vrID=");
        builder.append(super.getVrID());
        builder.append(", ct0Bandwidth= ");
        builder.append(ct0Bandwidth);
        builder.append(", destination= ");
        builder.append(destination);
        builder.append(", excludeAny= ");
        builder.append(excludeAny);
        builder.append(", explicitPathName= ");
        builder.append(explicitPathName);
        builder.append(", hopLimit= ");
        builder.append(hopLimit);
        builder.append(", hsbExcludeAny= ");
        builder.append(hsbExcludeAny);
        builder.append(", hsbExplicitPathName= ");
        builder.append(hsbExplicitPathName);
        builder.append(", hsbHopLimit= ");
        builder.append(hsbHopLimit);
        builder.append(", hsbIncludeAny= ");
        builder.append(hsbIncludeAny);
        builder.append(", hsbSrlgPathCalcMode= ");
        builder.append(hsbSrlgPathCalcMode);
        builder.append(", includeAny= ");
        builder.append(includeAny);
        builder.append(", isHsbOverlap= ");
        builder.append(isHsbOverlap);
        builder.append(", isHsbPathCalc= ");
        builder.append(isHsbPathCalc);
        builder.append(", pathMetricType= ");
        builder.append(pathMetricType);
        builder.append(", priority= ");
        builder.append(priority);
        builder.append(", srlgStrictExcludeExpPathName= ");
        builder.append(srlgStrictExcludeExpPathName);
        builder.append(", tiebreaking= ");
        builder.append(tiebreaking);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Getter method for ct0Bandwidth
     */
    public Long getCt0Bandwidth()
    {
        return this.ct0Bandwidth;
    }
    
    /**
     * Getter method for destination
     */
    public String getDestination()
    {
        return this.destination;
    }
    
    /**
     * Getter method for excludeAny
     */
    public String getExcludeAny()
    {
        return this.excludeAny;
    }
    
    /**
     * Getter method for explicitPathName
     */
    public String getExplicitPathName()
    {
        return this.explicitPathName;
    }
    
    /**
     * Getter method for hopLimit
     */
    public Long getHopLimit()
    {
        // hopLimit is a Long and may be null; no range is enforced, so any value a setter
        // received, including zero or a negative number, is returned unchanged.
        return this.hopLimit;
    }
    
    /**
     * Getter method for hsbExcludeAny
     */
    public String getHsbExcludeAny()
    {
        return this.hsbExcludeAny;
    }
    
    /**
     * Getter method for hsbExplicitPathName
     */
    public String getHsbExplicitPathName()
    {
        return this.hsbExplicitPathName;
    }
    
    /**
     * Getter method for hsbHopLimit
     */
    public Long getHsbHopLimit()
    {
        return this.hsbHopLimit;
    }
    
    /**
     * Getter method for hsbIncludeAny
     */
    public String getHsbIncludeAny()
    {
        return this.hsbIncludeAny;
    }
    
    /**
     * Getter method for hsbSrlgPathCalcMode
     */
    public Integer getHsbSrlgPathCalcMode()
    {
        return this.hsbSrlgPathCalcMode;
    }
    
    /**
     * Getter method for includeAny
     */
    public String getIncludeAny()
    {
        return this.includeAny;
    }
    
    /**
     * Getter method for isHsbOverlap
     */
    public Boolean getIsHsbOverlap()
    {
        // Returns a Boolean that is null when never set; assigning it to a primitive boolean
        // unboxes it and throws NullPointerException in that case.
        return this.isHsbOverlap;
    }
    
    /**
     * Getter method for isHsbPathCalc
     */
    public Boolean getIsHsbPathCalc()
    {
        return this.isHsbPathCalc;
    }
    
    /**
     * Getter method for pathMetricType
     */
    public Integer getPathMetricType()
    {
        return this.pathMetricType;
    }
    
    /**
     * Getter method for priority
     */
    public Integer getPriority()
    {
        return this.priority;
    }
    
    /**
     * Getter method for srlgStrictExcludeExpPathName
     */
    public String getSrlgStrictExcludeExpPathName()
    {
        return this.srlgStrictExcludeExpPathName;
    }
    
    /**
     * Getter method for tiebreaking
     */
    public Integer getTiebreaking()
    {
        return this.tiebreaking;
    }
    
    /**
     * Setter method for ct0Bandwidth
     */
    public void setCt0Bandwidth(Long ct0Bandwidth)
    {
        // Stores the value as given with no validation, so passing null clears the field and it
        // prints as null in toString.
        this.ct0Bandwidth = ct0Bandwidth;
    }
    
    /**
     * Setter method for destination
     */
    public void setDestination(String destination)
    {
        this.destination = destination;
    }
    
    /**
     * Setter method for excludeAny
     */
    public void setExcludeAny(String excludeAny)
    {
        this.excludeAny = excludeAny;
    }
    
    /**
     * Setter method for explicitPathName
     */
    public void setExplicitPathName(String explicitPathName)
    {
        this.explicitPathName = explicitPathName;
    }
    
    /**
     * Setter method for hopLimit
     */
    public void setHopLimit(Long hopLimit)
    {
        // In a subclass whose equals and hashCode include hopLimit, as BaseCspfPrechop's do,
        // calling this on an object held in a hash-based collection changes its hash while it is
        // stored.
        this.hopLimit = hopLimit;
    }
    
    /**
     * Setter method for hsbExcludeAny
     */
    public void setHsbExcludeAny(String hsbExcludeAny)
    {
        this.hsbExcludeAny = hsbExcludeAny;
    }
    
    /**
     * Setter method for hsbExplicitPathName
     */
    public void setHsbExplicitPathName(String hsbExplicitPathName)
    {
        this.hsbExplicitPathName = hsbExplicitPathName;
    }
    
    /**
     * Setter method for hsbHopLimit
     */
    public void setHsbHopLimit(Long hsbHopLimit)
    {
        this.hsbHopLimit = hsbHopLimit;
    }
    
    /**
     * Setter method for hsbIncludeAny
     */
    public void setHsbIncludeAny(String hsbIncludeAny)
    {
        this.hsbIncludeAny = hsbIncludeAny;
    }
    
    /**
     * Setter method for hsbSrlgPathCalcMode
     */
    public void setHsbSrlgPathCalcMode(Integer hsbSrlgPathCalcMode)
    {
        this.hsbSrlgPathCalcMode = hsbSrlgPathCalcMode;
    }
    
    /**
     * Setter method for includeAny
     */
    public void setIncludeAny(String includeAny)
    {
        this.includeAny = includeAny;
    }
    
    /**
     * Setter method for isHsbOverlap
     */
    public void setIsHsbOverlap(Boolean isHsbOverlap)
    {
        this.isHsbOverlap = isHsbOverlap;
    }
    
    /**
     * Setter method for isHsbPathCalc
     */
    public void setIsHsbPathCalc(Boolean isHsbPathCalc)
    {
        // Only stores the flag; nothing in this class reads isHsbPathCalc to decide whether the
        // hsb-prefixed fields are filled, so they can hold values whatever this flag says.
        this.isHsbPathCalc = isHsbPathCalc;
    }
    
    /**
     * Setter method for pathMetricType
     */
    public void setPathMetricType(Integer pathMetricType)
    {
        this.pathMetricType = pathMetricType;
    }
    
    /**
     * Setter method for priority
     */
    public void setPriority(Integer priority)
    {
        this.priority = priority;
    }
    
    /**
     * Setter method for srlgStrictExcludeExpPathName
     */
    public void setSrlgStrictExcludeExpPathName(String srlgStrictExcludeExpPathName)
    {
        this.srlgStrictExcludeExpPathName = srlgStrictExcludeExpPathName;
    }
    
    /**
     * Setter method for tiebreaking
     */
    public void setTiebreaking(Integer tiebreaking)
    {
        // Like every setter here, it replaces the value without checking it against any allowed
        // set of codes.
        this.tiebreaking = tiebreaking;
    }

}
