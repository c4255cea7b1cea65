/*
 * Holds five integers as a flat sequence whose encoded order is iAttachOID, iDirection, iLoBound,
 * iHiBound, iOperBit, both when writing and when reading. Adding or moving a field therefore means
 * changing serialize, deserialize and print together. Every field defaults to -1, and the print
 * methods and toString produce an indented text form.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnVlanIDSectionDB implements FStruct{
    public int iAttachOID = -1;
    
    public int iDirection = -1;
    
    /**
     * VLAN最低值
     */
    public int iLoBound = -1;
    
    /**
     * VLAN最高值
     */
    public int iHiBound = -1;
    
    public int iOperBit = -1;

    public QAsnSdnVlanIDSectionDB() {
    }

    /**
     * Copies all five int values, so later changes to arg do not affect the new object.
     */
    public QAsnSdnVlanIDSectionDB(QAsnSdnVlanIDSectionDB arg) {
    	iAttachOID = arg.iAttachOID;
    	iDirection = arg.iDirection;
    	iLoBound = arg.iLoBound;
    	iHiBound = arg.iHiBound;
    	iOperBit = arg.iOperBit;
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();

        // BigInteger.valueOf turns each int, including the default -1, into an encoder integer, so
        // unset fields are still written.
        enc.serializeInteger(BigInteger.valueOf(iAttachOID));
        enc.serializeInteger(BigInteger.valueOf(iDirection));
        enc.serializeInteger(BigInteger.valueOf(iLoBound));
        enc.serializeInteger(BigInteger.valueOf(iHiBound));
        enc.serializeInteger(BigInteger.valueOf(iOperBit));
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Each read is guarded on its own. A null result skips only that field and keeps its old
        // value, while later fields are still read in order. A value beyond the int range is cut
        // to its low 32 bits by intValue.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
        	iAttachOID = (int)bi.intValue();
        }
        
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
        	iDirection = (int)bi1.intValue();
        }
        
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
        	iLoBound = (int)bi2.intValue();
        }
        
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
        	iHiBound = (int)bi3.intValue();
        }
        
        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4) {
        	iOperBit = (int)bi4.intValue();
        }
       
        dec.finishedBy(seq_nr);

    }

    /**
     * Example with indent 2: the header line, then each field on its own line after four spaces,
     * such as "    iLoBound = -1,", with the last field having no comma. Then come two spaces and
     * "}", with no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("iAttachOID = ");
        os.print(iAttachOID);
        os.println(',');
        
        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("iDirection = ");
        os.print(iDirection);
        os.println(',');
        
        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("iLoBound = ");
        os.print(iLoBound);
        os.println(',');
        
        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("iHiBound = ");
        os.print(iHiBound);
        os.println(',');
        
        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("iOperBit = ");
        os.print(iOperBit);
        os.println();
	        
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
