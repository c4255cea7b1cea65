/*
 * Carries a confirmation result as a plain int that is encoded as an enumeration. It has three
 * named constants, and the value is printed as a bare number.
 */
package com.huawei.network.qasn.m_q_ip_l2view;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnConfirmResultEnum implements FStruct {

    public static final int NOCONFIRM = 1;
    public static final int CONFIRMYES = 2;
    public static final int CONFIRMNO = 3;
    /**
     * Starts at 0, which matches none of the three constants. Any int, including values outside 1
     * to 3, is encoded unchanged.
     */
    public int value;

    public AsnConfirmResultEnum()  {
    }

    public AsnConfirmResultEnum(int arg) {
        value = arg;
    }

    public AsnConfirmResultEnum(AsnConfirmResultEnum arg) {
        value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Takes whatever enumeration value the decoder returns, without comparing it to the
        // constants.
        value = dec.deserializeEnumeration();
    }

    /**
     * Prints only the number, with no sequence braces, and ignores `indent`.
     */
    public void print(PrintStream os, int indent) {
        os.print(value);
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
