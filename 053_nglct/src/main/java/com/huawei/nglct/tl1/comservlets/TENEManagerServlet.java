/*
 * Dispatches client XML requests to sub-function handlers. The servlet takes the inputdata
 * parameter and re-decodes it. It parses sfid as an int and unmarshals the XML into a
 * Datainterface. It then looks up the SubFunc for that id and creates the class named by its class
 * mapping through reflection. That object, used as a TENEListInterface, processes the request with
 * the caller's address, and its result is marshalled back as no-cache XML. Errors are logged, and
 * whatever result exists is sent with a replaced error message.
 */
package com.huawei.nglct.tl1.comservlets;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.Functions;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * <p>
 * 子功能分发
 * </p>
 * <p>
 * 根据传递过来的subfuncID识别不同的subfunction 子功能，进入不同的子功能的处理类中
 * </p>
 * 
 */
public class TENEManagerServlet extends HttpServlet
{

	/**
	 *序列化标识
	 */
	private static final long serialVersionUID = 5454975951128749887L;

	/**
	 * 子功能分发,入口
	 * <p>获取client端发送的XML数据,与特定子功能类绑定</p>
	 * @param req  携带sfid和inputdata参数的请求
	 * @param rsp  返回客户端的响应
	 */
    public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException,
            IOException
    {
        SubFunc subFunction = null;
        Datainterface inputData = null;
        Datainterface rtnDatainterface = null;
        Writer out = null;
        // The pattern includes milliseconds and is used only for the start and end debug
        // timestamps.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        String inputDataStr = req.getParameter("inputdata");
        // A missing or non-numeric sfid makes Integer.parseInt throw inside this try, so control
        // goes to the catch block with no result built.
        try
        {
            if (null != inputDataStr)
            {
                // Takes the parameter's characters back as ISO-8859-1 bytes and decodes those
                // bytes as UTF-8, which recovers UTF-8 text that was read as ISO-8859-1.
                inputDataStr = new String(inputDataStr.getBytes("ISO-8859-1"), "UTF-8");
            }
            
            // 根据传递过来的sfid识别不同的subfunction，进入不同的子功能实现类中
            int sfID = Integer.parseInt(req.getParameter("sfid"));
            // 从页面端得到输入的数据
            TELogFactory.getInterfaceLogger().info(
                    "Page input XML data is：/n" + "subfunction ID:" + sfID + inputDataStr);

            // Without inputdata, inputData stays null and is passed as null to the sub-function.
            if (inputDataStr != null)
            {
                Reader r = new StringReader(inputDataStr);
                inputData = Datainterface.unmarshal(r);
            }
            // 解析子功能定义XML文件获取特定子功能对象
            Functions functions = TECreateObjectFactory.parseTL1FuncDesFile();
            subFunction = functions.getSubFunc(sfID);
            if (null == subFunction)
            {
                TELogFactory.getNormalLogger().error("Do not find Function ");
                // No body is written. The finally block still runs but skips its closing because
                // subFunction is null.
                return;
            }
            // 根据子功能名称获取特定子功能类,利用了反射机制
            String path = subFunction.getClassMapping();
            // The mapped name must be a loadable class with an accessible no-argument constructor
            // that implements TENEListInterface. Otherwise forName, newInstance or the cast throws
            // into the catch block.
            Class obj = Class.forName(path);
            Object object = obj.newInstance();
            TENEListInterface test = (TENEListInterface) object;

            TELogFactory.getNormalLogger().debug(
                    subFunction.getDesEN() + " function start time is " + sdf.format(new Date()));
            // 具体子功能处理逻辑
            rtnDatainterface = test.subFuncProcessed(subFunction, inputData, req.getRemoteAddr());
            // 把返回数据传递给页面
            rsp.setContentType("text/xml;charset=UTF-8");
            // 用此方法禁止浏览器缓存所有动态内容
            rsp.setHeader("Cache-Control", "no-cache");
            rsp.setHeader("Pragma", "no-cache");

            // 将rtnDatainterface对象转换为xml传递给页面
            out = new StringWriter();
            // The XML is marshalled into a StringWriter so the same text can be both sent and
            // logged. A null result from subFuncProcessed fails here and is handled by the catch
            // block.
            rtnDatainterface.marshal(out);
            rsp.getWriter().println(out.toString());
            TELogFactory.getInterfaceLogger().info(
                    ("subfunction ID:" + sfID + "Return to page's XML data is：/n" + out.toString()));
            
        }
        catch (Exception e)
        {

            TELogFactory.getNormalLogger().error("program inner error", e);
            // 重置subfunction error message
            if (null != rtnDatainterface)
            {
                // A result exists only if the failure came after subFuncProcessed returned, so
                // only then is there an object to carry the error text.
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1090646019));
            }
			try
			{
				// A new writer discards any partly marshalled XML. With no result it stays empty,
				// and only a line break is sent.
				out = new StringWriter();
				if(rtnDatainterface != null)
				{
					rtnDatainterface.marshal(out);
				}
				TELogFactory.getInterfaceLogger().info("Return to page's XML data is ：" + out.toString());

				rsp.getWriter().println(out.toString());
				rsp.getWriter().close();
			}
			catch(Exception ex)
			{
				TELogFactory.getNormalLogger().error("Parse fail", ex);

			}
           
        }
        finally
        {
            // The end time is logged and streams are closed only when a sub-function definition
            // was found.
            if (null != subFunction)
            {
                TELogFactory.getNormalLogger().debug(
                        subFunction.getDesEN() + " function end time is " + sdf.format(new Date()));
                out.close();
                rsp.getWriter().close();
            }
        }
    }

    /**
	 * 
	 * <p>function: 子功能分发</P>
	 * <p>功能描述: 重写doGet方法，执行doPost(req, rsp)，即子功能分发 </P>
	 *
	 * @param req
	 * @param rsp
	 * @throws ServletException
	 * @throws IOException
	 */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException,
            IOException
    {
        doPost(req, rsp);
        return;
    }
}
