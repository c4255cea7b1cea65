/*
 * Holds one record of eight values, with integers as BigInteger and octet strings as byte arrays,
 * and converts it to and from an encoded SEQUENCE through the Encoder and Decoder. serialize and
 * deserialize walk the fields in the same fixed order. Each opens a sequence, handles the fields,
 * then passes the sequence's marker to finishedBy, so the two methods must change together. print
 * renders the record as indented text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_mactunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Field declaration order matches the order on the wire. Every field starts null, so a record
 * needs all fields set, or a deserialize, before serialize, print or the copy constructor use it.
 */
public class AsnEmlMTCfgMacTunnelAttr implements FStruct {

    // INTEGER
    public BigInteger iResID;

    // OCTET STRING
    public byte[] strTunnelName;

    // INTEGER
    public BigInteger iTunnelIndex;

    // OCTET STRING
    public byte[] strBDA;

    // INTEGER
    public BigInteger iBVlan;

    // OCTET STRING
    public byte[] strInterface;

    /**
     * INTEGER, written and read between strInterface and i1agEnable.
     */
    public BigInteger iAdminStatus;

    /**
     * INTEGER, the last element of the sequence.
     */
    public BigInteger i1agEnable;

    public AsnEmlMTCfgMacTunnelAttr() {
    }

    /**
     * The three byte arrays are copied into new arrays, so later writes to the source's buffers
     * don't show up here. The BigInteger fields share references, which is enough because
     * BigInteger is immutable.
     */
    public AsnEmlMTCfgMacTunnelAttr(AsnEmlMTCfgMacTunnelAttr arg) {
        this.iResID = arg.iResID;
        this.strTunnelName = new byte[arg.strTunnelName.length];
        System.arraycopy(arg.strTunnelName, 0, this.strTunnelName,
                0, arg.strTunnelName.length);
        this.iTunnelIndex = arg.iTunnelIndex;
        this.strBDA = new byte[arg.strBDA.length];
        System.arraycopy(arg.strBDA, 0, this.strBDA,
                0, arg.strBDA.length);
        this.iBVlan = arg.iBVlan;
        this.strInterface = new byte[arg.strInterface.length];
        System.arraycopy(arg.strInterface, 0, this.strInterface,
                0, arg.strInterface.length);
        this.iAdminStatus = arg.iAdminStatus;
        this.i1agEnable = arg.i1agEnable;
    }

    /**
     * serializeSequence returns a marker that finishedBy takes back to close this sequence. There
     * are no optional or tagged elements, so all eight fields are written every time.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iResID);
        enc.serializeOctetString(this.strTunnelName);
        enc.serializeInteger(this.iTunnelIndex);
        enc.serializeOctetString(this.strBDA);
        enc.serializeInteger(this.iBVlan);
        enc.serializeOctetString(this.strInterface);
        enc.serializeInteger(this.iAdminStatus);
        enc.serializeInteger(this.i1agEnable);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in exactly the order serialize wrote them, replacing any previous values.
     * It then closes the sequence with the marker from deserializeSequence.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        this.iResID = dec.deserializeInteger();
        this.strTunnelName = dec.deserializeOctetString();
        this.iTunnelIndex = dec.deserializeInteger();
        this.strBDA = dec.deserializeOctetString();
        this.iBVlan = dec.deserializeInteger();
        this.strInterface = dec.deserializeOctetString();
        this.iAdminStatus = dec.deserializeInteger();
        this.i1agEnable = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening line gets no indent because the caller has already positioned the cursor. Each
     * field then goes on its own line, indented by indent + 2 spaces, with a trailing comma after
     * every field but the last. The closing brace is indented by indent and has no newline, so the
     * caller can add its own separator. For example, with indent 2 each field line starts with
     * four spaces and the brace with two.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iResID = ");
        os.print(this.iResID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strTunnelName = ");
        os.print(FStruFormat.convertToString(this.strTunnelName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iTunnelIndex = ");
        os.print(this.iTunnelIndex.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strBDA = ");
        os.print(FStruFormat.convertToString(this.strBDA));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iBVlan = ");
        os.print(this.iBVlan.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strInterface = ");
        os.print(FStruFormat.convertToString(this.strInterface));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iAdminStatus = ");
        os.print(this.iAdminStatus.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("i1agEnable = ");
        os.print(this.i1agEnable.toString());
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints into an in-memory buffer and returns its contents decoded with the platform default
     * charset. Closing the PrintStream flushes it before the bytes are read.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
