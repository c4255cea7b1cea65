/*
 * Finds which boards and ports of one network element can carry a requested service type and, for
 * ordinary queries, which OTN paths on those ports are free in the source and sink directions.
 * performBussinessProcess parses the first request row and then either scans the boards itself or
 * hands off to getResForFilter, a looser scan. Both scans add one TEWDMUsableResource per board
 * with matching ports to tewdmUsableResourceList. constructRtnData turns each entry into a result
 * row and sets the subrackID and slotID fields that getAvailResByPort reads, so the per-port path
 * lookup depends on being driven from that loop. Free path IDs are collected in two port-keyed
 * maps and serialized by constructPortPathMap.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDSimplePortService;
import com.huawei.nglct.nelist.nemgr.TEV8NEImpl;
import com.huawei.nglct.nemgr.ngwdm.TENE_NGWDM;
import com.huawei.nglct.nemgr.ngwdm.exc_v2r7c02.TEWDMGetUsableResourceBean;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNScriptDataMo;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses neID, neType, datainterface, hasXCboard, blSouthResource and isLegal from its base class.
 * The instance fields carry state from the board scan to row building and path lookup, so one
 * instance keeps every resource added by the scans run on it.
 */
public class TEExcGetAvailResMgr extends TEWDMGetUsableResourceBean
{
    private final Logger logger = LoggerFactory.getLogger(TEExcGetAvailResMgr.class);
    
    /**
     * 保存返回的对象
     */
    private Datainterface output = new Datainterface();
    //pathID
    private Map<Integer, List<Integer>> m_srcPathIDMap = new HashMap<>();
    /**
     * Each map ties a port ID to its sorted list of free path IDs. getAvailResByPort replaces a
     * port's entries on each lookup. In filter mode the sink map is rebuilt for every board, with
     * each port mapped to the single value 1.
     */
    private Map<Integer, List<Integer>> m_snkPathIDMap = new HashMap<>();
    /**
     * Holds the resource of the row that constructRtnData is currently building.
     */
    private TEWDMUsableResource res = null;
    /**
     * Assigned for each row in constructRtnData from the board's raw slot, then passed to the path
     * query in getAvailResByPort.
     */
    private int subrackID = 0;
    /**
     * Holds the displayed slot number from TEBoardUtil.getSlotIDFromSlot, not the raw board slot,
     * and it is this value that is passed to TEOTNPathIF.
     */
    private int slotID = 0;
    /**
     * -1 means no direction was requested. The value only affects paths that already have in-use
     * capacity, in getAvailResByPath.
     */
    private int resDirection = -1;
    /**
     * Codes that the "direction" parameter words map to. A numeric direction value is stored as
     * given.
     */
    private static final int bidirectional = 0;
    private static final int unbidirectional = 1;
    /**
     * Port mode value that getResForFilter treats as "no mode"; such ports are skipped before the
     * mode is parsed as an integer.
     */
    private static final String NONE = "65535";
    /**
     * Filled by either scan, sorted and read by constructRtnData. It is never cleared, so repeated
     * scans on one instance keep adding entries.
     */
    private ArrayList<TEWDMUsableResource> tewdmUsableResourceList=new ArrayList<TEWDMUsableResource>();

