/*
 * Holds policy statistics for one interface on a device, counting packets matched, passed and
 * dropped in one direction, and encodes them as a single sequence. The counters are plain ints:
 * serialize widens them to BigInteger and deserialize narrows them back. A field keeps its old
 * value when the decoder returns null. Fields are read in the exact order they are written, with
 * the direction encoded by its own object between the name and the counters.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosDirectionEnum;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIfPolicyStatisticsInfo implements FStruct {

    /**
     * -1 from the default constructor marks an unset device ID.
     */
    public int iDevID;
    /**
     * Not set by the default constructor, so it stays null until assigned or decoded. serialize,
     * print and the copy constructor all read it.
     */
    public byte[] ifName;

    /**
     * Decoded in place, so it must be non-null before deserialize; the default constructor creates
     * it.
     */
    public AsnEmlQosDirectionEnum iDirect;

    public int iMatched;	        //匹配的包数量
    public int iPassed;		        //通过的包数量
    public int iDropped;		        //丢弃的包数量

    public QAsnIfPolicyStatisticsInfo() {
        super();
        this.iDevID = -1;
        this.iDirect = new AsnEmlQosDirectionEnum();
        // A -1 in a counter means it was never set or decoded, so a decoded 0 stays
        // distinguishable from it.
        this.iMatched = -1;
        this.iPassed = -1;
        this.iDropped = -1;
    }

    public QAsnIfPolicyStatisticsInfo(QAsnIfPolicyStatisticsInfo src) {
        this.iDevID = src.iDevID;
        // ifName is copied with no null test, so src must have it set. The direction is copied
        // through its own copy constructor.
        this.ifName = new byte[src.ifName.length];
        System.arraycopy(src.ifName, 0, ifName, 0, src.ifName.length);
        this.iDirect = new AsnEmlQosDirectionEnum(src.iDirect);
        this.iMatched = src.iMatched;
        this.iPassed = src.iPassed;
        this.iDropped = src.iDropped;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iDevID));
        enc.serializeOctetString(this.ifName);
        // The direction writes itself between the name and the counters, and deserialize reads it
        // at the same position.
        this.iDirect.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iMatched));
        enc.serializeInteger(BigInteger.valueOf(this.iPassed));
        enc.serializeInteger(BigInteger.valueOf(this.iDropped));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi)
            this.iDevID = bi.intValue();
        this.ifName = dec.deserializeOctetString();
        this.iDirect.deserialize(dec);
        // bi is reused for each integer, and a null leaves that counter as it was. intValue keeps
        // only the low 32 bits, so a count of 2147483648 reads back as -2147483648.
        bi = dec.deserializeInteger();
        if (null != bi)
            this.iMatched = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
            this.iPassed = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
            this.iDropped = bi.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(this.iDevID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ifName = ");
        os.print(net.quarania.util.FStruFormat.convertToString(this.ifName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDirect = ");
        this.iDirect.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iMatched = ");
        os.print(this.iMatched);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPassed = ");
        os.print(this.iPassed);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDropped = ");
        os.print(this.iDropped);
        // The last field ends with a bare newline instead of a comma, before the closing brace.
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        // Output is buffered in memory and decoded with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
