/*
 * Holds fixed lookup tables for script generation and reads board, port and path data from the
 * element model. The tables map integer codes to names for signal types, ODUflex service types,
 * TCM levels and work bands, and the get methods translate both ways between codes and names. The
 * query methods either go through the MO service from TEOtnServiceCenter or run field queries
 * through the default DAO, and wrap their lists in a Result. fillTTP and
 * getBoardNameAndSlotForScript parse and build the slot, port and path text used in scripts. The
 * tables are static and filled once; callers reach the methods through the lazily created
 * singleton.
 */
package com.huawei.nglct.nemgr.otn.service.pub.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEPortModeMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.fservice.model.TECircuitPackAttr;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 脚本的一些固定值的枚举和map
 */
public class TEOTNScriptDataMo {
    /**
     * Instance fields: they exist once because getInstance only ever builds one object; mgr is
     * fetched when that object is built and is used only to look up boards by network element and
     * big slot.
     */
    private final Logger logger = LoggerFactory.getLogger(TEOTNScriptDataMo.class);
    /**
     * Set by getInstance on its first call and never reset.
     */
    private static TEOTNScriptDataMo instance = null;
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Signal-type code to a comma-terminated list of one or more accepted names; the first name is
     * the display name.
     */
    private static Map<Integer,String> otnSevString = new HashMap<Integer,String>();
    /**
     * Public and mutable set of signal-type codes, filled only in the static block; no method in
     * this class reads it.
     */
    public static Set<Integer> anyAndGeSev = new HashSet<Integer>();
    /**
     * ODUflex service-type code to a single name; these lookups ignore case.
     */
    private static Map<Integer,String> oduflexSvcTypeString = new HashMap<Integer,String>();
    /**
     * TCM level code to level name; 255 maps to "empty".
     */
    private static Map<Integer,String> otnlevelString = new HashMap<Integer,String>();
    /**
     * Work-band code to band name; codes 8 and 11 to 254 have no entry.
     */
    private static Map<Integer,String> workBandMap = new HashMap<Integer, String>();

