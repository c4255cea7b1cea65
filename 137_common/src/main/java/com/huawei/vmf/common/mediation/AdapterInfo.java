/*
 * Describes a device adapter by type name, product version, patch version and numeric type and
 * version IDs, and decides whether a candidate description fits it. This object acts as the rule:
 * its name and version may be regular expressions, turned on by setDevTypeRe and
 * setProductVersionRe, that the candidate's values must fully match. match, newMatch and
 * matchWithVersionID differ in how they treat missing IDs. match and newMatch first handle
 * four-part dotted versions by comparing the last part as a number. equals and hashCode both rest
 * on one composite key, which switches to the manageability type when that is set.
 */
package com.huawei.vmf.common.mediation;

import com.huawei.vmf.common.common.DefaultConstants;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Adapter Information.
 */
public class AdapterInfo implements Cloneable {
    /**
     * version regular expression
     */
    private static final Pattern VERSION_RE = Pattern.compile("^V[\\d]{3}R[\\d]{3}C[\\d]{2}[\\w]*",
        Pattern.CASE_INSENSITIVE);

    /**
     * version regular expression
     */
    private static final Pattern VERSION_DOT_RE = Pattern.compile("^\\d+\\.\\d+\\.\\d+\\.\\d+",
        Pattern.CASE_INSENSITIVE);


    /**
     * release version min length
     */
    private static final int RELEASE_VERSION_LENGTH = 11;

    /**
     * device type name
     */
    private String devTypeName;

    /**
     * device id
     */
    private Integer devId;

    /**
     * product version
     */
    private String productVersion;

    /**
     * patch version
     */
    private String patchVersion;

    /**
     * com device type name
     */
    private String comDevTypeName;

    /**
     * com product version
     */
    private String comProductVersion;

    /**
     * device type id
     */
    private Integer devTypeID;

    /**
     * device version id
     */
    private Integer devVersionID;

    /**
     * This field and comDevVersionID below appear only in toString and their accessors. Neither
     * takes part in equals, hashCode or matching.
     */
    private Integer comDevTypeID;

    private Integer comDevVersionID;

    // 判断设备类型名是否为正则表达式
    private boolean isDevTypeRe = false;

    /**
     * When non-empty, asString builds the identity key from this value and the versions alone. Two
     * objects with the same type and versions are then equal even if their device names or IDs
     * differ.
     */
    private String strVCManagebilityType;

    // 判断产品版本是否为正则表达式
    private boolean isProductVersionRe = false;

    /**
     * Carried only through its accessors; it is not part of toString, equality or matching.
     */
    private String strCapabilitiyFile;

    /**
     * Stored flag only; equals, hashCode and toString ignore it.
     */
    private boolean isInit;

    /**
     * Every other field stays null, so the asString key reads null_null_null_null until names and
     * versions are set.
     */
    public AdapterInfo(final int devId) {
        this.devId = devId;
    }

    /**
     * Patch version and manageability type stay null and both regex flags stay false, so names and
     * versions compare literally.
     */
    public AdapterInfo(final String devTypeName, final String productVersion
        , final Integer devTypeID, final Integer devVersionID) {
        this.devTypeName = devTypeName;
        this.productVersion = productVersion;
        this.devTypeID = devTypeID;
        this.devVersionID = devVersionID;
    }

    /**
     * regular product version
     *
     * @param grpVer product version
     * @return regular product version
     */
    public static String regularProductVersion(final String grpVer) {
        // when product version is default return default.
        if ("default".equals(grpVer)) {
            // The literal "default" skips normalisation and is returned unchanged, so it
            // normalises equal only to itself.
            return grpVer;
        }

        // product version is V800R016C10, we only use V800R016C10
        if ((null == grpVer) || !(VERSION_RE.matcher(grpVer).matches() || (VERSION_DOT_RE.matcher(grpVer).matches()))) {
            // A null or unrecognised version collapses to the empty string, so two such versions
            // compare equal in the normalised fallbacks of match and newMatch.
            return "";
        }

        // Keeps the first 11 characters, the V###R###C## head, and lower-cases them so case does
        // not matter. For example, V800R016C10SPC100 becomes v800r016c10.
        return grpVer.substring(0, RELEASE_VERSION_LENGTH).toLowerCase(Locale.ENGLISH);
    }

