/*
 * Deletes one test data record from a network element, chosen by a line number and a file name.
 * performBussinessProcess keeps the element id, the input and the sub-function on the bean. It
 * reads both values from the first request row, passes them to TEASNTestDataUtil.deleteTestRecord
 * and puts a result code in outputData. getDetailStr turns the same values and the element name
 * into text, using the neid set by that earlier call.
 */
package com.huawei.nglct.nemgr.marine.asnmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNConstants;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNTestDataUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import org.slf4j.Logger;

public class TEASNDelTestDataBean extends TENEExplorerBean {
    private Logger log = TELogFactory.getNormalLogger();

    private static final TEResourceUtil res = TEASNConstants.RES;

    @Override
    public Datainterface performBussinessProcess(int neIdPara, SubFunc subFuncPara, Datainterface inputDataPara,
            Datainterface memeryDataPara, String userName, String inetAddress) {
        // These go into inherited fields so that getDetailStr and writeLog see this request's
        // element.
        neid = neIdPara;
        this.inputData = inputDataPara;
        subfunc = subFuncPara;
        // Only the first row is read, and an empty row list makes get(0) throw.
        RowParams ps = (RowParams) inputDataPara.getBussinessParams().getRowParamList().get(0);
        Param pra = ps.getParam("lineID");
        // A missing parameter returns early with the error text, so no operation log is written.
        if (null == pra) {
            log.error("Delet TestData Fail for lineID is null, return  error");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    1090646019));
            return outputData;
        }
        // The value must be a decimal integer, or parseInt throws NumberFormatException.
        int lienID = Integer.parseInt(pra.getValue());
        pra = ps.getParam("fileName");
        if (null == pra) {
            log.error("Delet TestData Fail for fileName is null, return inner error");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        String fileName = pra.getValue();
        TEASNTestDataUtil.deleteTestRecord(neid, lienID, fileName);

        // Code 0 is set once deleteTestRecord returns, and no outcome from it is checked here.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        writeLog(neIdPara, subFuncPara, inputDataPara, userName, inetAddress, outputData);
        return outputData;
    }

    @Override
    public String getDetailStr(RowParams ps) {
        // Builds three label:value; pairs, e.g. element NE1, lineID 3 and file a.dat give
        // ne-label:NE1;lineid-label:3;fileName-label:a.dat;. Both parameters must be present.
        StringBuilder sb = new StringBuilder();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        sb.append(res.getString("ne")).append(':').append(ne.getNEName()).append(";");
        sb.append(res.getString("lineid")).append(':').append(
                   ps.getParam("lineID").getValue()).append(";");
        sb.append(res.getString("fileName")).append(':').append(
                ps.getParam("fileName").getValue()).append(";");
        return sb.toString();
    }
}
