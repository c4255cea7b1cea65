/*
 * Serves spectrum data for a network element over HTTP, with doGet forwarding to doPost. doPost
 * keeps a per-session TETimeBuffer of TESpectrumBean objects, keyed by the request's neid
 * parameter, so a bean is reused across requests for the same key. Function ids 2 and 3 stream the
 * bean's wave or skeleton image as JPEG. Every other id parses the inputdata parameter, resolves a
 * SubFunc from the neid inside it and the sfid parameter, runs the bean's business process and
 * writes the result as XML. A failure on that XML path becomes an XML error reply rather than an
 * exception.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;

/**
 * 
 * 频谱servlet类。<br/>
 * 
 * 获取图片，文字业务数据等。
 */
public class TESpectrumServlet extends HttpServlet {
    
    private static final long serialVersionUID = -2178206740247515719L;

    private static final String SFID_PARAM = "sfid";
    
    private static final String INPUTDATA_PARAM = "inputdata";
    
    private static final String NEID_PARAM = "neid";
    
    /**
     * Session attribute that holds the bean buffer; the flex-grid servlet stores its own buffer
     * under a different name, so the two do not share entries.
     */
    private static final String SESSION_SPEC = "spectrum";
    
    /**
     * Holds the reply of the request being served and is shared by every request to this servlet
     * instance; because doPost is synchronized, only one request sets and marshals it at a time.
     */
    private Datainterface outputData = null;

    private static Logger log = TELogFactory.getNormalLogger();
    
    private static final int SPEWAVEPIC = 2; // 频谱图片

    private static final int SPESkELETONPIC = 3; // 频谱骨架图片

    /**
     * Function id for which doPost skips the bean's init() and runs the business process on the
     * bean as earlier requests left it.
     */
    private static final int DRAWSTROKE = 11; // 画笔
    
    /**
     * JPEG格式输出
     */
    public void emitJPEG(HttpServletRequest request, HttpServletResponse response, BufferedImage image) {
        response.setContentType("image/jpeg");

        try {
            OutputStream out;
            out = response.getOutputStream();
            // Writes the image straight to the binary response stream; an IOException is only
            // logged, and the response keeps whatever was already sent.
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("TESpectrumServlet.emitJPEG() fail!", e);
        }
    }

    /**
     * SVG格式输出
     * 
     * @param request 请求
     * @param response 响应
     * @param svgString SVG字符串
     */
    public void emitSVG(HttpServletRequest request, HttpServletResponse response, String svgString) {
        response.setContentType("image/svg+xml");
        try {
            BufferedReader in = new BufferedReader(new StringReader(svgString));
            PrintWriter out = response.getWriter();
            
            String s = null;
            int i = 0;
            // Copies the SVG line by line and, right after the fifth line, inserts a script that
            // turns off zoomAndPan on the root element and removes the first entry of contextMenu;
            // an SVG shorter than five lines gets no script.
            while ((s = in.readLine()) != null) {
                out.println(s);
                i++;
                // 禁用图像缩放和平移，禁用图像的右键菜单
                if (5 == i) {
                    out.println("<script type=\"text/javascript\"><![CDATA[");
                    out.println("svgDocument.rootElement.setAttribute('zoomAndPan','disable')");
                    out.println("contextMenu.removeChild(contextMenu.firstChild)");
                    out.println("]]>");
                    out.println("</script>");
                }
            }

            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESpectrumServlet.emitSVG() fail!", e);
        }
    }
        
    /*
     * 获取操作在neid上的频谱信息的标识key
     */
    private String getOperObject(HttpServletRequest request) {
        // The buffer key comes from the neid request parameter, not from the neid inside inputdata
        // that getNEID reads later; if the parameter is absent, null is used as the key.
        String neid = request.getParameter(NEID_PARAM);
        return neid;
    }

    /**
     * Post 方式 处理数据<br/>
     *
     * 获取BussinessProcess进行相应的业务处理
     * 
     * @param request 请求
     * @param response 响应
     * @throws ServletException 产品类异常
     * @throws IOException IO异常
     */
    public synchronized void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        TESpectrumBean spectrumbean = null;
        String operObject = getOperObject(request);
        HttpSession session = request.getSession(true);

        // 存放所有频谱图的缓存
        TETimeBuffer<String, TESpectrumBean> spectrumBuffer = (TETimeBuffer<String, TESpectrumBean>)session.getAttribute(SESSION_SPEC);

        // 如果没有频谱图缓存，创建一个新的buffer后插入
        if (null == spectrumBuffer) {
            spectrumBuffer = new TETimeBuffer<String, TESpectrumBean>();
            // A new buffer is limited to 2 entries; what is dropped beyond that is decided by
            // TETimeBuffer.
            spectrumBuffer.setBufferLimit(2);
            spectrumbean = new TESpectrumBean();
            spectrumBuffer.put(operObject, spectrumbean);
            session.setAttribute(SESSION_SPEC, spectrumBuffer);
        } else {
            
            log.info("the spectrum buffer size : " + spectrumBuffer.size());

            // 已存在频谱图缓存，从缓存中查找operObject的频谱图
            spectrumbean = spectrumBuffer.getDataNotRefresh(operObject);

            // 如果map中的频谱图为空，创建一个新的频谱图对象并加入到Map中
            if (null == spectrumbean) {
                spectrumbean = new TESpectrumBean();
                spectrumBuffer.put(operObject, spectrumbean);
            }
        }

