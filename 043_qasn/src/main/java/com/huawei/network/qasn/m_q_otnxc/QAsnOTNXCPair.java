/*
 * Pairs a working cross-connection with an optional related cross-connection and two optional
 * integers, and encodes them as a SEQUENCE. Optional members are null when absent. serialize
 * writes only the non-null ones, each preceded by setNextImplicit with the tag built from (2, n).
 * deserialize asks isNextOptional about the same tags in the same order to decide whether to read
 * each member. The tag numbers 0, 1 and 2 and the member order must stay the same in both methods,
 * or a value is decoded into the wrong field.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is the QAsnOTNXCPair class;
 */
public class QAsnOTNXCPair implements FStruct {
    //////////////////////////////////////////////////////////////////////////////////
    // Instance Fields
    public QAsnOTNXC workXC = new QAsnOTNXC();
    /**
     * relatedXC, xcGroupID and sncpPGID use null to mean absent and are skipped by serialize and
     * print. workXC starts as an empty QAsnOTNXC and is written without any check.
     */
    public QAsnOTNXC relatedXC = null;
    public Integer xcGroupID = null;
    public Integer sncpPGID = null;
    // End of Instance Fields
    //////////////////////////////////////////////////////////////////////////////////

    /**
     * This is the zero argument constructor of class QAsnOTNXCPair.
     */
    public QAsnOTNXCPair() {
        super();
    }

    /**
     * This is the initialize constructor of class QAsnOTNXCPair.
     */
    public QAsnOTNXCPair(QAsnOTNXCPair arg) {
        // Both cross-connections are rebuilt through QAsnOTNXC's copy constructor, so the copy
        // owns its own objects. The Integer fields are immutable, so sharing their references is
        // enough.
        this.workXC = new QAsnOTNXC(arg.workXC);
        if (arg.relatedXC != null)
            this.relatedXC = new QAsnOTNXC(arg.relatedXC);
        if (arg.xcGroupID != null)
            this.xcGroupID = arg.xcGroupID;
        if (arg.sncpPGID != null)
            this.sncpPGID = arg.sncpPGID;
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        workXC.serialize(enc);
        if (relatedXC != null) {
            // The implicit tag is set immediately before the value it belongs to. deserialize sets
            // the same (2, 0) tag before reading relatedXC.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            relatedXC.serialize(enc);
        }
        if (xcGroupID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(xcGroupID.intValue()));
        }
        if (sncpPGID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(sncpPGID.intValue()));
        }
        enc.finishedBy(seq_nr);
    } // end of method serialize

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        workXC.deserialize(dec);
        // A true result from isNextOptional means the member with this tag is absent. The field
        // then keeps what it already held, which is null on a fresh object but an older value if
        // the object is being reused.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            relatedXC = new QAsnOTNXC();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            relatedXC.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The field is set to 0 before reading, so if deserializeInteger returns null the
            // member ends up present with value 0 rather than null. intValue keeps only the low 32
            // bits; for example, 2^32 + 5 is stored as 5.
            xcGroupID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.xcGroupID = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            sncpPGID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.sncpPGID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    } // end of method deserialize

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("workXC = ");
        workXC.print(os, indent + 2);
        os.println(',');
        if (relatedXC != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("relatedXC = ");
            relatedXC.print(os, indent + 2);
            os.println(',');
        }
        if (xcGroupID != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("xcGroupID = ");
            os.print(xcGroupID.toString());
            os.println(',');
        }
        if (sncpPGID != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("sncpPGID = ");
            os.print(sncpPGID.toString());
            // sncpPGID is the last member, so it ends with a plain newline instead of a comma.
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    } // end of print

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

} // end of QAsnOTNXCPair
