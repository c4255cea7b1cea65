/*
 * Turns board-level and port-level mode or flex-rate changes into calls to
 * TEModelUpdate.onUpdateSimpleModelTTP and then announces them. A board change is sent as one
 * W32BD_ATTR_SUBBDTYPE key with a placeholder port, which the updater fans out to every port of
 * the slot. Port lists are processed in order against the board resolved from the first port,
 * stopping at the first nonzero code. On success, a TE_WDM_PORT_MODLE_CHG event carrying the list
 * and the NE's DM status is sent asynchronously, and mode changes also drop the ports' path cache
 * entries.
 */
package com.huawei.nglct.nemgr.otn.core.simplemodel;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.nglct.nemgr.servicemgr.TEOtnCoreServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.List;

public class TESimplePortModelUpdator {
    /**
     * 唯一实例
     */
    private static volatile TESimplePortModelUpdator uniqueInstance = null;

    /**
     * 构造方法.<br/>
     */
    private TESimplePortModelUpdator() {
    }

    /**
     * 获取实例
     *
     * @return TESimplePortModelUpdator 实例
     */
    public static TESimplePortModelUpdator getInstance() {
        // Double-checked locking on the volatile field, as in TEModelUpdate.
        if (null == uniqueInstance) {
            synchronized (TESimplePortModelUpdator.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TESimplePortModelUpdator();
                }
            }
        }

