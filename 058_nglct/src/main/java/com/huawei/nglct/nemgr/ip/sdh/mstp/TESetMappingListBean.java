/*
 * Sends MSTI VLAN-mapping settings to a network element. performBussinessProcess delegates to the
 * base bean unless row 0 carries vlanID or maxMstiID. In that case getSetMappingListOper fills the
 * shared operationList with commands, which are sent in batches of 200 through sendMessage, and
 * each accepted batch goes to handleMessage. A filled maxMstiID yields a single mapping-mode
 * command; otherwise each new VLAN yields one map-table entry, or getDelmapTableOper emits clear
 * entries. VLANs already mapped, per the map cached in TEQueryMappingListBean1.vlanidMap, are
 * skipped.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Map;

/**
 * InSetMappingListScene setMappingList
 * 
 * 
 */
public class TESetMappingListBean extends TENEExplorerBean{
    /* max wait time : 1 minute */
    private static final int TIME_OUT = 60;
    
    /*
     * each batch handles 200 commands
     */
    private static final int COM_NUM_EACH_BATCH = 200;

    
    /**
     * Overwrite interface , first judge whether mapMode is selected, if so,
     * perform NSCMD_ETHN_SET_MSTI_VLANMAPMOD_WBID command,else perform 
     * NSCMD_ETHN_SET_MSTI_VLANMAPTAB_WBID
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc , Datainterface inputData, Datainterface memeryData, String user, String ipAddress){
        // neid and subfunc go into inherited fields because getSetMappingListOper and
        // getDelmapTableOper read neid from the field rather than a parameter.
        this.neid = neid;
        BussinessParams businessparams = inputData.getBussinessParams();
        
        //mapMode used to judge whether mapMode is selected or not
        
        if (null == businessparams.getRowParams(0).getParam("vlanID")
                && null == businessparams.getRowParams(0).getParam("maxMstiID"))
        {
            // With neither field in row 0 this is not a mapping-list request, so the base bean's
            // generic processing handles it.
            return super.performBussinessProcess(
                    neid, subFunc, inputData, memeryData, user, ipAddress);
        }
        subfunc = subFunc;

        // A fresh list and output object per call; getSetMappingListOper only appends to this
        // list.
        operationList = new ArrayList<Operation>();	
        outputData = new Datainterface();

        getSetMappingListOper(businessparams);
        /*
         * If no parameters are sent to NE, report operSucc
         */
        if (null == operationList || operationList.size() == 0)
        {
            // Nothing to send counts as success: the message for code 0 is set and the method
            // returns without writing an operation log.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        /*
         * Each batch of commands handle 200 commands.
         */
        ArrayList operationListPart = new ArrayList();
        int endIndex = 0;
        int lenArry = operationList.size();

        // Each round slices [i*200, min((i+1)*200, size)); e.g. 450 commands go out as 0-199,
        // 200-399 and 400-449.
        for (int i = 0; i * COM_NUM_EACH_BATCH < lenArry; i++)
        {
            endIndex = (i + 1) * COM_NUM_EACH_BATCH > lenArry ? lenArry
                : (i + 1) * COM_NUM_EACH_BATCH;
            // Store the Operation list set during each cycle
            operationListPart.clear();
            // The same part list is cleared and refilled each round, so sendMessage and
            // handleMessage see only the current batch.
            operationListPart.addAll(operationList.subList(i
                * COM_NUM_EACH_BATCH, endIndex));

            int result = sendMessage(neid, operationListPart);
            try
            {
                // Pauses 200 ms after every send, including a failed one, before acting on the
                // result; an interrupt is only logged.
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
                TELogFactory.getNormalLogger().error("Thread Sleep Fail!",e);
            }
            // A nonzero code stops the remaining batches; batches already sent stay applied.
            if (result != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                break;
            }
            else {
            	ArrayList filterErrorCodeList=getFilterErrorCodeList();
            	handleMessage(neid, operationListPart, subFunc,filterErrorCodeList);
			}
        }
        // The log is written whether all batches went through or the loop stopped on an error.
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

     
    // send the operations to the NE
    @Override
    public int sendMessage(int neid, ArrayList operationList)
    {
        TENECommMgr cm = TENECommMgr.getInstance();
        int retCode = 0;
        // Sends with a 60-second timeout; a null result leaves retCode at 0, which the caller
        // treats as success.
        OperationResult result = cm.sendCommand(neid, operationList, TIME_OUT);
        if (null != result)
        {
            retCode = result.retCode;
        } 
        return retCode;
    }

    
    private void getSetMappingListOper(BussinessParams bussinessparams)
    {
        RowParams rowparams = null;

        Input input = null;

        Operation oper = null;

        /*
         * at the beginning of the method, whether the "the last ID"
         * parameter is filled in is judged, that is, which way to 
         * set command is judged
        */
        Param maxMstiID = bussinessparams.getRowParams(0).getParam("maxMstiID");
        
        // A non-empty maxMstiID selects mapping mode: only row 0 is read, one command is queued
        // and the per-row loop is skipped.
        if (null != maxMstiID && !"".equals(maxMstiID.getValue()))
        {
            /*
             * if use vlanMapMode command, create vlanMapModel instance
             */
            oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_SET_MSTI_VLANMAPMOD_WBID");
            input = oper.getInput();
            
            rowparams = bussinessparams.getRowParams(0);
            
            String slotid = rowparams.getParam("slotid").getValue();
            input.setPartValue("slotid", slotid);
            String vbid = rowparams.getParam("vbid").getValue();
            input.setPartValue("vbid", vbid);
            String maxMstiid = bussinessparams.getRowParams(0).getParam("maxMstiID").getValue();
            // The maxMstiID value is sent as the mappingModel part of the command.
            input.setPartValue("mappingModel", maxMstiid);
            operationList.add(oper.clone());
            
            return;
        }
        
        int len = bussinessparams.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            // Every row must carry "vlanID" and "oldVlanID", since getValue is called on both
            // directly.
            ArrayList vlanidArray = paresVlan(rowparams.getParam("vlanID").getValue());
            ArrayList oldVlanid = paresVlan(rowparams.getParam("oldVlanID").getValue());
        	/*when the old vlan list is not empty and the new vlan string is empty,
        	a delete command is sent*/
			if ( !oldVlanid.isEmpty() && vlanidArray.isEmpty()) 
			{		
				// Old VLANs but no new ones means clearing the MSTI's cached mappings; the clear
				// entries come from the cache, not from the old list.
				getDelmapTableOper(rowparams);
			}
			else 
			{
				//create operation for each vlanID
				int lenArry = vlanidArray.size();

				for (int j = 0; j < lenArry; j++)
				{
					StringBuilder sb = new StringBuilder();

					// A clone per VLAN so each queued operation keeps its own mapTable value.
					oper = (Operation) TECreateObjectFactory.getOperation(neid,
							"NSCMD_ETHN_SET_MSTI_VLANMAPTAB_WBID").clone();

					input = oper.getInput();

					String slotid = rowparams.getParam("slotid").getValue();
					input.setPartValue("slotid", slotid);

					String vbid = rowparams.getParam("vbid").getValue();
					input.setPartValue("vbid", vbid);

					// Each command carries exactly one map-table entry.
					input.setPartValue("vlanMapTableNum", "1");

					/*
					 * checking Query interface to get vlanidList information based on the 
					 * instance to which the table was saved.Through this way, to determine 
					 * the duplicate IDs.
					 */
					String mstiid = rowparams.getParam("mstiID").getValue();
					// Cached under a key such as "7-3-1-vlanIDMap2" for neid 7, slot 3, vbid 1,
					// MSTI 2; when nothing is cached the map is null and no VLAN is skipped.
					Map vlanIDMap = (Map)TEQueryMappingListBean1.vlanidMap.get(neid + "-" + 
							slotid + "-" + vbid + "-" + "vlanIDMap" + mstiid);
					/* if vlanid exist, ignore this vlanid*/
					if ("0".equals(mstiid)){
						// For MSTI 0 a VLAN is skipped when it is a key of the cached map.
						if (vlanIDMap != null && vlanIDMap.containsKey(vlanidArray.get(j))){
		                    continue;
						}
					}else{
						// For other MSTIs the map's entry under the MSTI ID is a comma-separated
						// VLAN list, and a VLAN matching any item is skipped.
						if (vlanIDMap != null){
							String vlanIDList=(String)vlanIDMap.get(mstiid);
							String[] vlanID = vlanIDList.split(",");
							int v = 0;
							int vlanIDLength = vlanID.length;
							while (v < vlanIDLength) {
	                            if (vlanID[v].equals(vlanidArray.get(j))){
	                                break;
	                            }
	                            v++;
	                        }
							// v below the length means the loop broke on a match.
							if (v < vlanIDLength){
								continue;
							}
						}
					}
					// exchange vlanid to a hex string,its length is 4
					mstiid = Integer.toHexString(Integer.valueOf(Integer.parseInt(mstiid)));
					// The entry is the VLAN as 4 hex digits followed by the MSTI as 2: VLAN 100
					// with MSTI 5 gives "0064" + "05" = "006405"; MSTI 16 gives "10" with no
					// padding.
					String tempStr = Integer.toHexString(Integer.valueOf(Integer
							.parseInt((String) vlanidArray.get(j))));
					tempStr = "0000" + tempStr;
					// Keeps the last four characters of the zero-padded hex text.
					tempStr = tempStr.substring(tempStr.length() - 4);

					sb.append(tempStr);
					if (mstiid.length() == 1){
						sb.append("0");
					}
					sb.append(mstiid);
					input.setPartValue("mapTable", sb.toString());
					// The operation itself is queued after its input is filled, while the
					// mapping-mode branch queues a clone.
					operationList.add(oper);
				}
			}
        }
    }
    
