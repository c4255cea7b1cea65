/*
 * Looks up the opposite end of each given fiber port through JNI message 202 and fills a
 * caller-supplied map from each current end to its opposite end. In web mode the requests are
 * grouped by owning process and sent once per group; otherwise one request is sent. On success,
 * the opposite ends' names are fetched with message 201 and attached by matching locations through
 * TEFiberEnd.equals, and any requested port still lacking an answer gets an all-zero end. On
 * failure, unanswered ports get an all -1 end. Errors and a result code are reported through the
 * returned TEErrInfoReturn.
 */
package com.huawei.nglct.nemgr.necommon.otherfiberend;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.netable.NeSubareaTable;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIndex;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIndexList;
import com.huawei.trans.fasn.asn_fiber.ems_jni_fiber.AsnJNIBasicNameInfo;
import com.huawei.trans.fasn.asn_fiber.ems_jni_fiber.AsnJNIBasicNameInfoList;
import com.huawei.trans.fasn.asn_fiber.ems_jni_fiber.AsnJNIFiberInfo;
import com.huawei.trans.fasn.asn_fiber.ems_jni_fiber.AsnJNIFiberInfoList;
import com.huawei.trans.fasn.asn_fiber.ems_jni_fiber.AsnJNIGetBasicNameInfoReq;
import com.huawei.trans.fasn.asn_fiber.ems_jni_fiber.AsnJNIGetBasicNameInfoRsp;
import com.huawei.trans.fasn.asn_fiber.ems_jni_fiber.AsnJNIGetFiberOppositeReq;
import com.huawei.trans.fasn.asn_fiber.ems_jni_fiber.AsnJNIGetFiberOppositeRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfo;
import com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfoList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfoReturn;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * It's used to get other end of fiber.
 */
public final class TEGetOtherFiberEnd {

    /**
     * Flag value placed on the name request in getOtherFiberEndNameInfo.
     */
    private static final int NE_SHELF_SLOT_PORT_NAME = 0x0F;

    private static final int IS_FIBER_SRC = 1;

    /**
     * Number of slot numbers per subrack used by getSubrackIDFromSlot: a slot number divided by
     * this gives the subrack.
     */
    public static final int BOARD_OFFSET = 0x10000;

    /**
     * Logs each JNI request and response in full, plus call failures.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 私有构造函数
     */
    private TEGetOtherFiberEnd() {
        super();
    }

