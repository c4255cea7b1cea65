/*
 * Holds one required int, controlFlap, and up to seven optional fields, six integers and a
 * QAsnNVSList, and encodes them with the fstru Encoder and Decoder. serialize writes controlFlap
 * and then each non-null optional under its own tag, built from (2,0) through (2,6) in declaration
 * order, all inside one sequence. deserialize reads them back in that order, asking the decoder
 * about each tag before reading that field. print and toString give an indented text form that
 * lists only the optionals that are set.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnControlSapFlap implements FStruct{

    //member

    public int controlFlap = -1;
    // optional

    public Integer poSuppress = null;

    /**
     * Each of these Integer fields, and poExAttrList, is absent while it is null: serialize skips
     * it and print omits its line. A value of 0 is still present and is encoded.
     */
    public Integer poReuse = null;

    public Integer poCeiling = null;

    public Integer poDecayOK = null;

    public Integer poDecayNG = null;

    public Integer poOperMask = null;

    public QAsnNVSList poExAttrList = null;

    //construct
    public QAsnControlSapFlap(){
    }

    //copy construct
    public QAsnControlSapFlap(QAsnControlSapFlap arg){
        // The Integer fields share immutable boxed values, while poExAttrList is rebuilt as a new
        // QAsnNVSList, so the copy never holds the source's list object.
        controlFlap = arg.controlFlap;
        if (arg.poSuppress != null)
            poSuppress = arg.poSuppress;
        if (arg.poReuse != null)
            poReuse = arg.poReuse;
        if (arg.poCeiling != null)
            poCeiling = arg.poCeiling;
        if (arg.poDecayOK != null)
            poDecayOK = arg.poDecayOK;
        if (arg.poDecayNG != null)
            poDecayNG = arg.poDecayNG;
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    //serialize
    public void serialize(Encoder enc) throws FStruException
    {
        // serializeSequence returns a number that finishedBy needs at the end to close this same
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(controlFlap));
        // Tag numbers rise by one per optional field, from (2,0) for poSuppress to (2,6) for
        // poExAttrList, and deserialize checks the same tag for each field. Changing a tag on one
        // side only would misread or skip that field.
        if (poSuppress != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poSuppress));
        }
        if (poReuse != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(poReuse));
        }
        if (poCeiling != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(BigInteger.valueOf(poCeiling));
        }
        if (poDecayOK != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeInteger(BigInteger.valueOf(poDecayOK));
        }
        if (poDecayNG != null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(BigInteger.valueOf(poDecayNG));
        }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    //deserialize
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null integer leaves controlFlap at its current value, which is -1 on a new object.
        // Values outside int range are cut to their low 32 bits by intValue.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            controlFlap = bi.intValue();

        // For each optional field, isNextOptional is asked about that field's tag. On false, the
        // field is first set to 0 and then to the decoded value if one is returned, so a null read
        // still leaves it present as 0. On true, the field is left as it was, which on a reused
        // object can be a value from an earlier decode.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poSuppress = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            bi = dec.deserializeInteger();
            if (null != bi)
                poSuppress = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            poReuse = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            bi = dec.deserializeInteger();
            if (null != bi)
                poReuse = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            poCeiling = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
            bi = dec.deserializeInteger();
            if (null != bi)
                poCeiling = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            poDecayOK = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,3));
            bi = dec.deserializeInteger();
            if (null != bi)
                poDecayOK = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
            poDecayNG = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,4));
            bi = dec.deserializeInteger();
            if (null != bi)
                poDecayNG = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,5));
            bi = dec.deserializeInteger();
            if (null != bi)
                poOperMask = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
            // The list is created before decoding, so a present poExAttrList replaces any earlier
            // list rather than being decoded into it.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,6));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Lines are indented indent + 2 spaces and end with a comma. The closing brace goes at indent
     * with no newline, which leaves the caller to end the line.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("controlFlap = ");
        os.print(controlFlap);
        os.println(',');
        if (poSuppress != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poSuppress = ");
            os.print(poSuppress.toString());
            os.println(',');
        }
        if (poReuse != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poReuse = ");
            os.print(poReuse.toString());
            os.println(',');
        }
        if (poCeiling != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poCeiling = ");
            os.print(poCeiling.toString());
            os.println(',');
        }
        if (poDecayOK != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poDecayOK = ");
            os.print(poDecayOK.toString());
            os.println(',');
        }
        if (poDecayNG != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poDecayNG = ");
            os.print(poDecayNG.toString());
            os.println(',');
        }
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        // poExAttrList is the only field printed without a trailing comma. For example, with only
        // controlFlap set to 3 and indent 0, the output is "{ -- SEQUENCE --", "  controlFlap =
        // 3," and "}".
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++){os.print(' ');}
        os.print('}');
    }

    //print
    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // print(ps) is buffered in memory. Closing the PrintStream flushes it before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
