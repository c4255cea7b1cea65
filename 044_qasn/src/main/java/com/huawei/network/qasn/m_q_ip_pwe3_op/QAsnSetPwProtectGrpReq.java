/*
 * Holds a request made of a user ID, an optional task flag byte string, a pgKeyList and an action
 * integer, and encodes it as one SEQUENCE through the FStruct Encoder and Decoder. serialize and
 * deserialize share the order userID, task flag, pgKeyList, action, and changing the order in only
 * one of them breaks decoding. The flag is written under an implicit tag only when it is non-null,
 * and it is read only when the decoder finds that tag next. print writes an indented text form,
 * which toString returns as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwProtectGrpKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetPwProtectGrpReq implements FStruct
{
    public QAsnSetPwProtectGrpReq()
    {
    }

    public QAsnSetPwProtectGrpReq(QAsnSetPwProtectGrpReq arg)
    {
        this.userID = arg.userID;
        // The flag bytes are copied into a new array so the two objects do not share one; a null
        // flag stays null.
        if (arg.poTaskFlag != null)
        {
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
        // pgKeyList is rebuilt through its copy constructor, and action is copied as a plain int.
        this.pgKeyList = new QAsnPwProtectGrpKeyList(arg.pgKeyList);
        this.action = arg.action;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        if (this.poTaskFlag != null)
        {
            // The implicit tag from (2,0) replaces the octet string's tag, so deserialize can tell
            // from the next element whether the flag is present.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        pgKeyList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.action));
        enc.finishedBy(seq_nr);
    }
 
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null integer leaves userID unchanged, -1 on a fresh object; intValue keeps only the
        // low 32 bits.
        if (null != bi)
            this.userID = bi.intValue();
         // The flag is read only when isNextOptional returns false for the (2,0) tag; otherwise
         // poTaskFlag keeps its earlier value.
         if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poTaskFlag = dec.deserializeOctetString();
        }
        pgKeyList.deserialize(dec);
        // The same bi variable is reused for action, and a null result leaves action at its
        // current value.
        bi = dec.deserializeInteger();
        if (null != bi)
            this.action = bi.intValue();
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
            // pgKeyList and action always follow it.
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(this.poTaskFlag));
            os.println(',');
        }    

        /* pgKeyList */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("pgKeyList = ");
        pgKeyList.print(os, indent + 2);
        os.println(',');
    
        /* action */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("action = ");
        os.print(action);
        // action is the last field, so its line ends with a newline instead of a comma.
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
        // Closing flushes the PrintStream into the byte array before it is read as text.
        ps.close();
        return baos.toString();
    }
    
    public int userID = -1;
    /**
     * A null value means the optional flag is absent, so serialize and print skip it.
     */
    public byte[] poTaskFlag = null;
    public QAsnPwProtectGrpKeyList pgKeyList = new QAsnPwProtectGrpKeyList();
    /**
     * Stays -1 unless it is set directly, copied, or decoded from a non-null integer.
     */
    public int action = -1;
}
