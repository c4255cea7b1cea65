/*
 * Groups a source QAsnTTPIndexList, a sink QAsnTTPIndexList, a QAsnTinyIntList of time slots and
 * neID, and converts them to and from an encoded SEQUENCE. Fields are written and read in one
 * fixed order with no tags: source list, sink list, time slots, then neID. serialize and
 * deserialize therefore have to change together. The three lists code themselves; print nests
 * their text two spaces deeper, and toString returns the whole rendering.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetTTPTimeSlotInfoListReq implements FStruct {

    public QAsnTTPIndexList ttpIndexSrcList = new QAsnTTPIndexList();
    public QAsnTTPIndexList ttpIndexSinkList = new QAsnTTPIndexList();
    public QAsnTinyIntList timeSlot = new QAsnTinyIntList();
    /**
     * Defaults to -1 and is encoded unconditionally, so a request with neID unset sends -1.
     */
    public int neID = -1;

    public QAsnSetTTPTimeSlotInfoListReq() {
    }

    public QAsnSetTTPTimeSlotInfoListReq(QAsnSetTTPTimeSlotInfoListReq arg) {
        // Each list is rebuilt through its own copy constructor, so the copy gets separate list
        // objects instead of sharing arg's.
        ttpIndexSrcList = new QAsnTTPIndexList(arg.ttpIndexSrcList);
        ttpIndexSinkList = new QAsnTTPIndexList(arg.ttpIndexSinkList);
        timeSlot = new QAsnTinyIntList(arg.timeSlot);
        neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
                ttpIndexSrcList.serialize(enc);
                ttpIndexSinkList.serialize(enc);
                timeSlot.serialize(enc);
                 enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
                // The lists decode one after another from the same decoder, so wherever the source
                // list stops reading is where the sink list starts.
                ttpIndexSrcList.deserialize(dec);
                ttpIndexSinkList.deserialize(dec);
                timeSlot.deserialize(dec);
                 BigInteger bi;
         // A null integer leaves neID unchanged; otherwise intValue keeps only its low 32 bits.
         bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        // Nested lists print at indent + 2, so each nested list's closing '}' is indented as far
        // as its field name, and only the neID line lacks a trailing comma.
        os.println("{ -- SEQUENCE --");
                         for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("ttpIndexSrcList = ");
                ttpIndexSrcList.print(os, indent + 2);
                os.println(',');
                         for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("ttpIndexSinkList = ");
                ttpIndexSinkList.print(os, indent + 2);
                os.println(',');
                         for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("timeSlot = ");
                timeSlot.print(os, indent + 2);
                os.println(',');
                         for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("neID = ");
                 os.print(neID);
                os.println();
                for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
