/*
 * Groups the per-item results of one data management operation under a numeric ID, together with
 * an overall return value.
 */
package com.huawei.nglct.cbb.datamanage;

import java.util.ArrayList;
import java.util.List;

/**
 * 网元数据管理操作结果
 *
 */
public class TEDMNeResult {

    public int neID = 0;

    public List itemResultList = new ArrayList();

    public TESingleReturn m_ErrorCode = new TESingleReturn();

}
