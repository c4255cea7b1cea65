/*
 * Converts table rows of business parameters, read by names such as serviceIndex, tagID and
 * vlanfilter, into ASN request structures for ELAN services, and converts MAC values in both
 * directions. The ELAN index converters scan the BussinessParams rows. The port builders read a
 * single RowParams and call convertVlanIDStr2List for their VLAN lists. The request builder wraps
 * the single-index converter with the user and NE IDs. The public static fields are numeric codes
 * shared with callers: the create bean uses DEPLOYED_TYPE for the activate state, and isPwCarried
 * compares against CARRIER_TYPE_PW. The class holds no other state.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnEtherMACAddr;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVLANList;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNI;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNI1ad;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNI;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPthElanIndex;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanInfo;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanCommonReq;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/***************************************************************
 *类名：TEElanCommonUtil
 *功能描述：ELan业务转换工具类.begin
 ***************************************************************/
public class TEElanCommonUtil {

    public static int UNI_TYPE = 1;
    public static int NNI_TYPE = 2;

    public static int DEPLOYED_TYPE = 1;
    public static int UNDEPLOYED_TYPE = 0;

    public static int PHYPORT = 1;
    public static int PW_TYPE = 2;

    public static int STATIC_TYPE = 1;
    public static int DYNAMIC_TYPE = 2;
    public static int SELFLEARN_TYPE = 0;

    public static final int TAGTYPE_TRANSPARENT = 0;
    public static final int TAGTYPE_CAWARED = 1;
    public static final int TAGTYPE_SAWARED = 2;

    public static final String PORTTYPE_UNI = "1";
    public static final String PORTTYPE_NNI = "2";
    public static final String PORTTYPE_PBUNI = "3";
    public static final String PORTTYPE_PBSUNI = "4";
    public static final String PORTTYPE_PBNNI = "5";

    public static final int CARRIER_TYPE_PW = 1;

    /**************************************************************
     * 功能描述：<vlanList转换成ASN结构体>
     * 参    数：
     * 返 回 值：  AsnEthPtnVLANList
     **************************************************************/
    public static AsnEthPtnVLANList convertVlanIDStr2List(String vlanIDStr) {
        // An empty string returns this empty list without parsing; a null string fails at the
        // equals call below.
        AsnEthPtnVLANList vlanList = new AsnEthPtnVLANList();

        if (vlanIDStr.equals("")) {
            return vlanList;
        }

        List<Integer> vlans = new ArrayList<Integer>();
        // TEStringUtils.strToNumList fills vlans from the string. Each number is then passed to
        // convertParam2BigInt in its decimal string form, keeping the parsed order.
        TEStringUtils.strToNumList(vlanIDStr, vlans);
        int length = vlans.size();

        for (int i = 0; i < length; i++) {
            vlanList.add(TEFInterfaceUtils.convertParam2BigInt(String
                    .valueOf(vlans.get(i))));
        }

        return vlanList;
    }

    /**************************************************************
     * 功能描述：<从表格数据获得ELan索引>
     * 参    数：
     * 返 回 值：  AsnEthPthElanIndex
     **************************************************************/
    public static AsnEthPthElanIndex convertRowData2AsnEthPthElanIndex(
            BussinessParams bsParams) {
        // This index is returned even when no row qualifies. In that case its fields keep the
        // defaults set by its constructor.
        AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
        int size = bsParams.getRowParamsCount();
        // Rows are scanned in order, and the first row that carries all three of serviceIndex,
        // serviceID and activateState fills the index. Later rows are ignored.
        for (int i = 0; i < size; i++) {
            RowParams elanRowParams = bsParams.getRowParams(i);
            Param serIndexParam = elanRowParams.getParam("serviceIndex");
            Param serviceIDParam = elanRowParams.getParam("serviceID");
            Param activateStateParam = elanRowParams.getParam("activateState");

            if (serIndexParam != null && serviceIDParam != null
                    && activateStateParam != null) {
                // The text "undefined", in any letter case, becomes -1. For example, serviceIndex
                // "Undefined" gives serviceIndex -1, while "12" gives 12.
                if ("undefined".equalsIgnoreCase(serIndexParam.getValue())) {
                    elanIndex.serviceIndex = BigInteger.valueOf(-1);
                } else {
                    elanIndex.serviceIndex = TEFInterfaceUtils
                            .convertParam2BigInt(serIndexParam);
                }

                if ("undefined".equalsIgnoreCase(serviceIDParam.getValue())) {
                    elanIndex.serviceID = BigInteger.valueOf(-1);
                } else {
                    elanIndex.serviceID = TEFInterfaceUtils
                            .convertParam2BigInt(serviceIDParam);
                }

                // Unlike the two fields above, activateState has no "undefined" case and is always
                // converted directly.
                elanIndex.activateState = TEFInterfaceUtils
                        .convertParam2BigInt(activateStateParam);
                return elanIndex;
            }
        }

        // This point is reached only when no row carried all three parameters, including when
        // there are zero rows.
        TELogFactory.getNormalLogger().error("Create ElanIndex failed!");
        return elanIndex;
    }

