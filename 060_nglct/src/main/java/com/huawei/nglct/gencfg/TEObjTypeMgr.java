/*
 * Expands configuration query rows downward, from network element to board, port, path and ODU
 * grade, and finally to a PM, TCM, SM or OTS level row. Each board's general-configuration model,
 * found by board type and attribute id, decides which boards, ports and paths exist. Every expand
 * step reads neid, slotid, port, path, grade and optional comma-separated filter lists from the
 * rows of an input Datainterface and writes new rows into a fresh one. The steps compose by
 * passing one step's output to the next, as the combined methods do. A lazily built singleton also
 * loads an XML map that names a conversion method for each source/sink object-type pair. Two fixed
 * tables turn FB and EXC numbers into ODU grades.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgAttribute;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgModel;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgPortAttribute;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
* Description: 负责管理如何将不同级别的对象展开成较高级别的对象类
*/
public class TEObjTypeMgr
{
    // xml对象级别信息路径
    private static final String filePath = TEResourceManager.getPath() + File.separator + "core" + File.separator + "conf" + File.separator + "xml" + File.separator + "gencfg" + File.separator + "objtype_method_map.xml";
    // TCM FB对应到级别里面的等级
    private static final int TCM_LEVEL = 2;

    // TCM1
    private static final int TCM_1 = 2;

    // TCM6
    private static final int TCM_6 = 7;

    // PM FB对应到级别里面的等级
    private static final int PM_LEVEL = 1;

    // SM FB对应到级别里面的等级
    private static final int SM_LEVEL = 8;

    // OTS FB对应到级别里面的等级
    private static final int OTS_LEVEL = 9;

    // 定义各个ODU等级
    // ODU0
    private static final int ODU0 = 5;
    
    // ODU1
    private static final int ODU1 = 1;
    
    // ODU2
    private static final int ODU2 = 2;
    
    // ODU3
    private static final int ODU3 = 3;
    
    // ODU4
    private static final int ODU4 = 6;
    
    // ODUFlex
    private static final int ODUFLEX = 7;
    
    // ODUCn
    private static final int ODUCn = 8;

    /**
     * Grade returned for FB_OTU5G, and by getODUFromEXC for both EXC_ODU5G and EXC_OTU5G.
     */
    private static final int ODU15 = 4;

    /**
     * Grade returned only for FB_CTP_ODU1; it lies far outside the 1..8 range of the other grades.
     */
    private static final int ODU16 = 255;

    // ODU0对应的FB定义
    private static final int FB_ODU0 = 832;

    // ODU1对应的FB定义
    private static final int FB_ODU1 = 829;

    // OTU5G对应的FB定义
    private static final int FB_OTU5G = 807;

    /**
     * FB type that FBTOODU maps to grade ODU16 (255).
     */
    private static final int FB_CTP_ODU1 = 880;

    // ODU2对应的FB定义
    private static final int FB_ODU2 = 823;

    // ODU3对应的FB定义
    private static final int FB_ODU3 = 820;

    // ODU4对应的FB定义
    private static final int FB_ODU4 = 838;

    // ODUFlex对应的FB定义
    private static final int FB_ODUFLEX = 841;

    // ODUCn对应的FB定义
    private static final int FB_ODUCn = 844;

    /**
     * OTU grades reuse the values 1..3 of ODU1..ODU3. A lookup result of 2 can therefore come from
     * FB_ODU2, FB_OTU2 or CUST_FB_VC4_2, and the grade alone does not say which family matched.
     */
    private static final int OTU1 = 1;
    private static final int OTU2 = 2;
    private static final int OTU3 = 3;
    
    /**
     * FB type for OTU1, mapped to grade OTU1 (1) in FBTOODU.
     */
    private static final int FB_OTU1 = 810;
    // OTU2对应的FB定义
    private static final int FB_OTU2 = 804;

    // OTU3对应的FB定义
    private static final int FB_OTU3 = 801;

    /**
     * Custom FB types for VC4. They lie well above every other FB value in FBTOODU (the largest of
     * those is 844), so they cannot match a real FB type by accident.
     */
    private static final int CUST_FB_VC4_1 = 0x186A1;
    private static final int CUST_FB_VC4_2 = 0x186A2;
    private static final int CUST_FB_VC4_3 = 0x186A3;
    private static final int CUST_FB_VC4_4 = 0x186A4;
    /**
     * VC4 grades 1..4, the values FBTOODU returns for the four custom VC4 FB types.
     */
    private static final int VC4_1 = 1;
    private static final int VC4_2 = 2;
    private static final int VC4_3 = 3;
    private static final int VC4_4 = 4;
    // EXC业务类型
    private static final int EXC_OTU1 = 0x201;
    /**
     * OTU service types lie in 0x201..0x204 and ODU ones in 0x210..0x216; getODUFromEXC maps both
     * ranges onto the same grade numbers.
     */
    private static final int EXC_OTU2 = 0x202;
    private static final int EXC_OTU3 = 0x203;
    private static final int EXC_OTU5G = 0x204;
    private static final int EXC_ODU0 = 0x210;
    private static final int EXC_ODU1 = 0x211;
    private static final int EXC_ODU2 = 0x212;
    private static final int EXC_ODU3 = 0x213;
    private static final int EXC_ODU5G = 0x214;
    private static final int EXC_ODU4 = 0x215;
    private static final int EXC_ODUFLEX = 0x216;
    /**
     * Pairs of {FB type, grade}, searched in order by getODUFromFB. Every FB value in the table is
     * distinct, so the order only affects speed. Grade 0 appears nowhere, which lets 0 mean "not
     * found".
     */
    private static final int[][] FBTOODU = new int[][] {{FB_ODU0, ODU0},
                                                        {FB_ODU1, ODU1},
                                                        {FB_ODU2, ODU2},
                                                        {FB_ODU3, ODU3},
                                                        {FB_ODU4, ODU4},
                                                        {FB_ODUFLEX, ODUFLEX},
                                                        {FB_ODUCn, ODUCn},
                                                        {FB_OTU5G, ODU15},
                                                        {FB_CTP_ODU1, ODU16},
                                                        {FB_OTU1, OTU1},
                                                        {FB_OTU2, OTU2},
                                                        {FB_OTU3, OTU3},
                                                        {CUST_FB_VC4_1, VC4_1},
                                                        {CUST_FB_VC4_2, VC4_2},
                                                        {CUST_FB_VC4_3, VC4_3},
                                                        {CUST_FB_VC4_4, VC4_4}
                                                        };

