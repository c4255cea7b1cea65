/*
 * Handles a request to rename a subrack and change its cross-connect (XC) license settings.
 * executeTask looks up the subrack MO, runs a license query, and delegates to setSubrack.
 * setSubrack then resolves the shelf type, applies the new name, checks VRP packet licenses,
 * pushes the license to the NE adapter and sends a change report with before and after values. The
 * remaining and resume license maps are shared through TaskContext, and devID carries the NE id of
 * the current request between methods.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_xclicense.QAsnSubrackXClimitInfo;
import com.huawei.network.qasn.m_q_xclicense.QAsnSubrackXClimitInfoList;
import com.huawei.network.qasn.m_q_xclicense.QAsnXCLicenseInfo;
import com.huawei.network.qasn.m_q_xclicense.QAsnXCLicenseInfoList;
import com.huawei.network.qasn.m_q_xclicense.QAsnXCLimitInfoChgRpt;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nemgr.f_interface.emf.common.GetLicenseItemReqEx;
import com.huawei.nglct.nemgr.f_interface.emf.common.GetLicenseItemReqExSeqOf;
import com.huawei.nglct.nemgr.f_interface.emf.common.GetLicenseItemRspEx;
import com.huawei.nglct.nemgr.f_interface.emf.common.LicenseItemInfoEx;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.subrack.SubrackLicenseObj;
import com.huawei.nglct.nemgr.neadapter.functionadapter.subrack.TESubrackSectionIF;
import com.huawei.nglct.util.device.board.TESubrackTypeMapping;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackXClimitInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackXClimitInfoList;
import com.huawei.trans.asn.topo.chassisview.AsnSetSubrackNameReq;
import com.huawei.trans.asn.topo.chassisview.AsnSetSubrackNameRsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The task handler is typed on the set-subrack-name request and response, but it also applies the
 * XC limit entries carried in the request's subrack info.
 */
public class SetSubrackTask extends TEAbstractTaskHandler<AsnSetSubrackNameReq, AsnSetSubrackNameRsp> {
    private static final Logger logger = LoggerFactory.getLogger(SetSubrackTask.class.getName());
    
    /**
     * Set at the start of each executeTask call and read by setSubrack and
     * sendSubrackLicenseChangeRpt, so every method works on the NE of the current request.
     */
    private int devID;
    
    /**
     * Shelf type codes are grouped into U64, U32 and U16 pairs, and each switch below treats both
     * members of a pair the same.
     */
    final static int ST_9800U64SHELF  = 111;
    final static int ST_9800U32SHELF  = 112;
    final static int ST_9600U32SHELF  = 117;
    final static int ST_9600U64SHELF  = 118;
    final static int ST_9800U16SHELF  = 161;
    final static int ST_9600U16SHELF  = 162;
    
    /**
     * Generic XC types are bit flags: SDH 1, OTN 2 and Packet 4, and mixes are their ORs, e.g.
     * OTN_SDH 0x03 = 0x01|0x02 and SDH_Packet_OTN 0x07.
     */
    final static int XCType_SDH              = 0x01;
    final static int XCType_OTN              = 0x02;
    final static int XCType_OTN_SDH          = 0x03;
    final static int XCType_Packet           = 0x04;
    final static int XCType_SDH_Packet       = 0x05;
    final static int XCType_OTN_Packet       = 0x06;
    final static int XCType_SDH_Packet_OTN   = 0x07;
    /**
     * VRP packet bases per shelf size. setXcTypeValue adds 1, 2 or 3 to a base for the SDH, OTN or
     * three-way mix, so each base owns a block of four values, e.g. 0x80 to 0x83.
     */
    final static int XCType_Packet_VrpU16    = 0x40;
    final static int XCType_Packet_VrpU32    = 0x80;
    final static int XCType_Packet_VrpU64    = 0x100;

    final static int QCMD_GET_LOCAL_LICITEM_INFO     = 11537253;
    /**
     * Keys of the Integer-to-Integer license maps that the methods read from TaskContext and write
     * back to it.
     */
    final static String RemainLicenseMapKey = "remainLicenseMap";
    final static String ResumeLicenseMapKey = "resumeLicenseMap";


    public SetSubrackTask()
    {
        super(2172158);
    }


