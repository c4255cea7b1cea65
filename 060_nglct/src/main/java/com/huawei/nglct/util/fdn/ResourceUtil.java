/*
 * Converts resource IDs between dotted strings such as "7.1.3", Vectors of BigInteger layers, and
 * ASN resources whose ID is padded to eight layers with -1. Strings are parsed through
 * TopoAgentResource.stringToResID, padded by chgToResIDObj or chgToString, and joined back by
 * resIDToTopoString, so the level helpers work on the padded eight-layer form. Level helpers keep
 * a prefix of layers and read the last real one. Layer tests count the layers before the first
 * ".-1", and getLocalIDbyResID packs the main type and the first five layers into one long.
 */
package com.huawei.nglct.util.fdn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBMSDistinguishedResourceSeqOf;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnCommonResource;

import java.math.BigInteger;
import java.util.StringTokenizer;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 提供资源转换的接口类
 *
 */
public class ResourceUtil {

    private static Logger normalLogger = TELogFactory.getNormalLogger();


    /**
     * 提供获取短格式资源id接口
     *
     * @param resID 完整格式资源ID
     * @return 短格式资源ID
     */
    public static String getShortResID(String resID) {
        // 用于兼容短格式资源ID
        if (resID != null && resID.indexOf(".-1") != -1) {
            // Cuts at the first ".-1", so "7.2.-1.-1" becomes "7.2"; a null ID, or one without
            // ".-1", is returned unchanged.
            return resID.substring(0, resID.indexOf(".-1"));
        }
        return resID;
    }

    /**
     * 将字符串类型的资源ID转换为DCN的资源格式
     *
     * @param resID String 资源ID.
     * @return AsnCommonResource 转换后的资源
     */

    public static AsnCommonResource chgToResAsn(String resID) {
        // Both types are -1, so the overload assigns neither type field.
        return chgToResAsn(resID, -1, -1);
    }


    /**
     * Builds an ASN resource whose ID is the padded eight-layer form of resID, or null when resID
     * is null or empty; each type is assigned only when it is greater than zero, otherwise the
     * field keeps the value a new AsnCommonResource starts with.
     */
    public static AsnCommonResource chgToResAsn(String resID, int mainType, int subType) {
        AsnCommonResource resAsn = new AsnCommonResource();
        resAsn.resID = chgToResIDObj(resID);
        if (mainType > 0) {
            resAsn.maintype = mainType;
        }
        if (subType > 0) {
            resAsn.subtype = subType;
        }
        return resAsn;
    }

    /**
     * 将字符串类型的资源ID转换为DCN的SEQUENCE OF的资源格式
     * 不足8字段时以-1补足
     *
     * @param resID String 资源ID.
     * @return AsnBMSDistinguishedResourceSeqOf 转换后的资源ID
     */
    public static AsnBMSDistinguishedResourceSeqOf chgToResIDObj(String resID) {
        return chgToResIDObj(resID, true);
    }

    /**
     * Parses resID into layers and pads them to eight with -1, so "7.1" becomes
     * 7,1,-1,-1,-1,-1,-1,-1; an ID with more than eight layers is kept whole, and null or empty
     * input gives null. Other helpers here modify the returned Vector in place.
     */
    public static AsnBMSDistinguishedResourceSeqOf chgToResIDObj(String resID, boolean bIncludeEmpty) {
        if (resID == null || resID.length() == 0) {
            return null;
        }

        AsnBMSDistinguishedResourceSeqOf asnDistinguishedResourceSeqOf = new AsnBMSDistinguishedResourceSeqOf();
        Vector resIDVec = TopoAgentResource.stringToResID(resID);

        if (resIDVec == null) {
            return null;
        }
        int resIDCnt = resIDVec.size();


        for (int i = 0; i < resIDCnt; i++) {
            asnDistinguishedResourceSeqOf.add(i, resIDVec.get(i));
        }

        // An ID of just "-1" parses to no layers and so yields eight -1 entries.
        for (int i = resIDCnt; i < 8; i++) {
            asnDistinguishedResourceSeqOf.add(i, new BigInteger("-1"));
        }

        return asnDistinguishedResourceSeqOf;
    }

