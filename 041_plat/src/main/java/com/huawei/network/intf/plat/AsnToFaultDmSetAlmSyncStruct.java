/*
 * Holds a user ID and two integer flags and carries them as a three-field sequence. Unlike the
 * query result, it has no error record. The field order ulUserID, ucInterruptSynFlag,
 * ucRestartSynFlag is shared by serialize, deserialize and print. The default constructor leaves
 * all three null, so callers fill them before encoding or printing.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnToFaultDmSetAlmSyncStruct implements FStruct {
    public BigInteger ulUserID;

    public BigInteger ucInterruptSynFlag;

    public BigInteger ucRestartSynFlag;

    public AsnToFaultDmSetAlmSyncStruct() {
    }

    /**
     * All three fields are BigInteger references copied as they are. Sharing them is harmless
     * because BigInteger values are immutable.
     */
    public AsnToFaultDmSetAlmSyncStruct(AsnToFaultDmSetAlmSyncStruct arg) {
        ulUserID = arg.ulUserID;
        ucInterruptSynFlag = arg.ucInterruptSynFlag;
        ucRestartSynFlag = arg.ucRestartSynFlag;
    }

    /**
     * Fields are written in declaration order between the opened sequence and finishedBy.
     * deserialize assumes this exact order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(ulUserID);
        enc.serializeInteger(ucInterruptSynFlag);
        enc.serializeInteger(ucRestartSynFlag);
        enc.finishedBy(seq_nr);
    }

    /**
     * The three integers are assigned in the order serialize wrote them. A reordering on either
     * side would silently swap the user ID and the flags.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        ulUserID = dec.deserializeInteger();
        ucInterruptSynFlag = dec.deserializeInteger();
        ucRestartSynFlag = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * All three fields must be non-null, since toString is called on each. With indent 0 and
     * values 7, 1 and 0, the lines are '  ulUserID = 7,', '  ucInterruptSynFlag = 1,' and '
     * ucRestartSynFlag = 0', then '}'.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ulUserID = ");
        os.print(ulUserID.toString());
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

    /**
     * Renders through print(os, 0) into a byte buffer. The PrintStream is closed so its output is
     * flushed before conversion.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
