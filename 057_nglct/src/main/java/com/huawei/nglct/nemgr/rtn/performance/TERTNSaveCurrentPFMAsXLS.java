/*
 * Serves performance tables as downloadable Excel workbooks built with Apache POI HSSF. The
 * request's pfm_type picks the current-performance layout or the history layout. Both read the
 * neid, decode the URL-encoded inputdata parameter into a Datainterface, and fill a sheet whose
 * labels come from a language-specific resource file located by getLinkPFMRes. The current layout
 * copies one sink row and one source row into TERTNCurrentPFMStruc holders and then places them in
 * fixed cells; the history layout writes two header rows and then one sheet row per input row.
 * Each path streams the finished workbook as an attachment and logs, rather than rethrows, any
 * failure.
 */
package com.huawei.nglct.nemgr.rtn.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.slf4j.Logger;

/**
 * Each request builds its own workbook and holders in local variables, so requests share only the
 * logger and constants.
 */
public class TERTNSaveCurrentPFMAsXLS extends HttpServlet
{

    private static final long serialVersionUID = 1L;
    
    private static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Value of pfm_type that selects the current-performance export; any other value selects the
     * history export.
     */
    private static final String QUERY_CURRENT_PFM = "1";
    
    /**
     * Initial capacity of the resource path builder; StringBuffer grows past it when the profile
     * path or language code makes the path longer.
     */
    private static final int BUFFER_CAPACITY = 50;
    
    /**
     * 误码项数组
     */
    private static final String[] error_arr = {"IF_ES","IF_SES","IF_CSES","IF_UAS","IF_BBE","FEC_BEF_COR_ER"};

    /**
     * Dispatches on pfm_type: "1" builds the current table, anything else the history table. The
     * parameter must be present, since equals is called on it directly; both branches catch and
     * log their own failures.
     */
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException
    {
        String pfm_type = req.getParameter("pfm_type");
        if (pfm_type.equals(QUERY_CURRENT_PFM))
        {
            saveCurrentPFMAsXLS(req, res);
        } else
        {
            saveHistroyPFMAsXLS(req, res);
        }
    }
    

    /**
     * Routes POST through the same handling as GET, so the export behaves the same for either
     * verb.
     */
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException
    {
        doGet(req, res);
    }
    
    /**
     * doGet中的历史性能保存为Excel数据时
     * @param req 请求
     * @param response 应答
     */
    private void saveHistroyPFMAsXLS(HttpServletRequest req, HttpServletResponse response)
    {
        try
        {
            // A missing or non-numeric neid makes parseInt throw before anything is written; the
            // outer catch logs it and no workbook is sent.
            int neid = Integer.parseInt(req.getParameter("neid"));
            String srcNeName = req.getParameter("srcNeName");
            String snkNeName = req.getParameter("snkNeName");
            String currAttr = req.getParameter("currAttr");
            // srcNum and snkNum start at 6, the number of error counter columns each side gets
            // from error_arr, and grow by one for each attribute sorted to that side.
            int srcNum = 6;
            int snkNum = 6;
            List<String> srcList = new ArrayList<String>();
            List<String> snkList = new ArrayList<String>();
            if(currAttr != null && !currAttr.isEmpty())
            {
                // 解析历史性能当前的指标
                String[] attr = currAttr.split(",");
                for (String temp : attr)
                {
                    // Any attribute containing "src" anywhere goes to the source side, and every
                    // other one, including empty entries between consecutive commas, goes to the
                    // sink side. Example: "srcA,srcB,snkC" gives srcList [srcA, srcB], snkList
                    // [snkC], srcNum 8 and snkNum 7.
                    if(temp.indexOf("src") != -1)
                    {
                        srcNum++;
                        srcList.add(temp);
                    }
                    else
                    {
                        snkNum++;
                        snkList.add(temp);
                    }
                }
            }            
            // 创建工作簿
            HSSFWorkbook wb = new HSSFWorkbook();
            TEResourceUtil res = getLinkPFMRes(neid);
            // 创建sheet，设置sheet中的行高、列宽
            Sheet sheet = wb.createSheet(res.getString("histroypfm"));
            // POI row heights are in twentieths of a point, so 12.5 * 20 = 250 sets a 12.5-point
            // default row.
            sheet.setDefaultRowHeight((short) (12.5 * 20));
            sheet.setDefaultColumnWidth(20);
            
            HSSFCellStyle cellStyle = wb.createCellStyle();
           //左右居中
            cellStyle.setAlignment(HorizontalAlignment.CENTER);
            //上下居中
            cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            // 创建Excel的一行
            Row row = sheet.createRow(0);
            // 创建单元格，并设置其内容
            row.createCell(0).setCellValue("");
            // 合并单元格
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 1));
            Cell cell = null;
            // 邻站名称
            cell = row.createCell(2);
            cell.setCellValue(TEStringUtils.csvHandlerStr(srcNeName));
            cell.setCellStyle(cellStyle);
            
