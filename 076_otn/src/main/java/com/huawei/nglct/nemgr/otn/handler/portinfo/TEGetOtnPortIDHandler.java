/*
 * Maps requested port indexes to port model IDs. For each index, getNeedPortList fills a fresh map
 * through getNBIPortModelID. It takes every port of an NE when the slot is 0, every port of a
 * board when the port number is 0 or 0xffff, and otherwise one port. executeTask then copies each
 * map entry into the response list. Processing stops at the first index that yields an error or no
 * port, and that code becomes rsp.result; entries already added for earlier indexes stay in the
 * response.
 */
package com.huawei.nglct.nemgr.otn.handler.portinfo;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetModelIDListReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetModelIDListRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnModelIDtoPortIndex;
import com.huawei.nglct.mo.TECPPortIndex;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.util.TEPortInnerTypeUtilForNBI;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.impl.cache.TEPortCacheMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据服务查询：获取OTN端口model ID
 * 实现步骤：
 * 1、查找所有端口，过滤OTN端口
 * 2、获取OTN端口对应的PortModel ID 
 *
 */
public class TEGetOtnPortIDHandler extends TEAbstractTaskHandler<QAsnGetModelIDListReq, QAsnGetModelIDListRsp> {

    /**
      * 无效ID
     */
    private static final int NULL_ID = 0;

    /**
      * 无效端口号。
     */
    private static final int TE_DEFAULT_INVAID_PORT_NO = 0xffff;

    /**
      * 端口不存在错误码
     */
    private static final int TE_ERR_CFG_PORT_NOTEXIST = 1090595939;

    public TEGetOtnPortIDHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(QAsnGetModelIDListReq req, QAsnGetModelIDListRsp rsp, Task task) {
        // Stays 0 when every index succeeds or the request list is empty.
        int errCode = 0;
        for (Object obj : req.portIndexList) {
            QAsnPortIndex portIndex =  (QAsnPortIndex)obj;
            // A new map per index keeps each index's matches separate.
            Map<TECPPortIndex, String> portMidMap = new HashMap<TECPPortIndex, String>();
            errCode = getNeedPortList(portIndex, portMidMap);

            // A lookup error ends processing before this index adds any entry.
            if (0 != errCode) {
                break;
            }

            // HashMap iteration gives the entries for one index no fixed order in the response.
            for (Map.Entry<TECPPortIndex, String> entry : portMidMap.entrySet()) {
                TECPPortIndex IndexPort = entry.getKey();
                String modelId = entry.getValue();

                QAsnModelIDtoPortIndex portModelID = new QAsnModelIDtoPortIndex();
                portModelID.portIndex.neID = IndexPort.m_neID;
                portModelID.portIndex.shelfID = 0;
                portModelID.portIndex.slotID = IndexPort.m_slotID;
                // Shelf is fixed to 0 and the port number is converted with
                // TEDomainMgr.getAbsolutPort(3, ...).
                portModelID.portIndex.portID = TEDomainMgr.getAbsolutPort(3, IndexPort.m_portID);
                // The model ID text is encoded with the platform default charset.
                portModelID.modelID = modelId.getBytes();

                portModelID.result = 0;
                rsp.modeltoIDlist.add(portModelID);
            }

            // An index that matched no port sets the not-exist code and stops the loop, so later
            // indexes cannot overwrite errCode.
            if (portMidMap.isEmpty()) {
                errCode = TE_ERR_CFG_PORT_NOTEXIST;
                break;
            }
        }

        // Holds the code of the index where processing stopped, or 0.
        rsp.result = errCode;

        return Result.SUCESS();
    }

