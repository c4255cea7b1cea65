/*
 * Carries a request to change records for one network element: two integers, a required list, an
 * optional nested list and an optional byte array, all encoded as one sequence. serialize writes
 * userID, neID and olstCtpInfo, then writes each optional member only when it is non-null, tagging
 * it implicitly as (2, 0) or (2, 1). deserialize follows the same order and reads an optional
 * member only when the decoder does not report it absent at that tag. print and toString render
 * the same members as indented text, skipping absent ones and showing the bytes through
 * FStruFormat.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyCTPInfoReq
implements FStruct {
    public int userID = -1;
    public int neID = -1;
    public QAsnSAPList olstCtpInfo = new QAsnSAPList();
    /**
     * Null marks this member absent; it is created only when the element is present during
     * deserialize.
     */
    public QAsnSrvLinkList polstSrvLikInfo = null;
    public byte[] poTaskFlg = null;

    public QAsnModifyCTPInfoReq() {
    }

    public QAsnModifyCTPInfoReq(QAsnModifyCTPInfoReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.olstCtpInfo = new QAsnSAPList(arg.olstCtpInfo);
        if (arg.polstSrvLikInfo != null) {
            this.polstSrvLikInfo = new QAsnSrvLinkList(arg.polstSrvLikInfo);
        }
        // The byte array is copied element by element, so later changes to the argument's array do
        // not reach this object.
        if (arg.poTaskFlg != null) {
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        this.olstCtpInfo.serialize(enc);
        if (this.polstSrvLikInfo != null) {
            // The tag set here applies to the next element written, so it must directly precede
            // the list's serialize call.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.polstSrvLikInfo.serialize(enc);
        }
        if (this.poTaskFlg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.neID = bi1.intValue();
        }
        this.olstCtpInfo.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A fresh list is made before reading, so a list left from an earlier decode of this
            // object is replaced rather than read into.
            this.polstSrvLikInfo = new QAsnSrvLinkList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.polstSrvLikInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // If the element is absent, poTaskFlg keeps whatever value it had, which is null on a
            // fresh object.
            this.poTaskFlg = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("olstCtpInfo = ");
        this.olstCtpInfo.print(os, indent + 2);
        os.println(',');
        if (this.polstSrvLikInfo != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("polstSrvLikInfo = ");
            this.polstSrvLikInfo.print(os, indent + 2);
            os.println(',');
        }
        if (this.poTaskFlg != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            // The bytes go through FStruFormat.convertToString rather than straight to print,
            // since printing the array itself would show only its identity.
            os.print(FStruFormat.convertToString(this.poTaskFlg));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
