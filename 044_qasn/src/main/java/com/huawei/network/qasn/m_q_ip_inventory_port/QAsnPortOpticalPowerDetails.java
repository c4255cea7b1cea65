/*
 * Carries one port's optical readings: a resource ID, a byte name and five integers. It encodes
 * them as one sequence in that fixed order, and deserialize reads them back in the same order. An
 * integer the decoder returns as null leaves its field at its prior value, -1 on a fresh object.
 * print writes each field on its own indented line, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortOpticalPowerDetails implements FStruct
{
    /**
     * Starts as a new resource ID, so serialize and print can use it without a null check.
     */
    public QAsnUniResID portRes = new QAsnUniResID();

    /**
     * Null until it is assigned or decoded; serialize hands it to the encoder as it is.
     */
    public byte[] portName;

    /*transmit optical power*/
    public int transmitOpticalPower = -1;

    /*receive optical power*/
    public int receiveOpticalPower = -1;

    /*wave length*/
    public int opticalWaveLength = -1;

    /*optical trans length*/
    public int opticalTransLength = -1;

    /*work mode*/
    public int workMode = -1;

    public QAsnPortOpticalPowerDetails()
    {

    }

    /**
     * arg.portName must be non-null, since its length sizes the new array. The bytes are copied,
     * and the five integers are copied by value.
     */
    public QAsnPortOpticalPowerDetails(QAsnPortOpticalPowerDetails arg)
    {
        this.portRes = new QAsnUniResID(arg.portRes);
        this.portName = new byte[arg.portName.length];
        System.arraycopy(arg.portName, 0, this.portName, 0, arg.portName.length);
        this.transmitOpticalPower = arg.transmitOpticalPower;
        this.receiveOpticalPower = arg.receiveOpticalPower;
        this.opticalWaveLength = arg.opticalWaveLength;
        this.opticalTransLength = arg.opticalTransLength;
        this.workMode = arg.workMode;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The resource ID goes first and the name second, ahead of the integers; deserialize reads
        // in this same order.
        portRes.serialize(enc);
        enc.serializeOctetString(portName);
        // The five integers go out in a fixed order: transmit, receive, wave length, trans length,
        // work mode. Any field never set encodes its default of -1.
        enc.serializeInteger(BigInteger.valueOf(transmitOpticalPower));
        enc.serializeInteger(BigInteger.valueOf(receiveOpticalPower));
        enc.serializeInteger(BigInteger.valueOf(opticalWaveLength));
        enc.serializeInteger(BigInteger.valueOf(opticalTransLength));
        enc.serializeInteger(BigInteger.valueOf(workMode));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portRes.deserialize(dec);
        // Replaces portName with whatever the decoder returns for the octet string.
        portName = dec.deserializeOctetString();
        
        // Each of the five reads keeps the field unchanged when the decoder returns null. A
        // non-null value wider than 32 bits keeps only its low 32 bits through intValue, so 2^32 +
        // 5 becomes 5.
        BigInteger transmitValue = dec.deserializeInteger();
        if (null != transmitValue)
        {
            transmitOpticalPower = transmitValue.intValue();
        }
        
        BigInteger receiveValue = dec.deserializeInteger();
        if (null != receiveValue)
        {
            receiveOpticalPower = receiveValue.intValue();
        }
        
        BigInteger waveLengthValue = dec.deserializeInteger();
        if (null != waveLengthValue)
        {
            opticalWaveLength = waveLengthValue.intValue();
        }
        
        BigInteger transLengthValue = dec.deserializeInteger();
        if (null != transLengthValue)
        {
            opticalTransLength = transLengthValue.intValue();
        }
        
        BigInteger workModeValue = dec.deserializeInteger();
        if (null != workModeValue)
        {
            workMode = workModeValue.intValue();
        }
        // Closes the sequence with the number deserializeSequence returned at the start.
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines are indented by indent + 2 and the closing brace by indent. Each field but the
     * last ends with a comma. The nested portRes is printed at indent + 2.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portRes = "); //$NON-NLS-1$
        portRes.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portName = "); //$NON-NLS-1$
        os.print(FStruFormat.convertToString(portName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("transmitOpticalPower = "); //$NON-NLS-1$
        os.print(transmitOpticalPower);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("receiveOpticalPower = "); //$NON-NLS-1$
        os.print(receiveOpticalPower);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("opticalWaveLength = "); //$NON-NLS-1$
        os.print(opticalWaveLength);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("opticalTransLength = "); //$NON-NLS-1$
        os.print(opticalTransLength);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("workMode = "); //$NON-NLS-1$
        os.print(workMode);
        // workMode is the last field, so it ends with a plain newline and no comma.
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
     * Prints into an in-memory stream and closes it so all output is flushed before the bytes
     * become a String in the platform's default charset.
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
