/*
 * Fills the rows of an MPLS-TP OAM MEP query. Before handing off to the parent query, it may drop
 * one request mapping, depending on megtype and an NE capability check. For each returned record
 * it builds a row from the record's OAM fields and from the tunnel, PW and MS-PW entries found
 * under the record's megindex. It also adds a formatted reverse-tunnel description. megtype is
 * stored in an inherited field by performBussinessProcess and read again in handleRowData, so rows
 * are shaped by the value set for the current request. Values a scenario does not supply are sent
 * as "-".
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mplstpoam;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Output;

/**
 * Overrides the business entry point and the per-record handler. megtype, location, resourceUtil
 * and the tunnelInfos, pwInfos, mspwInfos and reversetunnelInfos maps are not declared here and
 * are inherited.
 */
public class TEMplsTpOamTunnelQueryMep_u2kv1r8c00 extends TEMplsTpOamTunnelQueryMep {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Stored in the inherited field rather than a local because handleRowData, called later
        // for each record, branches on it.
        megtype = inputData.getBussinessParams().getRowParams(0).getParam("megtype").getValue();
        QxMapping qxLMMode = subFunc.getQxMapping(5);
        // LM模式只在megtype为1或2且网元支持时查询
        if (!(megtype.equals("1") || megtype.equals("2"))
            || TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_TUNNEL",
            "ATTR_SUPPORT_MPLSTP_OAM_LMMODE")) {
            // Removal happens before the parent call, so the subFunc passed on no longer holds
            // this mapping. For example, megtype "3" removes it even on an NE that supports the
            // attribute.
            subFunc.removeQxMapping(qxLMMode);
        }

        // The parent runs the query and presumably calls handleRowData for each returned record.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 处理一条表格记录的数据
     *
     * @param neid        网元id
     * @param subfunc     组装请求
     * @param rowparams   返回前台的Datainterface的row元素
     * @param input       查询的入参
     * @param output      查询返回的一条记录
     */
    @Override
    protected void handleRowData(int neid, SubFunc subfunc, RowParams rowparams, Input input, Output output) {
        Param param1 = null;
        Output tunnelinfo1 = null;
        Output reversetunnelInfoes = null;
        // megindex is the single key used for the tunnel, PW, MS-PW and reverse-tunnel lookups
        // below. It is also sent to the client as "tunnelindex".
        String tunnelindex = output.getPartValue("megindex");
        param1 = new Param();
        param1.setName("tunnelindex");
        param1.setValue(tunnelindex);
        rowparams.addParam(param1);

        // 获取tunnel场景的信息
        tunnelinfo1 = tunnelInfos.get(tunnelindex);
        // Every display value starts as "-", so any field not supplied by a matching scenario
        // below is shown as "-".
        String tunnelid = "-";
        String name = "-";
        String nodetype = "-";
        String direction = "-";
        String srcnode = "-";
        String snknode = "-";
        String lsrId = "-";
        String sendpwID = "-";
        String galenable = "-";
        // Tunnel scenario: the only place that sets direction, srcnode and snknode.
        if (null != tunnelinfo1) {
            tunnelid = tunnelinfo1.getPartValue("tunnelid");
            name = IOStreamConvertor.replaceSpecialStr(tunnelinfo1.getPartValue("name"));
            nodetype = tunnelinfo1.getPartValue("nodetype");
            direction = tunnelinfo1.getPartValue("direction");
            srcnode = tunnelinfo1.getPartValue("srcnode");
            snknode = tunnelinfo1.getPartValue("snknode");
        }
        // 获取pw场景的信息
        tunnelinfo1 = pwInfos.get(tunnelindex);
        // PW scenario overrides tunnelid and nodetype. lsrId, sendpwID and galenable are read from
        // the MEP record itself, not from the PW entry. name keeps the tunnel value or "-".
        if (null != tunnelinfo1) {
            tunnelid = tunnelinfo1.getPartValue("pwID");
            nodetype = tunnelinfo1.getPartValue("serviceType");
            lsrId = output.getPartValue("lsrId");
            sendpwID = output.getPartValue("sendpwID");
            galenable = output.getPartValue("galenable");
        }
        // 获取mspw场景的信息
        tunnelinfo1 = mspwInfos.get(tunnelindex);
        // MS-PW is checked last, so if the same index is a key in several maps, its tunnelid,
        // nodetype and name win. direction and the nodes still come from the tunnel lookup.
        if (null != tunnelinfo1) {
            tunnelid = tunnelinfo1.getPartValue("mspwid");
            nodetype = tunnelinfo1.getPartValue("servicetype");
            name = IOStreamConvertor.replaceSpecialStr(tunnelinfo1.getPartValue("mspwname"));
        }

        param1 = new Param();
        param1.setName("tunnelid");
        param1.setValue(tunnelid);
        rowparams.addParam(param1);

        // Extra PW fields are sent only when megtype is "2" and location is "1". For example,
        // index "7" with tunnelid "100" adds pwIndex="7" and pwID="100".
        if (megtype.equals("2") && location.equals("1")) {
            param1 = new Param();
            param1.setName("pwIndex");
            param1.setValue(tunnelindex);
            rowparams.addParam(param1);

            param1 = new Param();
            param1.setName("pwID");
            param1.setValue(tunnelid);
            rowparams.addParam(param1);
        }

        param1 = new Param();
        param1.setName("name");
        param1.setValue(name);
        rowparams.addParam(param1);

        param1 = new Param();
        param1.setName("nodetype");
        param1.setValue(nodetype);
        rowparams.addParam(param1);

        param1 = new Param();
        param1.setName("direction");
        param1.setValue(direction);
        rowparams.addParam(param1);

        // The reverse entry is read here, but it is used only when direction is "0". If the tunnel
        // lookup missed, direction is still "-" and the reverse tunnel stays "-".
        reversetunnelInfoes = reversetunnelInfos.get(tunnelindex);
        String reversetunnel = "-";
        String rTunnelIndex = "-";
        if (null != reversetunnelInfoes && direction.equals("0")) {
            rTunnelIndex = reversetunnelInfoes.getPartValue("rtunnelindex");
            // The value "4294967295" means there is no reverse tunnel, and the display value is
            // then left empty rather than "-". A reverse index that is not a key in tunnelInfos
            // leaves "-".
            if (!"4294967295".equals(rTunnelIndex) && null != tunnelInfos.get(rTunnelIndex)) {
                Output tmpTunnel = tunnelInfos.get(rTunnelIndex);
                String tmpTunnelid = tmpTunnel.getPartValue("tunnelid");
                String tmpSrcnode = tmpTunnel.getPartValue("srcnode");
                String tmpSnknode = tmpTunnel.getPartValue("snknode");
                // In tunnelInfos the nodes are held as decimal numbers and converted to address
                // text only for this description. Long.parseLong throws NumberFormatException if
                // either value is not numeric.
                tmpSrcnode = IPAddressUtil.convertIPLongToStr(Long.parseLong(tmpSrcnode));
                tmpSnknode = IPAddressUtil.convertIPLongToStr(Long.parseLong(tmpSnknode));
                // Builds a text such as "12(<sourcenode label>:a.b.c.d,<sinknode label>:e.f.g.h)".
                // The labels come from resourceUtil.
                StringBuffer sbufer = new StringBuffer();
                sbufer.append(tmpTunnelid);
                sbufer.append("(");
                sbufer.append(resourceUtil.getString("sourcenode")).append(":");
                sbufer.append(tmpSrcnode).append(",");
                sbufer.append(resourceUtil.getString("sinknode")).append(":");
                sbufer.append(tmpSnknode).append(")");
                reversetunnel = sbufer.toString();
            } else if ("4294967295".equals(rTunnelIndex)) {
                reversetunnel = "";
            }
        }

        param1 = new Param();
        param1.setName("reversetunnel");
        param1.setValue(reversetunnel);
        rowparams.addParam(param1);

        // rTunnelIndex is sent as read, including "4294967295", even though reversetunnel shows
        // empty for that value.
        param1 = new Param();
        param1.setName("rTunnelIndex");
        param1.setValue(rTunnelIndex);
        rowparams.addParam(param1);

        // MPLS-TP OAM功能状态
        String oamstat = output.getPartValue("oamstat");
        param1 = new Param();
        param1.setName("oamstat");
        param1.setValue(oamstat);
        rowparams.addParam(param1);

        // MEG ID的类型
        String megidtype = output.getPartValue("megidtype");
        param1 = new Param();
        param1.setName("megidtype");
        param1.setValue(megidtype);
        rowparams.addParam(param1);

        // MEG ID
        String megid = output.getPartValue("megid");
        param1 = new Param();
        param1.setName("megid");
        param1.setValue(megid);
        rowparams.addParam(param1);

        String meglevel = output.getPartValue("meglevel");
        param1 = new Param();
        param1.setName("meglevel");
        param1.setValue(meglevel);
        rowparams.addParam(param1);

        // 本端MEP或MIP ID
        String mepormipid = output.getPartValue("mepormipid");
        param1 = new Param();
        param1.setName("mepormipid");
        param1.setValue(mepormipid);
        rowparams.addParam(param1);

        // 对端MEP或MIP ID
        String rmepormipid = output.getPartValue("rmepormipid");
        param1 = new Param();
        param1.setName("rmepormipid");
        param1.setValue(rmepormipid);
        rowparams.addParam(param1);

        // MEP或MIP的检测模式
        String detectionmode = output.getPartValue("detectionmode");
        param1 = new Param();
        param1.setName("detectionmode");
        param1.setValue(detectionmode);
        rowparams.addParam(param1);

        // MEP或MIP CC检测的状态
        String ccstatus = output.getPartValue("ccstatus");
        param1 = new Param();
        param1.setName("ccstatus");
        param1.setValue(ccstatus);
        rowparams.addParam(param1);

        // CC报文的优先级
        String ccpri = output.getPartValue("ccpri");
        param1 = new Param();
        param1.setName("ccpri");
        param1.setValue(ccpri);
        rowparams.addParam(param1);

        // CC报文的发送周期
        String ccperiod = output.getPartValue("ccperiod");
        param1 = new Param();
        param1.setName("ccperiod");
        param1.setValue(ccperiod);
        rowparams.addParam(param1);

        // Lock告警状态
        String lockstatus = output.getPartValue("lockstatus");
        // A missing lock status is sent as an empty string, not null.
        lockstatus = lockstatus == null ? "" : lockstatus;
        param1 = new Param();
        param1.setName("lockstatus");
        param1.setValue(lockstatus);
        rowparams.addParam(param1);

        // AIS告警状态
        String aisstatus = output.getPartValue("aisstatus");
        // Any record with location "2", or megtype "2" or "4", shows "-" for AIS whatever the
        // record holds.
        if (location.equals("2") || megtype.equals("2")
            || megtype.equals("4")) {
            aisstatus = "-";
        }
        param1 = new Param();
        param1.setName("aisstatus");
        param1.setValue(aisstatus);
        rowparams.addParam(param1);

        // LSP状态
        param1 = new Param();
        // The near-end LSP fields below, and the far-end ones after them, are never read from the
        // record. They are always sent as "-".
        param1.setName("lspstat");
        param1.setValue("-");
        rowparams.addParam(param1);

        // LSP故障类型
        param1 = new Param();
        param1.setName("lspdefecttype");
        param1.setValue("-");
        rowparams.addParam(param1);

        param1 = new Param();
        param1.setName("disablelspduration");
        param1.setValue("-");
        rowparams.addParam(param1);

        param1 = new Param();
        param1.setName("lspdefectloc");
        param1.setValue("-");
        rowparams.addParam(param1);

        // 对端LSP状态
        param1 = new Param();
        param1.setName("lspstat_far");
        param1.setValue("-");
        rowparams.addParam(param1);

        // 对端LSP故障类型
        param1 = new Param();
        param1.setName("lspdefecttype_far");
        param1.setValue("-");
        rowparams.addParam(param1);

        param1 = new Param();
        param1.setName("disablelspduration_far");
        param1.setValue("-");
        rowparams.addParam(param1);

        param1 = new Param();
        param1.setName("lspdefectloc_far");
        param1.setValue("-");
        rowparams.addParam(param1);

        // SD门限
        String sdthreshold = output.getPartValue("sdthreshold");
        param1 = new Param();
        param1.setName("sdthreshold");
        param1.setValue(sdthreshold);
        rowparams.addParam(param1);

        // SF门限
        String sfthreshold = output.getPartValue("sfthreshold");
        param1 = new Param();
        param1.setName("sfthreshold");
        param1.setValue(sfthreshold);
        rowparams.addParam(param1);

        // The row's own nodes are sent in their stored numeric form, unlike the converted
        // reverse-tunnel nodes. They are "-" when there is no tunnel entry.
        param1 = new Param();
        param1.setName("srcnode");
        param1.setValue(srcnode);
        rowparams.addParam(param1);

        param1 = new Param();
        param1.setName("snknode");
        param1.setValue(snknode);
        rowparams.addParam(param1);

        // These three fields are set only in the PW scenario and otherwise stay "-".
        param1 = new Param();
        param1.setName("lsrId");
        param1.setValue(lsrId);
        rowparams.addParam(param1);

        param1 = new Param();
        param1.setName("sendpwID");
        param1.setValue(sendpwID);
        rowparams.addParam(param1);

        param1 = new Param();
        param1.setName("galenable");
        param1.setValue(galenable);
        rowparams.addParam(param1);

        // getPart is tested first, so isEmpty runs only when the part exists. For example, megtype
        // "1" with an empty lmmode gives "-", and megtype "4" always gives "-".
        String lmmode = "-";
        if ((megtype.equals("1") || megtype.equals("2"))
            && output.getPart("lmmode") != null
            && !output.getPartValue("lmmode").isEmpty()) {
            lmmode = output.getPartValue("lmmode");
        }
        param1 = new Param();
        param1.setName("lmmode");
        param1.setValue(lmmode);
        rowparams.addParam(param1);

        String galmode = output.getPartValue("galmode");
        // A missing galmode becomes an empty string. It is added through the two-argument Param
        // constructor, which replaces the separate setter calls used above.
        galmode = galmode == null ? "" : galmode;
        rowparams.addParam(new Param("galmode", galmode));

    }

}
