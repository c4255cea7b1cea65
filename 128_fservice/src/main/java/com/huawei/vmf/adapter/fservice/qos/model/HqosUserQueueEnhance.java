/*
 * Pairs a user queue profileName and direction with userQueueName, flowQueueName and gqName for
 * the QoS feature, with Lombok generating every getter and setter. Unlike HqosUserQueue, equals
 * and hashCode come from @EqualsAndHashCode(callSuper = true), so all five instance fields take
 * part along with the superclass result.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class HqosUserQueueEnhance extends VmfMO
{
    
    public static final String PROFILE_NAME = "profileName";
    
    public static final String DIRECTION = "direction";
    
    public static final String USER_QUEUE_NAME = "userQueueName";
    
    public static final String FLOW_QUEUE_NAME = "flowQueueName";

    public static final String GQ_NAME = "gqName";

    private static final long serialVersionUID = -5850398415954888166L;

    private String profileName;

    private Integer direction;

    private String userQueueName;

    private String flowQueueName;

    private String gqName;

    /*
     * get FeatureName
     * 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }
    
    /**
     * Same codes as HqosUserQueue.DIRECTION_ENUM: 0 inbound, 1 outbound, 2 all.
     */
    public static final class DIRECTION_ENUM
    {
        
        /** inbound. */
        public static final Integer INBOUND = 0;
        
        /** outbound. */
        public static final Integer OUTBOUND = 1;
        
        /** all. */
        public static final Integer ALL = 2;

        /** long serialVersionUID. */
        private static final long serialVersionUID = 1L;
        
    }

}
