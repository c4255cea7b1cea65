/*
 * Builds the XML function tree for one device. It resolves a Pnp package through
 * TECompatiblePnpOfferor, records the JSON-RPC context and device IP, and asks the shared
 * FunctionTreeMgr for node infos. It loads localized labels from a type- and version-specific
 * treeinfo XML into treeInfoResource, then turns each visible node into a nonleaf or leaf element
 * placed under its parent by localized name. Labels must be loaded before conversion, and a node
 * whose parent nonleaf has not yet been added is not attached.
 */
package com.huawei.nglct.function;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.TEServiceCenter;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEXMLDocumnetUtil;
import com.huawei.nglct.util.xml.TEXMLResourceUtil;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FuncTreeNodeInfo;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FuncTreeNodeType;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FunctionTreeMgr;
import com.huawei.vmf.qat.common.EncoderUtil;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 功能树信息的管理类
 */
public class TEVmfFunctionTreeMgr
{
    private static final String VMF_RES_PATH = VmfCommonContants.PLUGINS_RES_NAME + File.separator + "vmf"
        + File.separator + "res";
    
    /**
     * Localized labels keyed by the item name attributes of the treeinfo XML; filled by
     * initI18NTreeInfoRes, read through getTreeInfoResource, and held per instance.
     */
    private Map<String, String> treeInfoResource = new HashMap<String, String>();
    
    /**
     * 获取功能树
     * 
     * @param request request
     * @param args as blow
     * args[0] 设备型号
     * args[1] 设备版本号
     * args[2] 客户端版本号
     * args[3] neId
     * args[4] productCode
     * args[5] 设备语言版本号
     * args[6] 本地语言版本号
     * args[7] 链接前缀路径
     * args[8] 链接参数
     * @return Document
     */
    public Document getFunctionTree(HttpServletRequest request, String... args)
    {
        // On the success path args must hold at least nine entries, since args[8] is read when
        // building links.
        String deviceType = args[0];
        
        PnpForm pnpForm = TECompatiblePnpOfferor.getPackage(deviceType, args[1]);
        
        // Without an exact or compatible package there is no tree, and nothing else is set up.
        if (pnpForm == null)
        {
            TELogFactory.getNormalLogger().info(deviceType + "-" + args[1] + " get pnp pacakge failed.");
            return null;
        }
        // 备份jsonSession
        JSONRPCContextHolder.setJsonRPCCtx(request);
        
        String devIP = null;
        // Without the NE list service the device IP stays null and is stored as such; otherwise
        // args[3] must parse as an int NE id.
        if (null != TEServiceCenter.getNEListService())
        {
            devIP = TEServiceCenter.getNEListService().getNE(Integer.parseInt(args[3])).getDevIP();
        }
        PrimaryDeviceHolder.setDeviceIp(devIP);
        if(TEServiceCenter.getFunctionTreeMgr() == null)
        {
            TELogFactory.getNormalLogger().info("TEServiceCenter.getFunctionTreeMgr() is null.");
            return null;
        }
        FunctionTreeMgr functionTreeMgr = TEServiceCenter.getFunctionTreeMgr();
        if (functionTreeMgr != null)
        {
            OperResult<List<FuncTreeNodeInfo>, Void> nodeInfosResult = functionTreeMgr.getFuncTreeNodeInfoList(pnpForm,
                args[2], args[3], PrimaryDeviceHolder.getDeviceIp(), args[4]);
            
            // Any result other than OPER_OK falls through to the final null.
            if (OperResultType.OPER_OK == nodeInfosResult.getResultType())
            {
                // Must come before conversion, since node names and parent names are both looked
                // up in treeInfoResource.
                initI18NTreeInfoRes(pnpForm, args[5]);
                List<FuncTreeNodeInfo> nodeInfoList = nodeInfosResult.getReturnObj();
                // 版本高于5.111.05.10且低于5.111.06.10时，v2t220e/y2t220e展示虚端口映射功能菜单
                if (StringUtil.concatStringWithDot("5", "111", "05", "10").compareTo(pnpForm.getDeviceVersion()) < 0
                    && StringUtil.concatStringWithDot("5", "111", "06", "10").compareTo(pnpForm.getDeviceVersion()) > 0)
                {
                    if (args[4] != null
                        && (args[4].equalsIgnoreCase("v2t220e") || args[4].equalsIgnoreCase("y2t220e")))
                    {
                        // The extra node is appended to the end of the list, so it is converted
                        // last and attaches under whichever nonleaf carries the localized name of
                        // its parent 10;0.
                        FuncTreeNodeInfo nodeInfo_V2T220E = new FuncTreeNodeInfo();
                        nodeInfo_V2T220E.setFeatureNameWithVersion("");
                        nodeInfo_V2T220E.setFuncNodeType(FuncTreeNodeType.CONTENT);
                        nodeInfo_V2T220E.setStrDomain("VR");
                        nodeInfo_V2T220E.setParentName("10;0");
                        nodeInfo_V2T220E.setVisiable(true);
                        nodeInfo_V2T220E.setAppearOnce(false);
                        nodeInfo_V2T220E.setId("49348");
                        nodeInfo_V2T220E.setHelpID("virtualport_mappingmgr");
                        nodeInfo_V2T220E.setName("vitualPortMapping]vitualPortMapping");
                        nodeInfoList.add(nodeInfo_V2T220E);
                    }
                }
                if (nodeInfoList != null)
                {
                    // Backslashes become forward slashes so the prefix can be used in a URL.
                    String urlPrefix = args[7];
                    urlPrefix = urlPrefix.replace('\\', '/');
                    // The version in the link is the resolved package version, which differs from
                    // args[1] when a compatible package was chosen.
                    String linkValue = args[8] + "&deviceversion="
                        + pnpForm.getDeviceVersion();
                    
                    // args[6] selects the commonres resource file used for the root label.
                    Document doc = createFunctionTreeDocument(args[6]);
                    
                    for (FuncTreeNodeInfo nodeInfo : nodeInfoList)
                    {
                    	// 在该版本区间隐藏49573功能
                        if ("49573".equals(nodeInfo.getId()) && "5.111.05.10".compareTo(pnpForm.getDeviceVersion()) < 0 && "5.111.06.10".compareTo(pnpForm.getDeviceVersion()) > 0 ||
                        		// 始终隐藏49668功能
                        		"49668".equals(nodeInfo.getId()))
                        {
                        	continue;
                        }
                        
                        convertXMLNode(nodeInfo, doc, urlPrefix, linkValue);
                    }
                    return doc;
                }
            }
        }
        
        return null;
    }
    
