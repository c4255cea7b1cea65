/*
 * Lists the feature modules that an MO can belong to, each paired with a root-name string, and
 * parses free text back into a constant. Most root names are the constant's name in lower case, so
 * callers can go from one form to the other.
 */
package com.huawei.vmf.adapter.fservice.service;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * The order of the constants has no meaning in the shown code; lookups go by name only.
 */
public enum FeatureName {

    AAA("aaa"),

    ACL("acl"),

    ANTITHEFT("antitheft"),

    ARP("arp"),

    RBS("rbs"),

    ATMOAM("atmoam"),

    BFD("bfd"),

    BGP("bgp"),

    BRASCGN("brascgn"),

    BRASBASICACCESS("brasbasicaccess"),

    BRASIPV6BASICACCESS("brasipv6basicaccess"),

    BRASCUAGENT("brascuagent"),

    BRASCUCONTROLLER("brascucontroller"),
    
    BRASDHCPSERVER("brasdhcpserver"),

    BRASDHCPV6SERVER("brasdhcpv6server"),

    BRASIPV4ADDRMNG("brasipv4addrmng"),

    BRASIPV6ADDRMNG("brasipv6addrmng"),

    BRASL2TPACCESS("brasl2tpaccess"),

    BRASLAYER3ACCESS("braslayer3access"),

    BRASQOS("brasqos"),

    BRASSTATICUSER("brasstaticuser"),

    BRASVPN("brasvpn"),

    BRASUSERMNG("brasusermng"),

    BRASWEBAUTHEN("braswebauthen"),

    BRASHTTPREDIRECT("brashttpredirect"),

    BRASMULTICAST("brasmulticast"),

    BRASVAS("brasvas"),
    
    CFG("cfg"),
    
    CGN("cgn"),

    CLOCKSYNC("clocksync"),
    
    CODESIGN("codesign"),
    
    DCN("dcn"),
    
    DEVM("devm"),
    
    DEVMVACCESS("devmvaccess"),
    
    DGMP("dgmp"),
    
    DGNTL("dgntl"),
    
    DHCP("dhcp"),
    
    DHCPV6("dhcpv6"),
    
    DISASTERRECOVERY("disasterrecovery"), 
    
    ND("nd"),
    
    DIRECTRT("directrt"),
    
    DSA("dsa"),
    
    EFM("efm"),
    
    ETHERNET("ethernet"),

    ETRUNK("etrunk"),

    FLEXETHCROSS("flexethcross"),

    FIB("fib"),

    FM("fm"),

    FLOWSPEC("flowspec"),
    
    IFM("ifm"),

    IFMATM("ifmatm"),

    IFMIMA("ifmima"),

    IFMLAG("ifmlag"),

    IFMTRUNK("ifmtrunk"),
    
    IFMCPOSTRUNK("ifmcpostrunk"),
    
    IFMTDM("ifmtdm"),
    
    ISISCOMM("isiscomm"),
    
    L2MC("l2mc"),

    L2VPN("l2vpn"),

    IFMBUNDLE("ifmbundle"),
    
    L3VPN("l3vpn"),
    
    LLDP("lldp"),
    
    LMSP("lmsp"),

    MAC("mac"),

    MACM("macm"),
    
    MCASTBASE("mcastbase"),

    MCLAG("mclag"),
    
    MCSP("mcsp"),
    
    MFLP("mflp"),

    MPLS("mpls"),

    MPLSOAM("mplsoam"),

    MPLSTPOAM("mplstpoam"),

    MVPN("mvpn"),

    MVPNSTATIC("mvpnstatic"),

    NETCONF("netconf"),
    
    NETCONFC("netconfc"),
    
    NETSLICING("netslicing"),
    
    NQA("nqa"),
    
    NVO3("nvo3"),

    CUSPAGENT("cuspagent"),

    CUSPCONTROLLER("cuspcontroller"),

    OSPFV2("ospfv2"),

    OSPFV3("ospfv3"),

    PIM("pim"),

    PM("pm"),

    BRASPPPOXACCESS("braspppoxaccess"),

    QOS("qos"),

    RADIUS("radius"),

    RIP("rip"),

    RM("rm"),

    RSA("rsa"),

    RTP("rtp"),

    FEI("fei"),

    SNMP("snmp"),

    SRPOLICY("srpolicy"),

    SSHC("sshc"),

    SSHS("sshs"),

    STACK("stack"),

    STATICRT("staticrt"),

    SYSTEM("system"),

    TELNETS("telnets"),

    TESTCONN("testconn"),

    TIMERANGE("timerange"),

    TM("tm"),

    TNLM("tnlm"),

    USPPM("usppm"),

    VACCESS("vaccess"),

    VCLUSTER("vcluster"),

    VLAN("vlan"),

    VRRP("vrrp"),

    VS("vs"),

    Y1731("y1731"),
    
    GVEGROUP("gvegroup"),
    
    VCCHASSIS("vcchassis"),
    
    VSMHA("vsmha"),
    
    EAPS("eaps"),

    CPUDEFEND("cpudefend"),

    IPSECPMMGR("ipsecpmmgr"),
    
    ERPS("erps"),
    
    WDM("wdm"),

    /**
     * The root name keeps the underscore, so it is "network_slice", matching the constant name in
     * lower case.
     */
    NETWORK_SLICE("network_slice"),
    
    /**
     * Unlike the other constants, this root name is mixed case ("pathDiscover"), so comparing it
     * with a lowered string will not match.
     */
    PATHDISCOVER("pathDiscover"),
    
    MONITORGROUP("monitorgroup"),
    
    LCS("lcs"),
    
    SOC("soc"),
    
    NETMONITOR("netmonitor"),
    
    FLEXE("flexe"),
    
    VNF("vnf"),
    
    EVPN("evpn"),

    EVC("evc"),

    SEGR("segr"),

    EVPL("evpl"),

    IFIT("ifit"),

    L2PT("l2pt"),

    SEGRIPV6("segripv6"),

    ESQM("esqm"),

    IPV4DAPSERVER("ipv4dapserver"),

    LOADBALANCE("loadbalance"),	

    TE("te"),

    EAISERVICE("eaiservice"),

    EWM("ewm"),
    ;

    /**
     * Set once by the constructor and exposed read-only through getFeatureRootName.
     */
    private String featureRootName;

    /**
     * Matches against the constant name, not the root name: " bgp " is trimmed and upper-cased to
     * "BGP" and gives BGP, and "pathDiscover" gives PATHDISCOVER. Null or empty input gives null,
     * but blank input such as "  " reaches valueOf as "" and throws IllegalArgumentException, as
     * does any unknown name.
     */
    public static FeatureName getFeatureName(String featureName) {
        if (StringUtils.isEmpty(featureName)) {
            return null;
        }
        // Locale.ENGLISH keeps the upper-casing independent of the default locale; a Turkish
        // locale, for example, would turn "i" into a dotted capital and break names such as "ifm".
        return FeatureName.valueOf(featureName.trim().toUpperCase(Locale.ENGLISH));
    }

    FeatureName(String featureRootName) {
        this.featureRootName = featureRootName;
    }

    public String getFeatureRootName() {
        return this.featureRootName;
    }
}
