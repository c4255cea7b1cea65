/*
 * Carries a request made of a required QAsnUniResIDList and three optional fields, namely a
 * byte-string flag, an integer poBestEffort and a QAsnNVSList, and converts it to and from one
 * encoded sequence. Unlike the create and delete requests there is no user id, so the required
 * list comes first and the optional tags run (2, 0), (2, 1), (2, 2) after it. Absent optional
 * fields are null: serialize skips them, deserialize leaves them untouched, and print omits them.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeployFrrReq implements FStruct {
    public QAsnUniResIDList vpnFrrList;
    public byte[] poTaskFlg;
    /**
     * Boxed so that null means absent, while a present 0 is still encoded.
     */
    public Integer poBestEffort;
    public QAsnNVSList poAttrNVSList;

    public QAsnDeployFrrReq() {
        super();
        vpnFrrList = new QAsnUniResIDList();
        poTaskFlg = null;
        poBestEffort = null;
        poAttrNVSList = null;
    }

    public QAsnDeployFrrReq(QAsnDeployFrrReq arg) {
        super();
        this.vpnFrrList = new QAsnUniResIDList(arg.vpnFrrList);
        if (arg.poTaskFlg != null) {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
        }
        if (arg.poBestEffort != null) {
            // Sharing the Integer is enough, since it is immutable.
            this.poBestEffort = arg.poBestEffort;
        }
        if (arg.poAttrNVSList != null) {
            this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.vpnFrrList.serialize(enc);
        // serialize optional field: poTaskFlg
        if (poTaskFlg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }
        // serialize optional field: poBestEffort
        if (this.poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // Runs only when poBestEffort is non-null, so unboxing it for BigInteger.valueOf
            // cannot throw.
            enc.serializeInteger(BigInteger.valueOf(this.poBestEffort));
        }
        // serialize optional field: poAttrNVSList
        if (this.poAttrNVSList != null) {
            // This message uses (2, 2) for its QAsnNVSList, while the delete request uses (2, 3)
            // for the same type. Tags are assigned by position within each message, so they cannot
            // be copied from one class to another.
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poAttrNVSList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.vpnFrrList.deserialize(dec);
        // deserialize optional field: poTaskFlg
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlg = dec.deserializeOctetString();
        }
        // deserialize optional field: poBestEffort
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0 so a present field never stays null, even if the decoder returns no
            // integer.
            this.poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // A value outside the int range keeps only its low 32 bits through intValue; for
            // example, 2^32 + 7 becomes 7.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.poBestEffort = bi.intValue();
        }
        // deserialize optional field: poAttrNVSList
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A new list is needed here because the field is null until a present tag is seen.
            this.poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poAttrNVSList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /** printing */

    public void print(PrintStream os, int indent) {
        // Opens with a header line, prints each present field indented by indent + 2, and ends
        // with a brace at indent without a newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vpnFrrList = ");
        this.vpnFrrList.print(os, indent + 2);
        os.println(',');
        if (this.poTaskFlg != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(this.poTaskFlg));
            os.println(',');
        }
        if (this.poBestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
            os.println(',');
        }
        if (this.poAttrNVSList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poAttrNVSList = ");
            this.poAttrNVSList.print(os, indent + 2);
            // The last field ends with a bare newline rather than a comma.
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
        // Returns the text captured from print, decoded with the platform default charset.
        return baos.toString();
    }
}