    /**************************************************************
     * 功能描述：<从表格数据获得ELan索引列表>
     * 参    数：
     * 返 回 值：  List<AsnEthPthElanIndex>
     **************************************************************/
    public static List<AsnEthPthElanIndex> convertRowData2AsnEthPthElanIndexList(
            BussinessParams bsParams) {
        // Builds one index for each row that carries all three parameters. Rows missing any of
        // them are skipped, so an empty list means no row qualified. "undefined" is not mapped to
        // -1 here, unlike in the single-index converter.
        List<AsnEthPthElanIndex> elanIndexList = new ArrayList<AsnEthPthElanIndex>();
        int size1 = bsParams.getRowParamsCount();
        for (int i = 0; i < size1; i++) {
            AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
            RowParams elanRowParams = bsParams.getRowParams(i);
            Param sParam = elanRowParams.getParam("serviceIndex");
            if (sParam != null) {
                elanIndex.serviceIndex = TEFInterfaceUtils
                        .convertParam2BigInt(sParam);
                // sParam is reused for each parameter in turn, so each nested check only runs once
                // the previous parameter was found.
                sParam = elanRowParams.getParam("serviceID");

                if (sParam != null) {
                    elanIndex.serviceID = TEFInterfaceUtils
                            .convertParam2BigInt(sParam);
                    sParam = elanRowParams.getParam("activateState");
                    if (sParam != null) {
                        elanIndex.activateState = TEFInterfaceUtils
                                .convertParam2BigInt(sParam);
                        elanIndexList.add(elanIndex);
                    }
                }

            }

        }
        return elanIndexList;
    }

    /**************************************************************
     * 功能描述：<表格数据转换AsnEthPtnGetElanCommonReq请求函数>
     * 参    数：
     * 返 回 值：  AsnEthPtnGetElanCommonReq
     **************************************************************/
    public static AsnEthPtnGetElanCommonReq convertRowData2AsnEthPtnGetElanCommonReq(
            BussinessParams bsParams, int neid, String user) {

        AsnEthPtnGetElanCommonReq req = new AsnEthPtnGetElanCommonReq();
        // user must be a decimal number within the long range; otherwise Long.parseLong throws
        // NumberFormatException.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neid);
        // The index comes from the first row that carries serviceIndex, serviceID and
        // activateState, as described above.
        req.elanIndex = convertRowData2AsnEthPthElanIndex(bsParams);
        return req;
    }

    /**************************************************************
     * 功能描述：	<mac地址字符串转化为ASN数据结构>
     * 参    数：	macStr:字符串格式mac地址
     * 返 回 值：	asnMac:ASN数据结构mac地址,MacAddress
     **************************************************************/
    public static AsnEtherMACAddr convertMacStr2AsnMac(String macStr) {

        AsnEtherMACAddr asnMac = new AsnEtherMACAddr();

        // 0080-48-011100
        String[] macAddrs = macStr.split("-");

        // Each '-'-separated part is parsed as one hexadecimal value, whatever its length. The
        // commented example "0080-48-011100" yields 128, 72 and 69888. An empty part such as the
        // middle of "1f--2e" adds 0, giving 31, 0 and 46. String.split drops trailing empty parts,
        // so "1f-2e-" yields only two values. A part that is not hexadecimal throws
        // NumberFormatException.
        int k = macAddrs.length;
        for (int j = 0; j < k; j++) {
            if (!"".equals(macAddrs[j])) {
                asnMac.add(BigInteger.valueOf(Long.parseLong(macAddrs[j], 16)));
            } else {
                asnMac.add(BigInteger.valueOf(0));
            }
        }

        return asnMac;
    }

    /**************************************************************
     * 功能描述：	<把AsnMac地址转换成mac地址字符串
     *                   如：（1f 2e 36 ca d1）-》1f-2e-36-ca-d1>
     * 参    数：	macAddr:mac地址
     * 返 回 值：	<mac地址字符串>
     **************************************************************/
    public static String convertAsnMac2MacStr(List macAddr) {
        // Each element must be a BigInteger, because of the cast below. Each value is written in
        // lowercase hex and padded to at least two digits, with '-' between values and none at the
        // end. For example, [31, 5, 202] gives "1f-05-ca", and an empty list gives "".
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < macAddr.size(); i++) {
            String macNum = ((BigInteger) macAddr.get(i)).toString(16);
            // Only single-digit values are padded; values above 255 keep all their hex digits and
            // are not truncated.
            if (macNum.length() < 2) {
                macNum = '0' + macNum;
            }
            sb.append(macNum);

            if (i != (macAddr.size() - 1)) {
                sb.append('-');
            }
        }

