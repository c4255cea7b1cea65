/*
 * Reports boards whose physical and logical types disagree on a network element.
 * queryInCosisBoardReportFromNE asks TEPhysicEntityNetconf for inconsistent entities and keeps
 * those whose entity class is in a fixed set of board classes. It turns each kept entity into two
 * TETransBoard objects through parseBoard, which reads subrack and slot from the position text via
 * parseBoardFromPosition and looks up the type id through the MO type service. The class is a
 * lazily built singleton with no instance state; the only shared data is the static class-name
 * set, filled once at class load.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.impl.netconf.TEPhysicEntityNetconf;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.InconsistentEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TEV8PhyEntityMgrBean
{
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile TEV8PhyEntityMgrBean uniqueInstance = null;
    
    /**
     * Entity class names treated as boards; any other class reported as inconsistent is skipped.
     */
    private static Collection<String> boardClassColl = new Vector<String>();
    
    static {
        boardClassColl.add("mpuModule");
        boardClassColl.add("lpuModule");
        boardClassColl.add("sfuModule");
        boardClassColl.add("ecuModule");
        boardClassColl.add("icuModule");
        boardClassColl.add("cmuModule");    
    }
    
    private TEV8PhyEntityMgrBean(){
        
    }
    public static TEV8PhyEntityMgrBean getInstance() {
        if (null == uniqueInstance) {
            synchronized (TEV8PhyEntityMgrBean.class) {
                // The second null check inside the lock keeps two racing threads from each
                // creating an instance.
                if (null == uniqueInstance) {
                    uniqueInstance = new TEV8PhyEntityMgrBean();
                }
            }
        }
        return uniqueInstance;
    }
    
    public Map<String, List<TETransBoard>> queryInCosisBoardReportFromNE(
        int neid) throws NemgrException {
        List<TETransBoard> inConsisPhyBoardList = new ArrayList<TETransBoard>();
        List<TETransBoard> inConsisLogicBoardList = new ArrayList<TETransBoard>();
        try {
            Result<Collection<InconsistentEntity>> result = TEPhysicEntityNetconf.getInstance().queryInconsEntity(neid);
            // A failed query surfaces its error code as NemgrException, and a VMFException from
            // the query is wrapped below.
            if (!result.isSucess()) {
                throw new NemgrException(result.getErrcode());
            }
            
            Collection<InconsistentEntity> incEntity = result.getResultObj();
            for (InconsistentEntity incSistEntity : incEntity)
            {
                // Each accepted entity adds one board to each list, so the two lists stay
                // index-aligned: entry i of both refers to the same position, one carrying the
                // physical type and one the logical type.
                if (boardClassColl.contains(incSistEntity.getEntityClass())) {
                    TETransBoard phyboard = parseBoard(neid, incSistEntity.getPosition(), incSistEntity.getPhysicalType());
                    inConsisPhyBoardList.add(phyboard);
                    TETransBoard logicboard = parseBoard(neid, incSistEntity.getPosition(), incSistEntity.getLogicalType());
                    inConsisLogicBoardList.add(logicboard);
                }
            }
        } catch (VMFException e) {
            throw new NemgrException(e);
        }
        // Callers read the results by the keys "inConsisPhyBoardList" and
        // "inConsisLogicBoardList"; both are present even when nothing matched.
        Map<String, List<TETransBoard>> incSistMap = new HashMap<String, List<TETransBoard>>();
        incSistMap.put("inConsisPhyBoardList", inConsisPhyBoardList);
        incSistMap.put("inConsisLogicBoardList", inConsisLogicBoardList);
        return incSistMap;
    }
    
    public TETransBoard parseBoard(int devID, String postion, String boardTypeStr) throws NemgrException {
        TETransBoard teboard = parseBoardFromPosition(devID, postion);
        Result<Collection<BoardType>>  boardResult = TEServiceFactory.getMOTypeService().getBoardType(boardTypeStr);
        
        // Only the first BoardType returned is used; a failed, null or empty lookup throws instead
        // of returning a board without a type.
        if (boardResult.isSucess() && boardResult.getResultObj() != null && !boardResult.getResultObj().isEmpty()) {
            BoardType boardType = boardResult.getResultObj().iterator().next();
            teboard.setType(boardType.getTypeId());
            return teboard;
        } else {
            throw new NemgrException(1090646019, "Failed to find bord Type.");
        }
    }
    
    public TETransBoard parseBoardFromPosition(int devID, String position) throws NemgrException {
        if (position == null) {
            throw new NemgrException(1090646019, "The position string is null,failed to parser.");
        }
        // The first five characters are dropped and the rest is split on "/": for remaining text
        // "2/7" the subrack is 2 and the slot is 7, and any parts after the second are ignored.
        String subPos = position.substring(5);
        String[] posInfo = subPos.split("/");
        
        try {
            int subrackID = Integer.parseInt(posInfo[0]);
            int slotID = Integer.parseInt(posInfo[1]);
            return new TETransBoard(devID, subrackID, slotID);
        } catch (NumberFormatException e) {
            throw new NemgrException(1090646019, e);
        }
    }
    
}
