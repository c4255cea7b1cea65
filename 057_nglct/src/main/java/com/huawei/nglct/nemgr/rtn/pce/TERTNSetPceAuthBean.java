/*
 * Handles PCE authentication operations for NE explorer screens by overriding two base-class
 * hooks. decryptParamForInputData decrypts selected input params in place before use. getDetailStr
 * builds a one-line description from labels in a language-specific INI file and the values of one
 * row. converHexStrToIp turns a hex address into dotted-decimal text for that description.
 */
package com.huawei.nglct.nemgr.rtn.pce;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Set;

/**
 * 处理Pce Auth接口的类
 *
 */
public class TERTNSetPceAuthBean extends TENEExplorerBean{

    /**
     * Read once when the class loads, so STRING_SOURCE stays on the language active at that
     * moment, e.g. rtn/res/tsdn/tsdnres_<language>.ini.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 资源文件的基础路径
     */
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    
    /**
     * 详情描述字符串的资源文件路径
     */
    private static final String STRING_SOURCE = BASE_PATH + "tsdn" + File.separator
            + "tsdnres_"+ LANGUAGE + ".ini";
    
    private static final int MD5 = 1;
    
    /**
     * 加载的字符串资源
     */
    private TEResourceUtil resourceUtil = null;
    
    @Override
    protected void decryptParamForInputData(Datainterface inputData) {
        //如果inputdata为null,则不做任何拼装
        if(null == inputData || null == inputData.getBussinessParams()) {
            return ;
        }
        //1.遍历inputData
        Set<String> paramNameSet = inputDataDecryptParamNameSet();
        // With no names to decrypt the rows are not visited at all.
        if(paramNameSet.isEmpty()) {
            return;
        }
        
        Param param = null;
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        // Every row is checked for every name; rows lacking a given param are left untouched.
        for (RowParams rowParams : rowParamsArr) {
            for (String paramName : paramNameSet) {
                param = rowParams.getParam(paramName);
                if(null != param) {
                    //2.解密
                    byte[] value = EncryptUtils.decrypt(param.getValue());
                    // The decrypted bytes become the new param value and the array is cleared
                    // right away. On a null result the original value stays in place and only a
                    // log line is written.
                    if(null != value) {
                        //3.设置回param
                        param.setValue(new String(value));
                        //4.用完即清
                        EncryptUtils.clearByte(value);
                    } else {
                        TELogFactory.getNormalLogger().info("param is null.");
                    }
                }
            }
        }
    }

    /** 
     *  组装详情描述：从INI资源文件中读取各字段名称，并与rowparams中的参数值拼接
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // 初始化返回，组装字符串使用StringBuffer
        TELogFactory.getNormalLogger().info("TERTNSetPceAuthBean:" + TERTNSetPceAuthBean.STRING_SOURCE);
        // Loaded per call for the current neid, since resources may differ by NE.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        StringBuffer detailInfo = new StringBuffer();
        if(null != subfunc){
            detailInfo.append(subfunc.getSubFuncDes(neid)).append(". ");
        }
        
        // Each listed param must be present in the row, or getValue is called on null. For each
        // flag only "1" maps to the enable label; any other value shows disable.
        detailInfo.append(resourceUtil.getString("neid")).append(rowparams.getParam("neid").getValue()).append(", ")
        .append(resourceUtil.getString("tunnelId")).append(rowparams.getParam("tunnelId").getValue()).append(", ")
        .append(resourceUtil.getString("peerIp")).append(converHexStrToIp(rowparams.getParam("peerIp").getValue())).append(", ")
        .append(resourceUtil.getString("linkCheckFlag")).append("1".equals(rowparams.getParam("linkCheckFlag").getValue()) ? resourceUtil.getString("enable") : resourceUtil.getString("disable")).append(", ")
        .append(resourceUtil.getString("pkgPeriod")).append(rowparams.getParam("pkgPeriod").getValue()).append(", ")
        .append(resourceUtil.getString("unreachable")).append(rowparams.getParam("unreachable").getValue()).append(", ")
        .append(resourceUtil.getString("keyStatus")).append("1".equals(rowparams.getParam("keyStatus").getValue()) ? resourceUtil.getString("enable") : resourceUtil.getString("disable")).append(", ")
        .append(resourceUtil.getString("verifyFlag")).append("1".equals(rowparams.getParam("verifyFlag").getValue()) ? resourceUtil.getString("enable") : resourceUtil.getString("disable"));
        
        return detailInfo.toString();
    }
    
    /** 
     * 将十六进制字符串（不足8位时左补0）转换为点分十进制IP地址，空输入返回空串
     */
    public String converHexStrToIp(String hex) {
        
        // Null or empty input returns an empty string instead of throwing.
        if(hex !=null && !"".equals(hex)) {
            
        String  stadandstr = "";
        // Left-pads to eight hex digits; for input longer than eight, add is negative, nothing is
        // padded and only the first eight digits are read.
        int add = 8-hex.length();
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < add; i++) {
            str.append(0);
        }
        str.append(hex);
        stadandstr =  str.toString();
        StringBuilder restr = new StringBuilder();
        int first = 0;
        for (int j = 0; j <4; j++) {
            int num = Integer.parseInt(
                    stadandstr.substring(first, first + 2), 16);
            first += 2;
            restr.append(num).append('.');
        }
        // Drops the trailing dot left by the loop.
        return restr.substring(0, restr.length()-1);
        }
        
        return "";
        
        
    }
    
}