            // With srcNum 8 and snkNum 7 the source name sits in column 2 and the sink name in
            // column 9, while the merges below cover columns 2–8 and 10–15 of row 0.
            cell = row.createCell(1 + srcNum);
            cell.setCellValue(TEStringUtils.csvHandlerStr(snkNeName));
            cell.setCellStyle(cellStyle);
            
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 2, srcNum));
            
            sheet.addMergedRegion(new CellRangeAddress(0, 0, srcNum + 2, srcNum + snkNum));           
            
            // Row 1 holds endtime in column 0, then the source attributes and the six error keys,
            // then the sink attributes and the six error keys again. With the example above, the
            // source block spans columns 1–8 (1 to srcNum) and the sink block spans columns 9–15.
            int length = srcList.size() + error_arr.length + snkList.size() + error_arr.length;
            List<String> tableHead = new ArrayList<String>(length);
            tableHead.add(res.getString("endtime"));
            for (int i = 0, size = srcList.size(); i < size; i++)
            {
                tableHead.add(srcList.get(i));
            }
            for (int i = 0, size = error_arr.length; i < size; i++)
            {
                tableHead.add(error_arr[i]);
            }
            for (int i = 0, size = snkList.size(); i < size; i++)
            {
                tableHead.add(snkList.get(i));
            }
            for (int i = 0, size = error_arr.length; i < size; i++)
            {
                tableHead.add(error_arr[i]);
            }            
            // 创建Excel的一行
            row = sheet.createRow(1);
            // 创建单元格，并设置其内容
            for (int i = 0, size = tableHead.size(); i < size; i++)
            {
                // Every header entry, including the attribute names taken from currAttr, goes
                // through res.getString before it is written, so each cell shows the resource text
                // for that entry.
                row.createCell(i).setCellValue(TEStringUtils.csvHandlerStr(res.getString(tableHead.get(i))));
            }
            
            // 数据行
            String inputDataStr = req.getParameter("inputdata");
            // The parameter arrives URL-encoded and is decoded as UTF-8 before parsing; a missing
            // inputdata makes decode throw, which the outer catch logs.
            inputDataStr = URLDecoder.decode(inputDataStr, "utf-8");
            Datainterface inputData = TECreateObjectFactory.parseInputData(inputDataStr);
            // Each input row becomes one sheet row, starting at row 2 below the two header rows.
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                RowParams tempParams = inputData.getBussinessParams().getRowParams(i);
                // 创建Excel的一行
                row = sheet.createRow(i + 2);
                // rowNum is the column index. Parameters are written in their input order, so the
                // input must already be ordered to match the header columns.
                int rowNum = 0;
                for (int j = 0, size = tempParams.getParamCount(); j < size; j++){
                    row.createCell(rowNum++).setCellValue(tempParams.getParam(j).getValue());
                }
            }
            
            // The file is named .xls to match the binary HSSF workbook written as the body.
            String fileName = "histroypfm.xls";
            
            ServletOutputStream out = null;
            
            BufferedOutputStream bos = null;
            try
            {
                out = response.getOutputStream();

                // Headers are set after getOutputStream but before any byte is written, so they
                // are still sent ahead of the body.
                response.setHeader("Content-Type", "application/force-download");
                response.setHeader("Content-disposition", "attachment;filename=" + fileName);
                response.setHeader("Expires", "0");
                response.setHeader("Pragma", "public");
                response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
                response.setHeader("Cache-Control", "public");

                // The buffer sits between HSSF and the servlet stream; closing it in the finally
                // flushes the remaining bytes and closes the servlet stream too.
                bos = new BufferedOutputStream(out);
                
                wb.write(bos);
            }
            
            catch (IOException e)
            {
                // A write failure is logged here without reaching the outer catch, and the finally
                // still closes the stream.
                log.info("Radio link performance save current performance as csv error!", e);
            }
            
            finally
            {
                // Only bos is closed; if getOutputStream itself failed, bos is still null and
                // nothing is closed.
                if(bos != null)bos.close();
            }
        }
        
        catch (Exception e)
        {
            // Parsing, resource or POI failures anywhere above end here and are only logged, so
            // the client receives no workbook.
            log.info("Radio link performance save current performance as csv error!", e);
        }
        
    }
    
    /**
     * doGet中的性能表保存为Excel数据
     * @param req 请求
     * @param res 应答
     * @throws IOException
     */
    private void saveCurrentPFMAsXLS(HttpServletRequest req, HttpServletResponse res) throws IOException
    {
        try
        {
            int neid = Integer.parseInt(req.getParameter("neid"));
            
            String inputDataStr = req.getParameter("inputdata");
            inputDataStr = URLDecoder.decode(inputDataStr, "utf-8");
            // The input must hold at least two rows: index 0 is read as the sink side and index 1
            // as the source side, and fewer rows throw into the outer catch.
            Datainterface inputData = TECreateObjectFactory.parseInputData(inputDataStr);
            
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            TERTNCurrentPFMStruc snkStruct = new TERTNCurrentPFMStruc();
            TERTNCurrentPFMStruc srcStruct = new TERTNCurrentPFMStruc();
            // Sink
            handleCurrentRowParams(rowParams[0], snkStruct);
            // Source
            handleCurrentRowParams(rowParams[1], srcStruct);
            
            TEResourceUtil pfm_res = getLinkPFMRes(neid);
            
            // 创建工作簿
            HSSFWorkbook wb = new HSSFWorkbook();
            // 创建sheet
            Sheet sheet = wb.createSheet(pfm_res.getString("currentpfm"));
            // 创建Excel的一行
            Row row = sheet.createRow(0);

            // Rows 0–4 use the power layout: title merged over columns 0–1, sink value merged over
            // 2–3 and source value merged over 4–5. Row 0 has an empty title and carries the two
            // element names.
            setPowerRowValue(sheet, row, 0, "", snkStruct.neName, srcStruct.neName);
            
            row = sheet.createRow(1);
            setPowerRowValue(sheet, row, 1, pfm_res.getString("rePwrRow"), snkStruct.rePwr, srcStruct.rePwr);
            
            row = sheet.createRow(2);
            setPowerRowValue(sheet, row, 2, pfm_res.getString("realrePwrRow"), snkStruct.realrePwr, srcStruct.realrePwr);
            
            row = sheet.createRow(3);
            setPowerRowValue(sheet, row, 3, pfm_res.getString("sdPwrRow"), snkStruct.sdPwr, srcStruct.sdPwr);

            row = sheet.createRow(4);
            setPowerRowValue(sheet, row, 4, pfm_res.getString("realsdPwrRow"), snkStruct.realsdPwr, srcStruct.realsdPwr);
            
            row = sheet.createRow(5);
            // Row 5 switches to the error layout with no merges. Columns 2 and 3 hold the sink's
            // minute and hour headings and columns 4 and 5 hold the source's, above the 15 and 24
            // values written below.
            setErrorRowValue(row, "", pfm_res.getString("minute"), pfm_res.getString("hour"), pfm_res.getString("minute"), pfm_res.getString("hour"));
            
            row = sheet.createRow(6);
            setErrorRowValue(row, pfm_res.getString("IF_ES"), snkStruct.es15, snkStruct.es24, srcStruct.es15, srcStruct.es24);
            
            row = sheet.createRow(7);
            setErrorRowValue(row, pfm_res.getString("IF_SES"), snkStruct.ses15, snkStruct.ses24, srcStruct.ses15, srcStruct.ses24);
            
            row = sheet.createRow(8);
            setErrorRowValue(row, pfm_res.getString("IF_CSES"), snkStruct.cses15, snkStruct.cses24, srcStruct.cses15, srcStruct.cses24);
            
            row = sheet.createRow(9);
            setErrorRowValue(row, pfm_res.getString("IF_UAS"), snkStruct.uas15, snkStruct.uas24, srcStruct.uas15, srcStruct.uas24);
            
            row = sheet.createRow(10);
            setErrorRowValue(row, pfm_res.getString("IF_BBE"), snkStruct.bbe15, snkStruct.bbe24, srcStruct.bbe15, srcStruct.bbe24);
            
            // Only the sink's fec15 decides whether the FEC row is written, and when it is written
            // the start-time row moves from row 11 to row 12.
            if(snkStruct.fec15 != null)
            {
                row = sheet.createRow(11);
                setErrorRowValue(row, pfm_res.getString("FEC_BEF_COR_ER"), snkStruct.fec15, snkStruct.fec24, srcStruct.fec15, srcStruct.fec24);
    
                row = sheet.createRow(12);
                setErrorRowValue(row, pfm_res.getString("start_time"), snkStruct.startTime15, snkStruct.startTime24, srcStruct.startTime15, srcStruct.startTime24);
            }
            else
            {
                row = sheet.createRow(11);
                setErrorRowValue(row, pfm_res.getString("start_time"), snkStruct.startTime15, snkStruct.startTime24, srcStruct.startTime15, srcStruct.startTime24);
            }
            
            String fileName = "currentpfm.xls";
            
            ServletOutputStream out = null;
            
            BufferedOutputStream bos = null;
            try
            {
                // Same download headers, buffering and close sequence as the history export.
                out = res.getOutputStream();
                
                res.setHeader("Content-Type", "application/force-download");
                res.setHeader("Content-disposition", "attachment;filename=" + fileName);
                res.setHeader("Expires", "0");
                res.setHeader("Pragma", "public");
                res.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
                res.setHeader("Cache-Control", "public");
    
                bos = new BufferedOutputStream(out);
                wb.write(bos);
            }
            
            catch (IOException e)
            {
                log.info("Radio link performance save current performance as csv error!", e);
            }
            finally
            {
                if(bos != null)bos.close();
            }
        }
        
        catch (Exception e)
        {
            // Any failure above, including malformed inputdata, is only logged here.
            log.info("Radio link performance save current performance as csv error!", e);
        }
    }
    
    /**
     * 当性能表是当前性能时
     * @param rowParams
     * @param struct
     */
    private void handleCurrentRowParams(RowParams rowParams, TERTNCurrentPFMStruc struct)
    {
        // Copies named parameters into the holder. Only the fec pair is guarded: its fields are
        // assigned only when getParam("fec15") is non-null, and fec24 is then read without its own
        // check. Every other name is dereferenced directly.
        struct.neName = rowParams.getParam("neName").getValue();
        struct.rePwr = rowParams.getParam("rePwr").getValue();
        struct.realrePwr = rowParams.getParam("realrePwr").getValue();
        struct.sdPwr = rowParams.getParam("sdPwr").getValue();
        struct.realsdPwr = rowParams.getParam("realsdPwr").getValue();
        struct.es15 = rowParams.getParam("es15").getValue();
        struct.es24 = rowParams.getParam("es24").getValue();
        struct.ses15 = rowParams.getParam("ses15").getValue();
        struct.ses24 = rowParams.getParam("ses24").getValue();
        struct.cses15 = rowParams.getParam("cses15").getValue();
        struct.cses24 = rowParams.getParam("cses24").getValue();
        struct.uas15 = rowParams.getParam("uas15").getValue();
        struct.uas24 = rowParams.getParam("uas24").getValue();
        struct.bbe15 = rowParams.getParam("bbe15").getValue();
        struct.bbe24 = rowParams.getParam("bbe24").getValue();
        // When the row has no fec15, the fec fields keep whatever the new struct set them to; the
        // caller tests snkStruct.fec15 against null to pick the row layout.
        if(rowParams.getParam("fec15") != null)
        {
            struct.fec15 = rowParams.getParam("fec15").getValue();
            struct.fec24 = rowParams.getParam("fec24").getValue();
        }
        
        struct.startTime15 = rowParams.getParam("startTime15").getValue();
        struct.startTime24 = rowParams.getParam("startTime24").getValue();
    }
    
    /**
     * 设置网元名称及功率行，即表的第0 - 4行
     * @param sheet 
     * @param row
     * @param rowCode
     * @param title
     * @param snkValue
     * @param srcValue
     */
    private void setPowerRowValue(Sheet sheet, Row row, int rowCode, String title, String snkValue, String srcValue)
    {
        // 行标题
        row.createCell(0).setCellValue(TEStringUtils.csvHandlerStr(title));
        // rowCode must equal the index of row, because the merged regions are addressed by that
        // number rather than by the Row object; a different value would merge cells in another
        // row.
        sheet.addMergedRegion(new CellRangeAddress(rowCode, rowCode, 0, 1));
        
        row.createCell(2).setCellValue(TEStringUtils.csvHandlerStr(snkValue));
        row.createCell(4).setCellValue(TEStringUtils.csvHandlerStr(srcValue));
        sheet.addMergedRegion(new CellRangeAddress(rowCode, rowCode, 2, 3));
        sheet.addMergedRegion(new CellRangeAddress(rowCode, rowCode, 4, 5));
    }
    
    /**
     * 设置误码数据行，即表的第5行起
     * @param row
     * @param title
     * @param snk15
     * @param snk24
     * @param src15
     * @param src24
     */
    private void setErrorRowValue(Row row, String title, String snk15, String snk24, String src15, String src24)
    {
        // Unlike the power rows nothing is merged here, so column 1 stays empty and each of
        // columns 2–5 holds one value.
        row.createCell(0).setCellValue(TEStringUtils.csvHandlerStr(title));
        
        row.createCell(2).setCellValue(TEStringUtils.csvHandlerStr(snk15));
        row.createCell(3).setCellValue(TEStringUtils.csvHandlerStr(snk24));
        row.createCell(4).setCellValue(TEStringUtils.csvHandlerStr(src15));
        row.createCell(5).setCellValue(TEStringUtils.csvHandlerStr(src24));
    }
    
    /**
     * 获取性能表的资源文件
     * @param neid 网元ID
     * @return TEResourceUtil 对象
     */
    private TEResourceUtil getLinkPFMRes(int neid)
    {
        // Builds a relative path of the form rtn/<profile
        // path>linkpfm/stringsource_<language>.ini. RESOURCE_PROFILE_PATH is appended with no
        // separator after it, and the language is read from the system manager singleton on every
        // call.
        StringBuffer filePath = new StringBuffer(BUFFER_CAPACITY);
        filePath.append("rtn")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linkpfm")
                .append(File.separator)
                .append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The neid is passed with the path to TEGetFilePath.getResource, whose result supplies the
        // sheet names and headings for both exports.
        return TEGetFilePath.getResource(neid, filePath);
    }
}
