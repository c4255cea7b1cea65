/*
 * Changes the ports of an ELAN instance by building a VUNI request and a VNNI request from the
 * input rows and sending each to the NE. Row 0 carries tagType and every later row is one port;
 * sortRowParams splits the port rows into UNI and NNI lists. Each list is then turned into an ASN
 * request by its converter. tagType is shared instance state that sendAsnMsg must set before
 * sortRowParams and the UNI converter read it. Errors from both sends are gathered in one error
 * row, and the summary message comes from the sum of the two 0/1 results.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo_u2kv2r2c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNIList;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnModElanVNniReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnModElanVNniRsp;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnModElanVUniReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnModElanVUniRsp;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo.TEElanCommonUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo.TEPtnModElanVUniServiceBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <用于VSI业务修改>
 */
public class TEPtnModElanVlanAttrBean extends TEInterNEExplorerBean
{

    // 协议原语COMMANDID
    protected static final String NSCMD_SERVICE_GET_ETHVUNI_EX = "NSCMD_SERVICE_GET_ETHVUNI_EX";

    protected static final String NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX = "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX";

    // 修改ELAN实例-VUNI
    protected static final int TECMDCODE_IPPTN_ETHSRV_MOD_ELAN_V_UNI = 2106407;

    // 修改ELAN实例-VNNI
    protected static final int TECMDCODE_IPPTN_ETHSRV_MOD_ELAN_V_NNI = 2106408;

    protected static final String UNI = "UNI";

    protected static final String NNI = "NNI";

    private static final String OPERTYPE = "99";// 用于判断删除

    /**
     * Set from row 0 in sendAsnMsg. A value of 2 moves porttype "5" rows to NNI and sends porttype
     * "3"/"4" UNI rows through the PB port builder.
     */
    protected int tagType;