    /**
     * Queues one clear command per VLAN cached for this slot, vbid and MSTI, each mapping the VLAN
     * to MSTI "00"; when no map is cached nothing is queued.
     */
    private void getDelmapTableOper(RowParams rowparams)
    {
       Operation operration = null;
       Input input = null; 
       String slotid = rowparams.getParam("slotid").getValue();
       String vbid = rowparams.getParam("vbid").getValue();
       String mstiid = rowparams.getParam("mstiID").getValue();
       Map vlanIDMap = (Map)TEQueryMappingListBean1.vlanidMap.get(neid + "-" + 
                                  slotid + "-" + vbid + "-" + "vlanIDMap" + mstiid);
       if (vlanIDMap != null ){
           String vlanIDList=(String)vlanIDMap.get(mstiid);
           // The cached list under the MSTI key; each item must parse as a decimal VLAN ID.
           String[] vlanID = vlanIDList.split(",");
           int vlanIDLength = vlanID.length;
           int v = 0;
           while (v < vlanIDLength){
               // create an operation for each vlanID
               StringBuilder sb = new StringBuilder();
                  
               operration = (Operation) TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ETHN_SET_MSTI_VLANMAPTAB_WBID").clone();
                                                                                                 
               input = operration.getInput();

               input.setPartValue("slotid", slotid);
               input.setPartValue("vbid", vbid);
               input.setPartValue("vlanMapTableNum", "1");

               // exchange vlanid to a hex string,its length is 4
               String tempStr = Integer.toHexString(Integer.valueOf(Integer.parseInt(vlanID[v])));

               tempStr = "0000" + tempStr;
               tempStr = tempStr.substring(tempStr.length() - 4);

               sb.append(tempStr);
               // For example VLAN 100 gives the entry "006400".
               sb.append("00");
               input.setPartValue("mapTable", sb.toString());

               operationList.add(operration);
               v++;
           }
       } 
    }
         
