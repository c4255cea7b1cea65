package org.apache.jsp.e2e.multifeature;

import com.huawei.vmf.common.util.WebUtil;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

/**
 * Renders the multi-feature page: it reads request parameters and writes them into page-level
 * JavaScript variables, then loads the client scripts.
 */
public final class multifeaturehtml_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static final long serialVersionUID = 6359114365500704692L;

  /**
   * Nothing in this class assigns the map, so getDependants returns null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Every value printed below sits inside a single-quoted JavaScript literal, so each one depends
   * on its encoding not ending the string early.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type is set before the writer is obtained so the UTF-8 charset applies to
      // everything written.
      response.setContentType("text/html; charset=UTF-8");
      // There is no error page URL, a session is joined or created, and output goes through an
      // 8192-character buffer with autoflush. That buffer is what lets the catch block discard
      // partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write(" \r\n \t\r\n");

	String lang = WebUtil.encodeOutput(request.getParameter("language"));
	String independence = WebUtil.encodeOutput(request.getParameter("independence"));
	
	//\u65f6\u95f4\u672c\u5730\u5316\u53c2\u6570
	String tzOffset = WebUtil.encodeOutput(request.getParameter("tzOffset"));
	String zonePattern = WebUtil.encodeOutput(request.getParameter("zonePattern"));
	String tzId = WebUtil.encodeOutput(request.getParameter("tzId"));
		
	
	String deviceIp = WebUtil.encodeOutput(request.getParameter("primaryIP"));
	String featureName = WebUtil.encodeOutput(request.getParameter("featureName"));
	String devName = WebUtil.encodeOutput(request.getParameter("devName"));
	// getParameter returns null when the parameter is absent; the check keeps replaceAll from
	// being called on null.
	if(null != devName)
	{
	    // escape single quotes for the JavaScript string literal
	    devName = devName.replaceAll("'", "\\\\'");
	}
	String deviceType = WebUtil.encodeOutput(request.getParameter("deviceType"));
	if(null != deviceType)
	{
	    // keep only word characters and hyphens
	    deviceType = deviceType.replaceAll("[\\W&&[^-]]+", "");
	}
	String deviceVersion = WebUtil.encodeOutput(request.getParameter("deviceVersion"));
	String vrId = WebUtil.encodeOutput(request.getParameter("vrId"));
	
	String domain = WebUtil.encodeOutput(request.getParameter("domain"));
	String operObjNmsname = WebUtil.encodeOutput(request.getParameter("operObjNmsname"));
	String lrRole = WebUtil.encodeOutput(request.getParameter("lrRole"));
	String filterCondition = WebUtil.encodeOutput(request.getParameter("filterCondition"));
	
	String returnNmsnames = WebUtil.encodeOutput(request.getParameter("returnNmsnames"));
	String devId = WebUtil.encodeOutput(request.getParameter("devId"));
	//feature\u7c7b\u578b
	String type = WebUtil.encodeOutput(request.getParameter("type"));
	String moduleName = WebUtil.encodeOutput(request.getParameter("moduleName"));
    //\u4e1a\u52a1\u9884\u52a0\u8f7d\u6807\u5fd7
    String preLoadFlag = WebUtil.encodeOutput(request.getParameter("preLoadFlag"));
    
    //\u83b7\u53d6\u4e1a\u52a1\u64cd\u4f5c\u540d\u79f0
    String operType = WebUtil.encodeOutput(request.getParameter("operType"));
    
    //\u63a5\u6536\u4f20\u9012\u7684E2E\u754c\u9762\u76ae\u80a4\u53c2\u6570
    String skin  = WebUtil.encodeOutput(request.getParameter("skin"));
	    
      out.write("\r\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\r\n<html oncontextmenu=\"return false\">\r\n<head>\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\"/>\r\n<title>feature</title>\r\n    <link rel=\"stylesheet\" type=\"text/css\" href=\"/uflight/jse/style/widgets.css\" />\r\n    <link rel=\"stylesheet\" type=\"text/css\" href=\"../../../../../vmt/ct/common/global/widgets.css\"/>\r\n     \r\n    <script type=\"text/javascript\" src=\"/uflight/jse/jse.js\"></script>    \r\n    <script type=\"text/javascript\" src=\"/uflight/jsonrpcjs/jsonrpc.js\"></script>    \r\n    \r\n    <!--begin_combine VMF\u6587\u4ef6\u5408\u5e76\u5f00\u59cb\u6807\u5fd7\uff0c\u4ee3\u8868\u6807\u7b7e\u5185\u7684\u6587\u4ef6\u5728\u7248\u672c\u4e2d\u4f1a\u505a\u5408\u5e76-->\r\n    <script type=\"text/javascript\" src=\"../../../../../vmt/ct/configframe/data/common/globaldata.js\"></script>\r\n\t<script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/util/commonutil.js\"></script>\r\n\t<script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/json/vmtjsonrpc.js\"></script>\r\n");
      out.write("\t<script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/processor/logger.js\"></script>\t\r\n    \r\n    <script type=\"text/javascript\" src=\"../../../../../vmt/ct/systemmgr/gcu/gcu_lib.js\"></script>\r\n\t<script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/constants/globalconstants.js\"></script>\t\r\n\t<script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/dialog/commondlgreq.js\"></script>\r\n\t<script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/object/classextend.js\"></script>\r\n\t<script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/processor/preauthority.js\"></script>\t\r\n    <script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/object/collection.js\"></script>  \r\n    <script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/object/string.js\"></script>  \r\n\t<script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/object/timeoperation.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/dialog/dialogmgr.js\"></script>\t\r\n");
      out.write("    <script type=\"text/javascript\" src=\"../../../../../vmt/ct/common/mask/mask.js\"></script>      \r\n    \t    \r\n    <script type=\"text/javascript\" src=\"../../../../../vmt/ct/configframe/util/common/commonutil.js\"></script>\r\n    <script type=\"text/javascript\" src=\"../../../../../vmt/ct/systemmgr/constants/constants.js\"></script>\t\r\n    <script type=\"text/javascript\" src=\"../../../../../vmt/ct/configframe/ctrl/feature/tabviewctrl.js\"></script>   \r\n    <script type=\"text/javascript\" src=\"../../../../../vmt/ct/systemmgr/framecommon/viewsmanager.js\"></script>    \r\n    <script type=\"text/javascript\" src=\"../../../../../vmt/ct/online/externalview/e2e/common/data.js\"></script>\r\n\t<script type=\"text/javascript\" src=\"../../../../../vmt/ct/online/externalview/e2e/multifeature/window.js\"></script>\r\n\t<!--end_combine\u6587\u4ef6\u5408\u5e76\u7ed3\u675f\u6807\u5fd7\uff0c\u4ee3\u8868\u6807\u7b7e\u5185\u7684\u6587\u4ef6\u5728\u7248\u672c\u4e2d\u4f1a\u505a\u5408\u5e76-->\r\n\t\r\n\t<script type=\"text/javascript\">\r\n       logger.log(\"end load multifeaturehtml.jsp\");\r\n\t</script> \r\n\t\r\n    <script type=\"text/javascript\">\r\n    \tjse.conf.STOP_BACK_SPACE = true;\r\n    \tjse.conf.STOP_F5 = true;\r\n");
      out.write("\t</script>\r\n\t\r\n<script type=\"text/javascript\">\r\n<!--\u65f6\u95f4\u672c\u5730\u5316\u53c2\u6570-->\r\nvar tzOffset;\r\nvar dt;\r\nvar dstOffset;\r\nvar ltzOffset;\r\nvar zonePattern; \r\nvar tzId;\r\n   \t\r\n\tvar g_E2E_deviceIp = '");
      out.print(deviceIp);
      out.write("'; \r\n\tvar lang = '");
      out.print(lang);
      out.write("';\r\n\tvar devName = '");
      out.print(devName);
      out.write("';\r\n\tvar moduleName = '");
      out.print(moduleName);
      out.write("';\r\n\tvar g_E2E_deviceType = '");
      out.print(deviceType);
      out.write("';\r\n\tvar g_E2E_deviceVersion = '");
      out.print(deviceVersion);
      out.write("';\r\n\tvar g_E2E_featureName = '");
      out.print(featureName);
      out.write("';\r\n    var g_E2E_operObjNmsname = '");
      out.print(operObjNmsname);
      out.write("';\r\n    var g_E2E_lrRole = '");
      out.print(lrRole);
      out.write("';\r\n    var g_E2E_filterCondition = '");
      out.print(filterCondition);
      out.write("';\r\n    var g_E2E_vrId = '");
      out.print(vrId);
      out.write("';\r\n    var g_E2E_domain = '");
      out.print(domain);
      out.write("';\r\n    var g_E2E_returnNmsnames = '");
      out.print(returnNmsnames);
      out.write("';    \r\n    var g_E2E_devId = '");
      out.print(devId);
      out.write("';\r\n    var independence = '");
      out.print(independence);
      out.write("';\r\n    var g_E2E_type = '");
      out.print(type);
      out.write("';\r\n    var isE2EView = true;\r\n    var isWorkspace = false;\r\n    var g_E2E_operType = '");
      out.print(operType);
      // The parameter is printed inside a JavaScript string and compared with "true", so the page
      // variable becomes true only for that exact text. Any other value leaves it false, including
      // an absent parameter, which JspWriter.print writes as "null".
      out.write("';\r\n\tvar preLoadFlag = false;\r\n\r\n\tif(\"true\" == \"");
      out.print(preLoadFlag);
      out.write("\")\r\n\t{\r\n\t\tpreLoadFlag = true;\r\n\t}\r\n\t\r\n\tvar skin = '");
      out.print(skin);
      // The three time values arrive as quoted text, and a missing parameter arrives as the word
      // 'null'. intiLocalTime checks for that word and then falls back to the browser's own offset
      // and gcu_getTimezoneID(). A given offset is negated, so "480" becomes -480. The call comes
      // before the function body, which works because JavaScript hoists function declarations.
      out.write("';\r\n\t \r\n\tintiLocalTime('");
      out.print(tzOffset);
      out.write("', '");
      out.print(zonePattern);
      out.write("', '");
      out.print(tzId);
      out.write("');\r\n\t\r\n\t /**\r\n     * \u521d\u59cb\u5316\u65f6\u95f4\u672c\u5730\u5316\u53c2\u6570\r\n     */   \r\n    function intiLocalTime(tzOffset, zonePattern, tzId)\r\n    {\r\n        this.tzOffset = tzOffset;\r\n        this.dt = new Date();\r\n        this.dstOffset = getDST(this.dt) ? getDSTOffset(this.dt) : 0;\r\n        this.ltzOffset = this.dt.getTimezoneOffset() + this.dstOffset * 60;\r\n        this.tzOffset = this.tzOffset != 'null'? -(this.tzOffset) : this.ltzOffset;\r\n        this.zonePattern = new Zone(zonePattern); \r\n        this.tzId = tzId;\r\n        this.tzId = 'null' != this.tzId ? this.tzId : gcu_getTimezoneID();\r\n    }\r\n</script>\r\n</head>\r\n<body >\r\n</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException means the page chose to stop, so it is not treated as an error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Unflushed page output is discarded so the error handling does not append to a
        // half-written page. This is skipped when the buffer size is zero.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every path, including after an exception, so the page context is always
      // handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