    /**
     * 将Vector类型的资源ID转化为字符串类型
     *
     * @param resIDVec Vector 资源ID.
     * @return ID转换后的String对象.
     */
    public static String chgToString(Vector resIDVec) {
        // Pads the caller's Vector in place, so the argument itself grows; a Vector with eight or
        // more layers is joined as it is. Example: [7, 2] becomes "7.2.-1.-1.-1.-1.-1.-1".
        int resIDCnt = resIDVec.size();
        for (int i = resIDCnt; i < 8; i++) {
            resIDVec.add(i, new BigInteger("-1"));
        }
        return resIDToTopoString(resIDVec);
    }

    public static String chgToString(Vector resIDVec, int layerIndex) {
        // A clone is changed, so the caller's Vector stays as it was. Layers from layerIndex on
        // become -1 before padding: layerIndex 1 on [7, 3, 5] gives "7.-1.-1.-1.-1.-1.-1.-1", and
        // a layerIndex at or past the size resets nothing.
        Vector v = (Vector) resIDVec.clone();
        int len = v.size();
        for (int i = layerIndex; i < len; i++) {
            v.setElementAt(new BigInteger("-1"), i);
        }
        return chgToString(v);
    }

    /**
     * 将Vector格式的资源ID转换为以“.”分隔的字符串
     *
     * @param resVec
     * @return
     */
    public static String resIDToTopoString(Vector resVec) {
        // Joins every element with the -1 layers included, unlike TopoAgentResource.resIDToString;
        // null or empty input gives null.
        if (null == resVec || resVec.isEmpty()) {
            return null;
        }
        StringBuffer strBuff = new StringBuffer();
        int size = resVec.size();
        for (int i = 0; i < size - 1; i++) {
            strBuff.append(resVec.get(i)).append('.');
        }
        strBuff.append(resVec.get(resVec.size() - 1));
        return strBuff.toString();
    }

    /**
     * 通过资源ID获取节点ID,如“1.3.1.2”转成“1.3.-1.-1.-1.-1.-1.-1”
     *
     * @param resID
     * @return
     */
    public static String resIDToNodeID(String resID) {
        int i = 0;
        Vector vt = new Vector(8);
        for (i = 0; i < 8; i++) {
            vt.add(i, new BigInteger("-1"));
        }
        Vector vtDev = ResourceUtil.chgToResIDObj(resID);
        if (null != vtDev) {
            // 只有设备ID时，第二层ID置为0
            if (vtDev.size() < 2 || new BigInteger("-1").equals(vtDev.get(1))) {
                if (!vtDev.isEmpty()) {
                    vt.set(0, vtDev.get(0));
                    vt.set(1, BigInteger.ZERO);
                }
            } else {
                vt.set(0, vtDev.get(0));
                vt.set(1, vtDev.get(1));
            }
        }
        // A null or empty resID leaves the template untouched, giving eight -1 layers.
        return ResourceUtil.chgToString(vt);
    }

    /**
     * 通过资源ID来获取设备ID
     *
     * @param resID 资源ID
     * @return 设备ID
     */
    public static String getDeviceIDByResourceID(String resID) {
        return getStringIndexOf(resID, 1);
    }

    /**
     * 通过子资源ID来获取FrameRes资源ID
     *
     * @param resID
     * @return
     */
    public static String getFrameIDByChildID(String resID) {
        return getStringIndexOf(resID, 2);
    }

    /**
     * 通过资源ID来获取框索引
     *
     * @param resID
     * @return
     */
    public static int getFrameID(String resID) {
        return Integer.parseInt(getResourceIndex(getFrameIDByChildID(resID)));
    }

    /**
     * 通过资源ID来获取单板索引
     *
     * @param resID
     * @return
     */
    public static int getBoardID(String resID) {
        return Integer.parseInt(getResourceIndex(getBoardIDByChildID(resID)));
    }

    /**
     * @param resID
     * @return
     */
    public static int getSubslotID(String resID) {
        return Integer.parseInt(getResourceIndex(getSubslotIDByChildID(resID)));
    }

