package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.report;

import java.util.HashMap;
import java.util.Map;

/**
 * Texts and font names of the HTML reports; a key without an entry stands for itself.
 */
public final class InmHtmlReportRes
{
    /**
     * Built once, eagerly; after the constructor the map is only read.
     */
    private static final InmHtmlReportRes INSTANCE = new InmHtmlReportRes();

    private final Map<String, String> texts = new HashMap<String, String>();

    private InmHtmlReportRes()
    {
        texts.put("font", "Arial");
        texts.put("Times_New_Roman", "Times New Roman");
        texts.put("sHintFailToCreateFile", "Failed to create the report file.");
    }

    public static InmHtmlReportRes getInstance()
    {
        return INSTANCE;
    }

    public String getString(String key)
    {
        String text = texts.get(key);
        // An unknown key comes back as itself, so a missing text shows its key rather than null.
        return (null == text) ? key : text;
    }
}
