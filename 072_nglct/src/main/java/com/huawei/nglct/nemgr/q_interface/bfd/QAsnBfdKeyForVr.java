/*
 * Carries four required integers and two optional ones, written and read as one sequence in
 * declaration order. A null optional field means absent: serialize skips it, and deserialize fills
 * it only when the decoder reports that the next element carries the matching tag. Each optional
 * field uses its own tag pair, (2, 0) for poOperMask and (2, 1) for poOperType, and the write side
 * and the read side must use the same pair for each field. print and toString show only the fields
 * that are present.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnBfdKeyForVr implements FStruct {
    public BigInteger neID;

    public BigInteger iLocalID;

    public BigInteger iPriorityChangeType;

    public BigInteger iPriorityChangeValue;

    /**
     * Optional: null leaves this value out of both the encoding and the printed text.
     */
    public BigInteger poOperMask = null;

    public BigInteger poOperType = null;

    public QAsnBfdKeyForVr() {}

    public QAsnBfdKeyForVr(QAsnBfdKeyForVr arg) {
        this.neID = arg.neID;
        this.iLocalID = arg.iLocalID;
        this.iPriorityChangeType = arg.iPriorityChangeType;
        this.iPriorityChangeValue = arg.iPriorityChangeValue;
        // A source without an optional field leaves the copy's field null. BigInteger references
        // are shared, which is harmless because BigInteger is immutable.
        if (arg.poOperMask != null)
            this.poOperMask = arg.poOperMask;
        if (arg.poOperType != null)
            this.poOperType = arg.poOperType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.iLocalID);
        enc.serializeInteger(this.iPriorityChangeType);
        enc.serializeInteger(this.iPriorityChangeValue);
        // Each optional integer is preceded by setNextImplicit with its own tag, so that a reader
        // can tell which optional value came when only one is written. A null field writes nothing
        // at all.
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.poOperMask);
        }
        if (this.poOperType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.poOperType);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeInteger();
        this.iLocalID = dec.deserializeInteger();
        this.iPriorityChangeType = dec.deserializeInteger();
        this.iPriorityChangeValue = dec.deserializeInteger();
        // When isNextOptional returns false, the tagged element is taken as present and is decoded
        // under the same tag that serialize used. When it is absent, the field keeps whatever it
        // held before this call, which is null only for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poOperMask = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poOperType = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iLocalID = ");
        os.print(this.iLocalID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPriorityChangeType = ");
        os.print(this.iPriorityChangeType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPriorityChangeValue = ");
        os.print(this.iPriorityChangeValue.toString());
        os.println(',');
        // Example at indent 0 with only poOperMask set to 3: after the iPriorityChangeValue line
        // comes '  poOperMask = 3,' and then '}'. The last printed field can therefore end in a
        // comma.
        if (this.poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        if (this.poOperType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperType = ");
            os.print(this.poOperType.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
