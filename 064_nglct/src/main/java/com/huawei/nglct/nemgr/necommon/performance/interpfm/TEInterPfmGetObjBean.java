/*
 * Queries the device for the performance monitoring objects on one slot and returns them as sorted
 * rows, optionally kept to a single port. convertRowParamsToGetASN builds the request from the
 * first input row. Outside V8 status it also caches the NE, subrack and board names and the board
 * type in fields. sendAsnMsg runs the command inside a configuration method buffer that covers
 * every slot named in the input. It converts and filters each returned key with filterPortPath,
 * then emits plain rows in V8 status or simulation rows built from the cached fields and a
 * per-port name cache.
 */
package com.huawei.nglct.nemgr.necommon.performance.interpfm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetObjReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetObjRsp;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetObjRspSeqOf;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class TEInterPfmGetObjBean extends TEInterNEExplorerBean {
    
    /**
     * Port requested by the caller; the request itself always asks for port zero, so this value is
     * applied afterwards by filterPortPath.
     */
    private int portID = 0;
    
    private String currentNeName = "";
    
    private String currentSubrackName = "";
    
    /**
     * Port id to port name cache filled lazily in sendAsnMsg; it is keyed by port id alone and
     * lives as long as this bean instance.
     */
    private Map<Integer, String> currentPortAttributeList = new HashMap<Integer, String>();
    
    private int currentBoardType = -1;
    
    private String currentBoardName = "";
    
    private int currentSlotId = -1;
    
    /**
     * Only row 0 of the business params is read, so extra rows do not change the request; fbID1,
     * fbID2, fbType and portID are always sent as zero.
     */
    protected AsnPfmGetObjReq convertRowParamsToGetASN(Datainterface inputData) {
        AsnPfmGetObjReq req = new AsnPfmGetObjReq();
        AsnfbKey oneObject = new com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey();
        BussinessParams bsParams = inputData.getBussinessParams();
        RowParams pfmGetObjRowParams = bsParams.getRowParams(0);
        oneObject.neID = BigInteger.valueOf(neid);
        if (TESysManagerBean.getInstance().isV8Status()) {
            // In V8 status the board type comes from the board configuration manager, and none of
            // the cached name or type fields are touched.
            oneObject.slotID = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("slotid"));
            oneObject.cpType = BigInteger.valueOf(TEBoardConfigurationDataMgr.getInstance().getBoardType(
                    oneObject.neID.intValue(), oneObject.slotID.intValue()));
        } else {
            TENE currentNe = TENEListMgr.getInstance().getNE(neid);
            // The slot is stored in a field because sendAsnMsg reuses it when looking up port
            // names.
            currentSlotId = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("slotid"))
                    .intValue();
            // If the NE or the board is not found, the name and type fields keep their earlier
            // values, which are the defaults ("" and -1) on a fresh bean, so cpType may be sent as
            // -1.
            if (currentNe != null) {
                currentNeName = currentNe.getNEName();
                currentSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, currentSlotId);
                TEBoard currentBoard = currentNe.getBoard(currentSlotId);
                if (currentBoard != null) {
                    currentBoardName = currentBoard.getBoardName();
                    currentBoardType = currentBoard.getBoardType();
                }
            }

            oneObject.slotID = BigInteger.valueOf(currentSlotId);
            oneObject.cpType = BigInteger.valueOf(currentBoardType);
        }
        
        oneObject.fbID1 = BigInteger.ZERO;
        oneObject.fbID2 = BigInteger.ZERO;
        oneObject.fbType = BigInteger.ZERO;
        oneObject.oneID = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("oneID"));
        oneObject.portID = BigInteger.ZERO;
        portID = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("portid")).intValue();
        req.monObjID = oneObject;
        return req;
    }
    
    /**
     * Collects the distinct slot ids over all rows; a row without a slotid param is skipped, and a
     * non-integer value is logged and skipped, so the set may be empty.
     */
    protected HashSet<Integer> getSlotIDFromInputDdata(Datainterface inputData) {
        HashSet<Integer> set = new HashSet<Integer>();
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            Param tmpParam = rowparams.getParam("slotid");
            if (tmpParam != null) {
                try {
                    int slotID = Integer.parseInt(tmpParam.getValue());
                    set.add(slotID);
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("getSlotIDFromInputDdata fail!", e);
                }
            }
        }

        return set;
    }
    
    @Override
    public Datainterface sendAsnMsg() {
        // The request is built first so that the cached board fields are set before the simulation
        // rows read them.
        AsnPfmGetObjReq req = convertRowParamsToGetASN(inputData);
        AsnPfmGetObjRsp rsp = new AsnPfmGetObjRsp();
        HashSet<Integer> slotIDList = getSlotIDFromInputDdata(inputData);
        Object[] nmCurrSlotIDArr = slotIDList.toArray();
        List<Integer> bufferSlotIDList = new ArrayList<Integer>();
        int len = nmCurrSlotIDArr.length;
        for (int i = 0; i < len; i++) {
            bufferSlotIDList.add((Integer) nmCurrSlotIDArr[i]);
        }
        // Buffering is started for the slots from every input row, although the request itself
        // only uses row 0's slot; the finally block stops it with the same list.
        TEConfigurationDataMgr.getInstance().startMethodBuffer(neid, bufferSlotIDList);
        Datainterface output = new Datainterface();
        try {
            // command code of the performance object query
            int result = super.sendCommand(neid, req, rsp, 2179694);
            // A non-zero transport result skips all row building, so the output has no business
            // params and carries only that error code's message.
            if (result == 0) {
                if (rsp.result.isSuccess) {
                    BussinessParams bussiness = new BussinessParams();
                    AsnPfmGetObjRspSeqOf monObjList = rsp.monObjIDList;
                    AsnfbKey oneObject;
                    ArrayList<TEPfmMonObjID> tempList = new ArrayList<TEPfmMonObjID>();
                    for (int i = 0; i < monObjList.size(); i++) {
                        oneObject = (AsnfbKey) monObjList.get(i);
                        // Each ASN key with BigInteger fields is copied into the internal
                        // int-based key type, because constructTEPfmMonObjIDFromASN takes that
                        // type.
                        com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey temp = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey();
                        temp.oneID = oneObject.oneID.intValue();
                        temp.neID = oneObject.neID.intValue();
                        temp.slotID = oneObject.slotID.intValue();
                        temp.cpType = oneObject.cpType.intValue();
                        temp.fbType = oneObject.fbType.intValue();
                        temp.portID = oneObject.portID.intValue();
                        temp.fbID1 = oneObject.fbID1.intValue();
                        temp.fbID2 = oneObject.fbID2.intValue();

                        TEPfmMonObjID pfmMonObjID = TEInterPfmUfility.constructTEPfmMonObjIDFromASN(temp);
                        if (!filterPortPath(pfmMonObjID)) {
                            tempList.add(pfmMonObjID);
                        }
                    }
                    // Sorting uses TEPfmMonObjID's natural ordering, so rows come out in the same
                    // order whatever order the device returned.
                    Collections.sort(tempList);
                    if (TESysManagerBean.getInstance().isV8Status()) {
                        for (int i = 0; i < tempList.size(); i++) {
                            TEPfmMonObjID objectParam = tempList.get(i);
                            Param[] params = objectParam.toRowParams();
                            RowParams row = new RowParams();
                            row.setParam(params);
                            bussiness.addRowParams(row);
                        }
                    } else {
                        for (int index = 0; index < tempList.size(); index++) {
                            TEPfmMonObjID currentInstance = tempList.get(index);
                            int currentPortId = currentInstance.getPortID();
                            String currentPortName = "";
                            // Looking up the name of each distinct port once per bean; for
                            // example, three objects on port 2 trigger one getPortName call and
                            // two cache hits.
                            if (currentPortAttributeList.containsKey(currentPortId)) {
                                currentPortName = currentPortAttributeList.get(currentPortId);
                            } else {
                                currentPortName = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                        currentSlotId, currentBoardType, currentPortId);
                                currentPortAttributeList.put(currentPortId, currentPortName);
                            }
                            Param[] params = currentInstance.toRowParamsForSimulation(currentBoardType,
                                    currentPortName, currentNeName, currentSubrackName, currentBoardName);
                            RowParams row = new RowParams();
                            row.setParam(params);
                            bussiness.addRowParams(row);
                        }
                    }

                    output.setBussinessParams(bussiness);
                } else {
                    // A failed device result replaces the transport result with the device's
                    // return code, and only that code's message is returned.
                    result = rsp.result.retCode.intValue();
                }
            }

            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return output;
        } catch (Exception e) {
            // On an exception the error is logged and the output built so far is returned, with no
            // error message set.
            TELogFactory.getNormalLogger().error("TECMDCODE_QUERY_PFMOBJECT fail!", e);
        } finally {
            // Runs on success and on exception, so the buffer started for these slots is always
            // stopped.
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid, bufferSlotIDList);
        }
        return output;
    }

    /**
     * Returns true to drop an object. With portID 0 or below nothing is dropped. With portID 3, an
     * object on port 3 with fbType 1 is kept, while one on port 4, or one on port 3 with fbType 7,
     * is dropped.
     */
    private boolean filterPortPath(TEPfmMonObjID objectParam) {
        if (portID > 0 && (objectParam.m_usPortID != portID || objectParam.m_usFBType == 7)) {
            return true;
        }
        return false;
    }
}
