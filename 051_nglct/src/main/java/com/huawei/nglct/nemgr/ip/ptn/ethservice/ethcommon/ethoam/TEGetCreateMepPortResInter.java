/*
 * Lists the logic ports on which a MEP can be created for a service index. The first input row's
 * serviceIndex goes into a request sent with command code 2106297. Then the slots of the first MA
 * entry and each slot's logic ports are flattened into one output row per port through
 * convertRowParams. On a device failure with a return code, that code replaces the result, so the
 * error message reflects the device error.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnGetOamLogicPortReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnGetOamLogicPortRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMASlotInfo;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnOamLogicPort;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnOamSlotInfo;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnOamVlanList;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
* 获取serviceIndex的端口资源
*

*/
public class TEGetCreateMepPortResInter extends TENEExplorerBean{

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subfunc,
            final Datainterface inputData, final Datainterface memoryData, final String username, final String ip) {

        ipAddress = ip;
        
        // Only the first input row is read; any other rows are ignored.
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        
        AsnGetOamLogicPortReq req = new AsnGetOamLogicPortReq();
        req.neID = BigInteger.valueOf(neid);
        req.userID = BigInteger.valueOf(Long.parseLong(username));
        req.serviceIndex = TEFInterfaceUtils.convertParam2BigInt(row.getParam("serviceIndex"));
        
        AsnGetOamLogicPortRsp rsp = new AsnGetOamLogicPortRsp();
        int result = TEFInterfaceUtils.sendCommand(ipAddress, neid, req, rsp, 2106297);
        
        Datainterface output = new Datainterface();
        // An empty BussinessParams is set up front, so addRowParams below has a target and the
        // output always carries params, even on failure.
        output.setBussinessParams(new BussinessParams());
      //MA资源信息
        if(result==0)
        {
            if(rsp.result.isSuccess)
            {
                // Only the first element of maPortList is used; any further MA entries are
                // ignored.
                if(!rsp.maPortList.isEmpty())
                {
                    AsnMASlotInfo maslot = (AsnMASlotInfo) rsp.maPortList.get(0);
                    
                    AsnOamSlotInfo oamslot = null;
                    AsnOamLogicPort oamport = null;
                    RowParams rowParams = null;
                    int len = maslot.maSlotList.size();
                    for(int i=0;i<len;i++)
                    {
                        oamslot = (AsnOamSlotInfo) maslot.maSlotList.get(i);
                        int lenj = oamslot.logicPortList.size();
                        // Rows follow the response order: slot by slot, then port by port within
                        // each slot.
                        for(int j=0;j<lenj;j++)
                        {
                            oamport = (AsnOamLogicPort) oamslot.logicPortList.get(j);
                            //填写端口属性
                            rowParams = convertRowParams(neid,oamport);
                            
                            output.getBussinessParams().addRowParams(rowParams);
                        }
                    }
                }
            }else
            {
                if(rsp.result.retCode!=null)
                {
                    // When retCode is null, result keeps its value 0 and the success message is
                    // produced with no rows.
                    result = rsp.result.retCode.intValue();
                }
            }
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
    
  //端口信息
    public RowParams convertRowParams(final int neid,AsnOamLogicPort port)
    {
        RowParams rowParams = new RowParams();
        rowParams.addParam("slotid", port.slotID.toString());
        rowParams.addParam("boardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, port.slotID.intValue()));
        int portid = TEConfigurationDataMgr.getPortRelativeID(port.portID.intValue());
        rowParams.addParam("portid", String.valueOf(portid));
        rowParams.addParam("port", TEFInterfaceUtils.getNodeName(neid, port.slotID.intValue(), portid));
        rowParams.addParam("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, port.slotID.intValue(), portid));
        rowParams.addParam("logicinftype", port.logicPortType.toString());
        rowParams.addParam("vuniid", port.logicPortID.toString());
        // A vlanFilter of "1" (all VLANs) gives an empty vlan field; otherwise the listed VLANs
        // are joined.
        if(port.vlanFilter.toString().equals("1"))
        {//所有vlan
            rowParams.addParam("vlan", "");
        }else
        {
            rowParams.addParam("vlan", convertVLAN2Str(port.vlanList));
        }
        
        return rowParams;
    }
    
    /**
     * Joins VLAN entries with commas and no trailing separator: sp is empty for the first item and
     * "," after it, so [10, 20, 30] becomes "10,20,30" and an empty list becomes "".
     */
    private String convertVLAN2Str(AsnOamVlanList vlanlist)
    {
        StringBuffer vlansb = new StringBuffer();
        String sp = "";
        int len = vlanlist.size();
        for(int i=0;i<len;i++)
        {
            vlansb.append(sp).append((Object) vlanlist.get(i));
            sp = ",";
        }
        return vlansb.toString();
    }

}
