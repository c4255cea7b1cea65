/*
 * Builds the XML body of a sync-full RPC. The RPC asks a device to write a full configuration
 * backup to an FTP target, given as user, password, address, port and path, with an optional
 * subtree or XPath filter. The constructors reject a null filter, store the target fields and
 * register the password node with RpcReplyLogFilterSetter for reply-log filtering. capable gates
 * use of the command on device capability bits. Four renderers write the same target block:
 * toCommand and toYangCommand for sending, in the base and YANG sync namespaces, and toLogCommand
 * and toYangLogCommand, which mask the password and filter content with dots.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.ISyncFullArg;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

import java.util.Arrays;

/***
 * sync full rpc arg
 */
public class SyncFullArg extends OperationArg implements ISyncFullArg
{
    /**
     * Instance field, protected and non-final, so subclass renderers can reuse it;
     * SyncFullArgBySync12 uses it for its YANG forms.
     */
    protected String YANG_SYNC_NS = "urn:huawei:yang:huawei-netconf-sync";
    
    /**
     * 回复日志中需要过滤的ftp密码节点名
     */
    private static final String FTP_PWD_NODE_NAME = "password";

    /**
     * 配置构造函数
     * 
     * @param filter 过滤类型，不允许为null；
     * @param fileName 存放备份文件的名字；
     * @param user ftp用户名；
     * @param password ftp用户密码；
     * @param ftpIp ftp的ip地址；
     * @param port ftp的port端口；
     * @param path 存放备份文件的用户指定路径；
     */
    public SyncFullArg(FilterType filter, String fileName, String user,
        String password, String ftpIp, int port, String path)
    {
        // The null check runs before any field is set, so construction never completes with a null
        // filter; only setFilterType can set one later.
        if (null == filter)
        {
            throw new IllegalArgumentException(
                "sync-full rpc command not allow null FilterType.");
        }
        this.filter = filter;
        this.fileName = fileName;
        this.user = user;
        this.password = password;
        this.ftpIp = ftpIp;
        this.port = port;
        this.path = path;
        // Wraps FTP_PWD_NODE_NAME in a one-element list so reply logs filter the node named
        // "password".
        RpcReplyLogFilterSetter.addNodesFilter(this,
            Arrays.asList(FTP_PWD_NODE_NAME));
    }

    public SyncFullArg(FilterType filter, String fileName, String user,
        String password, String ftpIp, int port, String path, String ftpType)
    {
        // Delegation already validates the filter and stores the target fields, so this
        // constructor only adds ftpType.
        this(filter, fileName, user, password, ftpIp, port, path);
        this.ftpType = ftpType;
        // Repeats the password-node registration already made by the delegated constructor.
        RpcReplyLogFilterSetter.addNodesFilter(this,
            Arrays.asList(FTP_PWD_NODE_NAME));
    }

    /**
     * Returns true only when the base check passes, at least one bit of mask 0x2004 is set and,
     * for an XPath filter, bit 0x100 is also set. Example: capability 0x0004 passes the mask test
     * because 0x2004 & 0x0004 = 0x4, but with an XPath filter it still fails until 0x100 is
     * present, as in 0x0104.
     */
    @Override
    public boolean capable(int deviceCapability)
    {
        if (!super.capable(deviceCapability))
        {
            return false;
        }

        // 设备需具备同步能力位，xpath过滤还需具备xpath能力位
        if ((0x2004 & deviceCapability) == 0)
        {
            return false;
        }

        if (filter == FilterType.XPATH)
        {
            if ((0x100 & deviceCapability) == 0)
            {
                return false;
            }
        }

        return true;

    }

    /**
     * Returns the same field as getFilter.
     */
    public FilterType getFilterType()
    {
        return filter;
    }

    public void setFilterType(FilterType filter)
    {
        this.filter = filter;
    }

    @Override
    public String toCommand() throws NetconfException
    {
        // Element order is target (user-name, password, target-addr, path, port-number), then
        // filename-prefix, then the filter. Only user and password are XML-encoded; ftpIp, path
        // and fileName are appended as given.
        StringBuilder buf = new StringBuilder("<sync-full xmlns=\"").append(
            "http://www.huawei.com/netconf/capability/base/1.0").append("\">");

        buf.append("<target>").append("<user-name>").append(
            VTDNavAdapter.encodeXmlText(user)).append("</user-name>");
        
        // The password is XML-encoded first, and the encoded text is then passed through
        // PlatformCipherTool.markPwd before it goes inside the password element.
        buf.append("<password>").append(
            PlatformCipherTool.markPwd(VTDNavAdapter.encodeXmlText(password))).append("</password>");
        
        buf.append("<target-addr>").append(ftpIp).append("</target-addr>");
        buf.append("<path>").append(path).append("</path>");
        buf.append("<port-number>").append(port).append("</port-number>");
        buf.append("</target>");

        buf.append("<filename-prefix>").append(fileName)
            .append("</filename-prefix>");

        // Subtree content is inserted raw as child markup. XPath content is XML-encoded because it
        // sits inside the double-quoted select attribute. Any other FilterType writes no filter
        // element.
        if (filter == FilterType.SUBTREE)
        {
            buf.append("<filter type=\"subtree\">").append(getContent())
                .append("</filter>");
        }

        else if (filter == FilterType.XPATH)
        {
            buf.append("<filter type=\"xpath\" select=\"").append(VTDNavAdapter.encodeXmlText(getContent()))
                .append("\"").append("/>");
        }

        buf.append("</sync-full>");

        return buf.toString();
    }

