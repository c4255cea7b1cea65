/*
 * Exports one RU's configuration as an .xlsx workbook under the RU export storage directory and
 * hands the written path back to the caller. performBussinessProcess reads the RU and FP names
 * from the first input row and looks the RU up through the data-file service. It then builds a
 * timestamped file name, prepares the directory and the file, and hands off to setData. setData
 * builds an ordered list of fourteen tables, each an insertion-ordered map from row index to cell
 * strings with row 0 as the header. getSheets creates one sheet per table and names the sheets by
 * position, and exportTable fills the cells, so each table's position in the list must match the
 * sheet name getSheets sets for that index. All labels come from the res field, which setResPath
 * must fill before any table is built.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.otdr.TESLMConstants;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUDTPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUInternalStatusPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWSSBackupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanIDPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;

/**
 * 导出RU业务类
 *
 */
public class TEExportRUBean extends TENEExplorerBean {
    /**
     * 输入端口dBm单位
     */
    private static final String ROADM_INSIDE_UNIT_DBM = "dBm";

    /**
     * 输入端口名称OUT_A
     */
    private static final String ROADM_INSIDE_NAME_OUTA = "OUT_A";

    /**
     * 输入端口名称OUT_B
     */
    private static final String ROADM_INSIDE_NAME_OUTB = "OUT_B";

    /**
     * 输入端口名称DROP_A
     */
    private static final String ROADM_INSIDE_NAME_DROPA = "DROP_A";

    /**
     * 输入端口名称DROP_B
     */
    private static final String ROADM_INSIDE_NAME_DROPB = "DROP_B";

    /**
     * 波长计划名称WP0
     */
    private static final String WP0_NAME = "WP0";

    /**
     * 波长计划名称WP1
     */
    private static final String WP1_NAME = "WP1";

    /**
     * 是否开启支路波导带宽为是
     */
    private static final int BRANCH_BAND_WIDTH_YES = 1;

    /**
     * 常量0
     */
    private static final int NUM0 = 0;

    /**
     * 常量1
     */
    private static final int NUM1 = 1;

    /**
     * 常量2
     */
    private static final int NUM2 = 2;

    /**
     * 常量3
     */
    private static final int NUM3 = 3;

    /**
     * 常量4
     */
    private static final int NUM4 = 4;

    /**
     * 常量5
     */
    private static final int NUM5 = 5;

    /**
     * 常量6
     */
    private static final int NUM6 = 6;

    /**
     * 常量7
     */
    private static final int NUM7 = 7;

    /**
     * 常量8
     */
    private static final int NUM8 = 8;

    /**
     * 常量9
     */
    private static final int NUM9 = 9;

    /**
     * 常量10
     */
    private static final int NUM10 = 10;

    /**
     * 常量11
     */
    private static final int NUM11 = 11;

    /**
     * 常量12
     */
    private static final int NUM12 = 12;

    /**
     * 常量13
     */
    private static final int NUM13 = 13;

    /**
     * 带宽单位换算倍数
     */
    private static final int BAND_WIDTH_UNIT = 1000;

    /**
     * 单位值
     */
    private static final String UNIT = "3.125";

    /**
     * RU类型ROADM
     */
    private static final int ROADM_TYPE = 6;

    /**
     * 系统日志
     */
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    /**
     * RU资源类
     */
    private TEResourceUtil res;

