/*
 * Pairs a QAsnCPIndex with a name byte string in a two-field fstru sequence, with no optional
 * parts. serialize and deserialize use the fixed order index then name, and print and toString
 * render the same two fields.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCPName implements FStruct
{
    public QAsnCPIndex               cpInfo = new QAsnCPIndex();
    /**
     * Has no default, unlike cpInfo.
     */
    public byte[]                    cpName;

    public QAsnCPName()
    {
    }

    public QAsnCPName(QAsnCPName arg)
    {
        cpInfo = new QAsnCPIndex(arg.cpInfo);
        // Reads arg.cpName.length, so the source must have a non-null cpName. The bytes are copied
        // into a new array.
        cpName = new byte[arg.cpName.length];
        System.arraycopy(arg.cpName, 0, cpName, 0, arg.cpName.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        cpInfo.serialize(enc);
        // The name follows the index with no tag, so the decoder relies on position alone.
        enc.serializeOctetString(cpName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        cpInfo.deserialize(dec);
        cpName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii = ii+1)
        {
            os.print(' ');
        }
        os.print("cpInfo = ");
        cpInfo.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii = ii+1)
        {
            os.print(' ');
        }
        os.print("cpName = ");
        // Bytes are rendered through FStruFormat.convertToString. As the last field, it ends with
        // a bare newline instead of a comma.
        os.print(FStruFormat.convertToString(cpName));
        os.println();
        for (int ii = 0; ii < indent; ii = ii+1)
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

} // end Class QAsnCPName
