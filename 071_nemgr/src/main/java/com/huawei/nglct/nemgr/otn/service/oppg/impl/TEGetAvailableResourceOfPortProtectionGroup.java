/*
 * Answers a port-protection-group resource query in one of two modes, chosen by whether the first
 * input row carries a "queryNeID" param. Without it, NE names and IDs from the local NE list and
 * from the trans source are merged and returned as sorted rows. With it, the available resources
 * of that one NE are fetched into availableResList, and constructRtnData turns each resource into
 * a row of board, link and port params. performBussinessProcess stores neid, subfunc and inputData
 * before delegating, because constructRtnData reads this.neid and both paths write the shared
 * outputData.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ClassName: TEGetAvailableResourceOfPortProtectionGroup <br>
 * Description: get available resource of port protection group <br>
 */
public class TEGetAvailableResourceOfPortProtectionGroup extends TENEExplorerBean {
    private final Logger logger = LoggerFactory.getLogger(TEGetAvailableResourceOfPortProtectionGroup.class);

    /**
     * doGetNeRes appends to this list and constructRtnData reads it; this class never clears it,
     * so every row built reflects everything added on this instance so far.
     */
    protected List<TEAvailableResForOPPG> availableResList = new ArrayList<TEAvailableResForOPPG>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        // Only the first row is read; an input with no rows makes this index throw.
        RowParams rp = inputData.getBussinessParams().getRowParams()[0];
        Param p = rp.getParam("queryNeID");
        int ret = 0;
        if (p == null) {
            // 获取网元列表
            ret = this.doGetNeList();
        } else {
            // 获取选中网元下的可用资源
            ret = this.doGetNeRes(p.getValue());
        }

        // doGetNeList always yields 0. doGetNeRes yields 0 or a failure code from the V8 lookup,
        // and on failure outputData has not been rebuilt.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, ret));

