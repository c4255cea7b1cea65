package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.report;

/**
 * Names of the report settings files.
 */
public final class InmHtmlFileName
{
    /**
     * The profile mapping a report section to its file name ("filename" area, "enname" key).
     */
    public static final String PATH_FILENAME = "report" + java.io.File.separator + "htmlfilename.ini";

    /**
     * Private, because the class only holds constants and is never instantiated.
     */
    private InmHtmlFileName()
    {
    }
}
