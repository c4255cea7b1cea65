/*
 * Converts BU data between ASN.1 messages and persistence objects, finds BUs that cables
 * reference, and builds readable circuit path names. The single eager instance serves the instance
 * methods. getAllCables fills a caller's list from the database, getUsedBUNamesByCable collects
 * the cable end names, and filtrateUnUsedBUNameList moves those names out of a caller's list.
 * convertAsn1ToBUPO uses getBondLineSet and getPortSet, which rely on getSLMNEPhyID and
 * getPFENEName to map IDs. getAsnBUAndTypeList merges BU and RU records into one ASN.1 list, and
 * getPathName uses getLogRes to label an NE it cannot find.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBU;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUAndType;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUAndTypeList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUBondLineList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUPort;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUPortList;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineBUAndTypePair;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * utilities for the cable mapping and ASN1 conversion of BU information;
 * 
 *
 */
public final class TEMarineBUE2EUtil
{
    /**
     * Created when the class loads, and the private constructor stops other instances, so every
     * caller of getBUE2EUtilInstance shares this object.
     */
    private static TEMarineBUE2EUtil instance = new TEMarineBUE2EUtil();

    private TEMarineBUE2EUtil()
    {
        
    }
    /**
     * get instance
     * 
     * @return the instance of BUE2EUtil
     */
    public static TEMarineBUE2EUtil getBUE2EUtilInstance()
    {
        return TEMarineBUE2EUtil.instance;
    }
    
    /**
     * get the set of BU name which has been mapped by cable
     * 
     * @return the set of BU name which has been mapped by cable
     */
    private Set<String> getUsedBUNamesByCable()
    {
        Set<String> usedBUNames = new HashSet<String>();
        List<TEMarineCablePO> cableList = new ArrayList<TEMarineCablePO>();
        // A failed query returns an empty set below, the same as having no cables, so callers
        // cannot tell a database error from an empty table.
        int ret = getAllCables(cableList);
        if(0 != ret || null == cableList || cableList.isEmpty())
        {
            return usedBUNames;
        }
        
        // Both the source and sink node names are collected whatever the end types are; only
        // empty-string names are skipped, and the set drops duplicates.
        for(TEMarineCablePO cablepo:cableList)
        {
            String buName = cablepo.getSrcNodeName();
            if(!"".equals(buName))
            {
                usedBUNames.add(buName);
            }
            
            buName = cablepo.getSinkNodeName();
            if(!"".equals(buName))
            {
                usedBUNames.add(buName);
            }
        }
        
        return usedBUNames;
    }
    
    /**
     * get all cables in the system
     * 
     * @param cableList the list used to save result
     * @return error code
     */
    public int getAllCables(List<TEMarineCablePO> cableList)
    {
        TEDaoOperationResult dbResult = null;
       
        /* 从数据库查询所有的线缆数据 */
        try
        {       
            // Any exception from the query is logged and turned into a fixed error code. A null
            // result and a non-zero result code are handled separately below.
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error(e.toString());
            return 1090650120;
        }
        
        if(null == dbResult)
        {
            TELogFactory.getNormalLogger().error("When quey all cable data, the dbResult is null!");
            return 1092743443;
        }
        
        /* 如果查询失败，则记录日志后，直接返回查询错误码 */
        if(0 != dbResult.getResult())
        {
            TELogFactory.getNormalLogger().error("Query cable fail, the error code is "+dbResult.getResult());
            // The database's own error code is passed through unchanged, so callers see the same
            // value the DAO reported.
            return dbResult.getResult();
        }
        
        // 手动强制类型转换
        if (null != cableList)
        {
            List<Object> data = dbResult.getData();
            for (Object obj : data)
            {
                cableList.add((TEMarineCablePO)obj);
            }
        }
        
        return 0;
    }
    
