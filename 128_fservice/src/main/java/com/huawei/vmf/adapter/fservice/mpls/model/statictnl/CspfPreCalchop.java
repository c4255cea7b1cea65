/*
 * A hop type whose identity adds the inherited hopIndex to whatever BaseCspfPrechop compares. The
 * nested classes give the codes for hop address type (LINK 1, LSRID 2) and hop type (INCLUDE 1,
 * EXCLUDE 2).
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import java.util.Objects;

public class CspfPreCalchop extends BaseCspfPrechop
{

    private static final long serialVersionUID = -5902569138943699858L;

    public static final class HOP_ADDR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer LSRID = 2;
        public static final Integer LINK = 1;
    }

    public static final class HOP_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer EXCLUDE = 2;
        public static final Integer INCLUDE = 1;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        CspfPreCalchop other = (CspfPreCalchop) obj;
        // Once the superclass check passes, hops at the same index are equal; two null indexes
        // also count as equal.
        return Objects.equals(hopIndex, other.hopIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null index contributes 0, which matches equals treating two null indexes as equal.
        result = prime * result + ((hopIndex == null) ? 0 : hopIndex.hashCode());
        return result;
    }
}
