/*
 * Creates a protection group on a network element from a northbound create-port request. execute
 * validates the request, looks up the element named in the port's FDN and, when its login status
 * is not 1, tries to connect before going on. createPLA then turns the group attributes and each
 * member's role, slot and port into one RowParams row and runs the sub-function chosen by group
 * type. parseOutputData turns that output into the response result code and a single port result.
 * Only the first entry of portInfoList is read, and rsp is filled in place rather than returned.
 */
package com.huawei.nglct.nemgr.rtn.nbi.pla;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnCreatePort;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfoList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortReq;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.Enumeration;

import org.slf4j.Logger;

public class TENBICreatePlaHandler {

    /**
     * Logger that receives the request dump, each rejection reason and the final response dump
     * written by this handler.
     */
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    /**
     * 创建保护组 <br />
     * 
     * @param req 请求
     * @param rsp 应答
     * @param task 任务基类
     */
    public void execute(QAsnCreatePortReq req, QAsnPortResultRsp rsp, Task task) {
        // Dumps the incoming request before any validation, so each call's input appears in the
        // log.
        e2elogger.info(TEAsn1Util.getAsn1String(req));

        // 获取参数
        if (req == null || req.portInfoList.isEmpty()) {
            rsp.result.result = 1107427165;
            e2elogger.info("TEE2ECreatePLAHandler req is null!");
            return;
        }

        // Only the first entry is used, here and in createPLA and parseOutputData, which each read
        // it again from req.
        QAsnCreatePort createPort = (QAsnCreatePort)req.portInfoList.get(0);
        // A non-null portInfo and a non-empty memberInfoList are preconditions of createPLA, which
        // dereferences both without checking.
        if ((null == createPort.portInfo) || (null == createPort.memberInfoList) || createPort.memberInfoList.isEmpty())
        {
            rsp.result.result = 1107427165;
            e2elogger.info("TEE2ECreatePLAHandler req is null!");
            return;
        } 

        QAsnUniResID portIndex = createPort.portInfo.portIndex;
        // The element ID is parsed from the port's FDN string, not taken from portIndex.neID, and
        // createPLA repeats the same parse.
        int neID = TENBIPlaUtil.getNEIDFromFdn(new String(portIndex.strFDN));

        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            // NE_IS_NOT_EXIST
            TENBIPlaUtil.fillQAsnSingleReturn(1090596385, rsp.result);
            e2elogger.info("The neid " + neID + "is not exist!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return;
        }

        int colresult = 0;
        // 网元登录状态不为1时尝试建链，失败则返回结果
        if (1 != ne.getLogStatus()) {
            colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            // The connection call's non-zero return is itself reported as the result code, and no
            // create is attempted.
            if (0 != colresult) {
                TENBIPlaUtil.fillQAsnSingleReturn(colresult, rsp.result);
                e2elogger.info("The neid " + neID + "can not connect!");
                e2elogger.info(TEAsn1Util.getAsn1String(rsp));
                return;
            }
        }

        // createPLA returns null both for rejected input, where it has already set
        // rsp.result.result, and for a failed sub-function call; in either case parseOutputData
        // then fills rsp.result with its own null-output code.
        Datainterface outputData = createPLA(req, rsp);
        parseOutputData(neID, outputData, req, rsp);
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
    }

