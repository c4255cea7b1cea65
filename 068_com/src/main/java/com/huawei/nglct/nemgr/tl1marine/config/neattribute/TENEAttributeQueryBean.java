/*
 * Queries NE attributes through the inherited TL1 explorer flow and adjusts the result for marine
 * NEs. handleMessage lets the base class fill outputData, then adds the NE name, port and gateway
 * type read from the NE list file to the first output row. convertParamValue rewrites the time
 * zone, PM day start and device type values and copies the first two into the cached NE object.
 * Every other parameter is left to the base class.
 */
package com.huawei.nglct.nemgr.tl1marine.config.neattribute;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/*
 * file name: TENEAttributeQueryBean.java
 * description: class to query NE attribute info of marine
 */
public class TENEAttributeQueryBean extends TETL1NEExplorerBean {

    /**
     * perform query
     *
     * @param neid       int
     * @param subFunc    SubFunc
     * @param inputData  Datainterface
     * @param memeryData Datainterface
     * @param user       String
     * @param ipAddress  String
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * getTL1Operation
     *
     * @param neid      int
     * @param subFunc   SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @return ArrayList
     */
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        return super.getTL1Operation(neid, subFunc, inputData, memeryData);
    }

    /**
     * handle Message
     *
     * @param neid                int
     * @param operationList       ArrayList
     * @param subfunc             SubFunc
     * @param filterErrorCodeList ArrayList
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The caller's filterErrorCodeList is not used; null goes to the base class instead.
        super.handleMessage(neid, operationList, subfunc, null);
        Vector vt = new Vector();
        vt.add("neGWType");
        vt.add("neName");
        vt.add("port");

        // A key missing from the NE list gives the text "null", because String.valueOf turns a
        // null value into that string.
        Hashtable ht = TENEListXMLManager.getNeListInfoNEKeys(TELCTNEListMgrImpl.NELIST_PATH, neid, vt);
        String neName = String.valueOf(ht.get("neName"));
        String nePort = String.valueOf(ht.get("port"));
        String neGWType = String.valueOf(ht.get("neGWType"));

        // outputData is the inherited result built by the base handleMessage, and its first row
        // must already exist.
        RowParams outPutRowparams = outputData.getBussinessParams().getRowParams(0);
        outPutRowparams.addParam("neName", neName);
        outPutRowparams.addParam("port", nePort);
        outPutRowparams.addParam("gatewayType", neGWType);
    }

    /**
     * convert Param Value
     *
     * @param oldParam Param
     * @param partmap  HashMap
     * @return Param
     */
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        // The TMZONE part is expected in partmap; its value is also stored as the cached NE's time
        // zone.
        if (oldParam.getName().equalsIgnoreCase("TMZONE")) {
            Part timeZone = (Part) partmap.get("TMZONE");
            oldParam.setValue(timeZone.getValue());
            TENE ne = TENEListUtils.getNEObj(neid);
            ne.setTimeZome(timeZone.getValue());
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("pm-day-start")) {
            Part pmday = (Part) partmap.get("pm-day-start");
            // A missing part or a null value is shown as "-".
            if (pmday == null || pmday.getValue() == null) {
                oldParam.setValue("-");
            } else {
                oldParam.setValue(pmday.getValue());
            }

            TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
            int pmdayvalue = 0;
            try {
                // When the part is missing, getValue throws here as well; the catch logs it and
                // the NE gets 0, just as it does for any non-numeric value.
                pmdayvalue = Integer.parseInt(pmday.getValue());
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TENEAttributeQueryBean.convertParamValue() fail!", e);
            }
            ne.setPmdaytime(pmdayvalue);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("DEVICETYPE")) {
            Part pmday = (Part) partmap.get("DEVICETYPE");
            if (pmday != null) {
                // Matching ignores case: PFE shows as PFE 1670, PFEG4 as PFE 1670 G4, and any
                // other value is kept unchanged; with no part the parameter keeps its old value.
                if (pmday.getValue().equalsIgnoreCase("PFE")) {
                    oldParam.setValue("PFE 1670");
                } else if (pmday.getValue().equalsIgnoreCase("PFEG4")) {
                    oldParam.setValue("PFE 1670 G4");
                } else {
                    oldParam.setValue(pmday.getValue());
                }
            }
            return oldParam;
        } else {
            return super.convertParamValue(oldParam, partmap);
        }
    }
}
