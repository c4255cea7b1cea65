/*
 * Holds a request made of a protection-group key list and three optional fields. It converts the
 * request to and from the fstru encoding and to readable text. serialize writes the key list and
 * then each non-null optional field under its own implicit tag. deserialize reads the same items
 * in the same order, so the two methods must change together. print lays the fields out as an
 * indented block, and toString captures that block as a String.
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

public class QAsnUnDeploySwitchTnlPGReq implements FStruct {
    /**
     * This list is always encoded, even when it is empty, and it is never null on a new object.
     */
    public QAsnUniResIDList lstProtectionKey = new QAsnUniResIDList(); //保护组Key列表

    /**
     * These optional fields use null to mean absent: serialize skips a null field and print leaves
     * it out.
     */
    public byte[] strTaskFlag = null; //任务标志
    public Integer bestEffort = null; //尽力而为标志
    public Integer isTansfer = null; //是否转移

    public QAsnUnDeploySwitchTnlPGReq () {
    }

    /**
     * The byte array is copied into a new array, so later edits to either object's bytes do not
     * reach the other. The list is rebuilt through its own copy constructor. Integer values are
     * immutable, so sharing them is harmless.
     */
    public QAsnUnDeploySwitchTnlPGReq (QAsnUnDeploySwitchTnlPGReq arg) {
        this.lstProtectionKey = new QAsnUniResIDList (arg.lstProtectionKey);
        if (arg.strTaskFlag != null) {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag,0,this.strTaskFlag,0,arg.strTaskFlag.length);
        }
        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
        if (arg.isTansfer != null) {
            this.isTansfer = arg.isTansfer;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be handed back to finishedBy to close this sequence after
        // the last field.
        int seq_nr = enc.serializeSequence ();
        lstProtectionKey.serialize (enc);
        if (strTaskFlag != null) {
            // Each optional field has its own tag, (2,0), (2,1) or (2,2), and deserialize checks
            // that tag to tell which fields were sent.
            enc.setNextImplicit (Encoder.buildTag (2, 0));
            enc.serializeOctetString (strTaskFlag);
        }
        if (bestEffort != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 1));
            enc.serializeInteger (BigInteger.valueOf(bestEffort.intValue()));
        }
        if (isTansfer != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 2));
            enc.serializeInteger (BigInteger.valueOf(isTansfer.intValue()));
        }
        enc.finishedBy (seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // A field that is not read keeps its current value, so decoding into a reused object
        // leaves its earlier optional values in place.
        int seq_nr = dec.deserializeSequence ();
        lstProtectionKey.deserialize (dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            strTaskFlag = dec.deserializeOctetString ();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The field is preset to 0, so it ends up present with value 0 if the decoder returns
            // null. A value outside int range keeps only its low 32 bits, so 4294967301 (2^32+5)
            // becomes 5.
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
            isTansfer = new Integer(0);
            dec.setNextImplicit (Decoder.buildTag (2, 2));
            BigInteger isTansferValue = dec.deserializeInteger ();
            if(null == isTansferValue) {}
            else
            {
                isTansfer = isTansferValue.intValue();
            }
        }
        dec.finishedBy (seq_nr);
    }

    /**
     * Field lines are indented by indent+2 spaces and the closing brace by indent spaces. The
     * isTansfer line alone ends without a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("lstProtectionKey = ");
        lstProtectionKey.print (os, indent+2);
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
        if (isTansfer != null) {
            for (int ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("isTansfer = ");
            os.print(isTansfer.toString());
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
        // Writes the indent-0 print output into memory. Closing the stream flushes it before the
        // bytes become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
}
