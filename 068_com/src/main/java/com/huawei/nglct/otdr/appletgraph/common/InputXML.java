/*
 * Builds an XML request message as a tree of TagElement nodes: a "datainterface" root that holds
 * one "bussiness-params" element, to which each addRowParams call appends a "row-params" element
 * carrying one or more "param" children with name and value attributes. Rows accumulate in call
 * order on the same instance, and toString renders the XML declaration followed by the whole tree.
 */
package com.huawei.nglct.otdr.appletgraph.common;

import com.huawei.nglct.otdr.appletgraph.core.datainterface.Param;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.RowParams;

public class InputXML{

	private TagElement root = new TagElement("datainterface") ;
	private TagElement bussiness = new TagElement("bussiness-params") ;
	private String processingInstruction = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" ;	
	
	public InputXML(){
		// Linking the business element once here means every row added later ends up under the
		// root when toString renders it.
		root.appendChild(bussiness) ;		
	}
	
	/**
	 * 添加一行记录
	 * @param paramName
	 * @param paramValue
	 */
	public void addRowParams(String paramName , String paramValue){
		
		// A single name/value pair always produces a row holding exactly one param element.
		TagElement row = new TagElement("row-params") ;
		TagElement param = new TagElement("param") ;
		param.setAttribute("name" , paramName) ;
		param.setAttribute("value" , paramValue) ;
		row.appendChild(param) ;
		bussiness.appendChild(row) ;
		
	}
	

	
	/**
	 * 根据rowParams信息添加一行信息到消息中
	 * @param rowParams
	 * @return void
	 */
	public void addRowParams(RowParams rowParams){
		TagElement tagRow = new TagElement("row-params") ;
		TagElement tagParam = null ;
		Param[] paramArray = rowParams.getParam() ;
		// A RowParams with an empty param array still appends an empty "row-params" element.
		for(Param param : paramArray){
			tagParam = new TagElement("param") ;
			tagParam.setAttribute("name" , param.getName()) ;
			tagParam.setAttribute("value" , param.getValue()) ;
			tagRow.appendChild(tagParam) ;
		}
		bussiness.appendChild(tagRow) ;			
	}
	
	/**
	 * 根据rowParams数组添加一批信息到消息中
	 * @param rowParamsArray
	 * @return void
	 */
	public void addRowParams(RowParams[] rowParamsArray){
		for(RowParams rowParams : rowParamsArray){
			addRowParams(rowParams) ;
		}
	}
	
	
	/**
	 * 获得封装后的xml string字符串
	 * @return String
	 */
	@Override
	public String toString(){
		// Renders the whole tree on each call, so rows added after one call appear in the next.
		return processingInstruction + root.toString() ;
	}
	


}
