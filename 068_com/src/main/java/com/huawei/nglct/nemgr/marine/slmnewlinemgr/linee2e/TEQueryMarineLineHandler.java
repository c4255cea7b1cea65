/*
 * Answers a marine line query. For each requested network element it reads line data from the
 * device through a sub-function, then reads and deletes that element's stored TESLMLinePO rows. It
 * parses the device rows into line structures, applies stored lines where station-info reads
 * failed, runs changeMarineData, and writes the resulting lines back to the database.
 * handleRequest drives this, converts marineLineStrMap into the ASN response, checks each device's
 * BU name and type, and reports every collected error. userID, errorDetialList and the line maps
 * are inherited fields shared by all these steps. info must be set before the query runs, because
 * its sender IP goes into each device call.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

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
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStructList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryLineStr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryLineStrList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryMarineLineReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryMarineLineRsp;
import com.huawei.nglct.nemgr.marine.bumanagement.TEBUQueryResourceLineBean;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineBUAndTypePair;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.QueryMarineNewLineBean;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineSpanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * State from one handleRequest call is kept in fields of this instance and its parent, and the
 * methods below exchange results only through those fields.
 */
public class TEQueryMarineLineHandler extends TEBUQueryResourceLineBean
{
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Message header of the current request, set by handleRequest; queryMarineLine reads its
     * sender process IP for each device call, so it is null until handleRequest has run.
     */
    private TETaskInfo info = null;

