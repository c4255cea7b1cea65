/*
 * Queries all QinQ links of one NE, with mission id 0 and no real-time rate, and turns each
 * returned link into a row. Each row holds link id, slot, board name, relative port id, port name
 * and outer VLAN id. Board and port names come from TEDataConverter.getCacheData, using a map
 * created for this call only. When the response reports failure, its return code, if present,
 * becomes the result and no rows are set. The result code always sets the output error message.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.qinqlink;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk.AsnPTNQinqLink;
import com.huawei.nglct.nemgr.f_interface.ptn.qinqlink.AsnPTNQueryQinqLnkReq;
import com.huawei.nglct.nemgr.f_interface.ptn.qinqlink.AsnPTNQueryQinqLnkRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 跨网元QinQ link表查询Bean
 * 
 */
public class TEPtnGetQinQLinkInterBean extends TEInterNEExplorerBean
{
    /**
     * 跨网元下发
     */
@SuppressWarnings("unchecked")
	public Datainterface sendAsnMsg()
    {
        Datainterface output = new Datainterface();

        AsnPTNQueryQinqLnkReq req = new AsnPTNQueryQinqLnkReq();
        // 设置NEID
        req.neID = BigInteger.valueOf(neid);
        // 设置用户ID
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        // 设置事务ID
        req.missionID = BigInteger.valueOf(0);

        // Asks for the configured link values, not real-time rates.
        req.isRealRate = false;
        
        AsnPTNQueryQinqLnkRsp rsp = new AsnPTNQueryQinqLnkRsp();
        
        int result = super.sendCommand(neid, req, rsp, super.subfunc.getCode());

        // A non-zero send result skips the response handling and passes straight to the error
        // message.
        if (0 == result)
        {
            if (!rsp.errCode.isSuccess)
            {
                if (rsp.errCode.retCode != null)
                {
                    result = rsp.errCode.retCode.intValue();
                }
            }
            else
            {
                BussinessParams bussiness = new BussinessParams();
                
                // The cache map is new on every call, so cached names last only for one reply.
                Map<String, Object> dataCacheMap = new ConcurrentHashMap<>();
                
                //由FREASE批量获取数据转换成RowParams并加入到Bussiness中
                for (int i = 0; i < rsp.lnkList.size(); i++)
                {
                    AsnPTNQinqLink qinqLnk = (AsnPTNQinqLink) rsp.lnkList.get(i);
                    RowParams row = new RowParams();
                    row.addParam("linkid", TEFInterfaceUtils.convertBigInt2Str(qinqLnk.lnkID));
                    row.addParam("slotid", TEFInterfaceUtils.convertBigInt2Str(qinqLnk.slotID));
                    // String.valueOf on an Object turns a null lookup result into the text "null",
                    // not an empty string.
                    String boardName = String.valueOf((Object) TEDataConverter.getCacheData("getBoardName", dataCacheMap,
                            new Integer[]{neid, qinqLnk.slotID.intValue()}));
                    
                    row.addParam("boardname", boardName);
                    // The raw port id is turned into a relative id before it is stored, so the
                    // portid column and the port-name lookup both use the relative value.
                    int tmpPortID = TEConfigurationDataMgr.getPortRelativeID(qinqLnk.portID.intValue());
                    row.addParam("portid", String.valueOf(tmpPortID));
                    String portname = String.valueOf((Object) TEDataConverter.getCacheData("getPortNameForPTN", dataCacheMap,
                            new Integer[]{neid, qinqLnk.slotID.intValue(), tmpPortID}));
                    row.addParam("portname", portname);
                    row.addParam("svlanid", TEFInterfaceUtils.convertBigInt2Str(qinqLnk.svlanID));
                    bussiness.addRowParams(row);
                }

                // Business params are set only on success; on failure the output carries only the
                // error message.
                output.setBussinessParams(bussiness);

            }
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

        return output;
    }
}
