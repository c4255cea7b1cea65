/*
 * Extends the inherited optical-power query for OTN boards. It picks an attribute description file
 * depending on whether the board reads power from performance monitoring. It also rewrites
 * alarm-threshold query commands for each port's signal type, and merges port and path names for a
 * set of NP800 boards. In integrated status, handleMessage also reads NM reference values for each
 * port and path from the database. It then fills the missing NM columns, power states and edit
 * flags, rounds the board's power values and saves them back. isQueryByPerf is written in
 * performBussinessProcess and later read when the current-data command is built.
 */
package com.huawei.nglct.nemgr.otn.service.opticalpower;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.opticalpower_v2r7c02.OpticalPowerQueryBean;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEV8ModelAttrGetter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the superclass query flow and overrides its hooks: operation filtering, error filtering,
 * current-data attributes and message handling.
 */
public class TEV8QueryOpticalPowerBean extends OpticalPowerQueryBean
{
    /**
     * Set from the first input row's slot on each performBussinessProcess call and read in
     * specialProcessWithCMDPERCURDATA. A call whose first row has no slotid keeps the value from
     * the earlier call.
     */
    private boolean isQueryByPerf = false;

    /**
     * Command names compared with Operation.getName() in filterOperationList and
     * changePerformanceIDForQSFP.
     */
    private static final String NSCMD_CFG_GET_ALM_TH_CFP = "NSCMD_CFG_GET_ALM_TH_CFP";
    
    private static final String NSCMD_CFG_GET_ALM_TH_RANGE = "NSCMD_CFG_GET_ALM_TH_RANGE";
    
    private static final String NSCMD_CFG_GET_ALM_TH_CFP_OOP = "NSCMD_CFG_GET_ALM_TH_CFP_OOP";
    
    /**
     * Compared with the value of a port attribute read from the database, on the branch that
     * handles range commands without the lane capability.
     */
    private static final String PORT_TYPE_LINE_COLOR = "8";
    
    /**
     * The only signal value checked by filterOperationList to force the QSFP rewrite on boards
     * without the lane capability.
     */
    private static final String TE_Signal_Optical_QSFP4_28G = "24";
    
    private static final String TE_Signal_Optical_QSFP4_10G = "25";
    
    private static final String TE_Signal_Optical_QSFP4_25G = "29";
    
    /**
     * Written into the reptype or pfmid input part of threshold commands. The IOP value is used
     * for the CFP and range commands, and the OOP value for the CFP_OOP command.
     */
    private static final String TH_LANEIOP_REPTYPE = "15892";
    
    private static final String TH_LANEOOP_REPTYPE = "15893";

