/*
 * Handles one discrete energy-saving configuration request for a single NE. It connects to the NE,
 * resolves the sub-function for the configuration, flattens the request into one parameter row,
 * runs that row through the WNE business process, and maps the result back into the response.
 * createInputData must run before the business process: for saving type 1 it removes the
 * cycle-open command mapping from the same SubFunc that is then executed. fillRspByOutputData
 * turns the output's error code and per-row errors into the response's success flag, reason text
 * and error list. Any exception is logged, and the response keeps only the fields that were set
 * before it.
 */
package com.huawei.nglct.nemgr.rtn.mwsdn.mwenergy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.webtrans.nce.energy.asnbean.AsnMWSDNEnergyConfigReq;
import com.huawei.nglct.webtrans.nce.energy.asnbean.AsnMWSDNEnergyConfigRsp;
import com.huawei.nglct.webtrans.nce.energy.asnbean.AsnMWSDNEnergyMember;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNError;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能:离散节电配置
 */
public class TEConfigMwEnergyInfoTask {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEConfigMwEnergyInfoTask.class);

    /**
     * Upper bounds of the one-, two- and three-digit hex ranges that convertId2HexString uses to
     * decide how many leading zeros to prepend.
     */
    private static final int HEX_F = 0xF;

    private static final int HEX_FF = 0xFF;

    private static final int HEX_FFF = 0xFFF;

    private static final int HEX_FFFF = 0xFFFF;
    
    /**
     * 功能: 向下发送离散节电任务
     * @param req 请求信息
     * @param rsp 响应信息
     * @param task  离散节电下发task
     */
    public static void onReceiveAsnEnergyConfig(AsnMWSDNEnergyConfigReq req, AsnMWSDNEnergyConfigRsp rsp, Task task) {

        try {
            LOGGER.info("TEConfigMwEnergyInfoTask start, req is: {}", JSONUtil.getInstance().toJSON(req));
            int neId = req.neID;
    
            // A non-zero code means the NE session could not be set up, so the response is marked
            // failed and no configuration is sent.
            int  retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
            if (0 != retCode) {
                LOGGER.error("Login in Ne Failed, neId is :{}", neId);
                rsp.errCode.isSuccess = false;
                return;
            }
            
            int sfid = 49789;
            // The NE-specific sub-function is tried first and the generic one with the same id is
            // the fallback. If neither exists, the method returns without setting any response
            // field.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    return;
                }
            }
    
            Datainterface outputData = null;
            
            Datainterface inputData = createInputData(req, subFunc);
    
            Datainterface memeryData = new Datainterface();
            // The returned Datainterface carries the overall error code and any per-row errors
            // that fillRspByOutputData reads.
            outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc, inputData, memeryData,
                null, null, 1);
            
            LOGGER.warn("TEConfigMwEnergyInfoTask outputData is : {}", JSONUtil.getInstance().toJSON(outputData));
    
            // 根据outputData填充响应
            fillRspByOutputData(neId, req.groupID, outputData, rsp);
        } catch (Exception e) {
            LOGGER.error("TEConfigMwEnergyInfoTask: outputData exception ", e);
        }
    }
    
    /**
     * Builds a single row holding the group settings, a member count and one concatenated member
     * string. When energySavingType is 1 it also edits the passed subFunc.
     */
    private static Datainterface createInputData(AsnMWSDNEnergyConfigReq req, SubFunc subFunc) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
    
        int memNum = 0;
        StringBuilder memLevels = new StringBuilder();
    
        inputData.setBussinessParams(bussiness);

        // 将组信息依次传给NE
        for (AsnMWSDNEnergyMember energyMember : req.energyMemberList) {
            // memNum counts list entries, so memberNum always equals the number of member blocks
            // appended to memLevels. An empty list gives 0 and an empty string.
            memNum++;
            // Each member adds a block of hex bid, "ff", hex port, "ffff", then "0" and the ODU
            // level. For bid 1, port 16 and level 2 the block is "0001ff0010ffff02".
            memLevels.append(TEConfigMwEnergyInfoTask.convertId2HexString(energyMember.memBid))
                .append("ff");
            memLevels.append(TEConfigMwEnergyInfoTask.convertId2HexString(energyMember.memPort))
                .append("ffff");
            memLevels.append("0").append(energyMember.oduLevel);
        }
    
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(req.neID));
        row.addParam("ggroupid", String.valueOf(req.groupID));
        
        row.addParam("enableStatus", String.valueOf(req.enableStatus));
        row.addParam("highThreshold", String.valueOf(req.highThreshold));
        row.addParam("lowThreshold", String.valueOf(req.lowThreshold));
        row.addParam("duration", String.valueOf(req.duration));
        row.addParam("startTime", String.valueOf(req.startTime));
        row.addParam("endTime", String.valueOf(req.endTime));
        row.addParam("energySavingType", String.valueOf(req.energySavingType));
    
        if (req.energySavingType == 1) {
            // 节电类型为1时,将周期开启命令从列表中移除
            int len = subFunc.getQxMappingCount();
            for (int i = 0; i < len; i++) {
                QxMapping qx = subFunc.getQxMapping(i);
                if (qx.getContent().equals("NSCMD_PTN_SET_ENERGY_ODU_CYCLEOPEN")) {
                    subFunc.removeQxMapping(qx);
                    // len is read before the loop, so stopping after the first match also avoids
                    // indexing on with the old count once the list has shrunk.
                    break;
                }
            }
        } else {
            // For any type other than 1 the mapping is kept, and the three cycle-related
            // parameters are sent with the row.
            row.addParam("oduPowerStatus", String.valueOf(req.oduPowerStatus));
            row.addParam("cycleTime", String.valueOf(req.cycleTime));            
            row.addParam("openTime", String.valueOf(req.openTime));            
        }
        row.addParam("groupType", String.valueOf(req.groupType));          
        row.addParam("memberNum", String.valueOf(memNum));
        row.addParam("memlevels", memLevels.toString());
    
        bussiness.addRowParams(row);
        return inputData;
    }
    
    
    /**
     * 将一个Int值转换16进制16bit字符串
     * 
     * @param id
     *            , int型ID
     * @return convertId2HexString, 四位16进制ID
     */
    private static String convertId2HexString(int id) {
        // Pads Integer.toHexString output on the left by range. For example, 300 is 0x12c, so one
        // "0" is prepended to give "012c", while 5 gets "000" and becomes "0005".
        StringBuilder sb = new StringBuilder();
        String addstr ;
        if (id > HEX_FFF && id <= HEX_FFFF) { 
            // 区间：4096到65535之间
            addstr = "";
        } else if (id > HEX_FF && id <= HEX_FFF) { 
            // 区间：256到4095之间
            addstr = "0";
        } else if (id > HEX_F && id <= HEX_FF) { 
            // 区间：16到255之间
            addstr = "00";
        } else if (id == 0) { 
            // toHexString(0) is "0", so zero takes the same "000" pad as the else branch.
            addstr = "000";
        } else { 
            addstr = "000";
        }
        return sb.append(addstr).append(Integer.toHexString(id)).toString();
    }
    

    
    /**
     * 根据outputData填充响应
     * 
     * @param neId
     *            网元ID
     * @param groupId
     *            组ID
     * @param outputData
     *            下发配置返回值
     * @param rsp
     *            填充的响应
     */
    private static void fillRspByOutputData(int neId, int groupId, Datainterface outputData,
        AsnMWSDNEnergyConfigRsp rsp) {
        // Starting at -1 sends a null outputData into the failure branch. A non-numeric error code
        // makes parseInt throw, and the caller's catch handles it.
        int errorCode = -1;
        if (outputData != null) {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
    
        if (0 != errorCode) {
            rsp.errCode.isSuccess = false;
            // The reason text is looked up from the numeric code for this NE and is sent as UTF-8
            // bytes.
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(neId, errorCode).getErrorinfo()
                .getBytes(StandardCharsets.UTF_8);
            if (outputData != null && outputData.getBussinessParams() != null) {
                // Only rows that carry at least one row error add an entry, and only their first
                // error is used. Each entry names its object as "<NE name>,groupId:<id>", for
                // example "<name>,groupId:3".
                for (RowParams rowPara : outputData.getBussinessParams().getRowParams()) {
                    if (rowPara.getRowErrors() != null && rowPara.getRowErrors().length != 0) {
                        ErrorMessage errorMessage = rowPara.getRowErrors()[0].getErrorMessage();
                        AsnMWSDNError error = new AsnMWSDNError();
                        error.neErrorCode = errorMessage.getErrorcode().getBytes(StandardCharsets.UTF_8);
                        error.neErrorInfo = errorMessage.getErrorinfo().getBytes(StandardCharsets.UTF_8);
                        TENE neObj = TENEListMgr.getInstance().getNE(neId);
                        error.neId = neId;
                        error.neName = neObj.getNEName().getBytes(StandardCharsets.UTF_8);
                        String neErrorObj = neObj.getNEName() + ",groupId:" + groupId;
                        error.neErrorObj = neErrorObj.getBytes(StandardCharsets.UTF_8);
                        rsp.mwSDNEnergyErrorList.add(error);
                    }
                }
            }
        } else {
            rsp.errCode.isSuccess = true;
            // On success the reason is likewise the text looked up for code 0.
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(neId, errorCode).getErrorinfo()
                .getBytes(StandardCharsets.UTF_8);
        }
    }
    
}
