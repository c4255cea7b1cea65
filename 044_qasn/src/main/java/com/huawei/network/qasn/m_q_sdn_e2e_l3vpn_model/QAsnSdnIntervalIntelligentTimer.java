/*
 * Carries three required interval integers and an optional mask, and converts them to and from the
 * fstru encoding as one sequence. serialize and deserialize walk the fields in the same fixed
 * order, with the mask last under the implicit tag built from 2 and 0. Changing the order in one
 * method needs the same change in the other. print writes the fields as indented text, and
 * toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnIntervalIntelligentTimer implements FStruct {
    public BigInteger iMaxInterval;
    public BigInteger iStartInterval;
    public BigInteger iHoldInterval;
    /**
     * Null means the mask is absent: it is then neither encoded nor printed.
     */
    public BigInteger poOperMask = null;


    public QAsnSdnIntervalIntelligentTimer() {
    }

    /**
     * Shares the BigInteger objects with arg, which works because BigInteger values are immutable.
     */
    public QAsnSdnIntervalIntelligentTimer(QAsnSdnIntervalIntelligentTimer arg) {
        this.iMaxInterval = arg.iMaxInterval;
        this.iStartInterval = arg.iStartInterval;
        this.iHoldInterval = arg.iHoldInterval;
        if(arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iMaxInterval);
        enc.serializeInteger(this.iStartInterval);
        enc.serializeInteger(this.iHoldInterval);
        if(this.poOperMask != null) {
            // Tagging the optional integer implicitly lets the decoder tell whether it is present
            // after the three required integers.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.poOperMask);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iMaxInterval = dec.deserializeInteger();
        this.iStartInterval = dec.deserializeInteger();
        this.iHoldInterval = dec.deserializeInteger();
        // When the next element does not match the optional check, the mask is read under the same
        // implicit tag. Otherwise poOperMask keeps its current value, which is null for a fresh
        // object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poOperMask = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * The three required fields must be non-null before printing, since each is printed through
     * its toString.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iMaxInterval = ");
        os.print(this.iMaxInterval.toString());
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iStartInterval = ");
        os.print(this.iStartInterval.toString());
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iHoldInterval = ");
        os.print(this.iHoldInterval.toString());
        os.println(',');
        if(this.poOperMask != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println();
        }

        for(int ii = 0; ii < indent; ++ii) {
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
