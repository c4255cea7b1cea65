/*
 * Expands a configuration target, given as rows of neid, slotid, port, path and grade parameters,
 * into finer rows for one configuration attribute: network element to boards, board to ports, port
 * to paths or ODU entries, and ODU entries to per-level rows. Each expand step reads the input
 * Datainterface row by row. For each row it looks up the network element, the board and the board
 * type's generic configuration model, and keeps only objects that the attribute's port list and
 * the optional comma-separated filters allow. Composite methods chain these steps by feeding one
 * step's output into the next, and a null input or null result passes on as null. A lazily created
 * singleton also loads an XML map from source and sink object type pairs to method names. Static
 * tables convert cross-connect and associated-service type codes to ODU grades.
 */
package com.huawei.trans.gnlcfg.frame.model;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.util.device.port.TEPortModeUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 文件说明：配置对象的类型管理类。
 *  ./core/conf/xml/gencfg
 *  
 */
public class TEObjTypeMgr
{
    /**
     * Shared logger, used here to report parameters that are not numbers and failures while
     * checking a board's real ports.
     */
    private static Logger log = LoggerFactory.getLogger(TEObjTypeMgr.class);
    /**
     * XML file read once by initObjMethodMap, at core/conf/xml/gencfg/objtype_method_map.xml under
     * the resource root from TEResourceManager, built with the platform separator.
     */
    private static final String filePath = TEResourceManager.getPath() + File.separator + "core" + File.separator + "conf" + File.separator+ "xml" + File.separator + "gencfg" + File.separator + "objtype_method_map.xml"; 
    //TCM配置级别
    private static final int TCM_LEVEL = 2;
    /**
     * TCM_1 and TCM_6 bound the level values written for TCM expansion, so the inclusive range 2
     * through 7 gives six rows per input when no tcmlevel filter is given. TCM_1 equals TCM_LEVEL,
     * so the first TCM row and the level selector share the value 2.
     */
    private static final int TCM_1 = 2;
    private static final int TCM_6 = 7;
    //PM配置级别
    private static final int PM_LEVEL = 1;
    //SM配置级别
    private static final int SM_LEVEL = 8;
    //OTS配置级别
    private static final int OTS_LEVEL = 9;

    //ODU类型
    private static final int ODU0 = 5;
    /**
     * These ODU grade codes are returned by getODUFromFB and getODUFromEXC and checked against the
     * grade filter in portExpandToODU. OTU1 to OTU3 and VC4_1 to VC4_3 reuse the values 1 to 3, so
     * a returned grade alone does not tell these families apart.
     */
    private static final int ODU1 = 1;
    private static final int ODU2 = 2;
    private static final int ODU25 = 14;
    private static final int ODU3 = 3;
    private static final int ODU4 = 6;
    private static final int ODUFLEX = 7;
    private static final int ODUCn = 8;
    private static final int ODUX5 = 9;  
    private static final int ODU15 = 4;
    /**
     * Shares the value 255 with LEVEL_ALL and FB_INVALID, so getODUFromFB returns 255 for both
     * FB_CTP_ODU1 and FB_INVALID.
     */
    private static final int ODU16 = 255;//ODU16没有，这里设置为预期效果
    /**
     * As a level passed to oduExpandToODULevel, 255 falls into the case that produces no rows.
     */
    private static final int LEVEL_ALL = 255;//所有层级
        
    //对应交叉类型
    private static final int FB_ODU0 = 832;
    private static final int FB_ODU1 = 829;
    private static final int FB_OTU5G = 807;
    private static final int FB_CTP_ODU1 = 880;//OTM拖ODUFlex单板的ODU1
    private static final int FB_ODU2 = 823;
    private static final int FB_ODU25 = 1234;
    private static final int FB_ODU3 = 820;
    private static final int FB_ODU4 = 838;
    private static final int FB_ODUFLEX = 841;
    private static final int FB_ODUCn = 844;
    private static final int FB_ODUX5 = 2557;
    private static final int FB_INVALID = 255;
    
    //OTU层速
    private static final int OTU1 = 1;
    private static final int OTU2 = 2;
    private static final int OTU3 = 3;
        
    //对应交叉类型
    private static final int FB_OTU1 = 810;//OTU1                    1
    private static final int FB_OTU2 = 804;//OTU2                    2
    private static final int FB_OTU3 = 801;//OTU3                    3
    
    //VC4配置输入使用的GRADE，于TL1一致，不对应交叉类型
    private static final int CUST_FB_VC4_1 = 100001;
    private static final int CUST_FB_VC4_2 = 100002;
    private static final int CUST_FB_VC4_3 = 100003;
    private static final int CUST_FB_VC4_4 = 100004;
    private static final int VC4_1 = 1;
    private static final int VC4_2 = 2;
    private static final int VC4_3 = 3;
    private static final int VC4_4 = 4;
    /**
     * VC3_4 and VC12_64 are exclusive upper bounds for the lower-path loops in
     * encapsulateRowParams, which gives lower paths 1 to 3 and 1 to 63.
     */
    private static final int VC3_4 = 4;
    private static final int VC12_64 = 64;

    //关联层速
    private static final int EXC_OTU1 = 0x201;//OTU1         
    private static final int EXC_OTU2 = 0x202;//OTU2         
    private static final int EXC_OTU3 = 0x203;//OTU3         
    private static final int EXC_OTU5G = 0x204;//OTU5G     
    private static final int EXC_ODU0 = 0x210;//ODU0        
    private static final int EXC_ODU1 = 0x211;//ODU1        
    private static final int EXC_ODU2 = 0x212;//ODU2        
    private static final int EXC_ODU3 = 0x213;//ODU3        
    private static final int EXC_ODU5G = 0x214;//ODU5G    
    private static final int EXC_ODU4 = 0x215;//ODU4        
    private static final int EXC_ODUFLEX = 0x216;//ODUFLEX  
    
