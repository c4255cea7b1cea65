/*
 * Answers an OCAE line query for a list of network elements and stores what it finds. For each NE,
 * handleRequest drives queryMarineLine, which asks the board through a SubFunc business bean,
 * reads and then deletes that NE's stored line rows, and parses the board rows into line structs.
 * Each struct is filed in marineLineStrMap under a key that lets the source end and the sink end
 * of one line share an entry. After the last NE, errors of certain kinds are filled from the
 * stored rows, the entries are regrouped per NE and written back, and handleRequest turns each
 * entry into an ASN line plus error details. The instance maps collect data across the whole call;
 * only oneNELineStrMap is cleared (once per NE), so a second call on the same instance would still
 * see the first call's data.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeEqptStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeEqptStructList;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryMarineOcaeLineReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryMarineOcaeLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryOcaeLineStr;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryOcaeLineStrList;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineBUAndTypePair;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.ocae.QueryMarineNewOcaeLineBean;
import com.huawei.nglct.nemgr.marine.ocae.util.TEMarineOcaeUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELineInfoPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAEWavelengthInfoPO;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import gnu.trove.list.array.TIntArrayList;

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
 * 查询ocae线路处理
 */
public class TEQueryMarineOcaeLineHandler {

    /**
     * Shared by all instances; used for the request dump in handleRequest, while the other methods
     * log through TELogFactory directly.
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Set from the request in handleRequest and passed to performBussinessProcess for every NE
     * queried.
     */
    protected String userID;

    /**
     * Slot IDs from the board carry the subrack number in multiples of this value; see
     * convert2SubrackSlotID.
     */
    private static final int QX_SUBRACK = 256;
    /**
     * Holds the request's message head; queryMarineLine reads the sender IP from it, so it must be
     * set before that method runs.
     */
    private TETaskInfo info = null;

    /**
     * Collects errors from board replies, database results, unhandled NE codes and BU checks;
     * fillDeviceMOwithDBMO reads it for refills and handleRequest copies each entry into the
     * response.
     */
    protected List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();

    /**
     * Cache for the NE being processed, keyed by line ID only; queryMarineLine clears it at the
     * start of each NE so IDs from different NEs cannot collide.
     */
    protected Map<Integer, TEMarineOcaeLineStruct> oneNELineStrMap =
        new HashMap<Integer, TEMarineOcaeLineStruct>();

    /**
     * Key is "firstNE_secondNE_lineID" in source-to-sink order, and the value holds the source and
     * sink structs of one line; each entry becomes one ASN line in the response.
     */
    protected Map<String, TEQueryOcaeLineData> marineLineStrMap =
        new HashMap<String, TEQueryOcaeLineData>();

    //从数据库里取出来的线路信息,数据格式为：<neId,单板的LineStr对象>
    protected Map<Integer, List<TEMarineOcaeLineStruct>> dbNeLineStrMap =
        new HashMap<Integer, List<TEMarineOcaeLineStruct>>();

    /**
     * Filled by changeMarineData, which files each struct under its own NE ID; fillMarineLineMO
     * writes this map back to the database.
     */
    protected Map<Integer, List<TEMarineOcaeLineStruct>> neLineStrMap =
        new HashMap<Integer, List<TEMarineOcaeLineStruct>>();

    /**
     * Lines grouped under this NE ID are skipped when saving in fillMarineLineMO.
     */
    protected static final int NO_NEID = 0;

    /**
     * 查询ocae线路
     * 
     * @param req
     *            查询ocae线路请求
     * @param rsp
     *            查询ocae线路反馈
     * @param tm
     *            Marine线路交换、与单板交互
     * @param info
     *            基于RSM的消息头
     * 
     * @return 0
     */
    public int handleRequest(AsnQueryMarineOcaeLineReq req, AsnQueryMarineOcaeLineRsp rsp,
        TaskMgr tm, TETaskInfo info) {
        // Must be stored first because queryMarineLine, reached from the next calls, reads the
        // sender IP from this field.
        this.info = info;
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        AsnQueryMarineOcaeLineReq cReq = req;
        AsnQueryMarineOcaeLineRsp cRsp = rsp;

        userID = String.valueOf(cReq.userID);
        // All board queries, database refills and saves finish here, before any part of the
        // response is built.
        queryAllMarineLine(cReq);

        //从Map中获取线路信息
        AsnQueryOcaeLineStrList asnLineStrList = cRsp.queryLineStrList;
        // The counted loop relies on the map not changing while it runs, so that size() next()
        // calls all succeed.
        Iterator<Map.Entry<String, TEQueryOcaeLineData>> itMap = marineLineStrMap.entrySet().iterator();
        Map.Entry<String, TEQueryOcaeLineData> entry;
        TEQueryOcaeLineData lineStr = null;
        AsnQueryOcaeLineStr lineStrInfo = null;
        if (!marineLineStrMap.isEmpty()) {
            int len = marineLineStrMap.size();
            for (int i = 0; i < len; i++) {
                //将Map转换 成MGR对象
                entry = itMap.next();
                lineStr = entry.getValue();
                // errorDetialList is passed in and is only read after this loop, so any error
                // added during conversion also reaches the detail list below.
                lineStrInfo = TEMarineOcaeLinePubFun.mgrLine2AsnLine(lineStr, errorDetialList);
                asnLineStrList.add(lineStrInfo);
            }
        }

        //设置线路错误反馈信息
        cRsp.result.isSuccess = true;
        cRsp.result.retCode = BigInteger.valueOf(0L);
        AsnDetailErrList asnErrList = cRsp.detailRet;
        AsnDetailErr asnErr1 = null;
        if (null != errorDetialList && !errorDetialList.isEmpty()) {
            // Each collected error becomes one detail entry; its object text, such as an NE ID or
            // a dash-joined key, is sent as bytes in the platform default charset.
            for (TEMarineLineError errObj : errorDetialList) {
                asnErr1 = new AsnDetailErr();
                asnErr1.cmdID = BigInteger.valueOf(errObj.getCmdID());
                asnErr1.object = errObj.getErrObject().getBytes();
                asnErr1.result.isSuccess = false;
                asnErr1.result.retCode = BigInteger.valueOf(errObj.getErrValue());
                asnErrList.add(asnErr1);
            }

            // A single error marks the whole reply as failed with this fixed code, but the lines
            // already gathered stay in the response.
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090650126L);
        }

