/*
 * Builds a route-calculation request from a user ID and a list of route arguments, and moves it to
 * and from the encoder's sequence form, userID first and lspList second in both directions. print
 * and toString give an indented text view.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
OtnCalcLSPRoute-Request ::= SEQUENCE {
        userID               INTEGER,
        lspList              OtnCalcRouteArgList
    }
*/
public class QAsonOtnCalcLSPRouteReq implements FStruct
{    
        /**
         * -1 is encoded when no ID was set and is kept when the decoder yields no value.
         */
        public int userID = -1;

        public QAsonOtnCalcRouteArgList lspList = new QAsonOtnCalcRouteArgList();

        public QAsonOtnCalcLSPRouteReq()
        {
        }

        public QAsonOtnCalcLSPRouteReq(QAsonOtnCalcLSPRouteReq arg)
        {
            userID = arg.userID;
            // The list's copy constructor adds the same QAsonOtnCalcRouteArg objects, so the two
            // requests share their argument elements.
            lspList = new QAsonOtnCalcRouteArgList(arg.lspList);
        }


        public void serialize(Encoder enc) throws FStruException
        {
            int seq_nr = enc.serializeSequence();
            enc.serializeInteger(BigInteger.valueOf(userID));
            lspList.serialize(enc);
            enc.finishedBy(seq_nr);        
        }

        public void deserialize(Decoder dec) throws FStruException 
        {
            int seq_nr = dec.deserializeSequence();
            
            BigInteger tmpuserID = dec.deserializeInteger();
            if(null != tmpuserID)
            {
                // Narrowing with intValue keeps the low 32 bits, so a decoded 4294967297 becomes
                // 1.
                userID = tmpuserID.intValue();
            }
            
            // Decoded arguments are appended to the existing lspList after any it already holds,
            // so a reused request accumulates elements.
            lspList.deserialize(dec);
            
            dec.finishedBy(seq_nr);
        }

        public void print(PrintStream os, int indent)
        {
            os.println("{ -- SEQUENCE --");
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("userID = ");
            os.print(userID);
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("lspList = ");
            lspList.print(os, indent+2);
            os.println();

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
