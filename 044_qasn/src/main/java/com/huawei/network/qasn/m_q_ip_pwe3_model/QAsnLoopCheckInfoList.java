package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * loopCheckCfgList.
 * <p>
 * It corresponds to the following ASN DDN type:
 * 
 * <PRE>
 * QAsnLoopCheckInfoList ::= SEQUENCE OF QAsnLoopCheckInfo
 * 
 * </PRE>
 * <p>
 * 
 * @see QAsnLoopCheckInfoList
 * @see Decoder
 * @see Encoder
 * 
 */
public class QAsnLoopCheckInfoList extends Vector implements FStruct
{
    //  Constructor for the class
    public QAsnLoopCheckInfoList()
    {
        super();
    }

    // Copy constructor
    public QAsnLoopCheckInfoList(final QAsnLoopCheckInfoList arg)
    {
        super();

        // Only the element references are copied, so both lists share the same QAsnLoopCheckInfo
        // objects.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnLoopCheckInfo) e.nextElement());
        }
    }

    /*
     * Serialize the structure
     * @param: enc The FStruct encoder
     */

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        QAsnLoopCheckInfo tmp;

        // The returned number must be given back to finishedBy to close the list.
        seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnLoopCheckInfo) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /*
     * @param: dec The FStruct decoder
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;
        QAsnLoopCheckInfo tmp;

        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy returns true at the end of the list's encoding; an empty encoded list adds
        // nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            // Each element is a fresh instance, so its optional fields start as null.
            tmp = new QAsnLoopCheckInfo();
            tmp.deserialize(dec);
            // Elements are appended to whatever the list already holds; it is not cleared first.
            addElement(tmp);
        }
    }

    /*
     * @param: os The interface for print
     * @param: indent Indicate the number of indent for the element to print
     */
    public void print(PrintStream os, int indent)
    {
        QAsnLoopCheckInfo tmp;
        boolean nonePrinted = true;

        os.println("{ -- " + "SEQUENCE OF" + " --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The comma goes before every element except the first, so the last element has none.
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            tmp = (QAsnLoopCheckInfo) e.nextElement();
            tmp.print(os, indent + 2);

            // Only the last element is followed by a newline; an empty list prints the opening
            // line straight followed by the brace.
            if (!e.hasMoreElements()) {
                os.println();
            }

        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /*
     * @param: os The interface for print
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
