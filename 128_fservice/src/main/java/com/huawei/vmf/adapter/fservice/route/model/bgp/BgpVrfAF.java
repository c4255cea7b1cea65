/*
 * Holds one BGP address-family configuration for a single VRF as a mutable data object, extending
 * VmfMO, which supplies the device and VR identifiers. Most of the public string constants spell
 * the name of a field below, and the nested classes hold the Integer codes that afType,
 * nextHopPriority, advRouteMode and nextHopSelDependType carry. The collection fields start as
 * null, and each add method creates an ArrayList only when it first gets a non-empty input, then
 * appends to it. Identity in equals and hashCode comes from the superclass plus vrfName and
 * afType, so every other setting is ignored when instances are compared or hashed.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * BGP VRF对应的地址族信息
 *
 */
public class BgpVrfAF extends VmfMO {
    /**
     * 获得特性名称
     *
     * @return 特性名称
     */
    public FeatureName getFeatureName() {
        // The value is the same for every instance, whatever the afType, VRF or other settings
        // hold.
        return FeatureName.BGP;
    }

    /**
     * Key string for the afType field, whose values are the codes in AF_TYPE_ENUM.
     */
    public static final String AF_TYPE = "afType";

    /**
     * A plain holder of Integer constants, not a Java enum, so nothing stops afType from holding a
     * value outside the codes 0 to 6 declared here.
     */
    public static final class AF_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * Integer.valueOf returns boxed values, and equals() below compares afType with
         * Objects.equals, so matching depends on the numeric value and not on which instance is
         * stored.
         */
        public static final Integer IPV4UNI = Integer.valueOf(0);

        public static final Integer IPV4MULTI = Integer.valueOf(1);

        public static final Integer IPV4VPN = Integer.valueOf(2);

        public static final Integer IPV6UNI = Integer.valueOf(3);

        public static final Integer IPV6VPN = Integer.valueOf(4);

        public static final Integer IPV4FLOW = Integer.valueOf(5);

