/*
 * Turns one attribute change into protocol set operations and an audit log line. Subclasses decide
 * which attributes get hex-to-text decoding through isNeedHandle, and may override how the target
 * object is named through getOperObjStr. The operations are appended to the caller's list. The
 * first operation's input parts go into the inherited inputList, and the log entry goes into the
 * inherited logInfoList. All of this relies on state inherited from TEGenCfgSetBean: neid, res,
 * inputList and logInfoList.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public abstract class TESetVCOphbyteBean extends TEGenCfgSetBean
{

    /**
     * 
     * 业务流程第2步：生成operation列表
     * 
     * @param funCmd :命令定义对象
     * @param operationList ：命令列表
     * @param attrId ：属性ID
     * @param inputData ：页面传入的数据对象
     * @return void
     */

    public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList, String attrId,
            Datainterface inputData)
    {

        ArrayList operationNameList;
        ArrayList subOperationList;
        String operationName;
        StringBuffer detailDes;

        // With no command definition, or no "set" configuration for attrId, the method returns
        // without adding any operation or log entry.
        if (null == funCmd)
        {
            return;
        }
        // 根据属性读取对应Set属性的配置对象
        TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "set");
        if (null == funAttr)
        {
            return;
        }
        // 业务操作描述，日志审计的要求
        detailDes = new StringBuffer();

        // 设置命令和附加命令
        operationNameList = new ArrayList();
        // The ptcode is always the first command name. An additional command is added only when it
        // is non-blank, and both names go to convertToOperation.
        operationName = funAttr.getPtcode();
        operationNameList.add(operationName);
        String additioncmd = funAttr.getAdditionCmd();
        if (null != additioncmd && !"".equals(additioncmd.trim()))
        {
            operationNameList.add(additioncmd);
        }

        // 组装set命令信息
        subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr, inputData, neid, operationNameList);
        if (null != subOperationList && 0 != subOperationList.size())
        {
            operationList.addAll(subOperationList);

            // 更新Message对象
            inputList.add(((Operation)subOperationList.get(0)).getInput().getPart());

            // res.getString(s)能够从properties文件中获取属性的显示值，如果无法获取则取原始value
            String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId).getValue();
            // The resource key is attrId_value. For example, attrId "X" with value "1" looks up
            // "X_1". When the lookup hands back the key unchanged, the raw value is logged
            // instead.
            String attrValue = res.getString(attrId + "_" + value);
            // 取Value还是取中文
            if (attrValue.equalsIgnoreCase(attrId + "_" + value))
            {
                attrValue = value;
            }

            // 判断是否需要特殊处理
            if (isNeedHandle(attrId, attrValue))
            {
            	attrValue = specialHandle(attrId, attrValue, inputData);
            }
            
            detailDes.append(res.getString(attrId)).append(":").append(attrValue);
        }

        // 生成操作描述
        String groupAttr = "";
        Param param = null;
        // Every other attribute of the same group is appended as ",label:value". The attribute
        // being set is skipped here because it was already described above.
        for (int i = 0, size = funAttr.getGroupAttrList().size(); i < size; i++)
        {
            groupAttr = (String)funAttr.getGroupAttrList().get(i);
            if (groupAttr.equalsIgnoreCase(attrId))
            {
                continue;
            }
            // 从数据对象中拿到对应的属性
            param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), groupAttr);
            if (null != param)
            {
                String attrValue1 = res.getString(param.getName() + "_" + param.getValue());
                if (attrValue1.equalsIgnoreCase(param.getName() + "_" + param.getValue()))
                {
                    attrValue1 = param.getValue();
                }
                detailDes.append(",").append(res.getString(param.getName())).append(":").append(attrValue1);

                // 标记该属性已经组装过一个Operation了
                param.setModifyFlag(false);
            }
        }

        // The log line has the form target:label:value,label:value. It is added only when some
        // description text was built.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // 生成操作描述
        String operObj = getOperObjStr(neObj, inputData);
        if (!detailDes.toString().equals(""))
        {
            TELogInfo loginfo = new TELogInfo();
            loginfo.setOperateDesc(operObj + ":" + detailDes.toString());
            logInfoList.add(loginfo);
        }
    }

    /**
     * Drops the first two characters of the value and splits the rest into two-character pairs.
     * Whitespace is then stripped and the string is hex-decoded. For example, "004142" becomes
     * "4142", then "AB". A value of two characters or fewer is decoded whole, so "41" gives "A".
     */
    public static String specialHandle(String attrId, String attrValue, Datainterface inputData)
    {
        if (null != attrValue && !attrValue.equalsIgnoreCase(""))
        {
            int len = attrValue.length();
            if (len > 2)
            {
                String tmpStr = "";
                tmpStr = attrValue.substring(2, len);
                StringBuffer attrStrsb = new StringBuffer();
                for (int i = 0; i < len-2; i+=2) {
                	attrStrsb.append(" ").append(tmpStr.substring(i, i+2));
                }
                attrValue = attrStrsb.toString();
            }
        }
        return hexStringToCharArray(attrValue.replaceAll("\\s*", ""));
    }

    /**
     * 十六进制字符串转换为字符串，忽略值为0的字符
     * @param inputString 十六进制字符串
     * @return String
     */
    protected static String hexStringToCharArray(String inputString)
    {
    	// Each two-character pair is parsed as base 16 into one char, and zero chars are skipped.
    	// For example, "410042" gives "AB". A pair that is not hex throws NumberFormatException.
    	StringBuffer sb = new StringBuffer();
        String tempString = null;
        for (int i = 0; i < inputString.length(); i += 2)
        {
            tempString = inputString.substring(i, i + 2);
            int tempNum = Integer.parseInt(tempString, 16);
            char c = (char)tempNum;
            if ((char) 0 != c) {
            	sb.append(c);
            }
        }
        return sb.toString();
    }

    
}
