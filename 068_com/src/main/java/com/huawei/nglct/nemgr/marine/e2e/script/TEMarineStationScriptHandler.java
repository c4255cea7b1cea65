/*
 * Imports and exports marine station configuration as script commands. On export, doExport loads
 * every station PO and writes one command per station. Each command holds the station's name,
 * memo, position and three list sizes, plus one quoted '&'-joined string per shelf, CTB and PSU
 * under indexed keys such as logicNEID0 or ctbID1. On import, doImport reverses this for each
 * command: it takes a newly generated station ID and parses the parameters into a station PO and a
 * separate set of shelf entries that keep each NE's type and name. Then, under a class-wide lock,
 * it drops CTBs and PSUs whose names already exist and shelves that do not match the NE list,
 * creates the station and sends a creation notification. Key names and field order must stay the
 * same in constractScriptCmd and the parse methods.
 */
package com.huawei.nglct.nemgr.marine.e2e.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStation;
import com.huawei.nglct.nemgr.marine.e2e.stationmgr.TEMarineGenerateNextStnID;
import com.huawei.nglct.nemgr.marine.e2e.stationmgr.TEMarineGetStationHandler;
import com.huawei.nglct.nemgr.marine.e2e.stationmgr.TEMarineStationNoticeMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationNEPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * 站点脚本导入导出处理类
 */
public class TEMarineStationScriptHandler implements TEScriptHandler
{
    // 车站名称
    private static final String STATION_NAME = "stationName";
    
    // 车站备注
    private static final String STATION_MEMO = "stationMemo";
    
    // 车站拓扑位置
    private static final String STATION_POSX = "stationPosX";
    
    /**
     * Y coordinate key, paired with STATION_POSX; on import both are read with Integer.parseInt,
     * so they must hold plain integers.
     */
    private static final String STATION_POSY = "stationPosY";
    
    // 货架列表大小
    private static final String STATION_SHELFLIST_SIZE = "stationShelfListSize";
    
    // CTB列表大小
    private static final String STATION_CTBLIST_SIZE = "stationCTBListSize";
    
    // PSU列表大小
    private static final String STATION_PSULIST_SIZE = "stationPSUListSize";
    
    // 货架前缀
    private static final String SHELF_ID_PREFEX = "logicNEID";
    
    // CTB前缀
    private static final String CTBID_PREFEX = "ctbID";
    
    // PSU前缀
    private static final String PSUID_PREFEX = "psuID";
    
    /**
     * The only logger here; it records the start and result of an export and any errors during
     * shelf export or station creation.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * 站点脚本导出接口
     * 
     * @param neID 网元ID
     * @param item 脚本命令码
     * @return int 返回类型 0-成功 ; 非0 -失败
     */
    @Override
    public int doExport(int neID, int item)
    {
        // 网元不存在时不导出，直接返回成功
        if (!TENEListMgr.getInstance().isAddedNE(neID))
        {
            // An NE that is not in the NE list produces no commands but still counts as success,
            // so the caller's script run goes on.
            return 0;
        }
        
        // 获取网元
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        
        // 获取网元类型
        int nePhyType = ne.getNEType();
        
        // 检查网元类型是否为Marine网元
        if (!(TEMarineScriptUtil.isMarineDevice(nePhyType)))
        {
            // A non-marine NE type returns a fixed nonzero code before any database read.
            return 1090613252;
        }
        
        normalLogger.info("Marine export station to script begin.");
        int result = 0;
        
        // 获取库中站点信息列表
        List<TEMarineStationPO> stnPOList = new ArrayList<TEMarineStationPO>();
        // The helper fills the list passed in. Commands are written only if it returns 0, so a
        // database failure returns its code with nothing written.
        result = getExportDataFromDataBase(stnPOList);
        
        if (0 == result)
        {
            // 构造脚本并写入脚本
            result = writeExportDataToScript(stnPOList, neID, item);
        }
        
        normalLogger.info("Marine export station to script. result->" + result);
        return result;
        
    }
    
