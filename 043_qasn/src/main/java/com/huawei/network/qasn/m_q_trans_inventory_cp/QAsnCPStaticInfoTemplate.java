/*
 * Holds two optional column values and moves them to and from a tagged sequence through the
 * Encoder and Decoder. serialize writes each non-null column under its own implicit tag.
 * deserialize reads the columns back in the same order and creates a column only when the decoder
 * reports its tag as present. A field left null is simply absent from the encoding; print builds
 * the indented text that toString returns.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPStaticInfoTemplate implements FStruct
{
    /**
     * Null means absent; when present it is written under the implicit tag built from (2, 0), and
     * portinfolist uses (2, 1).
     */
    public QAsnColumn cptypelist = null;

    public QAsnColumn portinfolist = null;


    public QAsnCPStaticInfoTemplate ()
    {
    }


    public QAsnCPStaticInfoTemplate (QAsnCPStaticInfoTemplate arg)
    {
        if (arg.cptypelist != null) {
            // Each non-null column is rebuilt through the QAsnColumn copy constructor; a null
            // column stays null in the copy.
            this.cptypelist = new QAsnColumn (arg.cptypelist);
        }
        if (arg.portinfolist != null) {
            this.portinfolist = new QAsnColumn (arg.portinfolist);
        }
    }


    public void serialize (Encoder enc) throws FStruException
    {
        // The returned number identifies this sequence and must be handed to finishedBy to close
        // it, which lets nested values open and close their own sequences.
        int seq_nr = enc.serializeSequence ();
        if (this.cptypelist != null) {
            // The implicit tag applies only to the next value written, so it is set right before
            // each column's own serialize call.
            enc.setNextImplicit (Encoder.buildTag (2, 0));
            this.cptypelist.serialize (enc);
        }
        if (this.portinfolist != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 1));
            this.portinfolist.serialize (enc);
        }
        enc.finishedBy (seq_nr);
    }


    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        // A false result means the tagged value is present, so a fresh column is created and
        // filled; otherwise the field keeps its current value.
        if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
            this.cptypelist = new QAsnColumn ();
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            this.cptypelist.deserialize (dec);
        }
        if (!dec.isNextOptional (Decoder.buildTag (2, 1))) {
            this.portinfolist = new QAsnColumn ();
            dec.setNextImplicit (Decoder.buildTag (2, 1));
            this.portinfolist.deserialize (dec);
        }
        dec.finishedBy (seq_nr);
    }


    public void print (PrintStream os, int indent)
    {
        // The opening brace goes at the current cursor because the caller has already written the
        // field name; fields sit at indent plus two spaces, and the closing brace has no line end
        // so the caller can append a comma or newline.
        os.println ("{ -- SEQUENCE --");
        if (this.cptypelist != null) {
            for (int ii = 0; ii < indent + 2; ++ ii) {
                os.print (' ');
            }
            os.print ("cptypelist = ");
            this.cptypelist.print (os, indent + 2);
            os.println (',');
        }
        if (this.portinfolist != null) {
            for (int ii = 0; ii < indent + 2; ++ ii) {
                os.print (' ');
            }
            os.print ("portinfolist = ");
            this.portinfolist.print (os, indent + 2);
            os.println ();
        }
        for (int ii = 0; ii < indent; ++ ii) {
            os.print (' ');
        }
        os.print ('}');
    }


    public void print (PrintStream os)
    {
        this.print (os, 0);
    }


    public String toString ()
    {
        // close flushes the PrintStream before the buffered bytes are turned into a String using
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        this.print (ps);
        ps.close ();
        return baos.toString ();
    }

}
