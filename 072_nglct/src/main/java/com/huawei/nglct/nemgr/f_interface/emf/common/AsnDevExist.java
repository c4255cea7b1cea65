/*
 * Pairs a device id with an existence flag and encodes them as one sequence, id first. The flag
 * writes itself as a bare integer, so it sits directly inside this sequence.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDevExist implements FStruct {

    public int iDevID;
    /**
     * Starts as a new flag holding 0, which equals AsnDevExistInt.INO, and deserialize overwrites
     * its value in place.
     */
    public AsnDevExistInt iExistFlag = new AsnDevExistInt();

    public AsnDevExist() {
    }

    public AsnDevExist(AsnDevExist arg) {
        iDevID = arg.iDevID;
        // The flag is copied through its own copy constructor, so changing the copy's flag value
        // leaves arg's flag unchanged.
        iExistFlag = new AsnDevExistInt(arg.iExistFlag);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iDevID);

        iExistFlag.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iDevID = dec.deserializeIntegerAsInt();

        iExistFlag.deserialize(dec);
        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDevExist --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iExistFlag = ");
        // The flag prints its header and value with no line break, so the println here closes the
        // field line.
        iExistFlag.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
