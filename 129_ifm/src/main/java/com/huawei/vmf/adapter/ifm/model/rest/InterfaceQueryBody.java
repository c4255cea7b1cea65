/*
 * Query body holding a list of conditions, each naming one interface.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 接口查询报文
 */
@Getter
@Setter
public class InterfaceQueryBody {

    private List<InterfaceQueryCondition> queryConditions;

}
