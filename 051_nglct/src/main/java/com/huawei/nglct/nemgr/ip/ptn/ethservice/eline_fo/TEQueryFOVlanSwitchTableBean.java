/*
 * Reads one service's VLAN switching table. Service id, index, activation state and the from-NE
 * flag are read from the first input row, and the flag picks one of two command codes. On success
 * the output holds one row per VUNI, followed by one row per VLAN forwarding entry. Each
 * forwarding row's source and sink port names are found by matching its interface ids against the
 * VUNI ids. On NE failure the result becomes 2, and the business params carry the error built from
 * the NE's retCode.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnGetVlanTblReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnGetVlanTblRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnVlanFwdEntry;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnVLANList;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnVUNI;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnVUNIList;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * 
 * VLAN交换表查询说明类.
 * 
 */
public class TEQueryFOVlanSwitchTableBean extends TENEExplorerBean
{
    
    /**
     * This value is written as "logicinftype" on each VUNI row.
     */
    private static final int VUNITYPE = 1;
    
    /**
     * 
     * VLAN交换表查询.
     * @param neid NE Id
     * @param subFunc SubFunc对象
     * @param inputData inputData  
     * @param memeryData OLD DATA
     * @param user User ID
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // 保留参数到本地变量中
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.user = user;
        this.ipAddress = ipAddress;
        
        // Only row 0 is read, and any further rows are ignored.
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        boolean bFromNE = false;
        // The key here is "isFromNE". Only the exact string "true" selects the NE query.
        if (null != row.getParam("isFromNE") && "true".equals(row.getParam("isFromNE").getValue()))
        {
            bFromNE = true;
        }
        
        AsnEthPtnGetVlanTblReq req = new AsnEthPtnGetVlanTblReq();
        req.neID = BigInteger.valueOf(neid);
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.serviceID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("serviceID"));
        req.srvIdx = TEFInterfaceUtils.convertParam2BigInt(row.getParam("serviceIndex"));
        // The param key read here is "activestate" in lowercase.
        req.actState = TEFInterfaceUtils.convertParam2BigInt(row.getParam("activestate"));
        
        // 从NE查询与从数据库查询使用不同的命令码
        int cmdCode = bFromNE ? 2179408
            : 2179407;
        AsnEthPtnGetVlanTblRsp rsp = new AsnEthPtnGetVlanTblRsp();
        // The flag changes only the command code. The request fields are the same either way.
        int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req, rsp, cmdCode);
        
        Datainterface output = new Datainterface();
        // A nonzero result leaves business params unset, and only the error message is filled.
        if (result == 0)
        {
            if (rsp.result.isSuccess)
            {
                // 转换vuniList和vfList参数到可视化参数
                BussinessParams bussiness = convertListToBussiness(neid, rsp);
                
                // 查询结束，回复业务参数
                output.setBussinessParams(bussiness);
            }
            else if (rsp.result.retCode != null)
            {
                // 返回错误码
                result = 2;
                // If the NE fails without a retCode, the result stays 0 and no business params are
                // set.
                output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(neid, rsp.result.retCode.intValue()));
            }
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
    
    /**
     * 
     * 转换vuniList和vfList参数到可视化参数
     * 
     * @param neid neid
     * @param rsp rsp
     * @return BussinessParams
     */
    private BussinessParams convertListToBussiness(int neid, AsnEthPtnGetVlanTblRsp rsp)
    {
        // VUNI rows and forwarding rows share one BussinessParams and differ only in their param
        // keys. For example, 2 VUNIs and 3 entries give 5 rows, with the VUNI rows first.
        BussinessParams bussiness = new BussinessParams();
        RowParams row = null;
        AsnEthPtnVlanFwdEntry entry = null;
        AsnEthPtnVUNI uni = null;
        if (rsp.vuniList != null)
        {
            for (int i = 0, len = rsp.vuniList.size(); i < len; i++)
            {
                uni = (AsnEthPtnVUNI)rsp.vuniList.get(i);
                bussiness.addRowParams(convertRowParams(neid, uni));
            }
        }
        if (rsp.vfList != null)
        {
            for (int i = 0, len = rsp.vfList.size(); i < len; i++)
            {
                entry = (AsnEthPtnVlanFwdEntry)rsp.vfList.get(i);
                row = new RowParams();
                row.addParam("vlanFwdID", entry.ftbID.toString());
                row.addParam("inLogicInfType", entry.inIFType.toString());
                row.addParam("inLogicInfID", entry.inIFID.toString());
                row.addParam("inVlanID", entry.inVLAN.toString());
                // inIFID在uniList中寻找对应的vuni，然后将端口名设置到变量中
                row.addParam("srcPort", getPortName(neid, rsp.vuniList, entry.inIFID.intValue()));
                row.addParam("outLogicInfType", entry.outIFType.toString());
                row.addParam("outLogicInfID", entry.outIFID.toString());
                row.addParam("outVlanID", entry.outVLAN.toString());
                // outIFID在uniList中寻找对应的vuni，然后将端口名设置到变量中
                row.addParam("sinkPort", getPortName(neid, rsp.vuniList, entry.outIFID.intValue()));
                bussiness.addRowParams(row);
            }
        }
        return bussiness;
    }
    