    /**
     * The response always gets retCode. isSuccess and reason are filled only when the subrack
     * lookup succeeds; on lookup failure only retCode and the returned error code carry the
     * failure.
     */
    @Override
    public Result<ErrorInfo> executeTask(AsnSetSubrackNameReq req, AsnSetSubrackNameRsp rsp, Task task)
    {
        Result<ErrorInfo> ret = Result.SUCESS();

        devID = req.neID.intValue();
        TaskContext.setUserID(req.userID.intValue());
        TaskContext.setSenderTask(task);
        Result<TETransSubrack> result = TEServiceCenter.getTEMOService().getSubrackById(devID,
            req.subrackInfo.subrackID);

        if (result.isSucess())
        {
            // setSubrack runs only when the available XC license query succeeds. Otherwise the
            // query's own error code goes into the response.
            Result <?> retLicense = SubrackUtil.QueryAvailableXCLicense();
            if(retLicense.isSucess())
            {
                retLicense = setSubrack(result.getResultObj(), req.subrackInfo); 
            }
            // Runs whether or not setSubrack ran, so the license information from the query does
            // not outlive this request.
            SubrackUtil.ClearALicenseInfoStore();
 
            rsp.result.retCode = BigInteger.valueOf(retLicense.getErrcode());
            rsp.result.isSuccess = (retLicense.getErrcode() == 0);
            // Only an ErrorInfo result object supplies a reason text; other result objects leave
            // reason unset.
            if ((null != retLicense.getResultObj()) && (retLicense.getResultObj() instanceof ErrorInfo))
            {
                ErrorInfo errorInfo = (ErrorInfo) retLicense.getResultObj();
                if (null != errorInfo.getErrorMessage())
                {
                    rsp.result.reason = errorInfo.getErrorMessage().getBytes();
                }
            }
            ret.setErrcode(retLicense.getErrcode());
        }
        else
        {
            rsp.result.retCode = BigInteger.valueOf(result.getErrcode());
            ret.setErrcode(result.getErrcode());
        }
        
        return ret;
    }

    
    /**
     * Decides whether a shelf may take the translated XC type. It returns true at once when the
     * remaining count for xcType is positive. It returns false when the MO's current type is SDH,
     * OTN or OTN_SDH and the remaining count under the shelf's packet key is 0. Otherwise it
     * passes only when the remaining count is exactly 0 and the resume count is positive, plus the
     * matching license item check for VRP ranges.
     */
    private boolean isValidType(Map<Integer, Integer> resumeLicenseMap, Map<Integer, Integer> remainLicenseMap, int xcType, int moValue, int packet) {
        // SDH设置到其他类型，直接容量判断
        // 如果不为0 直接检查容量大小既可以。
        if(remainLicenseMap.containsKey(xcType) && remainLicenseMap.get(xcType) > 0)
        {
            return true;
        }
        
        // 判断原型号是否为SDH、OTN，如果是的话，
        // 是否混合包的值是否大于 直接返回false
        if(((XCType_OTN == moValue) || (XCType_SDH == moValue) || (XCType_OTN_SDH == moValue) )
            && (0 == remainLicenseMap.get(packet)) && ((xcType & packet) >= 0)) 
        {
            return false;
        }

        // 原始的值为0并且当前值为0， 设置的值 不为0，需要再次check授权文件是否有数据包授权
        if( ( (remainLicenseMap.containsKey(xcType) ) && ( 0 == remainLicenseMap.get(xcType)) )&&  (resumeLicenseMap.get(xcType)> 0 ))
        {
            // Each branch covers one four-value VRP block. For example, xcType 0x81 falls in 0x80
            // to 0x83 and needs item LNSDEVLCT12. A value outside all three blocks passes without
            // a license item lookup.
            if(( XCType_Packet_VrpU16 <= xcType ) && (xcType <= XCType_Packet_VrpU16 +3))
            {
                if(!getLicenseItme("LNSDEVLCT11"))
                return false;
            }
            else if((XCType_Packet_VrpU32 <= xcType) && (xcType <= XCType_Packet_VrpU32+3))
            {
                if(!getLicenseItme("LNSDEVLCT12"))
                    return false;
            }
            else if(((XCType_Packet_VrpU64 <= xcType)) &&(xcType <= (XCType_Packet_VrpU64 + 3)))
            {
                if(!getLicenseItme("LNSDEVLCT13"))
                    return false;
            }
            return true;
            
        }

        return false;
    }
    
    
    
