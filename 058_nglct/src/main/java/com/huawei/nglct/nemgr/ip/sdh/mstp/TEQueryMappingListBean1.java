/*
 * Reads the VLAN-to-MSTI mapping of one port group (vbid) on one slot and turns it into output
 * rows. performBussinessProcess first sends a mapping-mode query and checks its first fault. It
 * then sends a mapping-table query, groups the returned VLAN IDs by MSTI 1 to 48, and gives MSTI 0
 * every VLAN from 0 to 4095 not taken by another MSTI. Each list is compressed into ranges by
 * parseEncapsValueList. The static vlanidMap is cleared on each call and refilled with the maps
 * read, keyed by NE, slot, vbid and MSTI.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class TEQueryMappingListBean1 extends TENEExplorerBean
{

    /**
     * Upper bound of the MSTI loops, which run j from 1 to MSTI_COUNT - 1, so MSTIs 1 to 48 are
     * listed; MSTI 0 is built separately from the unused VLANs.
     */
    private static final int MSTI_COUNT = 49;

    private static final String INVALIDE_VLAN_MOD = "255";// 非法的vlan模式

    private static final int MAX_VALN_ID = 4094;// 最大的VLAN id
    
    /**
     * Static, so it is shared by every instance of this class; each call clears it and then stores
     * references to that call's vlanIDMap and unusedVlanIDMap, not copies of them.
     */
    public static Map vlanidMap = new HashMap();

    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        /** 1. 获取输入参数值 */
        this.neid = neid;
        // Sets the inherited state that sendMessage and writeLog work from; this must happen
        // before any operation is queued or sent.
        subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        operationList = new ArrayList<Operation>();
        
        // Cleared before reading, so entries left by an earlier query for any NE, slot or vbid do
        // not remain.
        vlanidMap.clear();

        // Both vbid and slotid come from the first input row; they are copied into each query and
        // into every output row except those of the all-empty layout built further down.
        String vbid = inputData.getBussinessParams()
            .getRowParams(0)
            .getParam("vbid")
            .getValue();

        String slotid = inputData.getBussinessParams()
            .getRowParams(0)
            .getParam("slotid")
            .getValue();

        Operation oper1 = TECreateObjectFactory.getOperation(
            neid,
            "NSCMD_ETHN_GET_MSTI_VLANMAPMOD_WBID");
        Input input1 = oper1.getInput();

        Operation oper2 = TECreateObjectFactory.getOperation(
            neid,
            "NSCMD_ETHN_GET_MSTI_VLANMAPTAB_WBID");

        Input input2 = oper2.getInput();

        // Only oper1 is queued for the first send; oper2 is added later, after its vlanID part is
        // set.
        operationList.add(oper1);
        input1.setPartValue("vbid", vbid);
        input1.setPartValue("slotid", slotid);

        input2.setPartValue("vbid", vbid);
        input2.setPartValue("slotid", slotid);

        /** 5. 发送消息队列到网元 */
        int result = sendMessage(neid);

        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return outputData;
        }
        // Emptied before oper2 is queued, so oper2 is the only queued operation for the second
        // send.
        operationList.clear();
        Output output1 = oper1.getOutput(0);
        
        // Only the first fault of the first output is checked; a non-zero code yields the generic
        // message for code 2 plus one row error that names the vbid under errorBbj and carries the
        // NE-specific text for that code.
        Fault fault1 = output1.getFault(0);
        if (null != fault1.getCode()
            && Integer.valueOf(fault1.getCode()).intValue() != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            RowParams rParam = new RowParams();
            RowErrors rError = new RowErrors();
            Param errorParam = new Param("errorBbj", vbid);
            rError.addParam(errorParam);
            rError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                neid,
                Integer.valueOf(fault1.getCode()).intValue()));
            rParam.addRowErrors(rError);
            outputData.getBussinessParams().addRowParams(rParam);
            return outputData;
        }
        // Read from the mode reply; it only decides whether the final mappingModel row shows the
        // count of mapped MSTIs or 255.
        String vlanMode = output1.getPartValue("mappingModel");

        // Pre-filled with keys 1 to 48 mapped to empty strings, so each of these MSTIs yields a
        // row in order even if the table reply names none of them; a reply MSTI outside that range
        // is appended after them.
        Map<String, String> vlanIDMap = new LinkedHashMap<String, String>();

        for (int j = 1; j < MSTI_COUNT; j++)
        {
            vlanIDMap.put(j + "", "");
        }

        Map unusedVlanIDMap = new LinkedHashMap();

        // Keys and values run from 0 to MAX_VALN_ID + 1, so the 4096 VLAN IDs 0 to 4095 all start
        // as unused.
        for (int i = 0; i <= MAX_VALN_ID + 1; i++)
        {
            unusedVlanIDMap.put(i + "", i + "");
        }

        try
        {
            // 发送消息，获取vlanmap
            input2.setPartValue("vlanID", "65535");
            operationList.add(oper2);
            result = sendMessage(neid);

            if (result != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }

            // Each output is one MSTI and VLAN pair; VLAN IDs are appended with a trailing comma,
            // so MSTI 3 with VLANs 10 and 11 holds 10,11, in vlanIDMap.
            Output[] output2 = oper2.getOutput();
            for (Output out : output2)
            {
                String mstiID = out.getPartValue("mstiID");
                String vlanID = out.getPartValue("vlanID");

                // 获取mstiID对应的vlanID字符串
                String vlanIDList = vlanIDMap.get(mstiID);
                if (null == vlanIDList)
                {
                    vlanIDList = "";
                }

                // 拼接字符串
                vlanIDList += vlanID;
                vlanIDList += ",";

                // Pairs with MSTI 0 are neither stored nor removed from the unused set, so MSTI
                // 0's list comes only from VLANs absent from all other MSTIs. A non-numeric mstiID
                // throws NumberFormatException, which the catch below logs.
                if (null != mstiID
                    && Integer.valueOf(mstiID).intValue() != 0)
                {
                    vlanIDMap.put(mstiID, vlanIDList);
                    unusedVlanIDMap.remove(vlanID);
                }
                // 把读取到vlan保存到内存
                vlanidMap.put(neid+"-"+slotid+"-"+vbid+"-"+"vlanIDMap"+mstiID, vlanIDMap);
            }

            // 对 unusedVlanIDMap获取vlanid字符串

            StringBuffer vlanIDBuffer = new StringBuffer("");
            String sign = "";
            String temp = "";
            // Joins the remaining IDs in insertion order, which is ascending, with commas and no
            // trailing comma. If only 10 and 11 are taken, the join skips from 9 to 12 and
            // parseEncapsValueList turns it into 0-9,12-4095.
            Iterator unusedIt = unusedVlanIDMap.entrySet().iterator();
            while (unusedIt.hasNext())
            {
                temp = ((Map.Entry) unusedIt.next()).getValue().toString();
                vlanIDBuffer.append(sign).append(temp);
                sign = ",";
            }
            vlanidMap.put(neid+"-"+slotid+"-"+vbid+"-"+"vlanIDMap0", unusedVlanIDMap);
            
            // The first output row is MSTI 0 with the unused VLANs written as ranges.
            RowParams rowparams = new RowParams();
            Param param = new Param();
            param.setName("slotid");
            param.setValue(slotid);
            rowparams.addParam(param);

            param = new Param();
            param.setName("vbid");
            param.setValue(vbid);
            rowparams.addParam(param);

            param = new Param();
            param.setName("mstiID");
            param.setValue("0");
            rowparams.addParam(param);

            param = new Param();
            param.setName("vlanID");
            param.setValue(parseEncapsValueList(vlanIDBuffer.toString()));
            rowparams.addParam(param);
            
            outputData.getBussinessParams().addRowParams(rowparams);

            // One row per vlanIDMap entry in key order; empty lists are written as an empty string
            // because parseEncapsValueList is skipped for them.
            Set<Map.Entry<String, String>> text = vlanIDMap.entrySet();

            for (Iterator<Map.Entry<String, String>> mstiIt = text.iterator(); mstiIt.hasNext();)
            {
                rowparams = new RowParams();

                param = new Param();
                param.setName("slotid");
                param.setValue(slotid);
                rowparams.addParam(param);

                param = new Param();
                param.setName("vbid");
                param.setValue(vbid);
                rowparams.addParam(param);

                Map.Entry<String, String> entry = mstiIt.next();

                param = new Param();
                param.setName("mstiID");
                param.setValue(entry.getKey());
                rowparams.addParam(param);

                param = new Param();
                param.setName("vlanID");
                if (!"".equals(entry.getValue()))
                {
                    param.setValue(parseEncapsValueList(entry.getValue()));
                }
                else
                {
                    param.setValue("");
                }
                rowparams.addParam(param);

                outputData.getBussinessParams().addRowParams(rowparams);
            }

            rowparams = new RowParams();
            param = new Param();
            param.setName("mappingModel");

            // Counts MSTIs with at least one VLAN; with only MSTIs 1 and 5 mapped the count is 2.
            int mappingModelCount = 0;
            for (Iterator i = vlanIDMap.entrySet().iterator(); i.hasNext();)
            {
                String entryValue = ((Map.Entry) i.next()).getValue()
                    .toString();
                if (!"".equals(entryValue))
                {
                    mappingModelCount += 1;
                }
            }

            // The count is reported unless the mode read from the device is 255, in which case 255
            // is kept.
            if (!vlanMode.equals(INVALIDE_VLAN_MOD))
            {
                param.setValue(mappingModelCount + "");
            }
            else
            {
                param.setValue(INVALIDE_VLAN_MOD);
            }

            rowparams.addParam(param);

            // With no VLAN mapped to any MSTI, all rows built so far and the mappingModel row
            // above are dropped. They are replaced by a fixed layout: MSTI 0 holds 0-4095, MSTIs 1
            // to 48 are empty, and mappingModel is 255. These rows carry no slotid or vbid.
            if (mappingModelCount == 0)
            {
                outputData.getBussinessParams().clearRowParams();
                rowparams = new RowParams();

                param = new Param();
                param.setName("mstiID");
                param.setValue("0");
                rowparams.addParam(param);

                param = new Param();
                param.setName("vlanID");
                param.setValue("0-4095");
                rowparams.addParam(param);

                outputData.getBussinessParams().addRowParams(rowparams);

                for (int j = 1; j < MSTI_COUNT; j++)
                {

                    rowparams = new RowParams();

                    param = new Param();
                    param.setName("mstiID");
                    param.setValue(j + "");
                    rowparams.addParam(param);

                    param = new Param();
                    param.setName("vlanID");
                    param.setValue("");
                    rowparams.addParam(param);

                    outputData.getBussinessParams().addRowParams(rowparams);
                }

                rowparams = new RowParams();

                param = new Param();
                param.setName("mappingModel");
                param.setValue(INVALIDE_VLAN_MOD);
                rowparams.addParam(param);

                outputData.getBussinessParams().addRowParams(rowparams);
            }
            else
            {
                // Otherwise the mappingModel row is appended last, after the MSTI rows.
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        }
        catch (NumberFormatException e)
        {
            // A parse or index error is only logged; execution continues below and reports code 0
            // with the rows added up to that point.
            TELogFactory.getNormalLogger().error(
                "TEQueryMappingListBean1 Failed:\n",
                e);
        }
        catch (IndexOutOfBoundsException e)
        {
            TELogFactory.getNormalLogger().error(
                "TEQueryMappingListBean1 Failed:\n",
                e);
        }
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        // The operation log is written only on this path; the early error returns above skip it.
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * @param valueList 逗号分隔的数值列表
     * @return 排序并将连续值合并为区间后的字符串
     */
    public static String parseEncapsValueList(String valueList)
    {
        // split drops trailing empty strings, so the trailing comma left by the caller has no
        // effect: 10,11, gives two values. An empty input leaves one empty element, and
        // Integer.parseInt then throws NumberFormatException.
        String[] stringArray = valueList.split(",");
        int[] intArray = new int[stringArray.length];

        for (int j = 0, len = stringArray.length; j < len; j++)
        {
            intArray[j] = Integer.parseInt(stringArray[j]);
        }

        // Sorted numerically before merging, so 12,3,4 is handled as 3,4,12.
        Arrays.sort(intArray);

        ArrayList<String> encapsValue = new ArrayList<String>();
        for (int j = 0, count = stringArray.length; j < count; j++)
        {
            encapsValue.add(intArray[j] + "");
        }

        String result = "";
        // Fewer than two values skip the merge: one value is returned as it is, and none gives an
        // empty string.
        if (encapsValue.size() >= 2)
        {
            // 当前连续序列末尾与起始值的差
            int offset = 0;

            // curNum is the start of the current run and offset is its length minus one; a value
            // equal to curNum + offset + 1 extends the run, and any other value closes it. Tracing
            // 3,4,5,9: offset reaches 2, then 9 breaks the run, giving 3-5,9.
            Iterator it = encapsValue.iterator();
            int curNum = Integer.parseInt(it.next() + "");
            StringBuffer temp = new StringBuffer(curNum + "");
            int nextNum;
            // 0 1 3 4 5 6 7 9
            // 0-1,3-7,9
            while (it.hasNext())
            {
                nextNum = Integer.parseInt(it.next() + "");
                if (nextNum == curNum + offset + 1)
                {
                    offset += 1;
                }
                else
                {
                    // A single-value run is closed without a dash. Equal values are not merged, so
                    // 3,3 yields 3,3.
                    if (offset != 0)
                    {
                        temp.append("-").append(curNum + offset);
                        temp.append(",").append(nextNum);
                    }
                    else
                    {
                        temp.append(",").append(nextNum);
                    }
                    offset = 0;
                    curNum = nextNum;
                }
            }

            // Closes a run still open at the end; for 3,4 the loop ends with offset 1, and this
            // appends -4.
            if (offset > 0)
            {
                temp.append("-").append(curNum + offset);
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
