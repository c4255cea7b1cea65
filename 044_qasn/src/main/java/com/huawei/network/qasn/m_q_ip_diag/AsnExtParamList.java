package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Ordered list of AsnExtParam elements encoded as a SEQUENCE OF; any other element type makes
 * serialize and print throw ClassCastException.
 */
public class AsnExtParamList extends Vector implements FStruct{
    
    /**
     * Constructor, creates a new AsnExtParamList
     **/
    public AsnExtParamList(){
        
    }
    
    /**
     * Copy constructor, creates a new AsnExtParamList
     **/
    public AsnExtParamList(AsnExtParamList arg){
        for(Enumeration e = arg.elements();e.hasMoreElements();){
            // Shallow copy: the elements are shared with arg rather than copied through
            // AsnExtParam's copy constructor.
            this.addElement((AsnExtParam)(AsnExtParam)e.nextElement());
            
        }
        
    }
    
    /**
     * Used by the Encoder to serialize this AsnExtParamList
     * @param enc The Encoder to serialize with
     **/
    public void serialize(Encoder enc)throws FStruException
    {
        // This number ties the later finishedBy call to this SEQUENCE OF, so every element is
        // encoded inside it.
        int seq_of_nr=enc.serializeSequenceOf();
        for(Enumeration e = elements();e.hasMoreElements();){
            ((AsnExtParam)(AsnExtParam)e.nextElement()).serialize(enc);
            
        }
        enc.finishedBy(seq_of_nr);
    }
    
    /**
     * Used by the Decoder to de-serialize this AsnExtParamList
     * @param dec The Decoder to de-serialize with
     **/
    public void deserialize(Decoder dec)throws FStruException
    {
        int seq_of_nr=dec.deserializeSequenceOf();
        // Reads until the decoder signals the end of the list; decoded entries are appended to any
        // already present.
        while(!dec.finishedBy(seq_of_nr)){
            AsnExtParam tmp = new AsnExtParam();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * Prints this AsnExtParamList to the specified PrintStream
     * @param os The PrintStream to print to
     * @param indent The amount of initial indentation
     **/
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements();e.hasMoreElements();)
        {
            // Puts the comma separator before every element except the first.
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            ((AsnExtParam)(AsnExtParam)e.nextElement()).print(os, indent+2);
            // Only the last element gets a plain newline, so the closing brace is on its own line.
            if(!e.hasMoreElements())	os.println();
        }
        for(int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    /**
     * Prints this AsnExtParamList to the specified PrintStream
     * @param os The PrintStream to print to
     **/
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * Returns the content of this AsnExtParamList in a human readable form
     * @return String containing the AsnExtParamList
     **/
    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
