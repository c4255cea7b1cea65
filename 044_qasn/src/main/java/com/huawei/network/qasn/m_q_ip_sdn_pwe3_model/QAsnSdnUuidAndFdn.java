/*
 * Pairs two byte arrays, fdn then uuid, and reads and writes them as a two-member sequence of
 * octet strings through the Encoder and Decoder; print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnUuidAndFdn implements FStruct {

    // Sequence members
    public byte[] fdn;
    public byte[] uuid;

    // Constructors
    public QAsnSdnUuidAndFdn() {
    }

    /**
     * Copies each array into a new one of equal length, so later writes to arg's arrays do not
     * show here. Both arrays in arg must be non-null, or a NullPointerException is thrown.
     */
    public QAsnSdnUuidAndFdn(QAsnSdnUuidAndFdn arg) {
        this.fdn = new byte[arg.fdn.length];
        System.arraycopy(arg.fdn, 0, this.fdn, 0, arg.fdn.length);
        this.uuid = new byte[arg.uuid.length];
        System.arraycopy(arg.uuid, 0, this.uuid, 0, arg.uuid.length);
    }

    // Serialize method writing members
    public void serialize(Encoder enc) throws FStruException {
        // Field order is the wire order: fdn must precede uuid in both serialize and deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(fdn);
        enc.serializeOctetString(uuid);
        enc.finishedBy(seq_nr);
    }

    // Deserialize method getting members
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        fdn = dec.deserializeOctetString();
        uuid = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    // Debug print method
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("fdn = ");
        // FStruFormat.convertToString turns the raw bytes into printable text. uuid is the last
        // member, so its line ends without a comma.
        os.print(FStruFormat.convertToString(fdn));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("uuid = ");
        os.print(FStruFormat.convertToString(uuid));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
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
        return (baos.toString());

    }

}
