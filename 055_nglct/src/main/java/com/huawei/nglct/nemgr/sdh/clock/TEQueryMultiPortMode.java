/*
 * Builds the request list for a multi-port mode query. For every board that the configuration
 * manager reports as an SCC board, it adds three get-multiport-mode operations, one each for ports
 * 1, 2 and 3 of that slot. The list follows board-list order and then port order, so three SCC
 * boards yield nine operations, and an NE with no such board yields an empty list. No message is
 * sent here; the caller uses the returned list.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Vector;

public class TEQueryMultiPortMode extends TECommonWriteLogBean
{
    
    public TEQueryMultiPortMode()
    {
        super();
    }
    
    
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        
        ArrayList operationList = new ArrayList();
        // Iterates over the cloned board list that the NE returns rather than the NE's own list
        // object.
        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        TEConfigurationDataMgr configMgr = TEConfigurationDataMgr.getInstance();
        Operation operation = null;
        TEBoard board = null;
        int slotID = 0;
        int size = boardList.size();
        for (int j = 0; j < size; j++)
        {
            board = (TEBoard) boardList.get(j);
            slotID = board.getSlotID();
            
            // 只对SCC板查询端口1、2、3的模式
            if (configMgr.isSCCBoard(this.neid, configMgr.getBoardType(neid, slotID)))
            {
                // Each request clones the factory template before its slotid and port are set,
                // giving three separate operation objects for each board.
                operation = (Operation) (TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_MULTIPORTMODE_WBID")
                    .clone());
                
                // The slot comes from the board itself, and the same slot number was used for the
                // board-type lookup.
                operation.getInput().setPartValue("slotid", String.valueOf(slotID));
                operation.getInput().setPartValue("port", String.valueOf(1));
                operationList.add(operation);
                
                operation = (Operation) (TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_MULTIPORTMODE_WBID")
                    .clone());
                operation.getInput().setPartValue("slotid", String.valueOf(slotID));
                operation.getInput().setPartValue("port", String.valueOf(2));
                operationList.add(operation);
                
                operation = (Operation) (TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_MULTIPORTMODE_WBID")
                    .clone());
                operation.getInput().setPartValue("slotid", String.valueOf(slotID));
                operation.getInput().setPartValue("port", String.valueOf(3));
                operationList.add(operation);
            }
        }
        
        return operationList;
    }
    
}
