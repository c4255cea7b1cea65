/*
 * Holds the settings of one OSPF process as a deployable object. These cover its keys (process ID,
 * version, router IDs, VRF name), its area, neighbor, domain-ID and silent-interface collections,
 * SPF and LSA timing, and BFD and route-tag options. Values go in through setters or the add
 * methods and come out through getters, with no range checks and no links between fields, except
 * that getRouteTag hides the tag unless the tag flag is TRUE. equals and hashCode use the
 * inherited identity plus process ID and version, and toString prints only those keys with the
 * device and VR IDs.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * OSPF进程配置信息
 */
public class OspfSite extends DeployableMO {

    /**
     * String names of the properties, each spelled exactly like the matching field below; for
     * example, VPN_INST_CAP_SIMPLE_FLAG holds "vpnInstanceCapabilitySimpleFlag".
     */
    public static final String PROCESS_ID = "processId";

    public static final String VERSION = "version";

    public static final String DOMAIN_IDS = "domainIDs";

    public static final String HELPER_FLAG = "helperFlag";

    public static final String NEIGHBORS = "neighbors";

    public static final String ROUTER_ID = "routerId";

    public static final String EFFECTIVE_ROUTER_ID = "effectiveRouterId";

    public static final String DESCRIPTION = "description";

    public static final String AREAS = "areas";

    public static final String OPAQUE_CAPABILITY_FLAG = "opaqueCapabilityFlag";

    public static final String SPF_SCHEDULE_INTERVAL_TYPE = "spfScheduleIntervalType";

    public static final String SPF_SCHEDULE_INTERVAL = "spfScheduleInterval";

    public static final String SPF_SCHEDULE_INTERVAL_MILLISECOND = "spfScheduleIntervalMillisecond";

    public static final String ROUTE_TAG_FLAG = "routeTagFlag";

    public static final String ROUTE_TAG = "routeTag";

    public static final String ROUTE_TAG_DISABLE_FLAG = "routeTagDisableFlag";

    public static final String VPN_INST_CAP_SIMPLE_FLAG = "vpnInstanceCapabilitySimpleFlag";

    public static final String PROCESS_TOPOLOGY = "processTopology";

    public static final String VRF_NAME = "vrfName";

    private static final long serialVersionUID = 4534452289099474863L;

    private Long processId;

    /**
     * Starts at the version 2 code, which is 0. setVersion can overwrite it, and equals and
     * toString read this field directly rather than through getVersion.
     */
    private Integer version = VERSION_ENUM.VERSION_ENUM_2;

    private Collection<DomainID> domainIDs;

    private Boolean helperFlag;

    private Collection<Neighbor> neighbors;

    private String routerId;

    private String effectiveRouterId;

    private String description;

    private Collection<Area> areas;

    private Boolean opaqueCapabilityFlag;

    /**
     * Typed as a plain Integer, so the setter accepts null and any value, not only the 1, 2 or 3
     * defined in SPF_SCHEDULE_INTERVAL_TYPE_ENUM.
     */
    private Integer spfScheduleIntervalType;

    private Long spfScheduleInterval;

    private Long spfScheduleIntervalMillisecond;

    private Boolean routeTagFlag;

    private Long routeTag;

    private Boolean routeTagDisableFlag;

    private Boolean vpnInstanceCapabilitySimpleFlag;

    private ProcessTopology processTopology;

    private String vrfName;

    /**
     * Integer codes for the OSPF version: version 2 is coded 0 and version 3 is coded 2, so a code
     * is not the version number itself.
     */
    public static final class VERSION_ENUM {
        public static final Integer VERSION_ENUM_2 = 0;
        public static final Integer VERSION_ENUM_3 = 2;

        private static final long serialVersionUID = 1L;
    }

    /**
     * The codes available for spfScheduleIntervalType.
     */
    public static final class SPF_SCHEDULE_INTERVAL_TYPE_ENUM {
        public static final Integer TIMER = 1;
        public static final Integer MILLISECOND = 2;
        public static final Integer INTELLIGENT_TIMER = 3;

        private static final long serialVersionUID = 1L;
    }

    /**
     * The reference bandwidth and the max, start and hold intervals for LSA arrival, LSA
     * origination and SPF scheduling are separate Long values. Each stays null until its setter
     * runs, and nothing here checks their ranges or the order between max, start and hold.
     */
    private Long bandwidthReference;

    private Long lsaArrivalMaxInterval;

    private Long lsaArrivalStartInterval;

    private Long lsaArrivalHoldInterval;

    private Long lsaOriginateMaxInterval;

    private Long lsaOriginateStartInterval;

    private Long lsaOriginateHoldInterval;

