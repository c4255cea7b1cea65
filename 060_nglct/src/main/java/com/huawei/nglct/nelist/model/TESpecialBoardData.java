/*
 * Holds one shared cache of per-board tree data, keyed by the string "neId-slotId", and turns it
 * into the flat list of TELCTFunBlock entries a tab tree is built from. Callers fill the cache
 * through addPortNo, addPortFB or setBoardFB, and clear it per board or per NE.
 * getChannelPathFBList adds a root entry and the board's function blocks taken from
 * TEConfigurationDataMgr. When the cache is empty it first queries the board, then hands the
 * cached models to processPortFb. processPortFb links the entries through id and pid strings and
 * flags client-side ports, using getLogiPortExist to ask the NE which of those ports exist.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Title:TESpecialBoardData.java
 * Description: 特殊单板光口数据缓存。<br>
 * 对于特殊单板，比如PDI，SE45G训界面交叉复用的页签树，需要缓存一些特定的单板端口业务状态数据，页签树展开的时候从该数据取相关数据。<br>
 */

public class TESpecialBoardData
{

    /**
     * 设置连接设备的超时时间
     */
    private static int TIME_OUT = 20;

    /**
     * boardInfoMap 存放单板业务类型防止相同的业务类型
     */
    private Map<String, List<TEPortFBModel>> boardInfoMap = new Hashtable<String, List<TEPortFBModel>>();

    /**
     * portInfoMap 存放波道口的信息
     */
    private Map<String, Set<Integer>> portInfoMap = new HashMap<String, Set<Integer>>();

    /**
     * 单板光收端口号列表
     */
    private Set<Integer> portNoSet = new HashSet<Integer>();

    /**
     * 光收路径列表
     */
    private List pathList = new ArrayList();

    /**
     * 单例对象
     */
    private static TESpecialBoardData instance = null;

    /**
     * 日志
     */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * OTU1(0x0201)
     */
    public static final int XC_LEVEL_OTU1 = 513;

    /**
     * OTU2(0x0202)
     */
    public static final int XC_LEVEL_OTU2 = 514;

    /**
     * OTU3(0x0203)
     */
    public static final int XC_LEVEL_OTU3 = 515;

    /**
     * OTU5G(0x0204)
     */
    public static final int XC_LEVEL_OTU5G = 516;

    /**
     * ODU0(0x0210)
     */
    public static final int XC_LEVEL_ODU0 = 528;

    /**
     * ODU1(0x0211)
     */
    public static final int XC_LEVEL_ODU1 = 529;

    /**
     * ODU2(0x0212)
     */
    public static final int XC_LEVEL_ODU2 = 530;

    /**
     * ODU3(0x0213)
     */
    public static final int XC_LEVEL_ODU3 = 531;

    /**
     * ODU5G(0x0214)
     */
    public static final int XC_LEVEL_ODU5G = 532;

    /**
     * ANY(0xFFFF)
     */
    public static final int XC_LEVEL_ANY = 65535;

    /**
     * 业务类型与图元名称的对应表
     */
    private static Map<Integer, String> fbNameMap = new HashMap<Integer, String>();
    /**
     * Fills the name table used by processPortFb. A cached model whose path type is not a key here
     * gets no tree entry, and the ANY level is shown as CLIENT, which processPortFb then numbers
     * in sequence.
     */
    static
    {
        /**************************************************************
         * OTU1(0x0201)
         *************************************************************/
        fbNameMap.put(XC_LEVEL_OTU1, "OTU-1");
        /**************************************************************
         * OTU2(0x0202)
         *************************************************************/
        fbNameMap.put(XC_LEVEL_OTU2, "OTU-2");
        /**************************************************************
         * OTU3(0x0203)
         *************************************************************/
        fbNameMap.put(XC_LEVEL_OTU3, "OTU-3");

        /**************************************************************
         * OTU5G(0x0204)
         *************************************************************/
        fbNameMap.put(XC_LEVEL_OTU5G, "OTU-5G");

        /**************************************************************
         * ODU0(0x0210)
         *************************************************************/
        fbNameMap.put(XC_LEVEL_ODU0, "ODU-0");

        /**************************************************************
         * ODU1(0x0211)
         *************************************************************/
        fbNameMap.put(XC_LEVEL_ODU1, "ODU-1");

        /**************************************************************
         * ODU2(0x0212)
         *************************************************************/
        fbNameMap.put(XC_LEVEL_ODU2, "ODU-2");

        /**************************************************************
         * ODU3(0x0213)
         *************************************************************/
        fbNameMap.put(XC_LEVEL_ODU3, "ODU-3");

        /**************************************************************
         * ODU5G(0x0214)
         *************************************************************/
        fbNameMap.put(XC_LEVEL_ODU5G, "ODU-5G");

        /**************************************************************
         * ANY(0xFFFF)
         *************************************************************/
        fbNameMap.put(XC_LEVEL_ANY, "CLIENT");

    }

