/*
 * Applies an RSVP protocol modification to a network element through the inherited
 * TENEExplorerBean processing, after preparing the input rows and the command mapping. When the
 * element supports the HMAC-256 attribute, the auth-info set command in the sub-function's mapping
 * is swapped for its extended form. Rows whose certtype is "0" have their certpas emptied, and
 * every certpas value is then decrypted and re-encrypted with AES before the base class sends the
 * request. writeLog plugs operationDescribtion into the common log writer, which builds text for
 * each input row from a language-specific resource file of labels.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.rsvpprotocol;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEModifyRsvpprotocolBean extends TENEExplorerBean
{
    /**
     * Label resource loaded by operationDescribtion; getPortName and getRSVPRefresh read it, so
     * they work only after operationDescribtion has set it.
     */
    private TEResourceUtil res = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;

        // The attribute check decides whether the extended auth-info set command is sent.
        boolean isSupportHMAC_256 = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_RSVP_TUNNEL_MGR", "TE_ATTR_SUPPORT_HMAC_256");
        if (isSupportHMAC_256) {
            for (int i = 0; i < subFunc.getQxMappingCount(); i++) {
                // Only the first matching mapping is renamed, and it is changed on the passed
                // SubFunc itself, so the base class sends the renamed command.
                if (subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_MPLS_RSVP_SET_AUTHINFO_EX")) {
                    subFunc.getQxMapping(i).setContent("NSCMD_MPLS_RSVP_SET_AUTHINFO_EXTINFO");
                    break;
                }
            }
        }

        // 填充为空的处理，当证书为不加密装东的情况在下发之前，清空原来存在内存中的秘钥串。
        for (int i = 0; i < lenRow; i++) {
            // This emptying runs before the decryption step below, so rows with certtype "0" go
            // through decryption with an empty certpas.
            if ((rowParams[i].getParam("certtype") != null) && (rowParams[i].getParam("certtype").getValue().equals("0"))) {
                rowParams[i].getParam("certpas").setValue("");
            }
        }

        // Must run before the super call so that the request carries the AES form of each password
        // rather than the form it arrived in.
        decryptParamForInputData(inputData, "certpas");
        Datainterface data = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        rowParams = null;
        return data;
    }

    /**
     * 解密输入数据中的字段
     * @param inputData  输入数据对象
     * @param paramName  字段名
     */
    private void decryptParamForInputData(Datainterface inputData, String paramName)
    {
        RowParams[] rowParamsArr;
        Param param = null;
        rowParamsArr = inputData.getBussinessParams().getRowParams();
        
        // Each row is handled on its own; rows without the field are left as they are.
        for (RowParams rowParams : rowParamsArr)
        {
            param = rowParams.getParam(paramName);
            if (null != param)
            {
                // The value is decrypted to bytes and re-encrypted with the AES helper, and the
                // decrypted buffer is handed to clearByte after the new string has been set.
                byte[] value = EncryptUtils.decrypt(param.getValue());
                param.setValue(EncryptUtils.encryptAESByte2Str(value));
                EncryptUtils.clearByte(value);
            }
        }        
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        // The anonymous writer takes its description from this bean, so the log text comes from
        // operationDescribtion, which uses the neid and inputData fields set in
        // performBussinessProcess.
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TEModifyRsvpprotocolBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 处理日志描述
     * @return String  操作描述
     */
    private String operationDescribtion() {
        // 用于保存查询出来的ctimer值
        String FRRctimer = "";
        String ctimer = "";
        String czlb = "";
        String dzcb = "";
        String stimerrefresh = "";
        String stimercb = "";
        String certtype = "";
        String hellosendintertime = "";
        String hellopaglost = "";
        StringBuffer operDesc = new StringBuffer();
        // The resource path ends in the current language code, so each language reads its own ini
        // file of labels.
        String SERVICE_OAM_RES = "ip" + File.separator + "ptn" + File.separator + "res"
                + File.separator + "controlplaneconfig" + File.separator + "rsvpprotocol" + File.separator + "rsvpprotocol_"
                + TESysManagerBean.getInstance().getlanguage() + ".ini";
        this.res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
        int size = inputData.getBussinessParams().getRowParamsCount();
        // Each input row contributes its port, then a label:value pair for every field present in
        // fixed order, then the refresh setting.
        for (int i = 0; i < size; i++) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
            // 获取端口信息
            operDesc.append(getPortName(rowParams));
            if (null != rowParams.getParam("FRRctimer")) {
                FRRctimer = rowParams.getParam("FRRctimer").getValue();
                operDesc.append(res.getString("FRRctimer")).append(":").append(FRRctimer + " ");
            }
            if (null != rowParams.getParam("ctimer")) {
                ctimer = rowParams.getParam("ctimer").getValue();
                operDesc.append(res.getString("ctimer")).append(":").append(ctimer + " ");
            }
            if (null != rowParams.getParam("czlb")) {
                czlb = rowParams.getParam("czlb").getValue();
                operDesc.append(res.getString("czlb")).append(":").append(czlb + " ");
            }
            if (null != rowParams.getParam("dzcb")) {
                dzcb = rowParams.getParam("dzcb").getValue();
                operDesc.append(res.getString("dzcb")).append(":").append(dzcb + " ");
            }
            if (null != rowParams.getParam("stimerrefresh")) {
                stimerrefresh = rowParams.getParam("stimerrefresh").getValue();
                operDesc.append(res.getString("stimerrefresh")).append(":").append(stimerrefresh + " ");
            }
            if (null != rowParams.getParam("stimercb")) {
                stimercb = rowParams.getParam("stimercb").getValue();
                operDesc.append(res.getString("stimercb")).append(":").append(stimercb + " ");
            }
            if (null != rowParams.getParam("certtype")) {
                // certtype is displayed through a resource lookup on a prefixed key, so value 1 is
                // shown as the text stored under certtype1.
                certtype = "certtype" + rowParams.getParam("certtype").getValue();
                operDesc.append(res.getString("certtype")).append(":").append(res.getString(certtype) + " ");
            }
            if (null != rowParams.getParam("hellosendintertime")) {
                hellosendintertime = rowParams.getParam("hellosendintertime").getValue();
                operDesc.append(res.getString("hellosendintertime")).append(":").append(hellosendintertime + " ");
            }
            if (null != rowParams.getParam("hellopaglost")) {
                hellopaglost = rowParams.getParam("hellopaglost").getValue();
                operDesc.append(res.getString("hellopaglost")).append(":").append(hellopaglost + " ");
            }
            operDesc.append(getRSVPRefresh(rowParams));
        }
        return operDesc.toString();
    }

    /**
     * 获取端口名称
     * @param rowParams   行参数对象
     * @return String     端口名称
     */
    private String getPortName(RowParams rowParams)
    {
        String result = "";
        // 获取端口信息
        if (null != rowParams.getParam("port")) {
            result = res.getString("port") + ":";
            String port = rowParams.getParam("port").getValue();
            // A row that has a port must also carry numeric slotid and subslotid values, or
            // parsing throws.
            int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
            int subslotid = Integer.parseInt(rowParams.getParam("subslotid").getValue());
            int iPort = Integer.parseInt(port);
            result += TEConfigurationDataMgr.getInstance().getPTNPortName(neid, slotid, subslotid, iPort) + " ";
        }
        return result;
    }

    /**
     * Returns the localized refresh label followed by the text stored under rsvprefresh plus the
     * value, for example rsvprefresh1 for value 1, or an empty string when the row has no
     * rsvprefresh.
     */
    private String getRSVPRefresh(RowParams rowParams)
    {
        // 用于保存查询出来的rsvprefresh值
        String hellopaglost = "";
        String result = "";
        if (null != rowParams.getParam("rsvprefresh")) {
            hellopaglost = rowParams.getParam("rsvprefresh").getValue();
            result = res.getString("rsvprefresh") + ":" + res.getString("rsvprefresh" + hellopaglost) + " ";
        }
        return result;
    }
    
}
