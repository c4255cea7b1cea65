package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 接口查询结果: the interfaces found and the result of the query.
 */
@Getter
@Setter
public class InterfaceBody {
    /**
     * A body no query filled in answers as a refused request.
     */
    private ResponseModel model = new ResponseModel(1107499878, null);

    /**
     * Stays null unless a query sets it. The model already starts as a refusal.
     */
    private List<InterfaceInfo> interfaceInfos;
}