    /**
     * FBQxTable 表，key是 业务类型 的值是qx的光收和光发端口
     */
    public static final Map<Integer, Integer[]> FBQxTable = new HashMap<Integer, Integer[]>();
    /**
     * Each level maps to an Integer array of two values except ANY, which maps to a single value,
     * so code reading this table cannot assume a second element exists.
     */
    static
    {
        Integer[] otu1Qx =
        { 810, 860 };
        FBQxTable.put(XC_LEVEL_OTU1, otu1Qx);

        Integer[] otu2Qx =
        { 804, 854 };
        FBQxTable.put(XC_LEVEL_OTU2, otu2Qx);

        Integer[] otu3Qx =
        { 801, 851 };
        FBQxTable.put(XC_LEVEL_OTU3, otu3Qx);

        Integer[] otu5gQx =
        { 807, 857 };
        FBQxTable.put(XC_LEVEL_OTU5G, otu5gQx);

        Integer[] odu0Qx =
        { 832, 883 };
        FBQxTable.put(XC_LEVEL_ODU0, odu0Qx);

        Integer[] odu1Qx =
        { 829, 880 };
        FBQxTable.put(XC_LEVEL_ODU1, odu1Qx);

        Integer[] odu2Qx =
        { 822, 874 };
        FBQxTable.put(XC_LEVEL_ODU2, odu2Qx);

        Integer[] odu3Qx =
        { 820, 871 };
        FBQxTable.put(XC_LEVEL_ODU3, odu3Qx);

        Integer[] odu5gQx =
        { 826, 877 };
        FBQxTable.put(XC_LEVEL_ODU5G, odu5gQx);

        Integer[] clientQx =
        { 200 };
        FBQxTable.put(XC_LEVEL_ANY, clientQx);

    }

    /**
     * @Constructor (构造函数)
     */
    private TESpecialBoardData()
    {

    }

    /**
     * 获取单例对象
     * 
     * @return 单例对象
     */
    public static synchronized TESpecialBoardData getInstance()
    {
        // Created lazily on the first call; the method is synchronized on the class, so concurrent
        // first calls share one instance.
        if (instance == null)
        {
            instance = new TESpecialBoardData();
        }
        return instance;
    }

    /**
     * 得到端口光收端口编号的列表
     * 
     * @return 返回端口编号列表
     */
    public Set getPortNoList()
    {
        // Returns the live set rather than a copy, so callers see later setPortNoSet changes, and
        // their own edits change the cache.
        return portNoSet;
    }

    /**
     * 得到路径列表
     * 
     * @return 返回路径列表
     */
    public List getPathList()
    {
        return pathList;
    }

    /**
     * 设置路径列表
     * 
     * @param pl 路径列表
     */
    public void setPathList(ArrayList pl)
    {
        // Clears and then copies, so the list object handed out by getPathList stays the same and
        // shows the new contents; passing that same list in would empty it before the copy.
        pathList.clear();
        pathList.addAll(pl);
    }

    /**
     * 设置光端口的列表
     * 
     * @param ps 光端口的列表
     */
    public void setPortNoSet(Set<Integer> ps)
    {
        // Same clear-then-copy pattern as setPathList, so references obtained from getPortNoList
        // stay valid.
        portNoSet.clear();
        portNoSet.addAll(ps);
    }

    /**
     * 添加光端口的编号信息
     * 
     * @param neId 网元ID
     * @param slotId 槽位ID
     * @param portNo 端口编号
     */
    public void addPortNo(int neId, int slotId, int portNo)
    {
        // Keys join NE and slot with a hyphen: NE 5, slot 3 gives "5-3". Every per-board method
        // builds the key the same way, and the per-NE clear methods split on the hyphen to read
        // the NE part back.
        String key = "" + neId + "-" + slotId;
        // Creates the board's port set on first use; adding the same port number twice keeps one
        // entry because it is a HashSet.
        if (!portInfoMap.containsKey(key))
        {
            portInfoMap.put(key, new HashSet<Integer>());
        }
        portInfoMap.get(key).add(portNo);
    }

