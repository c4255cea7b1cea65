/*
 * Carries a request made of an integer user id, an optional byte-string flag, a required
 * routing-instance list and an optional QAsnNVSList, and encodes or decodes it as one sequence.
 * The two optional fields use the tags built from (2, 0) and (2, 1), numbered in field order.
 * serialize and deserialize must visit the four fields in the same order, or the decoder's tag
 * checks will not line up with what was written. print writes the fields as indented text and
 * leaves out null optional fields; toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateL3vpnReq implements FStruct {
    /**
     * -1 after default construction; it is always encoded and never treated as absent.
     */
    public int userID;
    public byte[] poTaskFlg;
    public QAsnRoutingInstanceList vrfList;
    public QAsnNVSList poAttrNVSList;

    public QAsnCreateL3vpnReq() {
        super();
        userID = -1;
        poTaskFlg = null;
        vrfList = new QAsnRoutingInstanceList();
        poAttrNVSList = null;
    }

    public QAsnCreateL3vpnReq(QAsnCreateL3vpnReq arg) {
        super();
        this.userID = arg.userID;
        if (arg.poTaskFlg != null) {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
        }
        this.vrfList = new QAsnRoutingInstanceList(arg.vrfList);
        if (arg.poAttrNVSList != null) {
            // The optional list is deep-copied through its copy constructor only when it is
            // present; otherwise this field stays null.
            this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Widened to a BigInteger because the encoder takes one; the default -1 becomes BigInteger
        // -1.
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        // serialize optional field: poTaskFlg
        if (poTaskFlg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }
        this.vrfList.serialize(enc);
        // serialize optional field: poAttrNVSList
        if (poAttrNVSList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poAttrNVSList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            // If the decoder yields null, userID keeps its earlier value (-1 for a fresh object).
            // intValue keeps only the low 32 bits, so a wire value of 2^32 + 5 becomes 5.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.userID = bi.intValue();
        }
        // deserialize optional field: poTaskFlg
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlg = dec.deserializeOctetString();
        }
        this.vrfList.deserialize(dec);
        // deserialize optional field: poAttrNVSList
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A fresh list is created because the default constructor leaves this field null; the
            // list is then filled by decoding into it.
            this.poAttrNVSList = new QAsnNVSList();
            // The implicit tag is set right before the nested read it applies to, in the same
            // order serialize uses.
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poAttrNVSList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /** printing */

    public void print(PrintStream os, int indent) {
        // Writes an opening line, then each present field on its own line indented by indent + 2,
        // then a closing brace at indent with no newline after it, so a caller that nests this
        // output can add its own comma.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        if (this.poTaskFlg != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(this.poTaskFlg));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vrfList = ");
        this.vrfList.print(os, indent + 2);
        os.println(',');
        if (this.poAttrNVSList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poAttrNVSList = ");
            this.poAttrNVSList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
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
        print(ps);
        ps.close();
        // baos.toString decodes the captured bytes with the platform default charset.
        return baos.toString();
    }
}
