/*
 * Uploads the marine line configuration of one NE into the database. upLoad runs
 * QueryMarineNewLineBean with lineID 0, deletes the TESLMLinePO records stored for the NE, and
 * then passes each result row to getRowData. The row handlers build TEMarineLineStruct entries in
 * oneNELineStrMap, keyed by line ID. A line's base row (setMarineLineInfo) must come before its
 * other rows, because the other handlers skip lines not yet in the map. Span and equipment counts
 * must also come before the span and equipment rows that convert IDs with them. fillMarineLineMO
 * then turns each entry into a TESLMLinePO with span and device sets and saves it.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr.wnemgrsvr;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.QueryMarineNewLineBean;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineStruct;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineStruct.EqptStruct;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineStruct.SpanStruct;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineSpanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>海缆线路配置数据上载处理</p>
 *
 */
public class TEMarineLineMgrUploadHandler implements TECIUpLoadHandler
{
    /**
     * Only upLoad sets this, and getItemName reads it, so getItemName must not be called before
     * upLoad.
     */
    protected TEDataCfgUploadPara pPara = null;
    /**
     * Lines under construction, keyed by line ID. The row handlers fill it and fillMarineLineMO
     * reads it.
     */
    protected Map<Integer, TEMarineLineStruct> oneNELineStrMap = new HashMap<Integer, TEMarineLineStruct>();
    /**
     * Zero serves as the query lineID, as "no opposite NE" in setMarineLineInfo, and as the neID
     * for which fillMarineLineMO saves nothing.
     */
    protected static final int NO_NEID = 0;
    /**
     * The NE being uploaded, taken from pPara in upLoad and used as the database key by
     * fillMarineLineMO.
     */
    protected int neID;

    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        if (null == pPara)
        {
            // A null parameter returns -1 before any state is changed.
            return -1;
        }

        this.pPara = pPara;

        TEDataCfgNEInfo neInfo = pPara.getTmpNEInfo();
        neID = neInfo.getNeID();
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        Param p = null;
        int neType = neInfo.getNeType();
        String neVersion = neInfo.getNeVersion();
        // The single request row carries the NE ID, lineID 0, the version padded by
        // convertToVersionStr, the domain NE type and isLogFlag 0.
        p = new Param("neid", String.valueOf(neID));
        rp.addParam(p);
        p = new Param("lineID", String.valueOf(NO_NEID));
        rp.addParam(p);
        p = new Param("version", convertToVersionStr(neVersion));
        rp.addParam(p);
        p = new Param("netype", String.valueOf(TEGetNEDomainVersion.getInstance().getNeType(neType)));
        rp.addParam(p);

        p = new Param("isLogFlag", "0");
        rp.addParam(p);

