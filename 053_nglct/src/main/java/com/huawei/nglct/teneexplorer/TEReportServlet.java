/*
 * Builds a downloadable network-element report, as HTML or fixed-width text, from request
 * parameters. doGet decodes and parses the input data and reads the NE id from it. It resolves a
 * SubFunc and gets the report rows either from a business class created by reflection or from a
 * Datainterface cached in the session. Then, inside one static lock, it calls parse (sets fileName
 * and dyntable, returns header config paths) and getSplitPageData (sets totalResultNum) before
 * toHTML or saveTxt read those fields. The result is sent as an attachment, or saved and
 * redirected to. The three instance fields carry state between these calls, so that order must be
 * kept inside the lock.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.report.TEParseTableHeadBean;
import com.huawei.nglct.report.TETableHeadInfoBean;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

/**
 * A servlet container normally serves all requests with one instance, so the mutable fields below
 * are shared between requests and are written and read inside synchronized (lock) blocks.
 */
public class TEReportServlet extends HttpServlet
{
	private static final long serialVersionUID = 132776166793818477L;

	/**
	 * sfid, func, flag, isprint and inputdata are read straight from the request. neid, filepath,
	 * filename, captitle and dyncolumn are matched case-insensitively against the names in the
	 * first row of the parsed input data.
	 */
	private static final String SFID_PARAM = "sfid";
	private static final String FLAG_PARAM = "flag";
	private static final String FUNC_PARAM = "func";
	private static final String PRINT_PARAM = "isprint";
	private static final String INPUTDATA_PARAM = "inputdata";
	private static final String NEID_PARAM = "neid";
	private static final String TBHEAD_PARAM = "filepath";
	private static final String FILENAME_PARAM = "filename";
	private static final String CAPTITLE_PARAM = "captitle";
	private static final String DYNTABLEHEAD = "dyncolumn";

	/**
	 * flag 1 asks a business class for fresh data; flag 0 reads a Datainterface cached in the
	 * session. A missing or non-numeric flag falls back to 1.
	 */
	private static final int GET_DATA_FROM_NE = 1;
	private static final int GET_DATA_FROM_MEMORY = 0;
	/**
	 * Any isprint value other than 1 produces the text report; a missing or non-numeric isprint
	 * falls back to 1.
	 */
	private static final int PRINT_HTML = 1;

	/**
	 * Row count to render, set by getSplitPageData and capped at LOG_MAX_SIZE by toHTML and
	 * saveTxt before they loop over the rows.
	 */
	private int totalResultNum = 0;
	/**
	 * Set by parse when dyncolumn decodes to "yes" (any case); it makes the column headers come
	 * from the input data instead of a filepath entry.
	 */
	private boolean dyntable = false;

	/**
	 * Base name of the output file, set only when the input carries a filename parameter, so
	 * without one it keeps the value left by an earlier request.
	 */
	private String fileName = "";

	private static Logger log = TELogFactory.getNormalLogger();

	/**
	 * HTML_MAX_SIZE is only an initial buffer capacity (102400 bytes); the buffers grow past it.
	 * LOG_MAX_SIZE caps the rows written at 100000.
	 */
	private static final int HTML_MAX_SIZE = 100 * 1024;
	private static final int LOG_MAX_SIZE = 100 * 1000;

	/**
	 * One static monitor serializes report building across all requests. Nested synchronized
	 * blocks on it in the same thread do not block, because Java monitors are reentrant.
	 */
	private static final Object lock = new Object();

	public void doGet(HttpServletRequest request, HttpServletResponse response)
	        throws ServletException, IOException
	{
		// The encoding chosen here only reaches the text report, because the HTML branch later
		// overrides it with UTF-8.
		String encode = System.getProperty("file.encoding");
		String browse = request.getHeader("User-Agent");
		try
		{
			// Keeps the User-Agent from its first '(' on. A missing header or one without '('
			// throws here, and the empty string then sends the code to the system-encoding branch.
			browse = browse.substring(browse.indexOf('('), browse.length());
		}
		catch (Exception e)
		{
			log.info("User-Agent substring fail:", e);
			browse = "";
		}
		// Example: an agent containing "Gecko" (and not "IE") gets "unicode". IE with an
		// Accept-Language containing "zh" gets GBK, one containing "en" gets ISO-8859-1, and other
		// languages keep file.encoding.
		if (0 <= browse.indexOf("IE"))
		{
			String Language = request.getHeader("Accept-Language");
			if (0 <= Language.indexOf("zh"))
			{
				encode = "GBK";
			}
			else if (0 <= Language.indexOf("en"))
			{
				encode = "ISO-8859-1";
			}
		}
		else if (0 <= browse.indexOf("Gecko"))
		{
			encode = "unicode";
		}
		else
		{
			String sysEncode = System.getProperty("file.encoding");
			encode = sysEncode == null ? "unicode" : sysEncode;
		}
		int neid = -1;
		int sfid = -1;
		int flag = -1;
		int isPrint = -1;
		boolean func = false;
		// The session id becomes a directory component of every saved report path.
		String sessionId = request.getSession().getId();

		String dateFormat = TimeZoneDateBean.getTimeConvertFormat();
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);