    private boolean dotVersionMatcher(String otherProductVersion) {
        // When the application name contains v8trans, the split point moves one digit to the
        // right; see dotVersionMatcherInTen.
        if (DefaultConstants.getAppName().contains("v8trans")) {
            return dotVersionMatcherInTen(otherProductVersion);
        }
        final String headThisVer = getHeadVerPart(getProductVersion());
        final String headOtherVer = getHeadVerPart(otherProductVersion);

        if (!headThisVer.equals(headOtherVer)) {
            return false;
        }
        final String tailThisVer = getTailVerpart(getProductVersion());
        final String tailOtherVer = getTailVerpart(otherProductVersion);

        // The tails are compared as numbers rather than strings, so 10 ranks above 9.
        final int tailThisVerInt = Integer.parseInt(tailThisVer);
        final int tailOtherVerInt = Integer.parseInt(tailOtherVer);

        return tailOtherVerInt >= tailThisVerInt;


    }

    private boolean dotVersionMatcherInTen(String otherProductVersion) {
        final String headThisVer = getFirstVerPart(getProductVersion());
        final String headOtherVer = getFirstVerPart(otherProductVersion);

        if (!headThisVer.equals(headOtherVer)) {
            return false;
        }
        final String tailThisVer = getSecondVerpart(getProductVersion());
        final String tailOtherVer = getSecondVerpart(otherProductVersion);

        final int tailThisVerInt = Integer.parseInt(tailThisVer);
        final int tailOtherVerInt = Integer.parseInt(tailOtherVer);

        return tailOtherVerInt >= tailThisVerInt;


    }

    private String getFirstVerPart(final String str) {
        final int lastIndex = str.lastIndexOf(".");

        return str.substring(0, lastIndex + 2);
    }

    private String getSecondVerpart(final String str) {
        final int lastIndex = str.lastIndexOf(".");
        if (str.length() == lastIndex + 2) {
            return "0";
        }


        return str.substring(lastIndex + 2);
    }

    private String getHeadVerPart(final String str) {
        final int lastIndex = str.lastIndexOf(".");

        return str.substring(0, lastIndex);
    }

    private String getTailVerpart(final String str) {
        final int lastIndex = str.lastIndexOf(".");

        return str.substring(lastIndex + 1);

    }

    /**
     * Object.clone makes a shallow copy. Every field is a String, Integer or boolean, and all of
     * these are immutable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * check both two objects is equal or not with
     * devTypeName,devTypeID,devVersionID,productVersion
     * and patchVersion.
     *
     * @param obj Adapter Information
     * @return boolean
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        }

        final AdapterInfo other = (AdapterInfo) obj;
        // Equal composite keys decide equality at once, using the same key that hashCode uses.
        // With a manageability type set, that key ignores the device name and IDs.
        if (StringUtils.equals(asString(), other.asString())) {
            return true;
        }

        return Objects.equals(devTypeName, other.devTypeName)
            && Objects.equals(devTypeID, other.devTypeID)
            && Objects.equals(devVersionID, other.devVersionID)
            && StringUtils.equals(productVersion, other.productVersion)
            && Objects.equals(patchVersion, other.patchVersion)
            && Objects.equals(strVCManagebilityType, other.strVCManagebilityType);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the asString key is hashed, so objects that are equal through that key hash alike.
        result = prime * result + asString().hashCode();
        return result;
    }

    /**
     * check match
     *
     * @param adpInfo Adapter Info
     * @return boolean
     */
    public boolean match(final AdapterInfo adpInfo) {
        if (null == adpInfo) {
            return false;
        }

        // When both versions are four-part dotted numbers, only the device name and the dotted
        // rule count. IDs and the version regex flag are ignored.
        if (getProductVersion() != null && adpInfo.getProductVersion() != null
            && VERSION_DOT_RE.matcher(getProductVersion()).matches()
            && VERSION_DOT_RE.matcher(adpInfo.getProductVersion()).matches()) {
            return isMatch(adpInfo.getDevTypeName(), getDevTypeName(), isDevTypeRe)
                && dotVersionMatcher(adpInfo.getProductVersion());
        }
        // Without a version ID on the candidate, no IDs are compared. The version passes if it
        // matches literally or as a regex, or, with the regex flag off, if both normalise to the
        // same release head. So V800R016C10SPC100 matches V800R016C10.
        if (null == adpInfo.getDevVersionID()) {
            return isMatch(adpInfo.getDevTypeName(), getDevTypeName(), isDevTypeRe)
                && (isMatch(adpInfo.getProductVersion(), getProductVersion(),
                isProductVersionRe) || (!isProductVersionRe && regularProductVersion(
                adpInfo.getProductVersion()).equals(regularProductVersion(getProductVersion()))));
        } else {
            // isIdMatch compares the IDs null-safely, so a null devTypeID on the argument
            // matches only a null devTypeID here.
            return isMatch(adpInfo.getDevTypeName(), getDevTypeName(), isDevTypeRe)
                && isIdMatch(adpInfo.getDevTypeID(), getDevTypeID(),
                adpInfo.getDevVersionID(), getDevVersionID())
                && (isMatch(adpInfo.getProductVersion(), getProductVersion(),
                isProductVersionRe) || (!isProductVersionRe && regularProductVersion(
                adpInfo.getProductVersion()).equals(regularProductVersion(getProductVersion()))));
        }
    }

