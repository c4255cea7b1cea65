/*
 * Answers a BU line-resource query and returns one output row per marine line. It first collects
 * NE ids, from the request and from the ports of a named BU. It then fetches each NE's lines,
 * either per NE through QueryMarineNewLineBean or through TELineExternalInf in integrated mode,
 * and merges the two ends of each line into one TEQueryLineData. performBussinessProcess fixes the
 * order: refreshInputData, getLineInfo, an optional filter by BU equipment name,
 * convertLineToData, then refreshLineBindStatus, which marks rows bound to the BU and fills in its
 * port NE lists. Per-NE reply rows are dispatched by command code in getRowData, and the memo,
 * span, fiber and equipment handlers find their line through oneNELineStrMap, which
 * setMarineLineInfo fills, so the line-info rows must come first.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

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
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.QueryMarineNewLineBean;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.TELineExternalInf;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineStruct;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEQueryLineData;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Inherits neid, subfunc, inputData and outputData from TENEExplorerBean. performBussinessProcess
 * sets them before any helper runs, and every helper writes into outputData's row list. The map
 * fields are shared by all the helpers, and only oneNELineStrMap is cleared in this class, so the
 * others keep their contents for the life of the instance.
 */
public class TEBUQueryResourceLineBean extends TENEExplorerBean {
    /**
     * Values of the request's "queryaction" param. 0 collects NE ids from "neids" only. 1 collects
     * the NEs bonded to the named BU and keeps only the rows bound to it. 2 collects from both
     * sources and keeps every row with its bind state filled in.
     */
    private static final int QUERYALL_BYNEID = 0;
    private static final int QUERY_BINDEDLIINE_ONLY_BYBUNAME = 1;
    private static final int QUERY_REFRESHBINDSTATE_BY_NEID_BUNAME = 2;
    
    /**
     * Values written to each row's "bindstatus" param. Every row starts as non-bound, and
     * refreshLineBindStatus switches matches to bound; removeRowParams compares against the
     * non-bound string "0".
     */
    private static final int LINESTATUS_BINDED = 1;
    private static final int LINESTATUS_NON_BINDED = 0;
    
    /**
     * Placeholder written for NE, board or port names when TENEListMgr has no such NE or the NE
     * has no board in the slot.
     */
    private static final String UNKNOWN = "UNKNOWN";

    /**
     * Zero used in three roles: the lineID sent in each per-NE request, the "no fatal error"
     * result of getErrorDetial, and the cmdID of entries built by setErrorDetail.
     */
    protected static final int NO_NEID = 0;

    protected Map<String, TEQueryLineData> marineLineStrMap = new HashMap<String, TEQueryLineData>();

    /**
     * Line structs of the NE currently being parsed, keyed by line id. setMarineLineInfo stores
     * the same object it puts into marineLineStrMap, so updates made through either map are seen
     * through both.
     */
    protected Map<Integer, TEMarineLineStruct> oneNELineStrMap = new HashMap<Integer, TEMarineLineStruct>();

    /**
     * Every line end grouped by its own NE id, built by changeMarineData after all NEs are queried
     * in the direct (non-integrated) path.
     */
    protected Map<Integer, List<TEMarineLineStruct>> neLineStrMap = 
                             new HashMap<Integer, List<TEMarineLineStruct>>();
    
    protected Map<Integer, List<TEMarineLineStruct>> dbNeLineStrMap = 
            new HashMap<Integer, List<TEMarineLineStruct>>();

    protected Map<String, TEMarineLineStruct> dbNEPeriodTestMap = 
            new HashMap<String, TEMarineLineStruct>();

    /**
     * NE-level query errors. getErrorDetial and setErrorDetail add to it, and getLineInfo reports
     * overall success only while it is empty.
     */
    protected List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();

    /**
     * Client address, kept so queryMarineLine can pass it, together with userID, to the per-NE
     * QueryMarineNewLineBean calls.
     */
    private String ip = null;
    protected String userID;
    
