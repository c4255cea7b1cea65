/*
 * Runs synchronously after boards are created. It first reassigns the boards' one IDs through
 * modifyOneIDCache. Then, for each board, it marks port building as started, creates that board's
 * ports and marks building as stopped. Unless the boards came from a script import, it then
 * reapplies each board's license. Failures are only logged and the response is always 0.
 */
package com.huawei.trans.cpportmgr.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.impl.TEV8AddPortBean;
import com.huawei.trans.cpportmgr.util.TECPLicenseMgr;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 处理同步消息的处理器<br/>
 * 
 */

@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEAfterCreateCPSyncEventHandler implements IEventListener {
    private final Logger logger = LoggerFactory
            .getLogger(TEAfterCreateCPSyncEventHandler.class);
    
    @Override
    public EventResponse processEvent(final IEvent event) {     
        if (event instanceof MapEvent) {
            MapEvent afterCreateEvent = (MapEvent) event;
            // The board list is read under the List class name key.
            List<TETransBoard> boardList = 
                    (List<TETransBoard>) afterCreateEvent
                       .getObject(List.class.getName());
            // 重新申请业务号和网元内OneID              
            modifyOneIDCache(boardList);
            // 是否由脚本导入标志
            boolean isScriptImport = false;
            // The script-import flag defaults to false when the event does not carry it.
            if (null != afterCreateEvent
                    .getObject("isScriptImport")) {
                isScriptImport = (Boolean) afterCreateEvent
                        .getObject("isScriptImport");
            }

            for (TETransBoard board :boardList) {
                // 开始为新插入单板创建端口
                board.startBuildingPortsStatus();
                TEV8AddPortBean bean = new TEV8AddPortBean();

                // 为新单板创建端口
                Result<?> iret = bean.addPortsByBoard(board,isScriptImport);
                logger.info("Add port after create board[" + String.valueOf(board)
                        + "] " + String.valueOf(iret));

                // 完成该单板的端口创建
                board.stopBuildingPortsStatus();

                // 重新计算单板上的License
                if (!isScriptImport) {
                    // The false flag differs from the true flag used by the pre-create check
                    // handler; a nonzero result is only logged and does not stop the loop.
                    int errCalcLicense = TECPLicenseMgr.getInstance()
                        .applyLicense(board, false, 2);
                    if (errCalcLicense != 0) {
                        logger.warn("TEAfterCreateCPSyncEventHandler:"
                                + "applyLicense board license failed for:" + board.toString());
                    }
                }
            }
        }
        // 返回固定为SUCCESS 
        return new EventResponse(event, 0);
    }

    /** 修改oneID的缓存
     * @param boardList
     */
    private void modifyOneIDCache(final List<TETransBoard> boardList) {
        // A null or empty list leaves one IDs unchanged.
        if ((null == boardList) || boardList.isEmpty()) {
            return;
        }
        // The first board's NE stands for the whole list.
        TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(
        		boardList.get(0).getNeid());
        // Returns early only when the NE is found and its type cannot use one IDs; an unknown NE
        // still proceeds.
        if ((null != neobj)
        		&& !TEEquipmentDescription.getInstance().isNECanBeUsedBYONE(
                		neobj.getNeType())) {
            return;
        }
        for (TETransBoard board : boardList) {
            // A lone board that already has a one ID keeps it; with two or more boards, each board
            // gets a fresh one ID even if it already has one.
            if ((boardList.size() == 1)
            && TEServiceCenter.getTEMOService().isHaveOneID(
                    board.getNeid(), board.getSubrackid(), 
                    board.getSlotid())) {
                continue;
            }
            // A new one ID is requested per device and written to the board's NE, subrack and
            // slot.
            int oneID = TEServiceCenter.getTEMOService().getOneID(
                    board.getDevID());
            TEServiceCenter.getTEMOService().modifyOneID(board.getNeid(),
                    board.getSubrackid(), board.getSlotid(), oneID);
        }
    }

}
