/*
 * Mutable record of one event: ID, sender fields, FStruct context, state, tunnel, serial, proc
 * fields and try count. Every field is public and starts at 0 or null, with the state at
 * TE_EVENT_NO_STATE.
 */
package com.huawei.nglct.core.reliableevent;

import net.quarania.fstru.FStruct;

public class TEReliableEvent
{
    public int eventID = 0;
    
    public int senderProcID = 0;
    
    public int senderProcHandle = 0;
    
    public FStruct eventContext = null;
    
    public int eventState = TEEventConstants.TE_EVENT_NO_STATE;
    
    public int tunnelID = 0;
    
    public int m_Serial = 0;
    
    public int m_ProcID = 0;
    
    public int m_ProcHandle = 0;
    
    public int m_TryCount = 0;
   
  

}
