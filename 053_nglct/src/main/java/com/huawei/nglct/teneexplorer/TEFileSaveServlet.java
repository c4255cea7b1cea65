/*
 * Saves the text posted in txtcontent to a file named by the filename parameter in a "report"
 * directory, then answers with an XML Datainterface whose error message TEErrorResourceUtil gives
 * for result code 0 on success or 2 on failure. The base directory is the application share root,
 * or the user-specified common file directory when a user-specified writable directory is
 * configured. GET takes the same path as POST.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class TEFileSaveServlet extends HttpServlet
{
    /** logger */
    private static Logger log = TELogFactory.getNormalLogger();

    /** 序列化ID */
    private static final long serialVersionUID = -1548785105022324185L;

    /**
     * HTTP GET方法,如果接口没有参数，则不区分doGet和doPost <br>
     * 
     * @param request
     *            客户端请求
     * @param response
     *            服务器返回消息
     * @exception IOException
     *                IO异常
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        // GET requests are handled exactly like POST.
        doPost(request, response);
    }

    /**
     * @param request
     *            客户端请求
     * @param response
     *            服务器返回消息
     * @exception IOException
     *                IO异常
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        String txtcontent = request.getParameter("txtcontent");
        String filename = request.getParameter("filename");
        //设置错误码
        Datainterface outputData = null;
        
        //输出字符流
        Writer out = null;
        PrintWriter print = response.getWriter();
        //错误码
        int operResult = 0;
        //文件名不得包含路径
        if (null != txtcontent && null != filename && !filename.equals("")
            && new File(filename).getName().equals(filename))
        {
            //获取写路径
            String rwCfgPathStr = TEPathManager.getAppShareDirRootPath();
            // A non-empty user-specified writable directory switches the base to the user's common
            // file directory, with a separator added before "report".
            if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty())
            {
                // Example: with a base of /data/ and filename r.txt the file is written to
                // /data/report/r.txt.
                rwCfgPathStr = TESystemUtil.getUserSpecifedCommonFileDir() + File.separator;
            }
            //保存路径
            StringBuffer path = new StringBuffer(rwCfgPathStr).append("report") 
                                                              .append(File.separator)
                                                              .append(filename);
            BufferedWriter bw = null;
            try
            {
                // The full path goes through TEFileUtil.getPath before FileWriter opens it;
                // FileWriter replaces any existing content of the file.
                bw = new BufferedWriter(new FileWriter(TEFileUtil.getPath(path.toString())));
                bw.write(txtcontent);
                bw.flush();
                operResult = 0;
            }
            catch (Exception e)
            {
                // Any failure while opening or writing the file gives result 2; the reply is still
                // sent.
                operResult = 2;
                log.info("Save text fail:", e);
            }
            finally
            {
                if (bw != null)
                {
                    bw.close();
                }
            }
        }
        else
        {
            // Reached when txtcontent or filename is null, filename is empty, or filename has a
            // directory part: new File("sub/a.txt").getName() is "a.txt", which differs from the
            // input, so it is refused.
            operResult = 2;
            log.info("TEFileSaveServlet file name is invalid or text is null.");
        }
        out = new StringWriter();
        outputData = new Datainterface();
        // The result code is turned into a message text, so the client tells success from failure
        // by the message.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(operResult));
        try
        {
            /** 将返回结果封装成XML 格式 */
            outputData.marshal(out);

            /** 将返回结果写入到体中 */
            print.println(out.toString());
        }
        catch (Exception e)
        {
            log.error("parse fail", e);
        }
        finally
        {
            // Both writers are closed after the reply, which ends the response.
            out.close();
            print.close();
        }
    }
}
