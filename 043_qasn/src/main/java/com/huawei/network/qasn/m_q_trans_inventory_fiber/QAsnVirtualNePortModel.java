/*
 * Holds three ints and an optional QAsnNVSList, encoded as one SEQUENCE. neID, portLevel and
 * portType are always written, then exAttribList only when it is not null, under the implicit tag
 * built from (2, 0). deserialize reads the same order and tag, so serialize and deserialize must
 * change together. print skips the optional list when it is absent.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVirtualNePortModel implements FStruct
{
    public int                         neID;            // mandatory
    public int                         portLevel;       // mandatory
    public int                         portType;        // mandatory
    public QAsnNVSList                 exAttribList;    // optional

    /**
     * Each int starts at -1, which deserialize keeps whenever the decoder returns null for it.
     */
    public QAsnVirtualNePortModel()
    {
        super();

        /* mandatory */
        neID = -1;
        portLevel = -1;
        portType = -1;

        /* optional */
        exAttribList = null;
    }

    /**
     * exAttribList is copied only when present; otherwise it stays null. arg must not be null.
     */
    public QAsnVirtualNePortModel(QAsnVirtualNePortModel arg)
    {
        super();

        /* mandatory */
        neID = arg.neID;
        portLevel = arg.portLevel;
        portType = arg.portType;

        /* optional */
        if(arg.exAttribList!=null)
            exAttribList = new QAsnNVSList(arg.exAttribList);
    }
        
    public void serialize(Encoder enc) throws FStruException
    {

        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(portLevel));
        enc.serializeInteger(BigInteger.valueOf(portType));
        // An absent list is left out of the stream entirely. When it is present, setNextImplicit
        // must come right before exAttribList.serialize so that the tag lands on the list.
        if(exAttribList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A present integer is narrowed by intValue to its low 32 bits, so 4294967295 becomes -1,
        // the same value as the unset default.
        BigInteger neIDValue = dec.deserializeInteger();
        if(null != neIDValue)
        {
            neID = neIDValue.intValue();    
        }
        BigInteger portLevelValue = dec.deserializeInteger();
        if(null != portLevelValue)
        {
            portLevel = portLevelValue.intValue();    
        }
        BigInteger portTypeValue = dec.deserializeInteger();
        if(null != portTypeValue)
        {
            portType = portTypeValue.intValue();    
        }

        // A fresh QAsnNVSList is made and decoded only when isNextOptional for tag (2, 0) returns
        // false. Otherwise exAttribList keeps its current value, which is null on a new object.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            exAttribList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Fields go one per line at indent + 2, and exAttribList's line is printed only when the list
     * is present. The closing brace at indent spaces has no newline after it.
     */
    public void print(PrintStream os, int indent)
    {                        

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portLevel = ");
        os.print(portLevel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portType = ");
        os.print(portType);
        os.println(',');
        if (exAttribList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 2);
            os.println();
        }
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

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
