/*
 * Holds a request made of a protection-group key list, a user identifier and three optional
 * fields. It encodes and decodes the request with the fstru Encoder and Decoder, and renders it as
 * text. The key list and the user identifier are always written, in that order and without tags.
 * Each optional field follows under its own tag only when it is non-null. deserialize mirrors that
 * order step by step, and print and toString share one text layout.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUnDeployTnlPGReq implements FStruct {
    public QAsnUniResIDList lstProtectionKey = new QAsnUniResIDList(); //保护组Key列表

    /**
     * Stays -1 until it is set or decoded. It is always encoded, so -1 goes out as it is when no
     * user was set.
     */
    public int iUserID = -1; //用户标识

    public byte[] strTaskFlag = null; //任务标志
    public Integer bestEffort = null; //尽力而为标志
    public Integer poCarrySrvTnlType = null; //承载通道类型

    public QAsnUnDeployTnlPGReq () {
    }

    /**
     * The task-flag bytes go into a fresh array, and the key list is rebuilt through its own copy
     * constructor. The Integer fields can share references because Integer is immutable.
     */
    public QAsnUnDeployTnlPGReq (QAsnUnDeployTnlPGReq arg) {
        this.lstProtectionKey = new QAsnUniResIDList (arg.lstProtectionKey);
        this.iUserID = arg.iUserID;
        if (arg.strTaskFlag != null) {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag,0,this.strTaskFlag,0,arg.strTaskFlag.length);
        }
        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
        if (arg.poCarrySrvTnlType != null) {
            this.poCarrySrvTnlType = arg.poCarrySrvTnlType;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy once every field has been written.
        int seq_nr = enc.serializeSequence ();
        lstProtectionKey.serialize (enc);
        // The user identifier is written untagged, right after the key list, so deserialize must
        // read it at exactly this position.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        // The optional fields use tags (2,0) to (2,2) in a fixed order, and deserialize looks for
        // them in that same order.
        if (strTaskFlag != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 0));
            enc.serializeOctetString (strTaskFlag);
        }
        if (bestEffort != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 1));
            enc.serializeInteger (BigInteger.valueOf(bestEffort.intValue()));
        }
        if (poCarrySrvTnlType != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 2));
            enc.serializeInteger (BigInteger.valueOf(poCarrySrvTnlType.intValue()));
        }
        enc.finishedBy (seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence ();
        lstProtectionKey.deserialize (dec);
        // A null from the decoder leaves iUserID at its current value, which is -1 on a fresh
        // object.
        BigInteger iUserIDValue = dec.deserializeInteger ();
        if(null == iUserIDValue) {}
        else
        {
            iUserID = iUserIDValue.intValue();
        }
        // An optional field is read only when isNextOptional returns false for its tag. Otherwise
        // the field keeps whatever value it already had.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            strTaskFlag = dec.deserializeOctetString ();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The field is preset to 0, so a null integer from the decoder still marks it as
            // present with value 0. intValue keeps only the low 32 bits, so 2^32+7 decodes as 7.
            bestEffort = new Integer(0);
            dec.setNextImplicit (Decoder.buildTag (2, 1));
            BigInteger bestEffortValue = dec.deserializeInteger ();
            if(null == bestEffortValue) {}
            else
            {
                bestEffort = bestEffortValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // This field follows the same rule as bestEffort: it is preset to 0 and truncated to
            // int when decoded.
            poCarrySrvTnlType = new Integer(0);
            dec.setNextImplicit (Decoder.buildTag (2, 2));
            BigInteger poCarrySrvTnlTypeValue = dec.deserializeInteger ();
            if(null == poCarrySrvTnlTypeValue) {}
            else
            {
                poCarrySrvTnlType = poCarrySrvTnlTypeValue.intValue();
            }
        }
        dec.finishedBy (seq_nr);
    }

    /**
     * Fields are indented by indent+2 spaces, and each nested list prints at that deeper level.
     * Only the poCarrySrvTnlType line is written without a trailing comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("lstProtectionKey = ");
        lstProtectionKey.print (os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        if (strTaskFlag != null) {
            for (int ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println(',');
        }
        if (bestEffort != null) {
            for (int ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println(',');
        }
        if (poCarrySrvTnlType != null) {
            for (int ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("poCarrySrvTnlType = ");
            os.print(poCarrySrvTnlType.toString());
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
        // Captures the indent-0 print output. close flushes the PrintStream, and the bytes are
        // decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
}
