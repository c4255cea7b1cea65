/*
 * Holds one record of three fields, an int OID, a byte-array name and a nested QAsnNEIDList, and
 * moves it to and from an encoded SEQUENCE. serialize and deserialize go through the fields in the
 * same fixed order inside one sequence, so the two methods must change together. print writes an
 * indented text form, and toString captures that text into a String.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnComNeInTrail
implements FStruct {
    /**
     * Starts at -1 and keeps that value unless deserialize receives a non-null integer.
     */
    public int clientTrailOID = -1;
    public byte[] serverTrailName;
    public QAsnNEIDList comNEIDList = new QAsnNEIDList();

    public QAsnComNeInTrail() {
    }

    public QAsnComNeInTrail(QAsnComNeInTrail arg) {
        this.clientTrailOID = arg.clientTrailOID;
        // Requires arg.serverTrailName to be non-null, since a null array throws
        // NullPointerException here. The bytes are copied, so later edits to either array do not
        // reach the other.
        this.serverTrailName = new byte[arg.serverTrailName.length];
        System.arraycopy(arg.serverTrailName, 0, this.serverTrailName, 0, arg.serverTrailName.length);
        this.comNEIDList = new QAsnNEIDList(arg.comNEIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The marker from serializeSequence is passed back to finishedBy after the last field,
        // which closes the sequence around these three fields.
        int i_Sequence = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.clientTrailOID));
        enc.serializeOctetString(this.serverTrailName);
        this.comNEIDList.serialize(enc);
        enc.finishedBy(i_Sequence);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int i_Sequence = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            this.clientTrailOID = bi.intValue();
        }
        this.serverTrailName = dec.deserializeOctetString();
        // Decodes into the list object this field already holds instead of creating a new one.
        this.comNEIDList.deserialize(dec);
        dec.finishedBy(i_Sequence);
    }

    /**
     * Each field line is indented by indent + 2 spaces and ends with a comma, except the last. The
     * closing brace sits at indent spaces with no trailing newline, so a caller that nests this
     * value adds its own line break or comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("clientTrailOID = ");
        os.print(this.clientTrailOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("serverTrailName = ");
        os.print(FStruFormat.convertToString(this.serverTrailName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("comNEIDList = ");
        this.comNEIDList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders print output at indent 0 into memory; baos.toString decodes it with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