        return uniqueInstance;
    }

    /**
     * 处理cp卡级别的模型关系变更，且可以应用于单板更新
     * @param board 所需要更新的单板
     * @param cpMode 所需要更新的模式 绑定板类型
     * @return 成功与否
     */
    public Result<?> reBuildSimpleCpLevelModel(TETransBoard board, int cpMode) {
        TEGenKey key = new TEGenKey(board, "W32BD_ATTR_SUBBDTYPE");
        TEGenValue value = new TEGenValue();
        value.setsValue(String.valueOf(cpMode));

        // In the board-level branch the placeholder port (subslot 0xFF, port 0) is only logged;
        // the key name alone triggers the per-port fan-out.
        TETransPort port = new TETransPort(board.getDevID(),
                board.getSubrackid(), board.getSlotid(), 0XFF, 0);

        int err = TEModelUpdate.getInstance().onUpdateSimpleModelTTP(board, port, key, value);
        return new Result<Object>(err);
    }

    /**
     * 处理端口级别的模型关系变更
     * @param portModeList 所需要更新的端口列表和更新的模式
     * @return 成功与否
     */
    public Result<?> reBuildSimplePortLevelModel(List<TETransPort> portModeList) {
        // An empty list returns success without sending any event.
        if (portModeList.isEmpty()) {
            return Result.SUCESS();
        }

        int err = this.modifySimplePortsWithMode(portModeList);
        Result<Object> ret = new Result<Object>(err);
        if (ret.isSucess()) {
            boolean isupload = false;

            if (!portModeList.isEmpty()) {
                // isupload reflects the DM status of the first port's NE; when that NE is not
                // found, it stays false.
                TETransNE ne = TEOtnCoreServiceCenter.getTENEListIF().getNE(portModeList.get(0).getDevID());
                if (null != ne) {
                    isupload = ne.isInDMStatus();
                }
            }

            MapEvent portChgEvent = new MapEvent("TE_WDM_PORT_MODLE_CHG");
            portChgEvent.setObject("portList", portModeList);
            portChgEvent.setObject("isupload", String.valueOf(isupload));
            TEOtnCoreServiceCenter.getNemgrEventService().sendAsyncEvent(portChgEvent);

            // Each port is wrapped as a path object so that its entries can be removed from the
            // path cache after the rebuild.
            List<TEOTNPathObj> pathObjList = new ArrayList<TEOTNPathObj>(portModeList.size());
            for (TETransPort tmpPort : portModeList) {
                pathObjList.add(new TEOTNPathObj(tmpPort));
            }

            // 更新链路缓存
            TEOTNPathCacheMgr.getInstance().removeBufferData(pathObjList);
        }

        return ret;
    }

    /**
     * 处理端口级别的模型关系变更
     * @param portModeList 所需要更新的端口列表和更新的速率
     * @return 成功与否
     */
    public Result<?> reBuildSimplePortModelbyFlexrate(List<TETransPort> portModeList) {
        if (portModeList.isEmpty()) {
            return Result.SUCESS();
        }

        // The flex-rate variant sends the same event but leaves the path cache alone.
        int err = this.modifySimplePortsWithFlexrate(portModeList);
        Result<Object> ret = new Result<Object>(err);
        if (ret.isSucess()) {
            boolean isupload = false;

            if (!portModeList.isEmpty()) {
                TETransNE ne = TEOtnCoreServiceCenter.getTENEListIF().getNE(portModeList.get(0).getDevID());
                if (null != ne) {
                    isupload = ne.isInDMStatus();
                }
            }

            MapEvent portChgEvent = new MapEvent("TE_WDM_PORT_MODLE_CHG");
            portChgEvent.setObject("portList", portModeList);
            portChgEvent.setObject("isupload", String.valueOf(isupload));
            TEOtnCoreServiceCenter.getNemgrEventService().sendAsyncEvent(portChgEvent);
        }

        return ret;
    }

    private int modifySimplePortsWithMode(List<TETransPort> portModeList) {
        // The board is looked up once, from the first port, and reused for the rest, so the list
        // is expected to hold ports of a single board; a failed lookup returns its error code
        // before any update.
        TETransBoard board = null;

        for (TETransPort port : portModeList) {
            if (null == board) {
                Result<TETransBoard> cpRet = TEOtnCoreServiceCenter.getTEMOService().getBoardBySlot(
                        port.getDevID(), port.getSubrackid(), port.getSlotid());

                if (cpRet.isFailed() || null == cpRet.getResultObj()) {
                    return cpRet.getErrcode();
                }

                board = cpRet.getResultObj();
            }

            // The port's current cPortMode becomes the value that TEModelUpdate compares with
            // "260" to set the inner port's cEnable.
            String strmode = port.getDynamicAttr("cPortMode").getResultObj();
            TEGenKey key = new TEGenKey(port, TEModelUpdate.STR_ATTR_PORTMODE);
            TEGenValue value = new TEGenValue();
            value.setsValue(strmode);

            int err = TEModelUpdate.getInstance().onUpdateSimpleModelTTP(board, port, key, value);
            if (err != 0) {
                return err;
            }
        }

        return 0;
    }

    private int modifySimplePortsWithFlexrate(List<TETransPort> portModeList) {
        TETransBoard board = null;

        for (TETransPort port : portModeList) {
            if (null == board) {
                Result<TETransBoard> cpRet = TEOtnCoreServiceCenter.getTEMOService().getBoardBySlot(
                        port.getDevID(), port.getSubrackid(), port.getSlotid());

                if (cpRet.isFailed() || null == cpRet.getResultObj()) {
                    return cpRet.getErrcode();
                }

                board = cpRet.getResultObj();
            }

            // Ports on boards without flex-rate support are skipped and count as success.
            boolean isSupportRateMode = TESpecialAttrMgr.getInstance().isCPSupportByType(board.getType(),
                    "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
            if (isSupportRateMode) 
            {
                // A missing cPortFlexrate defaults to "1" and is written back to the port, so
                // rate2Level later maps it to OTU4.
                String strFlexrate = "1";
                Result<String> pretFlexrate = port.getDynamicAttr("cPortFlexrate");
                if(pretFlexrate.isSucess() && (null != pretFlexrate.getResultObj())) 
                {  
                    strFlexrate = pretFlexrate.getResultObj();
                }
                else
                {
                    port.setDynamicAttr("cPortFlexrate", strFlexrate);
                }
                
                TEGenKey keyFlexrate = new TEGenKey(port, TEModelUpdate.STR_ATTR_FLEXRATE);
                TEGenValue valueFlexrate = new TEGenValue();
                valueFlexrate.setsValue(strFlexrate);
                
                int errFlexrate = TEModelUpdate.getInstance().onUpdateSimpleModelTTP(board, port, keyFlexrate, valueFlexrate);
                if (errFlexrate != 0) {
                    return errFlexrate;
                }
            }
        }

        return 0;
    }
}
