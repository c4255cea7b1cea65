/*
 * Answers the assistant-detection query for an NE with two kinds of rows. performBussinessProcess
 * runs the inherited processing first. When the NE exists, it then appends "avaliable" rows, one
 * per port of each board whose general configuration model defines the DWDMW32PORT_ATTR_STDOUTPOW
 * attribute. For board type 0xEA82, those ports come from RTRV-OCH replies from the NE. The
 * overridden handleMessage turns ASTDECT1 to ASTDECT4 values in successful replies into "selected"
 * rows in outputData. The neid and output fields are set at the start of performBussinessProcess
 * and read by the private helpers, so those helpers depend on that call having run first.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nemgr.tl1necommon.TETL1NecommonUtil;
import com.huawei.nglct.tl1.TEAIDAndType;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;

public class TEAssistantCheckBoardQueryBean extends TETL1NEExplorerBean {

    /**
     * This attribute id both selects the boards and, for boards other than 0xEA82, supplies their
     * port list.
     */
    private static final String W32PORT_ATTR_STDOUTPOW = "DWDMW32PORT_ATTR_STDOUTPOW";
    /**
     * Holds the NE id and result of the current performBussinessProcess call for the private
     * helpers; each call overwrites both.
     */
    private int neid;
    private Datainterface output;

    private Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        // The inherited processing runs first, with null passed in place of memeryData; the
        // available rows are appended to its result.
        this.output = super.performBussinessProcess(neid, subFunc, inputData, null, user, ipAddress);
        TENE neObj = TENEListUtils.getNEObj(this.neid);
        try {
            if (null != neObj) {
                getAvaliableIPABoard();
            } else {
                // For an unknown NE, only an error message is set and no available rows are added.
                this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            }
            // writeLog gets a shallow copy of the inherited operation list.
            if (isNeedOperationlog()) {
                this.writeLog(neid, subfunc, user, ipAddress, (ArrayList<TL1Operation>) tl1OperList.clone());
            }
        } catch (Exception e) {
            // Any failure replaces the error message with a generic code. Rows already appended
            // remain in the output.
            log.error("Get Avaliable IPA Board Fail!\n", e);
            this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        return this.output;
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;
        // DECT is built as "FAC-" + shelf/slot id + "-" + port, and slot "0" gives "NULL".
        if (part.getName().equalsIgnoreCase("DECT")) {
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");
            Param slotIDParam = rowparams.getParam("alarmSlotid");
            Param portParam = rowparams.getParam("alarmPort");
            Param neidParam = rowparams.getParam("neid");
            if (slotIDParam == null || portParam == null || neidParam == null) {
                return false;
            }
            if (slotIDParam.getValue().equals("0")) {
                part.setValue("NULL");
            } else {
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(Integer.parseInt(neidParam.getValue()),
                        Integer.parseInt(slotIDParam.getValue()));
                sb.append(shelfSlotID);
                sb.append("-").append(portParam.getValue());
                part.setValue(sb.toString());
            }
        } else if (part.getName().equalsIgnoreCase("OPRT")) {
            // Unlike DECT, OPRT has no special case for slot "0"; every slot value goes through
            // the shelf/slot conversion.
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");
            Param slotIDParam = rowparams.getParam("ctlSlotid");
            Param portParam = rowparams.getParam("ctlPort");
            Param neidParam = rowparams.getParam("neid");
            if (slotIDParam == null || portParam == null || neidParam == null) {
                return false;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(Integer.parseInt(neidParam.getValue()),
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(portParam.getValue());
            part.setValue(sb.toString());
        } else {
            // All other parts fall back to the base implementation rather than being left
            // unchanged.
            flag = super.convertPartValue(part, rowparams);
        }
        return flag;
    }

    @Override
    public void handleMessage(int p_iNeid, ArrayList p_operationList, SubFunc p_subfunc, ArrayList filterErrorCodeList)
    {
        // Each reply batch starts a fresh parameter set, so rows from earlier calls are dropped.
        outputData.setBussinessParams(new BussinessParams());
        int opersize = p_operationList.size();
        for (int i = 0; i < opersize; i++) {
            TL1Operation operation = (TL1Operation)p_operationList.get(i);
            int size = operation.getOutMsgCount();
            for (int row = 0; row < size; ++row)
            {
                OutMsg output = operation.getOutMsg(row);
                // Null replies and replies with a non-zero completion code contribute no rows.
                if ((null == output) || (output.getFault().getCompletionCode() != 0))
                    continue;
                calOut(p_iNeid, output);
            }
        }
        // The success message (code 0) is set even when every reply was skipped.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(p_iNeid, 0));
    }

    private void calOut(int neid, OutMsg output) {
        // The map is keyed by part name, so each of the four ASTDECT parts is visited at most once
        // per reply.
        HashMap hm = TETL1CommonUtil.getOutMsgPart(output);
        Iterator it = hm.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            String name = (String)entry.getKey();
            Part value = (Part)entry.getValue();
            if (!name.equals("ASTDECT1") && !name.equals("ASTDECT2") && !name.equals("ASTDECT3") && !name.equals("ASTDECT4"))
                continue;
            setOutputParam(neid, value);
        }
    }

    private void setOutputParam(int neid, Part value)
    {
        String astdect = value.getValue();
        // A value without "-", such as the "NULL" that convertPartValue writes for slot 0, names
        // no port and is skipped.
        if ((astdect == null) || (astdect.indexOf("-") == -1))
            return;
        // Slot and port are decoded from the AID string in NE-management numbering, which the
        // configuration lookups below use.
        int slotid = TETL1CommonUtil.getNMSlotStr(astdect, neid);
        int port = TETL1CommonUtil.getNMPortNOFromAidStruct(astdect, neid);
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        // An AID whose slot has no board in the configuration data produces no row.
        if (board != null) {
            int boardid = board.getBoardType();
            RowParams rowparams = new RowParams();
            rowparams.addParam("type", "selected");
            rowparams.addParam("neid", String.valueOf(neid));
            rowparams.addParam("nename", TENEListUtils.getNEObj(neid).getNEName());
            rowparams.addParam("slotid", slotid + "");
            rowparams.addParam("boardid", boardid + "");
            rowparams.addParam("boardname", board.getBoardName());
            rowparams.addParam("port", port + "");
            rowparams.addParam("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardid, port));
            rowparams.addParam("subrackName", TEBoardUtil.getSubrackNameFromSlot(neid, slotid));
            TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neid, boardid);
            // getBoardTypeProperty's result is used directly here.
            rowparams.addParam("wdmcptype", String.valueOf(boardTypePro.wdmType));

            this.outputData.getBussinessParams().addRowParams(rowparams);
        }
    }

    private void getAvaliableIPABoard() {
        // This guarantees a parameter set exists before rows are appended.
        if (null == this.output.getBussinessParams()) {
            this.output.setBussinessParams(new BussinessParams());
        }

        // The list is null when the NE or its board list is missing, and convertToDatainterface
        // then adds nothing.
        ArrayList almBoardList = getAttrSupportCPs(this.neid, W32PORT_ATTR_STDOUTPOW);
        this.convertToDatainterface(this.neid, W32PORT_ATTR_STDOUTPOW, almBoardList, "avaliable");
        // Code 0 is set even when no board supports the attribute.
        this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * Each board gives one row per port, never a row for the board alone. Each port row starts
     * from the board's params and then adds port and portname.
     */
    private void convertToDatainterface(int neid, String attrId, ArrayList boardList, String type) {
        if (null == boardList) {
            return;
        }
        String nename = TENEListUtils.getNEObj(neid).getNEName();
        TEBoard board = null;
        RowParams rowparams = null;
        RowParams newrowparams = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            rowparams = new RowParams();
            board = (TEBoard) boardList.get(i);
            rowparams.addParam("type",type);
            rowparams.addParam("neid", String.valueOf(neid));
            rowparams.addParam("nename", nename);
            rowparams.addParam("slotid", String.valueOf(board.getSlotID()));
            rowparams.addParam("boardid", String.valueOf(board.getBoardType()));
            rowparams.addParam("boardname", board.getBoardName());
            rowparams.addParam("subrackName",TEBoardUtil.getSubrackNameFromSlot(neid, board.getSlotID()));
            TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neid, board.getBoardType());
            rowparams.addParam("wdmcptype", String.valueOf(boardTypePro.wdmType));
            if(board.getBoardType()==0xEA82){// TOM board: ports are queried from the NE
                // A null list, from no OCH AIDs, a failed send or an exception, means the board
                // contributes no rows.
                ArrayList portList = getTomSupportPortList(board);
                if(portList!=null){
                    int y = portList.size();
                    for(int x = 0; x < y;x++){
                        String portID = (String)portList.get(x);
                        newrowparams = new RowParams();
                        newrowparams.setParam(rowparams.getParam());
                        newrowparams.addParam("port", portID);
                        newrowparams.addParam("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, board.getSlotID()
                            , board.getBoardType(), Integer.parseInt(portID)));
                        this.output.getBussinessParams().addRowParams(newrowparams);
                    }
                }
            }else{
                // The model is non-null here because the only caller passes boards filtered by
                // getAttrSupportCPs for the same attribute.
                ArrayList portList = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType()).getAttrFromId(attrId).getPortList();
                if (null != portList) {
                    int size = portList.size();
                    for (int j = 0; j < size; j++) {
                        newrowparams = new RowParams();
                        TEGenCfgPortAttribute portObj = (TEGenCfgPortAttribute) portList.get(j);
                        // The board's common params are copied in before the port params are
                        // added.
                        newrowparams.setParam(rowparams.getParam());
                        newrowparams.addParam("port", String.valueOf(portObj.getPort()));
                        newrowparams.addParam("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, board.getSlotID()
                            , board.getBoardType(), portObj.getPort()));
                        this.output.getBussinessParams().addRowParams(newrowparams);
                    }
                }
            }
        }
    }

    /**
     * Queries the port types on the board's slot and builds one RTRV-OCH per OCH AID. It sends
     * these, then returns the ports whose replies report type LINE. It also replaces the inherited
     * aidAndTypeList.
     */
    private ArrayList getTomSupportPortList(TEBoard board) {

        HashSet set = new HashSet();
        set.add(board.getSlotID());
        this.aidAndTypeList = TETL1CommonUtil.queryPortType(this.neid, set);
        HashMap aidMap = this.aidAndTypeList.getAidAndTypeMap();
        Iterator it = aidMap.entrySet().iterator();
        TEAIDAndType aidAndType = null;
        Map.Entry entry = null;
        ArrayList list = null;
        ArrayList portList = null;
        TL1Operation queryOper = null;
        InMsg input = null;

        ArrayList queryTypeOperList = new ArrayList();
        try {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(this.neid);
            while (it.hasNext()) {
                entry = (Map.Entry) (it.next());
                list = (ArrayList) entry.getValue();
                int n = list.size();
                for (int i = 0; i < n; i++) {
                    aidAndType = (TEAIDAndType) list.get(i);
                    // Only OCH AIDs are retrieved; AIDs of every other type are ignored.
                    if (aidAndType.getType().equals("OCH")) {
                        queryOper = definitions.getTL1Operation("RTRV-OCH");
                        input = (InMsg) queryOper.getInMsg();
                        input.getPart("AID").setValue(aidAndType.getAid());
                        queryOper.setCmdCode("RTRV");
                        queryOper.setMod1(aidAndType.getType());
                        queryOper.setName("RTRV-" + aidAndType.getType());
                        queryTypeOperList.add(queryOper);
                    }
                }
            }
            // When there is nothing to query, null is returned and no message is sent.
            if(queryTypeOperList.isEmpty()){
                return null;
            }
            // Only a send result of 0 leads to parsing; any other result leaves portList null.
            int result = this.sendMessage(this.neid, queryTypeOperList);
            if (result == 0) {
                portList = handleMessage(queryTypeOperList,board.getSlotID());
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Search TOM Port Fail!", e);
        }
        return portList;
    }

    /**
     * This private overload parses only the replies of the RTRV-OCH operations, not the inherited
     * reply flow.
     */
    private ArrayList handleMessage(ArrayList tl1OperList,int slotID) {
        ArrayList portList = new ArrayList();
        TL1Operation tl1Operation = null;
        OutMsg[] outs = null;
        OutMsg out = null;
        HashMap hm = null;
        Part typePart = null;
        Part aidPart = null;
        int n = tl1OperList.size();
        for (int i = 0; i < n; i++) {
            tl1Operation = (TL1Operation) (tl1OperList.get(i));
            outs = tl1Operation.getOutMsg();
            int m =outs.length;
            for (int j = 0; j < m; j++) {
                out = outs[j];
                hm = TETL1CommonUtil.getOutMsgPart(out);
                typePart = (Part) hm.get("TYPE");
                aidPart = (Part) hm.get("AID");
                // Only replies whose TYPE is LINE yield a port.
                if((typePart.getValue()!=null)&&(typePart.getValue().equals("LINE"))){
                    String [] aids = TETL1CommonUtil.parseAID(aidPart.getValue(),this.neid);
                    // The fourth AID field is kept as the port string; convertToDatainterface
                    // later parses it with Integer.parseInt.
                    portList.add(aids[3]);
                }
            }
        }
        return portList;
    }

    /**
     * Returns the NE's boards whose model defines attrId. It returns null when the NE or its board
     * list is missing, and an empty list when no board matches.
     */
    private ArrayList getAttrSupportCPs(int neid, String attrId) {
        TENE neObj = TENEListUtils.getNEObj(neid);
        ArrayList supportCPs = new ArrayList();
        if (null == neObj) {
            return null;
        }
        Vector boardList = neObj.getBoardList();
        if (null == boardList) {
            return null;
        }
        TEBoard board = null;
        TEGenCfgModel genCfgMode = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            board = (TEBoard) boardList.get(i);
            // Null board entries are skipped.
            if (null != board) {
                genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
                if (null != genCfgMode && null != genCfgMode.getAttrFromId(attrId)) {
                    supportCPs.add(board);
                }
            }
        }
        return supportCPs;
    }

    @Override
    public void addErrorParam(int neid, RowErrors rowError) {
        // Error details are delegated to the shared NE utility.
        TETL1NecommonUtil.addErrorParam(neid, rowError);
    }

}
