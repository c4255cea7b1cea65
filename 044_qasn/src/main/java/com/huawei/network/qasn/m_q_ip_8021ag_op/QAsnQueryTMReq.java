/*
 * Holds a request with a session identifier, a parameter record, an integer type code and an
 * optional attribute list, and converts it to and from an encoded sequence or indented text.
 * serialize writes sessionID, lstPara and iTMType, then the attribute list only when non-null,
 * under an implicit tag built from (2, 0). deserialize reads the same order and uses that tag to
 * detect the list. lstPara is created in the constructor and decoded in place; sessionID starts
 * null and must be set by the caller.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryTMReq implements FStruct {
    public byte[] sessionID;
    public QAsnTMPara lstPara;
    public int iTMType;
    public QAsnNVSList poExAttrList;

    public QAsnQueryTMReq() {
        // lstPara is created eagerly because every method here calls into it without a null check.
        this.lstPara = new QAsnTMPara();
        // -1 marks iTMType as unset; it remains -1 if the decoder returns no integer.
        this.iTMType = -1;
        this.poExAttrList = null;
    }

    public QAsnQueryTMReq(
            QAsnQueryTMReq init) {
        // Deep copy: sessionID is copied into a new array, so init.sessionID must be non-null, and
        // lstPara goes through its copy constructor.
        this.sessionID = new byte[init.sessionID.length];
        System.arraycopy(init.sessionID, 0, this.sessionID, 0, init.sessionID.length);
        this.lstPara = new QAsnTMPara(init.lstPara);
        this.iTMType = init.iTMType;
        // The attribute list is copied only when present; otherwise it stays null by field
        // default.
        if (init.poExAttrList != null)
            this.poExAttrList =
                    new QAsnNVSList(init.poExAttrList);
    }

    @Override
    public void serialize(Encoder enc) throws
            FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString
                (this.sessionID);
        this.lstPara.serialize(enc);
        // The type code is widened to BigInteger, so the default -1 is encoded as a negative
        // value.
        enc.serializeInteger(BigInteger.valueOf(this.iTMType));
        // The implicit tag must be set directly before the list's serialize call and must equal
        // the tag deserialize checks.
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }//end_of_method_serialize

    @Override
    public void deserialize(Decoder dec) throws
            FStruException {
        int seq_nr = dec.deserializeSequence();

        this.sessionID = dec.deserializeOctetString();
        this.lstPara.deserialize(dec);
        // A null result keeps iTMType unchanged. Values beyond int range are cut to their low 32
        // bits by intValue.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) this.iTMType = bi.intValue();
        // When isNextOptional reports false a new list is built and decoded; otherwise
        // poExAttrList keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }//end_of_method_deserialize

    @Override
    public void print(PrintStream os, int ind) {
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("sessionID = ");
            os.print(FStruFormat.convertToString
                    (this.sessionID));
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("lstPara = ");
            this.lstPara.print(os, ind + 2);
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("iTMType = ");
            os.print(this.iTMType);
            os.println(',');
        }
        if (this.poExAttrList != null) {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, ind + 2);
            os.println();
        }
        {
            // The closing brace is indented to ind without a newline, leaving the caller to add
            // its separator.
            int ii;
            for (ii = 0; ii < ind; ii++) os.print(' ');
            os.print('}');
        }
    }//end_of_method_print

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new
                ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
