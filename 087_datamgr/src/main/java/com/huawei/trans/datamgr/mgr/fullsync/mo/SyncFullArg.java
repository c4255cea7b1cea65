/*
 * Holds the arguments of a NETCONF sync-full request and renders them as a sync-full XML element.
 * capable first defers to the base class, then checks device capability bits, with an extra bit
 * needed for an XPath filter. toCommand and toLogCommand build the same string: transfer protocol,
 * transfer method, filename prefix, then an optional filter whose body comes from getContent.
 */
package com.huawei.trans.datamgr.mgr.fullsync.mo;

import com.huawei.vmf.netconf.common.datadefination.ISyncFullArg;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

public class SyncFullArg extends OperationArg implements ISyncFullArg
{
    private FilterType filter;
    
    
    private String fileName;
    
    
    private String ftpType;
    
    
    private String ftpIp;
    
    private int port;
    
    private String user;
    
    private char[] password;
    
    private String path;
    
    private String transferProtocol;
    
    private String transferMethod;
    
    
    /**
     * The four values are appended into the XML as given by toCommand; fileName becomes the
     * filename-prefix element.
     */
    public SyncFullArg(FilterType filter, String fileName, String transferMethod,String transferProtocol)
    {
        this.filter = filter;
        this.fileName = fileName;
        this.transferMethod=transferMethod;
        this.transferProtocol=transferProtocol;
    }
    
    @Override
    public boolean capable(int deviceCapability)
    {
        if (!super.capable(deviceCapability))
        {
            return false;
        }
        // Passes if either bit of 0x2004 is set: for example 0x0004 passes, while 0x1000 fails.
        if ((0x2004 & deviceCapability) == 0)
        {
            return false;
        }
        // Only an XPath filter needs bit 0x100; a subtree filter or any other filter value skips
        // this check.
        if (filter == FilterType.XPATH)
        {
            if ((0x100 & deviceCapability) == 0)
            {
                return false;
            }
        }
        return true;
    }
    
    public FilterType getFilterType()
    {
        return filter;
    }
    
    /**
     * Always true for this operation.
     */
    public boolean isKeepAlive()
    {
        return true;
    }
    
    public void setFilterType(FilterType filter)
    {
        this.filter = filter;
    }
    
    /**
     * Example: with protocol p, method m, prefix f and no filter the result is the sync-full
     * element holding transfer-protocol p, transfer-method m and filename-prefix f, and nothing
     * more.
     */
    public String toCommand() throws NetconfException
    {
        StringBuilder buf = new StringBuilder("<sync-full xmlns=\"");
        buf.append("http://www.huawei.com/netconf/capability/base/1.0");
        buf.append("\">");
        buf.append("<transfer-protocol>").append(transferProtocol).append("</transfer-protocol>");
        buf.append("<transfer-method>").append(transferMethod).append("</transfer-method>");
        buf.append("<filename-prefix>").append(fileName).append("</filename-prefix>");
        // A filter value other than SUBTREE or XPATH, null included, adds no filter element.
        if (filter == FilterType.SUBTREE)
        {
            // Subtree content is inserted as raw XML child markup, so it must already be well
            // formed.
            buf.append("<filter type=\"subtree\">").append(getContent()).append("</filter>");
        }
        else if (filter == FilterType.XPATH)
        {
            // With XPath, the content goes inside the select attribute, escaped for XML.
            buf.append("<filter type=\"xpath\" select=\"").append(VTDNavAdapter.encodeXmlText(getContent())).append("\"/>");
        }
        buf.append("</sync-full>");
        return buf.toString();
    }
    
    /**
     * Produces exactly the same text as toCommand, so a change to one should be made to both.
     */
    public String toLogCommand() throws NetconfException
    {
        StringBuilder buf = new StringBuilder("<sync-full xmlns=\"");
        buf.append("http://www.huawei.com/netconf/capability/base/1.0");
        buf.append("\">");
        buf.append("<transfer-protocol>").append(transferProtocol).append("</transfer-protocol>");
        buf.append("<transfer-method>").append(transferMethod).append("</transfer-method>");
        buf.append("<filename-prefix>").append(fileName).append("</filename-prefix>");
        if (filter == FilterType.SUBTREE)
        {
            buf.append("<filter type=\"subtree\">").append(getContent()).append("</filter>");
        }
        else if (filter == FilterType.XPATH)
        {
            buf.append("<filter type=\"xpath\" select=\"").append(VTDNavAdapter.encodeXmlText(getContent())).append("\"/>");
        }
        buf.append("</sync-full>");
        return buf.toString();
    }
    
    public String getFileName()
    {
        return fileName;
    }
    
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
    
    /**
     * Getter method for attribute <code>filter</code>.
     */
    public FilterType getFilter()
    {
        return filter;
    }
    
    /**
     * Getter method for attribute <code>ftpIp</code>.
     */
    public String getFtpIp()
    {
        return ftpIp;
    }
    
    /**
     * Getter method for attribute <code>ftpType</code>.
     */
    public String getFtpType()
    {
        return ftpType;
    }
    
    /**
     * Setter method for attribute <code>ftpType</code>.
     */
    public void setFtpType(String ftpType)
    {
        this.ftpType = ftpType;
    }
    
    /**
     * Getter method for attribute <code>password</code>.
     */
    public char[] getPassword()
    {
        return password;
    }
    
    /**
     * Getter method for attribute <code>path</code>.
     */
    public String getPath()
    {
        return path;
    }
    
    /**
     * Getter method for attribute <code>port</code>.
     */
    public int getPort()
    {
        return port;
    }
    
    /**
     * Getter method for attribute <code>user</code>.
     */
    public String getUser()
    {
        return user;
    }
    
}
