/*
 * Builds a table of rows for one NE, each row pairing IF board ports with the ODU boards behind
 * them; XPIC groups, 1+1 protection groups and IF ports outside any group each give their own
 * rows. performBussinessProcess reads an optional slot filter and, when the NE declares support,
 * loads an IF-to-ODU slot map. It then either calls handleMessage at once with no NE responses or
 * passes the request to the parent's performBussinessProcess. handleMessage resets the output,
 * turns the three query responses into group rows and adds rows for IF ports not yet used. It then
 * queries a bandwidth for each row. The ports used in group rows are collected in
 * protectBoardPortSet, so group rows must be built before the pass over unused ports.
 */
package com.huawei.nglct.nemgr.rtn.fagemargin;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Queries the XPIC and 1+1 protection groups of the IF boards and the IF/ODU board pairs of an NE.
 */
public class TERTNQueryBoardGroupBean extends TENEExplorerBean {
    /**
     * boardlist
     */
    protected Set<Integer> boardlist = new HashSet<Integer>();
    /**
     * phyboardlist
     */
    protected Set<BoardKey> phyboardlist = new HashSet<BoardKey>();//只查找存在的物理单板
    /**
     * slot offset between the ODUs of consecutive IF ports
     */
    public static final int ODU_SLOT_RELATION = 20;
    /**
     * configureMgr
     */
    protected TEConfigurationDataMgr configureMgr = TEConfigurationDataMgr.getInstance();
    /**
     * currentNeObject
     */
    protected TENE currentNeObject = null;
    /**
     * xpic+1j1+1j1state
     */
    protected static final int QX_NUMBER = 3;
    /**
     * Positions of the XPIC, 1+1 group and 1+1 state operations in the list that handleMessage
     * receives; handleMessage reads positions 0, 1 and 2 directly in this order.
     */
    protected static final int QUERY_XPIC_INDEX = 0;
    protected static final int QUERY_1J1_INDEX = 1;
    protected static final int QUERY_1J1_STATE_INDEX = 2;
    /**
     * XPIC
     */
    public static final String PXPIC = "9";
    /**
     * 1j1
     */
    public static final String P1J1 = "10";
    public static final String PLA = "11";
    /**
     * Slot filter from the request; 0 means every slot, and any other value keeps only groups with
     * a board in this slot.
     */
    private int slotId = 0;

    /**
     * Timeout handed to sendCommand for each bandwidth query.
     */
    private static final int SEND_TIME_OUT = 40;
    
    /**
     * Set again on each request from the NE's special attribute; it decides whether ifOduMapList
     * is loaded.
     */
    private boolean isSupportQueryIFRFMap = false;
    
    /**
     * IF slot/port to ODU slot/port/path entries that getIFODUBoard searches; they override the
     * fixed slot relation.
     */
    private List<TEIFODUBoard> ifOduMapList = new ArrayList<TEIFODUBoard>();
    
    /**
     * Keys in the form "slot-port" for the IF ports already placed in XPIC or 1+1 rows;
     * handleIFODU skips these ports.
     */
    private Set<String> protectBoardPortSet = new HashSet<>();
    