    /**
     * 根据QAsnPortIndex获得端口
     * @param portIndex 请求的端口索引
     * @param portMidMap 端口标识和模型ID的映射关系
     * @return 错误码
     */
    private int getNeedPortList(QAsnPortIndex portIndex, Map<TECPPortIndex, String> portMidMap) {
        int neID = portIndex.neID;
        int slotID = portIndex.slotID;
        // The requested port ID is normalised by TEPortUtil.getPortNo before it is compared with
        // cached port IDs.
        int portID = TEPortUtil.getPortNo(portIndex.portID);

        if (NULL_ID == portIndex.slotID) { // 网元下所有端口
            Result<List<TETransBoard>> boardResult = TEOtnQLayerServiceCenter.getTEMOService().getBoardByNe(neID);
            if (boardResult.isSucess()) {
                for (TETransBoard board : boardResult.getResultObj()) {
                    Result<List<TETransPort>> portListResult = TEPortCacheMgr.getInstance()
                            .getPortBySlot(neID, 0, board.getSlotid());
                    // A failed port lookup for any board returns its code at once, and the caller
                    // then discards the whole map.
                    if (portListResult.isFailed()) {
                        return portListResult.getErrcode();
                    }

                    if (portListResult.getResultObj().isEmpty()) {
                        continue;
                    }

                    for (TETransPort allport : portListResult.getResultObj()) {
                        // Only ports with sub-slot 255 and a port type other than 63210 are
                        // mapped; the board branches below use the same filter.
                        if (allport.getSubSlotid() == 255
                                && allport.getPortType() != 63210) {
                            getNBIPortModelID(board.getType(), allport, portMidMap);
                        }
                    }
                }
            }
            // Returns the board query's code, so a failed board query yields that code with an
            // empty map.
            return boardResult.getErrcode();
        }

        // Board and port lookups use shelf 0.
        Result<TETransBoard> cpRet = TEBoardCacheMgr.getInstance().getBoard(neID, 0, slotID);
        if (cpRet.isFailed() || (null == cpRet.getResultObj())) {
            return cpRet.getErrcode();
        }
        TETransBoard tempBoard = cpRet.getResultObj();

        Result<List<TETransPort>> cpPort = TEPortCacheMgr.getInstance()
                .getPortBySlot(neID, 0, slotID);
        if (!cpPort.isSucess()) {
            return cpPort.getErrcode();
        }

        // Port number 0xffff or 0 selects every port on the board; any other value must equal
        // getPortid().
        if ((TE_DEFAULT_INVAID_PORT_NO == portID) || (NULL_ID == portID)) { // 单板下所有端口
            for (TETransPort tmpPort : cpPort.getResultObj()) {
                if (tmpPort.getSubSlotid() == 255
                        && tmpPort.getPortType() != 63210) {
                    getNBIPortModelID(tempBoard.getType(), tmpPort, portMidMap);
                }
            }
        } else {
            for (TETransPort tmpPort : cpPort.getResultObj()) {
                if (tmpPort.getSubSlotid() == 255
                        && tmpPort.getPortType() != 63210 
                        && tmpPort.getPortid() == portID) {
                    getNBIPortModelID(tempBoard.getType(), tmpPort, portMidMap);
                }
            }
        }
        // Returns 0 even when no port matched; the caller turns an empty map into
        // TE_ERR_CFG_PORT_NOTEXIST.
        return 0;
    }

    /**
     *  获取模型ID
     * @param cptype  板类型
     * @param inPort 端口对象
     * @param portMidMap 端口标识和模型ID映射关系
     */
    private void getNBIPortModelID(int cptype, TETransPort inPort, Map<TECPPortIndex, String> portMidMap) {
        // The model ID is kept as text both in the map and in the port's cModelID dynamic
        // attribute.
        String sModel = String.valueOf(TEPortInnerTypeUtilForNBI.getPortModelID(cptype, inPort));
        // The key is built from the port's device, slot and port IDs.
        TECPPortIndex port = new TECPPortIndex();
        port.m_neID = inPort.getDevID();
        port.m_slotID = inPort.getSlotid();
        port.m_portID = inPort.getPortid();

        portMidMap.put(port, sModel);
        inPort.setDynamicAttr("cModelID", sModel);
    }
}