    private Long spfScheduleMaxInterval;

    private Long spfScheduleStartInterval;

    private Long spfScheduleHoldInterval;

    private Boolean spfConservFlag;

    /**
     * bfdMinRxInterval and bfdMinTxInterval are stored whatever bfdRxCfgFlag and bfdTxCfgFlag say.
     * Unlike getRouteTag, their getters do not consult the flags.
     */
    private Boolean bfdAllInterfacesFlag;

    private Boolean bfdRxCfgFlag;

    private Long bfdMinRxInterval;

    private Boolean bfdTxCfgFlag;

    private Long bfdMinTxInterval;

    private Long bfdDetectMultiplierInterval;

    private Boolean silentAllInterfaceFlag;

    private Boolean advMplsLsrId;

    /**
     * Null until set, or until addOspfSilentInterfaces receives a first non-empty batch.
     */
    private Collection<OspfSilentInterface> ospfSilentInterfaces;

    public Long getBandwidthReference() {
        return bandwidthReference;
    }

    public Long getLsaArrivalMaxInterval() {
        return lsaArrivalMaxInterval;
    }

    public Long getLsaArrivalStartInterval() {
        return lsaArrivalStartInterval;
    }

    public Long getLsaArrivalHoldInterval() {
        return lsaArrivalHoldInterval;
    }

    public Long getLsaOriginateMaxInterval() {
        return lsaOriginateMaxInterval;
    }

    public Long getLsaOriginateStartInterval() {
        return lsaOriginateStartInterval;
    }

    public Long getLsaOriginateHoldInterval() {
        return lsaOriginateHoldInterval;
    }

    public Long getSpfScheduleMaxInterval() {
        return spfScheduleMaxInterval;
    }

    public Long getSpfScheduleStartInterval() {
        return spfScheduleStartInterval;
    }

    public Long getSpfScheduleHoldInterval() {
        return spfScheduleHoldInterval;
    }

    public Boolean getSpfConservFlag() {
        return spfConservFlag;
    }

    public Boolean getBfdAllInterfacesFlag() {
        return bfdAllInterfacesFlag;
    }

    public Boolean getBfdRxCfgFlag() {
        return bfdRxCfgFlag;
    }

    public Long getBfdMinRxInterval() {
        return bfdMinRxInterval;
    }

    public Boolean getBfdTxCfgFlag() {
        return bfdTxCfgFlag;
    }

    public Long getBfdMinTxInterval() {
        return bfdMinTxInterval;
    }

    public Long getBfdDetectMultiplierInterval() {
        return bfdDetectMultiplierInterval;
    }

    public Boolean getSilentAllInterfaceFlag() {
        return silentAllInterfaceFlag;
    }

    public Boolean getAdvMplsLsrId() {
        return advMplsLsrId;
    }

    public Collection<OspfSilentInterface> getOspfSilentInterfaces() {
        return ospfSilentInterfaces;
    }

    /**
     * Stores the caller's collection itself, not a copy, so later add calls append into that same
     * object and the caller sees those additions.
     */
    public void setOspfSilentInterfaces(Collection<OspfSilentInterface> ospfSilentInterfaces) {
        this.ospfSilentInterfaces = ospfSilentInterfaces;
    }


    /**
     * Null or empty input, as Spring's CollectionUtils.isEmpty judges it, returns with no change.
     * A null field first gets a new ArrayList, and duplicates are kept in that list. Example:
     * field null, input of two items gives a list of two; adding the same two again gives four.
     */
    public void addOspfSilentInterfaces(Collection<OspfSilentInterface> ospfSilentInterfaces) {
        if (CollectionUtils.isEmpty(ospfSilentInterfaces)) {
            return;
        }

        if (null == this.ospfSilentInterfaces) {
            this.ospfSilentInterfaces = new ArrayList<>();
        }

        this.ospfSilentInterfaces.addAll(ospfSilentInterfaces);
    }

    public void setBandwidthReference(Long bandwidthReference) {
        this.bandwidthReference = bandwidthReference;
    }

    public void setLsaArrivalMaxInterval(Long lsaArrivalMaxInterval) {
        this.lsaArrivalMaxInterval = lsaArrivalMaxInterval;
    }

    public void setLsaArrivalStartInterval(Long lsaArrivalStartInterval) {
        this.lsaArrivalStartInterval = lsaArrivalStartInterval;
    }

    public void setLsaArrivalHoldInterval(Long lsaArrivalHoldInterval) {
        this.lsaArrivalHoldInterval = lsaArrivalHoldInterval;
    }

    public void setLsaOriginateMaxInterval(Long lsaOriginateMaxInterval) {
        this.lsaOriginateMaxInterval = lsaOriginateMaxInterval;
    }

