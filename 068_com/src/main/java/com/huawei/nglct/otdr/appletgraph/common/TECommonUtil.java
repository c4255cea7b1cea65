/*
 * Holds the applet session's shared state: request parameters parsed from the applet page URL, the
 * server base URL, trace file lists, the contents of opened traces and the colour given to each
 * file. setApplet feeds the page URL into setUrl, which fills params and the static server URL;
 * after that the typed getters read params by key, and the numeric ones parse the value or return
 * -1 when it is absent. getFileColor hands out colours from a fixed palette, skipping those held
 * by files in the opened list. getParamMapFromFileName splits trace file names into their
 * underscore-separated fields, and the showOptionMessage overloads turn a response's row errors
 * into a result dialog.
 */
package com.huawei.nglct.otdr.appletgraph.common;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceInfo;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.ErrorMessage;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Param;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.RowErrors;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.TEOTDRAllError;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.InmOperResultStruct;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.InmOperResultVector;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.TEOperationShowMessage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;

public class TECommonUtil {

	/**
	 * Static, so getServerPath works without an instance; whichever instance last runs setUrl sets
	 * it for all.
	 */
	private static String serverURLStr = null;
	/**
	 * Null until setApplet runs; getTopFrame() dereferences it without a check.
	 */
	private JApplet applet = null;

	//消息参数中的部分重要信息
	private HashMap<String, String> params = new HashMap<String, String>();

	/**
	 * The getters return this live list, so callers add and remove entries directly.
	 */
	private ArrayList<String> fileList = new ArrayList<String>(); // 从数据库中取出的所有曲线的文件
	/**
	 * getFileColor treats colours of files in this list as taken, so a file must be removed from
	 * it for its colour to be handed out again.
	 */
	private ArrayList<String> opendedFileList = new ArrayList<String>(); //已打开文件的列表
	private HashMap<String, TEOTDRGraphTraceInfo> opendedFileContentMap = new HashMap<String, TEOTDRGraphTraceInfo>(); //记录打开文件的内容
	/**
	 * Only destroy removes entries here, so a file that was closed and then reopened gets its
	 * stored colour back from getFileColor.
	 */
	private HashMap<String, Color> fileColorMap = new HashMap<String, Color>();//记录文件和颜色间的对应关系
	public static boolean isDebug = false ;
	/**
	 * A status parameter equal to this value makes setUrl keep two more path segments in the
	 * server URL.
	 */
	private static final int INTEGRATION_STATUS = 1 ;

	/**
	 * 释放资源
	 * @return void
	 */
	public void destroy(){
		// Empties the collections but keeps the same objects, so references already returned by
		// the getters see the cleared contents.
		params.clear() ;
		fileList.clear() ;
		opendedFileList.clear() ;
		opendedFileContentMap.clear() ;
		fileColorMap.clear() ;
	}

	/**
	 * 为了方便其他类的获取applet信息,所以TECommonUtil是个工具类
	 * 只能给TECommonUtil设置applet信息
	 * @param obj
	 * @return void
	 */
	public void setApplet(JApplet obj) {
		applet = obj;
		String urlStr = null ;
		if (null != applet) {
			urlStr = applet.getDocumentBase().toString();
			// Must run before the system properties below, because it is what puts nmUser and
			// language into params.
			setUrl(urlStr) ;
			log("TECommonUtil.setApplet()", "urlStr is: " + urlStr);
			//初始化系统相关信息
			TESystemMgr.getInstance() ;
			// Copies the user and language parameters into TESystemMgr; null is passed when the
			// URL lacks them.
			TESystemMgr.getInstance().setProperty("nmUser", params.get("nmUser")) ;
			TESystemMgr.getInstance().setProperty("language", params.get("language")) ;
		}
	}
	
	/**
	 * 获取Applet 对象
	 * @return JApplet
	 */
	public JApplet getApplet() {
		return applet;
	}

