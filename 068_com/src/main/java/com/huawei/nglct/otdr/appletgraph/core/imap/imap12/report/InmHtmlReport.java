/*
 * Writes HTML reports to disk. A create call picks a timestamped folder and a file name, then
 * opens a PrintStream on that file. The caller then writes a head, tables or graphs through that
 * stream, and finally calls closeReport or showReportFrame. createReport and createNamedReport
 * must run first, because every writer uses the sFileStream field they set up. Width and position
 * layout passes between methods through shared fields. checkColumnNumber splits a pairs array,
 * changeColumnWidth or changeColumnPosition turns it into per-column attributes, and
 * checkWidthSetting and checkPositionSetting raise blWidthJudge and blPositionJudge for each cell;
 * the writers must clear these after every cell. Matrix tables keep iLine, blFormat,
 * blDoubleDirection and the iRank arrays across calls to createTableTitle, createTableLine or
 * createTableBlock, and endTable.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.report;

import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmCommonUtil;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmProfileFactory;
import com.huawei.nglct.otdr.appletgraph.timeformat.TEOTDRTimeFormatTool;

import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

public class InmHtmlReport {
    /**
     * Shared string lookup used for font names, the charset line, header labels and the
     * record-count words. It is static, so every report instance reads the same resource set.
     */
    static InmHtmlReportRes res = InmHtmlReportRes.getInstance();

    /**
     * Loaded once, when the class initializes, from an ini path built with File.separator and the
     * language reported by TESystemMgr at that moment.
     */
    private static TEMarineResourceUtil strResUtil = TEMarineResourceUtil
            .getInstance("res" + File.separator + "imap12" + File.separator + "stringresource_"
                    + TESystemMgr.getInstance().getLanguage() + ".ini");
    /**
     * Built once at class load from strResUtil, so every head written by either createHead uses
     * the same title tag text.
     */
    private static String Report_TitleTag = "<title>" + strResUtil.getString("Report_TitleTag") + "</title>";

    // 错误提示字符串
    String sHintFailToCreateFile = res.getString("sHintFailToCreateFile");

    // 设定报表抬头字体
    private static final int iReportTitleFontSize = 5;

    /**
     * The font faces below are read from res for each new instance, but all of them except the
     * time font use the same "font" key.
     */
    private String sReportTitleFontFace = res.getString("font");

    // 设定报表实体字体
    private static final int iReportActorFontSize = 3;

    private String sReportActorFontFace = res.getString("font");

    // 设定报表时间字体
    private static final int iReportTimeFontSize = 3;

    /**
     * The time cell in the header reads its face from its own resource key, separate from the
     * other fonts.
     */
    private String sReportTimeFontFace = res.getString("Times_New_Roman");

    // 报表横线宽度,粗细
    private static final int iReprotLineSize = 1;

    // 设定表摘要字体
    // 表标题字体大小
    private static final int iTableTitleFontSize = 5;

    // 表标题字体名称
    private String sTableTitleFontFace = res.getString("font");

    // 摘要字体大小
    private static final int iRemarkFontSize = 3;

    // 摘要字体名称
    private String sRemarkFontFace = res.getString("font");

    // 表数据字体大小
    private static final int iTableDataFontSize = 3;

    // 表数据字体名称
    private String sTableDataFontFace = res.getString("font");

    // 统计图标题字体大小
    private static final int iGraphTitleFontSize = 3;

    // 统计图标题字体名称
    private String sGraphTitleFontFace = res.getString("font");

    // 保存当前xml报表抬头
    String sXmlReportTitle = null;

    // 路径变量
    String sPath = null;

    // 报表名
    private String sFileName = null;

    // 相对路径文件名
    private String sRelativeFileName = null;

    // 没有补充后缀的相对路径文件名
    private String sRltFileName = null;

    // 相对路径index文件名
    private String sIndexRelativeFileName = null;

    // 没有补充后缀的相对路径index文件名
    private String sIndexRltFileName = null;

    // 主报表名
    public String sIndexFileName = null;

    // 主报表文件
    public File indexFile = null;

    // 文件打印流
    private PrintStream sFileStream = null;

    // 文件流
    private FileOutputStream fOutputStream = null;

    /**
     * Second output stream, set only by creatStream. closeReport and showReportFrame close
     * fOutputStream and never this one, so the caller that receives creatStream's PrintStream must
     * close it.
     */
    private FileOutputStream fileOutputStream = null;

    // 日期保存变量
    String sMonth = "";

    String cid = "";

    // 日期保存变量
    String sDay = "";

    // 时间保存变量
    String sHour = "";

    // 时间保存变量
    String sMinute = "";

    // 时间保存变量
    String sSecond = "";

    // 行号((行矩阵建表时有用)
    private int iLine = 0;

    // 列定宽参数，示意某一次报表生成要求统一割分的列(行矩阵建表时有用)
    private int[] iRankWidth = new int[0];

    // 列定向参数，示意某一次报表生成要求统一定向的列
    private int[] iRankPosition = new int[0];

    // 矩阵建表时使用，是否是行建表
    private boolean blFormat = true;

    // 标志是否是矩阵建表，一次行或列固定
    private boolean blDoubleDirection = false;

    // 列定宽参数
    private int[] iColumnNumber = new int[0];

    /**
     * Value half of the pairs split by checkColumnNumber, kept parallel to iColumnNumber.
     * changeColumnWidth reads it as relative widths and changeColumnPosition reads it as position
     * codes, depending on which one runs next.
     */
    private int[] iValue = new int[0];

    // 计算后的列定宽参数实际值的百分比
    private int[] iWidthColumnNumber = new int[0];

    /**
     * Width percentages, one per entry of iWidthColumnNumber at the same index. The entries are
     * looked up through iWidthArgumentNumber.
     */
    private int[] iWidthValue = new int[0];

    // 是否需要加宽度参数
    private boolean blWidthJudge = false;

    // 存储宽度的标号
    private int iWidthArgumentNumber = 0;

    // 列定位参数实际值
    private int[] iPositionColumnNumber = new int[0];

    /**
     * Alignment strings "left", "center" or "right", kept parallel to iPositionColumnNumber and
     * looked up through iPositionArgumentNumber.
     */
    private String[] sPositionValue = new String[0];

    // 是否需要加位置参数
    private boolean blPositionJudge = false;

    // 存储位置变量的标号
    private int iPositionArgumentNumber = 0;

    boolean bNewPage = false;

    // 文件
    File fFile = null;

    // 默认表格宽度，默认为100
    private int defaultWidth = 100;

    /**
     * 选择文件导出路径,文件夹名include年月日小时分钟秒(创建.htm文件)参数:父类组件/文件前部分名 返回: 成功/失败
     */

    public File createNewFile(Component parentComponent, String sFileSectionalName) {

        // 生成文件名

        return createNewFile(parentComponent, sFileSectionalName, null, "htm");

    }

    /**
     * 选择文件导出路径,文件夹名include年月日小时分钟秒(创建.jpg文件)参数:父类组件/文件前部分名 返回: 成功/失败
     */

    public File createNewImageFile(Component parentComponent, String sFileSectionalName) {

        // 生成文件名

        return createNewFile(parentComponent, sFileSectionalName, null, "jpg");

    }

    /**
     * 选择文件导出路径,文件夹名include年月日小时分钟秒(按后缀创建文件)参数:父类组件/文件前部分名/附加文件名/后缀 返回: 成功/失败
     */

    public File createNewFile(Component parentComponent, String sFileSectionalName, String sAppendFileName,
            String suffix) {

        // Any exception outside the inner create step, including one thrown by convert, ends here
        // and returns null without a log entry or a dialog.
        try {

            // Keeps the caller's section name; convert uses it on every loop pass to look up the
            // file name.
            String sForwardName = sFileSectionalName;

            // A fresh InmHtmlDate is made for each call. getStandardDate captures the current
            // time, and the folder and names below are derived from that moment.
            InmHtmlDate htmlDate = new InmHtmlDate();

            // 得到当前时间

            htmlDate.getStandardDate();

            // htmlDate对sPathName和sIndexPathName进行设定

            sPath = htmlDate.getPath();

            // 存储日期的变量

            sMonth = htmlDate.sMonth;

            // The date and time parts are copied into package-visible fields, so other code in the
            // package can read the stamp this file was named with.
            sDay = htmlDate.sDay;

            // Hour, minute and second are kept separately from the day for the same reason as the
            // month and day.
            sHour = htmlDate.sHour;

            // Minute part of the stamp, as InmHtmlDate formatted it.
            sMinute = htmlDate.sMinute;

            // Second part of the stamp; the stamp has second resolution, so two reports in the
            // same second share the folder from getPath.
            sSecond = htmlDate.sSecond;

            // If the dated folder is missing it is made with mkdirs, which also creates any
            // missing parent folders. A false result from mkdirs makes the method return null.
            File fDir = new File(sPath);

            // 所选路径不存在

            if (!fDir.isDirectory()) {

                // 创建文件夹

                if (!fDir.mkdirs()) {

                    // 创建失败

                    return null;

                }

            }

            // 成功获得文件路径

            // fileName.fileNum 初期值为1

            int count = 1;

            // 对应的文件不存在为真

            boolean blFileName = false;

            // Holds the looked-up name for the current pass. It is reassigned before each use.
            String stemp = "";

            // 直到成功生成文件名为止

            while (!blFileName) {

                // 取得文件名
                stemp = convert(sForwardName, "enname");

                // convert turns a missing profile entry into "", so a section name with no name
                // entry ends the call with null before any file is touched.
                if ("".equals(stemp)) {
                    return null;
                }

                // 生成文件名

                htmlDate.getFileName(stemp, sAppendFileName, count, suffix);

                // Both names must come back from getFileName. A null one means no usable name
                // could be built, and the method gives up instead of looping.
                if (null == htmlDate.sRelativeFileName || null == htmlDate.sFileName) {
                    // 生成失败!!

                    return null;

                }

                // 文件名保存使用, 相对路径文件名

                sIndexRelativeFileName = htmlDate.sRelativeFileName;

                // 文件名保存使用

                sIndexFileName = htmlDate.sFileName;

                // 没有补充后缀的相对路径文件名

                sIndexRltFileName = htmlDate.sRltFileName;

                // indexFile and the three index-name fields are assigned before creation is tried.
                // A later failure in this pass leaves them describing a file that may not exist.
                indexFile = new File(sIndexFileName);

                // Only this block shows the failure dialog. Errors from creating the folder or
                // building the name return null silently through the outer catch.
                try

                {

                    // 文件存在

                    if (indexFile.exists()) {

                        // count is never incremented, so each pass rebuilds the same name. An
                        // existing file is deleted on one pass and created fresh on the next,
                        // which gives the report an empty file.
                        if (!indexFile.delete()) {

                            // 删除文件失败

                            return null;

                        }

                    }

                    // 生成文件

                    else if (indexFile.createNewFile()) {

                        // Logs the full path, with no separator before "Created!".
                        TECommonUtil.log("InmHtmlReport", sIndexFileName + "Created!");

                        // The loop ends only after createNewFile reports that it made a new file,
                        // so the returned File always refers to a file this call created.
                        blFileName = true;

                    }

                }

                catch (Exception ex)

                {

                    // The log entry names this method even though the error came from exists,
                    // delete or createNewFile.
                    log("InmHtmlReport.createNewFile() fail!", ex);

                    // The dialog is shown over parentComponent. The hint text was read from res
                    // when this instance was constructed.
                    InmOptionPane.showMessageDialog(parentComponent, sHintFailToCreateFile);

                    // Returning null tells the caller that no file is ready; indexFile still holds
                    // the File that failed.
                    return null;

                }

            }

        }

        catch (Exception ex) {

            // Outer catch: the exception is dropped without logging, and the caller sees only
            // null.
            return null;

        }

        // Returns the same object stored in the public indexFile field, so callers can use either
        // one.
        return indexFile;

    }

    /**
     * Looks up a name in the file-name profile: InmProfileFactory is asked for a string property
     * using the profile at InmHtmlFileName.PATH_FILENAME, the fixed key "filename", the caller's
     * section and sName. Every caller here passes "enname". It is declared to throw, so every
     * caller wraps it in a try block.
     */
    public String convert(String sFileSectionalName, String sName) throws Exception {

        // The lookup result is returned as-is unless it is null.
        String _result = InmProfileFactory.getStringProperty(InmHtmlFileName.PATH_FILENAME, "filename",
                sFileSectionalName, sName);

        // A null result becomes "", so callers can test with "".equals instead of checking for
        // null.
        if (null == _result) {

            return "";

        }

        // A non-null result goes back unchanged; a property stored as an empty string therefore
        // also reads as "not found" to the callers.
        return _result;

    }

    /**
     * 文件夹名include年月日小时分钟秒(创建.htm文件)参数:父类组件/文件前部分名/序列号 返回: 成功/失败
     */

    public boolean createNewFile(Component parentComponent, String sFileSectionalName, int ifileNo) {

        // Returns true once a new, empty file exists. Any exception from convert, the name
        // building or folder creation is logged and turns into false.
        try

        {

            // Section name used for the profile lookup on each pass.
            String sForwardName = sFileSectionalName;

            // New date object per call, so the folder and name reflect this call's time.
            InmHtmlDate htmlDate = new InmHtmlDate();

            // 得到当前时间

            htmlDate.getStandardDate();

            // htmlDate对sPathName和sIndexPathName进行设定

            sPath = htmlDate.getPath();

            // 存储日期的变量

            sMonth = htmlDate.sMonth;

            // Day part of the stamp, stored for other package code.
            sDay = htmlDate.sDay;

            // Hour part of the stamp.
            sHour = htmlDate.sHour;

            // Minute part of the stamp.
            sMinute = htmlDate.sMinute;

            // Second part of the stamp.
            sSecond = htmlDate.sSecond;

            // The folder is created with parents when it is missing; a false result from mkdirs
            // returns false before any name is built.
            File fDir = new File(sPath);

            // 所选路径不存在

            if (!fDir.isDirectory()) {

                // 创建文件夹

                if (!fDir.mkdirs()) {

                    // 创建失败

                    return false;

                }

            }

            // 成功获得文件路径

            // fileName.fileNum

            // 序号预定为1

            int count = 1;

            // 用来表示文件是否存在,初值不存在

            boolean blFileName = false;

            // 存在父文件

            if (0 != ifileNo) {

                // A non-zero ifileNo means a child file. Its name comes from getChildFileName with
                // the sequence number, and only the non-index fields sFileName, sRelativeFileName
                // and sRltFileName are updated.
                while (!blFileName) {

                    // Reset on every pass and then filled from convert.
                    String stemp = "";

                    // 取得文件名

                    stemp = convert(sForwardName, "enname");

                    // An empty lookup means the section has no name entry, so the call fails
                    // without touching the disk.
                    if ("".equals(stemp)) {
                        return false;
                    }

                    // Builds the child name from the looked-up base, count (always 1) and ifileNo.
                    // The result is read back from htmlDate's public fields.
                    htmlDate.getChildFileName(stemp, count, ifileNo);

                    // Both the full and the relative name must be set, or the call fails before
                    // any file is touched.
                    if ((null == htmlDate.sFileName) || (null == htmlDate.sRelativeFileName)) {

                        return false;

                    }

                    // 文件名保存使用

                    sRelativeFileName = htmlDate.sRelativeFileName;

                    // 文件名保存使用

                    sFileName = htmlDate.sFileName;

                    // 没有补充后缀的相对路径文件名

                    sRltFileName = htmlDate.sRltFileName;

                    // An exception from exists, delete or createNewFile logs, shows the hint
                    // dialog and returns false.
                    try

                    {

                        // fFile is a field, so it keeps the last File tried even after a failure.
                        fFile = new File(sFileName);

                        // 文件存在

                        if (fFile.exists()) {

                            // 删除文件

                            if (!fFile.delete()) {

                                // 删除文件失败,返回false

                                return false;

                            }

                        }

                        // 生成文件

                        else if (fFile.createNewFile()) {

                            // Logged only when a brand-new file was made in this pass.
                            TECommonUtil.log("InmHtmlReport", sFileName + "Created!");

                            // Setting the flag ends the loop. An existing file never ends it
                            // directly: it is deleted and recreated on the next pass.
                            blFileName = true;

                        }

                    }

                    catch (Exception ex) {

                        // Same message as the other overloads, so a log entry alone does not show
                        // which overload failed.
                        log("InmHtmlReport.createNewFile() fail!", ex);

                        // The user sees the hint dialog only for failures in the create step
                        // itself.
                        InmOptionPane.showMessageDialog(parentComponent, sHintFailToCreateFile);

                        // Returns false with sFileName already pointing at the name that failed.
                        return false;

                    }

                }

                // Reached only after the loop set blFileName, so a new empty file exists at
                // sFileName.
                return true;

            } else {

                // ifileNo 0: a top-level report. The name comes from the two-argument getFileName,
                // with no appended text and no suffix argument.
                while (!blFileName) {

                    // Holds the looked-up base name for this pass.
                    String stemp = "";

                    // 取得文件名

                    stemp = convert(sForwardName, "enname");

                    // No name entry for this section, so the build stops.
                    if ("".equals(stemp)) {
                        // Only this branch logs the missing-name case; the child branch above
                        // returns false silently.
                        TECommonUtil.log("InmHtmlReport", "file name build failed。");

                        // Returns before any file or name field is changed.
                        return false;
                    }

                    // 取得文件名

                    htmlDate.getFileName(stemp, count);

                    // Both names are needed later: sFileName opens the stream and
                    // sRelativeFileName is handed out by getRelativeFileName.
                    if ((null == htmlDate.sFileName) || (null == htmlDate.sRelativeFileName)) {

                        return false;

                    }

                    // 文件名保存使用

                    sRelativeFileName = htmlDate.sRelativeFileName;

                    // 文件名保存使用

                    sFileName = htmlDate.sFileName;

                    // 没有补充后缀的相对路径文件名

                    sRltFileName = htmlDate.sRltFileName;

                    // The full and relative names are logged on every pass, so a
                    // delete-then-create cycle logs them twice.
                    TECommonUtil.log("InmHtmlReport", "file name：" + sFileName);

                    // The relative name is what getRelativeFileName returns to callers once this
                    // call succeeds.
                    TECommonUtil.log("InmHtmlReport", "relative file name：" + sRelativeFileName);

                    // Same create-or-replace step as the child branch.
                    try

                    {

                        // The File object is rebuilt on each pass from the current sFileName.
                        fFile = new File(sFileName);

                        // 文件存在

                        if (fFile.exists()) {

                            // A file that exists but cannot be deleted fails the call, and the old
                            // content stays on disk.
                            if (!fFile.delete()) {

                                // 删除文件失败,返回false

                                return false;

                            }

                        }

                        // 生成文件

                        else if (fFile.createNewFile()) {

                            // Logged once the new file exists.
                            TECommonUtil.log("InmHtmlReport", sFileName + "Created!");

                            // Ends the loop after a fresh file has been made.
                            blFileName = true;

                        }

                    }

                    catch (Exception ex)

                    {

                        // Logs the error with the filtered exception text through log.
                        log("InmHtmlReport.createNewFile() fail!", ex);

                        // Shows the creation hint over the caller's component.
                        InmOptionPane.showMessageDialog(parentComponent, sHintFailToCreateFile);

                        // Returns false; sFileName and fFile still name the file that failed.
                        return false;

                    }

                }

                // Success for a top-level report; createPrintFileStream can now open sFileName.
                return true;

            }

        }

        catch (Exception ex) {

            // Outer catch: errors outside the create step are logged but show no dialog.
            log("InmHtmlReport.createNewFile() fail!", ex);

            // The caller, usually createReport, stops before opening a stream.
            return false;

        }

    }

    /**
     * 文件夹名include年月日小时分钟秒(创建.htm文件)参数:父类组件/文件前部分名/附加文件名/文件序号 返回: 成功/失败
     */

    public boolean createNewFile(Component parentComponent, String sFileSectionalName, String sAppendFileName,
            int ifileNo) {

        // Same flow as the three-argument overload, with sAppendFileName passed to the name
        // builders so the caller can add text to the generated name.
        try

        {

            // Section name for the profile lookup.
            String sForwardName = sFileSectionalName;

            // The current time captured here names both the folder and the file.
            InmHtmlDate htmlDate = new InmHtmlDate();

            // 得到当前时间

            htmlDate.getStandardDate();

            // htmlDate对sPathName和sIndexPathName进行设定

            sPath = htmlDate.getPath();

            // 存储日期的变量

            sMonth = htmlDate.sMonth;

            // Day part, kept for package code.
            sDay = htmlDate.sDay;

            // Hour part.
            sHour = htmlDate.sHour;

            // Minute part.
            sMinute = htmlDate.sMinute;

            // Second part.
            sSecond = htmlDate.sSecond;

            // Missing folders are created with mkdirs; a false result returns false.
            File fDir = new File(sPath);

            // 所选路径不存在

            if (!fDir.isDirectory()) {

                // 创建文件夹

                if (!fDir.mkdirs()) {

                    // 创建失败

                    return false;

                }

            }

            // 成功获得文件路径

            // fileName.fileNum

            int count = 1;

            // 用来表示文件是否存在,初值不存在

            boolean blFileName = false;

            // 没有父文件

            if (0 == ifileNo) {

                // ifileNo 0 takes the top-level branch. It differs from the child branch only in
                // the name builder it calls and in logging the names.
                while (!blFileName) {

                    // Local holder for the looked-up name.
                    String stemp = "";

                    // 取得文件名

                    stemp = convert(sForwardName, "enname");

                    // An empty lookup means the section is not in the profile.
                    if ("".equals(stemp)) {
                        // Logged here but not in the child branch below.
                        TECommonUtil.log("InmHtmlReport", "file name build failed。");

                        // Fails before touching the disk.
                        return false;
                    }

                    // Uses the four-argument getFileName with a fixed "htm" suffix, the same
                    // builder the File-returning overload uses. This overload fills the non-index
                    // fields instead of the index ones.
                    htmlDate.getFileName(stemp, sAppendFileName, count, "htm");

                    // Either name missing means the builder could not produce a usable name.
                    if ((null == htmlDate.sFileName) || (null == htmlDate.sRelativeFileName)) {

                        return false;

                    }

                    // 文件名保存使用

                    sRelativeFileName = htmlDate.sRelativeFileName;

                    // 文件名保存使用

                    sFileName = htmlDate.sFileName;

                    // 没有补充后缀的相对路径文件名

                    sRltFileName = htmlDate.sRltFileName;

                    // Logs the absolute name on every pass.
                    TECommonUtil.log("InmHtmlReport", "file name：" + sFileName);

                    // Logs the relative name that getRelativeFileName will return.
                    TECommonUtil.log("InmHtmlReport", "relative file name：" + sRelativeFileName);

                    // Creates the file, or replaces an existing one over two passes.
                    try

                    {

                        // Rebuilt each pass from the current name.
                        fFile = new File(sFileName);

                        // 文件存在

                        if (fFile.exists()) {

                            // An undeletable existing file fails the call.
                            if (!fFile.delete()) {

                                // 删除文件失败,返回false

                                return false;

                            }

                        }

                        // 生成文件

                        else if (fFile.createNewFile()) {

                            // Logged only when a new file was made.
                            TECommonUtil.log("InmHtmlReport", sFileName + "Created!");

                            // Ends the loop.
                            blFileName = true;

                        }

                    }

                    catch (Exception ex)

                    {

                        // Logs the failing step.
                        log("InmHtmlReport.createNewFile() fail!", ex);

                        // Shows the failure hint over parentComponent.
                        InmOptionPane.showMessageDialog(parentComponent, sHintFailToCreateFile);

                        // Returns false with the name fields already set.
                        return false;

                    }

                }

                // A fresh empty file exists at sFileName.
                return true;

            } else {

                // Child branch: the name builder gets the appended text as well as count and
                // ifileNo.
                while (!blFileName) {

                    // Local holder for the looked-up name.
                    String stemp = "";

                    // 取得文件名

                    stemp = convert(sForwardName, "enname");

                    // Missing name entry; returns false without a log entry.
                    if ("".equals(stemp)) {
                        return false;
                    }

                    // Child-name builder with the appended text. count is always 1 here too.
                    htmlDate.getChildFileName(stemp, sAppendFileName, count, ifileNo);

                    // Both names must be set for the call to continue.
                    if ((null == htmlDate.sFileName) || (null == htmlDate.sRelativeFileName)) {

                        return false;

                    }

                    // 文件名保存使用

                    sRelativeFileName = htmlDate.sRelativeFileName;

                    // 文件名保存使用

                    sFileName = htmlDate.sFileName;

                    // 没有补充后缀的相对路径文件名

                    sRltFileName = htmlDate.sRltFileName;

                    // Same create-or-replace step.
                    try

                    {

                        // Rebuilt from the child name.
                        fFile = new File(sFileName);

                        // 文件存在

                        if (fFile.exists()) {

                            // 删除文件

                            if (!fFile.delete()) {

                                // 删除文件失败,返回false

                                return false;

                            }

                        }

                        // 生成文件

                        else if (fFile.createNewFile()) {

                            // Logged after the file is created.
                            TECommonUtil.log("InmHtmlReport", sFileName + "Created!");

                            // Ends the loop.
                            blFileName = true;

                        }

                    }

                    catch (Exception ex)

                    {

                        // Logs with the shared message.
                        log("InmHtmlReport.createNewFile() fail!", ex);

                        // Shows the failure hint.
                        InmOptionPane.showMessageDialog(parentComponent, sHintFailToCreateFile);

                        // Returns false.
                        return false;

                    }

                }

                // The child file exists and is empty.
                return true;

            }

        }

        catch (Exception ex) {

            // Outer catch for errors outside the create step, such as a failing profile lookup.
            log("InmHtmlReport.createNewFile() fail!", ex);

            // Returns false with no dialog.
            return false;

        }

    }

    /**
     * 文件夹名include年月日小时分钟秒(创建.htm文件)参数:父类组件/特殊文件名/序列号 返回: 成功/失败
     */

    public boolean createNamedNewFile(Component parentComponent, String sSpecialFileName, int ifileNo) {

        // Creates a report whose name is the caller's special name plus ".htm" inside the dated
        // folder. Unlike the other overloads, no profile lookup is made.
        try

        {

            // Kept as given; the text is not checked or changed.
            String sPartFileName = sSpecialFileName;

            // sRltFileName is set before the folder is checked, so it changes even if the call
            // later fails. sRelativeFileName is not touched and keeps its value from any earlier
            // call.
            sRltFileName = sPartFileName;

            // Only the current time is needed from InmHtmlDate here, to pick the folder.
            InmHtmlDate htmlDate = new InmHtmlDate();

            // 得到当前时间

            htmlDate.getStandardDate();

            // htmlDate对sPathName和sIndexPathName进行设定

            sPath = htmlDate.getPath();

            // 存储日期的变量

            sMonth = htmlDate.sMonth;

            // Day part, stored like the other overloads do.
            sDay = htmlDate.sDay;

            // Hour part.
            sHour = htmlDate.sHour;

            // Minute part.
            sMinute = htmlDate.sMinute;

            // Second part.
            sSecond = htmlDate.sSecond;

            // The folder is made when it is missing; a false result from mkdirs returns false.
            File fDir = new File(sPath);

            // 所选路径不存在

            if (!fDir.isDirectory()) {

                // 创建文件夹

                if (!fDir.mkdirs()) {

                    // 创建失败

                    return false;

                }

            }

            // 成功获得文件路径

            sFileName = sPath + sPartFileName + ".htm";

            // 用来表示文件是否存在,初值不存在

            boolean blFileName = false;

            // 没有父文件

            if (0 == ifileNo) {

                // The name is sPath joined directly to the special name and ".htm", with no
                // separator added, so the result depends on how sPath ends. Both branches of the
                // ifileNo test run the same steps.
                while (!blFileName) {

                    // Creates the file, or deletes an existing one and creates it on the next
                    // pass.
                    try

                    {

                        // Built from the fixed name, which does not change between passes.
                        fFile = new File(sFileName);

                        // 文件存在

                        if (fFile.exists()) {

                            // An existing file that cannot be deleted fails the call.
                            if (!fFile.delete()) {

                                // 删除失败

                                return false;

                            }

                        }

                        // 文件不存在

                        // 生成文件

                        else if (fFile.createNewFile()) {

                            // Logged after a new file is made.
                            TECommonUtil.log("InmHtmlReport", sFileName + "Created!");

                            // Ends the loop.
                            blFileName = true;

                        }

                    }

                    catch (Exception ex)

                    {

                        // The log entry carries the createNewFile message although this is
                        // createNamedNewFile.
                        log("InmHtmlReport.createNewFile() fail!", ex);

                        // Shows the failure hint over the caller's component.
                        InmOptionPane.showMessageDialog(parentComponent, sHintFailToCreateFile);

                        // Returns false; sFileName keeps the attempted path.
                        return false;

                    }

                }

                // An empty file now exists at sFileName, ready for createPrintFileStream.
                return true;

            } else {

                // Non-zero ifileNo goes through the same steps as the branch above; the number
                // does not change the name.
                while (!blFileName) {

                    // Same create-or-replace step.
                    try

                    {

                        // Built from the fixed name.
                        fFile = new File(sFileName);

                        // 文件存在

                        if (fFile.exists()) {

                            // Undeletable existing file; fails the call.
                            if (!fFile.delete()) {

                                // 删除失败

                                return false;

                            }

                        }

                        // 文件不存在

                        // 生成文件

                        else if (fFile.createNewFile()) {

                            // Logged after the new file exists.
                            TECommonUtil.log("InmHtmlReport", sFileName + "Created!");

                            // Ends the loop.
                            blFileName = true;

                        }

                    }

                    catch (Exception ex)

                    {

                        // Logs the error.
                        log("InmHtmlReport.createNewFile() fail!", ex);

                        // Shows the failure hint.
                        InmOptionPane.showMessageDialog(parentComponent, sHintFailToCreateFile);

                        // Returns false.
                        return false;

                    }

                }

                // Success.
                return true;

            }

        }

        catch (Exception ex) {

            // Outer catch for errors while reading the time or making folders.
            log("InmHtmlReport.createNewFile() fail!", ex);

            // Returns false with no dialog.
            return false;

        }

    }

    // 2. 创建一个printstream

    // 针对文件生成报表
    private boolean createPrintFileStream() {

        // Opens the output stream on sFileName, the file just made by a create call. It returns
        // false instead of throwing, so the createReport overloads can stop cleanly.
        try

        {

            // 2.1 创立文件流

            // 2.2 将文件流放入printStream

            // 保存文件对象用来创建流

            File fHtmlFile = null;

            // sFileName is null until a create call has built a name, so this guards against
            // writing a report before any file was made.
            if (null == sFileName) {

                TECommonUtil.log("InmHtmlReport", "the file stream build failed！");

                // No stream is opened, and sFileStream keeps any earlier value.
                return false;

            }

            // The File is built from the plain name; the stream below opens its canonicalized
            // path.
            fHtmlFile = new File(sFileName);

            // A missing folder or a file that cannot be written shows up as FileNotFoundException
            // from the stream constructor.
            try

            {

                // 成功创立

                fOutputStream = new FileOutputStream(TECommUtil.getCanonicalizedPath(fHtmlFile));

            }

            catch (FileNotFoundException ex)

            {

                // Logged; unlike the create step, no dialog is shown here.
                log("InmHtmlReport.createPrintFileStream() fail!", ex);

                // Returns false; fOutputStream keeps its earlier value.
                return false;

            }

            // All writer methods print through this PrintStream. Both it and fOutputStream are
            // fields, and closeReport closes both. Opening a second report on the same instance
            // replaces them without closing the first pair.
            sFileStream = new PrintStream(fOutputStream);

        }

        catch (Exception ex)

        {

            // Catches anything else, such as a failure inside getCanonicalizedPath.
            log("InmHtmlReport.createPrintFileStream() fail!", ex);

            // Returns false, so the report is not started.
            return false;

        }

        // Both stream fields are set and the report is ready for createHead.
        return true;

    }

    /**
     * 检查表数据，空格子写为换行，屏蔽小于号并把换行符转换为<br>
     */

    private boolean checkTableData(String[][] sTableData) {

        // Rewrites the caller's array in place, so the caller's data changes. Passing the same
        // array to a second table call escapes the "<br>" written here into "&lt;br>".
        try

        {

            // A null row throws when its length is read; the exception is caught below and the
            // method returns false.
            for (int row = 0; row < sTableData.length; row++) {

                // Each row is walked to its own length, so ragged arrays are cleaned cell by cell.
                for (int column = 0; column < sTableData[row].length; column++) {

                    // Treats null, "" and exactly eight spaces as empty. A cell holding any other
                    // run of whitespace is kept as-is.
                    if ((null == sTableData[row][column]) || "".equals(sTableData[row][column])
                            || "        ".equals(sTableData[row][column])) {

                        // An empty cell gets a line break so the browser still draws it with its
                        // height and border.
                        sTableData[row][column] = "<br>";

                    } else {

                        // 屏蔽小于号

                        sTableData[row][column] = replace(sTableData[row][column], "<", "&lt;");

                        // Runs after the "<" escaping, so this "<br>" survives. "\r\n" is replaced
                        // before a lone "\n" so a Windows line ending becomes one break, not a
                        // carriage return followed by a break.
                        sTableData[row][column] = sTableData[row][column].replaceAll("\r\n", "<br>");

                        // Replaces any remaining Unix line endings. replaceAll takes a regex, but
                        // a newline escape matches a literal newline.
                        sTableData[row][column] = sTableData[row][column].replaceAll("\n", "<br>");

                    }

                }

            }

        }

        catch (Exception ex) {
            // Logged with only the exception text, through TECommonUtil rather than log.
            TECommonUtil.log("InmHtmlReport", ex.toString());
            // A false result stops the table writer after the title and remark were already
            // printed.
            return false;

        }

        // Every cell is now HTML-safe for "<" and has line breaks as tags.
        return true;

    }

    /**
     * Replaces every occurrence of oldStr in dstStr with newStr, searching again from the start
     * after each replacement. So newStr must not contain oldStr, or the loop never ends; "<" to
     * "&lt;" and " " to "&nbsp;" both meet this. If any argument is null the result is "<br>", not
     * an empty string, so a null cell or actor name shows as a line break.
     */
    private String replace(String dstStr, String oldStr, String newStr) {

        // Works on a copy of the reference; the caller's string is never changed because Java
        // strings are immutable.
        String temp = dstStr;

        if ((null == dstStr) || (null == oldStr) || (null == newStr)) {

            return "<br>";

        }

        StringBuffer sb = null;

        // Each pass rebuilds the buffer from the current text and changes only the first match.
        // For example, "a<b<c" takes two passes to become "a&lt;b&lt;c".
        while (!(temp.indexOf(oldStr) == -1)) {

            sb = new StringBuffer(temp);

            // The first match is found again on each pass, so matches are handled left to right.
            int start = temp.indexOf(oldStr);

            // The end index is exclusive. For example, "<" found at index 1 gives start 1 and end
            // 2, so one character is replaced.
            int end = start + oldStr.length();

            sb.replace(start, end, newStr);

            temp = sb.toString();

        }

        // Returns the fully replaced text, or the original string when oldStr does not occur in
        // it.
        return temp;

    }

    /**
     * 检查行数据，空格子写为空白，屏蔽小于号
     */

    private boolean checkTableData(String[] sTableLineData) {

        // Cleans one matrix line in place for createTableLine. Unlike the two-dimensional check,
        // it does not turn line breaks into tags.
        try

        {

            // A null array throws here; the catch returns false.
            for (int column = 0; column < sTableLineData.length; column++) {

                // A null cell in a single line becomes "&nbsp" (no semicolon), unlike the
                // two-dimensional check, which uses "<br>". Empty strings are not replaced here.
                if (null == sTableLineData[column]) {

                    // Uses "&nbsp" rather than "<br>", so an empty matrix cell holds one
                    // space-width entity.
                    sTableLineData[column] = "&nbsp";

                } else {

                    // 屏蔽小于号

                    sTableLineData[column] = replace(sTableLineData[column], "<", "&lt;");

                }

            }

        }

        catch (Exception ex)

        {

            // Logged through log with the filtered exception.
            log("InmHtmlReport.checkTableData() fail!", ex);

            // createTableLine stops and writes no row.
            return false;

        }

        // The line is ready to be written.
        return true;

    }

    /**
     * 检查列参数的合法性并拆分，iColumn 为 列号/值 成对排列的数组
     */

    private boolean checkColumnNumber(int[] iColumn, int iMaxLength) {

        // Splits a flat array of column/value pairs into iColumnNumber and iValue and validates
        // it. It rejects an odd length, a column at or past iMaxLength, and a repeated column.
        try

        {

            // An odd length means a column without a value. For example, {0,30,2} fails here.
            if ((iColumn.length % 2) != 0) {

                // Logged so the bad call can be traced; the method then returns false.
                TECommonUtil.log("InmHtmlReport", "(iColumn.length % 2) != 0");

                return false;

            }

            // Number of pairs; for example, 4 entries give 2 pairs.
            int iLength = iColumn.length / 2;

            // The shared fields are replaced before validation ends. A rejected array leaves them
            // half-filled, and the next changeColumn call must not run on them.
            iColumnNumber = new int[iLength];

            // Value array sized to match the column array, keeping the two parallel.
            iValue = new int[iLength];

            // 确保无重复和最大值
            for (int i = 0; i < iColumn.length; i++) {

                // Even indices hold column numbers and odd indices hold their values.
                if ((i % 2) == 0) {

                    // The column must be below iMaxLength, the number of cells in row 0 or in the
                    // line. Negative column numbers are not rejected here.
                    if (iColumn[i] >= iMaxLength) {

                        TECommonUtil.log("InmHtmlReport", "(iColumn[i]) >= iMaxLength");

                        // A column past the table's width rejects the whole array.
                        return false;

                    }

                    // Checks this column against the ones stored so far. For example, {1,20,1,30}
                    // stores 1, then finds the second 1 equal to iColumnNumber[0] and rejects the
                    // array.
                    for (int j = 0; j < (i / 2); j++) {

                        if (iColumnNumber[j] == iColumn[i]) {

                            TECommonUtil.log("InmHtmlReport", "the column repeat!");

                            // 有重复

                            return false;

                        }

                    }

                    // Pair i/2 gets its column. For example, {0,30,2,70} gives iColumnNumber
                    // {0,2}.
                    iColumnNumber[i / 2] = iColumn[i];

                } else {

                    // The value for pair (i-1)/2. The same example gives iValue {30,70}.
                    iValue[(i - 1) / 2] = iColumn[i];

                }

            }

        }

        catch (Exception ex)

        {

            // Catches errors such as a null iColumn.
            log("InmHtmlReport.checkColumnNumber() fail!", ex);

            // Returns false, leaving the fields in whatever state they reached.
            return false;

        }

        // iColumnNumber and iValue now hold the validated pairs.
        return true;

    }

    // 计算所有列的宽度百分比
    private boolean changeColumnWidth() {

        // Turns the relative widths in iValue into whole-number percentages of defaultWidth. The
        // result goes into iWidthColumnNumber and iWidthValue, which checkWidthSetting reads
        // afterwards.
        try

        {

            // New arrays are made, so a later checkColumnNumber for positions cannot change these
            // widths.
            iWidthColumnNumber = new int[iColumnNumber.length];

            // 初始化
            iWidthValue = new int[iValue.length];

            // 为宽度修改列号赋值
            int column = 0;

            // Copies the column numbers so they survive the next checkColumnNumber call.
            for (column = 0; column < iColumnNumber.length; column++) {

                iWidthColumnNumber[column] = iColumnNumber[column];

            }

            // 计算总数
            int iColSum = 0;

            // The sum of the relative values is the base for the percentages.
            for (column = 0; column < iValue.length; column++) {

                // Integer sum; values are taken as given, including zero.
                iColSum += iValue[column];

            }

            // Running total of the truncated percentages, used to find the rounding shortfall.
            int iColWitd = 0;

            // 计算各值占总数的百分比
            for (column = 0; column < iValue.length; column++) {

                // For example, values {1,3} with sum 4 give 25 and 75.
                iWidthValue[column] = changeColumnPercent(iValue[column], iColSum);

                // Adds this column's percentage to the running total.
                iColWitd = iWidthValue[column] + iColWitd;

            }

            // 取整造成总和不足100%时，把差额补到最后一列

            for (column = 0; column < iValue.length; column++) {

                // Only the last pair gets the remainder. For example, {1,1,1} gives 33 each, a
                // total of 99, and the last becomes 34. With a zero sum every width is 0 and the
                // last becomes 100.
                if (column == (iValue.length - 1)) {

                    // Nothing is added when the truncated total already reaches defaultWidth.
                    if ((defaultWidth - iColWitd) > 0) {

                        // The shortfall is added to the last entry listed in the pairs array,
                        // which need not be the rightmost column.
                        iWidthValue[column] = iWidthValue[column] + (defaultWidth - iColWitd);

                    }

                }

            }

        }

        catch (Exception ex)

        {

            // Catches unexpected errors.
            log("InmHtmlReport.changeColumnWidth() fail!", ex);

            // Returns false; the width arrays may be incomplete.
            return false;

        }

        // The width arrays now hold one percentage per listed column.
        return true;

    }

    // 计算各列的宽度占表宽度百分数
    private int changeColumnPercent(int iwidth, int iSum) {

        // Float arithmetic avoids the integer division that would make every share 0.
        float fsum = 0;

        float fpart = 0;

        int iResult = 0;

        // Widens the int sum to float.
        fsum = fsum + iSum;

        // A zero sum returns 0 instead of dividing by zero.
        if (0 != fsum) {

            // The fraction of the total; for example, 1 out of 3 gives 0.333.
            fpart = iwidth / fsum;

            // The cast truncates toward zero, so 33.3 becomes 33; changeColumnWidth adds the lost
            // part back to the last column.
            iResult = (int) (fpart * 100);

        }

        // Percentage as an int, 0 when the sum was zero.
        return iResult;

    }

    // 计算所有列的位置字符串
    private boolean changeColumnPosition() {

        // Maps the position codes in iValue to HTML align words for the columns in iColumnNumber.
        // The result goes into iPositionColumnNumber and sPositionValue.
        try

        {

            // Copies the column numbers, because a later checkColumnNumber call would overwrite
            // iColumnNumber.
            iPositionColumnNumber = new int[iColumnNumber.length];

            // One align word per listed column.
            sPositionValue = new String[iValue.length];

            // 为位置修改列号赋值
            int column = 0;

            // Copies each column number.
            for (column = 0; column < iColumnNumber.length; column++) {

                iPositionColumnNumber[column] = iColumnNumber[column];

            }

            // 获得位置字符串
            for (column = 0; column < iValue.length; column++) {

                // 只约定了三种位置
                switch (iValue[column]) {

                // Code 1 aligns left.
                case 1:

                    sPositionValue[column] = "left";

                    break;

                // Code 2 centers the cell.
                case 2:

                    sPositionValue[column] = "center";

                    break;

                // Code 3 aligns right.
                case 3:

                    sPositionValue[column] = "right";

                    break;

                // Any other code, including 0, rejects the whole setting, and the table writer
                // returns false.
                default:

                    return false;

                }

            }

        }

        catch (Exception ex)

        {

            // Logged through log.
            log("InmHtmlReport.changeColumnPosition() fail!", ex);

            // Returns false; the arrays may be partly filled.
            return false;

        }

        // Every listed column has an align word.
        return true;

    }

    // 检查列号是否需要加宽度百分比
    private boolean checkWidthSetting(int i) {

        // Looks up column i in iWidthColumnNumber. On a match it sets blWidthJudge and stores the
        // index in iWidthArgumentNumber. It never clears blWidthJudge, so callers reset it after
        // each cell, or the next column would reuse this width.
        boolean blWidthLoop;

        try

        {

            // Starts false; the loop body then runs once.
            blWidthLoop = false;

            // The loop body runs exactly once, because the flag is set true after the for loop
            // whether or not a match was found.
            while (!blWidthLoop) {

                // Linear search. checkColumnNumber rejects duplicates, so at most one entry
                // matches.
                for (int column = 0; column < iWidthColumnNumber.length; column++) {

                    // 该列应加宽定宽
                    if (iWidthColumnNumber[column] == i) {

                        // Marks the search done; the line after the for loop sets it again anyway.
                        blWidthLoop = true;

                        // Tells the caller to print a width attribute for this cell.
                        blWidthJudge = true;

                        // Index into iWidthValue for the caller to print.
                        iWidthArgumentNumber = column;

                        // Stops at the first match.
                        break;

                    }

                }

                // 只查找一次
                blWidthLoop = true;

            }

        }

        catch (Exception ex)

        {

            // Catches unexpected errors.
            log("InmHtmlReport.checkWidthSetting() fail!", ex);

            // Callers treat false as a reason to abandon the table.
            return false;

        }

        // True means the search ran, not that a width was found; callers read blWidthJudge for
        // that.
        return true;

    }

    // 检查列号是否需要加位置信息
    private boolean checkPositionSetting(int i) {

        // Same lookup as checkWidthSetting, over iPositionColumnNumber. On a match it sets
        // blPositionJudge and iPositionArgumentNumber and leaves the flag set for the caller to
        // clear.
        boolean blPositionLoop;

        try

        {

            // Starts false so the body runs once.
            blPositionLoop = false;

            // Runs once either way, as in the width check.
            while (!blPositionLoop) {

                // At most one entry matches, because duplicate columns were rejected.
                for (int column = 0; column < iPositionColumnNumber.length; column++) {

                    // 该列应加位置

                    if (iPositionColumnNumber[column] == i) {

                        // Marks the search done.
                        blPositionLoop = true;

                        // Tells the caller to print an align attribute.
                        blPositionJudge = true;

                        // Index into sPositionValue.
                        iPositionArgumentNumber = column;

                        // Stops at the first match.
                        break;

                    }

                }

                // 只查找一次
                blPositionLoop = true;

            }

        }

        catch (Exception ex) {

            // Returns false without logging, unlike the width check.
            return false;

        }

        // True means the search ran; blPositionJudge holds the result.
        return true;

    }

    // 写标题和摘要
    /**
     * iNumber 为记录数，不为0时在摘要前加记录数
     */

    private boolean writeTitleAndRemark(String sTableTitle, String sTableRemark, int iNumber) {

        // Writes an optional centred title and an optional remark. When iNumber is non-zero it
        // puts a total line before the remark.
        try

        {

            // Only "" skips the title. A null title passes this test and is printed as the text
            // "null".
            if (!"".equals(sTableTitle)) {

                // An empty paragraph first, which adds a blank line above the title.
                sFileStream.println("<p>&nbsp;</p>");

                // The title paragraph is centred.
                sFileStream.print("<p align=\"center\">");

                // 确定的字体粗细(字号)、字体(font-size/pt/font-family)

                sFileStream.print("<font size=\"");

                // Font size 5 from the constant.
                sFileStream.print(iTableTitleFontSize);

                sFileStream.print("\"");

                sFileStream.print(" face=\"");

                // Face read from res when the instance was built.
                sFileStream.print(sTableTitleFontFace);

                sFileStream.print("\">");

                // nobr keeps the title on one line and b makes it bold.
                sFileStream.println("<nobr><b>");

                // The title is written as-is, so any markup in it is kept as markup.
                sFileStream.print(sTableTitle);

                // Closes nobr, b, font and the paragraph in reverse order.
                sFileStream.print("</b></nobr></font></p>");

            }

            // 加记录数
            if (iNumber != 0) {

                // Builds the total line. For example, iNumber 5 gives the "tatol" text, then 5,
                // then the "records" text, then "<br>", then the remark.
                StringBuffer sbuffer = new StringBuffer();

                // Word before the count, from res.
                sbuffer.append(res.getString("tatol"));

                // 记录数
                sbuffer.append(iNumber);

                // 条记录
                sbuffer.append(res.getString("records"));

                // 不能写为"\n"
                sbuffer.append("<br>");

                // A null remark is appended as the text "null".
                sbuffer.append(sTableRemark);

                // 作为新的摘要字符串
                sTableRemark = sbuffer.toString();

                // Drops the buffer reference; the result lives on in sTableRemark.
                sbuffer = null;

            }

            // With a count added the remark is never empty, so a table with records always gets
            // the remark paragraph. A negative count, such as the -1 from an empty table, is also
            // printed.
            if (!"".equals(sTableRemark)) {

                // The remark is left-aligned.
                sFileStream.print("<p align=left>");

                sFileStream.print("<font size=\"");

                sFileStream.print(iRemarkFontSize);

                sFileStream.print("\"");

                sFileStream.print(" face=\"");

                sFileStream.print(sRemarkFontFace);

                sFileStream.print("\">");

                // println puts a line break in the source only; the browser does not show it.
                sFileStream.println(sTableRemark);

                // Closes the font and the paragraph.
                sFileStream.print("</font></p>");

            }

        }

        catch (Exception ex)

        {

            // Catches errors such as a null sFileStream when no report was opened.
            log("InmHtmlReport.writeTitleAndRemark() fail!", ex);

            // The table writers stop on false.
            return false;

        }

        // Title and remark are written.
        return true;

    }

    // 写标题和摘要
    private boolean writeTitleAndRemark(String sTableTitle, String sTableRemark) {

        // Same output as the three-argument form without the record count. The borderless
        // createTable uses it.
        try

        {

            // A null title passes this test and prints as "null".
            if (!"".equals(sTableTitle)) {

                // The empty paragraph is followed by a separate line break, giving the same result
                // as println.
                sFileStream.print("<p>&nbsp;</p>");

                // Ends the spacer line in the source.
                sFileStream.println();

                // 水平居中

                // 确定的字体粗细(字号)、字体(font-size/pt/font-family)

                sFileStream.print("<p align=\"center\">");

                // Title font size from the constant.
                sFileStream.print("<font size=\"");

                sFileStream.print(iTableTitleFontSize);

                sFileStream.print("\"");

                sFileStream.print(" face=\"");

                // Title face from res.
                sFileStream.print(sTableTitleFontFace);

                sFileStream.print("\">");

                // Title kept on one line, in bold.
                sFileStream.println("<nobr><b>");

                sFileStream.print(sTableTitle);

                // Closes the title markup.
                sFileStream.print("</b></nobr></font></p>");

            }

            // An empty remark skips the paragraph. A null remark prints as "null".
            if (!"".equals(sTableRemark)) {

                // Left-aligned remark.
                sFileStream.print("<p align=left>");

                // 确定的字体粗细(字号)、字体(font-size/pt/font-family)

                sFileStream.print("<font size=\"");

                sFileStream.print(iRemarkFontSize);

                sFileStream.print("\"");

                sFileStream.print(" face=\"");

                sFileStream.print(sRemarkFontFace);

                sFileStream.print("\">");

                // The remark text goes out unescaped.
                sFileStream.println(sTableRemark);

                // Closes the remark markup.
                sFileStream.print("</font></p>");

            }

        }

        catch (Exception ex)

        {

            // Logged through log.
            log("InmHtmlReport.writeTitleAndRemark() fail!", ex);

            // Returns false.
            return false;

        }

        // Done.
        return true;

    }

    // 创建文件以及生成文件流
    public boolean createReport(Component parentComponent, String sFileSectionalName) {

        // 此时创建无父文件

        int ifileNo = 0;

        // 1. 创建报表文件

        if (!createNewFile(parentComponent, sFileSectionalName, ifileNo)) {

            // No file means no stream, so the report cannot start.
            return false;

        }

        // 2. 创建一个printstream

        if (!createPrintFileStream()) {

            // The file exists but no stream could be opened; the empty file stays on disk.
            return false;

        }

        // The report file is open and ready for createHead.
        return true;

    }

    // 创建文件以及生成文件流,增加了sAppendFileName对文件名添加特别说明
    public boolean createReport(Component parentComponent, String sFileSectionalName, String sAppendFileName,
            int ifileNo) {

        // 1. 创建报表文件

        if (!createNewFile(parentComponent, sFileSectionalName, sAppendFileName, ifileNo)) {

            // 创建文件失败

            return false;

        }

        // 2. 创建一个printstream

        if (!createPrintFileStream()) {

            // Stops if the stream cannot be opened on the file just made.
            return false;

        }

        // Report open on a name that includes sAppendFileName.
        return true;

    }

    // 创建文件以及生成文件流
    public boolean createReport(Component parentComponent, String sFileSectionalName, int ifileNo) {

        // A top-level report when ifileNo is 0, otherwise a child file named with ifileNo.
        int ifileCount = ifileNo;

        // 1. 创建报表文件

        if (!createNewFile(parentComponent, sFileSectionalName, ifileCount)) {

            // The created file decides which name the stream opens.
            return false;

        }

        // 2. 创建一个printstream

        if (!createPrintFileStream()) {

            // The stream failed to open.
            return false;

        }

        // Ready for writing.
        return true;

    }

    /**
     * 在不能用createReport创建特殊导出文件时使用，按指定文件名创建报表
     */

    public boolean createNamedReport(Component parentComponent, String sSpecialFileName) {

        // 此时创建无父文件

        int ifileNo = 0;

        // 1. 创建报表文件

        if (!createNamedNewFile(parentComponent, sSpecialFileName, ifileNo)) {

            // The special-name file could not be made.
            return false;

        }

        // 2. 创建一个printstream

        if (!createPrintFileStream()) {

            // The stream failed to open.
            return false;

        }

        // Ready for writing.
        return true;

    }

    // 创建文件抬头，写入指定的流
    public boolean createHead(String sReportTitle, String sReportActor, PrintStream sIndexFileStream, String sURL,
            String userType) {

        // 处理实体名中的空格

        sReportActor = replace(sReportActor, " ", "&nbsp;");

        // Writes the page head and a three-cell banner (actor, title, time) to a stream the caller
        // gives, which need not be this report's own stream. Unlike the other createHead, no style
        // block is written.
        try

        {

            // The centre cell prints theTitle, which is "" here.
            String theTitle = "";

            // Opens the document; closeReport writes the closing tags only for sFileStream, so a
            // caller-supplied stream must be closed by the caller.
            sIndexFileStream.println("<html>");

            // 3. 创建Head
            sIndexFileStream.println("<head>");

            // 3.1 创立标题

            sIndexFileStream.println(Report_TitleTag);

            // The charset line is taken from res as it is and printed on its own line.
            sIndexFileStream.println(res.getString("charset"));

            sIndexFileStream.println("<meta name=\"GENERATOR\" content=\"Microsoft FrontPage 3.0\">");

            sIndexFileStream.println("</head>");

            // Body background colour D2DAD2, the same in both createHead methods.
            sIndexFileStream.println("<body  bgcolor=\"D2DAD2\">");

            // Borderless full-width banner table with cells of 25, 50 and 25 percent.
            sIndexFileStream.println("<table border=\"0\" width=\"100%\">");

            // Opens the single banner row.
            sIndexFileStream.println("<tr>");

            // Actor cell, a quarter of the width.
            sIndexFileStream.println("<th width=\"25%\">");

            // 实体
            sIndexFileStream.println("<FONT SIZE=\"");

            // println ended the line after the opening quote, so the size value in the file is a
            // line break followed by the number. The FACE value below is built the same way.
            sIndexFileStream.print(iReportActorFontSize);

            // Closes the size value.
            sIndexFileStream.print("\"");

            // 字体名称
            sIndexFileStream.println(" FACE=\"");

            // Actor font face from res.
            sIndexFileStream.print(sReportActorFontFace);

            sIndexFileStream.print("\">");

            // A non-empty userType is used as a res key for the label before the actor name. A
            // null or empty one falls back to the "username" key.
            if ((null != userType) && (0 != userType.length())) {

                // Label looked up by the caller's key.
                sIndexFileStream.print(res.getString(userType));

            } else {

                // Default label.
                sIndexFileStream.print(res.getString("username"));

            }

            // Actor text with its spaces already turned into &nbsp; so it does not wrap. A null
            // actor was turned into "<br>" by replace.
            sIndexFileStream.println(sReportActor);

            // Closes the actor cell.
            sIndexFileStream.print("</font></th>");

            // 标题项
            sIndexFileStream.print("<th align=\"center\" valign=\"middle\" width=\"50%\" nowarp>");

            // Title cell, centred, half the width.
            sIndexFileStream.print("<FONT SIZE=\"");

            sIndexFileStream.print(iReportTitleFontSize);

            sIndexFileStream.print("\"");

            sIndexFileStream.print(" FACE=\"");

            sIndexFileStream.print(sReportTitleFontFace);

            sIndexFileStream.print("\">");

            // Writes theTitle and closes the cell.
            sIndexFileStream.println(theTitle + "</font></th>");

            // 报表抬头,只在创建时存储

            sXmlReportTitle = theTitle;

            // A new date object, so the printed time is the moment the head was written, not when
            // the file was created.
            InmHtmlDate htmlDate = new InmHtmlDate();

            htmlDate.getStandardDate();

            // The month is passed minus one, so getHighTimeString receives a zero-based month.
            // getLowTimeString gets the same month plus the time of day.
            String sHighTime = InmCommonUtil.getHighTimeString(htmlDate.iYear, (htmlDate.iMonth - 1), htmlDate.iDay);

            // Time-of-day text for the second line of the time cell.
            String sLowTime = InmCommonUtil.getLowTimeString(htmlDate.iYear, (htmlDate.iMonth - 1), htmlDate.iDay,
                    htmlDate.iHour, htmlDate.iMinute, htmlDate.iSecond);

            // 输出时间
            sIndexFileStream.print("<th align=\"right\" valign=\"middle\" width=\"25%\" nowarp>");

            // Time font settings.
            sIndexFileStream.print("<FONT SIZE=\"");

            sIndexFileStream.print(iReportTimeFontSize);

            sIndexFileStream.print("\"");

            sIndexFileStream.print(" FACE=\"");

            sIndexFileStream.print(sReportTimeFontFace);

            sIndexFileStream.print("\">");

            // The date part, then a break, then the time part.
            sIndexFileStream.println(sHighTime);

            sIndexFileStream.print("<br>");

            // Time part, below the date.
            sIndexFileStream.print(sLowTime);

            sIndexFileStream.print("</font></th>");

            // Ends the banner row and table.
            sIndexFileStream.println("</tr>");

            sIndexFileStream.println("</table>");

            // Horizontal rule; println again puts a line break inside the size value before the
            // thickness.
            sIndexFileStream.println("<hr width=\"100%\" color=\"black\" size=\"");

            // 粗细
            sIndexFileStream.print(iReprotLineSize);

            // Closes the hr tag.
            sIndexFileStream.print("\">");

        }

        catch (Exception ex)

        {

            // Logged through log.
            log("InmHtmlReport.createHead() fail!", ex);

            // Returns false; what was already printed stays in the stream.
            return false;

        }

        // Head written; the body is open for content.
        return true;

    }

    // 创建文件抬头
    public boolean createHead(String sReportTitle, String sReportActor, String userType, int neID, String userName) {

        // Writes the head to this report's own stream. It adds a style block for the table frame
        // classes, and the time comes from TEOTDRTimeFormatTool for neID and userName.
        String theTitle = null;

        // 处理实体名中的空格

        sReportActor = replace(sReportActor, " ", "&nbsp;");

        // Errors such as a null sFileStream return false.
        try

        {

            // Title text for the centre cell, "" here.
            theTitle = "";

            // Starts the document in sFileStream.
            sFileStream.println("<html>");

            // 3. 创建Head
            sFileStream.println("<head>");

            // 表格边框样式
            sFileStream.println("<style TYPE=\"text/css\">");

            // The style rules sit inside an HTML comment, which was how styles were hidden from
            // very old browsers.
            sFileStream.println("    <!--");

            // Cells get right and top borders and the outer table gets left and bottom borders, so
            // together they draw one line between cells instead of doubled borders.
            sFileStream
                    .println("      .NotVisibleFrame {border-right: 1; border-left: 0; border-top: 1; border-bottom: 0; border-bottom-color: black; border-style: solid; Line-height:16pt}");

            // Outer frame class used by every bordered table writer; VisibleFrame is the class
            // name, whatever its border settings.
            sFileStream
                    .println("      .VisibleFrame {border-right: 0; border-left: 1; border-top: 0; border-bottom: 1; border-style: solid; border-color: black; Line-height: 16pt}");

            sFileStream.println("     -->");

            // Closes the style block.
            sFileStream.println("</style>");

            // 3.1 创立标题

            sFileStream.println(Report_TitleTag);

            // Charset line from res.
            sFileStream.println(res.getString("charset"));

            sFileStream.println("<meta name=\"GENERATOR\" content=\"Microsoft FrontPage 3.0\">");

            sFileStream.println("</head>");

            // Same body colour as the other head.
            sFileStream.println("<body  bgcolor=\"D2DAD2\">");

            // Banner table without borders.
            sFileStream.println("<table border=\"0\" width=\"100%\">");

            sFileStream.println("<tr>");

            sFileStream.println("<th width=\"25%\">");

            // 实体
            sFileStream.println("<FONT SIZE=\"");

            // The size value again starts with a line break because of the println before it.
            sFileStream.print(iReportActorFontSize);

            sFileStream.print("\"");

            // 字体名称
            sFileStream.println(" FACE=\"");

            // Actor face.
            sFileStream.print(sReportActorFontFace);

            sFileStream.print("\">");

            // userType picks the label key; a null or empty value falls back to "username".
            if ((null != userType) && (0 != userType.length())) {

                sFileStream.print(res.getString(userType));

            } else {

                sFileStream.print(res.getString("username"));

            }

            // Actor text after the space replacement.
            sFileStream.println(sReportActor);

            sFileStream.print("</font></th>");

            // 标题项
            sFileStream.print("<th align=\"center\" valign=\"middle\" width=\"50%\" nowarp>");

            // Here the size attribute is built in one print, so no line break lands in its value.
            sFileStream.print("<FONT SIZE=\"" + iReportTitleFontSize + "\"");

            // Title face from res.
            sFileStream.print(" FACE=\"" + sReportTitleFontFace + "\">");

            // Empty title cell.
            sFileStream.println(theTitle + "</font></th>");

            // 报表抬头,只在创建时存储

            sXmlReportTitle = theTitle;

            // The current time as text for this NE id and user; the id is passed as a string.
            String currTime = TEOTDRTimeFormatTool.getCurrentTimeFormatStr(String.valueOf(neID), userName);

            // Splits on single spaces. For example, "A B" gives date "A" and time "B", and "X Y Z"
            // gives "X" and "Y", dropping "Z".
            String sHighTime = currTime.split(" ")[0];

            // A string without a space has no second piece; indexing it throws, and the catch
            // returns false.
            String sLowTime = currTime.split(" ")[1];

            // 输出时间
            sFileStream.print("<th align=\"right\" valign=\"middle\" width=\"25%\" nowarp>");

            // Time cell font.
            sFileStream.print("<FONT SIZE=\"");

            sFileStream.print(iReportTimeFontSize);

            sFileStream.print("\"");

            sFileStream.print(" FACE=\"");

            sFileStream.print(sReportTimeFontFace);

            sFileStream.print("\">");

            // Date part, break, time part.
            sFileStream.println(sHighTime);

            sFileStream.print("<br>");

            sFileStream.print(sLowTime);

            sFileStream.print("</font></th>");

            // Ends the banner row.
            sFileStream.println("</tr>");

            sFileStream.println("</table>");

            // Rule whose size value starts with a line break, as in the other head.
            sFileStream.println("<hr width=\"100%\" color=\"black\" size =\"");

            // 粗细
            sFileStream.print(iReprotLineSize);

            // Closes the hr tag.
            sFileStream.print("\">");

        }

        catch (Exception ex)

        {

            // Logged through log.
            log("InmHtmlReport.createHead() fail!", ex);

            // Returns false.
            return false;

        }

        // Head written.
        return true;

    }

    /**
     * 通用创建表的方法，以传入数据后生成纵向相对应的表，参数：表数据/表标题/表摘要
     */

    public boolean createTable(String[][] sTableData, String sTableTitle, String sTableRemark) {

        // Row 0 is the header and column 0 holds the row labels. Rows 1 onward are written as data
        // rows under a blank corner cell.
        try

        {

            // 9.1 生成标题和摘要

            int iNum = sTableData.length - 1;

            // The record count is the number of rows minus the header. For example, 4 rows give 3.
            // One row gives 0, so no total line. An empty array gives -1, which is printed before
            // reading row 0 throws.
            if (!writeTitleAndRemark(sTableTitle, sTableRemark, iNum)) {

                return false;

            }

            // Runs after the title, so a rejected array still leaves the title and remark in the
            // file.
            if (!checkTableData(sTableData)) {

                return false;

            }

            // row和column计数用
            int row = 0;

            // Column index shared by the header and the data loops.
            int column = 0;

            // 10. 详细表数据

            // 10.1 标题系列

            sFileStream.println("<table Class=\"VisibleFrame\" border = \"1\" width=\"100%\" cellspacing=\"0\">");

            // Header row.
            sFileStream.println("<tr>");

            // Blank corner above the label column.
            sFileStream.println("<th Class=\"NotVisibleFrame\">&nbsp</th>");

            // Header cells start at column 1, because column 0 of row 0 is covered by the corner.
            for (column = 1; column < sTableData[0].length; column++) {

                sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle>");

                // Header text, already escaped by checkTableData.
                sFileStream.println(sTableData[0][column]);

                sFileStream.print("</th>");

            }

            sFileStream.println("</tr>");

            // 10.2 数据系列

            for (row = 1; row < sTableData.length; row++) {

                // One tr for each data row.
                sFileStream.println("<tr>");

                // 10.2.1 首件（居中）

                sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle><b>");

                // Row label in column 0, bold and centred.
                sFileStream.println(sTableData[row][0]);

                sFileStream.print("</b></td>");

                // Data cells follow each row's own length, so a short row makes a short line in
                // the table.
                for (column = 1; column < sTableData[row].length; column++) {

                    // 居左

                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                    // 本格内容

                    sFileStream.println(sTableData[row][column]);

                    // Closes the cell.
                    sFileStream.print("</td>");

                }

                // Ends the row.
                sFileStream.println("</tr>");

            }

            // 10.5 表末写入

            sFileStream.println("</table>");

        }

        catch (Exception ex)

        {

            log("InmHtmlReport.createTable() fail!", ex);

            // Any exception, such as reading row 0 of an empty array, returns false.
            return false;

        }

        // Table written.
        return true;

    }

    /**
     * 通用创建表的方法，可设列宽属性，以传入数据后生成纵向的相对应的表,参数：表数据/表标题/表摘要/列号及宽占比
     */

    public boolean createTable(String[][] sTableData, String sTableTitle, String sTableRemark, int[] iColumnWidth) {

        // Like the plain table, but columns listed in iColumnWidth get width percentages. The
        // argument order (title, remark, int[]) tells this overload apart from the position one.
        try

        {

            // An empty width array falls back to the plain table.
            if (iColumnWidth.length == 0) {

                // 以无条件建表
                if (!createTable(sTableData, sTableTitle, sTableRemark)) {

                    // The plain table failed.
                    return false;

                }

                // Logged for tracing before returning the plain result.
                TECommonUtil.log("InmHtmlReport", "iColumnWidth.length == 0");

                // The plain table was written.
                return true;

            }

            // 检查列定宽参数的合法性，并扣出实际值

            int iMaxLength = sTableData[0].length;

            TECommonUtil.log("InmHtmlReport", "sTableData.length =" + iMaxLength);

            // 检查列定宽
            if (!checkColumnNumber(iColumnWidth, iMaxLength)) {

                // Width pairs must name columns below row 0's length. For example, {0,1,2,3} with
                // 3 columns gives 25% for column 0 and 75% for column 2.
                return false;

            }

            // 2. 计算出各宽度占整个表的百分比
            if (!changeColumnWidth()) {

                // The percentages are now in iWidthColumnNumber and iWidthValue.
                return false;

            }

            // Record count, rows minus the header.
            int iNum = sTableData.length - 1;

            // Title and remark go out before the data is checked.
            if (!writeTitleAndRemark(sTableTitle, sTableRemark, iNum)) {

                return false;

            }

            // The cells are escaped in place.
            if (!checkTableData(sTableData)) {

                return false;

            }

            // row和column计数用
            int row = 0;

            // Column index.
            int column = 0;

            // 10. 开始建表：首先写头标/ 逐列写行数据
            // 10.1 标题系列

            sFileStream.println("<table Class=\"VisibleFrame\" border = \"1\" width=\"100%\" cellspacing=\"0\">");

            // Header row.
            sFileStream.println("<tr>");

            // 从第0列加宽数据的标识
            if (!checkWidthSetting(0)) {

                // A false result means an exception inside the lookup; the table is abandoned
                // part-written.
                return false;

            }

            // 如果该列存在加宽百分比则加入
            if (blWidthJudge) {

                // The corner cell gets column 0's width, so the label column keeps its set width.
                sFileStream.print("<th Class=\"NotVisibleFrame\" width=\"" + iWidthValue[iWidthArgumentNumber]
                        + "%\">");

            } else {

                // Corner without a width.
                sFileStream.print("<th Class=\"NotVisibleFrame\">");

            }

            // 放入空白
            sFileStream.println("&nbsp;</th>");

            // Clears the flag set by checkWidthSetting, so column 1 does not inherit column 0's
            // width.
            blWidthJudge = false;

            // The header starts at column 1, as in the plain table.
            for (column = 1; column < sTableData[0].length; column++) {

                // Looks up this column's width.
                if (!checkWidthSetting(column)) {

                    return false;

                }

                // A listed column gets a width attribute together with the default left alignment.
                if (blWidthJudge) {

                    // 打印实际宽度值，再列入缺省的排列
                    sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                    // Percentage followed by the closing quote.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

                } else {

                    sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle>");

                }

                // Header text.
                sFileStream.println(sTableData[0][column]);

                // Closes the header cell.
                sFileStream.print("</th>");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

            }

            // 标题写完，必须写此句表示该行结束了
            sFileStream.println("</tr>");

            // 10.2 数据系列
            for (row = 1; row < sTableData.length; row++) {

                // One row per data row.
                sFileStream.println("<tr>");

                // 10.2.1 首件（居中）

                // 从第0列加宽数据的标识

                if (!checkWidthSetting(0)) {

                    // Label-column lookup failed.
                    return false;

                }

                // Label cell with column 0's width, if one was set.
                if (blWidthJudge) {

                    // 打印实际宽度值，再列入缺省的排列
                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle width=\""
                            + iWidthValue[iWidthArgumentNumber] + "%\"><b>");

                } else {

                    // Label cell without a width.
                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle><b>");

                }

                // Only the label cell gets the data font here; the other cells use the page
                // default.
                sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

                sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

                // Label text, then closes font, bold and cell.
                sFileStream.println(sTableData[row][0] + "</font></b></td>");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

                // Data cells, each with its own width lookup.
                for (column = 1; column < sTableData[row].length; column++) {

                    // Looks up this column's width.
                    if (!checkWidthSetting(column)) {

                        return false;

                    }

                    // Listed column: width attribute.
                    if (blWidthJudge) {

                        // 打印实际宽度值，再列入缺省的排列
                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                        // Width printed as a bare number, then the percent sign.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                        sFileStream.print("%\">");

                    } else {

                        // No width: default alignment only.
                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                    }

                    // Cell text.
                    sFileStream.println(sTableData[row][column]);

                    sFileStream.print("</td>");

                    // Cleared for the next cell.
                    blWidthJudge = false;

                }

                // Ends the row.
                sFileStream.println("</tr>");

            }

            // 10.5 表末写入

            sFileStream.println("</table>");

        }

        catch (Exception ex)

        {

            // Logged through log.
            log("InmHtmlReport.createTable() fail!", ex);

            // Returns false; the stream may hold an unfinished table.
            return false;

        }

        // Table written.
        return true;

    }

    /**
     * 通用创建表的方法，可设列位置属性，以传入数据后生成纵向的相对应的表,参数：表数据/表标题/位置属性/表摘要
     */

    public boolean createTable(String[][] sTableData, String sTableTitle, int[] iColumnPosition,
            String sTableRemark) {

        // Like the plain table, but columns listed in iColumnPosition get an align value. The
        // argument order (title, int[], remark) marks this overload.
        try

        {

            // An empty position array falls back to the plain table.
            if (iColumnPosition.length == 0) {

                // Calls the plain table.
                if (!createTable(sTableData, sTableTitle, sTableRemark)) {

                    // The plain table failed.
                    return false;

                }

                // Logged for tracing.
                TECommonUtil.log("InmHtmlReport", "iColumnPosition.length == 0");

                // Plain table written.
                return true;

            }

            // 检查列定位参数的合法性，并扣出实际值

            int iMaxLength1 = sTableData[0].length;

            // The pairs are column and code. For example, {0,2,3,3} gives column 0 center and
            // column 3 right.
            if (!checkColumnNumber(iColumnPosition, iMaxLength1)) {

                return false;

            }

            // 2. 获得位置字符串

            if (!changeColumnPosition()) {

                // A code outside 1 to 3 rejects the table before anything is printed.
                return false;

            }

            // Record count.
            int iNum = sTableData.length - 1;

            // Title and remark.
            if (!writeTitleAndRemark(sTableTitle, sTableRemark, iNum)) {

                // Writing failed.
                return false;

            }

            // Escapes the cells in place.
            if (!checkTableData(sTableData)) {

                return false;

            }

            // row和column计数用
            int row = 0;

            // Column index.
            int column = 0;

            // 10. 开始建表：首先写头标/ 逐列写行数据
            // 10.1 标题系列
            sFileStream.println(
                    "<table Class=\"VisibleFrame\" width=\"100%\" border=\"1\" align=\"center\" cellspacing=\"0\">");

            // 标题有多少格写成了多少个括号集
            sFileStream.println("<tr>");

            // 从第0列位置数据的标识
            if (!checkPositionSetting(0)) {

                // The position lookup failed.
                return false;

            }

            // 如果该列存在位置则加入
            if (blPositionJudge) {

                // The corner cell gets column 0's alignment.
                sFileStream.print("<th Class=\"NotVisibleFrame\" align=\""
                        + sPositionValue[iPositionArgumentNumber] + "\">");

            } else {

                // Corner with default alignment.
                sFileStream.print("<th Class=\"NotVisibleFrame\">");

            }

            // 放入空白
            sFileStream.println("&nbsp;</th>");

            // Cleared before the header cells.
            blPositionJudge = false;

            for (column = 1; column < sTableData[0].length; column++) {

                // Looks up this column's alignment.
                if (!checkPositionSetting(column)) {

                    return false;

                }

                // A listed column's alignment replaces the default left.
                if (blPositionJudge) {

                    // Vertical centring is kept alongside the set alignment.
                    sFileStream.print("<th  Class=\"NotVisibleFrame\" valign=middle align=\"");

                    // Align word, then the end of the tag.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                } else {

                    // Default left alignment.
                    sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle>");

                }

                // Header text.
                sFileStream.println(sTableData[0][column]);

                // Closes the header cell.
                sFileStream.print("</th>");

                // 复位为了下一个需要作预先的计算
                blPositionJudge = false;

            }

            // 标题写完，必须写此句表示该行结束了
            sFileStream.println("</tr>");

            // 10.2 数据系列
            for (row = 1; row < sTableData.length; row++) {

                // One row per data row.
                sFileStream.println("<tr>");

                // 10.2.1 首件（居中）

                if (!checkPositionSetting(0)) {

                    // Label-column lookup.
                    return false;

                }

                // A label with a set alignment replaces the default centring.
                if (blPositionJudge) {

                    // Set alignment for the label.
                    sFileStream.print("<td  Class=\"NotVisibleFrame\" valign=middle align=\"");

                    sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                    sFileStream.print("\"><b>");

                } else {

                    // Default centred label.
                    sFileStream.print("<td  Class=\"NotVisibleFrame\" align=center valign=middle><b>");

                }

                // Label text.
                sFileStream.println(sTableData[row][0]);

                // Closes the bold label cell.
                sFileStream.print("</b></td>");

                // 复位为了下一个需要作预先的计算
                blPositionJudge = false;

                // Data cells.
                for (column = 1; column < sTableData[row].length; column++) {

                    // Looks up this column's alignment.
                    if (!checkPositionSetting(column)) {

                        return false;

                    }

                    // Uses the set alignment.
                    if (blPositionJudge) {

                        sFileStream.print("<td  Class=\"NotVisibleFrame\" valign=middle align=\"");

                        sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                        sFileStream.print("\">");

                    } else {

                        // Default left alignment.
                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                    }

                    // Cell text.
                    sFileStream.println(sTableData[row][column]);

                    sFileStream.print("</td>");

                    // Cleared for the next cell.
                    blPositionJudge = false;

                }

                // Ends the row.
                sFileStream.println("</tr>");

            }

            // 10.5 表末写入

            sFileStream.println("</table>");

        }

        catch (Exception ex)

        {

            // Logged through log.
            log("InmHtmlReport.createTable() fail!", ex);

            // Returns false.
            return false;

        }

        // Table written.
        return true;

    }

    /**
     * 通用创建表的方法，可设列宽属性和列位置属性，根据传入数据，生成纵向相对应的表,参数：表数据/表标题/表摘要/列号及宽占比/位置信息
     */

    public boolean createTable(String[][] sTableData, String sTableTitle, String sTableRemark, int[] iColumnWidth,
            int[] iColumnPosition) {

        // Handles both width and position arrays. When one array is empty it hands off to the
        // single-setting overload.
        try

        {

            // 无列定义时，使用默认建表方式
            if ((0 == iColumnWidth.length) && (0 == iColumnPosition.length)) {

                // Neither array set: plain table.
                return createTable(sTableData, sTableTitle, sTableRemark);

            } else if (0 == iColumnWidth.length)

            {

                // Only positions set.
                return createTable(sTableData, sTableTitle, iColumnPosition, sTableRemark);

            } else if (0 == iColumnPosition.length)

            {

                // Only widths set.
                return createTable(sTableData, sTableTitle, sTableRemark, iColumnWidth);

            }

            // 检查列定宽参数的合法性，并扣出实际值

            int iMaxLength = sTableData[0].length;

            // Widths are checked and converted before positions because checkColumnNumber
            // overwrites iColumnNumber and iValue. Swapping the order would compute widths from
            // position codes.
            if (!checkColumnNumber(iColumnWidth, iMaxLength)) {

                return false;

            }

            // 2. 计算出各宽度占整个表的百分比

            if (!changeColumnWidth()) {

                // The widths are now safe in their own arrays.
                return false;

            }

            // 检查位置定位，把参数转换成规定值

            if (!checkColumnNumber(iColumnPosition, iMaxLength)) {

                // The same column limit applies to the position pairs.
                return false;

            }

            // Converts the codes to align words.
            if (!changeColumnPosition()) {

                // A bad code stops the table.
                return false;

            }

            // Record count.
            int iNum = sTableData.length - 1;

            // Title and remark.
            if (!writeTitleAndRemark(sTableTitle, sTableRemark, iNum)) {

                // Writing failed.
                return false;

            }

            // Escapes the cells.
            if (!checkTableData(sTableData)) {

                // The check failed.
                return false;

            }

            // row和column计数用
            int row = 0;

            // Column index.
            int column = 0;

            // 10. 开始建表：首先写头标/ 逐列写行数据
            // 10.1 标题系列

            sFileStream.println("<table Class=\"VisibleFrame\" border = \"1\" width=\"100%\" cellspacing=\"0\">");

            // 标题有多少格写成了多少个括号集
            sFileStream.println("<tr>");

            // 从第0列加宽数据的标识
            if (!checkWidthSetting(0)) {

                // Width lookup for the corner.
                return false;

            }

            // Position lookup for the corner. The two flags are independent, so the order of the
            // lookups does not matter.
            if (!checkPositionSetting(0)) {

                return false;

            }

            // 如果该列存在加宽百分比则加入

            if (blWidthJudge && blPositionJudge) {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<th Class=\"NotVisibleFrame\" width=\"");

                // Column 0's width percentage.
                sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                sFileStream.print("%\" align=\"");

                // Column 0's alignment.
                sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                sFileStream.print("\">");

            } else if (!blWidthJudge && !blPositionJudge)

            {

                // Neither setting: a bare corner cell.
                sFileStream.print("<th Class=\"NotVisibleFrame\">");

            } else if (blWidthJudge)

            {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<th Class=\"NotVisibleFrame\" width=\"");

                // Width only.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

            } else

            {

                // Position only; reached when blPositionJudge alone is set.
                sFileStream.print("<th Class=\"NotVisibleFrame\" align=\"" + sPositionValue[iPositionArgumentNumber]
                        + "\">");

            }

            // 放入空白
            sFileStream.println("&nbsp;</th>");

            // Clears both flags before the header loop.
            blWidthJudge = false;

            // The position flag must be cleared too, or column 1 would inherit column 0's
            // alignment.
            blPositionJudge = false;

            // Header cells from column 1.
            for (column = 1; column < sTableData[0].length; column++) {

                // Position lookup first here; the result is the same in either order.
                if (!checkPositionSetting(column)) {

                    return false;

                }

                // Width lookup.
                if (!checkWidthSetting(column)) {

                    return false;

                }

                // Both settings on this header cell.
                if (blWidthJudge && blPositionJudge) {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<th Class=\"NotVisibleFrame\" valign=middle width=\"");

                    // Width.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                    sFileStream.print("%\" align=\"");

                    // Alignment.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                    sFileStream.print("\">");

                } else if (!blWidthJudge && !blPositionJudge)

                {

                    // Defaults.
                    sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle>");

                } else if (blWidthJudge)

                {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                    // Width only.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

                } else

                {

                    // Position only.
                    sFileStream.print("<th Class=\"NotVisibleFrame\" valign=middle align=\"");

                    sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                    sFileStream.print("\">");

                }

                // Header text.
                sFileStream.println(sTableData[0][column]);

                sFileStream.print("</font></th>");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

                // Position flag cleared.
                blPositionJudge = false;

            }

            // 9.0 表的标题行结束
            sFileStream.print("</tr>");

            // Ends the header row line in the source.
            sFileStream.println();

            // 10.2 数据系列
            for (row = 1; row < sTableData.length; row++) {

                // One row per data row.
                sFileStream.print("<tr>");

                sFileStream.println();

                // 10.2.1 首件（居中）

                // 从第0列加宽数据的标识

                if (!checkWidthSetting(0)) {

                    // Label width lookup.
                    return false;

                }

                // Label position lookup.
                if (!checkPositionSetting(0)) {

                    return false;

                }

                // Both settings on the label.
                if (blWidthJudge && blPositionJudge) {

                    sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                    // Label width.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                    sFileStream.print("%\" align=\"");

                    // Label alignment.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                    sFileStream.print("\"><b>");

                } else if (!blWidthJudge && !blPositionJudge)

                {

                    // Default centred label.
                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle><b>");

                } else if (blWidthJudge)

                {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle width=\"");

                    // Label width only.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\"><b>");

                } else

                {

                    // Label alignment only.
                    sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                    sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                    sFileStream.print("\"><b>");

                }

                // Label text.
                sFileStream.println(sTableData[row][0]);

                sFileStream.print("</b></td>");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

                // Clears the position flag after the label.
                blPositionJudge = false;

                // Data cells.
                for (column = 1; column < sTableData[row].length; column++) {

                    // Width lookup.
                    if (!checkWidthSetting(column)) {

                        return false;

                    }

                    // Position lookup.
                    if (!checkPositionSetting(column)) {

                        return false;

                    }

                    // Both settings.
                    if (blWidthJudge && blPositionJudge) {

                        // 打印实际宽度值，再列入缺省的排列

                        sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                        // Width.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                        sFileStream.print("%\" align=\"");

                        // Alignment.
                        sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                        sFileStream.print("\">");

                    } else if (!blWidthJudge && !blPositionJudge)

                    {

                        // Defaults.
                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                    } else if (blWidthJudge)

                    {

                        // 打印实际宽度值，再列入缺省的排列

                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                        // Width only.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

                    } else

                    {

                        // Position only.
                        sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                        sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                        sFileStream.print("\">");

                    }

                    // Cell text.
                    sFileStream.println(sTableData[row][column]);

                    sFileStream.print("</td>");

                    blWidthJudge = false;

                    // Both flags cleared for the next cell.
                    blPositionJudge = false;

                }

                // Ends the row.
                sFileStream.println("</tr>");

            }

            // 10.5 表末写入

            sFileStream.println("</table>");

        }

        catch (Exception ex)

        {

            // Logged through log.
            log("InmHtmlReport.createTable() fail!", ex);

            // Returns false.
            return false;

        }

        // Table written.
        return true;

    }

    /**
     * 通用创建表的方法，可行或列相对固定，以传入数据后生成横向/纵向相对应的表,参数：表数据/表标题/表摘要/对应关系
     */

    public boolean createTable(String[][] sTableData, String sTableTitle, String sTableRemark, boolean blHorizontal) {

        // Lays out a table either way round. Horizontal treats row 0 as a header over data rows;
        // vertical treats column 0 as row labels, with no header row.
        try

        {

            // 9.1 生成标题和摘要
            int iNum = 0;

            // The count follows the layout: a 3-row, 5-column table gives 2 records horizontally
            // and 4 vertically.
            if (blHorizontal) {

                iNum = sTableData.length - 1;

            } else {

                // Vertical: each column after the first counts as a record.
                iNum = sTableData[0].length - 1;

            }

            // Title and remark.
            if (!writeTitleAndRemark(sTableTitle, sTableRemark, iNum)) {

                // Writing failed.
                return false;

            }

            // 增加表的数据合法性
            if (!checkTableData(sTableData)) {

                // The check failed after the title was written.
                return false;

            }

            // row和column计数用
            int row = 0;

            // Column index.
            int column = 0;

            // 10. 详细表数据
            // 10.1 标题系列
            sFileStream.println("<table Class=\"VisibleFrame\" border = \"1\" width=\"100%\" cellspacing=\"0\">");

            // Horizontal: no corner cell; every cell of row 0, column 0 included, becomes a
            // header.
            if (blHorizontal) {

                // Header row.
                sFileStream.println("<tr>");

                // 标题有多少格写成了多少个括号集
                for (column = 0; column < sTableData[0].length; column++) {

                    // Left-aligned header cell.
                    sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle>");

                    // Header text.
                    sFileStream.println(sTableData[0][column]);

                    sFileStream.print("</th>");

                }

                // Ends the header row.
                sFileStream.println("</tr>");

                // Data rows from row 1.
                for (row = 1; row < sTableData.length; row++) {

                    // Opens a data row.
                    sFileStream.println("<tr>");

                    // Every column, including column 0, is written as a plain cell.
                    for (column = 0; column < sTableData[row].length; column++) {

                        // 居左

                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                        // 本格内容

                        sFileStream.println(sTableData[row][column]);

                        // Closes the cell.
                        sFileStream.print("</td>");

                    }

                    // Ends the row.
                    sFileStream.println("</tr>");

                }

            } else {

                // Vertical: every row, row 0 included, is written as data with a bold label.
                for (row = 0; row < sTableData.length; row++) {

                    // Opens the row.
                    sFileStream.println("<tr>");

                    // 10.2.1 首件（居中）

                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle><b>");

                    // Label text.
                    sFileStream.println(sTableData[row][0]);

                    // Closes the label cell.
                    sFileStream.print("</b></td>");

                    // Remaining cells of the row.
                    for (column = 1; column < sTableData[row].length; column++) {

                        // 居左

                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                        // 本格内容

                        sFileStream.println(sTableData[row][column]);

                        // Closes the cell.
                        sFileStream.print("</td>");

                    }

                    // Ends the row.
                    sFileStream.println("</tr>");

                }

            }

            // 10.5 表末写入

            sFileStream.println("</table>");

        }

        catch (Exception ex)

        {

            // Logged through log.
            log("InmHtmlReport.createTable() fail!", ex);

            // Returns false.
            return false;

        }

        // Table written.
        return true;

    }

    /**
     * 通用创建表的方法，可行或列相对固定，可设列宽度属性，以传入数据后生成横向/纵向相对应的表,参数：表数据/表标题/表摘要/对应关系/列及宽占比
     */

    public boolean createTable(String[][] sTableData, String sTableTitle, String sTableRemark, boolean blHorizontal,
            int[] iColumnWidth) {

        // The oriented table with column widths. An empty width array falls back to the plain
        // oriented table.
        try

        {

            // No widths: plain oriented table.
            if (0 == iColumnWidth.length) {

                // Calls it.
                if (!createTable(sTableData, sTableTitle, sTableRemark, blHorizontal)) {

                    // It failed.
                    return false;

                }

                // Logged for tracing.
                TECommonUtil.log("InmHtmlReport", "iColumnWidth.length == 0");

                // Plain oriented table written.
                return true;

            }

            // 检查列定宽参数的合法性，并扣出实际值

            int iMaxLength = sTableData[0].length;

            // Width pairs are checked against row 0's length, whatever the orientation.
            if (!checkColumnNumber(iColumnWidth, iMaxLength)) {

                return false;

            }

            // 2. 计算出各宽度占整个表的百分比

            if (!changeColumnWidth()) {

                // The conversion failed.
                return false;

            }

            // 9.1 生成标题和摘要
            int iNum = 0;

            // Horizontal record count.
            if (blHorizontal) {

                iNum = sTableData.length - 1;

            } else {

                // Vertical record count.
                iNum = sTableData[0].length - 1;

            }

            // Title and remark.
            if (!writeTitleAndRemark(sTableTitle, sTableRemark, iNum)) {

                // Writing failed.
                return false;

            }

            if (!checkTableData(sTableData)) {

                // The check failed.
                return false;

            }

            // row和column计数用
            int row = 0;

            // Column index.
            int column = 0;

            // 10. 详细表数据
            // 10.1 标题系列

            sFileStream.println("<table Class=\"VisibleFrame\" border = \"1\" width=\"100%\" cellspacing=\"0\">");

            // Horizontal layout: a header row that carries the widths.
            if (blHorizontal) {

                // Opens the header row.
                sFileStream.println("<tr>");

                // 标题有多少格写成了多少个括号集
                for (column = 0; column < sTableData[0].length; column++) {

                    // Each header column looks up its width, column 0 included.
                    if (!checkWidthSetting(column)) {

                        return false;

                    }

                    // Listed column: width attribute.
                    if (blWidthJudge) {

                        // 打印实际宽度值，再列入缺省的排列

                        sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                        // Percentage.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

                    } else {

                        // Default header cell.
                        sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle>");

                    }

                    // Writes a log entry for every header cell.
                    TECommonUtil.log("InmHtmlReport", "sFileStream is printing");

                    // Header text.
                    sFileStream.println(sTableData[0][column]);

                    // Closes the cell.
                    sFileStream.print("</th>");

                    // 复位为了下一个需要作预先的计算
                    blWidthJudge = false;

                }

                // 表标题写完
                sFileStream.println("</tr>");

                // Data rows.
                for (row = 1; row < sTableData.length; row++) {

                    // Opens the row.
                    sFileStream.println("<tr>");

                    // Every column of the row.
                    for (column = 0; column < sTableData[row].length; column++) {

                        // Width lookup.
                        if (!checkWidthSetting(column)) {

                            return false;

                        }

                        // Width attribute.
                        if (blWidthJudge) {

                            // 打印实际宽度值，再列入缺省的排列

                            sFileStream.print("<td  Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                            // Percentage.
                            sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                            sFileStream.print("%\">");

                        } else {

                            // Default cell.
                            sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                        }

                        // Cell text.
                        sFileStream.println(sTableData[row][column]);

                        // Closes the cell.
                        sFileStream.print("</td>");

                        // 复位为了下一个需要作预先的计算
                        blWidthJudge = false;

                    }

                    // Ends the row.
                    sFileStream.println("</tr>");

                }

            } else {

                // Vertical layout: label plus cells for every row.
                for (row = 0; row < sTableData.length; row++) {

                    // Opens the row.
                    sFileStream.println("<tr>");

                    // 10.2.1 首件（居中）

                    // 从第0列加宽数据的标识

                    if (!checkWidthSetting(0)) {

                        // Label-column lookup failed.
                        return false;

                    }

                    // Label width.
                    if (blWidthJudge) {

                        // 打印实际宽度值，再列入缺省的排列
                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle width=\"");

                        // Percentage.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                        sFileStream.print("%\"><b>");

                    } else {

                        // Default label.
                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle><b>");

                    }

                    // Label text.
                    sFileStream.println(sTableData[row][0]);

                    // Closes the label.
                    sFileStream.print("</b></td>");

                    // 复位为了下一个需要作预先的计算
                    blWidthJudge = false;

                    // Remaining cells.
                    for (column = 1; column < sTableData[row].length; column++) {

                        // Width lookup.
                        if (!checkWidthSetting(column)) {

                            return false;

                        }

                        // Width attribute.
                        if (blWidthJudge) {

                            // 打印实际宽度值，再列入缺省的排列

                            sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                            // Percentage.
                            sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                            sFileStream.print("%\">");

                        } else {

                            // Default cell.
                            sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                        }

                        // Cell text.
                        sFileStream.println(sTableData[row][column]);

                        // Closes the cell.
                        sFileStream.print("</td>");

                        // 复位为了下一个需要作预先的计算
                        blWidthJudge = false;

                    }

                    // Ends the row.
                    sFileStream.println("</tr>");

                }

            }

            // 10.5 表末写入

            sFileStream.println("</table>");

        }

        catch (Exception ex)

        {

            // Logs the message and the exception text through TECommonUtil instead of log.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Table written.
        return true;

    }

    /**
     * 通用创建表的方法，可行或列相对固定，可设位置属性，以传入数据后生成横向/纵向相对应的表,参数：表数据/表标题/表摘要/位置信息/对应关系
     */

    public boolean createTable(String[][] sTableData, String sTableTitle, String sTableRemark,
            int[] iColumnPosition, boolean blHorizontal) {

        // The oriented table with column alignments. The argument order (remark, int[], boolean)
        // tells it apart from the width version.
        try

        {

            // No positions: plain oriented table.
            if (iColumnPosition.length == 0) {

                // Calls it.
                if (!createTable(sTableData, sTableTitle, sTableRemark, blHorizontal)) {

                    // It failed.
                    return false;

                }

                // Logged for tracing.
                TECommonUtil.log("InmHtmlReport", "iColumnPosition.length == 0");

                // Done.
                return true;

            }

            // 检查列定位参数的合法性，并扣出实际值

            int iMaxLength = sTableData[0].length;

            // Position pairs checked against row 0's length.
            if (!checkColumnNumber(iColumnPosition, iMaxLength)) {

                return false;

            }

            // 2. 获得位置字符串

            if (!changeColumnPosition()) {

                // A code outside 1 to 3 stops here.
                return false;

            }

            // 9.1 生成标题和摘要
            int iNum = 0;

            // Horizontal count.
            if (blHorizontal) {

                iNum = sTableData.length - 1;

            } else {

                // Vertical count.
                iNum = sTableData[0].length - 1;

            }

            // Title and remark.
            if (!writeTitleAndRemark(sTableTitle, sTableRemark, iNum)) {

                // Writing failed.
                return false;

            }

            // Escapes the cells.
            if (!checkTableData(sTableData)) {

                // The check failed.
                return false;

            }

            // row和column计数用
            int row = 0;

            // Column index.
            int column = 0;

            // 10. 详细表数据
            // 10.1 标题系列

            sFileStream.println("<table Class=\"VisibleFrame\" border = \"1\" width=\"100%\" cellspacing=\"0\">");

            // Horizontal: header row with alignments.
            if (blHorizontal) {

                // Opens the header row.
                sFileStream.println("<tr>");

                // 标题有多少格写成了多少个括号集
                for (column = 0; column < sTableData[0].length; column++) {

                    // Alignment lookup per header column.
                    if (!checkPositionSetting(column)) {

                        return false;

                    }

                    // Uses the set alignment.
                    if (blPositionJudge) {

                        // 打开标识，指示不用缺省的排列

                        sFileStream.print("<th Class=\"NotVisibleFrame\" valign=middle align=\""
                                + sPositionValue[iPositionArgumentNumber] + "\">");

                    } else {

                        // Default left alignment.
                        sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle>");

                    }

                    // Header text.
                    sFileStream.println(sTableData[0][column]);

                    // Closes the cell.
                    sFileStream.print("</th>");

                    // 复位为了下一个需要作预先的计算
                    blPositionJudge = false;

                }

                // 表标题写完
                sFileStream.println("</tr>");

                // Data rows.
                for (row = 1; row < sTableData.length; row++) {

                    // Opens the row.
                    sFileStream.println("<tr>");

                    // All columns.
                    for (column = 0; column < sTableData[row].length; column++) {

                        // Alignment lookup.
                        if (!checkPositionSetting(column)) {

                            return false;

                        }

                        // Set alignment.
                        if (blPositionJudge) {

                            sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\""
                                    + sPositionValue[iPositionArgumentNumber] + "\">");

                        } else {

                            // Default left.
                            sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                        }

                        // 本格内容

                        sFileStream.println(sTableData[row][column]);

                        // Closes the cell.
                        sFileStream.print("</td>");

                        // Cleared for the next cell.
                        blPositionJudge = false;

                    }

                    // Ends the row.
                    sFileStream.println("</tr>");

                }

            } else {

                // Vertical: label plus cells per row.
                for (row = 0; row < sTableData.length; row++) {

                    // Opens the row.
                    sFileStream.println("<tr>");

                    // 10.2.1 首件（居中）

                    if (!checkPositionSetting(0)) {

                        // Label lookup failed.
                        return false;

                    }

                    // Label with the set alignment.
                    if (blPositionJudge) {

                        sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\""
                                + sPositionValue[iPositionArgumentNumber] + "\"><b>");

                    } else {

                        // Default centred label.
                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle><b>");

                    }

                    // Label text.
                    sFileStream.println(sTableData[row][0]);

                    // Closes the label.
                    sFileStream.print("</b></td>");

                    // 复位为了下一个需要作预先的计算
                    blPositionJudge = false;

                    // Remaining cells.
                    for (column = 1; column < sTableData[row].length; column++) {

                        // Alignment lookup.
                        if (!checkPositionSetting(column)) {

                            return false;

                        }

                        // Set alignment.
                        if (blPositionJudge) {

                            sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\""
                                    + sPositionValue[iPositionArgumentNumber] + "\">");

                        } else {

                            // Default left.
                            sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                        }

                        // 本格内容
                        sFileStream.println(sTableData[row][column]);

                        // Closes the cell.
                        sFileStream.print("</td>");

                        // 复位为了下一个需要作预先的计算
                        blPositionJudge = false;

                    }

                    // Ends the row.
                    sFileStream.println("</tr>");

                }

            }

            // 10.5 表末写入

            sFileStream.println("</table>");

        }

        catch (Exception ex)

        {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // The exception text is logged a second time.
            TECommonUtil.log("InmHtmlReport", ex.toString());

            // Returns false.
            return false;

        }

        // Table written.
        return true;

    }

    /**
     * 创建无边框的表，可行或列相对固定，可设列宽属性和列位置属性,参数：表标题/表数据/表摘要/对应关系/列号及宽占比/位置信息
     */

    public boolean createTable(String sTableTitle, String[][] sTableData, String sTableRemark, boolean blHorizontal,
            int[] iColumnWidth, int[] iColumnPosition) {

        // A table without borders or frame classes. Note the title comes before the data in the
        // arguments. When either setting array is empty it delegates to the bordered overloads, so
        // the borderless layout only appears when both arrays are non-empty.
        try

        {

            // 无列定义时，使用默认建表方式

            if ((0 == iColumnWidth.length) && (0 == iColumnPosition.length)) {

                // Neither setting: bordered plain oriented table.
                return createTable(sTableData, sTableTitle, sTableRemark, blHorizontal);

            }

            if (0 == iColumnWidth.length) {

                // Only positions: bordered position table.
                return createTable(sTableData, sTableTitle, sTableRemark, iColumnPosition, blHorizontal);

            }

            if (0 == iColumnPosition.length) {

                // Only widths: bordered width table.
                return createTable(sTableData, sTableTitle, sTableRemark, blHorizontal, iColumnWidth);

            }

            // 检查列定宽参数的合法性，并扣出实际值

            int iMaxLength = sTableData[0].length;

            // Widths are checked first, before positions overwrite the shared pair arrays.
            if (!checkColumnNumber(iColumnWidth, iMaxLength)) {

                return false;

            }

            // 2. 计算出各宽度占整个表的百分比

            if (!changeColumnWidth()) {

                // Width conversion failed.
                return false;

            }

            // 检查位置定位，把参数转换成规定值

            if (!checkColumnNumber(iColumnPosition, iMaxLength)) {

                // Position pairs checked.
                return false;

            }

            if (!changeColumnPosition()) {

                // A bad code stops the table.
                return false;

            }

            // Uses the two-argument writer, so this table gets no total line.
            if (!writeTitleAndRemark(sTableTitle, sTableRemark)) {

                // Writing failed.
                return false;

            }

            if (!checkTableData(sTableData)) {

                // The check failed.
                return false;

            }

            // Border 0 and no class, so no frame is drawn.
            sFileStream.println("<table border = \"0\" width=\"100%\" cellspacing=\"0\">");

            // Result of the row writer.
            boolean result = true;

            if (blHorizontal) {

                // Header row plus data rows.
                result = createHorizontalTable(sTableData);

            } else {

                // Label plus cells for every row.
                result = createVerticalTable(sTableData);

            }

            // The closing tag is written only on success, so a failure leaves the table open in
            // the file.
            if (result) {

                // 10.5 表末写入

                sFileStream.println("</table>");

            }

            // Result of the row writer.
            return result;

        }

        catch (Exception ex)

        {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

    }

    // 纵向写无边框表的各行
    private boolean createVerticalTable(String[][] sTableData) {

        // Row index.
        int row = 0;

        // Column index.
        int column = 0;

        // Each row, row 0 included, becomes label plus cells.
        for (row = 0; row < sTableData.length; row++) {

            // Opens the row.
            sFileStream.println("<tr>");

            if (!checkWidthSetting(0)) {

                // Label width lookup failed.
                return false;

            }

            if (!checkPositionSetting(0)) {

                // Label position lookup failed.
                return false;

            }

            // Label with both settings.
            if (blWidthJudge && blPositionJudge) {

                sFileStream.print("<td  width=\"");

                // Label width.
                sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                sFileStream.print("%\" align=\"");

                // Label alignment.
                sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                sFileStream.print("\"><b>");

            } else if (!blWidthJudge && !blPositionJudge)

            {

                // Default centred label, with no frame class.
                sFileStream.print("<td  align=\"center\" ><b>");

            } else if (blWidthJudge)

            {

                // Label width only.
                sFileStream.print("<td align=\"center\"  width=\"");

                sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                sFileStream.print("%\"><b>");

            } else

            {

                // Label alignment only.
                sFileStream.print("<td align=\"");

                sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                sFileStream.print("\"><b>");

            }

            // Label text.
            sFileStream.println(sTableData[row][0]);

            sFileStream.print("</b></td>");

            // 复位为了下一个需要作预先的计算
            blWidthJudge = false;

            // Both flags cleared after the label.
            blPositionJudge = false;

            // Remaining cells.
            for (column = 1; column < sTableData[row].length; column++) {

                if (!checkWidthSetting(column)) {

                    // Width lookup failed.
                    return false;

                }

                if (!checkPositionSetting(column)) {

                    // Position lookup failed.
                    return false;

                }

                // Both settings.
                if (blWidthJudge && blPositionJudge) {

                    sFileStream.print("<td width=\"");

                    // Width, then the start of align.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                    // Align word.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                } else if (!blWidthJudge && !blPositionJudge)

                {

                    // Defaults.
                    sFileStream.print("<td align=\"left\" >");

                } else if (blWidthJudge)

                {

                    // Width only.
                    sFileStream.print("<td align=\"left\"  width=\"");

                    sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                    sFileStream.print("%\">");

                } else

                {

                    // Position only.
                    sFileStream.print("<td  align=\"");

                    sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                    sFileStream.print("\">");

                }

                // 本格内容
                sFileStream.println(sTableData[row][column]);

                // Closes the cell.
                sFileStream.print("</td>");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

                // Both flags cleared for the next cell.
                blPositionJudge = false;

            }

            // Ends the row.
            sFileStream.println("</tr>");

        }

        // Every row written.
        return true;

    }

    // 横向写无边框表的标题行和各数据行
    private boolean createHorizontalTable(String[][] sTableData) {

        // Writes row 0 as a header row with th cells.
        sFileStream.println("<tr>");

        // Column index shared by both loops.
        int column;

        // Every header column, column 0 included.
        for (column = 0; column < sTableData[0].length; column++) {

            if (!checkWidthSetting(column)) {

                // Width lookup failed.
                return false;

            }

            if (!checkPositionSetting(column)) {

                // Position lookup failed.
                return false;

            }

            // Both settings.
            if (blWidthJudge && blPositionJudge) {

                sFileStream.print("<th width=\"");

                // Width.
                sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                sFileStream.print("%\" align=\"");

                // Alignment.
                sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                sFileStream.print("\">");

            } else if (!blWidthJudge && !blPositionJudge)

            {

                // Default left.
                sFileStream.print("<th align=\"left\">");

            } else if (blWidthJudge)

            {

                // Width only.
                sFileStream.print("<th   align=\"left\"  width=\"");

                sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                sFileStream.print("%\">");

            } else

            {

                // Position only.
                sFileStream.print("<th  align=\"");

                sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                sFileStream.print("\">");

            }

            // Header text.
            sFileStream.println(sTableData[0][column]);

            // Closes the header cell.
            sFileStream.print("</th>");

            // 复位为了下一个需要作预先的计算
            blWidthJudge = false;

            // Flags cleared.
            blPositionJudge = false;

        }

        // 表标题写完
        sFileStream.println("</tr>");

        // Data rows from row 1.
        for (int row = 1; row < sTableData.length; row++) {

            // Opens the row.
            sFileStream.println("<tr>");

            // Every column.
            for (column = 0; column < sTableData[row].length; column++) {

                if (!checkWidthSetting(column)) {

                    // Width lookup failed.
                    return false;

                }

                if (!checkPositionSetting(column)) {

                    // Position lookup failed.
                    return false;

                }

                // Both settings.
                if (blWidthJudge && blPositionJudge) {

                    sFileStream.print("<td  width=\"");

                    // Width.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                    sFileStream.print("%\"align=\"");

                    // Alignment.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                    sFileStream.print("\">");

                } else if (!blWidthJudge && !blPositionJudge)

                {

                    // Defaults.
                    sFileStream.print("<td  align=\"left\" >");

                } else if (blWidthJudge)

                {

                    // Width only.
                    sFileStream.print("<td  align=\"left\" width=\"");

                    sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                    sFileStream.print("%\">");

                } else

                {

                    // Position only.
                    sFileStream.print("<td  align=\"");

                    sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                    sFileStream.print("\">");

                }

                // 本格内容
                sFileStream.println(sTableData[row][column]);

                // Closes the cell.
                sFileStream.print("</td>");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

                // Flags cleared.
                blPositionJudge = false;

            }

            // Ends the row.
            sFileStream.println("</tr>");

        }

        // Header and data written.
        return true;

    }

    /**
     * 通用创建表的方法，可行或列相对固定，可设列宽属性和列位置属性，根据传入数据，生成横向/纵向相对应的表,参数：表数据/表标题/表摘要/对应关系/列号及宽占比/位置信息
     */

    public boolean createTable(String[][] sTableData, String sTableTitle, String sTableRemark, boolean blHorizontal,
            int[] iColumnWidth, int[] iColumnPosition) {

        // Bordered oriented table with both widths and positions. createSpecialTable uses it. The
        // argument order (data before title) separates it from the borderless overload.
        try

        {

            // 无列定义时，使用默认建表方式

            if ((0 == iColumnWidth.length) && (0 == iColumnPosition.length)) {

                // Neither setting: plain oriented table.
                return createTable(sTableData, sTableTitle, sTableRemark, blHorizontal);

            }

            // No positions: hands off to the width version.
            if (0 == iColumnPosition.length) {

                // This log entry is written whenever the position array is empty.
                TECommonUtil.log("InmHtmlReport", "createTable iColumnWidth.length is 0");

                // Width version.
                return createTable(sTableData, sTableTitle, sTableRemark, blHorizontal, iColumnWidth);

            }

            if (0 == iColumnWidth.length) {

                // Position version.
                return createTable(sTableData, sTableTitle, sTableRemark, iColumnPosition, blHorizontal);

            }

            // 检查列定宽参数的合法性，并扣出实际值

            int iMaxLength = sTableData[0].length;

            // Widths checked before positions overwrite the shared arrays.
            if (!checkColumnNumber(iColumnWidth, iMaxLength)) {

                return false;

            }

            // 2. 计算出各宽度占整个表的百分比

            if (!changeColumnWidth()) {

                // Width conversion failed.
                return false;

            }

            // 检查位置定位，把参数转换成规定值

            if (!checkColumnNumber(iColumnPosition, iMaxLength)) {

                // Position pairs checked.
                return false;

            }

            if (!changeColumnPosition()) {

                // A bad code stops the table.
                return false;

            }

            // 9.1 生成标题和摘要
            int iNum = 0;

            // Horizontal count.
            if (blHorizontal) {

                iNum = sTableData.length - 1;

            } else {

                // Vertical count.
                iNum = sTableData[0].length - 1;

            }

            // Title and remark.
            if (!writeTitleAndRemark(sTableTitle, sTableRemark, iNum)) {

                // Writing failed.
                return false;

            }

            if (!checkTableData(sTableData)) {

                // The check failed.
                return false;

            }

            // row和column计数用
            int row = 0;

            // Column index.
            int column = 0;

            // 10. 详细表数据
            // 10.1 标题系列
            sFileStream.println("<table Class=\"VisibleFrame\" border = \"1\" width=\"100%\" cellspacing=\"0\">");

            // Horizontal: header row with both settings.
            if (blHorizontal) {

                // Opens the header row.
                sFileStream.println("<tr>");

                // 标题有多少格写成了多少个括号集
                for (column = 0; column < sTableData[0].length; column++) {

                    // Width lookup.
                    if (!checkWidthSetting(column)) {

                        return false;

                    }

                    // Position lookup.
                    if (!checkPositionSetting(column)) {

                        return false;

                    }

                    // Both settings.
                    if (blWidthJudge && blPositionJudge) {

                        // 打印实际宽度值，再列入缺省的排列

                        sFileStream.print("<th  Class=\"NotVisibleFrame\" width=\"");

                        // Width.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                        sFileStream.print("%\" align=\"");

                        // Alignment.
                        sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                        sFileStream.print("\">");

                    } else if (!blWidthJudge && !blPositionJudge)

                    {

                        // Default left.
                        sFileStream.print("<th Class=\"NotVisibleFrame\" align=\"left\">");

                    } else if (blWidthJudge)

                    {

                        // 打印实际宽度值，再列入缺省的排列

                        sFileStream.print("<th Class=\"NotVisibleFrame\" align=\"left\"  width=\"");

                        // Width only.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                        sFileStream.print("%\">");

                    } else

                    {

                        // 打印实际位置

                        sFileStream.print("<th Class=\"NotVisibleFrame\" align=\"");

                        // Position only.
                        sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                        sFileStream.print("\">");

                    }

                    // Header text.
                    sFileStream.println(sTableData[0][column]);

                    // Closes the header cell.
                    sFileStream.print("</th>");

                    // 复位为了下一个需要作预先的计算
                    blWidthJudge = false;

                    // Flags cleared.
                    blPositionJudge = false;

                }

                // 表标题写完
                sFileStream.println("</tr>");

                // Data rows.
                for (row = 1; row < sTableData.length; row++) {

                    // Opens the row.
                    sFileStream.println("<tr>");

                    // Every column.
                    for (column = 0; column < sTableData[row].length; column++) {

                        // Width lookup.
                        if (!checkWidthSetting(column)) {

                            return false;

                        }

                        // Position lookup.
                        if (!checkPositionSetting(column)) {

                            return false;

                        }

                        // Both settings.
                        if (blWidthJudge && blPositionJudge) {

                            // 打印实际宽度值，再列入缺省的排列

                            sFileStream.print("<td  Class=\"NotVisibleFrame\" width=\"");

                            // Width.
                            sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                            sFileStream.print("%\"align=\"");

                            // Alignment.
                            sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                            sFileStream.print("\">");

                        } else if (!blWidthJudge && !blPositionJudge)

                        {

                            // Defaults.
                            sFileStream.print("<td Class=\"NotVisibleFrame\" align=\"left\" >");

                        } else if (blWidthJudge)

                        {

                            // 打印实际宽度值，再列入缺省的排列

                            sFileStream.print("<td  Class=\"NotVisibleFrame\" align=\"left\" width=\"");

                            // Width only.
                            sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                            sFileStream.print("%\">");

                        } else

                        {

                            sFileStream.print("<td  Class=\"NotVisibleFrame\" align=\"");

                            // Position only.
                            sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                            sFileStream.print("\">");

                        }

                        // 内容只有空白时输出换行
                        String result = (sTableData[row][column]).trim();

                        // Only in horizontal data rows: a cell that is blank after trim prints
                        // "<br>". This also catches whitespace runs that checkTableData left
                        // alone, such as "   ".
                        if (("".equals(result)) || (0 == result.length())) {

                            result = "<br>";

                            // A break keeps the empty cell visible.
                            sFileStream.println(result);

                        } else {

                            // Non-blank cells print untrimmed.
                            sFileStream.println(sTableData[row][column]);

                        }

                        // Closes the cell.
                        sFileStream.print("</td>");

                        // 复位为了下一个需要作预先的计算
                        blWidthJudge = false;

                        // Flags cleared.
                        blPositionJudge = false;

                    }

                    // Ends the row.
                    sFileStream.println("</tr>");

                }

            } else {

                // Vertical: label plus cells per row.
                for (row = 0; row < sTableData.length; row++) {

                    // Opens the row.
                    sFileStream.print("<tr>");

                    sFileStream.println();

                    // 10.2.1 首件（居中）

                    if (!checkPositionSetting(0)) {

                        // Position lookup failed; here positions are looked up before widths.
                        return false;

                    }

                    if (!checkWidthSetting(0)) {

                        // Width lookup failed.
                        return false;

                    }

                    // Both settings on the label.
                    if (blWidthJudge && blPositionJudge) {

                        // 打印实际宽度值，再列入缺省的排列

                        sFileStream.print("<td   Class=\"NotVisibleFrame\" width=\"");

                        // Width.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                        sFileStream.print("%\" align=\"");

                        // Alignment.
                        sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                        sFileStream.print("\"><b>");

                    } else if (!blWidthJudge && !blPositionJudge)

                    {

                        // Default centred label.
                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=\"center\" ><b>");

                    } else if (blWidthJudge)

                    {

                        // 打印实际宽度值，再列入缺省的排列

                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=\"center\"  width=\"");

                        // Width only.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                        sFileStream.print("%\"><b>");

                    } else

                    {

                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=\"");

                        // Position only.
                        sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                        sFileStream.print("\"><b>");

                    }

                    // Label text.
                    sFileStream.println(sTableData[row][0]);

                    sFileStream.print("</b></td>");

                    // 复位为了下一个需要作预先的计算
                    blWidthJudge = false;

                    // Flags cleared.
                    blPositionJudge = false;

                    // Remaining cells.
                    for (column = 1; column < sTableData[row].length; column++) {

                        // Width lookup.
                        if (!checkWidthSetting(column)) {

                            return false;

                        }

                        // Position lookup.
                        if (!checkPositionSetting(column)) {

                            return false;

                        }

                        // Both settings.
                        if (blWidthJudge && blPositionJudge) {

                            // 打印实际宽度值，再列入缺省的排列

                            sFileStream.print("<td  Class=\"NotVisibleFrame\" width=\"");

                            // Width and alignment in one print.
                            sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"" + //
                                    sPositionValue[iPositionArgumentNumber] + "\">");

                        } else if (!blWidthJudge && !blPositionJudge)

                        {

                            // Defaults.
                            sFileStream.print("<td Class=\"NotVisibleFrame\" align=\"left\" >");

                        } else if (blWidthJudge)

                        {

                            // 打印实际宽度值，再列入缺省的排列

                            sFileStream.print("<td Class=\"NotVisibleFrame\" align=\"left\"  width=\"");

                            // Width only.
                            sFileStream.print(iWidthValue[iWidthArgumentNumber]);

                            sFileStream.print("%\">");

                        } else

                        {

                            // Position only.
                            sFileStream.print("<td Class=\"NotVisibleFrame\" align=\""
                                    + sPositionValue[iPositionArgumentNumber] + "\">");

                        }

                        // 本格内容
                        sFileStream.println(sTableData[row][column]);

                        // Closes the cell.
                        sFileStream.print("</td>");

                        // 复位为了下一个需要作预先的计算
                        blWidthJudge = false;

                        // Flags cleared.
                        blPositionJudge = false;

                    }

                    // Ends the row.
                    sFileStream.println("</tr>");

                }

            }

            // 10.5 表末写入

            sFileStream.println("</table>");

        }

        catch (Exception ex)

        {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Exception text logged a second time.
            TECommonUtil.log("InmHtmlReport", ex.toString());

            // Returns false.
            return false;

        }

        // Table written.
        return true;

    }

    // 创建统计图
    public boolean createGraph(String sGraphPath, String sGraphTitle, String sGraphRemark) {

        // Writes an image block: optional title, optional remark, then the image at 95 percent
        // width, with blank paragraphs around it.
        try

        {

            // 9.1 生成输出格式
            sFileStream.println("<p>&nbsp;</p>");

            // 确定的字体粗细(字号)、字体(font-size/pt/font-family)
            if (null != sGraphTitle) {

                // Only a null title is skipped; an empty title prints an empty centred paragraph.
                sFileStream.print("<p align=center>");

                // Graph title font size.
                sFileStream.print("<font size=\"" + iGraphTitleFontSize + "\"");

                sFileStream.print(" face=\"" + sGraphTitleFontFace + "\">");

                // Title kept on one line, in bold.
                sFileStream.println("<nobr><b>" + sGraphTitle + "</b></nobr></font></p>");

            }

            // 9.2 生成注释
            if (null != sGraphRemark) {

                // A null remark is skipped.
                sFileStream.print("<p align=left>");

                // 确定的字体粗细(字号)、字体(font-size/pt/font-family)
                sFileStream.print("<font size=\"" + iRemarkFontSize + "\"");

                // Remark face.
                sFileStream.print(" face=\"" + sRemarkFontFace + "\">");

                // Remark text, unescaped.
                sFileStream.println(sGraphRemark + "</font></p>");

            }

            // 9.3 小距离
            sFileStream.println("<p>&nbsp;</p>");

            // 生成图片标记
            sFileStream.println("<p align=center><img width=\"95%\" src=\"" + sGraphPath + "\"></p>");

            // Blank paragraph after the image.
            sFileStream.println("<p>&nbsp;</p>");

        }

        catch (Exception ex)

        {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Graph block written.
        return true;

    }

    // 创建矩阵表，写表名/表摘要/记录数
    public boolean createTableTitle(String sTableTitle, String sTableRemark, int iNum) {

        // Starts a matrix table (see createTableLine and createTableBlock). It writes the title
        // and remark, sets the row-and-column mode and resets the line counter.
        try

        {

            // iNum is printed as the record count when it is non-zero.
            if (!writeTitleAndRemark(sTableTitle, sTableRemark, iNum)) {

                // Writing failed.
                return false;

            }

            // Row-and-column mode: the first line or block gets a blank corner in place of its
            // first cell. It stays on until endTable.
            blDoubleDirection = true;

            // The next line or block opens a new table element.
            iLine = 0;

        }

        catch (Exception ex) {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Ready for lines or blocks.
        return true;

    }

    // 创建矩阵表，写表名/表摘要/列宽度/记录数
    public boolean createTableTitle(String sTableTitle, String sTableRemark, int[] iColumnWidth, int iNum) {

        // Matrix start with widths. The pairs are only copied here; they are validated against
        // each line's length when lines are written.
        try

        {

            // Writes the title and sets the mode.
            if (!createTableTitle(sTableTitle, sTableRemark, iNum)) {

                // Failed.
                return false;

            }

            // Copied, so later changes to the caller's array do not affect the table.
            iRankWidth = new int[iColumnWidth.length];

            for (int column = 0; column < iColumnWidth.length; column++) {

                // Copies each entry.
                iRankWidth[column] = iColumnWidth[column];

            }

        }

        catch (Exception ex) {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Widths stored.
        return true;

    }

    /**
     * Matrix start with positions; the codes are checked when lines are written.
     */
    public boolean createTableTitle(String sTableTitle, int[] iColumnPosition, String sTableRemark, int iNum) {

        try

        {

            // Writes the title and sets the mode.
            if (!createTableTitle(sTableTitle, sTableRemark, iNum)) {

                // Failed.
                return false;

            }

            // Copied, so later changes to the caller's array do not affect the table.
            iRankPosition = new int[iColumnPosition.length];

            for (int column = 0; column < iColumnPosition.length; column++) {

                // Copies each entry.
                iRankPosition[column] = iColumnPosition[column];

            }

        }

        catch (Exception ex) {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Positions stored.
        return true;

    }

    /**
     * Matrix start with both widths and positions.
     */
    public boolean createTableTitle(String sTableTitle, String sTableRemark, int[] iColumnWidth, int[] iColumnPosition,
            int iNum) {

        try

        {

            // Writes the title and sets the mode.
            if (!createTableTitle(sTableTitle, sTableRemark, iNum)) {

                // Failed.
                return false;

            }

            // Copied, so later changes to the caller's array do not affect the table.
            iRankWidth = new int[iColumnWidth.length];

            for (int column = 0; column < iColumnWidth.length; column++) {

                // Copies each entry.
                iRankWidth[column] = iColumnWidth[column];

            }

            // Copied, so later changes to the caller's array do not affect the table.
            iRankPosition = new int[iColumnPosition.length];

            // Logs the array object itself, not its contents.
            TECommonUtil.log("InmHtmlReport", "iRankPosition = " + iRankPosition);

            for (int column = 0; column < iColumnPosition.length; column++) {

                // Copies each entry.
                iRankPosition[column] = iColumnPosition[column];

            }

        }

        catch (Exception ex) {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Both stored.
        return true;

    }

    /**
     * Starts a single-direction matrix table. blHorizontal picks header-row layout (true) or
     * label-column layout (false). blDoubleDirection is not set here, so it keeps its value until
     * endTable.
     */
    public boolean createTableTitle(String sTableTitle, String sTableRemark, boolean blHorizontal, int iNum) {

        try

        {

            // Title and remark.
            if (!writeTitleAndRemark(sTableTitle, sTableRemark, iNum)) {

                // Failed.
                return false;

            }

            // Read by processNonDoubleDirectionTableLine and createSingleDirectionTableBlock.
            blFormat = blHorizontal;

            // The next line or block opens the table.
            iLine = 0;

        }

        catch (Exception ex) {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Ready.
        return true;

    }

    /**
     * Oriented matrix start with widths.
     */
    public boolean createTableTitle(String sTableTitle, String sTableRemark, boolean blHorizontal, int[] iColumnWidth,
            int iNum) {

        try

        {

            // Writes the title and sets the orientation.
            if (!createTableTitle(sTableTitle, sTableRemark, blHorizontal, iNum)) {

                // Failed.
                return false;

            }

            // Copied, so later changes to the caller's array do not affect the table.
            iRankWidth = new int[iColumnWidth.length];

            for (int column = 0; column < iColumnWidth.length; column++) {

                // Copies each entry.
                iRankWidth[column] = iColumnWidth[column];

            }

        }

        catch (Exception ex) {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Widths stored.
        return true;

    }

    /**
     * Oriented matrix start with positions.
     */
    public boolean createTableTitle(String sTableTitle, String sTableRemark, int[] iColumnPosition,
            boolean blHorizontal, int iNum) {

        try

        {

            // Writes the title and sets the orientation.
            if (!createTableTitle(sTableTitle, sTableRemark, blHorizontal, iNum)) {

                // Failed.
                return false;

            }

            // Copied, so later changes to the caller's array do not affect the table.
            iRankPosition = new int[iColumnPosition.length];

            for (int column = 0; column < iColumnPosition.length; column++) {

                // Copies each entry.
                iRankPosition[column] = iColumnPosition[column];

            }

        }

        catch (Exception ex) {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Positions stored.
        return true;

    }

    /**
     * Oriented matrix start with both settings.
     */
    public boolean createTableTitle(String sTableTitle, String sTableRemark, boolean blHorizontal, int[] iColumnWidth,
            int[] iColumnPosition, int iNum) {

        try

        {

            // Writes the title and sets the orientation.
            if (!createTableTitle(sTableTitle, sTableRemark, blHorizontal, iNum)) {

                // Failed.
                return false;

            }

            // Copied, so later changes to the caller's array do not affect the table.
            iRankWidth = new int[iColumnWidth.length];

            for (int column = 0; column < iColumnWidth.length; column++) {

                // Copies each entry.
                iRankWidth[column] = iColumnWidth[column];

            }

            // Copied, so later changes to the caller's array do not affect the table.
            iRankPosition = new int[iColumnPosition.length];

            for (int column = 0; column < iColumnPosition.length; column++) {

                // Copies each entry.
                iRankPosition[column] = iColumnPosition[column];

            }

        }

        catch (Exception ex) {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Both stored.
        return true;

    }

    /**
     * 矩阵表逐行创建，制表属性和摘要由createTableTitle事先设定
     */

    public boolean createTableLine(String[] sTableLineData) {

        // Writes one matrix line. The stored width and position pairs are checked and converted
        // again for every line, against that line's length.
        try

        {

            // The column limit is this line's length. For example, a width pair naming column 3
            // fails on a 3-cell line.
            int iMaxLength = sTableLineData.length;

            // 处理列定宽参数
            if (0 != iRankWidth.length) {

                // 检查列定宽参数的合法性，并扣出实际值
                if (!checkColumnNumber(iRankWidth, iMaxLength)) {

                    // Width pairs don't fit this line.
                    return false;

                }

                // 2. 计算出各宽度占整个表的百分比
                if (!changeColumnWidth()) {

                    // Width conversion failed.
                    return false;

                }

            }

            // 处理列位置参数
            if (0 != iRankPosition.length) {

                // Position pairs checked.
                if (!checkColumnNumber(iRankPosition, iMaxLength)) {

                    return false;

                }

                // 2. 建立位置代码字符串
                if (!changeColumnPosition()) {

                    // A bad code stops the line.
                    return false;

                }

            }

            // 增加表的数据合法性
            if (!checkTableData(sTableLineData)) {

                // The line could not be cleaned.
                return false;

            }

            // Result of the layout writer.
            boolean result = false;

            // Row-and-column mode, set by the createTableTitle overloads that take no orientation.
            if (blDoubleDirection) {

                // Blank corner on the first line.
                result = processDoubleDirectionTableLine(sTableLineData);

            } else {

                // Orientation-based layout.
                result = processNonDoubleDirectionTableLine(sTableLineData);

            }

            // The row is closed and iLine incremented only on success, so iLine counts written
            // lines and decides whether the next call opens the table.
            if (!result) {

                // The open tr is left unclosed.
                return false;

            }

            // 本行结束
            sFileStream.println("</tr>");

            // 写完一行数据

            iLine++;

        }

        catch (Exception ex)

        {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Line written.
        return true;

    }

    /**
     * Writes one line in orientation mode. The first line opens the table, and in horizontal mode
     * it uses th cells.
     */
    private boolean processNonDoubleDirectionTableLine(String[] sTableLineData) {

        // 首行为th

        String sLineMark = "td Class=\"NotVisibleFrame\" ";

        // Only the first line opens the table element.
        if (0 == iLine) {

            // Opens the bordered table.
            sFileStream.println("<table Class=\"VisibleFrame\" border = \"1\" width=\"100%\" cellspacing=\"0\">");

            // Header cells for the first horizontal line; the vertical branch ignores sLineMark.
            sLineMark = "th Class=\"NotVisibleFrame\" ";
        }

        // Opens the row.
        sFileStream.println("<tr>");

        // 设定是行还是列
        if (blFormat) {

            // 水平向
            for (int column = 0; column < sTableLineData.length; column++) {

                // Width lookup per column.
                if (!checkWidthSetting(column)) {

                    return false;

                }

                // Position lookup per column.
                if (!checkPositionSetting(column)) {

                    return false;

                }

                // Both settings.
                if (blWidthJudge && blPositionJudge) {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<" + sLineMark + " valign=middle width=\"");

                    // Width.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                    // Alignment.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                } else if (!blWidthJudge && !blPositionJudge)

                {

                    // Default left.
                    sFileStream.print("<" + sLineMark + " align=left valign=middle>");

                } else if (blWidthJudge)

                {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<" + sLineMark + " align=left valign=middle width=\"");

                    // Width only.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

                } else

                {

                    // Position only.
                    sFileStream.print("<" + sLineMark + " valign=middle align=\"");

                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                }

                // Data font on every cell.
                sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

                // Data font face.
                sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

                // The closing tag is built from sLineMark, so it matches the opening cell type.
                sFileStream.println(sTableLineData[column] + "</font></" + sLineMark + ">");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

                // Flags cleared.
                blPositionJudge = false;

            }

        } else {

            // 从第0列加宽数据的标识
            if (!checkWidthSetting(0)) {

                // This log message has a number that tells its call site apart from the others.
                TECommonUtil.log("InmHtmlReport", "Width Setting Error!5");

                // Returns false.
                return false;

            }

            if (!checkPositionSetting(0)) {

                // Returns false.
                return false;

            }

            // Label with both settings.
            if (blWidthJudge && blPositionJudge) {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                // Width.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                // Alignment, then bold.
                sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\"><b>");

            } else if (!blWidthJudge && !blPositionJudge)

            {

                // Default centred, bold label.
                sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle><b>");

            } else if (blWidthJudge)

            {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle width=\"");

                // Width only.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\"><b>");

            } else

            {

                sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                // Position only.
                sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\"><b>");

            }

            // Data font.
            sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

            sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

            // Label text, then closes font, bold and cell.
            sFileStream.println(sTableLineData[0] + "</font></b></td>");

            // 复位为了下一个需要作预先的计算
            blWidthJudge = false;

            // Flags cleared.
            blPositionJudge = false;

            // Remaining cells.
            for (int column = 1; column < sTableLineData.length; column++) {

                // Width lookup.
                if (!checkWidthSetting(column)) {

                    // Returns false.
                    return false;

                }

                // Position lookup.
                if (!checkPositionSetting(column)) {

                    // Returns false.
                    return false;

                }

                // Both settings.
                if (blWidthJudge && blPositionJudge) {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                    // Width.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                    // Alignment.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                } else if (!blWidthJudge && !blPositionJudge)

                {

                    // Defaults.
                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                } else if (blWidthJudge)

                {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                    // Width only.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

                } else

                {

                    sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                    // Position only.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                }

                sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

                // Data font face.
                sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

                // Cell text with its font closed.
                sFileStream.println(sTableLineData[column] + "</font></td>");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

                // Flags cleared.
                blPositionJudge = false;

            }

        }

        // The caller closes the row.
        return true;
    }

    /**
     * Chooses the first-line or later-line layout for row-and-column mode from iLine.
     */
    private boolean processDoubleDirectionTableLine(String[] sTableLineData) {

        // Result of the chosen writer.
        boolean result;

        if (iLine == 0) {

            // 首行处理
            result = processDoubleDirectionTableLineOnFirstLine(sTableLineData);

        } else {

            // Later lines are label plus cells.
            result = processDoubleDirectionTableLineOnNotFirstLine(sTableLineData);

        }

        if (!result) {

            // Passes the failure up.
            return false;

        }

        // Line written.
        return true;
    }

    /**
     * Writes a data line: a bold label from column 0, then the cells.
     */
    private boolean processDoubleDirectionTableLineOnNotFirstLine(String[] sTableLineData) {

        // Opens the row; the table is already open from the first line.
        sFileStream.println("<tr>");

        // 从第0列加宽数据的标识
        if (!checkWidthSetting(0)) {

            // Numbered log message for this call site.
            TECommonUtil.log("InmHtmlReport", "Width Setting Error!3");

            // Returns false.
            return false;

        }

        if (!checkPositionSetting(0)) {

            // Returns false.
            return false;

        }

        // Label with both settings.
        if (blWidthJudge && blPositionJudge) {

            // 打印实际宽度值，再列入缺省的排列

            sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

            // Width.
            sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

            // Alignment, then bold.
            sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\"><b>");

        } else if (!blWidthJudge && !blPositionJudge)

        {

            // Default centred label.
            sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle><b>");

        } else if (blWidthJudge)

        {

            // 打印实际宽度值，再列入缺省的排列

            sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle width=\"");

            // Width only.
            sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\"><b>");

        } else

        {

            sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

            // Position only.
            sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\"><b>");

        }

        sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

        // Data font face.
        sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

        // Label text.
        sFileStream.println(sTableLineData[0] + "</font></b></td>");

        // 复位为了下一个需要作预先的计算
        blWidthJudge = false;

        // Flags cleared.
        blPositionJudge = false;

        // Remaining cells.
        for (int column = 1; column < sTableLineData.length; column++) {

            if (!checkWidthSetting(column)) {

                // Logged before returning false.
                TECommonUtil.log("InmHtmlReport", "checkWidthSetting(column) is false");

                // Returns false.
                return false;

            }

            if (!checkPositionSetting(column)) {

                // Logged before returning false.
                TECommonUtil.log("InmHtmlReport", "checkPositionSetting(column) is false");

                // Returns false.
                return false;

            }

            // Both settings.
            if (blWidthJudge && blPositionJudge) {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                // Width.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                // Alignment.
                sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

            } else if (!blWidthJudge && !blPositionJudge)

            {

                // Defaults.
                sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

            } else if (blWidthJudge)

            {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                // Width only.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

            } else

            {

                sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                // Position only.
                sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

            }

            sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

            // Data font face.
            sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

            // Cell text.
            sFileStream.println(sTableLineData[column] + "</font></td>");

            // 复位为了下一个需要作预先的计算
            blWidthJudge = false;

            // Flags cleared.
            blPositionJudge = false;

        }

        // The caller closes the row and increments iLine.
        return true;
    }

    /**
     * Opens the table and writes the first line as a header. Column 0 is replaced by a blank
     * corner, so sTableLineData[0] is never written.
     */
    private boolean processDoubleDirectionTableLineOnFirstLine(String[] sTableLineData) {

        // The table element opens on the first line.
        sFileStream.println("<table Class=\"VisibleFrame\" border = \"1\" width=\"100%\" cellspacing=\"0\">");

        // Opens the header row.
        sFileStream.print("<tr>");

        sFileStream.println();

        // 从第0列加宽数据的标识

        if (!checkWidthSetting(0)) {

            // Corner width lookup failed.
            return false;

        }

        if (!checkPositionSetting(0)) {

            // Corner position lookup failed.
            return false;

        }

        // Corner with both settings.
        if (blWidthJudge && blPositionJudge) {

            // 打印实际宽度值，再列入缺省的排列

            sFileStream.print("<th Class=\"NotVisibleFrame\" width=\"");

            // Width.
            sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

            // Alignment.
            sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

        } else if (!blWidthJudge && !blPositionJudge)

        {

            // Bare corner.
            sFileStream.print("<th Class=\"NotVisibleFrame\">");

        } else if (blWidthJudge)

        {

            // 打印实际宽度值，再列入缺省的排列

            sFileStream.print("<th Class=\"NotVisibleFrame\" width=\"");

            // Width only.
            sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

        } else

        {

            sFileStream.print("<th Class=\"NotVisibleFrame\" align=\"");

            // Position only.
            sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

        }

        // Blank corner text, written as "&nbsp" without a semicolon.
        sFileStream.println("&nbsp</th>");

        // 复位为了下一个需要作预先的计算
        blWidthJudge = false;

        // Flags cleared.
        blPositionJudge = false;

        // Header cells from column 1.
        for (int column = 1; column < sTableLineData.length; column++) {

            if (!checkWidthSetting(column)) {

                // Returns false.
                return false;

            }

            if (!checkPositionSetting(column)) {

                // Returns false.
                return false;

            }

            // Both settings.
            if (blWidthJudge && blPositionJudge) {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<th Class=\"NotVisibleFrame\" ");

                sFileStream.print("valign=middle width=\"");

                // Width.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                // Alignment.
                sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

            } else if (!blWidthJudge && !blPositionJudge)

            {

                // Defaults.
                sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle>");

            } else if (blWidthJudge)

            {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                // Width only.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

            } else

            {

                sFileStream.print("<th Class=\"NotVisibleFrame\" valign=middle align=\"");

                // Position only.
                sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

            }

            sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

            // Data font face.
            sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

            // Header text.
            sFileStream.println(sTableLineData[column] + "</font></th>");

            // 复位为了下一个需要作预先的计算
            blWidthJudge = false;

            // Flags cleared.
            blPositionJudge = false;

        }

        // The caller closes the row.
        return true;
    }

    /**
     * 矩阵表按块创建，制表属性和摘要由createTableTitle事先设定
     */

    public boolean createTableBlock(String[][] sTableBlockData) {

        // Writes several matrix rows at once, using the settings from createTableTitle. Afterwards
        // iLine advances by the number of rows, so the next block continues the same table.
        try

        {

            // Result of the layout writer.
            boolean result = true;

            // Widths and positions are checked against row 0's length.
            int iMaxLength = sTableBlockData[0].length;

            // 处理列定宽参数
            if (0 != iRankWidth.length) {

                // 检查列定宽参数的合法性，并扣出实际值
                if (!checkColumnNumber(iRankWidth, iMaxLength)) {

                    // Width pairs don't fit.
                    return false;

                }

                // 2. 计算出各宽度占整个表的百分比
                if (!changeColumnWidth()) {

                    // Width conversion failed.
                    return false;

                }

            }

            // 处理列位置参数
            if (0 != iRankPosition.length) {

                // Position pairs checked.
                if (!checkColumnNumber(iRankPosition, iMaxLength)) {

                    return false;

                }

                // 2. 建立位置代码字符串
                if (!changeColumnPosition()) {

                    // A bad code stops the block.
                    return false;

                }

            }

            // 增加表的数据合法性
            if (!checkTableData(sTableBlockData)) {

                // Cells escaped in place.
                return false;

            }

            // 考虑表格横列固定采用不同的写法
            if (blDoubleDirection) {

                // Row-and-column mode.
                result = createDoubleDirectionTableBlock(sTableBlockData);

            } else {

                // Orientation mode.
                result = createSingleDirectionTableBlock(sTableBlockData);

            }

            // iLine is advanced only on success. For example, a 4-row first block leaves iLine at
            // 4, so the next block does not reopen the table.
            if (!result) {

                // Returns false.
                return false;

            }

            // 写完块数据

            iLine += sTableBlockData.length;

        }

        catch (Exception ex)

        {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Block written.
        return true;

    }

    /**
     * Orientation-mode block. Only the first block opens the table and uses th for its first row.
     */
    private boolean createSingleDirectionTableBlock(String[][] sTableBlockData) {

        String sLineMark = "td Class=\"NotVisibleFrame\" ";

        // The first block opens the table.
        if (0 == iLine) {

            // Opens the bordered table.
            sFileStream.println("<table Class=\"VisibleFrame\" border = \"1\" width=\"100%\" cellspacing=\"0\">");

            // Header cells, used only for row 0 of the first block.
            sLineMark = "th Class=\"NotVisibleFrame\" ";
        }

        // 表头
        if (blFormat) {

            // Opens the first row.
            sFileStream.println("<tr>");

            for (int column = 0; column < sTableBlockData[0].length; column++) {

                // Width lookup.
                if (!checkWidthSetting(column)) {

                    return false;

                }

                // Position lookup.
                if (!checkPositionSetting(column)) {

                    return false;

                }

                // Both settings.
                if (blWidthJudge && blPositionJudge) {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<" + sLineMark + " valign=middle width=\"");

                    // Width.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                    // Alignment.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                } else if (!blWidthJudge && !blPositionJudge)

                {

                    // Defaults.
                    sFileStream.print("<" + sLineMark + " align=left valign=middle>");

                } else if (blWidthJudge)

                {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<" + sLineMark + " align=left valign=middle width=\"");

                    // Width only.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

                } else

                {

                    sFileStream.print("<" + sLineMark + " valign=middle align=\"");

                    // Position only.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                }

                sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

                // Data font face.
                sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

                // Closing tag from sLineMark, matching the opening cell type.
                sFileStream.println(sTableBlockData[0][column] + "</font></" + sLineMark + ">");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

                // Flags cleared.
                blPositionJudge = false;

            }

            // Ends the first row.
            sFileStream.println("</tr>");

            // 头建完

            for (int row = 1; row < sTableBlockData.length; row++) {

                // Opens the row.
                sFileStream.println("<tr>");

                // Every column.
                for (int column = 0; column < sTableBlockData[row].length; column++) {

                    if (!checkWidthSetting(column)) {

                        // Returns false.
                        return false;

                    }

                    if (!checkPositionSetting(column)) {

                        // Returns false.
                        return false;

                    }

                    // Both settings.
                    if (blWidthJudge && blPositionJudge) {

                        // 打印实际宽度值，再列入缺省的排列

                        sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                        // Width.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                        // Alignment.
                        sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                    } else if (!blWidthJudge && !blPositionJudge)

                    {

                        // Defaults.
                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                    } else if (blWidthJudge)

                    {

                        // 打印实际宽度值，再列入缺省的排列

                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                        // Width only.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

                    } else

                    {

                        sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                        // Position only.
                        sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                    }

                    sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

                    // Data font face.
                    sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

                    // Cell text.
                    sFileStream.println(sTableBlockData[row][column] + "</font></td>");

                    // 复位为了下一个需要作预先的计算
                    blWidthJudge = false;

                    // Flags cleared.
                    blPositionJudge = false;

                }

                // Ends the row.
                sFileStream.println("</tr>");

            }

        } else {

            // Vertical: every row gets a bold label and cells; no header row.
            for (int row = 0; row < sTableBlockData.length; row++) {

                // Opens the row.
                sFileStream.println("<tr>");

                // 从第0列加宽数据的标识
                if (!checkWidthSetting(0)) {

                    // Numbered log message for this call site.
                    TECommonUtil.log("InmHtmlReport", "Width Setting Error!2");

                    // Returns false.
                    return false;

                }

                if (!checkPositionSetting(0)) {

                    // Numbered log message for this call site.
                    TECommonUtil.log("InmHtmlReport", "Position Setting Error!2");

                    // Returns false.
                    return false;

                }

                // Label with both settings.
                if (blWidthJudge && blPositionJudge) {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                    // Width.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                    // Alignment, then bold.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\"><b>");

                } else if (!blWidthJudge && !blPositionJudge)

                {

                    // Default centred label.
                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle><b>");

                } else if (blWidthJudge)

                {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle width=\"");

                    // Width only.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\"><b>");

                } else

                {

                    sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                    // Position only.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\"><b>");

                }

                sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

                // Data font face.
                sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

                // Label text.
                sFileStream.println(sTableBlockData[row][0] + "</font></b></td>");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

                // Flags cleared.
                blPositionJudge = false;

                // Remaining cells.
                for (int column = 1; column < sTableBlockData[row].length; column++) {

                    if (!checkWidthSetting(column)) {

                        // Returns false.
                        return false;

                    }

                    if (!checkPositionSetting(column)) {

                        // Returns false.
                        return false;

                    }

                    // Both settings.
                    if (blWidthJudge && blPositionJudge) {

                        // 打印实际宽度值，再列入缺省的排列

                        sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                        // Width.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                        // Alignment.
                        sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                    } else if (!blWidthJudge && !blPositionJudge)

                    {

                        // Defaults.
                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                    } else if (blWidthJudge)

                    {

                        // 打印实际宽度值，再列入缺省的排列

                        sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                        // Width only.
                        sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

                    } else

                    {

                        sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                        // Position only.
                        sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                    }

                    sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

                    // Data font face.
                    sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

                    // Cell text.
                    sFileStream.println(sTableBlockData[row][column] + "</font></td>");

                    // 复位为了下一个需要作预先的计算
                    blWidthJudge = false;

                    // Flags cleared.
                    blPositionJudge = false;

                }

                // Ends the row.
                sFileStream.println("</tr>");

            }

        }

        // Block written.
        return true;
    }

    /**
     * Row-and-column mode: chooses the header layout for the first block and the data layout for
     * later ones, based on iLine.
     */
    private boolean createDoubleDirectionTableBlock(String[][] sTableBlockData) {

        // Result of the chosen writer.
        boolean result = true;

        if (iLine == 0) {

            result = createDoubleDirTableBlockOnLineZero(sTableBlockData);

        } else {

            // Later blocks: data rows only.
            result = createDoubleDirTableBlockNotOnLineZero(sTableBlockData);

        }

        if (!result) {

            // Passes the failure up.
            return false;

        }

        // Block written.
        return true;
    }

    /**
     * Every row of a later block is written as a bold label plus cells.
     */
    private boolean createDoubleDirTableBlockNotOnLineZero(String[][] sTableBlockData) {

        // Rows from 0, since the header came in the first block.
        for (int row = 0; row < sTableBlockData.length; row++) {

            // Opens the row.
            sFileStream.println("<tr>");

            // 从第0列加宽数据的标识
            if (!checkWidthSetting(0)) {

                // Numbered log message for this call site.
                TECommonUtil.log("InmHtmlReport", "Width Setting Error!1");

                // Returns false.
                return false;

            }

            if (!checkPositionSetting(0)) {

                // Returns false.
                return false;

            }

            // Label with both settings.
            if (blWidthJudge && blPositionJudge) {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                // Width.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                // Alignment, then bold.
                sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\"><b>");

            } else if (!blWidthJudge && !blPositionJudge)

            {

                // Default centred label.
                sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle><b>");

            } else if (blWidthJudge)

            {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle width=\"");

                // Width only.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\"><b>");

            } else

            {

                sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                // Position only.
                sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\"><b>");

            }

            sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

            // Data font face.
            sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

            // Label text.
            sFileStream.println(sTableBlockData[row][0] + "</font></b></td>");

            // 复位为了下一个需要作预先的计算
            blWidthJudge = false;

            // Flags cleared.
            blPositionJudge = false;

            // Remaining cells.
            for (int column = 1; column < sTableBlockData[row].length; column++) {

                if (!checkWidthSetting(column)) {

                    // Returns false.
                    return false;

                }

                if (!checkPositionSetting(column)) {

                    // Returns false.
                    return false;

                }

                // Both settings.
                if (blWidthJudge && blPositionJudge) {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                    // Width.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                    // Alignment.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                } else if (!blWidthJudge && !blPositionJudge)

                {

                    // Defaults.
                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                } else if (blWidthJudge)

                {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                    // Width only.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

                } else

                {

                    sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                    // Position only.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                }

                sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

                // Data font face.
                sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

                // Cell text.
                sFileStream.println(sTableBlockData[row][column] + "</font></td>");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

                // Flags cleared.
                blPositionJudge = false;

            }

            // Ends the row.
            sFileStream.println("</tr>");

        }

        // Block written.
        return true;

    }

    /**
     * First block in row-and-column mode. It opens the table and writes row 0 as a header with a
     * blank corner in place of its first cell, so that cell is never written. Later rows are
     * written as labelled data rows.
     */
    private boolean createDoubleDirTableBlockOnLineZero(String[][] sTableBlockData) {

        // Opens the bordered table.
        sFileStream.println("<table Class=\"VisibleFrame\" border = \"1\" width=\"100%\" cellspacing=\"0\">");

        // Opens the header row.
        sFileStream.print("<tr>");

        sFileStream.println();

        // 从第0列加宽数据的标识

        if (!checkWidthSetting(0)) {

            // Corner width lookup failed.
            return false;

        }

        if (!checkPositionSetting(0)) {

            // Corner position lookup failed.
            return false;

        }

        // Corner with both settings.
        if (blWidthJudge && blPositionJudge) {

            // 打印实际宽度值，再列入缺省的排列

            sFileStream.print("<th Class=\"NotVisibleFrame\" width=\"");

            // Width.
            sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

            // Alignment.
            sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

        } else if (!blWidthJudge && !blPositionJudge)

        {

            // Bare corner.
            sFileStream.print("<th Class=\"NotVisibleFrame\">");

        } else if (blWidthJudge)

        {

            // 打印实际宽度值，再列入缺省的排列

            sFileStream.print("<th Class=\"NotVisibleFrame\" width=\"");

            // Width only.
            sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

        } else

        {

            sFileStream.print("<th Class=\"NotVisibleFrame\" align=\"");

            // Position only.
            sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

        }

        // Blank corner, "&nbsp" without a semicolon.
        sFileStream.println("&nbsp</th>");

        // 复位为了下一个需要作预先的计算
        blWidthJudge = false;

        // Flags cleared.
        blPositionJudge = false;

        // 行列交错建表，第一行创建表头
        for (int column = 1; column < sTableBlockData[0].length; column++) {

            // Width lookup.
            if (!checkWidthSetting(column)) {

                return false;

            }

            // Position lookup.
            if (!checkPositionSetting(column)) {

                return false;

            }

            // Both settings.
            if (blPositionJudge && blWidthJudge) {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<th Class=\"NotVisibleFrame\" valign=middle width=\"");

                // Width.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                // Alignment.
                sFileStream.print(sPositionValue[iPositionArgumentNumber]);

                sFileStream.print("\">");

            } else if (!blWidthJudge && !blPositionJudge)

            {

                // Defaults.
                sFileStream.print("<th Class=\"NotVisibleFrame\" ");

                sFileStream.print("align=left valign=middle>");

            } else if (blWidthJudge)

            {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<th Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                // Width only.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

            } else

            {

                sFileStream.print("<th Class=\"NotVisibleFrame\" valign=middle align=\"");

                // Position only.
                sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

            }

            sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

            // Data font face.
            sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

            // Header text.
            sFileStream.println(sTableBlockData[0][column] + "</font></th>");

            // 复位为了下一个需要作预先的计算
            blWidthJudge = false;

            // Flags cleared.
            blPositionJudge = false;

        }

        // Ends the header row.
        sFileStream.println("</tr>");

        // Data rows from row 1.
        for (int row = 1; row < sTableBlockData.length; row++) {

            // Opens the row.
            sFileStream.println("<tr>");

            if (!checkPositionSetting(0)) {

                // The message says width, but this is the position lookup.
                TECommonUtil.log("InmHtmlReport", "Width Setting Error!4");

                // Returns false.
                return false;

            }

            if (!checkWidthSetting(0)) {

                // Returns false.
                return false;

            }

            // Label with both settings.
            if (blWidthJudge && blPositionJudge) {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                // Width.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                // Alignment, then bold.
                sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\"><b>");

            } else if (!blWidthJudge && !blPositionJudge)

            {

                // Default centred label.
                sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle><b>");

            } else if (blWidthJudge)

            {

                // 打印实际宽度值，再列入缺省的排列

                sFileStream.print("<td Class=\"NotVisibleFrame\" align=center valign=middle width=\"");

                // Width only.
                sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\"><b>");

            } else

            {

                sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                // Position only.
                sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\"><b>");

            }

            sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

            // Data font face.
            sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

            // Label text.
            sFileStream.println(sTableBlockData[row][0] + "</font></b></td>");

            // 复位为了下一个需要作预先的计算
            blWidthJudge = false;

            // Flags cleared.
            blPositionJudge = false;

            // Remaining cells.
            for (int column = 1; column < sTableBlockData[row].length; column++) {

                if (!checkWidthSetting(column)) {

                    // Returns false.
                    return false;

                }

                if (!checkPositionSetting(column)) {

                    // Returns false.
                    return false;

                }

                // Both settings.
                if (blWidthJudge && blPositionJudge) {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle width=\"");

                    // Width.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\" align=\"");

                    // Alignment.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                } else if (!blWidthJudge && !blPositionJudge)

                {

                    // Defaults.
                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle>");

                } else if (blWidthJudge)

                {

                    // 打印实际宽度值，再列入缺省的排列

                    sFileStream.print("<td Class=\"NotVisibleFrame\" align=left valign=middle width=\"");

                    // Width only.
                    sFileStream.print(iWidthValue[iWidthArgumentNumber] + "%\">");

                } else

                {

                    sFileStream.print("<td Class=\"NotVisibleFrame\" valign=middle align=\"");

                    // Position only.
                    sFileStream.print(sPositionValue[iPositionArgumentNumber] + "\">");

                }

                sFileStream.print("<font size=\"" + iTableDataFontSize + "\"");

                // Data font face.
                sFileStream.print(" face=\"" + sTableDataFontFace + "\">");

                // Cell text.
                sFileStream.println(sTableBlockData[row][column] + "</font></td>");

                // 复位为了下一个需要作预先的计算
                blWidthJudge = false;

                // Flags cleared.
                blPositionJudge = false;

            }

            // Ends the row.
            sFileStream.println("</tr>");

        }

        // Block written.
        return true;

    }

    /**
     * 结束矩阵建表：写表尾并复位建表参数
     */

    public boolean endTable() {

        // Ends a matrix table and resets the matrix settings. iWidthColumnNumber,
        // iPositionColumnNumber and their values are not cleared. A later matrix table without
        // settings still calls checkWidthSetting and checkPositionSetting, and those can match
        // entries left from the earlier table.
        try

        {

            // 10.5 表末写入

            sFileStream.println("</table>");

            // 行号置为0，以作下一次的生成种子

            iLine = 0;

            // 去除列定义
            iRankWidth = new int[0];

            iRankPosition = new int[0];

            // 复原为默认的横向建表
            blFormat = true;

            // 去除矩阵建表标识
            blDoubleDirection = false;

        }

        catch (Exception ex)

        {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false.
            return false;

        }

        // Matrix settings reset.
        return true;

    }

    // 获得相对路径文件名
    public String getRelativeFileName() {

        // Relative name from the last create call, or null if none set it.
        return sRelativeFileName;

    }

    // 获得相对路径输出文件名
    public String getRltFileName() {

        // Name without suffix. createNamedNewFile sets it to the special name.
        return sRltFileName;

    }

    // 获得相对路径index文件名
    public String getIndexRelativeFileName() {

        // Set only by the File-returning createNewFile.
        return sIndexRelativeFileName;

    }

    // 获得相对路径输出index文件名
    public String getIndexRltFileName() {

        // Set only by the File-returning createNewFile.
        return sIndexRltFileName;

    }

    // 获得系统路径文件名
    public String getFileName() {

        // Absolute name of the last report file tried, whether or not creation succeeded.
        return sFileName;

    }

    // 获得文件的绝对路径，前加"file:"
    public String getAbsPath(File indexFile) {
        // Returns "file:" followed by the file's canonical path, for example "file:" + "/a/b.htm".
        // If the canonical path throws IOException the plain path is used instead. A null file
        // gives null, and any other error gives "".
        String str = "";
        try {
            if (indexFile == null) {
                // Null in, null out.
                return null;
            }

            String path;
            try {
                // The canonical path resolves links and relative parts.
                path = indexFile.getCanonicalPath();
            } catch (IOException e) {
                // Logs a fixed message with a null second argument, then falls back.
                TECommonUtil.log("IOException when getCanonicalPath", null);

                // Plain path as given to the File.
                path = indexFile.getPath();
            }

            // Adds the prefix directly, with no slashes added.
            str = "file:" + path;
        } catch (Exception e) {

            // Only the exception text is logged; str stays "".
            TECommonUtil.log("InmHtmlReport", e.toString());

        }

        // Result, or "" after an unexpected error.
        return str;

    }

    // 获得index路径文件名
    public String getIndexFileName() {

        // Absolute index name from the File-returning createNewFile.
        return sIndexFileName;

    }

    public File getIndexFile() {

        // The same File that createNewFile returned.
        return indexFile;

    }

    // 对外释放文件、流
    public boolean closeReport() {

        // Ends the document and releases both stream fields. With no report open, sFileStream is
        // null, and the exception turns into false.
        try

        {

            // Closes body and html; createHead opened them.
            sFileStream.println("</body>");

            // End of document.
            sFileStream.println("</html>");

            // 释放打印对象

            sFileStream.close();

            // 释放文件对象

            fOutputStream.close();

        }

        catch (Exception ex)

        {

            // Logs the message and the exception text.
            TECommonUtil.log("InmHtmlReport", "ex.getMessage():" + ex.getMessage());

            TECommonUtil.log("InmHtmlReport", "ex.toString():" + ex.toString());

            // Returns false; the streams may still be open.
            return false;

        }

        // Streams closed.
        return true;

    }

    /**
     * 获得浏览器名
     */

    public static String getBrowserName() {

        // Chooses the browser command from the os.name and os.version system properties.
        String sOsName = System.getProperty("os.name");

        String sOsVersion = System.getProperty("os.version");

        // Stays "" for systems not matched below.
        String sBrowserName = "";

        // Any Windows name gives "explorer".
        if (sOsName.startsWith("Windows")) {

            sBrowserName = "explorer";

        } else if ("SunOs".equals(sOsName) || "SunOS".equals(sOsName)) {

            // SunOS 5.10 gives "mozilla"; any other SunOS version gives "netscape".
            if ("5.10".equals(sOsVersion)) {

                sBrowserName = "mozilla";

            } else {

                sBrowserName = "netscape";

            }

        }

        // "" on any other system, which makes exec fail in showReportFrame.
        return sBrowserName;

    }

    /**
     * 用浏览器打开当前报表文件
     */

    public void showReportFrame() {

        // Opens sFileName in the chosen browser and waits for the browser process to end. The
        // finally block then closes both stream fields.
        try

        {

            // Browser command chosen from the system properties.
            String sBrowserName = getBrowserName();

            // Two parts by default; Windows needs three.
            String[] cmdArray = new String[2];

            // On Windows the command is {"explorer", "/n,", sFileName}.
            if (isWindowsOS()) {

                cmdArray = new String[3];

                cmdArray[0] = sBrowserName;

                // Switch given to explorer before the path.
                cmdArray[1] = "/n,";

                cmdArray[2] = sFileName;

            } else {

                // Elsewhere the command is {browser, sFileName}.
                cmdArray[0] = sBrowserName;

                cmdArray[1] = sFileName;

            }

            try {

                // The array form runs the command without a shell, so spaces in the path are not
                // split.
                Process process = Runtime.getRuntime().exec(cmdArray);

                // Blocks the calling thread until the browser process exits.
                process.waitFor();

                // Logged after the browser exits.
                TECommonUtil.log("InmHtmlReport", "report is close.");

                // Returns after the finally block closes the streams.
                return;

            }

            catch (Exception ex) {

            }

            // Reached when exec or waitFor threw; the error was not logged.
            return;

        }

        catch (Exception ex)

        {

            // Only exceptions outside the inner try reach here.
            TECommonUtil.log("InmHtmlReport", ex.toString());

        }

        finally

        {

            try

            {

                // Closed on every path, so nothing more can be written after the report is shown.
                sFileStream.close();

                // The underlying file stream.
                fOutputStream.close();

            }

            catch (Exception e)

            {

                // For example, a null stream when no report was opened ends here.
                TECommonUtil.log("InmHtmlReport", e.toString());

            }

        }

        // Both paths through the try return first, so this line runs only after the outer catch
        // has handled an exception.
        TECommonUtil.log("InmHtmlReport", "File exporting succeeded.");

    }

    /**
     * 用浏览器打开指定的报表文件
     */

    public void showReportFrame(String absUrl, Vector vctFileNameList, Vector vctAbsFileNameList,
            String sReportFileName, String sIndexRelativeName)

    {

        // Opens the given report file in the browser and waits for it. It then closes this
        // instance's streams in the finally block.
        try

        {

            // Browser command chosen from the system properties.
            String sBrowserName = getBrowserName();

            // 命令参数
            String[] cmdArray = new String[2];

            // Windows uses explorer with the "/n," switch.
            if (isWindowsOS()) {

                cmdArray = new String[3];

                cmdArray[0] = sBrowserName;

                cmdArray[1] = "/n,";

                // File passed by the caller.
                cmdArray[2] = sReportFileName;

            } else {

                cmdArray[0] = sBrowserName;

                // Command and file only.
                cmdArray[1] = sReportFileName;

            }

            try {

                // Started without a shell.
                Process process = Runtime.getRuntime().exec(cmdArray);

                // Waits until the browser exits.
                process.waitFor();

                // Returns after the finally block runs.
                return;

            }

            catch (Exception ex) {

            }

        }

        catch (Exception ex)

        {

            // Errors outside the inner try are logged.
            TECommonUtil.log("InmHtmlReport", ex.toString());

        }

        finally

        {

            try

            {

                // This instance's streams are closed even though the file shown may belong to
                // another report.
                sFileStream.close();

                // Closes the file stream.
                fOutputStream.close();

            }

            catch (Exception e)

            {

                // Logs close failures.
                TECommonUtil.log("InmHtmlReport", e.toString());

            }

        }

    }

    // 去掉路径的前7个字符，把\换为/，并加前缀./
    String converPath(String path) {

        // Drops the first seven characters. A path shorter than that throws
        // StringIndexOutOfBoundsException. For example, "abcdefgdir\\a.htm" becomes "dir\\a.htm".
        String str = path.substring(7);

        // Backslashes become slashes: "dir/a.htm".
        str = str.replace('\\', '/');

        StringBuffer sb = new StringBuffer();

        sb.append("./");

        sb.append(str);

        str = sb.toString();

        // Returns "./dir/a.htm" for the example.
        return str;

    }

    // 依指定的文件名创建文件流
    PrintStream creatStream(String sname) {

        // Opens a separate stream on the given name. The caller owns the returned stream; its file
        // stream is kept in fileOutputStream.
        File fl = null;

        // A local variable that hides the sFileStream field, so the report's own stream is left
        // alone.
        PrintStream sFileStream = null;

        // Cleared first, so after a failure the field does not point at an older stream.
        fileOutputStream = null;

        try

        {

            // A null name gives null.
            if (null == sname) {

                TECommonUtil.log("InmHtmlReport", "the file stream build failed！");

                // Returns null.
                return null;

            }

            // 创建文件对象

            fl = new File(sname);

            try

            {

                // 创立文件流

                fileOutputStream = new FileOutputStream(fl);

                // Print stream over the new file stream.
                sFileStream = new PrintStream(fileOutputStream);

            }

            catch (FileNotFoundException ex)

            {

            }
        }

        catch (Exception ex)

        {

            // Only the exception text is logged.
            TECommonUtil.log("InmHtmlReport", ex.toString());

        }

        // null if the file could not be opened; FileNotFoundException is dropped without logging.
        return sFileStream;

    }

    // 建立报表、抬头以及各表的索引链接
    public boolean createSpecialTableTitle(Component parentComponent, String sHtlTitle, String sHtlActor,
            String[] sTableIndex, int neIDStr, String userName) {

        // Starts a report with an index of links. It creates the file and stream, writes the head
        // with the default user label, then adds one link per entry, which createSpecialTable
        // later matches with an anchor.
        try

        {

            // The title is also the section name used to look up the file name.
            if (!createReport(parentComponent, sHtlTitle)) {

                // No file or stream.
                return false;

            }

            // A null userType gives the "username" label.
            if (!createHead(sHtlTitle, sHtlActor, null, neIDStr, userName)) {

                // Head failed.
                return false;

            }

            // For example, {"A","B"} gives links to "#A" and "#B" in separate paragraphs.
            for (int i = 0; i < sTableIndex.length; i++) {

                // The entry is written unescaped into the href.
                sFileStream.println("<P><A href=\"" + "#" + sTableIndex[i] + "\">");

                // Link text.
                sFileStream.println(sTableIndex[i]);

                // Closes the link paragraph.
                sFileStream.println("</A></P>");

            }

        }

        catch (Exception ex)

        {

            // Only the exception text is logged.
            TECommonUtil.log("InmHtmlReport", ex.toString());

            // Returns false.
            return false;

        }

        // Head and index written.
        return true;

    }

    /**
     * 生成带锚点的表，供索引链接跳转
     */

    public boolean createSpecialTable(String sTableIndex,

            boolean isHorizontal, String[][] sTableData,

            String sTTitle, String sTRemark,

            int[] iColWidth, int[] iColPosition) {

        // Writes a named anchor and then a bordered table, so links from createSpecialTableTitle
        // jump to it. Without an open stream nothing is written.
        if (sFileStream == null) {

            // No report open.
            return false;

        }

        // 生成对应各表的标识
        sFileStream.println("<P><A name = " + "\"" + sTableIndex + "\"" + ">");

        // Empty line between the anchor tags.
        sFileStream.println("");

        // Closes the anchor paragraph.
        sFileStream.println("</A></P>");

        // 生成数据表
        if (!createTable(sTableData, sTTitle, sTRemark, isHorizontal, iColWidth, iColPosition)) {

            // Logged when the table writer returns false.
            TECommonUtil.log("InmHtmlReport",
                    "The both head table with ColumnWidth and ColumnPosition must be wrong!");

            // Returns false.
            return false;

        }

        // Anchor and table written.
        return true;

    }

    /**
     * 判断是否window系列操作系统
     */

    private boolean isWindowsOS() {

        // os.name is read each call; a missing property throws NullPointerException.
        String sOsName = System.getProperty("os.name");

        // True when "Windows" appears anywhere in the name. getBrowserName only checks the start
        // of the name.
        return sOsName.indexOf("Windows") >= 0;

    }

    /**
     * 输出日志
     */

    private void log(String info, Throwable t) {

        // Writes the caller's message at info level.
        TELogFactory.getNormalLogger().info(info);

        // Writes the exception at error level, after passing it through FilterExceptionUtil.
        TELogFactory.getNormalLogger().error("Logging Error!" + FilterExceptionUtil.filterException(t));

    }

}
