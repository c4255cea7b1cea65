/*
 * Pairs a QAsnUniResID fdn with a uuid byte string and encodes them, fdn first, as a two-field
 * SEQUENCE. deserialize reads them back in the same order, and print and toString give a text
 * dump.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncUuidAndFdn implements FStruct {

    /**
     * Created eagerly because deserialize fills this instance in place and the copy constructor
     * reads arg.fdn without a null check.
     */
    public  QAsnUniResID fdn = new QAsnUniResID();
    public  byte [] uuid;

    public QAsnSncUuidAndFdn() {
    }

    /**
     * arg.uuid must be non-null. Its bytes are duplicated, while fdn goes through the QAsnUniResID
     * copy constructor.
     */
    public QAsnSncUuidAndFdn(QAsnSncUuidAndFdn arg) {
        fdn = new QAsnUniResID(arg.fdn);
        uuid = new byte[arg.uuid.length];
        System.arraycopy(arg.uuid, 0, uuid, 0, arg.uuid.length);
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        fdn.serialize(enc);
        enc.serializeOctetString(uuid);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        fdn.deserialize(dec);
        uuid = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("fdn = ");
        fdn.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("uuid = ");
        os.print(FStruFormat.convertToString(uuid));
        // uuid is the last field, so its line ends with a bare newline rather than a comma.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0); 
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
