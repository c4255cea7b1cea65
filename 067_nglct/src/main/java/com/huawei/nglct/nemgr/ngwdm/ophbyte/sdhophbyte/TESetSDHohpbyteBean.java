package com.huawei.nglct.nemgr.ngwdm.ophbyte.sdhophbyte;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TESetSDHohpbyteBean extends TEGenCfgSetBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String FILEPATH = TEResourceManager.getPath() + File.separator + "nemgr" + File.separator
        + "ngwdm" + File.separator + "res" + File.separator + "ophbyte" + File.separator + "sdhoverhead_" + LANGUAGE
        + ".xml";
    
    public void writeLog(int neid, SubFunc subfunc, ArrayList operationList)
    {
        Bundle bundle = FrameworkUtil.getBundle(TESetSDHohpbyteBean.class);
        Document doc = null;
        try
        {
            doc = TEParseXMLFile.parseFile(bundle, FILEPATH);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse file fail！");
        }
        
        if (doc == null)
        {
            return;
        }
        
        Element element = null;
        if (null == operationList || 0 == operationList.size())
        {
            return;
        }
        
        Operation operation = null;
        Input input = null;
        Output output = null;
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation("");
        loginfo.setUserID(0);
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        
        String operationName = subfunc.getDes();
        element = (Element)doc.getElementsByTagName(operationName).item(0);
        loginfo.setOperateName(element.getAttribute("value"));
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            loginfo.setOperateObject(String.valueOf(neid));
        }
        else
        {
            loginfo.setOperateObject(neObj.toString());
        }
        
        int errorCode = 0;
        StringBuffer des = new StringBuffer();
        String partName = "";
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            operation = (Operation)operationList.get(i);
            
            input = operation.getInput();
            
            int size = operation.getOutputCount();
            for (int j = 0; j < size; j++)
            {
                output = operation.getOutput(j);
                
                errorCode = Integer.parseInt(output.getFault(0).getCode());
                loginfo.setResult(errorCode);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                
                int partlen = input.getPartCount();
                for (int part = 0; part < partlen; part++)
                {
                    partName = input.getPart(part).getName();
                    element = (Element)doc.getElementsByTagName(partName).item(0);
                    if (null != element)
                    {
                        des.append(" ").append(element.getAttribute("value"));
                        des.append(":").append(input.getPart(part).getValue());
                    }
                    else
                    {
                        des.append(" ").append(partName);
                        des.append(":").append(input.getPart(part).getValue());
                    }
                }
                loginfo.setOperateDesc(des.toString());
                des.delete(0, des.length());
                TELogMgr.writeLog(loginfo);
            }
        }
    }
    
    /**
     * 将回应转换为输出数据。
     * 
     * @param neid,ne对象ID
     * @param subfunc,单板功能对象
     * @param operationList,回应List
     * @param filterErrorCodeList,filter错误码List
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }
    
    /**
     * 功能：设置属性，产生操作信息及日志信息。
     * 
     * @param funCmd ,功能命令信息
     * @param operationList ,产生的操作信息
     * @param attrId，属性ID
     * @param inputData 输入数据
     */
    public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList, String attrId,
        Datainterface inputData)
    {
        if (!isThisAttrNeedLog(attrId))
        {
            return;
        }
        
        StringBuffer detailDes = new StringBuffer("");
        if (null == funCmd)
        {
            return;
        }
        
        TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "set");
        if (null == funAttr)
        {
            return;
        }
        
        ArrayList operationNameList = new ArrayList();
        
        String operationName = funAttr.getPtcode();
        operationNameList.add(operationName);
        
        String additioncmd = funAttr.getAdditionCmd();
        if (null != additioncmd && !"".equals(additioncmd.trim()))
        {
            operationNameList.add(additioncmd);
        }
        
        ArrayList subOperationList;
        
        // 产生操作数据
        subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr, inputData, neid, operationNameList);
        
        if (null != subOperationList && 0 != subOperationList.size())
        {
            operationList.addAll(subOperationList);
            inputList.add(((Operation)subOperationList.get(0)).getInput().getPart());
            
            String attrValue, textMode;
            // 产生日志信息
            String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId).getValue();
            
            textMode = inputData.getBussinessParams().getRowParams(0).getParam("textmode").getValue();
            if ("text".equals(textMode))
            {
                value = hexStringToCharArray(value);
            }
            
            attrValue = res.getString(attrId + "_" + value);
            
            if (attrValue.equalsIgnoreCase(attrId + "_" + value))
            {
                attrValue = value;
            }
            
            if (isNeedHandle(attrId, attrValue))
            {
                attrValue = specialHandle(attrId, attrValue, inputData, value, res);
            }
            
            detailDes.append(res.getString(attrId)).append(":").append(attrValue);
        }
        
        String groupAttr = "";
        Param param = null;
        int size = funAttr.getGroupAttrList().size();
        for (int i = 0; i < size; i++)
        {
            groupAttr = (String)funAttr.getGroupAttrList().get(i);
            
            if (groupAttr.equalsIgnoreCase(attrId))
            {
                continue;
            }
            
            // 获取分组属性值
            param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), groupAttr);
            if (null == param)
            {
                continue;
            }
            
            String attrValue =
                res.getString(param.getName() + "_" + param.getValue());
            
            if (attrValue.equalsIgnoreCase(param.getName() + "_" + param.getValue()))
            {
                attrValue = param.getValue();
            }
            detailDes.append(",").append(res.getString(param.getName())).append(":").append(attrValue);
            param.setModifyFlag(false);
        }
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = getOperObjStr(neObj, inputData);
        if (!detailDes.toString().equals(""))
        {
            TELogInfo loginfo = new TELogInfo();
            loginfo.setOperateDesc(operObj + ":" + detailDes.toString());
            logInfoList.add(loginfo);
        }
    }
    
    protected String hexStringToCharArray(String inputString)
    {
        
        StringBuffer sb = new StringBuffer();
        int tempNum;
        char c;
        String tempString;
        for (int i = 0; i < inputString.length(); i = i + 2)
        {
            tempString = inputString.substring(i, i + 2);
            tempNum = Integer.parseInt(tempString, 16);
            c = (char)tempNum;
            if (c == '\u0000')
            {
                continue;
            }
            sb.append(c);
        }
        
        return sb.toString();
    }
}
