package com.huawei.trans.inv_qlayer.task;

/**
 * One limit entry. How xclimitTypeValue is read depends on limitType: 1 means a service type
 * bitmask, 2 means a capacity code, 3 means a 1588 setting.
 */
class SubrackXClimitInfo {
    int limitType; // 1-NE License type
                   // control,2-Subrack
                   // cross-connection
                   // capacity
                   // control,3-Subrack
                   // extend licence
                   // enable
    int xclimitTypeValue; // when the limitType is
                          // type control,it refers to
                          // the
                          // type,when the LimitType
                          // is capacity
                          // control,it refers to the
                          // capacity.
    int xcCount; // the number of cross-connection
                 // of this
                 // xclimitTypeValue
}
