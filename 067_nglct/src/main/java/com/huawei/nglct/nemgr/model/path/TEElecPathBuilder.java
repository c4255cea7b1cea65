/*
 * Turns a TEElecPathCondition into the list of electrical paths for a port. A signalType in the
 * client set gets a hand-built layout: CFP entries from fillCFP, then an OTU-service, 0x101, 0x104
 * or fallback ODU layout. Any other signalType derives a TEElecPathModelLineEnum from the
 * interface level, oxucnMode, bdMode, portMode and tsmode. It then expands that model's
 * TEOdukBlock list, loaded by TEElecPathStaticData, into one path per ID. Codes come from
 * TEElecPathConsts, and all methods are static with no state of their own.
 */
package com.huawei.nglct.nemgr.model.path;

import java.util.ArrayList;
import java.util.List;

public class TEElecPathBuilder {
    /**
     * 根据端口路径条件获取对应电路径
     * @param cond 路径条件
     * @return 端口电路径
     */
    public static List<TEElecPath> getPortPathByCond(final TEElecPathCondition cond) {
        // The condition fields are Integers that may be null; each later check guards for null
        // except signalType.
        Integer signalType = cond.getSignalType();
        Integer staticerfaceLev = cond.getStaticInterfaceLev();
        Integer bdMode = cond.getBdMode();
        Integer portMode = cond.getPortMode();
        Integer serviceType = cond.getServiceType();
        Integer tsmode = cond.getTsmode();
        Integer oxucnMode = cond.getOxucnMode();
        List<TEElecPath> result = new ArrayList<TEElecPath>();
        if (checkIsClient(signalType)) {
            List<TEElecPath> res = getClientPathLev(signalType, portMode, serviceType, staticerfaceLev);
            // A non-empty client list is returned as is; an empty one falls through to the empty
            // result without trying the line models.
            if (!res.isEmpty()) {
                return res;
            }

        } else {
            Enum<TEElecPathModelLineEnum> pathLev = getLinePathLev(staticerfaceLev, oxucnMode, bdMode, portMode, tsmode);

            // modelMap holds only what staticpathmodel.xml defined, so a level with no loaded
            // model, NONE included unless the file names it, leaves the result empty.
            List<TEOdukBlock> blockList = TEElecPathStaticData.modelMap.get(pathLev);
            if (blockList != null) {

                for (TEOdukBlock tb : blockList) {
                    int len = tb.getBlockCapacity();
                    // Each block expands to blockCapacity paths with consecutive IDs: start 3 with
                    // capacity 4 gives IDs 3, 4, 5 and 6, all with the block's fbType. Parent ID
                    // and object types stay 0 on this branch.
                    for (int n = 0; n < len; ++n) {
                        TEElecPath tp = new TEElecPath();
                        tp.setFbType(tb.getFbType());
                        tp.setPathID(tb.getStartPathID() + n);

                        result.add(tp);
                    }
                }
            }

        }
        return result;
    }

    /**
     * Membership test over thirteen fixed signal codes; the order of the checks does not affect
     * the result.
     */
    private static boolean checkIsClient(final Integer sig) {
        return sig == 6 || sig == 7 || sig == 17 || sig == 18 || sig == 22 || sig == 25 || sig == 29 || sig == 24 || sig == 39 || sig == 38 || sig == 37
            || sig == 42 || sig == 9;
    }