    /**
     * @param resID
     * @return
     */
    public static int getPortID(String resID) {
        return Integer.parseInt(getResourceIndex(getPortIDByChildID(resID)));
    }

    /**
     * 其他——>BoardId
     *
     * @param resID
     * @return
     */
    public static String getBoardIDByChildID(String resID) {
        return getStringIndexOf(resID, 3);
    }

    /**
     * 其他——>subslotId
     *
     * @param resID
     * @return
     */
    public static String getSubslotIDByChildID(String resID) {
        return getStringIndexOf(resID, 4);
    }

    /**
     * 其他--->port
     *
     * @param resID
     * @return
     */
    public static String getPortIDByChildID(String resID) {
        return getStringIndexOf(resID, 5);
    }

    /**
     * 其他--->OntId
     *
     * @param resID
     * @return
     */
    public static String getOntIDByChildID(String resID) {
        return getStringIndexOf(resID, 6);
    }

    /**
     * 通过层级获得String类型的相应的资源ID
     *
     * @param resID 原有资源ID
     * @param index 层级，该层级及其后的字段置为-1
     * @return
     */
    public static String getStringIndexOf(String resID, int index) {
        Vector tmp = chgToResIDObj(resID);
        if (null != tmp) {
            for (int i = index; i < tmp.size(); i++) {
                tmp.set(i, new BigInteger("-1"));
            }
        }

        return chgToString(tmp);
    }

    /**
     * 通过完整格式的资源ID，获取ResIDIndex，例如：1.2.-1.-1.-1.-1.-1.-1 --->2
     *
     * @param resID 资源ID
     * @return 资源ID Index
     */
    public static String getResourceIndex(String resID) {
        // The ID must contain ".-1", otherwise indexOf gives -1 and substring throws. The text
        // before it is kept, and the part after its last dot is returned.
        String tmpID = resID.substring(0, resID.indexOf(".-1"));
        tmpID = tmpID.substring(tmpID.lastIndexOf(".") + 1);
        return tmpID;
    }

    /**
     * 通过DCN格式获取相应的resIndex
     *
     * @param asnRes AsnCommonResource
     * @return index
     */
    public static int getResourceIndex(AsnCommonResource asnRes) {
        // chgToString pads asnRes.resID in place before its last real layer is read and parsed as
        // an int.
        String strResID = chgToString(asnRes.resID);

        strResID = getResourceIndex(strResID);
        return Integer.parseInt(strResID);
    }

    /**
     * 通过DCN格式获取相应的框id
     *
     * @param asnRes AsnCommonResource
     * @return index
     */

    public static int getFrameIndexByChild(AsnCommonResource asnRes) {
        Vector resIDVector = (asnRes.resID);

        // Reads layer 1 directly, so an unset frame gives -1. The board, subslot and port readers
        // below read layers 2, 3 and 4 in the same way.
        BigInteger tempShelfId = ((BigInteger) resIDVector.get(1));

        return tempShelfId.intValue();
    }

    /**
     * 通过DCN格式获取相应的单板id
     *
     * @param asnRes AsnCommonResource
     * @return index
     */
    public static int getBoardIndexByChild(AsnCommonResource asnRes) {
        Vector resIDVector = (asnRes.resID);

        BigInteger boardId = ((BigInteger) resIDVector.get(2));

        return boardId.intValue();
    }

    /**
     * 通过DCN格式获取相应的子槽位索引ID
     *
     * @param subChildRes AsnCommonResource
     * @return index
     */
    public static int getSubSlotIndexByRes(AsnCommonResource subChildRes) {
        Vector resIDVector = (subChildRes.resID);

        BigInteger subslotID = ((BigInteger) resIDVector.get(3));

        return subslotID.intValue();
    }

    /**
     * 通过DCN格式获取相应的端口索引ID
     *
     * @param asnRes AsnCommonResource
     * @return index
     */
    public static int getPortIndexByChild(AsnCommonResource asnRes) {
        Vector resIDVector = (asnRes.resID);

        BigInteger portID = ((BigInteger) resIDVector.get(4));

        return portID.intValue();
    }

