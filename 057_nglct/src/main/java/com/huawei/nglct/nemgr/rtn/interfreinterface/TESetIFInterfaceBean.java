/*
 * Applies IF interface attribute settings and records an operation log for them.
 * performBussinessProcess sets port type 11 and hands off to the base set bean. For each
 * attribute, getSetAttrOperationList builds protocol operations from the attribute's ptcode plus
 * an optional addition command, appends them to the shared operation list, and records the first
 * operation's input. It then writes one log line holding the attribute and the other attributes in
 * its group, and marks those group params as not modifiable. ATPC values in the log are read as
 * signed 16-bit numbers and divided by ten.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * <P>
 * 设置IFInterface属性列表的动作类<br>
 * </P>
 * 
 */
public class TESetIFInterfaceBean extends TEGenCfgSetBean {
    /**
     * The only error code returned by getFilterErrorCodeList.
     */
    private static final int NSERR_CFG_WS2M_SERVICE_NOT_EXIST = 41684;

    /**
     * Returned by getTimeOut for the set commands.
     */
    private static final int TIME_OUT = 40;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // The port type is set on subFunc before the base processing reads it.
        subFunc.setPortType(String.valueOf(11)); // 调用父类的方法前设置端口类型
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 拼装IF用的操作日志描述，无资源描述的参数直接取原值.<br>
     * 
     */
    public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList, String attrId,Datainterface inputData) {
        String detailDes="";
        // With no command or no "set" attribute definition, no operation is added and no log is
        // written.
        if (null == funCmd) {
            return;
        }
        TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "set");
        if (null == funAttr) {
            return;
        }
        ArrayList operationNameList = new ArrayList();
        String operationName = funAttr.getPtcode();
        operationNameList.add(operationName);
        String additioncmd = funAttr.getAdditionCmd();
        // A null or blank addition command is ignored, so the list can hold one or two operation
        // names.
        if (null != additioncmd && !"".equals(additioncmd.trim())) {
            operationNameList.add(additioncmd);
        }

        // 获取操作列表
        ArrayList subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr, inputData, neid, operationNameList);
        if ((null != subOperationList) && (0 != subOperationList.size())) {
            operationList.addAll(subOperationList);
            // Only the input parts of the first generated operation are recorded, even when an
            // addition command produced a second one.
            inputList.add(((Operation) subOperationList.get(0)).getInput().getPart());
        
            // The value is always read from the first input row, which must carry attrId.
            String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId).getValue();
            // If the resource lookup returns the key itself (name_value has no text), the raw
            // value is logged.
            String attrValue = res.getString(attrId + "_" + value);
            if (attrValue.equalsIgnoreCase(attrId + "_" + value)) {
                attrValue = value;
            }
            // ATPC相关属性值的特殊处理
            if(isNeedHandle(attrId, attrValue)){
                attrValue = specialHandle(attrId,attrValue,inputData);
            }
            detailDes  = detailDes + res.getString(attrId) + ":"
                    + attrValue;
        }
        // 保证操作日志中必须同时可以输出设置参数以及辅助参数的修改内容
        String groupAttr = "";
        Param param = null;
        StringBuffer detailDesSB = new StringBuffer(detailDes);
        // Group members other than the attribute being set are appended so the log shows every
        // value changed together.
        for (int i = 0, size = funAttr.getGroupAttrList().size(); i < size; ++i) {
            groupAttr = (String) funAttr.getGroupAttrList().get(i);
            if (!groupAttr.equalsIgnoreCase(attrId)) {
                // Group values are also taken only from the first input row; a missing param is
                // skipped.
                param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), groupAttr);
                if (null != param) {
                    String attrValue1 = res.getString(param.getName() + "_" + param.getValue());
                    if (attrValue1.equalsIgnoreCase(param.getName() + "_" + param.getValue())) {
                        // Only the upper and lower thresholds are scaled here, and only when no
                        // resource text exists for their value. ATPCADJUSTMENT in a group is
                        // logged raw.
                        if(param.getName().equals("W32PORT_ATTR_ATPCLOWER")
                                || param.getName().equals("W32PORT_ATTR_ATPCUPPER") ){
                            // specialHandle does not use attrId, so passing the outer attribute
                            // here does not change the result.
                            attrValue1 = specialHandle(attrId,param.getValue(),inputData);
                        }else{
                         attrValue1 = param.getValue();   
                        }
                    }
                    detailDesSB.append(",").append( res.getString(param.getName())).append(":")
                            .append(attrValue1);
                    // 辅助参数置为不可更新
                    param.setModifyFlag(false);
                }
            }
        }     
        detailDes = detailDesSB.toString();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = getOperObjStr(neObj, inputData);
        // A log entry is added only when some description was built; it is prefixed with the
        // operated object string.
        if( ! detailDes.equals("")){
            TELogInfo loginfo = new TELogInfo();
            loginfo.setOperateDesc(operObj+":"+detailDes);
            logInfoList.add(loginfo);
        }
        
    }
    
    /**
     * 返回需要过滤的错误码.<br>
     * 
     * @return ArrayList
     */
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        list.add(NSERR_CFG_WS2M_SERVICE_NOT_EXIST);
        return list;
    }
    
    /**
     * 将ATPC值按有符号short解析后除以10，转换为显示值.
     */
    public String specialHandle(String attrId, String attrValue, Datainterface inputData) {
        // Null and empty values are returned unchanged; a non-numeric value throws
        // NumberFormatException.
        if( (null!=attrValue)&& (!attrValue.equalsIgnoreCase("") ))
        {         
            // The short cast wraps values above 32767 to negatives before dividing by ten, so
            // "65526" becomes -1.0.
            float value = (short)Integer.parseInt(attrValue) / new Float(10.0F);
            attrValue = Float.toString(value);
        }
        return attrValue;
    }
    
    @Override
    public boolean isNeedHandle(String attrId, String attrValue){
        // Matching ignores case; these three ATPC attributes are the only ones scaled for the main
        // log value.
        if(attrId.equalsIgnoreCase("W32PORT_ATTR_ATPCUPPER")
           || attrId.equalsIgnoreCase("W32PORT_ATTR_ATPCLOWER")
           || attrId.equalsIgnoreCase("W32PORT_ATTR_ATPCADJUSTMENT")){
            return true;
        }
        return false;
    }
    
    public int getTimeOut() {
        return TIME_OUT;
    }
}
