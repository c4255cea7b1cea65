/*
 * Turns the reply to one MST query into rows of business parameters for the caller. handleMessage
 * reads the first operation and walks every fault entry of every output. A nonzero fault becomes a
 * single error row and ends the call. Otherwise it builds a row from the port group fields and the
 * packed vlanList part, in which each MSTI record adds its ID to the mstiID parameter and its VLAN
 * range text to the vlanID parameter, with the two parameters kept in step by record index.
 * parseEncapsValueList turns a comma list of VLAN numbers into sorted range text.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class TEQueryMSTBean extends TENEExplorerBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Part part = null;
        RowParams rowparam = null;
        Param param = null;
        
        // outputData gets a new, empty BussinessParams, so the rows added below are the ones this
        // call returns.
        outputData.setBussinessParams(new BussinessParams());
        
        // Only the first operation is read; a reference to it is kept before the list is cleared.
        Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            
            for (int j = 0, len2 = faultArr.length; j < len2; j++)
            {
                // One row is started for each fault entry, and the fields of the enclosing output
                // are added to it.
                rowparam = new RowParams();
                Fault fault = faultArr[j];
                // The fault code is parsed as a decimal string; zero means the entry succeeded.
                int code = Integer.parseInt(fault.getCode());
                if (code != 0)
                {
                    RowErrors rowError = new RowErrors();
                    // The error row labels the failure with the NE id followed by the query name,
                    // so NE 5 gives "5Query MST".
                    Param errorParam = new Param("errorBbj", neid + "Query MST");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    
                    RowParams rParam = new RowParams();
                    rParam.addRowErrors(rowError);
                    
                    // The overall message uses the generic error resource 2, while the row holds
                    // the NE-specific text for the actual fault code.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                    outputData.getBussinessParams().addRowParams(rParam);
                    // Rows already added for earlier entries stay in outputData next to the error
                    // row.
                    return;
                }
                
                // The four scalar fields are copied as strings from the output that owns this
                // fault entry.
                param = new Param("portGroupID", output.getPartValue("portGroupID"));
                rowparam.addParam(param);
                
                param = new Param("mstFieldName", output.getPartValue("mstFieldName"));
                rowparam.addParam(param);
                
                param = new Param("modifyLevel", output.getPartValue("modifyLevel"));
                rowparam.addParam(param);
                
                param = new Param("mappingModel", output.getPartValue("mappingModel"));
                rowparam.addParam(param);
                
                part = Definitions.getParam(output.getPart(), "vlanList");
                // String.getBytes() uses the platform default charset to turn the part's string
                // value into the bytes decoded below.
                byte[] bValue = part.getValue().getBytes();
                byte[] bTmp = null;
                int mstiid = 0;
                int vlanCount = 0;
                int vlanid = 0;
                
                // Each entry: 1-byte MSTI ID, 2-byte VLAN count, then 2 bytes per VLAN ID
                int startIndex = 0;
                // index counts decoded records and is passed as the option position, so option n
                // of mstiID and option n of vlanID describe the same record.
                int index = 0;
                // k is not advanced in the loop header; the body moves it to the first byte after
                // the current record.
                for (int k = 0, lenByteArray = bValue.length; k < lenByteArray;)
                {
                    bTmp = new byte[1];
                    System.arraycopy(bValue, k, bTmp, 0, 1);
                    // Masking with 0xFF reads the byte as unsigned, so a byte of 0xFF gives MSTI
                    // 255 rather than -1.
                    mstiid = bTmp[0] & 0xFF;
                    
                    param = (Param)rowparam.getParam("mstiID");
                    // The first record's ID becomes the parameter value; each later record's ID is
                    // added as an option at position index, which is 1 for the second record.
                    if (null == param)
                    {
                        param = new Param("mstiID", mstiid + "");
                        rowparam.addParam(param);
                    }
                    else
                    {
                        Option option = new Option(mstiid + "");
                        param.addOption(index, option);
                    }
                    
                    startIndex = k + 1;
                    bTmp = new byte[2];
                    System.arraycopy(bValue, startIndex, bTmp, 0, 2);
                    // The two bytes are read big-endian, so 0x00 0x03 gives a count of 3.
                    vlanCount = ((bTmp[0] & 0xFF) << 8) | (bTmp[1] & 0xFF);
                    
                    startIndex += 2;
                    StringBuffer vlanListSB = new StringBuffer();
                    for (int q = 0; q < vlanCount; q++)
                    {
                        bTmp = new byte[2];
                        System.arraycopy(bValue, startIndex, bTmp, 0, 2);
                        // Each VLAN ID is also big-endian, e.g. 0x00 0x64 gives VLAN 100.
                        vlanid = ((bTmp[0] & 0xFF) << 8) | (bTmp[1] & 0xFF);
                        
                        vlanListSB.append(vlanid);
                        // Commas go only between values, so three VLANs give text such as
                        // "10,11,12".
                        if (q < vlanCount - 1)
                        {
                            vlanListSB.append(',');
                        }
                        
                        startIndex += 2;
                        bTmp = null;
                    }
                    
                    // A record with a VLAN count of zero gives an empty VLAN list.
                    String vlanList = vlanCount == 0 ? "" : parseEncapsValueList(vlanListSB.toString());
                    // vlanID follows the same pattern as mstiID: first record as the value, later
                    // records as options at the same index.
                    param = (Param)rowparam.getParam("vlanID");
                    if (null == param)
                    {
                        param = new Param("vlanID", vlanList);
                        rowparam.addParam(param);
                    }
                    else
                    {
                        Option option = new Option(vlanList);
                        param.addOption(index, option);
                    }
                    
                    // A record with n VLANs takes 3 + 2n bytes, so a count of 2 moves k on by 7
                    // bytes to the next record.
                    k = startIndex;
                    index++;
                }
                
                // The row is added only after every record in vlanList has been decoded.
                outputData.getBussinessParams().addRowParams(rowparam);
            }
        }
    }
    
    /**
     * Parses the comma list into ints, sorts them ascending and merges consecutive runs into "a-b"
     * form, e.g. "5,1,2,3,7" becomes "1-3,5,7". Callers pass it only non-empty lists, because
     * split on an empty string gives one empty element that Integer.parseInt cannot read.
     */
    private String parseEncapsValueList(String valueList)
    {
        String[] stringArray = valueList.split(",");
        int[] intArray = new int[stringArray.length];
        
        for (int j = 0, len = stringArray.length; j < len; j++)
        {
            intArray[j] = Integer.parseInt(stringArray[j]);
        }
        
        Arrays.sort(intArray);
        // The sorted values are stored back as strings and parsed again by the iterator below.
        ArrayList encapsValue = new ArrayList();
        for (int j = 0, len = stringArray.length; j < len; j++)
        {
            encapsValue.add(String.valueOf(intArray[j]));
        }
        
        String result = "";
        if (encapsValue.size() >= 2)
        {
            Iterator it = encapsValue.iterator();
            int curNum = Integer.parseInt((String)it.next());
            // offset is how far the current run reaches past curNum, so the run covers curNum to
            // curNum + offset.
            int offset = 0;
            int nextNum;
            StringBuffer temp = new StringBuffer();
            temp.append(curNum);
            while (it.hasNext())
            {
                nextNum = Integer.parseInt((String)it.next());
                // Trace for 1,2,3,5: 2 and 3 each raise offset, to 1 then 2; 5 is not 1 + 2 + 1,
                // so "-3" closes the run and ",5" starts a new one.
                if (nextNum != curNum + offset + 1)
                {
                    if (offset != 0)
                    {
                        temp.append('-').append(curNum + offset);
                        temp.append(',').append(nextNum);
                    }
                    else
                    {
                        // Duplicates also land here: sorted 4,4 gives "4,4", because the second 4
                        // is not 4 + 0 + 1.
                        temp.append(',').append(nextNum);
                    }
                    offset = 0;
                    curNum = nextNum;
                }
                else
                {
                    offset++;
                }
            }
            
            // A run that reaches the last value is closed here, e.g. 7,8 ends with "-8".
            if (offset > 0)
            {
                temp.append('-').append(curNum + offset);
            }
            
            result = temp.toString();
        }
        else if (encapsValue.size() == 1)
        {
            result = encapsValue.get(0).toString();
        }
        
        return result;
    }
}
