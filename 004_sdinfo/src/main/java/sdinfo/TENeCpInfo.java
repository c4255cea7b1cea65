/*
 * Value key made of device type, board type, board mode and version pair, with equals and hashCode
 * covering all four so it can key hash collections.
 */
package sdinfo;

public class TENeCpInfo {
	public int dev_type = 0;
    public int cp_type = 0;
    public int cp_mode = 0;
    public neverPair verinfo;
    /**
     * Every constructor gives verinfo a fresh neverPair, so it is non-null on a new instance;
     * board mode defaults to 0.
     */
    public TENeCpInfo()
    {
    	dev_type = 0;
        cp_type = 0;
        cp_mode = 0;
        verinfo = new neverPair();
    }
    
    public TENeCpInfo(int devType, int cpType) {
		super();
		this.dev_type = devType;
		this.cp_type = cpType;
		this.cp_mode = 0;
        verinfo = new neverPair();
	}

	public TENeCpInfo(int devType, int cpType, int cpMode) {
		super();
		this.dev_type = devType;
		this.cp_type = cpType;
		this.cp_mode = cpMode;
        verinfo = new neverPair();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + cp_mode;
		result = prime * result + cp_type;
		result = prime * result + dev_type;
		result = prime * result + ((verinfo == null) ? 0 : verinfo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// verinfo is compared through neverPair.equals, so an unknown NE type in either pair
		// matches any type. The public field may be set to null and is compared null-safely.
		TENeCpInfo other = (TENeCpInfo) obj;
		if (cp_mode != other.cp_mode)
			return false;
		if (cp_type != other.cp_type)
			return false;
		if (dev_type != other.dev_type)
			return false;
		if (verinfo == null) {
			if (other.verinfo != null)
				return false;
		} else if (!verinfo.equals(other.verinfo))
			return false;
		return true;
	}
}
