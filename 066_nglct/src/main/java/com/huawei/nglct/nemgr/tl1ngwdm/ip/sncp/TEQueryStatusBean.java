/*
 * Reformats the output of an SNCP protection group status query for display. convertPartValue
 * rewrites the LINKFROM and LINKTO parts into prefix-shelfslot-port strings built from the row's
 * slotid and srcPort or snkPort parameters. convertParamValue fills display parameters from parts
 * looked up by upper-case name in partmap. It derives swStatus and curWorkLink by comparing
 * WORKLINKFROM with ACTIVELINK, and substitutes "INVALID", "UNKNOWN" or "-" for missing parts.
 * Names not handled here go to TETL1NEExplorerBean. handleMessage runs the base handling, then
 * adds error parameters using the inherited neid, inputData and outputData.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.sncp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询SNCP保护组状态清单
 * 
 */
public class TEQueryStatusBean extends TETL1NEExplorerBean
{
    /**
     * <函数功能> 设置startaid和endaid的显示格式xxx-xxx-xxx
     * 
     * @param part
     * @param rowparams
     * @return
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // 槽位参数
        Param slotIdParam = null;
        // 端口参数
        Param portIdParam = null;
        String prefix = "";
        // 前台显示用aid码，格式为xxx-xxx-xxx
        String tempStr = "";
        int portId = -1;
        int slotId = 0;
        
        // LINKFROM takes its port from srcPort and LINKTO from snkPort; the two branches are
        // otherwise the same.
        if (part.getName().equalsIgnoreCase("LINKFROM"))
        {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("srcPort");
            
            // A null port value returns false and leaves the part unchanged.
            if (null == portIdParam.getValue()) {
                return false;
            }

            portId = Integer.parseInt(portIdParam.getValue());
            // Ports at or above 32768 get prefix ACC and have 32768 subtracted. For example, 32771
            // becomes ACC with port 3, while port 5 stays FAC with port 5.
            prefix = portId < 32768 ? "FAC"
                    : "ACC";
            portId = portId < 32768 ? portId
                    : portId - 32768;
            
            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);
            // The slot number is replaced by the network element's shelf-slot text, giving the
            // middle field of, for example, "ACC-<shelf-slot>-3".
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            
            tempStr = prefix + "-" + tempStr
                    + "-" + portId;
            part.setValue(tempStr);
            
            // Returning true tells the caller that this method has set the part's value.
            return true;
            
        }
        else if (part.getName().equalsIgnoreCase("LINKTO"))
        {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("snkPort");
            
            if (null == portIdParam.getValue()) {
                return false;
            }

            portId = Integer.parseInt(portIdParam.getValue());
            prefix = portId < 32768 ? "FAC"
                    : "ACC";
            portId = portId < 32768 ? portId
                    : portId - 32768;
            
            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            
            tempStr = prefix + "-" + tempStr
                    + "-" + portId;
            part.setValue(tempStr);
            return true;
        }
        // Any other part name is converted by the base class.
        return super.convertPartValue(part, rowparams);
    }

    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        String tempStr = null;
        
        Part part = null;
        Part tempPart = null;
        Part activeLinkPart = null;
        Part worklinkfromPart = null;
        // 工作线路输出类型。master 主用  , slave 备用
        String workingLink = null;
        // 保护状态
        String swstate = null;

        // swStatus combines the SWSTATE part with whether the working source link is the active
        // one; both inputs default to "INVALID" when their parts are missing.
        if (oldParam.getName().equalsIgnoreCase("swStatus"))
        {
            tempStr = "INVALID";
            
            swstate = "INVALID";
            workingLink = "INVALID";
            
            // 保护状态
            tempPart = (Part) partmap.get("SWSTATE");
            
            if (tempPart != null && tempPart.getValue() != null)
            {
                swstate = tempPart.getValue();

            }
            worklinkfromPart = (Part) partmap
                    .get("WORKLINKFROM");
            activeLinkPart = (Part) partmap
                    .get("ACTIVELINK");

            // If either link part or its value is missing, workingLink stays "INVALID".
            // getSwStatus then gives "INVALID" for MANUAL or FRCD and returns any other swstate
            // unchanged.
            if (worklinkfromPart != null && worklinkfromPart.getValue() != null
                    && activeLinkPart != null
                    && activeLinkPart.getValue() != null)
            {

                // The comparison is exact string equality: "master" when the active link equals
                // the working source link, "slave" otherwise.
                if (worklinkfromPart.getValue().equals(
                        activeLinkPart.getValue()))
                {
                    workingLink = "master";
                }
                else
                {
                    workingLink = "slave";
                }

            }
          
            tempStr = this.getSwStatus(swstate, workingLink);
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        
        else if (oldParam.getName().equalsIgnoreCase(
                "curWorkLink"))
        {
            // curWorkLink uses the same master/slave comparison, but defaults to "UNKNOWN" instead
            // of "INVALID".
            tempStr = "UNKNOWN";
            
            tempPart = (Part) partmap.get("WORKLINKFROM");
            activeLinkPart = (Part) partmap
                    .get("ACTIVELINK");

            if (tempPart != null && tempPart.getValue() != null
                    && activeLinkPart != null
                    && activeLinkPart.getValue() != null)
            {

                if (tempPart.getValue().equals(activeLinkPart.getValue()))
                {
                    tempStr = "master";
                }
                else
                {
                    tempStr = "slave";
                }

            }
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        
        else if (oldParam.getName().equalsIgnoreCase(
                "workLinkStatus"))
        {
            // The two link-state parameters copy WORKLINKSTATE or BACKUPLINKSTATE, falling back to
            // "UNKNOWN".
            tempStr = "UNKNOWN";
            
            part = (Part) partmap.get("WORKLINKSTATE");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        
        else if (oldParam.getName().equalsIgnoreCase(
                "protectLinkStatus"))
        {
            tempStr = "UNKNOWN";
            
            part = (Part) partmap.get("BACKUPLINKSTATE");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("WORKLINKFROM"))
        {
            // Link endpoint parameters copy the part of the same name, falling back to "-" when
            // the part or its value is absent.
            tempStr = "-";
            
            part = (Part) partmap.get("WORKLINKFROM");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("WORKLINKTO"))
        {
            tempStr = "-";
            
            part = (Part) partmap.get("WORKLINKTO");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("BACKUPLINKFROM"))
        {
            tempStr = "-";
            
            part = (Part) partmap.get("BACKUPLINKFROM");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("BACKUPLINKTO"))
        {
            tempStr = "-";
            
            part = (Part) partmap.get("BACKUPLINKTO");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        // vlan字段设置
        else if (oldParam.getName().equalsIgnoreCase(
                "WORKLINKINTAG"))
        {
            // The VLAN tag parameters follow the same same-name copy with "-" as the fallback.
            tempStr = "-";
            
            part = (Part)partmap.get("WORKLINKINTAG");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase(
                "WORKLINKINSTAG"))
        {
            tempStr = "-";
            
            part = (Part)partmap.get("WORKLINKINSTAG");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase(
                "BACKUPLINKINTAG"))
        {
            tempStr = "-";
            
            part = (Part)partmap.get("BACKUPLINKINTAG");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase(  
                "BACKUPLINKINSTAG"))
        {
            tempStr = "-";
            
            part = (Part)partmap.get("BACKUPLINKINSTAG");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else
        {
            // Parameter names not matched above are converted by the base class.
            return super.convertParamValue(oldParam, partmap);
        }
        
    }

    @Override
    public void  handleMessage(int neid,ArrayList tl1OperList, SubFunc subfunc,ArrayList filterErrorCodeList)
    {
        // Error parameters are added only after the base handling of the TL1 operations has run.
        super.handleMessage(neid,tl1OperList,subfunc,filterErrorCodeList);
        TETL1CommonUtil.addErrorParams(inputData, outputData, neid);
    }
    
    /**
     * <函数功能> swstate、workingLink组合为保护状态
     * 
     * 思路：如果swstate为"MANUAL",同时workingLink为master，则
     *       为swstate MAN_P_W
     *       如果swstate为"MANUAL",同时workingLink为slave,则
     *       为swstate MAN_W_P 
     *       如果swstate为"FRCD",同时workingLink为master，则
     *       为swstate FRC_P_W
     *       如果swstate为"FRCD",同时workingLink为slave,则
     *       为swstate FRC_W_P         
     */
    public String getSwStatus(String swstate, String workingLink)
    {

        // MANUAL with master gives MAN_P_W and with slave gives MAN_W_P; FRCD gives FRC_P_W or
        // FRC_W_P the same way. Either of them with any other workingLink gives INVALID. Any other
        // swstate, including null, is returned unchanged.
        if ("MANUAL".equals(swstate))
        {
            if ("master".equals(workingLink))
            {
                return "MAN_P_W";
            }
            
            if ("slave".equals(workingLink))
            {
                return "MAN_W_P";
            }
            else
            {
                return "INVALID";
            }

        }
        else if ("FRCD".equals(swstate))
        {
            if ("master".equals(workingLink))
            {
                return "FRC_P_W";
            }
            else if ("slave".equals(workingLink))
            {
                return "FRC_W_P";
            }
            else
            {
                return "INVALID";
            }
        }
        else
        {
            return swstate;
        }

    }

}
