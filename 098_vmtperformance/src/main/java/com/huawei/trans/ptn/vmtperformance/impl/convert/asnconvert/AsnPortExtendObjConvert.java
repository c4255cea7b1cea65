/*
 * Converts between the port key QAsnPortExtendObj and InstancePara. encode splits the packed slot
 * and port values of portIdx and zeroes the path, TTP and fbtype. decode packs subrack and slot
 * back together and maps the port number to an abstract port ID, using cptype as given with no
 * board type lookup.
 */
package com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortExtendObj;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.PortUtil;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;

public class AsnPortExtendObjConvert
{
    public static InstancePara encode(QAsnPortExtendObj extObj)
    {
        InstancePara rst = new InstancePara();
        rst.oneID = extObj.portIdx.oneID;
        rst.neID = extObj.portIdx.neID;
        rst.slotID = BoardUtil.getSlotNo(extObj.portIdx.slotID);
        rst.subrackID = BoardUtil.getSubRackID(extObj.portIdx.slotID);
        rst.subcardID = PortUtil.getSubCardID(extObj.portIdx.portID);
        rst.portID = PortUtil.getPortNo(extObj.portIdx.portID);
        rst.nmPathID = 0;
        rst.nePathID = 0;
        rst.ttpId = 0;

        rst.fbtype = 0;

        return rst;
    }

    public static QAsnPortExtendObj decode(InstancePara obj)
    {
        QAsnPortExtendObj key = new QAsnPortExtendObj();
        key.portIdx = new QAsnPortIndex();
        // oneID is always sent as 0 and is not copied from the parameters.
        key.portIdx.oneID = 0;
        key.portIdx.neID = obj.neID;
        key.portIdx.slotID = BoardUtil.getSlotID(obj.subrackID, obj.slotID);

        int boardType = obj.cptype;
        key.portIdx.portID = TEQueryPortForDataMgr.getBoardAbstractPortID(obj.neID, boardType, obj.portID);

        // A failed abstract port lookup returns -1, which falls back to port 1.
        if (key.portIdx.portID == -1) {
            key.portIdx.portID = 1;
        }

        return key;
    }
}