    /**
     * Sends a synchronous license query with feature DEVLCT and the given item name. It returns
     * true only when the reply lists an item whose bytes, turned into a String, equal licenseItem.
     * A nonzero send code, a null list or no match gives false.
     */
    private boolean getLicenseItme(String licenseItem)
    {
        GetLicenseItemReqEx ssReq = new GetLicenseItemReqEx();
        ssReq.licenseItemList = new GetLicenseItemReqExSeqOf();
        LicenseItemInfoEx item = new LicenseItemInfoEx();
        item.feature = "DEVLCT".getBytes();
        item.item = licenseItem.getBytes();
        ssReq.licenseItemList.add(item);
        
        GetLicenseItemRspEx ssRsp = new GetLicenseItemRspEx();
        int ret = TEASN1CommMgr.sendCommand(TEASN1CommMgr.UNITE_PROCID, ssReq, ssRsp, QCMD_GET_LOCAL_LICITEM_INFO);
        if (0 != ret)
        {
            logger.info("GetLicenseItemRspEx return ret is error(not 0)");
            return false;
        }
        if (0 == ret && null == ssRsp.licenseItemList)
        {
            logger.info("GetLicenseItemRspEx return null");
            return false;
        }
        
        LicenseItemInfoEx pInfo = null;
        int m = ssRsp.licenseItemList.size();
        // Entries with a null item are skipped, and the first match ends the scan.
        for (int i = 0; i < m; i++)
        {
            pInfo = (LicenseItemInfoEx) ssRsp.licenseItemList.get(i);
            String strTmp;
            if (null != pInfo.item)
            {
                strTmp = new String(pInfo.item);
                if (strTmp.equals(licenseItem))
                {
                    return true;
                }

            }
        }
        return false;
    }

    
    
    /**
     * Returns 0 when every type entry in the request passes isValidType, otherwise a fixed nonzero
     * error code that setSubrack passes back unchanged. Shelf types outside the six known codes
     * skip all checks.
     */
    private int isVRPLicenseExist(TETransSubrack subrackMO, AsnSubrackInfo subrackInfo, int subrackType)
    {
        @SuppressWarnings("unchecked")
        Map<Integer, Integer> remainLicenseMap = (Map<Integer, Integer>) TaskContext.getObject(RemainLicenseMapKey);
        @SuppressWarnings("unchecked")
        Map<Integer, Integer> resumeLicenseMap = (Map<Integer, Integer>) TaskContext.getObject(ResumeLicenseMapKey);
        // The MO's current service type, which isValidType uses to see whether the shelf starts
        // out as pure SDH/OTN.
        int moValue = subrackMO.getServiceType();
        
        for(int i =0; i < subrackInfo.subrackXClimitInfoList.size();i++)
        {
            AsnSubrackXClimitInfo xcLimitInfo = subrackInfo.subrackXClimitInfoList.get(i);
            int uValue = xcLimitInfo.xclimitTypeValue;
            // Only entries with limitType 1, the XC type, are checked, and the values 0 and -1 are
            // ignored.
            if ((0 != uValue) && (-1 != uValue) && (1 == xcLimitInfo.limitType))
            {
                switch (subrackType)
                {
                    case ST_9800U64SHELF:
                    case ST_9600U64SHELF:
                        uValue = setXcTypeValue(uValue, XCType_Packet_VrpU64);
                        // The check runs only when translation changed the value, which means only
                        // for types that contain Packet. For example, 0x05 on a U32 shelf becomes
                        // 0x81 and is checked, while 0x01 stays 0x01 and passes.
                        if( xcLimitInfo.xclimitTypeValue != uValue)
                        {
                            if(!isValidType(resumeLicenseMap, remainLicenseMap, uValue, moValue, XCType_Packet_VrpU64))
                            {
                                return 1090724492;
                            }
                        }
                        break;
                    case ST_9800U32SHELF:
                    case ST_9600U32SHELF:
                        uValue = setXcTypeValue(uValue, XCType_Packet_VrpU32);
                        if( xcLimitInfo.xclimitTypeValue != uValue)
                        {
                            if(!isValidType(resumeLicenseMap, remainLicenseMap, uValue, moValue, XCType_Packet_VrpU32))
                            {
                                return 1090724492;
                            }
                        }
                        break;
                    case ST_9800U16SHELF:
                    case ST_9600U16SHELF:
                        uValue = setXcTypeValue(uValue, XCType_Packet_VrpU16);
                        if( xcLimitInfo.xclimitTypeValue != uValue)
                        {
                            if(!isValidType(resumeLicenseMap, remainLicenseMap, uValue, moValue, XCType_Packet_VrpU16))
                            {
                                return 1090724492;
                            }
                        }
                        break;
                    default:
                            break;
                }
            }
        }

        return 0;
    }
    

