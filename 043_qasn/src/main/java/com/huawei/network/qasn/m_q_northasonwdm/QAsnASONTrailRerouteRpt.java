/*
 * Carries a record of a byte-string ID, a mandatory integer and an optional integer, and writes
 * and reads it as one fstru sequence. trailID and rerouteResult are always encoded, untagged and
 * in that order. poScenarioID is written only when non-null, under implicit tag (2, 0). print and
 * toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnASONTrailRerouteRpt implements FStruct {
    // public property declarations
    public byte[] trailID;
    /**
     * -1 is kept whenever deserializeInteger returns null for this field.
     */
    public int rerouteResult = -1;
    public Integer poScenarioID = null;


    // default constructor
    public QAsnASONTrailRerouteRpt() {
    }


    // copy constructor
    public QAsnASONTrailRerouteRpt(QAsnASONTrailRerouteRpt arg) {
        // trailID is read with no null check, so arg.trailID must be set; it is copied into a new
        // array.
        this.trailID = new byte[arg.trailID.length];
        System.arraycopy(arg.trailID, 0, this.trailID, 0, arg.trailID.length);
        this.rerouteResult = arg.rerouteResult;
        if (arg.poScenarioID != null) {
            this.poScenarioID = arg.poScenarioID;
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // These two untagged fields must precede the tagged optional one, matching the read order
        // in deserialize.
        enc.serializeOctetString(trailID);
        enc.serializeInteger(BigInteger.valueOf(rerouteResult));
        if (poScenarioID != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 0));
            enc.serializeInteger(BigInteger.valueOf(poScenarioID.intValue()));
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.trailID = dec.deserializeOctetString();
        // intValue keeps only the low 32 bits of a result outside int range.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.rerouteResult = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 0))) {
            // Starts at 0, so a null from deserializeInteger leaves poScenarioID as 0, not null.
            poScenarioID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(
                    2, 0));
            BigInteger bis1 = dec.deserializeInteger();
            if (null != bis1) {
                this.poScenarioID = bis1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("trailID = ");
        os.print(FStruFormat.convertToString(trailID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("rerouteResult = ");
        os.print(this.rerouteResult);
        os.println(',');
        if (poScenarioID != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poScenarioID = ");
            os.print(poScenarioID.toString());
            // poScenarioID is the last field, so its line has no comma; when it is absent, the
            // rerouteResult line still ends with one.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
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