    /**
     * check match use device type id and version id.
     *
     * @param adpInfo Adapter Info
     * @return boolean
     */
    public boolean newMatch(final AdapterInfo adpInfo) {
        if (null == adpInfo) {
            return false;
        }
        if (getProductVersion() != null && adpInfo.getProductVersion() != null
            && VERSION_DOT_RE.matcher(getProductVersion()).matches()
            && VERSION_DOT_RE.matcher(adpInfo.getProductVersion()).matches()) {
            return isMatch(adpInfo.getDevTypeName(), getDevTypeName(), isDevTypeRe)
                && dotVersionMatcher(adpInfo.getProductVersion());
        }
        // Every test below runs, and any failure clears the flag. Unlike match, an ID is compared
        // only when both sides have it, so a missing ID on either side acts as a wildcard.
        boolean bMatch = true;

        if (!isMatch(adpInfo.getDevTypeName(), getDevTypeName(), isDevTypeRe)) {
            bMatch = false;
        }
        // Fails only when both tests fail: the literal or regex comparison, and (with the regex
        // flag off) the normalised release comparison.
        if (!isMatch(adpInfo.getProductVersion(), getProductVersion(), isProductVersionRe)
            && (isProductVersionRe || !regularProductVersion(
            adpInfo.getProductVersion()).equals(regularProductVersion(getProductVersion())))) {
            bMatch = false;
        }
        if (null != adpInfo.getDevVersionID() && null != getDevVersionID()) {
            if (!adpInfo.getDevVersionID().equals(getDevVersionID())) {
                bMatch = false;
            }
        }
        if (null != adpInfo.getDevTypeID() && null != getDevTypeID()) {
            if (!adpInfo.getDevTypeID().equals(getDevTypeID())) {
                bMatch = false;
            }
        }

        return bMatch;
    }

    /**
     * Both objects must agree on having a version ID. If both lack one, match decides; if exactly
     * one has one, the result is false; if both have one, newMatch decides.
     */
    public boolean matchWithVersionID(final AdapterInfo adpInfo) {
        if (null == adpInfo) {
            return false;
        }
        if (null == adpInfo.getDevVersionID()) {
            if (null == getDevVersionID()) {
                return match(adpInfo);
            } else {
                return false;
            }
        } else {
            if (null == getDevVersionID()) {
                return false;
            }
        }
        return newMatch(adpInfo);
    }

    /**
     * Set DevType Re.
     *
     * @param isReFlag Re Flag
     */
    public void setDevTypeRe(final boolean isReFlag) {
        // When true, this object's device type name is a regular expression that the candidate's
        // whole name must match.
        isDevTypeRe = isReFlag;
    }

    /**
     * Set Product Version Re.
     *
     * @param isReFlag Re Flag
     */
    public void setProductVersionRe(final boolean isReFlag) {
        // When true, this object's product version is a regular expression, and the normalised
        // release fallback in match and newMatch is turned off.
        isProductVersionRe = isReFlag;
    }

    @Override
    public String toString() {
        // Lists the descriptive fields in declaration order and prints nulls as null. The
        // capability file, init flag and regex flags are left out.
        final StringBuilder stbBuilder = new StringBuilder();
        stbBuilder.append("AdapterInfo[");
        stbBuilder.append(devTypeName);
        stbBuilder.append(",");
        stbBuilder.append(devId);
        stbBuilder.append(",");
        stbBuilder.append(productVersion);
        stbBuilder.append(",");
        stbBuilder.append(patchVersion);
        stbBuilder.append(",");
        stbBuilder.append(comDevTypeName);
        stbBuilder.append(",");
        stbBuilder.append(comProductVersion);
        stbBuilder.append(",");
        stbBuilder.append(devTypeID);
        stbBuilder.append(",");
        stbBuilder.append(devVersionID);
        stbBuilder.append(",");
        stbBuilder.append(comDevTypeID);
        stbBuilder.append(",");
        stbBuilder.append(comDevVersionID);
        stbBuilder.append(",");
        stbBuilder.append(strVCManagebilityType);
        stbBuilder.append("]");

        return stbBuilder.toString();

    }

