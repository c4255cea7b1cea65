/*
 * Opens an NE's explorer page by redirecting the browser. The neid parameter selects an NE from
 * the NE list. The NE's type chooses a main page and a board-view page under the page profile
 * path, which TEGetFilePath resolves for the NE's host version. The redirect URL carries the NE's
 * identity and state as query parameters, including the board-view path and the domain for its
 * type. Opening a page also resets the NE's modified flag to false in the TENEIsModifyContainer
 * singleton that TETL1IsModifyExplorerServlet reads and writes.
 */
package com.huawei.nglct.tl1.comservlets;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.trans.util.commonconst.TECommonConstant;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * Open explorer.<p>
 *
 *
 */
public class TETL1OpenExplorerServlet extends HttpServlet
{
    /**
     * serialVersionUID <p>.
     */
	private static final long serialVersionUID = -8778068598408932397L;

    private static final String NEID_PARAM = "neid";

    /**
     * Page templates under PAGE_PROFILE_PATH; each NE type constant below selects one main page
     * and one board view.
     */
    private static final String FILE_NAME_6800A = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "main_6800A.html";

    private static final String FILE_NAME_3800A = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "main_3800A.html";

    private static final String FILE_NAME_1800A = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "main_1800A.html";

    private static final String FILE_NAME_8800A = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "main_8800A.html";

    private static final String FILE_NAME_8800A_II = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "main_8800A_II.html";

    private static final String FILE_NAME_8800T16A = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "main_8800T16A.html";

    private static final String FILE_NAME_PFE = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "main_PFE.html";

    private static final String FILE_BOARDVIEW_6800A = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "boardview_6800A.html";

    private static final String FILE_BOARDVIEW_3800A = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "boardview_3800A.html";

    private static final String FILE_BOARDVIEW_1800A = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "boardview_1800A.html";

    private static final String FILE_BOARDVIEW_8800A = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "boardview_8800A.html";

    private static final String FILE_BOARDVIEW_PFE = com.huawei.nglct.util.io.TEPathManager.PAGE_PROFILE_PATH + "boardview_PFE.html";

    /**
     * NE type codes compared with TENE.getNEType(). A type not listed here and not a PFE type
     * leaves both paths empty, so the URL starts with "?".
     */
    private static final int NE_TYPE_6800A = 71;

    private static final int NE_TYPE_3800A = 70;

    private static final int NE_TYPE_1800A = 66;

    private static final int NE_TYPE_8800A = 73;

    private static final int NE_TYPE_8800A_II = 75;

    private static final int NE_TYPE_8800T16A = 85;

    /**
     * Initial StringBuffer capacity; the buffer grows when the URL is longer.
     */
    private static final int CAPACITY = 100;

    /**
     * The constructor of the servlet.<p>
     */
    public TETL1OpenExplorerServlet()
    {
        super();
    }

    /*(non-Javadoc)
     * @see javax.servlet.http.HttpServlet#init()
     */
    @Override
	public void init() throws ServletException
    {
        super.init();
    }

