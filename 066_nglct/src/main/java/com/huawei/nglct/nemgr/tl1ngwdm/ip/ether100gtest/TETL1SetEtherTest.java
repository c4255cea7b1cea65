/*
 * Inherits all behaviour from TETL1NEExplorerBean unchanged.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ether100gtest;

import com.huawei.nglct.tl1.TETL1NEExplorerBean;

public class TETL1SetEtherTest extends TETL1NEExplorerBean {
}