    /**
     * 判断资源ID是否为设备
     *
     * @param resID
     * @return
     */
    public static boolean isDevResByResID(String resID) {
        // A device has exactly one layer and no "S"; an ID containing "S" counts as a submap in
        // isSubmapResByResID.
        return (1 == getResLayerCount(resID)) && (resID.indexOf("S") == -1);
    }

    /**
     * 判断资源ID是否为框
     *
     * @param resID
     * @return
     */
    public static boolean isFrameResByResID(String resID) {
        // Two layers mean a frame; three to six mean slot, subslot, port and ONT.
        return (2 == ResourceUtil.getResLayerCount(resID));
    }

    /**
     * 判断资源ID是否为槽位
     *
     * @param resID
     * @return
     */
    public static boolean isCardResByResID(String resID) {
        return 3 == ResourceUtil.getResLayerCount(resID);
    }

    /**
     * 判断资源ID是否为子槽位
     *
     * @param resID
     * @return
     */
    public static boolean isSubslotResByResID(String resID) {
        return 4 == ResourceUtil.getResLayerCount(resID);
    }

    /**
     * 判断资源ID是否为端口
     *
     * @param resID
     * @return
     */
    public static boolean isPortResByResID(String resID) {
        return 5 == ResourceUtil.getResLayerCount(resID);
    }

    /**
     * 判断资源ID是否为ONT
     *
     * @param resID
     * @return
     */
    public static boolean isONTResByResID(String resID) {
        return 6 == ResourceUtil.getResLayerCount(resID);
    }

    /**
     * 判断资源ID是否为子网
     *
     * @param resID
     * @return
     */
    public static boolean isSubmapResByResID(String resID) {
        return resID.indexOf("S") != -1;
    }

    /**
     * 通过资源ID获取该资源ID的资源层数
     *
     * @param resID 资源ID
     * @return 资源层数
     */
    public static int getResLayerCount(String resID) {
        StringTokenizer token = null;
        String tmp = resID;
        // Cuts at the first ".-1" and counts the dot-separated tokens, so "7.1.3.-1.-1" counts 3,
        // "7" counts 1, and an empty string counts 0.
        if (tmp.indexOf(".-1") > -1) {
            tmp = tmp.substring(0, tmp.indexOf(".-1"));
        }
        token = new StringTokenizer(tmp, ".");
        return token.countTokens();
    }

    /**
     * 从Vector的ID中获取devID，并返回int型
     *
     * @param resID Vector
     * @return devID
     */
    public static int getDevID(Vector resID) {
        // Resets every layer after the device on a clone, so the caller's Vector is not padded,
        // then parses the first layer of the joined string.
        String devIDStr = chgToString(resID, 1);

        return getDevID(devIDStr);
    }

    /**
     * 从resID字符串获取devID
     *
     * @param resID
     * @return
     */
    public static int getDevID(String resID) {
        // Parses the text before the first dot, or the whole ID when it has none. Any exception,
        // such as one from a null resID or a non-numeric prefix, is logged and -1 is returned.
        try {
            int index = -1;

            if ((index = resID.indexOf(".")) != -1) {
                String devIDStr = resID.substring(0, index);
                return Integer.parseInt(devIDStr);
            } else {
                return Integer.parseInt(resID);
            }
        } catch (Exception ex) {
            normalLogger.error("error:", ex);
        }
        return -1;
    }

    /**
     * 判断两个资源级别是否是同一设备
     *
     * @param resID1 String
     * @param resID2 String
     * @return boolean
     */
    public static boolean isSameDevice(String resID1, String resID2) {
        // resID1 must contain a dot, otherwise substring throws. The "." suffix keeps "7.1" from
        // matching "70.2", while a resID2 of just "7" still matches.
        String subStr1 = resID1.substring(0, resID1.indexOf("."));
        return resID2.equals(subStr1) || resID2.startsWith(subStr1 + ".");
    }

