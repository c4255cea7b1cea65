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
 * Class AsnGetSpecifyResourceRsp
 *
 */
public class AsnGetSpecifyResourceRsp implements FStruct {

    /**
     * Required: serialize and print call it without a null check.
     */
    public BigInteger result;

    /**
     * Optional; null leaves the list out of the encoding, which differs from an empty list.
     */
    public AsnGetSpecifyResourceRspSeqOf reslist = null;

    /**
     * Class Constructor.
     */
    public AsnGetSpecifyResourceRsp() {}

    /**
     * Class Constructor.
     * @param arg a AsnGetSpecifyResourceRsp type parameter.
     */
    public AsnGetSpecifyResourceRsp(final AsnGetSpecifyResourceRsp arg) {
        // result is shared (BigInteger is immutable). The list is a new Vector holding the same
        // element objects.
        this.result = arg.result;
        if (arg.reslist!=null) {
            this.reslist = new AsnGetSpecifyResourceRspSeqOf(arg.reslist);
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
        // Any non-null list, even an empty one, is encoded under tag (2, 0).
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
        // Decoded only when the next element carries tag (2, 0); otherwise reslist stays null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.reslist = new AsnGetSpecifyResourceRspSeqOf();
            // The implicit tag must be set right before the nested deserialize so that it replaces
            // the tag of the list's header.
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