		response.setHeader("Cache-Control", "no-cache");
		response.setHeader("Pragma", "no-cache");

		// Parsed outside the try block, so a missing or non-numeric sfid throws
		// NumberFormatException out of doGet instead of redirecting to the error page.
		sfid = Integer.parseInt(request.getParameter(SFID_PARAM));
		String funcparam = request.getParameter(FUNC_PARAM);
		if (funcparam != null && "true".equals(funcparam))
		{
			func = true;
		}

		TELogFactory.getNormalLogger().info(
		        "The function(reportServlet- sfid: " + sfid + ") start time is "
		                + format.format(new Date()));
		try
		{
			flag = Integer.parseInt(request.getParameter(FLAG_PARAM));
		}
		catch (Exception e)
		{
			flag = GET_DATA_FROM_NE;
		}
		try
		{
			isPrint = Integer.parseInt(request.getParameter(PRINT_PARAM));
		}
		catch (Exception e)
		{
			isPrint = PRINT_HTML;
		}

		// Also decoded outside the try block; the decoded string is parsed into a Datainterface
		// further down.
		String inputDataStr = URLDecoder.decode(request.getParameter(INPUTDATA_PARAM), "UTF-8");
		String ipAddress = TESystemUtil.getClientIPAddress(request);
		String nmUser = null;

		// A token id of -1 means no user, in which case nmUser stays null and is passed as null to
		// the business class.
		if (-1 != TERightCheckMgr.getUserIDbyToken(request))
			nmUser = String.valueOf(TERightCheckMgr.getUserIDbyToken(request));
		// The display name is taken from the nmUserName parameter, then from a non-empty nmUser
		// parameter, then from the token id. If it is still null or empty, the system user is
		// used; it is only shown in the HTML header.
		String nmUserName = request.getParameter("nmUserName");
		if (null == nmUserName)
		{
			String nmUserAttribute = (String) request.getParameter("nmUser");
			if (nmUserAttribute != null && !nmUserAttribute.isEmpty())
			{
				nmUserName = nmUserAttribute;
			}
			else
			{
				nmUserName = nmUser;
			}
		}

		if (null == nmUserName || "".equals(nmUserName))
		{
			nmUserName = TESysManagerBean.getInstance().getSysUser();
		}

		Datainterface allData_report = new Datainterface();
		try
		{
			// When this returns true, the sfid is not written to the interface log.
			boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);

			if (!isDebugNeeded)
			{
				TELogFactory.getInterfaceLogger().info("The sfid is ："
				        + Integer.toString(sfid));
			}
			// parse input data
			Datainterface inputData_report = TECreateObjectFactory
			        .parseInputData(inputDataStr);
			// -1 when the input has no neid parameter or its value is not numeric.
			neid = getNEID(inputData_report);
			SubFunc subFunc__report = null;

			// The lookup prefers an NE-specific SubFunc and falls back to the sfid-only lookup
			// when there is no NE id or the NE-specific lookup returns null.
			if (-1 == neid)
			{
				subFunc__report = TECreateObjectFactory.getSubFunc(sfid);
			}
			else
			{
				subFunc__report = TECreateObjectFactory.getSubFunc(neid, sfid);
			}

			if (null == subFunc__report)
			{
				subFunc__report = TECreateObjectFactory.getSubFunc(sfid);
			}
			String classMapping = subFunc__report.getClassMapping();
			String interClassMapping = subFunc__report.getInterClassMapping();
			// In integrated mode a non-empty inter class mapping replaces the normal one.
			if (TESysManagerBean.getInstance().isIntegratedStatus()
			        && (null != interClassMapping && !"".equals(interClassMapping)))
			{
				classMapping = interClassMapping;
			}
			// recall data from memory or ne