    /**
     * 交叉类型与ODU类型映射表
     */
    private final static int[][] FBTOODU = 
{
    {FB_ODU0, ODU0},
    {FB_ODU1, ODU1},
    {FB_ODU2, ODU2},
    {FB_ODU25, ODU25},
    
    {FB_ODU3, ODU3},
    {FB_ODU4, ODU4},
    {FB_ODUFLEX, ODUFLEX},
    {FB_ODUCn, ODUCn},
    {FB_ODUX5, ODUX5},
    
    {FB_OTU5G, ODU15},
    
    {FB_CTP_ODU1, ODU16},//OTM20G为ODU1，OTM120G为ODUFLEX
    
    {FB_OTU1, OTU1},
    {FB_OTU2, OTU2},
    {FB_OTU3, OTU3},
    
    {FB_INVALID, LEVEL_ALL},//所有尤其置为255
    
    {CUST_FB_VC4_1, VC4_1},
    {CUST_FB_VC4_2, VC4_2},
    {CUST_FB_VC4_3, VC4_3},
    {CUST_FB_VC4_4, VC4_4}
    };
    
    /**
     * 关联层速与ODU类型映射表
     */
    private final static int[][] EXCTOODU = 
{
    {EXC_ODU0, ODU0},
    {EXC_ODU1, ODU1},
    {EXC_ODU2, ODU2},
    {EXC_ODU3, ODU3},
    {EXC_ODU4, ODU4},
    {EXC_ODUFLEX, ODUFLEX},
    
    {EXC_ODU5G, ODU15},//6
    
    {EXC_OTU5G, ODU15},//7
    
    {EXC_OTU1, OTU1},
    {EXC_OTU2, OTU2},
    {EXC_OTU3, OTU3},       
    };

    /**
     * 值无效说明 
     */
    private final static int INVALID = -65535;
    
    /**
     * Singleton created on first use by the synchronized getInstance. Creating it is what fills
     * the static objConvertMethodMap.
     */
    private static TEObjTypeMgr instance = null;
    
    /**
     * TEObjTypeMgr构造函数
     */
    private TEObjTypeMgr()
    {
        // The map loads once, because the constructor only runs when getInstance first finds no
        // instance.
        initObjMethodMap();
    }
    
    /**
     * 创建单模对象 
     * @return 单模对象 
     */
    public synchronized static TEObjTypeMgr getInstance()
    {
        // The method is static synchronized, so the null check and the creation happen as one step
        // and concurrent first calls build a single instance.
        if(null == instance)
        {
            instance = new TEObjTypeMgr();
        }
        return instance;
    }
   
    /**
     * Static map from the key sourceName_sinkName to a method name, filled from the XML file. Keys
     * ignore the network element type, so a source and sink pair has one method for all element
     * types.
     */
    private static HashMap<String, String> objConvertMethodMap;//内存存放的是不区分网元类型，只是考虑了XML中method不同且type不同的情况
    /**
     * 功能描述：初始化对象 
     * 
     */
    private void initObjMethodMap()
    {
        // The map is created before parsing, so a missing or unparsable file leaves it empty
        // rather than null, and getConvertMethod then returns null for every pair.
        objConvertMethodMap = new HashMap<String, String>();
        Document doc = TEParseXMLFile.parseFile(filePath);
        if (null == doc)
        {
            return;
        }
        
        NodeList sinkNodeList;
        // getElementsByTagName matches elements at any depth in document order, and the sink list
        // of each source element likewise includes nested sink elements.
        NodeList srcNodeList = doc.getElementsByTagName("src_object_type");
        Element srcEle = null;
        Element sinkEle = null;
        String srcObjName = "";
        String sinkObjName = "";
        String methodName = "";
        if(srcNodeList != null){
            int size = srcNodeList.getLength();
            for (int i=0;i<size;i++)
            {
                srcEle = (Element)srcNodeList.item(i);
                // getAttribute returns an empty string for an absent attribute, so a source
                // element with no name adds keys that begin with the underscore.
                srcObjName = srcEle.getAttribute("name");            
                sinkNodeList = srcEle.getElementsByTagName("sink_object_type");
                if(sinkNodeList != null){
                    int sinkSize = sinkNodeList.getLength();
                    for (int sinkIndex=0;sinkIndex<sinkSize;sinkIndex++)
                    {
                        sinkEle = (Element)sinkNodeList.item(sinkIndex);
                        sinkObjName = sinkEle.getAttribute("name");
                        methodName = sinkEle.getAttribute("method");
                        // Key example: source name A, sink name B and method m store A_B -> m. A
                        // pair repeated later in the file overwrites the earlier method.
                        objConvertMethodMap.put(srcObjName + "_" + sinkObjName, methodName);
                    }
                }
            }
        }
        
    }


    /**
     * 功能描述：交叉类型转换ODU类型
     * @param fbType   交叉类型
     * @return ODU类型
     */
    public static int getODUFromFB(int fbType)
    {
        // Scans in table order and returns on the first row whose code matches. Example: 823
        // returns 2, 100001 returns 1, 255 returns 255, and an unlisted code such as 999 falls
        // through to 0.
        int len = FBTOODU.length;
        for (int i = 0; i < len; ++i)
        {
            if (FBTOODU[i][0] == fbType)
            {
                return FBTOODU[i][1];
            }
        }
        return 0;
    }
    
    /**
     * 功能描述：关联层速转换ODU类型
     * @param excServiceType   关联层速
     * @return ODU类型
     */
    public static int getODUFromEXC(int excServiceType)
    {
        // Same scan over EXCTOODU. Example: 0x212 returns 2, both 0x214 and 0x204 return 4, and an
        // unlisted code returns 0.
        int len = EXCTOODU.length;
        for (int i = 0; i < len; ++i)
        {
            if (EXCTOODU[i][0] == excServiceType)
            {
                return EXCTOODU[i][1];
            }
        }
        return 0;
    }

   /**
     * 功能描述：获取转换方法
     * @param srcObjType 源对象类型
     * @param sinkObjType 目标对象类型
     * @return 转换方法
     */
    public String getConvertMethod(String srcObjType, String sinkObjType)
    {
        // The map is null only before the singleton's constructor has run. After that, an unknown
        // pair also yields null through HashMap.get.
        if (null == objConvertMethodMap)
        {
            return null;
        }
        // The key is built exactly as in initObjMethodMap, so the names must match the XML name
        // attributes character for character.
        return objConvertMethodMap.get(srcObjType + "_" + sinkObjType);
    }

