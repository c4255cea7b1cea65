package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser;

/**
 * Create mml command parser object
 */
public final class MMLCmdParserFactory {
    /**
     * parse factory instance
     */
    private static MMLCmdParserFactory instance = null;

    private MMLCmdParserFactory() {
        super();
    }

    /**
     * parse factory instance
     *
     * @return instance instance
     */
    public static synchronized MMLCmdParserFactory getInstance() {
        // Creation is lazy; the synchronized method keeps two threads from building separate
        // instances.
        if (instance == null) {
            instance = new MMLCmdParserFactory();
        }
        return instance;
    }

    /**
     * Create parser
     *
     * @param sheelName sheelName
     * @return ExcelMMLCmdParseInterface parser, or null for an unknown sheet
     */
    public ExcelMMLCmdParseInterface buildParser(String sheelName) {
        // Sheet names match case-insensitively, so "board info" also yields the board parser; a
        // null name throws NullPointerException before any check.
        if (sheelName.equalsIgnoreCase("Board Info")) {
            return new TEBoardMMLCmdParse();
        } else if (sheelName.equalsIgnoreCase("UNI Port")) {
            return new TEUniportMMLCmdParser();
        } else if (sheelName.equalsIgnoreCase("NNI Port")) {
            return new TENniPortMMLCmdParser();
        } else {
            // No parser exists for any other sheet, including the tunnel sheets, so callers must
            // handle null.
            return null;
        }
    }
}
