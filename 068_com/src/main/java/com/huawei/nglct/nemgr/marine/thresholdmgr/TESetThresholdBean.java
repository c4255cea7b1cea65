/*
 * Builds the protocol operations for setting one threshold-related attribute and records a
 * readable operation-log entry for that change. getSetAttrOperationList finds the attribute's
 * "set" definition, first on the given command and then in the PnP attribute registry for the NE.
 * It converts the input into operations appended to the caller's list, then builds a description
 * from the attribute and its group attributes. It relies on inherited state: the NE id, the
 * resource lookup, and the input and log lists it appends to. isNeedHandle picks the attributes
 * whose values specialHandle rescales before they are described.
 */
package com.huawei.nglct.nemgr.marine.thresholdmgr;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrMgr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrObj;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetThresholdBean extends TEGenCfgSetBean
{
    /**
    * 获取 设期属性操作
    * @param pFunCmd
    * @param pOperationList
    * @param pAttrid
    * @param pInputdata
    */
    public void getSetAttrOperationList(TEGenCfgFunCmd pFunCmd, ArrayList pOperationList, String pAttrid, Datainterface pInputdata)
    {
        // Attributes that need no log return before any operation is produced, so nothing is added
        // to pOperationList for them.
        if(!isThisAttrNeedLog(pAttrid))
        {
            return;
        }
        String detailDes = "";
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if(null == pFunCmd)
        {
            return;
        }
        // The "set" definition comes from the command first; only when it is absent is the PnP
        // registry for this NE consulted, and a miss in either place ends the method silently.
        TEGenCfgFunAttr funattr = pFunCmd.getGenCfgFunAttr(pAttrid, "set");
        if(null == funattr)
        {
            TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
            TEPNPGenCfgAttrObj pnpAttr = attrMgr.getAttrById(neid, pAttrid);
            if(pnpAttr == null)
            {
                return;
            }
            funattr = pnpAttr.getFunCmd().getGenCfgFunAttr(pAttrid, "set");
            if(null == funattr)
            {
                return;
            }
        }
        // The protocol code is always the first operation name; the addition command is appended
        // only when it is non-null and not blank.
        ArrayList operationNameList = new ArrayList();
        
        String operationname = funattr.getPtcode();
        operationNameList.add(operationname);
        
        String additioncmd = funattr.getAdditionCmd();
        if((null != additioncmd) && (!"".equals(additioncmd.trim())))
        {
            operationNameList.add(additioncmd);
        }
        ArrayList subOperationList = TEGenCfgDataConvertor.convertToOperation(funattr,pInputdata,neid,operationNameList);
        // The main attribute is described only when conversion produced at least one operation;
        // otherwise only the group attributes below can contribute.
        if(null != subOperationList && !subOperationList.isEmpty())
        {
            pOperationList.addAll(subOperationList);

            // The input parts of the first produced operation are recorded in the inherited input
            // list.
            inputList.add((((Operation)subOperationList.get(0)).getInput()).getPart());
            String value = pInputdata.getBussinessParams().getRowParams(0).getParam(pAttrid).getValue();
            // 网元类型67的TIM模式取值需加1
            if((neObj.getNEType() == 67) && (pAttrid.equalsIgnoreCase("PM_TIM_MODEL") || pAttrid.equalsIgnoreCase("SM_TIM_MODEL")
                || pAttrid.equalsIgnoreCase("TCM_TIM_MODEL")))
            {
                // A non-numeric value throws NumberFormatException here; for example "2" becomes
                // "3" before the resource lookup.
                int iValue = Integer.parseInt(value);
                iValue = iValue + 1;
                value = String.valueOf(iValue);
            }
            // The key joins attribute and value, e.g. "PM_TIM_MODEL_3"; a lookup that returns the
            // key unchanged is treated as having no text, so the raw value is shown.
            String attrValue = res.getString(pAttrid + "_" + value);
            if(attrValue.equalsIgnoreCase(pAttrid + "_" + value))
            {
                attrValue = value;
            }
            if(isNeedHandle(pAttrid, attrValue))
            {
                attrValue = specialHandle(pAttrid,attrValue,pInputdata,value,res);
            }
            detailDes = detailDes + getAttrDescribe(pAttrid, attrValue);
        }
        String groupAttr = "";
        Param param = null;
        StringBuffer sbAttr = new StringBuffer();
        int size = funattr.getGroupAttrList().size();
        // Group attributes are described with the main one; the main attribute itself is skipped
        // so it is not described twice.
        for(int i = 0; i < size; i++)
        {
            groupAttr = (String)funattr.getGroupAttrList().get(i);
            if(groupAttr.equalsIgnoreCase(pAttrid)){
                continue;
            }
            param = Datainterface.getParam(pInputdata.getBussinessParams().getRowParams(0).getParam(), groupAttr);
            if(null != param)
            {
                String attrValue = res.getString(param.getName() + "_" + param.getValue());
                if(attrValue.equalsIgnoreCase(param.getName() + "_" + param.getValue()))
                {
                    attrValue = param.getValue();
                }
                if(isNeedHandle(param.getName(), attrValue))
                {
                    // Special handling here receives the raw parameter value, not the looked-up
                    // text.
                    attrValue = specialHandle(param.getName(),param.getValue(),pInputdata,param.getValue(),res);
                }
                // Each group entry is prefixed with a comma, so when the main attribute added
                // nothing the description starts with a comma.
                sbAttr.append(',').append(getAttrDescribe(param.getName(), attrValue));
                param.setModifyFlag(false);
            }
        } 
        detailDes = detailDes + sbAttr.toString();

        String operObj = getOperObjStr(neObj, pInputdata);

        // A log entry is added only when at least one attribute was described.
        if(!"".equals(detailDes))
        {
            TELogInfo loginfo = new TELogInfo();

            loginfo.setOperateDesc(operObj + ":" + detailDes);
            
            logInfoList.add(loginfo);
        }        
    }
    /**
     * 对特定属性进行处理
     * @param attrid
     * @param attrvalue
     * @param pInputdata
     * @param actvalue
     * @param res
     * @return 处理后的参数值
     */
    @Override
    public String specialHandle(String attrid, String attrvalue, Datainterface pInputdata, String actvalue, TEResourceUtil res)
    {
        if ("SLMPATH_ATTR_FUSIONTHRESHOLD".equals(attrid))
        {
            // Values are stored in hundredths, e.g. "250" becomes "2.5"; a non-numeric value
            // throws NumberFormatException.
            int iValue = Integer.parseInt(attrvalue);
            float fValue = ((float) iValue / (float) 100);
            return String.valueOf(fValue);
        }
        else if ("SLMPATH_ATTR_REFLECTTHRESHOLD".equals(attrid))
        {
            int iValue = Integer.parseInt(attrvalue);
            // The stored value is shifted down by 65536, e.g. "65500" becomes "-36".
            return String.valueOf(iValue - 65536);
        }
        else if ("SLMPATH_ATTR_SLOPEHIGHTHRESHOLD".equals(attrid) || "SLMPATH_ATTR_SLOPELOWTHRESHOLD".equals(attrid))
        {
            int iValue = Integer.parseInt(attrvalue);
            // Slope thresholds are in thousandths, e.g. "1500" becomes "1.5".
            float fValue = ((float) iValue / (float) 1000);
            return String.valueOf(fValue);
        }
        // Any other attribute, including SLMPATH_ATTR_FIBERENDTHRESHOLD, is returned unchanged.
        return attrvalue;
    }

    /**
     * @param attrid
     * @return 是否 需要进行特殊区分 的属性id
     */
    @Override
    public boolean isNeedHandle(String attrid, String attrvalue)
    {
        // The decision depends only on the attribute id; attrvalue is ignored.
        if ("SLMPATH_ATTR_REFLECTTHRESHOLD".equals(attrid) || "SLMPATH_ATTR_FUSIONTHRESHOLD".equals(attrid)
                || "SLMPATH_ATTR_SLOPEHIGHTHRESHOLD".equals(attrid) || "SLMPATH_ATTR_SLOPELOWTHRESHOLD".equals(attrid) || "SLMPATH_ATTR_FIBERENDTHRESHOLD".equals(attrid))
        {
            return true;
        }
        return false;
    }
    
}