    /**
     * Reads only the first row of the input, stores the NE ID in the inherited neID, and scans
     * every board for enabled ports whose supported services include sevType.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {        
        neID = neid;
        boolean isForFilter = false;
        // 读取输入参数
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        Param [] paramArr = rParams.getParam();
        int sevTypeParam = 0;
        for(Param p : paramArr)
        {
            String name = p.getName();
            String value = p.getValue();
            // Integer.parseInt throws on a non-numeric sevType, and nothing here catches it. A
            // missing sevType leaves 0.
            if(name.equalsIgnoreCase("sevType"))
            {
                sevTypeParam = Integer.parseInt(value);
            }
            else if(name.equalsIgnoreCase("forFilter"))
            {
                // Filter mode is switched on by the parameter being present, whatever its value.
                isForFilter = true;
            }
            else if (name.equalsIgnoreCase("issouthresource") && value.equalsIgnoreCase("true")) 
            {
                this.blSouthResource = true;
            } 
            else if(name.equalsIgnoreCase("direction"))
            {
                // The words are matched case-sensitively ("bidirectional", "Unidirectional"). Any
                // other text is parsed as a number.
                if (value.equals("bidirectional"))
                {
                    resDirection = bidirectional;
                } 
                else if (value.equals("Unidirectional")) 
                {
                    resDirection = unbidirectional;                    
                }
                else
                {
                    try
                    {
                        resDirection = Integer.valueOf(value);
                    } catch (NumberFormatException e)
                    {
                        // After a parse failure resDirection keeps its previous value, which is -1
                        // on a fresh instance.
                        logger.error("TEExcGetAvailRes can not format direction to int" + e);
                    }
                }
            }
        }
        
        // Filter mode returns here, before the NE lookup. getResForFilter repeats the lookup
        // itself.
        if (isForFilter) 
        {
            return getResForFilter(sevTypeParam);
        }
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne == null)
        {
            // 查找NE对象失败，返回表示失败的datainterface
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 0));
            return datainterface;
        }
        
        this.neType = ne.getNEType();
        
        Vector<?> boardList = null;
        // Only these two NE classes supply a board list. Any other NE type gets the same error
        // reply as an NE with no boards.
        if (ne instanceof TENE_NGWDM || ne instanceof TEV8NEImpl)
        {
             boardList = ne.getBoardList();
        }
        if (boardList == null || boardList.size() == 0)
        {
            // 查找单板对象失败，返回表示失败的datainterface
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 0));
            return datainterface;
        }
            
        Iterator<?> boardIter =  boardList.iterator();
        // 遍历单板信息，查找匹配的单板和端口
        while (boardIter.hasNext())
        {
            TEBoard board = (TEBoard) boardIter.next();
            int bdType = board.getBoardType();
            // This local slotID is the raw board slot and hides the field of the same name, which
            // constructRtnData fills later.
            int slotID = board.getSlotID();
            
            // The inherited isLegal check filters slots against the service type. Only this scan
            // applies it; getResForFilter does not.
            if(!isLegal(slotID, sevTypeParam))
            {
                continue;
            }
            int simpleGrade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
            String bdName = board.getBoardName();
            
            // 只要存在XC板，就说明有交叉板
            if (board.getBoardType() == 0)
            {
                this.hasXCboard = 1;
            }
            
            // Asks for enabled ports only, with subrack argument 0 and the board's slot. A failed
            // or empty result skips the board.
            Result<List<TETransPort>> portListResult=TEOtnServiceCenter.getPortService().getEnablePortListBySlot(neid,
                    0, slotID);
            if(portListResult.isFailed()||portListResult.getResultObj().isEmpty())
            {
                continue;
            }
            List<TETransPort> usablePortIdList = new ArrayList<TETransPort>(portListResult.getResultObj().size());
            {
                for(TETransPort port:portListResult.getResultObj())
                {
                    // 只处理不带子槽位的端口
                    if (port.getSubSlotid()!=255)
                    {
                        continue;
                    }
                    int portID=port.getPortid();
                    
                    // If the cPortMode attribute is missing or fails, portMode stays null and the
                    // service list comes from the configuration's cross-connect levels.
                    Result<String> pret = port.getDynamicAttr("cPortMode");
                    String portMode = null;
                    if (pret.isSucess())
                    {
                        if(pret.getResultObj() != null)
                        {
                            portMode = pret.getResultObj();
                        }
                    }else
                    {
                        logger.error("Get PortMode Error!neid=" + neID + ",portID=" + portID);
                    }
                    
                    ArrayList<Integer> tmpSevTypeList = null;
                    if (portMode == null)
                    {
                        tmpSevTypeList = mgr.getXCLevelList(neID, bdType, portID, slotID, -1);
                    }else
                    {
                        // Merges the supportService lists of every record for this board type,
                        // port and mode. The local res hides the field res.
                        List<TESDSimplePortService> res = TECircuitPackDescription.getInstance().getPortServiceRecord(bdType, portID, Integer.parseInt(portMode));
                        if (res != null)
                        {
                            tmpSevTypeList = new ArrayList<>();
                            for(TESDSimplePortService tsdp : res)
                            {
                                List<Integer> tempServiceList = tsdp.supportService;
                                if (!tempServiceList.isEmpty())
                                {
                                    tmpSevTypeList.addAll(tempServiceList);
                                }
                            }
                            
                        }else
                        {
                            logger.error("Get PortMode ServiceList Error,BDTYPE_XXX.xml Error!neid=" + neID + ",portID=" + portID);
                            // Falls back to the configuration's cross-connect levels when no port
                            // service records exist for the mode.
                            tmpSevTypeList = mgr.getXCLevelList(neID, bdType, portID, slotID, -1);
                        }
                    }
                    
                    if (tmpSevTypeList != null && !tmpSevTypeList.isEmpty())
                    {
                        // A port supporting 261 is also treated as supporting 257. The loop breaks
                        // right after the add, because continuing to iterate a list that was just
                        // modified would throw ConcurrentModificationException.
                        for (Object o : tmpSevTypeList)
                        {
                            int xcSev = (Integer)o;
                            if (xcSev == 261)
                            {
                                tmpSevTypeList.add(257);
                                break;
                            }
                        }
                        // The port must list sevType. Ports numbered below 200 are then rejected
                        // only when sevType is in anyAndGeSev and the port has a mode other than
                        // 260. For example, with such a sevType, port 5 in mode 260 or with no
                        // mode is kept, and port 5 in mode 100 is dropped.
                        if (tmpSevTypeList.contains(sevTypeParam) && 
                        		(portID >=200 || 
                            		!(TEOTNScriptDataMo.anyAndGeSev.contains(sevTypeParam) && portMode!= null &&
                            		Integer.parseInt(portMode)!= 260)))
                        {
                        	usablePortIdList.add(port);
                        }
                    }
                }
            }
            
            //usablePortIdList 端口排序
            Collections.sort(usablePortIdList);
            // Each entry is "portID,portName". getAvailResBySlot and constructRtnData later parse
            // the ID back from the text before the first comma.
            List<String> usablePortList = new ArrayList<String>(usablePortIdList.size());
            for (TETransPort pid : usablePortIdList)
            {
                usablePortList.add(pid.getPortid()  + "," +  mgr.getPortName(neid,pid.getSlotid(),bdType,pid.getPortid()));
            }
            
            if (!usablePortList.isEmpty())
            {
                // One resource per board that has at least one accepted port; the last argument is
                // always an empty list.
                TEWDMUsableResource tewdmUsableResource = new TEWDMUsableResource(slotID, bdType, bdName, usablePortList,
                        sevTypeParam, simpleGrade, new ArrayList<>());
                tewdmUsableResourceList.add(tewdmUsableResource);
            }
        }
        // false selects the path lookup for each port while rows are built.
        return constructRtnData(false);
    }

    @SuppressWarnings("unchecked")
    private Datainterface getResForFilter(int sevTypeParam)
    {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne == null)
        {
            // 查找NE对象失败，返回表示失败的datainterface
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 0));
            return datainterface;
        }
        
        this.neType = ne.getNEType();
        
        Vector<?> boardList = null;
        if (ne instanceof TENE_NGWDM || ne instanceof TEV8NEImpl)
        {
             boardList = ne.getBoardList();
        }
        if (boardList == null || boardList.size() == 0)
        {
            // 查找单板对象失败，返回表示失败的datainterface
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 0));
            return datainterface;
        }
            
        Iterator<?> boardIter =  boardList.iterator();
        // 遍历单板信息，查找匹配的单板和端口
        while (boardIter.hasNext())
        {
            TEBoard board = (TEBoard) boardIter.next();
            int bdType = board.getBoardType();
            int slotID = board.getSlotID();
            
            
            // Board grade, stored with the resource and emitted as simpleGrade.
            int simpleGrade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
            String bdName = board.getBoardName();
            
            // 只要存在XC板，就说明有交叉板
            if (board.getBoardType() == 0)
            {
                this.hasXCboard = 1;
            }
            
            Result<List<TETransPort>> portListResult=TEOtnServiceCenter.getPortService().getEnablePortListBySlot(neID,
                    0, slotID);
            if(portListResult.isFailed()||portListResult.getResultObj().isEmpty())
            {
                continue;
            }
            List<TETransPort> usablePortIdList = new ArrayList<TETransPort>(portListResult.getResultObj().size());
            // Unlike the main scan, ports with any subslot ID are considered here.
            for(TETransPort port:portListResult.getResultObj())
            {
                int portID=port.getPortid();
                
                Result<String> pret = port.getDynamicAttr("cPortMode");
                String portMode = null;
                if (pret.isSucess() && pret.getResultObj() != null)
                {
                    portMode = pret.getResultObj();
                }
                
                ArrayList<Integer> tmpSevTypeList = null;
                if (portMode == null)
                {
                    tmpSevTypeList = mgr.getXCLevelList(neID, bdType, portID, slotID, -1);
                }else
                {
                    // 跳过端口模式为NONE的端口
                    if(NONE.equals(portMode)){
                        // Skipping here also keeps "65535" from reaching the Integer.parseInt call
                        // just below.
                        continue;
                    }
                    List<TESDSimplePortService> res = TECircuitPackDescription.getInstance().getPortServiceRecord(bdType, portID, Integer.parseInt(portMode));
                    if (res != null)
                    {
                        tmpSevTypeList = new ArrayList<>();
                        for(TESDSimplePortService tsdp : res)
                        {
                            List<Integer> tempServiceList = tsdp.supportService;
                            if (!tempServiceList.isEmpty())
                            {
                                tmpSevTypeList.addAll(tempServiceList);
                            }
                        }
                        
                    }else
                    {
                        logger.error("Get PortMode ServiceList Error,BDTYPE_XXX.xml Error!neid=" + neID + ",portID=" + portID);
                        tmpSevTypeList = mgr.getXCLevelList(neID, bdType, portID, slotID, -1);
                    }
                }
                
                if (tmpSevTypeList != null && !tmpSevTypeList.isEmpty())
                {
                    for (Object o : tmpSevTypeList)
                    {
                        int xcSev = (Integer)o;
                        if (xcSev == 261)
                        {
                            tmpSevTypeList.add(257);
                            break;
                        }
                    }
                    // For -1 the service check always passes. For -2 the service check passes and
                    // the mode rule also applies: for example, port 5 in mode 100 is dropped while
                    // port 5 in mode 260, with no mode, or port 200 in any mode is kept.
                    if ((tmpSevTypeList.contains(sevTypeParam) ||
                        sevTypeParam == -1 ||
                        sevTypeParam == -2) &&
                        	(portID >=200 || 
                        		!((TEOTNScriptDataMo.anyAndGeSev.contains(sevTypeParam) || sevTypeParam == -2)
                        		&& portMode!= null &&
                        		Integer.parseInt(portMode)!= 260)))
                    {
                        usablePortIdList.add(port);
                    }
                }
            }
            
            //usablePortIdList 端口排序
            Collections.sort(usablePortIdList);
            List<String> usablePortList = new ArrayList<String>(usablePortIdList.size());
            for (TETransPort pid : usablePortIdList)
            {
                usablePortList.add(pid.getPortid()  + "," +  mgr.getPortName(neID,pid.getSlotid(),bdType,pid.getPortid()));
            }
            
            if (!usablePortList.isEmpty())
            {
                TEWDMUsableResource tewdmUsableResource = new TEWDMUsableResource(slotID, bdType, bdName, usablePortList,
                        sevTypeParam, simpleGrade, new ArrayList<>());
                tewdmUsableResourceList.add(tewdmUsableResource);
            }
        }
            

        // true skips the path lookup and fills the sink map with placeholder entries instead.
        return constructRtnData(true);
    }
    
    /**
     * 功能描述:构造返回的数据
     */
    public Datainterface constructRtnData(boolean forFilter)
    {
        // Builds one row per collected resource into the shared output object. Row fields come
        // from the resource and from TEBoardUtil conversions of its raw slot.
        BussinessParams bParams = new BussinessParams();
        // Rows come out in the order defined by TEWDMUsableResource's natural ordering.
        Collections.sort(tewdmUsableResourceList);
        for (Object obj: tewdmUsableResourceList)
        {
            res = (TEWDMUsableResource)obj;
            RowParams rParams = new RowParams();
            Param param = null;
            
            // 添加是否有交叉板的标记
            param = new Param("hasXCboard", String.valueOf(this.hasXCboard));
            rParams.addParam(param);
            
            // 添加速率类型
            param = new Param("sevType", String.valueOf(res.getSevType()));
            rParams.addParam(param);
            
            // 添加子架ID
            subrackID = TEBoardUtil.getSubrackIDFromSlot(neID, res.getSlotID());
            // The subrackID field assigned just above is reused by getAvailResByPort for this row.
            param = new Param("subrackid", String.valueOf(subrackID));
            rParams.addParam(param);
            
            // 添加子架名称
            param = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neID, res.getSlotID()));
            rParams.addParam(param);
            
