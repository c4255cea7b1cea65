/*
 * Reads the voltage of up to three PFEs bound to a BU's A, B and C ports and returns the values in
 * one output row. Input row 0 names each PFE under abondpfe, bbondpfe and cbondpfe. In integrated
 * status a voltage comes from the PSU map returned by TEMarineBUUtil.doQueryPSUs; otherwise it
 * comes from TEBUPFEOperations.getPFEVoltageHandler. Each port yields a param named by its key's
 * first letter plus "pfevoltage", holding "" when no voltage was read. The overall message is 0
 * when no handler call failed, 2 when none succeeded, and 1 otherwise, but it is always 0 when
 * operationList is null or empty.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEBUPFEOperations;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * for pfevoltage
 */
public class TEGetPFEPolarityBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress) {
        try
        {

            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            // Empty business params are set up front so the result row can be added after the
            // loop.
            outputData.setBussinessParams(new BussinessParams());

            Map<String, TEMarinePowerSupplyUnitPO> psuMap = null;

            // The PSU map is fetched once per call and only in integrated status; its keys are PFE
            // names.
            if (TESysManagerBean.getInstance().isIntegratedStatus())
            {
                psuMap = TEMarineBUUtil.doQueryPSUs();
            }

            Map<String, String> pfeNameMap = getPFEMap();
            Iterator<Map.Entry<String, String>> it = pfeNameMap.entrySet().iterator();
            boolean allFail = true;
            boolean allSuccess = true;
            RowParams row = new RowParams();
            while (it.hasNext())
            {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String pfeName = entry.getValue();

                String voltage = "";

                // Even in integrated status, a name that is not in the PSU map falls through to
                // the handler branch below. A null PSU entry leaves the voltage "" and changes
                // neither flag.
                if (TESysManagerBean.getInstance().isIntegratedStatus() && null != psuMap
                        && psuMap.containsKey(pfeName))
                {
                    TEMarinePowerSupplyUnitPO psu = psuMap.get(pfeName);

                    if (null != psu)
                    {
                        voltage = String.valueOf(psu.getVoltage());
                        allFail = false;
                    }
                }
                else if (!"SE".equals(pfeName) && !"-".equals(pfeName) && !"--".equals(pfeName))
                {
                    Map tmpMap = new HashMap();
                    int ret = TEBUPFEOperations.getPFEVoltageHandler(pfeName, tmpMap);
                    if (0 == ret)
                    {
                        // The handler fills tmpMap under "pfeVoltage"; a missing entry becomes the
                        // string "null".
                        voltage = String.valueOf(tmpMap.get("pfeVoltage"));
                        allFail = false;
                    }
                    else
                    {
                        allSuccess = false;
                    }
                }

                // For example, key "bbondpfe" produces param "bpfevoltage". HashMap iteration
                // means the three params can come out in any order.
                Param param = new Param(key.charAt(0) + "pfevoltage", voltage);
                row.addParam(param);
            }

            outputData.getBussinessParams().addRowParams(row);
            // operationList comes from the base class. When it is null or empty the success and
            // failure tally is ignored and the code-0 message is returned.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // For example, if A is read through the handler, B's handler call fails and C is "SE",
            // both flags are false and the result is code 1.
            if (allSuccess)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if (allFail)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        setNeIdParams();

        return outputData;
    }

    /**
     * All three params must be present in row 0. A missing one throws at getValue, and
     * performBussinessProcess catches the exception and returns null.
     */
    private Map<String, String> getPFEMap()
    {
        Map<String, String> pfeNameMap = new HashMap<>();
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        pfeNameMap.put("abondpfe", row.getParam("abondpfe").getValue());
        pfeNameMap.put("bbondpfe", row.getParam("bbondpfe").getValue());
        pfeNameMap.put("cbondpfe", row.getParam("cbondpfe").getValue());
        return pfeNameMap;
    }
}
