/*
 * Single entry point that routes each page request to a handler class by its subfunction number.
 * doPost reads sfid and the inputdata XML, finds the matching subfunction in
 * conf/functiondescrib.xml, creates the class it names through reflection and writes the returned
 * Datainterface back as XML. doGet takes the same path. Any failure along the way becomes one
 * fixed error message in the reply.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.Function;
import com.huawei.nglct.common.functions.Functions;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.File;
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

public class TENEListServlet extends HttpServlet
{
    private static final long serialVersionUID = 839009420579902433L;
    
    /**
     * @param req
     * @param rsp
     * @throws ServletException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException
    {
        doPost(req, rsp);
    }
    
    /**
     * @param req
     * @param rsp
     * @throws ServletException
     */
    public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException
    {
        String FUNC_DES_PATH = "conf" + File.separator + "functiondescrib.xml";
        
        SubFunc subFunction = null; // 当前请求的子功能
        
        Datainterface inputData = new Datainterface(); // 页面传过来的XML数据
        
        Datainterface rtnDatainterface = null;
        
        Datainterface outputData = null;//上传错误信息时由于之前未初始化，需要初始化这一步
        
        String ipAddress = null;
        
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        
        // 获取页面上传过来的XML数据
        String inputDataStr = req.getParameter("inputdata"); // page上传过来的XML
        
        try
        {
            // A missing or non-numeric sfid throws here and is answered by the catch block's error
            // reply.
            int sfID = new Integer(req.getParameter("sfid"));// 子功能编号
            // When this returns true, neither the request XML nor the reply XML is written to the
            // interface log.
            boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfID);
            if (!isDebugNeeded)
            {
                TELogFactory.getInterfaceLogger().info("Page input XML data is：/nsubfunction ID:" + sfID + inputDataStr);
            }
            
            ipAddress = req.getRemoteAddr();
            // 解析XML
            if (null != inputDataStr)
            {
                Reader r = new StringReader(inputDataStr);
                // Without inputdata, the empty Datainterface created above is passed to the
                // handler.
                inputData = Datainterface.unmarshal(r);
            }
            
            Functions functions = TECreateObjectFactory.parseFuncDesFile(null, FUNC_DES_PATH);
            
            Function[] functionArr = functions.getFunction();
            
            SubFunc[] subFunc;
            
            String path = null;
            
            boolean isFind = false;
            
            int len = functionArr.length;
            // The search goes over every subfunction of every function and stops at the first code
            // equal to sfID; the inner break only leaves the inner loop, so isFind carries the
            // match out to the outer one.
            for (int i = 0; i < len; i++)
            {
                subFunc = functionArr[i].getSubFunc();
                int j = 0;
                int len2 = subFunc.length;
                for (; j < len2; j++)
                {
                    subFunction = subFunc[j];
                    if (subFunction.getCode() == sfID)
                    {
                    	//如果是G版本，需要根据V8的信息重新设置一下
                    	path = subFunction.getClassMapping();
                    	
                    	// In V8 status a non-empty V8 class mapping replaces the normal one; a
                    	// null or empty V8 mapping keeps the normal mapping.
                    	if (TESysManagerBean.getInstance().isV8Status() 
                    			&& null != subFunction.getV8ClassMapping() 
                    			&& !subFunction.getV8ClassMapping().equals(""))
                    	{
                    		path =subFunction.getV8ClassMapping();
                    	} 
                    	
                        isFind = true;
                        break;
                    }
                }
                if (isFind)
                {
                    break;
                }
            }
            
            if (null != subFunction)
            {
                TELogFactory.getNormalLogger().debug(subFunction.getDesEN() + " function start time is " + format.format(new Date()));
            }
            
            // If no entry matched, path is still null and Class.forName throws, so the client gets
            // the error reply.
            Class obj = Class.forName(path);
            
            // The named class needs a no-argument constructor it can reach and must implement
            // TENEListInterface, or newInstance or the cast throws into the catch block.
            TENEListInterface object = (TENEListInterface)obj.newInstance();
            
            rtnDatainterface = object.subFuncProcessed(subFunction, inputData, ipAddress);
            
            // Headers are set before the body is written so the reply goes out as uncached UTF-8
            // XML.
            rsp.setContentType("text/xml;charset=UTF-8");
            rsp.setHeader("Cache-Control", "no-cache");
            rsp.setHeader("Pragma", "no-cache");
            Writer out = new StringWriter();
            rtnDatainterface.marshal(out);
            rsp.getWriter().println(out.toString());
            // 用来记录上传的数据
            if ((sfID != 280) && !isDebugNeeded)
            {  
                TELogFactory.getInterfaceLogger().info("subfunction ID:" + sfID + "Return to page's XML data is：/n" + out.toString());
            }
            out.close();
            rsp.getWriter().close();
            
        }
        catch (Exception e)
        {
            // The reply carries only the fixed error text, not the exception; if writing that
            // reply also fails, the failure is just logged.
            TELogFactory.getNormalLogger().error("program inner error", e);
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try
            {
                Writer out = new StringWriter();
                outputData.marshal(out);
                
                TELogFactory.getInterfaceLogger().info("Return to page's XML data is ：" + out.toString());
                
                rsp.setContentType("text/xml;charset=UTF-8");
                rsp.getWriter().println(out.toString());
                rsp.getWriter().close();
                
            }
            catch (Exception ex)
            {
                TELogFactory.getNormalLogger().error("Parse fail", ex);
            }
        }
        finally
        {
            // Runs on success and on failure alike, pairing the start time logged above.
            if (null != subFunction)
            {
                TELogFactory.getNormalLogger().debug(subFunction.getDesEN() + " function end time is " + format.format(new Date()));
            }
        }
        
    }
}