            // 添加槽位ID
            slotID = TEBoardUtil.getSlotIDFromSlot(neID, res.getSlotID());
            // From here the slotID field holds the displayed slot number; the raw slot is sent
            // separately under "slotID".
            param = new Param("showslotid", String.valueOf(slotID));           
            rParams.addParam(param);
            param = new Param("slotID", String.valueOf(res.getSlotID()));           
            rParams.addParam(param);
                
            // 添加单板类型
            param = new Param("bdType", String.valueOf(res.getBoardType()));
            rParams.addParam(param);
            
            // 添加单板名称
            param = new Param("bdName", res.getBoardName());
            rParams.addParam(param);
            
            // 增加该单板级别
            param = new Param("simpleGrade", String.valueOf(res.getSimpleGrade()));
            rParams.addParam(param);                
            
            // Boards of grade -1 also get an empty simplePath parameter.
            if (res.getSimpleGrade() == -1)
            {
              param = new Param("simplePath","");
              rParams.addParam(param);
            }
            // 将端口列表添加到参数中。
            if(null != res.getPorts() && res.getPorts().size() > 0)
            {
                // The first port becomes the parameter value and the rest become options. For
                // example, ports "1,a", "2,b" and "3,c" give value "1,a" with options "2,b" and
                // "3,c".
                param = new Param("port", (String)res.getPorts().get(0));
                int size1 = res.getPorts().size();
                for (int j = 1; j < size1; j++)
                {
                    Option option = new Option((String)res.getPorts().get(j));
                    param.addOption(option);
                }
                rParams.addParam(param);
            }
            
