/*
 * Builds and post-processes the PTP cable-length queries (NSCMD_CFG_GET_PTP_CABLELENGTH) for one
 * NE. getOperation prefers the slot and port lists from the NE's special attributes through
 * getClockSlots and constructOperationList. When those lists are empty, it falls back to a
 * per-NE-type table held in the OUTER_* instance fields, so those fields are shared state between
 * calls. Each query is a clone of one Operation whose Input is rewritten before every clone.
 * handleMessage then converts the reply and drops one row error code, so that code alone does not
 * report failure.
 */
package com.huawei.nglct.nemgr.ptn.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * TEQueryTransDistanceBean <br>
 * 功能简述：查询延时 <br>
 */
public class TEQueryTransDistanceBean extends TENEExplorerBean {
    /**
     * Row error code that handleMessage deletes from every row before deciding whether the overall
     * result is a failure.
     */
    private static int IS_OUTERCLOCK = 0xA8E4;
    /**
     * The fallback path queries these two ports and two slot ids; getOperation overwrites them by
     * NE type, and a type with no matching branch keeps whatever values they already hold.
     */
    private String OUTER_PORT_2 = "22";
    private int OUTER_PARA_1 = 1;
    private int OUTER_PARA_2 = 2;
    private String OUTER_PORT_1 = "21";