    /**
     * Copies the remaining count under the shelf's VRP packet key into the generic Packet key 0x04
     * and stores the map back in TaskContext. Later checks against XCType_Packet then see the
     * count for this shelf size. Unknown shelf types leave the map unchanged.
     */
    private void setRealPacketLicenseValue(int subrackType)
    {
        @SuppressWarnings("unchecked")
        Map<Integer, Integer> remainLicenseMap = (Map<Integer, Integer>) TaskContext.getObject(RemainLicenseMapKey);
        switch (subrackType)
        {
            case ST_9800U64SHELF:
                case ST_9600U64SHELF:
                    remainLicenseMap.put(XCType_Packet,remainLicenseMap.get(XCType_Packet_VrpU64));
                    break;
            case ST_9800U32SHELF:
                case ST_9600U32SHELF:
                    remainLicenseMap.put(XCType_Packet,remainLicenseMap.get(XCType_Packet_VrpU32));
                    break;
            case ST_9800U16SHELF:
                case ST_9600U16SHELF:
                    remainLicenseMap.put(XCType_Packet,remainLicenseMap.get(XCType_Packet_VrpU16));
                    break;
                default:
                break;
        }
        TaskContext.setObject(RemainLicenseMapKey,remainLicenseMap);
    }

    
    /**
     * The order of steps matters. The type mapping must exist before the packet count is adjusted.
     * The rename is saved before the VRP license check, so a later license failure leaves the new
     * name in place. The old limits are captured in the delete list before the MO is changed.
     */
    private Result<?> setSubrack(TETransSubrack subrackMO, AsnSubrackInfo subrackInfo)
    {
        
        Result<?> result1 = getSubrackTypeInfo(devID, subrackMO);
        if (result1.isFailed())
        {
            return new Result<>(result1.getErrcode(), result1);
        }
        TESubrackTypeMapping subrackTypeMapping = (TESubrackTypeMapping) result1.getResultObj();
        // Must run before isVRPLicenseExist, whose isValidType reads the Packet key that this call
        // fills in.
        setRealPacketLicenseValue( subrackTypeMapping.subrackType);
        
        // The capacity limit check runs before any change, so a nonzero code here leaves the name
        // and license untouched.
        int ret = SubrackUtil.isOverMaxNumForSetSubrack(subrackMO, subrackInfo);
        if (ret != 0)
        {
            return new Result<>(ret);
        }
        
        // modify shelf name
        String newName = new String(subrackInfo.subrackName);
        // An empty name skips renaming entirely and goes straight to the license steps.
        if (!newName.equals(""))
        {
            subrackMO.startModify();
            subrackMO.setMemo(newName);
            subrackMO.setName(newName);

            ErrorInfo errorInfo = modifyShelfName(subrackMO);

            Result<?> result = new Result<>(errorInfo.getErrorCode());
            String devName = (TEDeviceCache.getInstance().getDevice(devID)).getDevName();
            StringBuilder sb = new StringBuilder();
            sb.append(devName).append('-').append(subrackMO.getSubrackid()).append('-').append(
                subrackMO.getMemo());
            // The log text takes the form devName-subrackId-memo, and the operation log is written
            // whether or not the rename succeeded.
            addOperLogParam(sb.toString());
            super.makeLog(result, Long.valueOf(TaskContext.getSenderIP().longValue()), devName, sb.toString());

            if (errorInfo.getErrorCode() != 0)
            {
                return new Result<>(errorInfo.getErrorCode(), errorInfo);
            }
        }
        ret = isVRPLicenseExist(subrackMO, subrackInfo, subrackTypeMapping.subrackType);
        if(ret != 0)
        {
            return new Result<>(ret);
        }
        
        
        Result<?> result = Result.SUCESS();
        QAsnXCLimitInfoChgRpt rpt = new QAsnXCLimitInfoChgRpt();

        // Reads the MO's service type, capacity and 1588 values before they are changed, so the
        // delete list in the report holds the old settings.
        addDelSubrackRptList(rpt, subrackMO);
        SubrackLicenseObj licenseObj = getLicenseObj(subrackInfo.subrackXClimitInfoList);
        if (needSetXCLicense(subrackMO, licenseObj))
        {
            // The adapter receives the values exactly as they are in the request. The MO is
            // updated only when the NE accepts them.
            result = getNESubrackApater(devID).setSubrackLicense(devID, licenseObj);

            if (result.isSucess())
            {
                // modify shelf type
                subrackMO.startModify();
                // The generic type, capacity and 1588 values are saved first. The service type is
                // then set again to its VRP-translated form, which the added list in the report
                // reads.
                subrackMO.setServiceType(licenseObj.getLicenseType());

                subrackMO.setDynamicAttr("cXCCapacity", String.valueOf(licenseObj.getLicenseCapacity()));
                subrackMO.setDynamicAttr("cLicense1588", String.valueOf(licenseObj.getLicense1588()));
                subrackMO.save();
                // Index 0 of both lists is safe here: addDelSubrackRptList created exactly one
                // entry for this shelf, and getXCLimit's first entry is the limitType 1 type
                // value.
                QAsnXCLicenseInfo xcinfo = (QAsnXCLicenseInfo) rpt.delSubrackInfoList.get(0);
                QAsnSubrackXClimitInfo info = (QAsnSubrackXClimitInfo) xcinfo.subrackXClimitInfoList.get(0);

                int value = licenseObj.getLicenseType();
                switch (subrackTypeMapping.subrackType)
                {
                    case ST_9800U64SHELF:
                        case ST_9600U64SHELF:
                        info.xclimitTypeValue = setXcTypeValue(info.xclimitTypeValue, XCType_Packet_VrpU64);
                        subrackMO.setServiceType(setXcTypeValue(value,XCType_Packet_VrpU64));
                        break;
                    case ST_9800U32SHELF:
                        case ST_9600U32SHELF:
                        info.xclimitTypeValue = setXcTypeValue(info.xclimitTypeValue, XCType_Packet_VrpU32);
                        subrackMO.setServiceType(setXcTypeValue(value,XCType_Packet_VrpU32));
                        break;
                    case ST_9800U16SHELF:
                        case ST_9600U16SHELF:
                        info.xclimitTypeValue = setXcTypeValue(info.xclimitTypeValue, XCType_Packet_VrpU16);
                        subrackMO.setServiceType(setXcTypeValue(value,XCType_Packet_VrpU16));
                        break;
                    default:
                        break;
                }
                // Sent only when the NE accepted the license. A rename without a license change,
                // or a failed set, sends no report.
                sendSubrackLicenseChangeRpt(rpt, subrackMO);
            }
        }

        return result;
    }

