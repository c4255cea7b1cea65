/*
 * Answers GET and POST requests with an XML function tree for one network element, or for one
 * board when a slot is given. doGet collects the NE, the support data (function IDs reported by
 * the device, PNP board and equipment support objects, boards that cannot do wavelength tracing),
 * the user identity, a URL prefix and a shared query string. It then takes one of two routes. If a
 * TEFunctionTreeAdapter is registered, the adapter builds the tree and handleVmfFuncTree prunes
 * it. Otherwise a configuration XML is parsed and pruned by handleFuncTree, processLeafNode and
 * processFunctionItemNode, which also append the query string to every surviving link. The pruned
 * DOM is serialized and written; any failure writes a marshalled error message instead. Pruning
 * removes nodes while walking live NodeLists from the end, so a removal never shifts an index that
 * has not been visited yet.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.TEVersionRelationBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TECharsetConverter;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.basemoadapter.impl.inte.TEV8NEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDSupportFunObj;
import com.huawei.trans.gnlcfg.frame.pnp.equipmentmgr.TEPNPNECfgDataMgr;
import com.huawei.trans.gnlcfg.frame.pnp.equipmentmgr.TEPNPNESupportFunObj;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.trans.util.functiontree.TEFunctionTreeAdapter;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSException;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

/**
 * 该类实现的功能描述： 获取功能树接口
 * 
 * @see TEFuncTreeServlet
 */
public class TEFuncTreeServlet extends HttpServlet
{
    /**
     * Used only for serializer failures in serializeDom; every other message goes through
     * TELogFactory.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TEFuncTreeServlet.class);
    private static final long serialVersionUID = 2835131710476714211L;
    
    /**
     * Request parameter that doGet reads directly; the link and filter code reads the board type
     * from TEFuncTreeParams instead.
     */
    private static final String BOARD_TYPE = "boardType";
    
    /**
     * Tag of the tree elements that hold functionItem children.
     */
    private static final String LEAF = "leaf";
    
    /**
     * Tag of the grouping elements that contain leaf or nested nonleaf elements.
     */
    private static final String NON_LEAF = "nonleaf";
    
    /**
     * Attribute whose value processFunctionItemNode extends with the URL prefix and the query
     * string.
     */
    private static final String LINK_ATTRIBUTE = "link";
    
    /**
     * Attribute whose value is used for PNP filtering, for the funids filter and as the funnodeid
     * link parameter.
     */
    private static final String FUNC_ID_ATTRIBUTE = "funID";
    
    /**
     * Child elements of a function item that list the board types and versions able to run it; all
     * of them are stripped from the output.
     */
    private static final String SUPPORTED_BY_TAG = "supported_by";
    
    /**
     * Tag of the individual functions inside a leaf.
     */
    private static final String FUNCTION_ITEM_TAG = "functionItem";
    
    /**
     * Attribute on supported_by holding a bracketed board type list such as "[10,20-25]".
     */
    private static final String BOARD_TYPE_ATTR = "bdType";
    
    /**
     * Fallback request parameter for the user ID, read when no user can be found from the token.
     */
    private static final String NM_USER_ATTR = "nmUser";
    
    /**
     * Attribute naming a TEFuncTreeInterface class that is created by reflection to decide whether
     * an element stays.
     */
    private static final String OBJ_IMPL_ATTR = "objsel_impl";
    
    /**
     * Only the presence of this parameter matters (null check); its value is never read.
     */
    private static final String IS_T2000_FLAG = "t2000Flag";
    
    private static final String NM_USER_NAME_ATTR = "nmUserName";
    
    /*
     * 链路配置相关功能ID，排序后用于二分查找
     */
    private static final String[] LINK_CONF_FUNCIDS =
    {
            "49221", "49270"
    };
    
    /**
     * Request parameter that overrides the system language, but only with "zh" or "en".
     */
    private static final String T2000_CLIENT_LANGUAGE = "language";
    
    /**
     * runStatus value meaning the element is shown only when the system is not integrated.
     */
    private static final String ONLY_SINGLESTATUS_USE = "0";
    
    /**
     * runStatus value meaning the element is shown only in integrated status.
     */
    private static final String ONLY_INTEGSTATUS_USE = "1";
    
    /**
     * Compared against both the isDTVersion parameter and the isPreConfig attribute.
     */
    private static final String SUPPORT_PRE_CONFIG = "true";
    
    /**
     * Request parameter that, in integrated status, sets the DT version flag on the shared system
     * manager.
     */
    private static final String ISDTVERSION = "isDTVersion";
    
    /**
     * Runs after LINK_CONF_FUNCIDS is initialized because that field is declared above this block.
     */
    static
    {
        // containThisStr uses Arrays.binarySearch, which gives correct results only on a sorted
        // array, so the array is sorted once at class load.
        Arrays.sort(LINK_CONF_FUNCIDS);
    }
    
    // 同时拥有OTN资源预留和OTN&SDH资源预留时，只显示OTN&SDH资源预留
    private static final Integer FUNC_ID_ASON_OTNRES_RESER_VATION =
            Integer.valueOf(45080);
    
    /**
     * When a PNP board lists this ID, doGet removes FUNC_ID_ASON_OTNRES_RESER_VATION from the
     * board's supported list.
     */
    private static final Integer FUNC_ID_ASON_OTNSDHRES_RESER_VATION =
            Integer.valueOf(45081);
    
    /**
     * 海工网元类型
     */
    private static final int MARINE_NE_TYPE = 72;
    
    /**
     * Passed as the last argument of TENECommMgr.sendCommand when the device is asked for its
     * supported function list.
     */
    private static final int NE_SUPPORT_OPERATELIST_NUM = 20;
    
    /**
     * 波长扫描功能ID
     */
    private static final String WAVELENGTH_TRACING = "49672";
    
    /**
     * 初始化servlet.
     * 
     * @throws ServletException 异常
     * @see [类、类#方法、类#成员]
     */
    @Override
    public void init() throws ServletException
    {
        super.init();
        
    }
    
