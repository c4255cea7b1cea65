/*
 * Finds the far end of each given fiber end and records the pairs in a caller-supplied map.
 * getOtherEnd converts the ends to port indexes and sends native message 202 in integrated status.
 * On failure it maps every unmapped end to an invalid end; on success it first fetches names for
 * the returned far ends with message 201 into a set, then converts each returned pair, matching
 * names by ID equality. Ends the response left out get an empty end. Errors accumulate in one
 * TEErrInfoReturn, with result 2 when the far-end query fails and 1 when the name query fails.
 */
package com.huawei.nglct.nemgr.marine.clock.jni;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnErrInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnErrInfoList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndexList;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIBasicNameInfo;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIBasicNameInfoList;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIFiberInfo;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIFiberInfoList;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIGetBasicNameInfoReq;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIGetBasicNameInfoRsp;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIGetFiberOppositeReq;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIGetFiberOppositeRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public final class TEGetOtherFiberEnd
{
    /**
     * 名称查询标志：网元、机框、槽位、端口名称
     */
    private static final int NE_SHELF_SLOT_PORT_NAME = 15;

    /**
     * The src endpoint of fiber
     */
    private static final int IS_FIBER_SRC = 1;

    /** E2E日志记录器 */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 构造函数
     */
    private TEGetOtherFiberEnd()
    {

    }

    /**
     * An empty list returns a fresh result with no native call, and endMap stays untouched.
     */
    public static TEErrInfoReturn getOtherEnd(
        List<TEFiberEnd> currEndList, Map<TEFiberEnd, TEFiberEnd> endMap)
    {
        TEErrInfoReturn errInfoRet = new TEErrInfoReturn();
        if (currEndList.isEmpty())
        {
            return errInfoRet;
        }

        /* 构造获取光纤另外一端的请求和返回结构体 */
        AsnJNIGetFiberOppositeReq req = new AsnJNIGetFiberOppositeReq();
        AsnJNIGetFiberOppositeRsp rsp = new AsnJNIGetFiberOppositeRsp();

        req.curFiberEndList = data2Asn(currEndList);
        req.isSrc = IS_FIBER_SRC;

        /* 调用JNI接口获取光纤的另外一端 */
        int retCode = 0;
        // Outside integrated status no message is sent and retCode stays 0, so the success branch
        // runs on a response that was never filled by a call.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            TEAsnNeInfo neInfo = new TEAsnNeInfo();
            neInfo.setMarine(true);
            retCode = (int) TEJNIFacadeUtil.sendJNIMessage(neInfo, 202, req, rsp);
        }

        /* 根据返回结果构造光纤另外一端信息 */
        if (0 != retCode)
        {
            e2eLogger.error("get other fiber end fail! retCode->"
                + retCode);
            constructInvalidFiberInfo(currEndList, endMap);

            errInfoRet.setResult(2);
            errInfoRet.addErrInfo(consturctErrInfo(retCode));

            errInfoRet.addErrInfo(
                consturctErrInfo(rsp.result.errList));
        }
        else
        {
            constructValidFiberInfo(
                currEndList, endMap, rsp.fiberInfoList, errInfoRet);
        }
        return errInfoRet;
    }

    /**
     * @param currEndList
     * @param endMap
     * @param rspFiberInfoList
     * @param errInfoRet
     */
    private static void constructValidFiberInfo(
        List<TEFiberEnd> currEndList, Map<TEFiberEnd, TEFiberEnd> endMap,
        AsnJNIFiberInfoList rspFiberInfoList, TEErrInfoReturn errInfoRet)
    {
        // Names are fetched before the pairs are converted, so the set is ready when asn2Data
        // looks names up for each far end.
        AsnJNIFiberInfo asnFiberInfo = null;

        /* 获取另外一端的名称信息 */
        Set<TEFiberEnd> nameInfoSet = new HashSet<TEFiberEnd>();
        getOtherFiberEndNameInfo(rspFiberInfoList, nameInfoSet, errInfoRet);

        /* 获取当前光纤端对应的另外一端信息 */
        int len = rspFiberInfoList.size();
        for (int i = 0; i < len; i++)
        {
            asnFiberInfo = (AsnJNIFiberInfo) rspFiberInfoList.get(i);
            // The near end is converted without names; this is enough for a key, because
            // TEFiberEnd equality ignores names.
            TEFiberEnd currFiberEnd = asn2Data(asnFiberInfo.curFiberEnd, null);
            TEFiberEnd otherFiberEnd =
                asn2Data(asnFiberInfo.otherFiberEnd, nameInfoSet);

            // A pair returned here replaces any entry the caller's map already held for that near
            // end.
            endMap.put(currFiberEnd, otherFiberEnd);
        }

        TEFiberEnd otherFiberEnd = null;
        // Any requested end still absent from the map gets an empty end (neid 0), which
        // toClientString shows as "-".
        for (TEFiberEnd fiberEnd : currEndList)
        {
            otherFiberEnd = endMap.get(fiberEnd);
            if (null == otherFiberEnd)
            {
                endMap.put(fiberEnd, constructNullEnd());
            }
        }
    }

    /**
     * @param rspFiberInfoList
     * @param fiberEndSet
     * @param errInfoRet
     */
    private static void getOtherFiberEndNameInfo(
        AsnJNIFiberInfoList rspFiberInfoList, Set<TEFiberEnd> fiberEndSet,
        TEErrInfoReturn errInfoRet)
    {
        // The request and response are created before the empty check, but no message is sent for
        // an empty list.
        AsnJNIGetBasicNameInfoReq aReq = new AsnJNIGetBasicNameInfoReq();
        AsnJNIGetBasicNameInfoRsp aRsp = new AsnJNIGetBasicNameInfoRsp();

        if (rspFiberInfoList.isEmpty())
        {
            return;
        }

        /* 调用接口将另外一端的Id信息先获取回来，然后调接口获取Name信息 */
        aReq.flag = NE_SHELF_SLOT_PORT_NAME;
        
        AsnJNIFiberInfo asnFiberInfo = null;
        int len = rspFiberInfoList.size();
        for (int i = 0; i < len; i++)
        {
            asnFiberInfo = (AsnJNIFiberInfo) rspFiberInfoList.get(i);
            // Far ends with neID 0 are requested as well; constructFiberEnd later turns each such
            // answer into an ID-only zero end.
            aReq.portIndexList.add(asnFiberInfo.otherFiberEnd);
        }
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setMarine(true);
        // Message 201 is sent without the integrated-status check that guards message 202.
        int retCode = (int) TEJNIFacadeUtil.sendJNIMessage(neInfo, 201, aReq,
            aRsp);
        if (0 != retCode)
        {
            e2eLogger.error("get basic name info fail! retCode->"
                + retCode);
            errInfoRet.addErrInfo(consturctErrInfo(retCode));
            errInfoRet.addErrInfo(consturctErrInfo(aRsp.result.errList));
            // Sets result 1 and leaves the pairs to be built anyway, so the far ends may end up
            // with empty names.
            errInfoRet.setResult(1);
        }

        // Runs even after a failed call, reading whatever name list the response contains.
        constructFiberEndSet(aRsp.nameInfoList, fiberEndSet);
    }

    /**
     * @param fiberInfoList
     * @param fiberEndSet
     */
    private static void constructFiberEndSet(
        AsnJNIBasicNameInfoList fiberInfoList, Set<TEFiberEnd> fiberEndSet)
    {
        int len = fiberInfoList.size();
        for (int i = 0; i < len; i++)
        {
            fiberEndSet.add(constructFiberEnd((AsnJNIBasicNameInfo) fiberInfoList.get(i)));
        }
    }

    /**
     * @param asnNameInfo
     * @return
     */
    private static TEFiberEnd constructFiberEnd(
        AsnJNIBasicNameInfo asnNameInfo)
    {
        // The ID conversion mirrors asn2Data (subrack derived from the NE slot, slot reduced to
        // its small form); this keeps set entries equal to the far ends they describe.
        TEFiberEnd fiberEnd = new TEFiberEnd();
        if (0 == asnNameInfo.portIndex.neID)
        {
            fiberEnd.setNeid(0);
            fiberEnd.setSubrackID(0);
            fiberEnd.setSlotID(0);
            fiberEnd.setPortID(0);
            return fiberEnd;
        }

        fiberEnd.setNeid(asnNameInfo.portIndex.neID);
        fiberEnd.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(
            asnNameInfo.portIndex.neID, asnNameInfo.portIndex.slotID));
        fiberEnd.setSlotID(
            TEBoardUtil.bigSlotToSmall(asnNameInfo.portIndex.slotID));
        fiberEnd.setPortID(asnNameInfo.portIndex.portID);
        // Each name is copied into a new String on the Java side.
        fiberEnd.setNeName(new String(asnNameInfo.neName));
        fiberEnd.setSubrackName(new String(asnNameInfo.shelfName));
        fiberEnd.setBoardName(new String(asnNameInfo.boardName));
        fiberEnd.setPortName(new String(asnNameInfo.portName));
        return fiberEnd;
    }

    /**
     * @param currEndList
     * @param endMap
     */
    private static void constructInvalidFiberInfo(
        List<TEFiberEnd> currEndList, Map<TEFiberEnd, TEFiberEnd> endMap)
    {
        TEFiberEnd otherFiberEnd = null;
        for (TEFiberEnd fiberEnd : currEndList)
        {
            // Only ends with no mapping get the invalid end (all IDs -1), so entries already in
            // the caller's map are kept.
            otherFiberEnd = endMap.get(fiberEnd);
            if (null == otherFiberEnd)
            {
                endMap.put(fiberEnd, constructInvalidEnd());
            }
        }
    }

    /**
     * @param asnFiberEnd
     * @param nameInfoSet
     * @return
     */
    private static TEFiberEnd asn2Data(
        AsnPortIndex asnFiberEnd, Set<TEFiberEnd> nameInfoSet)
    {
        // neID 0 means there is no fiber end; the result then has zero IDs and empty names.
        TEFiberEnd fiberEnd = new TEFiberEnd();

        /* 如果是0表示没有光纤端 */
        if (0 == asnFiberEnd.neID)
        {
            fiberEnd.setNeid(0);
            fiberEnd.setSubrackID(0);
            fiberEnd.setSlotID(0);
            fiberEnd.setPortID(0);
            return fiberEnd;
        }

        fiberEnd.setNeid(asnFiberEnd.neID);
        fiberEnd.setPortID(asnFiberEnd.portID);

        fiberEnd.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(asnFiberEnd.neID, asnFiberEnd.slotID));
        // Both IDs come from the NE slot, so the slot is reduced to its small form only after the
        // subrack has been read from it.
        fiberEnd.setSlotID(TEBoardUtil.bigSlotToSmall(asnFiberEnd.slotID));

        if (null != nameInfoSet)
        {
            TEFiberEnd tempFiberEnd = null;
            Iterator<TEFiberEnd> iter = nameInfoSet.iterator();

            // Scans the set linearly and copies names from the first entry equal by ID; with no
            // match the names stay "".
            while (iter.hasNext())
            {
                tempFiberEnd = iter.next();
                if (tempFiberEnd.equals(fiberEnd))
                {
                    fiberEnd.setNeName(tempFiberEnd.getNeName());
                    fiberEnd.setSubrackName(tempFiberEnd.getSubrackName());
                    fiberEnd.setBoardName(tempFiberEnd.getBoardName());
                    fiberEnd.setPortName(tempFiberEnd.getPortName());
                    break;
                }
            }
        }

        return fiberEnd;
    }

    /**
     * The empty end for a near end the response left out: all IDs 0 and names "".
     */
    private static TEFiberEnd constructNullEnd()
    {
        TEFiberEnd fiberEnd = new TEFiberEnd();
        fiberEnd.setBoardName("");
        fiberEnd.setNeid(0);
        fiberEnd.setNeName("");
        fiberEnd.setPortID(0);
        fiberEnd.setPortName("");
        fiberEnd.setSlotID(0);
        fiberEnd.setSubrackID(0);
        fiberEnd.setSubrackName("");
        return fiberEnd;
    }

    /**
     * The invalid end used when the far-end query fails: all IDs -1 and names "", shown as "/".
     */
    private static TEFiberEnd constructInvalidEnd()
    {
        TEFiberEnd fiberEnd = new TEFiberEnd();
        fiberEnd.setBoardName("");
        fiberEnd.setNeid(-1);
        fiberEnd.setNeName("");
        fiberEnd.setPortID(-1);
        fiberEnd.setPortName("");
        fiberEnd.setSlotID(-1);
        fiberEnd.setSubrackID(-1);
        fiberEnd.setSubrackName("");
        return fiberEnd;
    }

    private static List<ErrInfo> consturctErrInfo(AsnErrInfoList errList)
    {
        // Produces one TEErrInfo per native error entry, carrying only its error code.
        List<ErrInfo> errInfoList = new ArrayList<ErrInfo>(errList.size());

        int len = errList.size();
        for (int i = 0; i < len; i++)
        {
            errInfoList.add(constructErrInfo((AsnErrInfo) errList.get(i)));
        }

        return errInfoList;
    }

    /**
     * @param asnErrInfo
     * @return
     */
    private static TEErrInfo constructErrInfo(AsnErrInfo asnErrInfo)
    {
        TEErrInfo errInfo = new TEErrInfo();

        errInfo.setErrorCode(asnErrInfo.errCode);
        return errInfo;
    }

    /**
     * @param retCode
     * @return
     */
    private static TEErrInfo consturctErrInfo(int retCode)
    {
        TEErrInfo errInfo = new TEErrInfo();

        // An empty object ID array goes with a return-code error, which belongs to no single
        // object.
        errInfo.setObjID(new int[0]);
        errInfo.setErrorCode(retCode);
        return errInfo;
    }

    /**
     * 构造端口索引列表
     */
    private static AsnPortIndexList data2Asn(
        List<TEFiberEnd> currEndList)
    {
        AsnPortIndexList asnList = new AsnPortIndexList();
        for (TEFiberEnd fiberEnd : currEndList)
        {
            asnList.add(data2Asn(fiberEnd));
        }
        return asnList;
    }

    /**
     * 将光纤端转换为端口索引
     */
    private static AsnPortIndex data2Asn(TEFiberEnd fiberEnd)
    {
        // Reverses the conversion in asn2Data: NE and port IDs are copied directly, and subrack
        // plus small slot are merged back into the NE slot ID.
        AsnPortIndex asnEnd = new AsnPortIndex();
        asnEnd.neID = fiberEnd.getNeid();
        asnEnd.portID = fiberEnd.getPortID();
        asnEnd.slotID = TEBoardUtil.neToSlotIDNM(
            fiberEnd.getSubrackID(), fiberEnd.getSlotID());
        return asnEnd;
    }
}