    /**
     * 功能描述：网元扩展为单板 
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface neExpandToBoard(String attrId, Datainterface inputData)
    {
        // Each output row carries only neid and slotid, one for every board of each listed network
        // element whose board type's model defines attrId.
        Datainterface operObj = new Datainterface();
        BussinessParams bussinessparams = new BussinessParams();
        int neid = -1;
        int slotid = -1;
        TENE neObj = null;
        TEGenCfgModel genCfgModel = null;
        List<TEBoard> boardList = null;
        TEBoard boardObj = null;
        RowParams rowparams = null;

        if (null == inputData)
        {
            // A null input gives null, and the chained steps that receive it also return null.
            return null;
        }
        
        // Rows are handled in input order, so output follows the input network elements and then
        // the board order from getBoardRef.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i=0; i<len; i++)
        {
            rowparams = inputData.getBussinessParams().getRowParams(i);
            // A missing or non-numeric neid comes back as INVALID and the row is skipped; so is a
            // row whose network element is not in TENEListMgr.
            neid = getParaIntValue(rowparams, "neid");
            if (INVALID != neid)
            {
                neObj = TENEListMgr.getInstance().getNE(neid);
                if (null != neObj)
                {
                    // Every board of the element is considered; any slotid or port in the input
                    // row is ignored by this step.
                    boardList = TEBoardConfigurationDataMgr.getInstance().getBoardRef(neid);                    
                    if (null != boardList)
                    {
                        int size = boardList.size();
                        for (int j=0; j<size; j++)
                        {
                            // A new row is made for each board but added only when the board's
                            // model has the attribute; otherwise it is dropped.
                            rowparams = new RowParams();
                            boardObj = (TEBoard)boardList.get(j);
                            genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
                            if (null != genCfgModel)
                            {
                                if (null != genCfgModel.getAttrFromId(attrId))
                                {
                                    slotid = boardObj.getSlotID();
                                    rowparams.addParam("neid", String.valueOf(neid));
                                    rowparams.addParam("slotid", String.valueOf(slotid));
                                    // No duplicate check happens here: an element listed twice in
                                    // the input yields its boards twice.
                                    bussinessparams.addRowParams(rowparams);                                    
                                }                                
                            }
                                
                        }
                    }            
                }
            }                 
        }
        // For non-null input a Datainterface is always returned, possibly with no rows.
        operObj.setBussinessParams(bussinessparams);
        return operObj;        
    }
    
    /**
     * 功能描述：单板扩展为端口
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface boardExpandToPort(String attrId, Datainterface inputData)
    {
        if (null == inputData)
        {
            return null;
        }
        
        Datainterface operObj = new Datainterface();
        BussinessParams bussinessparams = new BussinessParams();
                
        int neid = -1;
        int slotid = -1;
        int port = -1;
        String grade = "";
        String tl1Grade = "";
        String tcmLevel = "";
        
        TENE neObj = null;
        TEGenCfgModel genCfgModel = null;
        TEGenCfgAttribute attrObj = null;        
        TEGenCfgPortAttribute portObj = null;
        ArrayList<TEGenCfgPortAttribute> portList = null;
        TEBoard boardObj = null;
        RowParams rowparams = null;
        
        //放置已扩展的端口号，以防同一个端口号加入多条数据
        List<Integer> expandPortList = new ArrayList<Integer>();
        
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i=0; i<len; i++)
        {
            // Deduplication is per input row. Clearing here means the same port can be emitted
            // again when another input row names the same board.
            expandPortList.clear();
            rowparams = inputData.getBussinessParams().getRowParams(i);
            neid = getParaIntValue(rowparams, "neid");
            if (INVALID != neid)
            {
                neObj = TENEListMgr.getInstance().getNE(neid);
                if (null != neObj)
                {
                    slotid = getParaIntValue(rowparams, "slotid");
                    if (INVALID != slotid)
                    {
                        // The port, grade, tl1Grade and tcmlevel values are read from the input
                        // row. An empty port set means every port in the attribute's list is a
                        // candidate; values are split on commas and matched as exact strings, so
                        // 1,3 keeps ports 1 and 3.
                        Set<String> cPortList = getParamListValue(rowparams, "port");
                        grade = getParamValue(rowparams, "grade");
                        tl1Grade = getParamValue(rowparams, "tl1Grade");
                        tcmLevel = getParamValue(rowparams, "tcmlevel");
                        // The board lookup uses both neid and slotid; a slot with no board drops
                        // the row.
                        boardObj = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                        if (null != boardObj)
                        {
                            genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
                            if (null != genCfgModel)
                            {
                                attrObj = genCfgModel.getAttrFromId(attrId);
                                if (null == attrObj) {
                                    // A board whose model lacks the attribute contributes nothing,
                                    // and continue moves on to the next input row.
                                    continue;
                                }
                                portList = attrObj.getPortList();
                                // An attribute with no port list is treated as a single-port
                                // object. One row with port 1 is emitted without grade, tl1Grade
                                // or tcmlevel, and the port filter is not applied.
                                if (null == portList || portList.isEmpty()) {
                                    if (!expandPortList.contains(1)) {
                                        rowparams = new RowParams();
                                        rowparams.addParam("neid", String.valueOf(neid));
                                        rowparams.addParam("slotid", String.valueOf(slotid));
                                        rowparams.addParam("port", "1");
                                        expandPortList.add(1);
                                        bussinessparams.addRowParams(rowparams);
                                    }
                                    continue;
                                }

                                // Sorts the attribute's port list in place by its elements'
                                // natural order, so output rows follow that order.
                                Collections.sort(portList);
                                List<TEPort> realportList = new ArrayList<TEPort>();
                                TENE ne = TENEListMgr.getInstance().getNE(neid);
                                try
                                {
                                    // For NE types 193 and 194 the board's real ports are fetched
                                    // into realportList, and later only ports present there are
                                    // emitted. Other types skip this and use the model's list as
                                    // it is.
                                    if (ne.getNEType() == 193 || ne.getNEType() == 194)
                                    {
                                        TEPortModelConfigurationDataMgr.getInstance()
                                                .getRealPortListFromNE(neid, slotid, 0, realportList);
                                    }
                                }
                                catch (Exception e)
                                {
                                    // The failure is logged and not rethrown. realportList keeps
                                    // whatever was added, and for those NE types ports missing
                                    // from it are still skipped below.
                                    log.error(e.getMessage(), e);
                                }
                                for(TEGenCfgPortAttribute teGenCfgPortAttribute : portList) {
                                    portObj = (TEGenCfgPortAttribute) teGenCfgPortAttribute;
                                    port = portObj.getPort();

                                    int boardTypePD1 = boardObj.getBoardType();

                                    // 单板是否支持2M光口
                                    boolean isSupportOpticalByType = TESpecialAttrMgr.getInstance()
                                            .isCPSupportByType(boardTypePD1,
                                                    "TE_FUNC_CFG_NE_ATTRIBUTE",
                                                    "ATTR_PROCESSING_BOARD_SUPPORT_2M_OPTICAL");

                                    // The board-type support flag and this port list are both
                                    // fetched for each port. The list is consulted only when the
                                    // board type supports 2M optical ports and the board is in
                                    // optical port mode.
                                    List<String> opticalPortList = TESpecialAttrMgr.getInstance()
                                            .getCPAttrListValue(neid, slotid,
                                                    "TE_FUNC_CFG_NE_ATTRIBUTE",
                                                    "ATTR_SUPPORT_2M_OPTICAL_PORT_NUM");

                                    // 光口模式下只扩展支持2M光口的端口
                                    if (isSupportOpticalByType
                                            && TEPortModeUtil.isOpticalPortMode(neid, slotid,
                                                    boardObj.getBoardType()))
                                    {
                                        // Example: with optical port list 1,2 and the board in
                                        // optical mode, port 3 is skipped. In any other mode, port
                                        // 3 passes this check.
                                        if (!opticalPortList.contains(String.valueOf(port)))
                                        {
                                            continue;
                                        }
                                    }

                                    // Skips a port already emitted for this input row, which
                                    // happens when the port list holds several entries with the
                                    // same port number. It also skips ports outside a non-empty
                                    // port filter.
                                    if (expandPortList.contains(port) || (!cPortList.isEmpty()
                                            && !cPortList.contains(String.valueOf(port))))
                                    {
                                        // port is not editabe
                                        continue;
                                    }
                                    
                                    try
                                    {
                                        // The real-port check runs only for NE types 193 and 194
                                        // and compares port numbers alone.
                                        if (ne.getNEType() == 193 || ne.getNEType() == 194)
                                        {
                                            boolean exist = false;
                                            for(TEPort tempport : realportList)
                                            {
                                                if (tempport.getPortNo() == port)
                                                {
                                                    exist = true;
                                                    break;
                                                }
                                            }
                                            if(!exist)
                                            {
                                                continue;
                                            }
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        log.error(e.getMessage(), e);
                                    }

                                    // Each port that passes gets a fresh row. grade, tl1Grade and
                                    // tcmlevel are copied from the input row only when they are
                                    // non-empty, so later steps can filter on them.
                                    rowparams = new RowParams();
                                    rowparams.addParam("neid", String.valueOf(neid));
                                    rowparams.addParam("slotid", String.valueOf(slotid));
                                    rowparams.addParam("port", String.valueOf(port));
                                    
                                    if (!"".equals(grade))
                                    {
                                        rowparams.addParam("grade", grade);
                                    }
                                    
                                    if (!"".equals(tl1Grade))
                                    {
                                        rowparams.addParam("tl1Grade", tl1Grade);
                                    }

                                    if (!"".equals(tcmLevel)) {
                                        rowparams.addParam("tcmlevel", tcmLevel);
                                    }

                                    // Recorded once the row is built, so a later entry with the
                                    // same port number in this input row is dropped.
                                    expandPortList.add(port);
                                    bussinessparams.addRowParams(rowparams);
                                }
                            }
                        }
                    }                                        
                }
            }            
        }
        // Unlike the other expand steps, an empty result here returns null rather than an empty
        // Datainterface, so a chained port-to-path or port-to-ODU step also returns null.
        if(bussinessparams.getRowParamsCount() > 0) {
            operObj.setBussinessParams(bussinessparams);
            return operObj;
        }else{
            return null;
        }
        
    }
       
    /**
     * Adds lower-path rows for loopback attributes: neid, slotid and port are read again from the
     * given row, and path comes from portObj. SDHVC3_ATTR_LOOPBACK adds three rows with lowerpath
     * 1 to 3, SDHVC12_ATTR_LOOPBACK adds 63 rows with lowerpath 1 to 63, and any other attribute
     * ID adds nothing. The added rows carry no grade or tcmlevel, and the row passed in is not
     * itself added.
     */
    public void encapsulateRowParams(TEGenCfgPortAttribute portObj, RowParams rowparams,BussinessParams bussinessparams)
    {
        int neid = -1;
        int slotid = -1;
        int port = -1;
        int path = -1;
        neid = getParaIntValue(rowparams, "neid");
        slotid = getParaIntValue(rowparams, "slotid");
        port = getParaIntValue(rowparams, "port");
        path = portObj.getPath();
        if("SDHVC3_ATTR_LOOPBACK".equals(portObj.getAttrId()))
        {
            for(int vc3Num = 1; vc3Num < VC3_4; vc3Num++)
            {
                rowparams = new RowParams();
                rowparams.addParam("neid", String.valueOf(neid));
                rowparams.addParam("slotid", String.valueOf(slotid));
                rowparams.addParam("port", String.valueOf(port));
                rowparams.addParam("path", String.valueOf(path));
                rowparams.addParam("lowerpath", String.valueOf(vc3Num));
                bussinessparams.addRowParams(rowparams);
            }
        
        
        }
        else if("SDHVC12_ATTR_LOOPBACK".equals(portObj.getAttrId()))
        {
            for(int vc12Num = 1; vc12Num < VC12_64; vc12Num++)
            {
                rowparams = new RowParams();
                rowparams.addParam("neid", String.valueOf(neid));
                rowparams.addParam("slotid", String.valueOf(slotid));
                rowparams.addParam("port", String.valueOf(port));
                rowparams.addParam("path", String.valueOf(path));
                rowparams.addParam("lowerpath", String.valueOf(vc12Num));
                bussinessparams.addRowParams(rowparams);
            }
        }

    }
    
    
    /**
     * 功能描述：端口扩展为路径
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface portExpandToPath(String attrId, Datainterface inputData)
    {
        if (null == inputData)
        {
            return null;
        }
        
        Datainterface operObj = new Datainterface();
        BussinessParams bussinessparams = new BussinessParams();
                
        int neid = -1;
        int slotid = 0;
        int port = 0;
        int path = 0;
        // Holds the paths already emitted for the current input row. It is cleared for each row,
        // so deduplication never spans input rows.
        List<Integer> expandPathList = new ArrayList<Integer>();//放置已扩展的路径号，以防同一个路径号加入多条数据。
        
        TENE neObjPath = null;
        TEGenCfgModel genCfgModel = null;
        TEGenCfgAttribute attrObj = null; 
        TEGenCfgPortAttribute portObj = null;
        ArrayList<TEGenCfgPortAttribute> portList = null;
        TEBoard boardObjPath = null;
        RowParams rowparams = null;
        
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i=0; i<len; i++)
        {
            expandPathList.clear();
            rowparams = inputData.getBussinessParams().getRowParams(i);
            // Each level must resolve in turn: neid to an existing element, slotid to a board, the
            // board type to a model defining attrId, and port to a number. A failure at any level
            // drops the input row without a message.
            neid = getParaIntValue(rowparams, "neid");
            if (INVALID != neid)
            {
                neObjPath = TENEListMgr.getInstance().getNE(neid);
                if (null != neObjPath)
                {
                    slotid = getParaIntValue(rowparams, "slotid");
                    if (INVALID != slotid)
                    {
                        boardObjPath = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                        if (null != boardObjPath)
                        {
                            genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObjPath.getBoardType());
                            if (null != genCfgModel)
                            {
                                attrObj = genCfgModel.getAttrFromId(attrId);
                                if (null != attrObj)
                                {                                                           
                                    port = getParaIntValue(rowparams, "port");
                                    if (INVALID != port)
                                    {
                                        // grade and tcmlevel pass unchanged onto every path row
                                        // when they are non-empty; this step does not carry
                                        // tl1Grade forward.
                                        String grade = getParamValue(rowparams, "grade");
                                        String tcmLevel = getParamValue(rowparams, "tcmlevel");
                                        // The attribute entries are taken for this port and
                                        // element. A null list emits one row with path 1 and skips
                                        // the path filter, while an empty but non-null list emits
                                        // nothing.
                                        portList = attrObj.getPortList(port, neid);                                        
                                        if (null == portList)
                                        {
                                            rowparams = new RowParams();
                                            rowparams.addParam("neid", String.valueOf(neid));
                                            rowparams.addParam("slotid", String.valueOf(slotid));
                                            rowparams.addParam("port", String.valueOf(port));
                                            rowparams.addParam("path", "1");                                            
                                            bussinessparams.addRowParams(rowparams);
                                            continue;
                                        }
                                        Collections.sort(portList);
                                        
                                        // pathlist is a comma-separated filter, and an empty value
                                        // means all paths. Example: pathlist 2,4 keeps entries
                                        // whose path is 2 or 4.
                                        Set<String> pathlist = getParamListValue(rowparams, "pathlist");
                                        for(TEGenCfgPortAttribute teGenCfgPortAttribute : portList) {
                                            portObj = (TEGenCfgPortAttribute) teGenCfgPortAttribute;
                                            path = portObj.getPath();
                                            // Only the first entry for a path is kept, so several
                                            // model entries sharing a path produce one row.
                                            if(!expandPathList.isEmpty() && expandPathList.contains(path))
                                            {
                                                //同一个路径号只加入一条数据
                                                continue;
                                            }
                                            if (!pathlist.isEmpty() && !pathlist.contains(String.valueOf(path)))
                                            {
                                                // path is not editable
                                                continue;
                                            }
                                            
                                            //处理VC3/VC12的环回属性的key值
                                            if("SDHVC3_ATTR_LOOPBACK".equals(portObj.getAttrId()) || "SDHVC12_ATTR_LOOPBACK".equals(portObj.getAttrId()))
                                            {
                                                //单个occur对对应多个object，即一个RowParam对应多个value                                           
                                                encapsulateRowParams(portObj, rowparams, bussinessparams);
                                                // The path is marked after the lower-path expansion,
                                                // so a second entry with the same path does not
                                                // repeat all of its lower-path rows. The row handed
                                                // to encapsulateRowParams is either the input row or
                                                // the last row built below, and both hold the same
                                                // neid, slotid and port.
                                                expandPathList.add(path);
                                                continue;
                                            }
                                            rowparams = new RowParams();
                                            rowparams.addParam("neid", String.valueOf(neid));
                                            rowparams.addParam("slotid", String.valueOf(slotid));
                                            rowparams.addParam("port", String.valueOf(port));
                                            rowparams.addParam("path", String.valueOf(path));
                                            // For this advanced SV timer attribute on NE type 66,
                                            // grade is derived from the entry's cross-connect
                                            // type; for example, fbtype 838 gives 6. A non-empty
                                            // input grade is then added after it.
                                            if ("DWDMTL1_ATTRPORT_ADVANCED_SVTIMER".equals(portObj.getAttrId()) && (neObjPath.getNEType() == 66))
                                            {
                                                rowparams.addParam("grade", String.valueOf(getODUFromFB(portObj.getFbtype())));
                                            }                                            
                                            if (!"".equals(grade))
                                            {
                                                rowparams.addParam("grade", grade);
                                            }   
                                            
                                            if (!"".equals(tcmLevel))
                                            {
                                                rowparams.addParam("tcmlevel", tcmLevel);
                                            } 
                                            // Records the path so later entries for it in this
                                            // input row are dropped.
                                            expandPathList.add(path);
                                            bussinessparams.addRowParams(rowparams);
                                        }
                                    }
                                }
                            }
                           }                                       
                    }                                        
                }
            }            
        }
        // Returns a Datainterface for any non-null input, even when it has no rows.
        operObj.setBussinessParams(bussinessparams);        
        return operObj;
    }

    
    
    /** 
     * 功能描述：解析RowParams中key供应的整型值 
     * @param row 行参数对象
     * @param name 名称
     * @return 解析后的整型值
     */
    private int getParaIntValue(RowParams row, String name)
    {
        // Starts as INVALID, so a missing parameter, a null or empty value or a non-numeric value
        // all return -65535, which callers treat as absent. A literal value of -65535 looks the
        // same as absent.
        int value = INVALID;                        
        Param tmpParam = row.getParam(name);
        if (null != tmpParam)
        {
            if(null!=tmpParam.getValue() && !tmpParam.getValue().equals(""))
            {
                try
                {
                    value = Integer.parseInt(tmpParam.getValue());
                }
                catch(Exception e)
                {
                    // The parse error is logged with the parameter name and swallowed, so a bad
                    // value does not throw.
                    log.error("The " + name + " is not number!", e);
                }
            }
        }
        
        return value;
    }
    