    /*(non-Javadoc)
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
	public void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException
    {
        response.setContentType("text/xml;charset=GB2312");

        int neid = 0;
        try
        {
            // A missing or non-numeric neid is logged, and the request ends with no redirect and
            // no body.
            neid = Integer.parseInt(request.getParameter(NEID_PARAM));
        }
        catch (NumberFormatException e)
        {
            TELogFactory.getNormalLogger().error("Get neid error!", e);
            return;
        }

        TENE neObj = TENEListUtils.getNEObj(neid);
        // The configuration manager's NE type is set to 1 before the null check, so this happens
        // even when the NE is not found.
        TEConfigurationDataMgr.getInstance().setNEType(1);
        if (null == neObj)
        {
            TELogFactory.getNormalLogger().info(
                    "The NE Not Fount in NEList:" + neid);
            return;
        }

        int neType = neObj.getNEType();
        String hostVersion = neObj.getHostVersion();
        StringBuffer url = getStringBuffer(neid, neObj, neType, hostVersion);

        // Backslashes from file paths become forward slashes, so the redirect target reads as a
        // URL path.
        String urlstr = url.toString().replace('\\', '/');
        // Keeps browsers and proxies from caching the redirect, so each open builds the URL from
        // the NE's current data.
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        response.sendRedirect(urlstr);
    }

    private StringBuffer getStringBuffer(int neid, TENE neObj, int neType,
            String hostVersion)
    {
        String boardViewPath = "";
        String mainPath = "";
        // The type checks are separate ifs rather than else-if. A later match overwrites earlier
        // paths, so a type that is both a listed code and a PFE type ends with the PFE pages.
        if (neType == NE_TYPE_6800A)
        {
            boardViewPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion, FILE_BOARDVIEW_6800A);
            mainPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion, FILE_NAME_6800A);
        }
        if (neType == NE_TYPE_3800A)
        {
            boardViewPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion, FILE_BOARDVIEW_3800A);
            mainPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion, FILE_NAME_3800A);
        }
        if (neType == NE_TYPE_1800A)
        {
            boardViewPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion, FILE_BOARDVIEW_1800A);
            mainPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion, FILE_NAME_1800A);
        }
        if (neType == NE_TYPE_8800A)
        {
            boardViewPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion,
                            FILE_BOARDVIEW_8800A);
            mainPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion, FILE_NAME_8800A);
        }

        // NE_TYPE_8800A_II and NE_TYPE_8800T16A share FILE_BOARDVIEW_8800A with NE_TYPE_8800A and
        // differ only in their main page.
        if (neType == NE_TYPE_8800A_II)
        {
            boardViewPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion,
                            FILE_BOARDVIEW_8800A);
            mainPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion, FILE_NAME_8800A_II);
        }
        if (neType == NE_TYPE_8800T16A)
        {
            boardViewPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion,
                            FILE_BOARDVIEW_8800A);
            mainPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion, FILE_NAME_8800T16A);
        }

        if (TENETypeUtil.isPFEDeviceType(neType))
        {
            boardViewPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion, FILE_BOARDVIEW_PFE);
            mainPath = TECommonConstant.APP_PATHNAME + "/"
                    + TEGetFilePath.getFilePath(neType, hostVersion, FILE_NAME_PFE);
        }
        // The domain comes from the NE type alone and is appended last as the domain parameter.
        String domain = TEGetNEDomainVersion.getInstance().getDomain(neType);
        StringBuffer url = new StringBuffer(CAPACITY);

        // Mark the NE is unmodifyed.
        TENEIsModifyContainer.getInstance().setStateByNeid(neid, false);
        int realNEID = neObj.getRealNEID();
        String neUser = neObj.getCurUser();

        // Only the NE name goes through encodeMsg; the other values are appended as they are. The
        // resulting shape is
        // <mainPath>?neid=<neid>&realNEID=...&boardViewPath=<path>&domain=<domain>.
        url.append(mainPath).append("?").append(NEID_PARAM).append("=")
                .append(neid).append("&realNEID=").append(realNEID).append("&neName=")
                .append(encodeMsg(neObj.getNEName())).append("&neType=")
                .append(neType).append("&neuser=").append(neUser)
                .append("&neversion=").append(hostVersion).append("&nestate=")
                .append(neObj.getNEState()).append("&shelfType=")
                .append(neObj.getShelfType()).append("&boardViewPath=")
                .append(boardViewPath).append("&domain=").append(domain);
        return url;
    }

    /*
     * URL编码
     */
    public String encodeMsg(String msg)
    {
        String str = null;
        try
        {
            // UTF-8 is a charset every JVM must support, so this call returns the encoded text in
            // practice. URLEncoder turns spaces into '+' and other reserved characters into %XX
            // escapes.
            str = URLEncoder.encode(msg, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            TELogFactory.getNormalLogger().error(
                    "TETL1OpenExplorerServlet.encodeMsg() fail!", e);
        }
        return str;
    }

    /*(non-Javadoc)
     * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
	public void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException
    {
        // POST is handled exactly like GET.
        this.doGet(request, response);
    }

    /*(non-Javadoc)
     * @see javax.servlet.http.HttpServlet#destroy()
     */
    @Override
	public void destroy()
    {
        super.destroy();
    }
}
