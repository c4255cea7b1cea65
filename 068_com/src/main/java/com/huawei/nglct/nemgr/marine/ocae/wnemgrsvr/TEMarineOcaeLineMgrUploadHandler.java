/*
 * Loads the OCAE line configuration of one NE from the device and rewrites the stored line records
 * for that NE. upLoad keeps the parameter, then the stored lines under the old NE info's ID are
 * read into linesDB. Next the device is queried through a version-specific SubFunc and
 * QueryMarineNewOcaeLineBean. On success the stored lines for the NE are deleted, and the returned
 * rows are merged by line ID into oneNELineStrMap. Each merged line is then rebuilt as a
 * TEOCAELinePO that keeps the device list of its matching linesDB record, and created again.
 * Results are int codes where 0 means success; a device code of 1 and a thrown delete or create
 * become 1090588678.
 */
package com.huawei.nglct.nemgr.marine.ocae.wnemgrsvr;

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
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.ocae.QueryMarineNewOcaeLineBean;
import com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e.TEMarineOcaeLineStruct;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELineInfoPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAEWavelengthInfoPO;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Class TEMarineOcaeLineMgrUploadHandler
 */
public class TEMarineOcaeLineMgrUploadHandler implements TECIUpLoadHandler {
    /**
     * constant No_NEID value:0
     */
    protected static final int NO_NEID = 0;

    /**
     * 输入:NE表VO ，旧NE表VO
     */
    protected TEDataCfgUploadPara pPara;

    /**
     * mutil line info map
     */
    protected Map<Integer, TEMarineOcaeLineStruct> oneNELineStrMap = new HashMap<>();

    /**
     * ocae line mo
     */
    protected List<TEOCAELinePO> linesDB;

    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    // 数字10
    private static final int NUM_TEN = 10;

    /**
     * Key of the line ID parameter, used both in the single query row sent to the device and when
     * reading each returned row.
     */
    private static final String LINE_ID = "lineID";

    /**
     * Entry point: stores the parameter in pPara, which every later step and getItemName read, and
     * runs the whole upload, returning 0 on success or the first error code met.
     */
    @Override
    public int upLoad(TEDataCfgUploadPara pInPara) {
        pPara = pInPara;
        return handleRequestImpl();
    }

    /**
     * Handle the upload function and query  OCAE line information
     *
     * @return Return result
     */
    private int handleRequestImpl() {
        // The device query and the rewrite use the temporary NE info, while the stored-line read
        // below uses the old NE info's ID.
        TEDataCfgNEInfo neInfo = pPara.getTmpNEInfo();
        NORMAL_LOGGER.info("begin to upLoad,neInfo->{}", neInfo.toString());
        // 查询指定neid下的OCAE线路信息列表
        linesDB = new ArrayList<>();
        // linesDB must be filled before getErr deletes the stored lines, because getEqptList later
        // copies each line's device list from it; a nonzero code here ends the upload with nothing
        // deleted.
        int errCode = queryPO(pPara.getOldNEInfo().getNeID(), linesDB);
        if (0 != errCode) {
            return errCode;
        }
        errCode = queryOCAELine(neInfo);
        return errCode;
    }

    /**
     * Query OCAE Line information
     *
     * @param neInfo NE info
     * @return Return the error value
     */
    private int queryOCAELine(TEDataCfgNEInfo neInfo) {
        NORMAL_LOGGER.info("query OCAE Line begin");
        int neID = neInfo.getNeID();
        int errcode = 0;
        // 构造输入参数
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        // The request is a single row holding the NE ID, line ID 0 (NO_NEID), the padded version
        // string, the domain NE type and a log flag of 0.
        Param param = new Param("neid", String.valueOf(neID));
        rp.addParam(param);
        param = new Param(LINE_ID, String.valueOf(NO_NEID));
        rp.addParam(param);

        int neType = neInfo.getNeType();
        String neVersion = neInfo.getNeVersion();
        param = new Param("version", convertToVersionStr(neVersion));
        rp.addParam(param);
        param = new Param("netype", String.valueOf(TEGetNEDomainVersion.getInstance().getNeType(neType)));
        rp.addParam(param);
        param = new Param("isLogFlag", "0");
        rp.addParam(param);
        // The same number is returned by getItemID.
        int sfid = 2182357;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFuncByVer(neID, sfid, neType, neVersion);
        } catch (Exception e) {
            NORMAL_LOGGER.error("get subFunc fail! sfid=" + sfid, e);
        }
        // If no SubFunc is found, or getting it throws, errcode is still 0, so the upload reports
        // success without deleting or writing any lines.
        if (null == subFunc) {
            return errcode;
        }