        // The outcome is carried in rsp only; the return value is 0 on every path that returns
        // normally.
        return 0;
    }

    /**
     * 查询全网所有的ocae线路.
     * @param cReq 查询ocae线路请求
     */
    private void queryAllMarineLine(AsnQueryMarineOcaeLineReq cReq) {
        // Only the first entry decides the scope, so the request must hold at least one NE ID.
        // When it is 0, the full list from getSLM1630P16List is used and any further IDs are
        // ignored; otherwise every given ID is queried in order.
        int neID = cReq.neList.get(0);
        TIntArrayList neList = null;
        if (0 == neID) {
            neList = TEMarineOcaeLinePubFun.getSLM1630P16List();
        } else {
            neList = new TIntArrayList();
            int len = cReq.neList.size();
            for (int i = 0; i < len; i++) {
                neList.add(cReq.neList.get(i));
            }
        }

        queryMarineLine(neList);
    }

    //获取单板ocae线路信息并存到corba缓存中，以供进一步填充
    private void queryMarineLine(TIntArrayList neList) {
        // With no list, even the refill, merge and save steps after the loop are skipped.
        if (null == neList) {
            return;
        }

        int errCode = 0;
        int len = neList.size();
        for (int i = 0; i < len; i++) {
            // Cleared per NE so that the lookups by line ID in getMarineLineStruct and
            // setLineEqptNum only see lines of the current NE.
            oneNELineStrMap.clear();
            int neID1 = neList.get(i);
            // One request row is built per NE, with the NE ID, a line ID of 0 and an isLogFlag of
            // 0, all passed as strings.
            Datainterface din = new Datainterface();
            BussinessParams bus = new BussinessParams();
            din.setBussinessParams(bus);
            RowParams rp = new RowParams();
            bus.addRowParams(rp);

            Param p = null;
            p = new Param("neid", String.valueOf(neID1));
            rp.addParam(p);
            p = new Param("lineID", String.valueOf(0));
            rp.addParam(p);
            p = new Param("isLogFlag", String.valueOf(0));
            rp.addParam(p);

            //查询单板SubFunc上数据库
            Datainterface allData = null;
            int sfid = 2182357;
            SubFunc subFunc = null;
            // If the factory throws, the error is logged and subFunc stays null, yet the board
            // query below is still made with it.
            try {
                subFunc = TECreateObjectFactory.getSubFunc(neID1, sfid);
            } catch (Exception e1) {
                TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e1);
            }
            QueryMarineNewOcaeLineBean bean = new QueryMarineNewOcaeLineBean();

            // 第一步，查询单板上的opu1线路信息
            allData = bean.performBussinessProcess(neID1, subFunc, din, null, userID,
                TopoUtility.ipToString(info.getMsgHead().senderProcIP));
            // The board reply carries its error code as text; a value that is not an integer
            // throws NumberFormatException and ends the whole query.
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err) {
                // getErrorDetial records details and returns 0 for codes 1, 2 and 1090650126, so
                // such an NE still goes on to the database step. Any other code comes back
                // unchanged: for example, 5 is recorded by setErrorDetail with the bare NE ID as
                // its object, and the NE is skipped, leaving its stored rows untouched.
                errCode = getErrorDetial(neID1, allData, err);
                //如果错误不在处理范围，则继续处理下一个网元
                if (0 != errCode) {
                    setErrorDetail(neID1, errCode);
                    continue;
                }
            }

            //查询该网元在数据库中的线路，随后删除
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
            neIDPair.setName("NeID");
            neIDPair.setValue(String.valueOf(neID1));
            criteria.add(neIDPair);

            TEDaoOperationResult dbresult = null;
            TEDaoOperationResult dbresult1 = null;
            List<Object> data = null;
            try {
                // The stored rows are read before they are deleted, which keeps a copy in memory
                // for the equipment lookup and the refills; swapping the two calls would read
                // nothing back. They are deleted so that fillMarineLineMO can write fresh rows
                // later.
                dbresult1 = TECommonDaoService.findAll(new int[] {neID1}, TEOCAELinePO.class);
                dbresult =
                    TECommonDaoService.deleteByID(new int[] {neID1}, TEOCAELinePO.class, criteria);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            }

            //查询数据库结果处理
            if (null != dbresult) {
                err = dbresult.getResult();

                // Database result codes go through getErrorDetial, but its return value is not
                // used, so a code other than 1, 2 or 1090650126 adds nothing here.
                if (0 != err) {
                    getErrorDetial(neID1, allData, err);
                }
                if (dbresult1 != null) {
                    err = dbresult1.getResult();
                }
                if (0 != err) {
                    getErrorDetial(neID1, allData, err);
                }

                TEMarineOcaeLineStruct lineStruct = null;
                if (dbresult1 != null) {
                    data = dbresult1.getData();
                }
                if (null != data && !data.isEmpty()) {
                    // Each stored row is converted and appended to this NE's list in
                    // dbNeLineStrMap, creating the list on first use.
                    for (Object dbLine : data) {
                        //查询PO
                        lineStruct = TEMarineOcaeLineStruct.convertPO((TEOCAELinePO) dbLine);
                        List<TEMarineOcaeLineStruct> neLineStrList = null;
                        neLineStrList = dbNeLineStrMap.get(neID1);
                        if (null == neLineStrList) {
                            neLineStrList = new ArrayList<TEMarineOcaeLineStruct>();
                        }

                        //将数据放入Map中
                        neLineStrList.add(lineStruct);
                        dbNeLineStrMap.put(neID1, neLineStrList);
                    }
                }

                //获取单板查询结果，并将信息存在corba缓存中
                bus = allData.getBussinessParams();
                if (bus != null) {
                    RowParams[] rows = bus.getRowParams();

                    for (RowParams row : rows) {
                        getRowData(row, neID1);
                    }
                }
            }
        }

        // The order matters: refills must run before changeMarineData so the refilled lines are
        // regrouped, and regrouping must run before fillMarineLineMO, which saves from
        // neLineStrMap.
        fillDeviceMOwithDBMO(); //单板数据没有查询到用数据库数据替换
        //合并数据表数据
        changeMarineData();
        //填充舰载ocae线路信息
        fillMarineLineMO();
    }

    //对于单板数据没有查到，数据库里面只保存了线路信息情况的处理
    private void fillDeviceMOwithDBMO() {
        // Only qualifying errors are refilled. The NE ID is the text before the first "-" in the
        // error object, so "1234-0-5" yields NE 1234; a value that is not a number throws, and the
        // exception is logged for that error only.
        for (TEMarineLineError marineLineErr : errorDetialList) {
            try {
                if (needFillWithDB(marineLineErr)) {
                    Object errObj = marineLineErr.getErrObject();
                    // The error's command ID is passed on as cmdCode; setMarineLineInfoFromDB
                    // copies the OPU and WSS slots only when it equals 41581.
                    int comCode = marineLineErr.getCmdID();
                    String[] errList = errObj.toString().split("-");
                    Integer errNE = new Integer(errList[0]);
                    if (null != dbNeLineStrMap.get(errNE)) {
                        // Removing the map entry below does not stop this loop, which already
                        // holds the list, so every stored line of the NE is refilled; a later
                        // qualifying error for the same NE then finds no entry and adds no
                        // duplicates.
                        for (TEMarineOcaeLineStruct dbLine : dbNeLineStrMap.get(errNE)) {
                            if (null != dbLine) {
                                //设置线路信息
                                setMarineLineInfoFromDB(dbLine, errNE, comCode);
                                //单板数据没有查到，用数据库数据填充后，将Map值清空
                                dbNeLineStrMap.remove(errNE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("fillDeviceMOwithDBMO fail!", e);
            }
        }
    }

    //判断是否需要用数据库的数据填充
    private boolean needFillWithDB(TEMarineLineError marineLineErr) {

        // Both tests must pass: the command ID must be 40780 or 30440 and the value 2, 70 or
        // 37126. For example, cmd 30440 with value 70 qualifies, while cmd 30440 with value 5 does
        // not; entries made by setErrorDetail have cmd 0 and so never qualify.
        int errV = marineLineErr.getErrValue();
        int comCode = marineLineErr.getCmdID();
        //单板没有数据,从数据库中获取
        if (40780 != comCode
            && 30440 != comCode) {
            return false;
        }

        if (errV != 2 && errV != 70
            && errV != 37126) {
            return false;
        }

        return true;
    }

    //填充线路信息
    private void fillMarineLineMO() {
        if (null == neLineStrMap) {
            return;
        }

        Iterator<Map.Entry<Integer, List<TEMarineOcaeLineStruct>>> itMap =
            neLineStrMap.entrySet().iterator();
        Map.Entry<Integer, List<TEMarineOcaeLineStruct>> entry = null;
        List<TEMarineOcaeLineStruct> neLineStrList = null;
        Set<TEOCAELineInfoPO> infoList = null;
        Set<TEOCAELineDevicePO> eqpList = null;
        Set<TEOCAEWavelengthInfoPO> waveList = null;
        List<TEMarineOcaeLineStruct.OcaeInfoStruct> infoStrList = null;
        List<TEMarineOcaeLineStruct.EqptStruct> eqptStrList = null;
        List<TEMarineOcaeLineStruct.waveInfoStruct> waveStrList = null;
        TEOCAELinePO ocaeLine = null;
        int len = neLineStrMap.size();
        // The counted loop pairs each next() call with one map entry; the map is not changed while
        // it runs.
        for (int i = 0; i < len; i++) {
            //获取一个NE的ocae线路
            entry = itMap.next();
            int neID = entry.getKey().intValue();
            neLineStrList = entry.getValue();

            //将单个网元的线路放入PO中
            for (TEMarineOcaeLineStruct lineObj : neLineStrList) {
                // The check is per line but depends only on the entry's NE ID, so every line filed
                // under NE 0 is left unsaved.
                if (NO_NEID == neID) {
                    continue;
                }

                //对数据表进行赋值
                ocaeLine = new TEOCAELinePO();
                ocaeLine.setNeID(neID);
                ocaeLine.setLineID(lineObj.getLineID());
                ocaeLine.setParentNeID(lineObj.getParentNeID());
                ocaeLine.setParentLineID(lineObj.getParentLineID());
                ocaeLine.setOPU1Slot(lineObj.getOpu1Slot());
                ocaeLine.setOPU1Port(lineObj.getOpu1Port());
                ocaeLine.setOPU2Slot(lineObj.getOpu2Slot());
                ocaeLine.setOPU2Port(lineObj.getOpu2Port());
                ocaeLine.setWSSSlot(lineObj.getWssSlot());
                ocaeLine.setWSSPort(lineObj.getWssPort());
                ocaeLine.setLMISlot(lineObj.getLmiSlot());
                ocaeLine.setLMIPort(lineObj.getLmiPort());
                ocaeLine.setOppositeNEID(lineObj.getOpNeID());
                ocaeLine.setOppositeLMISlot(lineObj.getOpLmiSlot());
                // The opposite LMI port is always stored as 2, matching the fixed port set by both
                // struct builders.
                ocaeLine.setOppositeLMIPort(2L);
                ocaeLine.setEqptNum(lineObj.getEqptNum());
                ocaeLine.setDirection(lineObj.getDirection());
                ocaeLine.setRemark(lineObj.getRemark());
                //获取设备信息
                eqptStrList = lineObj.getEqptStrList();
                if (eqptStrList != null) {
                    eqpList = getEqptList(eqptStrList);
                    ocaeLine.setDeviceList(eqpList);
                }
                //获取线路信息
                infoStrList = lineObj.getInfoStrList();
                if (infoStrList != null) {
                    infoList = getLineInfoList(infoStrList);
                    ocaeLine.setLineInfoList(infoList);
                }

                //获取波长信息
                waveStrList = lineObj.getWaveInfoStrList();
                if (waveStrList != null) {
                    waveList = getWaveInfoList(waveStrList);
                    ocaeLine.setWavelengthInfoList(waveList);
                }

                //存储数据库
                TEDaoOperationResult dbresult = null;
                try {
                    // The save is scoped by this NE's ID, the same scope that queryMarineLine
                    // deleted earlier.
                    dbresult = TECommonDaoService.create(new int[] {neID}, ocaeLine);
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
                }

                // A create call that threw skips only this line. A non-zero result is only logged
                // and saving continues.
                if (dbresult == null) {
                    continue;
                }

                if (dbresult.getResult() != 0) {
                    TELogFactory.getNormalLogger().error("save data fail!");
                }
            }

        }
    }

    /**
     * 填充Eqpt
     * @param eqptStrList
     * @return
     */
    private Set<TEOCAELineDevicePO> getEqptList(List<TEMarineOcaeLineStruct.EqptStruct> eqptStrList) {
        // Each equipment struct becomes one device PO; the name is used as both device name and
        // remark, and the FP name text is turned into a number by TEMarineOcaeUtil.
        Set<TEOCAELineDevicePO> eqptSet = new HashSet<TEOCAELineDevicePO>();
        TEOCAELineDevicePO eqptPO1 = null;
        for (TEMarineOcaeLineStruct.EqptStruct eqptObj : eqptStrList) {
            eqptPO1 = new TEOCAELineDevicePO();
            eqptPO1.setDeviceID(eqptObj.getEqptID());
            eqptPO1.setDeviceName(eqptObj.getEqptName());
            eqptPO1.setRemark(eqptObj.getEqptName());
            eqptPO1.setDeviceType(eqptObj.getEqptType());
            eqptPO1.setFPName(TEMarineOcaeUtil.coverFPNameToInt(eqptObj.getFPName()));

            eqptSet.add(eqptPO1);
        }
        return eqptSet;
    }

    /**
     * 填充LineInfo
     * @param infoStrList
     * @return
     */
    private Set<TEOCAELineInfoPO> getLineInfoList(List<TEMarineOcaeLineStruct.OcaeInfoStruct> infoStrList) {
        // Each line-info struct is copied field for field into a new PO for the line's info set.
        Set<TEOCAELineInfoPO> infoSet = new HashSet<TEOCAELineInfoPO>();
        TEOCAELineInfoPO infoPO1 = null;
        for (TEMarineOcaeLineStruct.OcaeInfoStruct infoObj : infoStrList) {
            infoPO1 = new TEOCAELineInfoPO();
            infoPO1.setNeID(infoObj.getNeID());
            infoPO1.setLineID(infoObj.getLineID());
            infoPO1.setDirection(infoObj.getDirection());
            infoPO1.setIsDR(infoObj.getIsDR());
            infoPO1.setLineStatus(infoObj.getLineStatus());
            infoPO1.setRemark(infoObj.getRemark());

            infoSet.add(infoPO1);
        }
        return infoSet;
    }

    /**
     * 填充波长信息
     * @param waveStrList
     * @return
     */
    private Set<TEOCAEWavelengthInfoPO> getWaveInfoList(List<TEMarineOcaeLineStruct.waveInfoStruct> waveStrList) {
        // Each wavelength struct becomes one PO holding both its source and sink slot, port, band
        // and wavelength.
        Set<TEOCAEWavelengthInfoPO> waveSet = new HashSet<TEOCAEWavelengthInfoPO>();
        TEOCAEWavelengthInfoPO wavePO1 = null;
        for (TEMarineOcaeLineStruct.waveInfoStruct waveObj : waveStrList) {
            wavePO1 = new TEOCAEWavelengthInfoPO();
            wavePO1.setNeID(waveObj.getNeID());
            wavePO1.setLineID(waveObj.getLineID());
            wavePO1.setDirection(waveObj.getDirection());
            wavePO1.setSrcSlot(waveObj.getSrcSlot());
            wavePO1.setSrcPort(waveObj.getSrcPort());
            wavePO1.setSrcBand(waveObj.getSrcBand());
            wavePO1.setSrcWavelength(waveObj.getSrcWavelength());
            wavePO1.setSinSlot(waveObj.getSinSlot());
            wavePO1.setSinPort(waveObj.getSinPort());
            wavePO1.setSinBand(waveObj.getSinBand());
            wavePO1.setSinWavelength(waveObj.getSinWavelength());
            wavePO1.setRemark(waveObj.getRemark());

            waveSet.add(wavePO1);
        }
        return waveSet;
    }

    /**
     * 获取单板的线路信息
     * @param rowParams1
     */
    private void getRowData(RowParams rowParams1, int neId) {

        // Rows without a cmdCode are ignored; of those that have one, only 41581 is handled, and
        // every other code is dropped by the default case.
        Param param = rowParams1.getParam("cmdCode");
        if (null == param) {
            return;
        }

        int cmdCode = Integer.parseInt(rowParams1.getParam("cmdCode").getValue());

        switch (cmdCode) {
            //一般ocae线路配置
            case 41581:
                setMarineLineInfo(rowParams1, neId, cmdCode);
                break;

            default:
                break;
        }
    }

    //用于检测BU单板的属性（只校验单板名和类型，不校验radio）
    private void checkEqptNameAndType(AsnQueryOcaeLineStrList asnLineStrList) {
        // Walks every equipment entry of every line and checks all types except 3 against the
        // known BU set; one pair object is reused for each check.
        if (asnLineStrList == null || asnLineStrList.isEmpty()) {
            return;
        }

        Set<TEMarineBUAndTypePair> buAndTypeSet = TEMarineBUUtil.getBUAndTypeList();

        TEMarineBUAndTypePair buTypePair = new TEMarineBUAndTypePair();
        int len = asnLineStrList.size();
        for (int i = 0; i < len; i++) {
            AsnQueryOcaeLineStr asnLine = (AsnQueryOcaeLineStr) asnLineStrList.get(i);
            AsnOcaeEqptStructList asnEqptList = asnLine.eqptStrLst;
            if (!asnEqptList.isEmpty()) {
                AsnOcaeEqptStruct asnEqpt;
                int eqptNum = asnEqptList.size();
                for (int j = 0; j < eqptNum; j++) {
                    asnEqpt = (AsnOcaeEqptStruct) asnEqptList.get(j);
                    buTypePair.setBuName(new String(asnEqpt.eqptName));
                    buTypePair.setBuType(asnEqpt.eqptType.intValue());
                    //类型为3的单板不校验
                    if (buTypePair.getBuType() != 3) {
                        checkBUNameAndType(buTypePair, buAndTypeSet, asnLine);
                    }
                }
            }
        }

    }

    //用于检测BU单板的移动范围
    private void checkBUNameAndType(TEMarineBUAndTypePair buTypePair,
        Set<TEMarineBUAndTypePair> buAndTypeSet, AsnQueryOcaeLineStr asnLine) {
        int errorCode = 0;
        if (buAndTypeSet.contains(buTypePair)) {
            for (TEMarineBUAndTypePair tmpBu : buAndTypeSet) {
                // The code depends on the set entry being visited: the same name with a different
                // type gives 1090615173, otherwise a BU type other than 6 gives 1090615228, and
                // type 6 gives 1090615639.
                if (tmpBu.getBuName().equals(buTypePair.getBuName())
                    && tmpBu.getBuType() != buTypePair.getBuType()) {
                    errorCode = 1090615173;
                } else if (buTypePair.getBuType() != 6) {
                    errorCode = 1090615228;
                } else {
                    errorCode = 1090615639;
                }
                if (0 != errorCode) {
                    TEMarineLineError errorObj = new TEMarineLineError();
                    errorObj.setCmdID(30445);
                    errorObj.setErrValue(errorCode);
                    String errorObjStr =
                        -1 == asnLine.srcLineStr.neID.intValue() ? "0-" : (asnLine.srcLineStr.neID
                            .toString() + "-");
                    errorObjStr +=
                        -1 == asnLine.snkLineStr.neID.intValue() ? "0-" : (asnLine.snkLineStr.neID
                            .toString() + "-");
                    errorObjStr +=
                        0 == asnLine.srcLineStr.lineID
                            .intValue() ? asnLine.snkLineStr.lineID.intValue() : asnLine.srcLineStr.lineID
                            .intValue();
                    errorObjStr = errorObjStr + "-" + buTypePair.getBuName();
                    errorObj.setErrObject(errorObjStr);
                    errorDetialList.add(errorObj);
                }
            }
        }
    }

    /**
     * 保存corba结果
     * @param row
     */
    protected void setMarineLineInfo(RowParams row, int neId, int cmdCode) {
        //查询单板SubFunc上数据处理
        TEMarineOcaeLineStruct lineStruct = new TEMarineOcaeLineStruct();

        // Every named field is read from the board row and parsed as an integer; the line ID
        // parsed here is used as the cache key and in the pairing key.
        lineStruct.setLineID(Integer.parseInt(row.getParam("lineID").getValue()));
        int lineID = lineStruct.getLineID();

        lineStruct.setNeID(neId);

        lineStruct.setLmiSlot(Integer.parseInt(row.getParam("lmiSlot").getValue()));
        // The LMI port is not taken from the row; it is always 2.
        lineStruct.setLmiPort(2L);

        //逻辑还是物理NE ID的转换
        int phyNeID = Integer.parseInt(row.getParam("opNeID").getValue());
        // The board reports the opposite NE by physical ID, which is mapped to its logical ID; 0
        // stays 0 without a lookup, so lines with no opposite NE keep 0 in their key.
        int logicNeID = 0 == phyNeID ? 0 : TENECommMgr.getInstance().getLogicNEID(phyNeID);
        lineStruct.setOpNeID(logicNeID);
        lineStruct.setOpLmiSlot(Integer.parseInt(row.getParam("opLmiSlot").getValue()));
        lineStruct.setDirection(Integer.parseInt(row.getParam("lineDirection").getValue()));
        int direction = lineStruct.getDirection();

        // For command 41581 the LMI slot is re-encoded and the OPU1, OPU2 and WSS slots are read,
        // with all three ports set to 0; for example, LMI slot 513 becomes 131073.
        if (41581 == cmdCode) {//设置单板OPU1线路信息
            //对于一般ocae线路需要将线路信息存到缓存中
            lineStruct.setLmiSlot(convert2SubrackSlotID(lineStruct.getLmiSlot()));
            lineStruct.setOpu1Slot(Integer.parseInt(row.getParam("opu1Slot").getValue()));
            lineStruct.setOpu1Port(0L);
            lineStruct.setOpu2Slot(Integer.parseInt(row.getParam("opu2Slot").getValue()));
            lineStruct.setOpu2Port(0L);
            lineStruct.setWssSlot(Integer.parseInt(row.getParam("wssSlot").getValue()));
            lineStruct.setWssPort(0L);
        }
        lineStruct.setLineState(Integer.parseInt(row.getParam("lineState").getValue()));
        lineStruct.setRemark(row.getParam("lineRemark").getValue());
        lineStruct.setDRValue(Integer.parseInt(row.getParam("isDR").getValue()));

        //设置eqptList,判断查询数据库里的设备信息,有的话就从单板上对应更新，如果没有，则不更新
        if (null != dbNeLineStrMap.get(neId)) {
            for (TEMarineOcaeLineStruct dbLine : dbNeLineStrMap.get(neId)) {
                if (null != dbLine && lineID == dbLine.getLineID()) {
                    lineStruct.setEqptNum(dbLine.getEqptNum());
                    lineStruct.setEqptStrList(dbLine.getEqptStrList());
                }
            }
        }

        //对于一般ocae线路需要将线路信息存到缓存中
        oneNELineStrMap.put(lineID, lineStruct);

        //设置Map的key值
        String lineKey = null;
        if (1 == direction) {//对于双向线路，方向都设为源方向
            // The key joins the source NE, the opposite NE and the line ID with "_". A source row
            // here and its sink row from the opposite NE build the same key, so both land in one
            // TEQueryOcaeLineData.
            lineKey = String.valueOf(neId) + "_" + String.valueOf(logicNeID) + "_" + String.valueOf(lineID);
        } else {//如果是宿方向，需要交换邻居，因为每个单板都知道会有与其成对的线路
            lineKey = String.valueOf(logicNeID) + "_" + String.valueOf(neId) + "_" + String.valueOf(lineID);
        }

        //设置线路信息
        TEQueryOcaeLineData marineLine = marineLineStrMap.get(lineKey);
        // The entry is created on first use; a second row with the same key and direction replaces
        // the earlier struct on that side.
        if (null == marineLine) {
            marineLine = new TEQueryOcaeLineData();
        }
        if (1 == direction) {
            marineLine.setLineStrSrc(lineStruct);
        } else {
            marineLine.setLineStrSnk(lineStruct);
        }

        marineLineStrMap.put(lineKey, marineLine);
    }

    protected void setLineEqptNum(RowParams row, int neid) {
        // Updates the count both in this NE's cache and in the paired entry found through
        // getMarineLineStruct; the cached struct is read without a null check.
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineOcaeLineStruct neLine = oneNELineStrMap.get(lineID);
        TEMarineOcaeLineStruct lineStr = getMarineLineStruct(row, neid);
        if (null != lineStr) {
            lineStr.setEqptNum(Integer.parseInt(row.getParam("eqptNum").getValue()));
            neLine.setEqptNum(lineStr.getEqptNum());
        }
    }

    /**
     * 获取marine线路
     * @param row
     * @param neid
     * @return
     */
    protected TEMarineOcaeLineStruct getMarineLineStruct(RowParams row, int neid) {
        // Rebuilds the pairing key the same way setMarineLineInfo does, using the cached direction
        // and opposite NE. It returns the source side for direction 1 and the sink side otherwise,
        // or null when the line is not cached or has no entry.
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineOcaeLineStruct neLine = oneNELineStrMap.get(lineID);
        if (null == neLine) {
            return null;
        }
        int direction = neLine.getDirection();
        int opNEID = (int) neLine.getOpNeID();

        String lineKey = null;
        if (1 == direction) {
            lineKey = String.valueOf(neid) + "_" + String.valueOf(opNEID) + "_" + String.valueOf(lineID);
        } else {
            lineKey = String.valueOf(opNEID) + "_" + String.valueOf(neid) + "_" + String.valueOf(lineID);
        }

        TEQueryOcaeLineData marineLine = marineLineStrMap.get(lineKey);
        TEMarineOcaeLineStruct lineStr = null;
        if (null != marineLine) {
            if (1 == direction) {
                lineStr = marineLine.getLineStrSrc();
            } else {
                lineStr = marineLine.getLineStrSnk();
            }
        }
        return lineStr;
    }

    /**
     * 合并数据表数据
     * 
     */
    protected void changeMarineData() {
        Iterator<Map.Entry<String, TEQueryOcaeLineData>> itMap =
            marineLineStrMap.entrySet().iterator();
        Map.Entry<String, TEQueryOcaeLineData> entry;
        TEQueryOcaeLineData marineLine = null;
        // With no entries, neLineStrMap stays empty and fillMarineLineMO saves nothing.
        if (marineLineStrMap.isEmpty()) {
            return;
        }

        int len = marineLineStrMap.size();

        for (int i = 0; i < len; i++) {
            entry = itMap.next();
            marineLine = entry.getValue();

            // Each side is filed under its own NE ID, so a fully paired entry puts the source
            // struct under the source NE and the sink struct under the sink NE.
            if (null != marineLine.getLineStrSrc()) {
                addneLineStrList(marineLine.getLineStrSrc());
            }
            if (null != marineLine.getLineStrSnk()) {
                addneLineStrList(marineLine.getLineStrSnk());
            }
        }
    }

    /**
     * 生成nelistStrMap的key-value对值
     * @param lineStr
     */
    private void addneLineStrList(TEMarineOcaeLineStruct lineStr) {
        List<TEMarineOcaeLineStruct> neLineStrList = null;
        // The struct's NE ID is narrowed to int for the key; the list is created on first use and
        // re-put each time.
        int neID = (int) lineStr.getNeID();
        neLineStrList = neLineStrMap.get(neID);
        if (null == neLineStrList) {
            neLineStrList = new ArrayList<TEMarineOcaeLineStruct>();
        }

        //将数据放入Map中
        neLineStrList.add(lineStr);
        neLineStrMap.put(neID, neLineStrList);
    }

    /**
     * 将corba拿到结果转换中asn1错误信息
     * @param neid
     * @param allData
     */
    protected int getErrorDetial(int neid, Datainterface allData, int err) {
        // Codes 1, 2 and 1090650126 are expanded into detail entries through setOPErrorCode and
        // count as handled (return 0). Any other code is returned unchanged and nothing is
        // recorded here.
        if (2 == err || 1 == err || 1090650126 == err) {
            List<TEMarineLineError> errorDetailList =
                TEMarineOcaeLinePubFun.setOPErrorCode(neid, allData, err, false);
            errorDetialList.addAll(errorDetailList);
            return 0;
        } else {
            return err;
        }
    }

    /**
     * Rebuilds one line from a stored struct when the board gave no data. The stored opposite NE
     * is used as is, the LMI slot is not re-encoded, and line state, remark, DR flag and equipment
     * are not copied. The key is built as in setMarineLineInfo, so a refilled end can pair with
     * the other end read from its board.
     */
    protected void setMarineLineInfoFromDB(TEMarineOcaeLineStruct dbLineStruct, int neId,
        int cmdCode) {
        //查询单板上没有，需要从数据库获取线路信息
        TEMarineOcaeLineStruct lineStruct = new TEMarineOcaeLineStruct();

        lineStruct.setLineID(dbLineStruct.getLineID());
        int lineID = lineStruct.getLineID();

        lineStruct.setNeID(neId);

        lineStruct.setLmiSlot(dbLineStruct.getLmiSlot());
        lineStruct.setLmiPort(2L);

        lineStruct.setOpNeID(dbLineStruct.getOpNeID());
        // Held as long, but String.valueOf prints a long in the same digits as an int, so these
        // keys match those built from board rows.
        long logicNeID = lineStruct.getOpNeID();
        lineStruct.setOpLmiSlot(dbLineStruct.getOpLmiSlot());
        lineStruct.setDirection(dbLineStruct.getDirection());
        int direction = lineStruct.getDirection();

        // The OPU and WSS slots are copied only for command 41581, with all three ports set to 0;
        // for any other command they stay unset.
        if (41581 == cmdCode) {//设置单板OPU1线路信息
            //对于一般ocae线路需要将线路信息存到缓存中
            lineStruct.setOpu1Slot(dbLineStruct.getOpu1Slot());
            lineStruct.setOpu1Port(0L);
            lineStruct.setOpu2Slot(dbLineStruct.getOpu2Slot());
            lineStruct.setOpu2Port(0L);
            lineStruct.setWssSlot(dbLineStruct.getWssSlot());
            lineStruct.setWssPort(0L);
        }

        //对于一般ocae线路需要将线路信息存到缓存中
        oneNELineStrMap.put(lineID, lineStruct);

        //设置Map的key值
        String lineKey = null;

        if (1 == direction) {//对于双向线路，方向都设为源方向
            lineKey = String.valueOf(neId) + "_" + String.valueOf(logicNeID) + "_" + String.valueOf(lineID);
        } else {//如果是宿方向，需要交换邻居，因为每个单板都知道会有与其成对的线路
            lineKey = String.valueOf(logicNeID) + "_" + String.valueOf(neId) + "_" + String.valueOf(lineID);
        }

        //设置线路信息
        TEQueryOcaeLineData marineLine = marineLineStrMap.get(lineKey);
        if (null == marineLine) {
            marineLine = new TEQueryOcaeLineData();
        }
        if (1 == direction) {
            marineLine.setLineStrSrc(lineStruct);
        } else {
            marineLine.setLineStrSnk(lineStruct);
        }

        marineLineStrMap.put(lineKey, marineLine);

    }

    //将子架号编码在256倍位上的槽位号转换为编码在0x10000倍位上的槽位号
    private static long convert2SubrackSlotID(Long oldSlotID) {
        // Integer division gives the subrack. For example, 513 gives subrack 2 and slot 1, which
        // becomes 2 * 65536 + 1 = 131073, while any value below 256 is returned unchanged.
        int subrackID = oldSlotID.intValue() / QX_SUBRACK;
        if (0 == subrackID) {
            return oldSlotID;
        } else {
            int slotID = oldSlotID.intValue() - subrackID * QX_SUBRACK;
            Integer newSlotID = subrackID * 0x10000 + slotID;
            return newSlotID.longValue();
        }
    }

    protected void setErrorDetail(int neid, int err) {
        // Marks an NE whose board error was not handled: cmd ID 0, the bare NE ID as object and
        // the raw code as value, so needFillWithDB never refills it and it reaches the response as
        // one detail entry.
        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(0);
        errInfo.setErrObject(String.valueOf(neid));
        errInfo.setErrValue(err);
        errorDetialList.add(errInfo);
    }
}
