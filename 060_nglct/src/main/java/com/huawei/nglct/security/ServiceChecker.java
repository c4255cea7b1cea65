/*
 * Probes a host and port over TLS and reports whether the peer's reply text starts with "OK". The
 * constructor stores the address and parses the port string. Each call to available opens a new
 * socket, reads until the peer closes it or stays silent for ten seconds, then closes the stream
 * and the socket.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLSocketFactory;

class ServiceChecker
{
    private String ip;
    
    private int port;
    
    /**
     * Longest wait for each read; once it expires, reading stops and whatever has arrived so far
     * is evaluated.
     */
    private static final int READ_TIMEOUT_MS = 10000;
    
    public boolean available()
    {
        boolean getSuccessfulResponse = false;
        
        Socket server = null;
        
        InputStream in = null;
        
        try
        {
            SSLSocketFactory sslSocketFactory = (SSLSocketFactory)SSLSocketFactory.getDefault();
            
            // Connects with the default TLS settings; the handshake runs on the first read.
            server = sslSocketFactory.createSocket(ip, port);
            
            server.setSoTimeout(READ_TIMEOUT_MS);
            
            in = server.getInputStream();
            
            byte[] b = new byte[1024];
            
            int i = -1;
            
            StringBuffer respone = new StringBuffer();
            
            try
            {
                while (-1 != (i = in.read(b)))
                {
                    // Each chunk is decoded on its own with the default charset, which is enough
                    // for the ASCII prefix check below.
                    String temp = new String(b, 0, i);
                    respone.append(temp);
                }
            }
            catch (SocketTimeoutException e)
            {
                // peer kept the connection open; evaluate what was received
            }
            
            // Only the prefix matters, so "OK" followed by anything counts as success, and an
            // empty reply gives false.
            if(respone.toString().startsWith("OK")) 
            {
                getSuccessfulResponse = true;
            }
            
        }
        catch (Exception e)
        {
            // Failures in connecting, the handshake or reading, other than a read timeout, are
            // logged here and make the method return false.
            TELogFactory.getNormalLogger().error("TEServiceCheck.available() fail!", e);
        }
        finally
        {
            if(null!=in)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    TELogFactory.getNormalLogger().error("TEServiceCheck.available() fail!", e);
                }
            }
            
            if(server!=null)
            {
                try
                {
                    server.close();
                }
                catch (IOException e)
                {
                    TELogFactory.getNormalLogger().error("TEServiceCheck.available() fail!", e);
                }
            }
        }
        
        return getSuccessfulResponse;
    }
    
    public ServiceChecker(String newIp, String newPort)
    {
        this.ip = newIp;
        // A non-numeric or null port string throws NumberFormatException out of the constructor.
        this.port = Integer.parseInt(newPort);
    }
}
