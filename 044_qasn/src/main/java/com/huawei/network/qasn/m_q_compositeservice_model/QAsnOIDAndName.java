package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SEQUENCE of an integer iOID and the octet string strName, in that order.
 */
public class QAsnOIDAndName implements FStruct {
    public int iOID;
    public byte[] strName;

    public QAsnOIDAndName() {
        super();
        // strName starts out null and is passed to the encoder unchanged.
        iOID = -1;
    }

    public QAsnOIDAndName(QAsnOIDAndName arg) {
        super();
        iOID = arg.iOID;
        // The byte array is copied so the copy does not share the source's buffer. A null name
        // stays null.
        if (arg.strName != null) {
            strName = new byte[arg.strName.length];
            System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iOID));
        enc.serializeOctetString(strName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null integer leaves iOID unchanged. Values outside the int range are cut to their low
        // 32 bits.
        if (null != bi) {
            iOID = bi.intValue();
        }
        // Replaces strName with whatever the decoder returns, including null.
        strName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; (ii < indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iOID = ");
        os.print(iOID);
        os.println(',');
        for (ii = 0; (ii < indent + 2); ii++) {
            os.print(' ');
        }
        os.print("strName = ");
        // The bytes are formatted through FStruFormat rather than printed raw.
        os.print(FStruFormat.convertToString(strName));
        os.println();
        for (ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String out;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        out = baos.toString();
        return out;
    }
}
