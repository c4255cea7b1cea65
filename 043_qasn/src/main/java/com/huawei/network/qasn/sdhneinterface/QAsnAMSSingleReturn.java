/*
 * Represents a result record: a required boolean followed by two optional fields, an integer and a
 * byte string, where null marks an absent field. serialize writes each optional field only when it
 * is set, under its own implicit tag. deserialize asks the decoder whether that tag comes next
 * before reading it, so presence checks and tags must match on both sides. print lists only the
 * fields that are present.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAMSSingleReturn implements FStruct {
    public boolean successOrFail;
    public BigInteger retCode;
    public byte[] reason;
    
    /**
     * Both optional fields start absent, and successOrFail defaults to false.
     */
    public  QAsnAMSSingleReturn () {
        super();
        retCode = null;
        reason = null;
    }
    /**
     * Null optionals stay null in the copy; a present reason is copied into a fresh array, while
     * retCode is shared since BigInteger is immutable.
     */
    public  QAsnAMSSingleReturn (QAsnAMSSingleReturn arg) {
        super();
        successOrFail = arg.successOrFail;
        if (arg.retCode!=null) {
            retCode = arg.retCode;
        }
        if (arg.reason!=null) {
            reason = new byte[arg.reason.length];
            System.arraycopy(arg.reason, 0, reason, 0, arg.reason.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        enc.serializeBoolean(successOrFail);
        if (retCode!=null) {
            // setNextImplicit comes right before the value it tags, so the integer is written
            // under the tag built from (2, 0); reason uses (2, 1), which lets the decoder tell
            // which optional is present when only one is.
            enc.setNextImplicit(enc.buildTag(2, 0));
            enc.serializeInteger(retCode);
        }
        if (reason!=null) {
            enc.setNextImplicit(enc.buildTag(2, 1));
            enc.serializeOctetString(reason);
        }

        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        successOrFail = dec.deserializeBoolean();
        // The integer is read only when isNextOptional returns false for this tag; otherwise
        // retCode keeps its prior value, which is null on a fresh instance.
        if (!dec.isNextOptional(dec.buildTag(2, 0))) {
            dec.setNextImplicit(dec.buildTag(2, 0));
            retCode = dec.deserializeInteger();
        }
        // Checked after retCode, matching the order serialize writes them; the same rule applies
        // with the tag built from (2, 1).
        if (!dec.isNextOptional(dec.buildTag(2, 1))) {
            dec.setNextImplicit(dec.buildTag(2, 1));
            reason = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("successOrFail = ");
        os.print(successOrFail);
        os.println(',');
        // When reason is absent, the retCode line keeps its trailing comma and the closing brace
        // follows on the next line.
        if (retCode!=null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("retCode = ");
            os.print(retCode.toString());
            os.println(',');
        }
        if (reason!=null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("reason = ");
            os.print(FStruFormat.convertToString(reason));

            os.println();
        }
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into a memory buffer; close flushes the stream before the bytes become a
     * String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
