/*
 * Reads and writes an OTN terminal-status attribute for the ports of one board. getAndfillRsp
 * queries the board's ports, reads each port's dynamic attribute through a TEOTNPathObj and fills
 * the response's current-value list, using 0 when a read fails. setTerminalVal maps the same port
 * query by port number, writes each requested value, and collects per-port results and failed
 * entries. It then sends one reliable event listing the ports whose write succeeded. Both methods
 * are static and keep no state between calls.
 */
package com.huawei.nglct.nemgr.otn.flayer.portattr;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortAttrTemplate;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfoList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNPortInfoReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGenValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueRsp;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询端口终结状态信息
 */
public class TETerminalStatusAction {
    /**
     * Numeric ID written into each response entry; the string constant below is the name used to
     * read or write the attribute on the path object.
     */
    private static final int W32PORT_ATTR_OTN_TERMINALSTATUS = 11000107;
    private static final String STR_W32PORT_ATTR_OTN_TERMINALSTATUS = "W32PORT_ATTR_OTN_TERMINALSTATUS";
    /**
     * Reported for any port whose attribute read fails.
     */
    private static final int VAL_NOT_TERMINATED = 0;
    private static final Logger LOGGER = LoggerFactory.getLogger(TETerminalStatusAction.class);

    /**
     * The class only offers static methods, so it cannot be instantiated.
     */
    private TETerminalStatusAction() {
    }

    /**
     * 查询单板下端口终结状态信息
     * 
     * @param devID    设备id
     * @param slotID   单板slotID
     * @param rsp      响应参数
     */
    public static void getAndfillRsp(int devID, int slotID, AsnGetPathViewValueRsp rsp) {
        // Created before the query, so the response carries an empty list rather than null when
        // the query fails or finds no ports.
        rsp.currentList = new AsnPathViewCurValueList();
        // This result drives both the port loop and rsp.result.isSuccess below.
        Result<List<TETransPort>> ret = TEOtnFlayerServiceCenter.getTEMOService().getPortBySlot(devID, 0, 0xff, slotID);
        if (ret.isValid()) {
            // Sorts the returned list in place by TETransPort's natural order, so entries are
            // added in that order.
            Collections.sort(ret.getResultObj());
            for (TETransPort tp : ret.getResultObj()) {

                // 丢弃50号后的端口
                if (tp.getPortid() > 50) {
                    // Ports numbered above 50 get no entry; port 50 itself is kept.
                    continue;
                }

                // 填充属性值
                AsnGenValue genValue = new AsnGenValue();
                // 填充路径视图当前属性值
                AsnPathViewCurValue pathViewCurValue = new AsnPathViewCurValue();
                // 路径路由模板参数转换对象
                TEOTNPathObj tpPath = new TEOTNPathObj(tp, 1, null);
                // 获取端口级终结状态值
                Result<String> tpRet = tpPath.getDynamicAttr(STR_W32PORT_ATTR_OTN_TERMINALSTATUS);
                if (tpRet.isValid()) {
                    // The attribute string is parsed as a decimal int, so a non-numeric value
                    // throws NumberFormatException out of this method.
                    genValue.iValue = Integer.parseInt(tpRet.getResultObj());
                } else {
                    genValue.iValue = VAL_NOT_TERMINATED;
                }
                pathViewCurValue.value = genValue;
                pathViewCurValue.attrID = W32PORT_ATTR_OTN_TERMINALSTATUS;
                pathViewCurValue.pathID = 0;
                // The small port number becomes a full port ID through getPortID(3, ...).
                // setTerminalVal reverses this with getPortNo and uses the same conversion for its
                // event.
                pathViewCurValue.portID = TEPortUtil.getPortID(3, tp.getPortid());
                rsp.currentList.add(pathViewCurValue);
            }
        }

        rsp.result = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();
        // Success reflects only the port query; per-port read failures were already replaced by
        // the default value, and retCode is zero either way.
        rsp.result.isSuccess = ret.isSucess();
        rsp.result.retCode = BigInteger.ZERO;
    }

