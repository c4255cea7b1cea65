/*
 * Carries the parameters of an MPLS OAM operation aimed at a ring: a ring id and a direction, with
 * RING_DIRECTION_ENUM giving EAST as 1 and WEST as 2. Fields are set and read through plain
 * accessors with no range checks, and getFeatureName reports MPLSOAM for every instance.
 */
package com.huawei.vmf.adapter.fservice.mpls.method;

import com.huawei.vmf.adapter.fservice.model.MethodMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;

public class MplsOamRingMethodMO extends MethodMO
{
    private static final long serialVersionUID = 4706597806906549776L;
    
    /**
     * BigInteger holds ring ids beyond the range of long; null means the id has not been set.
     */
    private BigInteger ringId;
    
    /**
     * property
     */
    public static final String RING_ID = "ringId";
    
    /**
     * Expected to hold a RING_DIRECTION_ENUM value, but the setter stores any Integer unchanged,
     * including null.
     */
    private Integer ringDirection;
    
    /**
     * property
     */
    public static final String RING_DIRECTION = "ringDirection";
    
    /**
     * RING_DIRECTION_ENUM
     */
    public static final class RING_DIRECTION_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * WEST
         */
        public static final Integer WEST = 2;
        
        /**
         * EAST
         */
        public static final Integer EAST = 1;
    }
    
    /**
     * property
     */
    public static final String SWITCH_ALL_RING = "switchAllRing";
    
    /**
     * property
     */
    public static final String SWITCH_SINGLE_RING = "switchSingleRing";
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSOAM;
    }

    /**
     * get the value of ringId
     * @return ringId
     */
    public BigInteger getRingId()
    {
        return ringId;
    }

    /**
     * get the value of ringDirection
     * @return ringDirection
     */
    
    public Integer getRingDirection()
    {
        return ringDirection;
    }

    /**
     * set ringId
     * @param ringId ringId
     */
    
    public void setRingId(BigInteger ringId)
    {
        this.ringId = ringId;
    }

    /**
     * set ringDirection
     * @param ringDirection ringDirection
     */
    
    public void setRingDirection(Integer ringDirection)
    {
        this.ringDirection = ringDirection;
    }
}
