/*
 * Builds a map from a network element's board slot numbers to a master or slave standby state, in
 * two passes that share that map. The first pass runs a NETCONF schema query for 1+1 protection
 * groups, parses each group's primary and slave board strings into a shelf and slot, and converts
 * them with TEBoardUtil. The second pass sends one device command and fills in only slots the
 * first pass left out, so protection group data always wins. A single shared instance comes from
 * getInstance, and calls keep no state on it between them.
 */
package com.huawei.nglct.nemgr.otn.service.pub.impl;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.devicemgr.devimpl.TEQueryDevBasicInfoForNetconfBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicEntity;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询单板主备状态<br/>
 */
public class TEQueryBoardStandbyImpl {
    
    /**
     * Marker for a missing or unparseable group number and for a shelf or slot that could not be
     * parsed; getBoardStandbyState skips any slot key equal to it.
     */
    private static final int INVALID = -1;
    
    private static final String XSD_FILE_LOCATION = PnpConstants.PNP_DIR;
    
    private static final String XSD_FILE = File.separator + "schema" + File.separator + "devm.xsd";
    
    /**
     * XPath of the protection group list inside the schema; each matching element becomes one
     * attribute map.
     */
    private static final String XPATH_STR = "/devm/protectGroups/protectGroup";
    /**
     * Timeout passed to sendCommand with the command below.
     */
    private static final int TIME_OUT = 30;
    
    private static final int NSCMD_GET_MPN_DPS_SWSTATE = 0x89E7;
    /**
     * Only outputs whose pustatus equals this value are read; outputs with other values add
     * nothing.
     */
    private static final String PU_STATUS_ON = "1";
    private static final String ACTIVE_STATUS_0 = "0";
    private static final String ACTIVE_STATUS_1 = "1";
    private static final Logger logger = LoggerFactory.getLogger(TEQueryBoardStandbyImpl.class);
    
    private static TEQueryBoardStandbyImpl instance = null;
    
    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls do not build two.
     */
    public static synchronized TEQueryBoardStandbyImpl getInstance() {
        if (instance == null) {
            instance = new TEQueryBoardStandbyImpl();
        }
        return instance;
    }
    /**
     * 获取板卡主备状态<br/>
     * 
     * @param neID
     *            网元id
     *            
     * @return 板卡主备状态<br/>
     */

    public Map<Integer, Integer> getBoardStandbyState(int neID) {
       
        // Keyed by the slot number from BoardSlot.getBoardSlot, valued with the standby state; a
        // key is written only once, so the first state found stays.
        Map<Integer, Integer> boardStandbyMap = new HashMap<>();
        
        // Null when the query failed or returned no groups, hence the null check before the loop.
        List<Board1p1Protection> board1p1GroupList = queyBoard1p1Group(neID);
        if (board1p1GroupList != null && !board1p1GroupList.isEmpty()) {
            for (Board1p1Protection board1p1Group : board1p1GroupList) {
                
                // Primary board is recorded as master. Example: group A has main 5 and backup 6,
                // group B has main 6 and backup 5; A sets 5 master and 6 slave, and B changes
                // neither, so the result stays 5 master, 6 slave.
                int boardSlot = board1p1Group.mainBoardSlot.getBoardSlot();
                // 主备状态不存在，但是单板位置有效，则添加
                if (!boardStandbyMap.containsKey(boardSlot) && boardSlot != INVALID) {
                    boardStandbyMap.put(boardSlot, LogicEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_MASTER);
                }
                boardSlot = board1p1Group.backupBoardSlot.getBoardSlot();
                if (!boardStandbyMap.containsKey(boardSlot) && boardSlot != INVALID) {
                    boardStandbyMap.put(boardSlot, LogicEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_SLAVE);
                }
            }
        }
        
        //通过命令字查询其余板卡
        queyTEOTNPathMNPG(neID, boardStandbyMap);
        
        return boardStandbyMap;
    }

