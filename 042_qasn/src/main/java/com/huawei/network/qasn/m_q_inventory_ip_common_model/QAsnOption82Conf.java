/*
 * Carries an integer code, a raw byte value and two optional parts, a mask and a QAsnSingleReturn
 * result, and converts them to and from one encoded SEQUENCE. The two mandatory fields always go
 * first. Each optional part is written only when non-null and under its own implicit tag, (2, 0)
 * for the mask and (2, 1) for the result, and deserialize reads them back in that order by
 * checking for the tag. A null optional field therefore means absent on both sides, and print
 * skips it.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOption82Conf implements FStruct {
    public int code;

    public byte[] value;

    public Integer poOperMask;
    public QAsnSingleReturn poOperResult;

    public QAsnOption82Conf() {
        code = -1;
        poOperMask = null;
        poOperResult = null;
    }

    public QAsnOption82Conf(QAsnOption82Conf arg) {
        code = arg.code;
        // arg.value must be non-null here, because a null array throws NullPointerException.
        value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, value, 0, arg.value.length);
        if ( null != arg.poOperMask )
            poOperMask = arg.poOperMask;
        if ( null != arg.poOperResult )
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(code));
        enc.serializeOctetString(value);
        if (null != poOperMask) {
            // The implicit tag set just before the write marks this integer as the mask, and
            // deserialize expects the same (2, 0) tag in the same place.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if ( null != poOperResult ) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poOperResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi)
            code = bi.intValue();
        value = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The mask is preset to 0, so if the decoder yields no integer the field still reads
            // as present with value 0 rather than null.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            {
                BigInteger bi1;
                bi1 = dec.deserializeInteger();
                if (null != bi1)
                    poOperMask = bi1.intValue();
            }
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2, 1)) ) {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poOperResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("code = ");
        os.print(code);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("value = ");
        os.print(FStruFormat.convertToString(value));
        os.println(',');
        if (null != poOperMask) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            // The comma after the mask is printed even when no result follows.
            os.println(',');
        }
        if ( null != poOperResult ) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