        TENEMgrInterface neMgrBean = null;
        neMgrBean = new QueryMarineNewOcaeLineBean();
        // neMgrBean特化工作
        subFunc.setTransSupport(true);
        Datainterface allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, "", "");
        // The device error code arrives as a string and is parsed, so a non-numeric code throws
        // NumberFormatException.
        errcode = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != errcode) {
            // 错误码1映射为未执行成功
            errcode = 1 == errcode ? 1090588678 : errcode;
            return errcode;
        }

        // The delete criteria limit the delete to rows whose NeID column equals this NE's ID.
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
        neIDPair.setName("NeID");
        neIDPair.setValue(String.valueOf(neID));
        criteria.add(neIDPair);
        errcode = getErr(neID, allData, criteria);
        return errcode;
    }

    /**
     * errcode starts from the device result, which is 0 whenever this is reached from
     * queryOCAELine. Only a null delete result stops the rewrite; rows are merged and saved only
     * when the delete returned and the device code is still 0.
     */
    private int getErr(final int neID, Datainterface allData, List<TEDaoNameValuePair> criteria) {
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler get error begin");
        int errcode = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        TEDaoOperationResult dbresult = null;
        try {
            // All stored lines of this NE are deleted before the lines from the NE are rewritten.
            // If the delete throws, dbresult stays null, nothing is rewritten and 1090588678 is
            // returned.
            dbresult = TECommonDaoService.deleteByID_NonLock(new int[] {neID}, TEOCAELinePO.class, criteria);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEMarineOcaeLineMgrUploadHandler delete data fail!", e);
            errcode = 1090588678;
        }
        if (null != dbresult && 0 == Integer.parseInt(allData.getErrorMessage().getErrorcode())) {
            BussinessParams bus = allData.getBussinessParams();
            // Rows are handled in array order, so a line's 40761 row must come before its 42247,
            // 42249 and 40763 rows; an update row for a line not yet in the map is dropped.
            RowParams[] rows = bus.getRowParams();
            // 处理多行记录
            for (RowParams row : rows) {
                handleRowData(row, neID);
            }
            // The save result replaces errcode, so a delete that returned followed by a failed
            // save reports the save error.
            errcode = fillMarineOcaeLineMO(neID);
        }
        return errcode;
    }

    /**
     * Processing upload data
     *
     * @param rowParams Multi data
     * @param neId      NE ID
     */
    private void handleRowData(final RowParams rowParams, final int neId) {
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler get handleRowData begin");
        // A row without cmdCode is skipped, and rows whose code is not one of the four cases below
        // are ignored.
        Param param = rowParams.getParam("cmdCode");
        if (null == param) {
            return;
        }
        int cmdCode = Integer.parseInt(rowParams.getParam("cmdCode").getValue());

        switch (cmdCode) {
            case 40761: // 查询单个OCAE线路信息
                setMarineLineInfo(rowParams, neId, cmdCode);
                break;

            case 42247: // 设置线路波道被分插复用器保留
                setLineAutoRec(rowParams);
                break;

            case 42249: // 设置OCAE线路备注信息
                setLineMemo(rowParams);
                break;

            case 40763: // 查询单个OCAE线路状态信息
                setMarineLineStateInfo(rowParams);
                break;

            default:
                break;
        }
    }

    /**
     * Set Marine line info from the RowParams
     *
     * @param row     RowParams
     * @param neId    NE ID
     * @param cmdCode Request CMD code
     */
    protected void setMarineLineInfo(final RowParams row, final int neId, int cmdCode) {
        // Builds a fresh struct from one line row; each field is parsed with Integer.parseInt, so
        // a non-numeric value throws NumberFormatException and stops the upload.
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler setMarineLineInfo begin");
        TEMarineOcaeLineStruct lineStruct = new TEMarineOcaeLineStruct();
        lineStruct.setLineID(Integer.parseInt(row.getParam(LINE_ID).getValue()));
        int lineID = lineStruct.getLineID();
        lineStruct.setNeID(neId);
        lineStruct.setParentNeID(Integer.parseInt(row.getParam("parentNeID").getValue()));
        lineStruct.setParentLineID(Integer.parseInt(row.getParam("parentLineID").getValue()));
        lineStruct.setSerialNum(Integer.parseInt(row.getParam("serialNum").getValue()));
        lineStruct.setLmiSlot(Integer.parseInt(row.getParam("lmiSlot").getValue()));
        // 深海lmiport设为2
        lineStruct.setLmiPort(2L);
        int phyNeID = Integer.parseInt(row.getParam("opNeID").getValue());
        lineStruct.setOpNeID(phyNeID);
        lineStruct.setOpLmiSlot(Integer.parseInt(row.getParam("opLmiSlot").getValue()));
        lineStruct.setDirection(Integer.parseInt(row.getParam("lineDirection").getValue()));

        // handleRowData calls this only with 40761, so on that path the OPU and WSS slots are
        // always filled and their ports set to 0; a caller passing another code leaves them unset.
        if (40761 == cmdCode) {
            lineStruct.setOpu1Slot(Integer.parseInt(row.getParam("opu1Slot").getValue()));
            // 深海默认填0
            lineStruct.setOpu1Port(0L);
            lineStruct.setOpu2Slot(Integer.parseInt(row.getParam("opu2Slot").getValue()));
            lineStruct.setOpu2Port(0L);
            lineStruct.setWssSlot(Integer.parseInt(row.getParam("wssSlot").getValue()));
            lineStruct.setWssPort(0L);
        }
        // A later 40761 row with the same line ID replaces the earlier struct, dropping any memo,
        // DR value or state already applied to it.
        oneNELineStrMap.put(lineID, lineStruct);
    }

    /**
     * @param row RowParams
     */
    protected void setLineMemo(final RowParams row) {
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler setLineMemo begin");
        // The remark is trimmed before it is stored; a memo row for a line without a struct in the
        // map is discarded.
        int lineID = Integer.parseInt(row.getParam(LINE_ID).getValue());
        TEMarineOcaeLineStruct neLine = oneNELineStrMap.get(lineID);
        if (neLine != null) {
            neLine.setRemark(row.getParam("lineRemark").getValue().trim());
        }
    }

    /**
     * 处理线路是否被分插复用器保留
     *
     * @param row RowParams
     */
    protected void setLineAutoRec(final RowParams row) {
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler setLineAutoRec begin");
        // isDR is parsed to an int and stored on the struct; a line not yet in the map is skipped.
        int lineID = Integer.parseInt(row.getParam(LINE_ID).getValue());
        TEMarineOcaeLineStruct neLine = oneNELineStrMap.get(lineID);
        if (neLine != null) {
            neLine.setDRValue(Integer.parseInt(row.getParam("isDR").getValue()));
        }
    }

    /**
     * @param row RowParams
     */
    protected void setMarineLineStateInfo(final RowParams row) {
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler setMarineLineStateInfo begin");
        // The line state is parsed to an int and stored on the struct; a line not yet in the map
        // is skipped.
        int lineID = Integer.parseInt(row.getParam(LINE_ID).getValue());
        TEMarineOcaeLineStruct neLine = oneNELineStrMap.get(lineID);
        if (neLine != null) {
            neLine.setLineState(Integer.parseInt(row.getParam("lineState").getValue()));
        }
    }

    /**
     * 填充ocaeline mo
     *
     * @param neID NEID
     * @return Return the errorcode
     */
    protected int fillMarineOcaeLineMO(final int neID) {
        // With a null map or NE ID 0 nothing is written and 0 is returned, even though getErr has
        // already run the delete for that ID.
        if (null == oneNELineStrMap || NO_NEID == neID) {
            return 0;
        }
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler fillMarineOcaeLineMO begin");
        Iterator<Map.Entry<Integer, TEMarineOcaeLineStruct>> itMap = oneNELineStrMap.entrySet().iterator();
        TEMarineOcaeLineStruct neLineStr;
        int errorCode = 0;
        // The map is a HashMap, so lines are saved in no fixed order; that order decides which
        // failing line's code is kept.
        while (itMap.hasNext()) {
            Map.Entry<Integer, TEMarineOcaeLineStruct> entry = itMap.next();
            neLineStr = entry.getValue();
            TEOCAELinePO ocaeLine = new TEOCAELinePO();
            ocaeLine.setNeID(neID);
            ocaeLine.setLineID(neLineStr.getLineID());
            ocaeLine.setParentNeID(neLineStr.getParentNeID());
            ocaeLine.setParentLineID(neLineStr.getParentLineID());
            ocaeLine.setOPU1Slot(neLineStr.getOpu1Slot());
            ocaeLine.setOPU1Port(neLineStr.getOpu1Port());
            ocaeLine.setOPU2Slot(neLineStr.getOpu2Slot());
            ocaeLine.setOPU2Port(neLineStr.getOpu2Port());
            ocaeLine.setWSSSlot(neLineStr.getWssSlot());
            ocaeLine.setWSSPort(neLineStr.getWssPort());
            ocaeLine.setLMISlot(neLineStr.getLmiSlot());
            ocaeLine.setLMIPort(neLineStr.getLmiPort());
            ocaeLine.setOppositeNEID(neLineStr.getOpNeID());
            ocaeLine.setOppositeLMISlot(neLineStr.getOpLmiSlot());
            // 深海对端lmiport设为2
            ocaeLine.setOppositeLMIPort(2L);
            ocaeLine.setEqptNum(neLineStr.getEqptNum());
            ocaeLine.setSerialNum(neLineStr.getSerialNum());
            ocaeLine.setDirection(neLineStr.getDirection());
            ocaeLine.setRemark(neLineStr.getRemark());

            // ocaePO设置线路经过单板对象列表
            Set<TEOCAELineDevicePO> eqpList = getEqptList(ocaeLine);
            ocaeLine.setDeviceList(eqpList);

            // Every line is saved, and the first failing line's result is returned.
            int lineErrorCode = getErrorCode(neID, neLineStr, ocaeLine);
            // Example: if the lines return 0, 5 and 7 in iteration order, errorCode goes 0, then
            // 5, and stays 5 while the third line is still saved.
            errorCode = 0 == errorCode ? lineErrorCode : errorCode;
        }
        return errorCode;
    }

    /**
     * Attaches the line's info and wavelength lists when the struct holds them, then creates the
     * PO; returns 0, the DAO's nonzero result, or 1090588678 when create threw.
     */
    private int getErrorCode(int neID, TEMarineOcaeLineStruct neLineStr, TEOCAELinePO ocaeLine) {
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler getErrorCode begin");
        int errorCode = 0;
        // ocaePO设置线路三元组对象列表
        List<TEMarineOcaeLineStruct.OcaeInfoStruct> infoStrList = neLineStr.getInfoStrList();
        // A null list leaves the PO's list unset rather than set to an empty set.
        if (infoStrList != null) {
            Set<TEOCAELineInfoPO> infoList = getLineInfoList(infoStrList);
            ocaeLine.setLineInfoList(infoList);
        }
        // ocaePO设置线路拟合波道对象列表
        List<TEMarineOcaeLineStruct.waveInfoStruct> waveStrList = neLineStr.getWaveInfoStrList();
        if (waveStrList != null) {
            Set<TEOCAEWavelengthInfoPO> waveList = getWaveInfoList(waveStrList);
            ocaeLine.setWavelengthInfoList(waveList);
        }
        TEDaoOperationResult dbresult = null;
        try {
            dbresult = TECommonDaoService.create_NonLock(new int[] {neID}, ocaeLine);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        // When create throws, dbresult is null and this line reports the not-executed error.
        if (null == dbresult) {
            return 1090588678;
        }
        if (0 != dbresult.getResult()) {
            TELogFactory.getNormalLogger().error("save data fail!");
            errorCode = dbresult.getResult();
        }
        return errorCode;
    }

    /**
     * 获取线路经过的单板列表
     *
     * @param ocaeLine OCAELinePO
     * @return Return equipment List
     */
    private Set<TEOCAELineDevicePO> getEqptList(final TEOCAELinePO ocaeLine) {
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler getEqptList begin");
        Set<TEOCAELineDevicePO> deviceList = new HashSet<>();
        // Lines are matched on line ID only; the first match wins and its set is reused as it is,
        // and with no match the empty set is returned.
        for (TEOCAELinePO linePO : linesDB) {
            if (linePO.getLineID() == ocaeLine.getLineID()) {
                deviceList = linePO.getDeviceList();
                break;
            }
        }
        return deviceList;
    }

    /**
     * 获取线路三元组对象列表
     *
     * @param infoStrList OCAEInfoStruct
     * @return Return line info List
     */
    private Set<TEOCAELineInfoPO> getLineInfoList(final List<TEMarineOcaeLineStruct.OcaeInfoStruct> infoStrList) {
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler getLineInfoList begin");
        // Each info struct becomes one PO with the same fields; they are held in a HashSet, so POs
        // equal by their equals and hashCode keep only one copy.
        Set<TEOCAELineInfoPO> infoSet = new HashSet<>();
        TEOCAELineInfoPO infoPO;
        for (TEMarineOcaeLineStruct.OcaeInfoStruct infoObj : infoStrList) {
            infoPO = new TEOCAELineInfoPO();
            infoPO.setNeID(infoObj.getNeID());
            infoPO.setLineID(infoObj.getLineID());
            infoPO.setDirection(infoObj.getDirection());
            infoPO.setIsDR(infoObj.getIsDR());
            infoPO.setLineStatus(infoObj.getLineStatus());
            infoPO.setRemark(infoObj.getRemark());
            infoSet.add(infoPO);
        }
        return infoSet;
    }

    /**
     * 获取线路波道信息
     *
     * @param waveStrList WaveInfoStruct
     * @return Return wave info List
     */
    private Set<TEOCAEWavelengthInfoPO> getWaveInfoList(final List<TEMarineOcaeLineStruct.waveInfoStruct> waveStrList) {
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler getWaveInfoList begin");
        // Each wavelength struct becomes one PO with the same source, sink and remark fields; as
        // with line info, a HashSet keeps one copy of equal POs.
        Set<TEOCAEWavelengthInfoPO> waveSet = new HashSet<>();
        TEOCAEWavelengthInfoPO wavePO;
        for (TEMarineOcaeLineStruct.waveInfoStruct waveObj : waveStrList) {
            wavePO = new TEOCAEWavelengthInfoPO();
            wavePO.setNeID(waveObj.getNeID());
            wavePO.setLineID(waveObj.getLineID());
            wavePO.setDirection(waveObj.getDirection());
            wavePO.setSrcSlot(waveObj.getSrcSlot());
            wavePO.setSrcPort(waveObj.getSrcPort());
            wavePO.setSrcBand(waveObj.getSrcBand());
            wavePO.setSrcWavelength(waveObj.getSrcWavelength());
            wavePO.setSinSlot(waveObj.getSinSlot());
            wavePO.setSinPort(waveObj.getSinPort());
            wavePO.setSinBand(waveObj.getSinBand());
            wavePO.setSinWavelength(waveObj.getSinWavelength());
            wavePO.setRemark(waveObj.getRemark());
            waveSet.add(wavePO);
        }
        return waveSet;
    }

    @Override
    public TECfgItem getOperIF(int operType) {
        // No operation interface is offered; every operType gets null.
        return null;
    }

    @Override
    public String getItemName() {
        // pPara is set by upLoad, so this reads the item name of the current upload and needs
        // upLoad to have run first.
        return pPara.getCfgItemName();
    }

    @Override
    public int getItemID() {
        // Same value as the SubFunc ID used in queryOCAELine.
        return 2182357;
    }

    protected String convertToVersionStr(final String neVersion) {
        NORMAL_LOGGER.info("TEMarineOcaeLineMgrUploadHandler convertToVersionStr begin");
        // Null or empty input yields an empty version string, which queryOCAELine sends as it is.
        if (null == neVersion || "".equals(neVersion)) {
            return "";
        }
        // 根据版本字符串"."分割
        String[] tmpArray = neVersion.split("\\.");
        StringBuffer neVersionStr = new StringBuffer();
        String indexStr;
        int tmpValue;
        for (int i = 0; i < tmpArray.length; i++) {
            indexStr = tmpArray[i];
            tmpValue = Integer.parseInt(indexStr);
            // Every part after the first that is between 0 and 9 gets a leading "0", so "5.1.10"
            // becomes "5.01.10". The first part is never padded. A part that is not numeric
            // throws NumberFormatException.
            if (0 != i && tmpValue >= 0 && tmpValue < NUM_TEN) {
                indexStr = "0" + tmpValue;
            }
            // The first part and parts of 10 or more are appended as written, so "05.3" becomes
            // "05.03" and "5.12" stays "5.12".
            neVersionStr.append(indexStr);
            if (i != tmpArray.length - 1) {
                neVersionStr.append('.');
            }
        }
        return neVersionStr.toString();
    }

    /**
     * 查询指定neid下的OCAE线路信息列表
     *
     * @param neID      NE ID
     * @param lineList  OCAELinePO list
     * @return Return the error value
     */
    public int queryPO(int neID, List<TEOCAELinePO> lineList) {
        // The caller's list is filled in place by the data manager; a nonzero code is logged and
        // returned unchanged.
        int retCode = TEASNDataMgr.getInstance().getPOListByCriteria(neID, TEOCAELinePO.class, lineList);
        if (0 != retCode) {
            NORMAL_LOGGER.error("getOcaeLineList failed.");
        }
        return retCode;
    }
}