    /**
     * Builds an enum name as prefix plus suffix and looks it up by name, so a combination with no
     * matching constant yields NONE rather than an error.
     */
    private static Enum<TEElecPathModelLineEnum> getLinePathLev(final Integer staticerfaceLev, final Integer oxucnMode, final Integer bdMode, final Integer portMode,
        final Integer tsmode) {
        // Past this check at least one of the interface level and oxucnMode is non-null, which the
        // interface-level switch below relies on when oxucnMode is null.
        if (staticerfaceLev == null && oxucnMode == null) {
            return TEElecPathModelLineEnum.NONE;
        }
        // && binds tighter than ||, so each mode is null-checked before its compare; optical relay
        // here wins over every prefix and suffix.
        if (bdMode != null && bdMode == 0xaa || portMode != null && portMode == 0xe003) {
            return TEElecPathModelLineEnum.OPTICAL_RELAY_LINE;
        }

        // Prefix priority is electrical relay first, then CONTINUE_ for tsmode 2, else STANDARD_.
        StringBuffer sb = new StringBuffer();
        // bdmod
        if (bdMode != null && bdMode == 0xa9 || portMode != null && portMode == 0xe002) {
            sb.append("ELERELAY_");
        } else if (tsmode != null && tsmode == 2) {
            sb.append("CONTINUE_");
        } else {
            sb.append("STANDARD_");
        }

        // oxucnMode takes priority over the interface level. Its value 0 returns optical relay
        // whatever the prefix, and an unlisted value adds no suffix, so a name like STANDARD_
        // matches nothing and NONE comes back.
        if (oxucnMode != null) {
            switch (oxucnMode) {
                case 0:
                    return TEElecPathModelLineEnum.OPTICAL_RELAY_LINE;
                case 1:
                    sb.append("100GE_LINE");
                    break;
                case 2:
                    sb.append("200GE_LINE");
                    break;
                case 4:
                    sb.append("400GE_LINE");
                    break;
                default:
                    break;
            }
        } else {
            // Example: tsmode 2 with level 12310 builds CONTINUE_40GE_LINE, which exists; tsmode 2
            // with level 12309 builds CONTINUE_100GE_LINE, which does not, so NONE is returned.
            // STANDARD_ODUCN_LINE likewise ends as NONE.
            switch (staticerfaceLev) {
                case 12308:
                    sb.append("ODUCN_LINE");
                    break;
                case 12309:
                    sb.append("100GE_LINE");
                    break;
                case 12310:
                    sb.append("40GE_LINE");
                    break;
                case 12311:
                    sb.append("10GE_LINE");
                    break;
                default:
                    break;
            }
        }
        // Exact, case-sensitive comparison with each constant's name, so an unmatched name yields
        // NONE instead of an exception.
        TEElecPathModelLineEnum[] teepmles = TEElecPathModelLineEnum.values();
        for (Enum<TEElecPathModelLineEnum> res : teepmles) {

            if (res.name().equals(sb.toString())) {
                return res;
            }

        }
        return TEElecPathModelLineEnum.NONE;
    }

    /**
     * CFP entries always come first, then exactly one layout. serviceType is tested before
     * portMode, so an OTU service ignores portMode, and staticerfaceLev matters only in the
     * fallback.
     */
    private static List<TEElecPath> getClientPathLev(final Integer signalType, final Integer portMode, final Integer serviceType, final Integer staticerfaceLev) {
        List<TEElecPath> res = new ArrayList<TEElecPath>();
        fillCFP(res, signalType);
        if (serviceType != null && checkIsOTUService(serviceType)) {
            fillOTUSvcPath(serviceType, res);
        } else if (portMode != null && portMode == 0x101) {
            // 0x101 builds an OCh, OTU1 and ODU1 chain at path 1, then two CTP_ODU0 paths with IDs
            // 1 and 2 whose parent ID is 1.
            TEElecPath tp = new TEElecPath();
            tp.setFbType(TEElecPathConsts.strToFbtype.get("OCh"));
            tp.setPathID(1);
            tp.setParentPathID(0);
            res.add(tp);
            tp = new TEElecPath();
            tp.setFbType(TEElecPathConsts.strToFbtype.get("OTU1"));
            tp.setPathID(1);
            tp.setParentPathID(0);
            res.add(tp);
            tp = new TEElecPath();
            tp.setFbType(TEElecPathConsts.strToFbtype.get("ODU1"));
            tp.setPathID(1);
            tp.setParentPathID(0);
            res.add(tp);

            tp = new TEElecPath();
            tp.setFbType(TEElecPathConsts.otuSvcOdukFbtype.get("CTP_ODU0"));
            tp.setPathID(1);
            tp.setParentPathID(1);
            res.add(tp);
            tp = new TEElecPath();
            tp.setFbType(TEElecPathConsts.otuSvcOdukFbtype.get("CTP_ODU0"));
            tp.setPathID(2);
            tp.setParentPathID(1);
            res.add(tp);
        } else if (portMode != null && portMode == 0x104) {
            // 0x104 yields a single Client path at ID 1.
            TEElecPath tp = new TEElecPath();
            tp.setFbType(TEElecPathConsts.strToFbtype.get("Client"));
            tp.setPathID(1);
            tp.setParentPathID(0);
            res.add(tp);
        } else {
            // Any other port mode, null included, gets one ODU-level path plus a Client path.
            fillNoneCovFb(portMode, staticerfaceLev, res);
        }
        return res;

    }

    /**
     * Exactly the four codes that fillOTUSvcPath maps count as OTU services.
     */
    private static boolean checkIsOTUService(final Integer sevType) {
        if (513 == sevType || 514 == sevType ||
            515 == sevType || 521 == sevType) {
            return true;
        }
        return false;
    }

