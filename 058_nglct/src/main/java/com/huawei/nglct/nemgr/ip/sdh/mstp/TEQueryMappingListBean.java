/*
 * Reads the MSTI-to-VLAN mapping of one port group and returns one row per MSTI. It first queries
 * the VLAN mapping mode for the "vbid" and "slotid" in input row 0, and a send failure or non-zero
 * fault code ends with an error. For a mode other than "255", a second query returns mstiID/vlanID
 * pairs, which are grouped into lists for MSTIs 1 to 48. Every VLAN from 0 to 4095 not mapped to a
 * non-zero MSTI is then listed under MSTI 0. For mode "255", MSTI 0 gets "0-4095" and MSTIs 1 to
 * 48 get empty lists. Both branches end with a row holding "mappingModel".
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * mstp
 */
public class TEQueryMappingListBean extends TENEExplorerBean
{
    /**
     * 多生成树实例总个数
     */
    private static final int MSTI_COUNT = 49;

    /**
     * VLAN的无效映射模式
     */
    private static final String INVALIDE_VLAN_MOD = "255";

    /**
     * 最大的VLAN_ID
     */
    private static final int MAX_VALN_ID = 4094;

    /**
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {

        // These inherited fields are read by sendMessage and writeLog, so they are set before the
        // first send.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();

        outputData.setBussinessParams(new BussinessParams());
        operationList = new ArrayList<Operation>();
        String vbid =
            this.inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue();
        String slotid =
            this.inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();

        // Both operations are created up front, but the MSTI map query is sent only when the mode
        // is not "255".
        Operation moduloOper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_PTN_GET_MSTPVLANMAPMODULO");
        Input moduloInput = moduloOper.getInput();

        Operation mstiMapOper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_PTN_GET_MSTPMSTIMAP");
        Input mstiMapInput = mstiMapOper.getInput();
        
        moduloInput.setPartValue("vbid", vbid);
        moduloInput.setPartValue("slotid", slotid);

        this.operationList.add(moduloOper);

        // 发送消息
        int result = this.sendMessage(neid);
        if (result != 0)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return this.outputData;
        }
        // Clearing the list makes the second send carry only the MSTI map query.
        this.operationList.clear();

        Output moduloOutput = moduloOper.getOutput(0);
        Fault fault = moduloOutput.getFault(0);
        // Only the first fault of the first output is checked. Its code becomes the row error,
        // with the vbid as error object and code 2 as overall error; a null code skips the check.
        if (fault.getCode() != null && Integer.valueOf(fault.getCode()) != 0)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            RowParams rParam = new RowParams();

            RowErrors rError = new RowErrors();
            Param errorParam = new Param("errorBbj", vbid);
            rError.addParam(errorParam);
            rError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, Integer.valueOf(fault.getCode())));
            rParam.addRowErrors(rError);
            this.outputData.getBussinessParams().addRowParams(rParam);
            return this.outputData;
        }

        String vlanMode = moduloOutput.getPartValue("mappingModel");

        if (!vlanMode.equals(INVALIDE_VLAN_MOD))
        {
            mstiMapInput.setPartValue("vbid", vbid);
            mstiMapInput.setPartValue("slotid", slotid);
            Map<String, String> vlanIDMap = new LinkedHashMap<String, String>();

            // Keys "1" to "48" are preset in insertion order so every MSTI gets a row, in numeric
            // order, even if no VLAN maps to it.
            for (int j = 1; j < MSTI_COUNT; j++)
            {
                vlanIDMap.put(j + "", "");
            }

            Map unmappedVlanMap = new HashMap<String, String>();

            // Keys and values run from "0" to "4095", one past MAX_VALN_ID. VLANs that map to a
            // non-zero MSTI are removed below, and what remains is listed under MSTI 0.
            for (int i = 0; i <= MAX_VALN_ID + 1; i++)
            {
                unmappedVlanMap.put(i + "", i + "");
            }

            StringBuffer vlanidLists = new StringBuffer();

            try
            {

                // "65535" is sent as the VLAN id of the request. Each reply output is then read as
                // one mstiID/vlanID pair.
                mstiMapInput.setPartValue("vlanID", "65535");
                this.operationList.add(mstiMapOper);
                result = this.sendMessage(neid);
                if (result != 0)
                {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    return this.outputData;
                }

                Output[] mstiMapOutputs = mstiMapOper.getOutput();

                for (Output mstiMapOutput : mstiMapOutputs)
                {
                    String mstiID = mstiMapOutput.getPartValue("mstiID");
                    String vlanID = mstiMapOutput.getPartValue("vlanID");
                    String vlanIDList = vlanIDMap.get(mstiID);

                    // An mstiID outside the preset keys starts a new list and, if non-zero, gets
                    // its own row after the preset ones.
                    if (vlanIDList == null)
                    {
                        vlanIDList = "";
                    }

                    // Every VLAN is followed by a comma, so VLANs 10 then 11 for MSTI 3 give
                    // "10,11," before formatting.
                    vlanIDList += vlanID;
                    vlanIDList += ",";

                    // Pairs with mstiID 0 are neither stored nor removed from the unmapped set, so
                    // MSTI 0's row comes only from unmappedVlanMap.
                    if (Integer.valueOf(mstiID) != 0)
                    {
                        vlanIDMap.put(mstiID, vlanIDList);
                        unmappedVlanMap.remove(vlanID);
                    }
                }

                vlanidLists.append("");
                
                String sign = "";
                
                String temp = "";
                
                // Joins the remaining VLAN numbers with commas in HashMap iteration order, without
                // range compression.
                for (Iterator it = unmappedVlanMap.entrySet().iterator(); it.hasNext();)
                {
                    Map.Entry entry = (Map.Entry)it.next();
                    temp = (String)entry.getValue();
                    vlanidLists.append(sign).append(temp);
                    sign = ",";
                }

                // The first row is MSTI 0 with the unmapped VLANs, followed by one row per entry
                // of vlanIDMap.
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
                param.setValue(vlanidLists.toString());
                rowparams.addParam(param);
                this.outputData.getBussinessParams().addRowParams(rowparams);

                Set<Map.Entry<String, String>> vlanIDSet = vlanIDMap.entrySet();
                for (Iterator<Map.Entry<String, String>> entryIt = vlanIDSet.iterator(); entryIt.hasNext();)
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

                    Map.Entry<String, String> entry = entryIt.next();

                    param = new Param();
                    param.setName("mstiID");
                    param.setValue(entry.getKey());
                    rowparams.addParam(param);

                    param = new Param();
                    param.setName("vlanID");

                    if (!"".equals(entry.getValue()))
                    {
                        // Non-empty lists are formatted by
                        // TEQueryMappingListBean1.parseEncapsValueList; empty lists stay "".
                        param.setValue(TEQueryMappingListBean1.parseEncapsValueList(entry.getValue()));
                    }
                    else
                    {
                        param.setValue("");
                    }

                    rowparams.addParam(param);
                    this.outputData.getBussinessParams().addRowParams(rowparams);
                }

                rowparams = new RowParams();
                param = new Param();
                param.setName("mappingModel");
                param.setValue(vlanMode);
                rowparams.addParam(param);
                this.outputData.getBussinessParams().addRowParams(rowparams);
            }
            catch (NumberFormatException e)
            {
                // A malformed number or an index error is logged, and the rows already added are
                // kept; execution continues to the code-0 result below.
                TELogFactory.getNormalLogger().error("TEQueryMappingListBean Failed:\n", e);
            }
            catch (IndexOutOfBoundsException e)
            {
                TELogFactory.getNormalLogger().error("TEQueryMappingListBean Failed:\n", e);
            }
        }
        else
        {
            // Rows for mode "255" carry only mstiID and vlanID, without the slotid and vbid params
            // used in the other branch.
            RowParams rowparams = new RowParams();

            Param param = new Param();
            param.setName("mstiID");
            param.setValue("0");
            rowparams.addParam(param);

            param = new Param();
            param.setName("vlanID");
            param.setValue("0-4095");
            rowparams.addParam(param);
            this.outputData.getBussinessParams().addRowParams(rowparams);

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
                this.outputData.getBussinessParams().addRowParams(rowparams);
            }

            rowparams = new RowParams();

            param = new Param();
            param.setName("mappingModel");
            param.setValue(vlanMode);
            rowparams.addParam(param);
            this.outputData.getBussinessParams().addRowParams(rowparams);
        }
        // Both branches, and the caught exceptions, reach this success code; the early error
        // returns above skip the operation log.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return this.outputData;
    }

}
