/*
 * Pairs a port index structure with an int flag called inverse and converts them to and from one
 * fstru sequence. serialize writes ttpID then the flag as an integer, and deserialize reads them
 * back in the same order. print and toString render both values as indented text.
 */
package com.huawei.network.qasn.m_q_healthcheck_op;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortInverseStru implements FStruct {

    public QAsnTTPIndex ttpID;
    public int inverse;

    public QAsnPortInverseStru(){
        ttpID = new QAsnTTPIndex();
        // -1 is the starting value and is what deserialize leaves in place when the decoder
        // returns no integer.
        inverse = -1;
    }

    public QAsnPortInverseStru(QAsnPortInverseStru arg){
        ttpID = new QAsnTTPIndex(arg.ttpID);
        inverse = arg.inverse;
    }

    public void serialize(Encoder enc) throws FStruException{

        int seq_nr = enc.serializeSequence();
        ttpID.serialize(enc);
        // The int is widened to a BigInteger because the encoder writes integers in that form.
        enc.serializeInteger(BigInteger.valueOf(inverse));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        ttpID.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();
        if(null != bi){
            // intValue keeps only the low 32 bits, so a decoded value of 2^32+1 becomes 1.
            inverse = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;

        for(ii = 0; ii < indent + 2; ++ii){

            os.print(' ');
        }

        os.print("ttpID = ");
        ttpID.print(os, indent+2);
        os.println(',');


        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("inverse = ");
        // The last field ends with println and no comma, so the closing brace starts on the next
        // line.
        os.println(inverse);

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // close flushes the stream before the buffer is converted with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
