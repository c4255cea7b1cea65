/*
 * Receives an uploaded Excel workbook describing one RU baseline, plus an NE ID, and saves it in a
 * fixed import directory. It parses the workbook into a TEMarineRUPO with its child sets, then
 * updates or adds the RU through TERUDataFileOperService. doPost drives the sequence: it resets
 * per-request state and saves the upload. setImportRu then fills importRu via setData and the add*
 * row handlers, handleResult decides between update and insert and writes an XML reply, and
 * writeLog records the operation. All parse results and errCode live in instance fields shared by
 * these methods, which is why doPost is synchronized and starts by calling initData.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.otdr.TESLMConstants;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUDTPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUInternalStatusPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWSSBackupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanIDPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;

/**
 * WSS基线导入
 */
public class TEImportRUServlet extends HttpServlet {

    /**
     * 序列号
     */
    private static final long serialVersionUID = 1639061488734000185L;

    /**
     * 文件名
     */
    private static final String FILE_NAME = "fileName";

    /**
     * NE ID
     */
    private static final String NE_ID = "neID";

    /**
     * 日志记录器
     */
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    /**
     * 最大提交字节大小
     */
    private static final int MAXPOSTSIZE = 100 * 1024 * 1024;

    /**
     * 文件上传阀值
     */
    private static final int SIZE_THRESHOLD = 4 * 1024;

    /**
     * 对象类型
     */
    private static final String CONTENT_TYPE = "text/xml;charset=UTF-8";

    /**
     * 支路带宽是
     */
    private static final int BRANCH_BAND_WIDTH_YES = 1;

    /**
     * 支路带宽否
     */
    private static final int BRANCH_BAND_WIDTH_NO = 0;

    /**
     * 是
     */
    private static final String BANDWIDTH_YES_ZH = "是";

    /**
     * YES
     */
    private static final String BANDWIDTH_YES_EN = "YES";

    /**
     * 数字2
     */
    private static final int NUM2 = 2;

    /**
     * 数字3
     */
    private static final int NUM3 = 3;

    /**
     * 数字4
     */
    private static final int NUM4 = 4;

    /**
     * 数字5
     */
    private static final int NUM5 = 5;

    /**
     * 数字6
     */
    private static final int NUM6 = 6;

    /**
     * 数字7
     */
    private static final int NUM7 = 7;

    /**
     * 数字11
     */
    private static final int NUM11 = 11;

    /**
     * 数字13
     */
    private static final int NUM13 = 13;

    /**
     * 带宽转换单位
     */
    private static final int BAND_WIDTH_UNIT = 1000;

    /**
     * 网元ID
     */
    private int neID = -1;

    /**
     * 导入的文件名
     */
    private String fileNameStr;

    /**
     * 导入错误码
     */
    private int errCode;

    /**
     * 当前导入的RU是否已经存在
     */
    private boolean isModifyRU;

    /**
     * 导入的RU对象
     */
    private TEMarineRUPO importRu;

    /**
     * 线路板波长通道对应关系
     */
    private Set<TEMarineRUWavePlanIDPO> wavePlanIdList;

    /**
     * 对应线路板侧波长通道方案
     */
    private Set<TEMarineRUWavePlanPO> ruWpList;

    /**
     * 支路带宽
     */
    private Set<TEMarineRUBandWithPO> bandWidthList;

    /**
     * 双向平衡
     */
    private Set<TEMarineRUDTPO> dtList;

    /**
     * 主备模式
     */
    private Set<TEMarineRUWSSBackupPO> wssBackupList;

    /**
     * 线路板信道衰减值
     */
    private Set<TEMarineRUChannelAttenuationPO> ruChannelList;

    /**
     * 内部状态
     */
    private Set<TEMarineRUInternalStatusPO> internalStatusList;

