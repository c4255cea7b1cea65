/*
 * Pairs two optional columns in one sequence under tag indexes 0 and 1, and encodes, decodes,
 * copies and prints them in that order. A null member is left out of both the encoding and the
 * printed listing.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OTN&#x4FDD;&#x62A4;&#x7EC4;&#x4E1A;&#x52A1;&#x6A21;&#x677F;
 */
public class QAsnOTNPGParaStateTemplate implements FStruct {

    /**
     * OTN&#x4FDD;&#x62A4;&#x7EC4;&#x4E1A;&#x52A1;&#x8303;&#x672C;
     **/
    public QAsnColumn pgPara;
    /**
     * OTN&#x4FDD;&#x62A4;&#x7EC4;&#x72B6;&#x6001;&#x8303;&#x672C;
     **/
    public QAsnColumn pgstate;


    /**
     * Leaves both members null, so a fresh instance encodes as an empty sequence.
     */
    public QAsnOTNPGParaStateTemplate() {
    }


    /**
     * Each non-null column is rebuilt through QAsnColumn's copy constructor, so the copy has its
     * own instances.
     */
    public QAsnOTNPGParaStateTemplate(QAsnOTNPGParaStateTemplate arg) {

        if (arg.pgPara != null) {
            pgPara = new QAsnColumn(arg.pgPara);
        }

        if (arg.pgstate != null) {
            pgstate = new QAsnColumn(arg.pgstate);
        }

    }


    /**
     * deserialize checks tag indexes 0 and 1 again, so they must stay paired with the ones set
     * here.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        if (pgPara != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            pgPara.serialize(enc);
        }

        if (pgstate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            pgstate.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // A false result from isNextOptional counts as present; a new column is then created and
        // filled by its own deserialize. An absent column keeps its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            pgPara = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            pgPara.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            pgstate = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            pgstate.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }


    /**
     * When both members are set, pgPara's line ends with a comma and pgstate's does not. Nested
     * columns are printed two spaces deeper.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        if (pgPara != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("pgPara = ");
            pgPara.print(os, indent + 2);
            os.println(',');
        }

        if (pgstate != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("pgstate = ");
            pgstate.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }


    public void print(PrintStream os) {
        this.print(os, 0);
    }


    /**
     * Closing the PrintStream flushes it before the buffered bytes become a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