        return sb.toString();
    }

    /**************************************************************
     * 功能描述 :   <Build the ASN struct for UNI port.>
     * 参 数:
     * 返 回 值:   	<VUNI ASN Struct>
     **************************************************************/
    public static AsnEthPtnVUNI buildASNUniPort(RowParams rowParams) {
        // Identity fields come straight from the row. portID goes through convertPortParam2BigInt
        // rather than the plain parameter converter.
        AsnEthPtnVUNI uni = new AsnEthPtnVUNI();

        uni.vuniID = TEFInterfaceUtils.convertParam2BigInt(rowParams
                .getParam("vuniID"));
        uni.role = TEFInterfaceUtils
                .convertParam2BigInt(rowParams.getParam("role"));
        uni.slotID = TEFInterfaceUtils.convertParam2BigInt(rowParams
                .getParam("slotid"));
        uni.portID = TEFInterfaceUtils.convertPortParam2BigInt(rowParams
                .getParam("portID"));

        // The broadcast and unknown-traffic fields are fixed constants and do not depend on the
        // row.
        uni.broadcastenable = TEFInterfaceUtils.convertParam2BigInt("0");
        uni.broadcastchk = TEFInterfaceUtils.convertParam2BigInt("-1");
        uni.unknowP2Pchk = TEFInterfaceUtils.convertParam2BigInt("-1");
        uni.unknowP2Mchk = TEFInterfaceUtils.convertParam2BigInt("-1");

        // VLAN sources are checked in priority order. A non-empty tagID sets only the VLAN list
        // and leaves isVlanFilter untouched. Otherwise a vlanfilter parameter decides the result.
        // vlanID is consulted only when the row has no vlanfilter parameter at all.
        if (rowParams.getParam("tagID") != null
                && !rowParams.getParam("tagID").getValue().equals("")) {
            uni.vlanList = convertVlanIDStr2List(rowParams.getParam("tagID")
                    .getValue());
        } else if (rowParams.getParam("vlanfilter") != null) {
            if (!"".equals(rowParams.getParam("vlanfilter").getValue())) {
                uni.vlanList = convertVlanIDStr2List(rowParams.getParam(
                        "vlanfilter").getValue());
                uni.isVlanFilter = BigInteger.valueOf(1);
            } else if ("".equals(rowParams.getParam("vlanfilter").getValue())
                    && uni.vuniID.longValue() != 0) {
                uni.isVlanFilter = BigInteger.valueOf(1);
            }
        } else if (rowParams.getParam("vlanID") != null
                && !rowParams.getParam("vlanID").getValue().equals("")) {
            uni.vlanList = convertVlanIDStr2List(rowParams.getParam("vlanID")
                    .getValue());
            uni.isVlanFilter = BigInteger.valueOf(1);
        }
        return uni;
    }

    /**************************************************************
     * 功能描述 :   <Build the ASN struct for PB UNI port.>
     * 参 数:
     * 返 回 值:   	<VUNI ASN Struct>
     **************************************************************/
    public static AsnEthPtnVUNI buildASNPBUniPort(RowParams rowParams) {
        // Same conversion as buildASNUniPort, including the tagID, vlanfilter and vlanID priority,
        // with pbType fixed to 1 and an optional S-VLAN added.
        AsnEthPtnVUNI uni = new AsnEthPtnVUNI();

        uni.vuniID = TEFInterfaceUtils.convertParam2BigInt(rowParams
                .getParam("vuniID"));
        uni.role = TEFInterfaceUtils
                .convertParam2BigInt(rowParams.getParam("role"));
        uni.slotID = TEFInterfaceUtils.convertParam2BigInt(rowParams
                .getParam("slotid"));
        uni.portID = TEFInterfaceUtils.convertPortParam2BigInt(rowParams
                .getParam("portID"));
        uni.pbType = TEFInterfaceUtils.convertParam2BigInt("1");

        uni.broadcastenable = TEFInterfaceUtils.convertParam2BigInt("0");
        uni.broadcastchk = TEFInterfaceUtils.convertParam2BigInt("-1");
        uni.unknowP2Pchk = TEFInterfaceUtils.convertParam2BigInt("-1");
        uni.unknowP2Mchk = TEFInterfaceUtils.convertParam2BigInt("-1");

        // svlanID is set only for a present, non-empty svlan value; otherwise it keeps its
        // default.
        if (rowParams.getParam("svlan") != null
                && !rowParams.getParam("svlan").getValue().equals("")) {
            uni.svlanID = TEFInterfaceUtils.convertParam2BigInt(rowParams
                    .getParam("svlan").getValue());
        }

        if (rowParams.getParam("tagID") != null
                && !rowParams.getParam("tagID").getValue().equals("")) {
            uni.vlanList = convertVlanIDStr2List(rowParams.getParam("tagID")
                    .getValue());
        } else if (rowParams.getParam("vlanfilter") != null) {
            if (!"".equals(rowParams.getParam("vlanfilter").getValue())) {
                uni.vlanList = convertVlanIDStr2List(rowParams.getParam(
                        "vlanfilter").getValue());
                uni.isVlanFilter = BigInteger.valueOf(1);
            } else if ("".equals(rowParams.getParam("vlanfilter").getValue())
                    && uni.vuniID.longValue() != 0) {
                uni.isVlanFilter = BigInteger.valueOf(1);
            }
        } else if (rowParams.getParam("vlanID") != null
                && !rowParams.getParam("vlanID").getValue().equals("")) {
            uni.vlanList = convertVlanIDStr2List(rowParams.getParam("vlanID")
                    .getValue());
            uni.isVlanFilter = BigInteger.valueOf(1);
        }

        return uni;
    }

    /**************************************************************
     * 功能描述 :   <Build the ASN struct for PB NNI port.>
     * 参 数:
     * 返 回 值:   	<VNNI ASN Struct>
     **************************************************************/
    public static AsnEthPtnVNNI buildASNPBNniPort(RowParams rowParams) {
        AsnEthPtnVNNI nni = new AsnEthPtnVNNI();
        // The VNNI ID falls back to the vuniID parameter when the row has no vnniID, so UNI-style
        // rows can be converted too.
        Param vnni = rowParams.getParam("vnniID");
        if (vnni == null) {
            vnni = rowParams.getParam("vuniID");
        }

        nni.vnniID = TEFInterfaceUtils.convertParam2BigInt(vnni);
        nni.role = TEFInterfaceUtils
                .convertParam2BigInt(rowParams.getParam("role"));
        // Carrier type 3 uses slot and port as the two carrier indexes. It differs from
        // CARRIER_TYPE_PW (1), so isPwCarried does not count these NNIs.
        nni.carrierType = TEFInterfaceUtils.convertParam2BigInt("3");
        nni.carrierIdx1 = TEFInterfaceUtils.convertParam2BigInt(rowParams
                .getParam("slotid"));
        nni.carrierIdx2 = TEFInterfaceUtils.convertPortParam2BigInt(rowParams.getParam("portID"));

        AsnEthPtnVNNI1ad ad = new AsnEthPtnVNNI1ad();
        ad.slotID = TEFInterfaceUtils.convertParam2BigInt(rowParams.getParam("slotid"));
        ad.portID = TEFInterfaceUtils.convertPortParam2BigInt(rowParams.getParam("portID"));
        // The row must carry tagID, because its value is read with no null check; an empty tagID
        // gives an empty S-VLAN list.
        ad.svlanList = convertVlanIDStr2List(rowParams.getParam("tagID").getValue());
        nni.ad = ad;

        nni.pbType = TEFInterfaceUtils.convertParam2BigInt("1");
        nni.shgID = TEFInterfaceUtils.convertParam2BigInt("0");
        // PW block, ring and active PW block are all fixed to -2, and the split-horizon group is
        // fixed to 0.
        nni.pwBlock = TEFInterfaceUtils.convertParam2BigInt("-2");
        nni.springID = TEFInterfaceUtils.convertParam2BigInt("-2");
        nni.actPwBlock = TEFInterfaceUtils.convertParam2BigInt("-2");
        // operType is optional; when present, its value is carried in errCode.retCode.
        Param opParam = rowParams.getParam("operType");
        if (opParam != null) {
            nni.errCode.retCode = TEFInterfaceUtils.convertParam2BigInt(opParam.getValue());
        }

        return nni;
    }

    /**************************************************************
     * 功能描述 :   <If there is PW in Elan polymerization.>
     * 参 数:
     * 返 回 值:   	<True/False>
     **************************************************************/
    public static boolean isPwCarried(AsnEthPtnElanInfo elanSrv) {
        // A null VNNI list yields false. Otherwise the loop stops at the first VNNI whose carrier
        // type equals CARRIER_TYPE_PW. Every element must be an AsnEthPtnVNNI because of the cast.
        boolean result = false;

        if (elanSrv.vnniList != null) {
            int len = elanSrv.vnniList.size();

            for (int i = 0; i < len; i++) {
                AsnEthPtnVNNI vnni = (AsnEthPtnVNNI) elanSrv.vnniList.get(i);
                if (vnni.carrierType.intValue() == CARRIER_TYPE_PW) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

}//end of class:TEElanCommonUtil
/***************************************************************
 *类名：TEElanCommonUtil
 *功能描述：ELan业务转换工具类.end
 ***************************************************************/
