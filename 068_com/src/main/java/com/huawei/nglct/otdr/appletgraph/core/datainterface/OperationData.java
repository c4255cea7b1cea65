/*
 * Collects what the applet needs for one server request: a servlet name, URL query parameters in a
 * HashMap, and business rows in a Datainterface. Callers fill it through the addURLParam overloads
 * and addXMLRowParams, then call toString. That produces a string of the form
 * servlet?neID=..&nmUser=.. followed by the map's pairs, with an inputdata parameter at the end
 * when any rows were added.
 */
package com.huawei.nglct.otdr.appletgraph.core.datainterface;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * OTDRApplet向服务器发送请求所需要的所有信息
 * 
 * 
 */
public class OperationData
{
    
    /**
     * servlet类名称
     * 
     */
    private String servletName = null;
    
    /**
     * URL需要传递的参数
     * 
     */
    private HashMap<String, String> urlParamMap = new HashMap<String, String>();
    
    /**
     * 业务参数
     * 
     */
    private Datainterface inputData = new Datainterface();
    
    /**
     * 设置servlet类名称
     * 
     * @param servletName
     *            servlet类名称
     * 
     */
    public void setServletName(String servletName)
    {
        this.servletName = servletName;
    }

    /**
     * 添加URL参数
     * 
     * @param name
     *            参数名称
     * @param value
     *            参数值
     * 
     */
    public void addURLParam(String name, String value)
    {
        // A repeated name replaces the earlier value, since HashMap keeps one value per key; the
        // value is stored as given, without URL encoding.
        urlParamMap.put(name, value);
    }

    /**
     * 添加URL参数
     * 
     * @param name
     *            参数名称
     * @param value
     *            参数值
     * 
     */
    public void addURLParam(String name, int value)
    {
        addURLParam(name, String.valueOf(value));
    }

    /**
     * 添加URL参数
     * 
     * @param name
     *            参数名称
     * @param value
     *            参数值
     * 
     */
    public void addURLParam(String name, long value)
    {
        addURLParam(name, String.valueOf(value));
    }
    
    /**
     * 添加URL参数
     * 
     * @param name
     *            参数名称
     * @param value
     *            参数值
     * 
     */
    public void addURLParam(String name, double value)
    {
        addURLParam(name, String.valueOf(value));
    }
    
    /**
     * 添加URL参数
     * 
     * @param name
     *            参数名称
     * @param value
     *            参数值
     * 
     */
    public void addURLParam(String name, float value)
    {
        // String.valueOf gives Java's default text form, so 0.5f becomes "0.5"; likewise the int
        // overload turns 3 into "3".
        addURLParam(name, String.valueOf(value));
    }
    
    /**
     * 添加业务参数行
     * 
     * @param rowparams
     *            要添加的业务参数行
     * 
     */
    public void addXMLRowParams(RowParams rowparams)
    {
        // inputData starts non-null, but a missing Datainterface or BussinessParams is built here
        // on demand so the first row always has a place to go.
        if (null == inputData)
        {
            inputData = new Datainterface();
        }
        
        BussinessParams bussiness = inputData.getBussinessParams();
        
        if (null == bussiness)
        {
            bussiness = new BussinessParams();
            
            inputData.setBussinessParams(bussiness);
        }
        
        bussiness.addRowParams(rowparams);
    }
    
    /**
     * 将需要发送给服务器的所有信息转换成字符串
     * 
     * @return 需要发送给服务器的所有信息的字符串形式
     * 
     */
    public String toString()
    {
        String neidStr = null, nmUserStr = null;
        
        if (null == servletName)
        {
            // The default is written into the field itself, so later calls see the servlet name as
            // already set.
            servletName = "neExlorerServlet";
        }
        
        neidStr = urlParamMap.get("neID");
        nmUserStr = urlParamMap.get("nmUser");
        
        StringBuilder sb = new StringBuilder();
        sb.append(servletName);
        sb.append("?");
        
        Set<Map.Entry<String, String>> entrySet = urlParamMap.entrySet();
        
        // neID and nmUser always lead the query string, and a missing one is written as the text
        // null. The loop then appends each map entry with & in HashMap iteration order, which is
        // unspecified.
        sb.append("neID").append("=").append(neidStr);
        sb.append("&").append("nmUser").append("=").append(nmUserStr);
        for (Map.Entry<String, String> entry : entrySet)
        {
            sb.append("&");
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        // inputdata is added only when rows exist; appending inputData calls
        // Datainterface.toString, which supplies the URL-encoded XML.
        if (0 != inputData.getDataRowLength())
        {
            sb.append("&").append("inputdata").append("=").append(inputData);
        }
        
        return sb.toString();
    }


}
