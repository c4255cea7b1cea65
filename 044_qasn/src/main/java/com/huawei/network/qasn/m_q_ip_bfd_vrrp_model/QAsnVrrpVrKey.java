/*
 * Holds a key made of two ints, a QAsnUniResID and two optional Integers, and converts it to and
 * from an FStruct sequence and to indented text. serialize writes the three mandatory fields in a
 * fixed order. It then writes each optional field only when it is non-null, under the implicit
 * tags (2, 0) and (2, 1). deserialize reads in the same order and asks the Decoder, through
 * isNextOptional, whether each tagged field follows. print and toString render the same fields and
 * skip any optional field that is null.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrrpVrKey implements FStruct {

    public int neID;
    public QAsnUniResID strIfName;
    public int iVrID;
    public Integer poCompOperMask;
    public Integer poVrrpType;

    public QAsnVrrpVrKey() {
        // -1 marks an int that is still unset until deserialize or a caller assigns it; the null
        // optionals are left out of both the encoding and the printed text.
        neID = (-1);
        strIfName = new QAsnUniResID();
        iVrID = (-1);
        poCompOperMask = null;
        poVrrpType = null;
    }

    /** Copy constructor
     */
    public QAsnVrrpVrKey(QAsnVrrpVrKey arg) {
        neID = (arg.neID);
        strIfName = new QAsnUniResID(arg.strIfName);
        iVrID = (arg.iVrID);
        // Integer is immutable, so sharing the reference copies the value; when the source field
        // is null this field keeps its default null.
        if (arg.poCompOperMask != null) {
            poCompOperMask = arg.poCompOperMask;
        }
        if (arg.poVrrpType != null) {
            poVrrpType = arg.poVrrpType;
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number returned by serializeSequence must be handed to finishedBy after the last
        // field so the encoder closes this sequence and no other.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        strIfName.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iVrID));
        if (poCompOperMask != null) {
            // The implicit tag is what tells the two optional integers apart on the wire;
            // deserialize must test the same tag numbers in the same order, (2, 0) then (2, 1), or
            // it would read one field's value into the other.
            enc.setNextImplicit((Encoder.buildTag(2, 0)));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }
        if (poVrrpType != null) {
            enc.setNextImplicit((Encoder.buildTag(2, 1)));
            enc.serializeInteger(BigInteger.valueOf(poVrrpType.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // If the decoder yields null, neID keeps its previous value, which is -1 for a freshly
        // built object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        strIfName.deserialize(dec);
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            iVrID = bi1.intValue();
        }
        // A false result means the element tagged (2, 0) is next. The field is first set to 0 so
        // that it is non-null, and so marked present, even if the integer then decodes as null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                poCompOperMask = bi2.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poVrrpType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                poVrrpType = bi2.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strIfName = ");
        strIfName.print(os, indent+2);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iVrID = ");
        os.print(iVrID);
        os.println(',');
        // An optional field that is null prints nothing, which matches what serialize writes for
        // it.
        if (poCompOperMask != null) {
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println(',');
        }
        if (poVrrpType != null) {
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poVrrpType = ");
            os.print(poVrrpType.toString());
            os.println();
        }
        // The closing brace goes at the caller's indent with no newline, so an enclosing print can
        // add ',' or a newline after it.
        for(int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // print writes into an in-memory buffer at indent 0, and closing the PrintStream flushes
        // it before the bytes are turned into a String using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
