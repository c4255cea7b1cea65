/*
 * Answers an RU query from stored RU data. If the first row names an RU, it is looked up by runame
 * and fpname; with no name, all RUs are returned. Each RU found becomes an output row of seven
 * params, sorted in TEMarineRUPO's natural order. A named RU that is not found turns a 0 result
 * into a fixed error code. A failing result adds an error row that names either the RU or the NE
 * ID. An operation log is written unless isLogFlag is "0", and setNeIdParams runs before
 * returning, even after an exception.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TEQueryRUBean extends TENEExplorerBean {
    private static final String RUNAME = "runame";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // The output has no BussinessParams until they are set below.
            outputData = new Datainterface();
            TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();

            List<RowParams> rowList = inputData.getBussinessParams()
                    .getRowParamList();
            String ruName = "";
            String fpName = "";
            if (rowList != null && !rowList.isEmpty()) {
                RowParams row = rowList.get(0);
                ruName = (null == row.getParam(RUNAME)) ? "" : row
                        .getParam(RUNAME).getValue();
                fpName = (null == row.getParam("fpname")) ? "" : row
                        .getParam("fpname").getValue();
            }

            List<TEMarineRUPO> ruPOList = new ArrayList<>();
            int result = getResult(ruDataOperService, ruName, fpName,
                    ruPOList);
            BussinessParams bsparam = new BussinessParams();
            outputData.setBussinessParams(bsparam);
            // RU rows are added before the result is checked, so any error row from
            // handleErrMessage is appended after them.
            handleReturnMessage(ruPOList);
            // the named RU was not found.
            if (!"".equals(ruName) && result == 0 && ruPOList.isEmpty()) {
                // A named RU with no match is reported as an error with this code rather than as
                // success with no rows.
                result = 1090615639;
            }
            if (result == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
            } else {
                handleErrMessage(result, ruName);
            }

            // The log flag is read from the first input row only.
            Param logFlagParam = inputData.getBussinessParams().getRowParams(0)
                    .getParam("isLogFlag");
            setLog(neid, inputData, user, ipAddress, logFlagParam);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Marine------Query RU performBussinessProcess fail!", e);
        }

        // Placed outside the try block, so it also runs when processing threw.
        setNeIdParams();
        return outputData;
    }

    /**
     * Only clears the inherited isLogFlag when the param value is "0" and never sets it back to
     * true. The log is written only if the flag is still set and operation logging is needed.
     */
    private void setLog(int neid, Datainterface inputData, String user,
            String ipAddress, Param logFlagParam) {
        if (logFlagParam != null && "0".equals(logFlagParam.getValue())) {
            isLogFlag = false;
        }
        if (isLogFlag && isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
    }

    /**
     * An empty RU name queries all RUs and ignores fpName. Otherwise the store is looked up by
     * both names.
     */
    private int getResult(TERUDataFileOperService ruDataOperService,
            String ruName, String fpName, List<TEMarineRUPO> ruPOList) {
        int result;
        if ("".equals(ruName)) {
            result = ruDataOperService.queryAllRUInfo(ruPOList);
        } else {
            result = ruDataOperService.queryRUInfoByName(ruName, fpName,
                    ruPOList);
        }
        return result;
    }

    /**
     * Builds one row error with the message for the result code. It is tagged with the NE ID when
     * no RU was named, or with the RU name when one was. The overall output message is set to 1.
     */
    private void handleErrMessage(int result, String ruName) {
        RowErrors rowError = new RowErrors();
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

        if ("".equals(ruName)) {
            Param param = new Param("neid", String.valueOf(this.neid));
            rowError.addParam(param);
        } else {
            Param param = new Param(RUNAME, ruName);
            rowError.addParam(param);
        }

        RowParams row = new RowParams();
        row.addRowErrors(rowError);
        outputData.getBussinessParams().addRowParams(row);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));

    }

    /**
     * Sorts the caller's list in place, creates BussinessParams if none are set yet, and adds no
     * rows for a null or empty list.
     */
    protected void handleReturnMessage(List<TEMarineRUPO> ruPOList) {
        if (ruPOList != null && !ruPOList.isEmpty()) {
            Collections.sort(ruPOList);
            BussinessParams bsparam = outputData.getBussinessParams();
            if (bsparam == null) {
                bsparam = new BussinessParams();
                outputData.setBussinessParams(bsparam);
            }

            for (TEMarineRUPO ru : ruPOList) {
                RowParams row = new RowParams();

                Param param = new Param(RUNAME, ru.getRuName());
                row.addParam(param);

                param = new Param("macaddr", ru.getMacAddr());
                row.addParam(param);

                // Numeric fields are turned into strings with String.valueOf; the other fields are
                // copied as returned by the getters.
                param = new Param("type", String.valueOf(ru.getType()));
                row.addParam(param);

                param = new Param("pressure", String.valueOf(ru.getPressure()));
                row.addParam(param);

                param = new Param("fpname", ru.getFpName());
                row.addParam(param);

                param = new Param("ruversion", ru.getRuVersion());
                row.addParam(param);

                param = new Param("remarks", ru.getRemarks());
                row.addParam(param);

                bsparam.addRowParams(row);
            }
        }
    }
}
