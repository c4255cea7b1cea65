/*
 * Builds and answers a table of which attributes each board type supports, read from files
 * included by the script from getScriptDesc(8). The table loads lazily the first time isSupport
 * runs, through the synchronized loadcpattrFile, or at once through initializeSingle when the
 * system is not integrated. Both paths end in initialize, which sets the loaded flag. isSupport
 * then scans the board type's list under m_dataMutex. getSupportAttrIDList does not use this
 * table; it reads the generic configuration model of the board type for the NE's host version.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgAttribute;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgModel;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 描述:解析单板类型<--->支持属性的关系
 */

public class TEGnlCpAttrMgr
{
    /**
     * Lists for a board type accumulate over every support_attr tag and file, so an ID may appear
     * more than once.
     */
    private TIntObjectHashMap<TIntArrayList> m_mapCpAttr;                                    //<单板类型,支持的属性列表>

    /**
     * Created lazily in the synchronized getInstance.
     */
    private static TEGnlCpAttrMgr            instance     = null;

    /**
     * Lock held by isSupport while it reads the table.
     */
    private Object                           m_dataMutex  = new Object();

    private TEGnlVar                         gnlVar       = TEGnlVar.getInstance();

    /**
     * Set by initialize before parsing, so a failed parse still counts as loaded and is not
     * retried lazily.
     */
    private boolean                          cpattrloaded = false;

    private TEGnlCpAttrMgr()
    {
        m_mapCpAttr = new TIntObjectHashMap<TIntArrayList>();
    }

