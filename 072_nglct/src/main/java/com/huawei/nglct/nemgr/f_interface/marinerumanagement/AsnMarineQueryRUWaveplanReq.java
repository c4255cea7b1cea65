/*
 * Carries eight request values, seven integers and one octet string, and moves them through an
 * FStruct encoder and decoder as one sequence. The wire order is the order of the calls in
 * serialize: userId, neId, address, lineId, wpTypeId, channelTotal, initWaveChannel, mode. It is
 * not the numbering in the field comments. Deserialize reads the values back in that same order,
 * and print writes them in that order too. toString captures print's output as a string.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineQueryRUWaveplanReq  implements FStruct
{
    //0: INTEGER userId
    public BigInteger userId;
    //1: INTEGER  neId
    public BigInteger neId;
    //3: INTEGER lineId
    public BigInteger lineId;
    //2: OCTET STRING address
    public byte [] address;
    //4: INTEGER  wpTypeId
    public BigInteger wpTypeId;
    //6: INTEGER  initWaveChannel
    public BigInteger initWaveChannel;
    //5: INTEGER channelTotal
    public BigInteger channelTotal;
    //7: INTEGER mode
    public BigInteger mode;
    
    /**
     * All fields start null. The integer fields must be set before print or toString, because
     * those call toString on each of them directly.
     */
    public AsnMarineQueryRUWaveplanReq() {
    }

    /**
     * BigInteger values are immutable, so sharing them is enough. The address gets its own array,
     * so arg.address must be non-null, since its length is read before the copy.
     */
    public AsnMarineQueryRUWaveplanReq(AsnMarineQueryRUWaveplanReq arg) {
        userId = arg.userId;
        neId = arg.neId;
        address = new byte [arg.address.length];
        lineId = arg.lineId;
        wpTypeId = arg.wpTypeId;
        channelTotal = arg.channelTotal; 
        initWaveChannel = arg.initWaveChannel;
        mode = arg.mode;
        System.arraycopy(arg.address, 0, address, 0, arg.address.length);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        
        // Reordering these calls changes the encoded layout, so deserialize has to be changed in
        // step or values land in the wrong fields.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(userId);
        enc.serializeInteger(neId);
        enc.serializeOctetString(address);
        enc.serializeInteger(lineId);
        enc.serializeInteger(wpTypeId);
        enc.serializeInteger(channelTotal); 
        enc.serializeInteger(initWaveChannel);
        enc.serializeInteger(mode);
        enc.finishedBy(seq_nr);
    }

        /**
         * Replaces every field with a newly decoded value, in the order serialize writes them. The
         * boolean that finishedBy returns is not checked here.
         */
        public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        
        seq_nr = dec.deserializeSequence();
        userId = dec.deserializeInteger();
        neId = dec.deserializeInteger();

        address = dec.deserializeOctetString();

        lineId = dec.deserializeInteger();
        wpTypeId = dec.deserializeInteger();
        channelTotal = dec.deserializeInteger();
        initWaveChannel = dec.deserializeInteger();
        mode = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
        
        /**
         * Each field is written on its own line, indented by indent+2 and followed by a comma.
         * With indent 0 and userId 5, the second line is two spaces followed by userId = 5,. The
         * mode line, the last field, is followed directly by the closing indentation and brace.
         */
        public void print(PrintStream os, int indent) {
            os.println("{ -- SEQUENCE --");
            
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("userId = ");
            os.print(userId.toString());
            os.println(',');
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("neId = ");
            os.print(neId.toString());
            os.println(',');
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            
            
            os.print("address = ");
            // A null address prints as an empty value. Non-null bytes are turned into text with
            // the platform default charset.
            if (address != null)
                os.print(new String(address));
            os.println(',');
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("lineId = ");
            os.print(lineId.toString());
            os.println(',');
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("wpTypeId = ");
            os.print(wpTypeId.toString());
            os.println(',');
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("channelTotal = ");
            os.print(channelTotal.toString());
            os.println(',');
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("initWaveChannel = ");
            os.print(initWaveChannel.toString());
            os.println(',');
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("mode = ");
            os.print(mode.toString());
            for (ii = 0; ii < indent; ii++)
                os.print(' ');
            os.print('}');
        }
        
        public void print(PrintStream os)
        {
            print(os, 0);
        }
        
        /**
         * Captures print at indent 0 in a byte buffer and returns it decoded with the platform
         * default charset.
         */
        public String toString()
        {
            ByteArrayOutputStream bao;
            PrintStream ps;
            bao = new ByteArrayOutputStream();
            ps = new PrintStream(bao);
            print(ps);
            return bao.toString();
        }
}