    /**
     * Sets the NE and slot filter before any row is built, because every later step reads
     * currentNeObject, neid and slotId from fields.
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, // SUPPRESS CHECKSTYLE
            Datainterface inputData, final Datainterface memeryData,
            final String user, final String ipAddress) {
        currentNeObject = TENEListMgr.getInstance().getNE(neid);
        this.neid = neid;
        // Only the first input row is read. A non-numeric slotid falls back to 0 (no filter). When
        // the param is absent, the field keeps the value it already holds.
        Param slot = inputData.getBussinessParams().getRowParams(0).getParam("slotid");
        if (null != slot) {
            try {
                slotId = Integer.parseInt(slot.getValue());
            } catch (NumberFormatException ex) {
                TELogFactory.getNormalLogger().warn("Input param slotid is not number!");
                slotId = 0;
            }
        }
       
        // Without this attribute the map is not reloaded. ODU slots then come from the fixed slot
        // relation in getRelateODUSlot and handleIFODU unless the list already holds a matching
        // entry.
        isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR", 
                        "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP"); 
        if(isSupportQueryIFRFMap){
            ifOduMapList = TEIFODUCommonBean.getIFODUSlotMap(neid);
        }
        
        Param querytypeParam = inputData.getBussinessParams().getRowParams(0).getParam("querytype");
        // "getallIFODUBoard" skips all NE group queries. handleMessage gets an empty list, so its
        // size differs from QX_NUMBER and only unused IF ports (when there is no slot filter)
        // produce rows.
        if (null != querytypeParam && querytypeParam.getValue().equals("getallIFODUBoard")) {
            handleMessage(neid, new ArrayList(), subFunc, getFilterErrorCodeList());
            return this.outputData;
        } else {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
    }

    /**
     * Builds the output rows from the responses of the XPIC, 1+1 group and 1+1 state queries.
     * 
     * @param neid
     *            network element identify
     * @param operationList
     *            the operations sent to the NE with their responses
     * @param subfunc
     *            the subfunction of the executed command
     * @param filterErrorCodeList
     *            errorCode list
     */
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc,// SUPPRESS CHECKSTYLE
            final ArrayList filterErrorCodeList) {
        // Both board sets are rebuilt on each call from the NE's current lists. outputData is
        // replaced, which drops rows from any earlier call, and starts with the message for error
        // code 0.
        boardlist = getBoardList();
        phyboardlist = getPhyBoardList();
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        // Group rows are built only when exactly three responses are present, in the order XPIC,
        // 1+1 group, 1+1 state; any other count gives no group rows.
        if (operationList.size() == QX_NUMBER) {
            handleXPICData((Operation) operationList.get(0));
            handle1J1Data((Operation) operationList.get(1),(Operation) operationList.get(2));
        } 
        // Unused ports are listed only when there is no slot filter. This must run after the group
        // handlers, because it skips ports they put in protectBoardPortSet.
        if (0 == slotId) {
            handleIFODU();
        }
         // Runs last so that rows from every pass are checked for a bandwidth query.
         queryODUBandwidths();
    }
    
    /**
     * Key for one IF port, e.g. slot 3 with port "1" gives "3-1"; the group passes and handleIFODU
     * must build keys the same way for the skip check to match.
     */
    private String getBoardPortKey(int slotId,String portID){
        return  String.valueOf(slotId)+"-"+ portID;
    }

    /**
     * 合器 查询获取mODU槽位
     * 
     * @param operation  operation
     */
    protected void handleXPICData(final Operation operation) {
        // Each successful output naming both polarization boards gives one row, with the
        // horizontal board as the m side and the vertical board as the p side; other outputs are
        // skipped without a row.
        Output out = null;
       
        int hSlotId = 0;
        int vSlotId = 0;
        
        int m = operation.getOutputCount();
        for (int i = 0; i < m; i++) {
            out = operation.getOutput(i);
            if (isOutputSuccess(out) && out.getPart("hPolarBdid") != null
                    && out.getPart("vPolarBdid") != null) {
                RowParams rowparm = new RowParams();
                hSlotId = Integer.parseInt(out.getPartValue("hPolarBdid"));
                vSlotId = Integer.parseInt(out.getPartValue("vPolarBdid"));                
                String hPortId = out.getPartValue("hPolarPortid");                   
                // Skipped when a slot filter is set and neither the horizontal nor the vertical
                // board is in that slot.
                if (isEqualInputSlot(hSlotId, vSlotId)) {
                    continue;
                }
                rowparm.addParam("neversion", currentNeObject.getHostVersion());
                rowparm.addParam("mSlotId", String.valueOf(hSlotId));
                rowparm.addParam("mBoardName",
                        configureMgr.getBoardTypeName(neid,configureMgr.getBoardType(neid, hSlotId)));
                setPhyState(rowparm, hSlotId, "mIfPhy");
                      
                // The ODU slot defaults to the fixed relation from TEConfigUtil; an entry in the
                // IF-to-ODU map for the same IF slot and port replaces it.
                String hODUSlot = this.getRelateODUSlot(hSlotId, Integer.parseInt(hPortId));
                TEIFODUBoard mIfODUBoard = getIFODUBoard(hSlotId, Integer.parseInt(hPortId));
                if (mIfODUBoard!=null ) {
                    hODUSlot = String.valueOf(mIfODUBoard.getOduSlotID());
                }

                rowparm.addParam("mOduSlotId", hODUSlot);
                setPhyState(rowparm, Integer.parseInt(hODUSlot), "mOduPhy");
                rowparm.addParam("mOduBoardName", configureMgr.getBoardName(neid, Integer.parseInt(hODUSlot)));
                rowparm.addParam("mPortId", hPortId);
                //支路板和ODU板上共用的port id为支路板的槽位号-portID 唯一
                protectBoardPortSet.add(getBoardPortKey(hSlotId, hPortId));
                
                // The IF-side port name uses port type 1802 and the ODU-side port name uses 1803,
                // the same as in the other passes.
                String mhIFPortName = configureMgr.getPortNameByPortType(neid,
                        hSlotId, configureMgr.getBoardType(neid, hSlotId),
                        Integer.parseInt(hPortId), 1802);
                rowparm.addParam("mPortName", mhIFPortName);
                
                
                // The ODU port, and the path when positive, come from the map entry only when its
                // ODU port id is positive. Otherwise an ODU board that supports multiple RF ports
                // reuses the IF port id and name. Failing both, the row has no ODU port.
                if(mIfODUBoard!=null && mIfODUBoard.getOduPortID()>0){
                    //ODU RF port
                    rowparm.addParam("mOduPortId", String.valueOf(mIfODUBoard.getOduPortID()));
                    int oduBoardtype = configureMgr.getBoardType(neid, mIfODUBoard.getOduSlotID());
                    String mOduPortNam = configureMgr.getPortNameByPortType(neid, mIfODUBoard.getOduSlotID(), oduBoardtype, mIfODUBoard.getOduPortID(), 1803);
                    rowparm.addParam("mOduPortName", mOduPortNam);
                    
                    if(mIfODUBoard.getOduPathID()>0){
                        rowparm.addParam("mOduPathId", String.valueOf(mIfODUBoard.getOduPathID()));
                    }
                }else{
                    //支持多个RF的ODU
                    if(TESpecialAttrMgr.getInstance().isCPSupport(neid, 
                           Integer.parseInt(hODUSlot), "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")){
                        rowparm.addParam("mOduPortId", hPortId);
                        rowparm.addParam("mOduPortName", mhIFPortName);
                    }
                }
                
                // The vertical board fills the p side with the same steps, including the map
                // override and the multiple RF port fallback.
                rowparm.addParam("pSlotId", String.valueOf(vSlotId));
                rowparm.addParam("pBoardName",
                        configureMgr.getBoardTypeName(neid,configureMgr.getBoardType(neid, vSlotId)));  
                setPhyState(rowparm, vSlotId, "pIfPhy");
                
                String vPortid =  out.getPartValue("vPolarPortid");
                String vODUSlot = this.getRelateODUSlot(vSlotId, Integer.parseInt(vPortid));
                TEIFODUBoard pIfODUBoard = this.getIFODUBoard(vSlotId, Integer.parseInt(vPortid));
                if(pIfODUBoard != null){
                    vODUSlot = String.valueOf(pIfODUBoard.getOduSlotID());
                }
                rowparm.addParam("pOduSlotId", vODUSlot);
                setPhyState(rowparm, Integer.parseInt(vODUSlot), "pOduPhy");
                rowparm.addParam("pOduBoardName", configureMgr.getBoardName(neid, Integer.parseInt(vODUSlot)));
                rowparm.addParam("pPortId", vPortid);
                
                protectBoardPortSet.add(getBoardPortKey(vSlotId, vPortid));
                
                //RF port name
                String mvIFPortName = configureMgr.getPortNameByPortType(neid,
                        vSlotId, configureMgr.getBoardType(neid, vSlotId),
                        Integer.parseInt(vPortid), 1802);
                rowparm.addParam("pPortName", mvIFPortName);
                if(pIfODUBoard!=null && pIfODUBoard.getOduPortID()>0){
                    //ODU RF port
                    rowparm.addParam("pOduPortId", String.valueOf(pIfODUBoard.getOduPortID()));
                    int oduBoardtype = configureMgr.getBoardType(neid, pIfODUBoard.getOduSlotID());
                    String poduPortNam = configureMgr.getPortNameByPortType(neid, pIfODUBoard.getOduSlotID(), oduBoardtype, pIfODUBoard.getOduPortID(), 1803);
                    rowparm.addParam("pOduPortName", poduPortNam);
                    
                    if(pIfODUBoard.getOduPathID()>0){
                        rowparm.addParam("pOduPathId", String.valueOf(pIfODUBoard.getOduPathID()));
                    }
                }else{
                    if(TESpecialAttrMgr.getInstance().isCPSupport(neid, 
                           Integer.parseInt(vODUSlot), "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")){
                        rowparm.addParam("pOduPortId", vPortid);
                        rowparm.addParam("pOduPortName", mvIFPortName);
                    }
                }
                
                // XPIC rows get protectType -1 and groupType PXPIC; groupid is copied from the NE
                // output.
                rowparm.addParam("protectType", "-1");
                rowparm.addParam("groupType", PXPIC);
                rowparm.addParam("groupid",  out.getPartValue("groupid"));
                
                this.outputData.getBussinessParams().addRowParams(rowparm);
                
            }
        }
    }

    /**
     * Adds "1" under name only when phyboardlist holds this slot together with the logical board
     * type configured there. Otherwise the param is left out, not set to "0", and
     * queryODUBandwidths looks for that "1".
     */
    private void setPhyState(RowParams row,int slotid,String name) {
        int boardType = configureMgr.getBoardType(neid, slotid);
        if(phyboardlist.contains(new BoardKey(slotid,boardType))){
            row.addParam(name, "1");
        }
    }

    /**
     * 合器 查询获取mODU槽位
     * 
     * @param operationGroup  operationGroup
     * @param operationGroupState  operationGroupState
     */
    protected void handle1J1Data(final Operation operationGroup, final Operation operationGroupState) {
        // Works in two passes. First, the state response maps each group id to its active
        // "slot-port", e.g. equipSlotId 5 and equipport 1 give "5-1". Then each successful group
        // output naming both slots gives one row.
        Output out = null;
        String protectId = "";
        int pSlotId = 0;
        int mSlotId = 0;
        
        String pSlotIdPortId = "";//主备激活板槽位号_port
        String stateSlot = "";//激活槽位号_port
        Map<String,String> groupIDAndWorkSlotIdMap = new HashMap<String,String>();
        int m = operationGroupState.getOutputCount();
        for (int i = 0; i < m; i++) {
            out = operationGroupState.getOutput(i);
            if(isOutputSuccess(out)){
                // A later state output with the same groupId replaces the earlier entry.
                groupIDAndWorkSlotIdMap.put(out.getPartValue("groupId"),out.getPartValue("equipSlotId")+"-"+out.getPartValue("equipport"));
            }
        }
        
        int m1 = operationGroup.getOutputCount();
        for (int i = 0; i < m1; i++) {
            out = operationGroup.getOutput(i);
            if (isOutputSuccess(out) && out.getPart("workingSlotId") != null
                    && out.getPart("protectionSlotId") != null) {
                
                mSlotId = Integer.parseInt(out.getPartValue("workingSlotId"));
                pSlotId = Integer.parseInt(out.getPartValue("protectionSlotId"));
                // Built in the same "slot-port" form as the map values so the two can be compared
                // as strings.
                pSlotIdPortId = out.getPartValue("protectionSlotId")+"-"+out.getPartValue("protectionport");
                if(isEqualInputSlot(mSlotId, pSlotId)){
                    continue;
                }
                
                
                protectId = out.getPartValue("groupId");
                // stateSlot is updated only when the state response contains this group id.
                if(groupIDAndWorkSlotIdMap.containsKey(protectId)){
                    stateSlot = groupIDAndWorkSlotIdMap.get(protectId);
                }
                
                RowParams rowparm = new RowParams();
                // 这边如果允许一个槽位上有多个主备保护 那么只能相同的groupid可以显示
                boolean isConvertWork = String.valueOf(pSlotIdPortId).equals(stateSlot);
                set1J1RowParam(rowparm,out,isConvertWork);  
                this.outputData.getBussinessParams().addRowParams(rowparm);
            }
        }
    }
    /**
     * Fills one 1+1 row: the protection side first, then the working side. Each side gets its IF
     * board, port name, ODU slot (resolved as in handleXPICData) and ODU port, and both IF ports
     * go into protectBoardPortSet; a null argument leaves the row unchanged.
     */
    private void set1J1RowParam(RowParams rowparm, Output out, boolean convert) {
        if(rowparm == null || out ==null){
            return;
        }
        rowparm.addParam("neversion", currentNeObject.getHostVersion());
        int mSlotId = Integer.parseInt(out.getPartValue("workingSlotId"));//支路板槽位号MS 
        String mPortId = out.getPartValue("workingport");//主用port id
        
        int pSlotId = Integer.parseInt(out.getPartValue("protectionSlotId"));//备用支路板槽位号PS
        String pPortId = out.getPartValue("protectionport");
        rowparm.addParam("pSlotId", String.valueOf(pSlotId));
        rowparm.addParam("pBoardName",
                configureMgr.getBoardTypeName(neid,configureMgr.getBoardType(neid, pSlotId)));    
        setPhyState(rowparm, pSlotId, "pIfPhy");
        
        protectBoardPortSet.add(getBoardPortKey(pSlotId, pPortId));
        
        // Both ODU slots start from the fixed relation; each is replaced from the IF-to-ODU map
        // when an entry exists for that IF slot and port.
        String mODUSlot = this.getRelateODUSlot(mSlotId, Integer.parseInt(mPortId));
        String pODUSlot = this.getRelateODUSlot(pSlotId, Integer.parseInt(pPortId));
        TEIFODUBoard pIfODUBoard = this.getIFODUBoard(pSlotId, Integer.parseInt(pPortId));
        if(pIfODUBoard != null){
            pODUSlot = String.valueOf(pIfODUBoard.getOduSlotID());
        }
        rowparm.addParam("mOduSlotId", mODUSlot);
        setPhyState(rowparm, Integer.parseInt(pODUSlot), "pOduPhy");
        rowparm.addParam("pOduBoardName", configureMgr.getBoardName(neid, Integer.parseInt(pODUSlot)));
        rowparm.addParam("pOduSlotId", pODUSlot);
        rowparm.addParam("pPortId", pPortId);
        int boardType = configureMgr.getBoardType(neid, pSlotId);
        String pifPortName = configureMgr.getPortNameByPortType(neid, pSlotId, boardType, Integer.parseInt(pPortId), 1802);
        rowparm.addParam("pPortName", pifPortName);
        
        if(pIfODUBoard!=null && pIfODUBoard.getOduPortID()>0){
            //ODU RF port
            rowparm.addParam("pOduPortId", String.valueOf(pIfODUBoard.getOduPortID()));
            int oduBoardtype = configureMgr.getBoardType(neid, pIfODUBoard.getOduSlotID());
            String poduPortNam = configureMgr.getPortNameByPortType(neid, pIfODUBoard.getOduSlotID(), oduBoardtype, pIfODUBoard.getOduPortID(), 1803);
            rowparm.addParam("pOduPortName", poduPortNam);
            
            if(pIfODUBoard.getOduPathID()>0){
                rowparm.addParam("pOduPathId", String.valueOf(pIfODUBoard.getOduPathID()));
            }        
        }else{
            //支持多个RF的ODU
            if(TESpecialAttrMgr.getInstance().isCPSupport(neid, 
                   Integer.parseInt(pODUSlot), "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")){
                rowparm.addParam("pOduPortId", pPortId);
                rowparm.addParam("pOduPortName", pifPortName);
            }
        }
        
        // The working side repeats the protection side's steps under the "m" param names.
        rowparm.addParam("mSlotId", String.valueOf(mSlotId));
        rowparm.addParam("mBoardName",
                configureMgr.getBoardTypeName(neid,configureMgr.getBoardType(neid, mSlotId)));  
        setPhyState(rowparm, mSlotId, "mIfPhy");
        rowparm.addParam("mPortId", mPortId);
        
        //RF port name
        boardType = configureMgr.getBoardType(neid, mSlotId);
        String mIfPortName = configureMgr.getPortNameByPortType(neid, mSlotId, boardType, Integer.parseInt(mPortId), 1802);
        rowparm.addParam("mPortName", mIfPortName);
        
        protectBoardPortSet.add(getBoardPortKey(mSlotId, mPortId));
        

        TEIFODUBoard mIfODUBoard = this.getIFODUBoard(mSlotId, Integer.parseInt(mPortId));        
        if(mIfODUBoard!=null){
            mODUSlot = String.valueOf(mIfODUBoard.getOduSlotID());
        }
        rowparm.addParam("mOduSlotId", mODUSlot);
        setPhyState(rowparm, Integer.valueOf(mODUSlot), "mOduPhy");
        rowparm.addParam("mOduBoardName", configureMgr.getBoardName(neid, Integer.valueOf(mODUSlot)));
        
        
        if(mIfODUBoard!=null && mIfODUBoard.getOduPortID()>0){
            //ODU RF port
            rowparm.addParam("mOduPortId", String.valueOf(mIfODUBoard.getOduPortID()));
            int oduBoardtype = configureMgr.getBoardType(neid, mIfODUBoard.getOduSlotID());
            String mOduPortNam = configureMgr.getPortNameByPortType(neid, mIfODUBoard.getOduSlotID(), oduBoardtype, mIfODUBoard.getOduPortID(), 1803);
            rowparm.addParam("mOduPortName", mOduPortNam);
            
            if(mIfODUBoard.getOduPathID()>0){
                rowparm.addParam("mOduPathId", String.valueOf(mIfODUBoard.getOduPathID()));
            }        
        }else{
            //支持多个RF的ODU
            if(TESpecialAttrMgr.getInstance().isCPSupport(neid, 
                   Integer.parseInt(mODUSlot), "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")){
                rowparm.addParam("mOduPortId", mPortId);
                rowparm.addParam("mOduPortName", mIfPortName);
            }
        }
        
        // "convert" is present only when true; rows without it have no active protection side
        // recorded.
        if(convert){
            rowparm.addParam("convert", String.valueOf(convert));
        }
        // protectType comes from the NE's wMode and groupType is P1J1; unlike XPIC rows, no
        // groupid param is added.
        rowparm.addParam("protectType", out.getPartValue("wMode"));
        rowparm.addParam("groupType", P1J1);
    }


    /**
     * 查询未在xpic和1j1中获得的odu
     */
    protected void handleIFODU() {
        // Adds a row for each IF board port not used by a group row, but only when a configured
        // board sits in the ODU slot found for that port.
        Integer iinteger;
        Iterator<Integer> ib = boardlist.iterator();
        while (ib.hasNext()) {
            iinteger = ib.next();
            int boardid = iinteger.intValue();
            int boardtype = configureMgr.getBoardType(neid, boardid);
            if (!configureMgr.isIFboard(boardtype)) {
                continue;
            }
            // Ports of type 2817 are used first; only a board with none of them falls back to
            // ports of type 1802.
            List<Integer> ifPortList = configureMgr.getPortListFromPortType(neid, boardtype,2817);//rf aggr 
            if(ifPortList.isEmpty()){
                ifPortList = configureMgr.getPortListFromPortType(neid, boardtype,1802);//rf
            }
            int neType = currentNeObject.getNEType();
            // slotRelation is the IF-to-ODU slot offset for the NE's device type.
            int slotRelation = TEEquipmentDescription.getInstance()
                    .getSlotRelation(
                            TEGetNEDomainVersion.getInstance().getDevType(neType));
            int oduboardid = boardid + slotRelation;//槽位关系
            for (Integer integer : ifPortList) {
                int portid =integer;
                oduboardid = boardid + slotRelation;
               
                String usedBoradPort = getBoardPortKey(boardid, String.valueOf(portid));
                if(protectBoardPortSet.contains(usedBoradPort)){
                    continue;//已经使用,继续
                }
                
                // With a nonzero relation, each further port moves by ODU_SLOT_RELATION. For
                // example, board 3 with relation 20 gives 23 for port 1 and 3+20+(2-1)*20 = 43 for
                // port 2. With relation 0, the ODU slot equals the IF slot.
                if(slotRelation != 0){
                    oduboardid = boardid + slotRelation + (portid-1)*ODU_SLOT_RELATION;
                }
                
                // A map entry for this IF slot and port replaces the computed ODU slot.
                TEIFODUBoard ifODUBoard= this.getIFODUBoard(boardid, portid);
                if(ifODUBoard != null){
                    oduboardid = ifODUBoard.getOduSlotID();
                }
               
                // A port whose ODU slot holds no configured board gives no row.
                if (boardlist.contains(oduboardid)) {
                    RowParams rowparm = new RowParams();
                    rowparm.addParam("mSlotId", boardid + "");
                    rowparm.addParam("mBoardName",
                            configureMgr.getBoardTypeName(neid,boardtype));
                    setPhyState(rowparm, boardid, "mIfPhy");
                    rowparm.addParam("mPortId", String.valueOf(portid));
                    String mIFPortName = configureMgr.getPortNameByPortType(neid, boardid, boardtype, portid, 1802);
                    rowparm.addParam("mPortName", mIFPortName);
                    
            
                    rowparm.addParam("mOduSlotId", oduboardid+"");
                    rowparm.addParam("mOduBoardName", configureMgr.getBoardName(neid, oduboardid));
                    setPhyState(rowparm, oduboardid, "mOduPhy");
                    
                    if(ifODUBoard!=null && ifODUBoard.getOduPortID()>0){
                        //ODU RF port
                        rowparm.addParam("mOduPortId", String.valueOf(ifODUBoard.getOduPortID()));
                        int oduBoardtype = configureMgr.getBoardType(neid, oduboardid );
                        String mOduPortNam = configureMgr.getPortNameByPortType(neid, oduboardid , oduBoardtype, ifODUBoard.getOduPortID(), 1803);
                        rowparm.addParam("mOduPortName", mOduPortNam);
                        if(ifODUBoard.getOduPathID()>0){
                            rowparm.addParam("mOduPathId", String.valueOf(ifODUBoard.getOduPathID()));
                        }
                    }else{

                        //支持多个RF的ODU
                        if(TESpecialAttrMgr.getInstance().isCPSupport(neid, 
                                oduboardid, "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")){
                            rowparm.addParam("mOduPortId", String.valueOf(portid));
                            rowparm.addParam("mOduPortName", mIFPortName);
                        }
                    }
                    
                    // These rows carry no protectType, groupType or groupid, unlike the group
                    // rows.
                    rowparm.addParam("neversion", currentNeObject.getHostVersion());
                    this.outputData.getBussinessParams().addRowParams(rowparm);
                }

            }
        }
    }



    /**
     * getBoardList
     * @return Set<Integer> set
     */
    private Set<Integer> getBoardList() {
        // Collects the slot id of each board in the NE's cloned board list; repeated slots
        // collapse into one entry of the set.
        Set<Integer> result = new HashSet<Integer>();
        Vector bdList = currentNeObject.getClonedBoardList();
        int len = bdList.size();
        for (int i = 0; i < len; i++) {
            TEBoard board = (TEBoard) bdList.get(i);
            result.add(board.getSlotID());
        }
        return result;
    }
    
    /**
     * getPhyBoardList
     * @return Set<BoardKey> set
     */
    private Set<BoardKey> getPhyBoardList() {
        // Keeps a physical board only when its physical type equals the logical type configured in
        // the same slot, so a board of another type counts as not present.
        Set<BoardKey> result = new HashSet<BoardKey>();
        Vector phybdList = currentNeObject.getClonedPhyBoardList();
        int len = phybdList.size();
        for (int i = 0; i < len; i++) {
            TEBoard board = (TEBoard) phybdList.get(i);
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            int logicBoardType = configureMgr.getBoardType(neid,slotId);
            if(boardType == logicBoardType ){
                result.add(new BoardKey(board.getSlotID(),boardType));
            }
        }
        return result;
    }

   

    /**
     * Returns a new list on each call; it holds two error codes and is handed to handleMessage as
     * filterErrorCodeList.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(38662));
        list.add(Integer.valueOf(41674));
        return list;
    }

    /**
     * Returns true, meaning the row is skipped, only when a filter is set and matches neither
     * slot. For example, filter 7 with slots 3 and 5 gives true, and with slots 7 and 5 gives
     * false; filter 0 always gives false.
     */
    private boolean isEqualInputSlot(int mSlotId, int pSlotId) {
        if(0 != slotId && slotId != mSlotId && slotId != pSlotId){
            return true;
        }
        return false;
    }
  
    /**
     * BoardKey
     */
    class BoardKey{
        /**
         * slotID
         */
        private int slotID = 0;
        /**
         * boardType
         */
        private int boardType = 0;
        /**
         * @param slotID
         *            slotID
         * @param boardType            boardType
         */
        public BoardKey(int slotID , int boardType){
           this.boardType = boardType;
           this.slotID = slotID;
        }
        /**
         * Hash and equality both use slot and type, so a new BoardKey made in setPhyState finds an
         * equal entry in phyboardlist. For example, slot 3 with type 10 hashes to 31*(31*1+10)+3 =
         * 1274.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + boardType;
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
            // Only another BoardKey can be equal; other classes fail here before the fields are
            // compared.
            if (getClass() != obj.getClass()) {
                return false;
            }
            BoardKey other = (BoardKey) obj;
            if (boardType != other.boardType) {
                return false;
            }
            if (slotID != other.slotID) {
                return false;
            }
            return true;
        }
        
        
        
    }
    /**
     * 支路板槽位号： 和 端口号 得到 对应的ODU槽位号
     * @param ifSlotid  ifSlotid
     * @param ifPortid  ifPortid
     * @return ODU slot id
     */
    private String getRelateODUSlot(int ifSlotid, int ifPortid) {
        // Looks up the NE by neid on each call, turns its NE type into a device type and passes
        // slot and port as strings. The ODU slot comes back as a string, which callers parse again
        // with Integer.parseInt.
        int neType = TENEListMgr.getInstance().getNE(neid).getNEType();
        neType = TEGetNEDomainVersion.getInstance().getDevType(neType);//产品类型转化为设备类型
        return TEConfigUtil.getRelateODUSlot(neType, String.valueOf(ifSlotid), String.valueOf(ifPortid));
    }
    /**
     * 每条记录 对应 的ODU 子板查询 带宽信息
     */
    private void queryODUBandwidths() {
        // Sends one bandwidth query for each output row whose mOduPhy is "1", passing that row's
        // mSlotId value. All three passes add mSlotId, so the lookup finds it, and only the m side
        // is checked.
        int len = this.outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = this.outputData.getBussinessParams().getRowParams(i);
            String mslotid = row.getParam("mSlotId").getValue();
            Param param = row.getParam("mOduPhy");
            
            if(param !=null && param.getValue().equals("1")){
              getCurrentBandwidth(mslotid,row);  
            }
            
            
        }
    }
    /**
     * 查询带宽
     * @param oduslotid  oduslotid
     * @param row  row
     */
   private void getCurrentBandwidth(String oduslotid,RowParams row) {
       // Sends NSCMD_CFG_GET_IF_BANDWIDTH with slotid set to the given value and waits up to
       // SEND_TIME_OUT. When the factory returns no operation or the return code is not 0, the row
       // gets no bandwidth param.
       String bandwidth = "";
       int neid  = this.neid;     
       Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_IF_BANDWIDTH");
       if(operation != null){
           operation.getInput().getPart("slotid").setValue(oduslotid);
           ArrayList operationList = new ArrayList();
           operationList.add(operation);
           OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, SEND_TIME_OUT);
           if(result.retCode == 0){
               // The response is read back from the same Operation object that was sent, taking
               // only its first output.
               Operation oper = (Operation) operationList.get(0);
               bandwidth = oper.getOutput(0).getPartValue("bandwidth");
               row.addParam("bandwidth", bandwidth);
           }
       }
       
    }
   /**
    * 
    * @param ifSlot  ifSlot
    * @param ifPort  ifPort
    * @return  TEIFODUBoard
    */
   private TEIFODUBoard getIFODUBoard(int ifSlot, int ifPort) {
       
       // Searches in order and returns the first entry matching both IF slot and IF port. With no
       // match it returns null, and callers keep the slot from the fixed relation.
       for(TEIFODUBoard ifOduBoard : ifOduMapList){
           if(ifOduBoard.getIfSlotID() == ifSlot
                   && ifOduBoard.getIfPortID() == ifPort){
               return ifOduBoard;
           }
       }
       
       return null;
    }
}
