/*
 * Answers a query for the general-configuration attributes that one board, or the boards of an NE
 * tied to a function, support. performBussinessProcess looks up the NE and reads slotid, boardType
 * and funid from the first input row. It then builds a board list: the single slot's board, or the
 * boards that the board function tree XML and the PNP board data link to the function id. It
 * collects each board's supported attributes for the NE type and host version, and
 * convertToOutPutData turns them into output rows. The neID field set by performBussinessProcess
 * is read again by convertToOutPutData, so the two must run in that order.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.frame.TEGnlAttrMgr;
import com.huawei.nglct.gencfg.frame.TEGnlVar;
import com.huawei.nglct.gencfg.frame.XMLEquipmentInfo;
import com.huawei.nglct.gencfg.frame.attrvaluernge.TEGnlAttrRangeMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgAttribute;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgModel;
import com.huawei.nglct.nelist.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.nglct.nelist.pnp.boardmgr.TEPNPBDSupportFunObj;
import com.huawei.nglct.nelist.pnp.gencfg.TEPNPGenCfgAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 实现查询单板或子架的通用配置支持的属性列表<br>
 * 
 */
public class TEGetGenCfgAttrBean implements TENEMgrInterface
{
    /**
     * Replaced by convertToOutPutData on each successful call; the missing-NE path reuses an
     * existing instance and only overwrites its error message.
     */
    protected Datainterface outputData = null;
    
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Set at the start of performBussinessProcess so convertToOutPutData can fetch the same NE
     * again for version, type and shelf type.
     */
    private int neID = 0;
    
