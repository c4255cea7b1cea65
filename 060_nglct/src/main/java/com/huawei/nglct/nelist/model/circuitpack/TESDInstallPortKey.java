/*
 * Value key made of a port type and a level, with equals and hashCode built from both ints so it
 * can index hash-based maps.
 */
package com.huawei.nglct.nelist.model.circuitpack;

public class TESDInstallPortKey {
    public int  portType;
    public int  level;

    public TESDInstallPortKey(int iPortType, int iLevel) {
        this.portType = iPortType;
        this.level    = iLevel;
    }


    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclasses, and null gives false.
        if (!(obj instanceof TESDInstallPortKey)) {
            return false;
        }
        else {
            return this.portType == ((TESDInstallPortKey) obj).portType && this.level ==
                    ((TESDInstallPortKey) obj).level;
        }
    }

    @Override
    public int hashCode() {
        // For example, portType 2 and level 3 give 37*(37*17+2)+3 = 23350.
        int result = 17;
        result = 37 * result + this.portType;
        result = 37 * result + this.level;
        return result;
    }
}