        Datainterface allData = null;
        // Same value that getItemID returns.
        int sfid = 2179382;
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFuncByVer(neID, sfid, neType, neVersion);
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().info("TEMarineLineMgrUploadHandler get subFunc fail!");
        }
        if (null == subFunc)
        {
            // If no sub-function exists for this NE type and version, or the lookup throws, the
            // upload is skipped and returns 0.
            return 0;
        }

        TENEMgrInterface neMgrBean = new QueryMarineNewLineBean();
        subFunc.setTransSupport(true);
        allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, "", "");
        // The query's error code decides what follows: only 0 goes on to the delete and save.
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());

        if (0 != err)
        {
            // Code 1 is returned as 1090588678, and any other nonzero code is returned unchanged;
            // nothing is deleted or saved in either case.
            err =
                    1 != err ? err
                            : 1090588678;
            return err;
        }

        // 从数据库删除上一次残留的数据
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        // 添加criteria条件
        TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
        neIDPair.setName("NeID");
        neIDPair.setValue(String.valueOf(neID));
        criteria.add(neIDPair);

        TEDaoOperationResult dbresult = null;
        try
        {
            // Records for this NeID are removed before saving, so a successful upload replaces the
            // NE's stored lines instead of adding to them.
            dbresult =
                    TECommonDaoService.deleteByID_NonLock(new int[]
                    { neID }, TESLMLinePO.class, criteria);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEMarineLineMgrUploadHandler delete data fail!",
                    e);
            err = 1090588678;
        }

        // When the delete throws, dbresult stays null and nothing is saved, and err is returned as
        // 1090588678.
        if (null != dbresult
                && 0 == (Integer
                        .parseInt(allData.getErrorMessage().getErrorcode())))
        {
            bus = allData.getBussinessParams();
            RowParams[] rows = bus.getRowParams();
            // Rows are handled in the order the query returned them. This order matters because
            // the later handlers look up lines that earlier rows added.
            for (RowParams row : rows)
            {
                getRowData(row, neID);
            }

            // err becomes the save result from fillMarineLineMO.
            err = fillMarineLineMO();
        }

        return err;
    }

    /**
     * 获取一行数据的具体处理
     * 
     * @param rowParams
     *            参数
     * @param neid
     *            网元ID
     */
    protected void getRowData(RowParams rowParams, int neid)
    {
        Param param = null;
        param = rowParams.getParam("cmdCode");
        // Rows without a cmdCode param are ignored.
        if (null == param)
        {
            return;
        }

        int cmdCode = Integer.parseInt(rowParams.getParam("cmdCode").getValue());

        // Each command code routes the row to one handler, and unknown codes are ignored. The
        // 0x76e8 row must come first for a line, because it creates the entry that the others
        // fill.
        switch (cmdCode)
        {
            case 0x000076c5:
                setLineMemo(rowParams, neid);
                break;
            case 0x000076c9:
                setLineSpanNum(rowParams, neid);
                break;
            case 0x000076cb:
                setLineFiberPara(rowParams, neid);
                break;
            case 0x000076e8:
                setMarineLineInfo(rowParams, neid);
                break;
            case 0x000076eb:
                setLineEqptNum(rowParams, neid);
                break;
            case 0x000076ed:
                setLineEqptPos(rowParams, neid);
                break;
            case 0x000076f1:
                setLineWaveLen(rowParams, neid);
                break;
            default:
                break;
        }
    }

    /**
     * <p>设置线路基本信息</p>
     * @param row 参数
     * @param neid 网元ID
     */
    private void setMarineLineInfo(RowParams row, int neid)
    {
        TEMarineLineStruct lineStruct = new TEMarineLineStruct();
        lineStruct.setLineID(Integer.parseInt(row.getParam("lineID").getValue()));
        int lineID = lineStruct.getLineID();
        lineStruct.setNeID(neid);
        lineStruct.setLmuSlot(Integer.parseInt(row.getParam("lmuSlot").getValue()));
        lineStruct.setLasSlot(Integer.parseInt(row.getParam("lasSlot").getValue()));
        lineStruct.setLasPort(Integer.parseInt(row.getParam("lasPort").getValue()));
        lineStruct.setLmiSlot(Integer.parseInt(row.getParam("lmiSlot").getValue()));
        int phyNeID = Integer.parseInt(row.getParam("opNeID").getValue());
        // The opposite NE arrives as a physical ID and is stored as its logical ID. Zero means no
        // opposite NE and is not converted.
        int logicNeID = NO_NEID == phyNeID ? NO_NEID : TENECommMgr.getInstance().getLogicNEID(phyNeID);
        lineStruct.setOpNeID(logicNeID);
        lineStruct.setOpLmiSlot(Integer.parseInt(row.getParam("opLmiSlot").getValue()));
        lineStruct.setDirection(Integer.parseInt(row.getParam("lineDirection").getValue()));
        // A second base row with the same lineID replaces the entry, dropping the spans, devices
        // and other values set on the earlier one.
        oneNELineStrMap.put(lineID, lineStruct);
    }

    /**
     * 设置加载光波长和检测光波长
     * 
     * @param row 参数
     * @param neid 网元ID
     */
    private void setLineWaveLen(RowParams row, int neid)
    {
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        // Rows for a line that has no base row yet are dropped; the same rule holds in every
        // handler below.
        if (null == neLine)
        {
            return;
        }

        // The probe and loading values are later written to the probe and compensatory wave fields
        // of the line record.
        neLine.setProbeWaveBand(Integer.parseInt(row.getParam("probeWaveBand").getValue()));
        neLine.setProbeWaveIndex(Integer.parseInt(row.getParam("probeWaveIndex").getValue()));
        neLine.setLoadingWaveBand(Integer.parseInt(row.getParam("loadingWaveBand").getValue()));
        neLine.setLoadingWaveIndex(Integer.parseInt(row.getParam("loadingWaveIndex").getValue()));
    }

    /**
     * 设置线路备注信息
     * 
     * @param row 参数
     * @param neid 网元ID
     */
    private void setLineMemo(RowParams row, int neid)
    {
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        if (null != neLine)
        {
            neLine.setRemark(row.getParam("lineRemark").getValue().trim());
        }
    }

    /**
     * 设置跨段数
     * 
     * @param row 参数
     * @param neid 网元ID
     */
    private void setLineSpanNum(RowParams row, int neid)
    {
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        if (null != neLine)
        {
            // This span count is later used by setLineFiberPara and setLineEqptPos to convert span
            // IDs.
            neLine.setSpanNum(Integer.parseInt(row.getParam("spanNum").getValue()));
        }
    }

    /**
     * 设置跨段信息
     * 
     * @param row 参数
     * @param neid 网元ID
     */
    private void setLineFiberPara(RowParams row, int neid)
    {
        List<SpanStruct> spanStrList = null;
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        if (null == neLine)
        {
            return;
        }
        // direction and spanNum come from rows already handled, so the span-count row must come
        // before the fiber rows of the line.
        int direction = neLine.getDirection();
        int spanNum = neLine.getSpanNum();
        spanStrList = neLine.getSpanStrList();
        if (null == spanStrList)
        {
            spanStrList = new ArrayList<SpanStruct>();
            neLine.setSpanStrList(spanStrList);
        }

        SpanStruct spanStruct = new SpanStruct();
        int spanID = Integer.parseInt(row.getParam("spanNo").getValue());
        // Direction 1 keeps the device's span number, and any other direction counts from the far
        // end. Example: spanNum 5 and spanNo 2 give span ID 5 - 2 + 1 = 4.
        if (1 == direction)
        {
            spanStruct.setSpanID(spanID);
        }
        else
        {
            spanStruct.setSpanID(spanNum - spanID + 1);
        }
        spanStruct.setFiberType(row.getParam("fiberType").getValue().trim());
        spanStruct.setrefractiveIndex(Integer.parseInt(row.getParam("refraction").getValue()));
        int fiberLenth = Integer.parseInt(row.getParam("fiberLenth").getValue());
        spanStruct.setFiberLenth(fiberLenth);

        // Each span row overwrites the line-level fiber length, so it ends up holding the length
        // from the last span row handled.
        neLine.setFiberLenth(fiberLenth);

        spanStruct.setAtteCoefficient(Integer.parseInt(row.getParam("attenuation").getValue()));
        spanStrList.add(spanStruct);
    }

    /**
     * 设置设备数
     * 
     * @param row 参数
     * @param neid 网元ID
     */
    private void setLineEqptNum(RowParams row, int neid)
    {
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        if (null != neLine)
        {
            // This equipment count is later used by setLineEqptPos to convert equipment IDs.
            neLine.setEqptNum(Integer.parseInt(row.getParam("eqptNum").getValue()));
        }
    }

    /**
     * 设置设备位置信息
     * 
     * @param row 参数
     * @param neid 网元ID
     */
    private void setLineEqptPos(RowParams row, int neid)
    {
        List<EqptStruct> eqptStrList = null;
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        if (null == neLine)
        {
            return;
        }
        int direction = neLine.getDirection();
        // Equipment rows depend on eqptNum, spanNum and direction already being set on the line.
        // getFiberLenth is also given the line with the spans added so far.
        int eqptNum = neLine.getEqptNum();
        int spanNum = neLine.getSpanNum();
        eqptStrList = neLine.getEqptStrList();
        if (null == eqptStrList)
        {
            eqptStrList = new ArrayList<EqptStruct>();
            neLine.setEqptStrList(eqptStrList);
        }

        EqptStruct eqptStruct = new EqptStruct();
        // Equipment and span IDs are converted with the line direction, each against its own
        // count. The position is then converted against the fiber length of that span.
        int eqptID =
                TEMarineLinePubFun.getNERelID(
                        Integer.parseInt(row.getParam("eqptId").getValue()), eqptNum, direction);
        int spanID =
                TEMarineLinePubFun.getNERelID(
                        Integer.parseInt(row.getParam("spanId").getValue()), spanNum, direction);

        int fiberLen = TEMarineLinePubFun.getFiberLenth(neLine, spanID);
        int eqptPos =
                TEMarineLinePubFun.getEqptRelPos(
                        Integer.parseInt(row.getParam("eqptPos").getValue()), fiberLen, direction);

        eqptStruct.setEqptID(eqptID);
        eqptStruct.setEqptSpan(spanID);
        eqptStruct.setEqptPos(eqptPos);
        eqptStruct.setEqptType(Integer.parseInt(row.getParam("eqptType").getValue()));
        eqptStruct.setEqptName(row.getParam("eqptName").getValue().trim());
        eqptStrList.add(eqptStruct);
    }

    /**
     * 填数据到数据库
     * 
     * @return 错误码
     */
    protected int fillMarineLineMO()
    {
        // Returns 0 with nothing saved when neID is 0; an empty map also returns 0.
        if ((null == oneNELineStrMap) || (NO_NEID == neID))
        {
            return 0;
        }

        Iterator<Map.Entry<Integer, TEMarineLineStruct>> itMap =
                oneNELineStrMap.entrySet().iterator();
        TEMarineLineStruct neLineStr = null;
        Set<TELineSpanPO> spanList = null;
        Set<TELineDevicePO> eqpList = null;
        List<SpanStruct> spanStrList = null;
        List<EqptStruct> eqptStrList = null;
        TESLMLinePO marineLine = null;
        int errorCode = 0;

        // Each line is saved on its own, and a failure does not stop the loop. The returned code
        // comes from the last failure seen, or is 0 if none failed.
        while (itMap.hasNext())
        {
            Map.Entry<Integer, TEMarineLineStruct> entry = itMap.next();
            neLineStr = entry.getValue();
            marineLine = new TESLMLinePO();

            marineLine.setNeID(neID);
            marineLine.setLineID(neLineStr.getLineID());
            marineLine.setLMUSlot(neLineStr.getLmuSlot());
            // 默认为1
            marineLine.setLMUPort(1L);
            marineLine.setLASSlot(neLineStr.getLasSlot());
            marineLine.setLASPort(neLineStr.getLasPort());
            marineLine.setLMISlot(neLineStr.getLmiSlot());
            // LMI端口默认为2
            marineLine.setLMIPort(2L);
            marineLine.setOppositeNEID(neLineStr.getOpNeID());
            marineLine.setOppositeLMISlot(neLineStr.getOpLmiSlot());
            // LMI端口默认为2
            marineLine.setOppositeLMIPort(2L);
            marineLine.setProbeWaveBand(neLineStr.getProbeWaveBand());
            marineLine.setProbeWaveLenth(neLineStr.getProbeWaveIndex());
            marineLine.setCompensatoryWaveBand(neLineStr.getLoadingWaveBand());
            marineLine.setCompensatoryWaveLenth(neLineStr.getLoadingWaveIndex());

            marineLine.setDirection(neLineStr.getDirection());
            // A line that had no remark row gets an empty remark.
            marineLine.setRemark(null == neLineStr.getRemark() ? "" : neLineStr
                    .getRemark());
            marineLine.setSpanNum(neLineStr.getSpanNum());
            marineLine.setEqptNum(neLineStr.getEqptNum());
            spanStrList = neLineStr.getSpanStrList();

            // Span and device sets are attached only when rows of that kind were seen for the
            // line.
            if (null != spanStrList)
            {
                spanList = getSpanList(spanStrList);
                marineLine.setSpanList(spanList);
            }

            eqptStrList = neLineStr.getEqptStrList();
            if (null != eqptStrList)
            {
                eqpList = getEqptList(eqptStrList);
                marineLine.setDeviceList(eqpList);
            }

            TEDaoOperationResult dbresult = null;
            try
            {
                dbresult =
                        TECommonDaoService.create_NonLock(new int[]
                        { neID }, marineLine);
            }
            catch (Exception e)
            {
                // An exception on save leaves dbresult null, so that line is skipped and the
                // returned code is set to 1090588678.
                TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
                errorCode = 1090588678;
            }

            if (null != dbresult)
            {
                // A nonzero database result is kept as the error code, replacing any earlier one.
                if (0 != dbresult.getResult())
                {
                    TELogFactory.getNormalLogger().error("save data fail!");
                    errorCode = dbresult.getResult();
                }
            }
        }
        return errorCode;
    }

    /**
     * MO组包函数
     * 
     * @param spanStrList 跨段结构体
     * @return 跨段PO集合
     */
    private Set<TELineSpanPO> getSpanList(List<SpanStruct> spanStrList)
    {
        // Spans are copied into a HashSet, so the order of the list is not kept; getEqptList does
        // the same for devices.
        Set<TELineSpanPO> spanSet = new HashSet<TELineSpanPO>();
        TELineSpanPO span = null;
        for (SpanStruct spanObj : spanStrList)
        {
            span = new TELineSpanPO();
            span.setSpanID(spanObj.getSpanID());
            span.setFiberType(spanObj.getFiberType());
            span.setRefractiveIndex(spanObj.getRefractiveIndex());
            span.setFiberLenth(spanObj.getFiberLenth());
            span.setAtteCoefficient(spanObj.getAtteCoefficient());
            spanSet.add(span);
        }
        return spanSet;
    }

    /**
     * MO组包函数
     * 
     * @param eqptStrList 设备结构体
     * @return 设备PO集合
     */
    private Set<TELineDevicePO> getEqptList(List<EqptStruct> eqptStrList)
    {
        Set<TELineDevicePO> eqptSet = new HashSet<TELineDevicePO>();
        TELineDevicePO eqpt = null;
        for (EqptStruct eqptObj : eqptStrList)
        {
            eqpt = new TELineDevicePO();
            eqpt.setDeviceID(eqptObj.getEqptID());
            eqpt.setSpanID(eqptObj.getEqptSpan());
            eqpt.setDeviceType(eqptObj.getEqptType());
            eqpt.setRemark(eqptObj.getEqptName());
            eqpt.setDistance(eqptObj.getEqptPos());
            eqptSet.add(eqpt);
        }
        return eqptSet;
    }

    /**
     * 获取配置项ID
     * 
     * @return 配置项ID
     */
    public int getItemID()
    {
        // Must match the sub-function ID used in upLoad.
        return 2179382;
    }

    /**
     * 获取配置项名称
     * 
     * @return 配置项名称
     */
    public String getItemName()
    {
        // Reads pPara, which only upLoad sets; calling this before upLoad throws
        // NullPointerException.
        return pPara.getCfgItemName();
    }

    /**
     * <p>获得uifs</p>
     * @param OperType OperType
     * @return TECfgItem TECfgItem
     */
    public TECfgItem getOperIF(int OperType)
    {
        // Always returns null.
        return null;

    }

    /**
     * 转换网元版本到规定的格式
     * 
     * @param neVersion 网元原始版本号
     * @return 网元转换后的版本号
     */
    protected String convertToVersionStr(String neVersion)
    {
        // A null or empty version gives an empty string.
        if (null == neVersion || "".equals(neVersion))
        {
            return "";
        }
        String[] tmpArray = neVersion.split("\\.");
        StringBuffer neVersionStr = new StringBuffer();

        for (int i = 0; i < tmpArray.length; i++)
        {
            String indexStr = tmpArray[i];
            int tmpValue = Integer.valueOf(indexStr);
            // Each segment after the first whose value is 0 to 9 gets a leading zero; the first
            // segment and larger values are kept as written. Example: "5.1.10" becomes "5.01.10".
            // A non-numeric segment throws NumberFormatException, which upLoad does not catch.
            if (0 != i
                    && (tmpValue >= 0 && tmpValue < 10))
            {
                indexStr = "0" + tmpValue;
            }
            neVersionStr.append(indexStr);
            if (i != tmpArray.length - 1)
            {
                neVersionStr.append(".");
            }
        }
        return neVersionStr.toString();
    }
}
