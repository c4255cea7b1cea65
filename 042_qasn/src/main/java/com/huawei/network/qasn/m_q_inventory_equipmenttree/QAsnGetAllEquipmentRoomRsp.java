/*
 * Response to the equipment room query: an optional room list followed by a mandatory result.
 * serialize writes the list under implicit tag (2,0) only when it is non-null, then always writes
 * result without a tag of its own. deserialize reads in the same order. The copy constructor,
 * print and toString keep that layout.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllEquipmentRoomRsp implements FStruct{

    /**
     *机房列表
     */
    public QAsnEquipmentRoomInfoList roomInfoList = null;

    /**
     * Created up front because every method here uses result without a null check.
     */
    public com.huawei.network.qasn.m_q_common.QAsnSingleReturn result = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn();


    /**
     * Default constructor.
     * Initialize sequence/choice component to null
     */
    public QAsnGetAllEquipmentRoomRsp(){
    }

    /**
     * Constructor which performs deep copying
     */
    public QAsnGetAllEquipmentRoomRsp(QAsnGetAllEquipmentRoomRsp arg){
        if (arg.roomInfoList != null)
        {
            roomInfoList = new com.huawei.network.qasn.m_q_inventory_equipmenttree.QAsnEquipmentRoomInfoList(arg.roomInfoList);
        }
        // Copied unconditionally, so arg.result must not be null.
        result = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Setting the list to null omits it from the encoded sequence.
        if (roomInfoList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            roomInfoList.serialize(enc);
        }
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // If tag (2,0) is not next, the list stays as it was, null on a fresh object, and decoding
        // moves straight on to result.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            roomInfoList = new com.huawei.network.qasn.m_q_inventory_equipmenttree.QAsnEquipmentRoomInfoList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            roomInfoList.deserialize(dec);
        }
        // result is decoded into the existing instance, which must already be non-null.
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (roomInfoList != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("roomInfoList = ");
            roomInfoList.print(os, indent+2);

            // A comma follows the list because result is always printed after it.
            os.println(',');
        }
        for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
        os.print("result = ");
        result.print(os, indent+2);

        os.println();
        for (int ii=0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }

}
