/*
 * Extends the shared radio query bean with a cascade port query, readable service port names and
 * details of the neighbouring NE. getOperation records in isSupportCascadePort whether the NE
 * supports a cascade port. If it does, getOperation appends a cascade query with an int output
 * named cascadedPortId. handleMessage later reads that flag, so both methods must run on one
 * instance in that order. processSrvPortName and processAdjoinNEInfo rewrite or add row params for
 * display, and port 3 names come from spiltPort3ToPort1and2.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_eband;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.if1plus1.TEQueryRadioInfoSuperBean_FOAnd905;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEEbandQueryRadioInfoBean extends
TEQueryRadioInfoSuperBean_FOAnd905 {

    /**
     * getOperation sets this on each call and dealWith1J1Cascade reads it; it stays false until
     * getOperation runs.
     */
    boolean isSupportCascadePort = false;
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        // 路由命令集合
        isSupportCascadePort = TESpecialAttrMgr
                .getInstance()
                .isNESupport(neid, "TE_FUNC_RTN_LINKCONFIG", 
                        "TE_ATTR_SUPPORT_1J1_CASXCADEPORT");
        if (isSupportCascadePort)
        {
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_RTN_CFG_GET_1J1_CASCADEPID");
            int cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            Param param = new Param();
            param.setType("int");
            param.setName("cascadedPortId");
            subFunc.getOutput().addParam(param);
        }
        return super.getOperation(neid, subFunc, inputData, memeryData);

    }

    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc) {
        dealWith1J1Cascade(operationList);
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * Does nothing for an empty list or without cascade support. Otherwise it scans the outputs of
     * the first operation, and at the first one whose first fault code is not "0" it removes the
     * last operation in the list once.
     */
    private void dealWith1J1Cascade(ArrayList operationList) {
        if (operationList.size() == 0 || !isSupportCascadePort) {
            return;
        }
        Operation operation = (Operation)
                    operationList.get(0);
        Output output = null;
        int size = operation.getOutputCount();
        for (int i=0;i<size;i++)
        {
            output = operation.getOutput(i);
            if (!"0".equals(output.getFault(0).getCode()))
            {
                operationList.remove(operationList.size() - 1);
                break;
            }
        }
    }

    /**
     * Turns the hex SrvPortInfo into "NE-slot-board-port" entries joined by commas. For example,
     * SrvPortnum 2 with "0001ff050001ff06" gives slot 0x0001 = 1 and port ids "05" and "06", which
     * are 5 and 6.
     */
    protected void processSrvPortName(int neid, RowParams[] rowdatas, int i) {

        // "-1" stays in the text wherever the NE, board or port lookup finds nothing.
        String neName = "-1";//父接口的网元名称
        String srvBoardName = "-1";//父接口的盘名
        String srvportName = "-1";
        StringBuffer portInfoBuff = new StringBuffer();
        com.huawei.nglct.common.datainterface.Param SrvPortnumParam = rowdatas[i].getParam("SrvPortnum");
        com.huawei.nglct.common.datainterface.Param SrvPortInfoParam = rowdatas[i].getParam("SrvPortInfo");

        // If the count or info is missing or empty, or the count is not positive, the buffer stays
        // empty. An existing SrvPortInfo is then overwritten with "".
        if(SrvPortnumParam != null && !SrvPortnumParam.getValue().equals("") &&
                Integer.parseInt(SrvPortnumParam.getValue()) > 0 && SrvPortInfoParam != null
                && !SrvPortInfoParam.getValue().equals("")){
            TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neid);
            if(ne != null){
                neName = ne.getNEName();
            }
            // The slot is read once from the first 4 hex digits. Each port entry is 8 characters
            // wide, and its port id sits at offset 6 and 7.
            int srvSlotId = Integer.parseInt(SrvPortInfoParam.getValue().substring(0,4), 16);
            TEBoard srvBoard = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, srvSlotId);
            if(srvBoard != null ){
                srvBoardName = srvBoard.getBoardName() ;
            }
            int SrvPortnum = Integer.parseInt(SrvPortnumParam.getValue());
            boolean flag = false;               
            for(int j=0;j<SrvPortnum;j++){
                if(flag){
                    portInfoBuff.append(',');
                }
                String srvPorId = SrvPortInfoParam.getValue().substring(4 + 2 + j*8, 4 + 4 + j*8);
                if(srvBoard != null){
                    srvportName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, srvSlotId, 
                            srvBoard.getBoardType(), Integer.parseInt(srvPorId, 16));
                }
                portInfoBuff.append(neName).append('-');
                portInfoBuff.append(srvSlotId).append('-');
                portInfoBuff.append(srvBoardName).append('-');
                portInfoBuff.append(srvportName);
                flag = true;
            }
        }    
        // The param is rewritten in place, so its hex content is gone after this call.
        if(rowdatas[i].getParam("SrvPortInfo") != null){
            rowdatas[i].getParam("SrvPortInfo").setValue(portInfoBuff.toString());
        }
    }  

    /**
     * Adds the local NE, board and port names, then asks the NE for its neighbour on ifSlotId and
     * ifPortId and fills the adjoin params. It returns without adding anything if the command, the
     * NE or either id is missing.
     */
    protected void processAdjoinNEInfo(int neid, RowParams[] rowdatas, int i) {

        RowParams row = rowdatas[i];
        List<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ADJOIN_NEINFO");

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if(oper == null || ne == null || row.getParam("ifSlotId") == null || 
                row.getParam("ifSlotId").getValue().equals("")
                || row.getParam("ifPortId") == null || row.getParam("ifPortId").getValue().equals("")){
            return;
        }

        int ifSlotId = Integer.parseInt(row.getParam("ifSlotId").getValue());
        int  ifPortId = Integer.parseInt(row.getParam("ifPortId").getValue());
        oper.getInput().setPartValue("slotid", String.valueOf(ifSlotId));
        oper.getInput().setPartValue("port", String.valueOf(ifPortId));
        operationList.add(oper);

        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, ifSlotId);      
        row.addParam("neID", String.valueOf(ne.getNEID()));
        row.addParam("neName", ne.getNEName());
        row.addParam("ifBoardName", board.getBoardName());

        String portNameStr = null;
        // 如果是Eband端口3接口，需要处理为TDM端口1,2
        if (ifPortId == 3){
            oper.getInput().getPart("port").setValue("1");
            portNameStr = this.spiltPort3ToPort1and2(neid, ne, ifSlotId, board);
        }else {
            portNameStr = TEDataConverter.getPortName(neid, ifSlotId, board.getBoardType(), ifPortId, 
                    String.valueOf(11));
        }
        row.addParam("ifPortName", portNameStr);

        // The command is sent with the bean timeout. A non-zero retCode leaves the row with only
        // the local params added above.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList,
                this.getTimeOut());

        if (result.retCode != 0){
            // 查询相邻网元信息失败
            return;
        }
        oper = operationList.get(0);
        // Success means only a first fault code of "0". Otherwise every adjoin field except
        // adjoinPortName is set to UNKNOWN.
        if (oper.getOutputCount() > 0 && oper.getOutput(0).getFault(0).getCode().equals(
                String.valueOf(0))) {
            int adjoinNeID = Integer.parseInt(oper.getOutput(0).getPartValue("adjoinNeid"));

            int adjoinSlotid = Integer.parseInt(oper.getOutput(0).getPartValue("adjoinSlotid"));

            int adjoinPort = Integer.parseInt(oper.getOutput(0).getPartValue("adjoinPort"));
            // 端口3按端口1查询，结果还原为端口3
            if (ifPortId == 3 && adjoinPort == 1) {
            	adjoinPort = 3;
            }

            row.addParam("adjoinSlotid", String.valueOf(adjoinSlotid));
            row.addParam("adjoinPort", String.valueOf(adjoinPort));
            
            // The neighbour is looked up as a physical NE. If it or its board is unknown, the name
            // falls back to NE(full id), the other fields to UNKNOWN, and the raw port number is
            // kept.
            TENE adjoinNE = TENEListMgr.getInstance().getPhyNE(adjoinNeID);
            board = null;
            
            if(null != adjoinNE){
                board = TEConfigurationDataMgr.getInstance().getBoard(adjoinNE.getNEID(), adjoinSlotid);
            }

            if(adjoinNE != null && board != null){

                String neName = adjoinNE.getNEName();              
                String boardName= TEConfigurationDataMgr.getInstance().getBoardName(
                        adjoinNE.getNEID(), adjoinSlotid);
                // 如果是Eband端口3接口，需要处理为TDM端口1,2
                if (ifPortId == 3) {
                	portNameStr=
                        spiltPort3ToPort1and2(neid, ne, ifSlotId, board);
                } else {
                	portNameStr = TEDataConverter.getPortName(adjoinNE.getNEID(), 
                        adjoinSlotid, board.getBoardType(), adjoinPort, 
                        String.valueOf(11));
                }
                
                row.addParam("adjoinNeid", String.valueOf(adjoinNE.getNEID()));
                row.addParam("adjoinNename", neName);
                row.addParam("adjoinBoardName", boardName);
                row.addParam("adjoinPortName", portNameStr);
                row.addParam("adjoinSrvPortInfo",
                        "-");
            }else{
                row.addParam("adjoinNename", "NE(" + 
                    TENEConfigurationDataMgr.getInstance().getFullNeID(adjoinNeID) + 
                    ")");
                row.addParam("adjoinBoardName", "UNKNOWN");
                row.addParam("adjoinPortName", String.valueOf(adjoinPort) + "(UNKNOWN)");
                row.addParam("adjoinSrvPortInfo", "UNKNOWN");
            }
        } else {
            row.addParam("adjoinSlotid", "UNKNOWN");
            row.addParam("adjoinPort", "UNKNOWN");
            row.addParam("adjoinNename", "UNKNOWN");
            row.addParam("adjoinBoardName", "UNKNOWN");
            row.addParam("adjoinSrvPortInfo", "UNKNOWN");
        }

    }

    /**
     * Lists the slot's ports for the fixed value 1802. The first name is used bare, and later ones
     * are prefixed with the NE name, slot and board name. Ports P1 and P2 on slot 3 of NE N with
     * board B give "P1,N-3-B-P2" once the trailing comma is cut.
     */
    private String spiltPort3ToPort1and2(int neid, TENE ne, int ifSlotId, TEBoard board) {
        StringBuffer portNameStr = new StringBuffer();
        List<TEPort> portList = TEConfigurationDataMgr.getInstance().getPortList(
                neid, ifSlotId, 1802);
        if (portList != null && portList.size() > 0){
        	int len = portList.size();
            for (int j = 0; j < len; j++) {
                TEPort port = portList.get(j);
                String portName = TEConfigurationDataMgr.getInstance()
                        .getPortName(neid, ifSlotId, port.getPortNo());
                if (j == 0) {
                    portNameStr.append(portName).append(",");
                } else{
                    portNameStr.append(ne.getNEName()).append("-").append(ifSlotId).append("-").
                    append(board.getBoardName()).append("-").append(portName).append(",");
                }
            	
            }
        }
        return portNameStr.substring(0, portNameStr.length() - 1);
    }
    /**
     * Builds a new list on each call, holding the single code 37898.
     */
    public ArrayList getFilterErrorCodeList() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(Integer.valueOf(37898));
        return list;

    }
}
