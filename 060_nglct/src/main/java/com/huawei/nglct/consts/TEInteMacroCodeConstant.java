/*
 * Builds a fixed catalogue of integer attribute codes and sorts them into lookup groups when the
 * class first loads. One map gives each code a printable name, and four sets mark codes as IF,
 * ODU, MODU path or MODU port attributes. The static block fills all five collections once, and
 * after that they are only read through the getters and the is-predicates. Every int code declared
 * here is a key in the name map, but only some belong to a set. Each MODU path or port code is
 * also an ODU code. No code is in both the IF and the ODU set.
 */
package com.huawei.nglct.consts;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Description: 存储产品接口相关的MacroCode常量 <br>
 * 
 */
public class TEInteMacroCodeConstant {
    // 所有属性MAP
    private static Map<Integer, String> attrMap = new HashMap<Integer, String>();

    // IF单板属性
    private static Set<Integer> ifAttrSet = new HashSet<Integer>();

    // ODU单板属性
    private static Set<Integer> oduAttrSet = new HashSet<Integer>();

    // MODU路径属性
    private static Set<Integer> moduPathAttrSet = new HashSet<Integer>();

    // MODU端口属性
    private static Set<Integer> moduPortAttrSet = new HashSet<Integer>();
    
    /**
     * Holds the same text that the name map stores for code 10005033 (W32PORT_ATTR_RADIOLINKID).
     * That code is a member of the IF set.
     */
    public static final String W32PORT_ATTR_IFATTR = "W32PORT_ATTR_RADIOLINKID";

    /**
     * Holds the same text that the name map stores for code 10005087 (W32BRD_ATTR_WORKSTATUS).
     * That code is in both the ODU set and the MODU path set.
     */
    public static final String W32PORT_ATTR_ODUATTR = "W32BRD_ATTR_WORKSTATUS";

    /**
     * This is the previous constant's text with "_PATH" added. No value in the name map equals it,
     * so it cannot be turned back into a code through getAttributeMap.
     */
    public static final String W32PORT_ATTR_ODUATTR_PATH = "W32BRD_ATTR_WORKSTATUS_PATH";

