/*
 * Extends the sync-full RPC with a caller-supplied transfer method and file save time, and
 * rebuilds all four renderers so both values appear in every form. The target fields come from the
 * parent through its getters, because they are private there. The parent constructor still
 * performs the null-filter check and the password log-filter registration. Each renderer also
 * appends getErrOperation after filename-prefix; this hook returns an empty string here.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

/***
 * sync full rpc arg
 */
public class SyncFullArgBySync12 extends SyncFullArg
{
    /**
     * Written as given into transfer-method in all four forms, in place of the parent's fixed
     * "manual" in the YANG forms.
     */
    private String transferMethod;
    
    /**
     * Written as a decimal int into file-save-time, right after transfer-method.
     */
    private int fileSaveTime;
    
    
    /**
     * Calls the seven-argument parent constructor, so ftpType stays null. The trnsferMethod
     * parameter is stored unchanged.
     */
    public SyncFullArgBySync12(FilterType filter, String fileName, String user,
        String password, String ftpIp, int port, String path, String trnsferMethod, int fileSaveTime)
    {
        super(filter, fileName, user, password, ftpIp, port, path);
        this.transferMethod = trnsferMethod;
        this.fileSaveTime = fileSaveTime;
    }
    
    
    
    /**
     * Follows the parent layout, with transfer-method and file-save-time inserted after target and
     * the error-operation hook after filename-prefix. Filter handling matches the parent: raw
     * subtree content and an encoded XPath attribute.
     */
    @Override
    public String toCommand() throws NetconfException
    {
        StringBuilder buf = new StringBuilder("<sync-full xmlns=\"").append(
            "http://www.huawei.com/netconf/capability/base/1.0").append("\">");

        buf.append("<target>").append("<user-name>").append(
            VTDNavAdapter.encodeXmlText(getUser())).append("</user-name>");

        buf.append("<password>").append(
            PlatformCipherTool.markPwd(VTDNavAdapter.encodeXmlText(getPassword()))).append("</password>");

        buf.append("<target-addr>").append(getFtpIp()).append("</target-addr>");
        buf.append("<path>").append(getPath()).append("</path>");
        buf.append("<port-number>").append(getPort()).append("</port-number>");
        buf.append("</target>");
        buf.append("<transfer-method>").append(transferMethod).append("</transfer-method>");
        buf.append("<file-save-time>").append(fileSaveTime).append("</file-save-time>");

        buf.append("<filename-prefix>").append(getFileName())
            .append("</filename-prefix>");
        // Adds nothing while getErrOperation returns its empty default.
        buf.append(getErrOperation());

        if (getFilter() == FilterType.SUBTREE)
        {
            buf.append("<filter type=\"subtree\">").append(getContent())
                .append("</filter>");
        }

        else if (getFilter() == FilterType.XPATH)
        {
            buf.append("<filter type=\"xpath\" select=\"").append(
                VTDNavAdapter.encodeXmlText(getContent())).append("\"").append("/>");
        }

        buf.append("</sync-full>");

        return buf.toString();
    }



    /**
     * Masked form of toCommand; it keeps transferMethod and fileSaveTime visible and replaces the
     * password and filter content with eight dots.
     */
    @Override
    public String toLogCommand() throws NetconfException
    {
        StringBuilder buf = new StringBuilder("<sync-full xmlns=\"").append(
            "http://www.huawei.com/netconf/capability/base/1.0").append("\">");

        buf.append("<target>").append("<user-name>").append(
            VTDNavAdapter.encodeXmlText(getUser())).append("</user-name>");

        buf.append("<password>").append(
            "........").append("</password>");

        buf.append("<target-addr>").append(getFtpIp()).append("</target-addr>");
        buf.append("<path>").append(getPath()).append("</path>");
        buf.append("<port-number>").append(getPort()).append("</port-number>");
        buf.append("</target>");
        buf.append("<transfer-method>").append(transferMethod).append("</transfer-method>");
        buf.append("<file-save-time>").append(fileSaveTime).append("</file-save-time>");

        buf.append("<filename-prefix>").append(getFileName())
            .append("</filename-prefix>");
        buf.append(getErrOperation());

        if (getFilter() == FilterType.SUBTREE)
        {
            buf.append("<filter type=\"subtree\">").append("........")
                .append("</filter>");
        }

        else if (getFilter() == FilterType.XPATH)
        {
            buf.append("<filter type=\"xpath\" select=\"").append("........")
                .append("\"").append("/>");
        }

        buf.append("</sync-full>");

        return buf.toString();
    }



