/*
 * Turns board add and delete operations for one V8 NE into netconf configuration commands.
 * parseOpersForBDOper picks the add and delete operations from the list, reads each one's slot and
 * board type, and builds a TETransBoard MO with vendor type, shelf position and entity class.
 * v8BoardOper then sends one CREATE or DELETE command per board, and parseRpcErrorAndFillToOper
 * writes the outcome into that operation's output as a fault code and text.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.CpportmgrActivator;
import com.huawei.trans.cpportmgr.impl.netconf.TENetconfProcForSingleV8;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEV8AddDelBoardUtilOnSingle {
    private static TEV8AddDelBoardUtilOnSingle instance;
    
    //netconf配置下发服务接口
    private Iv8NetconfOperForSingle querySchemaModule = CpportmgrActivator.getService(TENetconfProcForSingleV8.class);
   
    private static final String CONFIG_TYPE_ADD = "CREATE";
    private static final String CONFIG_TYPE_DEL = "DELETE";
    
	private TEV8AddDelBoardUtilOnSingle() {

	}

	public synchronized static TEV8AddDelBoardUtilOnSingle getInstance() {
		if (null == instance) {
			instance = new TEV8AddDelBoardUtilOnSingle();
		}

		return instance;
	}
	
	public void v8addBoard(int neid, ArrayList<Operation> opers){
        //新增逻辑板卡
	    v8BoardOper(neid,opers,CONFIG_TYPE_ADD);
	}
	
	public void v8delBoard(int neid, List<Operation> opers){
        //删除逻辑板卡
        v8BoardOper(neid,opers,CONFIG_TYPE_DEL);
    }
	
    /**
     * The config type applies to every matched operation, so v8addBoard sends CREATE even for a
     * delete operation in the list, and v8delBoard sends DELETE for an add one; other operations
     * get no fault.
     */
    public void v8BoardOper(int neid, List<Operation> opers,String configType) {
	    //匹配新增和删除板卡的operation,一次仅对一个板卡处理
	    Map<Operation,TETransBoard> boards = parseOpersForBDOper(neid,opers);
	    for (Map.Entry<Operation, TETransBoard> bdety : boards.entrySet()) {
	        Result<String> err = querySchemaModule.sendConfigCommand(bdety.getValue().getDevID(), (MO) bdety.getValue(), configType);
	        parseRpcErrorAndFillToOper(err,bdety.getKey());
	    }
    }
    
    private Map<Operation,TETransBoard> parseOpersForBDOper(int neid, List<Operation> opers){
        Map<Operation,TETransBoard> filter = new HashMap<>();
        int slotID = 0;
        int boardType = 0;
        String bdTypeName = "";
        String entClass = "";
        for(Operation o:opers){
            boolean isCreate = o.getName().equals("NSCMD_CFG_ADD_BD");
            boolean isDel    = o.getName().equals("NSCMD_CFG_DEL_BD");
            if(isCreate || isDel){
                //解析板卡类型和槽位
                slotID = Integer.parseInt(o.getInput().getPartValue("slotID"));
                if(isCreate){
                    boardType = Integer.parseInt(o.getInput().getPartValue("boardType"));
                }
                if(isDel){
                    // A delete takes its type from the board configured in that slot; an unknown
                    // slot skips the operation, which then gets no fault.
                    TEBoard bd = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotID);
                    if (bd == null) {
                        continue;
                    }
                    boardType = bd.getBoardType();
                }
                // The vendor type is the configured type name prefixed with TN.
                bdTypeName = "TN"+TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
                entClass = getBoardEntClass(boardType);
                //构建板卡mo
                TETransBoard tb = new TETransBoard(neid, TEBoardUtil.getSubrackIDFromSlot(slotID), TEBoardUtil.bigSlotToSmall(slotID));
                tb.setVendorType(bdTypeName);
                // E.g. subrack 0 and slot 5, both taken from slotID via TEBoardUtil, give
                // shelf0/5.
                tb.setPosition("shelf"+tb.getSubrackid()+"/"+tb.getSlotid());
                tb.setEntityClass(entClass);
                //存放到集合
                filter.put(o, tb);
            }
        }
        return filter;
    }
    private void parseRpcErrorAndFillToOper(Result<String> err,Operation oper){
        Fault ft = new Fault();
        String erCode = "";
        String erStr  = "";
        // Success becomes code 0 with the text for code 0; failure becomes the errcode with the
        // Result's object as text.
        if(err.isSucess()){
            //执行配置成功
            erCode  = String.valueOf(0);
            erStr   = TEErrorResourceUtil.getErrCodeResWithDot(0);
        }else{
            //配置异常
            erCode  = String.valueOf(err.getErrcode());
            erStr   = err.getResultObj();
        }
        ft.setCode(erCode);
        ft.setValue(erStr);
       // The operation must already have output 0 with a fault slot 0.
       oper.getOutput(0).setFault(0, ft);
    }
    
    public String getBoardEntClass(int cpType){
        String entClass = "";
        
        // The checks run in order: a type with block 26 is mpuModule even if it also has 54, and
        // one with neither is lpuModule.
        boolean isSCC = TEBoardConfigurationDataMgr.getInstance().isCPHaveFB(cpType, 26);
        if(isSCC){
            entClass = BOARD_ENT_CLASS.MPU_MODULE;
            return entClass;
        }
        boolean isXC = TEBoardConfigurationDataMgr.getInstance().isCPHaveFB(cpType, 54);
        if(isXC){
            entClass = BOARD_ENT_CLASS.ECU_MODULE;
            return entClass;
        }else {
            entClass = BOARD_ENT_CLASS.LPU_MODULE;
        }
        return entClass;
    }
    
    
    public static final class BOARD_ENT_CLASS{
        public static final String MPU_MODULE = "mpuModule" ;
        public static final String ECU_MODULE = "ecuModule" ;
        public static final String LPU_MODULE = "lpuModule" ;
    }
}