    /**
     * Every int code from here on is a distinct key in the name map. A new code must not reuse an
     * existing value: the later put would silently replace the earlier name, and the sets could no
     * longer tell the two attributes apart. These are compile-time constants, so callers inline
     * them and keep an old value until they are recompiled.
     */
    public static final int W32PORT_ATTR_RADIOWORKMODE = 10005031;
    public static final int IFPORT_ATTR_SERVICETYPE = 10005032;
    public static final int W32PORT_ATTR_RADIOLINKID = 10005033;
    public static final int W32PORT_ATTR_RECRADIOLINKID = 10005034;
    public static final int W32PORT_ATTR_PORTLOOPBACK = 10005035;
    public static final int W32PORT_ATTR_WAYSIDEENABLE = 10005036;
    public static final int W32PORT_ATTR_WAYSIDEINPUT = 10005037;
    public static final int W32PORT_ATTR_350MWAVESTATE = 10005038;
    public static final int W32PORT_ATTR_XPICENABLED = 10005039;
    public static final int W32PORT_ATTR_IFRUNNINGMODE = 10005040;
    public static final int W32PORT_ATTR_CHANNELSPACE = 10005041;
    /**
     * At 10004005 this value falls outside the run of neighbouring IF codes. Declaration order
     * therefore does not follow numeric order, and the next free code cannot be taken from a
     * neighbour.
     */
    public static final int W32PORT_ATTR_AMBOOSTSTATUS = 10004005;
    public static final int W32PORT_ATTR_ACMENABLESTATUS = 10005043;
    public static final int W32PORT_ATTR_ENSURECALMODE = 10005044;
    public static final int W32PORT_ATTR_ALLCALMODE = 10005045;
    public static final int W32PORT_ATTR_MANUALMODE = 10005046;
    public static final int IFPORT_ATTR_STM1NUM = 10005047;
    public static final int IFPORT_ATTR_E1STATUS = 10005048;
    public static final int IFPORT_ATTR_ENSUREE1NUM = 10005049;
    public static final int IFPORT_ATTR_ENSUREE1NUM_RANGE = 10005050;
    /**
     * The identifier is lower case, and the map stores exactly "ethband" as its name. The code is
     * an IF attribute.
     */
    public static final int ethband = 10005051;
    public static final int IFPORT_ATTR_FULLE1NUM = 10005052;
    public static final int W32PORT_ATTR_SENDMODID = 10005053;
    public static final int W32PORT_ATTR_RECEIVEMODID = 10005054;
    public static final int W32PORT_ATTR_ENSUREAMMODE = 10005055;
    public static final int W32PORT_ATTR_ALLAMMODE = 10005056;
    public static final int W32PORT_ATTR_ACMSENDMODE = 10005057;
    public static final int W32PORT_ATTR_ACMRECEIVEMODE = 10005058;
    public static final int W32BRD_ATTR_TRANSMITFRE = 10005059;
    public static final int W32BRD_ATTR_TRINTERVAL = 10005060;
    public static final int W32BRD_ATTR_TRINTERVAL_LIST = 10005061;
    public static final int W32BRD_ATTR_ACTTRANSMITFRE = 10005062;
    public static final int W32BRD_ATTR_ACTTRECEIVEFRE = 10005063;
    public static final int W32BRD_ATTR_ACTTRINTERVAL = 10005064;
    public static final int W32BRD_ATTR_WORKRANGE = 10005065;
    /**
     * Declared out of numeric order, this code still fills the gap at 10005042 between the
     * channel-space and ACM codes. It belongs to the IF set.
     */
    public static final int W32PORT_ATTR_IFWORKMODE = 10005042;
    public static final int W32PORT_ATTR_1588GAPENABLED = 10005091;
    public static final int IFPORT_ATTR_FULLE1NUM_RANGE = 10005092;
    public static final int IFPORT_ATTR_HE1USED = 10005093;
    /**
     * These two codes are only entered in the name map. Because they are in no set, isIFAttr,
     * isODUAttr, isMODUPathAttr and isMODUPortAttr all return false for them.
     */
    public static final int W32BRD_ATTR_IFCOMBINE = 10007008;
    public static final int W32BRD_ATTR_REALIFCOMBINE = 10007009;
    public static final int W32PORT_ATTR_ATPCAUTOENABLE = 10005110;
    public static final int W32PORT_ATTR_ATPCUPPER = 10005111;
    public static final int W32PORT_ATTR_ATPCLOWER = 10005112;
    public static final int W32PORT_ATTR_ATPCCURTHUPPER = 10005113;
    public static final int W32PORT_ATTR_ATPCCURTHLOWER = 10005114;
    /**
     * This code and 471072 have far fewer digits than their neighbours. Both still sit in the ODU
     * set and the MODU path set like the other power codes.
     */
    public static final int W32BRD_ATTR_MAXTRANSMITPOWER = 471071;
    public static final int W32BRD_ATTR_TRANSMITPOWER = 10005067;
    public static final int W32BRD_ATTR_RECEIVEPOWER = 471072;
    /**
     * These four threshold codes are in both the ODU set and the MODU path set.
     */
    public static final int W32BRD_ATTR_TXTHRESHOLDHIGH = 10000008;
    public static final int W32BRD_ATTR_TXTHRESHOLDLOW = 10000009;
    public static final int W32BRD_ATTR_RXTHRESHOLDHIGH = 10000010;
    public static final int W32BRD_ATTR_RXTHRESHOLDLOW = 10000011;
    public static final int W32BRD_ATTR_ACTTRANSMITPOWER = 10005073;
    public static final int W32BRD_ATTR_ACTRECEIVEPOWER = 10005074;
    public static final int W32BRD_ATTR_ACTRANGEOFPOWER = 10005075;
    /**
     * These three codes are ODU attributes but belong to neither MODU set. TXFREQ is named
     * "txfreq" in the map, not after its identifier.
     */
    public static final int DYNAMIC_FREQ_ENABLE = 10005066;
    public static final int TRANSMIT_FREQ = 10005068;
    public static final int TXFREQ = 10005069;
    /**
     * The receive-frequency codes here and the four slave receive-power codes after them appear
     * only in the name map. Every predicate returns false for them.
     */
    public static final int W32BRD_ATTR_RECEIVEFRE = 10007001;
    public static final int W32BRD_ATTR_RECEIVEFREMIN = 10007002;
    public static final int W32BRD_ATTR_RECEIVEFREMAX = 10007003;
    public static final int W32BRD_ATTR_SLAVERECEIVEPOWER = 10007004;
    public static final int W32BRD_ATTR_SLAVERECEIVEPOWERTHRDHIGH = 10007005;
    public static final int W32BRD_ATTR_SLAVERECEIVEPOWERLOW = 10007006;
    public static final int W32BRD_ATTR_SLAVEACTRECEIVEPOWER = 10007007;
    /**
     * From this code through PRODUCESN, plus the ODU type code 10005105, these codes form the MODU
     * port set. Each is also an ODU attribute.
     */
    public static final int W32BRD_ATTR_FREQUENCY = 10005077;
    public static final int W32BRD_ATTR_QUIPTYPE = 10005078;
    public static final int W32BRD_ATTR_TRINTERVALP = 10005079;
    public static final int W32BRD_ATTR_INTERFREBANDWIDTH = 10005080;
    public static final int W32BRD_ATTR_FIXEDBANDWIDTH = 10005081;
    public static final int W32BRD_ATTR_HLSTATION = 10005082;
    public static final int W32BRD_ATTR_POWEROUTPUT = 10005083;
    public static final int W32BRD_ATTR_PRODUCETIME = 10005084;
    public static final int W32BRD_ATTR_PRODUCESN = 10005085;
    public static final int W32BRD_ATTR_RFLOOPBACK = 10005086;
    /**
     * WORKSTATUS and SWITCHSTATUS are MODU path attributes as well as ODU ones. FACTORYINFO and
     * REMARK are ODU only.
     */
    public static final int W32BRD_ATTR_WORKSTATUS = 10005087;
    public static final int W32BRD_ATTR_SWITCHSTATUS = 10005088;
    public static final int W32BRD_ATTR_FACTORYINFO = 10005089;
    public static final int W32BRD_ATTR_REMARK = 10005090;
    /**
     * This code carries a PORT prefix but is grouped with the ODU attributes, not the IF ones.
     * isIFAttr(11000072) returns false.
     */
    public static final int W32PORT_ATTR_RFLOOPBACK = 11000072;
    public static final int W32BRD_ATTR_FACTORYCODE = 10005094;
    /**
     * This code carries a BRD prefix but is grouped with the IF attributes. isODUAttr(10005095)
     * returns false.
     */
    public static final int W32BRD_ATTR_LOWFRE = 10005095;
    public static final int IFPORT_ATTR_HYBRIDNUM = 10005096;
    public static final int W32PORT_ATTR_ATPCENABLE = 10005097;
    public static final int W32PORT_ATTR_AMWORKMODE_RANGE_MIN = 10005098;
    public static final int W32PORT_ATTR_AMWORKMODE_RANGE_MAX = 10005099;
    public static final int W32BRD_ATTR_CONFIGTRANSMITPOWER = 10005100;
    /**
     * This code appears only in the name map, under the lower-case name "cprimode". It is in no
     * set.
     */
    public static final int CPRIMODE = 10005101;
    public static final int W32PORT_ATTR_ADJOINEID = 10005102;
    public static final int W32PORT_ATTR_ADJOINLINKID = 10005103;
    public static final int W32PORT_ATTR_XPICDIRECTION = 10005104;
    /**
     * This code is in both the ODU set and the MODU port set.
     */
    public static final int W32BRD_ATTR_U2000_ODUTYPE = 10005105;
              