    /**
     * 在用户单击LMT客户端节点树中的节点时，LMT系统会以类似如下格式向LMT的服务器发送获取功能树节点对应的功能列表信息的请求。
     * 
     * @param request 请求参数
     * @param response 响应参数
     * @throws ServletException 异常
     * @throws IOException 异常
     * @see [类、类#方法、类#成员]
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // Request flow: parse parameters, resolve the NE, gather support data, resolve the user,
        // set the headers, build the URL prefix and query string, build and prune the tree, then
        // serialize it; every path closes the writer in finally.
        TELogFactory.getNormalLogger().info("begin to get TEFuncTreeServlet");
        // 获取请求参数
        TEFuncTreeParams funParams = new TEFuncTreeParams(request);
        String urlPrefix = TESystemUtil.getHttpRequestUrl(request);
        // Keeps everything up to and including the last '/', so "a/b/funcTree" becomes "a/b/"; the
        // NE page path is added to this later.
        urlPrefix = urlPrefix.substring(0, urlPrefix.lastIndexOf('/') + 1);
        TELogFactory.getNormalLogger().info("The page request URL is: " + urlPrefix);
        String linkslotid = funParams.getLinkslotid();
        String resid = funParams.getResid();
        TELogFactory.getNormalLogger().info("ResID is: " + resid);
        TELogFactory.getNormalLogger().info("LinkSlotID is: " + linkslotid);
        
        // 若存在resid参数，则解析resid参数中的slot和linkportid参数
        if (null != resid && !"".equals(resid))
        {
            String[] slotPortArr = resid.split("-");
            linkslotid = slotPortArr[0];
            funParams.setLinkslotid(linkslotid);
            funParams.setSnkLinkPortid("1");
            if (slotPortArr.length > 1)
            {
                funParams.setSnkLinkPortid(slotPortArr[1]);
            }
        }
        
        // 以下是构造出获取功能树XML文档所需的参数
        int neid = funParams.getNeid();
        
        // An unknown NE ends the request before any header is set or anything is written.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne == null)
        {
            TELogFactory.getNormalLogger().error("ne is null by id  " + neid);
            return;
        }
        
        String boardType = request.getParameter(BOARD_TYPE);
        
        // 不支持波长扫描的单板类型列表
        List<String> bdTypeNotSupportWavelength =
                TESpecialAttrMgr.getInstance().getNEAttrListValue(funParams.getNeid(),
                    "TE_FUNC_CFG_WDM_UNIT", "ATTR_NOTSUPPORT_WAVELENGTH_TACING");
        
        TEPNPNESupportFunObj neSupportFunObj = null;
        
        // Starts empty, so for preconfigured NEs and board-level requests any element with
        // dependExistSecFunid is filtered out by checkDependExistSecFunid.
        Set<String> supportSecfunidSet = new HashSet<String>();
        // The device is queried only for a real (not preconfigured) NE and only when no board type
        // was requested.
        if (!ne.isPreConfig() && (null == boardType || "".equals(boardType)))
        {
            // 获取设备支持的功能列表
            supportSecfunidSet = getNESupportedSecFunid(neid, supportSecfunidSet);
            TELogFactory.getNormalLogger().info("supported funid from ne.");
        }
        
        // 设备类型
        int neType = ne.getNEType();
        String neVersion = ne.getHostVersion();
        boolean isNewPNPBoard = false;
        String slotid = funParams.getSlotid();
        TEPNPBDSupportFunObj bdSupportFunObj = null;
        // 获取该单板或设备支持的功能列表信息
        if (null != slotid && !slotid.equals(""))
        {
            isNewPNPBoard = TEPNPBDCfgDataMgr.getInstance().isNewPNPBoard(boardType);
            if (isNewPNPBoard)
            {
                // Integer.parseInt needs boardType to be a decimal integer whenever the board
                // counts as a new PNP board.
                bdSupportFunObj = TEPNPBDCfgDataMgr.getInstance().getBDSupportFun(Integer.parseInt(boardType));
                // 若支持OTN&SDH资源预留，则去掉OTN资源预留
                if (null != bdSupportFunObj)
                {
                    List<Integer> supportFunIdList = bdSupportFunObj.getSupportFunIdList();
                    // 支持OTN&SDH资源预留
                    if (supportFunIdList.contains(FUNC_ID_ASON_OTNSDHRES_RESER_VATION))
                    {
                        // The argument is an Integer, so List.remove(Object) removes the value
                        // 45080 rather than the element at that index.
                        supportFunIdList.remove(FUNC_ID_ASON_OTNRES_RESER_VATION);
                    }
                }
                
                // A PNP board without a support object ends the request without output, before the
                // response is set up.
                if (bdSupportFunObj == null)
                {
                    TELogFactory.getNormalLogger().info(
                            "Get PNP Board Function Tree Error : slotId=" + slotid + ",boardType=" + boardType);
                    return;
                }
            }
        }
        else
        {
            // 将设备版本号从字符串类型转成整形类型
            int intNeVersion = TEConvertUtil.convertVerStrToInt(neVersion);
            
            boolean isNewPNPEquipment = TEPNPNECfgDataMgr.getInstance().isPNPEquipment(neType, intNeVersion);
            if (isNewPNPEquipment)
            {
                neSupportFunObj = TEPNPNECfgDataMgr.getInstance().getNESupportFun(neType, intNeVersion);
            }
            
        }
        
        String funcLanguage = getLanguageParam(request);
        String nmUser = "";
        String nmUserName = "";
        // The user ID and name come from the session token; without user info, or if the token
        // lookup throws, they come from request parameters and, failing those, the system user.
        try
        {
            String token = TERightCheckMgr.getTokenByRequest(request);
            
            UserInfo userInfo = TokenUtil.getUserInfo(token);
            if (null != userInfo)
            {
                nmUser = String.valueOf(userInfo.getUserID());
                nmUserName = userInfo.getUserName();
            }
            else
            {
                nmUser = getNMUserParam(request, NM_USER_ATTR);
                nmUserName = getNMUserParam(request, NM_USER_NAME_ATTR);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getTokenByRequest error!", e.getMessage());
            nmUser = getNMUserParam(request, NM_USER_ATTR);
            nmUserName = getNMUserParam(request, NM_USER_NAME_ATTR);
            
        }
        
        // Encoded here because the name goes into the query string that getFuncTreeLink builds;
        // URLEncoder turns spaces into '+'.
        nmUserName = URLEncoder.encode(nmUserName, "utf-8");
        
        DeploymentMode sysStatus = TESysManagerBean.getInstance().getSysStauts();
        TELogFactory.getNormalLogger().info("The System Running Status is :" + sysStatus);
        TELogFactory.getNormalLogger().info(
                "slotid = " + slotid + " boardType = " + boardType + " nmUserName = " + nmUserName);
        
        Document doc = null;
        PrintWriter print = null;
        String linkValue = "";
        
        String isT2000Flag = request.getParameter(IS_T2000_FLAG);
        
        try
        {
            // Content type and no-cache headers must be set before getWriter so the response is
            // sent as UTF-8 XML and is not cached.
            response.setContentType("text/xml;charset=UTF-8");
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Pragma", "no-cache");
            print = response.getWriter();
            
            // 携带t2000Flag但系统不是集成状态时，返回错误信息
            if (null != isT2000Flag && !TESysManagerBean.getInstance().isIntegratedStatus())
            {
                handleException(1090650129, print);
                return;
            }
            
            if (TESysManagerBean.getInstance().isIntegratedStatus())
            {
                String isDTVersion = request.getParameter(ISDTVERSION);
                // Changes shared state on the singleton for later requests: "true" sets the flag,
                // and any other value that is present clears it.
                if (null != isDTVersion)
                {
                    TESysManagerBean.getInstance().setDTVersion(TEFuncTreeServlet.SUPPORT_PRE_CONFIG.equals(isDTVersion));
                }
            }
            
            // 获取映射后的网元类型
            int fornetype = TEGetNEDomainVersion.getInstance().getNeType(neType);
            if (fornetype != 0)
            {
                neType = fornetype;
            }
            
            neVersion = ne.getHostVersion();
            // 网元所属领域
            String domain = TEGetFilePath.getNEDomain(neType);
            String neName = ne.getNEName();
            String neIP = "";
            // getIsTL1OrQX equal to 1 marks a TL1 NE; any other value takes the QX branch.
            boolean isTL1 = ne.getIsTL1OrQX() == 1 ? true : false;
            
            // TL1 NEs other than type 72 use page files under the parent version and send no IP;
            // all others use the device path under the first version and send the NE IP, or the
            // gateway address when the IP is empty.
            if (isTL1 && 72 != ne.getNEType())
            { // TL1使用父版本的静态文件
                // Built with File.separator, which can be a backslash; processFunctionItemNode
                // turns backslashes in the finished link into '/'.
                urlPrefix =
                        urlPrefix + "nemgr" + File.separator + domain + File.separator + "ne_" + neType + File.separator
                                + TEVersionRelationBean.getInstance().gerParentVersion(neType, neVersion)
                                + File.separator + TEPathManager.PAGE_PROFILE_PATH;
                
                TELogFactory.getNormalLogger().info("TL1 urlPrefix->  " + urlPrefix);
                
            }
            else
            {
                urlPrefix =
                        urlPrefix + "nemgr" + File.separator + "device" + File.separator + domain + File.separator
                                + "ne_" + neType + File.separator + TEGetFilePath.getFirstVersion(neType, neVersion)
                                + File.separator + TEPathManager.PAGE_PROFILE_PATH;
                neIP = ne.getNeIp();
                if (neIP == null || neIP.equals(""))
                {
                    neIP = ne.getNEGWAddress();
                }
                TELogFactory.getNormalLogger().info("QX urlPrefix->  " + urlPrefix);
            }
            
            // 生成网元功能树URL参数段
            linkValue =
                    getFuncTreeLink(funParams, ne, nmUser, nmUserName, neType, domain, neIP, sysStatus, funcLanguage,
                        neVersion);
            
            // 查找适配类
            FunctionAdapterInterface funcTreeAdapter =
                    TEFunctionAdapterMgr.getInstance().findFunctionInterface("",
                        TEFunctionTreeAdapter.class.getName());
            
            if (funcTreeAdapter != null)
            {
                // 获取单板类型名称
                String boardName = null;
                if (boardType != null && !"".equals(boardType))
                {
                    boardName =
                            TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, Integer.parseInt(boardType));
                }
                // 执行文件解析
                doc =
                        ((TEFunctionTreeAdapter) funcTreeAdapter).getFunctionTree(request, new String[]
                        {
                                ne.getDeviceType(), neVersion, neName, String.valueOf(neid), boardName,
                                getNMSLanguage(funcLanguage), funcLanguage, urlPrefix, linkValue
                        });
                
                // 根据解析完成后的Document结果数据
                if (null == doc)
                {
                    TELogFactory.getNormalLogger().error("Parse file fail!");
                    // A null document is thrown as an exception so it gets the same error response
                    // as any other failure.
                    throw new Exception();
                }
                TELogFactory.getNormalLogger().debug("Parse file success!");
                
                handleVmfFuncTree(doc, neid);
            }
            else
            {
                // 获取功能树中的Document
                doc = getFuncTreeDocument(neid, neType, isTL1, slotid, funcLanguage, neVersion);
                
                // 根据解析完成后的Document结果数据
                if (null == doc)
                {
                    TELogFactory.getNormalLogger().error("Parse file fail！");
                    throw new Exception();
                }
                TELogFactory.getNormalLogger().debug("Parse file success!");
                
                handleFuncTree(funParams, doc, ne, urlPrefix, linkValue, neSupportFunObj, bdSupportFunObj, isT2000Flag,
                    supportSecfunidSet, neVersion, isNewPNPBoard, bdTypeNotSupportWavelength);
            }
            
            // 输出数据值作为返回结果。
            String out = serializeDom(doc);
            print.println(out);
            
            // The logging guard is needed because serializeDom returns null when it cannot set up
            // the serializer.
            if (out != null)
            {
                TELogFactory.getInterfaceLogger().info("The function tree is：\n" + StringUtil.getLogStr(out));
            }
            
        }
        catch (Exception e)
        {
            // Any exception in the try block sends an error message instead of the tree.
            handleException(1090646019, print);
            TELogFactory.getNormalLogger().error("Get function tree fail：\n", e);
            return;
        }
        finally
        {
            TELogFactory.getNormalLogger().info("end to get TEFuncTreeServlet");
            if (null != print)
            {
                print.close();
            }
        }
        
    }
    
    /**
     * Description: 生成网元功能树URL参数段 <br>
     * 
     * @param funParams funParams
     * @param ne ne
     * @param nmUser nmUser
     * @param nmUserName nmUserName
     * @param neType neType
     * @param domain domain
     * @param neIP neIP
     * @param sysStatus sysStatus
     * @param funcLanguage funcLanguage
     * @param neVersion netVersion
     * @return turn the string for link
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     * @see
     */
    private String getFuncTreeLink(TEFuncTreeParams funParams, TENE ne, String nmUser, String nmUserName, int neType,
            String domain, String neIP, DeploymentMode sysStatus, String funcLanguage, String neVersion)
            throws UnsupportedEncodingException
    {
        
        // Query string, for example
        // "?nmUser=5&nmUserName=admin&neUserName=&neid=12&...&lang=en_US&nename=NE%201", followed
        // by the clientid and then the board or NE specific parameters.
        int neid = funParams.getNeid();
        String neUserName = "";
        // If encoding fails, neUserName stays empty and link building goes on.
        if (!StringUtil.isEmpty(ne.getCurUser()))
        {
            try
            {
                neUserName = URLEncoder.encode(ne.getCurUser(), "utf-8");
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("get ne functree error, URLEncoder.encode excepiton");
            }
        }
        // 获得命令集类型
        String codelength = "";
        // In integrated V8 status the command set length comes from the charset of the transport
        // NE ("0" when it has none); otherwise it comes from the NE's global sign.
        if (TESysManagerBean.getInstance().isIntegratedStatus() && TESysManagerBean.getInstance().isV8Status())
        {
            TETransNE transNe = TEV8NEListMgr.getInstance().getNE(neid);
            if (transNe != null && transNe.getCharset() != null)
            {
                String charNum = TECharsetConverter.convertCharset2Num(transNe.getCharset());
                codelength = TECharsetConverter.getChineseLength(charNum);
            }
            else
            {
                codelength = TECharsetConverter.getChineseLength("0");
            }
        }
        else
        {
            codelength = TECharsetConverter.getChineseLength(ne.getNeGlobalSign());
        }
        // sysStatus goes in through the DeploymentMode's string form; nmUser, neVersion and domain
        // go in unencoded.
        String linkValue =
                "?" + "nmUser=" + nmUser + "&nmUserName=" + nmUserName + "&neUserName=" + neUserName + "&neid=" + neid
                        + "&neversion=" + neVersion + "&sysStatus=" + sysStatus + "&neType=" + neType + "&domain="
                        + domain + "&codelength=" + codelength + "&PreConfigedNE=" + funParams.isPrefigNe() + "&lang="
                        + getNMSLanguage(funcLanguage);
        
        // 网元名称URL编码
        String replacedNename = URLEncoder.encode(ne.getNEName(), "utf-8");
        // URLEncoder form-encodes a space as '+', so "NE 1" becomes "NE+1" and then "NE%201"; a
        // literal plus sign is encoded as "%2B" and is not affected.
        replacedNename = replacedNename.replace("+", "%20");
        
        linkValue += "&nename=" + replacedNename;
        
        String clientId = funParams.getSessionId();
        // The client ID is added only when the session ID is non-empty.
        if (null != clientId && !"".equals(clientId))
        {
            linkValue += "&clientid=" + clientId;
        }
        
        String slotid = funParams.getSlotid();
        if (null != slotid && !slotid.equals(""))
        {
            // 获取单板功能树链接
            linkValue = getBoardFuncTreeLink(linkValue, neid, slotid, funParams.getBoardType());
        }
        else
        {
            // 获取设备功能树链接
            linkValue = getNEFuncTreeLink(linkValue, funParams, ne.getRealNEID(), ne.getShelfType(), neIP);
        }
        
        return linkValue;
    }
    
