/*
 * Encodes one record made of a QAsnUniResID key, two integer codes and a QAsnSingleReturn, in that
 * order, as a single SEQUENCE. The nested objects write and read themselves through the same
 * encoder or decoder, so serialize and deserialize must keep the same field order. The integer
 * fields start at -1 and the nested objects start as newly built instances, so none of the four
 * fields is null on a new object.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTnlFaultReason implements FStruct {
    public QAsnTnlFaultReason() {}

    /**
     * tnlKey and operResult are rebuilt through their own copy constructors, while the two ints
     * are copied by value.
     */
    public QAsnTnlFaultReason(QAsnTnlFaultReason arg) {
        tnlKey = new QAsnUniResID(arg.tnlKey);
        reason = arg.reason;
        faultPosition = arg.faultPosition;
        operResult = new QAsnSingleReturn(arg.operResult);
    }

    /** public attributes */
    public QAsnUniResID tnlKey = new QAsnUniResID();
    public int reason = -1;
    public int faultPosition = -1;
    public QAsnSingleReturn operResult = new QAsnSingleReturn();

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        tnlKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(reason));
        enc.serializeInteger(BigInteger.valueOf(faultPosition));
        operResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // Decodes into the existing tnlKey in place rather than replacing it, so the field must
        // not be null before decoding; the same holds for operResult below.
        tnlKey.deserialize(dec);
        final BigInteger reasonValue = dec.deserializeInteger();
        // When the decoder returns null, reason keeps its current value, which is -1 on a new
        // object.
        if( null != reasonValue ) {
            reason = reasonValue.intValue();
        }
        final BigInteger faultPositionValue = dec.deserializeInteger();
        if( null != faultPositionValue ) {
            faultPosition = faultPositionValue.intValue();
        }
        operResult.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ++ii ) {
            os.print(' ');
        }
        os.print("tnlKey = ");
        // Nested objects print at indent + 2, so their closing brace lines up with the field
        // names.
        tnlKey.print(os, indent + 2);
        os.println(',');
        for ( int ii = 0; ii < indent + 2; ++ii ) {
            os.print(' ');
        }
        os.print("reason = ");
        os.print(reason);
        os.println(',');
        for ( int ii = 0; ii < indent + 2; ++ii ) {
            os.print(' ');
        }
        os.print("faultPosition = ");
        os.print(faultPosition);
        os.println(',');
        for ( int ii = 0; ii < indent + 2; ++ii ) {
            os.print(' ');
        }
        os.print("operResult = ");
        operResult.print(os, indent + 2);
        os.println();
        for ( int ii = 0; ii < indent; ++ii ) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
