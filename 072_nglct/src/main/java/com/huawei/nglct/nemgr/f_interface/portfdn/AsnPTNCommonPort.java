/*
 * Holds a slot and port number pair plus two optional integers, and converts it to and from one
 * encoded SEQUENCE through the FStruct encoder and decoder. serialize and deserialize walk the
 * fields in the same fixed order. Each optional integer carries an implicit tag, built from (2, 0)
 * or (2, 1), so the decoder can tell whether it is present. print renders an indented text form,
 * and toString captures that form into a string.
 */
package com.huawei.nglct.nemgr.f_interface.portfdn;

import java.io.ByteArrayOutputStream;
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

    /** Optinal */
    public BigInteger portType = null;


    public AsnPTNCommonPort() {}

    /**
     * Copies every field reference from arg, so the BigInteger values are shared; an optional
     * field that is null in arg stays null here.
     */
    public AsnPTNCommonPort(AsnPTNCommonPort arg)
    {
        this.slotID = arg.slotID;
        this.portID = arg.portID;
        if(arg.portPPPEnableState != null){
            this.portPPPEnableState = arg.portPPPEnableState;
        }
        
        if (arg.portType != null){
            this.portType = arg.portType;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // serializeSequence returns a handle that finishedBy must receive after every member is
        // written, which closes this SEQUENCE.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.portID);
        if (this.portPPPEnableState != null) {
            // setNextImplicit applies to the next value written, so it sits directly before each
            // optional integer. An absent optional writes nothing, so the decoder only sees tags
            // for fields that are present.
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
        // An optional is read only when isNextOptional returns false for its tag. setNextImplicit
        // must then repeat the same tag that serialize used, so the integer is decoded under it.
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
     * Requires slotID and portID to be non-null, because toString is called on them. For indent 0,
     * slotID 1, portID 2 and no optionals, the output is the header line, then "  slotID = 1," and
     * "  portID = 2," each on its own line, then '}' with no trailing newline.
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
            os.println(',');
        }

        if (this.portType != null) {
            {
                for(int ii = 0;ii < indent + 2; ++ii) {
                    os.print(' ');
                }
                os.print("portType = ");
            }
            os.print(this.portType.toString());
            os.println();
        }

        for(int ii = 0;ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString()
    {
        // The PrintStream is closed before the buffer is read, so all printed text reaches it; the
        // bytes then become a String in the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
