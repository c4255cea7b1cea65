/*
 * Reply to a route-table query: an error code, an operation description and the returned
 * RouteTableModel rows, bound to JSON through the fields in the same way as the request.
 */
package com.huawei.vmf.adapter.fservice.route.model.staticroute;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public class QueryRouteTableRsp {
    private int errCode;
    private String strOperDesc;
    /**
     * Starts empty, so a reply without this key gives an empty list rather than null; the getter
     * returns the stored list itself, so a caller's changes to it show up in this response.
     */
    private List<RouteTableModel> routeTableModelList = new ArrayList<>();

    public int getErrCode() {
        return this.errCode;
    }

    public String getStrOperDesc() {
        return this.strOperDesc;
    }

    public List<RouteTableModel> getRouteTableModelList() {
        return this.routeTableModelList;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setStrOperDesc(String strOperDesc) {
        this.strOperDesc = strOperDesc;
    }

    public void setRouteTableModelList(List<RouteTableModel> routeTableModelList) {
        this.routeTableModelList = routeTableModelList;
    }

    public QueryRouteTableRsp() {
    }
}