    /**
     * vlan string split by ','or'-'
     * @param vlan input "2-4,6,15"
     * @return an arraylist
     * example arraylistdata : [2,3,4,6,15]
     */
    
    private ArrayList paresVlan(String vlan)
    {
        ArrayList resultList = new ArrayList();
        // An empty string or a lone "-" yields an empty list, which callers read as no VLANs.
        if (!"".equals(vlan)
                && !"-".equals(vlan))
        {
            String[] strArr = vlan.split(",");
            int len = strArr.length;
            for (int i = 0; i < len; i++)
            {
                int b = strArr[i].indexOf("-");
                // Only a '-' after the first character marks a range, so an item starting with '-'
                // is kept as it is; a range whose end is below its start adds nothing.
                if (0 < b)
                {
                    String[] range = strArr[i].split("-");
                    int rangeStart = Integer.parseInt(range[0]);
                    int rangeEnd = Integer.parseInt(range[1]);
                    for (int j = rangeStart; j <= rangeEnd; j++)
                    {
                        resultList.add(resultList.size(), "" + j);
                    }
                }
                else
                {
                    // Items are stored as strings, matching how the callers compare them with
                    // cached VLAN IDs.
                    resultList.add(resultList.size(), strArr[i]);
                }
            }
        }
        return resultList;
    }
}
