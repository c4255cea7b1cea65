/*
 * Returns one row of bridge capability settings for the card in the given slot. The board type of
 * that slot is the key for every lookup in the parsed Ethernet LAN configuration. Each value is
 * copied under a fixed output name, alongside the NE and board names. A code-0 message is set when
 * all lookups succeed; any exception is logged and null is returned.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 描述：查询虚拟网桥的某些配置参数
 */
public class TEGetVBStaticDataBean extends TENEExplorerBean {
    
    /**
     * 查询虚拟网桥的某些配置参数
     * 
     * @param int neid 请求的网元ID
     * @param Datainterface inputData 需要查询的虚拟网桥信息
     * @param user 客户端操作用户名称
     * @param ipAddress 客户端ip地址
     * 
     * @return 虚拟网桥的某些配置参数
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            BussinessParams bussinessParams = new BussinessParams();
            RowParams rowParams = new RowParams();
            // 存放VB配置参数
            int slotid = Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0).getParam("slotid").getValue());
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
            // The numeric board type is turned into a string because the configuration lookups
            // take it as a text key.
            String bdType = String.valueOf(board.getBoardType());
            TEParseEthLanConfFile confFileObj = TEParseEthLanConfFile.getInstance();
            rowParams.addParam("nename",TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
            rowParams.addParam("boardname",board.getBoardName());
            // maxnumofvb and lpcount come from attributes of the board's own node; lpcount is read
            // from maxNumOfVBLP.
            rowParams.addParam("maxnumofvb",confFileObj.getNodeAttrValue(neid,bdType,"maxNumOfVB"));
            rowParams.addParam("lpcount", confFileObj.getNodeAttrValue(neid,bdType,"maxNumOfVBLP"));
            // Element 0 of the returned array becomes vbtype and element 1 becomes vbtypeoptions,
            // so the array must have at least two entries.
            String[] typeOptions = confFileObj.getOpetionStr(neid,bdType,"vbtyperes","vbtype");
            rowParams.addParam("vbtype",typeOptions[0]);
            rowParams.addParam("vbtypeoptions",typeOptions[1]);
            // From here on, values come from child node attributes, each looked up by a (child
            // node, attribute) pair.
            rowParams.addParam("vbmode", confFileObj.getChildNodeAttrValue(neid, bdType, "vbswicthmode","mode"));
            // The three MAC entries read different attributes of the same macaddress child node.
            rowParams.addParam("canForbidMAC",confFileObj.getChildNodeAttrValue(neid,bdType,"macaddress","EnableStatus"));
            rowParams.addParam("macForbidType",confFileObj.getChildNodeAttrValue(neid,bdType,"macaddress","ForbidType"));
            rowParams.addParam("canModifyMAC",confFileObj.getChildNodeAttrValue(neid,bdType,"macaddress","IsSupportModify"));
          //设备能力项：端口mac开关标识
            rowParams.addParam("portmacEnableFlg", confFileObj.getChildNodeAttrValue(
                    neid, bdType,"portmacEnableFlg","EnableStatus"));            
            rowParams.addParam("cfvEnableFlg",confFileObj.getChildNodeAttrValue(neid, bdType,"cfvEnableFlg","EnableStatus"));     
            // Supported port types, operation types and the workmode and priority ranges are
            // passed on as raw attribute strings, unparsed.
            rowParams.addParam("porttypelist",confFileObj.getChildNodeAttrValue(neid, bdType,"suport_port_type","value"));
            rowParams.addParam("operationtype",confFileObj.getChildNodeAttrValue(neid, bdType,"suport_operation_type","value"));
            rowParams.addParam("workmoderange",confFileObj.getChildNodeAttrValue(neid, bdType,"attrrange","workmode"));
            rowParams.addParam("priorityrange",confFileObj.getChildNodeAttrValue(neid, bdType,"attrrange","priority"));
            // The reply always holds exactly this one row.
            bussinessParams.addRowParams(rowParams);
            outputData.setBussinessParams(bussinessParams);
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
  
}