    /**
     * filtrate the buNameList to remove the BU names which have been mapped by cable;
     * 
     * @param buNameList the bu name list to be filtrated
     * @return the list of BU name which has been mapped by cable and removed from buNameList
     */
    public List<String>filtrateUnUsedBUNameList(List<String> buNameList)
    {
        Set<String> usedBuNameList = this.getUsedBUNamesByCable();
        
        List<String> buNamesFiltrated = new ArrayList<String>();
        // If no cable names any BU, or the cable query failed, nothing is removed and the input
        // list is left as it was.
        if(null == usedBuNameList || usedBuNameList.isEmpty())
        {
            return buNamesFiltrated;
        }
                
        if(null == buNameList || buNameList.isEmpty())
        {
            return buNamesFiltrated;
        }
        
        /* 遍历输入的BU名称列表，剔除已经映射了线缆的BU名称 */
        int buNameListCnt = buNameList.size();
        // Walking from the end means remove(i) never shifts an index not yet visited. Example:
        // input [A,B,C] with cables on A and C: i=2 removes C, i=1 keeps B, i=0 removes A. The
        // input becomes [B] and the method returns [C,A], in reverse order.
        for(int i = buNameListCnt-1; i >= 0; i--)
        {
            String buName = buNameList.get(i);
            if(usedBuNameList.contains(buName))
            {
                buNamesFiltrated.add(buName);
                buNameList.remove(i);
            }
        }
        
        return buNamesFiltrated;
    }
    
    /** get the cable been used by the specified bu and bu port
     * @param buName
     * @param buPortName
     * @param cableList
     * @return
     */
    public TEMarineCablePO getUsedCableByBUName(String buName, String buPortName, List<TEMarineCablePO> cableList) {
        TEMarineCablePO cable = null;
        if(null == cableList || cableList.isEmpty()) {
            return cable;
        }
        
        // 遍历线缆列表，找到对应的映射线缆
        for(TEMarineCablePO tmpCable : cableList)
        {
            // An end matches only when its type is 1 and both its node name and its BU port name
            // are equal. The source end is tested first, and the first matching cable in list
            // order is returned, or null if none matches.
            if((1 == tmpCable.SrcType
                    && tmpCable.SrcNodeName.equals(buName)
                    && tmpCable.SrcBuPortName.equals(buPortName))
            || (1 == tmpCable.SinkType
                    && tmpCable.SinkNodeName.equals(buName)
                    && tmpCable.SinkBuPortName.equals(buPortName))
            )
            {
                cable = tmpCable;
                break;
            }
        }
        
        return cable;
    }
    
    /**
     * get port list from Asn1 
     * 
     * @param asnPortList port list in Asn1
     * @return port list
     */
    public Set<TEBUPortPO> getPortSet(AsnMarineBUPortList asnPortList)
    {
        // Each ASN.1 port becomes a new TEBUPortPO. Byte arrays are decoded with the platform
        // default charset, and ports that compare equal under TEBUPortPO.equals collapse into one
        // set entry.
        Set<TEBUPortPO> portSet = new HashSet<TEBUPortPO>();
        if(null == asnPortList || asnPortList.isEmpty())
        {
            return portSet;
        }
        
        int num = asnPortList.size();
        for(int i = 0; i < num; i++)
        {
            AsnMarineBUPort asnPort = (AsnMarineBUPort)asnPortList.get(i);
            TEBUPortPO port = new TEBUPortPO();
            port.setPortName(new String(asnPort.portName));
            // The SLM field holds logical NE IDs and is rewritten to physical IDs. The PFE field
            // only has "-" changed to "0".
            port.setBondSLM(TEMarineBUE2EUtil.getBUE2EUtilInstance().getSLMNEPhyID(new String(asnPort.bondSLM)));
            port.setBondPFE(TEMarineBUE2EUtil.getBUE2EUtilInstance().getPFENEName(new String(asnPort.bondPFE)));
            port.setIsEarth(asnPort.isEarth.intValue());
            port.setElecDirection(asnPort.elecDirection.intValue());
            portSet.add(port);
        }
        
        return portSet;
    }
    
    /**
     * convert the asn1 bu info to BUPO
     * 
     * @param asnBU bu info in asn1
     * @return bu info in PO
     */
    public static TEMarineBUPO convertAsn1ToBUPO(AsnMarineBU asnBU)
    {
        TEMarineBUPO bu = new TEMarineBUPO();
        bu.setBuName(new String(asnBU.buname));
        bu.setType(asnBU.type.intValue());
        bu.setMacAddr(new String(asnBU.macAddr));
        bu.setPressure(asnBU.pressure.intValue());
        bu.setPrimaryLine(asnBU.primaryLine.intValue());
        // The time is stored as the decimal string of the low 32 bits of the BigInteger, since
        // intValue truncates larger values.
        bu.setLastOperTime(String.valueOf(asnBU.lastOperTime.intValue()));
        bu.setBondLineList(TEMarineBUE2EUtil.getBondLineSet(asnBU.bondLineList));
        bu.setPortList(TEMarineBUE2EUtil.getBUE2EUtilInstance().getPortSet(asnBU.portList));
        // set the E2E position of this BU
        TEMarineBUUtil.calcBUE2EPos(bu);
        return bu;
    }

