/*
 * Represents one SEQUENCE made of a tiny-integer list, an octet string, two integers and an
 * optional trailing integer, and encodes, decodes, copies and prints it field by field. serialize
 * and deserialize walk the fields in the same fixed order, so adding or moving a field means
 * changing both together. The optional poOperMask is written and read under the implicit tag built
 * from (2, 0).
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelDynSel implements FStruct {

    /**
     * mode and bandwidth start at -1 and are encoded as -1 unless overwritten; nextHop is left
     * null here and gets a value only by assignment or by deserialize.
     */
    public QAsnTunnelDynSel() {
        tnlSlctPcy = new QAsnTinyIntList();
        mode = -1;
        bandwidth = -1;
        poOperMask = null;
    }

    /** Copy constructor. Creates a clone (deep copy) */
    public QAsnTunnelDynSel(QAsnTunnelDynSel arg) {
        // Requires arg.nextHop to be non-null, since its length is read directly; poOperMask ends
        // up as the same immutable Integer object as in the source.
        tnlSlctPcy = new QAsnTinyIntList(arg.tnlSlctPcy);
        nextHop = new byte[arg.nextHop.length];
        System.arraycopy(arg.nextHop, 0, nextHop, 0, arg.nextHop.length);
        mode = arg.mode;
        bandwidth = arg.bandwidth;
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        tnlSlctPcy.serialize(enc);

        enc.serializeOctetString(nextHop);

        enc.serializeInteger(BigInteger.valueOf(mode));

        enc.serializeInteger(BigInteger.valueOf(bandwidth));

        // Only a non-null poOperMask is written, under its own tag, so the decoder can detect
        // whether it is present.
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        tnlSlctPcy.deserialize(dec);

        nextHop = dec.deserializeOctetString();

        // If the decoder yields null, mode keeps its previous value, which is -1 on a fresh
        // object; bandwidth below is handled the same way.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            mode = bi.intValue();
        }

        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            bandwidth = bi1.intValue();
        }

        // The optional field is read only when isNextOptional returns false for its tag; otherwise
        // poOperMask keeps its prior value. Presetting it to 0 means that a null integer from the
        // decoder still leaves it non-null, so it prints and re-encodes as 0.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                poOperMask = bi2.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');

        }
        os.print("tnlSlctPcy = ");
        tnlSlctPcy.print(os, indent + 2);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');

        }
        os.print("nextHop = ");
        os.print(FStruFormat.convertToString(nextHop));

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');

        }
        os.print("mode = ");
        os.print(mode);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');

        }
        os.print("bandwidth = ");
        os.print(bandwidth);

        os.println(',');

        // poOperMask gets a line only when it is non-null, and that line ends with a plain newline
        // rather than a comma.
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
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

    public QAsnTinyIntList tnlSlctPcy;

    public byte[] nextHop;

    public int mode;

    public int bandwidth;

    /**
     * null means the field is absent: serialize writes nothing for it and print omits its line.
     */
    public Integer poOperMask = null;

}
