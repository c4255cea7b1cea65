/*
 * Holds two int identifiers, a QAsnNESlotPortsList named searchArea, a boolean and an int named
 * currStep, encoded as one SEQUENCE. serialize writes userID, missionID, searchArea, isExtended
 * and currStep in that order, and deserialize reads them back in the same order, so the two must
 * stay in step. print and toString give a readable indented form.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import com.huawei.network.qasn.m_q_trans_common.QAsnNESlotPortsList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartFiberSearchReq implements FStruct
{
    public int                         userID;          // mandatory
    public int                         missionID;       // mandatory
    public QAsnNESlotPortsList         searchArea;      // mandatory
    public boolean                     isExtended;      // mandatory
    public int                         currStep;        // mandatory

    /**
     * All three ints start at -1, and deserialize keeps that value for any integer the decoder
     * returns as null.
     */
    public QAsnStartFiberSearchReq()
    {
        super();

        /* mandatory */
        userID = -1;
        missionID = -1;
        searchArea = new QAsnNESlotPortsList();
        isExtended = false;
        currStep = -1;

    }

    public QAsnStartFiberSearchReq(QAsnStartFiberSearchReq arg)
    {
        super();

        /* mandatory */
        userID = arg.userID;
        missionID = arg.missionID;
        // searchArea is rebuilt through the list's copy constructor rather than shared; arg must
        // not be null.
        searchArea = new QAsnNESlotPortsList(arg.searchArea);
        isExtended = arg.isExtended;
        currStep = arg.currStep;
    }
        
    public void serialize(Encoder enc) throws FStruException
    {

        // The number returned by serializeSequence names this open sequence and must be handed to
        // finishedBy after the last field, currStep, is written.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(missionID));
        searchArea.serialize(enc);
        enc.serializeBoolean(isExtended);
        enc.serializeInteger(BigInteger.valueOf(currStep));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each integer is null-checked: null keeps the field's current value, while a present
        // value is narrowed by intValue to its low 32 bits, so 2147483648 becomes -2147483648.
        BigInteger userIDValue = dec.deserializeInteger();
        if(null != userIDValue)
        {
            userID = userIDValue.intValue();    
        }
        BigInteger missionIDValue = dec.deserializeInteger();
        if(null != missionIDValue)
        {
            missionID = missionIDValue.intValue();    
        }
        searchArea.deserialize(dec);
        isExtended = dec.deserializeBoolean();
        BigInteger currStepValue = dec.deserializeInteger();
        if(null != currStepValue)
        {
            currStep = currStepValue.intValue();    
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints userID, missionID, searchArea, isExtended and currStep one per line at indent + 2
     * spaces, with commas after all but currStep. The closing brace follows at indent spaces
     * without a newline, and searchArea is printed nested with indent + 2.
     */
    public void print(PrintStream os, int indent)
    {                        

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(missionID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("searchArea = ");
        searchArea.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("isExtended = ");
        os.print(isExtended);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("currStep = ");
        os.print(currStep);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Closing ps flushes the printed text into baos before it is read; the bytes are turned into a
     * String with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
