/*
 * Downloads a gzip-packed RSL history file from a network element, unpacks it into a local folder,
 * parses the records for one slot and port into two shared time-to-value maps, then returns a
 * thinned point series for charting. performBussinessProcess runs first: it reads the request keys
 * and date bounds from the first input row into instance fields, and on a cache miss it empties
 * and recreates the local folder before handing off to the superclass. handleMessage reads those
 * same fields under a class-wide lock, re-downloads and re-parses only when the neid, slot or port
 * differs from the static cache keys, and then samples the static maps into output rows. The
 * static maps and keys act as a cache shared by every instance, so results from one request can
 * serve the next.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.rtn.graphanalyse.binfile.PeriodRSLData;
import com.huawei.nglct.nemgr.rtn.graphanalyse.binfile.RSLDataPara;
import com.huawei.nglct.nemgr.rtn.graphanalyse.binfile.RSLHistoryData;
import com.huawei.nglct.security.TEFileTypes;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.nglct.util.zip.ZipUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Request bean for the RSL graph; cache state lives in static fields, request state in instance
 * fields that must be filled before handleMessage reads them.
 */
public class TEODULctGraphPreBean_rsl extends TENEExplorerBean {

    /**
     * 100 * 1024 * 1024 = 104857600 bytes; used both as the download size limit and as the limit
     * on gunzipped output in distillFromZipFile.
     */
    private static final Long MAX_FILE_SIZE = (long) (100 * 1024 * 1024);

    /**
     * Request keys copied from the first input row by performBussinessProcess; an absent parameter
     * is stored as "" rather than null.
     */
    private String keyNeID = "";
    private String keySoltID = "";
    private String keySdate = "";
    /**
     * Epoch-millisecond strings parsed from the start and end dates; they are compared with
     * Long.parseLong, so they must hold digits whenever the matching date string is non-empty.
     */
    private String startTimeStamp = "";
    private String endTimeStamp = "";
    private String keyeDate = "";
    private static final int POINT_TO_DISPLAY_NUM = 100; // 图上显示的目标点数，用于计算抽样间隔

    /**
     * Slot of the last parse; it is updated only after showAllFiles returns without throwing, so a
     * failed parse forces a re-download next time.
     */
    private static String SLOTID = "";
    /**
     * Local download folder with a trailing separator, set only on a cache miss; handleMessage
     * needs it only on that same miss.
     */
    public String LOCAL_FILE_PATH = "";
    public static String FILE_NAME = "";
    public int neid;

    /**
     * Port and neid of the last download; together with SLOTID and whether data is empty they form
     * the cache key checked in both request methods.
     */
    private static String portid = "";
    private static String drawneid = "";
    /**
     * data maps an epoch-millisecond time string to the first parameter value and data2 to the
     * second; keys are not kept sorted, so emitted rows follow HashMap iteration order.
     */
    static Map<String, String> data = new HashMap<String, String>();
    static Map<String, String> data2 = new HashMap<String, String>();

