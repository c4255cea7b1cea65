/*
 * Carries an end-to-end resource request: two endpoint indexes that are always present, plus
 * optional must-pass and must-not-pass lists, a layer-rate list and a direction. serialize writes
 * the endpoints first and then each optional field only when it is non-null, tagged implicitly
 * with its own tag pair. deserialize mirrors that order and decodes an optional field only when
 * isNextOptional for its tag returns false. print and toString produce the indented text form.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWDME2EResourceReqData implements FStruct {

    /**
     * Endpoints start as empty objects because serialize, deserialize and print use them without
     * null checks; deserialize fills these instances in place.
     */
    public QAsnWDMTPIndex srcEnd = new QAsnWDMTPIndex();
    public QAsnWDMTPIndex snkEnd = new QAsnWDMTPIndex();
    /**
     * For each optional field, null means absent, both in the encoding and in printed output.
     */
    public QAsnWDMTPIndexList mustPassNodeList = null;
    public QAsnWDMTPIndexList mustNotPassNodeList = null;
    public QAsnLayerRateList levelList = null;
    public Integer direction = null;


    public QAsnWDME2EResourceReqData() {}

    /**
     * Nested objects are rebuilt through their own copy constructors, direction is an immutable
     * Integer and is shared, and fields that are null in arg stay null.
     */
    public QAsnWDME2EResourceReqData(QAsnWDME2EResourceReqData arg)
    {
        {
            srcEnd = new QAsnWDMTPIndex(arg.srcEnd);
            snkEnd = new QAsnWDMTPIndex(arg.snkEnd);
            if (arg.mustPassNodeList != null) {
                mustPassNodeList = new QAsnWDMTPIndexList(arg.mustPassNodeList);
            }
            if (arg.mustNotPassNodeList != null) {
                mustNotPassNodeList = new QAsnWDMTPIndexList(arg.mustNotPassNodeList);
            }
            if (arg.levelList != null) {
                levelList = new QAsnLayerRateList(arg.levelList);
            }
            if (arg.direction != null) {
                direction = arg.direction;
            }
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        srcEnd.serialize(enc);
        snkEnd.serialize(enc);
        if (mustPassNodeList != null) {
            // The implicit tag set here applies to the list's own encoding, so the pairs (2,0) to
            // (2,3) must stay in step with deserialize.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            mustPassNodeList.serialize(enc);
        }
        if (mustNotPassNodeList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            mustNotPassNodeList.serialize(enc);
        }
        if (levelList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            levelList.serialize(enc);
        }
        if (direction != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            // direction is widened from Integer to BigInteger for encoding, so 2 goes out as
            // BigInteger 2.
            enc.serializeInteger(BigInteger.valueOf(direction.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger tmp;
        int seq_nr = dec.deserializeSequence();
        srcEnd.deserialize(dec);
        snkEnd.deserialize(dec);
        // A list object is allocated only when the field is present; when it is absent nothing is
        // assigned, so a reused instance keeps its earlier list.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            mustPassNodeList = new QAsnWDMTPIndexList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            mustPassNodeList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            mustNotPassNodeList = new QAsnWDMTPIndexList();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            mustNotPassNodeList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            levelList = new QAsnLayerRateList();
            dec.setNextImplicit(Decoder.buildTag(2,2));
            levelList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            // Set to 0 if the decoder yields null for a present field; otherwise intValue keeps
            // the low 32 bits of the decoded value.
            direction = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,3));
            tmp = dec.deserializeInteger();
            if ( null != tmp ) {
                direction = tmp.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header line, each present field at indent+2 spaces, and the closing brace at
     * indent spaces with no newline. direction is the last field and ends with a bare newline,
     * while the other present fields end with a comma.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("srcEnd = ");
        srcEnd.print(os,indent+2);
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("snkEnd = ");
        snkEnd.print(os,indent+2);
        os.println(',');
        if (mustPassNodeList != null) {
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("mustPassNodeList = ");
            mustPassNodeList.print(os,indent+2);
            os.println(',');
        }
        if (mustNotPassNodeList != null) {
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("mustNotPassNodeList = ");
            mustNotPassNodeList.print(os,indent+2);
            os.println(',');
        }
        if (levelList != null) {
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("levelList = ");
            levelList.print(os,indent+2);
            os.println(',');
        }
        if (direction != null) {
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("direction = ");
            os.print(direction.toString());
            os.println();
        }
        for (ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
