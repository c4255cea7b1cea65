package com.huawei.nglct.cbb.script;

import java.util.List;

/**
 * 命令写入接口.<br>
 */
public interface IScriptWriter {
	/**
	 * 写一条属性命令.<br>
	 * 
	 * @param icmdID
	 *            (IN) 命令码.
	 * @param icurCol
	 *            (IN) 当前范围.
	 * @param cmdPtr
	 *            (IN) 命令对象指针.
	 * @return 返回码.
	 */
	public int writeCommand(int icmdID, int icurCol, TEScriptCmd cmdPtr);

	/**
	 * 写一条注释.<br>
	 * 
	 * @param icmdID
	 *            (IN) 命令码.
	 * @param icurCol
	 *            (IN) 当前范围.
	 * @param scriptcontent
	 *            (IN) 注释内容.
	 * @return 返回码 .
	 */
	public int writeComment(int icmdID, int icurCol, String scriptcontent);

	/**
	 * 写多条属性命令.<br>
	 * 
	 * @param icmdID
	 *            (IN) icmdID 命令码.
	 * @param icurCol
	 *            (IN) 当前范围.
	 * @param cmdVect
	 *            (IN) cmdVect 命令对象列表.
	 * @return 返回码.
	 */
	public int writeCommandList(int icmdID, int icurCol, List<TEScriptCmd> cmdVect);

}
