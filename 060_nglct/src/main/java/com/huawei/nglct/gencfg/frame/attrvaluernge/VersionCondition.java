/*
 * Tests whether a MatchData's NE version lies within an inclusive integer range, read from a
 * bracketed string or given to the constructor. A bound of -1 on either side turns the check off,
 * and a wildcard NE version also passes. The two bounds are the only state and define equality and
 * hashing.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

public class VersionCondition implements ConditionInterface {
    /**
     * -1 means unset; the default constructor leaves both bounds unset, so the condition passes
     * everything.
     */
    private int startVersion = -1;
    private int endVersion = -1;

    public VersionCondition() {

    }

    public VersionCondition(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * The range is inclusive at both ends: a range of 100 to 200 accepts versions 100 and 200 and
     * rejects 201. The int bounds are widened to long for the comparison with the NE version.
     */
    public boolean isMatchCondition(MatchData matchData) {
        if (startVersion == -1 || endVersion == -1) {
            return true;
        } else if (matchData.isAnyVersion()) {
            return true;
        }

        if (startVersion <= matchData.getNeVersion() && endVersion >= matchData.getNeVersion()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * An empty string leaves the bounds as they were. When both brackets appear, the first and
     * last characters are dropped and the rest is split on '-': "[100-200]" gives 100 and 200, and
     * "[150]" gives 150 for both. Text that is not an integer throws NumberFormatException from
     * parseInt, and a string without both brackets changes nothing.
     */
    public void setSupportVersion(String versionStr) {
        if ("".equals(versionStr)) {
            return;
        }
        if (versionStr.indexOf('[') != -1 && versionStr.indexOf(']') != -1) {
            String tempStr = versionStr.substring(1, versionStr.length() - 1);
            String[] tempArr = tempStr.split("-");
            startVersion = Integer.parseInt(tempArr[0]);
            if (tempArr.length > 1) {
                endVersion = Integer.parseInt(tempArr[1]);
            } else {
                endVersion = startVersion;
            }
        }
    }

    @Override
    public String toString() {
        return "Support version[startVersion=" + startVersion + ",endVersion=" + endVersion;
    }

    ;

    @Override
    public String getJSON() {
        return null;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + startVersion;
        result = prime * result + endVersion;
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
        VersionCondition other = (VersionCondition) obj;
        if ((startVersion != other.startVersion) || (endVersion != other.endVersion))
            return false;
        return true;
    }
}