    /**
     * 业务处理入口
     * @param req 请求消息
     * @param rsp 响应消息
     * @param tm 任务管理
     * @param info 消息头
     * @return int 消息处理结果
     */
    public int handleRequest(AsnQueryMarineLineReq req, AsnQueryMarineLineRsp rsp,
                             TaskMgr tm, TETaskInfo info)
    {
        // Stored before the query starts because queryMarineLine, reached through
        // queryAllMarineLine, reads the sender IP from it.
        this.info = info;
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        AsnQueryMarineLineReq cReq = (AsnQueryMarineLineReq) req;
        AsnQueryMarineLineRsp cRsp = (AsnQueryMarineLineRsp) rsp;
        // 获取用户名
        userID = String.valueOf(cReq.userID);

        // Fills marineLineStrMap and errorDetialList as side effects; the response below is built
        // only from that shared state.
        queryAllMarineLine(cReq);
        AsnQueryLineStrList asnLineStrList = cRsp.queryLineStrList;
        // The iterator is advanced exactly size() times in the loop, taking one entry per line in
        // the map's iteration order.
        Iterator<Map.Entry<String, TEQueryLineData>> itMap = marineLineStrMap.entrySet().iterator();
        TEQueryLineData lineStr = null;
        AsnQueryLineStr lineStrInfo = null;
        if (!marineLineStrMap.isEmpty())
        {
            // 遍历marineLineStrMap,封装返回结果
            int len = marineLineStrMap.size();
            for (int i = 0; i < len; i++)
            {
                Map.Entry<String, TEQueryLineData> entry = itMap.next();
                // 维度线路
                lineStr = entry.getValue();
                // The converter also receives errorDetialList, so conversion can add errors that
                // are reported at the end of this method.
                lineStrInfo = TEMarineLinePubFun.mgrLine2AsnLine(lineStr,
                              errorDetialList);
                asnLineStrList.add(lineStrInfo);
            }
            // 检查设备名字和类型
            checkEqptNameAndType(asnLineStrList);
        }
        // 返回结果,成功失败
        rsp.result.isSuccess = true;
        // Success is set first and overwritten below if any error was collected, including BU
        // errors just added by checkEqptNameAndType; the lines found are returned either way.
        rsp.result.retCode = BigInteger.valueOf(0);
        // 返回错误明细
        AsnDetailErrList asnErrList = rsp.detailRet;
        AsnDetailErr asnErr = null;
        if ((null != errorDetialList) && (!errorDetialList.isEmpty()))
        {
            for (TEMarineLineError errObj : errorDetialList)
            {
                // One detail entry per collected error, carrying its command ID, its object string
                // as bytes in the platform default charset, and its own error value.
                asnErr = new AsnDetailErr();
                asnErr.cmdID = BigInteger.valueOf(errObj.getCmdID());
                asnErr.object = errObj.getErrObject().getBytes();
                asnErr.result.isSuccess = false;
                asnErr.result.retCode = BigInteger.valueOf(errObj.getErrValue());
                asnErrList.add(asnErr);
            }
            // Any detail error turns the overall result into failure with one fixed code, whatever
            // the individual error values were.
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1090650126L);
        }
        // The return value is 0 on every path; the outcome is carried only in rsp.
        return 0;
    }

    /**
     * 查询网元下所有光放段，即链路
     * @param cReq 请求消息
     */
    private void queryAllMarineLine(AsnQueryMarineLineReq cReq)
    {
        // 定位站的网元
        int neID = cReq.neList.get(0);
        TIntArrayList neList = null;
        // Only the first ID is tested: a leading 0 selects every element from
        // TEMarineLinePubFun.getNeList and ignores the rest of the request list; otherwise every
        // requested ID is copied in order, e.g. [7, 9] yields 7 then 9.
        if (0 == neID)
        {
            // 所有光放站NE
            neList = TEMarineLinePubFun.getNeList();
        }
        else
        {
            neList = new TIntArrayList();
            int len = cReq.neList.size();
            for (int i = 0; i < len; i++)
            {
                neList.add(cReq.neList.get(i));
            }
        }
        queryMarineLine(neList);
    }

    /**
     * 查询网元下所有光放段，即链路
     * @param neList 网元列表
     */
    private void queryMarineLine(TIntArrayList neList)
    {
        // A null list returns before the post-processing steps, so nothing is filled from the
        // database, merged or saved.
        if (null == neList)
        {
            return;
        }
        int errCode = 0;
        int len = neList.size();
        for (int i = 0; i < len; i++)
        {
            // Per-element scratch map in the parent, emptied before each element's rows are
            // parsed.
            oneNELineStrMap.clear();
            int neID1 = neList.get(i);

            // Builds a single-row request holding the element ID, lineID 0 for all dimensions and
            // isLogFlag 0 to suppress logging.
            Datainterface din = new Datainterface();
            BussinessParams bus = new BussinessParams();
            din.setBussinessParams(bus);
            RowParams rp = new RowParams();
            bus.addRowParams(rp);
            Param p = null;
            p = new Param("neid", String.valueOf(neID1));
            rp.addParam(p);
            p = new Param("lineID", String.valueOf(0));// 0表示全部维度
            rp.addParam(p);
            p = new Param("isLogFlag", String.valueOf(0));// 0表示不打印日志
            rp.addParam(p);
            Datainterface allData = null;
            // The sub-function ID is the same for every element; it is looked up per element
            // because getSubFunc takes the element ID.
            int sfid = 2179382;
            SubFunc subFunc = null;
            try
            {
                subFunc = TECreateObjectFactory.getSubFunc(neID1, sfid);
            }
            catch (Exception e1)
            {
                // On failure subFunc stays null and is still passed to performBussinessProcess
                // below.
                TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e1);
            }
            QueryMarineNewLineBean bean = new QueryMarineNewLineBean();
            // Runs the device query, passing the request sender's IP converted to text.
            allData = bean.performBussinessProcess(neID1, subFunc, din, null, userID,
                                                   TopoUtility.ipToString(info.getMsgHead().senderProcIP));
            // The error code arrives as text in the returned Datainterface; a non-numeric value
            // throws NumberFormatException out of this method.
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err)
            {
                // getErrorDetial decides whether a non-zero device code stops this element; when
                // it returns 0 the element still goes on to the database step.
                errCode = getErrorDetial(neID1, allData, err);
                if (0 != errCode)
                {
                    // 如果设备下发失败，不从数据库中取数据
                    setErrorDetail(neID1, errCode);
                    // Skipping here means this element's stored rows are neither read nor deleted,
                    // so its previous records stay in the database and nothing for it is added to
                    // dbNeLineStrMap in this pass.
                    continue;
                }
            }
            // Criterion selecting every TESLMLinePO row with this NeID for deletion.
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
            neIDPair.setName("NeID");
            neIDPair.setValue(String.valueOf(neID1));
            criteria.add(neIDPair);
            // 从数据中将数据取出来
            TEDaoOperationResult dbresult = null;
            TEDaoOperationResult dbresult1 = null;
            List<Object> data = null;
            try
            {
                // Stored lines are read before they are deleted so their values stay available in
                // dbNeLineStrMap for the fallback step; if findAll throws, deleteByID is not
                // reached.
                dbresult1 = TECommonDaoService.findAll(new int[]
                {
                    neID1
                },
                                                       TESLMLinePO.class);
                dbresult = TECommonDaoService.deleteByID(new int[]
                {
                    neID1
                },
                                                         TESLMLinePO.class,
                                                         criteria);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            }
            // Without a delete result, for example after an exception in either call, the element
            // is skipped entirely, including parsing its device rows.
            if (null == dbresult)
            {
                continue;
            }
            // Non-zero delete or read results are only recorded through getErrorDetial; processing
            // of the element goes on.
            err = dbresult.getResult();
            if (0 != err)
            {
                getErrorDetial(neID1, allData, err);
            }
            if (null != dbresult1)
            {
                err = dbresult1.getResult();
            }
            if (0 != err)
            {
                getErrorDetial(neID1, allData, err);
            }
            if (null != dbresult1)
            {
                data = dbresult1.getData();
            }
            if ((null != data) && (!data.isEmpty()))
            {
                // 保存从数据库取出的 光放段数据
                for (Object dbLine : data)
                {
                    // Each stored row is converted and appended to the element's list in
                    // dbNeLineStrMap, the list being created on first use.
                    TEMarineLineStruct lineStruct = TEMarineLineStruct.convertPO((TESLMLinePO) dbLine);
                    List<TEMarineLineStruct> neLineStrList = null;
                    neLineStrList = dbNeLineStrMap.get(neID1);
                    if (null == neLineStrList)
                    {
                        neLineStrList = new ArrayList<TEMarineLineStruct>();
                    }
                    neLineStrList.add(lineStruct);
                    dbNeLineStrMap.put(neID1, neLineStrList);
                    if (lineStruct.isR3())
                    {// 保存扩频周期性测试的情况
                        dbNEPeriodTestMap.put(neID1 + "" + lineStruct.getLineID(), lineStruct);
                    }
                }
            }

            // 将数据解析出，存入维度对象MO中
            bus = allData.getBussinessParams();
            // Each returned row is dispatched by getRowData on its cmdCode into the line
            // structures for this element.
            if (bus != null)
            {
                RowParams[] rows = bus.getRowParams();
                for (RowParams row : rows)
                {
                    getRowData(row, neID1);
                }
            }
        }
        // 连接异常 就取数据库的数据缓存中的内容,如果连接没有异常取数据库上次的数据保存,结合错误列表 设备列表中对已经存储的数据进行更新
        fillDeviceMOwithDBMO();
        // 加工底层下发的数据 站间合并
        changeMarineData();
        // 将数据入库
        fillMarineLineMO();
    }

    /**
     * 下发底层网元的链路连接异常 则用数据库中的保存进行填充
     */
    private void fillDeviceMOwithDBMO()
    {
        // Walks every collected error; only errors accepted by needFillWithDB lead to stored lines
        // of that element being applied through setMarineLineInfoFromDB.
        int comCode = 0;
        Object errObj = null;
        for (TEMarineLineError marineLineErr : errorDetialList)
        {
            try
            {
                comCode = marineLineErr.getCmdID();
                if (!needFillWithDB(marineLineErr))
                {
                    continue;
                }
                errObj = marineLineErr.getErrObject();
                // 错误对象以网元ID开头，各段以-分隔
                String[] errList = errObj.toString().split("-");
                // The first dash-separated field of the error object is the element ID, e.g.
                // "15-0-2" gives 15; a non-numeric field throws and is caught below, skipping only
                // that error.
                Integer errNE = new Integer(errList[0]);
                // 数据库中已经存在相同站点间的并且直连的站 用数据库中的数据进行更新
                if (null != dbNeLineStrMap.get(errNE))
                {
                    for (TEMarineLineStruct dbLine : dbNeLineStrMap.get(errNE))
                    {
                        if (null != dbLine)
                        {
                            setMarineLineInfoFromDB(dbLine, errNE, comCode);
                            // Removing the entry means a later error for the same element finds
                            // nothing, so stored lines are applied once; the loop still iterates
                            // the list it already holds, so every line in it is applied.
                            dbNeLineStrMap.remove(errNE);
                        }
                    }
                }

            }
            catch (Exception e)
            {
                // An exception affects only the current error entry; the remaining errors are
                // still processed.
                TELogFactory.getNormalLogger().error("fillDeviceMOwithDBMO fail!", e);
            }
        }
    }

    /**
     * 判断是否需要进行数据库数据对 设备的数据填充
     * @param marineLineErr 错误明细
     * @return 是否需要用数据库数据填充
     */
    private boolean needFillWithDB(TEMarineLineError marineLineErr)
    {

        // Both conditions must hold: command 40780 or 30440, and error value 2, 70 or 37126; e.g.
        // command 30440 with value 70 returns true, while command 30445 returns false for any
        // value.
        int errV = marineLineErr.getErrValue();
        int comCode = marineLineErr.getCmdID();
        // 仅处理读取站点信息命令的通信异常
        if ((40780 != comCode) && (30440 != comCode))
        {
            return false;
        }
        if ((2 != errV) && (70 != errV)
            && (37126 != errV))
        {
            return false;
        }
        return true;
    }

    /**
     * 整合数据入库
     */
    private void fillMarineLineMO()
    {
        // neLineStrMap holds the lines produced by the earlier steps and is the only source
        // written back here.
        if (null == neLineStrMap)
        {
            return;
        }
        Iterator<Map.Entry<Integer, List<TEMarineLineStruct>>> itMap =
            neLineStrMap.entrySet().iterator();
        List<TEMarineLineStruct> neLineStrList = null;
        Set<TELineSpanPO> spanList = null;
        Set<TELineDevicePO> eqpList = null;
        List<TEMarineLineStruct.SpanStruct> spanStrList = null;
        List<TEMarineLineStruct.EqptStruct> eqptStrList = null;
        TESLMLinePO marineLine = null;
        // Every line becomes a new row; elements that reached the database step in queryMarineLine
        // had their old rows deleted there, so these rows replace them.
        int len = neLineStrMap.size();
        // 下发给底层网元的链路信息相都进行保存
        for (int i = 0; i < len; i++)
        {
            Map.Entry<Integer, List<TEMarineLineStruct>> entry = itMap.next();
            int neID = entry.getKey().intValue();
            neLineStrList = entry.getValue();
            for (TEMarineLineStruct lineObj : neLineStrList)
            {
                // Lines under element ID 0 are never saved; the test sits inside the inner loop,
                // so those lines are walked and skipped.
                if (0 == neID)
                {
                    continue;
                }
                // 保存到数据库
                marineLine = new TESLMLinePO();
                marineLine.setNeID(neID);
                marineLine.setLineID(lineObj.getLineID());
                marineLine.setLMUSlot(lineObj.getLmuSlot());
                // Port numbers are fixed here: LMU and PLU use 1, LMI, opposite LMI, LDU and RAU
                // use 2; only the slots come from the line.
                marineLine.setLMUPort(1L);
                marineLine.setLASSlot(lineObj.getLasSlot());
                marineLine.setLASPort(lineObj.getLasPort());
                marineLine.setLMISlot(lineObj.getLmiSlot());
                marineLine.setLMIPort(2L);
                marineLine.setOppositeNEID(lineObj.getOpNeID());
                marineLine.setOppositeLMISlot(lineObj.getOpLmiSlot());
                marineLine.setOppositeLMIPort(2L);
                marineLine.setProbeWaveBand(lineObj.getProbeWaveBand());
                marineLine.setProbeWaveLenth(lineObj.getProbeWaveIndex());
                marineLine.setCompensatoryWaveBand(lineObj.getLoadingWaveBand());
                marineLine.setCompensatoryWaveLenth(lineObj.getLoadingWaveIndex());
                // The R3 flag is stored inverted: a true isR3 is saved as 0 and false as 1.
                marineLine.setIsR3(lineObj.isR3() ? 0 : 1);
                marineLine.setPLUSlot(lineObj.getPluSlot());
                marineLine.setPLUPort(1L);
                marineLine.setLDUSlot(lineObj.getLduSlot());
                marineLine.setLDUPort(2L);
                marineLine.setRAUSlot(lineObj.getRauSlot());
                marineLine.setRAUPort(2L);
                marineLine.setCompensatoryWaveLenth2(lineObj.getLoadingWaveIndex2());
                marineLine.setCompensatoryWaveLenth3(lineObj.getLoadingWaveIndex3());
                marineLine.setCompensatoryWaveLenth4(lineObj.getLoadingWaveIndex4());
                marineLine.setDirection(lineObj.getDirection());
                // A null remark is stored as an empty string.
                marineLine.setRemark(null == lineObj.getRemark() ? "" : lineObj.getRemark());
                marineLine.setSpanNum(lineObj.getSpanNum());
                marineLine.setEqptNum(lineObj.getEqptNum());
                marineLine.setTestMode(lineObj.getTestMode());
                marineLine.setTestType(lineObj.getTestType());
                marineLine.setTestPeriod(lineObj.getTestPeriod());
                marineLine.setTestStartTime(lineObj.getTestStartTime());
                spanStrList = lineObj.getSpanStrList();
                // Span and device sets are attached only when the line carries those lists;
                // otherwise they are left unset on the PO.
                if (null != spanStrList)
                {
                    spanList = getSpanList(spanStrList);
                    marineLine.setSpanList(spanList);
                }
                eqptStrList = lineObj.getEqptStrList();
                if (null != eqptStrList)
                {
                    eqpList = getEqptList(eqptStrList);
                    marineLine.setDeviceList(eqpList);
                }
                TEDaoOperationResult dbresult = null;
                try
                {
                    // One create per line; the result is checked below.
                    dbresult = TECommonDaoService.create(new int[]
                    {
                        neID
                    }, marineLine);
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
                }
                if (null == dbresult)
                {
                    // A missing create result, for example after an exception, skips only this
                    // line. A non-zero result is only logged, and the loop goes
                    // on.
                    continue;
                }
                if (0 != dbresult.getResult())
                {
                    TELogFactory.getNormalLogger().error("save data fail!");
                }
            }
        }
    }

    /**
     * 将spanStrList转换为spanList
     * @param spanStrList 跨段信息
     * @return Set 返回跨段列表
     */
    private Set<TELineSpanPO> getSpanList(List<TEMarineLineStruct.SpanStruct> spanStrList)
    {
        // Copies each span's ID, fiber type, refractive index, length and attenuation into a new
        // PO; the HashSet keeps no order.
        Set<TELineSpanPO> spanSet = new HashSet<TELineSpanPO>();
        TELineSpanPO spanPO = null;
        for (TEMarineLineStruct.SpanStruct spanObj : spanStrList)
        {
            spanPO = new TELineSpanPO();
            spanPO.setSpanID(spanObj.getSpanID());
            spanPO.setFiberType(spanObj.getFiberType());
            spanPO.setRefractiveIndex(spanObj.getRefractiveIndex());
            spanPO.setFiberLenth(spanObj.getFiberLenth());
            spanPO.setAtteCoefficient(spanObj.getAtteCoefficient());
            spanSet.add(spanPO);
        }
        return spanSet;
    }

    /**
     * 将eqptStrList转换为eqptList
     * @param eqptStrList 设备信息
     * @return Set 返回设备列表
     */
    private Set<TELineDevicePO> getEqptList(List<TEMarineLineStruct.EqptStruct> eqptStrList)
    {
        // eqptName is stored in the remark field and eqptPos in distance; the HashSet keeps no
        // order.
        Set<TELineDevicePO> eqptSet = new HashSet<TELineDevicePO>();
        TELineDevicePO eqptPO = null;
        for (TEMarineLineStruct.EqptStruct eqptObj : eqptStrList)
        {
            eqptPO = new TELineDevicePO();
            eqptPO.setDeviceID(eqptObj.getEqptID());
            eqptPO.setSpanID(eqptObj.getEqptSpan());
            eqptPO.setDeviceType(eqptObj.getEqptType());
            eqptPO.setRemark(eqptObj.getEqptName());
            eqptPO.setDistance(eqptObj.getEqptPos());
            eqptSet.add(eqptPO);
        }
        return eqptSet;
    }

    /**
     * 解析行数据
     * @param rowParams 行数据
     * @param neid 网元ID
     */
    private void getRowData(RowParams rowParams, int neid)
    {
        // Rows without a cmdCode parameter are ignored, as are codes not listed in the switch.
        Param param = rowParams.getParam("cmdCode");
        if (null == param)
        {
            return;
        }
        int cmdCode = Integer.parseInt(rowParams.getParam("cmdCode").getValue());
        // 30449 and 40783 both set wavelengths, and 30440 and 40780 both set station info; the
        // code is passed on so the handler can tell each pair apart.
        switch (cmdCode)
        {
            case 30405:// 获取备注信息
                setLineMemo(rowParams, neid);
                break;
            case 30409:// 跨段数目
                setLineSpanNum(rowParams, neid);
                break;
            case 30411:// 获取光纤参数
                setLineFiberPara(rowParams, neid);
                break;
            case 30443:// 设备数目
                setLineEqptNum(rowParams, neid);
                break;
            case 30445:// 设备位置
                setLineEqptPos(rowParams, neid);
                break;
            case 30449:
            case 40783:// 获取波长
                setLineWaveLen(rowParams, neid, cmdCode);
                break;
            case 30440:
            case 40780:// 获取站点信息
                setMarineLineInfo(rowParams, neid, cmdCode);
                break;
            default:
                break;
        }
    }

    /**
     * 功能描述：获取波长信息
     * @param row 行数据
     * @param neid 网元ID
     * @param cmdCode 命令码
     */
    private void setLineWaveLen(RowParams row, int neid, int cmdCode)
    {
        // getMarineLineStruct locates the line for this row and element; if none is found the row
        // is dropped.
        TEMarineLineStruct lineStr = getMarineLineStruct(row, neid);
        if (null != lineStr)
        {
            // Every parameter read here must be present and numeric: a missing one gives
            // NullPointerException, a non-numeric one NumberFormatException.
            lineStr.setProbeWaveBand(Integer.parseInt(row.getParam("probeWaveBand").getValue()));
            lineStr.setProbeWaveIndex(Integer.parseInt(row.getParam("probeWaveIndex").getValue()));
            lineStr.setLoadingWaveBand(Integer.parseInt(row.getParam("loadingWaveBand").getValue()));
            lineStr.setLoadingWaveIndex(Integer.parseInt(row.getParam("loadingWaveIndex").getValue()));
            // Only 40783 carries the three extra loading wavelengths; for 30449 those fields keep
            // their previous values.
            if (cmdCode == 40783)
            {
                lineStr.setLoadingWaveIndex2(Integer.parseInt(row.getParam("loadingWaveIndex2").getValue()));
                lineStr.setLoadingWaveIndex3(Integer.parseInt(row.getParam("loadingWaveIndex3").getValue()));
                lineStr.setLoadingWaveIndex4(Integer.parseInt(row.getParam("loadingWaveIndex4").getValue()));
            }
        }
    }

    /**
     * 检查设备名字和设备信息
     * @param asnLineStrList 返回检查的线路信息
     */
    private void checkEqptNameAndType(AsnQueryLineStrList asnLineStrList)
    {
        if ((null == asnLineStrList) || (asnLineStrList.isEmpty()))
        {
            return;
        }
        // The set of valid BU name and type pairs is fetched once for the whole response.
        Set<TEMarineBUAndTypePair> buAndTypeSet = TEMarineBUUtil.getBUAndTypeList();
        // One pair object is reused and overwritten for each device; checkBUNameAndType only reads
        // it during the call, so reuse is enough.
        TEMarineBUAndTypePair buTypePair = new TEMarineBUAndTypePair();
        // 对所有跨段的每个设备的BU名字和BU类型进行检查
        int len = asnLineStrList.size();
        for (int i = 0; i < len; i++)
        {
            AsnQueryLineStr asnLine = (AsnQueryLineStr) asnLineStrList.get(i);
            AsnEqptStructList asnEqptList = asnLine.eqptStrLst;
            if (asnEqptList.isEmpty())
            {
                continue;
            }
            int eqptNum = asnEqptList.size();
            for (int j = 0; j < eqptNum; j++)
            {
                AsnEqptStruct asnEqpt = (AsnEqptStruct) asnEqptList.get(j);
                // The name bytes are decoded with the platform default charset.
                buTypePair.setBuName(new String(asnEqpt.eqptName));
                buTypePair.setBuType(asnEqpt.eqptType.intValue());
                // Devices of type 3 are not checked at all.
                if (3 == buTypePair.getBuType())
                {
                    continue;
                }
                checkBUNameAndType(buTypePair, buAndTypeSet, asnLine);
            }
        }
    }

    /**
     * 检查设备名字和设备类型是否合法，不合法时加入错误列表
     * @param buTypePair BU名字和类型
     * @param buAndTypeSet 合法的BU名字和类型
     * @param asnLine 所属线路
     */
    private void checkBUNameAndType(TEMarineBUAndTypePair buTypePair,
                                    Set<TEMarineBUAndTypePair> buAndTypeSet,
                                    AsnQueryLineStr asnLine)
    {
        // 0表示成功，非0为错误码
        int errorCode = 0;
        // 检查BU名字和类型是否合法
        if (buAndTypeSet.contains(buTypePair))
        {
            // Even when the exact pair is valid, the same name listed under another type is an
            // error, e.g. a device named X of type 1 fails if the set also holds X with type 2.
            for (TEMarineBUAndTypePair tmpBu : buAndTypeSet)
            {
                if (tmpBu.getBuName().equals(buTypePair.getBuName())
                    && (tmpBu.getBuType() != buTypePair.getBuType()))
                {
                    errorCode = 1090615173;
                }
            }

        }
        else
        {
            // A pair absent from the set gets one code for type 6 and another code for every other
            // type.
            if (buTypePair.getBuType() != 6)
            {
                errorCode = 1090615228;
            }
            else
            {
                errorCode = 1090615639;
            }
        }
        if (0 != errorCode)
        {
            TEMarineLineError errorObj = new TEMarineLineError();
            // Reported under command 30445, so needFillWithDB never selects these errors for the
            // fallback step.
            errorObj.setCmdID(30445);
            errorObj.setErrValue(errorCode);
            String errorObjStr = (-1 == asnLine.srcLineStr.neID.intValue()) ? "0-"
                    : asnLine.srcLineStr.neID.toString() + "-";
            errorObjStr = errorObjStr
                          + ((-1 == asnLine.snkLineStr.neID.intValue()) ? "0-"
                              : asnLine.snkLineStr.neID.toString() + "-");
            int lineID = (0 == asnLine.srcLineStr.lineID.intValue())
                             ? asnLine.snkLineStr.lineID.intValue()
                             : asnLine.srcLineStr.lineID.intValue();
            errorObjStr = errorObjStr + lineID + "-" + buTypePair.getBuName();
            errorObj.setErrObject(errorObjStr);
            // 加入错误列表
            errorDetialList.add(errorObj);
        }
    }

}
