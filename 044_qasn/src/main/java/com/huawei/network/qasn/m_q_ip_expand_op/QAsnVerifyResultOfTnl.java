/*
 * Carries one tunnel's check outcome: a resource key, two integers and an optional byte string. It
 * encodes them to and decodes them from a sequence, and can print them as indented text. The three
 * mandatory fields are written and read by position, in the same order. reason is written only
 * when non-null, and under an implicit tag so that the decoder can tell whether it was sent.
 */
package com.huawei.network.qasn.m_q_ip_expand_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVerifyResultOfTnl implements FStruct {
    public QAsnUniResID oTunnelKey;
    public int propertyName;
    public int retCode;
    public byte[] reason;

    public QAsnVerifyResultOfTnl() {
        oTunnelKey = new QAsnUniResID();
        propertyName = -1;
        retCode = -1;
        // null marks reason as absent: serialize skips it and print omits its line.
        reason = null;
    }

    public QAsnVerifyResultOfTnl(final QAsnVerifyResultOfTnl arg) {
        oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
        propertyName = arg.propertyName;
        retCode = arg.retCode;
        // The bytes are copied, so changing one object's reason array does not change the other's;
        // a null reason stays null through the field default.
        if (arg.reason != null) {
            reason = new byte[arg.reason.length];
            System.arraycopy(arg.reason, 0, reason, 0, arg.reason.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        oTunnelKey.serialize(enc);
        enc.serializeInteger(java.math.BigInteger.valueOf(propertyName));
        enc.serializeInteger(java.math.BigInteger.valueOf(retCode));
        {
            // OPTIONAL

            if (reason != null) {
                // This must be the same tag that deserialize checks for, buildTag(2, 0), or the
                // field would not be recognised when decoding.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeOctetString(reason);
            }
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        oTunnelKey.deserialize(dec);
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            propertyName = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            retCode = bi.intValue();
        }
        {
            // OPTIONAL

            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                reason = dec.deserializeOctetString();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oTunnelKey = ");
        oTunnelKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("propertyName = ");
        os.print(propertyName);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("retCode = ");
        os.print(retCode);
        os.println(',');
        if (reason != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("reason = ");
            os.print(FStruFormat.convertToString(reason));
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = null;
        ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
