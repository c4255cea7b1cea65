/*
 * Holds a request made of a user ID, an optional task flag byte string and a loopList of port
 * loopback states, and encodes it as one SEQUENCE through the FStruct Encoder and Decoder.
 * serialize and deserialize both use the order userID, task flag, loopList. The flag is written
 * under an implicit tag only when it is non-null. deserialize reads it only when that tag comes
 * next, and then goes on to the list. print produces an indented text form, which toString returns
 * as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPortLoopbackStateList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetPortLoopbackStateReq implements FStruct
{
    public QAsnSetPortLoopbackStateReq()
    {
    }

    public QAsnSetPortLoopbackStateReq(QAsnSetPortLoopbackStateReq arg)
    {
        this.userID = arg.userID;
        // The flag bytes are copied into a new array so the copy owns its own bytes; a null flag
        // stays null.
        if (arg.poTaskFlag != null)
        {
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
        // loopList is rebuilt through its copy constructor.
        this.loopList = new QAsnPortLoopbackStateList(arg.loopList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        if (this.poTaskFlag != null)
        {
            // The implicit tag from (2,0) replaces the octet string's own tag, and deserialize
            // uses the same tag to tell whether the flag is present before the list.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        loopList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
 
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null integer keeps userID as it was, -1 on a new object; intValue keeps the low 32
        // bits only.
        if (null != bi)
            this.userID = bi.intValue();
         // The flag is read only when isNextOptional returns false for the (2,0) tag; otherwise
         // poTaskFlag keeps its prior value.
         if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poTaskFlag = dec.deserializeOctetString();
        }
        loopList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
 
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        /* userID */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
    
        /* poTaskFlag */
        if (this.poTaskFlag != null)
        {
            // The flag line appears only when the flag is set, and it ends with a comma because
            // loopList always follows it.
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(this.poTaskFlag));
            os.println(',');
        }    

        /* loopList */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("loopList = ");
        loopList.print(os, indent + 2);
        // loopList is the last field, so it ends with a newline; the closing brace then sits at
        // indent spaces, with no newline after it.
        os.println();
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }
 
    public void print(PrintStream os)
    {
        print(os, 0);
    }
 
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // Closing the stream flushes it into the buffer before the bytes become a string.
        ps.close();
        return baos.toString();
    }
    
    public int userID = -1;
    /**
     * A null value leaves the optional flag out of encoding and printing.
     */
    public byte[] poTaskFlag = null;
    public QAsnPortLoopbackStateList loopList = new QAsnPortLoopbackStateList();
}
