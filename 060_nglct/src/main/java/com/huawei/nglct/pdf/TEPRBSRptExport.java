/*
 * Builds a PRBS bit-error test report as a PDF and sends it to a browser as a download. The static
 * helpers turn request data and resource strings into ordered label-to-value maps for the report's
 * user/time table and its test-object table. doExport passes the content held in TEPRBSRptInfo to
 * TEUserDataSaveAsPdf, which writes the file. It then returns a File for the path that file was
 * written to. writeToRsp streams a file, such as the one doExport returns, into the HTTP response
 * as an attachment.
 */
package com.huawei.nglct.pdf;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.pdf.TEPdfUserData;
import com.huawei.nglct.util.pdf.TEUserDataSaveAsPdf;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * PRBS(误码)测试报告导出: 标题, 用户和时间, 测试对象, 误码图和图例写成PDF(TEUserDataSaveAsPdf), 再作为附件下载.
 */
public class TEPRBSRptExport
{
    /**
     * The report content; only doExport reads it, and since it is final each exporter serves one
     * report.
     */
    private final TEPRBSRptInfo info;

    /**
     * Private, so instances come only from getInstance.
     */
    private TEPRBSRptExport(TEPRBSRptInfo info)
    {
        this.info = info;
    }

    /**
     * @param info 报告内容
     * @return 导出该报告的对象
     */
    public static TEPRBSRptExport getInstance(TEPRBSRptInfo info)
    {
        // Each call builds a new exporter; none is cached or shared.
        return new TEPRBSRptExport(info);
    }

