/*
 * Post-processes NE replies to VLAN queries of an Ethernet VB before they become client output.
 * handleMessage loads the VB's linked ports from the database and rewrites the hex port list of
 * each successful reply into decimal port numbers. It adds an ethportList part with the matching
 * linked port ids, then converts the operations to a Datainterface and, in integrated status only,
 * saves the result through TEQueryVLANDBHandler. It relies on the inherited inputData holding the
 * slot and, in its first row, the VB id.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c02;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEQueryVLANDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TELinkPortInfo;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TENEVBContainer;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEVBInfoList;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bean class for querying VLANs of an Ethernet VB.
 */
public class TEQueryVLANBean extends TEVBMgrSuperBean
{
    /**
     * Error code kept as text and converted to an Integer when the filter list is built, next to
     * 39709.
     */
    private static final String QUERYRESULT_EMPTY = "38662";

    public TEQueryVLANBean()
    {
    }

    /**
     * Handle NE response
     * 
     * @param neid target NE ID
     * @param operationList operation list
     * @param subfunc sub function
     * @param filterErrorCodeList error code list without handling
     */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        int portCount = 0;
        String vbportStr = "";
        StringBuffer vbportSb = null;
        StringBuffer portSb = null;
        String tPort = "";
        Part vPart = null;

        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        // Linked ports are looked up for the VB the query names.
        String vbid = inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue();

        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);

        // Maps each VB port number to its linked ports; a non-numeric vbid makes parseInt below
        // throw.
        Map<Integer, List<TELinkPortInfo>> linkPortMap = new HashMap<Integer, List<TELinkPortInfo>>();
        // load the linked ports of the VB from DB
        vbInfoList.getTELinkPortInfoDB(neid, slotID, Integer.parseInt(vbid), linkPortMap);

        int listlen = operationList.size();
        int outputlen;
        for (int i = 0; i < listlen; i++)
        {
            Operation operation = (Operation) operationList.get(i);
            outputlen = operation.getOutputCount();
            for (int j = 0; j < outputlen; j++)
            {
                Output output = operation.getOutput(j);
                vbportSb = new StringBuffer();
                portSb = new StringBuffer();

                // Only outputs whose first fault code is "0" are rewritten; others reach the
                // converter unchanged.
                if (output.getFault(0).getCode().equals("0"))
                {
                    portCount = Integer.parseInt(output.getPartValue("portcount"));
                    vbportStr = output.getPartValue("portNoList").trim();

                    vPart = new Part();

                    for (int k = 0; k < portCount; k++)
                    {
                        if (0 != vbportSb.length())
                        {
                            vbportSb.append(",");
                        }

                        // Each port takes 6 hex characters: the first 2 are dropped and the last 4
                        // are read as hex, so "FF000A" becomes 10, the reverse of the "FF" prefix
                        // TEManageVLANBean adds; a list shorter than portcount * 6 characters
                        // throws.
                        tPort = vbportStr.substring(k * 6, k * 6 + 6);
                        tPort = tPort.substring(2);
                        tPort = String.valueOf(Integer.parseInt(tPort, 16));
                        vbportSb.append(tPort);

                        if (0 != portSb.length())
                        {
                            portSb.append(",");
                        }

                        // The decimal port number is the map key; only the first linked port is
                        // used, and "0" keeps both lists the same length.
                        List<TELinkPortInfo> linkPortList = linkPortMap.get(Integer.parseInt(tPort));
                        if (null != linkPortList && !linkPortList.isEmpty())
                        {
                            TELinkPortInfo linkPort = linkPortList.get(0);
                            portSb.append(linkPort.getPortId());
                        }
                        else
                        {
                            // no linked port found
                            portSb.append("0");
                        }
                    }
                    // Example: portcount 2 and "FF000AFF0010" give portNoList "10,16" and, with a
                    // linked port 3 for port 10 only, ethportList "3,0".
                    output.setPartValue("portNoList", vbportSb.toString());
                    vPart.setName("ethportList");
                    vPart.setValue(portSb.toString());
                    output.addPart(vPart);
                }
            }

        }
        // build the output Datainterface from Output structures
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);

        // save VLANs
        if (isSaveVBToDB())
        {
            TEQueryVLANDBHandler.saveVLANToDB(neid, inputData, outputData);
        }
    }

    /**
     * Save query result only in integrated status, @see TEVBMgrSuperBean#isSaveVBToDB
     * 
     * @return whether need to save
     */
    protected boolean isSaveVBToDB()
    {
        return TESysManagerBean.getInstance().isIntegratedStatus();
    }

    /**
     * Filtered error codes
     * 
     * @return error code list
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errList = new ArrayList();
        // Codes the converter receives as filtered; QUERYRESULT_EMPTY is parsed from its text
        // here.
        errList.add(new Integer(39709));
        errList.add(new Integer(QUERYRESULT_EMPTY));

        return errList;
    }
}
