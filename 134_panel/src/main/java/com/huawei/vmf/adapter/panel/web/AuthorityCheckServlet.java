/*
 * Answers an operation-permission query: doPost hands off to doGet, which reads the request body
 * as XML, takes every needCheckCmdID element as a command code, and checks each one for the
 * current user against the device given by devID. For each command it also looks up a danger
 * level. It then writes one needCheckCmdID element per command, with result and level attributes,
 * under data/checkOperator. The reply goes out through a gzip-capable writer, and a checked
 * exception turns into an OPER_NOK reply with an error code.
 */
package com.huawei.vmf.adapter.panel.web;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.QueryDangerousOperLevel;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.adapter.panel.util.Util;
import com.huawei.vmf.common.util.ServletGzipUtil;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.xml.sax.InputSource;

/**
 * 获取用户操作权限<br>
 */
@SuppressWarnings("restriction")
public class AuthorityCheckServlet extends HttpServlet {
    
    public static final int CONST_OBJECTTID_NE = 20;
    
    public static final int CONST_OBJECTSUBID_NE = 200;
    
    public static final int CONST_OBJECTTID_PMS = 201;
    
    public static final int CONST_OBJECTSUBID_PMS = 11;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(GetDeviceStateDataServlet.class);
    
    private static final long serialVersionUID = -5285580375486928158L;
    
    /**
     * Command codes in this set are checked against the PMS object type, and all other codes
     * against the network-element object type; entries are compared as exact strings.
     */
    private static final Set<String> PMS_CMD_LIST = new HashSet<String>();
    
    static {
        // 需要发往PMS鉴权的命令号
        PMS_CMD_LIST.add("35667");
        PMS_CMD_LIST.add("32304");
        PMS_CMD_LIST.add("32537");
    }
    