    /**
     * Maps a generic packet-bearing type onto a VRP block. With base 0x100: 0x04 gives 0x100, 0x05
     * gives 0x101, 0x06 gives 0x102 and 0x07 gives 0x103. Any other value is returned as it was,
     * e.g. 0x03 stays 0x03.
     */
    private int setXcTypeValue(int value,int XcValue)
    {
        int returnValue = value;
        // The checks run in sequence on the updated value, but a translated value is at least
        // 0x40, so it can never match a later check.
        if((XCType_Packet == value))
        {
            value = XcValue;
        }
        //SDH_PACKET,
        if ((XCType_SDH_Packet == value))
        {
            value = XcValue + 1;
        }
        //OTN packet
        if ((XCType_OTN_Packet == value))
        {
            value = XcValue + 2;
        }
        //SDH,otn, pakcet 混合
        if ((XCType_SDH_Packet_OTN == value))
        {
            value = XcValue + 3;
        }
        returnValue = value;
        return returnValue;
    }
    

    /**
     * Appends three entries, always in this order: limitType 1 is the service type, 2 is the XC
     * capacity and 3 is the 1588 value. Index 0 is therefore the type, which setSubrack relies on.
     */
    private void getXCLimit(QAsnSubrackXClimitInfoList qasnList, TETransSubrack subrackMO)
    {
        SubrackUtil.addXcLimit(qasnList, 1, subrackMO.getServiceType(), 0);

        // XC capacity入参有效性检查能通过 这里因为旧数据 应该不会有为空的情况 防止启动问题不做异常处理
        int capValue = -1;
        Result<String> retCap = subrackMO.getDynamicAttr("cXCCapacity");
        if (retCap.isSucess() && retCap.getResultObj() != null)
        {
            capValue = Integer.parseInt(retCap.getResultObj());
        }
        // The value -1 stands for a capacity attribute that was missing or failed to read; the
        // same rule applies to 1588 below.
        SubrackUtil.addXcLimit(qasnList, 2, capValue, 0);

        // 1588入参有效性检查能通过 这里因为旧数据 应该不会有为空的情况 防止启动问题不做异常处理
        int value1588 = -1;
        Result<String> ret1588 = subrackMO.getDynamicAttr("cLicense1588");
        if (ret1588.isSucess() && ret1588.getResultObj() != null)
        {
            value1588 = Integer.parseInt(ret1588.getResultObj());
        }
        SubrackUtil.addXcLimit(qasnList, 3, value1588, 0);
    }