    @Override
    public String toLogCommand() throws NetconfException
    {
        // Uses the same layout as toCommand, so a log line matches what was sent. Password and
        // filter content become the fixed eight-dot string, while user, address, path, port and
        // file prefix still appear.
        StringBuilder buf = new StringBuilder("<sync-full xmlns=\"").append(
            "http://www.huawei.com/netconf/capability/base/1.0").append("\">");

        buf.append("<target>").append("<user-name>").append(
            VTDNavAdapter.encodeXmlText(user)).append("</user-name>");
        
        buf.append("<password>").append(
            "........").append("</password>");
        
        buf.append("<target-addr>").append(ftpIp).append("</target-addr>");
        buf.append("<path>").append(path).append("</path>");
        buf.append("<port-number>").append(port).append("</port-number>");
        buf.append("</target>");

        buf.append("<filename-prefix>").append(fileName)
            .append("</filename-prefix>");

        if (filter == FilterType.SUBTREE)
        {
            buf.append("<filter type=\"subtree\">").append("........")
                .append("</filter>");
        }

        else if (filter == FilterType.XPATH)
        {
            buf.append("<filter type=\"xpath\" select=\"").append("........")
                .append("\"").append("/>");
        }

        buf.append("</sync-full>");

        return buf.toString();
    }

    @Override
    public String toYangCommand() throws NetconfException
    {

        // Uses YANG_SYNC_NS and adds a fixed "manual" transfer-method after target and a fixed
        // "continue-on-error" app-err-operation after filename-prefix. The filter element has no
        // type attribute and is written only for SUBTREE, so an XPath filter produces no filter in
        // this form.
        StringBuilder buf = new StringBuilder("<sync-full xmlns=\"").append(
            YANG_SYNC_NS).append("\">");

        buf.append("<target>").append("<user-name>").append(
            VTDNavAdapter.encodeXmlText(user)).append("</user-name>");
        
        buf.append("<password>").append(
            PlatformCipherTool.markPwd(VTDNavAdapter.encodeXmlText(password))).append("</password>");
        
        buf.append("<target-addr>").append(ftpIp).append("</target-addr>");
        buf.append("<path>").append(path).append("</path>");
        buf.append("<port-number>").append(port).append("</port-number>");
        buf.append("</target>");
        buf.append("<transfer-method>").append("manual").append(
            "</transfer-method>");

        buf.append("<filename-prefix>").append(fileName)
            .append("</filename-prefix>");
        buf.append("<app-err-operation>").append("continue-on-error").append(
            "</app-err-operation>");

        if (filter == FilterType.SUBTREE)
        {
            buf.append("<filter>").append(getContent()).append("</filter>");
        }

        buf.append("</sync-full>");

        return buf.toString();

    }

    @Override
    public String toYangLogCommand() throws NetconfException
    {

        // Masked counterpart of toYangCommand, with the same element order; the password and
        // subtree content become eight dots.
        StringBuilder buf = new StringBuilder("<sync-full xmlns=\"").append(
            YANG_SYNC_NS).append("\">");

        buf.append("<target>").append("<user-name>").append(
            VTDNavAdapter.encodeXmlText(user)).append("</user-name>");
        
        buf.append("<password>").append(
            "........").append("</password>");
        
        buf.append("<target-addr>").append(ftpIp).append("</target-addr>");
        buf.append("<path>").append(path).append("</path>");
        buf.append("<port-number>").append(port).append("</port-number>");
        buf.append("</target>");
        buf.append("<transfer-method>").append("manual").append(
            "</transfer-method>");

        buf.append("<filename-prefix>").append(fileName)
            .append("</filename-prefix>");
        buf.append("<app-err-operation>").append("continue-on-error").append(
            "</app-err-operation>");

        if (filter == FilterType.SUBTREE)
        {
            buf.append("<filter>").append("........").append("</filter>");
        }

        buf.append("</sync-full>");

        return buf.toString();

    }
    
    /**
     * Written as filename-prefix in every form.
     */
    private String fileName;

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    /**
     * Compared in capable and in every renderer to choose the filter element.
     */
    private FilterType filter;

    public FilterType getFilter()
    {
        return filter;
    }

    private String ftpIp;

    public String getFtpIp()
    {
        return ftpIp;
    }

    /**
     * Set only by the eight-argument constructor or setFtpType, and null otherwise.
     */
    private String ftpType;

    public String getFtpType()
    {
        return ftpType;
    }

    public void setFtpType(String ftpType)
    {
        this.ftpType = ftpType;
    }

    /**
     * Holds the value as passed in; only the renderers encode, mark or mask it.
     */
    private String password;

    public String getPassword()
    {
        return password;
    }

    private String path;

    public String getPath()
    {
        return path;
    }

    /**
     * Written as its decimal int value into port-number.
     */
    private int port;

    public int getPort()
    {
        return port;
    }

    private String user;

    public String getUser()
    {
        return user;
    }

}
