/*
 * Modifies an ERPS entity on a single element. getOperation appends extra command mappings based
 * on element capabilities, one to set the Ethernet type and one to set the SD switch, then defers
 * to the parent to build the operation list. getDetailStr loads the language-specific resource
 * file and describes the required ERPS id plus only those modifiable attributes present in the
 * row. getDetailStr reads the isSupportSDSwitch flag that getOperation sets, so the SD switch part
 * appears only after getOperation has run on the same instance.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Class Function:　完成单网元修改ERPS
 * <br/> Function List:　完成单网元修改ERPS
 */
public class TEERPSModifyBean extends TENEExplorerBean
{

    /**
     * 资源文件
     */
    private TEResourceUtil res = null;

    /**
     * MAC Address len
     */
    private static final int MAC_ADDRESS_LEN = 12;

    /**
     * isSupportEthDomain
     */
    private boolean isSupportEth = false;

    /**
     * Stays false until getOperation runs, and getDetailStr reads it to decide whether to show the
     * SD switch status.
     */
    private boolean isSupportSDSwitch = false;

    /**
     * getOperation
     * 
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @return ArrayList
     *         <p>
     *         Function List: getOperation
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        // 根据网元能力动态添加qxMapping的值
        isSupportEth = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
            "TE_ATTR_ERPS_SUPPORT_ETHDOMAIN");
        // Mappings are appended at the end with serial count+1. With 2 existing mappings, the
        // Ethernet mapping gets serial 3; if both capabilities hold, the count is read again and
        // the SD switch mapping gets 4.
        if(isSupportEth)
        {
            QxMapping qxMapping = new QxMapping();

            qxMapping.setContent("NSCMD_CFG_PTN_ERPS_SET_ETHTYPE");
            int cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
        }

        isSupportSDSwitch = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
            "ERPS_SUPPORT_SDWITCHSTATUS");
        if(isSupportSDSwitch)
        {
            // 动态添加操作
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_ETHN_ERPS_SET_SDSWITCH");
            int cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
        }

        // The parent builds the operations from the sub-function that now holds any added
        // mappings.
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    /**
     * 获取行参数的显示字符串
     * 
     * @param rowparams 行参数
     * @return 行参数的显示字符串
     *         <p>
     *         Function List: 获取行参数的显示字符串
     */
    public String getDetailStr(RowParams rowparams)
    {
        // 30 is only an initial capacity; the buffer grows as needed.
        StringBuffer filePathBuffer = new StringBuffer(30);
        filePathBuffer.append("ip").append(File.separator).append("ptn").append(File.separator)
            .append("res").append(File.separator).append("erps").append(File.separator)
            .append("erps_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // res is reloaded on each call from the same ERPS resource path the create and delete
        // beans use.
        res = TEGetFilePath.getResource(neid, filePathBuffer); // 文件路径
        // 取出row参数
        Param[] paramsArr = rowparams.getParam();
        Param param = null;
        // 定义Stringbuffer
        StringBuffer strBuf = new StringBuffer();
        // erpsID
        strBuf.append(res.getString("erpsid")).append(": ");
        // erpsid is the one required field; a missing param makes getValue throw.
        String erpsID = Datainterface.getParam(paramsArr, "erpsid").getValue();
        strBuf.append(erpsID);
        // Each optional field is appended, with a leading space, only when both the param and its
        // value are non-null, so absent fields drop out of the text entirely.
        param = Datainterface.getParam(paramsArr, "ctrlVlan");
        if(null != param && param.getValue() != null)
        {
            strBuf.append(' ').append(res.getString("ctrlVlan")).append(": ")
                .append(param.getValue());
        }
        param = Datainterface.getParam(paramsArr, "desMacAddr");
        if(null != param && param.getValue() != null)
        {
            strBuf.append(' ').append(res.getString("desMacAddr")).append(": ")
                .append(convertMacToIpAddr(param.getValue()));
        }
        param = Datainterface.getParam(paramsArr, "holdoffTime");
        if(null != param && param.getValue() != null)
        {
            strBuf.append(' ').append(res.getString("holdoffTime")).append(": ")
                .append(param.getValue());
        }
        param = Datainterface.getParam(paramsArr, "wtrTime");
        if(null != param && param.getValue() != null)
        {
            strBuf.append(' ').append(res.getString("wtrTime")).append(": ")
                .append(param.getValue());
        }
        param = Datainterface.getParam(paramsArr, "guardTime");
        if(null != param && param.getValue() != null)
        {
            strBuf.append(' ').append(res.getString("guardTime")).append(": ")
                .append(param.getValue());
        }
        param = Datainterface.getParam(paramsArr, "entityLevel");
        if(null != param && param.getValue() != null)
        {
            strBuf.append(' ').append(res.getString("entityLevel")).append(": ")
                .append(param.getValue());
        }
        param = Datainterface.getParam(paramsArr, "sendInterval");
        if(null != param && param.getValue() != null)
        {
            strBuf.append(' ').append(res.getString("sendInterval")).append(": ")
                .append(param.getValue());
        }
        // The value picks a resource key, for example "1" looks up resumeMode_1; compatibleVersion
        // below uses ver_<value> the same way.
        param = Datainterface.getParam(paramsArr, "resumeMode");
        if(null != param && param.getValue() != null)
        {
            strBuf.append(' ').append(res.getString("resumeMode")).append(": ")
                .append(res.getString("resumeMode_" + param.getValue()));
        }
        param = Datainterface.getParam(paramsArr, "compatibleVersion");
        if(null != param && param.getValue() != null)
        {
            strBuf.append(' ').append(res.getString("compatibleVersion")).append(": ")
                .append(res.getString("ver_" + param.getValue()));
        }
        // LoopDetect
        param = Datainterface.getParam(paramsArr, "W32NE_ATTR_ERPS_LOOPDETECT");
        // Loop detect maps its value to the loopdetect_<value> key, as in the create summary.
        if(null != param && param.getValue() != null)
        {
            strBuf.append(' ').append(res.getString("W32NE_ATTR_ERPS_LOOPDETECT")).append(": ")
                .append(res.getString("loopdetect_" + param.getValue()));
        }
        // This part depends on the flag set by getOperation; on a fresh instance it is skipped.
        if(isSupportSDSwitch)
        {
            param = Datainterface.getParam(paramsArr, "sdswitchstatus");
            if(null != param && param.getValue() != null)
            {
                // The SD switch value is looked up under the same loopdetect_<value> keys as the
                // loop-detect field.
                strBuf.append(' ').append(res.getString("sdSwitch")).append(": ")
                    .append(res.getString("loopdetect_" + param.getValue()));
            }
        }
        return strBuf.toString();
    }

    /**
     * convertMacToIpAddr
     * 
     * @param macAddrStr macaddrstr
     * @return String
     *         <p>
     *         Function List: convertMacToIpAddr
     */
    public String convertMacToIpAddr(String macAddrStr)
    {
        StringBuilder sb = new StringBuilder();

        // The conversion needs at least 12 characters and writes five dashes between pairs, so
        // "001122AABBCC" becomes "00-11-22-AA-BB-CC".
        for(int i = 0; i < MAC_ADDRESS_LEN; i++)
        {
            sb.append(macAddrStr.charAt(i));
            if((i + 1) % 2 == 0 && i != MAC_ADDRESS_LEN - 1)
            {
                sb.append("-");
            }
        }

        return sb.toString();
    }
}
