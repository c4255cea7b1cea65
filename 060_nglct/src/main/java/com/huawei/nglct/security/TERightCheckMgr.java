/*
 * Decides whether an incoming servlet request may proceed when the system is in integrated status.
 * It maps the last path segment to a command ID and checks the caller's right to that command.
 * When the request also carries numeric neid and sfid parameters, and the sfid is in a set parsed
 * from a script file, it checks that NE/command pair as well. Caller identity comes from a token
 * read from the header, URL or cookie, decoded and remembered in the token manager's valid-token
 * map. In V8 status the token itself is checked; otherwise a user ID derived from it is checked.
 * Verdicts are cached per key in two time buffers; callers use getInstance, which builds the
 * static servlet sets and loads the command set first.
 */
package com.huawei.nglct.security;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBufferByLoadTimes;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet请求权限校验管理:<br/>
 * 根据servlet及neid、sfid参数校验命令权限, 校验结果带缓存
 */
public class TERightCheckMgr {
    /**
     * Created lazily by getInstance under the class lock; the constructor also fills the static
     * servlet sets, so those sets are populated only once an instance exists.
     */
    private static TERightCheckMgr instance = null;

    // 权限校验结果缓存
    private TETimeBufferByLoadTimes<TECheckRightKey, Boolean> cmdRightBuffer =
            new TETimeBufferByLoadTimes<TECheckRightKey, Boolean>();

    /**
     * Separate cache for V8 status whose key holds the token instead of a user ID, so verdicts
     * from the two modes never share entries.
     */
    private TETimeBufferByLoadTimes<TEV8CheckRightKey, Boolean> cmdRightV8Buffer =
            new TETimeBufferByLoadTimes<TEV8CheckRightKey, Boolean>();

    // 过期时间10s
    private static long bufferTime = 10000;

    /**
     * 需要进行权限校验的命令集合,缓存在内存中，减少计算<br/>
     * 从script目录下的checkrightmacrores.js中解析
     */
    public Set<Integer> commmandSet = new HashSet<Integer>(100);

    /**
     * 特殊命令
     */
    public static final int CMDID_SS_QUERY_SYSMONI = 0x2003EC;

    /**
     * 拒绝访问的Servlet集合
     */
    public static Set<String> singleServletCmdSet = new HashSet<String>();
    /**
     * ID与Servlet映射
     */
    public static Map<String, Integer> servletCmdSet = new ConcurrentHashMap<String, Integer>();

    /**
     * 操作失败错误码
     */
    private static final int LDAP_AUTH_SRV_OPER_ERROR = 0x41082486;
    private static final String NEID_PARAM = "neid";
    private static final String SFID_PARAM = "sfid";
    /**
     * Marks a missing or unparsable neid/sfid, and is also passed as the NE ID when only the
     * servlet's command right is checked.
     */
    public static final int INVALID_VALUE = -1;

