/*
 * Describes a linkage label made of a required NE id, remote address, SID label and operation
 * mask, plus three optional parts: an interface key, a local address and an operation result.
 * serialize writes the fields in declaration order, giving each optional part its own implicit tag
 * built from (2, 0), (2, 1) and (2, 2) and writing it only when non-null. deserialize walks the
 * same order, checking each tag with isNextOptional before reading. print follows the same order
 * and omits lines for absent optional parts.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSRLinkageLabel implements FStruct {
    public int iNeID = -1;

    /**
     * Null means absent; serialize, print and the copy constructor all test for it.
     */
    public QAsnUniResID oInterfaceKey = null;

    public byte[] localAddress = null;

    /**
     * Has no default and no null check anywhere here, so the copy constructor requires
     * arg.remoteAddress to be non-null.
     */
    public byte[] remoteAddress;

    public int sidLabel = -1;

    public int poOperMask = -1;

    public QAsnErrInfo poOperResult = null;

    public QAsnSRLinkageLabel() {
    }

    /**
     * Builds a deep copy: the key and error info go through their copy constructors and both byte
     * arrays are cloned with System.arraycopy, so later edits to arg do not reach this object.
     */
    public QAsnSRLinkageLabel(QAsnSRLinkageLabel arg) {
        iNeID = arg.iNeID;
        if (null != arg.oInterfaceKey) {
            oInterfaceKey = new QAsnUniResID(arg.oInterfaceKey);
        }
        if (null != arg.localAddress) {
            localAddress = new byte[arg.localAddress.length];
            System.arraycopy(arg.localAddress, 0, localAddress, 0, arg.localAddress.length);
        }
        remoteAddress = new byte[arg.remoteAddress.length];
        System.arraycopy(arg.remoteAddress, 0, remoteAddress, 0, arg.remoteAddress.length);
        sidLabel = arg.sidLabel;
        poOperMask = arg.poOperMask;
        if (null != arg.poOperResult) {
            poOperResult = new QAsnErrInfo(arg.poOperResult);
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iNeID));

        if (null != oInterfaceKey) {
            // Each optional field carries a distinct implicit tag so the decoder can tell which
            // ones were sent; reordering or reusing a tag would attach values to the wrong fields.
            enc.setNextImplicit(Encoder.buildTag(2, 0));

            oInterfaceKey.serialize(enc);
        }

        if (null != localAddress) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(localAddress);
        }

        enc.serializeOctetString(remoteAddress);

        enc.serializeInteger(BigInteger.valueOf(sidLabel));

        enc.serializeInteger(BigInteger.valueOf(poOperMask));

        if (null != poOperResult) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));

            poOperResult.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                iNeID = bi.intValue();
            }
        }

        // Present only if isNextOptional reports false; the key object is created before decoding
        // because deserialize fills an existing instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            oInterfaceKey = new QAsnUniResID();

            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oInterfaceKey.deserialize(dec);
        }

        // When the tagged local address is absent the field keeps its previous value, which is
        // null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            localAddress = dec.deserializeOctetString();
        }

        // Read without a presence check because it is a required field that comes after the first
        // two optional ones.
        remoteAddress = dec.deserializeOctetString();

        {
            BigInteger bi = dec.deserializeInteger();
            // A null integer leaves the -1 default; larger values are cut to their low 32 bits by
            // intValue.
            if (null != bi) {
                sidLabel = bi.intValue();
            }
        }

        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poOperMask = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poOperResult = new QAsnErrInfo();

            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poOperResult.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iNeID = ");
        os.print(iNeID);
        os.println(',');

        if (null != oInterfaceKey) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("oInterfaceKey = ");
            oInterfaceKey.print(os, indent + 2);
            os.println(',');
        }

        if (null != localAddress) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("localAddress = ");
            // Byte arrays are turned into text by FStruFormat.convertToString rather than printed
            // as array references.
            os.print(FStruFormat.convertToString(localAddress));
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("remoteAddress = ");
        os.print(FStruFormat.convertToString(remoteAddress));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("sidLabel = ");
        os.print(sidLabel);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("poOperMask = ");
        os.print(poOperMask);
        os.println(',');

        if (null != poOperResult) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) {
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
}
