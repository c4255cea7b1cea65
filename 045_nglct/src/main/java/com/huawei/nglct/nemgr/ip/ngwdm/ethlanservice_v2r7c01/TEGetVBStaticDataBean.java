/*
 * Builds a one-row reply that describes the static VB capabilities of one board. It reads the slot
 * id from the first input row and looks up the NE, board and subrack details in the configuration
 * data manager. It then copies per-board-type attribute values from the parsed Ethernet LAN
 * configuration file into named params. The row is wrapped in business params with error code 0.
 * Any exception is logged and null is returned instead of partial output.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEGetVBStaticDataBean extends TEVBMgrSuperBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            BussinessParams bussinessParams = new BussinessParams();
            RowParams rowParams = new RowParams();
            
            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
            // Only the first input row is read. A missing "slotid" param or a non-numeric value
            // throws, which ends in the catch block and a null result.
            int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            // The NE type and the raw slot id together decide the subrack type, which is used
            // below for the per-subrack LP count.
            int neType = cfgDataMgr.getNE(neid).getNEType();
            // 取机框类型
            int subrackType = TEBoardUtil.getSubrackType(neid, neType, slotid);
            TEBoard board = cfgDataMgr.getBoard(neid, slotid);
            // The board type, as a decimal string, is the key for every lookup in the
            // configuration file. If no board exists in this slot, the call on the board throws
            // and the method returns null.
            String bdType = String.valueOf(board.getBoardType());
            
            TEParseEthLanConfFile confFileObj = TEParseEthLanConfFile.getInstance();
            
            // The subrack id, subrack name and displayed slot id are all derived from the raw slot
            // id, which is not copied into the row itself.
            rowParams.addParam(new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid))));
            rowParams.addParam(new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neid, slotid)));
            rowParams.addParam(new Param("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid))));
            
            rowParams.addParam("nename", cfgDataMgr.getNE(neid).getNEName());
            rowParams.addParam("boardname", board.getBoardName());
            rowParams.addParam("maxnumofvb", confFileObj.getNodeAttrValue(neid, bdType, "maxNumOfVB"));
            // Unlike "maxnumofvb", which depends only on the board type, the LP count is looked up
            // by subrack type and board type together.
            rowParams.addParam("lpcount", confFileObj.getNodeAttrValue(neid, String.valueOf(subrackType), bdType,
                    "maxNumOfVBLP"));
            rowParams.addParam("vbtype", confFileObj.getChildNodeAttrValue(neid, bdType, "vbtyperes", "vbtype"));
            rowParams.addParam("vbtypeoptions", confFileObj.getOpetionStr(neid, bdType, "vbtyperes", "vbtype"));
            rowParams.addParam("vbmode", confFileObj.getChildNodeAttrValue(neid, bdType, "vbswicthmode", "mode"));
            rowParams.addParam("canForbidMAC", confFileObj
                    .getChildNodeAttrValue(neid, bdType, "macaddress", "EnableStatus"));
            rowParams.addParam("canModifyMAC", confFileObj.getChildNodeAttrValue(neid, bdType, "macaddress",
                    "IsSupportModify"));
            // VB是否支持绑定linkpath
            rowParams.addParam("support_bound_path", confFileObj.getChildNodeAttrValue(neid, bdType, "cfvEnableFlg",
                    "IsSupport"));
            // 是否可屏蔽CFV
            rowParams.addParam("cfvEnableFlg", confFileObj.getChildNodeAttrValue(neid, bdType, "cfvEnableFlg",
                    "EnableStatus"));
            //获取可以绑定的端口类型
            rowParams.addParam("porttypelist", confFileObj.getChildNodeAttrValue(neid, bdType, "suport_port_type",
                    "value"));
            //获取可以配置的vlan操作类型
            rowParams.addParam("operationtype", confFileObj.getChildNodeAttrValue(neid, bdType, "suport_operation_type",
                    "value"));
            bussinessParams.addRowParams(rowParams);
            outputData.setBussinessParams(bussinessParams);
            // Error code 0 is set only after every param has been added, so a success message
            // never goes with a partly built row.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Callers get null rather than the partly filled output data.
            return null;
        }
        
        return outputData;
    }
}
