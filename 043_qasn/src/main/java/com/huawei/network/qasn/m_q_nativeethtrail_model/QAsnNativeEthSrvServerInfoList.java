package com.huawei.network.qasn.m_q_nativeethtrail_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Sequence of QAsnNativeEthSrvServerInfo
 */
public class QAsnNativeEthSrvServerInfoList extends Vector implements FStruct {
    
    
    
    /**
     * Constructs a QAsnNativeEthSrvServerInfoList instance with default fields.
     */
    public QAsnNativeEthSrvServerInfoList () {
    }

    
    
    /**
     * Constructs a list holding the same elements as the passed list.
     * 
     */
    public QAsnNativeEthSrvServerInfoList (QAsnNativeEthSrvServerInfoList arg) {
        // Create enumeration
        Enumeration e = arg.elements();

        // Go through all elements
        while (e.hasMoreElements()) {
            // Get element from old vector:
            QAsnNativeEthSrvServerInfo obj = (QAsnNativeEthSrvServerInfo) e.nextElement();
            // Add element to new vector
            addElement(obj);
        }
    }
    
    
    
    /**
     * Serialize the structure instance with passed encoder.
     * 
     * @param enc The en-coder used for serialization.
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        // ASN.1 Type: sequence of
        int seq_of_nr = enc.serializeSequenceOf();

        // Create enumeration
        Enumeration e = elements();

        // Go through all elements
        while (e.hasMoreElements()) {
            // Get element from vector:
            QAsnNativeEthSrvServerInfo obj = (QAsnNativeEthSrvServerInfo) e.nextElement();
            // serialize element
            obj.serialize(enc);
        }

        // End of sequence of
        enc.finishedBy(seq_of_nr);
    }


    /**
     * Deserialize sets the field values of this structure by decoding the
     * serialized data with passed decoder.
     * 
     * @param dec The de-coder used for deserialization.
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        // ASN.1 Type: sequence of
        int seq_of_nr = dec.deserializeSequenceOf();

        // Go through all elements
        while (!dec.finishedBy(seq_of_nr)) {
            // Create temporary object
            QAsnNativeEthSrvServerInfo tmp = new QAsnNativeEthSrvServerInfo();
            // decode element
            tmp.deserialize(dec);
            // Add element to this vector
            this.addElement(tmp);
        }
    }


    /**
     * Prints the field names and values of the structure. This is done by
     * calling println for each field.
     * 
     * @param os The PrintStream used for printing.
     * @param indent The indent level used for pretty printing.
     */
    public void print(PrintStream os, int indent) {
        // This flag puts a comma before every element except the first, so the last element has no
        // trailing comma.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        // For an empty list the loop body never runs, and the output is just the header line
        // followed by the closing brace.
        while (e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println(',');
            } else {
                // At least one element is printed from now on
                nonePrinted = false;
            }
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnNativeEthSrvServerInfo) e.nextElement()).print(os, indent+2);
            // Only the last element gets a newline here; the ones before it get theirs from the
            // comma printed on the next pass.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // The closing brace lines up with the caller's indent, while the elements sit two spaces
        // further in.
        os.print('}');
    }


    /**
     * Prints the field names and values of the structure. This is done by
     * calling println for each field.
     * 
     * @param os The PrintStream used for printing.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }


    /**
     * Returns the string representation of the structure instance calling
     * print.
     * 
     * @return the string representation of the object
     * @see #print
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        // The toString output has no final newline, matching what print(os) writes.
        return baos.toString();
    }

}
