/*
 * Holds a request made of a list of resource keys, a user number and an optional flag, and moves
 * it to and from an encoded sequence through the Encoder and Decoder. serialize and deserialize
 * walk the fields in the same fixed order, so a change to one must be mirrored in the other. print
 * renders the fields as an indented text block, and toString captures that block as a String.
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

public class QAsnGetPWE3TrailReq implements FStruct {

    /** PWE3链路详情查询关键字 */
    public QAsnUniResIDList lstPwe3TrailKey = new QAsnUniResIDList();

    /** 用户编号 */
    public BigInteger iUserID;

    /** 是否查询路由详细信息 1：查询 0：不查询 */
    public Integer attrBit = null;

    public QAsnGetPWE3TrailReq() {
    }

    public QAsnGetPWE3TrailReq(QAsnGetPWE3TrailReq arg) {
        // Builds a new key list from the source list, but the BigInteger user number is shared by
        // reference.
        lstPwe3TrailKey = new QAsnUniResIDList(arg.lstPwe3TrailKey);
        this.iUserID = arg.iUserID;

        if (arg.attrBit != null) {
            this.attrBit = arg.attrBit;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.lstPwe3TrailKey.serialize(enc);
        enc.serializeInteger(this.iUserID);

        if (attrBit != null) {
            // The optional field carries the tag built from (2, 0) in place of the plain integer
            // tag. deserialize checks for this same tag, so the two must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(attrBit.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.lstPwe3TrailKey.deserialize(dec);
        this.iUserID = dec.deserializeInteger();

        // This block runs only when isNextOptional reports false for the tag. attrBit is first set
        // to 0, so a null decode still leaves it present. It is then replaced by the low 32 bits
        // of the decoded number, so 4294967297 becomes 1. In any other case attrBit keeps the
        // value it already held.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            {
                this.attrBit = new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(2, 0));

                BigInteger bigInt = dec.deserializeInteger();

                if (null != bigInt) {
                    this.attrBit = bigInt.intValue();
                }
            }

        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstPwe3TrailKey = ");
        this.lstPwe3TrailKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID.toString());
        os.println(',');
        // The iUserID line always ends with a comma, even when attrBit is left out before the
        // closing brace.
        if (attrBit != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("attrBit = ");
            os.print(this.attrBit.toString());
            os.println();
        }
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