    /**
     * 对单板下的端口终结状态值进行下发设置
     * 
     * @param req  请求消息
     * @param rsp  响应
     * @return Map<Integer, Result<Integer>>
     */
    public static Result<Map<Integer, Result<Integer>>> setTerminalVal(AsnSetPathViewValueReq req,
        AsnSetPathViewValueRsp rsp) {
        // 解析消息
        int devID = req.neID;
        int slotID = req.slotID;
        // Created up front so the isEmpty checks below work even when no entry fails.
        rsp.errList = new AsnPathViewCurValueList();

        // 查询单板上的所有端口
        Map<Integer, TETransPort> tpMap = new HashMap<>();
        // If this query fails, tpMap stays empty and every requested port then fails with the
        // not-found code below.
        Result<List<TETransPort>> ret = TEOtnFlayerServiceCenter.getTEMOService().getPortBySlot(devID, 0, 0xff, slotID);
        if (ret.isValid()) {
            ret.getResultObj().forEach(t -> {
                // Keyed by port number, so a later port with the same number replaces an earlier
                // one.
                TETransPort port = tpMap.put(t.getPortid(), t);
            });
        }

        // 遍历端口进行下发
        Result<Map<Integer, Result<Integer>>> resultMap = new Result<Map<Integer, Result<Integer>>>();
        Map<Integer, Result<Integer>> portResultMap = new HashMap<>();
        resultMap.setResultObj(portResultMap);
        // Each request element is cast to AsnPathViewCurValue; its ret is filled in place and, on
        // failure, the same object goes into rsp.errList.
        for (Object o : req.currentList) {
            int errCode = 0;
            AsnPathViewCurValue pathViewCurValue = (AsnPathViewCurValue) o;
            // 返回值
            pathViewCurValue.ret = new AsnSingleReturn();
            // 解析端口
            int smallPtNo = TEPortUtil.getPortNo(pathViewCurValue.portID);
            int setOperNo = pathViewCurValue.value.iValue;
            if (tpMap.containsKey(smallPtNo)) {
                TETransPort tp = tpMap.get(smallPtNo);
                TEOTNPathObj tpPath = new TEOTNPathObj(tp, 1, null);
                // 下发
                Result<?> rt = tpPath.setDynamicAttr(STR_W32PORT_ATTR_OTN_TERMINALSTATUS, String.valueOf(setOperNo));
                // Only a failed write sets errCode; a successful write leaves it 0.
                if (rt.isFailed()) {
                    errCode = rt.getErrcode();
                }
            } else {
                // A requested port that is not on the board gets this fixed code.
                errCode = 1090596075;
            }

            // 封装返回消息
            Result<Integer> ptRet = new Result<Integer>();
            ptRet.setErrcode(errCode);
            // Each per-port Result keeps the requested value whether or not the write succeeded.
            ptRet.setResultObj(setOperNo);
            portResultMap.put(smallPtNo, ptRet);

            if (errCode != 0) {
                pathViewCurValue.ret.isSuccess = false;
                pathViewCurValue.ret.retCode = BigInteger.valueOf(errCode);
                rsp.errList.add(pathViewCurValue);
            }
        }
        // The overall code is 0 only when no entry failed, otherwise one fixed code however many
        // ports failed. For example, with two requested ports of which one is missing, errList
        // holds one entry, so rsp.result gets isSuccess false and that fixed code.
        resultMap.setErrcode(rsp.errList.isEmpty() ? 0 : 1107329313);

        rsp.result = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();
        rsp.result.isSuccess = rsp.errList.isEmpty();
        rsp.result.retCode = BigInteger.valueOf(resultMap.getErrcode());

        // 下发推送消息
        QAsnSetOTNPortInfoReq ntf = new QAsnSetOTNPortInfoReq();
        // Runs before attrTemplate and portInfoList are assigned, so those two fields end up as
        // the fresh objects set below.
        AsnUtil.setDefaultAsnValue(ntf);
        ntf.attrTemplate = new QAsnOTNPortAttrTemplate();
        ntf.portInfoList = new QAsnOTNPortInfoList();
        for (Map.Entry<Integer, Result<Integer>> ety : portResultMap.entrySet()) {
            // Failed ports are skipped, so the event lists only ports that were written.
            if (ety.getValue().isFailed()) {
                continue;
            }

            QAsnOTNPortInfo ptInfo = new QAsnOTNPortInfo();
            ptInfo.portIndex = new QAsnPortIndex();
            ptInfo.portIndex.neID = devID;
            ptInfo.portIndex.shelfID = 0;
            ptInfo.portIndex.slotID = slotID;
            ptInfo.portIndex.portID = TEPortUtil.getPortID(3, ety.getKey());
            QAsnNameAndValueString mv = new QAsnNameAndValueString();
            mv.name = "TerminaPort".getBytes();
            mv.value = String.valueOf(ety.getValue()).getBytes();
            ptInfo.portAttr.exAttribList = new QAsnNVSList();
            ptInfo.portAttr.exAttribList.addElement(mv);
            ntf.portInfoList.add(ptInfo);
        }
        // No event is sent when no port succeeded, including an empty request list.
        if (!ntf.portInfoList.isEmpty()) {
            sendReliableEvent(ntf, 2621642);
        }

        return resultMap;
    }

    /**
     * 发送可靠性事件
     * 
     * @param rpt     消息内容
     * @param eventID 事件ID
     */
    private static void sendReliableEvent(FStruct rpt, int eventID) {
        // A new session is used per event. A VMFException is logged with the event ID and not
        // rethrown, so a send failure does not change the returned result.
        IMessageSession session = new MdpSessionImpl();
        try {
            session.sendReliableEvent(eventID, rpt);
        } catch (VMFException e) {
            LOGGER.error("eventID=" + eventID, e);
        }
    }
}
