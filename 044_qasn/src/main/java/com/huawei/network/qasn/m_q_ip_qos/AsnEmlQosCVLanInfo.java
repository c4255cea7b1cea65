/*
 * Holds one octet string, strVlanRange, and encodes it as a one-field sequence. print shows it in
 * the same braced, indented layout as the other sequence records, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosCVLanInfo implements FStruct {

    public byte[] strVlanRange;

    public AsnEmlQosCVLanInfo() {
    }

    /**
     * arg.strVlanRange must be non-null. The bytes are copied into a new array, so later changes
     * to either array do not affect the other.
     */
    public AsnEmlQosCVLanInfo(final AsnEmlQosCVLanInfo arg) {
        strVlanRange = new byte[arg.strVlanRange.length];
        System.arraycopy(arg.strVlanRange, 0, strVlanRange, 0, arg.strVlanRange.length);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strVlanRange);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strVlanRange = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * With only one field, its line ends in a newline rather than a comma. At indent 0 the result
     * is the header, then two spaces and "strVlanRange = " with the converted bytes, then "}".
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("strVlanRange = ");
        os.print(FStruFormat.convertToString(strVlanRange));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return(baos.toString());
    }
}