    /**
     * Reads the slot only from row 0, so the input must hold at least one row. The choice made
     * from that slot applies to every row of the request.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        //根据单板是否支持从性能查询光功率，选择属性描述文件
        if (inputData.getBussinessParams().getRowParams()[0].getParam("slotid") != null)
        {
            int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("slotid").getValue());
            // Asks the special-attribute manager whether this slot's board has the perf-monitor
            // optical-power capability. The answer decides both the description file and, later,
            // the extra power attributes added in specialProcessWithCMDPERCURDATA.
            isQueryByPerf = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_WDM_UNIT", "OPTICALPOWER_QUERY_FROM_PERFMON");
            if(isQueryByPerf)
            {
                subFunc.getGenCfgAttrDesPath().setContent("ngwdm\\conf\\opticalpower_v2r8c01\\opticalpoweratrr.xml");
            }
            else
            {
                subFunc.getGenCfgAttrDesPath().setContent("ngwdm\\conf\\opticalpower_v8\\opticalpoweratrr.xml");
            }
        }
        // Stored before the superclass runs, because the superclass flow uses the same SubFunc
        // whose description path was just changed.
        this.subFunc = subFunc;
        // The superclass result is post-processed here, so the port/path merge is applied to every
        // output this bean returns.
        return reBuildOutputData(super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress));
    }
    
    /**
     * Returns the input unchanged when it is null, has no business params or has no rows.
     * Otherwise it edits the rows in place and returns the same object.
     */
    private Datainterface reBuildOutputData(Datainterface outputData)
    {       
        if(null==outputData||null==outputData.getBussinessParams())
        {           
            return outputData;
        }
        if(outputData.getBussinessParams().getRowParamList().size()==0)
        {
            return outputData;
        }
        ArrayList< RowParams> rowParamsList=outputData.getBussinessParams().getRowParamList();
        int rowParamNum=rowParamsList.size();
        for(int rowParamindex=0;rowParamindex<rowParamNum;rowParamindex++ )
        {
            RowParams rowparams=rowParamsList.get(rowParamindex);            
            // Rows with parameters are expected to carry boardname. Only these ten NP800 variants
            // get the merged name, and other boards keep the plain port name.
            if(0!=rowparams.getParamCount()&&(rowparams.getParam("boardname").getValue().equals("U1NP800")
                   ||rowparams.getParam("boardname").getValue().equals("U1NP800S")
                 ||rowparams.getParam("boardname").getValue().equals("U1NP800E")
                 ||rowparams.getParam("boardname").getValue().equals("U1NP800SE")
                 ||rowparams.getParam("boardname").getValue().equals("X1NP800")
                 ||rowparams.getParam("boardname").getValue().equals("X1NP800S")
                 ||rowparams.getParam("boardname").getValue().equals("X1NP800E")
                 ||rowparams.getParam("boardname").getValue().equals("X1NP800SE")
                 ||rowparams.getParam("boardname").getValue().equals("S3NP800S")
                 ||rowparams.getParam("boardname").getValue().equals("S3NP800SE")))
            {
                //将portname与pathname合并为一个值
                int rowParamsCount=rowparams.getParamCount();
                // Scans all parameters for portname, then scans again for pathname and appends it.
                // For example, portname "2" with pathname "1" becomes "2-OCh:1".
                for(int portIndex=0;portIndex<rowParamsCount;portIndex++)
                {
                    if(rowparams.getParam(portIndex).getName().equals("portname"))
                    {
                        for(int pathIndex=0;pathIndex<rowParamsCount;pathIndex++)
                        {
                            if(rowparams.getParam(pathIndex).getName().equals("pathname"))
                            {
                                rowparams.getParam(portIndex).setValue(
                                        rowparams.getParam(portIndex).getValue()+"-OCh:" 
                                        +rowparams.getParam(pathIndex).getValue());
                            }
                        }
                    }
                }
            }           
        }       
        return outputData;
    }
    