    /**
     * Keeps the fixed continue-on-error app-err-operation and then appends the hook, so an
     * override's text would follow that element. Only SUBTREE writes a filter, and it has no type
     * attribute.
     */
    @Override
    public String toYangCommand() throws NetconfException
    {

        StringBuilder buf = new StringBuilder("<sync-full xmlns=\"").append(
            YANG_SYNC_NS).append("\">");

        buf.append("<target>").append("<user-name>").append(
            VTDNavAdapter.encodeXmlText(getUser())).append("</user-name>");

        buf.append("<password>").append(
            PlatformCipherTool.markPwd(VTDNavAdapter.encodeXmlText(getPassword()))).append("</password>");

        buf.append("<target-addr>").append(getFtpIp()).append("</target-addr>");
        buf.append("<path>").append(getPath()).append("</path>");
        buf.append("<port-number>").append(getPort()).append("</port-number>");
        buf.append("</target>");
        buf.append("<transfer-method>").append(transferMethod).append(
            "</transfer-method>");
        buf.append("<file-save-time>").append(fileSaveTime).append("</file-save-time>");

        buf.append("<filename-prefix>").append(getFileName())
            .append("</filename-prefix>");
        buf.append("<app-err-operation>").append("continue-on-error").append(
            "</app-err-operation>");
        // Placed after app-err-operation, unlike the base forms, where the hook directly follows
        // filename-prefix.
        buf.append(getErrOperation());

        if (getFilter() == FilterType.SUBTREE)
        {
            buf.append("<filter>").append(getContent()).append("</filter>");
        }

        buf.append("</sync-full>");

        return buf.toString();

    }



    /**
     * Masked form of toYangCommand with the same element order.
     */
    @Override
    public String toYangLogCommand() throws NetconfException
    {

        StringBuilder buf = new StringBuilder("<sync-full xmlns=\"").append(
            YANG_SYNC_NS).append("\">");

        buf.append("<target>").append("<user-name>").append(
            VTDNavAdapter.encodeXmlText(getUser())).append("</user-name>");

        buf.append("<password>").append(
            "........").append("</password>");

        buf.append("<target-addr>").append(getFtpIp()).append("</target-addr>");
        buf.append("<path>").append(getPath()).append("</path>");
        buf.append("<port-number>").append(getPort()).append("</port-number>");
        buf.append("</target>");
        buf.append("<transfer-method>").append(transferMethod).append(
            "</transfer-method>");
        buf.append("<file-save-time>").append(fileSaveTime).append("</file-save-time>");

        buf.append("<filename-prefix>").append(getFileName())
            .append("</filename-prefix>");
        buf.append("<app-err-operation>").append("continue-on-error").append(
            "</app-err-operation>");
        buf.append(getErrOperation());

        if (getFilter() == FilterType.SUBTREE)
        {
            buf.append("<filter>").append("........").append("</filter>");
        }

        buf.append("</sync-full>");

        return buf.toString();

    }
    
    /**
     * Protected hook appended as-is by all four renderers; returning an empty string leaves the
     * output unchanged.
     */
    protected String getErrOperation()
    {
        return "";
    }
    
    public String getTransferMethod()
    {
        return transferMethod;
    }

    
    public int getFileSaveTime()
    {
        return fileSaveTime;
    }

    
    public void setTransferMethod(String transferMethod)
    {
        this.transferMethod = transferMethod;
    }

    
    public void setFileSaveTime(int fileSaveTime)
    {
        this.fileSaveTime = fileSaveTime;
    }


}
