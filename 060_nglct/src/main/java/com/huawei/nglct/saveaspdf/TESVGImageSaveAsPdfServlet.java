/*
 * Builds a PDF download from a posted SVG chart and an XML user-data string, with GET handled by
 * the same doPost path. doPost cleans up the SVG, requires the PDF type, then fills one
 * TEPdfUserData with the file name, the title and tables read by TESvgUserDataParser, a per-user
 * time table and the SVG rendered as an image. TEUserDataSaveAsPdf.generatePdf turns that data
 * into a stream, which is copied to the response as an attachment.
 */
package com.huawei.nglct.saveaspdf;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.pdf.TEPdfUserData;
import com.huawei.nglct.util.pdf.TEUserDataSaveAsPdf;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.URLDecoder;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.xml.sax.SAXException;

/**
 * This Servlet is used to generate back-end pdf.
 *
 */

public class TESVGImageSaveAsPdfServlet extends HttpServlet {

    /**
     * <br>
     * serialVersionUID=8751043527229647658L
     */
    private static final long serialVersionUID = 8751043527229647658L;
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Delegates to doPost so both HTTP methods read the same parameters and write the same output.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        doPost(request, response);
    }

    /**
     * Parse errors are only logged. The title and tables are still copied from the parser, so a
     * failure partway through passes on whatever was collected before it, or a null title and an
     * empty table list.
     */
    protected void parserUserData(String userData, TEPdfUserData pdfUserData) {
        TESvgUserDataParser dataParser = new TESvgUserDataParser(userData);
        log.info("TESVGImageSaveAsPdfServlet userData is:" + userData);

        try {
            dataParser.parseXml();
        } catch (ParserConfigurationException e) {
            TELogFactory.getNormalLogger().error("Parser pdf userdata fail!", e);
        } catch (SAXException e) {
            TELogFactory.getNormalLogger().error("Parser pdf userdata fail!", e);
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("Parser pdf userdata fail!", e);
        }

        pdfUserData.setTitle(dataParser.getTitle());
        log.info("TESVGImageSaveAsPdfServlet title is:" + dataParser.getTitle());
        pdfUserData.setNormalTables(dataParser.getUserTableData());
        log.info("TESVGImageSaveAsPdfServlet userTableData is:"
                + dataParser.getUserTableData().toString());

    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String type = request.getParameter("type");
        String svg = request.getParameter("svg");
        String fileName = request.getParameter("filename");
        String userData = request.getParameter("userData"); // get User data from parameters.

        // replace :rect to rect in svg file
        svg = svg.replaceAll(":rect", "rect");
        // Width and height values of -1 are set to 0 before the SVG is rendered.
        svg = svg.replaceAll("width=\"-1\"", "width=\"0\"");

        svg = svg.replaceAll("height=\"-1\"", "height=\"0\"");

        // Without a filename parameter, the download is named chart.pdf.
        fileName = null == fileName ? "chart" : fileName;

        // Any other type ends the request with a log line and no body written.
        if (!"application/pdf".equals(type)) {
            log.info("TESVGImageSaveAsPdfServlet type is invalid :" + type);

            return;
        }

        TEPdfUserData pdfUserData = new TEPdfUserData();
        pdfUserData.setFileName(fileName);
        parserUserData(userData, pdfUserData);

        // parse the current NE user time
        String nmUserName = URLDecoder.decode(request.getParameter("nmUserName"), "UTF-8");
        // The user name is URL-decoded as UTF-8 before the time table is built from it.
        pdfUserData.setUserTimeMap(TEUserDataSaveAsPdf.generateUserTimeTable(nmUserName));

        // render the svg to an image
        BufferedImage bufferedImg = TEUserDataSaveAsPdf.getBufferedImageFromSvg(svg,
                1200, 500);
        // The image is rendered at a fixed 1200 by 500 size and stored in the same user data as
        // the tables.
        pdfUserData.setImg(bufferedImg);
        BufferedInputStream bis = null;

        // generate pdf file to user.
        bis = TEUserDataSaveAsPdf.generatePdf(pdfUserData);
        // A null stream from generatePdf is reported as HTTP 500, and nothing else is written.
        if (null == bis) {
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return;
        }

        ServletOutputStream out = response.getOutputStream();

        // use '_' instead of spaces in the file name
        String pdfFileName = fileName.replace(" ", "_") + ".pdf";

        // With the zh system language, the name is encoded as GB2312 and those bytes are read back
        // as ISO-8859-1, so each header character carries one raw GB2312 byte.
        if ("zh".equals(TESysManagerBean.getInstance().getlanguage())) {
            pdfFileName = new String(pdfFileName.getBytes("gb2312"), "ISO8859-1");
        }

        response.setHeader("Content-disposition", "attachment;filename=" + pdfFileName);
        BufferedOutputStream bos = null;

        try {
            // output streams
            bos = new BufferedOutputStream(out);
            // Copies the PDF in 2048-byte chunks until read returns -1.
            final byte[] buff = new byte[2048];
            int bytesRead;

            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (IOException e) {
            // A copy failure is logged but not rethrown, so the client can receive a truncated
            // file.
            TELogFactory.getNormalLogger().error("Create file fail!", e);
        } finally {
            // close the streams
            if (bis != null) {
                bis.close();
            }

            // Closing the buffered stream flushes its remaining bytes to the servlet output;
            // without this, the end of the PDF could stay in the buffer.
            if (bos != null) {
                bos.close();
            }
        }
    }
}