    @Override
    @SuppressWarnings("unchecked")
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        neID = neid;
        ArrayList supportAttrList = new ArrayList();
        List boardList = new ArrayList();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            log.error("NE object not exist!");
            // Created here only when no earlier call has already built an output object.
            if (null == outputData)
            {
                outputData = new Datainterface();
            }
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        int neType = neObj.getNEType();
        // The host version is used whether or not a display version is set: a display version
        // can differ from it, and a null or empty one cannot be parsed below.
        String neVersion = neObj.getHostVersion();
        TELogFactory.getNormalLogger().debug(
            "Get Support GenCfg AttrList,The neType=" + neType + " neVersion=" + neVersion);
        XMLEquipmentInfo equipInfo = new XMLEquipmentInfo();
        equipInfo.m_neID = neid;
        equipInfo.m_neType = TEGetNEDomainVersion.getInstance().getDevType(neType);
        // Dots are removed and the digits read as one integer, e.g. host version "5.1.2" becomes
        // 512 for equipInfo.m_neVer.
        equipInfo.m_neVer = Integer.parseInt(neVersion.replace(".", ""));
        StringBuilder bdInfoStr = new StringBuilder();
        TEBoard boardObj = null;
        TEGenCfgModel genCfgModel = null;
        // All three parameters come from row 0 only; an absent parameter leaves its value null and
        // the defaults of 0 below apply.
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams()
            .getRowParams(0).getParam(), "slotid");
        Param boardTypeParam = Datainterface.getParam(inputData.getBussinessParams()
            .getRowParams(0).getParam(), "boardType");
        Param funIdParam = inputData.getBussinessParams().getRowParams(0).getParam(
            "funid");
        
        int slotid = 0;
        int boardType = 0;
        
        if (null != slotidParam)
        {
            try
            {
                slotid = Integer.parseInt(slotidParam.getValue());
            }
            catch (NumberFormatException e)
            {
                // An unparsable slot id falls back to 0, which sends the request down the
                // function-id path below.
                slotid = 0;
            }
        }
        
        if (boardTypeParam != null)
        {
            try
            {
                boardType = Integer.parseInt(boardTypeParam.getValue());
                TELogFactory.getNormalLogger().debug(
                    "Get Support GenCfg AttrList,The slotid=" + slotid + " boardType=" + boardType);
            }
            catch (NumberFormatException e)
            {
                // An unparsable board type is looked up from configuration data only when a slot
                // is known; otherwise it stays 0.
                if (slotid != 0)
                {
                    boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                }
            }
        }
        //判断是否单板模式，若是单板模式需要获取单板型号及单板的id；子架模式需要获取全局的公用属性
        if (slotid < 1)  //invalid slotid or not specify a slotid except for subrack
        {
            //根据传入的funId获取到该功能下的单板列表
            boardList.addAll(getBDList(neObj,funIdParam));
        }
        else
        {
            //获取单板
            TEBoard tempObj = neObj.getBoard(slotid);
            if (tempObj == null) //子架上未配置的单板,创建新board
            {
                // A slot with no configured board gets a board built from the requested board
                // type, so that type's model can still be queried.
                tempObj = TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType);
            }
            else
            {
                // A configured board's own type replaces the input value, so equipInfo.m_cpType
                // holds the board's real type.
                boardType = tempObj.getBoardType();  //Convert to realboardtype
            }
            
            boardList.add(tempObj);
            // Slot and board type are set only in single-slot mode; in function mode equipInfo
            // keeps its defaults when access is checked later.
            equipInfo.m_slotID = slotid;
            equipInfo.m_cpType = boardType;
        }
        
        List supportAttrLis = null;
        int len = boardList.size();
        // Attribute lists of all boards are simply concatenated, so one attribute can appear
        // several times; convertToOutPutData removes repeats. bdInfoStr grows like "3-ABC,5-DEF,"
        // with a trailing comma.
        for (int i = 0; i < len; i++)
        {
            boardObj = (TEBoard) boardList.get(i);
            if (null != boardObj)
            {
                bdInfoStr.append(boardObj.getSlotID()).append("-").append(
                    boardObj.getBoardName()).append(",");
                genCfgModel = TEGenCfgDataMgr.getGenCfgMode(boardObj.getBoardType());
                if (null != genCfgModel)
                {
                    // The version string, not the integer form, is passed to the model.
                    supportAttrLis = genCfgModel.getSupportAttrList(neType, neVersion);
                    if (null != supportAttrLis && !supportAttrLis.isEmpty())
                    {
                        supportAttrList.addAll(supportAttrLis);
                    }
                    
                }
            }
            else
            {
                log.error("board object not exist!");
            }
        }
        
        // Called even for an empty attribute list, so the caller still gets a success message and
        // the bdInfo row when boards were found.
        convertToOutPutData(supportAttrList, equipInfo, boardList, bdInfoStr);
        
        return outputData;
    }
    
    /**
     * 获取指定功能下的单板列表，单板类型通过解析单板功能树获取。
     * 
     */
    @SuppressWarnings("unchecked")
    private List getBDList(TENE neObj, Param funIdParam)
    {
        // Without a funid parameter every board of the NE is used.
        if (null == funIdParam)
        {
            return neObj.getBoardList();
        }
        String funId = funIdParam.getValue();
        // An empty or "0" function id yields no boards, so no attributes are returned.
        if (funId == null || funId.equals("") || funId.equals("0"))
        {
            return Collections.EMPTY_LIST;
        }
        //判断funid与单板的对应关系，取得具体的补板type，所有的单板放到一个list里面
        //从单板功能树文件中，查找並解析功能树描述文件過濾出該功能對應的單板型號，通過具體type查找到單板
        String funcLanguage = TESysManagerBean.getInstance().getlanguage();
        int neType = neObj.getNEType();
        String BOARD_FUNC_TREE_FILE_NAME = "boardfunctiontree_" + funcLanguage + ".xml";
        TELogFactory.getNormalLogger().info("Get board function tree!");
        
        // The file is located per NE type under the config profile path, with the current UI
        // language in its name.
        String path = TEResourceManager.getPath()
                + File.separator
                + TEGetFilePath.getFilePath(neType, null,
                    TEPathManager.CONFIG_PROFILE_PATH + BOARD_FUNC_TREE_FILE_NAME);
        
        String bundlename = TEGetFilePath.getNEBundleName(neType);
        
        Document doc = null;
        try
        {
            // Parse errors are only logged; a null document then returns an empty list.
            doc = TEParseXMLFile.parseFile(bundlename, path);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEGetGenCfgAttrBean." + "getBDList() fail!", e);
        }
        if (null == doc)
        {
            TELogFactory.getNormalLogger().error("Parse file fail\u00a3\u00a1");
            return Collections.EMPTY_LIST;
        }
        //得到单板类型的list
        List<String> supportBDTypeList = getSupBDTypeList(doc, funId);
        
        // A set, because the same board type can be listed by several function items or by nested
        // nonleaf elements.
        Set<String> bdTypeSet = new HashSet<String>();
        
        List<TEBoard> boardList = new ArrayList<TEBoard>();
        
        List boardObjList = null;
        
        int size = supportBDTypeList.size();
        
        for (int i = 0; i < size; i++)
        {
            String supBDStr = supportBDTypeList.get(i); //格式:[bdType1,bdType2....]
            
            // Drops the first and last characters and splits on commas, e.g. "[12,34]" gives "12"
            // and "34"; entries must be plain digits since Integer.parseInt reads them later.
            String[] bdTypeArr = supBDStr.substring(1, supBDStr.length() - 1).split(",");
            
            for (int j = 0; j < bdTypeArr.length; j++)
            {
                bdTypeSet.add(bdTypeArr[j]);
            }
        }
        
        //功能8518需额外加入单板类型2269
        if ("8518".equals(funIdParam.getValue()))
        {
            // Added to the set, so it is harmless if the tree already lists this type.
            bdTypeSet.add(String.valueOf(2269));
        }
        
        Iterator iter = bdTypeSet.iterator();
        
        while (iter.hasNext())
        {
            // Each type is looked up in configuration data and all configured boards of that type
            // are added.
            boardObjList = TEConfigurationDataMgr.getInstance().getBoardList(neObj.getNEID(),
                Integer.parseInt((String) iter.next()));
            
            boardList.addAll(boardObjList);
        }
        
        // Second pass over the NE's boards: new PNP boards are matched by their own support data
        // instead of the function tree.
        Iterator boardListIter = neObj.getBoardList().iterator();
        
        while (boardListIter.hasNext())
        {
            TEBoard board = (TEBoard) boardListIter.next();
            
            boolean isNewPNPBoard = TEPNPBDCfgDataMgr.getInstance().isNewPNPBoard(
                String.valueOf(board.getBoardType()));
            
            if (isNewPNPBoard)
            {
                TEPNPBDSupportFunObj bdSupportFunObj = TEPNPBDCfgDataMgr.getInstance()
                    .getBDSupportFun(board.getBoardType());
                if (bdSupportFunObj == null)
                {
                    TELogFactory.getNormalLogger().info(
                        "Get PNP Board Function Tree Error : slotId=" + board.getSlotID()
                                + ",boardType=" + board.getBoardType());
                    // A PNP board with no support data is logged and left out.
                    continue;
                }
                if (bdSupportFunObj.isSupportFunId(funId))
                {
                    boardList.add(board);
                }
            }
        }
        return boardList;
    }
    
    /**
     * 返回指定的功能下支持的单板类型列表<br>
     * 
     * @param doc 单板类型与功能树的对应分析文件对象
     * @param funId 功能号
     * @return list 返回单板类型列表，未找到时返回空列表
     */
    private List<String> getSupBDTypeList(Document doc, String funId)
    {
        List<String> supportBDTypeList = new ArrayList<String>();
        // getElementsByTagName searches all descendants, so leaves under nested nonleaf elements
        // can be visited more than once; the caller's set absorbs the repeats.
        NodeList nodeList = doc.getElementsByTagName("nonleaf");
        NodeList leaf_list = null;
        NodeList itemList = null;
        NodeList supByList = null;
        Element noleaf = null;
        Element element = null;
        Element itemElement = null;
        Element supByElement = null;
        int size = nodeList.getLength();
        for (int i = 0; i < size; i++)
        {
            noleaf = (Element) nodeList.item(i);
            leaf_list = noleaf.getElementsByTagName("leaf");
            // Iteration order does not matter here because the caller puts the results into a set.
            for (int j = (leaf_list.getLength() - 1); j >= 0; j--)
            {
                element = (Element) leaf_list.item(j);
                // Exact string match; a leaf without defaultFunID yields "" and cannot match,
                // since empty ids were rejected earlier.
                if (element.getAttribute("defaultFunID").equals(funId))
                {
                    itemList = element.getElementsByTagName("functionItem");
                    if (null == itemList || itemList.getLength() == 0)
                    {
                        continue;
                    }
                    int kSize = itemList.getLength();
                    for (int k = 0; k < kSize; k++)
                    {
                        itemElement = (Element) itemList.item(k);
                        supByList = itemElement.getElementsByTagName("supported_by");
                        //将该功能下支持的单板类型加入list:supportBDTypeList
                        for (int m = (supByList.getLength() - 1); m >= 0; m--)
                        {
                            supByElement = (Element) supByList.item(m);
                            // Only supported_by elements that carry a bdType attribute contribute.
                            if (supByElement.hasAttribute("bdType"))
                            {
                                supportBDTypeList.add(supByElement.getAttribute("bdType"));
                            }
                        }
                    }
                }
            }
        }
        return supportBDTypeList;
    }
    
    /**
     * Convert To Out Put Data
     * 
     * @param supportAttrList support Attr List
     * @param equipInfo equip Info
     * @param boardlist board list
     * @param bdInfoStr board info string
     */
    @SuppressWarnings("unchecked")
    public void convertToOutPutData(List supportAttrList, XMLEquipmentInfo equipInfo, List boardlist, StringBuilder bdInfoStr)
    {
        // Starts a fresh output for each call, marked with the success message for code 0.
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // A null list returns success with no business params set.
        if (null == supportAttrList)
        {
            return;
        }
        TEGnlVar varInstance = TEGnlVar.getInstance();
        TEGnlAttrMgr gnlAttrMgr = TEGnlAttrMgr.getInstance();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        // The first row carries the board summary with its trailing comma cut off, e.g.
        // "3-ABC,5-DEF," becomes "3-ABC,5-DEF".
        if(bdInfoStr != null && bdInfoStr.length() != 0){
            rowparams = new RowParams();
            String slotStr = bdInfoStr.toString();
            rowparams.addParam("bdInfo", slotStr.substring(0,slotStr.length()-1));
            bussinessParams.addRowParams(rowparams);
        }
        // Looks the NE up again by the stored neID, so performBussinessProcess must have set it
        // first.
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String neverion = neObj.getHostVersion();
        int netype = neObj.getNEType();
        int shelftype = neObj.getShelfType();
        TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
        TEGenCfgAttribute genCfgAttrObj = null;
        String attrId = null;
        String attrAccess = null;
        ArrayList domain_list = null;
        Set<String> attrSet = new HashSet<String>();
        int len = supportAttrList.size();
        for (int i = 0; i < len; i++)
        {
            rowparams = new RowParams();
            genCfgAttrObj = (TEGenCfgAttribute) supportAttrList.get(i);
            attrId = genCfgAttrObj.getAttrId();
            
            // Attribute ids that map to -1 or 0 skip the access check and are always kept.
            int attrIntId = varInstance.getGnlVar(attrId);
            if (-1 != attrIntId && 0 != attrIntId)
            {
                int attrAcc = gnlAttrMgr.getAttrAccess(attrIntId, equipInfo);
                if (2 == attrAcc)
                {
                    continue;
                }// 不可访问时不下发此属性
            }
            
            // Only the first occurrence of an attribute id makes a row; repeats from other boards
            // are ignored.
            if (!attrSet.contains(attrId))
            {
                attrSet.add(attrId);
                attrAccess = genCfgAttrObj.getAccType();
                domain_list = genCfgAttrObj.getDomainList();
                
                rowparams.addParam("attrId", attrId);
                rowparams.addParam("attrAccess", attrAccess);
                
                // A unit is sent only when positive.
                if(genCfgAttrObj.getUnit() > 0)
                {
                    rowparams.addParam("unit", String.valueOf(genCfgAttrObj.getUnit()));
                }
                
                Param domainParam = new Param("domain_list", "");
                // The range JSON is computed from the whole board list, not per board.
                rowparams.addParam("attrRange",
                        TEGnlAttrRangeMgr.getInstance().getAttrRangeJSON(neverion, netype,
                                shelftype, attrId, boardlist));
                // 将属性的可选值加入rowParam中
                if (null != domain_list)
                {
                    int size = domain_list.size();
                    for (int index = 0; index < size; index++)
                    {
                        // Each domain entry is cast to Integer and sent as one option of the
                        // domain_list parameter.
                        domainParam.addOption(new Option(((Integer) domain_list.get(index)).toString()));
                    }
                }
                rowparams.addParam(domainParam);
                bussinessParams.addRowParams(rowparams);
                // The PNP attribute manager may supply an extra row, which is placed right after
                // this attribute's row.
                rowparams = attrMgr.getPNPRowParams(neID, attrId);
                if (rowparams != null)
                {
                    bussinessParams.addRowParams(rowparams);
                }
            }
        }
        attrSet = null;
        outputData.setBussinessParams(bussinessParams);
    }
    
    /**
     * 获取是否需要操作日志<br>
     * 
     * @return 是否需要操作日志
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // This query records no operation log.
        return false;
    }
    
}
