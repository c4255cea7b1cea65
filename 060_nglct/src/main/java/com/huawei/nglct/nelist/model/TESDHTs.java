/*
 * Holds an SDH timeslot as a VC4 number plus TUG3, TUG2 and TU12 indices, where a zero lower index
 * means that level is unused. setTug and getTug pack and unpack the three indices in one integer,
 * while getLevel and getNo derive a service level and a flat timeslot number from which indices
 * are set. isValid, lessThan, equals and hashCode check or compare all four fields.
 */
package com.huawei.nglct.nelist.model;

/**
 * 层次TS号的定义
 */
public class TESDHTs
{
    public int m_usVC4;
    public int m_ucTug3;    //3,0-3
    public int m_ucTug2;    //7,0-7
    public int m_ucTu12;    //3,0-3

    public TESDHTs(int m_usvc4, int tug3, int tug2, int tu12)
    {
        this.m_usVC4 = m_usvc4;
        this.m_ucTug3 = tug3;
        this.m_ucTug2 = tug2;
        this.m_ucTu12 = tu12;
    }

    /**
     * Takes the packed form; see setTug for the bit layout.
     */
    public TESDHTs(int m_usvc4, int tug)
    {
        this.m_usVC4 = m_usvc4 ;
        setTug(tug);
    }

    public int getTug(int ucTug)
    {
        //如果tug2和tu12是空，那么只编码tug3
        if((0 == m_ucTug2) && (0 == m_ucTu12))
        {
            // Both branches give the same value when TUG2 and TU12 are zero, since their terms
            // vanish.
            return m_ucTug3 << 6;
        }
        else
        {
            // Layout: TUG3 in bits 6-7, TUG2 in bits 3-5, TU12 in bits 1-2. Example: TUG3 2, TUG2
            // 3, TU12 1 gives 128 + 24 + 2 = 154.
            return (m_ucTug3 << 6) + (m_ucTug2 << 3) + (m_ucTu12 << 1);
        }
    }

    public final void setTug(int ucTug)
    {
        //按位拆分出tug3、tug2、tu12
        this.m_ucTug3 = (ucTug >> 6) & 3;
        this.m_ucTug2 = (ucTug >> 3) & 7;
        this.m_ucTu12 = (ucTug >> 1) & 3;
    }

    public int getLevel()
    {
        // The deepest nonzero index decides the level: none set gives 4865, TUG3 only gives E3,
        // TUG3 and TUG2 give E2, and all three give E1.
        if(0 == m_ucTug3)
        {
            return 4865;
        }
        //只有tug3时为E3
        else if(0 == m_ucTug2)
        {
            return TESDHXCTTp.IL_PDH_E3;
        }
        else if(0 == m_ucTu12)
        {
            return TESDHXCTTp.IL_PDH_E2;
        }
        else
        {
            return TESDHXCTTp.IL_PDH_E1;
        }
    }

    public int getNo()
    {
        return getNo(0);
    }

    /**
     * 根据传入板卡的通用模式（左右）槽位模式（上下）计算层次TS含有的业务号
     * ucSlotMode  0:通用模式   1:上下模式
     */
    public int getNo(int ucSlotMode)
    {
        // Mode 0 counts with TUG3 varying fastest, then TUG2, then TU12; for example TUG3 2, TUG2
        // 3, TU12 1 gives 0*21 + 2*3 + 2 = 8.
        if(0 == ucSlotMode)
        {
            if(0 == m_ucTug3){
                return 0;
            }
            if(0 == m_ucTug2){
                return m_ucTug3;
            }
            if(0 == m_ucTu12){
                return ((m_ucTug2 - 1) * 3 + m_ucTug3);
            }

            return ((m_ucTu12 - 1) * 3 * 7 + (m_ucTug2 - 1) * 3 + m_ucTug3);

        }
        else
        {
            // The other mode counts with TU12 fastest: the same indices give 1*21 + 2*3 + 1 = 28,
            // and with TU12 zero it uses (TUG3 - 1) * 7 + TUG2.
            if(0 == m_ucTug3){
                return 0;
            }
            if(0 == m_ucTug2){
                return m_ucTug3;
            }
            if(0 == m_ucTu12){
                return ((m_ucTug3 - 1) * 7 + m_ucTug2);
            }

            return ((m_ucTug3 - 1) * 3 * 7 + (m_ucTug2 - 1) * 3 + m_ucTu12);
        }
    }

    public boolean isValid()
    {
        // A lower index may be set only when every higher one is.
        if (0 == m_ucTug3 && (0 != m_ucTug2 || 0 != m_ucTu12))
        {
            return false;
        }

        if (0 == m_ucTug2 && 0 != m_ucTu12)
        {
            return false;
        }

        return (m_ucTug3 <= 3 && m_ucTug2 <= 7 && m_ucTu12 <= 3);
    }

    /**
     * Orders by VC4, then TUG3, TUG2 and TU12.
     */
    public boolean lessThan(TESDHTs other)
    {
        if (this.m_usVC4 != other.m_usVC4)
        {
            return (this.m_usVC4 < other.m_usVC4);
        }
        if (this.m_ucTug3 != other.m_ucTug3)
        {
            return (this.m_ucTug3 < other.m_ucTug3);
        }
        if (this.m_ucTug2 != other.m_ucTug2)
        {
            return (this.m_ucTug2 < other.m_ucTug2);
        }
        return (this.m_ucTu12 < other.m_ucTu12);
    }

  
	/**
	 * Mixes all four fields, matching equals.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + m_ucTu12;
		result = prime * result + m_ucTug2;
		result = prime * result + m_ucTug3;
		result = prime * result + m_usVC4;
		return result;
	}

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
		TESDHTs other = (TESDHTs) obj;
		if (m_ucTu12 != other.m_ucTu12)
		{
			return false;
		}
		if (m_ucTug2 != other.m_ucTug2)
		{
			return false;
		}
		if (m_ucTug3 != other.m_ucTug3)
		{
			return false;
		}
		if (m_usVC4 != other.m_usVC4)
		{
			return false;
		}
		return true;
	}

}
