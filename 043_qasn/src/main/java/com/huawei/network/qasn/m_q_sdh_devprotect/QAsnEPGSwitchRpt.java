/*
 * Holds a report made of five integer fields and three nested unit members, and converts it to and
 * from the encoder's sequence form. serialize writes the integers and then workUnitList,
 * protectUnit and orgWbrdUnitList between a sequence start and its matching finishedBy.
 * deserialize reads them back in exactly that order, so the two methods must be changed together
 * or encoded data will no longer line up. print renders the same fields as an indented text block,
 * and toString captures that block as a string.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfo;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEPGSwitchRpt implements FStruct
{
    public int                       neID;
    public int                       pgID;
    public int                       pgType;
    public int                       switchState;
    public int                       lockState;
    public QAsnCPMapInfoList         workUnitList;
    public QAsnCPMapInfo             protectUnit;
    public QAsnCPMapInfoList         orgWbrdUnitList;
 
    public QAsnEPGSwitchRpt()
    {
        // -1 marks each integer as unset, and deserialize keeps that value whenever the decoder
        // returns no number for the field.
        neID = -1;
        pgID = -1;
        pgType = -1;
        switchState = -1;
        lockState = -1;
        // Nested members start as new instances so serialize, deserialize and print can call them
        // without null checks.
        workUnitList = new QAsnCPMapInfoList();
        protectUnit = new QAsnCPMapInfo();
        orgWbrdUnitList = new QAsnCPMapInfoList();
    }
    
    public QAsnEPGSwitchRpt(QAsnEPGSwitchRpt arg)
    {
        neID = arg.neID;
        pgID = arg.pgID;
        pgType = arg.pgType;
        switchState = arg.switchState;
        lockState = arg.lockState;
        // Each nested member gets a new instance built from the source's, so this copy and arg do
        // not hold the same nested objects.
        workUnitList = new QAsnCPMapInfoList(arg.workUnitList);
        protectUnit = new QAsnCPMapInfo(arg.protectUnit);
        orgWbrdUnitList = new QAsnCPMapInfoList(arg.orgWbrdUnitList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number identifies this sequence and must be passed to finishedBy after the
        // last member, so that the nested members are encoded inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(pgID));
        enc.serializeInteger(BigInteger.valueOf(pgType));
        enc.serializeInteger(BigInteger.valueOf(switchState));
        enc.serializeInteger(BigInteger.valueOf(lockState));
        // Nested members encode themselves into the same encoder, and their order here fixes their
        // order on the wire.
        workUnitList.serialize(enc);
        protectUnit.serialize(enc);
        orgWbrdUnitList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null result leaves neID as it was; intValue keeps only the low 32 bits, so a decoded
        // 2^31 would become -2147483648.
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
        {
            neID = neIDValue.intValue();
        }

        BigInteger pgIDValue = dec.deserializeInteger();
        if (null != pgIDValue)
        {
            pgID = pgIDValue.intValue();
        }

        BigInteger pgTypeValue = dec.deserializeInteger();
        if (null != pgTypeValue)
        {
            pgType = pgTypeValue.intValue();
        }

        BigInteger switchStateValue = dec.deserializeInteger();
        if (null != switchStateValue)
        {
            switchState = switchStateValue.intValue();
        }

        BigInteger lockStateValue = dec.deserializeInteger();
        if (null != lockStateValue)
        {
            lockState = lockStateValue.intValue();
        }

        // The nested members are read in the same order serialize wrote them and fill the
        // instances already held rather than new ones.
        workUnitList.deserialize(dec);
        protectUnit.deserialize(dec);
        orgWbrdUnitList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints an opening line, then one line per field indented by indent+2 spaces, and a closing
     * brace indented by indent with no newline after it; with indent 0 on a new object, the first
     * field line is "  neID = -1,".
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
  
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        } 
        os.print("neID" + " = " );
        os.print(neID);
        os.println(',');
  
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }        
        os.print("pgID" + " = " );
        os.print(pgID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("pgType" + " = " );
        os.print(pgType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("switchState" + " = " );
        os.print(switchState);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lockState" + " = " );
        os.print(lockState);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("workUnitList" + " = " );
        // Passing indent+2 makes the nested block's own fields sit two spaces deeper than this
        // object's fields.
        workUnitList.print(os, indent+2); 
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("protectUnit" + " = " );
        protectUnit.print(os, indent+2); 
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("orgWbrdUnitList" + " = " );
        orgWbrdUnitList.print(os, indent+2); 
        // Only the last field ends without a comma, before the closing brace is indented back to
        // the caller's level.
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

    public String toString()
    {
        // print writes into an in-memory buffer; closing the stream flushes it before the bytes
        // become a string in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
