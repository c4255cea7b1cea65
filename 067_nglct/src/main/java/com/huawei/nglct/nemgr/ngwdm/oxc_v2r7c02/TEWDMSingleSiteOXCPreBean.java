/*
 * Builds the source and sink edge-port lists for a single-site OXC from the rows found in
 * outputData after the superclass call, then returns a new Datainterface holding one row written
 * by setRowParams. Each row's slot is looked up as a board on the NE. On board type 1542, ports 3
 * to 6 are kept only if a device query for the logical port type returns 7 or 8, while any other
 * port on a present board is kept directly. A kept port joins the source list when its inPort
 * value is above zero and the sink list when its outPort value is above zero.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEEdgePortData;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMSingleSiteOXCPreSuperBean;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEWDMSingleSiteOXCPreBean extends TEWDMSingleSiteOXCPreSuperBean {
    /**
     * 设置源和宿edgeport列表
     * 
     * @return Datainterface 输出数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // The superclass must run first, because the loop below reads the rows it leaves in
        // outputData.
        super.performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipAddress);
        // Both lists are recreated on every call, so ports from an earlier call never carry over
        // into this result.
        srcEdgePortList = new ArrayList<TEEdgePortData>();
        snkEdgePortList = new ArrayList<TEEdgePortData>();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        BussinessParams bParams = outputData.getBussinessParams();
        // With no business params or zero rows, both lists stay empty and the single output row is
        // still built below.
        if (null != bParams) {
            int rowCount = bParams.getRowParamsCount();
            if (rowCount > 0) {
                RowParams rParams = null;
                for (int i = 0; i < rowCount; i++) {
                    rParams = bParams.getRowParams(i);
                    String slot = rParams.getParam("Slot").getValue();
                    // Rows with a null or empty Slot are skipped. A non-numeric Slot, Port, inPort
                    // or outPort value throws NumberFormatException out of this method.
                    if (null != slot && !"".equals(slot)) {                        
                        int slotId = Integer.parseInt(slot);
                        TEEdgePortData edgeportData = new TEEdgePortData();
                        edgeportData.setSlotID(Integer.parseInt(slot));
                        int portId = Integer.parseInt(rParams.getParam("Port").getValue());
                        int inAttr = 0;
                        int outAttr = 0;
                        TEBoard board = ne.getBoard(slotId);
                        // A slot with no board on the NE is only logged, and that row is left out
                        // of both lists.
                        if (board == null) {
                            TELogFactory.getNormalLogger().info("[TEWDMSingleSiteOXCPreBean] board is null !");
                        }else {
                            int boardType = board.getBoardType();
                            // For board type 1542, ports 3 to 6 need a device check. For example,
                            // slot 5 port 4 is kept only if getLogiPortType returns 7 or 8, while
                            // port 2 on the same board takes the else branch and is kept without a
                            // check.
                            if (boardType == 1542 && (3 <= portId && portId <= 6)) {
                                // Each getLogiPortType call sends its own command, so a port whose
                                // type is not 7 is queried twice.
                                if (7 ==getLogiPortType(neid,slotId,portId) || 8 ==getLogiPortType(neid,slotId,portId)) {
                                    edgeportData.setPortID(portId);
                                    inAttr = Integer.parseInt(rParams.getParam("inPort").getValue());
                                    edgeportData.setInattr(inAttr);
                                    outAttr = Integer.parseInt(rParams.getParam("outPort").getValue());
                                    edgeportData.setOutattr(outAttr);
                                    // A port with both attributes above zero is the same object in
                                    // both lists; a port with neither attribute above zero is in
                                    // no list.
                                    if (inAttr > 0) {
                                        srcEdgePortList.add(edgeportData);
                                    }
                                    if (outAttr > 0) {
                                        snkEdgePortList.add(edgeportData);
                                    }
                                }
                            }else {
                                edgeportData.setPortID(portId);
                                inAttr = Integer.parseInt(rParams.getParam("inPort").getValue());
                                edgeportData.setInattr(inAttr);
                                outAttr = Integer.parseInt(rParams.getParam("outPort").getValue());
                                edgeportData.setOutattr(outAttr);
                                if (inAttr > 0) {
                                    srcEdgePortList.add(edgeportData);
                                }
                                if (outAttr > 0) {
                                    snkEdgePortList.add(edgeportData);
                                }
                            }
                        }                                               
                    }
                }
            }
        }
        // A fresh Datainterface is returned rather than outputData. Both setRowParams calls write
        // into one RowParams, so the result always holds exactly one row.
        Datainterface outputDatainterface = new Datainterface();
        outputDatainterface.setBussinessParams(new BussinessParams());
        RowParams rowParams = new RowParams();
        setRowParams(rowParams, true);
        setRowParams(rowParams, false);
        outputDatainterface.getBussinessParams().addRowParams(rowParams);

        return outputDatainterface;
    }

    /**
     * Asks the NE for one port's logical type with NSCMD_CFG_GET_PORT, setting slot and port on a
     * clone of the operation from the factory. It returns the portType of the first output whose
     * fault code is 0. It returns 0 when retCode is non-zero, when no output succeeds, or when any
     * exception is thrown, and the exception's message is then logged. TIME_OUT comes from the
     * superclass.
     */
    private int getLogiPortType(int neID, int slotID, int portID) {
        try {
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT");
            ArrayList operationList = new ArrayList();
            Operation tmpOper = null;
            Input input;
            tmpOper = (Operation)oper.clone();
            input = tmpOper.getInput();
            input.getPart("slotID").setValue(String.valueOf(slotID));
            input.getPart("portID").setValue(String.valueOf(portID));
            operationList.add(tmpOper);
            int resualt = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;
            if (resualt == 0){
                int iLen = operationList.size();
                for (int i = 0; i < iLen; i++) {
                    tmpOper = (Operation) operationList.get(i);
                    if (tmpOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                        return Integer.parseInt(tmpOper.getOutput(0).getPartValue("portType"));
                    }
                }                
            }else {
                return 0;
            }            
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info(e.getMessage());
        }
        return 0;
    }
}
