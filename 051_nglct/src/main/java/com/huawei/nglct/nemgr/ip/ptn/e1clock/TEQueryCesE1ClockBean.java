/*
 * Looks up the NE's CES services and attaches each service's id and name to the outputs of the E1
 * clock query. performBussinessProcess first sends NSCMD_SERVICE_CES_GET and builds a map keyed by
 * cesindex, then delegates to the superclass. handleMessage later reads that map to enrich each
 * reply output before handing the list on. The map is shared instance state, so handleMessage
 * depends on performBussinessProcess having filled it.
 */
package com.huawei.nglct.nemgr.ip.ptn.e1clock;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * CES E1时钟查询Bean
 */

public class TEQueryCesE1ClockBean extends TENEExplorerBean
{
    /**
     * Maps a cesindex string to the CES holding that service's id and name; stays null until
     * performBussinessProcess runs.
     */
    protected Map<String, CES> cesIndexIdName = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        this.neid = neid;
        // Rebuilt on every call, so enrichment reflects the service list at the time of this
        // query.
        cesIndexIdName = getCesServiceList(neid);
        
        return super.performBussinessProcess(neid,
                                             subFunc,
                                             inputData,
                                             memeryData,
                                             user,
                                             ipAddress);
    }
    
    /**
     * Sends a one-element operation list and keeps only replies whose first fault code is "0". If
     * sendMessage returns nonzero, the result is an empty map, not null. A repeated cesindex keeps
     * the later output's service.
     */
    protected Map<String, CES> getCesServiceList(int neid)
    {
        Map<String, CES> ceslist = new HashMap<String, CES>();
        
        Operation operation = TECreateObjectFactory.getOperation(
            neid, "NSCMD_SERVICE_CES_GET");
        ArrayList operationList = new ArrayList();
        operationList.add(operation);
        
        int errCode = sendMessage(neid, operationList);
        if (0 == errCode)
        {
            // The reply is read back from the list after sending, not from the local operation
            // variable.
            Operation cesoper = (Operation)operationList.get(0);
            String cesindex = "";
            String serviceid = "";
            String servicename = "";
            Output tmpOut = null;
            
            int m = cesoper.getOutputCount();
            
            for (int i = 0; i < m; i++)
            {
                tmpOut = cesoper.getOutput(i);
                if (tmpOut.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    cesindex = tmpOut.getPartValue("cesindex");
                    serviceid = tmpOut.getPartValue("serviceid");
                    // The service name is stored only after removeSpecialStr has processed it, so
                    // handleMessage writes the converted name.
                    servicename = IOStreamConvertor.removeSpecialStr(tmpOut.getPartValue("servicename"));
                    
                    CES ces = new CES(serviceid, servicename);
                    ceslist.put(cesindex, ces);
                }
            }
        }
        
        return ceslist;
    }

    /**
     * Adds empty "servicename" (string) and "serviceid" (long) parts to every output, including
     * failed ones, so each row carries both fields. It fills them only when the output succeeded
     * and its cesindex is in the map. For example, cesindex "3" with the map entry "3" →
     * CES("12","svcA") gets serviceid "12" and servicename "svcA". An unmatched index keeps "".
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
                                  SubFunc subfunc)
    {
        Operation tmpOper = null;
        Output tmpOut = null;
        Part cesidname = new Part();
        cesidname.setName("servicename");
        cesidname.setType("string");
        cesidname.setValue("");
        Part serviceid = new Part();
        serviceid.setName("serviceid");
        serviceid.setType("long");
        serviceid.setValue("");
        String cesindex = "";
        
        int m = operationList.size();
        
        for (int i = 0; i < m; i++)
        {
            tmpOper = (Operation)operationList.get(i);
            int n = tmpOper.getOutputCount();
            for (int j = 0; j < n; j++)
            {
                tmpOut = tmpOper.getOutput(j);
                // The template parts are cloned for each output, so outputs do not share one Part
                // object.
                tmpOut.addPart((Part) cesidname.clone());
                tmpOut.addPart((Part) serviceid.clone());

                if (tmpOut.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    cesindex = tmpOut.getPartValue("cesindex");
                    if (cesIndexIdName.containsKey(cesindex) == true)
                    {
                        CES ces = cesIndexIdName.get(cesindex);
                        tmpOut.setPartValue("servicename", ces.getServicename());
                        tmpOut.setPartValue("serviceid", ces.getServiceid());
                    }
                }
            }
        }
        
        // Enrichment must happen before the superclass call so its conversion sees the added
        // parts.
        super.handleMessage(neid, operationList, subfunc);
    }
}
