/*
 * Translates ERPS entity data between the ASN-side QAsnERPSAttr and the TEE2EErpsAttr bean, in
 * both directions. It also turns ErrInfo lists into QAsnErrInfo lists. Strings travel as byte
 * arrays on the ASN side, using the platform default charset each way. Null and empty byte arrays
 * both become "", and a null string becomes a null array. Missing Integers become -1, and a port
 * ID whose NE ID is -1 is sent as null.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnERPSAttr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.model.TEE2EErpsAttr;
import com.huawei.nglct.util.fdn.TEE2EUniResID;

import java.util.ArrayList;
import java.util.List;

public final class TEE2EErpsConverter {

    private TEE2EErpsConverter()
    {
    }

    /**
     * asnErps and its east and west port IDs must be non-null, since asn2Data reads their fields
     * directly. The result is a new bean that shares no port objects with the input.
     */
    public static TEE2EErpsAttr convertErpsAttr(QAsnERPSAttr asnErps)
    {
        TEE2EErpsAttr dataErps = new TEE2EErpsAttr();

        dataErps.setNeID(asnErps.neID);
        dataErps.setiERPSID(asnErps.iERPSID);
        dataErps.setEastPortIndex(asn2Data(asnErps.eastPortIndex));
        dataErps.setWestPortIndex(asn2Data(asnErps.westPortIndex));
        dataErps.setiIsRPLOwner(asnErps.iIsRPLOwner);
        dataErps.setiCtrlVlan(asnErps.iCtrlVlan);
        dataErps.setiHoldOffTime(asnErps.iHoldOffTime);
        dataErps.setiGuardTime(asnErps.iGuardTime);
        dataErps.setiPktTrsInterval(asnErps.iPktTrsInterval);
        dataErps.setiEntityLevel(asnErps.iEntityLevel);

        // 扩展属性
        dataErps.setPoWtrTime(convertInteger(asnErps.poWtrTime));
        // Only an RPL owner carries a meaningful RPL port. For any other flag value the bean keeps
        // its null default.
        if (TEE2EErpsConstants.RPL_OWNER_FLAG_TRUE == asnErps.iIsRPLOwner)
        {
            dataErps.setPoRPLPortIndex(asn2Data(asnErps.poRPLPortIndex));
        }
        // A null result leaves the bean's own empty QAsnSingleReturn in place.
        if (null != asnErps.poOperResult)
        {
            dataErps.setPoOperResult(asnErps.poOperResult);
        }
        dataErps.setPoLastSwitchReq(convertInteger(asnErps.poLastSwitchReq));
        dataErps.setPoRBStatus(convertInteger(asnErps.poRBStatus));
        dataErps.setPoDNFStatus(convertInteger(asnErps.poDNFStatus));
        dataErps.setPoStateMachineStatus(convertInteger(asnErps.poStateMachineStatus));
        dataErps.setPoEstPortStatus(convertInteger(asnErps.poEstPortStatus));
        dataErps.setPoWstPortStatus(convertInteger(asnErps.poWstPortStatus));
        dataErps.setPoNECarriedWithCurPckt(getStr(asnErps.poNECarriedWithCurPckt));
        // An absent or empty destination MAC leaves the bean's preset address in place, because
        // getStr turns both into "".
        String poDesNodeMacAddr = getStr(asnErps.poDesNodeMacAddr);
        if (!poDesNodeMacAddr.isEmpty()) {
            dataErps.setPoDesNodeMacAddr(poDesNodeMacAddr);
        }
        // Unlike the destination address, an absent current MAC becomes "" rather than null. A
        // round trip therefore turns a null value into an empty byte array.
        dataErps.setPoCurNodeMacAddr(getStr(asnErps.poCurNodeMacAddr));
        return dataErps;
    }

    private static int convertInteger(final Integer value) {
        // For example, null gives -1, and 7 gives 7. A device value of -1 cannot be told apart
        // from a missing one.
        return (null == value) ? -1 : value.intValue();
    }

    /**
     * dataErps must be non-null. The east and west ports become null on the ASN side when the bean
     * holds null or a port whose NE ID is -1.
     */
    public static QAsnERPSAttr convertErpsAttr(TEE2EErpsAttr dataErps)
    {
        QAsnERPSAttr asnErps = new QAsnERPSAttr();
        asnErps.neID=(dataErps.getNeID());
        asnErps.iERPSID=(dataErps.getiERPSID());
        asnErps.eastPortIndex=(data2Asn(dataErps.getEastPortIndex()));
        asnErps.westPortIndex=(data2Asn(dataErps.getWestPortIndex()));
        asnErps.iIsRPLOwner=(dataErps.getiIsRPLOwner());
        asnErps.iCtrlVlan=(dataErps.getiCtrlVlan());
        asnErps.iHoldOffTime=(dataErps.getiHoldOffTime());
        asnErps.iGuardTime=(dataErps.getiGuardTime());
        asnErps.iPktTrsInterval=(dataErps.getiPktTrsInterval());
        asnErps.iEntityLevel=(dataErps.getiEntityLevel());

        asnErps.poWtrTime = dataErps.getPoWtrTime();
        // A non-owner's RPL port is null in the bean, so it goes out as null here.
        asnErps.poRPLPortIndex = data2Asn(dataErps.getPoRPLPortIndex());
        // The result object is passed by reference, not rebuilt, so later changes to it are seen
        // through both structures.
        asnErps.poOperResult = dataErps.getPoOperResult();
        asnErps.poLastSwitchReq = dataErps.getPoLastSwitchReq();
        asnErps.poRBStatus = dataErps.getPoRBStatus();
        asnErps.poDNFStatus = dataErps.getPoDNFStatus();
        asnErps.poStateMachineStatus = dataErps.getPoStateMachineStatus();
        asnErps.poEstPortStatus = dataErps.getPoEstPortStatus();
        asnErps.poWstPortStatus = dataErps.getPoWstPortStatus();
        asnErps.poNECarriedWithCurPckt=(convertToBytes(dataErps.getPoNECarriedWithCurPckt()));
        asnErps.poDesNodeMacAddr=(convertToBytes(dataErps.getPoDesNodeMacAddr()));
        asnErps.poCurNodeMacAddr=(convertToBytes(dataErps.getPoCurNodeMacAddr()));
        return asnErps;
    }

    private static byte[] convertToBytes(final String strObj) {
        return (null == strObj) ? null : strObj.getBytes();
    }

    private static TEE2EUniResID asn2Data(QAsnUniResID asnResID)
    {
        TEE2EUniResID resID = new TEE2EUniResID();
                
        resID.setNeID(asnResID.neID);
        resID.setStrFDN(getStr(asnResID.strFDN));
        resID.setStrMOC(getStr(asnResID.strMOC));
        resID.setPoSerialNum(getStr(asnResID.poSerialNum));

        return resID;
    }

    private static String getStr(final byte[] byteArr) {
        // Treats null and zero-length arrays alike, so callers of getStr never receive null.
        return ((null == byteArr) || (0 == byteArr.length)) ? ""
            : new String(byteArr);
    }

    public static List<QAsnErrInfo> data2AsnErrInfo(final List<ErrInfo> errList) {
        if (null == errList) {
            // A null input yields a new empty list rather than null, so callers can iterate the
            // result directly.
            return new ArrayList<QAsnErrInfo>(TEE2EErpsCheckEmpty.LIST_SIZE_ZERO);
        }
        final List<QAsnErrInfo> asnErrList = new ArrayList<QAsnErrInfo>(errList.size());
        for (final ErrInfo errInfo : errList) {
            asnErrList.add(data2Asn(errInfo));
        }
        return asnErrList;
    }

    private static QAsnUniResID data2Asn(TEE2EUniResID asnResID)
    {
        // A null port, or one whose NE ID is -1, is sent as no port at all. For any other port,
        // the FDN, MOC and serial-number strings must be non-null, since getBytes is called on
        // them directly.
        if ((null == asnResID) || (-1 == asnResID.getNeID())) {
            return null;
        }

        QAsnUniResID uniResID = new QAsnUniResID();

        uniResID.strFDN = asnResID.getStrFDN().getBytes();
        uniResID.strMOC = asnResID.getStrMOC().getBytes();

        uniResID.neID = asnResID.getNeID();
        uniResID.poSerialNum = asnResID.getPoSerialNum().getBytes();

        return uniResID;
    }

    /**
     * errInfo must be non-null. Null object names or operation descriptions become empty byte
     * arrays, so the ASN record never carries a null for those two fields.
     */
    public static QAsnErrInfo data2Asn(final ErrInfo errInfo) {
        final QAsnErrInfo asnErr = new QAsnErrInfo();
        asnErr.objID.add(errInfo.getObjID());
        asnErr.errCode=(errInfo.getErrorCode());
        if (null != errInfo.getObjName()) {
            asnErr.objName=((errInfo.getObjName()).getBytes());
        } else {
            asnErr.objName=(("").getBytes());
        }
        if (null != errInfo.getStrOperDesc()) {
            asnErr.strOperDesc=((errInfo.getStrOperDesc()).getBytes());
        } else {
            asnErr.strOperDesc=(("").getBytes());
        }
        return asnErr;
    }
}