    /**
     * 导出RU数据
     *
     * @param neid        neid
     * @param subFunc     subFunc
     * @param inputData   inputData
     * @param memeryData  memeryData
     * @param user        user
     * @param ipAddress   ipAddress
     * @return outputData
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        try {
            // The inherited neid, subfunc, inputData and outputData fields are set first because
            // setData and getDetailStr read them from the object instead of taking them as
            // parameters.
            super.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            // A fresh output with an empty BussinessParams and a new ErrorMessage is built up
            // front, so the early return below and the IOException path both hand back this object
            // without a result row; only setData replaces the error message with code 0.
            outputData = new Datainterface();
            BussinessParams bus = new BussinessParams();
            outputData.setBussinessParams(bus);
            outputData.setErrorMessage(new ErrorMessage());
            // res must be loaded here, before setData, because every table builder and getSheets
            // read their headers and sheet names from it.
            setResPath(neid);
            BussinessParams businessparams = inputData.getBussinessParams();
            // Only row 0 of the input is read; a missing ruName or fpName parameter becomes an
            // empty string before the lookup.
            RowParams rowparams = businessparams.getRowParams(0);
            Param ruNameParam = rowparams.getParam("ruName");
            String ruName = null != ruNameParam ? ruNameParam.getValue() : "";
            Param fpNameParam = rowparams.getParam("fpName");
            String fpName = null != fpNameParam ? fpNameParam.getValue() : "";
            List<TEMarineRUPO> ruPOList = new ArrayList<>();
            TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
            // The service fills ruPOList in place instead of returning a list; only its first
            // entry is exported.
            ruDataOperService.queryRUInfoByName(ruName, fpName, ruPOList);
            TEMarineRUPO ru = ruPOList.get(NUM0);
            // The name is derived from this RU's fields plus the current time, and the export
            // directory is prefixed to give the full path used for both the file and the blURL
            // result.
            String fileName = getFileName(ru);
            String path = TESLMConstants.RU_EXPORT_STORAGE_PATH + File.separator + fileName;

            // When the path fails the check, the method returns before the directory is touched,
            // so no file is written, no result row is added and writeLog is not called.
            if (!TEFileUtil.isSafePath(path)) {
                return outputData;
            }
            // The directory is prepared before createNewFile, which needs the parent directory to
            // exist and otherwise throws an IOException that is caught below.
            checkDirectory();
            File excelFile = new File(path);
            // An empty file is created only when nothing exists at the path; the FileOutputStream
            // opened in setData also creates the file or truncates an existing one.
            if (!excelFile.exists() || excelFile.isDirectory()) {
                excelFile.createNewFile();
            }
            // setData writes the workbook and adds the blURL row and the fileName parameter that
            // the caller and writeLog use.
            setData(bus, rowparams, ru, fileName, path);
            // writeLog runs only after setData returns normally; a FileNotFoundException from
            // setData is an IOException, so it also skips this log call.
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        } catch (IOException e) {
            // The cause of the failure is not logged, and the caller receives outputData with the
            // ErrorMessage created at the start.
            NORMAL_LOGGER.info("MARINE ---- failed to write file.");
        }
        return outputData;
    }

    /**
     * 检查存放文件的目录
     */
    private void checkDirectory() {
        // The same constant path is used here and in performBussinessProcess, so both refer to the
        // same directory.
        File directory = new File(TESLMConstants.RU_EXPORT_STORAGE_PATH);
        // A plain file sitting where the directory should be is deleted first, because mkdirs
        // cannot create a directory over an existing file.
        if (directory.exists() && !directory.isDirectory()) {
            directory.delete();
        }
        if (!directory.exists()) {
            // A mkdirs failure is only logged; the export then fails later at createNewFile or
            // when the output stream is opened, and the caller's IOException handler deals with
            // it.
            if (!directory.mkdirs()) {
                NORMAL_LOGGER.info("MARINE ---- failed to createDirectory.");
            }
        }
    }

