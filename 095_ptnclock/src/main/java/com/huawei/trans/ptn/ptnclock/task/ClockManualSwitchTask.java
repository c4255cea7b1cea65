/*
 * Handles a manual clock-switch request. executeTask checks the request, then maps mode 0 to a
 * manual source selection, mode 1 to a forced selection and mode 2 to clearing both, passing the
 * work to one of three helpers. The manual and forced paths turn the hex clock ID into a
 * slot/subslot/port position, trying subslot 0 and then 255, and use the matching interface's name
 * as the selected source. Each helper builds a new MO service and action context, submits one
 * CLOCKSYNC action and runs it, then fills rsp.result or adds error entries to rsp.
 */
package com.huawei.trans.ptn.ptnclock.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnManualSwitchClockReq;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ptnclock.action.SelSrcClearSys;
import com.huawei.vmf.adapter.fservice.ptnclock.action.SelSrcForceSys;
import com.huawei.vmf.adapter.fservice.ptnclock.action.SelSrcManualSys;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ClockManualSwitchTask extends AbstractQTask<QAsnManualSwitchClockReq,QAsnErrInfoReturn> {

    // mode: 0 手动切换, 1 强制切换, 2 清除手动和强制切换
    @Override
    protected void executeTask(QAsnManualSwitchClockReq req, QAsnErrInfoReturn rsp, Task task) {
        String devName = ClockUtil.getDevNameByID(req.neID);
        // Only clock type 3 is accepted. Any other type gets an error entry, and no device action
        // is sent.
        if(3 != req.type)
        {
            getLogger().info("QAsnManualSwitchClockReq get wrong clock type , iDevID="+req.neID);
            addErrInfo(rsp, 0, req.neID, devName, 555803646,"");
            return ;
        }

        // 检查clockIDTo是否为空
        if((req.clockIDTo==null )|| (req.clockIDTo!=null && new String(req.clockIDTo).isEmpty()))
        {
        	if(req.mode != 2)
        	{
        		getLogger().info("QAsnManualSwitchClockReq's clockIDTo is null , iDevID="+req.neID);
                addErrInfo(rsp, 0, req.neID, devName, 555803646,"");
                return ;
        	}
        }
        // Assigned only on the mode 0 branch; the forced branch uses its own SelSrcForceSys
        // variable.
        SelSrcManualSys switchAttr;


        if(req.mode==0)
        {
        	switchAttr = new SelSrcManualSys();
            switchAttr.setDevID(req.neID);
            Interface inf = null;
            // 设置switch的selsrcssrc等属性
            if((req.clockIDTo!=null) && (!new String(req.clockIDTo).isEmpty()))
            {
	            String clockIDTo = new String(req.clockIDTo);
	            // Tries subslot 0 first and retries with subslot 255 only if no interface is
	            // found. For example, a clock ID with "0312" at offsets 16 to 19 gives "0/3/0/18",
	            // then "0/3/255/18".
	            String entPos = formatClockIDToEntPostion(clockIDTo , 0);
	            inf = ClockUtil.doQueryInterfaceByPort(req.neID, entPos);

	            if(inf==null)
	            {
	            	entPos = formatClockIDToEntPostion(clockIDTo , 255);
	            	inf = ClockUtil.doQueryInterfaceByPort(req.neID, entPos);
	            }

	            if(inf == null)
	            {
	                // When both lookups fail, entPos in this log holds the subslot-255 form,
	                // because that was the last one tried.
	                getLogger().info("[ClockManualSwitchTask] doQueryInterfaceByPort failed, neid : " +
	                        req.neID + " port :" + entPos);
	                addErrInfo(rsp, 0, req.neID, devName, 570425377,"");
	                return ;
	            }
                // The interface name, not the position string, is what the device action receives
                // as the source.
                switchAttr.setSelSrcName(inf.getIfName());
                switchAttr.setSelSrcType(SelSrcManualSys.SEL_SRC_TYPE_ENUM.PORT); // 选源类型为端口
            }
            setManualSwitchClock(req.neID,switchAttr,rsp);
        }
        else if(req.mode==1)
        {
        	SelSrcForceSys switchAttr1 = new SelSrcForceSys();
        	switchAttr1.setDevID(req.neID);
        	Interface inf = null;
            // 设置switch的selsrcssrc等属性
            if(req.clockIDTo!=null && (!new String(req.clockIDTo).isEmpty()))
            {
	            String clockIDTo = new String(req.clockIDTo);
	            // Uses the same subslot 0 then 255 lookup as the manual branch, so a change to
	            // position handling must be made in both branches.
	            String entPos = formatClockIDToEntPostion(clockIDTo , 0);
	            inf = ClockUtil.doQueryInterfaceByPort(req.neID, entPos);

	            if(inf==null)
	            {
	            	entPos = formatClockIDToEntPostion(clockIDTo , 255);
	            	inf = ClockUtil.doQueryInterfaceByPort(req.neID, entPos);
	            }

	            if(inf == null)
	            {
	                getLogger().info("[ClockManualSwitchTask] doQueryInterfaceByPort failed, neid : " +
	                        req.neID + " port :" + entPos);
	                addErrInfo(rsp, 0, req.neID, devName, 570425377,"");
	                return ;
	            }

                switchAttr1.setSelSrcName(inf.getIfName());
                // The forced attribute takes its source type from the manual class's enum, so both
                // actions use the same PORT value.
                switchAttr1.setSelSrcType(SelSrcManualSys.SEL_SRC_TYPE_ENUM.PORT); // 选源类型为端口
            }
        	setForceSwitchClock(req.neID, switchAttr1, rsp);
        }
        else if(req.mode==2)
        {
        	// 清除手动和强制时钟源
        	clearSwitch(req.neID, rsp);
        }
    }

    /**
     * Sets the manual switch clock source.
     *
     * @param iDevID
     * @param switchAttr
     * @param rsp
     */
    private void setManualSwitchClock(int iDevID, SelSrcManualSys switchAttr, QAsnErrInfoReturn rsp) {
        int errorCode = 0;

        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(iDevID);
        try {
            getLogger().info("setManualSwitchClock is start " );

            // Builds a new action object and copies only the type and name from switchAttr into
            // it.
            SelSrcManualSys selSrcClearSys = new SelSrcManualSys();

            selSrcClearSys.setDevID(iDevID);

            // 执行 手动时钟源
            selSrcClearSys.setSelSrcType(switchAttr.getSelSrcType());
            selSrcClearSys.setSelSrcName(switchAttr.getSelSrcName());

            // 增加action
            actionContext.addAction(FeatureName.CLOCKSYNC, selSrcClearSys);

            // 执行action
            moService.addActionJob(actionContext);
            moService.execute();

            // A null error info or a zero code leaves errorCode at 0, and the request then counts
            // as a success.
            if (null != moService.getErrorInfo(switchAttr)) {
                if (moService.getErrorInfo(switchAttr).getErrorCode() != 0) {
                    errorCode = moService.getErrorInfo(switchAttr).getErrorCode();
                    // One specific device error code is replaced with a different code before it
                    // is reported; all other codes pass through unchanged.
                    if(errorCode == 134283274){
                    	errorCode = 989857733;
                    }
                    String devName = ClockUtil.getDevNameByID(iDevID);
                    addErrInfo(rsp, errorCode, iDevID, devName,
                            errorCode,  "");
                }
            }
        } catch (VMFException e) {
            getLogger().error("setManualSwitchClock failed, iDevID=" + iDevID + ", exception:" + e);
            String devName = ClockUtil.getDevNameByID(iDevID);
            // On exception, the first code slot gets a fixed value and the exception's own code
            // goes in the second slot. The force and clear paths instead put the exception code in
            // both slots.
            addErrInfo(rsp, 1107525652, iDevID, devName,
                    e.getErrorCode(), "");
            // Returning here skips the rsp.result assignment, so rsp.result keeps whatever value
            // it held before.
            return;
        }

        // The result is zero when no error was reported. Otherwise it is the same nonzero code
        // that was just added as an error entry.
        rsp.result = errorCode;
    }

    /**
     * Sets the force switch clock source.
     *
     * @param iDevID
     * @param switchAttr
     * @param rsp
     */
    private void setForceSwitchClock(int iDevID, SelSrcForceSys switchAttr, QAsnErrInfoReturn rsp) {
        int errorCode = 0;

        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(iDevID);
        try {
            // Follows the same build, submit, execute and check sequence as setManualSwitchClock,
            // but with the forced-selection action and no remapping of error codes.
            getLogger().error("setManualSwitchClock is start " );

            SelSrcForceSys selSrcClearSys = new SelSrcForceSys();

            selSrcClearSys.setDevID(iDevID);

            // 执行 强制切换 时钟源
            selSrcClearSys.setSelSrcType(switchAttr.getSelSrcType());
            selSrcClearSys.setSelSrcName(switchAttr.getSelSrcName());


            // 增加action
            actionContext.addAction(FeatureName.CLOCKSYNC, selSrcClearSys);

            // 执行action
            moService.addActionJob(actionContext);
            moService.execute();

            if (null != moService.getErrorInfo(switchAttr)) {
                if (moService.getErrorInfo(switchAttr).getErrorCode() != 0) {
                    errorCode = moService.getErrorInfo(switchAttr).getErrorCode();
                    String devName = ClockUtil.getDevNameByID(iDevID);
                    addErrInfo(rsp,errorCode, iDevID, devName,
                            errorCode, "");
                }
            }
        } catch (VMFException e) {
            getLogger().error("setForceSwitchClock failed, iDevID=" + iDevID + ", exception:" + e);
            String devName = ClockUtil.getDevNameByID(iDevID);
            addErrInfo(rsp, e.getErrorCode(), iDevID, devName,
                    e.getErrorCode(), "");
            return;
        }

        rsp.result = errorCode;
    }

    public void clearSwitch(int iDevId, QAsnErrInfoReturn rsp) {
     // 清除手动和强制时钟源

        int errorCode = 0;

        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(iDevId);
        try {
            getLogger().info("clearSys is start " );

            SelSrcClearSys selSrcClearSys = new SelSrcClearSys();

            selSrcClearSys.setDevID(iDevId);

            // The clear action carries only the device ID and this flag, so there is no source
            // type or name to set.
            selSrcClearSys.setClearSys(true);


            // 增加action
            actionContext.addAction(FeatureName.CLOCKSYNC, selSrcClearSys);

            // 执行action
            moService.addActionJob(actionContext);
            moService.execute();

            // Unlike the two switch helpers, this looks up errors with the same object that was
            // submitted.
            if (null != moService.getErrorInfo(selSrcClearSys)) {
                if (moService.getErrorInfo(selSrcClearSys).getErrorCode() != 0) {
                    errorCode = moService.getErrorInfo(selSrcClearSys).getErrorCode();
                    String devName = ClockUtil.getDevNameByID(iDevId);
                    addErrInfo(rsp, errorCode, iDevId, devName,errorCode,  "");
                }
            }
        } catch (VMFException e) {
            getLogger().error("clearSwitch error, iDevId = " + iDevId + ", exception:" + e);
            String devName = ClockUtil.getDevNameByID(iDevId);
            addErrInfo(rsp, e.getErrorCode(), iDevId, devName, e.getErrorCode(), "");
            return;
        }
        rsp.result = errorCode;
    }

    /**
     * 将时钟源格式的upClkID转换成系统识别的物理端口。
     * @param upClkID
     *            时钟源ID，第16-17位为十六进制槽位号，其后为十六进制端口号
     * @param subSlotID
     *            子槽位号
     * @return 格式为0/X/#/Y，upClkID长度不足20时返回空串
     */
    private String formatClockIDToEntPostion(String upClkID, int subSlotID) {
        // The ID must be at least 20 characters long. The first 16 characters are ignored, offsets
        // 16 to 17 hold the slot in hex, and everything from offset 18 onward is the port in hex.
        // A shorter ID yields "", and the caller still passes that to the interface lookup.
        if (upClkID.length() < 20) {
            getLogger().error("formatClockIDToEntPostion failed");
            return "";
        }
        String hexSlotID = upClkID.substring(16, 18);
        String hexPortID = upClkID.substring(18);
        int slotID = 0;
        int portID = 0;
        try {
            // If parsing fails, the slot and port keep any value parsed before the failure and
            // otherwise stay 0. A position is still built from them, and no error is returned.
            slotID = Integer.parseInt(hexSlotID, 16);
            portID = Integer.parseInt(hexPortID, 16);
        } catch (NumberFormatException e) {
            getLogger().error("formatClockIDToEntPostion parseInt failed");
        }

        StringBuffer entPostion = new StringBuffer();
        // The result has the form "0/slot/subslot/port", with every number in decimal. For
        // example, slot hex "0A" and port hex "01" with subslot 0 give "0/10/0/1".
        entPostion.append("0").append("/");
        entPostion.append(slotID);
        entPostion.append("/").append(subSlotID);
        entPostion.append("/").append(portID);
        return entPostion.toString();
    }
}
