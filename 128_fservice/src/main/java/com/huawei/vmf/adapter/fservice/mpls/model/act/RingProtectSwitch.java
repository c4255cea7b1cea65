/*
 * Describes a protection-switch request on a ring network for the MPLS feature: which ring, which
 * switch operation and which direction. Operation and direction are plain Integers whose values
 * come from RING_PS_OPERATION_ENUM and RING_DIRECTION_ENUM, and the setters store whatever is
 * passed, null included. toString reports the inherited device and virtual-router identifiers
 * ahead of these three fields.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 *环网倒换业务对象
 *
 */
public class RingProtectSwitch extends VmfMO
{


    /**
     * 序列号
     */
    private static final long serialVersionUID = 2458839953424456378L;    
    

    /**
     * 环网Id
     */
    public static final String RING_ID = "ringId";
    /**
     * 环网倒换操作
     */
    public static final String RING_PS_OPERATION = "ringPsOperation";
    /**
     * 倒换方向
     */
    public static final String RING_DIRECTION = "ringDirection";
    
    
    private String ringId;
    
    private Integer ringPsOperation;
    
    private Integer ringDirection;
    
    
    

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    
     /** {@inheritDoc} */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        
        // Fields print in the order direction, id, operation, which differs from their declaration
        // order, for example RingProtectSwitch [devID=d, vrID=v, ringDirection=0, ringId=r1,
        // ringPsOperation=2].
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", ringDirection=");
        builder.append(this.ringDirection);
        builder.append(", ringId=");
        builder.append(this.ringId);
        builder.append(", ringPsOperation=");
        builder.append(this.ringPsOperation);
        builder.append("]");
        
        return builder.toString();
    }


    public String getRingId()
    {
        return ringId;
    }


    public Integer getRingPsOperation()
    {
        return ringPsOperation;
    }


   public Integer getRingDirection()
    {
        return ringDirection;
    }


    public void setRingId(String ringId)
    {
        this.ringId = ringId;
    }


    public void setRingPsOperation(Integer ringPsOperation)
    {
        this.ringPsOperation = ringPsOperation;
    }


    public void setRingDirection(Integer ringDirection)
    {
        this.ringDirection = ringDirection;
    }




    /**
     * Codes 0 to 3 match CLEAR, LOCK, FORCE and MANUAL in TunnelGroupPS, while code 4 here is
     * LOCKOUT_WORK, where PTNTunnelGroupPS uses MANUAL_PROT.
     */
    public static final class RING_PS_OPERATION_ENUM {
        public static final Integer CLEAR         = 0;

        public static final Integer LOCK         = 1;

        public static final Integer FORCE      = 2;

        public static final Integer MANUAL    = 3;

        public static final Integer LOCKOUT_WORK   = 4;

        public static final Integer EXERCISE         = 5;
    }
    
    /**
     * ringDirection takes 0 for east and 1 for west.
     */
    public static final class RING_DIRECTION_ENUM {
        
        
        /**
         * 东
         */
        public static final Integer EAST = 0;
        
        /**
         * 西
         */
        public static final Integer WEST = 1;
      
    }
}
