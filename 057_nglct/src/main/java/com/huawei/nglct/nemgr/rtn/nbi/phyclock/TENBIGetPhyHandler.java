/*
 * Answers a northbound physical-clock query for a list of NEs by running sub-function queries per
 * NE and turning the returned rows into ASN.1 response objects. handleRequestImpl checks the
 * request and makes sure each NE exists and is connected, then calls handleQueryPhyClock. That
 * method reads the NE's clock-board slots, queries clock data for those slots and passes the
 * output to parseOutputData. parseOutputData sets rsp.result and appends one device entry built by
 * fillPhsClockDevice. That entry's priority list comes from fillPhsClockSrcList, which combines
 * the slot's clock id string, a separate quality query, port domains and other-fiber-end lookups.
 * The response object is shared across NEs: each one appends to phyClockNEList and overwrites
 * result, so the final result reflects the last NE whose output was parsed.
 */
package com.huawei.nglct.nemgr.rtn.nbi.phyclock;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEIDList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.nbi.common.TENBICommonUtil;
import com.huawei.nglct.nemgr.necommon.otherfiberend.TEFiberEnd;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEClockSource;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEClockSourceV2R8C01;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.asn.nbi.phyclock.QAsnGetPhyClockReq;
import com.huawei.trans.asn.nbi.phyclock.QAsnGetPhyClockRsp;
import com.huawei.trans.asn.nbi.phyclock.QAsnPhsClockDevice;
import com.huawei.trans.asn.nbi.phyclock.QAsnPhyClockSrcPri;
import com.huawei.trans.asn.nbi.phyclock.QAsnPhyClockSrcPriList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TENBIGetPhyHandler extends TEWNEMgrHandler {

    protected static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        QAsnGetPhyClockReq req = (QAsnGetPhyClockReq) qReq;
        QAsnGetPhyClockRsp rsp = (QAsnGetPhyClockRsp) qRsp;
        E2ELOGGER.info(TEAsn1Util.getAsn1String(req));

        // 入参检查
        if ((req == null) || (req.neIDList == null) || req.neIDList.size() <= 0
                || (req.poSearchType == 1)) {
            // A missing or empty NE list, or poSearchType 1, rejects the whole request before any
            // NE is queried; the same code is stored in the response and returned.
            rsp.result.result = 1107427165;
            E2ELOGGER.info("TENBIGetPlaByNeHandler req is null!");
            return 1107427165;
        }

        QAsnClockNEIDList neIDList = req.neIDList;

        // 遍历所有网元分别下发物理时钟查询请求
        for (int i = 0; i < neIDList.size(); i++) {
            // An unknown or unreachable NE aborts the request with its code. Entries already
            // appended for earlier NEs stay in rsp, and later NEs are not queried.
            QAsnClockNEID clockNeID = (QAsnClockNEID) neIDList.get(i);
            int neID = clockNeID.neID;
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                rsp.result.result = 1090596385;
                E2ELOGGER.info("The neid " + neID + "is not exist!");
                return 1090596385;
            }
            // An NE whose log status is not 1 gets one connect attempt through the SBI handler,
            // and a non-zero result from it is returned unchanged.
            if (1 != ne.getLogStatus()) {
                int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);

                if (0 != colresult) {
                    rsp.result.result = colresult;
                    E2ELOGGER.info("The neid " + neID + "can not connect!");
                    return colresult;
                }
            }
            // Exceptions from one NE's query are only logged, so the loop goes on to the next NE
            // and the request can still return 0.
            try {
                // 查询某个网元的物理时钟 查询存在单板以及查询结果解析
                handleQueryPhyClock(req, neID, rsp);
            } catch (Exception e) {
                E2ELOGGER.error("TENBIGetPlaHandler", e);
            }

        }
        E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
        // 0 means every NE was found and connectable; per-NE query errors are reported through
        // rsp.result rather than the return value.
        return 0;

    }

    /**
     * When no clock slots are found, the NE is skipped without touching rsp.result or
     * phyClockNEList; otherwise one clock-data query covers all its slots.
     */
    protected void handleQueryPhyClock(QAsnGetPhyClockReq req, int neID, QAsnGetPhyClockRsp rsp) {

        List<String> slotList = quertSlotNo(neID);
        if ((slotList == null) || slotList.isEmpty()) {
            E2ELOGGER.info("The neid " + neID + "slot is not exist!");
            return;
        }
        // 创建查询物理时钟的入参
        Datainterface inputData = createInputData(req, neID, slotList);
        Datainterface outputData = TENBIPhyClockUtil.performSubFunc(neID, 2182478, inputData);
        parseOutputData(neID, outputData, rsp, slotList);
    }

    /**
     * Builds one row per slot with the NE id and slot number, e.g. slots ["5","6"] give two rows.
     * Row order follows slotList, and fillPhsClockDevice pairs output row i with slotList.get(i).
     */
    protected Datainterface createInputData(QAsnGetPhyClockReq req, int neID, List<String> slotList) {

        // 传递数据 网元id
        Datainterface inputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;

        for (String slot : slotList) {
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(neID));
            rowparams.addParam("clockslotno", slot);
            bussiness.addRowParams(rowparams);
        }

        return inputData;
    }

    /**
     * 查询网元时钟数据
     * 
     * @param neID
     * @return List<String> 存在的时钟板槽位号
     */
    protected List<String> quertSlotNo(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        List<String> slotList = new ArrayList<String>();
        inputData.setBussinessParams(new BussinessParams());
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);

        // Returns null when the sub-function is missing or returned no table; callers treat null
        // and an empty list alike as no clock boards.
        Datainterface outputData = TENBIPhyClockUtil.performSubFunc(neID, 2109970, inputData);
        if ((outputData == null) || (outputData.getBussinessParams() == null)
                || (outputData.getBussinessParams().getRowParams() == null)) {
            return null;
        }
        // Rows without a clockslotno parameter are skipped, so the list can be shorter than the
        // row count.
        for (int i = 0; i < outputData.getBussinessParams().getRowParamsCount(); i++) {
            RowParams rows = outputData.getBussinessParams().getRowParams(i);
            if (rows.getParam("clockslotno") != null) {
                slotList.add(rows.getParam("clockslotno").getValue());
            }
        }

        return slotList;

    }

    /**
     * With no table at all, the result becomes 2 with a single error entry and no device entry is
     * appended for the NE.
     */
    protected void parseOutputData(int neID, Datainterface outputData, QAsnGetPhyClockRsp rsp, List<String> slotList) {
        QAsnErrInfoList errInfoListRsp = new QAsnErrInfoList();
        QAsnErrInfo errInfoRsp = new QAsnErrInfo();

        // 没有表格数据
        if ((outputData == null) || (outputData.getBussinessParams() == null)
                || (outputData.getBussinessParams().getRowParams() == null)) {
            QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
            errReturn.result = 2;
            errReturn.errList.add(TENBIPhyClockUtil.createQAsnErrInfo(40631, neID));
            rsp.result = errReturn;
            return;
        }
        // For a top-level code of 1 or 2, the detailed code is read from the first row error of
        // the last row; any other top-level code is used as the detail itself. errReturn.result
        // always keeps the top-level code, e.g. top level 2 with a last-row code of 7 gives result
        // 2 and errCode 7.
        int errorCode = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
        int handleErrorCode = 0;
        if ((1 == errorCode) || (2 == errorCode)) // 正确返回或者错误返回
        {
            int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
            RowParams errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1); // 最后一条为错误信息记录
            int tmpErrorCode = Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
            errInfoRsp.errCode = tmpErrorCode;
            handleErrorCode = tmpErrorCode;
        } else
        // 其他异常
        {
            errInfoRsp.errCode = errorCode;
            handleErrorCode = errorCode;
        }
        try {
            // If UTF-8 conversion fails, strOperDesc is left unset but the error entry is still
            // added.
            byte[] errMsgByte = TEErrorResourceUtil.getErrCodeResWithDot(handleErrorCode).getBytes("UTF-8");
            errInfoRsp.strOperDesc = errMsgByte;
        } catch (UnsupportedEncodingException e) {
            E2ELOGGER.error("TENBIGetPhyHandler parseOutputData not supportedEncoding:", e);
        }
        errInfoListRsp.add(errInfoRsp);

        QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
        errReturn.result = errorCode;
        errReturn.errList = errInfoListRsp;

        rsp.result = errReturn;

        // 查询物理时钟列表信息
        QAsnPhsClockDevice phsClockDevice = fillPhsClockDevice(neID, outputData, slotList);

        rsp.phyClockNEList.add(phsClockDevice);

    }

    /**
     * Every row with at least one parameter writes the same device fields, so the values of the
     * last usable row are the ones that remain. Its priority list uses slotList at that row's
     * index. Rows without parameters are logged and skipped.
     */
    protected QAsnPhsClockDevice fillPhsClockDevice(int neID, Datainterface outputData, List<String> slotList) {
        QAsnPhsClockDevice phsClockDevice = new QAsnPhsClockDevice();

        phsClockDevice.neID = neID;
        List<RowParams> romParamList = outputData.getBussinessParams().getRowParamList();
        if (romParamList.isEmpty()) {
            return phsClockDevice;
        }
        for (int i = 0; i < romParamList.size(); i++) {
            RowParams row = romParamList.get(i);
            Param[] params = row.getParam();
            if ((params == null) || (0 == params.length)) {
                E2ELOGGER.error("Params returned by Qx is null or empty!");
                continue;
            }

            // 添加元素
            phsClockDevice.neClockMode = Integer.valueOf(row.getParam("neclockmode").getValue());

            // S1字节 去掉高4位
            int tmpQuality = getClockQuality(row.getParam("s1quality").getValue());
            phsClockDevice.s1Quality = tmpQuality;

            Param s1ClockParam = row.getParam("s1clocksource");

            int s1Clockid = Integer.parseInt(s1ClockParam.getValue());
            Param clockParam = row.getParam("clocksource");
            int clockid = Integer.parseInt(clockParam.getValue());

            QAsnPortIndex s1ClockPhyPort = new QAsnPortIndex();
            QAsnPortIndex syncPhyPort = new QAsnPortIndex();

            phsClockDevice.s1ClockSourceType = TENBIPhyClockUtil.getClockSourceTypeEx(s1Clockid);

            s1ClockPhyPort.neID = neID;
            // The slot is taken from bits 24 to 31 of the clock id and the port from the low 16
            // bits, e.g. 0x03010002 gives slot 3 and port 2 before conversion to an absolute port.
            // The shelf is then looked up from the slot.
            s1ClockPhyPort.slotID = (s1Clockid >> 24) & 0xff;
            s1ClockPhyPort.portID = TENBICommonUtil.getAbsolutePort(neID, s1ClockPhyPort.slotID, s1Clockid & TENBIPhyClockUtil.CLOCK_0XFFFF);

            s1ClockPhyPort.shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, s1ClockPhyPort.slotID);
            phsClockDevice.s1ClockSourceName = s1ClockPhyPort;

            // The sync source is decoded the same way as the S1 source above.
            phsClockDevice.syncSourceType = TENBIPhyClockUtil.getClockSourceTypeEx(clockid);

            syncPhyPort.neID = neID;
            syncPhyPort.slotID = (clockid >> 24) & 0xff;
            syncPhyPort.portID = TENBICommonUtil.getAbsolutePort(neID, syncPhyPort.slotID, clockid & TENBIPhyClockUtil.CLOCK_0XFFFF);
            syncPhyPort.shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, syncPhyPort.slotID);
            phsClockDevice.syncSourceName = syncPhyPort;

            phsClockDevice.dataOutPutMode = Integer.valueOf(row.getParam("datastyle").getValue());

            // clocknum tells how many 8-character clock ids are read from clockdata.
            int clocknum = Integer.valueOf(row.getParam("clocknum").getValue());

            String clockdata = row.getParam("clockdata").getValue();
            String clockslotno = slotList.get(i);

            phsClockDevice.phySrcSysPriList = fillPhsClockSrcList(neID, clocknum, clockdata, clockslotno);

            phsClockDevice.protocolStatus = Integer.valueOf(row.getParam("ssmmode").getValue());
        }

        return phsClockDevice;
    }

    /**
     * Parses the value as a decimal integer and keeps the low four bits; any result outside the
     * six accepted values becomes 0x10. For example "27" (0x1b) gives 0xb, while "19" (0x13) gives
     * 3 and therefore 0x10. Non-numeric input throws NumberFormatException.
     */
    protected int getClockQuality(String quality) {
        int tmpQuality = Integer.parseInt(quality);
        tmpQuality &= 0x0f;
        if ((tmpQuality != 0x0) && (tmpQuality != 0x2) && (tmpQuality != 0x4) && (tmpQuality != 0x8) && (tmpQuality != 0xb)
                && (tmpQuality != 0x0f)) {
            tmpQuality = 0x10;
        }

        return tmpQuality;
    }

    /**
     * Builds the source list for one slot. Only clock ids returned by the quality query become
     * entries, each with a priority equal to its 1-based position in the clockdata id list, or
     * INVALID_VALUE when absent. For example, ids [0x03010002, 0x00F10001] give 0x00F10001
     * priority 2. Entry order follows HashMap key iteration, not priority.
     */
    protected QAsnPhyClockSrcPriList fillPhsClockSrcList(int neID, int clocknum, String clockdata, String clockslotno) {
        QAsnPhyClockSrcPriList list = new QAsnPhyClockSrcPriList();

        String[] clockid = getClockList(clocknum, clockdata);
        int[] clockIntId = getClockIntList(clockid);

        // clockIntId and clockIDList hold the same values: the array feeds the fiber-end adapter,
        // and the list feeds the port-domain and priority lookups.
        List<Integer> clockIDList = handleClockList(clockid);
        Map<String, Integer> portDomainMap = TEClockUtility.getPortDomainList(neID, clockIDList);

        Map<Integer, Map<TEClockSource, TEFiberEnd>> clockSourceIDObjMap = new HashMap<Integer, Map<TEClockSource, TEFiberEnd>>();
        //调用接口获取otherfiberend信息
        new TEGetOtherFiberEndAdapter(1).getOtherEndNBI(neID, clockIntId, clockSourceIDObjMap);
        // A null map is returned when the quality query has no rows, and the list is then left empty.
        Map<String, String> clockmap = queryClockQualityList(neID, clockslotno);
        if (clockmap == null) {
            return list;
        }

        for (String tmpClock : clockmap.keySet()) {
            QAsnPhyClockSrcPri phyClockSrc = new QAsnPhyClockSrcPri();

            String clockquality = clockmap.get(tmpClock);

            int clockId = Integer.valueOf(tmpClock);
            phyClockSrc.phyClkSrcType = TENBIPhyClockUtil.getClockSourceTypeEx(clockId);
            phyClockSrc.poReceiveQuality = Integer.valueOf(clockquality);
            // Fiber-end data is looked up by clock id and then by a clock-source object for the
            // same NE and id. When no map exists for the id, the default TEFiberEnd is kept.
            Map<TEClockSource, TEFiberEnd> tmp = clockSourceIDObjMap.get(clockId);
            TEClockSourceV2R8C01 c = new TEClockSourceV2R8C01(neID, clockId);

            TEFiberEnd fiberEnd = new TEFiberEnd();
            if (tmp != null) {
                fiberEnd = tmp.get(c);
            }

            QAsnPortIndex phyPort = new QAsnPortIndex();

            try {
                //如果是线路时钟源，获取自定义属性
                if (phyClockSrc.phyClkSrcType == TENBIPhyClockUtil.LINE_SOURCE) {

                    // Line sources get a tpName attribute of the form neID_shelf_slot_port built
                    // from the clock id, e.g. NE 9, shelf 1, slot 3, port 2 give "9_1_3_2".
                    int tmpSlotID = (clockId >> 24) & 0xff;
                    int tmpPortId = TENBICommonUtil.getAbsolutePort(neID, tmpSlotID,
                            clockId & TENBIPhyClockUtil.CLOCK_0XFFFF);

                    int tmpShelfId = TEBoardUtil.getSubrackIDFromSlot(neID, tmpSlotID);

                    QAsnNameAndValueString portDefaultNameAndValue = new QAsnNameAndValueString();

                    phyClockSrc.poExAttrList = new QAsnNVSList();

                    String name = "tpName";
                    String value = ((TEClockSource) c).getNeID() + "_" + tmpShelfId + "_" + tmpSlotID + "_" + tmpPortId;
                    portDefaultNameAndValue.name = name.getBytes("utf-8");
                    portDefaultNameAndValue.value = value.getBytes("utf-8");
                    phyClockSrc.poExAttrList.add(portDefaultNameAndValue);
                }
                String clockName = TEClockUtility.getClockSourceNameExForPTN(neID, clockId,
                        TEClockUtility.getPortDomainType(clockId, portDomainMap));

                phyClockSrc.poClockSource = clockName.getBytes("utf-8");

                // The peer port is filled only when the fiber end's client string is neither "-"
                // nor "/"; its shelf is looked up on the local NE using the peer's slot number.
                if (!(fiberEnd.toClientString().equals("-")) && !(fiberEnd.toClientString().equals("/"))) {
                    phyPort.neID = fiberEnd.getNeid();
                    phyPort.slotID = fiberEnd.getSlotID();
                    phyPort.portID = fiberEnd.getPortID();
                    phyPort.shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, phyPort.slotID);
                    phyPort.cliname = fiberEnd.toClientString().getBytes("utf-8");
                    phyClockSrc.poOtherFiberEnd = phyPort;
                }
            } catch (UnsupportedEncodingException e) {
                E2ELOGGER.error("TENBIGetPhyHandler parseOutputData not supportedEncoding:", e);
            }
            if (clockIDList.contains(clockId)) {
                int i = clockIDList.indexOf(Integer.valueOf(tmpClock));
                phyClockSrc.poClockSourcePri = i + 1;
            } else {
                phyClockSrc.poClockSourcePri = TENBIPhyClockUtil.INVALID_VALUE;
            }

            list.add(phyClockSrc);
        }
        return list;
    }

    /**
     * Maps each returned row's clockid value to its clockquality value; a repeated clockid keeps
     * the later row's quality.
     */
    protected Map<String, String> queryClockQualityList(int neID, String clockslotno) {
        Datainterface inputData = createClockData(neID, clockslotno);
        Datainterface outputData = TENBIPhyClockUtil.performSubFunc(neID, 2106898,
                inputData);
        if (outputData.getBussinessParams().getRowParamsCount() == 0) {
            return null;
        }
        Map<String, String> clockMap = new HashMap<String, String>();
        for (RowParams param : outputData.getBussinessParams().getRowParams()) {
            clockMap.put(param.getParam("clockid").getValue(),
                    param.getParam("clockquality").getValue());
        }
        return clockMap;
    }

    /**
     * Builds single-row input with the NE id and one slot, for the per-slot quality query.
     */
    protected Datainterface createClockData(int neID, String clockslotno) {

        // 传递数据 网元id
        Datainterface inputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;
        rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neID));
        rowparams.addParam("clockslotno", clockslotno);
        bussiness.addRowParams(rowparams);

        return inputData;
    }

    /**
     * Cuts clockdata into clocknum consecutive 8-character pieces, e.g. clocknum 2 and
     * "0301000200F10001" give "03010002" and "00F10001". Extra trailing characters are ignored,
     * and data shorter than clocknum times 8 throws StringIndexOutOfBoundsException.
     */
    protected String[] getClockList(int clocknum, String clockdata) {
        String[] clockid = new String[clocknum];
        int from = 0;
        for (int j = 0; j < clocknum; j++) {
            int clockidlength = TENBIPhyClockUtil.CLOCK_LENGTH;
            clockid[j] = clockdata.substring(from, from + clockidlength);
            from += clockidlength;
        }

        return clockid;
    }

    /**
     * Each piece is parsed with radix 16, so "00F10001" becomes 0x00F10001; pieces above 7FFFFFFF
     * make Integer.parseInt throw.
     */
    protected int[] getClockIntList(String[] clockid) {
        int[] clock = new int[clockid.length];
        for (int i = 0; i < clockid.length; i++) {
            clock[i] = Integer.parseInt(clockid[i], TENBIPhyClockUtil.CLOCK_LENGTH_DOUBLE);
        }
        return clock;
    }

    /**
     * Same hexadecimal parse as getClockIntList, but into a list whose index order gives the
     * source priority used by fillPhsClockSrcList.
     */
    protected List<Integer> handleClockList(String[] clockid) {
        List<Integer> clockIDList = new ArrayList<Integer>(clockid.length);
        for (int i = 0; i < clockid.length; i++) {
            clockIDList.add(Integer.parseInt(clockid[i], TENBIPhyClockUtil.CLOCK_LENGTH_DOUBLE));
        }

        return clockIDList;
    }

}