    /**
     * Pairs of {EXC service type, grade}, searched by getODUFromEXC. Two different service types
     * (ODU5G and OTU5G) share grade 4. No pair has grade 0.
     */
    private static final int[][] EXCTOODU = new int[][] {{EXC_ODU0, ODU0},
        {EXC_ODU1, ODU1},
        {EXC_ODU2, ODU2},
        {EXC_ODU3, ODU3},
        {EXC_ODU4, ODU4},
        {EXC_ODUFLEX, ODUFLEX},
        {EXC_ODU5G, ODU15},
        {EXC_OTU5G, ODU15},
        {EXC_OTU1, OTU1},
        {EXC_OTU2, OTU2},
        {EXC_OTU3, OTU3}
        };
    // 表示无效的值
    private static final int INVALID = -65535;

    // 实例
    private static TEObjTypeMgr instance = null;

    
    // 对象转换的方法,键为源对象类型_目的对象类型,内容是转换对应的方法
    private static HashMap objConvertMethodMap;
    
    /**
     * Private, so getInstance is the only way to get an object. Building it fills the static
     * method map from the XML file once.
     */
    private TEObjTypeMgr()
    {
        // Runs during the one construction done by getInstance, so the XML file is parsed at most
        // once per class load.
        initObjMethodMap();
    }
    
    /**
     * 
     * Description:获取对象类型管理实例
     * 
     * @return 返回对象类型管理实例
     * 
     * 
     */
    public static synchronized TEObjTypeMgr getInstance()
    {
        
        // Checked inside a synchronized method, so concurrent first calls still build only one
        // instance and parse the XML once.
        if (null == instance)
        {
            instance = new TEObjTypeMgr();
        }
        
        return instance;
    }
    
    /**
     * Description:初始化对象转换的方法
     */
    private void initObjMethodMap()
    {
        // 实例化对象
        objConvertMethodMap = new HashMap();
        // 获取xml对象方法的映射xml
        Document doc = TEParseXMLFile.parseFile(filePath);
        // If the file cannot be parsed, the map stays empty but non-null, and every later
        // getConvertMethod call returns null.
        if (null == doc)
        {
            return;
        }
        // Each src_object_type element gives the source name; its sink_object_type children give
        // sink names and method names.
        NodeList srcNodeList = doc.getElementsByTagName("src_object_type");
        NodeList sinkNodeList = null;
        Element srcEle = null;
        Element sinkEle = null;
        String srcObjName = "";
        String sinkObjName = "";
        String methodName = "";
        // Outer loop over every source element found anywhere in the document.
        int size = srcNodeList.getLength();
        for (int i = 0; i < size; i++)
        {
            srcEle = (Element)srcNodeList.item(i);
            // 获取源对象类型
            srcObjName = srcEle.getAttribute("name");
            // getElementsByTagName searches all descendants of the source element, not only its
            // direct children.
            sinkNodeList = srcEle.getElementsByTagName("sink_object_type");
            int sinkSize = sinkNodeList.getLength();
            for (int sinkIndex = 0; sinkIndex < sinkSize; sinkIndex++)
            {
                sinkEle = (Element)sinkNodeList.item(sinkIndex);
                // 获取目的对象
                sinkObjName = sinkEle.getAttribute("name");
                // 获取方法
                methodName = sinkEle.getAttribute("method");
                // Key is source name, "_", sink name. For example, source A with sink B and method
                // m stores "A_B" -> "m". A later duplicate pair overwrites the earlier method.
                objConvertMethodMap.put(srcObjName + "_" + sinkObjName,methodName);
            }
        }
    }

    /**
     * Description: 根据FBtype 获得对应的ODU 等级
     * 
     * @param fbType FB类型
     * @return int
     */
    public static int getODUFromFB(int fbType)
    {
        // Linear scan of FBTOODU; the first row whose FB column equals fbType wins. For example,
        // 838 reaches the FB_ODU4 row and returns 6.
        int len = FBTOODU.length;
        for (int i = 0; i < len; i++)
        {
            if (FBTOODU[i][0] == fbType)
            {
                return FBTOODU[i][1];
            }
        }
        // Unknown FB types return 0, a value no table row uses. portExpandToODU writes this 0 out
        // as the grade.
        return 0;
    }

    /**
     * Description: 根据EXC业务类型获得对应的ODU 等级
     * 
     * @param excServiceType EXC业务类型
     * @return int
     */
    public static int getODUFromEXC(int excServiceType)
    {
        // Same first-match linear scan as getODUFromFB, over EXCTOODU. For example, 0x212 returns
        // ODU2, which is 2.
        int len = EXCTOODU.length;
        for (int i = 0; i < len; i++)
        {
            if (EXCTOODU[i][0] == excServiceType)
            {
                return EXCTOODU[i][1];
            }
        }

        // Unknown service types return 0.
        return 0;
    }

