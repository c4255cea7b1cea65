package com.huawei.nglct.nemgr.sdh.orderwire_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESetBoadcastInfoBean extends TECommonWriteLogBean {

    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    private TEResourceUtil res = null;

    /**
     * Generate operation list order according to the given <code>Datainterface</code>.<br>
     * 
     * @param neid
     *            Id of the specified NE
     * @param subFunc
     *            Current sub function
     * @param inputData
     *            <code>Datainterface</code> with inputted data
     * @param memeryData
     *            Buffered data in memory
     * @return
     *         <code>ArrayList</code>, Generated operation list
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList operationNameList;
        RowParams inputParams[];
        String mainPortData;
        try {
            // Each row adds either one or two names, so four only pre-sizes for up to two rows;
            // the list grows past that.
            operationNameList = new ArrayList(4);
            inputParams = inputData.getBussinessParams().getRowParams();
            for (int i = 0; i < inputParams.length; i++) {
                mainPortData = inputParams[i].getParam("mainport").getValue();
                // A non-empty main port other than "0000" means the port is configured: the old
                // data port is deleted and then set again, in that order. Null, empty or "0000"
                // only deletes it.
                if ((mainPortData != null) && (!"0000".equals(mainPortData)) && (!"".equals(mainPortData))) {
                    operationNameList.add("NSCMD_CFG_DEL_DATAPORT");
                    operationNameList.add("NSCMD_CFG_SET_DATAPORT");
                }
                else {
                    operationNameList.add("NSCMD_CFG_DEL_DATAPORT");
                }
            }
            // Order of names matters: operations are built row by row, a delete always before its
            // matching set.
            return TEDataConverter.convertToOperation(subFunc, inputData, neid, operationNameList);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * Gets a list of error code needing to be filtered. This method should
     * be override by sub class to achieve different filter status for error.
     * 
     * @return <code>ArrayList</code>, list of error code
     */
    public ArrayList getFilterErrorCodeList() {
        // Holds exactly one code, 38773.
        ArrayList errorCodeList = new ArrayList(1);
        errorCodeList.add(Integer.valueOf(38773));
        return errorCodeList;
    }

    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Gets detailed log information. This method should be override by sub class.
     * 
     * @param rParamsArr
     *            <code>RowParams</code>among which keeps the data from user,
     *            such as neid,user name,ip,etc
     * @return <code>String</code>,log information
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        int neId;
        StringBuffer strBuf = new StringBuffer();
        // Only the first row is read; an empty array throws here, and a non-numeric "neId" throws
        // NumberFormatException.
        Param[] params = rParamsArr[0].getParam();
        neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        String neName = mgr.getNE(neId).getNEName();
        StringBuffer filePath = new StringBuffer();
        // The resource file name ends with the current language, so each language reads its own
        // orderwireres_ file.
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
                "orderwireres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neId, filePath);
        strBuf.append(neName).append(":");
        // The text after the colon comes from the "Setordarwire" key of that file.
        strBuf.append(res.getString("Setordarwire"));
        return strBuf.toString();
    }
}
