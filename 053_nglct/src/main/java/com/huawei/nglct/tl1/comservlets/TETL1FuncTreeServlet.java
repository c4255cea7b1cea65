/*
 * Builds a filtered XML function tree for a network element, or for one board when a slot id is
 * sent, and writes it to the HTTP response. doGet reads the request and picks and parses the tree
 * file for the NE type, version and language. It then walks every nonleaf element from last to
 * first, pruning nodes by run mode, reflective adapter classes, board types and NE version.
 * processLeafNode, processFunctionItemNode, the two isSupport overloads, isSupportFunc and
 * checkNeVersion do that pruning, and fillLinkValue appends the query string to each kept
 * functionItem link. Failures are written as a marshalled ErrorMessage through handleException,
 * and the only fields are constants, so requests share no mutable state.
 */
package com.huawei.nglct.tl1.comservlets;

import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDSupportFunObj;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

/**
 * Servlet that gets NE and board function tree
 *
 */
public class TETL1FuncTreeServlet extends HttpServlet {
    private static final long serialVersionUID = -3867425896389675581L;

    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    /**
     * Request parameter holding the NE id; the same key is reused in the query string appended to
     * every link.
     */
    private static final String NEID_PARAM = "neid";

    private static final String SLOT_ID = "slotid";

    private static final String NON_LEAF = "nonleaf";

    private static final String LINK_ATTRIBUTE = "link";

    private static final String BOARD_TYPE = "boardType";
    
    private static final String LEAF = "leaf";

    /**
     * Attribute on supported_by elements: a comma list of board types or min-max ranges with one
     * extra character at each end, which isSupport strips.
     */
    private static final String BOARD_TYPE_ATTR = "bdType";

    private static final String NM_USER_ATTR = "nmUser";
    
    private static final String FUNC_ID_ATTRIBUTE = "funID";
    
    private static final String SUPPORTED_BY_TAG = "supported_by";
    
    private static final String FUNCTION_ITEM_TAG = "functionItem";

    /**
     * Attribute naming a class that is loaded by reflection, instantiated with its no-argument
     * constructor and cast to TEFuncTreeInterface to decide whether a node stays.
     */
    private static final String OBJ_IMPL_ATTR = "objsel_impl";
    
    /**
     * Request parameter whose mere presence matters: it rejects requests while the system is in
     * single status and makes links absolute by prefixing urlPrefix.
     */
    private static final String IS_T2000_FLAG = "t2000Flag";

    private static final String NM_USER_NAME_ATTR = "nmUserName";
    
    /**
     * runStatus value marking a node for single-status use only; such nodes are removed whenever
     * the system reports integrated status.
     */
    private static final String ONLY_SINGLESTATUS_USE = "0";
    
    private static final String RUN_STATUS = "runStatus";
    
    /**
     * Used both as a query key and as an element attribute holding a version range; checkNeVersion
     * drops its first and last characters and splits the rest on '-'.
     */
    private static final String NEVERSION = "neversion";
    
    /**
     * Initialization method, calls the initialization method of the parent class
     *
     * @throws ServletException wrong Servlet exception
     */
    @Override
    public void init() throws ServletException {
        super.init();
    }