    static {
        // Each init method writes only to its own collections, so reordering these four calls
        // changes nothing. The block must stay below the collection fields, though: static
        // initializers run top to bottom, and if it ran earlier the fields would still be null.
        // The JVM runs class initialisation once, so every thread that reads the collections
        // afterwards sees them fully filled.
        initAllAttrMap();
        initODUAttrSet();
        initMODUAttrSet();
        initIfAttrSet();
    }

    /**
     * Returns the shared HashMap itself, not a copy, so any entry a caller adds or removes changes
     * what every later lookup sees. Calling get with an undeclared code returns null.
     */
    public static Map<Integer, String> getAttributeMap() {
        return attrMap;
    }

    /**
     * Returns the live IF set used by isIFAttr, so a change made through this reference changes
     * that predicate's answers too. No comparable getter exists for the two MODU sets.
     */
    public static Set<Integer> getIFAttribute() {
        return ifAttrSet;
    }

    /**
     * The int is boxed to Integer, and HashSet compares Integers by value, so the test works for
     * any code. For example, 10005033 gives true, while 10005087, an ODU code, gives false.
     */
    public static boolean isIFAttr(int attrID) {
        return ifAttrSet.contains(attrID);
    }

    /**
     * Returns the live ODU set that isODUAttr consults, so changes through this reference affect
     * that predicate.
     */
    public static Set<Integer> getODUAttribute() {
        return oduAttrSet;
    }

    /**
     * Any code for which isMODUPathAttr or isMODUPortAttr is true also gives true here. For
     * example, 10005059 is true here and for the path test, while 10005031 is false because it is
     * an IF code.
     */
    public static boolean isODUAttr(int attrID) {
        return oduAttrSet.contains(attrID);
    }

    /**
     * The path and port sets share no code, so at most one of the two MODU predicates is true. For
     * example, 10005087 is true here, but 10005077 is false here and true for isMODUPortAttr.
     */
    public static boolean isMODUPathAttr(int attrID) {
        return moduPathAttrSet.contains(attrID);
    }