        public static final Integer EVPN = Integer.valueOf(6);
    }

    /**
     * Key for the aggregateRoutes collection, which is filled through setAggregateRoutes or
     * addAggregateRoutes.
     */
    public static final String AGGREGATE_ROUTES = "aggregateRoutes";

    public static final String ALWAYS_COMPARE_MED = "alwaysCompareMed";

    public static final String AUTO_FRR_ENABLE = "autoFrrEnable";

    public static final String ROUTE_SELECT_DELAY = "routeSelectDelay";

    public static final String BIT_ERR_DETECTION_ENABLE = "bitErrDetectionEnable";

    public static final String BIT_ERR_DETECTION_LOCALPREF = "bitErrDetectionLocalpref";

    public static final String BIT_ERR_DETECTION_MED = "bitErrDetectionMed";

    public static final String BIT_ERR_DETECTION_RT_POLICY = "bitErrDetectionRtPolicy";

    public static final String ROUTER_ID = "routerId";

    public static final String NEXT_HOP_DELAY_TIME = "nexthopDelayTime";

    public static final String DEFAULT_LOCAL_PREF = "defaultLocalPref";

    public static final String FILTER_POLICYS = "filterPolicys";

    public static final String IMPORT_ROUTES = "importRoutes";

    public static final String MAXIMUM_LOAD_BALANCE = "maximumLoadBalance";

    public static final String MAX_LOAD_IBGP_NUM = "maxLoadIbgpNum";

    public static final String MAX_LOAD_EBGP_NUM = "maxLoadEbgpNum";

    public static final String EIBGP_LOAD_BALAN = "eibgpLoadBalan";

    public static final String ADV_ROUTE_MODE = "advRouteMode";

    public static final String NETWORK_ROUTES = "networkRoutes";

    public static final String NEXT_HOP_SEL_DEPEND_TYPE = "nextHopSelDependType";

    public static final String NHP_RELAY_ROUTE_POLICY_NAME = "nhpRelayRoutePolicyName";

    /**
     * Key for peerAFs; PEER_GROUP_AFS below is the key for the related peerGroupAFs collection.
     */
    public static final String PEER_AFS = "peerAFs";

    public static final String PEER_GROUP_AFS = "peerGroupAFs";

    public static final String POLICY_VPN_TARGET = "policyVpnTarget";

    public static final String REFLECT_CHG_PATH = "reflectChgPath";

    public static final String REFLECTOR_CLUSTER_ID = "reflectorClusterId";

    public static final String REFLECTOR_CLUSTER_IPV4 = "reflectorClusterIpv4";

    public static final String ROUTING_FLAPPING_INFOS = "routingFlappingInfos";

    public static final String TUNNEL_SELECTOR_NAME = "tunnelSelectorName";

    public static final String VRF_NAME = "vrfName";

    public static final String VRF_AS_NUM = "vrfAsNum";

    public static final String DEFAULT_RT_IMPORT_ENABLE = "defaultRtImportEnable";

    public static final String PREFERENCE_EXTERNAL = "preferenceExternal";

    public static final String PREFERENCE_INTERNAL = "preferenceInternal";

    public static final String PREFERENCE_LOCAL = "preferenceLocal";

    /**
     * The value of this key does not spell any field declared in this class, unlike most keys
     * here.
     */
    public static final String SEGMENT_ROUTING_V6 = "poSegmentRoutingV6";

    public static final String PREFERENCE_POLICY_NAME = "prefrencePolicyName";

    public static final String LOCATOR_NAME = "locatorName";

    public static final String AUTO_SID = "autoSid";

    public static final String EVPN_AUTO_SID = "evpnAutoSid";

    public static final String BEST_EFFORT = "bestEffort";

    public static final String SR_IPV6_MODE = "srIpv6Mode";

    public static final String TRAFFIC_ENGINEER = "trafficEngineer";

    public static final String EVPN_SR_IPV6_MODE = "evpnSrIpv6Mode";

    public static final String EVPN_SR_IPV6_DOWNSWITCH = "evpnDownSwitch";

    public static final String DF_DELAY_TIME = "dfDelayTime";

    public static final String BGP_ADV_ROUTES = "bgpAdvRoutes";

    public static final String EIBGP_ECMP_NEXTHOP_CHANGED = "eibgpEcmpNexthopChanged";

    public static final String IBGP_ECMP_NEXTHOP_CHANGED = "ibgpEcmpNexthopChanged";

    public static final String EBGP_ECMP_NEXTHOP_CHANGED = "ebgpEcmpNexthopChanged";

    public static final String BGP_LOCATORS = "bgpLocators";

    public static final String EVPN_LOCATORS = "evpnLocators";

    public static final String REORIGINATE = "reoriginate";

    public static final String NEXT_HOP_PRIORITY = "nextHopPriority";

    public static final String LABEL_FREE_DELAY = "labelFreeDelay";

    public static final String BEST_ROUTE_BIT_ERROR_DETECTION = "enBestRtBitErrDetection";

    public static final String DISABLE_EVPN_REORIGINATE = "disableEvpnReoriginate";

    /**
     * Codes for nextHopPriority; DEFAULT is -1, so it differs from a null field (nothing set) and
     * from IPV4, whose code is 0.
     */
    public static final class NEXT_HOP_PRIORITY_ENUM {
        public static final Integer DEFAULT = -1;

        public static final Integer IPV4 = 0;

        public static final Integer IPV6 = 1;
    }

    /**
     * Codes for advRouteMode, numbered 0 to 2; the setter does not check them, so other Integers
     * are stored as given.
     */
    public static final class ADV_ROUTE_MODE_ENUM {
        public static final Integer ALL = 0;

        public static final Integer BEST = 1;

        public static final Integer VALID = 2;
    }

    /**
     * Codes for nextHopSelDependType; here DEFAULT is 0, unlike NEXT_HOP_PRIORITY_ENUM, where
     * DEFAULT is -1, so the two tables cannot be mixed.
     */
    public static final class NEXT_HOP_SEL_DEPEND_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DEFAULT = Integer.valueOf(0);

        public static final Integer DEPEND_IP = Integer.valueOf(1);

        public static final Integer DEPEND_TUNNEL = Integer.valueOf(2);
    }
    private static final long serialVersionUID = 8192035991115208939L;
    private Integer labelFreeDelay;


	/**
	 * Null until setBgpAdvRoutes or addBgpAdvRoutes runs; the getter returns this reference
	 * itself, so changes made through it change this object.
	 */
	private Collection<BgpAdvRoute> bgpAdvRoutes;

    /**
     * One of the AF_TYPE_ENUM codes in normal use; together with vrfName it forms the key used by
     * equals and hashCode.
     */
    private Integer afType;

    private Collection<AggregateRoute> aggregateRoutes;

    private Boolean alwaysCompareMed;

    private Boolean autoFrrEnable;

    private Integer routeSelectDelay;

    private Boolean bitErrDetectionEnable;

    private Long bitErrDetectionLocalpref;

    private Long bitErrDetectionMed;

    private String bitErrDetectionRtPolicy;

    private Long defaultLocalPref;

    private Collection<FilterPolicy> filterPolicys;

    private Collection<ImportRoute> importRoutes;

    private Integer maximumLoadBalance;

    private Integer maxLoadIbgpNum;

    private Integer maxLoadEbgpNum;

    private Integer eibgpLoadBalan;

    private Collection<NetworkRoute> networkRoutes;

    /**
     * Holds a NEXT_HOP_SEL_DEPEND_TYPE_ENUM code, or null when unset.
     */
    private Integer nextHopSelDependType;

    private Integer nexthopDelayTime;

    private String nhpRelayRoutePolicyName;

    private Collection<PeerAF> peerAFs;

    private Collection<PeerGroupAF> peerGroupAFs;

    private Boolean policyVpnTarget;

    private Boolean reflectChgPath;

    private Long reflectorClusterId;

    private String reflectorClusterIpv4;

    private Collection<RoutingFlappingInfo> routingFlappingInfos;

    private String tunnelSelectorName;

    /**
     * Second key field for equals and hashCode; changing it while the object sits in a HashSet or
     * HashMap leaves it stored under its old hash.
     */
    private String vrfName;

    /**
     * Held as a String, not as a number, so no numeric range is enforced here.
     */
    private String vrfAsNum;
    private Integer dfDelayTime;
    private Boolean defaultRtImportEnable;
    private Integer preferenceExternal;
    private Integer preferenceInternal;
    /*********************** Segment-Routing V6 关联 *****************************/
    private String locatorName;
    private Boolean autoSid;
    private Collection<BgpLocator> bgpLocators;
    private Collection<EvpnLocator> evpnLocators;
    private String srIpv6Mode;
    private Boolean trafficEngineer;
    private Boolean bestEffort;
    private String evpnSrIpv6Mode;
    private Boolean evpnDownSwitch;
    private String evpnLocatorName;
    private Boolean evpnAutoSid;
    /*********************** Segment-Routing V6 关联 *****************************/
    private Integer preferenceLocal;
    private String prefrencePolicyName;
    private Boolean eibgpEcmpNexthopChanged;
    private Boolean ibgpEcmpNexthopChanged;
    private Boolean ebgpEcmpNexthopChanged;

    /**
     * Holds an ADV_ROUTE_MODE_ENUM code (0 all, 1 best, 2 valid) or null.
     */
    private Integer advRouteMode;
    private Boolean reoriginate;
    /**
     * Holds a NEXT_HOP_PRIORITY_ENUM code; -1, 0, 1 or null are the values the constants define.
     */
    private Integer nextHopPriority;
    private String routerId; 
    
    private Boolean enBestRtBitErrDetection;
    private Boolean disableEvpnReoriginate;
	/**
	 * Appends rather than replaces, unlike setAggregateRoutes; calls can be repeated to gather
	 * routes from several sources into one list.
	 */
	public void addAggregateRoutes(Collection<AggregateRoute> aggregateRoutes) {
		// A null or empty argument is ignored, and the field stays null if it was null, so callers
		// must still check the getter for null.
		if (CollectionUtils.isEmpty(aggregateRoutes)) {
			return;
		}

		// The list is created only on the first non-empty call; if a setter already stored a
		// caller's collection, elements are appended into that collection, and an unmodifiable one
		// makes addAll throw UnsupportedOperationException.
		if (null == this.aggregateRoutes) {
			this.aggregateRoutes = new ArrayList<AggregateRoute>();
		}

		// Duplicates are not filtered: adding [a, b] and then [b] leaves [a, b, b].
		this.aggregateRoutes.addAll(aggregateRoutes);
	}

    /**
     * Same lazy-append rule as addAggregateRoutes, applied to filterPolicys.
     */
    public void addFilterPolicys(Collection<FilterPolicy> filterPolicys) {
		if (CollectionUtils.isEmpty(filterPolicys)) {
			return;
		}

		if (null == this.filterPolicys) {
			this.filterPolicys = new ArrayList<FilterPolicy>();
		}

		this.filterPolicys.addAll(filterPolicys);
	}

    /**
     * Appends import routes; an empty or null input leaves the field unchanged.
     */
    public void addImportRoutes(Collection<ImportRoute> importRoutes) {
		if (CollectionUtils.isEmpty(importRoutes)) {
			return;
		}

		if (null == this.importRoutes) {
			this.importRoutes = new ArrayList<ImportRoute>();
		}

		this.importRoutes.addAll(importRoutes);
	}

    /**
     * Appends network routes into the existing collection, creating an ArrayList only if none is
     * stored yet.
     */
    public void addNetworkRoutes(Collection<NetworkRoute> networkRoutes) {
		if (CollectionUtils.isEmpty(networkRoutes)) {
			return;
		}

		if (null == this.networkRoutes) {
			this.networkRoutes = new ArrayList<NetworkRoute>();
		}

		this.networkRoutes.addAll(networkRoutes);
	}
    /**
     * Peer address-family entries are appended in the order given, with no check for entries
     * already present.
     */
    public void addPeerAFs(Collection<PeerAF> peerAFs) {
		if (CollectionUtils.isEmpty(peerAFs)) {
			return;
		}

		if (null == this.peerAFs) {
			this.peerAFs = new ArrayList<PeerAF>();
		}

		this.peerAFs.addAll(peerAFs);
	}
    /**
     * Same behaviour for peer-group entries; a collection installed by setPeerGroupAFs is the one
     * that grows.
     */
    public void addPeerGroupAFs(Collection<PeerGroupAF> peerGroupAFs) {
		if (CollectionUtils.isEmpty(peerGroupAFs)) {
			return;
		}

		if (null == this.peerGroupAFs) {
			this.peerGroupAFs = new ArrayList<PeerGroupAF>();
		}

		this.peerGroupAFs.addAll(peerGroupAFs);
	}
    
    
    /**
     * Appends flapping entries; repeated calls keep adding to the same list.
     */
    public void addRoutingFlappingInfos(Collection<RoutingFlappingInfo> routingFlappingInfos) {
		if (CollectionUtils.isEmpty(routingFlappingInfos)) {
			return;
		}

		if (null == this.routingFlappingInfos) {
			this.routingFlappingInfos = new ArrayList<RoutingFlappingInfo>();
		}

		this.routingFlappingInfos.addAll(routingFlappingInfos);
	}
	/**
	 * Compares only identity fields: the superclass fields, then vrfName and afType.
	 */
	@Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Superclass fields, such as the device and VR identifiers, are compared first, so the
        // same VRF and afType on two devices are not equal if VmfMO.equals tells them apart.
        if (!super.equals(obj)) {
            return false;
        }

        // getClass() rather than instanceof, so an instance of a subclass never equals a plain
        // BgpVrfAF, and the rule stays symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }

        BgpVrfAF other = (BgpVrfAF) obj;

        // Route lists, peers, preferences and flags are not compared: two objects with vrfName
        // "vpn1" and afType 0 but different peerAFs are equal if super.equals is true.
        return Objects.equals(vrfName, other.vrfName)
                && Objects.equals(afType, other.afType);
    }

	/**
	 * Uses the same fields as equals, which keeps the equal-objects-equal-hashes rule; adding a
	 * field to one requires adding it to the other.
	 */
	@Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null field adds 0. Example: super hash 7, vrfName null, afType 2 gives 31*7+0 = 217,
        // then 31*217+2 = 6729.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        return result;
    }

	/**
	 * Prints only identifying values; null fields appear as the text "null", and the large
	 * collections are left out to keep log lines short.
	 */
	@Override
    public String toString() {
        return getClass().getSimpleName() + "[devID=" + getDevID()
                + ", vrID=" + getVrID()
                + ", vrfName=" + vrfName + ", afType=" + afType + "]";
    }
	
    /**
     * 添加BGP路由信息
     *
     * @param bgpAdvRoutes BGP路由信息
     */
    public void addBgpAdvRoutes(Collection<BgpAdvRoute> bgpAdvRoutes) {
    	// Empty or null input returns at once, so a call with nothing to add never creates the
    	// list.
    	if (CollectionUtils.isEmpty(bgpAdvRoutes)) {
			return;
		}

		// First non-empty call creates the ArrayList; later calls reuse it or the collection given
		// to setBgpAdvRoutes.
		if (null == this.bgpAdvRoutes) {
			this.bgpAdvRoutes = new ArrayList<BgpAdvRoute>();
		}

		this.bgpAdvRoutes.addAll(bgpAdvRoutes);
    }

    /**
     * Appends SRv6 locators for BGP; evpnLocators below is kept as a separate list.
     */
    public void addBgpLocators(Collection<BgpLocator> bgpLocators) {
		if (CollectionUtils.isEmpty(bgpLocators)) {
			return;
		}

		if (null == this.bgpLocators) {
			this.bgpLocators = new ArrayList<BgpLocator>();
		}

		this.bgpLocators.addAll(bgpLocators);
	}

    /**
     * Appends EVPN locators with the same lazy creation; nothing is added to bgpLocators.
     */
    public void addEvpnLocators(Collection<EvpnLocator> evpnLocators) {
		if (CollectionUtils.isEmpty(evpnLocators)) {
			return;
		}

		if (null == this.evpnLocators) {
			this.evpnLocators = new ArrayList<EvpnLocator>();
		}

		this.evpnLocators.addAll(evpnLocators);
	}

	/**
	 * Getters return stored values without defaults, so null means the setting was never set.
	 */
	public Integer getLabelFreeDelay() {
		return labelFreeDelay;
	}

	/**
	 * Returns the live collection, not a copy; adding to it changes this object and also what the
	 * add methods append to.
	 */
	public Collection<BgpAdvRoute> getBgpAdvRoutes() {
		return bgpAdvRoutes;
	}

	/**
	 * May be null, or an Integer that is not in AF_TYPE_ENUM, because setAfType does not validate.
	 */
	public Integer getAfType() {
		return afType;
	}

	public Collection<AggregateRoute> getAggregateRoutes() {
		return aggregateRoutes;
	}

	public Boolean getAlwaysCompareMed() {
		return alwaysCompareMed;
	}

    public Boolean getAutoFrrEnable() {
		return autoFrrEnable;
	}

	public Integer getRouteSelectDelay() {
		return routeSelectDelay;
	}

	public Boolean getBitErrDetectionEnable() {
		return bitErrDetectionEnable;
	}

	public Long getBitErrDetectionLocalpref() {
		return bitErrDetectionLocalpref;
	}

	public Long getBitErrDetectionMed() {
		return bitErrDetectionMed;
	}

	public String getBitErrDetectionRtPolicy() {
		return bitErrDetectionRtPolicy;
	}

	public Long getDefaultLocalPref() {
		return defaultLocalPref;
	}

	public Collection<FilterPolicy> getFilterPolicys() {
		return filterPolicys;
	}

	public Collection<ImportRoute> getImportRoutes() {
		return importRoutes;
	}

	public Integer getMaximumLoadBalance() {
		return maximumLoadBalance;
	}

	public Integer getMaxLoadIbgpNum() {
		return maxLoadIbgpNum;
	}

	public Integer getMaxLoadEbgpNum() {
		return maxLoadEbgpNum;
	}

	public Integer getEibgpLoadBalan() {
		return eibgpLoadBalan;
	}

	public Collection<NetworkRoute> getNetworkRoutes() {
		return networkRoutes;
	}

	public Integer getNextHopSelDependType() {
		return nextHopSelDependType;
	}

	public Integer getNexthopDelayTime() {
		return nexthopDelayTime;
	}

	public String getNhpRelayRoutePolicyName() {
		return nhpRelayRoutePolicyName;
	}

	public Collection<PeerAF> getPeerAFs() {
		return peerAFs;
	}

	public Collection<PeerGroupAF> getPeerGroupAFs() {
		return peerGroupAFs;
	}

	public Boolean getPolicyVpnTarget() {
		return policyVpnTarget;
	}

	public Boolean getReflectChgPath() {
		return reflectChgPath;
	}

	public Long getReflectorClusterId() {
		return reflectorClusterId;
	}

	public String getReflectorClusterIpv4() {
		return reflectorClusterIpv4;
	}

	public Collection<RoutingFlappingInfo> getRoutingFlappingInfos() {
		return routingFlappingInfos;
	}

	public String getTunnelSelectorName() {
		return tunnelSelectorName;
	}

	/**
	 * Returns one of the two key fields that decide equality.
	 */
	public String getVrfName() {
		return vrfName;
	}

	public String getVrfAsNum() {
		return vrfAsNum;
	}

	public Integer getDfDelayTime() {
		return dfDelayTime;
	}

	public Boolean getDefaultRtImportEnable() {
		return defaultRtImportEnable;
	}

	public Integer getPreferenceExternal() {
		return preferenceExternal;
	}

	public Integer getPreferenceInternal() {
		return preferenceInternal;
	}

	public String getLocatorName() {
		return locatorName;
	}

	public Boolean getAutoSid() {
		return autoSid;
	}

	public Collection<BgpLocator> getBgpLocators() {
		return bgpLocators;
	}

	public Collection<EvpnLocator> getEvpnLocators() {
		return evpnLocators;
	}

	public String getSrIpv6Mode() {
		return srIpv6Mode;
	}

	public Boolean getTrafficEngineer() {
		return trafficEngineer;
	}

	public Boolean getBestEffort() {
		return bestEffort;
	}

	public String getEvpnSrIpv6Mode() {
		return evpnSrIpv6Mode;
	}

	public Boolean getEvpnDownSwitch() {
		return evpnDownSwitch;
	}

	/**
	 * Paired with getEvpnSrIpv6Mode and getEvpnAutoSid for EVPN settings; separate from
	 * getLocatorName.
	 */
	public String getEvpnLocatorName() {
		return evpnLocatorName;
	}

	public Boolean getEvpnAutoSid() {
		return evpnAutoSid;
	}

	public Integer getPreferenceLocal() {
		return preferenceLocal;
	}

	public String getPrefrencePolicyName() {
		return prefrencePolicyName;
	}

	public Boolean getEibgpEcmpNexthopChanged() {
		return eibgpEcmpNexthopChanged;
	}

	public Boolean getIbgpEcmpNexthopChanged() {
		return ibgpEcmpNexthopChanged;
	}

	public Boolean getEbgpEcmpNexthopChanged() {
		return ebgpEcmpNexthopChanged;
	}

	public Integer getAdvRouteMode() {
		return advRouteMode;
	}

	public Boolean getReoriginate() {
		return reoriginate;
	}

	/**
	 * Returns a NEXT_HOP_PRIORITY_ENUM code, where -1 is the DEFAULT code, or null.
	 */
	public Integer getNextHopPriority() {
		return nextHopPriority;
	}

	public String getRouterId() {
		return routerId;
	}

	public Boolean getEnBestRtBitErrDetection() {
		return enBestRtBitErrDetection;
	}

	public Boolean getDisableEvpnReoriginate() {
		return disableEvpnReoriginate;
	}

	/**
	 * Setters store the argument as given, including null, and do no range or format checks.
	 */
	public void setLabelFreeDelay(Integer labelFreeDelay) {
		this.labelFreeDelay = labelFreeDelay;
	}

	/**
	 * Replaces the whole collection with the caller's reference; a later addBgpAdvRoutes appends
	 * into that same caller-owned collection.
	 */
	public void setBgpAdvRoutes(Collection<BgpAdvRoute> bgpAdvRoutes) {
		this.bgpAdvRoutes = bgpAdvRoutes;
	}

	/**
	 * Changing afType changes equals and hashCode, so do it before the object is put into a
	 * hash-based collection.
	 */
	public void setAfType(Integer afType) {
		this.afType = afType;
	}

	/**
	 * Passing null resets the field, and the next addAggregateRoutes call will create a new
	 * ArrayList.
	 */
	public void setAggregateRoutes(Collection<AggregateRoute> aggregateRoutes) {
		this.aggregateRoutes = aggregateRoutes;
	}

	public void setAlwaysCompareMed(Boolean alwaysCompareMed) {
		this.alwaysCompareMed = alwaysCompareMed;
	}

	public void setAutoFrrEnable(Boolean autoFrrEnable) {
		this.autoFrrEnable = autoFrrEnable;
	}

	public void setRouteSelectDelay(Integer routeSelectDelay) {
		this.routeSelectDelay = routeSelectDelay;
	}

	public void setBitErrDetectionEnable(Boolean bitErrDetectionEnable) {
		this.bitErrDetectionEnable = bitErrDetectionEnable;
	}

	public void setBitErrDetectionLocalpref(Long bitErrDetectionLocalpref) {
		this.bitErrDetectionLocalpref = bitErrDetectionLocalpref;
	}

	public void setBitErrDetectionMed(Long bitErrDetectionMed) {
		this.bitErrDetectionMed = bitErrDetectionMed;
	}

	public void setBitErrDetectionRtPolicy(String bitErrDetectionRtPolicy) {
		this.bitErrDetectionRtPolicy = bitErrDetectionRtPolicy;
	}

	public void setDefaultLocalPref(Long defaultLocalPref) {
		this.defaultLocalPref = defaultLocalPref;
	}

	public void setFilterPolicys(Collection<FilterPolicy> filterPolicys) {
		this.filterPolicys = filterPolicys;
	}

	public void setImportRoutes(Collection<ImportRoute> importRoutes) {
		this.importRoutes = importRoutes;
	}

	public void setMaximumLoadBalance(Integer maximumLoadBalance) {
		this.maximumLoadBalance = maximumLoadBalance;
	}

	public void setMaxLoadIbgpNum(Integer maxLoadIbgpNum) {
		this.maxLoadIbgpNum = maxLoadIbgpNum;
	}

	public void setMaxLoadEbgpNum(Integer maxLoadEbgpNum) {
		this.maxLoadEbgpNum = maxLoadEbgpNum;
	}

	public void setEibgpLoadBalan(Integer eibgpLoadBalan) {
		this.eibgpLoadBalan = eibgpLoadBalan;
	}

	public void setNetworkRoutes(Collection<NetworkRoute> networkRoutes) {
		this.networkRoutes = networkRoutes;
	}

	/**
	 * Expects a NEXT_HOP_SEL_DEPEND_TYPE_ENUM code, but any Integer is accepted.
	 */
	public void setNextHopSelDependType(Integer nextHopSelDependType) {
		this.nextHopSelDependType = nextHopSelDependType;
	}

	public void setNexthopDelayTime(Integer nexthopDelayTime) {
		this.nexthopDelayTime = nexthopDelayTime;
	}

	public void setNhpRelayRoutePolicyName(String nhpRelayRoutePolicyName) {
		this.nhpRelayRoutePolicyName = nhpRelayRoutePolicyName;
	}

	/**
	 * Stores the reference; later addPeerAFs calls append to it in place.
	 */
	public void setPeerAFs(Collection<PeerAF> peerAFs) {
		this.peerAFs = peerAFs;
	}

	public void setPeerGroupAFs(Collection<PeerGroupAF> peerGroupAFs) {
		this.peerGroupAFs = peerGroupAFs;
	}

	public void setPolicyVpnTarget(Boolean policyVpnTarget) {
		this.policyVpnTarget = policyVpnTarget;
	}

	public void setReflectChgPath(Boolean reflectChgPath) {
		this.reflectChgPath = reflectChgPath;
	}

	public void setReflectorClusterId(Long reflectorClusterId) {
		this.reflectorClusterId = reflectorClusterId;
	}

	public void setReflectorClusterIpv4(String reflectorClusterIpv4) {
		this.reflectorClusterIpv4 = reflectorClusterIpv4;
	}

	public void setRoutingFlappingInfos(
			Collection<RoutingFlappingInfo> routingFlappingInfos) {
		this.routingFlappingInfos = routingFlappingInfos;
	}

	public void setTunnelSelectorName(String tunnelSelectorName) {
		this.tunnelSelectorName = tunnelSelectorName;
	}

	/**
	 * Changes a key field; an instance already stored in a HashSet or HashMap cannot be found
	 * afterwards under its new value.
	 */
	public void setVrfName(String vrfName) {
		this.vrfName = vrfName;
	}

	public void setVrfAsNum(String vrfAsNum) {
		this.vrfAsNum = vrfAsNum;
	}

	public void setDfDelayTime(Integer dfDelayTime) {
		this.dfDelayTime = dfDelayTime;
	}

	public void setDefaultRtImportEnable(Boolean defaultRtImportEnable) {
		this.defaultRtImportEnable = defaultRtImportEnable;
	}

	public void setPreferenceExternal(Integer preferenceExternal) {
		this.preferenceExternal = preferenceExternal;
	}

	public void setPreferenceInternal(Integer preferenceInternal) {
		this.preferenceInternal = preferenceInternal;
	}

	public void setLocatorName(String locatorName) {
		this.locatorName = locatorName;
	}

	public void setAutoSid(Boolean autoSid) {
		this.autoSid = autoSid;
	}

	/**
	 * Replaces the BGP locator list; addBgpLocators afterwards appends into this collection.
	 */
	public void setBgpLocators(Collection<BgpLocator> bgpLocators) {
		this.bgpLocators = bgpLocators;
	}

	public void setEvpnLocators(Collection<EvpnLocator> evpnLocators) {
		this.evpnLocators = evpnLocators;
	}

	public void setSrIpv6Mode(String srIpv6Mode) {
		this.srIpv6Mode = srIpv6Mode;
	}

	public void setTrafficEngineer(Boolean trafficEngineer) {
		this.trafficEngineer = trafficEngineer;
	}

	public void setBestEffort(Boolean bestEffort) {
		this.bestEffort = bestEffort;
	}

	public void setEvpnSrIpv6Mode(String evpnSrIpv6Mode) {
		this.evpnSrIpv6Mode = evpnSrIpv6Mode;
	}

	public void setEvpnDownSwitch(Boolean evpnDownSwitch) {
		this.evpnDownSwitch = evpnDownSwitch;
	}

	public void setEvpnLocatorName(String evpnLocatorName) {
		this.evpnLocatorName = evpnLocatorName;
	}

	public void setEvpnAutoSid(Boolean evpnAutoSid) {
		this.evpnAutoSid = evpnAutoSid;
	}

	public void setPreferenceLocal(Integer preferenceLocal) {
		this.preferenceLocal = preferenceLocal;
	}

	public void setPrefrencePolicyName(String prefrencePolicyName) {
		this.prefrencePolicyName = prefrencePolicyName;
	}

	public void setEibgpEcmpNexthopChanged(Boolean eibgpEcmpNexthopChanged) {
		this.eibgpEcmpNexthopChanged = eibgpEcmpNexthopChanged;
	}

	public void setIbgpEcmpNexthopChanged(Boolean ibgpEcmpNexthopChanged) {
		this.ibgpEcmpNexthopChanged = ibgpEcmpNexthopChanged;
	}

	public void setEbgpEcmpNexthopChanged(Boolean ebgpEcmpNexthopChanged) {
		this.ebgpEcmpNexthopChanged = ebgpEcmpNexthopChanged;
	}

	/**
	 * Expects an ADV_ROUTE_MODE_ENUM code from 0 to 2; nothing here rejects other values.
	 */
	public void setAdvRouteMode(Integer advRouteMode) {
		this.advRouteMode = advRouteMode;
	}

	public void setReoriginate(Boolean reoriginate) {
		this.reoriginate = reoriginate;
	}

	/**
	 * Expects -1, 0 or 1 from NEXT_HOP_PRIORITY_ENUM; the value is stored unchanged.
	 */
	public void setNextHopPriority(Integer nextHopPriority) {
		this.nextHopPriority = nextHopPriority;
	}

	/**
	 * Stored as a plain String; no address format is checked here.
	 */
	public void setRouterId(String routerId) {
		this.routerId = routerId;
	}

	public void setEnBestRtBitErrDetection(Boolean enBestRtBitErrDetection) {
		this.enBestRtBitErrDetection = enBestRtBitErrDetection;
	}

	/**
	 * Like the other flags, null here means unset, which differs from false.
	 */
	public void setDisableEvpnReoriginate(Boolean disableEvpnReoriginate) {
		this.disableEvpnReoriginate = disableEvpnReoriginate;
	}

}