        return outputData;
    }

    /**
     * 填写网元列表的返回数据
     *
     * @return 错误码<br>
     */
    public int doGetNeList() {
        // 按网元名称排序
        Map<String, Integer> filter = new HashMap<String, Integer>();
        // A fresh BussinessParams is set so that the rows below start from an empty result.
        outputData.setBussinessParams(new BussinessParams());
        // 获取v8网元
        for (int n : TENEListMgr.getInstance().getNEIDList().toArray()) {
            String res = TEOppgUtil.getNeNameFromV8AndTrans(n);
            // Names equal to "UNKNOWN" are dropped from the list.
            if (!"UNKNOWN".equals(res)) {
                filter.put(res, n);
            }
        }

        // 获取trans网元
        Result<Map<Integer, List<Integer>>> res = TEOppgUtil.getAllTransNeIDs();
        if (res.isFailed()) {
            // A trans lookup failure is only logged, so the result still lists the V8 NEs and the
            // method returns 0.
            logger.info("TEGetAvailableResourceOfPortProtectionGroup doGetNeList failed! for Trans NGWDMNE");
        } else {
            Result<Map<Integer, String>> trans = TEOppgUtil.getNeNamesFromTransNe(res.getResultObj());
            if (trans.isSucess()) {
                for (Map.Entry<Integer, String> ety : trans.getResultObj().entrySet()) {
                    // The map is keyed by name, so a trans NE whose name matches an earlier entry
                    // replaces that entry's ID.
                    filter.put(ety.getValue(), ety.getKey());
                }
            }
        }

        List<String> names = new ArrayList<String>(filter.keySet());
        // Natural String ordering is case-sensitive, so upper-case names sort before lower-case
        // ones.
        Collections.sort(names);
        for (String pair : names) {
            // 设置返回结果
            RowParams row = new RowParams();
            Param param = new Param();
            param.setName("neName");
            param.setValue(pair);
            row.addParam(param);
            param = new Param();
            param.setName("neId");
            param.setValue(String.valueOf(filter.get(pair)));
            row.addParam(param);
            outputData.getBussinessParams().addRowParams(row);
        }

        return 0;
    }

    /**
     * 填写网元下可用资源的返回数据
     *
     * @param neid
     * @return 错误码<br>
     */
    public int doGetNeRes(String neid) {
        boolean isV8Ne = false;

        // These two IDs skip parsing and lookups; "4294967295" would not fit parseInt's int range
        // anyway. Rows are built from whatever availableResList already holds, with code 0.
        if (neid.equals("0") || neid.equals("4294967295")) {
            // The error message is keyed by the request's NE (this.neid), not by the queried one.
            outputData = this.constructRtnData(this.neid, 0);
            return 0;
        }

        // 判断是否为V8网元
        int id = Integer.parseInt(neid);
        // Membership in the local NE ID list decides between the V8 lookup and the trans lookup.
        for (int n : TENEListMgr.getInstance().getNEIDList().toArray()) {
            if (n == id) {
                isV8Ne = true;
                break;
            }
        }

        if (isV8Ne) {
            // 获取本网元保护资源
            Result<List<TEAvailableResForOPPG>> selfResult = TEOppgUtil.getResFromV8Nemgr(id);
            if (!selfResult.isSucess()) {
                // A V8 failure is passed back as the error code without building any rows.
                return selfResult.getErrcode();
            }
            if (null != selfResult.getResultObj() && !selfResult.getResultObj().isEmpty()) {
                this.availableResList.addAll(selfResult.getResultObj());
            }
            // An empty V8 result is still a success; it is only logged at debug level.
            if (this.availableResList.isEmpty()) {
                logger.debug("Get V8 Resource for OPPG from self Success but No Available,neid=" + neid);
            }
        } else {
            Result<List<TEAvailableResForOPPG>> transNeIDsGrp = TEOppgUtil.getAvailResFromTrans(id);
            // A trans failure is treated like an empty result: rows are built from the current
            // list and 0 is returned.
            if (!transNeIDsGrp.isSucess()) {
                // ignore
            } else {
                if (null != transNeIDsGrp.getResultObj() && !transNeIDsGrp.getResultObj().isEmpty()) {
                    this.availableResList.addAll(transNeIDsGrp.getResultObj());
                }
            }
        }

        outputData = this.constructRtnData(this.neid, 0);
        return 0;
    }

    /**
     * 将HISTORY类型的TETransPort转成当前使用的CURRENT类型的TETransPort
     *
     * @param transPortList
     * @return <br>
     */
    private List<TETransPort> convertBufferedData(List<TETransPort> transPortList) {
        // Each port is rebuilt as a new TETransPort from its device, subrack, slot, subslot and
        // port IDs plus its name and type, so the renaming and sorting done later act on these
        // copies.
        List<TETransPort> convertedPortList = new ArrayList<TETransPort>(transPortList.size());
        for (TETransPort historyPort : transPortList) {
            TETransPort currentPort =
                new TETransPort(historyPort.getDevID().intValue(), historyPort.getSubrackid(), historyPort.getSlotid(),
                    historyPort.getSubSlotid(), historyPort.getPortid());
            currentPort.setName(historyPort.getName());
            currentPort.setPortType(historyPort.getPortType());
            convertedPortList.add(currentPort);
        }
        return convertedPortList;
    }

    private Datainterface constructRtnData(int neid, int bigErrorCode) {
        Datainterface datainterface = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        for (TEAvailableResForOPPG res : this.availableResList) {
            List<TETransPort> bufferedPortList = res.getPortList();
            // Resources with a null or empty port list produce no row at all.
            if (null == bufferedPortList || 0 == bufferedPortList.size()) {
                continue;
            }

            List<TETransPort> portList = this.convertBufferedData(bufferedPortList);
            RowParams rParams = new RowParams();
            Param param = null;

            param = new Param("neId", String.valueOf(res.getNeid()));
            rParams.addParam(param);

            String neName = TEOppgUtil.getNeNameFromV8AndTrans(res.getNeid());
            param = new Param("neName", neName);
            rParams.addParam(param);

            param = new Param("shelfName", TEBoardUtil.getSubrackNameFromSlot(res.getNeid(), res.getSlotID()));
            rParams.addParam(param);

            // Integer division keeps the high 16 bits: a slotID of 131077 gives shelfId 2, while
            // slotId carries the full 131077.
            param = new Param("shelfId", String.valueOf(res.getSlotID() / 65536));
            rParams.addParam(param);

            param = new Param("slotId", String.valueOf(res.getSlotID()));
            rParams.addParam(param);

            param = new Param("boardType", String.valueOf(res.getBoardType()));
            rParams.addParam(param);

            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);

            param = new Param("wdmFuncUnit", String.valueOf(res.getWdmFuncUnit()));
            rParams.addParam(param);

            param = new Param("linkSlot", String.valueOf(res.getLinkSlot()));
            rParams.addParam(param);

            param = new Param("linkPort", String.valueOf(res.getLinkPort()));
            rParams.addParam(param);

            // 上报的端口中对无用的端口做标注
            for (TETransPort pt : portList) {
                String portName = mgr.getPortName(res.getNeid(), pt.getSlotid(), res.getBoardType(), pt.getPortid());
                // When the lookup returns the "<port>(UNKNOWN)" pattern, e.g. "3(UNKNOWN)" for
                // port 3, the port keeps its reported name in the form "3(<name>)"; otherwise the
                // looked-up name replaces it.
                if (!portName.equals(pt.getPortid() + "(UNKNOWN)")) {
                    pt.setName(portName);
                } else {
                    // unknown remark
                    pt.setName(pt.getPortid() + "(" + pt.getName() + ")");
                }
            }
            // The port params are added after the ten fixed per-resource params.
            this.fillPortListToRowParams(portList, rParams);
            bParams.addRowParams(rParams);
        }
        datainterface.setBussinessParams(bParams);

        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, bigErrorCode));
        return datainterface;
    }

    /**
     * Description: sorts the ports and adds the first one as portId/portName params, the rest as their options <br>
     *
     * @param portList
     * @param rParams <br>
     */
    protected void fillPortListToRowParams(List<TETransPort> portList, RowParams rParams) {
        // This sorts the caller's list in place using TETransPort's own ordering, so the first
        // element is the smallest port.
        Collections.sort(portList);

        // The first sorted port gives the portId and portName values; each later port adds a
        // parallel option to both. For example, ports 1, 2 and 5 give portId "1" with options "2"
        // and "5".
        boolean isFirstLineFlag = true;
        Param portParam = null;
        Param portNameParam = null;
        Option option = null;

        for (TETransPort tp : portList) {
            if (isFirstLineFlag) {
                portParam = new Param("portId", String.valueOf(tp.getPortid()));
                portNameParam = new Param("portName", tp.getName());

                isFirstLineFlag = false;
                continue;
            }

            // After the first iteration both params exist, so this check passes for every later
            // port.
            if (null != portParam && null != portNameParam) {
                option = new Option(String.valueOf(tp.getPortid()));
                portParam.addOption(option);
                option = new Option(tp.getName());
                portNameParam.addOption(option);
            }
        }
        // An empty port list leaves both params null, and then nothing is added to the row.
        if (null != portParam) {
            rParams.addParam(portParam);
        }

        if (null != portNameParam) {
            rParams.addParam(portNameParam);
        }
    }
}