    /**
     * 获取网元用户权限标识<br>
     *
     * @param request request
     * @param response response
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        // Stays null until after the user and device parsing, so an early return or a parse
        // failure before that point writes nothing and the finally block has nothing to close.
        PrintWriter out = null;
        
        try {
            
            // 获取当前操作的用户信息
            LOGGER.info("Second Enter AuthorityCheck Server.......{}", Long.valueOf(System.currentTimeMillis()));
            String userId = HttpReqUtil.getUserId(request, response);
            // A request without a resolvable user gets no response body at all, not an error
            // reply.
            if (StringUtils.isEmpty(userId)) {
                LOGGER.info("checkDeviceOperation:return");
                return;
            }
            
            String deviceID = CheckParameter.checkNum(request.getParameter("devID"));
            // A non-numeric user id throws NumberFormatException, which is a RuntimeException, so
            // the catch block rethrows it instead of building an error reply.
            long longUserID = Long.parseLong(userId);
            // The object id falls back to -1 when checkNum yields null, so the permission checks
            // still run, with -1 as the object id.
            long objectID = Long.parseLong((deviceID == null) ? "-1" : deviceID);
            
            out = ServletGzipUtil.createGzipPw(request, response);
            String reqestContent = getStringParas(request);
            SAXReader reader = new SAXReader();
            // These features stop the reader from resolving external entities and make it reject
            // any DOCTYPE declaration, so a body that carries one fails in read and ends in the
            // error reply.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // The encoding is taken from the body's own XML declaration and is null when there is
            // none; it is also written back into the document when the parser did not record one.
            String encoding = getEncoding(reqestContent);
            InputSource source = new InputSource(new StringReader(reqestContent));
            source.setEncoding(encoding);
            Document doc = reader.read(source);
            if (null == doc.getXMLEncoding()) {
                doc.setXMLEncoding(encoding);
            }
            // Matches needCheckCmdID elements at any depth, in document order, and the reply lists
            // them in the same order; duplicate codes are checked and written once per occurrence.
            List<Node> listNode = doc.selectNodes("//needCheckCmdID");
            
            Document docResult = DocumentHelper.createDocument();
            Element dataElement = docResult.addElement("data");
            Element operElement = dataElement.addElement("checkOperator");
            boolean hasAuthority;
            for (Node cmdNode : listNode) {
                Element cmdElement = (Element)cmdNode;
                String cmdCode = cmdElement.getText();
                
                if (PMS_CMD_LIST.contains(cmdCode)) {
                    boolean isNodeDistribute = CommonUtil.isNodeDistribute();
                    // When CommonUtil.isNodeDistribute() returns true, the PMS commands are
                    // granted without any permission call.
                    if (!isNodeDistribute) {
                        hasAuthority = EncapImapUtil.checkUserOperation(longUserID,
                            CONST_OBJECTTID_PMS,
                            CONST_OBJECTSUBID_PMS,
                            objectID,
                            Long.parseLong(cmdCode));
                        LOGGER.info("checkDeviceOperation:{} sent to PMS and result is {}", cmdCode, hasAuthority);
                    } else {
                        hasAuthority = true;
                    }
                } else {
                    hasAuthority = EncapImapUtil.checkDeviceOperation(longUserID,
                        CONST_OBJECTTID_NE,
                        CONST_OBJECTSUBID_NE,
                        objectID,
                        Long.parseLong(cmdCode));
                }
                
                List<Long> params = new ArrayList<Long>(1);
                // A command code that is not a valid long throws NumberFormatException here or in
                // the checks above, which is rethrown, and the finally block then closes the
                // writer with nothing printed.
                params.add(Long.parseLong(cmdCode));
                Map<Long, Integer> map = QueryDangerousOperLevel.queryDangerOperLevel(params);
                
                int level = 0;
                // The level is used only when the lookup returns exactly one entry; an empty map
                // or one with several entries leaves the level at 0.
                if (map.size() == 1) {
                    for (Map.Entry<Long, Integer> entry : map.entrySet()) {
                        level = entry.getValue().intValue();
                    }
                }
                Element cmdIDElement = operElement.addElement("needCheckCmdID");
                cmdIDElement.addText(cmdCode);
                cmdIDElement.addAttribute("result", Boolean.toString(hasAuthority));
                cmdIDElement.addAttribute("level", String.valueOf(level));
                LOGGER.info("checkDeviceOperation:cmdCode={}, hasAuthority={}", cmdCode, hasAuthority);
            }
            OperResult<String> operResult = new OperResult<String>();
            if (docResult.asXML().contains("<data>")) {
                // dom4j's asXML() puts an XML declaration first, so cutting at the first "<data>"
                // keeps only the data element, for example
                // "<data><checkOperator>...</checkOperator></data>".
                String rspContent = docResult.asXML().substring(docResult.asXML().indexOf("<data>"));
                operResult.setRspContent(rspContent);
            }
            LOGGER.debug("AuthorityCheckServlet device Entity Info: {}", operResult.toRspString());
            if (null != out) {
                out.print(operResult.toRspString());
            }
            LOGGER.info("Second Leave AuthorityCheck Server.......{}", Long.valueOf(System.currentTimeMillis()));
            
        } catch (RuntimeException ex) {
            // Runtime failures skip the error reply and reach the container, although the finally
            // block still closes the writer.
            throw ex;
        } catch (Exception ex) {
            OperResult<String> operResult = new OperResult<String>();
            operResult.setResultType(ResultType.OPER_NOK);
            int errorCode = 1107493027;
            operResult.addErrorInfo(new ErrorInfo<String>("", errorCode));
            LOGGER.error("AuthorityCheckServlet failed! exception=", ex);
            if (null != out) {
                out.print(operResult.toRspString());
            }
        } finally {
            if (null != out) {
                out.close();
            }
        }
    }
    
    /**
     * 获取编码
     * 
     * @param text 字符串
     * @return 字符串
     */
    private static String getEncoding(String text) {
        String result = null;
        String xml = text.trim();
        
        // For <?xml version="1.0" encoding="UTF-8"?> the prefix before "?>" splits on spaces, '='
        // and quotes into <?xml, version, 1.0, encoding, UTF-8, and the token after "encoding"
        // becomes the result. Text that begins with <?xml but has no "?>" makes substring throw
        // StringIndexOutOfBoundsException, which doGet rethrows.
        if (xml.startsWith("<?xml")) {
            int end = xml.indexOf("?>");
            String sub = xml.substring(0, end);
            StringTokenizer tokens = new StringTokenizer(sub, " =\"'");
            
            while (tokens.hasMoreTokens()) {
                String token = tokens.nextToken();
                if ("encoding".equals(token)) {
                    // An "encoding" keyword with no value after it still ends the scan, and the
                    // method returns null.
                    if (tokens.hasMoreTokens()) {
                        result = tokens.nextToken();
                    }
                    break;
                }
            }
        }
        
        return result;
    }
    
    /**
     * 读取请求体内容<br>
     *
     * @param request request
     * @return 请求体字符串
     * @throws VMFException VMFException
     */
    public String getStringParas(HttpServletRequest request)
        throws VMFException {
        ServletInputStream httpIn = null;
        Reader in = null;
        BufferedReader br = null;
        StringBuilder reqestContent = new StringBuilder();
        try {
            httpIn = request.getInputStream();
            in = new InputStreamReader(httpIn, StandardCharsets.UTF_8);
            br = new BufferedReader(in);
            String nextLine = Util.readLine(br);
            while (nextLine != null) {
                // Lines are appended with no separator between them, so text split across lines is
                // joined directly.
                reqestContent.append(nextLine);
                nextLine = Util.readLine(br);
            }
            
        } catch (IOException e) {
            LOGGER.error(e.getMessage());
            // Read failures are logged and reported as a VMFException with a fixed code; a failure
            // while closing the streams is only logged and does not change the returned content.
            throw new VMFException(1107498879);
        } finally {
            try {
                if (null != httpIn) {
                    httpIn.close();
                }
                if (null != in) {
                    in.close();
                }
                if (null != br) {
                    br.close();
                }
            } catch (IOException e1) {
                LOGGER.error("IOException come into being when closing stream,error:", e1);
            }
        }
        return reqestContent.toString();
    }
    
    /**
     * post请求<br>
     *
     * @param request request
     * @param response response
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        doGet(request, response);
    }
}
