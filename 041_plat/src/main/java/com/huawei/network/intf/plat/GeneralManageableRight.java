/*
 * Holds one record made of a required integer nGUID and three optional parts: two lists of
 * AsnMngDataInfo and one more integer. It converts the record to and from the Encoder/Decoder
 * stream, and to indented text. serialize and deserialize walk the fields in the same fixed order
 * inside one sequence, so any field that is moved, added or retagged in one method must be changed
 * the same way in the other. A null optional field is written as nothing and is read back as null.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GeneralManageableRight implements FStruct
{
    /**
     * Required: serialize, print and toString use it without a null check, so it must be set
     * before any of them is called.
     */
    public BigInteger nGUID;
    /**
     * Each optional field stays null until deserialize finds its tag, and null means the part is
     * left out of the encoding.
     */
    public GeneralManageableRightSeqOf mngRight = null;
    public GeneralManageableRightSeqOf1 uMngRight = null;
    public BigInteger globalNetMngRight = null;

    public GeneralManageableRight()
    {
    }

    /**
     * The two lists are copied into new vectors, but those vectors hold the same AsnMngDataInfo
     * objects as arg. The BigInteger values are shared, which is harmless because BigInteger is
     * immutable.
     */
    public GeneralManageableRight(GeneralManageableRight arg)
    {
        this.nGUID = arg.nGUID;
        if (arg.mngRight != null)
            this.mngRight = new GeneralManageableRightSeqOf(arg.mngRight);
        if (arg.uMngRight != null)
            this.uMngRight = new GeneralManageableRightSeqOf1(arg.uMngRight);
        if (arg.globalNetMngRight != null)
            this.globalNetMngRight = arg.globalNetMngRight;
    }

    public void serialize (Encoder enc) throws FStruException
    {
        // The number returned here identifies the open sequence and must be passed back to
        // finishedBy to close it.
        int seq_nr = enc.serializeSequence();
            enc.serializeInteger(this.nGUID);
            if (this.mngRight != null) {
                // Each optional part gets its own tag, built from 2 and its index 0, 1 or 2. The
                // tag is set just before the part is written, so the decoder can tell which
                // optional parts are present.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
        this.mngRight.serialize(enc);
            }

            if (this.uMngRight != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 1));
        this.uMngRight.serialize(enc);
            }

            if (this.globalNetMngRight != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 2));
                enc.serializeInteger(this.globalNetMngRight);
            }

        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
            this.nGUID = dec.deserializeInteger();
            // A part is read only when isNextOptional returns false for its tag; otherwise the
            // field keeps its null and the next tag is checked. These tags must match the ones
            // used in serialize.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                this.mngRight = new GeneralManageableRightSeqOf();
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                this.mngRight.deserialize(dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
                this.uMngRight = new GeneralManageableRightSeqOf1();
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                this.uMngRight.deserialize(dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
                dec.setNextImplicit(Decoder.buildTag(2, 2));
                this.globalNetMngRight = dec.deserializeInteger();
            }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints one field per line, indented by indent + 2 spaces, and the closing brace at indent
     * with no newline after it. For example, with only nGUID = 7 at indent 0 the output is '{ --
     * SEQUENCE --', then '  nGUID = 7,', then '}'.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // Print the element nGUID
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nGUID = ");
        os.print(this.nGUID.toString());
        os.println(',');
        if (this.mngRight != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mngRight = ");
            this.mngRight.print(os, indent + 2);
            os.println(',');
        }
        if (this.uMngRight != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("uMngRight = ");
            this.uMngRight.print(os, indent + 2);
            os.println(',');
        }
        if (this.globalNetMngRight != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("globalNetMngRight = ");
            os.print(this.globalNetMngRight.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders print at indent 0 into memory. Closing the PrintStream flushes it before the bytes
     * are turned into a String with the default charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
