/*
 * Checks whether the cross-connect limits requested for a subrack fit the licenses the NE still
 * has, and builds the limit lists sent for a subrack. QueryAvailableXCLicense asks the NE once and
 * stores two maps in TaskContext: used counts under resumeLicenseMap and available counts under
 * remainLicenseMap. isOverMaxNumForSetSubrack walks a subrack's limit entries and sends type
 * limits to IsXCTypeOverMaxForSet and capacity limits to IsXCCapOverMaxForSet, which expands a
 * target capacity into lower capacity steps through GetExpandCapList and GetCapListByNew.
 * isOverMaxNumForSetSubrack reads the remain map without querying, so QueryAvailableXCLicense must
 * have succeeded earlier in the same task context.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_xclicense.QAsnSubrackXClimitInfo;
import com.huawei.network.qasn.m_q_xclicense.QAsnSubrackXClimitInfoList;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack.AsnGetAvailableXCLicenseReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack.AsnGetAvailableXCLicenseRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack.AsnIDAndValueInt;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackXClimitInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackXClimitInfoList;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class SubrackUtil {
    /**
     * Offset added to the extended capacity codes below, so each of them is numerically above
     * every plain capacity code; GetExpandCapList relies on this ordering when it compares with >.
     * For example, XCCap_100320G = 1048576 + 800 = 1049376.
     */
    static final int BASE_VALUE_9896 = 1048576;

    /**
     * limitType codes for an entry; FilllSubrackLicenseInfo writes types 1 to 3, but
     * isOverMaxNumForSetSubrack only checks types 1 and 2.
     */
    static final int XCLicenseType = 1;
    static final int XCLicenseCap = 2;
    static final int XCLicense1588 = 3;
    static final int XCLicenseVC12 = 4;
    static final int XCLicenseNE = 5;

    static final int XC_NULL = 0;

    /**
     * Bit flags that combine by OR: Hybrid 0x03 is SDH|OTN, SDH_Packet is 0x05, OTN_Packet 0x06
     * and SDH_Packet_OTN 0x07. The 1800V variants shift left by 3 (0x08, 0x10, 0x20), so
     * IsXCTypeOverMaxForSet, which tests only 0x01, 0x02 and 0x04, never matches them.
     */
    static final int XCType_SDH = 0x01;
    static final int XCType_OTN = 0x02;
    static final int XCType_Packet = 0x04;
    static final int XCType_Hybrid = 0x03;
    static final int XCType_SDH_Packet = XCType_SDH | XCType_Packet;
    static final int XCType_OTN_Packet = XCType_OTN | XCType_Packet;
    static final int XCType_SDH_Packet_OTN = XCType_SDH_Packet | XCType_OTN;
    static final int XCType_SDH_1800V = XCType_SDH << 3;
    static final int XCType_OTN_1800V = XCType_OTN << 3;
    static final int XCType_Packet_1800V = XCType_Packet << 3;

    static final int XCCap_360G = 360;
    static final int XCCap_640G = 640;
    static final int XCCap_720G = 720;
    static final int XCCap_1280G = 1280;
    static final int XCCap_1600G = 1600;
    static final int XCCap_2560G = 2560;

    static final int XCCap_3200G = 3200;

    static final int XCCap_6400G = 6400;

    /**
     * Codes that differ by one (2800 and 2801, 6400 and 6401) are separate keys, each with its own
     * step chain in GetCapListByNew.
     */
    static final int XCCap_100320G = BASE_VALUE_9896 + 800;
    static final int XCCap_100640G = BASE_VALUE_9896 + 1600;
    static final int XCCap_2800G_98U16 = BASE_VALUE_9896 + 2800;
    static final int XCCap_2800G_96U16 = BASE_VALUE_9896 + 2801;
    static final int XCCap_100C80G = BASE_VALUE_9896 + 3200;
    static final int XCCap_5600G_98U16 = BASE_VALUE_9896 + 5600;
    static final int XCCap_5600G_96U16 = BASE_VALUE_9896 + 5601;
    static final int XCCap_101900G = BASE_VALUE_9896 + 6400;
    static final int XCCap_101900G_96 = BASE_VALUE_9896 + 6401;
    static final int XCCap_103200G = BASE_VALUE_9896 + 12800;
    static final int XCCap_103200G_96 = BASE_VALUE_9896 + 12801;
    static final int XCCap_106400G = BASE_VALUE_9896 + 25600;
    static final int XCCap_106400G_96 = BASE_VALUE_9896 + 25601;

    static final int XC_1588_En = 20001;
    static final int XCVC12_T32 = 20003;
    static final int XCVC12_T16 = 20004;
    static final int XCNE_EAPE = 21001;

    /**
     * isOverMaxNumForSetSubrack skips entries with this value, as it does XC_NULL.
     */
    static final int XC_UNKNOW = -1;

    /**
     * Dynamic attribute names read from the subrack MO; their values are decimal strings that are
     * passed to Integer.parseInt.
     */
    static final String SubrackXCModeAttr = "cSubrackXCMode";
    static final String SubrackCapacityAttr = "cXCCapacity";
    static final String SubrackLicense1588Attr = "cLicense1588";

    /**
     * TaskContext keys; the presence of the resume map is what tells QueryAvailableXCLicense that
     * the NE was already queried.
     */
    static final String RemainLicenseMapKey = "remainLicenseMap";
    static final String ResumeLicenseMapKey = "resumeLicenseMap";

    /**
     * Appends one new entry with the given fields; the overload below does the same for the Q list
     * type.
     */
    public static void addXcLimit(AsnSubrackXClimitInfoList subrackXClimitInfoList, int xcLicenseType, int xcLicenseValue,
            int xcCount) {
        AsnSubrackXClimitInfo xclimit = new AsnSubrackXClimitInfo();
        xclimit.limitType = xcLicenseType;
        xclimit.xclimitTypeValue = xcLicenseValue;
        xclimit.xcCount = xcCount;
        subrackXClimitInfoList.add(xclimit);
    }

    public static void addXcLimit(QAsnSubrackXClimitInfoList subrackXClimitInfoList, int xcLicenseType, int xcLicenseValue,
            int xcCount) {
        QAsnSubrackXClimitInfo xclimit = new QAsnSubrackXClimitInfo();
        xclimit.limitType = xcLicenseType;
        xclimit.xclimitTypeValue = xcLicenseValue;
        xclimit.xcCount = xcCount;
        subrackXClimitInfoList.add(xclimit);
    }

    /**
     * Ensures the license query ran, then sets xcCount to the NE's remaining count for limitValue.
     * When the NE reported nothing for that value, xcCount keeps its default of 0.
     */
    static void addXCLimitList(List<SubrackXClimitInfo> xcLimitList, int limitType, int limitValue) {

        QueryAvailableXCLicense();
        Map<Integer, Integer> remainLicenseMap = (Map<Integer, Integer>) TaskContext.getObject(RemainLicenseMapKey);

        SubrackXClimitInfo limit = new SubrackXClimitInfo();
        limit.limitType = limitType;
        limit.xclimitTypeValue = limitValue;

        // The remaining count is looked up by the limit value itself, not by limitType.
        Integer licenseRemain = remainLicenseMap.get(limitValue);
        if (null != licenseRemain) {
            limit.xcCount = licenseRemain;
        }
        xcLimitList.add(limit);
    }

    /**
     * Copies the three fields into the package type that IsXCTypeOverMaxForSet takes.
     */
    public static SubrackXClimitInfo getXcLimit(final AsnSubrackXClimitInfo asn) {
        SubrackXClimitInfo xclimit = new SubrackXClimitInfo();
        xclimit.limitType = asn.limitType;
        xclimit.xclimitTypeValue = asn.xclimitTypeValue;
        xclimit.xcCount = asn.xcCount;
        return xclimit;
    }

    public static Result<?> QueryAvailableXCLicense() {
        // The NE round trip happens only once per task context; after that, each call returns
        // success at once until the context is cleared.
        if (null != TaskContext.getObject(ResumeLicenseMapKey)) {
            return Result.SUCESS();
        }

        AsnGetAvailableXCLicenseReq req = new AsnGetAvailableXCLicenseReq();
        AsnGetAvailableXCLicenseRsp rsp = new AsnGetAvailableXCLicenseRsp();

        // query the NE for its used and available XC licenses
        int errCode = TEASN1CommMgr.sendCommand(TEASN1CommMgr.PUBLIC_PROCID, req, rsp, 11535644, 30);
        // A transport error returns before any map is stored, so the next call queries the NE
        // again.
        if (0 != errCode) {
            return new Result<>(errCode);
        }

        // The response counts as failed only when the result is unsuccessful and both lists are
        // absent; an unsuccessful result that carries either list is still read.
        if (!rsp.result.isSuccess && null == rsp.availableLicense && null == rsp.usedLicense) {
            return new Result<>(rsp.result.retCode.intValue());
        }

        Map<Integer, Integer> resumeLicenseMap = new HashMap<Integer, Integer>();
        Map<Integer, Integer> remainLicenseMap = new HashMap<Integer, Integer>();
        TaskContext.setObject(ResumeLicenseMapKey, resumeLicenseMap);
        TaskContext.setObject(RemainLicenseMapKey, remainLicenseMap);

        int usedCount = rsp.usedLicense.size();
        for (int i = 0; i < usedCount; i++) {
            AsnIDAndValueInt item = (AsnIDAndValueInt) rsp.usedLicense.get(i);
            // When an id appears more than once, the later value overwrites the earlier one; the
            // same holds for the available list below.
            resumeLicenseMap.put(item.id.intValue(), item.value.intValue());

        }

        int availableCount = rsp.availableLicense.size();
        for (int i = 0; i < availableCount; i++) {
            AsnIDAndValueInt item = (AsnIDAndValueInt) rsp.availableLicense.get(i);
            remainLicenseMap.put(item.id.intValue(), item.value.intValue());
        }

        return Result.SUCESS();
    }

    /**
     * Clears the whole task context, including both license maps, so the next
     * QueryAvailableXCLicense goes back to the NE.
     */
    public static void ClearALicenseInfoStore() {
        TaskContext.clear();
    }

    /**
     * Returns the first nonzero code from the type or capacity check, or 0 when every entry
     * passes; other limitTypes are ignored.
     */
    static int isOverMaxNumForSetSubrack(TETransSubrack subrackMO, AsnSubrackInfo subrackInfo) {
        Map<Integer, Integer> remainLicenseMap = (Map<Integer, Integer>) TaskContext.getObject(RemainLicenseMapKey);

        int retCode = 0;

        AsnSubrackXClimitInfo xcLimitInfo = null;
        int uValue = XC_NULL;

        int limitCount = subrackInfo.subrackXClimitInfoList.size();
        for (int i = 0; i < limitCount; i++) {
            xcLimitInfo = (AsnSubrackXClimitInfo) subrackInfo.subrackXClimitInfoList.get(i);
            uValue = xcLimitInfo.xclimitTypeValue;
            if ((XC_NULL == uValue) || XC_UNKNOW == uValue) {
                continue;
            }

            // A non-capacity entry whose value has a positive remaining count passes without a
            // deeper check, e.g. type value 0x05 with remain{5:3}. Capacity entries always go to
            // IsXCCapOverMaxForSet, because every capacity step must be checked.
            if (((XCLicenseCap != xcLimitInfo.limitType) && (remainLicenseMap.containsKey(uValue)))
                    && (remainLicenseMap.get(uValue) > 0)) {
                continue;
            }

            switch (xcLimitInfo.limitType) {
            case XCLicenseType:
                retCode = IsXCTypeOverMaxForSet(getXcLimit(xcLimitInfo), subrackMO);
                if (0 != retCode) {
                    return retCode;
                }
                break;
            case XCLicenseCap:
                retCode = IsXCCapOverMaxForSet(uValue, subrackMO);
                if (0 != retCode) {
                    return retCode;
                }
                break;
            default:
                break;
            }
        }
        return 0;
    }

    /**
     * Reads the subrack's current capacity and requires a positive remaining count for each
     * capacity step above it, up to uValue. Example: target 2560 and current 720 give steps [1280,
     * 2560], so both remain[1280] and remain[2560] must be > 0. When the attribute is missing or
     * null, the list stays empty and the check passes.
     */
    static int IsXCCapOverMaxForSet(int uValue, TETransSubrack subrackMO) {
        QueryAvailableXCLicense();
        Map<Integer, Integer> remainLicenseMap = (Map<Integer, Integer>) TaskContext.getObject(RemainLicenseMapKey);

        Vector<Integer> capList = new Vector<Integer>();

        Result<String> capAttr = subrackMO.getDynamicAttr(SubrackCapacityAttr);
        if (capAttr.isSucess()) {
            String capValue = (String) capAttr.getResultObj();
            if (null != capValue) {
                int value = Integer.parseInt(capValue);
                GetExpandCapList(uValue, value, capList);
            }
        }

        for (int cap : capList) {
            if ((remainLicenseMap.containsKey(cap)) && (remainLicenseMap.get(cap) > 0)) {
                continue;
            }
            // The first step without remaining licenses ends the check with this fixed code.
            return 1090724492;
        }

        return 0;
    }

    /**
     * For each of the SDH, OTN and Packet bits requested, the check fails only if the NE listed
     * that bit with zero remaining and the MO's current service type lacks the bit; bits the NE
     * did not list pass. Example: value 0x05, service 0x01 and remain{4:0} fail on bit 0x04.
     */
    static int IsXCTypeOverMaxForSet(SubrackXClimitInfo limit, TETransSubrack subrackMO) {
        QueryAvailableXCLicense();
        Map<Integer, Integer> remainLicenseMap = (Map<Integer, Integer>) TaskContext.getObject(RemainLicenseMapKey);

        int moService = subrackMO.getServiceType();
        int[] xcTypeArray = { XCType_SDH, XCType_OTN, XCType_Packet };

        int len = xcTypeArray.length;
        for (int i = 0; i < len; i++) {
            int xcType = xcTypeArray[i];
            if (((limit.xclimitTypeValue & xcType) > 0) && (remainLicenseMap.containsKey(xcType))
                    && (0 == remainLicenseMap.get(xcType)) && ((moService & xcType) == 0)) {
                return 1090724492;
            }
        }
        return 0;
    }

    /**
     * Fills oldlist with the capacities below newcap and reports whether any were found. A plain
     * code yields only its one immediate predecessor, e.g. 2560 gives [1280]. An extended code
     * yields the whole chain down to XCCap_100320G, e.g. XCCap_5600G_98U16 gives [2800G_98U16,
     * 100640G, 100320G].
     */
    static boolean GetCapListByNew(int newcap, Vector<Integer> oldlist) {
        oldlist.clear();

        switch (newcap) {
        case XCCap_720G:
            oldlist.add(XCCap_360G);
            break;
        case XCCap_1280G:
            oldlist.add(XCCap_720G);
            break;
        case XCCap_2560G:
            oldlist.add(XCCap_1280G);
            break;
        case XCCap_3200G:
            oldlist.add(XCCap_2560G);
            break;
        case XCCap_6400G:
            oldlist.add(XCCap_3200G);
            break;

        case XCCap_640G:
            oldlist.add(XCCap_360G);
            break;
        case XCCap_1600G:
            oldlist.add(XCCap_640G);
            break;

        default:
            break;
        }
        // Plain codes return here, so they never reach the extended chain below.
        if (!oldlist.isEmpty()) {
            return true;
        }
        // walk down the chain of extended capacity values
        int captemp = newcap;
        int oldcaptemp = captemp;
        // The loop ends after XCCap_100320G is added as the last step. For an unknown value, the
        // default case leaves captemp unchanged, the break below fires, and the method returns
        // false.
        while (XCCap_100320G != captemp) {
            switch (captemp) {
            case XCCap_100640G:
                captemp = XCCap_100320G;
                break;
            case XCCap_2800G_98U16:
                captemp = XCCap_100640G;
                break;
            case XCCap_2800G_96U16:
                captemp = XCCap_100640G;
                break;
            case XCCap_100C80G:
                captemp = XCCap_100640G;
                break;
            case XCCap_5600G_98U16:
                captemp = XCCap_2800G_98U16;
                break;
            case XCCap_5600G_96U16:
                captemp = XCCap_2800G_96U16;
                break;
            case XCCap_101900G:
                captemp = XCCap_100C80G;
                break;
            case XCCap_101900G_96:
                captemp = XCCap_100C80G;
                break;
            case XCCap_103200G:
                captemp = XCCap_101900G;
                break;
            case XCCap_103200G_96:
                captemp = XCCap_101900G_96;
                break;
            case XCCap_106400G:
                captemp = XCCap_103200G;
                break;
            case XCCap_106400G_96:
                captemp = XCCap_103200G_96;
                break;
            default:
                break;
            }
            if (captemp == oldcaptemp) {
                // no smaller capacity known for this value
                break;
            }
            oldlist.add(captemp);
            oldcaptemp = captemp;
        }
        if (!oldlist.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * big is the target and sma the current capacity; -1 is treated as 0. When sma >= big, the
     * method returns false with an empty list. Otherwise it keeps the lower steps plus the target
     * that exceed sma. Example: big XCCap_101900G and sma XCCap_100640G give the chain [100C80G,
     * 100640G, 100320G] plus big, which filters to [100C80G, 101900G].
     */
    static boolean GetExpandCapList(int big, int sma, Vector<Integer> explist) {
        explist.clear();
        if (-1 == sma) {
            sma = 0;
        }
        if (sma >= big) {
            return false;
        }
        Vector<Integer> bigList = new Vector<Integer>();
        GetCapListByNew(big, bigList);
        // The target is appended last, so it must be licensed too.
        bigList.add(big);
        for (int listCap : bigList) {
            if (listCap > sma) {
                explist.add(listCap);
            }
        }
        if (!explist.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Always appends three entries, in order type, capacity and 1588, each with count 0. A missing
     * capacity or 1588 attribute gives value 0, which isOverMaxNumForSetSubrack skips as XC_NULL.
     * A non-numeric attribute makes parseInt throw NumberFormatException.
     */
    public static void FilllSubrackLicenseInfo(TETransSubrack mo, AsnSubrackInfo asn) {
        Result<String> xcmodeRet = mo.getDynamicAttr(SubrackXCModeAttr);
        if (xcmodeRet.isSucess() && (null != xcmodeRet.getResultObj())) {
            asn.subrackXCSMode = Integer.parseInt(xcmodeRet.getResultObj());
        }
        // The type entry carries the MO's service-type bits as its value.
        addXcLimit(asn.subrackXClimitInfoList, XCLicenseType, mo.getServiceType(), 0);

        Result<String> capacityRet = mo.getDynamicAttr(SubrackCapacityAttr);
        if (capacityRet.isSucess() && (null != capacityRet.getResultObj())) {
            addXcLimit(asn.subrackXClimitInfoList, XCLicenseCap, Integer.parseInt(capacityRet.getResultObj()), 0);
        }
        else {
            addXcLimit(asn.subrackXClimitInfoList, XCLicenseCap, 0, 0);
        }

        Result<String> ret1588 = mo.getDynamicAttr(SubrackLicense1588Attr);
        if (ret1588.isSucess() && (null != ret1588.getResultObj())) {
            addXcLimit(asn.subrackXClimitInfoList, XCLicense1588, Integer.parseInt(ret1588.getResultObj()), 0);
        }
        else {
            addXcLimit(asn.subrackXClimitInfoList, XCLicense1588, 0, 0);
        }
    }

}
