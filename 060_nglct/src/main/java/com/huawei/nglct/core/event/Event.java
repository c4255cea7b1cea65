/*
 * Holds one event as an integer ID, a context object, a neID, a user ID and an optional notifier.
 * EventManager looks up handlers by the ID and, once they have run, wakes any thread waiting on
 * the notifier.
 */
package com.huawei.nglct.core.event;

public class Event
{
  
    private int eventID;

    
    private Object eventContext;

    private int neID;
    
    private int userID;
    
    /**
     * EventManager.sendEvent sets this to a fresh lock object, and the dispatch thread calls
     * notifyAll on it after the handlers run. It is left out of equals and hashCode.
     */
    private Object notifier = null;

    /**
     * Each constructor chains to the five-argument form; an ID not given is 0, and a missing
     * context or notifier is null. For example, Event(5, ctx) yields userID 0, neID 0 and notifier
     * null.
     */
    public Event(int eID, Object context)
    {
        this(eID, 0, 0, context);
    }

    public Event(int eID, int neid)
    {
        this(eID, 0, neid, null);
    }
    
    public Event(int eID, int neid, Object context)
    {
        this(eID, 0, neid, context, null);
    }
    
    public Event(int eID, int neid, Object context, Object notifier)
    {
        this(eID, 0, neid, context, notifier);
    }
    
    /**
     * An int third argument selects this overload over the (int, int, Object, Object) one, so new
     * Event(1, 2, 3, ctx) sets userID 2 and neID 3.
     */
    public Event(int eID, int userID, int neid, Object context)
    {
        this(eID, userID, neid, context, null);
    }
    
    public Event(int eID, int userID, int neid, Object context, Object notifier)
    {
        this.eventID = eID;
        this.userID = userID;
        this.eventContext = context;
        this.neID = neid;
        this.notifier = notifier;
    }

  
    public int getEventID()
    {
        return this.eventID;
    }

    public void setEventID(int eventID)
    {
        this.eventID = eventID;
    }

    
    public Object getEventContext()
    {
        return this.eventContext;
    }

    public void setEventContext(Object eventContext)
    {
        this.eventContext = eventContext;
    }

    
    public int getNeID()
    {
        return neID;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    
    public int getUserID()
    {
        return userID;
    }

    public void setUserID(int userID)
    {
        this.userID = userID;
    }

    /**
     * Folds context, eventID, neID and userID in that order with the multiplier 31. The notifier
     * is excluded, so setting it in sendEvent leaves the hash unchanged.
     */
    @Override  
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((eventContext == null) ? 0 : eventContext.hashCode());
        result = prime * result + eventID;
        result = prime * result + neID;
        result = prime * result + userID;
        return result;
    }

    /**
     * True only for an object of exactly the same class whose context (null-safe), eventID, neID
     * and userID all match; the notifier is ignored, matching hashCode.
     */
    @Override  
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Event other = (Event)obj;
        if (eventContext == null)
        {
            if (other.eventContext != null)
            {
                return false;
            }
        }
        else if (!eventContext.equals(other.eventContext))
        {
            return false;
        }
        if (eventID != other.eventID)
        {
            return false;
        }
        if (neID != other.neID)
        {
            return false;
        }
        if (userID != other.userID)
        {
            return false;
        }
        return true;
    }

    public Object getNotifier()
    {
        return notifier;
    }

    public void setNotifier(Object notifier)
    {
        this.notifier = notifier;
    }

}