    /**
     * With a manageability type, the key is type_productVersion; otherwise it is
     * devTypeName_devTypeID_devVersionID_productVersion, e.g. abc_1_2_V800R016C10. A non-empty
     * patch version is appended after one more underscore.
     */
    private String asString() {
        if (StringUtils.isEmpty(patchVersion)) {
            return StringUtils.isEmpty(strVCManagebilityType) ? (devTypeName + "_" + devTypeID + "_"
                + devVersionID + "_" + productVersion) : strVCManagebilityType + "_" + productVersion;
        } else {
            return StringUtils.isEmpty(strVCManagebilityType) ?
                (devTypeName + "_" + devTypeID + "_"
                    + devVersionID + "_" + productVersion + "_" + patchVersion) :
                (strVCManagebilityType + "_" + productVersion + "_" + patchVersion);
        }
    }

    /**
     * Compares both names and versions. A null on either side fails. Otherwise the first string
     * must equal the second, or, with isRe, fully match it as a pattern through String.matches.
     */
    private boolean isMatch(
        final String matchDevTypeName,
        final String devTypeName,
        final boolean isRe) {
        if (null == matchDevTypeName || null == devTypeName) {
            return false;
        }

        if (isRe) {
            return matchDevTypeName.matches(devTypeName);
        } else {
            return matchDevTypeName.equals(devTypeName);
        }
    }

    /**
     * Any of the IDs may be null; a null ID matches only a null ID.
     */
    private boolean isIdMatch(final Integer TId, final Integer conTId, final Integer vId, final Integer conVId) {
        return Objects.equals(TId, conTId) && Objects.equals(vId, conVId);
    }


    public String getVCManagebilityType() {
        return strVCManagebilityType;
    }

    /**
     * A non-empty value replaces the device name and IDs in the asString key, which changes equals
     * and hashCode.
     */
    public void setVCManagebilityType(final String strVCManagebilityType) {
        this.strVCManagebilityType = strVCManagebilityType;
    }


    public String getCapabilitiyFile() {
        return strCapabilitiyFile;
    }

    public void setCapabilitiyFile(final String strCapabilitiyFile) {
        this.strCapabilitiyFile = strCapabilitiyFile;
    }


    public String getComDevTypeName() {
        return comDevTypeName;
    }

    public void setComDevTypeName(final String comDevTypeName) {
        this.comDevTypeName = comDevTypeName;
    }

    public Integer getComDevTypeID() {
        return comDevTypeID;
    }

    public void setComDevTypeID(final Integer devTypeID) {
        comDevTypeID = devTypeID;
    }

    public Integer getComDevVersionID() {
        return comDevVersionID;
    }

    public void setComDevVersionID(final Integer devVersionID) {
        comDevVersionID = devVersionID;
    }

    public String getComProductVersion() {
        return comProductVersion;
    }

    public void setComProductVersion(final String comProductVersion) {
        this.comProductVersion = comProductVersion;
    }

    /**
     * get device id
     *
     * @return dev_id
     */
    public Integer getDevId() {
        return devId;
    }

    /**
     * get type name
     *
     * @return dev_type_name
     */
    public String getDevTypeName() {
        return devTypeName;
    }

    /**
     * set devTypeName
     *
     * @param devTypeName String
     */
    public void setDevTypeName(final String devTypeName) {
        this.devTypeName = devTypeName;
    }

    /**
     *get devTypeID
     *
     * @return dev_type_id
     */
    public Integer getDevTypeID() {
        return devTypeID;
    }

    /**
     *set devTypeID
     *
     * @param devTypeID InteId
     */
    public void setDevTypeID(final Integer devTypeID) {
        this.devTypeID = devTypeID;
    }

    /**
     * get devVersionID
     *
     * @return dev_version_id
     */
    public Integer getDevVersionID() {
        return devVersionID;
    }

    /**
     * set devVersionID
     *
     * @param devVersionID InteId
     */
    public void setDevVersionID(final Integer devVersionID) {
        this.devVersionID = devVersionID;
    }


    /**
     * get patchVersion
     *
     * @return patchVersion
     */
    public String getPatchVersion() {
        return patchVersion;
    }

    /**
     * set patchVersion
     *
     * @param patchVersion String
     */
    public void setPatchVersion(final String patchVersion) {
        this.patchVersion = patchVersion;
    }

    /**
     * get product version
     *
     * @return product version
     */
    public String getProductVersion() {
        return productVersion;
    }

    /**
     * set product version
     *
     * @param productVersion product version
     */
    public void setProductVersion(final String productVersion) {
        this.productVersion = productVersion;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(final boolean init) {
        isInit = init;
    }

}
