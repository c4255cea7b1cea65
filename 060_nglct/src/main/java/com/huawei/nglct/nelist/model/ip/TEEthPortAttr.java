/*
 * Holds the value lists of a board's portattr element. TEIpInterpreter fills each list with the
 * Integers parsed from the matching bracketed attribute, and a list stays empty when its attribute
 * is absent.
 */
package com.huawei.nglct.nelist.model.ip;

import java.util.ArrayList;

/**
 * IP板portattr的数据范围
 */
public class TEEthPortAttr 
{
	//加入校验
	ArrayList entryCheckList = new ArrayList();
	
	ArrayList tagList = new ArrayList();
	
	ArrayList enableList = new ArrayList();
	
	ArrayList peTypeList = new ArrayList();

	//加入透明的 映射方式 
	ArrayList encapTypeList = new ArrayList();
		
	//加入PPP/HDLC协议
	ArrayList encprotocolList = new ArrayList();
	//加入lcas模式
	ArrayList lcasList = new ArrayList();
	
}
