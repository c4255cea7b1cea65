/*
 * Holds the paging state of one query result: a page size and query id set at construction, row
 * and column counts, the current page, completion and limit flags, and an error code and message.
 * Setting the row count recomputes the page count from the page size. toXML renders the state as a
 * single pageinfo element, and clone yields a copy that carries every field.
 */
package com.huawei.vmf.qat.service.domain.cache;

import org.slf4j.LoggerFactory;

public class PageInfo implements Cloneable
{
    // 当前页码
    private int currentPage;

    // 错误码
    private int errorCode;

    // 错误描述
    private String errorMsg;

    // 是否完成
    private boolean isComplete;

    // 是否超出查询上限
    private boolean outOfLimit;

    // 页总数
    private int pageCount;

    // 页面大小
    private int pageSize;

    // 查询id
    private String queryId;

    // 行数
    private int rowCount;
    
    // 列数
    private int colCount;
    
    // 首页的数据是否从数据库中读取
    private boolean isPrimaryUseDBCache;
    
    /**
     * Starts with no query id; every other field takes the defaults set in init.
     */
    public PageInfo(int size) 
    {
        init(size, null);
    }

    public PageInfo(int size, String qId)
    {
        init(size, qId);
    }

    /**
     * super.clone already copies every field; init then resets them to defaults and the
     * assignments below restore each one from this instance, so the result matches the original
     * field for field. If the clone call throws, the error is logged and null is returned.
     */
    @Override
    public final PageInfo clone()
    {
        PageInfo pageClone = null;
        try
        {
            pageClone = (PageInfo)super.clone();
            pageClone.init(pageSize, queryId);
            pageClone.currentPage = currentPage;
            pageClone.isComplete = isComplete;
            pageClone.pageCount = pageCount;
            pageClone.rowCount = rowCount;
            pageClone.outOfLimit = outOfLimit;
            pageClone.errorCode = errorCode;
            pageClone.errorMsg = errorMsg;
            pageClone.colCount = colCount;
            pageClone.isPrimaryUseDBCache = isPrimaryUseDBCache;
        }
        catch (CloneNotSupportedException e)
        {
            // 这里就不需要继续向外抛了
            LoggerFactory.getLogger(PageInfo.class).error("PageInfo.clone", e);
            return null;
        }

        return pageClone;

    }

    public boolean isComplete() 
    {
        return isComplete;
    }

    public void setComplete(boolean isSync) 
    {
        this.isComplete = isSync;
    }

    /**
     * Also recomputes pageCount, so pageSize must be nonzero when this is called or the division
     * in refreshStatus throws ArithmeticException.
     */
    public void setRowCount(int rowCount) 
    {
        this.rowCount = rowCount;
        refreshStatus();
    }

    /**
     * Builds a self-closing pageinfo element with one attribute per field except colCount. Values
     * are appended as they are, without escaping, and a null errorMsg or queryId is written as the
     * text null.
     */
    public String toXML()
    {
        StringBuffer rspXML = new StringBuffer("<pageinfo ");
        rspXML.append("rowCount=\"").append(getRowCount()).append("\" ");
        rspXML.append("pageCount=\"").append(getPageCount()).append("\" ");
        rspXML.append("currentPage=\"").append(getCurrentPage()).append("\" ");
        rspXML.append("pageSize=\"").append(getPageSize()).append("\" ");
        rspXML.append("isComplete=\"").append(isComplete()).append("\" ");
        rspXML.append("isOutOfLimit=\"").append(isOutOfLimit()).append("\" ");
        rspXML.append("errorCode=\"").append(errorCode).append("\" ");
        rspXML.append("errorMsg=\"").append(errorMsg).append("\" ");
        rspXML.append("queryId=\"").append(queryId).append("\" ");
        rspXML.append("isPrimaryUseDBCache=\"").append(isPrimaryUseDBCache()).append("\" ");
        rspXML.append("/>");
        return rspXML.toString();
    }

    /**
     * Shared by both constructors and clone: stores the size and query id and returns every other
     * field to its zero, false or null default.
     */
    private void init(int size, String qId) 
    {
        pageSize = size;
        queryId = qId;
        currentPage = 0;
        pageCount = 0;
        isComplete = false;
        rowCount = 0 ;
        colCount = 0 ;
        outOfLimit = false;
        isPrimaryUseDBCache = false;
        errorCode = 0;
        errorMsg = null;
    }

    /**
     * Rounds rowCount / pageSize up: 25 rows at size 10 give 2 full pages with remainder 5, so
     * pageCount is 3. 20 rows give exactly 2, and 0 rows give 0.
     */
    private void refreshStatus()
    {
         pageCount = rowCount / pageSize;
         int temp = rowCount % pageSize;
         if(0 != temp)
         {
             pageCount += 1;
         }
    }

    public int getCurrentPage()
    {
        return currentPage;
    }

    public void setCurrentPage(int currentPage)
    {
        this.currentPage = currentPage;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getErrorMsg()
    {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg)
    {
        this.errorMsg = errorMsg;
    }

    public boolean isOutOfLimit()
    {
        return outOfLimit;
    }

    public void setOutOfLimit(boolean outOfLimit)
    {
        this.outOfLimit = outOfLimit;
    }

    public int getPageCount()
    {
        return pageCount;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public String getQueryId()
    {
        return queryId;
    }

    public void setQueryId(String queryId)
    {
        this.queryId = queryId;
    }

    public int getRowCount()
    {
        return rowCount;
    }

    public int getColCount() {
        return colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }
    
    public boolean isPrimaryUseDBCache()
    {
		return isPrimaryUseDBCache;
	}
    
	public void setPrimaryUseDBCache(boolean isPrimaryUseDBCache)
	{
		this.isPrimaryUseDBCache = isPrimaryUseDBCache;
	}
}
