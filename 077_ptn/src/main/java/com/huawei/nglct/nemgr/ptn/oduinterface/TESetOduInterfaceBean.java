/*
 * Builds the set operations for one ODU attribute and writes a matching operation-log line.
 * getSetAttrOperationList finds the attribute's "set" definition and converts inputData into
 * operations: the main ptcode, plus the addition command when it is not blank. It appends these to
 * operationList and records the first operation's input part in inputList. It then describes the
 * attribute and each other attribute in its group as label:value pairs. Raw values with no
 * resource text go through specialHandle (divide by 10) or specialHandle1 (multiply by 1000).
 * neid, inputList, logInfoList and res are not declared here, so they come from the superclass.
 */
package com.huawei.nglct.nemgr.ptn.oduinterface;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * ODU接口配置 set
 * 
 */
public class TESetOduInterfaceBean extends TEGenCfgSetBean
{

    /**
     * 获取配置属性的报文列表
     * 
     * @param definitions
     *            定义
     * @param funCmd
     *            功能列表
     * @param operationList
     *            操作报文列表
     * @param attrId
     *            属性名
     * @param inputData
     *            输入数据
     */
    public void getSetAttrOperationList(final Definitions definitions,
            final TEGenCfgFunCmd funCmd, final ArrayList operationList, final String attrId,
            final Datainterface inputData)
    {
        // This stays empty unless something is described, and an empty description means no log
        // entry is added.
        String detailDes = "";
        // A missing command or attribute definition returns without adding any operations or log
        // entry.
        if (null == funCmd)
        {
            return;
        }

        TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId,
                "set");

        if (null == funAttr)
        {
            return;
        }

        ArrayList operationNameList = new ArrayList();

        String operationName = funAttr.getPtcode();

        // The ptcode goes first and the optional addition command second, and the converter
        // receives them in that order.
        operationNameList.add(operationName);

        String additioncmd = funAttr.getAdditionCmd();

        // Null or whitespace-only addition commands are ignored.
        if (null != additioncmd && !"".equals(additioncmd.trim()))
        {
            operationNameList.add(additioncmd);
        }

        // 将本属性对应的报文加到报文包中
        ArrayList suboperationList = TEGenCfgDataConvertor.convertToOperation(funAttr, inputData,
                neid, operationNameList);

        // Only when conversion produced operations is the attribute itself logged. Its group
        // attributes are still described below either way.
        if (null != suboperationList && !suboperationList.isEmpty())
        {
            operationList.addAll(suboperationList);

            // Only the first generated operation's input part is recorded, even when an addition
            // command produced more than one.
            inputList.add(((Operation)suboperationList.get(0)).getInput().getPart()); 

            //记录日志
            String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId)
                    .getValue();

            String attrValue = res.getString(attrId + "_" + value);
            
            // When the resource returns the key itself, there is no display text for it, so the
            // raw value is logged instead. For example, a W32BRD_ATTR_TXTHRESHOLDHIGH value of -35
            // has no text and is logged as -3.
            if (attrValue.equalsIgnoreCase(attrId + "_" + value))
            {
                attrValue = value;
            }

            if (isNeedHandle(attrId, attrValue))
            {
                attrValue = specialHandle(attrId, attrValue, inputData);
            }