    /**
     * 站点脚本导入接口
     * 
     * @param neID 网元ID
     * @param item 命令码
     * @param contents 导入命令列表
     * @return int
     */
    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents)
    {
        int result = 0;
        // A null or empty command list returns 0 without generating any station ID.
        if (null == contents || contents.isEmpty())
        {
            // 脚本列表为空时，直接返回
            return result;
        }
        
        TEMarineStationPO stnPO = null;
        Set<TEMarineStationNEWithName> shelfList = null;
        for (TEScriptCmd cmd : contents)
        {
            
            // 构造站点MO，CTB与PSU包含在站点MO中
            shelfList = new HashSet<TEMarineStationNEWithName>();
            
            // A fresh shelf set is made for every command because parsePOFromCmd fills it and
            // filterAbnormalNE later moves its surviving entries into the station PO. A null PO
            // means only that station ID generation failed. A missing or non-numeric parameter
            // throws instead, and that exception leaves doImport.
            stnPO = parsePOFromCmd(cmd, shelfList);
            if (null == stnPO)
            {
                // Later commands still run, so a later result can replace this code.
                result = 1092743443;
                continue;
            }
            
            // 对站点PO进行数据一致性检查，把库中已存在或异常的对象从PO中删除
            synchronized (TEMarineStationScriptHandler.class)
            {
                // Holding the class lock across the existence check and the create stops two
                // imports running through this handler from both passing the same-name check for
                // one station.
                result = doCreateOperation(stnPO, shelfList);
            }
            
            // 存在同名的对象，跳过继续
            if (1090615094 == result)
            {
                // doCreateOperation returns this code only when the station already exists. Such a
                // station is skipped and the command counts as success.
                result = 0;
                continue;
            }
        }
        
        // 只返回最后一个错误码
        return result;
    }
    
    /**
     * 从数据库获取导出站点数据
     * 
     * @param stnPOList 站点PO列表
     * @return int 返回类型 0-成功 ; 非0 -失败
     */
    private int getExportDataFromDataBase(List<TEMarineStationPO> stnPOList)
    {
        // Fills stnPOList in place and returns the utility's status code.
        return TEMarineScriptUtil.getPOFromDateBase(stnPOList);
    }
    
    /**
     * 组装脚本数据并写入脚本
     * 
     * @param stnPOList 站点PO列表
     * @param neID 网元ID
     * @param item 命令码
     * @return int 返回类型 0-成功 ; 非0 -失败
     */
    private int writeExportDataToScript(List<TEMarineStationPO> stnPOList, int neID, int item)
    {
        int result = 0;
        TEScriptCmd cmd = null;
        for (TEMarineStationPO stnPO : stnPOList)
        {
            // 准备组装命令
            cmd = new TEScriptCmd();
            // 设置命令码
            cmd.setCmdCode(item);
            
            // 生成完整的脚本命令
            constractScriptCmd(cmd, stnPO);
            
            // 写入脚本文件
            result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            if (0 != result)
            {
                // The first write failure ends the export. Stations after it are not written, and
                // that failure's code is returned.
                break;
            }
        }
        return result;
    }
    
    /**
     * 构造命令
     * 
     * @param cmd 作为容器存放导出的命令参数
     * @param stnPO 要导出的PO
     */
    private void constractScriptCmd(TEScriptCmd cmd, TEMarineStationPO stnPO)
    {
        // 获取站点信息
        String stnName = stnPO.getName();
        String stnMemo = stnPO.getMemo();
        int posX = stnPO.getPosX();
        int posY = stnPO.getPosY();
        
        // 获取站点MO中的集合
        Set<TEMarineStationNEPO> shelfList = stnPO.getShelfList();
        Set<TEMarineCTBPO> ctbList = stnPO.getCTBList();
        Set<TEMarinePowerSupplyUnitPO> psuList = stnPO.getPSUList();
        
        // 导出站点MO信息
        cmd.addPara(STATION_NAME, stnName, true, true);
        cmd.addPara(STATION_MEMO, stnMemo, true, true);
        cmd.addPara(STATION_POSX, posX, false, true);
        cmd.addPara(STATION_POSY, posY, false, true);
        
        // 导出CTB、PSU、Shelf列表大小
        cmd.addPara(STATION_SHELFLIST_SIZE, shelfList.size(), false, true);
        // These sizes tell parsePOFromCmd how many indexed keys to read. The shelf size is the
        // full set size even if a shelf fails below; import tolerates this by skipping shelf keys
        // it cannot find.
        cmd.addPara(STATION_CTBLIST_SIZE, ctbList.size(), false, true);
        cmd.addPara(STATION_PSULIST_SIZE, psuList.size(), false, true);
        
        // 处理shelf列表导出
        StringBuffer sb = null;
        String shelfIDStr = null;
        TENE tene = null;
        int phyDevType = -1;
        int phyNEID = -1;
        String neName = null;
        int nePosX = -1;
        int nePosY = -1;
        int index = 0;
        
        // 遍历并导出shelf列表
        for (TEMarineStationNEPO nePO : shelfList)
        {
            try
            {
                // index advances only after a shelf is written, so keys stay contiguous. For
                // example, with three shelves where the second fails, the keys are logicNEID0 and
                // logicNEID1 while the size says 3. On import, logicNEID2 is then absent and
                // skipped.
                shelfIDStr = SHELF_ID_PREFEX + index;
                long logicNEID = nePO.getNeID();
                // If the logical ID resolves to no NE, getNEType throws and the catch below skips
                // this shelf.
                tene = TEConfigurationDataMgr.getInstance().getNE((int)logicNEID);
                phyDevType = tene.getNEType();
                // The physical ID is exported with the type and name so that
                // createStationNEPOFromArray can resolve a logical ID again on import.
                phyNEID = TEConfigurationDataMgr.getInstance().getNEID((int)logicNEID);
                neName = tene.getNEName();
                nePosX = nePO.getPosX();
                nePosY = nePO.getPosY();
                sb = new StringBuffer();
                // Example: type 5, physical ID 12, name NE-A and position 100,200 give
                // "5&12&NE-A&100&200" in quotes. createStationNEPOFromArray reads these back as
                // fields 0 to 4.
                sb.append("\"");
                sb.append(phyDevType);
                sb.append("&");
                sb.append(phyNEID);
                sb.append("&");
                sb.append(neName);
                sb.append("&");
                sb.append(nePosX);
                sb.append("&");
                sb.append(nePosY);
                sb.append("\"");
                cmd.addPara(shelfIDStr, sb.toString(), false, true);
                index++;
            }
            catch (Exception e)
            {
                // The failure is only logged; the remaining shelves, CTBs and PSUs are still
                // exported.
                normalLogger.error("Get NE Mo failed!");
            }
        }
        
        // 处理CTB列表导出
        String ctbIDStr = null;
        String ctbName = null;
        String ctbMemo = null;
        int ctbPosX = -1;
        int ctbPosY = -1;
        int ctbStnID = -1;
        int ctbPortInfo = -1;
        // Reset so the CTB keys and the PSU keys each start at 0, matching the loops in
        // parsePOFromCmd.
        index = 0;
        for (TEMarineCTBPO ctbPO : ctbList)
        {
            ctbIDStr = CTBID_PREFEX + index;
            ctbName = ctbPO.getName();
            ctbMemo = ctbPO.getMemo();
            ctbPosX = ctbPO.getPosX();
            ctbPosY = ctbPO.getPosY();
            // The old station ID is exported as field 4, but createCTBPOFromArray ignores it and
            // uses the new station's ID.
            ctbStnID = ctbPO.getStationID();
            ctbPortInfo = ctbPO.getPortInfo();
            sb = new StringBuffer();
            // Six fields: name, memo, x, y, station ID and port info. For example, CTB-1, memo m,
            // position 10,20, station 3 and port 7 give "CTB-1&m&10&20&3&7".
            sb.append("\"");
            sb.append(ctbName);
            sb.append("&");
            sb.append(ctbMemo);
            sb.append("&");
            sb.append(ctbPosX);
            sb.append("&");
            sb.append(ctbPosY);
            sb.append("&");
            sb.append(ctbStnID);
            sb.append("&");
            sb.append(ctbPortInfo);
            sb.append("\"");
            cmd.addPara(ctbIDStr, sb.toString(), false, true);
            index++;
        }
        
        // 处理PSU列表导出
        String psuIDStr = null;
        String psuName = null;
        int psuVoltage = -1;
        int psuCurrent = -1;
        String psuMemo = null;
        int psuPosX = -1;
        int psuPosY = -1;
        int psuStnID = -1;
        int psuPortInfo = -1;
        // Reset so PSU keys begin at psuID0.
        index = 0;
        for (TEMarinePowerSupplyUnitPO psuPO : psuList)
        {
            psuIDStr = PSUID_PREFEX + index;
            psuName = psuPO.getName();
            psuVoltage = psuPO.getVoltage();
            psuCurrent = psuPO.getCurrent();
            psuMemo = psuPO.getMemo();
            psuPosX = psuPO.getPosX();
            psuPosY = psuPO.getPosY();
            psuStnID = psuPO.getStationID();
            psuPortInfo = psuPO.getPortInfo();
            sb = new StringBuffer();
            // Eight fields: name, voltage, current, memo, x, y, station ID and port info. Field 6,
            // the station ID, is skipped on import.
            sb.append("\"");
            sb.append(psuName);
            sb.append("&");
            sb.append(psuVoltage);
            sb.append("&");
            sb.append(psuCurrent);
            sb.append("&");
            sb.append(psuMemo);
            sb.append("&");
            sb.append(psuPosX);
            sb.append("&");
            sb.append(psuPosY);
            sb.append("&");
            sb.append(psuStnID);
            sb.append("&");
            sb.append(psuPortInfo);
            sb.append("\"");
            cmd.addPara(psuIDStr, sb.toString(), false, true);
            index++;
        }
    }
    
    /**
     * 从命令行中解析出站点PO
     * 
     * @param cmd 脚本命令
     * @param shelfList 货架列表
     * @return TEMarineStationPO 站点PO
     */
    private TEMarineStationPO parsePOFromCmd(TEScriptCmd cmd,
        Set<TEMarineStationNEWithName> shelfList)
    {
        TEMarineStationPO stnPO = null;
        
        List<String> paraValueList = new ArrayList<String>();
        // The station ID is obtained before any parameter is read, so CTBs and PSUs can be bound
        // to it as they are parsed. A nonzero result makes the method return null.
        TEMarineGenerateNextStnID nextStnID = TEMarineGenerateNextStnID.getNextCableID();
        if (0 != nextStnID.getResult())
        {
            return null;
        }
        int stationID = nextStnID.getStationID();
        
        // 1.从命令行中读取站点参数
        // 1.1读取站点名称
        String stnName = null;
        
        // 1.2读取站点备注
        String stnMemo = null;
        
        // 1.3读取站点X坐标
        int stnPosX = -1;
        
        // 1.4读取站点Y坐标
        int stnPosY = -1;
        
        // 1.5读取货架列表大小
        int shelfListSize = 0;
        
        // 1.6读取CTB列表大小
        int ctbListSize = 0;
        Set<TEMarineCTBPO> ctbList = null;
        
        // 1.7读取PSU列表大小
        int psuListSize = 0;
        Set<TEMarinePowerSupplyUnitPO> psuList = null;
        
        String shelfIDStr = null;
        String ctbIDStr = null;
        String psuIDStr = null;
        String shelfInfoStr = null;
        String ctbInfoStr = null;
        String psuInfoStr = null;
        
        TEMarineStationNEWithName stnNEWithName = null;
        TEMarineCTBPO ctbPO = null;
        TEMarinePowerSupplyUnitPO psuPO = null;
        // The same list is reused for every read, so it is cleared each time and only its first
        // value is taken. A parameter that is absent makes get(0) throw IndexOutOfBoundsException,
        // and a non-numeric size or coordinate throws NumberFormatException.
        paraValueList.clear();
        cmd.getPara(STATION_NAME, paraValueList, false);
        stnName = paraValueList.get(0);
        paraValueList.clear();
        cmd.getPara(STATION_MEMO, paraValueList, false);
        stnMemo = paraValueList.get(0);
        paraValueList.clear();
        cmd.getPara(STATION_POSX, paraValueList, false);
        stnPosX = Integer.parseInt(paraValueList.get(0));
        paraValueList.clear();
        cmd.getPara(STATION_POSY, paraValueList, false);
        stnPosY = Integer.parseInt(paraValueList.get(0));
        paraValueList.clear();
        cmd.getPara(STATION_SHELFLIST_SIZE, paraValueList, false);
        shelfListSize = Integer.parseInt(paraValueList.get(0));
        paraValueList.clear();
        cmd.getPara(STATION_CTBLIST_SIZE, paraValueList, false);
        ctbListSize = Integer.parseInt(paraValueList.get(0));
        paraValueList.clear();
        cmd.getPara(STATION_PSULIST_SIZE, paraValueList, false);
        psuListSize = Integer.parseInt(paraValueList.get(0));
        
        // 2.从脚本命令中读取shelf列表数据
        for (int i = 0; i < shelfListSize; i++)
        {
            shelfIDStr = SHELF_ID_PREFEX + i;
            paraValueList.clear();
            cmd.getPara(shelfIDStr, paraValueList, false);
            // Shelf keys may be missing because export skips failed shelves. The CTB and PSU loops
            // below call get(0) without this check, so every key up to their stated sizes must be
            // present.
            if (paraValueList.size() > 0)
            {
                shelfInfoStr = paraValueList.get(0);
                
                stnNEWithName = createStationNEPOFromArray(shelfInfoStr);
                
                shelfList.add(stnNEWithName);
            }
        }
        
        // 3.从脚本命令中读取CTB列表数据
        ctbList = new HashSet<TEMarineCTBPO>();
        for (int i = 0; i < ctbListSize; i++)
        {
            ctbIDStr = CTBID_PREFEX + i;
            paraValueList.clear();
            cmd.getPara(ctbIDStr, paraValueList, false);
            ctbInfoStr = paraValueList.get(0);
            
            // Passing the new stationID links each CTB to the station being created, not to the
            // exported one.
            ctbPO = createCTBPOFromArray(stationID, ctbInfoStr);
            
            ctbList.add(ctbPO);
        }
        
        // 4.从脚本命令中读取PSU列表数据
        psuList = new HashSet<TEMarinePowerSupplyUnitPO>();
        for (int i = 0; i < psuListSize; i++)
        {
            psuIDStr = PSUID_PREFEX + i;
            paraValueList.clear();
            cmd.getPara(psuIDStr, paraValueList, false);
            psuInfoStr = paraValueList.get(0);
            
            psuPO = createPSUPOFromArray(stationID, psuInfoStr);
            
            psuList.add(psuPO);
        }
        
        // The shelf list is not set here. filterAbnormalNE adds the checked shelves to the PO
        // later, before the create.
        stnPO = new TEMarineStationPO();
        stnPO.setStationID(stationID);
        stnPO.setName(stnName);
        stnPO.setMemo(stnMemo);
        stnPO.setPosX(stnPosX);
        stnPO.setPosY(stnPosY);
        stnPO.setCTBList(ctbList);
        stnPO.setPSUList(psuList);
        
        // shelf列表通过参数带出
        
        return stnPO;
    }
    
    /**
     * 根据字符串创建货架PO
     * 
     * @param shelfInfoStr 货架信息字符串
     * @return TEMarineStationNEWithName
     */
    private TEMarineStationNEWithName createStationNEPOFromArray(String shelfInfoStr)
    {
        TEMarineStationNEWithName neWithName = new TEMarineStationNEWithName();
        
        TEMarineStationNEPO stnNEPO = new TEMarineStationNEPO();
        // Splitting on '&' gives type, physical ID, name, x and y at indexes 0 to 4. The split
        // relies on the NE name containing no '&'.
        String[] shelfInfoArr = shelfInfoStr.split("&");
        // 网元类型
        int nePhyType = Integer.parseInt(shelfInfoArr[0]);
        // 网元ID
        int phyNEID = Integer.parseInt(shelfInfoArr[1]);
        // 网元名称
        String neName = shelfInfoArr[2];
        
        // 根据网元类型、网元ID以及网元名称构造网元PO，此处不检查网元是否存在
        stnNEPO.setNeID(TEMarineScriptUtil.getLogicNEID(nePhyType, phyNEID, neName));
        
        stnNEPO.setPosX(Integer.parseInt(shelfInfoArr[3]));
        stnNEPO.setPosY(Integer.parseInt(shelfInfoArr[4]));
        
        // Type, physical ID and name are kept beside the PO because filterAbnormalNE checks them
        // against the NE list. There a logical ID of -1 is handled like a missing NE.
        neWithName.setNepo(stnNEPO);
        neWithName.setNePhyType(nePhyType);
        neWithName.setNePhyID(phyNEID);
        neWithName.setNeName(neName);
        
        return neWithName;
    }
    
    /**
     * 根据字符串创建CTB PO
     * 
     * @param stationID 站点ID
     * @param ctbInfoStr ctb信息字符串
     * @return TEMarineCTBPO
     */
    private TEMarineCTBPO createCTBPOFromArray(int stationID, String ctbInfoStr)
    {
        TEMarineCTBPO ctbPO = new TEMarineCTBPO();
        // Fields 0 to 3 and 5 are used. Field 4, the exported station ID, is replaced by the
        // stationID argument, so the string needs at least six fields.
        String[] ctbInfoArr = ctbInfoStr.split("&");
        ctbPO.setName(ctbInfoArr[0]);
        ctbPO.setMemo(ctbInfoArr[1]);
        ctbPO.setPosX(Integer.parseInt(ctbInfoArr[2]));
        ctbPO.setPosY(Integer.parseInt(ctbInfoArr[3]));
        ctbPO.setStationID(stationID);
        ctbPO.setPortInfo(Integer.parseInt(ctbInfoArr[5]));
        return ctbPO;
    }
    
    /**
     * 根据字符串创建PSU PO
     * 
     * @param stationID 站点ID
     * @param psuInfoStr psu信息字符串
     * @return TEMarinePowerSupplyUnitPO
     */
    private TEMarinePowerSupplyUnitPO createPSUPOFromArray(int stationID, String psuInfoStr)
    {
        TEMarinePowerSupplyUnitPO psuPO = new TEMarinePowerSupplyUnitPO();
        // Fields 0 to 5 and 7 are used. Field 6, the exported station ID, is replaced by
        // stationID, so at least eight fields are required.
        String[] psuInfoArr = psuInfoStr.split("&");
        psuPO.setName(psuInfoArr[0]);
        psuPO.setVoltage(Integer.parseInt(psuInfoArr[1]));
        psuPO.setCurrent(Integer.parseInt(psuInfoArr[2]));
        psuPO.setMemo(psuInfoArr[3]);
        psuPO.setPosX(Integer.parseInt(psuInfoArr[4]));
        psuPO.setPosY(Integer.parseInt(psuInfoArr[5]));
        psuPO.setStationID(stationID);
        psuPO.setPortInfo(Integer.parseInt(psuInfoArr[7]));
        return psuPO;
    }
    
    /**
     * 对站点PO进行数据一致性检查，把库中已存在或异常的对象从PO中删除，然后创建站点，返回执行结果码 数据一致性包括： 1.名称在数据库中已存在
     * 2.包含的CTB、PSU名称在数据库中已存在 3.包含的shelf/NE在数据库中不存在或名称/类型与库不一致
     * 
     * @param stationPO 站点PO
     * @param shelfList 货架列表
     * @return int 返回类型 0-成功 ; 非0 -失败
     */
    private int doCreateOperation(TEMarineStationPO stationPO,
        Set<TEMarineStationNEWithName> shelfList)
    {
        int returnCode = 0;
        
        // 检查库中是否存在同名
        if (TEMarineScriptUtil.isPOExistInDB(stationPO))
        {
            // An existing station stops everything here: no filtering, no create and no
            // notification.
            return 1090615094;
        }
        
        List<TEMarineCTBPO> removedCtbList = new ArrayList<TEMarineCTBPO>();
        List<TEMarinePowerSupplyUnitPO> removedPSUList = new ArrayList<TEMarinePowerSupplyUnitPO>();
        List<TEMarineStationNEPO> removedNEList = new ArrayList<TEMarineStationNEPO>();
        
        // 过滤CTB
        returnCode = filterExistCTB(stationPO, removedCtbList);
        
        // 过滤PSU
        returnCode = filterExistPSU(stationPO, removedPSUList);
        
        // 过滤shelf
        returnCode = filterAbnormalNE(stationPO, shelfList, removedNEList);
        
        // 创建站点
        returnCode = doSendCreateCmd(stationPO);
        
        // The filters only prune the PO. Each assignment above replaces the previous code, so the
        // value returned is doSendCreateCmd's result. filterAbnormalNE must run before the create
        // because it is the only step that puts shelves into the PO.
        return returnCode;
        
    }
    
    /**
     * 过滤库中已存在的CTB
     * 
     * @param stationPO 站点PO
     * @param removedCtbList 数据库中已存在的待删除ctb
     * @return int
     */
    private int filterExistCTB(TEMarineStationPO stationPO, List<TEMarineCTBPO> removedCtbList)
    {
        int returnCode = 0;
        Set<TEMarineCTBPO> ctbPOSet = stationPO.getCTBList();
        
        Iterator<TEMarineCTBPO> iterator = ctbPOSet.iterator();
        TEMarineCTBPO ctbPO = null;
        while (iterator.hasNext())
        {
            // 检查数据库中是否存在指定名称的CTB
            ctbPO = iterator.next();
            if (TEMarineScriptUtil.isCTBExistInDB(ctbPO.getName()))
            {
                // The code is set once, however many CTBs are removed; it goes only to
                // doCreateOperation.
                if (1090615095 != returnCode)
                {
                    returnCode = 1090615095;
                }
                removedCtbList.add(ctbPO);
                // Iterator.remove drops the CTB from the PO's own set during iteration. A remove
                // on the set inside a for-each loop would throw ConcurrentModificationException.
                iterator.remove();
            }
        }
        
        return returnCode;
    }
    
    /**
     * 过滤库中已存在的PSU
     * 
     * @param stationPO 站点PO
     * @param removedPSUList 数据库中已存在的待删除PSU
     * @return int
     */
    private int filterExistPSU(TEMarineStationPO stationPO,
        List<TEMarinePowerSupplyUnitPO> removedPSUList)
    {
        int returnCode = 0;
        Set<TEMarinePowerSupplyUnitPO> psuPOSet = stationPO.getPSUList();
        Iterator<TEMarinePowerSupplyUnitPO> iterator = psuPOSet.iterator();
        TEMarinePowerSupplyUnitPO psuPO = null;
        while (iterator.hasNext())
        {
            // 检查数据库中是否存在指定名称的PSU
            psuPO = iterator.next();
            // PSUs are matched on name only, like CTBs; a PSU whose name already exists is removed
            // from the PO's set.
            if (TEMarineScriptUtil.isPSUExistInDB(psuPO.getName()))
            {
                if (1090615224 != returnCode)
                {
                    returnCode = 1090615224;
                }
                removedPSUList.add(psuPO);
                iterator.remove();
            }
        }
        
        return returnCode;
    }
    
    /**
     * 过滤异常的NE
     * 
     * @param stationPO 站点PO
     * @param shelfList 货架列表
     * @param removedNEList 被删除shelf列表
     * @return int
     */
    private int filterAbnormalNE(TEMarineStationPO stationPO,
        Set<TEMarineStationNEWithName> shelfList, List<TEMarineStationNEPO> removedNEList)
    {
        int returnCode = 0;
        TEMarineStationNEWithName stnNEWithName = null;
        Iterator<TEMarineStationNEWithName> iterator = shelfList.iterator();
        TENE ne = null;
        String neName = null;
        while (iterator.hasNext())
        {
            stnNEWithName = iterator.next();
            int lastCode = returnCode;
            returnCode = 0;
            long logicNEID = stnNEWithName.getNepo().getNeID();
            // A logical ID of -1 and an NE missing from the configuration data both give the
            // not-found code.
            if (-1 == logicNEID)
            {
                returnCode = 1090615100;
            }
            else
            {
                ne = TEConfigurationDataMgr.getInstance().getNE((int)logicNEID);
                if (null == ne)
                {
                    
                    returnCode = 1090615100;
                }
                else
                {
                    neName = ne.getNEName();
                    // 网元名称与脚本中记录不一致
                    if (!neName.equals(stnNEWithName.getNeName()))
                    {
                        returnCode = 1090615097;
                    }
                }
                // 网元类型不合法
                if (!TEMarineScriptUtil.isMarineDevice(stnNEWithName.getNePhyType()))
                {
                    // The type check runs even after a name mismatch; both failures set the same
                    // code, so the shelf is removed either way.
                    returnCode = 1090615097;
                }
            }
            // returnCode is reset for each shelf and the last error code is kept, so only
            // abnormal shelves are removed.
            if (0 != returnCode)
            {
                iterator.remove();
            }
            else
            {
                // Example: if shelf A is missing and shelf B is valid, A sets the not-found code
                // and is removed. B then restores that code, so it is the one returned. Because
                // shelfList is a HashSet, the order of iteration and so the surviving code can
                // vary.
                returnCode = lastCode;
            }
        }
        
        // 把shelf列表挂到站点MO的shelf列表字段中
        for (TEMarineStationNEWithName neWithName : shelfList)
        {
            // Only shelves that passed every check reach the station's shelf set, so only they are
            // created with it.
            stationPO.getShelfList().add(neWithName.getNepo());
        }
        
        return returnCode;
    }
    
    /**
     * 在数据库中创建站点
     * 
     * @param stationPO 站点PO
     * @return int
     */
    private int doSendCreateCmd(TEMarineStationPO stationPO)
    {
        int returnCode = 0;
        
        // 创建站点
        TEDaoOperationResult dbResult = null;
        try
        {
            // Any exception from the create is logged and mapped to the same code doImport uses
            // when parsing fails.
            dbResult = TECommonDaoService.create(stationPO);
        }
        catch (Exception e)
        {
            normalLogger.error("", e);
            returnCode = 1092743443;
            return returnCode;
        }
        
        if (null == dbResult)
        {
            normalLogger.error("The dbResult is null!");
            returnCode = 1092743443;
            return returnCode;
        }
        
        // The database result code is passed up unchanged; only 0 leads to the notification.
        returnCode = dbResult.getResult();
        
        if (0 == returnCode)
        {
            // 发送通知到C侧，方便用户把拓扑表现到图上
            AsnMarineStation asnStn =
                TEMarineGetStationHandler.poStation2AsnStation(stationPO);
            // The notification is built from the PO after filtering, so it shows only the CTBs,
            // PSUs and shelves that were actually stored.
            TEMarineStationNoticeMgr.sendCreateStationNtfToC(asnStn);
        }
        
        return returnCode;
    }
}
