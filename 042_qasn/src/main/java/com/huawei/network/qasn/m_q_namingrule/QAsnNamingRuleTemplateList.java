package com.huawei.network.qasn.m_q_namingrule;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Function for converting Java type <code>QAsnNamingRuleTemplateList</code> to
 * ASN1 type <code>QAsnNamingRuleTemplateList</code> and vice versa.
 **/
public class QAsnNamingRuleTemplateList extends java.util.Vector implements FStruct {

    /**
     * Initializes object with default values.
     **/
    public QAsnNamingRuleTemplateList() {
    }

    /**
     * Copies attributes from anObject.
     * @param anObject  object to copy attributes from.
     **/
    public QAsnNamingRuleTemplateList(QAsnNamingRuleTemplateList anObject) {
        // Copies references only, so both lists share the same QAsnNamingRuleTemplate objects; a
        // non-matching element fails with ClassCastException.
        java.util.Enumeration e = anObject.elements();
        while ( e.hasMoreElements() ) {
            addElement((QAsnNamingRuleTemplate) e.nextElement());
        }
    }

    /**
     * Encode the object.
     * @param enc   encoder to use.
     * @exception   net.quarania.fstru.FStruException  on encoding problems.
     **/
    public void serialize(Encoder enc) throws FStruException {
        // Elements are encoded in Vector order inside one SEQUENCE OF, and an empty list gives an
        // empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        for ( java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
           // Every element must be a QAsnNamingRuleTemplate, because the raw Vector accepts any
           // object and the cast fails at encode time.
           QAsnNamingRuleTemplate elem = (QAsnNamingRuleTemplate) e.nextElement();
           elem.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decode the object.
     * @param dec   decoder to use.
     * @exception   net.quarania.fstru.FStruException  on decoding problems.
     **/
    public void deserialize(Decoder dec) throws FStruException {
        // Decoded elements are added to whatever the list already holds, so reusing a list appends
        // to it instead of replacing its contents.
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy both tests for the end of the SEQUENCE OF and, once it is reached, ends it,
        // so no closing call follows the loop.
        while ( !dec.finishedBy(seq_of_nr) ) {
            QAsnNamingRuleTemplate tmp = new QAsnNamingRuleTemplate();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints the contents of the object. <br>
     * This prints the object on the <code>os</code> stream in a human readable
     * form.
     * @param os    stream to print on.
     * @param indent    indent level (after each linefeed, indent spaces).
     **/
    public void print(java.io.PrintStream os, int indent) {
        int ii;
        boolean noelem = true;
        os.println("{ -- SEQUENCE OF --");
        for ( java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
            // The separator goes before every element except the first, and the final element ends
            // its line instead.
            if ( !noelem )
                os.println(',');
            noelem = false;
            for (ii=0; ii<(indent+2); ii++) os.print(' ');
            ((QAsnNamingRuleTemplate) e.nextElement()).print(os, indent+2);
            if ( !e.hasMoreElements() )
                os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Prints the contents of the object. <br>
     * This prints the object on the <code>os</code> stream in a human readable
     * form.
     * @param os    stream to print on.
     **/
    public void print(java.io.PrintStream os) {
        print( os, 0 );
    }

    /**
     * Return printable string of object. <br>
     * @return Printed object as string.
     **/
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
