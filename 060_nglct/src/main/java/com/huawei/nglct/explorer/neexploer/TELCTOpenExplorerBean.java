/*
 * Builds the address of an NE's explorer page from a TENE. It copies the NE's identity into
 * instance fields and maps its type to a domain type. It then finds main.html inside that type's
 * bundle for the host version and appends the NE details as query parameters. The fields keep the
 * values of the last NE passed in. The method returns null when the page resource cannot be
 * located.
 */
package com.huawei.nglct.explorer.neexploer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TECharsetConverter;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.util.commonconst.TECommonConstant;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import org.osgi.framework.InvalidSyntaxException;

/**
 * Collects the NE information and builds the URL of the NE explorer page.
 * <br>
 * 
 */
public class TELCTOpenExplorerBean implements TEOpenExplorerIF
{

    private static final long serialVersionUID = -926481496914219848L;

    private static final String FILE_NAME = TEPathManager.PAGE_PROFILE_PATH + "main.html";

    /**
     * NE's index in list database
     */
    private int neid;

    /**
     * NE's real index in cc and im NE List
     */
    private int realNEID = -1;

    /**
     * NE's name
     */
    private String neName;

    /**
     * NE's state
     */
    private String neState;

    /**
     * NE's type
     */
    private int neType;

    /**
     * HostSoftware Version number
     */
    private String hostVersion;

    /**
     * NE SYS manager
     */
    transient TESysManagerBean teSysManagerBean;

    /**
     * get NE explorer url, or null if the page resource cannot be found
     */
    @Override
    public String getNEExplorerURL(HttpServletRequest request, TENE ne)
    {
        teSysManagerBean = TESysManagerBean.getInstance();
        this.neid = ne.getNEID();
        this.realNEID = ne.getRealNEID();
        this.neName = ne.getNEName();
        this.neState = ne.getNEState();
        this.neType = ne.getNEType();
        this.hostVersion = ne.getHostVersion();
        String showNEVersion = ne.getShowNEVersion();
        String neUser = ne.getCurUser();
        // neType is replaced by the mapped type before the domain, bundle name and file path are
        // looked up. So those, and the neType query parameter, all use the mapped value rather
        // than ne.getNEType().
        neType = TEGetNEDomainVersion.getInstance().getNeType(neType);
        String domain = TEGetNEDomainVersion.getInstance().getDomain(neType);
        String globalSign = TECharsetConverter.getChineseLength(ne.getNeGlobalSign());
        String neBundleName = TEGetFilePath.getNEBundleName(neType);
        String urlstr;
        StringBuffer url = new StringBuffer(TECommonConstant.APP_PATHNAME);
        URL relativeURL = null;
        try
        {
            // If getURL throws InvalidSyntaxException, it is only logged and relativeURL stays
            // null, so the check below returns null as well.
            relativeURL = TEResourceManager.getURL(neBundleName, TEGetFilePath.getFilePath(neType, hostVersion, FILE_NAME));
        }
        catch (InvalidSyntaxException e)
        {
            TELogFactory.getNormalLogger().error("TEResourceManager.getURL failed!", e);
        }
        if (relativeURL == null)
        {
            TELogFactory.getNormalLogger().error("relativeURL is null!");
            return null;
        }
        // Only neName goes through encodeMsg; every other value is appended as its string form. A
        // null String is appended as the text "null".
        url.append(relativeURL.getPath()).append("?neid=").append(neid).append("&realNEID=").append(realNEID)
        .append("&neName=")
        .append(encodeMsg(neName))
        .append("&neType=")
        .append(neType)
        .append("&neuser=")
        .append(neUser)
        .append("&neversion=")
        .append(showNEVersion)
        .append("&nestate=")
        .append(neState)
        .append("&shelfType=")
        .append(ne.getShelfType())
        .append("&domain=")
        .append(domain)
        .append("&codelength=")
        .append(globalSign);
        // nmUser is added only when getM2000 returns a nonzero value; the user ID is resolved from
        // the request's token.
        if (0 != TESysManagerBean.getInstance().getM2000())
        {
            url.append("&nmUser=").append(TERightCheckMgr.getUserIDbyToken(request));
        }
        urlstr = url.toString();
        // Every backslash in the whole string, query values included, becomes a forward slash; for
        // example "pages\main.html" becomes "pages/main.html".
        urlstr = urlstr.replace('\\', '/');
        return urlstr;
    }
    
    /**
     * URL-encodes a message as UTF-8, with spaces as %20
     */
    public String encodeMsg(String msg)
    {
        String str = null;

        try
        {
            // URLEncoder writes a space as '+', so the replace turns "NE 1" into "NE%201". A
            // literal '+' in the input was already encoded as %2B and is not touched. If UTF-8 is
            // unsupported, the error is logged and null is returned.
            str = URLEncoder.encode(msg, "UTF-8");
            str = str.replaceAll("\\+", "%20");
        }
        catch (UnsupportedEncodingException e)
        {
            TELogFactory.getNormalLogger().error("TEOpenExplorerServlet.encodeMsg() fail!", e);
        }

        return str;
    }
}