    /**
     * Pre-processes the operation list before the superclass sends and parses it. Adds the subrack
     * name afterwards, because the rows exist only once the superclass has run.
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
        ArrayList filterErrorCodeList)
    {
    	TEV8OpticalPowerUtil.handleOperationList(operationList);
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
        // Runs in every mode, so each non-empty row gets a subrackname column, even outside
        // integrated status.
        appendSubrackNameParam();
        // The database read and write of NM reference values happens only in integrated status. In
        // other cases the rows carry just the board's own values.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            doAfterGenProcess();
        }

    }
    
    /**
     * The order matters. Collecting first rounds the board values in the rows and builds both the
     * read keys and the save map. Filling follows the database read so the NM columns use stored
     * values. Saving comes last and writes the rounded values.
     */
    public void doAfterGenProcess()
    {
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        List<TEGenKey> attrKeyList = new ArrayList<TEGenKey>();
        Map<TEGenKey, TEGenValue> genAttrMap = new HashMap<TEGenKey, TEGenValue>();
        // Fills attrKeyList with the keys to read and genAttrMap with the values to save, both
        // from the same rows.
        getQueryAndSaveAttrCollection(rowParams, attrKeyList, genAttrMap);
        Map<TEGenKey, TEGenValue> attrValMap = TEV8OpticalPowerUtil.getAttrsValueFromDB(attrKeyList);
        fillNMCols(rowParams, attrValMap);
        TEV8OpticalPowerUtil.saveAttrsToDB(genAttrMap);
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {   
    	// Adds three more board error codes to the superclass list so that they are also filtered.
    	ArrayList<Integer> errorCodeList = super.getFilterErrorCodeList(); 
        errorCodeList.add(Integer.valueOf(38751));
        errorCodeList.add(Integer.valueOf(38759));
        errorCodeList.add(Integer.valueOf(38752));
        return errorCodeList;
    }

    /**
     * Adds the attributes requested in the current-performance-data command. setAttrIdQx comes
     * from the superclass.
     */
    protected void specialProcessWithCMDPERCURDATA(List list, int slotid, int boardType,
        Operation curDataOper)
    {
        // Input and output power are requested from the current data only when the board reads
        // power through performance monitoring, as decided in performBussinessProcess.
        if(isQueryByPerf)
        {
            setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_INPUTPOWER");
            
            setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_OUTPUTPOWER");
        }
        
        // Peak and valley input power are requested for every board, whichever description file is
        // in use.
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_PEAK_INPOWER_CUR");
        
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_VALLEY_INPOWER_CUR");
    }
    
    /**
     * Expands the operation object for these four power attributes. Any other attribute is left to
     * the superclass decision.
     */
    @Override
    public boolean isNeedExpandOperObj(String attrId)
    {
        if (attrId.equals("W32PORT_ATTR_OUTPUTPOWER") || attrId.equals("W32PORT_ATTR_INPUTPOWER")
            || attrId.equals("W32PORT_ATTR_CFPMINOUTPOW") || attrId.equals("W32PORT_ATTR_CFPMAXOUTPOW"))
        {
            return true;
        }
        return super.isNeedExpandOperObj(attrId);
    }
    
    /**
     * For each non-empty row, builds one path object and, from it, keys for every NM attribute to
     * read and key/value pairs for every board attribute present. Rows with no parameters are
     * skipped.
     */
    private void getQueryAndSaveAttrCollection(RowParams[] rowParams, List<TEGenKey> attrKeyList,
        Map<TEGenKey, TEGenValue> genAttrMap)
    {
        TEGenKey key = null;
        TEGenValue value = null;
        TEOTNPathObj pathObj = null;
        int slotId = 0;
        int portId = 0;
        Param param = null;
        int size = rowParams.length;
        for (int i = 0; i < size; i++)
        {
            if (0 != rowParams[i].getParamCount())
            {
                // Rows with parameters must carry numeric slotid, port and pathname values,
                // because each is parsed as an integer.
                slotId = Integer.valueOf(rowParams[i].getParam("slotid").getValue());
                portId = Integer.valueOf(rowParams[i].getParam("port").getValue());
                pathObj = new TEOTNPathObj();
                pathObj.setDevID(neid);
                pathObj.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(neid, slotId));
                pathObj.setSlotID(slotId);
                // The subslot is fixed at 255, so both the read keys and the save keys for a row
                // share the same path object, with this fixed subslot.
                pathObj.setSubSlotID(255);
                pathObj.setPortID(portId);
                pathObj.setPathID(Integer.valueOf(rowParams[i].getParam("pathname").getValue()));
                // 从数据库可查的返回值
                int len = TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY.length;
                // Every NM attribute is requested for every row, whether or not the row itself has
                // that column.
                for (int j = 0; j < len; j++)
                {
                    key = new TEGenKey(pathObj, TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[j]);
                    attrKeyList.add(key);
                }
                // 需要保存到数据库的返回值
                int len1 = TEV8OpticalPowerUtil.EM_DB_ATTR_ARRAY.length;
                for (int j = 0; j < len1; j++)
                {
                    param = rowParams[i].getParam(TEV8OpticalPowerUtil.EM_DB_ATTR_ARRAY[j]);
                    // A board attribute is saved only when the row has that parameter and its
                    // value is non-null. Missing attributes are simply not written.
                    if(null != param && null != param.getValue())
                    {
                        key = new TEGenKey(pathObj, TEV8OpticalPowerUtil.EM_DB_ATTR_ARRAY[j]);
                        value = new TEGenValue();
                        value.setAttrName(TEV8OpticalPowerUtil.EM_DB_ATTR_ARRAY[j]);
                        //若功率值不是/或空，则保留一位小数
                        if(!param.getValue().equals("/") && !param.getValue().equals(""))
                        {
                            // Any value other than "/" or "" must parse as a float. Math.round
                            // rounds half up toward positive infinity. For example, "-3.25" gives
                            // -32.5, which rounds to -32, giving -3.2.
                            float floatValue = Float.valueOf(param.getValue());
                            floatValue = Math.round(floatValue * 10) / (float) 10;
                            
                            // When the text already equals the rounded float's string, as with
                            // "-3.5", it is kept cut to one decimal. Otherwise the rounded text
                            // replaces it, so "-3.56" becomes "-3.6" and "3" becomes "3.0".
                            if(param.getValue().equals(String.valueOf(floatValue)))
                            {
                                //若保留一位小数之后，功率值保持不变，则传递给NM保留一位小数
                                param.setValue(adjustDataToNM(param.getValue()));  
                            }
                            else
                            {
                                //否则传递给NM四舍五入后的值
                                param.setValue(String.valueOf(floatValue));
                            }
                        }
                        // The row parameter was updated in place, so the value shown to NM and the
                        // value saved are the same rounded text. "/" and "" are saved as they are.
                        value.setsValue(param.getValue());
                        genAttrMap.put(key, value);
                    }
                }
            }
        }
    }
    
