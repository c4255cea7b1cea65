/*
 * Converts between the BigInteger-based AsnfbKey and InstancePara. encode reads each BigInteger as
 * an int, splits the packed slot and port values, and derives nePathID from fbID1. decode rebuilds
 * the key, chooses between abstract and absolute port numbering, and replaces -1 results with 1.
 */
package com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.PortUtil;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;

import java.math.BigInteger;

public class AsnfbKeyConvert
{

    static public InstancePara encode(AsnfbKey key)
    {
        InstancePara rst = new InstancePara();
        rst.oneID = key.oneID.intValue();
        rst.neID = key.neID.intValue();
        rst.cptype = key.cpType.intValue();
        // Negative slot IDs are kept raw instead of being split; the subrack is derived either
        // way.
        if (key.slotID.intValue() >= 0)
        {
            rst.slotID = BoardUtil.getSlotNo(key.slotID.intValue());
        }
        else
        {
            rst.slotID = key.slotID.intValue();
        }
        rst.subrackID = BoardUtil.getSubRackID(key.slotID.intValue());
        rst.subcardID = PortUtil.getSubCardID(key.portID.intValue());
        rst.portID = PortUtil.getPortNo(key.portID.intValue());

        rst.nmPathID = key.fbID1.intValue();

        rst.nePathID = CommonUtil.nmToNePathID(rst.nmPathID);

        // Without fbID2, ttpId is left unset.
        if (key.fbID2 != null)
            rst.ttpId = key.fbID2.intValue();

        rst.fbtype = key.fbType.intValue();

        return rst;
    }

    static public AsnfbKey decode(InstancePara obj)
    {
        AsnfbKey key = new AsnfbKey();
        key.oneID = BigInteger.ZERO;
        key.neID = BigInteger.valueOf(obj.neID);

        if (obj.slotID <= 0)
        {
            key.slotID = BigInteger.ZERO;
        }
        else
        {
            key.slotID = BigInteger.valueOf(BoardUtil.getSlotID(obj.subrackID, obj.slotID));
        }

        int boardType = obj.cptype;

        // The board type is looked up only when cptype is -1 and a real slot is given. It feeds
        // both cpType and the port lookups below.
        if ((boardType == -1) && (obj.slotID > 0))
        {
            boardType = BoardUtil.getBoardTypeID(obj.neID, obj.subrackID, obj.slotID);
        }
        key.cpType = BigInteger.valueOf(boardType);

        if (obj.portID == 0)
        {
            key.portID = BigInteger.ZERO;
        }
        else if (obj.portID > 50 && obj.portID < 200)    // 按端口类型选择抽象端口或绝对端口
        {
            int portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(obj.neID, boardType, obj.portID);
            // Ports 51 to 199 whose port type is 63095 use the board's abstract port ID; the rest
            // call getAbsolutPort with 1 as the first argument. Ports outside that range always
            // use the abstract ID.
            if (portType == 63095)
            {
                key.portID = BigInteger.valueOf(TEQueryPortForDataMgr.getBoardAbstractPortID(obj.neID, boardType, obj.portID));
            }
            else
            {
                key.portID = BigInteger.valueOf(TEConfigurationDataMgr.getAbsolutPort(1, obj.portID));
            }
        }
        else
        {
            key.portID = BigInteger.valueOf(TEQueryPortForDataMgr.getBoardAbstractPortID(obj.neID, boardType, obj.portID));
        }
        // A -1 port lookup falls back to port 1.
        if (key.portID.intValue() == -1)
        {
            key.portID = BigInteger.ONE;
        }

        // fbID1 carries the management path ID, or the NE path ID when that is -1. A final -1
        // becomes 1.
        if (obj.nmPathID != -1)
        {
            key.fbID1 = BigInteger.valueOf(obj.nmPathID);
        }
        else
        {
            key.fbID1 = BigInteger.valueOf(obj.nePathID);
        }

        if (key.fbID1.intValue() == -1)
        {
            key.fbID1 = BigInteger.ONE;
        }

        if (obj.ttpId > 0)
            key.fbID2 = BigInteger.valueOf(obj.ttpId);
        else
        {
            key.fbID2 = BigInteger.ZERO;
        }

        // This runs last, so for a slot of zero or less both port and cpType are 0 even after the
        // lookups above.
        if (obj.slotID <= 0) {
            key.portID = BigInteger.valueOf(0L);
            key.cpType = BigInteger.ZERO;
        }

        key.fbType = BigInteger.valueOf(obj.fbtype);

        return key;
    }
}
