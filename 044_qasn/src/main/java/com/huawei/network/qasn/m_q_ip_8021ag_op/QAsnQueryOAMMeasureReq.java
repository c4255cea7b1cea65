/*
 * Holds a request that pairs a session identifier with a measurement record and an optional
 * attribute list, and converts it to and from an encoded sequence or indented text. serialize
 * writes sessionID, then oamMeasuerInfo, then the attribute list only when it is non-null, under
 * an implicit tag built from (2, 0). deserialize reads the same order and uses that tag to decide
 * whether the list is present. The measurement record is created in the constructor and decoded in
 * place.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOAMMeasureInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryOAMMeasureReq implements FStruct {
    public byte[] sessionID;
    public QAsnOAMMeasureInfo oamMeasuerInfo;
    public QAsnNVSList poExAttrList;

    public QAsnQueryOAMMeasureReq() {
        // sessionID is left null here and must be assigned before serialize or the copy
        // constructor use it.
        this.oamMeasuerInfo = new QAsnOAMMeasureInfo();
        this.poExAttrList = null;
    }

    public QAsnQueryOAMMeasureReq(
            QAsnQueryOAMMeasureReq init) {
        // Deep copy: the session bytes are copied into a new array of the same length, so
        // init.sessionID must be non-null.
        this.sessionID = new byte[init.sessionID.length];
        System.arraycopy(init.sessionID, 0, this.sessionID, 0, init.sessionID.length);
        this.oamMeasuerInfo = new QAsnOAMMeasureInfo(init.oamMeasuerInfo);
        // An absent attribute list in init leaves this copy's list null by field default.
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
        this.oamMeasuerInfo.serialize(enc);
        // Tag numbering restarts per structure, so (2, 0) here is the first optional field of this
        // sequence only; deserialize must check the same tag.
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
        // Decoded into the instance made by the constructor, overwriting its contents.
        this.oamMeasuerInfo.deserialize(dec);
        // When isNextOptional reports false a new list is built and decoded under the same
        // implicit tag; otherwise poExAttrList keeps its current value.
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
            os.print(FStruFormat.convertToString(this.sessionID));
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("oamMeasuerInfo = ");
            this.oamMeasuerInfo.print(os, ind + 2);
            os.println(',');
        }
        if (this.poExAttrList != null) {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, ind + 2);
            // The optional list is last, so it ends with a newline. When it is null, the preceding
            // member's comma line is the last one printed.
            os.println();
        }
        {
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
