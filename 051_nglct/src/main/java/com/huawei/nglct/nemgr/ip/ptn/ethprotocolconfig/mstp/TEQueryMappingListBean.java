/*
 * Builds a table of mapped VLANs for each MSTI from a two-operation reply and adds the mapping
 * model. handleMessage first sets the table size with initMSTICount from the NE type, host version
 * and a special attribute. It then decodes each output's hex vlanList into per-MSTI comma lists.
 * It emits one row for each MSTI ID from 0 to MSTI_COUNT - 1, with its VLANs compressed into
 * ranges, then a mappingModel row taken from the second operation. A nonzero fault in the first
 * operation ends the call with a single error row. MSTI_COUNT is static, so all instances share
 * it, and it is rewritten on every call.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class TEQueryMappingListBean extends TENEExplorerBean
{
    /**
     * Shared by all instances; initMSTICount sets it again at the start of each handleMessage call
     * before anything reads it.
     */
    private static int MSTI_COUNT = 17;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // This has to run first, because the buffer array below is sized from MSTI_COUNT.
        initMSTICount(neid);
        // Slot i collects the VLAN IDs mapped to MSTI i, each followed by a comma.
        StringBuffer[] mappingList = new StringBuffer[MSTI_COUNT];
        for (int i = 0; i < MSTI_COUNT; i++)
        {
            mappingList[i] = new StringBuffer();
        }
        
        RowParams rowparam = null;
        Param param = null;
        
        int vlanID = 0;
        int mstiID = 0;
        int vlanNumber = 0;
        String vlanList = null;
        
        outputData.setBussinessParams(new BussinessParams());
        
        // Operation 0 holds the VLAN mapping reply and operation 1 holds the mapping model; the
        // list is cleared only after both have been read.
        Operation tmpOper = (Operation)operationList.get(0);
        
        Output[] outputArr = tmpOper.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            
            // Every fault entry of an output is checked before its vlanList is decoded.
            for (int j = 0, len2 = faultArr.length; j < len2; j++)
            {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                if (code != 0)
                {
                    RowErrors rowError = new RowErrors();
                    // The error label is the NE id followed by the query name, as in "5Query
                    // Mapping List".
                    Param errorParam = new Param("errorBbj", neid + "Query Mapping List");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    
                    RowParams rParam = new RowParams();
                    rParam.addRowErrors(rowError);
                    
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                    outputData.getBussinessParams().addRowParams(rParam);
                    // Returning here skips the per-MSTI rows, the mappingModel row and the success
                    // message.
                    return;
                }
            }
            
            vlanList = output.getPartValue("vlanList");
            
            // Hex string: 2 chars MSTI ID, 4 chars VLAN count, then 4 chars per VLAN ID
            int startIndex = 0;
            for (int lenList = vlanList.length(); startIndex < lenList;)
            {
                // Fields are read as hex text: "03" gives MSTI 3, "0002" gives a count of 2, and
                // "0064" gives VLAN 100.
                mstiID = Integer.parseInt(vlanList.substring(startIndex, startIndex + 2), 16);
                
                startIndex += 2;
                vlanNumber = Integer.parseInt(vlanList.substring(startIndex, startIndex + 4), 16);
                
                startIndex += 4;
                for (int j = 0; j < vlanNumber; j++)
                {
                    vlanID = Integer.parseInt(vlanList.substring(startIndex, startIndex + 4), 16);
                    
                    startIndex += 4;
                    // VLANs for the same MSTI add up across outputs; MSTI 3 with VLANs 100 and 101
                    // holds "100,101,".
                    mappingList[mstiID].append(vlanID).append(",");
                }
            }
        }
        
        // Every MSTI ID in range gets a row, including IDs with no VLANs, whose vlanID is then the
        // empty string.
        for (int i = 0; i < MSTI_COUNT; i++)
        {
            rowparam = new RowParams();
            
            param = new Param("mstiID", i + "");
            rowparam.addParam(param);
            
            String vlanIDStr = mappingList[i].toString();
            int len1 = vlanIDStr.length();
            if (0 != len1)
            {
                // The trailing comma is dropped before the list is compressed into ranges.
                vlanIDStr = vlanIDStr.substring(0, len1 - 1);
                vlanIDStr = parseEncapsValueList(vlanIDStr);
            }
            
            param = new Param("vlanID", vlanIDStr);
            rowparam.addParam(param);
            
            outputData.getBussinessParams().addRowParams(rowparam);
        }
        
        tmpOper = (Operation)operationList.get(1);
        operationList.clear();
        rowparam = new RowParams();
        // The mapping model is read from the first output of the second operation, and a missing
        // value becomes the empty string.
        String mappingmodel = tmpOper.getOutput()[0].getPartValue("mappingModel");
        
        if (mappingmodel == null)
        {
            mappingmodel = "";
        }
        
        param = new Param("mappingModel", mappingmodel);
        rowparam.addParam(param);
        outputData.getBussinessParams().addRowParams(rowparam);
        // The success message is set only after all rows have been added.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    /**
     * Sorts the comma list numerically and writes consecutive runs as "a-b", e.g. "10,12,11,20"
     * becomes "10-12,20"; a single value comes back unchanged. tmpNum only holds the end of the
     * run being written.
     */
    private String parseEncapsValueList(String str)
    {
        String[] stringArrays = str.split(",");
        
        int[] intArray = new int[stringArrays.length];
        for (int j = 0, len = stringArrays.length; j < len; j++)
        {
            intArray[j] = Integer.parseInt(stringArrays[j]);
        }
        
        Arrays.sort(intArray);
        
        ArrayList encapsValue = new ArrayList();
        
        for (int j = 0, len = stringArrays.length; j < len; j++)
        {
            encapsValue.add(intArray[j] + "");
        }
        
        String result = "";
        if (encapsValue.size() >= 2)
        {
            Iterator it = encapsValue.iterator();
            int curNum = Integer.parseInt(it.next().toString());
            int offset = 0;
            StringBuffer buffer = new StringBuffer();
            buffer.append(curNum);
            int tmpNum = -1;
            while (it.hasNext())
            {
                int nextNum = Integer.parseInt(it.next().toString());
                if (nextNum != curNum + offset + 1)
                {
                    if (offset != 0)
                    {
                        tmpNum = curNum + offset;
                        buffer.append("-").append(tmpNum);
                        buffer.append(",").append(nextNum);
                    }
                    else
                    {
                        buffer.append(",").append(nextNum);
                    }
                    offset = 0;
                    curNum = nextNum;
                }
                else
                {
                    offset++;
                }
            }
            
            if (offset > 0)
            {
                tmpNum = curNum + offset;
                buffer.append("-").append(tmpNum);
            }
            
            result = buffer.toString();
        }
        else if (encapsValue.size() == 1)
        {
            result = encapsValue.get(0).toString();
        }
        
        return result;
    }
    
    /**
     * Starts from 17 and lowers it to 16 for NE type 68, or for types 29, 41 and 82 when the third
     * and fourth host version fields joined together compare at or above "3210" as strings, not as
     * numbers. A MSTP_ATTR_MAX_MSTIID attribute overrides both cases with its value plus one, so a
     * maximum ID of 31 gives 32 rows.
     */
    private void initMSTICount(int neid)
    {
        MSTI_COUNT = 17;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        String neVersion = ne.getHostVersion();
        // The dot is escaped because split takes a regex; for types 29, 41 and 82 the version must
        // have at least four fields, since fields 2 and 3 are read.
        String[] versionArray = neVersion.split("\\.");
        if (68 == neType
            || ((29 == neType || 41 == neType || 82 == neType) && (versionArray[2] + versionArray[3]).compareTo("3210") >= 0))
        {
            // MSTI_COUNT is reset to 17 at the start of each call, so 16 applies only to this NE.
            MSTI_COUNT = 16;
        }   
        
        int maxInt = TESpecialAttrMgr.getInstance().getNEAttrIntValue(neid, "TE_FUNC_PORT_GROUP", "MSTP_ATTR_MAX_MSTIID");
        // -1 is the value this code treats as no attribute set, which leaves the count from the
        // type check in place.
        if (maxInt != -1)
        {
            MSTI_COUNT = maxInt + 1;
        }
    }
}