    /**
     * 
     * 根据uniid获取端口名称
     * 
     * @param neid int
     * @param uniList AsnEthPtnVUNIList
     * @param uniid int
     * @return String
     */
    private String getPortName(int neid, AsnEthPtnVUNIList uniList, int uniid)
    {
        // Returns "" when the list is null or no VUNI has this id. The first match ends the
        // search.
        String portName = "";
        if (uniList != null)
        {
            AsnEthPtnVUNI uni = null;
            for (int i = 0, len = uniList.size(); i < len; i++)
            {
                uni = (AsnEthPtnVUNI)uniList.get(i);
                if (uni.vuniID.intValue() == uniid)
                {
                    // The VUNI's slotID and portID are passed to getNodeName as they stand.
                    portName = TEFInterfaceUtils.getNodeName(neid, uni.slotID.intValue(), uni.portID.intValue());
                    break;
                }
            }
        }
        return portName;
    }
    
    /**
     * 
     * 将VUNI转换为RowParams.
     * 
     * @param neid neid
     * @param uni uni
     * @return RowParams
     */
    public RowParams convertRowParams(int neid, AsnEthPtnVUNI uni)
    {
        // Builds one VUNI row holding slot, board name, port id, node name, port name, logical
        // interface type, VUNI id and joined VLAN list.
        RowParams rowParams = new RowParams();
        rowParams.addParam("slotid", uni.slotID.toString());
        rowParams.addParam("boardname",
            TEConfigurationDataMgr.getInstance().getBoardName(neid, uni.slotID.intValue()));
        // The raw portID is converted once to a relative id. That value feeds "portid", the node
        // name and the port name alike.
        int portid = TEConfigurationDataMgr.getPortRelativeID(uni.portID.intValue());
        rowParams.addParam("portid", String.valueOf(portid));
        rowParams.addParam("port", TEFInterfaceUtils.getNodeName(neid, uni.slotID.intValue(), portid));
        rowParams.addParam("portname",
            TEConfigurationDataMgr.getInstance().getPortName(neid, uni.slotID.intValue(), portid));
        rowParams.addParam("logicinftype", String.valueOf(VUNITYPE));
        rowParams.addParam("vuniid", uni.vuniID.toString());
        rowParams.addParam("vlan", convertVLAN2Str(uni.vlanList));
        return rowParams;
    }
    
    /**
     * 
     * String convertVLAN2Str vlanlist逗号分隔转成String.
     * 
     * @param vlanlist vlanlist
     * @return String
     */
    private String convertVLAN2Str(AsnEthPtnVLANList vlanlist)
    {
        // The separator is empty before the first element and "," after it. For example, VLANs 10,
        // 20 and 30 give "10,20,30", and an empty list gives "".
        StringBuffer vlansb = new StringBuffer();
        String sp = "";
        for (int i = 0, len = vlanlist.size(); i < len; i++)
        {
            // The cast selects append(Object), which writes each element's toString().
            vlansb.append(sp).append((Object)vlanlist.get(i));
            sp = ",";
        }
        return vlansb.toString();
    }
}
