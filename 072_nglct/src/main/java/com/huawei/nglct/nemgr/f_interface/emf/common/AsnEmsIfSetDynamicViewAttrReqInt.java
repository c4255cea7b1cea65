/*
 * Wraps one int that encodes and decodes as a plain integer. The enclosing request sets its
 * implicit tag before calling serialize. Three named constants, 0, 1 and 2, are declared, but
 * value is never checked against them.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// 修改视图

@Deprecated
public class AsnEmsIfSetDynamicViewAttrReqInt implements FStruct {

    public static final int IGENERAL = 0;

    public static final int IOVERLAP = 1;

    public static final int IFILTER = 2;

    public int value;

    /**
     * Leaves value at 0, which equals IGENERAL.
     */
    public AsnEmsIfSetDynamicViewAttrReqInt() { }

    public AsnEmsIfSetDynamicViewAttrReqInt(int arg) {
        value = arg;
    }

    public AsnEmsIfSetDynamicViewAttrReqInt(AsnEmsIfSetDynamicViewAttrReqInt arg) {
        value = arg.value;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(value);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeIntegerAsInt();
    }

    /**
     * Ignores indent: prints a header line, then the value with no newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfSetDynamicViewAttrReqInt --");
        os.print(value);
    }

    public void print(PrintStream os) {
        print(os,0);
    }

}