    /**
     * 移除某个单板的端口信息
     * 
     * @param neId 网元ID
     * @param slotId 槽位ID
     */
    public void clearBoardPortInfo(int neId, int slotId)
    {
        // Nothing happens for a board that was never recorded.
        String key = "" + neId + "-" + slotId;
        if (portInfoMap.containsKey(key))
        {
            portInfoMap.remove(key);
        }
    }

    /**
     * 移除某个网元的端口信息
     * 
     * @param neId 网元ID
     */
    public void clearNePortInfo(int neId)
    {
        // Entries are dropped through the iterator, which lets the walk remove them without a
        // ConcurrentModificationException.
        Iterator iter = portInfoMap.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            // Compares the text before the first hyphen with the NE id, so NE 5 removes "5-3" but
            // not "15-3".
            if (key.split("-")[0].equals(String.valueOf(neId)))
            {
                iter.remove();
            }
        }
    }

    /**
     * 得到光收端口的端口类型，用于在PDI和SE45G，OTFS使用
     * 
     * @return 端口类型
     */
    public int getPortType()
    {
        return -1;
    }

    /**
     * 得到光收端口名称，用于在PDI和SE45G，OTFS使用
     * 
     * @return 返回端口名称
     */
    public String getPortName()
    {
        return "";
    }

    /**
     * 得到光收端口承载业务类型，用于在PDI和SE45G，OTFS使用
     * 
     * @return 返回端口承载业务类型
     */
    public int getPalyloadType()
    {
        return -1;
    }

    
    /**
     * 添加业务信息到页签树的缓存中<br>
     * 需要保证按光收路径排序的顺序添加到列表中 <br>
     * 如果是第一个添加的业务图元，默认在其对应的前图元下面添加光收和光发波道口的前图元。<br>
     * 
     * @param neId 网元ID
     * @param slotId 槽位ID
     * @param fbModel 业务图元模型对象
     */
    public void addPortFB(int neId, int slotId, TEPortFBModel fbModel)
    {
        // Same "neId-slotId" key as portInfoMap, so both caches describe the same board.
        String key = "" + neId + "-" + slotId;
        int port = fbModel.getPortId();
        // The list is created empty on first use and only appended to, so models stay in insertion
        // order, which is the order processPortFb walks them.
        if (!boardInfoMap.containsKey(key))
        {
            boardInfoMap.put(key, new ArrayList<TEPortFBModel>());
        }

        //如果是第一次添加业务图元，添加对应的前图元
        if (!portInfoMap.containsKey(key) || (!portInfoMap.get(key).contains(port)))
        {
            // A root model is put in before this one whenever the port is not recorded in
            // portInfoMap. That map is filled only by addPortNo, and this method does not record
            // the port itself, so for such a port a root is added on each call.
            TEPortFBModel portRootFB = new TEPortFBModel(neId, slotId, fbModel.getPortId(), 0, 0);
            // The root's sequence level is set before it is stored; processPortFb copies
            // getSeqenceLevel into the tree entry it builds.
            portRootFB.setSeqenceLevel();

            boardInfoMap.get(key).add(portRootFB);

        }
        // The caller's model is always appended after any root, so a new root directly precedes
        // the model that triggered it.
        boardInfoMap.get(key).add(fbModel);
    }

    /**
     * 设置本单板所有的业务信息到页签树的缓存中
     * 
     * @param neId 网元ID
     * @param slotId 槽位ID
     * @param fbList 业务图元模型列表
     */
    public void setBoardFB(int neId, int slotId, List<TEPortFBModel> fbList)
    {
        String key = "" + neId + "-" + slotId;

        // Stores the caller's list itself and replaces whatever was cached; later addPortFB calls
        // for this board append to that same list object.
        boardInfoMap.put(key, fbList);
    }

    /**
     * 返回业务图元列表
     * 
     * @param neId 网元ID
     * @param slotId 槽位ID
     * @return List 业务图元列表
     */
    public List<TEPortFBModel> getFBList(int neId, int slotId)
    {
        String key = "" + neId + "-" + slotId;
        // Returns null when nothing is cached for the board, a case getChannelPathFBList handles
        // by querying the board.
        return boardInfoMap.get(key);
    }

    /**
     * 删除单板的端口信息
     * 
     * @param neId 网元ID
     * @param slotId 槽位ID
     */
    public void removeBoardInfo(int neId, int slotId)
    {
        // Drops only the model list; port numbers in portInfoMap for the same board are removed
        // separately by clearBoardPortInfo.
        String key = "" + neId + "-" + slotId;
        if (boardInfoMap.containsKey(key))
        {
            boardInfoMap.remove(key);
        }

    }

    /**
     * 删除网元的单板端口信息
     * 
     * @param neId 网元ID
     */
    public void clearNeBoardInfo(int neId)
    {
        // Same iterator-based NE-prefix match as clearNePortInfo, applied to the model lists.
        Iterator iter = boardInfoMap.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            if (key.split("-")[0].equals(String.valueOf(neId)))
            {
                iter.remove();
            }
        }
    }

    /**
     * 
     * 返回页签树的极点下面的子结构<br>
     * Get Channel Path and Function Block List
     * 
     * @param neID The real Network Elemet ID of the board
     * @param slotID The real board slot ID
     * @param boardName The name of the board
     * @param iBoardType The type of the board
     * @return The function block list of the tree
     */
    public ArrayList getChannelPathFBList(int neID, int slotID, String boardName, int iBoardType)
    {
        TELCTFunBlock funblock = null;

        /***************************************************************************
         * 极点图元
         **************************************************************************/
        TELCTFunBlock firstFb = new TELCTFunBlock();
        // Root of the tree: id "0", parent "-1", level 0. Every later id is a parent id, a hyphen,
        // and the result size at the moment the entry is built.
        firstFb.name = boardName;

        firstFb.id = "0";
        firstFb.pid = "-1";
        firstFb.seqenceLevel = 0;
        ArrayList result = new ArrayList();
        result.add(firstFb);
        HashSet dynPortSet = new HashSet();

        ArrayList dynProList;
        TEConfigurationDataMgr cdm = TEConfigurationDataMgr.getInstance();
        /***************************************************************************
         * Packet Board * Find out Port FB *
         **************************************************************************/
        if (cdm.isMutativeBoardType(neID, iBoardType))
        {
            // Only variable-type boards contribute dynamic ports. For other boards dynPortSet
            // stays empty, so processPortFb marks no port as deletable and adds no dynamic-port
            // entries.
            dynProList = cdm.getDynPropertyList(neID, iBoardType);

            int size = dynProList.size();
            for (int i = 0; i < size; i++)
            {
                TEPortProperty portProperty = (TEPortProperty) dynProList.get(i);

                int portType = portProperty.getPortType();

                /*
                 * 这里只需要判断是不是客户侧端口即可
                 */
                if ((portType & 2) == 2)
                {
                    // Ports whose type has the bit with value 2 set are collected as client-side
                    // ports.
                    dynPortSet.add(portProperty.getPortNo());
                    continue;
                }
            }
        }

        /**************************************************************
         * Insert Board FB *
         *************************************************************/
        List boardFunPropertyList = cdm.getBoardFunBlockList(iBoardType);
        // Board-level entries come next: one per function block number, each a child of the root
        // at level 1.
        if (boardFunPropertyList != null && boardFunPropertyList.size() > 0)
        {
            int size = boardFunPropertyList.size();
            for (int i = 0; i < size; i++)
            {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty) boardFunPropertyList.get(i);
                int fbtype = fbproperty.getFuctionBlockType();
                List fbNoList = fbproperty.getFunctionBlockNoList();

                if (fbNoList != null && fbNoList.size() > 0)
                {
                    int length = fbNoList.size();
                    for (int j = 0; j < length; j++)
                    {
                        funblock = new TELCTFunBlock();
                        // Ids use the current result size, so with only the root in the list the
                        // first entry gets "0-1". A type with two numbers yields two entries named
                        // with the type name followed by -1 and -2.
                        funblock.id = firstFb.id + "-" + result.size();
                        funblock.pid = firstFb.id;
                        funblock.functionType = fbtype;
                        funblock.pathid = 0;
                        funblock.portid = 0;
                        funblock.seqenceLevel = 1;

                        int id = j + 1;
                        funblock.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbtype) + "-" + id;
                        result.add(funblock);
                    }
                }
            }

        }

        /**
         * 获取页签树数据
         */

        List<TEPortFBModel> fbList = getFBList(neID, slotID);

        // When nothing is cached, this one slot is queried and the cache is read again. If it is
        // still null, processPortFb returns at once and only the root and board entries are
        // returned.
        if (fbList == null || fbList.size() == 0)
        {
            List tmpL = new ArrayList();
            tmpL.add(slotID);

            TEQueryBoardInfoBean.queryBoardInfo(neID, tmpL);
            fbList = getFBList(neID, slotID);
        }

        processPortFb(neID, slotID, fbList, result, dynPortSet);

        return result;
    }

    /**
     * 处理端口和业务图元
     * 
     */
    private void processPortFb(int neID, int slotID, List<TEPortFBModel> fbList,
                               ArrayList<TELCTFunBlock> result, HashSet dynPortSet)
    {

        // A null model list adds nothing, not even the dynamic-port entries added at the end.
        if (fbList == null || result == null)
        {
            return;
        }
        TELCTFunBlock funblock = null;
        TEPortFBModel portFBMode = null;

        // 获取逻辑端口列表，判断图元本身的端口是否满足此处,满足才可以修改端口
        ArrayList logicPortList = TEConfigurationDataMgr.getInstance().getLogicPortList(neID, slotID);

        // 1 Insert Path FB
        String pid = "0";
        // pid holds the id of the latest port root, or "0" before any root. clientFBIndex numbers
        // consecutive CLIENT entries, and tempPid is the parent for entries deeper than level 2.
        int clientFBIndex = 1;
        String tempPid = "";

        // 服务器支持,将动态端口与逻辑端口的交集作为接口在位
        List portsEt = getLogiPortExist(neID, slotID, dynPortSet);

        // portsEt is null when the NE query threw. The port checks below then accept every logic
        // port as present, while an empty list marks every dynamic port as absent.
        int size = fbList.size();
        for (int i = 0; i < size; i++)
        {
            portFBMode = (TEPortFBModel) fbList.get(i);

            funblock = new TELCTFunBlock();
            // 前图元
            if (portFBMode.getPath() == 0)
            {
                // A model with path 0 is a port root. It hangs under the tree root, restarts
                // client numbering and becomes the parent of the models after it. A root built
                // while the result holds 3 entries gets id "0-3", and the next model gets "0-3-4".
                funblock.pid = "0";
                funblock.id = "0" + "-" + result.size();
                funblock.name = "";
                funblock.portName = portFBMode.getPortName();

                pid = funblock.id;
                clientFBIndex = 1;

                tempPid = funblock.id;
            }
            else
            {
                // Models above level 2 attach to the latest level-1 or level-2 entry, or to the
                // port root if none has appeared yet; the others attach to the port root directly.
                if (portFBMode.getSeqenceLevel() > 2)
                {
                    funblock.pid = tempPid;
                }
                else
                {
                    funblock.pid = pid;
                }

                funblock.id = pid + "-" + result.size();
                String fbName = fbNameMap.get(portFBMode.getPathType());

                // fbName为空时不添加对应的图元
                if (null == fbName)
                {
                    // A skipped model changes neither pid, tempPid nor the client count, and uses
                    // up no id, since ids come from result.size().
                    continue;
                }
                if (portFBMode.getSeqenceLevel() <= 2)
                {
                    tempPid = funblock.id;
                }

                // 客户侧图元按顺序编号
                if (fbName.indexOf("CLIENT") != -1)
                {
                    // Consecutive CLIENT entries become CLIENT-1, CLIENT-2 and so on. Any other
                    // named entry resets the count to 1, so a client run after an ODU entry starts
                    // again at CLIENT-1.
                    fbName = fbName + "-" + clientFBIndex;
                    clientFBIndex++;
                }
                else
                {
                    clientFBIndex = 1;
                }
                funblock.name = fbName;
            }

            // Defaults for ports that are not dynamic client ports: not deletable, not modifiable,
            // in position.
            int canDelPort = 0;
            int logicPortInPosition = 1;

            if (dynPortSet.contains(portFBMode.getPortId()))
            {
                // 客户侧端口
                canDelPort = 1;

                // A dynamic port counts as in position only if it is also a logic port and, when
                // the NE answered, the NE reported it. Its port type is then copied from the
                // dynamic-port cache unless that gives null or -1, in which case portType is not
                // set here.
                if (logicPortList.contains(portFBMode.getPortId())
                    && (null == portsEt || portsEt.contains(portFBMode.getPortId())))
                {
                    // 客户侧端口的是否逻辑TL1端口,才可以修改端口

                    // 查询WDM,SDH类型
                    TENgwdmDynPortConfigurationDataCache ndc = TENgwdmDynPortConfigurationDataCache.getInstance();
                    Integer portType = ndc.getDynportType(neID, slotID, portFBMode.getPortId());

                    if (portType != null && !portType.equals(-1))
                    {

                        funblock.portType = portType.toString();
                    }
                }
                else
                {
                    logicPortInPosition = 0;
                }

            }

            funblock.canDelPort = canDelPort;
            funblock.functionType = portFBMode.getFuctionBlockType();
            funblock.pathid = portFBMode.getPath();
            funblock.portid = portFBMode.getPortId();

            // Modify permission follows delete permission; both are 1 only for dynamic client
            // ports.
            funblock.canModifyPort = canDelPort;
            funblock.logicPortInPosition = logicPortInPosition;

            funblock.seqenceLevel = portFBMode.getSeqenceLevel();

            result.add(funblock);

            // 端口3~10的非前图元另加一个OCH图元
            if (3 <= funblock.portid && funblock.portid <= 10 && funblock.pathid != 0)
            {
                // Ports 3 to 10 get an extra entry after each non-root model. It is a clone of
                // that entry, renamed OCH-1, with a fresh id taken from the current size.
                TELCTFunBlock fb = (TELCTFunBlock) funblock.clone();
                fb.name = "OCH-1";
                fb.id = pid + "-" + result.size();
                result.add(fb);
            }
        }

        /**
         * 不在逻辑端口列表中的动态端口，作为端口图元添加
         */
        dynPortSet.removeAll(logicPortList);

        // The removeAll above also removes logic ports from the caller's dynPortSet. Each
        // remaining dynamic port becomes a level-3 entry under the last port root (or "0"), marked
        // not in position but deletable and modifiable.
        java.util.Iterator it = dynPortSet.iterator();
        while (it.hasNext())
        {
            funblock = new TELCTFunBlock();
            funblock.functionType = 10769;
            funblock.pid = pid;
            funblock.portid = (Integer) it.next();
            funblock.id = pid + "-" + result.size();

            /**
             * 处理端口的业务图元层级最底层
             */
            funblock.seqenceLevel = 3;

            funblock.logicPortInPosition = 0;
            funblock.canDelPort = 1;

            funblock.canModifyPort = 1;
            result.add(funblock);

        }

    }

    /**
     * 获取动态端口与逻辑端口的交集
     * 
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param dyPorts 动态端口集合
     * @return 设备上存在的端口列表，失败时返回null
     */
    private List getLogiPortExist(int neID, int slotID, Set dyPorts)
    {

        // The result is an empty list when the command fails as a whole and null when any
        // exception occurs.
        List res = new ArrayList();

        try
        {

            // 1.所有动态端口的获取
            // 2.通过命令得到 逻辑TL1存在的端口信息
            // 3.相交并返回
            Operation oper = null;
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT");

            ArrayList operationList = new ArrayList();

            Operation tmpOper = null;
            Input input = null;
            Iterator ite = dyPorts.iterator();
            while (ite.hasNext())
            {
                // Each port gets its own clone of the template operation, so slot and port values
                // do not overwrite each other. With no dynamic ports the batch is empty.
                tmpOper = (Operation) oper.clone();
                input = tmpOper.getInput();
                input.getPart("slotID").setValue(String.valueOf(slotID));
                input.getPart("portID").setValue(ite.next().toString());

                operationList.add(tmpOper);
            }

            int resualt;
            // All per-port operations go out in one sendCommand batch with TIME_OUT. Results are
            // read back afterwards from the same Operation objects.
            resualt = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;

            if (resualt == 0)
            {

                int iLen = operationList.size();
                for (int i = 0; i < iLen; i++)
                {
                    tmpOper = (Operation) operationList.get(i);

                    // 服务器存在的才添加
                    if (tmpOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        // A port is kept only when the first fault code of its first output is
                        // "0". The port number is read back from the operation's own input, so the
                        // result does not depend on iteration order.
                        res.add(Integer.valueOf(tmpOper.getInput().getPartValue("portID")));

                    }

                }

            }

        }
        catch (Exception e)
        {
            // Any exception, including a missing output or fault entry, ends up here and returns
            // null.
            log.error("Find operation object fail!", e);
            return null;
        }

        return res;
    }

}
