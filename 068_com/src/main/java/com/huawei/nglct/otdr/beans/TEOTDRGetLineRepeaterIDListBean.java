/*
 * Returns the repeater id data of one line as a single "rptID" param in one row. Ids equal to -1
 * and unknown NEs return error-only replies. Otherwise the id string comes from TESLMOTDRDataMgr,
 * a null value is replaced with "", and success code 0 is set.
 */
package com.huawei.nglct.otdr.beans;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import org.slf4j.Logger;

/**
 * Get repeater id information of the specified line.
 */
public class TEOTDRGetLineRepeaterIDListBean
{
    // =======================================================
    // Constant
    // =======================================================

    private static final String NE_NOT_EXIST = "68560014";

    private static Logger log = TELogFactory.getNormalLogger();

    // =======================================================
    // Logic
    // =======================================================

    /**
     * method to get repeater information.
     * 
     * @param neID
     * @param indexID
     */
    public Datainterface getLineRepeaterIDData(int neID, int indexID)
    {
        log.info("MARINE ---- receive get line repeater id data request.");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        Datainterface outputData = new Datainterface();
        // -1 marks an unset id. Either one being -1 returns error 1090646019 with no business
        // params.
        if (-1 == neID || -1 == indexID)
        {
            log.info("MARINE  ---- neID or indexID is invalid.");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            // A new Datainterface is built here, so the error reply carries no business params.
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_EXIST)));
            return outputData;
        }

        BussinessParams bus = new BussinessParams();
        RowParams row = null;
        Param param = null;

        // The id string is passed on as returned, without parsing; its layout is defined by
        // TESLMOTDRDataMgr.
        String data = TESLMOTDRDataMgr.getRepeaterIDInfo(neID, indexID);

        log.info("MARINE  ---- get repeater id info. data->" + data);

        // A null value becomes "" so a success reply still holds exactly one rptID row.
        if (null == data)
        {
            data = "";
        }
        row = new RowParams();
        param = new Param();
        param.setName("rptID");
        param.setValue(data);
        row.addParam(param);
        bus.addRowParams(row);
        outputData.setBussinessParams(bus);

        // Code 0 is set on every path that reaches this point, including the case of empty data.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        return outputData;
    }
}
