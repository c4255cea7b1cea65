/*
 * Encodes and decodes a slot and port pair with two optional integers as one SEQUENCE through the
 * FStruct encoder and decoder, and prints it as indented text. serialize and deserialize process
 * the fields in the same order. Each optional integer carries an implicit tag built from (2, 0) or
 * (2, 1), so its presence can be detected on input.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.infconfig;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNCommonPort implements FStruct
{
    public BigInteger slotID;
    public BigInteger portID;

    /** Optinal */
    public BigInteger portPPPEnableState = null;

    public BigInteger portType = null;

    public AsnPTNCommonPort() {}

    /**
     * Shares every field reference with arg, including optionals that are null.
     */
    public AsnPTNCommonPort(AsnPTNCommonPort arg)
    {
        this.slotID = arg.slotID;
        this.portID = arg.portID;

        this.portPPPEnableState = arg.portPPPEnableState;
        this.portType = arg.portType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.portID);
        // setNextImplicit affects only the next value written, so it must sit directly before each
        // optional integer; a null optional writes nothing.
        if (this.portPPPEnableState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.portPPPEnableState);
        }

        if (this.portType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.portType);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.slotID = dec.deserializeInteger();
        this.portID = dec.deserializeInteger();
        // An optional integer is read only when isNextOptional returns false for its tag. The tag
        // is then set as implicit, so the integer decodes under that tag rather than its default
        // one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.portPPPEnableState = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.portType = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Requires slotID and portID to be non-null. The comma after the first optional line and the
     * newline after the second are printed even when those fields are null. So for slotID 1,
     * portID 2, indent 0 and both optionals null, a line holding only a comma and then an empty
     * line come before '}'.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for(int ii = 0;ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("slotID = ");
        }
        os.print(this.slotID.toString());
        os.println(',');
        {
            for(int ii = 0;ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("portID = ");
        }
        os.print(this.portID.toString());
        os.println(',');
        if (this.portPPPEnableState != null) {
            {
                for(int ii = 0;ii < indent + 2; ++ii) {
                    os.print(' ');
                }
                os.print("portPPPEnableState = ");
            }
            os.print(this.portPPPEnableState.toString());
        }
        os.println(',');

        if (this.portType != null) {
            {
                for(int ii = 0;ii < indent + 2; ++ii) {
                    os.print(' ');
                }
                os.print("portType = ");
            }
            os.print(this.portType.toString());
        }
        os.println();

        for(int ii = 0;ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
