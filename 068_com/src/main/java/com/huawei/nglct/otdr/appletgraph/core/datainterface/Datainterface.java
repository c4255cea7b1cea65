/*
 * Bundles a request's page parameters, business-parameter rows and error set. Its row lookups
 * return null, or 0 for the count, when no BussinessParams is set. toString writes the rows into
 * an InputXML and URL-encodes the text, which OperationData appends as its inputdata parameter.
 * The single error message lives inside a TEOTDRAllError that setErrorMessage creates on demand.
 */
package com.huawei.nglct.otdr.appletgraph.core.datainterface;

import com.huawei.nglct.otdr.appletgraph.common.InputXML;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Datainterface implements Serializable
{
    
    private static final long serialVersionUID = 1L;
    
    // 字段
    private PageParams _pageParams;
    
    private BussinessParams _bussinessParams;
    
    /**
     * 错误信息集
     */
    private TEOTDRAllError  allError;
    
    public BussinessParams getBussinessParams()
    {
        return _bussinessParams;
    }
    
    /**
     * Expects allError to be present, set through setErrorMessage or setAllError, because it is
     * dereferenced directly.
     */
    public ErrorMessage getErrorMessage()
    {
        return this.getAllError().getS_error();
    }
    
    public PageParams getPageParams()
    {
        return _pageParams;
    }
    
    public void setBussinessParams(BussinessParams bussinessParams)
    {
        _bussinessParams = bussinessParams;
    }
    
    public void setErrorMessage(ErrorMessage errorMessage)
    {
        // Creates the error set lazily, so an error message can be stored before setAllError was
        // ever called.
        if (null == allError)
        {
            allError = new TEOTDRAllError();
        }
        
        allError.setS_error(errorMessage);
    }
    
    public void setPageParams(PageParams pageParams)
    {
        _pageParams = pageParams;
    }
    
    /**
     * 获得错误信息集
     * 
     * @return 错误信息集
     * 
     */
    public TEOTDRAllError getAllError()
    {
        return allError;
    }
    
    /**
     * 设置错误信息集
     * 
     * @param allError
     *            错误信息集
     * 
     */
    public void setAllError(TEOTDRAllError allError)
    {
        this.allError = allError;
    }
    
    /**
     * 在给定的参数集合中获取指定名称的参数对象
     * 
     * @param paramArr
     *            参数集合
     * @param paramName
     *            指定名称
     * @return 参数对象
     * 
     */
    public static Param getParam(Param[] paramArr, String paramName)
    {
        // Scans from the last element backwards, so when two params share a name the later one is
        // returned. Names are trimmed on both sides and compared without case, so " Len " matches
        // "len". Returns null when nothing matches, including for an empty array.
        for (int i = paramArr.length - 1; i >= 0; i--)
        {
            if (paramArr[i].getName().trim().equalsIgnoreCase(paramName.trim()))
            {
                return paramArr[i];
            }
        }
        
        return null;
    }
    
    /**
     * 获取行参数中的一个参数对象
     * 
     * @param rowIndex
     *            要获取的业务参数行索引，不小于0
     * @param paramName
     *            参数名称，参数名不区分大小写
     * @return param 参数对象，如果对象不存在，将返回null
     * 
     */
    public Param getDataRowParam(int rowIndex, String paramName)
    {
        BussinessParams bussiness = this.getBussinessParams();
        if (null == bussiness)
        {
            return null;
        }
        
        // An index outside the stored rows throws from BussinessParams.getRowParams rather than
        // returning null; this null check only catches a null row stored in the list.
        RowParams rowparams = bussiness.getRowParams(rowIndex);
        if (null == rowparams)
        {
            return null;
        }
        
        return rowparams.getParam(paramName);
    }
    
    /**
     * 获取行参数中的一个参数值
     * 
     * @param rowIndex
     *            要获取的业务参数行索引，不小于0
     * @param paramName
     *            参数名称，参数大小不区分大小写
     * @return param 参数值，如果参数不存在，将返回null
     * 
     */
    public String getDataRowParamValue(int rowIndex, String paramName)
    {
        BussinessParams bussiness = this.getBussinessParams();
        if (null == bussiness)
        {
            return null;
        }
        
        // Same row lookup as getDataRowParam, with one more step that unwraps the param's value
        // and yields null when the param is missing.
        RowParams rowparams = bussiness.getRowParams(rowIndex);
        if (null == rowparams)
        {
            return null;
        }
        
        Param param = rowparams.getParam(paramName);
        if (null == param)
        {
            return null;
        }
        
        return param.getValue();
    }
    
    /**
     * 获取业务参数的总行数
     * 
     * @return 业务参数行
     * 
     */
    public int getDataRowLength()
    {
        // A missing BussinessParams counts as zero rows, which OperationData.toString relies on to
        // leave out inputdata.
        BussinessParams bussiness = this.getBussinessParams();
        if (null == bussiness)
        {
            return 0;
        }
        
        return bussiness.getRowParamsCount();
        
    }
    
    /**
     * Description: 将参数对象转换为参数串<br>
     * 
     * @return String
     */
    @Override
    public String toString()
    {
        InputXML inputXml = new InputXML();
        
        BussinessParams bussinessParams = this.getBussinessParams();
        if (null == bussinessParams)
        {
            // Substitutes an empty row set so that a missing BussinessParams still yields XML with
            // no rows instead of failing.
            bussinessParams = new BussinessParams();
        }
        inputXml.addRowParams(bussinessParams.getRowParams());
        
        String str = "";
        try
        {
            // ISO-8859-1 is a charset every Java platform must support, so the catch is not
            // expected to run; if it did, the error is logged and the initial value of str is
            // returned.
            str = URLEncoder.encode(inputXml.toString(), "ISO-8859-1");
        }
        catch (UnsupportedEncodingException e)
        {
            TEAppletLogMgr.error("Datainterface.toString() fail!", e);
        }
        
        return str;
    }
    
}
