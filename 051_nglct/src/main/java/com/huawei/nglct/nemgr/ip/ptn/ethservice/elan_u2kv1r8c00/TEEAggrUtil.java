/*
 * Builds and sends batches of NE commands that create pseudowires (PWs), PW OAM settings and PW
 * APS protection, and reads back PW-to-protection relations, all for the one NE given by neid.
 * Command templates come from TECreateObjectFactory and are filled through their Input parts. In
 * createPW and createAPSProtectGroup they are cloned into a list, so later edits to a template do
 * not change entries already queued. Each list is sent through TENECommMgr or handed to the eaggr
 * TEEAggrUtil helpers. The protection methods take a PW index list whose entry 0 is the working PW
 * and entry 1 the protection PW. putApsMap fills three caller-owned maps, and the two lookup
 * methods use them to translate between PW index, PW ID and APS group.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_u2kv1r8c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.apsmgr.TEPWAPSInfo;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01.TEElineUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEEAggrUtil {

    /**
     * Static helpers only; the private constructor stops instances.
     */
    private TEEAggrUtil() {
    }

    /**
     * Creates one PW per row and sends each row's commands as a separate batch, stopping at the
     * first row whose handling returns non-zero. That code is returned; the result is 0 when all
     * rows succeed or rowList is empty. Each template is fetched once and reused for every row, so
     * every setPartValue must come before the clone that captures it. pwIndexList is passed on to
     * handleCreatePW and backFillPwIndex.
     */
    public static int createPW(int neid, List<RowParams> rowList, List<String> pwIndexList) {
        Operation addSPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_ADD_STCUCPW");
        Input addSPWInput = addSPWOper.getInput();
        Operation addDPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW");
        Input addDPWInput = addDPWOper.getInput();
        Operation setEncapTypeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ENCAPTYPE");
        Input setEncapTypeInput = setEncapTypeOper.getInput();
        Operation setEnableOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ENABLE");
        Input setEnableInput = setEnableOper.getInput();
        Operation setCWVCCVOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_CW_VCCV");
        Operation setCWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_CW");
        Input setCWInput = setCWOper.getInput();
        Operation setVccvOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_VCCV");
        Input setVccvInput = setVccvOper.getInput();
        Operation setReqVlanOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ETH_REQVLAN");
        Input setReqVlanInput = setReqVlanOper.getInput();
        Operation setTpIdOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ETH_TPID");
        Input setTpIdInput = setTpIdOper.getInput();
        Operation addBPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL");
        Input addBPWInput = addBPWOper.getInput();
        Operation setExpOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_EXP");
        Input setExpInput = setExpOper.getInput();
        Operation setLspOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_LSPMODE");
        Input setLspInput = setLspOper.getInput();
        Operation bandWidthOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_PW_QUEUE");
        Input bandWidthInput = bandWidthOper.getInput();
        int pwSignalType = 0;
        Param param = null;
        RowParams rowParams = null;
        ArrayList operList = null;
        int returnCode = 0;
        int rowCount = rowList.size();
        for (int i = 0; i < rowCount; i++) {
            // A fresh list per row keeps each row's commands in their own batch.
            operList = new ArrayList();
            rowParams = (RowParams)rowList.get(i);
            // pwSignalType must parse as an integer, or NumberFormatException is thrown. The value
            // 1 selects the static PW command, which has explicit ingress and egress labels. Any
            // other value selects the dynamic LDP PW command, which carries no labels.
            pwSignalType = Integer.valueOf(rowParams.getParam("pwSignalType").getValue()).intValue();
            if (1 == pwSignalType) {
                addSPWInput.setPartValue("pwType", rowParams.getParam("pwType").getValue());
				addSPWInput.setPartValue("pwID", rowParams.getParam("pwID").getValue());
                addSPWInput.setPartValue("direction", rowParams.getParam("direction").getValue());
                addSPWInput.setPartValue("pwIngressLabel", rowParams.getParam("pwIngressLabel").getValue());
                addSPWInput.setPartValue("pwEgressLabel", rowParams.getParam("pwEgressLabel").getValue());
                addSPWInput.setPartValue("oppositeLsrID", rowParams.getParam("oppositeLsrID").getValue());
                addSPWInput.setPartValue("tunnelIndexes", rowParams.getParam("tunnelIndexes").getValue());
                operList.add(addSPWOper.clone());
            } else {
                addDPWInput.setPartValue("pwType", rowParams.getParam("pwType").getValue());
				addDPWInput.setPartValue("pwID", rowParams.getParam("pwID").getValue());
                addDPWInput.setPartValue("direction", rowParams.getParam("direction").getValue());
                addDPWInput.setPartValue("oppositeLsrID", rowParams.getParam("oppositeLsrID").getValue());
                addDPWInput.setPartValue("tunnelIndexes", rowParams.getParam("tunnelIndexes").getValue());
                operList.add(addDPWOper.clone());
            }
			// Every row, static or dynamic, is bound to its tunnel. These params, like pwType,
			// pwEncapsType, enableState, controlWord, ctrlChanType and vccv, are read without the
			// null check the optional params below get.
			addBPWInput.setPartValue("tunnelid", rowParams.getParam("tunnelid").getValue());
            addBPWInput.setPartValue("ingressid", rowParams.getParam("ingressid").getValue());
            addBPWInput.setPartValue("egressid", rowParams.getParam("egressid").getValue());			
            operList.add(addBPWOper.clone());
            setEncapTypeInput.setPartValue("pwEncapsType", rowParams.getParam("pwEncapsType").getValue());
            operList.add(setEncapTypeOper.clone());
            // setEnableInput is filled here and setEnableOper is queued with the row's enable
            // state.
            setEnableInput.setPartValue("isUsedDefaultId", "2");
            setEnableInput.setPartValue("pwIndex", "0");
            setEnableInput.setPartValue("enableState", rowParams.getParam("enableState").getValue());
            operList.add(setEnableOper.clone());
            // When the factory gives a combined control-word/VCCV command, it is used alone. When
            // it returns null, two separate commands carry the same three values, control word
            // first.
            if (null != setCWVCCVOper){
                Input setCWVCCVInput = setCWVCCVOper.getInput();
                setCWVCCVInput.setPartValue("controlWord", rowParams.getParam("controlWord").getValue());
                setCWVCCVInput.setPartValue("ctrlChanType", rowParams.getParam("ctrlChanType").getValue());
                setCWVCCVInput.setPartValue("vccv", rowParams.getParam("vccv").getValue());
                operList.add(setCWVCCVOper.clone());
            } else {
                setCWInput.setPartValue("controlWord", rowParams.getParam("controlWord").getValue());
                operList.add(setCWOper.clone());
                setVccvInput.setPartValue("ctrlChanType", rowParams.getParam("ctrlChanType").getValue());
                setVccvInput.setPartValue("vccv", rowParams.getParam("vccv").getValue());
                operList.add(setVccvOper.clone());
            }

            // Optional settings: each command is queued only if its param exists in the row, so
            // rows without them send fewer commands.
            param = rowParams.getParam("requestVLAN");
            if (null != param) {
                setReqVlanInput.setPartValue("requestVLAN", param.getValue());
                operList.add(setReqVlanOper.clone());
            }
            param = rowParams.getParam("tpID");
            if (null != param) {
                setTpIdInput.setPartValue("tpID", param.getValue());
                operList.add(setTpIdOper.clone());
            }
            param = rowParams.getParam("exp");
            if (null != param) {
                setExpInput.setPartValue("auto", "2");
                setExpInput.setPartValue("pwIndex", "0");
                // The EXP command takes its direction from idirection, while the LSP mode below
                // uses edirection and the bandwidth queue uses direction.
                setExpInput.setPartValue("direction", rowParams.getParam("idirection").getValue());
                setExpInput.setPartValue("exp", param.getValue());
                operList.add(setExpOper.clone());
            }
            param = rowParams.getParam("lspmode");
            if (null != param) {
                setLspInput.setPartValue("auto", "2");
                setLspInput.setPartValue("pwIndex", "0");
                setLspInput.setPartValue("direction", rowParams.getParam("edirection").getValue());
                setLspInput.setPartValue("lspmode", param.getValue());
                operList.add(setLspOper.clone());
            }
            Param cirParam = rowParams.getParam("cir");
            Param cbsParam = rowParams.getParam("cbs");
            Param pirParam = rowParams.getParam("pir");
            Param pbsParam = rowParams.getParam("pbs");
            // The bandwidth queue is created only when all four of cir, cbs, pir and pbs are
            // present; if any one is missing, none are sent.
            if ((null != cirParam) && (null != cbsParam) && (null != pirParam) && (null != pbsParam)){
                bandWidthInput.setPartValue("auto", "2");
                bandWidthInput.setPartValue("pwIndex", "0");
                bandWidthInput.setPartValue("direction", rowParams.getParam("direction").getValue());
                bandWidthInput.setPartValue("cir", cirParam.getValue());
                bandWidthInput.setPartValue("cbs", cbsParam.getValue());
                bandWidthInput.setPartValue("pir", pirParam.getValue());
                bandWidthInput.setPartValue("pbs", pbsParam.getValue());
                operList.add(bandWidthOper.clone());
            }
            // addTransaction is called on the batch before handleCreatePW handles it and yields
            // the row's return code.
            com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.addTransaction(neid, operList);
            returnCode = com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.handleCreatePW(neid, rowList,
                    operList, pwIndexList);
            // A non-zero code ends the loop, so later rows are never sent.
            if (0 != returnCode) {
                break;
            }
        }

        // Runs after the loop whether or not it ended on a failure, with the last return code as
        // input.
        com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.backFillPwIndex(returnCode, rowList, pwIndexList);
        return returnCode;
    }
    /**
     * Creates an APS pair with one command. The working PW is pwIndexList entry 0 and the
     * protection PW is entry 1, so the list needs at least two entries. autoassign is sent as 0,
     * and apsid comes from protectGroupParams. Returns the transport code if it is non-zero,
     * otherwise the first non-zero fault code found in the outputs, otherwise 0.
     */
    public static int createPWPairProtectGroup(RowParams protectGroupParams, int neid, List<String> pwIndexList) {
        Operation apsOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_ADD_APSPAIR");
        apsOper.getInput().setPartValue("autoassign", "0");
        apsOper.getInput().setPartValue("apsid", protectGroupParams.getParam("apsid").getValue());
        apsOper.getInput().setPartValue("workpw", pwIndexList.get(0));
        apsOper.getInput().setPartValue("protectpw", pwIndexList.get(1));
        apsOper.getInput().setPartValue("extendargs", "0000");
        List operList = new ArrayList();
        operList.add(apsOper);
        int retCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList)operList, null, 30, false).retCode;
        if (0 != retCode) {
            return retCode;
        }
        Iterator itor = operList.iterator();
        while (itor.hasNext()) {
            Operation oper = (Operation) itor.next();
            int size = oper.getOutputCount();
            for (int row = 0; row < size; row++) {
                // Fault codes are strings parsed as integers; a non-numeric code throws
                // NumberFormatException.
                int result = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
                if (0 != result) {
                    return result;
                }
            }
        }
        return 0;
    }

    /**
     * Queries, in one batch, all APS entries of the kind chosen by flag (0 for protection groups,
     * any other value for pairs) together with all PWs. On success, pwMap maps PW index to PW ID,
     * indexMap maps PW ID to index, and apsMap holds one TEPWAPSInfo per APS output, keyed by its
     * work PW. On a non-zero transport code, all three maps are left as given.
     */
    public static void putApsMap(int neid,int flag,Map<String,TEPWAPSInfo> apsMap,Map<String,String> pwMap,Map<String,String> indexMap)
    {
        String operationMacro = (flag==0)? "NSCMD_ETHN_PWAPS_GET_APSPG": "NSCMD_ETHN_PWAPS_GET_APSPAIR";
        Operation apsOper = TECreateObjectFactory.getOperation(neid, operationMacro);
        Operation pwOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        List operList = new ArrayList();
        operList.add(apsOper);
        operList.add(pwOper);
        int retCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList)operList, null, 30, false).retCode;
        if(0 == retCode)
        {
            int iLength = pwOper.getOutputCount();
            for(int i = 0;i < iLength;i++)
            {
                String pwID = pwOper.getOutput(i).getPartValue("pwID");
                String pwIndex = pwOper.getOutput(i).getPartValue("pwIndex");
                // A duplicate index or ID overwrites the earlier entry.
                pwMap.put(pwIndex,pwID);
                indexMap.put(pwID,pwIndex);
            }
            int size = apsOper.getOutputCount();
            for(int i = 0;i < size;i++)
            {
                String apsid = apsOper.getOutput(i).getPartValue("apsid");
                TEPWAPSInfo pwaps = new TEPWAPSInfo(apsid);
                // The device reports work and protection PWs by index; pwMap turns them into PW
                // IDs, giving null for an index not among the queried PWs. Example: an APS output
                // with workpw 5 and protectpw 6, where index 5 has ID 100 and index 6 has ID 200,
                // is stored with work 100 and protection 200.
                pwaps.setWorkpw(pwMap.get(apsOper.getOutput(i).getPartValue("workpw")));
                pwaps.setProtectpw(pwMap.get( apsOper.getOutput(i).getPartValue("protectpw")));
                pwaps.setProtype(apsOper.getOutput(i).getPartValue("protype"));
                // Entries that share a work PW leave only the last one in the map.
                apsMap.put(pwaps.getWorkpw(), pwaps);
            }
        }
    }
    /**
     * Takes a work PW ID and returns the protection PW's index. Returns null when no entry of the
     * flag's kind has that work PW, which includes a failed query that leaves the maps empty.
     * Continuing the example above, workpw 100 returns 6.
     */
    public static String getProtectpwByWorkPwID(int neid,String workpw,int flag)
    {
        Map<String,TEPWAPSInfo> apsMap =  new HashMap<String,TEPWAPSInfo>();
        Map<String,String> pwMap = new HashMap<String,String>();
        Map<String,String> indexMap = new HashMap<String,String>();
        putApsMap(neid,flag,apsMap,pwMap,indexMap);
        TEPWAPSInfo aps = apsMap.get(workpw);
        if(aps == null)
        {
            return null;
        }
        return indexMap.get(aps.getProtectpw());
    }
    /**
     * Same lookup as getProtectpwByWorkPwID, but it takes the work PW index and first turns it
     * into a PW ID through pwMap. In the example, workpw 5 maps to 100 and returns 6. Returns null
     * if either step finds nothing.
     */
    public static String getProtectpwByWorkPw(int neid,String workpw,int flag)
    {
        Map<String,TEPWAPSInfo> apsMap =  new HashMap<String,TEPWAPSInfo>();
        Map<String,String> pwMap = new HashMap<String,String>();
        Map<String,String> indexMap = new HashMap<String,String>();
        putApsMap(neid,flag,apsMap,pwMap,indexMap);
        if(pwMap.get(workpw) == null || apsMap.get(pwMap.get(workpw)) == null)
        {
            return null;
        }
        TEPWAPSInfo aps = apsMap.get(pwMap.get(workpw));
        return indexMap.get(aps.getProtectpw());
    }
    /**
     * Builds, but does not send, four PW OAM commands per PW index: check way, check parameters,
     * TTSI, and enable with enablestate 1. The first index reads the plain param names, and each
     * later index reads the same names prefixed with protect. So two indexes give eight commands,
     * and the second reads, for example, protectcheckMode. All these params must be present in
     * rowParam.
     */
    public static List getPWOAMOper(int neid,List<String> pwIndexList,RowParams rowParam)
    {
        List operList = new ArrayList();
        int iLength = pwIndexList.size();
        for(int i = 0;i < iLength;i++)
        {
            String pwindex = pwIndexList.get(i);
            String prefix = "";
            if(i > 0)
            {
                prefix = "protect";
            }
            // Each command is a clone, so list entries are independent of one another and of the
            // factory result.
            Operation checkwayOper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWOAM_SET_CHECKWAY").clone();
            checkwayOper.getInput().setPartValue("unknown", "0");
            checkwayOper.getInput().setPartValue("pwindex", pwindex);
            checkwayOper.getInput().setPartValue("checkMode", rowParam.getParam(prefix+"checkMode").getValue());
            operList.add(checkwayOper);

            Operation checkparaOper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWOAM_SET_CHECKPARA").clone();
            checkparaOper.getInput().setPartValue("unknown", "0");
            checkparaOper.getInput().setPartValue("pwindex", pwindex);
            checkparaOper.getInput().setPartValue("pagcketType", rowParam.getParam(prefix+"pagcketType").getValue());
            checkparaOper.getInput().setPartValue("checkPeriod", rowParam.getParam(prefix+"checkPeriod").getValue());
            operList.add(checkparaOper);

            Operation setttsiOper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWOAM_SET_TTSI").clone();
            setttsiOper.getInput().setPartValue("unknown", "0");
            setttsiOper.getInput().setPartValue("pwindex", pwindex);
            setttsiOper.getInput().setPartValue("lsrId", rowParam.getParam(prefix+"lsrId").getValue());
            setttsiOper.getInput().setPartValue("sendpwId", rowParam.getParam(prefix+"sendpwId").getValue());
            operList.add(setttsiOper);
            
            Operation pwoamEnableOper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWOAM_SET_ENABLE").clone();
            pwoamEnableOper.getInput().setPartValue("unknown", "0");
            pwoamEnableOper.getInput().setPartValue("pwindex", pwindex);
            pwoamEnableOper.getInput().setPartValue("enablestate", "1");
            operList.add(pwoamEnableOper);
        }
        return operList;
    }
    /**
     * Sets up protection for the PWs in pwIndexList. A null protectGroupParams means no protection
     * and returns 0, and protype 2 uses an APS pair. Otherwise PW OAM is configured first,
     * followed by an APS protection group with its switch mode, revertive mode, revertive time,
     * hold-off and APS enable commands. A non-zero transport code is returned as is. A non-zero
     * fault code in either batch removes the service through TEElineUtil.remove and deletes the
     * PWs before it is returned.
     */
    public static int createAPSProtectGroup(RowParams protectGroupParams, int neid, List<String> pwIndexList,RowParams rowParam,String serviceID,String serviceIndex,SubFunc subfunc){
        if(protectGroupParams == null)
        {
            return 0;
        }
        if((null != protectGroupParams.getParam("protype")) && 
                (protectGroupParams.getParam("protype").getValue().equals("2")))
        {
           return createPWPairProtectGroup(protectGroupParams,neid,pwIndexList);
        }
        // The OAM params are read from protectGroupParams, not rowParam.
        List operationsList = getPWOAMOper(neid,pwIndexList,protectGroupParams);
	    // workpw and protectpw are added as params so the name-based fill below can set input
	    // parts with those names.
	    protectGroupParams.addParam("workpw", pwIndexList.get(0));
        protectGroupParams.addParam("protectpw", pwIndexList.get(1));
        int iretCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList)operationsList, null, 30, false).retCode;
        // A transport failure returns without the rollback done for fault codes.
        if (0 != iretCode){
            return iretCode;
        }
        Iterator itor = operationsList.iterator();
        while (itor.hasNext()){
            Operation oper = (Operation) itor.next();
            int size = oper.getOutputCount();
            for (int row=0; row<size; row++){
                int resultss = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
                if (0 != resultss){
                    // Rollback order: the service is removed first, then its PWs are deleted.
                    TEElineUtil.remove(neid, serviceID, rowParam, serviceIndex, subfunc);
                    com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                    return resultss;
                }
            }
        }
        // The list is reused for the APS batch; templates are cloned before filling, so the
        // factory's objects stay unchanged.
        operationsList.clear();
        Operation addAPSPGOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_ADD_APSPG");
        operationsList.add(addAPSPGOper.clone());
        Operation setSwitchModeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_SWMOODE");
        operationsList.add(setSwitchModeOper.clone());        
        Operation setREvertiveModeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_RVTMOODE");
        operationsList.add(setREvertiveModeOper.clone());        
        Operation setREvertiveTimeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_WTRTIME");
        operationsList.add(setREvertiveTimeOper.clone());
		Operation setHoldoffOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_HOLDOFFTIME");
        operationsList.add(setHoldoffOper.clone());
        Operation apsProtocolOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_APSEN");
        operationsList.add(apsProtocolOper.clone());
        // fill every input part from the protect group parameter of the same name
        int iSize = operationsList.size();
        for(int i = 0;i < iSize;i++)
        {
            Operation operation = (Operation)operationsList.get(i);
            Input input = operation.getInput();
            int partlen = input.getPartCount();
            for(int part = 0;part < partlen;part++)
            {
                // Parts without a matching param keep their template values.
                Param para = protectGroupParams.getParam(input.getPart(part).getName());
                if(para != null && (input.getPart(part) != null))
                {
                    input.getPart(part).setValue(para.getValue());
                }
            }
        }
        // Unlike the OAM batch, the APS batch goes through addTransaction before it is sent.
        com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.addTransaction(neid, operationsList);
        iretCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList)operationsList, null, 30, false).retCode;
        if (0 != iretCode){
            return iretCode;
        }
        Iterator itor1 = operationsList.iterator();
        while (itor1.hasNext()){
            Operation oper = (Operation) itor1.next();
            int size = oper.getOutputCount();
            for (int row=0; row<size; row++){
            	int result = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
	    		if (0 != result){
                    TEElineUtil.remove(neid, serviceID, rowParam, serviceIndex, subfunc);
                    com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
	    			return result;
	    		}
	    	}
        }
        // iretCode is 0 here, since non-zero values were returned earlier.
        return iretCode;
    }
}