    /**
     * GET request method, writes the NE or board function tree as XML
     * 
     * @param request HttpServletRequest object
     * @param responseTl1 HttpServletResponse object
     * @throws ServletException wrong Servlet exception
     * @throws IOException IO  exception
     */
    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse responseTl1)
        throws ServletException, IOException {
        // Stays null unless the board is a new PNP board; processLeafNode only dereferences it
        // when isNewPNPBoard is true, so both must stay in step.
        TEPNPBDSupportFunObj bdSupportFunObj = null;
        String urlPrefix = TESystemUtil.getHttpRequestUrl(request);

        // Keeps everything up to and including the last '/', so ".../app/servlet" becomes
        // ".../app/" and page paths can be appended to it.
        urlPrefix = urlPrefix.substring(0, urlPrefix.lastIndexOf("/") + 1);
        TELogFactory.getNormalLogger().info("The page request URL is：" + urlPrefix);

        String slotid = request.getParameter("slotid");
        String boardType = request.getParameter(BOARD_TYPE);
        // Checked with the raw boardType string, which is null for NE tree requests.
        boolean isNewPNPBoard = TEPNPBDCfgDataMgr.getInstance()
            .isNewPNPBoard(boardType);
        if (isNewPNPBoard) {
            // boardType is parsed here, outside the try block, so a non-numeric value leaves doGet
            // as a NumberFormatException before any header is set.
            bdSupportFunObj = TEPNPBDCfgDataMgr.getInstance()
                .getBDSupportFun(Integer.parseInt(boardType));
            if (bdSupportFunObj == null) {
                TELogFactory.getNormalLogger().info(
                    "Get PNP Board Function Tree Error : slotId="
                                                        + slotid + ",boardType="
                                                        + boardType);
                // Returns without writing any body, so the client gets an empty response rather
                // than an error document.
                return;
            }
        }

        DeploymentMode sysStatus = TESysManagerBean.getInstance().getSysStauts();
        // A missing or non-numeric neid also fails here, before the writer is opened.
        int neid = Integer.parseInt(request.getParameter(NEID_PARAM));
        String nmUserName = request.getParameter(NM_USER_NAME_ATTR);
        String checkT2000Flag = request.getParameter(IS_T2000_FLAG);

        TELogFactory.getNormalLogger().info("The System Running Status is :" + sysStatus);
        TELogFactory.getNormalLogger().info("slotid = " + slotid
                                                + " boardType = " + boardType
                                                + " boardType = " + nmUserName);
        TELogFactory.getNormalLogger().info("The Login neID=" + neid);
     
        String nmUser = request.getParameter(NM_USER_ATTR);
        // Both user values fall back to the system user when the request omits them, so the
        // encoded link parameters normally carry a value.
        if (null == nmUser) {
            nmUser = TESysManagerBean.getInstance().getSysUser();
        }
        if (null == nmUserName) {
            nmUserName = TESysManagerBean.getInstance().getSysUser();
        }

        PrintWriter print = null;
        // The NE object is looked up and cast before the try block; its use at neType below is
        // inside the try, so a failed lookup ends in the generic error response.
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        try {

            // The content type has to be set before getWriter so that the writer uses UTF-8.
            responseTl1.setContentType("text/xml;charset=UTF-8");
            responseTl1.setHeader("Cache-Control", "no-cache");
            responseTl1.setHeader("Pragma", "no-cache");
            print = responseTl1.getWriter();
            // Writes a fixed error code instead of a tree when the T2000 flag is present and the
            // system runs in single status.
            if (null != checkT2000Flag && sysStatus == TESysManagerConstants.SYS_SINGLE_STATUS) {
                /*
                 * If the T2000 system does not support single machine mode
                 * electric use, display prompt information.
                 */
                handleException(1090650129, print);
                return;

            }
            int neType = ne.getNEType();
            String neVersion = ne.getHostVersion();
            String domain = TEGetFilePath.getNEDomain(neType);
            // Builds the page directory as nemgr/domain/ne_type/firstVersion/pageProfilePath with
            // File.separator; fillLinkValue later turns any backslashes into '/'.
            urlPrefix += "nemgr" + File.separator + domain + File.separator
                             + "ne_" + neType + File.separator
                             + TEGetFilePath.getFirstVersion(neType, neVersion)
                             + File.separator + TEPathManager.PAGE_PROFILE_PATH;
            Document doc;
            String linkValue;
            // An absent or empty slotid selects the NE tree; any other value selects the board
            // tree.
            if (null == slotid || slotid.equals("")) {
                NORMAL_LOGGER.info("Get TL1NE function tree!");
                // The file name combines NE type and language; for example, type 5 with language L
                // gives "nefunctiontree_5_L.xml".
                String neFuncTreeFileName = "nefunctiontree_" + neType + "_"
                                                + TESysManagerBean.getInstance().getlanguage() + ".xml";
                String path = TEResourceManager.getPath() + File.separator + TEGetFilePath.getFilePath(
                    neType, neVersion,
                    TEPathManager.CONFIG_PROFILE_PATH + neFuncTreeFileName);
                TELogFactory.getNormalLogger().debug("TL1path=" + path);
                /* Parse XML document */
                String bundleName = "com.huawei.weblct.tl1ngwdm";
                // PFE device types read their tree from a different resource bundle; all other
                // types use the default bundle.
                if (TENETypeUtil.isPFEDeviceType(neType)) {
                    bundleName = "com.huawei.weblct.marine_dev";
                }
                doc = TEParseXMLFile.parseFile(bundleName, path);
                if (null == doc) {
                    TELogFactory.getNormalLogger().error("Parse file fail！");
                    // A bare Exception is thrown so that the generic catch below writes error
                    // 1090646019.
                    throw new Exception();
                }
                // User names are URL-encoded, while neid, neVersion and neType are appended as
                // they are.
                linkValue = "?" + NM_USER_ATTR + "=" + encodeParam(nmUser)
                                + "&"
                                + NM_USER_NAME_ATTR + "="
                                + encodeParam(nmUserName) + "&" + NEID_PARAM + "=" + neid
                                + "&neversion=" + neVersion + "&neType=" + neType;
                NORMAL_LOGGER.debug("Parse file success！");
            } else {
                    TELogFactory.getNormalLogger().info("Get board function tree!");
                    // The board tree file depends only on language, not on board type; the
                    // filtering below tailors it to the board.
                    String boardFuncTreeFileName = "boardfunctiontree_"
                                                       + TESysManagerBean.getInstance().getlanguage() + ".xml";
                    String path = TEResourceManager.getPath() + File.separator + TEGetFilePath.getFilePath(
                    	neType, neVersion, TEPathManager.CONFIG_PROFILE_PATH + boardFuncTreeFileName);
                    /* Parse XML document */
                    String bundleName = "com.huawei.weblct.tl1ngwdm";                    
                    if (TENETypeUtil.isPFEDeviceType(neType)) {
                        bundleName = "com.huawei.weblct.marine_dev";
                    } 
                    doc = TEParseXMLFile.parseFile(bundleName, path);
                    if (null == doc) {
                        NORMAL_LOGGER.error("Parse file fail！");
                        throw new Exception();
                    }
                    // Adds the encoded slot id and board type to the board link query, so board
                    // pages get the same NE keys plus board context.
                    linkValue = "?" + NM_USER_ATTR + "=" + encodeParam(nmUser)
                                    + "&"
                                    + NM_USER_NAME_ATTR + "="
                                    + encodeParam(nmUserName) + "&" + NEID_PARAM + "=" + neid + "&" + SLOT_ID
                                    + "=" + encodeParam(slotid)
                                    + "&boardType=" + encodeParam(boardType)
                                    + "&" + NEVERSION + "=" + neVersion
                                    + "&neType=" + neType;
                    NORMAL_LOGGER.debug("Parse file success！");
                }
            
            /* Filter undeployed functions tree through integrated management equipment */
            NodeList noleafList = doc.getElementsByTagName(NON_LEAF);
            for (int index = noleafList.getLength() - 1; index >= 0; index--) {
                Element noleaf = (Element) noleafList.item(index);
                // In integrated status a nonleaf marked for single-status use is removed together
                // with its whole subtree.
                if (noleaf.hasAttribute(RUN_STATUS) 
                        && TESysManagerBean.getInstance().isIntegratedStatus()) {
                    if (noleaf.getAttribute(RUN_STATUS).equals(ONLY_SINGLESTATUS_USE)) {
                        noleaf.getParentNode().removeChild(noleaf);
                        continue;
                    }
                }
                boolean isSupport = true;
                // A failed adapter load is only logged and leaves isSupport true, so the node is
                // kept.
                if (noleaf.hasAttribute(OBJ_IMPL_ATTR)) {
                    String adpterClass = noleaf.getAttribute(OBJ_IMPL_ATTR).trim();
                    if (!adpterClass.equals("")) {
                        /* Use reflection for dynamic filtering of single board styles */
                        TEFuncTreeInterface funcTreeinterface;
                        try {
                            funcTreeinterface = (TEFuncTreeInterface) Class.forName(
                                adpterClass).newInstance();
                            // The nonleaf check passes function id 0 and a null board type to the
                            // adapter.
                            isSupport = funcTreeinterface.isSupportFunc(neid, 0, null,
                                noleaf);
                        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
                            NORMAL_LOGGER.error("TETL1FuncTreeServlet  fail!", e);
                        }                        				
                    }
                }
                if (!isSupport) {
                    noleaf.getParentNode().removeChild(noleaf);
                } else {
                                       
                    /*
                     * If the second level directory is non-leaf, but there is no third level directory,
                     * then the node will be pruned.
                     */
                    NodeList leafListTl1 = noleaf.getElementsByTagName(LEAF);
                    // Only leafs that are direct children are processed here; deeper leafs belong
                    // to nested nonleafs that were already handled earlier in the reverse walk, so
                    // they are only dropped when left without any functionItem.
                    for (int i = leafListTl1.getLength() - 1; i >= 0; i--) {
                        Element element = (Element) leafListTl1.item(i);
                        if (element.getParentNode().equals(noleaf)) {
                            processLeafNode(neid, slotid, element, boardType,
                                urlPrefix, linkValue, bdSupportFunObj, checkT2000Flag,
                                isNewPNPBoard);
                        } else {
                            NodeList nodelist = element.getElementsByTagName(
                                FUNCTION_ITEM_TAG);
                            if (null == nodelist || nodelist.getLength() == 0) {
                                element.getParentNode().removeChild(element);
                            }
                        }
                    }
                    // Removes nested nonleafs that no longer contain any leaf after the pruning
                    // above.
                    NodeList tmpListTl1 = noleaf.getElementsByTagName(
                        NON_LEAF);
                    for (int i = tmpListTl1.getLength() - 1; i >= 0; i--) {
                        Element element = (Element) tmpListTl1.item(i);
                        NodeList noleafLeafList = element.getElementsByTagName(
                            LEAF);
                        if (null == noleafLeafList || noleafLeafList.getLength() == 0) {
                            element.getParentNode().removeChild(element);
                        }
                    }
                    // The lists are fetched again so that filterLeaf sees the subtree after all
                    // removals.
                    leafListTl1 = noleaf.getElementsByTagName(LEAF);
                    tmpListTl1 = noleaf.getElementsByTagName(NON_LEAF);
                    // Passes the outer index so that the first nonleaf in document order is never
                    // removed for being empty.
                    if (filterLeaf(tmpListTl1, leafListTl1, index)) {                    
                        noleaf.getParentNode().removeChild(noleaf);        
                    }  
                }
            }

            // Serialization happens only after every prune, so the client receives the fully
            // filtered tree.
            String outTL1 = serializeDom(doc);
            print.println(outTL1);
            NORMAL_LOGGER.info("The function tree is：\n{}", outTL1);
        } catch (FileNotFoundException e) {
            NORMAL_LOGGER.info("Don't found file：");
            // Error code 3840 distinguishes a missing file from other failures, which get
            // 1090646019.
            handleException(3840, print);
            return;
        } catch (Exception e) {            
            handleException(1090646019, print);
            NORMAL_LOGGER.error("Get function tree fail：\n", e);
            return;
        } finally {
            if (null != print) {
                print.close();
            }
        }
    }

    /**
    * Filter Leaf
    * 
    * @param tmpListTl1 non-leaf list
    * @param leafListTl1  leaf list
    * @param index Index
    * @return Filter result
    */
    private boolean filterLeaf(NodeList tmpListTl1, NodeList leafListTl1, int index) {

        // The nonleaf at index 0 is always kept, even when it has no leaf or nonleaf left.
        if (index == 0) {
            return false;
        }
        // Returns true only when both lists are empty; a null list counts as empty.
        if (null == leafListTl1 || leafListTl1.getLength() == 0) {
            if (null == tmpListTl1 || tmpListTl1.getLength() == 0) {
                return true;
            }
        }    
        return false;
    }

    /**
     * POST request method
     * 
     * @param request
     *            HttpServletRequest object
     * @param response
     *            HttpServletResponse object
     * @throws ServletException
     *             servlet exception
     * @throws IOException
     *             IO exception
     */
    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // POST is answered exactly like GET, so parameters may arrive in either form.
        doGet(request, response);
    }

    /**
     * destroy method
     */
    @Override
    public void destroy()
    {
        super.destroy();
    }

    /**
     * Process leaf nodes
     *
     * @param neid NE ID
     * @param slotid board ID     
     */
    public void processLeafNode(int neid, String slotid, Element element, String boardType,
        String urlPrefix, String linkValue, TEPNPBDSupportFunObj bdSupportFunObj,
        String isT2000Flag, boolean isNewPNPBoard)
    {
        // A leaf without any functionItem descendant is removed by the else branch at the end.
        NodeList nodelist = element.getElementsByTagName(FUNCTION_ITEM_TAG);
        Element tmpElement = null;
        if (null != nodelist && nodelist.getLength() != 0) {
            // checkRunningEnvironment has already removed the leaf when it returns true, so this
            // branch only stops processing.
            if (checkRunningEnvironment(element)) {
                /*
                 * If the T2000 system does not support single machine mode
                 * electric use, the function is removed.
                 */
                return;
            }

            // Runs the leaf-level adapter and version checks; on failure the whole leaf goes.
            boolean isSupport = isSupport(neid, element);
            if (!isSupport) {
                /*
                 * If the device version does not belong to the function of
                 * supporting the project, the function item is removed, and do
                 * not display the second level directory.
                 */
                element.getParentNode().removeChild(element);
                return;
            }
            /*
             * Check if there is a functionItem node under the second level
             * directory
             */
            for (int i = nodelist.getLength() - 1; i >= 0; i--) {
                tmpElement = (Element) nodelist.item(i);
                String funId = tmpElement.getAttribute(FUNC_ID_ATTRIBUTE);
                // For new PNP boards a functionItem is kept only if the board support object lists
                // its funID and its flag agrees with the board's special flag.
                if (isNewPNPBoard) {
                    if (!bdSupportFunObj.isSupportFunId(funId)) {
                        tmpElement.getParentNode().removeChild(tmpElement);
                        continue;
                    }
                    String flag = tmpElement.getAttribute("flag");
                    String pnpflag = bdSupportFunObj.getSpecialFlag(funId); 
                    if (checkFlag(flag, pnpflag)) {
                        tmpElement.getParentNode().removeChild(tmpElement);
                        continue;
                    }
                }
                // processFunctionItemNode may remove tmpElement itself or just rewrite its link.
                processFunctionItemNode(neid, slotid, tmpElement, boardType,
                    urlPrefix, linkValue, isT2000Flag, isNewPNPBoard);
            }
            // Re-queried after the loop so that the emptiness check sees the remaining items.
            NodeList allLeaf = element.getElementsByTagName(FUNCTION_ITEM_TAG);
            if (null == allLeaf || allLeaf.getLength() == 0) {
                /*
                 * If the functions under the second level directory are all
                 * removed, then the second level directory is removed.
                 */
                element.getParentNode().removeChild(element);
            }

        } else {
            element.getParentNode().removeChild(element);
        }
    }
    
    /**
     * Leaf-level support: the adapter class decides first, but when a neversion attribute is
     * present its result replaces the adapter's answer.
     */
    private boolean isSupport(int neid, Element element) {
        boolean isSupport = true;
        if (element.hasAttribute(OBJ_IMPL_ATTR)) {
            String adpterClass = element.getAttribute(OBJ_IMPL_ATTR).trim();
            if (!adpterClass.equals("")) {
                /* Use reflection for dynamic filtering of single board styles */
                TEFuncTreeInterface funcTreeinterface;
                try {
                    funcTreeinterface = (TEFuncTreeInterface) Class.forName(
                        adpterClass).newInstance();
                    isSupport = funcTreeinterface.isSupportFunc(neid, 0, null,
                        element);
                } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
                    TELogFactory.getNormalLogger().error(
                        "TETL1FuncTreeServlet  fail!", e);
                }
            }
        }
        if (element.hasAttribute(NEVERSION)) {
            isSupport = checkNeVersion(neid, element.getAttribute(NEVERSION));    
        }
        return isSupport;
    }

    /**
     * Board-type support for one supported_by element: it defaults to false, is true when the
     * bdType attribute is absent, and stays false when bdType is blank.
     */
    private boolean isSupport(int neid, String boardtype,
        boolean isNewPNPBoard, Element childElement) {
        boolean isSupport = false;
        if (childElement.hasAttribute(BOARD_TYPE_ATTR)) {
            String bdType = childElement.getAttribute(BOARD_TYPE_ATTR).trim();
            if (!bdType.equals("")) {
                // Drops one character at each end, so "{2,10-12}" becomes "2,10-12".
                bdType = bdType.substring(1, bdType.length() - 1);
                List<TEBoard> boardlist = null;
                // The NE's board list is consulted only when no board type was requested, which is
                // the NE tree case.
                if (null == boardtype || boardtype.equals("")) {
                    boardlist = TENEListUtils.getNEObj(neid).getClonedBoardList();
                }
                // A null boardtype reaches isSupportFunc with the NE's board list. A null or empty
                // string parses to board type 0.
                if (boardtype != null || boardlist != null) {
                    // Runs only when a board type string exists or a board list was obtained;
                    // otherwise the element stays unsupported.
                    isSupport = isSupportFunc(neid, bdType,
                        boardlist, boardtype, childElement
                            .getAttribute(NEVERSION), isNewPNPBoard);
                }
            }
        } else {
            isSupport = true;
        }
        return isSupport;
    }

    /**
     * Check flag.
     *
     * @param flag flag
     * @param pnpflag pnp flag.
     * @return true if the flag is not consistent with pnpflag, otherwise false.
     */
    private boolean checkFlag(String flag, String pnpflag) {
        // DOM getAttribute gives "" for a missing attribute, so flag is not null here. For
        // example, flag "a" with no PNP flag means remove, while flag "" with no PNP flag means
        // keep.
        if (flag != null && !flag.equals("") && pnpflag == null) {
            NORMAL_LOGGER.info("Flag or pnpFlag is null or empty");
            return true;
        }
        // A non-null PNP flag must equal flag exactly: PNP "b" against flag "a" means remove, and
        // PNP "a" against "a" means keep.
        return pnpflag != null && !pnpflag.equals(flag);
    }

    /**
     * Process the functionItem node under the second level directory
     *
     * @param neid               NE ID
     * @param slotid             board ID
     * @param boardtype          Board type
     * @param urlPrefix          URL prefix
     * @param linkValue          Link value
     * @param isNewPNPBoard      isNewPNPBoard
     */
    public void processFunctionItemNode(int neid, String slotid,
        Element elementTl1, String boardtype, String urlPrefix,
        String linkValue, String isT2000Flag, boolean isNewPNPBoard)
    {

        // funID must be numeric; an empty or missing attribute throws NumberFormatException, which
        // reaches doGet's generic catch and its error response.
        int funcid = Integer.parseInt(elementTl1
            .getAttribute(FUNC_ID_ATTRIBUTE));  
               
        // The version range is checked first; an item outside it is dropped before any board
        // check.
        if (elementTl1.hasAttribute(NEVERSION)) { 
            boolean verSupport =  checkNeVersion(neid, 
                elementTl1.getAttribute(NEVERSION));
            if (!verSupport) {             
                elementTl1.getParentNode().removeChild(elementTl1);
                return;
            }
        }
        if (checkRunningEnvironment(elementTl1)) {
            /*
             * If the T2000 system does not support single machine mode
             * electric use, the function is removed.
             */
            return;
        }
   
        NodeList nodelistTL1 = elementTl1
            .getElementsByTagName(SUPPORTED_BY_TAG);
        boolean isSupport = false;
        // Without supported_by children the item counts as supported, and the loop below does
        // nothing.
        if (null == nodelistTL1 || nodelistTL1.getLength() == 0) {
            /* The functionItem node has no board selection function, return directly */
            isSupport = true;
        }
        if (null != nodelistTL1) {
            for (int i = nodelistTL1.getLength() - 1; i >= 0; i--) {
                Element childElement = (Element) nodelistTL1.item(i);
                // Once one supported_by matches, every remaining one is just removed. With three
                // at indexes 0 to 2, a failure at 2 and a match at 1 remove all three and keep the
                // item.
                if (isSupport) {
                    elementTl1.removeChild(childElement);
                } else {
                    // The board-type check must pass before the adapter is consulted; the adapter
                    // then receives the real funcid and board type.
                    isSupport = isSupport(neid, boardtype, isNewPNPBoard,
                        childElement);
                    if (isSupport
                            && childElement.hasAttribute(OBJ_IMPL_ATTR)) {
                        String adpterClass = childElement
                                                 .getAttribute(OBJ_IMPL_ATTR).trim();
                        if (!adpterClass.equals("")) {
                            /* Use reflection for dynamic filtering of single board styles */
                            TEFuncTreeInterface funcTreeinterface;
                            try {
                                funcTreeinterface = (TEFuncTreeInterface) Class
                                                        .forName(adpterClass).newInstance();
                                isSupport = funcTreeinterface
                                                .isSupportFunc(neid, funcid, boardtype,
                                                    childElement);
                            } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
                                NORMAL_LOGGER.error("TETL1FuncTreeServlet  fail!", e);
                            }
                        }
                    }
                    if (!isSupport) {
                        // Only a failure at index 0, the last one checked, removes the
                        // functionItem; break avoids removing a child of the detached item.
                        if (i == 0) {
                            elementTl1.getParentNode().removeChild(elementTl1);
                            break;

                        }
                    }
                    elementTl1.removeChild(childElement);
                }
            }
        }
        // Called even after removal; fillLinkValue does nothing when isSupport is false.
        fillLinkValue(elementTl1, urlPrefix, linkValue, isT2000Flag, isSupport);
    }

    private void fillLinkValue(Element elementTl1, String urlPrefix,
        String linkValue, String isT2000Flag, boolean isSupport) {
        /* If the board is supported, place the value of the link field together */
        if (isSupport) {
            String link = elementTl1.getAttribute(LINK_ATTRIBUTE);
            // Links stay relative unless the T2000 flag was sent, in which case the page directory
            // prefix is put in front.
            if (null != isT2000Flag) {
                link = urlPrefix + link;
            }
            // For example, link "p.html" with funID 12 becomes
            // "p.html?nmUser=…&neid=…&funnodeid=12".
            link = link + linkValue + "&funnodeid="
                       + elementTl1.getAttribute(FUNC_ID_ATTRIBUTE);
            // Turns the File.separator backslashes from the prefix into URL slashes.
            link = link.replace('\\', '/');
            elementTl1.setAttribute(LINK_ATTRIBUTE, link);
            NORMAL_LOGGER.info("Link value is: {}", linkValue);        
        }
    }

    /**
     * Removes the element itself when it returns true, so callers must not touch its parent
     * afterwards.
     */
    private boolean checkRunningEnvironment(Element elementTl1) {
        if (elementTl1.hasAttribute(RUN_STATUS) 
                && TESysManagerBean.getInstance().isIntegratedStatus()) {
            if (elementTl1.getAttribute(RUN_STATUS).equals(ONLY_SINGLESTATUS_USE)) {
                elementTl1.getParentNode().removeChild(elementTl1);
                NORMAL_LOGGER.info("Function not support running environment");
                return true;
            }
        }
        return false;
    }

    /**
     * Judgment of board function support and supported version.
     *
     * @param neid           NE ID
     * @param supportbdType  The board to support, the format: / d-d + [, d-d, d-d] / d
     * @param boardList      Board list
     * @param boardtypeStr   Check board type, if empty, then not judge the board
     * @return Boolean       Return true/false
     */
    private boolean isSupportFunc(int neid, String supportbdType,
        List<TEBoard> boardList, String boardtypeStr, String suppVersions, 
        boolean isNewPNPBoard) {
        // A null, empty or non-numeric board type becomes 0, which matches only entries that
        // include 0.
        int boardType;
        try {
            boardType = Integer.parseInt(boardtypeStr);
        } catch (NumberFormatException e) {
            boardType = 0;
        }

        List<TEBoard> tmpBoardList = boardList;
        if (null == tmpBoardList) {
            tmpBoardList = new ArrayList<TEBoard>();
        }
        
        // New PNP boards skip board-type matching entirely; only the version range decides.
        if (isNewPNPBoard) {
            return checkNeVersion(neid, suppVersions);
        } else {
            // Each entry is a single type or a min-max range. With "2,10-12" and board type 11,
            // entry "10-12" matches and the version check decides.
            String[] bdTypeArr = supportbdType.split(",");
            /* Deal with each single or range of boarding situations, which can only be one range */
            for (int i = bdTypeArr.length - 1; i >= 0; i--) {
                // indexOf > 0 means that an entry starting with '-' is not treated as a range.
                if (bdTypeArr[i].indexOf("-") > 0) {
                    int minBoardType = Integer.parseInt(bdTypeArr[i].split("-")[0]);
                    int maxBoardType = Integer.parseInt(bdTypeArr[i].split("-")[1]);
    
                    if (boardType >= minBoardType && boardType <= maxBoardType) {
                        return checkNeVersion(neid, suppVersions);
                    }
    
                    /* The check board list contains this type of board. */
                    for (int len = tmpBoardList.size() - 1; len >= 0; len--) {
                        TEBoard board = tmpBoardList.get(len);
                        if (board.getBoardType() >= minBoardType
                                && board.getBoardType() <= maxBoardType) {
                            return checkNeVersion(neid, suppVersions);
                        }
                    }
                } else {              
                    // Blank entries are skipped; other entries must parse as plain integers, since
                    // parseInt does not trim spaces.
                    if (!checkTrimEmpty(bdTypeArr[i])) {
                        if (boardType == Integer.parseInt(bdTypeArr[i])) {
                            return checkNeVersion(neid, suppVersions);
                        }
    
                        /* The check board list contains this type of board. */
                        for (int len = tmpBoardList.size() - 1; len >= 0; len--) {
                            TEBoard board = tmpBoardList.get(len);
                            if (Integer.parseInt(bdTypeArr[i]) == board
                                    .getBoardType()) {
                                return checkNeVersion(neid, suppVersions);
                            }
                        }
                    }
                }
            }
        }       
        // Reached when no entry matched the requested type or any installed board.
        NORMAL_LOGGER.info("NE is not in version");
        return false;
    }
    
    private static String encodeParam(String value) throws UnsupportedEncodingException {
        if (value == null) {
            return null;
        }
        // Encodes as form data in UTF-8, so "a b&c" becomes "a+b%26c".
        return URLEncoder.encode(value, "UTF-8");
    }

    private boolean checkTrimEmpty(String str) {
        // Returns true for an empty or all-whitespace string and false as soon as a non-whitespace
        // character appears.
        for (int i = 0; i < str.length(); i++) {
            if (!(Character.isWhitespace(str.charAt(i)))) {
                NORMAL_LOGGER.info("str is empty.");
                return false;
            }
        }
        return true;
    }

    /**
     * Serialize DOM document
     *
     * @param docTL1  DOM document
     * 
     * @return String  Document string
     */
    private String serializeDom(Document docTL1) {
        try {
            // Uses the DOM Level 3 Load and Save implementation found under the "LS" feature to
            // serialize into a string.
            DOMImplementationRegistry registryTl1 = DOMImplementationRegistry
                                                        .newInstance();

            DOMImplementationLS domImplLSTL1 = (DOMImplementationLS) registryTl1
                                                   .getDOMImplementation("LS");
            LSSerializer ser = domImplLSTL1.createLSSerializer();
            LSOutput out = domImplLSTL1.createLSOutput();
            StringWriter stringOut = new StringWriter();
            out.setCharacterStream(stringOut);
            ser.write(docTL1, out);
            return stringOut.toString();
        } catch (ClassNotFoundException
            | InstantiationException
            | IllegalAccessException
            | ClassCastException exception) {
            NORMAL_LOGGER.error("serialize document fail：", exception);
        }
        // Returns null when no serializer could be obtained; doGet then prints it as is.
        return null;
    }

    /**
     * Process exception
     *
     * @param codeTL1      error code
     * @param printTL1  response stream
     */
    public void handleException(int codeTL1, PrintWriter printTL1)
    {
        // Turns the numeric code into an ErrorMessage and marshals it to XML with Castor. A
        // marshal failure is only logged, so whatever was written so far is printed.
        ErrorMessage error = TEErrorResourceUtil.getErrorMessage(codeTL1);
        StringWriter stringoutTl1 = null;
        try {
            stringoutTl1 = new StringWriter();
            error.marshal(stringoutTl1);
        } catch (org.exolab.castor.xml.XMLException marshalException) {
            NORMAL_LOGGER.error("Parse file fail：", marshalException);
        }
        NORMAL_LOGGER.info("The function tree is：\n{}", stringoutTl1.toString());
        printTL1.println(stringoutTl1.toString());
    }
    
    /**
     * Check NE version.
     *
     * @param neid  NE ID
     * @param suppVersions  NE support versions.
     * 
     * @return Boolean  Is support.
     */ 
    private boolean checkNeVersion(int neid, String suppVersions) {
        NORMAL_LOGGER.info(
            "Check NE version, neid is: {}, suppVersions is: {}", neid,
            suppVersions);
        if (suppVersions == null || suppVersions.equals("")) {
            // 没有版本信息，表示支持
            return true;
        }
        // Compares the host version as strings, ignoring case, with inclusive bounds: with
        // "(A100-A300)", host "A200" passes, and "A1000" also passes because it sorts before
        // "A300".
        String hostVersion = TENEListUtils.getNEObj(neid).getHostVersion();
        // The range needs exactly one usable '-' between two bounds that do not contain '-'
        // themselves; versions[1] must exist.
        String[] versions = suppVersions.substring(1, suppVersions.length() - 1)
                .split("-");
        return (hostVersion.compareToIgnoreCase(versions[0])) >= 0
                   && (hostVersion.compareToIgnoreCase(versions[1])) <= 0;     
    }        
}
