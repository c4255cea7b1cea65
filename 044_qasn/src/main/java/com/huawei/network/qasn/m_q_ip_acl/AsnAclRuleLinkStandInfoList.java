/*
 * Holds an ordered list of rule link records and encodes it as a SEQUENCE OF, writing and reading
 * each element through that element's own serialize and deserialize. print and toString render the
 * list in the same brace-and-indent style used for single records.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclRuleLinkStandInfoList extends Vector implements FStruct {
    public AsnAclRuleLinkStandInfoList() {
    }

    /**
     * Copies references only, so the new list holds the same element objects as source, and a
     * change to an element through one list shows in the other. An element that is not an
     * AsnAclRuleLinkStandInfo throws ClassCastException.
     */
    public AsnAclRuleLinkStandInfoList(AsnAclRuleLinkStandInfoList source) {
        Enumeration oneEnum = source.elements();

        while(oneEnum.hasMoreElements()) {
            this.addElement((AsnAclRuleLinkStandInfo)oneEnum.nextElement());
        }

    }

    public void serialize(Encoder codec) throws FStruException {
        int seq_of_nr = codec.serializeSequenceOf();
        Enumeration enm = this.elements();

        while(enm.hasMoreElements()) {
            AsnAclRuleLinkStandInfo one = (AsnAclRuleLinkStandInfo)enm.nextElement();
            one.serialize(codec);
        }

        codec.finishedBy(seq_of_nr);
    }

    /**
     * Appends to the current contents rather than replacing them. It loops until finishedBy
     * reports the end of the sequence, so an empty encoding adds nothing.
     */
    public void deserialize(Decoder codec) throws FStruException {
        int seq_of_nr = codec.deserializeSequenceOf();

        while(!codec.finishedBy(seq_of_nr)) {
            AsnAclRuleLinkStandInfo tmp = new AsnAclRuleLinkStandInfo();
            tmp.deserialize(codec);
            this.addElement(tmp);
        }

    }

    /**
     * Puts a comma and newline between elements and a lone newline after the last. For example,
     * two elements print as the header, two records indented nesting + 2 and separated by ',',
     * then '}'. An empty list prints the header line followed directly by '}'.
     */
    public void print(PrintStream out, int nesting) {
        boolean nonePrinted = true;
        out.println("{ -- SEQUENCE OF --");
        Enumeration enm = this.elements();

        while(enm.hasMoreElements()) {
            if (!nonePrinted) {
                out.println(',');
            }

            nonePrinted = false;

            for(int ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            ((AsnAclRuleLinkStandInfo)enm.nextElement()).print(out, nesting + 2);
            if (!enm.hasMoreElements()) {
                out.println();
            }
        }

        for(int ii = 0; ii < nesting; ++ii) {
            out.print(' ');
        }

        out.print('}');
    }

    public void print(PrintStream out) {
        this.print(out, 0);
    }

    public String toString() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(buffer);
        this.print(ps);
        ps.close();
        return buffer.toString();
    }
}