    /**
     * 描述：单例工厂模式返回实例
     * 
     * @return TEGnlCpAttrMgr
     */
    public static synchronized TEGnlCpAttrMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TEGnlCpAttrMgr();
        }
        return instance;
    }

    /**
     * 描述:同步加载脚本 1、判断是否已经加载，若加载，直接返回。 2、同步加载脚本
     */
    private synchronized void loadcpattrFile()
    {
        if (cpattrloaded)
        {
            return;
        }
        initialize();
        cpattrloaded = true;
    }

    /**
     * <PRE>
     * 非集成状态时直接加载脚本
     * </PRE>
     */
    public void initializeSingle()
    {
        // Calls initialize even if the table is loaded; the flag set there keeps isSupport from
        // loading it again.
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            initialize();
        }
    }

    /**
     * 描述:加载解析脚本
     */
    private void initialize()
    {
        cpattrloaded = true;
        // Cleared so a reload replaces the table instead of adding to it.
        m_mapCpAttr.clear();

        try
        {
            Document m_pRootTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(8);
            List<Document> rootList = new ArrayList<Document>();
            if (null != m_pRootTag)
            {
                // Only documents named by include tags go into rootList; define tags in the root
                // script itself are not read.
                this.gnlExpandScript(m_pRootTag, rootList);
            }

            SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
            //define标签
            Document childTag = null;
            NodeList secondLayer = null; //第二层节点
            NodeList thrdLayer = null; //第三层节点
            Node thrdNode = null;

            int size = rootList.size();
            for (int i = 0; i < size; i++)
            {
                childTag = rootList.get(i);
                secondLayer = childTag.getElementsByTagName("define"); //取得define标签的节点列表

                int kSize = secondLayer.getLength();
                for (int k = 0; k < kSize; k++)
                {
                    String cpTypeName = secondLayer.item(k).getAttributes().getNamedItem("cpType").getNodeValue();
                    // A board type that parses to 0 is skipped.
                    int cpType = mgr.parseInt(cpTypeName);

                    if (cpType != 0)
                    {
                        thrdLayer = secondLayer.item(k).getChildNodes(); //取得define标签下所有的子节点
                        int jSize = thrdLayer.getLength();
                        for (int j = 0; j < jSize; j++)
                        {
                            thrdNode = thrdLayer.item(j);
                            if (thrdNode.getNodeName().equals("support_attr"))
                            {
                                TIntArrayList attrList = new TIntArrayList();
                                this.parseIntList(thrdNode.getAttributes().getNamedItem("value").getNodeValue(),
                                                  attrList);
                                TIntArrayList attrListOld = m_mapCpAttr.get(cpType);
                                if (attrListOld == null)
                                {
                                    attrListOld = new TIntArrayList();
                                    m_mapCpAttr.put(cpType, attrListOld);
                                }
                                // Appends to any list already held for this board type.
                                attrListOld.add(attrList.toNativeArray());
                            }
                        }
                    }
                }
            }

        }

        catch (Exception e)
        {
            // Any exception is logged; the table keeps what was parsed before the failure.
            TELogFactory.getNormalLogger().error("Parse the file 'cpattr.xml' failed:" + e);
        }
    }

    /**
     * 描述：展开脚本,可能包含多个文件
     * 
     * @param pRoot
     * @param rootList
     */
    private void gnlExpandScript(Document pRoot, List<Document> rootList)
    {
        if (pRoot == null || !pRoot.hasChildNodes())
        {
            return;
        }

        NodeList nodeList = pRoot.getElementsByTagName("include");
        Node childTag1 = null;
        int size = nodeList.getLength();
        for (int i = 0; i < size; i++)
        {
            childTag1 = nodeList.item(i);
            if (childTag1 != null)
            {
                Node nameNode = childTag1.getAttributes().getNamedItem("name");
                if (nameNode != null)
                {
                    //获取脚本文件名称
                    String sValue = nameNode.getNodeValue();
                    //获取脚本文件所在目录
                    String strFile = TEGnlScriptFileMgr.getInstance().getScriptDir();
                    // The include name is appended to the script directory string as is.
                    strFile += sValue;
                    //解析脚本
                    Document subRoot = TEParseXMLFile.parseFile(strFile);
                    // Included files without child nodes are left out.
                    if (subRoot.hasChildNodes())
                    {
                        rootList.add(subRoot);
                    }
                }
                childTag1 = null;
            }
        }

    }

    /**
     * 
     * 描述：将字符串的内容解析为TIntArrayList列表
     * 
     * @param st
     * @param result
     */
    private void parseIntList(String st, TIntArrayList result)
    {
        //未配置的情况
        if (st == null || 0 == st.length())
            return;

        // Cleared only after the empty check, so null or empty input leaves result untouched.
        result.clear();
        //配置异常的情况
        if (st.indexOf("[") == -1 || st.indexOf("]") == -1) //无[或]
            return;

        //去除开头的[和末尾的]
        st = st.substring(1, st.length() - 1);

        // The first and last characters are stripped, e.g. "[A, B-C, D]" gives tokens "A", " B-C",
        // " D"; "B-C" is dropped and A and D are trimmed and resolved through getGnlVar.
        String[] tempStrArr = st.split(",");

        for (int i = 0; i < tempStrArr.length; i++)
        {
            String tempStr = tempStrArr[i];

            if (tempStr.indexOf("-") == -1)
            {
                result.add(gnlVar.getGnlVar(tempStr.trim()));
            }

        }

    }

    /**
     * 描述：根据设备的类型编号获取设备支持的属性列表
     * 
     * @return
     */
    public ArrayList getSupportAttrIDList(XMLEquipmentInfo equipInfo)
    {
        ArrayList<TEGenCfgAttribute> attrIDList = new ArrayList<TEGenCfgAttribute>();

        int neID = equipInfo.m_neID;
        int neType = equipInfo.m_neType;
        int cpType = equipInfo.m_cpType;

        // The NE supplies the host version that selects the supported list.
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getGenCfgMode(cpType);
        // No model for the board type yields an empty list.
        if (null != genCfgModel)
        {
            ArrayList supportAttrLis = genCfgModel.getSupportAttrList(neType,
                                                                      ne.getHostVersion());
            if ((null != supportAttrLis) && (!supportAttrLis.isEmpty()))
                attrIDList.addAll(supportAttrLis);
        }
        return attrIDList;
    }

    /**
     * 描述：判断某种单板是否支持某个属性支持返回true，不支持返回false
     * 
     * @param cpType
     * @param attrID
     * @return
     */
    public boolean isSupport(int cpType, int attrID)
    {
        // Loads the table on first use before reading it.
        this.loadcpattrFile();
        synchronized (m_dataMutex)
        {
            // Linear scan of the board type's list; an unknown board type gives false.
            if (m_mapCpAttr.contains(cpType))
            {
                TIntArrayList list = m_mapCpAttr.get(cpType);
                for (int i = 0, m = list.size(); i < m; i++)
                {
                    if (attrID == list.get(i))
                        return true;
                }

                return false;
            }
            return false;
        }
    }
}
