package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements the FStruct QAsnTrailServerConnectionType.
 */
public class QAsnTrailServerConnectionType implements FStruct
{

    /**
     * The field sncIDs.
     */
    public QAsnStrList sncIDs = new QAsnStrList();

    /**
     * The field serverResIDs.
     */
    public QAsnUniResIDList serverResIDs = new QAsnUniResIDList();

    /**
     * The field usedType.
     */
    public int usedType = -1;



    /**
     * The default constructor.
     */
    public QAsnTrailServerConnectionType()
    {
        // nothing to do here.
    }

    /**
     * The copy constructor.
     *
     * @param arg the instance to copy.
     */
    public QAsnTrailServerConnectionType(QAsnTrailServerConnectionType arg)
    {
        // All three fields are required. The list copy constructors duplicate the source lists, so
        // the copy shares no list object with the argument. A null list in the argument is passed
        // straight to those constructors.
        sncIDs = new QAsnStrList(arg.sncIDs);
        serverResIDs = new QAsnUniResIDList(arg.serverResIDs);
        usedType = arg.usedType;
    }

    /**
     * A method to encode the content of this class.
     *
     * @param enc the used encoder.
     * @throws FStruException if operation fails.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Three mandatory elements without tags. Decoding depends entirely on position, so this
        // order has to match deserialize exactly.
        int seq_nr = enc.serializeSequence();
        sncIDs.serialize(enc);
        serverResIDs.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(usedType));
        enc.finishedBy(seq_nr);
    }

    /**
     * A method to decode the sub elements of this class.
     *
     * @param dec the used decoder.
     * @throws FStruException if operation fails.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The lists fill the instances created by the field initialisers. Calling deserialize
        // twice on the same object depends on how the list types handle content they already hold.
        sncIDs.deserialize(dec);
        serverResIDs.deserialize(dec);
        // A null integer from the decoder leaves usedType at its current value, which is -1 unless
        // it was already set.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            usedType = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * A method to write out the content of this class to a stream.
     *
     * @param os the used stream.
     * @param indent indentation of text.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        // Every field is printed. Only the last line ends without a comma, and the closing brace
        // is indented back to the caller's level with no newline after it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sncIDs = ");
        sncIDs.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serverResIDs = ");
        serverResIDs.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("usedType = ");
        os.print(usedType);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }


    /**
     * A method to write out the content of this class to a stream.
     *
     * @param os the used stream.
     */
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    /**
     * A method to convert the content of this class into a string.
     *
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
