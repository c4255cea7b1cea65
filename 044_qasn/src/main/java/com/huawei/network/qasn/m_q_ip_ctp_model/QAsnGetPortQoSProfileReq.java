/*
 * Holds a request record with two int fields and two nested lists, carried through the
 * encoder/decoder as one SEQUENCE and printable as indented text. serialize writes userID,
 * queryModel, policyTypeList and resIndexList in that order, and deserialize reads them back in
 * the same order. Both methods hand the two lists to the lists' own serialize and deserialize.
 * Both lists start as empty instances, so a freshly built request encodes two empty lists rather
 * than failing on null.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortQoSProfileReq implements FStruct {
    public int userID = -1;
    public int queryModel = -1;
    public QAsnTinyIntList policyTypeList = new QAsnTinyIntList();
    public QAsnUniResIDList resIndexList = new QAsnUniResIDList();

    public QAsnGetPortQoSProfileReq() {
    }

    public QAsnGetPortQoSProfileReq(QAsnGetPortQoSProfileReq that) {
        this.userID = that.userID;
        this.queryModel = that.queryModel;
        // The lists are rebuilt through their copy constructors rather than shared between the two
        // requests.
        this.policyTypeList = new QAsnTinyIntList(that.policyTypeList);
        this.resIndexList = new QAsnUniResIDList(that.resIndexList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.queryModel));
        this.policyTypeList.serialize(enc);
        this.resIndexList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger val;
        int seqNr = dec.deserializeSequence();
        val = dec.deserializeInteger();
        // A null from the decoder leaves the field at its current value, which is -1 for a new
        // object.
        if (null != val) {
            this.userID = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            this.queryModel = val.intValue();
        }
        // The lists are decoded into the instances this object already holds rather than replaced
        // with new ones.
        this.policyTypeList.deserialize(dec);
        this.resIndexList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indentLevel) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indentLevel + 2; i++) {
            os.print(' ');
        }
        os.print("userID" + " = ");
        os.print(this.userID);
        os.println(',');
        for (int i2 = 0; i2 < indentLevel + 2; i2++) {
            os.print(' ');
        }
        os.print("queryModel" + " = ");
        os.print(this.queryModel);
        os.println(',');
        for (int i3 = 0; i3 < indentLevel + 2; i3++) {
            os.print(' ');
        }
        os.print("policyTypeList" + " = ");
        // Nested values print at indentLevel + 2, so their own fields indent two further and their
        // closing brace lines up with this record's field names.
        this.policyTypeList.print(os, indentLevel + 2);
        os.println(',');
        for (int i4 = 0; i4 < indentLevel + 2; i4++) {
            os.print(' ');
        }
        os.print("resIndexList" + " = ");
        this.resIndexList.print(os, indentLevel + 2);
        os.println();
        for (int i5 = 0; i5 < indentLevel; i5++) {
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