    /**
     * 功能描述：解析RowParams中key供应的字符串值
     * @param row 行参数对象
     * @param name 名称
     * @return 解析后的字符串值
     */
    private String getParamValue(RowParams row, String name)
    {
        // Returns an empty string, not null, when the parameter is missing, null or empty, so
        // callers test against the empty string.
        String value = "";
        Param param = row.getParam(name);
        if(null!=param && (null!=param.getValue()) && !param.getValue().equals(""))
        {
            value = param.getValue();
        }
        return value;
    }
    
    /**
     * 功能描述：解析RowParams中key供应的字符串值列表
     * @param row 行参数对象
     * @param name 名称
     * @return 解析后的字符串值列表
     */
    private Set<String> getParamListValue(RowParams row, String name)
    {
        // Returns a new set, possibly empty; callers read an empty set as no filter.
        Set<String> result = new HashSet<String>();
        Param param = row.getParam(name);
        if(null!=param && (null!=param.getValue()) && !param.getValue().equals(""))
        {
            // Splitting on commas keeps surrounding spaces and drops trailing empty pieces, so
            // 1,2, gives the set of 1 and 2, and repeated values collapse into one.
            result.addAll(Arrays.asList(param.getValue().split(",")));
        }
        
        return result;
    }
    
    /**
     * 功能描述：端口扩展为ODU
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface portExpandToODU(String attrId, Datainterface inputData)
    {
        if (null == inputData)
        {
            return null;
        }
        
        Datainterface operObj = new Datainterface();
        BussinessParams bussinessparams = new BussinessParams();
        
        int neid = -1;
        int slotid = -1;
        int port = -1;
        int path = -1;
        
        String tcmLevel = "";
        TENE neObjodu = null;
        TEGenCfgModel genCfgModel = null;
        TEGenCfgAttribute attrObjOdu = null;        
        TEGenCfgPortAttribute portObj = null;
        ArrayList<TEGenCfgPortAttribute> portList = null;                  
        TEBoard boardObj = null;
        RowParams rowparams = null;
        Param tmpParam = null;
        
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i=0; i<len; i++)
        {          
            rowparams = inputData.getBussinessParams().getRowParams(i);
            neid = getParaIntValue(rowparams, "neid");
            if (INVALID != neid)
            {
                neObjodu = TENEListMgr.getInstance().getNE(neid);
                if (null != neObjodu)
                {
                    slotid = getParaIntValue(rowparams, "slotid");
                    if (INVALID != slotid)
                    {
                        boardObj = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                        if (null != boardObj)
                        {
                            genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
                            if (null != genCfgModel)
                            {
                                attrObjOdu = genCfgModel.getAttrFromId(attrId);
                                if (null != attrObjOdu)
                                {
                                    port = getParaIntValue(rowparams, "port");
                                    if (INVALID != port)
                                    {
                                        // tcmLevel is set only when the input row carries
                                        // tcmlevel. Otherwise it stays empty for this input row.
                                        tcmLevel = "";
                                        // The value is read directly from the input row, so unlike
                                        // getParamValue an empty value is taken as it is; the
                                        // equals check further down then leaves it out.
                                        tmpParam = inputData.getBussinessParams().getRowParams(i).getParam("tcmlevel");
                                        if (null != tmpParam && (null != tmpParam.getValue()))
                                        {
                                            tcmLevel = tmpParam.getValue();
                                        }
                                        // A null port attribute list drops the input row with no
                                        // default row, unlike portExpandToPath, which emits path
                                        // 1.
                                        portList = attrObjOdu.getPortList(port, neid);                                                                               
                                        if (null == portList)
                                        {
                                            continue;
                                        }
                                        Collections.sort(portList);
                                        
                                        // Three separate filters, each meaning no restriction when
                                        // empty: grade matches the ODU grade derived from the
                                        // entry's cross-connect type, pathlist matches the path,
                                        // and tl1Grade matches the value getCurMod2 returns for
                                        // the board type and path.
                                        Set<String> gradeList = getParamListValue(rowparams, "grade");
                                        Set<String> tl1GradeList = getParamListValue(rowparams, "tl1Grade");
                                        Set<String> pathlist = getParamListValue(rowparams, "pathlist");
                                        String pathMod2 = "";
                                        int size = portList.size(); 
                                        for (int j=0; j<size; j++)
                                        {
                                            // The row is created before the filters run; a skipped
                                            // entry leaves it unused.
                                            rowparams = new RowParams();
                                            portObj = (TEGenCfgPortAttribute)portList.get(j);                                            
                                            // Example: grade filter 2,6 keeps entries whose fbtype
                                            // is 823 (grade 2) or 838 (grade 6) and drops one with
                                            // 820 (grade 3). An fbtype not in FBTOODU yields 0,
                                            // which passes only when the grade filter is empty or
                                            // contains 0.
                                            int tempGrade = getODUFromFB(portObj.getFbtype());
                                            if (!gradeList.isEmpty() && !gradeList.contains(String.valueOf(tempGrade)))
                                            {
                                                // gradeList is not empty, and the grade is not in gradeList
                                                continue;
                                            }
                                            path = portObj.getPath();
                                            if (!pathlist.isEmpty() && !pathlist.contains(String.valueOf(path)))
                                            {
                                                // pathlist is not empty, and the path is not in pathlist
                                                continue;
                                            }
                                            // This lookup runs only for entries that passed the
                                            // grade and path filters.
                                            pathMod2 = TETL1AIDTranslateRuleMgr.getInstance().getCurMod2(boardObj.getBoardType(), String.valueOf(path));
                                            if (!tl1GradeList.isEmpty() && !tl1GradeList.contains(pathMod2))
                                            {
                                                // tl1GradeList is not empty, and the tl1Grade is not in tl1Gradelist
                                                continue;
                                            }
                                            // There is no per-path deduplication here, so entries
                                            // sharing a path but with different cross-connect
                                            // types each give a row. The output grade is always
                                            // the derived value, not the input text.
                                            rowparams.addParam("neid", String.valueOf(neid));                                            
                                            rowparams.addParam("slotid", String.valueOf(slotid));
                                            rowparams.addParam("port", String.valueOf(port));
                                            rowparams.addParam("path", String.valueOf(path));
                                            rowparams.addParam("grade", String.valueOf(tempGrade));
                                            
                                            if (!tcmLevel.equals(""))
                                            {
                                                rowparams.addParam("tcmlevel", tcmLevel);
                                            }      
                                            bussinessparams.addRowParams(rowparams);                                            
                                        }
                                    }
                                }
                            }
                        }                                        
                    }
                }
            }            
        }
        // Returns a Datainterface for any non-null input, possibly empty.
        operObj.setBussinessParams(bussinessparams);        
        return operObj;
    }
    
    /**
     * 功能描述：ODU扩展为ODU各层级
     * @param attrId 属性ID
     * @param inputData 数据
     * @param level 层级
     * @return 数据接口
     */
    public Datainterface oduExpandToODULevel(String attrId, Datainterface inputData, int level)
    {
        if (null == inputData)
        {
            return null;
        }
        
        Datainterface operObj = new Datainterface();
        BussinessParams bussinessparams = new BussinessParams();
        
        int neid = 0;
        int slotid = 0;
        int port = 0;
        int path = 0;
        int grade = 0;
        TENE neObj = null;
        RowParams rowparams = null;
        
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i=0; i<len; i++)
        {   
            rowparams = inputData.getBussinessParams().getRowParams(i);
            // neid, slotid, port, path and grade must each parse as an integer, and the network
            // element must exist. No board lookup is done in this step.
            neid = getParaIntValue(rowparams, "neid");
            if (INVALID == neid)
            {
                continue;
            }
            
            neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj)
            {
                continue;
            }
            
