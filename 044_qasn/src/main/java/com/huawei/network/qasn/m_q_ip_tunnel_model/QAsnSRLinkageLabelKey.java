/*
 * Pairs an interface key with a remote address as a two-field FStruct sequence, written and read
 * in that fixed order, key first, and renders the pair as indented text through print and
 * toString.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSRLinkageLabelKey implements FStruct {
    /**
     * Created eagerly so deserialize can fill it in place; unlike the optional key in the full
     * label class, it is always written.
     */
    public QAsnUniResID oInterfaceKey = new QAsnUniResID();

    public byte[] remoteAddress;

    public QAsnSRLinkageLabelKey() {
    }

    /**
     * Makes a deep copy: the key goes through its copy constructor and the address array is cloned
     * byte by byte; arg.remoteAddress must be non-null.
     */
    public QAsnSRLinkageLabelKey(QAsnSRLinkageLabelKey arg) {
        oInterfaceKey = new QAsnUniResID(arg.oInterfaceKey);
        remoteAddress = new byte[arg.remoteAddress.length];
        System.arraycopy(arg.remoteAddress, 0, remoteAddress, 0, arg.remoteAddress.length);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        oInterfaceKey.serialize(enc);

        enc.serializeOctetString(remoteAddress);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        oInterfaceKey.deserialize(dec);

        // Replaces the array reference with whatever the decoder returns for the octet string.
        remoteAddress = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oInterfaceKey = ");
        oInterfaceKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("remoteAddress = ");
        os.print(FStruFormat.convertToString(remoteAddress));
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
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
