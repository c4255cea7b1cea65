/*
 * Collects the host's network hardware addresses by running the operating system's network command
 * and scraping its text output. It also gives the local IP address and host name through
 * InetAddress. The constructor checks os.name once: on Windows it parses ipconfig output straight
 * away and keeps the addresses in macArray, while elsewhere nothing is read until getMac runs
 * ifconfig. Errors while running or reading a command are logged, and whatever addresses were
 * found before the error are kept.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class TEFetchMac
{
    /**
     * Set once in the constructor; getMac uses it to choose between the cached list and a fresh
     * ifconfig run.
     */
    private boolean iswin = true;
    /**
     * Filled only on Windows, by getWinInfo during construction, and stays empty on other systems.
     */
    private List<String> macArray = new ArrayList<String>();
    public TEFetchMac()
    {
        macArray.clear();
        String os = System.getProperty("os.name").toLowerCase();
        // The name is lower-cased first, so any os.name containing "windows" in any case takes
        // this branch.
        if(os.indexOf("windows")!=-1)
        {
            this.iswin = true;
            getWinInfo();
        }
        else
        {
            iswin = false;
        }

    }
    private void getWinInfo()
    {
        String tmpStr = "";
        String tmpMAC = "";
        LineNumberReader lnReader = null;
        try
        {
          
            Process process = Runtime.getRuntime().exec("ipconfig -all");
            
            InputStreamReader isReader = new InputStreamReader(process.getInputStream());
            lnReader = new LineNumberReader(isReader);
            while ((tmpStr = lnReader.readLine()) != null)
            { 
                if (tmpStr.indexOf("Physical Address") != -1)
                { 
                    // The address is the text after the last colon, trimmed, so a line ending in
                    // ": 00-1A-2B-3C-4D-5E" adds "00-1A-2B-3C-4D-5E".
                    tmpMAC = tmpStr.substring(tmpStr.lastIndexOf(':') + 1, tmpStr.length()).trim();
                    macArray.add(tmpMAC);
                }
            }
        }
        catch (IOException ex)
        {
            TELogFactory.getNormalLogger().error("getMacbyC file failed!", ex);
        }
        finally
        {
            // Closing in finally closes the reader and the stream under it even when reading
            // threw.
            if (lnReader != null)
            {
                try
                {
                    lnReader.close();
                }
                catch (IOException e)
                {
                    TELogFactory.getNormalLogger().error("Close lnReader failed!", e);
                }
            }
        }
        
    }
    public String[] getMac()
    {
        // Windows returns a new array built from the list cached at construction, while other
        // systems run ifconfig again on each call, so those results can differ between calls.
        if(this.iswin)
        {
        return (String[])(String[])macArray.toArray(new String[0]);
        }
        else
        { 
            return getSMac();
        }
    }
    public String getIP()
    {
        String strip = "";
        try 
        {
          // Returns the local host's address as text, or an empty string when the host cannot be
          // resolved.
          InetAddress addr = InetAddress.getLocalHost();
          strip = addr.getHostAddress().toString();
        }
        catch(UnknownHostException ex)
        {
          TELogFactory.getNormalLogger().error("Failed to get IP!", ex);
          strip = "";
        } 
        return strip;
    }
    public String getHostName()
    {
        String strhostname = "";
        try 
        {
          // Same lookup as getIP, but returns the host name, or an empty string on failure.
          InetAddress addr = InetAddress.getLocalHost();
          strhostname = addr.getHostName().toString();
        }
        catch(UnknownHostException ex)
        {
          TELogFactory.getNormalLogger().error("Failed to get host name!", ex);
          strhostname = "";
        } 
        return strhostname;
    }
    private String[] getSMac()
    {
        ArrayList<String> restr = new ArrayList<String>();
        String tmpStr = "";
        String tmpMAC = "";
        LineNumberReader lnReader = null;
        try
        { 
            Process process = Runtime.getRuntime().exec("ifconfig -a");   
            InputStreamReader isReader = new InputStreamReader(process.getInputStream());
            lnReader = new LineNumberReader(isReader);
            while ((tmpStr = lnReader.readLine()) != null)
            {
                // Every line containing "ether" counts, and index+5 skips those five letters so
                // the rest of the line, trimmed, becomes one entry; "ether 00:1a:2b:3c:4d:5e"
                // gives "00:1a:2b:3c:4d:5e".
                if (tmpStr.indexOf("ether") != -1)
                {
                   
                    int index = tmpStr.indexOf("ether");
                    tmpMAC = tmpStr.substring(index+5).trim();
                    restr.add(tmpMAC);
                }
            }
        }
        catch (IOException ex)
        {
            TELogFactory.getNormalLogger().error("getMacbyC file!", ex);
        }
        finally
        {
            if (lnReader != null)
            {
                try
                {
                    lnReader.close();
                }
                catch (IOException e)
                {
                    TELogFactory.getNormalLogger().error("close LineNumberReader failed!", e);
                }
            }
        }       
        // The array is empty if the command fails or no line matched.
        return (String[])(String[])restr.toArray(new String[0]);
    }

}
