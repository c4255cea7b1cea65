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
 * Class AsnGetRightModeRsp
 *
 */
public class AsnGetRightModeRsp implements FStruct {

    /**
     * Both fields are required: serialize and print dereference them with no null check.
     */
    public BigInteger result;

    public BigInteger rightMode;

    /**
     * Class Constructor.
     */
    public AsnGetRightModeRsp() {}

    /**
     * Class Constructor.
     * @param arg a AsnGetRightModeRsp type parameter.
     */
    public AsnGetRightModeRsp(final AsnGetRightModeRsp arg) {
        // Sharing the references is enough because BigInteger is immutable.
        this.result = arg.result;
        this.rightMode = arg.rightMode;
    }

    /**
     * Serialize.
     * @param enc serialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // result is written first, then rightMode, with no tags of their own; deserialize depends
        // on this exact order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.result);
        enc.serializeInteger(this.rightMode);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize.
     * @param dec deserialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Fields are read positionally, in the same order serialize writes them.
        this.result = dec.deserializeInteger();
        this.rightMode = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Output.
     * @param os a PrintStream type parameter.
     * @param indent a int type parameter.
     */
    public void print(final PrintStream os, final int indent) {
        // The closing "}" has no newline after it; callers add one if needed.
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(this.result.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("rightMode = ");
        os.print(this.rightMode.toString());
        os.println();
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
