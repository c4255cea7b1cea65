package com.huawei.vmf.adapter.panel.parser;

import java.io.File;

/**
 * Every path starts with File.separator so it can be appended directly to a root directory string.
 */
public class ParserConstants
{

    // Main NE information definition file
    /**
     * Host configuration file(used in decompressing compressed package).
     */
    public static final String FRAMEFILE = File.separator + "panel_frame";

    /**
     * Board configuration file(used in decompressing compressed package).
     */
    public static final String BOARDFILE = File.separator + "panel_board";

    /**
     * Card configuration file(used in decompressing compressed package).
     */
    public static final String CARDFILE = File.separator + "panel_card";

    /**
     * Port configuration file(used in decompressing compressed package).
     */
    public static final String PORTFILE = File.separator + "panel_port" + File.separator + "port_config.xml";

    /**
     * Device panel parsing JSE file(used in the nms_config compression package).
     */
    public static final String JSEFILE = File.separator + "jseChassisVersion.xml";

    /**
     * Host configuration file(format:/conf/devicepanel/panelconfigfile/device/type/version)(used in cbb).
     */
    public static final String CONFIGFILE_DEVICEROOT = File.separator + "conf" + File.separator + "devicepanel"
        + File.separator + "panelconfigfile" + File.separator + "device";

    /**
     * Default configuration file(used in cbb decompressing compressed package).
     */
    public static final String CONFIGFILE_DEFAULTROOT = File.separator + "conf" + File.separator + "devicepanel"
        + File.separator + "panelconfigfile";

    /**
     * Port configuration file(format:/conf/devicepanel/panelconfigfile/panel_port/port_config.xml)(used in cbb).
     */
    public static final String CONFIGFILE_PORTROOT = File.separator + "conf" + File.separator + "devicepanel"
        + File.separator + "panelconfigfile" + File.separator + "panel_port" + File.separator + "port_config.xml";

    /**
     * Compression package directory(used in cbb).
     */
    public static final String PANELPKGROOT = File.separator + "pnpp";

    /**
     * Host configuration file path.
     */
    public static final String CONFIGFILEPATH = File.separator + "panelconfigfile" + File.separator + "device";

    /**
     * Port configuration file.
     */
    public static final String PORTFILEPATH = File.separator + "panelconfigfile" + File.separator + "panel_port"
        + File.separator + "port_config.xml";

    /**
     * Default path.
     */
    public static final String DEFAULTPATH = File.separator + "conf" + File.separator + "devicepanel" + File.separator
        + "panelconfigfile" + File.separator + "default";

}
