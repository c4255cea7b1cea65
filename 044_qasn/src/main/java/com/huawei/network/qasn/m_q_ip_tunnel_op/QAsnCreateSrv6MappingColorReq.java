/*
 * Carries a request to create a color mapped to SRv6 tunnels: user ID, iNeId, a color value, a
 * color-DSCP match list, an optional description byte string and an optional integer field.
 * serialize writes them as one sequence in that order, and the two optional fields go under
 * distinct implicit tags only when non-null. deserialize reads them back in the same order and
 * uses those tags to tell whether each optional field is present. print and toString render all
 * set fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnColorDscpMatchList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/***************************************************************
 * 创建映射到SRV6隧道的Color请求
 */
public class QAsnCreateSrv6MappingColorReq implements FStruct {
    /**
     * Both int IDs are always encoded and hold -1 until set or decoded.
     */
    public int iUserID = -1;
    public int iNeId = -1;
    /**
     * Has no default. print calls toString on it directly, so it must be set before printing.
     */
    public BigInteger iColor;
    public QAsnColorDscpMatchList lstColorDscpMatch = new QAsnColorDscpMatchList();
    public byte[] pstrDescription = null;
    /**
     * Boxed so that null can mean absent. It is encoded under the tag built from (2, 1).
     */
    public Integer bestEffort = null;

    public QAsnCreateSrv6MappingColorReq() {
    }

    public QAsnCreateSrv6MappingColorReq(QAsnCreateSrv6MappingColorReq arg) {
        this.iUserID = arg.iUserID;
        this.iNeId = arg.iNeId;
        // BigInteger is immutable, so the copy can share the same instance.
        this.iColor = arg.iColor;
        this.lstColorDscpMatch = new QAsnColorDscpMatchList(arg.lstColorDscpMatch);
        if (arg.pstrDescription != null) {
            this.pstrDescription = new byte[arg.pstrDescription.length];
            System.arraycopy(arg.pstrDescription, 0, this.pstrDescription, 0, arg.pstrDescription.length);
        }
        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The order user ID, iNeId, color, match list, description, bestEffort must match
        // deserialize exactly.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.serializeInteger(BigInteger.valueOf(iNeId));
        enc.serializeInteger(iColor);
        lstColorDscpMatch.serialize(enc);
        if (pstrDescription != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 0));
            enc.serializeOctetString(pstrDescription);
        }
        if (bestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 1));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            // A null from the decoder keeps the earlier -1 or other value. intValue keeps only the
            // low 32 bits, so a decoded 2^32 + 3 becomes 3.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                iUserID = bi.intValue();
            }
        }
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                iNeId = bi.intValue();
            }
        }
        // Assigned as returned, so a null from the decoder leaves iColor null, unlike the two int
        // fields, which keep their old values.
        iColor = dec.deserializeInteger();
        lstColorDscpMatch.deserialize(dec);
        // The description is read only when isNextOptional reports false for the tag built from
        // (2, 0). Otherwise it keeps its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 0)))  {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 0));
            pstrDescription = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 1)))  {
            // Preset to 0 so that a field found present is never left null. A decoded null gives
            // 0, and a decoded 5 gives 5.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                bestEffort = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iNeId = ");
        os.print(iNeId);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iColor = ");
        // Throws if iColor was never set or was decoded as null.
        os.print(iColor.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstColorDscpMatch = ");
        lstColorDscpMatch.print(os, indent + 2);
        os.println(',');
        // The optional fields print only when non-null, so the dump shows exactly what serialize
        // would encode.
        if (pstrDescription != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pstrDescription = ");
            os.print( FStruFormat.convertToString(pstrDescription) );
            os.println(',');
        }
        if (bestEffort != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Closing the stream flushes its output into the buffer, which is then decoded with the
        // platform default charset.
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
