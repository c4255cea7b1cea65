/*
 * Wraps a string map that describes one menu entry and renders it as a MENU XML element, with
 * MENU_INFO_KEY naming the map keys. The map comes from the constructor or from setMenuInfo. It
 * must be set before getMenuRspStr or toString is called, because both dereference it.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.Map;

public class DynamicMenu {
	
	public DynamicMenu(){}
	
	public DynamicMenu(Map<String,String> menuInfo){
		this.menuInfo = menuInfo;
	}

	/**
	 * getMenuRspStr writes only six of these keys; result, progressresult, stopxpath and
	 * iscompletpro are not part of its output.
	 */
	public static class MENU_INFO_KEY{
		public static final String MENU_ID 			= "id";
		public static final String MENU_TYPE            		= "type";
		public static final String MENU_PARENTID       		= "parentid";
		public static final String MENU_ACTION		        = "action";
		public static final String MENU_TITLE			= "title";
		public static final String MENU_LRVR			= "lrvr";
		public static final String MENU_RESULT			= "result";
		public static final String MENU_PROGRESSRESULT			= "progressresult";
		public static final String MENU_STOPXPATH 		= "stopxpath";
		public static final String MENU_ISCOMPLETPRO	= "iscompletpro";
	}

	private Map<String,String> menuInfo = null;
	
	/**
	 * A key missing from the map comes out as the text null. For example, a map holding only id=1
	 * yields id="1" title="null" and so on for the other four attributes.
	 */
	public String getMenuRspStr(){
		return "<MENU id=\"" + menuInfo.get(MENU_INFO_KEY.MENU_ID) + 
				"\" title=\"" + menuInfo.get(MENU_INFO_KEY.MENU_TITLE) + 
				"\" lrvr=\"" + menuInfo.get(MENU_INFO_KEY.MENU_LRVR) + 
				"\" parentid=\"" + menuInfo.get(MENU_INFO_KEY.MENU_PARENTID) + 
				"\" type=\"" + menuInfo.get(MENU_INFO_KEY.MENU_TYPE) + 
				"\" action=\"" + menuInfo.get(MENU_INFO_KEY.MENU_ACTION) 
				+ "\"/>";
	}

	@Override
	public String toString() {
		return menuInfo.toString();
	}

	public Map<String, String> getMenuInfo() {
		return menuInfo;
	}

	public void setMenuInfo(Map<String, String> menuInfo) {
		this.menuInfo = menuInfo;
	}
	
}
