/*
 * Holds a request made of an integer neID, two byte strings and a BigInteger prefix mask, and
 * converts it to and from the fstru encoding and a text dump. The four fields form one untagged
 * sequence, written and read in the order neID, strRD, strNetworkPrefix, iPrefixMask, so serialize
 * and deserialize must keep that order. neID is stored as an int and passes through BigInteger on
 * the wire, while iPrefixMask stays a BigInteger throughout.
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

public class QAsnPvGetPrivateNetLabelReq implements FStruct {
    public QAsnPvGetPrivateNetLabelReq() {
        // Only neID gets a default, -1; the two arrays and iPrefixMask stay null until assigned or
        // decoded.
        this.neID = -1;
    }

    public QAsnPvGetPrivateNetLabelReq(final QAsnPvGetPrivateNetLabelReq that) {
        this.neID = that.neID;
        // Each array is copied into a fresh buffer, which requires both source arrays to be
        // non-null.
        this.strRD = new byte[that.strRD.length];
        System.arraycopy(that.strRD,0,this.strRD,0,that.strRD.length);
        this.strNetworkPrefix = new byte[that.strNetworkPrefix.length];
        System.arraycopy(that.strNetworkPrefix,0,this.strNetworkPrefix,0,that.strNetworkPrefix.length);
        // BigInteger is immutable, so the copy and the source share the same mask object.
        this.iPrefixMask = that.iPrefixMask;
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int SEQUENCE_Sel = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeOctetString(this.strRD);
        enc.serializeOctetString(this.strNetworkPrefix);
        // iPrefixMask goes to the encoder as is, whereas neID has to be wrapped with
        // BigInteger.valueOf.
        enc.serializeInteger(this.iPrefixMask);
        enc.finishedBy(SEQUENCE_Sel);
    } // serialize

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int SEQUENCE_Sel = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // neID changes only when an integer is decoded, and it keeps just the low 32 bits, so
        // 4294967297 gives 1.
        if (null != bi) {
            this.neID = bi.intValue();
        } // if
        this.strRD = dec.deserializeOctetString();
        this.strNetworkPrefix = dec.deserializeOctetString();
        // iPrefixMask is stored exactly as decoded, with no narrowing and no null check, unlike
        // neID.
        this.iPrefixMask = dec.deserializeInteger();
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
        os.print("strRD = ");
        os.print(FStruFormat.convertToString(this.strRD));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } // for
        os.print("strNetworkPrefix = ");
        os.print(FStruFormat.convertToString(this.strNetworkPrefix));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } // for
        os.print("iPrefixMask = ");
        // This calls iPrefixMask.toString, so the mask must be set before the object is printed.
        os.print(this.iPrefixMask.toString());
        os.println();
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
    public byte[] strRD;
    public byte[] strNetworkPrefix;
    public java.math.BigInteger iPrefixMask;

}
