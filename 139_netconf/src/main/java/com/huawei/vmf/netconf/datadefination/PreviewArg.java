/*
 * Builds a preview request whose filter is subtree or xpath, with the filter body taken from
 * getContent. toLogCommand builds the same shape from getLogContent. An xpath filter needs device
 * capability bit 0x100; other types need only the base check.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.Filter;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

public class PreviewArg extends OperationArg {

    private FilterType filter;

    public PreviewArg(Filter filter) {
        // Codes 1, 2 and 3 map to SUBTREE, XPATH and OTHERS. Any other code leaves filter null,
        // and then the request has no filter element.
        switch (filter.getFilType()) {
            case 1:
                this.filter = FilterType.SUBTREE;
                break;
            case 2:
                this.filter = FilterType.XPATH;
                break;
            case 3:
                this.filter = FilterType.OTHERS;
                break;
            default:
                break;

        }
    }

    public PreviewArg(FilterType filter) throws NetconfException {
        this.filter = filter;
    }

    @Override
    public boolean capable(int deviceCapability) {
        if (!super.capable(deviceCapability)) {
            return false;
        }

        // xpath filter type need peer capability 0x100

        if (filter == FilterType.XPATH) {
            // For example, 0x0110 ANDs to 0x100 and is accepted, while 0x0010 is refused.
            int mask = 0x100;
            return (mask & deviceCapability) != 0;
        } else {
            return true;
        }

    }

    public FilterType getFilterType() {
        return filter;
    }

    public void setFilterType(FilterType filter) {
        this.filter = filter;
    }

    @Override
    public String toCommand() throws NetconfException {
        StringBuilder buf = new StringBuilder("<preview xmlns=\"");
        buf.append("http://www.vendor.example/netconf/capability/base/1.0");
        buf.append("\">");

        if (FilterType.SUBTREE == filter) {
            buf.append("<filter type=\"subtree\">");
            buf.append(getContent());
            buf.append("</filter>");
        } else if (FilterType.XPATH == filter) {
            buf.append("<filter type=\"xpath\" select=\"");
            // The xpath text is encoded because it sits inside an attribute value, while subtree
            // content is inserted as child XML.
            buf.append(VTDNavAdapter.encodeXmlText(getContent()));
            buf.append("\"/>");
        }

        buf.append("</preview>");
        return buf.toString();
    }

    /**
     * 打印日志命令行
     */
    @Override
    public String toLogCommand() throws NetconfException {
        StringBuilder buf = new StringBuilder("<preview xmlns=\"");
        buf.append("http://www.vendor.example/netconf/capability/base/1.0");
        buf.append("\">");

        if (FilterType.SUBTREE == filter) {
            buf.append("<filter type=\"subtree\">");
            buf.append(getLogContent());
            buf.append("</filter>");
        } else if (FilterType.XPATH == filter) {
            buf.append("<filter type=\"xpath\" select=\"");
            // The log form inserts the log content without the encoding used by toCommand.
            buf.append(getLogContent());
            buf.append("\"/>");
        }

        buf.append("</preview>");
        return buf.toString();
    }

}
