/*
 * Resolves the relative path of an OCAE base line file for an NE and returns it to the client as
 * the "ocblURL" param. The first request row supplies lineID, baseLineType and an optional
 * fileName. A supplied name is converted to the NE file name; otherwise the name is looked up from
 * the NE, line and type. If no name results, an error row is returned instead. Both paths add the
 * resolved name as a fileName param to the input row and call writeLog. getDetailStr turns such a
 * row into localized detail text.
 */
package com.huawei.nglct.nemgr.marine.ocae;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.ocae.file.TESLMOCAEDataMgr;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

import org.slf4j.Logger;

public class TEOCAEGetBaseLineFileURLBean extends TENEExplorerBean
{
    private static final int FILE_NOT_EXIST = 1090781211;

    private Logger log = TELogFactory.getNormalLogger();

    public TEOCAEGetBaseLineFileURLBean()
    {
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();

        BussinessParams outBus = new BussinessParams();
        outputData.setBussinessParams(outBus);
        outputData.setErrorMessage(new ErrorMessage());

        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);

        // Integer.parseInt throws NumberFormatException if either value is not a decimal integer,
        // so both params must be numeric strings.
        int lineID = Integer.parseInt(rowparams.getParam("lineID").getValue());
        int baseLineType = Integer.parseInt(rowparams.getParam("baseLineType").getValue());

        // A file name given by the client is converted to the NE file name;
        // without one, the base line file name is looked up
        Param fileNameParam = rowparams.getParam("fileName");
        String fileName = (null != fileNameParam) ? fileNameParam.getValue() : null;
        if(null != fileName)
        {
            log.info("Marine Get Test File URL. fileName: " + fileName);
            // The conversion result may be null, and the separate null check below then still
            // falls back to the base line lookup.
            fileName = TESLMOCAEDataMgr.convertAppletFileNameToNMUTCFileName(fileName, neid);
            log.info("Marine Get Test File URL. fileName: " + fileName);
        }

        if(null == fileName)
        {
            // The lookup uses the NE, line and base line type. A null result means no base line
            // file is known and leads to the error response.
            fileName = TESLMOCAEDataMgr.getBaseLineFileName(neid, lineID, baseLineType);
            if(null == fileName)
            {
                RowErrors rowErr = new RowErrors();

                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(String.valueOf(FILE_NOT_EXIST));
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(42793));
                rowErr.setErrorMessage(errorMessage);
                Param errParam = new Param();
                errParam.setName("neid");
                errParam.setValue("" + neid);
                rowErr.addParam(errParam);
                Param tmpParam = null;
                // The error row gets neid, every request param, the NE name and the line ID as
                // "indexID", so the client can tell which row failed.
                int rowLen = rowparams.getParamCount();
                for(int i = 0; i < rowLen; i++)
                {
                    tmpParam = rowparams.getParam(i);
                    errParam = new Param(tmpParam.getName(),
                        tmpParam.getValue());
                    rowErr.addParam(errParam);
                }
                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                errParam = new Param("nename", neObj.getNEName());
                rowErr.addParam(errParam);
                errParam = new Param("indexID", String.valueOf(lineID));
                rowErr.addParam(errParam);

                // A fileName param with a null value is added on this path too, so the row always
                // carries a fileName entry after the call.
                Param p = new Param("fileName", null);
                rowparams.addParam(p);
                inputData.getBussinessParams().getRowParams(0).addParam(p);

                RowParams errRow = new RowParams();
                errRow.addRowErrors(rowErr);
                // Clearing first leaves the error row as the only row in the output.
                outBus.clearRowParams();
                outBus.addRowParams(errRow);

                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
    
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    
                return outputData;
            }

        }
        // The path is built from the real NE ID, not the requested neid, and uses forward slashes
        // on every platform. For example, real NE ID 5 and file "a.xml" give "ocaetmp/ne_5/a.xml".
        int realNEID = TESLMOTDRDataMgr.getRealNEID(neid);
        String path = "ocaetmp/" + "ne_" + realNEID
            + "/" + fileName;

        TELogFactory.getNormalLogger().info(
            "TEOCAEGetBaseLineFileURLBean - " + "file URL->>   " + path);

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        RowParams resultRow = new RowParams();

        resultRow.addParam("ocblURL", path);
        outBus.addRowParams(resultRow);
        // fileName is non-null here, because the null case returned above.
        Param p = new Param("fileName", String.valueOf(fileName));
        rowparams.addParam(p);
        inputData.getBussinessParams().getRowParams(0).addParam(p);

        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

        return outputData;
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil res;
        StringBuffer sb2 = new StringBuffer();
        // Builds the language-specific resource name "marine", separator, profile path, "OCAE",
        // separator, then "OCAE_<language>.ini". For language "en" it ends in "OCAE_en.ini".
        sb2.append("marine")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("OCAE")
            .append(File.separator)
            .append("OCAE").append("_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(
                ".ini");
        res = TEGetFilePath.getResource(neid, sb2);

        StringBuffer strBuf = new StringBuffer();

        strBuf.append(res.getString("lineID")).append(": ");

        Param[] params = rowparams.getParam();

        String lineID = Datainterface.getParam(params, "lineID")
            .getValue();

        strBuf.append(lineID);
        strBuf.append(" ");

        strBuf.append(res.getString("baseLineType"))
            .append(": ");

        String baseLineTypeStr = Datainterface
            .getParam(params, "baseLineType").getValue();

        // Type 2 is shown as the SPECBaseLine label and type 1 as OSNRBaseLine. Any other number
        // is printed as the raw value.
        int baseLineType = Integer.parseInt(baseLineTypeStr);

        if (baseLineType == 2)
        {
            baseLineTypeStr = res.getString("SPECBaseLine");
        }
        else if (baseLineType == 1)
        {
            baseLineTypeStr = res.getString("OSNRBaseLine");
        }

        strBuf.append(baseLineTypeStr);
        strBuf.append(" ");

        strBuf.append(res.getString("fileName")).append(": ");

        String nmFileName = Datainterface.getParam(params, "fileName").getValue();
        // On the not-found path the fileName value is null, so the label is left with nothing
        // after it.
        if(nmFileName != null)
        {
            strBuf.append(TESLMFileUtil.convertFileName(nmFileName));
        }
        
        return strBuf.toString();
    }

}
