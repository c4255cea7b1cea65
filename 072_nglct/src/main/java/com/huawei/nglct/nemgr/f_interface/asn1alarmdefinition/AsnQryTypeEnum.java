/*
 * Wraps an int query-type code that is written with serializeEnumeration rather than as a plain
 * integer. The four constants name the codes 1 to 4.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQryTypeEnum implements FStruct {
    public static final int COMMONQRY = 1;
    public static final int DEFAULTQRY = 2;
    public static final int CUSTOMIZEQRY = 3;
    public static final int QUERYNEQRY = 4;

    /**
     * The value is not checked against the constants: any int is encoded as is, and any decoded
     * value is stored as is. The no-arg constructor leaves it at 0, which matches none of the
     * constants.
     */
    public int value;

    public AsnQryTypeEnum () {}

    public AsnQryTypeEnum (int arg) {
        this.value = arg;
    }

    public AsnQryTypeEnum (AsnQryTypeEnum arg) {
        this.value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(this.value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        this.value=dec.deserializeEnumeration();
    }

    /**
     * indent is unused here. The method prints the header line and then the bare number with no
     * newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnQryTypeEnum --");
        os.print(this.value);
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
