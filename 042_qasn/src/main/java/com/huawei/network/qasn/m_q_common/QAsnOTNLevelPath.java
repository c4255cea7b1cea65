/*
 * Holds a level and a path number as one record and moves it through the Encoder and Decoder as a
 * two-integer sequence. The fields are written and read in the same fixed order so both sides stay
 * aligned. print lays the record out as indented text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNLevelPath implements FStruct {

    /**
     * Starts at -1 and keeps that value if the decoder yields null for the level.
     */
    public int level = -1;

    public BigInteger path;

    public QAsnOTNLevelPath() {
    }

    public QAsnOTNLevelPath(final QAsnOTNLevelPath arg) {
        this.level = arg.level;
        this.path = arg.path;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The int is widened to BigInteger, and writing level before path must match the order
        // deserialize reads them.
        enc.serializeInteger(BigInteger.valueOf(level));
        enc.serializeInteger(path);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        {
            // getting INTEGER
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, so an encoded value outside int range wraps
                // instead of failing.
                level = bi.intValue();
            }
        }
        {
            path = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("level = ");
        os.print(level);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("path = ");
        os.print(path.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        // The closing brace is left without a newline so an enclosing printer can follow it with a
        // comma or a line break.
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
