/*
 * Carries a trunk resource ID, a BFD resource ID and two optional operation results, and encodes
 * them as one SEQUENCE in that fixed field order. The two ID fields are always written and always
 * read. poOperMask and poOperResult are written only when non-null and read only when present,
 * each under its own implicit tag. deserialize reads the fields in the same order that serialize
 * writes them. print lists only the fields that are present, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnETrunkTrackBFDInfo implements FStruct {

    public QAsnUniResID                   trunkResID           = new QAsnUniResID();

    public QAsnUniResID                   bfdResID             = new QAsnUniResID();

    /**
     * Optional field: null means absent, and the field is then left out of both the encoding and
     * the printout.
     */
    public Integer                        poOperMask           = null;

    public QAsnSingleReturn               poOperResult         = null;

    public QAsnETrunkTrackBFDInfo() {
        super();
    }

    /**
     * The IDs and a present poOperResult are rebuilt through their own copy constructors. The
     * Integer mask is shared, since Integer values cannot change. Optional fields that are absent
     * in arg stay null.
     */
    public QAsnETrunkTrackBFDInfo(final QAsnETrunkTrackBFDInfo arg) {

        super();

        trunkResID = new QAsnUniResID(arg.trunkResID);

        bfdResID = new QAsnUniResID(arg.bfdResID);

        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        if (arg.poOperResult != null) {
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }

    }

    public void serialize(final Encoder enc) throws FStruException {

        final int seq_nr = enc.serializeSequence();

        trunkResID.serialize(enc);    

        bfdResID.serialize(enc);    

        if (poOperMask != null) {

            // The implicit tag is set directly before the value it applies to. Each optional field
            // gets its own tag, built from (2, 0) here and from (2, 1) below, and deserialize
            // checks for the same tags.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The int mask is passed as a BigInteger because serializeInteger takes integers in
            // that form.
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));

        }

        if (poOperResult != null) {

            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poOperResult.serialize(enc);

        }

        enc.finishedBy(seq_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {

        BigInteger bi;

        final int seq_nr = dec.deserializeSequence();

        trunkResID.deserialize(dec);    

        bfdResID.deserialize(dec);    

        // The mask is read only when isNextOptional reports false for its tag. Otherwise
        // poOperMask keeps whatever value it held before the call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

            // Preset to 0, so the field stays present with value 0 if deserializeInteger returns
            // null. A decoded value outside int range keeps only its low 32 bits through intValue.
            poOperMask = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 0));

            bi = dec.deserializeInteger();

            if (null != bi)
                poOperMask = bi.intValue();

        }

        // Checked after the mask, which matches the order in which serialize writes the two
        // optional fields.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {

            poOperResult = new QAsnSingleReturn();

            dec.setNextImplicit(Decoder.buildTag(2, 1));

            poOperResult.deserialize(dec);

        }

        dec.finishedBy(seq_nr);

    }

    public void print(final PrintStream os, final int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("trunkResID = ");
        trunkResID.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("bfdResID = ");
        bfdResID.print(os, indent + 2);
        os.println(',');

        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        if (poOperResult != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');    

    }

    public void print(final PrintStream os) {

        this.print(os, 0);

    }

    public String toString() {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();

    }

}