    /**
     * get the bond line set
     * 
     * @param asnBondLineList bond line info in asn1
     * @return bond line set in PO
     */
    public static Set<TEBUBondLinePO> getBondLineSet(AsnMarineBUBondLineList asnBondLineList)
    {
        Set<TEBUBondLinePO> bondLineSet = new HashSet<TEBUBondLinePO>();
        // get the bond line list;
        if (null == asnBondLineList || asnBondLineList.isEmpty())
        {
            return bondLineSet;
        }

        int num = asnBondLineList.size();
        for (int i = 0; i < num; i++)
        {
            AsnMarineBUBondLine asnBondLine = (AsnMarineBUBondLine) asnBondLineList.get(i);
            TEBUBondLinePO bondLine = new TEBUBondLinePO();
            int srcPhyid = asnBondLine.srcLineStr.neID.intValue();
            // Zero is kept as it is and never looked up; any other ID is replaced by the value
            // getNEID returns for it. The sink ID below follows the same rule.
            srcPhyid = (0 == srcPhyid) ? srcPhyid : TEConfigurationDataMgr.getInstance().getNEID(srcPhyid);
            int snkPhyid = asnBondLine.snkLineStr.neID.intValue();
            snkPhyid = (0 == snkPhyid) ? snkPhyid : TEConfigurationDataMgr.getInstance().getNEID(snkPhyid);
            bondLine.setSrcNeID(srcPhyid);
            bondLine.setSnkNeID(snkPhyid);
            bondLine.setLineId(asnBondLine.lineId.intValue());
            bondLine.setControlPart(asnBondLine.controlPart.intValue());
            // The result is a HashSet, so two bond lines that compare equal are stored once.
            bondLineSet.add(bondLine);
        }

        return bondLineSet;
    }
       
    /**
     * convert SLM ne id logic to phyid;
     * 
     * @param neidStr ne logic id in string format
     * @return ne phy id in string format
     */
    public String getSLMNEPhyID(String neidStr)
    {
        // 默认“-1”表示电子电气件为虚拟件，所以返回0
        if("-1".equals(neidStr))
        {
            // "-1" is handled before splitting, so it never reaches Integer.parseInt.
            return "0";
        }
        // The input is a comma-separated list of logical NE IDs. A null input throws on split, and
        // a non-numeric piece throws NumberFormatException.
        String[] neidArr = neidStr.split(",");
        StringBuilder phyNeids = new StringBuilder();
        for(String logicNeid:neidArr)
        {
            // An ID with no NE in the list is skipped. Example: "3,5" where only NE 3 exists
            // yields just NE 3's real ID, and found IDs are joined by commas with no leading
            // comma.
            TENE ne = TENEListMgr.getInstance().getNE(Integer.parseInt(logicNeid));
            if(null != ne)
            {
                phyNeids.append((0 == phyNeids.length()) ? "" : ",").append(ne.getRealNEID());
            }
        }
        
        // 兼容PFE和SLM为-1的情况
        if(0 == phyNeids.length())
        {
            // When no ID resolves, "0" is returned rather than an empty string, the same as the
            // "-1" case.
            phyNeids.append("0");
        }
        return phyNeids.toString();
    }
    
    /**
     * convert "-" to "0" during traversing asn1 info;
     * 
     * @param bondPFEStr ne id in string
     * @return converted PFE name string;
     */
    public  String getPFENEName(String bondPFEStr)
    {
        if("-".equals(bondPFEStr))
        {
            // Only the exact string "-" is rewritten. Every other value, null included, is
            // returned unchanged.
            return "0";
        }
        
        return bondPFEStr;
    }
    
    /**
     * get log resource;
     * 
     * @return log resource;
     */
    public TEResourceUtil getLogRes()
    {
        StringBuffer filePath = new StringBuffer();
        // The relative path is marine, then the resource profile path, then bumanage, then bumgr_
        // with the current language and ".ini", so the file read follows the system language. The
        // resource is loaded again on each call.
        filePath.append("marine").append(File.separator).
                append(TEPathManager.RESOURCE_PROFILE_PATH).
                append("bumanage").append(File.separator).
                append("bumgr_").append(TESysManagerBean.getInstance().getlanguage()).
                append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(0,filePath);
        return res;
    }
    
