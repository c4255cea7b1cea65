/*
 * Template for alarm-suppression strategies. performBusiness fills the parts that every request
 * shares and keeps the raw text. It then passes the comma-split text to handleSpecialParameter,
 * where subclasses write the length and payload.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * ASON告警抑制抽象类
 * 
 * 
 */
public abstract class TEAbstractAsonAlaramSuppressStrategy implements TEAsonAlarmSuppressStrategy
{
    /**
     * 对象类型
     */
    protected String objType = "-1";

    /**
     * 设置公共参数后，交由子类处理特殊参数
     * 
     * @param inputData 输入数据
     * @param input 输入参数
     */
    @Override
    public void performBusiness(Datainterface inputData, Input input)
    {
        Part part = input.getPart("alarmID");
        part.setValue("0");

        part = input.getPart("reserve");
        part.setValue("255");

        // Only the objType spelling is looked up here, with no objtype fallback, so the request
        // must define that exact part.
        part = input.getPart("objType");
        part.setValue(objType);

        String textParam = inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
        Part part_backup = new Part();
        part_backup.setName("textParam1");
        part_backup.setValue(textParam);
        input.addPart(part_backup);

        // Subclasses index straight into this array, so the text must hold at least as many comma
        // fields as the subclass reads.
        handleSpecialParameter(input, textParam.split(","));
    }

    /**
     * 处理特殊的抽象子方法
     * 
     * @param input 输入参数
     * @param textParamArray 文本参数数组
     */
    protected abstract void handleSpecialParameter(Input input, String[] textParamArray);
}
