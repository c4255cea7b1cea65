/*
 * Pairs an LSP identifier with a belongTrail integer and converts the pair to and from the
 * encoder's sequence form, lspID first and belongTrail second in both directions. print writes an
 * indented text form and toString captures it as a string.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.qnmlasoncommon.QAsonOtnLspID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
--the trail that an XC in broken trail belongs to
OtnBelongTrail ::= SEQUENCE (
lspID OtnLspID,
belongTrail INTEGER --bit12-15:the trail level of the lsp, bit8-11:reserved, bit0-7:the index of the trail of the lsp.
) */

public class QAsonOtnBelongTrail implements FStruct
{    
        public QAsonOtnLspID lspID = new QAsonOtnLspID();

        /**
         * Kept as a BigInteger with no narrowing to int; it starts null and is set only by the
         * copy constructor or deserialize.
         */
        public BigInteger belongTrail = null;

        public QAsonOtnBelongTrail()
        {
        }

        public QAsonOtnBelongTrail(QAsonOtnBelongTrail arg)
        {
            lspID = new QAsonOtnLspID(arg.lspID);
            // BigInteger is immutable, so sharing the reference with arg is enough; lspID instead
            // gets its own copy.
            belongTrail = arg.belongTrail;
        }


        public void serialize(Encoder enc) throws FStruException
        {
            int seq_nr = enc.serializeSequence();
            lspID.serialize(enc);
            enc.serializeInteger(belongTrail);
            enc.finishedBy(seq_nr);        
        }

        public void deserialize(Decoder dec) throws FStruException 
        {
            int seq_nr = dec.deserializeSequence();
            lspID.deserialize(dec);
            // The decoder's value replaces belongTrail outright, null included, unlike int fields
            // elsewhere that keep their default.
            belongTrail = dec.deserializeInteger();
            dec.finishedBy(seq_nr);
        }

        public void print(PrintStream os, int indent)
        {
            os.println("{ -- SEQUENCE --");
                        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
                        os.print("lspID = ");
            lspID.print(os, indent+2);
                os.println(',');
            
                        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
                        os.print("belongTrail = ");
            os.print(belongTrail.toString());
                os.println();
            
                            // The closing brace is indented by the caller's indent, so nested
                            // output lines up under the line that opened it.
                            for (int ii=0; ii<indent; ++ii) os.print(' ');
            os.print('}');
        }

        public void print(PrintStream os)
        {
            print(os, 0);
        }
    
        public java.lang.String toString()
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            print(ps);
            ps.close();
            return baos.toString();
        }
    
}
