/*
 * Carries a process number and a list of entries as a sequence of two mandatory members, and
 * encodes, decodes, copies and prints both in that fixed order.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * &#x4E1A;&#x52A1;&#x53C2;&#x6570;&#x53D8;&#x5316;&#x4E0A;&#x62A5;
 */
public class QAsnOTNPGParaChangeNtf implements FStruct {

    public int procID;
    /**
     * OTN&#x4FDD;&#x62A4;&#x7EC4;&#x6570;&#x636E;
     **/
    public QAsnOTNPGList pgList;


    /**
     * Creates a non-null pgList, which deserialize later fills in place rather than replacing.
     */
    public QAsnOTNPGParaChangeNtf() {
        procID = -1;
        pgList = new QAsnOTNPGList();
    }


    /**
     * pgList goes through QAsnOTNPGList's copy constructor, so the copy holds its own list
     * instance.
     */
    public QAsnOTNPGParaChangeNtf(QAsnOTNPGParaChangeNtf arg) {

        procID = arg.procID;
        pgList = new QAsnOTNPGList(arg.pgList);
    }


    /**
     * Both members are mandatory and untagged, so they are matched by position alone and their
     * order here must match deserialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(procID));

        pgList.serialize(enc);

        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // A null result leaves procID unchanged, which is -1 on a fresh instance; for larger
        // numbers intValue keeps only the low 32 bits.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            procID = bi.intValue();
        }

        pgList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("procID = ");
        os.print(procID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pgList = ");
        pgList.print(os, indent + 2);
        // pgList is the last member, so its line ends without a comma.
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }


    public void print(PrintStream os) {
        this.print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