    /**
     * Keeps the text up to one digit after the first point, so "-3.50" becomes "-3.5". It expects
     * a point followed by at least one digit.
     */
    private String adjustDataToNM(String value)
    {
        int index = value.indexOf(".");
        String str = value.substring(0, index+2);
        return str;
    }
    
    /**
     * Groups the database values by port and path, then fills each matching row. When the database
     * returned nothing, portAttrsMap stays null and no row is touched.
     */
    private void fillNMCols(RowParams[] rowParams,
            Map<TEGenKey, TEGenValue> attrValMap)
    {
        TEOTNPathObj  pathObj = null;
        String portId = null;
        Map<String, Map<String, String>> portAttrsMap = null; 
        Map<String, String> attrsMap = null;
        if (null != attrValMap && !attrValMap.isEmpty())
        {
            portAttrsMap = new HashMap<String, Map<String, String>>();
            for(Map.Entry<TEGenKey, TEGenValue> entry : attrValMap.entrySet())
            {
                // The cast expects every returned key to carry a TEOTNPathObj, like the keys built
                // in getQueryAndSaveAttrCollection.
                pathObj = (TEOTNPathObj) entry.getKey().getGenAttrObject();
                // Builds a row key from port and path, e.g. port 3 path 2 gives "3-2". It matches
                // the key built later from the row's port and pathname values.
                portId = pathObj.getPortID() + "-" + pathObj.getPathID();
                // Creates one attribute map per port and path the first time it is seen, and later
                // entries add to it. A repeated attribute name overwrites the earlier value.
                if(null == portAttrsMap.get(portId))
                {
                    attrsMap = new HashMap<String, String>();
                    portAttrsMap.put(portId, attrsMap);
                }
                else
                    attrsMap = portAttrsMap.get(portId);
                attrsMap.put(entry.getKey().getAttrName(), entry.getValue().getsValue());
            }
        }
        
        int size = rowParams.length;
        for (int i = 0; i < size; i++)
        {
            if (0 != rowParams[i].getParamCount())
            {
                // Parses the port and pathname text and joins them, e.g. "3" and "2" give "3-2".
                // This must stay in step with the key built from the database entries above.
                portId = Integer.valueOf(rowParams[i].getParam("port").getValue()) + "-"
                        + Integer.valueOf(rowParams[i].getParam("pathname").getValue());
                if(null != portAttrsMap && !portAttrsMap.isEmpty())
                {
                    attrsMap = portAttrsMap.get(portId);
                    // attrsMap is null when the database held nothing for this port and path;
                    // such a row is left without NM columns, as when the database is empty.
                    if (null != attrsMap)
                    {
                        fillNMRowCols(rowParams[i], attrsMap);
                    }
                }
            }
        }
    }
    
