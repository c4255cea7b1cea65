/*
 * Renders one HTML page that loads the client script framework and hands the current device, board
 * and user context to it as JavaScript globals. _jspService reads device identity from the HTTP
 * session and board, node, user and time-zone values from request parameters. It runs every value
 * it reads through cleanXSS, with devName going through convert first, and then prints each one
 * inside a single-quoted JavaScript string literal. The page reads session attributes but sets
 * none. Any error other than SkipPageException goes to the page context's handler, and the page
 * context is released on every path.
 */
package org.apache.jsp.v8index;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Jasper's HttpJspBase routes each request to _jspService; JspSourceDependent only requires
 * getDependants.
 */
public final class v8index_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static final long serialVersionUID = 6748641741741882223L;

  // 转义引号、反斜杠和尖括号，用于输出到JS字符串
    String convert(String text){
     // Null and empty input come back unchanged, so a missing devName stays null and later prints
     // as the text null.
     if (text == null || text.isEmpty()){
      return text;
     }
     StringBuffer newText = new StringBuffer();
     int size = text.length();
     for(int i = 0; i < size; i++){
      char ch = text.charAt(i);
      // Any character not matched below is copied as-is; only the five listed characters are
      // rewritten.
      String newChar = String.valueOf(ch);
      if (ch == '\''){
       newChar = "\\'";
      } else if (ch == '"'){
       newChar = "\\\"";
      } else if (ch == '\\'){
       newChar = "\\\\";
      } else if (ch == '<'){
       newChar = "&lt;";
      } else if (ch == '>'){
       // Worked example: O'Brien <A> becomes O\'Brien &lt;A\>, since '>' gets a backslash prefix
       // rather than an entity.
       newChar = "\\>";
      } 
      newText.append(newChar);
     }
     return newText.toString();
    } 
  /**
   * One shared factory supplies and takes back the PageContext that each request uses.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * No code in this class assigns this map, so getDependants returns null.
   */
  private static Map<String,Long> _jspx_dependants;

  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * The order of the replacements matters, because later steps rewrite text produced by earlier
   * ones.
   */
  private String cleanXSS(String value) {
        if (value == null) {
            return value;
        }

        // Backslashes are doubled first, so a\b becomes a\\b; no later step adds a backslash.
        value = value.replace("\\", "\\\\");
        // An input of a<b comes out as a&lt;b here. Step 69 then turns the ampersand into &amp;.
        value = value.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
        // Parentheses become numeric character references, so f(x) becomes f&#40;x&#41; at this
        // point.
        value = value.replaceAll("\\(", "&#40;").replaceAll("\\)", "&#41;");
        value = value.replaceAll("'", "&#39;");
        value = value.replaceAll("eval\\((.*)\\)", "");

        // Every ampersand is rewritten, including those produced by the steps above. For example,
        // it's becomes it&#39;s at step 67 and then it&amp;#39;s here.
        value = value.replaceAll("&", "&amp;");
        // By this point single quotes have become entities, so only double quotes can bound a
        // match. Because (.*) is greedy, x="javascript:y" becomes x="", with everything from the
        // first quote to the last quote on the line replaced.
        value = value.replaceAll("[\\\"\\'][\\s]*javascript:(.*)[\\\"\\']", "\"\"");
        return value;
    }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    ServletContext application = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type and charset are set before the page context is created, so the writer it
      // returns encodes as UTF-8.
      response.setContentType("text/html; charset=UTF-8");
      // Arguments mean: no error page URL, a session is required, an 8192-character buffer, and
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
	String lang;
	String independence;
	String prochandle;
	String resID;
	String deviceIp;
	String devId;
	String devName;
	String devType;
    String devVersion;
    String neid;
	String isSupportPartition;
	String slotID;
	String boardCapTypes;
	String boardName;
	String boardType;
	String nodeType;
	String nodeDomain;
	String httpSeesionId;
	String xpathParent;
	String nmUser;
	String nmUserName;
	String lrRole;// 代表用户的角色信息
	String browserId;
	
	//时间本地化参数
	String tzOffset;
	String zonePattern;
	String tzId;

	// getSession() creates a session when none exists. The casts below throw ClassCastException if
	// an attribute holds a non-String, and the catch block then handles it.
	HttpSession requestSession = request.getSession();
	lang = (String)requestSession.getAttribute("language");		
	independence = (String)requestSession.getAttribute("independence");
	prochandle = request.getParameter("prochandle");
	resID = "0";
	deviceIp = (String)requestSession.getAttribute("devIP");
	devId = (String)requestSession.getAttribute("devId");
	// devName is escaped by convert here and then again by cleanXSS, so a'b ends up as
	// a\\&amp;#39;b.
	devName = convert((String)requestSession.getAttribute("devName"));
	devType = (String)requestSession.getAttribute("devType");
	neid = (String)requestSession.getAttribute("neid");
	isSupportPartition = (String)requestSession.getAttribute("isSupportPartition");
	devVersion = request.getParameter("deviceversion");
	// When deviceversion is absent, the value falls back to the neversion parameter; both absent
	// leaves null.
	devVersion = devVersion == null ? request.getParameter("neversion") : devVersion;
	slotID = request.getParameter("slotid");
	// boardCapTypes and boardName are both taken from the same boardname parameter.
	boardCapTypes = request.getParameter("boardname");
	boardName = request.getParameter("boardname");
	boardType = request.getParameter("boardType");
	xpathParent = request.getParameter("xpath");
	nodeType = request.getParameter("nodetype");
	nodeDomain = request.getParameter("nodedomain");
	nmUser = request.getParameter("nmUser");
	nmUserName = request.getParameter("nmUserName");
	tzOffset = request.getParameter("tzOffset");
	zonePattern = request.getParameter("zonePattern");
	tzId = request.getParameter("tzId");
	browserId = request.getParameter("browserId");


	// The role sent to the client as g_lrRole is this fixed string, not a value from the request
	// or session.
	lrRole = "ADMIN";

	httpSeesionId = requestSession.getId();
	
	//jspx_fn:cleanXss过滤
	lang = cleanXSS(lang);
	independence = cleanXSS(independence);
	prochandle = cleanXSS(prochandle);
	deviceIp = cleanXSS(deviceIp);
	devId = cleanXSS(devId);
	devName = cleanXSS(devName);
	devType = cleanXSS(devType);
	neid = cleanXSS(neid);
	isSupportPartition = cleanXSS(isSupportPartition);
	devVersion = cleanXSS(devVersion);
	slotID = cleanXSS(slotID);
    boardCapTypes = cleanXSS(boardCapTypes);
    boardName = cleanXSS(boardName);
    boardType = cleanXSS(boardType);
	xpathParent = cleanXSS(xpathParent);
	nodeType = cleanXSS(nodeType);
	nodeDomain = cleanXSS(nodeDomain);
	nmUser = cleanXSS(nmUser);
	nmUserName = cleanXSS(nmUserName);
	tzOffset = cleanXSS(tzOffset);
	zonePattern = cleanXSS(zonePattern);
	tzId = cleanXSS(tzId);
	browserId = cleanXSS(browserId);
	httpSeesionId = cleanXSS(httpSeesionId);

      // The root element returns false from oncontextmenu, which suppresses the browser context
      // menu on the whole page.
      out.write("\r\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\r\n<html oncontextmenu=\"return false\" xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"en\" lang=\"en\">\r\n<head>\r\n\t<meta http-equiv=\"X-UA-Compatible\" content=\"IE=7\"/>\r\n\t<title></title>\r\n    <link rel=\"stylesheet\" type=\"text/css\" href=\"/uflight/jse/style/widgets.css\"/> \r\n    <style>\r\n        body, html\r\n        {\r\n            overflow:hidden;\r\n        }\r\n        .back\r\n        { \r\n            background-repeat: repeat; \r\n            background-image: url(\"../vmt/image/banner.gif\"); \r\n            position: relative;\r\n            \r\n        }\r\n        .logo_CN\r\n        {\r\n            background-repeat: no-repeat; \r\n            background-image: url(\"../vmt/image/banner_cn.gif\");   \r\n            position: absolute;      \r\n        }\r\n        .logo_EN\r\n        {\r\n            background-repeat: no-repeat; \r\n            background-image: url(\"../vmt/image/banner_en.gif\");   \r\n            position: absolute;      \r\n");
      // The CSS here hides the tab header row and the layout manager of the script framework.
      // Scripts load in document order, so jse.js and jsonrpc.js come before the files that use
      // them.
      out.write("        }   \r\n\t\t\r\n\t\t//a00000001 样式控制，让 index最上面的标签行不显示\r\n\t\t.jseTabHeader, .jseTabLayoutHeader\r\n\t\t{\r\n    \t\tdisplay: none;\r\n\t\t}\r\n\t\t\r\n\t\t.jseLayoutManager\r\n\t\t{\r\n    \t\tdisplay: none;\r\n\t\t}\r\n\t\t\r\n\t\t.jseErrorDialogDes\tspan\r\n\t\t{\r\n    \t\twhite-space: pre-wrap;\r\n\t\t}\r\n    </style>\r\n\t\r\n\t<!-- 依赖的框架文件 -->\r\n    <script type=\"text/javascript\" src=\"/uflight/jse/jse.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../script/jsonrpc.js\"></script>\r\n    \r\n    <!--begin_combine VMF文件合并开始标志，代表标签内的文件在版本中会做合并-->\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/systemmgr/constants/constants.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/common/dialog/commondlgreq.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/common/object/collection.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/systemmgr/gcu/gcu_lib.js\"></script>\r\n    \r\n    <script type=\"text/javascript\">\r\n");
      // The inline tzOffset starts as the literal 'null', so the ternary always takes the browser
      // offset. When getDST(dt) is false, dstOffset is 0 and in UTC+8 tzOffset becomes -480.
      out.write("\t\t//a00000001 增加时区初始化，VMT是在更早前做的这个初始化\r\n       \tvar tzOffset = 'null';\r\n       \tvar dt = new Date();\r\n       \tvar dstOffset = getDST(dt)?getDSTOffset(dt):0;\r\n       \tvar ltzOffset = dt.getTimezoneOffset() + dstOffset * 60;\r\n       \ttzOffset = tzOffset != 'null'? -(tzOffset/(60*1000)) : ltzOffset;\r\n       \tvar zonePattern = new Zone(\"zonePattern\");\r\n\t</script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/common/util/commonutil.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/common/result.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/help/f1help.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/common/constants/globalconstants.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/configframe/util/common/commonutil.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/systemmgr/mainframe/vrstatussave.js\"></script>  \t               \r\n    <script type=\"text/javascript\" src=\"../osn9800/mgrdevice.js\"></script> \r\n    <script type=\"text/javascript\" src=\"../vmt/ct/configframe/data/common/globaldata.js\"></script>\r\n");
      out.write("    <script type=\"text/javascript\" src=\"../vmt/ct/common/object/timeoperation.js\"></script> \r\n\t<script type=\"text/javascript\" src=\"../vmt/ct/configframe/ctrl/feature/tabviewctrl.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../osn9800/mgrcapability.js\"></script> \r\n    <script type=\"text/javascript\" src=\"../vmt/ct/systemmgr/framecommon/viewsmanager.js\"></script>    \r\n    <script type=\"text/javascript\" src=\"../vmt/ct/common/mask/mask.js\"></script>\r\n\t<script type=\"text/javascript\" src=\"../vmt/ct/systemmgr/mainframe/indexextend.js\"></script>\r\n\t<script type=\"text/javascript\" src=\"../vmt/ct/systemmgr/mainframe/serviceutil.js\"></script>\r\n\r\n    <script type=\"text/javascript\" src=\"../osn9800/v8index.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/online/view/alarmpanel/alarmpanel.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/systemmgr/mainframe/pingtracemenumgr.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/systemmgr/mainframe/window.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../osn9800/window.js\"></script>\r\n");
      out.write("    <script type=\"text/javascript\" src=\"../vmt/ct/common/json/vmtjsonrpc.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/common/processor/logger.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../vmt/ct/common/dialog/dialogmgr.js\"></script>\r\n\t<script type=\"text/javascript\" src=\"../vmt/ct/common/object/string.js\"></script>\r\n    ");
      out.write("\r\n\t<script type=\"text/javascript\">\r\n");
      // The three time-zone request values are passed to intiLocalTime as quoted strings after
      // cleanXSS; an absent parameter arrives as 'null'.
      out.write("\t\tintiLocalTime('");
      out.print(tzOffset);
      out.write("', '");
      out.print(zonePattern);
      out.write("', '");
      out.print(tzId);
      out.write("');");
      out.write("\r\n\t</script>");
      // The flags set on jse.conf, STOP_BACK_SPACE and STOP_F5, are turned on before the page
      // variables are declared.
      out.write("\r\n\t<!--end_combine文件合并结束标志，代表标签内的文件在版本中会做合并-->\r\n    \r\n    <script type=\"text/javascript\"> \r\n\t\tjse.conf.STOP_BACK_SPACE = true;\r\n\t\tjse.conf.STOP_F5 = true;\r\n    \r\n    \tvar lang = '");
      out.print(lang);
      out.write("'; \r\n    \tvar browserId = '");
      out.print(browserId);
      out.write("'; \r\n    \tvar independence = '");
      out.print(independence);
      out.write("';\r\n    \tvar nmUser = '");
      out.print(nmUser);
      out.write("'; \r\n    \tvar nmUserName = '");
      out.print(nmUserName);
      out.write("';\r\n    \tvar resID = '");
      // resID is always '0', set just after the session and parameter reads.
      out.print(resID);
      out.write("'; \r\n    \tvar deviceIp_URLParam = '");
      out.print(deviceIp);
      out.write("'; \r\n    \tvar deviceType = '");
      out.print(devType);
      out.write("';\r\n    \tvar deviceVersion = '");
      out.print(devVersion);
      out.write("';\r\n    \tvar prochandle = '");
      out.print(prochandle);
      out.write("';\r\n    \tvar language = '");
      out.print(lang);
      out.write("';\r\n    \tvar devName = '");
      out.print(devName);
      out.write("';\r\n    \tvar g_lrRole = '");
      out.print(lrRole);
      out.write("';\r\n    \tvar neid = '");
      out.print(neid);
      out.write("';\r\n    \t\r\n    \tvar devId = '");
      out.print(devId);
      out.write("';\r\n    \tvar g_devId = devId;\r\n    \tvar slotID = '");
      out.print(slotID);
      out.write("';\r\n    \tvar boardCapTypes = '");
      out.print(boardCapTypes);
      out.write("';\r\n    \tvar boardName = '");
      out.print(boardName);
      out.write("';\r\n    \tvar boardType = '");
      out.print(boardType);
      out.write("';\r\n\r\n\t\tvar xpathParentLct = '");
      out.print(xpathParent);
      out.write("';\r\n\t\tvar xpathLct = '';\r\n\t\tvar nodeType = '");
      out.print(nodeType);
      out.write("';\r\n\t\tvar nodeDomain = '");
      out.print(nodeDomain);
      out.write("';\r\n\t\tvar isSupportPartition = '");
      out.print(isSupportPartition);
      // isSupportPartition is passed on as a string such as 'true' or 'null', not as a boolean.
      out.write("';\r\n\t\tpub_setIsSupportPartition(isSupportPartition);\r\n    \r\n    \tvar httpSessionId = '");
      out.print(httpSeesionId);
      // Because independence is always a quoted string, F1 returns early only when it is empty; a
      // missing session attribute prints 'null', which is truthy. lctLang is 'en' only for exactly
      // en_US and 'zh' for anything else.
      out.write("';\r\n    \tfunction getHttpSeesionId()\r\n    \t{\r\n\t\t\treturn httpSessionId;\r\n    \t}\r\n        //颜色值未使用，直接填空\r\n    \tvar indentifier = \"[\" + lang + \";\" + nmUser + \";\" + devId + \";\" + \" ;\" + nmUserName + \"]\";\r\n    \t//时间本地化参数\r\n    \tvar tzOffset;\r\n    \tvar dt;\r\n    \tvar dstOffset;\r\n    \tvar ltzOffset;\r\n    \tvar zonePattern; \r\n    \tvar tzId;\r\n    \t//增加模块名称，标定是v8trans领域\r\n    \tvar moduleName = \"v8trans\";\r\n\t\tvar preLoadFlag = false;\r\n\t\t\r\n    \tvar isWorkspace = false;\r\n    \tvar isModify = \"false\";\r\n    \twindow.onhelp = F1;\r\n    \t\r\n    \tvar lctLang = ( (language == 'en_US') ? 'en' : 'zh');\r\n    \t\r\n    \t//当前默认的l3帮助都在一个页面上\r\n    \tvar defaultL3vpnHelpUrl = 'help/'+ lctLang + '/help/function/configure/rtn/tr_wyglqi_v8.html';\r\n    \t\r\n    \tfunction F1()\r\n    \t{\r\n    \t\tif (!independence)\r\n    \t\t{\r\n    \t\t\treturn;\r\n    \t\t}\r\n    \t\t\r\n    \t\tvar newUrl = CommonUtil.getRootPath() + '/nemgr/device/rtn/';\r\n    \t\r\n    \t\tvar helpurl = defaultL3vpnHelpUrl;\r\n    \t\r\n    \t\thelpurl = newUrl + helpurl;\r\n    \t\r\n    \t\topen_HelpWindow(helpurl, null);\r\n    \t\treturn false;\r\n");
      // The help window is 500 px wide and sits 10 px from the right edge, so an availWidth of
      // 1920 gives left=1410. Opening by the fixed name newSysmgHelpWin reuses the same browser
      // window on later presses of F1.
      out.write("    \t}\r\n    \t\r\n    \t\r\n    \tfunction open_HelpWindow(FileName, WinName)\r\n    \t{\r\n    \t\tvar new_window;\r\n    \t\tvar filename = FileName;\r\n    \t\tvar winname = WinName;\r\n    \t\tvar dwidth = 500;\r\n    \t\tvar temp = screen.availWidth - dwidth - 10;\r\n    \t\tvar style = \"fullscreen=0,menubar=no,toolbar=yes, location=no ,resizable=1,width=\"\r\n    \t\t\t\t+ dwidth + \",height=500 ,left=\" + temp + \",top=15,scrollbars=yes\";\r\n    \t\r\n    \t\tif ((new_window != null) && (!new_window.closed))\r\n    \t\t\tnew_window.close();\r\n    \t\tnew_window = window.open(FileName, \"newSysmgHelpWin\", style);\r\n    \t\tnew_window.focus();\r\n    \t}\r\n    </script>\r\n</head>\r\n<body>\r\n\t<script>\r\n\t    //用于集成缓存第一次弹出JSE错误对话框时的图片，防止设备断开后无法访问后台出现JSE错误对话框图片无法显示的问题\r\n\t\tvar informImg = new Image();\r\n\t\tinformImg.src = \"/uflight/jse/icons/detailmessagedialog/inform.gif\";\r\n\t\r\n\t\tvar closeImg = new Image();\r\n\t\tcloseImg.src = \"/uflight/jse/icons/window/close.gif\";\r\n\t</script>\r\n</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException ends the page without error handling; anything else is handled below.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Output still in the buffer is discarded so the error page does not follow half-written
        // HTML; an unbuffered writer has size 0 and is skipped.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context goes back to the factory on every path, whether the body completed or
      // threw.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
