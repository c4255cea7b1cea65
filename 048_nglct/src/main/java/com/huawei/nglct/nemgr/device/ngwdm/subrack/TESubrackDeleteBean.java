/*
 * Handles the reply to a subrack delete command and updates the network element's model to match.
 * When the first fault code is "0" or the "not exist" code, every subrack entry with the deleted
 * ID is removed from the NE's list. Every board located in that subrack is then removed along with
 * its alarms and logic ports. The "not exist" code is also added to the inherited filter list of
 * error codes.
 */
package com.huawei.nglct.nemgr.device.ngwdm.subrack;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 功能描述：架配置的删除Bean类，用于实现子架的删除。
 */
public class TESubrackDeleteBean extends TECommonWriteLogBean {
    
    /**
     * The Constant OPERATION_SUCESS: String, "0" for operation sucess
     */
    private static final String OPERATION_SUCESS = "0";

    /**
     * The Constant SUBRACK_IS_NOT_EXIST: String, "43350" for not exist
     */
    private static final String SUBRACK_IS_NOT_EXIST = "43350";

    
    /**
     * Description: 删除操作下发，执行操作命令之后的响应消息处理
     * 
     * @param neid int 当前的网元对象的NEID
     * @param operationList ArrayList the send operation list
     * @param subfunc SubFunc sub function object
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc) {
    	
        // Success is judged from the first fault of the first output of the first operation. Any
        // other code leaves the model untouched and goes straight to base handling.
        Operation oOper = (Operation) operationList.get(0);
        String errorCode = oOper.getOutput()[0].getFault(0).getCode();
        if( OPERATION_SUCESS.equals(errorCode) || SUBRACK_IS_NOT_EXIST.equals(errorCode) ){   //删除成功或子架不存在时更新子架列表
        	Input inPut = oOper.getInput();
        	String subrackID = inPut.getPartValue("subrackID");
        	
        	TENE ne = TENEListMgr.getInstance().getNE(neid);
            Vector subrackList = ne.getClonedSubrackList();
            TESubrack sigleSubrack;
            // The list is walked from the end so that removing index i does not shift entries not
            // yet visited, and every entry with a matching ID is removed. For example, IDs
            // "1","2","2" with "2": i=2 removed, i=1 removed, i=0 kept.
            int i = subrackList.size() - 1;
            while( i>=0 ){
            	sigleSubrack = (TESubrack)subrackList.get(i);
            	if(sigleSubrack.getSubrackID().equals(subrackID)){
            		subrackList.remove(i);
            	}
            	
            	i--;
            }
            ne.setSubrackList(subrackList);
            //删除此架上的板卡
            deleteSubrackBoard(neid,Integer.parseInt(subrackID));
        }
        
        super.handleMessage(neid, operationList, subfunc);
    }
    /**
     * 删除子架上的业务板卡
     * @param neid
     * @param subrackid
     */
    private void deleteSubrackBoard(int neid,int subrackid)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        List<TEBoard> boardList = ne.getBoardList();
        Iterator<TEBoard> iterator = boardList.iterator();
        TEBoard board = null;
        boolean bRefresh = false;
        
        // Each board whose slot maps to the deleted subrack is removed through the iterator, which
        // lets the loop continue over the same list. Its alarms and logic ports are then cleared
        // by slot.
        while( iterator.hasNext() ){
        	board = iterator.next();
            if( TEBoardUtil.getSubrackIDFromSlot(neid, board.getSlotID()) == subrackid ){
                iterator.remove();
                
                //删除该板卡相应的告警
                ne.removeAlarm(board.getSlotID(), 0);
                //do remove all the portType
                ne.removeLogicPortBySlot(neid, board.getSlotID(), board.getBoardType());
                
                bRefresh = true;
            }
        }
        
        //更新板卡修改时间
        if(bRefresh){
        	// The board modify time is set only when at least one board was removed.
        	ne.setLastBoardModifyTime();
        }
        
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Extends the base filter list with 43350 as an Integer. This is the same "not exist" code
        // that handleMessage treats like success.
        ArrayList list = super.getFilterErrorCodeList();
        list.add(new Integer(SUBRACK_IS_NOT_EXIST));
        return list;
    }
    
}
