/*
 * Answers a latency-time query for a list of boards. Each requested board is resolved by NE, shelf
 * and slot, boards of other types are skipped, and every enabled port of a remaining board is
 * appended to the response with a latency value. For each port, the port mode, FEC type and
 * service type are gathered; the last two are read from stored general attributes. Together with
 * the board type they form a key into configuration data domain 3239, whose first stored value is
 * the latency. Failed attribute lookups fall back to sentinel values and a missing record falls
 * back to 25, so each enabled port of a supported board is still reported.
 */
package com.huawei.nglct.nemgr.otn.handler.cpinfo;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetCPLatencyTimeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetCPLatencyTimeRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLatencyTime;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLatencyTimeList;
import com.huawei.nglct.mo.CfgData;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEPortModeMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取业务延迟时间TASK HANDLER
 * 第一步填充出CP的输出，第二步，填充出CP下每个端口的延迟时间
 */
public class TECPLatencyTimeHandler extends TEAbstractTaskHandler<QAsnGetCPLatencyTimeReq, QAsnGetCPLatencyTimeRsp> {
    /**
     * Board type that executeTask accepts, besides type 2357, for latency queries.
     */
    public static final int BDTYPE_TNV2T220 = 2923;

    /**
     * Configuration data domain holding client-port latency records, keyed by board type, then
     * subkeys 0, port mode and FEC type, with the service type as the attribute name.
     */
    public static final int CFGDATA_CLTPORT_LATENCYTIME_DOMAIN = 3239;

    private final Logger logger = LoggerFactory.getLogger(TECPLatencyTimeHandler.class);

    /**
     * Equal to Integer.MAX_VALUE; put in the port-mode subkey when the mode lookup returned -1, so
     * the lookup still uses a fixed key.
     */
    public static final int INVALID_PORTMODE_VALUE = 2147483647;

    /**
     * Put in the FEC subkey when the FEC attribute could not be read and came back as -1.
     */
    public static final int INVALID_FECTYPE_VALUE = 255;
    
    /**
     * 构造函数
     *
     * @param aTaskCmdCode 命令号
     */
    public TECPLatencyTimeHandler(int aTaskCmdCode) {
        super(aTaskCmdCode);
    }

    @Override
    protected Result<Object> executeTask(QAsnGetCPLatencyTimeReq aReq, QAsnGetCPLatencyTimeRsp aRsp, Task aTask) {
        // Boards are handled one at a time. A board that cannot be found or has an unsupported
        // type is skipped without affecting the others or the final result.
        for (Object asn : aReq.cpList) {
            QAsnCPIndex asnCP = (QAsnCPIndex) asn;
            // A missing shelf ID is treated as shelf 0.
            int shelfID = (asnCP.shelfID != null) ? asnCP.shelfID.intValue() : 0;
            Result<TETransBoard> cpRet = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(
                    asnCP.neID, shelfID, asnCP.slotID);

            if (!cpRet.isSucess() || (cpRet.getResultObj() == null)) {
                logger.error("getBoardBySlot return " + cpRet.getErrcode() + " slot=" 
                                + asnCP.neID + "-" + shelfID + "-" 
                                + asnCP.slotID);
                continue;
            }

            // 仅这两种单板支持延迟时间查询
            int cpType = ((TETransBoard) cpRet.getResultObj()).getType();
            if (cpType != 2357 
                    && cpType != BDTYPE_TNV2T220) {
                continue;
            }

            getPortLatencyTimeToAsn(aRsp.portLatencyTimeList,
                            (TETransBoard) cpRet.getResultObj());
        }

        // Set after the loop, so the response is marked successful even when boards were skipped;
        // skipped boards simply contribute no entries.
        aRsp.result.isSuccess = true;
        aRsp.result.retCode = 0;
        return Result.SUCESS();
    }

