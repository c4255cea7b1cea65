/*
 * Wraps a single int that is encoded and decoded as an enumeration, with named constants 1, 2 and
 * 3; print writes only the number.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagTestSuiteTypeEnum implements FStruct {

    /**
     * No range check is made: any int, including 0 from the no-argument constructor, is encoded,
     * and any decoded int is stored as is.
     */
    public int value;
    public final static int COMMONLY = 1;
    public final static int SYSTEMIC = 2;
    public final static int SERVICE = 3;

    public AsnDiagTestSuiteTypeEnum() {
    }

    public AsnDiagTestSuiteTypeEnum(int arg) {
        this.value = arg;
    }

    public AsnDiagTestSuiteTypeEnum(AsnDiagTestSuiteTypeEnum asnDiagTestSuiteTypeEnum) {
        this.value = asnDiagTestSuiteTypeEnum.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeEnumeration();
    }

    /**
     * indent is not used; the number is written with no line break, so it sits on the caller's
     * line.
     */
    public void print(PrintStream os, int indent) {
        os.print(this.value);
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