    @Override
    public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc){
        // The result is stored in outputData rather than returned, so callers read the converted
        // reply from the inherited field.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // Only codes 0 and 1 are post-processed; any other code leaves outputData exactly as
        // converted.
        int errcode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
        // 0: 成功, 1: 部分失败
        if(0 == errcode || 1 == errcode){
            if(this.outputData.getBussinessParams().getRowParamsCount()>0){
                RowParams rowdta = this.outputData.getBussinessParams().getRowParams(0);
                // The trimmed name from the first row is written both into the cached NE and back
                // into the row, so the display and the NE list agree.
                TENE tne = TENEListMgr.getInstance().getNE(neid);
                Param nenameParam = rowdta.getParam("neName");
                if(null != nenameParam){
                    tne.setNEName((nenameParam.getValue()).trim());
                    nenameParam.setValue(tne.getNEName());
                }	
            }
            boolean hasErorCode = false;
            RowParams[] rowarray = this.outputData.getBussinessParams().getRowParams();
            int rowArrayLen = rowarray.length;
            for(int i= 0 ;i < rowArrayLen;i++){
                RowErrors[] rowErorsArray = rowarray[i].getRowErrors();
                // Walks each row's error array from last to first and removes entries as it goes.
                for(int rowErrorsLen = (rowErorsArray.length-1);rowErrorsLen>=0;rowErrorsLen--){
                    RowErrors rowErrors = rowErorsArray[rowErrorsLen];
                    if(IS_OUTERCLOCK == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())){
                        //remove 此错误不能反馈到界面
                        rowarray[i].removeRowErrors(rowErrors);
                    }
                }
                // A row counts as failed only if an error other than IS_OUTERCLOCK is left after
                // the filtering.
                if(0 != rowarray[i].getRowErrorsCount()){
                    hasErorCode = true;
                } 
            }
            // This can turn a partial failure into success: a reply with code 1 whose only row
            // errors were IS_OUTERCLOCK ends with no row errors, so the overall code is reset to
            // 0.
            if(!hasErorCode){
                this.outputData.getErrorMessage().setErrorcode(Integer.toString(0));
            }
        }
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        Map<String, List<String>> slotPorttMap = this.getClockSlots();
        // Attribute-driven slots take precedence, and the NE-type table below is used only when
        // getClockSlots finds none.
        if (!slotPorttMap.isEmpty()) {
            return this.constructOperationList(slotPorttMap);
        }
        // 获取板卡信息
        TENE ne = TENEListMgr.getInstance().getNE(neid);      
        int neeType = ne.getNEType();
        // When board 1 is absent, board 2 decides the ports; the chosen board's type selects ports
        // 7/8 or 1/2.
        if(neeType == 58){
            TEBoard boardd = ne.getBoard(1);
            if(boardd==null){
                boardd = ne.getBoard(2);
            }    
        	if(boardd.getBoardType()==2128)
    		{
                OUTER_PORT_1 = "7";
                OUTER_PORT_2 = "8";
    		}
        	else
        	{
        		OUTER_PORT_1 = "1";
                OUTER_PORT_2 = "2";
        	}
            OUTER_PARA_1 = 1;
            OUTER_PARA_2 = 2;
        }else if(neeType == 59){
            OUTER_PARA_1 = 9;
            OUTER_PARA_2 = 10;
            OUTER_PORT_1 = "1";
            OUTER_PORT_2 = "2";
        }
        else if(neeType == 65 || neeType == 87 || neeType == 94){
            OUTER_PARA_1 = 7;
            OUTER_PARA_2 = 8;
            OUTER_PORT_1 = "1";
            OUTER_PORT_2 = "2";
        }
        else if(neeType == 78){
            OUTER_PORT_1 = "1";
            OUTER_PORT_2 = "2";
            OUTER_PARA_1 = 23;
            OUTER_PARA_2 = 24;
        }
        else if(neeType == 91)
        {
        	OUTER_PORT_1 = "37";
            OUTER_PORT_2 = "38";
        }
        else if(neeType == 64 || neeType == 86)
        {
        	TEBoard tboard = ne.getBoard(1);
            if(tboard==null){
            	tboard = ne.getBoard(2);
            }
            
            if((tboard.getBoardType() == 1607)
            	||(tboard.getBoardType() == 1608)
            	||(tboard.getBoardType() == 2396)
            	||(tboard.getBoardType() == 2397))
            {
            	OUTER_PORT_1 = "23";
            	OUTER_PORT_2 = "24";                 
            }
            else if((tboard.getBoardType() == 1609)
                    || (tboard.getBoardType() == 2443))
            {
                OUTER_PORT_1 = "11";
                OUTER_PORT_2 = "12";                
            }
            else if (tboard.getBoardType() == 2465)
			{
            	OUTER_PORT_1 = "13";
                OUTER_PORT_2 = "14";
            }
            else
            {
            	OUTER_PORT_1 = "21";
                OUTER_PORT_2 = "22";
            }
        }
        // Any exception from parsing the description file or building the queries is logged and
        // turns the whole result into null, not an empty list.
        ArrayList templist = new ArrayList();
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation oper = definitions.getOperation("NSCMD_CFG_GET_PTP_CABLELENGTH");
            Input innput = oper.getInput();
            // The board list is sorted so the queries come out in the boards' natural order.
            Vector boardList = ne.getBoardList();// 获取板卡列表
            // 排序
            Collections.sort(boardList);
            int size = boardList.size();
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard) boardList.get(i);
                int slotID = board.getSlotID();
                // Each matching board gets four queries: OUTER_PORT_1 with trandirection 0 and 1,
                // then OUTER_PORT_2 with 0 and 1; subslotid 255 is sent for every one.
                if (OUTER_PARA_1 == slotID || OUTER_PARA_2 == slotID) {
                    // 设置槽位号
                    innput.setPartValue("slotid", slotID + "");
                    // 设置子板位置
                    innput.setPartValue("subslotid", "255");
                    innput.setPartValue("port", OUTER_PORT_1);
                    innput.setPartValue("trandirection", "0");
                    // A clone is taken because the same Operation instance is rewritten for the
                    // next direction or port.
                    templist.add(oper.clone());
                    // 获取新的对象
                    innput = oper.getInput();
                    // 设置槽位号
                    innput.setPartValue("slotid", slotID + "");
                    // 设置子板位置
                    innput.setPartValue("subslotid", "255");
                    innput.setPartValue("port", OUTER_PORT_1);
                    innput.setPartValue("trandirection", "1");

                    templist.add(oper.clone());

                    innput = oper.getInput();
                    // 设置槽位号
                    innput.setPartValue("slotid", slotID + "");
                    // 设置子板位置
                    innput.setPartValue("subslotid", "255");
                    innput.setPartValue("port", OUTER_PORT_2);
                    innput.setPartValue("trandirection", "0");
                    templist.add(oper.clone());
                    // 获取新的对象
                    innput = oper.getInput();
                    // 设置槽位号
                    innput.setPartValue("slotid", slotID + "");
                    // 设置子板位置
                    innput.setPartValue("subslotid", "255");
                    innput.setPartValue("port", OUTER_PORT_2);
                    innput.setPartValue("trandirection", "1");

                    templist.add(oper.clone());
                }
            }
            return templist;
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("getOperation fail!", ex);
            return null;
        }
    }

    /**
     * Reads the NE's clock slot ids from the special attributes and maps each slot that has a
     * board on the NE to its port list; it uses the inherited neid field.
     */
    private Map<String, List<String>> getClockSlots(){
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        List<String> clockSlots = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid,"TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME","PTN_ATTR_CLOCKSLOTS");
        int clockSlotid = -1;
        List<String> portIDs = null;
        // A HashMap, so constructOperationList visits the slots in no fixed order; the map is
        // empty when no attribute slots exist or none of them holds a board.
        Map<String,List<String>> mapSlotPort = new HashMap<String,List<String>>();
        for(String slotid : clockSlots){
            clockSlotid = Integer.parseInt(slotid);
            TEBoard tmpboard =  ne.getBoard(clockSlotid);
            if(null != tmpboard){
                portIDs = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, clockSlotid, "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME","PTN_ATTR_EXTIMEINF_PORTS");
                mapSlotPort.put(slotid, portIDs);
            }
        }
        return mapSlotPort;
    }

    /**
     * Each port yields two clones, one for trandirection 0 and one for 1; for example, slot "3"
     * with ports ["1","2"] gives four queries.
     */
    private ArrayList constructOperationList(Map<String,List<String>> slotPortMap){
        ArrayList tempList = new ArrayList();
        Definitions definitions = null;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(this.neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!",e);
            // A failure to parse the description file returns null, the same as the fallback path
            // does on error.
            return null;
        }
        Operation oper = definitions.getOperation("NSCMD_CFG_GET_PTP_CABLELENGTH");
        Input input = oper.getInput();
        for(String slotid : slotPortMap.keySet()){
            List<String> portids = slotPortMap.get(slotid);
            for(String portid : portids){
                // 设置槽位号
                input.setPartValue("slotid", slotid);
                // 设置子板位置
                input.setPartValue("subslotid", "255");
                input.setPartValue("port", portid);
                input.setPartValue("trandirection", "0");
                tempList.add(oper.clone());
                // 设置槽位号
                input.setPartValue("slotid", slotid);
                // 设置子板位置
                input.setPartValue("subslotid", "255");
                input.setPartValue("port", portid);
                input.setPartValue("trandirection", "1");
                tempList.add(oper.clone());
            }

        }
        return tempList;
    }
}
