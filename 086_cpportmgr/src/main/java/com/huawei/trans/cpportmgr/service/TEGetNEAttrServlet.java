/*
 * Answers a request about one board of a network element with a JSON summary of the element and
 * that board, sent as the "data" parameter of an XML datainterface envelope. doGet reads neID and
 * slotID and looks the board up in the configuration data singleton. If no board is found, default
 * card values are used. It then reads the element's name, product type, version and IP from the NE
 * list service. The JSON is built by hand, and only the element name goes through parseJson.
 * doPost hands every request to doGet.
 */
package com.huawei.trans.cpportmgr.service;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.cpportmgr.TEServiceCenter;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取板卡信息接口
 */
public class TEGetNEAttrServlet extends HttpServlet
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 413942546575653734L;

    private static final Logger logger = LoggerFactory.getLogger(TEGetNEAttrServlet.class);

    public TEGetNEAttrServlet()
    {
        super();
    }

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        logger.info("The requst url is: {}", request.getRequestURL());
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric neID or
        // slotID. This happens before the try block, so the exception leaves doGet and no envelope
        // is written.
        int neID = Integer.parseInt(request.getParameter("neID"));
        int slotID = Integer.parseInt(request.getParameter("slotID"));

        // These defaults apply when the slot has no configured board: chassis 1, type -1 and empty
        // names. The JSON keeps the same keys either way.
        int chassisID = 1;
        int typeID = -1;
        String cardName = "";
        String typeName = "";
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if (null != board)
        {
            // Integer division by 0x10000 keeps the upper 16 bits of the board's slot ID, so
            // 0x20005 / 0x10000 = 2. The "position" key below uses the requested slotID, not this
            // board value.
            chassisID = board.getSlotID() / 0x10000;
            typeID = board.getBoardType();
            cardName = board.getBoardName();
            typeName = board.getBoardTypeName();
        }

        TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neID);
        StringBuilder sb = new StringBuilder();

        // The result has the shape
        // {"devName":"…","deviceType":"…","deviceVersion":"…","ip":"…","card":{"chassisID":n,"position":n,"name":"…","typeId":n,"type":"…"}},
        // with numbers unquoted.
        sb.append('{');
        sb.append('"').append("devName").append('"').append(':').append('"')
                .append(parseJson(ne.getNEName())).append('"');
        sb.append(',').append('"').append("deviceType").append('"').append(':').append('"')
                .append(ne.getProductTypeName()).append('"');
        sb.append(',').append('"').append("deviceVersion").append('"').append(':').append('"')
                .append(ne.getVersion()).append('"');
        sb.append(',').append('"').append("ip").append('"').append(':').append('"')
                .append(ne.getDevIP()).append('"');
        sb.append(',').append('"').append("card").append('"').append(':').append('{');
        sb.append('"').append("chassisID").append('"').append(':').append(chassisID);
        sb.append(',').append('"').append("position").append('"').append(':').append(slotID);
        sb.append(',').append('"').append("name").append('"').append(':').append('"')
                .append(cardName).append('"');
        sb.append(',').append('"').append("typeId").append('"').append(':').append(typeID);
        sb.append(',').append('"').append("type").append('"').append(':').append('"')
                .append(typeName).append('"').append('}');
        sb.append('}');

        Datainterface outData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        outData.setBussinessParams(bussiness);
        RowParams rowParams = new RowParams();
        // The JSON string becomes the only parameter of a single row, and marshal below turns the
        // whole envelope into XML.
        Param param = new Param("data", sb.toString());
        rowParams.addParam(param);
        bussiness.addRowParams(rowParams);

        logger.info("TEGetNEAttrServlet: " + sb.toString());

        response.setContentType("text/xml;charset=UTF-8");
        PrintWriter print = null;
        Writer out = null;
        try
        {
            print = response.getWriter();
            // Marshalling goes into an in-memory buffer, so a marshal failure writes nothing to
            // the response. The catch only logs it.
            out = new CharArrayWriter();
            outData.marshal(out);
            print.println(((CharArrayWriter) out).toCharArray());
        }
        catch (Exception e)
        {
            logger.error("TEGetNEAttrServlet fail", e);
        }
        finally
        {
            // Both writers are closed on every path. print is null only if getWriter itself
            // failed.
            if (null != out)
            {
                out.close();
            }
            if (null != print)
            {
                print.close();
            }
        }
    }

    @Override
    public void doPost(HttpServletRequest requst, HttpServletResponse response) throws IOException
    {
        this.doGet(requst, response);
    }

    /**
     * Escapes a string one character at a time for use inside a JSON string literal. Quote,
     * backslash and slash get a backslash in front, and backspace, form feed and tab become their
     * short escapes. Newline and carriage return are replaced by System.lineSeparator(). Null or
     * empty input is returned unchanged. For example, a"b becomes a\"b.
     */
    private String parseJson(String originalJson)
    {
        
        if (originalJson == null || originalJson.isEmpty())
        {
            return originalJson;
        }
        
        StringBuffer parsedJson = new StringBuffer();
        for (int i = 0; i < originalJson.length(); i++)
        {
            
            char ch = originalJson.charAt(i);
            switch (ch)
            {
                
                case '"':
                    parsedJson.append("\\\"");
                    break;
                case '\\':
                    parsedJson.append("\\\\");
                    break;
                case '/':
                    parsedJson.append("\\/");
                    break;
                case '\b':
                    parsedJson.append("\\b");
                    break;
                case '\f':
                    parsedJson.append("\\f");
                    break;
                case '\n':
                case '\r':
                    parsedJson.append(System.lineSeparator());
                    break;
                case '\t':
                    parsedJson.append("\\t");
                    break;
                // Single quotes need no escape inside a JSON string and are kept as they are.
                case '\'':
                    parsedJson.append('\'');
                    break;
                // Any other character, including other control characters, is copied as it is.
                default:
                    parsedJson.append(ch);
            }
        }
        return parsedJson.toString();
    }
}