    /**
     * Builds functionDescription with one nonleaf child labelled from the funtree key in
     * res/commonres_<language>.xml; top-level nodes are later attached to that nonleaf as the
     * first child of the document's first child.
     */
    private Document createFunctionTreeDocument(String webLctLanguange)
    {
        Document doc = TEXMLDocumnetUtil.buildNewDocumnet();
        Element root = doc.createElement("functionDescription");
        
        Element elm = doc.createElement("nonleaf");
        String funTreeName =
            TEXMLResourceUtil.getString("res/commonres_" + webLctLanguange + ".xml", "funtree");
        elm.setAttribute("name", funTreeName);
        // 多设备功能树根节点
        root.appendChild(elm);
        doc.appendChild(root);
        return doc;
    }
    
    private void convertXMLNode(FuncTreeNodeInfo nodeInfo, Document doc, String urlPrefix, String linkValue)
    {
        // Invisible nodes add nothing, so a node naming one as parent finds no match and is
        // dropped too; MANAGER nodes become nonleaf elements that can take children, and every
        // other type becomes a leaf holding one functionItem.
        if (nodeInfo.isVisiable())
        {
            Element child = null;
            
            // 根据模型名称找到对应语言版本模型名称
            String funcName = getTreeInfoResource(nodeInfo.getName());
            
            String parentName = getTreeInfoResource(nodeInfo.getParentName());
            
            if (FuncTreeNodeType.MANAGER == nodeInfo.getFuncNodeType())
            {
                child = doc.createElement("nonleaf");
                child.setAttribute("name", funcName);
            }
            else
            {
                child = doc.createElement("leaf");
                child.setAttribute("name", funcName);
                child.setAttribute("defaultFunID", nodeInfo.getId());
                Element subChild = doc.createElement("functionItem");
                subChild.setAttribute("name", funcName);
                subChild.setAttribute("funID", nodeInfo.getId());
                StringBuilder link = new StringBuilder(urlPrefix);
                // The link chains the prefix, a fixed relative path to v8index.jsp, the caller's
                // parameters with deviceversion, then the raw node name encoded by EncoderUtil,
                // the node type and the domain.
                link.append("../../../../../../vmt/v8index.jsp")
                    .append(linkValue)
                    .append("&xpath=").append(EncoderUtil.encode(nodeInfo.getName()))
                    .append("&nodetype=").append(nodeInfo.getFuncNodeType()).append("&nodedomain=")
                    .append(nodeInfo.getStrDomain());
                subChild.setAttribute("link", link.toString());
                String helpID = nodeInfo.getHelpID();
                // helpID is written only when present, so leaves without one carry no helpID
                // attribute.
                if (helpID != null)
                {
                    subChild.setAttribute("helpID", helpID);
                }
                child.appendChild(subChild);
            }
            // The parent name went through the same lookup as node names, so it can match the name
            // attribute on nonleaf elements.
            insertAfterParentNode(doc, child, parentName);
        }
    }
    
