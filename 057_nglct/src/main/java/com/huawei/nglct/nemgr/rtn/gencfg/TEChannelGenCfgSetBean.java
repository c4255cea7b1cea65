/*
 * Prepares set commands for channel configuration and records a readable log line for each changed
 * attribute. getSetOperationList takes the parent's operations and wraps them between a
 * transaction begin and a commit, except when an ACS enable command is present or a lone antenna
 * gain command is sent. getSetAttrOperationList resolves the attribute's command definition and
 * adds its operations to the caller's list. It keeps the first operation's input part in inputList
 * and builds a description of the new values, grouped attributes included, which goes into
 * logInfoList.
 */
package com.huawei.nglct.nemgr.rtn.gencfg;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrMgr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrObj;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEChannelGenCfgSetBean extends TEGenCfgSetBean {
	/**
     * 
     * Overridden method <br>
     * Methonds Description
     * 
     * @param inputData
     *            inputData
     * @param slotId
     *            int
     * @param boardType
     *            int
     * @return List<Operation>
     * @see TEGenCfgSetBean#getSetOperationList(Datainterface, int, int)
     */
    @Override
    protected List<Operation> getSetOperationList(Datainterface inputData, int slotId, int boardType) {
        List<Operation> operList = super.getSetOperationList(inputData, slotId, boardType);
        int len = 0;
        Operation operation1 = null;
        // An empty list skips the scan, so it is still wrapped and comes back holding only the
        // begin and commit operations.
        if ((null == operList) || (operList.isEmpty())) {
            // nothing to do
        } else {
            len = operList.size();
            for (int i = 0; i < len; i++) {
                operation1 = (Operation)operList.get(i);
                // 判断前面是否已经由开启射频操作，如果有的话，后面的操作也不能添加进事务中
                if (operation1.getName().equals("NSCMD_RTN_CFG_SET_ACS_EN")) {
                    return operList;
                }
                // This matches only when the list holds exactly one operation; an antenna gain
                // command alongside others is still wrapped.
                if((len == 1) && (operation1.getName().equals("NSCMD_RTN_CFG_SET_ANTENNA_GAIN"))){
                	// 只有设置天线增益时不能加入事务操作
                	return operList;
                	
                }
            }
        }

        // Order matters: the begin operation comes first, then the parent's operations in their
        // own order, then the commit, all built for this bean's neid and subFunc.
        ArrayList operListTran = new ArrayList();
        TEDataConverter.addSingleTRANSBeginOper(neid, subFunc, inputData, operListTran);
        operListTran.addAll(operList);
        TEDataConverter.addSingleTRANSCommitOper(neid, subFunc, inputData, operListTran);

        return operListTran;
    }
    
    public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList, String attrId,
            Datainterface inputData) {
        // Attributes that need no log entry get neither operations nor a log line from this
        // method.
        if (!isThisAttrNeedLog(attrId)) {
            return;
        }

        String detailDes = "";

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Operation operation = null;
        String getFlag = "set";

        if (null == funCmd) {
            return;
        }

        // The "set" flag selects the set-side definition. When funCmd has none, the attribute is
        // looked up among the plug-and-play attributes of this NE and that attribute's own command
        // is used. The method returns quietly if either lookup fails.
        TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, getFlag);
        TEGenCfgFunCmd subFunCmd = funCmd;
        if (null == funAttr) {
            TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
            TEPNPGenCfgAttrObj pnpAttr = attrMgr.getAttrById(neid, attrId);
            if (pnpAttr == null) {
                return;
            }

            subFunCmd = pnpAttr.getFunCmd();
            funAttr = subFunCmd.getGenCfgFunAttr(attrId, getFlag);

            if (null == funAttr) {
                return;
            }
        }
        ArrayList operationNameList = new ArrayList();

        // The attribute's primary command name is always the first entry in the name list.
        String operationName = funAttr.getPtcode();
        operationNameList.add(operationName);
        
        /*
         * 附加命令随主操作一起下发，不支持该附加命令的网元类型除外。
         */
        String additioncmd = funAttr.getAdditionCmd();
        // Clearing additioncmd here lets the blank-or-null test below drop it, so the name list
        // then has one entry instead of two.
        ArrayList notSpNETypeList = funAttr.getNotSupportNETypeList();
        if (notSpNETypeList.size() > 0) {
            if (notSpNETypeList.contains(neObj.getNEType())) {
                additioncmd = null;
            }
        }
        if (null != additioncmd && !"".equals(additioncmd.trim())) {
            operationNameList.add(additioncmd);
        }

        ArrayList subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr,
                inputData, neid, operationNameList);

        // Without converted operations nothing is added and no main-attribute description is
        // written, though grouped attributes below can still produce a log entry.
        if ((null == subOperationList) || (subOperationList.isEmpty())) {
        } else {
            operationList.addAll(subOperationList);
            operation = (Operation)subOperationList.get(0);
            inputList.add(operation.getInput().getPart());

            // 日志部分
            String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId)
                    .getValue();

            // For these attributes the text to log comes from a companion parameter named with a
            // "_LOG" suffix, such as "countrycode_LOG", read from the first row.
            if (attrId.equals("countrycode") || attrId.equals("W32BRD_ATTR_DFS_CHANNELID")
                    || attrId.equals("W32BRD_ATTR_ACS_CHANNELID")
                    || attrId.equals("W32BRD_ATTR_SCAN_CHANNELID")) {
                value = inputData.getBussinessParams().getRowParams(0)
                        .getParam(attrId + "_LOG").getValue();
            }
            // 处理TIM模式的日志
            if ((neObj.getNEType() == 67) && ((attrId.equalsIgnoreCase("PM_TIM_MODEL"))
                    || (attrId.equalsIgnoreCase("SM_TIM_MODEL"))
                    || (attrId.equalsIgnoreCase("TCM_TIM_MODEL")))) {
                int iValue = Integer.parseInt(value);
                iValue++;
                value = String.valueOf(iValue);
            }

            if ("ATTR_ETHOVERPTN_INPOW_UP".equals(attrId) || "ATTR_ETHOVERPTN_INPOW_DOWN".equals(attrId)
                    || "W32PORT_ATTR_MAXINPOW".equals(attrId) || "W32PORT_ATTR_MININPOW".equals(attrId)
                    || "W32PORT_ATTR_ANTENNA_GAIN".equals(attrId) || "W32BRD_ATTR_TRANSMITPOWER".equals(attrId)) {
                // Power and gain values are turned from their unsigned form to signed by the
                // inherited convertUintToInt before the text lookup.
                value = convertUintToInt(value);
            }

            // The resource key joins attribute and value, so "countrycode" and "5" give
            // "countrycode_5". When the lookup hands back that same key, ignoring case, the raw
            // value is logged instead.
            String attrValue = res.getString(attrId + "_" + value);

            if (attrValue.equalsIgnoreCase(attrId + "_" + value)) {
                attrValue = value;
            }

            if (isNeedHandle(attrId, attrValue)) {
                attrValue = specialHandle(attrId, attrValue,
                        inputData, value, res);
            }

            detailDes = detailDes + getAttrDescribe(attrId, attrValue);
        }

        // 处理一键多配中的多属性日志
        String groupAttr = "";
        Param param = null;
        StringBuffer sbAttr = new StringBuffer();
        // Each other member of the attribute's group that is present in row 0 adds a comma and its
        // own description after the main one; members missing from the row are skipped.
        int size = funAttr.getGroupAttrList().size();
        for (int i = 0; i < size; i++) {
            groupAttr = (String) funAttr.getGroupAttrList().get(i);
            // 本属性的记录日志已在前面记录，故此处可过滤
            if (groupAttr.equalsIgnoreCase(attrId)) {
                continue;
            }
            param = Datainterface
                    .getParam(inputData.getBussinessParams().getRowParams(0).getParam(), groupAttr);
            if (null == param) {
                continue;
            }
            String attrValue = res.getString(param.getName() + "_" + param.getValue());

            if (attrValue.equalsIgnoreCase(param.getName() + "_" + param.getValue())) {
                attrValue = param.getValue();
            }

            // Special handling here is decided with the main attribute's id and value, not the
            // group member's.
            if (isNeedHandle(attrId, attrValue)) {
                attrValue = specialHandle(attrId, attrValue,
                        inputData, inputData.getBussinessParams().getRowParams(0)
                                .getParam(attrId).getValue(),
                        res);
            }

            // Unlike the main attribute, the unsigned-to-signed step runs after the resource
            // lookup, and this list also covers the two ATPC thresholds.
            if ("ATTR_ETHOVERPTN_INPOW_UP".equals(param.getName())
                    || "ATTR_ETHOVERPTN_INPOW_DOWN".equals(param.getName())
                    || "W32PORT_ATTR_MAXINPOW".equals(param.getName())
                    || "W32PORT_ATTR_MININPOW".equals(param.getName())
                    || "W32PORT_ATTR_ANTENNA_GAIN".equals(param.getName())
                    || "W32BRD_ATTR_TRANSMITPOWER".equals(param.getName())
                    || "W32PORT_ATTR_ATPC_UPTHRESHOLD".equals(param.getName())
                    || "W32PORT_ATTR_ATPC_LOWERTHRESHOLD".equals(param.getName())) {
                attrValue = convertUintToInt(attrValue);
            }
            sbAttr.append(',').append(getAttrDescribe(param.getName(), attrValue));
            // The member's modify flag is cleared once it has been described here.
            param.setModifyFlag(false);
        }

        detailDes = detailDes + sbAttr.toString();
        String operObj = getOperObjStr(neObj, inputData);

        // A log entry is added only when some description exists, in the form
        // "object:description".
        if (!"".equals(detailDes)) {
            TELogInfo loginfo = new TELogInfo();
            loginfo.setOperateDesc(operObj + ":" + detailDes);
            logInfoList.add(loginfo);
        }
    }
}