    /**
     * 通过AsnCommonResource获取本地id
     *
     * @param oResID AsnCommonResource
     * @return long
     */
    public static long getLocalIDbyResID(AsnCommonResource oResID) {
        int imaintype = 0;
        int iDevID = 0;
        int iFrameID = 0;
        int iSlotID = 0;
        int iVirtualFlag = 0;
        int iSubSlotID = 0;
        int iPortID = 0;
        try {

            Vector resID = oResID.resID;
            if (resID == null) {
                return -1;
            }
            imaintype = oResID.maintype;
            // The device layer has 0x700000 subtracted before masking. resID needs at least five
            // layers, because get on a missing index throws an exception that is not caught here.
            iDevID = Integer.parseInt(String.valueOf(resID.get(0))) - 0x700000;
            iFrameID = Integer.parseInt(String.valueOf(resID.get(1)));
            // Unset (-1) frame, slot, subslot and port layers are packed as 0.
            if (iFrameID == -1) {
                iFrameID = 0;
            }
            iSlotID = Integer.parseInt(String.valueOf(resID.get(2)));
            if (iSlotID == -1) {
                iSlotID = 0;
            }
            iSubSlotID = Integer.parseInt(String.valueOf(resID.get(3)));
            if (iSubSlotID == -1) {
                iSubSlotID = 0;
            }
            iPortID = Integer.parseInt(String.valueOf(resID.get(4)));
            if (iPortID == -1) {
                iPortID = 0;
            }

            // A subslot of 65535 is packed as subslot 0 with the virtual flag set.
            if (65535 == iSubSlotID) {
                iVirtualFlag = 1; // true
                iSubSlotID = 0;
            } else {
                iVirtualFlag = 0; // false
            }
        } catch (NumberFormatException e) {
            // For a layer outside the int range, the fields parsed so far are kept, the rest stay
            // 0, and that partial value is still packed and returned.
            normalLogger.error("error:", e);
        }

        long omaintype = (imaintype & 0x3FF);   // 10
        long oDevID = (iDevID & 0xFFFFF);        // 20
        long oFrameID = (iFrameID & 0x7FF);      // 11
        long oSlotID = (iSlotID & 0xFF);  // 8

        long oVirtualFlag = (iVirtualFlag & 0x1); // 1
        long oSubSlotID = (iSubSlotID & 0xF);    // 4
        long oPortID = (iPortID & 0xFF);  // 8
        // Example: maintype 2, device 0x700005, frame 1, slot 3, subslot -1, port 7 pack as
        // (2<<52)|(5<<32)|(1<<21)|(3<<13)|7 = 0x0020000500206007. Bits 62 and 63 stay clear, so a
        // packed value is never the -1 returned for a null ID.
        long oLocalID = (omaintype << 52) | (oDevID << 32)
                | (oFrameID << 21) | (oSlotID << 13) | (oVirtualFlag << 12)
                | (oSubSlotID << 8) | (oPortID);

        return oLocalID;
    }

    /**
     * 按分隔符拆分字符串
     *
     * @param strInput     输入字符串
     * @param strSeperator 分隔符
     * @return 拆分后的字符串数组
     */
    public static String[] fastSplit(String strInput, String strSeperator) {
        String values[];

        // strInput以分隔符开始
        if (strInput.startsWith(strSeperator)) {
            // A leading separator gives exactly two parts, "" and the unsplit rest, so ",a,b"
            // gives ["", "a,b"].
            values =
                    new String[]{"", strInput.substring(strSeperator.length())};
        } else if (strInput.endsWith(strSeperator)) { // strInput 以分隔符结尾
            // A trailing separator gives one unsplit part without it, so "a,b," gives ["a,b"].
            values =
                    new String[]
                            {strInput.substring(0, strInput.length() - strSeperator.length())};
        } else {
            // StringTokenizer treats each character of strSeperator as a delimiter and drops empty
            // tokens, so "a,,b" gives ["a", "b"].
            StringTokenizer token =
                    new StringTokenizer(strInput, strSeperator);
            values = new String[token.countTokens()];

            if (values.length > 0) {
                for (int start = 0; token.hasMoreTokens(); start++) {
                    values[start] = token.nextToken();
                }
            } else {
                // With no tokens found, the input itself is the only element.
                values = new String[]{strInput};
            }
        }
        return values;
    }
}
