package com.huawei.trans.ptn.vmtperformance.webimpl.pages;

/**
 * 分页查询传递信息
 *
 */
public class PageInfo {
	/**
	 * 页号
	 */
	private int pageno;

	/**
	 * 每页图元数
	 */
	private int pageitem;

	/**
	 * 页个数
	 */
	private int pagenum;

	/**
	 * get页号, 从1开始
	 * 
	 * @return the pageno
	 */
	public int getPageno() {
		// Page numbers start at 1; a value of 0 would give a negative offset in the page
		// calculation.
		return pageno;
	}

	/**
	 * get 每页图元数
	 * 
	 * @return the pageitem
	 */
	public int getPageitem() {
		return pageitem;
	}

	/**
	 * get 页个数
	 * 
	 * @return the pagenum
	 */
	public int getPagenum() {
		// This is the number of consecutive pages fetched in one read, not the total number of
		// pages.
		return pagenum;
	}

	/**
	 * set 页号
	 * 
	 * @param pageno
	 *            the pageno to set
	 */
	public void setPageno(int pageno) {
		this.pageno = pageno;
	}

	/**
	 * set 每页图元数
	 * 
	 * @param pageitem
	 *            the pageitem to set
	 */
	public void setPageitem(int pageitem) {
		this.pageitem = pageitem;
	}

	/**
	 * set 页个数
	 * 
	 * @param pagenum
	 *            the pagenum to set
	 */
	public void setPagenum(int pagenum) {
		this.pagenum = pagenum;
	}

}