    public void setLsaOriginateStartInterval(Long lsaOriginateStartInterval) {
        this.lsaOriginateStartInterval = lsaOriginateStartInterval;
    }

    public void setLsaOriginateHoldInterval(Long lsaOriginateHoldInterval) {
        this.lsaOriginateHoldInterval = lsaOriginateHoldInterval;
    }

    public void setSpfScheduleMaxInterval(Long spfScheduleMaxInterval) {
        this.spfScheduleMaxInterval = spfScheduleMaxInterval;
    }

    public void setSpfScheduleStartInterval(Long spfScheduleStartInterval) {
        this.spfScheduleStartInterval = spfScheduleStartInterval;
    }

    public void setSpfScheduleHoldInterval(Long spfScheduleHoldInterval) {
        this.spfScheduleHoldInterval = spfScheduleHoldInterval;
    }

    public void setSpfConservFlag(Boolean spfConservFlag) {
        this.spfConservFlag = spfConservFlag;
    }

    public void setBfdAllInterfacesFlag(Boolean bfdAllInterfacesFlag) {
        this.bfdAllInterfacesFlag = bfdAllInterfacesFlag;
    }

    public void setBfdRxCfgFlag(Boolean bfdRxCfgFlag) {
        this.bfdRxCfgFlag = bfdRxCfgFlag;
    }

    public void setBfdMinRxInterval(Long bfdMinRxInterval) {
        this.bfdMinRxInterval = bfdMinRxInterval;
    }

    public void setBfdTxCfgFlag(Boolean bfdTxCfgFlag) {
        this.bfdTxCfgFlag = bfdTxCfgFlag;
    }

    public void setBfdMinTxInterval(Long bfdMinTxInterval) {
        this.bfdMinTxInterval = bfdMinTxInterval;
    }

    public void setBfdDetectMultiplierInterval(Long bfdDetectMultiplierInterval) {
        this.bfdDetectMultiplierInterval = bfdDetectMultiplierInterval;
    }

    public void setSilentAllInterfaceFlag(Boolean silentAllInterfaceFlag) {
        this.silentAllInterfaceFlag = silentAllInterfaceFlag;
    }

    public void setAdvMplsLsrId(Boolean advMplsLsrId) {
        this.advMplsLsrId = advMplsLsrId;
    }


    /**
     * Like the other collection setters, this keeps the caller's reference, so addAreas later
     * appends into it.
     */
    public void setAreas(Collection<Area> areas) {
        this.areas = areas;

    }

    public Collection<Area> getAreas() {
        return this.areas;
    }

