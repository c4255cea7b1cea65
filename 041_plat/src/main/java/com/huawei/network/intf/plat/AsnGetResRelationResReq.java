/*
 * Carries a request made of a required octet string, strResDN, and two optional integers,
 * iRelation and iDepend, and converts it to and from an encoded sequence through the Encoder and
 * Decoder. serialize and deserialize must handle the fields in the same order: octet string first,
 * then iRelation, then iDepend, each optional integer under its own implicit tag. A null integer
 * is left out when encoding, and it stays null after decoding when it is absent. print renders the
 * same fields as indented text, and toString captures that text as a string.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 
 * Class AsnGetResRelationResReq
 *
 */
public class AsnGetResRelationResReq implements FStruct {

    /**
     * Required field; the copy constructor reads its length, so it must be non-null when an
     * instance is copied.
     */
    public byte[] strResDN;

    /**
     * Optional: null means the field is left out of both the encoding and the printout.
     */
    public BigInteger iRelation = null;

    public BigInteger iDepend = null;

    /**
     * Class Constructor.
     */
    public AsnGetResRelationResReq() {}

    /**
     * Class Constructor.
     * @param arg a AsnGetResRelationResReq type parameter.
     */
    public AsnGetResRelationResReq(final AsnGetResRelationResReq arg) {
        // Clones the byte array so the copy does not share the source's bytes; the BigInteger
        // fields are immutable and can be shared.
        this.strResDN =
                      new byte[arg.strResDN.length];
        System.arraycopy(
                        arg.strResDN, 0,
                        this.strResDN, 0,
                        arg.strResDN.length);
        if (arg.iRelation!=null) {
            this.iRelation = arg.iRelation;
        }
        if (arg.iDepend!=null) {
            this.iDepend = arg.iDepend;
        }
    }

    /**
     * Serialize.
     * @param enc serialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strResDN);
        if (this.iRelation!=null) {
            // The implicit tag replaces the plain integer tag, so the decoder can tell iRelation
            // from iDepend when either one is missing.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iRelation);
        }
        if (this.iDepend!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.iDepend);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize.
     * @param dec deserialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.strResDN = dec.deserializeOctetString();
        // Decodes only when isNextOptional reports false; otherwise iRelation keeps its current
        // value, which is null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.iRelation = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.iDepend = dec.deserializeInteger();
        }
        // Closes the sequence opened by deserializeSequence, using the number that call returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Output.
     * @param os a PrintStream type parameter.
     * @param indent a int type parameter.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        // Fields are indented two more spaces than the closing brace; with indent 2, fields get 4
        // spaces and the brace gets 2.
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("strResDN = ");
        os.print(FStruFormat.convertToString(this.strResDN));
        os.println(',');
        if (this.iRelation!=null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("iRelation = ");
            os.print(this.iRelation.toString());
            os.println(',');
        }
        if (this.iDepend!=null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("iDepend = ");
            os.print(this.iDepend.toString());
            os.println();
        }
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Output.
     * @param os a PrintStream type parameter.
     */
    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    /**
     * toString.
     * @return a String type return.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // Closing flushes the PrintStream, so everything printed reaches baos before it is read.
        ps.close();
        return baos.toString();
    }
}