    /**
     * get other end of current port.
     * @param currEndList current fiber info.
     * @param endMap other fiber info
     * @return result of getOtherEnd
     */
    public static TEErrInfoReturn getOtherEnd(List<TEFiberEnd> currEndList, Map<TEFiberEnd, TEFiberEnd> endMap) {

        final TEErrInfoReturn teeir = new TEErrInfoReturn();
        // An empty list returns the fresh result at once, so no JNI call is made and endMap is
        // left untouched.
        if (currEndList.isEmpty()) {
            return teeir;
        }

        AsnJNIGetFiberOppositeReq req = new AsnJNIGetFiberOppositeReq();
        AsnJNIGetFiberOppositeRsp rsp = new AsnJNIGetFiberOppositeRsp();
        // Ports are converted in list order, and data2Asn folds subrack and slot into one slot
        // number.
        req.curFiberEndList = data2Asn(currEndList);
        req.isSrc = IS_FIBER_SRC;
        // Stays 0 when not in integrated status, so no message is sent and the success path runs
        // on the unfilled response.
        int retCode = 0;
        /* 集成态发送jni消息 */
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            e2eLogger.info("Begin to call jni AsnJNIGetFiberOpposite :" + req.toString());
            /*Web模式下处理*/
            if(TESysManagerBean.getInstance().isWebTransStatus()){
                // Both maps are keyed by the owner process handle, giving one NE info and one
                // sub-request per process, so each process receives only the ports of the NEs it
                // owns.
                Map<Character,TEAsnNeInfo> neInfoMap = new HashMap<Character,TEAsnNeInfo>();
                Map<Character,AsnJNIGetFiberOppositeReq> reqMap = new HashMap<Character,AsnJNIGetFiberOppositeReq>();
                for(Object obj:req.curFiberEndList){
                    AsnPortIndex port = (AsnPortIndex)obj;
                    int neid = port.neID.intValue();
                    ProcessInfo owner = new ProcessInfo();
                    NeSubareaTable.getInstance().queryNeOwnerProcess(neid, owner);
                    if(owner != null){
                        if(neInfoMap.get(owner.getProcHandle()) != null){
                            // The group's NE info ends up holding the neid of the last port added
                            // to that group.
                            neInfoMap.get(owner.getProcHandle()).setNeid(neid);
                            reqMap.get(owner.getProcHandle()).curFiberEndList.add(port);
                        }else{
                            TEAsnNeInfo neInfo = new TEAsnNeInfo();
                            neInfo.setNeid(neid);
                            neInfoMap.put(owner.getProcHandle(),neInfo);
                            reqMap.put(owner.getProcHandle(),new AsnJNIGetFiberOppositeReq());
                            // isSrc is copied so that each sub-request carries the same flag as
                            // the combined request.
                            reqMap.get(owner.getProcHandle()).isSrc = req.isSrc;
                            reqMap.get(owner.getProcHandle()).curFiberEndList.add(port);
                        }
                    }
                }
                // Each group is sent separately. retCode and rsp.result are replaced on every
                // pass, so the values checked below come from the last group sent, in HashMap
                // order. Fiber infos from all groups are appended to rsp.
                for(Map.Entry<Character,TEAsnNeInfo> entry:neInfoMap.entrySet()){
                    AsnJNIGetFiberOppositeRsp response = new AsnJNIGetFiberOppositeRsp();
                    retCode = (int) TEJNIFacadeUtil.sendJNIMessage(entry.getValue(), 202,
                            reqMap.get(entry.getKey()), response);
                    rsp.result= new AsnErrInfoReturn(response.result);
                    rsp.fiberInfoList.addAll(response.fiberInfoList);
                }
            }else{
                // Outside web mode a single request is sent with no NE info.
                retCode = (int) TEJNIFacadeUtil.sendJNIMessage(null, 202,
                        req, rsp);
            }

            e2eLogger.info("end to call jni AsnJNIGetFiberOpposite :" + rsp.toString());
        }

