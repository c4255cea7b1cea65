/*
 * Holds a request made of a tunnel key list, a user identifier and two optional fields. It
 * translates the request to and from the fstru encoding and to printable text. serialize writes
 * the list and the identifier unconditionally, then the task flag and the best-effort flag under
 * tags (2,0) and (2,1) only when they are non-null. deserialize reads the same sequence in the
 * same order, and toString reuses print.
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

public class QAsnUnDeployTunnelReq implements FStruct {
    /**
     * This list is always encoded, and it starts out as an empty list rather than null.
     */
    public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList(); //通道Key列表

    /**
     * The value -1 marks an identifier that has not been set. It is still encoded as -1.
     */
    public int iUserID = -1; //用户标识

    public byte[] strTaskFlag = null; //任务标志
    public Integer bestEffort = null; //尽力而为标志

    public QAsnUnDeployTunnelReq () {
    }

    /**
     * The tunnel keys are rebuilt through the list's copy constructor and the task-flag bytes go
     * into a new array. bestEffort is an immutable Integer, so it can be shared.
     */
    public QAsnUnDeployTunnelReq (QAsnUnDeployTunnelReq arg) {
        this.lstTunnelKey = new QAsnUniResIDList (arg.lstTunnelKey);
        this.iUserID = arg.iUserID;
        if (arg.strTaskFlag != null) {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag,0,this.strTaskFlag,0,arg.strTaskFlag.length);
        }
        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy to close this sequence.
        int seq_nr = enc.serializeSequence ();
        lstTunnelKey.serialize (enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        // A null task flag is left out of the encoding entirely, not sent as an empty string.
        if (strTaskFlag != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 0));
            enc.serializeOctetString (strTaskFlag);
        }
        if (bestEffort != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 1));
            enc.serializeInteger (BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy (seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence ();
        lstTunnelKey.deserialize (dec);
        // If the decoder yields null, iUserID keeps its current value.
        BigInteger iUserIDValue = dec.deserializeInteger ();
        if(null == iUserIDValue) {}
        else
        {
            iUserID = iUserIDValue.intValue();
        }
        // Each optional field is read only when isNextOptional returns false for its tag. A field
        // that is skipped keeps its prior value on a reused object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            strTaskFlag = dec.deserializeOctetString ();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The field is preset to 0 so it is non-null even when the decoder returns null.
            // Larger values are cut to 32 bits, for example 2^32+1 becomes 1.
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
     * Field lines get indent+2 spaces and the closing brace gets indent spaces. The bestEffort
     * line alone has no trailing comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("lstTunnelKey = ");
        lstTunnelKey.print (os, indent+2);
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
        // Renders print at indent 0 into memory. Closing flushes the stream before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
}