    /**
     * For example, 10005077 (W32BRD_ATTR_FREQUENCY) is true here and for isODUAttr, and false for
     * both isIFAttr and isMODUPathAttr.
     */
    public static boolean isMODUPortAttr(int attrID) {
        return moduPortAttrSet.contains(attrID);
    }

    /**
     * Fills the ODU set, which contains every MODU path and MODU port code plus a few ODU-only
     * codes. A code added to a MODU set without also being added here would break the rule that
     * each MODU code is an ODU code.
     */
    private static void initODUAttrSet() {
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_TRANSMITFRE);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_TRINTERVAL);
         // Unlike the surrounding frequency codes, the interval list is an ODU attribute only. It
         // is not placed in the MODU path set.
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_TRINTERVAL_LIST);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_ACTTRANSMITFRE);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_ACTTRECEIVEFRE);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_ACTTRINTERVAL);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_WORKRANGE);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_MAXTRANSMITPOWER);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_TRANSMITPOWER);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_RECEIVEPOWER);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_TXTHRESHOLDHIGH);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_TXTHRESHOLDLOW);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_RXTHRESHOLDHIGH);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_RXTHRESHOLDLOW);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_ACTTRANSMITPOWER);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_ACTRECEIVEPOWER);
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_ACTRANGEOFPOWER);
        oduAttrSet.add(W32BRD_ATTR_FREQUENCY);
        oduAttrSet.add(W32BRD_ATTR_QUIPTYPE);
        oduAttrSet.add(W32BRD_ATTR_TRINTERVALP);
        oduAttrSet.add(W32BRD_ATTR_INTERFREBANDWIDTH);
        oduAttrSet.add(W32BRD_ATTR_FIXEDBANDWIDTH);
        oduAttrSet.add(W32BRD_ATTR_HLSTATION);
        oduAttrSet.add(W32BRD_ATTR_POWEROUTPUT);
        oduAttrSet.add(W32BRD_ATTR_PRODUCETIME);
        oduAttrSet.add(W32BRD_ATTR_PRODUCESN);
         // The ODU type code is added here and also to the MODU port set in initMODUAttrSet.
         oduAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_U2000_ODUTYPE);
        oduAttrSet.add(W32BRD_ATTR_RFLOOPBACK);
        oduAttrSet.add(W32BRD_ATTR_WORKSTATUS);
        oduAttrSet.add(W32BRD_ATTR_SWITCHSTATUS);
        oduAttrSet.add(W32BRD_ATTR_FACTORYINFO);
        oduAttrSet.add(W32BRD_ATTR_REMARK);
        // The port-prefixed loopback code is placed with the board attributes, so isODUAttr is
        // true for it and isIFAttr is false.
        oduAttrSet.add(W32PORT_ATTR_RFLOOPBACK);
        oduAttrSet.add(W32BRD_ATTR_FACTORYCODE);
        oduAttrSet.add(W32BRD_ATTR_CONFIGTRANSMITPOWER);
        // These three frequency codes end the ODU list and appear in neither MODU set.
        oduAttrSet.add(TEInteMacroCodeConstant.DYNAMIC_FREQ_ENABLE);
        oduAttrSet.add(TEInteMacroCodeConstant.TRANSMIT_FREQ);
        oduAttrSet.add(TEInteMacroCodeConstant.TXFREQ);
    }

    /**
     * Fills two sets that share no member. The path part takes the frequency, power, threshold and
     * status codes, and the port part takes the descriptive codes. Both draw only from codes
     * already in the ODU set.
     */
    private static void initMODUAttrSet() {
        moduPathAttrSet.add(W32BRD_ATTR_TRANSMITFRE);
        moduPathAttrSet.add(W32BRD_ATTR_TRINTERVAL);
        moduPathAttrSet.add(W32BRD_ATTR_ACTTRANSMITFRE);
        moduPathAttrSet.add(W32BRD_ATTR_ACTTRECEIVEFRE);
        moduPathAttrSet.add(W32BRD_ATTR_ACTTRINTERVAL);
        moduPathAttrSet.add(W32BRD_ATTR_WORKRANGE);
        moduPathAttrSet.add(W32BRD_ATTR_MAXTRANSMITPOWER);
        moduPathAttrSet.add(W32BRD_ATTR_TRANSMITPOWER);
        moduPathAttrSet.add(W32BRD_ATTR_RECEIVEPOWER);
        moduPathAttrSet.add(W32BRD_ATTR_TXTHRESHOLDHIGH);
        moduPathAttrSet.add(W32BRD_ATTR_TXTHRESHOLDLOW);
        moduPathAttrSet.add(W32BRD_ATTR_RXTHRESHOLDHIGH);
        moduPathAttrSet.add(W32BRD_ATTR_RXTHRESHOLDLOW);
        moduPathAttrSet.add(W32BRD_ATTR_ACTTRANSMITPOWER);
        moduPathAttrSet.add(W32BRD_ATTR_ACTRECEIVEPOWER);
        moduPathAttrSet.add(W32BRD_ATTR_ACTRANGEOFPOWER);
        // Only the two status codes join the path set. The loopback, factory and remark codes stay
        // ODU-only.
        moduPathAttrSet.add(W32BRD_ATTR_WORKSTATUS);
        moduPathAttrSet.add(W32BRD_ATTR_SWITCHSTATUS);
        //端口属性部分
         moduPortAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_FREQUENCY);
         // The port part repeats, in the same order, the ODU entries for quip type through the ODU
         // type code.
         moduPortAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_QUIPTYPE);
         moduPortAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_TRINTERVALP);
         moduPortAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_INTERFREBANDWIDTH);
         moduPortAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_FIXEDBANDWIDTH);
         moduPortAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_HLSTATION);
         moduPortAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_POWEROUTPUT);
         moduPortAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_PRODUCETIME);
         moduPortAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_PRODUCESN);
         moduPortAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_U2000_ODUTYPE);
    }

    /**
     * Fills the IF set. None of its codes is in the ODU set, so isIFAttr and isODUAttr are never
     * both true for one code.
     */
    private static void initIfAttrSet() {
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_RADIOWORKMODE);
         ifAttrSet.add(TEInteMacroCodeConstant.IFPORT_ATTR_SERVICETYPE);
        ifAttrSet.add(W32PORT_ATTR_RADIOLINKID);
        ifAttrSet.add(W32PORT_ATTR_RECRADIOLINKID);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_PORTLOOPBACK);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_WAYSIDEENABLE);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_WAYSIDEINPUT);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_350MWAVESTATE);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_XPICENABLED);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_IFRUNNINGMODE);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_CHANNELSPACE);
         // The AM boost code is included even though its value, 10004005, lies outside the range
         // of the other IF codes.
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_AMBOOSTSTATUS);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_ACMENABLESTATUS);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_ENSURECALMODE);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_ALLCALMODE);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_MANUALMODE);
         ifAttrSet.add(TEInteMacroCodeConstant.IFPORT_ATTR_STM1NUM);
         ifAttrSet.add(TEInteMacroCodeConstant.IFPORT_ATTR_E1STATUS);
         ifAttrSet.add(TEInteMacroCodeConstant.IFPORT_ATTR_ENSUREE1NUM);
         ifAttrSet.add(TEInteMacroCodeConstant.IFPORT_ATTR_ENSUREE1NUM_RANGE);
         // The lower-case constant is added like the other E1 and service codes.
         ifAttrSet.add(TEInteMacroCodeConstant.ethband);
         ifAttrSet.add(TEInteMacroCodeConstant.IFPORT_ATTR_FULLE1NUM);
         ifAttrSet.add(W32PORT_ATTR_SENDMODID);
        ifAttrSet.add(W32PORT_ATTR_RECEIVEMODID);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_ENSUREAMMODE);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_ALLAMMODE);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_ACMSENDMODE);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_ACMRECEIVEMODE);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_1588GAPENABLED);
         ifAttrSet.add(TEInteMacroCodeConstant.IFPORT_ATTR_FULLE1NUM_RANGE);
         ifAttrSet.add(TEInteMacroCodeConstant.IFPORT_ATTR_HE1USED);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_IFWORKMODE);
         // A board-prefixed code that is classed as IF here and left out of initODUAttrSet.
         ifAttrSet.add(TEInteMacroCodeConstant.W32BRD_ATTR_LOWFRE);
         ifAttrSet.add(TEInteMacroCodeConstant.W32PORT_ATTR_ATPCENABLE);
         ifAttrSet.add(TEInteMacroCodeConstant.IFPORT_ATTR_HYBRIDNUM);
         ifAttrSet.add(W32PORT_ATTR_AMWORKMODE_RANGE_MIN);
         ifAttrSet.add(W32PORT_ATTR_AMWORKMODE_RANGE_MAX);
        ifAttrSet.add(W32PORT_ATTR_ADJOINEID);
        ifAttrSet.add(W32PORT_ATTR_ADJOINLINKID);
        ifAttrSet.add(W32PORT_ATTR_XPICDIRECTION);
        // The five ATPC codes at 10005110 to 10005114 join the IF set together with the ATPC
        // enable code added above.
        ifAttrSet.add(W32PORT_ATTR_ATPCAUTOENABLE);
        ifAttrSet.add(W32PORT_ATTR_ATPCUPPER);
        ifAttrSet.add(W32PORT_ATTR_ATPCLOWER);
        ifAttrSet.add(W32PORT_ATTR_ATPCCURTHUPPER);
        ifAttrSet.add(W32PORT_ATTR_ATPCCURTHLOWER);
    }

    /**
     * Builds the code-to-name map. Most names equal the constant's identifier, but TXFREQ maps to
     * "txfreq" and CPRIMODE to "cprimode", so any code that compares names must use those
     * spellings. Where an entry sits in the method has no effect; only the key matters. A repeated
     * key would overwrite the earlier name.
     */
    private static void initAllAttrMap() {
        // 特定IF端口属性
        attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_RADIOWORKMODE, "W32PORT_ATTR_RADIOWORKMODE");
        // The IF codes are entered first. Every code placed in the IF set has a name here.
        attrMap.put(TEInteMacroCodeConstant.IFPORT_ATTR_SERVICETYPE, "IFPORT_ATTR_SERVICETYPE");
        attrMap.put(W32PORT_ATTR_RADIOLINKID, "W32PORT_ATTR_RADIOLINKID");
        attrMap.put(W32PORT_ATTR_RECRADIOLINKID, "W32PORT_ATTR_RECRADIOLINKID");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_PORTLOOPBACK, "W32PORT_ATTR_PORTLOOPBACK");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_WAYSIDEENABLE, "W32PORT_ATTR_WAYSIDEENABLE");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_WAYSIDEINPUT, "W32PORT_ATTR_WAYSIDEINPUT");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_350MWAVESTATE, "W32PORT_ATTR_350MWAVESTATE");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_XPICENABLED, "W32PORT_ATTR_XPICENABLED");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_IFRUNNINGMODE, "W32PORT_ATTR_IFRUNNINGMODE");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_CHANNELSPACE, "W32PORT_ATTR_CHANNELSPACE");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_AMBOOSTSTATUS, "W32PORT_ATTR_AMBOOSTSTATUS");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ACMENABLESTATUS, "W32PORT_ATTR_ACMENABLESTATUS");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ENSURECALMODE, "W32PORT_ATTR_ENSURECALMODE");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ALLCALMODE, "W32PORT_ATTR_ALLCALMODE");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_MANUALMODE, "W32PORT_ATTR_MANUALMODE");
         attrMap.put(TEInteMacroCodeConstant.IFPORT_ATTR_STM1NUM, "IFPORT_ATTR_STM1NUM");
         attrMap.put(TEInteMacroCodeConstant.IFPORT_ATTR_E1STATUS, "IFPORT_ATTR_E1STATUS");
         attrMap.put(TEInteMacroCodeConstant.IFPORT_ATTR_ENSUREE1NUM, "IFPORT_ATTR_ENSUREE1NUM");
         attrMap.put(TEInteMacroCodeConstant.IFPORT_ATTR_ENSUREE1NUM_RANGE, "IFPORT_ATTR_ENSUREE1NUM_RANGE");
         attrMap.put(TEInteMacroCodeConstant.ethband, "ethband");
         attrMap.put(TEInteMacroCodeConstant.IFPORT_ATTR_FULLE1NUM, "IFPORT_ATTR_FULLE1NUM");
        attrMap.put(W32PORT_ATTR_SENDMODID, "W32PORT_ATTR_SENDMODID");
        attrMap.put(W32PORT_ATTR_RECEIVEMODID, "W32PORT_ATTR_RECEIVEMODID");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ENSUREAMMODE, "W32PORT_ATTR_ENSUREAMMODE");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ALLAMMODE, "W32PORT_ATTR_ALLAMMODE");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ACMSENDMODE, "W32PORT_ATTR_ACMSENDMODE");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ACMRECEIVEMODE, "W32PORT_ATTR_ACMRECEIVEMODE");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_1588GAPENABLED, "W32PORT_ATTR_1588GAPENABLED");
         attrMap.put(TEInteMacroCodeConstant.IFPORT_ATTR_FULLE1NUM_RANGE, "IFPORT_ATTR_FULLE1NUM_RANGE");
         attrMap.put(TEInteMacroCodeConstant.IFPORT_ATTR_HE1USED, "IFPORT_ATTR_HE1USED");
         //ATPC自动开关 
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ATPCAUTOENABLE, "W32PORT_ATTR_ATPCAUTOENABLE");
         //ATPC上门限
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ATPCUPPER, "W32PORT_ATTR_ATPCUPPER");
         //ATPC下门限
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ATPCLOWER, "W32PORT_ATTR_ATPCLOWER");
         //ATPC当前上门限配置
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ATPCCURTHUPPER, "W32PORT_ATTR_ATPCCURTHUPPER");
         //ATPC当前下门限配置
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ATPCCURTHLOWER, "W32PORT_ATTR_ATPCCURTHLOWER");
         // 特定单板属性
        attrMap.put(W32BRD_ATTR_TRANSMITFRE, "W32BRD_ATTR_TRANSMITFRE");
        // The board frequency and interval codes follow. Each is also in the ODU set, and all but
        // the interval list are in the MODU path set.
        attrMap.put(W32BRD_ATTR_TRINTERVAL, "W32BRD_ATTR_TRINTERVAL");
        attrMap.put(W32BRD_ATTR_TRINTERVAL_LIST, "W32BRD_ATTR_TRINTERVAL_LIST");
        attrMap.put(W32BRD_ATTR_ACTTRANSMITFRE, "W32BRD_ATTR_ACTTRANSMITFRE");
        attrMap.put(W32BRD_ATTR_ACTTRECEIVEFRE, "W32BRD_ATTR_ACTTRECEIVEFRE");
        attrMap.put(W32BRD_ATTR_ACTTRINTERVAL, "W32BRD_ATTR_ACTTRINTERVAL");
        attrMap.put(W32BRD_ATTR_WORKRANGE, "W32BRD_ATTR_WORKRANGE");
        // The name for TXFREQ differs from its identifier, while the other two entries here match
        // theirs.
        attrMap.put(TEInteMacroCodeConstant.DYNAMIC_FREQ_ENABLE, "DYNAMIC_FREQ_ENABLE");
        attrMap.put(TEInteMacroCodeConstant.TRANSMIT_FREQ, "TRANSMIT_FREQ");
        attrMap.put(TEInteMacroCodeConstant.TXFREQ, "txfreq");
        //接收频率
        attrMap.put(W32BRD_ATTR_RECEIVEFRE, "W32BRD_ATTR_RECEIVEFRE");        
        // These receive-frequency bounds get names, but no set includes them, so they are not
        // classed as IF, ODU or MODU attributes.
        attrMap.put(W32BRD_ATTR_RECEIVEFREMIN, "W32BRD_ATTR_RECEIVEFREMIN");
        attrMap.put(W32BRD_ATTR_RECEIVEFREMAX, "W32BRD_ATTR_RECEIVEFREMAX");
        
        // Every power and threshold code named here is also in the ODU set and the MODU path set.
        attrMap.put(W32BRD_ATTR_MAXTRANSMITPOWER, "W32BRD_ATTR_MAXTRANSMITPOWER");
        attrMap.put(W32BRD_ATTR_TRANSMITPOWER, "W32BRD_ATTR_TRANSMITPOWER");
        attrMap.put(W32BRD_ATTR_RECEIVEPOWER, "W32BRD_ATTR_RECEIVEPOWER");
        attrMap.put(W32BRD_ATTR_TXTHRESHOLDHIGH, "W32BRD_ATTR_TXTHRESHOLDHIGH");
        attrMap.put(W32BRD_ATTR_TXTHRESHOLDLOW, "W32BRD_ATTR_TXTHRESHOLDLOW");
        attrMap.put(W32BRD_ATTR_RXTHRESHOLDHIGH, "W32BRD_ATTR_RXTHRESHOLDHIGH");
        attrMap.put(W32BRD_ATTR_RXTHRESHOLDLOW, "W32BRD_ATTR_RXTHRESHOLDLOW");
        attrMap.put(W32BRD_ATTR_ACTTRANSMITPOWER, "W32BRD_ATTR_ACTTRANSMITPOWER");
        attrMap.put(W32BRD_ATTR_ACTRECEIVEPOWER, "W32BRD_ATTR_ACTRECEIVEPOWER");
        attrMap.put(W32BRD_ATTR_ACTRANGEOFPOWER, "W32BRD_ATTR_ACTRANGEOFPOWER");
        //从接收功率
        attrMap.put(W32BRD_ATTR_SLAVERECEIVEPOWER, "W32BRD_ATTR_SLAVERECEIVEPOWER");
        // This threshold and the two slave codes around it are only named, never grouped.
        attrMap.put(W32BRD_ATTR_SLAVERECEIVEPOWERTHRDHIGH, "W32BRD_ATTR_SLAVERECEIVEPOWERTHRDHIGH");
        attrMap.put(W32BRD_ATTR_SLAVERECEIVEPOWERLOW, "W32BRD_ATTR_SLAVERECEIVEPOWERLOW");
        attrMap.put(W32BRD_ATTR_SLAVEACTRECEIVEPOWER, "W32BRD_ATTR_SLAVEACTRECEIVEPOWER");
        
        //单板属性
        attrMap.put(W32BRD_ATTR_FREQUENCY, "W32BRD_ATTR_FREQUENCY");
        // These descriptive board codes make up the MODU port set and are also ODU attributes.
        attrMap.put(W32BRD_ATTR_QUIPTYPE, "W32BRD_ATTR_QUIPTYPE");
        attrMap.put(W32BRD_ATTR_TRINTERVALP, "W32BRD_ATTR_TRINTERVALP");
        attrMap.put(W32BRD_ATTR_INTERFREBANDWIDTH, "W32BRD_ATTR_INTERFREBANDWIDTH");
        attrMap.put(W32BRD_ATTR_FIXEDBANDWIDTH, "W32BRD_ATTR_FIXEDBANDWIDTH");
        attrMap.put(W32BRD_ATTR_HLSTATION, "W32BRD_ATTR_HLSTATION");
        attrMap.put(W32BRD_ATTR_POWEROUTPUT, "W32BRD_ATTR_POWEROUTPUT");
        attrMap.put(W32BRD_ATTR_PRODUCETIME, "W32BRD_ATTR_PRODUCETIME");
        attrMap.put(W32BRD_ATTR_PRODUCESN, "W32BRD_ATTR_PRODUCESN");
         attrMap.put(TEInteMacroCodeConstant.W32BRD_ATTR_U2000_ODUTYPE, "W32BRD_ATTR_U2000_ODUTYPE");
        
        // Of these five status codes, only WORKSTATUS and SWITCHSTATUS are also MODU path
        // attributes.
        attrMap.put(W32BRD_ATTR_RFLOOPBACK, "W32BRD_ATTR_RFLOOPBACK");
        attrMap.put(W32BRD_ATTR_WORKSTATUS, "W32BRD_ATTR_WORKSTATUS");
        attrMap.put(W32BRD_ATTR_SWITCHSTATUS, "W32BRD_ATTR_SWITCHSTATUS");
        attrMap.put(W32BRD_ATTR_FACTORYINFO, "W32BRD_ATTR_FACTORYINFO");
        attrMap.put(W32BRD_ATTR_REMARK, "W32BRD_ATTR_REMARK");
         
        // The port-prefixed loopback code is named alongside board codes, in line with its
        // membership in the ODU set.
        attrMap.put(W32PORT_ATTR_RFLOOPBACK, "W32PORT_ATTR_RFLOOPBACK");
         attrMap.put(TEInteMacroCodeConstant.W32BRD_ATTR_FACTORYCODE, "W32BRD_ATTR_FACTORYCODE");
         // The low-frequency, hybrid, ATPC-enable and AM range codes are IF attributes even though
         // they are entered among board entries. Their place in this method does not affect
         // grouping.
         attrMap.put(TEInteMacroCodeConstant.W32BRD_ATTR_LOWFRE, "W32BRD_ATTR_LOWFRE");
         attrMap.put(TEInteMacroCodeConstant.IFPORT_ATTR_HYBRIDNUM, "IFPORT_ATTR_HYBRIDNUM");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ATPCENABLE, "W32PORT_ATTR_ATPCENABLE");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_AMWORKMODE_RANGE_MIN, "W32PORT_ATTR_AMWORKMODE_RANGE_MIN");
         attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_AMWORKMODE_RANGE_MAX, "W32PORT_ATTR_AMWORKMODE_RANGE_MAX");
         // The configured transmit power is an ODU-only attribute, listed in initODUAttrSet but in
         // neither MODU set.
         attrMap.put(TEInteMacroCodeConstant.W32BRD_ATTR_CONFIGTRANSMITPOWER, "W32BRD_ATTR_CONFIGTRANSMITPOWER");
         
        //IF端口工作模式
        attrMap.put(W32PORT_ATTR_IFWORKMODE, "W32PORT_ATTR_IFWORKMODE");
        
        //cprimode
        attrMap.put(TEInteMacroCodeConstant.CPRIMODE, "cprimode");
        //冷备合路
        attrMap.put(W32BRD_ATTR_IFCOMBINE, "W32BRD_ATTR_IFCOMBINE");
        //热备合路
        attrMap.put(W32BRD_ATTR_REALIFCOMBINE, "W32BRD_ATTR_REALIFCOMBINE");
        
        //邻居ID
        attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ADJOINEID, "W32PORT_ATTR_ADJOINEID");
        //邻居链路ID
        attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_ADJOINLINKID, "W32PORT_ATTR_ADJOINLINKID");
        
        //XPIC交叉方向
        attrMap.put(TEInteMacroCodeConstant.W32PORT_ATTR_XPICDIRECTION, "W32PORT_ATTR_XPICDIRECTION");
        
    }
}
