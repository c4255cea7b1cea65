/*
 * Layout data for a child of a box container, built from fixed constructor arguments or from
 * Properties and rendered as attribute text on the child element. Each field has a default that
 * means unset: zero for the numbers, null for expand and fill, and true for packStart.
 * getLayoutData writes only the fields that differ from their defaults, in the order padding,
 * expand, fill, pack-start, height, width.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import com.huawei.vmf.qat.autogui.widget.ContainerLayoutData;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class BoxLayoutDataImpl implements ContainerLayoutData
{
    private String expand = null;

    private String fill = null;

    private int height = 0;

    private boolean packStart = true;

    private int padding = 0;

    private int width = 0;

    public BoxLayoutDataImpl(int padding)
    {
        this.padding = padding;
    }

    public BoxLayoutDataImpl(int padding, boolean packStart)
    {
        this.padding = padding;
        this.packStart = packStart;
    }

    public BoxLayoutDataImpl(int padding, int height, int width)
    {
        this.padding = padding;
        this.height = height;
        this.width = width;
    }

    public BoxLayoutDataImpl(int padding, String expand, String fill)
    {
        this.padding = padding;
        this.expand = expand;
        this.fill = fill;
    }

    /**
     * Values are checked as they are read. expand and fill must be exactly "true" or "false", or a
     * QatOperException is thrown. Numeric keys throw NumberFormatException on text that is not a
     * number.
     */
    public BoxLayoutDataImpl(Properties properties) throws QatOperException
    {
        if (null != properties.getProperty("padding"))
        {
            this.padding = Integer.parseInt(properties.getProperty("padding"));
        }

        if (null != properties.getProperty("expand"))
        {
            String expandLocal = properties.getProperty("expand");
            if ("true".equals(expandLocal) || "false".equals(expandLocal))
            {
                this.expand = expandLocal;
            }
            else
            {
                throw new QatOperException("format is not correct");
            }
        }
        if (null != properties.getProperty("fill"))
        {
            String fillLocal = properties.getProperty("fill");
            if ("true".equals(fillLocal) || "false".equals(fillLocal))
            {
                this.fill = properties.getProperty("fill");
            }
            else
            {
                throw new QatOperException("format is not correct");
            }
        }
        if (null != properties.getProperty("packStart"))
        {
            // Boolean.parseBoolean gives true only for the text true in any case, so any other
            // value, such as "yes", sets packStart to false.
            this.packStart = Boolean.parseBoolean(properties.getProperty("packStart"));
        }
        initHeightAndWidth(properties);
    }

    private void initHeightAndWidth(Properties properties)
    {
        if (null != properties.getProperty("height"))
        {
            this.height = Integer.parseInt(properties.getProperty("height"));
        }

        if (null != properties.getProperty("width"))
        {
            this.width = Integer.parseInt(properties.getProperty("width"));
        }
    }

    @Override
    public String getLayoutData()
    {
        String sb = "";

        if (0 != padding)
        {
            sb += " padding=\"";
            sb += padding;
            sb += "\"";
        }

        if (null != expand)
        {
            sb += " expand=\"";
            sb += expand;
            sb += "\"";
        }

        if (null != fill)
        {
            sb += " fill=\"";
            sb += fill;
            sb += "\"";
        }

        // pack-start is written only when it is false, because true is the default.
        if (!packStart)
        {
            sb += " pack-start=\"";
            sb += packStart;
            sb += "\"";
        }

        if (0 != height)
        {
            sb += " height=\"";
            sb += height;
            sb += "\"";
        }

        if (0 != width)
        {
            sb += " width=\"";
            sb += width;
            sb += "\"";
        }

        // If no attribute was added, the result is the empty string, and the container then
        // renders a plain <child>. Example: padding 4 and packStart false give  padding="4"
        // pack-start="false".
        return 0 == sb.getBytes(StandardCharsets.UTF_8).length ? "" : sb;
    }

    public BoxLayoutDataImpl()
    {
    }

}
