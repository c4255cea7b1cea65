/*
 * Wraps one int flag, with INO (0) and IYES (1) as the named values, and encodes it as a single
 * integer without a sequence around it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDevExistInt implements FStruct {

    /**
     * Nothing limits value to the two constants; any int is serialized and decoded unchanged.
     */
    public int value;
    public static final int INO = 0;
    public static final int IYES = 1;

    public AsnDevExistInt() {
    }

    public AsnDevExistInt(int arg) {
        this.value = arg;
    }

    public AsnDevExistInt(AsnDevExistInt arg) {
        this.value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeIntegerAsInt();
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDevExistInt --");
        // Prints the value right after the header line, with no trailing line break.
        os.print(value);
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
