/*
 * Exposes static entry points that read, write and query general configuration values held in
 * lists of TEGnlValueElement, and that fetch WDM service-type and speed-mode lists. Each entry
 * point logs the request list, does the work, then logs the same list again as the response. Most
 * entry points hand the work to TEServiceTypeImpl or TESpeedModeImpl, which fill or change the
 * caller's list in place. The two support queries run here instead: they walk the request
 * elements, decide from board and port data which object and attribute pairs are supported, and
 * replace the list contents with newly built elements. The log helpers split long lists into
 * fixed-size batches so no single log line grows with the list.
 */
package com.huawei.nglct.nemgr.neadapter.jni;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.db.jni.dbservice.bean.TELogPara;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEPrbsTestIF;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEWNEMgrService
{
    
    /**
     * Attribute IDs accepted by the port support query. getSupportGenCfgAttrPort maps each one to
     * the attribute name checked against the board model, and drops any element whose ID is not
     * one of these eight.
     */
    private static final int ATTR_GRIDLESS_ATTENUATION_VALUE = 272689; // 无衰值
    
    private static final int ATTR_ATTENUATION = 270343; // 手动衰值
    
    private static final int ATTR_GAIN_VALUE = 266251; // 增益值
    
    private static final int ATTR_STDGAIN_VALUE = 270428; // 标准增益值
    
    private static final int ATTR_STDGAINUP_VALUE = 10009044; //标准增益(上路)
    
    private static final int ATTR_STDGAINDOWN_VALUE = 10009045; //标准增益(下路)
    
    private static final int ATTR_REALGAINUP_VALUE = 900007; //实际增益(上路)
    
    private static final int ATTR_REALGAINDOWN_VALUE = 900008; //实际增益(下路)


    /**
     * @param gnlValueElementObjList data
     * @param attribType type
     */
    public static void setGenCfgToNE(List<TEGnlValueElement> gnlValueElementObjList, String attribType)
    {
       // 记录下模拟量日志
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  setGenCfgToNE for req:");
        // The delegate fills or changes the same list object in place, so the log written after it
        // records the response contents rather than the request.
        TEServiceTypeImpl.setGenCfgToNE(gnlValueElementObjList, attribType);
       // 记录下模拟量日志
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  setGenCfgToNE for rsp:");
    }


    /**
     * @param gnlValueElementObjList data
     * @param attribType type
     */
    public static void getGenCfgFromNE(List<TEGnlValueElement> gnlValueElementObjList, String attribType)
    {
        // 记录下模拟量日志
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  getGenCfgFromNE for req:");
        TEServiceTypeImpl.getGenCfgFromNE(gnlValueElementObjList, attribType);
        // 记录下模拟量日志
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  getGenCfgFromNE for rsp:");
    }


    /**
     * @param gnlValueElementObjList data
     * @param attribType type
     * @param isNeedLog is need log
     * @param logPara log para
     */
    public static void setGenCfgToNE(List<TEGnlValueElement> gnlValueElementObjList, String attribType,
            boolean isNeedLog, TELogPara logPara)
    {
        // Log parameters are appended only when logging is requested and a parameter object is
        // present; otherwise only the flag value is written.
        String logParaStr = "isNeedLog=" + isNeedLog;
        if (isNeedLog && (logPara != null))
        {
            logParaStr += ("," + logPara.toString());
        }
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  setGenCfgToNE for req:, " + logParaStr);
        // Unlike the two-argument overload, all four arguments are passed on, so the delegate also
        // receives the logging flag and parameters.
        TEServiceTypeImpl.setGenCfgToNE(gnlValueElementObjList, attribType, isNeedLog, logPara);
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  setGenCfgToNE for rsp:");
    }


    /**
     * @param gnlValueElementObjList data
     * @param attribType type
     * @param isNeedLog is need log
     * @param logPara log para
     */
    public static void rpcsetGenCfgToNE(List<TEGnlValueElement> gnlValueElementObjList, String attribType,
            boolean isNeedLog, TELogPara logPara)
    {
        // Does exactly what the logging overload of setGenCfgToNE does, including both request and
        // response logs.
        setGenCfgToNE(gnlValueElementObjList, attribType, isNeedLog, logPara);
    }


    /**
     * 获取支持的模拟量属性
     * 
     * @param gnlValueElementObjList data
     * @param attribType type
     * @param isNeedLog is need log
     * @param logPara log para
     */
    public static void getGenCfgAttribSupport(List<TEGnlValueElement> gnlValueElementObjList, String attribType,
            boolean isNeedLog, TELogPara logPara)
    {
        String logParaStr = "isNeedLog=" + isNeedLog;
        if (isNeedLog && (logPara != null))
        {
            logParaStr += ("," + logPara.toString());
        }
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  getGenCfgAttribSupport for req:, " + logParaStr);

        // Unlike the get and set entry points, this check runs locally and replaces the list
        // contents. The response log therefore lists only the supported port elements, and
        // attribType and the log parameters play no part in the result.
        getSupportGenCfgAttr(gnlValueElementObjList);
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  getGenCfgAttribSupport for rsp:");
    }


    /**
     * 获取支持的模拟量属性
     * 
     * @param gnlValueElementObjList data
     * @param attribType type
     * @param isNeedLog is need log
     * @param logPara log para
     */
    public static void getGenCfgAttribSupportPort(List<TEGnlValueElement> gnlValueElementObjList,
            String attribType, boolean isNeedLog, TELogPara logPara)
    {
        String logParaStr = "isNeedLog=" + isNeedLog;
        if (isNeedLog && (logPara != null))
        {
            logParaStr += ("," + logPara.toString());
        }
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  getGenCfgAttribSupportPort for req:, " + logParaStr);

        // Filters by attribute ID against the board model instead of expanding into ports, so the
        // response keeps at most one element per request element.
        getSupportGenCfgAttrPort(gnlValueElementObjList);
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  getGenCfgAttribSupportPort for rsp:");
    }


    /**
     * 获取支持的模拟量属性
     * 
     * @param gnlValueElementObjList gnlValueElementObjList
     */
    @SuppressWarnings("unchecked")
    private static void getSupportGenCfgAttrPort(List<TEGnlValueElement> gnlValueElementObjList)
    {
        // Only IDs present in this map are checked. The map is rebuilt on every call, and any
        // other attribute ID is dropped from the result.
        Map<Integer, String> atrriMap = new HashMap<Integer, String>();
        atrriMap.put(ATTR_GRIDLESS_ATTENUATION_VALUE, "W32PORT_ATTR_GRIDLESS_ATTENUATION");
        atrriMap.put(ATTR_ATTENUATION, "W32PORT_ATTR_ATTENUATION");
        atrriMap.put(ATTR_GAIN_VALUE, "W32BRD_ATTR_GAIN");
        atrriMap.put(ATTR_STDGAIN_VALUE, "W32PORT_ATTR_STDGAIN");
        atrriMap.put(ATTR_STDGAINUP_VALUE, "W32PORT_ATTR_STDGAINUP");
        atrriMap.put(ATTR_STDGAINDOWN_VALUE, "W32PORT_ATTR_STDGAINDOWN");
        atrriMap.put(ATTR_REALGAINUP_VALUE, "W32PORT_ATTR_REALGAINUP");
        atrriMap.put(ATTR_REALGAINDOWN_VALUE, "W32PORT_ATTR_REALGAINDOWN");
        List<TEGnlValueElement> supportAttrList = new ArrayList<TEGnlValueElement>(); // 支持的属性列表
        TEGenObjectID genObjectID = null;
        int boardType = 0;
        int neid = 0;
        TEGnlValueElement element = null;
        long startTime = System.currentTimeMillis();
        TEGnlValueElement item = null;
        int attrID = 0;
        int[] objList = null;
        // Elements are read by index and results go into a separate list, so the caller's list is
        // not changed until the loop has finished.
        int len = gnlValueElementObjList.size();
        for (int i = 0; i < len; i++)
        {
            item = gnlValueElementObjList.get(i);
            objList = item.getGnlKeyValue().getTEOBJECTID();
            genObjectID = new TEGenObjectID(objList);
            // The port field of the object ID is parsed as the board type. A non-numeric value
            // throws NumberFormatException, which ends the whole query before the caller's list is
            // replaced.
            boardType = Integer.parseInt(genObjectID.getPortID());
            neid = genObjectID.getNEID();
            attrID = item.getGnlKeyValue().getAttrID();
            // 检查单板是否支持属性
            
            if (atrriMap.get(attrID) == null)
            {
                // Unmapped attribute IDs are skipped without a board lookup, so they are absent
                // from the response.
                continue;
            }
            // Only the mapped attribute name decides support. The board type and NE ID come from
            // the request key, not from the stored board data.
            if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType, atrriMap.get(attrID)))
            {
                element = makeGnlValueElementPort(objList, attrID);
                supportAttrList.add(element);
            }
        }
        long endTime = System.currentTimeMillis();
        // Elapsed time in milliseconds is logged once per call, after all elements are checked.
        TELogFactory.getNormalLogger().info("getSupportGenCfgAttrPort--end--cost time" + (endTime - startTime));
        // The result is returned through the caller's reference. For example, three requests where
        // one ID is unmapped and one is unsupported by the board leave a list of one element.
        gnlValueElementObjList.clear();
        gnlValueElementObjList.addAll(supportAttrList);
    }


    /** 
     * @param objList gnlValueElementObjList
     * @param attrID attrid
     * @return TEGnlValueElement
     */
    private static TEGnlValueElement makeGnlValueElementPort(int[] objList, int attrID)
    {
        // Builds a board-level key: the first three IDs of the request key are kept and slots 3
        // and 4 are zeroed. objList therefore needs at least three entries.
        TEGnlValueElement element = new TEGnlValueElement();
        int[] objkeyList = new int[5];
        objkeyList[0] = objList[0];
        objkeyList[1] = objList[1];
        objkeyList[2] = objList[2];
        objkeyList[3] = 0;
        objkeyList[4] = 0;
        element.getGnlKeyValue().setTeObjectID(objkeyList);
        element.getGnlKeyValue().setAttrID(attrID);
        return element;
    }


    /**
     * @param gnlValueElementObjList data
     * @param attribType type
     * @param isNeedLog is need log
     * @param logPara log para
     */
    public static void getGenCfgFromNE(List<TEGnlValueElement> gnlValueElementObjList, String attribType,
            boolean isNeedLog, TELogPara logPara)
    {
        String logParaStr = "isNeedLog=" + isNeedLog;
        if (isNeedLog && (logPara != null))
        {
            logParaStr += ("," + logPara.toString());
        }
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  getGenCfgFromNE for req:, " + logParaStr);
        TEServiceTypeImpl.getGenCfgFromNE(gnlValueElementObjList, attribType, isNeedLog, logPara);
        writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  getGenCfgFromNE for rsp:");
    }


    /**
     * @param gnlValueElementObjList data
     * @param attribType type
     * @param isNeedLog is need log
     * @param logPara log para
     */
    public static void rpcgetGenCfgFromNE(List<TEGnlValueElement> gnlValueElementObjList, String attribType,
            boolean isNeedLog, TELogPara logPara)
    {
        getGenCfgFromNE(gnlValueElementObjList, attribType, isNeedLog, logPara);
    }


    /**
     * get WDM ServiceType List
     * 
     * @param req GetServiceTypeListReq
     * @param serList List<ServiceType>
     * 
     **/
    public static void getWDMServiceTypeList(TEJNIGetServiceTypeListReq req, List<ServiceType> serList)
    {
        // The request is logged through its toString, and the delegate fills serList, which is
        // then logged in batches.
        TELogFactory.getNormalLogger().info(" C++ Call:\n  getWDMServiceTypeList for req:" + req.toString());
        TEServiceTypeImpl.getWDMServiceTypeList(req, serList);
        writeServiceTypeLog(serList, " C++ Call:\n  getWDMServiceTypeList for rsp:");
    }


    /**
     * get WDM SpeedMode List
     * 
     * @param req GetSpeedModeListReq
     * @param speedModeList List<SpeedMode>
     * 
     **/
    public static void getWDMSpeedModeList(TEJNIGetSpeedModeListReq req, List<SpeedMode> speedModeList)
    {
        TELogFactory.getNormalLogger().info(" C++ Call:\n  getWDMSpeedModeList for req:" + req.toString());
        // The delegate fills speedModeList in place before the batched response log.
        TESpeedModeImpl.getWDMSpeedModeList(req, speedModeList);
        writeSpeedModeLog(speedModeList, " C++ Call:\n  getWDMSpeedModeList for rsp:");
    }


    /**
     * 记录速率模式列表日志
     * 
     * @param serList 速率模式列表
     * @param logPara 日志
     */
    private static void writeSpeedModeLog(List<SpeedMode> serList, String logPara)
    {
        // The header line is written first, then the list in batches of 20 entries per log line.
        TELogFactory.getNormalLogger().info(logPara);
        ArrayList<SpeedMode> tmpList = new ArrayList<SpeedMode>();
        int m = 20; // 每批次20条
        int n = serList.size();
        // Batches start at 0, 20, ... 200; the check stops the loop at 220. At most 11 batches
        // (220 entries) are logged, so a list of 250 gives 11 batch lines and then the size
        // notice.
        for (int i = 0; i < n; i += m)
        {
            // 超过200条后停止记录
            if (i > 200)
            {
                TELogFactory.getNormalLogger().info("More info ...... List size = " + n);
                break;
            }
            tmpList.clear();
            // The last batch is cut at n so subList never runs past the end. For example, n = 45
            // gives batches 0-20, 20-40 and 40-45.
            if (i + m > n)
            {
                tmpList.addAll(serList.subList(i, n));
            }
            else
            {
                tmpList.addAll(serList.subList(i, i + m));
            }
            TELogFactory.getNormalLogger().info(tmpList.toString());
        }
    }


    /**
     * 记录业务类型列表日志
     * 
     * @param serList 业务类型列表
     * @param logPara 日志
     */
    private static void writeServiceTypeLog(List<ServiceType> serList, String logPara)
    {
        // Same batching as writeSpeedModeLog: 20 entries per line, stopping after the batch
        // starting at 200.
        TELogFactory.getNormalLogger().info(logPara);
        ArrayList<ServiceType> tmpList = new ArrayList<ServiceType>();
        int m = 20; // 每批次20条
        int n = serList.size();
        for (int i = 0; i < n; i += m)
        {
            // 超过200条后停止记录
            if (i > 200)
            {
                TELogFactory.getNormalLogger().info("More info ...... List size = " + n);
                break;
            }
            tmpList.clear();
            if (i + m > n)
            {
                tmpList.addAll(serList.subList(i, n));
            }
            else
            {
                tmpList.addAll(serList.subList(i, i + m));
            }
            TELogFactory.getNormalLogger().info(tmpList.toString());
        }
    }


    /**
     * 获取支持的模拟量属性
     * 
     * @param gnlValueElementObjList gnlValueElementObjList
     */
    @SuppressWarnings("unchecked")
    private static void getSupportGenCfgAttr(List<TEGnlValueElement> gnlValueElementObjList)
    {
        // Results are gathered separately because the caller's list is being walked by the
        // iterator and is only cleared after the loop ends.
        List<TEGnlValueElement> supportAttrList = new ArrayList<TEGnlValueElement>(); // 支持的属性列表
        List<TEPort> vLogicPortInfoList = null; // 逻辑端口信息列表
        List<Integer> vExistVirtualPortList = null; // 已经创建的虚端口
        Iterator iter = gnlValueElementObjList.iterator();
        TEGnlValueElement item = null;
        while (iter.hasNext())
        {
            item = (TEGnlValueElement)iter.next();
            int[] objList = item.getGnlKeyValue().getTEOBJECTID();
            TEGenObjectID genObjectID = new TEGenObjectID(objList);
            int slotid = Integer.parseInt(genObjectID.getSlotID());
            int neid = genObjectID.getNEID();
            // A non-zero result from the NE connection step skips this element, so none of its
            // ports are reported.
            int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
            if (0 != result)
            {
                TELogFactory.getNormalLogger().info("login ne fail!" + neid);
                continue;
            }
            // The slot is looked up in the configuration data; an unknown slot skips the element
            // with a log line.
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
            if (null == board)
            {
                TELogFactory.getNormalLogger().info("board is null, slotid is " + slotid);
                continue;
            }
            
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            List<Integer> slotList = new ArrayList<Integer>();
            slotList.add(slotid);
            int boardtype = board.getBoardType();
            // 特定单板类型先查询单板信息
            if ((boardtype == 1573) && (ne.getIsTL1OrQX() == 0))
            {
                // For this one board type, and only when the NE flag is 0, board info for the slot
                // is queried before the model lookup.
                TEQueryBoardInfoBean.queryBoardInfo(neid, slotList);
            }
            
            // A board type with no configuration model contributes nothing; the element is logged
            // and skipped.
            TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
            if (genCfgModel == null)
            {
                TELogFactory.getNormalLogger().info("board error, slotid is " + slotid);
                continue;
            }
            
            // This list is filled only by the test adapter. If no adapter is registered for the
            // NE, it stays empty and this request element adds no results.
            List<TEGenCfgPortAttribute> portList = new ArrayList<TEGenCfgPortAttribute>(); // 物理端口列表
            // 获取串测支持的端口，放在端口列表中
            TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
            String adapterName = TEPrbsTestIF.class.getName();
            TEPrbsTestIF adpater = (TEPrbsTestIF)adapterMgr.findFunctionInterface(neid, adapterName);
            if (null != adpater)
            {
                // A non-zero return code is only logged. Processing goes on with whatever ports
                // the adapter left in portList.
                int retCode = adpater.getPortList(neid, slotid, portList);
                if (0 != retCode)
                {
                    TELogFactory.getNormalLogger().info(
                            "get prbs test port fail! neid->" + neid + " slotid->" + slotid + " retCode->" + retCode);
                }
            }
            
            // 先判断单板的端口是否是动态的
            boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid,
                    "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
            // Boards with dynamic port domains go through logical-port mapping. All other boards
            // use the board-level abstract port mapping in the loop below.
            if (isPortDomainDynamic)
            {
                vLogicPortInfoList = new ArrayList<TEPort>();
                vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid, slotid,
                        board.getBoardType());
                vExistVirtualPortList = new ArrayList<Integer>();
                boolean isMSOTNBoard = TEVirtualPortUtil.isMSOTNBoard(boardtype);
                if (isMSOTNBoard)
                {
                    // Only MSOTN boards get a list of existing virtual ports. Other boards keep an
                    // empty list, so every port is resolved through the logical port list.
                    vExistVirtualPortList = TEVirtualPortUtil.getExistVPortsByPortType(neid, slotid, 63210);
                }
                supportAttrList.addAll(convertGnlValueElement(portList, vLogicPortInfoList, vExistVirtualPortList,
                        boardtype, item));
                // Skips the static-port loop, so a dynamic board's ports are added only once.
                continue;

            }
            TEGenCfgPortAttribute portObj = null; // 物理值

            // 单板支持的端口
            int len = portList.size();
            // Every port the adapter returned becomes one element with the request's attribute ID,
            // and nothing further is filtered.
            for (int i = 0; i < len; i++)
            {
                portObj = portList.get(i);
                TEGnlValueElement element = makeGnlValueElement(portObj, objList, boardtype,
                        item.getGnlKeyValue().getAttrID());
                supportAttrList.add(element);
            }
        }
        // The caller's list now holds only the generated port-level elements; the original request
        // elements are gone.
        gnlValueElementObjList.clear();
        gnlValueElementObjList.addAll(supportAttrList);

    }


    /** 
     * @param portObj portObj
     * @param objList gnlValueElementObjList
     * @param boardType boardType
     * @param attrID attrid
     * @return TEGnlValueElement
     */
    private static TEGnlValueElement makeGnlValueElement(TEGenCfgPortAttribute portObj, int[] objList, int boardType,
            int attrID)
    {
        // Slots 0-2 are copied from the request key. Slot 3 is the abstract port ID derived from
        // objList[1], the board type and the physical port, and slot 4 is the port's path.
        TEGnlValueElement element = new TEGnlValueElement();
        int portid = portObj.getPort();
        int pathid = portObj.getPath();
        int[] objkeyList = new int[5];
        objkeyList[0] = objList[0];
        objkeyList[1] = objList[1];
        objkeyList[2] = objList[2];
        objkeyList[3] = TEQueryPortForDataMgr.getBoardAbstractPortID(objList[1], boardType, portid);
        objkeyList[4] = pathid;
        element.getGnlKeyValue().setTeObjectID(objkeyList);
        element.getGnlKeyValue().setAttrID(attrID);
        return element;
    }


    /** 
     * @param portList portList
     * @param logicPortInfoList logicPortInfoList
     * @param existVirtualPortList existVirtualPortList
     * @param boardType boardType
     * @param item item
     * @return List gnlValueElement
     */
    private static List<TEGnlValueElement> convertGnlValueElement(List<TEGenCfgPortAttribute> portList,
            List<TEPort> logicPortInfoList, List<Integer> existVirtualPortList, int boardType, TEGnlValueElement item)
    {
        // Each physical port is handled in priority order: an existing virtual port first, then a
        // match in the logical port list. A port in neither list is dropped.
        List<TEGnlValueElement> supportAttrList = new ArrayList<TEGnlValueElement>();
        TEGenCfgPortAttribute portObj = null; // 物理值
        TEGnlValueElement element = null;
        TEPort vTEPort = null;
        int len = portList.size();
        for (int i = 0; i < len; i++)
        {
            portObj = portList.get(i);
            int portid = portObj.getPort(); // 物理值
            vTEPort = TEPortModelConfigurationDataMgr.getTEPortFromList(logicPortInfoList, portid);
            // A port that is both a virtual port and a logical port takes this branch, so its ID
            // comes from the board-level abstract mapping.
            if (existVirtualPortList.contains(portid))
            {
                element = makeGnlValueElement(portObj, item.getGnlKeyValue().getTEOBJECTID(), boardType,
                        item.getGnlKeyValue().getAttrID());
                supportAttrList.add(element);
            }
            else if (null != vTEPort)
            {
                // The logical port's domain type decides how the physical port number is turned
                // into the port ID in the key.
                supportAttrList.addAll(makeGnlValueElement(portObj, item, vTEPort));
            }
                
        }

        return supportAttrList;
    }


    /**
     * Builds a one-element list whose key differs from the other makeGnlValueElement only in slot
     * 3. Here that slot is the absolute port from the logical port's domain type and the physical
     * port, not the board-level abstract mapping.
     */
    @SuppressWarnings("unchecked")
    private static List<TEGnlValueElement> makeGnlValueElement(TEGenCfgPortAttribute portObj,
            TEGnlValueElement item, TEPort vTEPort)
    {
        int[] objList = item.getGnlKeyValue().getTEOBJECTID();
        int attrID = item.getGnlKeyValue().getAttrID();
        List<TEGnlValueElement> attrList = new ArrayList<TEGnlValueElement>();
        TEGnlValueElement element = new TEGnlValueElement();
        int portid = portObj.getPort();
        int pathid = portObj.getPath();
        int[] objkeyList = new int[5];
        objkeyList[0] = objList[0];
        objkeyList[1] = objList[1];
        objkeyList[2] = objList[2];
        objkeyList[3] = TEConfigurationDataMgr.getAbsolutPort(vTEPort.getPortDomainType(), portid);
        objkeyList[4] = pathid;
        element.getGnlKeyValue().setTeObjectID(objkeyList);
        element.getGnlKeyValue().setAttrID(attrID);
        attrList.add(element);
        return attrList;
    }


    /**
     * @param gnlValueElementObjList   模拟量对象列表
     * @param attribType               模拟量类型
     * @param isFromNe                 模拟量是否从单板获取
     * @param isNeedLog                模拟量否需要下发日志
     * @param logPara                  模拟量日志
     */
    public static void getGenCfgData(List<TEGnlValueElement> gnlValueElementObjList, String attribType,
            boolean isFromNe, boolean isNeedLog, TELogPara logPara)
    {
        // Any exception from logging or the delegate is logged and swallowed. The caller cannot
        // tell that the call failed, and the list stays in whatever state the delegate left it.
        try
        {
            String logParaStr = "isNeedLog=" + isNeedLog;
            if (isNeedLog && (logPara != null))
            {
                logParaStr += ("," + logPara.toString());
            }
            // isFromNe is always added to the request log, whatever the logging flag is.
            logParaStr += (",isFromNe=" + isFromNe);
            writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  U2000 getGenCfgData for req:, " + logParaStr);
            TEServiceTypeImpl.getGenCfgData(gnlValueElementObjList, attribType, isFromNe, isNeedLog, logPara);
            writeGnlElementLog(gnlValueElementObjList, " C++ Call:\n  U2000 getGenCfgData for rsp:");
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("U2000 call getGenCfgData Failed", ex);
        }
    }


    /**
     * 记录下模拟量日志
     * 
     * @param gnlValueElementObjList 模拟量对象列表
     * @param logParaStr 日志
     */
    @SuppressWarnings("unchecked")
    private static void writeGnlElementLog(List<TEGnlValueElement> gnlValueElementObjList, String logParaStr)
    {
        // Writes the header, then 10 elements per log line with no upper limit. For example, 25
        // elements give lines of 10, 10 and 5, and an empty list logs only the header.
        TELogFactory.getNormalLogger().info(logParaStr);
        List<TEGnlValueElement> elmListTmp = new ArrayList<TEGnlValueElement>();
        int m = 10; // 每批次10条
        int n = gnlValueElementObjList.size();
        for (int i = 0; i < n; i += m)
        {
            elmListTmp.clear();
            if (i + m > n)
            {
                elmListTmp.addAll(gnlValueElementObjList.subList(i, n));
            }
            else
            {
                elmListTmp.addAll(gnlValueElementObjList.subList(i, i + m));
            }
            TELogFactory.getNormalLogger().info(elmListTmp.toString());
        }
    }
}