    /**
     * 报告的用户和时间: 用户取请求参数nmUserName, 没有时取系统用户; 时间为当前时间.
     */
    public static LinkedHashMap<String, String> getUserTimeMap(HttpServletRequest request, TEResourceUtil res)
    {
        // An absent or empty nmUserName parameter falls back to the system user from
        // TESysManagerBean.
        String userName = request.getParameter("nmUserName");
        if (null == userName || "".equals(userName))
        {
            userName = TESysManagerBean.getInstance().getSysUser();
        }
        // LinkedHashMap keeps insertion order, so the user row comes before the time row; if both
        // resource labels were the same text, the time would replace the user.
        LinkedHashMap<String, String> userTimeMap = new LinkedHashMap<String, String>();
        userTimeMap.put(res.getString("PRINT_USER"), userName);
        // A new SimpleDateFormat per call is used because that class is not thread safe; the time
        // is in the JVM default time zone with a 24-hour clock.
        userTimeMap.put(res.getString("PRINT_TIME"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return userTimeMap;
    }

    /**
     * 报告的测试对象: 网元名, 单板(槽位-板名), 端口, 通道(pathid为-1时不列出).
     */
    public static LinkedHashMap<String, String> getDetailTextMap(HttpServletRequest request, TEResourceUtil res,
        int neid, int slotid, int portid, int pathid)
    {
        LinkedHashMap<String, String> detailTextMap = new LinkedHashMap<String, String>();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // An NE not found in TENEListMgr is shown by its numeric ID instead of its name.
        detailTextMap.put(res.getString("ID_REPORT_NE"), null == ne ? String.valueOf(neid) : ne.getNEName());
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        // With a board found the value reads slot-boardname, e.g. slot 3 with board ABC gives
        // 3-ABC; without one only the slot number is shown.
        detailTextMap.put(res.getString("ID_REPORT_BOARD"),
            null == board ? String.valueOf(slotid) : slotid + "-" + board.getBoardName());
        detailTextMap.put(res.getString("ID_REPORT_PORT"), String.valueOf(portid));
        // -1 marks no channel; any other value, 0 included, adds a channel row after the port row.
        if (-1 != pathid)
        {
            detailTextMap.put(res.getString("ID_REPORT_PATH"), String.valueOf(pathid));
        }
        return detailTextMap;
    }

    /**
     * 液冷OTN端口的测试对象: 同上, 另列OTN开销通道(otnproPath为-1时不列出).
     */
    public static LinkedHashMap<String, String> getDetailTextMap(HttpServletRequest request, TEResourceUtil res,
        int neid, int slotid, int portid, int otnpath, int otnproPath)
    {
        // otnpath goes in as the channel ID, so an otnpath of -1 also drops the channel row.
        LinkedHashMap<String, String> detailTextMap = getDetailTextMap(request, res, neid, slotid, portid, otnpath);
        // The overhead channel row is put last, after the rows of the base map.
        if (-1 != otnproPath)
        {
            detailTextMap.put(res.getString("ID_REPORT_OTNPRO_PATH"), String.valueOf(otnproPath));
        }
        return detailTextMap;
    }

    /**
     * 误码图的图例说明
     */
    public static String getLengendText(HttpServletRequest request, TEResourceUtil res)
    {
        return res.getString("ID_REPORT_LENGEND");
    }

    /**
     * 每个值前加冒号(资源TE_LOG_SEMICOLON), 使标签列只放标签, 如PDF中的用户和时间.
     */
    public static LinkedHashMap<String, String> addColon4Value(LinkedHashMap<String, String> map, TEResourceUtil res)
    {
        LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> entry : map.entrySet())
        {
            // The prefix is joined to each value in key order; a null value becomes the text null
            // after it, and the input map is left unchanged.
            result.put(entry.getKey(), res.getString("TE_LOG_SEMICOLON") + entry.getValue());
        }
        return result;
    }

    /**
     * 生成PDF文件(可写目录下report/<文件名>.pdf)
     *
     * @return PDF文件
     * @throws IOException 生成的文件打不开时
     */
    public File doExport() throws IOException
    {
        TEPdfUserData userData = new TEPdfUserData();
        userData.setFileName(info.getFileName());
        userData.setTitle(info.getTitle());
        userData.setUserTimeMap(info.getUserTimeMap());
        // The detail map is the only key-value table, so the PDF gets a single such table.
        List<LinkedHashMap<String, String>> keyValueTables = new ArrayList<LinkedHashMap<String, String>>();
        keyValueTables.add(info.getDetailTextMap());
        userData.setKeyValueTables(keyValueTables);
        userData.setImg(info.getImg());
        userData.setLengend(info.getLengend());
        InputStream pdf = TEUserDataSaveAsPdf.generatePdf(userData);
        // A null stream is taken as failure and becomes an IOException naming the report file.
        if (null == pdf)
        {
            throw new IOException("PRBS report not written: " + info.getFileName());
        }
        // Only the file on disk is needed here, so the returned stream is closed at once without
        // being read.
        pdf.close();

        // The same folder generatePdf writes to.
        String rwCfgPathStr = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, "");
        // A non-empty user writable directory switches the base to the common file directory, the
        // same choice the PDF writer makes.
        if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty())
        {
            rwCfgPathStr = TESystemUtil.getUserSpecifedCommonFileDir();
        }
        // The File is only built from the name, e.g. name R1 gives <base>/report/R1.pdf; whether
        // it exists is not checked.
        return new File(rwCfgPathStr + File.separator + "report" + File.separator + info.getFileName() + ".pdf");
    }

    /**
     * 把文件作为附件(文件名同文件)写到应答中
     */
    public void writeToRsp(HttpServletRequest request, HttpServletResponse response, File file) throws IOException
    {
        // Spaces become underscores because the filename parameter is written unquoted.
        String pdfFileName = file.getName().replace(" ", "_");
        if ("zh".equals(TESysManagerBean.getInstance().getlanguage()))
        {
            // Under the zh language the name is encoded as GB2312 and each byte is read back as
            // one ISO-8859-1 char, so a container writing the header as ISO-8859-1 sends the
            // GB2312 bytes unchanged.
            pdfFileName = new String(pdfFileName.getBytes("gb2312"), "ISO8859-1");
        }
        response.setContentType("application/pdf");
        response.setHeader("Content-disposition", "attachment;filename=" + pdfFileName);
        // try-with-resources closes both the file stream and the response stream, also when the
        // copy fails.
        try (InputStream in = new BufferedInputStream(new FileInputStream(file));
            OutputStream out = response.getOutputStream())
        {
            in.transferTo(out);
        }
    }
}
