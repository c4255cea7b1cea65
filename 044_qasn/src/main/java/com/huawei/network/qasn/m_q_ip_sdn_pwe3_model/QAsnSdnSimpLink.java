/*
 * Holds one link record, a local port identifier plus three raw byte fields for the far end, and
 * converts it to and from a nested sequence. serialize writes the fields in declaration order and
 * deserialize reads them in that same order, so the two must change together. print builds an
 * indented text form, which toString captures as a string.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnSimpLink implements FStruct {

    public QAsnUniResID              localPort;
    public byte[]                    remoteIfName;
    public byte[]                    remoteMacAddr;
    public byte[]                    remoteAdminIP;


    /**
     * Only localPort is created here; the three arrays stay null until deserialize fills them or a
     * caller assigns them.
     */
    public QAsnSdnSimpLink() {

        localPort  = new QAsnUniResID();
    }
    ;


    /**
     * Deep copy: each array gets a fresh buffer, so every array in arg must be non-null or reading
     * its length throws NullPointerException.
     */
    public QAsnSdnSimpLink(QAsnSdnSimpLink arg) {

        localPort  = new QAsnUniResID(arg.localPort);

        remoteIfName  = new byte[ arg.remoteIfName.length ];
        System.arraycopy(arg.remoteIfName, 0, remoteIfName, 0, arg.remoteIfName.length);

        remoteMacAddr  = new byte[ arg.remoteMacAddr.length ];
        System.arraycopy(arg.remoteMacAddr, 0, remoteMacAddr, 0, arg.remoteMacAddr.length);

        remoteAdminIP  = new byte[ arg.remoteAdminIP.length ];
        System.arraycopy(arg.remoteAdminIP, 0, remoteAdminIP, 0, arg.remoteAdminIP.length);
    }
    ;


    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        localPort.serialize(enc);

        enc.serializeOctetString(remoteIfName);
        enc.serializeOctetString(remoteMacAddr);
        enc.serializeOctetString(remoteAdminIP);
        enc.finishedBy(seq_nr);
    }
    ;


    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        // localPort is decoded in place, so it must already exist, which both constructors ensure;
        // the arrays are instead replaced by what the decoder returns.
        localPort.deserialize(dec);

        remoteIfName = dec.deserializeOctetString();

        remoteMacAddr = dec.deserializeOctetString();

        remoteAdminIP = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    ;


    /**
     * The opening brace goes at the caller's current column; fields sit at indent + 2 with a comma
     * after all but the last, and the closing brace sits at indent with no trailing newline.
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("localPort = ");
        localPort.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("remoteIfName = ");
        os.print(FStruFormat.convertToString(remoteIfName));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("remoteMacAddr = ");
        os.print(FStruFormat.convertToString(remoteMacAddr));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("remoteAdminIP = ");
        os.print(FStruFormat.convertToString(remoteAdminIP));
        os.println();

        for (int ii = 0; ii < (indent + 0); ++ii) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {

        print(os, 0);
    }
    ;


    public String toString() {

        // The buffer is turned into a string with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    ;
}
