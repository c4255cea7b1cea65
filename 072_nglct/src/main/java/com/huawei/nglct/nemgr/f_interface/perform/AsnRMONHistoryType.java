/*
 * Wraps one int as an fstru enumeration and names four values as constants; serialize writes value
 * as it is and deserialize overwrites it, with no check against the constants.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMONHistoryType implements FStruct {

    /**
     * Holds the enumeration number; 0 on a new instance, which equals ALL.
     */
    public int value;
    public static final int ALL = 0;
    public static final int THIRTYSECOND = 1;
    public static final int THIRTYCENT = 2;
    public static final int USERSET = 3;

    public AsnRMONHistoryType() {
    }

    public AsnRMONHistoryType(int arg) {
        this.value = arg;
    }

    public AsnRMONHistoryType(AsnRMONHistoryType arg) {
        this.value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(this.value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        this.value = dec.deserializeEnumeration();
    }

    /**
     * indent is unused: the header line is followed by the bare number with no brace or newline,
     * and the enclosing print adds the separator.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRMONHistoryType --");
        os.print(this.value);
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