    // 准备执行前删除本地旧文件 计算时间戳
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Only the first input row is read; every later row is ignored.
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        keyNeID = this.getParamValue(rowParams, "neid");
        keySoltID = this.getParamValue(rowParams, "slotid");
        keySdate = this.getParamValue(rowParams, "sdate");
        keyeDate = this.getParamValue(rowParams, "edate");
        String currentPortid = this.getParamValue(rowParams, "partid");
        Date sdate = new java.sql.Date(0);
        // Same cache-key test as in handleMessage: when anything differs, the old download folder
        // is removed so stale files from another slot or port are not walked again.
        if (data.isEmpty() || !keySoltID.equals(SLOTID) || !currentPortid.equals(portid) || !keyNeID.equals(drawneid)) {
            // getlocalRSLFilePath and deleteFile read no instance state, so calling them on fresh
            // instances gives the same result as on this one.
            String filePath = new TEODULctGraphPreBean_rsl().getlocalRSLFilePath(neid);
            File delPath = new File(filePath);// 先删除原来下载的文件
            new TEODULctGraphPreBean_rsl().deleteFile(delPath);
            // 创建新的文件夹路径
            try {
                File myFilePath = new File(filePath);
                if (!myFilePath.exists()) {
                    myFilePath.mkdirs();
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(e.getMessage());
            }
            // On a cache hit this stays as it was, which is fine because handleMessage skips the
            // download in that case.
            LOCAL_FILE_PATH = filePath;
        }
        // Dates arrive as "yyyy-MM-dd HH:mm:ss" and are parsed in the default time zone; a parse
        // failure is only logged and leaves the previous timestamp value in place.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!"".equals(keySdate)) {
            try {
                sdate = simpleDateFormat.parse(keySdate);
                startTimeStamp = String.valueOf(sdate.getTime());
            } catch (ParseException e1) {
                TELogFactory.getNormalLogger().error(e1.getMessage());
            }
        }
        if (!"".equals(keyeDate)) {
            try {
                sdate = simpleDateFormat.parse(keyeDate);
                endTimeStamp = String.valueOf(sdate.getTime());
            } catch (ParseException e2) {
                TELogFactory.getNormalLogger().error(e2.getMessage());
            }
        }
        // TIME_OUT is an inherited field set just before the superclass takes over processing.
        TIME_OUT = 30;
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    // 从网元获取RSL历史数据文件，解析后按时间段抽样存于RowParams对象中
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The lock is on the class because data, data2 and the cache keys are static and shared by
        // all instances.
        synchronized (TEODULctGraphPreBean_rsl.class) {
        // Start equal to end is rejected along with start after end; error 38430 is reported and
        // no rows are produced.
        if (!"".equals(startTimeStamp) && !"".equals(endTimeStamp) && Long.parseLong(startTimeStamp) >= Long.parseLong(endTimeStamp)) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(38430));
            return;
        }
        // 先取一遍输入参数组
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        String currentPortid = this.getParamValue(rowParams, "partid");
        // Cache miss: the file is fetched and parsed; on a hit the maps from the previous request
        // are reused and only the sampling below runs.
        if (data.isEmpty() || !keySoltID.equals(SLOTID) || !currentPortid.equals(portid) || !keyNeID.equals(drawneid)) {
            drawneid = keyNeID;
            portid = currentPortid;
            // Returns the full NE-side path of the RSL file, or "" when no operation output
            // carries a file name.
            String path = getFileNames(operationList, "fileNameList");
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            String ipAddress = ne.getNeIp();
            if ("".equals(path)) {
                TELogFactory.getNormalLogger().info("RSLfile not exist on NE!");
                return;
            }
            // The path is split at its last '/': for "/x/y/z.gz" the file name is "z.gz" and the
            // NE folder is "/x/y".
            FILE_NAME = path.substring(path.lastIndexOf('/') + 1);
            TEHFCPFileInfo fileInfo = new TEHFCPFileInfo();
            fileInfo.setNeid(TENEListMgr.getInstance().getNE(neid).getRealNEID());
            // 设置文件路径
            fileInfo.setNeFilePath(path.substring(0, path.lastIndexOf("/")));
            fileInfo.setFileName(FILE_NAME);
            fileInfo.setLocalFilePath(LOCAL_FILE_PATH);
            fileInfo.setFileMaxSize(MAX_FILE_SIZE);
            fileInfo.setFileType(TEFileTypes.GZ);
            // 传入网元的ip地址
            int result = TEHFCPFileUtil.getFileFromNE(ipAddress, fileInfo);
            if (0 != result) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(42804));
                TELogFactory.getNormalLogger().info("Get RSLfile failed!");
                return;
            }
            TELogFactory.getNormalLogger().info("Get RSLfile " + FILE_NAME + " success!");
            // Extraction folder is the file name minus its last extension: "z.gz" unpacks into
            // LOCAL_FILE_PATH + "z".
            File file = new File(LOCAL_FILE_PATH + FILE_NAME.substring(0, FILE_NAME.lastIndexOf(".")));
            file.mkdirs();
            Boolean Utilresult = ZipUtil.extractFile(LOCAL_FILE_PATH + FILE_NAME,
                    LOCAL_FILE_PATH + FILE_NAME.substring(0, FILE_NAME.lastIndexOf(".")));
            // A failed extraction is only logged; the walk below still runs over whatever the
            // folder holds.
            if (Utilresult) {
                TELogFactory.getNormalLogger().info("Util RSLfile " + FILE_NAME + " success!");
            } else {
                TELogFactory.getNormalLogger().info("Util RSLfile failed!");
            }
            File file2 = new File(LOCAL_FILE_PATH + FILE_NAME.substring(0, FILE_NAME.lastIndexOf(".")));
            // 递归写入图表绘制数据
            try {
                // Both maps are emptied before the walk so points from a previous slot or port
                // never mix with the new ones.
                data.clear();
                data2.clear();
                showAllFiles(file2, keySoltID, currentPortid);
                SLOTID = keySoltID;
            } catch (Exception e3) {
                TELogFactory.getNormalLogger().error(e3.getMessage());
            }
        }
        // 绘图
        outputData = new Datainterface();
        /* 输出参数组 */
        BussinessParams bus = new BussinessParams();
        /* 设置输出参数组 */
        outputData.setBussinessParams(bus);
        // One counter per date-filter mode (both bounds, start only, end only, none); the mode is
        // fixed for the whole call, so only one counter can become nonzero.
        int PointNum1 = 0; // 绘图数值点数
        int PointNum2 = 0;
        int PointNum3 = 0;
        int PointNum4 = 0;
        for (String key1 : data.keySet()) {
            if (!"".equals(keySdate) && !"".equals(keyeDate)) {
                if (Long.parseLong(key1) >= Long.parseLong(startTimeStamp) && Long.parseLong(key1) <= Long.parseLong(endTimeStamp)) {
                    PointNum1++;
                }
            } else if (!"".equals(keySdate) && "".equals(keyeDate)) {
                if (Long.parseLong(key1) >= Long.parseLong(startTimeStamp)) {
                    PointNum2++;
                }
            } else if ("".equals(keySdate) && !"".equals(keyeDate)) {
                if (Long.parseLong(key1) <= Long.parseLong(endTimeStamp)) {
                    PointNum3++;
                }
            } else {
                PointNum4++;
            }
        }
        // Sampling step is count / 100 with integer division, floored at 1. Example: 250 matching
        // points give step 2, so every second one is emitted, 125 rows; 99 points give 0, so step
        // 1 and all 99 are emitted.
        int percent1 = (PointNum1 / POINT_TO_DISPLAY_NUM == 0) ? 1 : (PointNum1 / POINT_TO_DISPLAY_NUM);
        int percent2 = (PointNum2 / POINT_TO_DISPLAY_NUM == 0) ? 1 : (PointNum2 / POINT_TO_DISPLAY_NUM);
        int percent3 = (PointNum3 / POINT_TO_DISPLAY_NUM == 0) ? 1 : (PointNum3 / POINT_TO_DISPLAY_NUM);
        int percent4 = (PointNum4 / POINT_TO_DISPLAY_NUM == 0) ? 1 : (PointNum4 / POINT_TO_DISPLAY_NUM);
        int PointNum1Temp = 0;
        int PointNum2Temp = 0;
        int PointNum3Temp = 0;
        int PointNum4Temp = 0;
        // Second pass repeats the same filter and emits a "time"/"value" row each time the running
        // match count is a multiple of the step.
        for (String key1 : data.keySet()) {
            if (!"".equals(keySdate) && !"".equals(keyeDate)) {
                if (Long.parseLong(key1) >= Long.parseLong(startTimeStamp) && Long.parseLong(key1) <= Long.parseLong(endTimeStamp)) {
                    PointNum1Temp++;
                    if (PointNum1Temp % percent1 == 0) {
                        RowParams rowparm = new RowParams();
                        Param param = new Param();
                        param.setName("time");
                        param.setValue(key1);
                        rowparm.addParam(param);
                        Param param1 = new Param();
                        param1.setName("value");
                        param1.setValue(data.get(key1));
                        rowparm.addParam(param1);
                        bus.addRowParams(rowparm);
                    }
                }
            } else if (!"".equals(keySdate) && "".equals(keyeDate)) {
                if (Long.parseLong(key1) >= Long.parseLong(startTimeStamp)) {
                    PointNum2Temp++;
                    if (PointNum2Temp % percent2 == 0) {
                        RowParams rowparm = new RowParams();
                        Param param = new Param();
                        param.setName("time");
                        param.setValue(key1);
                        rowparm.addParam(param);
                        Param param1 = new Param();
                        param1.setName("value");
                        param1.setValue(data.get(key1));
                        rowparm.addParam(param1);
                        bus.addRowParams(rowparm);
                    }
                }
            } else if ("".equals(keySdate) && !"".equals(keyeDate)) {
                if (Long.parseLong(key1) <= Long.parseLong(endTimeStamp)) {
                    PointNum3Temp++;
                    if (PointNum3Temp % percent3 == 0) {
                        RowParams rowparm = new RowParams();
                        Param param = new Param();
                        param.setName("time");
                        param.setValue(key1);
                        rowparm.addParam(param);
                        Param param1 = new Param();
                        param1.setName("value");
                        param1.setValue(data.get(key1));
                        rowparm.addParam(param1);
                        bus.addRowParams(rowparm);
                    }
                }
            } else {
                PointNum4Temp++;
                if (PointNum4Temp % percent4 == 0) {
                    RowParams rowparm = new RowParams();
                    Param param = new Param();
                    param.setName("time");
                    param.setValue(key1);
                    rowparm.addParam(param);
                    Param param1 = new Param();
                    param1.setName("value");
                    param1.setValue(data.get(key1));
                    rowparm.addParam(param1);
                    bus.addRowParams(rowparm);
                }
            }
        }
        // The second series is counted and thinned the same way from data2, with its own step.
        int Point2Num1 = 0;
        int Point2Num2 = 0;
        int Point2Num3 = 0;
        int Point2Num4 = 0;
        for (String key2 : data2.keySet()) {
            if (!"".equals(keySdate) && !"".equals(keyeDate)) {
                if (Long.parseLong(key2) >= Long.parseLong(startTimeStamp) && Long.parseLong(key2) <= Long.parseLong(endTimeStamp)) {
                    Point2Num1++;
                }
            } else if (!"".equals(keySdate) && "".equals(keyeDate)) {
                if (Long.parseLong(key2) >= Long.parseLong(startTimeStamp)) {
                    Point2Num2++;
                }
            } else if ("".equals(keySdate) && !"".equals(keyeDate)) {
                if (Long.parseLong(key2) <= Long.parseLong(endTimeStamp)) {
                    Point2Num3++;
                }
            } else {
                Point2Num4++;
            }
        }
        int percent_1 = (Point2Num1 / POINT_TO_DISPLAY_NUM == 0) ? 1 : (Point2Num1 / POINT_TO_DISPLAY_NUM);
        int percent_2 = (Point2Num2 / POINT_TO_DISPLAY_NUM == 0) ? 1 : (Point2Num2 / POINT_TO_DISPLAY_NUM);
        int percent_3 = (Point2Num3 / POINT_TO_DISPLAY_NUM == 0) ? 1 : (Point2Num3 / POINT_TO_DISPLAY_NUM);
        int percent_4 = (Point2Num4 / POINT_TO_DISPLAY_NUM == 0) ? 1 : (Point2Num4 / POINT_TO_DISPLAY_NUM);
        int Point2Num1Temp = 0;
        int Point2Num2Temp = 0;
        int Point2Num3Temp = 0;
        int Point2Num4Temp = 0;
        // These "time2"/"value2" rows are appended to the same BussinessParams after all
        // first-series rows.
        for (String key2 : data2.keySet()) {
            if (!"".equals(keySdate) && !"".equals(keyeDate)) {
                if (Long.parseLong(key2) >= Long.parseLong(startTimeStamp) && Long.parseLong(key2) <= Long.parseLong(endTimeStamp)) {
                    Point2Num1Temp++;
                    if (Point2Num1Temp % percent_1 == 0) {
                        RowParams rowparm = new RowParams();
                        Param param = new Param();
                        param.setName("time2");
                        param.setValue(key2);
                        rowparm.addParam(param);
                        Param param1 = new Param();
                        param1.setName("value2");
                        param1.setValue(data2.get(key2));
                        rowparm.addParam(param1);
                        bus.addRowParams(rowparm);
                    }
                }
            } else if (!"".equals(keySdate) && "".equals(keyeDate)) {
                if (Long.parseLong(key2) >= Long.parseLong(startTimeStamp)) {
                    Point2Num2Temp++;
                    if (Point2Num2Temp % percent_2 == 0) {
                        RowParams rowparm = new RowParams();
                        Param param = new Param();
                        param.setName("time2");
                        param.setValue(key2);
                        rowparm.addParam(param);
                        Param param1 = new Param();
                        param1.setName("value2");
                        param1.setValue(data2.get(key2));
                        rowparm.addParam(param1);
                        bus.addRowParams(rowparm);
                    }
                }
            } else if ("".equals(keySdate) && !"".equals(keyeDate)) {
                if (Long.parseLong(key2) <= Long.parseLong(endTimeStamp)) {
                    Point2Num3Temp++;
                    if (Point2Num3Temp % percent_3 == 0) {
                        RowParams rowparm = new RowParams();
                        Param param = new Param();
                        param.setName("time2");
                        param.setValue(key2);
                        rowparm.addParam(param);
                        Param param1 = new Param();
                        param1.setName("value2");
                        param1.setValue(data2.get(key2));
                        rowparm.addParam(param1);
                        bus.addRowParams(rowparm);
                    }
                }
            } else {
                Point2Num4Temp++;
                if (Point2Num4Temp % percent_4 == 0) {
                    RowParams rowparm = new RowParams();
                    Param param = new Param();
                    param.setName("time2");
                    param.setValue(key2);
                    rowparm.addParam(param);
                    Param param1 = new Param();
                    param1.setName("value2");
                    param1.setValue(data2.get(key2));
                    rowparm.addParam(param1);
                    bus.addRowParams(rowparm);
                }
            }
        }
        }
    }

    /**
     * Scans every output of every operation for a part named by the name argument; the value
     * returned is then read from the "fileNameList" part of that output. The first non-null value
     * wins after passing through the three TEStringUtils conversions; "" means nothing was found.
     */
    private String getFileNames(List<Operation> operationList, String name) {
        String fileNameArr = "";
        int operLen = operationList.size();
        for (int i = 0; i < operLen; i++) {
            Operation oper = operationList.get(i);
            int outLen = oper.getOutputCount();
            for (int j = 0; j < outLen; j++) {
                Output outPut = oper.getOutput(j);

                Part tmp = outPut.getPart(name); // fileNameList
                if (tmp != null) {
                    if (null != tmp.getValue()) {
                        String fileNums = outPut.getPart("fileNameList").getValue();
                        fileNums = TEStringUtils.removeInvalidXMLChar(TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(fileNums)));
                        return fileNums;
                    }
                }
            }
        }
        return fileNameArr;
    }

    /**
     * Returns "" for a missing parameter so callers can test with "".equals instead of null
     * checks.
     */
    private String getParamValue(RowParams rowParams, String paramName) {
        Param parm = rowParams.getParam(paramName);
        if (parm != null) {
            return parm.getValue();
        }
        return "";
    }

    // 需要遍历的文件夹
    private void showAllFiles(File dir, String slot, String portid) throws Exception {
        // listFiles gives null for an unreadable folder; the resulting exception reaches the
        // caller, which logs it.
        File[] fs = dir.listFiles();
        for (int i = 0; i < fs.length; i++) {
            // 以slot与portid为索引读取（无明确标志，读取含有slotID与portID标志的文件夹）
            if (fs[i].toString().toLowerCase().contains(("bd" + slot).toLowerCase())
                    && fs[i].toString().toLowerCase().contains(("P0" + portid).toLowerCase()) && fs[i].isFile()) {
                // Each matching file is parsed into the shared maps; several matching files all
                // add to the same maps.
                File file = new File(fs[i].getCanonicalPath());
                listAllFiles(file);
            }
            // A failure inside a subfolder is logged and the walk carries on with the remaining
            // entries.
            if (fs[i].isDirectory()) {
                try {
                    showAllFiles(fs[i], slot, portid);
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error(e.getMessage());
                }
            }
        }
    }

    // 解压.gz的过程
    public static byte[] distillFromZipFile(byte[] data) {
        // Gunzips the byte array in 500-byte chunks, growing the result by copying on each chunk,
        // then appends a newline. On an I/O error the bytes decoded so far are returned without
        // the newline; an empty array comes back if nothing was decoded.
        byte[] res = new byte[0];
        GZIPInputStream zipStream = null;
        try {
            zipStream = new GZIPInputStream(new ByteArrayInputStream(data));
            byte[] tmp = new byte[500];
            int eof = 0;
            while (-1 != (eof = zipStream.read(tmp, 0, tmp.length))) {
                // The long cast keeps the size check from overflowing int before it is compared
                // with MAX_FILE_SIZE.
                if ((long) res.length + eof > MAX_FILE_SIZE) {
                    throw new IOException("decompressed data exceeds max size");
                }
                byte[] old = res;
                res = new byte[old.length + eof];
                System.arraycopy(old, 0, res, 0, old.length);
                System.arraycopy(tmp, 0, res, old.length, eof);
            }
            // The trailing newline is added only after a complete, successful read.
            tmp = "\n".getBytes();
            byte[] old = res;
            res = new byte[old.length + tmp.length];
            System.arraycopy(old, 0, res, 0, old.length);
            System.arraycopy(tmp, 0, res, old.length, tmp.length);
            zipStream.close();
        } catch (IOException ex) {
            TELogFactory.getNormalLogger().error("distillFromZipFile fail!");
            TELogFactory.getNormalLogger().error(ex.getMessage());
        } finally {
            try {
                if (null != zipStream) {
                    zipStream.close();
                }
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error(e.getMessage());
            } finally {
                zipStream = null;
            }
        }
        return res;
    }

    /**
     * Reads one file into a 10 MiB buffer, gunzips it, parses it as RSL history and puts one entry
     * per sample into data, and into data2 when a second parameter exists. The outer loop runs
     * exactly once.
     */
    static final void listAllFiles(File dir) {
        File fs = dir;
        for (int i = 0; i < 1; i++) {
            FileInputStream fileInputStream = null;
            try {
                TELogFactory.getNormalLogger().info(fs.getCanonicalPath());
                fileInputStream = new FileInputStream(fs);
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error(e.getMessage());
            }
            // The whole 10 MiB buffer, including the zero bytes after the data actually read, is
            // what distillFromZipFile receives.
            byte[] tmpB = new byte[10 * 1024 * 1024];
            byte[] b = new byte[1024];
            // index starts at 1, so index - 1 is both the count of bytes copied so far and the
            // next write offset.
            int index = 1;

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            try {
                if (fileInputStream != null) {
                    int readLen;
                    while ((readLen = fileInputStream.read(b)) != -1) {
                        // A file larger than the buffer is truncated at the last whole chunk that
                        // fits, and parsing continues on the truncated bytes.
                        if (index - 1 + readLen > tmpB.length) {
                            TELogFactory.getNormalLogger().error("RSLfile exceeds buffer size!");
                            break;
                        }
                        byteArrayOutputStream.write(b, 0, readLen);
                        System.arraycopy(b, 0, tmpB, index - 1, readLen);
                        index += readLen;
                    }
                    fileInputStream.close();
                }
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error(e.getMessage());
            }

            tmpB = distillFromZipFile(tmpB);

            try {
                // Any parse failure is logged; entries already put into the maps before the
                // failure stay there.
                RSLHistoryData rsldata = RSLHistoryData.buildRSLHistoryData(tmpB);
                rsldata.getTotalPeriod();
                for (int k = 0; k < Integer.valueOf(String.valueOf(rsldata.getTotalPeriod())); k++) {
                    // Each period starts at its own start time and advances one second per sample:
                    // a period starting at t ms with 3 samples gives keys t, t+1000 and t+2000.
                    Calendar calendar = ((PeriodRSLData) rsldata.getBody().get(k)).getStartTime();
                    for (int j = 0; j < ((RSLDataPara) ((PeriodRSLData) rsldata.getBody().get(k)).getRslDataPara().get(0)).getParaData().length; j++) {
                        String X_time = String.valueOf(calendar.getTimeInMillis()).toString();
                        String Y_value = String
                                .valueOf(((RSLDataPara) ((PeriodRSLData) rsldata.getBody().get(k)).getRslDataPara().get(0)).getParaData()[j]);
                        // A time key that repeats, from a later period or another file, overwrites
                        // the earlier value.
                        data.put(X_time, Y_value);
                        // The second parameter is read at the same index j, so it is expected to
                        // have at least as many samples as the first.
                        if (((PeriodRSLData) rsldata.getBody().get(k)).getRslDataPara().size() > 1) {
                            if (null != ((PeriodRSLData) rsldata.getBody().get(k)).getRslDataPara().get(1)) {
                                String X_time_2 = String.valueOf(calendar.getTimeInMillis()).toString();
                                String Y_value_2 = String
                                        .valueOf(((RSLDataPara) ((PeriodRSLData) rsldata.getBody().get(k)).getRslDataPara().get(1)).getParaData()[j]);
                                data2.put(X_time_2, Y_value_2);
                            }
                        }
                        calendar.add(Calendar.SECOND, 1);
                    }
                }
            } catch (Exception e3) {
                TELogFactory.getNormalLogger().error(e3.getMessage());
            }

            if (fs.isDirectory()) {
                try {
                    listAllFiles(fs);
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error(e.getMessage());
                }
            }
        }
    }

    /**
     * Builds <config root>report/RtnRSLConf/<device type>/<host version>/ with a trailing
     * separator, which is why handleMessage appends file names to it directly.
     */
    public String getlocalRSLFilePath(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String devicetype = ne.getDeviceType();
        String hostVersion = ne.getHostVersion();
        String cfgFileRootPath = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, "");
        StringBuffer path = new StringBuffer(cfgFileRootPath).append("report").append(File.separator).append("RtnRSLConf").append(File.separator)
                .append(devicetype).append(File.separator).append(hostVersion).append(File.separator);
        return path.toString();
    }

    /**
     * Deletes depth-first so each folder is empty before its own delete; a path that does not
     * exist is only logged.
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            file.delete();
        } else {
            TELogFactory.getNormalLogger().info("所删除文件不存\n");
        }
    }
}
