/*
 * Holds a request made of an integer neID and two byte strings, and converts it to and from the
 * fstru encoding and a readable dump. The fields form one sequence, encoded and decoded in the
 * fixed order neID, strVpnName, strDestIp, with no tags, so the two methods must keep that order.
 * print writes one line per field at indent + 2, and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPathviewGetVpnV4RouteFrrReq implements FStruct {
    public QAsnPathviewGetVpnV4RouteFrrReq() {
        // -1 marks neID as unset, and deserialize leaves it there when the decoder returns no
        // integer; both byte arrays start as null.
        this.neID = -1;
    }

    public QAsnPathviewGetVpnV4RouteFrrReq(final QAsnPathviewGetVpnV4RouteFrrReq that) {
        this.neID = that.neID;
        // Each array is copied into a new buffer, so the copy shares no bytes with the source;
        // this requires both source arrays to be non-null.
        this.strVpnName = new byte[that.strVpnName.length];
        System.arraycopy(that.strVpnName,0,this.strVpnName,0,that.strVpnName.length);
        this.strDestIp = new byte[that.strDestIp.length];
        System.arraycopy(that.strDestIp,0,this.strDestIp,0,that.strDestIp.length);
    } // constructor(Copy)

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int SEQUENCE_Sel = enc.serializeSequence();
        // neID is widened to BigInteger because the encoder takes integers in that form.
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeOctetString(this.strVpnName);
        enc.serializeOctetString(this.strDestIp);
        enc.finishedBy(SEQUENCE_Sel);
    } // serialize

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int SEQUENCE_Sel = dec.deserializeSequence();
        BigInteger bi;
        // intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5) becomes
        // 5.
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.neID = bi.intValue();
        } // if
        // The decoded arrays replace the fields outright rather than being copied into the old
        // buffers.
        this.strVpnName = dec.deserializeOctetString();
        this.strDestIp = dec.deserializeOctetString();
        dec.finishedBy(SEQUENCE_Sel);
    } // deserialize

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } // for
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } // for
        os.print("strVpnName = ");
        os.print(FStruFormat.convertToString(this.strVpnName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } // for
        os.print("strDestIp = ");
        os.print(FStruFormat.convertToString(this.strDestIp));
        os.println();
        // The closing brace is printed at the caller's indent without a newline, so the parent
        // decides what follows.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        } // for
        os.print('}');
    } // print

    public void print(final PrintStream os) {
        this.print(os, 0);
    } // print

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    } // toString

    public int neID;
    public byte[] strVpnName;
    public byte[] strDestIp;

}
