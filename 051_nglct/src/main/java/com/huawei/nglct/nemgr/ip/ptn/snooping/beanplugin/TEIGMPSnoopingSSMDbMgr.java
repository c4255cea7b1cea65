/*
 * Works out which SSM mapping entries a device operation actually applied. getOperSuccessSsmMOList
 * reads the reply's error code and expands each failed row into one TEPtnEtreeIGMPSnpSSMMOPO per
 * source address. It builds the same expansion from the request through constructSSMObjFromInData
 * and keeps the request objects that equal no failure. Both expansions split the packed sourceip
 * value with getIPList, so a row carrying several sources becomes several objects that share
 * service, group address and mask.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPtnEtreeIGMPSnpSSMMOPO;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEIGMPSnoopingSSMDbMgr {

    /**
     * 日志打印
     */
    public static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * 操作SSM映射表获取操作成功的源地址列表信息
     * 
     * @param inputData
     * @param outputData
     */
    public static List<TEPtnEtreeIGMPSnpSSMMOPO> getOperSuccessSsmMOList(Datainterface inputData,
            Datainterface outputData) {
        // 操作成功SSM映射表
        List<TEPtnEtreeIGMPSnpSSMMOPO> ssmMOList = new ArrayList<TEPtnEtreeIGMPSnpSSMMOPO>();
        List<TEPtnEtreeIGMPSnpSSMMOPO> errorSsmList = new ArrayList<TEPtnEtreeIGMPSnpSSMMOPO>();
        // 构造错误操作SSM MO
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Code 2 returns an empty list, code 1 gathers failures, and any other code keeps every
        // request entry.
        if (errorCode == 2) {
            normalLogger.error("oper igmp ssmmapping:fail and not save data to DB");
            return ssmMOList;
        }
        if (errorCode == 1) {
            // 记录错误操作的数据信息
            TEPtnEtreeIGMPSnpSSMMOPO ssmObjMOPO = null;
            BussinessParams outBusinessparams = outputData.getBussinessParams();
            int rowLen = outBusinessparams.getRowParamsCount();
            for (int errorRow = 0; errorRow < rowLen; errorRow++) {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(errorRow)
                        .getRowErrors();
                for (RowErrors rowError : rowErrors) {
                    // indexID, ipadress and adressmark must be numeric, otherwise parsing throws
                    // and the call fails.
                    int indexID = Integer.valueOf(rowError.getParam("indexID").getValue());
                    long ipadress = Long.parseLong(rowError.getParam("ipadress").getValue());
                    long adressmark = Long.parseLong(rowError.getParam("adressmark").getValue());
                    String ipStr = rowError.getParam("sourceip").getValue(); // 源地址字节数组

                    // A failed row with three source addresses yields three failure objects, one
                    // per source, so each can be matched against its own request object.
                    List<String> srcipList = getIPList(ipStr);

                    int size = srcipList.size();
                    for (int i = 0; i < size; i++) {
                        long sourceip = IPAddressUtil.convertIPStrToLong(srcipList.get(i));
                        ssmObjMOPO = new TEPtnEtreeIGMPSnpSSMMOPO();
                        ssmObjMOPO.setServiceID(indexID);
                        ssmObjMOPO.setGroupIPAddr(ipadress);
                        ssmObjMOPO.setGroupIPAddrMask(adressmark);
                        ssmObjMOPO.setSrcIPAddr(sourceip);
                        errorSsmList.add(ssmObjMOPO);
                    }
                }
            }
        }
        // 操作成功构造SSM MO
        List<TEPtnEtreeIGMPSnpSSMMOPO> inputSsmMOList = constructSSMObjFromInData(inputData);
        int size = inputSsmMOList.size();
        for (int i = 0; i < size; i++) {
            final TEPtnEtreeIGMPSnpSSMMOPO ssmObj = inputSsmMOList.get(i);
            // Matching relies on TEPtnEtreeIGMPSnpSSMMOPO.equals; a request object equal to any
            // failure is left out.
            if (!errorSsmList.contains(ssmObj)) {
                ssmMOList.add(ssmObj);
            }
        }
        return ssmMOList;
    }

    /**
     * Builds one object per source address of every request row. Rows whose sourceip parameter is
     * empty are skipped entirely, and rows whose sources split into nothing contribute no objects.
     */
    public static List<TEPtnEtreeIGMPSnpSSMMOPO> constructSSMObjFromInData(Datainterface intputData) {
        List<TEPtnEtreeIGMPSnpSSMMOPO> moList = new ArrayList<TEPtnEtreeIGMPSnpSSMMOPO>();
        TEPtnEtreeIGMPSnpSSMMOPO ssmObjMOPO = null;
        for (RowParams row : intputData.getBussinessParams().getRowParams()) {
            final Param indexParam = row.getParam("indexID");
            final Param ipAdressParam = row.getParam("ipadress");
            final Param adressmarkParam = row.getParam("adressmark");
            final Param sourceipParam = row.getParam("sourceip");
            if (!TEStringUtils.isParamEmpty(sourceipParam)) {
                List<String> srcipList = getIPList(sourceipParam.getValue());

                int size = srcipList.size();
                for (int i = 0; i < size; i++) {
                    long sourceip = IPAddressUtil.convertIPStrToLong(srcipList.get(i));
                    ssmObjMOPO = new TEPtnEtreeIGMPSnpSSMMOPO();
                    // The row's index, group address and mask are parsed again for each source; a
                    // non-numeric value throws on the first source.
                    ssmObjMOPO.setServiceID(Integer.valueOf(indexParam.getValue()));
                    ssmObjMOPO.setGroupIPAddr(Long.parseLong(ipAdressParam.getValue()));
                    ssmObjMOPO.setGroupIPAddrMask(Long.parseLong(adressmarkParam.getValue()));
                    ssmObjMOPO.setSrcIPAddr(sourceip);
                    moList.add(ssmObjMOPO);
                }
            }
        }
        return moList;
    }

    /**
     * 获取源地址集合
     * 
     * @param ipstr
     * @return
     */
    public static List<String> getIPList(String ipstr) {
        // Cuts the string into consecutive 8-character pieces and converts each piece to an
        // address string. A trailing piece shorter than 8 is dropped: a 20-character value yields
        // two addresses from characters 0–7 and 8–15, and an empty value yields an empty list.
        List<String> ipList = new ArrayList<String>();
        StringBuffer strBuffer = new StringBuffer(ipstr);
        while (strBuffer.length() >= 8) {
            String srcipStr = IPAddressUtil.convertIPPrototypeToStr(strBuffer.substring(0, 8));
            ipList.add(srcipStr);
            strBuffer.delete(0, 8);
        }
        return ipList;
    }

}