    // 通过命令字查询板卡主备状态，已有状态的单板不覆盖
    public void queyTEOTNPathMNPG(int neID, Map<Integer, Integer> boardStandbyMap) {
        

        // The command is sent as a one-element list, and its results are read back from that same
        // Operation object after the send.
        java.util.ArrayList<Operation> operationList = new java.util.ArrayList<Operation>();
        // Asks for the switch state with group id 1 as the only input.
        Operation oper = TECreateObjectFactory.getOperation(neID, NSCMD_GET_MPN_DPS_SWSTATE);
        oper.getInput().setPartValue("groupid", String.valueOf(1));
        operationList.add(oper);
        

        OperationResult res = TENECommMgrFacade.getInstance().sendCommand(neID, operationList, TIME_OUT);

        // A non-zero code is only logged; the outputs below are still read, so any that the call
        // did fill in are used.
        if (res.retCode != 0) {
            logger.error("send command to ne query failed! errorCode is " + res.retCode);
        }
        Operation oper1 = operationList.get(0);
        for (int i = 0; i < oper1.getOutputCount(); i++) {
            if (oper1.getOutput(i) != null && oper1.getOutput(i).getPart("pustatus") != null
                    && oper1.getOutput(i).getPart("pustatus").getValue() != null
                    && oper1.getOutput(i).getPart("pustatus").getValue().equals(PU_STATUS_ON)) {
                // The slot number is read by position from the part at index 2, not by name; a
                // non-numeric value there makes Integer.valueOf throw NumberFormatException out of
                // this method.
                int slotId = Integer.valueOf(oper1.getOutput(i).getPart(2).getValue());

                // 主备状态不存在，但是单板位置有效，则添加
                if (!boardStandbyMap.containsKey(slotId) && slotId != INVALID
                        && oper1.getOutput(i).getPart("activestatus").getValue().equals(ACTIVE_STATUS_1)) {
                    boardStandbyMap.put(slotId, LogicEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_MASTER);
                }

                // 主备状态不存在，但是单板位置有效，则添加
                if (!boardStandbyMap.containsKey(slotId) && slotId != INVALID
                        && oper1.getOutput(i).getPart("activestatus").getValue().equals(ACTIVE_STATUS_0)) {
                    boardStandbyMap.put(slotId, LogicEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_SLAVE);
                }
            }
        }
    }
    
    /**
     * 查询板1+1
     * 
     * @param neID
     *            网元id
     * @return 查询板1+1数据的结果集<br/>
     */
    private List<Board1p1Protection> queyBoard1p1Group(int neID) {
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        // Schema path has the form PNP_DIR/<device type>/<host version>/schema/devm.xsd, so each
        // device type and version reads its own schema.
        String filelocation = XSD_FILE_LOCATION + File.separator + neObj.getDeviceType() + File.separator
                + neObj.getHostVersion() + XSD_FILE;
        TEQueryDevBasicInfoForNetconfBean netconfQueryHelper = new TEQueryDevBasicInfoForNetconfBean("", neID);
        List<Map<String, String>> attrsMap = new ArrayList<>();
        // 获取主备
        try {
            // If either exception is caught, attrsMap stays the empty list, and handleRtnData then
            // returns null.
            attrsMap = netconfQueryHelper.queryAttrisBySchemaXpathMulti(filelocation, XPATH_STR);
        } catch (QatOperException e) {
            logger.error("TEMasterSlaveSwitchTrapHandler-> " + XPATH_STR + " get SwitchStatus Error!" + e);
        } catch (VMFException e) {
            logger.error("TEMasterSlaveSwitchTrapHandler-> " + XPATH_STR + " get SwitchStatus Error!" + e);
        }
        
        return handleRtnData(neID, attrsMap);
    }
    
