/*
 * Encodes an attribute record: two ints that are always written, then a name-value list that is
 * written only when non-null and carries a tag built from (2, 0). Decoding follows the same order
 * and creates the list only when the decoder signals the tagged field is there. Null therefore
 * means absent in copying, encoding and printing alike. print omits the list line when the list is
 * null.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3SrvAttr implements FStruct {
    /**
     * -1 is encoded when never set; a null integer from the decoder leaves the current value.
     */
    public int iDevID = -1; //INT32
    public int tagrole = -1;
    public QAsnNVSList poExAttrList = null; // Optional.

    public QAsnPwe3SrvAttr() {

    }

    public QAsnPwe3SrvAttr(QAsnPwe3SrvAttr arg) {
        this.iDevID = arg.iDevID;
        this.tagrole = arg.tagrole;
        // An absent list stays null in the copy instead of becoming an empty one, so the copy
        // encodes the same way as arg.
        if(null != arg.poExAttrList)
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iDevID));

        enc.serializeInteger(BigInteger.valueOf(tagrole));

        // Optional field, may be absent:
        if (null != poExAttrList) {
            // deserialize sets this same tag before reading the list, so the two must change
            // together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));

            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        BigInteger iDevIDValue = dec.deserializeInteger();
        if(null != iDevIDValue)
            this.iDevID = iDevIDValue.intValue();
        // intValue keeps the low 32 bits of the decoded number, so values outside int range wrap.
        BigInteger tagroleValue = dec.deserializeInteger();
        if(null != tagroleValue)
            this.tagrole = tagroleValue.intValue();

        // handle optional field:
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iDevID = ");
        os.print(this.iDevID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("tagrole = ");
        os.print(this.tagrole);
        // The comma after tagrole is printed even when no list line follows.
        os.println(',');

        if (null != poExAttrList) {

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);

        ps.close();

        return baos.toString();
    }
}
