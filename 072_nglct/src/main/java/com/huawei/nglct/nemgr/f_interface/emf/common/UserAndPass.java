/*
 * Carries a user name and a password as raw byte arrays and encodes them as a sequence of two
 * OCTET STRINGs, user name first. The fields hold whatever arrays deserialize or the caller
 * assigns. print passes each through FormatedOutputStream, and the copy constructor allocates
 * fresh arrays.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * @deprecated
 */
@Deprecated
public class UserAndPass implements FStruct{
    public byte[] userName;
    public byte[] password;
    
    public UserAndPass(){
        
    }
    
    /**
     * Both fields of arg0 must be non-null, since their lengths are read. The new arrays are
     * independent, so changing one object's bytes leaves the other unchanged.
     */
    public UserAndPass(UserAndPass arg0){
        this.userName = new byte[arg0.userName.length];
        System.arraycopy(arg0.userName, 0, this.userName, 0, arg0.userName.length);
        this.password = new byte[arg0.password.length];
        System.arraycopy(arg0.password, 0, this.password, 0, arg0.password.length);
    }

    public void serialize(Encoder encoder) throws FStruException{
        int seq_nr = encoder.serializeSequence();
        encoder.serializeOctetString(this.userName);
        encoder.serializeOctetString(this.password);
        encoder.finishedBy(seq_nr);
    }

    public void deserialize(Decoder decoder) throws FStruException{
        int seq_nr = decoder.deserializeSequence();
        this.userName = decoder.deserializeOctetString();
        this.password = decoder.deserializeOctetString();
        decoder.finishedBy(seq_nr);
    }

    public void print(PrintStream ps, int nIndent){
        ps.println("-- asn file name: UserAndPass --");
        ps.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("userName = ");
        // If FormatedOutputStream throws IOException, a placeholder text takes the place of the
        // bytes and printing goes on with the next field.
        try{
            FormatedOutputStream fos = new FormatedOutputStream(ps);
            fos.write(this.userName);
        }
        catch(IOException e){
            ps.print("( unprintable OCTET STRING value )");
        }
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        // The password bytes are written to the stream the same way as the user name.
        ps.print("password = ");
        try{
            FormatedOutputStream fos = new FormatedOutputStream(ps);
            fos.write(this.password);
        }
        catch(IOException e){
            ps.print("( unprintable OCTET STRING value )");
        }
        ps.println();
        for(ii = 0; ii < nIndent; ii++)
            ps.print(' ');
        ps.print('}');
    }

    public void print(PrintStream printstream){
        print(printstream, 0);
    }
}
