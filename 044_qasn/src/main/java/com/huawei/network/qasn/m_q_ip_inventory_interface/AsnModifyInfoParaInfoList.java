/*
 * Stores a variable-length list of the four-field records and encodes it as a sequence-of, element
 * by element. serialize writes each element in list order between opening and closing the
 * sequence-of. deserialize decodes records one at a time until the decoder reports the end,
 * appending each one. print writes the elements comma-separated with nested indentation, and
 * toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_inventory_interface;

public class AsnModifyInfoParaInfoList extends java.util.Vector implements net.quarania.fstru.FStruct {

    public AsnModifyInfoParaInfoList() {
    }

    /**
     * Adds the same element objects, not copies, so a change to an element shows in both lists; an
     * element of another type throws ClassCastException.
     */
    public AsnModifyInfoParaInfoList(AsnModifyInfoParaInfoList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnModifyInfoParaInfo) e.nextElement());
        }
    }

    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {

        // establish the event context
        int seq_of_nr = enc.serializeSequenceOf();

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Each element must be an AsnModifyInfoParaInfo, or the cast throws.
            AsnModifyInfoParaInfo val = (AsnModifyInfoParaInfo) e.nextElement();
            val.serialize(enc);
        }
        // close the event context
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException {

        // establish the event context
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves here as the loop test: each pass decodes one more record until the
        // decoder reports the sequence-of is done. Items are appended after any elements the list
        // already holds, and an empty encoded list adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnModifyInfoParaInfo tmp = new AsnModifyInfoParaInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        // Tracks whether an element has been printed, so a comma goes before every element except
        // the first.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnModifyInfoParaInfo) e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a newline, so an empty list prints the header
            // line followed directly by the closing brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