    /**
     * 构造函数
     */
    private TERightCheckMgr() {
        // 特殊ID
        singleServletCmdSet.add("TSLoginCheck");
        // Any request whose last path segment equals one of these names is refused by checkRight
        // before any token or user ID is read.
        singleServletCmdSet.add("TEModifyPassword");
        singleServletCmdSet.add("TSLogoutServlet");
        singleServletCmdSet.add("deviceSearchServlet");
        singleServletCmdSet.add("sysMgrServlet");
        singleServletCmdSet.add("checkStaticDataServlet");
        singleServletCmdSet.add("validateCerficateDate");
        singleServletCmdSet.add("validatecode.gif");
        // ID与Servlet映射
        servletCmdSet.put("neListServlet", CMDID_SS_QUERY_SYSMONI);
        // Every mapping uses the same command ID, which is also the default checkRight uses for
        // unlisted names ending in "Servlet".
        servletCmdSet.put("logServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("openExplorerServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("timeLocalizationServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("integrationStartSevlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("integrationNoticeServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("integrationNEDelServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("securityServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("e2eServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("jsLogServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("queryRSAKeyPairServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("downloadmmlReposeReport", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("tokenServlet", CMDID_SS_QUERY_SYSMONI);

        // Names such as saveSVGImageAsPdf do not end in "Servlet", so this map is the only reason
        // getServletFromPath hands them on for checking.
        servletCmdSet.put("saveSVGImageAsPdf", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("funcTreeServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("neExlorerServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("specialAppServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("strReportServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("reportServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("neExlorerBatchServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("neExlorerQueryProServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("tl1NEManagerServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("tl1NEFuncTreeServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("tl1NEExlorerServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("openTL1ExplorerServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("isModifyTL1ExplorerServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("dispatchServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("asnExplorerServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("saveFileServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("serverfileServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("jfreeChartServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("uploadExplorerServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("serverFileCSVServlet", CMDID_SS_QUERY_SYSMONI);
        servletCmdSet.put("saveSVGImageAsGrap", CMDID_SS_QUERY_SYSMONI);

        // init tmp right buffer
        initCmdRightBuffer();
    }

    /**
     * 初始化权限校验结果缓存
     */
    private void initCmdRightBuffer() {
        // init tmp right buffer
        cmdRightBuffer.setBufferCapacity(1000);
        // Both buffers keep up to 1000 entries with a 10000 ms period; the check methods treat a
        // null from get as absent or expired and recompute.
        cmdRightBuffer.setPeriodTime(bufferTime);

        // Refresher the buffer can call to recompute a verdict: for a TECheckRightKey it runs
        // TESecurityVerify.checkRight, and for any other key type it returns null.
        cmdRightBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {

            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                if (key instanceof TECheckRightKey) {
                    TECheckRightKey rightKey = (TECheckRightKey) key;
                    TESecurityVerify securityVerify = new TESecurityVerify();
                    return securityVerify.checkRight(rightKey);
                }
                return null;
            }
        });

        // init tmp right buffer
        cmdRightV8Buffer.setBufferCapacity(1000);
        cmdRightV8Buffer.setPeriodTime(bufferTime);

        // V8 counterpart that recomputes through TESecurityVerifyNCEUtil.checkRight with the whole
        // key.
        cmdRightV8Buffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {

            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                if (key instanceof TEV8CheckRightKey) {
                    TEV8CheckRightKey rightKey = (TEV8CheckRightKey) key;
                    return TESecurityVerifyNCEUtil.checkRight(rightKey);
                }
                return null;
            }
        });
    }

    /**
     * @return 返回 instance。
     */
    public static synchronized TERightCheckMgr getInstance() {
        // Construction and the command-file parse both happen inside this synchronized block, so
        // concurrent first callers cannot see a half-filled command set.
        if (instance == null) {
            instance = new TERightCheckMgr();

            // 解析js文件中自动加载需要校验的命令(checkrightmacrores.js)
            instance.parserCheckRightJSMacroFile();
        }
        return instance;
    }

    /**
     * 根据request解析获取未加密的token, 并缓存
     */
    public static String getTokenByRequest(HttpServletRequest request) {

        // Returned unchanged in single-machine status or when any step throws, so callers get ""
        // instead of an exception.
        String token = "";
        try {
            if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                return token;
            }

            String terminalIP = TESystemUtil.getTerminalIP(request);
            // A token from the header or URL takes precedence; the cookie is read only when that
            // is null, and either source goes through decodeToken.
            String rsatoken = TETokenCheckMgr.getTokenFromHeadOrURL(request);

            Cookie tokenCookie = TETokenCheckMgr.getTokenCookie(request);

            if (rsatoken == null) {
                if (tokenCookie != null) {
                    rsatoken = TETokenCheckMgr.decodeToken(tokenCookie.getValue());
                }
            } else {
                // token need decode
                rsatoken =
                        TETokenCheckMgr.decodeToken(rsatoken);
            }

            // The lookup key pairs the decoded token with the terminal IP, so the same token sent
            // from another address is a separate entry.
            Set<TEUserCredential> tokenSet = TETokenCheckMgr.getInstance().getValidTokens().keySet();
            // 组装查找用的凭证
            TEUserCredential userCredentical = new TEUserCredential(rsatoken, terminalIP);

            // check temp token list
            if (TETokenCheckMgr.getInstance().getValidTokens().get(userCredentical) != null) {
                // exist in temp list
                ArrayList<TEUserCredential> tokenList = new ArrayList<TEUserCredential>(tokenSet);
                // The get only proves a matching key exists. The stored key that carries the plain
                // token bytes is located by copying the key set to a list and using indexOf,
                // because the two-argument lookup key has no plain token.
                int index = tokenList.indexOf(userCredentical);
                token = EncryptUtils.convertByte2Str(tokenList.get(index).getToken());
            } else {
                // Token is not encrypted,
                if (!TETokenCheckMgr.isTokenNeedDecrypt(rsatoken)) {
                    // Tokens that isTokenNeedDecrypt reports as not encrypted are used as they
                    // arrived.
                    token = rsatoken;
                } else {
                    // token is encrypted, decrypt it.
                    token =
                            EncryptUtils.convertByte2Str(EncryptUtils.decrypt(rsatoken));
                }

                // Stores the plain token bytes with the raw token and IP, so a later request with
                // the same raw token and IP takes the cached branch and skips decryption.
                TETokenCheckMgr.getInstance().getValidTokens()
                        .put(new TEUserCredential(token.getBytes(), rsatoken, terminalIP), 1);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TERightCheckMgr.getUserIDbyToken failed");
        }

        return token;
    }

    /**
     * 通过请求获取用户id.<br/>
     * 根据token鉴权获取用户id。
     */
    public static int getUserIDbyToken(HttpServletRequest request) {
        // 单机模式返回固定用户ID
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            // Single-machine status returns this fixed ID without reading any token.
            return 357;
        }

        // Stays -1 when the token yields no UserInfo or any step throws; the caller then checks
        // rights for that ID.
        int userid = INVALID_VALUE;
        try {
            // 获取token
            String token = getTokenByRequest(request);
            // 获取用户信息
            UserInfo userInfo = TokenUtil.getUserInfo(token);

            // 获取userID
            if (null != userInfo) {
                userid = userInfo.getUserID();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TERightCheckMgr.getUserIDbyToken failed");
        }
        return userid;
    }
    
    /**
     * 从servlet路径中取出需要校验的servlet名, 无需校验时返回null
     */
    private String getServletFromPath(String servletPath) {
        // A null servlet name tells checkRight the request needs no check, so an empty path
        // passes.
        if (TEStringUtils.isEmpty(servletPath)) {
            return null;
        }

        String servlet = "";
        // Only the text after the last "/" is compared, e.g. "/x/logServlet" gives "logServlet"; a
        // path without "/" leaves "", which matches nothing and yields null.
        int pos = servletPath.lastIndexOf("/");
        if (pos > -1) {
            servlet = servletPath.substring(pos + 1);
        }

        // Unlisted names are still checked when they end in "Servlet"; other names are checked
        // only if they appear in one of the two sets.
        if (servletCmdSet.containsKey(servlet) || singleServletCmdSet.contains(servlet)
                || servlet.endsWith("Servlet")) {
            return servlet;
        }
        return null;
    }

    /**
     * 权限检查,检查通过?true:false
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return boolean:true 授权 false 禁绝
     */
    public boolean checkRight(HttpServletRequest request, HttpServletResponse response) {
        // 非集成状态不校验
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            // Outside integrated status every request passes with no checks at all.
            return true;
        }

        boolean isValid = true;
        int nmUserID = 0;
        String token = "";

        // 获取这次http请求的servlet路径
        String servletPath = request.getServletPath();
        String vServlet = getServletFromPath(servletPath);
        // Default command for unmapped servlets; it is also the cmdid reported in a first-stage
        // failure response.
        int cmdid = CMDID_SS_QUERY_SYSMONI;

        if (null == vServlet) {
            // 无需校验
            return true;
        }

        // 特殊链接
        if (singleServletCmdSet.contains(vServlet)) {
            // 拒绝访问
            isValid = false;
        } else {
            // 获取用户ID,V8获取token
            if (TESysManagerBean.getInstance().isV8Status()) {
                // V8版本获取token进行鉴权
                token = getTokenByRequest(request);
            } else {
                // 非V8通过token鉴权获取ID
                nmUserID = getUserIDbyToken(request);
            }

            // 获取cmdid
            if (servletCmdSet.containsKey(vServlet)) {
                cmdid = servletCmdSet.get(vServlet);
            }

            // 权限参数校验
            if (TESysManagerBean.getInstance().isV8Status()) {
                // First stage passes INVALID_VALUE as the NE, so it tests the command right
                // without tying it to any NE.
                isValid = checkV8transRight(INVALID_VALUE, token, cmdid);
            } else {
                isValid = checkWebTransRight(INVALID_VALUE, nmUserID, cmdid);
            }
        }

        // 权限无效
        if (!isValid) {
            // 校验不通过
            writeReposeCheckFialed(request, response, cmdid, 0);
            // The failure response has already been written, so the caller should not produce
            // further output.
            return false;
        }

        int neID = INVALID_VALUE;
        int sfid = INVALID_VALUE;
        // The second stage runs only if both neid and sfid parse as integers. A missing or
        // non-numeric value leaves -1, and the request passes on the first stage alone, e.g.
        // "?neid=5&sfid=abc" gives sfid -1 and returns true.
        if (null != request.getParameter(NEID_PARAM)) {
            try {
                neID = Integer.parseInt(request.getParameter(NEID_PARAM));
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(
                        "url param error,value of request.getParameter(\"neID\") is " + getUserIDbyToken(request));
            }
        }

        if (INVALID_VALUE == neID) {
            return true;
        }

        // 判断SFID
        if (null != request.getParameter(SFID_PARAM)) {
            try {
                sfid = Integer.parseInt(request.getParameter(SFID_PARAM));
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("url get sfid param error! ");
            }
        }

        if (INVALID_VALUE == sfid) {
            return true;
        }

        // 命令检查
        if (!commmandSet.contains(sfid)) {
            // An sfid absent from the set parsed from checkrightmacrores.js needs no per-NE check.
            return true;
        }

        // 校验neid,sfid的权限
        if (TESysManagerBean.getInstance().isV8Status()) {
            // Reuses the token or user ID obtained in the first stage, so identity is resolved
            // only once per request.
            isValid = checkV8transRight(neID, token, sfid);
        } else {
            isValid = checkWebTransRight(neID, nmUserID, sfid);
        }

        // 返回检查结果
        if (!isValid) {
            // 校验不通过
            writeReposeCheckFialed(request, response, 0, sfid);
        }
        // Logged for both outcomes; a second-stage failure response reports sfid with cmdid 0, the
        // reverse of the first stage.
        TELogFactory.getNormalLogger().info("neid:" + neID + ", the sfid:" + sfid + ", right:" + isValid);
        return isValid;
    }

    /**
     * 跨引用检查neID 校验neid命令号的权限
     * 
     * @return boolean
     */
    private boolean checkWebTransRight(int neID, int userID, int cmdCode) {
        // 鉴权方法
        boolean isValid = false;
        // The cache is read first; a null result triggers a direct check whose verdict is put back
        // for reuse within the period. Either buffer exception is logged at info level and leaves
        // false, so the request is refused.
        try {
            TESecurityVerify securityVerify = new TESecurityVerify();
            TECheckRightKey rightKey = new TECheckRightKey(neID, userID, cmdCode);
            // 在缓冲中取值
            Boolean result = (Boolean) cmdRightBuffer.get(rightKey);
            // 如果没有值或取出的值过期，刷新缓冲
            if (result == null) {
                // 没有取到或超过过期时间，刷新缓冲
                isValid = securityVerify.checkRight(rightKey);

                cmdRightBuffer.put(rightKey, isValid);
            } else {
                // 取到缓冲中得到的有效值，使用
                isValid = result.booleanValue();
            }
        } catch (TEUnknowmKeyTypeException e) {
            TELogFactory.getNormalLogger().info(
                    "Failed to check right: neid:" + neID + ", userID:" + userID + ", cmdCode:" + cmdCode, e);
        } catch (UnkownRefresherException ex) {
            TELogFactory.getNormalLogger().info(
                    "Failed to check right: neid:" + neID + ", userID:" + userID + ", cmdCode:" + cmdCode, ex);
        }
        return isValid;
    }


    /**
     * check v8 cmd right
     * 
     * @return boolean
     */
    private boolean checkV8transRight(int neID, String token, int cmdCode) {
        // Same cache-then-check flow as checkWebTransRight, but keyed by token and verified
        // through TESecurityVerifyNCEUtil with the three values rather than the key.
        boolean isValid = false;
        try {
            TEV8CheckRightKey rightKey = new TEV8CheckRightKey(neID, token, cmdCode);
            // 在缓冲中取值
            Boolean result = (Boolean) cmdRightV8Buffer.get(rightKey);
            // 如果没有值或取出的值过期，刷新缓冲
            if (result == null) {
                // 没有取到或超过过期时间，刷新缓冲
                isValid = TESecurityVerifyNCEUtil.checkRight(neID, token, cmdCode);
                cmdRightV8Buffer.put(rightKey, isValid);
            } else {
                isValid = result.booleanValue();
            }
        } catch (TEUnknowmKeyTypeException e) {
            TELogFactory.getNormalLogger().info("Failed to check right: neid:" + neID + ", cmdCode:" + cmdCode, e);
        } catch (UnkownRefresherException ex) {
            TELogFactory.getNormalLogger().info("Failed to check right: neid:" + neID + ", cmdCode:" + cmdCode, ex);
        }
        return isValid;
    }

    /**
     * 向客户端返回权限校验失败的响应
     */
    private void writeReposeCheckFialed(HttpServletRequest request, HttpServletResponse response, int cmdid, int sfid) {
        // Any exception while building or writing the response is logged and swallowed, so
        // checkRight still returns false.
        try {
            // 生成回应
            Datainterface outputData = new Datainterface();
            // The Datainterface is marshalled to XML into this StringWriter before being printed
            // to the response.
            Writer out = new StringWriter();
            // 设置错误消息
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(LDAP_AUTH_SRV_OPER_ERROR));
            // 记录日志
            TELogFactory.getNormalLogger().error(
                    "The Authentication server operation failed. errorcode = " + LDAP_AUTH_SRV_OPER_ERROR + ", cmdid ="
                            + cmdid + " ,sfid =" + sfid);
            // 设置内容格式和编码
            response.setContentType("text/xml;charset=UTF-8");
            // 禁止缓存
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Pragma", "no-cache");
            // 将对象转化成XML格式的字符串
            outputData.marshal(out);
            response.getWriter().println(out.toString());
            // 关闭
            out.close();
            // Closing the response writer ends the body; nothing can be written to the response
            // afterwards.
            response.getWriter().close();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("failed", e);
        }
    }

    /**
     * 解析js文件中自动加载需要校验的命令
     */
    public void parserCheckRightJSMacroFile() {

        BufferedReader in = null;
        try {
            // 读取配置文件
            String dataConf =
                    TEResourceManager.getPath() + File.separator + "script" + File.separator + "checkrightmacrores.js";

            // A missing file is logged and parsing stops, leaving commmandSet empty, so checkRight
            // then skips every second-stage check.
            File resFile = TEResourceManager.getFileByName(dataConf);
            if (null == resFile) {
                TELogFactory.getNormalLogger().error("The file is null! filePath" + dataConf);
                return;
            }

            // 打开文件
            InputStreamReader inReader = new InputStreamReader(new FileInputStream(resFile), "UTF-8");
            in = new BufferedReader(inReader);
            String line = null;
            int notePos = 0;
            int equalPos = 0;

            while ((line = in.readLine()) != null) {
                // 处理注释符号
                notePos = line.indexOf("//");
                // Text after "//" is dropped first, so a commented-out assignment adds nothing.
                if (-1 != notePos) {
                    line = line.substring(0, notePos);
                }

                equalPos = line.indexOf("=");
                if (equalPos != -1) {
                    // Trace for "A = 0x10; // x": the comment is cut, element [1] trims to
                    // "0x10;", the ";" is cut, and Integer.decode gives 16. Decimal and "#" forms
                    // decode too; values that are not numbers are logged at debug level and
                    // skipped.
                    String[] lineParam = line.split("=");
                    Integer cmdCode = null;

                    try {
                        // 去掉语句结束符
                        String cmdCodeStr = lineParam[1].trim();
                        int cmdCodeStrPos = cmdCodeStr.indexOf(";");
                        if (-1 != cmdCodeStrPos) {
                            cmdCodeStr = cmdCodeStr.substring(0, cmdCodeStrPos);
                        }
                        // 命令转换
                        cmdCode = Integer.decode(cmdCodeStr.trim());
                    } catch (NumberFormatException ex) {
                        TELogFactory.getNormalLogger().debug("Unkonw cmd code:" + lineParam[1].trim(), ex);
                    }

                    // The set ignores repeated codes, so defining a command twice has no further
                    // effect.
                    if (null != cmdCode) {
                        // 加入需要鉴权命令集合
                        commmandSet.add(cmdCode);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("Parser script\\checkrightmacrores.js failed!", e);
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("Parser script\\checkrightmacrores.js failed!", e);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parser script\\checkrightmacrores.js failed!", e);
        } finally {
            // The reader is closed in finally, whether parsing finished or stopped on an
            // exception.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("Close script\\checkrightmacrores.js failed!", e);
                }
            }
        }
    }
}
