/*
 * A growable list of channel-plan results that encodes itself as a sequence-of in the fstru
 * format. serialize writes the elements in list order between serializeSequenceOf and finishedBy.
 * deserialize decodes elements until the decoder reports the end, and print nests each element's
 * own print output inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 波道规划结果
 * 
 */
public class AsnMarineBUWavePlanList extends Vector<AsnMarineBUWavePlan> implements FStruct {
    private static final long serialVersionUID = -5857360439599453299L;

    public AsnMarineBUWavePlanList()
    {
    }

    /**
     * Copies references only, so both lists afterwards hold the same element objects. A change to
     * an element through one list shows in the other.
     */
    public AsnMarineBUWavePlanList(AsnMarineBUWavePlanList original)
    {
        Enumeration<AsnMarineBUWavePlan> e = original.elements();
        while (e.hasMoreElements())
        {
            AsnMarineBUWavePlan elem = e.nextElement();
            this.addElement(elem);
        }
    }

    /**
     * Decoded elements are appended after any elements the list already holds.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr=dec.deserializeSequenceOf();

        // The end check runs before each element, so an empty sequence adds nothing.
        while(!dec.finishedBy(seqOfNr)) {
            AsnMarineBUWavePlan tmp=new AsnMarineBUWavePlan();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr=enc.serializeSequenceOf();

        Enumeration<AsnMarineBUWavePlan> e=elements();
        while(e.hasMoreElements())
            ((AsnMarineBUWavePlan)e.nextElement()).serialize(enc);
        enc.finishedBy(seqOfNr);
    }

    /**
     * Elements are separated by a comma and a line break, and a line break follows the last one.
     * Each element starts indent+2 spaces in and prints its fields at indent+4. An empty list
     * prints only the header line, then indent spaces and the brace.
     */
    public void print(PrintStream os, int indent)  {
        boolean nonePrinted=true;
        os.println("{ -- SEQUENCE OF --");
        Vector<?> v=this;
        Enumeration<?> e=v.elements();

        while(e.hasMoreElements()) {
            if(!nonePrinted)
                os.println(',');
            nonePrinted=false;

            for(int ii=0; ii < indent+2; ++ii) os.print(' ');
            AsnMarineBUWavePlan	tmp=(AsnMarineBUWavePlan)e.nextElement();
            tmp.print(os, indent+2);
            if(!e.hasMoreElements())
                os.println();
        }
        for(int ii=0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream bao=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(bao);
        this.print(ps);

        return bao.toString();
    }

}
