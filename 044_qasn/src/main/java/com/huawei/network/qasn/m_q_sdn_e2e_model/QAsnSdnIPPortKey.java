/*
 * Holds a port key made of a nested resource ID, eleven int fields and an octet-string interface
 * name, and converts it to and from the fstru encoding and to indented text. serialize writes one
 * sequence whose members appear in a fixed order, and deserialize reads them back in that same
 * order, so the two methods must always change together. Each int field starts at -1 and keeps its
 * current value after decoding when the decoder yields no integer. print renders the fields as a
 * nested block, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//=================================================
// Sequence QAsnSdnIPPortKey
//=================================================
public class QAsnSdnIPPortKey
    implements FStruct
{
    /**
     * Non-null from construction on; serialize, deserialize and print call into it without a null
     * check, and deserialize refills this instance in place rather than replacing it.
     */
    public QAsnUniResID oPortKey = new QAsnUniResID();
    /**
     * -1 is the starting value of every int field; deserialize overwrites a field only when the
     * decoder returns a non-null integer for it.
     */
    public int iPoVrID = -1;
    public int iType = -1;
    public int iFrID = -1;
    public int iCpID = -1;
    public int iSlotID = -1;
    public int iSubSlotID = -1;
    public int iCardID = -1;
    public int iSubCardID = -1;
    public int iPortID = -1;
    /**
     * Null until assigned or decoded. The copy constructor reads its length, so copying a source
     * whose name is still null throws NullPointerException.
     */
    public byte[] strIfName;
    public int iDomain = -1;
    public int iMOC = -1;

    public QAsnSdnIPPortKey()
    {}

    /**
     * Builds a field-by-field copy; arg must be non-null. The name bytes go into a new array of
     * the same length, so changing bytes in the copy's array leaves the source's array as it was.
     */
    public QAsnSdnIPPortKey(QAsnSdnIPPortKey arg)
    {
        oPortKey = new QAsnUniResID(arg.oPortKey);
        iPoVrID = arg.iPoVrID;
        iType = arg.iType;
        iFrID = arg.iFrID;
        iCpID = arg.iCpID;
        iSlotID = arg.iSlotID;
        iSubSlotID = arg.iSubSlotID;
        iCardID = arg.iCardID;
        iSubCardID = arg.iSubCardID;
        iPortID = arg.iPortID;
        strIfName = new byte[arg.strIfName.length];
        System.arraycopy(arg.strIfName, 0, strIfName, 0, arg.strIfName.length);
        iDomain = arg.iDomain;
        iMOC = arg.iMOC;
    }

    /**
     * Writes a sequence header, then the members in declaration order with the name between
     * iPortID and iDomain, then closes the sequence with the number the header returned. Each int
     * goes through BigInteger.valueOf, so a field still at -1 is encoded as the integer -1 rather
     * than left out.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number from the header is handed to finishedBy only after oPortKey and all other
        // members are written, so the nested key's content lands inside this sequence.
        int seq_nr = enc.serializeSequence();
        oPortKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iPoVrID));
        enc.serializeInteger(BigInteger.valueOf(iType));
        enc.serializeInteger(BigInteger.valueOf(iFrID));
        enc.serializeInteger(BigInteger.valueOf(iCpID));
        enc.serializeInteger(BigInteger.valueOf(iSlotID));
        enc.serializeInteger(BigInteger.valueOf(iSubSlotID));
        enc.serializeInteger(BigInteger.valueOf(iCardID));
        enc.serializeInteger(BigInteger.valueOf(iSubCardID));
        enc.serializeInteger(BigInteger.valueOf(iPortID));
        enc.serializeOctetString(strIfName);
        enc.serializeInteger(BigInteger.valueOf(iDomain));
        enc.serializeInteger(BigInteger.valueOf(iMOC));
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this instance in place, reading members in exactly the order serialize writes them;
     * any order mismatch would assign decoded values to the wrong fields.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oPortKey.deserialize(dec);
        // A null result leaves the field at its current value, which is -1 on a new object.
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            iPoVrID = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
        {
            iType = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2)
        {
            iFrID = bi2.intValue();
        }
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3)
        {
            iCpID = bi3.intValue();
        }
        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4)
        {
            iSlotID = bi4.intValue();
        }
        BigInteger bi5 = dec.deserializeInteger();
        if (null != bi5)
        {
            iSubSlotID = bi5.intValue();
        }
        BigInteger bi6 = dec.deserializeInteger();
        if (null != bi6)
        {
            iCardID = bi6.intValue();
        }
        BigInteger bi7 = dec.deserializeInteger();
        if (null != bi7)
        {
            iSubCardID = bi7.intValue();
        }
        BigInteger bi8 = dec.deserializeInteger();
        if (null != bi8)
        {
            iPortID = bi8.intValue();
        }
        // Assigned outright, unlike the int fields: whatever the decoder returns, null included,
        // becomes the new name.
        strIfName = dec.deserializeOctetString();
        BigInteger bi9 = dec.deserializeInteger();
        if (null != bi9)
        {
            iDomain = bi9.intValue();
        }
        BigInteger bi10 = dec.deserializeInteger();
        if (null != bi10)
        {
            iMOC = bi10.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes one field per line, each preceded by indent + 2 spaces, with a comma after every
     * field except iMOC, then the closing brace at indent spaces and no trailing newline. With
     * indent 0 the output reads '{ -- SEQUENCE --', '  oPortKey = ...,' through '  iMOC = -1',
     * then '}'. The nested key receives indent + 2 so its own block lines up under this one.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oPortKey = ");
        oPortKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iPoVrID = ");
        os.print(iPoVrID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iType = ");
        os.print(iType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iFrID = ");
        os.print(iFrID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iCpID = ");
        os.print(iCpID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSlotID = ");
        os.print(iSlotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSubSlotID = ");
        os.print(iSubSlotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iCardID = ");
        os.print(iCardID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSubCardID = ");
        os.print(iSubCardID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iPortID = ");
        os.print(iPortID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strIfName = ");
        // The bytes go through FStruFormat.convertToString; printing the array directly would show
        // only its type and identity hash.
        os.print(FStruFormat.convertToString(strIfName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDomain = ");
        os.print(iDomain);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iMOC = ");
        os.print(iMOC);
        // The last field ends with a bare newline, with no comma after it.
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
     * Runs print(os, 0) into an in-memory buffer; closing the PrintStream flushes it before the
     * bytes become a String using the platform default charset.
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
