/*
 * Pairs a QAsnVrrpVrKey with a raw byte array and encodes both as one sequence: the key's own
 * nested sequence first, then the bytes as an octet string. deserialize reads in the same order.
 * It decodes into the existing vrKey instance and replaces vrIP with the array the decoder
 * returns.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVrrpVrKeyEx implements FStruct {

    public QAsnVrrpVrKey vrKey;
    public byte[] vrIP;

    public QAsnVrrpVrKeyEx() {
        vrKey = new QAsnVrrpVrKey();
        // vrIP stays null until a caller or deserialize sets it.
        vrIP = null;
    }

    /** Copy constructor
     */
    public QAsnVrrpVrKeyEx(QAsnVrrpVrKeyEx arg) {
        vrKey = new QAsnVrrpVrKey(arg.vrKey);
        // The bytes are copied into a new array, so changing the copy's vrIP does not change the
        // source's array.
        vrIP = new byte[arg.vrIP.length];
        System.arraycopy(arg.vrIP, 0, vrIP, 0, arg.vrIP.length);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        vrKey.serialize(enc);
        // The key must be written before the bytes, because deserialize reads vrKey first and then
        // the octet string.
        enc.serializeOctetString(vrIP);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        vrKey.deserialize(dec);
        vrIP = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("vrKey = ");
        vrKey.print(os, indent+2);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("vrIP = ");
        // FStruFormat.convertToString turns the raw bytes into printable text.
        os.print(FStruFormat.convertToString(vrIP));
        os.println();
        for(int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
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