    /**
     * 设置资源文件路径
     *
     * @param neid neid
     *
     */
    private void setResPath(int neid) {
        // Builds the relative resource path marine, RESOURCE_PROFILE_PATH, rumanage and
        // rumgr_<language>.ini, so all headers, prompts and sheet names follow the language
        // currently set in TESysManagerBean.
        StringBuffer strFilePath = new StringBuffer();
        strFilePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("rumanage").append(File.separator).append("rumgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // res is overwritten on every call, so the labels always match the language at the time of
        // this export.
        res = TEGetFilePath.getResource(neid, strFilePath);
    }

    /**
     * 导出excel
     *
     * @param bus       bus
     * @param rowparams rowparams
     * @param ru        ru
     * @param fileName  fileName
     * @param path      path
     * @throws FileNotFoundException 无法打开导出文件
     */
    private void setData(BussinessParams bus, RowParams rowparams, TEMarineRUPO ru,
                         String fileName, String path) throws FileNotFoundException {
        // The order of the calls below fixes the sheet order: the table added i-th becomes sheet i
        // and gets the name set for index i in getSheets, so adding, removing or reordering a
        // table means changing getSheets too. For example, addWavePlanIdMap adds the third table,
        // index 2, which is named by ruWavePlanWBTab.
        ArrayList<LinkedHashMap<Integer, List<String>>> tableModelList = new ArrayList<>();
        initPromptInfo(tableModelList);
        initRuBaseInfo(ru, tableModelList);
        addWavePlanIdMap(ru, tableModelList);

        addWpMap(ru, tableModelList);

        addBandWidthMap(ru, tableModelList);

        addRuDtMap(ru, tableModelList);

        addWssBackupMap(ru, tableModelList);

        addOutAndDropMap(ru, tableModelList);

        addDBmAndMA(ru, tableModelList);
        // The whole workbook is built in memory before the output stream is opened.
        XSSFWorkbook workBook = getSheets(tableModelList);
        FileOutputStream fos = new FileOutputStream(path);
        // saveFile writes the workbook and closes fos itself, so the stream must not be used after
        // this call.
        saveFile(fos, workBook);
        TELogFactory.getNormalLogger().info("TESLMGetTestFileURLBean - file URL->>   " + path);
        // Error code 0 is set after saveFile returns; saveFile only logs a write failure and does
        // not rethrow it.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        RowParams resultRow = new RowParams();
        // blURL carries the absolute export path back to the caller as the single result row.
        resultRow.addParam("blURL", path);
        bus.addRowParams(resultRow);
        // The same fileName parameter is added to the row read in performBussinessProcess and to
        // row 0 of inputData, and getDetailStr looks up fileName in the row it is given.
        Param param = new Param("fileName", fileName);
        rowparams.addParam(param);
        inputData.getBussinessParams().getRowParams(0).addParam(param);
    }

    /**
     * 初始化注意事项
     *
     * @param tableModelList tableModelList
     */
    private void initPromptInfo(List<LinkedHashMap<Integer, List<String>>> tableModelList) {
        // Sixteen prompt texts are read in a fixed order; each becomes its own one-cell row, keyed
        // 0 to 15, and this sheet has no header row.
        List<String> strList = new ArrayList<>();
        strList.add(res.getString("wrongruname"));
        strList.add(res.getString("wrongrumacaddr"));
        strList.add(res.getString("wrongpressure"));
        strList.add(res.getString("repeatRunameInfo"));
        strList.add(res.getString("repeatRumacaddrInfo"));
        strList.add(res.getString("centerfreqbound"));
        strList.add(res.getString("wrongrubandwidth"));
        strList.add(res.getString("wrongminbound"));
        strList.add(res.getString("wrongmaxbound"));
        strList.add(res.getString("wrongcenterfreqInfo"));
        strList.add(res.getString("wrongchannelInfo"));
        strList.add(res.getString("ruchannelmax"));
        strList.add(res.getString("ruchannelconflictInfo"));
        strList.add(res.getString("fix_cf_create_check_info"));
        strList.add(res.getString("flex_cf_create_check_info"));
        strList.add(res.getString("attenuationvalueinfo"));
        LinkedHashMap<Integer, List<String>> promptInfoMap = new LinkedHashMap<>();
        for (int i = 0; i < strList.size(); i++) {
            ArrayList<String> promptList = new ArrayList<>();
            promptList.add(strList.get(i));
            promptInfoMap.put(i, promptList);
        }
        // This map is the first table, so it lands on sheet 0, which is named by
        // precautionsforimportinfo.
        tableModelList.add(promptInfoMap);
    }

    /**
     * 初始化基础信息
     *
     * @param ru             ru
     * @param tableModelList tableModelList
     */
    private void initRuBaseInfo(TEMarineRUPO ru, List<LinkedHashMap<Integer, List<String>>> tableModelList) {
        // Only the fields shown in the sheet are copied into a separate PO, so the remarks
        // substitution below never changes the queried RU.
        TEMarineRUPO ruBaseInfo = new TEMarineRUPO();
        ruBaseInfo.setRuName(ru.getRuName());
        ruBaseInfo.setType(ru.getType());
        ruBaseInfo.setMacAddr(ru.getMacAddr());
        ruBaseInfo.setPressure(ru.getPressure());
        ruBaseInfo.setFpName(ru.getFpName());
        ruBaseInfo.setRuVersion(ru.getRuVersion());
        String reMarks = ru.getRemarks();
        // An empty remarks value is exported as the literal text "null"; a remarks value that is
        // already null does not match and passes through unchanged.
        if ("".equals(reMarks)) {
            reMarks = "null";
        }
        ruBaseInfo.setRemarks(reMarks);
        // The seven header labels are in the same order as the seven values added below, and this
        // table has exactly two rows, header 0 and values 1.
        ArrayList<String> baseInfoTitleStrList = new ArrayList<>();
        baseInfoTitleStrList.add(res.getString("runame"));
        baseInfoTitleStrList.add(res.getString("rutype"));
        baseInfoTitleStrList.add(res.getString("rumac"));
        baseInfoTitleStrList.add(res.getString("pressure"));
        baseInfoTitleStrList.add(res.getString("fpname"));
        baseInfoTitleStrList.add(res.getString("ruversion"));
        baseInfoTitleStrList.add(res.getString("station_memo_str"));
        LinkedHashMap<Integer, List<String>> baseInfoMap = new LinkedHashMap<>();
        baseInfoMap.put(NUM0, baseInfoTitleStrList);
        ArrayList<String> baseInfoStrList = new ArrayList<>();
        baseInfoStrList.add(ruBaseInfo.getRuName());
        String typeStr = "";
        // Only type ROADM_TYPE (6) gets a label; any other type leaves an empty cell.
        if (ruBaseInfo.getType() == ROADM_TYPE) {
            typeStr = "WSS ROADM Unit";
        }
        baseInfoStrList.add(typeStr);
        baseInfoStrList.add(ruBaseInfo.getMacAddr());
        baseInfoStrList.add(Integer.toString(ruBaseInfo.getPressure()));
        // The FP name is prefixed with "FP", so an fpName of "1" is written as "FP1".
        baseInfoStrList.add("FP" + ruBaseInfo.getFpName());
        String ruVersionStr = "";
        // A version string of "1" is written as "R2C00"; any other version leaves the cell empty.
        if (ruBaseInfo.getRuVersion().equals("1")) {
            ruVersionStr = "R2C00";
        }
        baseInfoStrList.add(ruVersionStr);
        baseInfoStrList.add(ruBaseInfo.getRemarks());
        baseInfoMap.put(NUM1, baseInfoStrList);
        tableModelList.add(baseInfoMap);
    }

    /**
     * 添加内部状态表格（按dBm与mA单位分开）
     *
     * @param ru             ru
     * @param tableModelList tableModelList
     */
    private void addDBmAndMA(TEMarineRUPO ru, List<LinkedHashMap<Integer, List<String>>> tableModelList) {
        // One header list is shared by both maps; exportTable only reads it, so sharing it is
        // harmless.
        ArrayList<String> internalTitleStrList = new ArrayList<>();
        internalTitleStrList.add(res.getString("station_name_str"));
        internalTitleStrList.add(res.getString("currentvalue"));
        internalTitleStrList.add(res.getString("baselinevalue"));
        internalTitleStrList.add(res.getString("unit"));
        LinkedHashMap<Integer, List<String>> dBmMap = new LinkedHashMap<>();
        LinkedHashMap<Integer, List<String>> mAMap = new LinkedHashMap<>();
        dBmMap.put(NUM0, internalTitleStrList);
        mAMap.put(NUM0, internalTitleStrList);
        ArrayList<TEMarineRUInternalStatusPO> dBmList = new ArrayList<>();
        ArrayList<TEMarineRUInternalStatusPO> mAList = new ArrayList<>();
        // Entries keep the order of the internal status list, with no sorting, and are split only
        // on the unit text.
        for (TEMarineRUInternalStatusPO teMarineRUInternalStatusPO : ru.getInternalStatusList()) {
            // Only a unit exactly equal to "dBm" goes to the first table; every other unit,
            // whatever its text, goes to the second.
            if (teMarineRUInternalStatusPO.getUnit().equals(ROADM_INSIDE_UNIT_DBM)) {
                dBmList.add(teMarineRUInternalStatusPO);
            } else {
                mAList.add(teMarineRUInternalStatusPO);
            }
        }
        internalListToMap(dBmMap, dBmList);
        internalListToMap(mAMap, mAList);
        // These two tables are added last by setData, so they become sheets 12 and 13, named by
        // ruInsideTabPanel_0 and ruInsideTabPanel_1.
        tableModelList.add(dBmMap);
        tableModelList.add(mAMap);
    }

    /**
     * 添加OUT与DROP端口衰减值表格
     *
     * @param ru             ru
     * @param tableModelList tableModelList
     */
    private void addOutAndDropMap(TEMarineRUPO ru, List<LinkedHashMap<Integer, List<String>>> tableModelList) {
        // Each of the four maps gets the same header; the four tables become sheets 8 to 11 in the
        // order OUT_A, OUT_B, DROP_A, DROP_B.
        ArrayList<String> channelTitleStrList = new ArrayList<>();
        channelTitleStrList.add(res.getString("outputname"));
        channelTitleStrList.add(res.getString("wavechannel"));
        channelTitleStrList.add(res.getString("attenrate"));
        LinkedHashMap<Integer, List<String>> outAMap = new LinkedHashMap<>();
        LinkedHashMap<Integer, List<String>> outBMap = new LinkedHashMap<>();
        LinkedHashMap<Integer, List<String>> dropAMap = new LinkedHashMap<>();
        outAMap.put(NUM0, channelTitleStrList);
        outBMap.put(NUM0, channelTitleStrList);
        dropAMap.put(NUM0, channelTitleStrList);
        LinkedHashMap<Integer, List<String>> dropBMap = new LinkedHashMap<>();
        dropBMap.put(NUM0, channelTitleStrList);
        ArrayList<TEMarineRUChannelAttenuationPO> outAList = new ArrayList<>();
        ArrayList<TEMarineRUChannelAttenuationPO> outBList = new ArrayList<>();
        ArrayList<TEMarineRUChannelAttenuationPO> dropAList = new ArrayList<>();
        ArrayList<TEMarineRUChannelAttenuationPO> dropBList = new ArrayList<>();
        // Each attenuation entry goes to the list whose port name it matches exactly; an entry
        // whose output name matches none of the four ports is not exported.
        for (TEMarineRUChannelAttenuationPO attenPO : ru.getChannelAttenuList()) {
            if (ROADM_INSIDE_NAME_OUTA.equals(attenPO.getOutputName())) {
                outAList.add(attenPO);
            }
            if (ROADM_INSIDE_NAME_OUTB.equals(attenPO.getOutputName())) {
                outBList.add(attenPO);
            }
            if (ROADM_INSIDE_NAME_DROPA.equals(attenPO.getOutputName())) {
                dropAList.add(attenPO);
            }
            if (ROADM_INSIDE_NAME_DROPB.equals(attenPO.getOutputName())) {
                dropBList.add(attenPO);
            }
        }
        // channelListToMap sorts each local list by wave channel before numbering its rows, so
        // sheet rows follow channel order, not the stored order.
        channelListToMap(outAMap, outAList);
        channelListToMap(outBMap, outBList);
        channelListToMap(dropAMap, dropAList);
        channelListToMap(dropBMap, dropBList);
        tableModelList.add(outAMap);
        tableModelList.add(outBMap);
        tableModelList.add(dropAMap);
        tableModelList.add(dropBMap);
    }

    /**
     * 添加WSS Backup
     *
     * @param ru             ru
     * @param tableModelList tableModelList
     */
    private void addWssBackupMap(TEMarineRUPO ru, List<LinkedHashMap<Integer, List<String>>> tableModelList) {
        // This table has a single column; each backup entry becomes one row below the header, and
        // an empty list leaves only the header row.
        LinkedHashMap<Integer, List<String>> wssBackupMap = new LinkedHashMap<>();
        ArrayList<String> wssBackupTitleStrList = new ArrayList<>();
        wssBackupTitleStrList.add(res.getString("currentstatus"));
        wssBackupMap.put(NUM0, wssBackupTitleStrList);
        ArrayList<TEMarineRUWSSBackupPO> wssBackupList = new ArrayList<>(ru.getWSSBackupList());
        // Row keys run from 1 to size, one above the list index, because row 0 holds the header;
        // three entries give rows 1, 2 and 3 from indexes 0, 1 and 2.
        for (int i = NUM1; i < wssBackupList.size() + NUM1; i++) {
            TEMarineRUWSSBackupPO wssBackup = wssBackupList.get(i - NUM1);
            ArrayList<String> wssBackupStrList = new ArrayList<>();
            wssBackupStrList.add(Integer.toString(wssBackup.getCurrentStatus()));
            wssBackupMap.put(i, wssBackupStrList);
        }
        tableModelList.add(wssBackupMap);
    }

    /**
     * 添加Trunk Fault Isolation
     *
     * @param ru             ru
     * @param tableModelList tableModelList
     */
    private void addRuDtMap(TEMarineRUPO ru, List<LinkedHashMap<Integer, List<String>>> tableModelList) {
        // Built the same way as the WSS backup table but from the bond DT list, giving one status
        // column, header at row 0 and entries from row 1 on in stored order.
        LinkedHashMap<Integer, List<String>> ruDtMap = new LinkedHashMap<>();
        ArrayList<String> ruDtTitleStrList = new ArrayList<>();
        ruDtTitleStrList.add(res.getString("currentstatus"));
        ruDtMap.put(NUM0, ruDtTitleStrList);
        ArrayList<TEMarineRUDTPO> ruDtList = new ArrayList<>(ru.getBondDTList());
        for (int i = NUM1; i < ruDtList.size() + NUM1; i++) {
            TEMarineRUDTPO ruDt = ruDtList.get(i - NUM1);
            ArrayList<String> ruDtStrList = new ArrayList<>();
            ruDtStrList.add(Integer.toString(ruDt.getCurrentStatus()));
            ruDtMap.put(i, ruDtStrList);
        }
        tableModelList.add(ruDtMap);
    }

    /**
     * 添加支路波导是否开启表格
     * @param ru             ru
     * @param tableModelList tableModelList
     */
    private void addBandWidthMap(TEMarineRUPO ru, List<LinkedHashMap<Integer, List<String>>> tableModelList) {
        // The header has two columns, the wave channel and an add/drop label, and the table
        // becomes sheet 5.
        LinkedHashMap<Integer, List<String>> bandWidthMap = new LinkedHashMap<>();
        ArrayList<String> bandWidthTitleStrList = new ArrayList<>();
        bandWidthTitleStrList.add(res.getString("wavechannel"));
        bandWidthTitleStrList.add(res.getString("addordrop"));
        bandWidthMap.put(NUM0, bandWidthTitleStrList);
        // The entries are copied into a new list before sorting by wave channel, so the RU's own
        // list keeps its order.
        ArrayList<TEMarineRUBandWithPO> bandWidthList = new ArrayList<>(ru.getBandWithList());
        bandWidthList.sort(Comparator.comparingInt(TEMarineRUBandWithPO::getWaveChannelNum));
        for (int i = NUM1; i < bandWidthList.size() + NUM1; i++) {
            TEMarineRUBandWithPO ruBandWidth = bandWidthList.get(i - NUM1);
            ArrayList<String> bandWidthStrList = new ArrayList<>();
            bandWidthStrList.add(Integer.toString(ruBandWidth.getWaveChannelNum()));
            // Only the value BRANCH_BAND_WIDTH_YES (1) gets the yes label; every other value,
            // including 0, gets the no label.
            if (ruBandWidth.getAddOrDrop() == BRANCH_BAND_WIDTH_YES) {
                bandWidthStrList.add(res.getString("bandwidthtoyes"));
            } else {
                bandWidthStrList.add(res.getString("bandwidthtono"));
            }
            bandWidthMap.put(i, bandWidthStrList);
        }
        tableModelList.add(bandWidthMap);
    }

    /**
     * 添加波长计划excel
     *
     * @param ru             ru
     * @param tableModelList tableModelList
     */
    private void addWpMap(TEMarineRUPO ru, List<LinkedHashMap<Integer, List<String>>> tableModelList) {
        // WP0 and WP1 use the same five-column header and become sheets 3 and 4.
        ArrayList<String> wavePlanTitleStrList = new ArrayList<>();
        wavePlanTitleStrList.add(res.getString("waveplanname"));
        wavePlanTitleStrList.add(res.getString("wavechannel"));
        wavePlanTitleStrList.add(res.getString("centerfreq"));
        wavePlanTitleStrList.add(res.getString("bandwidthinfo"));
        wavePlanTitleStrList.add(res.getString("bandwidthparm"));
        LinkedHashMap<Integer, List<String>> wp0Map = new LinkedHashMap<>();
        LinkedHashMap<Integer, List<String>> wp1Map = new LinkedHashMap<>();
        wp0Map.put(NUM0, wavePlanTitleStrList);
        wp1Map.put(NUM0, wavePlanTitleStrList);
        ArrayList<TEMarineRUWavePlanPO> wp0List = new ArrayList<>();
        ArrayList<TEMarineRUWavePlanPO> wp1List = new ArrayList<>();
        // Plans are split by exact name; a plan named anything other than WP0 or WP1 is left out
        // of the export.
        for (TEMarineRUWavePlanPO wavePlanPO : ru.getWavePlanList()) {
            if (WP0_NAME.equals(wavePlanPO.getWavePlanName())) {
                wp0List.add(wavePlanPO);
            }
            if (WP1_NAME.equals(wavePlanPO.getWavePlanName())) {
                wp1List.add(wavePlanPO);
            }
        }
        wpListToMap(wp0Map, wp0List);
        wpListToMap(wp1Map, wp1List);
        tableModelList.add(wp0Map);
        tableModelList.add(wp1Map);
    }

    /**
     * 添加波长Id
     *
     * @param ru             ru
     * @param tableModelList tableModelList
     */
    private void addWavePlanIdMap(TEMarineRUPO ru, List<LinkedHashMap<Integer, List<String>>> tableModelList) {
        // The header row holds the branch and trunk wave plan values, and each ID entry adds one
        // row of the two numbers.
        LinkedHashMap<Integer, List<String>> wavePlanIdMap = new LinkedHashMap<>();
        ArrayList<String> wavePlanIdTitleStrList = new ArrayList<>();
        wavePlanIdTitleStrList.add(res.getString("branchwpvalue"));
        wavePlanIdTitleStrList.add(res.getString("trunkwpvalue"));
        wavePlanIdMap.put(NUM0, wavePlanIdTitleStrList);
        ArrayList<TEMarineRUWavePlanIDPO> wavePlanIdList = new ArrayList<>(ru.getWavePlanIDList());
        for (int i = NUM1; i < wavePlanIdList.size() + NUM1; i++) {
            TEMarineRUWavePlanIDPO ruWavePlanId = wavePlanIdList.get(i - NUM1);
            ArrayList<String> ruWavePlanIdStrList = new ArrayList<>();
            ruWavePlanIdStrList.add(Integer.toString(ruWavePlanId.getBranchWPValue()));
            ruWavePlanIdStrList.add(Integer.toString(ruWavePlanId.getTrunkWPValue()));
            wavePlanIdMap.put(i, ruWavePlanIdStrList);
        }
        // When the ID list is empty, the map holds only the header, so a row of "0" and "0" is
        // added at key 1 and the sheet always has a data row.
        if (wavePlanIdMap.keySet().size() == NUM1) {
            ArrayList<String> ruWavePlanIdStrList = new ArrayList<>();
            ruWavePlanIdStrList.add(Integer.toString(NUM0));
            ruWavePlanIdStrList.add(Integer.toString(NUM0));
            wavePlanIdMap.put(1, ruWavePlanIdStrList);
        }
        tableModelList.add(wavePlanIdMap);
    }

    /**
     * 将Ru内部状态列表转MAP
     *
     * @param map  MAP
     * @param list 表格内容
     */
    private void internalListToMap(Map<Integer, List<String>> map, List<TEMarineRUInternalStatusPO> list) {
        // Fills rows 1 to size below the header already at key 0; row i takes list entry i - 1,
        // and its four cells are name, current value, baseline value and unit.
        for (int i = NUM1; i < list.size() + NUM1; i++) {
            TEMarineRUInternalStatusPO internal = list.get(i - NUM1);
            ArrayList<String> internalStrList = new ArrayList<>();
            internalStrList.add(internal.getOutputName());
            internalStrList.add(internal.getCurrentValue());
            internalStrList.add(internal.getBaseLineValue());
            internalStrList.add(internal.getUnit());
            map.put(i, internalStrList);
        }
    }

    /**
     * 将Ru衰减值列表转MAP
     *
     * @param map  MAP
     * @param list 表格内容
     */
    private void channelListToMap(Map<Integer, List<String>> map, List<TEMarineRUChannelAttenuationPO> list) {
        // The sort works in place on the caller's list, so it must run before the loop for the row
        // numbers to follow channel order.
        list.sort(Comparator.comparingInt(TEMarineRUChannelAttenuationPO::getWaveChannelNum));
        // Rows hold the port name, the channel number as text and the attenuation string
        // unchanged; an empty list adds no rows beyond the header.
        for (int i = NUM1; i < list.size() + NUM1; i++) {
            TEMarineRUChannelAttenuationPO channel = list.get(i - NUM1);
            ArrayList<String> channelStrList = new ArrayList<>();
            channelStrList.add(channel.getOutputName());
            channelStrList.add(Integer.toString(channel.getWaveChannelNum()));
            channelStrList.add(channel.getAttenRate());
            map.put(i, channelStrList);
        }
    }

    /**
     * Ru波长计划列表转MAP
     *
     * @param map  MAP
     * @param list 表格内容
     */
    private void wpListToMap(Map<Integer, List<String>> map, List<TEMarineRUWavePlanPO> list) {
        // The list is sorted in place by channel before the rows are numbered from 1.
        list.sort(Comparator.comparingInt(TEMarineRUWavePlanPO::getWaveChannelNum));
        for (int i = NUM1; i < list.size() + NUM1; i++) {
            TEMarineRUWavePlanPO ruWavePlan = list.get(i - NUM1);
            ArrayList<String> wpStrList = new ArrayList<>();
            wpStrList.add(ruWavePlan.getWavePlanName());
            wpStrList.add(Integer.toString(ruWavePlan.getWaveChannelNum()));
            wpStrList.add(ruWavePlan.getCenterFreq());
            // The stored bandwidth is parsed as a double and multiplied by 1000;
            // BigDecimal.valueOf keeps the decimal text, so "0.05" becomes 0.05 and then "50.00".
            String bandWidthStr = BigDecimal.valueOf(Double.parseDouble(ruWavePlan.getBandWidth()))
                    .multiply(new BigDecimal(BAND_WIDTH_UNIT)).toString();
            wpStrList.add(bandWidthStr);
            // The factor 1000 / 3.125 is exactly 320, computed at scale 0 with rounding mode 0
            // (ROUND_UP), so the second column is the bandwidth times 320; "0.05" gives "16.00".
            String bandWidthParmStr = BigDecimal.valueOf(Double.parseDouble(ruWavePlan.getBandWidth()))
                    .multiply(new BigDecimal(BAND_WIDTH_UNIT).divide(new BigDecimal(UNIT), 0)).toString();
            wpStrList.add(bandWidthParmStr);
            map.put(i, wpStrList);
        }
    }

    /**
     * 设置sheetName
     *
     * @param tableModelList tableModelList
     * @return workBook
     */
    private XSSFWorkbook getSheets(List<LinkedHashMap<Integer, List<String>>> tableModelList) {
        // Each loop pass creates one empty sheet per table, so the sheet count equals the table
        // count; with CREATE_NULL_AS_BLANK, getCell in exportTable returns a blank cell for a
        // missing cell instead of null.
        XSSFWorkbook workBook = new XSSFWorkbook();
        // 设置缺失单元格按空白单元格处理，每个表格对应一个sheet
        for (LinkedHashMap<Integer, List<String>> ignored : tableModelList) {
            workBook.setMissingCellPolicy(Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
            workBook.createSheet();
        }
        // Names are assigned by fixed index 0 to 13 to match the order of the add calls in
        // setData; setData adds exactly fourteen tables, so every index here exists.
        workBook.setSheetName(NUM0, res.getString("precautionsforimportinfo"));
        workBook.setSheetName(NUM1, res.getString("rubaseinfo"));
        workBook.setSheetName(NUM2, res.getString("ruWavePlanWBTab"));
        workBook.setSheetName(NUM3, res.getString("ruWavePlanTab_0"));
        workBook.setSheetName(NUM4, res.getString("ruWavePlanTab_1"));
        // These three resource keys are looked up with their spaces exactly as written.
        workBook.setSheetName(NUM5, res.getString("ADD and Drop To Branch"));
        workBook.setSheetName(NUM6, res.getString("Trunk Fault Isolation"));
        workBook.setSheetName(NUM7, res.getString("WSS Backup"));
        workBook.setSheetName(NUM8, res.getString("VOATab_1"));
        workBook.setSheetName(NUM9, res.getString("VOATab_2"));
        workBook.setSheetName(NUM10, res.getString("VOATab_3"));
        workBook.setSheetName(NUM11, res.getString("VOATab_4"));
        workBook.setSheetName(NUM12, res.getString("ruInsideTabPanel_0"));
        workBook.setSheetName(NUM13, res.getString("ruInsideTabPanel_1"));
        // Cells are filled only after all sheets exist and are named, because exportTable finds
        // each sheet by the same index as its table.
        exportTable(workBook, tableModelList);
        return workBook;
    }

    /**
     * 导出Excel
     *
     * @param workBook       workBook
     * @param tableModelList tableModelList
     */
    public void exportTable(XSSFWorkbook workBook, List<LinkedHashMap<Integer, List<String>>> tableModelList) {
        // Table index equals sheet index, map key equals row number and list position equals
        // column; for example, the wave plan ID map {0: [branch, trunk], 1: ["0", "0"]} fills
        // cells A1 and B1 with the headers and A2 and B2 with 0 and 0.
        for (int index = NUM0; index < tableModelList.size(); index++) {
            XSSFSheet sheetAt = workBook.getSheetAt(index);
            LinkedHashMap<Integer, List<String>> map = tableModelList.get(index);
            // A null table is skipped, which leaves its sheet empty but still named.
            if (map != null) {
                for (Integer key : map.keySet()) {
                    List<String> strList = map.get(key);
                    for (int i = NUM0; i < strList.size(); i++) {
                        // The row is looked up again for each column, so the first column creates
                        // it and later columns reuse it.
                        Row row = ((Sheet) sheetAt).getRow(key);
                        if (row == null) {
                            row = ((Sheet) sheetAt).createRow(key);
                        }
                        Cell cell = row.getCell(i);
                        if (cell == null) {
                            cell = row.createCell(i);
                        }
                        // Every value, including numbers, is written as a string, so the sheet
                        // holds text cells.
                        cell.setCellValue(strList.get(i));
                    }
                }
            }
        }
    }

    /**
     * 写入工作簿并关闭输出流
     *
     * @param fos      文件输出流
     * @param workBook workBook
     */
    private static void saveFile(FileOutputStream fos, XSSFWorkbook workBook) {
        try {
            // The write and the flush share one try block, so any failure is logged only by its
            // message and not rethrown to setData.
            workBook.write(fos);
            fos.flush();
        } catch (Exception e1) {
            NORMAL_LOGGER.info(e1.getMessage());
        } finally {
            // Closing happens in finally, so fos is closed whether or not the write succeeded; a
            // failure to close is also only logged.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    NORMAL_LOGGER.info(e.getMessage());
                }
            }
        }
    }