    /**
     * Description: 获取单板功能树链接 <br>
     * 
     * @param linkValue linkValue
     * @param neid neid
     * @param slotid slotid
     * @param boardType boardType
     * @return urlvalue
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     * @see
     */
    private String getBoardFuncTreeLink(String linkValue, int neid, String slotid, String boardType)
            throws UnsupportedEncodingException
    {
        // Adds the slot, the numeric board type, the board type name (not encoded) and the encoded
        // subrack name; slotid and boardType must both parse as integers.
        String tmpValue = linkValue;
        
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, Integer.parseInt(boardType));
        
        tmpValue += "&slotid=" + slotid + "&boardType=" + boardType + "&boardname=" + boardname;
        
        String subrackname = URLEncoder.encode(TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotid)),
            "utf-8");
        // Same '+' to "%20" step as for the NE name, so spaces in subrack names reach the page as
        // spaces.
        subrackname = subrackname.replace("+", "%20");
        
        tmpValue += "&subrackname=" + subrackname;
        
        TELogFactory.getNormalLogger().info("get board functree linkValue-> {}", tmpValue);
        
        return tmpValue;
    }
    
    /**
     * Description: 获取设备功能树链接 <br>
     * 
     * @param linkValue linkValue
     * @param funParams funParams
     * @param realNeId realNeId
     * @param shelfType shelfType
     * @param neIP NEIP
     * @return string
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     * @see
     */
    private String getNEFuncTreeLink(String linkValue, TEFuncTreeParams funParams, int realNeId, int shelfType,
            String neIP) throws UnsupportedEncodingException
    {
        // Always adds shelfType and realneid; each optional parameter is added only when
        // non-empty, in a fixed order.
        String tmpValue = linkValue;
        
        tmpValue += "&shelfType=" + shelfType + "&realneid=" + realNeId;
        if (neIP != null && !"".equals(neIP))
        {
            tmpValue += "&ipaddr=" + neIP;
        }
        
        String linkslotid = funParams.getLinkslotid();
        if (linkslotid != null && !"".equals(linkslotid))
        {
            tmpValue += "&linkslotid=" + linkslotid;
        }
        
        String snkneid = funParams.getSnkNeid();
        if (snkneid != null && !"".equals(snkneid))
        {
            tmpValue += "&snkneid=" + snkneid;
        }
        
        String srclinkslotid = funParams.getSrcLinkSlotid();
        if (srclinkslotid != null && !"".equals(srclinkslotid))
        {
            tmpValue += "&srclinkslotid=" + srclinkslotid;
        }
        
        // When resid was given, doGet set this to "1" or to the port part of resid, so snkPortID
        // is always present then.
        String snkPortID = funParams.getSnkLinkPortid();
        if (null != snkPortID && snkPortID.isEmpty() == false)
        {
            tmpValue += "&snkPortID=" + snkPortID;
        }
        
        String srcPortID = funParams.getPortid();
        if (null != srcPortID && srcPortID.isEmpty() == false)
        {
            tmpValue += "&srcPortID=" + srcPortID;
        }
        
        TELogFactory.getNormalLogger().info("get ne functree, linkValue-> {}", tmpValue);
        
        return tmpValue;
    }
    
    /**
     * Description: 获取功能树document对象 <br>
     * 
     * @param neid neid
     * @param neType neType
     * @param isTL1 isTL1
     * @param slotid slotid
     * @param funcLanguage funcLanguage
     * @param neVersion neVersion
     * @return the Document
     * @see
     */
    private Document getFuncTreeDocument(int neid, int neType, boolean isTL1, String slotid, String funcLanguage,
            String neVersion)
    {
        // A non-empty slot ID chooses the board tree file; otherwise the NE tree file is used.
        if (null != slotid && !slotid.equals(""))
        {
            // 单板功能树对象
            return getBoardFuncTreeDocument(neid, neType, isTL1, slotid, funcLanguage, neVersion);
        }
        // 设备功能树
        return getNEFuncTreeDocument(neType, isTL1, funcLanguage, neVersion);
        
    }
    
    /**
     * 功能描述 获取单板功能树document对象
     * 
     * @param neid neid
     * @param neType neType
     * @param isTL1 isTL1
     * @param slotid slotid
     * @param funcLanguage funcLanguage
     * @param neVersion neVersion
     * @return documentd对象
     * @see [类、类#方法、类#成员]
     */
    private Document getBoardFuncTreeDocument(int neid, int neType, boolean isTL1, String slotid, String funcLanguage,
            String neVersion)
    {
        // For example language "en" gives "boardfunctiontree_en.xml", or
        // "boardfunctiontree_v8_en.xml" for a V8 NE version in single status.
        String boardFuncTreeFileName = "boardfunctiontree_" + funcLanguage + ".xml";
        
        if (TESysManagerBean.getInstance().isV8Ver(neVersion)
                && TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            boardFuncTreeFileName = "boardfunctiontree_v8_" + funcLanguage + ".xml";
        }
        
        TELogFactory.getNormalLogger().info("Get board function tree!");
        String path = "";
        
        // TL1设备取不到族类版本，直接使用网元版本
        if (isTL1)
        {
            path =
                    TEResourceManager.getPath()
                            + File.separator
                            + TEGetFilePath.getFilePath(neType, neVersion, TEPathManager.CONFIG_PROFILE_PATH
                                    + boardFuncTreeFileName);
        }
        else
        {
            // 获取框类型
            path =
                    TEResourceManager.getPath()
                            + File.separator
                            + TEGetFilePath.getFilePath(
                                TEBoardUtil.getSubrack(neid, neType, Integer.parseInt(slotid)),
                                null,
                                TEPathManager.CONFIG_PROFILE_PATH + boardFuncTreeFileName);
        }
        
        TELogFactory.getNormalLogger().info("get board functree path-> " + path);
        
        // The bundle is first resolved from the subrack type of the slot.
        String bundlename = TEGetFilePath.getNEBundleName(TEBoardUtil.getSubrackType(neid, neType,
            Integer.parseInt(slotid)));
        
        TELogFactory.getNormalLogger().info("get bundle name by netype->" + bundlename);
        
        try
        {
            URL url = TEResourceManager.getURL(path);
            // 框类型取不到，用网元类型
            if (null == url)
            {
                bundlename = TEGetFilePath.getNEBundleName(neType);
                TELogFactory.getNormalLogger().info("get bundle name by netype->" + bundlename);
            }
            
            // Returns null after any parse or lookup exception, and doGet turns that into the
            // error response.
            return TEParseXMLFile.parseFile(bundlename, path);
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("TEFuncTreeServlet.doGet() fail!path=" + path);
        }
        return null;
    }
    
    /**
     * 功能描述 获取设备功能树document对象
     * 
     * @param neType neType
     * @param isTL1 isTL1
     * @param funcLanguage funcLanguage
     * @param neVersion neVersion
     * @return document
     * @see [类、类#方法、类#成员]
     */
    private Document getNEFuncTreeDocument(int neType, boolean isTL1, String funcLanguage, String neVersion)
    {
        // Picks the NE tree file by PNP status, V8 single status and TL1 flag, then parses it with
        // the NE type bundle; returns null on failure.
        TELogFactory.getNormalLogger().info("Get NE function tree!");
        String path = "";
        int intNeVersion = TEConvertUtil.convertVerStrToInt(neVersion);
        boolean isNewPNPEquipment = TEPNPNECfgDataMgr.getInstance().isPNPEquipment(neType, intNeVersion);
        
        /*
         * 设备功能树文件名，V8版本在单机状态下使用v8文件
         */
        String neFuncTreeFileName = "nefunctiontree_" + neType + "_" + funcLanguage + ".xml";
        if (TESysManagerBean.getInstance().isV8Ver(neVersion)
                && TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            neFuncTreeFileName = "nefunctiontree_v8_" + neType + "_" + funcLanguage + ".xml";
        }
        // PNP equipment shares one file per language ("nefunctiontree_zh.xml") with no NE type in
        // the name.
        if (isNewPNPEquipment)
        {
            /*
             * PNP设备使用公共配置路径
             */
            path =
                    TEResourceManager.getPath()
                            + File.separator
                            + TEGetFilePath.getPNPFilePath("functiontree", "nefunctiontree_" + funcLanguage + ".xml");
        }
        else
        {
            path =
                    TEResourceManager.getPath() + File.separator + "nemgr" + File.separator + "device"
                            + File.separator + TEGetNEDomainVersion.getInstance().getDomain(neType) + File.separator
                            + "ne_" + neType + File.separator + "conf" + File.separator + neFuncTreeFileName;
        }
        // For TL1 the versioned path replaces whichever path was chosen above, PNP path included.
        if (isTL1)
        {
            
            // 若设备是TL1设备，则按网元版本获取功能树文件
            path = TEResourceManager.getPath() + TEGetFilePath.getFilePath(neType, neVersion, "conf" + File.separator + neFuncTreeFileName);
            TELogFactory.getNormalLogger().info("get TL1 functree path");
        }
        
        TELogFactory.getNormalLogger().info("get ne functree, functreefilepath-> " + path);
        
        String bundlename = TEGetFilePath.getNEBundleName(neType);
        
        TELogFactory.getNormalLogger().info("get bundle name by netype->" + bundlename);
        
        try
        {
            return TEParseXMLFile.parseFile(bundlename, path);
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("Parse file fail!", ex);
        }
        return null;
    }
    
    /**
     * 功能描述 处理特性为VMF的网元功能树
     * 
     * @param doc doc
     * @param neid 网元id
     * @see [类、类#方法、类#成员]
     */
    private void handleVmfFuncTree(Document doc, int neid)
    {
        
        // Walks nonleaf elements from the last to the first, so nested groups are handled before
        // the groups that contain them.
        NodeList noleafList = doc.getElementsByTagName(NON_LEAF);
        for (int index = noleafList.getLength() - 1; index >= 0; index--)
        {
            Element noleaf = (Element) noleafList.item(index);
            // 处理特性为VMF的网元功能树
            if (!checkVmfElementSupport(neid, noleaf))
            {
                noleaf.getParentNode().removeChild(noleaf);
            }
            else
            {
                // Removes nested groups that have no leaf anywhere below them.
                NodeList tmpList = noleaf.getElementsByTagName(NON_LEAF);
                
                for (int i = tmpList.getLength() - 1; i >= 0; i--)
                {
                    Element element = (Element) tmpList.item(i);
                    NodeList noleafLeafList = element.getElementsByTagName(LEAF);
                    if (null == noleafLeafList || 0 == noleafLeafList.getLength())
                    {
                        element.getParentNode().removeChild(element);
                        
                    }
                }
                
                NodeList leafList = noleaf.getElementsByTagName(LEAF);
                tmpList = noleaf.getElementsByTagName(NON_LEAF);
                
                // Index 0 is the first nonleaf in document order and is never removed here, even
                // when empty; any other group left with no leaf and no nested group is dropped.
                if ((0 != index) && ((null == leafList) || (0 == leafList.getLength()))
                        && ((null == tmpList) || (0 == tmpList.getLength())))
                {
                    noleaf.getParentNode().removeChild(noleaf);
                }
            }
        }
        
    }
    
    /**
     * 功能描述 处理功能树
     * 
     * @param funParams 请求参数信息
     * @param doc 功能树对象
     * @param ne 当前网元
     * @param urlPrefix 请求url前缀
     * @param linkValue linkValue
     * @param neSupportFunObj NEPNP信息
     * @param bdSupportFunObj 单板PNP信息
     * @param isT2000Flag XT2000 & INT标识
     * @param supportSecfunidSet NE支持FUNID信息列表
     * @param neVersion 网元版本信息
     * @param isNewPNPBoard true 是PNP单板 false 非PNP单板
     * @param bdTypeNotSupportWavelength 不支持波长扫描的单板列表
     * @see [类、类#方法、类#成员]
     */
    private void handleFuncTree(TEFuncTreeParams funParams, Document doc, TENE ne, String urlPrefix, String linkValue,
            TEPNPNESupportFunObj neSupportFunObj, TEPNPBDSupportFunObj bdSupportFunObj, String isT2000Flag,
            Set<String> supportSecfunidSet, String neVersion, boolean isNewPNPBoard,
            List<String> bdTypeNotSupportWavelength)
    {
        // Same backward walk as handleVmfFuncTree; a group is removed when the attribute rules in
        // checkElementSupport or its objsel_impl class reject it.
        NodeList noleafList = doc.getElementsByTagName(NON_LEAF);
        for (int index = noleafList.getLength() - 1; index >= 0; index--)
        {
            Element noleaf = (Element) noleafList.item(index);
            
            int neid = ne.getNEID();
            if (!checkElementSupport(ne, noleaf, supportSecfunidSet, neVersion))
            {
                TELogFactory.getNormalLogger().info("removeChild" + noleaf.getAttribute("name"));
                noleaf.getParentNode().removeChild(noleaf);
            }
            else if (!checkElementImplSupport(neid, noleaf))
            {
                noleaf.getParentNode().removeChild(noleaf);
            }
            else
            {
                // Only leaves that are direct children are processed here; leaves inside nested
                // groups were processed when those groups came up earlier in the backward walk.
                NodeList leafList = noleaf.getElementsByTagName(LEAF);
                for (int i = leafList.getLength() - 1; i >= 0; i--)
                {
                    Element element = (Element) leafList.item(i);
                    if (element.getParentNode().equals(noleaf))
                    {
                        processLeafNode(ne, funParams, element, urlPrefix, linkValue, neSupportFunObj, bdSupportFunObj,
                            isT2000Flag, supportSecfunidSet, neVersion, isNewPNPBoard, bdTypeNotSupportWavelength);
                    }
                    else
                    {
                        // A deeper leaf is removed only when processing has left it with no
                        // function items.
                        NodeList nodelist = element.getElementsByTagName(FUNCTION_ITEM_TAG);
                        if (null == nodelist || 0 == nodelist.getLength())
                        {
                            element.getParentNode().removeChild(element);
                        }
                    }
                }
                
                // Removes nested groups that pruning left with no leaf.
                NodeList tmpList = noleaf.getElementsByTagName(NON_LEAF);
                
                for (int i = tmpList.getLength() - 1; i >= 0; i--)
                {
                    Element element = (Element) tmpList.item(i);
                    NodeList noleafLeafList = element.getElementsByTagName(LEAF);
                    if (null == noleafLeafList || 0 == noleafLeafList.getLength())
                    {
                        element.getParentNode().removeChild(element);
                    }
                }
                
                leafList = noleaf.getElementsByTagName(LEAF);
                tmpList = noleaf.getElementsByTagName(NON_LEAF);
                
                // Like the VMF walk, the first nonleaf (index 0) is kept even when it ends up
                // empty.
                if ((0 != index) && ((null == leafList) || (0 == leafList.getLength()))
                        && ((null == tmpList) || (0 == tmpList.getLength())))
                {
                    noleaf.getParentNode().removeChild(noleaf);
                }
            }
        }
    }
    
    /**
     * 功能描述 doPost
     * 
     * @param request request
     * @param response response
     * @throws ServletException ServletException
     * @throws IOException IOException
     * @see [类、类#方法、类#成员]
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // POST is handled exactly like GET.
        doGet(request, response);
        
    }
    
    /**
     * 判断funID是否包含在已排序的数组中
     * 
     * @param hasSortfunIDs 已排序的funIDs
     * @param funID 需要比较的funID
     * @return boolean
     */
    private boolean containThisStr(String[] hasSortfunIDs, String funID)
    {
        // Arrays.binarySearch returns a negative insertion point when the key is absent, so any
        // value above -1 means the ID is present; the array must already be sorted.
        return -1 < Arrays.binarySearch(hasSortfunIDs, funID);
    }
    
    /**
     * Description: processLeafNode <br>
     * 
     * @param ne ne
     * @param funParams funParams
     * @param element element
     * @param urlPrefix urlPrefix
     * @param linkValue linkValue
     * @param neSupportFunObj neSupportFunObj
     * @param bdSupportFunObj bdSupportFunObj
     * @param isT2000Flag isT2000Flag
     * @param supportSecfunidSet supportSecfunidSet
     * @param neVersion neVersion
     * @param isNewPNPBoard isNewPNPBoard
     * @param bdTypeNotSupportWavelength bdTypeNotSupportWavelength
     */
    public void processLeafNode(TENE ne, TEFuncTreeParams funParams, Element element, String urlPrefix,
            String linkValue, TEPNPNESupportFunObj neSupportFunObj, TEPNPBDSupportFunObj bdSupportFunObj,
            String isT2000Flag, Set<String> supportSecfunidSet, String neVersion, boolean isNewPNPBoard,
            List<String> bdTypeNotSupportWavelength)
    {
        // The rules below run in order and the first match removes the leaf; a leaf that survives
        // then has each function item filtered, and it is removed if no item is left.
        NodeList nodelist = element.getElementsByTagName(FUNCTION_ITEM_TAG);
        Element tmpElement = null;
        if (null != nodelist && 0 != nodelist.getLength())
        {
            // The request counts as a link request only when linkslotid is non-empty.
            boolean linkSlotFlag = (null != funParams.getLinkslotid()) && !"".equals(funParams.getLinkslotid());
            // 如果该节点为单纯用来支持Link功能,但该节点又是非Link子功能节点,则删除该节点
            if (checkOnlyForHopElement(funParams.getLinkslotid(), funParams.getLinkslotid(), element))
            {
                element.getParentNode().removeChild(element);
            }
            // 如果为hopmgr,且为leafElement没有【hopMgr】，则不显示
            else if (funParams.isHopMgr() && linkSlotFlag && !element.hasAttribute("hopMgr"))
            {
                element.getParentNode().removeChild(element);
            }
            // 如果为Link管理页面打开,且为非Link功能
            else if (linkSlotFlag && !element.hasAttribute("hopFunc")
                    && !element.hasAttribute("hopMgr") && !TESysManagerBean.getInstance()
                            .isIntegratedStatus())
            {
                element.getParentNode().removeChild(element);
            }
            // Link功能节点,且默认功能ID不在链路配置功能ID中
            else if (element.hasAttribute("hopFunc")
                    && !containThisStr(LINK_CONF_FUNCIDS, element.getAttribute("defaultFunID"))
                    && (!linkSlotFlag || (!funParams.isHopMgr() && TESysManagerBean.getInstance().isIntegratedStatus())))
            {
                element.getParentNode().removeChild(element);
            }
            else if (!checkElementSupport(ne, element, supportSecfunidSet, neVersion))
            {
                TELogFactory.getNormalLogger().info("removeChild" + element.getAttribute("name"));
                element.getParentNode().removeChild(element);
            }
            else if (!checkElementPrefigSupport(funParams.getNeid(), funParams.isPrefigNe(), element))
            {
                element.getParentNode().removeChild(element);
            }
            else if (!checkElementImplSupport(funParams.getNeid(), element, funParams))
            {
                element.getParentNode().removeChild(element);
            }
            else
            {
                // Items are walked from the last to the first because removed items leave the live
                // list.
                for (int i = nodelist.getLength() - 1; i >= 0; i--)
                {
                    tmpElement = (Element) nodelist.item(i);
                    
                    if (!checkElementImplSupport(funParams.getNeid(), tmpElement, funParams))
                    {
                        tmpElement.getParentNode().removeChild(tmpElement);
                    }
                    else
                    {
                        // 对name属性值进行unicode码的处理
                        tmpElement.setAttribute("name", TEStringUtils.encodeUnicode(tmpElement.getAttribute("name")));
                        
                        boolean isSupportWaveLengthBoard = false;
                        
                        // The flag becomes true when the requested board type is listed as not
                        // supporting wavelength tracing, and then the WAVELENGTH_TRACING item is
                        // removed on PNP boards.
                        if (bdTypeNotSupportWavelength != null && bdTypeNotSupportWavelength.size() > 0)
                        {
                            for (String bdType : bdTypeNotSupportWavelength)
                            {
                                if (bdType.equals(funParams.getBoardType()))
                                {
                                    isSupportWaveLengthBoard = true;
                                }
                            }
                        }
                        
                        String funId = tmpElement.getAttribute(FUNC_ID_ATTRIBUTE);
                        
                        // 优先以基于pnp的过滤方式进行处理
                        if (null != bdSupportFunObj && isNewPNPBoard)
                        {
                            // PNP单板不支持该功能，或单板不支持波长扫描时，删除该功能项
                            if ((!bdSupportFunObj.isSupportFunId(funId, ne))
                                    || (funId.equals(WAVELENGTH_TRACING) && isSupportWaveLengthBoard))
                            {
                                tmpElement.getParentNode().removeChild(tmpElement);
                                continue;
                            }
                            
                            // DOM getAttribute returns "" for a missing attribute, so flag is
                            // never null. The item is removed when the template has a flag and PNP
                            // has none, or when PNP has a flag that differs: template "A" with PNP
                            // null is removed, "" with "A" is removed, "A" with "A" is kept, and
                            // "" with null is kept.
                            String flag = tmpElement.getAttribute("flag");
                            String pnpflag = bdSupportFunObj.getSpecialFlag(funId);
                            if ((flag != null && !flag.equals("") && pnpflag == null) || (pnpflag != null)
                                    && (!pnpflag.equals(flag)))
                            {
                                tmpElement.getParentNode().removeChild(tmpElement);
                                continue;
                            }
                        }
                        
                        // 根据NEPNP删除不支持的功能项
                        if (null != neSupportFunObj)
                        {
                            if (!neSupportFunObj.isSupportFunId(funId))
                            {
                                tmpElement.getParentNode().removeChild(tmpElement);
                                continue;
                            }
                            
                            // The same flag match rule as for PNP boards, applied to the NE PNP
                            // support object.
                            String flag = tmpElement.getAttribute("flag");
                            String pnpflag = neSupportFunObj.getSpecialFlag(funId);
                            if ((flag != null && !flag.equals("") && pnpflag == null) || (null != pnpflag)
                                    && !(pnpflag.equals(flag)))
                            {
                                tmpElement.getParentNode().removeChild(tmpElement);
                                continue;
                            }
                        }
                        
                        // 按请求中的功能ID列表过滤
                        if ((null != funParams.getFunids()) && (funParams.getFunids().indexOf("," + funId + ",") < 0))
                        {
                            tmpElement.getParentNode().removeChild(tmpElement);
                        }
                        else
                        {
                            processFunctionItemNode(ne, funParams, tmpElement, urlPrefix, linkValue, isT2000Flag,
                                supportSecfunidSet, neVersion, isNewPNPBoard);
                        }
                        
                    }
                }
                
                // Checks again after filtering; a leaf with no item left is removed unless it is
                // already detached.
                nodelist = element.getElementsByTagName(FUNCTION_ITEM_TAG);
                if ((null == nodelist || 0 == nodelist.getLength()) && null != element.getParentNode())
                {
                    element.getParentNode().removeChild(element);
                }
            }
        }
        else
        {
            // 删除LEAF为空的节点
            element.getParentNode().removeChild(element);
        }
    }
    
    /**
     * 功能描述 处理function节点
     * 
     * @param ne 网元
     * @param funParams funParams
     * @param element 功能节点
     * @param urlPrefix url前缀
     * @param linkValue 后缀
     * @param isT2000Flag XT2000 & INT标识
     * @param supportSecfunidSet supportSecfunidSet
     * @param neVersion 网元版本
     * @param isNewPNPBoard 是否为PNP单板
     * @see [类、类#方法、类#成员]
     */
    public void processFunctionItemNode(TENE ne, TEFuncTreeParams funParams, Element element, String urlPrefix,
            String linkValue, String isT2000Flag, Set<String> supportSecfunidSet, String neVersion,
            boolean isNewPNPBoard)
    {
        
        // Checks the item's attributes, then its supported_by children, then rewrites its link; an
        // item that is not supported is removed and its link is left alone.
        if (!checkElementSupport(ne, element, supportSecfunidSet, neVersion))
        {
            TELogFactory.getNormalLogger().info("removeChild:" + element.getAttribute("name"));
            element.getParentNode().removeChild(element);
            return;
        }
        
        NodeList nodelist = element.getElementsByTagName(SUPPORTED_BY_TAG);
        Element childElement = null;
        boolean isSupport = false;
        // With no supported_by children the item counts as supported and goes straight to link
        // rewriting.
        if (null == nodelist || nodelist.getLength() == 0)
        {
            isSupport = true;
        }
        if (null != nodelist)
        {
            // Walks the children from the last to the first. Once one child marks the item
            // supported, every child before it is simply removed; removeChild needs each
            // supported_by to be a direct child of the item.
            for (int i = nodelist.getLength() - 1; i >= 0; i--)
            {
                childElement = (Element) nodelist.item(i);
                
                if (isSupport)
                {
                    element.removeChild(childElement);
                }
                else
                {
                    if (childElement.hasAttribute(BOARD_TYPE_ATTR))
                    {
                        String bdType = childElement.getAttribute(BOARD_TYPE_ATTR).trim();
                        if (!"".equals(bdType))
                        {
                            // Strips the surrounding brackets, so "[10,20-25]" becomes "10,20-25".
                            bdType = bdType.substring(1, bdType.length() - 1);
                            Vector<TEBoard> boardlist = null;
                            // For NE-level requests the NE's installed boards are matched; for
                            // board requests boardlist stays null and only the requested board
                            // type is compared.
                            if ((null == funParams.getBoardType()) || (funParams.getBoardType().equals("")))
                            {
                                // 适用于网元级
                                boardlist = TENEListMgr.getInstance().getNE(funParams.getNeid()).getBoardList();
                            }
                            isSupport =
                                    isSupportFunc(funParams.getNeid(), bdType, boardlist, funParams.getBoardType(),
                                        childElement.getAttribute("neversion"), neVersion, isNewPNPBoard);
                        }
                    }
                    else
                    {
                        // A supported_by child without bdType accepts the item, subject to its
                        // objsel_impl class.
                        isSupport = true;
                    }
                    if (isSupport)
                    {
                        // 再由配置的实现类判断是否支持该功能
                        isSupport = checkElementImplSupport(funParams.getNeid(), childElement);
                    }
                    // If the child at index 0 also fails, no child supported the item, so the item
                    // itself is removed and the loop stops.
                    if (!isSupport && 0 == i)
                    {
                        // 没有支持该功能的版本,而且已经扫描到第一个子节点
                        element.getParentNode().removeChild(element);
                        break;
                    }
                    element.removeChild(childElement);
                }
            }
        }
        
        if (!isSupport)
        {
            return;
        }
        
        String link = element.getAttribute(LINK_ATTRIBUTE);
        // With t2000Flag present the relative link is made absolute with the NE page URL prefix.
        if (null != isT2000Flag)
        {
            link = urlPrefix + link;
        }
        // 设置link属性
        if ((0 < link.indexOf("?")) && linkValue.startsWith("?"))
        {
            link += "&" + linkValue.substring(1) + "&funnodeid=" + element.getAttribute(FUNC_ID_ATTRIBUTE);
        }
        else
        {
            link += linkValue + "&funnodeid=" + element.getAttribute(FUNC_ID_ATTRIBUTE);
        }
        // Turns backslashes from File.separator in the prefix into URL slashes.
        link = link.replace('\\', '/');
        element.setAttribute(LINK_ATTRIBUTE, link);
    }
    
    /**
     * 判断单板与版本是否都支持该机能 在一些网元的功能树文件中只配置了对单板的支持，没有配对版本的支持
     * 
     * @param neid 网元id
     * @param supportbdType 要判断是否支持的单板类型
     * @param boardList boardList
     * @param boardtypeStr boardtypeStr
     * @param suppVersions 该机能支持的版本范围
     * @param neVersion 网元的版本号
     * @param isNewPNPBoard 是否为PNP单板
     * @return false为不支持，true是支持，其中不配置版本号一定支持
     */
    private boolean isSupportFunc(int neid, String supportbdType, Vector<TEBoard> boardList, String boardtypeStr,
            String suppVersions, String neVersion, boolean isNewPNPBoard)
    {
        // Returns whether one bdType list matches the requested board type or, at NE level, an
        // installed board, and then applies the version range check to the first matching entry.
        int boardType = 0;
        try
        {
            // A missing or non-numeric board type becomes 0, so only installed boards can then
            // match.
            boardType = Integer.parseInt(boardtypeStr);
        }
        catch (NumberFormatException e)
        {
            boardType = 0;
        }
        if (null == boardList)
        {
            boardList = new Vector<>();
        }
        // PNP单板只检查版本
        if (isNewPNPBoard)
        {
            return checkNeVersion(neid, suppVersions, neVersion);
        }
        // 从配置文件里获取需要配置的单板信息
        String[] bdTypeArr = null;
        bdTypeArr = supportbdType.split(",");
        
        TEBoard board = null;
        // Entries are checked from the last to the first, and the first match returns the version
        // check result without trying the other entries.
        for (int i = bdTypeArr.length - 1; 0 <= i; i--)
        {
            // 判断该单板是否在该机能支持的单板类型中,遍历所有单板类型，并判断版本
            if (bdTypeArr[i].indexOf('-') > 0)
            {
                int minBoardType = Integer.parseInt(bdTypeArr[i].split("-")[0].trim());
                int maxBoardType = Integer.parseInt(bdTypeArr[i].split("-")[1].trim());
                if ((boardType >= minBoardType) && (boardType <= maxBoardType))
                {
                    // 在单板范围的，直接当成一个单板处理
                    return checkNeVersion(neid, suppVersions, neVersion);
                }
                for (int len = boardList.size() - 1; len >= 0; len--)
                {
                    board = boardList.get(len);
                    if ((board.getBoardType() >= minBoardType) && (board.getBoardType() <= maxBoardType))
                    {
                        return checkNeVersion(neid, suppVersions, neVersion);
                    }
                }
            }
            else
            {
                // Empty entries, such as those left by a trailing comma, are skipped.
                if (!bdTypeArr[i].trim().isEmpty())
                {
                    if (boardType == Integer.parseInt(bdTypeArr[i].trim()))
                    {
                        return checkNeVersion(neid, suppVersions, neVersion);
                    }
                    
                    for (int len = boardList.size() - 1; len >= 0; len--)
                    {
                        board = boardList.get(len);
                        if (Integer.parseInt(bdTypeArr[i].trim()) == board.getBoardType())
                        {
                            return checkNeVersion(neid, suppVersions, neVersion);
                        }
                    }
                }
            }
        }
        
        return false;
    }
    
    /**
     * 序列化功能树的结果
     * 
     * @param doc document对象
     * @return string 序列化结果
     */
    private String serializeDom(Document doc)
    {
        // Writes the document through a DOM Load and Save serializer into a string; a null
        // document gives "", and a failure to set up the registry or serializer gives null.
        try
        {
            DOMImplementationRegistry registry = DOMImplementationRegistry.newInstance();
            DOMImplementationLS domImplLS = (DOMImplementationLS) registry.getDOMImplementation("LS");
            LSSerializer ser = domImplLS.createLSSerializer();
            LSOutput out = domImplLS.createLSOutput();
            StringWriter stringOut = new StringWriter();
            out.setCharacterStream(stringOut);
            if ((null != doc) && (null != ser))
            {
                try
                {
                    ser.write(doc, out);
                }
                catch (LSException e)
                {
                    LOGGER.error("serialize document fail：", e);
                }
                
            }
            return stringOut.toString();
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("serialize document fail：");
            return null;
        }
    }
    
    /**
     * 功能描述 异常处理
     * 
     * @param code 错误码
     * @param print print
     * @see [类、类#方法、类#成员]
     */
    public void handleException(int code, PrintWriter print)
    {
        // Marshals the error message for the given code into the response writer and the interface
        // log.
        ErrorMessage error = TEErrorResourceUtil.getErrorMessage(code);
        StringWriter stringout = null;
        try
        {
            stringout = new StringWriter();
            error.marshal(stringout);
        }
        catch (Exception marshalException)
        {
            TELogFactory.getNormalLogger().error("Parse file fail：", marshalException);
        }
        TELogFactory.getInterfaceLogger().info("The function tree is：\n" + stringout.toString());
        print.println(stringout.toString());
    }
    
    /**
     * 检查当前单板内功能与网元版本是否符合
     * 
     * @param neid 网元Id
     * @param suppVersions 版本
     * @param neVersion 网元版本
     * @return boolean
     */
    private boolean checkNeVersion(int neid, String suppVersions, String neVersion)
    {
        // An empty or missing version attribute means every version is supported.
        if ((null == suppVersions) || (suppVersions.equals("")))
        {
            return true;
        }
        String[] spaceVersions;
        // "[V1-V3,V5-V6]" and "V1-V3,V5-V6" are read the same way; each entry must be a "low-high"
        // pair.
        if (suppVersions.startsWith("[") && suppVersions.endsWith("]"))
        {
            spaceVersions = suppVersions.substring(1, suppVersions.length() - 1).split(",");
        }
        else
        {
            spaceVersions = suppVersions.split(",");
        }
        // 判断该功能是否在支持的版本内
        for (int i = 0; i < spaceVersions.length; i++)
        {
            String[] versions = spaceVersions[i].trim().split("-");
            
            // The bounds are inclusive and compared case-insensitively as strings, so "V100R002"
            // lies within "V100R001-V100R003", but the order is by characters, not by number.
            if ((neVersion.compareToIgnoreCase(versions[0]) >= 0)
                    && (neVersion.compareToIgnoreCase(versions[1]) <= 0))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * 检查网元或单板系统状态与功能树配置文件中系统状态是否一致
     * 
     * @param runstatus 系统状态 0 仅单机状态使用；1 仅集成状态使用；其他 通用
     * @return 如果配置合法返回true，否则返回false
     */
    private boolean checkRunStatus(String runstatus)
    {
        // "1" is rejected outside integrated status, "0" is rejected in integrated status, and any
        // other value is allowed in both.
        boolean isSupport = true;
        if (((!TESysManagerBean.getInstance().isIntegratedStatus()) && (runstatus.equals(ONLY_INTEGSTATUS_USE)))
                || ((TESysManagerBean.getInstance().isIntegratedStatus()) && (runstatus.equals(ONLY_SINGLESTATUS_USE))))
        {
            isSupport = false;
        }
        return isSupport;
    }
    
    /**
     * 按框类型过滤功能树功能项
     * 
     * @param neid 网元Id
     * @param shelfType 框类型列表
     * @return boolean
     */
    private boolean checkShelfType(int neid, String shelfType)
    {
        // 是否只支持特定框类型的网元
        if (!TEBoardUtil.isSupportShelfDevice(neid))
        {
            // Applies only to NEs for which isSupportShelfDevice is false; a list such as "3,5"
            // accepts an NE with shelf type 5, and an empty or unparsable list accepts all.
            List<Integer> shelfTypeList = TEConvertUtil.parseIntList(shelfType);
            if (null != shelfTypeList && !shelfTypeList.isEmpty())
            {
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                return shelfTypeList.contains(ne.getShelfType());
            }
        }
        return true;
    }
    
    /**
     * 检查仅用于Link的功能节点在非Link请求中是否需要删除
     * 
     * @param linkslotid linkslotid
     * @param slotid slotid
     * @param element element
     * @return boolean
     */
    private boolean checkOnlyForHopElement(String linkslotid, String slotid, Element element)
    {
        // True means the element should be removed.
        return ((null == linkslotid) && (null == slotid) && element.hasAttribute("onlyforHop"));
    }
    
    /**
     * Returns false at the first failing rule. Except for checkNeVersion and checkRunStatus, each
     * check* helper called here returns true when the element must be excluded.
     */
    private boolean checkElementSupport(TENE ne, Element element, Set<String> supportSecfunidSet, String neVersion)
    {
        
        int neid = ne.getNEID();
        
        if (element.hasAttribute("neversion")
                && !checkNeVersion(neid, element.getAttribute("neversion"),
                    neVersion))
        {
            return false;
        }
        
        if (checkShelfType(neid, element))
        {
            return false;
        }
        
        if (element.hasAttribute("runStatus")
                && !checkRunStatus(element.getAttribute("runStatus")))
        {
            return false;
        }
        
        if (checkOptFeatureId(neid, element))
        {
            // 不支持可选特性
            return false;
        }
        
        if (checkDependExistBd(neid, element))
        {
            return false;
        }
        
        if (checkDependNoExistBd(neid, element))
        {
            return false;
        }
        
        if (checkDependExistSecFunid(element, supportSecfunidSet))
        {
            return false;
        }
        
        if (checkDependExistFeatureid(ne, element))
        {
            return false;
        }
        
        return true;
    }
    
    // 处理网元的预配置功能，将功能树按照配置类型过滤成支持预配置和不支持预配置两种
    private boolean checkElementPrefigSupport(int neid, boolean isPrefigNe, Element element)
    {
        // A preconfigured NE keeps only elements whose isPreConfig attribute is exactly "true";
        // other NEs keep every element.
        if (isPrefigNe)
        {
            if (!element.hasAttribute("isPreConfig")
                    || !element.getAttribute("isPreConfig").equals(SUPPORT_PRE_CONFIG))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Description: checkShelfType <br>
     * 
     * @param neid neid
     * @param element element
     * @return boolean
     */
    private boolean checkShelfType(int neid, Element element)
    {
        // True, meaning exclude, only when a shelftype attribute exists and the NE's shelf type is
        // not in it.
        return element.hasAttribute("shelftype")
                && !checkShelfType(neid, element.getAttribute("shelftype"));
    }
    
    /**
     * Description: 检查是否支持可选特性<br>
     * 
     * @param neid neid
     * @param element element
     * @return boolean
     */
    private boolean checkOptFeatureId(int neid, Element element)
    {
        // True, meaning exclude, when the element names an optional feature the NE does not
        // support.
        return element.hasAttribute("neOptFeatureId")
                && !TEConfigModelUtil.isSupportFeature(neid, element.getAttribute("neOptFeatureId"));
    }
    
    /**
     * Description: 关联存在单板 <br>
     * 
     * @param neid neid
     * @param element element
     * @return boolean
     */
    private boolean checkDependExistBd(int neid, Element element)
    {
        // True, meaning exclude, when the element needs a board type that the NE does not have.
        return element.hasAttribute("dependExistBd")
                && !TEConfigModelUtil.isExistBoardType(neid,
                    element.getAttribute("dependExistBd"));
    }
    
    /**
     * Description: 关联不存在单板 <br>
     * 
     * @param neid neid
     * @param element element
     * @return boolean
     */
    private boolean checkDependNoExistBd(int neid, Element element)
    {
        // True, meaning exclude, when the NE has a board type that the element requires to be
        // absent.
        return element.hasAttribute("dependNoExistBd")
                && TEConfigModelUtil.isExistBoardType(neid,
                    element.getAttribute("dependNoExistBd"));
        
    }
    
    /**
     * 对vmf功能树进行判断
     * 
     * @param neid neid
     * @param element element
     * @return boolean
     */
    private boolean checkVmfElementSupport(int neid, Element element)
    {
        // Groups named "智能", "ASON" or "T-SDN" have their objsel_impl replaced by a fixed process
        // class before the check runs.
        if (element.getAttribute("name").equals("智能") || element.getAttribute("name").equals("ASON"))
        {
            element.setAttribute(
                    OBJ_IMPL_ATTR,
                    "com.huawei.nglct.nemgr.device.ngwdm.TEAsonFuncTreeProcess");
        }
        
        if (element.getAttribute("name").equals("T-SDN"))
        {
            element.setAttribute(
                    OBJ_IMPL_ATTR,
                    "com.huawei.nglct.nemgr.ason.ngwdm.ason.TESdnFuncTreeProcess");
        }
        
        if (element.hasAttribute(OBJ_IMPL_ATTR))
        {
            String adpterClass = element.getAttribute(OBJ_IMPL_ATTR).trim();
            if (!"".equals(adpterClass))
            {
                try
                {
                    // 通过反射机制 初始化 接口子类
                    TEFuncTreeInterface funcTreeinterface =
                            (TEFuncTreeInterface) Class.forName(adpterClass).newInstance();
                    // Slot 0 and a null slot ID are passed, because the VMF tree is checked at NE
                    // level.
                    return funcTreeinterface.isSupportFunc(neid, 0, null, element);
                }
                catch (Exception e)
                {
                    // A class that fails to load or run keeps the element rather than removing it.
                    TELogFactory.getNormalLogger().error(
                            "TEFuncTreeServlet fail!Load " + adpterClass + " failed!");
                    return true;
                }
            }
        }
        
        return true;
    }
    
    /**
     * 判断element节点是否被过滤
     * 
     * @param neid neid
     * @param element element
     * @param funParams 请求参数
     * @return boolean
     */
    private boolean checkElementImplSupport(int neid, Element element, TEFuncTreeParams funParams)
    {
        // Creates a new instance of the named class on each call and passes the request's slot ID;
        // an empty class name or a loading failure keeps the element.
        if (element.hasAttribute(OBJ_IMPL_ATTR))
        {
            String adpterClass = element.getAttribute(OBJ_IMPL_ATTR).trim();
            if (!"".equals(adpterClass))
            {
                try
                {
                    // 通过反射机制 初始化 接口子类
                    String slotid = funParams.getSlotid();
                    TEFuncTreeInterface funcTreeinterface =
                            (TEFuncTreeInterface) Class.forName(adpterClass).newInstance();
                    return funcTreeinterface.isSupportFunc(neid, 0, slotid, element);
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error(
                            "TEFuncTreeServlet fail!Load " + adpterClass + " failed!");
                    return true;
                }
            }
        }
        return true;
    }
    
    /**
     * 判断element节点是否被过滤
     * 
     * @param neid 网元Id
     * @param element element
     * @return boolean
     */
    private boolean checkElementImplSupport(int neid, Element element)
    {
        // Same as the three-argument overload but with a null slot ID; used for groups and for
        // supported_by children.
        if (element.hasAttribute(OBJ_IMPL_ATTR))
        {
            String adpterClass = element.getAttribute(OBJ_IMPL_ATTR).trim();
            if (!"".equals(adpterClass))
            {
                try
                {
                    // 通过反射机制 初始化 接口子类
                    TEFuncTreeInterface funcTreeinterface =
                            (TEFuncTreeInterface) Class.forName(adpterClass).newInstance();
                    return funcTreeinterface.isSupportFunc(neid, 0, null, element);
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error(
                            "TEFuncTreeServlet fail!Load " + adpterClass + " failed!");
                    return true;
                }
            }
        }
        return true;
    }
    
    private boolean checkDependExistSecFunid(Element element, Set<String> supportSecfunidSet)
    {
        // True, meaning exclude, when the required function ID is not in the set reported by the
        // device; the set is empty for board requests and preconfigured NEs.
        return element.hasAttribute("dependExistSecFunid")
                && !supportSecfunidSet.contains(element.getAttribute("dependExistSecFunid"));
    }
    
    private boolean checkDependExistFeatureid(TENE ne, Element element)
    {
        // A non-numeric dependExistFeature throws NumberFormatException, which doGet's handler
        // turns into the error response.
        if (!element.hasAttribute("dependExistFeature"))
        {
            return false;
        }
        
        long featureID =
                Long.parseLong(element.getAttribute("dependExistFeature"));
        return !ne.isSupportFeature(featureID);
    }
    
    private String getLanguageParam(HttpServletRequest request)
    {
        // Starts from the system language; a parameter of "zh" or "en" in any case replaces it in
        // lowercase, so "ZH" becomes "zh", and any other value is ignored.
        String language = TESysManagerBean.getInstance().getlanguage();
        String param = request.getParameter(T2000_CLIENT_LANGUAGE);
        if (null != param && (param.equalsIgnoreCase("zh") || param.equalsIgnoreCase("en")))
        {
            language = param.toLowerCase(Locale.ENGLISH);
            TELogFactory.getNormalLogger().info("Current client language = " + language);
        }
        return language;
    }
    
    /**
     * getNMSLanguage
     * 
     * @param language language
     * @return String
     */
    public static String getNMSLanguage(String language)
    {
        // "zh" in any case maps to "zh_CN"; every other language maps to "en_US".
        return (language.equalsIgnoreCase("zh")) ? "zh_CN" : "en_US";
    }
    
    /**
     * Description: 获取网管用户请求参数，未携带时使用系统用户 <br>
     * 
     * @param request request
     * @param paramName 参数名
     * @return String
     * @see
     */
    private String getNMUserParam(HttpServletRequest request, String paramName)
    {
        // Only a missing parameter falls back to the system user; an empty value is returned as it
        // is.
        String nmUser = request.getParameter(paramName);
        if (null == nmUser)
        {
            nmUser = TESysManagerBean.getInstance().getSysUser();
        }
        return nmUser;
    }
    
    /**
     * 获得NE支持的功能ID
     * 
     * @param neid 网元Id
     * @param supportSecfunidSet supportSecfunidSet
     * @return Set<String>
     */
    private Set<String> getNESupportedSecFunid(int neid, Set<String> supportSecfunidSet)
    {
        // Clears and refills the caller's set and returns that same set, which stays empty if the
        // operation is not defined or the command fails.
        supportSecfunidSet.clear();
        
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SM_QUERY_SECFUNLIST");
        if (null == oper)
        {
            TELogFactory.getNormalLogger().info("supported funid operation is null.");
            return supportSecfunidSet;
        }
        
        List<Operation> operationList = new ArrayList<Operation>();
        operationList.add(oper);
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, NE_SUPPORT_OPERATELIST_NUM);
        if (0 != result.retCode)
        {
            return supportSecfunidSet;
        }
        
        Output output = null;
        // Reads the outputs from the same Operation object that was sent, and adds
        // supportedSecFunc only from outputs whose first fault code is "0".
        Operation operation = operationList.get(0);
        int jsize = operation.getOutputCount();
        for (int i = 0; i < jsize; i++)
        {
            output = operation.getOutput(i);
            if (null != output && "0".equals(output.getFault()[0].getCode()))
            {
                supportSecfunidSet.add(output.getPartValue("supportedSecFunc"));
            }
        }
        return supportSecfunidSet;
    }
    
}
