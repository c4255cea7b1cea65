/*
 * Holds a reply whose only content is an optional error-info result, and converts it to and from
 * the encoder's sequence form, with a text form from print and toString. When result is null the
 * sequence is encoded with nothing inside and print shows only the braces.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
    OtnLspChangeName-Response ::= SEQUENCE {
            result               QAsnErrInfoReturn OPTIONAL
    } 
*/
public class QAsnOtnLspChangeNameRsp implements FStruct
{    
        /**
         * null means no result was sent; deserialize fills it only when the tagged element is
         * present.
         */
        public QAsnErrInfoReturn result = null;

        public QAsnOtnLspChangeNameRsp()
        {
        }

        public QAsnOtnLspChangeNameRsp(QAsnOtnLspChangeNameRsp arg)
        {
            if (arg.result != null) {
                // The copy gets its own QAsnErrInfoReturn built by that type's copy constructor
                // instead of sharing arg's.
                result = new QAsnErrInfoReturn(arg.result);
            }
        }


        public void serialize(Encoder enc) throws FStruException
        {
            int seq_nr = enc.serializeSequence();
            if (result != null) {
                // serialize and deserialize both use the tag built from (2, 0) around result; the
                // two must stay equal for a sent result to be recognised.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                result.serialize(enc);
            }
            enc.finishedBy(seq_nr);        
        }

        public void deserialize(Decoder dec) throws FStruException 
        {
            int seq_nr = dec.deserializeSequence();
            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                // A new object is made each time the element is present, so a decode does not
                // write into a result held from an earlier call.
                result = new QAsnErrInfoReturn();
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                result.deserialize(dec);
            }
            dec.finishedBy(seq_nr);
        }

        public void print(PrintStream os, int indent)
        {
            os.println("{ -- SEQUENCE --");
            if (result != null) {
                            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
                            os.print("result = ");
                result.print(os, indent+2);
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
