/*
 * Pairs an integer identifier with an optional byte-string name and encodes them as a sequence.
 * The name is written only when set, under an implicit tag built from (2, 0). deserialize mirrors
 * this by asking the decoder whether that tag comes next before reading the name. print shows the
 * name only when it is present.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnObj implements FStruct {

    public int objID = -1;

    /**
     * Null means absent, in which case the name is neither encoded nor printed.
     */
    public byte[] objName = null;

    public QAsnObj() {
    }

    public QAsnObj(final QAsnObj arg) {
        this.objID = arg.objID;
        if (arg.objName != null) {
            // The bytes go into a new array, so changing one object's name contents does not
            // affect the other.
            this.objName = new byte[arg.objName.length];
            System.arraycopy(arg.objName, 0, this.objName, 0, arg.objName.length);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(objID));
        if (objName != null) {
            // The tag set here is the one deserialize tests for, so the two must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(objName);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        {
            // getting INTEGER
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                objID = bi.intValue();
            }
        }
        // The name is read only when isNextOptional returns false for this tag; otherwise objName
        // keeps its prior value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { // objName OPTIONAL
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            objName = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("objID = ");
        os.print(objID);
        os.println(',');
        if (objName != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("objName = ");
            os.print(FStruFormat.convertToString(objName));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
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