    /**
     * get the ASN1 information of bu list;
     * 
     * @return
     */
    public AsnMarineBUAndTypeList getAsnBUAndTypeList()
    {
        Set<TEMarineBUAndTypePair> buAndTypeSet = TEMarineBUUtil.getBUAndTypeList();
        AsnMarineBUAndTypeList asnBUAndTypeList = new AsnMarineBUAndTypeList();
        /*遍历返回SET，转换格式为AsnMarineBUAndTypeList的元素*/
        if(null != buAndTypeSet && !buAndTypeSet.isEmpty())
        {
            // BU pairs go into the list first and RU records are appended after them, each with
            // its name encoded by the platform default charset and its type as a BigInteger.
            Iterator<TEMarineBUAndTypePair> buAndTypeSetIt = buAndTypeSet.iterator();
            while(buAndTypeSetIt.hasNext())
            {
                TEMarineBUAndTypePair buAndTypePair = buAndTypeSetIt.next();
                AsnMarineBUAndType asnBUAndType = new AsnMarineBUAndType();
                asnBUAndType.buName = buAndTypePair.getBuName().getBytes();
                asnBUAndType.buType = BigInteger.valueOf(buAndTypePair.getBuType());
                asnBUAndTypeList.add(asnBUAndType);
            }
        }
        
        /**获取所有的RU信息*/
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        // A failed or empty RU query adds no entries and is not reported, so the list then holds
        // only BUs.
        int result = dataBaseService.queryAllRUInfo(ruList);
        if(result == 0 && !ruList.isEmpty()) {
            Iterator<TEMarineRUPO> ruListIt = ruList.iterator();
            while(ruListIt.hasNext()){
                TEMarineRUPO ruPo = ruListIt.next();
                AsnMarineBUAndType asnBUAndType = new AsnMarineBUAndType();
                asnBUAndType.buName = ruPo.getRuName().getBytes();
                asnBUAndType.buType = BigInteger.valueOf(ruPo.getType());
                asnBUAndTypeList.add(asnBUAndType);
            }
        }
            
        return asnBUAndTypeList;
    }
    
    /**
     * 取得回路名称
     * @param neID
     * @param slotId
     * @param portId
     * @param pathId
     * @return
     */
    public String getPathName(int neID, int slotId, int portId, int pathId)
    {
        StringBuilder stringBuilder = new StringBuilder();
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            // An unknown NE with ID 0 gives just slot-port-path, for example 2-3-1. Any other
            // unknown ID is prefixed with the localized "theThirdDevice" label and a dash.
            stringBuilder.append((0 == neID) ? "" : getLogRes().getString("theThirdDevice")+"-").
            append(slotId).
            append("-").
            append(portId).
            append("-").
            append(pathId);
            return stringBuilder.toString();
        }
        else{
                stringBuilder.append(ne.getNEName() + "-");
            // Board lookup happens only after the NE is found. Without a board the text is NE
            // name-slot-port-path, for example NE1-2-3-1.
            TEBoard boardInfo = TEConfigurationDataMgr.getInstance().getBoard(neID, slotId);
            if(null == boardInfo)
            {
                stringBuilder.append(slotId).
                                append("-").
                                append(portId).
                                append("-").
                                append(pathId);
                return  stringBuilder.toString();
            }
            else{
                // With a known board its name follows the slot, giving NE1-2-BoardX-3-1. The port
                // lookup and the port-name check below do not change the text, since each branch
                // appends portId then pathId.
                stringBuilder.append(slotId).
                                append("-").
                                append(boardInfo.getBoardName() + "-");
                TEPort portInfo = TEConfigurationDataMgr.getInstance().getPort(neID, slotId, portId);
                if(null != portInfo)
                {
                    if(null != portInfo.getPortName())
                    {
                         stringBuilder.append(portId).append("-");
                    }
                    else {
                        stringBuilder.append(portId).append("-");
                    }
                    stringBuilder.append(pathId);
                    return  stringBuilder.toString();
                    
                }
                else{
                    stringBuilder.append(portId).
                                    append("-").
                                    append(pathId);
                    return  stringBuilder.toString();
                }
            }
        }
    }
}