    /**
     * Captures the shelf's current limits as the removed entry of the change report.
     */
    private void addDelSubrackRptList(QAsnXCLimitInfoChgRpt rpt, TETransSubrack subrackMO)
    {
        QAsnXCLicenseInfo subrackInfo = getSubrackInfo(rpt.delSubrackInfoList, subrackMO);

        getXCLimit(subrackInfo.subrackXClimitInfoList, subrackMO);
    }

    /**
     * Fills the added entry with the MO's values after the change, sets the NE name (if the NE is
     * found), the user id and the NE id, then sends a non-reliable event. A send failure is only
     * logged, so the task still reports success.
     */
    private void sendSubrackLicenseChangeRpt(QAsnXCLimitInfoChgRpt rpt, TETransSubrack subrackMO)
    {
        QAsnXCLicenseInfo subrackInfo = getSubrackInfo(rpt.addedSubrackInfoList, subrackMO);
        getXCLimit(subrackInfo.subrackXClimitInfoList, subrackMO);

        TETransNE nemo = TEServiceCenter.getTENEListIF().getNE(devID);
        if (nemo != null)
        {
            rpt.neName = nemo.getName().getBytes();

        }
        else
        {
            logger.error("get NE mo failed");
        }
        rpt.userID = TaskContext.getUserID();
        rpt.neID = subrackMO.getNeid();

        IMessageSession session = new MdpSessionImpl();
        try
        {
            session.sendNoReliableEvent(2172804, rpt);
        }
        catch (VMFException e)
        {
            logger.error("sendNoReliableEvent error ", e);
        }
    }

    /**
     * Find-or-create by shelf id, so repeated calls for the same subrack reuse one entry in the
     * list. A new entry is appended with the NE id, the name bytes (empty when the name is null)
     * and the shelf type.
     */
    private QAsnXCLicenseInfo getSubrackInfo(QAsnXCLicenseInfoList subrackList, TETransSubrack subrackMO)
    {
        int listSize = subrackList.size();
        for (int i = 0; i < listSize; i++)
        {
            QAsnXCLicenseInfo subrack = (QAsnXCLicenseInfo) subrackList.get(i);
            if (subrack.subrackInfo.shelfID == subrackMO.getSubrackid())
            {
                return subrack;
            }
        }

        // 指定机框对应的信息还不存在 需新建并填充机框id
        QAsnXCLicenseInfo subrack = new QAsnXCLicenseInfo();
        subrack.subrackInfo.shelfID = subrackMO.getSubrackid();
        subrack.subrackInfo.neID = subrackMO.getNeid();
        subrack.subrackInfo.shelfName = (subrackMO.getName() != null) ? subrackMO.getName().getBytes()
            : "".getBytes();
        subrack.subrackInfo.shelfType = subrackMO.getType();
        subrackList.add(subrack);
        return subrack;
    }

    private boolean needSetXCLicense(TETransSubrack subrackMO, SubrackLicenseObj licenseObj)
    {
        return true; // always return true
    }
    
