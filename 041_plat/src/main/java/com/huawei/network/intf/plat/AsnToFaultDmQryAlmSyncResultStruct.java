/*
 * Holds an error record plus two integer flags and carries them as a three-field sequence. The
 * order is errMsg, ucInterruptSynFlag, ucRestartSynFlag, and serialize, deserialize and print all
 * follow it. errMsg is created up front so deserialize can fill it in place. print and toString
 * give an indented text form for logging.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnToFaultDmQryAlmSyncResultStruct implements FStruct {
    public AsniFMSError errMsg;

    public BigInteger ucInterruptSynFlag;

    public BigInteger ucRestartSynFlag;

    public AsnToFaultDmQryAlmSyncResultStruct() {
        errMsg = new AsniFMSError();
    }

    /**
     * Only errMsg is copied deeply, through its own copy constructor. The two flags are shared
     * BigInteger references, which is enough since BigInteger values cannot change.
     */
    public AsnToFaultDmQryAlmSyncResultStruct(
            AsnToFaultDmQryAlmSyncResultStruct arg) {
        errMsg = new AsniFMSError(arg.errMsg);
        ucInterruptSynFlag = arg.ucInterruptSynFlag;
        ucRestartSynFlag = arg.ucRestartSynFlag;
    }

    /**
     * The writing order here is the wire layout. Swapping the two flag calls would swap their
     * values for any reader that follows deserialize below.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        errMsg.serialize(enc);
        enc.serializeInteger(ucInterruptSynFlag);
        enc.serializeInteger(ucRestartSynFlag);
        enc.finishedBy(seq_nr);
    }

    /**
     * This must read in exactly the order serialize writes. errMsg has to be non-null because it
     * is decoded into the existing object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        errMsg.deserialize(dec);
        ucInterruptSynFlag = dec.deserializeInteger();
        ucRestartSynFlag = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Both flags must be non-null here. With indent 0 and flags 1 and 0, the field lines read '
     * errMsg = ...,', '  ucInterruptSynFlag = 1,' and '  ucRestartSynFlag = 0', followed by '}' at
     * column 0.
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
        os.print("ucInterruptSynFlag = ");
        os.print(ucInterruptSynFlag.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ucRestartSynFlag = ");
        os.print(ucRestartSynFlag.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