    /**
     * Only nonleaf elements are searched, in document order, and the child is appended to the
     * first one whose name equals parentName; when none matches, the child is not attached. A
     * parent name that is still 0 after lookup sends the child under the root nonleaf.
     */
    private void insertAfterParentNode(Document doc, Element child, String parentName)
    {
        Element parent;
        if (!"0".equals(parentName))
        {
            NodeList nodeList = doc.getElementsByTagName("nonleaf");
            int length = nodeList.getLength();
            String nodeName;
            for (int i = 0; i < length; i++)
            {
                parent = (Element)nodeList.item(i);
                nodeName = parent.getAttribute("name");
                if (nodeName.equals(parentName))
                {
                    parent.appendChild(child);
                    return;
                }
            }
        }
        else
        {
            // 挂在根节点下的子节点
            doc.getFirstChild().getFirstChild().appendChild(child);
        }
    }
    
    private String getTreeInfoResource(String name)
    {
        // Example: name abc is looked up as functree.abc_t; when the key is absent, including when
        // nothing was loaded, the raw name is returned.
        String key = "functree." + name + "_t";
        if (treeInfoResource != null && treeInfoResource.containsKey(key))
        {
            return treeInfoResource.get(key);
        }
        return name;
    }
    
    private void initI18NTreeInfoRes(PnpForm pnpForm, String language)
    {
        // The path is
        // CBB_ROOT_SHARE_PATH/PLUGINS_RES_NAME/vmf/res/<language>/treeinfo/<type>_<version>_treeinfo.xml;
        // resDir is taken before the language part is appended, so the check below confines the
        // file to the res directory.
        StringBuilder treeInfoResPath = new StringBuilder(VmfCommonContants.CBB_ROOT_SHARE_PATH);
        treeInfoResPath.append(File.separator).append(VmfCommonContants.PLUGINS_RES_NAME);
        treeInfoResPath.append(File.separator).append("vmf");
        treeInfoResPath.append(File.separator).append("res");
        File resDir = FileUtils.getFile(treeInfoResPath.toString());
        treeInfoResPath.append(File.separator).append(language);
        treeInfoResPath.append(File.separator).append("treeinfo");
        treeInfoResPath.append(File.separator).append(pnpForm.getDeviceType());
        treeInfoResPath.append("_").append(pnpForm.getDeviceVersion());
        treeInfoResPath.append("_").append("treeinfo" + ".xml");
        
        File file = FileUtils.getFile(treeInfoResPath.toString());
        // A language or version that resolves outside res, or a missing file, leaves the map
        // unchanged, and names fall back to the raw model names.
        if (!isInsideDir(resDir, file))
        {
            TELogFactory.getNormalLogger().error("The file path is invalid.");
            return;
        }
        if (!file.exists())
        {
            TELogFactory.getNormalLogger().error("The file path is not exist.");
            return;
        }
        
        // 开始解析文件
        Document doc = TEParseXMLFile.parseFile(file);
        
        if (doc != null)
        {
            // Each item element maps its name attribute to its text; a repeated name keeps the
            // last value.
            NodeList nodeList = doc.getElementsByTagName("item");
            int listLength = nodeList.getLength();
            
            for (int i = 0; i < listLength; i++)
            {
                Element elm = (Element)nodeList.item(i);
                treeInfoResource.put(elm.getAttribute("name"), elm.getTextContent());
            }
        }
    }
    
    /**
     * Same canonical-prefix containment test as in TECompatiblePnpOfferor; resolution failures
     * count as outside and are logged without the exception.
     */
    private static boolean isInsideDir(File baseDir, File file)
    {
        try
        {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        }
        catch (IOException ex)
        {
            TELogFactory.getNormalLogger().error("Failed to resolve the file path.");
            return false;
        }
    }
    
}