            detailDes += res.getString(attrId) + ":" + attrValue;
        }

        String groupAttr = "";
        Param param = null;

        // Each group attribute other than attrId itself is appended as ",label:value".
        int size = funAttr.getGroupAttrList().size();

        for (int i = 0; i < size; i++)
        {
            groupAttr = (String)funAttr.getGroupAttrList().get(i);

            if (groupAttr.equalsIgnoreCase(attrId))
            {
                continue;
            }

            // 获得该属性的值
            param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0)
                    .getParam(), groupAttr);

            if (null != param)
            {
                String groupAttrValue = res.getString(param.getName() + "_" + param.getValue());

                // Raw values are converted only when the resource has no text for the name_value
                // key.
                if (groupAttrValue.equalsIgnoreCase(param.getName() + "_" + param.getValue()))
                {

                    if (param.getName().equals("W32BRD_ATTR_TRANSMITPOWER"))
                    {
                        // attrId is passed rather than the group param's name; specialHandle does
                        // not read its key, so the conversion is unaffected.
                        groupAttrValue = specialHandle(attrId, param.getValue(), inputData);
                    }
                    else if (param.getName().equals("W32BRD_ATTR_TXTHRESHOLDHIGH"))
                    {
                        groupAttrValue = specialHandle(attrId, param.getValue(), inputData);
                    }
                    else if (param.getName().equals("W32BRD_ATTR_TXTHRESHOLDLOW"))
                    {
                        groupAttrValue = specialHandle(attrId, param.getValue(), inputData);
                    }
                    else if (param.getName().equals("W32BRD_ATTR_RXTHRESHOLDHIGH"))
                    {
                        groupAttrValue = specialHandle(attrId, param.getValue(), inputData);
                    }
                    else if (param.getName().equals("W32BRD_ATTR_RXTHRESHOLDLOW"))
                    {
                        groupAttrValue = specialHandle(attrId, param.getValue(), inputData);
                    }

                    else if (param.getName().equals("W32BRD_ATTR_TRANSMITFRE")
                            || param.getName().equals("W32BRD_ATTR_TRINTERVAL"))
                    {
                        // Frequencies are multiplied by 1000; for example, "14" is logged as
                        // "14000".
                        groupAttrValue = specialHandle1(attrId, param.getValue(), inputData);
                    }
                    else
                    {
                        // Any other group attribute without resource text is logged as its raw
                        // value.
                        groupAttrValue = param.getValue();
                    }
                }
                detailDes += "," + res.getString(param.getName())
                        + ":" + groupAttrValue;
                // Each group param found is marked unmodified after being logged, whichever branch
                // produced its text.
                param.setModifyFlag(false);
            }
        }

        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        // The operated-object text prefixes the description, giving operObj:detail.
        String operObj = getOperObjStr(neObj, inputData);

        if (!"".equals(detailDes))
        {
            TELogInfo loginfo = new TELogInfo();

            loginfo.setOperateDesc(operObj + ":" + detailDes);
            logInfoList.add(loginfo);
        }

    }

    /**
     * 把下发值的类型进行转换
     * 
     * @param key
     *            属性名
     * @param value
     *            属性值
     * @param inputData
     *            输入的对象
     * @return 转换后的属性值
     */
    public String specialHandle(final String key, String value, final Datainterface inputData)
    {

        // Null or empty values are returned unchanged.
        if (null != value && !"".equals(value))
        {
            // Integer.parseInt throws NumberFormatException on non-numeric input. The short cast
            // keeps the low 16 bits.
            final short valueShort = (short) Integer.parseInt(value);
            // Integer division truncates toward zero: "-35" gives -3 and "127" gives 12.
            final short result = (short)(valueShort / 10);
            value = Short.toString(result);
        }

        return value;
    }

    public String specialHandle1(final String key, String value, final Datainterface inputData)
    {

        if (null != value && !"".equals(value))
        {
            // The multiplication is done in int, so results beyond the int range wrap around. For
            // example, "14" gives 14000.
            final int valueInt =  Integer.parseInt(value)*1000;

            value = Integer.toString(valueInt);
        }

        return value;
    }

    /**
     * 判断属性是否为需要转换的功率门限属性
     * 
     * @param key
     *            属性名
     * @param value
     *            属性值
     * @return 需要转换时返回true
     */
    public boolean isNeedHandle(final String key, final String value)
    {
        // The match is case-insensitive on the attribute name alone; value is not read. The check
        // returns true only for the five transmit/receive power attributes.
        if (!(key.equalsIgnoreCase("W32BRD_ATTR_TRANSMITPOWER")) && !(key.equalsIgnoreCase("W32BRD_ATTR_TXTHRESHOLDHIGH"))
                && !(key.equalsIgnoreCase("W32BRD_ATTR_TXTHRESHOLDLOW"))
                && !(key.equalsIgnoreCase("W32BRD_ATTR_RXTHRESHOLDHIGH"))
                && !(key.equalsIgnoreCase("W32BRD_ATTR_RXTHRESHOLDLOW")))
        {
            return false;
        }

        return true;

    }

}
