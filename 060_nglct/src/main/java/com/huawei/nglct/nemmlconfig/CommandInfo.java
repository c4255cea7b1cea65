package com.huawei.nglct.nemmlconfig;

import java.util.ArrayList;

/**
 * The MML commands to send to one NE with the user name and password to log in with.
 */
public class CommandInfo
{
    private String username;
    
    private String password;
    
    /**
     * Held as given; getCommand returns the same list, so changes through it are seen here.
     */
    private ArrayList<String> command;
    
    public CommandInfo(String username, String password, ArrayList<String> command)
    {
        this.username = username;
        this.password = password;
        this.command = command;
    }
    
    public String getUsername()
    {
        return username;
    }
    
    public String getPassword()
    {
        return password;
    }
    
    public ArrayList<String> getCommand()
    {
        return command;
    }
}
