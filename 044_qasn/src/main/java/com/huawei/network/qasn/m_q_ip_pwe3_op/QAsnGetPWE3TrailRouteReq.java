/*
 * Holds a request made of a list of resource keys and an int user number. serialize writes the two
 * as an encoded sequence, and deserialize reads them back in the same order. print renders them as
 * indented text, which toString captures.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPWE3TrailRouteReq implements FStruct {

    /** PWE3链路详情查询关键字 */
    public QAsnUniResIDList lstPWE3TrailKey = new QAsnUniResIDList();

    /** 用户编号 */
    public int iUserID = -1;

    public QAsnGetPWE3TrailRouteReq() {
    }

    public QAsnGetPWE3TrailRouteReq(QAsnGetPWE3TrailRouteReq arg) {
        // The key list is rebuilt from the source; the int is copied by value.
        lstPWE3TrailKey = new QAsnUniResIDList(arg.lstPWE3TrailKey);
        this.iUserID = arg.iUserID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.lstPWE3TrailKey.serialize(enc);
        // The int is widened to BigInteger for encoding. deserialize narrows it back with
        // intValue, which keeps only the low 32 bits.
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.lstPWE3TrailKey.deserialize(dec);

        BigInteger bigInt = dec.deserializeInteger();

        // A null decode leaves iUserID unchanged, either at -1 or at any earlier value.
        if (null != bigInt) {
            this.iUserID = bigInt.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstPWE3TrailKey = ");
        // The nested list prints itself at two more spaces of indent, so nested blocks line up
        // under this field.
        this.lstPWE3TrailKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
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