            int ret = 0;
            if (!forFilter)
            {
                if (res != null && res.getPorts() != null)
                {
                    if (!res.getPorts().isEmpty())
                    {
                        // This must follow the subrackID and slotID assignments above, because the
                        // path query reads those fields for this row's board.
                        ret = getAvailResBySlot(res.getSevType(), res.getPorts());
                    }
                }
            }else
            {
                // In filter mode no paths are queried. Every port of this board maps to the same
                // one-element list [1], shared by all entries.
                this.m_snkPathIDMap.clear();
                List<Integer> tmpList = new ArrayList<>(1);
                tmpList.add(1);
                for(Object ob : res.getPorts())
                {
                    String port = (String)ob;
                    try
                    {
                        // Takes the text before the first comma of the "portID,name" entry.
                        int portID = Integer.parseInt(port.substring(0,port.indexOf(',')));
                        this.m_snkPathIDMap.put(portID, tmpList);
                    } catch (NumberFormatException e)
                    {
                        logger.error("port string is " + port, e);
                    }
                }
            }                            
            // ret can only be non-zero in non-filter mode, where it is the first failing port's
            // error code.
            if (ret != 0)
            {
                RowErrors rError = new RowErrors();
                rError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ret));
                rParams.addRowErrors(rError);
            }
            if (!forFilter)
            {
            	// The source map is not cleared between rows, so it holds entries for every port
            	// looked up so far on this instance, not only this board's ports.
            	if (null != this.m_srcPathIDMap && !(this.m_srcPathIDMap.isEmpty())) 
            	{
                	param = new Param("v8srcPathMap", constructPortPathMap(m_srcPathIDMap));
                	rParams.addParam(param);
            	}
            	
            }
            if (null != this.m_snkPathIDMap && !(this.m_snkPathIDMap.isEmpty())) 
            {
            	param = new Param("v8snkPathMap", constructPortPathMap(m_snkPathIDMap));
            	rParams.addParam(param);
            }
            bParams.addRowParams(rParams);
        }
        
        // The output field is reused, and the reply always carries error code 0; per-row failures
        // appear only as RowErrors.
        output.setBussinessParams(bParams);
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 0));
        return output;
    
    }
    
    
    /**
     * 功能描述: 获取当前槽位可用的PATH
     */
    public int getAvailResBySlot(int sevType, List<String> portList)
    {
        // Returns the error code of the first port whose path query fails; ports handled before it
        // have already updated the maps. Entries with a non-numeric ID are logged and skipped.
        // Returns 0 when every port succeeds or the list holds only nulls.
        for (String port : portList)
        {
            if (port == null)
            {
                continue;
            }
               
            try
            {
                // Same "portID,name" parsing as in constructRtnData.
                int portID =  Integer.parseInt(port.substring(0,port.indexOf(',')));
                Result<?> ret = getAvailResByPort(sevType, portID);
                if (ret.isFailed())
                {
                    return ret.getErrcode();
                }
            } catch (NumberFormatException e)
            {
                logger.error("port string is "  + port, e);
            }
            
        }
        return 0;
        
    }
    
    /**
     * 功能描述: 获取当前端口可用的PATH ID
     */
    @SuppressWarnings("unchecked")
    protected Result<?> getAvailResByPort(int sevType, int portID)
    {
        /*   V8 查询当前有无有可用的path */
        Result<List<TEOTNPathObj>> ret = TEOTNPathIF.getPathObjByPortDirectly(neID, subrackID, slotID, 255, portID);
        // The query above uses subslot 255 and the subrackID and slotID fields. On failure the
        // maps are left untouched, and the failed Result goes back to getAvailResBySlot.
        if (ret.isSucess())
        {
            // 获取V8业务类型
            String strServ = TEOTNPathIF.getPathTypeBySevType(sevType);
            List<Integer> srclist = new ArrayList<>();
            List<Integer> snklist = new ArrayList<>();
            
            for (TEOTNPathObj path : ret.getResultObj())
            {
                // Each path is judged against the port's full path list so its parents and
                // children can be found. The Result returned by getAvailResByPath is ignored.
                getAvailResByPath(strServ, ret.getResultObj(), portID,path, srclist, snklist);
            } 
            
            // Old entries are removed first, so a port left without free paths ends up with no
            // entry rather than a stale one.
            m_srcPathIDMap.remove(portID);
            m_snkPathIDMap.remove(portID);
            if(!srclist.isEmpty())
            {
                Collections.sort(srclist);
                m_srcPathIDMap.put(portID , srclist);
            }
            if(!snklist.isEmpty())
            {
                Collections.sort(snklist);
                m_snkPathIDMap.put(portID , snklist);
            }
        }
        return ret;
    }
    
    /**
     * @param allPath 端口挂载的所有path
     */
    @SuppressWarnings("unchecked")
    protected Result<?> getAvailResByPath(String strServ, List<TEOTNPathObj> allPath, int portID,
                                       TEOTNPathObj path, 
                                       List<Integer> srcList, List<Integer> snkList)
    {
        // Adds path to srcList and/or snkList when it matches strServ and counts as free. A path
        // with in-use capacity is source-only; one with out-use capacity goes to both. An unused
        // path goes to both unless a used parent or used capacity below it blocks it.
        Result<?> ret;
        
        // The path type is compared case-insensitively with the V8 type derived from the service
        // type; other types are ignored.
        if (path.getPathObjType().equalsIgnoreCase(strServ))
        {
            // 端口已经in use 过了，
            if (path.getInUseCapacity() > 0)
            {
                // 如果方向未指定，或者指定Uni，且路径上有资源，该端口指定某Path可用Src，退出。
                if((resDirection == -1) ||
                    ((resDirection != -1) && (resDirection == unbidirectional)))
                {
                    // The condition reduces to resDirection being -1 or 1. Bidirectional (0) or
                    // any other number leaves the path out of both lists.
                    srcList.add(path.getPathID());
                }
                
            } else if (path.getOutUseCapacity() > 0)
            {
                // 路径上有资源，该Path可用
                srcList.add(path.getPathID());
                // Out-use capacity with no in-use capacity makes the path usable as both source
                // and sink.
                snkList.add(path.getPathID());
            } else
            {
                if (path.getParentPathID()== 0)
                {
                    // A path with parent ID 0 and no usage of its own is free in both directions.
                    srcList.add(path.getPathID());
                    snkList.add(path.getPathID());
                    return(Result.SUCESS());
                }
                // 父PATH上有资源
                List<TEOTNPathObj> parentPath = TEV8PathMgr.getInstance().getParentPathList(path , allPath);
                // A parent blocks this path only when it has in or out capacity and itself has a
                // parent ID above 0. Used parents with parent ID 0 or less are skipped.
                for (TEOTNPathObj pathobj : parentPath)
                {
                    if ((pathobj.getInUseCapacity() <=0) && ((pathobj.getOutUseCapacity() <= 0)))
                    {
                        continue;
                    }

                    if (pathobj.getParentPathID() <= 0)
                    {
                        continue;
                    }

                    // 父PATH上有资源
                    return(Result.SUCESS());
                }
             
                // getPathUsedCap reports the path's used capacity in a TEOTNPathObj, which the
                // cast relies on. Any in or out capacity there keeps the path out of both lists.
                ret =  TEV8PathMgr.getInstance().getPathUsedCap(path, allPath);
                TEOTNPathObj pathobj = (TEOTNPathObj)ret.getResultObj();
                // 子PATH上存在资源。
                if(pathobj.getInUseCapacity() > 0 || pathobj.getOutUseCapacity() > 0)
                {
                    // 子PATH上存在使用的资源，退出。 
                    return(Result.SUCESS());
                }
                // Reached only when the path, its relevant parents and the reported used capacity
                // are all unused.
                srcList.add(path.getPathID());
                snkList.add(path.getPathID());
            }
        }
        // Every branch returns success; the only effect of this method is on the two lists.
        return(Result.SUCESS());

    }
    
    public String constructPortPathMap(Map<Integer, List<Integer>> pathIDMap)
    {
        // Serializes the map as a JSON-like object with quoted keys and quoted IDs, in the map's
        // iteration order. For example, {3=[1, 2], 7=[4]} becomes {"3":["1","2"],"7":["4"]}, and
        // an empty map gives {}.
        Set<Map.Entry<Integer, List<Integer>>>   portset   =   pathIDMap.entrySet(); 
        Iterator<Map.Entry<Integer, List<Integer>>>it = portset.iterator();
        StringBuffer sbport = new StringBuffer();
        sbport.append('{');
        while (it.hasNext())
        {
            Map.Entry<Integer, List<Integer>> port=  it.next();
            StringBuffer sbpath = new StringBuffer();
            Iterator<Integer> iterpath = port.getValue().iterator();
            while(iterpath.hasNext())
            {
                // IDs are written as quoted strings and separated by commas, with no comma after
                // the last one.
                sbpath.append('\"').append(iterpath.next()).append('\"');
                if(iterpath.hasNext())
                {
                    sbpath.append(",");
                }
            }
            sbport.append('\"').append(port.getKey()).append('\"').append(":[").append(sbpath.toString()).append("]");
            if(it.hasNext())
            {
                sbport.append(",");
            }
        }
        
        sbport.append('}');
        return sbport.toString();
    }
}
