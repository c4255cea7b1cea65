/*
 * Converts between the ASN AsnfbKey and InstancePara. encode unpacks the key's BigInteger fields
 * into ints. It splits the packed slot and port IDs into slot, subrack, port and subcard numbers,
 * and derives an NE path ID from the NM path ID. comDecode and decode build a key back from an
 * InstancePara. They differ only in the port field: comDecode copies it directly, while decode
 * maps it to the board's abstract port ID. Both force port and board type to zero when the slot is
 * not positive.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.convert.asnconvert;

import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.trans.common.util.InstancePara;
import com.huawei.trans.common.util.TEBoardUtil;
import com.huawei.trans.common.util.TEPortUtil;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;

import java.math.BigInteger;

public class AsnfbKeyConvert {
    
    /**
     * 
     * @param key AsnfbKey
     * @return InstancePara
     */
    public static InstancePara encode(AsnfbKey key) {
        InstancePara rst = new InstancePara();
        rst.oneID = key.oneID.intValue();
        rst.neID = key.neID.intValue();
        rst.cptype = key.cpType.intValue();
        // Non-positive slot IDs are copied as is instead of going through getSlotNo. The subrack
        // below is still computed from the raw value.
        if (key.slotID.intValue() <= 0) {
            rst.slotID = key.slotID.intValue();
        } else {
            rst.slotID = TEBoardUtil.getSlotNo(key.slotID.intValue());
        }
        
        
        rst.subrackID = TEBoardUtil.getSubRackID(key.slotID.intValue());
        rst.subcardID = TEPortUtil.getSubCardID(key.portID.intValue());
        
        if (key.portID.intValue() <= 0) {
            rst.portID = key.portID.intValue();
        } else {
            rst.portID = TEPortUtil.getPortNo(key.portID.intValue());
        }
        // A positive fbID1 is kept as the NM path and also mapped through nmToNePathID, so 1290
        // gives NE path 10. Non-positive values are used for both fields.
        if (key.fbID1.intValue() <= 0) {
            rst.nmPathID = key.fbID1.intValue();
            rst.nePathID = rst.nmPathID;
        } else {
            rst.nmPathID = key.fbID1.intValue();
            rst.nePathID = CommonUtil.nmToNePathID(key.fbID1.intValue());
        }
        // fbID2 is optional. When it is null, ttpId keeps whatever value the new InstancePara
        // starts with.
        if (key.fbID2 != null) {
            rst.ttpId = key.fbID2.intValue();
        }
        rst.fbtype = key.fbType.intValue();
        
        return rst;
    }
   
    
    /**
     * 
     * @param obj InstancePara
     * @return AsnfbKey
     */
    public static AsnfbKey comDecode(InstancePara obj) {
        
        AsnfbKey key = new AsnfbKey();
        
        key.oneID = BigInteger.ZERO;
        key.neID = BigInteger.valueOf(obj.neID);
        
        // Slot and subrack are packed back into a single slot ID only for positive slots. Zero and
        // negative slots become zero.
        if (obj.slotID <= 0) {
            key.slotID = BigInteger.ZERO;
        } else {
            key.slotID = BigInteger.valueOf(TEBoardUtil.getSlotID(obj.subrackID, obj.slotID));
        }
        int boardType = obj.cptype;
        // A cptype of -1 is resolved from the board in that slot. The lookup yields 0 if no board
        // is found. Non-positive slots keep -1 here, but it is overwritten further down.
        if (boardType == -1 && obj.slotID > 0) {
            boardType = CommonUtil.getBoardTypeID(obj.neID, obj.subrackID, obj.slotID);
        }
        key.cpType = BigInteger.valueOf(boardType);
        
        if (obj.portID == 0) {
            key.portID = BigInteger.ZERO;
        } else {
            key.portID = BigInteger.valueOf(obj.portID);
        }
        
        // An nmPathID of -1 falls back to the NE path ID.
        if (obj.nmPathID != -1) {
            key.fbID1 = BigInteger.valueOf(obj.nmPathID);
        } else { 
            key.fbID1 = BigInteger.valueOf(obj.nePathID);
        }
        // A missing or non-positive TTP ID is encoded as zero, not left null.
        if (obj.ttpId > 0) {
            key.fbID2 = BigInteger.valueOf(obj.ttpId);
        } else {
            key.fbID2 = BigInteger.ZERO;
        }

        // This runs after port and board type are set, so NE-level keys, which have no positive
        // slot, always carry zero port and zero cpType.
        if (obj.slotID <= 0) {
            key.portID = BigInteger.valueOf(0L);
            key.cpType = BigInteger.ZERO;
        }
        
        key.fbType = BigInteger.valueOf(obj.fbtype);
        return key;
    }
    
    /**
     * 
     * @param obj InstancePara
     * @return AsnfbKey
     */
    public static AsnfbKey decode(InstancePara obj) {
        
        AsnfbKey key = new AsnfbKey();
        
        key.oneID = BigInteger.ZERO;
        key.neID = BigInteger.valueOf(obj.neID);
        
        if (obj.slotID <= 0) {
            key.slotID = BigInteger.ZERO;
        } else {
            key.slotID = BigInteger.valueOf(TEBoardUtil.getSlotID(obj.subrackID, obj.slotID));
        }
        int boardType = obj.cptype;
        // boardType must be resolved before the port mapping below, because the abstract port ID
        // depends on it.
        if (boardType == -1 && obj.slotID > 0) {
            boardType = CommonUtil.getBoardTypeID(obj.neID, obj.subrackID, obj.slotID);
        }
        key.cpType = BigInteger.valueOf(boardType);
        
        if (obj.portID == 0) {
            key.portID = BigInteger.ZERO;
        } else {
            // Unlike comDecode, the port number is translated per NE and board type rather than
            // copied.
            key.portID = BigInteger.valueOf(TEQueryPortForDataMgr.getBoardAbstractPortID(obj.neID, boardType, obj.portID));

        }
        
        if (obj.nmPathID != -1) {
            key.fbID1 = BigInteger.valueOf(obj.nmPathID);
        } else { 
            key.fbID1 = BigInteger.valueOf(obj.nePathID);
        }
        if (obj.ttpId > 0) {
            key.fbID2 = BigInteger.valueOf(obj.ttpId);
        } else {
            key.fbID2 = BigInteger.ZERO;
        }

        if (obj.slotID <= 0) {
            key.portID = BigInteger.valueOf(0L);
            key.cpType = BigInteger.ZERO;
        }
        
        key.fbType = BigInteger.valueOf(obj.fbtype);
        return key;
    }
    
    
}
