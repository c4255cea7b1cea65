/*
 * Pairs an error record (AsniFMSError) with an integer level count and carries them as a two-field
 * sequence. errMsg is always written and read before ucLevelNum. The default constructor creates
 * errMsg so that deserialize can fill it in place. print nests errMsg's own output inside this
 * object's braces.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnToFaultDmQryAlmEventLevelRsp implements FStruct {
    public AsniFMSError errMsg;

    public BigInteger ucLevelNum;

    public AsnToFaultDmQryAlmEventLevelRsp() {
        errMsg = new AsniFMSError();
    }

    /**
     * errMsg goes through its own copy constructor, so the copy gets a separate error object.
     * ucLevelNum is shared, which cannot leak changes because BigInteger is immutable.
     */
    public AsnToFaultDmQryAlmEventLevelRsp(
            AsnToFaultDmQryAlmEventLevelRsp arg) {
        errMsg = new AsniFMSError(arg.errMsg);
        ucLevelNum = arg.ucLevelNum;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        errMsg.serialize(enc);
        enc.serializeInteger(ucLevelNum);
        enc.finishedBy(seq_nr);
    }

    /**
     * errMsg must already be non-null, because it is filled in where it stands rather than
     * replaced. Both constructors make sure of this.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        errMsg.deserialize(dec);
        ucLevelNum = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * errMsg is printed at indent + 2 so that its closing brace lines up with the field names.
     * Every field but the last ends its line with ','. ucLevelNum must be non-null, or toString
     * throws.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("errMsg = ");
        errMsg.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ucLevelNum = ");
        os.print(ucLevelNum.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Builds the text by running print(os, 0) into a byte buffer. Closing the stream first makes
     * sure all output is in the buffer.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
