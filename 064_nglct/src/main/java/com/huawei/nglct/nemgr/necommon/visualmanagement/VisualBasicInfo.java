/*
 * Turns two encoded strings from an NE query into site and location values and writes them into
 * the first output row. modifyInputParams must run before handleMessage, because it sets neCode,
 * the charset used to re-encode the raw strings and decode each fixed byte range. handleMessage
 * reads the raw values from the operation list, lets the superclass build outputData, and then
 * overwrites nine parameters of row 0. Any field that is missing or fails to decode is written as
 * an empty string.
 */
package com.huawei.nglct.nemgr.necommon.visualmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class VisualBasicInfo extends TENEExplorerBean
{
    /**
     * Charset name looked up per NE in modifyInputParams; it stays empty until that method has
     * run.
     */
    String neCode = "";

    /**
     * Looks up the NE charset and registers it for the NE.
     */
    protected void modifyInputParams()
    {
        neCode = TEProcessVisualParam.getNECode(neid);
        // Stores the same charset under this neid in the shared TENECommMgr instance.
        TENECommMgr.getInstance().putCharset(neid, neCode);
    }

    /**
     * Decodes the visual basic and place info fields into the output row.
     * 
     * @param neid
     * @param operationList
     * @param subfunc
     */
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        String siteID = "";
        String siteName = "";
        String siteType = "";
        String powerSupplyMode = "";
        String towerType = "";
        String towerHeight = "";
        String longitude = "";
        String latitude = "";
        String altitude = "";
        String visualbasicinfo = "";
        String visualplaceinfo = "";
        // Both raw strings are read only when at least two operations came back: operation 0
        // carries the basic info and operation 1 the place info.
        if (operationList.size() > 1)
        {
            visualbasicinfo = operationList.get(0).getOutput(0).getPart("visualbasicinfo").getValue();
            visualplaceinfo = operationList.get(1).getOutput(0).getPart("visualplaceinfo").getValue();
        }
        // The raw values are taken before the superclass builds outputData, whose row 0 is then
        // overwritten below.
        super.handleMessage(neid, operationList, subfunc);
        try
        {
            if (visualbasicinfo != null)
            {
                // Offsets are byte offsets, so the string is re-encoded with the NE charset rather
                // than indexed by char. Basic layout: ID bytes 0–31, name 32–159, type 160–175,
                // power mode 176–191, tower type 192–199, tower height 200–203.
                byte[] basicinfo = visualbasicinfo.getBytes(neCode);
                siteID = TEProcessVisualParam.getParamValue(basicinfo, 0, 32, neCode).trim();
                siteName = TEProcessVisualParam.getParamValue(basicinfo, 32, 128, neCode).trim();
                siteType = TEProcessVisualParam.getParamValue(basicinfo, 160, 16, neCode).trim();
                powerSupplyMode = TEProcessVisualParam.getParamValue(basicinfo, 176, 16, neCode).trim();
                towerType = TEProcessVisualParam.getParamValue(basicinfo, 192, 8, neCode).trim();
                towerHeight = TEProcessVisualParam.getParamValue(basicinfo, 200, 4, neCode).trim();
            }
            if (visualplaceinfo != null)
            {
                // Place layout: longitude bytes 0–11, latitude 12–23, altitude 24–31.
                byte[] placeinfo = visualplaceinfo.getBytes(neCode);
                longitude = TEProcessVisualParam.getParamValue(placeinfo, 0, 12, neCode).trim();
                latitude = TEProcessVisualParam.getParamValue(placeinfo, 12, 12, neCode).trim();
                altitude = TEProcessVisualParam.getParamValue(placeinfo, 24, 8, neCode).trim();
            }
        }
        catch (Exception e)
        {
            // A failure, such as an unknown charset name, is only logged. Fields decoded before it
            // keep their values, and the rest stay empty.
            TELogFactory.getNormalLogger().error("convert visual param failed!", e);
        }
        BussinessParams bussiness = this.outputData.getBussinessParams();
        RowParams rowparams = bussiness.getRowParams(0);
        // Values are written only when the superclass left parameters in row 0.
        if (rowparams.getParamCount() > 0)
        {
            rowparams.getParam("siteID").setValue(siteID);
            rowparams.getParam("siteName").setValue(siteName);
            rowparams.getParam("siteType").setValue(siteType);
            rowparams.getParam("powerSupplyMode").setValue(powerSupplyMode);
            rowparams.getParam("towerType").setValue(towerType);
            rowparams.getParam("towerHeight").setValue(towerHeight);
            rowparams.getParam("longitude").setValue(longitude);
            rowparams.getParam("latitude").setValue(latitude);
            rowparams.getParam("altitude").setValue(altitude);
        }
    }
}
