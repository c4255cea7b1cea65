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
 * qAsnModifyAdminPwInfoList.
 * <p>
 * It corresponds to the following ASN DDN type:
 * 
 * <PRE>
 * QAsnModifyAdminPwList ::= SEQUENCE OF QAsnModifyAdminPw
 * 
 * </PRE>
 * <p>
 * 
 * @see QAsnModifyAdminPwList
 * @see Decoder
 * @see Encoder
 * 
 */
public class QAsnModifyAdminPwList extends Vector implements FStruct
{
    //  Constructor for the class
    public QAsnModifyAdminPwList()
    {
        super();
    }

    // Copy constructor
    public QAsnModifyAdminPwList(final QAsnModifyAdminPwList arg)
    {
        super();

        // Only references are copied, so both lists share the same element objects.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnModifyAdminPw) e.nextElement());
        }
    }

    /*
     * Serialize the structure
     * @param: enc The FStruct encoder
     */

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        QAsnModifyAdminPw tmp;

        // The number must be passed back to finishedBy to close the SEQUENCE OF.
        seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnModifyAdminPw) e.nextElement();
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
        QAsnModifyAdminPw tmp;

        seq_of_nr = dec.deserializeSequenceOf();
        // Reading stops when finishedBy reports the end of the list's encoding; elements are
        // appended to any already present.
        while (!dec.finishedBy(seq_of_nr)) {
            // A fresh element per entry keeps the optional fields of one entry from leaking into
            // the next.
            tmp = new QAsnModifyAdminPw();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /*
     * @param: os The interface for print
     * @param: indent Indicate the number of indent for the element to print
     */
    public void print(PrintStream os, int indent)
    {
        QAsnModifyAdminPw tmp;
        boolean nonePrinted = true;

        os.println("{ -- " + "SEQUENCE OF" + " --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A separator comes before every element but the first, so no trailing comma is
            // printed.
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            tmp = (QAsnModifyAdminPw) e.nextElement();
            tmp.print(os, indent + 2);

            // A newline follows only the last element; an empty list prints just the header line
            // and the brace.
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
