/*
 * Keeps an insertion-ordered list of network element IDs, each paired with a boolean state, with
 * no ID stored twice. Producers call pushChangedNEID, which adds a new entry or overwrites the
 * state of an existing one in place. Consumers call popChangedNEID to take either the oldest entry
 * or one chosen by ID, copying it out and removing it in one step. Every access goes through one
 * shared lock object. An ID of 0 is never stored, which lets pop use 0 to mean "any entry".
 */
package com.huawei.nglct.bscfg.equipment;

import java.util.ArrayList;
import java.util.List;

public class iMAPChangedQueue 
{    
    private List m_listChangedNEID = new ArrayList();
    /**
     * Every read and write of the list holds this lock, since the ArrayList itself is not
     * synchronized.
     */
    private Object m_mutexListChangedNEID = new Object();    

    public void pushChangedNEID(int neID, boolean bState) 
    {        
        // 0 is the wildcard value that popChangedNEID uses, so it is dropped here and never
        // queued.
        if (0 == neID) 
        {
            return;
        }
        
        synchronized(m_mutexListChangedNEID) 
        {
            TENEState neState = null;
            boolean bFind = false;
            for (int i = 0, m = m_listChangedNEID.size();i < m;i++) {
                neState = (TENEState)m_listChangedNEID.get(i);

                // An existing entry keeps its place in the queue and only its state changes. For
                // example, push(5,true), push(7,false), push(5,false) leaves [5:false, 7:false],
                // so 5 still pops first.
                if (neState.neID == neID) {
                    neState.bState = bState;
                    bFind = true;
                    break;
                }
            }

            if (!bFind) {
                neState = new TENEState();
                neState.neID = neID;
                neState.bState = bState;
                
                m_listChangedNEID.add(neState);
            }
        }
    }
    
    public int size() 
    {
        int count = 0;
        synchronized(m_mutexListChangedNEID) 
        {
            count = m_listChangedNEID.size();
        }
        return count;
    }
    
    //neID取值为0表示从队列中按网元状态发生变更的顺序获得一个网元.
    //neID不为0表示获取指定id的网元.
    //如果指定neID的网元状态未发生变更则不能获取到该网元.
    public boolean popChangedNEID(int[] neID, boolean[] bState)
    {
        // neID and bState are one-element in/out arrays. On entry neID[0] picks the entry, with 0
        // meaning the oldest. On a true return both arrays hold the popped values.
        boolean bRet = false;
        synchronized(m_mutexListChangedNEID) 
        {
            TENEState neState = null;
            if (m_listChangedNEID.size() == 0) {
                // 空队列.
                bRet = false;
            }
            else {
                if (neID[0] != 0) {
                    // 查找指定id的网元.如果未获取到则bRet仍应该是假.
                    for (int i = 0, m = m_listChangedNEID.size();i < m;i++) {
                        neState = (TENEState)m_listChangedNEID.get(i);
                        
                        // If no ID matches, bRet stays false and nothing is removed, even though
                        // neState then refers to the last entry scanned.
                        if (neState.neID == neID[0]) {
                            bRet = true;
                            break;
                        }
                    }
                }
                else {
                    // 从队列中获取第一个.
                    neState = (TENEState)m_listChangedNEID.get(0);
                    bRet = true;
                }
            }
            

            if (bRet) {
                // 拷贝状态.
                if (null != neState) {
                    neID[0] = neState.neID;
                    bState[0] = neState.bState;
                }
                
                // 删除.
                m_listChangedNEID.remove(neState);
            }
        }
        
        return bRet;
    }
}
