/*
 * Version range tied to an NE type, where TYPE_UNKNOWN (0) acts as a wildcard. Init fills the
 * range with its bounds in order, and IsWithInRange tests a version inclusively. isContainOther
 * tests range containment, and equals compares bounds under the wildcard type rule. The separate
 * lower and upper fields are not touched by Init, the range checks or equals; in this class only
 * their own getters and setters use them.
 */
package sdinfo;

public class neverPair 
{
	public final static int TYPE_UNKNOWN = 0;
	
	public TEVerRange verRange = new TEVerRange();
    public int neType;
	public int lower = 0;
	public int upper = 0;
    
    /**初始化版本范围，begin大于end时交换两者*/
    public void Init(int begin, int end, int netype)
    {
        // For example, Init(9, 3, t) sets temp to 9 and begin to 3, giving the range 3 to 9.
        int temp = end < begin ? (begin): (end);
        begin = end < begin ? (end) : (begin);
        end = temp;
        
        verRange.lower = begin;
        verRange.upper = end;
        neType = netype;
    }
    
    public void Init(int begin, int end)
    {
    	Init(begin, end, TYPE_UNKNOWN);
    }
    

    
    
    /**版本是否在范围内（含边界），设备类型为TYPE_UNKNOWN时视为匹配任意设备
     *@param ver 需要对比的版本
     *@param netype 传进来的设备类型
     *@return 是否在范围内
     */
    public boolean IsWithInRange(int ver, int netype)
    {
        int relationship = 0;

        // With range 3 to 9 and neType 5, the call (9, 7) fails on type, (9, 0) passes, and (10,
        // 5) fails on version.
        if (	ver >= verRange.lower && ver <= verRange.upper
        	&& (TYPE_UNKNOWN == neType || TYPE_UNKNOWN == netype || neType == netype))
        {
            relationship = 1;
        }
                
        return relationship > 0 ? true : false;
    }

    public boolean IsWithInRange(int ver)
    {
        return IsWithInRange(ver, TYPE_UNKNOWN);
    }
    
    /**本范围是否包含另一版本范围
     		*@param othernev 另一版本范围
     		*@return 是否包含
     */
    public boolean isContainOther(neverPair othernev)
    {
        // The check is inclusive at both ends and ignores NE type: 3 to 9 contains itself and 4 to
        // 8, but not 2 to 8.
        return (verRange.upper >= othernev.verRange.upper
            && verRange.lower <= othernev.verRange.lower);
    }
    /**版本范围是否合法
     *@return 是否合法*/
    public boolean isValidVerRange()
    {
        return verRange.isValidVerRange();
    }
    
    public int getVerLow()
    {
        return verRange.lower;
    }
 
    public int getVerUpper()
	{
        return verRange.upper;
    }

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + neType;
		result = prime * result + ((verRange == null) ? 0 : verRange.hashCode());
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
		neverPair other = (neverPair) obj;

		// The types conflict only when both are known and differ, so an unknown type equals any
		// type.
		if (TYPE_UNKNOWN != neType && TYPE_UNKNOWN != other.neType
			&& neType != other.neType) {
			return false;			
		}
		
		// Returns false when either bound differs, so a range is equal only to a range with the
		// same bounds; for example, 1 to 5 does not equal 1 to 9.
		if (verRange.lower != other.verRange.lower || verRange.upper != other.verRange.upper)
			return false;
		return true;
	}

	public int getLower() {
		return lower;
	}

	public void setLower(int lower) {
		this.lower = lower;
	}

	public int getUpper() {
		return upper;
	}

	public void setUpper(int upper) {
		this.upper = upper;
	}
	
	
}
