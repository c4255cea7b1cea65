/*
 * Carries a request naming a user, a network element, and a source and sink slot, each slot with
 * an optional sub-ID, plus an optional shelf ID and mutex flag, and encodes it as one sequence.
 * Required int fields are always written; each optional Integer is written only when non-null,
 * right after an implicit tag built from (2, n) with its own n from 0 to 3. deserialize uses those
 * tags to tell which optional values follow. Both methods walk the fields in the same fixed order,
 * which the encoded layout depends on.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCopyBoardReq implements FStruct
{
    /**
     * Required; keeps -1 when the decoder yields no value, as do neID, srcSlotID and snkSlotID.
     */
    public int userID = -1;

    public int neID = -1;

    /**
     * Optional; null means not sent, otherwise written under tag (2, 0).
     */
    public Integer shelfID = null;

    public int srcSlotID = -1;

    /**
     * Optional source sub-ID, written under tag (2, 1) when non-null.
     */
    public Integer srcSubCPID = null;

    public int snkSlotID = -1;

    /**
     * Optional sink sub-ID, written under tag (2, 2) when non-null.
     */
    public Integer snkSubCPID = null;

    /**
     * Optional, written last under tag (2, 3) when non-null.
     */
    public Integer mutexFlag = null;


    public QAsnCopyBoardReq ()
    {
    }


    public QAsnCopyBoardReq (QAsnCopyBoardReq arg)
    {
        // Integer values are immutable, so the copy shares the boxed objects; the null checks
        // leave absent fields null as in arg.
        this.userID = arg.userID;
        this.neID = arg.neID;
        if (arg.shelfID != null) {
            this.shelfID = arg.shelfID;
        }
        this.srcSlotID = arg.srcSlotID;
        if (arg.srcSubCPID != null) {
            this.srcSubCPID = arg.srcSubCPID;
        }
        this.snkSlotID = arg.snkSlotID;
        if (arg.snkSubCPID != null) {
            this.snkSubCPID = arg.snkSubCPID;
        }
        if (arg.mutexFlag != null) {
            this.mutexFlag = arg.mutexFlag;
        }
    }


    public void serialize (Encoder enc) throws FStruException
    {
        // The returned number must reach finishedBy at the end so the encoder closes this sequence
        // and not a nested one.
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger (java.math.BigInteger.valueOf (this.userID));
        enc.serializeInteger (java.math.BigInteger.valueOf (this.neID));
        if (this.shelfID != null) {
            // The tag must be set just before its integer; distinct second numbers let the
            // optional fields appear in any combination and still be told apart.
            enc.setNextImplicit (Encoder.buildTag (2, 0));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.shelfID.intValue ()));
        }
        // srcSlotID sits between two optional fields, and deserialize expects exactly this order,
        // so reordering either method alone breaks decoding.
        enc.serializeInteger (java.math.BigInteger.valueOf (this.srcSlotID));
        if (this.srcSubCPID != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 1));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.srcSubCPID.intValue ()));
        }
        enc.serializeInteger (java.math.BigInteger.valueOf (this.snkSlotID));
        if (this.snkSubCPID != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 2));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.snkSubCPID.intValue ()));
        }
        if (this.mutexFlag != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 3));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.mutexFlag.intValue ()));
        }
        enc.finishedBy (seq_nr);
    }


    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        java.math.BigInteger userIDValue = dec.deserializeInteger ();
        if (null != userIDValue) {
            this.userID = userIDValue.intValue ();
        }
        java.math.BigInteger neIDValue = dec.deserializeInteger ();
        if (null != neIDValue) {
            this.neID = neIDValue.intValue ();
        }
        // When tag (2, 0) is present, shelfID is first set to 0, so if the decoder then returns
        // null the field reads as present with value 0 rather than null.
        if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
            this.shelfID = new Integer (0);
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            java.math.BigInteger shelfIDValue = dec.deserializeInteger ();
            if (null != shelfIDValue) {
                this.shelfID = shelfIDValue.intValue ();
            }
        }
        // Required fields are read with no tag check; a value beyond int range keeps only its low
        // 32 bits.
        java.math.BigInteger srcSlotIDValue = dec.deserializeInteger ();
        if (null != srcSlotIDValue) {
            this.srcSlotID = srcSlotIDValue.intValue ();
        }
        if (!dec.isNextOptional (Decoder.buildTag (2, 1))) {
            this.srcSubCPID = new Integer (0);
            dec.setNextImplicit (Decoder.buildTag (2, 1));
            java.math.BigInteger srcSubCPIDValue = dec.deserializeInteger ();
            if (null != srcSubCPIDValue) {
                this.srcSubCPID = srcSubCPIDValue.intValue ();
            }
        }
        java.math.BigInteger snkSlotIDValue = dec.deserializeInteger ();
        if (null != snkSlotIDValue) {
            this.snkSlotID = snkSlotIDValue.intValue ();
        }
        if (!dec.isNextOptional (Decoder.buildTag (2, 2))) {
            this.snkSubCPID = new Integer (0);
            dec.setNextImplicit (Decoder.buildTag (2, 2));
            java.math.BigInteger snkSubCPIDValue = dec.deserializeInteger ();
            if (null != snkSubCPIDValue) {
                this.snkSubCPID = snkSubCPIDValue.intValue ();
            }
        }
        // When tag (2, 3) is absent, mutexFlag keeps its current value, which is null for a newly
        // built request.
        if (!dec.isNextOptional (Decoder.buildTag (2, 3))) {
            this.mutexFlag = new Integer (0);
            dec.setNextImplicit (Decoder.buildTag (2, 3));
            java.math.BigInteger mutexFlagValue = dec.deserializeInteger ();
            if (null != mutexFlagValue) {
                this.mutexFlag = mutexFlagValue.intValue ();
            }
        }
        dec.finishedBy (seq_nr);
    }


    public void print (PrintStream os, int indent)
    {
        // Optional fields are printed only when non-null; with indent 0 every field line starts
        // after two spaces and the closing brace follows at column zero.
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ ii) {
            os.print (' ');
        }
        os.print ("userID = ");
        os.print (this.userID);
        os.println (',');
        for (int ii = 0; ii < indent + 2; ++ ii) {
            os.print (' ');
        }
        os.print ("neID = ");
        os.print (this.neID);
        os.println (',');
        if (this.shelfID != null) {
            for (int ii = 0; ii < indent + 2; ++ ii) {
                os.print (' ');
            }
            os.print ("shelfID = ");
            os.print (this.shelfID.toString ());
            os.println (',');
        }
        for (int ii = 0; ii < indent + 2; ++ ii) {
            os.print (' ');
        }
        os.print ("srcSlotID = ");
        os.print (this.srcSlotID);
        os.println (',');
        if (this.srcSubCPID != null) {
            for (int ii = 0; ii < indent + 2; ++ ii) {
                os.print (' ');
            }
            os.print ("srcSubCPID = ");
            os.print (this.srcSubCPID.toString ());
            os.println (',');
        }
        for (int ii = 0; ii < indent + 2; ++ ii) {
            os.print (' ');
        }
        os.print ("snkSlotID = ");
        os.print (this.snkSlotID);
        os.println (',');
        if (this.snkSubCPID != null) {
            for (int ii = 0; ii < indent + 2; ++ ii) {
                os.print (' ');
            }
            os.print ("snkSubCPID = ");
            os.print (this.snkSubCPID.toString ());
            os.println (',');
        }
        // mutexFlag, when present, is the last field line and ends with a plain line end instead
        // of a comma.
        if (this.mutexFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ ii) {
                os.print (' ');
            }
            os.print ("mutexFlag = ");
            os.print (this.mutexFlag.toString ());
            os.println ();
        }
        for (int ii = 0; ii < indent; ++ ii) {
            os.print (' ');
        }
        os.print ('}');
    }


    public void print (PrintStream os)
    {
        this.print (os, 0);
    }


    public String toString ()
    {
        // Prints into a memory buffer, closes the stream to flush it, then converts the bytes to a
        // String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        this.print (ps);
        ps.close ();
        return baos.toString ();
    }

}
