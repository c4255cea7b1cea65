/*
 * Carries a QAsnVPLStrailDetailInfoList and an int user ID as one encoded sequence, converting the
 * int to and from BigInteger for the integer codec. serialize and deserialize handle the list
 * before the ID, and print uses the same order for its indented text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVPLStrailDetailInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyVPLStrailReq implements FStruct {
    public QAsnVPLStrailDetailInfoList lstVPLStrailDetail = new QAsnVPLStrailDetailInfoList();
    /**
     * Defaults to -1 and keeps that value after deserialize when the decoder yields no integer.
     */
    public int iUserID = -1;
    public QAsnModifyVPLStrailReq() {
    }
    public QAsnModifyVPLStrailReq(QAsnModifyVPLStrailReq arg) {
        lstVPLStrailDetail = new QAsnVPLStrailDetailInfoList(arg.lstVPLStrailDetail);
        iUserID = arg.iUserID;
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstVPLStrailDetail.serialize(enc);
        // Widening to long and wrapping in BigInteger lets the encoder's integer call take the
        // int; negative values such as the default -1 keep their sign.
        enc.serializeInteger(BigInteger.valueOf((long)iUserID));
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstVPLStrailDetail.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            // Only the low 32 bits survive the cast: a decoded 4294967297 becomes 1, and
            // 2147483648 becomes -2147483648.
            iUserID = (int)bi.longValue();
        }
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstVPLStrailDetail = ");
        lstVPLStrailDetail.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println();
                for (int ii = 0; ii < indent; ii++) {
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
