/*
 * Sends a site's basic and location details to a network element as two hex-encoded, fixed-width
 * text blocks, and describes which fields were changed. modifyInputParams pads or trims each value
 * of the first input row to its byte width in the element's charset, joins them in a fixed order,
 * hex-encodes the result and adds it as visualbasicinfo. Coordinates take the same path into
 * visualplaceinfo. getDetailStr reads the modifiedElement list and takes labels from a
 * language-specific resource file.
 */
package com.huawei.nglct.nemgr.necommon.visualmanagement;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 带扩展属性操作-设置站点基本信息
 */
public class TESetVisualBasicInfo extends TENEExplorerBean {
    /**
     * Read once when the class is initialised, so the resource file named by STRING_SOURCE follows
     * the language in force at that moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;

    private static final String STRING_SOURCE = BASE_PATH + File.separator + "visualbasicinfo" + File.separator
                    + "visualbasicinfo" + "_" + LANGUAGE + ".ini";

    public TESetVisualBasicInfo() {
        super();
    }

    protected void modifyInputParams() {
        // 获取字符编码格式
        String neCode = TEProcessVisualParam.getNECode(neid);
        // Field order and widths form the layout: siteID 32, siteName 128, siteType 16,
        // powerSupplyMode 16, towerType 8 and towerHeight 4, which makes visualbasicinfo 204
        // bytes, or 408 hex digits, when every field converts.
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        StringBuffer buffer = new StringBuffer();
        // 1.先将参数和String长度进行拼接
        String siteID = TEProcessVisualParam.joinCompleteStr(
                rowParams.getParam("siteID").getValue(), 32, neCode);
        String siteName = TEProcessVisualParam.joinCompleteStr(
                rowParams.getParam("siteName").getValue(), 128, neCode);
        String siteType = TEProcessVisualParam.joinCompleteStr(
                rowParams.getParam("siteType").getValue(), 16, neCode);
        String powerSupplyMode = TEProcessVisualParam.joinCompleteStr(
                rowParams.getParam("powerSupplyMode").getValue(), 16, neCode);
        String towerType = TEProcessVisualParam.joinCompleteStr(
                rowParams.getParam("towerType").getValue(), 8, neCode);
        String towerHeight = TEProcessVisualParam.joinCompleteStr(
                rowParams.getParam("towerHeight").getValue(), 4, neCode);
        buffer.append(siteID).append(siteName).append(siteType)
              .append(powerSupplyMode).append(towerType).append(towerHeight).toString();
        // 2.参数组合后，将参数转化为16进制格式
        rowParams.addParam("visualbasicinfo", TEProcessVisualParam.encode(buffer.toString(),neCode).toString());
        // 3.将坐标信息进行拼接
        String longitude = TEProcessVisualParam.joinCompleteStr(rowParams
              .getParam("longitude").getValue(), 12, neCode);
        // Coordinates take 12 + 12 + 8 = 32 bytes, which encode to 64 hex digits.
        String latitude = TEProcessVisualParam.joinCompleteStr(rowParams
              .getParam("latitude").getValue(), 12, neCode);
        String altitude = TEProcessVisualParam.joinCompleteStr(rowParams
              .getParam("altitude").getValue(), 8, neCode);
        buffer = new StringBuffer();
        buffer.append(longitude).append(latitude).append(altitude);
        // 4.参数组合后，将其转化为16进制格式
        rowParams.addParam("visualplaceinfo", TEProcessVisualParam.encode(buffer.toString(),neCode).toString());
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        StringBuffer buffer = new StringBuffer();
        //判断是否有modifiedElement元素
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("modifiedElement");
        // Without modifiedElement the description is the empty string.
        if (param != null) {
            String modifiedElement = param.getValue();
            String[] elements = modifiedElement.split(",");
            String des_visual = resourceUtil.getString("visualbasicinfo");
            buffer.append(des_visual);
            for (int i = 0; i < elements.length; i++) {
                // Each element's value comes from the first row that carries it; if no row does,
                // the value stays empty.
                String name = resourceUtil.getString(elements[i]);
                String value = "";
                int len = inputData.getBussinessParams().getRowParams().length;
                for (int j = 0; j < len; j++) {
                    Param modifyparam = inputData.getBussinessParams().getRowParams(j).getParam(elements[i]);
                    if(modifyparam != null){
                        value = modifyparam.getValue();
                        break;
                    }
                }
                // towerType holds a code, so its display text comes from the key towerType_<code>,
                // e.g. towerType_2.
                if(elements[i].equals("towerType")){
                    value = resourceUtil.getString(elements[i]+"_"+value);
                 
                }
                buffer.append(",").append(name).append(":").append(value);
            }
        }
        return buffer.toString();
    }
}
