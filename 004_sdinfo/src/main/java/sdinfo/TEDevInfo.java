/*
 * Describes a device by its type and a minimum and maximum version, and supports value equality,
 * ordering and shallow copying.
 */
package sdinfo;

import com.huawei.nglct.cbb.log.TELogFactory;

public class TEDevInfo implements Cloneable {
    public int m_NEType;
    public long m_MinNEVer;
    public long m_MaxNEVer;

    /**
     * Equal only to an object of exactly TEDevInfo class whose three fields all match. Subclass
     * instances are never equal.
     */
    public boolean equals(final Object am_obj) {
        if (am_obj == null) {
            return false;
        }
        if (am_obj.getClass() != TEDevInfo.class) {
            return false;
        }
        final TEDevInfo am_staDev = (TEDevInfo) am_obj;
        return (m_NEType == am_staDev.m_NEType) && (m_MinNEVer == am_staDev.m_MinNEVer)
                && (m_MaxNEVer == am_staDev.m_MaxNEVer);
    }

    /**
     * Hashes the decimal strings of the three fields joined together. So type 1 with min 23 and
     * type 12 with min 3 give the same hash when the max is the same, and equals still tells them
     * apart.
     */
    public int hashCode() {
        return ("" + m_NEType + m_MinNEVer + m_MaxNEVer).hashCode();
    }

    /**
     * Orders by type, then by minimum version, then by maximum version. An argument that is not a
     * TEDevInfo throws ClassCastException.
     */
    public int compareTo(final Object am_obj) {
        final TEDevInfo am_stuDev = (TEDevInfo) am_obj;
        if (m_NEType != am_stuDev.m_NEType) {
            return m_NEType - am_stuDev.m_NEType;
        }
        if (m_MinNEVer != am_stuDev.m_MinNEVer) {
            return (int) (m_MinNEVer - am_stuDev.m_MinNEVer);
        }
        return (int) (m_MaxNEVer - am_stuDev.m_MaxNEVer);
    }

    /**
     * Returns a field-by-field copy. If cloning fails, the error is logged and null is returned.
     */
    public Object clone() {
        final TEDevInfo am_stuDev = null;
        try {
            return (TEDevInfo) super.clone();
        } catch (final CloneNotSupportedException cne) {
            TELogFactory.getNormalLogger().error("clone() failed!", cne);
        }
        return am_stuDev;
    }
}