    /**
     * 按保护组类型调用对应的子功能框架创建保护组 <br />
     * 
     * @param req 请求
     * @param rsp 应答
     * @return 返回处理结果
     */
    protected Datainterface createPLA(QAsnCreatePortReq req, QAsnPortResultRsp rsp) {
        // Builds a one-row Datainterface for the sub-function; on any invalid input it sets
        // rsp.result.result to the fixed rejection code and returns null without sending anything.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;

        QAsnCreatePort createPort = (QAsnCreatePort)req.portInfoList.get(0);
        QAsnPortDetailInfo portInfo = createPort.portInfo;

        QAsnPortMemberInfoList memberInfoList = createPort.memberInfoList;

        // 提取neid和ggroupid
        int neID = TENBIPlaUtil.getNEIDFromFdn(new String(portInfo.portIndex.strFDN));
        int ggroupid = TENBIPlaUtil.getPlaIDFromFdn(new String(portInfo.portIndex.strFDN));
        // Only a negative group ID is rejected here; zero passes.
        if (ggroupid < 0) {
            rsp.result.result = 1107427165;
            e2elogger.info("TEE2ECreatePLAHandler invalid ggroupid!");
            return null;
        }

        // 判断ggrouptype是否为空
        String ggrouptype = TENBIPlaUtil.getAttriValueByName(portInfo.poExAttrList, "ggrouptype");
        if (null == ggrouptype) {
            rsp.result.result = 1107427165;
            e2elogger.info("TEE2ECreatePLAHandler ggrouptype is null!");
            return null;
        }

        // A non-numeric ggrouptype makes Integer.parseInt throw NumberFormatException, which
        // neither this method nor execute catches; an unmapped numeric type yields -1 and is
        // rejected.
        int sfid = getSfidByGroupType(Integer.parseInt(ggrouptype));
        if (-1 == sfid) {
            rsp.result.result = 1107427165;
            e2elogger.info("TEE2ECreatePLAHandler invalid ggrouptype!");
            return null;
        }

        // These three group attributes are optional and are added to the row only when present.
        String bandwidth = TENBIPlaUtil.getAttriValueByName(portInfo.poExAttrList, "bandwidth");
        String nestatus = TENBIPlaUtil.getAttriValueByName(portInfo.poExAttrList, "nestatus");
        String protecttype = TENBIPlaUtil.getAttriValueByName(portInfo.poExAttrList, "protecttype");
        // 从结构体中提取信息
        int slaveportnum = 0;
        // Per-role counters; channelnum counts only role 0 and 1 members of a type 5 group, and
        // servicechannlenum counts role 5 members for the type 6 relation list.
        int mainportnum = 0;
        int adjacentportnum = 0;
        int localportnum = 0;
        int svcportnum = 0;
        int channelnum = 0;
        int servicechannlenum = 0;

        // Each role collects its slots and ports in parallel strings. The main slot and port have
        // no separator because only one main member is allowed; every other list ends each entry
        // with a comma. For example, slave members at slot 3 port 1 and slot 4 port 2 give
        // slaveslotids "3,4," and slaveportids "1,2,".
        StringBuilder mainslotidsb = new StringBuilder();
        StringBuilder mainportidsb = new StringBuilder();
        StringBuilder slaveslotidssb = new StringBuilder();
        StringBuilder slaveportidssb = new StringBuilder();
        StringBuilder adjacentslotidssb = new StringBuilder();
        StringBuilder adjacentportidssb = new StringBuilder();
        StringBuilder localslotidssb = new StringBuilder();
        StringBuilder localportidssb = new StringBuilder();
        StringBuilder svcslotidssb = new StringBuilder();
        StringBuilder svcportidssb = new StringBuilder();
        StringBuilder servicechannelslotidssb = new StringBuilder();
        StringBuilder servicechannelportidssb = new StringBuilder();
        StringBuilder channelmemberssb = new StringBuilder();

        // 增加检查计数
        int count = 0;
        // Members are handled in list order, and the first invalid one aborts the whole create.
        Enumeration<?> e = memberInfoList.elements();
        while (e.hasMoreElements()) {
            QAsnPortMemberInfo portMemberInfo = (QAsnPortMemberInfo)(QAsnPortMemberInfo)e.nextElement();

            // 判断memberrole是否为空
            String memberrole = TENBIPlaUtil.getAttriValueByName(portMemberInfo.poExAttrList, "memberrole");
            // A member without a memberrole attribute is rejected without writing a log line.
            if (null == memberrole) {
                rsp.result.result = 1107427165;
                count++;
                return null;
            }

            // 判断slotid和portid是否有效
            int slotid = -1;
            int portid = -1;
            // Slot and port are parsed from the member's FDN; a parse exception and a value of
            // zero or less are both rejected with the same code.
            try {
                slotid = TENBIPlaUtil.getSlotIDFormPortIndex(portMemberInfo.memberPortIndex.strFDN);
                portid = TENBIPlaUtil.getFdnPortIDFormPortIndex(portMemberInfo.memberPortIndex.strFDN);
            } catch (Exception e2) {
                rsp.result.result = 1107427165;
                e2elogger.info("TEE2ECreatePLAHandler invalid slotid or portid!");
                return null;
            }

            if (slotid <= 0 || portid <= 0) {
                rsp.result.result = 1107427165;
                e2elogger.info("TEE2ECreatePLAHandler invalid slotid or portid!");
                return null;
            }

            // Role 1 is the main member. A second one fails at once; a request with none is caught
            // after the loop.
            if (memberrole.equals(String.valueOf(1))) {
                // 组内只能有一个主端口
                mainportnum += 1;
                if (mainportnum > 1) {
                    rsp.result.result = 1107427165;
                    e2elogger.info("TEE2ECreatePLAHandler invalid master port num!");
                    return null;
                }

                mainslotidsb.append(slotid);
                mainportidsb.append(portid);

                // In a type 5 group, each main or slave member also adds
                // slot-port-channel-priority, with the channel defaulting to 65535 and the
                // priority to 0. For example, slot 3 port 1 with neither attribute gives
                // "3-1-65535-0,".
                if (Integer.parseInt(ggrouptype) == 5) {
                    // Channel
                    channelnum++;
                    String channelid = TENBIPlaUtil.getAttriValueByName(portMemberInfo.poExAttrList,
                            "channelid");
                    if (channelid == null) {
                        // 取0xffff
                        channelid = 65535 + "";
                    }

                    String memberpri = TENBIPlaUtil.getAttriValueByName(portMemberInfo.poExAttrList,
                            "memberpri");
                    if (memberpri == null) {
                        // 取0
                        memberpri = 0 + "";
                    }

                    channelmemberssb.append(slotid).append("-").append(portid).append("-").append(channelid).append("-").append(memberpri)
                            .append(",");
                }
            }

            else if (memberrole.equals(String.valueOf(0))) {
                // Role 0 members go to the slave lists and are counted in slaveportnum.
                slaveportnum += 1;
                slaveslotidssb.append(slotid).append(",");
                slaveportidssb.append(portid).append(",");

                if (Integer.parseInt(ggrouptype) == 5) {
                    // Channel
                    channelnum++;
                    String channelid = TENBIPlaUtil.getAttriValueByName(portMemberInfo.poExAttrList,
                            "channelid");
                    if (channelid == null) {
                        // 取0xffff
                        channelid = 65535 + "";
                    }

                    String memberpri = TENBIPlaUtil.getAttriValueByName(portMemberInfo.poExAttrList,
                            "memberpri");
                    if (memberpri == null) {
                        // 取0
                        memberpri = 0 + "";
                    }

                    channelmemberssb.append(slotid).append("-").append(portid).append("-").append(channelid).append("-").append(memberpri)
                            .append(",");
                }
            }

            else if (memberrole.equals(String.valueOf(2))) {
                // Role 2 members feed the nbne keys, and each port entry carries its channel. For
                // example, port 5 without channelid adds "5-65535,".
                adjacentportnum += 1;

                String channelid = TENBIPlaUtil.getAttriValueByName(portMemberInfo.poExAttrList, "channelid");
                if (channelid == null) {
                    // 取0xffff
                    channelid = 65535 + "";
                }

                adjacentslotidssb.append(slotid).append(",");
                adjacentportidssb.append(portid).append("-").append(channelid).append(",");
            }

            else if (memberrole.equals(String.valueOf(3))) {
                // Role 3 members feed the lcne keys using the same port-channel format and
                // default.
                localportnum += 1;

                String channelid = TENBIPlaUtil.getAttriValueByName(portMemberInfo.poExAttrList, "channelid");
                if (channelid == null) {
                    // 取0xffff
                    channelid = 65535 + "";
                }

                localslotidssb.append(slotid).append(",");
                localportidssb.append(portid).append("-").append(channelid).append(",");
            }

            else if (memberrole.equals(String.valueOf(4))) {
                // Role 4 keeps the bare port when channelid is missing, so svcportid can mix
                // entries such as "5," and "6-7,"; no default channel is filled in.
                svcportnum += 1;

                String channelid = TENBIPlaUtil.getAttriValueByName(portMemberInfo.poExAttrList, "channelid");
                svcslotidssb.append(slotid).append(",");

                if (channelid == null) {
                    svcportidssb.append(portid).append(",");
                }
                else {
                    svcportidssb.append(portid).append("-").append(channelid).append(",");
                }
            }

            else if (memberrole.equals(String.valueOf(5))) {
                // Role 5 members are only collected here, and they are used solely to build
                // relationinfo when the group type is 6.
                servicechannlenum += 1;

                String channelid = TENBIPlaUtil.getAttriValueByName(portMemberInfo.poExAttrList, "channelid");
                if (channelid == null) {
                    // 取0xffff
                    channelid = 65535 + "";
                }

                servicechannelslotidssb.append(slotid).append(",");
                servicechannelportidssb.append(portid).append("-").append(channelid).append(",");
            }

            else {
                // Any other role value rejects the request.
                rsp.result.result = 1107427165;
                e2elogger.info("TEE2ECreatePLAHandler invalid memberrole = " + memberrole);
                return null;
            }
        }

        if (count >= 1) {
            e2elogger.info("TEE2ECreatePLAHandler invalid memberrole! Count=={}", count);
        }

        // Exactly one main member is required; the loop only blocks a second one, so a request
        // with none is rejected here.
        if (mainportnum != 1) {
            rsp.result.result = 1107427165;
            e2elogger.info("TEE2ECreatePLAHandler invalid master port num!");
            return null;
        }

        // 组装子功能输入参数
        rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neID));
        rowparams.addParam("ggroupid", String.valueOf(ggroupid));
        rowparams.addParam("ggrouptype", ggrouptype);

        // Types 2 and 3 are sent with cascadetype 1, and every other type with 0.
        if (Integer.parseInt(ggrouptype) == 2
                || Integer.parseInt(ggrouptype) == 3) {
            rowparams.addParam("cascadetype", "1");
        }
        else {
            rowparams.addParam("cascadetype", "0");
        }

        // The list parameters are added even when empty, so a group with no slaves sends
        // slaveportnum 0 with empty slot and port strings.
        rowparams.addParam("mainslotid", mainslotidsb.toString());
        rowparams.addParam("mainportid", mainportidsb.toString());
        rowparams.addParam("slaveportnum", String.valueOf(slaveportnum));
        rowparams.addParam("slaveslotids", slaveslotidssb.toString());
        rowparams.addParam("slaveportids", slaveportidssb.toString());
        rowparams.addParam("nbneportnum", String.valueOf(adjacentportnum));
        rowparams.addParam("nbneslotids", adjacentslotidssb.toString());
        rowparams.addParam("nbneports", adjacentportidssb.toString());
        rowparams.addParam("lcneportnum", String.valueOf(localportnum));
        rowparams.addParam("lcneslotids", localslotidssb.toString());
        rowparams.addParam("lcneports", localportidssb.toString());
        rowparams.addParam("svcportnum", String.valueOf(svcportnum));
        rowparams.addParam("svcslotid", svcslotidssb.toString());
        rowparams.addParam("svcportid", svcportidssb.toString());

        if (null != bandwidth) {
            rowparams.addParam("bandwidth", bandwidth);
        }

        if (null != nestatus) {
            rowparams.addParam("nestatus", nestatus);
        }

        if (null != protecttype) {
            rowparams.addParam("protecttype", protecttype);
        }

        // CHANNEL组配置
        if (Integer.parseInt(ggrouptype) == 5) {
            // A type 5 group requires scheduletype; servprith is optional.
            String scheduletype = TENBIPlaUtil.getAttriValueByName(portInfo.poExAttrList, "scheduletype");
            if (null == scheduletype) {
                rsp.result.result = 1107427165;
                e2elogger.info("TEE2ECreatePLAHandler invalid nestatus");
                return null;
            }

            rowparams.addParam("scheduletype", scheduletype);

            String servprith = TENBIPlaUtil.getAttriValueByName(portInfo.poExAttrList, "servprith");
            if (null != servprith) {
                rowparams.addParam("servprith", servprith);
            }

            // channelnum and channelmembers both cover only role 0 and 1 members.
            rowparams.addParam("channelnum", channelnum + "");
            rowparams.addParam("channelmembers", channelmemberssb.toString());
        }

        // 业务通道关联配置
        if (Integer.parseInt(ggrouptype) == 6) {
            // A type 6 group needs at least one role 5 member.
            if (0 == servicechannlenum) {
                rsp.result.result = 1107427165;
                e2elogger.info("TEE2ECreatePLAHandler invalid servicechannle num");
                return null;
            }

            StringBuilder relationinfo = new StringBuilder();
            // Splitting the comma-terminated lists drops the trailing empty entry, so each array
            // holds servicechannlenum items and index i pairs the slot and port of the same
            // member.
            String[] relationslotArr = servicechannelslotidssb.toString().split(",");
            String[] relationportArr = servicechannelportidssb.toString().split(",");

            for (int i = 0; i < servicechannlenum; i++) {
                // Each relation joins the main member with one service channel. For example, main
                // slot 2 port 1, plus service channels at slot 3 port 5 channel 7 and slot 4 port
                // 6 without a channel, give "2-1-3-5-7,2-1-4-6-65535,".
                relationinfo.append(mainslotidsb.toString()).append("-").append(mainportidsb.toString()).append("-").append(relationslotArr[i])
                        .append("-").append(relationportArr[i]).append(",");
            }

            // For this type, bandwidth is added as 0 after any bandwidth already taken from the
            // request.
            rowparams.addParam("bandwidth", "0");
            rowparams.addParam("relationnum", servicechannlenum + "");
            rowparams.addParam("relationinfo", relationinfo.toString());
        }

        rowparams.addParam("isLogFlag", "0");
        bussiness.addRowParams(rowparams);

        // The sub-function runs against the element; a null return is treated as failure below and
        // in parseOutputData.
        Datainterface outputData = TENBIPlaUtil.performSubFunc(neID, sfid, inputData);

        // 保护组类型为0、1、4时,如果创建失败,改用备用子功能再次创建
        final int grouptype = Integer.parseInt(ggrouptype);
        if (grouptype == 0 || grouptype == 1
                || grouptype == 4) {
            if (outputData == null) {
                // Types 0, 1 and 4 retry once with a second sub-function, but only when the first
                // returned null; an output that carries an error code is not retried.
                outputData = TENBIPlaUtil.performSubFunc(neID, 2179775, inputData);
            }
        }

        return outputData;
    }

    /**
     * 获取保护组类型对应的功能框架 <br />
     * 
     * @param ggrouptype 保护组类型
     * @return 功能框架
     */
    protected int getSfidByGroupType(int ggrouptype) {
        // 保护组类型与功能框架的对应关系
        int sfid = -1;

        // Maps a group type to its sub-function ID. Types 0, 1 and 4 share one ID, types 2 and 3
        // share another, and types 5 and 6 each have their own. Any other value returns -1, which
        // createPLA rejects.
        if (ggrouptype == 0 || ggrouptype == 1
                || ggrouptype == 4) {
            sfid = 2181210;
        }

        else if (ggrouptype == 2 || ggrouptype == 3) {
            sfid = 2180719;
        }

        else if (ggrouptype == 5) {
            sfid = 2181596;
        }

        else if (ggrouptype == 6) {
            sfid = 2181588;
        }

        return sfid;
    }

    /**
     * 组装应答结构体 <br />
     * 
     * @param neID 网元ID
     * @param outputData 处理结果详细数据
     * @param req 请求
     * @param rsp 应答
     */
    protected void parseOutputData(int neID, Datainterface outputData, QAsnCreatePortReq req, QAsnPortResultRsp rsp) {
        // 输出结果判断
        if (outputData == null) {
            // A null output, whether from rejected input or a failed sub-function call, is
            // reported with one fixed code.
            TENBIPlaUtil.fillQAsnSingleReturn(1090593060, rsp.result);
            return;
        }

        // Top-level codes 0, 1 and 2 let the rows be examined, while any other code becomes the
        // response result unchanged. A non-numeric code makes Integer.parseInt throw.
        final int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if ((0 != errorCode) && (1 != errorCode) && (2 != errorCode)) {
            TENBIPlaUtil.fillQAsnSingleReturn(errorCode, rsp.result);
            return;
        }

        // 组装结构体
        BussinessParams bussiness = outputData.getBussinessParams();
        if (bussiness != null) {
            // Only the first row with errors is reported. Its first error supplies both the result
            // code and the group ID for the FDN, and the method returns after adding that single
            // port result.
            int len = bussiness.getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowParams row = bussiness.getRowParams(i);

                // 判断是否有错
                if (row.getRowErrorsCount() != 0) {
                    int retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                    int plaID = TENBIPlaUtil.getIntParamValue(row.getRowErrors(0).getParam("ggroupid"));

                    // 组装应答
                    QAsnPortResult portResult = new QAsnPortResult();
                    AsnUtil.setDefaultAsnValue(portResult);

                    portResult.portIndex.neID = neID;
                    portResult.portIndex.strFDN = TENBIPlaUtil.constructPlaFdnID(neID, plaID);
                    TENBIPlaUtil.fillQAsnSingleReturn(retCode, portResult.result);
                    rsp.portResultList.add(portResult);
                    TENBIPlaUtil.fillQAsnSingleReturn(retCode, rsp.result);
                    return;
                }

            }
        }

        // 从请求结构体中获取信息
        QAsnCreatePort createPort = (QAsnCreatePort)req.portInfoList.get(0);
        QAsnPortDetailInfo portInfo = createPort.portInfo;
        // With no row errors, the group is taken as created. The reply FDN is rebuilt from the
        // ggroupid in the request's FDN, and result 0 is set on both the port result and the
        // response.
        int ggroupid = TENBIPlaUtil.getPlaIDFromFdn(new String(portInfo.portIndex.strFDN));

        // 组装应答
        QAsnPortResult portResult = new QAsnPortResult();
        AsnUtil.setDefaultAsnValue(portResult);

        portResult.portIndex.neID = neID;
        portResult.portIndex.strFDN = TENBIPlaUtil.constructPlaFdnID(neID, ggroupid);
        TENBIPlaUtil.fillQAsnSingleReturn(0, portResult.result);
        rsp.portResultList.add(portResult);
        TENBIPlaUtil.fillQAsnSingleReturn(0, rsp.result);
    }
}