    /**
     * GET requests follow exactly the same upload and import path as POST.
     */
    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        doPost(req, rsp);
    }

    /**
     * Synchronized because every helper reads and writes the servlet's instance fields; two
     * concurrent imports would otherwise mix rows, importRu and error codes.
     */
    @Override
    public synchronized void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        NORMAL_LOGGER.info("MARINE ---- RECEIVE import baseline request");
        /* 初始化 */
        initData();
        // The no-arg initData above must run before anything else so sets and errCode from the
        // previous import do not leak into this one; the reply is XML and must not be cached.
        response.setContentType(CONTENT_TYPE);
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");

        // A missing or non-numeric neID parameter makes parseInt throw NumberFormatException out
        // of doPost before the upload is read.
        initData(request);
        String path = TESLMConstants.RU_IMPORT_STORAGE_PATH;
        // If the configured storage path fails the safety check, the request ends with no response
        // body and no log entry.
        if (!TEFileUtil.isSafePath(path)) {
            NORMAL_LOGGER.info("path is unsafe.");
            return;
        }
        File directory = new File(path);
        createDirectory(directory);

        // 获取文件加载类
        DiskFileItemFactory fileItemFactory = new DiskFileItemFactory();
        // Items up to SIZE_THRESHOLD (4096 bytes) stay in memory; larger ones are buffered to
        // temporary files by the factory.
        fileItemFactory.setSizeThreshold(SIZE_THRESHOLD);
        ServletFileUpload upload = new ServletFileUpload(fileItemFactory);
        // A request larger than MAXPOSTSIZE (100 × 1024 × 1024 = 104857600 bytes) makes
        // parseRequest throw, which lands in the catch below.
        upload.setSizeMax(MAXPOSTSIZE);
        String clientIp = TESystemUtil.getClientIPAddress(request);
        // The name later used for parsing and deletion comes from this query parameter, not from
        // the uploaded item's own name, so the client must send the same name in both places.
        fileNameStr = request.getParameter(FILE_NAME);
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        // Log entries name the NE when it is known and otherwise fall back to the raw numeric ID.
        String operObj = (neObj == null) ? String.valueOf(neID) : neObj.getNEName();
        // Resolved before the upload is parsed so that even a failed write can be logged against a
        // user.
        int userId = getUserId(request);
        // 保存至本地
        try {
            List<FileItem> fileItems = upload.parseRequest(request);
            // Each file part is saved under its client-supplied name; form fields are skipped.
            for (FileItem item : fileItems) {
                // 通过本函数确定item是一个普通表单控件还是一个文件上传控件
                if (item.isFormField()) {
                    continue;
                }
                String name = item.getName();
                // Rejects names such as "../x.xlsx" whose canonical location leaves the storage
                // directory; the IOException is handled by the catch below like any other write
                // failure.
                if (!isInDirectory(path, path + File.separator + name)) {
                    throw new IOException("file name is out of the storage directory.");
                }
                item.write(new File(Objects.requireNonNull(TEFileUtil.getPath(
                        TECommUtil.getAbsolutePath(path + File.separator + name)))));
            }
        } catch (Exception e) {
            // Any failure while parsing the multipart body or writing a file is logged with code
            // 2, and the method returns without writing a response body.
            NORMAL_LOGGER.info("MARINE ---- failed to write file. fileName->{}", fileNameStr);
            writeLog(operObj, 2, clientIp, userId);
            return;
        }

        // 解析
        int result = setImportRu(path, fileNameStr);
        // setImportRu above may throw (path check, non-xlsx content, malformed cells); such
        // exceptions leave doPost and skip this deletion, the response and the log. Otherwise the
        // saved file is removed once parsed, after re-checking that the resolved path lies inside
        // the storage directory.
        String filePath = TECommUtil.getAbsolutePath(path + File.separator + fileNameStr);
        if (TEFileUtil.isSafePath(filePath) && isInDirectory(path, filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
        // 给前端返回信息
        handleResult(response, result);
        // The log receives the value returned by setImportRu; the errCode computed inside
        // handleResult only shapes the response.
        writeLog(operObj, result, clientIp, userId);
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the check. The
     * base gets a trailing separator: with base /data/ru, /data/ru/a.xlsx passes but
     * /data/ru2/a.xlsx does not. Throws IOException if canonicalization fails.
     */
    private static boolean isInDirectory(String baseDir, String filePath) throws IOException {
        String basePath = new File(baseDir).getCanonicalPath();
        String targetPath = new File(filePath).getCanonicalPath();
        return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    /**
     * Resets per-request state: errCode to 0, a fresh importRu, and an empty set for each sheet
     * type. Because these are HashSets, rows that their PO type treats as equal collapse into one
     * entry.
     */
    private void initData() {
        errCode = 0;
        importRu = new TEMarineRUPO();
        wavePlanIdList = new HashSet<>();
        ruWpList = new HashSet<>();
        bandWidthList = new HashSet<>();
        dtList = new HashSet<>();
        wssBackupList = new HashSet<>();
        ruChannelList = new HashSet<>();
        internalStatusList = new HashSet<>();
    }

    private void initData(HttpServletRequest request) {
        neID = Integer.parseInt(request.getParameter(NE_ID));
    }

    /**
     * If a regular file occupies the storage path, it is deleted so the directory can be created.
     * A failed mkdirs is only logged; a later write then fails inside doPost's try block.
     */
    private void createDirectory(File directory) {
        if (directory.exists() && !directory.isDirectory()) {
            directory.delete();
        }
        if (!directory.exists() && !directory.mkdirs()) {
            NORMAL_LOGGER.info("MARINE ---- failed to createDirectory.");
        }
    }

    /**
     * 给前端返回导入结果
     *
     * @param response 返回给前端的信息
     * @param result 导入结果
     * @throws IOException 异常
     */
    private void handleResult(HttpServletResponse response, int result) throws IOException {
        Datainterface output = new Datainterface();
        BussinessParams bus = new BussinessParams();
        output.setBussinessParams(bus);
        // Starts from the message for result; getErrCode then performs the database update or
        // insert and may replace the message with code "1" or "2" with empty text.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        errCode = getErrCode(result);
        /* 输出至响应 */
        PrintWriter pw = response.getWriter();
        StringWriter out = new StringWriter();
        try {
            ErrorMessage errorMessage = new ErrorMessage();
            if (1 == errCode) {
                errorMessage.setErrorcode("1");
                errorMessage.setErrorinfo("");
                output.setErrorMessage(errorMessage);
            }
            if (2 == errCode) {
                errorMessage.setErrorcode("2");
                errorMessage.setErrorinfo("");
                output.setErrorMessage(errorMessage);
            }
            // marshal writes the Datainterface as XML into the StringWriter, which is then sent to
            // the client in one println.
            output.marshal(out);
            pw.println(out.toString());
            pw.flush();
        } catch (Exception e) {
            // 渲染异常
            output = new Datainterface();
            out = new StringWriter();
            // If marshalling fails, a fresh Datainterface carrying a fixed error message is tried
            // once. If that also fails, the method returns silently, and the finally block still
            // closes both writers.
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try {
                output.marshal(out);
                pw.println(out.toString());
            } catch (Exception ex) {
                return;
            }
            NORMAL_LOGGER.error("TEImportRUServlet.processUploadFile() fail!", e);
        } finally {
            out.close();
            if (null != pw) {
                pw.close();
            }
        }
    }
    /**
     * Only a zero result touches the database. It looks up RUs matching both the imported RU name
     * and FP name. isModifyRu may set errCode to 1 (same name, different MAC) or 2 (type other
     * than 6, the value addZero assigns to "WSS ROADM Unit"). With errCode still 0, an exact match
     * of name, FP name and MAC is updated; otherwise the RU is looked up by name alone and
     * setAddRUErrCode decides whether to add it.
     */
    private int getErrCode(int result) {
        if (0 == result) {
            String importRUName = importRu.getRuName();
            String importFPName = importRu.getFpName();
            List<TEMarineRUPO> ruPOList = new ArrayList<>();
            TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
            ruDataOperService.queryRUInfoByName(importRUName, importFPName, ruPOList);
            String address = importRu.getMacAddr();
            // Cleared before the call because isModifyRu only ever sets the field to true, so a
            // value from the previous import would otherwise carry over.
            isModifyRU = false;
            isModifyRU = isModifyRu(importRUName, importFPName, ruPOList, address);
            if (errCode == 0) {
                if (isModifyRU) {
                    ruDataOperService.updateRUInfo(importRu);
                } else {
                    ruPOList = new ArrayList<>();
                    ruDataOperService.queryRUInfoByRuName(importRUName, ruPOList);
                    setAddRUErrCode(importRUName, ruPOList, ruDataOperService, address);
                }
            }
        }
        return errCode;
    }
    /**
     * With exactly one RU of the same name, adding is refused with 1 if its MAC differs and with 2
     * if the imported type is not 6. The type check runs last, so 2 wins when both apply. Passing
     * both checks adds the RU through importRUInfoByFpName. With zero or several same-named RUs,
     * importRUInfo is called and no type or MAC check is made.
     */
    private void setAddRUErrCode(String importRUName, List<TEMarineRUPO> ruPOList, TERUDataFileOperService ruDataOperService
            , String address) {
        if (1 == ruPOList.size()) {
            TEMarineRUPO tmpRU = ruPOList.get(0);
            if (importRUName.equals(tmpRU.getRuName()) && !address.equals(tmpRU.getMacAddr())) {
                errCode = 1;
            }
            // 如果ru类型不是WSS类型,则不新增rumo对象
            if (importRu.getType() != 6) {
                errCode = 2;
            }
            if (errCode == 0) {
                ruDataOperService.importRUInfoByFpName(importRu);
            }
        } else {
            ruDataOperService.importRUInfo(importRu);
        }
    }
    /**
     * Only inspects a lookup that returned exactly one RU; for zero or several matches it returns
     * isModifyRU, which getErrCode has just set to false. Example: stored (A, FP1, MAC1) and
     * imported (A, FP1, MAC1, type 6) gives true with errCode 0; imported with MAC2 gives false
     * with errCode 1.
     */
    private boolean isModifyRu(String importRUName, String importFPName, List<TEMarineRUPO> ruPOList, String address) {
        //如果文件中的板名、槽位名和MAC地址已经存在，则更新ru对象
        if (1 == ruPOList.size()) {
            TEMarineRUPO tmpRU = ruPOList.get(0);
            if(importRUName.equals(tmpRU.getRuName()) && !address.equals(tmpRU.getMacAddr())){
                errCode = 1;
            }
            if (importRUName.equals(tmpRU.getRuName()) && importFPName.equals(tmpRU.getFpName()) && address.equals(tmpRU.getMacAddr())) {
                isModifyRU = true;
            }
            // 如果ru类型不是WSS类型,则不更新rumo对象
            if (importRu.getType() != 6) {
                errCode = 2;
            }
        }
        return  isModifyRU;
    }

    /**
     * Code 0 is logged with result 0 and the file-name detail as description. Any other code is
     * logged with result 2 and the localized error text as description. The error text is stored
     * as errInfo in both cases.
     */
    private void writeLog(String operObj, int errorCode, String clientIp, int userId) {
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setOperateObject(operObj);
        String errorStr = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
        if (errorCode == 0) {
            marineLogInfo.setResult(0);
            marineLogInfo.setOperateDesc(getDetailStr());
        } else {
            marineLogInfo.setResult(2);
            marineLogInfo.setOperateDesc(errorStr);
        }
        marineLogInfo.setErrCode(errorCode);
        marineLogInfo.setErrInfo(errorStr);
        marineLogInfo.setOperateName(getOperateName());

        List<TEMarineLogInfo> marineLogInfoList = new ArrayList<>();
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userId, clientIp, marineLogInfoList);
    }

    /**
     * 获得详细字符串
     *
     * @return 详细字符串
     */
    public String getDetailStr() {
        // Example result: " <label>:<converted name>". The label is the "fileName" entry of
        // marine/<profile path>linemonitor/linemonitor_<language>.ini, resolved for this NE.
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor")
                .append(File.separator).append("linemonitor_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);

        StringBuilder strBuf = new StringBuilder();
        strBuf.append(' ').append(res.getString(FILE_NAME)).append(':');
        String nmFileName = fileNameStr;
        strBuf.append(TESLMFileUtil.convertFileName(nmFileName));
        return strBuf.toString();
    }

    /**
     * Returns an empty string when the NE ID is unknown. Otherwise it reads key "importBaseLine"
     * from funcdesres_<language>.ini, chosen for the NE's type and host version.
     */
    private String getOperateName() {
        String subFuncDes = "";
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne != null) {
            TEResourceUtil res = null;
            StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH)
                    .append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

            int neType = ne.getNEType();
            String hostVersion = ne.getHostVersion();
            String fileName = TEGetFilePath.getFilePath(neType, hostVersion, filePath.toString());

            res = TEResourceUtil.getInstance(fileName);
            subFuncDes = res.getString("importBaseLine");
        }
        return subFuncDes;
    }

    /**
     * A token-derived user ID other than -1 is also stored in TaskContext for this thread. Under
     * SYS_SINGLE_STATUS the token result, possibly -1, is returned unchanged. In other states, a
     * missing token user falls back to the ID already in TaskContext. If that ID equals 357, or
     * parsing fails, the super user ID from TESecurityVerify is used.
     */
    private int getUserId(HttpServletRequest request) {
        String user = null;
        int userID = TERightCheckMgr.getUserIDbyToken(request);
        if (userID != -1) {
            user = String.valueOf(userID);
            TaskContext.setUserID(user);
        }
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            // 判断是否获取到用户id，否则按照最高权限操作
            try {
                if (user == null || user.isEmpty()) {
                    // 从消息中未获取到用户名，则从当前线程获取
                    if (TaskContext.getUserID() != 357) {
                        userID = TaskContext.getUserID();
                    } else {
                        // 当前线程也未存储有效nmsUser
                        NORMAL_LOGGER.error("nmsUser ID is Wrong:\n");
                        userID = TESecurityVerify.getSuperUserID();
                    }
                } else {
                    userID = Integer.parseInt(user);
                }
            } catch (NumberFormatException e) {
                NORMAL_LOGGER.error("user is:{},nmsUser ID is Wrong:", user);
                userID = TESecurityVerify.getSuperUserID();
            }
        }
        return userID;
    }


    /**
     * 从excel文件中读取RU信息
     *
     * @param path 文件存储路径
     * @param fileName 文件名
     * @return 处理结果
     * @exception IOException 处理异常
     */
    private int setImportRu(String path, String fileName) throws IOException {
        // The path is built from the request's fileName parameter. An empty name skips parsing;
        // the sets below are still attached, empty, and 0 is returned.
        String filePath = path + File.separator + fileName;
        if (!"".equals(fileName)) {
            if (!isInDirectory(path, filePath)) {
                throw new IOException("file name is out of the storage directory.");
            }
            // The stream is read as an OOXML workbook; content that is not .xlsx makes the
            // XSSFWorkbook constructor throw, and the exception propagates to doPost.
            try (InputStream input = Files.newInputStream(Paths.get(filePath))) {
                XSSFWorkbook workBook = new XSSFWorkbook(input);
                ArrayList<Sheet> sheetList = new ArrayList<>();
                for (Sheet sheet : workBook) {
                    sheetList.add(sheet);
                }
                // 从第1个sheet开始解析，跳过第0个
                for (int index = 1; index < sheetList.size(); index++) {
                    Sheet sheet = sheetList.get(index);
                    // Row 0 of each sheet is skipped as a header. The loop runs to lastRowNum + 1,
                    // one past the last row; getRow returns null there, so that index falls to the
                    // null check. Rows without cells are skipped too. Sheet 0 is skipped entirely.
                    int rowCount = sheet.getLastRowNum() + 1;
                    for (int i = 1; i < rowCount + 1; i++) {
                        Row rowData = sheet.getRow(i);
                        if (rowData == null || rowData.getLastCellNum() <= 0) {
                            continue;
                        }
                        setData(index, rowData);
                    }
                }
            }
        }
        // Attaches every collected set to importRu whatever sheets were present; sheets beyond
        // index 13 are iterated but ignored by setData.
        importRu.setWavePlanIDList(wavePlanIdList);
        importRu.setWavePlanList(ruWpList);
        importRu.setBandWithList(bandWidthList);
        importRu.setBondDTList(dtList);
        importRu.setWSSBackupList(wssBackupList);
        importRu.setChannelAttenuList(ruChannelList);
        importRu.setInternalStatusList(internalStatusList);
        return 0;
    }

    /**
     * Maps the sheet index to a row handler: 1 RU header (addZero), 2 wave-plan ID pairs, 3–4 wave
     * plans, 5 branch bandwidth, 6 DT status, 7 WSS backup status, 8–11 channel attenuation, 12–13
     * internal status. The range checks below rely on the earlier returns, so the order of these
     * calls must be kept.
     */
    private void setData(int index, Row rowData) {
        if (isNext1(index, rowData)) {
            return;
        }
        if (isNext2(index, rowData)) {
            return;
        }
        if (index <= NUM11) {
            addSevenToTen(rowData);
            return;
        }
        if (index <= NUM13) {
            addElevenAndTwelve(rowData);
        }
    }

    private boolean isNext2(int index, Row rowData) {
        if (index == NUM5) {
            addFour(rowData);
            return true;
        }
        if (index == NUM6) {
            addFive(rowData);
            return true;
        }
        if (index == NUM7) {
            addSix(rowData);
            return true;
        }
        return false;
    }
    /**
     * The "index <= NUM4" check only sees 3 and 4, because indices 1 and 2 have already returned.
     */
    private boolean isNext1(int index, Row rowData) {
        if (index == 1) {
            addZero(rowData);
            return true;
        }
        if (index == NUM2) {
            addTwo(rowData);
            return true;
        }
        if (index <= NUM4) {
            addTwoAndTree(rowData);
            return true;
        }
        return false;
    }
    /**
     * Reads four cells as text: name, current value, baseline value and unit. A missing cell makes
     * getCell return null, and toString then throws.
     */
    private void addElevenAndTwelve(Row rowData) {
        TEMarineRUInternalStatusPO ruInternal = new TEMarineRUInternalStatusPO();
        String name = rowData.getCell(0).toString();
        String currentValue = rowData.getCell(1).toString();
        String baseLineValue = rowData.getCell(2).toString();
        String unit = rowData.getCell(3).toString();
        ruInternal.setOutputName(name);
        ruInternal.setCurrentValue(currentValue);
        ruInternal.setBaseLineValue(baseLineValue);
        ruInternal.setUnit(unit);
        internalStatusList.add(ruInternal);
    }

    private void addSevenToTen(Row rowData) {
        TEMarineRUChannelAttenuationPO ruChannel = new TEMarineRUChannelAttenuationPO();
        String outputName = rowData.getCell(0).toString();
        // Numeric cells render as text such as "32.0", so the value goes through Double and is
        // truncated to int ("32.0" gives 32); non-numeric text throws NumberFormatException.
        int waveChannelNum = (int) Double.parseDouble(rowData.getCell(1).toString());
        String attenRate = rowData.getCell(2).toString();
        ruChannel.setOutputName(outputName);
        ruChannel.setWaveChannelNum(waveChannelNum);
        ruChannel.setAttenRate(attenRate);
        ruChannelList.add(ruChannel);
    }

    /**
     * Only column 0 is read: the current status as a truncated integer.
     */
    private void addSix(Row rowData) {
        TEMarineRUWSSBackupPO ruWSSBackup = new TEMarineRUWSSBackupPO();
        int currentStatus = (int) Double.parseDouble(rowData.getCell(0).toString());
        ruWSSBackup.setCurrentStatus(currentStatus);
        wssBackupList.add(ruWSSBackup);
    }

    /**
     * Same layout as the WSS backup sheet: column 0 holds the current status, truncated to int.
     */
    private void addFive(Row rowData) {
        TEMarineRUDTPO ruDT = new TEMarineRUDTPO();
        int currentStatus = (int) Double.parseDouble(rowData.getCell(0).toString());
        ruDT.setCurrentStatus(currentStatus);
        dtList.add(ruDT);
    }

    /**
     * The add/drop flag is 1 only when column 1 exactly equals "是" under Chinese language, or
     * "YES" otherwise; any other text, including "yes", gives 0.
     */
    private void addFour(Row rowData) {
        TEMarineRUBandWithPO ruBandWidth = new TEMarineRUBandWithPO();
        int waveChannelNum = (int) Double.parseDouble(rowData.getCell(0).toString());
        String addOrDropStr = rowData.getCell(1).toString();
        ruBandWidth.setWaveChannelNum(waveChannelNum);
        String language = TESysManagerBean.getInstance().getlanguage();
        if ("zh".equals(language)) {
            if (addOrDropStr.equals(BANDWIDTH_YES_ZH)) {
                ruBandWidth
                        .setAddOrDrop(BRANCH_BAND_WIDTH_YES);
            } else {
                ruBandWidth.setAddOrDrop(BRANCH_BAND_WIDTH_NO);
            }
        } else {
            if (addOrDropStr.equals(BANDWIDTH_YES_EN)) {
                ruBandWidth
                        .setAddOrDrop(BRANCH_BAND_WIDTH_YES);
            } else {
                ruBandWidth.setAddOrDrop(BRANCH_BAND_WIDTH_NO);
            }
        }
        bandWidthList.add(ruBandWidth);
    }

    /**
     * Column 0 is the branch value and column 1 the trunk value, both truncated to int.
     */
    private void addTwo(Row rowData) {
        TEMarineRUWavePlanIDPO ruWss = new TEMarineRUWavePlanIDPO();
        int branchWPValue = (int) Double.parseDouble(rowData.getCell(0).toString());
        int trunkWPValue = (int) Double.parseDouble(rowData.getCell(1).toString());
        ruWss.setTrunkWPValue(trunkWPValue);
        ruWss.setBranchWPValue(branchWPValue);
        wavePlanIdList.add(ruWss);
    }

    /**
     * Column order is name, channel number, center frequency, bandwidth, then the bandwidth
     * parameter in column 4.
     */
    private void addTwoAndTree(Row rowData) {
        TEMarineRUWavePlanPO ruWavePlan = new TEMarineRUWavePlanPO();
        String wavePlanName = rowData.getCell(0).toString();
        int waveChannelNum = (int) Double.parseDouble(rowData.getCell(1).toString());
        String centerFreq = rowData.getCell(2).toString();
        int bandWidthParm = (int) Double.parseDouble(rowData.getCell(4).toString());
        ruWavePlan.setWavePlanName(wavePlanName);
        ruWavePlan.setWaveChannelNum(waveChannelNum);
        ruWavePlan.setCenterFreq(centerFreq);
        // 带宽，除以转换单位后保存
        String bandWidth = rowData.getCell(3).toString();
        // divide(divisor, 0) keeps the dividend's scale and rounds with mode 0, ROUND_UP (away
        // from zero). "12500.0" gives "12.5"; "12345.0" gives 12.345 rounded up at one decimal,
        // "12.4".
        String bandWidthStr = new BigDecimal(bandWidth)
                .divide(new BigDecimal(BAND_WIDTH_UNIT), 0).toString();
        ruWavePlan.setBandWidth(bandWidthStr);
        ruWavePlan.setBandWidthParm(bandWidthParm);
        ruWpList.add(ruWavePlan);
    }
    /**
     * Reads the RU header row. Column 6 may be absent, in which case String.valueOf yields "null",
     * which is replaced by an empty remark.
     */
    private void addZero(Row rowData) {
        String ruName = rowData.getCell(0).toString();
        String reMarks = String.valueOf(rowData.getCell(6));
        if ("null".equals(reMarks)) {
            reMarks = "";
        }
        importRu.setRuName(ruName);
        String typtStr = rowData.getCell(1).toString();
        int type = 0;
        // Only the exact text "WSS ROADM Unit" yields type 6, the value getErrCode requires for
        // add and update; anything else yields 0.
        if ("WSS ROADM Unit".equals(typtStr)) {
            type = 6;
        }
        importRu.setType(type);
        String macAddr = rowData.getCell(2).toString();
        importRu.setMacAddr(macAddr);
        String pressureStr = rowData.getCell(3).toString();
        int pressure = (int) Double.parseDouble(pressureStr);

        importRu.setPressure(pressure);
        // The first two characters of column 4 are dropped; a value shorter than two characters
        // throws StringIndexOutOfBoundsException.
        String fpName = rowData.getCell(4).toString().substring(2);
        importRu.setFpName(fpName);
        String ruVersionStr = rowData.getCell(5).toString();
        int ruVersion = 0;
        // The version is 1 for exactly "R2C00" and 0 for anything else, stored as a string.
        if ("R2C00".equals(ruVersionStr)) {
            ruVersion = 1;
        }
        importRu.setRuVersion(Integer.toString(ruVersion));
        importRu.setRemarks(reMarks);
    }
}
