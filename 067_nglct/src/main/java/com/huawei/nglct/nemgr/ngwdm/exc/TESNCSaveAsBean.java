/*
 * Prepares SNCP query rows for export as text. A language-specific resource file is loaded, and
 * five coded params in each row are replaced with localized text found under a prefix plus the
 * trimmed code. Each row then gains three composite params built by joining slot, board name, port
 * name and path with "-": working source, protection source and working sink. Board and port names
 * come out empty when the query step found no board for that slot.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESNCSaveAsBean extends TESNCSaveAsSuperBean {

    @Override
    public Datainterface encapsulataSaveAsData(Datainterface outputData) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm");
        filePath.append(File.separator);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
        filePath.append("exc");
        filePath.append(File.separator);
        filePath.append("sncp_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        RowParams rowparam = null;
        Param param = null;
        String keyValue = "";
        for (int i = 0, len = outputData.getBussinessParams().getRowParamsCount(); i < len; i++) {
            rowparam = outputData.getBussinessParams().getRowParams(i);

            /**
             * 以下是应该转化的
             * serviceType,pServiceType,revertivemode,protectType,sdenablingflag
             * servicesource=sourceSlot-sourceBoard-sourcePortName-sourcePath
             * pservicesource=pSourceSlot-pSourceBoard-pSourcePortName-pSourcePath
             * servicesink=sinkSlot-sinkBoard-sinkPortName-sinkPath
             */
            param = rowparam.getParam("serviceType");
            // For example, a value of " 2 " gives the key serviceType2, and its text replaces the
            // code in place. Running this method twice on the same row would therefore look up
            // keys built from that text rather than from the code.
            keyValue = "serviceType" + param.getValue().trim();
            param.setValue(res.getString(keyValue));

            // The protection service type uses the same serviceType key prefix as the working leg,
            // so both share one set of labels.
            param = rowparam.getParam("pServiceType");
            keyValue = "serviceType" + param.getValue().trim();
            param.setValue(res.getString(keyValue));

            // The row param is named revertivemode, but the resource keys use the revertiveMode
            // prefix.
            param = rowparam.getParam("revertivemode");
            keyValue = "revertiveMode" + param.getValue().trim();
            param.setValue(res.getString(keyValue));
            param = rowparam.getParam("protectType");
            keyValue = "protectType" + param.getValue().trim();
            param.setValue(res.getString(keyValue));
            
            param = rowparam.getParam("sdenablingflag");
            keyValue = "sdenablingflag" + param.getValue().trim();
            param.setValue(res.getString(keyValue));

            // Slot and path are required, while board and port name are optional. For example,
            // slot 3 with no board, port name P1 and path 5 gives "3--P1-5".
            StringBuffer srcPath = new StringBuffer();
            srcPath.append(rowparam.getParam("sourceSlot").getValue()).append("-").append(
                getOptionalValue(rowparam, "sourceBoard")).append("-").append(
                getOptionalValue(rowparam, "sourcePortName")).append("-").append(
                rowparam.getParam("sourcePath").getValue());
            param = new Param("servicesource", srcPath.toString());
            // 这是主用通道的源信息
            rowparam.addParam(param);
            
            srcPath = new StringBuffer();
            srcPath.append(rowparam.getParam("pSourceSlot").getValue()).append("-").append(
                getOptionalValue(rowparam, "pSourceBoard")).append("-").append(
                getOptionalValue(rowparam, "pSourcePortName")).append("-").append(
                rowparam.getParam("pSourcePath").getValue());
            param = new Param("pservicesource", srcPath.toString());
            rowparam.addParam(param);
            
            StringBuffer snkPath = new StringBuffer();
            snkPath.append(rowparam.getParam("sinkSlot").getValue()).append("-").append(
                getOptionalValue(rowparam, "sinkBoard")).append("-").append(
                getOptionalValue(rowparam, "sinkPortName")).append("-").append(
                rowparam.getParam("sinkPath").getValue());
            param = new Param("servicesink", snkPath.toString());
            rowparam.addParam(param);
        }
        return outputData;
    }

    /**
     * A missing param yields an empty string, so the dash-separated layout keeps its four fields.
     */
    private static String getOptionalValue(RowParams row, String name) {
        Param p = row.getParam(name);
        return p == null ? "" : p.getValue();
    }

    @Override
    protected boolean isSupportSerSource() {
        return false;
    }
}
