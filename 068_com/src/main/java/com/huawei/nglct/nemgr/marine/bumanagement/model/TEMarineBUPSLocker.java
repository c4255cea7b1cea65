/*
 * Lock token identifying the holder by BU name, NE ID and session ID, plus a step value. The
 * accessors and isSameLocker are synchronized on the instance, while equals and hashCode read the
 * fields directly.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.model;

public class TEMarineBUPSLocker
{
	private int neID = -1;
	
	private String buName = "";
	
	private String sessionID = "";
	
	private int step = -1;
	
	/**
	 * A null name or session, or an empty name, leaves every field at its default (-1, "", "",
	 * -1), producing an empty locker.
	 */
	public TEMarineBUPSLocker(String buName, int neID, String sessionID, int step)
	{
		if (null == buName || null == sessionID)
		{
			return;
		}

		if (!buName.equals(""))
		{
			this.buName = buName;
			this.neID = neID;
			this.sessionID = sessionID;
			this.step = step;
		}
	}
	
	/**
	 * Session-only form; the step defaults to -1.
	 */
	TEMarineBUPSLocker(String buName, int neID, String sessionID)
	{
		this(buName, neID, sessionID, -1);
	}
	
	/**
	 * Name-and-NE form; the session ID is "", and the step is -1.
	 */
	TEMarineBUPSLocker(String buName, int neID)
	{
		this(buName, neID, "");
	}

    public synchronized void setNeID(int neID) {
        this.neID = neID;
    }

    public synchronized int getNeID() {
        return neID;
    }

    public synchronized void setBuName(String buName) {
        this.buName = buName;
    }

    public synchronized String getBuName() {
        return buName;
    }

    public synchronized void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public synchronized String getSessionID() {
        return sessionID;
    }

    public synchronized void setStep(int step) {
        this.step = step;
    }

    public synchronized int getStep() {
        return step;
    }

    /**
     * Step is not part of identity: lockers differing only in step are equal and hash alike.
     */
    @Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((buName == null) ? 0 : buName.hashCode());
		result = prime * result + neID;
		result = prime * result
				+ ((sessionID == null) ? 0 : sessionID.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEMarineBUPSLocker other = (TEMarineBUPSLocker) obj;
		if (buName == null)
		{
			if (other.buName != null)
				return false;
		}
		else if (!buName.equals(other.buName))
		{
			return false;
		}
		if (neID != other.neID)
		{
			return false;
		}
		if (sessionID == null)
		{
			if (other.sessionID != null)
				return false;
		}
		else if (!sessionID.equals(other.sessionID))
		{
			return false;
		}

		return true;
	}

	/**
	 * An empty-name locker matches any newLocker. Otherwise name, NE and session must all match;
	 * for example, ("BU1", 5, "s1") against ("BU1", 5, "s2") gives false. Step is not compared.
	 */
	public synchronized boolean isSameLocker(TEMarineBUPSLocker newLocker)
	{
		boolean isSameLocker = true;
		if (getBuName().equals(""))
		{
			return true;
		}
		
		if (!newLocker.getBuName().equals(getBuName()) || newLocker.getNeID() != getNeID() || !newLocker.getSessionID().equals(getSessionID()))
		{
			isSameLocker = false;
		}
		
		return isSameLocker;
	}
	
}
