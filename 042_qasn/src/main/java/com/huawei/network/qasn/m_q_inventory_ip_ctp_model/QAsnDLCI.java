/*
 * Pairs a required int, dlci, with a required QAsnIPAddress and an optional integer, and moves
 * them through the fstru encoding in that order inside one sequence. deserialize must mirror
 * serialize field for field. print gives the indented text form, and toString captures it.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDLCI implements FStruct{

    //member

    public int dlci = -1;

    public QAsnIPAddress mapIP = new QAsnIPAddress();
    // optional

    public Integer poOperMask = null;

    //construct
    public QAsnDLCI(){
    }

    //copy construct
    public QAsnDLCI(QAsnDLCI arg){
        dlci = arg.dlci;
        // mapIP is rebuilt from the source's address by its copy constructor, so the copy holds
        // its own QAsnIPAddress object.
        mapIP = new QAsnIPAddress(arg.mapIP);
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
    }

    //serialize
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(dlci));
        // The address is written between dlci and the optional tag (2,0), which is the same spot
        // deserialize reads it from.
        mapIP.serialize(enc);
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
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            dlci = bi.intValue();

        mapIP.deserialize(dec);

        // The field is filled only when isNextOptional reports false for (2,0). It starts at 0, so
        // a null read still marks it present. Otherwise the field keeps its prior value.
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
        os.print("dlci = ");
        os.print(dlci);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("mapIP = ");
        mapIP.print(os, indent + 2);
        os.println(',');
        // The final line has no comma. With poOperMask null, the mapIP line's comma is the last
        // one before the closing brace.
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

    public String toString() {
        // The text from print(ps) is collected in a byte buffer and returned as a String after
        // close flushes the stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