	/**
	 * 设置URL信息
	 * @param urlStr
	 * @return void
	 */
	public void setUrl(String urlStr){
		String[] urlStrSplit = urlStr.split("/") ;
		StringBuffer sb= new StringBuffer() ;
		sb.append(urlStrSplit[0]).append("//") ;
		sb.append(urlStrSplit[2]).append("/") ;
		sb.append(urlStrSplit[3]).append("/") ;
		
		//get the param in the request string
		String paramStr = urlStr.substring(urlStr.indexOf("?")+1) ;
		String[] paramStrSplit = paramStr.split("&") ;
		String[] valueStrSplit = null ;
		for(String paramPair : paramStrSplit){
			valueStrSplit = paramPair.split("=") ;
			// Only pairs with exactly one "=" and a non-empty value are kept: "a=" and "a=b=c" are
			// both dropped. Values are not URL-decoded, a repeated key keeps its last value, and
			// entries from earlier calls stay.
			if(valueStrSplit.length == 2){
				params.put(valueStrSplit[0], valueStrSplit[1]) ;				
			}
		}
		if(null != params.get("status")){
			// A non-numeric status makes parseInt throw NumberFormatException.
			int status = Integer.parseInt(params.get("status")) ;
			if(INTEGRATION_STATUS == status){
				sb.append(urlStrSplit[4]).append("/") ;
				sb.append(urlStrSplit[5]).append("/") ;	
			}
		}
				
		serverURLStr = sb.toString() ;
		TELogFactory.getNormalLogger().info(serverURLStr) ;		
	}
	
	/**
	 * 获取最顶层的Frame对象
	 * 正常是不会出去空指针的
	 * @return Frame
	 */
	public Frame getTopFrame() {
		// Precondition: setApplet ran with a non-null applet whose parent is a Frame; otherwise
		// this throws.
		return (Frame)applet.getParent(); 
	}
	