			TENEMgrInterface neMgrBean = null;
			// A new business object is created by reflection for each request through its
			// no-argument constructor, and it receives the still-empty Datainterface to fill. A
			// null mapping selects the default explorer class.
			if (flag == GET_DATA_FROM_NE)
			{
				// get data from ne
				if (classMapping == null)
				{
					log.debug("The Bussiness Process program is com.huawei.nglct.explorer.TENEExplorerBean");
					neMgrBean = (TENEMgrInterface) Class
					        .forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();// CHECK:NOSONAR
					allData_report = neMgrBean.performBussinessProcess(neid,
					        subFunc__report, inputData_report, allData_report, nmUser,
					        ipAddress);
				}
				else
				{
					log.debug("The BussinessProcess program is " + classMapping);
					neMgrBean = (TENEMgrInterface) Class.forName(classMapping)
					        .newInstance();
					allData_report = neMgrBean.performBussinessProcess(neid,
					        subFunc__report, inputData_report, allData_report, nmUser,
					        ipAddress);
				}
			}
			else if (flag == GET_DATA_FROM_MEMORY)
			{
				// get data from session
				allData_report = (Datainterface) (request.getSession()
				        .getAttribute(neid + "_" + sfid));
				if (null != classMapping)
				{
					neMgrBean = (TENEMgrInterface) Class.forName(classMapping)
					        .newInstance();
					allData_report = neMgrBean.performBussinessProcess(neid,
					        subFunc__report, inputData_report, allData_report, nmUser,
					        ipAddress);
				}
			}
			// save to disk (txt,html)
			if (-1 == neid)
			{
				// Replaced only after data retrieval, so the business class still sees -1. The
				// value 99999 is then used for file paths and header lookup.
				neid = 99999;
			}
			String capTitle = "";
			String cfgFileRootPath = null;
			int index;
			// All rendering runs under the lock, so the fileName, dyntable and totalResultNum set
			// by parse and getSplitPageData are the ones toHTML and saveTxt read for this request.
			synchronized (lock)
			{
			if (null != allData_report)
			{
				// parse must run first: it sets fileName and dyntable and returns the filepath
				// list that selects the table headers.
				List<String> tableConf = this.parse(inputData_report, capTitle);

				// Removes the leading total-count row, if present, and sets totalResultNum to the
				// rows that remain.
				getSplitPageData(allData_report, inputData_report);
				if (isPrint == PRINT_HTML)
				{
					// UTF-8 matches the charset meta tag that toHTML writes.
					encode = "UTF-8";
					Calendar neTimeCalendar = new GregorianCalendar();

					// toHTML splits this string, treating its last 8 characters as the time part,
					// so the configured format must be at least 8 characters long.
					String print_date = format.format(neTimeCalendar.getTime());
					synchronized (lock)
					{
						this.toHTML(neid, allData_report, capTitle, fileName, tableConf,
						        sessionId, nmUserName, print_date, dyntable, inputData_report,
						        encode);
					}
					// ---to save html start-----
					cfgFileRootPath = TEPathManager.getAppShareDirRootPath();
					// The directory is <share root>report/<session>/<neid>, or <common
					// dir>/report/<session>/<neid> when a user-specified writable directory is
					// configured. mkdirs creates any missing levels, and its result is not
					// checked.
					StringBuffer currentDirectionry = new StringBuffer(cfgFileRootPath)
					        .append("report").append(File.separator).append(sessionId)
					        .append(File.separator).append(neid);
					if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty())
					{
						cfgFileRootPath = TESystemUtil.getUserSpecifedCommonFileDir();
						currentDirectionry = new StringBuffer(cfgFileRootPath)
						        .append(File.separator).append("report")
						        .append(File.separator).append(sessionId)
						        .append(File.separator).append(neid);
					}

					File fileDirirectory = new File(currentDirectionry.toString());
					fileDirirectory.mkdirs();

					synchronized (lock)
					{
						StringBuffer pathBuffer = new StringBuffer(
						        currentDirectionry.toString()).append(File.separator)
						        .append(fileName).append(".html");
						String path = pathBuffer.toString();
						File file = new File(path);
						// Creates an empty file only if none exists yet, then waits up to 10 × 400
						// ms for it to appear.
						file.createNewFile();
						index = 0;
						while (!file.exists() && index < 10)
						{
							Thread.sleep(400);
							index++;
						}
						if (TESystemUtil.getUserSpecifedWritableDir().isEmpty()
						        && sfid != 2556057)
						{
							// Reads the file at this path back into memory and streams it as a
							// .html attachment.
							ByteArrayOutputStream byteArray = saveHtml(path);
							saveReportAsResponse(fileName + ".html", byteArray, response);
						}
						else
						{

							ByteArrayOutputStream byteArray = saveHtml(path);
							saveReportAsResponse(fileName + ".html", byteArray, response);
						}
					}
				}
				else
				{
					synchronized (lock)
					{
						// The text is built fully in memory. With func=true, or with a
						// user-specified writable directory, it is sent as a .txt attachment;
						// otherwise it is saved under the session directory and the browser is
						// redirected to it.
						ByteArrayOutputStream byteArray = this.saveTxt(neid,
						        allData_report, capTitle, tableConf, dyntable,
						        inputData_report, encode);
						if (func)
						{
							saveReportAsResponse(fileName + ".txt", byteArray, response);
						}
						else
						{
							if (TESystemUtil.getUserSpecifedWritableDir().isEmpty())
							{
								saveReportAsFile(neid, fileName, sessionId, byteArray,
								        request, response);
							}
							else
							{
								saveReportAsResponse(fileName + ".txt", byteArray,
								        response);
							}
						}
					}
				}
			}
			}
		}
		catch (Exception e)
		{
			// Any failure is logged and the browser is sent to the error page, with the isprint
			// value passed as the message.
			log.info("print or save fail:", e);

			// 跳转至打印出错页面
			TESystemUtil.sendRedirect("page/printerror.html?message=" + isPrint, request,
			        response);

		}
	}

	/**
	 * Builds the HTML report in a StringBuffer and moves it into a byte buffer in the given
	 * encoding every 100 rows, then saves it through TEFileUtil.SaveFile as <filename>.html under
	 * the session and NE id. The ../../../ links climb three levels, matching the
	 * report/<session>/<neid> directory the file lives in.
	 */
	private void toHTML(int neid, Datainterface outputData, String capTitle,
	        String filename, List<String> tableConf, String sessionId, String user,
	        String date, boolean isdyntable, Datainterface inputData, String encode)
	{
		synchronized (lock)
		{
			TEResourceUtil resUtil = TEResourceUtil.getInstance("res"
			        + File.separator + "stringresource_"
			        + TESysManagerBean.getInstance().getlanguage() + ".ini");

			StringBuffer sb = new StringBuffer(HTML_MAX_SIZE);

			if (totalResultNum > LOG_MAX_SIZE)
			{
				totalResultNum = LOG_MAX_SIZE;
			}
			RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
			sb.append("<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'>");
			sb.append("<meta http-equiv='Expires' content='0'>");
			sb.append("<meta http-equiv='Cache-Control' content='no-cache'>");
			sb.append("<meta http-equiv='Pragma' content='no-cache'>");
			sb.append("<link href='../../../css/common.css' rel=stylesheet><link rel='stylesheet' href='../../../script/jsdomenu1.3/themes/office_xp/office_xp.css'></link>");
			sb.append("<STYLE type=text/css>");
			sb.append(".NotVisibleFrame ");
			sb.append("{word-wrap:break-word; BORDER-RIGHT: 1px solid; BORDER-TOP: 1px solid; BORDER-LEFT: 0px solid; LINE-HEIGHT: 16pt; BORDER-BOTTOM: black 0px solid}");
			sb.append(".VisibleFrame {table-layout:fixed; margin-left:5px; margin-right:5px; BORDER-RIGHT: black 0px solid; BORDER-TOP: black 0px solid; BORDER-LEFT: black 1px solid; LINE-HEIGHT: 16pt; BORDER-BOTTOM: black 1px solid}");
			sb.append("</STYLE><title>").append(capTitle).append("</title>");
			sb.append("<script type='text/javascript' src='../../../script/common.js'></script>");
			sb.append("<script type='text/javascript' src='../../../script/jsdomenu1.3/jsdomenu.js'></script>");
			sb.append("<script language='javascript'>loadXMLdoc('../../../conf/system.xml', 'GET', false, EncapsulateSConf);getResourse('../../../res/commonres_' + SYSTEMCONF.getLanguage() + '.xml');");
			sb.append("window.onload=function(){document.oncontextmenu=setContextmenu;}");
			sb.append(System.getProperty("line.separator"));
			sb.append("window.onhelp=function(){return true;};");
			sb.append("function setContextmenu(){removejsDOMmenu();var cursorMenu1 = new jsDOMenu(125); cursorMenu1.addMenuItem(new menuItem(RESOURCE['printbutton'],'',printPage,'')); setPopUpMenu(cursorMenu1); rightClickHandler();}");
			sb.append(System.getProperty("line.separator"));
			sb.append("function printPage(){hideMenu();window.print();}</script>");
			sb.append("</head><body oncontextmenu='return false;'><TABLE width='100%' border=0><TBODY><TR><TH width='25%'>");

			// Only the user name is escaped before it is inserted into the markup.
			sb.append(resUtil.getString("curUser")).append("<BR>").append(escapeHtml(user));
			sb.append("</TH><TH vAlign=center align=middle width='50%' nowarp></TH>");
			sb.append("<TH vAlign=center align=right width='25%' nowarp>");
			// With a format ending in HH:mm:ss, the date part goes on the first line and the
			// 8-character time on the second.
			sb.append(date.substring(0, date.length() - 8));
			sb.append("<BR>").append(date.substring(date.length() - 8));

			sb.append("</TH></TR></TBODY></TABLE>");
			sb.append("<HR width='100%' color=black SIZE=1><P>&nbsp;</P><div align='center'><h2>");
			sb.append(capTitle).append("</h2></div>");
			sb.append("<div>").append(resUtil.getString("total")).append(totalResultNum);

			sb.append(resUtil.getString("item")).append(resUtil.getString("note"));
			sb.append("</div><table align='center' class=VisibleFrame cellspacing=0 border='1' style='width:99%;'><tr>");

			List<TETableHeadInfoBean> headList;
			// The header comes from the input data for dynamic tables, otherwise from the first
			// filepath entry. An empty filepath list throws here, outside the inner try, so doGet
			// redirects to the error page.
			if (isdyntable)
			{
				headList = TEParseTableHeadBean.getTableHead(neid, inputData);
			}
			else
			{
				headList = TEParseTableHeadBean.getTableHead(neid, tableConf.get(0));
			}

			int size = headList.size();
			for (int j = 0; j < size; j++)
			{
				TETableHeadInfoBean headInfo = headList.get(j);
				sb.append("<th class=NotVisibleFrame id='").append(headInfo.id);
				sb.append("' width='").append(headInfo.width).append("'>");
				sb.append(headInfo.name).append("</th>");
			}
			sb.append("</tr>");
			int errIndex = -1;
			ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream(HTML_MAX_SIZE);
			try
			{
				// Reads rowParams[k] for k below totalResultNum, which getSplitPageData set to the
				// row count after removing the count row.
				for (int k = 0; k < totalResultNum; k++)
				{
					RowParams row = rowParams[k];
					sb.append("<tr>");

					int n = headList.size();
					for (int m = 0; m < n; m++)
					{
						TETableHeadInfoBean headInfo = headList.get(m);

						String value = "";
						if (row.getParam(headInfo.id) != null)
							value = row.getParam(headInfo.id).getValue();
						// Time columns hold epoch milliseconds that are formatted as dates. A
						// non-numeric value throws, and the catch below logs the index of the last
						// completed row.
						if (headInfo.isTimeColumn)
						{
							Calendar cal = Calendar.getInstance();
							if (!"".equals(value))
							{
								cal.setTimeInMillis(Long.parseLong(value));
								value = TEDateUtils.calendarToStr(cal);
							}
						}
						// Missing or empty cells are shown as "-".
						if (null == value || "".equals(value))
						{
							value = "-";
						}
						sb.append("<td class=NotVisibleFrame width='").append(
						        headInfo.width);
						sb.append("'>").append(value).append("</td>");
					}
					sb.append("</tr>");
					// Flushes after rows 0, 100, 200 and so on, so the first flush holds the page
					// head plus row 0 and the StringBuffer never holds more than about 100 rows.
					if (0 == (k % 100))
					{
						outputBuffer.write(sb.toString().getBytes(encode));
						sb.delete(0, sb.length());// CHECK:NOSONAR 只是拼接下字符串
					}
					errIndex = k;
				}
				sb.append("</table></body></html>");
				outputBuffer.write(sb.toString().getBytes(encode));

				String saveFileName = filename + ".html";

				TEFileUtil.SaveFile(sessionId, String.valueOf(neid), saveFileName,
				        outputBuffer.toByteArray());
				outputBuffer.close();
			}
			catch (Exception e)
			{
				TELogFactory.getNormalLogger().error(
				        "print all / save txt Record Index: " + errIndex, e);
			}
		}
	}

	/**
	 * Copies the whole file, found through TEFileUtil.getPath, into memory in 1024-byte chunks. On
	 * an IOException the bytes read so far are returned, which may be none, so an empty attachment
	 * can be sent.
	 */
	private ByteArrayOutputStream saveHtml(String url)
	{
		ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream(HTML_MAX_SIZE);
		try
		{
			// 读取已保存的文件内容
			try (FileInputStream input = FileUtils
			        .openInputStream(new File(TEFileUtil.getPath(url))))
			{
				byte[] bbuf = new byte[1024];
				int hasread = 0;

				while ((hasread = input.read(bbuf)) != -1)
				{
					byte[] tmp = new byte[hasread];
					System.arraycopy(bbuf, 0, tmp, 0, hasread);
					outputBuffer.write(tmp);
				}
			}

		}
		catch (IOException e)
		{
			TELogFactory.getNormalLogger().info(
			        "saveHtml fail,there is an Exception in saveHtml!");
		}

		return outputBuffer;
	}

	/**
	 * Builds a fixed-width text table once for each filepath entry; with an empty list nothing is
	 * written. Each table starts with a count line. A first pass sizes every column to the widest
	 * of its header and cells by display width, and a second pass pads each header and cell to
	 * that width plus 4 spaces. Errors are logged and the partial buffer is returned.
	 */
	private ByteArrayOutputStream saveTxt(int neid, Datainterface outputData,
	        String capTitle, List<String> tableConf, boolean isdyntable,
	        Datainterface inputData, String encode)
	{
		TEResourceUtil resUtil = TEResourceUtil.getInstance("res"
		        + File.separator + "stringresource_"
		        + TESysManagerBean.getInstance().getlanguage() + ".ini");

		String lineSep = System.getProperty("line.separator");

		RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
		ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream(HTML_MAX_SIZE);
		try
		{
			// 保存前加锁
			synchronized (lock)
			{
				int mm = tableConf.size();
				for (int i = 0; i < mm; i++)
				{
					if (totalResultNum > LOG_MAX_SIZE)
					{
						totalResultNum = LOG_MAX_SIZE;
					}
					String pageNum = resUtil.getString("total") + totalResultNum
					        + resUtil.getString("item") + resUtil.getString("note") + "\t";
					outputBuffer.write(pageNum.getBytes(encode));
					outputBuffer.write(lineSep.getBytes(encode));

					List<TETableHeadInfoBean> headList;
					if (isdyntable)
					{
						headList = TEParseTableHeadBean.getTableHead(neid, inputData);
					}
					else
					{
						headList = TEParseTableHeadBean.getTableHead(neid,
						        tableConf.get(i));
					}
					int[] widthList = new int[headList.size()];

					int size = headList.size();
					for (int j = 0; j < size; j++)
					{
						TETableHeadInfoBean headInfo = headList.get(j);
						// Column width starts at the header's display width and is widened by any
						// longer cell in the loop below.
						widthList[j] = getChineseLength(headInfo.name);
					}

					for (int k = 0; k < totalResultNum; k++)
					{
						RowParams row = rowParams[k];
						int n = headList.size();
						for (int m = 0; m < n; m++)
						{
							TETableHeadInfoBean headInfo = headList.get(m);
							int length = 0;
							if (headInfo.isTimeColumn)
							{
								long offset = 0;
								Param offsetParam = row.getParam("offset");
								if (offsetParam != null
								        && offsetParam.getValue() != null)
								{
									offset = Long.parseLong(offsetParam.getValue());
								}

								Calendar cal = Calendar.getInstance();
								cal.setTimeInMillis(Long.parseLong(row.getParam(
								        headInfo.id).getValue())
								        - cal.getTimeZone().getRawOffset() - offset);
								String calStr = TEDateUtils.calendarToStr(cal);
								length = getChineseLength(calStr);
							}
							else
							{
								if (row.getParam(headInfo.id) == null)
								{
									length = 0;
								}
								else
								{
									length = getChineseLength(row
									        .getParam(headInfo.id).getValue());
								}
							}
							if (widthList[m] < length)
								widthList[m] = length;
						}
					}

					// Example: header "Name" (width 4) with a longest cell of 7 characters is
					// written as "Name" plus 3 padding spaces plus 4 separator spaces.
					int size1 = headList.size();
					for (int j = 0; j < size1; j++)
					{
						TETableHeadInfoBean headInfo = headList.get(j);
						String str = headInfo.name;
						str += getSpace(widthList[j] - getChineseLength(str))
						        + getSpace(4);
						outputBuffer.write(str.getBytes(encode));
					}
					outputBuffer.write(lineSep.getBytes(encode));
					String str;
					for (int k = 0; k < totalResultNum; k++)
					{
						RowParams row = rowParams[k];
						int n = headList.size();
						for (int m = 0; m < n; m++)
						{
							TETableHeadInfoBean headInfo = headList.get(m);
							str = "";
							if (row.getParam(headInfo.id) != null)
								str = row.getParam(headInfo.id).getValue();
							// A trailing carriage return is dropped so it does not break the line
							// layout.
							if (str.length() >= 1
							        && str.substring(str.length() - 1, str.length())
							                .equals("\r"))
								str = str.substring(0, str.length() - 1);

							if (headInfo.isTimeColumn)
							{
								Calendar cal = Calendar.getInstance();
								// When the param or its value is missing, the calendar keeps the
								// current time it got from Calendar.getInstance.
								if ((row.getParam(headInfo.id) != null)
								        && (row.getParam(headInfo.id).getValue() != null))
								{
									cal.setTimeInMillis(
									        Long.parseLong(row.getParam(headInfo.id)
									                .getValue()));
								}
								String calStr = TEDateUtils.calendarToStr(cal);

								calStr += getSpace(widthList[m]
								        - getChineseLength(calStr)) + getSpace(4);
								outputBuffer.write(calStr.getBytes(encode));

							}
							else
							{
								str += getSpace(widthList[m] - getChineseLength(str))
								        + getSpace(4);
								outputBuffer.write(str.getBytes(encode));
							}
						}
						outputBuffer.write(lineSep.getBytes(encode));
					}
					// Two blank lines separate one table from the next.
					outputBuffer.write(lineSep.getBytes(encode));
					outputBuffer.write(lineSep.getBytes(encode));
				}

			}

		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("Save all txt Record", e);
		}

		return outputBuffer;
	}

	/**
	 * Sends the bytes as a forced-download attachment and closes the servlet stream when done.
	 */
	private void saveReportAsResponse(String filename, ByteArrayOutputStream outputBuffer,
	        HttpServletResponse response)
	{
		try
		{
			String saveFileName = filename;
			ServletOutputStream out = response.getOutputStream();

			// reset clears the buffer and all headers set earlier, including the no-cache headers
			// from doGet. It throws IllegalStateException if the response is already committed,
			// which the outer catch logs.
			response.reset();
			response.setHeader("Content-Type", "application/force-download");
			response.setHeader("Content-disposition", "attachment;filename="
			        + response.encodeURL(saveFileName));

			response.setHeader("Expires", "0");
			response.setHeader("Pragma", "public");
			response.setHeader("Cache-Control",
			        "must-revalidate, post-check=0, pre-check=0");
			// setHeader replaces the value, so the must-revalidate Cache-Control above does not
			// reach the client; only "public" does.
			response.setHeader("Cache-Control", "public");
			BufferedOutputStream bos = null;

			try
			{
				bos = new BufferedOutputStream(out);
				byte[] buff = outputBuffer.toByteArray();

				bos.write(buff, 0, buff.length);
			}
			catch (IOException e)
			{
				TELogFactory.getNormalLogger().error("saveReportAsResponse fail!",e);
			}
			finally
			{
				if (null != bos)
					bos.close();

				outputBuffer.close();
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("saveReportAsResponse",e);
		}

	}

	/**
	 * Saves the text through TEFileUtil.SaveFile, then waits up to 10 × 200 ms for it under <share
	 * root>/report/<session>/<neid>/<fileName>.txt. It redirects to the matching relative URL
	 * whether or not the file appeared. The path is built from the fileName field, which doGet
	 * also passes in as filename.
	 */
	private void saveReportAsFile(int neid, String filename, String sessionId,
	        ByteArrayOutputStream outputBuffer, HttpServletRequest request,
	        HttpServletResponse response)
	{
		try
		{
			String saveFileName = filename + ".txt";

			TEFileUtil.SaveFile(sessionId, String.valueOf(neid), saveFileName,
			        outputBuffer.toByteArray());
			outputBuffer.close();

			String cfgFileRootPath = TEPathManager.getAppShareDirRootPath();
			synchronized (lock)
			{
				StringBuffer path = new StringBuffer(cfgFileRootPath)
				        .append(File.separator).append("report").append(File.separator)
				        .append(sessionId).append(File.separator).append(neid)
				        .append(File.separator).append(fileName).append(".txt");
				File file = new File(path.toString());
				int index = 0;
				while (!file.exists() && index < 10)
				{
					Thread.sleep(200);
					index++;
				}

				String url = "report/" + sessionId + "/" + neid + "/" + fileName
				        + ".txt";// CHECK:NOSONAR

				TESystemUtil.sendRedirect(url, request, response);
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("saveReportAsFile",e);
		}
	}

	/**
	 * When the first row holds a totalResultNum param, it is a count row and is removed; the
	 * remaining row count becomes totalResultNum. Example: 51 rows with a leading count row give
	 * 50. Without business params the count is 0.
	 */
	private void getSplitPageData(Datainterface allData, Datainterface inputData)
	{
		synchronized (lock)
		{
			if (allData.getBussinessParams() != null)
			{
				Param param = allData.getBussinessParams()
				        .getRowParams(0)
				        .getParam("totalResultNum");
			if (null != param)
			{
				// 删除第一行的总数
				allData.getBussinessParams().removeRowParams(0);
			}
			totalResultNum = allData.getBussinessParams().getRowParamsCount();

		}
		else
		{
				totalResultNum = 0;
		}
		
		}

	}

	/**
	 * Display width of a string: each code point from 0 to 255 counts 1 and any other counts 2.
	 * Example: "ab" followed by one CJK character gives 1 + 1 + 2 = 4. A null value throws.
	 */
	public static int getChineseLength(String value)
	{
		int valueLength = 0;
		String chinese = "[\u0391-\uFFE5]";
		for (int i = 0; i < value.length(); i++)
		{
			int ascii = (int) Character.codePointAt(value, i);
			if (ascii >= 0 && ascii <= 255)
				valueLength++;
			else
				valueLength += 2;
		}
		return valueLength;
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
	        throws ServletException, IOException
	{
		doGet(request, response);
	}

	/**
	 * Returns length spaces, or an empty string when length is zero or negative.
	 */
	private String getSpace(int length)
	{
		StringBuffer spaceSb = new StringBuffer();
		for (int i = 0; i < length; ++i)
		{
			spaceSb.append(' ');
		}
		return spaceSb.toString();
	}

	/**
	 * Scans the first input row. Each filepath value is URL-decoded and appended in order.
	 * filename sets the fileName field, dyncolumn sets dyntable, and captitle is decoded into the
	 * local parameter only. An unsupported encoding is logged and the list collected so far is
	 * returned. A malformed %-escape throws IllegalArgumentException, which is not caught here.
	 */
	private List<String> parse(Datainterface inputData, String capTitle)
	{
		List<String> tableConf = new ArrayList<>();
		Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();

		try
		{
			int size = paramArr.length;
			for (int i = 0; i < size; i++)
			{
				String pName = paramArr[i].getName();
				String pvalue = paramArr[i].getValue();

				if (pName.equalsIgnoreCase(TBHEAD_PARAM))
				{
					tableConf.add(URLDecoder.decode(pvalue, "UTF-8"));
				}
				else if (pName.equalsIgnoreCase(FILENAME_PARAM))
				{
					synchronized (lock)
					{
						// Spaces are removed before the last path segment is taken. Example:
						// "dir/my report" becomes "dir/myreport" and then "myreport".
						fileName = lastPathSegment(URLDecoder.decode(pvalue, "UTF-8")
						        .replaceAll(" ", ""));
						if (TESysManagerBean.getInstance().getlanguage().equals("zh"))
						{
							// For Chinese, the name's GBK bytes are rewrapped one byte per char as
							// ISO-8859-1.
							fileName = new String(fileName.getBytes("GBK"),
							        "ISO-8859-1");
						}
					}

				}
				else if (pName.equalsIgnoreCase(CAPTITLE_PARAM))
				{
					capTitle = URLDecoder.decode(pvalue, "UTF-8");
				}
				else if (pName.equalsIgnoreCase(DYNTABLEHEAD))
				{
					synchronized (lock)
					{
						dyntable = URLDecoder.decode(pvalue, "UTF-8").equalsIgnoreCase(
						        "yes");
					}
				}
			}
		}
		catch (UnsupportedEncodingException e)
		{
			log.error("convert code err!");
		}

		return tableConf;
	}

	/**
	 * Keeps the text after the last '/' or '\'. Example: "a\b/c.txt" gives "c.txt". With neither
	 * separator, pos is -1 and the whole name is returned.
	 */
	private static String lastPathSegment(String name)
	{
		int pos = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return name.substring(pos + 1);
	}

	/**
	 * A null value becomes the text "null". '&' is replaced first so the ampersands of the later
	 * entities are not escaped again.
	 */
	private static String escapeHtml(String value)
	{
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
		        .replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	/**
	 * Returns the value of the first parameter named neid (any case) in the first input row. It
	 * returns -1 when there is none, and also logs when that value is not numeric.
	 */
	private int getNEID(Datainterface inputData)
	{
		Param[] paramArr_report = inputData.getBussinessParams().getRowParams(0)
		        .getParam();
		int neid_report = -1;

		int size = paramArr_report.length;
		for (int i = 0; i < size; i++)
		{
			if (paramArr_report[i].getName().equalsIgnoreCase(NEID_PARAM))
			{
				try
				{
					neid_report = Integer.parseInt(paramArr_report[i].getValue());
					return neid_report;
				}
				catch (NumberFormatException e)
				{
					log.error("Get neid fail:\n", e);
					return -1;
				}
			}
		}
		return -1;
	}
}
