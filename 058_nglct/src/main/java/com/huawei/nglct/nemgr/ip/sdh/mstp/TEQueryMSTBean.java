/*
 * Builds one output row per fault entry of an MST query reply. Each row copies the port group,
 * field name, modify level and mapping model, then decodes the "vlanList" bytes into MSTI ids and
 * compressed VLAN range strings. Each decoded record goes to the row's "mstiID" and "vlanID"
 * params: the first as the value, later ones as options at the record index. The first non-zero
 * fault code stops processing with an error row. parseEncapsValueList turns a comma list of
 * numbers into sorted ranges.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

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

/**
 * mstp
 */
public class TEQueryMSTBean extends TENEExplorerBean
{
    /**
     * @param neid 网元ID
     * @param operationList 报文
     * @param subfunc 功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {

        RowParams sdhrowparam = null;
        Param sdhparam = null;
        Part part = null;
        // The business params are replaced so rows from an earlier call are not mixed into this
        // result.
        outputData.setBussinessParams(new BussinessParams());
        // Only the first operation's outputs are read, and the list is emptied afterwards.
        Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int outputCount = outputArr.length;
        for (int i = 0; i < outputCount; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int faultCount = faultArr.length;
            for (int j = 0; j < faultCount; j++)
            {
                sdhrowparam = new RowParams();

                Fault fault = faultArr[j];
                // parseInt throws if the fault code is null or non-numeric.
                int code = Integer.parseInt(fault.getCode());
                // On a non-zero code the method returns at once, with code 2 as the overall error
                // and one row carrying the device error; rows already added for earlier faults
                // stay in the output.
                if (code != 0)
                {
                    RowErrors sdhrowerror = new RowErrors();
                    // The error object label joins neid and "Query MST" with no separator, so neid
                    // 5 gives "5Query MST".
                    Param sdhparam1 = new Param("errorBbj", neid + "Query MST");
                    sdhrowerror.addParam(sdhparam1);
                    sdhrowerror.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    RowParams rParam = new RowParams();
                    rParam.addRowErrors(sdhrowerror);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                    outputData.getBussinessParams().addRowParams(rParam);
                    return;
                }
                sdhparam = new Param("portGroupID", output.getPartValue("portGroupID"));
                sdhrowparam.addParam(sdhparam);
                sdhparam = new Param("mstFieldName", output.getPartValue("mstFieldName"));
                sdhrowparam.addParam(sdhparam);
                sdhparam = new Param("modifyLevel", output.getPartValue("modifyLevel"));
                sdhrowparam.addParam(sdhparam);
                sdhparam = new Param("mappingModel", output.getPartValue("mappingModel"));
                sdhrowparam.addParam(sdhparam);

                part = Definitions.getParam(output.getPart(), "vlanList");

                byte[] bValue = null;
                // String.getBytes uses the platform default charset to turn the part value into
                // the bytes decoded below.
                bValue = part.getValue().getBytes();
                int lenByteArray = bValue.length;
                int index = 0;
                // Each record is 1 byte of MSTI id, a 2-byte big-endian VLAN count, then that many
                // 2-byte big-endian VLAN ids, so k advances by 3 + 2 × count. Bytes 01 00 02 00 0A
                // 00 0B give MSTI 1 with VLANs 10 and 11, shown as "10-11". A truncated record
                // makes arraycopy throw IndexOutOfBoundsException.
                for (int k = 0; k < lenByteArray;)
                {
                    byte[] bTmp = new byte[1];
                    System.arraycopy(bValue, k + 0, bTmp, 0, 1);
                    int mstiid = bTmp[0] & 0xFF;
                    sdhparam = sdhrowparam.getParam("mstiID");
                    
                    // The first record sets the param's value and later records become options at
                    // the same index in both params, which keeps mstiID and vlanID entries paired.
                    if (null == sdhparam)
                    {
                        sdhparam = new Param("mstiID", String.valueOf(mstiid));
                        sdhrowparam.addParam(sdhparam);
                    }
                    else
                    {
                        Option option = new Option(String.valueOf(mstiid));
                        sdhparam.addOption(index, option);
                    }

                    k += 1;
                    bTmp = new byte[2];
                    System.arraycopy(bValue, k + 0, bTmp, 0, 2);
                    // The two bytes are combined big-endian, so 0x01 0x02 gives 258.
                    int vlanCount = ((bTmp[0] & 0xFF) << 8) | (bTmp[1] & 0xFF);
                    k += 2;
                    StringBuffer vlanListSB = new StringBuffer();
                    for (int m = 0; m < vlanCount; m++)
                    {
                        bTmp = new byte[2];
                        System.arraycopy(bValue, k + 0, bTmp, 0, 2);
                        int vlanid = ((bTmp[0] & 0xFF) << 8) | (bTmp[1] & 0xFF);
                        vlanListSB.append(vlanid);
                        if (m < vlanCount - 1)
                        {
                            vlanListSB.append(',');
                        }
                        k += 2;
                    }
                    // A record with zero VLANs gives an empty VLAN list.
                    String vlanList = vlanCount == 0 ? "" : parseEncapsValueList(vlanListSB.toString());
                    sdhparam = sdhrowparam.getParam("vlanID");
                    if (null == sdhparam)
                    {
                        sdhparam = new Param("vlanID", vlanList);
                        sdhrowparam.addParam(sdhparam);
                    }
                    else
                    {
                        Option option = new Option(vlanList);
                        sdhparam.addOption(index, option);
                    }
                    // index counts records, so the second record's options are stored at index 1.
                    index++;
                }
                outputData.getBussinessParams().addRowParams(sdhrowparam);
            }
        }
    }

    /**
     * Sorts the numbers and joins consecutive runs with '-'. "5,1,2,3,7" sorts to 1,2,3,5,7: 2 and
     * 3 extend the run from 1 to offset 2, then 5 breaks it and appends "-3,5", and 7 appends
     * ",7", giving "1-3,5,7". Duplicates break a run, so "1,1,2" gives "1,1-2". A single value is
     * returned as is.
     */
    private String parseEncapsValueList(String str)
    {
        // assign the entire string to string array with ',' as split symbol
        String[] stringArray = str.split(",");

        // assign string array to int array
        int[] intsdhArray = new int[stringArray.length];
        int len = stringArray.length;
        for (int j = 0; j < len; j++)
        {
            intsdhArray[j] = Integer.parseInt(stringArray[j]);
        }

        // sort intsdh Array
        Arrays.sort(intsdhArray);

        // assign intsdh Array to temp array for display
        ArrayList encapsValue = new ArrayList();
        int count = stringArray.length;
        for (int j = 0; j < count; j++)
        {
            encapsValue.add(String.valueOf(intsdhArray[j]));
        }

        // 拼接顺序排序后的encapsValue中数值
        String result = "";
        if (encapsValue.size() >= 2)
        {
            Iterator it = encapsValue.iterator();
            int curNum = Integer.parseInt((String)it.next());
            int offset = 0; // 初始跨距为0
            StringBuffer sdhtemp = new StringBuffer(String.valueOf(curNum));
            while (it.hasNext())
            {
                int nextNum = Integer.parseInt((String)it.next());
                // A run continues only while each value is exactly one more than the run's last
                // value, curNum + offset.
                if (nextNum == (curNum + offset + 1))
                {
                    offset++;
                }
                else
                {
                    // A run of length one is closed without a dash, so only runs of two or more
                    // values get a range.
                    if (offset != 0)
                    {
                        sdhtemp.append('-').append(curNum + offset);
                        sdhtemp.append(',').append(nextNum);
                    }
                    else
                    {
                        sdhtemp.append(',').append(nextNum);
                    }
                    offset = 0;
                    curNum = nextNum;
                }
            }
            // Closes a run that is still open when the values run out.
            if (offset > 0)
            {
                sdhtemp.append('-').append(curNum + offset);
            }
            result = sdhtemp.toString();
        }
        else if (encapsValue.size() == 1)
        {
            result = encapsValue.get(0).toString();
        }
        return result;
    }

}
