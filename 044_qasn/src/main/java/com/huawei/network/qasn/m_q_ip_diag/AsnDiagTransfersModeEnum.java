/*
 * Wraps a single int that is encoded and decoded as an enumeration, with named constants 1 to 4;
 * the copy constructor copies that int, and print writes only the number.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagTransfersModeEnum implements FStruct {

    /**
     * Any int is accepted: the constructors, serialize and deserialize never compare it with the
     * constants, and the no-argument constructor leaves it at 0.
     */
    public int value;
    public final static int NORMAL = 1;
    public final static int LOCALONLY = 2;
    public final static int REMOTEONLY = 3;
    public final static int LOCALANDREMOTE = 4;

    public AsnDiagTransfersModeEnum() {
    }

    public AsnDiagTransfersModeEnum(int arg) {
        this.value = arg;
    }

    public AsnDiagTransfersModeEnum(AsnDiagTransfersModeEnum asnDiagTransfersModeEnum) {
        this.value = asnDiagTransfersModeEnum.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeEnumeration();
    }

    /**
     * indent is not used; the number is written inline with no line break, so the caller's label
     * and comma frame it.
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