    /**
     * Maps limitType 1, 2 and 3 onto license type, capacity and 1588. Other limit types are
     * ignored, and a later entry of the same type overwrites an earlier one.
     */
    SubrackLicenseObj getLicenseObj(AsnSubrackXClimitInfoList subrackXClimitInfoList)
    {
        SubrackLicenseObj licenseObj = new SubrackLicenseObj();
        int xcLimitCount = subrackXClimitInfoList.size();
        for (int i = 0; i < xcLimitCount; i++)
        {
            AsnSubrackXClimitInfo xcinfo = subrackXClimitInfoList.get(i);
            if (xcinfo.limitType == 1)
            {
                licenseObj.setLicenseType(xcinfo.xclimitTypeValue);
            }
            else if (xcinfo.limitType == 2)
            {
                licenseObj.setLicenseCapacity(xcinfo.xclimitTypeValue);
            }
            else if (xcinfo.limitType == 3)
            {
                licenseObj.setLicense1588(xcinfo.xclimitTypeValue);
            }
        }
        return licenseObj;
    }

    /**
     * Returns null when the lookup throws or finds nothing. In the exception path both the catch
     * and the finally block log the miss.
     */
    private TESubrackSectionIF getNESubrackApater(int neID)
    {
        TESubrackSectionIF adpater = null;
        try
        {
            TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
            String adapterName = TESubrackSectionIF.class.getName();

            adpater = (TESubrackSectionIF) adapterMgr.findFunctionInterface(neID, adapterName);
        }
        catch (Exception e)
        {
            logger.error("Not Find exception " + neID, e);
            return adpater;
        }
        finally
        {
            if (null == adpater)
            {
                logger.error("Not Find exception " + neID);
            }
        }
        return adpater;
    }

    /**
     * Renames through addLogicShelf and then saves the MO, folding every failure into one
     * ErrorInfo. A VMFException gives its code and message. A failed result gives its code. A
     * per-subrack entry in the returned map replaces the whole ErrorInfo.
     */
    private ErrorInfo modifyShelfName(TETransSubrack subrackMO)
    {
        ErrorInfo errorInfo = new ErrorInfo();
        Result<?> result = null;
        try
        {
            result = TEServiceCenter.getSubrackService().addLogicShelf(subrackMO.getNeid(), Arrays.asList(subrackMO));
        }
        catch (VMFException e)
        {
            logger.error("Fail to modify chassis name", e);

            errorInfo.setErrorCode(e.getErrorCode());
            errorInfo.setErrorMessage(e.getErrorMessage());
            return errorInfo;
        }

        // When the result is null, or succeeds without a map, the freshly built ErrorInfo's code
        // alone decides whether the save below runs.
        if (null != result && result.isSucess() && null != result.getResultObj())
        {
            Map<TETransSubrack, ErrorInfo> errorMap = (Map<TETransSubrack, ErrorInfo>) result.getResultObj();
            if (null != errorMap.get(subrackMO))
            {
                errorInfo = (ErrorInfo) errorMap.get(subrackMO);
            }
        }
        else if (null != result && result.isFailed())
        {
            errorInfo.setErrorCode(result.getErrcode());
        }

        // The MO is saved only when the rename reported code 0, so a rejected rename is never
        // saved.
        if (0 == errorInfo.getErrorCode())
        {
            result = updateSubrackMo(subrackMO);
            if (result.isFailed())
            {
                errorInfo.setErrorCode(result.getErrcode());
            }
        }

        return errorInfo;
    }

    private Result<?> updateSubrackMo(TETransSubrack subrackMO)
    {
        return subrackMO.save(true);
    }
    
    /**
     * Splits the packed MO type into its two 16-bit halves. For example, 0x00120034 gives
     * equipmentType 0x12 and shelfType 0x34. On a match the filled mapping supplies subrackType;
     * otherwise the call fails with no object.
     */
    private Result<?> getSubrackTypeInfo(int neID, TETransSubrack subrackMO)
    {
        TESubrackTypeMapping typeInfo = new TESubrackTypeMapping();
        typeInfo.equipmentType = (subrackMO.getType() >> 16) & 0xffff;
        typeInfo.shelfType = subrackMO.getType() & 0xffff;
        
        if(CfgDataMgr.getInstance().getSubrackByTypeInfo(typeInfo))
        {
            return Result.SUCESS(typeInfo);
        }

        return Result.FAILED(null);
    }


}
