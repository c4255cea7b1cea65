/*
 * Holds one route-filter record and converts it to and from the encoder's sequence form. The six
 * mandatory fields go out in a fixed order, followed by an optional integer poOperMask. serialize
 * and deserialize walk the fields in the same order, so adding, removing or reordering a field
 * means changing both methods, and print as well. print renders an indented text form, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnRouteFilter implements FStruct {

    /**
     * Mandatory: serialize always writes it and print calls toString on it, so it must be non-null
     * before either is called; the same holds for iDirection, iProcID and iProtocolType.
     */
    public BigInteger iType;

    /**
     * 过滤的起始IP
     */
    public byte[] strAttrValue1;

    /**
     * 过滤的结束IP
     */
    public byte[] strAttrValue2;

    public BigInteger iDirection;

    /**
     * 进程ID
     */
    public BigInteger iProcID;

    /**
     * 协议类型
     */
    public BigInteger iProtocolType;


    /** Optional element; encoded only when not null */
    public BigInteger poOperMask = null;

    /**
     * Default constructor
     */
    public QAsnSdnRouteFilter() {
    }

    /**
     * Copy constructor for QAsnSdnRouteFilter
     */
    public QAsnSdnRouteFilter(QAsnSdnRouteFilter o) {
        // BigInteger values are immutable, so sharing the reference is enough, while the two byte
        // arrays are copied so the records do not share buffers. Both arrays must be non-null in
        // o, or reading .length throws NullPointerException.
        iType = o.iType;
        strAttrValue1 = new byte[o.strAttrValue1.length];
        System.arraycopy(o.strAttrValue1, 0, strAttrValue1, 0, o.strAttrValue1.length);
        strAttrValue2 = new byte[o.strAttrValue2.length];
        System.arraycopy(o.strAttrValue2, 0, strAttrValue2, 0, o.strAttrValue2.length);
        iDirection = o.iDirection;
        iProcID = o.iProcID;
        iProtocolType = o.iProtocolType;
        // When o has no mask, this one stays null too, so the copy encodes the same set of fields.
        if (null != o.poOperMask) {
            this.poOperMask = o.poOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The handle returned by serializeSequence must be passed to finishedBy after the last
        // member to close this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iType);
        enc.serializeOctetString(strAttrValue1);
        enc.serializeOctetString(strAttrValue2);
        enc.serializeInteger(iDirection);
        enc.serializeInteger(iProcID);
        enc.serializeInteger(iProtocolType);

        // A null mask is simply not written. The implicit tag set just before serializeInteger
        // marks the value, and it must match the tag that deserialize checks.
        if (null != poOperMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poOperMask);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Members are read in exactly the order serialize wrote them; a different order would
        // assign values to the wrong fields.
        int seq_nr = dec.deserializeSequence();
        iType = dec.deserializeInteger();
        strAttrValue1 = dec.deserializeOctetString();
        strAttrValue2 = dec.deserializeOctetString();
        iDirection = dec.deserializeInteger();
        iProcID = dec.deserializeInteger();
        iProtocolType = dec.deserializeInteger();

        // poOperMask is read only when isNextOptional reports false for the tag; otherwise it
        // keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poOperMask = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints '{ -- SEQUENCE --', then one line per field indented by indent + 2 spaces, then '}'
     * indented by indent with no newline after it. With indent 2, field lines start with 4 spaces
     * and the brace with 2. The poOperMask line appears only when the mask is non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iType = ");
        os.print(iType.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strAttrValue1 = ");
        os.print(FStruFormat.convertToString(strAttrValue1));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strAttrValue2 = ");
        os.print(FStruFormat.convertToString(strAttrValue2));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDirection = ");
        os.print(iDirection.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iProcID = ");
        os.print(iProcID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iProtocolType = ");
        os.print(iProtocolType.toString());
        os.println(',');
        if (null != poOperMask) {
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

    /**
     * Renders print(os, 0) into memory. Closing the PrintStream flushes it before the bytes become
     * a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream pos = new PrintStream(baos);
        print(pos);
        pos.close();
        return baos.toString();
    }
}
