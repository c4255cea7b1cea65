/*
 * Static helpers that pass an OperationData or URL string to TEOTDRDomCommUtil.sendDomXML and
 * return its Datainterface, read a config file from the server's "conf" directory via TEParseXML,
 * and turn relative paths into canonical absolute ones.
 */
package com.huawei.nglct.otdr.appletgraph.common;

import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.OperationData;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class TECommUtil{
	
	/**
	 * 发送请求
	 * @param data 要发送的操作数据
	 * @return Datainterface
	 */
	public static Datainterface sendCommand(OperationData data) {
		return TEOTDRDomCommUtil.sendDomXML(data) ;
	}
	
	public static Datainterface sendCommand(String urlStr){
		return TEOTDRDomCommUtil.sendDomXML(urlStr) ;
	}

	/**
	 * 获取配置文件中的信息
	 * @param fileName 文件名
	 * @return HashMap<String,String> Key对应节点的名字，value对应节点的标签
	 */
	public static HashMap<String , String> getConfigFile(String fileName){
		// Precondition: TECommonUtil.setUrl must already have stored the server path, since
		// getServerPath returns null before that.
		String urlStr = TECommonUtil.getServerPath() + File.separator + "conf" + File.separator + fileName ;
		return TEParseXML.parseString(urlStr) ; 
	}
	
	/**
	 * 获取根据相对路径获取绝对路径
	 * @param path
	 * @return String
	 */
	public static String getAbsolutePath(String path){
		File file = new File(path) ;
		return getCanonicalizedPath(file) ;
		
	}
	
	/**
	 * 将相对路径[包括'/,//...'等等相对路径，还有'要返回上一级目录'的相对路径]转换为绝对路径
	 * @param file
	 * @return String
	 */
	public static String getCanonicalizedPath(File file) {
		String path = null;
		try {
			path = file.getCanonicalPath();
		} catch (IOException e) {
			// An IOException yields an empty string instead of being thrown, so callers must check
			// for "" rather than catch.
			path = "";
		}
		
		return path;
	}
}