            slotid = getParaIntValue(rowparams, "slotid");
            if (INVALID == slotid)
            {
                continue;
            }
            
            port = getParaIntValue(rowparams, "port");
            if (INVALID == port)
            {
                continue;
            }
                     
            path = getParaIntValue(rowparams, "path");
            if (INVALID == path)
            {
                continue;
            }
            
            grade = getParaIntValue(rowparams, "grade");
            if (INVALID == grade)
            {
                continue;
            }
            
           
            // tcmlevel is read as a comma-separated filter and matters only for TCM_LEVEL.
            Set<String> tcmLevelList = getParamListValue(rowparams, "tcmlevel");                        
            // level selects the output. PM_LEVEL, SM_LEVEL and OTS_LEVEL each give one row with
            // level 1, 8 or 9. TCM_LEVEL gives one row for each allowed TCM level from 2 to 7, and
            // LEVEL_ALL or any other value gives none.
            switch (level)
            {
                case PM_LEVEL:                    
                    {
                    rowparams = new RowParams();
                    rowparams.addParam("neid", String.valueOf(neid));
                    rowparams.addParam("slotid", String.valueOf(slotid));
                    rowparams.addParam("port", String.valueOf(port));
                    rowparams.addParam("path", String.valueOf(path));
                    rowparams.addParam("grade", String.valueOf(grade));
                    rowparams.addParam("level", String.valueOf(PM_LEVEL));                       
                    bussinessparams.addRowParams(rowparams);
                    }
                    break;
                case TCM_LEVEL:
                   {
                    // Example: tcmlevel 3,5 gives two rows with levels 3 and 5. An empty filter
                    // gives six rows with levels 2 to 7, and a filter of 1 or 8 gives none.
                    for (int tcm = TCM_1; tcm <= TCM_6; ++tcm)
                    {
                        if (!tcmLevelList.isEmpty() && !tcmLevelList.contains(String.valueOf(tcm)))
                        {
                            // tcmLevelList is not empty, and the tcm is not in tcmLevelList
                            continue;
                        }
                        rowparams = new RowParams();
                        rowparams.addParam("neid", String.valueOf(neid));
                        rowparams.addParam("slotid", String.valueOf(slotid));
                        rowparams.addParam("port", String.valueOf(port));
                        rowparams.addParam("path", String.valueOf(path));
                        rowparams.addParam("grade", String.valueOf(grade));
                        rowparams.addParam("level", String.valueOf(tcm));                  
                        bussinessparams.addRowParams(rowparams);
                    }
                                   
                   }
                    break;
                    
                case SM_LEVEL:
                    {
                    rowparams = new RowParams();
                     rowparams.addParam("neid", String.valueOf(neid));
                     rowparams.addParam("slotid", String.valueOf(slotid));
                     rowparams.addParam("port", String.valueOf(port));
                     rowparams.addParam("path", String.valueOf(path));
                     rowparams.addParam("grade", String.valueOf(grade));
                     rowparams.addParam("level", String.valueOf(SM_LEVEL));                  
                     bussinessparams.addRowParams(rowparams);
                    }
                    break;
                case OTS_LEVEL:
                    {
                    rowparams = new RowParams();
                     rowparams.addParam("neid", String.valueOf(neid));
                     rowparams.addParam("slotid", String.valueOf(slotid));
                     rowparams.addParam("port", String.valueOf(port));
                     rowparams.addParam("path", String.valueOf(path));
                     rowparams.addParam("grade", String.valueOf(grade));
                     rowparams.addParam("level", String.valueOf(OTS_LEVEL));                       
                     bussinessparams.addRowParams(rowparams);
                    }
                    break;
                // A level of 255 produces no rows, the same as any unmatched level.
                case LEVEL_ALL:                    
                default:
                    break;
            }
            
        }
        // Returns a Datainterface for any non-null input, possibly with no rows.
        operObj.setBussinessParams(bussinessparams);        
        return operObj;
    }
    
    /**
     * 功能描述：ODU扩展为ODUTCM
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface oduExpandToODUTCM(String attrId, Datainterface inputData)
    {
        // Expands each fully specified ODU row into TCM rows with levels 2 to 7, narrowed by the
        // row's tcmlevel.
        return oduExpandToODULevel(attrId, inputData, TCM_LEVEL);        
    }
    
    /**
     * 功能描述：ODU扩展为ODUOTS
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface oduExpandToODUOTS(String attrId, Datainterface inputData)
    {
        // One row per valid input row, with level 9.
        return oduExpandToODULevel(attrId, inputData, OTS_LEVEL);        
    }
    
    /**
     * 功能描述：ODU扩展为ODUPM
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface oduExpandToODUPM(String attrId, Datainterface inputData)
    {
        // One row per valid input row, with level 1.
        return oduExpandToODULevel(attrId, inputData, PM_LEVEL);        
    }
    
    /**
     * 功能描述：ODU扩展为ODUSM
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface oduExpandToODUSM(String attrId, Datainterface inputData)
    {
        // One row per valid input row, with level 8.
        return oduExpandToODULevel(attrId, inputData, SM_LEVEL);        
    }
    
    /**
     * 功能描述：网元扩展为端口
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface neExpandToPort(String attrId, Datainterface inputData)
    {
        // The board rows from neExpandToBoard carry no port filter, so boardExpandToPort emits
        // every port that the model, the optical check and the real-port check allow.
        Datainterface operObjBoard = neExpandToBoard(attrId, inputData);
        return boardExpandToPort(attrId, operObjBoard);        
    }
    
    /**
     * 功能描述：网元扩展为路径
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface neExpandToPath(String attrId, Datainterface inputData)
    {
        // Chains network element to board to port to path. When no port rows exist,
        // boardExpandToPort returns null and portExpandToPath then returns null too.
        Datainterface operObjPort = neExpandToPort(attrId, inputData);
        return portExpandToPath(attrId, operObjPort);     
    }

    /**
     * 功能描述：单板扩展为路径
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface boardExpandToPath(String attrId, Datainterface inputData)
    {
        // Port rows keep grade and tcmlevel from the input board rows, and portExpandToPath copies
        // them onto the path rows.
        Datainterface operObjPort = boardExpandToPort(attrId, inputData);
        return portExpandToPath(attrId, operObjPort);  
    }    
    
    /**
     * 功能描述：单板扩展为ODU
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface boardExpandToODU(String attrId, Datainterface inputData)
    {
        // The port step copies grade, tl1Grade and tcmlevel as strings, so a filter such as 2,3
        // reaches portExpandToODU intact. pathlist is not copied by the port step, so no path
        // filter applies on this route.
        Datainterface operObjPort = boardExpandToPort(attrId, inputData);
        return portExpandToODU(attrId, operObjPort);  
    }
    
    /**
     * 功能描述：单板扩展为ODUTCM
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface boardExpandToODUTCM(String attrId, Datainterface inputData)
    {
        // Chains board to port to ODU to TCM rows. The tcmlevel carried through the port and ODU
        // steps narrows the TCM levels at the end.
        Datainterface operObjODU = boardExpandToODU(attrId, inputData);
        return oduExpandToODUTCM(attrId, operObjODU);  
    } 
    
    /**
     * 功能描述：单板扩展为ODUOTS
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface boardExpandToODUOTS(String attrId, Datainterface inputData)
    {
        // Board to port to ODU, then one OTS row with level 9 for each ODU row.
        Datainterface operObjODU = boardExpandToODU(attrId, inputData);
        return oduExpandToODUOTS(attrId, operObjODU);  
    }
    
    
    /**
     * 功能描述：单板扩展为ODUPM
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface boardExpandToODUPM(String attrId, Datainterface inputData)
    {
        // Board to port to ODU, then one PM row with level 1 for each ODU row.
        Datainterface operObjODU = boardExpandToODU(attrId, inputData);
        return oduExpandToODUPM(attrId, operObjODU);  
    }
    
    /**
     * 功能描述：单板扩展为ODUSM
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface boardExpandToODUSM(String attrId, Datainterface inputData)
    {
        // Board to port to ODU, then one SM row with level 8 for each ODU row.
        Datainterface operObjODU = boardExpandToODU(attrId, inputData);
        return oduExpandToODUSM(attrId, operObjODU);  
    }
    
     
    
    /**
     * 功能描述：端口扩展为ODUTCM
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface portExpandToODUTCM(String attrId, Datainterface inputData)
    {
        // When nothing matches, the ODU step returns an empty Datainterface and the TCM step
        // returns an empty result as well. A null input stays null.
        Datainterface operObjODU= portExpandToODU(attrId, inputData);
        return oduExpandToODUTCM(attrId, operObjODU);  
    }
    
    /**
     * 功能描述：端口扩展为ODUPM
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface portExpandToODUPM(String attrId, Datainterface inputData)
    {
        // Port to ODU, then one PM row with level 1 for each ODU row.
        Datainterface operObjODU= portExpandToODU(attrId, inputData);
        return oduExpandToODUPM(attrId, operObjODU);  
    }
    
    /**
     * 功能描述：端口扩展为ODUSM
     * @param attrId 属性ID
     * @param inputData 数据
     * @return 数据接口
     */
    public Datainterface portExpandToODUSM(String attrId, Datainterface inputData)
    {
        // Port to ODU, then one SM row with level 8 for each ODU row.
        Datainterface operObjODU= portExpandToODU(attrId, inputData);
        return oduExpandToODUSM(attrId, operObjODU);  
    }
    
    
    
}