    /**
     * Same append pattern as addOspfSilentInterfaces: empty input is a no-op, and a null field is
     * lazily replaced by an ArrayList.
     */
    public void addAreas(Collection<Area> areas) {
        if (CollectionUtils.isEmpty(areas)) {
            return;
        }

        if (null == this.areas) {
            this.areas = new ArrayList<>();
        }

        this.areas.addAll(areas);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDomainIDs(Collection<DomainID> domainIDs) {
        this.domainIDs = domainIDs;

    }

    public Collection<DomainID> getDomainIDs() {
        return this.domainIDs;
    }

    /**
     * Same append pattern: empty or null input does nothing, and the first real batch creates the
     * list.
     */
    public void addDomainIDs(Collection<DomainID> domainIDs) {
        if (CollectionUtils.isEmpty(domainIDs)) {
            return;
        }

        if (null == this.domainIDs) {
            this.domainIDs = new ArrayList<>();
        }

        this.domainIDs.addAll(domainIDs);
    }

    public void setHelperFlag(Boolean helperFlag) {
        this.helperFlag = helperFlag;
    }

    public Boolean getHelperFlag() {
        return this.helperFlag;
    }

    public void setNeighbors(Collection<Neighbor> neighbors) {
        this.neighbors = neighbors;

    }

    public Collection<Neighbor> getNeighbors() {
        return this.neighbors;
    }

    /**
     * Same append pattern for neighbors, and a list created here keeps duplicate neighbors.
     */
    public void addNeighbors(Collection<Neighbor> neighbors) {
        if (CollectionUtils.isEmpty(neighbors)) {
            return;
        }

        if (null == this.neighbors) {
            this.neighbors = new ArrayList<>();
        }

        this.neighbors.addAll(neighbors);
    }

    public void setOpaqueCapabilityFlag(Boolean opaqueCapabilityFlag) {
        this.opaqueCapabilityFlag = opaqueCapabilityFlag;
    }

    public Boolean getOpaqueCapabilityFlag() {
        return this.opaqueCapabilityFlag;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public Long getProcessId() {
        return this.processId;
    }

    public void setProcessTopology(ProcessTopology processTopology) {
        this.processTopology = processTopology;
    }

    public ProcessTopology getProcessTopology() {
        return this.processTopology;
    }

    public void setRouterId(String routerId) {
        this.routerId = routerId;
    }

    public String getRouterId() {
        return this.routerId;
    }

    public void setEffectiveRouterId(String effectiveRouterId) {
        this.effectiveRouterId = effectiveRouterId;
    }

    public String getEffectiveRouterId() {
        return this.effectiveRouterId;
    }

    public void setRouteTag(Long routeTag) {
        this.routeTag = routeTag;
    }

    public void setRouteTagDisableFlag(Boolean routeTagDisableFlag) {
        this.routeTagDisableFlag = routeTagDisableFlag;
    }

    public Boolean getRouteTagDisableFlag() {
        return this.routeTagDisableFlag;
    }

    public void setRouteTagFlag(Boolean routeTagFlag) {
        this.routeTagFlag = routeTagFlag;
    }

    public Boolean getRouteTagFlag() {
        return this.routeTagFlag;
    }

    public void setSpfScheduleInterval(Long spfScheduleInterval) {
        this.spfScheduleInterval = spfScheduleInterval;
    }

    public Long getSpfScheduleInterval() {
        return this.spfScheduleInterval;
    }

    public void setSpfScheduleIntervalMillisecond(Long spfScheduleIntervalMillisecond) {
        this.spfScheduleIntervalMillisecond = spfScheduleIntervalMillisecond;
    }

    public Long getSpfScheduleIntervalMillisecond() {
        return spfScheduleIntervalMillisecond;
    }

    public void setSpfScheduleIntervalType(Integer spfScheduleIntervalType) {
        this.spfScheduleIntervalType = spfScheduleIntervalType;
    }

    public Integer getSpfScheduleIntervalType() {
        return this.spfScheduleIntervalType;
    }

    public void setVpnInstanceCapabilitySimpleFlag(Boolean vpnInstanceCapabilitySimpleFlag) {
        this.vpnInstanceCapabilitySimpleFlag = vpnInstanceCapabilitySimpleFlag;
    }

    public Boolean getVpnInstanceCapabilitySimpleFlag() {
        return this.vpnInstanceCapabilitySimpleFlag;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public String getVrfName() {
        return this.vrfName;
    }

    /**
     * Two sites are equal only if the inherited equals accepts them, their runtime classes match
     * exactly, and process ID and version match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, so an instance of a subclass never equals a plain OspfSite, even with
        // identical keys.
        if (getClass() != obj.getClass()) {
            return false;
        }
        OspfSite other = (OspfSite)obj;
        // Areas, neighbors, timers and flags are ignored, so two sites with the same keys are
        // equal even if their other settings differ.
        return Objects.equals(this.processId, other.processId) && Objects.equals(this.version, other.version);
    }

    /**
     * Every instance reports OSPFV2, whatever value the version field holds.
     */
    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    /**
     * Returns the stored tag only when routeTagFlag is Boolean.TRUE; a false or null flag gives
     * null. Example: with routeTag 100 and a null flag the result is null, and after
     * setRouteTagFlag(true) it is 100. The field keeps its value in both cases.
     */
    public Long getRouteTag() {
        if (Boolean.TRUE.equals(getRouteTagFlag())) {
            return this.routeTag;
        }
        return null;
    }

    /**
     * Always returns the version 2 code, 0, whatever setVersion stored in the field.
     */
    public Integer getVersion() {
        return VERSION_ENUM.VERSION_ENUM_2;
    }

    public void setVersion(Integer version) {
        this.version = version;

    }

    @Override
    public int hashCode() {

        // Folds the inherited hash, processId and getVersion() into a multiply-by-31 chain, and a
        // null key adds 0. Example: inherited hash 7, processId 1, version 0 gives 31*7+1 = 218,
        // then 31*218+0 = 6758.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.processId == null) ? 0 : this.processId.hashCode());
        result = prime * result + ((this.getVersion() == null) ? 0 : this.getVersion().hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the keys, for example "...processId=1, version=0]" for process 1 at the
        // default version. The version shown is the field, not getVersion().
        final StringBuilder sb = new StringBuilder();
        // Uses the runtime class's simple name, so a subclass prints its own name.
        sb.append(this.getClass().getSimpleName());
        sb.append("[devID=");
        sb.append(this.getDevID());
        sb.append(", vrID=");
        sb.append(this.getVrID());
        sb.append(", processId=");
        sb.append(this.processId);
        sb.append(", version=");
        sb.append(this.version);
        sb.append("]");
        return sb.toString();
    }


}