    /**
     * 获取导出文件名
     *
     * @param ru ru
     * @return 导出文件名
     */
    public static String getFileName(TEMarineRUPO ru) {
        // The timestamp uses the default time zone and locale with the pattern
        // yyyy-MM-dd_HH-mm-ss, so its resolution is one second.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
        String currentTime = format.format(cal.getTime());
        StringBuilder fileNameBuilder = new StringBuilder();
        // The name is ruName_fpName_macAddr_timestamp.xlsx; for an RU named RU1 in FP 2 the result
        // starts with "RU1_2_", followed by the MAC address, the timestamp and the extension.
        fileNameBuilder.append(ru.getRuName()).append('_').append(ru.getFpName()).append('_').append(ru.getMacAddr())
                .append('_').append(currentTime).append(".xlsx");
        return fileNameBuilder.toString();
    }

    /**
     * 获取详情
     *
     * @param rowparams rowparams
     * @return String str
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The label is read from the linemonitor resource file, not from the rumanage file loaded
        // into res, using the current language.
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil resource = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        strBuf.append(resource.getString("fileName")).append(": ");
        // The detail reads "<label>: " followed by the converted file name; when the fileName
        // value is null only the label and the separator remain.
        String nmFileName = Datainterface.getParam(params, "fileName").getValue();
        if (nmFileName != null) {
            strBuf.append(TESLMFileUtil.convertFileName(nmFileName));
        }
        return strBuf.toString();
    }
}
