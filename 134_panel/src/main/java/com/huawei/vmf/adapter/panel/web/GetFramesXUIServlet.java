package com.huawei.vmf.adapter.panel.web;

import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.adapter.panel.util.Util;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * view get frames
 *
 */
public class GetFramesXUIServlet extends HttpServlet {

    private static final Logger logger = LoggerFactory.getLogger(GetFramesXUIServlet.class);

    private static final String DEFAULTNAME = "defaultName";

    private static final long serialVersionUID = -1576976826569185857L;

    /**
     * Constructor of the object.
     */
    public GetFramesXUIServlet() {
        super();
    }

    /**
     * The doGet method of the servlet. <br>
     * This method is called when a form has its tag value method equals to get.
     *
     * @param request the request send by the client to the server
     * @param response the response send by the server to the client
     */
    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response) {

        String number;

        try {
            number = CheckParameter.checkNum(request.getParameter("number")); // 机框数量

        }
        catch (IOException e) {
            logger.error(e.getMessage());
            return;
        }

        String framesNameSize = "";
        try {
            framesNameSize = URLDecoder.decode(request.getParameter("frameNames"), "UTF-8");// 机框名称
        }
        catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage());
            logger.error("frameNames : " + framesNameSize);
        }

        int num = Integer.parseInt(number);
        // The "|" is escaped because split takes a regex. If decoding failed, the string is "" and
        // splits into one empty name, which later becomes DEFAULTNAME.
        String[] names = framesNameSize.split("\\|");

        PrintWriter out = null;

        try {
            out = response.getWriter();

            if (null != out) {
                out.print(getFramesXUI(num, names));
            }
        }
        catch (IOException e1) {
            logger.error(e1.getMessage());
            return;
        }
        finally {
            if (null != out) {
                out.close();
            }
        }

    }

    /**
     * The doPost method of the servlet. <br>
     * This method is called when a form has its tag value method equals to post.
     *
     * @param request the request send by the client to the server
     * @param response the response send by the server to the client
     */
    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        doGet(request, response);
    }

    /*
     * get the oss client nms xui
     * 
     * @return String xui
     */
    private String getFramesXUI(int number, String[] names) {
        String framesXUIStart =
                "<?xml version=\"1.0\" encoding=\"utf-8\" ?><xui><ui>"
                        + "<widget id=\"RootGrid\" class=\"Grid\" columns=\"1\" rows=\"20\">";
        String framesXUIEnd = "</widget></ui></xui>";
        StringBuffer framesCenter = new StringBuffer();
        int initPaddingY = 200;

        // Padding shrinks as frames are added: 200 / number - 30, with a floor of 5. For example,
        // 2 frames give 70, 4 give 20, and 6 or more give 5. A count of 0 also ends at 5.
        int paddingY = (0 != number) ? (initPaddingY / number) - 30 : 0;
        if (5 > paddingY) {
            paddingY = 5;
        }

        // Output stops at whichever is smaller, the count or the number of names. Extra names, or
        // a count above the number of names, are ignored.
        int frameCount = Math.min(number, names.length);
        for (int i = 0; i < frameCount; i++) {
            framesCenter.append(getFrameXUI(i, paddingY, names[i]));
        }

        return framesXUIStart + framesCenter + framesXUIEnd;
    }

    /*
     * get the xui of one frame
     * 
     * @param number
     * 
     * @return
     */
    private String getFrameXUI(int number, int paddingY, String frameName) {
        // Each frame takes two grid rows: the even row for the chassis box and the next odd row
        // for its label. For example, frame 1 uses rows 2 and 3. The root grid declares 20 rows,
        // which is room for 10 frames.
        int chassisNumber = number * 2;
        int labelNumber = chassisNumber + 1;

        if (Util.isEmptyString(frameName)) {
            frameName = DEFAULTNAME;
        }

        // A name with comment or CDATA markers yields no rows for that frame, leaving a gap in the
        // row indices. Names that pass this check are still escaped.
        if (-1 != frameName.indexOf("<!--") || -1 != frameName.indexOf("-->")
                || -1 != frameName.indexOf("<![CDATA")) {
            logger.error("Error : xml attack!");
            return "";
        }

        return "<child row-index=\"" + chassisNumber
                + "\" column-index=\"0\"  expand-x=\"false\" expand-y=\"false\" fill-x=\"false\" fill-y=\"false\" padding-x=\"10\" padding-y=\""
                + paddingY + "\"><widget id=\"Box" + (chassisNumber)
                + "\" class=\"Box\" background-repeat=\"\"><child expand=\"false\" fill=\"false\" "
                + "height=\"34\" width=\"34\"><widget id=\"Chassis" + (chassisNumber)
                + "\" class=\"Chassis\"/></child></widget></child><child row-index=\"" + labelNumber + "\" column-index=\"0\" "
                + "expand-x=\"true\" expand-y=\"false\" fill-x=\"false\"><widget id=\"Box" + (labelNumber)
                + "\" class=\"Box\" background-repeat=\"\"><child expand=\"true\" fill=\"true\"><widget id=\"Label" + (labelNumber)
                + "\" class=\"Label\" text=\"" + escapeXmlAttr(frameName) + "\" tooltip=\"\"/></child></widget></child>";
    }

    /*
     * escape the characters that are special in an XML attribute value
     */
    private static String escapeXmlAttr(String value) {
        // "&" is replaced first so that the entities added by the later replacements are not
        // escaped again.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

}
