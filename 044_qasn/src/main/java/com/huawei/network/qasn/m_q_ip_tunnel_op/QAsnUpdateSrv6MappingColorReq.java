/*
 * Holds a request that carries a user identifier, an NE identifier, a color value, a list of
 * color-to-DSCP matches and two optional fields. It converts the request to and from the fstru
 * encoding and to printable text. serialize writes the four mandatory items untagged in a fixed
 * order, then the description and the best-effort flag under tags (2,0) and (2,1) when they are
 * non-null. deserialize mirrors that order, so the two methods must stay in step.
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

public class QAsnUpdateSrv6MappingColorReq implements FStruct {
    /**
     * Both identifiers start at -1 and are always encoded, so -1 is sent whenever a caller leaves
     * them unset.
     */
    public int iUserID = -1; //用户标识
    public int iNeId = -1; //NE ID

    /**
     * This field has no default and is null until it is set or decoded. print calls toString on
     * it, so it must be non-null before print or toString runs, or a NullPointerException is
     * thrown.
     */
    public java.math.BigInteger iColor; //颜色
    /**
     * This list is always encoded and starts out empty, not null.
     */
    public QAsnColorDscpMatchList lstColorDscpMatch = new QAsnColorDscpMatchList(); //颜色与DSCP对应关系

    public byte[] pstrDescription = null; //颜色说明
    public Integer bestEffort = null; //尽力而为标志

    public QAsnUpdateSrv6MappingColorReq () {
    }

    /**
     * iColor is shared rather than copied, which is harmless because BigInteger is immutable. The
     * match list is rebuilt through its copy constructor and the description bytes go into a new
     * array.
     */
    public QAsnUpdateSrv6MappingColorReq (QAsnUpdateSrv6MappingColorReq arg) {
        this.iUserID = arg.iUserID;
        this.iNeId = arg.iNeId;
        this.iColor = arg.iColor;
        this.lstColorDscpMatch = new QAsnColorDscpMatchList (arg.lstColorDscpMatch);
        if (arg.pstrDescription != null) {
            this.pstrDescription = new byte[arg.pstrDescription.length];
            System.arraycopy(arg.pstrDescription,0,this.pstrDescription,0,arg.pstrDescription.length);
        }
        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be given to finishedBy after the last field is written.
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.serializeInteger(BigInteger.valueOf(iNeId));
        // iColor is passed to the encoder as a BigInteger, so values outside int range are kept
        // whole, unlike the int fields.
        enc.serializeInteger (iColor);
        lstColorDscpMatch.serialize (enc);
        if (pstrDescription != null) {
            // A null description is left out entirely. A non-null one is sent as raw bytes under
            // tag (2,0).
            enc.setNextImplicit (Encoder.buildTag (2, 0));
            enc.serializeOctetString (pstrDescription);
        }
        if (bestEffort != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 1));
            enc.serializeInteger (BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy (seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence ();
        // A null from the decoder leaves each identifier at its current value, which is -1 on a
        // fresh object.
        BigInteger iUserIDValue = dec.deserializeInteger ();
        if(null == iUserIDValue) {}
        else
        {
            iUserID = iUserIDValue.intValue();
        }
        BigInteger iNeIdValue = dec.deserializeInteger ();
        if(null == iNeIdValue) {}
        else
        {
            iNeId = iNeIdValue.intValue();
        }
        // iColor takes whatever the decoder returns, including null, since no check is made here.
        iColor = dec.deserializeInteger ();
        lstColorDscpMatch.deserialize (dec);
        // An optional field is read only when isNextOptional returns false for its tag. An absent
        // field keeps its previous value on a reused object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            pstrDescription = dec.deserializeOctetString ();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The field is preset to 0, so it stays non-null if the decoder returns null. Only the
            // low 32 bits survive intValue, so 2^32+9 decodes as 9.
            bestEffort = new Integer(0);
            dec.setNextImplicit (Decoder.buildTag (2, 1));
            BigInteger bestEffortValue = dec.deserializeInteger ();
            if(null == bestEffortValue) {}
            else
            {
                bestEffort = bestEffortValue.intValue();
            }
        }
        dec.finishedBy (seq_nr);
    }

    /**
     * Field lines get indent+2 spaces, nested lists print one level deeper, and the closing brace
     * gets indent spaces. Only the bestEffort line lacks a trailing comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iNeId = ");
        os.print(iNeId);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iColor = ");
        os.print(iColor.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("lstColorDscpMatch = ");
        lstColorDscpMatch.print (os, indent+2);
        os.println(',');
        if (pstrDescription != null) {
            for (int ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("pstrDescription = ");
            os.print(FStruFormat.convertToString(pstrDescription));
            os.println(',');
        }
        if (bestEffort != null) {
            for (int ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print (os, 0);
    }

    @Override
    public String toString() {
        // Captures the indent-0 print output. close flushes the stream before the bytes are
        // decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
}
