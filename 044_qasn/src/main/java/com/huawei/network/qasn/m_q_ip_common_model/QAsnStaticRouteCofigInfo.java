/*
 * Carries one static route record (neID, an optional poVrID, the destination bytes, iConfig and an
 * optional poOperResult) and encodes it as a SEQUENCE in that fixed order. Each optional member is
 * written only when non-null, preceded by an implicit tag from buildTag. deserialize checks the
 * same tags to see whether each one is present, so both methods must keep the same order and tags.
 * print shows the same fields as indented text and skips absent optionals.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStaticRouteCofigInfo implements FStruct {

    public int neID;
    public Integer poVrID;
    public byte[] strDestinationIP;
    public int iConfig;
    public QAsnSingleReturn poOperResult;

    /**
     * The -1 and null values mark fields not yet set. strDestinationIP stays null and must be
     * assigned before this object goes to the copy constructor, which reads its length.
     */
    public QAsnStaticRouteCofigInfo() {
        this.neID = -1;
        this.poVrID = null;
        this.iConfig = -1;
        this.poOperResult = null;
    }

    /**
     * Deep-copies the byte array and poOperResult. poVrID is an immutable Integer, so sharing it
     * is enough.
     */
    public QAsnStaticRouteCofigInfo(QAsnStaticRouteCofigInfo arg) {
        this.neID = arg.neID;
        if (arg.poVrID != null) {
            this.poVrID = arg.poVrID;
        }
        this.strDestinationIP = new byte[arg.strDestinationIP.length];
        System.arraycopy(arg.strDestinationIP,
                0, this.strDestinationIP,
                0, arg.strDestinationIP.length);
        this.iConfig = arg.iConfig;
        if (arg.poOperResult != null) {
            this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        if (poVrID != null) {
            // The tag built from (2, 0) marks poVrID on the wire, and deserialize looks for
            // exactly this tag, so the two must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
        }
        enc.serializeOctetString(this.strDestinationIP);
        enc.serializeInteger(BigInteger.valueOf(this.iConfig));
        if (poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poOperResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null result leaves neID at its prior value, which is -1 on a fresh instance.
        if (null != bi) {
            this.neID = bi.intValue();
        }
        // The field is read only when isNextOptional returns false for tag (2, 0). Otherwise
        // poVrID keeps its prior value, null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 means a present field whose integer decodes to null ends up as 0, not
            // null.
            poVrID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1;
            bi1 = dec.deserializeInteger();
            if (null != bi1) {
                // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
                // 5.
                this.poVrID = bi1.intValue();
            }
        }
        this.strDestinationIP = dec.deserializeOctetString();
        BigInteger bi1;
        bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.iConfig = bi1.intValue();
        }
        // poOperResult is created only when its tagged element is present, and it decodes itself
        // after the implicit tag (2, 1) is set.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poOperResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        // Absent optionals produce no line at all, so the printed record has between three and
        // five fields.
        if (poVrID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poVrID = ");
            os.print(this.poVrID.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');

        }
        os.print("strDestinationIP = ");
        os.print(FStruFormat.convertToString(this.strDestinationIP));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iConfig = ");
        os.print(this.iConfig);
        os.println(',');
        if (poOperResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            this.poOperResult.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
