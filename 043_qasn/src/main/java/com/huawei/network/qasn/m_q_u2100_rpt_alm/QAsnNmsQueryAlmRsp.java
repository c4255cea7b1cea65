/*
 * Carries a query response made of a mandatory result and an optional error list, and moves it to
 * and from an encoder or decoder as one sequence. Members go in a fixed order: result first, then
 * the list only when present. serialize and deserialize must stay mirror images, since the decoder
 * reads members back in the order the encoder wrote them. print renders a readable nested form,
 * and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_u2100_rpt_alm;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNmsQueryAlmRsp implements FStruct {

    public QAsnSingleReturn result = new QAsnSingleReturn();
    /**
     * Null means absent: serialize leaves it out, and deserialize keeps it null unless
     * isNextOptional reports false for its tag.
     */
    public QAsnQueryAlmRetList errList = null;
    /* OPTIONAL */

    public QAsnNmsQueryAlmRsp (){
    }

    /**
     * result is copied through its own copy constructor and the list through the list copy
     * constructor. That builds a new vector but adds the same element objects, so edits to an
     * element show in both copies.
     */
    public QAsnNmsQueryAlmRsp(QAsnNmsQueryAlmRsp arg) {
        result = new QAsnSingleReturn(arg.result);
        if (arg.errList != null) {
            errList = new QAsnQueryAlmRetList(arg.errList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        if (errList != null) {
            // The implicit tag must be set just before the list writes itself, and deserialize
            // sets the same tag before reading it, so changing one side alone breaks decoding.
            enc.setNextImplicit(Encoder.buildTag(2,0x00));
            errList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        if (!(dec.isNextOptional(Decoder.buildTag(2,0x00)))) {
            errList = new QAsnQueryAlmRetList();
            dec.setNextImplicit(Decoder.buildTag(2,0x00));
            errList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
        if (errList != null) {
            for (int ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("errList = ");
            errList.print(os, indent+2);
            os.println();
        }
        for (int ii=0; ii < indent; ii++) {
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
