package com.huawei.core.util.operateterminalip;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.communicate.core.MSGHead;
import com.huawei.wrap.WrapUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 *操作者ip
 *
 */
public class GetTerminalIP {

    private static final Logger logger = LoggerFactory.getLogger(GetTerminalIP.class);


    /**
     * 记录操作者ip
     * @param task
     * @return
     */
    public static  String  getOperatorTerminalIP(Task task){
      if(task == null){//说明是后台的任务过来时候task可能为空
          return "0.0.0.0";//这类的日志不关注是谁执行的特注为0.0.0.0
      }else {
          String token = task.getMsg().mheader.getTokenString();
          return getTerminalIPByBspsession(token);
      }

    }

    /**
     * 通过bspsession 值向安全平台查询
     * @param msghead
     * @return
     */
    public static  String  getOperatorTerminalIPByMhead(MSGHead msghead){
        if(msghead == null){//说明是后台的任务过来时候msghead可能为空
            return "0.0.0.0";//这类的日志不关注是谁执行的特注为0.0.0.0
        }else {
            String token = msghead.getTokenString();
            return getTerminalIPByBspsession(token);
        }

    }


    /**
     * 网管ui登录通过request 识别session
     * @return
     */
    public static String  getExplorerTerminalIP(HttpServletRequest request) {
       //通过bspsession 获取操作者IP
       Cookie[] cookies = request.getCookies();
        if (cookies == null) {
            return "0.0.0.0";
        }
        String bspSession = null;
        // The first cookie named "bspsession" wins. If none matches, bspSession stays null and the
        // helper returns the placeholder.
        for (Cookie cookie : cookies) {
            if ("bspsession".equals(cookie.getName())) {
                bspSession = cookie.getValue();
                break;
            }
        }
        return  getTerminalIPByBspsession(bspSession);
    }

    /**
     * 用户操作产生的日志，都是必须是安全平台登录过之后，才有bspsession
     * @param bspSession
     * @return
     */
    private static String getTerminalIPByBspsession(String bspSession){
        //通过bspsession 值向安全平台查询
        if (bspSession == null) {
            logger.error(" bspSession cookie is not passed, invalid session, request url {} is blocked.");
            return "0.0.0.0";
        }
        String responseJSON = getUserSession(bspSession);
        try {
            if (responseJSON != null && responseJSON.contains("terminal")) {
                String TerminalIp = responseJSON.substring(responseJSON.indexOf("terminal") + 11,
                        responseJSON.indexOf(",", responseJSON.indexOf("terminal")) - 1);
                return  TerminalIp == null ? "0.0.0.0" : TerminalIp;
            }
        }catch (Exception e){
            // Reached when no comma follows "terminal": indexOf gives -1, the end index is -2 and
            // substring throws.
            logger.warn("Get session info from security platform failed, empty bsp session content" + e);
            return  "0.0.0.0";
        }
        return "0.0.0.0";
    }

    /**
     * 向安全平台请求session信息
     */
    private static String getUserSession(String bspsession) {
        String url = "";
        try {
            // A failing base-URL lookup ends the request before any header is built.
            url = WrapUtil.getIRBaseURL() + "/i/unisess/v1/sessions/self";
        } catch (Exception e) {
            logger.error("Get url failed, status code: ", e);
            return "0.0.0.0";
        }
        Map<String, String> reqHeader = new HashMap<String, String>();
        // The token is sent as the X-Uni-Session-Id request header, not as a cookie.
        reqHeader.put("X-Uni-Session-Id", bspsession);
        try {
            IRWebResponse response = IRWebClient.get(url, reqHeader);
            if (response == null) {
                logger.error("IRWebResponse null");
                return "0.0.0.0";
            }
            if(response.getStatusLine() == null){
                logger.error("getStatusLine null");
                return "0.0.0.0";
            }

            int status = response.getStatusLine().getStatusCode();
            // Any status other than 200, including other 2xx codes, is treated as failure.
            if (200 != status) {
                return "0.0.0.0";
            }
            return response.getContent();

        } catch (Exception e) {
            logger.error("Get user session failed.", e);
            return "0.0.0.0";
        }

    }
}