    /**
     * Fills the two in/out power columns first, then the six NM database columns. The power states
     * come last because they are computed from both the power columns and the database values. The
     * edit flags are appended at the end.
     */
    private void fillNMRowCols(RowParams rowParams,
            Map<String, String> attrValMap)
    {
    	//填补NM需要的不在gen中的属性
     	dealInOutpower(rowParams, TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[0]);
    	dealInOutpower(rowParams, TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[1]);
    	//填补NM gen中的属性
        dealStdInPower(rowParams, attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[0]));
        dealStdOutPower(rowParams, attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[1]));
        dealStdInPowTime(rowParams, attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[2]));
        dealStdOutPowTime(rowParams, attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[3]));
        dealMinWorkPow(rowParams, attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[4]));
        dealMaxWorkPow(rowParams, attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[5]));
        //最后处理填写上、下波功率状态
        dealInPowState(rowParams, attrValMap);
        // Like the input state, this is added only when the row does not already have the output
        // state column.
        dealOutPowState(rowParams, attrValMap);
        fillAttrSupport(rowParams);
    }
    
    //填充传递给NM用于界面灰显控制的属性
    private void fillAttrSupport(RowParams rowParams)
    {
        //判断每一个属性是否可以修改
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        // The board type comes from the slotId field, not from the row, so every row in one
        // response gets the same flags. An attribute counts as editable when it appears in the
        // access map for that board type.
        Map<String, Boolean> attrAccessMap = TEV8OpticalPowerUtil.getReadWriteAttrs(bdtype);
        boolean canminbeEdit = (attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[0]) != null);
        boolean canmaxbeEdit = (attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[1]) != null);
        boolean canminOutbeEdit = (attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[2]) != null);
        boolean canmaxOutbeEdit = (attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[3]) != null);
        // Boards with this capability are handled like the four listed board types, and their port
        // signal type can widen what is editable.
        boolean isMSOTNSupportTBoard = TESpecialAttrMgr.getInstance().isCPSupportByType(bdtype, "TE_FUNC_CFG_WDM_UNIT",  "ATTR_LINE_CLT_SET_OPTICALPOWER");
        //这些单板需要根据端口信号类型决定可编辑范围
        if (bdtype == 4750 || bdtype == 4939 || bdtype == 4963 || bdtype == 4964
                || isMSOTNSupportTBoard)
        {
            // Reads the port's signal type from the model. These overrides only ever set flags to
            // true and never clear one that the access map already allowed.
            int portID = Integer.parseInt(rowParams.getParam("port").getValue());
            int signal = TEV8ModelAttrGetter.getPortSignalType(neid, slotId, portID);
            if (signal == 10)
            {
                canminbeEdit = true;
                canmaxbeEdit = true;
            }
            // For these three signal types, both the input and the output min/max thresholds
            // become editable. Signal type 10 unlocks only the input pair.
            if (signal == 7 || signal == 6 || signal == 42)
            {
                canminbeEdit = true;
                canmaxbeEdit = true;
                canminOutbeEdit = true;
                canmaxOutbeEdit = true;
            }
        }
        // The two reference-output flags start false and are never changed, so NM always receives
        // "0" for them.
        boolean canminRefOutbeEdit = false; 
        boolean canmaxRefOutbeEdit = false;
        
        //CFP属性的可编辑性
        boolean canCFPMinBeEdit = (attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[6]) != null);
        boolean canCFPMaxBeEdit = (attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[7]) != null);
        boolean canCFPOutMinBeEdit = (attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[8]) != null);
        boolean canCFPOutMaxBeEdit = (attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[9]) != null);
        
        //分别对属性进行处理
        Param param = new Param();
        // Each flag is sent to NM as "1" or "0". This appends twelve flag parameters to the row on
        // each call.
        param.setName("canminbeEdit");
        param.setValue(canminbeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canmaxbeEdit");
        param.setValue(canmaxbeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canminOutbeEdit");
        param.setValue(canminOutbeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canmaxOutbeEdit");
        param.setValue(canmaxOutbeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        // The working-power min and max are always marked editable, whatever the board or port.
        param = new Param();
        param.setName("canminWorkbeEdit");
        param.setValue("1");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canmaxWorkbeEdit");
        param.setValue("1");
        rowParams.addParam(param);
        
        //传递给NM，用于判断refin 是否可编辑            
        param = new Param();
        param.setName("canminRefOutbeEdit");
        param.setValue(canminRefOutbeEdit ? "1" : "0");
        rowParams.addParam(param);

        //传递给NM，用于判断refout 是否可编辑
        param = new Param();
        param.setName("canmaxRefOutbeEdit");
        param.setValue(canmaxRefOutbeEdit ? "1" : "0");
        rowParams.addParam(param);

        //CFP属性可否编辑
        param = new Param();
        param.setName("canCFPMinBeEdit");
        param.setValue(canCFPMinBeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canCFPMaxBeEdit");
        param.setValue(canCFPMaxBeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canCFPOutMinBeEdit");
        param.setValue(canCFPOutMinBeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canCFPOutMaxBeEdit");
        param.setValue(canCFPOutMaxBeEdit ? "1" : "0");
        rowParams.addParam(param);
    }
    
    //处理将NM不需要显示的功率入和出设置为/，避免genid出现
    private void dealInOutpower(RowParams rowParams,String attrId)
    {
        // An absent column is added as "/", and a column with a null value is set to "/". A real
        // power value from the board is kept.
        Param param = rowParams.getParam(attrId);
        if (null == param)
        {
            param = new Param(attrId, "/");
            rowParams.addParam(param);
        }else if(null == param.getValue()){
        	param.setValue("/");
        }
    }
    
    /**
     * The four standard-power and time helpers, like the min/max working ones below, pass through
     * to dealNMCol. The column name is the database attribute name, so the row column and the key
     * in attrValMap match.
     */
    private void dealStdInPower(RowParams rowParams, String val)
    {
        dealNMCol(rowParams, TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[0], val);
    }
       
    private void dealStdOutPower(RowParams rowParams, String val)
    {
        dealNMCol(rowParams, TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[1], val);
    }
    
    private void dealStdInPowTime(RowParams rowParams, String val)
    {
        dealNMCol(rowParams, TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[2], val);
    }
    
    private void dealStdOutPowTime(RowParams rowParams, String val)
    {
        dealNMCol(rowParams, TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[3], val);
    }
    
    /**
     * Computes an input power state only when the board's response did not already provide one.
     */
    private void dealInPowState(RowParams rowParams, Map<String, String> attrValMap)
    {
        Param param = rowParams.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[2]);
        
        if (null == param)
        {
            param = new Param();
            param.setName(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[2]);
            param.setValue(getInPowStateVal(rowParams, attrValMap));
            rowParams.addParam(param);
        }
    }
    
    private void dealOutPowState(RowParams rowParams, Map<String, String> attrValMap)
    {
        Param param = rowParams.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[3]);
        if (null == param)
        {
            param = new Param();
            param.setName(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[3]);
            param.setValue(getOutPowStateVal(rowParams, attrValMap));
            rowParams.addParam(param);
        }
    }
    
    private void dealMinWorkPow(RowParams rowParams, String val)
    {
        dealNMCol(rowParams, TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[4], val);
    }
    
    private void dealMaxWorkPow(RowParams rowParams, String val)
    {
        dealNMCol(rowParams, TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[5], val);
    }
    
    /**
     * Compares the row's input power with the standard input and the min and max reference input
     * values from the database. TEV8OpticalPowerUtil.getNormalValue converts each text, and
     * getPowStat decides the state.
     */
    private String getInPowStateVal(RowParams rowParams, Map<String, String> attrValMap)
    {
        //参数不存在时传入的默认功率值
    	int power = Integer.MAX_VALUE -1;
    	// When the input power column is absent, the fixed value Integer.MAX_VALUE - 1 is passed
    	// in its place.
    	Param param = rowParams.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[0]);    	
    	if(null!=param)
    		power = TEV8OpticalPowerUtil.getNormalValue(param.getValue());
        String stdIn = attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[0]);
        int stdInPower = TEV8OpticalPowerUtil.getNormalValue(stdIn);
        
        String minRefIn = attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[4]);
        int minRefInPower = TEV8OpticalPowerUtil.getNormalValue(minRefIn);
        
        String maxRefIn = attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[5]);
        int maxRefInPower = TEV8OpticalPowerUtil.getNormalValue(maxRefIn);
        
        return TEV8OpticalPowerUtil.getPowStat(power, stdInPower, minRefInPower, maxRefInPower);
    }
    
    /**
     * Works like the input state, but passes the fixed 65535 for both reference bounds instead of
     * database min/max values. Only the standard output value comes from the database.
     */
    private String getOutPowStateVal(RowParams rowParams, Map<String, String> attrValMap)
    {
        String stdOut = attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[1]);
        int stdOutPower = TEV8OpticalPowerUtil.getNormalValue(stdOut); 
        
        //参数不存在时传入的默认功率值
        int power = Integer.MAX_VALUE -1;
        Param param = rowParams.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[1]);     
        if(null!=param)
            power = TEV8OpticalPowerUtil.getNormalValue(param.getValue());

        
        // The output power falls back to Integer.MAX_VALUE - 1 when the output power column is
        // absent, as for input.
        return TEV8OpticalPowerUtil.getPowStat(power, stdOutPower, 65535, 65535);
    }
    
    /**
     * A board-supplied column always wins. The database value is used only when the row lacks the
     * column, and a missing database value becomes "/".
     */
    private void dealNMCol(RowParams rowParams, String colName, String val)
    {
        Param param = rowParams.getParam(colName);        
        if (null == param)
        {
            param = new Param();
            param.setName(colName);
            rowParams.addParam(param);
            if (null == val)
            {
                val = "/";
            }
            param.setValue(val);
        }       
    }
    
    /**
     * Adds the same subrack name, taken from the slotId field, to every non-empty row. Empty rows
     * are skipped so they stay empty.
     */
    private void appendSubrackNameParam()
    {
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        Param param = null;
        int size = rowParams.length;
        for (int i = 0; i < size; i++)
        {
            if (0 != rowParams[i].getParamCount())
            {
            	param = new Param("subrackname",TEBoardUtil.getSubrackNameFromSlot(neid, slotId));
            	rowParams[i].addParam(param);
            }
        }
    }

    /**
     * Runs after the superclass filter and then edits the remaining threshold commands in place.
     * Nothing changes when the database holds no port attributes for the slot.
     */
    @Override
    protected void filterOperationList(List operationList, int slotid, int boardType) 
    {
    	super.filterOperationList(operationList, slotid, boardType);
    	
    	//根据端口的信号类型修改门限查询命令的性能类型编号
    	Collection<TEPortAttr> portList = TEV8OpticalPowerUtil.getCsignalTypeFromDB(super.neid, slotid);
    	if(portList == null || portList.isEmpty())
    	{
    		return;
    	}
    	
    	Iterator<Operation> iter = operationList.iterator();
    	Operation oper = null;
    	TEPortAttr resPort = null;
    	// Read once per slot. With this capability, every command matched to a known port gets the
    	// lane performance IDs, whatever its signal type.
    	boolean isSupportAlarmThLANE = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_PM", "OTN_ATTR_SUPPORT_ALARMTH_LANE");
    	while(iter.hasNext())
    	{
    		oper = iter.next();
    		// Commands whose slot, subcard and port match no stored port are left unchanged.
    		resPort = match(portList, oper);
    		if(resPort != null)
    		{
    			if(isSupportAlarmThLANE)
    			{
    				// A range command whose output already has the maximum input-power-high part
    				// is skipped, so its performance ID is kept.
    				if (NSCMD_CFG_GET_ALM_TH_RANGE.equals(oper.getName()) && oper.getOutput(0).getPart("W32PORT_ATTR_MAXINPOWHIGH") != null)
                    {
    					continue;
                    }
    				changePerformanceIDForQSFP(oper);
    				continue;
    			}
    			// QSFP4_28G端口: NSCMD_CFG_GET_ALM_TH_CFP/NSCMD_CFG_GET_ALM_TH_RANGE:15892 NSCMD_CFG_GET_ALM_TH_CFP_OOP:15893
    			if(TE_Signal_Optical_QSFP4_28G.equals(resPort.getValue()))
    			{
    				// Without the lane capability, only ports whose stored value matches the QSFP4
    				// 28G constant get the full rewrite.
    				changePerformanceIDForQSFP(oper);
    			}
    			else if (NSCMD_CFG_GET_ALM_TH_RANGE.equals(oper.getName()) && PORT_TYPE_LINE_COLOR.equals(resPort.getValue())
    					 && oper.getOutput(0).getPart("W32PORT_ATTR_CFPMAXINPOWHIGH") != null)
    			{
    				// For a line-color port, a range command whose output has the CFP max
    				// input-power-high part gets the IOP performance ID written into its pfmid
    				// part.
    				oper.getInput().setPartValue("pfmid", TH_LANEIOP_REPTYPE);
    			}
    		}
    	}
	}
    
    /**
     * Only these three command names are rewritten. Any other name falls through the switch, and
     * the operation stays as it is.
     */
    private void changePerformanceIDForQSFP(Operation oper)
    {
    	// 按命令名称修改查询使用的性能类型编号
    	switch(oper.getName())
    	{
    		case NSCMD_CFG_GET_ALM_TH_CFP :
    			oper.getInput().setPartValue("reptype", TH_LANEIOP_REPTYPE);
				break;
    		case NSCMD_CFG_GET_ALM_TH_RANGE:
    			oper.getInput().setPartValue("pfmid", TH_LANEIOP_REPTYPE);
    			break;
			case NSCMD_CFG_GET_ALM_TH_CFP_OOP:
				oper.getInput().setPartValue("reptype", TH_LANEOOP_REPTYPE);
				break;
    	}
    }
    
    /**
     * Returns the first stored port whose slot, subslot and port IDs all equal the command's
     * inputs, or null if none does.
     */
    private TEPortAttr match(Collection<TEPortAttr> portList, Operation oper)
	{
		// A missing input part counts as 0. For example, slotid "3", no subCardId and port "1"
		// match the port with slot 3, subslot 0 and port 1.
		int slotid = (oper.getInput().getPart("slotid") == null) ? 0 : Integer.parseInt(oper.getInput().getPartValue("slotid"));
		int subCardId = (oper.getInput().getPart("subCardId") == null) ? 0 : Integer.parseInt(oper.getInput().getPartValue("subCardId"));
		int portid = (oper.getInput().getPart("port") == null) ? 0 : Integer.parseInt(oper.getInput().getPartValue("port"));
		for(TEPortAttr port : portList)
    	{
			if(port.getSlotID().intValue() == slotid && port.getSubSlotID().intValue() == subCardId && port.getPortID().intValue() == portid)
			{
        		 return port;
			}
    	}
		return null;
	}
}
