/*
 * Pairs a QAsnBfdKeyForVr with an integer type and encodes them as one sequence: the nested key's
 * own sequence first, then the integer. The key object exists from construction, so deserialize
 * fills it in place instead of replacing it.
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
public class QAsnBfdSessionForVr implements FStruct {
    public QAsnBfdKeyForVr oBfdKeyForVR = new QAsnBfdKeyForVr();

    public BigInteger iBfdType;

    public QAsnBfdSessionForVr() {}

    public QAsnBfdSessionForVr(QAsnBfdSessionForVr arg) {
        // Uses QAsnBfdKeyForVr's copy constructor, so the new session gets its own key object.
        // Only the key's immutable BigInteger values are shared.
        this.oBfdKeyForVR = new QAsnBfdKeyForVr(arg.oBfdKeyForVR);
        this.iBfdType = arg.iBfdType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.oBfdKeyForVR.serialize(enc);
        enc.serializeInteger(this.iBfdType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Because the nested key is decoded into the existing object, optional fields missing from
        // the input keep their earlier values. A reused session can therefore carry over an old
        // poOperMask or poOperType.
        this.oBfdKeyForVR.deserialize(dec);
        this.iBfdType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oBfdKeyForVR = ");
        // The nested key prints its own header and fields at indent + 2 and ends with '}' and no
        // newline, so the comma lands directly after that brace.
        this.oBfdKeyForVR.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iBfdType = ");
        os.print(this.iBfdType.toString());
        os.println();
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
