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
 * Class AsnGetSyslogServerInfoReq
 *
 */
public class AsnGetSyslogServerInfoReq implements FStruct {

    /**
     * Required: serialize and print use it without a null check, so leaving it null fails at
     * encode or print time.
     */
    public BigInteger loginUserID;

    /**
     * Class Constructor.
     */
    public AsnGetSyslogServerInfoReq() {}

    /**
     * Class Constructor.
     * @param arg a AsnGetSyslogServerInfoReq type parameter.
     */
    public AsnGetSyslogServerInfoReq(final AsnGetSyslogServerInfoReq arg) {
        // Sharing the reference is enough because BigInteger is immutable.
        this.loginUserID = arg.loginUserID;
    }

    /**
     * Serialize.
     * @param enc serialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // A single-field sequence; the field is written untagged, so adding a field changes the
        // wire format on both sides.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.loginUserID);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize.
     * @param dec deserialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.loginUserID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Output.
     * @param os a PrintStream type parameter.
     * @param indent a int type parameter.
     */
    public void print(final PrintStream os, final int indent) {
        // The closing "}" is printed without a newline, matching the other structures so they can
        // nest.
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("loginUserID = ");
        os.print(this.loginUserID.toString());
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