    @Override
    public Datainterface sendAsnMsg()
    {
        Datainterface output = new Datainterface();

        // 获取下发参数集
        BussinessParams bsParams = inputData.getBussinessParams();

        RowParams errRow = new RowParams();

        // When the NE has this special attribute, the whole request goes to
        // TEPtnModElanVUniServiceBean and that bean's output is returned as is. No tagType parsing
        // and no VUNI/VNNI sends happen here in that case.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TECMDCODE_QUERY_FOPORTQOS", "QOS_CONFIG_NOT_SUPPORT_QOS_NEW")) {
            TEPtnModElanVUniServiceBean bean = new TEPtnModElanVUniServiceBean();
            return bean.performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipAddress);
        }

     // UNI 和NNI修改

        int modifyVuniResult = 0;
        int modifyVnniResult = 0;

        // 第一行携带tagType，其余行为端口
        tagType = Integer.valueOf(bsParams.getRowParams(0).getParam("tagType").getValue());

            // 组包 UNI NNI
        Map<String, List<RowParams>> rowMap = sortRowParams(bsParams);

        // Both sends always run, so a UNI failure does not stop the NNI change. Each call adds its
        // own errors to errRow.
        modifyVuniResult = modifyVuni(errRow, bsParams, rowMap);

        modifyVnniResult = modifyVnni(errRow, bsParams, rowMap);
        
        // The sum is 0 when both sends succeed, 1 when exactly one fails and 2 when both fail.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(modifyVuniResult + modifyVnniResult));

        BussinessParams bussiness = new BussinessParams();
        bussiness.addRowParams(errRow);

        output.setBussinessParams(bussiness);
        return output;
    }

    /**
     * <功能进行修改UNI
     */
    protected int modifyVuni(RowParams errRow, BussinessParams bsParams, Map<String, List<RowParams>> rowMap)
    {
        int result = 0;
        AsnEthPtnModElanVUniReq req = convertRowParamsToModElanUNIASN(bsParams, rowMap.get(UNI));

        AsnEthPtnModElanVUniRsp rsp = new AsnEthPtnModElanVUniRsp();

        // The request is sent even with no UNI rows; it then carries only user, NE and ELAN index.
        int tempResult = super.sendCommand(neid, req, rsp, TECMDCODE_IPPTN_ETHSRV_MOD_ELAN_V_UNI);

        // A zero send code means the NE answered, so its own retCode is reported when it flags
        // failure. A non-zero send code is reported directly, and the response is not read.
        if ((0 == tempResult) && (!rsp.result.isSuccess))
        {
            errRow.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid, rsp.result.retCode.intValue()));
            result = 1;
        }

        else if (0 != tempResult)
        {
            errRow.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid, tempResult));
            result = 1;
        }

        return result;
    }

    /**
     * <功能进行修改NNI
     */
    protected int modifyVnni(RowParams errRow, BussinessParams bsParams, Map<String, List<RowParams>> rowMap)
    {
        int result = 0;
        // As with UNI, the VNNI request is sent even when the NNI list is absent.
        AsnEthPtnModElanVNniReq req = convertRowParamsToModElanNNIASN(bsParams, rowMap.get(NNI));
        AsnEthPtnModElanVNniRsp rsp = new AsnEthPtnModElanVNniRsp();

        int tempResult = super.sendCommand(neid, req, rsp, TECMDCODE_IPPTN_ETHSRV_MOD_ELAN_V_NNI);

        if ((0 == tempResult) && (!rsp.result.isSuccess))
        {
            errRow.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid, rsp.result.retCode.intValue()));
            result = 1;
        }

        else if (0 != tempResult)
        {
            errRow.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid, tempResult));
            result = 1;
        }

        return result;
    }

    protected AsnEthPtnModElanVUniReq convertRowParamsToModElanUNIASN(BussinessParams bsParams, List<RowParams> uniList)
    {
        AsnEthPtnModElanVUniReq req = new AsnEthPtnModElanVUniReq();

        // Long.parseLong throws NumberFormatException if user is not a decimal number.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neid);

        req.elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);
        // With no UNI rows the add/delete lists stay unset and only the ELAN index is sent.
        if (uniList == null || uniList.isEmpty())
        {
            return req;
        }
        req.addAlanVuniList = new AsnEthPtnVUNIList();
        req.delAlanVuniList = new AsnEthPtnVUNIList();

        for (RowParams row : uniList)
        {
            String portType =row.getParam("porttype").getValue();
            // A row without operType falls through to the add list, because "" never equals "99".
            String operType ="";
            if(null!=row.getParam("operType")){
            	operType =row.getParam("operType").getValue();
            }
            // Example: with tagType 2, porttype "4" and operType "99", the row is built by
            // buildASNPBUniPort and goes to the delete list. With tagType 1, the same row uses
            // buildASNUniPort instead.
            if (tagType == 2 && (portType.equals("3")||portType.equals("4")))
            {
                if(OPERTYPE.equals(operType))
                {
                    req.delAlanVuniList.add(TEElanCommonUtil.buildASNPBUniPort(row));
                }else
                {
                    req.addAlanVuniList.add(TEElanCommonUtil.buildASNPBUniPort(row));
                }
            }
            else
            {
                if(OPERTYPE.equals(operType))
                {
                    req.delAlanVuniList.add(TEElanCommonUtil.buildASNUniPort(row));
                }else
                {
                    req.addAlanVuniList.add(TEElanCommonUtil.buildASNUniPort(row));
                }
            }
        }

        return req;
    }

    protected AsnEthPtnModElanVNniReq convertRowParamsToModElanNNIASN(BussinessParams bsParams, List<RowParams> nniList)
    {
        AsnEthPtnModElanVNniReq req = new AsnEthPtnModElanVNniReq();

        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neid);

        req.elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);

        if (nniList == null || nniList.isEmpty())
        {
            return req;
        }
        for (RowParams row : nniList)
        {
            // Unlike the UNI path, every NNI row is added to one list with the PB builder, and
            // operType is not checked.
            req.elanVNniList.add(TEElanCommonUtil.buildASNPBNniPort(row));
        }

        return req;
    }

    protected Map<String, List<RowParams>> sortRowParams(BussinessParams bsParams)
    {
        Map<String, List<RowParams>> resultMap = new HashMap<String, List<RowParams>>();

        int len = bsParams.getRowParamsCount();

        // Starts at 1 because row 0 holds tagType, not a port. A key gets an entry only if some
        // row maps to it, so the map may lack UNI or NNI.
        for (int i = 1; i < len; i++)
        {
            RowParams rowParams = bsParams.getRowParams(i);
            String portType = rowParams.getParam("porttype").getValue();
            String key;
            // Example: with tagType 2, porttype "5" goes to NNI and "3" goes to UNI. With tagType
            // 1, porttype "5" also goes to UNI.
            if (tagType == 2 && portType.equals("5"))
            {
                key = NNI;
            }
            else
            {
                key = UNI;
            }
            List<RowParams> rowList = resultMap.get(key);
            if (rowList == null)
            {
                rowList = new ArrayList<RowParams>();
                resultMap.put(key, rowList);
            }
            rowList.add(rowParams);
        }
        return resultMap;
    }
	
}