    private List<Board1p1Protection> handleRtnData(int neID, List<Map<String, String>> attrsMap) {
        // Null or empty input yields null, not an empty list; callers must check for null.
        if (attrsMap == null || attrsMap.isEmpty()) {
            logger.info("TEBoard1p1SwitchTrapHandler-> the value of board 1+1 protection from ne is null.");
            return null;
        }
        
        List<Board1p1Protection> board1p1List = new ArrayList<Board1p1Protection>(attrsMap.size());
        Board1p1Protection board1p1Data = null;
        for (Map<String, String> attribute : attrsMap) {
            // A missing or unparseable groupNo skips the whole group, and so does a literal "-1",
            // because it equals INVALID.
            int pgID = getAttributeValue(attribute, "groupNo");
            if (pgID == INVALID) {
                logger.info("TEBoard1p1SwitchTrapHandler-> groupNo is invalid value. The value="
                        + attribute.get("groupNo"));
                continue;
            }
            
            BoardSlot mainBoardSlot = getBoardSlot(attribute, "primaryBoard");
            if (mainBoardSlot == null) {
                logger.info("TEBoard1p1SwitchTrapHandler-> mainBoardSlot is null. The value="
                        + attribute.get("mainSlotNo"));
                // An unparseable board still yields an entry with shelf and slot set to INVALID,
                // so the group is kept; getBoardStandbyState then drops the slot only if the
                // converted number equals INVALID.
                mainBoardSlot = new BoardSlot();
                mainBoardSlot.shelfID = INVALID;
                mainBoardSlot.slotID = INVALID;
            }
            
            BoardSlot backupBoardSlot = getBoardSlot(attribute, "slaveBoard");
            if (backupBoardSlot == null) {
                logger.info("TEBoard1p1SwitchTrapHandler-> backupSlotNo is null. The value="
                        + attribute.get("backupSlotNo"));
                backupBoardSlot = new BoardSlot();
                backupBoardSlot.shelfID = INVALID;
                backupBoardSlot.slotID = INVALID;
            }
            
            board1p1Data = new Board1p1Protection();
            board1p1Data.neID = neID;
            board1p1Data.pgID = pgID;
            board1p1Data.mainBoardSlot = mainBoardSlot;
            board1p1Data.backupBoardSlot = backupBoardSlot;
            board1p1List.add(board1p1Data);
        }

        return board1p1List;
    }

    /**
     * Returns the parsed int or INVALID. For example, "12" gives 12, while "abc" or an absent key
     * gives -1; the parse failure is logged, not thrown.
     */
    private int getAttributeValue(Map<String, String> attribute, String attributeName) {
        int intValue = INVALID;
        String value = attribute.get(attributeName);
        if (value != null) {
            try {
                intValue = Integer.parseInt(value);
            } catch (Exception e) {
                logger.info("TEBoard1p1SwitchTrapHandler-> parse String exception. The attributeName="
                        + attributeName + ", value=" + value);
            }
        }
        
        return intValue;
    }
    
    /**
     * Returns null for a null map or an absent, empty or non-matching value; otherwise it returns
     * a BoardSlot built from the two captured numbers.
     */
    private BoardSlot getBoardSlot(Map<String, String> attribute, String attributeName) {
        BoardSlot boardSlot = null;
        if (attribute != null) {    
            String value = attribute.get(attributeName);
            if (value != null && !value.isEmpty()) {
                Matcher m = parseBoardSlot(value);
                if (m != null) {
                    boardSlot = new BoardSlot();
                    boardSlot.shelfID = getShelfID(m);
                    boardSlot.slotID = getSlotID(m);
                }
            }
        }
        
        return boardSlot;
    }
    
    private Matcher parseBoardSlot(String boardSlotStr) {
        // The whole string must match, because matches() is used. For example, "shelf0/5" gives
        // shelf 0 and slot 5, while "shelf0/5/1" or "Shelf0/5" gives null.
        Pattern p = Pattern.compile("shelf([\\d]+)/([\\d]+)");
        Matcher m = p.matcher(boardSlotStr);
        if (m.matches()) {
            return m;
        }
        return null;
    }
    
    private int getSlotID(Matcher m) {
        return Integer.parseInt(m.group(2));
    }
    
    private int getShelfID(Matcher m) {
        return Integer.parseInt(m.group(1));
    }
    
    /**
     * One parsed protection group, holding the network element, the group number and the primary
     * and backup board positions.
     */
    class Board1p1Protection {
        public int neID = 0;
        public int pgID;
        public BoardSlot mainBoardSlot;
        public BoardSlot backupBoardSlot;
    }
    
    /**
     * Raw shelf and slot numbers as parsed from the schema data, before conversion to a single
     * slot number.
     */
    class BoardSlot {
        public int shelfID;
        public int slotID;
        
        /**
         * Converts the shelf and slot pair into the single slot number used as the map key.
         */
        public int getBoardSlot() {
            return TEBoardUtil.neToSlotIDNM(shelfID, slotID);
        }
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + shelfID;
            result = prime * result + slotID;
            return result;
        }
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            BoardSlot other = (BoardSlot) obj;
            if (shelfID != other.shelfID) {
                return false;
            }
            if (slotID != other.slotID) {
                return false;
            }
            return true;
        }   
    }
}
