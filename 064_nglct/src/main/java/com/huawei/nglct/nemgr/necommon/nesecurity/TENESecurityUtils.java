/*
 * Converts between NE user group names and numeric user levels, which are spaced 0x10 apart, and
 * checks a time string for the "61" prefix. getUserLevel and getUserGroup mirror each other, so
 * each of the five group names round-trips, coming back in lowercase. An unknown name falls to the
 * highest level, and an unknown level falls to "every".
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

/**
 * network element permission utility class
 * 
 */
public class TENESecurityUtils {

    /**
     * DEFAULT user level
     */
    public static final int USER_LEVEL_DEFAULT = 0x00;

    /**
     * RETRIEVE user level
     */
    public static final int USER_LEVEL_RETRIEVE = 0x10;

    /**
     * SETUP user level
     */
    public static final int USER_LEVEL_SETUP = 0x20;

    /**
     * SYSTEM user level
     */
    public static final int USER_LEVEL_SYSTEM = 0x30;

    /**
     * DEBUG user level
     */
    public static final int USER_LEVEL_DEBUG = 0x40;

    /**
     * every user group
     */
    public static final String USER_LEVEL_EVERY = "every";

    /**
     * oper user group
     */
    public static final String USER_LEVEL_OPER = "oper";

    /**
     * maint user group
     */
    public static final String USER_LEVEL_MAINT = "maint";

    /**
     * admin user group
     */
    public static final String USER_LEVEL_ADMIN = "admin";

    /**
     * super user group
     */
    public static final String USER_LEVEL_SUPER = "super";

    /**
     * constructor
     */
    private TENESecurityUtils() {

    }

    /**
     * @param userGroup userGroup
     * @return int
     */
    public static int getUserLevel(final String userGroup) {
        // Matching ignores case. Any unmatched name, such as "guest", gives USER_LEVEL_DEBUG, and
        // a null group throws NullPointerException.
        if (userGroup.equalsIgnoreCase(TENESecurityUtils.USER_LEVEL_EVERY)) {
            return TENESecurityUtils.USER_LEVEL_DEFAULT;
        } else if (userGroup.equalsIgnoreCase(TENESecurityUtils.USER_LEVEL_OPER)) {
            return TENESecurityUtils.USER_LEVEL_RETRIEVE;
        } else if (userGroup.equalsIgnoreCase(TENESecurityUtils.USER_LEVEL_MAINT)) {
            return TENESecurityUtils.USER_LEVEL_SETUP;
        } else if (userGroup.equalsIgnoreCase(TENESecurityUtils.USER_LEVEL_ADMIN)) {
            return TENESecurityUtils.USER_LEVEL_SYSTEM;
        } else {
            return TENESecurityUtils.USER_LEVEL_DEBUG;
        }
    }

    /**
     * @param level level
     * @return String
     */
    public static String getUserGroup(final int level) {
        // Only exact values match, so a level such as 0x25 gives "every". As a round trip, "ADMIN"
        // gives 0x30, which gives back "admin".
        if (level == TENESecurityUtils.USER_LEVEL_RETRIEVE) {
            return TENESecurityUtils.USER_LEVEL_OPER;
        } else if (level == TENESecurityUtils.USER_LEVEL_SETUP) {
            return TENESecurityUtils.USER_LEVEL_MAINT;
        } else if (level == TENESecurityUtils.USER_LEVEL_SYSTEM) {
            return TENESecurityUtils.USER_LEVEL_ADMIN;
        } else if (level == TENESecurityUtils.USER_LEVEL_DEBUG) {
            return TENESecurityUtils.USER_LEVEL_SUPER;
        } else {
            return TENESecurityUtils.USER_LEVEL_EVERY;
        }
    }

    /**
     * @param timedata timedata
     * @return boolean
     */
    public static boolean isForever(final String timedata) {
        // Only the first two characters are compared with "61". A string shorter than two
        // characters makes substring throw.
        String l = timedata.substring(0, 2);
        return "61".equalsIgnoreCase(l);
    }

}
