/*
 * Holds three required ints, a QAsnTinyIntList of time slots and one optional integer, and
 * converts them to and from the fstru encoding inside a single sequence. serialize and deserialize
 * walk the fields in the same fixed order, so neither order may change on its own. print writes
 * the indented text form that toString captures, and QAsnCesCtp nests this object as its first
 * field.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCesLbl implements FStruct{

    //member

    public int highPath = -1;

    public int lowPath = -1;

    public int channelSetID = -1;

    public QAsnTinyIntList timeSlotList = new QAsnTinyIntList();
    // optional

    public Integer poOperMask = null;

    //construct
    public QAsnCesLbl(){
    }

    //copy construct
    public QAsnCesLbl(QAsnCesLbl arg){
        // timeSlotList gets a new QAsnTinyIntList built from the source's list, so the copy and
        // the source hold separate list objects.
        highPath = arg.highPath;
        lowPath = arg.lowPath;
        channelSetID = arg.channelSetID;
        timeSlotList = new QAsnTinyIntList(arg.timeSlotList);
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
    }

    //serialize
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned sequence number is needed by finishedBy to close this same sequence after
        // the last field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(highPath));
        enc.serializeInteger(BigInteger.valueOf(lowPath));
        enc.serializeInteger(BigInteger.valueOf(channelSetID));
        // The list is written as a mandatory element after the three ints and before the optional
        // tag (2,0), which is the same position deserialize reads it from.
        timeSlotList.serialize(enc);
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }
        enc.finishedBy(seq_nr);
    }

    //deserialize
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null result keeps the field's current value, which is -1 on a new object. Values
        // beyond int range keep only their low 32 bits.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            highPath = bi.intValue();

        bi = dec.deserializeInteger();
        if (null != bi)
            lowPath = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
            channelSetID = bi.intValue();

        // Data is decoded into the list object this instance already holds, not into a new one.
        timeSlotList.deserialize(dec);

        // If isNextOptional reports false for (2,0), poOperMask becomes 0 and is then overwritten
        // by the decoded value when one is returned. Otherwise it keeps whatever it held.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            bi = dec.deserializeInteger();
            if (null != bi)
                poOperMask = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("highPath = ");
        os.print(highPath);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("lowPath = ");
        os.print(lowPath);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("channelSetID = ");
        os.print(channelSetID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("timeSlotList = ");
        timeSlotList.print(os, indent + 2);
        os.println(',');
        // As the last field, poOperMask ends without a comma. When it is null, the timeSlotList
        // line's comma is the last one before the closing brace.
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++){os.print(' ');}
        os.print('}');
    }

    //print
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * print(ps) is captured in a byte buffer, and close flushes the stream before the bytes are
     * turned into a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
