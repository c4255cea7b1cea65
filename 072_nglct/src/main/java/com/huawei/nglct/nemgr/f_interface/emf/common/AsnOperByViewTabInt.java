/*
 * Wraps a single int flag whose named values are INO (0) and IYES (1), encoded as a bare integer
 * with no sequence of its own, so it sits inline inside the enclosing record.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOperByViewTabInt implements FStruct {
    public int value;
    public static final int INO = 0;
    public static final int IYES = 1;

    /**
     * value starts at 0, which equals INO.
     */
    public AsnOperByViewTabInt() {
    }

    public AsnOperByViewTabInt(final int arg) {
        this.value = arg;
    }

    public AsnOperByViewTabInt(final AsnOperByViewTabInt arg) {
        this.value = arg.value;
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        enc.serializeInteger(this.value);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        this.value = dec.deserializeIntegerAsInt();
    }

    /**
     * indent is not used. A header line is printed, then the number with no line break, so the
     * caller's text continues on the same line.
     */
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnOperByViewTabInt --");

        os.print(this.value);
    }

    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
