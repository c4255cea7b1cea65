/*
 * Turns the replies of an Ethernet service resource query on one NE into a Datainterface of rows,
 * or into an error message. produceOutput walks the operations of the first batch, checks each
 * result code, and passes each successful query operation, with this producer, to
 * TEEthUtil.createBlock. createRow then chooses a row builder by operation name: V-UNI, V-NNI, PB
 * V-UNI or QinQ link. The builders look up port and PW attributes in the other batches by a text
 * key, so produceOutput must store the batch list before any rows are built. V-NNI replies carried
 * on a QinQ link record their link ID in vnniQinqMap, and QinQ rows are kept only for link IDs
 * found there, so the QinQ reply is handled last.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEQueryEthResOutProducer implements TEOutputProducer, TEOutbackRowProducer {
    /**
     * All batches given to produceOutput; the row builders search this list with
     * TEEthUtil.findBatch, using a slot:subslot:port key or a PW index key.
     */
    private List<TEBatchOperations> batches;

    /**
     * Collects the V-NNI IDs of port-carried V-NNI rows (carrier type 3); entries build up across
     * calls and are never cleared in this class.
     */
    private Set<String> vnniIDs = new HashSet<String>();

    /**
     * NE ID of the current produceOutput call, read by the row builders for board, port and
     * capability lookups.
     */
    private int neid;

    /**
     * Result code treated as an empty query result rather than an error, like the two codes below.
     */
    public static final String QUERY_RESULT_NULL = "38662";

    public static final String QUERY_VNNI_RESULT_NULL = "42333"; 
    
    public static final String QUERY_VUNI_RESULT_NULL = "42326";
    
    /**
     * Maps a V-NNI ID to the QinQ link ID (carrierID3) of a V-NNI carried on a QinQ link;
     * createQinQRow keeps a link only if its ID is among the values, and entries persist across
     * calls on the same instance.
     */
    private Map vnniQinqMap = new HashMap();
    
    @Override
    public Object produceOutput(int neID, List<TEBatchOperations> batches) {
        // Set first so that the row builders called during createBlock see this NE.
        this.neid = neID;
        Datainterface df = new Datainterface();
        BussinessParams bp = new BussinessParams();
        df.setBussinessParams(bp);

        int size = batches.size();
        // An empty batch list yields a result with no error message at all; every other path sets
        // one.
        if (size <= 0) {
            return df;
        }
        TEBatchOperations batch = batches.get(0);
        List<Operation> ceOpers = batch.operations;
        // Must be stored before any createBlock call, because the row builders search this list
        // for attribute batches.
        this.batches = batches;

        // Each operation must carry at least one output with at least one fault; the fault code is
        // the result code, and "0" means success.
        String ceOperErrorCode = ceOpers.get(0).getOutput(0).getFault(0).getCode();
        if (!QUERY_RESULT_NULL.equals(ceOperErrorCode) && !QUERY_VUNI_RESULT_NULL.equals(ceOperErrorCode)) {
            // The "not found" codes are skipped on purpose, including the V-NNI one, since index 0
            // holds the V-NNI query when no V-UNI query was made. Only code "0" adds rows, and any
            // other code is returned as the error of the result.
            if (String.valueOf(0).equals(ceOperErrorCode)) {
                // The same operation is passed in both operation positions; createRow chooses the
                // builder from the name of the first.
                bp.getRowParamList()
                        .addAll(TEEthUtil.createBlock(neID, this, true, ceOpers.get(0), ceOpers.get(0)));
            } else if (!QUERY_VNNI_RESULT_NULL.equals(ceOperErrorCode)) {
                ErrorMessage failMessage = new ErrorMessage();
                failMessage.setErrorcode(ceOperErrorCode);
                // The code must be a decimal number here, or parseInt throws; a failure of the
                // first operation ends the query, and no later operation is examined.
                failMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(ceOperErrorCode)));
                df.setErrorMessage(failMessage);
                return df;
            }
        }

        String ceOper1ErrorCode = null;
        // The second operation can only add rows: any code other than success is ignored, so a
        // failed second query still ends in success.
        if (ceOpers.size() > 1) {
            ceOper1ErrorCode = ceOpers.get(1).getOutput(0).getFault(0).getCode();
            if (!QUERY_RESULT_NULL.equals(ceOper1ErrorCode)
                    && !QUERY_VNNI_RESULT_NULL.equals(ceOper1ErrorCode)) {
                if (String.valueOf(0).equals(ceOper1ErrorCode)) {
                    bp.getRowParamList()
                            .addAll(TEEthUtil.createBlock(neID, this, true, ceOpers.get(1), ceOpers.get(1)));
                }
            }
        }

        String ceOper2ErrorCode = null;
        if (ceOpers.size() > 2) {
            ceOper2ErrorCode = ceOpers.get(2).getOutput(0).getFault(0).getCode();
            // The third operation is used here only when it is the PB V-UNI query; any other third
            // operation is read only if it is also the last one, by the QinQ check below.
            if ("NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX".equals(ceOpers.get(2).getName())) { 
                if (!QUERY_RESULT_NULL.equals(ceOper2ErrorCode)
                        && !QUERY_VUNI_RESULT_NULL.equals(ceOper2ErrorCode)) {
                    if (String.valueOf(0).equals(ceOper2ErrorCode)) {
                        bp.getRowParamList()
                                .addAll(TEEthUtil.createBlock(neID, this, true, ceOpers.get(2), ceOpers.get(2)));
                    }
                }
            }
        }
        
        // QinQ rows come last because createQinQRow keeps only links that were recorded in
        // vnniQinqMap while the V-NNI rows above were built.
        Operation lastOper = batch.operations.get(batch.operations.size()-1);
        if("NSCMD_SERVICE_GET_QINQLINK_EX".equals(lastOper.getName())){
            // Unlike the checks above, no not-found code is tested: only code "0" adds rows, and
            // any other code is ignored.
            if(ceOpers.get(batch.operations.size()-1).getOutput(0).getFault(0).getCode().equals(String.valueOf(0))){
                List<RowParams> rows = TEEthUtil.createBlock(neID, this, true, ceOpers.get(batch.operations.size()-1), ceOpers.get(batch.operations.size()-1));
                bp.getRowParamList().addAll(rows);
            }
        }

        // Reaching this point reports success, even when no rows were added.
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode("0");
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
        df.setErrorMessage(errorMessage);

        return df;
    }

    /**
     * Chooses the builder from the name of the first operation; V-UNI and V-NNI share createVNIRow
     * with a flag, and an unrecognized name gives null instead of a row.
     */
    @Override
    public RowParams createRow(int neID, Output output, Operation... opers) {
        String operationName = opers[0].getName();
        if ("NSCMD_SERVICE_GET_ETHVUNI_EX".equals(operationName)) {
            return createVNIRow(true, output); 
        } else if ("NSCMD_SERVICE_GET_EVNNI_EX".equals(operationName)) {
            return createVNIRow(false, output);
        } else if ("NSCMD_SERVICE_GET_QINQLINK_EX".equals(operationName)){
            return createQinQRow(output);
        } else if ("NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX".equals(operationName)) {
            return createPBUniRow(true,output);
        }

        return null;
    }

    /**
     * Builds one row for a V-UNI (isUni true) or a V-NNI reply. Port attributes come from the
     * batch keyed slot:subslot:port, whose operations must come in this order: port enable, work
     * mode, encapsulation, tag awareness, VLAN ID. VLAN priority is a second field of the VLAN ID
     * result. A V-NNI on a QinQ link returns null and only updates vnniQinqMap.
     */
    private RowParams createVNIRow(boolean isUni, Output output) {
        String slot = "";
        String subCard = null;
        String portNum = null;
        String slotname = null;
        RowParams row = new RowParams();
        // Capability check on this NE; it decides whether a V-UNI row also gets a vlanfilter
        // field.
        boolean isSupportVlanFilter = TESpecialAttrMgr.getInstance().isNESupport(neid, "TECMDCODE_IPPTN_ETHSRV_GET_ELAN_V_UNI", "RTN_ATTR_SUPPORT_VLANFILTER");
        Part partAttr = output.getPart("serviceIndex");
        Param rparam = new Param("serviceIndex", partAttr.getValue());
        row.addParam(rparam);

        if (isUni) {
            partAttr = output.getPart("vuniID");
            rparam = new Param("vuniID", partAttr.getValue());
            row.addParam(rparam);

            partAttr = output.getPart("slotid");
            rparam = new Param("slotid", partAttr.getValue());
            row.addParam(rparam);
            slot = partAttr.getValue();
            // The slot value must be a decimal integer; an unknown slot gives an empty board name.
            slotname = getBoardName(neid, Integer.parseInt(slot));
            rparam = new Param("boardName", slotname);
            row.addParam(rparam);
            // V-UNI rows always get port type "1"; PB V-UNI rows compute "3" or "4" instead.
            rparam = new Param("porttype", "1");
            row.addParam(rparam);

            partAttr = output.getPart("subslotid");
            rparam = new Param("subslotid", partAttr.getValue());
            row.addParam(rparam);
            subCard = partAttr.getValue();

            partAttr = output.getPart("portid");
            rparam = new Param("portid", partAttr.getValue());
            row.addParam(rparam);
            portNum = partAttr.getValue();
            String portname = getPortNameForPTN(neid, Integer.parseInt(slot), Integer.parseInt(portNum));
            rparam = new Param("portname", portname);
            row.addParam(rparam);
            rparam = new Param("tagID", getVLANID(output));
            row.addParam(rparam);
            StringBuilder builder1 = new StringBuilder();
            builder1.append(slot);
            builder1.append(":");
            builder1.append(subCard);
            builder1.append(":");
            builder1.append(portNum);
            // Key example: slot 3, subslot 0, port 1 gives "3:0:1". The batch found must hold at
            // least five operations, and six when VLAN filtering is supported.
            TEBatchOperations batch1 = TEEthUtil.findBatch(batches, builder1.toString());
            Operation portEnabled = batch1.operations.get(0);
            Operation portMode = batch1.operations.get(1);
            Operation encapType = batch1.operations.get(2);
            Operation tagAware = batch1.operations.get(3);
            Operation vlanID = batch1.operations.get(4);
            rparam = new Param("portEnable",
                    TEEthUtil.findPortAttr(portEnabled.getOutput(), slot, subCard, portNum));
            row.addParam(rparam);
            rparam = new Param("workMode", TEEthUtil.findPortAttr(portMode.getOutput(), slot, subCard, portNum));
            row.addParam(rparam);
            rparam = new Param("encapType",
                    TEEthUtil.findPortAttr(encapType.getOutput(), slot, subCard, portNum));
            row.addParam(rparam);
            rparam = new Param("tag", TEEthUtil.findPortAttr(tagAware.getOutput(), slot, subCard, portNum));
            row.addParam(rparam);
            rparam = new Param("vlanID", TEEthUtil.findPortAttr(vlanID.getOutput(), slot, subCard, portNum));
            row.addParam(rparam);
            rparam = new Param("vlanPri",
                    TEEthUtil.findPortAttr(vlanID.getOutput(), slot, subCard, portNum, "vlanPri"));
            row.addParam(rparam);

            if(isSupportVlanFilter){
            	addVlanFilter(output,row);
            }
        } else {
        	partAttr = output.getPart("carrierType");
        	// Carrier type 4 marks a V-NNI on a QinQ link: its link ID is only remembered for
        	// createQinQRow, and no row is returned. Carrier types other than 4, 3 and 1 return a
        	// row holding only serviceIndex.
        	if (Integer.parseInt(partAttr.getValue()) == 4) {
        		String qinqlinkid = output.getPart("carrierID3").getValue();
        		String vnniid = output.getPart("vnniID").getValue();
        		vnniQinqMap.put(vnniid,qinqlinkid);
        		return null;
        	} else if (Integer.parseInt(partAttr.getValue()) == 3) {
                partAttr = output.getPart("vnniID");
                rparam = new Param("vnniID", partAttr.getValue());
                row.addParam(rparam);
                vnniIDs.add(partAttr.getValue()); 

                // For carrier type 3 the three carrier IDs are the slot, subslot and port of the
                // carrying port; unlike a V-UNI row, no boardName or porttype field is added.
                partAttr = output.getPart("carrierID1");
                rparam = new Param("carrierID1", partAttr.getValue());
                row.addParam(rparam);
                slot = partAttr.getValue();
                
                partAttr = output.getPart("carrierID2");
                rparam = new Param("carrierID2", partAttr.getValue());
                row.addParam(rparam);
                subCard = partAttr.getValue();
                
                partAttr = output.getPart("carrierID3");
                rparam = new Param("carrierID3", partAttr.getValue());
                row.addParam(rparam);
                portNum = partAttr.getValue();
                String portname = getPortNameForPTN(neid, Integer.parseInt(slot), Integer.parseInt(portNum));
                rparam = new Param("portname", portname);
                row.addParam(rparam);
                rparam = new Param("tagID", getVLANID(output));
                row.addParam(rparam);
                StringBuilder builder = new StringBuilder();
                builder.append(slot);
                builder.append(":");
                builder.append(subCard);
                builder.append(":");
                builder.append(portNum);
                TEBatchOperations batch = TEEthUtil.findBatch(batches, builder.toString());
                Operation portEnabled = batch.operations.get(0);
                Operation portMode = batch.operations.get(1);
                Operation encapType = batch.operations.get(2);
                Operation tagAware = batch.operations.get(3);
                Operation vlanID = batch.operations.get(4);
                rparam = new Param("portEnable",
                        TEEthUtil.findPortAttr(portEnabled.getOutput(), slot, subCard, portNum));
                row.addParam(rparam);
                rparam = new Param("workMode",
                        TEEthUtil.findPortAttr(portMode.getOutput(), slot, subCard, portNum));
                row.addParam(rparam);
                rparam = new Param("encapType",
                        TEEthUtil.findPortAttr(encapType.getOutput(), slot, subCard, portNum));
                row.addParam(rparam);
                rparam = new Param("tag",
                        TEEthUtil.findPortAttr(tagAware.getOutput(), slot, subCard, portNum));
                row.addParam(rparam);
                rparam = new Param("vlanID",
                        TEEthUtil.findPortAttr(vlanID.getOutput(), slot, subCard, portNum));
                row.addParam(rparam);
                rparam = new Param("vlanPri",
                        TEEthUtil.findPortAttr(vlanID.getOutput(), slot, subCard, portNum, "vlanPri"));
                row.addParam(rparam);
            } else if (Integer.parseInt(partAttr.getValue()) == 1) {
                // Carrier type 1 is a PW: carrierID3 is the PW index, and that index alone, not
                // slot:subslot:port, is the key of the PW's batch.
                partAttr = output.getPart("carrierID3");
                rparam = new Param("carrierID3", partAttr.getValue());
                row.addParam(rparam);
                
                StringBuilder builder = new StringBuilder();
                builder.append(partAttr.getValue());
                TEBatchOperations batch = TEEthUtil.findBatch(batches, builder.toString());
                // Operations are read by position: 0 is the PW configuration, 1 its status and 3
                // its enable state; index 2 is not read here.
                Operation pw = batch.operations.get(0);
                Operation pwStatus = batch.operations.get(1);
                Operation pwEnable = batch.operations.get(3);
                
                rparam = new Param("pwIndex", partAttr.getValue());
                row.addParam(rparam);

                // PW fields are read from the first output by part position, so the reply layout
                // must keep these positions: 1 signal type, 2 service type, 3 PW ID, 4
                // encapsulation, 5 direction, 7 and 8 labels, 9 opposite LSR ID.
                rparam = new Param("pwID", pw.getOutput()[0].getPart(3).getValue());
                row.addParam(rparam);

                // These attributes are reported as empty values
                String portAttr = "";
                rparam = new Param("workState", portAttr);
                row.addParam(rparam);

                rparam = new Param("enableState", pwEnable.getOutput()[0].getPart(1).getValue());
                row.addParam(rparam);

                rparam = new Param("pwSignalType", pw.getOutput()[0].getPart(1).getValue());
                row.addParam(rparam);

                rparam = new Param("serviceType", pw.getOutput()[0].getPart(2).getValue());
                row.addParam(rparam);

                rparam = new Param("direction", pw.getOutput()[0].getPart(5).getValue());
                row.addParam(rparam);

                rparam = new Param("pwEncapsType", pw.getOutput()[0].getPart(4).getValue());
                row.addParam(rparam);

                rparam = new Param("pwIngressLabel", pw.getOutput()[0].getPart(7).getValue());
                row.addParam(rparam);

                rparam = new Param("pwEgressLabel", pw.getOutput()[0].getPart(8).getValue());
                row.addParam(rparam);

                rparam = new Param("oppositeLsrID", pw.getOutput()[0].getPart(9).getValue());
                row.addParam(rparam);

                rparam = new Param("tunneltype", portAttr);
                row.addParam(rparam);

                rparam = new Param("tunnelid", portAttr);
                row.addParam(rparam);
                rparam = new Param("tunnelid_e", portAttr);
                row.addParam(rparam);

                rparam = new Param("controlWord", portAttr);
                row.addParam(rparam);
                rparam = new Param("ctrlChanType", portAttr);
                row.addParam(rparam);
                rparam = new Param("vccv", portAttr);
                row.addParam(rparam);

                rparam = new Param("localWorkingStat", pwStatus.getOutput()[0].getPart(1).getValue());
                row.addParam(rparam);
                // The status reply may carry only the local state; the remote and comp states are
                // added only when those parts exist, so rows can differ in field count.
                if (pwStatus.getOutput()[0].getPartCount() > 2) {
                    rparam = new Param("remoteWorkingStat", pwStatus.getOutput()[0].getPart(2).getValue());
                    row.addParam(rparam);
                }
                if (pwStatus.getOutput()[0].getPartCount() > 3) {
                    rparam = new Param("compWorkingStat", pwStatus.getOutput()[0].getPart(3).getValue());
                    row.addParam(rparam);
                }

                rparam = new Param("requestVLAN", portAttr);
                row.addParam(rparam);
                rparam = new Param("active", portAttr);
                row.addParam(rparam);
                rparam = new Param("tunnelpolicy", portAttr);
                row.addParam(rparam);
                rparam = new Param("tpID", portAttr);
                row.addParam(rparam);
                rparam = new Param("tunnelindex", portAttr);
                row.addParam(rparam);
                rparam = new Param("ingressid", portAttr);
                row.addParam(rparam);
                rparam = new Param("egressid", portAttr);
                row.addParam(rparam);
            }
        }

        return row;
    }

    /**
     * Adds a vlanfilter field from the sixth operation of the port batch keyed slot:subslot:port.
     * A missing vlanNum part or value gives "-". Otherwise the vlanID part must exist and is
     * decoded like tag IDs, as vlanNum hex entries of 8 digits each, into a range list such as
     * "1-2,16".
     */
    protected void addVlanFilter(Output oput,RowParams row) {
    	StringBuilder vlanFilterBuilder = new StringBuilder();
        String slot = oput.getPart("slotid").getValue();
        vlanFilterBuilder.append(slot);
        vlanFilterBuilder.append(":");
        String subslot = oput.getPart("subslotid").getValue();
        vlanFilterBuilder.append(subslot);
        vlanFilterBuilder.append(":");
        String port = oput.getPart("portid").getValue();
        vlanFilterBuilder.append(port);
        TEBatchOperations vlanFilterbatch = TEEthUtil.findBatch(batches, vlanFilterBuilder.toString());
        Operation vlanFilter = vlanFilterbatch.operations.get(5);
        
        Output vlanFilterOper = vlanFilter.getOutput()[0];
        Part tmppart = vlanFilterOper.getPart("vlanNum");
        if(null != tmppart && null != tmppart.getValue()){
            int vlannum = Integer.parseInt(tmppart.getValue());
            int tagidlength = 8;
            tmppart = vlanFilterOper.getPart("vlanID");
            String value = tmppart.getValue();
            String vvlanid = parsePortPathNum(value,vlannum,tagidlength);
            if(vvlanid.length()<1){
                vvlanid = "";
            }
        	Param para = new Param("vlanfilter",vvlanid);
        	row.addParam(para);
        }else{
        	Param para = new Param("vlanfilter","-");
        	row.addParam(para);
        }
    }
    
    /**
     * Formats the tagNum tag IDs packed in the tagID part, 8 hex digits each. For example, tagNum
     * 2 with "0000006400000065" gives 100 and 101, shown as "100-101". tagNum must be a decimal
     * integer, and tagID must be long enough for tagNum entries.
     */
    private String getVLANID(Output output) {
        Part partAttr = output.getPart("tagNum");
        int tagnum = Integer.parseInt(partAttr.getValue());
        int tagidlength = 8;
        partAttr = output.getPart("tagID");
        String value = partAttr.getValue();
        String tagid = parsePortPathNum(value,tagnum,tagidlength);
        if(tagid.length()<1){
            tagid = "";
        }
        return tagid;
    }
    
    /**
     * Builds a PB V-UNI row. It is like a V-UNI row but adds an svlan field, reads only four port
     * operations (enable, work mode, encapsulation, tag awareness), and computes the port type
     * last.
     */
    private RowParams createPBUniRow(boolean isUni, Output output){
        String slot = null;
        String subCard = null;
        String portNum = null;
        String slotname = null;
        
        RowParams row = new RowParams();
        boolean isSupportVlanFilter = TESpecialAttrMgr.getInstance().isNESupport(neid, "TECMDCODE_IPPTN_ETHSRV_GET_ELAN_V_UNI", "RTN_ATTR_SUPPORT_VLANFILTER");
        Part part = output.getPart("serviceIndex");
        Param param = new Param("serviceIndex", part.getValue());
        row.addParam(param);
        
        part = output.getPart("vuniID");
        param = new Param("vuniID", part.getValue());
        row.addParam(param);

        part = output.getPart("slotid");
        param = new Param("slotid", part.getValue());
        row.addParam(param);
        slot = part.getValue();
        slotname = getBoardName(neid, Integer.parseInt(slot));
        param = new Param("boardName", slotname);
        row.addParam(param);
 
        part = output.getPart("subslotid");
        param = new Param("subslotid", part.getValue());
        row.addParam(param);
        subCard = part.getValue();

        part = output.getPart("portid");
        param = new Param("portid", part.getValue());
        row.addParam(param);
        portNum = part.getValue();
        String portname = getPortNameForPTN(neid, Integer.parseInt(slot), Integer.parseInt(portNum));
        param = new Param("portname", portname);
        row.addParam(param);
        
        part = output.getPart("svlan");
        param = new Param("svlan", part.getValue());
        row.addParam(param);
        String tagid = getVLANID(output);
        param = new Param("tagID", tagid);
        row.addParam(param);
        
        StringBuilder stbuilder = new StringBuilder();
        stbuilder.append(slot);
        stbuilder.append(":");
        stbuilder.append(subCard);
        stbuilder.append(":");
        stbuilder.append(portNum);
        TEBatchOperations tebatch = TEEthUtil.findBatch(batches, stbuilder.toString());
        Operation portEnabled = tebatch.operations.get(0);
        Operation portMode = tebatch.operations.get(1);
        Operation encapType = tebatch.operations.get(2);
        Operation tagAware = tebatch.operations.get(3);
        param = new Param("portEnable",
                TEEthUtil.findPortAttr(portEnabled.getOutput(), slot, subCard, portNum));
        row.addParam(param);
        param = new Param("workMode", TEEthUtil.findPortAttr(portMode.getOutput(), slot, subCard, portNum));
        row.addParam(param);
        param = new Param("encapType",
                TEEthUtil.findPortAttr(encapType.getOutput(), slot, subCard, portNum));
        row.addParam(param);
        param = new Param("tag", TEEthUtil.findPortAttr(tagAware.getOutput(), slot, subCard, portNum));
        row.addParam(param);
        
        if(isSupportVlanFilter){
        	addVlanFilter(output,row);
        }
        
        // The port type depends on encapType read back from this row, so it must follow that
        // field: tagNum 0 with encapType 0 gives "3", and any other case gives "4". Both values
        // must parse as integers.
        part = output.getPart("tagNum");
        String portType = "";
        if(Integer.valueOf(part.getValue()).intValue()==0){
            if(Integer.valueOf(row.getParam("encapType").getValue()).equals(0)){
                portType = "3";
            }else{
                portType = "4";
            }
        }else{
            portType = "4";
        }
        param = new Param("porttype",portType);
        row.addParam(param);
        
        return row;
    }
    
    /**
     * Builds a QinQ link row only for a link that an earlier V-NNI referenced. For example, link
     * ID "5" is kept only if some carrier type 4 V-NNI had carrierID3 "5"; otherwise the method
     * returns null.
     */
    private RowParams createQinQRow(Output output){
        RowParams row = new RowParams();
        
        Part part = output.getPart("linkid");
        if(!vnniQinqMap.values().contains(part.getValue())){
            return null;
        }
        part = output.getPart("linkid");
        Param param = new Param("linkid",part.getValue());
        row.addParam(param);
        
        part = output.getPart("slotid"); 
        param = new Param("slotid", part.getValue());
        row.addParam(param);
        String slotid = part.getValue();
        String slotname = getBoardName(neid, Integer.parseInt(part.getValue()));
        param = new Param("boardName", slotname);
        row.addParam(param);
        
        part = output.getPart("subslotid");
        param = new Param("subslotid", part.getValue());
        row.addParam(param);
        
        part = output.getPart("portid");
        param = new Param("portid", part.getValue());
        row.addParam(param);
        String portid = part.getValue();
        
        part = output.getPart("port");
        // The port field holds the PTN port name derived from slotid and portid, not a raw reply
        // value.
        String portname = getPortNameForPTN(neid, Integer.parseInt(slotid), Integer.parseInt(portid));
        param = new Param("port", portname);
        row.addParam(param);
        
        part = output.getPart("svlanid");
        param = new Param("svlanid",part.getValue());
        row.addParam(param);
        
        return row;
    }
    
    /**
     * Returns an empty string when the configuration has no board in the slot.
     */
    private String getBoardName(int neid, int slotid) {
        String strboardName = "";
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board != null) {
            strboardName = board.getBoardName();
        }
        return strboardName;
    }

    /**
     * The port name depends on the board type, so the type is looked up first for the same NE and
     * slot.
     */
    private String getPortNameForPTN(int neid, int slotid, int portid) {
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardType,
                portid);
        return portName;
    }

    /**
     * Reads tagnum fixed-width hex entries of interval characters each, drops zero entries and
     * joins runs of consecutive values. For example, tagnum 4, interval 8 and
     * "00000001000000000000000200000010" give 1, 0, 2 and 16; the 0 is dropped and the result is
     * "1-2,16". Null or empty input, tagnum 0 or only zero entries give ""; a value shorter than
     * tagnum times interval throws.
     */
    private String parsePortPathNum(String valueStr, int tagnum, int interval) {
        if (valueStr == null || valueStr.length() == 0) {
            return "";
        }
        ArrayList<Integer> strList = new ArrayList<Integer>();
        int index = 0;
        for (int i = 0; i < tagnum; i++) {
        	// Radix 16 accepts upper and lower case letters; an entry that is not hex throws
        	// NumberFormatException.
        	int tmp = Integer.parseInt(valueStr.substring(index, index + interval), 16);
            if (tmp != 0) {
                strList.add(tmp);
            }
            index += interval;
        }

        // 将strList按连续的数字分段存储，如3、4、5、7分为【3,4,5】【7】，显示为3-5,7
        ArrayList<ArrayList<Integer>> alllList = new ArrayList<ArrayList<Integer>>();// 所有元素
        ArrayList<Integer> dstlist = new ArrayList<Integer>();// 单段元素
        int size = strList.size();
        for (int iIndex = 0; iIndex < size; iIndex++) {
        	int pathNum = strList.get(iIndex);
            // A value joins the current run only if it is exactly one more than the last value, so
            // descending or repeated values start new runs: 5,4 gives "5,4", and 3,3 gives "3,3".
            if (dstlist.isEmpty() || dstlist.get(dstlist.size() - 1) + 1 == pathNum) {
                dstlist.add(pathNum);
            } else {
                // 不连续另存
                alllList.add(dstlist);
                dstlist = new ArrayList<Integer>();
                dstlist.add(pathNum);
            }

            // The last run is stored only here, at the final element; with no elements nothing is
            // stored.
            if (iIndex == size - 1) {
                alllList.add(dstlist);
            }
        }
        StringBuilder stringBuilde = new StringBuilder();
        int size1 = alllList.size();
        for (int i = 0; i < size1; i++) {
            dstlist = alllList.get(i);
            if (dstlist.size() == 1) {
                stringBuilde.append(",");
                stringBuilde.append(dstlist.get(0));
            } else {
                stringBuilde.append(",");
                stringBuilde.append(dstlist.get(0));
                stringBuilde.append("-");
                stringBuilde.append(dstlist.get(dstlist.size() - 1));
            }
        }
        if (stringBuilde.length() == 0) {
            return "";
        }
        // Each run was written with a leading comma, so the first character is dropped.
        return stringBuilde.toString().substring(1, stringBuilde.toString().length());
    }
}
