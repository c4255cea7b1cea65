/*
 * Carries one board's type and its source and sink logical port strings. The port lists start
 * null: the add methods create a list on first use, while the setters replace it outright, so the
 * getters may return null. toString prints the board type and then each port on its own line, for
 * debugging output.
 */
package com.huawei.nglct.nemgr.marine.oxc;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下游板卡逻辑端口，以及板卡类型。
 */
public class TEWDMOXCBoardInfoBean {
	private int boardType = 0;
	private List srcPortList = null;
	private List snkPortList = null;
	
	public int getBoardType(){
		return boardType;
	}
	
	public void setBoardType(int boardType){
		this.boardType = boardType;
	}
	
	public List getSnkPortList(){
		return snkPortList;
	}
	
	public void setSnkPortList(List snkPortList){
		this.snkPortList = snkPortList;
	}
	
	public List getSrcPortList(){
		return srcPortList;
	}
	
	public void setSrcPortList(List srcPortList){
		this.srcPortList = srcPortList;
	}
	
	public void addSrcPortList(String port){
		if (this.srcPortList == null)
		{
			this.srcPortList = new ArrayList();
		}
		this.srcPortList.add(port);
	}
	
	public void addSnkPortList(String port){
		if (this.snkPortList == null)
		{
			this.snkPortList = new ArrayList();
		}
		this.snkPortList.add(port);
	}
	
	/**
	 * 调试信息用，显示输出内容
	 */
	@Override
	public String toString()
	{
		// Null lists are skipped, and elements are cast to String, so a list set with other
		// element types would fail here.
		StringBuffer sb = new StringBuffer();
		sb.append(boardType).append("\n");
		if (this.srcPortList != null)
		{
			sb.append("\t").append("input port:\n");
			for (int i=0,m = this.srcPortList.size();i<m;i++)
			{
				sb.append("\t\t").append((String)this.srcPortList.get(i)).append("\n");
			}
		}
		if (this.snkPortList != null)
		{
			sb.append("\t").append("input port:\n");
			for (int i=0,m = this.snkPortList.size();i<m;i++)
			{
				sb.append("\t\t").append((String)this.snkPortList.get(i)).append("\n");
			}
		}
		return sb.toString();
	}	
}
