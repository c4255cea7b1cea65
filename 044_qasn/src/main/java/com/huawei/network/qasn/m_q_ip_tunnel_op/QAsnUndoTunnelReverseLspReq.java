/*
 * Holds a request made of a list of tunnel keys for reverse-LSP removal, a user identifier and two
 * optional fields. It encodes and decodes the request with fstru and prints it as text. The key
 * list and the identifier are always written, untagged and in that order. The task flag and the
 * best-effort flag follow under tags (2,0) and (2,1) when they are non-null. deserialize must
 * consume the items in exactly the order serialize produced them.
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

public class QAsnUndoTunnelReverseLspReq implements FStruct {
    /**
     * This list always appears in the encoding and is never null on a new object.
     */
    public QAsnUniResIDList lstTnlRevLsp = new QAsnUniResIDList(); //需要删除反向LSP的通道Key列表

    /**
     * -1 means the identifier was never set, and that value is still encoded.
     */
    public int iUserID = -1; //用户标识

    public byte[] strTaskFlag = null; //任务标志
    public Integer bestEffort = null; //尽力而为标志

    public QAsnUndoTunnelReverseLspReq () {
    }

    /**
     * The task-flag bytes are copied into a new array, and the list is rebuilt through its copy
     * constructor. The Integer is shared because it is immutable.
     */
    public QAsnUndoTunnelReverseLspReq (QAsnUndoTunnelReverseLspReq arg) {
        this.lstTnlRevLsp = new QAsnUniResIDList (arg.lstTnlRevLsp);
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
        // The sequence number returned here is later given to finishedBy to end the sequence.
        int seq_nr = enc.serializeSequence ();
        lstTnlRevLsp.serialize (enc);
        // The identifier is untagged, so its position between the list and the optional fields is
        // what identifies it on decoding.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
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
        lstTnlRevLsp.deserialize (dec);
        // A null from the decoder leaves iUserID unchanged, which is -1 on a new object.
        BigInteger iUserIDValue = dec.deserializeInteger ();
        if(null == iUserIDValue) {}
        else
        {
            iUserID = iUserIDValue.intValue();
        }
        // An optional field is read only when isNextOptional returns false for its tag. If the
        // field is absent, the old value remains.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            strTaskFlag = dec.deserializeOctetString ();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The field is preset to 0, so a null integer still leaves it present as 0. Values
            // past int range wrap to their low 32 bits, so 2^32+3 becomes 3.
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
     * Each line is indented by indent+2 spaces and the closing brace by indent spaces. The
     * bestEffort line is the one written without a trailing comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("lstTnlRevLsp = ");
        lstTnlRevLsp.print (os, indent+2);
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
        // Collects the indent-0 print output. close flushes it so the platform-charset String
        // holds the whole text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
}
