/*
 * Declares an empty class in the planning data package.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata;

public class TEPlanningDataUtil {

}
