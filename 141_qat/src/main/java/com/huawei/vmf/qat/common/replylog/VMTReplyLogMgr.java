/*
 * Spring calls afterPropertiesSet once the bean's properties are set, which registers eleven
 * attribute paths under the "fei" key with DeviceReplyLogMgr. All the paths sit below
 * /fei/hardDiffs/hardDiff, and registration happens once per bean initialization.
 */
package com.huawei.vmf.qat.common.replylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class VMTReplyLogMgr implements InitializingBean
{
    public void afterPropertiesSet()
        throws Exception
    {
        // 注册fei的显示属性
        addFei();
    }
    
    private void addFei()
    {
        // The list is filled completely, in the order shown, before it is handed to
        // DeviceReplyLogMgr in a single call.
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        dispDeviceAttrParaSet.add("/fei/hardDiffs/hardDiff/opMode");
        dispDeviceAttrParaSet.add("/fei/hardDiffs/hardDiff/entityPara");
        dispDeviceAttrParaSet.add("/fei/hardDiffs/hardDiff/parentPara");
        dispDeviceAttrParaSet.add("/fei/hardDiffs/hardDiff/schemaSpec");
        dispDeviceAttrParaSet.add("/fei/hardDiffs/hardDiff/elementXPath");
        dispDeviceAttrParaSet.add("/fei/hardDiffs/hardDiff/bindType");
        dispDeviceAttrParaSet.add("/fei/hardDiffs/hardDiff/bindNodeXPath");
        dispDeviceAttrParaSet.add("/fei/hardDiffs/hardDiff/bindParentXPath");
        dispDeviceAttrParaSet.add("/fei/hardDiffs/hardDiff/isSupport");
        dispDeviceAttrParaSet.add("/fei/hardDiffs/hardDiff/range");
        dispDeviceAttrParaSet.add("/fei/hardDiffs/hardDiff/default");
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("fei", dispDeviceAttrParaSet);
    }
}
