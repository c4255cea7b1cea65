/*
 * Holds one RMON service entry as a sequence: a resource identifier that is always present,
 * followed by seven optional fields, encoded and decoded through the fstru Encoder and Decoder.
 * serialize and deserialize must visit the fields in the same order, monObj first and then the
 * optional ones tagged (2, 0) through (2, 6). A null field is left out on encode, and a field
 * whose tag is not next in the input is not touched on decode. print renders the same structure as
 * indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every field except monObj uses null to mean absent, and that null alone decides whether
 * serialize writes the field and whether print shows it.
 */
public class QAsnPfmRmonService implements FStruct {
    /**
     * Created eagerly, so a fresh object always has a monObj to write, and serialize writes it
     * without a null check.
     */
    public QAsnUniResID monObj = new QAsnUniResID();
    public Integer oneID = null;
    public Integer neID = null;
    public Integer opType = null;
    public QAsnTinyIntList locationList = null; // TINYINT的类型
    public QAsnTinyIntList periodList = null;   // TINYINT的类型
    public QAsnTinyIntList eventIDList = null;  // TINYINT的类型
    public Integer errCode = null;

    public QAsnPfmRmonService() {
        super();
    }
    /**
     * monObj and the three lists get new objects through their own copy constructors, while the
     * Integer fields share the immutable boxes of arg; null fields of arg stay null here, and arg
     * and arg.monObj must be non-null.
     */
    public QAsnPfmRmonService(QAsnPfmRmonService arg) {
        super();
        monObj = new QAsnUniResID(arg.monObj);
        if (arg.oneID!= null) {
            oneID = arg.oneID;
        }
        if (arg.neID!= null) {
            neID = arg.neID;
        }
        if (arg.opType!= null) {
            opType = arg.opType;
        }
        if (arg.locationList!= null) {
            locationList = new QAsnTinyIntList(arg.locationList);
        }
        if (arg.periodList!= null) {
            periodList = new QAsnTinyIntList(arg.periodList);
        }
        if (arg.eventIDList!= null) {
            eventIDList = new QAsnTinyIntList(arg.eventIDList);
        }
        if (arg.errCode!= null) {
            errCode = arg.errCode;
        }
    }
    @SuppressWarnings("deprecation")
	public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be handed to finishedBy at the end, so the encoder closes
        // this sequence and not one opened by a nested structure such as monObj.
        int seq_nr = enc.serializeSequence();
        monObj.serialize(enc);
        if (oneID != null) {
            // setNextImplicit applies to the element written right after it, so the call must stay
            // directly before that write; the second number is the field's position 0 to 6, and
            // deserialize must expect the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(oneID.intValue()));
        }
        if (neID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(neID.intValue()));
        }
        if (opType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(opType.intValue()));
        }
        if (locationList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            locationList.serialize(enc);
        }
        if (periodList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            periodList.serialize(enc);
        }
        if (eventIDList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            eventIDList.serialize(enc);
        }
        if (errCode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(errCode.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
    @SuppressWarnings("deprecation")
	public void deserialize(Decoder dec) throws FStruException {
        // Fields are read in exactly the order serialize wrote them; any reordering here
        // desynchronises every later field.
        int seq_nr = dec.deserializeSequence();
        monObj.deserialize(dec);
        // When isNextOptional reports false, the element with this tag comes next and is read.
        // Otherwise the field keeps whatever it held before, which is null on a fresh object but
        // an older value if the object is reused.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first, so that if deserializeInteger yields null the field still reads as
            // present with value 0 and not as absent.
            oneID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
                // 5.
                oneID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            neID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                neID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            opType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                opType = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // A new list is made before reading, so decoded elements do not mix with the contents
            // of an earlier list.
            locationList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            locationList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            periodList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            periodList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            eventIDList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            eventIDList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            errCode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                errCode = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * Each present field goes on its own line, indented by indent + 2 spaces and ending in a
     * comma, and nested values get indent + 2 so that their closing brace lines up with the field
     * name. For example, at indent 0 the fields start at column 2 and the final brace sits at
     * column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("monObj = ");
        monObj.print(os, indent+2);
        os.println(',');
        if (oneID!= null) {
            for (int ii=0;ii<indent+2;ii++) {
                os.print(' ');
            }
            os.print("oneID = ");
            os.print(oneID.toString());
            os.println(',');
        }
        if (neID!= null) {
            for (int ii=0;ii<indent+2;ii++) {
                os.print(' ');
            }
            os.print("neID = ");
            os.print(neID.toString());
            os.println(',');
        }
        if (opType!= null) {
            for (int ii=0;ii<indent+2;ii++) {
                os.print(' ');
            }
            os.print("opType = ");
            os.print(opType.toString());
            os.println(',');
        }
        if (locationList!= null) {
            for (int ii=0;ii<indent+2;ii++) {
                os.print(' ');
            }
            os.print("locationList = ");
            locationList.print(os, indent+2);
            os.println(',');
        }
        if (periodList!= null) {
            for (int ii=0;ii<indent+2;ii++) {
                os.print(' ');
            }
            os.print("periodList = ");
            periodList.print(os, indent+2);
            os.println(',');
        }
        if (eventIDList!= null) {
            for (int ii=0;ii<indent+2;ii++) {
                os.print(' ');
            }
            os.print("eventIDList = ");
            eventIDList.print(os, indent+2);
            os.println(',');
        }
        if (errCode!= null) {
            for (int ii=0;ii<indent+2;ii++) {
                os.print(' ');
            }
            os.print("errCode = ");
            os.print(errCode.toString());
            // errCode is the last field, so it ends with a bare newline and not a comma.
            os.println();
        }
        for (int ii=0;ii<indent;ii++) {
            os.print(' ');
        }
        // No newline follows the closing brace; the caller adds the separator, as the enclosing
        // print methods do with a comma or newline.
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it into baos before the bytes are read; baos.toString
        // decodes them with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
