/*
 * Holds a request made of a user ID and a byte-string name. It converts the request to and from an
 * encoded sequence with the given encoder and decoder, and can also render it as readable text.
 * serialize and deserialize must handle the fields in the same order, user ID then name, because
 * the decoder reads them by position inside the sequence they open and close.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
QAsnGetTemplateByDcnReq ::= SEQUENCE
{
  iUserID INTEGER,
  dcnMgrName OCTET STRING
}
*/
public class QAsnGetTemplateByDcnReq implements FStruct {
    /**
     * Defaults to -1 and keeps that value after deserialize if the decoder returns no integer.
     */
    public int iUserID = -1;
    public byte[] dcnMgrName;

    public QAsnGetTemplateByDcnReq() {
    }

    /**
     * Deep-copies the name bytes so that later edits to either object stay separate.
     * arg.dcnMgrName must be non-null because its length is read.
     */
    public QAsnGetTemplateByDcnReq(QAsnGetTemplateByDcnReq arg) {
        iUserID = arg.iUserID;
        dcnMgrName = new byte[arg.dcnMgrName.length];
        System.arraycopy(arg.dcnMgrName, 0, dcnMgrName, 0, arg.dcnMgrName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy so that this same sequence is
        // closed.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iUserID));

        enc.serializeOctetString(dcnMgrName);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;

        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            iUserID = bi.intValue();
        }

        dcnMgrName = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dcnMgrName = ");
        os.print(FStruFormat.convertToString(dcnMgrName));
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // The closing brace is printed without a line break, so a caller printing this as a nested
        // field can add its own comma or newline.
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
