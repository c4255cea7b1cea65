/*
 * Carries a user id and a nested AsnOcaeLineInfoStruct as one encodable sequence, with a decode
 * that mirrors the encode, an indented print and a toString built on that print. The nested struct
 * handles its own fields; this class writes the integer first and then passes the same encoder or
 * decoder on to it.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnModifyDREnableReq implements FStruct {
    
    /**
     * userID has no default and starts null, while lineInfoStruct starts as a new instance.
     */
    public BigInteger userID;
    public AsnOcaeLineInfoStruct lineInfoStruct = new AsnOcaeLineInfoStruct();

    /* empty Constructor */

    public AsnModifyDREnableReq() {
    }

    /* fullparameter Constructor */

    public AsnModifyDREnableReq(BigInteger userID,
                              AsnOcaeLineInfoStruct lineInfoStruct) {
        // Both arguments are stored by reference, so the caller and this request share the same
        // line info object.
        this.userID = userID;
        this.lineInfoStruct = lineInfoStruct;
    }
    
    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.lineInfoStruct.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* deserialize                                                           */
    /*-----------------------------------------------------------------------*/
    public void deserialize(Decoder dec) throws FStruException {

        // The integer must be read before the nested struct, as serialize writes it; the nested
        // struct is filled in place, so an object passed to the constructor is overwritten by
        // decoding.
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.lineInfoStruct.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* print struct                                                          */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lineInfoStruct = ");
        // The nested struct prints at indent + 2 after its label and ends at its own brace,
        // followed by a newline and then this struct's brace at indent.
        this.lineInfoStruct.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /*-----------------------------------------------------------------------*/
    /* print                                                                 */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /*-----------------------------------------------------------------------*/
    /* methods                                                               */
    /*-----------------------------------------------------------------------*/
    @Override
    public String toString() {
        // Prints at indent 0 into a memory buffer and converts the result with the platform
        // default charset.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }
}
