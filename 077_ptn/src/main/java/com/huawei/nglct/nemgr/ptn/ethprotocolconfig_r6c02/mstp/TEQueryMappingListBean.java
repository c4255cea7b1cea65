/*
 * Decodes a network element's reply to a mapping-list query into per-instance VLAN lists and turns
 * them into output rows. handleMessage reads the first operation's outputs and stops with an error
 * row at the first nonzero fault code. Otherwise it parses each hex vlanList into one buffer per
 * instance index and emits one row per index 0..48, with VLAN IDs compressed into ranges by
 * parseEncapsValueList. It then adds the mappingModel from the second operation as a final row, so
 * operationList must hold at least two operations; the list is cleared after reading.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig_r6c02.mstp;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Query MSTP Mapping Model Query Mapping List Bean
 * 
 * 
 */
public class TEQueryMappingListBean extends TENEExplorerBean
{
    /**
     * the max mstiid count
     */
    private static final int MSTI_COUNT = 49;

    /**
     * Handle message from NE
     * 
     * @param neid
     *            network element ID
     * @param operationList
     *            operation list
     * @param subfunc
     *            Sub function
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {

        // the mapping list strings
        StringBuffer[] mappingList = new StringBuffer[MSTI_COUNT];

        // initialization the mapping list strings
        for (int i = 0; i < MSTI_COUNT; i++)
        {
            // Every index starts with an empty buffer, so an instance with no mapped VLANs still
            // gets a row, with an empty vlanID value.
            mappingList[i] = new StringBuffer();
        }

        RowParams rowparam = null;
        Param param = null;
        Operation tmpOper = null;
        Output[] outputArr = null;
        Fault[] faultArr = null;

        int vlanID = 0;
        int mstiID = 0;
        int vlanNumber = 0;

        // A fresh BussinessParams is installed first, so rows added below never mix with rows from
        // an earlier call.
        outputData.setBussinessParams(new BussinessParams());

        tmpOper = (Operation) operationList.get(0);

        outputArr = tmpOper.getOutput();

        for (int i = 0, len = outputArr.length; i < len; i++)
        {

            Output output = outputArr[i];

            faultArr = output.getFault();

            for (int j = 0, len2 = faultArr.length; j < len2; j++)
            {

                Fault fault = faultArr[j];

                int code = Integer.parseInt(fault.getCode());

                // The first nonzero code ends handling at once: only the error row is added, and
                // no instance rows or mapping model row are produced.
                if (code != 0)
                {

                    RowErrors rowError = new RowErrors();

                    Param errorParam = new Param("errorBbj", neid + "Query Mapping List");

                    rowError.addParam(errorParam);

                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));

                    RowParams rParam = new RowParams();

                    rParam.addRowErrors(rowError);

                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));

                    outputData.getBussinessParams().addRowParams(rParam);

                    return;
                }
            }

            // the vlan list
            String vlanList = output.getPartValue("vlanList");

            // Each record is 2 hex chars of instance ID, 4 hex chars of VLAN count, then count
            // groups of 4 hex chars. For example, "0100020001000A" gives instance 1, count 2, and
            // VLANs 1 and 10. The index advances only inside the body.
            for (int i2 = 0, lenList = vlanList.length(); i2 < lenList;)
            {

                // the instance ID
                String instanceIdHex = vlanList.substring(i2, i2 + 2);

                // The decoded ID indexes mappingList directly, so it must fall in 0..48.
                mstiID = Integer.parseInt(instanceIdHex, 16);

                // move the position
                i2 += 2;

                // the number of mapping vlan
                String vlanNumHex = vlanList.substring(i2, i2 + 4);
                vlanNumber = Integer.parseInt(vlanNumHex, 16);
                i2 += 4;

                // get the mapping vlan
                for (int count = 0; count < vlanNumber; ++count)
                {

                    // the vlan ID
                    String vlanIdHex = vlanList.substring(i2, i2 + 4);
                    vlanID = Integer.parseInt(vlanIdHex, 16);

                    // append the vlan ID to the mapping list of the instance
                    i2 += 4;
                    // Each VLAN is comma-terminated, so instance 1 above holds "1,10,"; the
                    // trailing comma is removed before the range compression.
                    mappingList[mstiID].append(vlanID).append(",");
                }
            }
        }

        String vlanIDStr = "";

        // define the parameters for business success
        for (int i = 0; i < MSTI_COUNT; i++)
        {
            rowparam = new RowParams();
            param = new Param("mstiID", i + "");
            rowparam.addParam(param);

            vlanIDStr = mappingList[i].toString();

            int len = vlanIDStr.length();

            // Empty buffers skip compression, and the row carries an empty vlanID.
            if (0 != len)
            {
                // delete the trailing comma
                vlanIDStr = vlanIDStr.substring(0, len - 1);

                vlanIDStr = parseEncapsValueList(vlanIDStr);
            }

            param = new Param("vlanID", vlanIDStr);

            rowparam.addParam(param);
            outputData.getBussinessParams().addRowParams(rowparam);
        }

        // The second operation carries the mapping model reply; the reference is taken before the
        // list is cleared and stays usable afterwards.
        tmpOper = (Operation) operationList.get(1);

        // clear the list
        operationList.clear();

        rowparam = new RowParams();

        param = new Param("mappingModel", tmpOper.getOutput()[0].getPartValue("mappingModel"));

        rowparam.addParam(param);

        outputData.getBussinessParams().addRowParams(rowparam);

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * transform vlan id string like 1,2,3,5,6 to vlan id string 1-3,5-6
     * 
     * @param str
     *            the String of vlan id
     * @return vlan id string like 1-3,5-6
     */
    private String parseEncapsValueList(String str)
    {
        // The values are parsed to ints and sorted ascending. The walk then keeps curNum as the
        // range start and offset as its length minus one. For example, "5,1,2,3,6" sorts to
        // 1,2,3,5,6: 2 and 3 raise offset to 2, 5 closes "1-3" and starts a new range, and 6
        // raises offset to 1, giving "1-3,5-6".
        String[] stringArray = str.split(",");
        int[] inttArray = new int[stringArray.length];
        for (int j = 0, len = stringArray.length; j < len; j++)
        {
            inttArray[j] = Integer.parseInt(stringArray[j]);
        }
        Arrays.sort(inttArray);

        ArrayList<String> encapsvalue = new ArrayList<String>();
        for (int j = 0, len = stringArray.length; j < len; j++)
        {
            encapsvalue.add(inttArray[j] + "");
        }
        String result = "";
        if (encapsvalue.size() >= 2)
        {
            Iterator<String> it = encapsvalue.iterator();
            int curNum = Integer.parseInt(it.next());
            int offset = 0;

            StringBuffer tempp = new StringBuffer(curNum + "");

            while (it.hasNext())
            {
                int nexttNum = Integer.parseInt(it.next());

                // A value that is not one past the current range end closes the range. Duplicates
                // also land here, so "2,2" stays "2,2".
                if (nexttNum != (curNum + offset + 1))
                {
                    // close the current range of consecutive vlan IDs
                    if (offset != 0)
                    {
                        tempp.append("-").append(curNum + offset);
                        tempp.append(",").append(nexttNum);
                    }
                    else
                    {
                        // the previous vlan ID stands alone
                        tempp.append(",").append(nexttNum);
                    }

                    offset = 0;
                    curNum = nexttNum;
                }
                else
                {
                    offset++;
                }
            }

            // The last range is still open after the loop and is closed here.
            if (offset > 0)
            {
                // compress the last continuous vlanid segment
                tempp.append("-").append(curNum + offset);
            }

            result = tempp.toString();
        }
        else if (encapsvalue.size() == 1)
        {
            // A single value is returned as is; an empty list leaves the result as the empty
            // string.
            result = encapsvalue.get(0).toString();
        }

        return result;
    }
}