    /**
     * Runs once when the class loads, so every table is full before any instance method can read
     * it.
     */
    static
    {
        workBandMap.put(0, "candlband");
        workBandMap.put(1, "cband");
        workBandMap.put(2, "lband");
        workBandMap.put(3, "oldw32");
        workBandMap.put(4, "lammancband");
        workBandMap.put(5, "lammanlband");
        workBandMap.put(6, "cwdmband");
        workBandMap.put(7, "smc_band");
        workBandMap.put(9, "C96B");
        workBandMap.put(10, "C192");
        workBandMap.put(255, "unknownband");
        
        // Members of the public set; order of insertion has no effect on a HashSet.
        anyAndGeSev.add(258);
        anyAndGeSev.add(260);
        anyAndGeSev.add(769);
        anyAndGeSev.add(770);
        anyAndGeSev.add(771);
        anyAndGeSev.add(772);
        anyAndGeSev.add(773);
        anyAndGeSev.add(1025);
        anyAndGeSev.add(1026);
        anyAndGeSev.add(1027);
        anyAndGeSev.add(1028);
        anyAndGeSev.add(1029);
        anyAndGeSev.add(1281);
        anyAndGeSev.add(1282);
        anyAndGeSev.add(1283);
        anyAndGeSev.add(2049);
        anyAndGeSev.add(1284);
        anyAndGeSev.add(1285);
        anyAndGeSev.add(1537);
        anyAndGeSev.add(1538);
        anyAndGeSev.add(1793);
        anyAndGeSev.add(1794);
        anyAndGeSev.add(2050);
        anyAndGeSev.add(2305);
        anyAndGeSev.add(2561);
        anyAndGeSev.add(2819);
        anyAndGeSev.add(2820);
        anyAndGeSev.add(1539);
        anyAndGeSev.add(2817);
        anyAndGeSev.add(2818);
        anyAndGeSev.add(3329);
        anyAndGeSev.add(3330);
        anyAndGeSev.add(3331);
        anyAndGeSev.add(261);
        anyAndGeSev.add(263);
        anyAndGeSev.add(3075);
        anyAndGeSev.add(3585);
        anyAndGeSev.add(65535);
        anyAndGeSev.add(257);

        // 信号类型map
        otnSevString.put(0, "NONE,");
        // Each value ends with a comma even when it holds one name, so the reverse lookup can
        // search for ",name," against a leading-comma copy of the value.
        otnSevString.put(257, "GE,");
        otnSevString.put(258, "10GELAN,GELAN,");
        otnSevString.put(259, "10GEWAN,GEWAN,");
        otnSevString.put(260, "FE,");
        otnSevString.put(261, "GE_GFP_T,GEGFT,");
        otnSevString.put(264, "40GE,");
        otnSevString.put(265, "100GE,");
        otnSevString.put(513, "OTU1,");
        otnSevString.put(514, "OTU2,");
        otnSevString.put(515, "OTU3,");
        otnSevString.put(521, "OTU4,");
        otnSevString.put(516, "OTU5G,");
        otnSevString.put(518, "OTU-2E,");
        otnSevString.put(528, "ODU0,");
        otnSevString.put(529, "ODU1,");
        otnSevString.put(530, "ODU2,");
        otnSevString.put(531, "ODU3,");
        otnSevString.put(532, "ODU5G,");
        otnSevString.put(533, "ODU4,");
        otnSevString.put(534, "ODUflex,ODUFLEX,");
        otnSevString.put(769, "STM1,");
        otnSevString.put(770, "STM4,");
        otnSevString.put(771, "STM16,");
        otnSevString.put(772, "STM64,");
        otnSevString.put(773, "STM256,");
        otnSevString.put(1025, "OC,");
        otnSevString.put(1026, "OC12,");
        otnSevString.put(1027, "OC48,");
        otnSevString.put(1028, "OC192,");
        otnSevString.put(1029, "OC768,");
        otnSevString.put(1281, "FC50,");
        otnSevString.put(1282, "FC100,");
        otnSevString.put(1283, "FC200,");
        otnSevString.put(1284, "FC400,");
        otnSevString.put(1286, "FC1200,");
        otnSevString.put(1289, "FC800,");
        otnSevString.put(1290, "FC1600,");
        otnSevString.put(1285, "FC1000,");
        otnSevString.put(1537, "FICON,");
        otnSevString.put(1538, "FICONEXPRESS,");
        otnSevString.put(1539, "FICON4G,");
        otnSevString.put(1541, "FICON8G,");
        otnSevString.put(1793, "HDSDI,");
        otnSevString.put(1794, "HDSDIRBR,");
        otnSevString.put(1795, "3GSDI,");
        otnSevString.put(1796, "3GSDIRBR,");
        otnSevString.put(2049, "DVBASI,");
        otnSevString.put(2050, "SDI,");
        otnSevString.put(2305, "ESCON,");
        otnSevString.put(2561, "FDDI,");
        otnSevString.put(2562, "SDH5G,");
        otnSevString.put(2819, "ISC1G,");
        otnSevString.put(2820, "ISC2G,");
        otnSevString.put(3073, "InfiniBand 2.5G,INFINIBAND 2.5G,");
        otnSevString.put(3074, "InfiniBand 5G,INFINIBAND 5G,");
        otnSevString.put(3075, "IBQDR,");
        otnSevString.put(3329, "CPRI1,");
        otnSevString.put(3330, "CPRI2,");
        otnSevString.put(3331, "CPRI3,");
        otnSevString.put(3332, "CPRI4,");
        otnSevString.put(3585, "CBR10G,");
        otnSevString.put(3841, "PACKET,");
        otnSevString.put(65281, "Custom,CUSTOM,");
        otnSevString.put(65535, "ANY,");
        
        // odukflex服务类型
        oduflexSvcTypeString.put(65281, "Custom");
        // Names here carry no trailing comma, because they are compared whole with
        // equalsIgnoreCase.
        oduflexSvcTypeString.put(3841, "PACKET");
        oduflexSvcTypeString.put(1289, "FC800");
        oduflexSvcTypeString.put(1290, "FC1600");
        oduflexSvcTypeString.put(1795, "3GSDI");
        oduflexSvcTypeString.put(3073, "InfiniBand 2.5G");
        oduflexSvcTypeString.put(3332, "CPRI4");
        oduflexSvcTypeString.put(3333, "CPRI5");
        oduflexSvcTypeString.put(3334, "CPRI6");
        oduflexSvcTypeString.put(3336, "OBSAI4");
        oduflexSvcTypeString.put(3337, "OBSAI8");
        oduflexSvcTypeString.put(1539, "FICON4G");
        oduflexSvcTypeString.put(1541, "FICON8G");
        
        // TCM 等级map
        otnlevelString.put(1, "PM");
        // Code 1 is PM, and codes 2 to 7 run from TCM1 to TCM6 in order.
        otnlevelString.put(2, "TCM1");
        otnlevelString.put(3, "TCM2");
        otnlevelString.put(4, "TCM3");
        otnlevelString.put(5, "TCM4");
        otnlevelString.put(6, "TCM5");
        otnlevelString.put(7, "TCM6");
        otnlevelString.put(255, "empty");
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private TEOTNScriptDataMo()
    {
        
    }
    
    /**
     * Synchronized so that two first calls cannot each build an instance; later calls just return
     * the stored one.
     */
    public static synchronized TEOTNScriptDataMo getInstance()
    {
        if (null == instance)
        {
            instance = new TEOTNScriptDataMo();
        }
        return instance;
    }
    
    /**
     * 根据信号类型value返回typeName，无法识别则返回undefined
     * @param value value
     * @return typeName
     */
    public String getSevType(int value)
    {
        // A code without an entry, such as 262, gives null here and so "undefined".
        String res = TEOTNScriptDataMo.otnSevString.get(value);
        if (res == null)
        {
            return "undefined";
        }
        // Keeps only the first name: 258 holds "10GELAN,GELAN," and yields "10GELAN"; 534 yields
        // "ODUflex".
        res = res.split(",")[0];
        return res;
    }
    
    /**
     * 根据信号类型typeName返回value，无法识别则返回-1
     * @param value typename
     * @return value
     */
    public int getSevType(String value)
    {
        int sevType = -1;
        
        // Each value is a comma-separated alias list, and only a whole alias matches, so a short
        // name that ends a longer alias does not select that alias. A null value builds
        // ",null,", which matches no entry, so the result is -1.
        for (Map.Entry<Integer,String> ety : TEOTNScriptDataMo.otnSevString.entrySet())
        {
            // The leading comma lets the first name be matched whole too; for "GELAN" the search
            // for ",GELAN," finds ",10GELAN,GELAN," and returns 258. indexOf is case-sensitive, so
            // "ODUFLEX" matches 534 but "oduflex" returns -1.
            if ((","+ety.getValue()).indexOf(","+value+",")>-1)
            {
                return ety.getKey();
            }
        }
        return sevType;
    }
    
    /**
     * 根据服务类型value返回typeName，无法识别则返回undefined
     * @param value value
     * @return typeName
     */
    public String getOduflexSvcType(int value)
    {
        String res = TEOTNScriptDataMo.oduflexSvcTypeString.get(value);
        if (res == null)
        {
            return "undefined";
        }
        return res;
    }
    
    /**
     * 根据服务类型typeName返回value，无法识别则返回-1
     * @param value typeName
     * @return value
     */
    public int getOduflexSvcType(String value)
    {
        int sevType = -1;
        // A null value throws NullPointerException at the equalsIgnoreCase call, since the call is
        // made on value.
        for (Map.Entry<Integer,String> ety : TEOTNScriptDataMo.oduflexSvcTypeString.entrySet())
        {
            // Case is ignored, so "infiniband 2.5g" returns 3073.
            if (value.equalsIgnoreCase(ety.getValue()))
            {
                return ety.getKey();
            }
        }
        return sevType;
    }
    
    /**
     * 根据TCM等级value返回levelName，无法识别则返回unsupport
     *
     * @param value value
     * @return levelName
     */
    public String getOtnLevel(int value)
    {
        // Codes 0 and 8 to 254 have no entry and give "unsupport".
        String res = TEOTNScriptDataMo.otnlevelString.get(value);
        if (res == null)
        {
            return "unsupport";
        }
        
        return res;
    }
    
    /**
     * 根据TCM等级名称levelName返回value，无法识别则返回-1
     * @param value levelName
     * @return value
     */
    public int getOtnLevel(String value)
    {
        int res = -1;
        
        // Case-insensitive and whole-name: "tcm3" returns 4, "TCM" returns -1; a null value throws
        // NullPointerException.
        for (Map.Entry<Integer,String> ety : TEOTNScriptDataMo.otnlevelString.entrySet())
        {
            if (value.equalsIgnoreCase(ety.getValue()))
            {
                return ety.getKey();
            }
        }
        return res;
    }
    
    /**
     * 将波段value转换为string
     * @param value iBandType
     * @return band string
     */
    public String getBandType(int value)
    {
        String res = TEOTNScriptDataMo.workBandMap.get(value);
        if (res == null)
        {
            return "undefined";
        }
        return res;
    }
    
    /**
     * 将波段string转换为int
     * @param value bandString
     * @return iBandType
     */
    public int getBandType(String value)
    {
        // Unlike the other reverse lookups, an unknown name falls back to 1, the key of "cband",
        // not -1.
        int res = 1; // c band
        for (Map.Entry<Integer,String> ety : TEOTNScriptDataMo.workBandMap.entrySet())
        {
            // Case is ignored, so "C96B" and "c96b" both return 9; a null value throws
            // NullPointerException.
            if (value.equalsIgnoreCase(ety.getValue()))
            {
                return ety.getKey();
            }
        }
        return res;
    }
    
    /**
     * 获取单板模式
     *
     * @param neID 网元ID
     * @return 含有board mode的attr
     */
    public Result<List<TECircuitPackAttr>> getNeBoardModes(int neID)
    {
        logger.debug("getNeBoardModes neID："+neID);
        // Only a failed board query sets an error code; per-board problems are logged or skipped
        // and leave the result successful.
        Result<List<TECircuitPackAttr>> result = new Result<List<TECircuitPackAttr>>(0);

        List<TECircuitPackAttr> attrsList = new ArrayList<TECircuitPackAttr>();
        
        Result<List<TETransBoard>> boards =TEOtnServiceCenter.getTEMOService().getBoardByNe(neID);
        if (boards.isSucess())
        {
            // Only boards with a usable sub-board type attribute produce an entry, so the list can
            // be shorter than the board list or empty.
            for (TETransBoard teBoard : boards.getResultObj())
            {
                int mode = -1;
                Result<String> boardModeRet = teBoard.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
                if (boardModeRet.isSucess())
                {
                    // A successful read with no value means the board has no mode, so it is
                    // skipped rather than parsed.
                    if (null == boardModeRet.getResultObj())
                    {
                        continue;
                    }
                 
                    // A non-numeric value throws NumberFormatException, which is not caught here
                    // and leaves the method.
                    mode = Integer.parseInt(boardModeRet.getResultObj());
                    if (-1 == mode)
                    {
                        // -1 marks a board with no mode and is not reported.
                        continue;
                    }
                    // Each entry carries the attribute name, the mode as text and the chassis,
                    // device and slot that locate the board.
                    TECircuitPackAttr ta = new TECircuitPackAttr();
                    ta.setName("W32BD_ATTR_SUBBDTYPE");
                    ta.setValue(String.valueOf(mode));
                    ta.setChassisID(teBoard.getSubrackid());
                    ta.setDevID(teBoard.getDevID());
                    ta.setSlotID(teBoard.getSlotid());
                    attrsList.add(ta);
                }
                else
                {
                    logger.debug("TEBoardModeMgr.getBoardMode() get board mode from db failed for:" + teBoard.toString());
                }
            }
            // Set only on the success path; when the board query fails the result holds the error
            // code and no list.
            result.setResultObj(attrsList);
        }
        else
        {
            // The board query's error code is passed on unchanged.
            result.setErrcode(boards.getErrcode());
        }
        
        return result;
    }
    
    /**
     * 获取端口模式
     *
     * @param neID 网元ID
     * @return 端口attr list
     */
    public Result<List<TEPortAttr>> getNePortModes(int neID)
    {
        logger.debug("getNePortModes neID："+neID);
        Result<List<TEPortAttr>> result = new Result<List<TEPortAttr>>(0);
        List<TEPortAttr> taList = new ArrayList<TEPortAttr>();
        
        Result<List<TETransBoard>> boards = TEOtnServiceCenter.getTEMOService().getBoardByNe(neID);
        if (boards.isSucess())
        {
            for (TETransBoard b : boards.getResultObj())
            {
                // Ports are read board by board, using the board object as the key.
                Result<List<TETransPort>> portsByCP = TEOtnServiceCenter.getTEMOService().getPortBySlot(b);
                if (portsByCP.isFailed())
                {
                    logger.debug("getNePortModes failed.slot:"+b.getSlotid());
                    // The first failing port query stops the scan of all remaining boards; the
                    // entries gathered so far are still set as the result object below, together
                    // with this error code.
                    result.setErrcode(portsByCP.getErrcode());
                    break;
                }
                
                for (TETransPort tp : portsByCP.getResultObj())
                {
                    // The mode depends on both the board type and the port; -1 means the port has
                    // no mode and is left out.
                    int mode = TEPortModeMgr.getInstance().getPortMode(b.getType(), tp);
                    if (mode == -1)
                    {
                        continue;
                    }
                    
                    // One entry per port with a mode, located by chassis, device, slot and port.
                    TEPortAttr ta = new TEPortAttr();
                    ta.setName("cPortMode");
                    ta.setValue(String.valueOf(mode));
                    ta.setChassisID(tp.getSubrackid());
                    ta.setDevID(tp.getDevID());
                    ta.setSlotID(tp.getSlotid());
                    ta.setPortID(tp.getPortid());
                    taList.add(ta);
                }
            }
            
            // Runs after the loop even when it broke on an error, so the list may be partial.
            result.setResultObj(taList);
        }
        else
        {
            result.setErrcode(boards.getErrcode());
        }
        
        return result;
    }
    
    /**
     * 根据单板类型信息获取脚本专用信息
     *
     * @param neID 网元ID
     * @param shelfID 机框ID
     * @param slotID 槽位
     * @param cpType 父单板类型
     * @param flag 是否需要加双引号
     * @return 拼成的string
     */
    public String getBoardNameAndSlotForScript(int neID, int shelfID, int slotID, int cpType, boolean flag)
    {
        // Folds shelf and slot into the single big-slot number that the four-argument form works
        // with.
        int bigSlot = TEBoardUtil.neToSlotIDNM(shelfID, slotID);
        return getBoardNameAndSlotForScript(neID, bigSlot, cpType, flag);
    }
    
    /**
     * 根据单板类型信息获取脚本专用信息
     *
     * @param neID 网元ID
     * @param bigSlotID 大槽位
     * @param cpType 父单板类型
     * @param flag 是否需要加双引号
     * @return 拼成的string
     */
    public String getBoardNameAndSlotForScript(int neID, int bigSlotID, int cpType, boolean flag)
    {
        StringBuilder sb = new StringBuilder();
        // The configured board at this big slot is preferred; the name for cpType is used only
        // when no board is found there.
        TEBoard teboard = this.mgr.getBoard(neID, bigSlotID);
        String boardName;
        if (teboard != null)
        {
            boardName = teboard.getBoardName();
        }
        else
        {
            boardName = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(neID, cpType);
        }
        // A missing name still yields the slot part, such as "12-" for big slot 12.
        String boardNameStr = (boardName == null) ? "" : boardName;
        if (flag)
        {
            sb.append('"');
        }
        // Builds "slot-name"; for big slot 12, name NAME and flag true the text is "12-NAME"
        // wrapped in double quotes.
        sb.append(bigSlotID).append("-").append (boardNameStr);
        if (flag)
        {
            sb.append('"');
        }
        return sb.toString();
    }
    
    /**
     * 业务脚本辅助：解析TTP字符串（槽位-?-端口-路径）并填入交叉的源或宿
     */
    public void fillTTP(TEWDMEXC exc, String strTTP, boolean isSrc)
    {
        // Parts are: 0 slot, 1 not read, 2 port, 3 onward the path; the string needs at least four
        // parts for a path to be found.
        String[] ttp = strTTP.split("-");
        
        StringBuilder sb = new StringBuilder();
        
        int len = ttp.length;
        
        // Rejoins parts 3 onward with "-" because the path text may itself contain dashes;
        // "5-1-3-a-b" gives the path text "a-b".
        for (int n=3;n<len;n++)
        {
            sb.append(ttp[n]);
            if (n!=len-1)
            {
                sb.append("-");
            }
        }
        
        // The path text is first resolved as a display path name.
        int path = TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(sb.toString());
        
        // -1 means it was not recognised as a display path, so it must be a plain number;
        // "5-1-3-12" then gives path 12, and text that is neither throws NumberFormatException.
        if (path == -1)
        {
            path = Integer.parseInt(sb.toString());
        }
       
        // Only the source or only the sink fields of exc are written; the other side keeps its
        // values.
        if (isSrc)
        {
            // For "5-1-3-12" this sets slot 5 and port 3.
            exc.setSrcSlotID(Integer.parseInt(ttp[0]));
            exc.setSrcPortID(Integer.parseInt(ttp[2]));
            exc.setSrcPathID(path);
        }
        else
        {
            exc.setSnkSlotID(Integer.parseInt(ttp[0]));
            exc.setSnkPortID(Integer.parseInt(ttp[2]));
            exc.setSnkPathID(path);
        }
      
    }
    
    /**
     * 获取网元下各单板的路径属性
     *
     * @param neID 网元ID
     * @param attrName 名称
     * @return 路径attr list
     */
    public Result<List<TEOTNPathAttr>> getNePortPathAttrs(int neID, String attrName)
    {
        logger.debug("getNePortPathSpeedAttrs neID："+neID);
        // Only a failed board query sets an error code; a failed path query for one board is
        // logged and the scan goes on, so the list may miss that board's paths.
        Result<List<TEOTNPathAttr>> result = new Result<List<TEOTNPathAttr>>(0);
        List<TEOTNPathAttr> taList = new ArrayList<TEOTNPathAttr>();
        
        Result<List<TETransBoard>> boards = TEOtnServiceCenter.getTEMOService().getBoardByNe(neID);
        if (boards.isSucess())
        {
            // A single sample object is reused: its location and name are overwritten for each
            // board before that board's query runs.
            TEOTNPathAttr sample = new TEOTNPathAttr();
            sample.setDevID(neID);
            for (TETransBoard b : boards.getResultObj())
            {
        		sample.setSubrackID(b.getSubrackid());
        		sample.setSlotID(b.getSlotid());
        		// The name is part of the query, so only path attributes called attrName are
        		// returned.
        		sample.setName(attrName);
        	
        		// A new context and DAO are made for each board's query.
        		Context ctx = new Context();
        		IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        		Collection<TEOTNPathAttr> fieldCond = new ArrayList<TEOTNPathAttr>();
        		fieldCond.add(sample);
        		
        		// Matches rows on device, subrack, slot and name, taken from the sample's current
        		// values.
        		String[] fieldname = new String[]{"devID", "subrackID", "slotID", "name"};
        		try
        		{
        			 Collection<TEOTNPathAttr> paths = dao.queryByFields(TEOTNPathAttr.class, fieldname,fieldCond, false);
        			
        			 for (TEOTNPathAttr pathMO:paths)
        			 {
        			 	 // Every matching row is added, so the list can hold many paths per board.
        			 	 taList.add(pathMO);
        			 }
        			 
        		} catch (VMFException e)
        		{
                     logger.error("cann't get path for neid="+neID+" slotid="+b.getSubrackid()+"-"+b.getSlotid()+".",e);
        		} catch (Exception ex)
        		{
        		    logger.error("cann't get path for neid="+neID+" slotid="+b.getSubrackid()+"-"+b.getSlotid()+".",ex);
        		}
            }
            
            // Set even when some per-board queries failed.
            result.setResultObj(taList);
        }
        else
        {
            result.setErrcode(boards.getErrcode());
        }
        
        return result;
    }
    
    /**
     * 在pathObj表中查找指定父路径下OTU类型的路径ID
     *
     * @param neID 网元ID
     * @param shelf 机框ID
     * @param slot 槽位
     * @param port 端口
     * @param pathID 父路径ID
     * @return OTU路径ID
     */
    public Result<Integer> getOTUPathID(int neID, int shelf, int slot, int port, int pathID)
    {
        logger.debug("getOTUPathID neID："+neID);
        // No error code is ever set here; a failed query or no match leaves the result without a
        // path ID, so callers must check the result object.
        Result<Integer> result = new Result<Integer>(0);
        TEOTNPathObj pobj = new TEOTNPathObj();
        pobj.setDevID(neID);
        pobj.setSubrackID(shelf);
        pobj.setSlotID(slot);
        pobj.setPortID(port);
        // Only child paths of pathID on this exact port are searched.
        pobj.setParentPathID(pathID);
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEOTNPathObj> fieldCond = new ArrayList<TEOTNPathObj>();
        fieldCond.add(pobj);
        
        String[] fieldname = new String[]{"devID", "subrackID", "slotID", "portID", "parentPathID"};
        try
        {
            Collection<TEOTNPathObj> paths = dao.queryByFields(TEOTNPathObj.class, fieldname, fieldCond, false);
            
            for (TEOTNPathObj pathMO : paths)
            {
                // A type that merely contains "OTU" counts; if several children match, the last
                // one the loop visits wins, and a null type throws NullPointerException, which the
                // generic catch below logs.
                if (pathMO.getPathObjType().indexOf ("OTU") >= 0)
                {
                    result.setResultObj(pathMO.getPathID());
                }
            }
        }
        catch (VMFException e)
        {
            logger.error ("cann't get path for neid=" + neID + " slotid=" + shelf + "-" + slot + ".", e);
        }
        catch (Exception ex)
        {
            logger.error ("cann't get path for neid=" + neID + " slotid=" + shelf + "-" + slot + ".", ex);
        }
        
        return result;
    }
    
    /**
     * 获取单板的路径属性
     *
     * @param neID netid
     * @param shelfID shelfid
     * @param slotID slotid
     * @return 路径attr list
     */
    public Result<List<TEOTNPathAttr>> getNePortPathAttrsByBoard(int neID, int shelfID, int slotID)
    {
        logger.debug("getNePortPathAttrsByBoard neID："+neID);
        // Unlike getNePortPathAttrs, failures here set an error code, and no name filter is
        // applied, so every path attribute of the board is returned.
        Result<List<TEOTNPathAttr>> result = new Result<List<TEOTNPathAttr>>(0);
        List<TEOTNPathAttr> taList = new ArrayList<TEOTNPathAttr>();

        TEOTNPathAttr sample = new TEOTNPathAttr();
        sample.setDevID(neID);
        sample.setSubrackID(shelfID);
        sample.setSlotID(slotID);
        
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
		Collection<TEOTNPathAttr> fieldCond = new ArrayList<TEOTNPathAttr>();
		fieldCond.add(sample);
		
		// Three fields: device, subrack and slot, so paths from all ports of the board match.
		String[] fieldname = new String[]{"devID", "subrackID", "slotID"};
		try
		{
			 Collection<TEOTNPathAttr> paths = dao.queryByFields(TEOTNPathAttr.class, fieldname,fieldCond, false);
			
			 for (TEOTNPathAttr pathMO:paths)
			 {
			 	 taList.add(pathMO);
			 }
			 
		} catch (VMFException e)
		{
		    logger.error("cann't get path for neid="+neID+" slotid="+shelfID+"-"+slotID+".",e);
		    // The DAO's own error code is passed on.
		    result.setErrcode(e.getErrorCode());
		} catch (Exception ex)
		{
	           logger.error("cann't get path for neid="+neID+" slotid="+shelfID+"-"+slotID+".",ex);
	           // Any other exception is reported with error code 2.
	           result.setErrcode(2);
		}
        
        // The list is set even after a failure, so callers get an error code together with an
        // empty or partial list.
        result.setResultObj(taList);
       
        return result;
    }
    
    /**
     * 获取端口的路径属性
     *
     * @param neID netid
     * @param shelfID shelfid
     * @param slotID slotid
     * @param portID portid
     * @return 路径attr list
     */
    public Result<List<TEOTNPathAttr>> getNePortPathAttrsByPort(int neID, int shelfID, int slotID, int portID)
    {
        logger.debug("getNePortPathAttrsByPort neID："+neID);
        // Same as the board-level query, narrowed to a single port.
        Result<List<TEOTNPathAttr>> result = new Result<List<TEOTNPathAttr>>(0);
        List<TEOTNPathAttr> taList = new ArrayList<TEOTNPathAttr>();

        TEOTNPathAttr sample = new TEOTNPathAttr();
        sample.setDevID(neID);
        sample.setSubrackID(shelfID);
        sample.setSlotID(slotID);
        sample.setPortID(portID);
        
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
		Collection<TEOTNPathAttr> fieldCond = new ArrayList<TEOTNPathAttr>();
		fieldCond.add(sample);
		
		// Adding portID keeps only the paths on this port of the board.
		String[] fieldname = new String[]{"devID", "subrackID", "slotID", "portID"};
		try
		{
			 Collection<TEOTNPathAttr> paths = dao.queryByFields(TEOTNPathAttr.class, fieldname,fieldCond, false);
			
			 for (TEOTNPathAttr pathMO:paths)
			 {
			 	 taList.add(pathMO);
			 }
			 
		} catch (VMFException e)
		{
		    logger.error("cann't get path for neid="+neID+" slotid="+shelfID+"-"+slotID+".",e);
		    // The DAO's own error code is passed on; other exceptions below give error code 2.
		    result.setErrcode(e.getErrorCode());
		} catch (Exception ex)
		{
	           logger.error("cann't get path for neid="+neID+" slotid="+shelfID+"-"+slotID+".",ex);
	           result.setErrcode(2);
		}
        
        // Set after success and failure alike, as in the board-level query.
        result.setResultObj(taList);

        return result;
    }
}
