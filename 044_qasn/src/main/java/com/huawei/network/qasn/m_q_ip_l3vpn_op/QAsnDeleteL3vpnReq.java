/*
 * Carries a delete request: a user id, a required QAsnUniResIDList of keys, and four optional
 * fields, namely a byte-string flag, an integer poBestEffort, a deploy-status pair list and a
 * QAsnNVSList. The whole request is encoded or decoded as one sequence. The optional fields use
 * tags built from (2, 0) through (2, 3) in declaration order. serialize, deserialize and print all
 * walk the fields in that order, so adding or moving a field means updating all three and keeping
 * the tag numbers aligned. Throughout, null stands for an absent optional field.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3vpnKeyDeployStatusPairList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteL3vpnReq implements FStruct {
    public int userID;
    public byte[] poTaskFlg;
    public QAsnUniResIDList l3vpnKeyList;
    /**
     * Boxed so that null can mean absent; a present value of 0 is different from null and is
     * encoded.
     */
    public Integer poBestEffort;
    public QAsnL3vpnKeyDeployStatusPairList poAllDeployStatusPair;
    public QAsnNVSList poAttrNVSList;

    public QAsnDeleteL3vpnReq() {
        super();
        userID = -1;
        poTaskFlg = null;
        l3vpnKeyList = new QAsnUniResIDList();
        poBestEffort = null;
        poAllDeployStatusPair = null;
        poAttrNVSList = null;
    }

    public QAsnDeleteL3vpnReq(QAsnDeleteL3vpnReq arg) {
        super();
        this.userID = arg.userID;
        if (arg.poTaskFlg != null) {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
        }
        this.l3vpnKeyList = new QAsnUniResIDList(arg.l3vpnKeyList);
        if (arg.poBestEffort != null) {
            // Integer is immutable, so sharing the reference is enough for a copy.
            this.poBestEffort = arg.poBestEffort;
        }
        if (arg.poAllDeployStatusPair != null) {
            this.poAllDeployStatusPair = new QAsnL3vpnKeyDeployStatusPairList(arg.poAllDeployStatusPair);
        }
        if (arg.poAttrNVSList != null) {
            this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Always written, even when it still holds the default -1.
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        // serialize optional field: poTaskFlg
        if (poTaskFlg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }
        this.l3vpnKeyList.serialize(enc);
        // serialize optional field: poBestEffort
        if (this.poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // Unboxed and widened to long for BigInteger.valueOf; this line runs only when the
            // field is non-null, so unboxing cannot throw.
            enc.serializeInteger(BigInteger.valueOf(this.poBestEffort));
        }
        // serialize optional field: poAllDeployStatusPair
        if (this.poAllDeployStatusPair != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poAllDeployStatusPair.serialize(enc);
        }
        // serialize optional field: poAttrNVSList
        if (this.poAttrNVSList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poAttrNVSList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            // A null result leaves userID unchanged. intValue keeps the low 32 bits only, so a
            // decoded 4294967301 (2^32 + 5) becomes 5.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.userID = bi.intValue();
        }
        // deserialize optional field: poTaskFlg
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlg = dec.deserializeOctetString();
        }
        this.l3vpnKeyList.deserialize(dec);
        // deserialize optional field: poBestEffort
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Set to 0 first so the field reads as present even if the decoder returns null for
            // the integer; a non-null decoded value then overwrites it.
            this.poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
                this.poBestEffort = bi1.intValue();
        }
        // deserialize optional field: poAllDeployStatusPair
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Allocated only when the tag is present, so an absent list stays null, matching what
            // serialize skips.
            this.poAllDeployStatusPair = new QAsnL3vpnKeyDeployStatusPairList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poAllDeployStatusPair.deserialize(dec);
        }
        // deserialize optional field: poAttrNVSList
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // The tag built from (2, 3) must match the one serialize uses for this list, or a
            // present list would be skipped on decode.
            this.poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poAttrNVSList.deserialize(dec);
        }
        // Pairs with deserializeSequence through seq_nr, closing the sequence opened at the start
        // of this method.
        dec.finishedBy(seq_nr);
    }

    /** printing */

    public void print(PrintStream os, int indent) {
        // Each field appears as a "name = value" line; optional fields appear only when non-null.
        // poBestEffort is printed through Integer.toString, so a present 0 shows as 0.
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
        os.print("l3vpnKeyList = ");
        this.l3vpnKeyList.print(os, indent + 2);
        os.println(',');
        if (this.poBestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
            os.println(',');
        }
        if (this.poAllDeployStatusPair != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poAllDeployStatusPair = ");
            this.poAllDeployStatusPair.print(os, indent + 2);
            os.println(',');
        }
        if (this.poAttrNVSList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poAttrNVSList = ");
            this.poAttrNVSList.print(os, indent + 2);
            // Only this final optional field ends with a bare newline; each earlier field line
            // ends with a comma.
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
        return baos.toString();
    }
}