    @Override
    public Datainterface performBussinessProcess(int neid, 
            SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        ip = ipAddress;
        userID = user;
        // Local list of error rows, distinct from the errorDetialList field of TEMarineLineError.
        // Its rows are appended to the output after the bind-state pass.
        List<RowParams> errorDetialList = new ArrayList<RowParams>(); 
        boolean allSucc = true;
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            BussinessParams bussinessParams = new BussinessParams();
            this.outputData.setBussinessParams(bussinessParams);
            TELogFactory.getNormalLogger().info("Start to get BU bond line resourde!");

            /*获取所有的有效的网元列表，将查询到的线路按照网元分类*/
            TIntArrayList neids = new TIntArrayList();
            BussinessParams bus = this.inputData.getBussinessParams();
            RowParams row = bus.getRowParams(0);
            Param queryallParam = row.getParam("queryaction");
            Param bunameparam = row.getParam("buname");
            // A non-numeric queryaction throws NumberFormatException here; the catch below then
            // logs it and the method returns null instead of outputData.
            int queryAction = Integer.parseInt(queryallParam.getValue());

            // 根据查询方式收集需要查询的网元
            boolean rresult = refreshInputData(row, neids);
            if (!rresult) {
                return outputData;
            }

            // 查询marine链路信息
            allSucc = getLineInfo(memeryData, user, ipAddress, errorDetialList, neids);

            // 按BU名称过滤线路
            Iterator<Map.Entry<String, TEQueryLineData>> itMap = marineLineStrMap.entrySet().iterator();
            TEQueryLineData lineStr = null;
            
            String buName = null;
            if (null != bunameparam) {
                buName = bunameparam.getValue();
            }

            // With a non-empty BU name, a line survives only if one of its equipment entries of
            // type 1, 2 or 4 has exactly that name. A null or empty name keeps every line.
            boolean needFilterBU = (null != buName && !buName.isEmpty());
            if (needFilterBU) {
                
                while (itMap.hasNext()) {
                    Map.Entry<String, TEQueryLineData> entry = itMap.next();
                    lineStr = entry.getValue();
                    
                    TEMarineLineStruct lineStrSrc = lineStr.getLineStrSrc();
                    TEMarineLineStruct lineStrSin = lineStr.getLineStrSnk();
                    
                    List<TEMarineLineStruct.EqptStruct> eqptStrList = lineStrSrc.getEqptStrList();
                    // The source end's equipment list is used unless it is null or empty, in which
                    // case the sink end's list is tried. Lines whose lists are both missing find
                    // no match and are removed.
                    eqptStrList = (null != eqptStrList && !eqptStrList.isEmpty()) ? eqptStrList : lineStrSin.getEqptStrList();
                    
                    boolean found = false;
                    
                    if (null != eqptStrList) {
                        
                        for (TEMarineLineStruct.EqptStruct ep : eqptStrList) {
                            int epType = ep.getEqptType();
                            if (buName != null && (1 == epType || 2 == epType || 4 == epType)) {
                                if (buName.equals(ep.getEqptName())) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                    
                    // Removal goes through the entry-set iterator, so the map shrinks while it is
                    // iterated without a ConcurrentModificationException.
                    if (!found) {
                        itMap.remove();
                    }
                }

            }

            Collection<TEQueryLineData> lines = marineLineStrMap.values();
            // Adds one row per remaining line to outputData, each ending with the five bind
            // placeholders that refreshLineBindStatus updates in place.
            convertLineToData(lines);
            
            List<RowParams> rowList = outputData.getBussinessParams().getRowParamList();
            // False means the BU could not be found for actions 1 and 2; outputData then holds
            // that error plus the line rows already converted.
            boolean rbresult = refreshLineBindStatus(row, queryAction, rowList);
            if (!rbresult) {
                return outputData;
            }
            
            TELogFactory.getNormalLogger().info("Get BU bond line resourde operation end!");
            this.outputData.getBussinessParams().getRowParamList().addAll(errorDetialList);
            // Error message 0 is set only when no NE error was recorded; otherwise message 1,
            // while the collected rows are still returned.
            if (allSucc) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    /**
     * Appends to the row list already present in outputData, so the rows come after anything added
     * earlier in the same call.
     */
    private void convertLineToData(Collection<TEQueryLineData> lines) {
        List<RowParams> rowList = outputData.getBussinessParams().getRowParamList();
        for (TEQueryLineData line : lines) {
            RowParams oneRow = convertLineToOneRow(line);
            rowList.add(oneRow);
        }
    }

    /**
     * Builds one output row in a fixed layout: lineID, then source LMU, LAS and LMI params, then
     * sink LMU, LAS and LMI params, lineDirection, remark, and the five bind params. Both ends are
     * read, so the line needs its source and sink structs.
     */
    private RowParams convertLineToOneRow(TEQueryLineData line) {
        RowParams oneRow = new RowParams();
        Param p = null;
        TEMarineLineStruct lineStrSrc = line.getLineStrSrc();
        TEMarineLineStruct lineStrSnk = line.getLineStrSnk();
        
        p = new Param();
        p.setName("lineID");
        int lineID = lineStrSrc.getLineID();
        // The row's line id comes from the source end, falling back to the sink's when the source
        // reports 0; e.g. source 0 and sink 7 give "7".
        lineID = (0 == lineID) ? lineStrSnk.getLineID() : lineID;
        p.setValue(String.valueOf(lineID));
        oneRow.addParam(p);
        
        getSrcLmuInfo(oneRow, lineStrSrc);
        getSrcLasInfo(oneRow, lineStrSrc);
        getSrcLmiInfo(oneRow, lineStrSrc, lineStrSnk);
        
        getSinkLmuInfo(oneRow, lineStrSnk);
        getSinLasInfo(oneRow, lineStrSnk);
        getSinkLmiInfo(oneRow, lineStrSnk, lineStrSrc);
        
        p = new Param();
        p.setName("lineDirection");
        p.setValue(String.valueOf(line.getLineStrSrc().getLineID()));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("remark");
        p.setValue(line.getLineStrSrc().getRemark());
        oneRow.addParam(p);
        
        // Bind state defaults to non-bound with empty control point and ports.
        // refreshLineBindStatus finds these params by name and overwrites their values.
        Param bindstatusparam = new Param("bindstatus", String.valueOf(LINESTATUS_NON_BINDED));
        Param controlpointparam = new Param("bucontrolpoint", "");
        Param buportaparam = new Param("buporta", "");
        Param buportbparam = new Param("buportb", "");
        Param buportcparam = new Param("buportc", "");

        oneRow.addParam(bindstatusparam);
        oneRow.addParam(controlpointparam);
        oneRow.addParam(buportaparam);
        oneRow.addParam(buportbparam);
        oneRow.addParam(buportcparam);

        return oneRow;
    }

    /**
     * Emits the sink end's LMI slot, NE, board and port params, with UNKNOWN names and board type
     * -1 when the NE or board is not found. The port name is looked up only when the board exists.
     */
    private void getSinkLmiInfo(
            RowParams oneRow, TEMarineLineStruct lineStrSnk, TEMarineLineStruct lineStrSrc) {
        Param p;
        
        int neID = (int) lineStrSnk.getNeID();      
        int slotID = (int) lineStrSnk.getLmiSlot();
        int portID = (int) lineStrSnk.getLmiPort();
        
        int bdType = -1;
        String neName = UNKNOWN;
        String bdName = UNKNOWN;
        String portName = UNKNOWN;
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEBoard bd = null;
        if (null != ne) {
            neName = ne.getNEName();
            bd = ne.getBoard(slotID);
            if (null != bd) {
                bdName = bd.getBoardName();
                bdType = bd.getBoardType();
                portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, bdType, portID);
            }
        }
                
        p = new Param();
        p.setName("sinkLmiSlotId");
        p.setValue(String.valueOf(slotID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmineid");
        p.setValue(String.valueOf(neID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmiNeName");
        p.setValue(neName);
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmiBoardName");
        p.setValue(bdName);
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmiBoardType");
        p.setValue(String.valueOf(bdType));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmiPortId");
        p.setValue(String.valueOf(portID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmiPortName");
        p.setValue(portName);
        oneRow.addParam(p);
        
        /*跨设备*/
        int opNeID = (int)lineStrSnk.getOpNeID();
        TENE opNe = TENEListMgr.getInstance().getNE(opNeID);
        
        int srcNeID = (int)lineStrSrc.getNeID();

        // Adds sinkSaveSrcLmineid when the sink's opposite NE is the source's own NE, or is
        // non-zero yet unknown to TENEListMgr. E.g. sink opposite 12 and source NE 12 gives "12".
        // refreshLineBindStatus reads it as the source-side NE when no usable srcLmuNeId param is
        // present.
        if ((opNeID == srcNeID) || ((0 != opNeID) && (null == opNe))) {
            p = new Param();
            p.setName("sinkSaveSrcLmineid");
            p.setValue(String.valueOf(opNeID));
            oneRow.addParam(p);
        }
    }

    /**
     * Sink LAS params in the same form as the sink LMI ones: slot and NE id always, names UNKNOWN
     * and board type -1 when unresolved.
     */
    private void getSinLasInfo(RowParams oneRow, TEMarineLineStruct lineStrSnk) {
        Param p;
        int neID = (int) lineStrSnk.getNeID();              
        int slotID = (int) lineStrSnk.getLasSlot();
        int portID = (int) lineStrSnk.getLasPort();
        
        int bdType = -1;
        String neName = UNKNOWN;
        String bdName = UNKNOWN;
        String portName = UNKNOWN;  
        TENE tene = TENEListMgr.getInstance().getNE(neID);
        TEBoard bd = null;
        if (null != tene) {
            neName = tene.getNEName();
            bd = tene.getBoard(slotID);
            if (null != bd) {
                bdName = bd.getBoardName();
                bdType = bd.getBoardType();
                portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, bdType, portID);
            }
        }
                
        p = new Param();
        p.setName("sinkLasSlotId");
        p.setValue(String.valueOf(slotID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLasneid");
        p.setValue(String.valueOf(neID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLasNeName");
        p.setValue(neName);
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLasBoardName");
        p.setValue(bdName);
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLasBoardType");
        p.setValue(String.valueOf(bdType));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLasPortId");
        p.setValue(String.valueOf(portID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLasPortName");
        p.setValue(portName);
        oneRow.addParam(p);
    }

    /**
     * Sink LMU params. The slot and port come from the struct, and setMarineLineInfo always sets
     * the LMU port to 1.
     */
    private void getSinkLmuInfo(RowParams oneRow, TEMarineLineStruct lineStrSnk) {
        Param p;
        int neID = (int) lineStrSnk.getNeID();              
        int slotID = (int) lineStrSnk.getLmuSlot();
        int portID = (int) lineStrSnk.getLmuPort();
        
        int bdType = -1;
        String neName = UNKNOWN;
        String bdName = UNKNOWN;
        String portName = UNKNOWN;
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEBoard bd = null;
        if (null != ne) {
            bd = ne.getBoard(slotID);
            neName = ne.getNEName();

            if (null != bd) {
                bdName = bd.getBoardName();
                bdType = bd.getBoardType();
                portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, bdType, portID);
            }
        }
                
        p = new Param();
        p.setName("sinkLmuSlotId");
        p.setValue(String.valueOf(slotID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmuneid");
        p.setValue(String.valueOf(neID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmuNeName");
        p.setValue(neName);
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmuBoardName");
        p.setValue(bdName);
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmuBoardType");
        p.setValue(String.valueOf(bdType));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmuPortId");
        p.setValue(String.valueOf(portID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("sinkLmuPortName");
        p.setValue(portName);
        oneRow.addParam(p);
    }

    /**
     * Source LMI params. The ids are written first and the names after the NE and board lookup,
     * with UNKNOWN and -1 when unresolved. The last step is the cross-device check.
     */
    private void getSrcLmiInfo(
            RowParams oneRow,
            TEMarineLineStruct lineStrSrc,
            TEMarineLineStruct lineStrSnk) {
        int neID;
        int slotID;
        int portID;
        Param p;
        neID = (int) lineStrSrc.getNeID();              
        slotID = (int) lineStrSrc.getLmiSlot();
        portID = (int) lineStrSrc.getLmiPort();
        
        int bdType = -1;
        String neName = UNKNOWN;
        String bdName = UNKNOWN;
        String portName = UNKNOWN;
                
        p = new Param();
        p.setName("srcLmiSlotId");
        p.setValue(String.valueOf(slotID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("srcLmineid");
        p.setValue(String.valueOf(neID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("srcLmiPortId");
        p.setValue(String.valueOf(portID));
        oneRow.addParam(p);
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEBoard bd = null;
        if (null != ne) {
            bd = ne.getBoard(slotID);
            if (null != bd) {
                bdName = bd.getBoardName();
                bdType = bd.getBoardType();
                portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, bdType, portID);
            }
            neName = ne.getNEName();
        }
        
        p = new Param();
        p.setName("srcLmiNeName");
        p.setValue(neName);
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("srcLmiBoardName");
        p.setValue(bdName);
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("srcLmiBoardType");
        p.setValue(String.valueOf(bdType));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("srcLmiPortName");
        p.setValue(portName);
        oneRow.addParam(p);
        
        /*跨设备*/
        int opNeID = (int)lineStrSrc.getOpNeID();
        TENE opNe = TENEListMgr.getInstance().getNE(opNeID);
        
        int snkNeID = (int)lineStrSnk.getNeID();

        // Mirror of the sink-side check: srcSaveSinkLmineid is added when the source's opposite NE
        // equals the sink's NE, or is non-zero and unknown. refreshLineBindStatus uses it as the
        // sink-side NE.
        if ((opNeID == snkNeID) || ((0 != opNeID) && (null == opNe))) {
            p = new Param();
            p.setName("srcSaveSinkLmineid");
            p.setValue(String.valueOf(lineStrSrc.getOpNeID()));
            oneRow.addParam(p);
        }
    }

    /**
     * Source LAS params. Unlike the other helpers, the board type is written as an empty string,
     * not -1, when the board is missing, and the port name is looked up only when both the NE and
     * the board exist.
     */
    private void getSrcLasInfo(RowParams oneRow, TEMarineLineStruct lineStrSrc) {     
        Param p;
        int slotID;
        int neID;
        int portID;
        slotID = (int) lineStrSrc.getLasSlot();
        
        p = new Param();
        p.setName("srcLasSlotId");
        p.setValue(String.valueOf(slotID));
        oneRow.addParam(p);
        
        neID = (int) lineStrSrc.getNeID();          
        p = new Param();
        p.setName("srcLasneid");
        p.setValue(String.valueOf(neID));
        oneRow.addParam(p);
        
        portID = (int) lineStrSrc.getLasPort();
        p = new Param();
        p.setName("srcLasPortId");
        p.setValue(String.valueOf(portID));
        oneRow.addParam(p);
        
        //NE name
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        String bdname = "UNKNOWN";
        if (null != ne) {
            neName = ne.getNEName();
        }
        
        p = new Param();
        p.setName("srcLasNeName");
        p.setValue(neName);
        oneRow.addParam(p);
        
        /*boardName*/
        TEBoard bd = null;
        if (null != ne) {
            bd = ne.getBoard(slotID);
        }
        if (null != bd) {
            bdname = bd.getBoardName();
        }
        p = new Param();
        p.setName("srcLasBoardName");
        p.setValue(bdname);
        oneRow.addParam(p);
        
        /*port info*/
        String bdType = "";
        if (null != bd) {
            bdType = String.valueOf(bd.getBoardType());
        }
        p = new Param();
        p.setName("srcLasBoardType");
        p.setValue(bdType);
        oneRow.addParam(p);
        
        String portName = UNKNOWN;
        if ((null != ne) && (null != bd)) {
            portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, bd.getBoardType(), portID);
        }
        p = new Param();
        p.setName("srcLasPortName");
        p.setValue(portName);
        oneRow.addParam(p);
    }

    /**
     * Source LMU params. A missing board gives board type UNKNOWN instead of -1. The port name is
     * still looked up whenever the NE exists, passing board type -1 when no board was found.
     */
    private void getSrcLmuInfo(RowParams oneRow, TEMarineLineStruct lineStrSrc) {
        Param p = new Param();
        p.setName("srcLmuSlotId");
        p.setValue(String.valueOf(lineStrSrc.getLmuSlot()));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("srcLmuneid");
        p.setValue(String.valueOf(lineStrSrc.getNeID()));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("srcLmuNeName");
        int srcNEID = (int)lineStrSrc.getNeID();
        TENE tNE = TENEListMgr.getInstance().getNE(srcNEID);
        String srcNEName = UNKNOWN;
        if (null != tNE) {
            srcNEName = tNE.getNEName();
        }
        p.setValue(srcNEName);
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("srcLmuBoardName");
        int srcLmuSlot = (int)lineStrSrc.getLmuSlot();
        String bdName = UNKNOWN;
        TEBoard bd = null;
        if (null != tNE) {
            bd = tNE.getBoard(srcLmuSlot);
            if (null != bd) {
                bdName = bd.getBoardName();
            }
        }
        p.setValue(bdName);
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("srcLmuBoardType");
        int bdType = -1;
        if (null != bd) {
            bdType = bd.getBoardType();
        }
        p.setValue((null != bd) ? String.valueOf(bdType) : UNKNOWN);
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("srcLmuPortId");
        int portID = (int)lineStrSrc.getLmuPort();
        p.setValue(String.valueOf(portID));
        oneRow.addParam(p);
        
        p = new Param();
        p.setName("srcLmuPortName");
        String portName = UNKNOWN;
        if (null != tNE) {
            portName = TEConfigurationDataMgr.getInstance().getPortName(
                    srcNEID, (int)srcLmuSlot, bdType, portID);
        }
        p.setValue(portName);
        oneRow.addParam(p);

    }

    /**
     * Runs only for actions other than 0. It loads the first BU with the given name and, for each
     * of its bond-line records, searches the rows for a line with the same id whose source or sink
     * NE matches. The first matching row is marked bound and gets the control point, its NE names
     * and the BU's per-port NE lists. For action 1, rows left non-bound are then dropped.
     */
    private boolean refreshLineBindStatus(RowParams row, int queryAction, List<RowParams> rowList) {
        if (QUERYALL_BYNEID != queryAction) {
            
            TEBUDataOperationInterface buDataOperService = TEMarineBUUtil.getBUDataOperationHandler();
            TEMarineBUPO buPO = null;
            Param bunameparam = row.getParam("buname");
            // For actions 1 and 2, refreshInputData has already thrown when "buname" is absent, so
            // the param is present here.
            String buName = bunameparam.getValue();

            List<TEMarineBUPO> buSet = new ArrayList<TEMarineBUPO>();
            buDataOperService.queryBUInfoByName(buName, buSet);

            if ((null == buSet) || (buSet.isEmpty())) {
                TELogFactory.getNormalLogger().info("can't find bu --- name->" + buName);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615228));
                return false;
            }
            
            boolean needDel = (QUERY_BINDEDLIINE_ONLY_BYBUNAME == queryAction);
            
            /*显示网元关联列表，只处理BU已关联的链路*/
            buPO = buSet.get(0);
            // The bond lines are copied into a local list so the removals below affect only this
            // pass and leave the BU object's list unchanged.
            List<TEBUBondLinePO> blinelist = new ArrayList<TEBUBondLinePO>();
            blinelist.addAll(buPO.getBondLineList());
            Iterator<TEBUBondLinePO> lineiter = blinelist.iterator();
            while (lineiter.hasNext()) {
                TEBUBondLinePO tmpBuPO = lineiter.next();
                int blineid = tmpBuPO.getLineId();
                
                int srcneid = tmpBuPO.getSrcNeID();
                // Stored NE ids are mapped through getPhyNE to the current NE's id; when no NE
                // matches, the stored value is compared as it is.
                TENE ne = TENEListMgr.getInstance().getPhyNE(srcneid);
                srcneid = (null == ne) ? srcneid : ne.getNEID();
                
                int snkneid = tmpBuPO.getSnkNeID();
                ne = TENEListMgr.getInstance().getPhyNE(snkneid);
                snkneid = (null == ne) ? snkneid : ne.getNEID();

                Iterator<RowParams> iter = rowList.iterator();
                while (iter.hasNext()) {
                    RowParams onerow = iter.next();
                    int lineID = Integer.parseInt(onerow.getParam("lineID").getValue());
                    // The source-side NE comes from "srcLmuNeId" when it is present and not
                    // "4294967295", else from "sinkSaveSrcLmineid". A missing param or that value
                    // on both yields 0, which the match test below rejects.
                    Param tmpParam = ((null != onerow.getParam("srcLmuNeId")) && 
                                            !onerow.getParam("srcLmuNeId").getValue().equals("4294967295")) ?
                                        onerow.getParam("srcLmuNeId") : onerow.getParam("sinkSaveSrcLmineid");
                    int srcLmuNdId = (null != tmpParam && 
                                            !tmpParam.getValue().equals("4294967295")) ? 
                                                Integer.parseInt(tmpParam.getValue()) : 0;
                    tmpParam = (null != onerow.getParam("sinkLmuNeId") && 
                                    !onerow.getParam("sinkLmuNeId").getValue().equals("4294967295")) ? 
                                        onerow.getParam("sinkLmuNeId") : onerow.getParam("srcSaveSinkLmineid");
                    int sinLmuNdId = (null != tmpParam && 
                                            !tmpParam.getValue().equals("4294967295")) ? Integer.parseInt(
                            tmpParam.getValue()) : 0;
                            
                    Param bindstatusparam = onerow.getParam("bindstatus");
                    Param controlpointparam = onerow.getParam("bucontrolpoint");
                    Param buportaparam = onerow.getParam("buporta");
                    Param buportbparam = onerow.getParam("buportb");
                    Param buportcparam = onerow.getParam("buportc");

                    if (lineID == blineid && ((srcneid == srcLmuNdId && srcneid != 0) || (snkneid == sinLmuNdId && snkneid != 0))) {
                        bindstatusparam.setValue(String.valueOf(LINESTATUS_BINDED));
                        controlpointparam.setValue(String.valueOf(tmpBuPO.getControlPart()));

                        TENE srcNE = TENEListMgr.getInstance().getNE(srcLmuNdId);
                        TENE sinkNE = TENEListMgr.getInstance().getNE(sinLmuNdId);

                        onerow.addParam(new Param("srcLmuNeName", (null == srcNE) ? "" : srcNE.getNEName()));
                        onerow.addParam(new Param("sinLmuNeName", (null == sinkNE) ? "" : sinkNE.getNEName()));

                        // Removing the matched bond record means it can bind only one row; the
                        // break below stops the row scan for it.
                        lineiter.remove();

                        Set<TEBUPortPO> slist = buPO.getPortList();
                        for (TEBUPortPO buPortPO : slist) {
                            String bondSLM = buPortPO.getBondSLM();
                            // Each comma entry becomes the current NE id, or "0" when it is empty,
                            // "0", or unknown. E.g. "5,0,,7", where 5 resolves to NE 105 and 7 is
                            // unknown, becomes "105,0,0,0". A non-numeric entry throws
                            // NumberFormatException, which is caught in performBussinessProcess.
                            String[] bondSLMs = bondSLM.split(",");
                            StringBuffer neIDs = new StringBuffer("");
                            for (int k = 0; k < bondSLMs.length; k++) {
                                // Empty or "0" entries become "0". Every entry gets a comma
                                // unless it is last.
                                if ("".equals(bondSLMs[k])
                                        || "0".equals(bondSLMs[k])) {
                                    neIDs.append("0");
                                } else {
                                    TENE neTmp = TENEListMgr.getInstance().getPhyNE(Integer.parseInt(bondSLMs[k]));
                                    if (null == neTmp) {
                                        neIDs.append("0");
                                    } else {
                                        neIDs.append(String.valueOf(neTmp.getNEID()));
                                    }
                                }
                                if (k != (bondSLMs.length - 1)) {
                                    neIDs.append(",");
                                }
                            }

                            // Only ports named A, B and C fill a row param; ports with any other
                            // name are converted but not written.
                            if (buPortPO.getPortName().equals("A")) {
                                buportaparam.setValue(neIDs.toString());
                            } else if (buPortPO.getPortName().equals("B")) {
                                buportbparam.setValue(neIDs.toString());
                            } else if (buPortPO.getPortName().equals("C")) {
                                buportcparam.setValue(neIDs.toString());
                            }
                        }
                        break;
                    }
                }
            }

            // Action 1 returns only the lines bound to the BU; action 2 keeps every row together
            // with its bind state.
            if (needDel) {
                removeRowParams(rowList);
            }
        }
        return true;
    }

    private boolean getLineInfo(Datainterface memeryData, String user,
            String ipAddress, List<RowParams> errorDetialList,
            TIntArrayList neids) {
        // In integrated mode the lines come from the external interface. Otherwise each NE is
        // queried directly. This method returns false when any NE error was recorded.
        if(TESysManagerBean.getInstance().isIntegratedStatus()){
            // In integrated mode the external interface fills marineLineStrMap directly, and
            // neLineStrMap is not built.
            TELineExternalInf.getLineInfoByNeIdList(neids,
                    marineLineStrMap);
        } else{
            queryMarineLine(neids);
        }       
        // Checks the errorDetialList field filled during the per-NE queries, not the RowParams
        // list passed in.
        return this.errorDetialList.isEmpty();
    }

    /**
     * Fills neids by query action: 0 and 2 add the ids listed in "neids", and 1 and 2 add the NEs
     * bonded to the BU's ports. Any other action collects nothing and returns true, so no NE is
     * queried.
     */
    private boolean refreshInputData(RowParams row, TIntArrayList neids) throws Exception {
        Param queryallParam = row.getParam("queryaction");
        int queryAction = Integer.parseInt(queryallParam.getValue());
        
        if ((QUERYALL_BYNEID == queryAction) || (QUERY_REFRESHBINDSTATE_BY_NEID_BUNAME == queryAction)) {
            this.addNEIDs(row, neids);
        }

        if ((QUERY_BINDEDLIINE_ONLY_BYBUNAME == queryAction) || (QUERY_REFRESHBINDSTATE_BY_NEID_BUNAME == queryAction)) {
            Param bunameparam = row.getParam("buname");
            if (null == bunameparam) {
                // The checked exception reaches the catch in performBussinessProcess, whose reply
                // is then null.
                throw new Exception("buname param is needed here....");
            }
            
            String buName = bunameparam.getValue();
            boolean addneidsresult = addBondNEIDsByBUName(buName, neids);
            if (!addneidsresult) {
                return false;
            }
        }
        
        return true;
    }

    /**
     * Parses "neids" as comma-separated ints and skips duplicates, e.g. "3,5,3" adds 3 and 5. A
     * missing or blank param adds nothing, while an entry with spaces or letters makes parseInt
     * throw.
     */
    private void addNEIDs(RowParams row, TIntArrayList neids) {
        Param neidparam = row.getParam("neids");
        if (null != neidparam) {
            String neidstr = neidparam.getValue();
            if (!("".equals(neidstr.trim()))) {
                String[] tidstr = neidstr.split(",");
                for (String t : tidstr) {
                    int tid = Integer.parseInt(t);
                    if (!neids.contains(tid)) {
                        neids.add(tid);
                    }
                }
            }
        }
    }

    /**
     * Loads the first BU with this name and adds the current NE id for each NE listed in its
     * ports' bondSLM strings, without duplicates. An unknown BU sets error 1090615228 on
     * outputData and returns false.
     */
    private boolean addBondNEIDsByBUName(String buName, TIntArrayList neids) {
        TEBUDataOperationInterface buDataOperService = TEMarineBUUtil.getBUDataOperationHandler();
        TEMarineBUPO buPO = null;
      
        List<TEMarineBUPO> buSet = new ArrayList<TEMarineBUPO>();
        buDataOperService.queryBUInfoByName(buName, buSet);
        if ((null == buSet) || (buSet.isEmpty())) {
            TELogFactory.getNormalLogger().info("can't find bu --- name->" + buName);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615228));
            return false;
        }
        
        int invalidNEID = -1;
        String zeroNEID = BigInteger.ZERO.toString();
        String oneNEID = BigInteger.valueOf(invalidNEID).toString();

        buPO = buSet.get(0);
        Set<TEBUPortPO> slit = buPO.getPortList();
        for (TEBUPortPO ppo : slit) {
            String tidStr = ppo.getBondSLM();
            // A bondSLM of exactly "0", or of "-1" (the text of BigInteger.valueOf(-1)), is
            // skipped whole. Mixed lists such as "0,5" are still split.
            if (zeroNEID.equals(tidStr) || oneNEID.equals(tidStr)) {
                continue;
            }
            
            String[] tids = tidStr.split(",");
            for (int i = 0; i < tids.length; ++i) {
            	
            	// Entries are mapped through getPhyNE; entries with no matching NE are dropped.
            	// Each entry must parse as an int, or the exception ends the whole request.
            	TENE ne = TENEListMgr.getInstance().getPhyNE(Integer.parseInt(tids[i]));
            	if (null != ne) {
                	int tid = ne.getNEID();
                	if (!neids.contains(tid)) {
                        neids.add(tid);
                    }                	
            	}
            }
        }
        
        return true;
    }

    private void removeRowParams(List<RowParams> rowList) {
        Iterator<RowParams> iter = rowList.iterator();
        while (iter.hasNext()) {
            RowParams onerow = iter.next();
            Param bindstatusparam = onerow.getParam("bindstatus");
            if (String.valueOf(LINESTATUS_NON_BINDED).equals(bindstatusparam.getValue())) {
                iter.remove();
            }
        }
    }

    /**
     * 根据网元ID列表查询线路。
     * @param neList 网元ID列表，可为null，为null不查询
     */
    private void queryMarineLine(TIntArrayList neList)
    {       
        if (null == neList) {
            return;
        }

        int errCode = NO_NEID;
        Datainterface din;
        Datainterface allData;
        BussinessParams bus;
        RowParams rp;
        int len = neList.size();
        // One request per NE carrying that neid and lineID 0. The reply's error code decides
        // whether its rows are parsed; the rows are then routed by getRowData into the shared
        // maps.
        for (int i = 0; i < len; i++) {
            // Line ids are only unique within one NE, so the lookup table is reset before each NE;
            // otherwise a later NE's rows could attach to an earlier NE's line with the same id.
            oneNELineStrMap.clear();
            int neID = neList.get(i);
            
            din = new Datainterface();
            bus = new BussinessParams();
            din.setBussinessParams(bus);
            rp = new RowParams();
            bus.addRowParams(rp);
            Param p = null;
            p = new Param("neid", String.valueOf(neID));
            rp.addParam(p);
            
            p = new Param("lineID", String.valueOf(NO_NEID));
            rp.addParam(p);
            
            allData = null;
            // 查询所有链路
            int sfid = 2179382;
            SubFunc subFunc = null;

            // If the SubFunc cannot be created, the error is logged and null is passed on to the
            // query bean.
            try {
                subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            }
            catch(Exception e1){
                TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e1);
            }

            com.huawei.nglct.nemgr.marine.slmnewlinemgr.QueryMarineNewLineBean bean = 
                              new QueryMarineNewLineBean();

            allData = bean.performBussinessProcess(neID, subFunc, din, null, userID, ip);

            // A non-zero code is checked by getErrorDetial. Codes 1, 2 and 1090650126 record
            // details and still parse the reply rows, while any other code records one entry for
            // the NE and skips its rows.
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err) {

                errCode = getErrorDetial(neID, allData, err);

                if (NO_NEID != errCode) {
                    setErrorDetail(neID, errCode);
                    continue;
                }
            }
            bus = allData.getBussinessParams();
            RowParams[] rows = bus.getRowParams();

            for (RowParams row : rows) {
                this.getRowData(row, neID);
            }

        }

        // Grouping runs once, after every NE has been merged into marineLineStrMap, so both ends
        // of each line are present.
        changeMarineData();

    }

    /**
     * Walks marineLineStrMap and adds each present source and sink struct to neLineStrMap under
     * its own NE id. The loop is bounded by the map size read before iterating, and an empty map
     * returns at once.
     */
    protected void changeMarineData() {
        TEQueryLineData marineLine;
        Iterator<Map.Entry<String, TEQueryLineData>> it;
        it = marineLineStrMap.entrySet().iterator();
        marineLine = null;

        if (marineLineStrMap.isEmpty()) {
            return;
        }

        int len = marineLineStrMap.size();
        for (int i = 0; i < len; i++) {
            Map.Entry<String, TEQueryLineData> entry = it.next();
            marineLine = entry.getValue();

            if (null != marineLine.getLineStrSrc()) {
                addneLineStrList(marineLine.getLineStrSrc());
            }

            if (null != marineLine.getLineStrSnk()) {
                addneLineStrList(marineLine.getLineStrSnk());
            }
        }
    }

    /**
     * Appends to the NE's list, creating the list the first time that NE id appears.
     */
    private void addneLineStrList(TEMarineLineStruct lineStr) {
        List<TEMarineLineStruct> neLineStrList = null;
        int neID = (int)lineStr.getNeID();
        neLineStrList = neLineStrMap.get(neID);
        if (null == neLineStrList) {
            neLineStrList = new ArrayList<TEMarineLineStruct>();
        }
        neLineStrList.add(lineStr);

        neLineStrMap.put(neID, neLineStrList);

    }

    /**
     * 根据返回结构体中的命令码获取行数据
     * @param row 结构体行
     * @param neid 网元id
     */
    private void getRowData(RowParams row, int neid) {
        Param param = null;
        int cmdCode;

        // Rows without "cmdCode" are ignored; the others go to the handler for their command code,
        // and unknown codes are skipped.
        param = row.getParam("cmdCode");
        if (null == param) {
            return;
        }

        cmdCode = Integer.parseInt(row.getParam("cmdCode").getValue());

        switch (cmdCode) {
            case 30405:
                setLineMemo(row, neid);
                break;
            case 30440:
            case 40780:
                setMarineLineInfo(row, neid, cmdCode);
                break;
            case 30409:
                setLineSpanNum(row, neid);
                break;
            case 30411:
                setLineFiberPara(row, neid);
                break;
            case 30443:
                setLineEqptNum(row, neid);
                break;
            case 30445:
                setLineEqptPos(row, neid);
                break;
            default:
                break;
        }
    }
    
    /**
    * 配置线路基本信息
    * @param row
    * @param neid
    * @param cmdCode
    */
    protected void setMarineLineInfo(RowParams row, int neid, int cmdCode) {
        // Creates the struct for one line end from a 30440 or 40780 row and merges it into
        // marineLineStrMap. It also registers the struct in oneNELineStrMap, which the later memo,
        // span, fiber and equipment rows of this NE depend on.
        TEMarineLineStruct lineStruct = new TEMarineLineStruct();

        lineStruct.setLineID(Integer.parseInt(row.getParam("lineID").getValue()));

        int lineID = lineStruct.getLineID();

        lineStruct.setNeID(neid);

        lineStruct.setLmuSlot(Integer.parseInt(row.getParam("lmuSlot").getValue()));
        // The LMU port is always 1 and the LMI port always 2; only the slots come from the row.
        lineStruct.setLmuPort(1L);
        lineStruct.setLasSlot(Integer.parseInt(row.getParam("lasSlot").getValue()));
        lineStruct.setLasPort(Integer.parseInt(row.getParam("lasPort").getValue()));
        lineStruct.setLmiSlot(Integer.parseInt(row.getParam("lmiSlot").getValue()));
        lineStruct.setLmiPort(2L);

        int phyNeID = Integer.parseInt(row.getParam("opNeID").getValue());
        // The opposite NE arrives as a physical id and is turned into a logical id with
        // TENECommMgr. Zero stays 0, so a line without an opposite end keeps 0 in its key.
        int logicNeID = (0 == phyNeID) ? 0 : TENECommMgr.getInstance().getLogicNEID(phyNeID);

        lineStruct.setOpNeID(logicNeID);
        lineStruct.setOpLmiSlot(Integer.parseInt(row.getParam("opLmiSlot").getValue()));
        lineStruct.setDirection(Integer.parseInt(row.getParam("lineDirection").getValue()));

        int direction = lineStruct.getDirection();
        // Lines reported with command code 40780 are flagged R3 and also get PLU, LDU and RAU
        // slots, with fixed ports 1, 2 and 2.
        if (cmdCode == 40780) {
            lineStruct.setR3(true);
            lineStruct.setLmiSlot(lineStruct.getLmiSlot());
            lineStruct.setLmuSlot(lineStruct.getLmuSlot());
            lineStruct.setLasSlot(lineStruct.getLasSlot());

            lineStruct.setPluSlot(Long.parseLong(row.getParam("pluSlot").getValue()));
            lineStruct.setPluPort(1L);

            lineStruct.setLduSlot(Long.parseLong(row.getParam("lduSlot").getValue()));
            lineStruct.setLduPort(2L);

            lineStruct.setRauSlot(Long.parseLong(row.getParam("rauSlot").getValue()));
            lineStruct.setRauPort(2L);

            // Test settings are copied only when a stored entry exists for this NE and line, keyed
            // by the two ids joined as text.
            TEMarineLineStruct dbR3LineForTest = this.dbNEPeriodTestMap.get(neid + "" + lineID);
            if (null != dbR3LineForTest) {
                lineStruct.setTestMode(dbR3LineForTest.getTestMode());
                lineStruct.setTestType(dbR3LineForTest.getTestType());
                lineStruct.setTestPeriod(dbR3LineForTest.getTestPeriod());
                lineStruct.setTestStartTime(dbR3LineForTest.getTestStartTime());
            }

        }

        oneNELineStrMap.put(lineID, lineStruct);

        String lineKey;
        // Direction 1 puts this NE first in the key and fills the source slot; any other direction
        // puts the opposite NE first and fills the sink slot, so both ends of one line share a
        // key.
        if (1 == direction) {
            lineKey = String.valueOf(neid) + logicNeID + lineID;
        } else {
            lineKey = String.valueOf(logicNeID) + neid + lineID;
        }

        TEQueryLineData marineLine = marineLineStrMap.get(lineKey);
        if (null == marineLine) {
            marineLine = new TEQueryLineData();
        }

        if (1 == direction) {
            marineLine.setLineStrSrc(lineStruct);
        } else {
            marineLine.setLineStrSnk(lineStruct);
        }

        marineLineStrMap.put(lineKey, marineLine);

    }
    private static final int QX_SUBRACK = 256;  //子框
    /**
     * Slot ids of 256 and up are split into subrack and slot, then rebuilt with the subrack times
     * 65536. E.g. 300 gives subrack 1 and slot 44, so 65580; ids below 256 are returned unchanged.
     */
    private static long convert2SubrackSlotID(Long oldSlotID){
        int subrackID = oldSlotID.intValue()/QX_SUBRACK;       //获取子框号
        if (0 == subrackID){
            return oldSlotID;
        } else {                             //是子框
            int slotID = oldSlotID.intValue() - subrackID*QX_SUBRACK;
            Integer newSlotID = subrackID*QX_SUBRACK*QX_SUBRACK + slotID; //构造uflight组件槽位号
            return newSlotID.longValue();
        }

    }
    /**
     * Same merge as setMarineLineInfo but from a stored struct. The opposite NE id is taken as
     * stored, with no physical-to-logical conversion, and for 40780 the test settings come from
     * the stored struct itself.
     */
    protected void setMarineLineInfoFromDB(TEMarineLineStruct dbLineStruct, int neid, int cmdCode) {
        TEMarineLineStruct lineStruct = new TEMarineLineStruct();

        lineStruct.setLineID(dbLineStruct.getLineID());

        int lineID = lineStruct.getLineID();

        lineStruct.setNeID(neid);

        lineStruct.setLmuSlot(dbLineStruct.getLmuSlot());
        lineStruct.setLmuPort(1L);
        lineStruct.setLasSlot(dbLineStruct.getLasSlot());
        lineStruct.setLasPort(dbLineStruct.getLasPort());
        lineStruct.setLmiSlot(dbLineStruct.getLmiSlot());
        lineStruct.setLmiPort(2L);

        lineStruct.setOpNeID(dbLineStruct.getOpNeID());
        long logicNeID = lineStruct.getOpNeID();
        

        lineStruct.setOpLmiSlot(dbLineStruct.getOpLmiSlot());
        lineStruct.setDirection(dbLineStruct.getDirection());

        int direction = lineStruct.getDirection();
        if (40780 == cmdCode) {
            lineStruct.setR3(true);

            lineStruct.setPluSlot(dbLineStruct.getPluSlot());
            lineStruct.setPluPort(1L);

            lineStruct.setLduSlot(dbLineStruct.getLduSlot());
            lineStruct.setLduPort(2L);

            lineStruct.setRauSlot(dbLineStruct.getRauSlot());
            lineStruct.setRauPort(2L);
            
            lineStruct.setTestMode(dbLineStruct.getTestMode());
            lineStruct.setTestType(dbLineStruct.getTestType());
            lineStruct.setTestPeriod(dbLineStruct.getTestPeriod());
            lineStruct.setTestStartTime(dbLineStruct.getTestStartTime());

        }

        oneNELineStrMap.put(lineID, lineStruct);

        String lineKey;
        if (1 == direction) {
            lineKey = String.valueOf(neid) + logicNeID + lineID;
        } else {
            lineKey = String.valueOf(logicNeID) + neid + lineID;
        }

        TEQueryLineData marineLine = marineLineStrMap.get(lineKey);
        if (null == marineLine) {
            marineLine = new TEQueryLineData();
        }

        if (1 == direction) {
            marineLine.setLineStrSrc(lineStruct);
        } else {
            marineLine.setLineStrSnk(lineStruct);
        }

        marineLineStrMap.put(lineKey, marineLine);

    }

    /**
     * Finds this NE's struct for the row's line id and returns the matching end from
     * marineLineStrMap, or null when the line info was not seen first. Normally this is the same
     * object as the one held in oneNELineStrMap.
     */
    protected TEMarineLineStruct getMarineLineStruct(RowParams row, int neid) {
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        if (null == neLine) {
            return null;
        }

        int direction = neLine.getDirection();
        int opNEID = (int)neLine.getOpNeID();

        String lineKey;
        if (1 == direction) {
            lineKey = String.valueOf(neid) + opNEID + lineID;
        } else {
            lineKey = String.valueOf(opNEID) + neid + lineID;
        }

        TEQueryLineData marineLine = marineLineStrMap.get(lineKey);
        TEMarineLineStruct lineStr = null;
        if (null != marineLine) {
            if (1 == direction) {
                lineStr = marineLine.getLineStrSrc();
            } else {
                lineStr = marineLine.getLineStrSnk();
            }
        }

        return lineStr;
    }

    /**
     * Sets the trimmed remark on the line end; remarks for lines without earlier line info are
     * dropped.
     */
    protected void setLineMemo(RowParams row, int neid) {
        TEMarineLineStruct lineStr = null;
        lineStr = getMarineLineStruct(row, neid);
        if (null != lineStr) {
            lineStr.setRemark(row.getParam("lineRemark").getValue().trim());
        }
    }

    /**
     * Stores the span count, which setLineFiberPara needs to renumber spans of non-direction-1
     * lines and setLineEqptPos passes on for span conversion.
     */
    protected void setLineSpanNum(RowParams row, int neid) {
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        TEMarineLineStruct lineStr = getMarineLineStruct(row, neid);

        if (null != lineStr) {
            lineStr.setSpanNum(Integer.parseInt(row.getParam("spanNum").getValue()));
            neLine.setEqptNum(lineStr.getEqptNum());
        }
    }

    /**
     * Adds one span per fiber row to the line end's span list, creating the list on first use. It
     * relies on the span count already stored by setLineSpanNum.
     */
    protected void setLineFiberPara(RowParams row, int neid) {
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        if (null == neLine) {
            return;
        }

        int direction = neLine.getDirection();
        int opNEID = (int)neLine.getOpNeID();
        int spanNum = neLine.getSpanNum();

        String lineKey;
        if (1 == direction) {
            lineKey = String.valueOf(neid) + opNEID + lineID;
        } else {
            lineKey = String.valueOf(opNEID) + neid + lineID;
        }

        List<TEMarineLineStruct.SpanStruct> spanList = null;
        TEMarineLineStruct.SpanStruct spanStr = new TEMarineLineStruct.SpanStruct();
        int spanID = Integer.parseInt(row.getParam("spanNo").getValue());
        // 反向线路的段号需要从末端倒数
        if (1 == direction) {
            spanStr.setSpanID(spanID);
        } else {
            // E.g. with 5 spans, span number 2 on a non-direction-1 line becomes 5 - 2 + 1 = 4.
            spanStr.setSpanID(spanNum - spanID + 1);
        }

        spanStr.setFiberType(row.getParam("fiberType").getValue().trim());
        spanStr.setrefractiveIndex(Integer.parseInt(row.getParam("refraction").getValue()));
        int fiberLenth = Integer.parseInt(row.getParam("fiberLenth").getValue());
        spanStr.setFiberLenth(fiberLenth);
        // Every fiber row overwrites the line-level fiber length, so it holds the value of the
        // last span row parsed.
        neLine.setFiberLenth(fiberLenth);

        spanStr.setAtteCoefficient(Integer.parseInt(row.getParam("attenuation").getValue()));

        TEQueryLineData marineLine = marineLineStrMap.get(lineKey);
        if (null != marineLine) {
            TEMarineLineStruct lineStr = null;
            if (1 == direction) {
                lineStr = marineLine.getLineStrSrc();
            } else {
                lineStr = marineLine.getLineStrSnk();
            }

            spanList = lineStr.getSpanStrList();

            if (null == spanList) {
                spanList = new ArrayList<TEMarineLineStruct.SpanStruct>();
                lineStr.setSpanStrList(spanList);
            }

            spanList.add(spanStr);
        }
    }

    /**
     * Stores the equipment count used by setLineEqptPos when it converts equipment ids by
     * direction.
     */
    protected void setLineEqptNum(RowParams row, int neid) {
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        TEMarineLineStruct lineStr = getMarineLineStruct(row, neid);

        if (null != lineStr) {
            lineStr.setEqptNum(Integer.parseInt(row.getParam("eqptNum").getValue()));
            neLine.setEqptNum(lineStr.getEqptNum());
        }
    }

    /**
     * Appends one equipment entry to the line end's list. The entry's id, span and position are
     * converted by direction using the counts and span fiber length recorded earlier. Its type and
     * name are what performBussinessProcess matches against the BU name.
     */
    protected void setLineEqptPos(RowParams row, int neid) {
        List<TEMarineLineStruct.EqptStruct> eqptStrList = null;
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        if (null == neLine) {
            return;
        }

        int direction = neLine.getDirection();
        int opNEID = (int)neLine.getOpNeID();
        int eqptNum = neLine.getEqptNum();
        int spanNum = neLine.getSpanNum();
        String lineKey;
        if (1 == direction) {
            lineKey = String.valueOf(neid) + opNEID + lineID;
        } else {
            lineKey = String.valueOf(opNEID) + neid + lineID;
        }

        TEQueryLineData marineLine = marineLineStrMap.get(lineKey);
        if (null != marineLine) {
            TEMarineLineStruct lineStr = null;
            if (1 == direction) {
                lineStr = marineLine.getLineStrSrc();
            } else {
                lineStr = marineLine.getLineStrSnk();
            }

            eqptStrList = lineStr.getEqptStrList();
            if (null == eqptStrList) {
                eqptStrList = new ArrayList<TEMarineLineStruct.EqptStruct>();
            }

            TEMarineLineStruct.EqptStruct eqptStr = new TEMarineLineStruct.EqptStruct();
            // The equipment and span ids are converted with the stored counts, and the position is
            // converted using that span's fiber length, so the span rows must have been parsed
            // before the equipment rows.
            int eqptID = TEMarineLinePubFun.getNERelID(
                    Integer.parseInt(row.getParam("eqptId").getValue()), eqptNum, direction);
            int spanID = TEMarineLinePubFun.getNERelID(
                    Integer.parseInt(row.getParam("spanId").getValue()), spanNum, direction);
            int fiberLen = TEMarineLinePubFun.getFiberLenth(neLine, spanID);
            int eqptPos = TEMarineLinePubFun.getEqptRelPos(Integer.parseInt(row.getParam("eqptPos").getValue()), fiberLen, direction);
            eqptStr.setEqptID(eqptID);
            eqptStr.setEqptSpan(spanID);
            eqptStr.setEqptPos(eqptPos);
            eqptStr.setEqptType(Integer.parseInt(row
                    .getParam("eqptType").getValue()));
            // The name is trimmed so the exact-match BU filter compares it without padding.
            eqptStr.setEqptName(row.getParam("eqptName").getValue().trim());
            eqptStrList.add(eqptStr);
            lineStr.setEqptStrList(eqptStrList);
        }
    }

    /**
     * Codes 1, 2 and 1090650126 add the details from TEMarineLinePubFun and return NO_NEID, so the
     * caller still parses the reply. Any other code is returned unchanged for setErrorDetail.
     */
    protected int getErrorDetial(int neid, Datainterface allData, int err) {
        if ((2 == err)
                || (1 == err)
                || (1090650126 == err)) {
            List<TEMarineLineError> errorDetailList = TEMarineLinePubFun.setOPErrorCode(neid, allData, err, false);

            this.errorDetialList.addAll(errorDetailList);
        } else {
            return err;
        }

        return NO_NEID;
    }

    /**
     * Records a single error entry for the NE with cmdID 0 and the raw error code as its value.
     */
    protected void setErrorDetail(int neid, int err) {
        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(NO_NEID);
        errInfo.setErrObject(String.valueOf(neid));
        errInfo.setErrValue(err);

        this.errorDetialList.add(errInfo);

    }
}
