/*
 * Builds one vctrunk path query for each link port of the requested VB whose port id is at least
 * 32768. Slot and VB id come from the first input row. The board name is looked up once from the
 * slot and copied into every query.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.TEBoundPath;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * @descr 处理虚拟信道端口绑定的隧道查询bean
 */
public class TEQueryMountBoundPath extends TEBoundPath {

    private static final int VCTRUNK_FLG = 32768;

    /**
     * @param neid E5网元管理标识
     * @param subFunc E8 请求或发送的子节点
     * @param inputData  E18 输入记录
     * @param memeryData  E18 业务数据集合
     * @return ArrayList
     */
    @Override
    public ArrayList getOperation(int neid,SubFunc subFunc,Datainterface inputData, Datainterface memeryData) {
        ArrayList tempOperList = new ArrayList();

        RowParams inputrow = inputData.getBussinessParams().getRowParams(0);

        Operation operation = null;
        Input input = null;

        // With no first row there is nothing to query, and an empty list is returned.
        if (inputrow == null) {
            return tempOperList;
        }
        String boardname = TEConfigurationDataMgr.getInstance().getBoard(neid,
                Integer.parseInt(inputrow.getParam("slotID").getValue())).getBoardName();

        //获取的是一个VBID 对应的集合
        String vbid = inputrow.getParam("vbid").getValue();
        // The VB cache is reached through the slot from TEVBInfoListUtil.getSlotID, while the
        // board name and the slotID part use the row's slotID value directly.
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        ArrayList linkportList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid)
                .getLinkPorts(vbid);

        TELinkPortInfo linkport = null;
        int listlen = linkportList.size();
        for (int i = 0; i < listlen; i++) {
            linkport = (TELinkPortInfo)linkportList.get(i);//这个是一个端口的具体信息
            // Port ids below 32768 produce no query, so a VB with only such ports yields an empty
            // list; a port id of exactly 32768 produces one.
            if (Integer.parseInt(linkport.getPortId()) >= VCTRUNK_FLG) {//判断是否是虚拟信道 比方说32768等等
                operation = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_GET_VCTRUNK_PATH");//绑定隧道的查询请求
                input = operation.getInput();
                input.setPartValue("slotID", inputrow.getParam("slotID").getValue());//槽位
                input.setPartValue("vctrunk", linkport.getPortId());//获取端口
                input.setPartValue("boardname", boardname);//单板名称
                // One filled clone is added per matching port, in link-port order.
                tempOperList.add(operation.clone());
            }
        }
        return tempOperList;
    }
}
