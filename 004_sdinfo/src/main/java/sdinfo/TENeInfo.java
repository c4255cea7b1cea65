/*
 * Value key made of device type, shelf type and version pair, compared field by field in equals
 * and folded into hashCode with the usual multiplier of 31.
 */
package sdinfo;

public class TENeInfo {
	
    public int dev_type;
    public int shelf_type;
    public neverPair verinfo;
    
    public TENeInfo()
    {
    	dev_type = 0;
        shelf_type = 0;
        verinfo = new neverPair();
    }
    
    public TENeInfo(int neType, int shelfType) {
		super();
		this.dev_type = neType;
		this.shelf_type = shelfType;
        this.verinfo = new neverPair();
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + dev_type;
		result = prime * result + shelf_type;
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
		TENeInfo other = (TENeInfo) obj;
		if (dev_type != other.dev_type)
			return false;
		if (shelf_type != other.shelf_type)
			return false;
		// Version pairs are compared by neverPair.equals, where an unknown NE type matches any
		// type; null on both sides counts as equal.
		if (verinfo == null) {
			if (other.verinfo != null)
				return false;
		} else if (!verinfo.equals(other.verinfo))
			return false;
		return true;
	}
}