	/**
	 * 获取最近的顶层容器RootPaneContainer[滞加通用性]
	 * @param c 当前所在的JComponent 
	 * @return
	 * @return RootPaneContainer
	 */
	public RootPaneContainer getRootPaneContainer(Component c) {
		// Checks c itself first, then walks up the parent chain; returns null for a null c or when
		// no ancestor is a RootPaneContainer.
		if (null != c) {
			if (c instanceof RootPaneContainer) {
				return (RootPaneContainer) c;
			} else {
				while (c.getParent() != null) {
					c = c.getParent();
					if (c instanceof RootPaneContainer) {
						return (RootPaneContainer) c;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * 获取最接近顶层的Frame对象[滞加通用性]
	 * @param c
	 * @return Frame
	 */
	public static Frame getTopFrame(Component c) {
		// Same walk as getRootPaneContainer, but stops at the first Frame.
		if (null != c) {
			if (c instanceof Frame) {
				return (Frame) c;
			} else {
				while (c.getParent() != null) {
					c = c.getParent();
					if (c instanceof Frame) {
						return (Frame) c;
					}
				}
			}
		}

		return null;
	}
	
	/**
	 * 获取server url
	 * @return String
	 */
	public static String getServerPath(){
		// Null until some instance has run setUrl.
		return serverURLStr;
	}
	
	/**
	 * 获取applet所在的路径[目录：当前工作目录下的bin]
	 * @return String
	 */
	public static String getAppletPath() {
		// Relative to the JVM's working directory, not to the server URL.
		return System.getProperty("user.dir")+"/bin/";
	}

	/**
	 * 显示操作结果信息(抽取到此类)
	 * @param parentComponent
	 * @param rsp
	 * @param operObjParamList
	 * @return void
	 */
	public void showOptionMessage(Component parentComponent, Datainterface rsp, List<String> operObjParamList) {
		// Assumes rsp and its error container are non-null.
		TEOTDRAllError allError = rsp.getAllError();
		ArrayList<RowErrors> rowErrorsList = allError.getRowErrors();
		RowErrors rowErrors = null;
		Iterator<String> iter = null;
		Param param = null;
		String paramName = null;
		String paramValue = null;
		StringBuffer operObjBuffer = new StringBuffer();
		int len = rowErrorsList.size();
		// The buffer is never reset between rows, so all rows feed one string: for the names
		// [slot, port] and rows with values 3,1 and 3,2 the result is "3-1-3-2", and a missing
		// param contributes "UNKNOWN".
		for (int i = 0; i < len; i++) {
			rowErrors = rowErrorsList.get(i);
			iter = operObjParamList.iterator();
			while (iter.hasNext()) {
				paramName = iter.next();
				param = rowErrors.getParam(paramName);
				if ((null == param) || (null == param.getValue())) {
					paramValue = "UNKNOWN";
				} else {
					paramValue = param.getValue();
				}
				if (0 != operObjBuffer.length()) {
					operObjBuffer.append("-");
				}
				operObjBuffer.append(paramValue);
			}
		}
		// The same combined object string is then shown for every row's result entry.
		showOptionMessage(parentComponent, rsp, operObjBuffer.toString());
	}
	
	/**
	 * 显示操作结果的信息
	 * @param parentComponent
	 * @param rsp
	 * @param operObj
	 * @return void
	 */
	public void showOptionMessage(Component parentComponent, Datainterface rsp, String operObj) {
		TEOTDRAllError allError = rsp.getAllError();
		ErrorMessage errorMessage = allError.getS_error();
		ArrayList<RowErrors> rowErrorsList = allError.getRowErrors();
		RowErrors rowErrors = null;
		int errorCode = -1;
		// The top-level error info becomes the dialog's overall result text.
		String result = errorMessage.getErrorinfo();
		InmOperResultVector resultVector = new InmOperResultVector();
		InmOperResultStruct resultStruct = null;
		// Strings come from a per-language file, e.g. language "en" selects
		// res/stringresource_en.ini joined with the platform separator.
		TEMarineResourceUtil resUtil = TEMarineResourceUtil.getInstance("res" + File.separator 
				+ "stringresource_" + TESystemMgr.getInstance().getLanguage() + ".ini");
		
		int len = rowErrorsList.size();
		for (int i = 0; i < len; i++) {
			rowErrors = rowErrorsList.get(i);
			errorMessage = rowErrors.getErrorMessage();
			resultStruct = new InmOperResultStruct();
			resultStruct.operObj = operObj;
			// Each row's error code must be numeric or parseInt throws; code 5 looks up the key
			// "OPER5", and getString returns the key itself when no entry exists.
			errorCode = Integer.parseInt(errorMessage.getErrorcode());
			resultStruct.operResult = resUtil.getString("OPER" + errorCode);
			resultStruct.operReason = errorMessage.getErrorinfo();
			resultVector.add(resultStruct);
		}
		TEOperationShowMessage.showOperationDlg(parentComponent, result, resultVector, true, 1);

	}
	
	/**
	 * 显示操作结果的信息
	 * @param parentComponent (抽取到此类)
	 * @param result
	 */
	public void showOptionMessage(Component parentComponent, String result) {
		TEOperationShowMessage.showOperationDlg(parentComponent, result, true);
	}
	
	/**
	 * 显示操作结果的信息
	 * @param parentComponent
	 * @param result
	 * @param resultVector(抽取到此类)
	 */
	public void showOptionMessage(Component parentComponent, String result, InmOperResultVector resultVector) {
		TEOperationShowMessage.showOperationDlg(parentComponent, result, resultVector, true, 1);
	}
	
	/**
	 * 不同的窗口间都是全局信息,所以将文件信息存于common类[所有的窗口]
	 * 获取所有的曲线文件列表
	 * @return ArrayList<String>
	 */
	public ArrayList<String> getAllFileList() {
		// Returns the live list, not a copy.
		return fileList;
	}

	/**
	 * 不同的窗口间都是全局信息,所以将文件信息存于common类[所有的窗口]
	 * 获取所有已打开文件的列表
	 * @return ArrayList<String>
	 */
	public ArrayList<String> getOpenedFileList() {
		return opendedFileList;
	}

	/**
	 * 不同的窗口间都是全局信息,所以将文件信息存于common类[所有的窗口]
	 * 获取所有已打开文件的Map(FileName,ContentFile)
	 * @return HashMap<String,TEOTDRGraphTraceInfo> 
	 */
	public HashMap<String, TEOTDRGraphTraceInfo> getOpendedFileContentMap() {
		return opendedFileContentMap;
	}


	/**
	 * 不同的窗口间都是全局信息,所以将文件信息存于common类[所有的窗口]
	 * 设置所有已打开文件的Map(FileName,ContentFile)
	 * @return void
	 */
	public void setOpendedFileContentMap(
			HashMap<String, TEOTDRGraphTraceInfo> opendedFileContentMap) {
		// Replaces the map, so references obtained earlier from getOpendedFileContentMap no longer
		// see updates.
		this.opendedFileContentMap = opendedFileContentMap;
	}

	/**
	 * 获得文件名指定的颜色(颜色分配：关键功能)
	 * 逻辑：1、首先判断文件名是否存在相应的颜色,不存在则看是否有空闲打开的颜色,若无则分配新的颜色
	 *      2、此颜色在该打开文件(文件数量一般不多,所以采取遍历) 
	 * @param fileName 文件名
	 * @return Color
	 */
	public Color getFileColor(String fileName) {
		log("TEcommonUtil.getFileColor", "fileName: "+ fileName);
		// 判断文件名是否为空
		if (null == fileName || "".equals(fileName)) {
			log("TEcommonUtil.getFileColor", "fileName is null!");
			// An empty or null name gets green and nothing is stored, so the next call with that
			// name returns green again.
			return Color.GREEN;
		}

		ArrayList<String> openedFileList = getOpenedFileList();
		ArrayList<Color> usedColorList = new ArrayList<Color>();

		Color tempColor = null;
		//将正在打开的文件已用的颜色归类
		for (String openedFileName : openedFileList) {
			tempColor = fileColorMap.get(openedFileName);
			if (null != tempColor) {
				usedColorList.add(tempColor);
			}
		}

		Color[] defaultColorArray = { new Color(0xFF8040), new Color(0x808040), new Color(0x0080FF), Color.CYAN,
				Color.ORANGE, Color.DARK_GRAY };
		// An existing assignment is returned as is, without checking whether another opened file
		// uses it.
		Color assignedColor = fileColorMap.get(fileName); //已分配颜色

		//若该曲线文件尚未分配过颜色,则简单的循环分配一份
		if (null == assignedColor) {
			// Picks the first palette colour no opened file holds: if the opened files hold
			// 0xFF8040 and 0x0080FF, a new file gets 0x808040 and keeps it.
			for (Color color : defaultColorArray) {
				if (!isColorUsed(color, usedColorList)) {
					assignedColor = color;
					fileColorMap.put(fileName, color);
					break;
				}
			}
		}

		// 分配失败时默认使用绿色
		if (null == assignedColor) {
			// Reached when all six palette colours are in use; green is not stored, so a later
			// call tries the palette again.
			assignedColor = Color.GREEN;
			log("TECommonUtil.getFileColor()", "assign color error!");
			log("TECommonUtil.getFileColor()", "openedFileList " + openedFileList);
			log("TECommonUtil.getFileColor()", "usedColorList " + usedColorList);
		}
		
		log("TECommonUtil.getFileColor()", "fileName: " + fileName + " assignedColor: " + assignedColor);
		return assignedColor;
	}

	/**
	 * 判断颜色是否已使用
	 * @param color 预分配的颜色
	 * @param usedColorList 已用的颜色数组
	 * @return boolean
	 */
	private boolean isColorUsed(Color color, ArrayList<Color> usedColorList) {
		// A null or empty list means no colour is taken.
		if (null == usedColorList || 0 == usedColorList.size()) {
			return false;
		}

		for (Color element : usedColorList) {
			if (null != element) {
				if (element.equals(color)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 设置文件名对应的颜色
	 * @param fileName 文件名
	 * @param color 要设置的颜色
	 * @return void
	 */
	public void setFileColor(String fileName, Color color) {
		//判断文件是否为空
		if (null == fileName) {
			// Only a null name is ignored; storing a null colour makes getFileColor treat the file
			// as unassigned.
			return;
		}
		fileColorMap.put(fileName, color);
	}

	/**
	 * 获取请求相应的参数值
	 * @param key
	 * @return String
	 */
	public String getParam(String key) {
		// Returns the raw string, or null when the URL had no such parameter; the string getters
		// below behave the same way.
		return params.get(key);
	}

    /**
     * 获取当前用户名字
     * @return
     * @return String
     */
    public String getUser() {
        return params.get("nmUser");
    }

    /**
     * 获取NM user对应的用户名
     * @return
     * @return String
     */
    public String getNmUserName() {
    	final String userName = params.get("nmUserName");
        // Falls back to nmUser when nmUserName is absent.
        return (userName == null ? getUser() : userName);
    }
	
	/**
	 * 获取当前语言
	 * @return String
	 */
	public String getLanguage() {
		return params.get("language");
	}

	/**
	 * 获取当前设备的ID
	 * @return String
	 */
	public String getNeIDStr() {
		return params.get("neID");
	}

	/**
	 * 获取当前LINE(线路)的ID
	 * @return String
	 */
	public String getIndexIDStr() {
		return params.get("indexID");
	}

	/**
	 * 获取当前的测试模式
	 * @return String
	 */
	public String getTestModeStr() {
		return params.get("testMode");
	}

	/**
	 * 获取当前的信息ID
	 * @return String
	 */
	public String getLmiNEIDStr() {
		return params.get("lmiNEID");
	}

	/**
	 * 获取当前的槽位号
	 * @return String
	 */
	public String getLmiSlotIDStr() {
		return params.get("lmiSlotID");
	}

	/**
	 * 获取当前的端口号
	 * @return String
	 */
	public String getLmiPortIDStr() {
		return params.get("lmiPortID");
	}
	
	/**
	 * 获取当前设备的ID
	 * @return int
	 */
	public int getNeID() {
		// Absent gives -1, and a non-numeric value makes parseInt throw; the other int getters
		// below follow the same rule.
		String str = params.get("neID"); 
		if (null != str) {
			return Integer.parseInt(str);
		}
		return -1;
	}

	/**
	 * 获取当前设备名
	 * @return String
	 */
	public String getNeName() {
		String str = params.get("nename"); 
		if (null != str) {
			return str;
		}
		// An empty string rather than null when the name is absent.
		return "";
	}

	/**
	 * 获取当前线路（line）号
	 * @return int
	 */
	public int getLineID() {
		String str = params.get("indexID"); 
		if (null != str) {
			return Integer.parseInt(str);
		}
		return -1;
	}

	/**
	 * 获取当前测试模式
	 * @return int
	 */
	public int getTestMode() {
		String str = params.get("testMode"); 
		if (null != str) {
			return Integer.parseInt(str);
		}
		return -1;
	}

	/**
	 * 获取当前信息的ID
	 * @return int
	 */
	public int getLmiNEID() {
		String str = params.get("lmiNEID"); 
		if (null != str) {
			return Integer.parseInt(str);
		}
		return -1;
	}

	/**
	 * 获取当前槽位号
	 * @return int
	 */
	public int getLmiSlotID() {
		String str = params.get("lmiSlotID"); 
		if (null != str) {
			return Integer.parseInt(str);
		}
		return -1;
	}

	/**
	 * 获取当前端口号
	 * @return int
	 */
	public int getLmiPortID() {
		String str = params.get("lmiPortID"); 
		if (null != str) {
			return Integer.parseInt(str);
		}
		return -1;
	}


	/**
	 * 获取已打开文件对应的曲线信息
	 * @param fileName
	 * @return TEOTDRGraphTraceInfo
	 */
	public TEOTDRGraphTraceInfo getTraceInfo(String fileName) {
		// Null when the file is not in the opened-content map.
		return opendedFileContentMap.get(fileName);
	}

	/**
	 * OTDR数据接口Datainterface的封装类
	 * @param data
	 * @return TEOTDRGraphTraceInfo
	 */
	public TEOTDRGraphTraceInfo getTraceInfo(Datainterface data) {
		if(null == data){
			return null ;
		}
		return TEOTDRGraphTraceInfo.convertDatainterface(data);
	}

	/**
	 * 根据文件名从文件名中获取相应的参数
	 * @param fileName 文件名
	 * @param keyName  请求参数的名字
	 * @return String
	 */
	public String getParamFromFileName(String fileName, String keyName) {
		// For a mid file only testMode and showName exist, so other keys yield null.
		HashMap<String, String> paramMap = getParamMapFromFileName(fileName,false);
		return paramMap.get(keyName);
	}
	
	/**
	 * 根据文件名从文件名中获取相应的参数
	 * @param fileName 文件名
	 * @param keyName  请求参数的名字
	 * @return String
	 */
	public String getParamFromFileName(String fileName, String keyName,boolean showTestMode) {
		HashMap<String, String> paramMap = getParamMapFromFileName(fileName,showTestMode);
		return paramMap.get(keyName);
	}
	
	/**
	 * 根据文件名获取文件名中所包含的参数
	 * 默认 不带测试模式
	 * @param fileName
	 * @return HashMap<String,String>
	 */
	public HashMap<String,String> getParamMapFromFileName(String fileName) {
		return getParamMapFromFileName(fileName, false);
	}
	
	/**
	 * 根据文件名获取文件名中所包含的参数
	 * @param fileName
	 * @param showTestMode
	 * @return HashMap<String,String>
	 */
	public static HashMap<String, String> getParamMapFromFileName(String fileName, boolean showTestMode) {
		// Static so it needs no session; it reads only the language from TESystemMgr for display
		// names.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String fileNameTmp = fileName;

		//get mid file
		int midIndex = fileNameTmp.indexOf("mid");
		// A name containing "mid" anywhere, case-sensitive, short-circuits the parsing, even if it
		// also contains "baseline" or "refline".
		if (-1 != midIndex) {
			midFileHandler(fileName, paramMap);
			return paramMap;
		}

		//get baseline
		boolean isBaseLine = (fileNameTmp.indexOf("baseline") != -1);
		String baseline = isBaseLine ? "1" : "0";

		boolean isRefLine = (fileNameTmp.indexOf("refline") != -1);
		String refline = isRefLine ? "1" : "0";

		//get test file
		int dotIndex = fileNameTmp.lastIndexOf(".");
		// A name without a dot returns an empty map.
		if (-1 != dotIndex) {
			fileNameTmp = fileNameTmp.substring(0, dotIndex);
			// Requires at least six underscore fields and a timestamp of at least twelve
			// characters, otherwise indexing or substring throws.
			String[] fileAttr = fileNameTmp.split("_");
			//线路ID
			String indexID = fileAttr[0];
			//测试模型
			String testMode = fileAttr[1];
			//信息ID
			String lmiNEID = fileAttr[2];
			//槽位号
			String lmiSlotID = fileAttr[3];
			//端口号
			String lmiPortID = fileAttr[4];
			//时间戳
			String timeStamp = fileAttr[5];
			// The timestamp is read as year (chars 0-4), month (4-6), day, hour and minute (two
			// chars each), with the rest as seconds; showName becomes "day_hour:minute:second".
			String year =timeStamp.substring(0, 4);
			String month =timeStamp.substring(4, 6);
			String showName =timeStamp.substring(6);
			String day = showName.substring(0, 2);
			String hour = showName.substring(2, 4);
			String minute = showName.substring(4, 6);
			String second = showName.substring(6);
			showName = day+"_"+hour +":"+minute+":"+second;
			  
			TEMarineResourceUtil resUtil = TEMarineResourceUtil.getInstance("res" + File.separator 
					+ "stringresource_" + TESystemMgr.getInstance().getLanguage() + ".ini");
			
			if (showTestMode) {
				//get test mode str
				showName = showName + "_" + resUtil.getString("testMode" + testMode);
			}
			
			// The reference-line name uses the raw timestamp and replaces any test-mode suffix
			// added above.
			if (isRefLine) {
				showName = timeStamp + "_" + resUtil.getString("REF_LINE");
			}
			
			//显示基线
			if (isBaseLine) {
				if (showTestMode) {
					//get test mode str
					showName = resUtil.getString("BASELINE_NAME" + testMode);
				} else {
					showName = resUtil.getString("BASELINE_NAME");

				}
			}

			paramMap.put("baseline", baseline);
			paramMap.put("refline", refline);
			paramMap.put("indexID", indexID);
			paramMap.put("testMode", testMode);
			paramMap.put("lmiNEID", lmiNEID);
			paramMap.put("lmiSlotID", lmiSlotID);
			paramMap.put("lmiPortID", lmiPortID);
			paramMap.put("timeStamp", timeStamp);
			paramMap.put("year", year);
			paramMap.put("month", month);
			paramMap.put("day", day);
			paramMap.put("hour", hour);
			paramMap.put("minute", minute);
			paramMap.put("second", second);
			paramMap.put("showName", showName);
		}
		return paramMap;
	}
	
    /**
     * 若为mid文件，则做些约定处理
     * @param fileName
     * @param paramMap
     * @return void
     */
	private static void midFileHandler(String fileName, HashMap<String, String> paramMap) {
		 // A null name or map leaves the map untouched.
		 if (null == paramMap || null == fileName) {
			 return;
		 }
		 //获取显示名称 ：去掉扩展名后的文件名
		 int dotIndex = fileName.lastIndexOf(".");
		  // A name without a dot is used whole as the display name.
		  String showName = fileName;
		 if (-1 != dotIndex) {
			  showName = fileName.substring(0, dotIndex);
		 }
		 paramMap.put("testMode", "2"); //mid文件比较特殊，默认将测试模式置为2
		 paramMap.put("showName", showName);
	}

	public static void log(String classMethodName, String logInfo) {
		// Prefixes each message with the current time in GMT before sending it to the normal
		// logger.
		String curTime = Calendar.getInstance().getTime().toGMTString();
		TELogFactory.getNormalLogger().info(curTime + " " + classMethodName + ": " + logInfo);
	}

}
