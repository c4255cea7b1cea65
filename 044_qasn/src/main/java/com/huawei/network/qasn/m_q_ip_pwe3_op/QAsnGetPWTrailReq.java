/*
 * Holds a request made of a list of resource keys, an int user number and an optional flag, and
 * encodes or decodes it as one sequence. The two required fields are always written and read in a
 * fixed order. The flag travels only when set, under the tag built from (2, 0). print and toString
 * give an indented text view of the same fields.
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

public class QAsnGetPWTrailReq implements FStruct {

    /** PW链路详情查询关键字 */
    public QAsnUniResIDList lstPWTrailKey = new QAsnUniResIDList();

    /** 用户编号 */
    public int iUserID = -1;

    /** 是否忽略隧道绑定信息；1:忽略隧道绑定信息； 0:不忽略隧道绑定信息 */
    public Integer poIgnoreQueryTunnel = null;

    public QAsnGetPWTrailReq() {
    }

    public QAsnGetPWTrailReq(QAsnGetPWTrailReq arg) {
        lstPWTrailKey = new QAsnUniResIDList(arg.lstPWTrailKey);
        this.iUserID = arg.iUserID;

        if (arg.poIgnoreQueryTunnel != null) {
            this.poIgnoreQueryTunnel = arg.poIgnoreQueryTunnel;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        this.lstPWTrailKey.serialize(enc);
        // The int is widened to BigInteger here. On decode, intValue keeps only the low 32 bits,
        // so 4294967296 comes back as 0.
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));

        if (poIgnoreQueryTunnel != null) {
            // The tag set here must match the one deserialize passes to isNextOptional, or the
            // flag will not be read back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poIgnoreQueryTunnel.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.lstPWTrailKey.deserialize(dec);

        BigInteger bigInt = dec.deserializeInteger();
        if (null != bigInt) {
            this.iUserID = bigInt.intValue();
        }

        // The flag is read only when isNextOptional reports false for the tag. It starts at 0, so
        // a null decode still marks it present, and it is then overwritten by the decoded value.
        // If the block is skipped, the flag keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            {
                this.poIgnoreQueryTunnel = new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(2, 0));

                BigInteger bigInt2 = dec.deserializeInteger();

                if (null != bigInt2) {
                    this.poIgnoreQueryTunnel = bigInt2.intValue();
                }
            }

        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("lstPWTrailKey = ");
        this.lstPWTrailKey.print(os,indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        // The iUserID line already ended with a comma, so an absent flag leaves that comma before
        // the closing brace.
        if (poIgnoreQueryTunnel != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poIgnoreQueryTunnel = ");
            os.print(this.poIgnoreQueryTunnel.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
