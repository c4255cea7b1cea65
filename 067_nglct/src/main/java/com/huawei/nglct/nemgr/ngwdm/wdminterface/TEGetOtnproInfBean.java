/*
 * Queries the OTNPro TTP template values for one slot. It reads the slot from the request, loads
 * the active template, expands the template by the selected attributes, fetches their values from
 * the database and passes them to the inherited page conversion. The inherited fields outputData,
 * neid and slotId are overwritten on every call. If either lookup fails, outputData comes back
 * holding only an error message.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.necommon.gencfg.TEOTNProAttrUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * OTNProTTP模板查询接口业务处理类
 */
public class TEGetOtnproInfBean extends TEQueryOtnproInfBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // 获得返回给界面的结果
        outputData = new Datainterface();
        // 从入参中取出网元号和槽位号
        this.neid = neid;
        // Only the first request row is read, and a missing or non-numeric slotid makes parseInt
        // throw instead of producing an error message.
        slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        // 获取当前能力集下的OTNPro接口模板
        Result<List<TEGnlValueElement>> paramList;

        paramList = getActivedOTNProTTPGnlTemplate(this.neid, slotId);

        // 查询数据库时，若发生错误，返回相应的错误消息
        if (paramList.isFailed()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(paramList.getErrcode()));
            return outputData;
        }

        // 选择入参中被选中的属性，转换得到界面所需的Gnl值列表
        List<TEGnlValueElement> convertedGnlList = convertGnlListByTemplate((List<TEGnlValueElement>) paramList.getResultObj(),
                inputData.getBussinessParams().getRowParams()[0]);

        // 从数据库中获取界面所需的各个属性的值
        TEDaoOperationResult result = TEWDMInfUtil.getElementFromDB(convertedGnlList);
        // 查询数据库时，若发生错误，返回相应的错误消息
        if (result.getResult() != 0) {
            // Any nonzero result code counts as a failure and is mapped to its message text.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.getResult()));
            return outputData;
        }

        // 数据库操作成功,返回业务层得到的值给界面
        return opersToPage(dbValsToGnls(result.getData()));
    }
    
    /**
     * 将从数据库中读取到的值转换成Gnl值列表
     * @param gnlValues 数据库中读取到的值
     * @return Gnl值列表
     */
    private List<TEGnlValueElement> dbValsToGnls(List<Object> gnlValues) {
        // Entries that are not TEGnlValueElement are dropped, so the result can be shorter than
        // the database list.
        List<TEGnlValueElement> convertedGnlList = new ArrayList<>(gnlValues.size());
        for (Object obj : gnlValues) {
            if (obj instanceof TEGnlValueElement) {
                convertedGnlList.add((TEGnlValueElement) obj);
            }
        }
        return convertedGnlList;
    }
    
    /**
     * 将获取到的OTNProTTP接口模板与入参中的被选中的属性结合，获取界面所需的值
     * @param template OTNProTTP接口模板
     * @param row 入参
     * @return 界面所需值的Gnl列表
     */
    private List<TEGnlValueElement> convertGnlListByTemplate(List<TEGnlValueElement> template, RowParams row) {
        // The selected attributes come from the inherited getQueryAttrSet applied to the first
        // request row.
        Set<String> attrs = getQueryAttrSet(row);
        
        List<TEGnlValueElement> convertedGnlList = new ArrayList<>();
        // The result holds one entry per attribute per template element: 2 selected attributes and
        // 3 template elements give 6 entries.
        for (String attrName : attrs) {
            for (TEGnlValueElement gnl : template) {
                gnl.getGnlKeyValue().setAttrID(TEOTNProAttrUtils.getOtnproAttrIDByName(attrName));
                convertedGnlList.add(gnl);
            }
        }
        return convertedGnlList;
    }
}
