/*
 * Describes one ANCP migration entry: source and destination neID values plus source and
 * destination QAsnUniResIDList key lists. It encodes as a SEQUENCE whose nested lists serialize
 * and deserialize themselves. The order is neID, dstNeID, ctpKeyList, dstCtpKeyList, in serialize,
 * deserialize and print alike. The lists are created at construction, so they are never null
 * unless reassigned.
 */
package com.huawei.network.qasn.m_q_ip_migrate_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The int fields start at -1 and the lists start empty.
 */
public class QAsnMigrateANCP implements FStruct {

    //INTEGER
    public int neID=-1;

    //INTEGER
    public int dstNeID=-1;

    //QAsnUniResIDList
    public QAsnUniResIDList ctpKeyList=new QAsnUniResIDList();

    //QAsnUniResIDList
    public QAsnUniResIDList dstCtpKeyList=new QAsnUniResIDList();

    public QAsnMigrateANCP() {
    }

    /**
     * The two key lists are rebuilt through QAsnUniResIDList's copy constructor, giving this entry
     * its own list objects, while the ints are copied by value.
     */
    public QAsnMigrateANCP(QAsnMigrateANCP arg) {
        this.neID = arg.neID;
        this.dstNeID = arg.dstNeID;
        this.ctpKeyList =new QAsnUniResIDList(arg.ctpKeyList);
        this.dstCtpKeyList = new QAsnUniResIDList(arg.dstCtpKeyList);
    }

    /**
     * The integers go out as BigInteger values. Each list then writes its own nested encoding
     * inside this sequence, before finishedBy closes it with the sequence marker.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeInteger(BigInteger.valueOf(this.dstNeID));
        this.ctpKeyList.serialize(enc);
        this.dstCtpKeyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * An integer that decodes as null leaves the field unchanged. For a fresh entry that means -1.
     * Each list deserializes into its existing object, so decoding into a reused entry depends on
     * how QAsnUniResIDList handles existing elements.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        BigInteger bi;
        seq_nr = dec.deserializeSequence();
        bi = dec.deserializeInteger();
        if(null != bi) {
            this.neID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if(null != bi) {
            this.dstNeID = bi.intValue();
        }
        this.ctpKeyList.deserialize(dec);
        this.dstCtpKeyList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each nested list is printed at indent + 2 right after its label. A comma follows ctpKeyList,
     * and a newline follows dstCtpKeyList since it is the last field.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("dstNeID = ");
        os.print(this.dstNeID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("ctpKeyList = ");
        this.ctpKeyList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("dstCtpKeyList = ");
        this.dstCtpKeyList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