        /* 集成态调用jni返回失败 */
        if (0 != retCode) {
            // Any nonzero code takes the failure path: unanswered ports get invalid ends, result
            // is set to 2, and both the return code and the response's own error list are
            // reported.
            e2eLogger.error(" call jni AsnJNIGetFiberOpposite fail! retCode->" + retCode);
            /* error occur. construct invalid info */
            constructInvalidFiberInfo(currEndList, endMap);

            teeir.setResult(2);
            teeir.addErrInfo(consturctErrInfo(retCode));
            teeir.addErrInfo(consturctErrInfo(rsp.result.errList));
        } else {
            /* construct valid info */
            constructValidFiberInfo(currEndList, endMap, rsp.fiberInfoList, teeir);

        }
        return teeir;
    }

    /**
     * parse jni return result.
     * @param currEndList curr end list
     * @param endMap end map
     * @param rspFiberInfoList rsp from jni
     */
    private static void constructValidFiberInfo(List<TEFiberEnd> currEndList, Map<TEFiberEnd, TEFiberEnd> endMap,
            AsnJNIFiberInfoList rspFiberInfoList, TEErrInfoReturn errInfoRet) {

        AsnJNIFiberInfo asnFiberInfo = null;
        // Names must be collected before the loop below, because asn2Data copies them onto the
        // opposite ends from this set.
        Set<TEFiberEnd> nameInfoSet = new HashSet<TEFiberEnd>();
        /* 获取对端端口的名称信息 */
        getOtherFiberEndNameInfo(rspFiberInfoList, nameInfoSet, errInfoRet);
        int len = rspFiberInfoList.size();
        for (int i = 0; i < len; i++) {
            asnFiberInfo = (AsnJNIFiberInfo) rspFiberInfoList.get(i);
            // The current end is built without names, since only its location matters as a map
            // key; a later pair with an equal current end overwrites an earlier one.
            TEFiberEnd currFiberEnd = asn2Data(asnFiberInfo.curFiberEnd, null);
            TEFiberEnd otherFiberEnd = asn2Data(asnFiberInfo.otherFiberEnd, nameInfoSet);
            endMap.put(currFiberEnd, otherFiberEnd);
        }
        /* 存在部分返回错误情况，针对没有返回核查的，直接加0端口保证结果一致 */
        for (TEFiberEnd fiberEnd : currEndList) {
            // The lookup finds answered ports because equals ignores names and clamps negative
            // subracks. Ports with no answer get an all-zero end, which toClientString shows as a
            // dash.
            TEFiberEnd otherFiberEnd = endMap.get(fiberEnd);
            if (null == otherFiberEnd) {
                endMap.put(fiberEnd, constructNullEnd());
            }
        }

    }

    /**
     * 获取对端端口的名称信息.
     * @param rspFiberInfoList 对端端口位置信息列表
     * @param fiberEndSet 对端端口名称信息
     */
    private static void getOtherFiberEndNameInfo(AsnJNIFiberInfoList rspFiberInfoList, Set<TEFiberEnd> fiberEndSet,
            TEErrInfoReturn errInfoRet) {

        AsnJNIGetBasicNameInfoReq aReq = new AsnJNIGetBasicNameInfoReq();
        AsnJNIGetBasicNameInfoRsp aRsp = new AsnJNIGetBasicNameInfoRsp();
        // Returns before any call when there are no fiber infos, leaving the set empty.
        if (rspFiberInfoList.isEmpty()) {
            return;
        }
        /* 获取网元信息的标志，遍历对端端口的网元，获取网元信息 */
        aReq.flag = NE_SHELF_SLOT_PORT_NAME;

        AsnJNIFiberInfo asnFiberInfo = null;
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        int len = rspFiberInfoList.size();
        for (int i = 0; i < len; i++) {
            asnFiberInfo = (AsnJNIFiberInfo) rspFiberInfoList.get(i);
            if (null == asnFiberInfo) {
                continue;
            }
            // Opposite ends with NE id 0 mean no opposite port, so no names are requested for
            // them.
            if (0 != asnFiberInfo.otherFiberEnd.neID.intValue()) {
                aReq.portIndexList.add(asnFiberInfo.otherFiberEnd);
                TENE ne = TENEListMgr.getInstance().getNE(asnFiberInfo.otherFiberEnd.neID.intValue());
                if (null != ne) {
                    // neInfo keeps the id of the last opposite NE found in the local NE list; NEs
                    // missing from that list are still requested but do not set it.
                    neInfo.setNeid(asnFiberInfo.otherFiberEnd.neID.intValue());
                }
            }

        }

        // The loop sets an id only for NEs found in the local list, and the request is flagged
        // random when getNeid reports -1 after it.
        if (neInfo.getNeid() == -1) {
            neInfo.setRandomNe(true);
        }

        // Stops when every opposite end had NE id 0, so no name request is sent.
        if (aReq.portIndexList.isEmpty()) {
            return;
        }

        /* 发送jni消息获取名称信息 */
        e2eLogger.info("Begin to call jni AsnJNIGetBasicNameInfo :" + aReq.toString());
        final int retCode = (int) TEJNIFacadeUtil.sendJNIMessage(neInfo, 201, aReq, aRsp);
        e2eLogger.info("end to call jni AsnJNIGetBasicNameInfo :" + aRsp.toString());

        // A failed name call sets result 1 but does not stop: whatever the response's name list
        // holds is still turned into the set, and the positions from the first call are kept.
        if (0 != retCode) {
            e2eLogger.error("call jni AsnJNIGetBasicNameInfo fail! retCode->" + retCode);
            errInfoRet.addErrInfo(consturctErrInfo(retCode));
            errInfoRet.addErrInfo(consturctErrInfo(aRsp.result.errList));
            errInfoRet.setResult(1);
        }

        /* 组织数据 */
        constructFiberEndSet(aRsp.nameInfoList, fiberEndSet);

    }

    /**
     * 组织对端端口信息.
     * @param fiberInfoList 对端端口信息
     * @param fiberEndSet 组织出的对端端口信息
     */
    private static void constructFiberEndSet(AsnJNIBasicNameInfoList fiberInfoList, Set<TEFiberEnd> fiberEndSet) {

        // Each name entry becomes one TEFiberEnd. Entries at an equal location collapse in the
        // set, keeping the first one added, because HashSet.add ignores duplicates.
        int len = fiberInfoList.size();
        for (int i = 0; i < len; i++) {
            fiberEndSet.add(constructFiberEnd((AsnJNIBasicNameInfo) fiberInfoList.get(i)));
        }

    }

    /**
     * 组织对端端口信息.
     * @param asnNameInfo 对端端口信息
     * @return 对端端口信息
     */
    private static TEFiberEnd constructFiberEnd(AsnJNIBasicNameInfo asnNameInfo) {

        TEFiberEnd fiberEnd = new TEFiberEnd();
        // NE id 0 yields an all-zero location with empty names, the same form asn2Data builds for
        // no opposite port.
        if (0 == asnNameInfo.portIndex.neID.intValue()) {
            /*
             *  response from ems, the ne id equals zero.
             *  to notify no opposite port.
             */
            fiberEnd.setNeid(0);
            fiberEnd.setSubrackID(0);
            fiberEnd.setSlotID(0);
            fiberEnd.setPortID(0);
            return fiberEnd;
        }
        fiberEnd.setNeid(asnNameInfo.portIndex.neID.intValue());
        // Subrack and slot are derived the same way as in asn2Data, so that equals can match
        // entries from both.
        fiberEnd.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(asnNameInfo.portIndex.neID.intValue(),
                asnNameInfo.portIndex.slotID.intValue()));
        fiberEnd.setSlotID(TEBoardUtil.bigSlotToSmall(asnNameInfo.portIndex.slotID.intValue()));
        fiberEnd.setPortID(asnNameInfo.portIndex.portID.intValue());
        fiberEnd.setNeName(new String(asnNameInfo.neName));
        fiberEnd.setSubrackName(new String(asnNameInfo.shelfName));
        fiberEnd.setBoardName(new String(asnNameInfo.boardName));
        fiberEnd.setPortName(new String(asnNameInfo.portName));
        return fiberEnd;

    }

    /**
     * 当调用jni访问失败时，构造无效的光纤信息.
     * @param currEndList curr end list
     * @param endMap end map
     */
    private static void constructInvalidFiberInfo(List<TEFiberEnd> currEndList, Map<TEFiberEnd, TEFiberEnd> endMap) {

        // Only ports without an entry get the all -1 end; mappings already in endMap are kept.
        for (TEFiberEnd fiberEnd : currEndList) {
            TEFiberEnd otherFiberEnd = endMap.get(fiberEnd);
            if (null == otherFiberEnd) {
                endMap.put(fiberEnd, constructInvalidEnd());
            }
        }

    }

    /**
     * 将asn 光端口位置信息转换为ui 识别的数据.
     * @param asnFiberEnd asn光端口位置信息
     * @return ui 识别的数据
     */
    private static TEFiberEnd asn2Data(AsnPortIndex asnFiberEnd, Set<TEFiberEnd> nameInfoSet) {
        TEFiberEnd fiberEnd = new TEFiberEnd();
        // NE id 0 in the response marks no opposite port: the zero location is returned with empty
        // names, and no name lookup is done.
        if (0 == asnFiberEnd.neID.intValue()) {
            /*
             *  response from ems, the ne id equals zero.
             *  to notify no opposite port.
             */
            fiberEnd.setNeid(0);
            fiberEnd.setSubrackID(0);
            fiberEnd.setSlotID(0);
            fiberEnd.setPortID(0);
            return fiberEnd;
        }
        fiberEnd.setNeid(asnFiberEnd.neID.intValue());
        fiberEnd.setPortID(asnFiberEnd.portID.intValue());

        // The slot number is split into a subrack id and a small slot number before the name
        // lookup, because equals compares these converted values.
        fiberEnd.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(asnFiberEnd.neID.intValue(),
                asnFiberEnd.slotID.intValue()));
        fiberEnd.setSlotID(TEBoardUtil.bigSlotToSmall(asnFiberEnd.slotID.intValue()));

        if (null != nameInfoSet) {
            TEFiberEnd tempFiberEnd = null;
            // The scan is needed because the matching stored entry itself, not just its presence,
            // supplies the names. The first equal entry found wins, and an end with no match keeps
            // empty names.
            for (Iterator<TEFiberEnd> iter = nameInfoSet.iterator(); iter.hasNext();) {
                tempFiberEnd = iter.next();
                if (tempFiberEnd.equals(fiberEnd)) {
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
     * 构造一个无对端端口的端口位置信息.
     * @return 无对端端口的端口位置信息
     */
    private static TEFiberEnd constructNullEnd() {

        // Zero NE id with empty names, which toClientString renders as a dash.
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
     * 构造一个无效的端口位置信息.
     * @return 无效的端口位置信息
     */
    private static TEFiberEnd constructInvalidEnd() {

        // Not equal to the null end: although subrack -1 compares as 0, neid, slot and port are -1
        // here instead of 0.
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

    /**
     * 从错误码列表组织错误信息列表.
     * @param errList 错误码列表
     * @return 错误信息列表
     */
    private static List<ErrInfo> consturctErrInfo(AsnErrInfoList errList) {

        // Keeps the list order and copies only the error code of each entry.
        int len = errList.size();
        List<ErrInfo> errInfoList = new ArrayList<ErrInfo>(len);
        for (int i = 0; i < len; i++) {
            errInfoList.add(constructErrInfo((AsnErrInfo) errList.get(i)));
        }
        return errInfoList;
    }

    /**
     * 从错误码构造错误信息.
     * @param asnErrInfo 错误码
     * @return 错误信息
     */
    private static ErrInfo constructErrInfo(AsnErrInfo asnErrInfo) {

        ErrInfo errInfo = new ErrInfo();
        errInfo.setErrorCode(asnErrInfo.errCode.intValue());
        return errInfo;

    }

    /**
     * 从错误码构造错误信息.
     * @param retCode 错误码
     * @return 错误信息
     */
    private static ErrInfo consturctErrInfo(int retCode) {

        ErrInfo errInfo = new ErrInfo();
        // Carries the bare return code with an empty object id array.
        errInfo.setObjID(new int[0]);
        errInfo.setErrorCode(retCode);
        return errInfo;
    }

    /**
     * 将输入的list转换为asn 端口位置信息 list.
     * @param currEndList list of port index
     * @return asn list of port index
     */
    private static AsnPortIndexList data2Asn(List<TEFiberEnd> currEndList) {

        AsnPortIndexList asnList = new AsnPortIndexList();
        for (TEFiberEnd fiberEnd : currEndList) {
            asnList.add(data2Asn(fiberEnd));
        }
        return asnList;
    }

    /**
     * 将输入的光纤端口位置信息构造为asn 端口位置信息.
     * @param fiberEnd port index
     * @return asn port index
     */
    private static AsnPortIndex data2Asn(TEFiberEnd fiberEnd) {

        AsnPortIndex asnEnd = new AsnPortIndex();
        // Each number passes through its decimal string into BigInteger, so a negative id such as
        // -1 stays negative.
        asnEnd.neID = new BigInteger(String.valueOf(fiberEnd.getNeid()));
        asnEnd.portID = new BigInteger(String.valueOf(fiberEnd.getPortID()));
        // TEBoardUtil.neToSlotIDNM merges subrack and slot into the single slot number that the
        // request carries.
        asnEnd.slotID = new BigInteger(String.valueOf(TEBoardUtil.neToSlotIDNM(fiberEnd.getSubrackID(), fiberEnd.getSlotID())));
        return asnEnd;

    }

    /**
     * 通过网元和槽位号计算对应的子架
     * @param neID 网元id
     * @param slotID 槽位id
     * @return 子架Id
     */
    public static int getSubrackIDFromSlot(int neID, int slotID) {
        // Integer division by BOARD_OFFSET drops the low 16 bits, e.g. slot 0x20005 (131077) /
        // 65536 = 2; neID is not used.
        return slotID / BOARD_OFFSET;
    }

}
