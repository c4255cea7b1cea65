/*
 * Inherits all behavior from TEAbNormalEventBean, adding and overriding nothing.
 */
package com.huawei.nglct.nelist;

public class TETL1AbNormalEventBean extends TEAbNormalEventBean {

}