        // funid is required: a missing or non-numeric value makes Integer.parseInt throw
        // NumberFormatException out of doPost before any reply is written.
        int funid = Integer.parseInt(request.getParameter("funid"));
        // Image requests return right after the JPEG; they need neither sfid nor inputdata and run
        // neither init nor the business process.
        if (SPEWAVEPIC == funid) {
            BufferedImage image = spectrumbean.getWaveImage();
            this.emitJPEG(request, response, image);
            return;
        } else if (SPESkELETONPIC == funid) {
            BufferedImage image = spectrumbean.getSkeletonImage();
            this.emitJPEG(request, response, image);
            return;
        }

        int neid = -1;
        int sfid = -1;

        /*
         * 从HttpServletRequest中读取参数
         */
        sfid = Integer.parseInt(request.getParameter(SFID_PARAM));

        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        PrintWriter print = response.getWriter();
        Writer out = null;

        String inputDataStr = request.getParameter(INPUTDATA_PARAM);
        Datainterface inputData = null;
        Datainterface allData = null;
        SubFunc subFunc = null;

        try {
            // When isContainsPasswordPrint is true for this sfid, the sfid is left out of the
            // interface log here and after the reply.
            boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
            if (!isDebugNeeded) {
                TELogFactory.getInterfaceLogger().info("The sfid is ：" + sfid);
            }

            /*
             * 解析输入数据并取得NE ID
             */
            inputData = TECreateObjectFactory.parseInputData(inputDataStr);
            // getNEID returns -1 when neid is absent or unparseable, and a literal -1 is treated
            // the same; the thrown exception sends the request to the error branch below.
            neid = getNEID(inputData);

            if (neid == -1) {
                throw new Exception("Don't write neid!!");
            }
            
            // 得到子功能类
            subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);

            if (DRAWSTROKE != funid) {
                // 初始化流程
                spectrumbean.init();
            }
            // 取得源地址
            String ipAddress = this.getClientIPAddress(request);
            String nmUser = String.valueOf(TERightCheckMgr.getUserIDbyToken(request));

            //调用BussinessProcess对象进行处理
            allData = spectrumbean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
            this.outputData = allData;

            // 打印信息
            out = new StringWriter();
            // The reply is marshalled into a StringWriter and printed only once marshalling has
            // finished, so a marshal failure prints nothing and the error branch can write its own
            // reply.
            this.outputData.marshal(out);
            print.println(out.toString());
            if (!isDebugNeeded) {
                TELogFactory.getInterfaceLogger().info("The sfid is " + sfid);
            }
            out.close();

        } catch (Exception e) {
            log.error("program inner error：\n", e);

            // The error reply is a fresh Datainterface that carries only the message looked up for
            // a fixed error code; any partial result is replaced.
            this.outputData = new Datainterface();
            out = new StringWriter();
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));

            // 返回错误信息
            try {
                this.outputData.marshal(out);
                print.println(out.toString());

                boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
                if (!isDebugNeeded) {
                    TELogFactory.getInterfaceLogger().info("The sfid is :" + sfid);
                }
            } catch (Exception ex) {
                log.error("Parse fail：", ex);
            }
        } finally {
            if (null != out) {
                out.close();
            }

            if (null != print) {
                // Closing the response writer ends the reply; this runs on both the normal and the
                // error path.
                print.close();
            }

        }
    }

    /*
     * 从输入数据中获取neid信息.
     */
    private int getNEID(Datainterface inputData) {
        // Only row 0 of the business params is searched. The name match ignores case, and the
        // first matching param decides the result: for [x=5, NEID=12] the method returns 12, and
        // an unparseable value returns -1 without looking further.
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        int neid = -1;
        int size = paramArr.length;
        for (int i = 0; i < size; i++) {
            if (paramArr[i].getName().equalsIgnoreCase(NEID_PARAM)) {
                try {
                    neid = Integer.parseInt(paramArr[i].getValue());
                    break;
                } catch (NumberFormatException e) {
                    log.error("Get neid fail:\n", e);
                    return -1;
                }
            }
        }
        return neid;
    }

    /**
     * GET方式的处理doGet<br/>
     * 
     * @param request 请求
     * @param response 响应
     * @throws ServletException 产品类异常
     * @throws IOException IO类异常
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // GET requests take the same path as POST, including the lock on the synchronized doPost.
        doPost(request, response);
    }

    /**
     * 取得客户端IP
     * @param request 请求
     * @return 客户端IP
     */
    private String getClientIPAddress(HttpServletRequest request) {
        String ipAddress = null;
        // In integrated status the address is the text of X-Forwarded-For before its first comma,
        // e.g. "a, b" gives "a". A missing or empty header falls back to getRemoteAddr(), as does
        // any other status. A header starting with a comma is kept whole, because index 0 does not
        // pass index > 0.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            ipAddress = request.getHeader("X-Forwarded-For");
            if ((null == ipAddress) || ipAddress.isEmpty()) {
                ipAddress = request.getRemoteAddr();
            } else {
                int index = ipAddress.indexOf(',');
                if (index > 0) {
                    ipAddress = ipAddress.substring(0, index);
                }
            }
        } else {
            ipAddress = request.getRemoteAddr();
        }
        return ipAddress;
    }
}
