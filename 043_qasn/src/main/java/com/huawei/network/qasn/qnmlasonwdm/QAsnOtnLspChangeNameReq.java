/*
 * Carries a request made of a user ID, a list of LSP names and an optional task flag, and converts
 * it to and from the encoder's sequence form. serialize and deserialize walk the fields in the
 * same order, so a change to one must be mirrored in the other. The optional flag is marked by its
 * own tag. print writes an indented text form that toString captures.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
      OtnLspChangeName-Request ::= SEQUENCE {
        userID               INTEGER,
        lspNameList          OtnLspNameList,
        taskflag             OCTET STRING OPTIONAL -- 同步标记
    }
*/

public class QAsnOtnLspChangeNameReq implements FStruct
{    
        /**
         * -1 is what gets encoded if the field is never set, and it stays in place when the
         * decoder returns no value.
         */
        public int userID = -1;

        public QAsonOtnLspNameList lspNameList = new QAsonOtnLspNameList();

        /**
         * null means absent: serialize then writes nothing for it and print leaves its line out.
         */
        public byte[] taskflag = null; /* OPTIONAL */

        public QAsnOtnLspChangeNameReq()
        {
        }

        public QAsnOtnLspChangeNameReq(QAsnOtnLspChangeNameReq arg)
        {
            userID = arg.userID;
            lspNameList = new QAsonOtnLspNameList(arg.lspNameList);

            // The flag bytes go into a new array, so later changes to arg's array do not reach
            // this object.
            if (arg.taskflag != null) {
                taskflag = new byte[arg.taskflag.length];
                System.arraycopy(arg.taskflag, 0, this.taskflag, 0, arg.taskflag.length);
            }
        }


        public void serialize(Encoder enc) throws FStruException
        {
            int seq_nr = enc.serializeSequence();
            enc.serializeInteger(BigInteger.valueOf(userID));
            lspNameList.serialize(enc);
            if (taskflag != null) {
                // The tag built from (2, 0) must match the one checked in deserialize, or a sent
                // flag would not be read back.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeOctetString(taskflag);
            }
            enc.finishedBy(seq_nr);        
        }

        public void deserialize(Decoder dec) throws FStruException 
        {
            int seq_nr = dec.deserializeSequence();
            BigInteger tmpuserID = dec.deserializeInteger();
            if(null != tmpuserID)
            {
                // intValue keeps only the low 32 bits, so a received 4294967301 becomes 5.
                userID = tmpuserID.intValue();
            }
            lspNameList.deserialize(dec);
            // The flag is read only when isNextOptional for its tag is false; otherwise taskflag
            // keeps its current value, null on a new object.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                taskflag = dec.deserializeOctetString();
            }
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
                        os.print("lspNameList = ");
            lspNameList.print(os, indent+2);
                // This comma is printed even when no taskflag line follows, so with no flag the
                // lspNameList line ends in ',' and the next line is the closing brace.
                os.println(',');
            if (taskflag != null) {
                            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
                            os.print("taskflag = ");
                os.print(FStruFormat.convertToString(taskflag));
                os.println();
            }
            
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
