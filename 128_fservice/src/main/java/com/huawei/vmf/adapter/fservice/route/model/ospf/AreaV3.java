/*
 * Models an OSPFv3 area keyed by area ID, process ID and a version fixed at VERSION_ENUM_3, with
 * an area type and a list of its interfaces. Lombok generates the accessors and the equals and
 * hashCode, which use those three keys plus the base class, so the interface list and area type
 * never affect identity.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.apache.commons.collections4.CollectionUtils;

/** 
 * OSPFv3 area information
 *  
 */
@Data
@EqualsAndHashCode(callSuper = true, of = {"areaId", "processId", "version"})
@ToString(callSuper = true)
public class AreaV3 extends VmfMO {
    /**
     * AreaInterfaceV3s name
     */
    public static final String AREA_INTERFACES = "areaInterfaceV3s";
    
    /**
     * areaId
     */
    public static final String AREA_ID = "areaId";
    
    /**
     * processId
     */
    public static final String PROCESS_ID = "processId";
    
    /**
     * version
     */
    public static final String VERSION = "version";
    
    /**
     * area type
     */
    public static final String AREA_TYPE = "areaType";

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * area id
     */
    private String areaId;
    
    /**
     * area interface
     */
    private Collection<AreaInterfaceV3> areaInterfaceV3s;
    
    /**
     * process id
     */
    private Long processId;
    
    /**
     * version
     */
    private final Integer version = OspfSiteV3.VERSIONENUM.VERSION_ENUM_3;
    
    /**
     * area type
     */
    private Integer areaType;
    
    // Integer codes for areaType: 0 for a normal area, 1 for stub and 2 for NSSA.
    public static final class AREA_TYPE_ENUM {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;
        /**
         * Common Area
         */
        public static final Integer NORMAL = 0;
        
        /**
         * Stub Area
         */
        public static final Integer STUB = 1;
        
        /**
         * NSSA Area
         */
        public static final Integer NSSA = 2;
        
        private AREA_TYPE_ENUM() {
        }
    }

    // Lombok generates no setter for the final version field; this explicit one accepts any value
    // and discards it.
    public void setVersion(Integer version) {
        //do nothing
    }
    
    /**
     * add area interface
     * @param areaInterfaces AreaInterfaceV3s to be added
     */
    public void addAreaInterfaceV3s(Collection<AreaInterfaceV3> areaInterfaces) {
        // Apache Commons isEmpty treats null and empty alike, so both are ignored and no list is
        // created.
        if (CollectionUtils.isEmpty(areaInterfaces)) {
            return;
        }
        if (null == areaInterfaceV3s) {
            this.areaInterfaceV3s = new ArrayList<>();
        }
        // Appends without removing duplicates to the current list, which may be the same
        // collection a caller passed to the generated setter.
        this.areaInterfaceV3s.addAll(areaInterfaces);
    }
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.OSPFV3;
    }
}
