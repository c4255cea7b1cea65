/*
 * Builds RSVP dynamic tunnel index change requests for one network element, either from rows of a
 * Datainterface input or by comparing tunnels stored in database containers with a new tunnel
 * list. Each tunnel becomes an AsnPtnDynTunnelInfo, built from string row parameters by
 * processTunnelInfoData or from a MOPO by convertMopoToAsn. Both builders return null instead of a
 * request whose add and delete lists are both empty, and no state is shared between calls.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.notice;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.f_interface.rsvp.AsnPtnDnyTunnelIndexChangemeReq;
import com.huawei.nglct.nemgr.f_interface.rsvp.AsnPtnDynTunnelInfo;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynTunnelObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynamicTunnelMoContainer;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * RSVP隧道 事件类
 * 
 */
public class TERsvpTunnelNoticeUtil
{
    public TERsvpTunnelNoticeUtil()
    {
        super();
    }

    /**
     * 从input中过滤出下发成功的隧道，构造删除隧道的rsvp请求。
     * @param applySuccessIndexs 下发成功的隧道索引
     * @return 请求事件，无待删除隧道时返回null
     */
    public static FStruct getRsvpDeleteReqEvent(int neid, Datainterface inputData, List<String> applySuccessIndexs)
    {
        // Only delTnlKeyList is written here; the add list is left as the request object creates
        // it.
        AsnPtnDnyTunnelIndexChangemeReq rsvpTunnelChangeAsn = new AsnPtnDnyTunnelIndexChangemeReq();
        rsvpTunnelChangeAsn.neID = neid;
        int size = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            Param tunnelindexParam = inputData.getBussinessParams().getRowParams(i).getParam("tunnelindex");
            // A row is used only if its tunnelindex parameter is not empty and its value is in
            // applySuccessIndexs by exact string match, so "5" and "05" differ.
            if (!TEStringUtils.isParamEmpty(tunnelindexParam)
                && applySuccessIndexs.contains(tunnelindexParam.getValue()))
            {
                AsnPtnDynTunnelInfo dnyTunnelInfo = new AsnPtnDynTunnelInfo();
                // The whole row is parsed, so every recognised column is copied, not just the
                // index.
                processTunnelInfoData(dnyTunnelInfo, inputData.getBussinessParams().getRowParams(i));
                rsvpTunnelChangeAsn.delTnlKeyList.add(dnyTunnelInfo);
            }
        }
        // For example, an empty applySuccessIndexs gives null, so callers must check for it.
        if (rsvpTunnelChangeAsn.addTnlKeyList.isEmpty() && rsvpTunnelChangeAsn.delTnlKeyList.isEmpty())
        {
            return null;
        }

        return rsvpTunnelChangeAsn;

    }

    /**
     * 根据隧道信息对象构造事件，原来的分布式数据库中不在新列表里的信息作为删除对象，新列表中的信息作为添加对象
     * @param containerList 数据库中的隧道容器
     * @param mopoList 新的隧道列表
     * @return 请求事件，无变化时返回null
     */
    public static FStruct getRsvpEventReqFromDB(int neID, List<TEDynamicTunnelMoContainer> containerList,
        List<TEDynTunnelObjMOPO> mopoList)
    {
        AsnPtnDnyTunnelIndexChangemeReq rsvpTunnelChangeAsn = new AsnPtnDnyTunnelIndexChangemeReq();
        rsvpTunnelChangeAsn.neID = neID;
        List<TEDynTunnelObjMOPO> dynTunnelFromDB = new ArrayList<TEDynTunnelObjMOPO>();

        for (TEDynamicTunnelMoContainer teDynTunnelContainer : containerList)
        {
            for (TEDynTunnelObjMOPO teDynMopo : teDynTunnelContainer.getDynamicTunnelList())
            {
                dynTunnelFromDB.add(teDynMopo);
            }
        }

        for (TEDynTunnelObjMOPO teDynTunnelMopo : dynTunnelFromDB)
        {
            // Relies on TEDynTunnelObjMOPO equality: with database tunnels {A, B} and mopoList {B,
            // C}, only A goes to the delete list.
            if (!mopoList.contains(teDynTunnelMopo))
            {
                rsvpTunnelChangeAsn.delTnlKeyList.add(convertMopoToAsn(teDynTunnelMopo));
            }
        }

        // Every mopoList entry is added, including ones already in the database, so the example
        // above adds {B, C}.
        for (TEDynTunnelObjMOPO teDynTunnelMopo : mopoList)
        {
            rsvpTunnelChangeAsn.addTnlKeyList.add(convertMopoToAsn(teDynTunnelMopo));
        }
        // An empty mopoList deletes every database tunnel, so null comes back only when both
        // sources are empty.
        if (rsvpTunnelChangeAsn.addTnlKeyList.isEmpty() && rsvpTunnelChangeAsn.delTnlKeyList.isEmpty())
        {
            return null;
        }
        return rsvpTunnelChangeAsn;
    }

    /**
     * Copies index, name and tunnel key fields straight from the MOPO; a null name becomes an
     * empty byte array, and names use the default charset of String.getBytes().
     */
    public static FStruct convertMopoToAsn(TEDynTunnelObjMOPO teDynMopo)
    {
        AsnPtnDynTunnelInfo dnyTunnelInfo = new AsnPtnDynTunnelInfo();
        dnyTunnelInfo.dynTunnelIndex = teDynMopo.getTunnelIndex();
        dnyTunnelInfo.dynTunnelName =
            (teDynMopo.getTunnelName() == null) ? "".getBytes() : teDynMopo.getTunnelName().getBytes();
        dnyTunnelInfo.dynTunnelKey.tunnelID = teDynMopo.getTunnelID();
        dnyTunnelInfo.dynTunnelKey.ingressID = teDynMopo.getIngressNode();
        dnyTunnelInfo.dynTunnelKey.egressID = teDynMopo.getEgressNode();
        dnyTunnelInfo.dynTunnelKey.tunnelPos = teDynMopo.getPosition();
        return dnyTunnelInfo;
    }

    /**
     * Matches each non-empty parameter by exact name and ignores unknown names. Numbers go through
     * Long.parseLong or Integer.parseInt and node addresses through IPAddressUtil, so a malformed
     * value throws out of the request builder.
     */
    private static void processTunnelInfoData(AsnPtnDynTunnelInfo tunnelInfo, RowParams rowParams)
    {
        int size = rowParams.getParamCount();
        String paramName;
        String paramValue;
        for (int i = 0; i < size; i++)
        {
            Param param = rowParams.getParam(i);
            if (!TEStringUtils.isParamEmpty(param))
            {
                paramName = param.getName();
                paramValue = param.getValue();
                if (paramName.equals("tunnelindex"))
                {
                    tunnelInfo.dynTunnelIndex = Long.parseLong(paramValue);
                }
                if (paramName.equals("tunnelname"))
                {
                    tunnelInfo.dynTunnelName = paramValue.getBytes();
                }
                if (paramName.equals("tunnelid"))
                {
                    tunnelInfo.dynTunnelKey.tunnelID = Integer.parseInt(paramValue);
                }
                if (paramName.equals("srcnode"))
                {
                    tunnelInfo.dynTunnelKey.ingressID = IPAddressUtil.convertIPStrToLong(paramValue);
                }
                if (paramName.equals("snknode"))
                {
                    tunnelInfo.dynTunnelKey.egressID = IPAddressUtil.convertIPStrToLong(paramValue);
                }
                if (paramName.equals("nodetype"))
                {
                    tunnelInfo.dynTunnelKey.tunnelPos = Integer.parseInt(paramValue);
                }
            }
        }
    }

}
