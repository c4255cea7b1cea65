package com.huawei.nglct.cbb.script;

import com.huawei.nglct.jni.struct.TEMMLParaStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储MML命令. <br>
 * 
 */
public class TEMMLCmdStruct {
	/**
	 * 命令名称.<br>
	 */
	public String cmdName;

	/**
	 * 参数列表.<br>
	 */
	public List<TEMMLParaStruct> params = new ArrayList<TEMMLParaStruct>();
}
