/*
 * Formats MSTP operations for display. getDetailStr builds an operation description from a row's
 * VBID and port name, using a language-specific resource file. handleMessage converts the NE
 * replies and turns numeric port IDs into LP names, both on data rows and on their row errors.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class TEProtocolTransferBean extends TENEExplorerBean
{

    /**
     * Read once at class load, so a later language change does not alter the resource path.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative resource path built with the platform separator; the language fills the file-name
     * suffix.
     */
    private static final String MSTP_RES = "ip" + File.separator + "sdh" + File.separator + "res" + File.separator + "mstp"
            + File.separator + "MSTP_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    @Override
    public String getDetailStr(RowParams rowparams)
    {

        // Reloaded on every call for the current neid, so the labels follow the NE the bean is set
        // to at that moment.
        resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);

        StringBuffer operDesc = new StringBuffer();

        // The result has the form "<VBID label>:<VBID> <port label>:<portname> " with a trailing
        // space, so the row must carry both VBID and portname params.
        operDesc.append(resourceUtil.getString("VBID")).append(":").append(rowparams.getParam("VBID").getValue()).append(" ");

        String portname = rowparams.getParam("portname").getValue();
        operDesc.append(resourceUtil.getString("port")).append(":").append(portname).append(" ");

        return operDesc.toString();

    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        Iterator it = outputData.getBussinessParams().getRowParamList().iterator();
        while (it.hasNext())
        {
            RowParams row = (RowParams)it.next();
            RowErrors[] errors = row.getRowErrors();
            for (int i = 0; i < errors.length; i++)
            {
                // Each row error is rewritten in place, so port 28673 becomes "LP1" in both port
                // and portname; the error must carry a numeric port value or the parse throws.
                int portid = Integer.valueOf(errors[i].getParam("port").getValue());
                String portName = "LP" + (portid - 28672);
                errors[i].getParam("port").setValue(portName);
                errors[i].getParam("portname").setValue(portName);
            }
            // Only rows with a non-empty port get a portname added; the port param itself keeps
            // its number.
            if (row.getParam("port") != null && !"".equals(row.getParam("port").getValue()))
            {
                int portid = Integer.valueOf(row.getParam("port").getValue());
                String portName = "LP" + (portid - 28672);
                row.addParam(new Param("portname", portName));
            }
        }
    }

}