    /**
     * Description:获取对象类型转换为另外一个对象类型的方法
     * 
     * @param srcObjType 源对象类型
     * @param sinkObjType 目的对象类型
     * @return String 方法名
     */
    public String getConvertMethod(String srcObjType, String sinkObjType)
    {
        // Guards lookups when no map exists; a pair absent from a map also yields null through
        // HashMap.get.
        if (null == objConvertMethodMap)
        {
            return null;
        }
        // Builds the key the same way initObjMethodMap stored it, source + "_" + sink.
        return (String)objConvertMethodMap.get(srcObjType + "_" + sinkObjType);
    }

    /**
     * 
     * Description:把网元级别的数据类转换为单板级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return 单板级别的数据类
     *         
     */
    public Datainterface neExpandToBoard(String attrId, Datainterface inputData)
    {
        // Result starts empty. A non-null input whose rows match nothing still returns an empty
        // Datainterface, never null.
        Datainterface operObj = new Datainterface();
        BussinessParams bussinessparams = new BussinessParams();
        int neid = -1;
        int slotid = -1;
        TENE neObj = null;
        TEGenCfgModel genCfgModel = null;
        List<TEBoard> boardList = null;
        TEBoard boardObj = null;
        RowParams rowparams = null;
        // Only a null input returns null. Downstream steps receive whatever this method produces.
        if (null == inputData)
        {
            return null;
        }
        // Each input row names one NE through its "neid" parameter; the other parameters of the
        // row are ignored here.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = inputData.getBussinessParams().getRowParams(i);
            // A missing, empty or non-numeric neid gives INVALID, and the row is skipped.
            neid = getParaIntValue(rowparams, "neid");
            if(INVALID != neid)
            {
                // The NE must also be known to TENEListMgr; otherwise its row is dropped without a
                // message.
                neObj = TENEListMgr.getInstance().getNE(neid);
                
                if (null != neObj)
                {
                    // Boards listed for this NE id; a null list adds nothing for the row.
                    boardList = TEBoardConfigurationDataMgr.getInstance().getBoardRef(neid);
                    if (null != boardList)
                    {
                        // 如果获取的单板不为空的
                        int size = boardList.size();
                        // 获取对应的单板数据类型
                        for (int j = 0; j < size; j++)
                        {
                            // A fresh row is created for every board, but it is only added when
                            // the board passes the check below.
                            rowparams = new RowParams();
                            boardObj = boardList.get(j);
                            // The configuration model is chosen by board type, and the board is
                            // kept only if that model defines attrId.
                            genCfgModel = TEGenCfgDataMgr.getGenCfgMode(boardObj.getBoardType());
                            if (null == genCfgModel || null == genCfgModel.getAttrFromId(attrId))
                            {
                                // 如果 对应的单板根据类型获取对应的配置管理数据类为空,或者当前不支持获取FB的属性
                                continue;
                            }
                            // The slot id of the board becomes the slotid of the output row.
                            slotid = boardObj.getSlotID();
                            // Output rows carry only neid and slotid, so grade, port and filter
                            // parameters of the input are not passed on. NE-level chains therefore
                            // expand every port.
                            rowparams.addParam("neid", String.valueOf(neid));
                            rowparams.addParam("slotid",String.valueOf(slotid));
                            bussinessparams.addRowParams(rowparams);
                        }
                    }
                }
            }
        }
        // The result holds one row per supporting board of every valid NE, in the order
        // getBoardRef returned them.
        operObj.setBussinessParams(bussinessparams);
        return operObj;
    }

    /**
     * 
     * Description:把单板级别的数据类转换为端口级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return 端口级别的数据类
     *         
     */
    public Datainterface boardExpandToPort(String attrId, Datainterface inputData)
    {
        // 处理空对象
        if (null == inputData)
        {
            // A null input, including a null result from an earlier step, returns null.
            return null;
        }
        
        // Output collects one row per expanded port across all input rows.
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
        ArrayList portList = null;
        TEBoard boardObj = null;
        RowParams rowparams = null;
        // Holds the ports already emitted for the current input row, as Integer values through
        // autoboxing.
        List expandPortList = new ArrayList();
        int len = inputData.getBussinessParams().getRowParamsCount();
        // expandPortList is cleared at the top of each iteration, so duplicate ports are removed
        // only within one input row. Two input rows for the same board each emit their ports.
        for (int i = 0; i < len; i++)
        {
            
            // 清除之前展开的端口
            expandPortList.clear();

            // NE, slot and board must all resolve before any port is produced; a failure at any
            // step silently skips the row.
            rowparams = inputData.getBussinessParams().getRowParams(i);
            neid = getParaIntValue(rowparams, "neid");
            if(INVALID != neid)
            {
                neObj = TENEListMgr.getInstance().getNE(neid);
            
                if (null != neObj)
                {
                    slotid = getParaIntValue(rowparams, "slotid");
                    if(INVALID != slotid)
                    {
                        
                        // An absent or empty "port" parameter gives an empty set, which means
                        // every port. "1,3" keeps only ports 1 and 3. Values are compared as
                        // strings, so " 3" with a space does not match 3.
                        Set<String> cPortList =  getParamListValue(rowparams, "port");
                        // Missing values come back as "", and each of these three values is copied
                        // to output rows only when it is non-empty.
                        grade = getParamValue(rowparams, "grade");
                        tl1Grade = getParamValue(rowparams, "tl1Grade");
                        tcmLevel = getParamValue(rowparams, "tcmlevel");
                        // The board is looked up by NE id and slot id; a null board drops the row.
                        boardObj = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                        if (null != boardObj)
                        {
                            genCfgModel = TEGenCfgDataMgr.getGenCfgMode(boardObj.getBoardType());
                            if (null != genCfgModel)
                            {
                                // A board type whose model lacks attrId produces no ports at all,
                                // not even the default port 1.
                                attrObj = genCfgModel.getAttrFromId(attrId);
                                if (null != attrObj)
                                {
                                    // Entries are per port and path, so one port can appear
                                    // several times in this list.
                                    portList = attrObj.getPortList();
                                    if (null != portList && !portList.isEmpty())
                                    {
                                        // Sorts by the elements' natural ordering, which fixes the
                                        // order of the output rows. This needs
                                        // TEGenCfgPortAttribute to be Comparable.
                                        Collections.sort(portList);
                                        int size = portList.size();
                                        
                                        // 遍历portList
                                        for (int j = 0; j < size; j++)
                                        {
                                            // 一个端口可能有多个path,同一端口只展开一次
                                            portObj = (TEGenCfgPortAttribute)portList.get(j);
                                            // Only the port number matters at this level; the path
                                            // of the entry is ignored.
                                            port = portObj.getPort();
                                            // Emits a port only the first time it is seen. For
                                            // example, entries (port 1, path 1), (port 1, path 2)
                                            // and (port 2, path 1) give rows for ports 1 and 2.
                                            if (!expandPortList.contains(port))
                                            {
                                                // 过滤，只展开指定的端口列表
                                                if (!cPortList.isEmpty() && !cPortList.contains(String.valueOf(port)))
                                                {
                                                    // Ports outside the requested set are skipped before
                                                    // being recorded, so they never reach the output.
                                                    continue;
                                                }
                                                // A new row replaces the reference to the input row.
                                                // The filters and grade values were already read, so
                                                // nothing more is needed from the input.
                                                rowparams = new RowParams();
                                                rowparams.addParam("neid",String.valueOf(neid));
                                                rowparams.addParam("slotid",String.valueOf(slotid));
                                                rowparams.addParam("port",String.valueOf(port));
                                                // grade, tl1Grade and tcmlevel pass through
                                                // unchanged for the later path or ODU steps to use
                                                // as filters.
                                                if(!grade.equals(""))
                                                {
                                                    rowparams.addParam("grade", grade);
                                                }
                                                if(!tl1Grade.equals(""))
                                                {
                                                    rowparams.addParam("tl1Grade", tl1Grade);
                                                }
                                                if(!tcmLevel.equals(""))
                                                {
                                                    rowparams.addParam("tcmlevel", tcmLevel);
                                                }
                                                // Records the port so later path entries of the same
                                                // port are skipped.
                                                expandPortList.add(port);
                                                bussinessparams.addRowParams(rowparams);
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // An attribute with no port list, or an empty one, still
                                        // yields one row with port 1. This row ignores the port
                                        // filter and carries no grade, tl1Grade or tcmlevel.
                                        if (!expandPortList.contains(1))
                                        {
                                            // Default row for a board whose attribute defines no
                                            // ports.
                                            rowparams = new RowParams();
                                            rowparams.addParam("neid",String.valueOf(neid));
                                            rowparams.addParam("slotid",String.valueOf(slotid));
                                            rowparams.addParam("port", "1");
                                            expandPortList.add(1);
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
        // Unlike the other steps, this returns null when no row was produced. Chained methods then
        // pass null on, and the next step returns null too.
        if (bussinessparams.getRowParamsCount() > 0)
        {
            operObj.setBussinessParams(bussinessparams);
            return operObj;
        }
        return null;
    }

    /**
     * 
     * Description:把端口级别的数据类转换为PATH级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return PATH级别的数据类
     *         
     */
    public Datainterface portExpandToPath(String attrId, Datainterface inputData)
    {
        // 空对象处理
        if (null == inputData)
        {
            // A null input, for example from a boardExpandToPort call that found no ports, returns
            // null.
            return null;
        }
        // Each valid input port row expands into one row per configured path entry, or into a
        // single default row.
        Datainterface operObj = new Datainterface();
        BussinessParams bussinessparams = new BussinessParams();
        int neid = -1;
        int slotid = -1;
        int port = -1;
        int path = -1;
        String grade = "";
        String tcmLevel = "";
        TENE neObjPath = null;
        TEGenCfgModel genCfgModel = null;
        TEGenCfgAttribute attrObj = null;
        TEGenCfgPortAttribute portObj = null;
        ArrayList portList = null;
        TEBoard boardObjPath = null;
        RowParams rowparams = null;
        // Rows missing a parsable neid, slotid or port, or whose NE, board, model or attribute
        // cannot be found, add nothing.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = inputData.getBussinessParams().getRowParams(i);
            neid = getParaIntValue(rowparams, "neid");
            if(INVALID != neid)
            {
                neObjPath = TENEListMgr.getInstance().getNE(neid);
            
                if (null != neObjPath)
                {
                    slotid = getParaIntValue(rowparams, "slotid");
                    if(INVALID != slotid)
                    {
                        boardObjPath = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                        if (null != boardObjPath)
                        {
                            genCfgModel = TEGenCfgDataMgr.getGenCfgMode(boardObjPath.getBoardType());
                            if (null != genCfgModel)
                            {
                                attrObj = genCfgModel.getAttrFromId(attrId);
                                if (null != attrObj)
                                {
                                    // The port must be numeric; rows produced by boardExpandToPort
                                    // always carry one.
                                    port = getParaIntValue(rowparams, "port");
                                    if(INVALID != port)
                                    {
                                        // Read from the input row before rowparams is reassigned
                                        // below; "" means absent.
                                        grade = getParamValue(rowparams, "grade");
                                        tcmLevel = getParamValue(rowparams, "tcmlevel");
                                        // 获取对应端口的列表
                                        portList = attrObj.getPortList(port, neid);
                                        // A null path list for this port and NE yields one row
                                        // with path 1 and no grade or tcmlevel. A non-null empty
                                        // list yields no rows.
                                        if (null == portList)
                                        {
                                            // Default path row built from the input's neid, slotid
                                            // and port.
                                            rowparams = new RowParams();
                                            rowparams.addParam("neid",String.valueOf(neid));
                                            rowparams.addParam("slotid",String.valueOf(slotid));
                                            rowparams.addParam("port",String.valueOf(port));
                                            rowparams.addParam("path","1");
                                            bussinessparams.addRowParams(rowparams);
                                        }
                                        else
                                        {
                                            // 排序
                                            Collections.sort(portList);
                                            // The path filter is read here, while rowparams still
                                            // refers to the input row. An empty set keeps every
                                            // path, and "1,2" keeps only paths 1 and 2.
                                            Set<String> pathlist =  getParamListValue(rowparams, "pathlist");
                                            // Each entry of the sorted list is one candidate path
                                            // for this port.
                                            int size = portList.size();
                                            // 遍历path 初始化
                                            for (int j = 0; j < size; j++)
                                            {
                                                // A fresh row is made for every entry, but it is
                                                // added only if the path filter passes.
                                                rowparams = new RowParams();
                                                portObj = (TEGenCfgPortAttribute)portList.get(j);
                                                // The path number is taken from the port attribute
                                                // entry, not from the input.
                                                path = portObj.getPath();
                                                // Compares string forms, so the path must appear in
                                                // the list exactly as String.valueOf prints it.
                                                if (pathlist.isEmpty() || pathlist.contains(String.valueOf(path))) // 过滤指定的PATH值
                                                {
                                                    // 获取到PATH
                                                    rowparams.addParam("neid",String.valueOf(neid));
                                                    rowparams.addParam("slotid",String.valueOf(slotid));
                                                    rowparams.addParam("port",String.valueOf(port));
                                                    rowparams.addParam("path",String.valueOf(path));
                                                    
                                                    // 如果是DWDMTL1_ATTRPORT_ADVANCED_SVTIMER ,并且网元类型为66,则grade 值为对应的ODU等级
                                                    if ("DWDMTL1_ATTRPORT_ADVANCED_SVTIMER".equals(portObj.getAttrId())
                                                        && neObjPath.getNEType() == 66)
                                                    {
                                                        // For this attribute id on NE type 66, the grade is
                                                        // derived from the entry's FB type. For example, FB
                                                        // 838 gives "6", and an FB missing from FBTOODU
                                                        // gives "0". This grade is added before any
                                                        // caller-supplied grade.
                                                        rowparams.addParam("grade", String.valueOf(getODUFromFB(portObj.getFbtype())));                                                        
                                                    }
                                                    
                                                    // 如果grade值不为空,增加grade到对象
                                                    if(!grade.equals(""))
                                                    {
                                                        // A grade from the input row is added to every path
                                                        // row.
                                                        rowparams.addParam("grade", grade);
                                                    }
                                                    if(!tcmLevel.equals(""))
                                                    {
                                                        // tcmlevel from the input is passed on so
                                                        // oduExpandToODULevel can filter TCM levels.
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
            }
        }
        // Always returns a Datainterface, possibly with no rows, for a non-null input.
        operObj.setBussinessParams(bussinessparams);
        return operObj;
    }
    
    /**
     * Returns INVALID (-65535) for a missing, null, empty or non-numeric value. For example, "12"
     * gives 12, while "abc" or " 5" (with a space) logs an error and gives INVALID. Callers test
     * against INVALID to skip a row.
     */
    private int getParaIntValue(RowParams row,String name)
    {
        int value = INVALID;
        Param tmpParam = row.getParam(name);
        if (null != tmpParam && null != tmpParam.getValue()
                && !tmpParam.getValue().equals(""))
        {
            try
            {
                // Integer.parseInt accepts an optional sign and digits only; anything else throws
                // and falls through to the log.
                value = Integer.parseInt(tmpParam.getValue());
            }
            catch (Exception e)
            {
                // A parse failure is logged, not rethrown, so one bad row never stops the
                // expansion of the other rows.
                TELogFactory.getNormalLogger().error("The " + name + " is not number!",e);
            }
            
        }
        return value;
    }
    
    /**
     * Returns the raw value, or "" when the parameter is missing, null or empty. Callers treat ""
     * as "not given".
     */
    private String getParamValue(RowParams row,String name)
    {
        String value = "";
        Param param = row.getParam(name);
        if (null != param && param.getValue() != null
                && !param.getValue().equals(""))
        {
            value = param.getValue();
        }
        return value;
    }
    
    /**
     * Splits the value on commas into a set, for example "2,3,2" gives {"2","3"}. Missing or empty
     * values give an empty set, which every caller reads as "no filter". Items are not trimmed.
     */
    private Set<String> getParamListValue(RowParams row,String name)
    {
        Set<String> result = new HashSet<String>();
        Param param = row.getParam(name);
        if (null != param && param.getValue() != null
                && !param.getValue().equals(""))
        {
            // String.split drops trailing empty items, so "1,2," gives {"1","2"}.
            result.addAll(Arrays.asList(param.getValue().split(",")));
        }
        return result;
    }
    
    /**
     * 
     * Description:把端口级别的数据类转换为ODU级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return ODU级别的数据类
     *         
     */
    public Datainterface portExpandToODU(String attrId, Datainterface inputData)
    {
        // 空对象处理
        if (null == inputData)
        {
            // A null input, for example from a boardExpandToPort call that found nothing, returns
            // null.
            return null;
        }
        // Each input port row expands into one row per path entry that passes the grade, path and
        // tl1Grade filters.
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
        ArrayList portList = null;
        TEBoard boardObj = null;
        RowParams rowparams = null;
        Param tmpParam = null;
        // Rows missing a parsable neid, slotid or port, or whose NE, board, model or attribute
        // cannot be found, add nothing.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = inputData.getBussinessParams().getRowParams(i);
            neid = getParaIntValue(rowparams, "neid");
            if(INVALID != neid)
            {
                neObjodu = TENEListMgr.getInstance().getNE(neid);
            
                if (null != neObjodu)
                {
                    slotid = getParaIntValue(rowparams, "slotid");
                    if(INVALID != slotid)
                    {
                        
                        boardObj = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                        if (null != boardObj)
                        {
                            genCfgModel = TEGenCfgDataMgr.getGenCfgMode(boardObj.getBoardType());
                            if (null != genCfgModel)
                            {
                                attrObjOdu = genCfgModel.getAttrFromId(attrId);
                                if (null != attrObjOdu)
                                {
                                    // Port must parse before the filters and path list are read.
                                    port = getParaIntValue(rowparams, "port");
                                    if(INVALID != port)
                                    {
                                        // tcmlevel is read straight from the input row, so any
                                        // non-null value, even "", is passed on as it stands.
                                        tmpParam = inputData.getBussinessParams().getRowParams(i).getParam("tcmlevel");
                                        if (null != tmpParam && null != tmpParam.getValue())
                                        {
                                            tcmLevel = tmpParam.getValue();
                                        }
                                        // 获取对应的端口列表
                                        portList = attrObjOdu.getPortList(port, neid);
                                        
                                        // A null path list adds no rows here, unlike
                                        // portExpandToPath, which falls back to path 1.
                                        if (null != portList)
                                        {
                                            // 排序
                                            Collections.sort(portList);
                                            // Three independent filters; each one is satisfied by
                                            // an empty set or by a matching string. All three must
                                            // pass for a row to be added.
                                            Set<String> gradeList =  getParamListValue(rowparams, "grade");
                                            Set<String> tl1GradeList =  getParamListValue(rowparams, "tl1Grade");
                                            Set<String> pathlist =  getParamListValue(rowparams, "pathlist");
                                            int tempGrade;
                                            String pathMod2 = "";
                                            // Entries are visited in sorted order, so output rows
                                            // follow the natural ordering of
                                            // TEGenCfgPortAttribute.
                                            int size = portList.size();
                                            for (int j = 0; j < size; j++)
                                            {
                                                // A new row is created per entry; the input row is
                                                // no longer needed because the filters were read
                                                // above.
                                                rowparams = new RowParams();
                                                portObj = (TEGenCfgPortAttribute)portList.get(j);
                                                // The grade comes from the entry's FB type through
                                                // FBTOODU. For example, FB 823 gives 2, so a grade
                                                // filter of "2" keeps it, while "3" drops it.
                                                tempGrade = getODUFromFB((portObj.getFbtype()));
                                                // 如果传入的grade在对应端口获取的grade间,则获取后续的参数
                                                if (gradeList.isEmpty() || gradeList.contains(String.valueOf(tempGrade)))
                                                {
                                                    path = portObj.getPath();
                                                    // The path filter is checked only after the grade
                                                    // filter has passed.
                                                    if(pathlist.isEmpty() || pathlist.contains(String.valueOf(path)))
                                                    {
                                                        // Looks up a translation value from the board type
                                                        // and path string. A row is kept when this value
                                                        // appears in the tl1Grade list.
                                                        pathMod2 = TETL1AIDTranslateRuleMgr.getInstance().getCurMod2(boardObj.getBoardType(), String.valueOf(path));
                                                        if (tl1GradeList.isEmpty() || tl1GradeList.contains(pathMod2))
                                                        {
                                                            // 拼写rowparams
                                                            rowparams.addParam("neid",String.valueOf(neid));
                                                            rowparams.addParam("slotid",String.valueOf(slotid));
                                                            rowparams.addParam("port",String.valueOf(port));
                                                            rowparams.addParam("path",String.valueOf(path));
                                                            // The grade is always written here, even 0 for an
                                                            // unknown FB, so these rows satisfy the grade check
                                                            // in oduExpandToODULevel.
                                                            rowparams.addParam("grade", String.valueOf(tempGrade));
                                                            if(!tcmLevel.equals(""))
                                                            {
                                                                rowparams.addParam("tcmlevel",tcmLevel);
                                                            }
                                                            // One output row per entry that passed all three
                                                            // filters.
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
                    }
                }
            }
        }
        // Returns a Datainterface even when every entry was filtered out.
        operObj.setBussinessParams(bussinessparams);
        return operObj;
    }

    /**
     * 
     * Description:把ODU级别的数据类按指定级别(PM/TCM/SM/OTS)展开
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @param level 展开的级别
     * @return 对应级别的数据类
     *         
     */
    public Datainterface oduExpandToODULevel(String attrId, Datainterface inputData,int level)
    {
        // 处理空对象
        if (null == inputData)
        {
            // A null input returns null, so a null from an earlier step carries through the chain.
            return null;
        }
        Datainterface operObj = new Datainterface();
        BussinessParams bussinessparams = new BussinessParams();
        // These starting values are always overwritten by getParaIntValue before use.
        int neid = 0;
        int slotid = 0;
        int port = 0;
        int path = 0;
        int grade = 0;
        TENE neObj = null;
        RowParams rowparams = null;
        // Each input row may produce up to six rows for TCM, one row for PM, SM or OTS, or none.
        int len = inputData.getBussinessParams().getRowParamsCount();
        
        for (int i = 0; i < len; i++)
        {
            
            rowparams = inputData.getBussinessParams().getRowParams(i);
            // neid, slotid, port, path and grade must all parse. Rows from portExpandToPath
            // without a grade are dropped here.
            neid = getParaIntValue(rowparams, "neid");
            if(INVALID != neid)
            {
                // The NE must be registered; only its existence is checked.
                neObj = TENEListMgr.getInstance().getNE(neid);
        
                if (null != neObj)
                {
                    slotid = getParaIntValue(rowparams, "slotid");
                    if(INVALID != slotid)
                    {
                        port = getParaIntValue(rowparams, "port");
                        if(INVALID != port)
                        {
                            path = getParaIntValue(rowparams, "path");
                            if(INVALID != path)
                            {
                                grade = getParaIntValue(rowparams, "grade");
                                if(INVALID != grade)
                                {
                                   // Used only by the TCM case. Empty means all six levels, while
                                   // "3,5" keeps only levels 3 and 5.
                                   Set<String> tcmLevelList = getParamListValue(rowparams, "tcmlevel");
                                   
                                   // level selects the expansion; the PM, TCM, SM and OTS
                                   // constants are distinct values.
                                   switch (level)
                                   {
                                       case TCM_LEVEL: // TCM
                                           // Levels 2 (TCM_1) to 7 (TCM_6). With no tcmlevel
                                           // filter, one ODU row becomes six rows whose level runs
                                           // from 2 to 7.
                                           for (int j = TCM_1; j <= TCM_6; j++)
                                           {
                                               if(tcmLevelList.isEmpty() || tcmLevelList.contains(String.valueOf(j)))
                                               {
                                                   rowparams = new RowParams();
                                                   rowparams.addParam("neid",String.valueOf(neid));
                                                   rowparams.addParam("slotid",String.valueOf(slotid));
                                                   rowparams.addParam("port",String.valueOf(port));
                                                   rowparams.addParam("path",String.valueOf(path));
                                                   rowparams.addParam("grade", String.valueOf(grade));
                                                   rowparams.addParam("level", String.valueOf(j));
                                                   bussinessparams.addRowParams(rowparams);
                                               }
                                           }
                                           break;
                                       // SM gives exactly one row with level 8.
                                       case SM_LEVEL:
                                           rowparams = new RowParams();
                                           rowparams.addParam("neid",String.valueOf(neid));
                                           rowparams.addParam("slotid",String.valueOf(slotid));
                                           rowparams.addParam("port",String.valueOf(port));
                                           rowparams.addParam("path",String.valueOf(path));
                                           rowparams.addParam("grade", String.valueOf(grade));
                                           rowparams.addParam("level", String.valueOf(SM_LEVEL));
                                           bussinessparams.addRowParams(rowparams);
                                           break;
                                       // PM gives exactly one row with level 1.
                                       case PM_LEVEL:
                                           rowparams = new RowParams();
                                           rowparams.addParam("neid",String.valueOf(neid));
                                           rowparams.addParam("slotid",String.valueOf(slotid));
                                           rowparams.addParam("port",String.valueOf(port));
                                           rowparams.addParam("path",String.valueOf(path));
                                           rowparams.addParam("grade", String.valueOf(grade));
                                           rowparams.addParam("level", String.valueOf(PM_LEVEL));
                                           bussinessparams.addRowParams(rowparams);
                                           break;
                                       // OTS gives exactly one row with level 9.
                                       case OTS_LEVEL:
                                           rowparams = new RowParams();
                                           rowparams.addParam("neid",String.valueOf(neid));
                                           rowparams.addParam("slotid",String.valueOf(slotid));
                                           rowparams.addParam("port",String.valueOf(port));
                                           rowparams.addParam("path",String.valueOf(path));
                                           rowparams.addParam("grade", String.valueOf(grade));
                                           rowparams.addParam("level", String.valueOf(OTS_LEVEL));
                                           bussinessparams.addRowParams(rowparams);
                                           break;
                                    // Any other level adds no rows, so the result is an empty
                                    // Datainterface.
                                    default:
                                           break;
                                   }
                                }
                            }
                        }
                    }        		
                }
            }
        }
        // All produced rows keep neid, slotid, port, path and grade from their input row and add a
        // level.
        operObj.setBussinessParams(bussinessparams);
        return operObj;
    }
    
    /**
     * 
     * Description:把ODU级别的数据类转换为TCM级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return TCM级别的数据类
     *         
     */
    public Datainterface oduExpandToODUTCM(String attrId, Datainterface inputData)
    {
        // Passes TCM_LEVEL (2), so each ODU row fans out into TCM levels 2..7, filtered by
        // tcmlevel.
        return oduExpandToODULevel(attrId, inputData, TCM_LEVEL);
    }

    /**
     * 
     * Description:把ODU级别的数据类转换为OTS级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return OTS级别的数据类
     *         
     */
    public Datainterface oduExpandToODUOTS(String attrId, Datainterface inputData)
    {
        // Passes OTS_LEVEL (9), one output row per valid ODU row.
        return oduExpandToODULevel(attrId, inputData, OTS_LEVEL);
    }

    /**
     * 
     * Description:把ODU级别的数据类转换为PM级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return PM级别的数据类
     *         
     */
    public Datainterface oduExpandToODUPM(String attrId, Datainterface inputData)
    {
        // Passes PM_LEVEL (1), one output row per valid ODU row.
        return oduExpandToODULevel(attrId, inputData, PM_LEVEL);
    }

    /**
     * 
     * Description:把ODU级别的数据类转换为SM级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return SM级别的数据类
     *         
     */
    public Datainterface oduExpandToODUSM(String attrId, Datainterface inputData)
    {
        // Passes SM_LEVEL (8), one output row per valid ODU row.
        return oduExpandToODULevel(attrId, inputData, SM_LEVEL);
    }

    /**
     * 
     * Description:把网元级别的数据类转换为端口级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return 端口级别的数据类
     *         
     */
    public Datainterface neExpandToPort(String attrId, Datainterface inputData)
    {
        // neExpandToBoard keeps only neid and slotid, so every port of each supporting board is
        // expanded. The result is null when no port row results.
        return boardExpandToPort(attrId, neExpandToBoard(attrId, inputData));
    }

    /**
     * 
     * Description:把网元级别的数据类转换为PATH级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return PATH级别的数据类
     *         
     */
    public Datainterface neExpandToPath(String attrId, Datainterface inputData)
    {
        // Three steps in sequence. A null from boardExpandToPort reaches portExpandToPath, which
        // returns null.
        return portExpandToPath(attrId, boardExpandToPort(attrId, neExpandToBoard(attrId, inputData)));
    }

    /**
     * 
     * Description:把单板级别的数据类转换为PATH级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return PATH级别的数据类
     *         
     */
    public Datainterface boardExpandToPath(String attrId, Datainterface inputData)
    {
        // Port filters and grade in the input rows are passed to the path step through the port
        // rows.
        return portExpandToPath(attrId, boardExpandToPort(attrId, inputData));
    }
    
    /**
     * 
     * Description:把单板级别的数据类转换为ODU级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return ODU级别的数据类
     *         
     */
    public Datainterface boardExpandToODU(String attrId, Datainterface inputData)
    {
        // The port rows keep grade, tl1Grade and tcmlevel, which portExpandToODU then uses as
        // filters.
        return portExpandToODU(attrId, boardExpandToPort(attrId, inputData));
    }

    /**
     * 
     * Description:把单板级别的数据类转换为TCM级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return TCM级别的数据类
     *         
     */
    public Datainterface boardExpandToODUTCM(String attrId, Datainterface inputData)
    {
        // Board to port, then ODU, then TCM levels 2..7; a null at any step makes the result null.
        return oduExpandToODUTCM(attrId, boardExpandToODU(attrId, inputData));
    }

    /**
     * 
     * Description:把单板级别的数据类转换为OTS级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return OTS级别的数据类
     *         
     */
    public Datainterface boardExpandToODUOTS(String attrId, Datainterface inputData)
    {
        // Board to port, then ODU, then one OTS row per ODU row.
        return oduExpandToODUOTS(attrId, boardExpandToODU(attrId, inputData));
    }

    /**
     * 
     * Description:把单板级别的数据类转换为PM级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return PM级别的数据类
     *         
     */
    public Datainterface boardExpandToODUPM(String attrId, Datainterface inputData)
    {
        // Board to port, then ODU, then one PM row per ODU row.
        return oduExpandToODUPM(attrId, boardExpandToODU(attrId, inputData));
    }

    /**
     * 
     * Description:把单板级别的数据类转换为SM级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return SM级别的数据类
     *         
     */
    public Datainterface boardExpandToODUSM(String attrId, Datainterface inputData)
    {
        // Board to port, then ODU, then one SM row per ODU row.
        return oduExpandToODUSM(attrId, boardExpandToODU(attrId, inputData));
    }

    /**
     * 
     * Description:把端口级别的数据类转换为TCM级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return TCM级别的数据类
     *         
     */
    public Datainterface portExpandToODUTCM(String attrId, Datainterface inputData)
    {
        // Input rows must already carry neid, slotid and port; their tcmlevel both passes through
        // and filters the TCM levels.
        return oduExpandToODUTCM(attrId, portExpandToODU(attrId, inputData));
    } 

    /**
     * 
     * Description:把端口级别的数据类转换为PM级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return PM级别的数据类
     *         
     */
    public Datainterface portExpandToODUPM(String attrId, Datainterface inputData)
    {
        // Port rows are expanded to ODU rows, each becoming one PM row.
        return oduExpandToODUPM(attrId, portExpandToODU(attrId, inputData));
    }
    
    /**
     * 
     * Description:把端口级别的数据类转换为SM级别的数据类
     * 
     * @param attrId 获得FB信息的属性ID
     * @param inputData 输入的数据类
     * @return SM级别的数据类
     *         
     */
    public Datainterface portExpandToODUSM(String attrId, Datainterface inputData)
    {
        // Port rows are expanded to ODU rows, each becoming one SM row.
        return oduExpandToODUSM(attrId, portExpandToODU(attrId, inputData));
    } 

}