    /**
     * Adds three paths, all with ID 1 and parent 0, in the order OTU, CTP-level ODU, OCh. The OTU
     * and CTP codes come from different maps: 514 gives 804, 874 and then 12.
     */
    private static void fillOTUSvcPath(final Integer serviceType, final List<TEElecPath> res) {
        Integer otu = 0, odu = 0;
        switch (serviceType) {
            case 513:
                otu = TEElecPathConsts.strToFbtype.get("OTU1");
                odu = TEElecPathConsts.otuSvcOdukFbtype.get("CTP_ODU1");
                break;
            case 514:
                otu = TEElecPathConsts.strToFbtype.get("OTU2");
                odu = TEElecPathConsts.otuSvcOdukFbtype.get("CTP_ODU2");
                break;
            case 515:
                otu = TEElecPathConsts.strToFbtype.get("OTU3");
                odu = TEElecPathConsts.otuSvcOdukFbtype.get("CTP_ODU3");
                break;
            case 521:
                otu = TEElecPathConsts.strToFbtype.get("OTU4");
                odu = TEElecPathConsts.otuSvcOdukFbtype.get("CTP_ODU4");
                break;
            default:
                break;
        }
        TEElecPath tp = new TEElecPath();
        tp.setFbType(otu);
        tp.setPathID(1);
        tp.setParentPathID(0);
        res.add(tp);

        tp = new TEElecPath();
        tp.setFbType(odu);
        tp.setPathID(1);
        tp.setParentPathID(0);
        res.add(tp);

        tp = new TEElecPath();
        tp.setFbType(TEElecPathConsts.strToFbtype.get("OCh"));
        tp.setPathID(1);
        tp.setParentPathID(0);
        res.add(tp);
    }

    private static void fillNoneCovFb(final Integer portMode, final Integer interfaceLev, final List<TEElecPath> res) {
        // If nothing matches, the first entry keeps fbType 0. The interface-level switch has no
        // 0x1 case, and it is skipped when interfaceLev is null.
        Integer noncovFb = 0;
        // portMode wins over interfaceLev: a non-null but unlisted portMode leaves fbType 0 even
        // when interfaceLev would match.
        if (portMode != null) {
            switch (portMode) {
                case 0x1:
                    noncovFb = TEElecPathConsts.strToFbtype.get("ODU0");
                    break;
                case 0x105:
                    noncovFb = TEElecPathConsts.strToFbtype.get("ODU1");
                    break;
                case 0x200:
                    noncovFb = TEElecPathConsts.strToFbtype.get("ODU2");
                    break;
                case 0x201:
                    noncovFb = TEElecPathConsts.strToFbtype.get("ODU3");
                    break;
                case 0x202:
                    noncovFb = TEElecPathConsts.strToFbtype.get("ODU4");
                    break;

                case 0xa00:
                    noncovFb = TEElecPathConsts.strToFbtype.get("ODUflex");
                    break;
                default:
                    break;
            }
        } else if (interfaceLev != null) {
            switch (interfaceLev) {
                case 0x105:
                    noncovFb = TEElecPathConsts.strToFbtype.get("ODU1");
                    break;
                case 0x200:
                    noncovFb = TEElecPathConsts.strToFbtype.get("ODU2");
                    break;
                case 0x201:
                    noncovFb = TEElecPathConsts.strToFbtype.get("ODU3");
                    break;
                case 0x202:
                    noncovFb = TEElecPathConsts.strToFbtype.get("ODU4");
                    break;

                case 0xa00:
                    noncovFb = TEElecPathConsts.strToFbtype.get("ODUflex");
                    break;
                default:
                    break;
            }
        }
        // The ODU-level path is added before the Client path; both use ID 1 and parent 0.
        TEElecPath tp = new TEElecPath();
        tp.setFbType(noncovFb);
        tp.setPathID(1);
        tp.setParentPathID(0);
        res.add(tp);

        tp = new TEElecPath();
        tp.setFbType(TEElecPathConsts.strToFbtype.get("Client"));
        tp.setPathID(1);
        tp.setParentPathID(0);
        res.add(tp);

    }

    private static void fillCFP(final List<TEElecPath> res, final int signalType) {
        int cfpnum = 0;
        if (signalType == 17 || signalType == 22)
        {
            cfpnum = 5;
        } else if (signalType == 18)
        {
            cfpnum = 11;
        }

        // Adds CFP paths with IDs 1 to cfpnum - 1 under parent 1: signal 17 or 22 gives IDs 1 to
        // 4, signal 18 gives 1 to 10, and any other signal adds none because the loop bound stays
        // 0.
        for (int n = 1; n < cfpnum; ++n) {
            TEElecPath tp = new TEElecPath();
            tp.setFbType(TEElecPathConsts.strToFbtype.get("CFP"));
            tp.setPathID(n);
            tp.setParentPathID(1);
            res.add(tp);
        }
    }
}
