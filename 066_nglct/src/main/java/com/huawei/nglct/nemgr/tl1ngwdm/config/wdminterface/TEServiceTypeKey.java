/*
 * Holds a service's location (NE, slot, port and path) plus descriptive attributes, and acts as a
 * hash key in which only the four location fields count. Two keys that differ only in
 * logicPortType, neVersion or boardType are equal and hash alike. A map therefore keeps one entry
 * for them, and a later put replaces the earlier value. toString prints all seven fields.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

public class TEServiceTypeKey {

	    private int neid;
	    
	    private int slotid;
	    
	    private int portid;
	    
	    private int pathid;
	    
	    private int logicPortType;
	    
	    // ne的版本
	    private int neVersion;
	    
	    private int  boardType;
	    
	    
	    
	    
	    public int getNeid() {
			return neid;
		}
		public void setNeid(int neid) {
			this.neid = neid;
		}
		public int getSlotid() {
			return slotid;
		}
		public void setSlotid(int slotid) {
			this.slotid = slotid;
		}
		public int getPortid() {
			return portid;
		}
		public void setPortid(int portid) {
			this.portid = portid;
		}
		public int getPathid() {
			return pathid;
		}
		public void setPathid(int pathid) {
			this.pathid = pathid;
		}
		public int getLogicPortType() {
			return logicPortType;
		}
		public void setLogicPortType(int logicPortType) {
			this.logicPortType = logicPortType;
		}
		public int getNeVersion() {
			return neVersion;
		}
		public void setNeVersion(int neVersion) {
			this.neVersion = neVersion;
		}
		
		
		public int getBoardType() {
			return boardType;
		}
		public void setBoardType(int boardType) {
			this.boardType = boardType;
		}
		
		@Override
	    public int hashCode() {
	        // The fields combined here must remain the same set that equals compares; otherwise
	        // equal keys could land in different buckets.
	        final int prime = 31;
	        int result = 1;
	        result = prime * result + neid;
	        result = prime * result + pathid;
	        result = prime * result + portid;
	        result = prime * result + slotid;
	        return result;
	    }
	    @Override
	    public boolean equals(Object obj) {
	        if (this == obj)
	        {
	            return true;
	        }
	        if (obj == null)
	        {
	            return false;
	        }
	        // Using instanceof lets a subclass instance equal a plain key when the four location
	        // fields match.
	        if (!(obj instanceof TEServiceTypeKey))
	        {
	            return false;
	        }
	        TEServiceTypeKey other = (TEServiceTypeKey) obj;
	        
	        if (neid != other.neid)
	        {
	            return false;
	        }
	        if (pathid != other.pathid)
	        {
	            return false;
	        }
	        if (portid != other.portid)
	        {
	            return false;
	        }
	        if (slotid != other.slotid)
	        {
	            return false;
	        }
	        return true;
	    }
	    
		@Override
		public String toString()
		{
			return "TEServiceTypeKey [neid=" + neid + ", slotid=" + slotid + ", portid=" + portid + ", pathid=" + pathid + ", logicPortType="
					+ logicPortType + ", neVersion=" + neVersion + ", boardType=" + boardType + "]";
		}
	    
	    
	    
}
