/*
 * Returns the logical board serial name of one board of a network element, plus a fixed picture
 * width and height, marshalled as an XML datainterface envelope. doGet parses neID and slotID and
 * calls getlogicBoardSerialName, which reads a generic attribute value for the board through
 * TECommonDaoService. A name that is null or not purely alphanumeric is replaced by "NA". If
 * anything in the main path throws, the same envelope is marshalled again with a failure error
 * message instead of the success message. A static map from code strings to board names is filled
 * once when the class loads. doPost delegates to doGet.
 */
package com.huawei.trans.cpportmgr.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEGetNEBoardInfoServlet extends HttpServlet
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3290436814118025484L;

    /**
     * This object type is the first entry of the object ID triple that getlogicBoardSerialName
     * builds for the lookup.
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD = 0x0000F002;

    /**
     * The attribute ID placed on the lookup key; the value stored under it for the board is what
     * the lookup returns.
     */
    private static final int attrID = 0x00041032;

    /**
     * Keys are compared as exact strings, so "0x10b3" and "0x10B3" would be different entries. The
     * map is filled only in the static initializer.
     */
    private static Map<String, String> boardNameMap = new HashMap<>();
    
    // 系统异常日志打印
    protected static Logger log;

    /**
     * Runs once at class load, filling boardNameMap and creating the logger. A put with a key that
     * is already present replaces the name stored before.
     */
    static
    {
        boardNameMap.put("0x0D33", "LTX");
        boardNameMap.put("0x0D24", "F3SCC");
        boardNameMap.put("0x0D4A", "OPM8");
        boardNameMap.put("0x0BEE", "ST2");
        boardNameMap.put("0x0BED", "TNF2OBU");
        boardNameMap.put("0x0D79", "Z5SCC");
        boardNameMap.put("0x0D7A", "Z5SCC");
        boardNameMap.put("0x0D7B", "Z5SCC");
        boardNameMap.put("0x0D60", "BAS1");
        boardNameMap.put("0x0BF0", "DSFIU");
        boardNameMap.put("0x0D9E", "UNS4");
        boardNameMap.put("0x0D77", "UNQ2");
        boardNameMap.put("0x0D4B", "LSC");
        boardNameMap.put("0x0D4E", "LSC");
        boardNameMap.put("0x09FB", "LQM2");
        boardNameMap.put("0x0D4E", "LDX");
        boardNameMap.put("0x0DD8", "HSNQ2");
        boardNameMap.put("0x0D88", "EX4");
        boardNameMap.put("0x0BEC", "EMR8");
        boardNameMap.put("0x0D62", "DWSS9");
        boardNameMap.put("0x0D63", "EX40");
        boardNameMap.put("0x09FD", "ELOMN");
        boardNameMap.put("0x0D95", "F2LTX");
        boardNameMap.put("0x0D4D", "LSCG");
        boardNameMap.put("0x067D", "HSNQ2");
        boardNameMap.put("0x0DD1", "UXCL");
        boardNameMap.put("0x0DE4", "EC1");
        boardNameMap.put("0x0DA1", "AST4");
        boardNameMap.put("0x0DA0", "TTA");
        boardNameMap.put("0x0BEF", "DFIU");
        // G7/G8单板
        boardNameMap.put("0x1027", "DAP");
        boardNameMap.put("0x1028", "WSMD9XF");
        boardNameMap.put("0x100E", "LDCA");
        boardNameMap.put("0x10DB", "B1APIU");
        boardNameMap.put("0x1152", "B1AST4");
        boardNameMap.put("4225", "B1AST2");
        boardNameMap.put("4224", "B1DAP");
        boardNameMap.put("4274", "B1ELOM");
        boardNameMap.put("4226", "B1EX40");
        boardNameMap.put("4229", "B1FAN");
        boardNameMap.put("4215", "B1LDC");
        boardNameMap.put("4276", "B1LDCA");
        boardNameMap.put("0x10b3", "B1LDX");
        boardNameMap.put("4328", "B1LTX");
        boardNameMap.put("4386", "B1MD40AFS");
        boardNameMap.put("4227", "B1OLP");
        boardNameMap.put("4223", "B1OPM8");
        boardNameMap.put("2406", "B1PIU");
        boardNameMap.put("4165", "B1SCC");
        boardNameMap.put("4415", "F3ELOM");
        boardNameMap.put("4414", "F3LDX");
        boardNameMap.put("0x1059", "F7TTA");
        boardNameMap.put("0x1151", "K1GDC");
        boardNameMap.put("4281", "K1GTA");
        boardNameMap.put("4277", "K1MDCA");
        boardNameMap.put("4282", "K1TDC");
        boardNameMap.put("4347", "K1TTA");
        boardNameMap.put("4342", "K1UNQ2");
        boardNameMap.put("4280", "K1UNS5");
        boardNameMap.put("0x10D5", "K2FAN");
        boardNameMap.put("1565", "K2SCC");
        boardNameMap.put("0x10D9", "K5FAN");
        boardNameMap.put("0x10DA", "K5PIU");
        boardNameMap.put("0x10d6", "K5SCC");
        boardNameMap.put("4385", "K5UXCM");
        boardNameMap.put("4214", "LDCD");
        boardNameMap.put("2974", "OLPN");
        boardNameMap.put("3583", "Z5NP200");
        boardNameMap.put("3418", "Z5NP200E");
        boardNameMap.put("3449", "Z5SCC");
        boardNameMap.put("4189", "Z8EX4");
        boardNameMap.put("4191", "Z8NQ2");
        boardNameMap.put("4187", "Z8SCC");
        boardNameMap.put("4278", "Z8UNQ2");
        boardNameMap.put("4329", "Z8UTX2");
        log = LoggerFactory.getLogger(TEGetNEBoardInfoServlet.class);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // The envelope is created outside the try so that the catch can reuse it for the error
        // response.
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        response.setContentType("text/xml;charset=UTF-8");
        PrintWriter print = null;
        Writer out = null;
        try
        {
            // Parsing errors for neID or slotID land in the outer catch, which writes an error
            // envelope for them.
            int neid = Integer.parseInt(request.getParameter("neID"));
            int slotid = Integer.parseInt(request.getParameter("slotID"));
            String logicBoardSerialName = null;
            // A lookup failure is only logged here. logicBoardSerialName stays null and becomes
            // "NA" below, so the request still gets a success envelope.
            try{
               logicBoardSerialName = getlogicBoardSerialName(neid, slotid);
            }catch(Exception e){
                TELogFactory.getNormalLogger().error("TEGetNEBoardInfoServlet jni call error:", e);
            }
            
            // The anchored pattern requires one or more ASCII letters or digits and nothing else.
            // An empty string, such as the lookup returns when it finds no data, therefore also
            // becomes "NA". "AB12" passes and "AB-12" does not.
            if(logicBoardSerialName == null || !Pattern.compile("^[A-Za-z0-9]+$").matcher(logicBoardSerialName).find())
            {
                logicBoardSerialName = "NA";
            }
            //增加参数返回图片大小，使前端适配定义的图片大小
            RowParams rowparams = new RowParams();  
            rowparams.addParam("logicboardSerialName", logicBoardSerialName);
            rowparams.addParam("picWidth", "750");
            rowparams.addParam("picHeight", "100");
            outputData.getBussinessParams().addRowParams(rowparams);
            // Error code 0 gives the success message. The catch overwrites it with the failure
            // code.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));  

            print = response.getWriter();
            // Marshalling goes into memory first, so if it throws, the catch writes a new error
            // envelope instead of a partial body.
            out = new CharArrayWriter();
            outputData.marshal(out);
            print.println(((CharArrayWriter) out).toCharArray());
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Get board error：", e);
            // This error message is set after the failure and marshalled as the response body.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try
            {
                // When the failure came from marshalling, print is already open and is reused.
                // getWriter is called only if print is still null.
                if (null == print)
                {
                    print = response.getWriter();
                }
                CharArrayWriter errOut = new CharArrayWriter();
                // If the row was added before the failure, the error envelope still carries that
                // row next to the error message.
                outputData.marshal(errOut);
                print.println(errOut.toCharArray());
            }
            catch (Exception ex)
            {
                TELogFactory.getNormalLogger().error("Get board error：", ex);
            }
        }
        finally
        {
            // The success buffer and the response writer are closed on success and failure alike.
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

    // G7/G8单板图片接口
    private String getlogicBoardSerialName(int neid, int slotid)
    {
        // Looks up one generic attribute value for the board given by ID_OBJECT_TYPE_NE_BOARD,
        // neid and slotid under attrID, and returns its string value. The request list holds a
        // single element, and only the first returned element is read. Exceptions from the lookup
        // go to the caller, which catches them.
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(attrID);

        int[] tEOBJECTID = {ID_OBJECT_TYPE_NE_BOARD, neid, slotid};
        key.setTeObjectID(tEOBJECTID);

        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();

        TEGnlValueElement element = new TEGnlValueElement();
        element.setGnlKeyValue(key);

        elementList.add(element);

        // The request elements are turned into text only for the info log line.
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList)
        {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());

        TEDaoOperationResult result = TECommonDaoService.findGnlValue_NoLock(elementList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());

        List<Object> data = result.getData();
        // Spring's CollectionUtils.isEmpty is true for both null and an empty list, so either case
        // returns "".
        if (CollectionUtils.isEmpty(data))
        {
            TELogFactory.getNormalLogger().warn("find gnl value. rsp is empty.");
            return "";
        }

        // The first element is cast back to TEGnlValueElement and its string value is returned
        // unchecked. doGet applies the alphanumeric filter to it.
        TEGnlValueElement ele = (TEGnlValueElement) data.get(0);
        return ele.getGnlValue().getsValue();

    }


    @Override
    protected void doPost(HttpServletRequest arg0, HttpServletResponse arg1) throws ServletException, IOException
    {
        // POST requests get exactly the same handling and response as GET.
        doGet(arg0, arg1);
    }

}
