package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * Class AsnGetResourceSonsRsp
 *
 */
public class AsnGetResourceSonsRsp implements FStruct {

    /**
     * Required: serialize and print call it without a null check, so a null value fails there.
     */
    public BigInteger result;

    /**
     * Optional; null means the list is left out of the encoding entirely, which differs from
     * sending an empty list.
     */
    public AsnGetResourceSonsRspSeqOf reslist = null;

    /**
     * Class Constructor.
     */
    public AsnGetResourceSonsRsp() {}

    /**
     * Class Constructor.
     * @param arg a AsnGetResourceSonsRsp type parameter.
     */
    public AsnGetResourceSonsRsp(final AsnGetResourceSonsRsp arg) {
        // result is shared, which is harmless because BigInteger is immutable. The list gets a new
        // Vector, but it holds the same element objects.
        this.result = arg.result;
        if (arg.reslist!=null) {
            this.reslist = new AsnGetResourceSonsRspSeqOf(arg.reslist);
        }
    }

    /**
     * Serialize.
     * @param enc serialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.result);
        // An empty but non-null list is still encoded under tag (2, 0).
        if (this.reslist!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.reslist.serialize(enc);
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
        this.result = dec.deserializeInteger();
        // Read only when the next element carries tag (2, 0); otherwise reslist stays null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.reslist = new AsnGetResourceSonsRspSeqOf();
            // The implicit tag is set just before the nested deserialize so that it applies to the
            // list's own sequence-of header.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.reslist.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Output.
     * @param os a PrintStream type parameter.
     * @param indent a int type parameter.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(this.result.toString());
        os.println(',');
        if (this.reslist!=null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("reslist = ");
            this.reslist.print(os, indent + 2);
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
        ps.close();
        return baos.toString();
    }
}
