/*
 * Response to setting RMON monitored objects: a mandatory integer result and an optional list of
 * RMON service entries describing errors. The list is written under tag (2, 0) only when non-null
 * and read only when that tag comes next, so null on either side means no details. print and
 * toString show result and, when present, the list.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmSetRmonMonObjRsp implements FStruct {
    /**
     * Primitive and mandatory, so it is always encoded, with -1 when nothing set it.
     */
    public int result = -1;
    /**
     * Null means no error details; each entry is a QAsnPfmRmonService.
     */
    public QAsnPfmRmonServiceList errorDetailList = null;

    public QAsnPfmSetRmonMonObjRsp() {
        super();
    }
    public QAsnPfmSetRmonMonObjRsp(QAsnPfmSetRmonMonObjRsp arg) {
        super();
        result = arg.result;
        if (arg.errorDetailList!= null) {
            // The list gets a new container, but its entries are shared with arg, as the list copy
            // constructor does not copy elements.
            errorDetailList = new QAsnPfmRmonServiceList(arg.errorDetailList);
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(result));
        if (errorDetailList != null) {
            // The implicit tag (2, 0) must match the one deserialize checks; without it the
            // decoder could not tell whether the optional list is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            errorDetailList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            result = bi.intValue();
        }
        // If the tag is not next, errorDetailList is left as it was: null on a fresh object, or an
        // older list if the object is reused.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            errorDetailList = new QAsnPfmRmonServiceList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            errorDetailList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * When errorDetailList is null, result is still followed by a comma before the closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');
        if (errorDetailList!= null) {
            for (int ii=0;ii<indent+2;ii++) {
                os.print(' ');
            }
            os.print("errorDetailList = ");
            errorDetailList.print(os, indent+2);
            os.println();
        }
        for (int ii=0;ii<indent;ii++) {
            os.print(' ');
        }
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
        ps.close();
        return baos.toString();
    }
}