    /**
     * Appends one entry per enabled port of the board to asnList and returns the error code of the
     * port query. On a failed query nothing is appended; executeTask does not read the returned
     * code.
     */
    private int getPortLatencyTimeToAsn(QAsnPortLatencyTimeList asnList, TETransBoard board) {
        IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
        Result<List<TETransPort>> ret = TEOtnQLayerServiceCenter.getDynPortService().getEnablePortListBySlot(
                board.getNeid(), 
                board.getSubrackid(), 
                board.getSlotid());

        int errcode = ret.getErrcode();
        if (!ret.isSucess() || (ret.getResultObj() == null)) {
            logger.error("getEnablePortListBySlot return " + errcode + " slot=" 
                            + board.getNeid() + "-" + board.getSubrackid() + "-" + board.getSlotid());
            return errcode;
        }

        int cpType = board.getType();
        for (TETransPort port : (List<TETransPort>) ret.getResultObj()) {
            // Mode, service type and FEC type may each come back as -1 when unknown;
            // getPortLatencyTime maps those values to lookup sentinels.
            int portmode = TEPortModeMgr.getInstance().getPortMode(cpType, port);
            int service = getPortAttr(genCfgImpl, port, "W32PORT_ATTR_ST_SERVICETYPE");
            int fec = getPortAttr(genCfgImpl, port, "W32PORT_ATTR_FECTYPE");
            int time = getPortLatencyTime(cpType, portmode, fec, service);
            QAsnPortLatencyTime asn = new QAsnPortLatencyTime();
            asn.portIndex.neID = port.getDevID();
            asn.portIndex.shelfID = port.getSubrackid();
            asn.portIndex.slotID = port.getSlotid();
            asn.portIndex.portID = TEDomainMgr.getAbsolutPort(3, port.getPortid());
            asn.latencyTime = BigInteger.valueOf(time);
            asnList.add(asn);
        }
        
        return errcode;
    }

    /**
     * Builds a CfgData key from the board type and port attributes and returns the first stored
     * value, or 25 when there is no record or its value list is empty. Example: cpType 2923,
     * portmode -1, fec -1 and service -1 look up domain 3239 with primary key 2923, subkeys [0,
     * 2147483647, 255] and attribute 0.
     */
    private int getPortLatencyTime(int cpType, int portmode, int fec, int service) {
        if (portmode == -1) {
            portmode = INVALID_PORTMODE_VALUE;
        }

        if (fec == -1) {
            fec = INVALID_FECTYPE_VALUE;
        }

        if (service == -1) {
            service = 0;
        }

        CfgData ldata = new CfgData();
        ldata.m_iDomain = CFGDATA_CLTPORT_LATENCYTIME_DOMAIN;
        ldata.m_iPrimaryKey = cpType;
        // Subkey order matters: first 0, then port mode, then FEC type.
        ldata.m_vSubkey.add(0);
        ldata.m_vSubkey.add(portmode);
        ldata.m_vSubkey.add(fec);
        ldata.m_iattribName = service;
        if (CfgDataMgr.getInstance().getRecord(ldata, true)) {
            if (!ldata.m_vValue.isEmpty()) {
                return ldata.m_vValue.get(0);
            }
        }
        // 配置数据中无记录时的默认延迟时间
        return 25;
    }

    /**
     * Reads one general attribute of the port on path 1 from the database and returns it as an
     * int. Returns -1 when the query fails, the value is null or the attribute is absent.
     */
    int getPortAttr(IGnlCfgCommonService impl, TETransPort port, String attrName) {
        TEOTNPathObj path = new TEOTNPathObj(port);
        path.setPathID(1);

        List<TEGenKey> keylist = new ArrayList<>();
        keylist.add(new TEGenKey(path, attrName));

        Result<Map<TEGenKey, TEGenValue>> genRet = impl.getGnlAttrsFromDB(keylist);
        if (genRet.isSucess() && genRet.getResultObj() != null) {
            Set<TEGenKey> keyset = genRet.getResultObj().keySet();
            for (TEGenKey key : keyset) {
                String name = key.getAttrName();
                String value = genRet.getResultObj().get(key).getValue();
                if (null == value) {
                    continue;
                }
                // Parsing happens before the name is compared, so any non-null value in the result
                // must be numeric, or Integer.parseInt throws NumberFormatException.
                int iValue = Integer.parseInt(value);
                if (name.equals(attrName)) {
                    return iValue;
                }
            }
        }

        return -1;
    }
}
